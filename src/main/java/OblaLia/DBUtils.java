package OblaLia;

import java.io.File;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class DBUtils extends DatabaseUtils implements Constants
{
  private Hashtable      hostDB ;        // field name -> value pairs of the records for the index
  private MoreCSI        mcsi            = null;

  private String         candlehome = "";
  private String         envFile    = "";
  private String         fldSep   = "";
  private static String  fs = File.separator;
  private String         index = "";
  private String         prodCode= "";
  private Vector         envRecs = null;         // records of the environment file

  private int            option      = 1;     // 1 = quote the values and add the shell line
  private int            rcGFS       = 0;
  private int            rcLDB       = 0;

  public DBUtils () {
    super();
  }

  public DBUtils  (String index, String candlehome, String prodCode, MoreCSI mcsi) {
    super();
    this.index      = index;
    this.candlehome = candlehome;
    this.prodCode   = prodCode;
    this.mcsi       = mcsi;
  }

  public DBUtils  (Vector envRecs) {
    super();
    this.envRecs    = envRecs;
    this.rcGFS      = getFieldSep();   // sets field separator for this file
  }

  public DBUtils  (String index, Vector envRecs) {
    super();
    this.index   = index;
    this.envRecs = envRecs;

    this.rcGFS   = getFieldSep();   // sets field separator for this file
    if (this.rcGFS == 0)
      this.rcLDB = loadHostDB();    // stores the records for the index into our own hashtable
  }

  public Vector getEnvRecs () {
    return (this.envRecs != null) ? this.envRecs : new Vector();
  }

  public Hashtable getHostDB () {
    return (this.hostDB != null) ? this.hostDB : new Hashtable();
  }

  public void CloseDBHandles () {
    return;
  }

  public boolean dbOK () {
    if (this.rcGFS == 0 && this.rcLDB == 0)    // two possible fails: field separator or record load
      return true;
    else {
      if (this.envRecs != null)
        this.envRecs.removeAllElements();

      if (this.hostDB != null) {
        Enumeration en = this.hostDB.keys();
        while (en.hasMoreElements())
          this.hostDB.remove(en.nextElement());
      }
    }
    return false;
  }

  // running getFieldSep is a must for all of the following methods !!!
  public int getFieldSep () {
    String    hostname   = "";
    int       i          = 0;
    int       j          = 0;

    fldSep = "";  // init class member

    // Scan the records for the field separator definition
    for (i=0; i < this.envRecs.size(); i++)
    {
      String tmpKPC = (String) this.envRecs.elementAt(i);
      tmpKPC = tmpKPC.trim();

      if (tmpKPC.startsWith("FIELDSEP") == false)
        continue;   // fields separator not found in this record; keep scanning!

      try {
        this.fldSep = tmpKPC.substring(tmpKPC.indexOf("=") + 1);
        this.fldSep = fldSep.trim();
      }
      catch (Exception e) {
        return -1;
      }

      break;   // field separator was found, finished processing
    }

    if (this.fldSep.length() > 0)
      return 0;
    else
      return -1;
  }

  // method to get fields separator character from a kpcenv file
  public String getFieldSep (Vector envRecs) {
    String    hostname   = "";
    String    retVal     = "";
    int       i          = 0;
    int       j          = 0;

    // Scan the records for the field separator definition
    for (i=0; i < envRecs.size(); i++)
    {
      String tmpKPC = (String) envRecs.elementAt(i);
      tmpKPC = tmpKPC.trim();

      if (tmpKPC.startsWith("FIELDSEP") == false)
        continue;   // fields separator not found in this record; keep scanning!

      try {
        retVal = tmpKPC.substring(tmpKPC.indexOf("=") + 1);
        retVal = retVal.trim();
      }
      catch (Exception e) {
        return ("ERROR - could not determine the field separator.");
      }

      break;   // field separator was found, finished processing
    }

    if (retVal.length() > 0)
      return retVal;
    else
      return ("ERROR - no field separator defined.");
  }

  // Loads the records for the index (or, if there are none, the default records) into the hash table
  // Returns 0 for successful load; otherwise returns -1 for possible exception error
  public int loadHostDB () {
    String    hostname   = "";
    String    prodcode   = "";
    String    inst_name  = "";
    String    rem_name   = "";
    int       i          = 0;
    int       j          = 0;

    this.hostDB = new Hashtable();

    // Pass 1 - Scan the records for the index of interest
    for (i=0; i < this.envRecs.size(); i++)
    {
      String tmpKPC = (String) envRecs.elementAt(i);

      StringTokenizer st = new StringTokenizer(tmpKPC, this.fldSep);

      try {
        if (st.hasMoreTokens() == true && st.nextToken().equals(this.index) == true)   // index found?
        {
          if (st.hasMoreTokens() == true)
            hostname = st.nextToken().trim();

          rem_name = "";
          if (st.hasMoreTokens() == true)
            rem_name = st.nextToken().trim();

          if (hostDB.containsKey(hostname) == false)  // save the first one found
            this.hostDB.put(hostname, rem_name);
        }
      }
      catch (Exception e) {
        return -1;  // probably an index problem with malformed record
      }
    }

    if (this.hostDB.isEmpty() == false)   // match found --> exit
      return 0;

    // Pass 2 - Index was not found: Scan the records for the default records
    for (i=0; i < this.envRecs.size(); i++)
    {
      String tmpKPC = (String) envRecs.elementAt(i);

      StringTokenizer st = new StringTokenizer(tmpKPC, this.fldSep);

      try {
        if (st.hasMoreTokens() == true && st.nextToken().equalsIgnoreCase("default") == true)   // default record found?
        {
          if (st.hasMoreTokens() == true)
            hostname = st.nextToken().trim();

          rem_name = "";
          if (st.hasMoreTokens() == true)
            rem_name = st.nextToken().trim();

          if (hostDB.containsKey(hostname) == false)  // save the first one found
            this.hostDB.put(hostname, rem_name);
        }
      }
      catch (Exception e) {
        return -1;  // probably an index problem with malformed record
      }
    }

    return (this.hostDB.size() > 0) ? 0 : -1;  // return 0 only if some records were loaded
  }


  // Returns true if the field for the keyword equals the specified value in any record
  public boolean FindValue (String valueKeyword, String specifiedVal) {
    String    hostname   = "";
    String    prodcode   = "";
    String    inst_name  = "";
    int       i          = 0;
    int       j          = 0;
    int       found      = 0;
    int       fldPos     = 0;

    if (valueKeyword.equalsIgnoreCase("HostName") == true)
      fldPos = 0;

    for (i=0; i < this.envRecs.size(); i++)
    {
      String tmpKPC = (String) envRecs.elementAt(i);

      if (tmpKPC == null || tmpKPC.length() == 0 || tmpKPC.indexOf(this.fldSep) < 0)   // malformed record, skip past it
        continue;

      StringTokenizer st = new StringTokenizer(tmpKPC, this.fldSep);

      try {
        String token = "";

        for (j=0; j <= fldPos; j++)   // read through to get specified token out
          token = st.nextToken();

        if (token.equals(specifiedVal) == true)   // was this it?
          return true;
      }
      catch (Exception e) {
        continue;   // probably an index problem with a malformed record
      }
    }

    return false;   // no match was found
  }

  // Returns a single value for a matching hostname in the hashtable
  public String ReadValue (String hostname) {
    return (this.hostDB.containsKey(hostname) == true) ? (String) this.hostDB.get(hostname) : "";
  }

  public void WriteValue (String hostname, String prodcode) {
    try {
      this.hostDB.put(hostname, prodcode);
    }
    catch (Exception e) {
      return;
    }

    return;
  }

  // Array version of writeValue; writes pairs of hostnames and product codes
  public void WriteValue (String [] hostNames, String [] prodCodes) {
    for (int i=0; i < hostNames.length; i++)
      WriteValue(hostNames[i], prodCodes[i]);

    return;
  }

  // Simplified version of methods above where key and value are in a string vector
  public void WriteValue (Vector keys, Vector values) {
    for (int i=0; i < keys.size(); i++)
      WriteValue((String) keys.elementAt(i), (String) values.elementAt(i));

    return;
  }

  // Two-dimensional array version of writeValue; row 0 holds the keys, row 1 the values
  public void WriteValue (String [][] hostNames) {
    for (int i=0; i < hostNames[0].length; i++)
      if (hostNames[0][i] != null)
        WriteValue(hostNames[0][i], hostNames[1][i]);

    return;
  }

  // This method will delete the records THAT MATCH the index on the 1st field value
  public void DeleteAllValues () {
    String    hostname   = "";
    String    prodcode   = "";
    Object    optObj     = null;
    int       i          = 0;
    int       j          = 0;

    // Scan the records and delete the ones that match on the specified field
    Vector copy = (Vector) this.envRecs.clone();

    for (i=0; i < copy.size(); i++)
    {
      String tmpKPC = (String) copy.elementAt(i);

      int k = tmpKPC.indexOf(this.fldSep);

      if (k > 0 && tmpKPC.substring(0,k).trim().equals(this.index) == true)
      {
        this.envRecs.removeElement(tmpKPC);
      }
    }

    return;
  }

  // Creates a complete KPC environment file from all information contained in this object
  public Vector createKpcenvRecs (String dbcolfs, Hashtable kpcenv_hash) {
    Object optObj  = null;
    String comment = "";
    String retStr  = "";

    Vector retVec  = new Vector(100, 40);
    Vector k_fields = new Vector(40, 20);  // put the keys in a vector so they can be sorted

    // Step 1 - collect the field names from the hash table
    Enumeration en = kpcenv_hash.keys();

    while (en.hasMoreElements()) {
      String tmpStr = (String) en.nextElement();
      if (k_fields.contains(tmpStr) == false)
        k_fields.addElement(tmpStr);
    }

    // sort the field names before any records are created
    ProductDB.sortStringVector(k_fields);

    // We're ready to process our results; FIRST we copy other records not for this set of records
    for (int i=0; i < this.envRecs.size(); i++)
    {
      String record = (String) this.envRecs.elementAt(i);
      if (record.startsWith(dbcolfs + this.fldSep) == true)
        continue;

      if (retVec.contains(record) == false)
        retVec.addElement(record);
    }

    // Build the records
    for (int i=0; i < k_fields.size(); i++)
    {
      String fieldName = (String) k_fields.elementAt(i);
      String record    = (String) kpcenv_hash.get(fieldName);
      if (record.length() > 0)
        record = dbcolfs + this.fldSep + fieldName + this.fldSep + record + this.fldSep;   // add fields separator to end of record
      else
        record = dbcolfs + this.fldSep + fieldName + this.fldSep;

      if (retVec.contains(record) == false)
        retVec.addElement(record);
    }

    this.envRecs = retVec;
    return retVec;
  }

  // Overloaded method to create a configuration file with the given option
  public Vector createConfigRecs (Hashtable kpcenv_hash, Vector c_os_ix_file, int option) {
    Object optObj  = null;

    this.option = option;

    Vector retVec = createConfigRecs(kpcenv_hash, c_os_ix_file);

    return (retVec != null) ? retVec : new Vector(10, 5);
  }

  // Builds the configuration file lines from the template lines and the settings in the hash table
  public Vector createConfigRecs (Hashtable kpcenv_hash, Vector c_os_ix_file) {
    String    productCode   = "";
    String    hostname      = "";
    String    instanceName  = "";
    String    tmpSettingsStr = "";
    String    binarch       = "";
    String    candleHome    = "";
    int       i = 0;
    int       j = 0;
    int       rc = 0;

    Vector retVec    = new Vector(60, 20);
    Vector config_vec = new Vector(60, 20);

    if (kpcenv_hash.containsKey("BINARCH") == true)
      binarch = (String) kpcenv_hash.get("BINARCH");

    if (kpcenv_hash.containsKey("CANDLEHOME") == true)
      candleHome = (String) kpcenv_hash.get("CANDLEHOME");

    if (kpcenv_hash.containsKey("PRODUCTCODE") == true)
      productCode = (String) kpcenv_hash.get("PRODUCTCODE");

    try {
      // Replace all Delimited Strings for the settings (always beginning and ending with '$')
      boolean create_htmldir = true;    // add the HTML directory unless the template has one

      for (i=0; i < c_os_ix_file.size(); i++) {
        String tmpStr = (String) c_os_ix_file.elementAt(i);

        if (tmpStr.indexOf("CT_CMSLIST") >= 0)   // build the TEMS list from the protocol settings
        {
          String cmsHost      = "";
          String ftoStr       = "";
          String mirrorHost   = "";
          String luName       = "";
          String logMode      = "";
          String netName      = "";
          String protocol1    = "";
          String protocol2    = "";
          String protocol3    = "";
          String hsLuName     = "";
          String hsLogMode    = "";
          String hsNetName    = "";
          String hsProtocol1  = "";
          String hsProtocol2  = "";
          String hsProtocol3  = "";
          int    entryCount   = 6;   // three TEMS entries plus three mirror entries
          String cmsList      = "export CT_CMSLIST=";

          if (kpcenv_hash.containsKey("HOSTNAME") == true)
            cmsHost = (String) kpcenv_hash.get("HOSTNAME");

          if (kpcenv_hash.containsKey("FTO") == true)
            ftoStr = (String) kpcenv_hash.get("FTO");

          if (kpcenv_hash.containsKey("MIRROR") == true)
            mirrorHost = (String) kpcenv_hash.get("MIRROR");

          if (kpcenv_hash.containsKey("NETWORKPROTOCOL") == true)
            protocol1 = (String) kpcenv_hash.get("NETWORKPROTOCOL");

          if (kpcenv_hash.containsKey("BK1NETWORKPROTOCOL") == true)
            protocol2 = (String) kpcenv_hash.get("BK1NETWORKPROTOCOL");

          if (kpcenv_hash.containsKey("BK2NETWORKPROTOCOL") == true)
            protocol3 = (String) kpcenv_hash.get("BK2NETWORKPROTOCOL");

          if (kpcenv_hash.containsKey("LUNAME") == true)
            luName = (String) kpcenv_hash.get("LUNAME");

          if (kpcenv_hash.containsKey("LOGMODE") == true)
            logMode = (String) kpcenv_hash.get("LOGMODE");

          if (kpcenv_hash.containsKey("NETNAME") == true)
            netName = (String) kpcenv_hash.get("NETNAME");

          if (kpcenv_hash.containsKey("HSNETWORKPROTOCOL") == true)
            hsProtocol1 = (String) kpcenv_hash.get("HSNETWORKPROTOCOL");

          if (kpcenv_hash.containsKey("BK1HSNETWORKPROTOCOL") == true)
            hsProtocol2 = (String) kpcenv_hash.get("BK1HSNETWORKPROTOCOL");

          if (kpcenv_hash.containsKey("BK2HSNETWORKPROTOCOL") == true)
            hsProtocol3 = (String) kpcenv_hash.get("BK2HSNETWORKPROTOCOL");

          if (kpcenv_hash.containsKey("HSLUNAME") == true)
            hsLuName = (String) kpcenv_hash.get("HSLUNAME");

          if (kpcenv_hash.containsKey("HSLOGMODE") == true)
            hsLogMode = (String) kpcenv_hash.get("HSLOGMODE");

          if (kpcenv_hash.containsKey("HSNETNAME") == true)
            hsNetName = (String) kpcenv_hash.get("HSNETNAME");

          // drop a trailing ':' from the mirror protocols
          if (hsProtocol1.length() > 0 && hsProtocol1.endsWith(":") == true)
            hsProtocol1 = hsProtocol1.substring(0, hsProtocol1.length() - 1);

          if (hsProtocol2.length() > 0 && hsProtocol2.endsWith(":") == true)
            hsProtocol2 = hsProtocol2.substring(0, hsProtocol2.length() - 1);

          if (hsProtocol3.length() > 0 && hsProtocol3.endsWith(":") == true)
            hsProtocol3 = hsProtocol3.substring(0, hsProtocol3.length() - 1);

          if (protocol2.equalsIgnoreCase("none") == true)
            protocol3 = "none";

          if (hsProtocol2.equalsIgnoreCase("none") == true)
            hsProtocol3 = "none";

          if (ftoStr.equalsIgnoreCase("NO") == true)   // no mirror entries
            entryCount = 3;

          for (j=0; j < entryCount; j++)
          {
            String protocol = protocol1;
            if (j == 1)
              protocol = protocol2;
            if (j == 2)
              protocol = protocol3;
            if (j == 3)
              protocol = hsProtocol1;
            if (j == 4)
              protocol = hsProtocol2;
            if (j == 5)
              protocol = hsProtocol3;

            if (protocol.equals("ip") == false && protocol.equals("ip.pipe") == false && protocol.equals("ip.spipe") == false)
            {
              if (protocol.equals("sna") == true)
              {
                if (j < 3)
                  cmsList = cmsList + protocol + ":" + netName + "." + luName + "." + logMode + ".SNASOCKETS;";
                else
                  cmsList = cmsList + protocol + ":" + hsNetName + "." + hsLuName + "." + hsLogMode + ".SNASOCKETS;";
              }
            }
            else if (j < 3)
            {
              if (Utilities.testIP(cmsHost) == 0)
                cmsList = cmsList + protocol + ":#" + cmsHost + ";";
              else
                cmsList = cmsList + protocol + ":" + cmsHost + ";";
            }
            else if (Utilities.testIP(mirrorHost) == 0)
              cmsList = cmsList + protocol + ":#" + mirrorHost + ";";
            else
              cmsList = cmsList + protocol + ":" + mirrorHost + ";";
          }

          tmpStr = cmsList.substring(0, cmsList.length() - 1);   // drop the last character
        }
        else if (tmpStr.indexOf("KDE_TRANSPORT") >= 0)   // these two lines are not carried over
          continue;
        else if (tmpStr.indexOf("KDC_PORTS") >= 0)
          continue;
        else if (tmpStr.indexOf("KDC_FAMILIES") >= 0 && productCode.equals("ru") == false)
          tmpStr = getKDC_Families(productCode, kpcenv_hash, tmpStr);
        else if (tmpStr.indexOf("KDS_KCF_DB2_NAME=") >= 0)   // only kept if the DB2 option contains a value
        {
          if (Utilities.isDefined((String) kpcenv_hash.get("KDS_KCF_DB2_NAME")) == false)
            continue;   // intentional - skip adding this entry
          else
            tmpStr = "KDS_KCF_DB2_NAME=RKCFAPLT";
        }
        else if (tmpStr.indexOf("KDS_RUN") >= 0)
        {
          String sectionName = "";
          String soapDir     = "";
          if (kpcenv_hash.containsKey("BINARCH") == true)
            binarch = (String) kpcenv_hash.get("BINARCH");

          if (Utilities.isSoapEnabled() == true)   // soap option present
            if (tmpStr.indexOf("KSHCMS.WEBSQL") == -1)    // was it already added?
              tmpStr = tmpStr + ";KSHCMS.WEBSQL";
        }
        else if (tmpStr.indexOf("COMMAND=ktxagent") >= 0 && productCode.equals("tx"))    /* it's either ktxagent or ktxagent7x */
        {
          String level = "";

          if (kpcenv_hash.containsKey("TXLEVEL") == true)
            level = (String) kpcenv_hash.get("TXLEVEL");

          if (level.length() == 0)  // set to V6.5 as default if nothing specified
            level = "6.5";

          if (level.equalsIgnoreCase("7.X") == true)
            tmpStr = "COMMAND=ktxagent7x";
        }
        else if (tmpStr.indexOf("KSH_DIRECTORY=") >= 0)   // flag that HTML directory is already present
          create_htmldir = false;
        else   // replace any known tokens
          tmpStr = replaceDelimitedString(tmpStr, kpcenv_hash);

        config_vec.addElement(tmpStr);
      }

      // Generate the HTML directory name variable if SOAP is enabled and the template did not have one
      if (Utilities.isSoapEnabled() == true && create_htmldir == true)
      {
        String cellName = "";
        if (kpcenv_hash.containsKey("CELLNAME") == true)
          cellName = (String) kpcenv_hash.get("CELLNAME");

        config_vec.addElement("KSH_DIRECTORY=" + candleHome + this.fs + "tables" + this.fs + cellName + this.fs + "HTML");
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // Generate the PrimaryIP variable if necessary - removing old if it exists
    if (productCode.equals("ms") == false)  // no need for this variable on a TEMS product
    {
      String primaryIP = "";
      if (kpcenv_hash.containsKey("PRIMARYIP") == true)
        primaryIP = (String) kpcenv_hash.get("PRIMARYIP");

      if (primaryIP.equalsIgnoreCase("none") == true)
        primaryIP = "";

      for (i=0; i < config_vec.size(); i++)
      {
        String tmpStr = (String) config_vec.elementAt(i);
        if (tmpStr.startsWith("KDCB0_HOSTNAME") == true)   // already exists; remove it here and we'll add a new later
        {
          config_vec.removeElementAt(i);   // old primary IP value removed
          break;
        }
      }

      if (primaryIP.length() > 0)    // updates with new primary IP values
        config_vec.addElement("KDCB0_HOSTNAME=" + primaryIP);
    }

    // done with first pass, lets see if we have to put quotes around the entire value
    // also, let's insert a shell line first
    if (this.option == 1 && productCode.equals("mf") == false && productCode.equals("m4") == false)
      config_vec.insertElementAt("#!/bin/ksh", 0);

    for (i=0; i < config_vec.size(); i++) {
      String tmpStr = (String) config_vec.elementAt(i);
      if (this.option == 1) {
        int ix = tmpStr.indexOf("=");

        if (ix > -1)
          if (productCode.equals("mf") == false && productCode.equals("m4") == false)   // no quotes for these agents
          {
            tmpStr = tmpStr.substring(0, ix) + "='" + tmpStr.substring(ix + 1) + "'";
          }
      }

      retVec.addElement(tmpStr);   // add line into vector
    }

    // If this is an HD agent, the CLASSPATH statement is replaced by one at the file end
    if (productCode.equals("hd") == true)
    {
      String newStr = "CLASSPATH=" + candleHome + "/" + binarch + "/bin/jdbc.jar:" + candleHome + "/" + binarch + "/bin/khdxprtj.jar:${CLASSPATH}";

      for (i=0; i < retVec.size(); i++)
      {
        String tmpStr = (String) retVec.elementAt(i);
        if (tmpStr.startsWith("CLASSPATH=") == true)
        {
          retVec.removeElementAt(i);
          retVec.addElement(newStr);
          break;
        }
      }
    }

    return retVec;
  }

  public String getKDC_Families (String prodCode, Hashtable kpcenv_hash, String tmpStr) {
    int entryCount  = 3;
    String    hostname      = "";
    String    instanceName  = "";
    String    tmpSettingsStr = "";
    String    binarch       = "";
    String    net_protocol_1 = "";
    String    net_protocol_2 = "";
    String    net_protocol_3 = "";
    String    ip_port       = "";
    String    ip_pipe_port  = "";
    String    ip_spipe_port = "";
    String    sna_port      = "135";
    String    protocol      = "";
    String    retStr        = "";

    if (kpcenv_hash.containsKey("NETWORKPROTOCOL") == true)
      net_protocol_1 = (String) kpcenv_hash.get("NETWORKPROTOCOL");

    if (kpcenv_hash.containsKey("BK1NETWORKPROTOCOL") == true)
      net_protocol_2 = (String) kpcenv_hash.get("BK1NETWORKPROTOCOL");

    if (kpcenv_hash.containsKey("BK2NETWORKPROTOCOL") == true)
      net_protocol_3 = (String) kpcenv_hash.get("BK2NETWORKPROTOCOL");

    if (kpcenv_hash.containsKey("PORTNUMBER") == true) {   // IP port #, if present
      ip_port = Utilities.editPortSpec((String) kpcenv_hash.get("PORTNUMBER"), true);

      if (ip_port.startsWith("ERROR") == true) {
        System.out.println(ip_port);
        ip_port = "";
      }
    }

    if (kpcenv_hash.containsKey("IPPIPEPORTNUMBER") == true)
      ip_pipe_port  = (String) kpcenv_hash.get("IPPIPEPORTNUMBER");

    if (kpcenv_hash.containsKey("IPSPIPEPORTNUMBER") == true)
      ip_spipe_port = (String) kpcenv_hash.get("IPSPIPEPORTNUMBER");

    // non-default values only get their tokens replaced
    if (tmpStr.indexOf("DEFAULT_PROTOCOL_SETTINGS") < 0 && tmpStr.equals("KDC_FAMILIES=$NETWORKPROTOCOL$") == false)
      return Utilities.textReplace(Utilities.textReplace(Utilities.textReplace(tmpStr, "$NETWORKPROTOCOL$", net_protocol_1),
          "$IPPIPEPORTNUMBER$", ip_pipe_port), "$PORTNUMBER$", ip_port);

    String protoStr = "";
    int ip_used     = 0;
    int ip_pipe_used = 0;
    int ip_spipe_used = 0;
    int sna_used    = 0;

    for (int j=0; j < entryCount; j++)   // must go in entry number order! (maximum 3 entries)
    {
      if (j == 0)
        protocol = net_protocol_1;
      else if (j == 1)
        protocol = net_protocol_2;
      else
        protocol = net_protocol_3;

      if (protocol.equals("ip"))
      {
        protoStr = protoStr + ip_port + " ";
        ip_used = 1;
      }
      else if (protocol.equals("ip.pipe"))
      {
        protoStr = protoStr + "ip.pipe port:" + ip_pipe_port + " ";
        ip_pipe_used = 1;
      }
      else if (protocol.equals("ip.spipe"))
      {
        protoStr = protoStr + "ip.spipe port:" + ip_spipe_port + " ";
        ip_spipe_used = 1;
      }
      else if (protocol.equals("sna"))
      {
        protoStr = protoStr + "sna port:" + sna_port + " ";
        sna_used = 1;
      }
      else   // ends when we run out of entries!
        break;
    }

    // unused protocols are switched off at the end of the string
    if (ip_used == 0)
      protoStr = protoStr + "ip use:n ";
    if (ip_pipe_used == 0)
      protoStr = protoStr + "ip.pipe use:n ";
    if (ip_spipe_used == 0)
      protoStr = protoStr + "ip.spipe use:n ";
    if (sna_used == 0)
      protoStr = protoStr + "sna use:n ";

    protoStr = protoStr.trim();

    if (prodCode.equals("br") == false)
    {
      if (Utilities.isSoapEnabled() == true)
        retStr = "export KDC_FAMILIES=" + protoStr + " HTTP:1920";
      else
        retStr = "export KDC_FAMILIES=" + protoStr;
    }
    else
      retStr = "export KDC_FAMILIES=HTTP:1922 " + protoStr;

    return retStr;
  }

  public String replaceDelimitedString (String token, Hashtable kpcenv_hash) {
    return replaceDelimitedString(token, '$', kpcenv_hash);
  }

  // Replace formatted variables in string with values for them
  public String replaceDelimitedString (String token, char delim, Hashtable kpcenv_hash) {
    String retStr    = "";
    String tmpSettingsStr = "";
    int    i         = 0;
    int    j         = 0;

    for (i=token.indexOf(delim), j=token.indexOf(delim, i+1); i != -1 && j != -1;)
    {
      tmpSettingsStr = token.substring(i+1, j);

      String tmpStr = "";
      if (kpcenv_hash.containsKey(tmpSettingsStr) == true)
        tmpStr = (String) kpcenv_hash.get(tmpSettingsStr);

      if (tmpSettingsStr.equals("SAPPASSWORD") == true && tmpStr.length() > 0)
        tmpStr = Utilities.scramble(tmpStr.trim());

      if (i != 0)
        retStr = token.substring(0, i) + tmpStr + token.substring(j+1);
      else  // the variable is at the start of the string
        retStr = tmpStr + token.substring(j+1);

      // cursor preparation for next iteration
      token = retStr;
      i = token.indexOf(delim);
      if (i != -1)
      {
        j = token.indexOf(delim, i+1);
        if (j == -1)   // mark as exit if there is no second delimiter
          i = -1;
      }
      else   // no further look-ups needed
        j = -1;

      if (tmpSettingsStr.equals("SAPPASSWORD") == true)   // only one substitution for the password
        break;
    }

    if (retStr.length() == 0)   // if the length is zero, then there were no substitutions
      retStr = token;    // just return the original string

    return retStr;       // return the string with substitutions made (if there were any)
  }

  public String GetBinarch (String inst_name) {
    return getFromRunInfo(this.index, "?", inst_name, "?", "!");
  }

  public String GetCMSPID (String inst_name) {
    return getFromRunInfo(this.index, "ms", "!", inst_name, "?");
  }

  public String GetInstance (String inst_name) {
    return getFromRunInfo(this.index, this.prodCode, inst_name, "!", "?");
  }

  public String [] GetRunningInstances (String inst_name) {
    return getFromRunInfo2("!", this.prodCode, "?", inst_name, "?");
  }

  public String GetInstance1 (String inst_name) {
    return getFromRunInfo(this.index, "?", inst_name, "!", "?");
  }

  public String GetProductCode (String inst_name) {
    return getFromRunInfo(this.index, "!", inst_name, "?", "?");
  }

  public String [] GetRunPID () {
    return getFromRunInfo2(this.index, this.prodCode, "!", "?", "?");
  }

  public String [] GetRunPIDs () {
    return getFromRunInfo2(this.index, "?", "!", "?", "?");
  }

  // Looks up a RunInfo record: "?" matches any value, "!" matches any value and selects the field to return
  public String getFromRunInfo (String hostname, String prodCode, String instName, String pid, String binarch) {
    String    csiPath    = null;
    Vector    kpcenv_vec = null;
    String    firstStr   = "";
    String    secondStr  = "";
    String    thirdStr   = "";
    String    fourthStr  = "";
    String    fifthStr   = "";
    String    username   = "";
    String    key   = "";
    Object    tmp_obj    = null;
    String    comment    = "";
    String    retStr     = "";
    String    matchStr   = "";
    String    param1     = "";
    String    param2     = "";
    String    param3     = "";
    String    param4     = "";
    String    param5     = "";
    int       i          = 0;
    int       j          = 0;
    boolean   found      = false;

    csiPath = this.candlehome + fs + "config" + fs + ".ConfigData" + fs + "RunInfo";
    kpcenv_vec = MoreCSI.getBigKFile(csiPath);
    if (kpcenv_vec == null)
      return "ERROR - could not get the contents of \"" + csiPath + "\"";

    if (kpcenv_vec.isEmpty() == true)   // was file empty?
      return "";

    String fieldSep = getFieldSep(kpcenv_vec);

    if (fieldSep.startsWith("ERROR") == true)
      return fieldSep;

    param1 = hostname.trim();
    param2 = prodCode.trim();
    param3 = instName.trim();
    param4 = pid.trim();
    param5 = binarch.trim();

    for (i=0; i < kpcenv_vec.size(); i++)
    {
      String tmpStr   = (String) kpcenv_vec.elementAt(i);
      tmpStr = tmpStr.trim();

      if (tmpStr.startsWith("FIELDSEP") == true || tmpStr.indexOf(fieldSep) < 0)
        continue;   // malformed record, skip past it

      StringTokenizer st = new StringTokenizer(tmpStr, fieldSep);

      if (st.countTokens() == 5)    // sanity check to ensure record is not corrupted
      {
        firstStr   = st.nextToken().trim();
        secondStr  = st.nextToken().trim();
        thirdStr   = st.nextToken().trim();
        fourthStr  = st.nextToken().trim();
        fifthStr   = st.nextToken().trim();

        if (param1.equals("?") == true)     // any value matches
          hostname = firstStr;
        else if (param1.equals("!") == true)
          retStr = hostname = firstStr;
        else
          hostname = param1;

        if (param2.equals("?") == true)     // any value matches
          prodCode = secondStr;
        else if (param2.equals("!") == true)
          retStr = prodCode = secondStr;
        else
          prodCode = param2;

        if (param3.equals("?") == true)     // any value matches
          instName = thirdStr;
        else if (param3.equals("!") == true)
          retStr = instName = thirdStr;
        else
          instName = param3;

        if (param4.equals("?") == true)     // any value matches
          pid = fourthStr;
        else if (param4.equals("!") == true)
          retStr = pid = fourthStr;
        else
          pid = param4;

        if (param5.equals("?") == true)     // any value matches
          username = fifthStr;
        else if (param5.equals("!") == true)
          retStr = username = fifthStr;
        else
          username = param5;

        key = hostname + fieldSep + prodCode + fieldSep + instName + fieldSep + pid + fieldSep + username + fieldSep;
        if (key.equals(tmpStr) == true)
        {
          found = true;
          matchStr = retStr;
        }
      }
      else
        continue;   // malformed logic ... continue
    }

    if (found == true)
      return matchStr;
    else
      return "";
  }

  // The following methods will return an array of values based on the parameter values sent
  public String [] getFromRunInfo2 (String param1, String param2, String param3, String param4, String param5) {
    String    csiPath    = null;
    Vector    kpcenv_vec = null;
    Vector    retVec     = new Vector(10, 10);
    String [] retArr     = new String[1];
    String    firstStr   = "";
    String    secondStr  = "";
    String    thirdStr   = "";
    String    fourthStr  = "";
    String    fifthStr   = "";
    String    hostname   = "";
    String    prodCode   = "";
    String    instName   = "";
    String    pid        = "";
    String    binarch    = "";
    String    key        = "";
    Object    tmp_obj    = null;
    String    comment    = "";
    String    retStr     = "";
    int       i          = 0;
    int       j          = 0;

    csiPath = this.candlehome + fs + "config" + fs + ".ConfigData" + fs + "RunInfo";
    kpcenv_vec = MoreCSI.getBigKFile(csiPath);
    if (kpcenv_vec == null) {
      retArr[0] = "ERROR - could not get the contents of \"" + csiPath + "\"";
      return retArr;
    }

    if (kpcenv_vec.isEmpty() == true) {  // was file empty?
      retArr[0] = "";
      return retArr;
    }

    String fieldSep = getFieldSep(kpcenv_vec);

    if (fieldSep.startsWith("ERROR") == true) {
      retArr[0] = fieldSep;
      return retArr;
    }

    // Remember - this file is a line-sequential, custom file
    param1 = param1.trim();
    param2 = param2.trim();
    param3 = param3.trim();
    param4 = param4.trim();
    param5 = param5.trim();

    for (i=0; i < kpcenv_vec.size(); i++)
    {
      String tmpStr   = (String) kpcenv_vec.elementAt(i);
      tmpStr = tmpStr.trim();

      if (tmpStr.startsWith("FIELDSEP") == true || tmpStr.indexOf(fieldSep) < 0)
        continue;   // malformed record, skip past it

      StringTokenizer st = new StringTokenizer(tmpStr, fieldSep);

      if (st.countTokens() == 5)    // sanity check to ensure record is not corrupted
      {
        firstStr   = st.nextToken().trim();
        secondStr  = st.nextToken().trim();
        thirdStr   = st.nextToken().trim();
        fourthStr  = st.nextToken().trim();
        fifthStr   = st.nextToken().trim();

        if (param1.equals("?") == true)     // any value matches
          hostname = firstStr;
        else if (param1.equals("!") == true)
          retStr = hostname = firstStr;
        else
          hostname = param1;

        if (param2.equals("?") == true)     // any value matches
          prodCode = secondStr;
        else if (param2.equals("!") == true)
          retStr = prodCode = secondStr;
        else
          prodCode = param2;

        if (param3.equals("?") == true)     // any value matches
          instName = thirdStr;
        else if (param3.equals("!") == true)
          retStr = instName = thirdStr;
        else
          instName = param3;

        if (param4.equals("?") == true)     // any value matches
          pid = fourthStr;
        else if (param4.equals("!") == true)
          retStr = pid = fourthStr;
        else
          pid = param4;

        if (param5.equals("?") == true)     // any value matches
          binarch = fifthStr;
        else if (param5.equals("!") == true)
          retStr = binarch = fifthStr;
        else
          binarch = param5;

        key = hostname + fieldSep + prodCode + fieldSep + instName + fieldSep + pid + fieldSep + binarch + fieldSep;
        if (key.equals(tmpStr) == true && retVec.contains(retStr) == false)
          retVec.addElement(retStr);
      }
      else
        continue;   // malformed logic ... continue
    }

    if (retVec.size() > 0) {
      ProductDB.sortStringVector(retVec);
      String [] sortedArr = new String[retVec.size()];
      retVec.copyInto(sortedArr);
      return sortedArr;
    }

    retArr[0] = "";
    return retArr;
  }

  public String [] ListOfAllConfiguredCMS () {
    String    csiPath    = null;
    Vector    kpcenv_vec = null;
    Vector    retVec     = new Vector(10, 10);
    String [] retArr     = new String[1];
    String    firstStr   = "";
    String    secondStr  = "";
    Object    tmp_obj    = null;
    String    comment    = "";
    String    retStr     = "";
    int       i          = 0;
    int       j          = 0;

    csiPath = this.candlehome + fs + "config" + fs + ".ConfigData" + fs + "k" + "ms" + "env";
    kpcenv_vec = MoreCSI.getBigKFile(csiPath);
    if (kpcenv_vec == null || kpcenv_vec.isEmpty() == true) {
      retArr[0] = "ERROR - could not get the contents of \"" + csiPath + "\"";
      return retArr;
    }

    String fieldSep = getFieldSep(kpcenv_vec);

    if (fieldSep.startsWith("ERROR") == true) {
      retArr[0] = fieldSep;
      return retArr;
    }

    for (i=0; i < kpcenv_vec.size(); i++)
    {
      String tmpStr = (String) kpcenv_vec.elementAt(i);
      tmpStr = tmpStr.trim();

      if (tmpStr.startsWith("FIELDSEP") == true)
        continue;   // separator definition, skip past it

      try {
        int ix1 = tmpStr.indexOf(fieldSep);
        if (ix1 < 0)
          continue;   // malformed record, skip past it

        String cms_name = tmpStr.substring(0, ix1);
        cms_name = cms_name.trim();
        if (cms_name.equalsIgnoreCase("default") == true)
          continue;

        int ix2 = tmpStr.indexOf(fieldSep, ix1+1);   // get the offset of the 2nd separator
        String firstToken = tmpStr.substring(ix1+1, ix2).trim();
        if (firstToken.equals("CELLNAME") == true)
        {
          int ix3 = tmpStr.indexOf(fieldSep, ix2+1);   // get the offset of the 3rd separator
          if (ix3 < 0)
            continue;   // ran off the end of the string

          String ecn = tmpStr.substring(ix2+1, ix3).trim();   // the cell name value
          if (retVec.contains(ecn) == false)
            retVec.addElement(ecn);
        }
      }
      catch (Exception e) {
        retArr[0] = "ERROR - could not parse record \"" + tmpStr + "\"";
        return retArr;
      }
    }

    if (retVec.size() > 0)
    {
      ProductDB.sortStringVector(retVec);
      retArr = new String[retVec.size()];
      retVec.copyInto(retArr);
      retStr = "";
      return retArr;
    }

    retArr[0] = "";
    return retArr;
  }

  // This method will return the contents of the RunInfo file in three arrays
  public String [][] ListOfAllRunningAgents() {
    String    csiPath    = null;
    Vector    kpcenv_vec = null;

    Vector    instVec     = new Vector(10, 10);
    Vector    agentVec    = new Vector(10, 10);
    Vector    userVec     = new Vector(10, 10);

    String []   retArr     = new String[1];
    String [][] retArr2    = null;
    String    firstStr   = "";
    String    secondStr  = "";
    String    thirdStr   = "";
    String    fourthStr  = "";
    String    fifthStr   = "";
    Object    tmp_obj    = null;
    String    comment    = "";
    String    retStr     = "";
    int       i          = 0;
    int       j          = 0;

    csiPath = this.candlehome + fs + "config" + fs + ".ConfigData" + fs + "RunInfo";
    kpcenv_vec = MoreCSI.getBigKFile(csiPath);
    if (kpcenv_vec == null) {
      retArr[0] = "ERROR - could not get the contents of \"" + csiPath + "\"";
      retArr2 = new String[1][];
      retArr2[0] = retArr;
      return retArr2;
    }

    if (kpcenv_vec.isEmpty() == true) {  // was file empty?
      retArr[0] = "";
      retArr2 = new String[1][];
      retArr2[0] = retArr;
      return retArr2;
    }

    String fieldSep = getFieldSep(kpcenv_vec);

    if (fieldSep.startsWith("ERROR") == true) {
      retArr[0] = fieldSep;
      retArr2 = new String[1][];
      retArr2[0] = retArr;
      return retArr2;
    }

    for (i=0; i < kpcenv_vec.size(); i++)
    {
      String tmpStr = (String) kpcenv_vec.elementAt(i);
      tmpStr = tmpStr.trim();

      if (tmpStr.startsWith("FIELDSEP") == true || tmpStr.indexOf(fieldSep) < 0)
        continue;   // malformed record, skip past it

      StringTokenizer st = new StringTokenizer(tmpStr, fieldSep);

      j = 0;
      while (st.hasMoreTokens() == true) {
        if (j == 0)
          instVec.addElement(st.nextToken().trim());
        else if (j == 1)
          agentVec.addElement(st.nextToken().trim());
        else if (j == 4)
          userVec.addElement(st.nextToken().trim());
        else
          st.nextToken();   // throw it away

        j++;
      }
    }

    if (userVec.isEmpty() == false && agentVec.isEmpty() == false && instVec.isEmpty() == false)
    {
      retArr2 = new String[3][];
      retArr2[0] = new String[userVec.size()];
      retArr2[1] = new String[agentVec.size()];
      retArr2[2] = new String[instVec.size()];

      userVec.copyInto(retArr2[0]);
      agentVec.copyInto(retArr2[1]);
      instVec.copyInto(retArr2[2]);

      return retArr2;
    }

    retArr[0] = "";
    retArr2 = new String[1][];
    retArr2[0] = retArr;
    return retArr2;
  }

  // This method gets all products configured into ConfigInfo file
  public String [] ListOfConfiguredAgents () {
    String    csiPath    = null;
    Vector    kpcenv_vec = null;
    Vector    retVec     = new Vector(10, 10);
    String [] retArr     = new String[1];
    String    firstStr   = "";
    String    secondStr  = "";
    Object    tmp_obj    = null;
    String    comment    = "";
    String    retStr     = "";
    int       i          = 0;
    int       j          = 0;
    String    fldSep     = "|";   // separator used in the ConfigInfo file

    csiPath = this.candlehome + fs + "config" + fs + ".ConfigData" + fs + "ConfigInfo";
    kpcenv_vec = MoreCSI.getBigKFile(csiPath);
    if (kpcenv_vec == null) {
      retArr[0] = "ERROR - could not get the contents of \"" + csiPath + "\"";
      return retArr;
    }

    if (kpcenv_vec.isEmpty() == true) {  // was file empty?
      retArr[0] = "";
      return retArr;
    }

    for (i=0; i < kpcenv_vec.size(); i++)
    {
      String tmpStr = (String) kpcenv_vec.elementAt(i);
      tmpStr = tmpStr.trim();

      if (tmpStr.startsWith("FIELDSEP") == true)
        continue;   // separator definition, skip past it

      try {
        int ix1 = tmpStr.indexOf(fldSep);
        if (ix1 < 0)
          continue;   // malformed record, skip past it

        String prod_code = tmpStr.substring(0, ix1);
        prod_code = prod_code.trim();
        if (retVec.contains(prod_code) == false)
          retVec.addElement(prod_code);

      }
      catch (Exception e) {
        retArr[0] = "ERROR - could not parse record \"" + tmpStr + "\"";
        return retArr;
      }
    }

    if (retVec.size() > 0)
    {
      ProductDB.sortStringVector(retVec);
      retArr = new String[retVec.size()];
      retVec.copyInto(retArr);
      retStr = "";
      return retArr;
    }

    retArr[0] = "";
    return retArr;
  }

  public String [] ListOfConfiguredCMS (String binarch) {
    return listFromKpcenv("ms", "HOSTNAME", binarch);
  }

  public String [] ListOfConfiguredPS (String binarch) {
    return listFromKpcenv("ps", "BINARCH", binarch);
  }

  public String [] ListOfConfiguredSAP (String binarch) {
    return listFromKpcenv("sa", "BINARCH", binarch);
  }

  public String [] ListOfConfiguredTX (String binarch) {
    return listFromKpcenv("tx", "BINARCH", binarch);
  }

  // method returns all names for a product associated with a binarch
  public String [] ListOfConfiguredPC (String binarch, String param2) {
    String [] temp_arr = listFromKpcenv(param2, "BINARCH", binarch);

    // drop the empty entries
    Vector temp = new Vector(temp_arr.length);
    for (int i=0; i < temp_arr.length; i++)
      if (temp_arr[i].equals("") == false)
        temp.addElement(temp_arr[i]);

    String [] ret_arr = null;  // an array with one empty string if no non-blank string can be found
    if (temp.size() > 0)
    {
      ret_arr = new String[temp.size()];
      for (int i=0; i < temp.size(); i++)
        ret_arr[i] = (String) temp.elementAt(i);
    }
    else
    {
      ret_arr = new String[1];
      ret_arr[0] = "";
    }

    return ret_arr;
  }

  // Returns the configured UM names for a binarch that have at least one instance
  public String [] ListOfConfiguredUM (String binarch) {
    int i          = 0;

    String [] prod_code_arr = listFromKpcenv("um", "BINARCH", binarch);

    Vector temp = new Vector(prod_code_arr.length);

    for (int ii=0; ii < prod_code_arr.length; ii++)
    {
      String inst_name_STR = "_" + prod_code_arr[ii];
      String [] inst_name_arr = listFromKpcenv("um", "INSTANCE", inst_name_STR);
      int j = 0;

      if (inst_name_arr[0].equals("") == false)    // must contain at least one instance to be admitted to list
        temp.addElement(prod_code_arr[ii]);
    }

    String [] ret_arr = null;
    if (temp.size() > 0)
    {
      ret_arr = new String[temp.size()];
      for (int ii=0; ii < temp.size(); ii++)
        ret_arr[ii] = (String) temp.elementAt(ii);
    }
    else
    {
      ret_arr = new String[1];
      ret_arr[0] = "";
    }

    return ret_arr;
  }

  // Returns an array with one empty string if none are found
  public String [] ListOfHostNames (String binarch) {
    return listFromKpcenv(this.prodCode, "BINARCH", binarch);
  }

  public String [] ListOfInstances () {
    return getFromRunInfo2(this.index, this.prodCode, "?", "!", "?");
  }

  public String [] ListOfRunningAgents () {
    return getFromRunInfo2(this.index, "!", "?", "?", "?");
  }

  public String [] ListOfRunningCMS () {
    return getFromRunInfo2(this.index, "ms", "?", "!", "?");
  }

  public String [] ListOfRunningWE () {
    return getFromRunInfo2(this.index, "we", "?", "!", "?");
  }

  public String [] ListOfRunningUM () {
    return getFromRunInfo2(this.index, "um", "?", "!", "?");
  }

  public String [] ListOfStartableCMS (String binarch) {
    return listFromKpcenv("ms", "BINARCH", binarch);
  }

  // Generic method to get a list of record names from a K??env file whose field has the searched value
  // Can return an array of one non-zero length array element
  public String [] listFromKpcenv (String prodCode, String searchField, String searchValue) {
    String    csiPath    = null;
    Vector    kpcenv_vec = null;
    Vector    retVec     = new Vector(10, 10);
    String [] retArr     = new String[1];
    String    firstStr   = "";
    String    secondStr  = "";
    Object    tmp_obj    = null;
    String    comment    = "";
    String    retStr     = "";
    int       i          = 0;
    int       j          = 0;

    csiPath = this.candlehome + fs + "config" + fs + ".ConfigData" + fs + "k" + prodCode + "env";
    kpcenv_vec = MoreCSI.getBigKFile(csiPath);
    if (kpcenv_vec == null || kpcenv_vec.isEmpty() == true) {
      retArr[0] = "ERROR - could not get the contents of \"" + csiPath + "\"";
      return retArr;
    }

    String fieldSep = getFieldSep(kpcenv_vec);

    if (fieldSep.startsWith("ERROR") == true) {
      retArr[0] = fieldSep;
      return retArr;
    }

    for (i=0; i < kpcenv_vec.size(); i++)
    {
      String tmpStr = (String) kpcenv_vec.elementAt(i);
      tmpStr = tmpStr.trim();

      if (tmpStr.startsWith("FIELDSEP") == true)
        continue;   // separator definition, skip past it

      try {
        int ix1 = tmpStr.indexOf(fieldSep);
        if (ix1 < 0)
          continue;   // malformed record, skip past it

        String cms_name = tmpStr.substring(0, ix1);
        cms_name = cms_name.trim();
        if (cms_name.equalsIgnoreCase("default") == true)
          continue;

        int ix2 = tmpStr.indexOf(fieldSep, ix1+1);   // get the offset of the 2nd separator
        String firstToken = tmpStr.substring(ix1+1, ix2).trim();
        if (firstToken.equals(searchField) == true)
        {
          int ix3 = tmpStr.indexOf(fieldSep, ix2+1);   // get the offset of the 3rd separator
          if (ix3 < 0)
            continue;   // ran off the end of the string

          String ecn = tmpStr.substring(ix2+1, ix3).trim();   // get wanted field value
          if (ecn.equals(searchValue) == true && retVec.contains(cms_name) == false)
            retVec.addElement(cms_name);
        }
      }
      catch (Exception e) {
        retArr[0] = "ERROR - could not parse record \"" + tmpStr + "\"";
        return retArr;
      }
    }

    if (retVec.size() > 0)
    {
      ProductDB.sortStringVector(retVec);
      retArr = new String[retVec.size()];
      retVec.copyInto(retArr);
      retStr = "";
      return retArr;
    }

    retArr[0] = "";
    return retArr;
  }

  // Adds (action 1) or removes (action 2) a RunInfo record; throws on error
  public void UpdateRunRecord (String pid, String product_code, String inst_name, int action) throws SQLException {
    String retStr = "";
    int rc        = 0;

    if (product_code == null)
      product_code = "None";

    retStr = updateRunInfo(this.index, this.prodCode, pid, product_code, inst_name, action);
    if (retStr.length() > 0)
      throw new SQLException(retStr);
    else
      return;
  }

  // Adds (action 1) or removes (action 2) a RunInfo record for the given product; throws on error
  public void UpdateRunRecord1 (String pid, String product_code, String inst_name, String prod_supported, int action) throws SQLException {
    String retStr = "";
    int rc        = 0;

    if (product_code == null)
      product_code = "None";

    retStr = updateRunInfo(this.index, prod_supported, pid, product_code, inst_name, action);
    if (retStr.length() > 0)
      throw new SQLException(retStr);
    else
      return;
  }

  // Adds (action 1) or removes (action 2) a record in the RunInfo file
  // Returns an error message, or the result of rewriting the file
  public String updateRunInfo (String hostname, String prodCode, String pid, String inst_name, String binarch, int action) {
    Object    optObj     = null;
    String    csiPath    = null;
    String    firstStr   = "";
    String    secondStr  = "";
    String    username   = "";
    String    kpcenv_line = "";
    boolean   found      = false;
    int       i          = 0;
    String    fldSep    = "";   // separator of the RunInfo file

    // Step 1 - read the RunInfo records
    csiPath = this.candlehome + fs + "config" + fs + ".ConfigData" + fs + "RunInfo";
    Vector runFile = MoreCSI.getBigKFile(csiPath);
    if (runFile == null)
    {
      return "ERROR - could not get the contents of \"" + csiPath + "\"";
    }

    if (runFile.isEmpty() == true)   // was file empty?
      return "";

    fldSep = getFieldSep(runFile);

    if (fldSep.startsWith("ERROR") == true)
      return fldSep;

    hostname  = hostname.trim();
    prodCode  = prodCode.trim();
    pid       = pid.trim();
    inst_name = inst_name.trim();
    binarch   = binarch.trim();
    String key = hostname + fldSep + prodCode + fldSep + pid + fldSep + inst_name + fldSep + binarch + fldSep;

    Vector new_vec = (Vector) runFile.clone();   // clone for writing back out

    if (action == 1)   // add record as long as it is not already there!
    {
      for (i=0; i < runFile.size(); i++)   // is record already there?
      {
        String tmpStr = (String) runFile.elementAt(i);
        if (key.equals(tmpStr.trim()) == true) {    // record found!
          found = true;
          break;
        }
      }

      if (found == false)
        new_vec.addElement(key);
    }

    else if (action == 2)   // drop the matching record(s)
    {
      for (i=0; i < runFile.size(); i++)
      {
        String tmpStr   = (String) runFile.elementAt(i);
        String trimmedStr = tmpStr.trim();

        if (key.equals(trimmedStr) == true)   // record found!
          new_vec.removeElement(tmpStr);
      }
    }
    else
      return "";

    // Step 2 - Write out the file
    return MoreCSI.createBigKFile(csiPath, new_vec);
  }

  // Reads a public field by name via reflection; returns null on failure
  public Object getParentField (Object candle_obj, String field_name) {
    Object field_val = null;
    try {
      Class class_obj = candle_obj.getClass();
      Field class_field = class_obj.getField(field_name);
      return class_field.get(candle_obj);
    }
    catch (Exception e) {
      return null;
    }
  }

  // Sets a public field by name via reflection; returns false on failure
  public boolean setParentField (Object candle_obj, String field_name, Object super_obj) {
    try {
      Class class_obj = candle_obj.getClass();
      Field class_field = class_obj.getField(field_name);
      class_field.set(candle_obj, super_obj);
      return true;
    }
    catch (Exception e) {
      return false;
    }
  }

  // Test driver; the case number selects the method to run
  public static void main (String [] args) {
    String [][] csiArr = null;
    Object optObj  = null;
    String retStr  = "";
    int  caseValue = 1;
    int  i = 21;

    DBUtils odbc = new DBUtils("hosta.example", "c:\\testhome", "ms", null);

    if (i == 0) {
      String [] tempArr = odbc.ListOfAllConfiguredCMS();
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 1) {
      csiArr = odbc.ListOfAllRunningAgents();
      System.out.println("... size of mdArray = " + csiArr.length);
      for (int j=0; j < csiArr.length; j++) {
        String [] csiArr2 = csiArr[j];
        System.out.println("... size of element array " + j + " = " + csiArr2.length);

        for (int k=0; k < csiArr2.length; k++) {
          String csiStr = csiArr2[k];
          System.out.println("... element " + j + ", " + k + " = " + csiStr);
        }
      }
    }

    if (i == 2) {
      String [] tempArr = odbc.ListOfConfiguredAgents();
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 3) {
      String [] tempArr = odbc.ListOfConfiguredCMS("CMSHost");
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 4) {
      String [] tempArr = odbc.ListOfConfiguredPS("aix42");
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 5) {
      String [] tempArr = odbc.ListOfConfiguredSAP("hp11");
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 6) {
      String [] tempArr = odbc.ListOfConfiguredTX("sol26");
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 7) {
      String [] tempArr = odbc.ListOfHostNames("aix42");
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 8) {
      String [] tempArr = odbc.ListOfInstances();
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 9) {
      String [] tempArr = odbc.ListOfRunningAgents();
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 10) {
      String [] tempArr = odbc.ListOfRunningCMS();
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    if (i == 11) {
      String [] tempArr = odbc.ListOfStartableCMS("sol273");
      for (int ii=0; ii < tempArr.length; ii++)
        System.out.println("... element " + ii + " = " + (String) tempArr[ii]);
    }

    DBUtils odbc2 = new DBUtils("hostb.example", "c:\\testhome", "ud", null);

    if (i == 12)
      System.out.println("... return value = " + odbc2.GetBinarch("85560"));

    if (i == 13)
      System.out.println("... return value = " + odbc2.GetCMSPID("candlehub1"));

    if (i == 14)
      System.out.println("... return value = " + odbc2.GetInstance("91666"));

    if (i == 15)
      System.out.println("... return value = " + odbc2.GetInstance1("91666"));

    if (i == 16)
      System.out.println("... return value = " + odbc2.GetProductCode("85560"));

    String [] tempArr2 = null;
    if (i == 17)
    {
      tempArr2 = odbc2.GetRunPID();
      for (int ii=0; ii < tempArr2.length; ii++)
        System.out.println("... element " + ii + " = " + tempArr2[ii]);
    }

    if (i == 18)
    {
      tempArr2 = odbc2.GetRunPIDs();
      for (int ii=0; ii < tempArr2.length; ii++)
        System.out.println("... element " + ii + " = " + tempArr2[ii]);
    }

    DBUtils odbc3 = new DBUtils("hosta.example", "c:\\testhome", "ud", null);

    if (i == 19)
    {
      try {
        odbc3.UpdateRunRecord("85292", "CMSAlpha", "hp11", 2);
        System.out.println("... UpdateRunRecord was successful.");
      }
      catch (Exception e) {
        System.out.println(e.getMessage());
      }
    }

    if (i == 20)
    {
      try {
        odbc3.UpdateRunRecord1("91662", "CMSBeta", "aix42", "ms", 1);
        System.out.println("... UpdateRunRecord1 was successful.");
      }
      catch (Exception e) {
        System.out.println(e.getMessage());
      }
    }

    if (i == 21)
    {
      String candleHome = "BRC";
      candleHome = (String) odbc3.getParentField(odbc3, "CandleHome");
      if (candleHome == null)   // candleHome is set to null
        System.out.println("... works with null");

      if (odbc3.setParentField(odbc3, "ProductCode", candleHome) == true)
        System.out.println("... set ProductCode to " + candleHome);
      else
        System.out.println("... setParentField FAILED.");

      // this part of the test copies the ProductCode field into the CandleHome field
      candleHome = null;
      if (odbc3.setParentField(odbc3, "CandleHome", odbc3.getParentField(odbc3, "ProductCode")) == true) {
        candleHome = (String) odbc3.getParentField(odbc3, "CandleHome");
      }

      if (candleHome != null)
        System.out.println("... CandleHome is set to " + candleHome);
      else
        System.out.println("... Could not set CandleHome.");
    }

    System.exit(0);
  }

}
