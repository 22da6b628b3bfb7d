package OblaLia;

import com.candle.StringTableModel;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.border.EmptyBorder;

public class jmanage_agents1
    extends JFrame
    implements Constants
{

    private static final String HELPSVR_PORT = "HELPSVR_PORT";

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

    private javax.swing.JPopupMenu jPopupMenu = null;

    private javax.swing.JMenuItem jPopupConfigureBasicMenuItem = null;

    private javax.swing.JMenuItem jPopupConfigureAdvancedMenuItem = null;

    private javax.swing.JMenuItem jPopupStartServiceMenuItem = null;

    private javax.swing.JMenuItem jPopupStopServiceMenuItem = null;

    private javax.swing.JMenuItem jPopupFtpCatAttrMenuItem = null;

    private javax.swing.JMenuItem jPopupQuickSeedMenuItem = null;

    private javax.swing.JMenuItem jPopupAdvancedSeedMenuItem = null;

    private javax.swing.JMenu jPopupSeedMenu = null;

    private javax.swing.JPanel jStatusPanel = null;

    private static javax.swing.JScrollPane jScrollPane2 = null;

    private static javax.swing.JTextArea jMessageArea = null;

    private javax.swing.JLabel jLabel1 = null;

    private javax.swing.JToolBar jToolBar1 = null;

    private javax.swing.JPanel jPanel1 = null;

    private javax.swing.JButton jButton1 = null;

    private javax.swing.JButton jButton2 = null;

    private javax.swing.JButton jButton3 = null;

    private javax.swing.JButton jButton4 = null;

    private javax.swing.JButton jButton5 = null;

    private javax.swing.JScrollPane jScrollPane1 = null;

    private JTableP jTable1 = null;

    private StringTableModel stringTableModel1 = null;

    JButton[] JStatBut;

    javax.swing.ImageIcon imageIcon1 = null;

    javax.swing.ImageIcon imageIcon2 = null;

    javax.swing.ImageIcon imageIcon3 = null;

    javax.swing.ImageIcon imageIcon4 = null;

    javax.swing.ImageIcon imageIcon5 = null;

    javax.swing.ImageIcon imageIconConfigured = null;
    
    javax.swing.ImageIcon imageIconStopped = null;
    
    javax.swing.ImageIcon imageIconRunning = null;
    
    javax.swing.border.EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
    
    String fs = System.getProperty("file.separator");
    
    static jconfig_agent config_agentcms1 = null;
    
    public static jmanage_agents1 manage_agents1;
    
    int OldLen = -1;
    
    String tableString[];
    
    String prevTableString[] = null; 
   
    String servicesNames[];
  
    String servicesVersions[];


    String servicesConfigured[];

    String servicesStatus[];

    String servicesOS[];

    String selectedServices[];

    String selectedOS[];

    String selectedConfigured[];

    String selectedStatus[];

    updateGUI UG = null;
    
    String advancedAvail[] = {"or","ox","oy","um"};
    
    String multipleAllowed[] = { "mq", "sa", "tx", "ps", "ea", "ud", "qi", "um", "we", "wl", "qv", "ub" };
    
    boolean doUpdate = true;

	boolean um_running;

	public static final char verSep = '/';
    
    
    int numSelected;
    
    int numServices = 0;
    
    int idx2;
    
    int[] selectedIndices;
    
    InstalledProducts ip;
    
   
    static boolean standAlone = false;
    
    static String wlBinArch="";
    
    /**
     * This method initializes jActionMenu	
     * 	
     * @return javax.swing.JMenu	
     */
    private javax.swing.JMenu getJActionMenu() {
        if (jActionMenu == null) {
            jActionMenu = new JMenu();
            jActionMenu.setText("Actions");
            jActionMenu.add(getJConfigureBasicMenuItem());
            jActionMenu.add(getJConfigureAdvancedMenuItem());
            jActionMenu.addSeparator();
            jActionMenu.add(getJStartServiceMenuItem(), null);
            jActionMenu.add(getJStopServiceMenuItem(), null);
            jActionMenu.addSeparator();
            jActionMenu.add(getJFtpCatAttrMenuItem(), null);
            jActionMenu.addSeparator();
            jActionMenu.add(getJSeedMenu());
            jActionMenu.addSeparator();
            jActionMenu.add(getJExitMenuItem());
            jActionMenu.addMouseListener(new JmanageAgents1Closure(this));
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
            getJConfigureAdvancedMenuItem().setBounds(36, 22, 39, 10);
            jConfigureBasicMenuItem.setText("Configure");
            jConfigureBasicMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {                    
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
                    
                    doUpdate = false;
                    
                    manage_agents1.setCursor(Cursor.WAIT_CURSOR);
                    doSeed();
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
					Dimension screenSize = getToolkit().getScreenSize();
					Rectangle bounds = getBounds();
					int xpos = ((screenSize.width - bounds.width) / 2) + 5;
					int ypos = ((screenSize.height - bounds.height) / 2) + 100;
					int xtwips = (bounds.width / 6) - 5;
					int ytwips = 25;
					Process p1 = null;
					
					String cmd1 = JFrame1.CandleHome + "/bin/canxterm.sh setperm " + xtwips 
					+ " " + ytwips + " " + xpos + " " + ypos + " " + JFrame1.CandleHome;
					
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
            jHelpMenu.addMouseListener(new JmanageAgents1Closure13(this));
        }
        return jHelpMenu;
    }
    
    /**
     * Background thread that rebuilds and repaints the agent table once a minute
     * while updates are enabled.
     */
    static class updateGUI extends Thread
    {
        private final jmanage_agents1 oo;
        
        public updateGUI(jmanage_agents1 f,String threadName) {
            
            super(threadName);
            oo=f;
            
        }
        
        public void run() {
            long slp = 0L;
            
            while (true) {
                
                try {
                    sleep(60000L);
                } catch (InterruptedException e1) { ; }
                
                if (!manage_agents1.doUpdate) continue;
                
                Date dt = new Date();
                String tmstring = null;
                tmstring = new StringBuffer().append(DateFormat.getTimeInstance(DateFormat.LONG).format(dt)).append(" ").append(DateFormat.getDateInstance(DateFormat.LONG).format(dt)).toString();
                
                System.gc();
                
                boolean tOK = manage_agents1.SetupTable();
                
                if (!tOK) continue;
                
                Graphics gp =  oo.getJTable1().getGraphics();
                oo.getJTable1().paint(gp);	
            }
        }
    }
    
    /**
     * This method initializes jPopupMenu	
     * 	
     * @return javax.swing.JPopupMenu	
     */
    JPopupMenu getJPopupMenu() {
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
  
}
