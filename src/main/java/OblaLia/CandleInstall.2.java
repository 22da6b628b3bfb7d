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
package OblaLia;

import java.awt.Graphics;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;
import utilities.Unzip;

public class CandleInstall extends ProductDB implements PostProcessing, Constants {

  private boolean debugCons = false;
  /**
   * Static, so it is shared by every instance; installProdGUI sets it true, installProd sets it
   * false, and unzipPkg reads it.
   */
  static boolean UsingGUI;
  /**
   * Reset to zero by installProdGUI before each package it installs.
   */
  static int EPackNum = 0;
  static int EPackTot = 0;
  /**
   * Maps a package name without its extension to a Vector of that package's version-file entries;
   * whether a key is present decides if a level check or unzip happens.
   */
  private Hashtable newVerFiles;
  /**
   * Passed to RunTimeChecks together with a product code to obtain the binary architecture
   * directory name.
   */
  private String cArch;
  private String candlehome;
  private String pathSep;
  /**
   * Specs already installed in this session, in the same "file|component|" form as pkgSpec;
   * unzipPkg appends to it.
   */
  private Vector pkgsInstalled;
  private String lineSep;
  private String prodPath;
  /**
   * Passed to Unzip.unzip only when the console path extracts a whole archive ("ALL").
   */
  public long waitTime = 0;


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
        fo.println("ERROR - \" + pc1 + \" at wrong level.");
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
      fo.println("ERROR - \" + pc1 + \" at wrong level.");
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

}
