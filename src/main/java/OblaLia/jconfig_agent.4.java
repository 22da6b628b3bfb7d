/*
 * Loads the saved configuration for one agent, chosen by a two-letter code, into class-wide static
 * values and into this dialog's input fields. getAdvanced picks its data source from the DNDP
 * flag. When DNDP is set, it reads the agent's environment records from a k<code>env file and
 * builds a DBUtils over them. Otherwise it opens a DatabaseUtils from JFrame1's host and home
 * settings. It then runs the section matching the code. Each section either copies host-table
 * values over built-in defaults or calls ReadValue, then pushes the results into the Swing
 * components. The database handles are closed at the end.
 */
package OblaLia;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class jconfig_agent extends JDialog implements Constants {

    /**
     * Host-level key/value table, set only by the DNDP branch of getAdvanced. The ie, cq and cj
     * sections read it directly, so it must already hold that host's records when those agents are
     * loaded in the other mode.
     */
    public static Hashtable hostDB = null;
    /**
     * Environment records last read from the agent's k<code>env file. They are static, so every
     * dialog sees the most recent load.
     */
    public static Vector envRecs = null;
    /**
     * Directory prefix for the k<code>env lookup. While it is empty, agent "ez" on a system using
     * "/" resolves to "/kezenv".
     */
    private static String cfgDir = "";
    private static String fs = File.separator;
    public static String EZ_ETEHome = "";
    public static String EZ_Drivers = "";
    /**
     * Default poll interval shown when the host table has no usable INTERVAL entry.
     */
    public static String IC_PollInterval = "30";
    /**
     * Number of IC target rows scanned, from DS_HOST_1 to DS_HOST_10. It must not exceed the ten
     * fields added to each IC vector, or elementAt fails.
     */
    public static int ICmax = 10;
    public static String IE_AgentHostName = "", IE_ServerID = "";
    public static String IE_LogDir = "", IE_LogName = "";
    /**
     * Default ports, replaced only when DATAPORT or CONSOLEPORT is defined in the host table.
     */
    public static String IE_DataPort = "17600", IE_ConsolePort = "17700";
    public static String CQ_DB2Instance = "";
    /**
     * Starting values for the cq fields. Each is overwritten only when the matching host-table key
     * is defined, so these are what the user sees for a fresh host.
     */
    public static String CQ_WarehouseID = "itmuser", CQ_WarehousePW = "", CQ_DB2ID = "itmuser", CQ_DB2PW = "", CQ_DB2AdminPW = "", CQ_DB2AdminID = "db2inst1";
    public static String CQ_DB2Name = "TEPS", CQ_WarehouseDB = "WAREHOUS";
    public static String MA_Server = "", MA_UserID = "", MA_Password = "", MA_ServerPort = "";
    public static String UM_DataProvider = "";
    public static String MQ_MQName = "";

    public static String HD_HDHOSTNAME = "", HD_HDPORT = "", HD_HDDBID = "";

    /**
     * CZ_Comment holds the CCP_COMMENT setting. Only the value "e" turns the auto-discovery
     * controls on, and "#" is the fallback when nothing is read.
     */
    public static String CZ_Interval = "", CZ_Network = "", CZ_Netmask = "", CZ_Comment = "#";

    public static String SAP_system_name = "", SAP_host_name = "";
    public static String SAP_system_number = "";
    public static String SAP_client_number = "", SAP_user_id = "", SAP_password = "";
    public static String SAP_language = "", SAP_parms = "", SAP_trace = "";
    public static String SAP_gateway = "", SAP_gateway_service = "";

    public static String TX_AppDomain = "", TX_TuxDir = "", TX_TuxConfDir = "";
    public static String TX_QName = "", TX_QConfigFile = "", TX_Level = "";

    public static String PS_Domain = "", PS_ServiceName = "";
    public static String PS_UserID = "", PS_Password = "", PS_Oracle = "";
    public static String UDUL_Hostname = "";

    public static String WL_UA_Port = "", WL_Host = "", WL_Port = "", WL_User = "", WL_Pswd = "", WL_Display = "", WL_JavaHome = "", WL_JarPath = "";

    /**
     * Architecture used to rebuild the um database when the host records carry neither a home nor
     * an architecture.
     */
    public static String binArch;
    /**
     * When true, getAdvanced returns at once and loads nothing.
     */
    boolean multipleAgents = false;

    /**
     * Selects the data source: true reads through JFrameDNDTree and the k<code>env file, false
     * reads through JFrame1 and DatabaseUtils. The sa, tx and ps sections also use it to pick
     * which frame supplies the instance name.
     */
    public boolean DNDP = true;

    JTextField JWL_UA_Port = new JTextField();
    JTextField JWL_Host = new JTextField();
    JTextField JWL_Port = new JTextField();
    JTextField JWL_User = new JTextField();
    JTextField JWL_Display = new JTextField();
    JTextField JWL_JarPath = new JTextField();
    JTextField JWL_JavaHome = new JTextField();
    JCheckBox JRadioHTTP = new JCheckBox();
    JCheckBox JRadioAPIS = new JCheckBox();
    JCheckBox JRadioASFS = new JCheckBox();
    JCheckBox JRadioFILE = new JCheckBox();
    JCheckBox JRadioPOST = new JCheckBox();
    JCheckBox JRadioSNMP = new JCheckBox();
    JCheckBox JRadioSOCK = new JCheckBox();
    JCheckBox JRadioSCRP = new JCheckBox();
    JTextField JHDHOSTNAME = new JTextField();
    JTextField JHDPORT = new JTextField();
    JTextField JHDDBID = new JTextField();
    JLabel JLabel25 = new JLabel();
    JLabel JLabel26 = new JLabel();
    JTextField JInterval = new JTextField();
    JTextField JNetwork = new JTextField();
    JLabel JLabel28 = new JLabel();
    JTextField JNetmask = new JTextField();
    JCheckBox JCheckAuto = new JCheckBox();
    JTextField JServiceName = new JTextField();
    JTextField JUserIDPS = new JTextField();
    JPasswordField JPasswordPS = new JPasswordField();
    JTextField JDomain = new JTextField();
    JTextField JOracle = new JTextField();
    JTextField JHostnameUDUL = new JTextField();

    JTextField JSystemname = new JTextField();

    JTextField JHostname = new JTextField();
    JTextField JSystemnumber = new JTextField();
    JTextField JClientnumber = new JTextField();
    JTextField JUserid = new JTextField();
    JPasswordField JPasswordSAP = new JPasswordField();
    JTextField JLanguage = new JTextField();
    JTextField JParms = new JTextField();
    JTextField JTrace = new JTextField();

    JTextField JAppDomain = new JTextField();
    JTextField JTuxDir = new JTextField();
    JTextField JTuxConfDir = new JTextField();
    JTextField JQName = new JTextField();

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

            // The HTTP proxy option is always reset. The table entry becomes "no", the checkbox is
            // cleared and the proxy host and port controls are disabled, so the screen matches the
            // stored setting.
            this.hostDB.put("CNPHTTP", "no");
            CNPProxyServer.setSelected(false);

            this.JLabelCJPSport.setEnabled(false);
            this.JCJPSport.setEnabled(false);
            this.JLabelCJPShost.setEnabled(false);
            this.JCJPShost.setEnabled(false);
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
                // The eight WebLogic-related values are read in one try, and seven of them are
                // pushed to fields below.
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
}
