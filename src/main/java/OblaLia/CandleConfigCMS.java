/*
 * Configures a named server instance from a records file that holds settings for several named
 * instances. The constructor stores home, name and product in static fields. It loads the
 * k<product>env records, and in command-line mode it checks the name against the HostName values
 * first. It then keeps that instance's settings in hostDB. preConfigureCMS either prints the
 * settings and exits, or prompts for input, reloads the records and updates KDS_RUN,
 * KMS_OMTEC_INTEGRATION, KMS_DISABLE_TEC_EMITTER and om_tec.config from them. After that it may
 * edit the hub XML file. configCMS then writes the kmsenv file and runs the instance
 * configuration, and main calls these three in that order.
 */
package OblaLia;

import Exceptions.CMSNameNotFound;
import Exceptions.ProductNotConfigured;
import Exceptions.ProductNotInstalled;
import Exceptions.UnableToPrompt;

import com.candle.kin.mcs.plugin.McsPluginException;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

class CandleConfigCMS implements Constants {
	public static boolean CommandLine = false;
	public static String PlatformCode = null;
	public static String ParmFile = null;
	public static boolean ParmFileSpecified = false;

	public static String CandleHome;
	public static String CMSName;
	public static String ProductCode;
	public static int KcfSeeded;
	public Hashtable hostDB = null;
	public Vector envRecs = null;
	public static DBUtils DB = null;
	public static String fs = "/";

	public CandleConfigCMS(String tems, String ch, String pc)
			throws IOException, SQLException, ClassNotFoundException,
			CMSNameNotFound {
		CandleHome = ch;
		CMSName = tems;
		ProductCode = pc;
		Vector bigKFile = MoreCSI.getBigKFile(CandleHome + "/config/.ConfigData/k" + ProductCode + "env");
		// Only command-line mode requires the name to exist as a HostName value, and main reports
		// the thrown CMSNameNotFound as "not installed".
		if (CommandLine == true) {
			DBUtils db = new DBUtils(bigKFile);
            boolean found = db.FindValue("HostName",CMSName);
			if( !found ) throw new CMSNameNotFound();
		}
		DBUtils db = new DBUtils(CMSName,bigKFile);
		hostDB = db.getHostDB();
		envRecs = bigKFile;
	}

	public void preConfigureCMS(boolean getConfig) throws ProductNotConfigured,
			IOException, ProductNotInstalled, SQLException,
			ClassNotFoundException, UnableToPrompt, McsPluginException {
		// The cell name is read before prompting, so it names the tables directory as it was
		// before any new input.
		String hc = (String) hostDB.get("CELLNAME");
		boolean write = true;
		if (CommandLine == true) {
			if (getConfig == true) {
				envRecs = MoreCSI.getBigKFile(CandleHome + "/config/.ConfigData/k" + ProductCode + "env",false);
				DB = new DBUtils(CMSName, envRecs);
				hostDB = DB.getHostDB();
				System.out.println("# Configuration settings: Product="
						+ ProductCode + " Key=" + CMSName);
				String keyword = "";
				String val = "";
				Hashtable hosttbl = new Hashtable();
				hosttbl = hostDB;
				Enumeration k = hosttbl.keys();
				while (k.hasMoreElements()) {
					keyword = (String) k.nextElement();
					val = (String) hosttbl.get(keyword);
					System.out.println(keyword + "=" + val);
				}
				// With -g the process exits after printing, so no file is changed and configCMS
				// never runs; the print order follows the Hashtable's enumeration order.
				System.exit(0);
			}
			if (hc == null || hc.equals(""))
				hc = "PLACEHOLDER";
			String PF = null;
			if (ParmFileSpecified == true) {
				PF = ParmFile;
			}
			String p1 = CandleHome;
			String p2 = CMSName;
			String p3 = "";
        	// Taken before prompting, so KcfSeeded holds the position of "KCFFEPRB" in the earlier
        	// KDS_RUN value, or -1 when it is absent.
        	KcfSeeded = (new CMSConfig(CMSName, CandleHome, "ms", hostDB)).readKBBENV("KDS_RUN").indexOf("KCFFEPRB");
			Utilities.PromptForInput(CMSName, CandleHome, ProductCode,
					PlatformCode, PF, false, write);
			// Example: if CELLNAME was "HUB1" and the name is "CANDLE", tables/HUB1 is renamed to
			// tables/CANDLE; an empty CELLNAME uses "PLACEHOLDER" as the old directory name.
			File f1 = new File(CandleHome + "/tables/" + hc);
			File f2 = new File(CandleHome + "/tables/" + CMSName);
			f1.renameTo(f2);
			// The records are reloaded because prompting may have rewritten them, and every later
			// step reads this fresh hostDB.
			envRecs = MoreCSI.getBigKFile(CandleHome + "/config/.ConfigData/k" + ProductCode + "env");
			DB = new DBUtils(CMSName, envRecs);
			hostDB = DB.getHostDB();
			CMSConfig config = new CMSConfig(CMSName, CandleHome, "ms", hostDB);
			String kdsRun = config.readKBBENV("KDS_RUN");
			String temsIntegration = (String) hostDB.get("TEC_EIF");
			if (temsIntegration == null) {
				temsIntegration = "NO";
			}
			// Example: with KDS_RUN "A;B" and TEC_EIF YES, the result is "A;B;KFAOMTEC.KFAOTMGR".
			// If TEC_EIF is NO and that id was the only one, the list becomes empty and the mode-2
			// branch runs with an empty value.
			if ((kdsRun != null) && (kdsRun.length() != 0)) {
				StringTokenizer tokens = new StringTokenizer(kdsRun, ";");
				Vector ids = new Vector();
				while (tokens.hasMoreTokens()) {
					ids.add(tokens.nextToken());
				}
				if (temsIntegration.equals("YES")) {
					if (!ids.contains("KFAOMTEC.KFAOTMGR")) {
						ids.add("KFAOMTEC.KFAOTMGR");
					}
				} else {
					// Vector.remove(Object) drops only the first matching entry.
					ids.remove("KFAOMTEC.KFAOTMGR");
				}
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < ids.size(); i++) {
					if (i > 0) {
						sb.append(";");
					}
					sb.append(ids.elementAt(i));
				}
				String value = sb.toString();
				if (value.length() > 0) {
					// Each edit runs twice, with last argument 1 and then 2. Mode 5 passes a full
					// KEY=value line when the key already has a value, and mode 4 passes just the
					// value when it does not.
					config.editKBBENV("KDS_RUN", "KDS_RUN=" + value, 5, 1);
					config.editKBBENV("KDS_RUN", "KDS_RUN=" + value, 5, 2);
				} else {
					config.editKBBENV("KDS_RUN", value, 2, 1);
					config.editKBBENV("KDS_RUN", value, 2, 2);
				}
			} else if (temsIntegration.equals("YES")) {
				// When KDS_RUN is empty but integration is on, the single id is written with mode
				// 4.
				config.editKBBENV("KDS_RUN", "KFAOMTEC.KFAOTMGR", 4, 1);
				config.editKBBENV("KDS_RUN", "KFAOMTEC.KFAOTMGR", 4, 2);
			}

			if (kbbenvDefined(config, "KMS_OMTEC_INTEGRATION")) {
				config.editKBBENV("KMS_OMTEC_INTEGRATION",
						"KMS_OMTEC_INTEGRATION=" + temsIntegration, 5, 1);
				config.editKBBENV("KMS_OMTEC_INTEGRATION",
						"KMS_OMTEC_INTEGRATION=" + temsIntegration, 5, 2);
			} else {
				config.editKBBENV("KMS_OMTEC_INTEGRATION", temsIntegration, 4,
						1);
				config.editKBBENV("KMS_OMTEC_INTEGRATION", temsIntegration, 4,
						2);
			}
			if (temsIntegration.equals("YES")) {
				KeyPairUpdate kpu = new KeyPairUpdate(CandleHome + fs + "tables"
						+ fs + CMSName + fs + "TECLIB" + fs + "om_tec.config");
				try {
					Hashtable kvs = new Hashtable();
					// Missing TEC_HOST and TEC_PORT fall back to "none" and "5529". A failed
					// update is printed, and the rest of the method still runs.
					kvs.put("ServerLocation",isNull(hostDB.get("TEC_HOST"), "none"));
					kvs.put("ServerPort",isNull(hostDB.get("TEC_PORT"), "5529"));
					kpu.update(kvs);
				} catch (Exception x) {
					System.err.println("Exception trying to update "+ kpu.getFileName());
					x.printStackTrace();
				}
			}

			String workflow = (String) hostDB.get("WORKFLOW");
			if (workflow == null) {
				workflow = "NO";
			}
			if (kbbenvDefined(config, "KMS_DISABLE_TEC_EMITTER")) {
				config.editKBBENV("KMS_DISABLE_TEC_EMITTER",
						"KMS_DISABLE_TEC_EMITTER=" + workflow, 5, 1);
				config.editKBBENV("KMS_DISABLE_TEC_EMITTER",
						"KMS_DISABLE_TEC_EMITTER=" + workflow, 5, 2);
			} else {
				config.editKBBENV("KMS_DISABLE_TEC_EMITTER", workflow, 4, 1);
				config.editKBBENV("KMS_DISABLE_TEC_EMITTER", workflow, 4, 2);
			}
		}
		System.out.println(" ... Writing to database file for " + ProductCode
				+ ".");
		// This hub XML step runs whenever no parm file was given, including when command-line mode
		// is off.
		if (Utilities.isSoapEnabled() && (ParmFileSpecified == false)) {
			RunTimeChecks check = new RunTimeChecks(CandleHome, PlatformCode,
					ProductCode);
			String binArch = check.getBinArch();
			String libArch = check.getLibArch(binArch);
			String htmlPath = CandleHome + fs + libArch + fs + ProductCode + fs
					+ "bin" + fs + "HTML";
			// 2: no existing hub configuration file was found
			int hubsRead = editXmlSH.parseXmlFileSH(htmlPath + fs + "kshxhubs.xml");
			// Results 1 and -1 count as read failures; the method then returns without touching
			// the hub file.
			if (hubsRead == 1 || hubsRead == -1) {
				System.out.println("** Error reading " + htmlPath + fs + "kshxhubs.xml");
				return;
			}
			if (hubsRead == 2) {
				File htmlDir = new File(htmlPath);
				if (!htmlDir.exists()) {
					htmlDir.mkdir();
				}
				editXmlSH.initXmlFileSH(CMSName);
			}
			// The hub file is written only when the editor's reply starts with "save", ignoring
			// case.
			if (editXmlSH.editUserDataSH(CMSName).toLowerCase()
					.startsWith("save")) {
				editXmlSH.writeXmlFileSH(htmlPath + fs + "kshxhubs.xml");
			}
		}
	}

	/**
	 * Returns def for null; any other value is cast to String.
	 */
	String isNull(Object x, String def) {
		if (x == null) {
			return def;
		} else {
			return (String) x;
		}

	}

	/**
	 * An empty string means success. Any non-empty result is an error message, and main prints it
	 * as such.
	 */
	public String configCMS() {
		boolean write = true;
		String retCode = null;
		String hc = "";
		String env = "";
		Vector bigKFileOut = null;
		int seq = 0;
		String productCode = "ms";
		DBUtils db2 = new DBUtils(CMSName, envRecs);
		if (db2.dbOK() == false) {
			retCode = "ERROR - could not create a DBUtils object.";
			return retCode;
		}
		// The product code is fixed to "ms" here, so the output always goes to kmsenv, whatever
		// ProductCode holds.
		bigKFileOut = db2.createKpcenvRecs(CMSName, hostDB);
		if ((bigKFileOut == null) || (bigKFileOut.isEmpty())) {
			retCode = "ERROR - could not create the records for file \"k"
					+ productCode + "env\"";
			return retCode;
		}
		retCode = MoreCSI.createBigKFile(CandleHome + fs + "config" + fs + ".ConfigData" + fs + "k"+ productCode + "env", bigKFileOut);
		if (retCode.length() > 0) {
			return retCode;
		}
		CMSConfig config = new CMSConfig(CMSName, CandleHome, productCode,hostDB);
		retCode = config.configureCMS();
		return retCode;
	}

	boolean kbbenvDefined(CMSConfig config, String key) {
		String value = config.readKBBENV(key);
		// A key counts as defined only when its value is non-null and non-empty.
		if ((value == null) || (value.length() <= 0)) {
			return false;
		}
		return true;
	}

	/**
	 * Default name "CANDLE" and the current directory as home; -x turns command-line mode off,
	 * which skips the name check and the prompting block.
	 */
	public static void main(String args[]) {
		String tems = "CANDLE";
		String candleHomeTemp = System.getProperty("user.dir");
		String pc = "ms";
		boolean getConfig = false;
		CommandLine = true;
		for (int i = 0; i < args.length; i++) {
			// Only -ch checks that a value follows it.
			if (args[i].compareTo("-ch") == 0 && i + 1 < args.length) {
				candleHomeTemp = args[i + 1];
			} else if (args[i].compareTo("-t") == 0) {
				tems = args[i + 1];
			} else if (args[i].compareTo("-x") == 0) {
				CommandLine = false;
			} else if (args[i].compareTo("-a") == 0) {
				PlatformCode = args[i + 1];
			} else if (args[i].compareTo("-p") == 0) {
				ParmFile = args[i + 1];
				ParmFileSpecified = true;
			} else if (args[i].compareTo("-g") == 0) {
				getConfig = true;
			}
		}
		Properties p = System.getProperties();
		// user.dir is pointed at <home>/bin before any configuration object is created.
		p.put("user.dir", candleHomeTemp + "/bin");
		System.setProperties(p);
		try {
			System.out.println("Configuring TEMS...");
			CandleConfigCMS cc = new CandleConfigCMS(tems, candleHomeTemp, pc);
			cc.preConfigureCMS(getConfig);
			String retCode = cc.configCMS();
			if (retCode.length() > 0) {
				System.out.println(retCode);
			} else {
				System.out.println("CMS configuration completed...");
			}
			// The exit code is 0 even when configCMS returned an error message; only the caught
			// exceptions exit with -1.
			System.exit(0);
		} catch (CMSNameNotFound e) {
			System.out.println("Specified TEMS is not installed...");
			System.exit(-1);
		} catch (ProductNotInstalled e) {
			System.out.println("Specified product is not installed...");
			System.exit(-1);
		} catch (SQLException e) {
			System.out.println("Error in SQL processing : " + e.toString());
			System.exit(-1);
		} catch (ProductNotConfigured e) {
			System.out.println("Specified product is not configured...");
			System.exit(-1);
		} catch (IOException e) {
			System.out.println("Unable to perform I/O due to system error, unknown path or file not existing : " + e.toString());
			System.exit(-1);
		} catch (ClassNotFoundException e) {
			System.out.println("CLASSPATH is not set...");
			System.exit(-1);
		} catch (UnableToPrompt e) {
			System.out.println("Unable to prompt for input...");
			System.exit(-1);
		} catch (McsPluginException me) {
			System.out.println("Plugin exception...");
			System.exit(-1);
		}
	}
}
