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
package OblaLia;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import utilities.DebugOut;
import utilities.Unzip;

// The CandleInstall class contains the logic and some of the data for the
// installation of ITM.

public class CandleInstall extends ProductDB implements PostProcessing, Constants {

  /**
   * Keyed by base package name; unSetRoot only asks whether a key is present, and it treats an
   * empty table as meaning that nothing is installed.
   */
  private Hashtable curVerFiles;       // current product installed version level
  /**
   * Maps a package or element name to a Vector of its version file lines, which getIntFromVerFile
   * reads for keys such as ver, rel and numElements; a missing or empty Vector is treated as an
   * error.
   */
  private Hashtable newVerFiles;       // new product version level
  /**
   * Target root for extracted files and the base path for the bin scripts.
   */
  private String candlehome;
  /**
   * Separator placed between path parts when building script and archive paths.
   */
  private String pathSep;
  /**
   * Directory holding the package archives; element zips are read from prodPath plus pathSep plus
   * the file name.
   */
  private String prodPath;
  /**
   * Cleared and rebuilt on every unSetRoot call that gets past the early checks, so it only
   * reflects the latest package list.
   */
  private Vector replacePkgs;          // pkgnames for pkgs that will be replaced
  /**
   * Entries have the form file|section|, for example abc.j01|ALL|, and an entry is added only if
   * it is not already present.
   */
  private Vector pkgsInstalled;


  /**
   * Handed to each DebugOut as its console flag.
   */
  private boolean debugCons = false; // temp debugging output to console window

  /**
   * Static, so once ownership has been changed successfully, every later unSetRoot call on any
   * instance returns 0 at once.
   */
  private static boolean unSet = false;

  /**
   * Selects UnzipGUI over Unzip, and the xterm flow over the console password flow in unSetRoot.
   */
  static boolean UsingGUI;           // flag set true when running under the GUI

  /**
   * Progress counters shared by all instances: EPackNum is the 1-based index of the element being
   * extracted and becomes EPackTot when the base package is extracted, while EPackTot counts the
   * elements plus the base.
   */
  static int EPackNum = 0;
  static int EPackTot = 0;

  // wait time handed to Unzip.unzip for non-GUI unzipping
  public long waitTime = 0;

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

}
