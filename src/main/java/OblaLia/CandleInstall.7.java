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
package OblaLia;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;
import utilities.RobUtil;

public class CandleInstall extends ProductDB implements PostProcessing, Constants {

	/**
	 * Package name, whose first two characters are the product code, mapped to a Vector of the
	 * lines of the installed .ver file; read by both description builders, by the fixpack merge
	 * and by the getBasePkgName fallback.
	 */
	private Hashtable curVerFiles;
	/**
	 * Same shape as curVerFiles but for the .ver files being installed; copyAVerFile looks entries
	 * up by the file name up to its first dot.
	 */
	private Hashtable newVerFiles;
	/**
	 * Root directory: the registry directory is built under it, and it is passed to every DebugOut
	 * and to concatVerFiles.
	 */
	private String candlehome;
	/**
	 * Appended between path parts when paths are built, so it must hold the platform separator.
	 */
	private String pathSep;
	/**
	 * Directory whose listing getBasePkgName and getBasePkgName2 search for package files.
	 */
	private String prodPath;

   /**
    * Passed to every DebugOut created here.
    */
   private boolean debugCons = false;

   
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


}
