/*
 * Command-line front end that starts, stops or runs a command for one monitoring agent product
 * under an install home. main parses the arguments into static settings and picks a handler class.
 * For the general case it builds a CandleAgent and calls StartAgent or StopAgent. The
 * three-argument constructor loads the product's config records, picks a host, platform or
 * instance index, fills the shared hostDB table, may write the product config file, and resolves
 * env, Command and RunDB. StartAgent and StopAgent read those fields, so a constructor must finish
 * before either runs. Static fields such as UMInstance, Architecture, KEABatch, ConfigGeneration
 * and DeleteLog must be set before construction.
 */
package OblaLia;

import Exceptions.AlreadyStarted;
import Exceptions.NoMQConfigFile;
import Exceptions.NoMQSIConfigFile;
import Exceptions.NoRunningProcess;
import Exceptions.OptionalArgError;
import Exceptions.ProductNotConfigured;
import Exceptions.ProductNotInstalled;
import Exceptions.UnabletoChmod;
import Exceptions.UnabletoKillProcess;
import Exceptions.UnabletoStartAgent;

import com.candle.kin.mcs.plugin.McsPlugin;
import com.candle.kin.mcs.plugin.McsPluginFactory;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;

/**
 * Each object stands for one product code and optional instance, with its resolved command line,
 * environment and run-record store. Several fields are static and shared by every instance in the
 * JVM, including nested agents that StartAgent creates.
 */
public class CandleAgent implements Constants {

	/**
	 * Set by main from the -p value when the product is um. A value starting with "-" becomes
	 * null. When non-null it turns off config generation, selects the config index and config file
	 * name, and is the instance StopAgent matches.
	 */
	public static String	UMInstance	= null;
	public static boolean	UMDaemon	= false;
	/**
	 * Comes from -a. When undefined, the non-Windows path of each constructor fills it from
	 * sessionParms.currentArch, and the value then stays for later agents in the same run.
	 */
	public static String	Architecture= null;
	public static String	CandleHome  = null;
	/**
	 * Final command line handed to LogStarter by StartAgent. ud instances get the instance name
	 * appended just before launch.
	 */
	public		 String 	Command     = null;
	/**
	 * Cleared by -c. genConfig copies it when each object is created, so main must parse options
	 * before constructing any agent.
	 */
	public static boolean	ConfigGeneration    	= true;
	public		 boolean	genConfig			= ConfigGeneration;
	public		 DBUtils    DB;
	/**
	 * Set by -l. StopAgent then passes "delete" rather than "keep" to LogClose.
	 */
	public static boolean	DeleteLog			= false;
	/**
	 * Environment strings from MoreCSI.envSettings. They are passed to every process this class
	 * launches, or to LogStarter, GetPID and runCommand that launch them.
	 */
	public		 String		env[];
	public		 String		ExeName				= null;
	public		 String		exePath				= null;
	public		 String		HostName			= null;
	public		 String		Instance			= null;
	public static boolean	Use32Bits			= false;
	public		 String		PlatformCode		= null;
	public		 String		ProductCode			= null;
	/**
	 * Run-record store for this host, home and product. GetRunPID reads it, and ManageFiles writes
	 * start and stop records into it.
	 */
	public		 DBUtils    RunDB;
	/**
	 * Log path built from the host, product and the current epoch seconds, for example
	 * <home>/logs/h1_ux_1700000000.log.
	 */
	public		 String     TempOutputLog		= null;
	/**
	 * Result of looking up a host-specific record. When true, the host name is used as the config
	 * index instead of the platform code.
	 */
	public		 boolean    ValueExists;
	/**
	 * True when <home>/registry/ciccp.ver exists. Both constructors and StartAgent then apply
	 * host-name and situation-file handling.
	 */
	public		 boolean    CCPInstall;
	/**
	 * Set by -batch. For product ea it selects the keabatch command and
	 * KUMP_BATCH_MODE_PROCESS='Y'.
	 */
	public static boolean	KEABatch			= false;
	/**
	 * Version and release read from the product's registry .ver file, and -1 until then. wl with
	 * pcVer 100 switches to the per-instance collector handling, and ud with pcVer >= 400 skips
	 * the kudagent check.
	 */
	public 		 int		pcVer				= -1;
	public 		 int		pcRel				= -1;

	/**
	 * Key/value settings for the selected config index. It is static, so it is shared and replaced
	 * by each constructor call, and it feeds createConfig and the plugin check.
	 */
	public	 static	Hashtable	hostDB		= null;
    /**
     * Records from config/.ConfigData/k<pc>env. iniRecs holds config/<pc>.ini, and both are
     * reloaded by each constructor.
     */
    public	 static	Vector		recs		= null;
    public	 static	Vector		iniRecs		= null;

    static	String			ls 				= System.getProperty("line.separator");
    String					fs 				= System.getProperty("file.separator");
    String					OSType1			= System.getProperty("os.name");

    public static final String CONFIG_FILE_KEY = "com.candle.kwl.mcs.plugin.configfile";

	//////////////////////////////////////////////////////////////////////////////
	public		 CandleAgent (String ch, String p, String in)
		throws	 ProductNotConfigured, Exception, ProductNotInstalled
	{
		// Resolution order: product flags, then platform code, then version, then the records file
		// loaded unindexed, then an index chosen by product (instance, host or platform) and that
		// record's hostDB. After that come product-specific hostDB entries, an optional config
		// write, environment, and the command path. Config generation must come before the COMMAND
		// edits and ReadConfigFile calls further down.
		DBUtils		DB1;
		String		IndexValue1 = null;
		File		InstallHist;
		String		OSType		= System.getProperty("os.name");

		CandleHome		= ch;
		Instance		= in;
		ProductCode		= p;

		// These products do not generate a config file
		if( (ProductCode.equals("tx"))   ||
			(ProductCode.equals("sa"))   ||
			(ProductCode.equals("ps"))   ||
			(ProductCode.equals("um") && UMInstance != null && !UMInstance.equals("")) )
			genConfig		= false;


		// The ciccp.ver marker's presence alone decides CCPInstall. Its contents are not read.
		String	cf = CandleHome + "/registry/ciccp.ver";	
		File fCheckCCP = new File(cf);
		if (fCheckCCP.exists())
			CCPInstall = true;
		else
			CCPInstall = false;

		HostName = Utilities.GetHostName();

		// Off Windows the platform code comes from RunTimeChecks for the home, architecture and
		// product. On Windows it is always aix433, so the database lookup uses that platform's
		// records.
		if (!OSType.startsWith("Windows")) {
			// Pick up Architecture if it wasn't passed in
			if (!Utilities.isDefined (Architecture))
				Architecture = sessionParms.currentArch;

			RunTimeChecks 	RunTC = new RunTimeChecks( CandleHome, Architecture, ProductCode );
            PlatformCode	= RunTC.getBinArch();
        } else { // Windows uses a fixed platform code for the database lookup
            PlatformCode = new String("aix433");
        }

		// getBinArch reports "None" when no binaries exist for the architecture. This is treated
		// as not installed, before any config is read.
		if ( PlatformCode.compareTo("None") == 0 )
			throw new ProductNotInstalled();

		String ver2 = PlatformCode;
		// For example, home /opt/c, product ux and platform aix433 give
		// /opt/c/registry/uxaix433.ver, which is read for its ver and rel values.
		String path2 = CandleHome + fs + "registry" + fs + 
			ProductCode + PlatformCode + ".ver";

		pcVer = Utilities.GetVersionFromVerFile(path2, "ver");
		pcRel = Utilities.GetVersionFromVerFile(path2, "rel");
		
		iniRecs = MoreCSI.getBigKFile(CandleHome+"/config/"+ProductCode+".ini");
        recs	= MoreCSI.getBigKFile (CandleHome+"/config/.ConfigData/k"+ProductCode+"env");		

		// The first DBUtils has no index and only checks that the records parse. It also supplies
		// a default hostDB and answers FindValue.
		DB1	 = new DBUtils (recs);
		if (!DB1.dbOK()) {
			System.out.println("Error: dbOK failed after getBigKFile");
			throw new ProductNotConfigured ();
		}

        hostDB	= DB1.getHostDB();

		// Multi-instance products key their config by instance name. um uses UMInstance rather
		// than the -o value.
		if ((ProductCode.compareTo("sa") == 0 ) ||
			(ProductCode.compareTo("ps") == 0 ) ||
			(ProductCode.compareTo("tx") == 0 ) ||
			 (ProductCode.equals("um") && UMInstance != null)
			)
		{
			if (!ProductCode.equals("um"))
				IndexValue1		= Instance;
			else
				IndexValue1 	= UMInstance;
			DB1	 = new DBUtils (IndexValue1, recs);
		}
		else
		{
			// qv and ub key by the -o instance when given, and otherwise by platform code.
			if (p.equals("qv") || p.equals ("ub"))
			{
				if (Instance != null)
					IndexValue1 = Instance;
				else
					IndexValue1= PlatformCode;
				DB1	 = new DBUtils (IndexValue1, recs);
			}
			else {
				// A stored record for this host name takes priority over the platform record, and
				// the reminder tells the user that reconfiguration must keep using the
				// host-specific option.
				ValueExists= DB1.FindValue ("HostName" , HostName);
				if (ValueExists)
				{
					IndexValue1	= HostName;
					System.out.println(
						"+-------------------- REMINDER --------------------------+\n"+
						"| This Agent was previously configured using the 'Host   |\n"+
						"| Specific Configuration' option (the '-t' option on the |\n"+
						"| command line).  To reconfigure, remember to select     |\n"+
						"| 'CREATE HOST SPECIFIC CONFIGURATION' (on the GUI) or   |\n"+
						"| use the command line '-t' option.                      |\n"+
						"+--------------------------------------------------------+\n"
					);
				}
				else
					IndexValue1	= PlatformCode;

				DB1	 = new DBUtils (IndexValue1, recs);
				// Returns without throwing, so Command, env, RunDB and TempOutputLog stay null on
				// this path.
				if (!DB1.dbOK()) {
					System.out.println("Error: dbOK failed after setting index");
					return;
				}
			}
		}
		
		// Reload the host settings for the selected index
		hostDB	= DB1.getHostDB();

		// A selected record without CANDLEHOME counts as unconfigured, so the constructor stops
		// here.
		if ( !Utilities.isDefined ( (String)hostDB.get ("CANDLEHOME") ) )
			throw new ProductNotConfigured ();
		// The stored HOSTNAME is kept so the CCP override below can be reverted after the config
		// file has been written.
		String RunningHN = (String)hostDB.get ("HOSTNAME");
		if (CCPInstall)
			hostDB.put("HOSTNAME", HostName);

		if( Utilities.isDefined(Instance) && !ProductCode.equals("cj"))
		{
			// Update Install History
			hostDB.put ("INSTANCE_HISTORY", fs + Instance);
			// For example, home /opt/c, platform aix433, product ux and instance i1 give
			// /opt/c/aix433/ux/hist/i1. mkdir creates only the last level, and a failure is
			// printed, not thrown.
			String IHP = CandleHome+fs+PlatformCode+fs+ProductCode+fs+"hist"+fs+Instance;
			InstallHist	= new File(IHP);
			if (!InstallHist.exists())
			{
				InstallHist.mkdir ();
				if (!InstallHist.exists())
					System.out.println("Unable to create historical collection directory for " 
						+ ProductCode + ":" + Instance);
			}
		}


		// Determine the DB2 library path from the db2level output
		if (ProductCode.equals("ud"))
		{

            String db2VerInfo = "32";
			// db2level output decides which DB2 library path goes into UDB. db2version starts at
			// 6, so output with no version marker falls back to the version 6 paths.
			Vector cmdOutVec = Utilities.execCmd1("db2level");
            String db2CmdOut = "";
            String path = "";
           	int db2version = 6;
          	String db2lib;

			// Default lib path used when db2level does not report one
			db2lib = "/usr/opt/db2_08_01/lib";

			if (cmdOutVec != null && cmdOutVec.size() > 0) {
				for (int x=0; x<cmdOutVec.size(); x++) {
					
					// Each line is tested for SQL0601, then SQL07, then SQL08. The first line with
					// any marker decides, and indexOf > 0 ignores a marker at column 0.
					int i6 = ((String)cmdOutVec.elementAt(x)).indexOf("SQL0601");
					int i7 = ((String)cmdOutVec.elementAt(x)).indexOf("SQL07");
					int i8 = ((String)cmdOutVec.elementAt(x)).indexOf("SQL08");

					if ( i6 > 0 ) 
					{
						db2version= 6;
						break;
					} 
					else if ( i7 > 0 ) 
					{
						db2version = 7;
						break;
					}
					else if( i8 > 0 )
                    {
						db2version = 8;
						
                        // For version 8 every line is rescanned. On a line such as Product is
                        // installed at "/opt/IBM/db2/V8.1", the second token split on double
                        // quotes is the path, giving /opt/IBM/db2/V8.1/lib. The last such line
                        // wins.
                        int y=0;
                        for ( y=0; y<cmdOutVec.size(); y++ )
                        {
                            if( ((String) cmdOutVec.elementAt(y)).indexOf ("Product is installed at") >= 0 )
                            {
                                StringTokenizer st = new StringTokenizer ((String) cmdOutVec.elementAt (y), "\"");
                                st.nextToken();
                                path = st.nextToken();
                                db2lib = path + fs + "lib";
                            }
                        }

						break;
                    }
				}			
			}

			if( db2version == 6 ) 
				hostDB.put ("UDB", 
					"/opt/IBMdb2/V6.1/lib:/usr/lpp/db2_06_01/lib"
				);
			else if( db2version == 7 )
				hostDB.put ("UDB", 
					"/opt/IBMdb2/V7.1/lib:/usr/lpp/db2_07_01/lib"
				);
			else if( db2version == 8 )
			{
				hostDB.put ("UDB", db2lib);
			}	
			else { 
				System.out.println("ERROR - unsupported DB2 version detected with db2level command.");
			}

			// Load user path for startup as well to accommodate DB2 user installs.
			Vector cmdOutVec1 = Utilities.execCmd1("env");
			if (cmdOutVec1 != null && cmdOutVec1.size() > 0)
			{

				for (int x=0; x<cmdOutVec1.size(); x++) {
					if ( ((String)cmdOutVec1.elementAt(x)).startsWith("HOME=")) 
					{
						hostDB.put ("UDB", 
							((String)cmdOutVec1.elementAt(x)).substring(5) + "/sqllib/lib"
						);
						break;
					}
				}			
			}

			// CANDLEHOME is reset to the home passed in, not the value stored in the record.
			hostDB.put ("CANDLEHOME", CandleHome);
		}

		String DB2Dir = "";
		if( ProductCode.equals("cq") )
		{
			// Locate the DB2 installation
			Vector cmdOutVec = Utilities.execCmd1("/usr/bin/ksh " + CandleHome + fs + "bin" + fs + "db2check.sh");
            if (cmdOutVec != null && cmdOutVec.size() > 0) {
				DB2Dir = (String) cmdOutVec.elementAt (0);

				hostDB.put ("DB2DIR", DB2Dir);
			}
			else {
				System.out.println("ERROR - unable to locate the DB2 installation.");
			}

		}
        
        // RUNNINGHOSTNAME defaults to the local host. For ud, ic and wl with pcVer 100 a defined
        // PRIMARYIP replaces it.
        hostDB.put ("RUNNINGHOSTNAME", HostName);

        if( ProductCode.equals("ud") ||
        	ProductCode.equals("ic") ||
        	(ProductCode.equals("wl") && pcVer == 100) )
        {
            String sip = (String) hostDB.get ("PRIMARYIP" );
            //override hostname if one exists
            if( Utilities.isDefined (sip) ) {
                hostDB.put("RUNNINGHOSTNAME", sip);
            } else {
				//NOT defined
                hostDB.put ("RUNNINGHOSTNAME", HostName);
            }
        }

		// The plugin may return an adjusted copy of the settings. A null plugin or a null result
		// keeps hostDB as it was.
		McsPlugin plugin = McsPluginFactory.createPlugin(CandleHome, ProductCode,
			 PlatformCode, hostDB, null);
		if (plugin != null) {
			Hashtable tmphostDB = plugin.checkEnv( hostDB );
			if (tmphostDB != null)
				hostDB = tmphostDB;
		}

		if ( ProductCode.equals("we") )
		{
			// For example, instance A on host h1 gives kwe_A_##_h1.xml. This needs a non-null
			// Instance, which main supplies as "Default" when -o is absent.
			String xmlFile = "kwe_"+Instance+"_##_"+HostName+".xml";
			if ( Instance.equals("Default") ) xmlFile = "kwe.xml";


			ParseWEXML pwx = new ParseWEXML(CandleHome+fs+"config"+fs+xmlFile);
			String WEServer = pwx.GetServerRoot (); 
			// Store xmlFile and WEServer 
			hostDB.put ("WEXMLFILE", xmlFile);
			hostDB.put ("WESERVERPATH", WEServer);
		}

		
		// Default EZRUNARCH to the architecture
		if (Architecture != null)
			hostDB.put("EZRUNARCH", Architecture);

		// Set EZRUNARCH for EZ
		if (ProductCode.equals ("ez"))
		{
			// Architectures of the form sol2X are renamed for EZ, for example sol26 to sos56. Any
			// other value is used unchanged.
			String str = Architecture;

			if (Architecture.startsWith("sol") &&
				Architecture.substring(3,4).equals("2") &&
				Architecture.length() >= 5 )
			{
				str = new String("sos5"+Architecture.substring(4,5));
			}
			hostDB.put("EZRUNARCH", str);
		}

		RunDB = new DBUtils (HostName, CandleHome, ProductCode, null);
		// createConfig's returned message is discarded here, so a failed config write does not
		// stop construction.
		if (genConfig) {
			createConfig (DB1, hostDB, iniRecs);
		}
		

		// The batch flag is removed first, so running without -batch clears a 'Y' left by an
		// earlier batch start.
		if ( ProductCode.equals("ea") )
		{
			Utilities.RemoveValue ("KUMP_BATCH_MODE_PROCESS", CandleHome, ProductCode, null, null);
			if ( KEABatch )
				Utilities.AppendValue ("KUMP_BATCH_MODE_PROCESS", "'Y'", CandleHome, ProductCode, null, null, false);
		}

		if ( ProductCode.equals("ea") )
		{
			Utilities.RemoveValue ("COMMAND", CandleHome, ProductCode, null, null);
			if ( KEABatch )
				Utilities.AppendValue ("COMMAND", "keabatch", CandleHome, ProductCode, null, null, false);
			else
				Utilities.AppendValue ("COMMAND", "keaagent", CandleHome, ProductCode, null, null, false);
		}

		// Each cj instance runs its own start script
		if ( ProductCode.equals("cj") && Utilities.isDefined(Instance) )
		{
			Utilities.RemoveValue   ("COMMAND", CandleHome, ProductCode, null, null);
			Utilities.AppendValue   ("COMMAND", "cnp_"+Instance+".sh", CandleHome, ProductCode, null, null, false);
		}

		if( ProductCode.equals("hd") )
		{
			if ( genConfig ) 
			{
			
				// Two jars under <home>/<platform>/bin are put in front, and the text ${CLASSPATH}
				// is stored literally after them.
				String cpos = CandleHome+"/"+PlatformCode+"/bin/jdbc.jar:"
					+CandleHome+"/"+PlatformCode+"/bin/khdxprtj.jar:${CLASSPATH}";
				Utilities.RemoveValue   ("CLASSPATH", CandleHome, ProductCode, null, null );
				Utilities.AppendValue   ("CLASSPATH", cpos, CandleHome, ProductCode, null, null, false);
			}
		}

		// Puts back the HOSTNAME read from the record, now that the config file has been written
		// with the local name.
		if (CCPInstall)
			hostDB.put("HOSTNAME", RunningHN);

		Vector env2;
		if (!ProductCode.equals ("um"))
				env2 	 = MoreCSI.envSettings (CandleHome, ProductCode, Instance);
		else
				env2 	 = MoreCSI.envSettings (CandleHome, ProductCode, UMInstance);

		// envSettings signals failure with a first element starting with ERROR, which is reported
		// as unconfigured.
		if ( ((String)env2.elementAt (0)).startsWith("ERROR") )
			throw new ProductNotConfigured ();
		env		 = new String[env2.size()];
		env2.copyInto (env);

		// Now execute file
		if (!ProductCode.equals ("we") && !ProductCode.equals ("um")
			&& !ProductCode.equals ("ud") && !ProductCode.equals ("mq")
            && !(ProductCode.equals ("wl") && pcVer == 100) ) {
			ExeName		= Utilities.ReadConfigFile ("COMMAND",			CandleHome, ProductCode, Instance);
			exePath  	= Utilities.ReadConfigFile ("COMMANDPATH",		CandleHome, ProductCode, Instance);
		} 
		else if ( ProductCode.equals("um") && UMInstance != null ) 
		{
			// UM reads COMMAND from the instance and COMMANDPATH from the base config
			ExeName		= Utilities.ReadConfigFile ("COMMAND",			CandleHome, ProductCode, UMInstance);
			exePath  	= Utilities.ReadConfigFile ("COMMANDPATH",		CandleHome, ProductCode, null);
		}
		else if ( ProductCode.equals ("ud") )
		{
			if( Instance.equals ("kudagent") )
				ExeName		= Utilities.ReadConfigFile ("COMMAND",			CandleHome, ProductCode, null );
			else
				ExeName		= Utilities.ReadConfigFile ("COMMAND2",			CandleHome, ProductCode, null );
			exePath  	= Utilities.ReadConfigFile ("COMMANDPATH",		CandleHome, ProductCode, null);
		}
		else if ( ProductCode.equals ("wl") && pcVer == 100)
		{
			if( Instance.equals ("kwlagent") )
				ExeName		= Utilities.ReadConfigFile ("COMMAND",			CandleHome, ProductCode, null );
			else
				ExeName		= Utilities.ReadConfigFile ("COMMAND2",			CandleHome, ProductCode, null );
			exePath  	= Utilities.ReadConfigFile ("COMMANDPATH",		CandleHome, ProductCode, null);
		}
		else
		{
			ExeName		= Utilities.ReadConfigFile ("COMMAND",			CandleHome, ProductCode, null);
			exePath  	= Utilities.ReadConfigFile ("COMMANDPATH",		CandleHome, ProductCode, null);
		}
	
		// Without COMMANDPATH the executable is placed under the product bin directory. For
		// example, /opt/c, aix433, ux and kuxagent give /opt/c/aix433/ux/bin/kuxagent. Otherwise
		// COMMAND is taken as already runnable.
		if (exePath	== null) {
			Command = CandleHome + "/" + PlatformCode + "/" + ProductCode + "/bin/" + ExeName;
			exePath = CandleHome + "/" + PlatformCode + "/" + ProductCode + "/bin";
		}
		else 
			Command	 = ExeName;

		// hd always uses the COMMAND value as is, even when no path is configured.
		if (ProductCode.equals ("hd") ) {
			Command = ExeName;
		}

		String dt = Long.toString(new Date().getTime() / 1000);
		TempOutputLog= CandleHome + "/logs" + "/" + HostName + "_" +
						ProductCode + "_" +  dt + ".log";

	}

	//////////////////////////////////////////////////////////////////////////////
	public		 CandleAgent (String ch, String p)
		throws	 ProductNotConfigured, Exception, ProductNotInstalled
	{
		// Instance-less construction. Instance stays null, the architecture is always resolved
		// through RunTimeChecks, and the index is only host or platform. It skips the DB2, WE, EZ
		// and plugin steps and the ERROR check on the environment.
		DBUtils		DB1;
		String		IndexValue	= null;

		CandleHome					= ch;
		ProductCode					= p;

		CCPInstall = false;

		String	cf = CandleHome + "/registry/ciccp.ver";	
		File fCheckCCP = new File(cf);
		if (fCheckCCP.exists())
			CCPInstall = true;

		// These products do not generate a config file
		if(  (ProductCode.equals("tx"))   ||
			 (ProductCode.equals("sa"))   ||
			 (ProductCode.equals("ps"))  )
			genConfig		= false;

		HostName = Utilities.GetHostName();

		// Pick up Architecture if it wasn't passed in
		if (!Utilities.isDefined (Architecture))
			Architecture = sessionParms.currentArch;

		RunTimeChecks 	RunTC = new RunTimeChecks( CandleHome, Architecture, ProductCode );
    	PlatformCode	= RunTC.getBinArch();

		iniRecs = MoreCSI.getBigKFile(CandleHome+"/config/"+ProductCode+".ini");
		recs	= MoreCSI.getBigKFile (CandleHome+"/config/.ConfigData/k"+ProductCode+"env");

		DB1	 = new DBUtils (recs);
		if (!DB1.dbOK()) {
			System.out.println("Error: dbOK failed after getBigKFile");
			throw new ProductNotConfigured ();
		}

		hostDB	= DB1.getHostDB();
		if (CCPInstall)
			hostDB.put("HOSTNAME", HostName);

		// Here the not-installed check comes after the records are read, so an unconfigured
		// product can fail as not configured first.
		if ( ( PlatformCode.compareTo("None") == 0 ) )
			throw new ProductNotInstalled();

		ValueExists	= DB1.FindValue ("HostName" , HostName);
		if (ValueExists) {
			IndexValue	= HostName;
		} else {
			IndexValue	= PlatformCode;
		}
		DB1	 = new DBUtils (IndexValue, recs);
        hostDB = DB1.getHostDB();

		RunDB = new DBUtils (HostName, CandleHome, ProductCode, null);

		// No instance means an empty instance history entry.
		hostDB.put ("INSTANCE_HISTORY", "");

        if ( ProductCode.equals("um") )
       		hostDB.put ("RUNNINGHOSTNAME", HostName);

        if( ProductCode.equals("ud") || ProductCode.equals("ic") )
		{
            String sip = (String) hostDB.get ("PRIMARYIP" );
            //override hostname if one exists
            if( Utilities.isDefined (sip) ) {
                hostDB.put("RUNNINGHOSTNAME", sip);
            } else {
				//NOT defined
                hostDB.put ("RUNNINGHOSTNAME", HostName);
            }
        }

		if (genConfig) {
			createConfig (DB1, hostDB, iniRecs);
		}

		if (ProductCode.equals ("ea") )
		{
			Utilities.RemoveValue ("KUMP_BATCH_MODE_PROCESS", CandleHome, ProductCode, null, null);
			if (KEABatch)
				Utilities.AppendValue ("KUMP_BATCH_MODE_PROCESS", "'Y'", CandleHome, ProductCode, null, null, false);
		}

		if (ProductCode.equals ("ea") )
		{
			Utilities.RemoveValue ("COMMAND", CandleHome, ProductCode, null, null);
			if (KEABatch)
				Utilities.AppendValue ("COMMAND", "keabatch", CandleHome, ProductCode, null, null, false);
			else
				Utilities.AppendValue ("COMMAND", "keaagent", CandleHome, ProductCode, null, null, false);
		}

		if (ProductCode.equals ("hd"))
		{
			if (genConfig)
			{
				String cpos = CandleHome+"/"+PlatformCode+"/bin/jdbc.jar:"
					+CandleHome+"/"+PlatformCode+"/bin/khdxprtj.jar:${CLASSPATH}";
				Utilities.RemoveValue   ("CLASSPATH", CandleHome, ProductCode, null, null );
				Utilities.AppendValue   ("CLASSPATH", cpos, CandleHome, ProductCode, null, null, false);
			}
		}

		Vector env2 	 = MoreCSI.envSettings (CandleHome, ProductCode, Instance);
		env		 = new String[env2.size()];
		env2.copyInto (env);

		// Now execute file
		if (!ProductCode.equals ("um")) {
			ExeName		= Utilities.ReadConfigFile ("COMMAND",			CandleHome, ProductCode, Instance);
			exePath  	= Utilities.ReadConfigFile ("COMMANDPATH",		CandleHome, ProductCode, Instance);
		} else {
			ExeName		= Utilities.ReadConfigFile ("COMMAND",			CandleHome, ProductCode, null);
			exePath  	= Utilities.ReadConfigFile ("COMMANDPATH",		CandleHome, ProductCode, null);
		}

		// exePath is left null in this branch, unlike in the three-argument constructor.
		if (exePath	== null) {
			Command = CandleHome + "/" + PlatformCode + "/" + ProductCode + "/bin/" + ExeName;
		}
		else 
			Command	 = ExeName;

		if (ProductCode.equals ("hd") ) {
			Command = ExeName;
		}

		String dt = Long.toString(new Date().getTime() / 1000);
		TempOutputLog= CandleHome + "/logs" + "/" + HostName + "_" +
						ProductCode + "_" +  dt + ".log";

	}

	//////////////////////////////////////////////////////////////////////////////
	public String createConfig (DBUtils DBA, Hashtable h, Vector recs)
		throws Exception, AlreadyStarted, UnabletoStartAgent
	{
		// Turns the settings table h and the ini records into config records, picks the file name
		// by product, and writes the file. It returns "" on success or a message describing the
		// failure instead of throwing.
		String	sal = null;
		String  fsl	= File.separator;
		String ls = System.getProperty("line.separator");
        String product = ProductCode;
		int i = 0;

		String SAPS = null;
		String CTRAI = null;

		// cp1, the ini path, appears only in the error message. The records themselves come in
		// through recs.
		String cp = CandleHome + fsl + "config";
		String cp1= cp + fsl + product + ".ini";
		String cp2= null;
		String cp3="";

        Vector vec = DBA.createConfigRecs (h, recs);

        if (vec == null || vec.isEmpty ()) {
            return new String ("ERROR - could not create config records from ini file \"" + cp1 + "\"");
        } 

		// sa names its file after SAPSYSTEMNAME, for example sa_PRD.config. A missing key puts the
		// text null in the name, giving sa_null.config.
		if (product.compareTo ("sa") == 0)
		{

			if( h.containsKey ("SAPSYSTEMNAME" ) ) 
				SAPS = (String) h.get ("SAPSYSTEMNAME" );
			cp3 		 = cp + fsl + product + "_" + SAPS + ".config";
			cp2= cp3;
		}
		else if ( ( product.compareTo ("tx") == 0 ) ||
			 	  ( product.compareTo ("ps") == 0 ) )
		{

			if( h.containsKey ("CTIRA_SUBSYSTEM_ID") ) 
				CTRAI = (String) h.get ("CTIRA_SUBSYSTEM_ID");

			cp3 		 = cp + fsl + product + "_" + CTRAI + ".config";
			cp2= cp3;
		}
		else if ( ( product.compareTo ("um") == 0 ) && UMInstance != null )
		{
			cp2= cp + fsl + product + "_" + UMInstance + ".config";
		}
		else
		{
			cp2= cp + fsl + product + ".config";
		}

		// A non-empty result from createBigKFile is passed back as the error text.
		sal = MoreCSI.createBigKFile (cp2, vec);
		if (sal.length() > 0) 
			return sal;
		else
			return "";
	}

	//////////////////////////////////////////////////////////////////////////////
	public void StartAgent () throws Exception, AlreadyStarted, UnabletoStartAgent
	{

		// Start sequence: ud and wl 100 collector checks, then the already-running check on the
		// first run record, then the optional CCP situation copy, then launch through LogStarter
		// and record the start. Instance is rewritten for ud, so calling this twice on one object
		// prefixes it twice.
		int			i		  = 0;
        String      runpids[][] = null;
        String      pids[]    = RunDB.GetRunPID ();
        // Keeps the name as the user typed it for messages, before Instance gains the host prefix.
        String      temp_Instance = Instance;

		// Check status of agent
		boolean kudAgentRunning = false;
		boolean wlCollectorRunning = false;

		if( ProductCode.equals("ud") )
		{
			if( !Instance.equals ("kudagent") )
			{
                // For example, host h1 and instance db2i1 give h1_db2i1, the name under which ud
                // instances are recorded.
                Instance		= HostName + "_" + Instance;
				String i2[] = (new DBUtils (HostName, CandleHome, "ud", null)).ListOfInstances();
				if ( Utilities.isDefined(i2[0]) )
					for (i=0; i<i2.length; i++)
					{
						if( Utilities.isDefined (i2[i]) )
						{
							if( i2[i].equals("kudagent") )
								kudAgentRunning = true;
							if( i2[i].equals(Instance) )
							{
								System.out.println
									("DB2 Universal Database Monitoring Agent "
									+ "for "
									+ temp_Instance +" already running.\n");

								// System.exit ends the whole JVM with status 0, including any
								// caller that started this agent as a nested step.
								System.exit(0);
							}
						}
					}

				// From pcVer 400 the kudagent is assumed present, so it is never started here.
				if( pcVer >= 400 )
					kudAgentRunning = true;
				if (kudAgentRunning)
				{
					// Only the first um run record is checked. If its process is gone, the record
					// is marked stopped with code 2.
					DBUtils dbB = new DBUtils (HostName, CandleHome, "um", null);
					String  umpids = dbB.GetRunPID()[0];
					boolean ret = false;
					try {
						ret	 = Utilities.VerifyPID (umpids);
					} catch (IOException e) {
						// Don't care !
					}
					// Mark a stale run record as stopped
					if (ret == false)
					{
						String inst = null;
						String arch = null;
						String prod = null;
						inst = dbB.GetInstance1 (umpids);
						arch = dbB.GetBinarch (umpids);
						prod = dbB.GetProductCode (umpids);
						try {
							dbB.UpdateRunRecord1 (umpids, inst, arch, prod, 2);
						} catch (SQLException teE) {
						}

					}

				}

				// The coordinating kudagent is built and started as its own CandleAgent before
				// this instance is launched.
				if (!kudAgentRunning)
				{
					System.out.println("Starting kudagent...");
					CandleAgent kudAgent = 
						new CandleAgent (CandleHome,"ud","kudagent");
					kudAgent.StartAgent();
				}
			}
		}


		if( ProductCode.equals("wl") && pcVer == 100 )
		{
			// Only the Collector instance checks for kwlagent. It exits if Collector is already
			// recorded, and starts kwlagent when it is absent.
			if( Instance.equals ("Collector") )
			{
				String i2[] = (new DBUtils (HostName, CandleHome, "wl", null)).ListOfInstances();
				if ( Utilities.isDefined(i2[0]) )
					for (i=0; i<i2.length; i++)
					{
						if( Utilities.isDefined (i2[i]) )
						{
							if( i2[i].equals("kwlagent") )
								wlCollectorRunning = true;
							if( i2[i].equals(Instance) )
							{
								System.out.println
									("BEA WebLogic Collector "
									+ "already running.\n");
								System.exit(0);
							}
						}
					}

				if (wlCollectorRunning)
				{
					DBUtils dbB = new DBUtils (HostName, CandleHome, "um", null);
					String  umpids = dbB.GetRunPID()[0];
					boolean ret = false;
					try {
						ret	 = Utilities.VerifyPID (umpids);
					} catch (IOException e) {
						// Don't care !
					}
					// Mark a stale run record as stopped
					if (ret == false)
					{
						String inst = null;
						String arch = null;
						String prod = null;
						inst = dbB.GetInstance1 (umpids);
						arch = dbB.GetBinarch (umpids);
						prod = dbB.GetProductCode (umpids);
						try {
							dbB.UpdateRunRecord1 (umpids, inst, arch, prod, 2);
						} catch (SQLException teE) {
						}

					}

				}

				if (!wlCollectorRunning)
				{
					System.out.println("Starting kwlagent...");
					CandleAgent wlAgent = 
						new CandleAgent (CandleHome,"wl","kwlagent");
					wlAgent.StartAgent();
				}
			}
		}


		// Verify if agent is already running
		if ( Utilities.isDefined (pids [0]) )
		{
			if ( Utilities.VerifyPID (pids[0] ) )
			{
				if (ProductCode.compareTo ("sa") 	!= 0 &&
					ProductCode.compareTo ("qv") 	!= 0 &&
					ProductCode.compareTo ("ub") 	!= 0 &&
					ProductCode.compareTo ("tx")	!= 0 &&
					ProductCode.compareTo ("ud")	!= 0 &&
					ProductCode.compareTo ("ea")    != 0 &&
					ProductCode.compareTo ("ps") 	!= 0 && 
					ProductCode.compareTo ("xs") 	!= 0 && 
					ProductCode.compareTo ("we") 	!= 0 &&
                    !(ProductCode.equals ("wl") && pcVer == 100) )
                    
					throw new AlreadyStarted();
			}
			else 
			{	
				ManageFiles (pids[0], Instance, 2);
			}
		}

		// Copy the default CCP situation file for this host if none exists yet
		String cPcopy, iNameCCPImport;
		// The host copy is made only when it does not exist yet and the ccp template exists. For
		// example, host h1 and ux copy ccp_kux.sit to h1_kux.sit.
		if (CCPInstall && (
			ProductCode.equals("or") ||
			ProductCode.equals("ux") ||
			ProductCode.equals("sa") ||
			ProductCode.equals("ea")
			))
		{
			cPcopy		  = CandleHome + "/" + PlatformCode + "/" + ProductCode +
							"/tables/CCPSIT/" +
							HostName  + "_k" + ProductCode + ".sit";
			File CCPdest = new File(cPcopy);
			if (!CCPdest.exists())
			{
				iNameCCPImport = CandleHome + "/" + PlatformCode + "/" + ProductCode +
					"/tables/CCPSIT/ccp_k" + ProductCode + ".sit";
				File CCPdestSource = new File(iNameCCPImport);
				if (CCPdestSource.exists())
				{
					System.out.println("Copying situation file to "+cPcopy+" ...");
					Utilities.CopyFile (iNameCCPImport, cPcopy);
				}
			}
		}

		// Override commands for ud
		if( ProductCode.equals("ud") )
		{
			if( !Instance.equals ("kudagent") )
					Command = Command + " " + Instance;
		}

		// LogStarter fills startPids. Its first element is the PID recorded with start code 1.
		String startPids[] = { null, null };
		if ( ProductCode.equals("ud") || (ProductCode.equals("wl") && pcVer == 100) )
			Utilities.LogStarter (Command, CandleHome, HostName, ProductCode, env, startPids, Instance);
		else
			Utilities.LogStarter (Command, CandleHome, HostName, ProductCode, env, startPids, null);

		ManageFiles (startPids[0], Instance, 1);
	}

	//////////////////////////////////////////////////////////////////////////////
	public void StopAgent () throws Exception, NoRunningProcess, UnabletoKillProcess
	{
		///////////////////////////////////////////////////////////////////////
		// Check for existing agent and its status. If it is currently running
		// then end it.
		///////////////////////////////////////////////////////////////////////
		int i;
		// Stop sequence: find the PID for this product or instance, return NoRunningProcess if it
		// is absent or dead, pick a stop command, retry until the process is gone, kill helpers
		// for um and ez, then close the log.
		String pids[] = null;

		pids = RunDB.GetRunPID();
		for (i=0; i<pids.length; i++) 
		{
			String runInst = RunDB.GetInstance (pids[i]);
		}
		// Overrides for UD
		if( ProductCode.equals("ud") )
		{
			if( !Instance.equals ("kudagent") )
			{
                Instance		= HostName + "_" + Instance;
            }
		}

		// Only the first record is tested, so an empty first PID means nothing is recorded as
		// running.
		if ( !Utilities.isDefined (pids [0]) )
			throw new NoRunningProcess();
		// Multi-instance products: find the PID of the requested instance
		if(  (ProductCode.compareTo ("sa") 	== 0) ||
		     (ProductCode.compareTo ("tx")	== 0) ||
		     (ProductCode.compareTo ("ps") 	== 0) ||
		     (ProductCode.compareTo ("qv") == 0) ||
		     (ProductCode.compareTo ("ub") 	== 0) ||
		     (ProductCode.compareTo ("ud")	== 0) ||
		     (ProductCode.equals    ("wl")  && pcVer == 100) ||
		     (ProductCode.compareTo ("we") 	== 0) 
		)
		{
			boolean			omatch		  = false;

			for (i=0; i<pids.length; i++) 
			{

				String runInst = RunDB.GetInstance (pids[i]);
				if( !Utilities.isDefined (Instance) )
				{
					omatch		  = true;
					break;
				}
				if (runInst.compareTo(Instance) == 0) 
				{
					omatch = true;
					pids[0]= pids[i];
					break;
				}
			}

			if (omatch == false) {
				System.out.println("Instance : \"" + Instance + "\" is not running.");
				throw new NoRunningProcess();
			}

		}

		// Check UM iNstance for running
		if( (ProductCode.compareTo ("um") == 0) )
		{
			boolean			omatch		  = false;
			// A missing UM instance is matched under the name None.
			if( UMInstance == null )
				UMInstance = "None";
			System.out.println ("Stopping Universal Agent instance = " + UMInstance);

			for (i=0; i<pids.length; i++) 
			{
				String runInst = RunDB.GetInstance (pids[i]);
				if ( !Utilities.isDefined (UMInstance) && !UMInstance.equals("None") )
				{
					omatch = true;
					break;
				}
				if (runInst.compareTo(UMInstance) == 0) 
				{
					pids[0]= pids[i];
					omatch = true;
					break;
				}
			}

			if (omatch == false) 
			{
				System.out.println("Instance : \"" 
					+ UMInstance + "\" is not running.");
				throw new NoRunningProcess();
			}

		}

		// A recorded PID with no live process is marked stopped and reported as not running.
		boolean ret	 = Utilities.VerifyPID (pids[0]);

        if (!ret)
        {
            // Process is gone: clean up its run record
			ManageFiles (pids[0], Instance, 2);
            throw new NoRunningProcess();
        }

		// ux uses its kill script. The listed products get SIGTERM (15), qi gets signal 6, and
		// every other product gets SIGKILL (9). A script command does not start with "kill ", so
		// retryKill treats its failures as soft.
		String strStop;
		if (ProductCode.compareTo ("ux") == 0) 
		{
			String scriptdir =	CandleHome + fs + "bin";
			strStop = scriptdir+fs+"killkux.sh";
		} 
		else if ( 
			ProductCode.compareTo ("ul") == 0 ||
			ProductCode.compareTo ("sy") == 0 ||
			ProductCode.compareTo ("lz") == 0 ||
			ProductCode.compareTo ("tv") == 0 ||
			ProductCode.compareTo ("nv") == 0 ||
			ProductCode.compareTo ("um") == 0 || 
			ProductCode.equals    ("ie") || 
			ProductCode.equals    ("we") || 
			ProductCode.compareTo ("tx")  == 0
			)
			strStop = "kill -15 " + pids[0];
		
		else if (ProductCode.compareTo ("qi") == 0)
			strStop = "kill -6 " + pids[0];
		else
			strStop = "kill -9 " + pids[0];
		
		// Now handle ordered shutdowns
        if ( ProductCode.equals  ("bl") || ProductCode.equals ("br") )
		{
			strStop = Command + " shutdown";
			Utilities.GetPID (strStop, CandleHome, ProductCode, env);
			ManageFiles (pids[0], Instance, 2);
		}
        else if (ProductCode.equals ("cq"))
        {
			String sp = exePath+fs+"stopcnps.sh";
			String ar = Instance;
			strStop =  "/bin/sh "+sp;
			// Arguments are PID, instance, command, seconds between checks, attempts and whether
			// to print. For example, cq waits 30 s up to 2 times before the final kill -9.
			retryKill (pids[0], ar, strStop, 30, 2, true);
        }
		else if (ProductCode.equals ("kf"))
		{
			String sp = CandleHome+fs+"bin"+fs+"CandleExecute kf " + exePath+fs+"kkfend.sh";
			String ar = Instance;
			strStop =  sp;
			retryKill (pids[0], ar, strStop, 30, 2, true);
		}
		else if (ProductCode.equals ("we"))
		{
			String sp = Instance;
			retryKill (pids[0], sp, strStop, 120, 10, true);
		}
		else if (ProductCode.equals ("qi"))
		{
			retryKill (pids[0], Instance, strStop, 300, 10, true);
		}
		else if (ProductCode.equals ("um"))
		{
			String sp = Instance;
			if( !UMInstance.equals ("None") )
				sp = UMInstance;
			retryKill (pids[0], sp, strStop, 10, 1, false);
		}
		else
		{
            // Default: up to 10 attempts with 2 s waits between them.
            retryKill (pids[0], Instance, strStop, 2, 10, true);
		}

		String cptit = null;
		String killPid = null;
		// Kept before the um loop below overwrites pids, so the log is closed for the process
		// actually stopped.
		String stopPid = pids[0];
		if( ProductCode.equals ("ez") && PlatformCode.compareTo ("hp102") == 0 )
        {
            // On hp102, ez also leaves a process named ExeName_c, which is found by ps and
            // force-killed.
            cptit = ExeName+"_c";
            String sp = Utilities.GetPIDFromPS(cptit);
            if( Utilities.isDefined (sp) )
				{
					strStop =  "kill -9 " + sp;
					Process proc = Runtime.getRuntime().exec(strStop);
					boolean ist  = PostMortem(sp, Instance, proc.waitFor());
				}
        }

		if(  ProductCode.equals ("um") && PlatformCode.compareTo ("hp102") == 0 )
        {
			cptit = PlatformCode+"/"+ProductCode+"/bin/kumpactd";
            killPid = Utilities.GetPIDFromPS(cptit);
            if( Utilities.isDefined (killPid) )
				{
					strStop =  "kill -9 " + killPid;
					Process proc = Runtime.getRuntime().exec(strStop);
					boolean ist  = PostMortem(killPid, Instance, proc.waitFor());
				}
        }
        // um dependents are recorded as <name>_<UMInstance>, for example kumstrap_None when no
        // instance was given. Each one is force-killed and its record updated. Instance is
        // overwritten, so it ends as kumsnetd.
        if ( ProductCode.equals ("um") )
        {
            int nb = 2;
            String M[]  = new String [ nb ];
            M[0] = "kumstrap";
            M[1] = "kumsnetd";
            for (int mins=0; mins<nb; mins++)
            {
                // kill dependent (real) processes so we can update NC db
                Instance = M[mins];
                killPid = null;
                pids  = RunDB.GetRunPID ();
                for (int m=0; m<pids.length; m++) 
                {

                    String str = RunDB.GetInstance (pids[m]);
                         
                    if ( Utilities.isDefined (str) )
                        if( str.compareTo (Instance+"_"+UMInstance) == 0 ) {
                            killPid = pids[m];
                            break;
                        }
                }
                if( Utilities.isDefined (killPid) )
                {
                        strStop =  "kill -9 " + killPid;
                        Process proc = Runtime.getRuntime().exec(strStop);
                        boolean ist  = PostMortem(killPid, Instance, proc.waitFor());
                }
            }
        }
		//Now close log and delete poss temp file
		String tag = "keep";
		if (DeleteLog) tag = "delete";
        Utilities.LogClose (tag, CandleHome, HostName, ProductCode, stopPid);
        
        if( (ProductCode.compareTo ("um") == 0) )
		{
			// Waits 30 s after um stops, giving dependent agents time to shut down.
			Thread.sleep (30000); // give time to dependent agents to shutdown
		}

	}

	//////////////////////////////////////////////////////////////////////////////
	public boolean PostMortem(String pid, String inst, int ret)
		throws  Exception, UnabletoKillProcess
	{

		// Combines the kill command's exit code with a liveness check. Nonzero and still alive
		// throws. Nonzero and gone, or zero and gone, records a stop and returns true. Zero but
		// still alive returns false with no record change.
		boolean ret1  = true;
		boolean ret2  = true;

		ret2	 = Utilities.VerifyPID (pid);

		if (ret != 0)
		{
			if (ret2 == true)
			{
			throw new UnabletoKillProcess
				(" PID: " + pid + " attempt return code: " + ret);
			}
			else {
				ManageFiles (pid, inst, 2);
			}
		} else {
			if (ret2 == false)
			{
				ManageFiles (pid, inst, 2);
			} else {
				ret1 = false;
			}
		}
			
		return (ret1);
		
	}

	//////////////////////////////////////////////////////////////////////////////
	public void retryKill(String pid, String inst, String cmd, int interval,
							int pcount, boolean verbosity)
		throws  Exception, UnabletoKillProcess
	{
        // Repeats the stop command up to pcount times, or 10 when pcount <= 0, and waits interval
        // seconds after each failure. A last kill -9 follows when all attempts fail. Progress goes
        // to a DebugOut file.
        DebugOut debug = new DebugOut(CandleHome, "CandleAgent","retryKill");
        debug.fileOn();

        boolean ret1 = false;
		
		int totalL = 0;
		if( pcount > 0 )
			totalL = pcount; else totalL=10;

		for( int h=0; h<totalL; h++ ) 
		{
            // For "kill " commands an UnabletoKillProcess from PostMortem ends the retries at
            // once. For scripts it only counts as a failed attempt.
            if( cmd.startsWith ("kill ") ) {
                Process proc = Runtime.getRuntime().exec(cmd);
                ret1 = PostMortem (pid, inst, proc.waitFor());
            } else {
                try {
                    Process proc = Runtime.getRuntime().exec(cmd);
                    ret1 = PostMortem (pid, inst, proc.waitFor());
                } catch	(UnabletoKillProcess e) {
                    //cmd may not be valid
                    ret1 = false;
                }
            }

			if (ret1 == true && h > 0) { 
				debug.println ("retryKill->Product kill attempt #" 
					+ (h+1) + " succeeded. Cmd=" + cmd);
			} else if (ret1 == false) {
				debug.println ("retryKill->Product kill attempt #" 
					+ (h+1) + " failed. Cmd=" + cmd);
			}

			if( ret1 )
				break;
			
			// Long intervals are checked every 5 s, so 30 gives up to 6 checks and 7 gives 2
			// checks (10 s). A process found gone is recorded as stopped.
			if (interval > 5)
			{
				// Poll every 5 seconds until the interval has elapsed
				for (int i=0; i<interval; i+=5)
				{
					Thread.sleep (5000);
					if (!Utilities.VerifyPID (pid))
					{
						ret1 = true;
						ManageFiles (pid, inst, 2);
						break;
					}
				}

				if( ret1 == true ) break;

			} else {
                // Short intervals sleep once, for example 2 gives 2000 ms, and then check the PID.
                int ltime = ((interval) * 1000);
				Thread.sleep (ltime);
				if( !Utilities.VerifyPID (pid) )
				{
					ret1 = true;			
					ManageFiles (pid, inst, 2);
				}
			}
		}

		// Last resort: force kill
		if( ret1 == false )
		{
			String t0="\n...Warning: ";
			String t1="unable to stop agent using standard method, now trying kill-9";
			if( verbosity == true )
				System.out.println (t0+t1);

			debug.println (t0+t1);

			// The force kill uses the same PostMortem rules, and a process still alive afterwards
			// becomes UnabletoKillProcess.
			String cmd2 = "kill -9 " + pid;
			Process proc2 = Runtime.getRuntime().exec(cmd2);
			ret1 	  = PostMortem (pid, inst, proc2.waitFor());
			if( ret1 == false )
			throw new UnabletoKillProcess
				(" PID: " + pid);
		}

        debug.fileOff();
	}

	//////////////////////////////////////////////////////////////////////////////
	public void RunUpdate () throws Exception, UnabletoKillProcess
	{
	
		// Sweeps every run record and marks as stopped (2) each defined PID whose process no
		// longer exists.
		String	pids[] = RunDB.GetRunPID();	

		for (int i=0; i<pids.length; i++)
		{
			if ( Utilities.isDefined (pids[i]) )
			{
				String inst = RunDB.GetInstance (pids[i]);

				if( !Utilities.VerifyPID (pids[i]) )
					ManageFiles (pids[i], inst, 2);
			}
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	public void ManageFiles (String pid, String Instance, int StartStop)
		throws Exception
	{
		
		// Writes the run record with this agent's platform code. The shown callers pass 1 after a
		// start and 2 for a stopped or vanished process. The Instance parameter hides the field of
		// the same name.
		RunDB.UpdateRunRecord (pid, Instance, PlatformCode, StartStop);

	}

	//////////////////////////////////////////////////////////////////////////////
	public static void main(String argv[]) {

		// The home defaults to the current directory unless -ch is given.
		String	p			= null;
		String	ch			= System.getProperty ("user.dir");
		String	instance	= null;
		String	product		= null;
		boolean	start		= false;
		boolean	stop		= false;
		boolean	execute		= false;
		String	commands	= "";

		KEABatch = false;

		try
		{
			// Options that take a value read argv[i+1] without skipping it, so the value is also
			// examined as an option. An option given last without a value throws
			// ArrayIndexOutOfBoundsException, which the final catch reports.
			for(int i=0; i<argv.length; i++)	{
				if (argv[i].compareTo ("-ch") == 0) {
					ch					= argv[i+1];
				} else if (argv[i].compareTo ("-a") == 0) {
					Architecture		= argv[i+1];
				} else if (argv[i].compareTo ("-batch") == 0) {
					KEABatch			= true;
				} else if (argv[i].compareTo ("-c") == 0) {
					ConfigGeneration	= false;
				} else if (argv[i].compareTo ("-l") == 0) {
					DeleteLog			= true;
				} else if (argv[i].compareTo ("-o") == 0) {
					instance			= argv[i+1];
				} else if (argv[i].compareTo ("-p") == 0) {
					product				= argv[i+1];
				} else if (argv[i].compareTo ("stop") == 0) {
					stop				= true;
					p					= argv[i+1];
				} else if (argv[i].compareTo ("start") == 0) {
					start				= true;
					p					= argv[i+1];
				} else if (argv[i].compareTo ("execute") == 0) {
					// Everything after the product code is joined with spaces. One leading double
					// quote is removed, and a trailing one only if a leading one was. For example,
					// "ls -l" becomes ls -l. The words are still scanned as options afterwards.
					execute				= true;
					p					= argv[i+1];
					for( int j=i+2; j<argv.length; j++ ) {
						commands		= commands + " " +argv[j];
					}
					commands = commands.trim();
					if( commands.startsWith("\"") ) {
						commands = commands.substring (1);
						if( commands.endsWith("\"") ) {
							commands = commands.substring (0, commands.length()-1);
						}
					}
				}
			}

			// Without start, stop or execute, p stays null and the NullPointerException is
			// reported by the final catch.
			if ( (start || stop) && (p.equalsIgnoreCase("ui")) )
			{
				System.out.println("UI is not a valid agent code.  If you mean to start/stop Tivoli Enterprise Services use the CandleManage command.");
				return;
			}

			if( p.equals("um") )
			{
				// For um the -p value is the UM instance name. A value starting with "-" means -p
				// was followed by another option.
				UMInstance = product;
				if( UMInstance != null )
					if (UMInstance.startsWith ("-"))
						UMInstance = null;
			}

            // Default instance for we
            if( p.compareTo("we") == 0 && instance == null )
            {
                instance = (String) new String("Default");
            }

			// Default instance for wl
			if( p.compareTo("wl") == 0 && instance == null )
				instance = (String) new String("Collector");
            
			Properties		sp = System.getProperties();
			// user.dir points to <home>/bin for the rest of the run.
			sp.put ("user.dir", ch+"/bin");
			System.setProperties (sp);

			if (execute) {
				if( Utilities.isDefined (commands) )
					System.out.println("Starting user script...");
				// Built only to obtain the product environment for the user command.
				CandleAgent C0 = new CandleAgent (ch, p, instance);
				Utilities.runCommand (commands, ch, p, C0.env, true);
			}

			if (start) {
				System.out.println("Starting agent...");
				if( p.compareTo("um") == 0 ) {
					CandleUniversalAgent C = 
						new CandleUniversalAgent (ch, p, instance);
					C.StartAgent();

				} else if (p.compareTo("mq") == 0) {
					// Allow a comma-separated list of instances for mq
					if( instance != null ) {
						StringTokenizer st = new
							StringTokenizer(instance, ",");
						while(st.hasMoreTokens()){
							String str = st.nextToken();
							str = str.trim();
							CandleMQAgent CMQ =
								new CandleMQAgent (ch, p, str);
							CMQ.StartAgent (str);
						}
					} else {
						CandleMQAgent CMQ =
							new CandleMQAgent (ch, p);
						CMQ.StartAgent (instance);
					}
				} else if (p.compareTo("qi") == 0) {
                    // For qi, -o is the agent ID and -p a comma list of broker names joined with
                    // spaces, for example b1,b2 gives "b1 b2". A -p list without -o is rejected.
                    String inst = instance;
                    String SIDs = product;

                    // Support for multiple broker names
                    String str1 = "";
                    if( SIDs != null )
                    {

                        if ( inst == null || inst.equals("") ) {
                            System.out.println ("Invalid Agent ID");
                            return;
                        }

                        // Join the comma-separated broker names with spaces
                        String str = "";
                        StringTokenizer st = new StringTokenizer (SIDs, ",");
                        while (st.hasMoreTokens()) {
                            str1 = str + st.nextToken();
                            str  = str1+" ";
                        }

                        str = str.trim();
                        String tmpStr = str;
                        CandleMQSIAgent WMB = new CandleMQSIAgent (ch, p);
                        WMB.StartAgent (inst, tmpStr);

                    } else if (inst != null) {
                        CandleMQSIAgent WMB = new CandleMQSIAgent (ch, p);
                        WMB.StartAgent ("", inst);
                    } else {
                        CandleMQSIAgent WMB = new CandleMQSIAgent (ch, p);
                        WMB.StartAgent ("", "");
                    }

				} else if (p.compareTo("sa") == 0 ||
							p.compareTo("tx") == 0 ||
							p.compareTo("ps") == 0 ||
							p.compareTo("ud") == 0
						   ) {
					// These products need -o. Each comma-separated name gets its own CandleAgent.
					StringTokenizer st;
					if (instance == null)
						throw new OptionalArgError();
					else {
						st = new
							StringTokenizer(instance, ",");
						while(st.hasMoreTokens()){
							String str = st.nextToken();
							str = str.trim();
							CandleAgent C = 
								new CandleAgent (ch, p, str);
							C.StartAgent ();
						}
					}
				} else {
					// Check perfstat versions before starting the Unix agents
					if ( p.equals("ux") || p.equals("ul") )
					{
						int rc = 0;
						String fs = System.getProperty("file.separator");
						// A nonzero chkPerfstat result only prints a warning, and the start
						// continues.
						if ( (rc = MoreCSI.execCmd (ch+fs+"bin"+fs+"chkPerfstat")) != 0 )
						{
							System.out.println (" Unix agents may not start "
								+ "properly because of incorrect perfstat versions.");
						}
					}

					CandleAgent C = 
						new CandleAgent (ch, p, instance);
					C.StartAgent ();
				}
				System.out.println("Agent Started...");
			}

			if (stop) {
				System.out.println("Stopping agent...");
				if( p.compareTo("um") == 0 ) {
					// um always stops with a null instance here, so the UM instance comes only
					// from UMInstance.
					CandleUniversalAgent C = 
						new CandleUniversalAgent (ch, p, null);
					C.StopAgent ();
				} else if (p.compareTo("mq") == 0) {
					if( instance != null ) {
						StringTokenizer st = new
							StringTokenizer(instance, ",");
						while(st.hasMoreTokens()){
							String str = st.nextToken();
							str = str.trim();
							CandleMQAgent CMQ =
								new CandleMQAgent (ch, p);
							CMQ.StopAgent (str);
						}
					} else {
						CandleMQAgent CMQ =
								new CandleMQAgent (ch, p);
						CMQ.StopAgent (instance);
					}
				} else if (p.compareTo("qi") == 0) {
					String inst = instance;
					String SIDs = product;

                    // Support for multiple broker names
					String str1 = "";
					if( SIDs != null )
					{

						if ( inst == null || inst.equals("") ) {
							System.out.println ("Invalid Agent ID");
							return;
						}

						// Join the comma-separated broker names with spaces
						String str = "";
						StringTokenizer st = new
							StringTokenizer(SIDs, ",");
						while(st.hasMoreTokens()){
							str1 = str + st.nextToken();
							str  = str1+" ";
						}

						str = str.trim();
						String tmpStr = str;
						CandleMQSIAgent WMB = new CandleMQSIAgent (ch, p);
						WMB.StopAgent (inst, tmpStr);

					} else if (inst != null) {
						CandleMQSIAgent WMB = new CandleMQSIAgent (ch, p);
						WMB.StopAgent ("", inst);
					} else {
						CandleMQSIAgent WMB = new CandleMQSIAgent (ch, p);
						WMB.StopAgent ("", "");
					}

				} else if (p.compareTo("sa") == 0 ||
							p.compareTo("tx") == 0 ||
							p.compareTo("ps") == 0 ||
							p.compareTo("ud") == 0 
						   ) {
					StringTokenizer st;

					if (instance == null)
						throw new OptionalArgError();
					else {
						st = new
							StringTokenizer(instance, ",");
						while(st.hasMoreTokens()){
							String str = st.nextToken();
							str = str.trim();
							CandleAgent C = 
								new CandleAgent (ch, p, str);
							C.StopAgent ();
						}
					}
				} else {
					CandleAgent C = 
						new CandleAgent (ch, p, instance);
					C.StopAgent ();
				}
				System.out.println("Agent stopped...");
			}
			// Status 0 after the requested actions. Every failure path below exits with -1.
			System.exit(0);
		} 
		catch(AlreadyStarted e)
		{
			System.out.println("Agent already started...");
			System.exit(-1);
		}
		catch(NoRunningProcess e)
		{
			System.out.println("Agent is not running...");
			System.exit(-1);
		}
		catch(OptionalArgError e)
		{
			System.out.println("This agent requires the -o option...");
			System.exit(-1);
		}
		catch(UnabletoStartAgent e)
		{
			System.out.println("Unable to start agent. Please, check log file.");
			System.exit(-1);
		}
		catch(NoMQConfigFile e)
		{
			System.out.println("No MQ configuration exists in $CANDLEHOME/config directory...");
			System.exit(-1);
		}
		catch(NoMQSIConfigFile e)
		{
			System.out.println("No MQSI XML file exists in $CANDLEHOME/config directory...");
			System.exit(-1);
		}
		catch(ProductNotConfigured e)
		{
			System.out.println("Specified product is not configured...");
			System.exit(-1);
		}
		catch(ProductNotInstalled e ) 
		{
			System.out.println("Specified product is not installed...");
			System.exit(-1);
		}
		catch(UnabletoChmod e) 
		{
			System.out.println("Unable to change permissions... "+e.toString());
			System.exit(-1);
		}
		catch(IOException e) {
			System.out.println("Unable to perform I/O due to system error, unknown path or file not existing : "+e.toString());
			System.exit(-1);
		}
		catch(UnabletoKillProcess e) {
        	System.out.println("Unable to stop agent or process..." + e.getMessage());
			System.exit(-1);
        }
		catch(Exception e)
		{
			System.out.println("Could not start/stop agent : "+e.toString());
			System.exit(-1);
		}

	}
}
