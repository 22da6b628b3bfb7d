/*
 * Runs a console product installer from start to finish. It parses fixed-position command-line
 * flags, optionally reads silent-install settings, initializes the install home and offers
 * prerequisites. It then loops over passes: in each one the user picks an operating system and
 * products, free space is checked, and each package is installed and configured according to its
 * two-letter product code. After the last pass it runs shared postprocessing (special files,
 * history files, catalog data, permissions), then a product-family configuration chosen by the
 * menu type and install flags. State flows through locals of main and static fields such as
 * silentMode, subSet and selectedProds, while the CandleInstall instance, or its fix-pack
 * subclass, does the per-package work and tracks what was installed.
 */
package OblaLia;

import Exceptions.NoRunningProcess;
import Exceptions.ProductNotInstalled;
import Exceptions.UnableToPrompt;
import Exceptions.UnabletoAddObject;
import Exceptions.UnabletoStartLDAP;

import com.candle.kin.mcs.plugin.McsPluginException;
import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;

/**
 * Holds the installer's entry point. The instance created in main inherits from ProductDB and
 * answers version, prerequisite and package questions and performs each package install, while the
 * static fields carry command-line switches between main and other classes.
 */
public class CandleInstall extends ProductDB implements PostProcessing, Constants
	{
	private Hashtable newVerFiles;		// ver file contents of the candidate packages
	/**
	 * Packages returned through getReplacePkgs; main maps each one back to a product description
	 * by its first two letters when root ownership could not be unset.
	 */
	private Vector replacePkgs;
	private Vector verFileNames;
	private boolean isUNIX;				// true if UNIX, else false
	/**
	 * Forced to false at startup and passed to the menu and FI configuration calls, so this entry
	 * point always runs as a console install.
	 */
	static boolean UsingGUI;
	/**
	 * Set by the -romaMQSEC switch; when a menu is shown and isRoma is false, it makes the menu
	 * type "MQSecure".
	 */
	static boolean	MQInstall = false;
	/**
	 * Set by the -pqedit switch, which also sets isRoma.
	 */
	static boolean	MsgEditInstall = false;
	/**
	 * Set by the -roma switch, which also sets isRoma.
	 */
	static boolean	CASPInstall = false;
	/**
	 * Turned on whenever a -p flag follows the first argument. Silent mode answers prompts from
	 * the properties file or the built-in defaults and ends the main loop after one pass.
	 */
	static boolean silentMode = false;
	/**
	 * Menu subset returned by ShoInstallChoices. It is static and never cleared, so a pass that
	 * shows no menu reuses the previous pass's subset when listing products.
	 */
	static String subSet = null;
	public static boolean safeMode = false;
	/**
	 * Product descriptions chosen in the most recent pass; the MQ secure configuration at the end
	 * receives this list, so it reflects only the last pass.
	 */
	static Vector selectedProds = null;
	/**
	 * Set on the instance when an "xy" package appears among the listed products, which also
	 * switches the menu type to "MsgEdit".
	 */
	private boolean  isGrouped = false;
	/**
	 * Command prefix used to make the best-practices setup script executable; main appends " 755 "
	 * and the script path to it.
	 */
	static String cmd_chmod = null;
    /**
     * Static install home read by the tpw help-merge postprocessing step, separate from the
     * candleHome local that main parses from -ch.
     */
    static String CandleHome ;
    /**
     * When true, cqli and cjli packages marked "|ALL|" resolve to the li6263 jar instead of
     * li6243, and an older li6243 ver file may be removed after a li6263 install.
     */
    static boolean isSUSE9 = false;


/**
 * The program starts here.
 */
public static void main(String[] args)
	{
	UsingGUI = false;
	String menuType = "Other";
	String userName = "";
	String candleHome = "";
	String installType = "";
	String newline = "";
	String prodPath = "";
	String silentPropsFileName = "";
	String cArch = "";
	String answer = "";
	String spaceAvail = "";
	String argError = "ERROR:  cannot read command-line arguments";
	Vector silentProds = null;
	String silentPlatform = "";		// used in silent install mode.
	String silentCmsName = "";		// used in silent install mode.
	String silentR3Name = "";		// used in silent install mode.
	String silentTuxDomain = "";	// used in silent install mode.
	String silentWebSphere = "";	// used in silent install mode.
	// Fallbacks used only in silent mode when the properties file leaves the ms server name, the
	// sa system name, the tx domain or the we server path undefined.
	String defaultCmsName = "TIVOLI";
	String defaultR3Name = "cn1";
	String defaultTuxDomain = "domain1";
	String defaultWebSpherePath = "/usr/WebSphere/AppServer";
	boolean allProdsRequested = false;
	boolean debugConsole = false;
	boolean isRoma = false;
	// Set to 1 by -romaMQSEC; after postprocessing a nonzero value runs the MQ secure
	// configuration.
	int mqSecureInstall = 0;
	int productsInstalledCount = 0;
	String configResult = "";
	// Each flag is set to 1 when a bo, wf, fx or fi package is installed, and after the last pass
	// they pick which RomaConfig command runs. fxAlsoFlag replaces fxFlag when more than one bx/fx
	// entry is registered.
	int boFlag  = 0;
	int wfFlag  = 0;
	int fxFlag  = 0;
	int fxAlsoFlag = 0;
	int fiFlag  = 0;
	String csep = File.separator;

	new Hashtable();
	new Vector(50, 10);
	new Vector(20, 4);
	new Vector(20, 4);
	new Vector(20, 10);
	new Vector(20, 4);
	new Vector(20, 4);

	Runtime rt = Runtime.getRuntime();
	// Decides the argument source: on UNIX the real command line, elsewhere a fixed synthetic list
	// built below.
	boolean unix = isUNIX();

	try {
		newline = System.getProperty("line.separator");
		userName = System.getProperty("user.name");
	} // try
	catch (SecurityException e)
		{
		System.out.println("ERROR:  " + e);
		rt.exit(1);
		} // catch

	// derive the command arguments
	Vector inputArgs;
	if (unix)
		{
		// The UNIX command line must carry 10 to 15 tokens. The five required flag/value pairs
		// take exactly 10, leaving room for optional switches such as -p with its file, -debugcon,
		// -safe, -roma, -pqedit and -romaMQSEC.
		if (args.length < 10 || args.length > 15)
			{
			System.out.println(newline + argError);
			rt.exit(1);
			} // if

		inputArgs = new Vector(args.length);
		for (int i = 0; i < args.length; ++i) inputArgs.addElement(args[i]);
		} // if (unix)
	else
		{
		// Builds the same flag layout the UNIX parser expects, with empty home and package paths,
		// 1000000 KB of space, a "prod" install type and the "aix42" architecture. Because "-p"
		// sits at index 10, silent mode is switched on with an empty properties file name.
		inputArgs = new Vector(10, 2);
		inputArgs.addElement("-ch"); inputArgs.addElement(candleHome);
		inputArgs.addElement("-dl"); inputArgs.addElement(prodPath);
		inputArgs.addElement("-sa");
		spaceAvail = "1000000";
		inputArgs.addElement(spaceAvail);
		inputArgs.addElement("-ty"); inputArgs.addElement("prod");
		inputArgs.addElement("-ca"); inputArgs.addElement("aix42");
		inputArgs.addElement("-p");	inputArgs.addElement(silentPropsFileName);
		} // else

	// Each required flag must sit at a fixed index (-ch at 0, -dl at 2, -sa at 4, -ty at 6, -ca at
	// 8) and be followed by its value. Because indexOf finds the first occurrence, a flag found at
	// any other position is rejected with argError and exit code 1.
	int argIndex;
	if ((argIndex = inputArgs.indexOf("-ch")) == 0) candleHome = ((String)inputArgs.elementAt(argIndex+1)).trim();
	else
		{
		System.out.println(newline + argError);
		rt.exit(1);
		} // else

	if ((argIndex = inputArgs.indexOf("-dl")) == 2) prodPath = ((String)inputArgs.elementAt(argIndex+1)).trim();
	else
		{
		System.out.println(newline + argError);
		rt.exit(1);
		} // else

	if ((argIndex = inputArgs.indexOf("-sa")) == 4) spaceAvail = ((String)inputArgs.elementAt(argIndex+1)).trim();
	else
		{
		System.out.println(newline + argError);
		rt.exit(1);
		} // else

	// Only "fix" and "prod" are accepted. "fix" later selects the fix-pack subclasses for both the
	// package catalog and the installer.
	if ((argIndex = inputArgs.indexOf("-ty")) == 6)
		{
		installType = (String)inputArgs.elementAt(argIndex+1);
		if (!installType.equals("fix") && !installType.equals("prod"))
			{
			System.out.println(newline + argError);
			rt.exit(1);
			} // if
		} // if
	else
		{
		System.out.println(newline + argError);
		rt.exit(1);
		} // else

	if ((argIndex = inputArgs.indexOf("-ca")) == 8)
		{
		cArch = ((String)inputArgs.elementAt(argIndex+1)).trim();
		} // if
	else
		{
		System.out.println(newline + argError);
		rt.exit(1);
		} // else

	// Optional switches are matched anywhere in the list. -roma and -pqedit both set isRoma, which
	// makes the menu type "eBP" and limits the run to a single pass.
	if (inputArgs.contains("-debugcon")) debugConsole = true;
	if (inputArgs.contains("-safe")) safeMode = true;
	if (inputArgs.contains("-roma")){
		isRoma = true;
		CASPInstall = true;
	}
	if (inputArgs.contains("-pqedit")){
		isRoma = true;
		MsgEditInstall = true;
	}
	if (inputArgs.contains("-romaMQSEC")){
		MQInstall = true;
		mqSecureInstall = 1;
	}

	// indexOf greater than zero means -p must not be the first token; the token after it names the
	// silent properties file, and finding it turns on silent mode.
	if ((argIndex = inputArgs.indexOf("-p")) > 0)
		{
		silentPropsFileName = ((String)inputArgs.elementAt(argIndex+1)).trim();
		silentMode = true;
		}

	// The debug writer logs under the install home. consoleOn and consoleOff decide whether later
	// println calls also reach the screen, and fileOff is called before each exit from main.
	DebugOut out = new DebugOut(candleHome, "CandleInstall", "main", debugConsole);
	out.fileOn();

    long free_mem = Runtime.getRuntime().freeMemory();
    out.println("Free memory at beginning of install = " + free_mem);

	// Figure out if we are installing maintenance or just products.
	CandleProducts cand_Prod;
	// Fix-pack mode reads packages through CandleFixPacks, otherwise through CandleProducts.
	// arePkgsAvail must succeed or the run ends with exit 1, waiting for Enter first on non-UNIX
	// systems.
	if (installType.equals("fix")) cand_Prod = new CandleFixPacks(candleHome, prodPath);
	else cand_Prod = new CandleProducts(candleHome, prodPath);
	CandleProducts.UsingGUI = false;
	if (!cand_Prod.arePkgsAvail()) {
		out.consoleOn();
		out.println("ERROR - cannot access product packages in " + prodPath);
		if (!unix)
			{
			System.out.println(newline + "Press Enter to quit");
			answer = RobUtil.readString();
			} // if
		out.consoleOff();
		out.fileOff();
		rt.exit(1);
	}

	// A strToInt result below zero is treated as a bad -sa value. A 50 KB margin is then held
	// back, so "-sa 2000" leaves 1950 KB for the space check.
	int spaceAvailKB = CandleProducts.strToInt(spaceAvail);
	if (spaceAvailKB < 0)
		{
		out.consoleOn();
		out.println(newline + argError);
		out.consoleOff();
		out.fileOff();
		rt.exit(1);
		} // if
	else spaceAvailKB -= 50;

	// Ver data keyed by package file name; it feeds the cd type, the installer, and the
	// post-install lookups inside the product loop.
	Hashtable prodInfo = cand_Prod.getProdInfo();
	int cdType = CandleProducts.CD_type(prodInfo);

	CandleInstall Install;
	// Fix mode installs through CandleInstallFixPacks, and that subclass also skips the
	// prerequisite offer below.
	if (installType.equals("fix")) {
		Install = new CandleInstallFixPacks(candleHome, prodPath, cArch, prodInfo, debugConsole, isRoma);
	} else {
		Install = new CandleInstall(candleHome, prodPath, cArch, prodInfo, debugConsole, isRoma);
	}

	UsingGUI = false;
	System.out.println(newline + " Product packages are available in " + prodPath);

	InstalledProducts Products = new InstalledProducts(candleHome);

	// Lists the already-installed products, sorted, before anything is changed.
	if (Products.isProdInfoAvailable() )
		{
		Vector Products_T = Products.getAllProdInfo();
		if (Products_T.size() > 0)
			{
			String[] data_Prod = new String[Products_T.size()];
			Products_T.copyInto(data_Prod);
			InstalledProducts.sortStringArray(data_Prod);
			System.out.println(newline + "The following products are currently installed in \"" + candleHome + ":\"" + newline);
			for (int k_Prod = 0; k_Prod < data_Prod.length; ++k_Prod) System.out.println("  " + data_Prod[k_Prod]);
			System.out.println(newline);
			} // if
		} // if

	// PromptForInput reads the properties file and returns its settings as whitespace-separated
	// KEY=VALUE tokens. Any exception is printed and dp stays empty, which leaves no product
	// requested.
	if (silentMode)
		{
		String dp = "";
		try
			{
			dp = Utilities.PromptForInput(null, candleHome, null, null, silentPropsFileName, false, false);
			} // try
		catch (IOException ioe)
			{
			System.out.println("IOException " + ioe.toString());
			} // catch IOException
		catch (SQLException sqle)
			{
			System.out.println("SQLException " + sqle.toString());
			} // catch SQLException
		catch (UnableToPrompt utp)
			{
			System.out.println("UnableToPrompt" + utp.toString());
			} // catch UnableToPrompt
		catch (ClassNotFoundException cnf)
			{
			System.out.println("ClassNotFoundException" + cnf.toString());
			} // catch ClassNotFoundException
		catch (ProductNotInstalled pni)
			{
			System.out.println("ProductNotInstalled" + pni.toString());
			} // catch ProductNotInstalled
		catch (McsPluginException mcspe)
			{
			System.out.println("McsPluginException" + mcspe.toString());
			} // catch McsPluginException

		StringTokenizer st = new StringTokenizer(dp);
		int datCount = 0;
		int numTokens = st.countTokens();
		// Holds the product codes taken from INSTALL_PRODUCT entries, up to 30.
		String[] prods = new String[30];
		silentMsg("\n...silent install input parameters");
		for (int k = 0; k < numTokens; ++k)
			{
			String tmpResponse = st.nextToken();
			// never echo the encryption key
			if (!tmpResponse.startsWith("INSTALL_ENCRYPTION_KEY=")) silentMsg("\t" + tmpResponse);
			else silentMsg("\tINSTALL_ENCRYPTION_KEY=*****");

			// Each value is the second "="-separated token, so any text after a second "=" in a
			// value is dropped.
			if (tmpResponse.startsWith("INSTALL_FOR_PLATFORM="))
				{
				StringTokenizer kv = new StringTokenizer(tmpResponse, "=");
				kv.nextToken();
				silentPlatform = kv.nextToken();
				} // if
			else if (tmpResponse.startsWith("INSTALL_PRODUCT"))
				{
				StringTokenizer kv = new StringTokenizer(tmpResponse, "=");
				kv.nextToken();
				String stemp = kv.nextToken();
				if (Utilities.isDefined(stemp))
					{
					String pdn = cand_Prod.getProdDescFromPC(stemp);
					if (!pdn.equals(stemp))
						{
						prods[datCount] = stemp;
						datCount++;
						} // if
					else if (pdn.equalsIgnoreCase("all"))
						{
						allProdsRequested = true;
						} // else if
					else
						{
						silentMsg("WARNING - unknown product \"" + stemp + "\" requested for silent install");
						} // else
					} // if
				} // else if
			else if (tmpResponse.startsWith("MS_CMS_NAME="))
				{
				StringTokenizer kv = new StringTokenizer(tmpResponse, "=");
				kv.nextToken();
				silentCmsName = kv.nextToken();
				if (!Utilities.isDefined(silentCmsName)) silentMsg("ERROR - missing TEMS name.");
				} // else if
			else if (tmpResponse.startsWith("SA_R3_SYSTEM_NAME="))
				{
				StringTokenizer kv = new StringTokenizer(tmpResponse, "=");
				kv.nextToken();
				silentR3Name = kv.nextToken();
				if (!Utilities.isDefined(silentR3Name)) silentMsg("ERROR - missing R/3 System name.");
				} // else if
			else if (tmpResponse.startsWith("TX_TUXEDO_DOMAIN="))
				{
				StringTokenizer kv = new StringTokenizer(tmpResponse, "=");
				kv.nextToken();
				silentTuxDomain = kv.nextToken();
				if (!Utilities.isDefined(silentTuxDomain)) silentMsg("ERROR - missing Tuxedo domain name.");
				} // else if
			else if (tmpResponse.startsWith("WE_WEBSPHERE_SERVER_PATH="))
				{
				StringTokenizer kv = new StringTokenizer(tmpResponse, "=");
				kv.nextToken();
				silentWebSphere = kv.nextToken();
				if (!Utilities.isDefined(silentWebSphere)) silentMsg("ERROR - missing WebSphere server path.");
				} // else if
			else if (!tmpResponse.startsWith("INSTALL_ENCRYPTION_KEY="))
				{
				silentMsg("WARNING - unknown setting: " + tmpResponse);
				} // else if
			} // for

		// Without INSTALL_FOR_PLATFORM, the architecture from -ca becomes the target platform.
		if (!Utilities.isDefined(silentPlatform))
			{
			silentPlatform = cArch;
			silentMsg("INFO - platform selection defaulting to " + cArch + ".");
			} // if

		silentMsg("\n...end of silent install input parameters\n");
		if (datCount == 0 && !allProdsRequested) silentMsg("ERROR - no valid products were requested for silent install");

		// With explicit products, the stored codes are turned back into descriptions in the order
		// given. With "all", silentProds stays null and the whole product list for the platform is
		// used later.
		if (!allProdsRequested)
			{
			silentProds = new Vector(datCount);
			for (int k1 = 0; k1 < datCount; ++k1) silentProds.addElement(cand_Prod.getProdDescFromPC(prods[k1]));
			} // if
		} // if

	// These OS descriptions feed the selection menu; an empty list means there are no usable
	// packages, so the run ends.
	Vector osDescList = cand_Prod.getListOfOpSys(prodPath);
	osDescList.trimToSize();
	if (osDescList.isEmpty())
		{
		out.consoleOn();
		out.println(newline + "ERROR - could not find OS descriptions for packages.");
		out.consoleOff();
		out.fileOff();
		rt.exit(1);
		}

	// The first initialization always runs in full mode because accessOnly is false; a failure
	// ends the run with exit 1.
	boolean accessOnly = false;
	if (Install.initCandleHome(cand_Prod.getRegPath(), accessOnly))
		{
		if (!accessOnly) out.println("OK - initialized CANDLEHOME.");
		}
	else
		{
		String initialize;
		if (accessOnly) initialize = "access";
		else initialize = "initialize";
		out.consoleOn();
		out.println("ERROR - could not " + initialize + " CANDLEHOME");
		if (!unix)
			{
			System.out.print(newline + "Press Enter to quit this program:");
			System.out.flush();
			answer = RobUtil.readString();
			} // if
		out.consoleOff();
		out.fileOff();
		rt.exit(1);
		} // else

	/*================================================================*/
	/* See if we need to install any prereqs for the product packages */
	/*================================================================*/
	if (!(Install instanceof CandleInstallFixPacks))
		{
		Vector preReqs = Install.listNeedPreReqs();
		if (preReqs.size() > 0)
			{
			if (!silentMode)
				{
				out.consoleOn();
				out.println(newline + "The following prerequisites should be installed now:" + newline);
				for (int tempi = 0; tempi < preReqs.size(); tempi++)
					{
					StringTokenizer st = new StringTokenizer((String)preReqs.elementAt(tempi), "@");
					String tos = "";
					int tsize = st.countTokens();
					for (int i = 0; i < tsize; ++i) tos = st.nextToken().trim();
					if (!tos.equals("UNIX") && !tos.equals("MVS") && !tos.equals("WINNT") && !tos.equals("TMS")) {
						out.println("  " + preReqs.elementAt(tempi));
					} else {
						out.println("  Data for " + preReqs.elementAt(tempi));
					}
					} // for
				out.consoleOff();
				String continueHome = "Do you want to install these prerequisites";
				out.println(newline + continueHome + "?");
				answer = Install.askYesNo(continueHome, "y");
				out.println("You entered \"" + answer + "\"");
				} // if
			else answer = "y";

			if (answer.equals("n"))
				{
				out.consoleOn();
				out.println(newline + "WARNING - you may need to install all product packages to obtain the");
				out.println("correct prerequisites.");
				out.consoleOff();
				} // if

			/*=======================================================================*/
			/* If the user wants to install them, then go get 'em.  If not, continue */
			/*=======================================================================*/
			if (answer.equals("y"))
				{
				// A nonzero return becomes the exit code if the user then declines to go on
				// selecting products.
				int preReqRC = Install.installPreReqs(cand_Prod.getRegPath());
				if (preReqRC != 0)
					{
					out.consoleOn();
					out.println(newline + "ERROR - could not install the prerequisites.");
					out.consoleOff();
					String installNow = "Do you want to select products for installation";
					out.println(newline + installNow + "?");
					answer = Install.askYesNo(installNow, "n");
					out.println("You entered \"" + answer + "\"");
					if (answer.equals("n")) {
						out.fileOff();
						rt.exit(preReqRC);
					} // if
					} // if
				} // if
			} // if
		} // if - need prereqs

	// true once a first pass has been made; silent installs make only one pass
	boolean maybe = true;
	if (silentMode) maybe = false;

	//===================================================
	// This is the start of the processing loop.
	//===================================================
	installLoop:
	while (true)
		{
		/*========================================================*/
		/* Select the operating system for which to install agents*/
		/*========================================================*/
		String os_desc;
		// Interactive runs pick from the OS list. Silent runs map the platform code to its
		// description, and an unchanged result means the code was not recognised.
		if (!silentMode)
			{
			os_desc = Install.selectOSDescFromList(rt, newline, osDescList);
			} // if
		else
			{
			os_desc = cand_Prod.getOSDescFromOS(silentPlatform);
			if (os_desc.equals(silentPlatform))
				{
				silentMsg("ERROR - invalid platform (\"" + silentPlatform + "\") specified for silent install.");
				} // if
			} // else

		boolean retryOS = false;
		// An empty description means nothing was chosen. Answering yes restarts the pass;
		// otherwise, when maybe is true the loop is left for postprocessing, else the run exits
		// with code 0.
		if (os_desc.length() == 0)
			{
			while (true)
				{
				String addonOSNow = "another";
				if (!maybe) addonOSNow = "an";
				System.out.println(newline + "No operating system was selected.");
				answer = Install.askYesNo("Do you want to select " + addonOSNow + " operating system", "y");
				if (answer.equals("y"))
					{
					retryOS = true;
					break;
					} // if
				if (maybe) break installLoop;
				out.fileOff();
				rt.exit(0);
				} // while
			} // if
		if (retryOS) continue;

		// support packages may only be installed for products that are already installed
		boolean retrySupport = false;
		// The support OS keys tms, tpd, tps and tpw each require an installed product whose
		// package name starts with ms, cj, cq or cw respectively; the first two letters of an
		// installed package name are its product code.
		String key_val = Install.getOSFromDesc(os_desc);
		if (key_val.equals("tms") || key_val.equals("tpd") || key_val.equals("tps") || key_val.equals("tpw"))
			{
			boolean msInstalled = false;
			boolean cjInstalled = false;
			boolean cqInstalled = false;
			boolean cwInstalled = false;
			InstalledProducts instProds = new InstalledProducts(candleHome);
			if (instProds.isProdInfoAvailable()) instProds.getAllProdInfo();
			Enumeration descs = instProds.getInstProdDescs().elements();
			while (descs.hasMoreElements())
				{
				String pkgName = instProds.getPkgNameFromFullDesc((String)descs.nextElement());
				if (pkgName.substring(0, 2).equals("ms")) msInstalled = true;
				if (pkgName.substring(0, 2).equals("cj")) cjInstalled = true;
				if (pkgName.substring(0, 2).equals("cq")) cqInstalled = true;
				if (pkgName.substring(0, 2).equals("cw")) cwInstalled = true;
				} // while
			boolean prodInstalled = true;
			if (key_val.equals("tms") && !msInstalled) prodInstalled = false;
			if (key_val.equals("tpd") && !cjInstalled) prodInstalled = false;
			if (key_val.equals("tps") && !cqInstalled) prodInstalled = false;
			if (key_val.equals("tpw") && !cwInstalled) prodInstalled = false;
			if (!prodInstalled)
				{
				while (true)
					{
					String addonOSNow = "another";
					if (!maybe) addonOSNow = "an";
					System.out.println(newline + "You cannot install support for a product that is not installed.");
					answer = Install.askYesNo("Do you want to select " + addonOSNow + " operating system", "y");
					if (answer.equals("y"))
						{
						retrySupport = true;
						break;
						} // if
					if (maybe) break installLoop;
					out.fileOff();
					rt.exit(0);
					} // while
				} // if
			} // if
		if (retrySupport) continue;

	out.consoleOff();
	out.println(newline+"You selected \""+os_desc+"\"");
	Vector valid_prod = cand_Prod.getListOfProducts(prodPath,os_desc);
	String osCode = cand_Prod.returnOSFromDesc(os_desc);
	// When the target OS code differs from the -ca architecture, matching gs directories under
	// GSKit_home are copied into the home's gskit directory. Codes ending in "6" get two
	// directories, li codes always get two, and copy failures are ignored.
	if( cArch.equals(osCode) != true) {
		String GSKit_home = prodPath +"/GSKit/";
		String GSKit_dest = candleHome + "/gskit/";
		try{
		if( osCode.startsWith("aix") )
			{
			if( osCode.endsWith("6")) {
				Utilities.CopyDirectory(GSKit_home + "aix516/gs" , GSKit_dest+"aix516");
				Utilities.CopyDirectory(GSKit_home + "aix513/gs" , GSKit_dest+"aix513");
				}else{
				Utilities.CopyDirectory(GSKit_home + "aix513/gs" , GSKit_dest+"aix513");
				}
			}
		if( osCode.startsWith("hp") ){
			if( osCode.endsWith("6")) {
				Utilities.CopyDirectory(GSKit_home + "hp116/gs" , GSKit_dest+"hp116");
				Utilities.CopyDirectory(GSKit_home + "hp11/gs" , GSKit_dest+"hp11");
				}else{
				Utilities.CopyDirectory(GSKit_home + "hp11/gs" , GSKit_dest+"hp11");
				}
			}
		if( osCode.startsWith("sol")){
			if( osCode.endsWith("6")) {
				Utilities.CopyDirectory(GSKit_home + "sol286/gs" , GSKit_dest+"sol286");
				Utilities.CopyDirectory(GSKit_home + "sol283/gs" , GSKit_dest+"sol283");
				}else{
				Utilities.CopyDirectory(GSKit_home + "sol283/gs" , GSKit_dest+"sol283");
				}
			}
		if( osCode.startsWith("li") ){ // Linux
			if( osCode.endsWith("6")) {
				Utilities.CopyDirectory(GSKit_home + "li6246/gs" , GSKit_dest+"li6246");
				Utilities.CopyDirectory(GSKit_home + "li6243/gs" , GSKit_dest+"li6243");
				}else{
				Utilities.CopyDirectory(GSKit_home + "li6243/gs" , GSKit_dest+"li6243");
				Utilities.CopyDirectory(GSKit_home + "li6242/gs" , GSKit_dest+"li6242");
				}
			} // if
		if( osCode.startsWith("ls")){
			if( osCode.endsWith("6")) {
				Utilities.CopyDirectory(GSKit_home + "ls3266/gs" , GSKit_dest+"ls3266");
				Utilities.CopyDirectory(GSKit_home + "ls3263/gs" , GSKit_dest+"ls3263");
				}else{
				Utilities.CopyDirectory(GSKit_home + "ls3263/gs" , GSKit_dest+"ls3263");
				}
			}
		} catch (IOException e) {}
	}

		/*=============================================================================*/
		/* Count the products for the selected OS to decide whether to show the menu.   */
		/*=============================================================================*/
		int pkg_cntr = 0;
		// Packages bo, fi, fx and wf are tallied in ipd; only other products count towards showing
		// the install-choice menu.
		int ipd = 0;

		for (int tempp=0; tempp<valid_prod.size(); tempp++) {
			String pkg_aux = cand_Prod.getPCFromDesc((String)valid_prod.elementAt(tempp));
            if (!pkg_aux.equals("bo") && !pkg_aux.equals("fi") && !pkg_aux.equals("fx") && !pkg_aux.equals("wf")){
                pkg_cntr++;
            }else {
                ipd++;
            }
		}

		// Menu type precedence: first the isRoma/MQInstall default, then an rq or xy package,
		// where the later one in the list wins, then the version check for eBP, and finally any dp
		// package forces "ch".
		if( pkg_cntr > 0 ){
		    if( isRoma ){
			   menuType = "eBP";
            }else if( MQInstall){
				menuType = "MQSecure";
            }else{
			   menuType = "CCC";
		    }

			for (int tempp=0; tempp<valid_prod.size(); tempp++) {
				String pkg_aux = cand_Prod.getPCFromDesc((String)valid_prod.elementAt(tempp));
			    if(pkg_aux.equals("rq")){
				    menuType = "rq";
			    }else if(pkg_aux.equals("xy")){
					menuType = "MsgEdit";
					Install.isGrouped = true;
				}
			}
		    // For eBP, the first newVerFiles key starting with "xc" supplies its "ver" value. A
		    // value of 320 or above, for example 350, switches the menu to "rq"; with no such key
		    // rqVer stays 0.
		    if( menuType.equals("eBP") ){
			    int rqVer = 0;
			    Enumeration value_set = Install.newVerFiles.keys();
				while (value_set.hasMoreElements()) {
					String vkey = (String)value_set.nextElement();
					if( vkey.startsWith("xc") ) {
					    rqVer = cand_Prod.getIntFromVerFile((Vector)Install.newVerFiles.get(vkey),"ver");
					    break;
			        	}
			    }
				if( rqVer >= 320 ) {
					menuType = "rq";
		        }
	        }
			for (int tempp=0; tempp<valid_prod.size(); tempp++) {
	        	if (cand_Prod.getPCFromDesc((String)valid_prod.elementAt(tempp)).equals("dp")){
				    menuType = "ch";
				}
			}
			// The chosen subset narrows the product list below; a choice containing "<quit>" ends
			// the program with status -1 before anything is installed.
			try{
				subSet = Utilities.ShoInstallChoices(UsingGUI,candleHome,menuType);
				if( subSet != null && subSet.indexOf("<quit>") >= 0 ) {
					System.exit(-1);
				}
			}catch(IOException io){
				System.out.println("Error - Problem getting install menu choices.");
			}
		}

		/*=============================================================================*/
		/* Determine which products we can install on the selected OS.                 */
		/*=============================================================================*/
		Vector products;
		if (subSet != null){
			products = cand_Prod.getListOfProducts(prodPath,os_desc,subSet);
		}  else products = cand_Prod.getListOfProducts(prodPath,os_desc);
		products.trimToSize();

		// An empty product list ends the pass. Silent mode never continues, so it reaches
		// postprocessing or exits.
		if( products.isEmpty() )
			{
			out.consoleOn();
			out.println(newline + "WARNING - could not find any product descriptions for \"" + os_desc + "\"");
			out.consoleOff();

			if (!silentMode)
				{
				showSupportFilesMessage(Install.getPkgsInstalled());
				answer = Install.askYesNo("Do you want to install additional products or product support packages", "y");
				} // if
			else answer = "n";

			if (answer.equals("y")) continue;
			if (maybe) break;
			out.fileOff();
			rt.exit(0);
			} // if - products.isEmpty()

		/*==========================================================*/
		/* Choose the products that we want to install on that OS   */
		/*==========================================================*/
		Vector chosenProds;
		// Silent selection uses the whole product list when "all" was requested, else the
		// descriptions from the properties file. An empty choice asks again; declining either
		// leaves the main loop, when maybe is true, or exits with 0.
		while (true)
            {
			if (!silentMode)
				{
				chosenProds = Install.selectProdDescFromList(rt, newline, products);
				} // if
			else if (allProdsRequested) chosenProds = products;
			else chosenProds = silentProds;

			if (!chosenProds.isEmpty()) break;

			while (true)
				{
				System.out.println(newline + "No products were selected.");
				answer = Install.askYesNo("Do you want to select products for installation", "y");
				if (answer.equals("y")) break;
				if (maybe) break installLoop;
				out.fileOff();
				rt.exit(0);
				} // while
			} // while
		selectedProds = chosenProds;

		/*----------------------------------------------------------*/
		/* Initialize the installation space.                       */
		/*----------------------------------------------------------*/
		if (Install.initCandleHome(cand_Prod.getRegPath(), maybe))
			{
			if (!maybe) out.println("OK - initialized CANDLEHOME.");
			}
		else
			{
			String initialize;
			if (maybe) initialize = "access";
			else initialize = "initialize";
			out.consoleOn();
			out.println("ERROR - could not " + initialize + " CANDLEHOME");
			if (!unix)
				{
				System.out.print(newline + "Press Enter to quit this program:");
				System.out.flush();
				answer = RobUtil.readString();
				} // if
			out.consoleOff();
			out.fileOff();
			rt.exit(1);
			} // else

		out.consoleOff();
		if (silentMode) out.consoleOn();

		/*============================================*/
		/* Print to the screen the products selected  */
		/*============================================*/
		out.println("You selected the following products:  ");
		for (int tempi=0; tempi< chosenProds.size(); tempi++) out.println("\t"+(String)chosenProds.elementAt(tempi));
		if (silentMode) out.consoleOff();
		// Each package name is gathered once; an empty getPkgToInstall result means the product
		// has no package for this OS.
		Vector allSelectedPackages = new Vector(40, 10);
		for (int tempi=0; tempi< chosenProds.size(); tempi++)
			{
			String tempS2 = cand_Prod.getPkgToInstall((String)chosenProds.elementAt(tempi),os_desc);
			if ((tempS2.length() > 0) && !allSelectedPackages.contains(tempS2)) allSelectedPackages.addElement(tempS2);
			} // for

		/*============================================================*/
		/* Determine if the selected ownership is okay to install     */
		/*============================================================*/
		// For attended installs only ...
		if( !silentMode && !userName.equals("root") && unix)
			{
			if( Install.unSetRoot(userName,allSelectedPackages,true) != 0 )
				{
				Vector tempV = new Vector(10,4);
				Vector cVect = Install.getReplacePkgs();
				if( cVect.size() > 0 ) 	{
					for( int ii=0; ii < cVect.size(); ++ii){
						String pkgName = (String)cVect.elementAt(ii);
						if (pkgName != null && pkgName.length() > 2 ){
							String pc = pkgName.substring(0,2);
							String pdn = Install.getProdDescFromPC(pc);
							if( !pdn.equals(pc) ) {
								for( int datCount=0; datCount < chosenProds.size() ; ++datCount ) {
									String tempSel = (String)chosenProds.elementAt(datCount);
									if( tempSel.startsWith(pdn) && !tempV.contains(tempSel) ) tempV.addElement(tempSel);
								} // for datCount
                			} // if
						} // if
					} // for ii
				} // if
				if( tempV.size() > 0 )
					{
					out.consoleOn();
					out.println(newline+"WARNING - could NOT unset root ownership of certain files.  If you continue,");
					out.println("the following \""+os_desc+"\" product(s) may not install:" + newline);
	                for( int ii=0; ii < tempV.size(); ++ii) out.println("  "+tempV.elementAt(ii));
					out.consoleOff();
                    String clickOn = "Do you want to continue with this installation";
					out.println(newline+clickOn+"?");
					answer = Install.askYesNo(clickOn, "n");
					out.println("You entered \"" + answer + "\"");
					if( answer.equals("n") ) break;
					} // if
				} // if
			} // if
		else if (silentMode && !userName.equals("root") && unix)
				silentMsg("WARNING - cannot unset root ownership of certain files");


		/*============================================================*/
		/* Determine if we can install copy on demand products        */
		/*============================================================*/
		Vector myCodPkgs = Install.getCODProdDesc(cand_Prod, installType, allSelectedPackages);
		if( myCodPkgs.size()  > 0 && cdType == 0 )
			{
			for (int k1 = 0; k1 < myCodPkgs.size(); ++k1)
				{
				String codProdDesc = (String)myCodPkgs.elementAt(k1);
				if (!chosenProds.contains(codProdDesc) ) chosenProds.addElement(codProdDesc);

				String pn = cand_Prod.getPkgToInstall(codProdDesc, "cms");
				if ((pn.length() > 0) && !allSelectedPackages.contains(pn))
					{
					allSelectedPackages.addElement(pn);
					} // if
				} // for

			String[] tmps = new String[myCodPkgs.size()];
			myCodPkgs.copyInto(tmps);

			for (int k1 = 0; k1 < tmps.length; ++k1)
				{
				if (tmps[k1].startsWith("TMS ")) tmps[k1] = "TEMS " + tmps[k1].substring(4);
				} // for

			sortStringArray(tmps);
			out.println(newline + "If required, the following TEMS support packages will be automatically installed:  " + newline);
			for (int k1 = 0; k1 < tmps.length; ++k1) out.println("\t" + tmps[k1]);
			out.println(newline);
			} // if


		/*============================================================*/
		/* Determine if we have enough space on the system            */
		/*============================================================*/
		int kbytesReq = cand_Prod.calcKbytesReq(allSelectedPackages, Install.getCurVerFiles());
		if (kbytesReq < 0)
		{
		    out.consoleOn();
			out.println("WARNING - could not determine the required disk space.");
			out.consoleOff();
			kbytesReq = 0;
		} // if
		else
			{
			if( kbytesReq < spaceAvailKB )
				{
				out.println("\"" + spaceAvailKB + "\" kilobytes available; only \"" + kbytesReq + "\" net kilobytes required for products.");
				out.println("OK to install.");
				} // if
			if( kbytesReq >= spaceAvailKB )
				{
				out.consoleOn();
				out.println("ERROR - \"" + kbytesReq + "\" net kilobytes required for products; only \"" + spaceAvailKB  + "\" kilobytes available.");
				out.println("ERROR - the currently selected products will not be installed.");
				out.consoleOff();
				if( maybe ) break;
				if( !unix){	System.out.println(newline+"Press Enter to quit"); answer = RobUtil.readString();	}
				out.fileOff();
				rt.exit(1);
				} // if
			} // else

		// convert the config files before installing
		new ConvertDB(candleHome, false);
	    try {
			ConvertDB.convertDBs(candleHome + csep + "config" + csep + ".ConfigData" , false);
        } catch (IOException io) {
   			out.consoleOn();
   			out.println("ERROR - ConvertDB failed with message: " + io.toString());
			out.println("... continuing with the install." + newline);
			out.consoleOff();
		}

		/*=============================================================*/
		/* If no exceptions occurred then we can install the products. */
		/*=============================================================*/
		prodLoop:
	    for (int tempi=0; tempi<chosenProds.size(); tempi++)
			{
			// Copy-on-demand products install from their "cms" package and are marked codpkg. That
			// keeps their progress messages off the console and skips the per-product
			// configuration below.
			String selectedProduct = (String)chosenProds.elementAt(tempi);
			String pkgOS;
			boolean codpkg;
            if( myCodPkgs.contains(selectedProduct)) { pkgOS = "cms"; codpkg = true; }
            else { pkgOS = os_desc; codpkg = false; }
			String pkg_aux = cand_Prod.getPkgToInstall(selectedProduct,pkgOS);
			if( pkg_aux.length() == 0 ) continue;
            // cqli and cjli packages marked "|ALL|" are replaced by a specific jar chosen by
            // isSUSE9.
            if( pkg_aux.startsWith("cqli") && pkg_aux.endsWith("|ALL|")) {
				if (isSUSE9) pkg_aux = "cqli6263.jar|ALL|";
				else pkg_aux = "cqli6243.jar|ALL|";
				}
            if( pkg_aux.startsWith("cjli") && pkg_aux.endsWith("|ALL|")) {
				if (isSUSE9) pkg_aux = "cjli6263.jar|ALL|";
				else pkg_aux = "cjli6243.jar|ALL|";
				}
			// A copy-on-demand package is installed only after a regular product was installed
			// earlier in this run, or when the cd type is nonzero, and only if it is not already
			// in the installed list. Regular packages always pass this test.
			if( (!codpkg || productsInstalledCount != 0 || cdType != 0) &&
					(!Install.getPkgsInstalled().contains(pkg_aux) || !codpkg)) {
				String pc_code = pkg_aux.substring(0,2);

				// On li or ls targets, the cq package expects a fixed database directory to exist.
				// Without it, an interactive user may stop the run (exit 1), while silent mode
				// only warns.
				if( pc_code.equals("cq") ){
					String osKey = Install.getOSFromDesc( os_desc );
					if( osKey.startsWith("li") || osKey.startsWith("ls") ) {
						boolean db2ver = false;
						if (new File("/opt/IBM/db2/").isDirectory()) {
							db2ver=true;
						}
						if( !db2ver ){
							if( !silentMode){
								out.consoleOn();
								out.println(newline+"Warning - Tivoli Enterprise Portal Server requires DB2 be installed on your system");
								out.consoleOff();
								String question = newline+"Do you want to continue with the installation";
								out.println(question+"?");
								answer = Install.askYesNo(question,"y");
								out.println("You entered \""+answer+"\"");
								if( !answer.equals("y") ) {
									out.fileOff();
									rt.exit(1);
								}
							}else{
								silentMsg("WARNING - Tivoli Enterprise Portal Server requires DB2 be installed on your system");
                        	}
						}
					}
				}

				// checkLevel returns an "Error..." text, "Older", "Same" or "Newer". The labelled
				// block turns that into skipProduct: an accepted error skips only this product,
				// Older is refused for copy-on-demand and silent installs, Same is accepted for
				// them, and Newer always installs.
				String level = Install.checkLevel(pkg_aux);
				boolean skipProduct;
				levelCheck: {
					if( level.startsWith("Error") ) {
						out.consoleOn();
						out.println(newline+level);
						out.consoleOff();
						String question = "Do you want to continue with the installation";
						out.println(question+"?");
						answer = Install.askYesNo(question, "n");
						out.println("You entered \""+answer+"\"");
						if (answer.equals("y")) {
							skipProduct = true;
							break levelCheck;
						}
						out.fileOff();
						rt.exit(1);
					}
					if( level.equals("Older") ){
						if( codpkg ) answer = "n";
						else if( !silentMode ){
							out.consoleOn();
							out.println(newline + "WARNING - you are about to install an OLDER version of \"" + selectedProduct + "\"");
							out.consoleOff();
							String question = "Do you want to install the OLDER version";
							out.println(question+"?");
							answer = Install.askYesNo(question, "n");
							out.println("You entered \""+answer+"\"");
						}else{
							silentMsg("WARNING - skipped install for an OLDER version of \""+selectedProduct+"\"");
							// Do not install older versions when running in silent mode.
							answer = "n";
                    	}
					} // if
					if( level.equals("Same") ) {
						if( !silentMode ) {
							if( codpkg ) answer = "y";
							else{
								out.consoleOn();
								out.println(newline + "WARNING - you are about to install the SAME version of \"" + selectedProduct + "\"");
								out.consoleOff();
								String question = "Do you want to install the SAME version";
								out.println(question+"?");
								answer = Install.askYesNo(question, "n");
								out.println("You entered \""+answer+"\"");
							}
						}
						else{
							silentMsg("WARNING - installing SAME version of \""+selectedProduct+"\"");
							answer = "y";
						}
					}
					if( level.equals("Newer") )
						answer = "y"; // Always install NEWER versions of the package
					if( answer.equals("y") ) skipProduct = false;
					else skipProduct = true;
				} // levelCheck

				if( !skipProduct )
					{
					// Prerequisite levels are checked unless the itm.deploy system property is
					// "true". If the first returned entry starts with "Error", it holds an error
					// text; otherwise the list names missing products. Accepting skips this
					// product, declining exits with 1, and silent mode always exits on missing
					// products.
					if( !Boolean.valueOf(System.getProperty("itm.deploy")) )
						{
						Vector pRV = Install.checkPreReqLevels(pkg_aux,cand_Prod.getRegPath());
						if( pRV.size() > 0 ) {
							String tempAux = (String)pRV.elementAt(0);
							if( tempAux.startsWith("Error"))  {
								out.consoleOn();
								out.println(newline + "ERROR installing \"" + os_desc + " " + selectedProduct + "\"" + newline);
								out.println(newline + "  "+tempAux+newline);
								out.consoleOff();
								String question = "Do you want to continue with the installation";
								out.println(question+"?");
								answer = Install.askYesNo(question, "n");
								out.println("You entered \""+answer+"\"");
								if( answer.equals("y") ) continue;
								out.fileOff();
								rt.exit(1);
							} else {
								String[] preReqArray = new String[pRV.size()];
								pRV.copyInto(preReqArray);
								sortStringArray(preReqArray);
								out.consoleOn();
								out.println(newline+"ERROR - "+selectedProduct+" requires that the following products be installed on your system:"+newline);
								for( int k2=0; k2 < preReqArray.length; k2++ ) {
									out.println("\t" + preReqArray[k2]);
								} // for
								out.consoleOff();
								if( !silentMode ) {
									String question = newline+"Do you want to continue with the installation";
									out.println(question+"?");
									answer = Install.askYesNo(question, "n");
									out.println("You entered \""+answer+"\"");
									if( answer.equals("y") ) continue;
									out.fileOff();
									rt.exit(1);
								}else{
									out.fileOff();
									rt.exit(1);
								} // if
							} // else
						} // if
						} // if

					out.consoleOff();
					if( !codpkg ) out.consoleOn();
					out.println(newline+" ... installing \""+selectedProduct+" for "+os_desc+"\"; please wait.");
					out.consoleOff();

					int verOK = 1;
					String pkgFile = pkg_aux.substring(0,pkg_aux.indexOf('.'));
					String curPkgFN = candleHome+"/registry/" + pkgFile + ".ver";
					new File(curPkgFN);

					if (pc_code.equals("ms") ) verOK = 1;
					// A failed install asks whether to go on; yes moves to the next product, and
					// no exits with code 0.
					if ( !Install.installProd(pkg_aux, cand_Prod.getRegPath()) ) {
						while (true)
							{
							out.consoleOn();
							out.println("ERROR - could NOT install \"" + selectedProduct + "\"");
							out.consoleOff();
							String question = "Do you want to continue with the installation";
							out.println(question+"?");
							answer = Install.askYesNo(question, "n");
							out.println("You entered \"" + answer + "\"");
							if( answer.equals("y") ) continue prodLoop;
							out.fileOff();
							rt.exit(0);
						}
					} // if

					if( !codpkg ) out.consoleOn();
					out.println(newline+" => installed \"" + selectedProduct + " for " + os_desc + ".\"");
					out.consoleOff();
					// Regular products raise productsInstalledCount, which lets later
					// copy-on-demand packages install, and copy their environment files. mq also
					// copies mc and bx also copies ru, while the bo, wf, fx and fi flags record
					// what was installed for the final configuration.
					if( !codpkg ) productsInstalledCount++;
					if( !codpkg ) {
						Utilities.CopyPCEnv(candleHome,pc_code);
	            		if( pc_code.equals("mq")) Utilities.CopyPCEnv(candleHome,"mc");
						if( pc_code.equals("bo") ) boFlag = 1;
						if( pc_code.equals("wf") ) wfFlag = 1;
						if( pc_code.equals("fx") ) fxFlag = 1;
						if (pc_code.equals("fi")) fiFlag = 1;
						if( pc_code.equals("bx")) Utilities.CopyPCEnv(candleHome,"ru");

						// Post Processing for each product
						out.consoleOn();

	    				// Post-install work is keyed by the package file name before the first
	    				// dot, which indexes prodInfo for the package's ver data. Missing ver data
	    				// or an unknown package type skips configuration of this product.
	    				int tooFar = pkg_aux.indexOf('.');
	        			String actualFile  = pkg_aux.substring(0,tooFar);
						Vector verV = (Vector)prodInfo.get(actualFile);
						if( verV != null && !verV.isEmpty() ) {
							String ntype = Install.whatAmI(actualFile,verV);
							if( ntype.length() == 0 ) {
								out.println("ERROR - could not determine the package type of jar file \""+pkg_aux+"\"") ;
								out.println("... skipping the installation of \""+selectedProduct+" for "+os_desc+"\""+newline);
							} else {
								String osCode_Reg;
								// For product and copy-on-demand packages, the OS code is the
								// package name after the two-letter product code, so
								// "cqli6243.jar" gives "li6243". Other package types take it from
								// the ver file's prodPkg value minus its first two characters, and
								// a value of two characters or fewer skips the product.
								if( !ntype.equalsIgnoreCase("prodPkg") && !ntype.equalsIgnoreCase("CODPkg") ) {
									String tempString = Install.getStrgFromVerFile(verV,"prodPkg");
									if( tempString.length() <= 2 ) {
										out.println("ERROR - could not determine the OS code of jar file \""+pkg_aux+"\"");
										out.println("... skipping the installation of \""+selectedProduct+" for "+os_desc+"\""+newline);
										continue;
									}
		                            osCode_Reg = tempString.substring(2);
								} else {
									osCode_Reg = pkg_aux.substring(2,tooFar);
								}
								String pcKey = cand_Prod.getOSDescFromOS(osCode_Reg);
								String oVal = selectedProduct+" @ "+pcKey;
								// RunTimeChecks resolves the library architecture directory for
								// the package. kf, ui, mf, fx, m4, md and cw use the OS code
								// directly, and a "None" result falls back to it, with a message
								// except for tp and tms codes.
								RunTimeChecks tempRT = new RunTimeChecks(candleHome, cArch, oVal, prodInfo, false);
								tempRT.setArchTbl( cand_Prod.getArchTbl());
								tempRT.setProdTbl( cand_Prod.getProdTbl());
								String osArch = osCode_Reg;
								String os_Arc;
								if( !pc_code.equals("kf") && !pc_code.equals("ui") &&
									!pc_code.equals("mf") && !pc_code.equals("fx") &&
									!pc_code.equals("m4") && !pc_code.equals("md") &&
			                        !pc_code.equals("cw") ) {
									os_Arc = tempRT.getLibArchDirect( actualFile );
								} else {
									os_Arc = osArch;
								}
								if ( os_Arc.equalsIgnoreCase("None")){
									if( !osCode_Reg.startsWith("tp") && !osCode_Reg.startsWith("tms") ) out.println(" getLibArch failed.  Defaulting to "+osCode_Reg);
									os_Arc = osCode_Reg;
							   	} // if
								// Special cases for product information
								if( pc_code.equals("qi") ) Install.copyMQSIFiles(osArch);
								if( pc_code.equals("we") ) Install.copyWEFiles(osArch);
								if( pc_code.equals("d4") ) Install.copyD4Files(osArch);
								if( pc_code.equals("mf")  || pc_code.equals("m4") ) verOK = 1;
								if( verOK == 0 ){
									Install.runPostInstallScript(candleHome,osArch,pc_code,os_Arc,selectedProduct);
								} else {
			                		out.consoleOn();
									out.println(" ... Initializing database for " + selectedProduct + " for " + os_desc + ".");
				                    // The host name stays null if it cannot be resolved; it is
				                    // passed to every configuration call below.
				                    String localhost = null;
				                    try{
				                    	localhost = Utilities.GetHostName();
				                    }catch(UnknownHostException e) {
				                    }
									// ms setup: a server name is read, interactively or from the
									// silent settings. The kmsenv records for that name and for
									// PLACEHOLDER are loaded and the placeholder's architecture is
									// reconciled. The placeholder is then renamed to the chosen
									// name, and the resulting record is configured and given SOAP
									// settings.
									if (pc_code.equals("ms")) // Setup the TEMS
										{
										configResult = DefConfigUtil.configCMS(candleHome, localhost, pc_code, osArch, os_Arc);
										if (configResult.length() != 0) out.println("DefConfigUtil.configCMS:  " + configResult);

										boolean goodCMSName = false;
										String cmsName = null;

										if( !silentMode )
											{
											// A nonempty name leaves the loop only when
											// Utilities.isDefined accepts it and it contains no
											// blank. An empty entry is reported as mandatory and
											// the prompt repeats, and read errors just repeat the
											// prompt.
											while (!goodCMSName){
												System.out.print("Please enter TEMS name: ");
												try{
													cmsName = Utilities.ReadString();
													if( Utilities.isDefined(cmsName) ) goodCMSName = true;
													if( cmsName != null && cmsName.length() != 0 ) {
														if( cmsName.indexOf(" ") >= 0 ){
															goodCMSName = false;
															out.println("ERROR - blanks not permitted in the TEMS name.\n");
														}
														continue;
													}
													out.println("ERROR - the TEMS name is mandatory and does not have a default.\n");
										            goodCMSName = false;
							        			}catch( IOException e) { }
											} // while
											}else{
											// An undefined silent name is replaced by
											// defaultCmsName, with a warning.
											if (!Utilities.isDefined(silentCmsName))
												{
												if (silentCmsName.indexOf(" ") >= 0)
													{
													silentMsg("ERROR - blanks not permitted in the CMS name: " + silentCmsName);
													} //if
												silentCmsName = defaultCmsName;
												silentMsg("Warning - CMS name wasn't specified ... using default name of "+defaultCmsName);
												} // if
											cmsName = silentCmsName;
											} // else

										// kmsenv must be readable and hold a valid PLACEHOLDER
										// record; otherwise configuration of this product is
										// skipped with continue.
										String configData = candleHome+csep+"config"+csep+".ConfigData";
										Vector kpcenvRecs = MoreCSI.getBigKFile(configData+csep+"kmsenv");
										if (kpcenvRecs == null || kpcenvRecs.isEmpty())
											{
											out.println("ERROR - could not get the contents of file " + configData+csep+"kmsenv");
											out.println("... skipping the installation of \""+selectedProduct+" for "+os_desc+"\""+newline);
											continue;
											} // if
										DBUtils DBCMSName = new DBUtils(cmsName,kpcenvRecs);
										if (!DBCMSName.dbOK())
											{
											System.out.println("ERROR - DBCMSName.dbOK() failed for \"CMSName\"");
											out.println("ERROR - DB.dbOK() failed for \"CMSName\"");
											out.println("... skipping the installation of \""+selectedProduct+" for "+os_desc+"\""+newline);
											} // if
										Hashtable DbHostDB = DBCMSName.getHostDB();

										DBUtils DBPlaceHolder = new DBUtils("PLACEHOLDER",kpcenvRecs);
										if (!DBPlaceHolder.dbOK())
											{
											out.println("ERROR - DB.dbOK() failed for \"PLACEHOLDER\"");
											out.println("... skipping the installation of \""+selectedProduct+" for "+os_desc+"\""+newline);
											continue;
											} // if
										Hashtable DbHostPlaceHolder = DBPlaceHolder.getHostDB();

										String placeHolderArch = (String)DbHostPlaceHolder.get("BINARCH");
										String cmsNameArch = (String)DbHostDB.get("BINARCH");
										// the placeholder's architecture replaces a differing TEMS architecture
										if (cmsNameArch.length() != 0 && !placeHolderArch.equals(cmsNameArch))
											{
											DbHostDB.put("BINARCH", placeHolderArch);
											DbHostDB.put("ARCHITECTURE", (String)DbHostPlaceHolder.get("ARCHITECTURE"));
											Utilities.writeDB(configData + csep + "kmsenv", cmsName, DBCMSName, DbHostDB);

											// If the new version is higher on the same platform, remove the old one
											String newPlatform = placeHolderArch.substring(0, 3);
											String oldPlatform = cmsNameArch.substring(0, 3);
											String newVersion = placeHolderArch.substring(3, 6);
											String oldVersion = cmsNameArch.substring(3, 6);
											if (newPlatform.equals(oldPlatform) && newVersion.compareTo(oldVersion) > 0)
												{
												File tmsVerFile = new File(candleHome + csep + "registry" + csep + "ms" + cmsNameArch + ".ver");
												if (tmsVerFile.exists()) tmsVerFile.delete();
												if ((new File(candleHome + csep + cmsNameArch + csep + "ms")).exists())
													{
													MoreCSI.execCmd("rm -rf " + candleHome + csep + cmsNameArch + csep + "ms");
													} // if
												} // if
											} // if
										MoreCSI.copyCPFiles(candleHome,"PLACEHOLDER");
										configResult = new CMSConfig("PLACEHOLDER",candleHome,"ms",DbHostPlaceHolder).changeCMSName("PLACEHOLDER",cmsName);
										if (configResult.length() != 0) out.println("CMSConfig.changeCMSName:  " + configResult);

										// kmsenv is read again after the rename so the record can
										// be looked up under the chosen name.
										kpcenvRecs = MoreCSI.getBigKFile(configData + csep + "kmsenv");
										if ((kpcenvRecs == null) || (kpcenvRecs.isEmpty()) )
											{
											out.println("ERROR 2 - could not get the contents of file " + configData + csep + "kmsenv");
											out.println("... skipping the installation of \""+selectedProduct+" for "+os_desc+"\""+newline);
											continue;
											} // if
										DBUtils DB = new DBUtils(cmsName,kpcenvRecs);
										if (!DB.dbOK())
											{
											out.println("ERROR - DB.dbOK() failed for \"" + cmsName + "\"");
											out.println("... skipping the installation of \""+selectedProduct+" for "+os_desc+"\""+newline);
											continue;
											} // if
										Hashtable DbHostDB1 = DB.getHostDB();

										configResult = new CMSConfig(cmsName,candleHome,"ms",DbHostDB1).configureCMS();
										if (configResult.length() != 0) out.println("CMSConfig.configureCMS:  " + configResult);

										// Version 400 or above marks the record as SOAP-capable
										// and enabled; lower versions get NO for both, and the
										// records are written back to kmsenv.
										int version = Utilities.getProductVersion( candleHome, cArch, "ms");
										String kpcenvFileName = candleHome + "/config/.ConfigData/kmsenv";

										Vector envRecs1 = MoreCSI.getBigKFile(kpcenvFileName);
										DBUtils anyDB1 = new DBUtils(cmsName, envRecs1);
										Hashtable machineHash = anyDB1.getHostDB();
										if( version >= 400 ) {
			                        	    machineHash.put("SOAP_CAPABLE","YES");
			                            	machineHash.put("ENABLESOAP","YES");
										}else {
											machineHash.put("SOAP_CAPABLE","NO");
			                            	machineHash.put("ENABLESOAP","NO");
			                        	}
										MoreCSI.createBigKFile( kpcenvFileName, anyDB1.createKpcenvRecs(cmsName, machineHash));
										}
									else if (pc_code.equals("kf"))
										{
										// Agents installed for a support architecture (tps, tpd,
										// tpw or tms) are not configured; the same test guards sa,
										// um and the ud/wl/ic branch.
										if (!os_Arc.equalsIgnoreCase("tps") && !os_Arc.equalsIgnoreCase("tpd")
												&& !os_Arc.equalsIgnoreCase("tpw") && !os_Arc.equalsIgnoreCase("tms"))
											{
											configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
											if (configResult.length() != 0) out.println("DefConfigUtil.configAgent " + configResult);
											}
										}
									else if (pc_code.equals("ma"))
										{
										configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
										if (configResult.length() != 0) out.println("DefConfigUtil.configAgent:  " + configResult);
										}
									else if (pc_code.equals("ps"))
										{
										// The domain is read from the console until it is
										// nonempty; this branch has no silent-mode value.
										String domainName = null;
										while (domainName == null || domainName.length() == 0)
											{
											System.out.print("Please enter PeopleSoft Application Domain name: ");
											try {
												domainName = Utilities.ReadString();
											} catch (IOException e) {}
											}
										configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, domainName, false);
										if (configResult.length() != 0) out.println("DefConfigUtil.configAgent:  " + configResult);
										}
									else if (pc_code.equals("sa"))
										{
										if (!os_Arc.equalsIgnoreCase("tps") && !os_Arc.equalsIgnoreCase("tpd")
												&& !os_Arc.equalsIgnoreCase("tpw") && !os_Arc.equalsIgnoreCase("tms"))
											{
											// Interactive runs repeat the prompt until the answer
											// is nonempty; silent runs use the settings value or
											// defaultR3Name.
											String r3Name = null;
											if (!silentMode)
												{
												while (r3Name == null || r3Name.length() == 0)
													{
													System.out.print("Please enter R/3 System name: ");
													try {
														r3Name = Utilities.ReadString();
													} catch (IOException e) {}
													}
												}
											else
												{
												if (!Utilities.isDefined(silentR3Name))
													{
													silentMsg("Warning - R3 system name wasn't specified ... using default system name: " + defaultR3Name);
													silentR3Name = defaultR3Name;
													}
												r3Name = silentR3Name;
												}
											configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, r3Name, false);
											if (configResult.length() != 0) out.println("DefConfigUtil.configAgent:  " + configResult);
											}
										}
									else if (!pc_code.equals("ud") && !pc_code.equals("wl") && !pc_code.equals("ic"))
										{
										// mq copies its special files first, and from mq version
										// 370 a second agent, mc, is configured as well.
										if (pc_code.equals("mq"))
											{
											Install.copySpecFiles();
											configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
											if (configResult.length() != 0) out.println("DefConfigUtil.configAgent " + configResult);
											if (Utilities.getProductVersion(candleHome, cArch, "mq") >= 370)
												{
												configResult = DefConfigUtil.configAgent(candleHome, localhost, "mc", osArch, os_Arc, "", false);
												if (configResult.length() != 0) out.println("DefConfigUtil.configAgent " + configResult);
												}
											}
										else if (pc_code.equals("um"))
											{
											if (!os_Arc.equalsIgnoreCase("tps") && !os_Arc.equalsIgnoreCase("tpd")
													&& !os_Arc.equalsIgnoreCase("tpw") && !os_Arc.equalsIgnoreCase("tms"))
												{
												configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
												if (configResult.length() != 0) out.println("DefConfigUtil.configAgent " + configResult);
												}
											}
										else if (pc_code.equals("tx"))
											{
											// Interactive runs repeat the prompt until the answer
											// is nonempty; silent runs use the settings value or
											// defaultTuxDomain.
											String domainName = null;
											if (!silentMode)
												{
												while (domainName == null || domainName.length() == 0)
													{
													System.out.print("Please enter Tuxedo Application Domain name: ");
													try {
														domainName = Utilities.ReadString();
													} catch (IOException e) {}
													}
												}
											else
												{
												if (!Utilities.isDefined(silentTuxDomain))
													{
													silentMsg("Warning - domain name wasn't specified ... using default name: " + defaultTuxDomain);
													silentTuxDomain = defaultTuxDomain;
													}
												domainName = silentTuxDomain;
												}
											configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, domainName, false);
											if (configResult.length() != 0) out.println("DefConfigUtil.configAgent " + configResult);
											}
										else if (pc_code.equals("ez"))
											{
											configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
											if (configResult.length() != 0) out.println("DefConfigUtil.configAgent " + configResult);
											}
										else if (!pc_code.equals("xs") && !pc_code.equals("xm") && !pc_code.equals("xc") && !pc_code.equals("bx"))
											{
											if (!pc_code.equals("mf") && !pc_code.equals("m4"))
												{
												// we setup: after the agent is configured, a server
												// path (defaulting by whether osArch starts with
												// aix) is stored in kweenv together with the xml
												// file name and the samples directory, and the agent
												// is configured again through AgentConfig. A failure
												// reading kweenv ends main at once with return,
												// skipping postprocessing.
												if (pc_code.equals("we"))
													{
													configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
													if (configResult.length() != 0) System.out.println(configResult);
													String fsep = File.separator;
													String wsInput = null;
													String wsServerPath;
													if (osArch.startsWith("aix")) wsServerPath = "/usr/WebSphere/AppServer";
													else wsServerPath = "/opt/WebSphere/AppServer";
													String weXmlFile = "kwe.xml";
													if (!silentMode)
														{
														System.out.print("Please enter WebSphere path (default is \"" + wsServerPath + "\") : ");
														try {
															wsInput = Utilities.ReadString();
														} catch (IOException e) {}
														}
													else
														{
														if (!Utilities.isDefined(silentWebSphere))
															{
															silentMsg("Warning - Websphere server path undefined ... using default path: " + defaultWebSpherePath);
															silentWebSphere = defaultWebSpherePath;
															}
														wsInput = silentWebSphere;
														}
													// An empty or undefined answer keeps the default
													// path.
													if (Utilities.isDefined(wsInput)) wsServerPath = wsInput;
													if (MoreCSI.createWEXMLFile(candleHome, localhost, "", wsServerPath, "", "") == 0)
														System.out.println("kwe.xml updated");
													else
														System.out.println("ERROR : Could not update kwe.xml");

													Vector weRecs = MoreCSI.getBigKFile(candleHome + fsep + "config" + fsep + ".ConfigData" + fsep + "kweenv");
													if (weRecs == null || weRecs.isEmpty())
														{
														System.out.println("ERROR 1 - envRecs is Empty.");
														return;
														}
													if (!new DBUtils(weRecs).dbOK())
														{
														System.out.println("ERROR 2 - DB.dbOK() failed.");
														return;
														}
													DBUtils weDB = new DBUtils(osArch, weRecs);
													if (!weDB.dbOK())
														{
														System.out.println("ERROR 3 - DB.dbOK() failed.");
														return;
														}
													Hashtable weHostDB = weDB.getHostDB();
													if (wsServerPath.length() > 0) weHostDB.put("WESERVERPATH", wsServerPath);
													else weHostDB.put("WESERVERPATH", "");
													if (weXmlFile.length() > 0) weHostDB.put("WEXMLFILE", weXmlFile);
													else weHostDB.put("WEXMLFILE", "");
													String sjSamples = candleHome + fsep + osArch + fsep + "sj/samples";
													weHostDB.put("KSJ_INSTALL", sjSamples);
													Vector weNewRecs = weDB.createKpcenvRecs(osArch, weHostDB);
													String createResult = MoreCSI.createBigKFile(candleHome + fsep + "config" + fsep + ".ConfigData" + fsep + "kweenv", weNewRecs);
													if (createResult.length() > 0) System.out.println("return from createbigK = " + createResult);
													AgentConfig.configureAgent(candleHome, "we", weHostDB, cArch);
													int weVersion = Utilities.getProductVersion(candleHome, cArch, "we");
													// The best-practices step runs only when the install
													// architecture does not start with ls3 and the we
													// version is below 120. The first template is
													// expanded, then a menu answer containing YES after
													// its first character opens a second menu for the
													// detailed settings.
													if (!cArch.startsWith("ls3") && weVersion < 120)
														{
														String bpTmpl = sjSamples + fsep + "BP.sh.tmpl";
														String bpInstall = sjSamples + fsep + "BPInstall.sh";
														try {
															Utilities.DoEnvSub(bpTmpl, bpInstall, weDB);
														} catch (IOException e) {
															System.out.println("IOException " + e.toString());
														}
														boolean bpRequested = false;
														String bpResponse = "";
														try {
															if (new File(candleHome + "/config/.sj.mnu").exists())
																{
																bpResponse = Utilities.PromptForInput(null, candleHome, null, null,
																		candleHome + "/config/.sj.mnu", false, false);
																}
															if (bpResponse.indexOf("YES") > 0) bpRequested = true;
															if (bpRequested)
																{
																bpResponse = Utilities.PromptForInput(null, candleHome, null, null,
																		candleHome + "/config/.we2.mnu", false, false);
																}
														} catch (SQLException e) {
															System.out.println("SQLException " + e.toString());
														} catch (IOException e) {
															System.out.println("IOException " + e.toString());
														} catch (UnableToPrompt utp) {
															System.out.println("UnableToPrompt" + utp.toString());
														} catch (ClassNotFoundException e) {
															System.out.println("ClassNotFoundException" + e.toString());
														} catch (ProductNotInstalled pni) {
															System.out.println("ProductNotInstalled" + pni.toString());
														} catch (McsPluginException e) {
															System.out.println("McsPluginException" + e.toString());
														}
														if (bpRequested)
															{
															String bpInstallFlag = "";
															String bpNode = "";
															String bpDbUser = "";
															String bpDbPswd = "";
															String bpDb2Proximity = "";
															String bpDb2Path = "";
															String bpPort = "";
															String bpCell = "";
															// Each KEY=VALUE token updates one setting. After
															// every token all current values are put into the
															// record and kweenv is rewritten, so the file ends
															// with the full set.
															StringTokenizer st = new StringTokenizer(bpResponse, " ");
															while (st.countTokens() > 0)
																{
																String setting = st.nextToken();
																StringTokenizer kv = new StringTokenizer(setting, "=");
																String settingKey = kv.nextToken();
																if (settingKey.equals("BPINSTALL")) bpInstallFlag = kv.nextToken();
																if (settingKey.equals("BPNODE")) bpNode = kv.nextToken();
																if (settingKey.equals("BPDBUSER")) bpDbUser = kv.nextToken();
																if (settingKey.equals("BPDBPSWD")) bpDbPswd = kv.nextToken();
																if (settingKey.equals("BPDB2PROXIMITY")) bpDb2Proximity = kv.nextToken();
																if (settingKey.equals("BPDB2PATH")) bpDb2Path = kv.nextToken();
																if (settingKey.equals("BPPORT")) bpPort = kv.nextToken();
																if (settingKey.equals("BPCELL")) bpCell = kv.nextToken();
																weHostDB.put("BPNODE", bpNode);
																weHostDB.put("BPDBUSER", bpDbUser);
																weHostDB.put("BPDBPSWD", bpDbPswd);
																weHostDB.put("BPDB2PROXIMITY", bpDb2Proximity);
																weHostDB.put("BPDB2PATH", bpDb2Path);
																weHostDB.put("BPPORT", bpPort);
																weHostDB.put("BPCELL", bpCell);
																Vector bpRecs = weDB.createKpcenvRecs(osArch, weHostDB);
																MoreCSI.createBigKFile(candleHome + fsep + "config" + fsep + ".ConfigData" + fsep + "kweenv", bpRecs);
																} // while
															// The second template then overwrites BPInstall.sh
															// using the updated record.
															String bpTmpl2 = sjSamples + fsep + "BP.sh2.tmpl";
															String bpInstall2 = sjSamples + fsep + "BPInstall.sh";
															try {
																Utilities.DoEnvSub(bpTmpl2, bpInstall2, weDB);
															} catch (IOException e) {
																System.out.println("IOException " + e.toString());
															}
															// The setup script is first made executable with
															// cmd_chmod. Its arguments follow a fixed order with
															// the database password last, so the logged command
															// replaces everything after the final space with
															// asterisks.
															if (bpInstallFlag.equals("YES"))
																{
																out.println("...Running \"Best Practices\" setup. Please wait.\n");
																String bpInstInt = sjSamples + fsep + "BPInstInt.sh";
																if (Utilities.execCmd(cmd_chmod + " 755 " + bpInstInt) != 0)
																	{
																	out.println("ERROR - could not change permissions on \"" + bpInstInt + "\"");
																	out.fileOff();
																	}
																else
																	{
																	String bpCmd = bpInstInt + " " + sjSamples + " " + wsServerPath + " " + bpPort
																			+ " " + bpCell + " " + bpNode + " " + bpDb2Proximity + " " + bpDb2Path
																			+ " " + bpDbUser + " " + bpDbPswd;
																	out.consoleOff();
																	// the password is the last argument; keep it out of the log
																	out.println("Best Practices install cmd->"
																			+ bpCmd.substring(0, bpCmd.lastIndexOf(' ') + 1) + "*****" + "<");
																	out.consoleOn();
																	Vector cmdOutput = Utilities.execCmd1(bpCmd);
																	for (int k3 = 0; k3 < cmdOutput.size(); k3++)
																		{
																		out.println("> " + (String)cmdOutput.elementAt(k3));
																		}
																	// Completion is reported only when an uninstall
																	// script for the node exists.
																	File npUninstall4 = new File(sjSamples + fsep + "NPUninstall4" + bpNode + ".sh");
																	File npUninstall5 = new File(sjSamples + fsep + "NPUninstall5" + bpNode + ".sh");
																	if (npUninstall4.exists() || npUninstall5.exists())
																		{
																		out.println("...\"Best Practices\" installation completed.");
																		out.println("...You can uninstall \"Best Practices\" by running a script.");
																		out.println("...Use \"BPUninstall4.sh\" if you're using WAS 4, or \"BPUninstall5.sh\" for WAS 5.");
																		}
																	}
																}
															}
														// Both templates are deleted whether or not the
														// setup step ran.
														File bpTmplFile = new File(sjSamples + fsep + "BP.sh.tmpl");
														File bpTmpl2File = new File(sjSamples + fsep + "BP.sh2.tmpl");
														if (bpTmplFile.exists()) bpTmplFile.delete();
														if (bpTmpl2File.exists()) bpTmpl2File.delete();
														}
													}
												else if (!pc_code.equals("ui") && !os_Arc.startsWith("tp") && !osCode_Reg.startsWith("tms"))
													{
													// or and oy first delete ver files for older
													// architectures on sol or aix, then configure the
													// agent.
													if (pc_code.equals("or"))
														{
														if (osArch.startsWith("sol"))
															{
															File orVer1 = new File(candleHome + csep + "registry" + csep + "orsol276.ver");
															if (orVer1.exists()) orVer1.delete();
															File orVer2 = new File(candleHome + csep + "registry" + csep + "orsol273.ver");
															if (orVer2.exists()) orVer2.delete();
															}
														if (osArch.startsWith("aix"))
															{
															File orVer1 = new File(candleHome + csep + "registry" + csep + "oraix433.ver");
															if (orVer1.exists()) orVer1.delete();
															}
														configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
														if (configResult.length() != 0) out.println("DefConfigUtil.configAgent:  " + configResult);
														}
													else if (pc_code.equals("oy"))
														{
														if (osArch.startsWith("aix"))
															{
															File oyVer = new File(candleHome + csep + "registry" + csep + "oyaix433.ver");
															if (oyVer.exists()) oyVer.delete();
															}
														if (osArch.startsWith("sol"))
															{
															File oyVer = new File(candleHome + csep + "registry" + csep + "oysol273.ver");
															if (oyVer.exists()) oyVer.delete();
															}
														configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
														if (configResult.length() != 0) out.println("DefConfigUtil.configAgent:  " + configResult);
														}
													else
														{
														configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
														if (configResult.length() != 0) out.println("DefConfigUtil.configAgent:  " + configResult);
														}
													}
												}
											else
												{
												configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
												if (configResult.length() != 0) out.println("DefConfigUtil.configAgent " + configResult);
												Install.copyMQSecureFiles(pc_code);
												}
											}
										else
											{
											configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", true);
											if (configResult.length() != 0) out.println("DefConfigUtil.configAgent " + configResult);
											if (pc_code.equals("bx"))
												{
												configResult = DefConfigUtil.configAgent(candleHome, localhost, "ru", osArch, os_Arc, "", true);
												if (configResult.length() != 0) out.println("DefConfigUtil.configAgent " + configResult);
												}
											}
										}
									else if (!os_Arc.equalsIgnoreCase("tps") && !os_Arc.equalsIgnoreCase("tpd")
											&& !os_Arc.equalsIgnoreCase("tpw") && !os_Arc.equalsIgnoreCase("tms"))
										{
										configResult = DefConfigUtil.configAgent(candleHome, localhost, pc_code, osArch, os_Arc, "", false);
										if (configResult.length() != 0) out.println("DefConfigUtil.configAgent:  " + configResult);
										// ud, wl and ic get a work directory and a PSF file copied
										// into it. The name is KUDPSF by default, KWLPSF for wl
										// and KICPSF for ic, read from metafiles for ic and from
										// original otherwise; copy errors are ignored.
										String workDir = candleHome + "/" + osArch + "/" + pc_code + "/work";
										File workDirF = new File(workDir);
										if (!workDirF.exists()) workDirF.mkdirs();
										try {
											// Handle specific PSFile
											String psfName = "KUDPSF";
											if (pc_code.equals("wl")) psfName = "KWLPSF";
											else if (pc_code.equals("ic")) psfName = "KICPSF";
											String psfSource = candleHome + "/" + osArch + "/" + pc_code + "/original/" + psfName;
											if (pc_code.equals("ic")) psfSource = candleHome + "/" + osArch + "/" + pc_code + "/metafiles/" + psfName;
											Utilities.CopyFile(psfSource, candleHome + "/" + osArch + "/" + pc_code + "/work/" + psfName);
										} catch (IOException e) {}
										}
									// An empty configResult means the last configuration call
									// reported nothing.
									if (configResult.length() == 0)
										out.println(" ... " + selectedProduct + " for " + os_desc + " initialized.");
									else
										out.println(" Could not initialize " + selectedProduct + " for " + os_desc + newline);
									// After a li6263 install with isSUSE9 set, a li6243 ver file
									// for the same product whose ver is below 610, for example
									// 600, is deleted.
									Vector susVer = (Vector)Install.getCurVerFiles().get(pc_code + "li6243");
									if (isSUSE9 && osArch.equals("li6263") && susVer != null
											&& Install.getIntFromVerFile(susVer, "ver") < 610)
										{
										new File(candleHome + csep + "registry" + csep + pc_code + "li6243.ver").delete();
										}
									Install.runPostInstallScript(candleHome, osArch, pc_code, os_Arc, selectedProduct);
									out.consoleOff();
								} // else
							} // else
						} else {
							out.println("ERROR - could not get the contents of .ver file \""+actualFile+"\"");
							out.println("... skipping the installation of \""+selectedProduct+" for "+os_desc+"\""+newline);
						}
					} // if !codpkg
					} // if !skipProduct
				} // if
			} // for all selected prods

		// Roma runs always make exactly one pass; other interactive runs ask with a default of no,
		// and silent runs stop after one pass.
		if (isRoma) break;
		System.out.println(newline);
		if (!silentMode)
			{
			showSupportFilesMessage(Install.getPkgsInstalled());
			answer = Install.askYesNo("Do you want to install additional products or product support packages", "n");
			} // if
		else answer = "n";
		if (!answer.equals("y")) break;
		// Later passes are access-only and see only the space left, for example 10000 KB minus a
		// 4000 KB pass leaves 6000.
		maybe = true;
		spaceAvailKB -= kbytesReq;
		} // while

	// With nothing installed in any pass, the run exits 0 without postprocessing.
	Vector pkgsInstalled = Install.getPkgsInstalled();
	if (pkgsInstalled.isEmpty())
		{
		out.fileOff();
		if (!unix)
			{
			System.out.println("Nothing installed, so press enter to exit");
			RobUtil.readString();
			}
		rt.exit(0);
		}

	out.consoleOn();
	out.println(newline + " ... postprocessing; please wait.");
	out.consoleOff();

	if (Install.copySpecFiles() == 0)
		{
		out.println(" => special files copied.");
		}
	else
		{
		out.consoleOn();
		out.println("ERROR - copySpecFiles postprocessing failure.");
		out.consoleOff();
		} // else

	Install.renameHisFiles();
	Vector Prods_VV = null;
	InstalledProducts ProductInstall = new InstalledProducts(candleHome);
	if (!ProductInstall.isProdInfoAvailable()) {
		out.println(" No product data available");
	}
	else { Prods_VV = ProductInstall.getAllProdInfo(); }
	int cc = (Prods_VV == null) ? 0 : Prods_VV.size();
	String[] prodPackCodes = new String[cc];
	// Each registered entry reads "description @ OS"; the text before the space preceding "@" is
	// mapped to its product code.
	for (int curLoopVar = 0; curLoopVar < cc; curLoopVar++) {
		String tmpAux = (String)Prods_VV.elementAt(curLoopVar);
		prodPackCodes[curLoopVar] = ProductInstall.getPCFromDesc(tmpAux.substring(0, tmpAux.indexOf("@") - 1));
	}
	boolean flag1 = false;
	int cpcatData = 0;
	boolean flag2 = false;
	boolean flag3 = false;
	// flag1 records an installed ms product and flag2 an installed kf product.
	for (int curLoopVar = 0; curLoopVar < cc; curLoopVar++) {
		if (prodPackCodes[curLoopVar].equals("ms")) flag1 = true;
		if (prodPackCodes[curLoopVar].equals("kf")) flag2 = true;
	}
	// With kf installed and some package installed in this run containing "tpw", the cq help-merge
	// script and the kf config script are run through CandleExecute when present; their return
	// codes are only logged.
	if (flag2) {
		for (int curLoopVar = 0; curLoopVar < pkgsInstalled.size(); curLoopVar++) {
			if (((String)pkgsInstalled.elementAt(curLoopVar)).indexOf("tpw") > 0) {
				flag3 = true;
				break;
			}
		}
		if (flag3) {
			String cqExecute = CandleHome + "/bin/CandleExecute cq ";
			String archDirect = new RunTimeChecks(CandleHome, cArch, "cq").getBinArch();
			String helpMerg = CandleHome + File.separator + archDirect + "/cq/bin/helpmerg.sh";
			String kfConfig = CandleHome + File.separator + archDirect + "/kf/kkfconfig.sh";
			if (new File(helpMerg).exists()) {
				out.consoleOn();
				out.println(" ... running " + helpMerg);
				out.consoleOff();
				int returnCode = MoreCSI.execCmd(cqExecute + helpMerg);
				if (returnCode == 0) out.println(" ... " + helpMerg + " completed");
				else out.println(" ... " + helpMerg + " completion code = " + returnCode);
			}
			if (new File(kfConfig).exists()) {
				out.consoleOn();
				out.println(" ... running " + kfConfig);
				out.consoleOff();
				int returnCode = MoreCSI.execCmd(cqExecute + kfConfig);
				if (returnCode == 0) out.println(" ... " + kfConfig + " completed");
				else out.println(" ... " + kfConfig + " completion code = " + returnCode);
			}
		}
	}
	// With ms installed, catalog data of every other product is copied into each directory under
	// tables except cicatrsq. The tables directory is listed directly, and copy errors are
	// ignored.
	if (flag1) {
		String[] fileList = (new File(candleHome + "/tables")).list();
		out.println(" number of installed agents = " + cc);
		for (int curLoopVar = 0; curLoopVar < cc; curLoopVar++) {
			if (!prodPackCodes[curLoopVar].equals("ms")) {
				for (int ti = 0; ti < fileList.length; ti++) {
					out.println(" CMSName = " + fileList[ti]);
					if ((new File(candleHome + "/tables/" + fileList[ti])).isDirectory() && !fileList[ti].equals("cicatrsq")) {
						try {
							CandleConfigAgent.CandleHome = candleHome;
							CandleConfigAgent.CopyCatData(fileList[ti], prodPackCodes[curLoopVar]);
						} catch (IOException io) {}
					}
				}
			}
		}
	}
	if (cpcatData == 0) out.println(" => copied CAT data.");

	if (unix)
		{
		// UNIX installs add execute permission across the install home.
		if (Install.chMod(candleHome, "a+x") == 0)
			{
			out.println(" => permissions changed.");
			} // if
		else
			{
			out.consoleOn();
			out.println("ERROR - chMod postprocessing failure.");
			out.consoleOff();
			} // else
		} // if
	out.consoleOn();
	out.println(newline + " ... finished postprocessing.");
	out.println(newline + " Installation step complete.");
	if (!unix)
		{
		System.out.println(newline + " Press Enter to quit this program");
		RobUtil.readString();
		} // if
	out.consoleOff();
	out.fileOff();

	// Runs the product-family configuration after the installer log is closed; every exception
	// from it is reported through RomaConfig.HandleErrorException with errorSeverity true.
	boolean errorSeverity = true;
	Properties props = System.getProperties();
	props.put("user.dir", candleHome + "/bin");
	System.setProperties(props);
	try {
		ProductDB product = new ProductDB(candleHome);
		if (!product.areTblsAccessible()) {
			System.out.println("Unable to access registry tables");
			System.exit(-1);
		}

		// Collects product codes, the first two letters of each registry ver file name, whose type
		// is roma, plus mf and m4. A code is kept only when both its bin and lib architecture
		// resolve to something other than "None".
		Vector verfileNames = product.getVerFileNames();
		Vector selectedProducts = new Vector(100, 10);
		for (int Index = 0; Index < verfileNames.size(); Index++) {
			String verFileName = (String)verfileNames.elementAt(Index);
			String productcode = verFileName.substring(0, 2);
			verFileName.substring(2, verFileName.indexOf(".ver"));
			if (product.getProdType(productcode).equalsIgnoreCase("roma") ||
					productcode.equals("mf") || productcode.equals("m4")) {
				RunTimeChecks tempRT = new RunTimeChecks(candleHome, cArch, productcode);
				String binArch = tempRT.getBinArch();
				String libArch = tempRT.getLibArch(binArch);
				if (!binArch.equalsIgnoreCase("None") && !libArch.equalsIgnoreCase("None")) {
					selectedProducts.addElement(productcode);
				}
			}
		}

		String localhost = null;
		try {
			localhost = Utilities.GetHostName();
		} catch (UnknownHostException e) {}

		// menuType holds the value from the last pass that showed a menu; "MsgEdit" runs the
		// message-edit configuration.
		if (selectedProducts.size() > 0 && menuType.equals("MsgEdit"))
			{
			new msgEditConfig(cArch, localhost, candleHome, selectedProducts, false).configureMsgEdit();
			}

		// For "rq", more than one bx/fx entry moves fxFlag to fxAlsoFlag. Configuration then
		// follows bo, which exits with 2, then wf, fi and fx, or else the base setup plus the FX
		// step when fxAlsoFlag is set.
		if (selectedProducts.size() > 0 && menuType.equals("rq"))
			{
			RomaConfig rConfig = new RomaConfig(cArch, localhost, candleHome, selectedProducts);
			rConfig.RomaPostInstall(product);
			int noOfFxProducts = 0;
			for (int Index = 0; Index < selectedProducts.size(); Index++)
				{
				if (selectedProducts.elementAt(Index).equals("bx")) noOfFxProducts++;
				if (selectedProducts.elementAt(Index).equals("fx")) noOfFxProducts++;
				} // for

			if (noOfFxProducts > 1) { fxFlag = 0; fxAlsoFlag = 1; }
			if (boFlag != 0)
				{
				rConfig.CommandLineConfigureOA();
				rt.exit(2);
				} // if
			else if (wfFlag != 0)
				{
				rConfig.CommandLineConfigureWF();
				} // else if
			else if (fiFlag != 0)
				{
                try {
					rConfig.CommandLineConfigureFI(UsingGUI);
                } catch (Exception e) {
                     System.out.println("...Exception during FIX configuration " + e.toString());
                } // catch
				} // else if
			else if (fxFlag != 0)
				{
				rConfig.CommandLineConfigureFX();
				rConfig.ClearID();
				} // else if
			else
				{
				rConfig.CommandLineConfigureBSP();
				if (fxAlsoFlag != 0)
					{
					rConfig.CommandLineConfigureFX();
					rConfig.ClearID();
					}
				System.out.println("CASP commandline configuration completed successfully ...");
				System.out.println("\n You may use \"" + candleHome + "/bin/RomaConfig -l\" to reconfigure CASP.");
				} // else
			} // if

		// The MQ secure configuration receives selectedProds from the last pass. Key conversion
		// runs unless every collected product code is xs or xc.
		if (selectedProducts.size() > 0 && mqSecureInstall != 0)
			{
			MQSecureConfig mqConfig = new MQSecureConfig(cArch, localhost, candleHome, selectedProducts);
			mqConfig.RomaPostInstall(product, selectedProds);

			// key conversion is only needed when something other than xs/xc was installed
			boolean onlyXsXc = true;
			for (int Index = 0; Index < selectedProducts.size(); Index++)
				{
				if (!selectedProducts.elementAt(Index).equals("xs") && !selectedProducts.elementAt(Index).equals("xc")) onlyXsXc = false;
				} // for

			if (!onlyXsXc) mqConfig.RunKeyConversion(false);

			mqConfig.CommandLineConfigureBSP();

			System.out.println("PathWAI Secure for WebSphere MQ  commandline configuration completed successfully ...");
			System.out.println("\n You may use \"" + candleHome + "/bin/MQConfig -l\" to reconfigure PathWAI Secure for WebSphere MQ.");
			}
	}
	catch (UnknownHostException e) {
		RomaConfig.HandleErrorException(errorSeverity, "Unknown hostname");
	}
	catch (ProductNotInstalled e) {
		RomaConfig.HandleErrorException(errorSeverity, "Specified product is not installed...");
	}
	catch (UnabletoAddObject e) {
		RomaConfig.HandleErrorException(errorSeverity, "Unable to add objects...");
	}
	catch (UnabletoStartLDAP e) {
		RomaConfig.HandleErrorException(errorSeverity, "Unable to start LDAP process...");
	}
	catch (NoRunningProcess e) {
		RomaConfig.HandleErrorException(errorSeverity, "No LDAP process is running...");
	}
	catch (IOException e) {
		RomaConfig.HandleErrorException(errorSeverity,
				"Unable to perform I/O due to system error, unknown path or file not existing..." + e.toString());
	}
	catch (ClassNotFoundException e) {
		RomaConfig.HandleErrorException(errorSeverity, "Unable to find class: " + e.getMessage());
	}
	catch (SQLException e) {
		RomaConfig.HandleErrorException(errorSeverity, "SQL error: " + e.getMessage());
	}
	catch (Exception e) {
		RomaConfig.HandleErrorException(errorSeverity, "Could not update file..." + e.getMessage());
	}
	// Normal completion returns status 0; the bo path has already exited with 2.
	rt.exit(0);
	} // main
	}
