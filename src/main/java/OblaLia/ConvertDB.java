package OblaLia;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;

/**
 * Converts RIE DB files to the FIELDSEP format.
 * Optionally can revert back to the RIE format.
 */

public class ConvertDB
{
  public static String candlehome = null;
  public static String defLoc = null;
  public static String saveLoc = null;
  public static String msg = null;
  public static String blanks = "";
  public static boolean verbose = false;
  public static boolean debug_con = false;
  
  public ConvertDB(String ch, boolean cons) {
    this.candlehome = ch;
    this.defLoc = candlehome + "/config/.ConfigData/.tmp";
    this.saveLoc = candlehome + "/tmp";
    this.verbose = cons;
    for (int i = 0; i < 1150; i++) blanks += " ";
  }

  public static void saveDB(String dbName) throws IOException {
    File tmp = null;
    String filename = null;

    // convert/revert a file, saving the original first
    tmp = new File(dbName);
    
    // save under tmp location
    filename = saveLoc + "/" + tmp.getName() + ".save";

    // does the file exist?
    tmp = new File(filename);
    if (tmp.exists()) {
      // already saved, we are done
      return;
    } else {
      // copy file
      Utilities.CopyFile(dbName, filename);
    }
  }

  /**
   * Remove .def and rename the *.new file as original [.new suffix removed].
   * In the case of a revert, keep the .def!
   */
  public static String cleanupDB(String dbName, boolean keepDef) throws IOException {
    File in = null;
    File out = null;
    String newName = null;

    newName = dbName + ".new";

    // original file should exist
    in = new File(dbName);
    if (!in.exists()) {
      return "Error during cleanup - original file lost: " + dbName;
    }

    // rename the new one (if it exists)
    out = new File(newName);
    if (out.exists()) {
      in.delete();
      out.renameTo(in);

      if (!keepDef) {
        // del the .def file
        File def = new File(dbName + ".def");
        if (def.exists()) def.delete();
      }
    } else {
      return "Error during cleanup - new file missing: " + newName;
    }
    
    return "";
  }

  /**
   * Main entry - convert an RIE db, or revert a db back to RIE.
   *    directory is fine as well
   */
  public static String convertDBs(String name, boolean revert) throws IOException {
    File tmp = null;
    int convertedCT = 0;
    int converted = 0;
    int failCT = 0;
    int max = 100;
    String dbRaw = name;
    String[] fileList = new String[max];
    String[] convertedList = new String[max];
    String fn = null;
    boolean direct = false;
    String results = "";
    
    tmp = new File(name);
    if (!tmp.exists()) {
      results = "Error: missing input file(s)->" + name + "<";
      return results;
    }
    if (!tmp.isDirectory()) {
      fileList[0] = tmp.getName();
      name = tmp.getParent();
      converted = 1;
    } else {
      direct = true;
      name = dbRaw;
      fileList = new File(dbRaw).list(new DBFilter());
      converted = fileList.length;
      convertedList = new String[converted + 1];
      if (converted == 0) {
        results = "Error: empty directory specified as input.";
        return results;
      }
    }
    
    // convert each db in the directory
    for (int i = 0; i < converted; i++) {
      // skip any nested directories during directory processing
      File x = new File(name, fileList[i]);
      if (x.isDirectory()) continue;
      
      fn = name + "/" + fileList[i];
      if (revert) {
        results = revertDB(fn);
      } else {
        results = convertDB(fn);
      }
      if (results.equals("")) {
        convertedCT++;
        convertedList[convertedCT] = fileList[i];
      } else {
        // always put the message out (just useful info)
        System.out.println(  "...not converted    : " + results);
      }
      if (results.startsWith("Err")) {
        failCT++;
        if (direct) {
          // in directory mode, some errors are acceptable:
          // "missing default" or "unknown input"
          if (results.indexOf("missing default") > 0 ||
              results.indexOf("unknown input") > 0) failCT--;
        }
      } // process failures
    } // process each file in list
    
    // list the results
    if (verbose) {
      System.out.println(  "...processed: " + converted);
      System.out.println(  "...converted: " + convertedCT);
      System.out.println(  "...failed   : " + failCT);
      System.out.println(  "...skipped  : " + (converted-convertedCT-failCT));
      if (convertedCT > 0) {
        System.out.println(  "...Files converted from " + name +":");
        for (int i = 1; i < convertedCT+1; i++) {
          System.out.println(i + "\t" + convertedList[i]);
        }
      } //list converted files
    }

    // determine result code
    if (converted > 1) {
      if (failCT > 0) {
        results = "Error: one or more files failed conversion";
      } else {
        results = "";
      }
      
    } // directory convert
    
    // return results
    return results;
    
  }
  
  /**
   * Revert a DB back to the RIE format
   */
  public static String revertDB(String dbName) throws IOException {
    DebugOut dbug = null;
    File tmp = null;;
    String filename = null;
    String newName = null;
    String row = null;
    String rctl = null;
    String rhost = null;
    String rkey = null;
    String rval = null;
    String entry = null;
    String entryDef = null;
    String product = null;
    String pid = null;
    String instance = "";
    String binarch = "";
    String name = null;
    int binhost = 0;
    int binconfig = 0;
    int bigEnv = 0;
    int extEnv = 0;
    String filesep = "|";
    Vector defaultList = null;
    
    dbug = new DebugOut(candlehome, "Convert", "revertDB", debug_con);
    dbug.fileOn();
    if (verbose) {
      dbug.consoleOn();
    }
    dbug.println("....reverting file : " + dbName);

    // convert/revert a file, saving the original first
    msg = "";
    tmp = new File(dbName);
    if (!tmp.exists()) {
      msg = "Error: missing input file->" +dbName+ "<";
      return msg;
    }
    filename = tmp.getName();
    saveDB(dbName);
    newName = dbName + ".new";

    // open the file for processing
    RandomAccessFile rafFile = new RandomAccessFile(dbName, "r");

    // determine format
    String line = rafFile.readLine();
    if (line == null) {
      msg = "Error: unknown input file detected";
      rafFile.close();
      return msg;
    }
    if (!line.startsWith("FIELDSEP=")) {
      // not in the FIELDSEP format, nothing to revert
      rafFile.close();
      dbug.consoleOff();
      dbug.fileOff();
      return msg;
    } else {
      // the field separator follows "FIELDSEP="
      filesep = line.substring(9, 10);

      if (dbName.endsWith("env") && !filename.equals("kxc3env") && !filename.equals("kfx1env")) {
        // bigK format knowing we started with the common record
        bigEnv = 1;
      } else if (filename.equals("kxc3env") || filename.equals("kfx1env")) {
        // extK format with 300 length Value
        extEnv = 1;
      } else if (filename.startsWith("RunInfo")) {
        binhost = 1;
      } else if (filename.startsWith("ConfigInfo")) {
        binconfig = 1;
      }
    }
    // close the file
    rafFile.close();
    
    if (bigEnv == 1 ) {
      // loop through the entries, skipping the default ones
      defaultList = MoreCSI.getBigKFile(dbName);  // skip past hdr record
      rafFile = new RandomAccessFile(newName, "rw"); // for new dbname
      for (int a = 1; a < defaultList.size(); a++) {
        entry = (String)defaultList.elementAt(a);
        entryDef = "default" + filesep;
        if (entry.startsWith(entryDef)) {
          continue; // skip default entries
        }
        // get the entry fields, write out the RIE record
        StringTokenizer st1 = new StringTokenizer(entry, filesep);
        int max = st1.countTokens();
        rctl = "N";
        rhost = st1.nextToken();
        rkey = st1.nextToken();
        rval = "";
        if (max > 2) rval = st1.nextToken();
        row = rctl + 
          rhost + blanks.substring(0,100-rhost.length()) +
          rkey + blanks.substring(0,25-rkey.length()) +
          rval + blanks.substring(0,1024-rval.length());
    
        // write the row
        rafFile.writeBytes(row + "\n");
      } // for each entry, write an RIE db record
      
      // close the files
      rafFile.close();
      
      // create the definitions
      rafFile = new RandomAccessFile(dbName+".def", "rw");
      row = "CHAR|_DELETED|1\n";
      rafFile.writeBytes(row);
      row = "CHAR|HostName|100\n";
      rafFile.writeBytes(row);
      row = "CHAR|Key|25\n";
      rafFile.writeBytes(row);
      row = "CHAR|Value|1024\n";
      rafFile.writeBytes(row);
      rafFile.close();

    } else if (extEnv == 1) {
      // loop through the entries, skipping the default ones
      defaultList = MoreCSI.getBigKFile(dbName);  // skip past hdr record
      rafFile = new RandomAccessFile(newName, "rw"); // for new dbname
      for (int a = 1; a < defaultList.size(); a++) {
        entry = (String)defaultList.elementAt(a);
        entryDef = "default" + filesep;
        if (entry.startsWith(entryDef)) {
          continue; // skip default entries
        }
        // get the entry fields, write out the RIE record
        StringTokenizer st1 = new StringTokenizer(entry, filesep);
        int max = st1.countTokens();
        rctl = "N";
        rhost = st1.nextToken();
        rkey = st1.nextToken();
        rval = "";
        if (max > 2) rval = st1.nextToken();
        row = rctl + 
          rhost + blanks.substring(0,100-rhost.length()) +
          rkey + blanks.substring(0,25-rkey.length()) +
          rval + blanks.substring(0,300-rval.length());
    
        // write the row
        rafFile.writeBytes(row + "\n");
      } // for each entry, write an RIE db record
      
      // close the files
      rafFile.close();
      
      // create the definitions
      rafFile = new RandomAccessFile(dbName+".def", "rw");
      row = "CHAR|_DELETED|1\n";
      rafFile.writeBytes(row);
      row = "CHAR|HostName|100\n";
      rafFile.writeBytes(row);
      row = "CHAR|Key|25\n";
      rafFile.writeBytes(row);
      row = "CHAR|Value|300\n";
      rafFile.writeBytes(row);
      rafFile.close();

    } else if (binhost == 1) {
      defaultList = MoreCSI.getBigKFile(dbName);  // skip past hdr record
      rafFile = new RandomAccessFile(newName, "rw"); // for new dbname
      for (int a = 1; a < defaultList.size(); a++) {
        entry = (String)defaultList.elementAt(a);
        entryDef = "default" + filesep;
        if (entry.startsWith(entryDef)) continue;

        // get the entry fields, write out the RIE record
        StringTokenizer st1 = new StringTokenizer(entry, filesep);
        rctl = "N";
        rhost = st1.nextToken();
        product = st1.nextToken();
        pid = st1.nextToken();
        instance = st1.nextToken();
        binarch = st1.nextToken();
        // string these all together fir RIE
        row = rctl + 
          rhost + blanks.substring(0,100-rhost.length()) +
          product + blanks.substring(0,2-product.length()) +
          pid + blanks.substring(0,10-pid.length()) +
          instance + blanks.substring(0,50-instance.length()) +
          binarch + blanks.substring(0,10-binarch.length());
    
        // write the row
        rafFile.writeBytes(row + "\n");
      } // for each entry, write an RIE db record
      
      // close the files
      rafFile.close();

      // create the definitions
      //   one record per column
      rafFile = new RandomAccessFile(dbName+".def", "rw");
      row = "CHAR|_DELETED|1\n";
      rafFile.writeBytes(row);
      row = "CHAR|HostName|100\n";
      rafFile.writeBytes(row);
      row = "CHAR|ProductCode|2\n";
      rafFile.writeBytes(row);
      row = "CHAR|PID|10\n";
      rafFile.writeBytes(row);
      row = "CHAR|Instance|50\n";
      rafFile.writeBytes(row);
      row = "CHAR|BinArch|10\n";
      rafFile.writeBytes(row);
      rafFile.close();

    } else if (binconfig  == 1) {
      defaultList = MoreCSI.getBigKFile(dbName);  // skip past hdr record
      rafFile = new RandomAccessFile(newName, "rw"); // for new dbname
      for (int a = 1; a < defaultList.size(); a++) {
        entry = (String)defaultList.elementAt(a);
        entryDef = "default" + filesep;
        if (entry.startsWith(entryDef)) continue;

        // get the entry fields, write out the RIE record
        StringTokenizer st1 = new StringTokenizer(entry, filesep);
        rctl = "N";
        product = st1.nextToken();
        name = st1.nextToken();
        // string these all together fir RIE
        row = rctl + 
          product + blanks.substring(0,2-product.length()) +
          name + blanks.substring(0,232-name.length());

    
        // write the row
        rafFile.writeBytes(row + "\n");
      } // for each entry, write an RIE db record
      
      // close the files
      rafFile.close();

      // create the definitions
      rafFile = new RandomAccessFile(dbName+".def", "rw");
      row = "CHAR|_DELETED|1\n";
      rafFile.writeBytes(row);
      row = "CHAR|ProductCode|2\n";
      rafFile.writeBytes(row);
      row = "CHAR|ConfigFileName|232\n";
      rafFile.writeBytes(row);
      rafFile.close();

    } // done with environment db
    
    // replace the old file with the new one, keep the .def
    // rename the new one (if it exists)
    msg = cleanupDB(dbName, true);
    
    dbug.consoleOff();
    dbug.fileOff();

    // return the status
    return msg;
  }
  
  /**
   * Convert an RIE db to the FIELDSEP format
   */
  public static String convertDB(String dbName) throws IOException {
    DebugOut dbug = null;
    File tmp = null;
    String filename = null;
    String newName = null;
    String defFile = null;
    String row = null;
    String rctl = null;
    String rhost = null;
    String rkey = null;
    String rval = null;
    String rspare = null;
    String product = null;
    String pid = null;
    String instance = "";
    String binarch = "";
    String name = null;
    int binhost = 0;
    int binconfig = 0;
    int bigEnv = 0;
    int extEnv = 0;
    int kfx1env = 0;
    String filesep = "|";
    Hashtable dbdef = null;
    Vector toFile = null;
    DBUtils dbu = null;
    Vector defaultList = null;
    RandomAccessFile rafOut = null;
    String currentEnv = null;
    
    dbug = new DebugOut(candlehome, "Convert", "convertDB", debug_con);
    dbug.fileOn();
    if (verbose) {
      dbug.consoleOn();
    }
    dbug.println("....converting file : " + dbName);

    // convert/revert a file, saving the original first
    msg = "";
    tmp = new File(dbName);
    if (!tmp.exists()) {
      msg = "Error: missing input file->" +dbName+ "<";
      return msg;
    }
    filename = tmp.getName();
    saveDB(dbName);
    newName = dbName + ".new";

    // open the file for processing
    RandomAccessFile rafFile = new RandomAccessFile(dbName, "r");

    // determine the format
    // if already converted? don't attempt to do it again
    int reclen = 0;
    String line = rafFile.readLine();
    if (line == null) {
      if (dbName.indexOf("RunInfo") >= 0) {
        bigEnv = 0; binhost = 1;
        reclen = 173;
      } else if (dbName.indexOf("ConfigInfo") >= 0) {
        bigEnv = 0; binconfig = 1;
        reclen = 235;
      } else {
        dbug.println("...empty input file detected/deleted - "+dbName);
        rafFile.close();
        tmp.delete();  // delete the file
        // delete the .def as well
        File def = new File(dbName+".def");
        if (def.exists()) def.delete();
        return msg;
      }
    } else {
      reclen = line.length();
    }
    if (reclen == 1150) {
      // universal env in bigK format
      bigEnv = 1;
      // lookup the defaults
      defFile = defLoc +"/"+ filename;
      tmp = new File(defFile);
      if (tmp.exists()) {
        // get the environment hostname defaults
        defaultList = MoreCSI.getBigKFile(defFile);
        currentEnv = "default";
        dbu = new DBUtils(currentEnv, defaultList);
        if (!dbu.dbOK()) {
          msg = "Error: could not construct the DB workspace.";
          rafFile.close();
          dbug.consoleOff();
          dbug.fileOff();
          return msg;
        } else {
          dbdef = dbu.getHostDB();
        }
      } else {
        msg = "Error: missing defaults file \""+defFile+"\"";
        rafFile.close();
        dbug.consoleOff();
        dbug.fileOff();
        return msg;
      }
    } else if (reclen == 426 && !filename.equals("kfx1env")) {
      // universal env in extK format
      extEnv = 1;
      // lookup the defaults
      defFile = defLoc +"/"+ filename;
      tmp = new File(defFile);
      if (tmp.exists()) {
        // get the environment defaults and host defaults
        defaultList = MoreCSI.getBigKFile(defFile);
        currentEnv = "default";
        dbu = new DBUtils(currentEnv, defaultList);
        if (!dbu.dbOK()) {
          msg = "Error: could not construct the DB workspace.";
          rafFile.close();
          dbug.consoleOff();
          dbug.fileOff();
          return msg;
        } else {
          dbdef = dbu.getHostDB();
        }
      } else {
        msg = "Error: missing defaults file \""+defFile+"\"";
        rafFile.close();
        dbug.consoleOff();
        dbug.fileOff();
        return msg;
      }
    } else if (reclen == 426 && filename.equals("kfx1env")) {
      // universal env in kfx1 format (300 char Values)
      kfx1env = 1;
      // lookup the defaults
      defFile = defLoc +"/"+ filename;
      tmp = new File(defFile);
      if (tmp.exists()) {
        // get the environment defaults and host defaults
        defaultList = MoreCSI.getBigKFile(defFile);
        currentEnv = "default";
        dbu = new DBUtils(currentEnv, defaultList);
        if (!dbu.dbOK()) {
          msg = "Error: could not construct the DB workspace.";
          rafFile.close();
          dbug.consoleOff();
          dbug.fileOff();
          return msg;
        } else {
          dbdef = dbu.getHostDB();
        }
      } else {
        msg = "Error: missing defaults file \""+defFile+"\"";
        rafFile.close();
        dbug.consoleOff();
        dbug.fileOff();
        return msg;
      }
    } else if (reclen == 173) {
      // RunInfo
      binhost = 1;
    } else if (reclen == 235) {
      // ConfigInfo
      binconfig = 1;
    } else {
      if (!line.startsWith("FIELDSEP=") && !filename.equals("ConfigInfo")) {
        msg = "Error: unknown input db detected";
        rafFile.close();
        return msg;
      }
      // other kpcenv (already complete)
      // or RunInfo, ConfigInfo
      rafFile.close();
      return msg;
    }

    if (binhost == 1 || binconfig == 1) {
      // create the new file
      rafOut = new RandomAccessFile(newName, "rw");
      // always write the db header to the new file
      rafOut.writeBytes("FIELDSEP="+filesep+"\n");
    }
    
    // read the RIE file in and convert it (all at once)
    rafFile.seek(0);
    while ((row = rafFile.readLine()) != null) {
      // get the row
      if (bigEnv == 1 ) {
        // get each field
        rctl = row.substring(0,1);
        rctl = rctl.trim();
        rhost = row.substring(1,101);
        rhost = rhost.trim();
        rkey  = row.substring(101,126);
        rkey = rkey.trim();
        rval = row.substring(126,1150);
        rval = rval.trim();
        if (rval == null) rval = "";
        // rspare will be null here
        
        // if not current hostname, create the kpcenv records
        if (!currentEnv.equals(rhost)) {
          toFile = dbu.createKpcenvRecs(currentEnv, dbdef);
          if (toFile == null || toFile.isEmpty()) {
            msg = "ERROR - could not create the env records for \""
              + currentEnv + "\"";
            return msg;
          }
          // save the new hstname
          currentEnv = rhost;
          dbu = new DBUtils(currentEnv, toFile);
          if (!dbu.dbOK()) {
            msg = "Error: could not construct the DB workspace.";
            return msg;
          }
          dbdef = dbu.getHostDB();
        }
                
        // replace/add rval default to Hashtable
        dbdef.put(rkey, rval);
      } else if (extEnv == 1) {
        // get each field
        rctl = row.substring(0,1);
        rctl = rctl.trim();
        rhost = row.substring(1,101);
        rhost = rhost.trim();
        rkey  = row.substring(101,126);
        rkey = rkey.trim();
        rval = row.substring(126,426);
        rval = rval.trim();
        if (rval == null) rval = "";
        // rspare will be null here
        
        // if not current hostname, create the kpcenv records
        if (!currentEnv.equals(rhost)) {
          toFile = dbu.createKpcenvRecs(currentEnv, dbdef);
          if (toFile == null || toFile.isEmpty()) {
            msg = "ERROR - could not create the env records for \""
              + currentEnv + "\"";
            return msg;
          }
          // save the new hstname
          currentEnv = rhost;
          dbu = new DBUtils(currentEnv, toFile);
          if (!dbu.dbOK()) {
            msg = "Error: could not construct the DB workspace.";
            return msg;
          }
          dbdef = dbu.getHostDB();
        }
        
        // replace/add rval default to Hashtable
        dbdef.put(rkey, rval);
      } else if (kfx1env == 1) {
        // get each field
        rctl = row.substring(0,1);
        rctl = rctl.trim();
        rhost = row.substring(1,101);
        rhost = rhost.trim();
        rkey  = row.substring(101,126);
        rkey = rkey.trim();
        rval = row.substring(126,426);
        rval = rval.trim();
        if (rval == null) rval = "";
        // rspare will be null here
        
        // ---- handle | in values --------
        // values may contain "|", replace with "#"
        // before the next set of tokens is created
        String tst1 = rval;
        rval = tst1.replace('|', '#');
        
        // if not current hostname, create the kpcenv records
        if (!currentEnv.equals(rhost)) {
          toFile = dbu.createKpcenvRecs(currentEnv, dbdef);
          if (toFile == null || toFile.isEmpty()) {
            msg = "ERROR - could not create the env records for \""
              + currentEnv + "\"";
            return msg;
          }
          // save the new hstname
          currentEnv = rhost;
          dbu = new DBUtils(currentEnv, toFile);
          if (!dbu.dbOK()) {
            msg = "Error: could not construct the DB workspace.";
            return msg;
          }
          dbdef = dbu.getHostDB();
        }
        
        // replace/add rval default to Hashtable
        dbdef.put(rkey, rval);
      } else if (binhost == 1) {
        // RunInfo file
        rctl = row.substring(0,1); //"_DELETED"
        rctl = rctl.trim();

        rhost = row.substring(1,101); //HostName
        rhost = rhost.trim();
        
        product = row.substring(101,103);  // Product
        product = product.trim();
        
        pid = row.substring(103,113);   // PID
        pid = pid.trim();
        
        instance = row.substring(113,163);  // Instance
        instance = instance.trim();
        
        binarch = row.substring(163,173);   // BinArch
        binarch = binarch.trim();
        
        // build the line
        rspare = rhost+filesep + product+filesep + pid+filesep + 
          instance+filesep + binarch + filesep;
        
        // write it out to the file
        if (rctl.equals("N")) {
          rafOut.writeBytes(rspare+"\n");
        }
      } else if (binconfig == 1) {
        // ConfigInfo file
        rctl = row.substring(0,1); //"_DELETED"
        rctl = rctl.trim();

        product = row.substring(1,3);  // ProductCode
        product = product.trim();

        name = row.substring(3,235);   // ConfigFileName
        name = name.trim();

        // build the line
        rspare = product + filesep +  
          name;
        
        // write it out to the file
        if (rctl.equals("N")) {
          rafOut.writeBytes(rspare+"\n");
        }
      } // ConfigInfo
    } // while reading the lines from the existing dbfile
    
    // at end of conversion, save the vector of row records
    if (extEnv == 0 && bigEnv == 0 && kfx1env == 0) {
      // RunInfo / ConfigInfo - close the output file
      rafOut.close();
    } else {
      // write remaining env varibles from currentEnv
      toFile = dbu.createKpcenvRecs(currentEnv, dbdef);
      if (toFile == null || toFile.isEmpty()) {
        msg = "Error: could not create the env records for \""
          + currentEnv + "\"";
        return msg;
      }
      // create the kpcenv file for this hostname
      MoreCSI.createBigKFile(newName, toFile);
    }
    
    // cleanup the old file, rename the new one, del .def
    // rename the new one (if it exists)
    msg = cleanupDB(dbName, false);
    
    // return the status
    rafFile.close();
    dbug.consoleOff();
    dbug.fileOff();
    return msg;
  } // convert the db


  /**
   * main
   */
  public static void main(String[] args) {
    String user_dir = System.getProperty("user.dir");
    String fName = null;
    String ch = user_dir;
    boolean conv = false;
    boolean verb = false;
    String ret = "";
    
    // process the command line arguments
    // -r revert, -v (to console) default to log
    for (int i = 0; i < args.length; i++) {
      if (args[i].compareTo("-ch") == 0 && i + 1 < args.length) {
        ch = args[i+1];
      } else if (args[i].compareTo("-r") == 0) {
        conv = true;
      } else if (args[i].compareTo("-v") == 0) {
        verb = true;
      } else if (args[i].compareTo("-f") == 0) {
        fName = args[i+1];
      }
    }
    
    // -------  properties setup  ----------
    Properties p = System.getProperties();
    // point user.dir at candlehome/bin
    p.put("user.dir", ch+"/bin");
    System.setProperties(p);

    if (verb) {
      if (!conv) {
        System.out.println("..Converting "+fName);
      } else {
        System.out.println("..Reverting "+fName);
      }
    }
    // initialize all the environment
    new ConvertDB(ch, verb);

    // convert or revert then file(s)
    try {
      ret = convertDBs(fName, conv);
    } catch (IOException ee) {
      System.out.println("... error processing file " +ee.toString());
      System.exit(1);
    }
    
    // output results
    if (!conv) {
      System.out.println("..Convert done. " + ret);
    } else {
      System.out.println("..Revert done. " + ret);
    }
    if (verb) {
      System.out.println("..Original files saved at "+ saveLoc);
    }

    // exit when done
    System.exit(0);
    
  } // main()
  
} // ConvertDB
