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
package OblaLia;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;

public class CandleInstall extends ProductDB implements PostProcessing, Constants {
  /**
   * Root of the installation tree; every source path and most destination paths are built under
   * it, and each DebugOut logger is opened there.
   */
  private String candlehome;
  /**
   * Separator placed between path segments in copyWEFiles and for the UM work path; the other
   * paths in copyUMFiles and copyMQSecureFiles use a literal "/" instead.
   */
  private String pathSep;
  /**
   * Maps a package code, such as "weabc", to a Vector holding that package's .ver file contents; a
   * missing or empty entry makes the calling routine return -1.
   */
  private Hashtable newVerFiles;
  /**
   * Strings shaped "<code>.<rest>|<broker>|...", scanned in order; the text before the first '.'
   * is the package code, and that code without its first two characters is the architecture
   * directory.
   */
  private Vector pkgsInstalled;
  private boolean debugCons = false;
  /**
   * When true, progress and error text also goes to jinstall_agents.WriteMessage; copyUMFiles also
   * uses it to choose between that and the logger's console for a warning.
   */
  static boolean UsingGUI = false;
  /**
   * Command word put in front of the library path removed in copyWEFiles; only a single space is
   * added between them, so any flags must already be part of this string.
   */
  static String cmd_rm = null;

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

} // class CandleInstall
