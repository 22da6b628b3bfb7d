/*
 * Holds the shared settings of an agent configuration dialog. Nearly every value is a public
 * static field, so all instances and any class in the package read and write one copy. The fields
 * are grouped by prefix, one group per agent type. Most groups start as empty strings, while a few
 * carry fixed defaults such as ports, user IDs and database names.
 */
package OblaLia;

import com.candle.JWrappingLabel;
import com.candle.StringComboBoxModel;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;

/**
 * Implementing Constants lets the names declared in that interface be used here without
 * qualification.
 */
/**
 * A JDialog whose entire setup, loading and display happen in its constructor. Because it
 * implements Constants, that interface's members can be used here without qualification.
 */
/**
 * Every instance shares the static agent code, arch, hostDB, envRecs and cfgDir, so two dialogs
 * open at once read and overwrite the same values.
 */
/*
 * Title:       jconfig_agent.java
 *
 *              Gui for ITM configuration
 */
/**
 * A dialog whose static fields act as shared state: they are read here without locking, and other
 * classes set them, while the instance widgets are read only when an agent's values are collected.
 */
public class jconfig_agent extends JDialog implements Constants {

  /**
   * Both paths start empty; a check for "unset" must compare against the empty string, because
   * these fields are never null by default.
   */
  public static String WE_SERVERPATH = "";
  public static String WE_XMLFILE = "";

  /**
   * Static, so every dialog instance shares the values entered by the most recent Create.
   */
  public static String WEXML_Agentid = "";
  public static String WEXML_ServerRoot = "";
  public static String WEXML_ProfPort = "";
  public static String WEXML_TraceDirec = "";
  /**
   * Starts false, so no failure is reported unless code sets it.
   */
  /**
   * Reset to false by save just before the "we" create step and checked right after it, so the
   * create step must set it to true to stop the save.
   */
  /**
   * Set true only when a required field was missing; a nonzero result from createWEXMLFile leaves
   * it false.
   */
  public static boolean WEXML_failed = false;

/**
 * Tab index to select once the agent tab exists. It is copied from the constructor's tabIndex and
 * applied only for the we agent, where 0 is the connection tab and 1 the agent tab. An index below
 * -1 or at or above the tab count makes JTabbedPane.setSelectedIndex throw
 * IndexOutOfBoundsException.
 */
  public static int InitTab = 0;

  // These are the 'KMS' Advanced Configuration items
/**
 * Connection settings read from the store by the constructor, one field per key (PORTNUMBER,
 * HOSTNAME, NETWORKPROTOCOL and so on). They are static, so each new dialog overwrites them, and
 * any code reading them statically sees the host loaded last. Several of them are null-checked at
 * the end of the constructor before string methods are used on them.
 */
  /**
   * Current connection settings, static so other classes can read them. The load handlers fill
   * them from database keys and save fills them from the widgets.
   */
/**
 * The ACMS_ values are the protocol fields as last read from the text fields. initProtocols copies
 * them back into the fields, and the get...Vals methods overwrite them with the trimmed field
 * text.
 */
    /**
     * Class-wide settings shared by every dialog instance and by bConfigUtil. Each one must stay
     * non-null, because the code calls length() or equals on them without checks.
     */
  public static String ACMS_port_number       = "";
  /**
   * Like every ACMS field, this starts as an empty string rather than null, so string methods can
   * be called on it before any value is assigned.
   */
  public static String ACMS_host_name         = "";
  public static String ACMS_network           = "";
  public static String ACMS_HSnetwork         = "";
  public static String ACMS_netname           = "";
  public static String ACMS_luname            = "";
  public static String ACMS_logmode           = "";
  public static String ACMS_mirror            = "";
  public static String ACMS_fto               = "";
/**
 * Read from the store only when the agent code is cq (key SSLYN). For any other agent it keeps the
 * value a previous cq dialog loaded, or its initial empty string.
 */
  /**
   * Holds "Y" or "N" and is only read or written when thisAgent is "cq".
   */
  public static String ACMS_sslyn             = "";
/**
 * Filled from the CLUSTERNAME key, next to the other host values, on every successful load.
 */
  /**
   * Loaded from the CLUSTERNAME key and set to empty on save when the generic-name checkbox is
   * clear.
   */
  public static String ACMS_genericname       = "";
  /**
   * Save sets this to the literal "none" when the primary-network checkbox is clear.
   */
  public static String ACMS_primaryip         = "";
  public static String ACMS_ippipeportnumber  = "";
  public static String ACMS_ipspipeportnumber = "";

/**
 * Loaded from KDC_PARTITIONNAME, the same key that fills ACMS_kdc_partitionname further down, so
 * once the load completes the two fields hold the same value.
 */
  /**
   * Loaded from KDC_PARTITIONNAME, the same key as ACMS_kdc_partitionname, so after a load both
   * fields hold the same value.
   */
  public static String ACMS_partitionname     = "";

  public static String ACMS_HSnetname         = "";
  public static String ACMS_HSluname          = "";
  public static String ACMS_HSlogmode         = "";
  public static String ACMS_HSportnumber      = "";
  public static String ACMS_HSippipeportnumber  = "";
  public static String ACMS_HSipspipeportnumber = "";
  public static String ACMS_bk1networkprotocol = "";
  public static String ACMS_bk2networkprotocol = "";

/**
 * Same key as ACMS_partitionname, KDC_PARTITIONNAME; the value is read twice in the constructor.
 */
  public static String ACMS_kdc_partitionname = "";

  public static String ACMS_bk1hsnetworkprotocol = "";
  public static String ACMS_bk2hsnetworkprotocol = "";

  // These are the ETE Advanced Configuration items
  public static String EZ_ETEHome  = ""; // ETE Home Directory
  public static String EZ_Drivers  = ""; // ETE Drivers List

  //These are the IC Advanced Config items
   /**
    * Parallel arrays: slot i of IC_HostName, IC_Version, IC_Community and IC_Port together
    * describe one host, and aConfigUtil reads slots 0 through ICmax-1.
    */
  public static String[] IC_HostName    = {"", "", "", "", "", "", "", "", "", ""};
  public static String[] IC_Version     = {"", "", "", "", "", "", "", "", "", ""};
  public static String[] IC_Community   = {"", "", "", "", "", "", "", "", "", ""};
  public static String[] IC_Port        = {"", "", "", "", "", "", "", "", "", ""};
  /**
   * The interval is kept as the string "30", not a number, so any arithmetic on it needs parsing
   * first.
   */
    /**
     * Default poll interval shown when the host table has no usable INTERVAL entry.
     */
   /**
    * Written to INTERVAL on every ic run, with no empty check, so clearing it stores an empty
    * string.
    */
  public static String   IC_PollInterval= "30";

// These are the IE Advanced configuration items
  public static String IE_WICS_LogDir  = "";
  public static String IE_WICS_LogName = "";
  public static String IE_WICS_Host    = "";
  public static String IE_WICS_ID      = "";
    /**
     * Number of IC target rows scanned, from DS_HOST_1 to DS_HOST_10. It must not exceed the ten
     * fields added to each IC vector, or elementAt fails.
     */
   /**
    * The IC loops index all four IC_ arrays up to ICmax-1, so any value above their length of 10
    * throws ArrayIndexOutOfBoundsException in aConfigUtil.
    */
   // update should also update the arrays above
  public static int    ICmax           = 10; // maximum number of IC entries
  public static String IE_AgentHostName= "";
  public static String IE_ServerID     = "";
  public static String IE_LogDir       = "";
  public static String IE_LogName      = "";
  /**
   * Ports in this group are strings with preset values, unlike most other groups, whose ports
   * start empty.
   */
    /**
     * Default ports, replaced only when DATAPORT or CONSOLEPORT is defined in the host table.
     */
   /**
    * Non-empty defaults, so DATAPORT and CONSOLEPORT get 17600 and 17700 unless these are set to
    * other values or cleared.
    */
  public static String IE_DataPort     = "17600";
  public static String IE_ConsolePort  = "17700";

// These are the CQ Advanced Configuration items
  public static String CQ_DB2Instance  = "";
  /**
   * Only the CQ IDs and database names have defaults; the password fields start empty.
   */
    /**
     * Starting values for the cq fields. Each is overwritten only when the matching host-table key
     * is defined, so these are what the user sees for a fresh host.
     */
   /**
    * CQ defaults: the IDs and database names below are pre-filled, while the passwords and the
    * instance start empty.
    */
  public static String CQ_WarehouseID  = "itmuser";
  public static String CQ_WarehousePW  = "";
  public static String CQ_WarehousePW2 = "";
  public static String CQ_DB2ID        = "itmuser";
  public static String CQ_DB2PW        = "";
  public static String CQ_DB2PW2       = "";
  public static String CQ_DB2AdminPW   = "";
  public static String CQ_DB2AdminID   = "db2inst1";
  public static String CQ_DB2Name      = "TEPS";
  public static String CQ_WarehouseDB  = "WAREHOUS";

// These are the CJ Advanced Configuration items
  public static String CJ_ServerName   = "";
  public static String CJ_BrowserPath  = "";
  public static String CJ_Instance     = "";
  public static String CJ_PSport       = "";
  public static String CJ_PShost       = "";
  public static String CJ_ProxyServer  = "";

// These are the MA Advanced Configuration items
  public static String MA_Server       = "";
  public static String MA_UserID       = "";
  public static String MA_Password     = "";
  public static String MA_ServerPort   = "";

// These are the MF (MQ) Advanced Configuration items
  public static String MF_MQ_LSA = "";
  public static String MF_MQ_LSP = "";
  public static String MF_MQ_HE  = "";
  public static String MF_MQ_SE  = "";

// These are the UM Advanced Configuration items
  public static String UM_DataProvider = "";
/**
 * Instance suffix for the um agent: an underscore followed by the instance name picked in the main
 * frame. It is empty when no instance is picked or when JFrame1.BasicUM is set.
 */
  public static String UM_Instance     = "";

// These are the MQ Advanced Configuration items
  public static String MQ_MQName = "";

// These are the HD Advanced Configuration items
  public static String HD_HDHOSTNAME = "";
  public static String HD_HDPORT     = "";
  public static String HD_HDDBID     = "";


// These are the CZ Advanced Configuration items
    /**
     * CZ_Comment holds the CCP_COMMENT setting. Only the value "e" turns the auto-discovery
     * controls on, and "#" is the fallback when nothing is read.
     */
  public static String CZ_Interval = "";
  public static String CZ_Network = "";
  public static String CZ_Netmask = "";
  /**
   * Unlike its sibling fields, this one starts as "#" instead of an empty string.
   */
   /**
    * Defaults to "#" rather than empty, so CCP_COMMENT receives "#" unless this is changed.
    */
  public static String CZ_Comment = "#";

// These are the SAP Advanced Configuration items
  public static String SAP_system_name   = "";
  public static String SAP_host_name     = "";
  public static String SAP_system_number = "";
  public static String SAP_client_number = "";
  public static String SAP_user_id       = "";
  public static String SAP_password      = "";
  public static String SAP_language      = "";
  public static String SAP_parms         = "";
  public static String SAP_trace         = "";
  public static String SAP_gateway       = "";
  public static String SAP_gateway_service = "";

// These are the TX Advanced Configuration items
  public static String TX_AppDomain     = "";
  public static String TX_TuxDir        = "";
  public static String TX_TuxConfDir    = "";
/**
 * The TX_Q lists are built by JButtonAdd_mouseReleased. Each non-empty entry is followed by a
 * semicolon, and JButtonReset_mouseReleased empties all three lists.
 */
  public static String TX_QName         = "";
  public static String TX_QConfigFile   = "";
  public static String TX_QLMIdentifier = "";
  public static String TX_Level         = "";

// These are the PS Advanced Configuration items
  public static String PS_Domain       = "";
  public static String PS_ServiceName  = "";
  public static String PS_UserID       = "";
  public static String PS_Password     = "";
  public static String PS_Oracle       = "";

// These are the UDUL Configuration items
  public static String UDUL_Hostname = "";

// These are the WL Configuration items
  public static String WL_UA_Port  = "";
  public static String WL_Host     = "";
  public static String WL_Port     = "";
  public static String WL_User     = "";
  public static String WL_Pswd     = "";
  public static String WL_Display  = "";
  public static String WL_JavaHome = "";
  public static String WL_JarPath  = "";

  /**
   * These two have no initializer, so they are null until assigned, while the surrounding String
   * fields start as "".
   */
/**
 * Agent code of the agent being configured, such as sa, tx, um, cj or cq. It is set from the
 * constructor argument of the same name, and every agent-specific branch in the constructor tests
 * it.
 */
  /**
   * Static although it is assigned through this.thisAgent in the first constructor; each new
   * instance replaces the value for all others.
   */
  /**
   * Agent code compared against "cq", "we", "sa", "tx", "ps", "um" and "sy". It also forms the env
   * file name, so it must be set before any handler runs because equals is called on it.
   */
/**
 * thisAgent is passed to forGenericHostname and compared with "cq" ignoring case, so it must be
 * non-null before the NoCMS box is cleared.
 */
    /**
     * Must be set before any method that calls equals or equalsIgnoreCase on it runs (the SecCMS
     * handlers, updCMSConTab, initCMSConTab, bConfigUtil), or those calls throw
     * NullPointerException.
     */
   /**
    * Compared with equals() in configAgent and in the tab handler, so it must be non-null before
    * either runs.
    */
   // like: um
  public static String thisAgent;
/**
 * Fallback host key: when the store has no entry for the current host, ConfigureHost is set to
 * this value and that entry is read instead.
 */
    /**
     * Architecture used to rebuild the um database when the host records carry neither a home nor
     * an architecture.
     */
  /**
   * Host name the load handlers use when the Key checkbox is clear, or as the fallback on Reload.
   */
   /**
    * Stored under BINARCH and passed to AgentConfig.configureAgent by configAgent.
    */
   // bin architecture
  public static String binArch;

/**
 * Store accessor reused for each lookup in the constructor. On the DNDP path it is replaced twice:
 * first built from envRecs alone, then from the chosen host plus envRecs. The ACMS_ values are
 * read from the second one before its handles are closed. DBUtils objects are assigned here, so
 * DBUtils must be assignable to DatabaseUtils.
 */
  /**
   * Replaced up to twice in the first constructor: first by a DBUtils built from envRecs alone,
   * then by one merged with the host key.
   */
  DatabaseUtils DB = null;

  CardLayout cl;
/**
 * Same owner frame as dad, kept under a second name.
 */
  public Frame config_cms_parent;
  /**
   * Being static, this single reference is shared by every instance rather than held per dialog.
   */
/**
 * Set to this as the first step after super, so the newest dialog can be reached statically even
 * while its constructor is still running.
 */
  /**
   * Set to the most recently constructed instance when the first constructor starts.
   */
  /**
   * Instance whose cursor the handlers switch between wait and default, so it must be assigned
   * before any handler fires.
   */
  static jconfig_agent config_agent;

/**
 * Whether the host-specific strip (JPanel2 with JCheckBoxKey, JLabel8 and JConfigureHostField) is
 * laid out for use. The constructor clears it for agents that keep only shared settings; when it
 * is false the dialog ends at 520x497, which leaves JPanel2 below the visible area.
 */
  boolean host_allowed = true;
/**
 * True when the dialog configures several agents together. In that case the title is replaced and
 * no agent tab is added, so only the connection tab remains.
 */
    /**
     * When true, getAdvanced returns at once and loads nothing.
     */
  /**
   * When true, save skips all writer calls and hides the dialog instead of disposing it.
   */
  boolean multipleAgents = false;


/**
 * First-priority protocol name used to preselect JComboBox_Priority. It only takes effect when it
 * equals one of the four protoChoices strings exactly; otherwise the combo keeps index 0.
 */
  /**
   * Protocol priority slots. Slot 1 is filled from getProto or the priority combo, and thruFW1
   * forces them to IP.PIPE, None, None.
   */
/**
 * Each slot holds the protocol saved for one priority tab. "" means nothing has been saved yet,
 * while "None" means the user chose no protocol at that priority, which also blocks the slots
 * after it.
 */
    /**
     * Display-form protocol names for the primary and the two backup connections, such as "TCP/IP"
     * or "None"; getProtoForDisplay fills them and getProtoForDB converts them back into the ACMS_
     * network fields.
     */
  public static String CMS_protocol1 = "";
  public static String CMS_protocol2 = "";
  public static String CMS_protocol3 = "";
  /**
   * Lists four protocol names in fixed order; code that indexes into it depends on that order.
   */
/**
 * The protocol choice lists for tabs 1 and 2 are built in this order, leaving out the protocols
 * already used by the higher priorities.
 */
  public static String[] allProto = {"TCP/IP", "SNA", "IP.PIPE", "IP.SPIPE"};

/**
 * enableAll(false) records here whether the third tab was enabled. enableAll(true) then gives that
 * tab back its old state instead of always enabling it.
 */
  public static boolean isTab3Enabled = false;
  /**
   * Silences only the next empty-protocol message, because save sets it back to true after every
   * empty check.
   */
/**
 * getTCPVals sets this to false after it has shown its own port error dialog. Nothing in this
 * class sets it back to true.
 */
  public static boolean shoEmptyFieldErrorMsg = true;

/**
 * prevTab is the index of the priority tab whose combo selection is still unsaved.
 * JTabbedPane2_stateChanged writes that selection into CMS_protocol1, 2 or 3 before it loads the
 * new tab.
 */
  public static int prevTab = 0;

  /**
   * fge and bge are black and white, while fgd and bgd are a mid grey (RGB 153, 153, 153) and
   * light grey. All four are static, so changing one affects every user of the class.
   */
    /**
     * Enabled foreground/background (fge, bge) and disabled foreground/background (fgd, bgd); they
     * are static, so changing them recolours every dialog's later enable calls.
     */
  public static Color fge = Color.black;
  public static Color bge = Color.white;
  public static Color fgd = new Color(153, 153, 153);
  public static Color bgd = Color.lightGray;

  public static String curProto = "";

/**
 * When true, clearing the NoCMS box re-enables only the first priority tab and keeps tabs 1 and 2
 * disabled.
 */
  public static boolean thruFW1 = false;

  /**
   * The only final field in the group, so this key string cannot be reassigned.
   */
  public static final String CONFIG_FILE_KEY = "com.candle.kwl.mcs.plugin.configfile";

/**
 * Owner frame passed to super and stored again by the constructor.
 */
  public Frame dad = null;
/**
 * Chooses which main frame's static state is used. True uses JFrameDNDTree and the DBUtils store
 * built from the k<agent>env records; false uses JFrame1 and DatabaseUtils. It starts true, and
 * the constructor sets it to true again right before the store lookup.
 */
  /**
   * The field initializer runs before either constructor body, so the constructors always see true
   * and take the JFrameDNDTree and DBUtils paths.
   */
    /**
     * Selects the data source: true reads through JFrameDNDTree and the k<code>env file, false
     * reads through JFrame1 and DatabaseUtils. The sa, tx and ps sections also use it to pick
     * which frame supplies the instance name.
     */
  /**
   * True routes host state through JFrameDNDTree and loads via DBUtils with env records. False
   * routes through JFrame1 and builds a DatabaseUtils from CandleHome and the agent code.
   */
  public boolean DNDP = true;

  public CircuitServerInterface csi = null;

  /**
   * Both collections start null and are the raw, synchronized legacy types; callers must assign
   * them before use and cast the values they read out.
   */
/**
 * Host table taken from the store after the chosen host is opened on the DNDP path. Being static,
 * it keeps the table of the last host loaded by any dialog.
 */
  /**
   * Holds settings keyed by name: filled from DBUtils.getHostDB and then given the PRODUCTCODE,
   * BINARCH, ARCHITECTURE and CANDLEHOME entries.
   */
    /**
     * Host-level key/value table, set only by the DNDP branch of getAdvanced. The ie, cq and cj
     * sections read it directly, so it must already hold that host's records when those agents are
     * loaded in the other mode.
     */
  /**
   * Replaced by DBUtils.getHostDB on DNDP loads. The proxy checkbox writes "CNPHTTP" into it.
   */
    /**
     * Stays null until assigned from outside; bConfigUtil writes every key into it.
     */
   /**
    * Keys persist between calls; each aConfigUtil call overwrites only the keys of its agent, so
    * entries from earlier agents stay in the table.
    */
   // temp storage for host vars
  public static Hashtable hostDB = null;

/**
 * Records of the k<agent>env file, loaded on the DNDP path. When they are null or empty, the
 * constructor prints an error and returns before any setting is loaded.
 */
  /**
   * Records read from the agent's env file; a null or empty result ends the first constructor
   * early.
   */
    /**
     * Environment records last read from the agent's k<code>env file. They are static, so every
     * dialog sees the most recent load.
     */
  /**
   * Records read from the agent's env file. A null or empty result stops the load before any
   * database work.
   */
   /**
    * Handed to the DBUtils constructor in configAgent together with the host name.
    */
   // ALL kpc records
  public static Vector envRecs = null;
  /**
   * These two cursors are created per instance, unlike the static fields around them.
   */
  public Cursor DefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  public Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);

/**
 * Directory part of the env file path. The path is built as cfgDir, then fs, then k, the agent
 * code and env; for agent ma the file name part is kmaenv.
 */
  /**
   * Empty until the second constructor sets it; while empty, the env-file path is only the
   * separator plus the file name, e.g. "/ksaenv".
   */
    /**
     * Directory prefix for the k<code>env lookup. While it is empty, agent "ez" on a system using
     * "/" resolves to "/kezenv".
     */
  /**
   * Directory prefix joined with fs to build the env file path.
   */
  private static String cfgDir = "";

  /**
   * Both values are read once, when the class loads, so they reflect the platform running the
   * code: for example "/" and "\n" on Unix-like systems, or "\" and "\r\n" on Windows.
   */
/**
 * Platform file separator used to join cfgDir and the env file name.
 */
  /**
   * Platform separator, e.g. "/" on Unix, so the path for agent "cq" becomes cfgDir + "/kcqenv".
   */
  private static String fs = File.separator;
  private static String ls = System.getProperty("line.separator");

  /** Platform Code of the system we are running on */
   /**
    * Set only by the tab handler, from the wl version file; it stays at -1 until that handler runs
    * for wl.
    */
  public static int pcVer = -1;

  /**
   * Private and null until assigned, so only code inside this class can set or use it.
   */
/**
 * Created only for agent sy, whose agent tab comes from makeAgentPanel rather than from one of
 * this class's panels.
 */
  /**
   * Used only by Reload when thisAgent is "sy".
   */
  private KSYConfigureAgent ksyConfigure = null;

/*
 * Builds and shows the configuration dialog for one agent code, or for several agents at once. All
 * agent panels are laid out by absolute coordinates, and only the panel that matches the code is
 * attached as a tab beside the shared connection tab. The constructor works in a fixed order: it
 * resolves the instance suffix and whether host-specific editing is allowed, builds every
 * component and registers the listeners. It then loads the connection settings from the
 * configuration store into the static ACMS_ fields, adds the agent tab, fills the protocol
 * controls and finally makes the dialog visible. The chosen host is written into
 * JFrameDNDTree.ConfigureHost (or JFrame1.ConfigureHost), and the second store lookup uses it to
 * read that host's values. Many fields are static, so they hold whatever the most recently built
 * dialog loaded.
 */

  /**
   * Must stay above the bevel borders, since field initializers run in order and the borders read
   * this.bevelColor1.
   */
  Color bevelColor1 = new Color(101, 102, 101);
/**
 * Shared borders. In Swing, BevelBorder type 0 is RAISED and 1 is LOWERED, so bevelBorder1 and
 * bevelBorder6 stand out while bevelBorder2 and bevelBorder4 look sunk. One instance is set on
 * many components, which Swing borders permit.
 */
BevelBorder bevelBorder1 = new BevelBorder(0, null, bevelColor1, null, null);
BevelBorder bevelBorder2 = new BevelBorder(1, null, bevelColor1, null, null);
EtchedBorder etchedBorder1 = new EtchedBorder(0);
EtchedBorder etchedBorder2 = new EtchedBorder(0);
BevelBorder bevelBorder4 = new BevelBorder(1, null, bevelColor1, null, null);
  /**
   * Zero-width border on all four sides.
   */
EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
/**
 * Components of the wl agent panel: a listening port box at the top and a larger box of server
 * host, port, user, password, display name, jar path and runtime path fields.
 */
JPanel JPanelWL = new JPanel();
JPanel JPanel25 = new JPanel();
JPanel JPanel26 = new JPanel();
JLabel JLabel69 = new JLabel();
  /**
   * The JWL_ fields hold the entries shown on the WL panel; the paired JLabel fields label them.
   */
   /**
    * The JWL_ fields are copied straight into hostDB for wl, with no empty check or trimming.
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
/**
 * Components of the we agent panel: an agent ID, a root path, a session port and a trace
 * directory, plus Create, Refresh and Delete buttons. The shared mouse listener registered later
 * receives their clicks.
 */
JPanel JPanelWE = new JPanel();
JPanel JPanel5 = new JPanel();
JLabel JLabel60 = new JLabel();
JLabel JLabel61 = new JLabel();
  /**
   * Entry fields for the WE panel, which JPanel5 lays out with the create, refresh and delete
   * buttons below.
   */
   /**
    * Both fields are read only by the we branch: the agent ID goes into the XML file name and the
    * root text into WESERVERPATH.
    */
  //*****************************************************************************
  // VARIABLE DECLARATION
  //*****************************************************************************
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
BevelBorder bevelBorder6 = new BevelBorder(0, null, bevelColor1, null, null);
/**
 * Components of the um agent panel: a titled column of data provider check boxes inside
 * JButtonGroupPanel2.
 */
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

/**
 * Builds, loads and shows the dialog. dad is the owner and modal decides whether the final
 * setVisible blocks. thisAgent is the agent code and binArch the fallback host key. multipleAgents
 * switches to a multi-agent title and skips the agent tab, and tabIndex becomes InitTab. If the
 * env records or the store cannot be opened on the DNDP path, it returns early and the dialog is
 * never shown.
 */
public jconfig_agent(Frame dad, String thisAgent, String title, boolean modal, String binArch,
		     boolean multipleAgents, int tabIndex)
{
    // Owner and modality are fixed here. With modal true, the final setVisible(true) blocks this
    // constructor until the dialog is closed, so the caller only regains control afterwards.
    super(dad, modal);
    InitTab = tabIndex;
    // Published before any component exists, so static readers can see a dialog that is only
    // partly built.
    config_agent  = this;

    // Takes the um instance name from the frame that DNDP selects; an empty name means no named
    // instance.
    if (DNDP)
	UM_Instance = JFrameDNDTree.UMtoConfig;
    else
	UM_Instance = JFrame1.UMtoConfig;

    // A non-empty instance name gets a leading underscore, so 02 becomes _02; an empty name stays
    // empty.
    if (UM_Instance.equals(""))
	;
    else
	UM_Instance = "_" + UM_Instance;

    // Basic um mode never uses a suffix. This overrides the value just computed, whatever the
    // agent code is.
    if (JFrame1.BasicUM)
	UM_Instance = "";

    // Kept for later use; config_cms_parent receives the same frame a few lines below.
    this.dad = dad;
    // When several agents are configured together, the caller's title is discarded for one of two
    // fixed strings, chosen by JFrame1.TivoliInstall.
    if (multipleAgents)
    {
	if (JFrame1.TivoliInstall)
	    title = "Configure IBM Tivoli OMEGAMON XE Agents";
	else
	    title = "Configure Candle Agents";
    }
    // Stored before the host_allowed tests, because the cj case below reads this.multipleAgents.
    this.multipleAgents = multipleAgents;

    // Agents sa, tx, ps, mf and wl always lose the host strip. um loses it unless basic um mode is
    // on, and cj loses it only when configured alone; every other code keeps the default true. The
    // empty else under the um test makes the following else-if attach to the um test rather than
    // to the BasicUM test.
    if ((thisAgent.equals("sa")) || (thisAgent.equals("tx")))
	host_allowed = false;
    else if (thisAgent.equals("um"))
	if (!JFrame1.BasicUM)
	    host_allowed = false;
	else
	    ; // basic UM keeps host specific configuration
    else if (thisAgent.equals("ps"))
	host_allowed = false;
    else if (thisAgent.equals("mf"))
	host_allowed = false;
    else if (thisAgent.equals("wl"))
	host_allowed = false;
    else if (thisAgent.equals("cj"))
	if (!this.multipleAgents)
	    host_allowed = false;

    // The constructor parameters thisAgent and binArch shadow the static fields of the same names,
    // so the class name is needed to store them.
    config_cms_parent = dad;
    jconfig_agent.thisAgent = thisAgent;
    jconfig_agent.binArch = binArch;
    setTitle(title);
    setResizable(false);
    // With a null layout, every component below is placed only by its setBounds call. Moving or
    // resizing one field never moves its neighbours, so related coordinates have to be changed
    // together.
    getContentPane().setLayout(null);

    // When forGenericHostname is true, the dialog is made 20 pixels wider and 45 taller (550x640
    // against 530x595) to fit the extra JPanel29 row. Either size is replaced by 520x497 later if
    // host_allowed is false.
    if (forGenericHostname(jconfig_agent.thisAgent)) {
        setSize(550,640);
    } else {
        setSize(530,595);
    }
    // Kept hidden while everything is built and loaded; only the last statement of the constructor
    // shows it.
    setVisible(false);
    // Each agent panel is first added to the content pane, hidden at the top-left corner. The one
    // matching thisAgent is added to JTabbedPane1 later, and because an AWT component has only one
    // parent, that add removes it from the content pane.
    JPanelWL.setLayout(null);
    getContentPane().add(JPanelWL);
    // The panel sits at 0,0, under the tabbed pane; it is not seen here because it stays hidden
    // until moved into a tab.
    JPanelWL.setBounds(0,0,415,435);
    JPanelWL.setVisible(false);
    JPanel25.setBorder(bevelBorder6);
    JPanel25.setLayout(null);
    JPanel25.setBounds(12,12,393,398);
    JPanel26.setBorder(etchedBorder1);
    JPanel26.setLayout(null);
    JPanel25.add(JPanel26);
    JPanel26.setBounds(10,10,374,74);
    JLabel69.setText("Listening port");
    JPanel26.add(JLabel69);
    JLabel69.setForeground(Color.black);
    JLabel69.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel69.setBounds(12,26,170,16);
    JWL_UA_Port.setSelectionColor(new Color(204,204,255));
    JWL_UA_Port.setSelectedTextColor(Color.black);
    JWL_UA_Port.setCaretColor(Color.black);
    JWL_UA_Port.setDisabledTextColor(new Color(153,153,153));
    // The listening port is shown but disabled, so the user cannot edit it and only code can
    // change its text.
    JWL_UA_Port.setEnabled(false);
    JPanel26.add(JWL_UA_Port);
    JWL_UA_Port.setFont(new Font("Dialog", Font.PLAIN, 12));
    JWL_UA_Port.setBounds(150,26,75,22);
    // The box titles are labels with an etched border laid across the top edge of each box, at y 0
    // with a height of 20.
    JLabel70.setText("  Configuration Parameters for KWLAgent");
    JLabel70.setBorder(etchedBorder2);
    JPanel26.add(JLabel70);
    JLabel70.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel70.setBounds(0,0,280,20);
    JPanel27.setBorder(etchedBorder2);
    JPanel27.setLayout(null);
    JPanel25.add(JPanel27);
    JPanel27.setBounds(10,96,374,288);
    JLabel71.setText("  Configuration Parameters for BEA WebLogic Server");
    JLabel71.setBorder(etchedBorder2);
    JPanel27.add(JLabel71);
    JLabel71.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel71.setBounds(0,0,350,20);
    JLabel73.setText("Host");
    JPanel27.add(JLabel73);
    JLabel73.setForeground(Color.black);
    JLabel73.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel73.setBounds(12,26,185,22);
    JWL_Host.setSelectionColor(new Color(204,204,255));
    JWL_Host.setSelectedTextColor(Color.black);
    JWL_Host.setCaretColor(Color.black);
    JWL_Host.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_Host);
    JWL_Host.setBounds(150,26,175,22);
    JLabel72.setText("Port");
    JPanel27.add(JLabel72);
    JLabel72.setForeground(Color.black);
    JLabel72.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel72.setBounds(12,56,185,22);
    JWL_Port.setSelectionColor(new Color(204,204,255));
    JWL_Port.setSelectedTextColor(Color.black);
    JWL_Port.setCaretColor(Color.black);
    JWL_Port.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_Port);
    JWL_Port.setBounds(150,56,75,22);
    JLabel74.setText("User ID");
    JPanel27.add(JLabel74);
    JLabel74.setForeground(Color.black);
    JLabel74.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel74.setBounds(12,86,185,22);
    JWL_User.setSelectionColor(new Color(204,204,255));
    JWL_User.setSelectedTextColor(Color.black);
    JWL_User.setCaretColor(Color.black);
    JWL_User.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_User);
    JWL_User.setBounds(150,86,175,22);
    JLabel75.setText("Password");
    JPanel27.add(JLabel75);
    JLabel75.setForeground(Color.black);
    JLabel75.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel75.setBounds(12,116,175,22);
    JPanel27.add(JWL_Pswd);
    JWL_Pswd.setBounds(150,116,175,22);
    JLabel76.setText("Display name");
    JPanel27.add(JLabel76);
    JLabel76.setForeground(Color.black);
    JLabel76.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel76.setBounds(12,146,175,22);
    JWL_Display.setSelectionColor(new Color(204,204,255));
    JWL_Display.setSelectedTextColor(Color.black);
    JWL_Display.setCaretColor(Color.black);
    JWL_Display.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_Display);
    JWL_Display.setBounds(150,146,175,22);
    JLabel77.setText("WebLogic Jar Location");
    JPanel27.add(JLabel77);
    JLabel77.setForeground(Color.black);
    JLabel77.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel77.setBounds(12,176,175,22);
    JWL_JarPath.setSelectionColor(new Color(204,204,255));
    JWL_JarPath.setSelectedTextColor(Color.black);
    JWL_JarPath.setCaretColor(Color.black);
    JWL_JarPath.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_JarPath);
    JWL_JarPath.setBounds(150,176,207,22);
    JLabel78.setText("JAVA JRE path");
    JPanel27.add(JLabel78);
    JLabel78.setForeground(Color.black);
    JLabel78.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel78.setBounds(12,206,175,22);
    JWL_JavaHome.setSelectionColor(new Color(204,204,255));
    JWL_JavaHome.setSelectedTextColor(Color.black);
    JWL_JavaHome.setCaretColor(Color.black);
    JWL_JavaHome.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_JavaHome);
    JWL_JavaHome.setBounds(150,206,207,22);
    // Hint line placed under the runtime path field, indented to x 32 so that it stands apart from
    // the field labels at x 12.
    JLabel79.setText("(1.3.x for WebLogic v7 and 1.4.x for WebLogic v8)");
    JPanel27.add(JLabel79);
    JLabel79.setForeground(Color.black);
    JLabel79.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel79.setBounds(32,236,300,22);
    // Start of the we panel. Its outer box JPanel5 is 422 high and extends below the 385-high
    // JPanelWE, so the panel's bottom is clipped while it sits on the content pane.
    JPanelWE.setLayout(null);
    getContentPane().add(JPanelWE);
    JPanelWE.setBounds(0,0,415,385);
    JPanelWE.setVisible(false);
    JPanel5.setBorder(bevelBorder6);
    JPanel5.setLayout(null);
    JPanelWE.add(JPanel5);
    JPanel5.setBounds(12,10,393,422);
    JLabel60.setText("Agent ID :");
    JPanel5.add(JLabel60);
    JLabel60.setForeground(Color.black);
    JLabel60.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabel60.setBounds(90,50,70,16);
    JLabel61.setText("WASAppServerRoot :");
    JPanel5.add(JLabel61);
    JLabel61.setForeground(Color.black);
    JLabel61.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel61.setBounds(30,121,140,16);
    JAgentIDTextField.setSelectionColor(new Color(204,204,255));
    JAgentIDTextField.setSelectedTextColor(Color.black);
    JAgentIDTextField.setCaretColor(Color.black);
    JAgentIDTextField.setDisabledTextColor(new Color(153,153,153));
    JPanel5.add(JAgentIDTextField);
    JAgentIDTextField.setBounds(170,48,190,22);
    JWASRootTextField.setSelectionColor(new Color(204,204,255));
    JWASRootTextField.setSelectedTextColor(Color.black);
    JWASRootTextField.setCaretColor(Color.black);
    JWASRootTextField.setDisabledTextColor(new Color(153,153,153));
    JPanel5.add(JWASRootTextField);
    JWASRootTextField.setBounds(170,119,190,22);
    JLabel62.setText("  Manage  WebSphere App Server XML Files");
    JLabel62.setBorder(etchedBorder2);
    JPanel5.add(JLabel62);
    JLabel62.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel62.setBounds(2,2,270,20);
    // The session port and trace directory fields only receive bounds, so they keep the default
    // selection and caret colours unlike the other fields.
    JPanel5.add(JProfPortTextField);
    JProfPortTextField.setBounds(170,156,190,22);
    JPanel5.add(JTraceTextField);
    JTraceTextField.setBounds(170,193,190,22);
    JLabel66.setText("CollectorSessionPort :");
    JPanel5.add(JLabel66);
    JLabel66.setForeground(Color.black);
    JLabel66.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel66.setBounds(30,158,140,14);
    JLabel67.setText("AppTraceDirectory :");
    JPanel5.add(JLabel67);
    JLabel67.setForeground(Color.black);
    JLabel67.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel67.setBounds(30,195,140,16);
    // Create, Refresh and Delete share one row at y 266, spaced by 110 to 111 pixels across the
    // box.
    JCreateButton.setText("Create");
    JCreateButton.setActionCommand("Create");
    JCreateButton.setBorder(bevelBorder1);
    JPanel5.add(JCreateButton);
    JCreateButton.setBounds(50,266,72,24);
    JRefresh.setText("Refresh");
    JRefresh.setActionCommand("Refresh");
    JRefresh.setBorder(bevelBorder1);
    JPanel5.add(JRefresh);
    JRefresh.setBounds(161,266,72,24);
    JDeleteButton.setText("Delete");
    JDeleteButton.setActionCommand("Delete");
    JDeleteButton.setBorder(bevelBorder1);
    JPanel5.add(JDeleteButton);
    JDeleteButton.setBounds(271,266,72,24);
    // Hint placed directly under the agent ID field at y 74, telling the user that a blank ID
    // targets the default file.
    JLabel68.setText("(leave blank to update kwe.xml)");
    JPanel5.add(JLabel68);
    JLabel68.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel68.setBounds(180,74,178,17);
    // JRadioHTTP is put into JButtonGroupPanel2 before that panel's border and layout are set a
    // few lines later; with a null layout only the bounds matter, so the order has no effect. Its
    // y of 115 fills the fourth slot of the column, whose slots run 40, 65, 90, 115, 139, 164, 189
    // and 214, about 25 pixels apart.
    JRadioHTTP.setText("HTTP Data Provider");
    JRadioHTTP.setActionCommand("HTTP Data Provider");
    JButtonGroupPanel2.add(JRadioHTTP);
    JRadioHTTP.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioHTTP.setBounds(30,115,230,25);
    // Start of the um panel; only the one box of data provider choices is placed on it.
    JPanelUM.setLayout(null);
    getContentPane().add(JPanelUM);
    JPanelUM.setBounds(0,0,415,385);
    JPanelUM.setVisible(false);
    JButtonGroupPanel2.setBorder(bevelBorder6);
    JButtonGroupPanel2.setLayout(null);
    JPanelUM.add(JButtonGroupPanel2);
    JButtonGroupPanel2.setBounds(12,10,393,254);
    JRadioAPIS.setText("API Data Provider");
    JRadioAPIS.setActionCommand("API Data Provider");
    JButtonGroupPanel2.add(JRadioAPIS);
    JRadioAPIS.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioAPIS.setBounds(30,40,230,25);
    JRadioASFS.setText("API, Socket, File Data Provider");
    // The action command carries an extra Set that the label lacks, so code that compares commands
    // has to use the command string, not the text. This is the only choice selected by default.
    JRadioASFS.setActionCommand("API, Socket, File, Set Data Provider");
    JRadioASFS.setSelected(true);
    JButtonGroupPanel2.add(JRadioASFS);
    JRadioASFS.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioASFS.setBounds(30,65,230,25);
    JRadioFILE.setText("File Data Provider");
    JRadioFILE.setActionCommand("File Data Provider");
    JButtonGroupPanel2.add(JRadioFILE);
    JRadioFILE.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioFILE.setBounds(30,90,230,25);
    JRadioPOST.setText("Post Data Provider");
    JRadioPOST.setActionCommand("Post Data Provider");
    JButtonGroupPanel2.add(JRadioPOST);
    JRadioPOST.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioPOST.setBounds(30,139,230,25);
    JRadioSNMP.setText("SNMP Data Provider");
    JRadioSNMP.setActionCommand("SNMP Data Provider");
    JButtonGroupPanel2.add(JRadioSNMP);
    JRadioSNMP.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioSNMP.setBounds(30,164,230,25);
    JRadioSOCK.setText("Socket Data Provider");
    JRadioSOCK.setActionCommand("Socket Data Provider");
    JButtonGroupPanel2.add(JRadioSOCK);
    JRadioSOCK.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioSOCK.setBounds(30,189,234,25);
    // The title label spans the whole 393-pixel width of its box and centres its text, unlike the
    // left-aligned etched titles of the other panels.
    JLabel18.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel18.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel18.setText("Specify Data Provider");
    JLabel18.setBorder(etchedBorder2);
    JButtonGroupPanel2.add(JLabel18);
    JLabel18.setBackground(new Color(204,204,204));
    JLabel18.setBounds(2,2,393,30);
    JRadioSCRP.setText("SCRP Data Provider");
    JRadioSCRP.setActionCommand("Socket Data Provider");
    JButtonGroupPanel2.add(JRadioSCRP);
    JRadioSCRP.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioSCRP.setBounds(30,214,230,25);
    // Start of the MQ panel: a bordered box holding a queue manager name label.
    JPanelMQ.setLayout(null);
    getContentPane().add(JPanelMQ);
    JPanelMQ.setBounds(0,0,415,385);
    JPanelMQ.setVisible(false);
    JPanel9.setBorder(bevelBorder6);
    JPanel9.setLayout(null);
    JPanelMQ.add(JPanel9);
    JPanel9.setBounds(12,10,393,120);
    JLabel20.setText("MQ Queue Manager Name :");
    JPanel9.add(JLabel20);
    JLabel20.setForeground(Color.black);
    JLabel20.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel20.setBounds(14,50,190,16);
    // Start of the hd panel: a box with host, port and database ID fields, 35 pixels apart from y
    // 36 to 106.
    JPanelHD.setLayout(null);
    getContentPane().add(JPanelHD);
    JPanelHD.setBounds(0,0,415,385);
    JPanelHD.setVisible(false);
    JPanel11.setBorder(bevelBorder6);
    JPanel11.setLayout(null);
    JPanelHD.add(JPanel11);
    JPanel11.setBounds(12,10,393,162);
    JLabel21.setText("Host Name :");
    JPanel11.add(JLabel21);
    JLabel21.setForeground(Color.black);
    JLabel21.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel21.setBounds(30,38,140,16);
    JLabel22.setText("Port :");
    JPanel11.add(JLabel22);
    JLabel22.setForeground(Color.black);
    JLabel22.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel22.setBounds(30,73,140,16);
    JHDHOSTNAME.setSelectionColor(new Color(204,204,255));
    JHDHOSTNAME.setSelectedTextColor(Color.black);
    JHDHOSTNAME.setCaretColor(Color.black);
    JHDHOSTNAME.setDisabledTextColor(new Color(153,153,153));
    JPanel11.add(JHDHOSTNAME);
    JHDHOSTNAME.setBounds(170,36,190,22);
    JHDPORT.setSelectionColor(new Color(204,204,255));
    JHDPORT.setSelectedTextColor(Color.black);
    JHDPORT.setCaretColor(Color.black);
    JHDPORT.setDisabledTextColor(new Color(153,153,153));
    JPanel11.add(JHDPORT);
    JHDPORT.setBounds(170,71,190,22);
    JLabel23.setText(" Oracle Database Host");
    JLabel23.setBorder(etchedBorder2);
    JPanel11.add(JLabel23);
    JLabel23.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel23.setBounds(2,2,168,20);
    JLabel24.setText("Database ID :");
    JPanel11.add(JLabel24);
    JLabel24.setForeground(Color.black);
    JLabel24.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel24.setBounds(30,108,140,16);
    JHDDBID.setSelectionColor(new Color(204,204,255));
    JHDDBID.setSelectedTextColor(Color.black);
    JHDDBID.setCaretColor(Color.black);
    JHDDBID.setDisabledTextColor(new Color(153,153,153));
    JPanel11.add(JHDDBID);
    JHDDBID.setBounds(170,106,190,22);
    // Start of the cz panel. JCheckAuto sits in its own strip, JPanel13, at the top (y 10, 28
    // high), which is why the parameter box JPanel12 starts at y 48 rather than 10.
    JPanelCZ.setLayout(null);
    getContentPane().add(JPanelCZ);
    JPanelCZ.setBounds(0,0,415,385);
    JPanelCZ.setVisible(false);
    JPanel12.setBorder(bevelBorder6);
    JPanel12.setLayout(null);
    JPanelCZ.add(JPanel12);
    // Interval, network and netmask rows are 35 pixels apart (38, 73, 108), with their fields
    // starting at x 182.
    JPanel12.setBounds(12,48,393,145);
    JLabel25.setText("Interval (in seconds) :");
    JPanel12.add(JLabel25);
    JLabel25.setForeground(Color.black);
    JLabel25.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel25.setBounds(30,38,140,16);
    JLabel26.setText("Network :");
    JPanel12.add(JLabel26);
    JLabel26.setForeground(Color.black);
    JLabel26.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel26.setBounds(30,73,140,16);
    JInterval.setSelectionColor(new Color(204,204,255));
    JInterval.setSelectedTextColor(Color.black);
    JInterval.setCaretColor(Color.black);
    JInterval.setDisabledTextColor(new Color(153,153,153));
    JInterval.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    JPanel12.add(JInterval);
    JInterval.setBounds(182,36,40,22);
    JNetwork.setSelectionColor(new Color(204,204,255));
    JNetwork.setSelectedTextColor(Color.black);
    JNetwork.setCaretColor(Color.black);
    JNetwork.setDisabledTextColor(new Color(153,153,153));
    JNetwork.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    JPanel12.add(JNetwork);
    JNetwork.setBounds(182,71,175,22);
    JLabel27.setText("  Command Pro Auto Discovery");
    JLabel27.setBorder(etchedBorder2);
    JPanel12.add(JLabel27);
    JLabel27.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel27.setBounds(2,2,195,20);
    JLabel28.setText("Netmask :");
    JPanel12.add(JLabel28);
    JLabel28.setForeground(Color.black);
    JLabel28.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel28.setBounds(30,108,140,16);
    JNetmask.setSelectionColor(new Color(204,204,255));
    JNetmask.setSelectedTextColor(Color.black);
    JNetmask.setCaretColor(Color.black);
    JNetmask.setDisabledTextColor(new Color(153,153,153));
    JNetmask.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    JPanel12.add(JNetmask);
    JNetmask.setBounds(182,106,175,22);
    // Strip holding only the auto discovery check box; the shared mouse listener registered later
    // receives its clicks.
    JPanel13.setBorder(etchedBorder2);
    JPanel13.setLayout(null);
    JPanelCZ.add(JPanel13);
    JPanel13.setBounds(12,10,393,28);
    JCheckAuto.setText("  Specify Auto Discovery Parameters");
    JCheckAuto.setActionCommand("  Specify Auto Discovery Parameters");
    JPanel13.add(JCheckAuto);
    JCheckAuto.setFont(new Font("Dialog", Font.PLAIN, 12));
    JCheckAuto.setBounds(10,1,340,24);
    // Start of the ps panel: domain, service, user, password and home directory rows.
    JPanelPS.setLayout(null);
    getContentPane().add(JPanelPS);
    JPanelPS.setBounds(0,0,415,385);
    JPanelPS.setVisible(false);
    JPanel17.setBorder(bevelBorder6);
    JPanel17.setLayout(null);
    JPanelPS.add(JPanel17);
    JPanel17.setBounds(12,10,393,210);
    JLabel39.setText("Service Name :");
    JPanel17.add(JLabel39);
    JLabel39.setForeground(Color.black);
    JLabel39.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel39.setBounds(30,60,170,16);
    JLabel41.setText("User ID :");
    JPanel17.add(JLabel41);
    JLabel41.setForeground(Color.black);
    JLabel41.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel41.setBounds(30,95,170,16);
    JServiceName.setSelectionColor(new Color(204,204,255));
    JServiceName.setSelectedTextColor(Color.black);
    JServiceName.setCaretColor(Color.black);
    JServiceName.setDisabledTextColor(new Color(153,153,153));
    JPanel17.add(JServiceName);
    JServiceName.setFont(new Font("Dialog", Font.PLAIN, 12));
    JServiceName.setBounds(214,58,149,22);
    JUserIDPS.setSelectionColor(new Color(204,204,255));
    JUserIDPS.setSelectedTextColor(Color.black);
    JUserIDPS.setCaretColor(Color.black);
    JUserIDPS.setDisabledTextColor(new Color(153,153,153));
    JPanel17.add(JUserIDPS);
    JUserIDPS.setFont(new Font("Dialog", Font.PLAIN, 12));
    JUserIDPS.setBounds(214,93,149,22);
    JLabel43.setText("Password :");
    JPanel17.add(JLabel43);
    JLabel43.setForeground(Color.black);
    JLabel43.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel43.setBounds(30,130,170,16);
    JPasswordPS.setSelectionColor(new Color(204,204,255));
    JPasswordPS.setSelectedTextColor(Color.black);
    JPasswordPS.setCaretColor(Color.black);
    JPasswordPS.setDisabledTextColor(new Color(153,153,153));
    JPanel17.add(JPasswordPS);
    JPasswordPS.setBounds(214,128,149,22);
    JLabel44.setText("Application Domain Name :");
    JPanel17.add(JLabel44);
    JLabel44.setForeground(Color.black);
    JLabel44.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel44.setBounds(30,25,170,16);
    JDomain.setSelectionColor(new Color(204,204,255));
    JDomain.setSelectedTextColor(Color.black);
    JDomain.setCaretColor(Color.black);
    JDomain.setDisabledTextColor(new Color(153,153,153));
    // The domain field starts disabled, so it shows a value but cannot be edited by the user.
    JDomain.setEnabled(false);
    JPanel17.add(JDomain);
    JDomain.setFont(new Font("Dialog", Font.PLAIN, 12));
    JDomain.setBounds(214,23,149,22);
    JOracle.setSelectionColor(new Color(204,204,255));
    JOracle.setSelectedTextColor(Color.black);
    JOracle.setCaretColor(Color.black);
    JOracle.setDisabledTextColor(new Color(153,153,153));
    JPanel17.add(JOracle);
    JOracle.setFont(new Font("Dialog", Font.PLAIN, 12));
    JOracle.setBounds(214,163,149,22);
    JLabel45.setText("ORACLE_HOME Directory :");
    JPanel17.add(JLabel45);
    JLabel45.setForeground(Color.black);
    JLabel45.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel45.setBounds(30,165,170,16);
    // Start of the ud panel, holding a single hostname field.
    JPanelUDUL.setLayout(null);
    getContentPane().add(JPanelUDUL);
    JPanelUDUL.setBounds(0,0,415,385);
    JPanelUDUL.setVisible(false);
    JPanel18.setBorder(bevelBorder6);
    JPanel18.setLayout(null);
    JPanelUDUL.add(JPanel18);
    JPanel18.setBounds(12,10,393,102);
    JLabel42.setText("Hostname:");
    JPanel18.add(JLabel42);
    JLabel42.setForeground(Color.black);
    JLabel42.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel42.setBounds(30,38,75,16);
    JHostnameUDUL.setSelectionColor(new Color(204,204,255));
    JHostnameUDUL.setSelectedTextColor(Color.black);
    JHostnameUDUL.setCaretColor(Color.black);
    JHostnameUDUL.setDisabledTextColor(new Color(153,153,153));
    JPanel18.add(JHostnameUDUL);
    JHostnameUDUL.setBounds(170,36,149,22);
    // Start of the ea panel: a grey prompt area inside a line-bordered box, a required-value label
    // and text field below it, and OK and Back buttons on the right.
    JPanelEA.setBorder(emptyBorder1);
    JPanelEA.setLayout(null);
    getContentPane().add(JPanelEA);
    JPanelEA.setBounds(0,0,415,385);
    JPanelEA.setVisible(false);
    JPanel20.setBorder(bevelBorder6);
    JPanel20.setLayout(null);
    JPanelEA.add(JPanel20);
    JPanel20.setBounds(12,10,393,200);
    JOKButton.setText("OK  ");
    JOKButton.setActionCommand("OK  ");
    JOKButton.setBorder(bevelBorder6);
    JPanel20.add(JOKButton);
    JOKButton.setBounds(291,24,72,24);
    JRequiredLabel.setText("Required :");
    JPanel20.add(JRequiredLabel);
    JRequiredLabel.setForeground(Color.red);
    JRequiredLabel.setBounds(24,114,102,19);
    // The inner prompt box is 240x78, with the prompt label inset by 6 pixels on each side
    // (228x66).
    JPanel21.setBorder(lineBorder1);
    JPanel21.setLayout(null);
    JPanel20.add(JPanel21);
    JPanel21.setBackground(new Color(191,191,191));
    JPanel21.setBounds(24,24,240,78);
    // setText on this label type declares PropertyVetoException, so the call must sit in a try; a
    // veto only leaves the text unchanged.
    try
    {
        JPromptLabel.setText("test");
    }
    catch (PropertyVetoException e) {}
    JPromptLabel.setOpaque(true);
    // Same checked exception as above; a vetoed alignment keeps the label's previous alignment.
    try
    {
        JPromptLabel.setTextAlignment(0);
    }
    catch (PropertyVetoException e) {}
    JPanel21.add(JPromptLabel);
    JPromptLabel.setBackground(new Color(145,145,145));
    JPromptLabel.setForeground(new Color(102,102,152));
    JPromptLabel.setFont(new Font("Dialog", Font.BOLD, 12));
    JPromptLabel.setBounds(6,6,228,66);
    JTextField2.setSelectionColor(new Color(204,204,255));
    JTextField2.setSelectedTextColor(Color.black);
    JTextField2.setCaretColor(Color.black);
    JTextField2.setDisabledTextColor(new Color(153,153,153));
    JPanel20.add(JTextField2);
    JTextField2.setBounds(24,132,228,28);
    JBackButton.setText("Back");
    JBackButton.setActionCommand("OK  ");
    JBackButton.setBorder(bevelBorder6);
    JPanel20.add(JBackButton);
    JBackButton.setBounds(291,58,72,24);

    // The order matters: indexes 0 to 3 line up with the cards card1 to card4 added to
    // JPanel_Layout further down. Index 0 is also the fallback selection when CMS_protocol1 is
    // empty.
    String[] protoChoices = new String[4];
    protoChoices[0] = "TCP/IP";
    protoChoices[1] = "SNA";
    protoChoices[2] = "IP.PIPE";
    protoChoices[3] = "IP.SPIPE";

    // The model is filled before JComboBox_Priority is given it and before any item listener is
    // attached, so filling it produces no listener calls.
    protoChoicesModel.setItems(protoChoices);


    // Start of the mf panel: four sunken fields for server address, server port, hardware and
    // encryption settings, 35 to 38 pixels apart.
    JPanelMF.setDoubleBuffered(false);
    JPanelMF.setLayout(null);
    getContentPane().add(JPanelMF);
    // Unlike the panels at 0,0, this one is offset to 2,27, the same bounds the tab panels get
    // below.
    JPanelMF.setBounds(2,27,415,435);
    JPanelMF.setVisible(false);
    JPanel3.setBorder(bevelBorder6);
    JPanel3.setLayout(null);
    JPanelMF.add(JPanel3);
    JPanel3.setBounds(12,10,393,191);
    JLabel1.setText("Ldap Server Address:");
    JPanel3.add(JLabel1);
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel1.setBounds(15,35,145,16);
    JLabel46.setText("Ldap Server Port :");
    JPanel3.add(JLabel46);
    JLabel46.setForeground(Color.black);
    JLabel46.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel46.setBounds(15,73,145,16);
    JLabel52.setText("Hardware Enabled :");
    JPanel3.add(JLabel52);
    JLabel52.setForeground(Color.black);
    JLabel52.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel52.setBounds(15,108,145,16);
    JMQLSA.setSelectionColor(new Color(204,204,255));
    JMQLSA.setSelectedTextColor(Color.black);
    JMQLSA.setCaretColor(Color.black);
    JMQLSA.setBorder(bevelBorder2);
    JMQLSA.setDisabledTextColor(new Color(153,153,153));
    JMQLSA.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    JPanel3.add(JMQLSA);
    JMQLSA.setBounds(170,33,205,22);
    JMQLSP.setSelectionColor(new Color(204,204,255));
    JMQLSP.setSelectedTextColor(Color.black);
    JMQLSP.setCaretColor(Color.black);
    JMQLSP.setBorder(bevelBorder2);
    JMQLSP.setDisabledTextColor(new Color(153,153,153));
    JPanel3.add(JMQLSP);
    JMQLSP.setBounds(170,71,205,22);
    JMQHE.setSelectionColor(new Color(204,204,255));
    JMQHE.setSelectedTextColor(Color.black);
    JMQHE.setCaretColor(Color.black);
    JMQHE.setBorder(bevelBorder2);
    JMQHE.setDisabledTextColor(new Color(153,153,153));
    JPanel3.add(JMQHE);
    JMQHE.setBounds(170,106,205,22);
    JLabel53.setText("Symmetric Encryption :");
    JPanel3.add(JLabel53);
    JLabel53.setForeground(Color.black);
    JLabel53.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel53.setBounds(15,143,145,16);
    JMQSE.setSelectionColor(new Color(204,204,255));
    JMQSE.setSelectedTextColor(Color.black);
    JMQSE.setCaretColor(Color.black);
    JMQSE.setBorder(bevelBorder2);
    JMQSE.setDisabledTextColor(new Color(153,153,153));
    JPanel3.add(JMQSE);
    JMQSE.setBounds(170,141,205,22);
    // Start of the sa panel. JPanelSA holds SAPTabbedPane, but for agent sa it is SAPTabbedPane
    // itself that is later added to JTabbedPane1, which moves it out of JPanelSA.
    JPanelSA.setLayout(null);
    getContentPane().add(JPanelSA);
    JPanelSA.setBounds(0,0,415,435);
    JPanelSA.setVisible(false);

    // The four sub-tabs (System, Logon, Gateway, Flags) are added to SAPTabbedPane in this order,
    // and their indexes follow it.
    JPanelSA.add(SAPTabbedPane);

    JPanel14.setBorder(bevelBorder6);
    JPanel14.setLayout(null);
    // Once a panel is a tab, the tabbed pane lays it out itself, so the setBounds calls on the tab
    // panels do not decide where they appear.
    SAPTabbedPane.addTab("System", null, JPanel14, null);
    JPanel14.setBounds(12,10,393,144);
    JLabel29.setText("System name :");
    JPanel14.add(JLabel29);
    JLabel29.setForeground(Color.black);
    JLabel29.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel29.setBounds(30,38,120,16);
    JLabel30.setText("Hostname :");
    JPanel14.add(JLabel30);
    JLabel30.setForeground(Color.black);
    JLabel30.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel30.setBounds(30,73,120,16);
    JLabel31.setText("System number :");
    JPanel14.add(JLabel31);
    JLabel31.setForeground(Color.black);
    JLabel31.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel31.setBounds(30,108,120,16);
    JSystemname.setSelectionColor(new Color(204,204,255));
    JSystemname.setSelectedTextColor(Color.black);
    JSystemname.setCaretColor(Color.black);
    JSystemname.setDisabledTextColor(new Color(153,153,153));
    // The system name field starts disabled; it can show a value but not be edited.
    JSystemname.setEnabled(false);
    JPanel14.add(JSystemname);
    JSystemname.setBounds(170,36,40,22);
    JHostname.setSelectionColor(new Color(204,204,255));
    JHostname.setSelectedTextColor(Color.black);
    JHostname.setCaretColor(Color.black);
    JHostname.setDisabledTextColor(new Color(153,153,153));
    JPanel14.add(JHostname);
    JHostname.setBounds(170,71,149,22);
    JSystemnumber.setSelectionColor(new Color(204,204,255));
    JSystemnumber.setSelectedTextColor(Color.black);
    JSystemnumber.setCaretColor(Color.black);
    JSystemnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel14.add(JSystemnumber);
    JSystemnumber.setBounds(170,106,149,22);
    JLabel32.setText("  SAP/R3 System Information");
    JLabel32.setBorder(etchedBorder2);
    JPanel14.add(JLabel32);
    JLabel32.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel32.setBounds(2,2,185,20);
    JPanel15.setBorder(bevelBorder6);
    JPanel15.setLayout(null);
    SAPTabbedPane.addTab("Logon", null, JPanel15, null);
    JPanel15.setBounds(12,164,393,144);
    JLabel33.setText("Client number :");
    JPanel15.add(JLabel33);
    JLabel33.setForeground(Color.black);
    JLabel33.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel33.setBounds(30,38,120,16);
    JLabel34.setText("User ID :");
    JPanel15.add(JLabel34);
    JLabel34.setForeground(Color.black);
    JLabel34.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel34.setBounds(30,73,120,16);
    JLabel35.setText("Password :");
    JPanel15.add(JLabel35);
    JLabel35.setForeground(Color.black);
    JLabel35.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel35.setBounds(30,108,120,16);
    JClientnumber.setSelectionColor(new Color(204,204,255));
    JClientnumber.setSelectedTextColor(Color.black);
    JClientnumber.setCaretColor(Color.black);
    JClientnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel15.add(JClientnumber);
    JClientnumber.setBounds(170,36,40,22);
    JUserid.setSelectionColor(new Color(204,204,255));
    JUserid.setSelectedTextColor(Color.black);
    JUserid.setCaretColor(Color.black);
    JUserid.setDisabledTextColor(new Color(153,153,153));
    JPanel15.add(JUserid);
    JUserid.setBounds(170,71,149,22);
    JLabel36.setText("  SAP/R3 Logon Information");
    JLabel36.setBorder(etchedBorder2);
    JPanel15.add(JLabel36);
    JLabel36.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel36.setBounds(2,2,185,20);
    JPasswordSAP.setSelectionColor(new Color(204,204,255));
    JPasswordSAP.setSelectedTextColor(Color.black);
    JPasswordSAP.setCaretColor(Color.black);
    JPasswordSAP.setDisabledTextColor(new Color(153,153,153));
    JPanel15.add(JPasswordSAP);
    JPasswordSAP.setBounds(170,106,149,22);


    // Gateway tab with host and service fields, laid out on the same grid as the System and Logon
    // tabs: labels at x 30, fields at x 170, rows at 36 and 71.
    SAPGatewayPanel.setBorder(bevelBorder6);
    SAPGatewayPanel.setLayout(null);
    SAPTabbedPane.addTab("Gateway", null, SAPGatewayPanel, null);
    SAPGatewayPanel.setBounds(12,10,393,144);

    SAPGatewayHostLabel.setText("Gateway Hostname :");
    SAPGatewayPanel.add(SAPGatewayHostLabel);
    SAPGatewayHostLabel.setForeground(Color.black);
    SAPGatewayHostLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    SAPGatewayHostLabel.setBounds(30,38,120,16);

    SAPGatewayServiceLabel.setText("Gateway Service :");
    SAPGatewayPanel.add(SAPGatewayServiceLabel);
    SAPGatewayServiceLabel.setForeground(Color.black);
    SAPGatewayServiceLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    SAPGatewayServiceLabel.setBounds(30,73,120,16);

    SAPGatewayHost.setSelectionColor(new Color(204,204,255));
    SAPGatewayHost.setSelectedTextColor(Color.black);
    SAPGatewayHost.setCaretColor(Color.black);
    SAPGatewayHost.setDisabledTextColor(new Color(153,153,153));
    SAPGatewayPanel.add(SAPGatewayHost);
    SAPGatewayHost.setBounds(170,36,149,22);

    SAPGatewayService.setSelectionColor(new Color(204,204,255));
    SAPGatewayService.setSelectedTextColor(Color.black);
    SAPGatewayService.setCaretColor(Color.black);
    SAPGatewayService.setDisabledTextColor(new Color(153,153,153));
    SAPGatewayPanel.add(SAPGatewayService);
    SAPGatewayService.setBounds(170,71,149,22);

    SAPGatewayLabel.setText("  SAP/R3 Gateway Information");
    SAPGatewayLabel.setBorder(etchedBorder2);
    SAPGatewayLabel.setBounds(2,2,185,20);
    SAPGatewayLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    SAPGatewayPanel.add(SAPGatewayLabel);

    // Flags tab: language and parameter fields in the left column, and a trace field at x 348 in
    // the right column, each 30 pixels wide.
    JPanel1.setBorder(bevelBorder6);
    JPanel1.setLayout(null);
    SAPTabbedPane.addTab("Flags", null, JPanel1, null);
    JPanel1.setBounds(12,318,393,111);
    JLabel54.setText("  SAP/R3 Flags");
    JLabel54.setBorder(etchedBorder1);
    JPanel1.add(JLabel54);
    JLabel54.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel54.setBounds(2,2,185,20);
    JLabel55.setText("Language :");
    JPanel1.add(JLabel55);
    JLabel55.setForeground(Color.black);
    JLabel55.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel55.setBounds(20,37,140,16);
    JLabel56.setText("Send parms to ITM :");
    JPanel1.add(JLabel56);
    JLabel56.setForeground(Color.black);
    JLabel56.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel56.setBounds(20,75,140,16);
    JLabel57.setText("RFC Trace :");
    JPanel1.add(JLabel57);
    JLabel57.setForeground(Color.black);
    JLabel57.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel57.setBounds(216,37,115,16);
    JLanguage.setSelectionColor(new Color(204,204,255));
    JLanguage.setSelectedTextColor(Color.black);
    JLanguage.setCaretColor(Color.black);
    JLanguage.setDisabledTextColor(new Color(153,153,153));
    JPanel1.add(JLanguage);
    JLanguage.setBounds(160,35,30,22);
    JParms.setSelectionColor(new Color(204,204,255));
    JParms.setSelectedTextColor(Color.black);
    JParms.setCaretColor(Color.black);
    JParms.setDisabledTextColor(new Color(153,153,153));
    JPanel1.add(JParms);
    JParms.setBounds(160,73,30,22);
    JTrace.setSelectionColor(new Color(204,204,255));
    JTrace.setSelectedTextColor(Color.black);
    JTrace.setCaretColor(Color.black);
    JTrace.setDisabledTextColor(new Color(153,153,153));
    JPanel1.add(JTrace);
    JTrace.setBounds(348,35,30,22);
    // The two version choices for JTuxLevelCombo; index 0 is selected near the end of the layout
    // code.
    String[] TuxedoLevels = new String[2];
    TuxedoLevels[0] = "Tuxedo 6.5";
    TuxedoLevels[1] = "Tuxedo 7.x";

    stringComboBoxModel3.setItems(TuxedoLevels);

    // Save, Reload, Help and Cancel sit in a right-hand column at x 440, outside the 420-wide
    // tabbed pane that starts at x 10.
    SaveButton.setText("Save");
    // Save, Reload, OK and Back all carry the same action command, so it cannot tell them apart.
    // The mouse listener registered later is attached to each button object directly.
    SaveButton.setActionCommand("OK  ");
    SaveButton.setBorder(bevelBorder7);
    SaveButton.setToolTipText("Save data, and exit panel");
    getContentPane().add(SaveButton);
    SaveButton.setBounds(440,25,72,24);
    ReloadButton.setText("Reload");
    ReloadButton.setActionCommand("OK  ");
    ReloadButton.setBorder(bevelBorder7);
    ReloadButton.setToolTipText("Reload config info");
    getContentPane().add(ReloadButton);
    ReloadButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    ReloadButton.setBounds(440,55,72,24);
    HelpButton.setText("Help  ");
    HelpButton.setActionCommand("Help  ");
    HelpButton.setBorder(bevelBorder7);
    HelpButton.setToolTipText("Help not available");
    // Help is disabled and its tooltip says so; it has no listener attached in this constructor.
    HelpButton.setEnabled(false);
    getContentPane().add(HelpButton);
    HelpButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    HelpButton.setBounds(440,120,72,24);
    CancelButton.setText("Cancel");
    CancelButton.setActionCommand("Cancel ");
    CancelButton.setBorder(bevelBorder7);
    CancelButton.setToolTipText("Exit panel; do not save data");
    getContentPane().add(CancelButton);
    CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    CancelButton.setBounds(440,153,72,24);

    // Start of the tx panel: a domain, directory and version box at the top, and a queue box with
    // Add Queue and Reset buttons below it.
    JPanelTX.setLayout(null);
    getContentPane().add(JPanelTX);
    JPanelTX.setBounds(0,0,415,435);
    JPanelTX.setVisible(false);
    JPanel16.setBorder(bevelBorder6);
    JPanel16.setLayout(null);
    JPanelTX.add(JPanel16);
    JPanel16.setBounds(12,12,393,398);
    JPanel22.setBorder(etchedBorder1);
    JPanel22.setLayout(null);
    JPanel16.add(JPanel22);
    JPanel22.setBounds(10,10,374,170);
    JLabel37.setText("Application Domain Name :");
    JPanel22.add(JLabel37);
    JLabel37.setForeground(Color.black);
    JLabel37.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel37.setBounds(12,21,170,16);
    JLabel38.setText("Tuxedo Directory Path :");
    JPanel22.add(JLabel38);
    JLabel38.setForeground(Color.black);
    JLabel38.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel38.setBounds(12,56,170,16);
    JAppDomain.setSelectionColor(new Color(204,204,255));
    JAppDomain.setSelectedTextColor(Color.black);
    JAppDomain.setCaretColor(Color.black);
    JAppDomain.setDisabledTextColor(new Color(153,153,153));
    // The domain field starts disabled, matching the ps panel's domain field.
    JAppDomain.setEnabled(false);
    JPanel22.add(JAppDomain);
    JAppDomain.setFont(new Font("Dialog", Font.PLAIN, 12));
    JAppDomain.setBounds(182,19,170,22);
    JTuxDir.setSelectionColor(new Color(204,204,255));
    JTuxDir.setSelectedTextColor(Color.black);
    JTuxDir.setCaretColor(Color.black);
    JTuxDir.setDisabledTextColor(new Color(153,153,153));
    JPanel22.add(JTuxDir);
    JTuxDir.setFont(new Font("Dialog", Font.PLAIN, 12));
    JTuxDir.setBounds(182,54,170,22);
    JLabel40.setText("Tuxedo Config File Path :");
    JPanel22.add(JLabel40);
    JLabel40.setForeground(Color.black);
    JLabel40.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel40.setBounds(12,91,170,16);
    JTuxConfDir.setSelectionColor(new Color(204,204,255));
    JTuxConfDir.setSelectedTextColor(Color.black);
    JTuxConfDir.setCaretColor(Color.black);
    JTuxConfDir.setDisabledTextColor(new Color(153,153,153));
    JPanel22.add(JTuxConfDir);
    JTuxConfDir.setFont(new Font("Dialog", Font.PLAIN, 12));
    JTuxConfDir.setBounds(182,89,170,22);
    JLabel59.setText("Tuxedo Version :");
    JPanel22.add(JLabel59);
    JLabel59.setForeground(Color.black);
    JLabel59.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel59.setBounds(12,126,146,17);
    // The version combo uses the model filled with the two choices above and starts at index 0.
    JTuxLevelCombo.setModel(stringComboBoxModel3);
    JTuxLevelCombo.setBorder(bevelBorder1);
    JPanel22.add(JTuxLevelCombo);
    JTuxLevelCombo.setFont(new Font("Dialog", Font.BOLD, 12));
    JTuxLevelCombo.setBounds(182,124,110,24);
    JPanel23.setBorder(etchedBorder2);
    JPanel23.setLayout(null);
    JPanel16.add(JPanel23);
    JPanel23.setBounds(10,192,374,192);
    JLabel2.setText("Tuxedo Queue Name :");
    JPanel23.add(JLabel2);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel2.setBounds(12,14,185,16);
    JQName.setSelectionColor(new Color(204,204,255));
    JQName.setSelectedTextColor(Color.black);
    JQName.setCaretColor(Color.black);
    JQName.setDisabledTextColor(new Color(153,153,153));
    JPanel23.add(JQName);
    JQName.setBounds(16,36,175,22);
    JLabel48.setText("Tuxedo Queue Config File Path :");
    JPanel23.add(JLabel48);
    JLabel48.setForeground(Color.black);
    JLabel48.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel48.setBounds(12,73,230,16);
    JQConfigFile.setSelectionColor(new Color(204,204,255));
    JQConfigFile.setSelectedTextColor(Color.black);
    JQConfigFile.setCaretColor(Color.black);
    JQConfigFile.setDisabledTextColor(new Color(153,153,153));
    JPanel23.add(JQConfigFile);
    JQConfigFile.setBounds(16,95,175,22);
    JLabel49.setText("Tuxedo Queue Logical Machine Identifier :");
    JPanel23.add(JLabel49);
    JLabel49.setBackground(new Color(204,204,204));
    JLabel49.setForeground(Color.black);
    JLabel49.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel49.setBounds(12,132,280,16);
    JQLMIdentifier.setSelectionColor(new Color(204,204,255));
    JQLMIdentifier.setSelectedTextColor(Color.black);
    JQLMIdentifier.setCaretColor(Color.black);
    JQLMIdentifier.setDisabledTextColor(new Color(153,153,153));
    JPanel23.add(JQLMIdentifier);
    JQLMIdentifier.setBounds(16,154,175,22);
    // Add Queue and Reset receive clicks through the shared mouse listener registered below.
    JButtonAdd.setText("Add Queue");
    JButtonAdd.setActionCommand("Add Queue");
    JButtonAdd.setBorder(bevelBorder6);
    JPanel23.add(JButtonAdd);
    JButtonAdd.setFont(new Font("Dialog", Font.PLAIN, 12));
    JButtonAdd.setBounds(254,36,85,24);
    JButtonReset.setText("Reset");
    JButtonReset.setActionCommand("Reset");
    JButtonReset.setBorder(bevelBorder6);
    JPanel23.add(JButtonReset);
    JButtonReset.setFont(new Font("Dialog", Font.PLAIN, 12));
    JButtonReset.setBounds(254,73,85,24);
    // JPanel2 is first placed at y 516, with JLabel8 given zero size, so none of it is usable
    // until the host_allowed block re-adds and re-places it. When host_allowed is false, the
    // dialog ends 497 pixels high and this panel stays below its bottom edge.
    JPanel2.setBorder(bevelBorder6);
    JPanel2.setDoubleBuffered(false);
    JPanel2.setLayout(null);
    getContentPane().add(JPanel2);
    JPanel2.setBounds(24,516,420,40);
    JPanel2.add(JCheckBoxKey);
    JCheckBoxKey.setBounds(36,0,108,23);
    JPanel2.add(JLabel8);
    // Zero width and height make the label invisible here; it only receives a real size (55x16) in
    // the host_allowed block.
    JLabel8.setBounds(-2,42,0,0);
    JConfigureHostField.setSelectionColor(new Color(204,204,255));
    JConfigureHostField.setSelectedTextColor(Color.black);
    JConfigureHostField.setCaretColor(Color.black);
    JConfigureHostField.setDisabledTextColor(new Color(153,153,153));
    JPanel2.add(JConfigureHostField);
    JConfigureHostField.setBounds(180,0,180,26);
    // The main tabbed pane sits at 10,0. Its height is 540 instead of 465 when forGenericHostname
    // is true, so that JPanel29 at y 437 (bottom edge 504) fits inside.
    getContentPane().add(JTabbedPane1);
    JTabbedPane1.setBorder(emptyBorder1);
    // Same test as the dialog sizing above; the two must stay in step, or the generic hostname row
    // is cut off.
    if (forGenericHostname(jconfig_agent.thisAgent)) {
        JTabbedPane1.setBounds(10,0,420,540);
    } else {
        JTabbedPane1.setBounds(10,0,420,465);
    }
    JPanelBasic.setBorder(emptyBorder1);
    JPanelBasic.setDoubleBuffered(false);
    JPanelBasic.setLayout(null);
    // cj gets no connection tab at all, so its agent panel later becomes tab 0 rather than tab 1.
    if (!(thisAgent.equals("cj")))
        JTabbedPane1.add(JPanelBasic);
    JPanelBasic.setBounds(2,27,415,435);

    // Secondary connection box at the bottom of the connection tab (y 365): an optional check box,
    // a name field and a Protocols button.
    JPanel10.setBorder(etchedBorder1);
    JPanel10.setDoubleBuffered(false);
    JPanel10.setLayout(null);
    JPanelBasic.add(JPanel10);
    JPanel10.setBounds(11,365,393,67);
    JMirror.setSelectionColor(new Color(204,204,255));
    JMirror.setSelectedTextColor(Color.black);
    JMirror.setCaretColor(Color.black);
    JMirror.setBorder(bevelBorder4);
    JMirror.setDisabledTextColor(new Color(153,153,153));
    JPanel10.add(JMirror);
    JMirror.setBounds(151,34,131,22);
    
    // The Protocols button's clicks reach the shared mouse listener; its action command is
    // Settings, not its label.
    JButton_Proto.setText("Protocols");
    JButton_Proto.setActionCommand("Settings");
    JButton_Proto.setBorder(bevelBorder7);
    JButton_Proto.setToolTipText("Select Connection Protocols");
    JPanel10.add(JButton_Proto);
    JButton_Proto.setFont(new Font("Dialog", Font.PLAIN, 12));
    JButton_Proto.setBounds(299,34,79,22);
    
    JLabel4.setText("TEMS Name:");
    JPanel10.add(JLabel4);
    JLabel4.setForeground(Color.black);
    JLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel4.setBounds(20,36,122,21);
    JCheckBox_SecCMS.setText("Specify Optional Secondary TEMS");
    JCheckBox_SecCMS.setActionCommand("Specify Secondary TEMS");
    JPanel10.add(JCheckBox_SecCMS);
    JCheckBox_SecCMS.setForeground(new Color(102,102,153));
    JCheckBox_SecCMS.setBounds(20,7,250,21);
    // For cq, the secondary connection controls in JPanel10 are hidden, and JCheckBox_SecCMS is
    // also disabled, so the user cannot change it. enableSSLCheckbox is added only in this case
    // and takes the exact slot (20,7,250,21) the hidden check box occupied.
    if (jconfig_agent.thisAgent.equalsIgnoreCase("cq"))
    {
        JCheckBox_SecCMS.setEnabled(false);
        JCheckBox_SecCMS.setVisible(false);
        JButton_Proto.setVisible(false);
        JLabel4.setVisible(false);
        JMirror.setVisible(false);
        // The SSL check box gets the same muted blue foreground as the other optional check boxes
        // on this tab.
        enableSSLCheckbox.setText("Enable SSL for TEP Clients");
        enableSSLCheckbox.setForeground(new Color(102,102,153));
        enableSSLCheckbox.setBounds(20,7,250,21);
        JPanel10.add(enableSSLCheckbox);
    }
    
    
    // Primary network box at y 293, directly above the secondary box at 365, with the same
    // 67-pixel height and field layout.
    JPanel19.setBorder(etchedBorder1);
    JPanel19.setDoubleBuffered(false);
    JPanel19.setLayout(null);
    JPanelBasic.add(JPanel19);
    JPanel19.setBounds(11,293,393,67);
    JPrimaryip.setSelectionColor(new Color(204,204,255));
    JPrimaryip.setSelectedTextColor(Color.black);
    JPrimaryip.setCaretColor(Color.black);
    JPrimaryip.setBorder(bevelBorder4);
    JPrimaryip.setDisabledTextColor(new Color(153,153,153));
    JPanel19.add(JPrimaryip);
    JPrimaryip.setBounds(151,34,131,22);
    JLabel47.setText("Network Name :");
    JPanel19.add(JLabel47);
    JLabel47.setForeground(Color.black);
    JLabel47.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel47.setBounds(20,36,120,16);
    JCheckBox_PrimNet.setText("Specify Optional Primary Network");
    JCheckBox_PrimNet.setActionCommand("Optional Primary Network");
    JPanel19.add(JCheckBox_PrimNet);
    JCheckBox_PrimNet.setForeground(new Color(102,102,153));
    JCheckBox_PrimNet.setBounds(20,7,250,21);
    
    // The generic hostname box is built only when forGenericHostname is true. It sits at y 437,
    // below the secondary box, which is why the tabbed pane and dialog are taller in that case.
    if (forGenericHostname(jconfig_agent.thisAgent)) {
        JPanel29.setBorder(etchedBorder1);
        JPanel29.setDoubleBuffered(false);
        JPanel29.setLayout(null);
        JPanelBasic.add(JPanel29);
        JPanel29.setBounds(11,437,393,67);
        JGenericName.setSelectionColor(new Color(204,204,255));
        JGenericName.setSelectedTextColor(Color.black);
        JGenericName.setCaretColor(Color.black);
        JGenericName.setBorder(bevelBorder4);
        JGenericName.setDisabledTextColor(new Color(153,153,153));
        JPanel29.add(JGenericName);
        JGenericName.setBounds(151,34,131,22);
        JLabel89.setText("Generic Hostname :");
        JPanel29.add(JLabel89);
        JLabel89.setForeground(Color.black);
        JLabel89.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel89.setBounds(20,36,120,16);
        JCheckBox_GenericName.setText("Generic Host Name For Cluster Environment") ;
        JPanel29.add(JCheckBox_GenericName);
        JCheckBox_GenericName.setForeground(new Color(102,102,153));
        JCheckBox_GenericName.setFont(new Font("Dialog", Font.BOLD, 12));
        JCheckBox_GenericName.setBounds(10,7,370,21);
    }    
    
    
    // Inner tabbed pane for up to three protocol priorities, placed under the hostname row at y
    // 43.
    JPanelBasic.add(JTabbedPane2);
    JTabbedPane2.setBounds(13,43,390,245);
    // Of the three priority tabs, only JPanel_Priority1 receives controls in this constructor: the
    // protocol combo and the card panel.
    JPanel_Priority1.setLayout(null);
    JTabbedPane2.add(JPanel_Priority1);
    JPanel_Priority1.setBounds(2,27,385,215);
    JPanel_Layout.setBorder(bevelBorder1);
    // A CardLayout shows one card at a time, initially the first card added (card1, TCP/IP). That
    // is why the other cards are also marked invisible when added.
    JPanel_Layout.setLayout(new CardLayout(0,0));
    JPanel_Priority1.add(JPanel_Layout);
    JPanel_Layout.setBounds(7,42,372,167);
    JPanel_TCPIP.setLayout(null);
    // Card names card1 to card4 follow the protoChoices order: TCP/IP, SNA, IP.PIPE, IP.SPIPE.
    JPanel_Layout.add("card1", JPanel_TCPIP);
    JPanel_TCPIP.setFont(new Font("Dialog", Font.PLAIN, 11));
    JPanel_TCPIP.setBounds(2,2,368,163);
    JLabel5.setText("Port Number:");
    JPanel_TCPIP.add(JLabel5);
    JLabel5.setForeground(Color.black);
    JLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel5.setBounds(17,72,100,20);
    JPortnumber.setSelectionColor(new Color(204,204,255));
    JPortnumber.setSelectedTextColor(Color.black);
    JPortnumber.setCaretColor(Color.black);
    JPortnumber.setBorder(bevelBorder4);
    JPortnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel_TCPIP.add(JPortnumber);
    JPortnumber.setBounds(138,70,131,22);
    JLabel7.setText(" TCP/IP Settings");
    JLabel7.setBorder(etchedBorder1);
    JPanel_TCPIP.add(JLabel7);
    JLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel7.setBounds(0,0,116,19);
    JPanell_SNA.setLayout(null);
    JPanel_Layout.add("card2", JPanell_SNA);
    JPanell_SNA.setBounds(2,2,368,163);
    // CardLayout decides which card is visible, so this only matches its initial state, in which
    // card1 is shown.
    JPanell_SNA.setVisible(false);
    JLabel6.setText("LU Name:");
    JPanell_SNA.add(JLabel6);
    JLabel6.setForeground(Color.black);
    JLabel6.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel6.setBounds(17,79,100,20);
    JLUName.setSelectionColor(new Color(204,204,255));
    JLUName.setSelectedTextColor(Color.black);
    JLUName.setCaretColor(Color.black);
    JLUName.setBorder(bevelBorder4);
    JLUName.setDisabledTextColor(new Color(153,153,153));
    JPanell_SNA.add(JLUName);
    JLUName.setBounds(138,77,131,22);
    JLabel9.setText("Net Name:");
    JPanell_SNA.add(JLabel9);
    JLabel9.setForeground(Color.black);
    JLabel9.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel9.setBounds(17,35,100,20);
    JLabel10.setText("LOG Mode:");
    JPanell_SNA.add(JLabel10);
    JLabel10.setForeground(Color.black);
    JLabel10.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel10.setBounds(17,120,100,20);
    JNetname.setSelectionColor(new Color(204,204,255));
    JNetname.setSelectedTextColor(Color.black);
    JNetname.setCaretColor(Color.black);
    JNetname.setBorder(bevelBorder4);
    JNetname.setDisabledTextColor(new Color(153,153,153));
    JPanell_SNA.add(JNetname);
    JNetname.setBounds(138,35,131,22);
    JLogmode.setSelectionColor(new Color(204,204,255));
    JLogmode.setSelectedTextColor(Color.black);
    JLogmode.setCaretColor(Color.black);
    JLogmode.setBorder(bevelBorder4);
    JLogmode.setDisabledTextColor(new Color(153,153,153));
    JPanell_SNA.add(JLogmode);
    JLogmode.setBounds(138,119,131,22);
    JLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel11.setText(" SNA Settings");
    JLabel11.setBorder(etchedBorder1);
    JPanell_SNA.add(JLabel11);
    JLabel11.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel11.setBounds(0,0,119,19);
    // The IP.PIPE and IP.SPIPE cards share the port row at y 79; only IP.PIPE also gets the
    // address translation check box and the partition row.
    JPanel_IPPipe.setLayout(null);
    JPanel_Layout.add("card3", JPanel_IPPipe);
    JPanel_IPPipe.setBounds(2,2,368,163);
    JPanel_IPPipe.setVisible(false);
    JPanel_IPSPipe.setLayout(null);
    JPanel_Layout.add("card4", JPanel_IPSPipe);
    JPanel_IPSPipe.setBounds(2,2,368,163);
    JPanel_IPSPipe.setVisible(false);
    JLabel14.setText("Port Number:");
    JPanel_IPPipe.add(JLabel14);
    JLabel14S.setText("Port Number:");
    JPanel_IPSPipe.add(JLabel14S);
    JLabel14.setForeground(Color.black);
    JLabel14.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel14.setBounds(17,79,100,20);
    JLabel14S.setForeground(Color.black);
    JLabel14S.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel14S.setBounds(17,79,100,20);
    JLabel50.setText("Partition Name:");
    JPanel_IPPipe.add(JLabel50);
    JLabel50.setBackground(Color.black);
    JLabel50.setForeground(Color.black);
    JLabel50.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel50.setBounds(17,120,100,20);
    J_ippipeportnumber.setSelectionColor(new Color(204,204,255));
    J_ippipeportnumber.setSelectedTextColor(Color.black);
    J_ippipeportnumber.setCaretColor(Color.black);
    J_ippipeportnumber.setBorder(bevelBorder4);
    J_ippipeportnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel_IPPipe.add(J_ippipeportnumber);
    J_ippipeportnumber.setBounds(138,79,131,22);
    J_ipspipeportnumber.setSelectionColor(new Color(204,204,255));
    J_ipspipeportnumber.setSelectedTextColor(Color.black);
    J_ipspipeportnumber.setCaretColor(Color.black);
    J_ipspipeportnumber.setBorder(bevelBorder4);
    J_ipspipeportnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel_IPSPipe.add(J_ipspipeportnumber);
    J_ipspipeportnumber.setBounds(138,79,131,22);
    J_partitionname.setSelectionColor(new Color(204,204,255));
    J_partitionname.setSelectedTextColor(Color.black);
    J_partitionname.setCaretColor(Color.black);
    J_partitionname.setBorder(bevelBorder4);
    J_partitionname.setDisabledTextColor(new Color(153,153,153));
    // The partition name field starts disabled with a light grey background. JCheckBoxAddress,
    // which has an item listener registered below, is the control placed next to it.
    J_partitionname.setEnabled(false);
    JPanel_IPPipe.add(J_partitionname);
    J_partitionname.setBackground(Color.lightGray);
    J_partitionname.setBounds(138,120,131,22);
    JLabel51.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel51.setText(" IP.PIPE Settings");
    JLabel51.setBorder(etchedBorder1);
    JPanel_IPPipe.add(JLabel51);
    JLabel51.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel51.setBounds(0,0,119,19);
    JLabel51S.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel51S.setText(" IP.SPIPE Settings");
    JLabel51S.setBorder(etchedBorder1);
    JPanel_IPSPipe.add(JLabel51S);
    JLabel51S.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel51S.setBounds(0,0,119,19);
    // The address translation check box is on the IP.PIPE card only; lSymItem receives its item
    // changes.
    JCheckBoxAddress.setText(" Use Address Translation");
    JCheckBoxAddress.setActionCommand("Use Address Translation");
    JPanel_IPPipe.add(JCheckBoxAddress);
    JCheckBoxAddress.setForeground(new Color(102,102,153));
    JCheckBoxAddress.setFont(new Font("Dialog", Font.BOLD, 12));
    JCheckBoxAddress.setBounds(17,35,204,23);
    // The combo shares protoChoicesModel, so its four items are exactly the protoChoices strings,
    // in the same order as the cards.
    JComboBox_Priority.setModel(protoChoicesModel);
    JComboBox_Priority.setBorder(bevelBorder1);
    JPanel_Priority1.add(JComboBox_Priority);
    JComboBox_Priority.setFont(new Font("Dialog", Font.PLAIN, 12));
    JComboBox_Priority.setBounds(290,6,89,22);
    JLabel7a.setText("Protocol:");
    JPanel_Priority1.add(JLabel7a);
    JLabel7a.setForeground(Color.black);
    JLabel7a.setBounds(213,5,76,26);
    // The second and third priority tabs are added empty and hidden; their titles are set at
    // indexes 1 and 2 below.
    JPanel_Priority2.setLayout(null);
    JTabbedPane2.add(JPanel_Priority2);
    JPanel_Priority2.setBounds(2,27,385,215);
    JPanel_Priority2.setVisible(false);
    JPanel_Priority3.setLayout(null);
    JTabbedPane2.add(JPanel_Priority3);
    JPanel_Priority3.setBounds(2,27,385,215);
    JPanel_Priority3.setVisible(false);
    // Index 0 and JPanel_Priority1 name the same tab, so both calls leave Protocol 1 selected. No
    // change listener is attached yet at this point.
    JTabbedPane2.setSelectedIndex(0);
    JTabbedPane2.setSelectedComponent(JPanel_Priority1);
    // All three priority tabs were added just above, so indexes 0 to 2 exist when the titles are
    // set.
    try {
    JTabbedPane2.setTitleAt(0,"Protocol 1");
    JTabbedPane2.setTitleAt(1,"Protocol 2");
    JTabbedPane2.setTitleAt(2,"Protocol 3");
    } catch (ArrayIndexOutOfBoundsException e) {
    }
    
    // Hostname label and field along the top of the connection tab, with JCheckBox_NoCMS to their
    // left at x 22.
    JLabel3.setText("TEMS Hostname :");
    JPanelBasic.add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabel3.setBounds(151,11,113,22);
    JHostName.setSelectionColor(new Color(204,204,255));
    JHostName.setSelectedTextColor(Color.black);
    JHostName.setCaretColor(Color.black);
    JHostName.setBorder(bevelBorder4);
    JHostName.setDisabledTextColor(new Color(153,153,153));
    JPanelBasic.add(JHostName);
    JHostName.setBounds(275,11,118,22);
    // lSymItem is registered for this check box below. The constructor checks it near the end when
    // no host name was loaded or the network protocol is none.
    JCheckBox_NoCMS.setText("No TEMS");
    JCheckBox_NoCMS.setActionCommand("No TEMS");
    JPanelBasic.add(JCheckBox_NoCMS);
    JCheckBox_NoCMS.setForeground(new Color(102,102,153));
    JCheckBox_NoCMS.setBounds(22,11,104,23);
    // Only when the connection tab exists (every agent but cj) is it selected and titled at index
    // 0.
    if (!thisAgent.equals("cj"))
    {
	JTabbedPane1.setSelectedIndex(0);
	JTabbedPane1.setSelectedComponent(JPanelBasic);
	// JPanelBasic was added above for non-cj agents, so index 0 exists here.
	try {
	JTabbedPane1.setTitleAt(0,"TEMS Connection");
	} catch (ArrayIndexOutOfBoundsException e) {
    }
    }
    // Start of the ez panel: home directory and driver class path fields.
    JPanelEZ.setDoubleBuffered(false);
    JPanelEZ.setLayout(null);
    getContentPane().add(JPanelEZ);
    JPanelEZ.setBounds(2,27,415,435);
    JPanelEZ.setVisible(false);
    JPanel7.setBorder(bevelBorder6);
    JPanel7.setDoubleBuffered(false);
    JPanel7.setLayout(null);
    JPanelEZ.add(JPanel7);
    JPanel7.setBounds(12,10,393,129);
    JLabel12.setText("ETEWatch Home Directory :");
    JPanel7.add(JLabel12);
    JLabel12.setForeground(Color.black);
    JLabel12.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel12.setBounds(20,33,151,15);
    JLabel13.setText("JDBC Drivers Class Path :");
    JPanel7.add(JLabel13);
    JLabel13.setForeground(Color.black);
    JLabel13.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel13.setBounds(20,81,144,15);
    JETEHome.setSelectionColor(new Color(204,204,255));
    JETEHome.setSelectedTextColor(Color.black);
    JETEHome.setCaretColor(Color.black);
    JETEHome.setBorder(bevelBorder2);
    JETEHome.setDisabledTextColor(new Color(153,153,153));
    JPanel7.add(JETEHome);
    JETEHome.setBounds(190,30,168,24);
    JDrivers.setSelectionColor(new Color(204,204,255));
    JDrivers.setSelectedTextColor(Color.black);
    JDrivers.setCaretColor(Color.black);
    JDrivers.setBorder(bevelBorder2);
    JDrivers.setDisabledTextColor(new Color(153,153,153));
    JPanel7.add(JDrivers);
    JDrivers.setBounds(190,78,168,24);
    // Start of the ic panel. It is 600 high, taller than the 435-high tab panels, to hold the poll
    // row and ten rows of agent locations.
    JPanelIC.setDoubleBuffered(false);
    JPanelIC.setLayout(null);
    getContentPane().add(JPanelIC);
    JPanelIC.setBounds(2,27,415,600);
    JPanelIC.setVisible(false);
    JPanelIC1.setBorder(bevelBorder6);
    JPanelIC1.setDoubleBuffered(false);
    JPanelIC1.setLayout(null);
    JPanelIC.add(JPanelIC1);
    JPanelIC1.setBounds(12,10,393,300);
    JLabelICTitle.setText("IBM SNMP Agent Location:");
    JPanelIC1.add(JLabelICTitle);
    JLabelICTitle.setForeground(Color.black);
    JLabelICTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICTitle.setBounds(0,45,393,20);
    JLabelICTitle.setHorizontalAlignment(JLabel.CENTER);
    JLabelICPollTitle.setText("Poll Interval (seconds): ");
    JPanelIC1.add(JLabelICPollTitle);
    JLabelICPollTitle.setForeground(Color.black);
    JLabelICPollTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICPollTitle.setBounds(20,15,200,20);
    JLabelICPollTitle.setHorizontalAlignment(JLabel.CENTER);

    // Column headings at y 70: Host Name at x 10, Version at 120, Port at 190 and Community at
    // 270. The ten rows of fields below line up with these x positions.
    JLabelICHostNameTitle.setText("Host Name");
    JPanelIC1.add(JLabelICHostNameTitle);
    JLabelICHostNameTitle.setForeground(Color.black);
    JLabelICHostNameTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICHostNameTitle.setBounds(10,70,100,20);
    JLabelICHostNameTitle.setHorizontalAlignment(JLabel.CENTER);
    JLabelICCommunityTitle.setText("Community");
    JPanelIC1.add(JLabelICCommunityTitle);
    JLabelICCommunityTitle.setForeground(Color.black);
    JLabelICCommunityTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICCommunityTitle.setBounds(270,70,100,20);
    JLabelICCommunityTitle.setHorizontalAlignment(JLabel.CENTER);
    JLabelICPortTitle.setText("Port");
    JPanelIC1.add(JLabelICPortTitle);
    JLabelICPortTitle.setForeground(Color.black);
    JLabelICPortTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICPortTitle.setBounds(190,70,50,20);
    JLabelICPortTitle.setHorizontalAlignment(JLabel.CENTER);
    JLabelICVersionTitle.setText("Version");
    JPanelIC1.add(JLabelICVersionTitle);
    JLabelICVersionTitle.setForeground(Color.black);
    JLabelICVersionTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICVersionTitle.setBounds(120,70,50,20);
    JLabelICVersionTitle.setHorizontalAlignment(JLabel.CENTER);
    // The poll interval field is only 30x15, next to its heading at y 15.
    JICPoll.setSelectionColor(new Color(204,204,255));
    JICPoll.setSelectedTextColor(Color.black);
    JICPoll.setCaretColor(Color.black);
    JICPoll.setBorder(bevelBorder2);
    JICPoll.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPoll);
    JICPoll.setBounds(220,15,30,15);
    // Host rows run from y 90 to 270 in steps of 20, ten rows in all. The version, port and
    // community fields use the same y values, so row n of each column belongs together.
    JICHost1.setSelectionColor(new Color(204,204,255));
    JICHost1.setSelectedTextColor(Color.black);
    JICHost1.setCaretColor(Color.black);
    JICHost1.setBorder(bevelBorder2);
    JICHost1.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost1);
    JICHost1.setBounds(20,90,80,15);
    JICHost2.setSelectionColor(new Color(204,204,255));
    JICHost2.setSelectedTextColor(Color.black);
    JICHost2.setCaretColor(Color.black);
    JICHost2.setBorder(bevelBorder2);
    JICHost2.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost2);
    JICHost2.setBounds(20,110,80,15);
    JICHost3.setSelectionColor(new Color(204,204,255));
    JICHost3.setSelectedTextColor(Color.black);
    JICHost3.setCaretColor(Color.black);
    JICHost3.setBorder(bevelBorder2);
    JICHost3.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost3);
    JICHost3.setBounds(20,130,80,15);
    JICHost4.setSelectionColor(new Color(204,204,255));
    JICHost4.setSelectedTextColor(Color.black);
    JICHost4.setCaretColor(Color.black);
    JICHost4.setBorder(bevelBorder2);
    JICHost4.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost4);
    JICHost4.setBounds(20,150,80,15);
    JICHost5.setSelectionColor(new Color(204,204,255));
    JICHost5.setSelectedTextColor(Color.black);
    JICHost5.setCaretColor(Color.black);
    JICHost5.setBorder(bevelBorder2);
    JICHost5.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost5);
    JICHost5.setBounds(20,170,80,15);
    JICHost6.setSelectionColor(new Color(204,204,255));
    JICHost6.setSelectedTextColor(Color.black);
    JICHost6.setCaretColor(Color.black);
    JICHost6.setBorder(bevelBorder2);
    JICHost6.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost6);
    JICHost6.setBounds(20,190,80,15);
    JICHost7.setSelectionColor(new Color(204,204,255));
    JICHost7.setSelectedTextColor(Color.black);
    JICHost7.setCaretColor(Color.black);
    JICHost7.setBorder(bevelBorder2);
    JICHost7.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost7);
    JICHost7.setBounds(20,210,80,15);
    JICHost8.setSelectionColor(new Color(204,204,255));
    JICHost8.setSelectedTextColor(Color.black);
    JICHost8.setCaretColor(Color.black);
    JICHost8.setBorder(bevelBorder2);
    JICHost8.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost8);
    JICHost8.setBounds(20,230,80,15);
    JICHost9.setSelectionColor(new Color(204,204,255));
    JICHost9.setSelectedTextColor(Color.black);
    JICHost9.setCaretColor(Color.black);
    JICHost9.setBorder(bevelBorder2);
    JICHost9.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost9);
    JICHost9.setBounds(20,250,80,15);
    JICHost10.setSelectionColor(new Color(204,204,255));
    JICHost10.setSelectedTextColor(Color.black);
    JICHost10.setCaretColor(Color.black);
    JICHost10.setBorder(bevelBorder2);
    JICHost10.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost10);
    JICHost10.setBounds(20,270,80,15);
    // Version column at x 120, 50 wide, under its heading.
    JICVersion1.setSelectionColor(new Color(204,204,255));
    JICVersion1.setSelectedTextColor(Color.black);
    JICVersion1.setCaretColor(Color.black);
    JICVersion1.setBorder(bevelBorder2);
    JICVersion1.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion1);
    JICVersion1.setBounds(120,90,50,15);
    JICVersion2.setSelectionColor(new Color(204,204,255));
    JICVersion2.setSelectedTextColor(Color.black);
    JICVersion2.setCaretColor(Color.black);
    JICVersion2.setBorder(bevelBorder2);
    JICVersion2.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion2);
    JICVersion2.setBounds(120,110,50,15);
    JICVersion3.setSelectionColor(new Color(204,204,255));
    JICVersion3.setSelectedTextColor(Color.black);
    JICVersion3.setCaretColor(Color.black);
    JICVersion3.setBorder(bevelBorder2);
    JICVersion3.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion3);
    JICVersion3.setBounds(120,130,50,15);
    JICVersion4.setSelectionColor(new Color(204,204,255));
    JICVersion4.setSelectedTextColor(Color.black);
    JICVersion4.setCaretColor(Color.black);
    JICVersion4.setBorder(bevelBorder2);
    JICVersion4.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion4);
    JICVersion4.setBounds(120,150,50,15);
    JICVersion5.setSelectionColor(new Color(204,204,255));
    JICVersion5.setSelectedTextColor(Color.black);
    JICVersion5.setCaretColor(Color.black);
    JICVersion5.setBorder(bevelBorder2);
    JICVersion5.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion5);
    JICVersion5.setBounds(120,170,50,15);
    JICVersion6.setSelectionColor(new Color(204,204,255));
    JICVersion6.setSelectedTextColor(Color.black);
    JICVersion6.setCaretColor(Color.black);
    JICVersion6.setBorder(bevelBorder2);
    JICVersion6.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion6);
    JICVersion6.setBounds(120,190,50,15);
    JICVersion7.setSelectionColor(new Color(204,204,255));
    JICVersion7.setSelectedTextColor(Color.black);
    JICVersion7.setCaretColor(Color.black);
    JICVersion7.setBorder(bevelBorder2);
    JICVersion7.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion7);
    JICVersion7.setBounds(120,210,50,15);
    JICVersion8.setSelectionColor(new Color(204,204,255));
    JICVersion8.setSelectedTextColor(Color.black);
    JICVersion8.setCaretColor(Color.black);
    JICVersion8.setBorder(bevelBorder2);
    JICVersion8.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion8);
    JICVersion8.setBounds(120,230,50,15);
    JICVersion9.setSelectionColor(new Color(204,204,255));
    JICVersion9.setSelectedTextColor(Color.black);
    JICVersion9.setCaretColor(Color.black);
    JICVersion9.setBorder(bevelBorder2);
    JICVersion9.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion9);
    JICVersion9.setBounds(120,250,50,15);
    JICVersion10.setSelectionColor(new Color(204,204,255));
    JICVersion10.setSelectedTextColor(Color.black);
    JICVersion10.setCaretColor(Color.black);
    JICVersion10.setBorder(bevelBorder2);
    JICVersion10.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion10);
    JICVersion10.setBounds(120,270,50,15);
    JICCommunity1.setSelectionColor(new Color(204,204,255));
    JICCommunity1.setSelectedTextColor(Color.black);
    JICCommunity1.setCaretColor(Color.black);
    JICCommunity1.setBorder(bevelBorder2);
    JICCommunity1.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity1);
    JICCommunity1.setBounds(270,90,100,15);
    JICCommunity2.setSelectionColor(new Color(204,204,255));
    JICCommunity2.setSelectedTextColor(Color.black);
    JICCommunity2.setCaretColor(Color.black);
    JICCommunity2.setBorder(bevelBorder2);
    JICCommunity2.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity2);
    JICCommunity2.setBounds(270,110,100,15);
    JICCommunity3.setSelectionColor(new Color(204,204,255));
    JICCommunity3.setSelectedTextColor(Color.black);
    JICCommunity3.setCaretColor(Color.black);
    JICCommunity3.setBorder(bevelBorder2);
    JICCommunity3.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity3);
    JICCommunity3.setBounds(270,130,100,15);
    JICCommunity4.setSelectionColor(new Color(204,204,255));
    JICCommunity4.setSelectedTextColor(Color.black);
    JICCommunity4.setCaretColor(Color.black);
    JICCommunity4.setBorder(bevelBorder2);
    JICCommunity4.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity4);
    JICCommunity4.setBounds(270,150,100,15);
    JICCommunity5.setSelectionColor(new Color(204,204,255));
    JICCommunity5.setSelectedTextColor(Color.black);
    JICCommunity5.setCaretColor(Color.black);
    JICCommunity5.setBorder(bevelBorder2);
    JICCommunity5.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity5);
    JICCommunity5.setBounds(270,170,100,15);
    JICCommunity6.setSelectionColor(new Color(204,204,255));
    JICCommunity6.setSelectedTextColor(Color.black);
    JICCommunity6.setCaretColor(Color.black);
    JICCommunity6.setBorder(bevelBorder2);
    JICCommunity6.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity6);
    JICCommunity6.setBounds(270,190,100,15);
    JICCommunity7.setSelectionColor(new Color(204,204,255));
    JICCommunity7.setSelectedTextColor(Color.black);
    JICCommunity7.setCaretColor(Color.black);
    JICCommunity7.setBorder(bevelBorder2);
    JICCommunity7.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity7);
    JICCommunity7.setBounds(270,210,100,15);
    JICCommunity8.setSelectionColor(new Color(204,204,255));
    JICCommunity8.setSelectedTextColor(Color.black);
    JICCommunity8.setCaretColor(Color.black);
    JICCommunity8.setBorder(bevelBorder2);
    JICCommunity8.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity8);
    JICCommunity8.setBounds(270,230,100,15);
    JICCommunity9.setSelectionColor(new Color(204,204,255));
    JICCommunity9.setSelectedTextColor(Color.black);
    JICCommunity9.setCaretColor(Color.black);
    JICCommunity9.setBorder(bevelBorder2);
    JICCommunity9.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity9);
    JICCommunity9.setBounds(270,250,100,15);
    JICCommunity10.setSelectionColor(new Color(204,204,255));
    JICCommunity10.setSelectedTextColor(Color.black);
    JICCommunity10.setCaretColor(Color.black);
    JICCommunity10.setBorder(bevelBorder2);
    JICCommunity10.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity10);
    JICCommunity10.setBounds(270,270,100,15);
    JICPort1.setSelectionColor(new Color(204,204,255));
    JICPort1.setSelectedTextColor(Color.black);
    JICPort1.setCaretColor(Color.black);
    JICPort1.setBorder(bevelBorder2);
    JICPort1.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort1);
    JICPort1.setBounds(190,90,50,15);
    JICPort2.setSelectionColor(new Color(204,204,255));
    JICPort2.setSelectedTextColor(Color.black);
    JICPort2.setCaretColor(Color.black);
    JICPort2.setBorder(bevelBorder2);
    JICPort2.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort2);
    JICPort2.setBounds(190,110,50,15);
    JICPort3.setSelectionColor(new Color(204,204,255));
    JICPort3.setSelectedTextColor(Color.black);
    JICPort3.setCaretColor(Color.black);
    JICPort3.setBorder(bevelBorder2);
    JICPort3.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort3);
    JICPort3.setBounds(190,130,50,15);
    JICPort4.setSelectionColor(new Color(204,204,255));
    JICPort4.setSelectedTextColor(Color.black);
    JICPort4.setCaretColor(Color.black);
    JICPort4.setBorder(bevelBorder2);
    JICPort4.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort4);
    JICPort4.setBounds(190,150,50,15);
    JICPort5.setSelectionColor(new Color(204,204,255));
    JICPort5.setSelectedTextColor(Color.black);
    JICPort5.setCaretColor(Color.black);
    JICPort5.setBorder(bevelBorder2);
    JICPort5.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort5);
    JICPort5.setBounds(190,170,50,15);
    JICPort6.setSelectionColor(new Color(204,204,255));
    JICPort6.setSelectedTextColor(Color.black);
    JICPort6.setCaretColor(Color.black);
    JICPort6.setBorder(bevelBorder2);
    JICPort6.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort6);
    JICPort6.setBounds(190,190,50,15);
    JICPort7.setSelectionColor(new Color(204,204,255));
    JICPort7.setSelectedTextColor(Color.black);
    JICPort7.setCaretColor(Color.black);
    JICPort7.setBorder(bevelBorder2);
    JICPort7.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort7);
    JICPort7.setBounds(190,210,50,15);
    JICPort8.setSelectionColor(new Color(204,204,255));
    JICPort8.setSelectedTextColor(Color.black);
    JICPort8.setCaretColor(Color.black);
    JICPort8.setBorder(bevelBorder2);
    JICPort8.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort8);
    JICPort8.setBounds(190,230,50,15);
    JICPort9.setSelectionColor(new Color(204,204,255));
    JICPort9.setSelectedTextColor(Color.black);
    JICPort9.setCaretColor(Color.black);
    JICPort9.setBorder(bevelBorder2);
    JICPort9.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort9);
    JICPort9.setBounds(190,250,50,15);
    JICPort10.setSelectionColor(new Color(204,204,255));
    JICPort10.setSelectedTextColor(Color.black);
    JICPort10.setCaretColor(Color.black);
    JICPort10.setBorder(bevelBorder2);
    JICPort10.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort10);
    JICPort10.setBounds(190,270,50,15);
    // Start of the ie panel: host, data port, console port, base directory, log file name and
    // server ID, in rows 30 pixels apart from y 20 to 170.
    JPanelIE.setDoubleBuffered(false);
    JPanelIE.setLayout(null);
    getContentPane().add(JPanelIE);
    JPanelIE.setBounds(2,27,415,600);
    JPanelIE.setVisible(false);
    JPanelIE1.setBorder(bevelBorder6);
    JPanelIE1.setDoubleBuffered(false);
    JPanelIE1.setLayout(null);
    JPanelIE.add(JPanelIE1);
    JPanelIE1.setBounds(12,10,393,229);
    JLabelIEHostName.setText("Agent Host Name :");
    JPanelIE1.add(JLabelIEHostName);
    JLabelIEHostName.setForeground(Color.black);
    JLabelIEHostName.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEHostName.setBounds(20,20,140,15);
    JIEHostName.setSelectionColor(new Color(204,204,255));
    JIEHostName.setSelectedTextColor(Color.black);
    JIEHostName.setCaretColor(Color.black);
    JIEHostName.setBorder(bevelBorder2);
    JIEHostName.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEHostName);
    JIEHostName.setBounds(160,20,160,20);
    JLabelIEDataPort.setText("Data Port :");
    JPanelIE1.add(JLabelIEDataPort);
    JLabelIEDataPort.setForeground(Color.black);
    JLabelIEDataPort.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEDataPort.setBounds(20,50,140,15);
    JIEDataPort.setSelectionColor(new Color(204,204,255));
    JIEDataPort.setSelectedTextColor(Color.black);
    JIEDataPort.setCaretColor(Color.black);
    JIEDataPort.setBorder(bevelBorder2);
    JIEDataPort.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEDataPort);
    JIEDataPort.setBounds(160,50,160,20);
    JLabelIEConsolePort.setText("Console Port :");
    JPanelIE1.add(JLabelIEConsolePort);
    JLabelIEConsolePort.setForeground(Color.black);
    JLabelIEConsolePort.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEConsolePort.setBounds(20,80,140,15);
    JIEConsolePort.setSelectionColor(new Color(204,204,255));
    JIEConsolePort.setSelectedTextColor(Color.black);
    JIEConsolePort.setCaretColor(Color.black);
    JIEConsolePort.setBorder(bevelBorder2);
    JIEConsolePort.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEConsolePort);
    JIEConsolePort.setBounds(160,80,160,20);
    JLabelIELogDir.setText("Server base directory :");
    JPanelIE1.add(JLabelIELogDir);
    JLabelIELogDir.setForeground(Color.black);
    JLabelIELogDir.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIELogDir.setBounds(20,110,140,15);
    JIELogDir.setSelectionColor(new Color(204,204,255));
    JIELogDir.setSelectedTextColor(Color.black);
    JIELogDir.setCaretColor(Color.black);
    JIELogDir.setBorder(bevelBorder2);
    JIELogDir.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIELogDir);
    JIELogDir.setBounds(160,110,160,20);
    JLabelIEFileName.setText("Server Log File Name :");
    JPanelIE1.add(JLabelIEFileName);
    JLabelIEFileName.setForeground(Color.black);
    JLabelIEFileName.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEFileName.setBounds(20,140,140,15);
    JIEFileName.setSelectionColor(new Color(204,204,255));
    JIEFileName.setSelectedTextColor(Color.black);
    JIEFileName.setCaretColor(Color.black);
    JIEFileName.setBorder(bevelBorder2);
    JIEFileName.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEFileName);
    JIEFileName.setBounds(160,140,160,20);
    JLabelIEServerID.setText("Server ID :");
    JPanelIE1.add(JLabelIEServerID);
    JLabelIEServerID.setForeground(Color.black);
    JLabelIEServerID.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEServerID.setBounds(20,170,140,15);
    JIEServerID.setSelectionColor(new Color(204,204,255));
    JIEServerID.setSelectedTextColor(Color.black);
    JIEServerID.setCaretColor(Color.black);
    JIEServerID.setBorder(bevelBorder2);
    JIEServerID.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEServerID);
    JIEServerID.setBounds(160,170,160,20);

    // Enterprise Portal (cj) panel
    JPanelCJ.setDoubleBuffered(false);
    // Instance, server host and browser path rows come first, then CNPProxyServer at y 120, and
    // below it the proxy host and port rows at 150 and 180.
    JPanelCJ.setLayout(null);
    getContentPane().add(JPanelCJ);
    JPanelCJ.setBounds(2,27,415,600);
    JPanelCJ.setVisible(false);
    JPanelCJ1.setBorder(bevelBorder6);
    JPanelCJ1.setDoubleBuffered(false);
    JPanelCJ1.setLayout(null);
    JPanelCJ.add(JPanelCJ1);
    JPanelCJ1.setBounds(12,10,393,229);
    JLabelCJInstance.setText("Instance name :");
    JPanelCJ1.add(JLabelCJInstance);
    JLabelCJInstance.setForeground(Color.black);
    JLabelCJInstance.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJInstance.setBounds(20,20,140,15);
    JCJInstance.setSelectionColor(new Color(204,204,255));
    JCJInstance.setSelectedTextColor(Color.black);
    JCJInstance.setCaretColor(Color.black);
    JCJInstance.setBorder(bevelBorder2);
    JCJInstance.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJInstance);
    JCJInstance.setBounds(160,20,160,20);
    JLabelCJServerName.setText("TEP Server Hostname :");
    JPanelCJ1.add(JLabelCJServerName);
    JLabelCJServerName.setForeground(Color.black);
    JLabelCJServerName.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJServerName.setBounds(20,50,140,15);
    JCJServerName.setSelectionColor(new Color(204,204,255));
    JCJServerName.setSelectedTextColor(Color.black);
    JCJServerName.setCaretColor(Color.black);
    JCJServerName.setBorder(bevelBorder2);
    JCJServerName.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJServerName);
    JCJServerName.setBounds(160,50,160,20);
    JLabelCJBrowserPath.setText("Browser Path :");
    JPanelCJ1.add(JLabelCJBrowserPath);
    JLabelCJBrowserPath.setForeground(Color.black);
    JLabelCJBrowserPath.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJBrowserPath.setBounds(20,80,140,15);
    JCJBrowserPath.setSelectionColor(new Color(204,204,255));
    JCJBrowserPath.setSelectedTextColor(Color.black);
    JCJBrowserPath.setCaretColor(Color.black);
    JCJBrowserPath.setBorder(bevelBorder2);
    JCJBrowserPath.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJBrowserPath);
    JCJBrowserPath.setBounds(160,80,160,20);
    // CNPProxyServer is wired to the shared mouse listener below, so that listener sees its
    // clicks; no item listener is attached to it here.
    CNPProxyServer.setText("Use HTTP Proxy Server ");
    JPanelCJ1.add(CNPProxyServer);
    CNPProxyServer.setForeground(new Color(102,102,153));
    CNPProxyServer.setBounds(20,120,200,15);
    JLabelCJPShost.setText("Proxy Host Name :");
    JPanelCJ1.add(JLabelCJPShost);
    JLabelCJPShost.setForeground(Color.black);
    JLabelCJPShost.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJPShost.setBounds(20,150,140,15);
    JCJPShost.setSelectionColor(new Color(204,204,255));
    JCJPShost.setSelectedTextColor(Color.black);
    JCJPSport.setCaretColor(Color.black);
    JCJPShost.setBorder(bevelBorder2);
    JCJPShost.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJPShost);
    JCJPShost.setBounds(160,150,160,20);
    JLabelCJPSport.setText("Proxy Port number :");
    JPanelCJ1.add(JLabelCJPSport);
    JLabelCJPSport.setForeground(Color.black);
    JLabelCJPSport.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJPSport.setBounds(20,180,140,15);
    JCJPSport.setSelectionColor(new Color(204,204,255));
    JCJPSport.setSelectedTextColor(Color.black);
    JCJPSport.setCaretColor(Color.black);
    JCJPSport.setBorder(bevelBorder2);
    JCJPSport.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJPSport);
    JCJPSport.setBounds(160,180,160,20);

    // TEPS and warehouse DB2 (cq) panel
    JPanelCQ.setDoubleBuffered(false);
    // Three stacked boxes: instance and admin credentials at y 5, the portal database at y 140 and
    // the warehouse database at y 305. Every password has a matching re-type field in the row
    // below it.
    JPanelCQ.setLayout(null);
    getContentPane().add(JPanelCQ);
    JPanelCQ.setBounds(2,27,415,620);
    JPanelCQ.setVisible(false);
    JPanelCQ1.setBorder(bevelBorder6);
    JPanelCQ1.setDoubleBuffered(false);
    JPanelCQ1.setLayout(null);
    JPanelCQ.add(JPanelCQ1);
    JPanelCQ1.setBounds(12,5,393,130);
    JLabelCQDB2Instance.setText("DB2 instance name :");
    JPanelCQ1.add(JLabelCQDB2Instance);
    JLabelCQDB2Instance.setForeground(Color.black);
    JLabelCQDB2Instance.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2Instance.setBounds(20,10,220,15);
    JCQDB2Instance.setSelectionColor(new Color(204,204,255));
    JCQDB2Instance.setSelectedTextColor(Color.black);
    JCQDB2Instance.setCaretColor(Color.black);
    JCQDB2Instance.setBorder(bevelBorder2);
    JCQDB2Instance.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ1.add(JCQDB2Instance);
    JCQDB2Instance.setBounds(240,10,100,20);
    JLabelCQDB2AdminID.setText("DB2 admin ID :");
    JPanelCQ1.add(JLabelCQDB2AdminID);
    JLabelCQDB2AdminID.setForeground(Color.black);
    JLabelCQDB2AdminID.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2AdminID.setBounds(20,40,220,15);
    JCQDB2AdminID.setSelectionColor(new Color(204,204,255));
    JCQDB2AdminID.setSelectedTextColor(Color.black);
    JCQDB2AdminID.setCaretColor(Color.black);
    JCQDB2AdminID.setBorder(bevelBorder2);
    JCQDB2AdminID.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ1.add(JCQDB2AdminID);
    JCQDB2AdminID.setBounds(240,40,100,20);
    JLabelCQDB2AdminPW.setText("DB2 admin password :");
    JPanelCQ1.add(JLabelCQDB2AdminPW);
    JLabelCQDB2AdminPW.setForeground(Color.black);
    JLabelCQDB2AdminPW.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2AdminPW.setBounds(20,70,220,15);
    JCQDB2AdminPW.setSelectionColor(new Color(204,204,255));
    JCQDB2AdminPW.setSelectedTextColor(Color.black);
    JCQDB2AdminPW.setCaretColor(Color.black);
    JCQDB2AdminPW.setBorder(bevelBorder2);
    JCQDB2AdminPW.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ1.add(JCQDB2AdminPW);
    JCQDB2AdminPW.setBounds(240,70,100,20);
    JLabelCQDB2AdminPW2.setText("Re-type DB2 admin password :");
    JPanelCQ1.add(JLabelCQDB2AdminPW2);
    JLabelCQDB2AdminPW2.setForeground(Color.black);
    JLabelCQDB2AdminPW2.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2AdminPW2.setBounds(20,100,220,15);
    JCQDB2AdminPW2.setSelectionColor(new Color(204,204,255));
    JCQDB2AdminPW2.setSelectedTextColor(Color.black);
    JCQDB2AdminPW2.setCaretColor(Color.black);
    JCQDB2AdminPW2.setBorder(bevelBorder2);
    JCQDB2AdminPW2.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ1.add(JCQDB2AdminPW2);
    JCQDB2AdminPW2.setBounds(240,100,100,20);

    // The portal database box is 160 high, 30 more than the other two boxes, to fit JCQCheckBoxKey
    // at y 130.
    JPanelCQ2.setBorder(bevelBorder6);
    JPanelCQ2.setDoubleBuffered(false);
    JPanelCQ2.setLayout(null);
    JPanelCQ.add(JPanelCQ2);
    JPanelCQ2.setBounds(12,140,393,160);
    JLabelCQDB2Name.setText("TEPS DB2 database name :");
    JPanelCQ2.add(JLabelCQDB2Name);
    JLabelCQDB2Name.setForeground(Color.black);
    JLabelCQDB2Name.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2Name.setBounds(20,10,220,15);
    JCQDB2Name.setSelectionColor(new Color(204,204,255));
    JCQDB2Name.setSelectedTextColor(Color.black);
    JCQDB2Name.setCaretColor(Color.black);
    JCQDB2Name.setBorder(bevelBorder2);
    JCQDB2Name.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ2.add(JCQDB2Name);
    JCQDB2Name.setBounds(240,10,100,20);
    // The label text is passed after its setText call, so MaxLengthEnforcer receives the final
    // caption, together with the limit 8.
    MaxLengthEnforcer.add(JCQDB2Name, JLabelCQDB2Name.getText(), 8);
    JLabelCQDB2ID.setText("TEPS DB user ID :");
    JPanelCQ2.add(JLabelCQDB2ID);
    JLabelCQDB2ID.setForeground(Color.black);
    JLabelCQDB2ID.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2ID.setBounds(20,40,220,15);
    JCQDB2ID.setSelectionColor(new Color(204,204,255));
    JCQDB2ID.setSelectedTextColor(Color.black);
    JCQDB2ID.setCaretColor(Color.black);
    JCQDB2ID.setBorder(bevelBorder2);
    JCQDB2ID.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ2.add(JCQDB2ID);
    JCQDB2ID.setBounds(240,40,100,20);
    JLabelCQDB2PW.setText("TEPS DB user password :");
    JPanelCQ2.add(JLabelCQDB2PW);
    JLabelCQDB2PW.setForeground(Color.black);
    JLabelCQDB2PW.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2PW.setBounds(20,70,220,15);
    JCQDB2PW.setSelectionColor(new Color(204,204,255));
    JCQDB2PW.setSelectedTextColor(Color.black);
    JCQDB2PW.setCaretColor(Color.black);
    JCQDB2PW.setBorder(bevelBorder2);
    JCQDB2PW.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ2.add(JCQDB2PW);
    JCQDB2PW.setBounds(240,70,100,20);
    JLabelCQDB2PW2.setText("Re-type TEPS DB user password :");
    JPanelCQ2.add(JLabelCQDB2PW2);
    JLabelCQDB2PW2.setForeground(Color.black);
    JLabelCQDB2PW2.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2PW2.setBounds(20,100,220,15);
    JCQDB2PW2.setSelectionColor(new Color(204,204,255));
    JCQDB2PW2.setSelectedTextColor(Color.black);
    JCQDB2PW2.setCaretColor(Color.black);
    JCQDB2PW2.setBorder(bevelBorder2);
    JCQDB2PW2.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ2.add(JCQDB2PW2);
    JCQDB2PW2.setBounds(240,100,100,20);

    // The warehouse database box repeats the portal box layout: name, user ID, password and
    // re-typed password.
    JPanelCQ3.setBorder(bevelBorder6);
    JPanelCQ3.setDoubleBuffered(false);
    JPanelCQ3.setLayout(null);
    JPanelCQ.add(JPanelCQ3);
    JPanelCQ3.setBounds(12,305,393,130);
    JLabelCQWarehouseDB.setText("Warehouse database name :");
    JPanelCQ3.add(JLabelCQWarehouseDB);
    JLabelCQWarehouseDB.setForeground(Color.black);
    JLabelCQWarehouseDB.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQWarehouseDB.setBounds(20,10,220,15);
    JCQWarehouseDB.setSelectionColor(new Color(204,204,255));
    JCQWarehouseDB.setSelectedTextColor(Color.black);
    JCQWarehouseDB.setCaretColor(Color.black);
    JCQWarehouseDB.setBorder(bevelBorder2);
    JCQWarehouseDB.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ3.add(JCQWarehouseDB);
    JCQWarehouseDB.setBounds(240,10,100,20);
    // Same registration as for the portal database name, with the same limit of 8.
    MaxLengthEnforcer.add(JCQWarehouseDB, JLabelCQWarehouseDB.getText(), 8);
    JLabelCQWarehouseID.setText("Warehouse DB user ID :");
    JPanelCQ3.add(JLabelCQWarehouseID);
    JLabelCQWarehouseID.setForeground(Color.black);
    JLabelCQWarehouseID.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQWarehouseID.setBounds(20,40,220,15);
    JCQWarehouseID.setSelectionColor(new Color(204,204,255));
    JCQWarehouseID.setSelectedTextColor(Color.black);
    JCQWarehouseID.setCaretColor(Color.black);
    JCQWarehouseID.setBorder(bevelBorder2);
    JCQWarehouseID.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ3.add(JCQWarehouseID);
    JCQWarehouseID.setBounds(240,40,100,20);
    JLabelCQWarehousePW.setText("Warehouse user password :");
    JPanelCQ3.add(JLabelCQWarehousePW);
    JLabelCQWarehousePW.setForeground(Color.black);
    JLabelCQWarehousePW.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQWarehousePW.setBounds(20,70,220,15);
    JCQWarehousePW.setSelectionColor(new Color(204,204,255));
    JCQWarehousePW.setSelectedTextColor(Color.black);
    JCQWarehousePW.setCaretColor(Color.black);
    JCQWarehousePW.setBorder(bevelBorder2);
    JCQWarehousePW.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ3.add(JCQWarehousePW);
    JCQWarehousePW.setBounds(240,70,100,20);
    JLabelCQWarehousePW2.setText("Re-type warehouse user password :");
    JPanelCQ3.add(JLabelCQWarehousePW2);
    JLabelCQWarehousePW2.setForeground(Color.black);
    JLabelCQWarehousePW2.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQWarehousePW2.setBounds(20,100,220,15);
    JCQWarehousePW2.setSelectionColor(new Color(204,204,255));
    JCQWarehousePW2.setSelectedTextColor(Color.black);
    JCQWarehousePW2.setCaretColor(Color.black);
    JCQWarehousePW2.setBorder(bevelBorder2);
    JCQWarehousePW2.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ3.add(JCQWarehousePW2);
    JCQWarehousePW2.setBounds(240,100,100,20);

    // Start of the ma panel: server, user ID, password and server port rows, 35 pixels apart.
    JPanelMA.setDoubleBuffered(false);
    JPanelMA.setLayout(null);
    getContentPane().add(JPanelMA);
    JPanelMA.setBounds(0,0,415,385);
    JPanelMA.setVisible(false);
    JPanel8.setBorder(bevelBorder6);
    JPanel8.setLayout(null);
    JPanelMA.add(JPanel8);
    JPanel8.setBounds(12,10,393,191);
    JLabel15.setText("Server :");
    JPanel8.add(JLabel15);
    JLabel15.setForeground(Color.black);
    JLabel15.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel15.setBounds(30,38,75,16);
    JLabel16.setText("User ID :");
    JPanel8.add(JLabel16);
    JLabel16.setForeground(Color.black);
    JLabel16.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel16.setBounds(30,73,75,16);
    JLabel17.setText("Password :");
    JPanel8.add(JLabel17);
    JLabel17.setForeground(Color.black);
    JLabel17.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel17.setBounds(30,108,75,16);
    JServer.setSelectionColor(new Color(204,204,255));
    JServer.setSelectedTextColor(Color.black);
    JServer.setCaretColor(Color.black);
    JServer.setBorder(bevelBorder2);
    JServer.setDisabledTextColor(new Color(153,153,153));
    JPanel8.add(JServer);
    JServer.setBounds(170,36,149,22);
    JUserID.setSelectionColor(new Color(204,204,255));
    JUserID.setSelectedTextColor(Color.black);
    JUserID.setCaretColor(Color.black);
    JUserID.setBorder(bevelBorder2);
    JUserID.setDisabledTextColor(new Color(153,153,153));
    JPanel8.add(JUserID);
    JUserID.setBounds(170,71,149,22);
    JPassword.setSelectionColor(new Color(204,204,255));
    JPassword.setSelectedTextColor(Color.black);
    JPassword.setCaretColor(Color.black);
    JPassword.setBorder(bevelBorder2);
    JPassword.setDisabledTextColor(new Color(153,153,153));
    JPanel8.add(JPassword);
    JPassword.setBounds(170,106,149,22);
    JLabel19.setText("Server Port :");
    JPanel8.add(JLabel19);
    JLabel19.setForeground(Color.black);
    JLabel19.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel19.setBounds(30,143,75,16);
    JServerPort.setSelectionColor(new Color(204,204,255));
    JServerPort.setSelectedTextColor(Color.black);
    JServerPort.setCaretColor(Color.black);
    JServerPort.setBorder(bevelBorder2);
    JServerPort.setDisabledTextColor(new Color(153,153,153));
    JPanel8.add(JServerPort);
    JServerPort.setBounds(170,141,149,22);

    // JPanel4 holds a path field and an input file name field; no branch of this constructor moves
    // it into a tab.
    JPanel4.setLayout(null);
    getContentPane().add(JPanel4);
    JPanel4.setBounds(0,0,415,385);
    JPanel4.setVisible(false);
    JPanel6.setBorder(bevelBorder6);
    JPanel6.setLayout(null);
    JPanel4.add(JPanel6);
    JPanel6.setBounds(12,10,393,110);
    JLabel63.setText("WebSphere Path :");
    JPanel6.add(JLabel63);
    JLabel63.setForeground(Color.black);
    JLabel63.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel63.setBounds(30,38,140,16);
    JLabel64.setText("XML Input Filename :");
    JPanel6.add(JLabel64);
    JLabel64.setForeground(Color.black);
    JLabel64.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel64.setBounds(30,73,140,16);
    JTextField1.setSelectionColor(new Color(204,204,255));
    JTextField1.setSelectedTextColor(Color.black);
    JTextField1.setCaretColor(Color.black);
    JTextField1.setDisabledTextColor(new Color(153,153,153));
    JPanel6.add(JTextField1);
    JTextField1.setBounds(170,36,190,22);
    JTextField3.setSelectionColor(new Color(204,204,255));
    JTextField3.setSelectedTextColor(Color.black);
    JTextField3.setCaretColor(Color.black);
    JTextField3.setDisabledTextColor(new Color(153,153,153));
    JPanel6.add(JTextField3);
    JTextField3.setBounds(170,71,190,22);
    JLabel65.setText("  WebSphere App Server");
    JLabel65.setBorder(etchedBorder2);
    JPanel6.add(JLabel65);
    JLabel65.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel65.setBounds(2,2,168,20);
    // These defaults are set before any listener is attached, so selecting them here causes no
    // listener calls.
    JComboBox_Priority.setSelectedIndex(0);
    JTuxLevelCombo.setSelectedIndex(0);

    // One SymMouse, given this dialog, serves every clickable control below. Programmatic changes
    // such as setSelected do not produce mouse events, so it only reacts to the user.
    SymMouse aSymMouse = new SymMouse(this);
    CNPProxyServer.addMouseListener(aSymMouse);
    CancelButton.addMouseListener(aSymMouse);
    SaveButton.addMouseListener(aSymMouse);
    JCheckBoxKey.addMouseListener(aSymMouse);
    JCQCheckBoxKey.addMouseListener(aSymMouse);
    // The key listener is attached only to the host field, so typing in it is the only keyboard
    // input handled here.
    SymKey aSymKey = new SymKey(this);
    JConfigureHostField.addKeyListener(aSymKey);
    ReloadButton.addMouseListener(aSymMouse);

    JCheckAuto.addMouseListener(aSymMouse);

    JOKButton.addMouseListener(aSymMouse);
    JBackButton.addMouseListener(aSymMouse);
    // A single SymItem serves the no-CMS, protocol combo, address translation, primary network,
    // generic name and secondary CMS controls. Item events are also fired by programmatic
    // selection changes, so the selections made later in the constructor reach it.
    SymItem lSymItem = new SymItem();
    JButtonAdd.addMouseListener(aSymMouse);
    JButtonReset.addMouseListener(aSymMouse);
    JButton_Proto.addMouseListener(aSymMouse);
    // Registered before the saved settings are applied, so checking JCheckBox_NoCMS near the end
    // of the constructor goes through this listener.
    JCheckBox_NoCMS.addItemListener(lSymItem);
    JComboBox_Priority.addItemListener(lSymItem);
    JCheckBoxAddress.addItemListener(lSymItem);
    // One SymChange is shared by both tabbed panes. Because it is registered on JTabbedPane1
    // before the agent tab is added, later selection changes such as setSelectedIndex(InitTab) for
    // we reach it.
    SymChange aSymChange = new SymChange();
    JTabbedPane2.addChangeListener(aSymChange);
    JCheckBox_PrimNet.addItemListener(lSymItem);
    // The generic name check box only gets a listener when JPanel29 was built, matching the
    // earlier forGenericHostname tests.
    if (forGenericHostname(jconfig_agent.thisAgent)) {
        JCheckBox_GenericName.addItemListener(lSymItem);
    }
    JCheckBox_SecCMS.addItemListener(lSymItem);
    
    // Registered before the agent tab is added, so selections made in the agent branches below are
    // reported.
    JTabbedPane1.addChangeListener(aSymChange);
    JCreateButton.addMouseListener(aSymMouse);
    JRefresh.addMouseListener(aSymMouse);
    JDeleteButton.addMouseListener(aSymMouse);

    // JPanel2 already sits on the content pane; adding it again moves it within the same
    // container. Its bounds below replace the earlier placement at y 516, and its components are
    // labelled and resized.
    if (host_allowed)
    {
	JPanel2.setBorder(etchedBorder1);
	JPanel2.setLayout(null);
	// Re-adding to the same parent keeps a single copy of JPanel2 on the content pane.
	getContentPane().add(JPanel2);
	JPanel2.setBackground(new Color(188,188,188));
      // The strip is placed 70 pixels lower (y 550 instead of 480) when the generic hostname box
      // makes the tabs taller.
      if (forGenericHostname(jconfig_agent.thisAgent)) {
          JPanel2.setBounds(24,550,393,84);
      } else {
          JPanel2.setBounds(24,480,393,84);
      }
	// The check box's enabled and selected state is set after the store lookup, from Exists.
	JCheckBoxKey.setText("Edit host specific configuration");
	JCheckBoxKey.setActionCommand("jcheckBox");
	JCheckBoxKey.setBorder(etchedBorder2);
	JPanel2.add(JCheckBoxKey);
	JCheckBoxKey.setFont(new Font("Dialog", Font.PLAIN, 12));
	JCheckBoxKey.setBounds(30,12,255,20);
	// JLabel8 gets its real size here; until now it was zero-sized.
	JLabel8.setText("Host :");
	JPanel2.add(JLabel8);
	JLabel8.setForeground(Color.black);
	JLabel8.setFont(new Font("Dialog", Font.PLAIN, 12));
	JLabel8.setBounds(30,50,55,16);
	JConfigureHostField.setBorder(bevelBorder2);
	JPanel2.add(JConfigureHostField);
	JConfigureHostField.setBounds(114,48,172,22);
    }

    // Created for every agent, but it lives on the cq portal database box and is only reachable
    // when that panel becomes the agent tab.
    JCQCheckBoxKey.setText("Create TEPS DB user ID if not found?");
    JCQCheckBoxKey.setActionCommand("jcheckBox");
    JCQCheckBoxKey.setBorder(etchedBorder2);
    JPanelCQ2.add(JCQCheckBoxKey);
    JCQCheckBoxKey.setFont(new Font("Dialog", Font.PLAIN, 12));
    JCQCheckBoxKey.setBounds(20,130,255,20);
    // Starts checked; the mouse listener was registered earlier but does not fire for this
    // programmatic change.
    JCQCheckBoxKey.setSelected(true);

    // Set to true only when the store has an entry under HostName for the current host. It stays
    // false for the agents whose host comes from a preset (i set to 1), so their host check box
    // starts cleared.
    boolean Exists = false;

    // The store lookup below follows the DNDP path: JFrameDNDTree state and DBUtils.
    DNDP = true;

    // Any ClassNotFoundException, SQLException or IOException thrown here is caught and ignored.
    // The ACMS_ fields then keep whatever was read before the failure, or their values from an
    // earlier dialog, and construction goes on to show the dialog.
    try
    {
	// Flag that the configured host was preset from the main frame. When it stays 0, the host is
	// chosen by looking up the current host in the store instead.
	int i = 0;
	// For sa, ps and tx the host being configured is taken from that agent's own preset in the
	// main frame, and i is set to skip the lookup.
	if (thisAgent.equals("sa"))
	{
	    i=1;
	    // DNDP decides which frame's preset is copied into that frame's ConfigureHost.
	    if (DNDP)
		JFrameDNDTree.ConfigureHost = JFrameDNDTree.SAPtoConfig;
	    else
		JFrame1.ConfigureHost = JFrame1.SAPtoConfig;
	}
	else if (thisAgent.equals("ps"))
	{
	    i=1;
	    if (DNDP)
		JFrameDNDTree.ConfigureHost = JFrameDNDTree.PStoConfig;
	    else
		JFrame1.ConfigureHost = JFrame1.PStoConfig;
	}
	else if (thisAgent.equals("tx"))
	{
	    i=1;
	    if (DNDP)
		JFrameDNDTree.ConfigureHost = JFrameDNDTree.TXtoConfig;
	    else
		JFrame1.ConfigureHost = JFrame1.TXtoConfig;
	}
	else if (thisAgent.equals("um") && !JFrameDNDTree.UMtoConfig.equals("") && !JFrame1.BasicUM)
	{
	    // um only takes its preset when the main frame holds a non-empty um host and basic um mode
	    // is off; otherwise it falls through to the normal lookup.
	    i=1;
	    JFrameDNDTree.ConfigureHost = JFrameDNDTree.UMtoConfig;
	}

	// Opens the store from the agent's env records. Without them nothing below can be read, so
	// each failure prints a numbered error and returns.
	if (DNDP)
	{
	    // For agent ma, this reads the records of the file whose name ends in kmaenv.
	    envRecs = MoreCSI.getBigKFile(cfgDir + fs + "k" + thisAgent + "env");
	    // Returning here leaves the dialog built but hidden: no host is shown, no agent tab is
	    // added and setVisible(true) is never reached.
	    if ((envRecs == null) || (envRecs.isEmpty()))
	    {
		System.out.println("ERROR 1 - envRecs is Empty.");
		return;
	    }
	    // The first store object is built from the env records alone; its only use below is the
	    // HostName lookup.
	    DB = new DBUtils(envRecs);
	    // A second early return with the same effect: no values are loaded and the dialog stays
	    // hidden.
	    if (!DB.dbOK())
	    {
		System.out.println("ERROR 2 - DB.dbOK() failed.");
		return;
	    }

	    // With no preset, the current host is looked up under HostName. If it is found, that
	    // host's own entry is edited; if not, binArch is used, so the dialog edits the fallback
	    // entry.
	    if (i == 0)
	    {
		// For example, if CurrentHost is absent, Exists stays false and ConfigureHost becomes
		// binArch. Later the host field shows binArch and starts disabled.
		Exists = DB.FindValue("HostName", JFrameDNDTree.CurrentHost);
		if (Exists)
		    JFrameDNDTree.ConfigureHost = JFrameDNDTree.CurrentHost;
		else
		    JFrameDNDTree.ConfigureHost = binArch;
	    }
	}
	else
	{
	    // JFrame1 path: the store is opened from JFrame1.CandleHome and the agent code, and the
	    // same lookup and fallback apply.
	    DB = new DatabaseUtils(JFrame1.CandleHome, thisAgent);
	    Exists = DB.FindValue("HostName", JFrame1.CurrentHost);
	    if (Exists)
		JFrame1.ConfigureHost = JFrame1.CurrentHost;
	    else
		JFrame1.ConfigureHost = binArch;
	}

	// Reopens the store for the host chosen above, whether preset, current or binArch, so the
	// values read next belong to that host.
	if (DNDP)
	{
	    // Third early-return point: if this host's store cannot be opened, nothing is loaded and
	    // the dialog stays hidden.
	    DB = new DBUtils(JFrameDNDTree.ConfigureHost, envRecs);
	    if (!DB.dbOK())
	    {
		System.out.println("ERROR 3 - DB.dbOK() failed.");
		return;
	    }
	    // hostDB is only taken on the DNDP path and is static, so on the other path it keeps an
	    // earlier value.
	    hostDB = DB.getHostDB();
	}
	else
	    DB = new DatabaseUtils(JFrame1.ConfigureHost, JFrame1.CandleHome, thisAgent);
	// Each ReadValue result goes straight into its static field. The fields are read in a fixed
	// order, and a failure part-way leaves the later fields unchanged.
	ACMS_port_number = DB.ReadValue("PORTNUMBER");
	ACMS_host_name = DB.ReadValue("HOSTNAME");
	ACMS_network = DB.ReadValue("NETWORKPROTOCOL");
	ACMS_HSnetwork = DB.ReadValue("HSNETWORKPROTOCOL");
	ACMS_netname = DB.ReadValue("NETNAME");
	ACMS_luname = DB.ReadValue("LUNAME");
	ACMS_logmode = DB.ReadValue("LOGMODE");
	ACMS_mirror = DB.ReadValue("MIRROR");
	ACMS_fto = DB.ReadValue("FTO");
	ACMS_primaryip = DB.ReadValue("PRIMARYIP");

        // SSLYN is only read for cq, matching the SSL check box that is only added to JPanel10 for
        // cq.
        if (jconfig_agent.thisAgent.equals("cq")) {
            ACMS_sslyn = DB.ReadValue("SSLYN");
        }

	ACMS_ippipeportnumber = DB.ReadValue("IPPIPEPORTNUMBER");
        ACMS_ipspipeportnumber = DB.ReadValue("IPSPIPEPORTNUMBER");
	// KDC_PARTITIONNAME is read here and again for ACMS_kdc_partitionname below.
	ACMS_partitionname = DB.ReadValue("KDC_PARTITIONNAME");


	ACMS_HSnetname = DB.ReadValue("HSNETNAME");
	ACMS_HSluname = DB.ReadValue("HSLUNAME");
	ACMS_HSlogmode = DB.ReadValue("HSLOGMODE");
	ACMS_HSportnumber = DB.ReadValue("HSPORTNUMBER");
        ACMS_HSippipeportnumber = DB.ReadValue("HSIPPIPEPORTNUMBER");
        ACMS_HSipspipeportnumber = DB.ReadValue("HSIPSPIPEPORTNUMBER");

        // The generic hostname comes from CLUSTERNAME and is read for every agent, even when
        // JPanel29 was not built.
        ACMS_genericname = DB.ReadValue("CLUSTERNAME"); 

	// The backup network protocol keys for the second and third priorities.
	ACMS_bk1networkprotocol = DB.ReadValue("BK1NETWORKPROTOCOL");
	ACMS_bk2networkprotocol = DB.ReadValue("BK2NETWORKPROTOCOL");
	ACMS_kdc_partitionname = DB.ReadValue("KDC_PARTITIONNAME");


	// The HS variants of the backup protocol keys; they are null-checked at the end of the
	// constructor.
	ACMS_bk1hsnetworkprotocol = DB.ReadValue("BK1HSNETWORKPROTOCOL");
	ACMS_bk2hsnetworkprotocol = DB.ReadValue("BK2HSNETWORKPROTOCOL");


	// Handles are closed only when every read succeeds; an exception above skips this call.
	DB.CloseDBHandles();
    }
    catch (ClassNotFoundException e)
    {
    }
    catch (SQLException e)
    {
    }
    catch (IOException fIOE)
    {
    }

    // The host field shows whatever ConfigureHost ended up as (preset, current host or binArch),
    // even when it starts disabled.
    if (DNDP)
	JConfigureHostField.setText(JFrameDNDTree.ConfigureHost);
    else
	JConfigureHostField.setText(JFrame1.ConfigureHost);
    // The check box, field and label start enabled only when the current host had its own entry.
    // Otherwise the field shows the fallback host but cannot be edited until the check box is
    // used.
    if (Exists)
    {
	JCheckBoxKey.setSelected(true);
	JConfigureHostField.setEnabled(true);
	JLabel8.setEnabled(true);
    }
    else
    {
	JCheckBoxKey.setSelected(false);
	JConfigureHostField.setEnabled(false);
	JLabel8.setEnabled(false);
    }

    // Multi-agent dialogs without the host strip are cut to 520x497 here. The same size is applied
    // again after the agent tab step for every dialog without the strip.
    if (this.multipleAgents && !host_allowed)
    {
	setSize(520,497);
    }

    // In the multi-agent case no agent tab is added, so JTabbedPane1 keeps only the connection
    // tab.
    if (!this.multipleAgents)
    {
	// Each branch moves the matching hidden panel into JTabbedPane1, titles it at index 1 beside
	// the connection tab, and calls getAdvanced with the agent code. The add must come before
	// setTitleAt(1), or index 1 would not exist.
	if (thisAgent.equals("ic"))
	{
	    JTabbedPane1.add(JPanelIC);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("ie"))
	{
	    JTabbedPane1.add(JPanelIE);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("ez"))
	{
	    JTabbedPane1.add(JPanelEZ);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("ma"))
	{
	    JTabbedPane1.add(JPanelMA);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("um"))
	{
	    JTabbedPane1.add(JPanelUM);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("hd"))
	{
	    JTabbedPane1.add(JPanelHD);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("we"))
	{
	    JTabbedPane1.add(JPanelWE);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	    // Only we applies InitTab. With tabs 0 (connection) and 1 (agent), a tabIndex of 1 opens
	    // the dialog on the agent tab, while 2 or more throws IndexOutOfBoundsException.
	    JTabbedPane1.setSelectedIndex(InitTab);
	}
	else if (thisAgent.equals("ea"))
	{
	    JTabbedPane1.add(JPanelEA);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("cz"))
	{
	    JTabbedPane1.add(JPanelCZ);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("sa"))
	{
	    // For sa, the whole SAPTabbedPane becomes the agent tab, taken out of JPanelSA.
	    JTabbedPane1.add(SAPTabbedPane);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("tx"))
	{
	    JTabbedPane1.add(JPanelTX);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("mf"))
	{
	    // mf gets no agent parameters tab
	}
	else if (thisAgent.equals("ps"))
	{
	    JTabbedPane1.add(JPanelPS);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("ud"))
	{
	    JTabbedPane1.add(JPanelUDUL);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("wl"))
	{
	    JTabbedPane1.add(JPanelWL);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("cq"))
	{
	    JTabbedPane1.add(JPanelCQ);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("cj"))
	{
	    // With no connection tab, JPanelCJ is the only tab, so both selection and title use index
	    // 0.
	    JTabbedPane1.add(JPanelCJ);
	    JTabbedPane1.setSelectedComponent(JPanelCJ);
	    JTabbedPane1.setSelectedIndex(0);
	    JTabbedPane1.setTitleAt(0, "Enterprise Portal Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("sy"))
	{
	    // sy builds its tab from KSYConfigureAgent, passing JFrame1.CandleHome as the single
	    // argument.
	    String args[] = new String[1];
	    args[0] = JFrame1.CandleHome;

	    ksyConfigure = new KSYConfigureAgent(args);

	    // The returned panel is cast to JTabbedPane, so makeAgentPanel must return one, or the
	    // cast throws ClassCastException.
	    JTabbedPane syJpane =(JTabbedPane) ksyConfigure.makeAgentPanel();
	    JTabbedPane1.add(syJpane);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}	
    }

    // Applies to single- and multi-agent dialogs alike: any dialog without the host strip ends at
    // 520x497, which hides JPanel2 below the bottom edge.
    if (!host_allowed)
        setSize(520, 497);

	// CMS_protocol1 is static, so the test below reads whatever value it holds after
	// getProtoForDisplay returns.
	getProtoForDisplay();
	// A non-empty name that is not one of the four choices leaves the selection unchanged, because
	// the combo is not editable. An empty name falls back to index 0, TCP/IP.
	if (CMS_protocol1.length() > 0)
	{
	    JComboBox_Priority.setSelectedItem(CMS_protocol1);
	}
	else
	{
	    JComboBox_Priority.setSelectedIndex(0);
	}
	// Runs after the first protocol is selected in JComboBox_Priority, and before the no-CMS check
	// and the null clean-up below.
	initProtocols();

       // Runs with the ACMS_ values exactly as read, before the HS fields are turned from null
       // into empty strings.
       initCMSConTab();

	// The null guard must come before equalsIgnoreCase; a null network value counts as no
	// protocol.
	if (ACMS_network == null) ACMS_network = "";
	// No host name, or a network protocol of none in any letter case, checks No CMS. For example,
	// NETWORKPROTOCOL set to NONE selects it, and lSymItem receives the resulting item event.
	if ((ACMS_host_name.length() == 0) || (ACMS_network.equalsIgnoreCase("none")))
	{
	    JCheckBox_NoCMS.setSelected(true);
	}

	// Normalises the HS and backup protocol fields to empty strings, so code that reads them after
	// construction can call string methods without null checks.
	if (ACMS_HSnetwork == null) ACMS_HSnetwork = "";
        if (ACMS_bk1hsnetworkprotocol == null) ACMS_bk1hsnetworkprotocol = "";
        if (ACMS_bk2hsnetworkprotocol == null) ACMS_bk2hsnetworkprotocol = "";


        // The HS port, name, LU, log mode and pipe port values get the same null-to-empty
        // treatment.
        if (ACMS_HSportnumber == null) ACMS_HSportnumber = "";
        if (ACMS_HSnetname == null) ACMS_HSnetname = "";
        if (ACMS_HSluname == null) ACMS_HSluname = "";
        if (ACMS_HSlogmode == null) ACMS_HSlogmode = "";
        if (ACMS_HSippipeportnumber == null) ACMS_HSippipeportnumber = "";
        if (ACMS_HSipspipeportnumber == null) ACMS_HSipspipeportnumber = "";

    // Shows the dialog only after everything is loaded. For a modal dialog this call blocks until
    // the dialog is closed, so the constructor returns only then.
    setVisible(true);

}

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
/**
 * This choices model is cleared and refilled on every tab visit. After it is refilled, the combo's
 * selection is set with setSelectedItem.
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
   /**
    * ReloadButton and JPanel2 are hidden together when tab 1 is selected and shown again on any
    * other tab.
    */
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
  // GUI declarations
  JCheckBox JCheckBoxKey = new JCheckBox();
   /**
    * The only CQ value taken from a widget: selected gives DB2CREATEID "Y", otherwise "N".
    */
  JCheckBox JCQCheckBoxKey = new JCheckBox();
  JLabel JLabel8 = new JLabel();
  JTextField JConfigureHostField = new JTextField();
  /**
   * Top-level tab container; JTabbedPane2 and SAPTabbedPane nest further tabs.
   */
  JTabbedPane JTabbedPane1 = new JTabbedPane();
  JPanel JPanelBasic = new JPanel();
  JPanel JPanel10 = new JPanel();
  /**
   * Mapped to ACMS_sslyn on save, for "cq" only.
   */
  JCheckBox enableSSLCheckbox = new JCheckBox();
  JTextField JMirror = new JTextField();
  JButton JButton_Proto = new JButton();
  JLabel JLabel4 = new JLabel();
  JCheckBox JCheckBox_SecCMS = new JCheckBox();
  JPanel JPanel19 = new JPanel();
  JTextField JPrimaryip = new JTextField();
  JLabel JLabel47 = new JLabel();
  /**
   * Chooses between the primary IP text and "none" for ACMS_primaryip.
   */
  JCheckBox JCheckBox_PrimNet = new JCheckBox();
  /**
   * Its selected tab, 0 to 2, decides which priority slot the combo selection is stored into.
   */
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
    /**
     * Port field for the card protocol set; updProtoTabs fills it from ACMS_port_number, and
     * enableCards enables or disables it.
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
    /**
     * Input for the IP.PIPE port; getIPPipeVals trims it into ACMS_ippipeportnumber.
     */
  JTextField J_ippipeportnumber = new JTextField();
    /**
     * Enabled only while the cards are enabled and JCheckBoxAddress is selected (see enableCards);
     * getIPPipeVals copies it into ACMS_kdc_partitionname.
     */
  JTextField J_partitionname = new JTextField();
  JTextField J_ipspipeportnumber = new JTextField();
  JLabel JLabel51 = new JLabel();
  JLabel JLabel51S = new JLabel();
  JCheckBox JCheckBoxAddress = new JCheckBox();
  /**
   * Chooses the priority order used by the three JPanel_Priority panels.
   */
    /**
     * One combo serves all three priority tabs. Each tab loader adds it to its own panel, and
     * since a Swing component has only one parent, adding it there takes it out of the previous
     * panel.
     */
  JComboBox JComboBox_Priority = new JComboBox();
  JLabel JLabel7a = new JLabel();
  JPanel JPanel_Priority2 = new JPanel();
  JPanel JPanel_Priority3 = new JPanel();
  JLabel JLabel3 = new JLabel();
  JTextField JHostName = new JTextField();
  /**
   * When selected, save takes the short path that sets the network to "none" and skips protocol
   * checks.
   */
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
  javax.swing.JLabel JLabel13 = new javax.swing.JLabel();
  javax.swing.JTextField JETEHome = new javax.swing.JTextField();
  javax.swing.JTextField JDrivers = new javax.swing.JTextField();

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
  javax.swing.JTextField JCQDB2Instance = new javax.swing.JTextField();
  javax.swing.JLabel JLabelCQDB2AdminID = new javax.swing.JLabel();
  javax.swing.JTextField JCQDB2AdminID = new javax.swing.JTextField();
  javax.swing.JLabel JLabelCQDB2AdminPW = new javax.swing.JLabel();
  javax.swing.JLabel JLabelCQDB2AdminPW2 = new javax.swing.JLabel();
  javax.swing.JLabel JLabelCQDB2Name = new javax.swing.JLabel();
  javax.swing.JTextField JCQDB2Name = new javax.swing.JTextField();
  javax.swing.JLabel JLabelCQDB2ID = new javax.swing.JLabel();
  javax.swing.JLabel JLabelCQDB2PW = new javax.swing.JLabel();
  javax.swing.JLabel JLabelCQDB2PW2 = new javax.swing.JLabel();
  javax.swing.JTextField JCQWarehouseDB = new javax.swing.JTextField();
  javax.swing.JTextField JCQWarehouseID = new javax.swing.JTextField();
  javax.swing.JLabel JLabelCQWarehousePW = new javax.swing.JLabel();
  javax.swing.JLabel JLabelCQWarehousePW2 = new javax.swing.JLabel();

  // MA
  javax.swing.JPanel JPanelMA = new javax.swing.JPanel();
  javax.swing.JPanel JPanel8 = new javax.swing.JPanel();
  javax.swing.JLabel JLabel15 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel16 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel17 = new javax.swing.JLabel();
  javax.swing.JTextField JServer = new javax.swing.JTextField();
  javax.swing.JTextField JUserID = new javax.swing.JTextField();
  javax.swing.JPasswordField JPassword = new javax.swing.JPasswordField();
  javax.swing.JLabel JLabel19 = new javax.swing.JLabel();
  javax.swing.JTextField JServerPort = new javax.swing.JTextField();

  // WE
  javax.swing.JPanel JPanel4 = new javax.swing.JPanel();
  javax.swing.JPanel JPanel6 = new javax.swing.JPanel();
  javax.swing.JLabel JLabel63 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel64 = new javax.swing.JLabel();
  javax.swing.JTextField JTextField1 = new javax.swing.JTextField();
  javax.swing.JTextField JTextField3 = new javax.swing.JTextField();
  javax.swing.JLabel JLabel65 = new javax.swing.JLabel();

/*
 * Loads the saved configuration for one agent, chosen by a two-letter code, into class-wide static
 * values and into this dialog's input fields. getAdvanced picks its data source from the DNDP
 * flag. When DNDP is set, it reads the agent's environment records from a k<code>env file and
 * builds a DBUtils over them. Otherwise it opens a DatabaseUtils from JFrame1's host and home
 * settings. It then runs the section matching the code. Each section either copies host-table
 * values over built-in defaults or calls ReadValue, then pushes the results into the Swing
 * components. The database handles are closed at the end.
 */


    /**
     * Fills the statics and widgets for the given agent code. Codes with no matching section fall
     * through and only close the handles. The sections are independent if-blocks, so exactly one
     * runs for a known code.
     */
    public void getAdvanced(String agent) {
        DatabaseUtils DB = null;
        // Checked before any file or database access, so nothing is loaded for a multi-agent
        // selection.
        if (this.multipleAgents) {
            return;
        }
        // Any ClassNotFoundException, SQLException or IOException raised while opening the source
        // is swallowed, and the agent sections still run with whatever DB was assigned.
        try {
            if (this.DNDP) {
                // The file name is "k" + code + "env" under cfgDir, so "ic" reads kicenv.
                envRecs = MoreCSI.getBigKFile(cfgDir + fs + "k" + agent + "env");
                // Without environment records there is nothing to build the database from, so the
                // method stops before any widget is touched.
                if ((envRecs == null) || (envRecs.isEmpty())) {
                    System.out.println("ERROR 4 - envRecs is empty.");
                    return;
                }
                DB = new DBUtils(JFrameDNDTree.ConfigureHost, envRecs);

                // For um only: if both CANDLEHOME and ARCHITECTURE are empty strings, the database
                // built for the configured host is discarded. A new one is built with binArch over
                // the same records.
                if (agent.equals("um")) {
                    Hashtable hostRecs = DB.getHostDB();
                    String ch = (String) hostRecs.get("CANDLEHOME");
                    String ar = (String) hostRecs.get("ARCHITECTURE");
                    if ((ch.length() == 0) && (ar.length() == 0)) {
                        // No home or architecture recorded for the host: fall back to the binary architecture
                        DB = new DBUtils(binArch, envRecs);
                    }
                }
                // Validity is checked after the possible um rebuild, so it applies to whichever
                // DBUtils is finally used.
                if (!DB.dbOK()) {
                    System.out.println("ERROR 5 - DB.dbOK() failed.");
                    return;
                }
                hostDB = DB.getHostDB();
            } else {
                // In this mode hostDB is not refreshed; only ReadValue-based sections get fresh
                // data.
                DB = new DatabaseUtils(JFrame1.ConfigureHost, JFrame1.CandleHome, agent);
            }
        } catch (ClassNotFoundException | SQLException | IOException ex) {
        }

        if (agent.equals("ez")) {
            // Read failures leave the previous static values in place, and those are what the
            // fields then display.
            try {
                EZ_ETEHome = DB.ReadValue("ETEHOME");
                EZ_Drivers = DB.ReadValue("JDBCDRIVER");
            } catch (SQLException ex) {
            }
            this.JETEHome.setText(EZ_ETEHome);
            this.JDrivers.setText(EZ_Drivers);
        }

        if (agent.equals("ic")) {
            String communityX = "";
            String versionX = "";
            String portX = "";
            String hostX = "";

            String host = "";
            String cnt = "";
            String intervalStr = "";

            // Unused placeholder; the rows are reached through the vectors below.
            JTextField component = new JTextField();

            Hashtable hostRecs = DB.getHostDB();

            // The ten row fields of each column are added in order, so position k-1 in each vector
            // is row k. Each call appends again, but positions 0 to 9 still address the first ten
            // elements added.
            this.JICHost_Vector.addElement(this.JICHost1);
            this.JICHost_Vector.addElement(this.JICHost2);
            this.JICHost_Vector.addElement(this.JICHost3);
            this.JICHost_Vector.addElement(this.JICHost4);
            this.JICHost_Vector.addElement(this.JICHost5);
            this.JICHost_Vector.addElement(this.JICHost6);
            this.JICHost_Vector.addElement(this.JICHost7);
            this.JICHost_Vector.addElement(this.JICHost8);
            this.JICHost_Vector.addElement(this.JICHost9);
            this.JICHost_Vector.addElement(this.JICHost10);

            this.JICCommunity_Vector.addElement(this.JICCommunity1);
            this.JICCommunity_Vector.addElement(this.JICCommunity2);
            this.JICCommunity_Vector.addElement(this.JICCommunity3);
            this.JICCommunity_Vector.addElement(this.JICCommunity4);
            this.JICCommunity_Vector.addElement(this.JICCommunity5);
            this.JICCommunity_Vector.addElement(this.JICCommunity6);
            this.JICCommunity_Vector.addElement(this.JICCommunity7);
            this.JICCommunity_Vector.addElement(this.JICCommunity8);
            this.JICCommunity_Vector.addElement(this.JICCommunity9);
            this.JICCommunity_Vector.addElement(this.JICCommunity10);

            this.JICVersion_Vector.addElement(this.JICVersion1);
            this.JICVersion_Vector.addElement(this.JICVersion2);
            this.JICVersion_Vector.addElement(this.JICVersion3);
            this.JICVersion_Vector.addElement(this.JICVersion4);
            this.JICVersion_Vector.addElement(this.JICVersion5);
            this.JICVersion_Vector.addElement(this.JICVersion6);
            this.JICVersion_Vector.addElement(this.JICVersion7);
            this.JICVersion_Vector.addElement(this.JICVersion8);
            this.JICVersion_Vector.addElement(this.JICVersion9);
            this.JICVersion_Vector.addElement(this.JICVersion10);

            this.JICPort_Vector.addElement(this.JICPort1);
            this.JICPort_Vector.addElement(this.JICPort2);
            this.JICPort_Vector.addElement(this.JICPort3);
            this.JICPort_Vector.addElement(this.JICPort4);
            this.JICPort_Vector.addElement(this.JICPort5);
            this.JICPort_Vector.addElement(this.JICPort6);
            this.JICPort_Vector.addElement(this.JICPort7);
            this.JICPort_Vector.addElement(this.JICPort8);
            this.JICPort_Vector.addElement(this.JICPort9);
            this.JICPort_Vector.addElement(this.JICPort10);

            // The poll interval replaces the default "30" only when INTERVAL is defined. Otherwise
            // the current static value, possibly set by an earlier load, is shown.
            intervalStr = (String) hostRecs.get("INTERVAL");
            if (Utilities.isDefined(intervalStr)) {
                IC_PollInterval = intervalStr;
            }
            this.JICPoll.setText(IC_PollInterval);

            // Scans rows 1 through ICmax. For k = 3 it looks for DS_HOST_3 and, if present, fills
            // row index 2 from DS_HOST_3, DS_COMMUNITY_3, DS_PORT_3 and DS_VERSION_3. Rows without
            // a DS_HOST_k key keep whatever text they had.
            for (int k = 1; k < ICmax + 1; k++) {

                cnt = new Integer(k).toString();
                host = "DS_HOST_" + cnt;
                // The host key alone gates the row. Community, port and version are copied even if
                // absent, in which case the field receives null.
                if (hostRecs.containsKey(host)) {
                    hostX = (String) hostRecs.get(host);
                    ((JTextField) this.JICHost_Vector.elementAt(k - 1)).setText(hostX);
                    communityX = (String) hostRecs.get("DS_COMMUNITY_" + cnt);
                    ((JTextField) this.JICCommunity_Vector.elementAt(k - 1)).setText(communityX);
                    portX = (String) hostRecs.get("DS_PORT_" + cnt);
                    ((JTextField) this.JICPort_Vector.elementAt(k - 1)).setText(portX);
                    versionX = (String) hostRecs.get("DS_VERSION_" + cnt);
                    ((JTextField) this.JICVersion_Vector.elementAt(k - 1)).setText(versionX);
                }
            }
        }
        if (agent.equals("ie")) {
            String dp = "";
            // Each port falls back to 17600 or 17700 unless the host table defines it.
            dp = (String) this.hostDB.get("DATAPORT");
            if (Utilities.isDefined(dp)) {
                IE_DataPort = dp;
            }
            this.JIEDataPort.setText(IE_DataPort);

            dp = (String) this.hostDB.get("CONSOLEPORT");
            if (Utilities.isDefined(dp)) {
                IE_ConsolePort = dp;
            }
            this.JIEConsolePort.setText(IE_ConsolePort);

            try {
                // All four values share one try, so an exception part-way leaves the later ones at
                // their previous values.
                IE_AgentHostName = DB.ReadValue("ICHOST");
                IE_ServerID = DB.ReadValue("WICSHOST");
                IE_LogDir = DB.ReadValue("WICSDIR");
                IE_LogName = DB.ReadValue("WICSLOGNAME");
            } catch (SQLException ex) {
            }
            this.JIEHostName.setText(IE_AgentHostName);
            this.JIELogDir.setText(IE_LogDir);
            this.JIEFileName.setText(IE_LogName);
            this.JIEServerID.setText(IE_ServerID);
        }

        if (agent.equals("cq")) {

            String myhost = "";
            myhost = (String) this.hostDB.get("WAREHOUSEID");
            if (Utilities.isDefined(myhost)) {
                CQ_WarehouseID = myhost;
            }
            this.JCQWarehouseID.setText(CQ_WarehouseID);

            // The warehouse database name is always shown upper-case. For example, a stored
            // "warehous" displays as "WAREHOUS".
            myhost = (String) this.hostDB.get("WAREHOUSEDB");
            if (Utilities.isDefined(myhost)) {
                CQ_WarehouseDB = myhost;
            }
            if (CQ_WarehouseDB != null) {
                CQ_WarehouseDB = CQ_WarehouseDB.toUpperCase();
            }
            this.JCQWarehouseDB.setText(CQ_WarehouseDB);

            myhost = (String) this.hostDB.get("WAREHOUSEPW");
            if (Utilities.isDefined(myhost)) {
                CQ_WarehousePW = myhost;
            }
            // Passwords are placed in both the entry field and its confirmation field, so the two
            // start out matching.
            this.JCQWarehousePW.setText(CQ_WarehousePW);
            this.JCQWarehousePW2.setText(CQ_WarehousePW);

            myhost = (String) this.hostDB.get("DB2ID");
            if (Utilities.isDefined(myhost)) {
                CQ_DB2ID = myhost;
            }
            this.JCQDB2ID.setText(CQ_DB2ID);

            myhost = (String) this.hostDB.get("DB2PW");
            if (Utilities.isDefined(myhost)) {
                CQ_DB2PW = myhost;
            }
            this.JCQDB2PW.setText(CQ_DB2PW);
            this.JCQDB2PW2.setText(CQ_DB2PW);

            // Without a defined ADMINISTRATORID, the admin ID falls back to the DB2INSTANCE value
            // from the database. A failure there is printed and leaves the default "db2inst1".
            myhost = (String) this.hostDB.get("ADMINISTRATORID");
            if (Utilities.isDefined(myhost)) {
                CQ_DB2AdminID = myhost;
            } else {
                try {
                    CQ_DB2AdminID = DB.ReadValue("DB2INSTANCE");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            this.JCQDB2AdminID.setText(CQ_DB2AdminID);

            myhost = (String) this.hostDB.get("ADMINISTRATORPW");
            if (Utilities.isDefined(myhost)) {
                CQ_DB2AdminPW = myhost;
            }
            this.JCQDB2AdminPW.setText(CQ_DB2AdminPW);
            this.JCQDB2AdminPW2.setText(CQ_DB2AdminPW);

            // A value starting with N or n, such as "no", clears the checkbox; any other defined
            // value, such as "yes", sets it. An undefined value leaves the checkbox as it was.
            myhost = (String) this.hostDB.get("DB2CREATEID");
            if (Utilities.isDefined(myhost)) {
                if (myhost.toUpperCase().startsWith("N")) {
                    this.JCQCheckBoxKey.setSelected(false);
                } else {
                    this.JCQCheckBoxKey.setSelected(true);
                }
            }

            try {
                CQ_DB2Instance = DB.ReadValue("DB2INSTANCE");
                CQ_DB2Name = DB.ReadValue("DB2NAME");
            } catch (SQLException ex) {
            }
            this.JCQDB2Instance.setText(CQ_DB2Instance);
            this.JCQDB2Name.setText(CQ_DB2Name);
        }

        if (agent.equals("cj")) {
            String myhost = "";
            // These three values are shown as stored, with no default, so a missing key sets the
            // field to null.
            myhost = (String) this.hostDB.get("CNPSERVERNAME");
            this.JCJServerName.setText(myhost);

            myhost = "";
            myhost = (String) this.hostDB.get("BROWSERPATH");
            this.JCJBrowserPath.setText(myhost);

            myhost = "";
            myhost = (String) this.hostDB.get("CNPINSTANCE");
            this.JCJInstance.setText(myhost);

            // The HTTP proxy option follows the stored CNPHTTP ("yes" or "no"): the checkbox, the
            // proxy host and port (PSHOST, PSPORT) and the enabled state of their controls.
            boolean proxy = "yes".equalsIgnoreCase((String) this.hostDB.get("CNPHTTP"));
            CNPProxyServer.setSelected(proxy);
            this.JCJPShost.setText((String) this.hostDB.get("PSHOST"));
            this.JCJPSport.setText((String) this.hostDB.get("PSPORT"));

            this.JLabelCJPSport.setEnabled(proxy);
            this.JCJPSport.setEnabled(proxy);
            this.JLabelCJPShost.setEnabled(proxy);
            this.JCJPShost.setEnabled(proxy);
        }

        if (agent.equals("ma")) {
            try {
                // Credentials and server details come straight from the database, with no
                // host-table fallback.
                MA_Server = DB.ReadValue("MASERVER");
                MA_UserID = DB.ReadValue("UID");
                MA_Password = DB.ReadValue("PWD");
                MA_ServerPort = DB.ReadValue("SERVER_PORT");
            } catch (SQLException ex) {
            }
            this.JServer.setText(MA_Server);
            this.JUserID.setText(MA_UserID);
            this.JPassword.setText(MA_Password);
            this.JServerPort.setText(MA_ServerPort);
        }

        if (agent.equals("um")) {
            try {
                UM_DataProvider = DB.ReadValue("DATAPROVIDER");
                if (UM_DataProvider == null) {
                    UM_DataProvider = "";
                }
            } catch (SQLException ex) {
            }

            // DATAPROVIDER is matched by substring, so several boxes can be ticked at once. For
            // example, "HTTP,SNMP" selects both HTTP and SNMP. Boxes are only ever set, never
            // cleared here, so earlier selections persist.
            if (UM_DataProvider.indexOf("APIS") != -1) {
                this.JRadioAPIS.setSelected(true);
            }
            if (UM_DataProvider.indexOf("ASFS") != -1) {
                this.JRadioASFS.setSelected(true);
            }
            if (UM_DataProvider.indexOf("FILE") != -1) {
                this.JRadioFILE.setSelected(true);
            }
            if (UM_DataProvider.indexOf("HTTP") != -1) {
                this.JRadioHTTP.setSelected(true);
            }
            if (UM_DataProvider.indexOf("POST") != -1) {
                this.JRadioPOST.setSelected(true);
            }
            if (UM_DataProvider.indexOf("SNMP") != -1) {
                this.JRadioSNMP.setSelected(true);
            }
            if (UM_DataProvider.indexOf("SOCK") != -1) {
                this.JRadioSOCK.setSelected(true);
            }
            if (UM_DataProvider.indexOf("SCRP") != -1) {
                this.JRadioSCRP.setSelected(true);
            }
            repaint();
        }

        // Only the static is updated; no widget is filled for mq.
        if (agent.equals("mq")) {
            try {
                MQ_MQName = DB.ReadValue("MANAGER");
            } catch (SQLException ex) {
            }
        }

        if (agent.equals("hd")) {
            try {
                HD_HDHOSTNAME = DB.ReadValue("HDHOSTNAME");
                HD_HDPORT = DB.ReadValue("HDPORT");
                HD_HDDBID = DB.ReadValue("HDDBID");
            } catch (SQLException ex) {
            }
            this.JHDHOSTNAME.setText(HD_HDHOSTNAME);
            this.JHDPORT.setText(HD_HDPORT);
            this.JHDDBID.setText(HD_HDDBID);
        }

        if (agent.equals("we")) {
        }

        if (agent.equals("cz")) {
            try {
                // A read failure part-way leaves the later CCP values unchanged.
                CZ_Interval = DB.ReadValue("CCP_INTERVAL");
                CZ_Network = DB.ReadValue("CCP_NETWORK");
                CZ_Netmask = DB.ReadValue("CCP_NETMASK");
                CZ_Comment = DB.ReadValue("CCP_COMMENT");
            } catch (SQLException ex) {
            }

            this.JInterval.setText(CZ_Interval);
            this.JNetwork.setText(CZ_Network);
            this.JNetmask.setText(CZ_Netmask);

            // A missing comment value is treated as "#", which falls into the disabled branch
            // below.
            if (CZ_Comment == null) {
                CZ_Comment = "#";
            }

            // "e" enables the interval, network and netmask fields with their labels and ticks the
            // auto checkbox. Any other value, such as "#", disables them all and unticks it.
            if (CZ_Comment.equals("e")) {
                this.JCheckAuto.setSelected(true);

                this.JInterval.setEnabled(true);

                this.JNetwork.setEnabled(true);

                this.JNetmask.setEnabled(true);

                this.JLabel25.setEnabled(true);

                this.JLabel26.setEnabled(true);

                this.JLabel28.setEnabled(true);
            } else {
                this.JCheckAuto.setSelected(false);

                this.JInterval.setEnabled(false);

                this.JNetwork.setEnabled(false);

                this.JNetmask.setEnabled(false);

                this.JLabel25.setEnabled(false);

                this.JLabel26.setEnabled(false);

                this.JLabel28.setEnabled(false);
            }
            repaint();
        }

        if (agent.equals("sa")) {
            try {
                // The SAP system name comes from whichever frame drives the current mode, not from
                // the database.
                if (this.DNDP) {
                    SAP_system_name = JFrameDNDTree.SAPtoConfig;
                } else {
                    SAP_system_name = JFrame1.SAPtoConfig;
                }

                SAP_host_name = DB.ReadValue("SAPHOST");
                SAP_system_number = DB.ReadValue("SAPSYSTEMNUMBER");
                SAP_client_number = DB.ReadValue("SAPCLIENT");
                SAP_user_id = DB.ReadValue("SAPUSER");
                // The SAP password is always blanked rather than read, so the field starts empty.
                SAP_password = "";
                SAP_language = DB.ReadValue("SAPLANGUAGE");
                SAP_parms = DB.ReadValue("SAPNOLOGONPARMS");
                SAP_trace = DB.ReadValue("SAPTRACE");
                SAP_gateway = DB.ReadValue("SAPGATEWAY");
                SAP_gateway_service = DB.ReadValue("SAPGATEWAYSERVICE");
            } catch (SQLException ex) {
            }
            this.JSystemname.setText(SAP_system_name);
            this.JHostname.setText(SAP_host_name);
            this.JSystemnumber.setText(SAP_system_number);
            this.JClientnumber.setText(SAP_client_number);
            this.JUserid.setText(SAP_user_id);
            this.JPasswordSAP.setText(SAP_password);
            this.JLanguage.setText(SAP_language);
            this.JParms.setText(SAP_parms);
            this.JTrace.setText(SAP_trace);
            this.SAPGatewayHost.setText(SAP_gateway);
            this.SAPGatewayService.setText(SAP_gateway_service);
        }

        if (agent.equals("tx")) {
            try {
                // The application domain likewise comes from the active frame's selection.
                if (this.DNDP) {
                    TX_AppDomain = JFrameDNDTree.TXtoConfig;
                } else {
                    TX_AppDomain = JFrame1.TXtoConfig;
                }

                TX_TuxDir = DB.ReadValue("TUXDIR");
                TX_TuxConfDir = DB.ReadValue("TUXCONFIG");
                TX_QName = DB.ReadValue("TXAPPQSPACENAME");
                TX_QConfigFile = DB.ReadValue("TXQMCONFIG");
                TX_QLMIdentifier = DB.ReadValue("TXLMID");
                TX_Level = DB.ReadValue("TXLEVEL");
                // A missing TXLEVEL defaults to "6.5", and that default is written back to the
                // database so later loads find it.
                if (TX_Level == null) {
                    TX_Level = "6.5";
                    DB.WriteValue("TXLEVEL", TX_Level);
                }
            } catch (SQLException ex) {
            }

            this.JAppDomain.setText(TX_AppDomain);
            this.JTuxDir.setText(TX_TuxDir);
            this.JTuxConfDir.setText(TX_TuxConfDir);
            // Queue name, queue config file and identifier fields are always cleared rather than
            // loaded.
            this.JQName.setText("");
            this.JQConfigFile.setText("");
            this.JQLMIdentifier.setText("");

            // Index 0 is the default. Only a level equal to "7.X", ignoring case, selects index 1;
            // "6.5" stays at 0.
            this.JTuxLevelCombo.setSelectedIndex(0);
            if (TX_Level.equalsIgnoreCase("7.X")) {
                this.JTuxLevelCombo.setSelectedIndex(1);
            }
        }

        if (agent.equals("wl")) {
            try {
                // The eight WebLogic-related values are read in one try and pushed to fields below.
                WL_UA_Port = DB.ReadValue("KUMP_DP_PORT");
                WL_Host = DB.ReadValue("WL_HOST");
                WL_Port = DB.ReadValue("WL_PORT");
                WL_Display = DB.ReadValue("WL_DISPLAY");
                WL_User = DB.ReadValue("WL_USER");
                WL_Pswd = DB.ReadValue("WL_PSWD");
                WL_JavaHome = DB.ReadValue("JAVA_HOME");
                WL_JarPath = DB.ReadValue("WL_JAR");

            } catch (SQLException ex) {
            }

            this.JWL_UA_Port.setText(WL_UA_Port);
            this.JWL_Host.setText(WL_Host);
            this.JWL_Port.setText(WL_Port);
            this.JWL_Display.setText(WL_Display);
            this.JWL_User.setText(WL_User);
            this.JWL_Pswd.setText(WL_Pswd);
            this.JWL_JarPath.setText(WL_JarPath);
            this.JWL_JavaHome.setText(WL_JavaHome);
        }

        if (agent.equals("ps")) {
            try {
                // The domain is taken from the active frame; the remaining values come from the
                // database.
                if (this.DNDP) {
                    PS_Domain = JFrameDNDTree.PStoConfig;
                } else {
                    PS_Domain = JFrame1.PStoConfig;
                }
                PS_ServiceName = DB.ReadValue("SERVICENAME");
                PS_UserID = DB.ReadValue("DBUID");
                PS_Password = DB.ReadValue("DBPWD");
                PS_Oracle = DB.ReadValue("ORACLE_HOME");
            } catch (SQLException ex) {
            }

            this.JDomain.setText(PS_Domain);
            this.JServiceName.setText(PS_ServiceName);
            this.JUserIDPS.setText(PS_UserID);
            this.JPasswordPS.setText(PS_Password);
            this.JOracle.setText(PS_Oracle);
        }

        if (agent.equals("ud")) {
            try {
                // A single HOSTNAME value fills the ud host field.
                UDUL_Hostname = DB.ReadValue("HOSTNAME");
            } catch (SQLException ex) {
            }
            this.JHostnameUDUL.setText(UDUL_Hostname);
        }

        // Handles are closed after every section has run. Close failures are ignored, so the
        // method always returns normally from here.
        try {
            DB.CloseDBHandles();
        } catch (ClassNotFoundException ex) {
        } catch (SQLException ex) {
        }
    }
 


   // Copies the advanced panel values of the selected agent type into the static settings
   public void saveAdvanced( String selectedAgent )
   {
     if( multipleAgents )
        return;

     if( selectedAgent.equals("ez") )
     {
       EZ_ETEHome =     JETEHome.getText();
       EZ_Drivers =     JDrivers.getText();
       if( DNDP )
         aConfigUtil( selectedAgent );
     }  
 
     if( selectedAgent.equals("ic") )
     {
       JTextField readField = new JTextField();
       IC_PollInterval = JICPoll.getText();
        for (int i=0; i<ICmax; i++ )
        {
          readField = (JTextField) JICHost_Vector.elementAt(i);
          IC_HostName[i] = readField.getText();
          readField = (JTextField) JICCommunity_Vector.elementAt(i);
          IC_Community[i] = readField.getText();
          readField = (JTextField) JICPort_Vector.elementAt(i);
          IC_Port[i] = readField.getText();
          readField = (JTextField) JICVersion_Vector.elementAt(i);
          IC_Version[i] = readField.getText();
        }
       if( DNDP )
         aConfigUtil( selectedAgent );
     }  

     if( selectedAgent.equals("ie") )
     {
       IE_AgentHostName = JIEHostName.getText();
       IE_DataPort = JIEDataPort.getText();
       IE_ConsolePort = JIEConsolePort.getText();
       IE_ServerID = JIEServerID.getText();
       IE_LogDir = JIELogDir.getText();
       IE_LogName = JIEFileName.getText();

       if( DNDP )
         aConfigUtil( selectedAgent );
     }

     if( selectedAgent.equals("cj") )
     {
          CJ_ServerName  = JCJServerName.getText();
          CJ_BrowserPath = JCJBrowserPath.getText();
          CJ_Instance    = JCJInstance.getText();
          
          if( CNPProxyServer.isSelected() )
          {
          		CJ_PShost = JCJPShost.getText();
          		CJ_PSport = JCJPSport.getText();
          		CJ_ProxyServer = "yes";
          }
          else
          		CJ_ProxyServer = "no";
          
          if( DNDP )
              aConfigUtil( selectedAgent );
     }
 
     if( selectedAgent.equals("cq") )
     {
       CQ_DB2Instance = JCQDB2Instance.getText();
       CQ_WarehouseDB = JCQWarehouseDB.getText().toUpperCase();
       CQ_WarehouseID = JCQWarehouseID.getText();
       CQ_WarehousePW = new String( JCQWarehousePW.getPassword() );
       CQ_DB2ID       = JCQDB2ID.getText();
       CQ_DB2PW  = new String( JCQDB2PW.getPassword() );
       CQ_DB2AdminID = JCQDB2AdminID.getText();
       CQ_DB2AdminPW = new String( JCQDB2AdminPW.getPassword() );
       CQ_DB2Name = JCQDB2Name.getText();  

       if( DNDP )
         aConfigUtil( selectedAgent );
      }  

    if( selectedAgent.equals("ma") )
    {
         MA_Server         = JServer.getText();  
         MA_UserID         = JUserID.getText();  
         MA_Password       = new String( JPassword.getPassword() );  
         MA_ServerPort     = JServerPort.getText();  

         if( DNDP )
             aConfigUtil( selectedAgent );
     }
   
    if( selectedAgent.equals("um") )
    {
    	
    		UM_DataProvider = "";
    	  	if( JRadioAPIS.isSelected() )
    	  		UM_DataProvider +=  ",APIS";
    	  	if( JRadioASFS.isSelected() )
    	  		UM_DataProvider += ",ASFS";
    	  	if( JRadioFILE.isSelected() )
    	  		UM_DataProvider +=  ",FILE";
    	  	if( JRadioHTTP.isSelected() )
    	  		UM_DataProvider +=  ",HTTP";
    	  	if( JRadioPOST.isSelected() )
    	  		UM_DataProvider += ",POST";
    	  	if( JRadioSNMP.isSelected() )
    	  		UM_DataProvider += ",SNMP";
    	  	if( JRadioSOCK.isSelected() )
    	  		UM_DataProvider += ",SOCK";
    	  	if( JRadioSCRP.isSelected() )
    	  		UM_DataProvider += ",SCRP";
    	  	if( UM_DataProvider.length() > 1 )
    	  		UM_DataProvider = UM_DataProvider.substring(1);                  

         if( DNDP )
         		aConfigUtil( selectedAgent );
     }
    
	if( selectedAgent.equals("hd") )
	{
		HD_HDHOSTNAME = JHDHOSTNAME.getText();
		HD_HDPORT = JHDPORT.getText();
		HD_HDDBID = JHDDBID.getText();
		if( DNDP )
			aConfigUtil(selectedAgent);
	}
	if( selectedAgent.equals("we") )
	{
		WE_SERVERPATH = JWASRootTextField.getText();
		WE_XMLFILE = "kwe_"+JAgentIDTextField.getText()+"_##_"+JFrame1.CurrentHost+".xml";
		aConfigUtil(selectedAgent);
	}
	if( selectedAgent.equals("cz") )
	{
		CZ_Interval = JInterval.getText();
		CZ_Network = JNetwork.getText();
		CZ_Netmask = JNetmask.getText();
		CZ_Comment = "#";
		if( JCheckAuto.isSelected() ) CZ_Comment = "e";
		if( DNDP ) aConfigUtil(selectedAgent);
	}
    if( selectedAgent.equals("sa") )
    {
         SAP_system_name  = JSystemname.getText();  
         SAP_host_name    = JHostname.getText();  
         SAP_system_number = JSystemnumber.getText();  
         SAP_client_number = JClientnumber.getText();  
         SAP_user_id       = JUserid.getText();  
         SAP_password      = new String( JPasswordSAP.getPassword() );  
         SAP_language      = JLanguage.getText();  
         SAP_parms         = JParms.getText();  
         SAP_trace         = JTrace.getText();  
         SAP_gateway       = SAPGatewayHost.getText();
         SAP_gateway_service  = SAPGatewayService.getText();
 
         if( DNDP )
             aConfigUtil( selectedAgent );
     }
   
    if( selectedAgent.equals("tx") )
    {
      TX_AppDomain  = JAppDomain.getText();
	  TX_TuxDir = JTuxDir.getText(); 
      TX_TuxConfDir = JTuxConfDir.getText(); 

      TX_Level = "65";
      if( JTuxLevelCombo.getSelectedIndex() == 1 )
      	TX_Level = "7.X";

      String readWQName =  JQName.getText(); 
      if( readWQName.length() > 0 )
      	TX_QName += readWQName + ";";
      
      String readQConfigFile =  JQConfigFile.getText(); 
      if( readQConfigFile.length() > 0 ) 
      	 TX_QConfigFile += readQConfigFile + ";";

       String readQLMIdentifier =  JQLMIdentifier.getText(); 
       if( readQLMIdentifier.length() > 0 ) 
    	 TX_QLMIdentifier += readQLMIdentifier + ";";
      
       if( DNDP )
         aConfigUtil( selectedAgent );
    }
               
    if( selectedAgent.equals("wl") )
    {
    	WL_UA_Port  = JWL_UA_Port.getText();
    	WL_Host  = JWL_Host.getText();
    	WL_Port  = JWL_Port.getText();
    	WL_User  = JWL_User.getText();
    	WL_Pswd = new String( JWL_Pswd.getPassword() ); 
    	WL_Display = JWL_Display.getText();
    	WL_JavaHome = JWL_JavaHome.getText();
    	WL_JarPath = JWL_JarPath.getText();
    	if( DNDP )
        aConfigUtil( selectedAgent );
    }
               
    if( selectedAgent.equals("ps") )
    {
   	 	PS_Domain = JDomain.getText();
   		PS_ServiceName  = JServiceName.getText();
   		PS_UserID   = JUserIDPS.getText();
   		PS_Password = new String( JPasswordPS.getPassword() );
   		PS_Oracle    = JOracle.getText();   	
   	 	if( DNDP )
   	 		aConfigUtil( selectedAgent );
    }
    
    if( selectedAgent.equals("sy") )
    {
  	 	ksyConfigure.retrievePaneValues( );
        ksyConfigure.saveFile( );          
        if( DNDP )
   	 		aConfigUtil( selectedAgent );
    }
 }


  
   /**
   *  VBMS Designer Listener for 'MouseListener'
   */
   static  class SymMouse extends MouseAdapter 
   {
       private final jconfig_agent adaptee;
   
       SymMouse(jconfig_agent adaptee) 
       {
           this.adaptee = adaptee;
       }
   
       public void mouseReleased(MouseEvent event) {
           Object object = event.getSource();
           if (object == adaptee.CancelButton)
              adaptee.CancelButton_mouseReleased(event);
           if (object == adaptee.CNPProxyServer)
        	  adaptee.CNPProxyServer_mouseReleased(event);

           else if (object == adaptee.SaveButton)
              adaptee.SaveButton_mouseReleased(event);

			if (object == adaptee.JCheckBoxKey)
	              adaptee.JCheckBoxKey_mouseReleased(event);

			if (object == adaptee.JCQCheckBoxKey)
				adaptee.JCQCheckBoxKey_mouseReleased(event);
			else if (object == adaptee.ReloadButton)
				adaptee.ReloadButton_mouseReleased(event);
			
			if (object == adaptee.JCheckAuto)
				adaptee.JCheckAuto_mouseReleased(event);
			else if (object == adaptee.JOKButton)
				adaptee.JOKButton_mouseReleased(event);
			else if (object == adaptee.JBackButton)
				adaptee.JBackButton_mouseReleased(event);
			if (object == adaptee.JButtonAdd)
				adaptee.JButtonAdd_mouseReleased(event);
			else if (object == adaptee.JButtonReset)
				adaptee.JButtonReset_mouseReleased(event);
			if (object == adaptee.JButton_Proto)
			      adaptee.JButton_Proto_mouseReleased(event);
           else if (object == adaptee.JCreateButton)
		      	 adaptee.JCreateButton_mouseReleased(event);

          else if (object == adaptee.JRefresh)
		      	 adaptee.JRefresh_mouseReleased(event);

          else if (object == adaptee.JDeleteButton)
		      	 adaptee.JDeleteButton_mouseReleased(event);

       }
   }

   void CancelButton_mouseReleased(MouseEvent event) 
   {
      JFrameDNDTree.Answer=false;
      JFrame1.Answer=false;
      dispose();
   }



   public void multConfig( String readAgentName )
   {
     thisAgent = readAgentName;

      bConfigUtil( thisAgent );

      /*
         Begin real CONFIGURATION
      */

      String sConfig = configAgent( thisAgent, JFrameDNDTree.ConfigureHost, JFrameDNDTree.CandleHome );
      if( sConfig.length() > 0 )
      {
         System.out.println("ERROR 6 - return from configAgent = "+sConfig);
         return;
      }

   }


    boolean equals( javax.swing.JPasswordField readField, javax.swing.JPasswordField inputField )
    {
      boolean equals = true;

      char[] field = readField.getPassword( );
      char[] input = inputField.getPassword( );

      if( field.length != input.length )
      {  equals = false; }
      else
      {
        for (int i=0; i<field.length && equals; i++ )
        {
           if( field[i] != input[i] )
            {  equals = false; }
        }
      }

      // clear the password copies
      for (int i=0; i<field.length; i++ )
      {  field[i] = '\u0000'; }
      for (int i=0; i<input.length; i++ )
      {  input[i] = '\u0000'; }

      return equals;
    }

/*
 * A Swing dialog that loads, edits and saves an agent's connection settings for one target host.
 * The settings live in public static fields shared with JFrameDNDTree and JFrame1. The Key
 * checkbox and Reload handlers pick a host, read its settings database into those statics, and
 * refresh the protocol, connection and advanced panels. Save runs the other way: it validates
 * input, copies widget values back into the statics and, unless several agents are being
 * configured, calls the config utility, saveAdvanced and configAgent in that order. DNDP decides
 * which frame's host and home state is read and written.
 */

  /**
   * Each password pair here is compared on save for "cq", and any mismatch blocks it.
   */
  javax.swing.JPasswordField JCQWarehousePW = new JPasswordField();
  javax.swing.JPasswordField JCQWarehousePW2 = new JPasswordField();
  javax.swing.JTextField JCQDB2ID = new JTextField();
  javax.swing.JPasswordField JCQDB2PW = new JPasswordField();
  javax.swing.JPasswordField JCQDB2PW2 = new JPasswordField();
  javax.swing.JPasswordField JCQDB2AdminPW = new JPasswordField();
  javax.swing.JPasswordField JCQDB2AdminPW2 = new JPasswordField();


  //--------------------------------------------------------------------------------
  //  SaveButton_mouseReleased
  //--------------------------------------------------------------------------------
  void SaveButton_mouseReleased(MouseEvent event) {

    // Every validation failure returns before any connection static or frame state changes. The
    // first such change is the WEXML_failed reset.
    Object options = null;
    String Title = "Error";
    String tempPrompt = "";
    String fillUp = "You must fill in all of the fields in the selected protocol";
    String inPanel = "panel under tabs \"CMS Connection - Protocol 1\"";
    int gfd = 0;
    int choice = 0;

    // Read before any other step because the "we" create step runs only when the second tab (index
    // 1) is showing.
    int zSelectedIndex = JTabbedPane1.getSelectedIndex();

    // The "cq" checks run in a fixed order, and the first failure shows its message and ends the
    // save.
    if (thisAgent.equals("cq")) {  // need to check the passwords
      // do the warehouse user passwords match?
      if (!equals(JCQWarehousePW, JCQWarehousePW2)) {
        JOptionPane.showMessageDialog(null, "The warehouse user passwords must match."
                                          , "Passwords do not match", JOptionPane.ERROR_MESSAGE);
        return ;
      }
      // is the DB2 username actually all lowercase
      if (!JCQDB2ID.getText().equals(JCQDB2ID.getText().toLowerCase())) {
        JOptionPane.showMessageDialog(null, "The DB2 username must contain all lowercase characters."
                                          , "Invalid DB2 Username", JOptionPane.ERROR_MESSAGE);
        return ;
      }

      // do the DB2 user passwords match?
      if (!equals(JCQDB2PW, JCQDB2PW2)) {
        JOptionPane.showMessageDialog(null, "The DB2 user passwords must match."
                                          , "Passwords do not match", JOptionPane.ERROR_MESSAGE);
        return ;
      }
      // do the DB2 admin passwords match?
      if (!equals(JCQDB2AdminPW, JCQDB2AdminPW2)) {
        JOptionPane.showMessageDialog(null, "The DB2 admin passwords must match."
                                          , "Passwords do not match", JOptionPane.ERROR_MESSAGE);
        return ;
      }
    }

    // for WE, the second tab also creates the XML configuration
    WEXML_failed=false;
    // For "we" on tab 1, the create step runs first so a failed create can abort through
    // WEXML_failed.
    if (thisAgent.equals("we") && zSelectedIndex == 1) {
      JCreateButton_mouseReleased(null);
    }
    if (WEXML_failed) {
      return;
    }

    ACMS_fto = JCheckBox_SecCMS.isSelected() ? "YES" : "NO";
    if (JCheckBox_PrimNet.isSelected() == true) {
      ACMS_primaryip  = JPrimaryip.getText();
    }
    else {
      ACMS_primaryip  = "none";
    }

    if (JCheckBox_GenericName.isSelected() == true) {
      ACMS_genericname = JGenericName.getText();
    }
    else {
      ACMS_genericname = "";
    }

    // No-connection path: the network becomes "none", and protocol validation, getVals and the Key
    // or host overrides are skipped. configAgent gets whatever JFrameDNDTree.ConfigureHost already
    // holds.
    if (JCheckBox_NoCMS.isSelected() == true) {
      config_agent.setCursor(WaitCursor);
      ACMS_network = "none";
      if (!multipleAgents) {
        if (DNDP == true) {
          // The config utility runs before saveAdvanced, and configAgent runs last. A non-empty
          // return code counts as failure and leaves the dialog open.
          bConfigUtil(thisAgent);
        }
        saveAdvanced(thisAgent);
        if (DNDP == true) {
          String cfgRetCode = configAgent(thisAgent, JFrameDNDTree.ConfigureHost, JFrameDNDTree.CandleHome);
          if (cfgRetCode.length() > 0) {
            System.out.println("ERROR 6 - return from configAgent = " + cfgRetCode);
            config_agent.setCursor(DefaultCursor);
            return;
          }
        }
      }
      config_agent.setCursor(DefaultCursor);
      // Both frames' Answer flags are set whichever one DNDP selected.
      JFrameDNDTree.Answer = true;
      JFrame1.Answer = true;

      // A single agent's dialog is disposed, while in multi-agent mode it is only hidden.
      if (!multipleAgents)
              dispose();
      else
              setVisible(false);

      return;
    }

    // which tab of JTabbedPane2 is selected?
    int yselectedTab = JTabbedPane2.getSelectedIndex();
    // Only tab 0 checks getProto for an empty result before saving.
    if (yselectedTab == 0) {
      CMS_protocol1 = getProto();
      if (CMS_protocol1.length() == 0) {
        if (shoEmptyFieldErrorMsg == true) {
          tempPrompt = fillUp + "\n" + inPanel;
          JOptionPane.showMessageDialog(null, tempPrompt, "Click OK", JOptionPane.ERROR_MESSAGE);
        }
        // Reset here so a false value suppresses at most one message.
        shoEmptyFieldErrorMsg = true;
        return;
      }
    }

    config_agent.setCursor(WaitCursor);
    ACMS_host_name = JHostName.getText();
    ACMS_mirror = JMirror.getText();

    if (thisAgent.equals("cq")) {
      ACMS_sslyn = (enableSSLCheckbox.isSelected()) ? "Y" : "N";
    }

    // All four protocol panels are read on every save, whichever protocol is selected.
    getVals("TCP/IP");
    getVals("SNA");
    getVals("IP.PIPE");
    getVals("IP.SPIPE");

    // What has been chosen in the priority combo box must be saved
    int row  = JTabbedPane2.getSelectedIndex();
    // The combo value overwrites the slot of the current tab, so for tab 0 it replaces the
    // getProto value stored above.
    if (row == 0)
      CMS_protocol1 = (String) JComboBox_Priority.getSelectedItem();
    else if (row == 1)
      CMS_protocol2 = (String) JComboBox_Priority.getSelectedItem();
    else if (row == 2)
      CMS_protocol3 = (String) JComboBox_Priority.getSelectedItem();

    // The firewall override is applied after the combo, so it always wins.
    if (thruFW1 == true) {
      CMS_protocol1 = "IP.PIPE";
      CMS_protocol2 = "None";
      CMS_protocol3 = "None";
    }
    // Runs after all three slots hold their final values.
    getProtoForDB();

    // Has the Key selector been used?  If so, get the host from the Protocol Screen
    if (DNDP == true) {
      // Cleared first so a true left by an earlier save does not carry over when the Key checkbox
      // is now clear.
      JFrameDNDTree.UseConfigureHost = false;
    } else {
      JFrame1.UseConfigureHost = false;
    }

    if (DNDP == true) {
      // An empty host field turns UseConfigureHost back off, but ConfigureHost and ConfigureKey
      // still end up as "".
      if (JCheckBoxKey.isSelected()) {
        JFrameDNDTree.UseConfigureHost = true;
        JFrameDNDTree.ConfigureHost = JConfigureHostField.getText();
        JFrameDNDTree.ConfigureKey = JFrameDNDTree.ConfigureHost;
        if (JFrameDNDTree.ConfigureHost.length() == 0) {
          JFrameDNDTree.UseConfigureHost = false;
        }
      }
    } else {
      if (JCheckBoxKey.isSelected()) {
        JFrame1.UseConfigureHost = true;
        JFrame1.ConfigureHost = JConfigureHostField.getText();
        if (JFrame1.ConfigureHost.length() == 0) {
          JFrame1.UseConfigureHost = false;
        }
      }
    }

    // the sa, tx, ps and (non-basic) um agents are configured on their own designated host
    if (DNDP == true) {
      // These agents override any host chosen above with their own host. BasicUM is read from
      // JFrame1 in both branches.
      if (thisAgent.equals("sa")) {
        JFrameDNDTree.ConfigureHost = JFrameDNDTree.SAPtoConfig;
      }
      if (thisAgent.equals("tx")) {
        JFrameDNDTree.ConfigureHost = JFrameDNDTree.TXtoConfig;
      }
      if (thisAgent.equals("ps")) {
        JFrameDNDTree.ConfigureHost = JFrameDNDTree.PStoConfig;
      }
      if (thisAgent.equals("um") && !JFrame1.BasicUM) {
        JFrameDNDTree.ConfigureHost = JFrameDNDTree.UMtoConfig;
      }
    } else {
      if (thisAgent.equals("sa")) {
        JFrame1.ConfigureHost = JFrame1.SAPtoConfig;
      }
      if (thisAgent.equals("tx")) {
        JFrame1.ConfigureHost = JFrame1.TXtoConfig;
      }
      if (thisAgent.equals("ps")) {
        JFrame1.ConfigureHost = JFrame1.PStoConfig;
      }
      if (thisAgent.equals("um") && !JFrame1.BasicUM) {
        JFrame1.ConfigureHost = JFrame1.UMtoConfig;
      }
    }

    // Same writer order as the no-connection path, but configAgent now gets the host after the
    // overrides above.
    if (!multipleAgents) {
      if (DNDP == true) {
        bConfigUtil(thisAgent);
      }
      saveAdvanced(thisAgent);
      if (DNDP == true) {
        String cfgRetCode = configAgent(thisAgent, JFrameDNDTree.ConfigureHost, JFrameDNDTree.CandleHome);
        if (cfgRetCode.length() > 0) {
          System.out.println("ERROR 7 - return from configAgent = " + cfgRetCode);
          config_agent.setCursor(DefaultCursor);
          return;
        }
      }
    }

    config_agent.setCursor(DefaultCursor);
    JFrameDNDTree.Answer = true;
    JFrame1.Answer = true;

    if (!multipleAgents)
            dispose();
    else
            setVisible(false);

  }

  //--------------------------------------------------------------------------------
  //  CNPProxyServer_mouseReleased
  //--------------------------------------------------------------------------------
  void CNPProxyServer_mouseReleased(MouseEvent event) {
    // The proxy host and port labels and fields are enabled together, and the choice is recorded
    // as "yes" or "no" under CNPHTTP in hostDB.
    if (CNPProxyServer.isSelected()) {
      JLabelCJPSport.setEnabled(true);
      JCJPSport.setEnabled(true);
      JLabelCJPShost.setEnabled(true);
      JCJPShost.setEnabled(true);
      hostDB.put("CNPHTTP", "yes");
    } else {
      JLabelCJPSport.setEnabled(false);
      JCJPSport.setEnabled(false);
      JLabelCJPShost.setEnabled(false);
      JCJPShost.setEnabled(false);
      hostDB.put("CNPHTTP", "no");
    }
  }


  //--------------------------------------------------------------------------------
  //  JCheckBoxKey_mouseReleased
  //--------------------------------------------------------------------------------
  void JCheckBoxKey_mouseReleased(MouseEvent event) {

    DatabaseUtils DB = null;

    // Picks a host from the checkbox state, reads its settings database into the statics, then
    // refreshes every panel from them.
    config_agent.setCursor(WaitCursor);

    if (JCheckBoxKey.isSelected()) {
      JConfigureHostField.setEnabled(true);
      JLabel8.setEnabled(true);
      // The host is read once, at click time. Later edits to the field take effect only through
      // Reload or another toggle.
      String tempHost = JConfigureHostField.getText();  // read from JTextField

      if (DNDP == true) {
        JFrameDNDTree.ConfigureHost = tempHost;
        // For thisAgent "cq" this reads cfgDir + fs + "kcqenv".
        envRecs = MoreCSI.getBigKFile(cfgDir + fs + "k" + thisAgent + "env");
        if ( (envRecs == null) || (envRecs.isEmpty()) ) {
          System.out.println("ERROR 8 - envRecs is empty.");
          config_agent.setCursor(DefaultCursor);
          return;
        }
        // DBUtils is assigned to a DatabaseUtils variable, so it is a subtype and the same
        // ReadValue calls below serve both paths.
        DB = new DBUtils(tempHost, envRecs);
        if (!DB.dbOK()) {
          System.out.println("ERROR 9 - DB.dbOK() failed.");
          config_agent.setCursor(DefaultCursor);
          return;
        } else {
          hostDB = DB.getHostDB();
        }
      } else {
        JFrame1.ConfigureHost = tempHost;
        try {
          // The non-DNDP path builds the handle from host, CandleHome and agent code, and does not
          // fetch hostDB.
          DB = new DatabaseUtils(tempHost, JFrame1.CandleHome, thisAgent);
        } catch(ClassNotFoundException err) {
        } catch (java.sql.SQLException err) {
        } catch (java.io.IOException err) {}
      }
    } else { // reset to local host
      // Clearing the checkbox disables the host field and label and loads the local host named by
      // binArch.
      JConfigureHostField.setEnabled(false);
      JLabel8.setEnabled(false);
      if (DNDP == true) {
        JFrameDNDTree.ConfigureHost = jconfig_agent.binArch;  // readback local host
        envRecs = MoreCSI.getBigKFile(cfgDir + fs + "k" + thisAgent + "env");
        if ( (envRecs == null) || (envRecs.isEmpty()) ) {
          System.out.println("ERROR 10 - envRecs is empty.");
          config_agent.setCursor(DefaultCursor);
          return;
        }
        DB = new DBUtils(jconfig_agent.binArch, envRecs);
        if (!DB.dbOK()) {
          System.out.println("ERROR 11 - DB.dbOK() failed.");
          config_agent.setCursor(DefaultCursor);
          return;
        } else {
          hostDB = DB.getHostDB();
        }
      } else {
        JFrame1.ConfigureHost = jconfig_agent.binArch;
        try {
          DB = new DatabaseUtils(jconfig_agent.binArch, JFrame1.CandleHome, thisAgent);
        } catch(ClassNotFoundException err) {
        } catch (java.sql.SQLException err) {
        } catch (java.io.IOException err) {}
      }
    }

    // Reads one key per static. KDC_PARTITIONNAME is read twice, SSLYN only for "cq", and the
    // handles are closed after the last read.
    try {
      ACMS_port_number      = DB.ReadValue("PORTNUMBER");
      ACMS_host_name        = DB.ReadValue("HOSTNAME");
      ACMS_network          = DB.ReadValue("NETWORKPROTOCOL");
      ACMS_HSnetwork        = DB.ReadValue("HSNETWORKPROTOCOL");
      ACMS_netname          = DB.ReadValue("NETNAME");
      ACMS_luname           = DB.ReadValue("LUNAME");
      ACMS_logmode          = DB.ReadValue("LOGMODE");
      ACMS_mirror           = DB.ReadValue("MIRROR");
      ACMS_fto              = DB.ReadValue("FTO");
      ACMS_primaryip        = DB.ReadValue("PRIMARYIP");
      ACMS_ippipeportnumber = DB.ReadValue("IPPIPEPORTNUMBER");
      ACMS_ipspipeportnumber = DB.ReadValue("IPSPIPEPORTNUMBER");
      ACMS_partitionname    = DB.ReadValue("KDC_PARTITIONNAME");
      ACMS_HSnetname        = DB.ReadValue("HSNETNAME");
      ACMS_HSluname         = DB.ReadValue("HSLUNAME");
      ACMS_HSlogmode        = DB.ReadValue("HSLOGMODE");
      ACMS_HSportnumber        = DB.ReadValue("HSPORTNUMBER");
      ACMS_HSippipeportnumber        = DB.ReadValue("HSIPPIPEPORTNUMBER");
      ACMS_HSipspipeportnumber        = DB.ReadValue("HSIPSPIPEPORTNUMBER");
      ACMS_genericname      = DB.ReadValue("CLUSTERNAME");   // CLUSTERNAME in database
      ACMS_bk1networkprotocol  = DB.ReadValue("BK1NETWORKPROTOCOL");
      ACMS_bk2networkprotocol  = DB.ReadValue("BK2NETWORKPROTOCOL");
      ACMS_kdc_partitionname   = DB.ReadValue("KDC_PARTITIONNAME");
      ACMS_bk1hsnetworkprotocol   = DB.ReadValue("BK1HSNETWORKPROTOCOL");
      ACMS_bk2hsnetworkprotocol   = DB.ReadValue("BK2HSNETWORKPROTOCOL");

      if (thisAgent.equals("cq")) {
        ACMS_sslyn              = DB.ReadValue("SSLYN");
      }

      DB.CloseDBHandles();
     } catch(ClassNotFoundException err) {
     } catch(SQLException err) {
     }

    // parse protocols
    getProtoForDisplay();

    // Preselects the first protocol when one was parsed, or else the first combo entry.
    if (CMS_protocol1.length() > 0)
      JComboBox_Priority.setSelectedItem(CMS_protocol1);
    else
      JComboBox_Priority.setSelectedIndex(0);

    // populate panels with protocols values
    initProtocols();

    // populate the CMS connection tab
    initCMSConTab();

    // Advanced tab
    // do advanced configurable stuff
    getAdvanced(thisAgent);

    // Cursor restore and repaint come after all panels have been refreshed.
    config_agent.setCursor(DefaultCursor);
    repaint();
  }

  void JCQCheckBoxKey_mouseReleased(MouseEvent event) {
  }


    //--------------------------------------------------------------------------------
    //  SymKey
    //--------------------------------------------------------------------------------
  static class SymKey extends java.awt.event.KeyAdapter
  {
    /**
     * Handler whose field is checked against event sources.
     */
    private final jconfig_agent parent;

    /**
     * Stores the dialog so key events can be forwarded to its handlers.
     */
    SymKey(jconfig_agent adaptee)
    {
			parent = adaptee;
		}
		/**
		 * Only key releases from JConfigureHostField are forwarded. Events from other sources are
		 * ignored.
		 */
		public void keyReleased(java.awt.event.KeyEvent event)
		{
			Object object = event.getSource();
			if (object == parent.JConfigureHostField) parent.JConfigureHostField_keyReleased(event);
    }
  }


  //--------------------------------------------------------------------------------
  //  JConfigureHostField_keyReleased
  //--------------------------------------------------------------------------------
  void JConfigureHostField_keyReleased(KeyEvent event) {
  }


  //--------------------------------------------------------------------------------
  //  ReloadButton_mouseReleased
  //--------------------------------------------------------------------------------
  void ReloadButton_mouseReleased(MouseEvent event) {

    // Host choice order: the designated hosts of sa, ps, tx and non-basic um come first, then "sy"
    // delegates to ksyConfigure.reload, then the Key field, then binArch.
    DatabaseUtils DB = null;
    String tempHost = "";

    // Unlike the Key handler, Reload also sets the no-connection checkbox, shows the host and
    // turns null HS values into empty strings.
    config_agent.setCursor(WaitCursor);

    // This is a bypass of the Key checkbox
    if (thisAgent.equals("sa")) {
      if (DNDP == true) {
        tempHost = JFrameDNDTree.SAPtoConfig;
      } else {
        tempHost = JFrame1.SAPtoConfig;
      }
    } else if (thisAgent.equals("ps")) {
      if (DNDP == true) {
        tempHost = JFrameDNDTree.PStoConfig;
      } else {
        tempHost = JFrame1.PStoConfig;
      }
    } else if (thisAgent.equals("tx")) {
      if (DNDP == true) {
        tempHost = JFrameDNDTree.TXtoConfig;
      } else {
        tempHost = JFrame1.TXtoConfig;
      }
    } else if (thisAgent.equals("um") && !JFrame1.BasicUM) {
      if (DNDP == true) {
        tempHost = JFrameDNDTree.UMtoConfig;
      } else {
        tempHost = JFrame1.UMtoConfig;
      }
    } else if (thisAgent.equals("sy")) {
      // After this reload the key is chosen as for the other agents: the Key field, then binArch.
      ksyConfigure.reload();
      tempHost = JCheckBoxKey.isSelected() ? JConfigureHostField.getText() : jconfig_agent.binArch;
    } else
    if (JCheckBoxKey.isSelected()) {
      tempHost = JConfigureHostField.getText();
    } else {
      tempHost = jconfig_agent.binArch;
    }

    // The load runs the same way as in the Key handler, including the env file check and hostDB
    // refresh on the DNDP path.
    if (DNDP == true) {
      JFrameDNDTree.ConfigureHost = tempHost;
      envRecs = MoreCSI.getBigKFile(cfgDir + fs + "k" + thisAgent + "env");
      if ( (envRecs == null) || (envRecs.isEmpty()) ) {
        System.out.println("ERROR 12 - envRecs is empty.");
        config_agent.setCursor(DefaultCursor);
        return;
      }
      DB = new DBUtils(tempHost, envRecs);
      if (!DB.dbOK()) {
        System.out.println("ERROR 13 - DB.dbOK() failed.");
        config_agent.setCursor(DefaultCursor);
        return;
      } else {
        hostDB = DB.getHostDB();
      }
    } else {
      JFrame1.ConfigureHost = tempHost;
      try {
        DB = new DatabaseUtils(tempHost, JFrame1.CandleHome, thisAgent);
      } catch(ClassNotFoundException err) {
      } catch (java.sql.SQLException err) {
      } catch (java.io.IOException err) {}
    }

    try {
      ACMS_port_number      = DB.ReadValue("PORTNUMBER");
      ACMS_host_name        = DB.ReadValue("HOSTNAME");
      ACMS_network          = DB.ReadValue("NETWORKPROTOCOL");
      ACMS_HSnetwork        = DB.ReadValue("HSNETWORKPROTOCOL");
      ACMS_netname          = DB.ReadValue("NETNAME");
      ACMS_luname           = DB.ReadValue("LUNAME");
      ACMS_logmode          = DB.ReadValue("LOGMODE");
      ACMS_mirror           = DB.ReadValue("MIRROR");
      ACMS_fto              = DB.ReadValue("FTO");
      ACMS_primaryip        = DB.ReadValue("PRIMARYIP");
      ACMS_ippipeportnumber = DB.ReadValue("IPPIPEPORTNUMBER");
      ACMS_ipspipeportnumber = DB.ReadValue("IPSPIPEPORTNUMBER");
      ACMS_partitionname    = DB.ReadValue("KDC_PARTITIONNAME");
      ACMS_HSnetname        = DB.ReadValue("HSNETNAME");
      ACMS_HSluname         = DB.ReadValue("HSLUNAME");
      ACMS_HSlogmode        = DB.ReadValue("HSLOGMODE");
      ACMS_HSportnumber        = DB.ReadValue("HSPORTNUMBER");
      ACMS_HSippipeportnumber        = DB.ReadValue("HSIPPIPEPORTNUMBER");
      ACMS_HSipspipeportnumber        = DB.ReadValue("HSIPSPIPEPORTNUMBER");
      ACMS_genericname      = DB.ReadValue("CLUSTERNAME");   // CLUSTERNAME in database
      ACMS_bk1networkprotocol  = DB.ReadValue("BK1NETWORKPROTOCOL");
      ACMS_bk2networkprotocol  = DB.ReadValue("BK2NETWORKPROTOCOL");
      ACMS_kdc_partitionname   = DB.ReadValue("KDC_PARTITIONNAME");
      ACMS_bk1hsnetworkprotocol   = DB.ReadValue("BK1HSNETWORKPROTOCOL");
      ACMS_bk2hsnetworkprotocol   = DB.ReadValue("BK2HSNETWORKPROTOCOL");

      if (thisAgent.equals("cq")) {
        ACMS_sslyn              = DB.ReadValue("SSLYN");
      }

      DB.CloseDBHandles();
    } catch(ClassNotFoundException err) {
    } catch(SQLException err) {}

    // Shows JFrameDNDTree.ConfigureHost in the field, whichever frame DNDP selected.
    JConfigureHostField.setText(JFrameDNDTree.ConfigureHost);

    // parse protocols
    getProtoForDisplay();


    // Same combo preselection as the Key handler, done before the panels are refreshed.
    if (CMS_protocol1.length() > 0)
      JComboBox_Priority.setSelectedItem(CMS_protocol1);
    else
      JComboBox_Priority.setSelectedIndex(0);

    // populate panels with protocols values
    initProtocols();

    // populate the CMS connection tab
    initCMSConTab();

    // A null network becomes "" so the equalsIgnoreCase check below can run.
    if (ACMS_network == null) {
      ACMS_network = "";
    }

    // An empty host or a network of "none" in any case, such as "NONE", marks the no-connection
    // checkbox. Nothing here ever clears it.
    if ( (ACMS_host_name.length() == 0) || (ACMS_network.equalsIgnoreCase("none")) ) {
      JCheckBox_NoCMS.setSelected(true);
    }

    // The HS and backup HS values are turned from null into "" before getAdvanced runs, so code
    // reading them later sees empty strings.
    if (ACMS_HSnetwork == null) {
      ACMS_HSnetwork = "";
    }
    if (ACMS_bk1hsnetworkprotocol == null) {
      ACMS_bk1hsnetworkprotocol = "";
    }
    if (ACMS_bk2hsnetworkprotocol == null) {
      ACMS_bk2hsnetworkprotocol = "";
    }
    if (ACMS_HSportnumber == null) {
      ACMS_HSportnumber = "";
    }
    if (ACMS_HSnetname == null) {
      ACMS_HSnetname = "";
    }
    if (ACMS_HSluname == null) {
      ACMS_HSluname = "";
    }
    if (ACMS_HSlogmode == null) {
      ACMS_HSlogmode = "";
    }
    if (ACMS_HSippipeportnumber == null) {
      ACMS_HSippipeportnumber = "";
    }
    if (ACMS_HSipspipeportnumber == null) {
      ACMS_HSipspipeportnumber = "";
    }

    // Advanced tab
    getAdvanced(thisAgent);

    // Cursor restore and repaint come last, after the advanced tab has been reloaded.
    config_agent.setCursor(DefaultCursor);
    repaint();
  }

/*
 * Collects the settings an agent uses to reach a CMS: a hostname, up to three network protocols
 * ranked by priority with the fields each protocol needs, an optional secondary CMS, and queue
 * entries. The values live in public static fields, so they outlast any one dialog and other code
 * can read them. One combo box, with its label and layout panel, is moved between the three
 * priority tab panels. Each time a tab is shown, its choice list is rebuilt without the protocols
 * already picked on earlier tabs. When the tab changes, the combo's value is first saved into the
 * slot of the tab being left (prevTab), and only then is the new tab loaded.
 */


	
/**
 * The interval, network and netmask fields and their labels are enabled together, following the
 * state of the auto checkbox.
 */
void JCheckAuto_mouseReleased(MouseEvent event)
	{
    if ( JCheckAuto.isSelected() )
    	{
    	JInterval.setEnabled(true);
      JNetwork.setEnabled(true);
      JNetmask.setEnabled(true);
      JLabel25.setEnabled(true);
      JLabel26.setEnabled(true);
      JLabel28.setEnabled(true);
    	}
    else
    	{
    	JInterval.setEnabled(false);
      JNetwork.setEnabled(false);
      JNetmask.setEnabled(false);
      JLabel25.setEnabled(false);
      JLabel26.setEnabled(false);
      JLabel28.setEnabled(false);
    	}
    repaint();
	}
	
	
void JOKButton_mouseReleased(MouseEvent event)
	{
	} 


void JBackButton_mouseReleased(MouseEvent event)
	{
	} 


/**
 * Sends each item event to a handler chosen by comparing the event source with each control.
 */
class SymItem implements java.awt.event.ItemListener
	{
	public void itemStateChanged(java.awt.event.ItemEvent event)
		{
		Object object = event.getSource();
		if (object == JCheckBox_NoCMS)
		    JCheckBox_NoCMS_itemStateChanged(event);
		else if (object == JComboBox_Priority)
		    JComboBox_Priority_itemStateChanged(event);
		else if (object == JCheckBoxAddress)
			JCheckBoxAddress_itemStateChanged(event);
		else if (object == JCheckBox_PrimNet)
				JCheckBox_PrimNet_itemStateChanged(event);
		else if (object == JCheckBox_GenericName)
			{
			// The generic-name handler runs only for agents that forGenericHostname accepts. For
			// other agents, toggling that box does nothing here.
			if ( forGenericHostname(thisAgent) )
  			JCheckBox_GenericName_itemStateChanged(event);
  		}	
		else if (object == JCheckBox_SecCMS)
				JCheckBox_SecCMS_itemStateChanged(event);
		}
	}


    /**
     * Each field is checked on its own, so one click can add to some lists and not others. For
     * example, adding "Q1" and then "Q2" as names makes TX_QName "Q1;Q2;". The input fields are
     * cleared afterwards either way.
     */
    void JButtonAdd_mouseReleased(final MouseEvent event) {
        final String rawQName = JQName.getText();

        if (rawQName.length() > 0) {
            TX_QName += rawQName + ";";
        }

        final String rawQConfigFile = JQConfigFile.getText();

        if (rawQConfigFile.length() > 0) {
            TX_QConfigFile += rawQConfigFile + ";";
        }

        final String rawQLMIdentifier = JQLMIdentifier.getText();

        if (rawQLMIdentifier.length() > 0) {
            TX_QLMIdentifier += rawQLMIdentifier + ";";
        }

        JQName.setText("");
        JQConfigFile.setText("");
        JQLMIdentifier.setText("");
    }


void JButtonReset_mouseReleased(MouseEvent event)
	{
	TX_QName = "";
	TX_QConfigFile = "";
	TX_QLMIdentifier = "";

	JQName.setText("");
	JQConfigFile.setText("");
	JQLMIdentifier.setText("");
	}
	
	
/**
 * The secondary protocol dialog opens only when NoCMS is off, the secondary CMS box is both
 * enabled and checked, and JMirror holds non-blank text. A blank mirror name shows an error but
 * leaves the button enabled, and every other case disables the button.
 */
void JButton_Proto_mouseReleased(MouseEvent event)
	{
	JAgentSecProto secProto;
	String txMirror = null;
	String Serror = "Error";
	String SaddErr = "You must enter a name for the CMS.";
	
	if (JCheckBox_NoCMS.isSelected() )
		{
		JButton_Proto.setEnabled(false);
		return;
		}
			
	if ( JCheckBox_SecCMS.isEnabled() )
	    {
	    if (JCheckBox_SecCMS.isSelected() )
	        {
	        txMirror = "";
	        if (JMirror.getText().trim().length() > 0)	
	            {
	   	        JButton_Proto.setEnabled(true);
	 	        secProto = new JAgentSecProto(config_cms_parent);
	 	        secProto.setVisible(true);
	 	        return;
                }
		    else
                {
                JOptionPane.showMessageDialog(null, SaddErr, "Click OK", JOptionPane.ERROR_MESSAGE);
                JButton_Proto.setEnabled(true);		        
                return;
                }
	        }
		}

	JButton_Proto.setEnabled(false);	    
	return;
	}
	
	
void JCheckBox_NoCMS_itemStateChanged(java.awt.event.ItemEvent event)
	{
	if (JCheckBox_NoCMS.isSelected() )
		JCheckBox_NoCMS_itemStateChanged_Interaction1(event);
	else
		JCheckBox_NoCMS_itemStateChanged_Interaction2(event);
	} 


void JCheckBox_NoCMS_itemStateChanged_Interaction1(java.awt.event.ItemEvent event)
	{
	enableAll(false);
	}


/**
 * enableAll(true) turns everything back on, including the secondary CMS controls. The steps after
 * it turn off again each group whose checkbox is not checked, but leave the checkbox itself
 * usable.
 */
void JCheckBox_NoCMS_itemStateChanged_Interaction2(java.awt.event.ItemEvent event)
	{
	enableAll(true);
	if (thruFW1)
		{
		JTabbedPane2.setEnabledAt(1, false);
		JTabbedPane2.setEnabledAt(2, false);		
		}
	
	if ( !JCheckBox_PrimNet.isSelected() )
	    {
	    enablePrimNet(false);
	    JCheckBox_PrimNet.setEnabled(true);
	    }
	
	if ( forGenericHostname(thisAgent) && !JCheckBox_GenericName.isSelected() )
        {
        enableGenericName(false);
		JCheckBox_GenericName.setEnabled(true);
		}
		
	if ( !JCheckBox_SecCMS.isSelected() )
        {
        enableSecCMS(false);
		// For the "cq" agent the secondary CMS box stays disabled.
		JCheckBox_SecCMS.setEnabled( !thisAgent.equalsIgnoreCase("cq") );
		}		
	}


/**
 * If the user picks the protocol already saved for a lower priority, the conflicting slots are
 * cleared. For example, with TCP/IP, SNA and IP.PIPE saved, choosing SNA on tab 0 empties slots 2
 * and 3 and disables the third tab. After that, the panel for the selected protocol is shown.
 */
void JComboBox_Priority_itemStateChanged(java.awt.event.ItemEvent event)
	{
	String selectedCB = (String) JComboBox_Priority.getSelectedItem();
	enableCards(true);
	
	if (JTabbedPane2.getSelectedIndex() == 0)	// Tab 1 is active.
		{
		if ( JComboBox_Priority.getSelectedItem().equals(CMS_protocol2) )
	        {
	        CMS_protocol2 = "";
	        CMS_protocol3 = "";
		    JTabbedPane2.setEnabledAt(2, false);
			}
		if ( JComboBox_Priority.getSelectedItem().equals(CMS_protocol3) )
	        {
	        CMS_protocol3 = "";
	        // Choosing slot 3's protocol on tab 0 clears only slot 3. The third tab stays usable
	        // as long as slot 2 holds a real protocol.
	        JTabbedPane2.setEnabledAt(2, !(CMS_protocol2.equals("")) && !(CMS_protocol2.equals("None")) );
			}
		}
	else if (JTabbedPane2.getSelectedIndex() == 1)	// Tab 2 is active.
		{
		if ( JComboBox_Priority.getSelectedItem().equals(CMS_protocol3) )
	        {
	        CMS_protocol3 = "";
		    }
	    // On the second tab, choosing "None" disables the third tab and drops its protocol.
	    JTabbedPane2.setEnabledAt(2, !JComboBox_Priority.getSelectedItem().equals("None"));
		if ( JComboBox_Priority.getSelectedItem().equals("None") )
	        CMS_protocol3 = "";
		}
					
	if (selectedCB.equals("TCP/IP"))
		JComboBox_Priority_changedToTCPIP(event);
	else if (selectedCB.equals("SNA"))
		JComboBox_Priority_changedToSNA(event);
	else if (selectedCB.equals("IP.PIPE"))
		JComboBox_Priority_changedToIPPIPE(event);
	else if (selectedCB.equals("IP.SPIPE"))
		JComboBox_Priority_changedToIPSPIPE(event);
	else
		JComboBox_Priority_changedToNone(event);
	}


/**
 * The TCP/IP panel is made visible and the other three panels are hidden; the SNA, IP.PIPE and
 * IP.SPIPE handlers below work the same way.
 */
void JComboBox_Priority_changedToTCPIP(java.awt.event.ItemEvent event)
	{
	try
		{
		JPanel_TCPIP.setVisible(true); 
		JPanell_SNA.setVisible(false);
		JPanel_IPPipe.setVisible(false);
		JPanel_IPSPipe.setVisible(false);
		}
	catch (Exception err)
		{
		}
	}


void JComboBox_Priority_changedToSNA(java.awt.event.ItemEvent event)
	{
	try
		{
		JPanell_SNA.setVisible(true); 
		JPanel_TCPIP.setVisible(false);
		JPanel_IPPipe.setVisible(false);
		JPanel_IPSPipe.setVisible(false);
		}
	catch (Exception err)
		{
		}
	}


void JComboBox_Priority_changedToIPPIPE(java.awt.event.ItemEvent event)
	{
	try
		{
		JPanel_IPPipe.setVisible(true);
		JPanel_TCPIP.setVisible(false);
		JPanell_SNA.setVisible(false);
		JPanel_IPSPipe.setVisible(false);
		}
	catch (Exception err)
		{
		}
	}


void JComboBox_Priority_changedToIPSPIPE(java.awt.event.ItemEvent event)
	{
	try
		{
		JPanel_IPPipe.setVisible(false); 
		JPanel_TCPIP.setVisible(false);
		JPanell_SNA.setVisible(false);
		JPanel_IPSPipe.setVisible(true);
		}
	catch (Exception err)
		{
		}
	}


/**
 * "None" disables the protocol panels through enableCards rather than hiding them, and no panel is
 * made visible.
 */
void JComboBox_Priority_changedToNone(java.awt.event.ItemEvent event)
	{
	enableCards(false);
	}


void JCheckBoxAddress_itemStateChanged(java.awt.event.ItemEvent event)
	{
	if ( JCheckBoxAddress.isSelected() )
		JCheckBoxAddress_itemStateChanged_Interaction1(event);
	else
		JCheckBoxAddress_itemStateChanged_Interaction2(event);
	} 


/**
 * The partition name field can be edited only while the address box is checked.
 */
void JCheckBoxAddress_itemStateChanged_Interaction1(java.awt.event.ItemEvent event)
	{
	try
		{
		J_partitionname.setEnabled(true);
		J_partitionname.setBackground(java.awt.Color.white);
		}
	catch (Exception err)
		{
		}
	}


void JCheckBoxAddress_itemStateChanged_Interaction2(java.awt.event.ItemEvent event)
	{
	try
		{
		// The partition name text is cleared here, so later reads of this field get "" instead of
		// a stale name.
		J_partitionname.setText("");
		J_partitionname.setEnabled(false);
		J_partitionname.setBackground(java.awt.Color.lightGray);
		}
	catch (Exception err)
		{
		}
	}
		
	
/**
 * Sends change events from the two tabbed panes to their handlers.
 */
class SymChange implements javax.swing.event.ChangeListener
	{
	public void stateChanged(javax.swing.event.ChangeEvent event)
		{
		Object object = event.getSource();
		if (object == JTabbedPane2)
		    JTabbedPane2_stateChanged(event);
		else if (object == JTabbedPane1)
		    JTabbedPane1_stateChanged(event);
		}
	}


/**
 *  Handles switching between the primary, secondary and third
 *  protocol tabs.
 */
void JTabbedPane2_stateChanged(javax.swing.event.ChangeEvent event)
	{ 
	int i=0, selectedTab;
	
	// The order matters here. The selection that belongs to prevTab is saved before the new tab's
	// loader refills the shared combo. For example, picking IP.PIPE on tab 0 and then clicking tab
	// 1 stores CMS_protocol1 = "IP.PIPE", and tab 1's list then leaves it out.
	updProtoTabs();
	if (prevTab == 0)
		CMS_protocol1 = (String) JComboBox_Priority.getSelectedItem();
	else if (prevTab == 1)
		CMS_protocol2 = (String) JComboBox_Priority.getSelectedItem();
	else if (prevTab == 2)
		CMS_protocol3 = (String) JComboBox_Priority.getSelectedItem();
		
	selectedTab = JTabbedPane2.getSelectedIndex();
	if (selectedTab == 0)
		JTabbedPane2_changedToTab0(event);
	if (selectedTab == 1)
		JTabbedPane2_changedToTab1(event);
	if (selectedTab == 2)
		JTabbedPane2_changedToTab2(event);
	}


void JTabbedPane2_changedToTab0(javax.swing.event.ChangeEvent event)
	{
	initProtocols();
	}


void JTabbedPane2_changedToTab1(javax.swing.event.ChangeEvent event)
	{
	String Serror = "Error";
	String LongS = "You must fill in all of the fields in the";
	String LongS2 = "selected protocol panel under tab \"Protocol 1\"";
	int i=0, j=0;
	
	// A priority-2 tab cannot be used until priority 1 is saved. Selecting index 0 fires
	// stateChanged again, which reloads tab 0, and prevTab keeps its old value.
	if ( CMS_protocol1.length() == 0)
		{
		JOptionPane.showMessageDialog( null, 
		                               LongS + "\n" + LongS2, 
		                               "Click OK", 
		                               JOptionPane.ERROR_MESSAGE );
		JTabbedPane2.setSelectedIndex(0);
		}
	else
		{
		// The list is every protocol except priority 1's, followed by "None".
		protoChoicesModel.clear();
		for(i=0 ; i < allProto.length; i++)
			if (!allProto[i].equals(CMS_protocol1) )
				protoChoicesModel.addElement(allProto[i]);
		protoChoicesModel.addElement("None");
			
		// The saved priority-2 protocol is restored only if it is still offered. Otherwise the
		// combo falls back to "None".
		if (CMS_protocol2.length() > 0)
			{
			if ( protoChoicesModel.contains(CMS_protocol2) )
				JComboBox_Priority.setSelectedItem(CMS_protocol2);
			else
				JComboBox_Priority.setSelectedItem("None");	
			}
		else
			JComboBox_Priority.setSelectedItem("None");	
		JPanel_Priority2.add(JPanel_Layout);
		JPanel_Priority2.add(JLabel7a);
		JPanel_Priority2.add(JComboBox_Priority);
		
		// While slot 2 is not "None", the third tab's enabled state follows the current combo
		// value.
		if ( !(CMS_protocol2.equals("None")) || (CMS_protocol2.equals("")) )
		    JTabbedPane2.setEnabledAt(2, !JComboBox_Priority.getSelectedItem().equals("None"));
		// Choosing "None" at priority 2 marks both remaining slots as "None", so nothing can be
		// set at priority 3.
		if ( JComboBox_Priority.getSelectedItem().equals("None") )
	        {
	        CMS_protocol2 = "None";
	        CMS_protocol3 = "None";
		    }
		// prevTab moves only when the tab loaded without an error. This lets the next tab change
		// save the combo into slot 2.
		prevTab = 1;
		}
	}
	
	
void JTabbedPane2_changedToTab2(javax.swing.event.ChangeEvent event)
	{
	String Serror = "Error";
	String LongS = "You must fill in all of the fields in the";
	String LongS2 = "selected protocol panel under tab \"Protocol 2\"";
	int i=0;
	
	// If slot 2 is empty, the user is sent back to tab 1, in the same way tab 1 sends the user
	// back to tab 0.
	if ( CMS_protocol2.length() == 0)
		{
		JOptionPane.showMessageDialog( null, 
		                               LongS + "\n" + LongS2, 
		                               "Click OK", 
		                               JOptionPane.ERROR_MESSAGE );
		JTabbedPane2.setSelectedIndex(1);
		}
	else
		{
		// The list leaves out both higher-priority protocols. For example, with TCP/IP and SNA
		// saved, it offers IP.PIPE, IP.SPIPE and None.
		protoChoicesModel.clear();
		for(i=0 ; i < allProto.length; i++)
			if ( !(allProto[i].equals(CMS_protocol1)) && !(allProto[i].equals(CMS_protocol2)) )
				protoChoicesModel.addElement(allProto[i]);
		protoChoicesModel.addElement("None");

		// If slot 2 is "None", slot 3 is forced to "None" as well, so the combo shows "None".
		if ( CMS_protocol2.equals("None") )
			CMS_protocol3 = "None";
			
		if (CMS_protocol3.length() > 0)
			{
			if ( protoChoicesModel.contains(CMS_protocol3) )
				JComboBox_Priority.setSelectedItem(CMS_protocol3);
			else
			    {
				JComboBox_Priority.setSelectedItem("None");
				}
			}
		else
			JComboBox_Priority.setSelectedItem("None");		
	
		JPanel_Priority3.add(JPanel_Layout);
		JPanel_Priority3.add(JLabel7a);
		JPanel_Priority3.add(JComboBox_Priority);
        prevTab = 2;
        }
	}

   
/**
 * Enables or disables all controls of a CMS group.
 */
void enableAll(boolean enabled)
	{
        java.awt.Color color    = null;
        java.awt.Color bgColor  = null;

        // Enabling uses black text on a white background, while disabling uses grey text on light
        // grey.
        if (enabled)
        {
            color = java.awt.Color.black;
            bgColor = java.awt.Color.white;
            // enable priority tabbed panels
            JTabbedPane2.setEnabledAt(0, enabled);
            JTabbedPane2.setEnabledAt(1, enabled);
            if ( isTab3Enabled )
                JTabbedPane2.setEnabledAt(2, enabled);
            else
                JTabbedPane2.setEnabledAt(2, false);
        }
        else
        {
            color = new java.awt.Color(153,153,153);
            bgColor = java.awt.Color.lightGray;
            // The third tab's state must be saved before the loop below disables it, or
            // enableAll(true) would lose it.
            isTab3Enabled = JTabbedPane2.isEnabledAt(2);
            // disable priority tabbed panels
            JTabbedPane2.setEnabledAt(0, enabled);
            JTabbedPane2.setEnabledAt(1, enabled);
            JTabbedPane2.setEnabledAt(2, enabled);     
        }
            
        // Enable Hostname Controls
        JLabel3.setForeground(color);
        JHostName.setEnabled(enabled);
        JHostName.setBackground(bgColor);

        
        // Enable Network Controls
        JLabel7a.setForeground(color);
        JComboBox_Priority.setEnabled(enabled);
        JComboBox_Priority.setForeground(color);
        enableCards(enabled);       
        enableSecCMS(enabled);
        repaint();	
        }


void initProtocols()
	{  	
	// Null slots become "" so the length and equals calls below cannot throw.
	if (CMS_protocol1 == null) CMS_protocol1 = "";
	if (CMS_protocol2 == null) CMS_protocol2 = "";
	if (CMS_protocol3 == null) CMS_protocol3 = "";

	// Tab 0 offers all four protocols and no "None", so priority 1 always has a real protocol. If
	// nothing has been saved yet, the combo defaults to TCP/IP.
	protoChoicesModel.clear();
	protoChoicesModel.addElement("TCP/IP");
	protoChoicesModel.addElement("SNA");
	protoChoicesModel.addElement("IP.PIPE");
	protoChoicesModel.addElement("IP.SPIPE");
	if (CMS_protocol1.length() > 0)
		JComboBox_Priority.setSelectedItem(CMS_protocol1);
	else
		JComboBox_Priority.setSelectedItem("TCP/IP");
	JPortnumber.setText(ACMS_port_number);
	JNetname.setText(ACMS_netname);
	JLUName.setText(ACMS_luname);
	JLogmode.setText(ACMS_logmode);
	if (ACMS_kdc_partitionname == null) ACMS_kdc_partitionname = "";
	// The address box is checked exactly when a partition name is saved. Its item handler then
	// sets whether the partition field can be edited.
	if (ACMS_kdc_partitionname.length() > 0)
		JCheckBoxAddress.setSelected(true);
	else
		JCheckBoxAddress.setSelected(false);
	J_ippipeportnumber.setText(ACMS_ippipeportnumber);
	J_partitionname.setText(ACMS_kdc_partitionname);
	J_ipspipeportnumber.setText(ACMS_ipspipeportnumber);
	// The shared combo and its label are moved back onto the first tab's panel.
	JPanel_Priority1.add(JPanel_Layout);
	JPanel_Priority1.add(JLabel7a);
	JPanel_Priority1.add(JComboBox_Priority);
	// The third tab can be used only when slot 2 holds a real protocol, meaning it is neither ""
	// nor "None".
	JTabbedPane2.setEnabledAt(2, ( ( (CMS_protocol2 != null) && CMS_protocol2.length() > 0) && !CMS_protocol2.equals("None")));
	prevTab = 0;
	}
	
	
/**
 * Returns the selected protocol name only if that protocol's fields pass its get...Vals check,
 * which also saves the fields into the static values. "None" is returned as it is, and everything
 * else returns "". For example, TCP/IP with an empty port field gives "".
 */
String getProto()
	{	
    String bl = "";
    String selectedCB = "";
		
    selectedCB = (String) JComboBox_Priority.getSelectedItem();
    if (selectedCB.equals("TCP/IP") )
        {
        if (getTCPVals() )
            return selectedCB;
        else
            return bl;
        }
    else if (selectedCB.equals("SNA") )
        {
		if (getSNAVals() )
            return selectedCB;
        else
            return bl;
        }
        
    else if (selectedCB.equals("IP.PIPE") )
        {
		if (getIPPipeVals() )
            return selectedCB;
        else
            return bl;
        }
        
    else if (selectedCB.equals("IP.SPIPE") )
        {
		if (getIPSPipeVals() )
            return selectedCB;
        else
            return bl;
        }
    if (selectedCB.equals("None") )
        return selectedCB;
    
	return bl;
	}


// Reads the control values for the given network protocol.
void getVals(String proto)
	{
	if (proto.equals("TCP/IP") ) getTCPVals();
	if (proto.equals("SNA") ) getSNAVals();
	if (proto.equals("IP.PIPE") ) getIPPipeVals();
	if (proto.equals("IP.SPIPE") ) getIPSPipeVals();
	}
	
	
boolean getTCPVals()
	{		
	// The trimmed port text is stored even if it later fails the check.
	ACMS_port_number = JPortnumber.getText();
	ACMS_port_number = ACMS_port_number.trim();
    String EditOPort_number = Utilities.editPortSpec(ACMS_port_number, false);
    String msg = "You can specify a port number and or one or more pools of port numbers.\n" +
        "\nThe format for specifying a range of port numbers is #-# with no embedded blanks." +
        "\n\nPort pool ranges cannot exceed 1024.  For example, 5000-7000 is invalid." +
        "\n\nChoose port numbers greater than 4096 when specifying pool ranges." +
        "\n\nFinally, when specifying an AGENT port pool, remember to specify the same pool for the CMS.";		
    // A result from Utilities.editPortSpec that starts with "ERROR" is shown as the error text.
    // Choosing "Details", the option at index 1, also shows the format help.
    if (EditOPort_number.startsWith("ERROR"))
		{
		Object choices[] = {"OK", "Details"};
		int Button_Pressed = JOptionPane.showOptionDialog( null, 
		                                                   EditOPort_number, 
		                                                   "Port Number Error",
                       		                               JOptionPane.YES_NO_OPTION,
		                                                   JOptionPane.ERROR_MESSAGE,
		                                                   null,
		                                                   choices,
		                                                   choices[0] );
        if (  Button_Pressed == 1 )
            JOptionPane.showMessageDialog( null,
                                           msg,
                                           "Port and Port Pool Details",
            		                       JOptionPane.INFORMATION_MESSAGE );
		shoEmptyFieldErrorMsg = false;
		return false;
		}
	else if (ACMS_port_number.length() > 0)
        return true;
    else
        return false;
    }
	
	
/**
 * All three SNA values are trimmed and stored, even when one of them is empty. The method returns
 * true only if all three are non-empty.
 */
boolean getSNAVals()
	{
	ACMS_netname = JNetname.getText();
	ACMS_netname = ACMS_netname.trim();
	ACMS_luname = JLUName.getText();
	ACMS_luname = ACMS_luname.trim();
	ACMS_logmode = JLogmode.getText();
	ACMS_logmode = ACMS_logmode.trim();

	if ( ACMS_netname.length() > 0 && ACMS_luname.length() > 0 && ACMS_logmode.length() > 0)
		return true;
	else
		return false;
	}

/*
 * Holds the agent's CMS connection settings for an install dialog and moves them between Swing
 * controls, class-wide static strings and a shared host Hashtable. initCMSConTab and updProtoTabs
 * copy the ACMS_ statics into the controls, and the checkbox handlers enable or grey out the
 * fields that depend on each box. updCMSConTab and the get*Vals methods read edited text back into
 * the statics. getProtoForDisplay and getProtoForDB convert protocol names between the stored
 * lower-case form and the upper-case display form kept in CMS_protocol1..3. bConfigUtil then
 * writes every static into hostDB under fixed keys, so it must run after the controls have been
 * read back.
 */


    /**
     * Trims the port and the partition name into the statics. The partition is always copied, but
     * only a non-empty port gives true: "  5000 " is stored as "5000" and returns true, while "
     * " is stored as "" and returns false.
     */
    boolean getIPPipeVals()
    {
        ACMS_ippipeportnumber = J_ippipeportnumber.getText();
        ACMS_ippipeportnumber = ACMS_ippipeportnumber.trim();
        ACMS_kdc_partitionname = J_partitionname.getText();
        ACMS_kdc_partitionname = ACMS_kdc_partitionname.trim();
        if( ACMS_ippipeportnumber.length() > 0 )
            return( true );
        else
            return( false );
    }

    /**
     * Same as getIPPipeVals for the IP.SPIPE port, without a partition; blank or all-space input
     * returns false.
     */
    boolean getIPSPipeVals()
    {
        ACMS_ipspipeportnumber = J_ipspipeportnumber.getText();
        ACMS_ipspipeportnumber = ACMS_ipspipeportnumber.trim();
        if( ACMS_ipspipeportnumber.length() > 0 )
            return( true );
        else
            return( false );
    }

    /**
     * Maps each stored protocol to the display spelling by testing it against every entry of ss.
     */
    void getProtoForDisplay()
    {
        String ss[] = {"TCP/IP","SNA","IP.PIPE","IP.SPIPE","None"};
        int i;
        for( i=0; i<ss.length; i++ )
        {
            if( null == ACMS_network )
                CMS_protocol1 = "";
            else if( ACMS_network.equalsIgnoreCase(ss[i]) )
                    CMS_protocol1 = ss[i];
                else if( ACMS_network.equals("ip") )
                        CMS_protocol1 = "TCP/IP";
            if( null == ACMS_bk1networkprotocol )
                CMS_protocol2 = "";
            else if( ACMS_bk1networkprotocol.equalsIgnoreCase(ss[i]) )
                    CMS_protocol2 = ss[i];
                else if( ACMS_bk1networkprotocol.equals("ip") )
                        CMS_protocol2 = "TCP/IP";
            if( null == ACMS_bk2networkprotocol )
                CMS_protocol3 = "";
            else if( ACMS_bk2networkprotocol.equalsIgnoreCase(ss[i]) )
                    CMS_protocol3 = ss[i];
                else if( ACMS_bk2networkprotocol.equals("ip") )
                        CMS_protocol3 = "TCP/IP";
        }
        // A null backup becomes "" inside the loop and is turned into "None" here; an empty
        // primary is left as "".
        if( 0 == CMS_protocol2.length() )
            CMS_protocol2 = "None";
        if( 0 == CMS_protocol3.length() )
            CMS_protocol3 = "None";
    }

    /**
     * Reverse of getProtoForDisplay. For "TCP/IP", pass 0 matches "tcp/ip" case-insensitively, but
     * passes 1..4 fail that test and hit the exact "TCP/IP" branch, so the final ACMS_network is
     * "ip". A lower-case "tcp/ip" matches only pass 0 and is stored as "tcp/ip".
     */
    void getProtoForDB()
    {
        String ss[] = {"tcp/ip","sna","ip.pipe","ip.spipe","none"};
        int i;
        for( i=0; i<ss.length; i++ )
        {
            if( null == CMS_protocol1 )
                ACMS_network = "";
            else if( CMS_protocol1.equalsIgnoreCase(ss[i]) )
                    ACMS_network = ss[i];
                else if( CMS_protocol1.equals("TCP/IP") )
                        ACMS_network = "ip";
            if( null == CMS_protocol2 )
                ACMS_bk1networkprotocol = "";
            else if( CMS_protocol2.equalsIgnoreCase(ss[i]) )
                    ACMS_bk1networkprotocol = ss[i];
                else if( CMS_protocol2.equals("TCP/IP") )
                        ACMS_bk1networkprotocol = "ip";
            if( null == CMS_protocol3 )
                ACMS_bk2networkprotocol = "";
            else if( CMS_protocol3.equalsIgnoreCase(ss[i]) )
                    ACMS_bk2networkprotocol = ss[i];
                else if( CMS_protocol3.equals("TCP/IP") )
                        ACMS_bk2networkprotocol = "ip";
        }
        // Runs after the loop, so it changes only the display value CMS_protocol3 and not
        // ACMS_bk2networkprotocol.
        if( CMS_protocol2.equalsIgnoreCase("None") )
            CMS_protocol3 = "None";
    }

    /**
     * Greys the card labels and disables their inputs when ss is false. The colours are written
     * out here, but they equal the initial fge and fgd.
     */
    void enableCards(
            boolean ss)
    {
        Color	genLabels = null;

        if( ss )
            genLabels = Color.black;
        else
            genLabels = new Color(153,153,153);
        JLabel5.setForeground(genLabels);
        JPortnumber.setEnabled(ss);
        JLabel9.setForeground(genLabels);
        JLabel6.setForeground(genLabels);
        JLabel10.setForeground(genLabels);
        JNetname.setEnabled(ss);
        JLUName.setEnabled(ss);
        JLogmode.setEnabled(ss);
        JLabel14.setForeground(genLabels);
        JLabel14S.setForeground(genLabels);
        JLabel50.setForeground(genLabels);
        JCheckBoxAddress.setEnabled(ss);
        J_ippipeportnumber.setEnabled(ss);
        J_ipspipeportnumber.setEnabled(ss);
        // The partition field needs both conditions, so disabling the cards always disables it,
        // even when the address box is checked.
        if( ss && JCheckBoxAddress.isSelected() )
            J_partitionname.setEnabled(true);
        else
            J_partitionname.setEnabled(false);
    }

    /**
     * All four getVals calls run first, and the fields are then filled from the static ACMS_
     * values as they stand after those calls.
     */
    void updProtoTabs()
    {
        getVals("TCP/IP");
        getVals("SNA");
        getVals("IP.PIPE");
        getVals("IP.SPIPE");
        JPortnumber.setText(ACMS_port_number);
        JNetname.setText(ACMS_netname);
        JLUName.setText(ACMS_luname);
        JLogmode.setText(ACMS_logmode);
        J_ippipeportnumber.	setText(ACMS_ippipeportnumber);
        J_partitionname.setText(ACMS_kdc_partitionname);
        J_ipspipeportnumber.setText(ACMS_ipspipeportnumber);
    }

    /**
     * Sets the enabled state and the colours of the primary-network checkbox, label and field
     * together, then repaints so the colour change shows at once.
     */
    void enablePrimNet(
            boolean ss)
    {
        Color	genLabels = null;
        Color	genEdits = null;

        if( ss )
        {
            genLabels = fge;
            genEdits = bge;
        }
        else
        {
            genLabels = fgd;
            genEdits = bgd;
        }
        JCheckBox_PrimNet.setEnabled(ss);
        JLabel47.setForeground(genLabels);
        JPrimaryip.setEnabled(ss);
        JPrimaryip.setBackground(genEdits);
        repaint();
    }

    /**
     * enablePrimNet(false) also disables the checkbox itself, so it is re-enabled afterwards;
     * without this, unchecking the box would leave the user unable to check it again.
     */
    void JCheckBox_PrimNet_itemStateChanged(
            ItemEvent event)
    {
        if ( JCheckBox_PrimNet.isSelected())
            JCheckBox_PrimNet_itemStateChanged_Interaction1(event);
        else
            JCheckBox_PrimNet_itemStateChanged_Interaction2(event);
        JCheckBox_PrimNet.setEnabled(true);
    }

    void JCheckBox_PrimNet_itemStateChanged_Interaction1(
            ItemEvent event)
    {
        enablePrimNet(true);
    }

    void JCheckBox_PrimNet_itemStateChanged_Interaction2(
            ItemEvent event)
    {
        enablePrimNet(false);
    }

    /**
     * Same pattern as enablePrimNet for the generic-name checkbox, label and field.
     */
    void enableGenericName(
            boolean ss)
    {
        Color	genLabels = null;
        Color	genEdits = null;

        if( ss )
        {
            genLabels = fge;
            genEdits = bge;
        }
        else
        {
            genLabels = fgd;
            genEdits = bgd;
        }
        JCheckBox_GenericName.setEnabled(ss);
        JLabel89.setForeground(genLabels);
        JGenericName.setEnabled(ss);
        JGenericName.setBackground(genEdits);
        repaint();
    }

    /**
     * Re-enables the checkbox after the delegate for the same reason as the primary-network
     * handler.
     */
    void JCheckBox_GenericName_itemStateChanged(
            ItemEvent event)
    {
        if ( JCheckBox_GenericName.isSelected())
            JCheckBox_GenericName_itemStateChanged_Interaction1(event);
        else
            JCheckBox_GenericName_itemStateChanged_Interaction2(event);
        JCheckBox_GenericName.setEnabled(true);
    }

    void JCheckBox_GenericName_itemStateChanged_Interaction1(
            ItemEvent event)
    {
        enableGenericName(true);
    }

    void JCheckBox_GenericName_itemStateChanged_Interaction2(
            ItemEvent event)
    {
        enableGenericName(false);
    }

    /**
     * Toggles the secondary (mirror) controls. The checkbox itself stays disabled whenever
     * thisAgent is "cq" in any case, even when ss is true.
     */
    void enableSecCMS(
            boolean ss)
    {
        Color	genLabels = null;
        Color	genEdits = null;

        if( ss )
        {
            genLabels = fge;
            genEdits = bge;
        }
        else
        {
            genLabels = fgd;
            genEdits = bgd;
        }
        // The button's foreground follows the label colour, so it looks greyed when disabled.
        JCheckBox_SecCMS.setEnabled(	ss && !thisAgent.equalsIgnoreCase("cq") );
        JLabel4.setForeground(genLabels);
        JMirror.setEnabled(ss);
        JMirror.setBackground(genEdits);
        JButton_Proto.setEnabled(ss);
        JButton_Proto.setForeground(genLabels);
        repaint();
    }

    /**
     * Re-enables the checkbox after enableSecCMS(false) turned it off, except for "cq" agents,
     * where it always ends disabled.
     */
    void JCheckBox_SecCMS_itemStateChanged(
            ItemEvent event)
    {
        if ( JCheckBox_SecCMS.isSelected())
            JCheckBox_SecCMS_itemStateChanged_Interaction1(event);
        else
            JCheckBox_SecCMS_itemStateChanged_Interaction2(event);
        JCheckBox_SecCMS.setEnabled(	!thisAgent.equalsIgnoreCase("cq") );
    }

    void JCheckBox_SecCMS_itemStateChanged_Interaction1(
            ItemEvent event)
    {
        enableSecCMS(true);
    }

    void JCheckBox_SecCMS_itemStateChanged_Interaction2(
            ItemEvent event)
    {
        enableSecCMS(false);
    }

    /**
     * Reads the connection tab back into the statics. Each value is trimmed and written back to
     * its field, so the display matches what is saved.
     */
    void updCMSConTab()
    {
        ACMS_host_name = JHostName.getText();
        ACMS_host_name = ACMS_host_name.trim();
        JHostName.setText(ACMS_host_name);
        // An unchecked box stores the literal "none" rather than "", and initCMSConTab treats
        // "none" as unset.
        if( JCheckBox_PrimNet.isSelected() )
            ACMS_primaryip = JPrimaryip.getText();
        else
            ACMS_primaryip = "none";
        ACMS_primaryip = ACMS_primaryip.trim();
        JPrimaryip.setText(ACMS_primaryip);
        ACMS_mirror = JMirror.getText();
        ACMS_mirror = ACMS_mirror.trim();
        JMirror.setText(ACMS_mirror);
        // Only "cq" agents update ACMS_sslyn here; for the others it keeps whatever value it
        // already had.
        if( thisAgent.equals("cq") )
            ACMS_sslyn = (enableSSLCheckbox.isSelected() ? "Y" : "N");
    }

    /**
     * Fills the connection tab from the statics. Null statics are replaced with "" first, so the
     * length checks below cannot throw.
     */
    void initCMSConTab()
    {
        if( null == ACMS_host_name )
            ACMS_host_name = "";
        if( ACMS_host_name.length() > 0 )
            JHostName.setText(ACMS_host_name);
        if( null == ACMS_primaryip )
            ACMS_primaryip = "";
        JCheckBox_PrimNet.setEnabled(true);
        // "none" counts as empty, matching what updCMSConTab stores for an unchecked box, so a
        // saved "none" reloads as an unchecked, greyed field.
        if( ACMS_primaryip.length() > 0 && !ACMS_primaryip.equals("none") )
        {
            JCheckBox_PrimNet.setSelected(true);
            JLabel47.setForeground(fge);
            JPrimaryip.setText(ACMS_primaryip);
            JPrimaryip.setEnabled(true);
            JPrimaryip.setBackground(bge);
        }
        else
        {
            JCheckBox_PrimNet.setSelected(false);
            JLabel47.setForeground(fgd);
            JPrimaryip.setEnabled(false);
            JPrimaryip.setBackground(bgd);
        }
		// The generic-name controls are set only when forGenericHostname accepts thisAgent;
		// otherwise they keep their current state.
		if( forGenericHostname( thisAgent ) )
		{
			if( null == ACMS_genericname )
				ACMS_genericname = "";
			JCheckBox_GenericName.setEnabled(true);
			if( ACMS_genericname.length() > 0 )
			{
				JCheckBox_GenericName.setSelected(true);
				JLabel89.setForeground(fge);
				JGenericName.setText(ACMS_genericname);
				JGenericName.setEnabled(true);
				JGenericName.setBackground(bge);
			}
			else
			{
				JCheckBox_GenericName.setSelected(false);
				JLabel89.setForeground(fgd);
				JGenericName.setEnabled(false);
				JGenericName.setBackground(bgd);
			}
		}
        if( null == ACMS_mirror )
            ACMS_mirror = "";
        JCheckBox_SecCMS.setEnabled(!thisAgent.equalsIgnoreCase("cq"));
        // ACMS_sslyn must be non-null here for "cq" agents; any case of "Y" checks the SSL box.
        if( thisAgent.equals("cq") )
            enableSSLCheckbox.setSelected( ACMS_sslyn.equalsIgnoreCase("Y") );
        // The secondary CMS shows as selected only if a mirror is present and ACMS_fto is exactly
        // "YES"; a mirror with "NO" or "yes" loads unchecked and greyed.
        if( ACMS_mirror.length() > 0 && ACMS_fto.equals("YES") )
        {
            JCheckBox_SecCMS.setSelected(true);
            JLabel4.setForeground(fge);
            JMirror.setText(ACMS_mirror);
            JMirror.setEnabled(true);
            JMirror.setBackground(bge);
            JButton_Proto.setEnabled(true);
        }
        else
        {
            JCheckBox_SecCMS.setSelected(false);
            JLabel4.setForeground(fgd);
            JMirror.setEnabled(false);
            JMirror.setBackground(bgd);
            JButton_Proto.setEnabled(false);
        }
    }

    /**
     * Copies the statics into hostDB and always returns 0. With ss equal to "mf" it returns at
     * once and writes nothing. hostDB must be non-null.
     */
    public int bConfigUtil(
            String ss)
    {
        if( ss.equals("mf") )
            return( 0 );
        // Empty backup protocols are stored as "none", while most other empty fields below are
        // stored as "".
        if( ACMS_bk1hsnetworkprotocol.length() > 0 )
            hostDB.put("BK1HSNETWORKPROTOCOL", ACMS_bk1hsnetworkprotocol);
        else
            hostDB.put("BK1HSNETWORKPROTOCOL", "none");
        if( ACMS_bk1networkprotocol.length() > 0 )
            hostDB.put("BK1NETWORKPROTOCOL", ACMS_bk1networkprotocol);
        else
            hostDB.put("BK1NETWORKPROTOCOL", "none");
        if( ACMS_bk2hsnetworkprotocol.length() > 0 )
            hostDB.put("BK2HSNETWORKPROTOCOL", ACMS_bk2hsnetworkprotocol);
        else
            hostDB.put("BK2HSNETWORKPROTOCOL", "none");
        if( ACMS_bk2networkprotocol.length() > 0 )
            hostDB.put("BK2NETWORKPROTOCOL", ACMS_bk2networkprotocol);
        else
            hostDB.put("BK2NETWORKPROTOCOL", "none");
        // COMMENT is "C" when the primary protocol is "none" in any case, and "#" otherwise,
        // including when it is empty.
        if( ACMS_network.equalsIgnoreCase("none") == true )
            hostDB.put("COMMENT", "C");
            else
                hostDB.put("COMMENT", "#");
        if( ACMS_host_name.length() > 0 )
            hostDB.put("HOSTNAME", ACMS_host_name);
        else
            hostDB.put("HOSTNAME", "");
        if( ACMS_HSippipeportnumber.length() > 0 )
            hostDB.put("HSIPPIPEPORTNUMBER", ACMS_HSippipeportnumber);
        else
            hostDB.put("HSIPPIPEPORTNUMBER", "");
        if( ACMS_HSipspipeportnumber.length() > 0 )
            hostDB.put("HSIPSPIPEPORTNUMBER", ACMS_HSipspipeportnumber);
        else
            hostDB.put("HSIPSPIPEPORTNUMBER", "");
        if( ACMS_HSlogmode.length() > 0 )
            hostDB.put("HSLOGMODE", ACMS_HSlogmode);
        else
            hostDB.put("HSLOGMODE", "");
        if( ACMS_HSluname.length() > 0 )
            hostDB.put("HSLUNAME", ACMS_HSluname);
        else
            hostDB.put("HSLUNAME", "");
        if( ACMS_HSnetname.length() > 0 )
            hostDB.put("HSNETNAME", ACMS_HSnetname);
        else
            hostDB.put("HSNETNAME", "");
        if( ACMS_HSnetwork.length() > 0 )
            hostDB.put("HSNETWORKPROTOCOL", ACMS_HSnetwork);
        else
            hostDB.put("HSNETWORKPROTOCOL", "");
        if( ACMS_HSportnumber.length() > 0 )
            hostDB.put("HSPORTNUMBER", ACMS_HSportnumber);
        else
            hostDB.put("HSPORTNUMBER", "");
        if( ACMS_ippipeportnumber.length() > 0 )
            hostDB.put("IPPIPEPORTNUMBER", ACMS_ippipeportnumber);
        else
            hostDB.put("IPPIPEPORTNUMBER", "");
        if( ACMS_ipspipeportnumber.length() > 0 )
            hostDB.put("IPSPIPEPORTNUMBER", ACMS_ipspipeportnumber);
        else
            hostDB.put("IPSPIPEPORTNUMBER", "");
        // Both this block and the next write KDC_PARTITIONNAME, so the stored value always ends up
        // being ACMS_kdc_partitionname, or "" when that is empty.
        if( ACMS_partitionname.length() > 0 )
            hostDB.put("KDC_PARTITIONNAME", ACMS_partitionname);
        else
            hostDB.put("KDC_PARTITIONNAME", "");
        if( ACMS_kdc_partitionname.length() > 0 )
            hostDB.put("KDC_PARTITIONNAME", ACMS_kdc_partitionname);
        else
            hostDB.put("KDC_PARTITIONNAME", "");
        if( ACMS_logmode.length() > 0 )
            hostDB.put("LOGMODE", ACMS_logmode);
        else
            hostDB.put("LOGMODE", "");
        if( ACMS_luname.length() > 0 )
            hostDB.put("LUNAME", ACMS_luname);
        else
            hostDB.put("LUNAME", "");
        if( ACMS_mirror.length() > 0 )
            hostDB.put("MIRROR", ACMS_mirror);
        else
            hostDB.put("MIRROR", "");
        // FTO depends on the checkbox as saved (ACMS_fto) as well as the mirror text, so a mirror
        // left in the field with the box unchecked is saved with FTO "NO".
        if( ACMS_fto.equals("YES") && Utilities.isDefined(ACMS_mirror) )
            hostDB.put("FTO", "YES");
        else
            hostDB.put("FTO", "NO");
        // For other agents, any SSLYN entry already in hostDB is left unchanged.
        if( thisAgent.equals("cq") )
            hostDB.put("SSLYN", ACMS_sslyn);
        if( ACMS_netname.length() > 0 )
            hostDB.put("NETNAME", ACMS_netname);
        else
            hostDB.put("NETNAME", "");
        if( ACMS_network.length() > 0 )
            hostDB.put("NETWORKPROTOCOL", ACMS_network);
        else
            hostDB.put("NETWORKPROTOCOL", "");
        if( ACMS_port_number.length() > 0 )
            hostDB.put("PORTNUMBER", ACMS_port_number);
        else
            hostDB.put("PORTNUMBER", "");
        // An empty primary IP is stored as "none", the same marker updCMSConTab uses for an
        // unchecked box.
        if( ACMS_primaryip.length() > 0 )
            hostDB.put("PRIMARYIP", ACMS_primaryip);
        else
            hostDB.put("PRIMARYIP", "none");
        if( ACMS_genericname.length() > 0 )
            hostDB.put("CLUSTERNAME", ACMS_genericname);
        else
            hostDB.put("CLUSTERNAME", "");
        String comment1 = "";
        // COMMENT1 is "" when the bin architecture starts with "hp", and "#" for every other value.
        if( binArch.startsWith("hp") )
            hostDB.put("COMMENT1", "");
        else
            hostDB.put("COMMENT1", "#");
        return( 0 );
    }

/*
 * Gathers the configuration for one monitoring agent into the shared hostDB table, then writes
 * that table out as a k<agent>env file and hands it on for agent setup. The values come from
 * public static fields that other classes fill in, and from a few Swing widgets on the dialog.
 * aConfigUtil copies only the keys of the agent code it is given. configAgent then reads the whole
 * table, so aConfigUtil has to run first for the same agent. hostDB and envRecs start as null and
 * must be assigned before either method runs. The tab handler shows or hides controls depending on
 * thisAgent.
 */


    // get config data only, specific to agent type
    // fill in blanks with defaults

    public int aConfigUtil(String pAgent)
    {
        // Writes into hostDB the keys of the agent whose code equals pAgent; an unknown code
        // writes nothing. It always returns 0. Each if/else stores the field when it is non-empty
        // and "" otherwise, which is the same text, so every key of the chosen agent ends up
        // present, with empty fields stored as empty strings. A null field throws
        // NullPointerException at length().
        int cnt=0;
    	String tVal, tVal2;

    	/* ----------------------------------
    	 * CZ values
    	 * ---------------------------------- */

     	if (pAgent.equals("cz"))
    	{
     	    // comment
    		if (CZ_Comment.length() > 0)
    		    hostDB.put("CCP_COMMENT",CZ_Comment);
    		else
    	        hostDB.put("CCP_COMMENT","");

    		// interval
    		if (CZ_Interval.length() > 0)
    		    hostDB.put("CCP_INTERVAL",CZ_Interval);
    		else
    	        hostDB.put("CCP_INTERVAL","");

    		// netmask
    		if (CZ_Netmask.length() > 0)
    		    hostDB.put("CCP_NETMASK",CZ_Netmask);
    		else
    	        hostDB.put("CCP_NETMASK","");

    		// network
    		if (CZ_Network.length() > 0)
    		    hostDB.put("CCP_NETWORK",CZ_Network);
    		else
    	        hostDB.put("CCP_NETWORK","");
    	}


    	/* ----------------------------------
    	 * EZ values
    	 * ---------------------------------- */

      	if (pAgent.equals("ez"))
    	{
     		// ETE Home
     		if (EZ_ETEHome.length() > 0)
     			hostDB.put("ETEHOME", EZ_ETEHome);
     		else
     	        hostDB.put("ETEHOME", "");

     		// JDBC Drivers
     		if (EZ_Drivers.length() > 0)
     			hostDB.put("JDBCDRIVER", EZ_Drivers);
     		else
     	        hostDB.put("JDBCDRIVER", "");

    	}


       	/* ----------------------------------
    	 * IC values
    	 * ---------------------------------- */

     	if (pAgent.equals("ic"))
    	{
       		// Numbering of the DS_ keys starts at 1. After the loop, cnt is one more than the
       		// number of hosts stored; for example, if only slots 0 and 3 are filled you get
       		// suffixes 1 and 2, and cnt is 3.
       		cnt = 1;  // 1..ICmax
    		for (int i=0; i<ICmax; i++)
    		{
    			// A slot is taken only when its host, port and community are non-empty; the
    			// version may be empty and is still stored.
    			if ((IC_HostName[i].length() > 0)&&
    				(IC_Port[i].length() > 0)&&
				    (IC_Community[i].length() > 0)&&
				    (IC_Community[i].length() > 0))
    			{
           			// Uses the running count, not the slot index i, so the suffixes stay
           			// consecutive with no gaps left by skipped slots.
           			tVal = new Integer(cnt).toString();
           			// host name
           			tVal2 = "DS_HOST_" + tVal;
           			hostDB.put(tVal2, IC_HostName[i]);
           			// community
           			tVal2 = "DS_COMMUNITY_" + tVal;
           			hostDB.put(tVal2, IC_Community[i]);
           			// port
           			tVal2 = "DS_PORT_" + tVal;
           			hostDB.put(tVal2, IC_Port[i]);
           			// version
           			tVal2 = "DS_VERSION_" + tVal;
           			hostDB.put(tVal2, IC_Version[i]);
           			// Increments only for accepted slots, which keeps the suffixes dense and
           			// leaves cnt as the first unused suffix.
           			cnt += 1;
     			 }
    	    }

       		// remove excess
      		for (int i=cnt; i<ICmax+1; i++)
      		{
       			// Clears suffixes cnt through ICmax, removing keys that an earlier call with more
       			// hosts left behind. For example, an earlier 3 hosts followed by 2 now removes _3
       			// through _10. remove() on a key that is absent does nothing.
       			tVal = new Integer(i).toString();

       			tVal2 = "DS_HOST_" + tVal;
             	hostDB.remove(tVal2);
      			tVal2 = "DS_COMMUNITY_" + tVal;
      			hostDB.remove(tVal2);
      			tVal2 = "DS_PORT_" + tVal;
      			hostDB.remove(tVal2);
      			tVal2 = "DS_VERSION_" + tVal;
      			hostDB.remove(tVal2);
      		}

   			// interval
   			hostDB.put("INTERVAL",IC_PollInterval);
    	 }


    	/* ----------------------------------
    	 * IE values
    	 * ---------------------------------- */
	      	
     	if (pAgent.equals("ie"))
    	{
     		if (IE_AgentHostName.length() > 0)
     			hostDB.put("ICHOST", IE_AgentHostName);
     		else
     	        hostDB.put("ICHOST", "");
     	
     		// An empty port is stored as "" rather than falling back to 17600; the default comes
     		// only from the field's initial value.
     		if (IE_DataPort.length() > 0)
     			hostDB.put("DATAPORT", IE_DataPort);
     		else
     	        hostDB.put("DATAPORT", "");

     		if (IE_ConsolePort.length() > 0)
     			hostDB.put("CONSOLEPORT", IE_ConsolePort);
     		else
     	        hostDB.put("CONSOLEPORT", "");

     		if (IE_ServerID.length() > 0)
     			hostDB.put("WICSHOST", IE_ServerID);
     		else
     	        hostDB.put("WICSHOST", "");

     		if (IE_LogDir.length() > 0)
     			hostDB.put("WICSDIR", IE_LogDir);
     		else
     	        hostDB.put("WICSDIR", "");

     		if (IE_LogName.length() > 0)
     			hostDB.put("WICSLOGNAME", IE_LogName);
     		else
     	        hostDB.put("WICSLOGNAME", "");
    	}

    	/* ----------------------------------
    	 * CJ values
    	 * ---------------------------------- */

    	if (pAgent.equals("cj"))
    	{
      		if (CJ_Instance.length() > 0)
      			hostDB.put("CNPINSTANCE", CJ_Instance);
      		else
      	        hostDB.put("CNPINSTANCE", "");

      		if (CJ_ServerName.length() > 0)
      			hostDB.put("CNPSERVERNAME", CJ_ServerName);
      		else
      	        hostDB.put("CNPSERVERNAME", "");

      		// A non-empty path is stored even when no such file exists. The check only shows a
      		// modal warning, which blocks until it is dismissed, and configuration still goes on.
      		if (CJ_BrowserPath.length() > 0)
      		{
      			String warnS1 = " does not exist. Please find correct path or you will not be able to use online help.";
      			hostDB.put("BROWSERPATH", CJ_BrowserPath);
      			File fa = new File(CJ_BrowserPath);
    		    if (!fa.exists())
    		    {
    		    	JOptionPane.showMessageDialog(null, "Browser path " + CJ_BrowserPath + warnS1,
    		    			  "Configuration error", JOptionPane.WARNING_MESSAGE);
    		    }
      		}
      		else
      		{
      			// An empty browser path also warns, and BROWSERPATH is stored as "".
      			String warnS2 = "Please enter correct browser path or you will not be able to use online help.";
       	        hostDB.put("BROWSERPATH", "");
		    	JOptionPane.showMessageDialog(null, warnS2,
		    			  "Configuration error", JOptionPane.WARNING_MESSAGE);
      		}
      		
      		// Only the exact, case-sensitive string "yes" turns the proxy on; any other value,
      		// including "Yes" or empty, stores "no".
      		if (CJ_ProxyServer.equals("yes"))
      			hostDB.put("CNPHTTP", CJ_ProxyServer);
      		else
      			hostDB.put("CNPHTTP", "no");


      		// The proxy host and port are stored only when the proxy is "yes". Otherwise they are
      		// blanked, even if CJ_PShost or CJ_PSport holds a value.
      		if ((CJ_ProxyServer.equals("yes"))&& CJ_PShost.length() > 0)
      			hostDB.put("PSHOST", CJ_PShost);
      		else
      	        hostDB.put("PSHOST", "");

      		if ((CJ_ProxyServer.equals("yes"))&& CJ_PSport.length() > 0)
      			hostDB.put("PSPORT", CJ_PSport);
      		else
      	        hostDB.put("PSPORT", "");
    	}

    	/* ----------------------------------
    	 * CQ values
    	 * ---------------------------------- */
    	if (pAgent.equals("cq"))
    	{

    		if (CQ_DB2Instance.length() > 0)
    			hostDB.put("DB2INSTANCE", CQ_DB2Instance);
    		else
    	        hostDB.put("DB2INSTANCE", "");

    		if (CQ_WarehouseID.length() > 0)
    			hostDB.put("WAREHOUSEID", CQ_WarehouseID);
    		else
    	        hostDB.put("WAREHOUSEID", "");

    		if (CQ_WarehouseDB.length() > 0)
    			hostDB.put("WAREHOUSEDB", CQ_WarehouseDB);
    		else
    	        hostDB.put("WAREHOUSEDB", "");

    		if (CQ_WarehousePW.length() > 0)
    			hostDB.put("WAREHOUSEPW", CQ_WarehousePW);
    		else
    	        hostDB.put("WAREHOUSEPW", "");

    		if (CQ_DB2ID.length() > 0)
    			hostDB.put("DB2ID", CQ_DB2ID);
    		else
    	        hostDB.put("DB2ID", "");

    		if (CQ_DB2PW.length() > 0)
    			hostDB.put("DB2PW", CQ_DB2PW);
    		else
    	        hostDB.put("DB2PW", "");

    		if (CQ_DB2AdminID.length() > 0)
    			hostDB.put("ADMINISTRATORID", CQ_DB2AdminID);
    		else
    	        hostDB.put("ADMINISTRATORID", "");

    		if (CQ_DB2AdminPW.length() > 0)
    			hostDB.put("ADMINISTRATORPW", CQ_DB2AdminPW);
    		else
    	        hostDB.put("ADMINISTRATORPW", "");

    		if (CQ_DB2Name.length() > 0)
    			hostDB.put("DB2NAME", CQ_DB2Name);
    		else
    	        hostDB.put("DB2NAME", "");

    		// Reads the checkbox on this dialog instance, so the result depends on the widget
    		// state when the call runs, not on a static field.
    		if (JCQCheckBoxKey.isSelected())
    			hostDB.put("DB2CREATEID", "Y");
    		else
    			hostDB.put("DB2CREATEID", "N");

    	}

    	/* ----------------------------------
    	 * HD values
    	 * ---------------------------------- */
    	if (pAgent.equals("hd"))
    	{
    		if (HD_HDDBID.length() > 0)
    			hostDB.put("HDDBID", HD_HDDBID);
    		else
    	        hostDB.put("HDDBID", "");

    		if (HD_HDHOSTNAME.length() > 0)
    			hostDB.put("HDHOSTNAME", HD_HDHOSTNAME);
    		else
    	        hostDB.put("HDHOSTNAME", "");

    		if (HD_HDPORT.length() > 0)
    			hostDB.put("HDPORT", HD_HDPORT);
    		else
    	        hostDB.put("HDPORT", "");
    	}

    	/* ----------------------------------
    	 * MA values
    	 * ---------------------------------- */
    	if (pAgent.equals("ma"))
    	{
    		if (MA_Server.length() > 0)
    			hostDB.put("MASERVER", MA_Server);
    		else
    	        hostDB.put("MASERVER", "");

    		// The MA password is written into hostDB as plain text under PWD.
    		if (MA_Password.length() > 0)
    			hostDB.put("PWD", MA_Password);
    		else
    	        hostDB.put("PWD", "");

    		if (MA_ServerPort.length() > 0)
    			hostDB.put("SERVER_PORT", MA_ServerPort);
    		else
    	        hostDB.put("SERVER_PORT", "");

    		if (MA_UserID.length() > 0)
    			hostDB.put("UID", MA_UserID);
    		else
    	        hostDB.put("UID", "");

    	}

    	/* ----------------------------------
    	 * MF values
    	 * ---------------------------------- */
    	if (pAgent.equals("mf"))
    	{
    		if (MF_MQ_HE.length() > 0)
    			hostDB.put("MQ_HE", MF_MQ_HE);
    		else
    	        hostDB.put("MQ_HE", "");

    		if (MF_MQ_LSA.length() > 0)
    			hostDB.put("MQ_LSA", MF_MQ_LSA);
    		else
    	        hostDB.put("MQ_LSA", "");

    		if (MF_MQ_LSP.length() > 0)
    			hostDB.put("MQ_LSP", MF_MQ_LSP);
    		else
    	        hostDB.put("MQ_LSP", "");

    		if (MF_MQ_SE.length() > 0)
    			hostDB.put("MQ_SE", MF_MQ_SE);
    		else
    	        hostDB.put("MQ_SE", "");
     	}

    	/* ----------------------------------
    	 * MQ values
    	 * ---------------------------------- */
    	if (pAgent.equals("mq"))
    	{
    		if (MQ_MQName.length() > 0)
    			hostDB.put("MANAGER", MQ_MQName);
    		else
    	        hostDB.put("MANAGER", "");
    	}

    	/* ----------------------------------
    	 * PS values
    	 * ---------------------------------- */
    	if (pAgent.equals("ps"))
    	{
    		// Uses the same CTIRA_SUBSYSTEM_ID key as the tx branch, so whichever of ps or tx ran
    		// last leaves its value in the shared table.
    		if (PS_Domain.length() > 0)
    			hostDB.put("CTIRA_SUBSYSTEM_ID", PS_Domain);
    		else
    	        hostDB.put("CTIRA_SUBSYSTEM_ID", "");

    		if (PS_Password.length() > 0)
    			hostDB.put("DBPWD", PS_Password);
    		else
    	        hostDB.put("DBPWD", "");

    		if (PS_UserID.length() > 0)
    			hostDB.put("DBUID", PS_UserID);
    		else
    	        hostDB.put("DBUID", "");

    		if (PS_Oracle.length() > 0)
    			hostDB.put("ORACLE_HOME", PS_Oracle);
    		else
    	        hostDB.put("ORACLE_HOME", "");

    		if (PS_ServiceName.length() > 0)
    			hostDB.put("SERVICENAME", PS_ServiceName);
    		else
    	        hostDB.put("SERVICENAME", "");
   	}

    	/* ----------------------------------
    	 * SAP values
    	 * ---------------------------------- */
    	if (pAgent.equals("sa"))
    	{
    		// The agent code for this block is "sa"; the SAP_ fields are read only when pAgent
    		// equals that string.
    		if (SAP_client_number.length() > 0)
    			hostDB.put("SAPCLIENT", SAP_client_number);
    		else
    	        hostDB.put("SAPCLIENT", "");

    		if (SAP_gateway.length() > 0)
    			hostDB.put("SAPGATEWAY", SAP_gateway);
    		else
    	        hostDB.put("SAPGATEWAY", "");

    		if (SAP_gateway_service.length() > 0)
    			hostDB.put("SAPGATEWAYSERVICE", SAP_gateway_service);
    		else
    	        hostDB.put("SAPGATEWAYSERVICE", "");

    		if (SAP_host_name.length() > 0)
    			hostDB.put("SAPHOST", SAP_host_name);
    		else
    	        hostDB.put("SAPHOST", "");

    		if (SAP_language.length() > 0)
    			hostDB.put("SAPLANGUAGE", SAP_language);
    		else
    	        hostDB.put("SAPLANGUAGE", "");

    		if (SAP_parms.length() > 0)
    			hostDB.put("SAPNOLOGONPARMS", SAP_parms);
    		else
    	        hostDB.put("SAPNOLOGONPARMS", "");

    		if (SAP_password.length() > 0)
    			hostDB.put("SAPPASSWORD", SAP_password);
    		else
    	        hostDB.put("SAPPASSWORD", "");

    		if (SAP_system_name.length() > 0)
    			hostDB.put("SAPSYSTEMNAME", SAP_system_name);
    		else
    	        hostDB.put("SAPSYSTEMNAME", "");

    		if (SAP_system_number.length() > 0)
    			hostDB.put("SAPSYSTEMNUMBER", SAP_system_number);
    		else
    	        hostDB.put("SAPSYSTEMNUMBER", "");

    		if (SAP_trace.length() > 0)
    			hostDB.put("SAPTRACE", SAP_trace);
    		else
    	        hostDB.put("SAPTRACE", "");

    		if (SAP_user_id.length() > 0)
    			hostDB.put("SAPUSER", SAP_user_id);
    		else
    	        hostDB.put("SAPUSER", "");
    	}

    	/* ----------------------------------
    	 * TX Tuxedo values
    	 * ---------------------------------- */
    	if (pAgent.equals("tx"))
    	{
    		if (TX_AppDomain.length() > 0)
    			hostDB.put("CTIRA_SUBSYSTEM_ID", TX_AppDomain);
    		else
    	        hostDB.put("CTIRA_SUBSYSTEM_ID", "");

    		// Always "Y" for tx, whatever the fields hold.
    		hostDB.put("DEFAULT", "Y");

    		if (TX_TuxConfDir.length() > 0)
    			hostDB.put("TUXCONFIG", TX_TuxConfDir);
    		else
    	        hostDB.put("TUXCONFIG", "");

    		if (TX_TuxDir.length() > 0)
    			hostDB.put("TUXDIR", TX_TuxDir);
    		else
    	        hostDB.put("TUXDIR", "");

    		if (TX_QName.length() > 0)
    			hostDB.put("TXAPPQSPACENAME", TX_QName);
    		else
    	        hostDB.put("TXAPPQSPACENAME", "");

     		// Compares without regard to case, so "7.x" and "7.X" both store "7.X"; any other
     		// value, including empty, stores "6.5".
     		if (TX_Level.equalsIgnoreCase("7.X"))
    			hostDB.put("TXLEVEL", "7.X");
    		else
    	        hostDB.put("TXLEVEL", "6.5");

    		if (TX_QLMIdentifier.length() > 0)
    			hostDB.put("TXLMID", TX_QLMIdentifier);
    		else
    	        hostDB.put("TXLMID", "");

    		if (TX_QConfigFile.length() > 0)
    			hostDB.put("TXQMCONFIG", TX_QConfigFile);
    		else
    	        hostDB.put("TXQMCONFIG", "");

    	}

    	/* ----------------------------------
    	 * UD values
    	 * ---------------------------------- */
    	if (pAgent.equals("ud"))
    	{
    		if (UDUL_Hostname.length() > 0)
    			hostDB.put("HOSTNAME", UDUL_Hostname);
    		else
    	        hostDB.put("HOSTNAME", "");
    	}

    	/* ----------------------------------
    	 * UM values
    	 * ---------------------------------- */
    	if (pAgent.equals("um"))
    	{
    		if (UM_DataProvider.length() > 0)
    			hostDB.put("DATAPROVIDER", UM_DataProvider);
    		else
    	        hostDB.put("DATAPROVIDER", "");

    		if (UM_Instance.length() > 0)
    			hostDB.put("INSTANCE", UM_Instance);
    		else
    	        hostDB.put("INSTANCE", "");
    	}

    	/* ----------------------------------
    	 * WE values
    	 * ---------------------------------- */
    	if (pAgent.equals("we"))
    	{
    	    hostDB.put("WESERVERPATH",JWASRootTextField.getText());
    	    // Builds the name from the agent ID and the current host. For example, ID "A1" on host
    	    // "h1" gives "kwe_A1_##_h1.xml", and an empty ID gives "kwe__##_h1.xml".
    	    hostDB.put("WEXMLFILE","kwe_" + JAgentIDTextField.getText() + "_##_" + JFrame1.CurrentHost + ".xml");
    	}

    	if (pAgent.equals("wl"))
    	{
    		hostDB.put("KUMP_DP_PORT",      JWL_UA_Port.getText()); //UA port
    		hostDB.put("WL_HOST",           JWL_Host.getText());    //host
    		hostDB.put("WL_PORT",           JWL_Port.getText());    //port
    		hostDB.put("WL_USER",           JWL_User.getText());    //admin userid
    		// Turns the password's char array into a String so it can sit in hostDB with the other
    		// values.
    		hostDB.put("WL_PSWD",           new String(JWL_Pswd.getPassword())); //admin pswd
    		hostDB.put("WL_DISPLAY",        JWL_Display.getText());  //display name
    		hostDB.put("JAVA_HOME",         JWL_JavaHome.getText()); //java home
    		hostDB.put("WL_JAR",            JWL_JarPath.getText());  //jar path
     	}

    	// The result carries no information; callers cannot tell from it whether any branch
    	// matched.
    	return 0;

    } // end - aConfigUtil



	/**
	 * 
	 * @param pAgent agent code
	 * @param pHost
	 * @param ch base install directory
	 * @return configfile error string or "" if all OK
	 */
	public String configAgent(String pAgent, String pHost, String ch)
	{
	    // An empty string means success to the caller; every failure path returns non-empty text,
	    // except the one case noted further down.
	    String outRet = "";
	
	    // The "pl" agent gets no file and no configuration, and this returns success at once.
	    if (pAgent.equals("pl"))
	        return outRet;
	
	    // get DB utilities object
	    DBUtils dbu1 = new DBUtils(pHost, envRecs);
	    // If the DBUtils object cannot be set up, the method stops before hostDB is changed or any
	    // file is written.
	    if (!(dbu1.dbOK()))
	    {
	        return "ERROR - could not create a DBUtils object.";
	    }
	
	    // Put into hostDB before the table is handed to createKpcenvRecs, so this call also adds
	    // BINARCH to the shared table.
	    hostDB.put("BINARCH", binArch);

	    // build the kpcenv records
	    Vector recs = dbu1.createKpcenvRecs(pHost, hostDB);
	
	    // A null or empty record list stops the run with a message naming the file. For example,
	    // pAgent "um" reports "kumenv".
	    if ((recs == null) || (recs.isEmpty()))
	    {
	        String estr =  "ERROR - could not create the records for file \"k" + pAgent + "env\"";
	        return estr;
	    }
	
	    // For example, ch "/opt/itm" and pAgent "um" give "/opt/itm/config/.ConfigData/kumenv"
	    // where the separator is "/".
	    String file =  ch  + fs + "config" + fs + ".ConfigData"
	        + fs + "k" + pAgent + "env";
	
	    String rsp = MoreCSI.createBigKFile(file, recs);
	
	    // A non-empty reply from createBigKFile is passed straight back, and configureAgent is
	    // then never called.
	    if (rsp.length() > 0)
	        return rsp;
	    
	    String ret = AgentConfig.configureAgent(ch, pAgent, hostDB, binArch);
	    // An error is recognised only by an "ERROR" prefix, checked without regard to case. The
	    // warning dialog is modal and blocks until it is dismissed.
	    if (Utilities.isDefined(ret)&&ret.toUpperCase().startsWith("ERROR"))
	    {
	    	JOptionPane.showMessageDialog(null, ret, "Configuration error", JOptionPane.WARNING_MESSAGE);
	    	// The branch checks thisAgent, not pAgent. For cq the caller gets a fixed message; for
	    	// every other agent it gets "", which looks the same as success.
	    	if (thisAgent.equals("cq"))
	    	    return "DB config error occurred";
	    	else
	    		return "";
	    }

	    // Any other reply from configureAgent, including text that does not start with ERROR, is
	    // returned to the caller unchanged.
	    return ret;
	
	
	} // end - config agentParms


    /**
     * Does something only for the wl and we agents; for wl it re-reads the version file on every
     * tab change, whichever tab is chosen.
     */
    void JTabbedPane1_stateChanged(ChangeEvent event)
    {
        // The index is read before the wl branch, but only the we branch uses it.
        int selectedIndex = JTabbedPane1.getSelectedIndex();

        if (thisAgent.equals("wl"))
        {
            // The path is CandleHome/registry/wl<wlBinArch>.ver; for example, a wlBinArch of
            // "li6263" reads registry/wlli6263.ver.
            pcVer = Utilities.GetVersionFromVerFile(JFrameDNDTree.CandleHome + fs + "registry" + fs
                    + "wl" + jmanage_agents1.wlBinArch + ".ver", "ver");
            // When the version read is 100, JPanel25 is added to JPanelWL; any other value leaves
            // the panel as it was.
            if (pcVer == 100)
                JPanelWL.add(JPanel25);
        }

        // Agents other than we stop here, so the reload controls change only for we.
        if (!thisAgent.equals("we"))
            return;

        // hide the reload controls on the second tab
        if (selectedIndex == 1)
        {
            // Tab 1 hides the panel and the button; every other index, including -1 when no tab is
            // selected, shows them.
            JPanel2.setVisible(false);
            ReloadButton.setVisible(false);
        }
        else
        {
            JPanel2.setVisible(true);
            ReloadButton.setVisible(true);
        }
    }

/*
 * Handles the buttons of an agent configuration dialog that create, reload and delete the agent's
 * kwe XML file under JFrame1.CandleHome/config. Create copies the four text fields into the shared
 * static WEXML_* fields, checks them, makes the trace directory and then hands everything to
 * MoreCSI.createWEXMLFile. Refresh parses the file picked by the agent id and fills the three
 * value fields. Delete removes the per-agent file and clears the fields. An empty agent id always
 * means kwe.xml, which Create updates but Delete refuses to remove; results go to dialogs and to
 * jmanage_agents1.WriteMessage.
 */


  //*****************************************************************************
  //Additional Methods
  //*****************************************************************************

  //---------------------------------------------------------------------
  //Create -> Create/Modify the CandleHome/config/kwe_*_##_$hostname.xml file
  //(kwe.xml when no agent id is given)
  //---------------------------------------------------------------------
  void JCreateButton_mouseReleased(MouseEvent event)
  {
    WEXML_Agentid = JAgentIDTextField.getText();
    WEXML_ServerRoot = JWASRootTextField.getText();
    WEXML_ProfPort = JProfPortTextField.getText();
    WEXML_TraceDirec = JTraceTextField.getText();
    // Cleared on every press so a failure from an earlier attempt does not carry over.
    WEXML_failed = false;
    boolean AIDf = false;
    // AIDf true means no agent id, so the target is kwe.xml instead of a per-agent file.
    if(WEXML_Agentid.equals(""))
      AIDf = true;

    if(WEXML_ServerRoot.equals(""))
    {
      JOptionPane.showMessageDialog(null,"Please enter value for WASAppServerRoot.","Incomplete entry",JOptionPane.ERROR_MESSAGE);
      WEXML_failed = true;
      return;
    }
    else if(WEXML_ProfPort.equals("") && !AIDf)
    {
      JOptionPane.showMessageDialog(null,"Please enter value for CollectorSessionPort.","Incomplete entry",JOptionPane.ERROR_MESSAGE);
      WEXML_failed = true;
      return;
    }

    //////// Create AppTraceDirectory
    if(!WEXML_TraceDirec.equals(""))
    {
      File fl = new File(WEXML_TraceDirec);

        if(!fl.exists())
        {
          fl.mkdirs();
          // Success is judged by checking that the directory now exists, not by the return value
          // of mkdirs.
          if(new File(WEXML_TraceDirec).exists())
          {
            jmanage_agents1.WriteMessage("Created AppTraceDirectory : " + WEXML_TraceDirec);
          }
          else
          {
            jmanage_agents1.WriteMessage("Could not create AppTraceDirectory : " + WEXML_TraceDirec);
            System.out.println("Could not create AppTraceDirectory : " + WEXML_TraceDirec);
          }
        }
    }

   // The branches below treat 0 as success and any other value as failure.
   int creflag = MoreCSI.createWEXMLFile(JFrame1.CandleHome,JFrame1.CurrentHost,WEXML_Agentid,WEXML_ServerRoot,WEXML_ProfPort,WEXML_TraceDirec);

    if(!AIDf)
    {
      if(creflag == 0)
      {
        // For agent id "A1" on host "h" this reports "kwe_A1_##_h.xml created."
        JOptionPane.showMessageDialog(null,"kwe_" + WEXML_Agentid + "_##_" + JFrame1.CurrentHost + ".xml created.     ","  WebSphere App Server Monitoring Agent          ",JOptionPane.INFORMATION_MESSAGE);
        jmanage_agents1.WriteMessage("kwe_" + WEXML_Agentid + "_##_" + JFrame1.CurrentHost + ".xml created.");
      }
      else
      {
        JOptionPane.showMessageDialog(null,"ERROR : Could not create kwe_" + WEXML_Agentid + "_##_" + JFrame1.CurrentHost + ".xml     ","   WebSphere App Server Monitoring Agent",JOptionPane.ERROR_MESSAGE);
        jmanage_agents1.WriteMessage("ERROR : Could not create kwe_" + WEXML_Agentid + "_##_" + JFrame1.CurrentHost + ".xml");
      }
    }
    else
    {
      if(creflag == 0)
      {
        JOptionPane.showMessageDialog(null,"kwe.xml updated.     ","  WebSphere App Server Monitoring Agent          ",JOptionPane.INFORMATION_MESSAGE);
        jmanage_agents1.WriteMessage("kwe.xml updated.");
      }
      else
      {
        JOptionPane.showMessageDialog(null,"ERROR : Could not update kwe.xml     ","   WebSphere App Server Monitoring Agent",JOptionPane.ERROR_MESSAGE);
        jmanage_agents1.WriteMessage("ERROR : Could not update kwe.xml");
      }
    }
  }

  //---------------------------------------------------------------------
  //Refresh -> Read current values of the CandleHome/config/kwe_*_##_$hostname.xml file
  //---------------------------------------------------------------------
  void JRefresh_mouseReleased(MouseEvent event)
  {
    String AgentId = JAgentIDTextField.getText();
    // The per-agent path is built first and replaced by kwe.xml when the id is empty, the same
    // choice Create makes.
    String kwefilepath = JFrame1.CandleHome + fs + "config" + fs + "kwe_" + AgentId + "_##_" + JFrame1.CurrentHost + ".xml";
    if(AgentId == null || AgentId.equals(""))
      kwefilepath = JFrame1.CandleHome + fs + "config" + fs + "kwe.xml";

    // The parser instance is discarded and the values are read through static getters, so they
    // come from whatever this parse stored.
    new ParseWEXML(kwefilepath);
    JWASRootTextField.setText(ParseWEXML.GetServerRoot());
    JProfPortTextField.setText(ParseWEXML.GetProfilingPort());
    JTraceTextField.setText(ParseWEXML.GetTraceDirectory());
  }

  //---------------------------------------------------------------------
  //Delete -> Delete the CandleHome/config/kwe_*_##_$hostname.xml file
  //---------------------------------------------------------------------
  void JDeleteButton_mouseReleased(MouseEvent event)
  {
    String AgentId = JAgentIDTextField.getText();
    String kwefilepath = JFrame1.CandleHome + fs + "config" + fs + "kwe_" + AgentId + "_##_" + JFrame1.CurrentHost + ".xml";
    // An empty id would point at kwe.xml, which this handler never deletes.
    if(AgentId == null || AgentId.equals(""))
      {
          JOptionPane.showMessageDialog(null,"Can't delete kwe.xml !    ","Operation not performed.",JOptionPane.ERROR_MESSAGE);
        return;
      }
    else
      {
          File kwexmlf = new File(kwefilepath);
          // A file that does not exist is not treated as an error: the fields are still cleared
          // and the deleted message is still shown.
          if(kwexmlf.exists())
              kwexmlf.delete();
      }
    //reset text fields on config tab
        JAgentIDTextField.setText("");
        JWASRootTextField.setText("");
        JProfPortTextField.setText("");
        JTraceTextField.setText("");
        JOptionPane.showMessageDialog(null,"kwe_"+AgentId + "_##_" + JFrame1.CurrentHost +".xml deleted.     ","  WebSphere App Server Monitoring Agent          ",JOptionPane.INFORMATION_MESSAGE);
    jmanage_agents1.WriteMessage("kwe_"+AgentId + "_##_" + JFrame1.CurrentHost +".xml deleted.");
}

  //---------------------------------------------------------------------
  //Checks if the hostname is one of the generic hostnames
  //---------------------------------------------------------------------
  public boolean forGenericHostname(String hname)
  {
    String [] vmm_hnames = {"ux"};
    int j;

    // The loop breaks on the first match, so j equals the array length only when no entry matched;
    // "ux" stops at j=0 and returns true, while "host1" ends with j=1 and returns false.
    for(j=0; j<vmm_hnames.length; j++)
      {
        if(hname.equals(vmm_hnames[j]))
          break;
      }
    if(j==vmm_hnames.length)
      return false;

    return true;
  }
} // end of jconfig_agent.java
