/*
 * Gathers the configuration for one monitoring agent into the shared hostDB table, then writes
 * that table out as a k<agent>env file and hands it on for agent setup. The values come from
 * public static fields that other classes fill in, and from a few Swing widgets on the dialog.
 * aConfigUtil copies only the keys of the agent code it is given. configAgent then reads the whole
 * table, so aConfigUtil has to run first for the same agent. hostDB and envRecs start as null and
 * must be assigned before either method runs. The tab handler shows or hides controls depending on
 * thisAgent.
 */
package OblaLia;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

/**
 * A dialog whose static fields act as shared state: they are read here without locking, and other
 * classes set them, while the instance widgets are read only when an agent's values are collected.
 */
public class jconfig_agent extends JDialog implements Constants
{
   public static String EZ_ETEHome    		= "";
   public static String EZ_Drivers    		= "";
   /**
    * Parallel arrays: slot i of IC_HostName, IC_Version, IC_Community and IC_Port together
    * describe one host, and aConfigUtil reads slots 0 through ICmax-1.
    */
   public static String[] IC_HostName   = {"","","","","","","","","",""};
   public static String[] IC_Version    = {"","","","","","","","","",""};
   public static String[] IC_Community  = {"","","","","","","","","",""};
   public static String[] IC_Port       = {"","","","","","","","","",""};
   /**
    * Written to INTERVAL on every ic run, with no empty check, so clearing it stores an empty
    * string.
    */
   public static String IC_PollInterval = "30";
   /**
    * The IC loops index all four IC_ arrays up to ICmax-1, so any value above their length of 10
    * throws ArrayIndexOutOfBoundsException in aConfigUtil.
    */
   public static int ICmax = 10;  // update should also update the arrays above
   public static String IE_AgentHostName= "";
   public static String IE_ServerID   	= "";
   public static String IE_LogDir     	= "";
   public static String IE_LogName    	= "";
   /**
    * Non-empty defaults, so DATAPORT and CONSOLEPORT get 17600 and 17700 unless these are set to
    * other values or cleared.
    */
   public static String IE_DataPort   	= "17600";
   public static String IE_ConsolePort  = "17700";
   public static String CQ_DB2Instance  = "";
   /**
    * CQ defaults: the IDs and database names below are pre-filled, while the passwords and the
    * instance start empty.
    */
   public static String CQ_WarehouseID  = "itmuser";
   public static String CQ_WarehousePW  = "";
   public static String CQ_DB2ID        = "itmuser";
   public static String CQ_DB2PW        = "";
   public static String CQ_DB2AdminPW   = "";
   public static String CQ_DB2AdminID   = "db2inst1";
   public static String CQ_DB2Name      = "TEPS";
   public static String CQ_WarehouseDB  = "WAREHOUS";
   public static String CJ_ServerName   = "";
   public static String CJ_BrowserPath  = "";
   public static String CJ_Instance     = "";
   public static String CJ_PSport       = "";
   public static String CJ_PShost       = "";
   public static String CJ_ProxyServer  = "";
   public static String MA_Server       = "";
   public static String MA_UserID       = "";
   public static String MA_Password     = "";
   public static String MA_ServerPort   = "";
   public static String MF_MQ_LSA       = "";
   public static String MF_MQ_LSP       = "";
   public static String MF_MQ_HE        = "";
   public static String MF_MQ_SE        = "";
   public static String UM_DataProvider = "";
   public static String UM_Instance     = "";
   public static String MQ_MQName       = "";
   public static String HD_HDHOSTNAME   = "";
   public static String HD_HDPORT       = "";
   public static String HD_HDDBID       = "";
   public static String CZ_Interval    	= "";
   public static String CZ_Network     	= "";
   public static String CZ_Netmask     	= "";
   /**
    * Defaults to "#" rather than empty, so CCP_COMMENT receives "#" unless this is changed.
    */
   public static String CZ_Comment     	= "#";
   public static String SAP_system_name        = "";
   public static String SAP_host_name          = "";
   public static String SAP_system_number      = "";
   public static String SAP_client_number      = "";
   public static String SAP_user_id            = "";
   public static String SAP_password           = "";
   public static String SAP_language           = "";
   public static String SAP_parms              = "";
   public static String SAP_trace              = "";
   public static String SAP_gateway            = "";
   public static String SAP_gateway_service    = "";
   public static String TX_AppDomain           = "";
   public static String TX_TuxDir              = "";
   public static String TX_TuxConfDir          = "";
   public static String TX_QName               = "";
   public static String TX_QConfigFile         = "";
   public static String TX_QLMIdentifier       = "";
   public static String TX_Level               = "";
   public static String PS_Domain              = "";
   public static String PS_ServiceName         = "";
   public static String PS_UserID              = "";
   public static String PS_Password            = "";
   public static String PS_Oracle              = "";
   public static String UDUL_Hostname          = "";
   /**
    * Compared with equals() in configAgent and in the tab handler, so it must be non-null before
    * either runs.
    */
   public static String thisAgent;     // like: um
   /**
    * Stored under BINARCH and passed to AgentConfig.configureAgent by configAgent.
    */
   public static String binArch;       // bin architecture
   
   /**
    * Keys persist between calls; each aConfigUtil call overwrites only the keys of its agent, so
    * entries from earlier agents stay in the table.
    */
   public static Hashtable hostDB = null;    // temp storage for host vars
   /**
    * Handed to the DBUtils constructor in configAgent together with the host name.
    */
   public  static Vector envRecs = null;      // ALL kpc records
   private static String fs = File.separator;
   /**
    * Set only by the tab handler, from the wl version file; it stays at -1 until that handler runs
    * for wl.
    */
   public static int pcVer = -1;

   JPanel JPanelWL = new JPanel();
   JPanel JPanel25 = new JPanel();
   /**
    * The JWL_ fields are copied straight into hostDB for wl, with no empty check or trimming.
    */
   JTextField JWL_UA_Port = new JTextField();
   JTextField JWL_Host = new JTextField();
   JTextField JWL_Port = new JTextField();
   JTextField JWL_User = new JTextField();
   JPasswordField JWL_Pswd = new JPasswordField();
   JTextField JWL_Display = new JTextField();
   JTextField JWL_JarPath = new JTextField();
   JTextField JWL_JavaHome = new JTextField();
   /**
    * Both fields are read only by the we branch: the agent ID goes into the XML file name and the
    * root text into WESERVERPATH.
    */
   JTextField JAgentIDTextField = new JTextField();
   JTextField JWASRootTextField = new JTextField();
   /**
    * ReloadButton and JPanel2 are hidden together when tab 1 is selected and shown again on any
    * other tab.
    */
   JButton ReloadButton = new JButton();
   JPanel JPanel2 = new JPanel();
   /**
    * The only CQ value taken from a widget: selected gives DB2CREATEID "Y", otherwise "N".
    */
   JCheckBox JCQCheckBoxKey = new JCheckBox();
   JTabbedPane JTabbedPane1 = new JTabbedPane();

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

}
