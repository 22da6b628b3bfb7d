/*
 * Generates and edits the configuration files of one CMS under a home directory, driven by a
 * Hashtable of upper-case settings supplied at construction. configureCMS is the main path. It
 * turns the product ini file into a host/product/cell config file and writes glb_site.txt through
 * createGLBSite. It then builds kbbenv from kbbenv.ini, removes or links a DB2 library on newer
 * registry levels, moves kbbenv over tables/<cms>/KBBENV, and adjusts that file through verifyFTO.
 * readKBBENV and editKBBENV parse and rewrite that file's key=value lines, and changeCMSName
 * updates the shared cmsName so later calls target the renamed tables directory. Errors come back
 * as returned strings, and callers stop at the first non-empty or "ERROR"-prefixed one.
 */
package OblaLia;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import utilities.DebugOut;

public class CMSConfig
  implements Constants
{
  /**
   * Settings keyed by names such as CMSTYPE, HOSTNAME and FTO; every reader checks containsKey
   * before get, so an absent key leaves that method's local default of "".
   */
  private Hashtable  newVals = null;
  /**
   * Root for the config, tables and registry directories built by every method.
   */
  private String     candlehome = "";
  /**
   * Names the directory under tables that readKBBENV and editKBBENV work on; changeCMSName
   * replaces it after a successful rename.
   */
  private String     cmsName = "";
  /**
   * Names the ini file read by configureCMS (config/<prodCode>.ini) and is part of the generated
   * config file name.
   */
  private String     prodCode = "";
  private String     rsCon = "";
  /**
   * Passed to DebugOut as its console flag when the DB2 link step traces; nothing here sets it to
   * true.
   */
  private boolean    debugCons = false;


  private static String fs = java.io.File.separator;
  private static String ls = System.getProperty("line.separator");


  /**
   * Stores the arguments without reading any file; all file work happens in the methods called
   * afterwards.
   */
  public CMSConfig(String CMSName, String candleHome, String ProdCode,
    Hashtable keyValsH)
  {
    cmsName = CMSName;
    candlehome = candleHome;
    prodCode = ProdCode;
    newVals = keyValsH;
  } // end CMSConfig() constructor


  public String constructOK()
  {
    return rsCon;
  } // end constructOK()


  /**
   * Returns "" or the message of the first failing step; steps before a failure have already
   * written their files, so a rerun overwrites them.
   */
  public String configureCMS()
  {
    DBUtils  db = new DBUtils();

    String   cellName = "", configFileName = "", confDir = "", errStr = "", hostName = "", iniFileName = "", iniStr = "", kbbEnvBkupDirName = "", kbbEnvFileName = "";
    String   kbbEnvIniFileName = "", protoStr = "", tableDirSep = "", tablesDir = "";
    String   cmsType = "";
    Vector   bigVector = null, configFileV = null, kbbEnvFileV = null, kbbEnvIniFileV = null;

    int      tempEnd = 0, tempStart = 0;

    confDir = candlehome + fs + "config";
    iniFileName = confDir + fs + prodCode + ".ini";

    // An unreadable or empty ini file aborts before any file is written.
    if ((bigVector = MoreCSI.getBigKFile(iniFileName)) == null  ||
           bigVector.isEmpty()) {
      return "ERROR - could not read file \"" + iniFileName + "\"";
    }

    // The records built here become the lines of the host config file written below.
    if ((configFileV = db.createConfigRecs(newVals, bigVector)) == null             ||
          configFileV.isEmpty()) {
      return "ERROR - could not create config records from ini file \"" + iniFileName + "\"";
    }

    if (newVals.containsKey("CELLNAME"))
      cellName = (String) newVals.get("CELLNAME");
    if (newVals.containsKey("CMSTYPE"))
      cmsType = (String) newVals.get("CMSTYPE");

    // The match is exact and case-sensitive; *REMOTE takes the local machine's name from MoreCSI,
    // any other type uses the HOSTNAME setting, which may be empty.
    if (cmsType.compareTo("*REMOTE") == 0) {
      hostName = MoreCSI.getHostName();
      if (hostName.startsWith("ERROR")) {
        return hostName;
      }
    }
    else {
      if (newVals.containsKey("HOSTNAME"))
        hostName = (String) newVals.get("HOSTNAME");
    }

    //------------------------------------------------------------------------
    // Verify that the config file contains the export of the library paths.
    //------------------------------------------------------------------------

    iniStr = "export LIBPATH LD_LIBRARY_PATH SHLIB_PATH";
    // The export line is added only when no element equals it exactly, so rerunning on records
    // that already hold it adds no duplicate.
    if (! configFileV.contains(iniStr))
      configFileV.add(iniStr);

    //------------------------------------------------------------------------
    // Write the config file.
    //------------------------------------------------------------------------

    configFileName = confDir + fs + hostName + "_" + prodCode + "_" + cellName + ".config";
    // For example host "srv1", product "ms" and CELLNAME "CELL1" give config/srv1_ms_CELL1.config.
    System.out.println("... creating config file \"" + configFileName + "\"");
    // A non-empty result from createBigKFile is treated as the error text and returned unchanged.
    if ( (errStr = MoreCSI.createBigKFile(configFileName, configFileV)).length() > 0)
    {
      return errStr;
    }

    //------------------------------------------------------------------------
    // Create glb_site.txt file.
    //------------------------------------------------------------------------

    iniStr = candlehome + fs + "tables" + fs + cmsName + fs + "glb_site.txt";
    // iniStr is only used for this message; createGLBSite builds the same path itself.
    System.out.println("... creating file \"" + iniStr + ".\"");
    if ((errStr = createGLBSite()).length() > 0) {
      return errStr;
    }

    //------------------------------------------------------------------------
    // Create and write the kbbenv ini file.
    //------------------------------------------------------------------------

    kbbEnvIniFileName = confDir + fs + "kbbenv.ini";
    // From here configFileV is reused for the kbbenv lines; the host config file has already been
    // written.
    if ((kbbEnvIniFileV = MoreCSI.getBigKFile(kbbEnvIniFileName)) == null ||
          kbbEnvIniFileV.isEmpty() ) {
      return "ERROR - could not read file \"" + kbbEnvIniFileName + "\"";
    }

    if ((configFileV = db.createConfigRecs(newVals, kbbEnvIniFileV, 2)) == null    ||
          configFileV.isEmpty()) {
      return "ERROR - could not create kbbenv records from ini file \"" + kbbEnvIniFileName + "\"";
    }

    // The BINARCH entry of the kmsenv host record picks the architecture directory used for the
    // registry .ver file.
    bigVector = MoreCSI.getBigKFile(candlehome + "/config/.ConfigData/kmsenv");
    Hashtable hostDB = new DBUtils(cmsName, bigVector).getHostDB();
    String bin_arch = (String) hostDB.get("BINARCH");

    // Version and release both come from registry/ms<arch>.ver; for example ver 350 with rel 300
    // enters the block, while ver 350 with rel 256 skips it.
    int registry_ver = Utilities.GetVersionFromVerFile(candlehome + "/registry/" +
      "ms" + bin_arch + ".ver", "ver" );
    int registry_rel = Utilities.GetVersionFromVerFile(candlehome + "/registry/" +
      "ms" + bin_arch + ".ver", "rel" );
    // Newer releases: remove or link the DB2 library depending on DB2TYPE.
    if ( (registry_ver > 350 ) ||
         ( (registry_ver == 350) && (registry_rel > 256) ) )
    {
      // The architecture is recomputed by RunTimeChecks before the library paths are built from
      // it.
      bin_arch = (new RunTimeChecks(candlehome, bin_arch, "ms")).getBinArch();
      String  db2type = (String) hostDB.get("DB2TYPE");


      String  db2lib = "";
      String  db2lib_kcf = "";
      String  db2otherso = "";

      // AIX uses .a archives and HP .sl; for those two db2otherso stays "".
      if (bin_arch.startsWith("aix"))
      {
        db2lib = candlehome + fs + bin_arch + fs + "ms" + fs + "lib" + fs + "libdb2.a";
        db2lib_kcf = candlehome + fs + bin_arch + fs + "ms" + fs + "lib" + fs + "libkcfdummydb2.a";

      }
      else if (bin_arch.startsWith("hp"))
      {
        db2lib = candlehome + fs + bin_arch + fs + "ms" + fs + "lib" + fs + "libdb2.sl";
        db2lib_kcf = candlehome + fs + bin_arch + fs + "ms" + fs + "lib" + fs + "libkcfdummydb2.sl";

      }
      else	// linuxs, linux
      {
        // The Linux branch also covers the versioned libdb2.so.1 name.
        db2lib = candlehome + fs + bin_arch + fs + "ms" + fs + "lib" + fs + "libdb2.so";
        db2otherso = candlehome + fs + bin_arch + fs + "ms" + fs + "lib" + fs + "libdb2.so.1";
        db2lib_kcf = candlehome + fs + bin_arch + fs + "ms" + fs + "lib" + fs + "libkcfdummydb2.so";

      }
      // This reads the tables KBBENV before the new kbbenv is moved over it, so it reflects that
      // file's earlier KDS_RUN; a read failure returns an ERROR string, which leaves the index at
      // -1.
      int dummyIdx = readKBBENV("KDS_RUN").indexOf("KCFFEPRB");
      File fltmp = new File(db2lib);
      File file2tmp = new File(db2otherso);

      // DB2TYPE "DB2" deletes the shipped libdb2 files, "INTERNAL" points libdb2 at the dummy
      // library, and any other value changes nothing.
      if (Utilities.isDefined(db2type) && db2type.equals("DB2") )
      {
        System.out.println("Going to delete   " + db2lib);
        if (fltmp.exists())
          fltmp.delete();
        if (file2tmp.exists())
          file2tmp.delete();
      }
      else if (Utilities.isDefined(db2type) && db2type.equals("INTERNAL") )
      {
        DebugOut TraceOut = new DebugOut(candlehome, "CandleInstall", "initCandleHome", debugCons);
        fltmp = new File(db2lib_kcf);
        if (fltmp.exists())
        {
          file2tmp = new File(db2lib);
          if (file2tmp.exists())
            file2tmp.delete();
          String cmd = Utilities.whereIsCmd("ln");
          // An exit code of 0 from the ln command counts as success; a failure is only traced and
          // does not stop configuration.
          if (Utilities.execCmd(cmd + " -sf " + fltmp + " " + db2lib) == 0)
            TraceOut.println("created link " + db2lib_kcf + " -> " + db2lib);
          else
          {
            // The console is switched on just for this error message and off again afterwards.
            TraceOut.consoleOn();
          	TraceOut.println("\nError creating link " + 
                               db2lib_kcf + " -> " + db2lib);
            TraceOut.consoleOff();
          }	
        }
        else
        {
        	// A missing dummy library is reported only when KDS_RUN lists KCFFEPRB.
        	if (dummyIdx != -1)
        		System.out.println("\nError " + db2lib_kcf + " doesn\'t exist");
        }
      }
    } //end link dummy lib

    iniStr = confDir + fs + "kbbenv";
    System.out.println("... updating \"" + iniStr + "\"");
    // The file is written under config first and then renamed over tables/<cms>/KBBENV, so
    // verifyFTO, which edits that tables copy, sees the new content.
    if ((errStr = MoreCSI.createBigKFile(iniStr, configFileV)).length() > 0) {
      return errStr;
    }

    //------------------------------------------------------------------------
    // Overwrite the kbbenv file located in the tables\<cms> directory.
    //------------------------------------------------------------------------

    if ((errStr = MoreCSI.renameFile(iniStr, candlehome + fs + "tables" + fs + cmsName + fs + "KBBENV")).length() > 0) {
      return errStr;
    }

    //------------------------------------------------------------------------
    // Verify the Hot Standby state.
    //------------------------------------------------------------------------
    
    System.out.println("... verifying Hot Standby.");
    // This must follow the rename, because verifyFTO rewrites the KBBENV just put in place.
    if ((errStr = verifyFTO()).length() > 0)
      return errStr;
    
    //------------------------------------------------------------------------
    // Update the config.info file.
    //------------------------------------------------------------------------
    errStr = MoreCSI.updateConfigInfo( prodCode, configFileName);

    // The updateConfigInfo result becomes the method's result.
    return errStr;
  } // end configureCMS()


  /**
   * Builds one glb_site.txt line per protocol slot. Slots 0 to 2 are primary, backup 1 and backup
   * 2, addressed by HOSTNAME, or by NETNAME, LUNAME and LOGMODE for sna. Slots 3 to 5 are their
   * hot-standby counterparts, addressed by MIRROR or the HS sna names. A slot whose protocol is
   * "none", empty or unrecognised adds no line. Here the host always comes from the HOSTNAME
   * setting, even for *REMOTE.
   */
  public String createGLBSite()
  {
    Object   o = null;

    String   bk1HsNetProtocol = "", bk1NetProtocol = "", bk2HsNetProtocol = "", bk2NetProtocol = "";
    String   cmsType = "", fto = "", glbFile = "", hostName = "", hsLogMode = "", hsLuName = "", hsNetName = "";
    String   hsNetProtocol = "", ip_pipe = "", logMode = "", luName = "", mirror = "", netName = "";
    String   netProtocol = "", protoStr = "", val = "";

    int      maxNumber = 0, bk1HsNetProtLen = 0, bk2HsNetProtLen = 0;
    int      hsNetProtLen = 0, num = 0, netProtLen = 0;

    Vector   glbV = new Vector(10, 5);

    glbFile = candlehome + fs + "tables" + fs + cmsName + fs + "glb_site.txt";

    if (newVals.containsKey("HOSTNAME"))
      hostName = (String) newVals.get("HOSTNAME");

    if (newVals.containsKey("CMSTYPE"))
      cmsType = (String) newVals.get("CMSTYPE");

    if (newVals.containsKey("FTO"))
      fto = (String) newVals.get("FTO");

    if (newVals.containsKey("LUNAME"))
      luName = (String) newVals.get("LUNAME");

    if (newVals.containsKey("LOGMODE"))
      logMode = (String) newVals.get("LOGMODE");

    if (newVals.containsKey("MIRROR"))
      mirror = (String) newVals.get("MIRROR");

    if (newVals.containsKey("NETNAME"))
      netName = (String) newVals.get("NETNAME");

    if (newVals.containsKey("NETWORKPROTOCOL"))
      netProtocol = (String) newVals.get("NETWORKPROTOCOL");

    if (newVals.containsKey("BK1NETWORKPROTOCOL"))
      bk1NetProtocol = (String) newVals.get("BK1NETWORKPROTOCOL");

    if (newVals.containsKey("BK2NETWORKPROTOCOL"))
      bk2NetProtocol = (String) newVals.get("BK2NETWORKPROTOCOL");

    // The hot-standby protocols are read only when FTO is YES in any case; otherwise they stay ""
    // and slots 3 to 5 produce nothing.
    if (fto.equalsIgnoreCase("YES")) {
      if (newVals.containsKey("HSLUNAME"))
        hsLuName = (String) newVals.get("HSLUNAME");

      if (newVals.containsKey("HSLOGMODE"))
        hsLogMode = (String) newVals.get("HSLOGMODE");

      if (newVals.containsKey("HSNETNAME"))
        hsNetName = (String) newVals.get("HSNETNAME");

      if (newVals.containsKey("HSNETWORKPROTOCOL"))
        hsNetProtocol = (String) newVals.get("HSNETWORKPROTOCOL");

      if (newVals.containsKey("BK1HSNETWORKPROTOCOL"))
        bk1HsNetProtocol = (String) newVals.get("BK1HSNETWORKPROTOCOL");

      if (newVals.containsKey("BK2HSNETWORKPROTOCOL"))
        bk2HsNetProtocol = (String) newVals.get("BK2HSNETWORKPROTOCOL");
    }

		// Only the hot-standby protocols lose a trailing colon, so "ip.pipe:" becomes "ip.pipe".
		if (((hsNetProtLen = hsNetProtocol.length()) > 0) && (hsNetProtocol.endsWith(":")))
      hsNetProtocol = hsNetProtocol.substring(0, hsNetProtLen - 1);

		if (((bk1HsNetProtLen = bk1HsNetProtocol.length()) > 0) && (bk1HsNetProtocol.endsWith(":")))
      bk1HsNetProtocol = bk1HsNetProtocol.substring(0, bk1HsNetProtLen - 1);

		if (((bk2HsNetProtLen = bk2HsNetProtocol.length()) > 0) && (bk2HsNetProtocol.endsWith(":")))
      bk2HsNetProtocol = bk2HsNetProtocol.substring(0, bk2HsNetProtLen - 1);

		// When backup 1 is "none" backup 2 is forced to "none" too, so no backup-2 line is written
		// without a backup-1 line.
		if (bk1NetProtocol.equalsIgnoreCase("none"))
      bk2NetProtocol = "none";

		if (bk1HsNetProtocol.equalsIgnoreCase("none"))
      bk2HsNetProtocol = "none";

		// Protocols:  sna, ip, ip.pipe, ip.spipe

		maxNumber = 6;
		// A *LOCAL CMS writes only the three primary-side slots.
		if (cmsType.equals("*LOCAL"))
			maxNumber = 3;

		for (int idx = 0; idx < maxNumber; idx++)
    {
			protoStr = netProtocol;
			if (idx == 1)
				protoStr = bk1NetProtocol;

			if (idx == 2)
				protoStr = bk2NetProtocol;

			if (idx == 3)
				protoStr = hsNetProtocol;

			if (idx == 4)
				protoStr = bk1HsNetProtocol;

			if (idx == 5)
				protoStr = bk2HsNetProtocol;

			// Protocol names match exactly and case-sensitively.
			if (protoStr.equals("ip") || protoStr.equals("ip.pipe") ||
          protoStr.equals("ip.spipe"))
      {
				if (idx < 3) {
					// When testIP returns 0 the address gets a '#' prefix, so host "srv1" under
					// ip.pipe becomes "ip.pipe:#srv1"; otherwise it is "ip.pipe:srv1".
					if (Utilities.testIP(hostName) == 0)
          {
						glbV.addElement(protoStr + ":" + "#" + hostName);
          }
          else
          {
						glbV.addElement(protoStr + ":" + hostName);
          }
        }
        else
        {
          if (Utilities.testIP(mirror) == 0)
					{
						glbV.addElement(protoStr + ":" + "#" + mirror);
          }
          else
          {
						glbV.addElement(protoStr + ":" + mirror);
          }
				}
			}
      else if (protoStr.equals("sna"))
      {
        if (idx < 3)
        {
					// For example NETNAME "NET1", LUNAME "LU1" and LOGMODE "LM" give
					// "sna:NET1.LU1.LM.SNASOCKETS".
					glbV.addElement(protoStr + ":" + netName + "." + luName + "." +
                          logMode + ".SNASOCKETS");
        }
        else
        {
					glbV.addElement(protoStr + ":" + hsNetName + "." + hsLuName + "." +
                          hsLogMode + ".SNASOCKETS");
        }
			}
    }

    // No usable protocol in any slot leaves the list empty and is reported as an error instead of
    // writing an empty file.
    if (glbV.isEmpty()) {
      return "ERROR - could not create the records for file \"" + glbFile + "\"";
    }
    else {
      return MoreCSI.createBigKFile(glbFile, glbV);
    }
  } // end createGLBSite()


  /**
   * Returns "" without touching any file unless some protocol is ip.pipe and the KDC_PARTITIONFILE
   * setting is non-empty; otherwise it returns the copyFile result.
   */
  public String createPartitionFile()
  {
    String   bk1HsNetProtocol = "", bk1NetProtocol = "", bk2HsNetProtocol = "", bk2NetProtocol = "";
    String   hsNetProtocol = "", netProtocol = "", partitionFile = "", partitionFileKDC = "";
    boolean  needsPartFile = false;

    if (newVals.containsKey("NETWORKPROTOCOL"))
      netProtocol = (String) newVals.get("NETWORKPROTOCOL");
    if (newVals.containsKey("BK1NETWORKPROTOCOL"))
      bk1NetProtocol = (String) newVals.get("BK1NETWORKPROTOCOL");
    if (newVals.containsKey("HSNETWORKPROTOCOL"))
      hsNetProtocol = (String) newVals.get("HSNETWORKPROTOCOL");
    if (newVals.containsKey("BK1HSNETWORKPROTOCOL"))
      bk1HsNetProtocol = (String) newVals.get("BK1HSNETWORKPROTOCOL");

    // Primary, backup 1 and their hot-standby forms are checked first; an exact "ip.pipe" in any
    // of them sets the flag.
    needsPartFile |= (netProtocol.equals("ip.pipe") | bk1NetProtocol.equals("ip.pipe") |
                      hsNetProtocol.equals("ip.pipe") | bk1HsNetProtocol.equals("ip.pipe"));

    // The backup-2 protocols are only consulted when the flag is still false and backup 1 or
    // hot-standby backup 1 is not "none".
    if ((! needsPartFile) && (!bk1NetProtocol.equals("none") ||
          !bk1HsNetProtocol.equals("none")))
    {
      if (newVals.containsKey("BK2NETWORKPROTOCOL"))
        bk2NetProtocol = (String) newVals.get("BK2NETWORKPROTOCOL");
      if (newVals.containsKey("BK2HSNETWORKPROTOCOL"))
        bk2HsNetProtocol = (String) newVals.get("BK2HSNETWORKPROTOCOL");

      needsPartFile |= (bk2NetProtocol.equals("ip.pipe") |
                        bk2HsNetProtocol.equals("ip.pipe"));
    }

    if (! needsPartFile)
      return "";

    partitionFileKDC = candlehome + fs + "config" + fs + ".partition.txt";

    if (newVals.containsKey("KDC_PARTITIONFILE"))
      partitionFile = (String) newVals.get("KDC_PARTITIONFILE");

    if (partitionFile.length() == 0)
      return "";

    // The fixed config/.partition.txt path and the KDC_PARTITIONFILE setting are handed to
    // copyFile together with false.
    return MoreCSI.copyFile(partitionFileKDC, partitionFile, false);
  } // end createPartitionFile()


  /**
   * Returns the value of the first line in tables/<cms>/KBBENV whose trimmed key equals whichVar
   * exactly. A leading and a trailing single quote are removed from the value. A missing key gives
   * "", and an unreadable file gives an ERROR message, so callers test the prefix.
   */
  public String readKBBENV(String whichVar)
  {
    String   inS = "", whichV = "";

    int      equalPos = 0, iLCnt = 0, lcv  = 0, off = 0;

    Vector   bigV = null, retV = null;

    whichV = whichVar;
    inS = candlehome + fs + "tables" + fs + cmsName + fs + "KBBENV";

    if ((bigV = MoreCSI.getBigKFile(inS)) == null || bigV.isEmpty())
    {
      return "ERROR - could not get the contents of \"" + inS + "\"";
    }
    else
    {
        inS = "";
        for (lcv = 0; lcv < bigV.size(); lcv++)
        {
          inS = (String) bigV.elementAt(lcv);
  
          equalPos = inS.indexOf('=');
  
          // equalPos > 0 skips lines without '=' and lines that start with it.
          if (equalPos > 0 && inS.substring(0, equalPos).trim().equals(whichV))
          {
            try
            {
              // For "KDS_RUN='A;B'" the value "'A;B'" loses its leading quote to give "A;B'", the
              // last quote is then at 3, and "A;B" is returned.
              inS = inS.substring(equalPos + 1).trim();
              iLCnt = inS.indexOf( '\'' );
             if (iLCnt == 0) 
              inS = inS.substring(iLCnt + 1).trim();
             // An unquoted value is returned trimmed, while "''" or a lone quote yields "".
             iLCnt = inS.lastIndexOf( '\'' );
             if (iLCnt < 0)
              return inS;
             else if (iLCnt == 0)
              return "";
             else if (iLCnt > 0)
              return inS.substring(0, iLCnt).trim();
            }
            catch (Exception e)
            {
              return "";
            }
          }
        }
        // Variable not found
        return "";
      
    }
  } // end readKBBENV()


  /**
   * Rewrites a whole KBBENV-style file. tableFlag 1 selects tables/<cms>/KBBENV, any other value
   * config/kbbenv.ini. Lines without '=' are always kept. itemAction 1 turns each matching line
   * into key=value without quotes, 2 drops each matching line, 4 keeps every line and appends the
   * pair, and 5 replaces each matching line with whatData as the whole line.
   */
  public String editKBBENV(String whichVar, String whatData, int itemAction,
    int tableFlag)
  {
    String   inS = "", itemStr = "", keyS = "", whatV = "", whichV = "";

    int      invalIndex = 0, lcv = 0, off = 0;

    Vector   bigV = null, retV = null;

    whichV = whichVar;
    whatV = whatData;
    retV = new Vector(20, 10);

    if (tableFlag == 1)
      inS = candlehome + fs + "tables" + fs + cmsName + fs + "KBBENV";
    else
      inS = candlehome + fs + "config" + fs + "kbbenv.ini";

    if ((bigV = MoreCSI.getBigKFile(inS)) == null || bigV.isEmpty())
    {
      return "ERROR - could not get the contents of \"" + inS + "\"";
    }
    else
    {
      for (lcv = 0; lcv < bigV.size(); lcv++)
      {
        itemStr = (String) bigV.elementAt(lcv);

        invalIndex = itemStr.indexOf('=');

        if (invalIndex > 0)
        {
          // Keys are compared after trimming, but exactly and case-sensitively.
          keyS = itemStr.substring(0, invalIndex).trim();

          if (itemAction == 1) // Update key/value pair
          {
            if (keyS.equals(whichV))
              retV.addElement(whichV + "=" + whatV);// Replace
            else
              retV.addElement(itemStr);             // Keep original
          }
          else
          {
            if (itemAction == 2)  // Delete key/value pair
            {
              if (! keyS.equals(whichV))
                retV.addElement(itemStr);
            }
            else
            {
              if (itemAction == 4) // Add key/value pair
              {
                retV.addElement(itemStr);
              }
              else
              {
                if (itemAction == 5) // Replace key/value pair
                {
                  if (keyS.equals(whichV))
                    retV.addElement(whatV);
                  else
                    retV.addElement(itemStr);
                }
              }
            }
          }
        }
        else
          retV.addElement(itemStr);               // Keep lines without a key
      }

      // The appended element carries its own newline, and no check is made for an existing line
      // with the same key.
      if (itemAction == 4)  // Add key/value pair
        retV.addElement(whichV + "=" + whatV + "\n");

      // The list can only be empty when every line was removed, for example by deleting the key of
      // a single-line file.
      if (retV == null || retV.isEmpty())
        return "ERROR - could not create the records for file \"" + inS + "\"";

      retV.trimToSize();
      // Returns the createBigKFile result, "" when the write succeeds.
      return MoreCSI.createBigKFile(inS, retV);
    }
  } // end editKBBENV()


  /**
   * Adjusts the tables KBBENV for the primary IP and the hot-standby setting, returning the first
   * ERROR from editKBBENV or readKBBENV, or "" otherwise.
   */
  public String verifyFTO()
  {
    String   cmsType = "", fto = "", inS = "", tempIP = "";

    int      iLCnt = 0;

    if (newVals.containsKey("CMSTYPE"))
      cmsType = (String) newVals.get("CMSTYPE");

    if (newVals.containsKey("FTO"))
      fto = (String) newVals.get("FTO");

    if (newVals.containsKey("PRIMARYIP"))
      tempIP = (String) newVals.get("PRIMARYIP");

    // "none" counts as no primary IP, so KDCB0_HOSTNAME is removed instead of set.
    if (tempIP.equalsIgnoreCase("none"))
      tempIP = "";

		if (tempIP.length() == 0)
    {
			if ((inS = editKBBENV("KDCB0_HOSTNAME", "", 2, 1)).startsWith("ERROR"))
        return inS;
    }
    else
    {
			if ((inS = editKBBENV("KDCB0_HOSTNAME", tempIP, 1, 1)).startsWith("ERROR"))
        return inS;
    }

		// FTO must be exactly "YES" here, whereas createGLBSite accepts any case, so "yes" adds
		// hot-standby lines to glb_site.txt but skips this block.
		if (fto.compareTo("YES") == 0)
    {
			if (cmsType.compareTo("*LOCAL") == 0)
      {
				// readKBBENV strips quotes and the update writes the value bare, so "KDS_RUN='A'"
				// becomes "KDS_RUN=A;KQMM.KARM".
				if (((inS = readKBBENV("KDS_RUN")).startsWith("ERROR")))
        {
					return inS;
        }
        else
        {
          iLCnt = inS.indexOf("KQMM.KARM");
          if (iLCnt == -1)
						inS += ";KQMM.KARM";
          if ((inS = editKBBENV("KDS_RUN", inS, 1, 1)).startsWith("ERROR"))
            return inS;
        }
      }
      else  // Remote CMS
      {
        // A remote CMS with FTO drops MHM:MIRROR_SITE and reports a failure to do so.
        if ((inS = editKBBENV("MHM:MIRROR_SITE", "", 2, 1)).startsWith("ERROR"))
          return inS;
      }
    }
		else
    {
      // Without FTO the same line is removed, but any error from the edit is ignored.
      editKBBENV("MHM:MIRROR_SITE", "", 2, 1);
    }
    return "";
  } // end verifyFTO()


  /**
   * Renames tables/PLACEHOLDER to tables/<toCMSName> without changing cmsName, so later calls on
   * this object still use the old directory.
   */
  public String renamePlaceHolderCMS(String toCMSName)
  {
    String   newDirName = "", oldDirName = "", toName = "";

    toName = toCMSName;

    oldDirName = candlehome + fs + "tables" + fs + "PLACEHOLDER";
    newDirName = candlehome + fs + "tables" + fs + toName;

    return MoreCSI.renameDir(oldDirName, newDirName);
  } // end renamePlaceHolderCMS()


  /**
   * Renames the CMS through MoreCSI and, on success, sets CMS_NODEID in the renamed KBBENV; a
   * non-empty MoreCSI result is returned as the error.
   */
  public String changeCMSName(String fromCMSName, String toCMSName)
  {
    String   cmsType = "", configFileName = "", configFileWildCard = "", configFilesDir = "", hostName = "", tablesDir = "";

    configFilesDir = candlehome + fs + "config";
    tablesDir = candlehome + fs + "tables";

    if (newVals.containsKey("CMSTYPE"))
      cmsType = (String) newVals.get("CMSTYPE");

    if (cmsType.compareTo("*REMOTE") == 0)
    {
      hostName = MoreCSI.getHostName();
      if (hostName.startsWith("ERROR"))
        return hostName;
    }
    else
    {
      if (newVals.containsKey("HOSTNAME"))
        hostName = (String) newVals.get("HOSTNAME");
    }

    // The config file name is built from fromCMSName with the same host rule as configureCMS.
    configFileName = hostName + "_" + prodCode + "_" + fromCMSName + ".config";

    if ( (configFileWildCard = MoreCSI.changeCMSName(candlehome, fromCMSName, toCMSName,
          configFileName)).length() > 0) {
      return configFileWildCard;
    }
    else
    {
      // cmsName must change before the edit, so editKBBENV writes tables/<toCMSName>/KBBENV rather
      // than the old path.
      cmsName = toCMSName;
      return editKBBENV("CMS_NODEID", toCMSName, 1, 1);
    }
  } // end changeCMSName()


  /**
   * Manual driver: the fixed testNum selects which single method runs against a Windows-style
   * development home, with the kmsenv host record as settings.
   */
  public static void main (String[] args)
  {
    Vector    bigV = null;
    DBUtils   db = null;
    CMSConfig cmsCon = null;

    Hashtable  hostH = null;

    String   cmsName = "", inS = "", NL = System.getProperty("line.separator");

    int      testNum = 0;

    testNum = 4;
    bigV = MoreCSI.getBigKFile("c:\\devhome\\config\\.ConfigData\\kmsenv");

    if (bigV == null || bigV.isEmpty()) 
    {
      System.out.println("ERROR - MoreCSI.getBigKFile(...) failed" + NL);
      System.exit(0);
    }

    // DBUtils is built for CMSAlpha, and its host record becomes the settings table for the
    // CMSConfig below.
    db = new DBUtils("CMSAlpha", bigV);
    if (! db.dbOK())
    {
      System.out.println("ERROR - could not create DBUtils object" + NL);
      System.exit(0);
    }

    hostH = db.getHostDB();
    cmsCon = new CMSConfig("CMSAlpha", "c:\\devhome", "ms", hostH);

    if (testNum == 0)
    {
      if ((inS = cmsCon.createGLBSite()).length() == 0)
        System.out.println("CMSConfig.createGLBSite() was successful." + NL);
      else
        System.out.println(inS);
    }

    if (testNum == 1)
    {
      if ((inS = cmsCon.createPartitionFile()).length() == 0)
        System.out.println("CMSConfig.createPartitionFile() was successful." + NL);
      else
        System.out.println(inS);
    }

    if (testNum == 2)
    {
      if ((inS = cmsCon.configureCMS()).length() == 0)
        System.out.println("CMSConfig.configureCMS() was successful." + NL);
      else
        System.out.println(inS);
    }

    if (testNum == 3)
    {
      inS = cmsCon.readKBBENV("KDS_RUN");
      System.out.println("... return value from CMSConfig.readKKBENV() = " + inS + NL);
    }

    if (testNum == 4)
    {
      inS = cmsCon.editKBBENV("KDS_HUB", "*REMOTE", 1, 1);
      System.out.println("... return value from CMSConfig.editKKBENV() = " + inS + NL);
    }

    if (testNum == 5)
    {
      inS = cmsCon.verifyFTO();
      System.out.println("... return value from CMSConfig.verifyFTO() = " + inS + NL);
    }

    if (testNum == 6)
    {
      inS = cmsCon.renamePlaceHolderCMS("CMSGamma");
      System.out.println("... return value from CMSConfig.renamePlaceHolderCMS() = " + inS + NL);
    }

    if (testNum == 7)
    {
      inS = cmsCon.changeCMSName("CMSBeta", "CMSAlpha");
      System.out.println("... return value from CMSConfig.changeCMSName() = " + inS + NL);
    }

    // The exit status is 0 on every path, including the error exits above.
    System.exit(0);
  }

}
