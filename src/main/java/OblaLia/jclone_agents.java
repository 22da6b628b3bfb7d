/*
 * Shows a Swing window where the user picks products for each operating system, then builds the
 * list of packages to clone or to package for remote use, with the disk space needed next to the
 * space available. main checks command-line flags at fixed positions and picks clone or remote
 * mode. The parameterized constructors store the settings in static fields, build a window through
 * the no-argument constructor and call setMenus. setMenus asks a CandleProducts instance for
 * operating systems and products and builds one checkbox pane per system; the combo box listener
 * swaps these panes. Each checkbox click runs ProductSelected, which rebuilds pkgsToClone and the
 * required space through calcDiskSpace and decides whether Clone stays enabled.
 */
package OblaLia;

import com.candle.StringComboBoxModel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextPane;

import utilities.DebugOut;

public class jclone_agents extends JFrame implements Constants {

  /**
   * Shared by every instance; setMenus assigns it before any product checkbox is created, and
   * calcDiskSpace and the lookups below rely on that order.
   */
  private   static      CandleProducts cp;

  //C L A S S   V A R S

  protected JCheckBox[][] JCheckBoxProd = null;
  /**
   * One product pane per entry of OSList; only JTextPane2[CurrentOSNum] is placed in the scroll
   * pane's viewport at a time.
   */
  protected JTextPane [] JTextPane2     = null;
  /**
   * Sorted operating system descriptions; its indexes are shared with JCheckBoxProd, JTextPane2
   * and wasChecked.
   */
  protected String[] OSList;
  protected String CurrentOSDesc = null;
  /**
   * Per operating system, the ROMA group toggle state read by ProductSelected: true after all of
   * that system's boxes were selected together.
   */
  protected Boolean [] wasChecked;
  /**
   * Stays false until setMenus has built the panes, so the combo box listener ignores selection
   * changes made while JTextPane2 is still empty.
   */
  protected boolean pane_set = false;
  protected int CurrentOSNum = 0;
  /**
   * Set by the no-argument constructor to the instance it builds; setVisible and WriteMessage
   * paint that instance's content pane, which belongs to the window the parameterized constructors
   * show.
   */
  protected static jclone_agents clone_agents1 = null;
  /**
   * Normal colour of the required-space label; calcDiskSpace restores it before checking whether
   * the label must turn red.
   */
  protected static Color fgColor = new Color(102,102,153);
  protected static Runtime thisProg;
  private   static String archDesc = "";        //java arch description (ex: AIX R4.2.x)
  protected static String cArch = "";         //java arch (ex: aix42)
  protected  static String candlehome = "";
  protected  static String family = "";
  private   static String lineSep = "";
  private   static String pathSep = "";
  protected  static String pkgLoc = "";           //source location of installation packages to clone
  /**
   * An empty value means clone mode; any other value sends setMenus and calcDiskSpace down their
   * remote paths.
   */
  protected  static String prodMode = "";         //product mode
  protected  static String tarDir = "";
  protected  static boolean debugCons = false;
  protected  static String sKbAvail = "";
  /**
   * Parsed from sKbAvail by the parameterized constructors and compared with diskSpaceReq in
   * calcDiskSpace.
   */
  private   static int diskSpaceAvail = 0;        //amount of disk space available in KB
  /**
   * calcDiskSpace uses -1 internally for a size it cannot work out and resets it to 0 before
   * display.
   */
  protected  static double diskSpaceReq = 0;      //amount of disk space required in KB
  protected  static String targetCH = "";
  protected  static String targetTar = "";
  protected  Hashtable curVerFiles = null;        //product info
  protected  String iScript = "instClone";
  /**
   * Rebuilt from scratch by each calcDiskSpace call; an entry is added only if it is not already
   * present.
   */
  protected  Vector pkgsToClone = null;
  protected  Vector hdNames = null;

  private javax.swing.JPanel jContentPane = null;

  private javax.swing.JPanel jPanel = null;

  private javax.swing.JComboBox jOSComboBoxInstallAgents = null;

  private StringComboBoxModel stringComboBoxModel1 = null;

  private javax.swing.JLabel jLabel1 = null;

  private javax.swing.JScrollPane jScrollPane2 = null;

  private javax.swing.JButton jSelectAll = null;

  private javax.swing.JButton jClear = null;

  private javax.swing.JButton jButtonClone = null;

  private javax.swing.JButton jButtonTrans = null;

  private javax.swing.JButton jButtonExit = null;

  private javax.swing.JScrollPane jScrollPane3 = null;

  private javax.swing.JTextArea jMessageArea = null;

  private javax.swing.JLabel jLabel3 = null;

  private javax.swing.JPanel jPanel2 = null;

  private javax.swing.JLabel jLabel2 = null;

  protected javax.swing.JLabel jDiskAvail = null;

  private javax.swing.JLabel jLabel5 = null;

  protected javax.swing.JLabel jDiskReq = null;

  private javax.swing.JPanel jPanel1 = null;

  private javax.swing.JLabel jLabel4 = null;

  /**
   * This is the default constructor
   */
  public jclone_agents() {
      super();
      // Records this window as clone_agents1 before initialize builds the components, because
      // setVisible and WriteMessage paint through that static reference.
      clone_agents1  = this;

      // Holds one entry from the start and is returned by getHDNames.
      hdNames = new Vector(20,10);
      hdNames.addElement("host1.example:/tmp");
      initialize();
  }


    public jclone_agents(String title) {
        // Builds the full window through the no-argument constructor, then replaces the title
        // chosen by initialize.
        this();
        setTitle(title);
    }

    public jclone_agents(String casahome, String kbAvail, String java_arch, String archDesc, 
                            String prod, boolean debug) {

      // save global data and verify
      jclone_agents.candlehome = casahome;
      jclone_agents.sKbAvail = kbAvail;
      // kbAvail must be a decimal integer; otherwise parseInt throws NumberFormatException before
      // any window is created.
      diskSpaceAvail = (int)(Integer.parseInt(sKbAvail));
      cArch = java_arch;      //os architecture (ex: aix42)
      jclone_agents.archDesc = archDesc;  //os architecture description (ex: AIX R4.2.x)
      jclone_agents.family = prod;
      debugCons = debug;
      lineSep = System.getProperty("line.separator");
      pathSep = File.separator;
      //create application window
      jclone_agents clone_agents1 = new jclone_agents();
      clone_agents1.setVisible( true );
      // setMenus reads the static settings stored above, so it must run after them.
      clone_agents1.setMenus();
  }


    public jclone_agents(String casahome, String kbAvail, String java_arch, String archDesc, 
                            String pkgloc, String tardir, String prod, boolean debug) {
                            
      // save global data and verify
      candlehome = casahome;
      sKbAvail = kbAvail;
      diskSpaceAvail = (int)(Integer.parseInt(sKbAvail));
      cArch = java_arch;      //os architecture (ex: aix42)
      jclone_agents.archDesc = archDesc;  //os architecture description (ex: AIX R4.2.x)
      pkgLoc = pkgloc;
      tarDir = tardir;
      // A non-empty prodMode is what makes setMenus and calcDiskSpace take their remote paths;
      // family is left as it was in this variant.
      prodMode = prod;
      debugCons = debug;
      lineSep = System.getProperty("line.separator");
      pathSep = File.separator;
      //create application window
      jclone_agents clone_agents1 = new jclone_agents();
      clone_agents1.setVisible( true );
      clone_agents1.setMenus();
  }


  public void setVisible(boolean b) {

     int maxVal;
     // Only showing the window recentres it and refreshes its contents; hiding goes straight to
     // JFrame.
     if (b) {
        //center frame within the screen dimensions
        // Get the size of the default screen
        Toolkit toolkit = this.getToolkit();
        Dimension scnSize = toolkit.getScreenSize();
        // Determine the new location of the window
        Rectangle rect = this.getBounds();
        // Example: a 1024x768 screen and the 542x504 frame give x = 241 and y = 132; a frame
        // larger than the screen gets a negative offset.
        int x = (scnSize.width - rect.width) / 2;
        int y = (scnSize.height - rect.height) / 2;
        // Move the window to the middle of the screen
        setLocation(x, y);
        maxVal = getJScrollPane3().getVerticalScrollBar().getMaximum();
        getJScrollPane3().getVerticalScrollBar().setMaximum(maxVal);
        // getGraphics returns null while the viewport is not displayable, hence the check before
        // painting.
        Graphics dg = getJScrollPane3().getViewport().getGraphics();
        if(dg != null) {
            getJScrollPane3().getViewport().paint(dg);
        }
        getJMessageArea().revalidate();

        // Paints through the static clone_agents1 rather than this, so what gets painted is the
        // last window built by the no-argument constructor.
        Graphics g1 = clone_agents1.getContentPane().getGraphics();
        Container co1 = clone_agents1.getContentPane();
        co1.paintAll(g1);

        // jDiskAvail was created by getJPanel2 during initialize, so it exists here for any window
        // built through the no-argument constructor.
        jDiskAvail.setText(diskSpaceAvail + " KB");
     }
     super.setVisible(b);
  }

 /**
  * Appends a message line to the message area.
  *
  */
  public void WriteMessage(String p_Msg) {

     int maxVal;
     // Each message gets its own line; the text area wraps long lines by word.
     getJMessageArea().append(p_Msg + "\n");
     maxVal = getJScrollPane3().getVerticalScrollBar().getMaximum();
     // Scrolling to the maximum keeps the newest line in view.
     getJScrollPane3().getVerticalScrollBar().setValue(maxVal);
     // Painting the content pane directly makes the message appear at once instead of waiting for
     // a queued repaint.
     Graphics g1 = clone_agents1.getContentPane().getGraphics();
     Container co1 = clone_agents1.getContentPane();
     co1.paintAll(g1);
  }

    public Vector getHDNames() {
        return hdNames;
    }

    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanel() {
        // Built once; later calls return the same panel. With a null layout every child is placed
        // only by its setBounds coordinates.
        if (jPanel == null) {
            jPanel = new javax.swing.JPanel();
            jLabel1 = new javax.swing.JLabel();
            jPanel.setLayout(null);
            jPanel.setBounds(12, 12, 408, 312);
            jPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            jLabel1.setBounds(14, 12, 192, 19);
            jLabel1.setText("Select Products to Clone:");
            jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
            jPanel.add(getJOSComboBoxInstallAgents(), null);
            jPanel.add(jLabel1, null);
            jPanel.add(getJScrollPane2(), null);
            jPanel.add(getJSelectAll(), null);
            jPanel.add(getJClear(), null);
        }
        return jPanel;
    }

    /**
     * This method initializes jOSComboBoxInstallAgents
     *
     * @return javax.swing.JComboBox
     */
    private javax.swing.JComboBox getJOSComboBoxInstallAgents() {
        if (jOSComboBoxInstallAgents == null) {
            jOSComboBoxInstallAgents = new javax.swing.JComboBox();
            jOSComboBoxInstallAgents.setBounds(14, 36, 280, 28);
            jOSComboBoxInstallAgents.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            // Starts disabled; enableMainDialog turns it on once setMenus has found operating
            // systems.
            jOSComboBoxInstallAgents.setEnabled(false);
            jOSComboBoxInstallAgents.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            jOSComboBoxInstallAgents.setModel(getStringComboBoxModel1());
            jOSComboBoxInstallAgents.addMouseListener(new JcloneAgentsOSComboListener(this));
            jOSComboBoxInstallAgents.addItemListener(new java.awt.event.ItemListener() { 
                public void itemStateChanged(java.awt.event.ItemEvent e) {    
                    
                    //swap the product pane for the newly selected operating system
                    if (pane_set) {
                        // The shown pane is removed before the next one is added, because the
                        // viewport displays a single view.
                        getJScrollPane2().getViewport().remove(JTextPane2[CurrentOSNum]);
                        CurrentOSDesc = (String) getStringComboBoxModel1().getSelectedItem();
                        // If the selected text matches no entry, CurrentOSNum keeps its old value
                        // and the same pane is put back.
                        for (int i = 0; i < OSList.length; i++) {
                           if (OSList[i].equals(CurrentOSDesc)) {
                              CurrentOSNum = i;
                              break;
                           }
                        }
                        getJScrollPane2().getViewport().add(JTextPane2[CurrentOSNum]);
                        JTextPane2[CurrentOSNum].revalidate();
                        // The viewport is painted at once so the new system's checkboxes appear
                        // without waiting for a repaint.
                        Graphics dg2 = getJScrollPane2().getViewport().getGraphics();
                        getJScrollPane2().getViewport().paint(dg2);
                                  
                    }
               }
            });
        }
        return jOSComboBoxInstallAgents;
    }

    /**
     * This method initializes stringComboBoxModel1
     *
     * @return com.candle.StringComboBoxModel
     */
    protected StringComboBoxModel getStringComboBoxModel1() {
        if (stringComboBoxModel1 == null) {
            stringComboBoxModel1 = new StringComboBoxModel();
        }
        return stringComboBoxModel1;
    }

    /**
     * This method initializes jScrollPane2
     *
     * @return javax.swing.JScrollPane
     */
    protected javax.swing.JScrollPane getJScrollPane2() {
        if (jScrollPane2 == null) {
            jScrollPane2 = new javax.swing.JScrollPane();
            jScrollPane2.setBounds(14, 66, 380, 200);
        }
        return jScrollPane2;
    }

    /**
     * This method initializes jSelectAll
     *
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJSelectAll() {
        if (jSelectAll == null) {
            jSelectAll = new javax.swing.JButton();
            jSelectAll.setText("Select All");
            jSelectAll.setBounds(98, 276, 80, 24);
            jSelectAll.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            jSelectAll.setActionCommand("Help");
            jSelectAll.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            jSelectAll.setToolTipText("Select displayed products.");
            jSelectAll.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            // Disabled until enableMainDialog(true) runs after products were found.
            jSelectAll.setEnabled(false);
            jSelectAll.addMouseListener(new JcloneAgentsSelectAllButtonListener(this));
        }
        return jSelectAll;
    }

    /**
     * This method initializes jClear
     *
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJClear() {
        if (jClear == null) {
            jClear = new javax.swing.JButton();
            jClear.setBounds(232, 276, 80, 24);
            jClear.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            jClear.setText("Clear");
            jClear.setActionCommand("Help");
            jClear.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            jClear.setToolTipText("Clear ALL selections.");
            jClear.setEnabled(false);
            jClear.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            jClear.addMouseListener(new JcloneAgentsClearButtonListener(this));
        }
        return jClear;
    }

    /**
     * This method initializes jButtonClone
     *
     * @return javax.swing.JButton
     */
    protected javax.swing.JButton getJButtonClone() {
        if (jButtonClone == null) {
            jButtonClone = new javax.swing.JButton();
            jButtonClone.setBounds(448, 12, 60, 24);
            jButtonClone.setText("Clone");
            jButtonClone.setActionCommand("Remove");
            jButtonClone.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            jButtonClone.setToolTipText("Create tar file.");
            // Stays disabled until a checked product yields packages that fit in the available
            // space; ProductSelected and calcDiskSpace switch it.
            jButtonClone.setEnabled(false);
            jButtonClone.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            jButtonClone.addMouseListener(new JcloneAgentsCloneButtonListener(this));
        }
        return jButtonClone;
    }

    /**
     * This method initializes jButtonTrans
     *
     * @return javax.swing.JButton
     */
    protected javax.swing.JButton getJButtonTrans() {
        if (jButtonTrans == null) {
            jButtonTrans = new javax.swing.JButton();
            jButtonTrans.setBounds(448, 60, 60, 24);
            jButtonTrans.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            jButtonTrans.setText("Trans");
            jButtonTrans.setActionCommand("Help");
            jButtonTrans.setToolTipText("Transfer/Install tar file.");
            // Created disabled, but enableMainDialog enables it whatever its argument.
            jButtonTrans.setEnabled(false);
            jButtonTrans.addMouseListener(new JcloneAgentsTransButtonListener(this));
        }
        return jButtonTrans;
    }

    /**
     * This method initializes jButtonExit
     *
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJButtonExit() {
        if (jButtonExit == null) {
            // Unlike the other buttons it is never created disabled, so the user can always leave,
            // even when setMenus finds nothing.
            jButtonExit = new javax.swing.JButton();
            jButtonExit.setBounds(448, 108, 60, 24);
            jButtonExit.setText("Exit");
            jButtonExit.setActionCommand("Cancel");
            jButtonExit.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            jButtonExit.setToolTipText("Exit this program.");
            jButtonExit.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            jButtonExit.addMouseListener(new JcloneAgentsExitButtonListener(this));
        }
        return jButtonExit;
    }

    /**
     * This method initializes jScrollPane3
     *
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getJScrollPane3() {
        if (jScrollPane3 == null) {
            jScrollPane3 = new javax.swing.JScrollPane();
            jScrollPane3.setBounds(12, 355, 510, 100);
            jScrollPane3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
            // Horizontal scrolling is off; long messages wrap instead because jMessageArea wraps
            // by word.
            jScrollPane3.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jScrollPane3.setViewportView(getJMessageArea());
        }
        return jScrollPane3;
    }

    /**
     * This method initializes jMessageArea
     *
     * @return javax.swing.JTextArea
     */
    private javax.swing.JTextArea getJMessageArea() {
        if (jMessageArea == null) {
            jMessageArea = new javax.swing.JTextArea();
            jMessageArea.setWrapStyleWord(true);
            jMessageArea.setLineWrap(true);
            jMessageArea.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
            jMessageArea.setForeground(new java.awt.Color(102, 102, 153));
        }
        return jMessageArea;
    }

    /**
     * This method initializes jPanel2
     *
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanel2() {
        if (jPanel2 == null) {
            // jDiskAvail and jDiskReq are created here rather than through getters, and
            // setVisible, setMenus and calcDiskSpace use the fields directly, so this panel must
            // be built before any of them run.
            jDiskAvail = new javax.swing.JLabel();
            jLabel5 = new javax.swing.JLabel();
            jDiskReq = new javax.swing.JLabel();
            jLabel2 = new javax.swing.JLabel();
            jPanel2 = new javax.swing.JPanel();
            jPanel2.setLayout(null);
            jPanel2.setBounds(430, 156, 95, 168);
            jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            jPanel2.setBackground(new java.awt.Color(232, 232, 232));
            jLabel2.setBounds(0, 40, 95, 15);
            jLabel2.setText("Available :");
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            jDiskAvail.setBounds(0, 56, 95, 25);
            jDiskAvail.setText("0 KB");
            jDiskAvail.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jDiskAvail.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            jDiskAvail.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            jLabel5.setBounds(0, 104, 95, 15);
            jLabel5.setText("Required :");
            jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            jDiskReq.setBounds(0, 120, 95, 25);
            jDiskReq.setText("0 KB");
            jDiskReq.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jDiskReq.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            jDiskReq.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            jPanel2.add(jLabel2, null);
            jPanel2.add(jDiskAvail, null);
            jPanel2.add(jLabel5, null);
            jPanel2.add(jDiskReq, null);
            jPanel2.add(getJPanel1(), null);
        }
        return jPanel2;
    }

    /**
     * This method initializes jPanel1
     *
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanel1() {
        if (jPanel1 == null) {
            jPanel1 = new javax.swing.JPanel();
            jLabel4 = new javax.swing.JLabel();
            jPanel1.setLayout(null);
            jPanel1.setBounds(0, 0, 95, 25);
            jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            jPanel1.setBackground(new java.awt.Color(188, 188, 188));
            jLabel4.setBounds(0, 0, 95, 25);
            jLabel4.setText("Disk Space");
            jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            jPanel1.add(jLabel4, null);
        }
        return jPanel1;
    }

    public static void main(String[] args) {
        boolean errFlag;
        boolean debugCons = false;
        int caInd           = 0;
        int adInd           = 0;
        int faInd           = 0;                //Product family
        int plInd           = 0;                //Products location
        int pmInd           = 0;                //Product mode
        int tdInd           = 0;                //Target directory

        String casaHome     = "";
        String diskSpace    = "";
        String arch         = "";
        String archDesc     = "";
        String family       = "";
        String pkgLoc       = "";               //Where the pkgs are to clone/make
        String prodMode     = "";               //Product mode
        String tarDir       = "";               //Where finished product is to be placed (Make only)

        String errVal     = "ERROR:  cannot read command-line arguments";
        Object arg = null;

        int which;

        Runtime prog    = Runtime.getRuntime();
        boolean isUnix  = ProductDB.isUNIX();

        String lineSep  = System.getProperty("line.separator");

        String progMode = "";                   //Application mode
        errFlag         = false;

        Vector parms;

        //Check number of cmd parms
        if(isUnix) {
            // Flag and value pairs must sit at fixed indexes: -ch 0, -dsa 2, -ca 4, -ad 6, then
            // -fa 8 for clone, or -pl 8, -td 10 and -pm 12 for remote. The extra eleventh or
            // fifteenth word leaves room for -debugcon. Any other count exits with status 1.
            if(args.length == 10 || args.length == 11) progMode = "clone";
            if(args.length == 14 || args.length == 15) progMode = "remote";
            if(progMode.length() == 0) {
                System.out.println(lineSep+errVal);
                prog.exit(1);
            }
            parms = new Vector(args.length);
            for(int ii = 0; ii < args.length; ii++) {
                parms.addElement(args[ii]);
            }
        } else {

            // Off Unix no arguments are read; a fixed clone-mode list is built with an empty home
            // directory and preset disk space, architecture, description and family.
            progMode      = "clone";
            parms         = new Vector(10, 2);
            parms.addElement("-ch");
            parms.addElement(casaHome);
            parms.addElement("-dsa");
            diskSpace     = "1000000";
            parms.addElement(diskSpace);
            parms.addElement("-ca");
            arch          = "aix42";
            parms.addElement(arch);
            parms.addElement("-ad");
            archDesc      = "AIX R4.2.x";
            parms.addElement(archDesc);
            parms.addElement("-fa");
            family        = "roma";
            parms.addElement(family);
        }

        // Each check needs the flag's first occurrence at its exact index; a miss only sets
        // errFlag, so every check runs before the single exit below.
        if((which = parms.indexOf("-ch")) == 0) {    //Home directory
            // Example: arguments starting "-ch /opt/home -dsa 5000" put -ch at 0, so casaHome
            // becomes /opt/home after trimming.
            casaHome = ((String)parms.elementAt(which+1)).trim();
        } else errFlag = true;

        if((which = parms.indexOf("-dsa")) == 2) {   //Disk space available
            diskSpace = ((String)parms.elementAt(which+1)).trim();
        } else errFlag = true;

        if((which = parms.indexOf("-ca")) == 4) {    //Machine architecture (short)
            arch = ((String)parms.elementAt(which+1)).trim();
        } else errFlag = true;

        if((which = parms.indexOf("-ad")) == 6) {    //Machine architecture description
            archDesc = ((String)parms.elementAt(which+1)).trim();
        } else errFlag = true;

        if(progMode.equals("clone")) {  //CLONE mode
            if((which = parms.indexOf("-fa")) == 8) {    //Product family
                family = ((String)parms.elementAt(which+1)).trim();
            } else errFlag = true;
        } else {  //REMOTE/PACKAGE mode
        if((which = parms.indexOf("-pl")) == 8) {    //Packages location
            pkgLoc = ((String)parms.elementAt(which+1)).trim();
        } else errFlag = true;

        if((which = parms.indexOf("-td")) == 10) {    //top target directory
            tarDir = ((String)parms.elementAt(which+1)).trim();
        } else errFlag = true;

        if((which = parms.indexOf("-pm")) == 12) {    //Product mode
            prodMode = ((String)parms.elementAt(which+1)).trim();
        } else errFlag = true;
        }

        // -debugcon is the one flag accepted at any position.
        if (parms.contains("-debugcon")) {
           debugCons = true;
        }

        if (errFlag) {
            System.out.println(lineSep+errVal);
            prog.exit(1);
        }
        // The constructor chosen decides the mode: the family variant leaves prodMode empty, while
        // the remote variant only takes effect as remote mode if the -pm value is non-empty after
        // trimming.
        if(progMode.equals("clone")) {
            new jclone_agents(casaHome, diskSpace, arch, archDesc, family, debugCons);
        } else {
            new jclone_agents(casaHome, diskSpace, arch, archDesc, pkgLoc, tarDir, prodMode, debugCons);
        }
        thisProg = prog;
    }

    /**
     * This method initializes this
     *
     */
    private void initialize() {
        // The title depends on the static JFrame1.TivoliInstall flag; setMenus may replace it with
        // the remote-mode title.
        if (JFrame1.TivoliInstall) {
           this.setTitle("Clone IBM Tivoli OMEGAMON XE Products");
        }
        else {
           this.setTitle("Clone Candle Products");
        }
        // The fixed size fits the absolute bounds of the children, e.g. the message pane ends at y
        // = 355 + 100 = 455.
        this.setSize(542, 504);
        this.setContentPane(getJContentPane());
        addWindowListener(new JcloneAgentsWindowCloseListener(this));

    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJContentPane() {
        if (jContentPane == null) {
            jLabel3 = new javax.swing.JLabel();
            jContentPane = new javax.swing.JPanel();
            jContentPane.setLayout(null);
            jLabel3.setBounds(12, 335, 120, 20);
            jLabel3.setText("Messages");
            jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel3.setVerticalAlignment(javax.swing.SwingConstants.TOP);
            jLabel3.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
            jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            // Building the content pane also creates every child through its getter, including the
            // disk-space labels of jPanel2.
            jContentPane.add(getJPanel(), null);
            jContentPane.add(getJButtonClone(), null);
            jContentPane.add(getJButtonTrans(), null);
            jContentPane.add(getJButtonExit(), null);
            jContentPane.add(getJScrollPane3(), null);
            jContentPane.add(jLabel3, null);
            jContentPane.add(getJPanel2(), null);
        }
        return jContentPane;
    }


  public void enableMainDialog(boolean enable) {
      // Exit and Trans are enabled whatever the argument, so after a failed setMenus the user can
      // still leave or transfer.
      getJButtonExit().setEnabled(true);
      getJClear().setEnabled(enable);
      getJButtonTrans().setEnabled(true);
      getJButtonClone().setEnabled(enable);
      getJOSComboBoxInstallAgents().setEnabled(enable);
      getJSelectAll().setEnabled(enable);
  }

 /**
  * Method to fill main dialog
  *
  */
    private void setMenus() {

        String PackageToInstall         = "";
        Object unitCost = null;
        Object bsValue = null;
        int seqId = 0;
        int h = 0;
        // A non-empty prodMode means remote packaging, so the title, label and button texts are
        // renamed before anything is loaded.
        if(prodMode.length() > 0) {     //REMOTE MODE
            this.setTitle("Create Remote Packages");
            jLabel1.setText("Select Products to Package:");
            getJButtonClone().setText("Create");
            getJButtonTrans().setToolTipText("Transfer tar file.");
        }
        pkgsToClone = new Vector(20, 10);

        if(prodMode.length() == 0) cp = new CandleProducts(candlehome);        //CLONE MODE
        else                       cp = new CandleProducts(candlehome, pkgLoc);    //REMOTE MODE

        // From here the debug log goes to a file, and to the console only around warnings; each
        // early return turns the file off first.
        DebugOut debug = new DebugOut(candlehome, "jclone_agents", "jclone_agents", debugCons);
        debug.fileOn();
        if(prodMode.length() == 0) {        //CLONE mode
            // On an empty product tree the method returns before enableMainDialog, so Clone,
            // Clear, Select All and the combo box stay disabled as created.
            if(!cp.arePkgsAvail(true)) {    //special clone mode
                CurrentOSDesc = null;
                debug.consoleOn();
                debug.println("WARNING - no products are available for cloning.");
                WriteMessage("WARNING - no products are available for cloning.");
                debug.consoleOff();
                debug.fileOff();
                return;
            }
        } else {                            //REMOTE mode
            if(!cp.arePkgsAvail()) {        //REMOTE mode
                CurrentOSDesc = null;
                debug.consoleOn();
                debug.println("WARNING - no products are available for packaging.");
                WriteMessage("WARNING - no products are available for packaging.");
                debug.consoleOff();
                debug.fileOff();
                return;
            }
        }

        //keep only the versions.dat entries that match the product family
        if(prodMode.length() == 0) {        //CLONE MODE
            Hashtable seriesOfVersions_dat_files = null;
            Hashtable masterVerFiles = cp.getVerFiles();
            if(masterVerFiles != null) {
                String verDat = "";
                String proCode = "";
                String prodTp  = "";
                Enumeration vkeys = masterVerFiles.keys();
                if(vkeys != null) {
                   while(vkeys.hasMoreElements()) {
                      try {
                         verDat = (String) vkeys.nextElement();
                         // The first two characters of each key are taken as the product code;
                         // e.g. a key abxyz is looked up as ab.
                         proCode = verDat.substring(0,2);
                         prodTp = cp.getProdType(proCode);
                         // Family roma keeps only types that start with roma; any other family
                         // drops them. An exception while examining a key, such as a key shorter
                         // than two characters, leaves that entry in place.
                         if (family.equals("roma")) {
                            if (!prodTp.startsWith("roma"))
                               masterVerFiles.remove(verDat);
                         } else {
                            if (prodTp.startsWith("roma"))
                               masterVerFiles.remove(verDat);
                         }
                      } catch (Exception e) {}
                   }
                }
            }
            if(masterVerFiles.size() <= 0) {
                debug.consoleOn();
                debug.println("WARNING - no products are available for cloning.");
                WriteMessage("WARNING - no products are available for cloning.");
                debug.consoleOff();
                debug.fileOff();
                return;
            }
            // The filtered table is handed back to cp before getProdInfo and the product lists are
            // read below.
            cp.setAllVerFiles(masterVerFiles);
        }
        // Preselects the local platform's description; if it is not in OSList, CurrentOSNum stays
        // 0 and the first sorted system's pane is shown.
        CurrentOSDesc = archDesc;
        enableMainDialog(true);
        curVerFiles = cp.getProdInfo();
        Vector tempArr;

        //Get available operational systems
        if(prodMode.length() == 0) {        //CLONE MODE
            debug.println("Products are available in \"" + candlehome + "\"");
            tempArr = cp.getListOfOpSys(candlehome);
        } else {                            //REMOTE MODE
            debug.println("Products are available in \"" + pkgLoc + "\"");
            tempArr = cp.getListOfOpSys(pkgLoc);
        }
        if(tempArr != null && !tempArr.isEmpty()) {     //os are in the list
            String [] fillArr = new String[tempArr.size()];
            tempArr.copyInto(fillArr);
            OSList = SortUtil.SortIt(fillArr);  //sorted list of operating systems
            // wasChecked starts all false, so the first ROMA click on a system selects its whole
            // group.
            wasChecked = new Boolean [OSList.length];
            for (int ii = 0; ii < OSList.length; ii++) {
               wasChecked[ii] = (Boolean) false;
            }
            for (int ii = 0; ii < OSList.length; ii++) {
               debug.println(" OSList " + ii + " = " + OSList[ii]);
            }

            CurrentOSNum = 0;
            for (int i = 0; i < OSList.length; i++) {
               if (OSList[i].equals(CurrentOSDesc)) {
                  CurrentOSNum = i;
                  break;
               }
            }
            getStringComboBoxModel1().setItems(OSList);
            debug.println("CurrentOSDesc = " + CurrentOSDesc);
            getStringComboBoxModel1().setSelectedItem(CurrentOSDesc);
            // Both arrays are sized to OSList; index i in each refers to OSList[i].
            JCheckBoxProd = new JCheckBox[OSList.length][];
            JTextPane2 = new JTextPane[OSList.length];

               for (int i = 0; i < OSList.length; i++) {
                  JTextPane2[i] = new JTextPane();
                  //All vectors successfully generated, populate this batch
                  if(prodMode.length() == 0) tempArr = cp.getListOfProducts(candlehome, OSList[i]);
                  else tempArr = cp.getListOfProducts(pkgLoc, OSList[i]);
                  String [] prodNames = new String[tempArr.size()];
                  String [] pkgArr   = new String[tempArr.size()];

                  JCheckBoxProd[i] = new JCheckBox[tempArr.size()];
                  for (int j = 0; j < tempArr.size(); j++) {
                     prodNames[j] = (String) tempArr.elementAt(j);
                  }
                  // Checkboxes are created in sorted name order, so box j shows the j-th sorted
                  // name at y = 20 * j.
                  String [] fillArr2  = SortUtil.SortIt(prodNames);
                  for (int j = 0; j < tempArr.size(); j++) {
                     JCheckBoxProd[i][j]  = getJCheckBoxProd(j, fillArr2[j]);
                     JTextPane2[i].add(JCheckBoxProd[i][j]);
                  }
                  // Height is 20 pixels per product plus 3; e.g. 12 products give 243, taller than
                  // the 200-pixel scroll pane, so a scroll bar appears.
                  JTextPane2[i].setPreferredSize(new Dimension(377, (tempArr.size()) * 20 + 3));
               }
                  getJScrollPane2().getViewport().add(JTextPane2[CurrentOSNum]);
                  // Set only now, after the first pane is in the viewport, so from here on the
                  // combo listener finds JTextPane2 filled.
                  pane_set = true;
                  getStringComboBoxModel1().setSelectedItem(CurrentOSDesc);
                  JTextPane2[CurrentOSNum].revalidate();
                  Graphics dg2 = getJScrollPane2().getViewport().getGraphics();
                  getJScrollPane2().getViewport().paint(dg2);
            JTextPane2[CurrentOSNum].revalidate();
            requestFocus();
            jDiskAvail.setText(diskSpaceAvail + " KB");
            // Nothing is checked yet, so Clone stays off until ProductSelected enables it.
            getJButtonClone().setEnabled(false);
        } else {        //no operational systems
            debug.println("ERROR - could not generate a list of available operating systems.");
            WriteMessage("ERROR - could not generate a list of available operating systems.");
            // Besides the message line, a dialog reports the failure, and the selection controls
            // are disabled while Exit and Trans stay on.
            ErrRet("ERROR!", "Could not generate a list of available operating systems.");
            enableMainDialog(false);
        }
        debug.fileOff();
    }

  /**
   * Calculates disk space required for selected packages to clone
   *
   */
   protected void calcDiskSpace() {

      String     pkgName  = "";
      String     prodCd   = "";
      String     pkgIdCd  = "";
      DebugOut   debug;
      String     roma     = "roma";           //product family code for ROMA
      Vector     romaCodes;
      Vector     romaPkgs;
      String     pkgEntry = "";
      Hashtable  verFiles = null;
      Enumeration ekeys;
      String     ifn      = "";               //potential installation file name
      String     romaPrd  = "";

      boolean    unknown = false;

      int        ix = 0;

      debug = new DebugOut(candlehome, "jclone_agents", "calcDiskSpace", debugCons);
      debug.fileOn();
      // The list is rebuilt from the checkboxes of every system, not only the shown one, so a
      // selection made on another system still counts.
      pkgsToClone.removeAllElements();

      for (int i = 0; i < OSList.length; i++) {
         if(prodMode.length() == 0) {        //CLONE mode
            Vector tempArr = cp.getListOfProducts(candlehome, OSList[i]);
         } else {                            //REMOTE create pkgs mode
            Vector tempArr = cp.getListOfProducts(pkgLoc, OSList[i]);
         }
         for (int j = 0; j < JCheckBoxProd[i].length; j++) {
            if (JCheckBoxProd[i][j].isSelected()) {
               pkgName = JCheckBoxProd[i][j].getText();
               // An empty package name adds nothing for that box.
               String pkgInstallBits = cp.getPkgToInstall(pkgName, OSList[i]);
               if(pkgInstallBits.length() > 0) {
                  //scan pkg name and truncate to what we expect for our prod/feat code
                  ix = pkgInstallBits.indexOf('.');
                  if(ix > 0) {
                     pkgIdCd = pkgInstallBits.substring(0,ix);
                     pkgInstallBits = pkgIdCd + "|ALL|";
                  }
                  // The same package chosen under two systems is added only once.
                  if(!pkgsToClone.contains(pkgInstallBits)) pkgsToClone.addElement(pkgInstallBits);
               }
            }
         }
      }
      //If this is for ROMA, determine which agent pkgs are needed and add to our list
      if(prodMode.length() == 0 && family.equalsIgnoreCase(roma) && pkgsToClone.size() > 0) {
         romaCodes = null;
         romaPkgs  = null;
         ifn       = "";
         pkgEntry  = "";
         prodCd    = "";
         romaPrd   = "";

         //Build up a vector of unique ROMA codes, then get ready for serial lookup
         romaCodes = new Vector(10, 4);
         for(ix = 0; ix < pkgsToClone.size(); ix++) {
            pkgEntry  = (String)pkgsToClone.elementAt(ix);   //get current pkg name
            try {
               // The code is the text from index 2 up to the first '|', e.g. abcd|ALL| gives cd;
               // an entry without '|' makes substring throw and is skipped.
               prodCd   = pkgEntry.substring(2, pkgEntry.indexOf('|'));
            } catch (Exception e) {
               continue;
            }
            if(!romaCodes.contains(prodCd)) {
               romaCodes.addElement(prodCd);
            }
         }
         // With no usable code the ROMA size cannot be worked out; unknown forces the warning path
         // below.
         if(romaCodes.isEmpty()) unknown = true;

         //For each agent available in this tree...
         verFiles = cp.getVerFiles();
         if(verFiles == null || verFiles.isEmpty()) {
            unknown = true;
         } else {
            ekeys = verFiles.keys();
            while(ekeys.hasMoreElements()) {
               ifn        = (String)ekeys.nextElement();
               // Keys starting with ci, jr or ax are never added by this pass.
               if(ifn.startsWith("ci") || ifn.startsWith("jr") || ifn.startsWith("ax")) continue;
               try {
                  romaPrd    = ifn.substring(2);
               } catch (Exception e) {
                  continue;
               }
               // A key whose text after its first two characters matches a selected code is added,
               // e.g. key xycd matches code cd and adds xycd|ALL|.
               if(romaCodes.contains(romaPrd)) {
                  pkgEntry = ifn + "|ALL|";
                  if(!pkgsToClone.contains(pkgEntry)) {
                     pkgsToClone.addElement(pkgEntry);
                  }
               }
            }
         }
      }

      //For our required disk space test - ROMA is handled differently
      if(unknown) diskSpaceReq = -1;
      else {
         diskSpaceReq = cp.calcKbytesReq(pkgsToClone);
         // Clone mode reserves half as much again, e.g. 2000 KB of packages are shown as 3000 KB
         // required; remote mode uses the figure from calcKbytesReq as is.
         if(prodMode.length() == 0) diskSpaceReq = diskSpaceReq * 1.5;
      }

      if (diskSpaceReq >= 0) {
         debug.println(diskSpaceReq + " kilobytes of disk space are required to create the tar file.");
         debug.println(diskSpaceAvail + " kilobytes of disk space are available.");
      }
      else {
         debug.println("WARNING - could not determine the required disk space.");
         WriteMessage("WARNING - could not determine the required disk space.");
         // The -1 marker is reset so the label shows 0 KB, and Clone is switched off because the
         // size is not known.
         diskSpaceReq = 0;
         getJButtonClone().setEnabled(false);
      }

      // Whole kilobytes without grouping separators, e.g. 3000.0 is shown as 3000 KB.
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(0);
      nf.setGroupingUsed(false);

      jDiskReq.setText(nf.format(diskSpaceReq) + " KB");
      // Reset to the normal colour first, so a red label clears once the selection fits again.
      jDiskReq.setForeground(fgColor);
      jDiskReq.repaint();
      // Both values are in kilobytes; Clone is disabled and the label turned red before the
      // warning dialog appears.
      if (diskSpaceReq > diskSpaceAvail) {
         getJButtonClone().setEnabled(false);
         jDiskReq.setForeground(Color.red);
         jDiskReq.repaint();
         debug.println("WARNING - disk space required for selected products exceeds available space.");
         WriteMessage("WARNING - disk space required for selected products exceeds available space.");
         ErrRet("WARNING!", "Disk space required for selected products", "exceeds available space.");
         jDiskReq.setForeground(Color.red);
         jDiskReq.repaint();
      }
      debug.fileOff();
    }


 /**
  * Executes a command and returns when the command finishes executing.
  *
  * @param command String the command to execute
  * @returns int the exit code returned by the execution
  *
  */
  public int execCmd(String command) {

      int exitVal = 0;
      // Runtime.exec(String) splits the command on whitespace, so each word becomes a separate
      // argument.
      Runtime prog = Runtime.getRuntime();

      try {
         Process proc = prog.exec(command);
         // Both output streams are read to their end before waitFor, so a child that writes a lot
         // does not stall on a full pipe; the stderr lines are discarded.
         MoreCSI.drainStream(proc.getInputStream());
         InputStream es = proc.getErrorStream();
         InputStreamReader ir = new InputStreamReader(es);
         BufferedReader is = new BufferedReader(ir);
         while (is.readLine() != null) {
         }
         exitVal = proc.waitFor();
         is.close();
         ir.close();
         es.close();
         return exitVal;
      } catch (Exception e) {
         // Any exception, including a failed start or an interrupted wait, is reported as -1.
         return -1;
      }
  }

   public void ErrRet(String caption, String errmsg) {
      // The box is shown and then disposed once setVisible returns; this form passes an empty
      // warning line.
      JErrorBox errbox = new JErrorBox(this, caption, errmsg, "", true);
      errbox.setVisible(true);
      errbox.dispose();
   }

   public void ErrRet(String caption, String errmsg, String warning) {
      // The third string goes to the dialog as a separate warning line, which calcDiskSpace uses
      // to split a long message.
      JErrorBox errbox = new JErrorBox(this, caption, errmsg, warning, true);
      errbox.setVisible(true);
      errbox.dispose();
   }


    /**
     * This method creates a product check box
     *
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getJCheckBoxProd(int i, String pdName) {
        JCheckBox JCheckBoxProd = new JCheckBox();
        JCheckBoxProd.setText(pdName);
        JCheckBoxProd.setActionCommand("jcheckBox");
        // i is the row, so the box sits at y = 20 * i inside its pane, matching the pane height
        // set in setMenus.
        JCheckBoxProd.setBounds(15, i * 20 , 455, 20);
        JCheckBoxProd.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        JCheckBoxProd.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                    ProductSelected(e);
                     }
        });
        return JCheckBoxProd;
    }

   protected void ProductSelected(java.awt.event.ActionEvent e) {
        int i = 0;
        //ROMA products are selected or cleared together for the current operating system
        if (family.equalsIgnoreCase("roma")) {
           int j = 0;
           for (i = 0; i < OSList.length; i++) {
              if (OSList[i].equals(CurrentOSDesc)) {
                  // The toggle follows wasChecked rather than the clicked box: the first click on
                  // any box selects every box of the shown system and the next clears them all,
                  // whatever the clicked box's own state.
                  if (wasChecked[i]) {
                     for (j = 0; j < JCheckBoxProd[i].length; j++) {
                        JCheckBoxProd[i][j].setSelected(false);
                     }
                     wasChecked[i] = (Boolean) false;
                  }
                  else {
                     for (j = 0; j < JCheckBoxProd[i].length; j++) {
                        JCheckBoxProd[i][j].setSelected(true);
                     }
                     wasChecked[i] = (Boolean) true;
                  }
              }
           }
       }
       // Clone is switched on first so that only calcDiskSpace can turn it off; its state is then
       // read back as diskOk.
       getJButtonClone().setEnabled(true);
       calcDiskSpace();
       boolean diskOk = getJButtonClone().isEnabled();

       // With no packages selected Clone stays off even when the space check passed.
       if (pkgsToClone.isEmpty()) {
          getJButtonClone().setEnabled(false);
       }
       else {
          getJButtonClone().setEnabled(diskOk);
       }
   }

}
