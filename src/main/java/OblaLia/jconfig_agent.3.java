/*
 * Builds a Swing dialog that configures one agent, picked by a short product code, and prepares
 * the settings table that agent's panels work from. The first constructor chooses which host or
 * subsystem key to configure from static fields on JFrameDNDTree or JFrame1. It then reads the
 * agent's k<code>env file from cfgDir, builds a DBUtils from it, rebuilds it merged with the
 * chosen host and stores the resulting table in the static hostDB. Last, it adds product,
 * architecture and home entries to that table. The second constructor syncs JFrameDNDTree's
 * statics from JFrame1 for some parents, sets cfgDir, then calls a further constructor, so cfgDir
 * must be set before any env-file read. Most of the shared state is static, so the latest
 * constructor call decides what every instance sees.
 */
package OblaLia;

import com.candle.JWrappingLabel;
import com.candle.StringComboBoxModel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * Every instance shares the static agent code, arch, hostDB, envRecs and cfgDir, so two dialogs
 * open at once read and overwrite the same values.
 */
public class jconfig_agent extends JDialog implements Constants{

  /**
   * Static although it is assigned through this.thisAgent in the first constructor; each new
   * instance replaces the value for all others.
   */
  public static String thisAgent;
  public static String binArch;

  /**
   * Replaced up to twice in the first constructor: first by a DBUtils built from envRecs alone,
   * then by one merged with the host key.
   */
  DatabaseUtils DB = null;

  /**
   * Set to the most recently constructed instance when the first constructor starts.
   */
  static jconfig_agent config_agent;
  public Frame dad = null;

  /**
   * The field initializer runs before either constructor body, so the constructors always see true
   * and take the JFrameDNDTree and DBUtils paths.
   */
  public boolean DNDP = true;
  public CircuitServerInterface csi = null;

  /**
   * Holds settings keyed by name: filled from DBUtils.getHostDB and then given the PRODUCTCODE,
   * BINARCH, ARCHITECTURE and CANDLEHOME entries.
   */
  public static Hashtable hostDB = null;
  /**
   * Records read from the agent's env file; a null or empty result ends the first constructor
   * early.
   */
  public static Vector envRecs = null;
  /**
   * Empty until the second constructor sets it; while empty, the env-file path is only the
   * separator plus the file name, e.g. "/ksaenv".
   */
  private static String cfgDir = "";
  private static String fs     = File.separator;

  /**
   * Resolves the host key, loads env and host settings, and fills hostDB; it returns early on a
   * failed step, leaving DB and hostDB as they were at that point.
   */
  public jconfig_agent(Frame frame, String thisAgent, String binArch, String architecture) {

    config_agent = this;
    this.thisAgent = thisAgent;
    this.binArch = binArch;
    // Default host key is binArch; it stays that way for agent codes other than sa, ps and tx
    // unless UseConfigureHost is set.
    JFrameDNDTree.ConfigureHost = binArch;

    try {

      // pick the host to configure, depending on which agent
      if (thisAgent.equals("sa")) {
        if (DNDP) {
          JFrameDNDTree.ConfigureHost = JFrameDNDTree.SAPtoConfig;
        } else {
          JFrame1.ConfigureHost = JFrame1.SAPtoConfig;
        }
      } else {
        if (thisAgent.equals("ps")) {
          if (DNDP) {
            JFrameDNDTree.ConfigureHost = JFrameDNDTree.PStoConfig;
          } else {
            JFrame1.ConfigureHost = JFrame1.PStoConfig;
          }
        } else {
          if (thisAgent.equals("tx")) {
            if (DNDP) {
              JFrameDNDTree.ConfigureHost = JFrameDNDTree.TXtoConfig;
            } else {
              JFrame1.ConfigureHost = JFrame1.TXtoConfig;
            }
          } else {
            // Any other agent code uses ConfigureKey, and only when UseConfigureHost is true.
            if (JFrameDNDTree.UseConfigureHost) {
              JFrameDNDTree.ConfigureHost = JFrameDNDTree.ConfigureKey;
            }
          }
        }
      }

      if (DNDP) {
        // Example: CandleHome "/opt/x" on a Unix platform and agent "ps" give
        // "/opt/x/config/.ConfigData/kpsenv".
        this.envRecs = MoreCSI.getBigKFile(cfgDir+fs+"k"+thisAgent+"env");
        if (this.envRecs == null  ||  this.envRecs.isEmpty()) {
          System.out.println("ERROR 1 - envRecs is Empty.");
          return;
        }
        // This first DBUtils sees only the env records; it exists to check dbOK before the host
        // merge.
        this.DB = new DBUtils(this.envRecs);
        if (!DB.dbOK()) {
          System.out.println("ERROR 2 - DB.dbOK() failed.");
          return;
        }
      } else {
        this.DB = new DatabaseUtils( JFrame1.CandleHome , thisAgent);
        // On the JFrame1 path the current host is configured if a HostName entry matching it
        // exists; otherwise binArch is the key.
        if (this.DB.FindValue("HostName",JFrame1.CurrentHost) ) {
          JFrame1.ConfigureHost = JFrame1.CurrentHost;
        } else {
          JFrame1.ConfigureHost = binArch;
        }
      }

      // merge in hostfile with the envfile...
      if (DNDP) {
       // The host key picked above must be final by now, because this DBUtils merges that host's
       // entries with envRecs.
       this.DB = new DBUtils(JFrameDNDTree.ConfigureHost,this.envRecs);
       if (!DB.dbOK()) {
         System.out.println("ERROR 3 - DB.dbOK() failed.");
         return;
       }
       // Replaces the static table for every instance, not just this one.
       this.hostDB = DB.getHostDB();
      } else {
        this.DB = new DatabaseUtils
          (JFrame1.ConfigureHost , JFrame1.CandleHome, thisAgent);
      }

      // merge some settings into hostDB
      this.hostDB.put("PRODUCTCODE",thisAgent);
      // Hashtable rejects null values, so a null binArch, architecture or CandleHome throws
      // NullPointerException, which none of the catch clauses below handles.
      this.hostDB.put("BINARCH",binArch);
      this.hostDB.put("ARCHITECTURE",architecture);
      this.hostDB.put("CANDLEHOME", JFrame1.CandleHome);

      // compareTo equal to 0 matches exactly as equals would; sa stores its system name, tx and ps
      // both use CTIRA_SUBSYSTEM_ID with different sources, and other codes add nothing.
      if (thisAgent.compareTo("sa") == 0) {
        this.hostDB.put("SAPSYSTEMNAME", JFrameDNDTree.SAPtoConfig);
      } else if (thisAgent.compareTo("tx") == 0) {
        this.hostDB.put("CTIRA_SUBSYSTEM_ID", JFrameDNDTree.TXtoConfig);
      } else if (thisAgent.compareTo("ps") == 0) {
        this.hostDB.put("CTIRA_SUBSYSTEM_ID", JFrameDNDTree.PStoConfig);
      }

    } catch (ClassNotFoundException e) {
    } catch (SQLException e) {
    } catch (IOException e) {
    }

  }

  /**
   * Sets owner and modality, aligns the JFrameDNDTree statics and cfgDir, then delegates.
   */
  public jconfig_agent(Frame dad, CircuitServerInterface csi,
                       String agent, String arch,
                       boolean modal, String binArch,
                       boolean multipleAgents, int state) {

    // Makes dad the dialog owner and applies the requested modality.
    super(dad,modal);
    this.csi = csi;
    this.dad = dad;

    // When opened from these two parents, JFrameDNDTree's statics are copied from JFrame1 so that
    // later code reading JFrameDNDTree sees the same home, host and subsystem values.
    if ((this.dad instanceof jmanage_agents1)
        ||(this.dad instanceof jinstall_agents)) {
      JFrameDNDTree.CandleHome     = JFrame1.CandleHome;
      JFrameDNDTree.ConfigureHost  = JFrame1.ConfigureHost;
      JFrameDNDTree.SAPtoConfig    = JFrame1.SAPtoConfig;
      JFrameDNDTree.TXtoConfig     = JFrame1.TXtoConfig;
      JFrameDNDTree.PStoConfig     = JFrame1.PStoConfig;
      JFrameDNDTree.UMtoConfig     = JFrame1.UMtoConfig;
      JFrameDNDTree.CurrentHost    = JFrame1.CurrentHost;
    }

    // Example: CandleHome "C:\x" on Windows gives "C:\x\config\.ConfigData".
    this.cfgDir = JFrameDNDTree.CandleHome
                  +this.fs+"config"+this.fs+".ConfigData";

    // Passes agent, arch, modal, binArch, multipleAgents and state to the seven-argument
    // constructor; cfgDir and the JFrameDNDTree fields are set first so they are in place when it
    // runs.
    new jconfig_agent(dad, agent, arch,
                      modal, binArch,
                      multipleAgents, state);
  }

  /**
   * Centres before showing; hiding leaves the position unchanged.
   */
  public void setVisible(boolean b) {
    if(b) {
      Dimension d = getToolkit().getScreenSize();
      Rectangle r = getBounds();
      // Example: a 1280x1024 screen and a 400x300 dialog give location (440, 362).
      setLocation((d.width - r.width) / 2, (d.height - r.height) / 2);
    }
    super.setVisible(b);
  }

  /**
   * Treats the size set before the native peer exists as client area and grows the dialog once to
   * fit the frame decorations.
   */
  public void addNotify() {
    // Read before super.addNotify, because insets are only known once the peer exists and the size
    // must be the pre-peer value.
    Dimension d = getSize();
    super.addNotify();
    // Guards against growing again if addNotify runs a second time, e.g. after the dialog is
    // disposed and shown again.
    if (frameSizeAdjusted)
      return;
      frameSizeAdjusted = true;
    Insets insets = getInsets();
    javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
    int menuBarHeight = 0;
    if(menuBar != null)
      menuBarHeight = menuBar.getPreferredSize().height;
    // Example: size 400x300, insets top 25 and 4 on the other sides, no menu bar give 408x333.
    setSize(insets.left + insets.right + d.width,
              insets.top + insets.bottom + d.height + menuBarHeight);
  }

  /**
   * Set once the size adjustment has run so it is never applied twice.
   */
  boolean frameSizeAdjusted = false;
  /**
   * Must stay above the bevel borders, since field initializers run in order and the borders read
   * this.bevelColor1.
   */
  Color bevelColor1 = new Color(101, 102, 101);
  BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED,
                                             null,
                                             this.bevelColor1,
                                             null,
                                             null);
  BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED,
                                             null,
                                             this.bevelColor1,
                                             null,
                                             null);
  EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
  EtchedBorder etchedBorder2 = new EtchedBorder(EtchedBorder.RAISED);
  BevelBorder bevelBorder4 = new BevelBorder(BevelBorder.LOWERED,
                                             null,
                                             this.bevelColor1,
                                             null,
                                             null);
  /**
   * Zero-width border on all four sides.
   */
  EmptyBorder emptyBorder1 = new EmptyBorder(0,0,0,0);
  JPanel JPanelWL = new JPanel();
  JPanel JPanel25 = new JPanel();
  JPanel JPanel26 = new JPanel();
  JLabel JLabel69 = new JLabel();
  /**
   * The JWL_ fields hold the entries shown on the WL panel; the paired JLabel fields label them.
   */
  JTextField JWL_UA_Port = new JTextField();
  JLabel JLabel70 = new JLabel();
  JPanel JPanel27 = new JPanel();
  JLabel JLabel71 = new JLabel();
  JLabel JLabel73 = new JLabel();
  JTextField JWL_Host = new JTextField();
  JLabel JLabel72 = new JLabel();
  JTextField JWL_Port = new JTextField();
  JLabel JLabel74 = new JLabel();
  JTextField JWL_User = new JTextField();
  JLabel JLabel75 = new JLabel();
  /**
   * JPasswordField so the entered password is masked.
   */
  JPasswordField JWL_Pswd = new JPasswordField();
  JLabel JLabel76 = new JLabel();
  JTextField JWL_Display = new JTextField();
  JLabel JLabel77 = new JLabel();
  JTextField JWL_JarPath = new JTextField();
  JLabel JLabel78 = new JLabel();
  JTextField JWL_JavaHome = new JTextField();
  JLabel JLabel79 = new JLabel();
  JPanel JPanelWE        = new JPanel();

  JPanel JPanel5 = new JPanel();
  JLabel JLabel60 = new JLabel();
  JLabel JLabel61 = new JLabel();
  /**
   * Entry fields for the WE panel, which JPanel5 lays out with the create, refresh and delete
   * buttons below.
   */
  JTextField JAgentIDTextField = new JTextField();
  JTextField JWASRootTextField = new JTextField();
  JLabel JLabel62 = new JLabel();
  JTextField JProfPortTextField = new JTextField();
  JTextField JTraceTextField = new JTextField();
  JLabel JLabel66 = new JLabel();
  JLabel JLabel67 = new JLabel();
  JButton JCreateButton = new JButton();
  JButton JRefresh = new JButton();
  JButton JDeleteButton = new JButton();
  JLabel JLabel68 = new JLabel();
  BevelBorder bevelBorder6 = new BevelBorder(BevelBorder.RAISED, null, this.bevelColor1, null, null);
  JPanel JPanelUM = new JPanel();
  JPanel JButtonGroupPanel2 = new JPanel();
  /**
   * Check boxes, not radio buttons despite their names, so any number of them can be selected
   * together.
   */
  JCheckBox JRadioHTTP = new JCheckBox();
  JCheckBox JRadioAPIS = new JCheckBox();
  JCheckBox JRadioASFS = new JCheckBox();
  JCheckBox JRadioFILE = new JCheckBox();
  JCheckBox JRadioPOST = new JCheckBox();
  JCheckBox JRadioSNMP = new JCheckBox();
  JCheckBox JRadioSOCK = new JCheckBox();
  JLabel JLabel18 = new JLabel();
  JCheckBox JRadioSCRP = new JCheckBox();
  JPanel JPanelMQ = new JPanel();
  JPanel JPanel9 = new JPanel();
  JLabel JLabel20 = new JLabel();
  JPanel JPanelHD = new JPanel();
  JPanel JPanel11 = new JPanel();
  JLabel JLabel21 = new JLabel();
  JLabel JLabel22 = new JLabel();
  /**
   * Entry fields for the HD panel's host, port and id.
   */
  JTextField JHDHOSTNAME = new JTextField();
  JTextField JHDPORT = new JTextField();
  JLabel JLabel23 = new JLabel();
  JLabel JLabel24 = new JLabel();
  JTextField JHDDBID = new JTextField();
  JPanel JPanelCZ = new JPanel();
  JPanel JPanel12 = new JPanel();
  JLabel JLabel25 = new JLabel();
  JLabel JLabel26 = new JLabel();
  JTextField JInterval = new JTextField();
  JTextField JNetwork = new JTextField();
  JLabel JLabel27 = new JLabel();
  JLabel JLabel28 = new JLabel();
  JTextField JNetmask = new JTextField();
  JPanel JPanel13 = new JPanel();
  JCheckBox JCheckAuto = new JCheckBox();
  JPanel JPanelPS = new JPanel();
  JPanel JPanel17 = new JPanel();
  JLabel JLabel39 = new JLabel();
  JLabel JLabel41 = new JLabel();
  /**
   * Entry fields for the PS panel; the password uses a masked field.
   */
  JTextField JServiceName = new JTextField();
  JTextField JUserIDPS = new JTextField();
  JLabel JLabel43 = new JLabel();
  JPasswordField JPasswordPS = new JPasswordField();
  JLabel JLabel44 = new JLabel();
  JTextField JDomain = new JTextField();
  JTextField JOracle = new JTextField();
  JLabel JLabel45 = new JLabel();
  JPanel JPanelUDUL      = new JPanel();
  JPanel JPanel18 = new JPanel();
  JLabel JLabel42 = new JLabel();
  JTextField JHostnameUDUL = new JTextField();
  LineBorder lineBorder1 = new LineBorder(Color.black);
  JPanel JPanelEA               = new JPanel();
  JPanel JPanel20 = new JPanel();
  JButton JOKButton = new JButton();
  JLabel JRequiredLabel = new JLabel();
  JPanel JPanel21 = new JPanel();
  JWrappingLabel JPromptLabel = new JWrappingLabel();
  JTextField JTextField2 = new JTextField();
  JButton JBackButton = new JButton();
  LineBorder lineBorder2 = new LineBorder(Color.black);
  BevelBorder bevelBorder7 = new BevelBorder(BevelBorder.RAISED, null, this.bevelColor1, null, null);
  /**
   * Combo-box model for protocol choices, separate from the priority and level combo boxes.
   */
  StringComboBoxModel protoChoicesModel = new StringComboBoxModel();
  JPanel JPanelMF = new JPanel();
  JPanel JPanel3 = new JPanel();
  JLabel JLabel1 = new JLabel();
  JLabel JLabel46 = new JLabel();
  JLabel JLabel52 = new JLabel();
  JTextField JMQLSA = new JTextField();
  JTextField JMQLSP = new JTextField();
  JTextField JMQHE = new JTextField();
  JLabel JLabel53 = new JLabel();
  JTextField JMQSE = new JTextField();
  JPanel JPanelSA = new JPanel();
  JPanel JPanel14 = new JPanel();
  JLabel JLabel29 = new JLabel();
  JLabel JLabel30 = new JLabel();
  JLabel JLabel31 = new JLabel();
  /**
   * Entry fields for the SA panel, split across JPanel14 and JPanel15, with extra options in
   * JPanel1.
   */
  JTextField JSystemname = new JTextField();
  JTextField JHostname = new JTextField();
  JTextField JSystemnumber = new JTextField();
  JLabel JLabel32 = new JLabel();
  JPanel JPanel15 = new JPanel();
  JLabel JLabel33 = new JLabel();
  JLabel JLabel34 = new JLabel();
  JLabel JLabel35 = new JLabel();
  JTextField JClientnumber = new JTextField();
  JTextField JUserid = new JTextField();
  JLabel JLabel36 = new JLabel();
  JPasswordField JPasswordSAP = new JPasswordField();
  JPanel JPanel1 = new JPanel();
  JLabel JLabel54 = new JLabel();
  JLabel JLabel55 = new JLabel();
  JLabel JLabel56 = new JLabel();
  JLabel JLabel57 = new JLabel();
  JTextField JLanguage = new JTextField();
  JTextField JParms = new JTextField();
  JTextField JTrace = new JTextField();
  StringComboBoxModel stringComboBoxModel3 = new StringComboBoxModel();
  /**
   * Dialog-wide action buttons, kept apart from the per-panel buttons.
   */
  JButton SaveButton            = new JButton();
  JButton ReloadButton          = new JButton();
  JButton HelpButton            = new JButton();
  JButton CancelButton          = new JButton();
  JPanel JPanelTX = new JPanel();
  JPanel JPanel16 = new JPanel();
  JPanel JPanel22 = new JPanel();
  JLabel JLabel37 = new JLabel();
  JLabel JLabel38 = new JLabel();
  JTextField JAppDomain = new JTextField();
  JTextField JTuxDir = new JTextField();
  JLabel JLabel40 = new JLabel();
  JTextField JTuxConfDir = new JTextField();
  JLabel JLabel59 = new JLabel();
  /**
   * Combo box for the TX panel's level setting.
   */
  JComboBox JTuxLevelCombo      = new JComboBox();
  JPanel JPanel23               = new JPanel();
  JLabel JLabel2 = new JLabel();
  JTextField JQName = new JTextField();
  JLabel JLabel48 = new JLabel();
  JTextField JQConfigFile = new JTextField();
  JLabel JLabel49 = new JLabel();
  JTextField JQLMIdentifier = new JTextField();
  JButton JButtonAdd = new JButton();
  JButton JButtonReset = new JButton();
  JPanel JPanel2 = new JPanel();
  JCheckBox JCheckBoxKey = new JCheckBox();
  JCheckBox JCQCheckBoxKey = new JCheckBox();
  JLabel JLabel8 = new JLabel();
  JTextField JConfigureHostField = new JTextField();
  /**
   * Top-level tab container; JTabbedPane2 and SAPTabbedPane nest further tabs.
   */
  JTabbedPane JTabbedPane1 = new JTabbedPane();
  JPanel JPanelBasic = new JPanel();
  JPanel JPanel10 = new JPanel();
  JCheckBox enableSSLCheckbox = new JCheckBox();
  JTextField JMirror = new JTextField();
  JButton JButton_Proto = new JButton();
  JLabel JLabel4 = new JLabel();
  JCheckBox JCheckBox_SecCMS = new JCheckBox();
  JPanel JPanel19 = new JPanel();
  JTextField JPrimaryip = new JTextField();
  JLabel JLabel47 = new JLabel();
  JCheckBox JCheckBox_PrimNet = new JCheckBox();
  JTabbedPane JTabbedPane2      = new JTabbedPane();
  JTabbedPane SAPTabbedPane     = new JTabbedPane();
  JPanel SAPGatewayPanel        = new JPanel();
  JLabel SAPGatewayLabel        = new JLabel();
  JLabel SAPGatewayHostLabel    = new JLabel();
  JLabel SAPGatewayServiceLabel = new JLabel();
  JTextField SAPGatewayHost     = new JTextField();
  JTextField SAPGatewayService  = new JTextField();
  JPanel JPanel_Priority1 = new JPanel();
  JPanel JPanel_Layout = new JPanel();
  JPanel JPanel_TCPIP = new JPanel();
  JLabel JLabel5 = new JLabel();
  /**
   * Port entry for the TCP/IP option; the SNA, IP.PIPE and IP.SPIPE panels below each have their
   * own fields.
   */
  JTextField JPortnumber = new JTextField();
  JLabel JLabel7 = new JLabel();
  JPanel JPanell_SNA = new JPanel();
  JLabel JLabel6 = new JLabel();
  JTextField JLUName = new JTextField();
  JLabel JLabel9 = new JLabel();
  JLabel JLabel10 = new JLabel();
  JTextField JNetname = new JTextField();
  JTextField JLogmode = new JTextField();
  JLabel JLabel11 = new JLabel();
  JPanel JPanel_IPPipe = new JPanel();
  JPanel JPanel_IPSPipe = new JPanel();
  JLabel JLabel14 = new JLabel();
  JLabel JLabel14S = new JLabel();
  JLabel JLabel50 = new JLabel();
  JTextField J_ippipeportnumber = new JTextField();
  JTextField J_partitionname = new JTextField();
  JTextField J_ipspipeportnumber = new JTextField();
  JLabel JLabel51 = new JLabel();
  JLabel JLabel51S = new JLabel();
  JCheckBox JCheckBoxAddress = new JCheckBox();
  /**
   * Chooses the priority order used by the three JPanel_Priority panels.
   */
  JComboBox JComboBox_Priority = new JComboBox();
  JLabel JLabel7a = new JLabel();
  JPanel JPanel_Priority2 = new JPanel();
  JPanel JPanel_Priority3 = new JPanel();
  JLabel JLabel3 = new JLabel();
  JTextField JHostName = new JTextField();
  JCheckBox JCheckBox_NoCMS = new JCheckBox();

  // EZ
  JPanel JPanelEZ = new JPanel();
  /**
   * Fields for the EZ panel, whose generic name can be turned on with JCheckBox_GenericName.
   */
  JPanel JPanel7 = new JPanel();
  JLabel JLabel12 = new JLabel();
  JPanel JPanel29 = new JPanel();
  JTextField JGenericName = new JTextField();
  JLabel JLabel89 = new JLabel();
  JCheckBox JCheckBox_GenericName = new JCheckBox();

  // IC
  JPanel JPanelIC = new JPanel();
  JPanel JPanelIC1 = new JPanel();
  JLabel JLabelICPollTitle = new JLabel();
  JLabel JLabelICTitle = new JLabel();
  JLabel JLabelICHostNameTitle = new JLabel();
  JLabel JLabelICVersionTitle = new JLabel();
  JLabel JLabelICCommunityTitle = new JLabel();
  JLabel JLabelICPortTitle = new JLabel();
  /**
   * Poll value for the IC panel, followed by ten rows of host, community, version and port fields
   * numbered 1 to 10.
   */
  JTextField JICPoll = new JTextField();
  JTextField JICHost1 = new JTextField();
  JTextField JICHost2 = new JTextField();
  JTextField JICHost3 = new JTextField();
  JTextField JICHost4 = new JTextField();
  JTextField JICHost5 = new JTextField();
  JTextField JICHost6 = new JTextField();
  JTextField JICHost7 = new JTextField();
  JTextField JICHost8 = new JTextField();
  JTextField JICHost9 = new JTextField();
  JTextField JICHost10 = new JTextField();
  JTextField JICCommunity1 = new JTextField();
  JTextField JICCommunity2 = new JTextField();
  JTextField JICCommunity3 = new JTextField();
  JTextField JICCommunity4 = new JTextField();
  JTextField JICCommunity5 = new JTextField();
  JTextField JICCommunity6 = new JTextField();
  JTextField JICCommunity7 = new JTextField();
  JTextField JICCommunity8 = new JTextField();
  JTextField JICCommunity9 = new JTextField();
  JTextField JICCommunity10 = new JTextField();
  JTextField JICVersion1 = new JTextField();
  JTextField JICVersion2 = new JTextField();
  JTextField JICVersion3 = new JTextField();
  JTextField JICVersion4 = new JTextField();
  JTextField JICVersion5 = new JTextField();
  JTextField JICVersion6 = new JTextField();
  JTextField JICVersion7 = new JTextField();
  JTextField JICVersion8 = new JTextField();
  JTextField JICVersion9 = new JTextField();
  JTextField JICVersion10 = new JTextField();
  JTextField JICPort1 = new JTextField();
  JTextField JICPort2 = new JTextField();
  JTextField JICPort3 = new JTextField();
  JTextField JICPort4 = new JTextField();
  JTextField JICPort5 = new JTextField();
  JTextField JICPort6 = new JTextField();
  JTextField JICPort7 = new JTextField();
  JTextField JICPort8 = new JTextField();
  JTextField JICPort9 = new JTextField();
  JTextField JICPort10 = new JTextField();
  /**
   * Initial capacity 10, matching the ten numbered IC rows; a Vector still grows past this if more
   * items are added.
   */
  Vector JICVersion_Vector = new Vector(10);
  Vector JICCommunity_Vector = new Vector(10);
  Vector JICHost_Vector = new Vector(10);
  Vector JICPort_Vector = new Vector(10);

  // IE
  JPanel JPanelIE = new JPanel();
  JPanel JPanelIE1 = new JPanel();
  JLabel JLabelIEHostName = new JLabel();
  JLabel JLabelIEDataPort = new JLabel();
  JLabel JLabelIEConsolePort = new JLabel();
  JLabel JLabelIELogDir = new JLabel();
  JLabel JLabelIEFileName = new JLabel();
  JLabel JLabelIEServerID = new JLabel();
  /**
   * Entry fields for the IE panel, one per label above.
   */
  JTextField JIEHostName = new JTextField();
  JTextField JIEDataPort = new JTextField();
  JTextField JIEConsolePort = new JTextField();
  JTextField JIELogDir = new JTextField();
  JTextField JIEFileName = new JTextField();
  JTextField JIEServerID = new JTextField();

  // CJ
  JPanel JPanelCJ = new JPanel();
  JPanel JPanelCJ1 = new JPanel();
  JLabel JLabelCJInstance = new JLabel();
  JLabel JLabelCJServerName = new JLabel();
  JLabel JLabelCJBrowserPath = new JLabel();
  JLabel JLabelCJPShost = new JLabel();
  JLabel JLabelCJPSport = new JLabel();
  /**
   * Entry fields for the CJ panel; CNPProxyServer is the check box that goes with the proxy host
   * and port.
   */
  JTextField JCJInstance = new JTextField();
  JTextField JCJPShost = new JTextField();
  JTextField JCJPSport = new JTextField();
  JTextField JCJServerName = new JTextField();
  JTextField JCJBrowserPath = new JTextField();
  JCheckBox CNPProxyServer = new JCheckBox();

  // CQ
  JPanel JPanelCQ = new JPanel();
  /**
   * The CQ panel is split into three sub-panels.
   */
  JPanel JPanelCQ1 = new JPanel();
  JPanel JPanelCQ2 = new JPanel();
  JPanel JPanelCQ3 = new JPanel();
  /**
   * Labels for the CQ panel's DB2 instance and warehouse settings.
   */
  JLabel JLabelCQDB2Instance = new JLabel();
  JLabel JLabelCQWarehouseDB = new JLabel();
  JLabel JLabelCQWarehouseID = new JLabel();

}
