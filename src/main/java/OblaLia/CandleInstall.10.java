/*
 * Runs a product's post-install shell script with version and build arguments read from registry
 * data, and rewrites installed ini and SQL files to turn on two optional features.
 * runPostInstallScript builds the script path under installDir/os/product/bin and makes it
 * executable with the shared cmd_chmod prefix. It then reads new and old version/build pairs,
 * passes them as arguments, and echoes the script's output through a DebugOut that writes to file
 * and console. enableDE and enableICC each copy an ini file line by line to a .tmp file, replacing
 * or appending selected keys, then delete the original and rename the copy over it. silentMsg
 * prints a message and ends the process when the message starts with ERROR.
 */
package OblaLia;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;

public class CandleInstall extends ProductDB implements PostProcessing, Constants
{
	/**
	 * Static, so all instances share one chmod command prefix; it must hold a usable command
	 * before runPostInstallScript runs, because it is joined with " 755 " and the script path.
	 */
	static String cmd_chmod=null;
	
	public void runPostInstallScript(String installDir, String os, String product, String hubName, String displayName)
	{
		// Logging is switched on for file and console here, and each return path below switches
		// both off again.
		DebugOut out = new DebugOut(installDir, "CandleInstall", "runPostInstallScript");
		out.fileOn();
    	out.consoleOn();
		
		String pathDelim = File.separator;
        // For example, installDir /d, os li6263 and product hd give
        // /d/li6263/hd/bin/hd_postInstall.sh.
        String postinstall_script = installDir+pathDelim+os+pathDelim+product+
        							pathDelim+"bin"+pathDelim+product+"_postInstall.sh";
		
		// A product without a post-install script needs no special setup, so the method returns
		// without logging anything.
		if (!(new File(postinstall_script).exists()))
		{
			out.fileOff();
	    	out.consoleOff();
			return;
		}

		out.println(" ... performing special setups for "+displayName+".");

		// A nonzero return code stops the method before the script is run.
		int rc = Utilities.execCmd(cmd_chmod+" 755 "+postinstall_script);
		if (rc!= 0)
		{
			out.println("ERROR - could not change permissions on \""+postinstall_script+"\"");
			out.fileOff();
	    	out.consoleOff();
		    return;
		}
	
		// These "0" defaults are passed to the script whenever no matching registry entry is
		// found.
		String newVer = "0";
        String oldVer = "0";
        String newBuild = "0";
        String oldBuild = "0";
        String[] verFileInfo = null;

        StringTokenizer verItr = null; 

        //Get the new version and build number of ITM...
        verFileInfo = Utilities.findVerFileInfo(product, installDir+pathDelim+"registry");
        if (verFileInfo!=null)
        {
            for (int i=0; i < verFileInfo.length; ++i)
            {
                // Only entries starting with product+os+".ver" count, e.g. "hdli6263.ver" for
                // product hd on li6263. Each entry is pipe-delimited: the first token is skipped,
                // the second is the version and the third the build. The first match wins.
                if (!verFileInfo[i].startsWith(product+os+".ver")) continue;
                StringTokenizer verBuildItr = new StringTokenizer(verFileInfo[i], "|");
                verBuildItr.nextToken();
                newVer = verBuildItr.nextToken();
                newBuild = verBuildItr.nextToken();
                break;
            }
        }

        //Get the old version and build number from the old registry,
        //falling back to its last entry if none matches
        String oldVerFile = installDir+pathDelim+"old_registry";
        verFileInfo = Utilities.findVerFileInfo(product, oldVerFile);
        if (verFileInfo!=null)
        {
            for (int i=0; i < verFileInfo.length; ++i)
            {
                if(verFileInfo[i].startsWith(product+os+".ver"))
                {
                    verItr = new StringTokenizer(verFileInfo[i], "|");
                    verItr.nextToken();
                    oldVer = verItr.nextToken();
                    oldBuild = verItr.nextToken();
                    break;
                }
            }
            // verItr is still null only when no entry matched, so the last entry of the old
            // registry supplies the old version and build instead.
            if(verItr==null)
            {
                verItr = new StringTokenizer(verFileInfo[(verFileInfo.length-1)], "|");
                verItr.nextToken();
                oldVer = verItr.nextToken();
                oldBuild = verItr.nextToken();
            }
        }

        // The script receives, in order, installDir, os, hubName, newVer, newBuild, oldVer,
        // oldBuild and product.
        String cmdtosend = postinstall_script+" "
                +installDir+" "+ os+" "+hubName+" "+newVer+" "+" "+newBuild+" "+oldVer+" "+oldBuild+" "+product;
        // The console is off so the full command line goes only to the log file; it is turned back
        // on so the script's output lines reach both.
        out.consoleOff();
		out.println("post install cmd:"+product+"->"+cmdtosend+"<");
		out.consoleOn();
		Vector vec = Utilities.execCmd1(cmdtosend);
		for (int i = 0; i < vec.size(); i++)
           out.println("> " + (String)vec.elementAt(i));
        out.consoleOff();

		out.println("... post installation script completed for "+product+".");

		out.fileOff();
		out.consoleOff();
	}
	
	/**
	 * Any message beginning with "ERROR" prints a termination notice and exits the JVM with status
	 * -1.
	 */
	public static void silentMsg(String msg)
	{
		System.out.println(msg);
		if (msg.startsWith("ERROR"))
		{
			System.out.println("Installation terminating...");
			System.exit(-1);
		}
	}
	/*
	 * SQL file that used by Db2 Embedded needed to be changed, because it should turn on the embedded ability.
	 * 1. Change {$CANDLEHOME}/li6243/cq/sqllib/kfw_xe_pres.sql --> {$CANDLEHOME}/li6243/cq/sqllib/oldpresfile.sql
	 * 	  Change {$CANDLEHOME}/li6243/cq/sqllib/presfile.sql --> {$CANDLEHOME}/li6243/cq/sqllib/kfw_de_pres.sql
	 * 2. Change {$CANDLEHOME}/config/cq.ini:
	 * KFW_AUTHORIZATION_KEY=(ls* platforms: AAAC-AAAA-AATI-ADIA) or (others: AABA-AAAA-ACDI-AFgA)
	 * Returns false if the SQL files are missing, otherwise the negation of the overall success.
	 */
	private boolean enableDE(String candleHome, String platform) {
		File file = new File(candleHome + "/config/cq.ini");
		File newfile = new File(candleHome + "/config/cq.ini.tmp");
		boolean found = false;
		boolean succeed = true;
		File file_kfw_xe = new File(candleHome + File.separator + platform + "/cq/sqllib/kfw_xe_pres.sql");
		File file_presfile = new File(candleHome + File.separator + platform + "/cq/sqllib/presfile.sql");
		File file_oldpresfile = new File(candleHome + File.separator + platform + "/cq/sqllib/oldpresfile.sql");
		File file_kfw_de = new File(candleHome + File.separator + platform + "/cq/sqllib/kfw_de_pres.sql");

		// Both source SQL files must exist; otherwise nothing is renamed and cq.ini is left
		// untouched.
		if (!file_kfw_xe.exists() || !file_presfile.exists())
			return false;

		// The non-short-circuit & makes every rename run even after an earlier one fails, while
		// succeed still records whether all of them worked.
		succeed = succeed & file_presfile.renameTo(file_kfw_de);
		succeed = succeed & file_kfw_xe.renameTo(file_oldpresfile);

		BufferedReader bufreader = null;
		PrintWriter writer = null;
		try {
			bufreader = new BufferedReader(new FileReader(file));
			writer = new PrintWriter(new FileWriter(newfile));
			String text;
			while ((text = bufreader.readLine()) != null) {
				// Every KFW_AUTHORIZATION_KEY= line is replaced with a value chosen by whether
				// platform starts with "ls", and all other lines are copied unchanged. found makes
				// sure exactly one key line is appended when none existed.
				if (!text.startsWith("KFW_AUTHORIZATION_KEY=")) {
					writer.println(text);
				} else {
					writer.println("KFW_AUTHORIZATION_KEY="
							+ (platform.startsWith("ls") ? "AAAC-AAAA-AATI-ADIA"
									: "AABA-AAAA-ACDI-AFgA"));
					found = true;
				}
			}
			// add the KFW_AUTHORIZATION_KEY=, if does not exist in cq.ini.
			if (!found) {
				writer.println("KFW_AUTHORIZATION_KEY="
						+ (platform.startsWith("ls") ? "AAAC-AAAA-AATI-ADIA"
								: "AABA-AAAA-ACDI-AFgA"));
			}
		} catch (IOException e) {
			System.out.println("WARNING - Cannot enable DE");
			succeed = succeed & false;
		} finally {
			// Closing in finally flushes the PrintWriter's buffered lines to the .tmp file before
			// the original is deleted and replaced below.
			try {
				if (writer != null)
					writer.close();
				if (bufreader != null)
					bufreader.close();
			} catch (IOException e) {
				;
			}
		}
		// The original is deleted first so that the rename to its name is not blocked by an
		// existing file.
		succeed = succeed & file.delete();
		succeed = succeed & newfile.renameTo(file);
		succeed = !succeed;
		return succeed;
	}
	
	/*
	 * Updates {$CANDLEHOME}/config/<name>.ini for ICC:
	 * the library path line (LD_LIBRARY_PATH, LIBPATH on aix, SHLIB_PATH on hp)
	 * and CSV1_PATH get {ICCRTE_DIR}/lib (lib64 for 64-bit platforms) appended if missing,
	 * and ICCRTE_DIR={ICCRTE_DIR} is set or added.
	 * Returns true if nothing is to be done, otherwise the negation of the overall success.
	 */
	private boolean enableICC(String candleHome, String hostname, String platform) {
		File file = new File(candleHome + "/config/" + hostname + ".ini");
		File newfile = new File(candleHome + "/config/" + hostname + ".ini.tmp");
		String text;
		boolean found = false;
		boolean succeed = true;

		// A missing ini file means there is nothing to update, and true is returned without
		// changes.
		if (!file.exists())
			return succeed;

		// Only platforms whose code ends in a digit are updated
		if (!Character.isDigit(platform.charAt(platform.length() - 1)))
			return succeed;

		// get the ICCRTE_DIR:
		String ICCRTE_DIR = null;
		try {
			// An IOException leaves ICCRTE_DIR null, which triggers the platform defaults below.
			ICCRTE_DIR = Utilities.envValueGet("ICCRTE_DIR");
		} catch (IOException e) {
		}
		// If can not get the value of ICCRTE_DIR within environment, let us
		// guess
		if ((ICCRTE_DIR == null)
				|| (platform.endsWith("6") && hostname.equals("ux"))) {
			ICCRTE_DIR = "/opt/ibm/gsk7"; // default value
			if (platform.startsWith("ls")) {
				if (platform.endsWith("6"))
					ICCRTE_DIR = "/usr/local/ibm/gsk7_64";
				else
					ICCRTE_DIR = "/usr/local/ibm/gsk7";
			} else if (platform.startsWith("li")) {
				if (platform.endsWith("6"))
					ICCRTE_DIR = "/usr/local/ibm/gsk7_64";
				else
					ICCRTE_DIR = "/usr/local/ibm/gsk7";
			} else if (platform.startsWith("sol")) {
				if (platform.endsWith("6"))
					ICCRTE_DIR = "/opt/ibm/gsk7_64";
				else
					ICCRTE_DIR = "/opt/ibm/gsk7";
			} else if (platform.startsWith("aix")) {
				if (platform.endsWith("6"))
					ICCRTE_DIR = "/usr/opt/ibm/gsksa";
				else
					ICCRTE_DIR = "/usr/opt/ibm/gskta";
			} else if (platform.startsWith("hp")) {
				if (platform.endsWith("6"))
					ICCRTE_DIR = "/opt/ibm/gsk7_64";
				else
					ICCRTE_DIR = "/opt/ibm/gsk7";
			}
		}
		BufferedReader bufreader = null;
		PrintWriter writer = null;
		try {
			bufreader = new BufferedReader(new FileReader(file));
			writer = new PrintWriter(new FileWriter(newfile));

			// The library path key is LIBPATH for the aix prefix, SHLIB_PATH for hp, and
			// LD_LIBRARY_PATH otherwise.
			String ldpath = "LD_LIBRARY_PATH";

			if (platform.startsWith("aix")) {
				ldpath = "LIBPATH";
			} else if (platform.startsWith("hp")) {
				ldpath = "SHLIB_PATH";
			}

			String lib = "lib";
			if (platform.endsWith("6"))
				lib = lib + "64";
			while ((text = bufreader.readLine()) != null) {
				// The directory is appended only when that substring is absent, so repeated runs
				// add no duplicates. For example, with ICCRTE_DIR=/x on a platform ending in "3",
				// "LD_LIBRARY_PATH=/a" becomes "LD_LIBRARY_PATH=/a:/x/lib".
				if (text.startsWith(ldpath) || text.startsWith("CSV1_PATH")) {
					// method of adding to ldpath
					if (text.indexOf(ICCRTE_DIR + "/" + lib) == -1) // If does not exist.
						writer.println(text + ":" + ICCRTE_DIR + "/" + lib);
					else
						writer.println(text);
					// continue skips the plain copy at the loop's end, so a rewritten line is not
					// written twice.
					continue;
				} else if ((text.startsWith("ICCRTE_DIR="))) {
					// method of replacing the old location to be new
					writer.println("ICCRTE_DIR=" + ICCRTE_DIR);
					found = true;
					continue;
				}
				writer.println(text);
			}
			// makes sure that ICCRTE_DIR is added if not found in current
			// ini file
			if (!found)
				writer.println("ICCRTE_DIR=" + ICCRTE_DIR);
		} catch (IOException e) {
			succeed = succeed & false;
		} finally {
			try {
				writer.close();
				bufreader.close();
			} catch (Exception e_) {
				;
			}
		}
		// The same delete-then-rename step as in enableDE swaps the .tmp file into place.
		succeed = succeed & file.delete();
		succeed = succeed & newfile.renameTo(file);
		succeed = !succeed;
		return succeed;
	}
}
