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
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import utilities.DebugOut;

/**
 * The CandleInstall class extends the ProductDB class. It provides
 * functionality needed at the beginning of the installation process
 * and at the end. It has methods to get data from files, compare data,
 * and make specified changes.
 *
 */
public class CandleInstall extends ProductDB implements
        PostProcessing, Constants {

    private static final String PRIVATE_DE_KEY_LITTLE = "AABA-AAAA-ACDI-AFgA";
    private static final String PRIVATE_DE_KEY_BIG = "AAAC-AAAA-AATI-ADIA";
    private static String SUser = "", SPass = "";
    private static boolean skip_mqsi = false;

    /**
     * Set by isRegAccessible from the inherited registry lookup and used there to open each .ver
     * file.
     */
    private File regDir;
    /**
     * Both map a package name to a Vector of that package's .ver lines; curVerFiles holds what is
     * installed, newVerFiles what the image brings.
     */
    private Hashtable curVerFiles, newVerFiles;
    private String cArch, candlehome, lineSep, pathSep,
            prodPath;
    /**
     * verFileNames is refilled by isRegAccessible; pkgsInstalled and replacePkgs are handed out
     * only as clones.
     */
    private Vector autoPreReqs, replacePkgs, pkgsInstalled, pkgsToInstall,
            verFileNames, vFilesToCopy, vFilesToMerge;
    private boolean debugCons = false, isRoma = false, isUNIX;
    private static boolean unSet = false;
    static boolean UsingGUI;
    boolean UnzipAX;
    static int EPackNum = 0;
    static int EPackTot = 0;
    static boolean MQInstall = false;
    static boolean MsgEditInstall = false;
    static boolean CASPInstall = false;
    static boolean silentMode = false;
    static String subSet = null;

    // When set, the constructor sets waitTime to 2.
    public static boolean safeMode = false;
    /**
     * Stays 0 unless the static safeMode was already true when the instance was built.
     */
    public long waitTime = 0;
    static Vector selectedProds = null;
    private boolean isGrouped = false;
    /**
     * These command paths are static, so every construction resolves them again and overwrites the
     * values for all instances.
     */
    static String cmd_chmod = null;
    static String cmd_find = null;
    static String cmd_ln = null;
    static String cmd_su = null;
    static String cmd_rm = null;
    /**
     * Static copy of the home path; the most recently constructed instance decides its value.
     */
    static String CandleHome;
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
}
