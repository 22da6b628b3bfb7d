package OblaLia;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Vector;

/**
  The DefConfigUtil class represents the utility methods to
  configure an agent or a CMS node.
*/

public class DefConfigUtil implements Constants {

	private static String fs = File.separator;
	private static String ls = System.getProperty("line.separator");

	//------------------------------------------------------ 
	/**
	 * Configures an agent.
	 * <br>Result is an error message, or the result of AgentConfig.configureAgent.
	 * @param Candle Home
	 * @param host name
	 * @param product code
	 * @param bin architecture
	 * @param architecture
	 * @param subsystem ID or instance name
	 * @param basic UM
	 * @return String - result
	 */
	public static String configAgent(
		String CandleHome,
		String host,
		String prodCode,
		String binArch,
		String architecture,
		String subsysval,
		boolean BasicUM) {

		Hashtable hostDB;
		String cFile;
		String SUBSYS = "";
		String runID = "";
		String runPW = "";
		String subsys = "";
		String hdHost = "";
		Vector kpcenvRecs = null;

		if (subsysval == null)
			subsys = host;

		if (subsysval != null && subsysval.length() > 0)
			subsys = subsysval;

		cFile = CandleHome + fs + "config";
		cFile += fs + ".ConfigData";
		cFile += fs + "k" + prodCode + "env";
		try {
			runID = System.getProperty("user.name");
		} catch (Exception e) {
			//  not going to find a user with this name
			runID = "testuser";
		}

		Vector bigKFile = MoreCSI.getBigKFile(cFile);
		if (bigKFile == null || bigKFile.isEmpty())
			return "ERROR - could not read file \"" + cFile + "\"";

		String useHost = "";

		// pick the configuration key: the host name for basic UM, mf and xs,
		// the instance for multi instance products, otherwise the bin architecture
		if (BasicUM)
			useHost = host;
		else if (prodCode.equals("mf") || prodCode.equals("xs")) {
			useHost = host;
		} else if (prodCode.equals("ps") || prodCode.equals("sa") || prodCode.equals("tx")
			|| (prodCode.equals("um") && !BasicUM)) {
			useHost = subsys;
		} else if ((prodCode.equals("qv") || prodCode.equals("ub")) && subsys.length() > 0) {
			useHost = subsys;
		} else
			useHost = binArch;

		//  get the default values  
		DBUtils utils = new DBUtils(useHost, bigKFile);
		if (utils == null || !utils.dbOK())
			return "ERROR - could not create DBUtils object.";
		hostDB = utils.getHostDB();

		if (hostDB == null || hostDB.isEmpty())
			return "ERROR - could not get the specified configuration.";
		// populate any missing fields	
		hostDB.put("ARCHITECTURE", architecture);
		hostDB.put("BINARCH", binArch);

		String jHome = "";

		try {
			jHome = Utilities.envValueGet("JAVA_HOME");
		} catch (IOException e) {
			System.out.println("ERROR - method \"Utilities.envValueGet\" " + "failed for \"JAVA_HOME\".");
		}
		hostDB.put("JAVAHOME", jHome == null ? "" : jHome);
		hostDB.put("CANDLEHOME", CandleHome);

		// only if not specified in the configuration
		if (!prodCode.equals("mf") && !Utilities.isDefined((String) hostDB.get("HOSTNAME")))
			hostDB.put("HOSTNAME", host);
		hostDB.put("PRODUCTCODE", prodCode);

		try {
			hostDB.put("RUNNINGHOSTNAME", Utilities.GetHostName());
		} catch (UnknownHostException e) {
			System.out.println("Unable to get hostname");
		}

		if (prodCode.equals("ez"))
			hostDB.put("ETEHOME", CandleHome + fs + "ETEHOME");

		if (prodCode.equals("hd"))
			hostDB.put("HDHOSTNAME", host);

		if (prodCode.equals("ma")) {
			hostDB.put("MASERVER", host);
			hostDB.put("UID", runID);
		}

		if (prodCode.equals("ps"))
			hostDB.put("CTIRA_SUBSYSTEM_ID", subsys);

		if (prodCode.equals("sa")) {
			hostDB.put("SAPGATEWAY", host);
			hostDB.put("SAPHOST", host);
			hostDB.put("SAPSYSTEMNAME", subsys);
			hostDB.put("SAPUSER", runID);
		}

		if (prodCode.equals("tx"))
			hostDB.put("CTIRA_SUBSYSTEM_ID", subsys);

		if (prodCode.equals("um") && !BasicUM)
			hostDB.put("INSTANCE", "_" + subsys);
		// populate rows for k<pc>env file
		kpcenvRecs = utils.createKpcenvRecs(useHost, hostDB);

		if (kpcenvRecs == null || kpcenvRecs.isEmpty())
			return "ERROR - could not create the records for env file " + "\"" + cFile + "\"";

		// OK, update the "bigger K files"

		String cStat = MoreCSI.createBigKFile(cFile, kpcenvRecs);

		if (cStat.length() > 0)
			return cStat;

		// nothing more to configure for pl
		if (prodCode.equals("pl"))
			return "";

		// configure the agent
		String aStat = AgentConfig.configureAgent(CandleHome, prodCode, hostDB, binArch);

		return aStat;
	}

	//-------------------------------------------------------/
	/**
	 * Configures a CMS node.
	 * <br>Result is returned from a call to MoreCSI.createBigKFile.
	 * @param Candle Home
	 * @param host name
	 * @param product code
	 * @param bin architecture
	 * @param architecture
	 * @return String - result
	 */
	public static String configCMS(String CandleHome, String host, String prodCode, String binArch, String architecture) {

		Hashtable hostDB;
		String cFile;
		String RUNID = "";
		String RUNPW = "";
		Vector kpcenvRecs = null;

		String hostName = "PLACEHOLDER";

		// get the default values 

		cFile = CandleHome + fs + "config";
		cFile += fs + ".ConfigData";
		cFile += fs + "k" + prodCode + "env";

		Vector bigKFile = MoreCSI.getBigKFile(cFile);
		if (bigKFile == null || bigKFile.isEmpty())
			return "ERROR - could not read file \"" + cFile + "\"";

		DBUtils utils = new DBUtils(hostName, bigKFile);
		if (utils == null || !utils.dbOK())
			return "ERROR - could not create DBUtils object.";
		hostDB = utils.getHostDB();

		if (hostDB == null || hostDB.isEmpty())
			return "ERROR - could not get the default configuration.";
		// populate any missing fields	

		hostDB.put("ARCHITECTURE", architecture);
		hostDB.put("BINARCH", binArch);

		hostDB.put("CANDLEHOME", CandleHome);
		hostDB.put("HOSTNAME", host);
		hostDB.put("PRODUCTCODE", prodCode);

		// populate rows for k<pc>env file
		kpcenvRecs = utils.createKpcenvRecs(hostName, hostDB);

		if (kpcenvRecs == null || kpcenvRecs.isEmpty())
			return "ERROR - could not create the records for env file " + "\"" + cFile + "\"";

		// OK, update the "bigger K files"

		String cStat = MoreCSI.createBigKFile(cFile, kpcenvRecs);

		return cStat;
	}

	//-----------------------------------------------/
	public static void main(String[] args) {

		String ls = System.getProperty("line.separator");
		String host = "";
		String CandleHome = "";
		String prodCode = "";
		String binArch = "";
		String architecture = "";
		boolean BasicUM = false;
		String subsys = "";
		String result = "";

		CandleHome = "c:\\testuser";	// for platform, not necessarily the real directory

		host = "hostOne";		// not necessarily the real host name
		prodCode = "sa";
		binArch = "aix42";
		architecture = "aix42";
		subsys = "sapsys";		// not necessarily the real subsys

		result = configAgent(CandleHome, host, prodCode, binArch, architecture, subsys, BasicUM);

		if (result.length() > 0)
			System.out.println(result + ls);
		else
			System.out.println(ls + "DefConfigUtil.configAgent " + "successfully configured " + prodCode + ls);

		host = "hostTwo";		// not necessarily the real host name
		prodCode = "um";
		binArch = "sol26";
		architecture = "sol26";
		subsys = "";

		result = configAgent(CandleHome, host, prodCode, binArch, architecture, subsys, BasicUM);

		if (result.length() > 0)
			System.out.println(result + ls);
		else
			System.out.println(ls + "DefConfigUtil.configAgent " + "successfully configured " + prodCode + ls);

		host = "CMSHost";		// not necessarily the real host name
		prodCode = "ms";
		binArch = "aix42";
		architecture = "aix42";

		result = configCMS(CandleHome, host, prodCode, binArch, architecture);

		if (result.length() > 0)
			System.out.println(result + ls);
		else
			System.out.println(ls + "DefConfigUtil.configCMS was successful." + ls);

		// ALL DONE, BACK TO THE REAL WORLD....
		System.exit(0);
	}
}
