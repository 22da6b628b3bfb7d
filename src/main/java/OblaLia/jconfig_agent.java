/*
 * Holds the shared settings of an agent configuration dialog. Nearly every value is a public
 * static field, so all instances and any class in the package read and write one copy. The fields
 * are grouped by prefix, one group per agent type. Most groups start as empty strings, while a few
 * carry fixed defaults such as ports, user IDs and database names.
 */
package OblaLia;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JDialog;

/**
 * Implementing Constants lets the names declared in that interface be used here without
 * qualification.
 */
public class jconfig_agent extends JDialog implements Constants {

  /**
   * Both paths start empty; a check for "unset" must compare against the empty string, because
   * these fields are never null by default.
   */
  public static String WE_SERVERPATH = "";
  public static String WE_XMLFILE = "";

  public static String WEXML_Agentid = "";
  public static String WEXML_ServerRoot = "";
  public static String WEXML_ProfPort = "";
  public static String WEXML_TraceDirec = "";
  /**
   * Starts false, so no failure is reported unless code sets it.
   */
  public static boolean WEXML_failed = false;

  public static int InitTab = 0;

  // These are the 'KMS' Advanced Configuration items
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
  public static String ACMS_sslyn             = "";
  public static String ACMS_genericname       = "";
  public static String ACMS_primaryip         = "";
  public static String ACMS_ippipeportnumber  = "";
  public static String ACMS_ipspipeportnumber = "";

  public static String ACMS_partitionname     = "";

  public static String ACMS_HSnetname         = "";
  public static String ACMS_HSluname          = "";
  public static String ACMS_HSlogmode         = "";
  public static String ACMS_HSportnumber      = "";
  public static String ACMS_HSippipeportnumber  = "";
  public static String ACMS_HSipspipeportnumber = "";
  public static String ACMS_bk1networkprotocol = "";
  public static String ACMS_bk2networkprotocol = "";

  public static String ACMS_kdc_partitionname = "";

  public static String ACMS_bk1hsnetworkprotocol = "";
  public static String ACMS_bk2hsnetworkprotocol = "";

  // These are the ETE Advanced Configuration items
  public static String EZ_ETEHome  = ""; // ETE Home Directory
  public static String EZ_Drivers  = ""; // ETE Drivers List

  //These are the IC Advanced Config items
  public static String[] IC_HostName    = {"", "", "", "", "", "", "", "", "", ""};
  public static String[] IC_Version     = {"", "", "", "", "", "", "", "", "", ""};
  public static String[] IC_Community   = {"", "", "", "", "", "", "", "", "", ""};
  public static String[] IC_Port        = {"", "", "", "", "", "", "", "", "", ""};
  /**
   * The interval is kept as the string "30", not a number, so any arithmetic on it needs parsing
   * first.
   */
  public static String   IC_PollInterval= "30";

// These are the IE Advanced configuration items
  public static String IE_WICS_LogDir  = "";
  public static String IE_WICS_LogName = "";
  public static String IE_WICS_Host    = "";
  public static String IE_WICS_ID      = "";
  public static int    ICmax           = 10; // maximum number of IC entries
  public static String IE_AgentHostName= "";
  public static String IE_ServerID     = "";
  public static String IE_LogDir       = "";
  public static String IE_LogName      = "";
  /**
   * Ports in this group are strings with preset values, unlike most other groups, whose ports
   * start empty.
   */
  public static String IE_DataPort     = "17600";
  public static String IE_ConsolePort  = "17700";

// These are the CQ Advanced Configuration items
  public static String CQ_DB2Instance  = "";
  /**
   * Only the CQ IDs and database names have defaults; the password fields start empty.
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
  public static String UM_Instance     = "";

// These are the MQ Advanced Configuration items
  public static String MQ_MQName = "";

// These are the HD Advanced Configuration items
  public static String HD_HDHOSTNAME = "";
  public static String HD_HDPORT     = "";
  public static String HD_HDDBID     = "";


// These are the CZ Advanced Configuration items
  public static String CZ_Interval = "";
  public static String CZ_Network = "";
  public static String CZ_Netmask = "";
  /**
   * Unlike its sibling fields, this one starts as "#" instead of an empty string.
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
  public static String thisAgent;
  public static String binArch;

  DatabaseUtils DB = null;

  CardLayout cl;
  public Frame config_cms_parent;
  /**
   * Being static, this single reference is shared by every instance rather than held per dialog.
   */
  static jconfig_agent config_agent;

  boolean host_allowed = true;
  boolean multipleAgents = false;


  public static String CMS_protocol1 = "";
  public static String CMS_protocol2 = "";
  public static String CMS_protocol3 = "";
  /**
   * Lists four protocol names in fixed order; code that indexes into it depends on that order.
   */
  public static String[] allProto = {"TCP/IP", "SNA", "IP.PIPE", "IP.SPIPE"};

  public static boolean isTab3Enabled = false;
  public static boolean shoEmptyFieldErrorMsg = true;

  public static int prevTab = 0;

  /**
   * fge and bge are black and white, while fgd and bgd are a mid grey (RGB 153, 153, 153) and
   * light grey. All four are static, so changing one affects every user of the class.
   */
  public static Color fge = Color.black;
  public static Color bge = Color.white;
  public static Color fgd = new Color(153, 153, 153);
  public static Color bgd = Color.lightGray;

  public static String curProto = "";

  public static boolean thruFW1 = false;

  /**
   * The only final field in the group, so this key string cannot be reassigned.
   */
  public static final String CONFIG_FILE_KEY = "com.candle.kwl.mcs.plugin.configfile";

  public Frame dad = null;
  public boolean DNDP = true;

  public CircuitServerInterface csi = null;

  /**
   * Both collections start null and are the raw, synchronized legacy types; callers must assign
   * them before use and cast the values they read out.
   */
  public static Hashtable hostDB = null;

  public static Vector envRecs = null;
  /**
   * These two cursors are created per instance, unlike the static fields around them.
   */
  public Cursor DefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  public Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);

  private static String cfgDir = "";

  /**
   * Both values are read once, when the class loads, so they reflect the platform running the
   * code: for example "/" and "\n" on Unix-like systems, or "\" and "\r\n" on Windows.
   */
  private static String fs = File.separator;
  private static String ls = System.getProperty("line.separator");

  /** Platform Code of the system we are running on */
  public static int pcVer = -1;

  /**
   * Private and null until assigned, so only code inside this class can set or use it.
   */
  private KSYConfigureAgent ksyConfigure = null;


}
