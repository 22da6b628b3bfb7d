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
package OblaLia;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;

/**
 * The fields below are per-instance state shared by the methods, while cmd_chmod, cmd_find and
 * cmd_ln are static and shared by every instance.
 */
public class CandleInstall extends ProductDB implements PostProcessing , Constants {

  private String candlehome;
  private String pathSep;

  /**
   * The directory passed to the untar script with -d; updateTbls also reads its registry
   * subdirectory as the source of the description tables.
   */
  private String prodPath;

  /**
   * Entries have the form package file name, a bar, ALL, a bar, for example abc.tar|ALL|; unTarPkg
   * adds each name at most once, and createLinks parses the entries back.
   */
  private Vector  pkgsInstalled; // list of packages installed by this process

  /**
   * Passed as the console flag to every DebugOut created in these methods.
   */
  private boolean debugCons = false;


  /**
   * Gates every permission change made here; when false, no chMod call is made on the ver file or
   * the description tables.
   */
  private boolean isUNIX;

  /**
   * These command paths are concatenated into shell command lines, so they must be assigned before
   * chMod or createLinks runs; a null would appear in the command as the text null.
   */
  static String cmd_chmod = null;
  static String cmd_find  = null;
  static String cmd_ln    = null;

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

}
