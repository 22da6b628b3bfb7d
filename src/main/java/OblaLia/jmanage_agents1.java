/*
 * Swing frame that lists the installed services with version, platform, configured flag and run
 * status, and runs configure, start, stop and support-install actions on the selected rows.
 * SetupTable rebuilds the parallel services arrays from installed-product data and the host
 * database, marks recorded processes that died as failed, and passes row strings to FillTable,
 * which touches the table model only when a row changed. The do* actions read numSelected and the
 * selected arrays, so setSelectedMenu, setSelectedPopup or setSelectedIcons must fill them first.
 * The doUpdate flag pauses the updateGUI thread's minute refresh during long actions, and
 * WriteMessage feeds the shared message area.
 */
package OblaLia;

import Exceptions.AlreadyStarted;
import Exceptions.NoMQConfigFile;
import Exceptions.NoMQSIConfigFile;
import Exceptions.NoRunningProcess;
import Exceptions.UnabletoStartAgent;
import Exceptions.UnabletoStartCMS;
import Exceptions.UnabletoStartSeeding;
import com.candle.StringTableModel;
import com.candle.kin.mcs.plugin.McsPlugin;
import com.candle.kin.mcs.plugin.McsPluginException;
import com.candle.kin.mcs.plugin.McsPluginFactory;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;

import utilities.DebugOut;

/**
 * Frame for managing the installed monitoring services.
 */

public class jmanage_agents1
    extends JFrame
    implements Constants
{

    /**
     * Same key name that doBasicConfig reads and writes as a string literal in the kkfenv host
     * record when it prompts for the kf port.
     */
    private static final String HELPSVR_PORT = "HELPSVR_PORT";

    /**
     * Root panel built once by getJContentPane: toolbar at the top, service table in the centre,
     * and the message label with its text area at the bottom.
     */
    private javax.swing.JPanel jContentPane = null;

    private javax.swing.JMenuBar jMenuBar1 = null;

    private javax.swing.JMenu jActionMenu = null;

    private javax.swing.JMenuItem jConfigureBasicMenuItem = null;

    private javax.swing.JMenuItem jConfigureAdvancedMenuItem = null;

    private javax.swing.JMenuItem jStartServiceMenuItem = null;

    private javax.swing.JMenuItem jStopServiceMenuItem = null;

    private javax.swing.JMenuItem jFtpCatAttrMenuItem = null;

    private javax.swing.JMenu jSeedMenu = null;

    private javax.swing.JMenuItem jQuickSeedMenuItem = null;

    private javax.swing.JMenuItem jAdvancedSeedMenuItem = null;

    private javax.swing.JMenuItem jExitMenuItem = null;

    private javax.swing.JMenu jOptionMenu = null;

    private javax.swing.JMenuItem jManageLogsMenuItem = null;

    private javax.swing.JMenuItem jSetPermMenuItem = null;

    private javax.swing.JMenu jViewMenu = null;

    private javax.swing.JMenuItem jRefreshMenuItem = null;

    private javax.swing.JMenu jHelpMenu = null;

    /**
     * Context menu for the table. Its items repeat the Actions menu items but are separate
     * objects, so setSelectedPopup and setSelectedMenu each enable and disable their own set.
     */
    private javax.swing.JPopupMenu jPopupMenu = null;

    private javax.swing.JMenuItem jPopupConfigureBasicMenuItem = null;

    private javax.swing.JMenuItem jPopupConfigureAdvancedMenuItem = null;

    private javax.swing.JMenuItem jPopupStartServiceMenuItem = null;

    private javax.swing.JMenuItem jPopupStopServiceMenuItem = null;

    private javax.swing.JMenuItem jPopupFtpCatAttrMenuItem = null;

    private javax.swing.JMenuItem jPopupQuickSeedMenuItem = null;

    private javax.swing.JMenuItem jPopupAdvancedSeedMenuItem = null;

    private javax.swing.JMenu jPopupSeedMenu = null;

    /**
     * Column of status buttons with a null layout; SetupTable places each button by absolute
     * bounds and grows the panel with the row count up to 336 pixels.
     */
    private javax.swing.JPanel jStatusPanel = null;

    /**
     * Static, together with jMessageArea, because the static WriteMessage scrolls it. Both exist
     * only once getJContentPane has run inside initialize, and WriteMessage uses them without a
     * null check, so no message can be written before the first frame is built.
     */
    private static javax.swing.JScrollPane jScrollPane2 = null;

    /**
     * Read-only message log. setVisible reloads it from JFrame1.InstallerMessages and WriteMessage
     * appends to both, so the text survives the frame being hidden and shown again.
     */
    private static javax.swing.JTextArea jMessageArea = null;

    private javax.swing.JLabel jLabel1 = null;

    private javax.swing.JToolBar jToolBar1 = null;

    private javax.swing.JPanel jPanel1 = null;

    /**
     * jButton1 and jButton2 carry the start and stop tooltips and listener classes; jButton3 and
     * jButton4 are created disabled and initialize hides them; jButton5 carries the close tooltip.
     */
    private javax.swing.JButton jButton1 = null;

    private javax.swing.JButton jButton2 = null;

    private javax.swing.JButton jButton3 = null;

    private javax.swing.JButton jButton4 = null;

    private javax.swing.JButton jButton5 = null;

    private javax.swing.JScrollPane jScrollPane1 = null;

    /**
     * Service table. Model row y corresponds to index y of servicesNames, servicesVersions,
     * servicesOS, servicesConfigured, servicesStatus and JStatBut, because SetupTable fills all of
     * them from one sorted list.
     */
    private JTableP jTable1 = null;

    /**
     * Model fed one comma-separated string per row, in the same five-field order as the column
     * header string.
     */
    private StringTableModel stringTableModel1 = null;

    /**
     * One button per service row, used as an icon holder: SetupTable puts a stopped, configured or
     * running icon on it, and IconifiedRenderer copies that icon into column 0 of the same row.
     */
    JButton[] JStatBut;

    /**
     * Toolbar icons, loaded in initialize before any button getter runs, since each getter copies
     * its icon only when it first creates the button.
     */
    javax.swing.ImageIcon imageIcon1 = null;

    javax.swing.ImageIcon imageIcon2 = null;

    javax.swing.ImageIcon imageIcon3 = null;

    javax.swing.ImageIcon imageIcon4 = null;

    javax.swing.ImageIcon imageIcon5 = null;

    /**
     * Row status icons chosen in SetupTable: stopped by default, configured when the row name is
     * in the configured list, running when it matches a running agent.
     */
    javax.swing.ImageIcon imageIconConfigured = null;
    
    javax.swing.ImageIcon imageIconStopped = null;
    
    javax.swing.ImageIcon imageIconRunning = null;
    
    /**
     * Zero-width border so the 16-by-16 status buttons show only their icon.
     */
    javax.swing.border.EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
    
    /**
     * Platform file separator, used when building env, registry and config paths in the
     * configuration and start code; other paths in this class use a literal '/'.
     */
    String fs = System.getProperty("file.separator");
    
    /**
     * Last jconfig_agent dialog opened by the configuration code; doBasicConfig disposes it after
     * its per-row loop when more than one non-ms row was configured.
     */
    static jconfig_agent config_agentcms1 = null;
    
	/**
	 * The main application form
	 */
    public static jmanage_agents1 manage_agents1;
    
    int OldLen = -1;
    
    /**
     * Row strings built by the latest FillTable call and handed to the model.
     */
    String tableString[];
    
    /**
     * Rows last pushed to the model. FillTable compares against it, and null counts as zero rows,
     * so the next fill always updates the model; setVisible relies on that when it resets this to
     * null.
     */
    String prevTableString[] = null; 
   
    /**
     * Parallel arrays indexed by table row and reallocated by each SetupTable call. servicesNames
     * holds the description with the version cut off, which is what getPCFromDesc maps back to a
     * code everywhere else.
     */
    String servicesNames[];
  
    /**
     * Version text starting at the V marker, for example "V06.20.00" from an entry whose
     * description ends in " V06.20.00".
     */
    String servicesVersions[];


    /**
     * "Yes" or "No"; doRealTEPConfigCheck and doRealTEPSConfigCheck may overwrite it for their
     * rows after the status pass.
     */
    String servicesConfigured[];

    /**
     * One of " ", "Stopped", "N/A" or "Started" as assigned in SetupTable; the selection checks
     * only test it against "Started".
     */
    String servicesStatus[];

    /**
     * Platform text after "@ " in the product entry. It may join several platforms with '/', which
     * the configuration code cuts at the first '/'.
     */
    String servicesOS[];

	/**
	 * The descriptions of the selected agents
	 */
    String selectedServices[];

	/**
	 * The operating systems that are listed for the corresponding agent
	 */
    String selectedOS[];

    /**
     * Copies of servicesConfigured and servicesStatus for the selected rows, taken when the
     * selection is read so a later table refresh does not change them under a running action.
     */
    String selectedConfigured[];

    String selectedStatus[];

    /**
     * Refresh thread. setVisible and doStartService stop it and start a new one; the Exit item
     * stops it and clears the field.
     */
    updateGUI UG = null;
    
    /**
     * Codes for which Configure Advanced may stay enabled; every selected row's code must be in
     * this list, otherwise the item is disabled.
     */
    String advancedAvail[] = {"or","ox","oy","um"};
    
    /**
     * Codes that may be started again while their row already shows Started; any other code with a
     * Started row disables Start.
     */
    String multipleAllowed[] = { "mq", "sa", "tx", "ps", "ea", "ud", "qi", "um", "we", "wl", "qv", "ub" };
    
	/**
	 * False while a stop run is in progress
	 */
    boolean doUpdate = true;

	/**
	 * Passed to JStartUM by doStartService; each selection pass in setSelectedMenu and
	 * setSelectedPopup resets it to false before checking the rows.
	 */
	boolean um_running;

	/**
	 * Same character the platform strings use between combined platforms, which the code locates
	 * with indexOf('/') or indexOf(47).
	 */
	public static final char verSep = '/';
    
    
	/**
	 * Number of selected services
	 */
    int numSelected;
    
    /**
     * Row count of the previous fill, so the next SetupTable can take the old status buttons off
     * the panel before allocating new ones.
     */
    int numServices = 0;
    
    /**
     * Scratch position of '/' in a platform string, shared by the configuration methods; a value
     * of 0 or less leaves the string uncut.
     */
    int idx2;
    
    /**
     * Table row numbers of the current selection, used to index the services arrays when the
     * selected arrays are filled.
     */
    int[] selectedIndices;
    
	/**
	 * Instance of the InstalledProducts class from which this obtains a list of installed
	 * products on the host server
	 */
    InstalledProducts ip;
    
   
    /**
     * Set by main before the frame is shown.
     */
    static boolean standAlone = false;
    
    /**
     * Binary architecture found for the last wl row in doBasicConfig's first loop, kept in a
     * static field.
     */
    static String wlBinArch="";
    
    /**
     * This method initializes jActionMenu	
     * 	
     * @return javax.swing.JMenu	
     */
    private javax.swing.JMenu getJActionMenu() {
        // Built once. Every getter in this class creates its component on the first call and
        // returns the cached one afterwards, so calling a getter again never adds a second
        // listener or a second child.
        if (jActionMenu == null) {
            jActionMenu = new JMenu();
            jActionMenu.setText("Actions");
            jActionMenu.add(getJConfigureBasicMenuItem());
            jActionMenu.add(getJConfigureAdvancedMenuItem());
            jActionMenu.addSeparator();
            jActionMenu.add(getJStartServiceMenuItem());
            jActionMenu.add(getJStopServiceMenuItem());
            jActionMenu.addSeparator();
            jActionMenu.add(getJFtpCatAttrMenuItem());
            jActionMenu.addSeparator();
            jActionMenu.add(getJSeedMenu());
            jActionMenu.addSeparator();
            jActionMenu.add(getJExitMenuItem());
            // The listener is attached to the Actions menu itself, not to its items, and receives
            // this frame.
            jActionMenu.addMouseListener(new JmanageAgents1ActionMenuListener(this));
        }
        return jActionMenu;
    }

    /**
     * This method initializes jMenuBar1	
     * 	
     * @return javax.swing.JMenuBar	
     */
    private JMenuBar getJMenuBar1() {
        if (jMenuBar1 == null) {
            jMenuBar1 = new JMenuBar();
            jMenuBar1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            jMenuBar1.add(getJActionMenu());
            jMenuBar1.add(getJOptionMenu());
            jMenuBar1.add(getJViewMenu());
            jMenuBar1.add(getJHelpMenu());
        }
        return jMenuBar1;
    }
    

    /**
     * This method initializes jConfigureBasicMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJConfigureBasicMenuItem() {
        if (jConfigureBasicMenuItem == null) {
            jConfigureBasicMenuItem = new JMenuItem();
            // Calling the advanced getter here creates that item first, so it keeps the bounds set
            // on this line rather than the ones set inside its own getter.
            getJConfigureAdvancedMenuItem().setBounds(36, 22, 39, 10);
            jConfigureBasicMenuItem.setText("Configure");
            jConfigureBasicMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {                    
                    // setMenuActionItems leaves doUpdate false; setting it back after the action
                    // returns, including early returns inside doBasicConfig, lets the minute
                    // refresh resume.
                    doBasicConfig();
                    doUpdate = true;                   
                }
            });
        }
        return jConfigureBasicMenuItem;
    }
  
    /**
     * This method initializes jConfigureAdvancedMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJConfigureAdvancedMenuItem() {
        if (jConfigureAdvancedMenuItem == null) {
            jConfigureAdvancedMenuItem = new JMenuItem();
            jConfigureAdvancedMenuItem.setBounds(73, 34, 125, 10);
            jConfigureAdvancedMenuItem.setText("Configure Advanced");
            jConfigureAdvancedMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    
                    doAdvancedConfig();
                    doUpdate = true;
                }
            });
        }
        return jConfigureAdvancedMenuItem;
    }

    /**
     * This method initializes jStartServiceMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJStartServiceMenuItem() {
        if (jStartServiceMenuItem == null) {
            jStartServiceMenuItem = new JMenuItem();
            jStartServiceMenuItem.setBounds(54, 25, 153, 10);
            jStartServiceMenuItem.setText("Start Service");
            jStartServiceMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {                    
                    doStartService();
                    doUpdate = true;
                }
            });
        }
        return jStartServiceMenuItem;
    }
    
    /**
     * This method initializes jStopServiceMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJStopServiceMenuItem() {
        if (jStopServiceMenuItem == null) {
            jStopServiceMenuItem = new JMenuItem();
            jStopServiceMenuItem.setBounds(66, 56, 136, 15);
            jStopServiceMenuItem.setText("Stop Service");
            jStopServiceMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {                    
                    doStopService();
					doUpdate = true;
                }
            });
        }
        return jStopServiceMenuItem;
    }
  
    /**
     * This method initializes jFtpCatAttrMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJFtpCatAttrMenuItem() {
        if (jFtpCatAttrMenuItem == null) {
            jFtpCatAttrMenuItem = new JMenuItem();
            jFtpCatAttrMenuItem.setText("FTP Catalog and Attribute files...");
            jFtpCatAttrMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {                    
                    // doFtpCatAttrFiles only opens a dialog; doUpdate is set back here as in the
                    // other action items.
                    doFtpCatAttrFiles();
                    doUpdate = true;
                }
            });
        }
        return jFtpCatAttrMenuItem;
    }

    /**
     * This method initializes jSeedMenu	
     * 	
     * @return javax.swing.JMenu	
     */
    private JMenu getJSeedMenu() {
        if (jSeedMenu == null) {
            jSeedMenu = new JMenu();
            jSeedMenu.setText("Install Product Support");
            jSeedMenu.add(getJQuickSeedMenuItem());
            jSeedMenu.add(getJAdvancedSeedMenuItem());
        }
        return jSeedMenu;
    }
  
    /**
     * This method initializes jQuickSeedMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJQuickSeedMenuItem() {
        if (jQuickSeedMenuItem == null) {
            jQuickSeedMenuItem = new JMenuItem();
            jQuickSeedMenuItem.setText("Quick (All available support)");
            jQuickSeedMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    
                    // Paused first so the refresh thread does not rebuild the table while doSeed
                    // starts, seeds and stops the server.
                    doUpdate = false;
                    
                    manage_agents1.setCursor(Cursor.WAIT_CURSOR);
                    doSeed();
                    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
                    // The table is rebuilt and painted at once because server state changed during
                    // seeding; the selection is then cleared so the menus are recomputed from a
                    // new selection.
                    SetupTable();                    
                    Graphics gp =  getJTable1().getGraphics();
                    getJTable1().paint(gp);
                    getJTable1().clearSelection();
                    // Together with clearSelection this leaves no row selected.
                    getJTable1().removeRowSelectionInterval(0, 0);
                    doUpdate = true;
                }
            });
        }
        return jQuickSeedMenuItem;
    }

    /**
     * This method initializes jAdvancedSeedMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJAdvancedSeedMenuItem() {
        if (jAdvancedSeedMenuItem == null) {
            jAdvancedSeedMenuItem = new JMenuItem();
            jAdvancedSeedMenuItem.setText("Advanced... (Select support to install)");
            jAdvancedSeedMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                	
                    doUpdate = false;
                    manage_agents1.setCursor(Cursor.WAIT_CURSOR);
                    doSeed1();
                    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
                    SetupTable();               
                    Graphics gp =  getJTable1().getGraphics();
                    getJTable1().paint(gp);
                    getJTable1().clearSelection();
                    getJTable1().removeRowSelectionInterval(0, 0);
                    doUpdate = true;
                    
                }
            });
        }
        return jAdvancedSeedMenuItem;
    }

    /**
     * This method initializes jExitMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJExitMenuItem() {
        if (jExitMenuItem == null) {
            jExitMenuItem = new JMenuItem();
            jExitMenuItem.setText("Exit");
            jExitMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                
                    // Stops the refresh thread before leaving. When JFrame1.ManageOnly is false
                    // the frame is only hidden and JFrame1.CIC is shown again; otherwise the JVM
                    // exits.
                    UG.stop();
                    UG = null;
                    if (!JFrame1.ManageOnly) {
                        manage_agents1.setVisible(false);
                        JFrame1.CIC.setVisible(true);
                    }
                    else System.exit(0);
                }
            });
        }
        return jExitMenuItem;
    }
    
    /**
     * This method initializes jOptionMenu	
     * 	
     * @return javax.swing.JMenu	
     */
    private JMenu getJOptionMenu() {
        if (jOptionMenu == null) {
            jOptionMenu = new JMenu();
            jOptionMenu.setText("Options");
            jOptionMenu.add(getJManageLogsMenuItem());
            jOptionMenu.add(getJSetPermMenuItem());
        }
        return jOptionMenu;
    }
    
    /**
     * This method initializes jManageLogsMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJManageLogsMenuItem() {
        if (jManageLogsMenuItem == null) {
            jManageLogsMenuItem = new JMenuItem();
            jManageLogsMenuItem.setText("Manage Log Files");
            jManageLogsMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {

					// CandleAudit returns the names as a Vector; they are copied into an array
					// because SortUtil.SortIt takes and returns String arrays, and JManageLogs
					// gets the sorted copy.
					Vector fl = new CandleAudit(JFrame1.CandleHome, JFrame1.debug_con).getLogFileNames();
                    int numf = fl.size();
                    String[] logFiles = new String[numf];
                    String[] Files    = new String[numf];
                    for(int i=0;i<numf;i++)
                    	logFiles[i] = (String)fl.elementAt(i);
                    String[] sls = SortUtil.SortIt(logFiles);
					new JManageLogs(manage_agents1,sls);
                }
            });
        }
        return jManageLogsMenuItem;
    }
    
    /**
     * This method initializes jSetPermMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJSetPermMenuItem() {
        if (jSetPermMenuItem == null) {
            jSetPermMenuItem = new JMenuItem();
            jSetPermMenuItem.setText("Set Agent Permissions");
            jSetPermMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) { 	
					// Terminal geometry, the same formula as the start and advanced-config code:
					// for a 1280x1024 screen and the 760x588 frame, xpos = 260+5 = 265, ypos =
					// 218+100 = 318, and the column count is 760/6-5 = 121 with 25 rows.
					Dimension screenSize = getToolkit().getScreenSize();
					Rectangle bounds = getBounds();
					int xpos = ((screenSize.width - bounds.width) / 2) + 5;
					int ypos = ((screenSize.height - bounds.height) / 2) + 100;
					int xtwips = (bounds.width / 6) - 5;
					int ytwips = 25;
					Process p1 = null;
					
					String cmd1 = JFrame1.CandleHome + "/bin/canxterm.sh setperm " + xtwips 
					+ " " + ytwips + " " + xpos + " " + ypos + " " + JFrame1.CandleHome;
					
					// The permissions script is only run on non-Windows hosts; on Windows the item
					// does nothing.
					if (!System.getProperty("os.name").startsWith("Windows")) { 
						boolean Ok = true;
						try {
							WriteMessage("Executing permissions script.");
							p1 = Runtime.getRuntime().exec(cmd1);
						} catch (java.io.IOException e1) {
							WriteMessage("Cannot execute permission script.");
							Ok = false;
						}

						if (Ok) {
							try {
								// waitFor blocks the event thread until the terminal script exits,
								// so the frame does not repaint until then; an interrupt skips the
								// wait but the script is still reported as finished.
								p1.waitFor();
							} catch(InterruptedException ie) {
								;
							}      
							WriteMessage("Permission script finished.");
							WriteMessage("-");
						}
					}
					
                }
            });
        }
        return jSetPermMenuItem;
    }
    
    /**
     * This method initializes jViewMenu	
     * 	
     * @return javax.swing.JMenu	
     */
    private JMenu getJViewMenu() {
        if (jViewMenu == null) {
            jViewMenu = new JMenu();
            jViewMenu.setText("View");
            jViewMenu.add(getJRefreshMenuItem());
        }
        return jViewMenu;
    }
    
    /**
     * This method initializes jRefreshMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJRefreshMenuItem() {
        if (jRefreshMenuItem == null) {
            jRefreshMenuItem = new JMenuItem();
            jRefreshMenuItem.setText("Refresh");
            jRefreshMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                	// Not gated by doUpdate, so a manual refresh works even while the periodic one
                	// is paused.
                	SetupTable();
                    Graphics gp =  getJTable1().getGraphics();
                    getJTable1().paint(gp);	
                }
            });
        }
        return jRefreshMenuItem;
    }
    
    /**
     * This method initializes jHelpMenu	
     * 	
     * @return javax.swing.JMenu	
     */
    private JMenu getJHelpMenu() {
        if (jHelpMenu == null) {
            jHelpMenu = new JMenu();
            jHelpMenu.setText("Help");
            // The Help menu has no items; its listener receives this frame.
            jHelpMenu.addMouseListener(new JmanageAgents1HelpMenuListener(this));
        }
        return jHelpMenu;
    }
    

  /**
   * Background refresher: every minute, when the frame's doUpdate flag is set, it rebuilds the
   * table and repaints only if SetupTable reports changed rows. The loop has no exit of its own;
   * the frame ends it with Thread.stop.
   */
  static class updateGUI extends Thread
  {
    private final jmanage_agents1 frame;

    public updateGUI(jmanage_agents1 frame, String name)
    {
      super(name);
      // The frame is kept for painting, while the doUpdate flag and SetupTable are reached through
      // the static manage_agents1.
      this.frame = frame;
    }

    public void run()
    {
			long lastRun = 0;
			while(true)
			{
				try
				{sleep(60000);}
				catch (InterruptedException ie)
				{}
				// every minute, refresh the agent status display if updates are on
				if (manage_agents1.doUpdate)
				{
	        Date curTime = new Date();
	        DateFormat df = DateFormat.getTimeInstance(DateFormat.LONG);
	        String S = df.format(curTime);
	        S += " ";
	        df = DateFormat.getDateInstance(DateFormat.LONG);
	        S += df.format(curTime);
					System.gc();
					// SetupTable returns false both on errors and when nothing changed, and in
					// either case no repaint is done.
					if (manage_agents1.SetupTable())
					{
	        	Graphics g = frame.getJTable1().getGraphics();
	        	frame.getJTable1().paint(g);
					}
				}
		  }
    }
	}
    
    /**
     * This method initializes jPopupMenu	
     * 	
     * @return javax.swing.JPopupMenu	
     */
    JPopupMenu getJPopupMenu() {
        // setSelectedPopup decides which of these items are enabled; the popup has no separators
        // and no Exit item.
        if (jPopupMenu == null) {
            jPopupMenu = new JPopupMenu();
            jPopupMenu.add(getJPopupConfigureBasicMenuItem());
            jPopupMenu.add(getJPopupConfigureAdvancedMenuItem());
            jPopupMenu.add(getJPopupStartServiceMenuItem());
            jPopupMenu.add(getJPopupStopServiceMenuItem());
            jPopupMenu.add(getJPopupFtpCatAttrMenuItem());
            jPopupMenu.add(getJPopupSeedMenu());
        }
        return jPopupMenu;
    }
    
    /**
     * This method initializes jPopupConfigureBasicMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJPopupConfigureBasicMenuItem() {
        if (jPopupConfigureBasicMenuItem == null) {
            jPopupConfigureBasicMenuItem = new JMenuItem();
            jPopupConfigureBasicMenuItem.setText("Configure");
            jPopupConfigureBasicMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    
                    doBasicConfig();
                    doUpdate = true;
                }
            });
        }
        return jPopupConfigureBasicMenuItem;
    }
    
    /**
     * This method initializes jPopupConfigureAdvancedMenuItem	
     * 	
     * @return javax.swing.JMenuItem	
     */
    private JMenuItem getJPopupConfigureAdvancedMenuItem() {
        if (jPopupConfigureAdvancedMenuItem == null) {
            jPopupConfigureAdvancedMenuItem = new JMenuItem();
            jPopupConfigureAdvancedMenuItem.setText("Configure Advanced");
            jPopupConfigureAdvancedMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    
                    doAdvancedConfig();
                    doUpdate = true;
                }
            });
        }
        return jPopupConfigureAdvancedMenuItem;
    }
  

	/**
	 * Renders the status icon in the first column of the table
	 */
	@SuppressWarnings("serial")
	public static class IconifiedRenderer extends DefaultTableCellRenderer {
		private final jmanage_agents1 outer;

		public IconifiedRenderer(jmanage_agents1 p_outer) {
			outer = p_outer;
		}

		/**
		 * Installed as the renderer for String cells; only column 0 gets an icon. The row index is
		 * used directly on JStatBut, which SetupTable sizes to the same row count as the model.
		 */
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
			if (column == 0) {
				// Uses the icon SetupTable last set on the row's status button; cz rows carry none
				// unless a running match gave them one.
				setIcon(outer.JStatBut[row].getIcon());
			} else {
				setIcon(null);
			}
			return this;
		}
	}



    /**
     * Popup twin of getJStartServiceMenuItem with the same action.
     */
    private JMenuItem getJPopupStartServiceMenuItem() {
        if (jPopupStartServiceMenuItem == null) {
            jPopupStartServiceMenuItem = new JMenuItem();
            jPopupStartServiceMenuItem.setText("Start Service");
            jPopupStartServiceMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                doStartService();
                doUpdate = true;
            }
             });
        }
        return jPopupStartServiceMenuItem;
    }

    private JMenuItem getJPopupStopServiceMenuItem() {
        if (jPopupStopServiceMenuItem == null) {
            jPopupStopServiceMenuItem = new JMenuItem();
            jPopupStopServiceMenuItem.setText("Stop Service");
            jPopupStopServiceMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                doStopService();
                doUpdate = true;
            }
             });
        }
        return jPopupStopServiceMenuItem;
    }

    private JMenuItem getJPopupFtpCatAttrMenuItem() {
        if (jPopupFtpCatAttrMenuItem == null) {
            jPopupFtpCatAttrMenuItem = new JMenuItem();
            jPopupFtpCatAttrMenuItem.setText("FTP Catalog and Attributes files...");
            jPopupFtpCatAttrMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                doFtpCatAttrFiles();
                doUpdate = true;
            }
             });
        }
        return jPopupFtpCatAttrMenuItem;
    }

    private JMenuItem getJPopupQuickSeedMenuItem() {
        if (jPopupQuickSeedMenuItem == null) {
            jPopupQuickSeedMenuItem = new JMenuItem();
            jPopupQuickSeedMenuItem.setText("Quick (All available support)");
            jPopupQuickSeedMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                // Same sequence as the Actions menu's quick-seed item, using predefined Cursor
                // objects instead of int cursor codes.
                doUpdate = false;
                manage_agents1.setCursor(
                        Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                doSeed();
                manage_agents1.setCursor(
                    Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                SetupTable();
                Graphics g = getJTable1().getGraphics();
                getJTable1().paint(g);
                getJTable1().clearSelection();
                getJTable1().removeRowSelectionInterval(0,0);
                doUpdate = true;
            }
             });
        }
        return jPopupQuickSeedMenuItem;
    }

    private JMenuItem getJPopupAdvancedSeedMenuItem() {
        if (jPopupAdvancedSeedMenuItem == null) {
            jPopupAdvancedSeedMenuItem = new JMenuItem();
            jPopupAdvancedSeedMenuItem
                    .setText("Advanced... (Select support to install)");
            jPopupAdvancedSeedMenuItem
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                doUpdate = false;
                manage_agents1.setCursor(
                        Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                doSeed1();
                manage_agents1.setCursor(
                    Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));                   
                SetupTable();
                Graphics g = getJTable1().getGraphics();
                getJTable1().paint(g);
                getJTable1().clearSelection();
                getJTable1().removeRowSelectionInterval(0,0);
                doUpdate = true;
            }

             });
        }
        return jPopupAdvancedSeedMenuItem;
    }

    private JMenu getJPopupSeedMenu() {
        if (jPopupSeedMenu == null) {
            jPopupSeedMenu = new JMenu();
            jPopupSeedMenu.setText("Install Product Support");
            jPopupSeedMenu.add(getJPopupQuickSeedMenuItem());
            jPopupSeedMenu.add(getJPopupAdvancedSeedMenuItem());
        }
        return jPopupSeedMenu;
    }

    /**
     * Null layout: SetupTable positions each status button with setBounds and resizes the panel to
     * fit the rows.
     */
    public JPanel getJStatusPanel() {
        if (jStatusPanel == null) {
            jStatusPanel = new JPanel();
            jStatusPanel.setLayout(null);
            jStatusPanel.setBackground(Color.white);
            jStatusPanel.setSize(20, 336);
            jStatusPanel.setLocation(5, 52);
        }
        return jStatusPanel;
    }

    private JScrollPane getJScrollPane2()    {
        if(jScrollPane2 == null) {
            jScrollPane2 = new JScrollPane();
            // Horizontal scrolling is off and line wrap is not enabled on the text area, so long
            // messages run past the right edge.
            jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jScrollPane2.setViewportView(getJMessageArea());
        }
        return jScrollPane2;
    }

    private JTextArea getJMessageArea() {
        if(jMessageArea == null) {
            jMessageArea = new JTextArea();
            jMessageArea.setForeground(new Color(102, 102, 153));
            jMessageArea.setEditable(false);
            jMessageArea.setRows(10);
        }
        return jMessageArea;
    }

    private JToolBar getJToolBar1() {
        if (jToolBar1 == null) {
            jToolBar1 = new JToolBar();
            // BorderLayout puts the start, stop and the two hidden buttons at the left and the
            // close button at the right.
            jToolBar1.setLayout(new BorderLayout());
            JPanel jp = new JPanel(new FlowLayout());
            jp.add(getJButton1(), null);
            jp.add(getJButton2(), null);
            jp.add(getJButton3(), null);
            jp.add(getJButton4(), null);
            JPanel jp1 = new JPanel(new FlowLayout());
            jp1.add(getJButton5(), null);
            jToolBar1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            jToolBar1.add(jp, BorderLayout.WEST);
            jToolBar1.add(jp1, BorderLayout.EAST);
        }
        return jToolBar1;
    }

    /**
     * Grid of all five buttons. A Swing component has one parent, so adding them here would take
     * them out of the toolbar panels built by getJToolBar1.
     */
    private JPanel getJPanel1() {
        if (jPanel1 == null) {
            jPanel1 = new JPanel();
            jPanel1.setLayout(new GridLayout(1, 5));
            jPanel1.add(getJButton1(), null);
            jPanel1.add(getJButton2(), null);
            jPanel1.add(getJButton3(), null);
            jPanel1.add(getJButton4(), null);
            jPanel1.add(getJButton5(), null);
        }
        return jPanel1;
    }

    private JButton getJButton1() {
        if (jButton1 == null) {
            jButton1 = new JButton();
            jButton1.setIcon(imageIcon1);
            jButton1.setSize(22, 23);
            jButton1.setToolTipText("Start service");
            jButton1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jButton1.addMouseListener(new JmanageAgents1StartButtonListener(this));
        }
        return jButton1;
    }

    private JButton getJButton2() {
        if (jButton2 == null) {
            jButton2 = new JButton();
            jButton2.setIcon(imageIcon2);
            jButton2.setSize(22, 23);
            jButton2.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jButton2.setToolTipText("Stop service");
            jButton2.addMouseListener(new JmanageAgents1StopButtonListener(this));
        }
        return jButton2;
    }

    private JButton getJButton3() {
        if (jButton3 == null) {
            jButton3 = new JButton();
            jButton3.setIcon(imageIcon3);
            jButton3.setSize(22, 23);
            // Created disabled; initialize also hides it.
            jButton3.setEnabled(false);
            jButton3.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        }
        return jButton3;
    }

    private JButton getJButton4() {
        if (jButton4 == null) {
            jButton4 = new JButton();
            jButton4.setIcon(imageIcon4);
            jButton4.setSize(22, 23);
            jButton4.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jButton4.setEnabled(false);
        }
        return jButton4;
    }

    /**
     * On show: centres the frame, forces a full table fill, loads the saved message history and
     * restarts the refresh thread. Hiding goes straight to JFrame.setVisible.
     */
    public void setVisible(boolean flag) {

    if (flag) {
        Dimension dim = getToolkit().getScreenSize();
        Rectangle abounds = getBounds();
        setLocation((dim.width - abounds.width) / 2, (dim.height - abounds.height) / 2);
        // Null makes FillTable treat every row as changed, so the table is repopulated even if its
        // content matches the previous showing.
        prevTableString = null;
        // When no table can be built the frame is disposed and super.setVisible is never reached,
        // so the frame stays hidden.
        if (!SetupTable()) { 
            this.dispose();return ; 
        }
        /*
         * Load the installer messages
         */

        getJMessageArea().setText(JFrame1.InstallerMessages.toString());
        // Scrolls the message area to its end so the newest installer messages are visible.
        int maxv = getJScrollPane2().getVerticalScrollBar().getMaximum();
        getJScrollPane2().getVerticalScrollBar().setValue(maxv);
        Graphics g = getJScrollPane2().getViewport().getGraphics();
        getJScrollPane2().getViewport().paint(g);
        getJMessageArea().revalidate();
        Graphics g1 = manage_agents1.getContentPane().getGraphics();
        manage_agents1.getContentPane().paintAll(g1);
        manage_agents1.setCursor(
                Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

           /*
            * Start the thread that refreshes the table periodically
            */
            if (UG != null) UG.stop();
            // The previous refresher was stopped just before, so one refresh thread runs per
            // showing of the frame.
            UG = new updateGUI(this, "updater");
            UG.start();    
        }
    super.setVisible(flag); 
    }
 



    

    private JButton getJButton5() {
        if (jButton5 == null) {
            jButton5 = new JButton();
            jButton5.setIcon(imageIcon5);
            jButton5.setSize(22, 23);
            jButton5.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jButton5.setToolTipText("Close dialog");
            jButton5.addMouseListener(new JmanageAgents1CloseButtonListener(this));
        }
        return jButton5;
    }

    private JScrollPane getJScrollPane1() {
        if (jScrollPane1 == null) {
            jScrollPane1 = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jScrollPane1.setViewportView(getJTable1());
        }
        return jScrollPane1;
    }

    JTableP getJTable1() {
        if (jTable1 == null) {
            // Row height 17 matches the 17-pixel spacing SetupTable uses for the status buttons,
            // so each button lines up with its row.
            jTable1 = new JTableP();
            jTable1.setShowHorizontalLines(true);
            jTable1.setShowVerticalLines(true);
            jTable1.setAutoscrolls(false);
            jTable1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            jTable1.setFont(new Font("Dialog", 0, 12));
            jTable1.setModel(getStringTableModel1());
            jTable1.setRowHeight(17);
            // IconifiedRenderer becomes the default for String cells and adds the row icon in
            // column 0.
            jTable1.setDefaultRenderer(String.class, new IconifiedRenderer(this));


            jTable1.addMouseListener(new JmanageAgents1TableMouseListener(this));
        }
        return jTable1;
    }

    private StringTableModel getStringTableModel1()
    {
        if(stringTableModel1 == null)
        {
            // Placeholder of four empty rows until the first SetupTable; each string has the five
            // comma-separated fields the header names.
            stringTableModel1 = new StringTableModel();
            String s[] = new String[4];
            s[0] = " , , , ,  ";
            s[1] = ",,,,";
            s[2] = ",,,,";
            s[3] = ",,,,";
            stringTableModel1.setItems(s);
            stringTableModel1.setColumnHeaders("Service,Version,Platform,Configured,Status");
        }
        return stringTableModel1;
    }




    /**
     * 
     * Main entry point when the frame is run stand-alone.
     * 
     */
    public static void main(String[] args) {
    // Marks the standalone run; setVisible then builds the table, and if SetupTable fails the
    // frame is disposed instead of shown.
    standAlone = true;
    (new jmanage_agents1()).setVisible(true);
    }

    /******************************
     * jmanage_agents - Frame constructor
     */
    public jmanage_agents1() {
        super();
        initialize();
    }    


    /******************************
     * Define content
     */
    private void initialize() {
        // Stored before anything else because the listeners, WriteMessage and SetupTable reach the
        // frame through this static field.
        manage_agents1 = this;
        this.setJMenuBar(getJMenuBar1());
    
        if (JFrame1.TivoliInstall) { this.setTitle("Manage IBM Tivoli OMEGAMON XE Products"); }
        else { this.setTitle("Manage Tivoli Enterprise Monitoring Services"); }
        this.setTitle("Manage Tivoli Enterprise Monitoring Services");
        this.setSize(760, 588);
        // Icons are loaded from the images directory under JFrame1.CandleHome before
        // getJContentPane runs, since the button getters copy the icon fields only when they first
        // create each button.
        imageIcon1 = new ImageIcon(JFrame1.CandleHome+"/images/start_service.gif");
        imageIcon2 = new ImageIcon(JFrame1.CandleHome+"/images/stop_service.gif");
        imageIcon3 = new ImageIcon(JFrame1.CandleHome+"/images/question.gif");
        imageIcon4 = new ImageIcon(JFrame1.CandleHome+"/images/question_arrow.gif");
        imageIcon5 = new ImageIcon(JFrame1.CandleHome+"/images/exit.gif");
        imageIconConfigured = new ImageIcon(JFrame1.CandleHome+"/images/configured.gif");
        imageIconStopped = new ImageIcon(JFrame1.CandleHome+"/images/stopped.gif");
        imageIconRunning = new ImageIcon(JFrame1.CandleHome+"/images/running.gif");
        this.setContentPane(getJContentPane());
        this.addWindowListener(new JmanageAgents1WindowCloseListener(this));
    // Buttons 3 and 4 keep their place in the toolbar layout but are not shown.
    getJButton3().setVisible(false);
    getJButton4().setVisible(false);
    
    }


    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */    
    private JPanel getJContentPane() {
        // The Messages label sits on top of the message scroll pane in a nested panel at the
        // bottom; the table scroll pane takes the centre.
        if (jContentPane == null) {
            jLabel1     = new JLabel();
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());
            jLabel1.setText("Messages");
            jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel1.setVerticalAlignment(SwingConstants.TOP);
            jLabel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));        
            JPanel jp = new JPanel(new BorderLayout());
            jp.add(jLabel1, BorderLayout.NORTH);
            jp.add(getJScrollPane2(), BorderLayout.CENTER);
            jContentPane.add(getJToolBar1(), BorderLayout.NORTH);
            jContentPane.add(getJScrollPane1(), BorderLayout.CENTER);
            jContentPane.add(jp, BorderLayout.SOUTH);
        }
        return jContentPane;
    }


 /*********************** Start a TEMS/CMS *********************

    @param Name    Name shown in the progress messages.
 ***************************************************************/

    int StartCMS(String Name) {
        // Starts the server named by JFrame1.CurrentCMS, so callers must set that field first. For
        // CurrentCMS "srv1" the command is <home>/bin/CandleServer -h <home> start srv1. Returns
        // -1 when the command cannot be launched or the wait is interrupted, otherwise 0; the
        // script's exit value is not read.
        Process proc = null;
        String TEMS = JFrame1.CurrentCMS;
        // Each call logs the server name to this method's debug file.
        DebugOut out =new DebugOut(JFrame1.CandleHome, "jmanage_agents","StartCMS");
        out.fileOn();
        out.println(" STARTING TEMS = "+TEMS);
        out.fileOff();
        try {
            WriteMessage("Executing "+Name+" startup script.");
            proc=Runtime.getRuntime().exec(JFrame1.CandleHome+"/bin"+"/CandleServer -h "+JFrame1.CandleHome+" start "+TEMS);

            // A fixed 10-second pause runs before waitFor; both block the caller, which is the
            // event thread when reached from a menu action.
            try { Thread.sleep(10000); } 
            catch (InterruptedException e) {  }
            
        }
        catch (IOException ioe) {                               
            // Launch failure returns at once, without the pause.
            WriteMessage("Cannot execute "+Name+" startup script.");
        return -1;
        }
            
        try { 
            proc.waitFor(); 
            return 0;
        }
        catch (InterruptedException e) {
            return -1;
        }
    }
	/**
	 * This method stops the CMS daemon
	 *
	 * @param	cmsName String used in the progress messages
	 *
	 * @return int 0 on success, -1 on failure
	 *
	 */
	int StopCMS(String cmsName)
	{
		/*
		 * StopCMS stops the currently running CMS (JFrame1.CurrentCMS) with
		 * bin/CandleServer and waits for the command to finish.
		 */

		Process stdOut = null;

		// Stops the same JFrame1.CurrentCMS that StartCMS starts; only the launch and the wait can
		// fail here, the script's exit value is not checked.
		String cms = JFrame1.CurrentCMS;
		try
		{
			WriteMessage("Executing " + cmsName + " stop script.");
			String Cmd = JFrame1.CandleHome + "/bin/CandleServer -h " + JFrame1.CandleHome
					+ " stop " + cms;

			stdOut = Runtime.getRuntime().exec(Cmd);

		} catch (java.io.IOException ioe)
		{
			WriteMessage("Cannot execute " + cmsName + " stop script.");
			return -1;
		}

		try
		{
			stdOut.waitFor(); // wait for process to complete
		} catch (InterruptedException ie)
		{
			WriteMessage("Cannot waitFor stop script.");
			return -1;
		}

		return 0;
	}

	/**
	 *
	 * This method fills the table with running services status.
	 *
	 * @return boolean indicating success or failure
	 */
	public boolean SetupTable()
	{
		/*
		 * Table layout:
		 * 
		 *    Description   Version   OS   Configured   Status
		 * 
		 * The basic algorithm to fill this table is:
		 * 
		 * 1. Read current installed agents data.
		 * 
		 * 1.1 Mark agents whose recorded process is no longer running as failed.
		 * 
		 * 1.2 Build data table for display. Included in this data is configured
		 * agents, running agents, and installed agents.
		 * 
		 * 1.3 Display data table
		 * 
		 */

		String[][] installedrun = null;

		// Debug log for this pass; the normal path turns it off just before FillTable.
		DebugOut table = new DebugOut(JFrame1.CandleHome, "jmanage_agents", "SetupTable");
		table.fileOn();

		// Need this class to build a list of possible products installed
		ip = new InstalledProducts(JFrame1.CandleHome);
		// False here makes setVisible dispose the frame and makes the refresher skip its repaint.
		if (!ip.isProdInfoAvailable())	// no product data found
		{
			table.println("ERROR : No product data available !");
			table.fileOff();
			return false;
		}

		// Read the running agents from the local host database

		DBUtils dbu = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, null, null); // Running - general host

		// Recorded PIDs from the host database. The first entry starts with ERROR on failure and
		// is empty when none are recorded, so only a non-empty first entry enters the loop.
		String[] runOld = dbu.GetRunPIDs();
		if (runOld[0].startsWith("ERROR"))
		{
			// Errors go to standard output and the debug file, and the table is left as it was.
			System.out.println(runOld[0]);
			table.println(runOld[0]);
			return false;
		} else if (!runOld[0].equals(""))
		{
			// loop through and check if the process is still running
			for (int o = 0; o < runOld.length; o++)
			{
				boolean isrun = true;
				String inst = null;
				String pc = null;
				String BA = null;
				// Instance, architecture and code are read before the liveness check so the record
				// can be rewritten with the same keys if the process is gone.
				inst = dbu.GetInstance1(runOld[o]);
				BA = dbu.GetBinarch(runOld[o]);
				pc = dbu.GetProductCode(runOld[o]);

				try
				{
					// An IOException from the check leaves isrun true, so a PID that cannot be
					// checked is never marked failed.
					isrun = Utilities.VerifyPID(runOld[o]);
				} catch (IOException ioe)
				{
					// treat as still running
				}

				if (!isrun)
				{
					String Desc = null;

					table.println(runOld[o] + " is not running");

					Desc = ip.getProdDescFromPC(pc);

					// Get OS descr for msg
					String curOS = null;
					curOS = ip.getOSDescFromOS(BA);

					// The warning names the product and platform descriptions looked up from the
					// record's code and architecture.
					WriteMessage(Desc + " for " + curOS + " (pid=" + runOld[o] + ") "
							+ "terminated abnormally!");

					WriteMessage("** Please check log file ! **");
					WriteMessage("-");

					try
					{
						dbu.UpdateRunRecord1(runOld[o], inst, BA, pc, 2); // Failed
					} catch (SQLException se)
					{
						// ignore if record didn't exist.
					}

				}
			}
		}

		// Find the running CMS
		DBUtils dbuCMS = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ms", null);

		// The first running server name becomes JFrame1.CurrentCMS, which StartCMS, StopCMS and
		// the seeding code read; doSeed and doSeed1 restore their own saved name after calling
		// this method.
		String[] rl = dbuCMS.ListOfRunningCMS();
		
		if (rl[0].startsWith("ERROR"))
		{
			System.out.println(rl[0]);
			table.println(rl[0]);
			return false;
		}
		JFrame1.CurrentCMS = rl[0];				// save name of running TEMS

		/*
		 * Now we filter out the installed products which are not managed here.
		 * NOTE: The CMS ms and the Remote Deploy Server vb are not included in the
		 * filter list.
		 */

		Vector fullList = ip.getAllProdInfo();
		// Cloned and emptied to get an empty Vector of the same kind to collect the kept entries.
		Vector filter = (Vector) fullList.clone();
		filter.removeAllElements();

		int fullLen = fullList.size();
		for (int k = 0; k < fullLen; k++)
		{			
			// filter out agents that aren't configurable by the ITM installer.
			String temp = (String) fullList.elementAt(k);
			// Entries have the form description V<version> @ <platform>. For "Demo Agent V06.20.00
			// @ Linux" the '@' is at 21, temp1 becomes "Demo Agent V06.20.00", m is 10 (the space
			// before V), and desc is "Demo Agent".
			int l = temp.indexOf("@");
			String temp1 = temp.substring(0, l - 1);	// get the description + version
			int m;
			// When the tested name appears after position 0, the marker search uses the longer
			// text ending in " V" and adds 3 to land on its space before V; a plain " V" search
			// would stop at the space before the tested name, which itself begins with V.
			if (temp1.indexOf("VMware ESX") > 0)
			{
				m = temp1.indexOf("ESX V");
				m += 3;
			} else
				m = temp1.indexOf(" V");
			// temp1 now holds the '@' and platform part; an ending of "support" also excludes the
			// entry.
			temp1 = temp.substring(l);	// os
			String desc = temp.substring(0, m);	// description
			String pc = ip.getPCFromDesc(desc);	// product code

				// Listed codes and support entries are left out of the table; all others are kept
				// once each, repeats being skipped by contains.
				if (pc.equals("bf")|| pc.equals("bo")|| pc.equals("bs")
					|| pc.equals("bx") || pc.equals("cf") || pc.equals("cw")
					|| pc.equals("dd") || pc.equals("dp") || pc.equals("fi")
					|| pc.equals("fx") || pc.equals("m4") || pc.equals("md")
					|| pc.equals("mf") || pc.equals("os") || pc.equals("ro")
					|| pc.equals("rq") || pc.equals("sh") || pc.equals("sj")
					|| pc.equals("tm") || pc.equals("uc") || pc.equals("ui")
					|| pc.equals("wf") || pc.equals("xb") || pc.equals("xc")
					|| pc.equals("xe") || pc.equals("xo") || pc.equals("x2")
					|| pc.equals("x3") || pc.equals("x4") || pc.equals("x5")
					|| pc.equals("x6") || pc.equals("xm") || temp1.endsWith("support"))
				{
					// skip don't print
				} else if (!filter.contains(fullList.elementAt(k)))
				{
					filter.addElement(fullList.elementAt(k));
				}
		}

		int numAgents = filter.size();

		// With nothing to show, a full installer returns to JFrame1.CIC and disposes this frame; a
		// manage-only run waits three seconds and exits the JVM.
		if (numAgents == 0)
		{
			System.out.println("No Products to manage.");
			if (!JFrame1.ManageOnly)
			{
				JFrame1.CIC.setVisible(true);
				manage_agents1.dispose();
				return false;
			} else
			{ // this is a manage only install, so there is nothing to
				// manage, we should stop the installer here
				try
				{
					Thread.sleep(3 * 1000); // 3 second delay
				} catch (InterruptedException ie)
				{
				}
				System.exit(0);
			}
		}

		String[] listfilter = null;
		listfilter = new String[numAgents];

		// remove the status buttons of the previous fill
		if (numServices > 0) {
			// Old buttons are hidden and taken off the panel first, since JStatBut is replaced
			// below and the panel would otherwise keep the previous fill's buttons.
			for (int y = 0; y < numServices; ++y)
			{
				if (JStatBut[y] != null)
				{
					JStatBut[y].setVisible(false);
					getJStatusPanel().remove(JStatBut[y]);
				}
			}
		}

		// Fresh arrays of numAgents entries replace the old ones, so row indexes taken before this
		// fill no longer line up; the selection methods therefore copy what they need into the
		// selected arrays.
		JStatBut = new JButton[numAgents];

		servicesNames = new String[numAgents];
		servicesVersions = new String[numAgents];
		servicesConfigured = new String[numAgents];
		servicesStatus = new String[numAgents];
		servicesOS = new String[numAgents];

		numServices = numAgents;

		for (int c = 0; c < numAgents; ++c)
			{
				JStatBut[c] = new JButton();
				JStatBut[c].setBorder(emptyBorder1);
				getJStatusPanel().add(JStatBut[c]);
				JStatBut[c].setBackground(Color.white);	
				// Button c sits at y = c*17-1 with height 16, stepping with the 17-pixel table
				// rows: the third button starts at 33. The panel height is min(336, c*17+15), so
				// three rows give 49 and from the twentieth row on it stays at 336.
				JStatBut[c].setBounds(0, (c * 17) - 1, 16, 16);
				
				int IntMinHeight = Math.min(336, (c * 17) + 15);
				getJStatusPanel().setSize(20, IntMinHeight);
				listfilter[c] = (String) filter.elementAt(c);
			}

		// Configured agents for this host; an ERROR first entry aborts the fill after the status
		// buttons were already rebuilt.
		String[] cl = dbu.ListOfConfiguredAgents();
		if (cl[0].startsWith("ERROR"))
		{
			System.out.println(cl[0]);
			table.println(cl[0]);
			return false;
		}		
		
		// Counts the non-empty entries; realCL below is filled from the first cllen entries of cl.
		int cllen = 0;
		for (int qq = 0; qq < cl.length; ++qq) {
			String x = cl[qq];
			if (!x.equals("")) {
				++cllen;
			}
		}
		
		String[] realCL = new String[cllen];
		
		for (int vv = 0; vv < cllen; ++vv) {
			// Descriptions rather than codes are kept so they can be compared with servicesNames
			// directly.
			realCL[vv] = ip.getProdDescFromPC(cl[vv]);
			if (Utilities.isDefined(cl[vv])) {
				if (cl[vv].equals("ms")) {
					realCL[vv] = ip.getProdDescFromPC(cl[vv]);
				}
			}
		}

		String plDesc = null;
		// 1 when the kplenv file exists, which marks the row with the pl description as configured
		// below.
		int isCurPlexOSK = 0;
		
		// the "pl" product counts as configured when its kplenv file exists
		plDesc = ip.getProdDescFromPC("pl");
		
		File testFile = new File(JFrame1.CandleHome + "/config/kplenv");
		if (testFile.exists()) {
			isCurPlexOSK = 1;
		}
		
		// Two rows indexed by running agent: row 0 is passed to getOSDescFromOS and row 1 to
		// getProdDescFromPC. An ERROR first entry aborts; an empty one means nothing is running.
		installedrun = dbu.ListOfAllRunningAgents();
		if (installedrun[0][0].startsWith("ERROR"))
		{
			System.out.println(installedrun[0][0]);
			table.println(installedrun[0][0]);
			return false;
		}				
		boolean isalRunning = ((!installedrun[0][0].equals("")) ? true : false); // installed and running
						
		String[] runAgentOld = null;
		String[] runOSOld = null;
		
		if (isalRunning) {
			 runAgentOld = new String[installedrun[0].length];
			 runOSOld = new String[installedrun[0].length];			 
		}
		
		if (isalRunning) {
			for (int y = 0; y < installedrun[0].length; ++y) {
				runAgentOld[y] = ip.getProdDescFromPC(installedrun[1][y]);	// description
				runOSOld[y] = ip.getOSDescFromOS(installedrun[0][y]);
			}
		}
		
		// Sorting fixes the row order; every services array and JStatBut index y below refers to
		// this sorted order.
		String[] sListFilter = SortUtil.SortIt(listfilter);

		for (int y = 0; y < numAgents; ++y)
		{
			int l = sListFilter[y].indexOf("@");
			// Same split as in the filter loop: servicesNames gets the text before the version
			// marker and servicesVersions the text from V on.
			String desc = sListFilter[y].substring(0, l - 1);
			int m;
			if (desc.indexOf("VMware ESX") > 0)
			{
				m = desc.indexOf("ESX V");
				m += 3;
			} else
				m = desc.indexOf(" V");

			servicesNames[y] = desc.substring(0, m);	// description
			servicesVersions[y] = desc.substring(m + 1);	// version

			// l+2 skips '@' and the following space, so "Demo Agent V06.20.00 @ Linux" gives
			// "Linux".
			servicesOS[y] = sListFilter[y].substring(l + 2);
			servicesConfigured[y] = "No";
			// Defaults before the configured and running passes: not configured, blank status.
			servicesStatus[y] = " ";

			String pc = ip.getPCFromDesc(servicesNames[y]);

			// cz rows get no stopped icon; every other row starts with it and may be upgraded
			// below.
			switch (pc) {				
			case "cz":
				break;
			default: 
				JStatBut[y].setIcon(imageIconStopped);			
				break;
			}
			
			for (int f = 0; f < realCL.length; ++f)
			{

				if (realCL[f] == null)
				{
					// skip
				} else
				{
					// A name match marks the row configured and Stopped; a cz row is shown as N/A
					// instead and keeps no icon.
					if (servicesNames[y].equals(realCL[f]))
					{
						servicesConfigured[y] = "Yes";
						switch (pc) {				
						case "cz":
							break;
						default: 
							JStatBut[y].setIcon(imageIconConfigured);								
							break;
						}
						
						servicesStatus[y] = "Stopped";
						if (pc.equals("cz")) {
							servicesStatus[y] = "N/A";
						}
					}
					// This test sits inside the loop over realCL, so it takes effect only when
					// realCL holds at least one non-null entry.
					if (servicesNames[y].equals(plDesc) && isCurPlexOSK == 1) {
						servicesConfigured[y] = "Yes";
						JStatBut[y].setIcon(imageIconConfigured);
						servicesStatus[y] = "Stopped";						
					}
				}
			}

			// here we loop through the running agents
			if (isalRunning) {
				// Running matches override the configured state. The name must match, and the
				// platform must match exactly or, for a combined platform with '/', start with the
				// running platform, so "A/B" matches a running "A".
				for (int z = 0; z < runAgentOld.length; ++z) {
					if (servicesOS[y].indexOf('/') < 0) {
						// simple case os is a single value
						if ((servicesNames[y].equals(runAgentOld[z])) && (servicesOS[y].equals(runOSOld[z]))) {
							JStatBut[y].setIcon(imageIconRunning);									
							servicesStatus[y] = "Started";
						}
					} else {
						// combined os, match on the prefix
						if ((servicesNames[y].equals(runAgentOld[z])) && (servicesOS[y].startsWith(runOSOld[z]))) {
							JStatBut[y].setIcon(imageIconRunning);									
							servicesStatus[y] = "Started";
						}
					}
				}
			}
		}

		/*
		 * Recheck the configured state of the portal client and portal server
		 * from their configuration files.
		 */

		// check for the tep
		doRealTEPConfigCheck();

		// check for teps
		doRealTEPSConfigCheck();

		// The two config-file checks that run just before this change only servicesConfigured, so
		// icons and status of those rows stay as set above.
		table.fileOff();

		// FillTable reports whether any row string changed; unchanged data returns false here
		// before any selection or painting work.
		boolean updated = FillTable(servicesNames, servicesVersions, servicesOS, servicesConfigured, servicesStatus);

		if (!updated)
			return updated;

		// The add and remove on row 0 leave no row selected; row 0 exists because numAgents is at
		// least 1 at this point.
		getJTable1().clearSelection();
		getJTable1().addRowSelectionInterval(0, 0);
		getJTable1().removeRowSelectionInterval(0, 0);

		Graphics g1 = getJTable1().getGraphics();

		try
		{
			// Widens the Service column; any failure from the column model is ignored.
			getJTable1().getColumnModel().getColumn(0).setPreferredWidth(200);
		} catch (Exception e1)
		{
		}

		getJTable1().paint(g1);

		return updated;

	}

	/**
	 * Sets Configured for the cj row from the kcjenv file: Yes only if the first line starting
	 * with <binArch>|CNPSERVERNAME| has text after that prefix. "<arch>|CNPSERVERNAME|host1" gives
	 * Yes, a bare prefix or no such line gives No.
	 */
	private void doRealTEPConfigCheck()
	{
		try
		{
			String teps_product_code = "cj";

			String teps_product_desc = ip.getProdDescFromPC(teps_product_code);

			int index = -1;
			// Only the first row with the cj description is updated; without such a row, or
			// without the file, the value from SetupTable stays.
			for (int p = 0; p < servicesNames.length; p++)
			{
				if (servicesNames[p].equals(teps_product_desc))
				{
					index = p;
					break;
				}
			}
			if (index < 0)
				return;

			String kfwenv = JFrame1.CandleHome + "/config/.ConfigData/kcjenv";
			if (!new File(kfwenv).exists())
				return;

			RunTimeChecks rtchecks = new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch, teps_product_code);
			String binArch = rtchecks.getBinArch();
			Vector BigK_File = MoreCSI.getBigKFile(kfwenv);
			// binArch comes from RunTimeChecks for cj on JFrame1.CandleArch, so only the record
			// for that architecture is examined.
			String got_pref = binArch + "|CNPSERVERNAME|";
			boolean is_set = false;
			for (int n = 0; n < BigK_File.size(); n++)
			{
				// Lines are trimmed before the prefix test, so leading blanks in the file do not
				// hide a record.
				String kline_var = (String) BigK_File.get(n);
				kline_var = kline_var.trim();
				if (kline_var.startsWith(got_pref))
				{
					is_set = !kline_var.equals(got_pref);
					break;
				}
			}
			if (is_set)
			{
				servicesConfigured[index] = "Yes";
			}
			else
			{
				servicesConfigured[index] = "No";
			}
		} catch (Exception e)
		{
			// Any exception is printed and leaves whatever value the row had at that point.
			e.printStackTrace();
		}
	}

	/**
	 * Same test as doRealTEPConfigCheck for the cq row, using the kcqenv file and the key in
	 * got_pref.
	 */
	private void doRealTEPSConfigCheck()
	{
		try
		{

			String teps_product_code = "cq";

			String teps_product_desc = ip.getProdDescFromPC(teps_product_code);

			int index = -1;
			for (int p = 0; p < servicesNames.length; p++)
			{
				if (servicesNames[p].equals(teps_product_desc))
				{
					index = p;
					break;
				}
			}
			if (index < 0)
				return;

			String kfwenv = JFrame1.CandleHome + "/config/.ConfigData/kcqenv";
			if (!new File(kfwenv).exists())
				return;

			RunTimeChecks rtchecks = new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch, teps_product_code);
			String binArch = rtchecks.getBinArch();
			Vector BigK_File = MoreCSI.getBigKFile(kfwenv);

			String got_pref = binArch + "|DB2ID|";
			boolean is_set = false;
			for (int n = 0; n < BigK_File.size(); n++)
			{
				String kline_var = (String) BigK_File.get(n);
				kline_var = kline_var.trim();
				if (kline_var.startsWith(got_pref))
				{
					is_set = !kline_var.equals(got_pref);
					break;
				}
			}
			if (is_set)
			{
				servicesConfigured[index] = "Yes";
			} else
			{
				servicesConfigured[index] = "No";
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	public boolean FillTable(String[] names, String[] versions, 
			String[] os, String[] configured, String[] status)
	{
		boolean updated = false;

		// One row string per service; len is also the row count compared with the previous fill.
		int len = names.length;
		tableString = new String[len];

		/*
		 * Build one comma separated string per table row.
		 */
		for (int y = 0; y < len; ++y)
		{
			// Fields are joined with a comma and two spaces, e.g. "Demo Agent,  V06.20.00,  Linux,
			// Yes,  Stopped".
			tableString[y] = names[y] + ",  " + versions[y] + ",  " + os[y] + ",  "
			+ configured[y] + ",  " + status[y];
		}

		/*
		 * If there is no previous data, its length counts as 0.
		 */

		int length = 0;
		if (prevTableString == null) {
			length = 0;
		} else
		{
			length = prevTableString.length;
		}

		// A row count change, including the first call after prevTableString was reset to null,
		// copies all rows without comparing their content.
		if (len != length)
		{
			/*
			 * If the table strings changes because we've added/deleted entries, then
			 * just copy these without checking the individual string data.
			 */

			prevTableString = new String[len];

			for (int i = 0; i < len; ++i)
			{
				prevTableString[i] = tableString[i];
			}
			updated = true;
		}

		/*
		 * The table length didn't change, check the data in each string.
		 */

		if (!updated)
		{

			// On the first differing row all rows are copied and the scan stops; the copy shares
			// the same immutable strings.
			for (int y = 0; y < len; ++y)
			{
				/*
				 * We found a mis-compare so we save the data, then go to the next step.
				 */
				if (!tableString[y].equals(prevTableString[y]))
				{
					updated = true;
					for (int i = 0; i < len; ++i)
					{
						prevTableString[i] = tableString[i];
					}
					break;
				}
			}
		}

		/*
		 * Only changed data is passed on to the table model.
		 */
		if (!updated)
		{
			// Unchanged rows leave the model and the selection untouched.
			return updated;
		}

		// setItems replaces all rows; every cell in the five columns is then marked read-only.
		getStringTableModel1().setItems(tableString);

		for (int l = 0; l < len; ++l)
		{
			getStringTableModel1().setCellEditable(l, 0, false);
			getStringTableModel1().setCellEditable(l, 1, false);
			getStringTableModel1().setCellEditable(l, 2, false);
			getStringTableModel1().setCellEditable(l, 3, false);
			getStringTableModel1().setCellEditable(l, 4, false);
		}

		return updated;
	}
	
	public static void WriteMessage(String message) {
       // Appends to JFrame1.InstallerMessages as well as the text area, so setVisible can reload
       // the full history later. The pane is painted at once because callers run long actions on
       // the event thread, where queued repaints would wait until they return.
       JFrame1.InstallerMessages.append(message + "\n");
		jMessageArea.append(message + "\n");
		int vpos1 = jScrollPane2.getVerticalScrollBar().getMaximum();
		jScrollPane2.getVerticalScrollBar().setValue(vpos1);
		Graphics g2 = manage_agents1.getJContentPane().getGraphics();
		manage_agents1.getContentPane().paintAll(g2);
	}

  /**
   *  Configure selected products
   *  Show only Basic configuration field
   */
  public void doBasicConfig()
  {
    // Configures the selected rows in stages: a first loop collects instance choices for sa, tx
    // and ps rows and counts non-ms rows, a dialog step configures the first non-ms row, and a
    // second loop applies the result row by row. A cancel in a picker or the common dialog returns
    // before the second loop.
    int top;
    int left;
    int status = 0;
    String configLabel;

    boolean multiple = false;

    String binArch = "";
    String logArch = "";

    String answer;

    Dimension frameSize;
    Rectangle frameBounds;

    // get screen size and frame bounds
    frameSize = this.getToolkit().getScreenSize();
    frameBounds = this.getBounds();

    left = 5 + ((frameSize.width - frameBounds.width) / 2);
    top = 100 + ((frameSize.height - frameBounds.height) / 2);
    configLabel = "";
    // Nothing to do without a selection; doUpdate is left as the caller set it.
    if (numSelected == 0)
      return;
    WriteMessage("Starting configuration ...");

    String pc = ip.getPCFromDesc(selectedServices[0]);

    ip.getProdType(pc);

    DebugOut dataDebug = new DebugOut(JFrame1.CandleHome, "jmanage_agents", "doBasicConfig");
    dataDebug.fileOn();
    dataDebug.println("Basic config pc = "+pc);

    dataDebug.println("numSelected = "+numSelected);

    int numOthers = 0;
    // Reset for this run; doAdvancedConfig sets BasicUM to false on its um path.
    JFrame1.UMtoConfig = "";
    JFrame1.BasicUM = true;
    for (int i=0; i<numSelected; i++)
    {
      pc = ip.getPCFromDesc(selectedServices[i]);

      // For sa rows the configured list for the row's architecture is shown in jconfig_R3list;
      // JFrame1.Answer and JFrame1.NewSAPConfig are read right after the dialog returns.
      if (pc.equals("sa"))
      {
        String osd = selectedOS[i];
        // Only the first platform of a combined entry is used: "A/B" becomes "A"; an entry with no
        // '/' or with '/' at position 0 stays whole.
        if ((idx2=osd.indexOf('/')) > 0)
          osd = osd.substring(0, idx2);
        osd = ip.getOSFromDesc(osd);
        RunTimeChecks rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
        String ba=rt.getBinArch(true);
        String la=rt.getLibArch(ba);
        DBUtils itmos = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "sa", null);
        String[] lines = itmos.ListOfConfiguredSAP(ba);
        if (lines[0].startsWith("ERROR"))
        {
          System.out.println(lines[0]);
          dataDebug.println(lines[0]);   
          // A lookup error skips the rest of this row's first-loop work, including the non-ms
          // count.
          continue; 
        }

        String[] sapList = SortUtil.SortIt(lines);
        new jconfig_R3list(this, sapList, true);

        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          // Cancelling the picker ends the whole configuration run, not only this row.
          return;
        }
        manage_agents1.setCursor(Cursor.WAIT_CURSOR);
        // A new instance first gets default records through DefConfigUtil.configAgent under the
        // name in JFrame1.SAPtoConfig; the reply is only printed.
        if (JFrame1.NewSAPConfig)
        {
          WriteMessage("Creating new R/3 configuration, please wait...");

          osd = selectedOS[i];
          if ((idx2=osd.indexOf('/')) > 0)
            osd = osd.substring(0, idx2);
          osd = ip.getOSFromDesc(osd);
          rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
          ba=rt.getBinArch(true);
          la=rt.getLibArch(ba);

          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,
                                         JFrame1.CurrentHost, pc, ba, la,
                                         JFrame1.SAPtoConfig, false);

System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
      }

      // tx rows follow the sa steps with jconfig_TXlist, JFrame1.NewTXConfig and
      // JFrame1.TXtoConfig.
      if (pc.equals("tx"))
      {
        String osd = selectedOS[i];
        if ((idx2=osd.indexOf('/')) > 0)
          osd = osd.substring(0, idx2);
        osd = ip.getOSFromDesc(osd);
        RunTimeChecks rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
        String ba=rt.getBinArch(true);
        String la=rt.getLibArch(ba);
        DBUtils itmos = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "tx", null);
        String[] lines = itmos.ListOfConfiguredTX(ba);
        if (lines[0].startsWith("ERROR"))
        {
          System.out.println(lines[0]);
          dataDebug.println(lines[0]);   
          continue; 
        }

        String[] txList = SortUtil.SortIt(lines);
        new jconfig_TXlist(this, txList, true);

        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          return;
        }
        manage_agents1.setCursor(Cursor.WAIT_CURSOR);
        if (JFrame1.NewTXConfig)
        {
          WriteMessage("Creating new Tuxedo configuration, please wait...");

          osd = selectedOS[i];
          if ((idx2=osd.indexOf('/')) > 0)
            osd = osd.substring(0, idx2);
          osd = ip.getOSFromDesc(osd);
          rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
          ba=rt.getBinArch(true);
          la=rt.getLibArch(ba);

          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost, pc, ba, la, JFrame1.TXtoConfig, false);
System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
      }

      // ps rows follow the same steps with jconfig_PSlist, JFrame1.NewPSConfig and
      // JFrame1.PStoConfig.
      if (pc.equals("ps"))
      {
        String osd = selectedOS[i];
        if ((idx2=osd.indexOf('/')) > 0)
          osd = osd.substring(0, idx2);
        osd = ip.getOSFromDesc(osd);
        RunTimeChecks rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
        String ba=rt.getBinArch(true);
        String la=rt.getLibArch(ba);
        DBUtils itmos = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ps", null);
        String[] lines = itmos.ListOfConfiguredPS(ba);
        if (lines[0].startsWith("ERROR"))
        {
          System.out.println(lines[0]);
          dataDebug.println(lines[0]);   
          continue; 
        }

        String[] psList = SortUtil.SortIt(lines);
        new jconfig_PSlist(this, psList, true);

        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          return;
        }
        manage_agents1.setCursor(Cursor.WAIT_CURSOR);
        if (JFrame1.NewPSConfig)
        {
          WriteMessage("Creating new PeopleSoft configuration, please wait...");

          osd = selectedOS[i];
          if ((idx2=osd.indexOf('/')) > 0)
            osd = osd.substring(0, idx2);
          osd = ip.getOSFromDesc(osd);
          rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
          ba=rt.getBinArch(true);
          la=rt.getLibArch(ba);

          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost, pc, ba, la, JFrame1.PStoConfig, false);
System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
      }

      // wl rows only record their architecture in the static wlBinArch.
      if (pc.equals("wl"))
      {
        String osd = selectedOS[i];
        if ((idx2=osd.indexOf('/')) > 0)
          osd = osd.substring(0, idx2);
        osd = ip.getOSFromDesc(osd);
        RunTimeChecks rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
        wlBinArch = rt.getBinArch(true); 
      }

      // The non-ms count decides whether a dialog is shown at all and whether multiple is set.
      if (!pc.equals("ms")) // count all agents except CMS
      {
        numOthers++;
      }
    } // loop 1 -- prepare for dialogs

    String kkfPath = null;
    Hashtable kkfh = null;
    DBUtils kkfenv=null;

    // display dialogs and write the env record
    // is the first one a CMS instance?
    if (numOthers > 0)
    {
      // The dialog is built for the first selected row, or the second when the first is ms:
      // selection [ms, ux] configures the ux row here.
      int n = 0;
      pc = ip.getPCFromDesc(selectedServices[n]);
      if (pc.equals("ms"))
       n = 1;
      pc = ip.getPCFromDesc(selectedServices[n]);
   
      manage_agents1.setCursor(Cursor.WAIT_CURSOR);
      String selOS = selectedOS[n];
      if ((idx2=selOS.indexOf('/')) > 0)
        selOS = selOS.substring(0, idx2);
      String os = ip.getOSFromDesc(selOS);
      RunTimeChecks rTC = new RunTimeChecks(JFrame1.CandleHome, os, selectedServices[n]+" @ "+selectedOS[n], JFrame1.debug_con);
      binArch = rTC.getBinArch(true); 
      logArch = rTC.getLibArch(binArch); 
      multiple = false;
      // multiple means more than one non-ms row: selection [ms, a, b] gives numOthers 2 and
      // multiple true.
      if (numOthers > 1)
        multiple = true;
      configLabel = "Configure "+selectedServices[n]+" on "+selectedOS[n];
      String instance = null;

      // Path of the row's env file, config/.ConfigData/k<pc>env under JFrame1.CandleHome.
      String envLoc = JFrame1.CandleHome+fs+"config"+fs+".ConfigData"+fs+"k"+pc+"env";
      Vector k = MoreCSI.getBigKFile(envLoc);
      // The record for binArch in that file becomes the Hashtable passed to the plugin factory.
      DBUtils itmdb = new DBUtils(binArch, k);
      Hashtable env=itmdb.getHostDB();

      try 
      {
        // A null plugin skips the plugin step and the rest of the dialog step runs as usual;
        // McsPluginException is printed and also falls through.
        McsPlugin pi = McsPluginFactory.createPlugin(JFrame1.CandleHome, pc, binArch, env, null);
        if (pi != null)
        {
          pi.guiConfig(this);

          instance = pi.getInstance();
          // With no instance from the plugin, env records of configured instances are pruned:
          // names equal to binArch or "default", or with a <host>_<pc>_<name>.cfg file in config,
          // are kept and every other one is removed.
          if (instance == null)
          {
            DBUtils itmosdb = null;
          
            itmosdb = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, pc, null);
            int count = 0;
            String[] lines = itmosdb.ListOfConfiguredPC(binArch, pc);
            dataDebug.println("number of configured "+pc+" = "+lines.length);
            String line = "";
            for (count=0; count<lines.length; count++)
            {
              line = lines[count];
              String cmsFile = JFrame1.CandleHome+"/config/.ConfigData/";
              String cfgFile = JFrame1.CandleHome+"/config/"+JFrame1.CurrentHost+"_"+pc+"_"+line+".cfg";
              if (line.equals(binArch) || line.equals("default") || (new File(cfgFile)).exists())
                continue;
              dataDebug.println("Remove instance "+line+" from k"+pc+"env");
              try
              {
                MoreCSI.removeInstanceFromEnv(line, cmsFile, pc);
              }
              catch(FileNotFoundException fe){}
              catch(IOException ie){}
            }
          }
        }
      }
      catch(McsPluginException pe)
      {
        pe.printStackTrace(System.out);
      }

      // qv and ub open jconfig_agent for the plugin's instance, or for binArch as the default
      // instance, and then call DefConfigUtil.configAgent with the same choice.
      if (pc.equals("qv") || pc.equals("ub"))
      {
        if (instance != null && instance.length() > 0)
        {
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, instance, multiple, 0);
          k = MoreCSI.getBigKFile(envLoc);
          itmdb = new DBUtils(instance, k);
          env=itmdb.getHostDB();
          // The instance record gets INSTANCE and INSTANCE_ARG before Utilities.writeDB writes it
          // back to envLoc.
          env.put("INSTANCE",instance);
          env.put("INSTANCE_ARG","$RUNNINGHOSTNAME$_$INSTANCE$");
          Utilities.writeDB(envLoc, instance, itmdb, env);
                  
          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost, pc, binArch, logArch, instance, false);
System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
        else // configure default instance
        {
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);

          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost, pc, binArch, logArch, "", false);
System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
      }
      else
      if (pc.equals("kf"))
      {
        kkfPath = JFrame1.CandleHome+fs+"config"+fs+".ConfigData"+fs+"kkfenv";
        Vector kkfFile = MoreCSI.getBigKFile(kkfPath);
        kkfenv = new DBUtils(binArch, kkfFile);   
        kkfh = kkfenv.getHostDB();
        // Prompt for the kf port, prefilled from the record or with 9999 when the key is absent;
        // Cancel sets kkfh to null, which makes the second loop skip kf.
        String port = (String)kkfh.get("HELPSVR_PORT");
        if (port == null)
          port = "9999";
        String retPort = JOptionPane.showInputDialog(this, "Specify port number for ITM Eclipse Help Server", port);
        if (retPort != null)
          kkfh.put("HELPSVR_PORT", retPort);        
        else
          kkfh = null; // cancelled
      }
      else // not QV, UB, KF
      {
        JFrame1.Answer = false;   // only Save sets it; Cancel and the close box leave it false
        if (pc.equals("sa"))
        {
          // sa, tx and ps append the instance chosen in the first loop to the dialog title; all
          // other codes use the plain label.
          configLabel += " : "+JFrame1.SAPtoConfig;
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);
        }
        else
        if (pc.equals("tx"))
        {
          configLabel += " : "+JFrame1.TXtoConfig;
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);
        }
        else
        if (pc.equals("ps"))
        {
          configLabel += " : "+JFrame1.PStoConfig;
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);
        }
        else
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);

        // A cancelled dialog ends the run before any row is applied in the second loop.
        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          dataDebug.fileOff();
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          return;
        }

      } // not QV, UB, KF
    } // configuration dialogs

    // From here the refresh stays paused until the end of the method.
    doUpdate = false;
    manage_agents1.setCursor(Cursor.WAIT_CURSOR);

    // Second loop: each selected row, ms included, is handled in turn; a problem with one row
    // skips to the next.
    for (int i=0; i<numSelected; i++)
    {
      dataDebug.println(" i = "+i);
      dataDebug.println("numSelected = "+numSelected);
      String selOS = selectedOS[i];
      if ((idx2=selOS.indexOf('/')) > 0)
        selOS = selOS.substring(0, idx2);
      String os = ip.getOSFromDesc(selOS);
      // RunTimeChecks gets the row's first platform, so binArch and logArch can differ from row to
      // row.
      RunTimeChecks rTC = new RunTimeChecks(JFrame1.CandleHome, os, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
      binArch = rTC.getBinArch(true); 
      logArch = rTC.getLibArch(binArch); 
      dataDebug.println(" after runtime checks ba = "+binArch);
      dataDebug.println(" after runtime checks la = "+logArch);

      String bArch = binArch;
      String host = null;
      if (JFrame1.UseConfigureHost)
        host = JFrame1.ConfigureHost;
 
      WriteMessage("Configuring "+selectedServices[i]+" for "+selectedOS[i]+"...");
  
      pc = ip.getPCFromDesc(selectedServices[i]);

      configLabel = "Configure "+selectedServices[i];

      // ms rows: when no server is configured yet, DefConfigUtil.configCMS writes the records
      // first and the startable list is read instead. jconfig_cms then opens on the first entry,
      // and a cancel skips only this row.
      if (pc.equals("ms")) // for CMS only
      {
        DBUtils itmosdb = null;
          
        itmosdb = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ms", null);
        String[] lines = itmosdb.ListOfAllConfiguredCMS();
        if (lines[0].equals(""))   // none configured yet: write this home's records of the installed server, as the install window does
        {
          String cofMsg = DefConfigUtil.configCMS(JFrame1.CandleHome, JFrame1.CurrentHost, pc, bArch, logArch);
          if (cofMsg.length() != 0) System.out.println(cofMsg);
          MoreCSI.copyCPFiles(JFrame1.CandleHome, "PLACEHOLDER");
          lines = itmosdb.ListOfStartableCMS(bArch);
        }
        if (lines[0].startsWith("ERROR"))
        {
          System.out.println(lines[0]);
          dataDebug.println(lines[0]);   
          continue;
        }
        
        for (int u=0; u<lines.length; u++)
        {
           dataDebug.println("Configured CMSs = "+lines[u]);   
        }
        JFrame1.Answer = false;   // only Save sets it; Cancel and the close box leave it false
        // JFrame1.Answer was cleared just before, so only a Save inside jconfig_cms lets this row
        // continue.
        new jconfig_cms(this, configLabel, lines[0], true, false);
        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          continue;
        }
        manage_agents1.setCursor(Cursor.WAIT_CURSOR);
      }    
      else
      if (pc.equals("kf"))
      {
        // kf: records built from the edited hashtable replace kkfenv through
        // MoreCSI.createBigKFile, whose non-empty return signals an error;
        // AgentConfig.configureAgent runs only after a clean write.
        if (kkfh != null)
        {
          boolean errors = false;
          Vector kk = kkfenv.createKpcenvRecs(binArch, kkfh);
          if (kk != null && !kk.isEmpty())
          {
            String ret = MoreCSI.createBigKFile(kkfPath, kk); 
            if (ret.length() > 0)
              errors = true;            
            else
            {
              AgentConfig.configureAgent(JFrame1.CandleHome, "kf", kkfh, bArch);
            }
          }
          else
            errors = true;

          if (errors)
            WriteMessage("ERROR - could not create the records for file \"kkfenv\"");        
        }
      }
      else
      if (multiple) // configure remaining selected agent(s)
      {
        // With more than one non-ms row, each non-ms, non-kf row gets a jconfig_agent built for
        // its own pc and architecture followed by multConfig; a single non-ms row was already
        // handled by the dialog step.
        config_agentcms1 = new jconfig_agent(this, pc, binArch, logArch);
        config_agentcms1.multConfig(pc);
      }

      if (status == 0)
        WriteMessage(selectedServices[i]+" for "+selectedOS[i]+" configured.");
      else
      if (status == -1)
        WriteMessage("Can't write config file.");
      else
      if (status == -2)
        WriteMessage("Could not update file.");
      WriteMessage("-");
    } // loop 2 -- process one by one

    // Disposes the last dialog created in the second loop.
    if (multiple)
      config_agentcms1.dispose();

    if (!(System.getProperty("os.name").startsWith("Windows")))
    {
      // On non-Windows hosts config is opened to 775 recursively; failure to launch chmod is only
      // logged.
      String[] cmd = {"chmod", "-R", "775", JFrame1.CandleHome+"/config"};
      Process chmod = null;
      try
      {
        chmod = java.lang.Runtime.getRuntime().exec(cmd);
        try{chmod.waitFor();}
        catch(InterruptedException ie){}
      }
      catch(IOException e)
      {
        dataDebug.println(" Cannot chmod775");
      }
    }
    dataDebug.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
    // The table is rebuilt so the Configured column shows the new state, then the selection is
    // cleared.
    SetupTable();
    Graphics tabG = this.getJTable1().getGraphics();
    this.getJTable1().paint(tabG);
    this.getJTable1().clearSelection();
    this.getJTable1().removeRowSelectionInterval(0,0);
    doUpdate = true;
  }



  public void doAdvancedConfig()
  {
    // Runs the per-product advanced setup for each selected row: or, ox and oy through a terminal
    // script, um through the instance picker and jconfig_agent; every other code only gets a
    // message.
    String configproc = null;

    if (numSelected==0) {
      return;
    }

    String doOS = null;
    doUpdate = false;

    DebugOut out = new DebugOut(JFrame1.CandleHome, "jmanage_agents", "doAdvancedConfig");
      out.fileOn();

    for (int i=0; i<numSelected; i++) {
      doOS = selectedOS[i];
      // 47 is the character '/', so this keeps the first platform of a combined entry.
      idx2 = doOS.indexOf(47);
      if (idx2 > 0)
        doOS = doOS.substring(0,idx2);

      String sOsDesc = ip.getOSFromDesc(doOS);

      RunTimeChecks RT = new RunTimeChecks(JFrame1.CandleHome, sOsDesc,selectedServices[i] + " @ " + selectedOS[i],
                                                      JFrame1.debug_con);
      String sSysArch = RT.getBinArch(true);
      RT.getLibArch(sSysArch);

      String pc = ip.getPCFromDesc(selectedServices[i]);


      Dimension D = getToolkit().getScreenSize();  // get screen size
      Rectangle W = getBounds();                   // get window size
      int iXcoord = ((D.width - W.width)/2) + 5;
      int iYcoord = ((D.height - W.height)/2) + 100;
      // Terminal geometry: for a 760-pixel frame the column count is 760/6-5 = 121 with 25 rows;
      // the position is the centred frame origin plus 5 and 100.
      int iXfontBase = W.width/6;
      int iCols = iXfontBase - 5;
      int iRows = 25;

      String sHostname = sSysArch;

      DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, pc, null);
      // Picks the host record: one name is taken as is; with two, the one that is not binArch;
      // with three or more, JFrame1.ConfigureHost, then JFrame1.CurrentHost, else binArch stays.
      // For ["arch", "hostA"] with binArch "arch" the result is "hostA".
      String[] sHostSelect = db.ListOfHostNames(sSysArch);

      if (sHostSelect[0].startsWith("ERROR")) {
        System.out.println (sHostSelect[0]);
        out.println (sHostSelect[0]);
      }
      else {       

        if (sHostSelect.length==1) {
          sHostname = sHostSelect[0];
        }
        else if (sHostSelect.length==2) {
          if (!sHostSelect[0].equals(sSysArch)) {
            sHostname = sHostSelect[0];
          }
          else {
            sHostname = sHostSelect[1];
          }
        }
        else {     //3 or more hosts defined
          boolean found = false;
          for (int reg = 0; reg < sHostSelect.length; reg++) {
            if (sHostSelect[reg].equals(JFrame1.ConfigureHost))
            {
              found = true;
              sHostname = sHostSelect[reg];
              break;
            }
          }
          if (!found)
          {
            for (int reg = 0; reg < sHostSelect.length; reg++) {
              if (sHostSelect[reg].equals(JFrame1.CurrentHost))
              {
                found = true;
                sHostname = sHostSelect[reg];
                break;
              }
            }
          }
        }
        // Stored globally, so the next row's three-or-more search prefers the host chosen here.
        JFrame1.ConfigureHost = sHostname;


        configproc = "Configure " + selectedServices[i];

        out.println ("advanced config: " + selectedServices[i]);
        try {

            manage_agents1.setCursor(Cursor.WAIT_CURSOR);

            if (pc.equals("or"))
            {
              WriteMessage("Starting " + selectedServices[i] + " configuration script.");
              String sXc = JFrame1.CandleHome + "/bin/canxterm.sh orconfig " +iCols+" "+iRows+" "+iXcoord+" "+iYcoord+" " +JFrame1.CandleHome;
              out.println (" xterm command = "  +sXc);
              // Runs the or configuration script in a terminal and waits for it before the next
              // row.
              Runtime.getRuntime().exec(sXc).waitFor();
            }
            else if (pc.equals("ox"))
            {
              WriteMessage("Starting " + selectedServices[i] + " configuration script.");
              String sXc = JFrame1.CandleHome + "/bin/canxterm.sh oxconfig "+iCols+" "+iRows+" " +iXcoord+" "+iYcoord+" "+JFrame1.CandleHome;
              out.println (" xterm command = " +sXc);
              Runtime.getRuntime().exec(sXc).waitFor();
            }
            else if (pc.equals("oy"))
            {
              WriteMessage("Starting " + selectedServices[i] + " configuration script.");
              String sXc = JFrame1.CandleHome + "/bin/canxterm.sh oyconfig "+iCols+" "+iRows+" " +iXcoord+" "+iYcoord+" "+JFrame1.CandleHome;
              out.println (" xterm command = " +sXc);
              Runtime.getRuntime().exec(sXc).waitFor();
            }
            else if (!pc.equals("um"))
            {
              // Codes other than or, ox, oy and um get only this message; continue skips the
              // finished message for them.
              WriteMessage("Advanced configuration for " + selectedServices[i] + " not available.");
              continue;
            }

            if (pc.equals("um"))
            {
              WriteMessage("Starting " + selectedServices[i] + " configuration.");
              // Tells the shared dialogs this is the advanced um path, the opposite of
              // doBasicConfig.
              JFrame1.BasicUM = false;
              String umid=null;
              String[] UMList=null;
              String bin = "";
              String sOS = selectedOS[i];
              idx2 = sOS.indexOf(47);
              if (idx2 > 0)
                sOS = sOS.substring(0,idx2);

              sOsDesc = ip.getOSFromDesc(sOS);

              RunTimeChecks RT2 = new RunTimeChecks(JFrame1.CandleHome, sOsDesc,selectedServices[i] + " @ " + selectedOS[i],
                                                              JFrame1.debug_con);
              String sSysArch2 = RT2.getBinArch(true);
              String sLibArch2 = RT2.getLibArch(sSysArch2);

              //  Get list of configured Universal Agents
              db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "um", null);
              UMList = db.ListOfConfiguredUM(sSysArch2);
              if (UMList[0].startsWith("ERROR")) {
                System.out.println (UMList[0]);
                out.println (UMList[0]);
                continue;
              }
              else {
                UMList = SortUtil.SortIt(UMList);

                new jconfig_UMlist(this, UMList, true);
                if (JFrame1.Answer==false)
                {
                  WriteMessage("Configuration aborted.");
                  WriteMessage("-");
                  manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
                  // Cancelling the um picker ends the run at once, before the chmod step and the
                  // table refresh.
                  return;
                }
                manage_agents1.setCursor(Cursor.WAIT_CURSOR);

                // A new instance gets default records from DefConfigUtil.configAgent, named by
                // JFrame1.UMtoConfig, before the dialog opens on it.
                if (JFrame1.NewUMConfig)
                {
                  WriteMessage("Creating new Universal Agent configuration, please wait...");

                  sOS = selectedOS[i];
                  idx2 = sOS.indexOf(47);
                  if (idx2 > 0)
                    sOS = sOS.substring(0,idx2);

                  sOsDesc = ip.getOSFromDesc(sOS);

                  RunTimeChecks RT3 = new RunTimeChecks(JFrame1.CandleHome, sOsDesc,selectedServices[i] + " @ " + selectedOS[i],
                                                                  JFrame1.debug_con);
                  sSysArch2 = RT3.getBinArch(true);
                  sLibArch2 = RT3.getLibArch(sSysArch2);

                  String UMconfig = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost,
                                                              pc, sSysArch2, sLibArch2,
                                                              JFrame1.UMtoConfig, false);
                  System.out.println ("... return from DefConfigUtil.configAgent = " + UMconfig);

                }
                String UM_Info = "Configure " + selectedServices[i] + " on " + selectedOS[i] + " : " + JFrame1.UMtoConfig;
                // Opens the configuration dialog titled with the row, its platform and the chosen
                // instance.
                config_agentcms1 = new jconfig_agent(this, null, pc, UM_Info, true, sSysArch2, false, 0);


              }
            }

        }
        catch (IOException e) {
          // Launch failure or an interrupted wait skips to the next row without the finished
          // message.
          WriteMessage("Cannot execute " + selectedServices[i] + " configuration script.");
          continue;
        }
        catch (InterruptedException ieX) {
          continue;
        }

        if (!pc.equals("um"))
        {
          WriteMessage(selectedServices[i] + " configuration script finished.");
          WriteMessage("-");
        }
        else
        {
          WriteMessage(selectedServices[i] + " for "+ selectedOS[i]+" configured.");
          WriteMessage("-");
        }
      }
    }
    // open up permissions on the config directory
    if (!System.getProperty("os.name").startsWith("Windows"))
      {
      Process p2 = null;
      // Opens config after the scripts, on non-Windows hosts only.
      String str = "chmod -R 755 " + JFrame1.CandleHome+"/config";

      try
         {
         p2 = Runtime.getRuntime().exec(str);
        }
        catch(IOException e)
        {
        }
       try
          {
             p2.waitFor();
          }
          catch(InterruptedException e)
          {
          }
    }
    doUpdate = true;
    out.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);

    // Refresh has resumed; the table is rebuilt to show any configuration change.
    SetupTable();
    Graphics g = getJTable1().getGraphics();
    getJTable1().paint(g);

  }

	public void doStartService()
	{
		// Starts each selected row the way its pc needs, with the refresh thread stopped for the
		// whole run and a new one started at the end. Errors and cancels skip to the next row;
		// after the loop config is opened on non-Windows hosts and the table rebuilt.
		int i = 0;
    Process process = null;
    String instance = null;

		if (numSelected == 0) return;

		DebugOut out = new DebugOut(JFrame1.CandleHome,"jmanage_agents","doStartService");
		out.fileOn();

    Dimension screenSize = getToolkit().getScreenSize();
    Rectangle b = getBounds();
    // Terminal geometry for the canxterm.sh scripts, same formula as doAdvancedConfig.
    int    xoff = (screenSize.width - b.width) / 2 + 5;
    int    yoff  = (screenSize.height - b.height) / 2 + 100;
    int    term_width  = (int) b.width/6 - 5;
    int    term_height = 25;
		String binArch;
		String libArch;
		int    wl_ver = -1;

   	// Stopped rather than paused through doUpdate, and replaced by a new thread after the loop.
   	UG.stop();
		UG = null;
		//
  	// Start agents
  	//
    for (i = 0; i < numSelected; i++)
    {
      String pc, verfile;
      pc = ip.getPCFromDesc(selectedServices[i]);

			// Architecture comes from JFrame1.CandleArch and the row text, not from the row's own
			// platform as in the configuration code.
			RunTimeChecks cc = new RunTimeChecks(JFrame1.CandleHome,JFrame1.CandleArch,
					selectedServices[i]+" @ "+selectedOS[i],JFrame1.debug_con);
			binArch = cc.getBinArch(true);
			libArch = cc.getLibArch(binArch);

      if (pc.equals("wl"))
			{
        // For wl rows the version from registry/wl<arch>.ver selects the instance-choice branch
        // below when it equals 100.
        verfile=JFrame1.CandleHome + fs + "registry"+fs+ "wl" + binArch + ".ver";
        wl_ver=Utilities.GetVersionFromVerFile(verfile,"ver");
      }
			String osname = System.getProperty("os.name");

			// "None" from either check means no usable binaries for this host, and the row is
			// skipped.
			if (binArch.equals("None") || libArch.equals("None"))
			{
        WriteMessage(selectedServices[i] +" for " + selectedOS[i] + " will not run on this system.");
				continue;
			}
      String envFile = JFrame1.CandleHome + fs + "config" + fs
          + ".ConfigData" + fs + "k" + pc + "env";
			// standard way of reading KXX environment files
      Vector envRecs = MoreCSI.getBigKFile(envFile);
      // A row without records in its k<pc>env file is skipped with only a console message.
      if (envRecs==null || envRecs.isEmpty())
      {
        System.out.println("ERROR 1 - envRecs is Empty.");
        continue;
      }
			// Selects the host record when one exists for JFrame1.CurrentHost, otherwise the
			// binArch record.
			DBUtils u = new DBUtils(envRecs);
			if (u.FindValue("HostName",JFrame1.CurrentHost) == true)
				u = new DBUtils(JFrame1.CurrentHost,envRecs);
			else
				u = new DBUtils(binArch,envRecs);

			try{
				manage_agents1.setCursor(Frame.WAIT_CURSOR);
				out.println(" **** STARTING "+pc);
				// mq and qi print their own per-manager or per-broker start lines.
				if (!(pc.equals("mq") || pc.equals("qi"))) {
					WriteMessage("Starting " + selectedServices[i] + ", please wait ...");
				}
        if (pc.equals("ms"))
        {
					// get list of Start-able TEMSes
    	  	DBUtils dbu = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
      		// Startable servers for JFrame1.CMSBinArch, which the selection methods set from the
      		// ms row. A single entry becomes JFrame1.CurrentCMS directly; with several, jstart_CMS
      		// asks, and StartCMS then starts whatever CurrentCMS holds.
      		String[] cms_list = dbu.ListOfStartableCMS(JFrame1.CMSBinArch);
          if (cms_list[0].startsWith("ERROR"))
          {
            System.out.println(cms_list[0]);
						out.println(cms_list[0]);
						continue;
          }
          if (cms_list.length == 1)
            JFrame1.CurrentCMS = cms_list[0];
          else
          {
						// if more than one TEMS configured, user must select which one to start
	          String msg = "Select TEMS to start:";
						String tt = "Start TEMS";
  	        new jstart_CMS(this,tt,cms_list,msg,true);
						if (JFrame1.Answer == false)
						{
        	    WriteMessage("Start TEMS cancelled.");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
        	    continue;
						}
          }
					// user specified which TEMS to start or there was only one to start
	        manage_agents1.setCursor(Frame.WAIT_CURSOR);
          int rc = StartCMS(selectedServices[i]);
          if (rc < 0) {
	          WriteMessage(selectedServices[i] + " startup failed!");
	          WriteMessage("** Please check log file. **");
						WriteMessage("-");
						continue;
					}
          WriteMessage(selectedServices[i] + " startup script finished."); 
        }
        else if (pc.equals("qv") | pc.equals("ub") )
        {
					// Offers configured instances that are not running. "None" in the running list
					// stands for the default instance and hides the Default choice; the instance
					// named like binArch is never offered.
					boolean skip_cur_inst = false;
          String prodName = ip.getProdDescFromPC(pc);

					// get list of configured products and running products
    	  	DBUtils drv = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
        	String[] list = drv.ListOfConfiguredPC(binArch,pc);
					out.println("number of configured " + pc + " = " + list.length);
					for (int l=0; l<list.length; l++)
						out.println("	instance[" + l + "] = " + list[l]);
				
        	String[] running_list = drv.ListOfInstances(); 
					out.println("number of running " + pc + " = " + running_list.length);
					for (int l=0; l<running_list.length; l++)
						out.println("	running_instance[" + l + "] = " + running_list[l]);

  				// determine whether we display Default selection
					boolean showDefault = true;  // init to true
  				for (int j=0; j<running_list.length; j++) {
						if (running_list[j].equals("None")) 
							showDefault = false;
						}

					// Example: configured [arch, i1, i2] and running [i1] give [Default, i2]; an
					// empty result shows a warning and skips the row.
					if (!list[0].equals("")) {
						// "real" instances exist

						// determine which instances aren't running
						String[] fList = new String[list.length+1];
						int listIdx = 0;
						if (showDefault)
							fList[listIdx++] = "Default"; // the surrogate default
						for (int j=0; j<list.length; j++){
							boolean currentInstanceRunning = false;
							if (list[j].equals(binArch)) currentInstanceRunning = true;
							if (false==currentInstanceRunning) {
								for (int k=0;k<running_list.length;k++){
									if (!running_list[k].equals("None") && list[j].equals(running_list[k])) {
										currentInstanceRunning = true;
										break;
									}
								}
							}
							if (false==currentInstanceRunning){
								fList[listIdx++] = list[j];
							} 
						}
						// is there anything to start?
						if (listIdx==0) {
							JOptionPane.showMessageDialog(null,"All instances already running.",prodName,JOptionPane.WARNING_MESSAGE);
							WriteMessage("All " + prodName + " instances already running.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
							continue;
						} else {
							fList = java.util.Arrays.copyOf(fList, listIdx);
							new InstanceDialog(this,fList,prodName,"Start");
						}
					} else {
						// not instances, so set answer for legacy system
						JFrame1.instances = new String[1];
						// No configured instances: the default instance is started without a
						// dialog.
						JFrame1.instances[0]="Default";
						JFrame1.Answer = true;
					}
					if (JFrame1.Answer == false)
					{
          	WriteMessage("Start " + prodName + " aborted."); 
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}
          for (int j=0; j<JFrame1.instances.length; j++)
          {
						if (JFrame1.instances[j].equals("Default"))
		          WriteMessage("Starting " + prodName + " default instance");
						else
						  WriteMessage("Starting " + prodName + " instance: " + JFrame1.instances[j] + "."); 
          	if (JFrame1.instances[j].equals("Default"))
							instance = null;
						else
							instance = JFrame1.instances[j];

						String startInstance;
						// Command is cannoxterm.sh startinstance <home> <pc>, plus the instance
						// name when not Default; each launch pauses 20 seconds, then waits for the
						// process.
						if (instance == null)
            	startInstance = JFrame1.CandleHome + "/bin/cannoxterm.sh startinstance " + JFrame1.CandleHome + " " + pc;
						else
            	startInstance = JFrame1.CandleHome + "/bin/cannoxterm.sh startinstance " + JFrame1.CandleHome + " " + pc + " " + instance;	
						out.println("START COMMAND = "+startInstance);
            try{
            	process = Runtime.getRuntime().exec(startInstance);
							Thread.sleep(20000);
						}
						catch (IOException ie)
						{
    	          WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
								continue;
						}
						try { 
							process.waitFor();
						}
						catch (InterruptedException ie) {} 
          	WriteMessage(prodName + " instance: " + JFrame1.instances[j] + " start up script finished.");
					}
				}
				else if (pc.equals("um"))
				{
					// JStartUM sets JFrame1.StartUM and JFrame1.StartCI; either, both or neither
					// may run, and neither counts as an abort further down.
					new JStartUM(this,um_running,true);
					// when the window closes we have the desired settings
					out.println("JFrame1.StartUM = "+JFrame1.StartUM);
					out.println("JFrame1.StartCI = "+JFrame1.StartCI);
					manage_agents1.setCursor(Frame.WAIT_CURSOR);
					if (JFrame1.StartCI)
					{
						out.println(" starting UMConsole");
						WriteMessage("-");
						try
		        {
        			WriteMessage("Executing Universal Agent Console Interface startup script.");
							// The console runs in a terminal script, waited for before any
							// instance is started.
							String xtermCmd = JFrame1.CandleHome+"/bin/canxterm.sh umconsole " + term_width 
																					+ " " + term_height + " " + xoff + " " + yoff
                                                + " "+JFrame1.CandleHome;
							out.println(" xterm command = "+xtermCmd);
							
							process = Runtime.getRuntime().exec(xtermCmd);
          	}
						catch (IOException ie)
						{
							WriteMessage("Cannot execute Universal Agent Console Interface startup script.");
						}
       			try { 
							process.waitFor();
						}
						catch (InterruptedException ie) {} 
						WriteMessage("Universal Agent Console Interface startup script finished."); 
					}
					if (JFrame1.StartUM)
					{
        		// get list of configured products
           	String[] outList = new String[1];
           	String[] valList = new String[1];
            String um_list[];
            outList[0] = "DATAPROVIDER";
        		DBUtils drv = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"um",null);
        		// Configured um instances for binArch and the running ones, filtered as for qv and
        		// ub: a running "None" hides Default and running names are not offered.
        		um_list = drv.ListOfConfiguredUM(binArch);

  					// check to see if "None" instance running, since Default configured could get flagged
						// as already running when it's not
						String[] running_list = drv.ListOfRunningUM(); 
  					// determine whether we display Default selection
							boolean showDefault = true;  // init to true
  					for (int j=0; j<running_list.length; j++) {
							if (running_list[j].equals("None")) showDefault = false;
						}



        		if (um_list[0].startsWith("ERROR"))
        		{
            	System.out.println(um_list[0]);
							out.println(um_list[0]);
            	continue;
        		}
						out.println("um_list length = "+um_list.length);
						for (int k=0;k<um_list.length;k++)
        			out.println("um_list = "+um_list[k]);
						if (!um_list[0].equals("")){
							// "Real" UM instances exist

							// Now check to see if any of the running instances match the
							// instance listed in the config dir.  If so then remove from
							// list because this one is already running
							String[] fList = new String[um_list.length + 1];
 							int numFound = 0;
							if (showDefault) // default surrogate possible if not running
								fList[numFound++] = "Default";
							for (int k=0;k<um_list.length;k++)
							{
								boolean found = false;
								for (int j=0;j<running_list.length;j++)
								{
									if (!running_list[j].equals("None") && um_list[k].equals(running_list[j]))
									{
										found = true;
										break;
									}
								}
								if (found==false)
									fList[numFound++] = um_list[k];
							}
							// Check to make sure we have a list to dsplay any instances not
							// already running
							if (numFound == 0) {
								JOptionPane.showMessageDialog(null,"All instances already running.","Universal Agent",JOptionPane.WARNING_MESSAGE);
								WriteMessage("All Universal Agent instances already running.");
								WriteMessage("-");
								manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
								continue;
							}
		
							// Instances to display, so do it
							new jstart_UMagent(this,fList,true);
						} else {
							// no instances, so set answer for legacy conditions
							JFrame1.UMs = new String[1];
							JFrame1.UMs[0]="Default";
							JFrame1.Answer = true;
						}
						if (JFrame1.Answer == false)
						{
           		WriteMessage("Start Universal Agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
							continue;
						}
          	for (int j=0; j<JFrame1.UMs.length; j++)
          	{
		          WriteMessage("Starting Universal Agent instance: " + JFrame1.UMs[j] + ".");
          		DBUtils dbu;
							String umStartCmd;
							String instance1="";
          		String dataProvider = null;
							if (JFrame1.UMs[j].equals("Default"))
    					{
								if (new DBUtils(envRecs).FindValue("HostName",JFrame1.CurrentHost)==true)
          				dbu = new DBUtils(JFrame1.CurrentHost,envRecs);
								else
	          			dbu = new DBUtils(binArch,envRecs);
							}
							else 
							{
								// Default uses the host or binArch record; a named instance uses
								// its own record and adds -p <name>.
								instance1 = "-p "+JFrame1.UMs[j];
								// look in the respective instance.environment file
								dbu = new DBUtils(JFrame1.UMs[j],envRecs);
          		}
            	// A non-empty DATAPROVIDER value adds -o <value>: value "socket" and instance i1
            	// give umstart <home> -o socket -p i1.
            	valList[0] = dbu.ReadValue(outList[0]);
							out.println(" dataprovider = "+valList[0]);
          		if (valList[0].equals(""))
								dataProvider = null;
          		else
            		dataProvider = "-o " + valList[0];
							out.println("DataProvider  = "+dataProvider);
          		if (dataProvider != null)
            		umStartCmd = JFrame1.CandleHome+"/bin/cannoxterm.sh umstart " + JFrame1.CandleHome + " " + dataProvider+" "+instance1; 
          		else
            		umStartCmd = JFrame1.CandleHome+"/bin/cannoxterm.sh umstart " + JFrame1.CandleHome+" "+instance1; 
								out.println("UM COMMAND = "+umStartCmd);
          		try{
            		process = Runtime.getRuntime().exec(umStartCmd);
								Thread.sleep(20000);
							}
							catch (IOException ie)
							{
    	      		WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
								continue;
							}
							try {process.waitFor(); } catch (InterruptedException ie) {}
            	WriteMessage("Universal Agent instance: " + JFrame1.UMs[j] + " start up script finished."); 
						}
					}
					if (!JFrame1.StartUM && !JFrame1.StartCI)
					{
           	WriteMessage("Universal Agent startup aborted.");
						WriteMessage("-");
						continue;
					}
				}
				else if (pc.equals("ud"))
				{
		      // The dialog stores the chosen instance in JFrame1.DB2Instance; a running entry
		      // named <instance>_<host> means it is already started and the row is skipped.
		      new InputDB2Instance(this,true).setVisible(true);
        		DBUtils drv = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"ud",null);
        		String[] running_list = drv.ListOfInstances(); 

        		if (running_list[0].startsWith("ERROR"))
        		{
            	System.out.println(running_list[0]);
							out.println(running_list[0]);
            	continue;
        		}

						boolean already = false;
						if (!running_list.equals("")) {
							// list not blank, so list the configured instances
							for(int k=0;k<running_list.length;k++){
								if (running_list[k] != null) {
									if (running_list[k].equals(JFrame1.DB2Instance+"_"+JFrame1.CurrentHost)){
										System.out.println("DB2 Universal Database Monitoring Agent for "+JFrame1.DB2Instance+" already running.");
										new JErrorBoxWrap(JFrame1.CIC,"Already Running","DB2 Universal Database Monitoring Agent for "+JFrame1.DB2Instance+" already running.",true).dispose();
										already = true;
										break;
									}
								}
							}
						}

						if (already==true)
						{
          		WriteMessage("DB2 Universal Database Monitoring Agent for "+JFrame1.DB2Instance+" already running.");
							WriteMessage("-");
							continue;
						}
						
          	try{
        			WriteMessage("Executing " + selectedServices[i] + " startup script.");
							String startUD = JFrame1.CandleHome+"/bin/cannoxterm.sh udstart " + JFrame1.CandleHome + " "+JFrame1.DB2Instance; 
            	process = Runtime.getRuntime().exec(startUD);
							// Five-second pause after launch; this path does not wait for the
							// script to end.
							Thread.sleep(5000);
						}
						catch (IOException ie)
						{
        			WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
							continue;
						}
        		WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("wl") &&  wl_ver == 100 )
				{
					String agentType;
        		DBUtils drv = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"wl",null);

        		String[] running_list = drv.ListOfInstances(); 
						if (running_list[0].startsWith("ERROR"))
        		{
        		    System.out.println(running_list[0]);
							out.println(running_list[0]);
            	continue;
        		}

						if (Utilities.isDefined(running_list[0])==true)
							for(int ii=0;ii<running_list.length;ii++){
								WriteMessage("... instance "+running_list[ii]+" currently running.");
							}
						
						String[] agentListArray = {"Collector","kwlagent"};
						// Two fixed choices; closing the dialog returns -1 and nothing is started.
						// The choice also forms the running entry <choice>_<host> checked next.
						int agentTypeNo = JOptionPane.showOptionDialog(this,
							"Choose an instance","Agent instance selection",
							JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE,
							null,agentListArray,agentListArray[0]);
						if (agentTypeNo>=0){
							agentType = agentListArray[agentTypeNo];
							boolean already = false;
							if (!running_list.equals("")) {
								// list not blank, so list the configured instances
								for(int k=0;k<running_list.length;k++){
									if (running_list[k] != null){
										if (running_list[k].equals(agentType+"_"+JFrame1.CurrentHost)){
											System.out.println("BEA Weblogic Agent for "+agentType+" already running.");
											new JErrorBoxWrap(JFrame1.CIC,"Already Running","BEA Weblogic Agent for "+agentType+" already running.",true).dispose();
											already = true;
											break;
										}
									}
								}
							}
							if (already==true)
							{
          		WriteMessage("BEA Weblogic Agent for "+agentType+" already running.");
							WriteMessage("-");
							continue;
							} 
          		 try{
        				WriteMessage("Executing " + selectedServices[i] + " startup script.");
								String startWL = JFrame1.CandleHome+"/bin/cannoxterm.sh wlstart " + JFrame1.CandleHome + " "+agentType; 
            		process = Runtime.getRuntime().exec(startWL);
								Thread.sleep(5000);
							}
			
							catch (IOException ie)
							{
        				WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
								continue;
							}
        			WriteMessage(selectedServices[i] + " startup script finished.");
						}
				}
				else if (pc.equals("cz"))
				{
    			// A CandleAgent is constructed for cz first and any exception from it is only
    			// printed; startCCP.sh then runs with a five-second pause.
    			try
					{new CandleAgent(JFrame1.CandleHome,"cz");}
    			catch (Exception ex)
    			{System.out.println(" CandleAgent exception : "+ex.toString());}
          			 try{
        				WriteMessage("Executing " + selectedServices[i] + " startup script.");
								String startCCP = JFrame1.CandleHome+"/bin/startCCP.sh "+JFrame1.CandleHome; 
								out.println(" Start CCP command = "+startCCP);
								System.out.println(" Start CCP command = "+startCCP);
            		process = Runtime.getRuntime().exec(startCCP);
								Thread.sleep(5000);
							}
			
							catch (IOException ie)
							{
        				WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
								continue;
							}
        			WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("tx"))
				{
					// tx: a single configured entry is started without a dialog; otherwise
					// jstart_TXagent fills JFrame1.TXs. Each entry starts separately and a failure
					// skips only that entry.
					String tx_list[] = null;
					
        	// get list of configured products
    	  	DBUtils dbu = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
      		tx_list = dbu.ListOfConfiguredTX(binArch);
        	if (tx_list[0].startsWith("ERROR"))
        	{
            System.out.println(tx_list[0]);
						out.println(tx_list[0]);
            continue;
        	}
					out.println("tx_list length = "+tx_list.length);
					for (int k=0;k<tx_list.length;k++)
          			out.println("tx_list = "+tx_list[k]);
					if (tx_list.length==1)
					{
						JFrame1.TXs = new String[1];
						JFrame1.TXs[0]=tx_list[0];
						JFrame1.Answer = true;
					}
					else
						new jstart_TXagent(this,tx_list,true);
					if (JFrame1.Answer == false)
					{
     		    WriteMessage("Start Tuxedo agent aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}

					manage_agents1.setCursor(Frame.WAIT_CURSOR);
          for (int j=0; j<JFrame1.TXs.length; j++)
          {
	          WriteMessage("Starting Tuxedo Agent with " + JFrame1.TXs[j] + " configuration.");
        	  try{new CandleAgent(JFrame1.CandleHome,"tx",JFrame1.TXs[j]).StartAgent();}
    				catch (Exception ex)
    				{
						  WriteMessage("Could not start Tuxedo Agent with " + JFrame1.TXs[j] + " configuration. : " + ex.toString() );
							continue;
    				}
	          WriteMessage("Tuxedo Agent started.");
					}
				}
				else if (pc.equals("ps"))
				{
					// ps follows the tx steps with jstart_PSagent and JFrame1.PSs.
					String ps_list[] = null;
					
        	// get list of configured products
    	  	DBUtils dbu = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
      		ps_list = dbu.ListOfConfiguredPS(binArch);
        	if (ps_list[0].startsWith("ERROR"))
        	{
            System.out.println(ps_list[0]);
						out.println(ps_list[0]);
            continue;
        	}
					out.println("ps_list length = "+ps_list.length);
					for (int k=0;k<ps_list.length;k++)
          			out.println("ps_list = "+ps_list[0]);
					if (ps_list.length==1)
					{
						JFrame1.PSs = new String[1];
						JFrame1.PSs[0]=ps_list[0];
						JFrame1.Answer = true;
					}
					else
						new jstart_PSagent(this,ps_list,true);
					if (JFrame1.Answer == false)
					{
     		    WriteMessage("Start PeopleSoft agent aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}

					manage_agents1.setCursor(Frame.WAIT_CURSOR);
          for (int j=0; j<JFrame1.PSs.length; j++)
          {
	          WriteMessage("Starting PeopleSoft Agent with " + JFrame1.PSs[j] + " configuration.");
        	  try{new CandleAgent(JFrame1.CandleHome,"ps",JFrame1.PSs[j]).StartAgent();}
    				catch (Exception ex)
    				{
						  WriteMessage("Could not start PeopleSoft Agent with " + JFrame1.PSs[j] + " configuration. : " + ex.toString() );
							continue;
    				}
	          WriteMessage("PeopleSoft Agent started.");
					}
				}
				else if (pc.equals("sa"))
				{
					// sa follows the tx steps with jstart_R3agent and JFrame1.R3s.
					String sap_list[] = null;
					
        	// get list of configured products
    	  	DBUtils dbu = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
      		sap_list = dbu.ListOfConfiguredSAP(binArch);
        	if (sap_list[0].startsWith("ERROR"))
        	{
            System.out.println(sap_list[0]);
						out.println(sap_list[0]);
            continue;
        	}
					out.println("sap_list length = "+sap_list.length);
					for (int k=0;k<sap_list.length;k++)
          			out.println("sap_list = "+sap_list[0]);
					if (sap_list.length==1)
					{
						JFrame1.R3s = new String[1];
						JFrame1.R3s[0]=sap_list[0];
						JFrame1.Answer = true;
					}
					else
						new jstart_R3agent(this,sap_list,true);
					if (JFrame1.Answer == false)
					{
     		    WriteMessage("Start R/3 agent aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}

					manage_agents1.setCursor(Frame.WAIT_CURSOR);
          for (int j=0; j<JFrame1.R3s.length; j++)
          {
	          WriteMessage("Starting R/3 Agent with " + JFrame1.R3s[j] + " configuration.");
        	  try{new CandleAgent(JFrame1.CandleHome,"sa",JFrame1.R3s[j]).StartAgent();}
    				catch (Exception ex)
    				{
						  WriteMessage("Could not start R/3 Agent with " + JFrame1.R3s[j] + " configuration. : " + ex.toString() );
							continue;
    				}
	          WriteMessage("R/3 Agent started.");
					}
				}
				else if (pc.equals("cj"))
				{
					// get users answers for special questions
	    	  new JCJInstance(this,true,true);
					// JCJInstance fills JFrame1.numq_managers and JFrame1.q_managers; "None"
					// starts one agent without a manager name, otherwise only the first manager is
					// used.
					if (JFrame1.Answer == false)
					{
        		WriteMessage("Start " + selectedServices[i] + " aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}
        	manage_agents1.setCursor(Frame.WAIT_CURSOR);

					// if no Qmanagers were found start as before
					if (JFrame1.numq_managers.equals("None"))
					{
        		WriteMessage("Starting " + selectedServices[i] + ", please wait ...");
        		out.println("Default StartAgent = "+pc);
						new CandleAgent(JFrame1.CandleHome,pc,null).StartAgent();
	        	WriteMessage(selectedServices[i] + " started.");
					}
					// accomodate multiple Q managers that have been found
					else
					{
						out.println("Default StartAgent = "+pc);
						new CandleAgent(JFrame1.CandleHome,pc,JFrame1.q_managers[0]).StartAgent();
        		WriteMessage("Starting " + selectedServices[i] + " with " + JFrame1.q_managers[0] + ", please wait ...");
	        	WriteMessage(selectedServices[i] + " started.");
					}
				}
				else if (pc.equals("mq"))
				{	
					// get users answers for special questions
	    	  new JQManagers(this,true,true);
					if (JFrame1.Answer == false)
					{
        		WriteMessage("Start " + selectedServices[i] + " aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}
        	manage_agents1.setCursor(Frame.WAIT_CURSOR);

					// if no Qmanagers were found start as before
					if (JFrame1.numq_managers.equals("None"))
					{
        		WriteMessage("Starting " + selectedServices[i] + ", please wait ...");
						CandleMQAgent cm = new CandleMQAgent(JFrame1.CandleHome,"mq");
						try {cm.StartAgent(null);}
						catch (NoMQConfigFile nf)
						{
        			WriteMessage("No MQ configuration exists in " + JFrame1.CandleHome + "/config directory.");
							continue;
						}
	        	WriteMessage(selectedServices[i] + " started.");
					}
					// accomodate multiple Q managers that have been found
					else
					{
						// Walks the eight JFrame1.q_managers slots and starts one agent per
						// non-empty name; a missing config file skips that manager only.
						for (int j=0;j<8;j++)
						{
							if (!JFrame1.q_managers[j].equals(""))
							{
        				WriteMessage("Starting " + selectedServices[i] + " with " + JFrame1.q_managers[j] + ", please wait ...");
								CandleMQAgent cm = new CandleMQAgent(JFrame1.CandleHome,"mq",JFrame1.q_managers[j]);
								try {cm.StartAgent(JFrame1.q_managers[j]);}
								catch (NoMQConfigFile nf)
								{
        					WriteMessage("No MQ configuration exists in " + JFrame1.CandleHome + "/config directory.");
									continue;
								}
	        			WriteMessage(selectedServices[i] + " with " + JFrame1.q_managers[j] + " started.");
							}
						}
					}
				}
				else if (pc.equals("qi"))
				{
					String filename="",wmqi_instance="";
					// get users answers for special questions
		    	  new JMQSIBrokers(this,true,true);
						if (JFrame1.Answer == false)
						{
	        		WriteMessage("Start " + selectedServices[i] + " aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
							continue;
						}
    	    	manage_agents1.setCursor(Frame.WAIT_CURSOR);

						// if no brokers were found start as before
						if (JFrame1.nummqsi_brokers.equals("None"))
						{
   		     	WriteMessage("Starting " + selectedServices[i] + ", please wait ...");
							CandleMQSIAgent cm = new CandleMQSIAgent(JFrame1.CandleHome,"qi");
							try {cm.StartAgent(filename,wmqi_instance);}
							catch (NoMQSIConfigFile nf)
							{
								WriteMessage("No MQSI XML file exists in " + JFrame1.CandleHome + "/config directory.");
								continue;
						}
		        	WriteMessage(selectedServices[i] + " started.");
						}
							// accomodate multiple brokers that have been found
							else
								for (int j=0;j<6;j++)
									if (!JFrame1.mqsi_brokers[j].equals(""))
									{
										CandleMQSIAgent cm = new CandleMQSIAgent(JFrame1.CandleHome,"qi");
										try {
											int where = JFrame1.mqsi_brokers[j].indexOf("*%*");
											if (where > 0) {
								  	  	filename = JFrame1.mqsi_brokers[j].substring(0,where);
								    	wmqi_instance = JFrame1.mqsi_brokers[j].substring(where+3);
        								WriteMessage("Starting " + selectedServices[i] + " with " + filename+" "+wmqi_instance + ", please wait ...");
												cm.StartAgent(filename, wmqi_instance);
											}
										}
										catch (NoMQSIConfigFile nf)
										{
											WriteMessage("No MQSI XML file exists in " + JFrame1.CandleHome + "/config directory.");
											continue;
										}
										catch (Exception ex)
										{
								        WriteMessage("Could not start " + selectedServices[i] + " with " + filename+" "+wmqi_instance + ": " + ex.toString() );
												continue;
								    }
	        					WriteMessage(selectedServices[i] + " with " + filename+" "+wmqi_instance + " started.");
								}
					}
				else if (pc.equals("we"))
				{
					// we instances come from MoreCSI; one entry starts directly, several go
					// through jstart_WEagent.
					String[] we_list = MoreCSI.ListOfWEInstances(JFrame1.CandleHome,JFrame1.CurrentHost); 
          for (int k=0;k<we_list.length;k++)
          		out.println("we_list = "+we_list[k]);
					if (we_list.length==1)
					{
						JFrame1.WEs = new String[1];
						JFrame1.WEs[0]=we_list[0];
						JFrame1.Answer = true;
					}
					else
						new jstart_WEagent(this,we_list,true);
					if (JFrame1.Answer == false)
					{
     		    WriteMessage("Start WebSphere agent aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}

					manage_agents1.setCursor(Frame.WAIT_CURSOR);
          for (int j=0; j<JFrame1.WEs.length; j++)
          {
	          WriteMessage("Starting WebSphere Agent with " + JFrame1.WEs[j] + " configuration.");
        	  try{new CandleAgent(JFrame1.CandleHome,"we",JFrame1.WEs[j]).StartAgent();}
    				catch (Exception ex)
    				{
						  WriteMessage("Could not start WebSphere Agent with " + JFrame1.WEs[j] + " configuration. : " + ex.toString() );
							continue;
    				}
	          WriteMessage("WebSphere Agent started.");
					}
				}
				else if (pc.equals("ux"))
				{
          // For ux a non-zero chkPerfstat result is only a warning; for ul it blocks the start.
          int rc = 0;

					// check perfstat level and warn if it's not compatible
					rc = MoreCSI.execCmd(JFrame1.CandleHome+"/bin/chkPerfstat");
					if (rc != 0)
						WriteMessage(" Unix agents may not start properly because of incorrect perfstat versions.");
          try{
      			WriteMessage("Executing " + selectedServices[i] + " startup script.");
						String startUX = JFrame1.CandleHome+"/bin/cannoxterm.sh uxstart " + JFrame1.CandleHome; 
						out.println(" ux start command = "+startUX);
        		process = Runtime.getRuntime().exec(startUX);
					}
					catch (IOException ie)
					{
    	    	WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
						continue;
					}
					// The ux and ul scripts are not waited for; a 20-second pause follows the
					// launch.
					Thread.sleep(20000);
        	WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("ul"))
				{
          int rc = 0;
				
          rc = MoreCSI.execCmd(JFrame1.CandleHome+"/bin/chkPerfstat");
          if (rc != 0) {
						WriteMessage("Unable to start " + pc + " agent. \n Installed perfstat update is not compatible with OS version.");
						continue;
          }

					try
          {
        		WriteMessage("Executing " + selectedServices[i] + " startup script.");
						String startUL = JFrame1.CandleHome+"/bin/cannoxterm.sh ulstart " + JFrame1.CandleHome; 
						out.println(" ul start command = "+startUL);
        		process = Runtime.getRuntime().exec(startUL);
					}
						catch (IOException ie){WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");continue;}
					Thread.sleep(20000);
        	WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("or"))
				{
				  try{
                WriteMessage("Executing " + selectedServices[i] + " startup script.");
                // or, ox and oy start in a visible terminal and are waited for.
                String startOR = JFrame1.CandleHome+"/bin/canxterm.sh orstart " +term_width +" "+term_height+" "+xoff+" "+yoff+" "+JFrame1.CandleHome;
                out.println(" xterm command = "+startOR);
                process = Runtime.getRuntime().exec(startOR);
          }
          catch (IOException ie)
          {
            WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
            continue;
          }
                try { process.waitFor(); } catch (InterruptedException ie) {}
                WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("ox"))
				{
				  try{
                WriteMessage("Executing " + selectedServices[i] + " startup script.");
                String startOX = JFrame1.CandleHome+"/bin/canxterm.sh oxstart " +term_width +" "+term_height+" "+xoff+" "+yoff+" "+JFrame1.CandleHome;
                out.println(" xterm command = "+startOX);
                process = Runtime.getRuntime().exec(startOX);
          }
          catch (IOException ie)
          {
            WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
            continue;
          }
                try { process.waitFor(); } catch (InterruptedException ie) {}
                WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("oy"))
				{
				  try{
                WriteMessage("Executing " + selectedServices[i] + " startup script.");
                String startOY = JFrame1.CandleHome+"/bin/canxterm.sh oystart " +term_width +" "+term_height+" "+xoff+" "+yoff+" "+JFrame1.CandleHome;
                out.println(" xterm command = "+startOY);
                process = Runtime.getRuntime().exec(startOY);
          }
          catch (IOException ie)
          {
            WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
            continue;
          }
                try { process.waitFor(); } catch (InterruptedException ie) {}
                WriteMessage(selectedServices[i] + " startup script finished.");
				}
				// special logic for CandleLight because it starts in silent mode
        else if (pc.equals("pl"))
        {
        	WriteMessage("Select CandleLight affinity.");
					// pl asks for an affinity among pl's component entries; JFrame1.CLAffinity
					// holds a full entry whose text after "@ " gives the OS and whose package
					// name's first two characters are passed to StartCandleLight.
					Vector comp_names = ip.getAllProdInfo();
    			int comp_size = comp_names.size();
    			comp_names = ip.getComponentProdInfo(comp_names,"pl");
    			int srvc_list_size = comp_names.size();
    			String[] service_list = new String[srvc_list_size];
    			String[] services_to_install = new String[srvc_list_size];
    			for (int j=0;j<srvc_list_size;j++)
      			service_list[j] = (String)comp_names.elementAt(j);
    			String[] sorted_list = SortUtil.SortIt(service_list);
					new jstart_CandleLight(this,sorted_list,true);
					if (JFrame1.Answer == false)
					{
        		WriteMessage("CandleLight not started.");
						continue;
					}

					String pkg_name = ip.getPkgNameFromFullDesc(JFrame1.CLAffinity);
					int loc = JFrame1.CLAffinity.indexOf("@");
					String shortList = JFrame1.CLAffinity.substring(loc+2);
					String operating_system = ip.getOSFromDesc(shortList);
					out.println(" Start CandleLight package = "+pkg_name+"  OS = "+operating_system);
					CandleLight c = new CandleLight();
					c.StartCandleLight(JFrame1.CandleHome,operating_system,pkg_name.substring(0,2));
				}
				// all other agents
				else
				{
					out.println("Default StartAgent = "+pc);
					// Every other code is started by CandleAgent with no instance name.
					new CandleAgent(JFrame1.CandleHome,pc,null).StartAgent();
				}
				if (pc.equals("ox") || pc.equals("oy") || pc.equals("or")) {
					// migrate the run file for these agents
					DBUtils db = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
					// After or, ox and oy start, their run file in the database is migrated for
					// binArch.
					db.MigrateDBRunFile(binArch,1);
				}	
				manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
			}
			catch (AlreadyStarted as)
			{
    	  // AlreadyStarted and the other exceptions abort this row only and skip the separator
    	  // line.
    	  WriteMessage(selectedServices[i] + " already started.");
				continue;
			}
		  catch (UnabletoStartCMS uae)
		  {
    	  WriteMessage("Unable to start " + selectedServices[i] + ".");
				continue;
			}
			catch (UnabletoStartAgent uae)
			{
    	  WriteMessage("Unable to start " + selectedServices[i] + ".");
				continue;
			}
			catch(Exception ex)
			{
    	  WriteMessage("Could not start " + selectedServices[i] + " : " + ex.toString() );
				continue;
			}
			// Codes with their own progress messages are left out of this generic line.
			if (!(pc.equals("we") || pc.equals("cz") || pc.equals("sa") || pc.equals("ms") ||
					  pc.equals("um") || pc.equals("or") || pc.equals("ud") || 
					(pc.equals("wl") &&  wl_ver == 100 ) || pc.equals("ux") ||
					pc.equals("ox") || pc.equals("oy") || pc.equals("ul") || pc.equals("tx") || pc.equals("ps") || pc.equals("mq") ||
					pc.equals("qi")))
        	WriteMessage(selectedServices[i] + " started."); 
			WriteMessage("-");
  	}
		if (!System.getProperty("os.name").startsWith("Windows")) {
        	// open up permissions on the config directory to the group
    			Process proc = null;
					String modPerms = "chmod -R 775 "+JFrame1.CandleHome+"/config"; 
        	try{
        			proc = Runtime.getRuntime().exec(modPerms);
						}
        	catch (IOException ie){} 
        	try { proc.waitFor(); } catch (InterruptedException ie) {}
		}

		out.fileOff();
 	  // Update the GUI table with the newly started agent(s), get the Table graphics
  	// context and paint the table with whatever we have now
		SetupTable();
  	Graphics g = getJTable1().getGraphics();
  	getJTable1().paint(g);
		// A new refresher replaces the one stopped before the loop.
		UG = new updateGUI(this,"updater");
		UG.start();
		manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
  }

	/**
	 * This stops all selected agents
	 */
	public void doStopService()
	{
		// Stops each selected row by its pc, pausing the refresh through doUpdate rather than
		// stopping the thread; after the loop config is opened on non-Windows hosts and the table
		// rebuilt.
		Process process = null;
		if (numSelected == 0)
			return;
		else
		{
			// Holds the wl version from the registry file, compared with 100 below like wl_ver in
			// doStartService.
			int		selectedIndex	= -1;
			doUpdate = false;
			DebugOut out = new DebugOut(JFrame1.CandleHome, "jmanage_agents", "doStopService");
			out.fileOn();
			for (int i = 0; i < numSelected; i++)
			{
				String pc = ip.getPCFromDesc(selectedServices[i]);
				if ( (!pc.equals("mq")) && (!pc.equals("qi")) )
					WriteMessage("Stopping "+selectedServices[i]+", please wait ...");
				RunTimeChecks runTime =
								new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch,
								selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
				String binArch = runTime.getBinArch(true);
				String libArch = runTime.getLibArch(binArch);
				if (pc.equals("wl"))
					selectedIndex =
						Utilities.GetVersionFromVerFile(
									JFrame1.CandleHome+fs+"registry"+fs+"wl"+binArch+".ver",
									"ver");
				try
				{
					manage_agents1.setCursor(Cursor.WAIT_CURSOR);
					out.println(" Stopping pc = "+pc);
					if(pc.equals("ms"))
					{
						if (StopCMS(selectedServices[i]) < 0)
							continue;
						// CurrentCMS is cleared only after a successful stop; a failed StopCMS
						// skips the row with its own message.
						JFrame1.CurrentCMS = null;
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("we"))
					{
						// JFrame1.WEs is set from the jstop_WEagent class.
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "we", null);
						// Running we configurations; one is stopped directly, several go through
						// jstop_WEagent.
						String[]		configs		= db.ListOfRunningWE();
						if (configs[0].startsWith("ERROR")) {
							out.println(configs[0]);
							continue;
						}  else
							if (configs.length == 1)
							{
								JFrame1.WEs = new String[1];
								JFrame1.WEs[0] = configs[0];
								JFrame1.Answer = true;
							}
							else
								new jstop_WEagent(this, configs, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop WebSphere agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						for (int j = 0; j < JFrame1.WEs.length; j++)
						{
							WriteMessage("Stopping WebSphere Agent with "+
											JFrame1.WEs[j]+" configuration.");
							try
							{
								CandleAgent agent =
									new CandleAgent(JFrame1.CandleHome, "we", JFrame1.WEs[j]);
								agent.StopAgent();
								WriteMessage("WebSphere Agent stopped.");
							} catch(Exception w)
							{
								WriteMessage("Could not stop WebSphere Agent with "+
									JFrame1.WEs[j]+" configuration : "+w.toString());
								continue;
							}
						}
					}
					else if(pc.equals("qv") || pc.equals("ub"))
					{
						// For stopping, a running "None" means the default instance is up, so
						// Default is offered; named instances are offered only when running and
						// not named like binArch.
						boolean defaultAbsent = false;
						String insSuffix = ip.getProdDescFromPC(pc);
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, pc, null);
						String[]		instances		= db.ListOfConfiguredPC(binArch, pc);
						out.println("number of configured "+pc+" = "+instances.length);
						for (int k = 0; k < instances.length; k++)
							out.println("\tinstance["+k+"] = "+instances[k]);
						String[] rinstances = db.ListOfInstances();
						out.println("number of running "+pc+" = "+rinstances.length);
						for (int k = 0; k < rinstances.length; k++)
							out.println("\trunning_instance["+k+"] = "+rinstances[k]);
						for (int k = 0; k < rinstances.length; k++)
						{
							if (rinstances[k].equals("None"))
							{
								defaultAbsent = true;
								break;
							}
						}
						if (instances[0].startsWith("ERROR")) {
							System.out.println(instances[0]);
							out.println(instances[0]);
							continue;
						} else if (!instances[0].equals("")) {
							// Example: configured [arch, i1, i2] and running [None, i2] give
							// [Default, i2].
							String[] target = new String[instances.length+1];
							int y = 0;
							if (defaultAbsent)
							{
								target[0] = "Default";
								y = 1;
							}
							for(int i2 = 0; i2 < instances.length; i2++)
							{
								boolean exists = false;
								if (instances[i2].equals(binArch))
									continue;
								for (int k = 0; k < rinstances.length; k++)
								{
									if (rinstances[k].equals("None"))
										continue;
									if (instances[i2].equals(rinstances[k]))
									{
										exists = true;
										break;
									}
								}
								if (exists)
									target[y++] = instances[i2];
							}
							// Trims the unused tail before InstanceDialog gets the list.
							target = java.util.Arrays.copyOf(target, y);
							new InstanceDialog(this, target, insSuffix, "Stop");
						} else { // no instances configured
							JFrame1.instances = new String[1];
							JFrame1.instances[0] = "Default";
							JFrame1.Answer = true;
						}
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop "+insSuffix+" aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						for (int k = 0; k < JFrame1.instances.length; k++)
						{
							String instanceName = null;
							if (!JFrame1.instances[k].equals("Default"))
								instanceName = JFrame1.instances[k];
							String cmd = null;
							if (instanceName == null)
							{
								WriteMessage("Stopping "+insSuffix+" default instance");
								// Command is cannoxterm.sh stopinstance <home> <pc>, with the
								// instance name appended for a named instance.
								cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh stopinstance "+
											JFrame1.CandleHome+" "+pc;
							} else {
								WriteMessage("Stopping "+insSuffix+" instance: "+
									JFrame1.instances[k]+".");
								cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh stopinstance "+
										JFrame1.CandleHome+" "+pc+" "+instanceName;
							}
							out.println("STOP COMMAND = "+cmd);
							try {
								process = Runtime.getRuntime().exec(cmd);
							} catch (IOException e) {
								WriteMessage("Cannot execute "+selectedServices[i]+
												" stop script.");
								continue;
							}
							try {
								process.waitFor();
							} catch (InterruptedException e) {
							}
							WriteMessage(insSuffix+" instance: "+
										JFrame1.instances[k]+" stop script finished.");
						}
					}
					else if(pc.equals("um"))
					{
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "um", null);
						String[]		um_list		= db.ListOfConfiguredUM(binArch);
						String[]		um_instances		= db.ListOfRunningUM();
						boolean			defaultAbsent	= false;
						for (int k = 0; k < um_instances.length; k++)
						{
							if ( um_instances[k].equals("None"))
							{
								defaultAbsent = true;
								break;
							}
						}
						if (um_list[0].startsWith("ERROR")) {
							System.out.println(um_list[0]);
							out.println(um_list[0]);
							continue;
						}
						out.println("um_list length = "+um_list.length);
						for (int k = 0; k < um_list.length; k++)
							out.println("um_list = "+um_list[k]);
						// Same filter for um; target keeps its full length, with only the first x
						// slots filled.
						if (!um_list[0].equals("")) {
							String[] target = new String[um_list.length+1];
							int x = 0;
							if (defaultAbsent)
							{
								target[0] = "Default";
								x = 1;
							}
							for(int i2 = 0; i2 < um_list.length; i2++)
							{
								boolean exists = false;
								for (int k = 0; k < um_instances.length; k++)
								{
									if (um_instances[k].equals("None"))
										continue;
									if (um_list[i2].equals(um_instances[k]))
									{
										exists = true;
										break;
									}
								}
								if (exists)
									target[x++] = um_list[i2];
							}
							new jstop_UMagent(this, target, true);
						} else { // no instances configured
							JFrame1.UMs = new String[1];
							JFrame1.UMs[0] = "Default";
							JFrame1.Answer = true;
						}
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop Universal Agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						for (int x = 0; x < JFrame1.UMs.length; x++)
						{
							WriteMessage("Stopping Universal Agent instance: "+
											JFrame1.UMs[x]+".");
							String instanceName = "";
							if (!JFrame1.UMs[x].equals("Default"))
								instanceName  = "-p "+JFrame1.UMs[x];
							// umstop gets -p <name> for named instances and no instance argument
							// for Default.
							String cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh umstop "+
											JFrame1.CandleHome+" "+instanceName;
							out.println("UM COMMAND = "+cmd);
							try {
								process = Runtime.getRuntime().exec(cmd);
							} catch (IOException e) {
								WriteMessage("Cannot execute "+selectedServices[i]+
												" stop script.");
								continue;
							}
							try {
								process.waitFor();
							} catch (InterruptedException e) {
							}
							WriteMessage("Universal Agent instance: "+JFrame1.UMs[x]+
											" stop script finished.");
						}
					}
					else if(pc.equals("ud"))
					{
						// The dialog sets JFrame1.DB2Instance, which is passed to udstop.
						new InputDB2Instance(this, true).setVisible(true);
						String cmd = null;
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh udstop "+
										JFrame1.CandleHome+" "+JFrame1.DB2Instance;
							process = Runtime.getRuntime().exec(cmd);
							Thread.sleep(5000);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+
											" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("wl") && (selectedIndex == 100))
					{
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "wl", null);
						String[] configs = db.ListOfInstances();
						if (configs[0].startsWith("ERROR")) {
							System.out.println(configs[0]);
							out.println(configs[0]);
							continue;
						}  else if (!configs.equals(""))
						{
							for (int j = 0; j < configs.length; j++)
								WriteMessage("... instance "+configs[j]+" currently running.");
						}
						// Lists running wl instances, then asks which of the two agent types to
						// stop; -1 from closing the dialog stops nothing.
						String[] c_configs = {"Collector", "kwlagent"};
						int answer = JOptionPane.showOptionDialog(null, "Choose an instance",
				     		"Agent instance selection", JOptionPane.YES_NO_OPTION,
							JOptionPane.PLAIN_MESSAGE,null, c_configs, c_configs[0]);
						if (answer >= 0)
						{
							String config = c_configs[answer];
							try
							{
								WriteMessage("Executing "+selectedServices[i]+" stop script.");
								String cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh wlstop "+
												JFrame1.CandleHome+" "+config;
								process = Runtime.getRuntime().exec(cmd);
								Thread.sleep(5000);
							} catch (IOException e)
							{
								WriteMessage("Cannot execute "+selectedServices[i]+
												" stop script.");
								continue;
							}
							try
							{
								process.waitFor();
							} catch (InterruptedException e)
							{
							}
							WriteMessage(selectedServices[i]+" stop script finished.");
						}
					}
					else if(pc.equals("cz"))
					{
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							// stopCCP.sh gets the home, binary and library architecture of the
							// row.
							String cmd = JFrame1.CandleHome+"/bin/stopCCP.sh "+
														JFrame1.CandleHome+
														" "+binArch+" "+libArch;
							out.println(" Stop CCP command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+
											" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("sa"))
					{
						CandleAgent agent = null;
						// JFrame1.R3s is set from the jstop_R3agent class.
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "sa", null);
						// sa, tx and ps stop from the running instance list, not the configured
						// one: one entry is stopped directly, several go through the matching
						// jstop dialog.
						String[] rinstances			= db.ListOfInstances();
						if (rinstances[0].startsWith("ERROR"))
						{
							out.println(rinstances[0]);
							continue;
						} else
							if (rinstances.length == 1)
							{
								JFrame1.R3s = new String[1];
								JFrame1.R3s[0] = rinstances[0];
								JFrame1.Answer = true;
							}
							else
								new jstop_R3agent(this, rinstances, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop R/3 agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						for (int j = 0; j < JFrame1.R3s.length; j++)
						{
							WriteMessage("Stopping R/3 Agent with "+
											JFrame1.R3s[j]+" configuration.");
							try
							{
								agent =
									new CandleAgent(JFrame1.CandleHome, "sa", JFrame1.R3s[j]);
								agent.StopAgent();
								WriteMessage("R/3 Agent stopped.");
							} catch(Exception w)
							{
								WriteMessage("Could not stop R/3 Agent with "+
									JFrame1.R3s[j]+" configuration : "+w.toString());
								continue;
							}
						}
					}
					else if(pc.equals("tx"))
					{
						CandleAgent agent = null;
						// JFrame1.TXs is set from the jstop_TXagent class.
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "tx", null);
						String[]		rinstances			= db.ListOfInstances();
						if (rinstances[0].startsWith("ERROR"))
						{
							out.println(rinstances[0]);
							continue;
						} else
							if (rinstances.length == 1)
							{
								JFrame1.TXs = new String[1];
								JFrame1.TXs[0] = rinstances[0];
								JFrame1.Answer = true;
							}
							else
								new jstop_TXagent(this, rinstances, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop Tuxedo agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						for (int j = 0; j < JFrame1.TXs.length; j++)
						{
							WriteMessage("Stopping Tuxedo Agent with "+
											JFrame1.TXs[j]+" configuration.");
							try
							{
								agent =
									new CandleAgent(JFrame1.CandleHome, "tx", JFrame1.TXs[j]);
								agent.StopAgent();
								WriteMessage("Tuxdeo Agent stopped.");
							} catch(Exception t)
							{
								WriteMessage("Could not stop Tuxedo Agent with "+
									JFrame1.TXs[j]+" configuration : "+t.toString());
								continue;
							}
						}
					}
					else if(pc.equals("ps"))
					{
						CandleAgent agent = null;
						// JFrame1.PSs is set from the jstop_PSagent class.
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ps", null);
						String[]		rinstances			= db.ListOfInstances();
						if (rinstances[0].startsWith("ERROR"))
						{
							out.println(rinstances[0]);
							continue;
						} else
							if (rinstances.length == 1)
							{
								JFrame1.PSs = new String[1];
								JFrame1.PSs[0] = rinstances[0];
								JFrame1.Answer = true;
							}
							else
								new jstop_PSagent(this, rinstances, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop PeopleSoft agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						for (int j = 0; j < JFrame1.PSs.length; j++)
						{
							WriteMessage("Stopping PeopleSoft Agent with "+
											JFrame1.PSs[j]+" configuration.");
							try
							{
								agent =
									new CandleAgent(JFrame1.CandleHome, "ps", JFrame1.PSs[j]);
								agent.StopAgent();
								WriteMessage("PeopleSoft Agent stopped.");
							} catch(Exception t)
							{
								WriteMessage("Could not stop PeopleSoft Agent with "+
									JFrame1.PSs[j]+" configuration : "+t.toString());
								continue;
							}
						}
					} else if(pc.equals("ux"))
					{
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh uxstop "+
													 JFrame1.CandleHome;
							out.println(" ux stop command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
							Thread.sleep(5000);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+
											" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("ul"))
					{
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh ulstop "+
													 JFrame1.CandleHome;
							out.println(" ul stop command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
							Thread.sleep(5000);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+
											" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if (pc.equals("mq"))
					{
						// This pops up list of known Managers
						new JQManagers(this, false, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop "+selectedServices[i]+" aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						// "None" stops one mq agent without a manager; otherwise each of the eight
						// slots with a name is stopped on its own.
						if (JFrame1.numq_managers.equals("None"))
						{
							WriteMessage("Stopping "+selectedServices[i]+", please wait ...");
							CandleMQAgent agent = new CandleMQAgent(JFrame1.CandleHome, "mq");
							try
							{
								agent.StopAgent(null);
							} catch (NoMQConfigFile nocfg)
							{
								WriteMessage("No MQ configuration exists in "+
												JFrame1.CandleHome+"/config directory.");
								continue;
							}
							WriteMessage(selectedServices[i]+" stopped.");
						} else
						{
							for (int ix = 0; ix < 8; ix++)
							{
								if (! JFrame1.q_managers[ix].equals(""))
								{
									WriteMessage("Stopping "+selectedServices[i]+" with "+
													JFrame1.q_managers[ix]+", please wait ...");
									CandleMQAgent agent =
										new CandleMQAgent(JFrame1.CandleHome,
														"mq", JFrame1.q_managers[ix]);
									try
									{
										agent.StopAgent(JFrame1.q_managers[ix]);
									} catch (NoMQConfigFile nocfg)
									{
										WriteMessage("No MQ configuration exists in "+
														JFrame1.CandleHome+"/config directory.");
										continue;
									}
									WriteMessage(selectedServices[i]+" with "+JFrame1.q_managers[ix]+" stopped.");
								}
							}
						}
					}
					else if (pc.equals("qi"))
					{
						// broker and executionGroup keep the last parsed values, so the catch
						// messages name the entry being processed.
						String broker = "";
						String executionGroup = "";
						new JMQSIBrokers(this, false, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop "+selectedServices[i]+" aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						if (JFrame1.nummqsi_brokers.equals("None"))
						{
							WriteMessage("Stopping "+selectedServices[i]+
											", please wait ...");
							CandleMQSIAgent agent =
								new CandleMQSIAgent(JFrame1.CandleHome, "qi");
							try
							{
								agent.StopAgent("", "");
							} catch (NoMQSIConfigFile noq)
							{
								WriteMessage("No MQSI XML file exists in "+
												JFrame1.CandleHome+"/config directory.");
								continue;
							} catch (NoRunningProcess nrp)
							{
								WriteMessage(selectedServices[i]+" with "+broker+" "+
												executionGroup+" not running.");
								continue;
							}
							WriteMessage(selectedServices[i]+" stopped.");
						} else
						{
							for (int ix = 0; ix < 6; ix++)
							{
								if (! JFrame1.mqsi_brokers[ix].equals(""))
								{
									CandleMQSIAgent agent =
										new CandleMQSIAgent(JFrame1.CandleHome, "qi");
									try
									{
										/**
										* Values will be in the format
										* BROKER *%* EXECUTION_GROUP
										*/
										int pos = JFrame1.mqsi_brokers[ix].indexOf("*%*");
										// Entries need the separator after position 0; others are
										// passed over without a message.
										if (pos > 0)
										{
											broker = JFrame1.mqsi_brokers[ix].substring(0, pos);
											executionGroup =
												JFrame1.mqsi_brokers[ix].substring(pos+3);
											WriteMessage("Stopping "+selectedServices[i]+" with "+
												broker+" "+executionGroup+", please wait ...");
											agent.StopAgent(broker, executionGroup);
										}
									} catch (NoMQSIConfigFile noq)
									{
										WriteMessage("No MQSI XML file exists in "+
														JFrame1.CandleHome+"/config directory.");
										continue;
									} catch (NoRunningProcess nrp)
									{
										WriteMessage(selectedServices[i]+" with "+broker+" "+
														executionGroup+" not running.");
										continue;
									} catch (Exception e)
									{
										WriteMessage("Could not stop "+
														selectedServices[i]+" with "+
														broker+" "+executionGroup+": "+
														e.toString());
										continue;
									}
									WriteMessage(selectedServices[i]+" with "+broker+" "+
													executionGroup+" stopped.");
								}
							}
						}
					} else if(pc.equals("or"))
					{
						// Terminal geometry as in doStartService.
						int w = 0;
						int h = 0;
						int firstTerm_X = 0;
						int firstTerm_Y = 0;
						/*-------------------start-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						/**
						* Get the screen size.
						*/
						Dimension screenSize =
							getToolkit().getScreenSize();
						/* get the size of the editor. */
						Rectangle r = getBounds();
						/* Get the position on the screen */
						firstTerm_X = Math.round(((screenSize.width - r.width) / 2))+5;
						firstTerm_Y = Math.round(((screenSize.height - r.height) / 2))+100;
						w = Math.round((r.width / 6)) - 5;
						h = 25;
						/*-------------------end-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/canxterm.sh orstop "+
													w+" "+h+" "+
													firstTerm_X+" "+firstTerm_Y+" "+
													JFrame1.CandleHome;
							out.println(" xterm command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					} else if(pc.equals("ox"))
					{
						int w = 0;
						int h = 0;
						int firstTerm_X = 0;
						int firstTerm_Y = 0;
						/*-------------------start-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						/**
						* Get the screen size.
						*/
						Dimension screenSize =
							getToolkit().getScreenSize();
						/* get the size of the editor. */
						Rectangle r = getBounds();
						/* Get the position on the screen */
						firstTerm_X = Math.round(((screenSize.width - r.width) / 2))+5;
						firstTerm_Y = Math.round(((screenSize.height - r.height) / 2))+100;
						w = Math.round((r.width / 6)) - 5;
						h = 25;
						/*-------------------end-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/canxterm.sh oxstop "+
													w+" "+h+" "+
													firstTerm_X+" "+firstTerm_Y+" "+
													JFrame1.CandleHome;
							out.println(" xterm command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("oy"))
					{
						int w = 0;
						int h = 0;
						int firstTerm_X = 0;
						int firstTerm_Y = 0;
						/*-------------------start-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						/**
						* Get the screen size.
						*/
						Dimension screenSize =
							getToolkit().getScreenSize();
						/* get the size of the editor. */
						Rectangle r = getBounds();
						/* Get the position on the screen */
						firstTerm_X = Math.round(((screenSize.width - r.width) / 2))+5;
						firstTerm_Y = Math.round(((screenSize.height - r.height) / 2))+100;
						w = Math.round((r.width / 6)) - 5;
						h = 25;
						/*-------------------end-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/canxterm.sh oystop "+
													w+" "+h+" "+
													firstTerm_X+" "+firstTerm_Y+" "+
													JFrame1.CandleHome;
							out.println(" xterm command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("pl"))
					{
						out.println("Candle Light");
						int w = 0;
						int h = 0;
						int firstTerm_X = 0;
						int firstTerm_Y = 0;
						try
						{
							/*-------------------start-------------------
							Center the xterm
							------------------------------------------------*/
							Dimension screenSize =
								getToolkit().getScreenSize();
							/* get the size of the application. */
							Rectangle r = getBounds();
							firstTerm_X = Math.round(((screenSize.width - r.width) / 2))+5;
							firstTerm_Y = Math.round(((screenSize.height - r.height) / 2))+100;
							w = Math.round((r.width / 6)) - 5;
							h = 25;
							/*-------------------end-------------------
							Center the xterm
							------------------------------------------------*/
							WriteMessage("Executing CandleLight stop script.");
							String cmd = JFrame1.CandleHome+"/bin/canxterm.sh plstop "+
													w+" "+h+" "+
													firstTerm_X+" "+firstTerm_Y+" "+
													JFrame1.CandleHome;
							out.println(" xterm command = "+cmd);
							// The pl stop script runs in a terminal and is waited for.
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute CandleLight stop script.");
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage("CandleLight stop script finished.");
					} else
					{
						// Other codes stop through CandleAgent; NoRunningProcess from it is
						// reported as not running.
						CandleAgent agent = new CandleAgent(JFrame1.CandleHome, pc, null);
						agent.StopAgent();
					}
					manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
				}
				catch (NoRunningProcess n){
					WriteMessage(selectedServices[i]+" not running.");
					continue;
				} catch(Exception e)
				{
					WriteMessage("Could not stop "+selectedServices[i]+" : "+e.toString());
					continue;
				}
				// Generic stopped line for codes that print no message of their own.
				if (!pc.equals("we") && !pc.equals("ms") && !pc.equals("cz") && !pc.equals("sa") &&
					!pc.equals("um") && !pc.equals("or") && !pc.equals("ud") &&
					!(pc.equals("wl") && (selectedIndex == 100)) &&
					!pc.equals("ux") && !pc.equals("ox") && !pc.equals("oy") && !pc.equals("ul") &&
					!pc.equals("tx") && !pc.equals("ps") &&
					!pc.equals("mq") && !pc.equals("qi"))
					WriteMessage(selectedServices[i]+" stopped.");
				WriteMessage("-");
			}
			if (!System.getProperty("os.name").startsWith("Windows"))
			{
				/**
				* Open up the permissions of everything under the config directory to the group
				*/
				Process chmodProcess = null;
				String cmd = "chmod -R 775 "+JFrame1.CandleHome+"/config";
				try
				{
					chmodProcess = Runtime.getRuntime().exec(cmd);
				} catch (IOException e)
				{
					/* If we are here, we cannot execute chmod ... */
				}
				// The null check skips the wait when chmod could not be launched.
				if (chmodProcess != null)
				{
					try
					{
						chmodProcess.waitFor();
					} catch (InterruptedException e)
					{
					}
				}
			}
			// Refresh resumes and the table is rebuilt right away so the status column reflects
			// the stop.
			doUpdate = true;
			out.fileOff();
			SetupTable();
			Graphics g = getJTable1().getGraphics();
			getJTable1().paint(g);
			manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
  		}
	}

  public void doFtpCatAttrFiles(){
	  // Collects .atr names from ATTRLIB and .cat names from RKDSCATL under tables/cicatrsq and
	  // hands both to FtpListBox; a missing directory yields an empty list.
	  String msg = "";

	  File AttrFiles = new File(JFrame1.CandleHome + "/tables/cicatrsq/ATTRLIB/");
	  File CatFiles = new File(JFrame1.CandleHome + "/tables/cicatrsq/RKDSCATL/");
          Utilities.SuffixFileFilter sfiftr_atr = new Utilities.SuffixFileFilter(".atr");
          Utilities.SuffixFileFilter sfiftr_cat = new Utilities.SuffixFileFilter(".cat");

          String[] valid_AtrList = new String[0];
	  if (AttrFiles.isDirectory()){
	      File[] filstrary = AttrFiles.listFiles(sfiftr_atr);
	      valid_AtrList = new String[filstrary.length];
	      for (int ii = 0; ii < filstrary.length; ii++){
		  valid_AtrList[ii] = (filstrary[ii]).getName();
	      }
	  }

          String[] valid_CatList = new String[0];
	  if (CatFiles.isDirectory()){
	      File[] filstrary = CatFiles.listFiles(sfiftr_cat);
	      valid_CatList = new String[filstrary.length];
	      for (int ii = 0; ii < filstrary.length; ii++){
		  valid_CatList[ii] = (filstrary[ii]).getName();
	      }
	  }

	  FtpListBox ftplb = new FtpListBox(this, "FTP Catalog and Attribute Files", valid_AtrList, valid_CatList, JFrame1.CandleHome);
          ftplb.setVisible(true);

  } // doFtpCatAttrFiles;

  public void doSeed(){

        Object to_ms = null;
	String to_propagate = null;
        Object to_oth = null;
	Object to_oth1 = null;
	Object to_oth2 = null;
	// Installs support for every seedable product into the current server: starts it if not
	// running, seeds each code that has an SQL file or is exempt, copies catalog data and rule
	// files, then stops the server and restarts it only if it was running before.
	DebugOut dout = new DebugOut( JFrame1.CandleHome, "jmanage_agents", "doSeed");
        dout.fileOn();

    //if no products get out of here
    ip = new InstalledProducts(JFrame1.CandleHome);
    if (!ip.isProdInfoAvailable()) {
        dout.println(" No product data available");
	dout.fileOff();
      return;
    }

    manage_agents1.setCursor(Cursor.WAIT_CURSOR);
    // Lets grab the list of products and groups
    Vector vinst = ip.getAllSeedProdInfo();
    dout.println("Installed Products = "+ vinst);

    //get the list of installed products
    int count = vinst.size();
    // Codes of the seedable entries, with two extra slots for cj, added when qi is present, and
    // cf, added when mc is present.
    String[] things = new String[count+2];
    int qifound = 0;  // if QI found need to add cj to list
    int mcfound = 0;  // if MC found need to add cf to list
    for (int i = 0; i < things.length; i++) {
	if (i >= count) continue;
	//get the product
	String value = (String)vinst.elementAt(i);
	//parse the Name
	String tc = ip.getPCFromDesc(value);
	things[i] = tc;
	// check for product qi need to add cj
	if (things[i].equals("qi")) qifound = 1;
	// check for product mc need to add cf
	if (things[i].equals("mc")) mcfound = 1;
    }

    // now add cj
    int ncnt = count;
    if ( qifound != 0 ) {
	 things[ncnt++] = "cj";
    }
    // now add cf
     if ( mcfound != 0 ) {
	 things[ncnt++] = "cf";
    }

    things = SortUtil.SortIt(things);
    int nseed = things.length;

    boolean already_started = false;
    // With a server recorded, its running state decides the start and restart steps; any exception
    // leaves already_started false.
    if ( Utilities.isDefined(JFrame1.CurrentCMS) ) {
	try{
	    CandleServer srv = new CandleServer(JFrame1.CurrentCMS, JFrame1.CandleHome,"ms");
	    already_started = srv.IsCMSRunning();
	    dout.println ("JFrame1.currentcms = " + JFrame1.CurrentCMS);
	    dout.println (" alreadyStarted = " + already_started );
	    // to_propagate names the server that receives catalog and rule file copies.
	    if ( JFrame1.CurrentCMS != null ) to_propagate = JFrame1.CurrentCMS;
	} catch (Exception e){} // cannot check assume ms is not started

    }

    String msg;
    if (!already_started) {
      msg =  "Starting TEMS, please wait ...";
      WriteMessage(msg);

      DBUtils db = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"ms",null);
      // Server not running: one startable server is used as is, several go through jstart_CMS; a
      // lookup error ends the method.
      String[] ms_per_config = db.ListOfStartableCMS(JFrame1.CMSBinArch);
      if (ms_per_config[0].startsWith("ERROR")) {
	    // problem getting ms list on host
	System.out.println(ms_per_config[0]);
	dout.println(ms_per_config[0]);
	return;
      }
      if (ms_per_config.length == 1) { // only one tems can start it
	JFrame1.CurrentCMS = ms_per_config[0];
      }
      else {
	   new jstart_CMS(this, "Install Product Support", ms_per_config, "Select TEMS to install support to:" , true);
	  if (!JFrame1.Answer) {
		    //quit processing
		msg = "Start TEMS cancelled." ;
		WriteMessage(msg);
		dout.fileOff();
		manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
		return;
	  }
      } // end else multiple tems
      manage_agents1.setCursor(Cursor.WAIT_CURSOR);
      if ( JFrame1.CurrentCMS != null ) to_propagate = JFrame1.CurrentCMS;
      int sones = StartCMS("Tivoli Enterprise Monitoring Server");
      if (sones < 0) {
	msg = "TEMS startup failed!";
	    WriteMessage(msg);
	    msg = "** Please check log file. **";
	WriteMessage(msg);
	msg = "-";
	WriteMessage(msg);
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
      }
      msg = "TEMS Started.";
      WriteMessage(msg);
      // Rebuilding after the start shows the server as running and also resets JFrame1.CurrentCMS
      // from the running list.
      SetupTable();
	  // repaint the table
	  Graphics g = getJTable1().getGraphics() ;
	  getJTable1().paint(g);
    } // end if not started


    msg = "-";
    WriteMessage(msg);
    CandleSeed[] odd_seed = new CandleSeed[nseed];
    for (int i = 0; i < nseed; i ++ ) {
	// Codes without tables/cicatrsq/SQLLIB/k<code>.sql are skipped unless exempt; cj and fw get
	// the message but are not seeded here.
	String ssql = JFrame1.CandleHome + "/tables/cicatrsq/SQLLIB/k" + things[i] + ".sql";
	File ssql1 = new File(ssql);
	if ( ssql1.exists() == false
	     && ! things[i].equals("fw")
	     && ! things[i].equals("cj")
	     && ! things[i].equals("cp")
	     && ! things[i].equals("dp")
	     && ! things[i].equals("ip")
	     && ! things[i].equals("oe")
	     && ! things[i].equals("os")
	) continue;
	msg = "Installing support for " + ip.getProdDescFromPC(things[i]) + ".";
	WriteMessage(msg);

	String s = new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch, things[i]).getBinArch();
	int intver = 0;
	if (Utilities.isDefined(s)) {
	    String verfile = JFrame1.CandleHome + fs + "registry" + fs + things[i] + s + ".ver";
	    Utilities.GetVersionFromVerFile( verfile, "ver");

	}

	if ( things[i].equals("cj") || things[i].equals("fw") )  continue;

	try {
	    // Each seed is followed by a catalog copy to to_propagate and a 10-second pause; failures
	    // are reported per code and the loop continues.
	    odd_seed[i] = new CandleSeed(JFrame1.CurrentCMS, JFrame1.CandleHome, things[i]);
	    odd_seed[i].SeedProduct();
	    // copy CAT and ATTR files to the managing TEMS
	    if ( to_propagate != null ) {
		CandleConfigAgent.CandleHome = JFrame1.CandleHome;
		CandleConfigAgent.CopyCatData (to_propagate, things[i]);
	    }
	    // give some pause
	    try {
		Thread.sleep(10000L);
	    }
	    catch (InterruptedException e) {}
	} // end outer try
	catch (UnabletoStartSeeding se){
	    String t1 = "Unable to start support install process";
	    msg =  t1 + " for " + ip.getProdDescFromPC(things[i]) + ".";
	    WriteMessage(msg);
	}
	catch (Exception e) {
	    msg =  "Could not install support for " + ip.getProdDescFromPC(things[i]) + ".";
	    WriteMessage(msg);
	}
    }

    if (to_propagate != null ) {
	// Files with the baroc and map suffixes go from TECLIB into the server's own tables directory
	// only if that directory exists; copy errors only reach the debug log.
	File fc = new File (JFrame1.CandleHome + "/tables/" + to_propagate);
	if ( fc.exists() ) {
	    try {
		Utilities.CopyFilesOnSuffix(	    JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" ,
						 JFrame1.CandleHome + "/tables/" + to_propagate + "/TECLIB/" , "baroc");
	    }
	    catch (IOException e){
		dout.println ("failure copying TEC baroc files from " +
			      JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" + " to " +
			      JFrame1.CandleHome + "/tables/" + to_propagate + "/TECLIB/");
	    }
	    try {
		Utilities.CopyFilesOnSuffix(	    JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" ,
						 JFrame1.CandleHome + "/tables/" + to_propagate + "/TECLIB/" , "map");
	    }
	    catch (IOException e){
		dout.println ("failure copying TEC map files from " +
			      JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" + " to " +
			      JFrame1.CandleHome + "/tables/" + to_propagate + "/TECLIB/");
	    }
	}
    }

    msg = "Installation of product support completed." ;
    WriteMessage(msg);
    msg = "-";
    WriteMessage(msg);

    // stop the TEMS and restart it if it was already running
    msg = "Stopping TEMS.";
    WriteMessage(msg);

    // CurrentCMS is saved because the SetupTable call before the restart overwrites it from the
    // running list, which may no longer name the server just stopped; the saved name is restored
    // before StartCMS.
    String tmp_store = JFrame1.CurrentCMS;
    int pones = StopCMS("Tivoli Enterprise Monitoring Server");
    if (pones < 0) {
	msg = "Could not stop TEMS";
	WriteMessage(msg);
	msg = "-";
	WriteMessage(msg);
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
    }
    dout.println("already_started = " + already_started );
    // A server that was running before seeding starts again after a 10-second pause; one started
    // only for seeding stays stopped.
    if (already_started ) {
      SetupTable();
	  // repaint the table
	  Graphics g = getJTable1().getGraphics() ;
	  getJTable1().paint(g);
	 msg = "Restarting TEMS, please wait ...";
    WriteMessage(msg);
	// give some pause
	try {
	    Thread.sleep(10000L);
	}
	catch (InterruptedException e) {}

	// restore
	JFrame1.CurrentCMS = tmp_store;

	int ptwo = StartCMS("Tivoli Enterprise Monitoring Server");
	if (ptwo < 0) {
	    msg = "TEMS startup failed!";
	    WriteMessage(msg);
	    msg = "** Please check log file. **";
	    WriteMessage(msg);
	    msg = "-";
	    WriteMessage(msg);
	    dout.fileOff();
	    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	    return;
	}
	msg = "TEMS restarted." ;
	WriteMessage(msg);
	WriteMessage("-");
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
    }

    msg = "TEMS stopped.";
    WriteMessage(msg);
    WriteMessage("-");
    dout.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
  } // doseed


     public void doSeed1(){

	 Object no_use = null;
	 Object no_use2 = null;
	 Object no_use3 = null;
	 Object no_use4 = null;
	 // Like doSeed, but the user picks the products in JSeedList1, catalog files are copied before
	 // the server is checked, and cj or fw lead to a seed of fw_kfw.
	 DebugOut dout = new DebugOut( JFrame1.CandleHome, "jmanage_agents", "doSeed1");
	 dout.fileOn();

    //if no products get out of here
    ip = new InstalledProducts(JFrame1.CandleHome);
    if (!ip.isProdInfoAvailable()) {
        dout.println(" No product data available");
	dout.fileOff();
      return;
    }

    // True by default; it becomes false only when no server is recorded and one is picked here,
    // and the running check below can change it again.
    boolean already_started = true;
    if (! Utilities.isDefined(JFrame1.CurrentCMS)) {
      already_started = false;
      DBUtils db = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"ms",null);
      String[] ms_per_config = db.ListOfStartableCMS(JFrame1.CMSBinArch);
      if (ms_per_config[0].startsWith("ERROR")) {
	    // problem getting ms list on host
	System.out.println(ms_per_config[0]);
	dout.println(ms_per_config[0]);
	return;
      }
      if (ms_per_config.length == 1) { // only one tems can start it
	JFrame1.CurrentCMS = ms_per_config[0];
      }
	else {
	  new jstart_CMS(this, "Install Product Support", ms_per_config, "Select TEMS to install support to:" , true);
	  if (!JFrame1.Answer) {
		    //quit processing
		String msg = "Start TEMS cancelled." ;
		WriteMessage(msg);
		dout.fileOff();
		manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
		return;
	  }
      } // end else multiple tems
    } // end if no current TEMS


    // Lets grab the list of products and groups
    Vector vinst = ip.getAllSeedProdInfo();

    //get the list of installed products
    int count = vinst.size();
    // Full descriptions are offered to JSeedList1, which returns the picks in JFrame1.seed_list;
    // they are mapped to codes afterwards.
    String[] things = new String[count];
    for (int i = 0; i < count; i++) {
      //get the product
	    String value = (String)vinst.elementAt(i);
      things[i] = value;
    }

    things = SortUtil.SortIt(things);
    // let the user select the products
    JSeedList1 jseedlist1 = new JSeedList1(this,things);

    if (!JFrame1.Answer) {
       //quit processing
    dout.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
      return;
    }

    manage_agents1.setCursor(Cursor.WAIT_CURSOR);
    int lng = JFrame1.seed_list.length;
    String[] things2 = new String[lng];
    for (int i = 0; i < lng; i++) {
	    String value = JFrame1.seed_list[i];
      //parse the Name
      things2[i] = ip.getPCFromDesc(value);
    }

    String msg;
    manage_agents1.setCursor(Cursor.WAIT_CURSOR);

    msg = "Copying CAT and ATTR files.";
    WriteMessage(msg);
    WriteMessage("-");
    // Catalog data goes to JFrame1.CurrentCMS for every picked code except ms; a failed copy is
    // only logged.
    for (int i = 0; i < things2.length; i++) {
      if (things2[i].equals("ms")) continue;
	CandleConfigAgent.CandleHome = JFrame1.CandleHome;
	try {
	    CandleConfigAgent.CopyCatData (JFrame1.CurrentCMS, things2[i]);
	}
	catch (IOException e){
	    dout.println("could not copy cat or attr for " + things2[i]);
	}
    }

     //copy recommended baroc and map files
    try {
	// Rule files are copied here without checking that the server's tables directory exists.
	Utilities.CopyFilesOnSuffix( JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" ,
				     JFrame1.CandleHome + "/tables/" + JFrame1.CurrentCMS + "/TECLIB/" , "baroc");
    }
    catch (IOException e){
	dout.println("failure copying TEC baroc files from " +
		      JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" + " to " +
		      JFrame1.CandleHome + "/tables/" + JFrame1.CurrentCMS + "/TECLIB/");
    }
    try {
	Utilities.CopyFilesOnSuffix( JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" ,
				     JFrame1.CandleHome + "/tables/" + JFrame1.CurrentCMS + "/TECLIB/" , "map");
    }
    catch (IOException e){
	dout.println("failure copying TEC map files from " +
		      JFrame1.CandleHome + "/tables/cicatrsq/TECLIB/" + " to " +
		      JFrame1.CandleHome + "/tables/" + JFrame1.CurrentCMS + "/TECLIB/");
    }

    CandleServer srv;
     //ck if tems is running on MS selected
    if (JFrame1.CurrentCMS != null) {
      // The running check overrides already_started whenever a server name is set, so the start
      // below runs only when that server is down.
      try {
	srv = new CandleServer(JFrame1.CurrentCMS, JFrame1.CandleHome,"ms");
	already_started  = srv.IsCMSRunning();
      } catch (Exception e) {}
    }
    dout.println (" already started " + already_started );

    if (already_started == false) {
      String msg1 =  "Starting TEMS, please wait ...";
      msg = msg1;
      WriteMessage(msg);

      int sones = StartCMS("Tivoli Enterprise Monitoring Server");
      if (sones < 0) {
	msg = "TEMS startup failed!";
	WriteMessage(msg);
	msg = "** Please check log file. **";
	WriteMessage(msg);
	msg = "-";
	WriteMessage(msg);
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
      }
      msg = "TEMS Started.";
      WriteMessage(msg);
      SetupTable();
	  // repaint the table
	  Graphics g = getJTable1().getGraphics() ;
	  getJTable1().paint(g);
    }

    msg = "-";
    WriteMessage(msg);
    CandleSeed[] odd_seed = new CandleSeed[lng];
    for (int i = 0; i < lng; i ++ ) {
	dout.println(" nseed = " + lng + " i = " + i );
	// Only fw and cj are exempt from the SQL file check here.
	String ssql = JFrame1.CandleHome + "/tables/cicatrsq/SQLLIB/k" + things2[i] + ".sql";
	File ssql1 = new File(ssql);
	if ( ssql1.exists() == false
	     && ! things2[i].equals("fw")
	     && ! things2[i].equals("cj")) continue;
	msg = "Installing support for " + ip.getProdDescFromPC(things2[i]) + ".";
	WriteMessage(msg);

	String s = new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch, things2[i]).getBinArch();
	int intver = 0;
	if (Utilities.isDefined(s)) {
	    String verfile = JFrame1.CandleHome + fs + "registry" + fs + things2[i] + s + ".ver";
	    Utilities.GetVersionFromVerFile( verfile, "ver");

	}

	if ( ! things2[i].equals("cj") && ! things2[i].equals("fw") ) {
	try {
	    odd_seed[i] = new CandleSeed(JFrame1.CurrentCMS, JFrame1.CandleHome, things2[i]);
	    odd_seed[i].SeedProduct();
	    // give some pause
		      try {
			  Thread.sleep(10000L);
		      }
		      catch (InterruptedException e) {}
	} // end outer try
	catch (UnabletoStartSeeding se){
	    String t1 = "Unable to start support install process";
	    msg =  t1 + " for " + ip.getProdDescFromPC(things2[i]) + ".";
	    WriteMessage(msg);
	}
	catch (Exception e) {
	    msg =  "Could not install support for " + ip.getProdDescFromPC(things2[i]) + ".";
	    WriteMessage(msg);
	}
	}

	// cj and fw are installed through fw_kfw
	if ( things2[i].equals("cj") || things2[i].equals("fw") ) {
	    // Each picked cj or fw seeds fw_kfw, so picking both seeds it twice.
	    msg = "Installing support for for kfw_kfw.";
	    WriteMessage(msg);
	    try {
		new CandleSeed(JFrame1.CurrentCMS, JFrame1.CandleHome, "fw_kfw").SeedProduct();
		try {
		    Thread.sleep(10000L);
		}
		catch (InterruptedException e) {}
	    }
	    catch (UnabletoStartSeeding se) {
		msg =  "Unable to start support install process for fw_kfw.";
		WriteMessage(msg);
	    }
	    catch (Exception e) {
		msg =  "Could not install support for fw_kfw.";
		WriteMessage(msg);
	    }
	}
    }

    msg = "Installation of product support complete." ;
    WriteMessage(msg);
    msg = "-";
    WriteMessage(msg);
    msg = "Stopping TEMS.";
    WriteMessage(msg);

    // Same stop and conditional restart as doSeed, with the saved name restored before StartCMS.
    String tmp_store = JFrame1.CurrentCMS;
    int pones = StopCMS("Tivoli Enterprise Monitoring Server");
    if (pones < 0) {
	msg = "Could not stop TEMS";
	WriteMessage(msg);
	msg = "-";
	WriteMessage(msg);
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
    }
    dout.println("already_started = " + already_started );
    if (already_started ) {
      SetupTable();
	  // repaint the table
	  Graphics g = getJTable1().getGraphics() ;
	  getJTable1().paint(g);
	 msg = "Restarting TEMS, please wait ...";
    WriteMessage(msg);
	// give some pause
	try {
	    Thread.sleep(10000L);
	}
	catch (InterruptedException e) {}

	// restore
	JFrame1.CurrentCMS = tmp_store;

	int ptwo = StartCMS("Tivoli Enterprise Monitoring Server");
	if (ptwo < 0) {
	    msg = "TEMS startup failed!";
	    WriteMessage(msg);
	    msg = "** Please check log file. **";
	    WriteMessage(msg);
	    msg = "-";
	    WriteMessage(msg);
	    dout.fileOff();
	    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	    return;
	}
	msg = "TEMS restarted." ;
	WriteMessage(msg);
	WriteMessage("-");
	dout.fileOff();
	manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
	return;
    }

    msg = "TEMS stopped.";
    WriteMessage(msg);
    WriteMessage("-");
    dout.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
  }

	

	/**
	 * Return point after configuration elsewhere: jinstall_agents flags can redirect to another
	 * window or end the JVM; otherwise this frame is shown again, after running the romaoa
	 * terminal script when fromatw is true.
	 */
	public void RetFromConfig(boolean fromatw) {
		if (jinstall_agents.eBPToolkit) {
			jinstall_agents.RCF.setVisible(true);
			// The flag is cleared so the next return shows this frame.
			jinstall_agents.eBPToolkit = false;
			return;
			
		}
		
		if (jinstall_agents.RomaFileTransfer || jinstall_agents.RomaWorkFlow) {
			if (jinstall_agents.RomaFileTransfer) {
				System.out.println(" Roma File Transfer installation and configuration complete.\n");
			}
			if (jinstall_agents.RomaWorkFlow) {
				System.out.println(" Roma Work Flow installation and configuration complete.\n");
			}
			// Either of the two flags ends the JVM after printing.
			System.exit(0);
		}

		if (fromatw == false) {
			manage_agents1.setVisible(true);
		} else {
			String CMD = "";
			Process p = null;
			try {
				Dimension frameSize = getToolkit().getScreenSize();
				Rectangle r = getBounds();
				int x = (frameSize.width - r.width) / 2 + 5;
				int y = (frameSize.height - r.height) / 2 + 100;
				int wth = r.width / 6 - 5;
				// Terminal geometry as in the other scripts, with 25 rows; the frame is shown
				// again once the script ends or fails to launch.
				CMD = JFrame1.CandleHome + "/bin/canxterm.sh romaoa " + wth
						+ " " + 25 + " " + x + " " + y + " " + JFrame1.CandleHome;
				p = Runtime.getRuntime().exec(CMD);
			} catch (IOException IOE) {
				System.out.println("Could not start xterm.");
			}
			try {
				// no process to wait for if the xterm could not be started
				if (p != null)
					p.waitFor();
			} catch (InterruptedException w) {
				System.out.println("Could not wait for.");
			}
			manage_agents1.setVisible(true);
		}
	}

	

	/**
	 * Pausing matters because a refresh that changes rows clears the table selection inside
	 * SetupTable; the action that follows sets doUpdate back to true.
	 */
	void setPopupActionItems() {
		doUpdate = false; // suspend the periodic table refresh
		setSelectedPopup();
	}

	void setMenuActionItems() {
		doUpdate = false; // suspend the periodic table refresh
		setSelectedMenu();
	}

	/**
	 * Enables popup items from the selection and copies the selected rows into the selected arrays
	 * and numSelected. All items start disabled; with a selection five of them are enabled and
	 * each row can only disable them again, so one blocking row is enough.
	 */
	void setSelectedPopup() {
		int i, j; // loop counters
		String pc;
		um_running = false;
		getJPopupConfigureBasicMenuItem().setEnabled(false);
		getJPopupConfigureAdvancedMenuItem().setEnabled(false);
		getJPopupStartServiceMenuItem().setEnabled(false);
		getJPopupStopServiceMenuItem().setEnabled(false);
		getJPopupFtpCatAttrMenuItem().setEnabled(false);
		getJPopupSeedMenu().setEnabled(false);
		numSelected = getJTable1().getSelectedRowCount();
		if (numSelected == 0)
			return;
		selectedIndices = getJTable1().getSelectedRows();
		selectedServices = new String[numSelected];
		selectedOS = new String[numSelected];
		selectedConfigured = new String[numSelected];
		selectedStatus = new String[numSelected];
		
		if (numSelected > 0) {
			getJPopupConfigureBasicMenuItem().setEnabled(true);
			getJPopupConfigureAdvancedMenuItem().setEnabled(true);
			getJPopupStartServiceMenuItem().setEnabled(true);
			getJPopupStopServiceMenuItem().setEnabled(true);
			getJPopupFtpCatAttrMenuItem().setEnabled(true);
		}
		// Start and Stop need every row configured; Stop also needs every row Started; Start is
		// refused for a Started row whose code is not in multipleAllowed, and always for mf.
		for (i = 0; i < numSelected; i++) {
			selectedServices[i] = servicesNames[selectedIndices[i]];
			selectedOS[i] = servicesOS[selectedIndices[i]];
			selectedConfigured[i] = servicesConfigured[selectedIndices[i]];
			selectedStatus[i] = servicesStatus[selectedIndices[i]];
			RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
					JFrame1.CandleArch, selectedServices[i] + " @ "
							+ selectedOS[i], JFrame1.debug_con);
			String binArch, libArch;
			binArch = runCheck.getBinArch(true);
			libArch = runCheck.getLibArch(binArch);
			// check to see if the agent has been configured
			if (selectedConfigured[i].equals("No")) {
				getJPopupStartServiceMenuItem().setEnabled(false);
				getJPopupStopServiceMenuItem().setEnabled(false);
			}
			// check to see if the agent is already started
			if (selectedStatus[i].equals("Started"))
				;
			else
				getJPopupStopServiceMenuItem().setEnabled(false);
			pc = ip.getPCFromDesc(selectedServices[i]);
			// check to see if this agent is a single instance only
			boolean okOne = false;
			if (selectedStatus[i].equals("Started")) {
				for (j = 0; j < multipleAllowed.length; j++)
					if (pc.equals(multipleAllowed[j])) {
						okOne = true;
						break;
					}
				if (okOne == false) {
					if (!pc.equals("um")) {
						getJPopupStartServiceMenuItem().setEnabled(false);
					} else {
						um_running = true; // allow start service
					}
				}
			}
			if (pc.equals("mf"))
				getJPopupStartServiceMenuItem().setEnabled(false);
			String OSN;
			OSN = System.getProperty("os.name");
			// check to see if the selected agent will run on this machine
			if (binArch.equals("None") || libArch.equals("None")) {
				if (!OSN.startsWith("Windows")) {
					getJPopupStartServiceMenuItem().setEnabled(false);
					getJPopupStopServiceMenuItem().setEnabled(false);
				}
			}
			// The ms row's architecture is kept for the startable-server lookups in
			// doStartService, doSeed and doSeed1.
			if (pc.equals("ms"))
				JFrame1.CMSBinArch = binArch;
			if (pc.equals("xs"))
				getJPopupConfigureBasicMenuItem().setEnabled(false);
		}
		// check to see if the seed menu option should be enabled
		getJPopupSeedMenu().setEnabled(false);
		pc = ip.getPCFromDesc(selectedServices[0]);
		RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
				JFrame1.CandleArch, selectedServices[0] + " @ "
						+ selectedOS[0], JFrame1.debug_con);
		String binArch, libArch;
		binArch = runCheck.getBinArch(true);
		libArch = runCheck.getLibArch(binArch);

		// Install support needs exactly one selected row, the ms row, with usable binaries.
		if (numSelected == 1 && pc.equals("ms") && !binArch.equals("None"))
			getJPopupSeedMenu().setEnabled(true);
		// check to see if the advanced configuration menu item should be
		// enabled
		boolean okThree = true;
		boolean theOne = false;
		// Advanced configuration needs every row's code in advancedAvail: [or, ox] keeps it
		// enabled, [or, ms] disables it.
		for (i = 0; i < numSelected; i++) {
			theOne = false;
			pc = ip.getPCFromDesc(selectedServices[i]);
			for (j = 0; j < advancedAvail.length; j++) {
				if (pc.equals(advancedAvail[j]))
					theOne = true;
			}
			if (!theOne) {
				okThree = false;
				break;
			}
		}
		if (okThree == false)
			getJPopupConfigureAdvancedMenuItem().setEnabled(false);
	}

	/**
	 * Checks the selection for a toolbar start or stop and returns false at the first blocking row
	 * after writing a message, or silently for mf. pp "STOP" requires each row Started with usable
	 * binaries; any other value applies the single-instance rule, checks binaries and records the
	 * ms architecture.
	 */
	@SuppressWarnings("static-access")
	boolean setSelectedIcons(String pp) {
		int i, j; // loop counters
		String pc;
		numSelected = getJTable1().getSelectedRowCount();
		if (numSelected == 0)
			return false;
		selectedIndices = getJTable1().getSelectedRows();
		selectedServices = new String[numSelected];
		selectedOS = new String[numSelected];
		selectedConfigured = new String[numSelected];
		selectedStatus = new String[numSelected];
		
		for (i = 0; i < numSelected; i++) {
			selectedServices[i] = servicesNames[selectedIndices[i]];
			selectedOS[i] = servicesOS[selectedIndices[i]];
			selectedConfigured[i] = servicesConfigured[selectedIndices[i]];
			selectedStatus[i] = servicesStatus[selectedIndices[i]];
			pc = ip.getPCFromDesc(selectedServices[i]);
			// the mf product is never started or stopped from here
			if (pc.equals("mf"))
				return false;
			// check to see if this agent is a single instance only
			boolean okOne = false;
			if (!pp.equals("STOP")) { // don't perform checks if we are going to
				// stop the agent
				for (j = 0; j < multipleAllowed.length; j++)
					if (pc.equals(multipleAllowed[j])) {
						okOne = true;
						break;
					}
				// A Started row whose code is not in multipleAllowed blocks the start, except um.
				if (!okOne && selectedStatus[i].equals("Started")) {
					// an um agent may be started again while one is running
					if (pc.equals("um")) {
						;// do nothing
					} else {
						WriteMessage(selectedServices[i] + " already started.");
						WriteMessage("-");
						return false;
					}
				}
				RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
						JFrame1.CandleArch, selectedServices[i]
								+ " @ " + selectedOS[i], JFrame1.debug_con);
				String binArch, libArch;
				binArch = runCheck.getBinArch(true);
				libArch = runCheck.getLibArch(binArch);
				// the agent will not run on this architecture
				if (binArch.equals("None") || libArch.equals("None")) {
					WriteMessage(selectedServices[i]
							+ " will not run on this architecture.");
					WriteMessage("-");
					return false;
				}
				if (pc.equals("ms"))
					JFrame1.CMSBinArch = binArch;
			} // end if pp.equals("STOP")
			else { // check to see if the selected service is running, if not,
				// do not allow stop
				if (!selectedStatus[i].equals("Started")) {
					WriteMessage(selectedServices[i] + " not started.");
					WriteMessage("-");
					return false;
				}
				RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
						JFrame1.CandleArch, selectedServices[i]
								+ " @ " + selectedOS[i], JFrame1.debug_con);
				String binArch, libArch;
				binArch = runCheck.getBinArch(true);
				libArch = runCheck.getLibArch(binArch);
				// the agent cannot be running on this architecture
				if (binArch.equals("None") || libArch.equals("None")) {
					WriteMessage(selectedServices[i]
							+ " not running on this machine.");
					WriteMessage("-");
					return false;
				}
			}
		}
		// True only when every selected row passed; numSelected and the selected arrays are then
		// ready for doStartService or doStopService.
		return true;
	}

	/**
	 * Menu-bar twin of setSelectedPopup with the same rules, applied to the Actions menu items and
	 * the install-support menu.
	 */
	void setSelectedMenu() {
		int i, j; // loop counters
		String pc;
		um_running = false;
		getJConfigureBasicMenuItem().setEnabled(false);
		getJConfigureAdvancedMenuItem().setEnabled(false);
		getJStartServiceMenuItem().setEnabled(false);
		getJStopServiceMenuItem().setEnabled(false);
		getJFtpCatAttrMenuItem().setEnabled(false);
		getJSeedMenu().setEnabled(false);
		numSelected = getJTable1().getSelectedRowCount();
		if (numSelected == 0)
			return;
		selectedIndices = getJTable1().getSelectedRows();
		selectedServices = new String[numSelected];
		selectedOS = new String[numSelected];
		selectedConfigured = new String[numSelected];
		selectedStatus = new String[numSelected];
		
		// check to see if the config menu should be enabled
		if (numSelected > 0) {
			getJConfigureBasicMenuItem().setEnabled(true);
			getJConfigureAdvancedMenuItem().setEnabled(true);
			getJStartServiceMenuItem().setEnabled(true);
			getJStopServiceMenuItem().setEnabled(true);
			getJFtpCatAttrMenuItem().setEnabled(true);
		}
		for (i = 0; i < numSelected; i++) {
			selectedServices[i] = servicesNames[selectedIndices[i]];
			selectedOS[i] = servicesOS[selectedIndices[i]];
			selectedConfigured[i] = servicesConfigured[selectedIndices[i]];
			selectedStatus[i] = servicesStatus[selectedIndices[i]];
			RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
					JFrame1.CandleArch, selectedServices[i] + " @ "
							+ selectedOS[i], JFrame1.debug_con);
			String binArch, libArch;
			binArch = runCheck.getBinArch(true);
			libArch = runCheck.getLibArch(binArch);
			// check to see if the agent has been configured
			if (selectedConfigured[i].equals("No")) {
				getJStartServiceMenuItem().setEnabled(false);
				getJStopServiceMenuItem().setEnabled(false);
			}
			// check to see if the agent is already started
			if (selectedStatus[i].equals("Started"))
				;
			else
				getJStopServiceMenuItem().setEnabled(false);
			pc = ip.getPCFromDesc(selectedServices[i]);
			// check to see if this agent is a single instance only
			boolean okOne = false;
			if (selectedStatus[i].equals("Started")) {
				for (j = 0; j < multipleAllowed.length; j++)
					if (pc.equals(multipleAllowed[j])) {
						okOne = true;
						break;
					}
				if (okOne == false) {
					if (!pc.equals("um")) {
						getJStartServiceMenuItem().setEnabled(false);
					} else {
						um_running = true; // allow start service
					}
				}
			}
			if (pc.equals("mf"))
				getJStartServiceMenuItem().setEnabled(false);
			String OSN;
			OSN = System.getProperty("os.name");
			// check to see if the selected agent will run on this machine
			if (binArch.equals("None") || libArch.equals("None")) {
				if (!OSN.startsWith("Windows")) {
					getJStartServiceMenuItem().setEnabled(false);
					getJStopServiceMenuItem().setEnabled(false);
				}
			}
			if (pc.equals("ms"))
				JFrame1.CMSBinArch = binArch;
			if (pc.equals("xs"))
				getJConfigureBasicMenuItem().setEnabled(false);
		}
		// check to see if the seed menu option should be enabled
		getJSeedMenu().setEnabled(false);
		pc = ip.getPCFromDesc(selectedServices[0]);
		RunTimeChecks runCheck = new RunTimeChecks(JFrame1.CandleHome,
				JFrame1.CandleArch, selectedServices[0] + " @ "
						+ selectedOS[0], JFrame1.debug_con);
		String binArch;
		// Only the binary architecture is needed for the install-support check.
		binArch = runCheck.getBinArch(true);

		if (numSelected == 1 && pc.equals("ms") && !binArch.equals("None"))
			getJSeedMenu().setEnabled(true);
		// check to see if the advanced configuration menu item should be
		// enabled
		boolean okThree = true;
		boolean theOne = false;
		for (i = 0; i < numSelected; i++) {
			theOne = false;
			pc = ip.getPCFromDesc(selectedServices[i]);
			for (j = 0; j < advancedAvail.length; j++) {
				if (pc.equals(advancedAvail[j]))
					theOne = true;
			}
			if (!theOne) {
				okThree = false;
				break;
			}
		}
		if (okThree == false)
			getJConfigureAdvancedMenuItem().setEnabled(false);
	}
}
