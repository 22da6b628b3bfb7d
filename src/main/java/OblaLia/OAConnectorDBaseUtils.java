/*
 * Reads and rewrites a product environment file held as a vector of text records, using DBaseUtils
 * to turn the records for one primary key into a field table and back. The constructor loads the
 * records once into envRecs. ReadValue, DeleteValue, UpdateValue and WriteValue each rebuild DB
 * and hostDB from those records for the given key, then read or change that one table. commitValue
 * turns the table back into records and writes the whole file, so it must run after one of those
 * calls has set DB and hostDB. ListOfConnectors and getFieldSep reread the file to list its
 * distinct record keys.
 */
package OblaLia;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import utilities.DebugOut;

class OAConnectorDBaseUtils implements Constants {

    /**
     * Product code built into the file name as k<code>env; it is read in the constructor, so
     * changing it afterwards does not move nameOfDB.
     */
    public String ProductCode = "bo1";
    /**
     * Whole file content held in memory; commitValue and CreateProductTable replace it with the
     * records they write, so later rebuilds see the updated data without rereading the file.
     */
    private Vector envRecs = null;
    /**
     * Field-name to value table for the key used in the most recent DB rebuild; commitValue writes
     * this table, so a DeleteValue removal only reaches the file when commitValue follows with the
     * same key.
     */
    private Hashtable hostDB;
    private String nameOfDB = null;
    private String CandleHome = null;
    private DBaseUtils DB = null;
    public Connection DBCon;
    public Statement DBHandle;

// Constructor

    public OAConnectorDBaseUtils() throws java.sql.SQLException, java.lang.ClassNotFoundException, IOException {
        CandleHome = RomaConfig.CandleHome;
        // Example: with CandleHome /opt/c and ProductCode bo1 this gives
        // /opt/c/config/.ConfigData/kbo1env.
        nameOfDB = RomaConfig.CandleHome+ "/config/.ConfigData" + "/k" + ProductCode + "env";

        envRecs = MoreCSI.getBigKFile(nameOfDB);

        // On a missing or empty file the object is still created with envRecs null or empty, and
        // the error is only printed.
        if (((envRecs == null) || (envRecs.isEmpty())) ) {
            System.out.println("ERROR - unable to read "+nameOfDB);
            return;
        }

     }

    public DebugOut dbo = null;

    //-----------------------------------------------------------------------------------
    public String ReadValue(String primaryKey, String fieldName) throws java.sql.SQLException {
        String ptnum = null;
        //---------
        DB = new DBaseUtils(primaryKey,envRecs);
        hostDB= DB.getHostDB();
        // Hashtable.get yields null when fieldName has no entry for this key.
        ptnum = (String) hostDB.get(fieldName);

        return ptnum;

    }
 //-----------------------------------------------------------------------------------
    public  void DeleteValue(String primaryKey, String fieldName) throws java.sql.SQLException {

    //---------
    DB = new DBaseUtils(primaryKey,envRecs);
    hostDB= DB.getHostDB();
    // Changes only the in-memory table; call commitValue with the same key to write the removal to
    // the file.
    hostDB.remove(fieldName);

    return;

    }

    //-----------------------------------------------------------------------------------
    public  void commitValue(String primaryKey) throws java.sql.SQLException {

        // Depends on DB and hostDB set by an earlier ReadValue, DeleteValue, UpdateValue or
        // WriteValue call; envRecs takes the returned records before the check, so it is replaced
        // even when they come back null or empty.
        envRecs =DB.createKpcenvRecs(primaryKey, hostDB);
        if ( (envRecs == null) || (envRecs.isEmpty()) ) {
           System.out.println( "ERROR - could not get vector for primary key \"" + primaryKey + "\"");
           return;
            }

        // Rewrites the whole file; a non-empty return string is treated as a message and printed,
        // and no exception is raised.
        String strMsg = MoreCSI.createBigKFile(nameOfDB,envRecs);
        if (strMsg.length() > 0)
            System.out.println(strMsg);

        return;

    }
    //-----------------------------------------------------------------------------------
    public  void UpdateValue(String primaryKey, String fieldName, String fieldValue) throws java.sql.SQLException {
//Load data from the hosts' config file

        DB = new DBaseUtils(primaryKey,envRecs);
        hostDB= DB.getHostDB();
        hostDB.put(fieldName,fieldValue);

//Commit data to the OA path config file
        commitValue(primaryKey);

      }
     //-----------------------------------------------------------------------------------
    public  void WriteValue(String primaryKey, String fieldName, String fieldValue) throws java.sql.SQLException {
        UpdateValue( primaryKey,  fieldName,  fieldValue);
    }

 //-----------------------------------------------------------------------------------
    public  void WriteValue(String primaryKey, String[] fieldNames, String[] fieldValues) throws java.sql.SQLException {
//Load data from the hosts' config file

        DB = new DBaseUtils(primaryKey,envRecs);
        hostDB= DB.getHostDB();
        // Pairs names and values by index, so fieldValues needs at least fieldNames.length
        // entries; all puts land in one table and the file is written once.
        for (int i=0 ; i < fieldNames.length ; i++)
        hostDB.put(fieldNames[i],fieldValues[i]);

//Commit data to the OA path config file

        commitValue( primaryKey);
       }

     /**
      * Performs no work and returns at once.
      */
     public  void OpenDBHandles() throws java.sql.SQLException, java.lang.ClassNotFoundException {

        return;
        }

     public void CreateProductTable() throws java.sql.SQLException, java.lang.ClassNotFoundException, IOException {
         //Open a new env file
         String localPath = "ObjectAccess";
         // Builds the ObjectAccess record from the current records and writes it out before the
         // named fields are added, so the record exists in the file for the writes below.
         DB = new DBaseUtils(localPath,envRecs);
         hostDB= DB.getHostDB();
         envRecs = DB.createKpcenvRecs(localPath, hostDB);

         String strMsg = MoreCSI.createBigKFile(nameOfDB,envRecs);
         if (strMsg.length() > 0)
             System.out.println(strMsg);

         // Each WriteValue call rebuilds the table from envRecs and rewrites the file, so these
         // five settings cause five file writes.
         WriteValue("ObjectAccess", "OA_CONNECTORNAME", "ObjectAccess");
        //Create Base Elements
         WriteValue("ObjectAccess", "OA_BENAME", "ObjectAccessElement");
        //Create  Client
         WriteValue("ObjectAccess", "OA_CLIENTNAME", "ObjectAccessClient");
        //Create  GetProfie
         WriteValue("ObjectAccess", "OA_GETPROFILE", "ObjectAccessGetProfile");
        //Create  Put Profile
         WriteValue("ObjectAccess", "OA_PUTPROFILE", "ObjectAccessPutProfile");
        //Create  Error Profile
         WriteValue("ObjectAccess", "OA_ERRORPROFILE", "ObjectAccessErrorProfile");

         return;
        }

        public  void CloseDBHandles() throws java.sql.SQLException, java.lang.ClassNotFoundException {

	return;
        }

    /**
     * Generate a list of OA connectors.
     *
     * @return  An array of strings, each of which states the
     *          name of an Object Access connector.
     */
    public String[] ListOfConnectors() {
        String line = "";
        String fieldSep = "";
        String msg = "";
        String cnxName = "";
        int i = 0;
        int col = 0;
        Vector vSortedList = new Vector(10,10);
        Vector bigKFile = null;
        String listOfProducts[] = new String[1];
        String fileName;

        // Rereads the file from disk with the product code fixed as bo1 rather than taken from
        // ProductCode, so the in-memory envRecs is not consulted.
        fileName = CandleHome + "/" + "config" + "/" + ".ConfigData" + "/" + "k" + "bo1" + "env";

        bigKFile = MoreCSI.getBigKFile(fileName);
        // Failures are reported inside the returned array, as a single element holding a message
        // that starts with ERROR.
        if ((bigKFile == null) || (bigKFile.isEmpty())) {
            msg = "ERROR - could not get the contents of \"" + fileName + "\"";
            listOfProducts[0] = msg;
            return(listOfProducts);
         }

        fieldSep = getFieldSep(bigKFile);
        if (fieldSep.startsWith("ERROR")) {
            listOfProducts[0] = fieldSep;
            return(listOfProducts);
        }

        for (i=0 ; i<bigKFile.size() ; i++) {

           line = (String) bigKFile.elementAt(i);
           line = line.trim();
           // The separator definition record is not a connector record.
           if (line.startsWith("FIELDSEP"))
                continue;
           try {
                 col = line.indexOf(fieldSep);
                 if (col >= 0) {
                     // The name is the text before the first separator, e.g. with separator ~ the
                     // line "Conn1 ~ x" gives Conn1; default in any case and names already
                     // collected are skipped, so each key appears once.
                     cnxName = line.substring(0, col).trim();
                     if ( (cnxName.equalsIgnoreCase("default") == false)  && (vSortedList.contains(cnxName) == false) )
                             vSortedList.addElement(cnxName);
                    }
            }
            catch (Exception e) {
                  msg = "ERROR - could not parse record \"" + line + "\"";
                  listOfProducts[0] = msg;
                  return(listOfProducts);
             }

         }


            // Sorted in place and copied into a new array sized to the list; with no names found
            // the result is a one-element array holding an empty string, which callers must tell
            // apart from a real name.
            if (vSortedList.size() > 0) {
                 ProductDB.sortStringVector(vSortedList);
                 vSortedList.copyInto(listOfProducts = new String[vSortedList.size()]);
            }  else {
                msg = "";
                listOfProducts[0] = msg;
                return(listOfProducts);
            }

        return (listOfProducts);
    }

    /**
     * Uses the first record whose trimmed text starts with FIELDSEP and returns the trimmed text
     * after its first "=", e.g. "FIELDSEP = ~" gives ~; with no such record or an empty value it
     * returns an ERROR message instead.
     */
    public String getFieldSep(Vector vRecords) {
        String strTmp = "";
        String fileSep = "";
        final int start = 0;
        int col = 0;

        for (int tokNum = start; tokNum < vRecords.size(); tokNum++) {
           strTmp = (String) vRecords.elementAt(tokNum);
           strTmp = strTmp.trim();
           if (!strTmp.startsWith("FIELDSEP"))
            continue;
           try {
                // Without an "=" indexOf gives -1, so col is 0 and the whole trimmed record is
                // returned.
                col = strTmp.indexOf("=") + 1;
                fileSep = strTmp.substring(col).trim();
              } catch (Exception e) {
                 return("ERROR - could not determine the field separator.");
                 }
           break;
         }

        if (fileSep.length() > 0) {
          return(fileSep);
        } else {
          return("ERROR - no field separator defined.");
         }
    }

    }
