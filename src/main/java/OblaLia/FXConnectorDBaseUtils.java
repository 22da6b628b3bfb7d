package OblaLia;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;

/**
  * This class interacts with the file transfer Connector configuration file.
  *
  */
public class FXConnectorDBaseUtils implements Constants {

    public Connection DBCon;  // used to reference the opened database when connected
    public Statement DBHandle;

    public String ProductCode = "fx1";
    public DebugOut dbo = null;  // debugging output instance class
    public String sDefConnName;

    private Hashtable hostDB = null;  // values for the current primary key
    private Vector envRecs = null;  // strings in shared env file
    private DBaseUtils DB = null;
    private String nameOfDB = null;
    private String CandleHome = null;

    // list of all parm names defined here
    public String[] ParmNames = { "RequestMessageDescriptor",
                                  "ReceiverNotifyResults",
                                  "LoadBalancing",
                                  "OverwriteFiles",
                                  "RelativePaths",
                                  "CreateRelativePaths",
                                  "Transactional",
                                  "AcceptXmlPaths",
                                  "PersistMessages",
                                  "SendPath",
                                  "ReceivePath",
                                  "MaxDataMessageSize",
                                  "Expiry"
                                };

    public String[] ParmKeys = { "FT_REQMSGDESC",
                                 "FT_RECVNTFYRES",
                                 "FT_LOADBAL",
                                 "FT_OVRWRTFILES",
                                 "FT_RELPATHS",
                                 "FT_CR8RELPATHS",
                                 "FT_TRNSACTNL",
                                 "FT_ACCXMLPATHS",
                                 "FT_PERSTMSGS",
                                 "FT_SENDPATH",
                                 "FT_RECVPATH",
                                 "FT_MAXDTAMSGSZ",
                                 "FT_EXPIRY"
                               };

    // format = name # data type # default value # minimum value # maximum value # description
    public String[] DefaultParms = { "RequestMessageDescriptor#CHAR#kfxMsg00000003# # #Message Descriptor used when the sending Connector initiates transfer.",
                                     "ReceiverNotifyResults#CHAR# # # #An additional Business Service to receive XML results message.",
                                     "LoadBalancing#YN#No# # #Are load balanced Connectors used on receiving side?",
                                     "OverwriteFiles#YN#No# # #Overwrite existing files on receiving end?",
                                     "RelativePaths#YN#No# # #Allow relative paths in XML Source?",
                                     "CreateRelativePaths#YN#No# # #Create paths when a relative path is specified in Destination.Path?",
                                     "Transactional#YN#No# # #Delete transferred files if an error occurs?",
                                     "AcceptXmlPaths#YN#No# # #Allow fully qualified paths in Source.Path and Destination.Path?",
                                     "PersistMessages#YN#No# # #Use persistent messages when transferring file(s)?",
                                     "SendPath#DIR# # # #Default path Connector uses when sending a file.",
                                     "ReceivePath#DIR# # # #Default path Connector uses when writing a received file.",
                                     "MaxDataMessageSize#UINT#1048576#500#3500#The maximum datagram size in kilobytes used to transfer a file.",
                                     "Expiry#UINT#180#1#1440#The default time limit in minutes of a file transfer."
                                   };

    public String[] DefaultDesc = { "Message Descriptor used when the sending Connector initiates transfer.",
                                    "An additional Business Service to receive XML results message.",
                                    "Are load balanced Connectors used on receiving side?",
                                    "Overwrite existing files on receiving end?",
                                    "Allow relative paths in XML Source?",
                                    "Create paths when a relative path is specified in Destination.Path?",
                                    "Delete transferred files if an error occurs?",
                                    "Allow fully qualified paths in Source.Path and Destination.Path?",
                                    "Use persistent messages when transferring file(s)?",
                                    "Default path Connector uses when sending a file.",
                                    "Default path Connector uses when writing a received file.",
                                    "The maximum datagram size in kilobytes used to transfer a file.",
                                    "The default time limit in minutes of a file transfer."
                                  };

    // hashtable to hold text description for each parm name
    // F2F_CONNECTOR is the file to file connector name
    public Hashtable desc = new Hashtable();

    /**
     * Constructor.
     * Reads the shared environment file for this product.
     *
     * @exception SQLException, ClassNotFoundException, IOException
     */
    public FXConnectorDBaseUtils() throws SQLException, ClassNotFoundException, IOException  {
      CandleHome = RomaConfig.CandleHome;

      // must read the shared Environment file to get the data
      nameOfDB = CandleHome+"/config/.ConfigData/k"+this.ProductCode+"env";
      envRecs = MoreCSI.getBigKFile(nameOfDB);
      if ((envRecs == null) || (envRecs.isEmpty())) {
        System.out.println("ERROR - unable to read "+nameOfDB);
        return;
      }
    }

    /**
     * Read a value in the configuration file.
     * @param k_prodcode  Primary key string (e.g. a Connector name)
     * @param argname  parmname
     *
     * @return  String - value of "argname", or null if not present
     * @exception SQLException
     */
    public String ReadValue(String k_prodcode, String argname) throws SQLException {
      // initialize the interface to the shared environment file
      DB = new DBaseUtils(k_prodcode, envRecs);
      hostDB = DB.getHostDB();  // get the Hashtable for this primary key

      String rc = (String)hostDB.get(argname);

      return rc;
    }

    /**
     * Delete a value in the configuration data.
     * @param k_prodcode  Primary key string (e.g. a Connector name)
     * @param argname  parmname
     *
     * @exception SQLException
     */
    public void DeleteValue(String k_prodcode, String argname) throws SQLException {

      DB = new DBaseUtils(k_prodcode, envRecs);
      hostDB = DB.getHostDB();  // get the Hashtable for this primary key

      hostDB.remove(argname);  // delete the value

    }

    /**
     * Commit changes to the configuration file.
     * @param k_prodcode  Primary key string (e.g. a Connector name)
     *
     * @exception SQLException
     */
    public void commitValue(String k_prodcode) throws SQLException {

        // create the proper sequence of envRecs lines from the hash table
        // the DBaseUtils class does this
        envRecs = DB.createKpcenvRecs(k_prodcode, hostDB);

        if ((envRecs == null) || (envRecs.isEmpty())) {
          System.out.println("ERROR - could not get vector for primary key \""+k_prodcode+"\"");
          return;
        }

        // and update the keyXXXenv file
        String err = MoreCSI.createBigKFile(nameOfDB, envRecs);
        if (err.length() > 0) {
          System.out.println(err);
        }
    }


    /**
     * Update a value in the configuration file.
     * @param k_prodcode  Primary key string (e.g. a Connector name)
     * @param argname  parmname
     * @param argvalue  value
     *
     * @exception SQLException
     */
    public void UpdateValue(String k_prodcode, String argname, String argvalue) throws SQLException {

      // get the hash table for the primary key given
      DB = new DBaseUtils(k_prodcode, envRecs);
      hostDB = DB.getHostDB();  // get the Hashtable for this primary key

      // put into the table
      hostDB.put(argname,argvalue);

      // commit the changes to file
      commitValue(k_prodcode);

    }

    /**
      * Write a value in the configuration file.
      *
      * @param pkey  Primary Key
      * @param colName  Entry name
      * @param value  Value to write
      */
    public void WriteValue(String pkey,String colName,String value) throws SQLException {

      // updates hostDB and writes new record to file
      UpdateValue(pkey,colName,value);

    }

    /**
      * Write several values in the configuration file.
      *
      * @param pkey  Primary Key
      * @param colName  String array of entry names
      * @param value  String array of values to write
      */
    public void WriteValue(String pkey,String[] colName,String[] value) throws SQLException {

       // get the hash table for the primary key
      DB = new DBaseUtils(pkey, envRecs);
      hostDB = DB.getHostDB();  // get the Hashtable for this primary key

      // updates multiple entries in hostDB
      for (int ix = 0; ix < colName.length; ix++ ) {
          hostDB.put(colName[ix] ,value[ix]);
      }

      // write all the entries to the file
      commitValue(pkey);

    }


    /**
     * Does nothing; no database connection is opened.
     *
     * @exception SQLException, ClassNotFoundException
     */
    public void OpenDBHandles() throws SQLException, ClassNotFoundException {
      // don't open a database here
    }


    /**
     * Close the DBaseUtils connection.
     *
     * @exception SQLException, ClassNotFoundException
     */
    public void CloseDBHandles() throws SQLException, ClassNotFoundException {
      // don't close a database here since not using one
    }


    /**
     * Create the sample file transfer Connector entries in the configuration file
     * and fill in the default parm values and descriptions.
     *
     * @exception SQLException, ClassNotFoundException, IOException
     */
    public void CreateProductTable() throws SQLException, ClassNotFoundException, IOException {

      String connName = "FTSample";

      // create the proper sequence of envRecs lines from the hash table
      // the DBaseUtils class does this
      DB = new DBaseUtils(connName, envRecs);
      hostDB = DB.getHostDB();  // get the Hashtable for this primary key

      envRecs = DB.createKpcenvRecs(connName, hostDB);

      // and update the keyXXXenv file
      String err = MoreCSI.createBigKFile(nameOfDB, envRecs);
      if (err.length() > 0) {
        System.out.println(err);
      }

      // write all these values to the DBaseUtils table
      WriteValue(connName, "FT_CONNECTOR", "FTSample");
      WriteValue(connName, "FT_TYPE", "FileToFile");
      // communication set
      WriteValue(connName, "FT_COMM_SERVICE", "FTSampleCommService");
      WriteValue(connName, "FT_COMM_COMPONENT", "FTSampleCommComponent");
      WriteValue(connName, "FT_COMM_ELEMENT", "FTSampleCommElement");
      // business set
      WriteValue(connName, "FT_SERVICE", "FTSampleService");
      WriteValue(connName, "FT_COMPONENT", "FTSampleComponent");
      WriteValue(connName, "FT_ELEMENT", "FTSampleElement");

      // connector client name
      WriteValue(connName, "FT_CLIENT", "FTSampleClient");

      // write all the default parm values
      for (int ix = 0; ix < DefaultParms.length; ix++) {
        WriteValue(connName, ParmKeys[ix], DefaultParms[ix]);
      }

      // write all the next level entries to the hashtable
      desc.put("F2F_CONNECTOR","FiletoFile connector name.");
      desc.put("FT_COMM_SERVICE","Business comm service name.");
      desc.put("FT_COMM_COMPONENT","Business comm component name.");
      desc.put("FT_COMM_ELEMENT","Business comm element name.");
      desc.put("FT_SERVICE","Business service name.");
      desc.put("FT_COMPONENT","Business component name.");
      desc.put("FT_ELEMENT","Business element name.");
      desc.put("FT_CLIENT","Connector client name.");

      // now write the description entries to the hashtable too
      for (int ix = 0; ix < this.ParmKeys.length; ix++) {
          desc.put(ParmKeys[ix],DefaultDesc[ix]);
      }
    }


    /**
     * Initialize the file transfer Connector entries from the entries file.
     * @param jpath  Base directory containing config/kfxentries.txt
     *
     * @exception SQLException, IOException
     */
    public void InitializeTable(String jpath) throws SQLException, IOException {

      // read the entries file and create each record individually in the configuration file
      String fname = jpath+"/config/kfxentries.txt";
      RandomAccessFile ftxt = new RandomAccessFile(fname,"r");
      try {
      String str = "";
      String instr = "";
      StringBuffer entry = new StringBuffer();
      StringBuffer EntryName = new StringBuffer();
      StringBuffer InitVal = new StringBuffer();
      StringBuffer MinVal = new StringBuffer();
      StringBuffer MaxVal = new StringBuffer();
      StringBuffer DataType = new StringBuffer();
      StringBuffer Desc = new StringBuffer();
      String persnam = "";  // connector type
      String persfil = "";  // connector name

      while ((instr = ftxt.readLine()) != null) {
          str = instr.trim();
          if ((str.length() == 0) || str.startsWith("#")) continue;  // nothing there
          if (str.startsWith("ConnectorTypeStart:")) {
           // get the original name of the connector type
             persnam = str.substring(19).trim();
             if (persnam.length() == 0) persnam = "FileToFile";  // F2F FileToFile connector
             continue;
          }
          if (str.startsWith("ConnectorName:")) {
           // get the name of the connector
           persfil = str.substring(14).trim();
             if ((persfil.length() == 0) || persfil.equalsIgnoreCase("Sample")) {
               persfil = "FTSample";  // default name
             }
             // establish defaults fields for this Connector
             WriteValue(persfil, "FT_CONNECTOR", persfil);
             WriteValue(persfil, "FT_TYPE", persnam);
             if (persfil.equalsIgnoreCase("FTSample")) {
               // special case of the sample connector
               WriteValue(persfil, "FT_CLIENT", "FTSampleClient");
               // communication set
               WriteValue(persfil, "FT_COMM_SERVICE", "FTSampleCommService");
               WriteValue(persfil, "FT_COMM_COMPONENT", "FTSampleCommComponent");
               WriteValue(persfil, "FT_COMM_ELEMENT", "FTSampleCommElement");
               // business set
               WriteValue(persfil, "FT_SERVICE", "FTSampleService");
               WriteValue(persfil, "FT_COMPONENT", "FTSampleComponent");
               WriteValue(persfil, "FT_ELEMENT", "FTSampleElement");
             } else {
               WriteValue(persfil, "FT_CLIENT", persfil+"Client");
               // communication set
               WriteValue(persfil, "FT_COMM_SERVICE", persfil+"CommService");
               WriteValue(persfil, "FT_COMM_COMPONENT", persfil+"CommComponent");
               WriteValue(persfil, "FT_COMM_ELEMENT", persfil+"CommElement");
               // business set
               WriteValue(persfil, "FT_SERVICE", persfil+"Service");
               WriteValue(persfil, "FT_COMPONENT", persfil+"Component");
               WriteValue(persfil, "FT_ELEMENT", persfil+"Element");
             }
             continue;
         }

          // an Entry line defines one parm of the current connector
          if (str.startsWith("Entry:")) {
              entry.setLength(0);  // start fresh for each entry line
              entry.insert(0,str.substring(6).trim());
              // find which parm this entry defines
              for (int ix = 0; ix < this.ParmNames.length; ix++) {
                  // clear the parts left over from the previous pass
                  EntryName.setLength(0);
                  InitVal.setLength(0);
                  MinVal.setLength(0);
                  MaxVal.setLength(0);
                  DataType.setLength(0);
                  Desc.setLength(0);
                  this.BreakEntryApart(entry,EntryName,InitVal,MinVal,MaxVal,DataType,Desc);
                  if (EntryName.toString().equalsIgnoreCase(ParmNames[ix])) {
                      // write the full entry as the value of this parm
                      WriteValue(persfil, ParmKeys[ix], entry.toString());
                      // save the description of this parm
                      desc.put(ParmKeys[ix],new StringBuffer(Desc));
                  }
              }
              continue;
          }
      }
      } finally {
        ftxt.close();
      }


      // write all the next level entries to the hashtable
      desc.put("F2F_CONNECTOR","FiletoFile connector name.");
      desc.put("FT_COMM_SERVICE","Business comm service name.");
      desc.put("FT_COMM_COMPONENT","Business comm component name.");
      desc.put("FT_COMM_ELEMENT","Business comm element name.");
      desc.put("FT_SERVICE","Business service name.");
      desc.put("FT_COMPONENT","Business component name.");
      desc.put("FT_ELEMENT","Business element name.");
      desc.put("FT_CLIENT","Connector client name.");

    }

    /**
     * Break an Entry line apart into its components.
     * @param entry  Full Entry line.
     * @param EntryName StringBuffer where the entry's name is returned
     * @param DataType StringBuffer where the entry's data type is returned
     * @param InitVal StringBuffer where the entry's initial value is returned
     * @param MinVal StringBuffer where the entry's min value is returned
     * @param MaxVal StringBuffer where the entry's max value is returned
     * @param Desc StringBuffer where the entry's description text is returned
     *
     */
    public void BreakEntryApart(StringBuffer entry, StringBuffer EntryName,StringBuffer DataType,
                               StringBuffer InitVal, StringBuffer MinVal,StringBuffer MaxVal,
                               StringBuffer Desc) {

        StringTokenizer st = new StringTokenizer(entry.toString(),"|#");
        EntryName.insert(0 ,st.nextToken().trim());
        DataType.insert(0 ,st.nextToken().trim());
        InitVal.insert(0 ,st.nextToken().trim());
        MinVal.insert(0 ,st.nextToken().trim());
        MaxVal.insert(0 ,st.nextToken().trim());
        Desc.insert(0 ,st.nextToken().trim());

    }


    /**
    *  Utility function to return a list of Connectors defined in the configuration file.
    *  @return String[]  Each entry is a Connector's name. If single name is an ERROR string.
    */
   public String[] ListOfConnectors() {
      Connection ConCurrent = null;
      Statement  DBLast = null;
      String pathLeadOut = "/";
      // get the value of product code for this type of downloaded file
      String productcode = "fx1";
      String pkey = "";
      String rc = "";
      String ConnName = "";
      String err1 = "";
      String err2 = "";
      int ctr1 = 0;
      int ctr2 = 0;

      // determine if there are any records in the file
      String[] rcs = new String[1];
      rcs[0] = "";
      Vector v1 = new Vector(10,10);
      String nameOfODBC = CandleHome+pathLeadOut+"config"+pathLeadOut+".ConfigData"+pathLeadOut+"k"+productcode+"env";
      Vector ODBCLines = MoreCSI.getBigKFile(nameOfODBC);
      if ((ODBCLines == null) || (ODBCLines.isEmpty())) {
        rcs[0] = "ERROR - could not get the contents of \""+nameOfODBC+"\"";
        return rcs;
      }

      // find the field separator used in the file
      String fld = getFieldSep(ODBCLines);
      if (fld.startsWith("ERROR")) {
        rcs[0] = fld;
        return rcs;
      }

      // extract the Connector name of each record
      for (int ix=0; ix < ODBCLines.size(); ix++) {
          String onerec = ((String)ODBCLines.elementAt(ix)).trim();
          if (onerec.startsWith("FIELDSEP")) continue;  // this is the separator field
          try {
              int cpos = onerec.indexOf(fld);
              if (cpos >= 0) {
                  ConnName = onerec.substring(0, cpos).trim();
                  if (ConnName.equalsIgnoreCase("default")) {
                      // skip the default record
                  } else if (!v1.contains(ConnName)) {
                      v1.addElement(ConnName);  // add the new name
                  }
              }
          } catch(Exception callexec) {
              rcs[0] = "ERROR - could not parse record \""+onerec+"\"";
              return rcs;
          }
      }  // end of for loop

      // if there are elements loaded in the vector, that's great,
      // otherwise there will be one entry in rcs that is an empty string
      if (v1.size() > 0) {
          ProductDB.sortStringVector(v1);  // sort the names
          rcs = new String[v1.size()];
          v1.copyInto(rcs);
      } else {
        rcs[0] = "";
      }

      return rcs;
  }

  /**
   *
   *  Extract the field separator from the contents of the keyXXXenv file.
   *
   * @param TheFile  - Vector containing lines from the keyXXXenv file.
   * @return String form of the field separator.
   *         If error, it starts with "ERROR".
   */
  public String getFieldSep(Vector TheFile) {
      String comp1 = "";
      String rcstr = "";
      String onerec = "";
      int cpos = 0;
      int ix = 0;

      while (ix < TheFile.size()) {
          onerec = ((String)TheFile.elementAt(ix)).trim();
          if (!onerec.startsWith("FIELDSEP")) {  // look for the record holding the separator
              ix++;
              continue;
          }
          // found the record where the sep is defined
          try {
             cpos = onerec.indexOf("=");
           rcstr = onerec.substring(cpos+1).trim();
          } catch (Exception execall) {
              rcstr = "ERROR - could not determine the field separator.";
          }
          break;
      }
      if (rcstr.length() > 0) return rcstr;
      rcstr = "ERROR - no field separator defined.";
      return rcstr;
  }

}
