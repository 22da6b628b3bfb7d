/*
 * Compares the package levels already installed under a home directory with the levels in an
 * install image. The constructor records the paths, locates shell commands and keeps the caller's
 * table of new .ver contents, keyed by package name with each value a Vector of text lines.
 * initCandleHome calls isRegAccessible, which loads the installed .ver contents into curVerFiles,
 * and then refreshes the description tables. checkLevel and checkPreReqLevels read both tables
 * through getStringFromVerFile and inherited helpers. They report whether a package is newer,
 * older or the same, and which prerequisite levels are unmet, so isRegAccessible must run first or
 * every package looks uninstalled.
 */
package OblaLia;
import Exceptions.NoRunningProcess;
import Exceptions.ProductNotInstalled;
import Exceptions.UnableToPrompt;
import Exceptions.UnabletoAddObject;
import Exceptions.UnabletoStartLDAP;

import com.candle.kin.mcs.plugin.McsPluginException;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import utilities.DebugOut;
import utilities.RobUtil;
import utilities.Unzip;

/**
 * The CandleInstall class extends the ProductDB class. It provides
 * functionality needed at the beginning of the installation process
 * and at the end. It has methods to get data from files, compare data,
 * and make specified changes.
 *
 */
public class CandleInstall extends ProductDB implements
        PostProcessing, Constants {
    // fields

    private static final String PRIVATE_DE_KEY_LITTLE = "AABA-AAAA-ACDI-AFgA";
    private static final String PRIVATE_DE_KEY_BIG = "AAAC-AAAA-AATI-ADIA";
    private static String SUser = "", SPass = "";
  /**
   * Static, so once set it stays set for later calls in the same JVM; while true, console-mode
   * failures on the messages directory and on later links skip the authorized-user prompt.
   */
   /**
    * Set to true only when a console user enters an empty user ID in execJRexec, and never reset
    * in this class.
    */
    private static boolean skip_mqsi = false;

    /**
     * Set by isRegAccessible from the inherited registry lookup and used there to open each .ver
     * file.
     */
    private File regDir;
  /**
   * Maps a package name without its extension to a Vector of that package's version-file entries;
   * whether a key is present decides if a level check or unzip happens.
   */
   /**
     * A Hashtable instance containing .ver file data. The
     * Hashtable key is the installed package name. The Hashtable
     * value is a Vector containing the package *.ver data from the .ver
     * file (one token per Vector element).
     */
       /**
        * Maps a package name, the part of a pkgsInstalled entry before its first '.', to a Vector
        * of that package's .ver lines; a missing or empty entry makes copyMQSIFiles return -1.
        */
  /**
   * Maps a package code, such as "weabc", to a Vector holding that package's .ver file contents; a
   * missing or empty entry makes the calling routine return -1.
   */
	/**
	 * Package name, whose first two characters are the product code, mapped to a Vector of the
	 * lines of the installed .ver file; read by both description builders, by the fixpack merge
	 * and by the getBasePkgName fallback.
	 */
	/**
	 * Same shape as curVerFiles but for the .ver files being installed; copyAVerFile looks entries
	 * up by the file name up to its first dot.
	 */
  /**
   * Keyed by base package name; unSetRoot only asks whether a key is present, and it treats an
   * empty table as meaning that nothing is installed.
   */
  // curVerFiles: current product installed version level
  /**
   * Maps a package or element name to a Vector of its version file lines, which getIntFromVerFile
   * reads for keys such as ver, rel and numElements; a missing or empty Vector is treated as an
   * error.
   */
  // newVerFiles: new product version level
   /**
    * Both tables map a .ver key to a Vector of that file's lines. listNeedPreReqs treats the first
    * two characters of a key as the product code and the rest as the OS.
    */
	// newVerFiles: ver file contents of the candidate packages
	/**
	 * Maps a product type such as "d4" to the Vector of its version-file properties; a missing or
	 * empty entry makes copyD4Files return -1.
	 */
    /**
     * Both map a package name to a Vector of that package's .ver lines; curVerFiles holds what is
     * installed, newVerFiles what the image brings.
     */
    private Hashtable curVerFiles, newVerFiles;
  /**
   * Passed to RunTimeChecks together with a product code to obtain the binary architecture
   * directory name.
   */
  /**
   * The directory passed to the untar script with -d; updateTbls also reads its registry
   * subdirectory as the source of the description tables.
   */
   /**
     * A String containing the current architecture name.
     */
   /**
     * A String containing the fully-qualified name for the
     * candle home directory.
     */
   /**
     * A String containing the path separator used to build
     * file names on this system.
     */
       /**
        * Install root; every source path and the kqi.xml destination are built beneath it.
        */
       /**
        * Separator used for most built paths; the bin directory scan and the lil link paths use a
        * literal slash instead.
        */
  /**
   * Root of the installation tree; every source path and most destination paths are built under
   * it, and each DebugOut logger is opened there.
   */
  /**
   * Separator placed between path segments in copyWEFiles and for the UM work path; the other
   * paths in copyUMFiles and copyMQSecureFiles use a literal "/" instead.
   */
	/**
	 * Root directory: the registry directory is built under it, and it is passed to every DebugOut
	 * and to concatVerFiles.
	 */
	/**
	 * Appended between path parts when paths are built, so it must hold the platform separator.
	 */
	/**
	 * Directory whose listing getBasePkgName and getBasePkgName2 search for package files.
	 */
  /**
   * Target root for extracted files and the base path for the bin scripts.
   */
  /**
   * Separator placed between path parts when building script and archive paths.
   */
  /**
   * Directory holding the package archives; element zips are read from prodPath plus pathSep plus
   * the file name.
   */
    private String cArch, candlehome, lineSep, pathSep,
            prodPath;
  /**
   * Specs already installed in this session, in the same "file|component|" form as pkgSpec;
   * unzipPkg appends to it.
   */
  /**
   * Entries have the form package file name, a bar, ALL, a bar, for example abc.tar|ALL|; unTarPkg
   * adds each name at most once, and createLinks parses the entries back.
   */
  // pkgsInstalled: list of packages installed by this process
   /**
     * List of installed package entries.
     */
  /**
   * Installed package entries; those starting with qi must contain a '.' after the package name
   * and at least two '|' around the product type, or parsing fails.
   */
  /**
   * Strings shaped "<code>.<rest>|<broker>|...", scanned in order; the text before the first '.'
   * is the package code, and that code without its first two characters is the architecture
   * directory.
   */
  /**
   * Cleared and rebuilt on every unSetRoot call that gets past the early checks, so it only
   * reflects the latest package list.
   */
  // replacePkgs: pkgnames for pkgs that will be replaced
  /**
   * Entries have the form file|section|, for example abc.j01|ALL|, and an entry is added only if
   * it is not already present.
   */
   /**
    * Rebuilt from empty by each listNeedPreReqs call and read by installPreReqs, so the two calls
    * must run in that order.
    */
   /**
    * Holds entries in the "name|ALL|" form, which installPreReqs compares against to skip packages
    * that are already present.
    */
	/**
	 * Packages returned through getReplacePkgs; main maps each one back to a product description
	 * by its first two letters when root ownership could not be unset.
	 */
	/**
	 * Each entry is read as "type.rest|field|...". The text before the first '.' is the product
	 * type, and the text between the first two '|' is the field compared with CMS.
	 */
    /**
     * verFileNames is refilled by isRegAccessible; pkgsInstalled and replacePkgs are handed out
     * only as clones.
     */
    private Vector autoPreReqs, replacePkgs, pkgsInstalled, pkgsToInstall,
            verFileNames, vFilesToCopy, vFilesToMerge;
  /**
   * Passed as the console flag to every DebugOut created in these methods.
   */
  /**
   * Gates every permission change made here; when false, no chMod call is made on the ver file or
   * the description tables.
   */
   /**
     * Debug switch used by CandleInstall. Defaults to false.
     */
  /**
   * Passed to DebugOut as its console flag.
   */
   /**
    * Passed to every DebugOut created here.
    */
  /**
   * Handed to each DebugOut as its console flag.
   */
  // debugCons: temp debugging output to console window
   /**
    * Passed to every DebugOut this class creates.
    */
   // debugCons: for debugging
	// isUNIX: true if UNIX, else false
    private boolean debugCons = false, isRoma = false, isUNIX;
  /**
   * Static, so once ownership has been changed successfully, every later unSetRoot call on any
   * instance returns 0 at once.
   */
    private static boolean unSet = false;
  /**
   * Static, so it is shared by every instance; installProdGUI sets it true, installProd sets it
   * false, and unzipPkg reads it.
   */
       /**
        * Chooses whether progress goes to jinstall_agents.WriteMessage and whether permission
        * prompts use the GUI form of execJRexec.
        */
  /**
   * When true, progress and error text also goes to jinstall_agents.WriteMessage; copyUMFiles also
   * uses it to choose between that and the logger's console for a warning.
   */
  /**
   * Selects UnzipGUI over Unzip, and the xterm flow over the console password flow in unSetRoot.
   */
  // flag set true when running under the GUI
	/**
	 * Forced to false at startup and passed to the menu and FI configuration calls, so this entry
	 * point always runs as a console install.
	 */
	/** Whether the install runs with the graphical interface. */
    static boolean UsingGUI;
    boolean UnzipAX;
  /**
   * Reset to zero by installProdGUI before each package it installs.
   */
  /**
   * Progress counters shared by all instances: EPackNum is the 1-based index of the element being
   * extracted and becomes EPackTot when the base package is extracted, while EPackTot counts the
   * elements plus the base.
   */
    static int EPackNum = 0;
    static int EPackTot = 0;
	/**
	 * Set by the -romaMQSEC switch; when a menu is shown and isRoma is false, it makes the menu
	 * type "MQSecure".
	 */
    static boolean MQInstall = false;
	/**
	 * Set by the -pqedit switch, which also sets isRoma.
	 */
    static boolean MsgEditInstall = false;
	/**
	 * Set by the -roma switch, which also sets isRoma.
	 */
    static boolean CASPInstall = false;
       /**
        * In console mode, makes a failed lil link print a warning and set skip_mqsi instead of
        * prompting for an authorized user.
        */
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

    // When set, the constructor sets waitTime to 2.
    public static boolean safeMode = false;
  /**
   * Passed to Unzip.unzip only when the console path extracts a whole archive ("ALL").
   */
  // wait time handed to Unzip.unzip for non-GUI unzipping
    /**
     * Stays 0 unless the static safeMode was already true when the instance was built.
     */
    public long waitTime = 0;
	/**
	 * Product descriptions chosen in the most recent pass; the MQ secure configuration at the end
	 * receives this list, so it reflects only the last pass.
	 */
    static Vector selectedProds = null;
   /**
     * Group install flag; when set, the selection methods do not
     * prompt and return the default or complete selection.
     */
	/**
	 * Set on the instance when an "xy" package appears among the listed products, which also
	 * switches the menu type to "MsgEdit".
	 */
    private boolean isGrouped = false;
  /**
   * These command paths are concatenated into shell command lines, so they must be assigned before
   * chMod or createLinks runs; a null would appear in the command as the text null.
   */
	/**
	 * Static, so all instances share one chmod command prefix; it must hold a usable command
	 * before runPostInstallScript runs, because it is joined with " 755 " and the script path.
	 */
	/**
	 * Command prefix used to make the best-practices setup script executable; main appends " 755 "
	 * and the script path to it.
	 */
    /**
     * These command paths are static, so every construction resolves them again and overwrites the
     * values for all instances.
     */
    static String cmd_chmod = null;
    static String cmd_find = null;
  /**
   * Command prefix for creating links; each link command is built as cmd_ln + " -sf " + source + "
   * " + target, so it must be set before copyMQSIFiles runs.
   */
    static String cmd_ln = null;
    static String cmd_su = null;
  /**
   * Command word put in front of the library path removed in copyWEFiles; only a single space is
   * added between them, so any flags must already be part of this string.
   */
    static String cmd_rm = null;
    /**
     * Static install home read by the tpw help-merge postprocessing step, separate from the
     * candleHome local that main parses from -ch.
     */
    /**
     * Static copy of the home path; the most recently constructed instance decides its value.
     */
    static String CandleHome;
    /**
     * When true, cqli and cjli packages marked "|ALL|" resolve to the li6263 jar instead of
     * li6243, and an older li6243 ver file may be removed after a li6263 install.
     */
    static boolean isSUSE9 = false;
    private boolean debug = false;

    /**
     * Constructor for CandleInstall.
     *
     * @param	in String containing the CandleHome directory
     * @param	in String containing the product image build path
     * @param	in String containing the platform architecture
     * @param	in Hashtable of vectors of the new .ver files
     * @param	in boolean that indicates whether to print debugging info
     * @param	in boolean that indicates whether or not we're building the ROMA
     */
    public CandleInstall(String candlehome, String prodPath, String cArch,
            Hashtable newVFiles, boolean debugCons, boolean isRoma) {
        // The superclass is built first with the same home path, so the inherited registry and
        // table helpers point at this directory.
        super(candlehome);

        this.candlehome = candlehome;
        CandleHome = candlehome;
        this.prodPath = prodPath;
        this.cArch = cArch;

        lineSep = System.getProperty("line.separator");
        pathSep = File.separator;
        // Each lookup goes through Utilities.whereIsCmd for the named command.
        cmd_chmod = Utilities.whereIsCmd("chmod");
        cmd_find = Utilities.whereIsCmd("find");
        cmd_ln = Utilities.whereIsCmd("ln");
        cmd_su = Utilities.whereIsCmd("su");
        cmd_rm = Utilities.whereIsCmd("rm");

        curVerFiles = new Hashtable();
        newVerFiles = new Hashtable();
        autoPreReqs = new Vector(30, 10);
        verFileNames = new Vector(50, 10);
        pkgsToInstall = new Vector(50, 10);
        pkgsInstalled = new Vector(50, 10);
        replacePkgs = new Vector(10, 5);
        vFilesToCopy = new Vector(50, 10);
        vFilesToMerge = new Vector(50, 10);
        // The table allocated a few lines up is replaced by the caller's own Hashtable, not a
        // copy, so changes the caller makes later show through here.
        newVerFiles = newVFiles;
        this.debugCons = debugCons;
        // safeMode is read only at this point, so changing it afterwards does not affect instances
        // that already exist.
        if(safeMode)
            waitTime = 2;
        this.isRoma = isRoma;
        if (isRoma)
            isGrouped = true;
        // Cached once per instance from the inherited isUNIX check.
        isUNIX = isUNIX();
        sessionParms.CandleHome = candlehome;
        // detect SUSE 9 from the suse_version system property
        try {
            // Integer.valueOf throws NumberFormatException when the property is absent (null) or
            // not a number, which lands in the catch. A readable value other than 9 leaves the
            // static flag as an earlier instance set it.
            if ((Integer.valueOf(System.getProperty("suse_version")).intValue() == 9))
                isSUSE9 = true;
        } catch (NumberFormatException e) {
            isSUSE9 = false;
        }
    }

    /**
     * Returns the packages that were installed.
     *
     * @param	out Vector of the packages that were installed
     */
    public Vector getPkgsInstalled() {
        // Vector.clone is shallow: callers get their own list and can add or remove without
        // touching this one, but the element objects are shared.
        return (Vector) pkgsInstalled.clone();
    }

    /**
     * Returns the packages that were replaced.
     *
     * @param	out Vector of the packages that were replaced
     */
    public Vector getReplacePkgs() {
        return (Vector) replacePkgs.clone();
    }

    /**
     * Returns a hashtable of vectors containing the contents of the
     * currently installed .ver files.
     *
     * @param	out Hashtable of vectors of the current .ver files
     */
    public Hashtable getCurVerFiles() {
        // Shallow copy, so callers can alter the map but share the line Vectors with this
        // instance.
        return (Hashtable) curVerFiles.clone();
    }

    /**
     * Sets a hashtable of the current .ver files
     *
     * @param	in Hashtable of the current .ver files
     */
    public void setCurVerFiles(Hashtable htCurFiles) {
        // clear() empties the previous table object itself, so anyone still holding it sees it
        // emptied. Copies handed out by getCurVerFiles are separate and unaffected.
        curVerFiles.clear();
        curVerFiles = (Hashtable) htCurFiles.clone();
    }

    /**
     * Sets a hashtable of vectors containing the contents of the new .ver files
     *
     * @param	in Hashtable of vectors of the new .ver files
     */
    public void setNewVerFiles(Hashtable htNewFiles) {
        // The constructor keeps the caller's table itself, so the first call clears that
        // caller-held table before a shallow copy of htNewFiles takes its place.
        newVerFiles.clear();
        newVerFiles = (Hashtable) htNewFiles.clone();
    }


    /**
     * Checks that the registry is accessible and, unless only the registry
     * is requested, checks, updates and reloads the description tables.
     *
     * @param	in String containing the path to the description tables
     * @param	in boolean indicating if we should check the registry only
     * @param	out boolean indicating success or failure
     */
    public boolean initCandleHome(String tablesPath, boolean regOnly) {
        // File logging is switched on for the whole method, and every return path switches it off.
        // Error messages switch the console on briefly so the user sees them too.
        DebugOut debugOut = new DebugOut(candlehome, "CandleInstall", "initCandleHome", debugCons);
        debugOut.fileOn();
        if (!isRegAccessible()) {
            debugOut.consoleOn();
            debugOut.println("ERROR - could not access the registry");
            debugOut.consoleOff();
            debugOut.fileOff();
            return false;
        }
        // With regOnly the method stops after the registry check: curVerFiles is loaded but the
        // description tables are neither checked nor updated.
        if (regOnly) {
            debugOut.fileOff();
            return true;
        }

        if (!areTblsAccessible()) {
            debugOut.consoleOn();
            debugOut.println("ERROR - could not access the description tables");
            debugOut.consoleOff();
            debugOut.fileOff();
            return false;
        }

        // clearTables runs between the update and the second areTblsAccessible call, so the second
        // check works on the tables just written from tablesPath, as its "reload" error message
        // states.
        if (updateTbls(tablesPath)) {
            debugOut.println(" => description tables updated.");
            clearTables();
            if (areTblsAccessible()) {
                debugOut.fileOff();
                return true;
            } else {
                debugOut.consoleOn();
                debugOut.println("ERROR - could not reload the description tables");
                debugOut.consoleOff();
                debugOut.fileOff();
                return false;
            }
        } else {
            debugOut.consoleOn();
            debugOut.println("ERROR - could not update the description tables.");
            debugOut.consoleOff();
            debugOut.fileOff();
            return false;
        }
    }


    // see if the registry files are accessible.
    // in: none.
    // out: Boolean indicating success or failure.
    //
    public boolean isRegAccessible() {
        int i = 0;

        // First make sure the registry dir exists and is readable.
        if (!super.canReadReg())
            return false;

        // Make sure we can get a File object for the registry dir.
        regDir = super.getRegDir();

        // Write access is required, not just read access, so a read-only registry fails here.
        if (!regDir.canWrite())
            return false;

        // Get a list of all the .ver files in the registry.
        verFileNames = super.getVerFileNames();

        // Loop through the list to make sure the .ver files are readable
        // and writable.
        if (verFileNames.isEmpty()) {
            // An empty registry counts as accessible, and the method returns before loadVerFiles,
            // so curVerFiles keeps its earlier contents (empty on a fresh instance).
            return true;
        }

        // A single .ver file that cannot be both read and written fails the whole check.
        for (i = 0; i < verFileNames.size(); ++i) {
            File ver = new File(regDir, (String) verFileNames.elementAt(i));
            if (!ver.canRead() || !ver.canWrite())
                return false;
        }
        // Trim any extra empty slots in the vector to save memory.
        verFileNames.trimToSize();

        // Load the cur ver files since they'll get checked alot.
        curVerFiles = super.loadVerFiles(super.getRegPath(), verFileNames);

        // If names were listed but nothing loaded, the registry is treated as not accessible.
        if (curVerFiles.isEmpty())
            return false;

        return true;
    }

    // Extract a value from a ver file that is contained in a vector.
    // Where the key is followed by an equals sign and the value follows
    // the equals sign.
    // in: Vector - representing the lines contained in the ver file.
    // in: String - the key to search for in the ver file.
    // out: String - containing the data found.
    //
    public String getStringFromVerFile(Vector vIn, String key) {
        // Returns the trimmed text after the first '=' on the first line whose trimmed key equals
        // key exactly, case included.
        String bfr = "", bfr2 = "", foundStr = "";
        int keyPos = 0, firstQoutePos = 0, secondQoutePos = 0;

        // Loop through all the lines in the .ver file.  When we found a line
        // that contains the key, pull out everything that follows the
        // equal sign and return it.
        for (int j = 0; j < vIn.size(); ++j) {
            bfr = (String) vIn.elementAt(j);

            // Unfortunately have to trim the data since some keys are not
            // followed immediately by the equal sign (e.g. "prodDir  = ").
            bfr = bfr.trim();

            try {
                // Only the first '=' splits key from value, so the value may contain more '=';
                // e.g. "prodDir  = /opt/a=b" gives key "prodDir" and value "/opt/a=b".
                keyPos = bfr.indexOf('=');
                if (keyPos < 0)
                    continue;
                bfr2 = bfr.substring(0, keyPos);
                bfr2 = bfr2.trim();
                // When a key appears on several lines, only the first match is used and later ones
                // are ignored.
                if (!key.equals(bfr2)) {
                    continue;
                }

                foundStr = bfr.substring(keyPos + 1);
                // An empty value after '=' gives "", not null, so callers must tell "key present
                // but blank" from "key missing".
                foundStr = foundStr.trim();
                return foundStr;
            } catch (Exception e) {
                // Any exception, such as a non-String element, ends the search with null instead
                // of moving on to the next line.
                return null;
            }
        }

        // Null means no matching line, including when vIn is empty.
        return null;
    }








    // Check the VRMF information from two vectors that represent contents
    // of .ver files.
    // in: Vector - representing the lines in the current .ver file
    // in: Vector - representing the lines in the new/source .ver file
    // out: String - either "Same", "Newer", "Older", or a message
    // beginning with "Error - " to let the caller know of a problem.
    //
    private String checkVRMF(Vector curVerLines, Vector newVerLines) {
        String curVRMF = "", newVRMF = "";
        String strCurV = "", strCurR = "", strCurM = "", strCurF = "";
        String strNewV = "", strNewR = "", strNewM = "", strNewF = "";
        int curV = 0, curR = 0, curM = 0, curF = 0;
        int newV = 0, newR = 0, newM = 0, newF = 0;

        curVRMF = getStringFromVerFile(curVerLines, "VRMF");
        newVRMF = getStringFromVerFile(newVerLines, "VRMF");

        // Null tells checkLevel that one side has no VRMF line, so it falls back to comparing ver
        // and rel.
        if (curVRMF == null || newVRMF == null)
            return null;

        // Identical strings short-circuit before any parsing.
        if (curVRMF.equals(newVRMF))
            return "Same";

        // Make sure we have at least little bit of info from the string.
        if (curVRMF.length() >= 8) {
            // The first three fields are fixed two-character slices and F takes the rest; e.g.
            // "01020304" splits into 01, 02, 03, 04, and "0102030045" gives F = 45.
            strCurV = curVRMF.substring(0, 2);
            strCurR = curVRMF.substring(2, 4);
            strCurM = curVRMF.substring(4, 6);
            strCurF = curVRMF.substring(6, curVRMF.length());
        } else
            return new String("Error - current product VRMF is malformed - length: " + curVRMF);

        // Make sure we have at least little bit of info from the string.
        if (newVRMF.length() >= 8) {
            strNewV = newVRMF.substring(0, 2);
            strNewR = newVRMF.substring(2, 4);
            strNewM = newVRMF.substring(4, 6);
            strNewF = newVRMF.substring(6, newVRMF.length());
        } else
            return new String("Error - new product VRMF is malformed - wrong length: " + newVRMF);


        // Convert the strings to ints.
        curV = new Integer(strCurV).intValue();
        curR = new Integer(strCurR).intValue();
        curM = new Integer(strCurM).intValue();
        curF = new Integer(strCurF).intValue();
        newV = new Integer(strNewV).intValue();
        newR = new Integer(strNewR).intValue();
        newM = new Integer(strNewM).intValue();
        newF = new Integer(strNewF).intValue();
        // Comparing numbers rather than text makes "0102030004" and "01020304" equal, since both F
        // fields parse to 4.
        if (newV == curV && newR == curR && newM == curM && newF == curF) {
            return "Same";
        }
        // Fields are compared in order V, R, M, F and the first difference decides. E.g. current
        // 01020304 against new 01030000 gives "Newer" on R, even though the new M and F are lower.
        if (newV < curV) {
            return "Older";
        } else if (newV > curV) {
            return "Newer";
        }
        if (newR > curR) {
            return "Newer";
        } else if (newR < curR) {
            return "Older";
        }
        if (newM > curM) {
            return "Newer";
        } else if (newM < curM) {
            return "Older";
        }
        if (newF > curF) {
            return "Newer";
        } else if (newF < curF) {
            return "Older";
        }

        return "Same";
    }

    // Read the current ver file and the new ver file from the image and check
    // to see if the version and release information is proper.
    // in: String - representing the prod/pkg/comp name to check.
    // out: String - either "Same", "Newer", "Older", or a message beginning
    // with "Error - " to let the caller know of a problem.
    //
    public String checkLevel(String checkStr) {
        String curVRMF = "", newVRMF = "", strVer = "", strRel = "", prodName = "",
                prodDesc = "";
        Vector curLines = null;
        Vector newLines = null;
        int newVal = 0, curVal = 0, strValPos = 0;
        int newVer = 0, newRel = 0, curVer = 0, curRel = 0;
        boolean isProdName = false, gotPrereq = false;
        String shortPC = "", pkg = "", scan = "";
        int modPkgC = 0;
        try {
            // The first two characters are the product code that getProdDescFromPC later turns
            // into a description.
            shortPC = checkStr.substring(0, 2);
            // if this is a component or product fix pkg go
            // from pkg level info to prod info
            int firstPipe = checkStr.indexOf('|');
            pkg = checkStr.substring(0, firstPipe);
            scan = checkStr.substring(firstPipe + 1,
                    checkStr.indexOf('|', firstPipe + 1));
            modPkgC = pkg.indexOf('.');
            // The text before the first '.' is the key into the .ver tables; e.g. "ab12.fix|A|x"
            // gives pkg "ab12.fix", scan "A", checkStr "ab12". A name starting with '.' is kept
            // whole.
            if (modPkgC > 0) {
                checkStr = pkg.substring(0, modPkgC);
            } else {
                checkStr = pkg;
            }
        } catch (Exception ste) {
            return "Error - could not determine the package or component name.";
        }
        // Get a vector that represents all the lines from the new .ver file.
        newLines = (Vector) newVerFiles.get(checkStr);
        if (newLines == null || newLines.isEmpty()) {
            return new String("Error - could not get version info for \"" + checkStr + "\"");
        }
        // An empty type from whatAmI means the new .ver lines could not be classified.
        String cmpType = whatAmI(checkStr, newLines);
        if (cmpType.length() == 0) {
            return new String("Error - could not determine the package type of \"" + checkStr + "\"");
        }
        // Whole products (prodPkg or CODPkg) are compared against their own installed entry;
        // anything else must name its owning product under the prodPkg key.
        if (cmpType.equalsIgnoreCase("prodPkg") ||
                cmpType.equalsIgnoreCase("CODPkg")) {
            isProdName = true;
        } else {
            prodName = getStrgFromVerFile(newLines, "prodPkg");
            if (prodName.length() == 0) {
                return new String("Error - could not convert \"" + checkStr + "\" to a product name.");
            }
        }
        // check the prereqs of a non-product package
        if (!isProdName) {
            Vector vPrereqs = getVectorFromVerFile(newLines, "preReq");
            // A null list means the preReq key could not be read, which is treated differently
            // from an empty list.
            if (vPrereqs == null) {
                return new String("Error (1) - could not get prereq info for fixpack " + checkStr);
            }
            if (vPrereqs.contains("none")) {
                gotPrereq = false;
            }
            // An empty preReq list falls back to the scan-specific key, e.g. "preReqA" for scan
            // "A".
            if (vPrereqs == null || vPrereqs.isEmpty()) {
                vPrereqs = getVectorFromVerFile(newLines,
                        new StringBuffer().append("preReq").append(scan).toString());
                if (vPrereqs == null || vPrereqs.isEmpty()) {
                    return new String("Error (2) - could not get prereq info for fixpack " + checkStr);
                }
                if (vPrereqs.contains("none"))
                    gotPrereq = false;
            }
            String pPCpid;
            boolean gotPCprereq = false;
            // Checks whether the owning product itself appears among the prerequisites, matched by
            // the prefix prodName followed by '|'.
            for (int p = 0; p < vPrereqs.size(); p++) {
                pPCpid = (String) vPrereqs.elementAt(p);
                if (pPCpid.startsWith(new StringBuffer().append(prodName).append("|").
                        toString())) {
                    gotPCprereq = true;
                    break;
                }
            }
            if (gotPCprereq) {
                // If the owning product is a listed prerequisite but not installed yet, the
                // package is reported "Newer" without any level comparison.
                if (!curVerFiles.containsKey(prodName)) {
                    return "Newer";
                }

            } else { // the base product is not in the list of prereqs
                // getProdDescFromPC returning its own input means no description was found;
                // checkPreReqLevels uses the same test.
                prodDesc = getProdDescFromPC(shortPC);
                if (prodDesc.equals(shortPC)) {
                    return new String("Error - could not determine the description for fixpack \"" + checkStr + "\"");
                }
                // When the owning product is not a listed prerequisite, it must already be
                // installed or the check fails with its description.
                if (!curVerFiles.containsKey(prodName)) {
                    return new String("Error - the base product for \"" + prodDesc + "\" is not installed.");
                }
            }
        } else {
            // A product with no installed entry is a fresh install and counts as "Newer".
            if (!curVerFiles.containsKey(checkStr)) {
                return "Newer";
            }
        }

        // Get a vector that represents all the lines from the current .ver file.
        if (isProdName)
            curLines = (Vector) curVerFiles.get(checkStr);
        else
            curLines = (Vector) curVerFiles.get(prodName);
        // A fix package is compared against its owning product's installed lines, so the error
        // names whichever key was looked up.
        if (curLines == null || curLines.isEmpty()) {
            if (isProdName)
                return new String("Error - could not get version info for " + checkStr);
            return new String("Error - could not get version info for " + prodName);
        }

        // Check the value assigned to the VRMF key in the .ver file.
        curVRMF = checkVRMF(curLines, newLines);
        if (curVRMF != null) {
            return curVRMF;
        }

        // check version and release.
        newVer = getIntFromVerFile(newLines, "ver");
        newRel = getIntFromVerFile(newLines, "rel");
        curVer = getIntFromVerFile(curLines, "ver");
        curRel = getIntFromVerFile(curLines, "rel");
        // getIntFromVerFile gives a negative value when the key cannot be read as a number.
        if (newVer < 0 || curVer < 0) {
            return "Error - could not determine the version number.";
        }
        if (newRel < 0 || curRel < 0) {
            return "Error - could not determine the release number.";
        }
        // Version decides first, then release; e.g. installed ver 6 rel 1 against new ver 6 rel 2
        // returns "Newer", and equal releases return "Same".
        if (newVer < curVer) {
            return "Older";
        } else if (newVer > curVer) {
            return "Newer";
        }
        if (newRel < curRel) {
            return "Older";
        } else if (newRel == curRel) {
            return "Same";
        } else {
            return "Newer";
        }

    }  // end checkLevel


    /**
     * Given a product/package/component, return a list of prereqs.
     *
     * @param   in String - representing the prod/pkg/comp name to check.
     * @param	in String - not used here
     * @param   out Vector - each entry in which contains the description of
     * a prereq that is not met, with the required level, or a single error
     * message. If all prereqs are met the vector will be empty.
     */
    public Vector checkPreReqLevels(String checkStr, String mmudCnfg) {
        String curVRM = "", newVRM = "", curVRMF = "", newVRMF = "", curVer = "",
                curRel = "", newVer = "", newRel = "", prereq = "", descr = "",
                comp = "", dotVer = "", pkgCpName = "", archDescr = "";
        String argReqVerStr = "", argReqRelStr = "", argReqPswd = "";
        Vector vResults = null, curLines = null, newLines = null;
        int newV = 0, newR = 0;
        int curV = 0, curR = 0;
        int prereqVer = 0, prereqRel = 0;
        int temp = 0, temp2 = 0;
        String scan = "", pkgName = "", osCode = "", osDescr = "";
        int pos = 0, pos2 = 0, secondPipe = 0;

        // An empty result means every prerequisite is met. Otherwise it holds one line per unmet
        // prerequisite, or exactly one error line.
        vResults = new Vector(20, 4);
        String shortPC = "";
        String pPCpid = "";
        String prodDesc = "";

        // checkStr needs a '|' pair around scan and a '.' in the name. pkgName is the text before
        // the first '.' and osCode is pkgName from its third character, e.g. "xxab.f|S|" gives
        // pkgName "xxab" and osCode "ab". A missing '.' throws and is caught.
        try {
            pos = checkStr.indexOf('|');
            secondPipe = checkStr.indexOf('|', pos + 1);
            scan = checkStr.substring(pos + 1, secondPipe);
            pkgName = checkStr.substring(0, checkStr.indexOf('.'));
            osCode = pkgName.substring(2);
        } catch (Exception e1) {
            vResults.addElement(new String("Error - could not determine the component name"));
            return vResults;
        }
        newLines = (Vector) newVerFiles.get(pkgName);
        if (newLines == null || newLines.isEmpty()) {
            vResults.addElement(
                    new String("Error - could not read the .ver file for new package " + pkgName));
            return vResults;
        }
        // Get the package type from the lines of the new .ver file.
        String cmpType = whatAmI(pkgName, newLines);
        if (cmpType.length() == 0) {
            vResults.addElement(
                    new String("Error - could not determine the package type of \"" + pkgName + "\""));
            return vResults;
        } else if (cmpType.equalsIgnoreCase("prodFix")
                || cmpType.equalsIgnoreCase("CODFix")) {
            // get the os from the base prod
            osCode = getStrgFromVerFile(newLines, "prodPkg");
            if (osCode.length() == 0 || osCode.length() < 3) {
                vResults.addElement(
                        new String("Error - could not determine the OS name from package \"" + pkgName +
                                "\""));
                return vResults;
            }
            osCode = osCode.substring(2);
        }
        // get the OS description used in the results
        osDescr = getOSDescFromOS(osCode);
        // getOSDescFromOS returning its input means the OS code has no description; the
        // description prefixes every unmet-prerequisite line.
        if (osDescr.equals(osCode)) {
            vResults.addElement(
                    new String("Error - could not get the arch description for " + osCode));
            return vResults;
        }
        //check prereqs for all current pkgs
        Vector vPrereqs = getVectorFromVerFile(newLines, "preReq");
        // An entry "none" anywhere in the list means there is nothing to check, so the still-empty
        // vector is returned as success.
        if (vPrereqs == null) {
            vResults.addElement(new String("Error - could not get prereq info for new package " +
                    pkgName));
            return vResults;
        } else if (vPrereqs.contains("none"))
            return vResults;
        // As in checkLevel, an empty list falls back to the key "preReq" followed by scan.
        if (vPrereqs == null || vPrereqs.isEmpty()) {
            vPrereqs = getVectorFromVerFile(newLines,
                    new StringBuffer().append("preReq").append(scan).toString());
            if (vPrereqs == null || vPrereqs.isEmpty()) {
                vResults.addElement(
                        new String("Error - could not get prereq info for new package " + pkgName));
                return vResults;
            }
            if (vPrereqs.contains("none"))
                return vResults;
        }
        //check each prereq
        for (int p = 0; p < vPrereqs.size(); p++) {
            // Each entry reads name|ver|rel with optional further '|' fields; e.g. "ab12|6|2"
            // gives name ab12, product code "ab", version 6, release 2, and the last field becomes
            // "ALL".
            pPCpid = (String) vPrereqs.elementAt(p);
            try {
                pos = pPCpid.indexOf('|');
                pkgCpName = pPCpid.substring(0, pos);
                // Names beginning with "ci" are used whole as the product code; all others use
                // only their first two characters.
                if (pkgCpName.startsWith("ci"))
                    shortPC = pkgCpName;
                else
                    shortPC = pkgCpName.substring(0, 2);
                prodDesc = getProdDescFromPC(shortPC);
                if (prodDesc.equals(shortPC)) {
                    // Every error clears the unmet-prerequisite lines already collected, so the
                    // result holds only the error.
                    vResults.removeAllElements();
                    vResults.addElement(new String("Error - could not get the product description for need prereq " + shortPC));
                    return vResults;
                }
                secondPipe = pPCpid.indexOf('|', pos + 1);
                argReqVerStr = pPCpid.substring(pos + 1, secondPipe);
                pos2 = pPCpid.indexOf('|', secondPipe + 1);
                if (pos2 > 0) {
                    argReqRelStr = pPCpid.substring(secondPipe + 1, pos2);
                    secondPipe = pPCpid.indexOf('|', pos2 + 1);
                    if (secondPipe > 0)
                        argReqPswd = pPCpid.substring(pos2 + 1, secondPipe);
                } else {
                    argReqRelStr = pPCpid.substring(secondPipe + 1);
                    argReqPswd = "ALL";
                }
                argReqPswd = argReqPswd.trim();
                prereqVer = strToInt(argReqVerStr);
                prereqRel = strToInt(argReqRelStr);
                // strToInt returns a negative value for text it cannot read as a number.
                if (prereqVer < 0 || prereqRel < 0) {
                    vResults.removeAllElements();
                    vResults.addElement(new String("Error - could not determine the version and release of need prereq " + pkgCpName));
                    return vResults;
                }
            } catch (Exception e1) {
                // Parsing exceptions, such as an entry without a second '|', end the whole check
                // with this single error.
                vResults.removeAllElements();
                vResults.addElement(new String("Error - could not version need prereq " + pkgCpName));
                return vResults;
            }
            // get the CUR pkg version and release
            temp = 0;
            temp2 = 0;
            // The installed level comes from curVerFiles; a prerequisite that is not installed
            // counts as version 0 release 0.
            if (curVerFiles.containsKey(pkgCpName)) {
                curLines = (Vector) curVerFiles.get(pkgCpName);
                if (curLines == null || curLines.isEmpty()) {
                    vResults.removeAllElements();
                    vResults.addElement(new String("Error - could not read the .ver file for current prereq " + pkgCpName));
                    return vResults;
                }
                temp = getIntFromVerFile(curLines, "ver");
                temp2 = getIntFromVerFile(curLines, "rel");
                if (temp < 0 || temp2 < 0) {
                    vResults.removeAllElements();
                    vResults.addElement(new String("Error - could not determine the version and release of current prereq " + pkgCpName));
                    return vResults;
                }
                curV = temp;
                curR = temp2;
            } else {
                curV = 0;
                curR = 0;
            }
            // get the NEW or TO BE INSTALLED pkg version and release
            temp = 0;
            temp2 = 0;
            // The level in the image being installed comes from newVerFiles, defaulting to 0 and 0
            // when the image lacks that package.
            if (newVerFiles.containsKey(pkgCpName)) {
                newLines = (Vector) newVerFiles.get(pkgCpName);
                if (newLines == null || newLines.isEmpty()) {
                    vResults.removeAllElements();
                    vResults.addElement(new String("Error - could not read the .ver file for new prereq " + pkgCpName));
                    return vResults;
                }
                temp = getIntFromVerFile(newLines, "ver");
                temp2 = getIntFromVerFile(newLines, "rel");
                if (temp < 0 || temp2 < 0) {
                    vResults.removeAllElements();
                    vResults.addElement(new String("Error - could not determine the version and release of new prereq " + pkgCpName));
                    return vResults;
                }
                newV = temp;
                newR = temp2;
            } else {
                newV = 0;
                newR = 0;
            }
            boolean curIsNew = false, newIsNew = false;
            // A level only counts when version and release are both above 0. It meets the
            // requirement when its version is higher, or when the versions match and its release
            // is at least the required one. E.g. for a V6R2 requirement, V6R3 passes and V6R1 does
            // not; an installed V6R0 never counts.
            if ((curV > 0) && (curR > 0)) {
                if (curV > prereqVer)
                    curIsNew = true;
                else if (curV < prereqVer)
                    curIsNew = false;
                else if (curR >= prereqRel)
                    curIsNew = true;
                else
                    curIsNew = false;
            } else
                curIsNew = false;
            // The image is consulted only when the installed level falls short, so an installed
            // level that passes is never compared against the image.
            if (!curIsNew) {
                if ((newV > 0) && (newR > 0)) {
                    if (newV > prereqVer)
                        newIsNew = true;
                    else if (newV < prereqVer)
                        newIsNew = false;
                    else if (newR >= prereqRel)
                        newIsNew = true;
                    else
                        newIsNew = false;
                } else
                    newIsNew = false;
            }
            // Each unmet prerequisite adds one line of the form OS description, product
            // description, then "V<ver>R<rel>", e.g. "... V6R2".
            if (!curIsNew && !newIsNew) {
                vResults.addElement(new String(new StringBuffer().append(osDescr).append(" ").append(prodDesc).append(" V").append(prereqVer).append("R").append(prereqRel).toString()));
            }
        }                // end loop on each prereq
        return vResults;
    }

/*
 * Installs product packages into a target directory and the prerequisite packages they need.
 * installProd (console) and installProdGUI (with a progress dialog) parse a "file|component|" spec
 * and ask getPreReqPkgs for prerequisite specs built from the version-file table newVerFiles. They
 * keep only the prerequisites that pkgsInstalled and checkLevel mark as needed, install those,
 * then install the package itself. The file name picks the installer: "jr" .ctp files are
 * untarred, .jar files go to unzipPkg, and anything else goes to installProdEle. unzipPkg records
 * each spec it completes in pkgsInstalled, which later calls use to skip repeats. The static
 * UsingGUI flag, set by whichever entry method ran last, decides whether unzipPkg uses UnzipGUI or
 * Unzip.
 */

  /**
   * This javadoc comment documents a method that installs one product package
   * (pkgSpec) in the target candlehome (destDir). The logic of this method is
   * as follows:
   *
   *   Parse pkgSpec for the package name and the component name.
   *
   *   Check pkgsInstalled to see if pkgSpec has already been installed - if yes
   *   return true (unless it is an "ms" package). If no, continue.
   *
   *   Determine the pre-req packages for pkgSpec, if any.
   *
   *   Loop through each pre-req package (if any) and "install" them.
   *
   *   For each pre-req package:
   *
   *   If a pre-req package is a .jar file, unzip it.
   *
   *   If a "jr" pre-req package is a .ctp archive, untar it.
   *
   *   Otherwise install it as a product element.
   *
   *   Continue processing pre-req packages.
   *
   *   If all went well, process this pkgSpec the same way.
   *
   *   Return true/false to calling program.
   *
   */
  public boolean installProd(String pkgSpec, String destDir) {
    // Both flags are cleared so that unzipPkg, reached through this method, picks the console
    // Unzip instead of UnzipGUI.
    UsingGUI = false;
    sessionParms.UsingGUI = false;

    String compName = "";
    String pkgName = "";
    String pkgFile = "";
    String arg1 = "";
    String arg2 = "";
    String cienvstr = "cienv";
    String jrstr = "jr";
    Vector ppk = null;
    int dex = 0;
    int idx = 0;
    int pstart1 = 0;
    int pstart2 = 0;
    Vector pkgtocheck = new Vector(6, 2);
    // Every return path below calls fo.fileOff(), so any new exit must do the same.
    DebugOut fo = new DebugOut(candlehome, "CandleInstall", "installProd",
                               this.debugCons);
    fo.fileOn();
    try {
      // Example: "kca.jar|ALL|" gives pstart1=7 and pstart2=11, so pkgName "kca.jar" and compName
      // "ALL"; idx=3 then cuts pkgName to "kca". A spec without a second '|' makes substring
      // throw, which the catch turns into false.
      pstart1 = pkgSpec.indexOf('|');
      pstart2 = pkgSpec.indexOf('|', pstart1 + 1);
      pkgName = pkgSpec.substring(0, pstart1);
      compName = pkgSpec.substring(pstart1 + 1, pstart2);
      idx = pkgSpec.indexOf('.');
      if (idx > 0) {
        pkgName = pkgName.substring(0, idx);
      }
    }
    catch (Exception e) {
      fo.println(
          "ERROR - could not determine the package name or component of " +
          pkgSpec);
      fo.fileOff();
      return false;
    }

// check if this package has been installed already - if yes, return true
    if (pkgsInstalled.contains(pkgSpec)) {
      // A repeat spec returns at once unless it starts with "ms"; ms specs carry on so their "sh"
      // prerequisites are installed again.
      if (!pkgSpec.startsWith("ms")) {
        fo.fileOff();
        return true;
      }
    }

// call getPreReqPkgs to get a vector of pre-req packages (if any)
    ppk = getPreReqPkgs(pkgName, compName);
    // getPreReqPkgs reports every failure as an empty vector, so an empty result is an error here;
    // a package without prerequisites must list "none".
    if ( (ppk == null) || (ppk.isEmpty())) {
      fo.println(
          "ERROR - could not determine the prereq packages for package " +
          pkgName + " and component " + compName);
      fo.fileOff();
      return false;
    }

    // On Windows the loop below skips every prerequisite, apart from the "sh" ones of an "ms"
    // package.
    String OS_Name = System.getProperty("os.name");

    if (!ppk.contains("none")) {
      for (int i = 0; i < ppk.size(); i++) {

// varPkg is the pre-req package name in "name|comp|" format
        String varPkg = (String) ppk.elementAt(i);
// varPkgN is the pre-req package name without its extension
        String varPkgN = varPkg.substring(0, varPkg.indexOf('.'));
// if this pre-req package has already been installed - don't do again

        if (pkgsInstalled.contains(varPkg) || OS_Name.startsWith("Windows")) {
          // The skip is bypassed only when pkgSpec starts with "ms" and varPkg starts with "sh".
          if (!pkgSpec.startsWith("ms") || !varPkg.startsWith("sh")) {
            continue;
          }
        }

        // That ms/sh pair is queued without a level check, even if it is already installed or the
        // platform is Windows.
        if (pkgSpec.startsWith("ms") && varPkg.startsWith("sh")) {
          pkgtocheck.addElement(varPkg);
          continue;
        }

// check if there is a newer version of pre-req package
        String report = "";
        // With no version file the prerequisite counts as "Same" and is not queued; checkLevel's
        // "Error…" aborts, "Newer" queues, and any other answer skips it.
        if (!newVerFiles.containsKey(varPkgN)) {
          report = "Same";
        }
        else {
          report = checkLevel(varPkg);
        }
        report = report.trim();
        if (report.startsWith("Error")) {
          fo.println("checkLevel(" + varPkg + ") failed with message " +
                     report);
          fo.fileOff();
          return false;
        }
        else if (report.equals("Newer")) {
          pkgtocheck.addElement(varPkg);
        }
      }
    }

// install the pre-req packages

    for (int i = 0; i < pkgtocheck.size(); i++) {

      String varPkg = (String) pkgtocheck.elementAt(i);
      fo.println("installing prerequisite package " + varPkg);

// install one pre-req package

      boolean objInstall = false;
      // A "cienv" prerequisite always aborts the install.
      if (varPkg.startsWith(cienvstr)) {
        fo.println("ERROR - \"" + varPkg + "\" at wrong level.");
        fo.fileOff();
        return false;
      }

      else if (varPkg.startsWith(jrstr)) {
        // If the spec has no '|' at index 1 or later, objInstall stays false and the failure
        // branch below ends the install.
        dex = varPkg.indexOf('|');
        if (dex > 0) {
          pkgFile = varPkg.substring(0, dex);
          if (pkgFile.endsWith(".ctp")) {
            // unTarPkg receives only the file name, while unzipPkg and installProdEle receive the
            // whole spec including its component.
            objInstall = unTarPkg(pkgFile, destDir);
          }
          else {
            objInstall = installProdEle(varPkg, destDir);
          }
        }
      }
      else { // all other products
        dex = varPkg.indexOf('|');
        if (dex > 0) {
          pkgFile = varPkg.substring(0, dex);
          if (pkgFile.endsWith(".jar")) {
            objInstall = unzipPkg(varPkg, destDir);
          }
          else {
            objInstall = installProdEle(varPkg, destDir);
          }
        }
      }

      // AIX library packages ("axaix…") get a second attempt through installAIXLibs before being
      // counted as failed.
      if ( (!objInstall) && (pkgFile.startsWith("axaix"))) {
        objInstall = installAIXLibs(pkgFile, destDir);
      }

      if ( (!objInstall) && (pkgFile.startsWith("axaix"))) {
        // consoleOn sends the recovery instructions to the user as well as to the log.
        fo.consoleOn();
        fo.println(lineSep +
                   "Could not unzip the AIX library package \"" +
                   pkgFile + ".\"  To correct this");
        fo.println(
            "problem, exit this install, and run as root the \"/usr/sbin/slibclean\" command.");
        fo.println("Then, try the install again." + lineSep);
        fo.consoleOff();
        fo.fileOff();
        return false;
      }
      else if (!objInstall) {
        fo.println(
            "ERROR - unarchive failed for prerequisite package " +
            varPkg);
        fo.fileOff();
        return false;
      }
    }

// install the product package

    boolean untarOK = false;

    // Every queued prerequisite succeeded by this point; the requested package goes through the
    // same dispatch as its prerequisites.
    dex = 0;
    fo.println(
        "installing product package " + pkgSpec);

    if (pkgSpec.startsWith(cienvstr)) {
      fo.println("ERROR - \"" + pkgSpec + "\" at wrong level.");
      fo.fileOff();
      return false;
    }
    else if (pkgSpec.startsWith(jrstr)) {
      dex = pkgSpec.indexOf('|');
      if (dex > 0) {
        pkgFile = pkgSpec.substring(0, dex);
        if (pkgFile.endsWith(".ctp")) {
          untarOK = unTarPkg(pkgFile, destDir);
        }
        else {
          untarOK = installProdEle(pkgSpec, destDir);
        }
      }
    }
    else { // all other products
      dex = pkgSpec.indexOf('|');
      if (dex > 0) {
        pkgFile = pkgSpec.substring(0, dex);
        if (pkgFile.endsWith(".jar")) {
          untarOK = unzipPkg(pkgSpec, destDir);
        }
        else {
          untarOK = installProdEle(pkgSpec, destDir);
        }
      }
    }

    // installProd does not add pkgSpec to pkgsInstalled itself.
    if (untarOK) {
      fo.fileOff();
      return true;
    }

    fo.println(
        "ERROR - unarchive failed for product package " + pkgSpec);
    fo.fileOff();
    return false;
  }


/**
 * This is the GUI version of installProd
 *
 * @param pkgSpec
 * @param destDir
 * @return boolean
 */
      public boolean installProdGUI(String pkgSpec, String destDir)
      {
        // Sets the shared flags so that unzipPkg, reached through this method, uses UnzipGUI.
        UsingGUI = true;
        sessionParms.UsingGUI = true;
        String compName = "";
        String pkgName = "";
        String pkgFile = "";
        String arg1 = "";
        String arg2 = "";
        String cienvstr = "cienv";
        String jrstr = "jr";
        Vector ppk = null;
        int dex = 0;
        int idx = 0;
        int pstart1 = 0;
        int pstart2 = 0;
        int pkgNum = 0;
        EPackNum = 0;
        EPackTot = 0;
        Vector pkgtocheck = new Vector(6, 2);
        DebugOut fo = new DebugOut(candlehome, "CandleInstall", "installProdGUI", debugCons);
        fo.fileOn();
          try {
            pstart1 = pkgSpec.indexOf('|');
            pstart2 = pkgSpec.indexOf('|', pstart1 + 1);
            pkgName = pkgSpec.substring(0, pstart1);
            compName = pkgSpec.substring(pstart1 + 1, pstart2);
            idx = pkgSpec.indexOf('.');
            if (idx > 0)
              pkgName = pkgName.substring(0, idx);
          }
          catch (Exception e) {
            fo.println("ERROR - could not determine the package name or component of " + pkgSpec);
            fo.fileOff();
            return false;
          }
        // check if this package has been installed already - if yes, return true
          if (pkgsInstalled.contains(pkgSpec))
          {
            fo.fileOff();
            return true;
          }
        // call getPreReqPkgs to get a vector of pre-req packages (if any)
          ppk = getPreReqPkgs(pkgName, compName);
          // The whole install runs inside this branch; a null or empty prerequisite list falls to
          // the error at the final else.
          if (ppk != null && !ppk.isEmpty()) {
            String OS_Name = System.getProperty("os.name");
            if (!ppk.contains("none")) {
              for (int i = 0; i < ppk.size(); i++)
              {
                String varPkg = (String) ppk.elementAt(i);
                String varPkgN = varPkg.substring(0, varPkg.indexOf('.'));
                // if this pre-req package has already been installed - don't do again
                if (pkgsInstalled.contains(varPkg) || OS_Name.startsWith("Windows"))                 {
                  continue;
                }
                // check if there is a newer version of pre-req package
                String report = "";
                if(!newVerFiles.containsKey(varPkgN))
                    report = "Same";
                else
                    report = checkLevel(varPkg);
                report = report.trim();
                if (report.startsWith("Error"))
                {
                  fo.println("checkLevel(" + varPkg + ") failed with message " + report);
                  fo.fileOff();
                  return false;
                }
                else
                if (report.equals("Newer"))
                  pkgtocheck.addElement(varPkg);
              }

            }
            // The total is captured before the loop for the "n of m" title; for example, the
            // second of three packages shows "(2 of 3)".
            int vecSize = pkgtocheck.size();
            // update, paint and repaint are called explicitly so the dialog is drawn before the
            // long install work in this method starts.
            JProgressDialog2 instPack = new JProgressDialog2(JFrame1.CIC, "");
            instPack.setVisible(true);
            Graphics gg = instPack.getGraphics();
            instPack.update(gg);
            instPack.paint(gg);
            instPack.repaint();
            // install the pre-req packages
            for (int i = 0; i < pkgtocheck.size(); i++)
            {
              EPackNum = 0;
              EPackTot = 0;
              pkgNum++;
              String varPkg = (String) pkgtocheck.elementAt(i);
              fo.println("installing prerequisite package " + varPkg);
              instPack.setTitle("Installing Prereq Packages ... (" +
                                pkgNum + " of " + vecSize + ")");
              boolean objInstall = false;
              // A "cienv" prerequisite is treated as a failed install, which brings up the error
              // box below.
              if (varPkg.startsWith(cienvstr))
              {
                objInstall = false;
              }
              else
              if (varPkg.startsWith(jrstr))
              {
                dex = varPkg.indexOf('|');
                if (dex > 0)
                {
                  pkgFile = varPkg.substring(0, dex);
                  if (pkgFile.endsWith(".ctp"))
                  {
                    objInstall = unTarPkg(pkgFile, destDir);
                  }
                  else
                  {
                    objInstall = installProdEle(varPkg, destDir);
                  }
                }
              }
              else
              {
                // all other products
                dex = varPkg.indexOf('|');
                if (dex > 0)
                {
                  pkgFile = varPkg.substring(0, dex);
                  if (pkgFile.endsWith(".jar"))
                  {
                    objInstall = unzipPkg(varPkg, destDir);
                  }
                  else
                  {
                    objInstall = installProdEle(varPkg, destDir);
                  }
                }
              }
              // The dialog is disposed before the modal error box appears; the box says "Not
              // found." whatever the cause, and there is no AIX retry on this path.
              if (!objInstall)
              {
                instPack.setVisible(false);
                instPack.dispose();
                JErrorBox eb = new JErrorBox(JFrame1.CIC, "Installation Error",
                    "Prerequisite package " + varPkg, "Not found.", true);
                eb.setVisible(true);
                fo.println("ERROR - unarchive failed for prerequisite package " + varPkg);
                fo.fileOff();
                return false;
              }
            }
            dex = 0;
            int catNum = 0;
            // The three-space default keeps substring(0, 2) below in range when pkgSpec has no
            // '|'.
            String prodCode = "   ";
            Object prodPath = null;
            dex = pkgSpec.indexOf('|');
            if (dex > 0)
              prodCode = pkgSpec.substring(0, dex);
            EPackNum = 0;
            EPackTot = 0;
            boolean IsUnix = false;
            // Example: prodCode "kux.tar" looks up the description of product code "ku"; a spec
            // that is not a UNIX package gets "SQL for " prepended.
            IsUnix = isUNIXPkg(pkgSpec);
            String prodDesc = "";
            if(IsUnix)
              prodDesc = jinstall_agents.cp.getProdDescFromPC(prodCode.substring(0, 2));
            else
              prodDesc = "SQL for " + jinstall_agents.cp.getProdDescFromPC(prodCode.substring(0, 2));
            instPack.setTitle("Installing " + prodDesc + " ...");
            boolean untarOK = false;
            if (pkgSpec.startsWith(cienvstr))
            {
              untarOK = false;
            }
            else
            if (pkgSpec.startsWith(jrstr))
            {
              dex = pkgSpec.indexOf('|');
              if (dex > 0)
              {
                pkgFile = pkgSpec.substring(0, dex);
                if (pkgFile.endsWith(".ctp"))
                {
                  untarOK = unTarPkg(pkgFile, destDir);
                }
                else
                {
                  untarOK = installProdEle(pkgSpec, destDir);
                }
              }
            }
            else
            {
              // all other products
              dex = pkgSpec.indexOf('|');
              if (dex > 0)
              {
                pkgFile = pkgSpec.substring(0, dex);
                if (pkgFile.endsWith(".jar"))
                {
                  untarOK = unzipPkg(pkgSpec, destDir);
                }
                else
                {
                  untarOK = installProdEle(pkgSpec, destDir);
                }
              }

            }
            // The dialog is closed and the agents panel repainted whether or not the install
            // succeeded.
            instPack.setVisible(false);
            instPack.dispose();
            jinstall_agents.install_agents1.invalidate();
            jinstall_agents.install_agents1.repaint();
            if (untarOK)
            {
              fo.fileOff();
              return true;
            }
            else
            {
              fo.println("ERROR - unarchive failed for product package " + pkgSpec);
              fo.fileOff();
              return false;
            }
          }
          else
          {
            fo.println("ERROR - could not determine the prereq packages for package " + pkgName + " and component " + compName);
            fo.fileOff();
            return false;
          }
      }

/**
 * This method returns a Vector of the pre-reqs in the .ver file of pkgName
 * for the component specified (compName).
 *
 * The "preReq" entry is used first. If it is empty, then
 * "preReq" + compName is used.
 *
 * If no version file is found for pkgName, an empty vector is returned.
 *
 * This method returns an empty vector if anything goes wrong.
 *
 */

public Vector getPreReqPkgs(String pkgName, String compName) {
  String pkgFile = "";
  String cienvstr = "cienv";
  Vector ppkgs = null;
  Vector verFile = null;
  int rcode = 0;
  int IMStartLoc = 0;
  Vector rvector = new Vector(6, 2);

  // The lookup uses the name without its extension; an unknown package yields an empty vector,
  // which callers treat as failure.
  verFile = (Vector) newVerFiles.get(pkgName);
  if (verFile == null)
    return rvector;
  // The general "preReq" entry takes priority; "preReq" plus the component name is read only when
  // the general entry is empty.
  ppkgs = getVectorFromVerFile(verFile, "preReq");

  // if Vector is null, then something bad happened.

  if (ppkgs == null) {
    return rvector;
  }

  // if Vector is empty, then use compName's prereqs
  if (ppkgs.isEmpty()) {
    ppkgs = getVectorFromVerFile(verFile, "preReq" + compName);
    if ( (ppkgs == null) || (ppkgs.isEmpty())) {
      return rvector;
    }
  }

// the string none signifies no prereqs
  if (ppkgs.contains("none")) {
    rvector.addElement("none");
    rvector.trimToSize();
    return rvector;
  }

  for (int i = 0; i < ppkgs.size(); i++) {
    String str = (String) ppkgs.elementAt(i);
// if this prereq pkg has 4 fields, the 4th field is another comp name.
// otherwise ALL is used
    StringTokenizer st1 = new StringTokenizer(str, "|");
    String varPkg = st1.nextToken();
    if (st1.countTokens() == 3) {
      while (st1.hasMoreTokens()) {
        compName = st1.nextToken();
      }
    }
    else {
      compName = "ALL";
    }

    // "cienv" names get ".tar" appended; every other name is resolved by getBasePkgName, and an
    // empty result makes the whole list fail.
    if (varPkg.startsWith(cienvstr)) {
      varPkg = varPkg + ".tar";
    }
    else {
      varPkg = this.getBasePkgName(varPkg);
      if (varPkg.length() == 0) {
        rvector.removeAllElements();
        return rvector;
      }
    }

    // The entries are produced in the "file|component|" form that installProd parses and looks up
    // in pkgsInstalled.
    rvector.addElement(varPkg + "|" + compName + "|");
  }

  rvector.trimToSize();
  return rvector;
}

  /**
   * This method unzips pkgSpec.
   * The package file is read from prodPath + pathSep + pkgFile.
   */


public boolean unzipPkg(String pkgSpec, String destDir) {

    boolean retCode = false;
    String pkgFile = "";
    String compName = "";
    String pkgName = "";
    String archH = "";
    int pstart1 = 0;
    int pstart2 = 0;
    String FS = File.separator;
    // The archive is read from prodPath + pathSep + the file name taken from the spec.
    String srcP = prodPath + pathSep;
    DebugOut fo = new DebugOut(this.candlehome, "CandleInstall", "unzipPkg",
                               this.debugCons);
    fo.fileOn();

    // Example: "cwtpw.jar|ALL|" gives pkgFile "cwtpw.jar", compName "ALL", pkgName "cwtpw" and
    // archH "cw". A missing second '|' or '.' throws, which the catch turns into false.
    try {
      pstart1 = pkgSpec.indexOf('|');
      pstart2 = pkgSpec.indexOf('|', pstart1 + 1);
      pkgFile = pkgSpec.substring(0, pstart1);
      compName = pkgSpec.substring(pstart1 + 1, pstart2);
      pkgName = pkgSpec.substring(0, pkgSpec.indexOf('.'));
      archH = pkgName.substring(0,2);
    }
    catch (Exception e) {
      fo.println(
          "ERROR - could not determine the package name or component of " +
          pkgSpec);
      fo.fileOff();
      return false;
    }
    boolean objTPinP2 = false;
    String TPTarget = candlehome;
    String tpArch = "";
    String TPCode = "";
    
    // The suffixes tps, tpw and tpd each choose an architecture code; for those packages the
    // target becomes candlehome plus the resolved binary architecture directory instead of
    // candlehome.
    if(pkgName.endsWith("tps"))
    {
    	objTPinP2 = true;
    	tpArch = "cq";
    	TPCode = "tps";
    }
    else if(pkgName.endsWith("tpw"))
    {
    	objTPinP2 = true;
    	tpArch = "cw";
    	TPCode = "tpw";
    }
    else if(pkgName.endsWith("tpd"))
    {
    	objTPinP2 = true;
    	tpArch = "cj";
    	TPCode = "tpd";
    }
    if ( objTPinP2 ) {
      String TParch = new RunTimeChecks(candlehome, cArch, tpArch).getBinArch();
      TPTarget = candlehome + FS + TParch;
      
      // enableDE is called only for the "tps" variant.
      if(TPCode.equals("tps")) {
    	enableDE(candlehome, TParch);     	  
      }
    }

    // A package with no version file fails, except "ax…" packages, which return success without
    // unzipping and without being added to pkgsInstalled.
    if (!newVerFiles.containsKey(pkgName)) {

      if (!pkgFile.startsWith("ax")) {
        fo.println(
            "ERROR - could not find the version file for " + pkgName);
        fo.fileOff();
        return false;
      }
      fo.println("Prereq AX not needed");
      fo.fileOff();
      return true;
    }

    Vector verFile = (Vector) newVerFiles.get(pkgName);

    if (verFile == null || verFile.isEmpty()) {

      if (!pkgFile.startsWith("ax")) {
        fo.println(
            "ERROR - could not read the version file for " + pkgName);
        fo.fileOff();
        return false;
      }
      fo.println("Prereq AX not needed");
      fo.fileOff();
      return true;
    }

    fo.println(
        "unzipping " + compName + " of " + srcP + pkgFile + " to " +
        candlehome);

    // UsingGUI comes from the most recent installProd or installProdGUI call. "ALL" extracts the
    // whole archive; any other component extracts only that part.
    if (UsingGUI) {
      if (compName.equals("ALL")) {
        retCode = UnzipGUI.unzip(srcP + pkgFile, TPTarget);
      }
      else {
        retCode = UnzipGUI.unzip(srcP + pkgFile, TPTarget, compName);
      }
    }
    else if (compName.equals("ALL")) {
      retCode = Unzip.unzip(srcP + pkgFile, TPTarget, waitTime);
    }
    else {
      retCode = Unzip.unzip(srcP + pkgFile, TPTarget, compName);
    }
    if (!retCode) {
      fo.println(
          "ERROR - could not unzip " + compName + " of " + srcP + pkgFile +
          " to " + candlehome);
      fo.fileOff();

      return false;
    }

    // A failed copy of the .ver file fails the install even though the archive has already been
    // extracted.
    if(!copyAVerFile(pkgSpec, destDir)) {
        fo.println("ERROR - could not copy .ver file for \"" + pkgSpec + "\"");
        fo.fileOff();
        return false;
    }

    // split the package file name into product code and the rest
    String iccName = pkgFile;
    if (iccName.indexOf('.') != -1) {
      iccName = iccName.substring(0, iccName.indexOf('.'));
    }
    String iccProd = iccName.substring(0, 2);
    String iccRest = iccName.substring(2);
    enableICC(candlehome, iccProd, iccRest);

    // for the cw package, copy the browser client files into classes
    // and move the eclipse agent plugins into the kf plugins directory
    if(tpArch.equals("cw")) {

      try {
        // cwTp already ends with a separator, and classpath adds one more in front of "classes".
        String cwTp = TPTarget+FS+tpArch+FS;
        String classpath = cwTp+FS+"classes"+FS;

        String jcfjks = "jcf.jks";
        String jsafejar = "jsafe.zip";
        String jcchartjar = "jcchart362j-classes.zip";

        // Only files that exist are copied; an IOException produces a warning but the install
        // continues.
        if (new File(cwTp+jcfjks).exists())	 
          Utilities.CopyFile(cwTp+jcfjks,classpath+jcfjks);
        if (new File(cwTp+jsafejar).exists())
          Utilities.CopyFile(cwTp+jsafejar,classpath+jsafejar);
        if (new File(cwTp+jcchartjar).exists())
          Utilities.CopyFile(cwTp+jcchartjar,classpath+jcchartjar);

      }
      catch (IOException io) {
        System.out.println("WARNING - unable to copy browser client files");
      }

      // mkdirs creates the kf eclipse plugins directory whether or not any plugins exist to move.
      String kfArch = new RunTimeChecks(candlehome, cArch, "kf").getBinArch();

      File srec = new File(candlehome+FS+kfArch+FS+"kf"+FS+"eclipse"+FS+"plugins"+FS);
      srec.mkdirs();

      // The source path includes "k" followed by the first two characters of the package name, for
      // example "kcw".
      File dpath = new File(TPTarget+FS+tpArch+FS+"iehs"+FS+"k"+archH+FS+"eclipse"+FS+"plugins"+FS);

      if ( dpath.isDirectory() ) {
        File finstall[] = dpath.listFiles();
        File dx = null;
        for(int i = 0; i < finstall.length; i++) {
          dx = finstall[i];
          File dx2 = new File(srec,(dx.getName()));
          // renameTo moves each entry rather than copying it; a failed move only warns and does
          // not fail the install.
          if(!dx.renameTo(dx2)) {
     	    System.out.println("WARNING - unable to copy eclipse agent plugin file "+dx);
          }
        }
      }
    }

    // add this package to the pkgsInstalled vector
    if (!pkgsInstalled.contains(pkgSpec)) {
      pkgsInstalled.addElement(pkgSpec);
    }

    fo.fileOff();
    return true;
  }

/*
 * Installs packaged components under a product directory and keeps the registry that records them.
 * unTarPkg runs the untarpkg shell script for one archive, copies the package's .ver file into
 * candlehome/registry and records the package in pkgsInstalled; createLinks later walks that list
 * to add lib soft links for entries whose names start with ax. updateTbls and updateATbl merge the
 * archdsc.tbl and proddsc.tbl description tables from a product or source directory into the local
 * registry, keyed by the text before each line's first bar. On UNIX each touched file or tree gets
 * its permissions reset through chMod, and every step logs through a DebugOut switched on and off
 * around the method.
 */

/**
 * The fields below are per-instance state shared by the methods, while cmd_chmod, cmd_find and
 * cmd_ln are static and shared by every instance.
 */

    //-------------------------------------------------------------------
    //
    // Untar a package
    //
    //  This method untars a package into the installation directory
    //    (prodPath) and copies its ver file from the indicated
    //    directory to the $CANDLEHOME/registry directory.
    //
    //-------------------------------------------------------------------

  private boolean unTarPkg(String pkgFName, String srcDir) {

    String verFile    = "";

    String bindir     = "";
    String script     = "";   // script
    String tempRegDir = "";
    String realRegDir = "";
    String verLoc     = "";
    String instDir    = "";   // installation directory with trailing separator

    String srcFile    = "";
    String destFile   = "";
    String task       = "";

    String    str        = null;
    DebugOut  out        = null;
    Exception excptn     = null;
    int       rc         = 0;
    int       idx        = 0;

    File f_script = null;

    // The package name must have a dot after its first character, and the text before the first
    // dot names the ver file, so abc.tar yields abc.ver; a name like .tar or abc returns false
    // before anything is logged or run.
    if ( ( idx = pkgFName.indexOf('.') ) > 0 ) {
      str = pkgFName.substring(0,idx);
    }

    else { return false; }

    // Both directory strings get a trailing separator so that file names can be appended directly;
    // instDir appears only in the warning text.
    instDir = prodPath + pathSep;
    srcDir = srcDir + pathSep;
    tempRegDir = candlehome + pathSep + "registry";

    verFile = str + ".ver";

    // Every return after this point switches file logging off first, which keeps fileOn and
    // fileOff paired.
    out = new DebugOut(candlehome, "CandleInstall", "unTarPkg", debugCons);

    out.fileOn();

    out.println("untarring package " + pkgFName);

    script = candlehome + pathSep + "bin" + pathSep + "untarpkg";

    // The untar script must exist under candlehome/bin; if it is missing, the error is reported on
    // the console and this package is not installed.
    try { f_script = new File( script );

          if ( ! f_script.exists() ) {
            out.consoleOn();
            out.println("ERROR - cannot read shell script " + script);
            out.consoleOff();
            out.fileOff();
            return false;
          }
    }
    catch (Exception e) { out.fileOff() ; return false; }

    // The script receives candlehome with -h, the target directory with -d, and then the package
    // file name; a nonzero exit only logs a warning, and the ver file copy still goes ahead.
    rc = execCmd(script + " -h " + candlehome + " -d " + prodPath + " " + pkgFName);

    if (rc != 0) {
      out.consoleOn();
      out.println("WARNING - unarchive of \"" +
                                    instDir + pkgFName + "\" may have failed.");
      out.consoleOff();
    }

        //  copy ver file to the registry directory

    try {
      // The ver file is taken from srcDir, not from the unpacked tree, and lands in
      // candlehome/registry; any copy failure returns false without a console message.
      srcFile  = srcDir + verFile;
      destFile = tempRegDir + pathSep + verFile;
      RobUtil.copyFile(srcFile, destFile);
    }

    catch (Exception e) {
      out.fileOff();
      return false;
    }

    out.println("copied " + srcFile  + " to " + destFile);

        //  change permission on the ver file

    if ( (this.isUNIX) && ( chMod(tempRegDir, verFile, 755) ) != 0) {
      // Reached only on UNIX, when the three-argument chMod, not one of the two-argument versions
      // below, reports a nonzero code for mode 755 on the ver file; isUNIX is tested first, so the
      // call is skipped on other platforms.
      out.consoleOn();
      out.println("ERROR - could NOT change access permissions on " + tempRegDir + pathSep + verFile);
      out.consoleOff();
      out.fileOff();
      return false;
    }

    str = pkgFName +"|" + "ALL" +"|";

    // The contains check keeps the list free of duplicates, so untarring the same file twice
    // records it once.
    if ( !pkgsInstalled.contains(pkgFName +"|" + "ALL" +"|")) {
      pkgsInstalled.addElement(pkgFName +"|" + "ALL" +"|");
    }

    out.fileOff();

    return true;
  }

  //-------------------------------------------------------------------
  //
  // Change permissions on a directory tree
  //
  //    Note:  This method tries first to change permissions
  //             with the chmod command, then it tries with
  //             the find command.
  //
  //-------------------------------------------------------------------

  public int chMod(String prodPath, int mode) {

    // Runs in two phases, each with a fallback: first it clears the setuid and setgid bits
    // recursively, then it applies mode. A failing recursive chmod is retried as find with -exec
    // chmod over every path. Only a failure of the find fallback returns its code, so 0 means both
    // phases succeeded one way or the other.
    String    script    = ""; // chmod script name
    String    task      = ""; // description of the task (for log)
    int       rc        = 0;
    DebugOut  out       = null;

    out = new DebugOut(candlehome, "CandleInstall", "chMod", debugCons);

    out.fileOn();

    task = "chmod";
    script = cmd_chmod;

           //  remove the setuid/setgid bits

    out.println("changing access permissions via " + task + " to a-s on " + prodPath);
    if ( (rc = execCmd(script + " -R a-s " + prodPath)) != 0) {

      out.println(task + " failed.  Changing access permissions via find to a-s on " +
                                                                        prodPath);

      // The find fallback hands each path to chmod separately; its return code alone decides
      // whether the method fails at this phase.
      rc = execCmd(cmd_find + " "  + prodPath + " -exec chmod a-s {} ;");

      if (rc != 0) {
        out.consoleOn();
        out.println("ERROR - could NOT change access permissions to a-s on " +
                                                 prodPath);
        out.consoleOff();
        out.fileOff();
        return rc;
      }
    }

    // mode is concatenated in decimal, so passing 755 produces the text 755, which chmod reads as
    // octal rwxr-xr-x; passing the Java literal 0755 would instead produce the text 493.
    out.println("changing access permissions via " + task + " to " + mode + " on " + prodPath);
    if ( (rc = execCmd(script + " -R " + mode + " " + prodPath)) != 0) {

      out.println(task + " failed.  Changing access permissions via find to " + mode + " on " +
                                                                      prodPath);

      rc = execCmd(cmd_find + " "  + prodPath + " -exec chmod " + mode +" {} ;");

      if (rc != 0) {
        out.consoleOn();
        out.println("ERROR - could NOT change access permissions to " + mode + " on " +
                                                 prodPath);
        out.consoleOff();
        out.fileOff();
        return rc;
      }
    }
    out.fileOff();
    return 0;
  }

  //-------------------------------------------------------------------
  //
  // Change permissions on a directory tree
  //
  //    Note:  This method tries first to change permissions
  //             with the chmod command, then it tries with
  //             the find command.
  //
  //-------------------------------------------------------------------

  public int chMod(String prodPath, String mode) {

    // The same two-phase sequence as the int version, but mode is inserted verbatim, so symbolic
    // text such as u+x and octal text such as 644 both reach chmod as given.
    String    script    = ""; // chmod script name
    String    task      = ""; // description of the task (for log)
    int       rc        = 0;
    DebugOut  out       = null;

    out = new DebugOut(candlehome, "CandleInstall", "chMod", debugCons);

    out.fileOn();

    task = "chmod";
    script = cmd_chmod;

           //  remove the setuid/setgid bits

    out.println("changing access permissions via " + task + " to a-s on " + prodPath);
    if ( (rc = execCmd(script + " -R a-s " + prodPath)) != 0) {

      out.println(task + " failed.  Changing access permissions via find to a-s on " +
                                                                        prodPath);

      rc = execCmd(cmd_find + " "  + prodPath + " -exec chmod a-s {} ;");

      if (rc != 0) {
        out.consoleOn();
        out.println("ERROR - could NOT change access permissions to a-s on " +
                                                 prodPath);
        out.consoleOff();
        out.fileOff();
        return rc;
      }
    }
    out.println("changing access permissions via " + task + " to " + mode + " on " + prodPath);
    if ( (rc = execCmd(script + " -R " + mode + " " + prodPath)) != 0) {

      out.println(task + " failed.  Changing access permissions via find to " + mode + " on " +
                                                                      prodPath);

      rc = execCmd(cmd_find + " "  + prodPath + " -exec chmod " + mode +" {} ;");

      if (rc != 0) {
        out.consoleOn();
        out.println("ERROR - could NOT change access permissions to " + mode + " on " +
                                                 prodPath);
        out.consoleOff();
        out.fileOff();
        return rc;
      }
    }
    out.fileOff();
    return 0;
  }

  //-------------------------------------------------------------------
  //
  // Create soft links
  //
  //   Links are created only when an installed package is of
  //     product type "ccc".
  //
  //-------------------------------------------------------------------

  public int createLinks() {

    String script         = ""; // link script
    String task           = ""; // description of the task (for log)
    String execName       = ""; // what to execute
    String cmd            = "";
    String pkgName        = "";
    String prodCode       = "";
    String linkDirPath    = "";  // link directory
    String linkPath       = "";  // full link path
    String linkSrcPath    = "";
    String componentPath  = "";

    int    rc             = 0;
    File   f_file         = null;
    boolean chkOK         = true;

    DebugOut out = null;

        //  decide if we need to do anything

    boolean needIt = false;

    // The first pass only decides whether any links are needed. Entries whose first two characters
    // are ax or jr are skipped, and for the rest getProdType must return something other than null
    // or the code itself; a single ccc type is enough to go on.
    for (int i=0; i<pkgsInstalled.size(); i++) {

      pkgName = (String)pkgsInstalled.elementAt(i);

      try {
        // An entry shorter than two characters throws here and is skipped.
        prodCode = pkgName.substring(0,2);
      }
      catch (Exception e) { continue; }

      if ( (prodCode.equals("ax")) || (prodCode.equals("jr")) ) { continue; }

      String ctype = getProdType(prodCode);

      if ( (ctype == null) || (ctype.equals(prodCode) ) ) { continue; }

      if (ctype.equals("ccc") ) { needIt = true; break; }
    }

    // With no ccc package, the method returns 0 before any DebugOut exists, so nothing is logged.
    if (needIt == false) { return 0; }

    out = new DebugOut(candlehome, "CandleInstall", "createLinks", debugCons);

    out.fileOn();

    out.println("creating soft links");

    // The second pass creates links only for ax entries: axab.tar|ALL| is cut at its first dot to
    // axab, which gives the code ab and the link candlehome/ab/lib/ab pointing at
    // candlehome/ab/lib.
    for (int i=0; i<pkgsInstalled.size(); i++) {

      chkOK = true;

      pkgName = (String)pkgsInstalled.elementAt(i);

      if ( pkgName.startsWith("ax") ) {

        int idx = pkgName.indexOf('.');

        // An ax entry with no dot is ignored rather than treated as an error.
        if (idx < 0) { continue; }

        try {
          pkgName = pkgName.substring(0,idx);
          prodCode = pkgName.substring(2,pkgName.length());
        }
        catch (Exception e) { continue; }

        linkDirPath = candlehome + pathSep + prodCode + pathSep + "lib";
        f_file = new File(linkDirPath);

        if (f_file == null) { chkOK = false; }

        try {
          // The lib directory must exist and be readable and writable; otherwise the method logs
          // an error and returns -1, abandoning any remaining entries.
          if ( (chkOK) && ( (!f_file.exists()) || (!f_file.isDirectory() ) ||
               (!f_file.canRead()) || (!f_file.canWrite()) ) ) {
            chkOK = false;
          }
        }
        catch (Exception e) { chkOK= false; }

        linkPath = linkDirPath + pathSep + prodCode;

        if (chkOK) {
          File f_link = new File(linkPath);

          if (f_link == null) { chkOK = false; }

          // An existing link path is left alone, so a rerun creates nothing new for that package.
          if (f_link.exists()) { continue; }
        }

        if (chkOK == false) {
          out.consoleOn();
          out.println("ERROR - could NOT create link " + linkPath + " -> " + linkDirPath);
          out.consoleOff();
          out.fileOff();
          return -1;
        }

        // A nonzero exit from ln returns -1 and stops the loop, and links already made stay in
        // place.
        rc = execCmd(cmd_ln + " -sf " + linkDirPath + " " + linkPath);

        if (rc != 0) {
          out.consoleOn();
          out.println("WARNING - could NOT create link " + linkPath + " -> " + linkDirPath);
          out.consoleOff();
          out.fileOff();
          return -1;
        }

        out.println("created link " + linkPath + " -> " + linkDirPath);
      }
    }

    out.fileOff();

    return 0;
  }

  //-------------------------------------------------------------------
  //
  // updateTbls
  //
  //    This method updates the description tables.
  //
  //-------------------------------------------------------------------

  public boolean updateTbls() {

    String localRegDir = "";  // local registry directory
    String regArch     = "";  // full name of the local registry archdsc.tbl file
    String prodArch    = "";  // full name of the product registry archdsc.tbl file
    String regProd     = "";  // full name of the local registry proddsc.tbl file
    String prodProd    = "";  // full name of the product registry proddsc.tbl file

    // Merges the product registry tables into the local registry, archdsc.tbl first and then
    // proddsc.tbl; a failure on the first leaves the second untouched. Unlike the srcDir version,
    // this one does not skip a missing product table but passes it on to updateATbl.
    localRegDir = super.getRegPath();

    regArch  = localRegDir + pathSep +"archdsc.tbl";
    prodArch = prodPath + pathSep + "registry" + pathSep +"archdsc.tbl";

    if ( !updateATbl(regArch, prodArch) ) { return false; }

    regProd  = localRegDir + pathSep + "proddsc.tbl";
    prodProd = prodPath + pathSep + "registry" + pathSep +"proddsc.tbl";

    if ( !updateATbl(regProd, prodProd) )  { return false; }

    return true;
  }

  //-------------------------------------------------------------------
  //
  // updateTbls
  //
  //    This method updates the description tables from the
  //    tables found in srcDir.
  //
  //-------------------------------------------------------------------

  public boolean updateTbls(String srcDir) {

    File      file       = null;

    String    localRegDir = "";  // local registry directory
    String    srcDirDsc   = "";  // full name of the srcDir description table
    String    localDsc    = "";  // full name of the localRegDir description table
    String    name        = "";
    String[]  names       = {"archdsc.tbl", "proddsc.tbl"};

    int       rc          = 0;

    localRegDir = super.getRegPath();

    // Each of the two tables is merged only if srcDir holds it as a readable regular file; an
    // absent table is silently skipped, while a merge failure or an exception from the file checks
    // returns false at once.
    for (int i=0; i<names.length; i++) {

      localDsc  = localRegDir + pathSep + names[i];
      srcDirDsc = srcDir + pathSep + names[i];

      file = new File(srcDirDsc);

      try {
        if ( (!file.exists() ) || (!file.isFile() ) || (!file.canRead() ) ) { continue; }

        if ( !updateATbl(localDsc, srcDirDsc) ) { return false; }
      }
      catch (Exception e) { return false; }
    }

    return true;
  }

  //------------------------------------------------------------------
  //
  //  updateATbl
  //
  //      This method updates a description table with the entries
  //      of a source description table.
  //
  //------------------------------------------------------------------

  public boolean updateATbl(String tbl, String regDir) {

    String  line       = "";
    String  tmp        = "";
    String  key        = "";
    String  tmpName    = "";
    String  localTable = "";
    String  uuNam      = "";
    String  task       = "";

    String    localRegDir = "";  // local registry directory
    String    name        = "";

    int       idx       = 0;
    int       idx2      = 0;
    int       rc        = 0;
    int       chmod     = 0;

    boolean   found     = false;

    File tblFile    = null;
    File file       = null;
    File tmpFile    = null;

    Vector    desc      = new Vector(100,100);
    Vector    src       = new Vector(100,100);
    Vector    names     = new Vector(100,100);
    Vector    newNames  = new Vector(100,100);

    String[] arr        = null;

    DebugOut  out         = null;

    FileWriter out2     = null;
    BufferedWriter bout = null;

    FileReader in      = null;
    BufferedReader bin = null;

    //  initialize

    out = new DebugOut(candlehome, "CandleInstall", "updateATbl", debugCons);

    out.fileOn();

    task = "updating description table " + tbl;

    out.println(task);

    // tbl is the local table to update, and regDir, despite its name, is the path of the source
    // table file. tbl must contain pathSep so it can be split into the directory and file name
    // that chMod takes, for example a/registry/proddsc.tbl into a/registry and proddsc.tbl.
    idx = tbl.lastIndexOf(pathSep);

    if (idx < 0) {
      out.consoleOn();
      out.println("ERROR - could NOT find a file separator in " + tbl);
      out.consoleOff();
      out.fileOff();
      return false;
    }

        //  set up to change permissions (UNIX only)

    String dir   = "";
    String table = "";

    try {
      dir = tbl.substring(0,idx);
      table = tbl.substring(idx+1);
    }

    catch (Exception e) {
      out.consoleOn();
      out.println("ERROR - could NOT determine the directory or file name.");
      out.consoleOff();
      out.fileOff();
      return false;
    }

        //  if tbl does not exist, just copy regDir to it

    rc = 0;
    // A missing local table is simply replaced by a copy of the source, with mode 755 on UNIX, and
    // no merge takes place.
    file = new File(tbl);

    if ( !file.exists() ) {
      try {
        RobUtil.copyFile(regDir, tbl);

        if (isUNIX) { rc = super.chMod(dir, table, 755); }

        if (rc != 0) {
          out.consoleOn();
          out.println("ERROR - could NOT change access permissions on " + dir + pathSep + table);
          out.consoleOff();
          out.fileOff();
          return false;
        }
        out.fileOff();
        return true;
      }
      catch (Exception e) { out.fileOff(); return false; }
    }

    rc = 0;
    // The existing table gets mode 755 before it is read; a failure here aborts before anything is
    // loaded.
    if (isUNIX) { rc = super.chMod(dir, table, 755); }

    if (rc != 0) {
      out.consoleOn();
      out.println("ERROR - could NOT change access permissions on " + dir + pathSep + table);
      out.consoleOff();
      out.fileOff();
      return false;
    }

    // desc receives the local table and src the source table through loadTbl; if either load
    // fails, the merge ends with tbl unchanged.
    if (!loadTbl(tbl, desc)) { out.fileOff(); return false; }

    if (!loadTbl(regDir, src)) { out.fileOff(); return false; }

        //  get entry names for the local table

    for (int ndx=0; ndx<desc.size(); ndx++) {

      line = (String) desc.elementAt(ndx);
      line = line.trim();

      // The entry name is the trimmed text before the first bar. A line starting with a bar keeps
      // that bar, so |ab|x gives |ab, and such a line with no second bar throws and fails the
      // whole update. Lines with no bar contribute no name.
      idx = line.indexOf('|');

      if (idx >= 0) {

        try {

          if (idx == 0) {
            tmp = line.substring(idx, line.indexOf('|', idx+1));
          }
          else { tmp = line.substring(0, idx); }

          names.addElement(tmp.trim());
        }
        catch (Exception e) { out.fileOff(); return false; }
      }
    }

        //  get entry names for the source table

    for (int ndx=0; ndx<src.size(); ndx++) {

      line = (String) src.elementAt(ndx);
      line = line.trim();

      idx = line.indexOf('|');

      if (idx >= 0) {
        try {

          if (idx == 0) {
            tmp = line.substring(idx, line.indexOf('|', idx+1));
          }
          else { tmp = line.substring(0, idx); }

          newNames.addElement(tmp.trim());
        }
        catch (Exception e) { out.fileOff(); return false; }
      }
    }

    boolean sameSize = true;    // true indicates that every local name is in the source table

    // temp starts as the source names and gains each local name the source lacks, which gives the
    // union; sameSize stays true only when nothing had to be added.
    Vector temp = (Vector)newNames.clone();

    for (int ndx=0; ndx<names.size(); ndx++) {

      name = (String) names.elementAt(ndx);

      if ( !temp.contains(name) ) {
        temp.addElement(name);
        sameSize = false;
      }
    }

        //  if the source table holds every local entry,
        //    just copy src to tbl

    rc = 0;

    // When the source already covers every local name, the source file replaces tbl unchanged,
    // comments included, and the local lines for those names are discarded.
    if (sameSize) {

      try {

        RobUtil.copyFile(regDir, tbl);

              //  change permission on tbl

        if (isUNIX) { rc = super.chMod(dir, table, 755); }

        if (rc != 0) {
          out.consoleOn();
          out.println("ERROR - could NOT change access permissions on " + dir +
                                            pathSep + table);
          out.consoleOff();
          out.fileOff();
          return false;
        }
        out.fileOff();
        return true;
      }
      catch (Exception e) {
        return false;
      }
    }

        //  otherwise, sort the merged names

    temp.trimToSize();

    // The union is sorted through ProductDB.sortStringArray, and the rebuilt table lists its
    // entries in that order.
    arr = new String[temp.size()];

    try {
      temp.copyInto(arr);
      ProductDB.sortStringArray(arr);
    }
    catch (Exception e) { out.fileOff(); return false; }


        //  build a temporary description table

    localRegDir = super.getRegPath();
    // The merged table is built in a scratch file in the local registry directory; FileWriter
    // overwrites any file already at that name.
    tmpName    = localRegDir + pathSep + "tmp440-6";

    try {
      out2 = new FileWriter(tmpName);
      bout = new BufferedWriter(out2);

      in   = new FileReader(regDir);
      bin  = new BufferedReader(in);

          //  first copy comments from the source file using the buffered reader

      while ( (line = bin.readLine()) != null) {

        // Only source comment lines, those starting with # after trimming, are carried over, and a
        // blank line follows them; comments in the local table are dropped.
        line = line.trim();
        if (line.startsWith("#")) {
          bout.write(line, 0, line.length());
          bout.newLine();
        }

        line = null;
      }
      bout.newLine();
      bin.close();
      in.close();

          //  next copy the updated descriptions

      String arrItem = null;
      int ndx2 = 0;

      // For each sorted name, the first source line that starts with that name is written; only
      // when none exists is the first matching local line used, so source entries override local
      // ones of the same name.
      for (int i=0; i<arr.length; i++) {

        arrItem = arr[i];

        for (ndx2=0; ndx2<src.size(); ndx2++) {
          line = (String) src.elementAt(ndx2);

          if (line.startsWith(arrItem) ) {

            bout.write(line, 0, line.length());
            bout.newLine();
            found = true;
            break;
          }
          line = null;
        }

        line = null;
        // found is reset in the else branch so that the search for each name starts fresh.
        if (found == false) {  // copy from tbl to tempTbl

          for (ndx2=0; ndx2<desc.size(); ndx2++) {

            line = (String) desc.elementAt(ndx2);

            if (line.startsWith(arrItem) ) {

              bout.write(line, 0, line.length());
              bout.newLine();
              break;
            }
            line = null;
          }
        }
        else { found = false; }
      }
      line = null;
      bout.close();
      out2.close();

      task = "remove ";
      file = new File(tbl);

          //  remove tbl (the old one) & rename the new one

      tmpFile = new File(tmpName);

      // The old table is deleted before the rename; if the delete fails, the scratch file is
      // removed and false is returned.
      if ( !file.delete()) {

        tmpFile.delete();
        tmpFile = null;
        out.fileOff();
        return false;
      }

      task = "rename " + tmpName + " to " + tbl;

      rc = 0;

      // After a successful rename, the new table gets mode 755 on UNIX before true is returned.
      if ( tmpFile.renameTo(file) ) {

        if (isUNIX) {
          rc = super.chMod(dir, table, 755);
        }

        if (rc != 0) {
          out.consoleOn();
          out.println("ERROR - could NOT change access permissions on " + dir +
                                            pathSep + table);
          out.consoleOff();
          out.fileOff();
          return false;
        }
        out.fileOff();
        return true;
      }

      out.fileOff();
      return false;
    }

    catch (Exception e) {

      // Any I/O exception while building or swapping the table deletes the scratch file before
      // false is returned.
      new File(tmpName).delete();

      out.fileOff();  return false;
    }
  }

/*
 * Runs the console dialogs of a product installer and one file step after installation. All of it
 * shares the inherited ProductDB state and the fields: architecture, home directory, path
 * separator, installed package entries, .ver data and the group flag. selectOSDescFromList and
 * both selectProdDescFromList overloads print numbered menus, read answers through
 * RobUtil.readString, check them and confirm through askYesNo or dspProdSel, looping until an
 * answer is accepted or "q" is typed. With the group flag set they return at once without
 * prompting. copySpecFiles runs after installation and calls copyMQFiles, then copyUMFiles.
 * copyMQFiles searches pkgsInstalled and newVerFiles for an architecture whose mq/files/sample.txt
 * can seed config/mq.cfg.
 */

/**
  * CandleInstall.java:
  *   Interactive product selection and post-installation file handling
  *   for Candle / IBM Tivoli Monitoring (ITM) product installation.
  *   <br>
  *   <br>The CandleInstall class is sub-classed from the ProductDB class.
  *   <p>
  *
  * @see ProductDB
  */

  // - - - - - - -  C L A S S   M E T H O D S  - - - - - - - - - - - - - - - -
  // - - - - - - -  C L A S S   U T I L I T Y   M E T H O D S  - - - - - - - -

   /**
     * A method allowing the user to select an operating
     * system from a list of descriptions.
     * <p>
     * This method writes the list of operating systems to stdout,
     * processes user input from stdin, and returns the
     * operating system based on that user input, or an empty
     * String if the user quits the selection.
     * <p>
     * Program flow is: <p>
     * <pre>
     *    1.  Display the list of operating systems.
     *    2.  Write the question asked of users and return the
     *        associated response.
     *    3.  Display the selected response.
     *    4.  Display (validate) the entries read (stdin)
     *        Return to step 2. if entry is not valid.
     *    5.  Confirm the entry is correct.
     *        Return to step 2. if entry is not correct.
     * </pre>
     * @param  indent    The message indent String
     * @param  runtime   The Runtime used to exit on errors
     * @param  osList    The Vector containing operating system descriptions.
     */

    public String selectOSDescFromList(Runtime runtime, String indent, java.util.Vector osList) {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String                osDesc      = "";          // current OS description
        // sDefault ends up holding the tagged description of the running architecture, or nothing
        // when no description is found for it.
        String                sDefault    = "";          // default op. system
        String                scriptDir   = "";          // script directory
        String                resCfgQuery = "";          // resource config query
        String                resName     = "";          // resource component name
        String                selection   = "";          // user selection
        int                   osCount     = 0;           // operating system count
        int                   itCount     = 0;           // ITM table component count
        // dfltNbr is the 1-based menu number of the default, and zero means there is no default;
        // that choice changes both the prompt text and the grouped path.
        int                   dfltNbr     = 0;           // default op. system number
        int                   osNum       = 0;           // operating system number
        int                   match       = 0;           // match indicator
        // selected is set only after a number passes the range check and the user confirms it, so
        // the final return can index osDescList[selected-1].
        int                   selected    = 0;           // selection indicator
        int                   rc          = 0;           // return code

        // debug facilities
        DebugOut out = new DebugOut(candlehome, "CandleInstall", "selectOSDescFromList", debugCons);
        // File logging starts here. The console is switched on only in the error path below, so a
        // copy or sort failure is shown to the user as well as logged.
        out.fileOn();

        // for "ls" architectures, remove "TEPD support" from the osList
        if (cArch.startsWith("ls")) {
            // For architectures whose name starts with "ls", the desktop client support entry is
            // dropped before the menu is built. The removal works on the Vector passed in, so the
            // caller's list loses the entry too.
            if (osList.contains("Tivoli Enterprise Portal Desktop Client support")) {
                osList.remove("Tivoli Enterprise Portal Desktop Client support");
            }
        }

        // size the osDesc array from the OsList
        osCount = osList.size();
        // The array is sized after the removal, so osCount matches the number of lines the menu
        // shows.
        String[] osDescList = new String[osCount];

        // create the osDesc array from the OsList
        try {
            // An exception from copyInto, the tag rewrite or the sort ends the whole process with
            // status 1 through the given Runtime.
            osList.copyInto(osDescList);

            // change the TMS tag
            for (int i = 0; i < osCount; i++) {
                // Plain OS tags and "TMS" are rewritten into prefixed descriptions: "WINNT"
                // becomes "_CMS support for products running on WINNT" and "TMS" becomes "_Install
                // support data for TMS". The tagged forms are what gets sorted, matched against
                // the default and returned; the screen shows friendlier text derived from them.
                if (osDescList[i].equals("UNIX") ||
                    osDescList[i].equals("MVS") ||
                    osDescList[i].equals("WINNT") ||
                    osDescList[i].equals("OS2") ||
                    osDescList[i].equals("OS/400")) {
                    osDescList[i] = ("_CMS support for products running on "+osDescList[i]);
                } else if (osDescList[i].equals("TMS")) {
                    osDescList[i] = ("_Install support data for "+osDescList[i]);
                }
            }
            // Sorting happens after tagging, so menu numbers refer to positions of the tagged
            // strings, not of the original list.
            sortStringArray(osDescList);
        } catch (Exception e) {
            out.consoleOn();
            out.println("ERROR:  "+e);
            out.consoleOff();
            out.fileOff();
            runtime.exit(1);
        }

        // get the default op. system
        if (areTblsAccessible()) {
            // The default is looked up only when the tables can be read. When getOSDescFromOS
            // hands back cArch unchanged, no description was found and the default is cleared.
            sDefault = getOSDescFromOS(cArch);
            // reset the default is what we got back is NOT a description
            if (sDefault.equals(cArch)) {
                sDefault = "";
            }
        }

        // see if we can match the default
        for (int o=0; o<osDescList.length; o++) {
            // The match is an exact string comparison against the tagged, sorted list, and dfltNbr
            // is the index plus one; a default found at index 2 gives menu number 3.
            if (sDefault.equals(osDescList[o])) {
                dfltNbr = o+1;
                break;
            }
        }

        // if grouped, return the default selection
        if (isGrouped) {
            // test for a match
            if (dfltNbr == 0) {
                // In a group install nobody can be asked. Without a default the JVM stops with
                // status -1 through System.exit, not through the passed Runtime; otherwise the
                // default description comes back at once.
                System.out.println( "\nThe running operating system level is not supported by the packaged products.");
                System.out.println( "Installation terminating...");
                System.exit(-1);
            }
            return(osDescList[dfltNbr-1]);
        }

        // this loop asks for a description until a valid version is entered
        whileDesc:
            while (!isGrouped) {

                // write the message
                System.out.println(indent+"Product packages are available for the following operating systems and component support categories: "+indent);

                // write the list of op systems
                for (int l=0; l<osCount; l++) {
                    // Numbers below 10 get a leading space so that " 9) " and "10) " line up in
                    // one column.
                    String tk = "";
                    if ((l+1) < 10) {
                        tk = " "+(l+1)+") ";
                    } else {
                        tk = (l+1)+") ";
                    }
                    // Tagged entries are shown without their tag. "_Install support data for TMS"
                    // prints as "Tivoli Enterprise Monitoring Server support", and the "_CMS ..."
                    // prefix is replaced by "TEMS support for products running on ".
                    if (osDescList[l].equalsIgnoreCase("_Install support data for TMS")) {
                        System.out.println(tk+"Tivoli Enterprise Monitoring Server support");
                    } else if (osDescList[l].startsWith("_CMS support for products running on ")) {
                        String temp = osDescList[l].substring(("_CMS support for products running on ").length());
                        temp = "TEMS support for products running on "+temp;
                        System.out.println(tk+temp);
                    } else {
                        System.out.println(tk+osDescList[l]);
                    }
                }

                // obtain user input from stdin
                if (dfltNbr == 0) {
                    // With no default, an empty answer is not filled in; it reaches parseInt,
                    // fails, and brings up the error text.
                    System.out.print(indent+"Type the number for the OS you want, or type \"q\" to quit selection:  ");
                    System.out.flush();
                    selection = RobUtil.readString().trim();
                } else {
                    System.out.print(indent+"Type the number for the OS or component support category you want, or type \"q\" to quit selection");
                    System.out.print(indent+"[ number \""+dfltNbr+"\" or \""+sDefault+"\" is default ]:  ");
                    System.out.flush();
                    selection = RobUtil.readString().trim();
                    // With a default, pressing Enter picks it: the empty answer becomes the
                    // default number, for example "3", and is then checked like a typed number.
                    if (selection.length() == 0) {
                        selection = Integer.toString(dfltNbr);
                    }
                }

                // exit here
                if (selection.startsWith("q") || selection.startsWith("Q")) {
                    // Any answer beginning with q or Q quits. The empty string returned tells the
                    // caller that nothing was chosen.
                    rc = 0;
                    return("");
                }

                // get the number from the entry
                try {
                    // Text that is not a number, and numbers too large for an int, land in the
                    // catch and re-prompt without leaving the loop.
                    osNum = Integer.parseInt(selection);
                } catch (Exception e) {
                    System.out.println(indent+"ERROR - enter a valid number from 1 to "+osCount+", or type \"q\" to quit selection");
                    continue whileDesc; // recycle
                }

                // validate the number
                match = 0;
                // This loop accepts exactly the range 1 to osCount; with five entries, "0" or "6"
                // leave match at 0.
                for (int n=0; n<osCount; n++) {
                    if (osNum == (n+1)) {
                        match = 1;
                        break;
                    }
                }

                // ask for response again and recycle if input is not valid
                if (match == 0) {
                    System.out.println(indent+"ERROR - enter a valid number from 1 to "+osCount+", or type \"q\" to quit selection");
                    continue whileDesc; // recycle
                }

                // selection is good
                selected = osNum;
                // The confirmation line uses the same tag-to-display mapping as the menu, while
                // the value finally returned stays the tagged description.
                String tmp = osDescList[selected-1];
                if (tmp.equalsIgnoreCase("_Install support data for TMS")) {
                    tmp = "Tivoli Enterprise Monitoring Server support";
                } else if (tmp.startsWith("_CMS support for products running on ")) {
                    String p = osDescList[selected-1].substring(("_CMS support for products running on ").length());
                    tmp = "TEMS support for products running on "+p;
                }

                // confirm user selection
                System.out.println(indent+"You selected number \""+osNum+"\" or \""+tmp+"\"");

                // ask a question and return the response
                if (askYesNo("Is the operating system or component support correct", "y").equals("y")) {
                    // Only an answer of "y" from askYesNo, where "y" is also its default, ends the
                    // loop; any other answer redisplays the whole menu and asks again.
                    break whileDesc;
                }

            }

        // return product desc
        return (osDescList[selected-1]);

    }

   /**
     * A method allowing the user to select multiple products
     * by product description from a list of descriptions.
     * <p>
     * This method writes the list of products to stdout,
     * processes user input from stdin, and returns the list
     * of selected products (empty if the user quits the selection).
     * <p>
     * Program flow is: <p>
     * <pre>
     *    1.  Display the list of products.
     *    2.  Write the question asked of users and return the
     *        associated response.
     *    3.  Display the selected response.
     *    4.  Display (validate) the entries read (stdin)
     *        Return to step 2. if entry is not valid.
     *    5.  Confirm the entry is correct.
     *        Return to step 2. if entry is not correct.
     * </pre>
     * @param  indent    The message indent String
     * @param  runtime   The Runtime used to exit on errors
     * @param  prodList  The Vector containing product descriptions.
     */

    public Vector selectProdDescFromList(Runtime runtime, String indent, java.util.Vector prodList) {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String   resName     = "";        // resource component name
        String   selection   = "";        // user input selection
        String   tk          = "";        // temp token
        String   dfltResList = "";        // default (all) res. component list
        int      prodCount   = 0;         // number of members in a product group
        int      itCount     = 0;         // number of ITM table components
        int      prodNum     = 0;         // number of the product selected
        int      match       = 0;         // match indicator
        int      selected    = 0;         // selected resource indicator
        int      rc          = 0;         // return code

        // ETrslt holds the numeric tokens from parseEntry. results collects the chosen
        // descriptions and is the returned value, still empty when the user quits.
        Vector   ETrslt      = new Vector(10, 2);  // entry tokenization results
        Vector   results     = new Vector(10, 2);  // selected resources

        // size the product array from the prodList
        prodCount = prodList.size();
        // The array is sized from the caller's Vector, and the menu numbers 1 to prodCount refer
        // to positions in it after sorting.
        String[] prodDescList = new String[prodCount];

        // create the prodDesc array from the prodList
        try {
            // A failure while copying or sorting is written to both console and log, then the
            // process ends with status 1.
            prodList.copyInto(prodDescList);
            sortStringArray(prodDescList);
        } catch (Exception e) {
            DebugOut out = new DebugOut(candlehome, "CandleInstall", "selectProdDescFromList", debugCons);
            out.consoleOn();
            out.fileOn();
            out.println("ERROR:  "+e);
            out.consoleOff();
            out.fileOff();
            runtime.exit(1);
        }

        // if grouped, return the whole list - quiet install
        if (isGrouped) {
            // In a group install every description is returned in sorted order without any prompt.
            for (int i=0; i<prodDescList.length; i++) {
                results.addElement(prodDescList[i]);
            }
            results.trimToSize();
            return(results);
        }

        // this loop returns a complete list of components in a group
        whileProd:
            while (!isGrouped) {

                // write the message
                System.out.println(indent+"The following products are available for installation: "+indent);

                // write the list of products
                for (int l=0; l<=prodCount; l++) {
                    if ((l+1) < 10) {
                        tk = " "+(l+1)+") ";
                    } else {
                        tk = (l+1)+") ";
                    }
                    if (l<prodCount) {
                        System.out.println(tk+prodDescList[l]);
                    } else {
                        System.out.println(tk+"all of the above");
                    }
                }

                // obtain user input from stdin
                System.out.println(indent+"Type the numbers for the products you want to install, or type \"q\" to");
                System.out.println("quit selection.");
                System.out.println("If you enter more than one number, separate the numbers by a comma or");
                System.out.println("a space.");
                System.out.print(indent+"Type your selections here:  ");
                System.out.flush();
                selection = RobUtil.readString().trim();

                // recycle on null input
                if (selection.length() == 0) {
                    // An empty answer re-prompts silently, with no error text.
                    continue whileProd;
                }

                // exit here - first test for "q"
                int m = selection.indexOf('q');
                // A 'q' or 'Q' anywhere in the answer, not only at its start, quits and returns
                // the still-empty results.
                if ((m = selection.indexOf('q'))>=0 || (m = selection.indexOf('Q'))>=0) {
                    rc = 0;
                    return(results);
                }

                // see if user selected the number associated with "all of the above"
                if (((m=selection.indexOf(Integer.toString(prodCount+1)))>=0) || selection.equalsIgnoreCase("all")) {
                    // select the complete list
                    for (int q=0; q<prodDescList.length; q++) {
                        // The whole sorted list is taken when the answer is "all" in any case, or
                        // contains the text of prodCount+1 anywhere; with three products that is
                        // "4".
                        results.addElement(prodDescList[q]);
                    }
                    // confirm user selection
                    if (dspProdSel(indent, results)) {
                        // dspProdSel returns true when the user rejects the list. The Vector is
                        // then emptied so the next pass does not add the products a second time.
                        results.removeAllElements();
                        continue whileProd;
                    }
                    // return the selection
                    results.trimToSize();
                    return(results);
                }

                // tokenize the entry
                ETrslt = parseEntry(selection);
                // parseEntry returns an empty Vector if any token is not an integer, so one bad
                // token rejects the whole answer.
                if (ETrslt.isEmpty()) {
                    System.out.println(indent+"ERROR - enter valid numbers from 1 to "+(prodCount+1)+", or type \"q\" to quit selection");
                    continue whileProd;
                }

                // move results to the array
                String[] temp = new String[ETrslt.size()];
                ETrslt.copyInto(temp);
                // The tokens are sorted before checking, so results follow the sorted token order
                // rather than the order typed.
                sortStringArray(temp);

                // test the user selection
                int i    = 0;
                // match starts at 1 and drops to 0 at the first number outside 1 to prodCount. Any
                // answer containing prodCount+1 was already taken by the "all" branch, so "2,7"
                // with three products is rejected here.
                match = 1;
                for (i=0; i<temp.length; i++) {
                    // validate the number
                    prodNum = Integer.parseInt(temp[i]);
                    // parseInt cannot throw here because parseEntry already passed every token
                    // through Integer.valueOf. Signed tokens such as "-1" or "+0" parse, then fail
                    // this range test.
                    if ((prodNum <= 0) || (prodNum > prodCount)) {
                        match = 0;
                        break;
                    }
                    // save the number
                    prodNum--;
                    // The decrement turns the 1-based menu number into an array index. A number
                    // typed twice adds its description twice.
                    results.addElement(prodDescList[prodNum]);
                }

                // ask for response again and recycle if input is not valid
                if (match == 0) {
                    System.out.println(indent+"ERROR - enter valid numbers from 1 to "+(prodCount+1)+", or type \"q\" to quit selection");
                    ETrslt.removeAllElements();
                    // Both vectors are emptied so descriptions collected before the bad number do
                    // not carry into the next pass.
                    results.removeAllElements();
                    continue whileProd;
                }

                // confirm user selection
                if (dspProdSel(indent, results)) {
                    ETrslt.removeAllElements();
                    // A rejected confirmation empties both vectors before the menu is shown again,
                    // for the same reason as after a range error.
                    results.removeAllElements();
                    continue whileProd;
                }

                // return results
                results.trimToSize();
                // The accepted list is returned in the sorted token order; the caller gets at
                // least one description on this path.
                return(results);

            }

        // this return should never be executed
        // return product array - if we have to
        return (results);

    }

   /**
     * A method allowing the user to select multiple products
     * by product description from a list of descriptions.
     * <p>
     * This method writes the list of products to stdout,
     * processes user input from stdin, and returns the list
     * of selected products (empty if the user quits the selection).
     * <p>
     * The mode flag is used to control prompting and is either:
     * <ol>
     *   <li>clone  - products are cloned</li>
     *   <li>remote - products are packaged</li>
     *   <li>any other value - products are installed</li>
     * </ol>
     * <p>
     * Program flow is: <p>
     * <pre>
     *    1.  Display the list of products.
     *    2.  Write the question asked of users and return the
     *        associated response.
     *    3.  Display the selected response.
     *    4.  Display (validate) the entries read (stdin)
     *        Return to step 2. if entry is not valid.
     *    5.  Confirm the entry is correct.
     *        Return to step 2. if entry is not correct.
     * </pre>
     * @param  indent    The message indent String
     * @param  runtime   The Runtime used to exit on errors
     * @param  prodList  The Vector containing product descriptions.
     * @param  mode      The execution mode (clone, remote or other)
     */

    public Vector selectProdDescFromList(Runtime runtime, String indent, java.util.Vector prodList, String mode) {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String   resName     = "";        // resource component name
        String   selection   = "";        // user input selection
        String   tk          = "";        // temp token
        String   dfltResList = "";        // default (all) res. component list
        int      prodCount   = 0;         // number of members in a product group
        int      itCount     = 0;         // number of ITM table components
        int      prodNum     = 0;         // number of the product selected
        int      match       = 0;         // match indicator
        int      selected    = 0;         // selected resource indicator
        int      rc          = 0;         // return code

        Vector   ETrslt      = new Vector(10, 2);  // entry tokenization results
        Vector   results     = new Vector(10, 2);  // selected resources

        // size the product array from the prodList
        prodCount = prodList.size();
        // As in the overload without mode, the menu numbers refer to the sorted positions of the
        // caller's descriptions.
        String[] prodDescList = new String[prodCount];

        // create the prodDesc array from the prodList
        try {
            prodList.copyInto(prodDescList);
            // A copy or sort failure is logged to console and file, and the process exits with
            // status 1.
            sortStringArray(prodDescList);
        } catch (Exception e) {
            DebugOut out = new DebugOut(candlehome, "CandleInstall", "selectProdDescFromList", debugCons);
            out.consoleOn();
            out.fileOn();
            out.println("ERROR:  "+e);
            out.consoleOff();
            out.fileOff();
            runtime.exit(1);
        }

        // if grouped, return the whole list - quiet install
        if (isGrouped) {
            // A group install returns every sorted description without a prompt, whatever the
            // mode.
            for (int i=0; i<prodDescList.length; i++) {
                results.addElement(prodDescList[i]);
            }
            results.trimToSize();
            return(results);
        }

        // this loop returns a complete list of components in a group
        whileProd:
        while (!isGrouped) {

            // write the message
            if (mode.equalsIgnoreCase("clone")) {
                // mode is compared case-insensitively and must not be null. "clone" and "remote"
                // change only the wording; any other value reads as installation.
                System.out.println(indent+"The following products are available for cloning: "+indent);
            } else if (mode.equalsIgnoreCase("remote")) {
                System.out.println(indent+"The following products are available for packaging: "+indent);
            } else {
                System.out.println(indent+"The following products are available for installation: "+indent);
            }

            // write the list of products
            for (int l=0; l<=prodCount; l++) {
                // The extra line prodCount+1 is "all of the above", padded like the others so
                // single-digit numbers line up.
                if ((l+1) < 10) {
                    tk = " "+(l+1)+") ";
                } else {
                    tk = (l+1)+") ";
                }
                if (l<prodCount) {
                    System.out.println(tk+prodDescList[l]);
                } else {
                    System.out.println(tk+"all of the above");
                }
            }

            // obtain user input from stdin
            if (mode.equalsIgnoreCase("clone")) {
                // The prompt verb follows the same three-way mode choice as the heading above.
                System.out.println(indent+"Type the numbers for the products you want to clone, or type \"q\" to");
            } else if (mode.equalsIgnoreCase("remote")) {
                System.out.println(indent+"Type the numbers for the products you want to package, or type \"q\" to");
            } else {
                System.out.println(indent+"Type the numbers for the products you want to install, or type \"q\" to");
            }
            System.out.println("quit selection.");
            System.out.println("If you enter more than one number, separate the numbers by a comma or");
            System.out.println("a space.");
            System.out.print(indent+"Type your selections here:  ");
            System.out.flush();
            selection = RobUtil.readString().trim();

            // recycle on null input
            if (selection.length() == 0) {
                // An empty answer re-prompts without an error message.
                continue whileProd;
            }

            // exit here - first test for "q"
            int m = selection.indexOf('q');
            // A 'q' or 'Q' anywhere in the answer quits and returns an empty Vector.
            if ((m = selection.indexOf('q'))>=0 || (m = selection.indexOf('Q'))>=0) {
                rc = 0;
                return(results);
            }

            // see if user selected the number associated with "all of the above"
            if (((m=selection.indexOf(Integer.toString(prodCount+1)))>=0) || selection.equalsIgnoreCase("all")) {
                // select the complete list
                for (int q=0; q<prodDescList.length; q++) {
                    // "all", or any answer containing the text of prodCount+1, selects every
                    // sorted description.
                    results.addElement(prodDescList[q]);
                }
                // confirm user selection
                if (dspProdSel(indent, results, mode)) {
                    // mode is passed on so the confirmation wording matches; on rejection the list
                    // is emptied before the menu is redrawn.
                    results.removeAllElements();
                    continue whileProd;
                }
                // return the selection
                results.trimToSize();
                return(results);
            }

            // tokenize the entry
            ETrslt = parseEntry(selection);
            // An answer whose tokens are not all integers gives an empty Vector and the range
            // error text.
            if (ETrslt.isEmpty()) {
                System.out.println(indent+"ERROR - enter valid numbers from 1 to "+(prodCount+1)+", or type \"q\" to quit selection");
                continue whileProd;
            }

            // move results to the array
            String[] temp = new String[ETrslt.size()];
            // The tokens are copied and sorted, so the collected descriptions follow sorted token
            // order.
            ETrslt.copyInto(temp);
            sortStringArray(temp);

            // test the user selection
            int i    = 0;
            match = 1;
            for (i=0; i<temp.length; i++) {
                // validate the number
                prodNum = Integer.parseInt(temp[i]);
                // Each number must lie in 1 to prodCount; signed tokens accepted by parseEntry,
                // such as "-2", fail here.
                if ((prodNum <= 0) || (prodNum > prodCount)) {
                    match = 0;
                    break;
                }
                // save the number
                prodNum--;
                // The 1-based number becomes an index into the sorted descriptions; repeated
                // numbers add repeated entries.
                results.addElement(prodDescList[prodNum]);
            }

            // ask for response again and recycle if input is not valid
            if (match == 0) {
                System.out.println(indent+"ERROR - enter valid numbers from 1 to "+(prodCount+1)+", or type \"q\" to quit selection");
                ETrslt.removeAllElements();
                // Partly collected descriptions are discarded so the next pass starts empty.
                results.removeAllElements();
                continue whileProd;
            }

            // confirm user selection
            if (dspProdSel(indent, results, mode)) {
                ETrslt.removeAllElements();
                // On a rejected confirmation both vectors are emptied before the menu repeats.
                results.removeAllElements();
                continue whileProd;
            }

            // return results
            results.trimToSize();
            return(results);

        }

        // this return should never be executed
        // return product array - if we have to
        return (results);

    }

   /**
     * A method displaying the selected product resources
     * for confirmation. The user can accept this list or cancel
     * the selection by answering y or n to a question.
     * This method writes information to stdout and
     * asks a question (typically a y/n question)
     * and returns true if the selection is not accepted.
     * @param  indent    The message indent String
     * @param  prodList  The Vector instance containing the product list
     */

    public boolean dspProdSel(String indent, java.util.Vector prodList) {
        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String  resName  = "";        // resource component name
        String  tk       = "";       // temp token
        // move prodList to the array
        String[] temp = new String[prodList.size()];
        // The descriptions are copied into a separate array before sorting, so the caller's Vector
        // keeps its own order.
        prodList.copyInto(temp);
        sortStringArray(temp);

        // display the list of components
        System.out.println(indent+"The following products will be installed: "+indent);
        // Each chosen description is shown on its own line, indented by two spaces, in sorted
        // order.
        for (int i = 0; i < temp.length; i++) {
            System.out.println("  "+temp[i]);
        }

        // ask a question and return the response
        if (askYesNo("Are your selections correct", "y").equals("y")) {
            // The sense is inverted: false means accepted, and true means rejected, which makes
            // the callers clear their lists and show the menu again.
            return(false);
        } else {
            return(true);
        }
    }

   /**
     * A method displaying the selected product resources
     * for confirmation. The user can accept this list or cancel
     * the selection by answering y or n to a question.
     * This method writes information to stdout and
     * asks a question (typically a y/n question)
     * and returns true if the selection is not accepted.
     * <p>
     * The mode flag is used to control prompting and is either:
     * <ol>
     *   <li>clone  - products are cloned</li>
     *   <li>remote - products are packaged</li>
     *   <li>any other value - products are installed</li>
     * </ol>
     * @param  indent    The message indent String
     * @param  prodList  The Vector instance containing the product list
     * @param  mode      The execution mode (clone, remote or other)
     */

    public boolean dspProdSel(String indent, java.util.Vector prodList, String mode) {
        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String  resName  = "";        // resource component name
        String  tk       = "";       // temp token
        // move prodList to the array
        String[] temp = new String[prodList.size()];
        // The sort runs on a copy, so the list the caller later returns keeps its own order.
        prodList.copyInto(temp);
        sortStringArray(temp);

        // display the list of components
        if (mode.equalsIgnoreCase("clone")) {
            // Only the heading verb depends on mode; "clone" and "remote" are matched
            // case-insensitively, and anything else reads as installed.
            System.out.println(indent+"The following products will be cloned: "+indent);
        } else if (mode.equalsIgnoreCase("remote")) {
            System.out.println(indent+"The following products will be packaged: "+indent);
        } else {
            System.out.println(indent+"The following products will be installed: "+indent);
        }
        for (int i = 0; i < temp.length; i++) {
            System.out.println("  "+temp[i]);
        }

        // ask a question and return the response
        if (askYesNo("Are your selections correct", "y").equals("y")) {
            // Returns false on a "y" answer; true tells the caller to discard the selection and
            // re-prompt.
            return(false);
        } else {
            return(true);
        }
    }

   /**
     * Takes a String consisting of any number of integers separated
     * by spaces, tabs, commas, and/or newlines and returns a Vector
     * instance containing each integer in the original String.
     * If the items are anything other than an integer, any previously
     * tokenized items are trashed and an empty Vector is returned.
     * @param  entry     The String instance containing tokens (integers)
     */

    public Vector parseEntry(String entry) {
        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        String  tokens     = "";      // entry tokens
        // StringTokenizer treats every character of this string as a delimiter. Input therefore
        // splits on space, tab, CR, LF, comma and also the apostrophe; "1, 3\t5" gives the tokens
        // "1", "3" and "5".
        String  delimiters = "' ' '\t' '\r' '\n' ','";
        Vector  result     = new Vector(10, 2);

        // get the entry tokens
        StringTokenizer st = new StringTokenizer(entry, delimiters);

        // test all items
        while (st.hasMoreElements()) {
            tokens = (String) st.nextElement();
            try {
                // Integer.valueOf serves only as a check, and the token is kept as a String. A
                // token such as "x" or "99999999999" throws, and everything gathered so far is
                // cleared and returned empty.
                Integer.valueOf(tokens);
                result.addElement(tokens);
            } catch (Exception e) {
                result.removeAllElements();
                return(result);
            }
        }

        // trim and exit
        result.trimToSize();
        // An empty entry, or one made only of delimiters, yields no tokens and an empty Vector,
        // which the callers treat as an error.
        return(result);
    }

   /**
     * Copies additional files for the installed packages.
     * Returns zero if nothing was installed; otherwise runs
     * copyMQFiles and copyUMFiles and returns the first non-zero
     * return code, or zero if both succeed.
     */

    public int copySpecFiles() {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        int      rc        = 0;                   // return code

        // see if anything was installed
        if (pkgsInstalled.isEmpty()) return(0);


        // check for the MQ sample.txt file
        if ((rc = copyMQFiles()) != 0) {
            // copyMQFiles runs first; a non-zero code is returned at once and copyUMFiles is
            // skipped.
            return(rc);
        }

        // check for Universal Management files...
        if ((rc = copyUMFiles()) != 0) {
            // copyUMFiles runs only after the MQ step returned zero, and its non-zero code is
            // passed straight back.
            return(rc);
        }

        // Zero is reached only when both copy steps returned zero.
        return(0);

    }

   /**
     * Copies the MQ sample.txt file of the first installed MQ product
     * package (or fixpack) that is not a TEMS package from
     * <CANDLEHOME>/<arch>/mq/files/sample.txt to
     * <CANDLEHOME>/config/mq.cfg, unless mq.cfg already exists.
     * <p>
     * If errors are encountered, an error message is logged and the method
     * returns -1. Otherwise, whether or not a file is copied,
     * zero is returned.
     */

    public int copyMQFiles() {

        // - - - - - - - -  V A R I A B L E   D E F I N I T I O N S  - - - - - -

        Vector   specLines  = null;         // vector containing spec file lines
        Vector   spec       = null;         // specification file directive
        String   pkgName    = "";           // actual (*.pkg) package name
        // pkgArch is taken from the package name after its first two characters, or, for a
        // fixpack, from the prodPkg value in its .ver data.
        String   pkgArch    = "";           // package architecture name
        String   instLvl    = "";           // new installed level
        String   srcPath    = "";           // source path
        String   destPath   = "";           // destination path
        String   tmp        = "";           // a temporary String
        String   wpar       = "";           // wpar flag
        // doCopy is set only when a qualifying MQ package is found, and it gates the whole file
        // step below.
        boolean  doCopy     = false;        // file copy indicator
        boolean  onlyNew    = false;        // flag to copy only if newer
        boolean  sameOS     = false;        // flag if pkg is from this OS
        boolean  cpyLicGsk  = false;        // flag to copy GSK from licensed dir
        int      rc         = 0;            // return code

        DebugOut out        = null;         // debug msgs and traces

        int      i          = 0;

        // debug facilities
        out = new DebugOut(candlehome, "CandleInstall", "copyMQFiles", debugCons);
        // Every return path below calls fileOff, so the log opened here is closed on success and
        // on error.
        out.fileOn();

        // get the list of products
        onLoop:
        for (i=0; i<pkgsInstalled.size(); i++) {

            // get the installed package entry
            String pkgEntry = (String) pkgsInstalled.elementAt(i);

            // look for an installed MQ package that is not a TEMS install
            if (pkgEntry.startsWith("mq")) {

                try {
                    // For an entry like "mqxy.pkg|CMS|...", pkgName becomes "mqxy", pkgArch
                    // becomes "xy" and instLvl becomes "CMS".
                    int pkgEnd = pkgEntry.indexOf('.');
                    pkgName = pkgEntry.substring(0, pkgEnd);
                    pkgArch = pkgEntry.substring(2, pkgEnd);

                    int fldStart = pkgEntry.indexOf('|');
                    // fldEnd is the second '|'. An entry lacking a '.', with the '.' before index
                    // 2, or lacking two bars throws in substring, and the method returns -1.
                    int fldEnd = pkgEntry.indexOf('|', (fldStart + 1));
                    instLvl = pkgEntry.substring((fldStart + 1), fldEnd);

                    // is it a TEMS install?
                    if (instLvl.equals("CMS"))  {
                        // Entries whose level field is exactly "CMS" are skipped, and the search
                        // goes on to the next installed entry.
                        continue;
                    }
                } catch (Exception e) {
                    out.println("ERROR - could not parse string \""+pkgEntry+"\"");
                    out.fileOff();
                    return(-1);
                }

                // get the ver file from the database
                Vector verFile = (Vector) newVerFiles.get(pkgName);
                // check it
                if ((verFile == null) || verFile.isEmpty()) {
                    // The .ver data must be stored in newVerFiles under the bare package name,
                    // without its extension; a missing or empty entry is an error.
                    out.println("ERROR - could not read the .ver file for package \""+pkgName+"\"");
                    out.fileOff();
                    return(-1);
                }

                // get the component type
                String pType = whatAmI(pkgName, verFile);
                if (pType.length() == 0) {
                    // whatAmI classifies the package from its name and .ver data; an empty answer
                    // stops the method with -1.
                    out.println("ERROR - could not determine the package type of \""+pkgName+"\"");
                    out.fileOff();
                    return(-1);
                }

                if (pType.equalsIgnoreCase("prodPkg")) {
                    // A "prodPkg" package keeps the architecture from its own name and ends the
                    // search. Packages of any other type besides "prodFix" are passed over.
                    doCopy = true;
                    break onLoop;
                } else if (pType.equalsIgnoreCase("prodFix")) {
                    String prodPkg = getStrgFromVerFile(verFile, "prodPkg");
                    // A "prodFix" package takes its architecture from the "prodPkg" value in its
                    // .ver data, minus the first two characters: "mqxy" gives "xy". A value of two
                    // characters or fewer leaves no architecture, and the method returns -1.
                    if (prodPkg.length() > 2) {
                        pkgArch = prodPkg.substring(2);
                        doCopy = true;
                        break onLoop;
                    } else {
                        out.println("ERROR - could not determine the architecture name for fixpack "+pkgName);
                        out.fileOff();
                        return(-1);
                    }
                }

            }

        }

        // no MQ package found - nothing to do
        if (!doCopy) {
            // When no entry qualifies there is nothing to copy, and that counts as success.
            out.fileOff();
            return(0);
        }

        // Both paths are built from candlehome and pathSep: the source sits under the chosen
        // architecture's mq/files directory, and the target sits in the shared config directory.
        String sampleFile = candlehome+pathSep+pkgArch+pathSep+"mq"+pathSep+"files"+pathSep+"sample.txt";
        String mqCfg = candlehome+pathSep+"config"+pathSep+"mq.cfg";
        File sample    = new File(sampleFile);
        try {
            // A missing sample.txt is not an error; the method returns 0 without copying.
            if (!sample.exists()) {
                out.fileOff();
                return(0);
            }
        } catch (Exception e) {
            // exists() can throw a SecurityException, which is reported here as -1.
            out.println("ERROR - could not determine the state of "+sampleFile);
            out.fileOff();
            return(-1);
        }

        // sample.txt exists; copy it to config as mq.cfg unless mq.cfg already exists
        File cfgFile = new File(mqCfg);
        try {
            // An existing mq.cfg is never replaced, so running this again leaves earlier
            // configuration in place.
            if (cfgFile.exists()) {
                out.fileOff();
                return(0);
            }
            out.println("copying "+sampleFile+" to "+mqCfg);
            // Any exception thrown by RobUtil.copyFile is caught below and reported as -1.
            RobUtil.copyFile(sampleFile, mqCfg);
            out.fileOff();
            return(0);
        } catch (Exception e) {
            out.println("ERROR - could not copy "+sampleFile+" to "+mqCfg);
            out.fileOff();
            return(-1);
        }
    }

/*
 * Places the qi package's support files into CANDLE_HOME and the mqsi and system directories on
 * Unix platforms. It first scans the installed package list for a qi product or fixpack and takes
 * the architecture directory from it. It then runs a fixed sequence: an optional Linux libstdc++
 * link, a one-time copy of kqi.xml into the config directory, creation of the lil and messages
 * directories, and symbolic links for each lil file, kqipnode.cfg and CandleMonitorNode.cat. Each
 * step reads state set elsewhere in the class: the package list, parsed .ver contents, install
 * root, separator, ln command and the GUI, silent and skip flags.
 */

/**
 * Holds the install state read by copyMQSIFiles; apart from skip_mqsi none of these fields is
 * assigned in the method, so they must be populated before it is called.
 */

    /**
     * Returns 0 when the work completes or is not needed, and -1 on the first failure. The
     * not-needed cases are no qi product or fixpack in the list, or no kqi.xml shipped for the
     * architecture. platform picks the Linux libstdc++ step (li6248 only) and the target
     * directories: prefixes sol, l and hp map to /opt/mqsi, anything else to /usr/opt/mqsi. Later
     * steps rely on arch having been resolved by the package scan.
     */
    public int copyMQSIFiles(String platform) {
        String ro_cmd = null;

        String f, p, arch = null;
        String kqiSrc = "";
        String kqiDest = "";
        String stdcxx5 = "";
        String stdcxx3 = "";
        String cfgSrc = "";
        String cfgLinkDir = "";
        String catSrc = "";
        String catLinkDir = "";
        String catSrc2 = "";
        String lilDir = "";
        String lilSrc = "";
        String lilLinkDir = null;
        String msgDir = "";
        int rc = 0;
        int i, status = 0;

        // Logs to a file for the whole call; most exits call fileOff first so that log is closed.
        DebugOut CouT = new DebugOut(candlehome, "CandleInstall", "copyMQSIFiles", debugCons);

        CouT.fileOn();




        // Set once a qi product package or fixpack has resolved arch; the scan stops at the first
        // such entry.
        boolean bqi = false;
        for (i = 0; i < pkgsInstalled.size(); i++) {
            f = (String) pkgsInstalled.elementAt(i);
            // Only entries whose name starts with qi are examined; all others are ignored.
            if (f.startsWith("qi")) {
                try {
                    // For an entry "qiabc.x|T|y": p is "qiabc", up to the first '.'; arch is
                    // "abc", from index 2; product_type is "T", between the first two '|'. A
                    // missing '.' or '|' gives an index of -1, substring throws, and the catch
                    // reports a parse error.
                    int x = f.indexOf('.');
                    p = f.substring(0, x);
                    arch = f.substring(2, x);
                    x = f.indexOf('|');
                    int y = f.indexOf('|', x + 1);
                    String product_type = f.substring(x + 1, y);
                    // CMS entries are skipped without looking up their .ver data, so they can
                    // never set bqi.
                    if (product_type.equals("CMS") ) {
                        continue;
                    }
                } catch (Exception e) {
                    CouT.println("ERROR - could not parse string \"" + f + "\"");
                    CouT.fileOff();
                    return -1;
                }
                Vector v = (Vector) newVerFiles.get(p);
                if (v == null || v.isEmpty()) {
                    CouT.println("ERROR - could not read the .ver file for package \"" + p + "\"");
                    CouT.fileOff();
                    return -1;
                }
                // whatAmI classifies the package from its .ver lines. An empty result aborts;
                // prodPkg keeps the arch parsed from the name; prodFix takes arch from the .ver
                // data; any other type lets the scan go on to the next entry.
                String s = whatAmI(p, v);
                if (s.length() == 0) {
                    CouT.println("ERROR - could not determine the package type of \"" + p + "\"");
                    CouT.fileOff();
                    return -1;
                } else if (s.equalsIgnoreCase("prodPkg")) {
                    bqi = true;
                    break;
                } else if (s.equalsIgnoreCase("prodFix")) {
                    // For a fixpack, arch becomes the prodPkg value from its .ver data minus its
                    // first two characters, so "qiabc" gives "abc"; a value of two characters or
                    // fewer yields no architecture and aborts.
                    String s2 = getStrgFromVerFile(v, "prodPkg");
                    if (s2.length() > 2) {
                        arch = s2.substring(2);
                        bqi = true;
                        break;
                    } else {
                        CouT.println("ERROR - could not determine the architecture name for fixpack " + p);
                        CouT.fileOff();
                        return -1;
                    }
                }
            }
        }

        // Nothing to do when no qi product or fixpack is installed; no file is touched.
        if (!bqi) {
            CouT.fileOff();
            return 0;

        }


        // ---------------------------------------------------------------------------------------------------
        // Linux only - symbolic link libstdc++.so.3 to libstdc++.so.5 in $CANDLE_HOME/li6248/qi/lib
        // ---------------------------------------------------------------------------------------------------

        if (platform.equals("li6248")) {

            stdcxx5 = candlehome + pathSep + "li6248" + pathSep + "qi" + pathSep + "lib" + pathSep + "libstdc++.so.5";
            stdcxx3 = candlehome + pathSep + "li6248" + pathSep + "qi" + pathSep + "lib" + pathSep + "libstdc++.so.3";

            CouT.println("Creating Linux link for: " + stdcxx5);

            // Any existing libstdc++.so.3 is removed before ln -sf points that name at
            // libstdc++.so.5 in the same lib directory.
            File outf = new File(stdcxx3);
            if (outf.exists())
                outf.delete();
            ro_cmd = cmd_ln + " -sf " + stdcxx5 + " " + stdcxx3;
            // execCmd returns the command's status; a nonzero status ends the method here without
            // offering an authorized-user prompt.
            status = execCmd( ro_cmd );
            if (status != 0) {

                CouT.consoleOn();
                CouT.println("\nError creating link " + stdcxx5 + " -> " + stdcxx3);
                return -1;
            }
            CouT.println("created link " + stdcxx5 + " -> " + stdcxx3);

        }

        // ---------------------------------------------------------------------------------------------------
        // Copy kqi.xml to $CANDLE_HOME/config
        // ---------------------------------------------------------------------------------------------------
        kqiSrc = candlehome + pathSep + arch + pathSep + "qi" + pathSep + "files" + pathSep + "kqi.xml";
        // The destination is the shared config directory, not a per-architecture path.
        kqiDest = candlehome + pathSep  + "config" + pathSep  + "kqi.xml";

        File inf = new File(kqiSrc);
        try {
            // A missing kqi.xml ends the method with success, so none of the directory or link
            // steps below run either.
            if (!inf.exists()) {
                // file does not exist, no need to copy.
                CouT.fileOff();
                return 0;
            }
        }

        catch (Exception e) {
            if (UsingGUI) {
                jinstall_agents.WriteMessage("ERROR - could not determine the state of " + kqiSrc);
            }
            CouT.println("ERROR - could not determine the state of " + kqiSrc);
            CouT.fileOff();
            return -1;
        }

        inf = new File(kqiDest);
        try {
            // The copy happens only when config has no kqi.xml yet, so an existing file there is
            // never overwritten.
            if (!inf.exists()) {
                if (UsingGUI) {
                    jinstall_agents.WriteMessage("Copying " + kqiSrc);
                }
                CouT.println("copying " + kqiSrc + " to " + kqiDest);
                RobUtil.copyFile(kqiSrc, kqiDest);
            }
        }

        catch (Exception e) {
            if (UsingGUI) {
                jinstall_agents.WriteMessage("ERROR - could not copy " + kqiSrc + " to " + kqiDest);
            }
            CouT.println("ERROR - could not copy " + kqiSrc + " to " + kqiDest);
            CouT.fileOff();
            return -1;
        }


        // ---------------------------------------------------------------------------------------------------
        // Create /opt/mqsi/lil directory
        // ---------------------------------------------------------------------------------------------------
        if (platform.startsWith("sol") || platform.startsWith("l"))
            lilDir = "/opt/mqsi/lil";
        else if (platform.startsWith("hp"))
            lilDir = "/opt/mqsi/lil";
        else
            lilDir = "/usr/opt/mqsi/lil";

        // Prefixes sol, l (which includes li6248) and hp resolve to /opt/mqsi/lil; all others
        // resolve to /usr/opt/mqsi/lil.
        inf = new File(lilDir);
        if (!inf.exists()) {
            // mkdirs is tried as the current user first; only when it fails is mkdir -p run
            // through execJRexec, which asks for an authorized user, and a negative rc aborts.
            boolean bOK = inf.mkdirs();
            if (bOK) {
                if (UsingGUI) {
                    jinstall_agents.WriteMessage("Created " + lilDir + " directory.");
                } else {
                    CouT.println("Created " + lilDir + " directory.");
                }
            } else {
                ro_cmd = "mkdir -p " + lilDir;
                String root_owned_str = "You must have permission to perform this operation.\nPlease enter authorized user (Press Enter to bypass): ";
                if (UsingGUI) {
                    rc = execJRexec(true, ro_cmd, "WARNING: Could not create "+lilDir
                                    +" directory. You must have permission to perform this operation.  Please enter authorized user.", "" );


                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nWARNING: Could not create "+lilDir+" directory.");
                        jinstall_agents.WriteMessage("\nWARNING: Could not create "+lilDir+" directory.");
                        return -1;
                    }
                    jinstall_agents.WriteMessage("Created " + lilDir + " directory.");
                } else {
                    CouT.consoleOn();
                    CouT.println("\nWARNING: Could not create "+lilDir+" directory.");
                    // Unlike the later steps, this console prompt is issued whether or not
                    // skip_mqsi is set.
                    rc = execJRexec(false, ro_cmd, root_owned_str,
                                   "" );

                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nWARNING: Could not create "+lilDir+" directory.");

                        return -1;
                    }
                }
            }
        }


        // ---------------------------------------------------------------------------------------------------
        // Create /opt/mqsi/messages directory
        // ---------------------------------------------------------------------------------------------------
        if (platform.startsWith("sol") || platform.startsWith("l"))
            msgDir = "/opt/mqsi/messages";
        else if (platform.startsWith("hp"))
            msgDir = "/opt/mqsi/messages/En_US/";
        else
            msgDir = "/usr/opt/mqsi/messages";

        // Same create-or-escalate pattern as the lil directory, except that on hp the target is
        // the En_US subdirectory itself.
        inf = new File(msgDir);
        if (!inf.exists()) {
            boolean bOK = inf.mkdirs();
            if (bOK) {
                if (UsingGUI) {
                    jinstall_agents.WriteMessage("Created " + msgDir + " directory.");
                } else {
                    CouT.println("Created " + msgDir + " directory.");
                }
            } else {
                ro_cmd = "mkdir -p " + msgDir;
                String root_owned_str = "You must have permission to perform this operation.\nPlease enter authorized user (Press Enter to bypass): ";
                if (UsingGUI) {
                    rc = execJRexec(true, ro_cmd, "WARNING: Could not create "+msgDir
                                    +" directory. You must have permission to perform this operation. Please enter authorized user:", "");
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nWARNING: Could not create "+msgDir+" directory.");
                        jinstall_agents.WriteMessage("\nWARNING: Could not create "+msgDir+" directory.");
                        return -1;
                    }
                    jinstall_agents.WriteMessage("Created " + msgDir + " directory.");
                } else {
                    CouT.consoleOn();
                    CouT.println("\nWARNING: Could not create "+msgDir+" directory.");
                                        // With skip_mqsi set, the prompt is skipped and rc keeps
                                        // whatever an earlier step left in it, so the check below
                                        // normally passes.
                                        if (!skip_mqsi) {
                      rc = execJRexec(false, ro_cmd, root_owned_str, "");
                                        }
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nWARNING: Could not create "+msgDir+" directory.");
                        return -1;
                    }
                }
                // no links are created once the directory had to be made by an authorized user
                return 0;
            }
        }



        // ---------------------------------------------------------------------------------------------------
        // Create links to the $CANDLE_HOME/$arch/qi/bin/*lil files in the mqsi lil directory
        // ---------------------------------------------------------------------------------------------------
            File dn = new File(candlehome + "/" + arch + "/qi/bin");
            // Lists the architecture's bin directory; only entries whose names end in lil are
            // linked, and all others are skipped.
            String[] str = dn.list();

            for (i = 0; i < str.length; i++) {
                if (str[i].endsWith("lil")) {
                    lilSrc = candlehome + "/" + arch + "/qi/bin/" + str[i];
                    f = str[i];
                } else {
                    continue;
                }

                // Recomputed for each file, but always resolves to the same directory as lilDir
                // above.
                if (platform.startsWith("hp"))
                    lilLinkDir = "/opt/mqsi/lil";
                else if (platform.startsWith("sol") || platform.startsWith("l"))
                    lilLinkDir = "/opt/mqsi/lil";
                else
                    lilLinkDir = "/usr/opt/mqsi/lil";

                if (UsingGUI) {
                    jinstall_agents.WriteMessage("Creating link: " + lilSrc);
                } else {
                    CouT.println("Creating link: " + lilSrc);
                }

                // ln -sf with a directory target creates a link named after the source, so a stale
                // lilLinkDir/f is deleted first; the delete result is not checked, and only the ln
                // status is.
                File outf = new File( lilLinkDir + "/" + f);
                if (outf.exists())
                    outf.delete();
                ro_cmd = cmd_ln + " -sf " + lilSrc + " " + lilLinkDir;
                // A nonzero status means the current user could not create the link. The GUI then
                // asks for an authorized user; the console prompts unless skip_mqsi is set, and in
                // silent mode it only warns.
                status = execCmd( ro_cmd );
                if (status != 0) {
                  if (UsingGUI) {
                        rc = execJRexec(true, ro_cmd, "Error linking lil files. You must have permission to link lil files.  Please enter authorized user.", "" );
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nError linking lil files.");
                        jinstall_agents.WriteMessage("\nError linking lil files.");
                        return -1;
                    }
                  jinstall_agents.WriteMessage("Created link " + lilSrc + " -> " + lilLinkDir);
                } else {
                        if (!skip_mqsi) {
                          if (!silentMode) {
                              rc = execJRexec(false, ro_cmd, "\nYou must have permission to link lil files.\nPlease enter authorized user (Press Enter to bypass):", "" );

                        } else {
                          silentMsg("\nWARNING - Current user lacks permission to link lil files.\n\tPlease have an authorized user manually create the links after the install completes.\n");
                          // Setting skip_mqsi here suppresses prompts for the remaining lil files
                          // and for the cfg and cat links; rc is left unchanged, so the install
                          // continues.
                          skip_mqsi = true;
                        }

                    }

                    // rc is negative only when a prompted run failed or was declined; a skipped
                    // prompt leaves rc from an earlier step.
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nError linking lil files.");
                        return -1;
                    }
                }
                } else {
                  CouT.println("created link " + lilSrc + " -> " + lilLinkDir);
                }
            }




// ---------------------------------------------------------------------------------------------------
// Create kqipnode.cfg link in the mqsi lil directory
// ---------------------------------------------------------------------------------------------------
        cfgSrc = candlehome + pathSep + arch + pathSep + "qi" + pathSep + "bin" + pathSep + "kqipnode.cfg";
        // kqipnode.cfg goes into the same lil directory that the lil links use.
        if (platform.startsWith("sol") || platform.startsWith("l"))
            cfgLinkDir = "/opt/mqsi/lil";
        else if (platform.startsWith("hp"))
            cfgLinkDir = "/opt/mqsi/lil";
        else
            cfgLinkDir = "/usr/opt/mqsi/lil";

        if (UsingGUI) {
            jinstall_agents.WriteMessage("Creating link: " + cfgSrc);
        } else {
            CouT.println("Creating link: " + cfgSrc);
        }


        // Removed first for the same reason as the lil links: the target is a directory, so the
        // link takes the source file's name.
        File outf = new File(cfgLinkDir + "/" + "kqipnode.cfg");
        if (outf.exists()) {
            outf.delete();
        }
        ro_cmd = cmd_ln + " -sf " + cfgSrc + " " + cfgLinkDir;
        status = execCmd( ro_cmd );
        // Failure handling matches the lil links, except the GUI branch does not echo the error to
        // jinstall_agents and the console branch checks only skip_mqsi, not silentMode.
        if (status != 0) {
                if (UsingGUI) {
                        rc = execJRexec(true, ro_cmd, "Error linking kqipnode.cfg. You must have permission to link kqipnode.cfg. Please enter authorized user.", "" );
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nError linking kqipnode.cfg.");
                        return -1;
                    }
                    jinstall_agents.WriteMessage("Created link " + cfgSrc + " -> " + cfgLinkDir);
                } else {
                        if (!skip_mqsi) {
                          rc = execJRexec(false, ro_cmd, "You must have permission to link kqipnode.cfg.\nPlease enter authorized user"+"Please enter authorized user (Press Enter to bypass): ", "" );
                        }
                    if (rc < 0) {
                        CouT.consoleOn();
                        CouT.println("\nError linking lil \nError linking kqipnode.cfg.");
                        return -1;
                    }
                }
        } else {
              CouT.println("created link " + cfgSrc + " -> " + cfgLinkDir);
        }


//  ---------------------------------------------------------------------------------------------------
// Create CandleMonitorNode.cat link in the mqsi messages/En_US directory
// ---------------------------------------------------------------------------------------------------
        catSrc = candlehome + pathSep + arch + pathSep + "qi" + pathSep + "bin" + pathSep + "CandleMonitorNode.cat";
        // On every platform the catalog is linked into the En_US subdirectory of the mqsi messages
        // tree, which on hp is exactly the msgDir created above.
        if (platform.startsWith("sol") || platform.startsWith("l"))
            catLinkDir = "/opt/mqsi/messages/En_US";
        else if (platform.startsWith("hp"))
            catLinkDir = "/opt/mqsi/messages/En_US";
        else
            catLinkDir = "/usr/opt/mqsi/messages/En_US";

        if (UsingGUI) {
            jinstall_agents.WriteMessage("Creating link: " + catSrc);
        } else {
            CouT.println("Creating link: " + catSrc);
        }


        // Any existing catalog link is removed so ln -sf recreates it from the current arch
        // directory.
        outf = new File(catLinkDir + "/" + "CandleMonitorNode.cat");
        if (outf.exists()) {
            outf.delete();
        }
        ro_cmd = cmd_ln + " -sf " + catSrc + " " + catLinkDir;
        status = execCmd( ro_cmd );
        if (status != 0) {
          if (UsingGUI) {
                // A negative rc from the authorized-user run is the only failure; success is
                // reported through the GUI.
                rc = execJRexec(true, ro_cmd, "Error linking CandleMonitorNode.cat. You must have permission to link CandleMonitorNode.cat. Please enter authorized user:","" );
            if (rc < 0) {
                CouT.consoleOn();
                CouT.println("\nError linking CandleMonitorNode.cat.");
                jinstall_agents.WriteMessage("\nError linking CandleMonitorNode.cat.");
                return -1;
            }
            jinstall_agents.WriteMessage("Created link " + catSrc + " -> " + catLinkDir);
          } else {
                        if (!skip_mqsi) {
                          rc = execJRexec(false, ro_cmd, "You must have permission to link CandleMonitorNode.cat.\nPlease enter authorized user"+"Please enter authorized user (Press Enter to bypass): ", "" );
                        }
            if (rc < 0) {
                CouT.consoleOn();
                CouT.println("\nError linking CandleMonitorNode.cat");
                return -1;
            }
          }
        } else {
            CouT.println("created link " + catSrc + " -> " + catLinkDir);
        }



// ---------------------------------------------------------------------------------------------------
// Create CandleMonitorNode.cat link in the platform's message catalog directory
// ---------------------------------------------------------------------------------------------------
        catSrc2 = candlehome + pathSep + arch + pathSep + "qi" + pathSep + "bin" + pathSep + "CandleMonitorNode.cat";
        // The same catalog is also linked into a system message directory chosen by platform
        // prefix, with the En_US nls directory as the default for anything not matched.
        if (platform.startsWith("sol"))
            catLinkDir = "/usr/lib/locale/C/LC_MESSAGES";
        else if (platform.startsWith("l"))
            catLinkDir = "/usr/share/locale/C/LC_MESSAGES";
        else if (platform.startsWith("hp"))
            catLinkDir = "/usr/lib/nls/msg/C";
        else
            catLinkDir = "/usr/lib/nls/msg/En_US";

        if (UsingGUI) {
            jinstall_agents.WriteMessage("Creating link: " + catSrc2);
        } else {
            CouT.println("Creating link: " + catSrc2);
        }


        // Removed first so the new link replaces any catalog already present under that name.
        outf = new File(catLinkDir + "/" + "CandleMonitorNode.cat");
        if (outf.exists()) {
            outf.delete();
        }
        ro_cmd = cmd_ln + " -sf " + catSrc2 + " " + catLinkDir;
        status = execCmd( ro_cmd );
        // Same escalation as the previous link; without skip_mqsi the console prompts, and a
        // negative rc is the only failure reported.
        if (status != 0) {
           if (UsingGUI) {
                rc = execJRexec(true, ro_cmd, "Error linking CandleMonitorNode.cat. You must have permission to link CandleMonitorNode.cat. Please enter authorized user:", "" );
                if (rc < 0) {
                    CouT.consoleOn();
                    CouT.println("\nError linking CandleMonitorNode.cat.");
                    jinstall_agents.WriteMessage("\nError linking CandleMonitorNode.cat.");
                    return -1;
                }
                jinstall_agents.WriteMessage("Created link " + catSrc2 + " -> " + catLinkDir);
            } else {
                        if (!skip_mqsi) {
                          rc = execJRexec(false, ro_cmd, "You must have permission to link CandleMonitorNode.cat.\nPlease enter authorized user"+"Please enter authorized user (Press Enter to bypass): ", "" );
                        }
                if (rc < 0) {
                    CouT.consoleOn();
                    CouT.println("\nError linking CandleMonitorNode.cat");
                    return -1;
                }
            }
        } else {
            CouT.println("created link " + catSrc2 + " -> " + catLinkDir);
        }


        // Reached only after every link was created or bypassed; turns off both the file and
        // console output of the logger.
        CouT.fileOff();
        CouT.consoleOff();
        return 0;

    }
/*
        end copyMQSIFiles method
 *
 */

/*
 * Copies product files from per-architecture image directories under the install root into the
 * places they run from, after packages are installed. Each routine scans pkgsInstalled for entries
 * with a given two-letter prefix. It parses each entry into a package code, an architecture
 * directory and a broker type, then looks up the package's .ver contents in newVerFiles and
 * classifies them with whatAmI to settle the architecture directory. copyWEFiles then refreshes
 * config files, jars and a setup script, passing single-file copies to copyWEXMLFiles and
 * copyWEJars; copyUMFiles seeds a work directory from an original directory; copyMQSecureFiles
 * places exit libraries and tbl files under /var. All routines read candlehome, pathSep,
 * pkgsInstalled and newVerFiles, so these must be filled before any call, and each returns 0 for
 * success or nothing to do and -1 for failure.
 */

  /**
   * Finds the architecture directory of the first installed WE product package or fixpack, then
   * removes the old profiler library and copies config files, jars and the setup script into
   * place. Returns 0 when no WE product is found or the script copy succeeds, and -1 on a parse
   * failure, missing .ver data, an unknown package type or a failed script copy.
   */
  public int copyWEFiles(String ostyp) {

    // copy the contents of the classes/ and files/ directories from the UIH
    // image to the appropriate place in the candle\ tree

    Vector packageVec = null;
    String packcode = "";
    String soFileName = "";
    String verId = "";
    String brkrTyp = "";
    String eUrlInfo = "";
    String candleDir = "";
    String archDir = "";
    String wesHome = "";
    String fileName = "";
    String fileType = "";
    File anyFile;
    int brkrFound = 0;
    int fileNameLen = 0;
    int pkgParts = 0;
    int isBinLib = 0;
    int ix1 = 0;
    int ix2 = 0;
    int ix3 = 0;
    int ix4 = 0;
    
    DebugOut out = new DebugOut(candlehome,"CandleInstall","copyWEFiles",debugCons);
    out.fileOn();
    // The scan stops at the first entry classified as prodPkg or prodFix; entries of other types
    // are passed over and leave no effect, because archDir is set again from each later entry.
    for (int pkgNdx=0; pkgNdx<pkgsInstalled.size(); pkgNdx++) {
      verId = (String)pkgsInstalled.elementAt(pkgNdx);
      if (verId.startsWith("we") == true) {
        // this is a WE file
        try {
          // Example: "weabc.ver|XYZ|..." gives packcode "weabc", archDir "abc" and brkrTyp "XYZ".
          // An entry with no '.', fewer than two characters before it, or a missing second '|'
          // makes substring throw, and the catch turns that into -1.
          ix1 = verId.indexOf('.');
          packcode = verId.substring(0,ix1);
          archDir = verId.substring(2,ix1);
          ix1 = verId.indexOf('|');
          ix2 = verId.indexOf('|',ix1+1);
          brkrTyp = verId.substring(ix1+1,ix2);
          // CMS entries are skipped before any .ver lookup, so they never decide the architecture.
          if (brkrTyp.equals("CMS") == true) continue;
        } catch (Exception fsx) {
          out.println("ERROR - could not parse string \"" + verId + "\"");
          out.fileOff();
          return -1;
        }

        // get the .ver file contents
        packageVec = (Vector)newVerFiles.get(packcode);
        if ( (packageVec == null) || (packageVec.isEmpty()==true) ) {
          out.println("ERROR - could not read the .ver file for package \"" + packcode + "\"");
          out.fileOff();
          return -1;
        }

        // determine the package type
        eUrlInfo = whatAmI(packcode, packageVec);
        // An empty type from whatAmI is treated as an error for the whole method rather than
        // skipped.
        if (eUrlInfo.length() == 0) {
          out.println("ERROR - could not determine the package type of \"" + packcode + "\"");
          out.fileOff();
          return -1;
        }
        if(eUrlInfo.equalsIgnoreCase("prodPkg") == true) {
          brkrFound = 1;
          break;
        }
        else if(eUrlInfo.equalsIgnoreCase("prodFix") == true) {
          // A fixpack's .ver contents give its base product code under "prodPkg"; the architecture
          // is that code minus its two-letter prefix, e.g. "weabc" gives "abc". Two characters or
          // fewer leave no architecture, hence the error.
          candleDir = getStrgFromVerFile(packageVec, "prodPkg");
          if (candleDir.length() > 2) {
            archDir = candleDir.substring(2);
            brkrFound = 1;
            break;
          }
          else {
            out.println("ERROR - could not determine the architecture name for fixpack " + packcode);
            out.fileOff();
            return -1;
          }
        }
      } // found a suitable product to determine the architecture name
    } // search for a suitable product to determine the architecture name
    // No WE product or fixpack among the entries means there is nothing to copy, which counts as
    // success.
    if (brkrFound == 0) {
      out.fileOff();
      return 0;
    }

    // delete libkweprof.{sl,a,so}
    fileType = Utilities.dbRead1("we",ostyp,"WESERVERPATH");
    // The prefixes are tested in order: "aix" gives the .a library, "sol" or any ostyp starting
    // with "l" gives .so, and "hp" gives .sl.
    if ( (fileType.length() > 0) &&
    		( (ostyp.startsWith("aix") == true) || (ostyp.startsWith("sol") == true) ||
      (ostyp.startsWith("hp") == true) || (ostyp.startsWith("l") == true) ) )  {
      fileName = "";
      if (ostyp.startsWith("aix") == true) {
        fileName = "libkweprof.a";
      }
      else if ( (ostyp.startsWith("sol") == true) || (ostyp.startsWith("l") == true) ) {
        fileName = "libkweprof.so";
      }
      else if (ostyp.startsWith("hp") == true) {
        fileName = "libkweprof.sl";
      }
      fileType = fileType + pathSep + "bin";
      // The outcome of execCmd is not checked, so a failed removal does not stop the copies that
      // follow.
      MoreCSI.execCmd(cmd_rm + " " + fileType + pathSep + fileName);
    }

    // copy kwe.xml from <candlehome>/<archDir>/we/files to <candle_home>/config directory
    fileType = candlehome + pathSep + archDir + pathSep + "we" + pathSep + "files" + pathSep + "kwe.xml";
    wesHome = candlehome + pathSep + "config" + pathSep + "kwe.xml";
    // copyWEXMLFiles copies only when the destination is absent, so a config file already in
    // config is kept; its result is ignored here, so a failed copy does not end the method.
    copyWEXMLFiles(fileType,wesHome);

    // copy kweiusersmpl.xml from <candlehome>/<archDir>/we/files to <candle_home>/config/kweiuser.xml directory
    fileType = candlehome + pathSep + archDir + pathSep + "we" + pathSep + "files" + pathSep + "kweiusersmpl.xml";
    // The sample file is installed under a different name, kweiuser.xml.
    wesHome = candlehome + pathSep + "config" + pathSep + "kweiuser.xml";
    copyWEXMLFiles(fileType,wesHome);

    // copy kweinstr.xml from <candlehome>/<archDir>/we/files to <candle_home>/config directory
    fileType = candlehome + pathSep + archDir + pathSep + "we" + pathSep + "files" + pathSep + "kweinstr.xml";
    wesHome = candlehome + pathSep + "config" + pathSep + "kweinstr.xml";
    copyWEXMLFiles(fileType,wesHome);

    // copy KWEProfilerRestrictions.ini from <candlehome>/<archDir>/we/files to <candle_home>/config directory
    fileType = candlehome + pathSep + archDir + pathSep + "we" + pathSep + "files" + pathSep + "KWEProfilerRestrictions.ini";
    wesHome = candlehome + pathSep + "config" + pathSep + "KWEProfilerRestrictions.ini";
    copyWEXMLFiles(fileType,wesHome);

    // copy jar files from <candlehome>/<archDir>/we/classes to <candle_home>/classes directory
    String[] directoryListing = null;
    fileType = candlehome + pathSep + archDir + pathSep + "we" + pathSep + "classes";
    anyFile = new File(fileType);
    // Each name from the listing goes to copyWEJars, which rebuilds the full source path from the
    // name and archDir; its result is ignored.
    directoryListing = anyFile.list();
    for (int ndx=0; ndx<directoryListing.length; ndx++) {
      copyWEJars(directoryListing[ndx],archDir);
    }

    // copy bin/setupCandleWAEnabler.sh from <candlehome>/<archDir>/we/bin/setupCandleWAEnabler.sh to
    // <candle_home>/bin/setupCandleWAEnabler.sh directory

    String srcFileName = candlehome + pathSep + archDir + pathSep + "we" + pathSep +
      "bin" + pathSep + "setupCandleWAEnabler.sh";
    String dstFileName = candlehome + pathSep + "bin" + pathSep + "setupCandleWAEnabler.sh";
    // Unlike the config files and jars, a failure copying the script ends the method with -1.
    try {
      if (UsingGUI==true) jinstall_agents.WriteMessage("Copying " + srcFileName);
      out.println("copying " + srcFileName + " to " + dstFileName);
      RobUtil.copyFile(srcFileName,dstFileName);
    }
    catch (Exception copyx2) {
      if (UsingGUI==true) jinstall_agents.WriteMessage("ERROR - could not copy " + srcFileName + " to " + dstFileName);
      out.println("ERROR - could not copy " + srcFileName + " to " + dstFileName);
      out.fileOff();
      return -1;
    }

    // The logger's file and console output are turned off here only when ostyp starts with "aix".
    if (ostyp.startsWith("aix") == true) {
      out.fileOff();
      out.consoleOff();
    }

    return 0;
  } // copyWEFiles

  /**
   * Copies one file only if the source exists and the destination does not, so an existing
   * destination is never replaced. Returns 0 when the source is missing, the copy is made or the
   * copy is skipped, and -1 when an existence check or the copy throws.
   */
  public int copyWEXMLFiles(String currentFileName, String newFileName) {
    // copy one .xml file

    DebugOut out = new DebugOut(candlehome,"CandleInstall","copyWEJars",debugCons);
    out.fileOn();

    File t1 = new File(currentFileName);
    // File.exists can throw a SecurityException when read access is denied; that case is reported
    // as -1 rather than as a missing file.
    try {
      if (t1.exists() == false) {
        out.fileOff();
        return 0;
      }
    }
    catch (Exception er) {
      if (UsingGUI==true) jinstall_agents.WriteMessage("ERROR - could not determine the state of " + currentFileName);
      out.println("ERROR - could not determine the state of " + currentFileName);
      out.fileOff();
      return -1;
    }
    // see if the .xml file is already there
    File t2 = new File(newFileName);
    try {
      // An existing destination leaves the method with 0 and no copy.
      if (t2.exists() == false) {
        if (UsingGUI==true) jinstall_agents.WriteMessage("Copying " + currentFileName);
        out.println("copying " + currentFileName + " to " + newFileName);
        RobUtil.copyFile(currentFileName,newFileName);
      }
    }
    catch (Exception errx1) {
      if (UsingGUI==true) jinstall_agents.WriteMessage("ERROR - could not copy " + currentFileName + " to " + newFileName);
      out.println("ERROR - could not copy " + currentFileName + " to " + newFileName);
      out.fileOff();
      return -1;
    }

    return 0;
  } // copyWEXMLFiles

  /**
   * Copies one named entry from the WE classes directory of archDir into candlehome/classes
   * without first checking whether the destination exists, unlike copyWEXMLFiles. Returns 0 when
   * the source is missing or the copy succeeds, and -1 on any exception.
   */
  public int copyWEJars(String jarName, String archDir) {
    // copy one .jar file from <candlehome>/<archDir>/we/classes to <candle_home>/classes directory

    String currentJarName = "";
    String newJarName = "";
    DebugOut out = new DebugOut(candlehome,"CandleInstall","copyWEJars",debugCons);
    out.fileOn();

    // jarName is a bare name from a directory listing, so the source and destination share the
    // same file name.
    currentJarName = candlehome + pathSep + archDir + pathSep + "we" + pathSep + "classes" + pathSep + jarName;
    newJarName = candlehome + pathSep + "classes" + pathSep + jarName;
    File t1 = new File(currentJarName);
    try {
      // A name that no longer exists is not an error; the method returns 0.
      if (t1.exists() == false) {
        out.fileOff();
        return 0;
      }
    }
    catch (Exception er) {
      if (UsingGUI==true) jinstall_agents.WriteMessage("ERROR - could not determine the state of " + currentJarName);
      out.println("ERROR - could not determine the state of " + currentJarName);
      out.fileOff();
      return -1;
    }
    File t2 = new File(newJarName);
    try {
      if (UsingGUI==true) jinstall_agents.WriteMessage("Copying " + currentJarName);
      out.println("copying " + currentJarName + " to " + newJarName);
      RobUtil.copyFile(currentJarName,newJarName);
    }
    catch (Exception errx1) {
      if (UsingGUI==true) jinstall_agents.WriteMessage("ERROR - could not copy " + currentJarName + " to " + newJarName);
      out.println("ERROR - could not copy " + currentJarName + " to " + newJarName);
      out.fileOff();
      return -1;
    }

    return 0;
  } // copyWEJars

  /**
   * For each installed UM package whose first field ends in .jar or .j00, works out the
   * architecture and copies into its um/work directory those files from um/original that work
   * lacks, so files already in work are kept. Returns -1 on parse, .ver or type errors, and
   * returns 0 otherwise, including when the work directory cannot be created or original is
   * missing, both of which end the scan early.
   */
  public int copyUMFiles() {
    // copy the files of <candlehome>/<archDir>/um/original to the
    // <candlehome>/<archDir>/um/work directory

    Vector packageVec = null;
    String packcode = "";
    String soFileName = "";
    String verId = "";
    String brkrTyp = "";
    String eUrlInfo = "";
    String candleDir = "";
    String archDir = "";
    String strgHome = "";
    String fileExt = "";
    File anyFile;
    int brkrFound = 0;
    int fileDexLen = 0;
    int pkgParts = 0;
    int msgCntr = 0;
    int ix1 = 0;
    int ix2 = 0;
    int ix3 = 0;
    int ix4 = 0;

    DebugOut out = new DebugOut(candlehome,"CandleInstall","copyUMFiles",debugCons);
    out.fileOn();
    // Unlike the WE and MQ searches, this loop does not stop at the first match; every qualifying
    // UM entry is processed.
    for (int pkgNdx=0; pkgNdx<pkgsInstalled.size(); pkgNdx++) {
      verId = (String)pkgsInstalled.elementAt(pkgNdx);
      // UF entries pass the same checks, and any failure here ends the method with -1; their
      // archDir is replaced when a UM entry is parsed.
      if (verId.startsWith("uf") == true) {
        // this is a UF file
        try {
          ix1 = verId.indexOf('.');
          packcode = verId.substring(0,ix1);
          archDir = verId.substring(2,ix1);
          ix1 = verId.indexOf('|');
          ix2 = verId.indexOf('|',ix1+1);
          // soFileName is the whole first field up to the first '|', e.g. "ufabc.jar|XYZ|..."
          // gives "ufabc.jar", so the extension filter tests the end of that field.
          soFileName = verId.substring(0,ix1);
          brkrTyp = verId.substring(ix1+1,ix2);
          if (brkrTyp.equals("CMS") == true) continue;
        } catch (Exception fsx) {
          out.println("ERROR - could not parse string \"" + verId + "\"");
          out.fileOff();
          return -1;
        }

        // only these UF files are delivered that needs to be processed
        if ( (soFileName.endsWith(".jar") == false) && (soFileName.endsWith(".j00") == false) ) continue;

        // get the .ver file contents
        packageVec = (Vector)newVerFiles.get(packcode);
        if ( (packageVec == null) || (packageVec.isEmpty()==true) ) {
          out.println("ERROR - could not read the .ver file for package \"" + packcode + "\"");
          out.fileOff();
          return -1;
        }

        // determine the package type
        eUrlInfo = whatAmI(packcode, packageVec);
        if (eUrlInfo.length() == 0) {
          out.println("ERROR - could not determine the package type of \"" + packcode + "\"");
          out.fileOff();
          return -1;
        }
        // COD packages and fixes are skipped; prodPkg and any other type keep the archDir taken
        // from the code.
        if( (eUrlInfo.equalsIgnoreCase("CODPkg") == true) ||
            (eUrlInfo.equalsIgnoreCase("CODFix") == true) )  continue;
        else if(eUrlInfo.equalsIgnoreCase("prodFix") == true) {
          candleDir = getStrgFromVerFile(packageVec, "prodPkg");
          if (candleDir.length() > 2) {
            archDir = candleDir.substring(2);
          }
          else {
            out.println("ERROR - could not determine the architecture name for fixpack " + packcode);
            out.fileOff();
            return -1;
          }
        }
      } // get the architecture of this package

      if (verId.startsWith("um") == true) {
        // this is a UM file
        try {
          // Same parse as above: "umabc.jar|XYZ|..." gives packcode "umabc", archDir "abc" and
          // soFileName "umabc.jar".
          ix1 = verId.indexOf('.');
          packcode = verId.substring(0,ix1);
          archDir = verId.substring(2,ix1);
          ix1 = verId.indexOf('|');
          ix2 = verId.indexOf('|',ix1+1);
          soFileName = verId.substring(0,ix1);
          brkrTyp = verId.substring(ix1+1,ix2);
          if (brkrTyp.equals("CMS") == true) continue;
        } catch (Exception fsx) {
          out.println("ERROR - could not parse string \"" + verId + "\"");
          out.fileOff();
          return -1;
        }

        // only these UM files are delivered that needs to be processed
        if ( (soFileName.endsWith(".jar") == false) && (soFileName.endsWith(".j00") == false) ) continue;

        // get the .ver file contents
        packageVec = (Vector)newVerFiles.get(packcode);
        if ( (packageVec == null) || (packageVec.isEmpty()==true) ) {
          out.println("ERROR - could not read the .ver file for package \"" + packcode + "\"");
          out.fileOff();
          return -1;
        }

        // determine the package type
        eUrlInfo = whatAmI(packcode, packageVec);
        if (eUrlInfo.length() == 0) {
          out.println("ERROR - could not determine the package type of \"" + packcode + "\"");
          out.fileOff();
          return -1;
        }
        if( (eUrlInfo.equalsIgnoreCase("CODPkg") == true) ||
            (eUrlInfo.equalsIgnoreCase("CODFix") == true) )  continue;
        else if(eUrlInfo.equalsIgnoreCase("prodFix") == true) {
          candleDir = getStrgFromVerFile(packageVec, "prodPkg");
          if (candleDir.length() > 2) {
            archDir = candleDir.substring(2);
          }
          else {
            out.println("ERROR - could not determine the architecture name for fixpack " + packcode);
            out.fileOff();
            return -1;
          }
        }

        // work directory location ($CANDLE_HOME/<archDir>/um/work)
        // to copy files from install image to the directory location

        strgHome = candlehome + pathSep + archDir + pathSep + "um/work";
        File work_dir = new File(strgHome);

        out.println("UM work dir = " + strgHome);

        if (!work_dir.exists()) {
          // mkdirs() creates the directory, if it does not exists
          boolean mkdirResult = work_dir.mkdirs();
          // Returning 0 here ends the whole scan, so later UM packages get no work files either.
          if (mkdirResult != true) {
            // output a warning message
            if (UsingGUI==true) jinstall_agents.WriteMessage("\nWARNING: Could not create " + strgHome + " directory.");
            else {
              // In text mode the console is turned on so the warning reaches the user and not only
              // the log file.
              out.consoleOn();
              out.println("\nWARNING: Could not create " + strgHome + " directory.");
            }
            return 0;
          }
          else {
            if (UsingGUI==true) jinstall_agents.WriteMessage("Created " + strgHome + " directory."); // display message on GUI
            else out.println("Created " + strgHome + " directory.");
          }
        }
        // if the original work directory does not exist, don't copy work files
        File original_dir = new File(candlehome + "/" + archDir +"/um/original");
        // A missing original directory likewise returns 0 at once and ends the scan.
        if (!original_dir.exists()) {
          return 0;
        }

        // list gives names only; both full paths are rebuilt from those names for each copy.
        String[] dirLst = original_dir.list();

        if (UsingGUI==true) jinstall_agents.WriteMessage("Copying work files, please wait ...");
        System.out.println(" ... Copying work files, please wait.");

        // copy only the files not yet in the work directory
        try {
          for (int msDex = 0; msDex < dirLst.length; msDex++) {
            // check if file exists.
            File work_file = new File(strgHome + "/" + dirLst[msDex]);
            // A name already present in work is left alone, so a file changed in work survives a
            // reinstall.
            if (!work_file.exists()) {
              Utilities.CopyFile(candlehome + "/" + archDir + "/um/original/" + dirLst[msDex],
                                 strgHome + "/" + dirLst[msDex]);
            }
          }
        }
        catch (IOException e) {
          if (UsingGUI==true) jinstall_agents.WriteMessage("Error copying work files.");
          System.out.println(" ... Error copying work files.");
        }
        // The log file is turned off after each UM package is handled.
        out.fileOff();
      }
    } // loop thru the package vector

  return 0;
  } // copyUMFiles

  /**
   * Runs the same product search as copyWEFiles for entries starting with "mf" or "m4", then makes
   * sure two system directories exist and copies exit libraries and tbl files into them. Returns 0
   * when no such product is found or after copying, even if a copy raised IOException; returns -1
   * on parse, .ver or type errors or when a directory cannot be created.
   */
  public int copyMQSecureFiles(String ostyp) {
    // copy the contents of the tbl files from the MQ image to the
    // system mqsecure directory

    Vector packageVec = null;
    String packcode = "";
    String soFileName = "";
    String verId = "";
    String brkrTyp = "";
    String eUrlInfo = "";
    String candleDir = "";
    String archDir = "";
    String fileExt = "";
    File anyFile;
    int brkrFound = 0;
    int fileNmLen = 0;
    int pkgParts = 0;
    int ix1 = 0;
    int ix2 = 0;
    int ix3 = 0;
    int ix4 = 0;
    
    DebugOut out = new DebugOut(candlehome,"CandleInstall","copyMQSecureFiles",debugCons);
    out.fileOn();
    for (int pkgNdx=0; pkgNdx<pkgsInstalled.size(); pkgNdx++) {
      verId = (String)pkgsInstalled.elementAt(pkgNdx);
      // Either prefix qualifies, and the first prodPkg or prodFix match ends the search with its
      // archDir.
      if( (verId.startsWith("mf") == true) || (verId.startsWith("m4") == true) ) {
        // this is a MQ file
        try {
          ix1 = verId.indexOf('.');
          packcode = verId.substring(0,ix1);
          archDir = verId.substring(2,ix1);
          ix1 = verId.indexOf('|');
          ix2 = verId.indexOf('|',ix1+1);
          brkrTyp = verId.substring(ix1+1,ix2);
          // CMS entries are skipped before any .ver lookup.
          if (brkrTyp.equals("CMS") == true) continue;
        } catch (Exception fsx) {
          out.println("ERROR - could not parse string \"" + verId + "\"");
          out.fileOff();
          return -1;
        }
        // get the .ver file contents
        packageVec = (Vector)newVerFiles.get(packcode);
        if ( (packageVec == null) || (packageVec.isEmpty()==true) ) {
          out.println("ERROR - could not read the .ver file for package \"" + packcode + "\"");
          out.fileOff();
          return -1;
        }

        // determine the package type
        eUrlInfo = whatAmI(packcode, packageVec);
        if (eUrlInfo.length() == 0) {
          out.println("ERROR - could not determine the package type of \"" + packcode + "\"");
          out.fileOff();
          return -1;
        }
        if(eUrlInfo.equalsIgnoreCase("prodPkg") == true) {
          brkrFound = 1;
          break;
        }
        else if(eUrlInfo.equalsIgnoreCase("prodFix") == true) {
          candleDir = getStrgFromVerFile(packageVec, "prodPkg");
          if (candleDir.length() > 2) {
            archDir = candleDir.substring(2);
            brkrFound = 1;
            break;
          }
          else {
            out.println("ERROR - could not determine the architecture name for fixpack " + packcode);
            out.fileOff();
            return -1;
          }
        }
      } // found a suitable product
    } // search for a suitable product
    // No MQ product or fixpack means nothing to copy, which counts as success.
    if (brkrFound == 0) {
      out.fileOff();
      return 0;
    }

    // if they do not exist create /var/mqsecure/conv and /var/mqm/exits

    anyFile = new File("/var/mqsecure/conv");
    if (!anyFile.exists()) {
      boolean mkdirResult = anyFile.mkdirs();
      if (!mkdirResult) {
        out.println("WARNING: Could not create /var/mqsecure directories.");
        System.out.println(" ... WARNING: Could not create /var/mqsecure directories.");
        if (UsingGUI==true)
          jinstall_agents.WriteMessage("WARNING: Could not create /var/mqsecure directories.");
        return -1;
      }
      else {
        out.println("Created /var/mqsecure directories.");
        if (UsingGUI==true)
          jinstall_agents.WriteMessage("Created /var/mqsecure directories.");
      }
    }

    // The exits directory is checked and created the same way, and its failure also returns -1.
    File ftyps = new File("/var/mqm/exits");
    if (!ftyps.exists()) {
      boolean mkdirResult = ftyps.mkdirs();
      if (!mkdirResult) {
        out.println("WARNING: Could not create /var/mqm directories.");
        System.out.println(" ... WARNING: Could not create /var/mqm directories.");
        if (UsingGUI==true)
          jinstall_agents.WriteMessage("WARNING: Could not create /var/mqm directories.");
        return -1;
      }
      else {
        out.println("Created /var/mqm directories.");
        if (UsingGUI==true)
          jinstall_agents.WriteMessage("Created /var/mqm directories.");
      }
    }

    if (UsingGUI==true) jinstall_agents.WriteMessage("Copying exits, please wait ...");
    System.out.println(" ... Copying exits, please wait.");

    try {
      // Sources sit under candlehome/archDir/ostyp/lib, so ostyp must name a subdirectory of the
      // architecture directory; both copies share one try, so if the first throws the second is
      // not attempted.
      Utilities.CopyFile(candlehome + "/" + archDir + "/" + ostyp + "/lib/mqs_exit",
                         "/var/mqm/exits/mqs_exit");
      Utilities.CopyFile(candlehome + "/" + archDir + "/" + ostyp + "/lib/mqsexitc",
                         "/var/mqm/exits/mqsexitc");
    }
    catch (IOException e) {
      if (UsingGUI==true) jinstall_agents.WriteMessage("Error copying exits.");
      System.out.println(" ... Error copying exits.");
    }

    if (UsingGUI==true) jinstall_agents.WriteMessage("Copying tbl files, please wait ...");
    System.out.println(" ... Copying tbl files, please wait.");

    // The tbl files are listed from the files subdirectory for ostyp.
    String[] dirLst = (new File(candlehome + "/" + archDir + "/" + ostyp + "/files")).list();
    try {
      for (int ltyDex = 0; ltyDex < dirLst.length; ltyDex++) {
        // The test has no dot, so any name ending in those three letters is copied, e.g. both
        // "a.tbl" and "atbl".
        if (dirLst[ltyDex].endsWith("tbl") == true) {
          Utilities.CopyFile(candlehome + "/" + archDir + "/" + ostyp + "/files/" + dirLst[ltyDex],
                             "/var/mqsecure/conv/" + dirLst[ltyDex]);
        }
      }
    }
    catch (IOException e) {
      if (UsingGUI==true) jinstall_agents.WriteMessage("Error copying tbl files.");
      System.out.println(" ... Error copying tbl files.");
    }
    return 0;
  } // copyMQSecureFiles

/*
 * Handles the install-time bookkeeping for product and fixpack .ver files: it asks yes/no
 * questions on the console, builds description strings from parsed .ver data, writes .ver files
 * into the registry directory under candlehome, and finds base package files in prodPath. The
 * parsed .ver data lives in two shared tables keyed by package name: curVerFiles holds what is
 * installed now and newVerFiles holds what is being installed. Both tables and the three path
 * fields must be filled before any method here is called. copyAVerFile reads both tables: a
 * product package replaces the registry file and then gets its old data appended, while a fixpack
 * is merged into its product's registry file through a temporary file.
 */

	/**********************************************************************/
	/**
	 * Ask the user for Yes or No.
	 *
	 *  @param    prompt         The question for the user.
       *  @param    defaultAnswer  The answer returned for an empty reply
	 *
	 *  @return   String         "y", "n" or the default answer
    */
	/**********************************************************************/

   public String askYesNo(String prompt, String defaultAnswer) {

      String answer = "";
      String eol    = "";

      Runtime r = Runtime.getRuntime();
      
      try {
         // Reading a system property can throw SecurityException; that path logs to console and
         // file and then ends the process with status 1, so the method never returns there.
         eol = System.getProperty("line.separator");
      } catch(SecurityException e) {
         DebugOut debug = new DebugOut(candlehome, "CandleInstall", "askYesNo", debugCons);
         debug.consoleOn();
         debug.fileOn();
         debug.println("ERROR:  " + e);
         debug.consoleOff();
         debug.fileOff();
         r.exit(1);
      }

      // Loops until a reply starts with y/Y or n/N; any other non-empty reply prints a hint and
      // asks again.
      while(true) {
         System.out.print(eol + prompt + " [ y or n; \"" + defaultAnswer + "\" is default ]? ");
         System.out.flush();
         // Trimming makes a reply of only spaces count as empty, so it also yields the default.
         answer = RobUtil.readString().trim();
         if(answer.length() == 0) {
            // The default is returned exactly as passed in, not turned into "y" or "n": a default
            // of "Y" comes back as "Y".
            return(defaultAnswer);
         }
         // Only the first character is checked, so "yes" and "yellow" both give "y", and "Nope"
         // gives "n".
         if(answer.startsWith("y") || answer.startsWith("Y")) {
            answer = "y";
            break;
         }
         if(answer.startsWith("n") || answer.startsWith("N")) {
            answer = "n";
            break;
         }
         System.out.println(eol + "Please enter either \"y\" or \"n\"");
      }  // while(true)

      return(answer);

   }  // askYesNo()
   
	/**********************************************************************/
	/**
	 * Build a list of COD product description strings from the new
	 * .ver files.
	 *
	 *  @param    prodDB  An object with the product code-to-description names
     *                    mapping
	 *  @param    mode    prod = skip CODFix packages
     *                    fix  = skip CODPkg packages
	 *  @param    pkgList A list of package names that is checked for
     *                    COD product code prefixes
	 *
	 *  @return   Vector  A list of COD descriptions; empty if no COD
	 *                    product code prefix is found
	 *
	 *
	 *  E.g., a product description might be:  LINUX BURRITO GRANDE V4R1
	 */
	/**********************************************************************/

   public Vector getCODProdDesc(CandleProducts prodDB, String mode, Vector pkgList) {

      // variable declarations
      String key      = "";
      String os       = "";
      String pCode    = "";
      String ver      = "";
      String rel      = "";
      String pName    = "";
      String desc     = "";
      String pkgName  = "";
      boolean codFlag = false;
      int verInt      = 0;
      int relInt      = 0;
      int i           = 0;
      int elem        = 0;
      int sub         = 0;
      Vector<String> v1 = null;
      Vector<String> v2 = null;
      Vector<String> v3 = null;
      // The prefix gate below compares the first two characters of each key case-sensitively, so a
      // key starting "HO" does not match "ho".
      Vector<String> codPfx = new Vector<String>(6, 6);
      codPfx.addElement("ho");
      codPfx.addElement("ma");
      codPfx.addElement("ms");
      codPfx.addElement("vi");
      codPfx.addElement("vt");
      codPfx.addElement("ih");

      Vector<String> codDesc = new Vector<String>(20, 5);

      // check the product codes of the current .ver files and of the
      // package list; if none of them has a COD prefix
      // (ho, ma, ms, vi, vt, ih), then skip this function

      for(Enumeration keys = curVerFiles.keys(); keys.hasMoreElements(); ) {
         key = (String) keys.nextElement();
         try {
            pCode = key.substring(0, 2);
         } catch(Exception e) {
            continue;
         }
         if(codPfx.contains(pCode)) {
            codFlag = true;
            break;
         }
      }
      // The package list is checked only when no installed key matched; its elements are cast to
      // String.
      if(!codFlag) {
         for(i = 0; i < pkgList.size(); i++) {
            key = (String) pkgList.elementAt(i);
            try {
               pCode = key.substring(0, 2);
            } catch(Exception e) {
               continue;
            }
            if(codPfx.contains(pCode)) {
               codFlag = true;
               break;
            }
         }
      }
      // When neither source has a listed prefix, the result is empty even if new .ver files hold
      // COD packages.
      if(!codFlag) {
         return(codDesc);
      }

      // build a description for each wanted package in the new .ver files

      for(Enumeration keys = newVerFiles.keys(); keys.hasMoreElements(); ) {
         key = (String) keys.nextElement();

         v1 = (Vector<String>) newVerFiles.get(key);  // v1 = verFile contents
         if(v1 == null || v1.isEmpty()) {
            continue;
         }

         // get the package type

         pkgName = whatAmI(key, v1);
         // An empty package type means the type is unknown, and the file is skipped.
         if(!(pkgName.length() == 0)) {

            // skip product packages and the COD packages of the other mode
            if(!(pkgName.equalsIgnoreCase("prodPkg") ||
                 pkgName.equalsIgnoreCase("prodFix") ||
                (mode.equals("prod") && pkgName.equalsIgnoreCase("CODFix")) ||
                (mode.equals("fix")  && pkgName.equalsIgnoreCase("CODPkg")))) {

               // skip if unable to get the 2-char prefix
               // skip if there is no product descriptive name in the PC
               // skip if there is no runArch string in the verFile

               try {
                  pCode = key.substring(0, 2);
               } catch(Exception e) {
                  continue;
               }
               pName = prodDB.getProdDescFromPC(pCode);
               // An answer equal to the code itself is taken to mean there is no descriptive name.
               if(pName.equals(pCode)) {
                  continue;
               }

               os = getStrgFromVerFile(v1, "runArch");
               if(os == null || os.length() == 0) {
                  continue;
               }

               verInt = getIntFromVerFile(v1, "ver");
               relInt = getIntFromVerFile(v1, "rel");

               // A negative value from either lookup skips the file.
               if(verInt < 0 || relInt < 0) {
                  continue;
               }

               // Only the OS is upper-cased: runArch "linux", name "BURRITO GRANDE", ver 4, rel 1
               // give "LINUX BURRITO GRANDE V4R1".
               desc = os.toUpperCase() + " " + pName + " " + "V" + verInt +
                      "R" + relInt;

               // don't put twice into the list

               if(!codDesc.contains(desc)) {
                  codDesc.addElement(desc);
               }

            }  // if(wanted package type)

         }  // if(got a package type)

      }  // for(all new .ver files)

      codDesc.trimToSize();
      return(codDesc);

   }  // getCODProdDesc()
   
	/**********************************************************************/
	/**
    * Build a list of COD product description strings from the current
    * .ver files.
    *
    *  @return   Vector  A list of COD descriptions
    *
    *
    *  E.g., a product description might be:  LINUX BURRITO GRANDE V4R1
    *
    *  Note:  This function can only be called if all product verFiles have
    *         been loaded into curVerFiles.
    */
	/**********************************************************************/

   public Vector getCODProdDesc() {

      // variable declarations
      String pCode  = "";
      String os     = "";
      String ver    = "";
      String rel    = "";
      String pName  = "";
      String desc   = "";
      String key    = "";
      int verInt    = 0;
      int relInt    = 0;
      int i         = 0;
      int elem      = 0;
      Vector<String> v1 = null;

      Vector<String> codDesc = new Vector<String>(20, 5);

      // Works from the installed files only, with no prefix gate and no mode filter; the result
      // order follows the Hashtable enumeration.
      Enumeration keys = curVerFiles.keys();
      while(keys.hasMoreElements()) {
         key = (String) keys.nextElement();

         // skip UNIX packages
         if(this.isUNIXPkg(key)) {
            continue;
         }

         // skip if unable to get the 2-char prefix
         // skip if there is no product descriptive name in the PC
         // skip if there is no runArch string in the verFile

         try {
            pCode = key.substring(0, 2);
         } catch(Exception e) {
            continue;
         }
         // The lookup goes through this object instead of a passed-in product table; an answer
         // equal to the code means there is no name, as in the overload.
         pName = this.getProdDescFromPC(pCode);
         if(pName.equals(pCode)) {
            continue;
         }

         v1 = (Vector<String>) curVerFiles.get(key);
         if(v1 == null || v1.isEmpty()) {
            continue;
         }

         os = getStrgFromVerFile(v1, "runArch");
         if(os == null || os.length() == 0) {
            continue;
         }

         verInt = getIntFromVerFile(v1, "ver");
         relInt = getIntFromVerFile(v1, "rel");

         if(verInt < 0 || relInt < 0) {
            continue;
         }

         // Same format as the overload, for example "LINUX BURRITO GRANDE V4R1".
         desc = os.toUpperCase() + " " + pName + " " + "V" + verInt +
                "R" + relInt;

         // don't put twice into the list

         if(!codDesc.contains(desc)) {
            codDesc.addElement(desc);
         }

      }  // while(keys)

      codDesc.trimToSize();
      return(codDesc);

   }  // getCODProdDesc()
   
	/**********************************************************************/
	/**
    * Copy a .ver file to the registry directory. A product package .ver
    * file replaces the product .ver file, and the old product data is
    * appended to it; a fixpack .ver file is merged into the .ver file
    * of its product.
    *
    *  @param  fileName  The .ver file name to be copied
    *          sourceDir The directory path for the source .ver file
    *
    *  @return boolean   T: copy was successful
    *                    F: copy failed
   */
	/**********************************************************************/
   
   public boolean copyAVerFile(String fileName, String sourceDir) {

      // variable declarations
      String fv       = "";
      String fixpack  = "";
      String status   = "";
      String prodVerFileName = "";
      String newVerFileName  = "";
      String fileNameNoExt   = "";
      String prodName        = "";
      String user            = "";
      String tmpStrg         = "";
      String nameOnly        = "";
      String extOnly         = "";
      String verFileDir      = "";
      String pkgName         = "";
      String sizeLine        = "";
      String leftOver        = "";
      String newVerVal       = "";
      String newRelVal       = "";
      String verVal          = "";
      String relVal          = "";
      String headRecord      = "";
      String dataRecord      = "";
      // Prefix shared by every installDate record this method writes, whether it is reused,
      // rebuilt or new.
      String fixTag          = "installDate = ";
      String fixID           = "";
      // Field separator in the records: an installDate record reads "installDate = user|millis|",
      // with a trailing separator and an empty last field.
      char sep               = '|';
      int dotLoc             = 0;
      int nextElem           = 0;
      int idEntries          = 0;
      int sizePos            = 0;
      int nChar              = 0;
      int intVal             = 0;
      int i                  = 0;
      long fromMillis        = 0;
      long installDate       = 0;
      BufferedReader bufR    = null;
      BufferedWriter bufW    = null;
      FileReader fileR       = null;
      FileWriter fileW       = null;
      Vector<String> verFileData = null;
      Vector<String> v1      = null;
      Vector<String> v2      = null;
      Vector prodBigK        = null;
      DebugOut debug         = null;
      File fileObj           = null;
      String verFileVal      = null;
      // Temporary file created in sourceDir for the fixpack merge and deleted afterwards.
      String verFileBackup   = "tmp440-6";
      // Ends with a separator so file names can be appended directly; sourceDir gets the same
      // treatment on the next line.
      String registryDir     = candlehome +
                               pathSep + "registry" + pathSep;
      sourceDir += pathSep;

      // Logs to file only; every return path turns file output off first.
      debug = new DebugOut(candlehome, "CandleInstall", "copyAVerFile", debugCons);
      debug.fileOn();

      String lsCmd = Utilities.whereIsCmd("ls");
      String curUser = System.getProperty("user.name");
      // One timestamp is taken and reused for every record written in this call, so those records
      // carry the same time.
      long now = new Date().getTime();

      //////////////////////////////////////////////////////////////////////
      //
      // get the package name, the package type and the name of the
      // product .ver file for this package
      //
      //////////////////////////////////////////////////////////////////////

      // get the pkg name
      try {
         // Package name is the text before the first dot: "ab1234.ver" gives "ab1234". A name
         // without a dot makes indexOf return -1, substring throws, and the method returns false.
         pkgName = fileName.substring(0, fileName.indexOf('.'));
      } catch(Exception e) {
         debug.println("ERROR - could not determine the package name " +
                       "for \"" + fileName + "\"");
         debug.fileOff();
         return(false);
      }

      // The new .ver data must already be loaded in newVerFiles under this package name.
      v1 = (Vector<String>) newVerFiles.get(pkgName);
      if(v1 == null || v1.isEmpty()) {
         debug.println("ERROR - could not read the new " +
                       ".ver file for package \"" + pkgName + "\"");
         debug.fileOff();
         return(false);
      }

      // get the package type
      tmpStrg = whatAmI(pkgName, v1);
      if(tmpStrg.length() == 0) {
         debug.println("ERROR - could not determine the package type " +
                       "of \"" + pkgName + "\"");
         debug.fileOff();
         return(false);
      }
      // prodPkg and CODPkg count as products; every other type, such as prodFix or CODFix, takes
      // the fixpack merge path.
      boolean productFlag = (tmpStrg.equalsIgnoreCase("prodPkg") ||
                             tmpStrg.equalsIgnoreCase("CODPkg")) ? true : false;

      if(productFlag) {
         prodName = pkgName;
      } else {
         // A fixpack's .ver data names its product in its prodPkg entry; that product's registry
         // .ver file is the merge target.
         prodName = getStrgFromVerFile(v1, "prodPkg");
         if(prodName.length() == 0) {
            debug.println("ERROR - could not determine the product name " +
                          "from the fixpack name \"" + pkgName + "\"");
            debug.fileOff();
            return(false);
         }
      }

      newVerFileName = pkgName + ".ver";
      prodVerFileName = prodName + ".ver";

      // for a prod install, existing data in the product .ver
      // file needs to be saved

      if(productFlag) {
         // The old registry content is read here, before the file is overwritten further down, so
         // it can be appended afterwards; moving this read later would lose it.
         prodBigK = MoreCSI.getBigKFile(registryDir + prodVerFileName);
      }

      // for a fixpack install, keep the product's install date record,
      // then add a new fixID record about this fixpack

      if(!productFlag) {

         v2 = null;
         // A fixpack needs its product's installed .ver data in curVerFiles; without it nothing is
         // written and false is returned.
         if(curVerFiles.containsKey(prodName)) {
            v2 = (Vector<String>) curVerFiles.get(prodName);
         }
         if(v2 == null || v2.isEmpty()) {
            debug.println("ERROR - could not read the product .ver file " +
                          "for \"" + prodVerFileName + "\"");
            debug.fileOff();
            return(false);
         }

         // use the product's existing installDate record, or build one
         // from the owner and last modified time of the product .ver file

         leftOver = getStrgFromVerFile(v2, "installDate");
         debug.println("... existing installDate record from " +
                       prodVerFileName + ":  " + leftOver);
         if(leftOver.length() > 0) {
            leftOver = fixTag + leftOver;
         } else {

            // Fallback: runs "ls -l" on the product's registry file and takes the owner and the
            // file time from it.
            Vector grepOut = execUNIXCmd(lsCmd + " -l " +
                                         registryDir + prodVerFileName);
            if(grepOut.size() > 0) {
               tmpStrg = (String) grepOut.elementAt(0);
               StringTokenizer getToken = new StringTokenizer(tmpStrg);

               // get the user name (third field of the "ls -l" line)
               user = "";
               nextElem = 0;
               // nextElem is compared before it is incremented, so the token at index 2, the owner
               // field of an "ls -l" line, is taken.
               while(getToken.hasMoreTokens()) {
                  tmpStrg = getToken.nextToken();
                  if(nextElem++ == 2) {
                     user = tmpStrg;
                     break;
                  }
               }
               // When the line has fewer than three tokens, the current user stands in.
               if(user.length() == 0) {
                  user = curUser;
               }

               fileObj = new File(registryDir + prodVerFileName);
               try {
                  // File.lastModified returns 0 for a file that does not exist; only an exception
                  // falls back to now.
                  installDate = fileObj.lastModified();
               } catch(Exception e) {
                  installDate = now;
               }
               leftOver = fixTag + user + sep + installDate +
                          sep + "";

               debug.println("... installDate from file info for " +
                             prodVerFileName + ":  " + leftOver);

            }

         }

         // Reached when the product has no installDate value and ls printed nothing; the record
         // then uses the current user and now.
         if(leftOver.length() == 0) {
            leftOver    = fixTag + curUser + sep + now + sep + "";
            debug.println("... new installDate for " +
                          prodVerFileName + ":  " + leftOver);
         }

         bufR = null;
         bufW = null;
         fileR = null;
         fileW = null;
         verFileVal = "";
         dataRecord = "";
         fixID = "";
         sizePos = 0;

         // data for the header block
         sizeLine = getStrgFromVerFile(v2, "size");
         // Prefers the product's "size" value and otherwise uses "sizeALL". Even an empty sizeALL
         // yields "sizeALL = ", so sizeLine is never empty after this and the first size line
         // below is always replaced.
         if(sizeLine.length() > 0) {
            sizeLine = "size = " + sizeLine;
         } else {
            sizeLine = getStrgFromVerFile(v2, "sizeALL");
            sizeLine = "sizeALL = " + sizeLine;
         }

         verVal = getStrgFromVerFile(v2, "ver");
         relVal = getStrgFromVerFile(v2, "rel");
         // "?" replaces a missing value so the fixID record keeps all its fields.
         if(verVal.length() == 0) {
            verVal = "?";
         }
         if(relVal.length() == 0) {
            relVal = "?";
         }

         // get the new .ver file info
         newVerVal = getStrgFromVerFile(v1, "ver");
         if(newVerVal.length() == 0) {
            newVerVal = "?";
         }
         newRelVal = getStrgFromVerFile(v1, "rel");
         if(newRelVal.length() == 0) {
            newRelVal = "?";
         }

         // build the header record;
         // skip prodPkg lines and lines about product prereqs;
         // reset size lines to the product's value
         try {

            // The new fixpack file is rewritten into the temporary file, and only the finished
            // temporary file is copied over the registry file, so a failure while writing leaves
            // the registry file untouched.
            fileR = new FileReader(sourceDir + newVerFileName);
            bufR  = new BufferedReader(fileR);
            fileW = new FileWriter(sourceDir + verFileBackup);
            bufW  = new BufferedWriter(fileW);

            while((verFileVal = bufR.readLine()) != null) {
               verFileVal = verFileVal.trim();
               // Drops every prodPkg line and every prereq line that contains the product name;
               // this is a substring match, so any line mentioning that name is removed.
               if(verFileVal.startsWith("prodPkg") ||
                  ((verFileVal.startsWith("preReq")  ||
                    verFileVal.startsWith("preReqALL")) &&
                   verFileVal.indexOf(prodName) >= 0)) {
                  continue;
               }
               // "size" also matches "sizeALL". The first size or fixSize line is replaced by the
               // product's size line and later ones are dropped: "size = 10" followed by "fixSize
               // = 2" leave just sizeLine.
               if(verFileVal.startsWith("size") ||
                  verFileVal.startsWith("fixSize")) {
                  if(sizePos == 0) {
                     if(sizeLine.length() > 0) {
                        verFileVal = sizeLine;
                     }
                  } else {
                     continue;
                  }
                  sizePos = 1;
               }

               nChar = verFileVal.length();
               bufW.write(verFileVal, 0, nChar);
               bufW.newLine();

            }  // while(more lines)

            // A blank line ends the header block; then come the installDate record, another blank
            // line and the fixID records.
            bufW.newLine();

            // add the installDate record to the header record

            nChar = leftOver.length();
            bufW.write(leftOver, 0, nChar);
            bufW.newLine();
            bufW.newLine();

            // append the product's existing fixID records

            v1 = getVectorFromVerFile(v2, "fixID");
            if(v1 != null && v1.size() > 0) {
               for(i = 0; i < v1.size(); i++) {
                  fixID = "fixID = " + (String) v1.elementAt(i);
                  nChar = fixID.length();
                  bufW.write(fixID, 0, nChar);
                  bufW.newLine();
               }
            }

            // add a fixID data record

            fixID = "fixID = " + pkgName +
                    sep + newVerVal +
                    sep + newRelVal +
                    sep + verVal +
                    sep + relVal;
            dataRecord = fixID +
                         sep + curUser +
                         sep + now +
                         sep + "";
            nChar = dataRecord.length();
            bufW.write(dataRecord, 0, nChar);
            bufW.newLine();

            // The writers are closed before the copy so the buffered text has reached the
            // temporary file.
            bufW.close();
            fileW.close();
            bufR.close();
            fileR.close();

            // copy the temp file to the product .ver file
            RobUtil.copyFile(sourceDir + verFileBackup,
                             registryDir + prodVerFileName);

         } catch(Exception e) {
            // Cleanup on failure closes the streams and removes the temporary file; any error
            // during cleanup is ignored, and false is returned.
            try {
               bufW.close();
               fileW.close();
               bufR.close();
               fileR.close();
               fileObj = new File(sourceDir + verFileBackup);
               fileObj.delete();
            } catch(Exception f) {
            }
            debug.println("ERROR - could not merge " + sourceDir + newVerFileName +
                          " with " + registryDir + prodVerFileName);
            debug.fileOff();
            return(false);
         }

         // The temporary file is removed after a successful merge.
         fileObj = new File(sourceDir + verFileBackup);
         try {
            fileObj.delete();
         } catch(Exception f) {
         }

         debug.println("merged " + sourceDir + newVerFileName +
                       " with " + registryDir + prodVerFileName);
         debug.fileOff();
         return(true);

      }  // if(!productFlag)

      //////////////////////////////////////////////////////////////////////
      //
      // this is a product install package -> the new .ver data plus a new
      // installDate record becomes the product .ver file; the saved old
      // product data is then merged into it
      //
      //////////////////////////////////////////////////////////////////////

      headRecord = fixTag + curUser + sep + now + sep + "";
      verFileData = MoreCSI.getBigKFile(sourceDir + newVerFileName);
      // Missing or empty new data sets status to "ERROR", which sends control to the plain copy
      // below.
      if(verFileData == null || verFileData.isEmpty()) {
         verFileData = new Vector<String>();
         status = "ERROR";
      }
      if(verFileData.size() > 0) {
         // A blank line and then the installDate record are appended to the end of the new data
         // before it is written to the registry.
         verFileData.addElement("");
         verFileData.addElement(headRecord);
         status = MoreCSI.createBigKFile(registryDir + prodVerFileName, verFileData);
      }

      // An empty status from createBigKFile is taken as success; otherwise the new file is copied
      // as is, without the installDate record.
      if(status.length() == 0) {
         debug.println("updated file \"" + registryDir + prodVerFileName + "\"");
      } else {
         // fall back to a plain copy
         try {
            RobUtil.copyFile(sourceDir + newVerFileName,
                             registryDir + prodVerFileName);
         } catch(Exception e) {
            debug.println("ERROR - could not copy " + sourceDir + newVerFileName +
                          " to " + registryDir + prodVerFileName);
            debug.fileOff();
            return(false);
         }
         debug.println("copied " + sourceDir + newVerFileName +
                       " to " + registryDir + prodVerFileName);
      }

      // The old product data saved before the overwrite is appended through concatVerFiles; true
      // is returned whether or not anything was appended.
      if(prodBigK != null && prodBigK.size() != 0) {
         concatVerFiles(candlehome, newVerFileName, prodBigK);
         debug.fileOff();
         return(true);
      }

      debug.fileOff();
      return(true);

   }  // copyAVerFile()
   
	/**********************************************************************/
	/**
    * This function returns the name of a base product package given
    * its 2-character product code. It first looks in the directory that
    * has all the product packages; if no package file is found there,
    * the name is derived from the numElements value of the product's
    * .ver file. Jr has different package naming conventions; so, that's
    * why jr* comes *first* in the logic.
    *
    * Note:  1. An empty string is returned if the directory can't be
    *           read or the product has no .ver file data.
    *
    *        2. This function returns the lowest-numbered package name.
    *
    *  @param  pCode  The 2-char product code prefix
    *
    *  @return String Product package name; may be an empty string
   */
	/**********************************************************************/

   public String getBasePkgName(String pCode) {

      // variable declarations
      String z00File  = "";
      String jarFile  = "";
      String fileName = "";
      String tmpStrg  = "";
      String val      = "";
      Vector<String> v1 = null;
      int elem        = 0;
      int elem2       = 0;
      File fileObj    = new File(prodPath);

      String[] fileArray;

      try {
         // A missing or unreadable directory returns "" at once, without trying the .ver data.
         if(!fileObj.exists() ||
            !fileObj.isDirectory() ||
            !fileObj.canRead()) {
            return("");
         }
         fileArray = fileObj.list();
      } catch(Exception e) {
         return("");
      }

      // Jr has one naming convention

      if(pCode.startsWith("jr")) {

         for(elem = 0; elem < fileArray.length; elem++) {
            fileName = fileArray[elem];

            if(fileName.equals(pCode + ".z00")) {
               z00File = fileName;
            }
            if(fileName.equals(pCode + ".ctp")) {
               jarFile = fileName;
            }

         }  // for(all files)

      }  // Jr-specific packages

      // all *other* products have another naming convention

      else {

         for(elem = 0; elem < fileArray.length; elem++) {
            fileName = fileArray[elem];

            if(fileName.equals(pCode + ".j00")) {
               z00File = fileName;
            }
            if(fileName.equals(pCode + ".jar")) {
               jarFile = fileName;
            }

         }

      }

      // The multi-part name wins over the single file: with both "ab.j00" and "ab.jar" present,
      // "ab.j00" is returned.
      if(z00File.length() > 0) {
         return(z00File);
      }
      if(jarFile.length() > 0) {
         return(jarFile);
      }

      // Still haven't got a package name? Then try the .ver file.

      if(!curVerFiles.containsKey(pCode)) {
         return("");
      }
      v1 = (Vector<String>) curVerFiles.get(pCode);
      if(v1 == null || v1.isEmpty()) {
         return("");
      }

      // The name is built from numElements and is not checked to exist. For jr a negative value
      // gives .ctp and anything else .z00; for others 1 or less gives .jar and more gives .j00, so
      // "ab" with 3 gives "ab.j00".
      elem = getIntFromVerFile(v1, "numElements");
      if(pCode.startsWith("jr")) {
         if(elem < 0) {
            val = pCode + ".ctp";
         } else {
            val = pCode + ".z00";
         }
      } else {
         if(elem <= 1) {
            val = pCode + ".jar";
         } else {
            val = pCode + ".j00";
         }
      }

      return(val);

   }  // getBasePkgName()
   
	/**********************************************************************/
	/**
    * This function returns the name of a base product package given
    * its 2-character product code, looking in the directory that has
    * all the product packages. Jr has different package naming
    * conventions; so, that's why jr* comes *first* in the logic.
    *
    * Note:  1. Different from getBasePkgName(), this function just
    *           returns an empty string if no product package file
    *           is found.
    *
    *  @param  pCode  The 2-char product code prefix
    *
    *  @return String Product package name; may be an empty string
   */
	/**********************************************************************/

   public String getBasePkgName2(String pCode) {

      // variable declarations
      String z00File  = "";
      String jarFile  = "";
      String fileName = "";
      int elem        = 0;
      int elem2       = 0;
      File fileObj    = new File(prodPath);

      String[] fileArray;

      try {
         // Same directory check as getBasePkgName: a missing or unreadable directory yields "".
         if(!fileObj.exists() ||
            !fileObj.isDirectory() ||
            !fileObj.canRead()) {
            return("");
         }
         fileArray = fileObj.list();
      } catch(Exception e) {
         return("");
      }

      // Jr has one naming convention

      if(pCode.startsWith("jr")) {

         for(elem = 0; elem < fileArray.length; elem++) {
            fileName = fileArray[elem];

            if(fileName.equals(pCode + ".z00")) {
               z00File = fileName;
            }
            if(fileName.equals(pCode + ".ctp")) {
               jarFile = fileName;
            }

         }  // for(all files)

      }  // Jr-specific packages

      // all *other* products have another naming convention

      else {

         for(elem = 0; elem < fileArray.length; elem++) {
            fileName = fileArray[elem];

            if(fileName.equals(pCode + ".j00")) {
               z00File = fileName;
            }
            if(fileName.equals(pCode + ".jar")) {
               jarFile = fileName;
            }

         }

      }

      // As in getBasePkgName, the multi-part name wins; when neither file exists, "" is returned
      // and no .ver data is consulted.
      if(z00File.length() > 0) {
         return(z00File);
      }
      if(jarFile.length() > 0) {
         return(jarFile);
      }

      return("");

   }  // getBasePkgName2()

/*
 * Installs product packages by expanding their archives into candlehome, and deals with root-owned
 * files before new packages replace installed products. installProdEle reads the base package's
 * version data from newVerFiles and checks every element package against it. It then extracts the
 * elements first and the base last, records each extracted element in pkgsInstalled, and updates
 * the static EPackNum and EPackTot counters as it goes. unSetRoot compares the new package list
 * with curVerFiles; when root-owned files would be replaced it runs the CheckForRoot and UnSetRoot
 * scripts, through an xterm under the GUI or through a console password prompt, and keeps success
 * in a static flag. The console prompt uses a masking thread that overwrites echoed characters.
 */

// The CandleInstall class contains the logic and some of the data for the
// installation of ITM.

  /**
   * Returns true only when every element archive and then the base archive extract. pkgEntry must
   * hold at least two |-separated fields and a dotted package name. Any failure logs an error and
   * returns false, and elements that were already extracted are left in place.
   */
  public boolean installProdEle(String pkgEntry, String targetDir) {

    String  baseName   = "";
    String  pkgName    = "";
    String  elePkgName = "";
    int     bPkgVer    = -1;
    int     bPkgRel    = -1;
    int     ePkgVer    = -1;
    int     ePkgRel    = -1;
    int     nbrELE     = 0;
    Vector   elementPkgs = new Vector(10,5);

    boolean rc         = false;

    DebugOut dbugOut = new DebugOut(candlehome, "CandleInstall",
                                                "installProdEle", debugCons);
    dbugOut.fileOn();

    // ---------------------------------------------------------------------
    // 1 - get base package name
    // ---------------------------------------------------------------------
    try {
      // Example: pkgEntry abc.pkg|ALL|x gives pkgName abc.pkg and baseName abc. A missing | or dot
      // makes indexOf return -1, substring then throws, and the catch returns false.
      int pos = pkgEntry.indexOf('|');
      pkgName = pkgEntry.substring(0, pos);
      // the second field must be present
      pkgEntry.substring(pos+1, pkgEntry.indexOf('|', pos+1));
      pos = pkgName.lastIndexOf('.');
      baseName = pkgName.substring(0, pos);
    } catch (Exception ex) {
      dbugOut.println("ERROR - could not parse string \""+pkgEntry+"\"");
      dbugOut.fileOff();
      return false;
    }

    // ---------------------------------------------------------------------
    // 2 - get base package info from newVerFiles Hashtable
    // ---------------------------------------------------------------------
    Vector currVec = null;
    // The table is keyed without the extension, so the lookup uses baseName rather than pkgName.
    currVec = (Vector) newVerFiles.get(baseName);
    if ((currVec == null) || (currVec.isEmpty())) {
      dbugOut.println("ERROR - could not get the " +
                       ".ver file contents for \"" + pkgName + "\"");
      dbugOut.fileOff();
      return false;
    }

    // numElements counts the base package itself, so 1 means there are no element packages; a
    // negative value from any of these lookups is taken as unreadable version data.
    nbrELE = getIntFromVerFile(currVec,"numElements");
    bPkgVer = getIntFromVerFile(currVec,"ver");
    bPkgRel = getIntFromVerFile(currVec,"rel");

    if ((nbrELE < 0) || (bPkgVer < 0) || (bPkgRel < 0)) {
      dbugOut.println("ERROR - could not version \""+pkgName+"\"");
      dbugOut.fileOff();
      return false;
    }

    // single package, no element packages
    if (nbrELE == 1) {
      // Names starting with jr are handled as tar packages and everything else as zip; the same
      // test picks the element prefix below.
      if (pkgEntry.startsWith("jr")) {
        rc = unTarPkg(pkgName, targetDir);
        dbugOut.fileOff();
        return rc;
      } else {
        // Base-only install: the single archive is extracted and its result returned directly,
        // without touching EPackNum, EPackTot or elementPkgs.
        rc = unzipPkg(pkgEntry, targetDir);
        dbugOut.fileOff();
        return rc;
      }
    } else {

      // element package
      String ePrefix = "j";
      // Element suffixes use z for tar packages and j otherwise.
      if (pkgEntry.startsWith("jr")) ePrefix = "z";
      String frmtIdx;
      // Starts at 1 because the base counts as one element. With numElements 3 and prefix j,
      // suffixes j01 and j02 are checked; indexes below 10 get a leading zero, so 12 becomes j12.
      for (int i=1; i < nbrELE; i++) {
        if (i<10) {
          frmtIdx = ePrefix + "0" + i;
        } else {
          frmtIdx = ePrefix + i;
        }
        // Version data for an element is keyed by base name plus suffix with no dot, while the
        // archive file name built below puts a dot between them, for example abcj01 versus
        // abc.j01.
        elePkgName = baseName + frmtIdx;
        currVec = null;
        currVec = (Vector) newVerFiles.get(elePkgName);
        if ((currVec == null) || (currVec.isEmpty())) {
          dbugOut.println("ERROR - could not get the " +
                          ".ver file contents for \"" + elePkgName + "\"");
          dbugOut.fileOff();
          return false;
        }
        ePkgVer = getIntFromVerFile(currVec,"ver");
        ePkgRel = getIntFromVerFile(currVec,"rel");
        if ( (ePkgVer < 0) || (ePkgRel < 0) ) {
          dbugOut.println("ERROR - could not determine the release level of \""+
                          elePkgName+"\"");
          dbugOut.fileOff();
          return false;
        }
        // Every element must carry exactly the ver and rel of the base package. Because this runs
        // before any archive is touched, one mismatch means nothing is extracted at all.
        if ( (!(bPkgVer==ePkgVer)) || (!(bPkgRel==ePkgRel)) ) {
          dbugOut.println("ERROR - element package \""+baseName+"."+frmtIdx+
                          "\" at different level than base package.");
          dbugOut.fileOff();
          return false;
        }
        String elePkgFile = baseName+"."+frmtIdx;
        elementPkgs.addElement(elePkgFile);
      }
    }

    // sanity check
    if (elementPkgs.isEmpty()) {
      dbugOut.println("ERROR - element Vector is empty.");
      dbugOut.fileOff();
      return false;
    }

    // Example: numElements 3 gives two element files and EPackTot 3.
    EPackTot = elementPkgs.size()+1;

    // extract the element packages
    String ePkgFile;
    // Elements are extracted before the base, and extraction stops at the first failure.
    for (int c=0; c < elementPkgs.size(); c++) {
      ePkgFile = (String)elementPkgs.elementAt(c);
      rc = false;
      EPackNum = c+1;
      // Element file names begin with the base name, so this gives the same answer as the jr test
      // made on pkgEntry.
      if (ePkgFile.startsWith("jr")) {
        rc = unTarElePkg(ePkgFile);
      } else {
        rc = unZipElePkg(ePkgFile);
      }
      if (!rc) {
        dbugOut.println("ERROR - could not unarchive element package "+
                         "\"" + ePkgFile + "\"");
        dbugOut.fileOff();
        return false;
      }
    }
    // EPackNum equals EPackTot while the base package is extracted.
    EPackNum = EPackTot;

    // extract the base package
    if (pkgEntry.startsWith("jr")) {
      rc = unTarPkg(pkgName, targetDir);
    } else {
      rc = unzipPkg(pkgEntry, targetDir);
    }
    if (!rc) {
      dbugOut.println("ERROR - could not unarchive base package "+
                       "\"" + pkgName + "\"");
      dbugOut.fileOff();
      return false;
    }

    dbugOut.fileOff();
    return true;
  } // end installProdEle()



  /**
   * Runs bin/untarpkg under candlehome with -h candlehome, -d prodPath and the file name. A
   * nonzero exit is only reported as a warning, and the method still records the package and
   * returns true; false comes only when the script file is absent.
   */
  private boolean unTarElePkg(String pkgFile) {

    String prodDir = prodPath + pathSep;

    DebugOut dbugOut = new DebugOut(candlehome, "CandleInstall",
                                                "unTarElePkg", debugCons);
    dbugOut.fileOn();

    dbugOut.println("untarring element package "+pkgFile);

    String shlCmd = candlehome + pathSep + "bin" + pathSep+"untarpkg";
    String jCmd;

    try {
      File uTPf = new File(shlCmd);
      if (!uTPf.exists()) {
        dbugOut.println("ERROR - cannot execute shell script \""+
                         shlCmd+"\"");
        dbugOut.fileOff();
        return false;
      }
    } catch (Exception ex) {
      dbugOut.println("ERROR - cannot execute shell script \""+
                      shlCmd+"\"");
      dbugOut.fileOff();
      return false;
    }

    jCmd = shlCmd + " -h " + candlehome + " -d " + prodPath +
           " " + pkgFile;
    if (execCmd(jCmd) != 0) {
      // keep going
      dbugOut.consoleOn();
      dbugOut.println("WARNING - unarchive of \""+prodDir+pkgFile+
                      "\" may have failed.");
      dbugOut.consoleOff();
    }

    String listItem = "";
    // Recorded with section ALL, matching the entries unZipElePkg writes.
    listItem = pkgFile + "|" + "ALL" + "|";
    if (!pkgsInstalled.contains(listItem)) {
      pkgsInstalled.addElement(listItem);
    }

    dbugOut.fileOff();

    return true;
  }


  /**
   * Extracts an element zip into candlehome and records it in pkgsInstalled. The check against
   * newVerFiles uses the base package's version data, not the element's. For a file starting with
   * ax, missing data returns true without extracting anything.
   */
  public boolean unZipElePkg(String pkgFile) {
    String  section = "ALL";
    String  prodDir = prodPath + pathSep;
    String  pkgBase = "";
    boolean rc      = false;

    Vector dataLineVec = null;

    // debug stuff
    DebugOut dbugOut = new DebugOut(candlehome, "CandleInstall",
                                                "unZipElePkg", debugCons);
    dbugOut.fileOn();

    // get the base package name from the package file name
    try {
       // Cuts at the first dot, so abc.j01 gives abc; a file name with no dot throws and the
       // method returns false.
       pkgBase = pkgFile.substring(0, pkgFile.indexOf('.'));
    } catch (Exception ex) {
      dbugOut.println("ERROR - could not determine the package name from \""+
                       pkgFile+"\"");
      dbugOut.fileOff();
      return false;
    }
    if (!newVerFiles.containsKey(pkgBase)) {
      // Packages starting with ax may be absent from the new version data. That counts as success
      // with nothing extracted, both here and when the entry is empty.
      if (!pkgFile.startsWith("ax")) {
        dbugOut.println("ERROR - could not find the version file for "+ pkgBase);
        dbugOut.fileOff();
        return false;
      }
      else {
        dbugOut.println("Prereq AX not needed");
        dbugOut.fileOff();
        return true;
      }
    }
    dataLineVec = (Vector) newVerFiles.get(pkgBase);
    if ((dataLineVec == null) || (dataLineVec.isEmpty())) {
      if (!pkgFile.startsWith("ax")) {
        dbugOut.println("ERROR - could not read the version file for "+
                         pkgBase);
        dbugOut.fileOff();
        return false;
      }
      else {
        dbugOut.println("Prereq AX not needed");
        dbugOut.fileOff();
        return true;

      }
    }

    // unzip it
    dbugOut.println("unzipping "+section+" of "+prodDir+pkgFile+" to "+
                     candlehome);
    // The GUI variant takes no wait time, while the console variant passes waitTime to
    // Unzip.unzip.
    if (UsingGUI) {
      if (section.equals("ALL")) {
        rc = UnzipGUI.unzip(prodDir+pkgFile, candlehome);
      } else {
        rc = UnzipGUI.unzip(prodDir+pkgFile, candlehome, section);
      }
    } else {
      if (section.equals("ALL")) {
        rc = Unzip.unzip(prodDir+pkgFile, candlehome,waitTime);
      } else {
        rc = Unzip.unzip(prodDir+pkgFile, candlehome, section);
      }
    }
    if (!rc) {
      dbugOut.println("ERROR - could not unzip "+section+" of "+
                       prodDir+pkgFile+ " to " + candlehome);
      dbugOut.fileOff();
      return false;
    }

    // record the installed package
    String listItem = "";
    listItem = pkgFile + "|" + section + "|";
    if (!pkgsInstalled.contains(listItem)) {
      pkgsInstalled.addElement(listItem);
    }

    dbugOut.fileOff();

    return true;
  } // end unZipElePkg()

  // ------------------------------------------------------------------------
  // Checks whether new packages that need root-owned files will replace
  // currently installed products.  If so and CheckForRoot finds files owned
  // by root, the UnSetRoot script is run (after asking for the root
  // password) to give these files to newOwner.
  //
  // Returns 0 when no change is needed or the change succeeded, else -1.
  //

  public int unSetRoot(String newOwner, Vector pkgList, boolean showConsole) {

    String shlCmd             = "";
    String pkgEntry           = "";
    String lineSep            = "";
    String consolePW          = "";
    Vector rootPCVec          = new Vector(10,5);
    Vector toRootVec          = new Vector(10,5);
    int    rc                 = 0;

    // if unSetRoot() has already been called, we are good to go
    if (unSet) { return 0; }

    // Only used to space console messages; if the lookup throws, messages lose their leading line
    // break.
    try {
      lineSep = System.getProperty("line.separator");
    } catch (Exception ex) { }

    // debug stuff
    DebugOut dbugOut = new DebugOut(candlehome, "CandleInstall",
                                                "unSetRoot", debugCons);
    dbugOut.fileOn();

    // build vector of pkg codes that require files owned by root
    for (int i=0; i < rootPCs.length; i++) {
      // rootPCs entries are compared against the first two characters of each package entry.
      rootPCVec.addElement(rootPCs[i]);
    }

    // create vector of new products that have root-owned files
    for (int i=0; i < pkgList.size(); i++) {
      pkgEntry = (String) pkgList.elementAt(i);
      String pfx = "";
      try {
        // Entries shorter than two characters throw here and are skipped.
        pfx = pkgEntry.substring(0,2);
      } catch (Exception ex) {
        continue;
      }
      if (rootPCVec.contains(pfx)) {
        toRootVec.addElement(pkgEntry);
      }
    }

    // no root-installed pkgs in the new list? good to go.
    if (toRootVec.isEmpty()) {
      dbugOut.println("Info - OK, no new packages requiring root-owned files.");
      dbugOut.fileOff();
      return 0;
    }

    // no previously installed products? good to go
    if (curVerFiles.isEmpty()) {
      dbugOut.println("Info - OK, no products are currently installed");
      dbugOut.fileOff();
      return 0;
    }

    // new list of products who will be replaced by new products (new products
    // with files owned by root)
    replacePkgs.removeAllElements();
    // A new root package counts as a replacement only if its name up to the first dot is a key of
    // curVerFiles; entries with no dot are skipped. Example: for ab.pkg|ALL|, the key ab is
    // checked.
    for (int i=0; i < toRootVec.size(); i++) {
      pkgEntry = (String) toRootVec.elementAt(i);
      String bPName = "";
      try {
        bPName = pkgEntry.substring(0, pkgEntry.indexOf('.'));
      } catch (Exception ex) {
        continue;
      }
      if (curVerFiles.containsKey(bPName)) {
        replacePkgs.addElement(pkgEntry);
      }
    }

    // no overlap between replacements and new pkgs that require root files?
    if (replacePkgs.isEmpty()) {
      dbugOut.println("Info - OK, no current products with root-owned files "+
                       "will be replaced.");
      dbugOut.fileOff();
      return 0;
    }

    // must be in intersection; run CheckForRoot script
    String cFRScript = candlehome + pathSep + "bin" + pathSep +"CheckForRoot";

    try {
      File cFRf = new File(cFRScript);
      if (!cFRf.exists()) {
        dbugOut.println("ERROR - cannot read shell script "+cFRScript);
        dbugOut.fileOff();
        return -1;
      }
    } catch (Exception ex) {
        dbugOut.println("ERROR - cannot read shell script "+cFRScript);
        dbugOut.fileOff();
        return -1;
    }

    // CheckForRoot exit codes are read as follows: 0 means no root-owned files, 2 means the script
    // failed, and anything else means root-owned files are present.
    shlCmd = cFRScript + " -h " + candlehome;

    rc = execCmd(shlCmd);
    if (rc == 0) {
      dbugOut.println("Info - OK, no files are currently owned by root.");
      dbugOut.fileOff();
      return 0;
    } else if (rc == 2) {
      dbugOut.println("ERROR - program failure in \""+shlCmd+"\"");
      dbugOut.fileOff();
      return -1;
    }

    // root files exist.  We will change them to be owned by "newOwner".

    // if this is GUI install, we can change file ownership automatically
    String unsetScript = candlehome + pathSep + "bin" + pathSep +"UnSetRoot";
    try {
      File uSRf = new File(unsetScript);
      if (!uSRf.exists()) {
        dbugOut.println("ERROR - cannot read shell script "+unsetScript);
        dbugOut.fileOff();
        return -1;
      }
    } catch (Exception ex) {
        dbugOut.println("ERROR - cannot read shell script "+unsetScript);
        dbugOut.fileOff();
        return -1;
    }

    shlCmd = unsetScript + " -h " + candlehome + " " + newOwner;

    dbugOut.println("... shlCmd = " + shlCmd);

    // showConsole only turns console output on; the GUI branch writes its user messages through
    // jinstall_agents.
    if (showConsole) { dbugOut.consoleOn(); }

    if (UsingGUI) {
      JErrorBoxWrap Err;
      // The xterm geometry comes from jinstall_agents, and the script path is made absolute below
      // by prefixing JFrame1.CandleHome. This gives CandleHome/bin/canxterm.sh unsetroot w h x y
      // CandleHome newOwner.
      String changeOwner = "/bin/canxterm.sh unsetroot "+
                            jinstall_agents.charw + " " +
                            jinstall_agents.charh + " " +
                            jinstall_agents.xloc  + " " +
                            jinstall_agents.yloc  + " " +
                            JFrame1.CandleHome + " " + newOwner;

      // The box is disposed as soon as the constructor returns, and the xterm is launched only
      // after that.
      Err = new JErrorBoxWrap(JFrame1.CIC, "Root-owned Files Detected!",
                "Root-owned files have been found.  Before continuing " +
                "with this installation, the owner of these files should "+
                "be changed to \""+newOwner+".\" "+
                "This change will be done automatically if you "+
                "type the root password in the next window.", true);
      Err.dispose();

      changeOwner = JFrame1.CandleHome + changeOwner;
      dbugOut.println(" xterm command = " + "("+changeOwner+")");

      Process p = null;
      String OS = System.getProperty("os.name");
      boolean scriptExecuted = true;
      rc = 0;

      // The xterm is launched only on systems other than Windows. On Windows nothing is run, but
      // the ownership check below still decides the result.
      if (!OS.startsWith("Windows")) {
        try {
          jinstall_agents.WriteMessage("Executing UnSetRoot script.");
          p=Runtime.getRuntime().exec(changeOwner);
        } catch (IOException ex) {
          jinstall_agents.WriteMessage("Cannot execute UnSetRoot script.");
          scriptExecuted = false;
        }
        if (scriptExecuted) {
          try {
            // Waiting makes CheckForRoot run only after the xterm script ends. The script's exit
            // code is overwritten by that check, so success depends only on CheckForRoot.
            rc = p.waitFor();
          } catch (InterruptedException ex) { dbugOut.println(" cannot waitfor"); }
          jinstall_agents.WriteMessage("UnSetRoot script finished.");
          jinstall_agents.WriteMessage("-");

        }
      }

      String cFRScriptGUI = candlehome + pathSep + "bin" + pathSep +"CheckForRoot";

      shlCmd = cFRScriptGUI + " -h " + candlehome;

      rc = execCmd(shlCmd);
      if (rc == 0) {
        jinstall_agents.WriteMessage("File ownership successfully changed.");
        dbugOut.println("Info - OK, no files are currently owned by root.");
        dbugOut.fileOff();
        // Setting unSet makes later calls return 0 without checking again.
        unSet = true;
        return 0;
      }
      dbugOut.println("Change ownership failed.");
      dbugOut.fileOff();
      unSet = false;
      return -1;
    }

    // unSetRoot not called by GUI, so we have to do interactive stuff.

    String msgText = "";
    String qText   = "";

    // inhibit console output in these methods...
    dbugOut.consoleOff();

    String hostName = "";
    try {
      // The host name is needed to validate the password with validateJRexec and to run JRexec;
      // without it the method fails instead of prompting.
      hostName = Utilities.GetHostName();
    } catch (Exception ex) { hostName = ""; }

    if (hostName == null || hostName.length() == 0) {
      dbugOut.println(lineSep+
                      "ERROR - could not determine the host name.");
      dbugOut.fileOff();
      unSet = false;
      return -1;
    }

    dbugOut.consoleOn();

    msgText="Root-owned files have been found.  Before continuing with this "+
            "installation,";
    dbugOut.println(lineSep + msgText);
    msgText = "the owner of these files should be changed to \"" +
              newOwner+".\"  This change will be";
    dbugOut.println(msgText);
    msgText = "done automatically if you type the root password below:";
    dbugOut.println(msgText + lineSep);

    // loop to retrieve the root password; rexec UnSetRoot as root
    String answer = "";
    // Repeats until a password validates or the user answers n; askYesNo is given y, and any other
    // answer keeps prompting. A validated password always ends the method after a single UnSetRoot
    // attempt, whether or not it succeeds.
    do {
      consolePW = getConsolePW();
      rc = validateJRexec(hostName, "root", consolePW);
      if (rc != 0) {
        qText = "the password is incorrect.";
        dbugOut.println(lineSep+"ERROR - " + qText);
        dbugOut.consoleOff();
        qText = "Do you want to try another password";
        dbugOut.println(lineSep+qText+"?");
        answer = askYesNo(qText,"y");
        dbugOut.println("You entered \""+answer+"\"");
      } else {
        dbugOut.consoleOff();
        // Runs UnSetRoot on this host as root with the same arguments as shlCmd.
        JRexec myJRExe = new JRexec("root", hostName, consolePW,
                                           unsetScript+" -h " + candlehome + " " + newOwner);
        myJRExe.doit();

        // check to make sure UnSetRoot was successful
        String chrStr = "";
        chrStr=candlehome + pathSep + "bin" + pathSep+"CheckForRoot";
        // Success is confirmed by CheckForRoot's exit code rather than by any outcome of JRexec.
        rc = execCmd(chrStr + " -h " + candlehome);
        if (rc == 0) {
          dbugOut.println(lineSep+"File ownership successfully changed."+lineSep);
          dbugOut.fileOff();
          unSet = true;
          return 0;
        } else {
          dbugOut.println("ERROR - UnSetRoot failed to change file ownership.");
          dbugOut.fileOff();
          unSet = false;
          return -1;
        }

      } // end if pw incorrect
    } while (!answer.equals("n"));

    // user chose not to try another password
    dbugOut.fileOff();
    // Reached only when the user answers n after a rejected password.
    unSet = false;
    return -1;
  } // end unSetRoot()


  // ------------------------------------------------------------------------
  // --- inner class
  // ------------------------------------------------------------------------

  /*
   * This class outputs a masking character to the console as a user enters
   * a password.
   */
  static class PasswordMaskingThread extends Thread {
    /**
     * Volatile, so the loop sees the reading thread's write without locking.
     */
    public volatile boolean stop;
    private final CandleInstall tmpt;

    PasswordMaskingThread(CandleInstall thisThang) { tmpt = thisThang; stop = false; }

    /**
     * Every 5 ms prints a backspace and an asterisk, so a character echoed by the terminal is
     * overwritten. Checking stop again before printing avoids one extra asterisk after stopping.
     * The raised priority is restored in finally.
     */
    public void run() {
      int priority = Thread.currentThread().getPriority();
      Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
      System.out.print("Password: ");

      try {
        while(!stop) {
            try { this.sleep(5); }
            catch (InterruptedException ioe) {}
            if(!stop) { System.out.print("\b*"); }
            System.out.flush();
        }
      } finally { Thread.currentThread().setPriority(priority); }
    }
  } // end class


  // ------------------------------------------------------------------------

  public String getConsolePW() {

    // Collects characters read one byte at a time and returns on newline or carriage return,
    // leaving that character out; a read exception returns an empty string.
    String pwInput = "";
    char c = ' ';

    // The masking thread runs while the first keystroke is awaited.
    PasswordMaskingThread thread = new PasswordMaskingThread(this);
    thread.setPriority(Thread.NORM_PRIORITY);
    thread.start();

    do {
      try {
        c = (char) System.in.read();
      } catch (Exception ex) {
        pwInput = "";
        thread.stop = true;
        return pwInput;
      }
      // Masking stops as soon as the first character arrives; setting stop again on later
      // characters has no further effect.
      thread.stop = true;
      if (c == '\n' || c == '\r') {
        return pwInput;
      } else {
        pwInput = pwInput + c;
      }
    } while (true);
  } // end getConsolePW()

/*
 * Works out which prerequisite packages an install needs and installs them, then handles several
 * post-install chores. listNeedPreReqs reads the preReq lines in the current .ver data, keeps
 * entries that name other installed resources and have newer .ver data, and records their keys in
 * autoPreReqs. installPreReqs must be called after it, because it walks autoPreReqs and unpacks
 * each package by its archive type. installAIXLibs wraps a package install in a backup and restore
 * of the product's lib directory. The other methods rename history files, run a command and
 * collect its output, append ver lines to a file under registry/history, and prompt for a user ID
 * and password that are kept for later remote commands.
 */

   /**
    * lists the prereqs that are needed for this install
    * <br>
    * Collects the preReq entries of the current .ver files that
    * name other installed resources, keeps those for which a newer
    * .ver file is available, and builds a formatted description
    * for each of them. The keys of these prereqs are also stored
    * in autoPreReqs.
    *
    * @return        Vector      vector of pre-requisite descriptions
    */

   public Vector listNeedPreReqs() {

      String pn, verKey, line;
      String newerDesc;

      String prodDesc, prodVer;
      String osDesc, osVer;

      int i, j, k;
      int ver, rel;

      Vector okPreQs = null;
      Vector newerPreQs = null;
      Vector prereqdescs = null;

      Vector objVect = null;
      Vector verVect = null;

      okPreQs = new Vector(30,10);
      prereqdescs = new Vector(30,10);
      newerPreQs = new Vector(30,10);

      // initialize the autoPreReqs vector

      autoPreReqs.removeAllElements();

      // debugging

      DebugOut out = new DebugOut(candlehome, "CandleInstall", "listNeedPreReqs", debugCons);
      // Every return path in this method calls fileOff after this fileOn.
      out.fileOn();

      // get all keys from the current .ver files hashtable

      Enumeration key = curVerFiles.keys();
      if (key == null)
      {
         out.println("ERROR - could not get the keys for the current .ver files.");
         out.fileOff();
         return prereqdescs;
      }

      // check if prereqs are mentioned in current .ver files

      while (key.hasMoreElements())
      {
         verKey = (String)key.nextElement();
         objVect = (Vector)(curVerFiles.get(verKey));

         // Missing or empty .ver entries are skipped without logging anything.
         if (objVect != null && !objVect.isEmpty()) {

            // get the vector of matching preReq lines

            verVect = getLVectorFromVerFile(objVect, "preReq");

            // put the prereqs in the ok vector

            if (verVect != null && !verVect.isEmpty()) {
               // A preReq line with no '|' makes indexOf return -1, so substring throws. The empty
               // catch then drops the rest of that file's lines, while the other files are still
               // scanned.
               try {
                  for (i=0; i < verVect.size(); i++) {
                     line = (String)verVect.elementAt(i);
                     j = line.indexOf('|');
                     // The prereq name is everything before the first '|'. For example,
                     // "ab123|x|y" gives pn "ab123".
                     pn = line.substring(0,j);

                     // add this pre-req to the okPreQs vector (if not a "ci" package)
                     // and it is found in the installed resources list

                     if (!pn.startsWith("ci") && curVerFiles.containsKey(pn)) {
                        // A name passes only if it is itself a key in curVerFiles and does not
                        // start with "ci". The contains check keeps okPreQs free of duplicates
                        // when several files name the same prereq.
                        if (!okPreQs.contains(pn)) okPreQs.addElement(pn);
                     }
                  }
               } catch (Exception e) {}
            }
         }
      }

      // check if any of the okPreQs are newer

      for (i=0; i < okPreQs.size(); i++) {
         verKey = (String)okPreQs.elementAt(i);

         // Two conditions must both hold: newer .ver data exists for the key, and checkLevel
         // reports "newer" (in any case) for the key written as "key.jar|ALL|".
         if (newVerFiles.containsKey(verKey)) {  // - version files are here
            String ans = checkLevel (verKey + ".jar|ALL|");
            if (ans.equalsIgnoreCase("newer")) {   // - must be newer
               if (!newerPreQs.contains(verKey)) newerPreQs.addElement(verKey);
            }
         }
      }

      // get the vector of newer preReq descriptions

      for (i=0; i < newerPreQs.size(); i++) {
         verKey = (String)newerPreQs.elementAt(i);

         // get the product code and os for this preReq

         try {
            // The key is split into product code and OS. For example, "abxyz" gives prodVer "ab"
            // and osVer "xyz". A key shorter than two characters throws here and is skipped.
            prodVer = verKey.substring(0,2);
            osVer = verKey.substring(2);
         } catch (Exception ee) {
            continue;
         }

         // skip over the rootPCs (core packages)

         for (k=0; k < rootPCs.length; k++)
         {
            // The loop leaves k equal to rootPCs.length only when nothing matched, so a smaller k
            // means a core package.
            if (prodVer.equals(rootPCs[k])) break;
         }
         if (k < rootPCs.length) continue;   // skip core package(s)

         // skip it if this product code and/or this os is unknown

         prodDesc = getProdDescFromPC(prodVer);     // may return the prod code if no desc
         // A description that equals the code passed in is treated as unknown, and that prereq is
         // left out.
         if (prodDesc.equals(prodVer)) continue;   // skip unknown prodCode
         osDesc = getOSDescFromOS(osVer);           // may return the osVer if no desc
         if (osDesc.equals(osVer)) continue;       // skip unknown os

         // build the formatted description

         objVect = (Vector)(newVerFiles.get(verKey));

         if (objVect != null && !objVect.isEmpty()) {
            ver = getIntFromVerFile(objVect, "ver");
            rel = getIntFromVerFile(objVect, "rel");

            // Negative version or release values skip the entry. For example, ver 3 and rel 1 give
            // "<prodDesc> V3R1 @ <osDesc>". The key joins autoPreReqs only when its description is
            // built, so installPreReqs installs exactly what was listed.
            if (ver >= 0 && rel >= 0) {
               newerDesc = prodDesc + " V" + ver + "R" + rel + " @ " + osDesc;

               // add this description to the prereqdescs vector

               if (!prereqdescs.contains(newerDesc)) prereqdescs.addElement(newerDesc);

               // add it to the autoPreReqs vector

               if (!autoPreReqs.contains(verKey)) autoPreReqs.addElement(verKey);
            }
         }
      }

      out.println("Successfully generated the list of prereqs.");
      out.fileOff();

      return prereqdescs;
   }

    /**
     * Installs the prerequisite packages listed in autoPreReqs
     * that are not installed yet.
     *
     * @param   vpath   passed on to the package install methods
     * @return  int     0 on success, -1 on error
     */

    public int installPreReqs(String vpath) {

	   String jar = "";
	   String spn;

       int i;
       int l;
       boolean retCode;

	   String userdir = "";
	   String lsep;

	   try {
	      // If the property lookup throws, the messages are printed with no leading separator.
	      lsep = System.getProperty("line.separator");
	   } catch (Exception ee) {
	      lsep = "";
	   }

	   // debugging

	   DebugOut out = new DebugOut(candlehome, "CandleInstall", "installPreReqs", debugCons);
	   out.fileOn();

       // install necessary prereqs

	   for (i=0; i < autoPreReqs.size(); i++) {
	      // Each entry is a .ver key that getBasePkgName2 maps to a package name. An empty result
	      // aborts with -1, and any packages already installed in this loop stay installed.
	      jar = (String)autoPreReqs.elementAt(i);
	      spn = getBasePkgName2(jar);
	      if (spn.length() == 0) {
	         out.println("ERROR - could not determine the base package name for \""+jar+"\"");
	         out.fileOff();
	         return -1;
	      }
	      // Normalised to the "name|ALL|" form so it can be compared with pkgsInstalled.
	      jar = spn + "|ALL|";

	      if (!pkgsInstalled.contains(jar)) {

	         // add a description of the product being installed

	         out.consoleOn();
	         out.println(lsep+" ... installing package \""+autoPreReqs.elementAt(i)+"\"; please wait.");
	         out.consoleOff();

		 // For "jr" names, ".ctp" archives go to unTarPkg and everything else to installProdEle.
		 // For other names, ".jar" archives go to unzipPkg and the rest to installProdEle. For
		 // example, spn "abc.jar" gives jar "abc.jar|ALL|", l = 7 and userdir "abc.jar", so
		 // unzipPkg receives the full "abc.jar|ALL|".
		 if (jar.startsWith("jr")) {
		    l = jar.indexOf('|');
		    // A name that begins with '|' leaves retCode false.
		    if (l > 0) {
		       userdir = jar.substring(0,l);
		       if (userdir.endsWith(".ctp")) retCode = unTarPkg(userdir, vpath);
		       else
		          retCode = installProdEle(jar, vpath);
		    }
		    else retCode = false;
		 } else {
		    l = jar.indexOf('|');
		    if (l > 0) {
		       userdir = jar.substring(0,l);
		       if (userdir.endsWith(".jar")) retCode = unzipPkg(jar, vpath);
		       else
		          retCode = installProdEle(jar, vpath);
		    }
		    else retCode = false;
		 }

		 // AIX library packages get a special install

		 if (!retCode && userdir.startsWith("axaix"))
		 {
		    // Names starting with "axaix" that failed the normal route get one more attempt
		    // through installAIXLibs, which backs up and restores the lib directory around the
		    // install.
		    retCode = installAIXLibs(userdir, vpath);
		 }

		 // A second failure for an "axaix" package prints recovery steps to the console and stops
		 // the whole run.
		 if (!retCode && userdir.startsWith("axaix"))
		 {
		    out.consoleOn();
		    out.println(lineSep+"Could not unzip the AIX library package \""+userdir+".\"  To correct this");
		    out.println("problem, exit this install, and run as root the \"/usr/sbin/slibclean\" command.");
		    out.println("Then, try the install again."+lineSep);
		    out.consoleOff();
		    out.fileOff();
		    return -1;
		 }

		 // Any other failure stops the loop, so later prereqs are not attempted.
		 if (!retCode) {
		    out.println("ERROR - unarchive failed for package \""+jar+"\"");
		    out.fileOff();
		    return -1;
		 }

		 // if success, show message

	         out.consoleOn();
	         out.println(lsep+" => installed package \""+autoPreReqs.elementAt(i)+".\"");
	         out.consoleOff();
	      }
	   }

	   // debugging

	   out.println("All prerequisite packages were successfully installed.");
	   out.fileOff();

	   // Also returns 0 when autoPreReqs is empty or every entry was already in pkgsInstalled.
	   return 0;
    }

    /*
     * install the AIX libs during prereqs
     *
     */

     public boolean installAIXLibs(String jarname, String eprog)
     {
     	// declarations

     	File aix_axclient = null;

     	String mode;

     	String aix_ext = "";
     	String aix_prod = "";

     	String aixlib = "";
     	String aixfile = "";
     	String aixlibc = "";

     	String[] child = null;

		DebugOut out = new DebugOut(candlehome, "CandleInstall", "installAIXLibs", debugCons);
		out.fileOn();

     	boolean ret_brown = false;

     	int i = 0;
		int j = 0;

		// the product code follows the 2-char prefix up to the '.',
		// the extension follows the '.'

		try
		{
	     	// The product code runs from index 2 up to the first '.', and the extension follows
	     	// that '.'. For example, "axaix1.jar" gives aix_prod "aix1" and aix_ext "jar". A name
	     	// with no '.' makes substring throw, so the method returns false.
	     	j = jarname.indexOf('.');
	     	aix_prod = jarname.substring(2, j);
     		aix_ext = jarname.substring((j+1));
     	}
     	catch (Exception e)
		{
			out.println("ERROR - could not parse \""+jarname+"\"");
			out.fileOff();
			return false;
		}

		/*
		 * first back up all of the current libs for this product
		 * to lib_bak
		 */

		// get the current lib dir for this product
     	aixlibc = candlehome + pathSep + aix_prod + pathSep + "lib";

   	 	File libcur = null;
		File libbak = null;

		// ensure current lib directory exists & we can write to it

		try
   	 	{
			// The lib directory must already exist and be readable and writable, because nothing
			// here creates it.
			libcur = new File(aixlibc);

			if (!libcur.exists() || !libcur.isDirectory() || !libcur.canRead() || !libcur.canWrite())

   	 		{
	      	 	out.println("ERROR - cannot access \""+aixlibc+"\"");
				out.fileOff();
				return false;
			}
   	 	}
   	 	catch (Exception e)
   	 	{
		    out.println("ERROR (2) - cannot access \""+aixlibc+"\"");
			out.fileOff();
			return false;
		}

   	 	// backup directory
   	 	String aixlibb = aixlibc + "_bak";

   	 	// ensure backup directory exists and is empty

   	 	try
   	 	{
			// The backup directory is "<lib>_bak". Plain files already in it are deleted, while
			// subdirectories are kept. A non-directory with that name is deleted instead.
			libbak = new File(aixlibb);

			if (libbak.exists()) {
				if (libbak.isDirectory())
				{
					child = libbak.list();
					for (i=0; i < child.length; i++)
					{
						aix_axclient = new File(aixlibb+pathSep+child[i]);
						if (aix_axclient.isFile()) aix_axclient.delete();
					}
				}
				else libbak.delete();
			} else libbak.mkdir();
   	 	} catch (Exception e) {
      	 	out.println("ERROR - could not create/clear \""+aixlibb+"\"");
			out.fileOff();
			return false;
   	 	}

		 // copy all files to backup directory

	     try
	     {
			// Only plain files are copied, so subdirectories of lib are neither backed up nor
			// cleared later.
			child = libcur.list();
	  	 	for (i=0; i < child.length; i++)
	     	 {
		     	aixfile = aixlibc + pathSep + child[i];
	 		 	aixlib = aixlibb + pathSep + child[i];

			 	aix_axclient = new File(aixfile);
			 	if (aix_axclient.isFile())
	    	 	{
			 		RobUtil.copyFile(aixfile,aixlib);
			 	}
			 }
	     }
	     catch (Exception e)
	     {
		 	// error, we can't copy all of the files,
		 	// so...we must remove the backup, return false;

		 	out.println("ERROR - could not back up \""+aixlibc+"\"");
			out.fileOff();

		 	// remove backup directories

		 	try
		 	{
		 		// If the backup is incomplete, the partial backup is removed and lib is left
		 		// untouched before returning false.
		 		child = libbak.list();
		 		for (i=0; i < child.length; i++)
			 	{
		 			aixlib = aixlibb+pathSep+child[i];
		 			aix_axclient = new File(aixlib);
		 			aix_axclient.delete();
		 		}
		 		libbak.delete();
		 	}
		 	catch (Exception e1) {}

			out.fileOff();
		 	return (false);
		}

	// delete all existing files

    try
    {
	    // Plain files are removed from lib so the package is unpacked into an emptied directory.
	    // If that fails, the backed-up files are renamed back into lib.
	    child = libcur.list();

	    for (i=0; i < child.length; i++)
	    {
	    	aix_axclient = new File(aixlibc+pathSep+child[i]);
	    	if (aix_axclient.isFile()) aix_axclient.delete();
   	 	}
    }
    catch (Exception e)
    {
		out.println("ERROR - could not clear \""+aixlibc+"\"");
		out.fileOff();

		// move the backup files back into the lib directory

		try
		{
			child = libbak.list();

			for (i=0; i < child.length; i++)
			{
				aixlib = aixlibb+pathSep+child[i];
				aixfile = aixlibc+pathSep+child[i];

				aix_axclient = new File(aixlib);

				if (aix_axclient.isFile()) aix_axclient.renameTo(new File(aixfile));
			}

			libbak.delete();
		}
		catch (Exception e1)
		{
			out.println("ERROR - could not restore \""+aixlibc+"\"");
			out.fileOff();
			return (false);
		}

		out.fileOff();
		return (false);
    }

	/*
	 * install the product ele
	 *
	 */

    // place lib elements into this lib dir

  	if (aix_ext.equalsIgnoreCase("jar"))
  	{
	   // A ".jar" extension is unzipped and anything else goes through installProdEle. Both
	   // receive "jarname|ALL|".
	   mode = "ALL";
       ret_brown = unzipPkg(jarname + "|" + mode + "|", eprog);
    }
    else
    {
		mode = "ALL";
	    ret_brown = installProdEle(jarname + "|" + mode + "|", eprog);
 	}

	// On success the backup is discarded. If that cleanup fails, a warning is logged and the
	// method still returns true.
	if (ret_brown)
  	{
	 	// success, remove backup directory
		 out.println("Installed lib package \""+jarname+"\"");

	 	try
	 	{
	 		child = libbak.list();
	 		for (i=0; i < child.length; i++)
		 	{
	 			aixlib = aixlibb+pathSep+child[i];
	 			aix_axclient = new File(aixlib);
	 			aix_axclient.delete();
	 		}
	 		libbak.delete();
	 	}
	 	catch (Exception e)
	 	{
		 // some problem removing backup dir.  return true
		 // result from the install just the same

	 		out.println("WARNING -  could not remove \""+aixlibb+"\"");
			out.fileOff();
	 		return(true);
	 	}

	 	// everything's ok; return true result from the install
		 out.fileOff();
	 	return(true);
	}

	// product install was not successful - must recover original
	// replace product lib directory from backup & remove it

 	out.println("ERROR - could not install lib package \""+jarname+"\"");

	// On failure, the backed-up files are renamed back into lib and _bak is removed. The method
	// returns false whether or not this restore works.
	try
 	{
 		child = libbak.list();

 		for (i=0; i < child.length; i++ )
	 	{
 			aixlib = aixlibb+pathSep+child[i];
 			aixfile = aixlibc+pathSep+child[i];

 			aix_axclient = new File(aixlib);

 			if (aix_axclient.isFile()) aix_axclient.renameTo(new File(aixfile));
 		}

 		libbak.delete();

 		// removed backup directory
 	}
 	catch (Exception ee)
 	{
 		// problem recovering original directory
 		out.println("ERROR (2) - could not restore \""+aixlibc+"\"");
		out.fileOff();
 		return (false);
	}

	// handled problem on product install attempt
	 out.fileOff();
 	return(false);
    }

	/**
	 *
	 * rename the kc3/kd3 .his files to kcp/kdp .his files;
	 * if the target already exists, the source is deleted
	 *
	 */

	 public void renameHisFiles()
	 {
	 	File hisFile = null;
		File hisFile2 = null;

		// Entries pair up by index, so kc3 is renamed to kcp and kd3 to kdp, and both arrays must
		// keep the same length and order.
		String extensions[] = {"c3","d3"};
		String extensions2[] = {"cp","dp"};

		for (int i=0; i<extensions.length; i++)
		{
			// Builds the path with "/" rather than pathSep.
			hisFile  = new File(candlehome + "/tables/cicatrsq/ATTRLIB/k"+extensions[i]+".his");

			if (hisFile.exists())
			{
				hisFile2 = new File(candlehome + "/tables/cicatrsq/ATTRLIB/k"+extensions2[i]+".his");

				// An existing target wins: the source file is deleted instead of being renamed
				// over it.
				if (hisFile2.exists())
					hisFile.delete();
				else
					hisFile.renameTo(hisFile2);
			}
		}
	 }

	/**
	 *
	 * execUNIXCmd.  runs a command and returns the lines of its output
	 * in a vector; the vector is empty if the command fails.
	 *
	 */

	public Vector execUNIXCmd(String command) {

		InputStream is = null;

		InputStreamReader isr = null;

		BufferedReader in = null;

		String dataIn = "";

		Vector returnValue = new Vector (10,5);

	    Runtime rt = Runtime.getRuntime();

		try
		{
		    // Runtime.exec(String) splits the command on whitespace and runs it without a shell.
		    Process p = rt.exec(command);

		    is = p.getInputStream();

		    isr = new InputStreamReader(is);

	        in = new BufferedReader(isr);

	       	// Waits for the process to exit, then reads its standard output. Standard error is
	       	// never read.
	       	p.waitFor();

			while ((dataIn=in.readLine()) != null)
		    {
				returnValue.addElement(dataIn);
			}

			// close it all

			in.close();
			isr.close();
			is.close();
		}
		catch (Exception e1)
		{
			// Any exception discards the lines already collected, so the caller gets an empty
			// vector. The exit status is not checked, so a failing command that still prints
			// output returns those lines.
			returnValue.removeAllElements();

			try
	    	{
	    		in.close();
	    		isr.close();
	    		is.close();
	    	}
	    	catch (Exception e2)
	    	{
				returnValue.removeAllElements();
	    	}
	    }

			return(returnValue);
	}

	/*
	 * put the ver data into the big k file as it is built
	 */

	public boolean concatVerFiles(String epath,
		String aName, Vector productVer) {

		File bigK=null;

		String file = "";
		String dirpath = "";
		String msg = "";

		String titlels = "#--------------------";

		int i = 0;
		int rcode = 0;

	    // Logs under epath rather than candlehome.
	    DebugOut out = new DebugOut(epath, "DNDInstall", "concatVerFiles", debugCons);
	    out.fileOn();

    	// get directory from epath and aName

		dirpath = epath + pathSep + "registry" + pathSep + "history";
        // The target file is epath/registry/history/aName. The directory path is built with
        // pathSep.
        file = dirpath+pathSep+aName;

	   	bigK = new File (dirpath);

	   	try
	   	{
			// mkdir creates only the last directory level, so epath/registry must already exist.
			if (!bigK.exists()) bigK.mkdir();
			// On UNIX the directory mode is also set, and a nonzero result or an unreadable or
			// unwritable directory returns false.
			if (isUNIX()) rcode = Utilities.chMod(dirpath, 755);

			if (!(bigK.canRead()) || !(bigK.canWrite())) rcode = -1;
		}
		catch (Exception e) {rcode = -1;}

		if (rcode == 0) ;
		else
		{
			out.println("ERROR - cannot access directory \""+dirpath+"\"");
			out.fileOff();
			return false;
		}

		// read the existing file, if any

		Vector fileLines = MoreCSI.getBigKFile(file);

		// If the file exists with content, a blank line, a dashed separator, another blank line
		// and then productVer are appended, and the whole file is rewritten. If it is empty or
		// absent, only productVer is written. A non-empty message from createBigKFile is logged
		// and returns false.
		if (fileLines != null)
		{
			if (!fileLines.isEmpty())
			{
				fileLines.addElement("");
				fileLines.addElement(titlels);
				fileLines.addElement("");

				for (i=0; i<productVer.size();i++)
				{
					fileLines.addElement((String)productVer.elementAt(i));
				}

				msg = MoreCSI.createBigKFile(file,fileLines);

				if (msg.length() != 0)
				{
				    out.println(msg);
				    out.fileOff();
				    return (false);
				}
				else
				{
					out.fileOff();
				    return (true);
				}
			}
			else
			{
				msg = MoreCSI.createBigKFile(file,productVer);

				if (msg.length() != 0)
				{
				    out.println(msg);
				    out.fileOff();
				    return (false);
				}
				else
				{
					out.fileOff();
			    	return (true);
			    }
		    }
	    }
	    else
	    {
			msg = MoreCSI.createBigKFile(file,productVer);

			if (msg.length() != 0)
			{
			    out.println(msg);
			    out.fileOff();
			    return (false);
			}
			else
			{
				out.fileOff();
			    return (true);
		    }
	    }
	}

	/**
	 * execJRexec to handle userid+password management
	 *
	 * Sets SUser + SPass
	 * Changes global skip_mqsi
	 * Return value != 0 on error
	 */

	public int execJRexec(boolean bypass, String jroutn, String m1, String m2) {

		new DebugOut (candlehome,"CandleInstall","initCandleHome",debugCons);

		int rc = 0;
		boolean bb = true;

		String machlist = null;

		String user;
		String pass;

		// get the machine name

		try {
	   		// A host name is required. An empty name or a failed lookup returns -1 before any
	   		// prompt.
	   		machlist = Utilities.GetHostName();
		}
		catch (Exception n) {
			machlist = "";
		}

		if (machlist == null || machlist.length() == 0) return (-1);

		String doit = "";

		// Prompts only when no password is kept yet, and repeats until validation succeeds or the
		// user declines.
		if (SPass.equals(""))
		{
			bb = true;

			while (bb)
		    {
		    	rc = 0;

	    		if (bypass)
	    		{
		    		// When bypass is true, a dialog asks for the credentials and its skip choice
		    		// returns -1. Otherwise m1 and m2 are printed to the console.
		    		JAuthUserDialog jfr = new JAuthUserDialog(JFrame1.CIC, true, m1);
		    		jfr.setVisible(true);

		    		if (jfr.getSkip()) return (-1);

	   				user = jfr.getUser();
	    			pass = jfr.getPass();
	    		}
	    		else
	    		{

	          		System.out.println(m1);

					try {
						user = Utilities.ReadString();
					}
					catch (IOException nn) {
						// A read error returns 0 without running jroutn.
						return (0);
					}

	    			// An empty user ID sets skip_mqsi and returns 0, so callers must check
	    			// skip_mqsi to tell this case from success.
	    			if (user == null || user.equals(""))
		    		{
		    			skip_mqsi = true;
		    			return (0);
		    		}

		    		System.out.println(m2);
		    		pass = getConsolePW();
		    	}

		    	// validate user & password

		    	rc = validateJRexec (machlist, user, pass);

	    		// A failed validation asks whether to retry, through a dialog or askYesNo.
	    		// Declining returns -1.
	    		if (rc != 0)
			    {
					if (bypass)
		    		{
					    int jopt = JOptionPane.showConfirmDialog(null,
					    "Invalid user/password.  Do you want to try again ?",
					    "Login failed.",
					    JOptionPane.YES_NO_OPTION,
					    JOptionPane.QUESTION_MESSAGE);

					    if (jopt == JOptionPane.NO_OPTION) return (-1);
			    	}
			    	else
			    	{
	    				doit = askYesNo("Invalid user/password. Do you want to try again?","y");
		    			if (doit.equals("n")) return (-1);
		    		}
			    }
			    else
		    	{
		    		// Stores the credentials only after they validate.
		    		SPass = pass;
		    		SUser = user;
	  				break;  // ok
		    	}
		    }
		}

		// do the unix command using user id + password

		rc = 0;

		// Runs jroutn with the kept credentials. A first output element starting with "ERROR"
		// returns -1.
		Vector jo = (new JRexec(SUser, machlist, SPass, jroutn)).doit();

		machlist = (String)jo.elementAt(0);
		if (machlist.startsWith("ERROR")) return (-1);

		return (0);
    }

    /**
     * Validate user ID + password
     *
     * @param machlist host name
     * @param SUser1 userid
     * @param SPass1 password
     * @return int 0 = ok; -1 = bad
     */

    public int validateJRexec (String machlist, String SUser1, String SPass1) {

    	int rc = 0;

    	Vector jo = null;

		// The first check runs "/usr/bin/ls" as the given user. It succeeds only if the output is
		// non-empty and its trimmed, upper-cased first line does not start with "ERROR". Otherwise
		// a second run is made as "root" with the same password.
		jo = (new JRexec(SUser1, machlist, SPass1, "/usr/bin/ls")).doit();

		// did not return

		if (jo == null || jo.isEmpty()) rc = -1;

		// returned an error

		if (rc == 0 && ((String)jo.elementAt(0)).trim().toUpperCase().startsWith("ERROR")) rc = -1;

		// successful run of command

		if (rc == 0) return (rc);

		// last try as root

		rc = 0;
		jo = (new JRexec("root", machlist, SPass1, "/bin/ls")).doit();

		// did not return

		if (jo == null || jo.isEmpty()) rc = -1;

		// returned an error

		if (rc == 0 && ((String)jo.elementAt(0)).trim().toUpperCase().startsWith("ERROR")) rc = -1;

		return (rc);
    }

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

/**
 * Holds the installer's entry point. The instance created in main inherits from ProductDB and
 * answers version, prerequisite and package questions and performs each package install, while the
 * static fields carry command-line switches between main and other classes.
 */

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

/*
 * Prepares a D4 agent's base-directory settings during an install and prints guidance about
 * support packages. copyD4Files relies on fields set before it runs: pkgsInstalled (package entry
 * strings), newVerFiles (version-file properties keyed by product type), candlehome and pathSep.
 * It first scans the packages for a qualifying d4 product or fix package. Only then does it load
 * the KD4 properties file under the temporary install directory, replace a placeholder INSTALLDIR
 * with the real path, and copy the file to the etc directory. If that copy fails, it retries
 * through an authorized-user shell copy.
 */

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
