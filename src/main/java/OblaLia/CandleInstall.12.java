/*
 * Prepares a D4 agent's base-directory settings during an install and prints guidance about
 * support packages. copyD4Files relies on fields set before it runs: pkgsInstalled (package entry
 * strings), newVerFiles (version-file properties keyed by product type), candlehome and pathSep.
 * It first scans the packages for a qualifying d4 product or fix package. Only then does it load
 * the KD4 properties file under the temporary install directory, replace a placeholder INSTALLDIR
 * with the real path, and copy the file to the etc directory. If that copy fails, it retries
 * through an authorized-user shell copy.
 */
package OblaLia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;

public class CandleInstall extends ProductDB implements PostProcessing, Constants {
	/**
	 * Each entry is read as "type.rest|field|...". The text before the first '.' is the product
	 * type, and the text between the first two '|' is the field compared with CMS.
	 */
	private Vector pkgsInstalled;
	private String candlehome;
	private String pathSep;
	/**
	 * Maps a product type such as "d4" to the Vector of its version-file properties; a missing or
	 * empty entry makes copyD4Files return -1.
	 */
	private Hashtable newVerFiles;
	private boolean debugCons = false;

	/** Whether the install runs with the graphical interface. */
	static boolean UsingGUI;

	// method used to display a message regarding what kind of support files were
	// suggested
	private static void showSupportFilesMessage(Vector pkgs) {
		// A null Vector returns without output; otherwise the text prints if any entry starts with
		// "cq" or "cj".
		boolean showit = false;

		if (pkgs != null) {
			for (int i = 0; i < pkgs.size(); i++) {
				String xx = pkgs.get(i).toString();
				if (xx.startsWith("cq") || xx.startsWith("cj")) { // we have enough, break out
					showit = true;
					break;
				}
			}
		} else
			return;

		if (showit == true) {
			System.out.println("If you are installing Tivoli Enterprise Portal Server (TEPS) or Tivoli Enterprise Portal");
			System.out.println("Desktop Client (TEP) for the first time you will probably want to install product support");
			System.out.println("to the TEPS and TEP for the agent products which you plan to use.  This gives you product");
			System.out.println("specific function within the TEP.  To install support packages choose yes below or run the");
			System.out.println("install again at a later time and when prompted to choose an operating system or component");
			System.out.println("support category choose the appropriate support category.");
		}
		return;
	}


	/**
	 * Updates the KD4 base directory configuration of an installed D4 package
	 * and copies it to /etc.
	 * @return int 0 on success or when nothing is to be done, -1 on error
	 */
	public int copyD4Files(String tmpDir) {
		Vector verFileProps = null;
		String Name = "";
		String prodType = "";
		DebugOut dout = null;

		dout = new DebugOut(candlehome, "CandleInstall", "copyD4Files", debugCons);
		dout.fileOn();
		// search to see if there is an updated D4 agent being installed
		boolean bFix = false;
		// The loop stops at the first d4 entry typed prodPkg or a prodFix with an architecture
		// name. Other d4 types leave bFix false and scanning continues.
		for (int i1 = 0; i1 < this.pkgsInstalled.size(); i1++) {
			Name = (String) this.pkgsInstalled.elementAt(i1);
			if (Name.startsWith("d4")) {
				try {
					// Example: "d4.abc|CMS|x" gives iDot 2 and prodType "d4". OSpos is 6 and
					// OSpos1 is 10, so the field is "CMS" and the entry is skipped. With fewer
					// than two '|' characters, substring throws and the method returns -1.
					int iDot = Name.indexOf('.');
					prodType = Name.substring(0, iDot);
					int OSpos = Name.indexOf('|');
					int OSpos1 = Name.indexOf('|', OSpos + 1);
					String prod_terminator = Name.substring(OSpos + 1, OSpos1);

					// skip entries whose first '|' field is CMS
					if (prod_terminator.equals("CMS"))
						continue;		// skip

				} catch (Exception ex) {
					dout.println("ERROR - could not parse string \"" + Name+"\"");
					dout.fileOff();
					return -1;
				}
				
				verFileProps = (Vector) this.newVerFiles.get(prodType);
				if (verFileProps == null || verFileProps.isEmpty()) {
					dout.println("ERROR - could not read the .ver file for package \"" + prodType+"\"");
					dout.fileOff();
					return -1;
				}
				String packType = whatAmI(prodType, verFileProps);

				if (packType.length() == 0) {
					dout.println("ERROR - could not determine the package type of \"" + prodType+"\"");
					dout.fileOff();
					return -1;
				} else if (packType.equalsIgnoreCase("prodPkg")) {
					bFix = true;
					break;
				}
				else if (packType.equalsIgnoreCase("prodFix")) {
					String prodStr = getStrgFromVerFile(verFileProps, "prodPkg");

					// A fix package whose prodPkg string has two or fewer characters is treated as
					// lacking its architecture name.
					if (prodStr.length() <= 2) {
						dout.println("ERROR - could not determine the architecture name for fixpack "+prodType);
						dout.fileOff();
						return -1;
					}
					bFix = true;
					break;
				}
			}
		}
		// No qualifying d4 package means there is nothing to update, which counts as success.
		if (bFix == false) {
			dout.fileOff();
			return 0;
		}
		
		// Example: candlehome "/opt/x", pathSep "/" and tmpDir "tmp" give "/opt/x/tmp/d4". The
		// config file is then ".../d4/KD4/config/KD4BaseDirConfig.properties", and the target is
		// "/etc/KD4BaseDirConfig.properties".
		String installDir = this.candlehome + pathSep + tmpDir + pathSep + "d4";

		String filePath = installDir + pathSep + "KD4" + pathSep + "config" + pathSep + "KD4BaseDirConfig.properties";
		String etcfilePath = pathSep + "etc" + pathSep + "KD4BaseDirConfig.properties";
		Object obj = new Properties();

		dout.println("INFO: Loading properties from" + filePath);
		File file = new File(filePath);
		if (file.exists()) {

			try {
				FileInputStream infstream = new FileInputStream(file);
				((Properties) obj).load(infstream);
				infstream.close();

			} catch (Exception e) {
				if (UsingGUI) {
					jinstall_agents.WriteMessage("ERROR - could not determine the state of " + filePath);
				}
				dout.println("ERROR - could not determine the state of " + filePath);
				dout.fileOff();
				return -1;
			}
		} else {
			// if file does not exist
			if (UsingGUI) {
				jinstall_agents.WriteMessage("ERROR - file not found: " + filePath);
			}
			dout.println("ERROR - file not found: " + filePath);
			dout.fileOff();
			return -1;
		}

		dout.println("INFO: Substituting key INSTALLDIR");
		// Only the placeholder value KD4BASEINSTALLDIR, in any case, is replaced. Any other value
		// returns 0 without rewriting or copying the file.
		String prod_install_dir_key = ((Properties) obj).getProperty("INSTALLDIR");

		if (prod_install_dir_key == null) {
			if (UsingGUI) {
				jinstall_agents.WriteMessage("ERROR - INSTALLDIR not found in " + filePath);
			}
			dout.println("ERROR - INSTALLDIR not found in " + filePath);
			dout.fileOff();
			return -1;
		} else if (prod_install_dir_key.equalsIgnoreCase("KD4BASEINSTALLDIR") == false) {
			return 0;
		}
		else {
			((Properties) obj).put("INSTALLDIR", installDir);

			try {
				FileOutputStream outfstream = new FileOutputStream(file);
				((Properties) obj).save(outfstream, "");
				outfstream.close();

			} catch (Exception e) {
				if (UsingGUI) {
					jinstall_agents.WriteMessage("ERROR - could not write to " + filePath);
				}
				dout.println("ERROR - could not write to " + filePath);
				dout.fileOff();
				return -1;
			}
		}

		// now try to copy the file
		file = new File(etcfilePath);
		try {
			if (file.exists()) {
				dout.println("File: " + etcfilePath + " already exists, it will be overwritten");
			}

			if (this.UsingGUI) {
				jinstall_agents.WriteMessage("Copying " + filePath);
			}
			dout.println("copying " + filePath + " to " + etcfilePath);
			// Any existing target is overwritten. An exception here falls through to the
			// authorized-user retry rather than failing at once.
			RobUtil.copyFile(filePath, etcfilePath);

		} catch (Exception ox) {
			// copy as an authorized user, preserving file attributes
			String exec_str = "cp -fp " + filePath + " " + etcfilePath;

			if (this.UsingGUI) {
				// A negative result from execJRexec is treated as failure; the user is then told
				// to copy the file by hand.
				if (execJRexec(true, exec_str, "WARNING: Could not create " + etcfilePath + " file. You must have permission to perform this operation.  Please enter authorized user.", "") < 0) {
					dout.consoleOn();
					dout.println("\nWARNING: Could not create " + etcfilePath + " file.");
					jinstall_agents.WriteMessage("\nERROR: Could not create " + etcfilePath + " file." + "\nYou need to manually copy " + filePath
							+ " to " + etcfilePath);
					return -1;
				} else {
					jinstall_agents.WriteMessage("Created " + etcfilePath + " file.");
				}
			} else {
				dout.consoleOn();
				dout.println("\nWARNING: Could not create " + etcfilePath + " file.");

				// In console mode, the prompt lets the user press Enter to bypass. A negative
				// result again means the copy was not made.
				if (execJRexec(false, exec_str, "You must have permission to perform this operation.\n" + "Please enter authorized user (Press Enter to bypass): ", "") < 0) {
					dout.consoleOn();
					dout.println("\nERROR: Could not create " + etcfilePath + " file.");
					dout.println("You need to manually copy " + filePath + " to " + etcfilePath);
					return -1;
				} else {
					dout.consoleOn();
					dout.println("Created " + etcfilePath + " file.");
				}
			}
		}

		// On this successful path, both file and console logging are switched off before
		// returning.
		dout.fileOff();
		dout.consoleOff();

		return 0;
	}
}
