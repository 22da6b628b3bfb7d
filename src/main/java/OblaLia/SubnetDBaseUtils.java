/*
 * Reads and writes keyed values, grouped by primary key, in the configuration file
 * CandleHome/config/.ConfigData/kxc3env. The constructor loads the file's records into envRecs.
 * Each read, delete or write builds a DBaseUtils over envRecs for one primary key and works on its
 * hashtable hostDB; commitValue turns hostDB back into records and rewrites the file. commitValue
 * uses the DB and hostDB left by the latest call, so it must follow a call for the same primary
 * key. ListOfSubnets and getFieldSep reread the file and list its distinct entry names.
 */
package OblaLia;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import utilities.DebugOut;

public class SubnetDBaseUtils implements Constants {

    // Data
    public Connection DBCon;
    public Statement DBHandle;
    public String ProductCode = "xc3";
    public DebugOut dbo = null;

    private Hashtable hostDB; // values of the current primary key
    private Vector envRecs = null;
    private DBaseUtils DB = null;
    private String nameOfDB = null;
    private String CandleHome = null;

    // Methods
    public SubnetDBaseUtils()
            throws SQLException, ClassNotFoundException, IOException {

        // RomaConfig's CandleHome is preferred; MQSecureConfig's is used only when that one is
        // null.
        CandleHome = RomaConfig.CandleHome;
        if (CandleHome == null)
            CandleHome = MQSecureConfig.CandleHome;

        nameOfDB = CandleHome + "/config/" + ".ConfigData/k"
                   + this.ProductCode + "env";

        envRecs = MoreCSI.getBigKFile(nameOfDB);
        // An unreadable or empty file is only reported; construction still completes with envRecs
        // as returned.
        if ((envRecs == null) || (envRecs.isEmpty())) {
            System.out.println("ERROR - unable to read " + nameOfDB);
        }

    }

    // ------------------------------------------------------------
    public String ReadValue( String primaryKey, String aSubnet )
            throws SQLException {
        // attach to the primary key
        DB = new DBaseUtils( primaryKey, envRecs );
        hostDB = DB.getHostDB();
        // Returns null when the key holds no entry for aSubnet, as Hashtable.get does.
        return (String) hostDB.get(aSubnet);
    }

    /**
        * Public Method DeleteValue
        * @param primaryKey the primary key that indicates the type of data
        * @param aSubnet the subnet to be deleted
        * @throws java.sql.SQLException  */
    public void DeleteValue( String primaryKey, String aSubnet )
            throws SQLException {
        DB = new DBaseUtils( primaryKey, envRecs );
        hostDB = DB.getHostDB();
        // The removal stays in hostDB and reaches the file only when commitValue is called next
        // with the same primary key.
        hostDB.remove(aSubnet);
    }


    // ------------------------------------------------------------
    public void commitValue(String primaryKey)
            throws SQLException {
        // A null or empty record list stops the commit before the file is touched.
        envRecs = DB.createKpcenvRecs(primaryKey, hostDB);
        if ((envRecs == null) || (envRecs.isEmpty())) {
            System.out.println("ERROR - could not get vector for primary key \""
                               + primaryKey + "\"");
            return;
        }
        String res = MoreCSI.createBigKFile(nameOfDB, envRecs);
        // Only a non-empty result from createBigKFile is printed.
        if (res.length() > 0) {
            System.out.println(res);
        }

    }


    // ------------------------------------------------------------
    public void UpdateValue( String primaryKey, String aSubnet, String Value )
            throws SQLException {
        // Each update reloads the key from envRecs and commits at once, so every call rewrites the
        // whole file.
        DB = new DBaseUtils( primaryKey, envRecs );
        hostDB = DB.getHostDB();
        // PUT adds to the hastable
        hostDB.put(aSubnet, Value);
        commitValue(primaryKey);
    }


    // ------------------------------------------------------------
    public void WriteValue( String primaryKey, String aSubnet, String Value )
            throws SQLException {
        UpdateValue( primaryKey, aSubnet, Value );
    }


    // ------------------------------------------------------------
    public void WriteValue( String primaryKey, String[] aSubnet, String[] Value )
            throws SQLException {
        // Pairs names and values by index and commits once for the whole batch; Value must be at
        // least as long as aSubnet.
        DB = new DBaseUtils( primaryKey, envRecs );
        hostDB = DB.getHostDB();
        for (int i = 0; i < aSubnet.length; i++) {
            hostDB.put(aSubnet[i], Value[i]);
        }
        commitValue(primaryKey);
    }


    // -----------------------------------------------------------
    // Create an Empty Subnet for the Products
    public void CreateProductTable()
            throws SQLException, ClassNotFoundException, IOException {

        // Each section is passed through DBaseUtils and its records regenerated before the file is
        // written once. Each of the six WriteValue calls that follow commits on its own and
        // rewrites the file again.
        String tSection = "MQSsubnet";
        DB = new DBaseUtils( tSection, envRecs );
        hostDB = DB.getHostDB();
        envRecs = DB.createKpcenvRecs(tSection, hostDB);

        tSection = "MQCsubnet";
        DB = new DBaseUtils( tSection, envRecs );
        hostDB = DB.getHostDB();
        envRecs = DB.createKpcenvRecs(tSection, hostDB);

        String res = MoreCSI.createBigKFile(nameOfDB, envRecs);
        if (res.length() > 0) {
            System.out.println(res);
        }

        WriteValue("MQSsubnet", "TRANSPORT", "MQSeries");
        WriteValue("MQSsubnet", "MQVERSION", "MQSeries Version 5.x");
        WriteValue("MQSsubnet", "MQQMGR", "QMGR");


        WriteValue("MQCsubnet", "TRANSPORT", "MQSeries");
        WriteValue("MQCsubnet", "MQVERSION", "MQ Client Version 5.x");
        WriteValue("MQCsubnet", "MQQMGR", "QMGR");

    }


    // ------------------------------------------------------------
    public void CloseDBHandles()
            throws SQLException, ClassNotFoundException {   // nothing to close

    }


    // -------------------------------------------
    public String[] ListOfSubnets() {

        String pSep = "/";       // platform separator

        String[] elemCs = new String[1];    // components

        String fieldSep = "";
        String aLine = "";
        int sepIdx = 0;
        String RetVal = "";

        Vector RetVector = new Vector(10, 10);


        // Builds the same file path as nameOfDB, with the product code written out.
        String fileIn = CandleHome + pSep + "config" + pSep
                        + ".ConfigData" + pSep + "k" + "xc3"
                        + "env";

        Vector allLines = MoreCSI.getBigKFile(fileIn);
        if ((allLines == null) || (allLines.isEmpty())) {
            elemCs[0] = "ERROR - could not get the contents of \"" + fileIn + "\"";
            return (elemCs);
        }

        // Errors come back as a one-element array whose text starts with "ERROR"; finding no names
        // gives one empty string.
        fieldSep = getFieldSep(allLines);
        if (fieldSep.startsWith("ERROR")) {
            elemCs[0] = fieldSep;
            return (elemCs);
        }

        // process the various entries
        for (int i = 0; i < allLines.size(); i++) {
            aLine = ((String) allLines.elementAt(i)).trim();
            if (aLine.startsWith("FIELDSEP")){
                continue;
            }
            try {
                // Lines without the separator are skipped. The name is the trimmed text before the
                // separator's first occurrence, so "net1 | x" with separator "|" gives "net1".
                sepIdx = aLine.indexOf(fieldSep);
                if (sepIdx < 0) {
                    continue;
                }
                RetVal = aLine.substring(0, sepIdx).trim();
                // The default entry and repeated names are left out, so each name appears once.
                if ( RetVal.equalsIgnoreCase("default") ||
                     RetVector.contains(RetVal)) {
                    continue;
                }
                RetVector.addElement(RetVal);

                continue;
            } catch (Exception e) {
                elemCs[0] = "ERROR - could not parse record \"" + aLine + "\"";
                return (elemCs);
            }
        } // end of various entries

        if (RetVector.size() > 0) {
            ProductDB.sortStringVector(RetVector);
            elemCs = new String[RetVector.size()];
            RetVector.copyInto(elemCs);
        } else {
            elemCs[0] = "";
        }
        return (elemCs);

    } // end of ListOfSubnets

    // ------------------------------------------------
    public String getFieldSep(Vector allLines) {

        // Uses the first line that starts with FIELDSEP and takes the trimmed text after its first
        // "=", so "FIELDSEP = |" gives "|". A line with no "=" yields the whole line. No such
        // line, or an empty value, gives an error string.
        int sepIdx = 0;
        String aLine = "";
        String RetVal = "", fieldSep = "";

        for (int i = 0; i < allLines.size(); i++) {
            aLine = ((String) allLines.elementAt(i)).trim();
            if (!aLine.startsWith("FIELDSEP")){
                continue;
            }
            try {
                sepIdx = aLine.indexOf("=");
                RetVal = aLine.substring(sepIdx + 1).trim();
            } catch (Exception e) {
                return ("ERROR - could not determine the field separator.");
            }
            break;
        }

        if (RetVal.length() > 0){
            fieldSep = RetVal;
        }else {
            return ("ERROR - no field separator defined.");
        }

        return (fieldSep);
    }

} // end of class
