/*
 * Writes an agent's .config file from its ini file and a settings table, then runs follow-up steps
 * chosen by the product code. configureAgent is the entry point. It reads config/<pc>.ini and
 * picks the .config path from the product code plus an instance or subsystem key in the table. It
 * builds records through DBUtils, writes them, and then dispatches to per-product helpers before
 * updating the config info. Several helpers rebuild a script or file from a template kept next to
 * an "original" copy, substituting values from the product's env file under config/.ConfigData,
 * and then chmod the output. configureAgent stops at the first failure and returns its non-empty
 * message; most helpers only print problems and carry on.
 */
package OblaLia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

import utilities.DebugOut;

/**
 * Configures agents from their ini files and runs the per-product
 * post-configuration steps.
 */
public class AgentConfig implements Constants
{
	/**
	 * Used to build every path in this class, so each path uses the separator of the host running
	 * the code.
	 */
	private static String fileSep = File.separator;
	private static String lineSep = System.getProperty("line.separator");

	private static final String PRIVATE_DE_KEY_LITTLE = "<PRIVATE_DE_KEY_LITTLE>";

	private static final String PRIVATE_DE_KEY_BIG = "<PRIVATE_DE_KEY_BIG>";


	/**
	 * Returns the string from MoreCSI.updateConfigInfo once every step for the product has passed,
	 * or the first failure message met on the way. The caller's table ht is changed:
	 * INSTANCE_HISTORY is always put into it, and the wl branch puts further keys. Steps after the
	 * .config write only run for the matching product code, compared exactly with compareTo.
	 */
	public static String configureAgent(
		String installDir,
		String pc,
		Hashtable ht,
		String hostOS)
	{
		// binArch names the architecture directory; it feeds the version file name here and the
		// paths inside every product helper.
		String binArch =
			(new RunTimeChecks(installDir, hostOS, pc).getBinArch());
		// Example: installDir "/opt/x", pc "um" and binArch "ARCH" give
		// "/opt/x/registry/umARCH.ver".
		String verFileStr =
			installDir
				+ fileSep
				+ "registry"
				+ fileSep
				+ pc
				+ binArch
				+ ".ver";
		// curVer is only read by the wl branch near the end.
		int curVer = Utilities.GetVersionFromVerFile(verFileStr, "ver");
		Utilities.GetVersionFromVerFile(verFileStr, "rel");

		DBUtils dbUtils = new DBUtils();
		String curString = "";
		String subString = "";
		String sysName = "";
		String tp = "";
		Vector iniVec = null;
		Vector recsVec = null;
		String configDir = installDir + fileSep + "config";
		String iniFile = configDir + fileSep + pc + ".ini";
		iniVec = MoreCSI.getBigKFile(iniFile);
		// A missing or empty ini file stops here, before any .config file is written.
		if (iniVec == null || iniVec.isEmpty())
			return "ERROR - could not read file \"" + iniFile + "\"";

		// For sa the system name always sits after an underscore. With no SAPSYSTEMNAME key
		// sysName stays "", so the path ends in "sa_.config".
		if (pc.compareTo("sa") == 0)
		{
			if (ht.containsKey("SAPSYSTEMNAME"))
				sysName = (String) ht.get("SAPSYSTEMNAME");
			tp = configDir + fileSep + pc + "_" + sysName + ".config";
		}
		else
		{
			/*
			 * Products with an instance or subsystem ID get it in the
			 * name of their .config file.
			 */

			if (pc.compareTo("um") == 0)
			{
				// um appends the instance with no underscore: INSTANCE "PRD" gives "umPRD.config",
				// and an empty or missing instance gives "um.config".
				if (ht.containsKey("INSTANCE"))
					sysName = (String) ht.get("INSTANCE");
				if (!sysName.equals(""))
					tp =
						configDir
							+ fileSep
							+ pc
							+ sysName
							+ ".config";
				else
					tp = configDir + fileSep + pc + ".config";
			}
			else if (pc.compareTo("tx") == 0 || pc.compareTo("ps") == 0)
			{
				// tx and ps always add the underscore, so a missing CTIRA_SUBSYSTEM_ID still
				// yields "tx_.config" or "ps_.config".
				if (ht.containsKey("CTIRA_SUBSYSTEM_ID"))
					sysName = (String) ht.get("CTIRA_SUBSYSTEM_ID");
				tp =
					configDir
						+ fileSep
						+ pc
						+ "_"
						+ sysName
						+ ".config";
			}
			
			else if ((pc.compareTo("qv") == 0) || (pc.compareTo("ub") == 0 ))
			{
				// qv and ub add "_<INSTANCE>" only when the instance is non-empty; otherwise they
				// fall back to "<pc>.config".
				if (ht.containsKey("INSTANCE"))
					sysName = (String) ht.get("INSTANCE");
				if (!sysName.equals(""))
					// here, add the subsystem to the .config file.
					tp =
						configDir
							+ fileSep
							+ pc
							+ "_"
							+ sysName
							+ ".config";
				else
					tp = configDir + fileSep + pc + ".config";
			}
			else
			{
				// All other product codes use the plain "<pc>.config" name.
				tp = configDir + fileSep + pc + ".config";
			}
		}
		// Set before ht reaches createConfigRecs, so the value is part of the table the records
		// are built from. Example: sysName "PRD" gives "/PRD" on a Unix separator.
		if (Utilities.isDefined(sysName))
			ht.put("INSTANCE_HISTORY", fileSep + sysName);
		else
			ht.put("INSTANCE_HISTORY", "");
		
		// Records come from the ini lines combined with the values in ht; an empty result aborts
		// before tp is written.
		recsVec = dbUtils.createConfigRecs(ht, iniVec);
		if (recsVec == null || recsVec.isEmpty())
			return "ERROR - could not create config records from ini file \""
				+ tp
				+ "\"";
		
		// Any non-empty return from createBigKFile counts as failure and is passed back unchanged.
		String errStr1 = MoreCSI.createBigKFile(tp, recsVec);
		if (errStr1.length() > 0)
			return errStr1;

		// For cq the database check must return "" before cqPostConfig runs. On failure the
		// .config file has already been written, but the scripts are not rebuilt.
		if (pc.compareTo("cq") == 0)
		{
			errStr1 = cqCheckDB2(installDir, binArch);
			if (errStr1.length() > 0)
				return errStr1;
			cqPostConfig(installDir, binArch);
		}

		if (pc.compareTo("cj") == 0)
		{
			cjPostConfig(installDir, binArch);
		}

		if (pc.compareTo("kf") == 0)
		{
			kfPostConfig(installDir, binArch);
		}

		if (pc.compareTo("ic") == 0)
		{
			icCreateKicmibi(installDir, binArch, ht);
		}

		if (pc.compareTo("ie") == 0)
		{
			ieCreateKieds(installDir, binArch, ht);
		}

		// Create debug scripts for QI
		if (pc.compareTo("qi") == 0)
		{
			// For qi, envSettings gives the lines for the debug script. A one-element result
			// starting with "ERROR" is treated as its failure message rather than as a setting.
			String[] arrayQi = null;
			Vector retVector = null;
			retVector =
				MoreCSI.envSettings(installDir, pc, "");
			if (retVector == null)
				return "ERROR - method \"envSettings\" failed.";
			if (retVector.size() == 1)
			{
				String firstSetting = (String) retVector.elementAt(0);
				if (firstSetting.startsWith("ERROR"))
					return firstSetting;
			}
			// The Vector is copied into an array because CreateDebugScript takes String[]; any
			// exception from it becomes one fixed message.
			arrayQi = new String[retVector.size()];
			retVector.copyInto(arrayQi);
			try 
			{
				Utilities.CreateDebugScript(installDir, arrayQi);
			}
			catch (Exception err1)
			{
				return "ERROR - method \"Utilities.CreateDebugScript\" failed.";
			}
		}

		// For sa, three templates in installDir/bin are rendered into installDir/<BINARCH>/bin.
		// Each line passes through replaceDelimitedString with '|' and ht. BINARCH comes from ht,
		// not from binArch; if the key is missing the path segment is empty.
		if (pc.compareTo("sa") == 0)
		{	
			String binARCH = "";
			String[] fileNamesTmpl = new String[3];
			String[] fileNamesNow = new String[3];
			Vector iniVecCp = null;
			// outV is shared by the three files; the removeAllElements at the end of each pass
			// keeps one file's lines out of the next.
			Vector outV = new Vector(100, 40);

			if (ht.containsKey("BINARCH"))
				binARCH = (String) ht.get("BINARCH");
			fileNamesTmpl[0] =
				installDir
					+ fileSep
					+ "bin"
					+ fileSep
					+ ".ksar3.tmpl";
			fileNamesTmpl[1] =
				installDir
					+ fileSep
					+ "bin"
					+ fileSep
					+ ".ksapwd.tmpl";
			fileNamesTmpl[2] =
				installDir
					+ fileSep
					+ "bin"
					+ fileSep
					+ ".ksanfy.tmpl";
			fileNamesNow[0] =
				installDir
					+ fileSep
					+ binARCH
					+ fileSep
					+ "bin"
					+ fileSep
					+ "ksar3";
			fileNamesNow[1] =
				installDir
					+ fileSep
					+ binARCH
					+ fileSep
					+ "bin"
					+ fileSep
					+ "ksapwd";
			fileNamesNow[2] =
				installDir
					+ fileSep
					+ binARCH
					+ fileSep
					+ "bin"
					+ fileSep
					+ "ksanfy";
			for (int j = 0; j < fileNamesTmpl.length; j++) {
				iniVecCp = MoreCSI.getBigKFile(fileNamesTmpl[j]);
				// A missing or empty template returns at once; files written by earlier passes of
				// the loop stay in place.
				if (iniVecCp == null || iniVecCp.size() == 0)
					return "ERROR - could not read file \""
						+ fileNamesTmpl[j]
						+ "\"";
				for (int i = 0; i < iniVecCp.size(); i++) {
					outV.addElement(
						dbUtils.replaceDelimitedString(
							(String) iniVecCp.elementAt(i),
							'|',
							ht));
				}
				String errStr2 =
					MoreCSI.createBigKFile(fileNamesNow[j], outV);
				if (errStr2.length() > 0)
					return errStr2;
				outV.removeAllElements();
			}
		}
		// End sa

		// Copy the um instance files for the selected instance
		if (pc.compareTo("um") == 0)
		{
			// The um instance copies only happen when an instance name was found earlier;
			// otherwise um goes straight on to the config info update.
			if (Utilities.isDefined(sysName))
			{
				int umVer = 0;
				String binARCH = "";
				String kpcXXXX = "";

				// get the binary architecture
				if (ht.containsKey("BINARCH"))
					binARCH = (String) ht.get("BINARCH");

				// Choose kpcXXXX to copy based on version
				umVer = Utilities.getProductVersion(installDir, binArch, "um");

				// The file is chosen by version thresholds: 412 or more gives kuma610, 411 gives
				// kuma411, exactly 410 gives kuma410, and anything lower gives kuma400. Example:
				// umVer 411 fails "> 411" but passes "> 410".
				if (umVer > 411)
					kpcXXXX = "kuma610";                 	   	
				else if (umVer > 410)
				  kpcXXXX = "kuma411";
				else if (umVer == 410)
					kpcXXXX = "kuma410";
				else
					kpcXXXX = "kuma400"; 

				String umInstanceFileSource =
					installDir
						+ fileSep
						+ binARCH
						+ fileSep
						+ "um"
						+ fileSep
						+ "bin"
						+ fileSep
						+ kpcXXXX;
				// The copy is the source name with the instance appended, e.g. kuma411 plus "PRD"
				// gives kuma411PRD in the same bin directory.
				String umInstanceFileTarget =
					installDir
						+ fileSep
						+ binARCH
						+ fileSep
						+ "um"
						+ fileSep
						+ "bin"
						+ fileSep
						+ kpcXXXX
						+ sysName;

				// A failed copy returns at once, skipping the KUMPCNFG copy and the config info
				// update.
				try {
					Utilities.CopyFile(umInstanceFileSource, umInstanceFileTarget);
				} catch (java.io.IOException impossibleFiles) {
					return "ERROR - could not copy " + kpcXXXX;
				}

				String umSvrInstanceFileSource = 
					installDir
					+ fileSep
					+ binARCH
					+ fileSep
					+ "um"
					+ fileSep
					+ "work"
					+ fileSep
					+ "KUMPCNFG";
				// The work-directory KUMPCNFG file gets the same per-instance suffix, e.g.
				// KUMPCNFGPRD.
				String umSvrInstanceFileTarget = 
					installDir
					+ fileSep
					+ binARCH
					+ fileSep
					+ "um"
					+ fileSep
					+ "work"
					+ fileSep
					+ "KUMPCNFG" + sysName;
				try {
					Utilities.CopyFile(umSvrInstanceFileSource, umSvrInstanceFileTarget);
				} catch (java.io.IOException impossibleFiles) {
					return "ERROR - could not copy KUMPCNFG";
				}
			}
			// End um
		}
		
		/*
		Removes the kweprof library from the server's bin directory on AIX,
		Solaris and HP.
		*/
		if (pc.compareTo("we") == 0)
		{			
			String serverPath = "";
			String binARCH = "";
			String unixLibPath = "";
			String binDirFullPathFileName = "";
			int rc = -1;
			
			
			if (ht.containsKey("BINARCH"))
				binARCH = (String) ht.get("BINARCH");
			
			if (ht.containsKey("WESERVERPATH"))
				serverPath = (String) ht.get("WESERVERPATH");
			
			if (serverPath.length() > 0)
			{
				
				// Only BINARCH prefixes aix, sol and hp lead to a removal; any other prefix, or an
				// empty WESERVERPATH, leaves the server untouched.
				if (
						binARCH.startsWith("aix") ||
						binARCH.startsWith("sol") ||
						binARCH.startsWith("hp"))
					{		
						// Library suffix by platform prefix: aix uses ".a", sol uses ".so", hp
						// uses ".sl".
						if (binARCH.startsWith("aix"))
						{
							unixLibPath = "libkweprof.a";
						}
						else if (binARCH.startsWith("sol"))
						{
							unixLibPath = "libkweprof.so";
						}
						else if (binARCH.startsWith("hp"))
						{
							unixLibPath = "libkweprof.sl";
						}

						binDirFullPathFileName = serverPath + fileSep + "bin";

			
						// Example: WESERVERPATH "/srv/we" on an aix BINARCH runs "/usr/bin/rm
						// /srv/we/bin/libkweprof.a".
						rc = MoreCSI.execCmd("/usr/bin/rm " + binDirFullPathFileName + fileSep + unixLibPath);
					}
			}				
		}
		
		/*
		Configures wl for versions up to 100.
		*/
		if (pc.compareTo("wl") == 0)
		{
			if(curVer<=100)
				wlConfig(installDir, binArch, ht);
		}
		
		/*
		Updates the config info files
		*/
		String status2 = MoreCSI.updateConfigInfo(pc, tp);
		// Reached only when no earlier step returned; this status is the method's result.
		return status2;

	}

	/**
	 * Runs the kf configuration script.
	 */
	private static void kfPostConfig(
		String installDir,
		String binArch) {

			// Builds one command line: the launcher in installDir/bin with "kf" and the path
			// installDir/<binArch>/kf/kkfconfig.sh. The return code is not looked at.
			Utilities.execCmd(
				installDir
					+ fileSep
					+ "bin"
					+ fileSep
					+ "CandleExecute kf "
					+ installDir 
					+ fileSep
					+ binArch
					+ fileSep
					+ "kf"
					+ fileSep
					+ "kkfconfig.sh");
		}

	/**
	 * Checks/creates the CQ DB2 user and prepares the database if necessary.
	 */
	public static String cqCheckDB2(String installDir, String binArch) {
		// Returns "" when DB2ID is empty, or when the user exists (or was created) and
		// db2access.sh or db2prep.sh succeeds; otherwise it returns an error text. Values come
		// from the cq env file through DBUtils.getHostDB.
		int retcode = 0;
		boolean createDBUser = true;
		String errMsg = "";
		String userName = "";
		DebugOut out = new DebugOut(installDir, "AgentConfig", "cqCheckDB2");
		out.fileOn();
		
		userName = System.getProperty("user.name");
		Vector vectorEnvFile = MoreCSI.getBigKFile(installDir + fileSep + "config" + fileSep + ".ConfigData" + fileSep + "k" + "cq" + "env");
		DBUtils utils = new DBUtils(binArch, vectorEnvFile);
		Hashtable hashtable = utils.getHostDB();
		String db2DIR = (String) hashtable.get("DB2DIR");
		String db2INST = (String) hashtable.get("DB2INSTANCE");
		String db2User = (String) hashtable.get("DB2ID");
		String db2PW = (String) hashtable.get("DB2PW");
		String db2DB = (String) hashtable.get("DB2NAME");
		String adminId = (String) hashtable.get("ADMINISTRATORID");
		String adminPW = (String) hashtable.get("ADMINISTRATORPW");
		String dbCreateUser = (String) hashtable.get("DB2CREATEID");
		// Only "n" or "no" in DB2CREATEID, in any case, turns off creating a missing OS user; an
		// absent key or any other value leaves it on.
		if (dbCreateUser != null) {
			if (dbCreateUser.equalsIgnoreCase("n") || dbCreateUser.equalsIgnoreCase("no")) {
				createDBUser = false;
			}
		}
		// An empty DB2ID skips every check, and the method returns "".
		if (db2User.length() != 0)  {
			boolean check = checkDBUser(installDir, db2User, db2PW, userName, createDBUser, out);
			if (check) {
				retcode = 0;
				// Arguments go as an array, so each value reaches db2access.sh as a single
				// argument even if it holds spaces.
				retcode = MoreCSI.execCmd3(
					new String[] {installDir + fileSep + "bin" + fileSep + "db2access.sh",
						adminId,
						db2DB,
						db2User,
						db2PW});
				if (retcode != 0) {
					// Database preparation is only tried when the running user is root or the
					// configured administrator id; anyone else gets an error message instead.
					if (userName.equals("root") || userName.equals(adminId)) 
					{
						String tmpfile = "";
						try {
							// If the password file cannot be made, tmpfile stays "" and db2prep.sh
							// still runs, with an empty last argument.
							tmpfile = CreateTmpfile(adminPW, db2PW);
						} catch (java.lang.ClassNotFoundException impossibleClass) {
							System.out.println(
								" ClassNotFoundException Exception for CreateTmpfile");
						} catch (java.io.IOException ioe) {
							System.out.println("  Exception for CreateTmpfile");
						}
						// Argument order: instance, admin id, database name, user, "US", log file
						// under installDir/logs, and the password file path.
						retcode = MoreCSI.execCmd3(
							new String[] {installDir + fileSep + "bin" + fileSep + "db2prep.sh",
							db2INST, adminId, db2DB,db2User,"US",installDir + fileSep + "logs" + fileSep + "db2prep.log",tmpfile});
						if (retcode != 0)
						{
							String title = "Prepare a DB2 instance for TEPS";
							String msg = "ERROR: Unable to create " + db2DB + ", return code = " + retcode;
							// Return codes 3, 4, 5, 6, 8 and 126 get a specific dialog or console
							// text. Any other non-zero code, e.g. 7, shows nothing extra but still
							// sets errMsg below.
							if (sessionParms.UsingGUI) 
							{
								if (retcode == 3) 
									JOptionPane.showMessageDialog(
										null,
										"Failed to attach to the DB2 instance " + db2INST,
										title,
										JOptionPane.ERROR_MESSAGE);
								else if (retcode == 4) 
									JOptionPane.showMessageDialog(
										null,
										"Failed to create database " + db2DB,
										title,
										JOptionPane.ERROR_MESSAGE);
								else if (retcode == 5)
									JOptionPane.showMessageDialog(
										null,
										"Failed to connect to database " + db2DB,
										title,
										JOptionPane.ERROR_MESSAGE);
								else if (retcode == 6)
									JOptionPane.showMessageDialog(
										null,
										"Failed to grant rights to  " + db2User,
										title,
										JOptionPane.ERROR_MESSAGE);
								else if (retcode == 8)
									JOptionPane.showMessageDialog(
										null,
										"Failed to connect database " + db2DB + " with " + db2User,
										title,
										JOptionPane.ERROR_MESSAGE);
								else if (retcode == 126)
									JOptionPane.showMessageDialog(
										null,
										installDir + fileSep + "bin" + fileSep + "kfwdb2prep.sh: Permission denied",
										title,
										JOptionPane.ERROR_MESSAGE);
							}
							else
							{
								if (retcode == 3)
									System.out.println("Failed to attach to the DB2 instance " + db2INST);
								else if (retcode == 4)
									System.out.println("Failed to create database " + db2DB);
								else if (retcode == 5)
									System.out.println("Failed to connect to database" + db2DB);
								else if (retcode == 6)
									System.out.println("Failed to grant rights to " + db2User);
								else if (retcode == 8)
									System.out.println("Failed to connect database " + db2DB);
								else if (retcode == 126)
									System.out.println(installDir + fileSep + "bin" + fileSep + "kfwdb2prep.sh: Permission denied");
							}
							// The generic text holds the database name and the raw return code.
							errMsg = msg;
						}
						else
							out.println(" Info: Database " + db2DB + " successfully prepared.");
					}
					else 
					{
						errMsg = "ERROR: User must be logged in as root or " + adminId + " to configure the database.";
					}
				} else
					out.println(" Info: Access to " + db2DB + " complete");
			} else
				errMsg = "ERROR: Unable to create the database user " + db2User + ".";
		}
		return errMsg;
	}

	/**
	 * Returns true when "id" already finds db2Id. Otherwise it returns true only if the create
	 * flag is on, the running user is root, useradd succeeds and the password script exits 0.
	 * Every false path writes a reason to the debug log, except a failed useradd or script run.
	 */
	private static boolean checkDBUser(String installDir, String db2Id, String db2Pw, String userName, boolean createUser, DebugOut out) {
		boolean retcode = true;
		if (MoreCSI.execCmd2("id " +  db2Id) != 0)
		{
			if (createUser ) {
				if (userName.equals("root"))
				{
					if (MoreCSI.execCmd2("useradd " +  db2Id) != 0) {
						retcode = false;
					} else {
						try {
							// Exceptions while writing the password files are only printed; the
							// script below still runs and may find incomplete files.
							CreateChpassFile(installDir,db2Id,db2Pw);
						} catch (java.lang.ClassNotFoundException impossibleClass) {
							System.out.println(
								" ClassNotFoundException Exception for CreateTmpfile");
						} catch (java.io.IOException CreateChpass) {
							System.out.println("  Exception for CreateTmpfile");
						}
						out.println("Successfully added user " + db2Id);
						// script.sh feeds .mypwd to chpasswd; its exit code decides the result,
						// but only after cleanup.
						int retcode2 =MoreCSI.execCmd2(installDir + fileSep + "logs" + fileSep + "script.sh");
						//Remove script.sh and .mypwd
						File myfile1 = new File( installDir + fileSep + "logs" + fileSep + "script.sh");
						if ( myfile1.exists() )
						{
							myfile1.delete();
						}
						File myfile2 = new File(installDir + fileSep + "logs" + fileSep + ".mypwd");
						if ( myfile2.exists() )
						{
							myfile2.delete();
						}
						
						if (retcode2 != 0) 
						{
							retcode = false;
						}
					}
				} else {
					retcode = false;
					out.println("Error: User " + db2Id + " does not exist and cannot be created without root priveledges.");
				}
			} else {
				retcode = false;
				out.println("Error: User " + db2Id + " does not exist and cannot be created.");
			}
		}
		return retcode;
	}
	/**
	 * One time configuration for CQ: modify pathsetup.sh
	 */
	public static void cqPostConfig(String installDir, String binArch) {
		// Rewrites the cq env file with ICCRTE_DIR and KEYFILE_DIR from the environment, rebuilds
		// five scripts from their templates, and updates applet.html. If InstallPresentation.sh
		// exists, it makes the files in bin and lib executable and runs it.
		String prod = "cq";
		String fileNameo = installDir + fileSep + "config" + fileSep+ ".ConfigData" + fileSep + "k" + prod+ "env";
		Vector iniVector = MoreCSI.getBigKFile(fileNameo);
		DBUtils utils = new DBUtils(binArch, iniVector);
		Hashtable hashtable = utils.getHostDB();
		String pathsetup = "pathsetup.sh";
		String pathsetupt = "pathsetup.sh_template";
		String pathsetupo = "pathsetup.sh";
		String lnxnenv = "lnxenv";
		String lnxnenvt = "lnxenv_template";
		String lnxnenvo = "lnxenv";
		String lnxncenv = "lnxnocmsenv";
		String lnxncenvt = "lnxnocmsenv_template";
		String lnxncenvo = "lnxnocmsenv";
		String stopcnps = "stopcnps.sh";
		String stopcnpst = "stopcnps.sh_template";
		String stopcnpso = "stopcnps.sh";
		String runscript = "runscript.sh";
		String runscriptt = "runscript.sh_template";
		String runscripto = "runscript.sh";
		String origDir = installDir + fileSep + binArch + fileSep + prod + fileSep + "original" + fileSep;
		String binDir = installDir + fileSep + binArch + fileSep + prod + fileSep + "bin" + fileSep;
		String libDir = installDir + fileSep + binArch + fileSep + prod + fileSep + "lib" + fileSep;
		File scriptFile = null;
		File dirFile = null;
		String dirName = null;
		String[] dirList = null;
		String scriptName = null;
		String ccmd = null;
		String comm0 = null;
		String comm = null;
		String binPath = installDir + fileSep + "bin" + fileSep;
		String keyfileDir = "";
		String iccrteDir = "";
		DebugOut out = new DebugOut(installDir, "AgentConfig", "cqPostConfig");
		out.fileOn();
		out.consoleOn();

		// If envValueGet throws, the message is printed and whichever value was not yet read stays
		// "".
		try {
			iccrteDir = Utilities.envValueGet("ICCRTE_DIR");  
			keyfileDir = Utilities.envValueGet("KEYFILE_DIR");  
		} catch (java.io.IOException impossibleIOE) {
			System.out.println("ERROR - method \"Utilities.envValueGet\" failed for \"KEYFILE_DIR or ICCRTE_DIR\".");
		}
		// Only a null lookup leaves the table unchanged; an empty string is still put in.
		if (iccrteDir!=null)
			hashtable.put("ICCRTE_DIR",iccrteDir);
		if (keyfileDir!=null)
			hashtable.put("KEYFILE_DIR", keyfileDir);
		// The env file is rewritten from the updated table; the status from createBigKFile is not
		// checked.
		Vector VectorKPCENV = utils.createKpcenvRecs(binArch, hashtable);
		MoreCSI.createBigKFile(fileNameo, VectorKPCENV);
		
		/*
		 * Create pathsetup.sh in the cq bin directory from its template.
		 */ 
		cqDoEdits(pathsetup, origDir, origDir + pathsetupt, binDir + pathsetupo, utils);
		/*
		* Create lnxenv in the cq bin directory from its template.
		*/ 
		cqDoEdits(lnxnenv, origDir, origDir + lnxnenvt, binDir + lnxnenvo, utils);
		// Each script follows the same pattern: the original and template live in cq/original, and
		// the output goes to cq/bin.
		cqDoEdits(lnxncenv, origDir, origDir + lnxncenvt, binDir + lnxncenvo, utils);
		cqDoEdits(stopcnps, origDir, origDir + stopcnpst, binDir + stopcnpso, utils);
		cqDoEdits(runscript, origDir, origDir + runscriptt, binDir + runscripto, utils);

		// 
		// Update the applet.html.
		// 
		cqUpdateApplet(installDir, binArch);

		/*
		* All done editing the cq config files.
		*  execute installpresentation.sh for CQ if it was included.
		*/
		int currentRc = 0;
		String script = "InstallPresentation.sh";
		comm = 	binPath + "CandleExecute cq ";
		scriptFile = new File(binDir + script);
		// The chmod sweep and script run only happen when InstallPresentation.sh is present in
		// cq/bin.
		if (scriptFile.exists()) 
		{
			dirName = binDir;
			dirFile = new File(dirName);
			// The listing is non-null here because bin/InstallPresentation.sh exists, so binDir is
			// a directory.
			dirList = dirFile.list();

			for (int i = 0; i < dirList.length; i++) 
			{
				scriptName = dirList[i];
				try 
				{
					ccmd = Utilities.whereIsCmd("chmod");
					// chmod is located with whereIsCmd for every entry, and each file gets its own
					// process. A non-zero code is printed and the loop goes on.
					comm0 = ccmd + " +x " + dirName + scriptName;
					currentRc = Runtime.getRuntime().exec(comm0).waitFor();
					if (currentRc != 0) 
					{
						System.out.println(
										"ERROR - unable to make file "
											+ dirName
											+ scriptName
											+ " executable.");
					}
				} 
				catch (java.io.IOException e) 
				{
					System.out.println(
						"ERROR - unable to complete processing for file "
							+ dirName);
				} 
				catch (java.lang.InterruptedException e1) 
				{
					System.out.println(
						"ERROR - unable to make directory "
							+ dirName
							+ "   executable.");
				}
			}
			/*
			 * Make the lib files executable
			 */
			dirName = libDir;
			dirFile = new File(dirName);
			// Same treatment for every entry of the cq lib directory.
			dirList = dirFile.list();

			for (int i = 0; i < dirList.length; i++) 
			{
				scriptName = dirList[i];
				try 
				{
					ccmd = Utilities.whereIsCmd("chmod");
					comm0 = ccmd + " +x " + dirName + scriptName;
					currentRc = Runtime.getRuntime().exec(comm0).waitFor();
					if (currentRc != 0) 
					{
						System.out.println(
										"ERROR - unable to make file "
											+ dirName
											+ scriptName
											+ " executable.");
					}
				} 
				catch (java.io.IOException e) 
				{
					System.out.println(
						"ERROR - unable to complete processing for file "
							+ dirName);
				} 
				catch (java.lang.InterruptedException e1) 
				{
					System.out.println(
						"ERROR - unable to make directory "
							+ dirName
							+ "   executable.");
				}
			}
			/*
			 * 
			 * Run the script
			 */
			out.println(
				" ... running " + script);
			// Runs through the launcher in installDir/bin with "cq"; the return code is only
			// logged.
			int rc1 = MoreCSI.execCmd(comm + script);
			if (rc1 == 0) {
				out.println(
					" ... " + script + " completed");
			} else {
				out.println(
					" ... "
						+ script
						+ " completion code = "
						+ rc1);
			}
		}
		out.fileOff();
		out.consoleOff();
	} //  cqPostConfig method ends here.

	/*
	* Method cqDoEdits edits a cq script.
	*/
	public static void cqDoEdits(
									String fileName, 
									String origDir, 
									String fileNamet, 
									String fileNamenow, 
									DBUtils utils) 
	{
		// When the original file exists, the template is copied from it only if absent, so later
		// runs keep starting from the first saved copy. DoEnvSubEncrypt then writes the output
		// from that template. Example: "pathsetup.sh" with origDir ".../cq/original/" reads
		// "pathsetup.sh_template" there. chmod 755 on the output runs even when the original is
		// missing.
		String pathsetup = origDir + fileName;
		File inFile2 = new File(pathsetup);
		if (inFile2.exists()) 
		{
			try 
			{
				inFile2 = new File(fileNamet);
				if (!inFile2.exists()) 
				{
					Utilities.CopyFile(pathsetup, fileNamet);
				}
				// An IOException from either call ends up in the same CopyFile message.
				Utilities.DoEnvSubEncrypt(fileNamet, fileNamenow, utils);
			} 
			catch (java.io.IOException e) 
			{
				System.out.println(
					"ERROR - method \"Utilities.CopyFile\" failed for "
						+ fileName
						+ ".");
			}
		}
		try 
		{
			String ccmd = Utilities.whereIsCmd("chmod");
			String comm0 = ccmd + " 755 " + fileNamenow;
			// waitFor makes the exit code of chmod available, so the result can be reported per
			// script.
			int currentRc = Runtime.getRuntime().exec(comm0).waitFor();
			if (currentRc != 0) 
			{
				System.out.println(
					"ERROR - unable to make script "
						+ fileNamenow
						+ " executable.");
			}
		} 
		catch (java.io.IOException e) 
		{
			System.out.println(
				"ERROR - unable to complete processing for script "
					+ fileName
					+ ".");
		} 
		catch (java.lang.InterruptedException e1) 
		{
			System.out.println(
				"ERROR - unable to make script " + fileName + " executable.");
		}
	}

	/*
	 * Method cqUpdateApplet updates the information in the applet.html.
	 */
	public static void cqUpdateApplet(String installDir, String binArch) 
	{
		File cwDir = null;
		// Rebuilds cw/applet.html through an "_tmp" copy and then renames it over the original.
		// Nothing is done if the cw directory is missing.
		String cwDirStr = installDir + fileSep + binArch + fileSep + "cw" + fileSep;
		String inName = installDir + fileSep + binArch + fileSep + "cw" + fileSep + "applet.html";
		cwDir = new File(cwDirStr);
		if (cwDir.isDirectory()) 
		{
			String[] list = cwDir.list();
			RandomAccessFile inRaf = null;
			RandomAccessFile outRaf = null;
			try 
			{
				inRaf = new RandomAccessFile(inName, "rw");
				outRaf = new RandomAccessFile(inName + "_tmp", "rw");
				String rln;
				// ssl stays true until the trustStore line has been seen. After the CACHE_ARCHIVE
				// pair the line is written only while ssl is true, so a copy that appears earlier
				// in the file is dropped and not written again.
				boolean ssl = true;
				while ((rln = inRaf.readLine()) != null) {
					if (rln.indexOf(
						"document.writeln( '<PARAM NAME = \"javax.net.ssl.trustStore\" VALUE=\"jcf.jks\">');")
						!= -1) 
					{
						ssl = false;
						continue;
					}
					if (rln.indexOf("CACHE_ARCHIVE VALUE") != -1) 
					{
						// The CACHE_ARCHIVE line and the line after it form a pair. Each is cut
						// just before its last quote so entries can be appended, e.g.
						// `VALUE="a.jar">' );` becomes `VALUE="a.jar`.
						String rpln = inRaf.readLine();
						int comma = rln.lastIndexOf("\"");
						int rcomma = rpln.lastIndexOf("\"");
						String row1 = rln.substring(0, comma);
						String row2 = rpln.substring(0, rcomma);

						// Each readable ".inf" file in cw (name matched in any case) adds its
						// lines until the first empty line or end of file.
						for (int i = 0; i < list.length; i++) {
							if (list[i].toLowerCase().endsWith(".inf")) {
								File inf =
									new File(cwDirStr + fileSep + list[i]);
								if (inf.canRead() && inf.isFile()) {
									RandomAccessFile infRaf =
										new RandomAccessFile(
											cwDirStr + fileSep + list[i],
											"r");

									String inRow = "";

									while ((inRow = infRaf.readLine()) != null
										&& inRow.length() != 0) {
										// Lines with no space are skipped; ro1 is the text before
										// the first space.
										int comma2 = inRow.indexOf(" ");
										if (comma2 == -1) {
											continue;
										}
										String ro1 = inRow,
											ro2 = inRow;
										ro1 = ro1.substring(0, comma2);
										ro2 =
											inRow.substring(
												inRow.lastIndexOf(" "),
												inRow.length());
										int k = 1;
										// When the line ends in a space, ro2 is only " ", so the
										// search steps back. Example: "a.jar 123 " gives " "
										// first; k=1 finds the same space, and k=2 finds the space
										// at index 5, giving " 123 ".
										while (ro2.length() == 1) {
											ro2 =
												inRow.substring(
													inRow.lastIndexOf(
														" ",
														inRow.length() - k),
													inRow.length());
											k++;
										}

										// An entry already in row1 as " name," is not added again,
										// and neither is its second field in row2.
										if (row1.indexOf(" " + ro1 + ",") == -1) {
											row1 += " " + ro1 + ",";
											row2 += " " + ro2 + ",";
										}

									}
									infRaf.close();
								}
							}
						}
						// The closing text cut off earlier is written back after the appended
						// entries.
						outRaf.writeBytes(row1 + "\">' );\n");
						outRaf.writeBytes(row2 + "\">' );\n");
						if (ssl == true) 
						{
							outRaf.writeBytes(
								"document.writeln( '<PARAM NAME = \"javax.net.ssl.trustStore\" VALUE=\"jcf.jks\">');\n");
						}
						continue;
					}
					outRaf.writeBytes(rln + "\n");
				}
				inRaf.close();
				outRaf.close();
				File tempFile = new File(inName + "_tmp");
				// renameTo replaces applet.html; the delete that follows only matters when the
				// rename failed and the temp file is still there.
				tempFile.renameTo(new File(inName));
				tempFile.delete();
			} 
			catch (java.io.IOException e) 
			{
				System.out.println(
					"ERROR - unable to complete processing for " + inName);
				// On an I/O error both files are closed and applet.html is not replaced.
				closeQuietly(inRaf);
				closeQuietly(outRaf);
			}
		}
	} 

	/**
	 * One time configuration for CJ: modify cnp.sh
	 */
	public static void cjPostConfig(String installDir, String binArch) {
		// Builds the cj start script from its template and copies the result into the
		// architecture's cj bin directory. A non-empty CNPINSTANCE gives a per-instance name, e.g.
		// "2" gives bin/cnp_2.sh, and otherwise cnp.sh.
		String prod = "cj";
		String fileNamei = installDir+fileSep+"config"+fileSep+".ConfigData"+fileSep+"k"+prod+"env";
		Vector iniVector = MoreCSI.getBigKFile(fileNamei);
		DBUtils utils = new DBUtils(binArch, iniVector);
		String cnp = "cnp.sh";
		String cnpt = "cnp.sh_template";
		String origDir = installDir + fileSep + binArch + fileSep + prod + fileSep + "original" + fileSep;
		String binDir = installDir + fileSep + "bin" + fileSep;
		String cnpo = null;
		String cnpBin = null;
		Hashtable hashtable = utils.getHostDB();
		String ui = (String) hashtable.get("CNPINSTANCE");

	    // CNPHTTP "NO", in any case, blanks PSPORT and PSHOST in the table returned by getHostDB.
	    if ( "NO".equalsIgnoreCase((String)hashtable.get("CNPHTTP")) ) {
	    	 hashtable.put("PSPORT","");
	    	 hashtable.put("PSHOST","");
	    }         
		boolean multi = Utilities.isDefined(ui);
		if (multi) {
			cnpo = binDir + "cnp_" + ui + ".sh";
			cnpBin = installDir+fileSep+binArch+fileSep+prod+fileSep+"bin"+fileSep+"cnp_" + ui + ".sh";
		} else {
			cnpo = binDir + "cnp.sh";
			cnpBin = installDir+fileSep+binArch+fileSep+prod+fileSep+"bin"+fileSep+"cnp.sh";
		}
		// binArch is passed in the parameter named prod, so cjUpdateCNP looks for the .inf files
		// under installDir/<binArch>/cj.
		cjDoEdits(cnp, origDir, origDir + cnpt, cnpo, utils,installDir,binArch);
		try {
			// The finished script in installDir/bin is copied to the architecture's cj bin; a
			// failure is only printed.
			Utilities.CopyFile(cnpo, cnpBin);
		} catch (java.io.IOException e) {
			System.out.println("ERROR - method \"Utilities.CopyFile\" failed for "+
			cnpBin+".");
		}			

	} // cjPostConfig method ends here.

	/*
	* Method cjDoEdits edits a cj script.
	*/
	public static void cjDoEdits(String fileName, String origDir, String fileNamet, String fileNamenow, DBUtils utils, String installDir, String prod) {
		// The NVWC_HOME value is read from the current output before DoEnvSub overwrites it, so a
		// value set there survives the rebuild. cjUpdateCNP writes "<output>_tmp", which is then
		// renamed over the output and chmodded.
		File inFile2 = null;
		String scriptHome=null;
		String pathsetup = origDir + fileName;
		inFile2 = new File(pathsetup);
		if (inFile2.exists()) {
			try {
				inFile2 = new File(fileNamet);
				if (!inFile2.exists())
					Utilities.CopyFile(pathsetup, fileNamet);
				// scriptHome stays null when the output does not exist yet or has no "export
				// NVWC_HOME=" line.
				scriptHome=lookFor(fileNamenow, "export NVWC_HOME=");
				Utilities.DoEnvSub(fileNamet, fileNamenow, utils);
			} catch (java.io.IOException e) {
				System.out.println("ERROR - method \"Utilities.CopyFile\" " + "failed for " + fileName + ".");
			}
		}
		cjUpdateCNP(fileNamet, fileNamenow, utils, installDir, prod, scriptHome);  
		// If cjUpdateCNP wrote nothing, no "_tmp" file exists and the rename and delete do
		// nothing, leaving DoEnvSub's output.
		inFile2 = new File(fileNamenow + "_tmp");
		inFile2.renameTo(new File(fileNamenow));
		inFile2.delete();

		try {
			String ccmd = Utilities.whereIsCmd("chmod");
			String comm0 = ccmd + " 755 " + fileNamenow;
			int currentRc = Runtime.getRuntime().exec(comm0).waitFor();
			if (currentRc != 0) {
				System.out.println("ERROR - unable to make script " + fileNamenow + " executable.");
			}
		} catch (java.io.IOException e) {
			System.out.println("ERROR - unable to complete processing for script " + fileName + ".");
		} catch (java.lang.InterruptedException e1) {
			System.out.println("ERROR - unable to make script " + fileName + " executable.");
		}

	} //cjDoEdits method ends here.

	/**
	 * One time configuration for CJ: adds the NetView Web Console settings
	 * and the .inf class path entries to cnp.sh.
	 */
	public static void cjUpdateCNP(String fileNamet, String fileNamenow, DBUtils utils, String installDir, String prod, String scriptHome) {
		// Copies the script line by line into "<fileNamenow>_tmp". Ordinary lines pass through,
		// lines naming ${JAVA_HOME}/bin/java gain missing -D options, and each "export CLASSPATH"
		// line is preceded by the console-setup blocks and extended with jars from the .inf files.
		// Nothing is written if installDir/<prod>/cj is not a readable directory.
		File currentFile = null;
		File fileList = null;
		String path2 = "${KCJ_LIB}"+fileSep;
		String[] files;
		String currentLine = "";
		boolean scriptHomeFound=false;
		// Lookup string holds the lines to add to the NetView block; the
		// key is the lookup string, entries already in the script are dropped.
		Hashtable lookupString=new Hashtable();
		// Keys found on lines seen before the CLASSPATH line are removed, so only missing exports
		// end up in the generated if-block.
		lookupString.put("export NV_INST_FLAG","  export NV_INST_FLAG=YES");
		lookupString.put("export NVWC_WORKING_DIR","  export NVWC_WORKING_DIR=\"${NVWC_HOME}/lib\"");
		lookupString.put("export NVWC_JAVA","  export NVWC_JAVA=\"${NVWC_HOME}/jre/bin/java\"");
		// java options added to the java command line when missing
		Hashtable lfilvar=new Hashtable();
		// Each option missing from the java line is inserted before its original first " -D". All
		// insertions use that same position, so a later one lands before an earlier one.
		lfilvar.put("-Dnv_inst_flag"," -Dnv_inst_flag=${NV_INST_FLAG}");
		lfilvar.put("-Dnvwc.cwd"," -Dnvwc.cwd=\"${NVWC_WORKING_DIR}\"");
		lfilvar.put("-Dnvwc.java"," -Dnvwc.java=\"${NVWC_JAVA}\"");
		
	    currentFile = new File(installDir+fileSep+prod+fileSep+"cj");
	    if ( currentFile.isDirectory() && currentFile.canRead() ) {
		   path2 = "${KCJ_LIB}"+fileSep;
		   files = currentFile.list();
		   RandomAccessFile in = null;
		   RandomAccessFile out = null;
		   try {
		     in = new RandomAccessFile(fileNamenow, "rw");
		     out = new RandomAccessFile(fileNamenow + "_tmp", "rw");
		     while ((currentLine = in.readLine()) != null) {

		  	    if ( currentLine.indexOf("export CLASSPATH")==-1 ) {
		  	    	if ( currentLine.indexOf("${JAVA_HOME}/bin/java")==-1 ) {
		  	    		for ( Enumeration e = lookupString.keys();
		  	    			e.hasMoreElements(); ) {
		  	    			String key = (String)e.nextElement();
		  	    			if ( currentLine.indexOf(key)!=-1 ) {
		  	    				lookupString.remove(key);
		  	    			}
		  	    		}
		  	    		// An existing NVWC_HOME line is replaced with scriptHome when one was
		  	    		// read. It is marked found so no default line is added later.
		  	    		if ( currentLine.indexOf("export NVWC_HOME=")!=-1 ) {
		  	    			if (scriptHome != null) {
		  	    				currentLine = "export NVWC_HOME=" + scriptHome;
		  	    			}
		  	    			scriptHomeFound = true;
		  	    		}
		  	    		out.writeBytes(currentLine + "\n");
		  	    		continue;
		  	    	}
		  	    	String javaLine = currentLine;
		  	    	int index = javaLine.indexOf(" -D");
		  	    	if (index != -1) {
		  	    		for ( Enumeration e = lfilvar.keys();
		  	    			e.hasMoreElements(); ) {
		  	    			String key = (String)e.nextElement();
		  	    			if ( javaLine.indexOf(key)==-1 ) {
		  	    				javaLine = javaLine.substring(0, index) + lfilvar.get(key) + javaLine.substring(index);
		  	    			}
		  	    		}
		  	    	}
		  	    	out.writeBytes(javaLine + "\n");
		  	    	continue;
		  	    }

			      // The block is written only while some exports are missing. It sets them when
			      // the registry version file and the console's launch.jar are both present;
			      // otherwise it sets NV_INST_FLAG=NO.
			      if ( lookupString.size()>0 ) {
				      if (!scriptHomeFound) {
						  out.writeBytes(
			              "\n# update this variable after "
			              +"installing NetView WebConsole\n"
			              +"export NVWC_HOME="
			              + (scriptHome == null ? "\"/nvwc\"" : scriptHome) + "\n" );
				      }
				      out.writeBytes("\nif [ -f " + installDir + fileSep + "registry" + fileSep
								+ "ittpd.ver -a"  
							    + " -n \"${NVWC_HOME}\" -a -f"  
			                    +" \"${NVWC_HOME}\"/lib/launch.jar ]\n" );
				      out.writeBytes( "then\n" );
				      for ( Enumeration e = lookupString.elements();
						  e.hasMoreElements(); ) {
						  out.writeBytes((String)e.nextElement()+ "\n");
				      } // for -- loop thru elements.
				      out.writeBytes( "else\n"+"  export NV_INST_FLAG=NO\n"+"fi\n\n" );
			      } // if .. elements exist.
			      // This fallback block is written before every CLASSPATH line, whether or not
			      // anything was missing.
			      out.writeBytes(
			          "# If NVWC_HOME is not defined check if we can launch NetView\n");
			      out.writeBytes(
	                  "# Web Console from NetView Server installation\n");
	              out.writeBytes(
			          "if [ \"${NV_INST_FLAG}\" = \"NO\" ];then\n" );
	              out.writeBytes(
		              "  if [ -f /usr/OV/www/webapps/netview/launch.jar ];then\n" );
                  out.writeBytes(
		              "    export NV_INST_FLAG=YES\n" );
			      out.writeBytes(
					  "    export NVWC_WORKING_DIR=/usr/OV/www/webapps/netview\n" );
			      out.writeBytes(
					  "    export NVWC_JAVA=/usr/OV/jre/bin/java\n" );
			      out.writeBytes( "  fi\n" );
			      out.writeBytes( "fi\n\n" );

				// add the entries of the .inf files to the class path
				for (int ix = 0; ix < files.length; ix++) {
					// Names only need to end in "inf" in any case, so a name without a dot also
					// matches.
					if (files[ix].toLowerCase().endsWith("inf")) {
						fileList =
							new File(
								currentFile + fileSep + files[ix]);
							if (fileList.canRead()
								&& fileList.isFile()) 
							{
								RandomAccessFile in2 =
									new RandomAccessFile(
										currentFile + fileSep + files[ix],
										"r");

								String fileLine2 = "";
								while ((fileLine2=in2.readLine())!= null&&fileLine2.length()!=0) {
									if (fileLine2.indexOf(" ") == -1) {
										continue;
									}
									// Each .inf line adds its first token; e.g. "kcj.jar 1.0"
									// appends ":${KCJ_LIB}/kcj.jar" to the CLASSPATH line.
									String jarName = fileLine2.substring(0, fileLine2.indexOf(" "));
									currentLine = currentLine + ":" + path2 + jarName;
								}//filelines.
								in2.close();
						  	}  // .infs
						}
				}//for
										
		    	out.writeBytes(currentLine + "\n");
		     } // big while loop for cnp.sh
		     in.close();
		     out.close();
		  } catch (java.io.IOException e) {
		     System.out.println(
		        "ERROR - unable to complete processing for script "
		       + fileNamenow + ".");
		     closeQuietly(in);
		     closeQuietly(out);
		  }
	   } // if .. cj dir exists.

    } // cjUpdateCNP method ends here.

	/**
	 * Used on error paths so that a failing close does not throw over the message already printed.
	 */
	private static void closeQuietly(RandomAccessFile raf) {
		if (raf != null) {
			try {
				raf.close();
			} catch (IOException ignored) {
			}
		}
	}

	// Returns the rest of the first line of the file that starts with lookFor,
	// or null.
	static String lookFor(String file, String lookFor) {
		String result = null;
		File fs = null;
		try {
			fs = new File(file);
			if (fs.exists()) {
				BufferedReader bf = new BufferedReader(new FileReader(fs));
				String s;
				while ((result == null) && ((s = bf.readLine()) != null)) {
					if (s.startsWith(lookFor)) {
						// Example: "export NVWC_HOME=/opt/nv" with lookFor "export NVWC_HOME="
						// gives "/opt/nv". Reading stops at the first match, and any exception is
						// printed while the value found so far is returned.
						result = s.substring(lookFor.length());
					}
				}
				bf.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	* Creates the KICMIBI file that lists the WICS servers for IC.
	*/
	public static void icCreateKicmibi(String installDir, String binarch, Hashtable ht)
	{
		// Writes ic/work/KICMIBI with one AGENTINFO line per server group. It returns silently if
		// the work directory is missing, and deletes the file again when no server host is
		// defined.
		String pc = "ic";  // IC product code
		String test = "";
		String servers = "";
		String host = "";
		String userid = "administrator";
		String comm = "";
		String checkInterval = "30";
		int istart = 0;
		int count = 0;
		// The inner loop runs i from 1 to 9 and stops at the first missing DS_HOST_i key. An empty
		// host is skipped without ending the scan.
		int wicsServers = 10;  // Check DS_HOST_1 to DS_HOST_9
		RandomAccessFile raf;
		File file;
		String instBinpcw = "";
		String instBinicw = "";
		boolean createWics = false;
		try
		{
			instBinpcw = installDir+fileSep+binarch+fileSep+pc;
			instBinicw = instBinpcw+fileSep+"work";
			file = new File(instBinicw);
			if (!file.exists())
			{
				return;
			}
			// Recreate the KICMIBI file
			instBinicw += fileSep+"KICMIBI";
			file = new File(instBinicw);
			// The old file is deleted first because RandomAccessFile in "rw" mode does not
			// truncate, so shorter content would keep old trailing bytes.
			if (file.exists())
			{
				file.delete();
			}
			raf = new RandomAccessFile(instBinicw, "rw");
			// INTERVAL overrides the default of 30 only when defined; the userid variable is
			// reused to hold it.
			userid = (String)ht.get("INTERVAL");
			if (Utilities.isDefined(userid)) checkInterval = userid;


			// Search for WICS servers, then build a KICMIBI file
			createWics = false;
			// Pass 0 collects DS_VERSION "4.2" servers as WICS_SERVER, and pass 1 collects "4.3"
			// servers as WICS_SERVER43. Pass 2 collects every defined host and writes the
			// COLLABORATION and CONNECTOR lines.
			for (istart = 0; istart < 3; istart++)
			{
				servers = "";
				String attrGroup = "<undefined server>";
				comm = "";
				createWics = false;
				count = 0;
				for (int i = 1; i < wicsServers; i++)
				{
					test = new Integer(i).toString();
					host = "DS_HOST_"+test;
					if (ht.containsKey(host))
					{
						host = (String)ht.get(host);
					}
					else
					{
						break;
					}
					if (!Utilities.isDefined(host))
					{
						continue;
					}
					String test2 = "DS_PORT_"+test;
					test2 = (String)ht.get(test2);
					String domain = "DS_COMMUNITY_"+test;
					domain = (String)ht.get(domain);
					String version = "DS_VERSION_"+test;
					version = (String)ht.get(version);
					if ((version.equals("4.2")) && (istart == 0))
					{
						if (count++ > 0)
						{
							servers += ", ";
						}
						attrGroup = "WICS_SERVER";
						// Example: host h1, port 1234, community c gives "{h1[1234] c}", and
						// entries are joined with ", ".
						servers += "{" + host + "[" + test2 + "] "+domain+"}";
						createWics = true;
					}
					else if (version.equals("4.3") && (istart == 1))
					{
						if (count++ > 0)
						{
							servers += ", ";
						}
						attrGroup = "WICS_SERVER43";
						servers += "{" + host + "[" + test2 + "] "+domain+"}";
						createWics = true;
					}
					else // Write generic line
					{
						if (istart == 2)
						{
							if (count++ > 0)
							{
								servers += ", ";
							}
							servers += "{" + host + "[" + test2 + "] "+domain+"}";
							createWics = true;
						}
					}
				}
				// Passes 0 and 1 write only when they found a server. Pass 2 always writes its two
				// lines, even with an empty list.
				if ((istart <= 1) && (count > 0))
				{
					comm += "AGENTINFO=( " + servers + " ) " +
						    "INTERVAL="+checkInterval+" "+
						    "APPLNAME=KIC "+
							"ATTRGROUP="+attrGroup+"\n";
					raf.writeBytes(comm);
				}
				else if (istart == 2)
				{
					comm += "AGENTINFO=( " + servers + " ) " +
						    "INTERVAL="+checkInterval+" "+
						    "APPLNAME=KIC "+
							"ATTRGROUP=WICS_COLLABORATION\n";
					comm += "AGENTINFO=( " + servers + " ) " +
						    "INTERVAL="+checkInterval+" "+
						    "APPLNAME=KIC "+
							"ATTRGROUP=WICS_CONNECTOR\n";
					raf.writeBytes(comm);
				}
			}
			raf.close();
			// createWics is reset every pass, so this checks pass 2, which is true exactly when
			// any host was defined.
			if (!createWics)
			{
				if (file.exists())
				{
					file.delete();
				}
			}
		}
		catch (java.io.IOException errMsg)
		{
			System.out.println("ERROR - unable to create KICMIBI file.");
		}
	}

	/**
	* Creates the kieds.cfg configuration file for IE and a script to
	* start the WICS server.
	*/
	public static void ieCreateKieds(String installDir, String binarch, Hashtable ht)
	{
		// Writes ie/files/kieds.cfg with ICHOST on the first line and
		// WICSDIR,WICSLOGNAME,WICSHOST,WICSVERSION on the second; a missing key appears as "null".
		// When WICSHOST is defined it also writes an executable start script.
		String pc = "ie";  // IE product code
		String comm = "";
		RandomAccessFile raf;
		File file;
		String kiedsFile = "";
		String fileName = "Start";
		String ichost = "";
		String wicslogname = "";
		String wicsversion = "";
		String wicshost = (String)ht.get("WICSHOST");
		String wicsdir = (String)ht.get("WICSDIR");
		try
		{
			// Create kieds.cfg data file.
			kiedsFile = installDir+fileSep+binarch+fileSep+
						pc+fileSep+"files";
			kiedsFile += fileSep+"kieds.cfg";
			file = new File(kiedsFile);
			// Deleted first so the rw RandomAccessFile starts from an empty file.
			if (file.exists())
			{
				file.delete();
			}
			raf = new RandomAccessFile(kiedsFile, "rw");
			ichost = (String)ht.get("ICHOST");
			wicslogname = (String)ht.get("WICSLOGNAME");
			wicsversion = (String)ht.get("WICSVERSION");
			comm = ichost+"\n";
			raf.writeBytes(comm);
			comm = wicsdir+","+wicslogname+","+wicshost+","+wicsversion+"\n";
			raf.writeBytes(comm);
			raf.close();
		}
		catch (java.io.IOException errMsg)
		{
			System.out.println("ERROR - unable to create kieds.cfg file.");
		}

		if (!Utilities.isDefined(wicshost))
		{
			return;
		}

		try
		{
			// Create script to start WICS server remotely
			fileName = installDir+fileSep+binarch+fileSep+
						pc+fileSep+"bin"+fileSep+fileName;
			// Example: WICSHOST "srv" gives ie/bin/Startsrv.sh. The script passes its first two
			// arguments as the -u and -p values.
			fileName += wicshost+".sh";
			raf = new RandomAccessFile(fileName, "rw");
			comm = wicsdir+"/bin/ics_manager -start -u$1 -p$2\n";
			raf.writeBytes(comm);
			raf.close();
			// Make sure script is executable
			comm = "chmod 755 "+fileName;
			int rc = Runtime.getRuntime().exec(comm).waitFor();
			if (rc != 0)
			{
				System.out.println("ERROR - unable to make Server start script executable.");
			}
			
		}
		catch (java.io.IOException errMsg)
		{
			System.out.println("ERROR - unable to create Server start script.");
		}
		catch (java.lang.InterruptedException IntExcep)
		{
			System.out.println("ERROR - unable to complete Server start script.");
		}
	}

	/**
	 * Configures the wl agent.
	 */
	public static void wlConfig(String installDir, String binArch, Hashtable hashtable) {
		// Sets RUNNINGHOSTNAME in the caller's table from PRIMARYIP, or from the host name, or
		// from "unknown!" if lookup failed. With a defined WL_PSWD it then rewrites the wl env
		// file and rebuilds the XML files.
		String prod = "wl";
		String fileNamei = (installDir + fileSep + "config" + fileSep + ".ConfigData" + fileSep + "k" + prod + "env");
		Vector envFile = MoreCSI.getBigKFile(fileNamei);
		DBUtils utils = new DBUtils(binArch, envFile);

		//Set RUNNINGHOSTNAME to PRIMARYIP, or to the host name if it is not set

		String hostName="unknown!";
		try{
			hostName=Utilities.GetHostName();

		}
		catch (UnknownHostException e)
		{
			System.out.println("Could not get hostname...");
		}

		String key = "PRIMARYIP";
		String primary_ip = (String) hashtable.get(key);
		if (Utilities.isDefined(primary_ip))
		{
			hashtable.put("RUNNINGHOSTNAME",primary_ip);
		}
		else
		{
			hashtable.put("RUNNINGHOSTNAME",hostName);
		}
		String pass = (String) hashtable.get("WL_PSWD");
		// Without WL_PSWD only the table changes; the env file and XML files are left as they are.
		if (!Utilities.isDefined(pass)) {
			return;
		}

		// The scrambled password is written to the env file first. The file is then re-read into
		// utils2, so wlXmlConfig substitutes from the file just written.
		String pass2 = EGG1.scramble(pass, 1);
		hashtable.put("WL_PSWD",pass2);
		Vector VectorKPCENV = utils.createKpcenvRecs(binArch, hashtable);
		MoreCSI.createBigKFile(fileNamei, VectorKPCENV);

		Vector envFile2 = MoreCSI.getBigKFile(fileNamei);
		DBUtils utils2 = new DBUtils(binArch, envFile2);
		wlXmlConfig(installDir, prod, utils2, binArch);
		// WL_PSWD is set to the unScramble result and the env file is rewritten a second time from
		// that table.
		String pass3 = EGG1.unScramble(pass2,1);
		hashtable.put("WL_PSWD",pass3);
		VectorKPCENV = utils2.createKpcenvRecs(binArch, hashtable);
		MoreCSI.createBigKFile(fileNamei, VectorKPCENV);

	} //wlConfig method ends here.

	/*
	 * Method wlXmlConfig edits the wl xml scripts.
	 */
	public static void wlXmlConfig(String installDir, String prod, DBUtils utils, String binarch) {
		// kwlconf.xml is saved once as kwlconf.template and rendered into wl/bin. KWL.MDL is saved
		// once as KWL.MDL_save and rendered into wl/metafiles. Later runs always start from those
		// first saved copies.
		String origDir = installDir + fileSep + binarch + fileSep + prod + fileSep + "original" + fileSep;
		String binDir = installDir + fileSep + binarch + fileSep + prod + fileSep + "bin" + fileSep;
		String metaDir = installDir + fileSep + binarch + fileSep + prod + fileSep + "metafiles" + fileSep;
		String xml = origDir + "kwlconf.xml";
		String xmlt = origDir + "kwlconf.template";
		String xmlo = binDir + "kwlconf.xml";
		String mdl = origDir + "KWL.MDL";
		String mdlsave = origDir + "KWL.MDL_save";
		String mdlo = metaDir + "KWL.MDL";
		File inFile = new File(xml);
		if (inFile.exists()) {
			try {
				inFile = new File(xmlt);
				if (!inFile.exists())
					Utilities.CopyFile(xml, xmlt);
				Utilities.DoEnvSub(xmlt, xmlo, utils);

			} catch (java.io.IOException e) {
				System.out.println("ERROR - method \"Utilities.CopyFile\" failed for kwlconf.xml.");
			}
		}
		inFile = new File(mdl);
		if (inFile.exists()) {
			try {
				inFile = new File(mdlsave);
				if (!inFile.exists())
					Utilities.CopyFile(mdl, mdlsave);
				Utilities.DoEnvSub(mdlsave, mdlo, utils);
			} catch (java.io.IOException e) {
				System.out.println("ERROR - method \"Utilities.CopyFile\" failed for KWL.MDL.");
			}
		}
	} //wlXmlConfig method ends here.

	private static boolean anyTpsInstalled(String installDir) {
		boolean returnBool = false;
		String currentPkg = null;
		InstalledProducts prodInfo = new InstalledProducts(installDir);

		if (!prodInfo.isProdInfoAvailable()) {
			returnBool = false;
		} else {
			Vector currentPkgVector = prodInfo.getAllProdInfo();
			String currentLine;
			int length = currentPkgVector.size();
			for (int i = 0; i < length; i++) {
				currentLine = prodInfo.getPkgNameFromFullDesc((String) currentPkgVector.elementAt(i));
				currentPkg = currentLine.substring(0, currentLine.indexOf('|'));
				if (currentPkg.endsWith("tps")) {
					Vector averfile = prodInfo.getAVerFile(currentPkg);
					if (averfile.size() > 0) {
						int ver = prodInfo.getIntFromVerFile(averfile, "ver");
						if (ver >= 610) {
							returnBool = true;
							break;
						}
					}
				}
			}
		}
		return returnBool;
	}

	/*
	 * Writes the admin and DB2 passwords to a temp file and returns its path.
	 */

		public static String CreateTmpfile(String adminPW, String db2PW) throws IOException, java.lang.ClassNotFoundException
		{
			RandomAccessFile outTemp=null;
			String outTempName=null;
			File tFile;
	
			// createTempFile adds the ".tmp" suffix for a null suffix; deleteOnExit removes the
			// file when the JVM exits.
			tFile = File.createTempFile(".itm", null);
			tFile.deleteOnExit();
			// All read, write and execute bits are cleared for everyone, then read and write are
			// given back to the owner only.
			tFile.setReadable(false, false);
			tFile.setWritable(false, false);
			tFile.setExecutable(false, false);
			tFile.setReadable(true, true);
			tFile.setWritable(true, true);
			outTemp=new RandomAccessFile(tFile,"rw");
			if (outTemp!=null) {
				outTempName = tFile.getAbsolutePath();
				// Two "key=value" lines; the absolute path returned is passed to db2prep.sh as its
				// last argument.
				outTemp.writeBytes("adminPW="+adminPW+"\n");
				outTemp.writeBytes("DB2PW="+db2PW+"\n");
				outTemp.close();
			}

			return outTempName;
		}
		/* Method CreateChpassFile writes .mypwd and script.sh, which sets
		 * the DB2 user's password with chpasswd.
		 */
		 
		public static void CreateChpassFile(String installDir,String db2Id, String db2Pw) throws IOException, java.lang.ClassNotFoundException
		{
			// Both files live in installDir/logs. .mypwd is set to mode 600 before the
			// "user:password" line goes in, and script.sh is set to 755 before its body is
			// written.
			RandomAccessFile outTempPw = new RandomAccessFile(installDir + fileSep + "logs" + fileSep + ".mypwd","rw");
			RandomAccessFile outTempShell = new RandomAccessFile(installDir + fileSep + "logs" + fileSep +"script.sh", "rw");
			
			try {
				String ccmd = Utilities.whereIsCmd("chmod");
				String comm0 = ccmd + " 600 "+installDir + fileSep + "logs" + fileSep +".mypwd";
				int currentRc = Runtime.getRuntime().exec(comm0).waitFor();
				if (currentRc != 0) {
					System.out.println(
						"ERROR - unable to make file "
						+ installDir
						+ fileSep
						+ "logs"
						+ fileSep
						+ ".mypwd"
						+ " read by owner only.");
			}
				} catch (java.io.IOException e) {
				System.out.println(
							"ERROR - unable to complete processing for file "
							+ installDir 
							+ fileSep
							+ "bin"
							+ fileSep
							+ ".mypwd"
							+ ".");
				} catch (java.lang.InterruptedException e1) {
						System.out.println(
								"ERROR - unable to make file "
								+ installDir
								+ fileSep
								+ "bin"
								+ fileSep
								+ ".mypwd"
								+ " executable.");
				}
				
			outTempPw.writeBytes(db2Id + ":" +db2Pw+"\n"); // user and password for chpasswd

			try {
				String ccmd = Utilities.whereIsCmd("chmod");
				String comm0 = ccmd + " 755 "+installDir + fileSep + "logs" + fileSep +"script.sh";
				int currentRc = Runtime.getRuntime().exec(comm0).waitFor();
				if (currentRc != 0) {
					System.out.println(
							"ERROR - unable to make file "
								+ installDir
								+ fileSep
								+ "logs"
								+ fileSep
								+ "script.sh"
								+ " executable.");
					}
				} catch (java.io.IOException e) {
					System.out.println(
								"ERROR - unable to complete processing for file "
									+ installDir
									+ fileSep
									+ "logs"
									+ fileSep
									+ "script.sh"
									+ ".");
					} catch (java.lang.InterruptedException e1) {
						System.out.println(
									"ERROR - unable to make file "
									+ installDir
									+ fileSep
									+ "logs"
									+ fileSep
									+ "script.sh"
									+ " executable.");
					}
				// write the file
				outTempShell.writeBytes("#!/bin/ksh\n");
				// The script pipes .mypwd into chpasswd; checkDBUser runs it and then deletes both
				// files.
				outTempShell.writeBytes("/usr/sbin/chpasswd  <  "+ installDir + fileSep + "logs" + fileSep +".mypwd\n");
			
				outTempShell.close();
				outTempPw.close();
				
	}

}
