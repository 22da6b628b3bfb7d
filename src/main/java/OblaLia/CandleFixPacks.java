package OblaLia;

import java.awt.Graphics;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.RobUtil;
import utilities.Unzip;

/*
/ Lists the fixpacks found in a directory by OS and product, and
/ selects the fixpack to install for a chosen product and OS.
*/


public class CandleFixPacks extends CandleProducts
{
  private Hashtable allVerFiles, 
                    everyVerFile;

  private String candlehome, 
                 pathSep, 
                 prodDir;

  private Vector 
    archTbl,
    pkgsForThisOS,       // pkgs selected for the requested OS
    pkgNames,            // prodFix and CODFix pkg names in prodDir
    prodTbl,
    verFileNames;        // prodFix and CODFix .ver file names

  public Vector otherPkgNames;   // CODFix pkg names

  private boolean isUNIX;

  static boolean UsingGUI = false;
  
  private boolean debug = false;

  public CandleFixPacks (String ch, String pd)
  {
    super(ch, pd);
    candlehome = ch;
    prodDir =  pd;
    pathSep = File.separator;

    // ---- Intialize vector objects -----------------------------------
    pkgsForThisOS = new Vector(50, 10);
    pkgNames = new Vector(50, 10);
    otherPkgNames = new Vector(50, 10);
    verFileNames = new Vector(50, 10);

    //----- Determine if we're on UNIX or Windows -----------------------
    isUNIX = isUNIX();
  }

  //=====================================================================

  public boolean arePkgsAvail ()
  {
    // ---- Check fixpack dir ------------------------------------------
    setPkgLoc(prodDir);  
    setProdDir(prodDir);  
    if (!isProdDirAccessible()) {
      return false;
    } else {
      if (debug) System.out.println("... isProdDirAccessible() OK");
    }

    // ---- Check that the registry can be read ------------------------
    if (!canReadReg()) {
      return false;
    } else {
      if (debug) System.out.println("... canReadReg() OK");
    }

    // ---- Check the tables -------------------------------------------
    if (!areTblsAccessible()) {
      return false;
    } else if (debug) {
      System.out.println("... areTblsAccessible() OK");
    }

    // ---- Read fixpack names in directory ----------------------------
    Vector names = getPkgNames();      // specify all pkgs

    if ((names == null) || (names.isEmpty())) {
      return false;
    } else if (debug) {
      System.out.println("... getPkgNames() OK");
    }

    // ---- if there is no registry dir, extract the .ver files ---------
    if (!hasRegDir) {
      if (UsingGUI) {
        int 
          begin, end, 
          i = 0, 
          j = 0;

        // ---- Create Dialog ----
        JProgressDialog2  statusDialog = new JProgressDialog2(
          JFrame1.CIC, "");

        statusDialog.setVisible(true);

        Graphics g = statusDialog.getGraphics();

        statusDialog.update(g);
        statusDialog.paint(g);
        statusDialog.repaint();

        statusDialog.setTitle("Extracting version information, "
          + "please wait ...");
        statusDialog.setPercent(0);
        statusDialog.SetLabels(null, null, prodDir, null);

        j = names.size();

        String n = "";

        // ---- Create the ver files ----
        for (i = 0; i < names.size(); i++) {

          n = (String)names.elementAt(i);

          if (n.equals("cihome.jar"))
            continue;

          if (isJar(n)) {

            // ---- Parse the name part without extension ----------------
            begin = 0;
            end = n.indexOf (".");
            String key = n.substring (begin, end);

            // ---- Parse name part w/ file extension --------------------
            end++;
            String desc = n.substring (end);
            String word;
            if ((desc.equals("jar")) || 
                (desc.equals("j00")) ||
                (desc.equals("zip"))) {
              word = key + ".ver";
            } else {
              word = key + desc + ".ver";
            }

            statusDialog.SetLabels(null, null, null, word);

            pathSep = "/";
            if (!Unzip.unzipVer(prodDir + pathSep + n, super.getCHPath())){
              statusDialog.dispose();
              return false;
            }
            statusDialog.setPercent(
              (int)((float)(i + 1) / j * 100.0));
          }
        } 
        statusDialog.dispose();
        // ---------------------------------
      } else {
        // Using the CLI

	    // ---- Create the ver files ----
        for (int i = 0; i < names.size(); i++) {
          String
           word,        // .jar or .j00 path
           name = (String)names.elementAt(i);  // .jar or .j00 file name

          if (name.equals("cihome.jar"))
            continue;

          if (isJar(name)) {
            word = prodDir + pathSep + name;     // .jar or .j00 path
            if (isUNIX) {
              if (!Unzip.unzipVer(word, super.getCHPath())) {
                return false;
              }
            }
          }
        }
      } // else
    } // if has reg dir

    Vector verNames = getVerFileNames(getRegPath());

    // ---- If there are .ver files to process -------------------------
    if ((verNames == null) || (verNames.isEmpty())) {
      return false;
    } else {
      everyVerFile = loadVerFiles(              // read .ver to hashtable
        getRegPath(), verNames);
    }

    if ((everyVerFile == null) || (everyVerFile.isEmpty())) {
      return false;
    } else if (!buildProdTbl(everyVerFile))
    {
      return false;
    }

    // ---- TO CONSTRUCT THE LIST ...

    // ---- ... for each fixpack, query the corresponding .ver file ----
    for (int i = 0; i < names.size(); i++) {
      String
        key,
        whichType,
        name = (String)names.elementAt(i);  // .jar or .j00 file name

      if (debug) {
        System.out.println("... name = " + name);
      }

      // ... don't include ITM products
      //
      if (name.startsWith("ci")) {
        continue;
      }

      int index = name.lastIndexOf(".");

      if (index > 0) {           // name contains '.'
        key = name.substring(0, index);  // i.e., myAlert.jar has key "myAlert"
      } else {
        key = name;
      }

      // ---- Identify type of fixpack as prodFix or CODFix ----------
      Vector verFile = (Vector)everyVerFile.get(key);

      if ((verFile != null) && (!verFile.isEmpty())) {
        whichType = whatAmI(key, verFile);

        if (whichType.length() == 0)  // don't process unknown pkgs
          continue;
      } else {
        continue;
      }

      if (debug) {
        System.out.println("... whatAmI = " + whichType + " key = " + key);
      }

      // ---- Add the name to the selected pkg vector
      if (whichType.equalsIgnoreCase("prodFix")) {
        pkgNames.addElement(name);
      }

      // ---- Add the name to the selected and the other pkg vectors
      if (whichType.equalsIgnoreCase("CODFix")) {
        pkgNames.addElement(name);
        otherPkgNames.addElement(name);
      }
    }

    // ---- Predicates check ---------------------------------------
    if (pkgNames.size() > 0) {
      pkgNames.trimToSize();

      setPkgNames(pkgNames);
      setOtherPkgNames(otherPkgNames);

      if (debug) {
        for (int i = 0; i < pkgNames.size(); i++) {
          System.out.println("... pkgName * = " + pkgNames.elementAt(i));
        }
      }

    } else {  
      return false;
    }

    // ---- TO CONSTRUCT THE HASHTABLE VECTOR ...

    // ---- ... for each .ver, determine if it is a prodFix or CODFix type
    for (int i = 0; i < verNames.size(); i++) {
      String
        key,         // name w/o extension
        whichType,
        name = (String)verNames.elementAt(i);  // .ver file name

      if (name.startsWith("ci")) {
        continue;
      }

      int index = name.lastIndexOf(".");

      if (index > 0) {         // name contains '.'
        key = name.substring(0, index);  // i.e., myAlert.ver has key = "myAlert"
      } else {
        key = name;
      }

      // ---- Identify type of fixpack as prodFix or CODFix
      Vector verFile = (Vector)everyVerFile.get(key);

      if ((verFile != null) && (!verFile.isEmpty())) {
        whichType = whatAmI(key, verFile);
      } else {
        continue;
      }

      if (whichType.length() == 0) {  // don't process unknown pkgs
        continue;
      }

      if (whichType.equalsIgnoreCase("prodFix") ||
        whichType.equalsIgnoreCase("CODFix")) {

        // ---- Add the name from .ver file to vector
        verFileNames.addElement(name);
      }
    }

    // ---- Predicates check ---------------------------------------
    if (verFileNames.size() > 0) {
      verFileNames.trimToSize();

      setVerFileNames(verFileNames);    // set .ver file names

      // ---- load the selected .ver files from the registry ----------
      allVerFiles = loadVerFiles(
        getRegPath(), verFileNames);

      if (allVerFiles.isEmpty()) {
        return false;
      } else {
        return true;
      }
    } else {  // if there are no .ver files to process ...
      return false;
    }
  }
  
  //=======================================================================

  public Hashtable getProdInfo ()
  {
    return (Hashtable)everyVerFile.clone();
  }

  public Hashtable getVerFiles ()
  {
    return (Hashtable)allVerFiles.clone();
  }

  //=======================================================================
  
  public Vector getPkgNamesForThisOS (String plainOS, boolean verifyFilesExist)
  {
    String
      key,              // pkg name w/o extension
      desc,             // non-numeric prefix of the OS string passed in
      rev,              // rest of the OS string, from its first digit on
      newDesc;          // OS substring from the prodPkg attribute

    int
      len,              // length of OS string
      a,                // char index
      b;                // index of the first digit in the OS string

    Vector
      v = new Vector(10, 2),            // holds extracted runArchs info
      candidates = new Vector(50, 10),  // pkgs w/ same OS prefix and a rev not above the requested one
      matches = new Vector(50, 10);     // pkgs that run on the requested OS

    boolean foundRunArch;

    // ---- Go to the point in the OS string where the first numeric
    //      value begins (ex: os400v3r7, winnt, win95)
    len = plainOS.length();
    for (b = 0; b < len && !Character.isDigit(plainOS.charAt(b)); b++) {
    }

    try {
      desc = plainOS.substring(0, b);
      rev = plainOS.substring(b, len);
    } catch (Exception ex) {
      return matches;
    }

    for (int i = 0; i < pkgNames.size(); i++) {
      String name = (String)pkgNames.elementAt(i);

      if ((!verifyFilesExist) &&   
         ((name.startsWith("__")) ||
          (name.startsWith("ax")))) {
        continue;
      }

      a = name.indexOf('.');                       // get the position

      try {
        key = name.substring(0, a);                // get the name w/o extension
      } catch (Exception ex) {
        continue;
      }

      // ---- Extract value of the prodPkg attribute from the .ver file --------
      Vector allVerFile = (Vector)allVerFiles.get(key);

      if ((allVerFile == null) || (allVerFile.isEmpty())) {
        continue;
      }

      newDesc = getStrgFromVerFile(allVerFile, "prodPkg");
      if (newDesc.length() > 2) {
        newDesc = newDesc.substring(2).trim();
      } else {
        continue;
      }

      if (newDesc.regionMatches(0, desc, 0, b)) {
        try {
          if (newDesc.substring(b).compareTo(rev) <= 0) {
            candidates.addElement(name);
          }
        } catch (Exception ex) {
          return matches;
        }
      }
    }
    candidates.trimToSize();

    // ---- keep the candidates whose runArch names the OS exactly,
    //      otherwise those whose runArch is "open"
    for (int i = 0; i < candidates.size(); i++) {
      String name = (String)candidates.elementAt(i);

      a = name.indexOf('.');

      try {
        key = name.substring(0, a);
      } catch (Exception ex) {
        continue;
      }

      Vector allVerFile = (Vector)allVerFiles.get(key);

      if (allVerFile == null) {
        continue;
      }

      v.removeAllElements();
      v = getVectorFromVerFile(allVerFile, "runArch");
      if (v.isEmpty()) {
        matches.removeAllElements();
        return matches;
      }

      foundRunArch = false;
      for (int j = 0; j < v.size(); j++) {
        if (plainOS.equals((String)v.elementAt(j)) && !matches.contains(name)) {
          matches.addElement(name);
          foundRunArch = true;
          break;
        }
      }

      if (!foundRunArch) {
        for (int j = 0; j < v.size(); j++) {
          if (((String)v.elementAt(j)).equalsIgnoreCase("open") && !matches.contains(name)) {
            matches.addElement(name);
            break;
          }
        }
      }
    }

    matches.trimToSize();
    return matches;
  }

  //=======================================================================

  public Vector getAvailOS (Hashtable allVerFiles, boolean ax)
  {
    String
      key,            // ver file name w/o extension
      desc,           // OS substring of the prodPkg attribute
      prodCode,       // OS Arch element of an archTbl entry
      runArchStr,     // a runArch attribute
      archPrefix,     // OS type of desc
      archStr;        // OS type of prodCode

    int a;            // index val

    Vector
      jarInfo = new Vector(6, 2),          // runArch elements of a .ver file
      availOpenOSs = new Vector(20, 10),   // all OS Arch values found
      tmpOSs = new Vector(10, 5);          // archTbl OS Arch values of the same OS type

    Vector archTbl = getArchTbl();

    for (int i = 0; i < verFileNames.size(); i++) {
      String name = (String)verFileNames.elementAt(i);

      // ---- get the name of the .ver file w/o any extension -------------------

      a = name.indexOf(".");
      if (a >= 0) {
        key = name.substring(0, a); 
      } else {
        continue;
      }

      // ---- guard condition for ax jars -----------
      if ((!ax) && (key.startsWith("ax"))) {
        continue;
      }

      // ---- filter to include required fixpacks only -------------
      if (isInst) {
        if ((!pkgNames.contains(key + ".jar")) &&
            (!pkgNames.contains(key + ".j00"))) {
          continue;
        }
      }
        
      // ---- read the supported OS from the .ver file identified above ---------

      jarInfo.removeAllElements();

      if (!allVerFiles.containsKey(key)) {
        continue;
      }

      Vector verFile = (Vector)allVerFiles.get(key);  
  
      if (verFile == null) {
        continue;
      }
      jarInfo = super.getVectorFromVerFile(verFile, "runArch");

      if (!jarInfo.isEmpty()) {
            
        for (int y = 0; y < jarInfo.size(); y++) {
          runArchStr = (String)jarInfo.elementAt(y);

          if (!availOpenOSs.contains(runArchStr)) {
            availOpenOSs.addElement(runArchStr);
          }
        }

        // ---- for an "open" pkg, add the later OS Arches of the same type ---------

        if ((archTbl != null) && (!archTbl.isEmpty())) {
          if ((jarInfo.contains("open")) || (jarInfo.contains("all"))) {
        
            desc = getStrgFromVerFile(verFile, "prodPkg");

            try {
              desc = desc.substring(2).trim();
            } catch (Exception exc) {
              continue;
            }

            archPrefix = getOSType(desc);

            if (!archPrefix.equalsIgnoreCase("None")) {
              tmpOSs.removeAllElements();

              for (int i_0 = 0; i_0 < archTbl.size(); i_0++) {
                String arch = (String)archTbl.elementAt(i_0);

                try {
                  prodCode = arch.substring(0, arch.indexOf('|')); // OS Arch element
                } catch (Exception exc) {
                  continue;
                }

                // ---- must have same OS type; keep only uniq entries ----
                archStr = getOSType(prodCode);

                if ((!archStr.equalsIgnoreCase("None")) && (archStr.equals(archPrefix))
                    && (!tmpOSs.contains(prodCode))) {
                  tmpOSs.addElement(prodCode);
                }
              }

              String[] selectedArch = new String[tmpOSs.size()]; 
              tmpOSs.copyInto(selectedArch);

              // pick those entries that sort after desc
              for (int y = 0; y < selectedArch.length; y++) {
                String arch = selectedArch[y];

                if (arch.compareTo(desc) > 0) {
                  if (!availOpenOSs.contains(arch)) {
                    availOpenOSs.addElement(arch);
                  }
                }
              }
            }
          }
        }
      } 
    }
    availOpenOSs.trimToSize();

    return availOpenOSs;
  }

  //=====================================================================

  public Vector getListOfOpSys (String startupDir)
  {
    // ---- OS Arch Values
    Vector 
      availOS,
      availOSDesc;

    // ---- Get the available OS Arches, including ax pkgs ----
    availOS = getAvailOS(allVerFiles, true);
    availOS.trimToSize();

    // ---- Get the OS descriptions of the available OS Arches ----
    availOSDesc = getOSDesc (startupDir, availOS);
    availOSDesc.trimToSize();

    sortStringVector(availOSDesc);

    return availOSDesc;
  }

  //=====================================================================

  public Vector getListOfProducts (String startupFilesDir, String procOS)
  {
    String
        procOSArch,     // OS Arch of the selected OS description
        desc;           // pkg name

    Vector availProdDesc;

    setAllVerFiles(allVerFiles);
    setEveryVerFile(everyVerFile);

    pkgsForThisOS.removeAllElements();

    //----- Get the OS Arch from the user selected OS description -------
    procOSArch = getOSFromDesc(procOS);

    // ---- Get the pkgs for this OS, including ax files ---------------
    Vector newUsefulPkgs =  getPkgNamesForThisOS(procOSArch, true);

    for (int i = 0; i < newUsefulPkgs.size(); i++) {

      desc = (String)newUsefulPkgs.elementAt(i);

      // ---- only .jar and .j00 pkgs ----
      if (desc.endsWith(".jar") || desc.endsWith(".j00")) {
        if (!pkgsForThisOS.contains(desc))
          pkgsForThisOS.addElement(desc);
      }
    }
    pkgsForThisOS.trimToSize();

    // ---- Get the product description for each pkg in pkgsForThisOS
    availProdDesc = getProdDesc(pkgsForThisOS);
    availProdDesc.trimToSize();

    return availProdDesc;
  }

  // ---- as above, limited to the pkgs starting with one of the given prefixes
  public Vector getListOfProducts (String startupFilesDir, String procOS, String addedProds)
  {
    getListOfProducts(startupFilesDir, procOS);
    Vector subset = new Vector(pkgsForThisOS.size());
    StringTokenizer st = new StringTokenizer(addedProds == null ? "" : addedProds, " ");
    while (st.hasMoreTokens()) {
      String prefix = st.nextToken();
      for (int i = 0; i < pkgsForThisOS.size(); i++)
        if (((String)pkgsForThisOS.elementAt(i)).startsWith(prefix) && !subset.contains(pkgsForThisOS.elementAt(i)))
          subset.addElement(pkgsForThisOS.elementAt(i));
    }
    pkgsForThisOS.removeAllElements();
    pkgsForThisOS.addAll(subset);
    return getProdDesc(pkgsForThisOS);
  }

  //=====================================================================

  // ---- postcondition: returns "pkgName|ALL|" or "" if unsuccessful.

  public String getPkgToInstall (String prodDesc, String osDesc)
  {
    // ---- prodDesc items
    String
      prodCode,
      verPart, 
      relPart,
      category,
      key;

    // ---- OS Arch of the request
    String newDesc;

    String str = "";     // last token of prodDesc (version and release)

    Vector openPkgs = null;   // "pkgName|OS Arch" of pkgs w/ an "open" runArch

    int a;

    StringTokenizer tokenize = new StringTokenizer(prodDesc);

    while (tokenize.hasMoreTokens()) {
        str = tokenize.nextToken();  
    }
    a = prodDesc.indexOf(str);

    if (a > 0) {
      category = prodDesc.substring(0, a);
    } else {
      category = prodDesc;
    }

    // ---- locate the product description before "Patch" ----

    a = category.lastIndexOf("Patch");
    if (a <= 0) {
      return "";
    }
    category = category.substring(0, a).trim();

    key = getPCFromDesc(category);
    if (key.equals(category)) {
        return "";
    } 
    prodCode = key.trim();

    //----- Split the last token into version and release ----------

    try {
      a = str.indexOf('R');
      if (a < 0) {   // "Vxx.xx.xx.xx" from a VRMF: version and release are its first two fields
        StringTokenizer vrmf = new StringTokenizer(str.substring(1), ".");
        verPart = String.valueOf(Integer.parseInt(vrmf.nextToken()));
        relPart = String.valueOf(Integer.parseInt(vrmf.nextToken()));
      } else {
      verPart = str.substring(1, a).trim();
      relPart = str.substring(a + 1).trim();
      }
    } catch (Exception exc) {
      return "";
    }

    //----- Get the OS Arch of the request -----------
    if (osDesc.equals("cms")) {
      newDesc = getProdDescFromPC(prodCode); 
      if (newDesc.equals(prodCode)) {    // method returns the PC on error
        return "";
      } 
      a = prodDesc.indexOf(newDesc);          // OS part precedes the product description
      
      try {
        newDesc = prodDesc.substring(0, a).trim().toLowerCase();
      } catch (Exception exc) {
        return "";
      }
    } else {
      String word = getOSFromDesc(osDesc);

      if (word.equals(osDesc)) {                      // word will equal osDesc if no OS was found
        return "";
      } 
      newDesc = word.trim();
    }

    String identifierStr = prodCode + verPart + relPart + newDesc;

    if (debug) {
      System.out.println("... reqInfo = " + identifierStr);
    }

    if (debug) {
      Enumeration  e = everyVerFile.keys();

      while (e.hasMoreElements()) {
        System.out.println("... key = " + (String)e.nextElement());
      }
    }

    // ---- ... for each fixpack, query the corresponding .ver file ------
    for (int i_w = 0; i_w < pkgNames.size(); i_w++) {

      String name = (String)pkgNames.elementAt(i_w);  // .jar or .j00 file name

      if (debug) {
        System.out.println("... processing pkg = " + name);
      }

      int index = name.indexOf('.');
      String a_key;

      if (index > 0) {
        a_key = name.substring(0, index);
      } else {
        a_key = name; 
      }

      if (!a_key.startsWith(prodCode)) {
        continue;
      }

      if (debug) {
        System.out.println("... processing prodCode = " + prodCode);
      }

      Vector verFile = (Vector)everyVerFile.get(a_key);

      if ((verFile == null) || (verFile.isEmpty())) {
        continue;
      }

      String desc = getStrgFromVerFile(verFile, "prodPkg");
      if (desc.length() > 2) {
        desc = desc.substring(2);
      } else {
        continue;
      }

      String level = getStrgFromVerFile(verFile, "ver");
      String rel = getStrgFromVerFile(verFile, "rel");

      if ((level.length() == 0) || (rel.length() == 0)) {
        continue;
      }

      String thisPlatform = prodCode + level + rel + desc;

      if (debug) {
        System.out.println("... thisInfo = " + thisPlatform);
      }

      if (thisPlatform.equals(identifierStr)) {
        return name + "|" + "ALL" + "|";
      }

      // ---- the pkg OS must be of the same OS type as the request ----
      String osShortname = getOSType(newDesc);
      if (osShortname.equalsIgnoreCase("None")) {
        continue;
      }

      String osSurfix = getOSType(desc);
      if (osSurfix.equalsIgnoreCase("None") || !osSurfix.equals(osShortname)) {
        continue;
      }

      Vector runArchInfo = getVectorFromVerFile(verFile, "runArch");
      if ((runArchInfo == null) || (runArchInfo.isEmpty())) {
        continue;
      }

      boolean openSupported = false;

      for (int z = 0; z < runArchInfo.size(); z++) {
        String runArchStr = (String)runArchInfo.elementAt(z);

        if (runArchStr.equalsIgnoreCase("open")) {
          openSupported = true;
        }

        thisPlatform = prodCode + level + rel + runArchStr;
        if (debug) {
          System.out.println("... thisInfo (2) = " + thisPlatform);
        }

        if (thisPlatform.equals(identifierStr)) {
          return name + "|" + "ALL" + "|";
        }
      }

      if (openSupported) {
        if (openPkgs == null) {
          openPkgs = new Vector(10, 5);
        }

        openPkgs.addElement(name + "|" + desc);
      }
    }

    if (debug) {
      System.out.println("... will need to process \"open\" records in the following:");
      for (int i_w = 0; i_w < openPkgs.size(); i_w++) {
        System.out.println(" -> " + openPkgs.elementAt(i_w));
      }
    }

    if (openPkgs == null) {
      // no further processing can occur
      return "";
    }

    if (openPkgs.size() == 1) {
      String name = (String)openPkgs.elementAt(0);

      a = name.indexOf("|");

      if (a > 0) {
        name = name.substring(0, a);
      }
      return name + "|" + "ALL" + "|";
    }

    // ---- pick the pkg w/ the highest OS Arch not above the request ----
    String highestOpenOS = "";
    String highestOpenPkg = "";

    for (int i_w = 0; i_w < openPkgs.size(); i_w++) {
      String desc = (String)openPkgs.elementAt(i_w);

      if (debug) {
        System.out.println("\n ... desc = " + desc);
      }

      a = desc.indexOf("|");

      if (a <= 0) {
        return "";
      }

      String name = desc.substring(0, a);
      String openOS = desc.substring(a + 1);

      if (debug) {
        System.out.println("\n ... comparing " + openOS + " and " + newDesc);
      }

      if ((openOS.compareTo(newDesc) <= 0) && (openOS.compareTo(highestOpenOS) > 0)) {
        highestOpenOS = openOS;
        highestOpenPkg = name;
      }
    }

    if ((highestOpenOS.length() > 0) && (highestOpenPkg.length() > 0)) {
      return highestOpenPkg + "|" + "ALL" + "|";
    }
    return "";
  }

  //=======================================================================

  // ---- postcondition: returns the size in kilobytes of the requested
  //      pkgs plus their prerequisites not already installed, or -1 on error
  public int calcKbytesReq (Vector end_pkgId, Hashtable oSIVerFile)
  {
    int 
      a, b,
      curValInBytes,
      accum = 0,           // size of the requested pkgs
      accumPreReq = 0;     // size of the prerequisite pkgs

    String 
      key,
      preReqCode,
      jarName_ready,
      arch;

    Vector 
      preReq, 
      verFile, 
      v = new Vector(30, 15),               // .ver file names in the registry
      pkgIdentifier = new Vector(20, 10);   // vector of name|arch|

    Hashtable pkgInfo;   // contents of the installed .ver files

    if (oSIVerFile == null) {

      // ---- Read .ver files from the registry dir -------------------

      String filepath = candlehome + pathSep + "registry";
      File candleDir = new File(filepath);
      try {
        if (candleDir.exists()) {
          String[] files = candleDir.list();

          for (int i = 0; i < files.length; i++) {
            String file = files[i];

            if ((file.endsWith(".ver")) && (!v.contains(file))) {
              v.addElement(file);
            }
          }
        }
      } catch (Exception ex) {
        return -1;
      }

      if (v.size() > 0) {
        pkgInfo = loadVerFiles(candlehome + pathSep + "registry", v);
        if ((pkgInfo == null) || (pkgInfo.isEmpty())) {
          return -1;
        }
      } else {
        pkgInfo = new Hashtable();
      }
    } else {
      pkgInfo = oSIVerFile;
    }

    // ---- Collect the requested pkgs and their prerequisites ---------

    for (int i = 0; i < end_pkgId.size(); i++) {

      String pkg = (String)end_pkgId.elementAt(i);   // name|arch|

      try {
        int c_0 = pkg.indexOf('.');
        if (c_0 > 0) {
          jarName_ready = pkg.substring(0, c_0);
          a = pkg.indexOf('|');
        } else {
          a = pkg.indexOf('|');
          jarName_ready = pkg.substring(0, a);
        }
        arch = pkg.substring(a + 1, pkg.indexOf('|', a + 1));
      } catch (Exception e) {
        return -1;
      }

      if ((!pkgIdentifier.contains(jarName_ready + "|" + arch + "|")) &&
          (!pkgIdentifier.contains(jarName_ready + ".jar" + "|" + arch + "|")) &&
          (!pkgIdentifier.contains(jarName_ready + ".j00" + "|" + arch + "|"))) {
        pkgIdentifier.addElement(pkg);

        // ---- Extract preReq values if exist ------

        verFile = (Vector)everyVerFile.get(jarName_ready);
        if ((verFile == null) || (verFile.isEmpty())) {
          return -1;
        }
        preReq = getVectorFromVerFile(verFile, "preReq");                    
        if (preReq == null) {
          return -1;
        }

        if (!preReq.contains("none")) {
          if (preReq.size() > 0) {

            // ---- general preReqs apply to all arches ----
            for (int i_0 = 0; i_0 < preReq.size(); i_0++) {
              String preReqVal = (String)preReq.elementAt(i_0);

              b = preReqVal.indexOf('|');
              try {
                preReqCode = preReqVal.substring(0, b) + "|" + "ALL" + "|";
              } catch (Exception e) {
                return -1;
              } 

              if ((!pkgIdentifier.contains(preReqCode)) &&
                  (!pkgIdentifier.contains(preReqVal.substring(0, b) + ".jar" + "|" + "ALL" + "|")) &&
                  (!pkgIdentifier.contains(preReqVal.substring(0, b) + ".j00" + "|" + "ALL" + "|"))) {
                pkgIdentifier.addElement(preReqCode);
              }
            }
          } else {  
            // ---- no general preReqs, use the arch specific ones ----
            preReq = getVectorFromVerFile(verFile, "preReq" + arch); 
            if (preReq == null) { 
              return -1;
            }

            if ((!preReq.contains("none")) && (preReq.size() > 0)) {
              for (int i_0 = 0; i_0 < preReq.size(); i_0++) {
                String preReqVal = (String)preReq.elementAt(i_0);

                a = preReqVal.indexOf('|');
                try {
                  preReqCode = preReqVal.substring(0, a) + "|"
                    + preReqVal.substring(preReqVal.indexOf('|', a + 5) + 1, preReqVal.lastIndexOf('|'))
                    + "|";
                } catch (Exception e) {
                  return -1;
                } 

                if (!pkgIdentifier.contains(preReqCode)) {
                  pkgIdentifier.addElement(preReqCode);
                }
              }
            }
          }
        }
      }                            
    }

    // ---- for each element in pkgIdentifier, add its size ----------
    for (int i = 0; i < pkgIdentifier.size(); i++) {

      String pkgIdentifierEl = (String)pkgIdentifier.elementAt(i);

      a = pkgIdentifierEl.indexOf('|');
      try {
        // ---- elements in format name|arch| --------
        key = pkgIdentifierEl.substring(0, a);
        b = key.indexOf('.');
        if (b > 0) {
          key = key.substring(0, b);
        }
        arch = pkgIdentifierEl.substring(a + 1, pkgIdentifierEl.indexOf('|', a + 1));
      } catch (Exception sioobe) {
        return -1;
      }
          
      if (!(everyVerFile.containsKey(key))) {
        if (!(pkgInfo.containsKey(key))) {
          continue;
        } else {
          verFile = (Vector)pkgInfo.get(key);
        }
      } else {
        verFile = (Vector)everyVerFile.get(key);
      }

      if ((verFile == null) || (verFile.isEmpty())) { 
        return -1;
      }

      // ---- get size attribute, else the arch specific one
      curValInBytes = getIntFromVerFile(verFile, "size");         
      if (curValInBytes <= 0) {
        curValInBytes = getIntFromVerFile(verFile, "size" + arch);

        if (curValInBytes <= 0) {
          return -1;
        }
      } 

      if (end_pkgId.contains(pkgIdentifierEl)) {
        accum = accum + curValInBytes;
      } else {
        accumPreReq = accumPreReq + curValInBytes;
      }
    }

    // ---- Subtract the size of the prerequisites already installed ----------

    for (int i = 0; i < pkgIdentifier.size(); i++) {
      String pkgIdentifierEl = (String)pkgIdentifier.elementAt(i);

      a = pkgIdentifierEl.indexOf('|');
      try {
        // ---- elements in format name|arch| --------
        key = pkgIdentifierEl.substring(0, a);
        b = key.indexOf('.');
        if (b > 0) {
          key = key.substring(0, b);
        }
        arch = pkgIdentifierEl.substring(a + 1, pkgIdentifierEl.indexOf('|', a + 1));
      } catch (Exception sioobe) {
        return -1;
      }

      if (pkgInfo.containsKey(key)) {
        verFile = (Vector)pkgInfo.get(key);
        if ((verFile == null) || (verFile.isEmpty())) {
          return -1;
        }

        // ---- get size attribute, else the arch specific one ----     
        curValInBytes = getIntFromVerFile(verFile, "size");         
        if (curValInBytes <= 0) {
          curValInBytes = getIntFromVerFile(verFile, "size" + arch);
          if (curValInBytes <= 0) {
            return -1;
          }
        }

        if (!end_pkgId.contains(pkgIdentifierEl)) {
          accumPreReq = accumPreReq - curValInBytes;
        }                    
      }
    }

    // ---- the prerequisites count only if their net size is positive
    if (accumPreReq > 0) {
      return accum + accumPreReq;
    } else {
      return accum;
    }
  }

  //=====================================================================

  public static void main(String[] args) {
    int cnt;

    Vector
      elementsToInstall = new Vector(20, 4),
      theListOfOSDesc,
      theListOfProds;

    String osCode, 
           reqPkg = "", 
           tmpString = "";

    UsingGUI = false;

    //----- Determine if we're on UNIX or Windows -----------------------

    String candlehome, directory;

    if (isUNIX()) {
      candlehome = "/users/user1/00r1g1";
      directory  = "/users/user1/cdfix/unix";
    } else {
      candlehome = "c:\\CandleHome\\User1";
      directory  = "c:\\CandleHome\\User1\\tmp";
    }

    System.out.println(
      "\n Enter name of CandleHome directory:"
      + "  it's set to " + candlehome );
    String input = RobUtil.readString();
    if (input.trim().length() > 0) {
      candlehome = input.trim();
    }

    System.out.println(
      "\n Enter directory name where fixpacks are stored:  "
      + "it's set to " + directory);
    input = RobUtil.readString();
    if (input.trim().length() > 0) {
      directory = input.trim();
    }

    CandleFixPacks cm = new CandleFixPacks (candlehome, directory);

    // ---- Ensure that directory param is accessible --------------
    if (!cm.arePkgsAvail ()) {
      System.out.println("\n Error - cannot access fixpacks in " + directory);
      System.out.println("\n Press Enter to exit");
      RobUtil.readString();
      System.exit(1);
    }
    System.out.println("\n Fixpacks are available in " + directory);
    System.out.println("\n Press Enter to continue");
    RobUtil.readString();

    while (true) {

      theListOfOSDesc = cm.getListOfOpSys(directory);

      // ---- Display list of available operating systems
      System.out.println("\n");
      for (int i=0; i < theListOfOSDesc.size(); i++) {
        System.out.println(" OS Description = " + (String)theListOfOSDesc.elementAt(i));
      }
      System.out.println("\n Enter an OS description from the above list:  ");

      osCode = RobUtil.readString();

      // ---- Get a list of available fixpacks for the selected OS
      theListOfProds = cm.getListOfProducts(directory, osCode);

      // ---- Display list of available fixpacks
      System.out.println("\n");
      for (int i=0; i < theListOfProds.size(); i++) 
        System.out.println("Fixpack Description = " + (String)theListOfProds.elementAt(i));
      System.out.println("\n Enter a fixpack description from the above list:  ");

      reqPkg = RobUtil.readString();

      System.out.println("... prodDesc = " + reqPkg);
      System.out.println("... osDesc = " + osCode);

      // ---- get the pkg to install from reqPkg and osCode
      tmpString = cm.getPkgToInstall(reqPkg, osCode);

      System.out.println("... main pkg = " + tmpString);
      
      if ((tmpString.length() > 0) && (!elementsToInstall.contains(tmpString))) {
        elementsToInstall.addElement(tmpString);	
      }

      System.out.println("\n The following fixpacks will be installed:");
      for (int i=0; i < elementsToInstall.size(); i++) {
        System.out.println("\t "+ (String)elementsToInstall.elementAt(i));
      }

      cnt = cm.calcKbytesReq(elementsToInstall, null);

      System.out.println("\n Net disk space required = " + cnt + " kilobytes");
      System.out.println(
         "\n Type \"q\" to quit this program, or press Enter to continue");
      String resp = RobUtil.readString();
      if (resp.startsWith("q")) {
        System.exit(0);
      }
    }
  }
}
