/*
 * Reads, queries and rewrites flat configuration records kept under candlehome's
 * config/.ConfigData directory, in which each record's fields are split by a separator named in a
 * FIELDSEP=... record. Environment records (envRecs) are filtered by a primary key (index) into a
 * key/value table (hostDB), falling back to rows keyed "default". Writes go into hostDB, and then
 * commitStuff rebuilds the record list with createKpcenvRecs and writes the whole k<prod>env file
 * through MoreCSI. Other methods match column patterns against the RunInfo, ConfigInfo and
 * k<prod>env files, add or remove RunInfo rows, and expand a <prod>.ini template into a product
 * config file. getFieldSep must run before loadHostDB or any other tokenizing that uses fldSep.
 */
package OblaLia;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class DBaseUtils extends DBUtils
{
	/**
	 * Maps the second field to the third field of each record whose first field is index. It stays
	 * null until loadHostDB runs, so the readers and writers that use it need a constructor that
	 * loads it.
	 */
	private Hashtable hostDB = null;
	/**
	 * Set by the four-argument constructor and cleared by the three-argument one; every method
	 * shown calls MoreCSI statically instead.
	 */
	private MoreCSI mcsi = null;

	private String candlehome = "";
	private String envFile = "";
	/**
	 * Static, so it is shared by all instances: each call to getFieldSep() overwrites it, and the
	 * separator that any other instance tokenizes with changes too.
	 */
	private static String fldSep = "";
	/**
	 * Path separator used to build file names; several methods declare a local fs that holds the
	 * field separator and shadows this field.
	 */
	private static String fs = File.separator;
	/**
	 * Primary key compared with the first field of each envRecs record.
	 */
	private String index = "";
	private String prodCode = "";
	/**
	 * Raw records of the k<prod>env file, one String per line, including the FIELDSEP record.
	 */
	private Vector envRecs = null;

	/**
	 * Output mode for createConfigRecs: 1 adds a shell header line and quotes assignment values.
	 * Any other value leaves records as built.
	 */
	private int option = 1;
	/**
	 * Return codes of getFieldSep and loadHostDB: 0 on success, -1 on failure; dbOK combines them.
	 */
	private int rcGFS = 0;
	private int rcLDB = 0;

	/**
	 * Leaves envRecs and hostDB null, so only methods that read their own files can be used on
	 * this instance.
	 */
	public DBaseUtils()
	{
	} // constructor

	// alternative constructor

	public DBaseUtils(Vector theVector)
	{
		// Without a key there is nothing to filter, so only the separator is determined and hostDB
		// stays null.
		envRecs = theVector;
		rcGFS = getFieldSep();
	} // constructor

	// alternative constructor

	public DBaseUtils(String key, Vector theVector)
	{
		// hostDB is loaded only when a separator was found, because loadHostDB tokenizes with
		// fldSep.
		index = key;
		envRecs = theVector;
		rcGFS = getFieldSep();

		if (rcGFS == 0)
		{
			rcLDB = loadHostDB();
		} // if
	} // constructor


   /**
    * Reads no files: envRecs and hostDB stay null, which suits the RunInfo, ConfigInfo and listing
    * queries that load their own files on each call.
    */
   public DBaseUtils(String key, String candleHome, String productCode, MoreCSI mcsi)
   {
     index = key;
     candlehome = candleHome;
     prodCode = productCode;
     this.mcsi = mcsi;
   } // constructor


   /**
    * Returns the held Vector itself, so callers that change it change envRecs. The empty Vector
    * returned when it is null is not stored.
    */
   public Vector getEnvRecs()
   {
      if (envRecs != null)
         return(envRecs);

      return(new Vector());
   } // getEnvRecs


   /**
    * Same contract as getEnvRecs: the live table, or a fresh empty one that is not stored.
    */
   public Hashtable getHostDB()
   {
      if (hostDB != null)
         return(hostDB);

      return(new Hashtable());
   } // getHostDB


	public void CloseDBHandles()
	{
		return;
	} // CloseDBHandles


	/**
	 * True only when both the separator lookup and the load succeeded. On failure both collections
	 * are emptied so that no partial data remains in use.
	 */
	public boolean dbOK()
	{
		if (rcGFS == 0 && rcLDB == 0)
			return(true);

		if (envRecs != null)
		{
			envRecs.removeAllElements();
		} // if
	
		if (hostDB != null)
		{
			String key = "";
	
			for (Enumeration e = hostDB.keys(); e.hasMoreElements(); )
			{
				key = (String)e.nextElement();
				hostDB.remove(key);
			} // for
		} // if

		return(false);
	} // dbOK


   /**
    * Scans envRecs for the first trimmed record starting with FIELDSEP and takes the trimmed text
    * after its first '='. For example "FIELDSEP = |" gives indexOf 9, substring " |", trimmed "|".
    * When there is no '=', indexOf gives -1, so the whole record "FIELDSEP" becomes the separator.
    */
   public int getFieldSep()
   {
      int i = 0;
      int counter = 0;
      int neg = -1;
      String rec = "";

      // Cleared first so that a separator from an earlier call does not survive when this list has
      // no FIELDSEP record.
      fldSep = "";

      for (i = 0; i < envRecs.size(); i++)
      {
         rec = ((String)envRecs.elementAt(i)).trim();

         if (rec.startsWith("FIELDSEP") == false)
            continue;

         try
         {
            fldSep = rec.substring(rec.indexOf("=")+1);
            fldSep = fldSep.trim();
         } // try
         catch (Exception e)
         {
            return(neg);
         } // catch

         // Only the first FIELDSEP record counts.
         break;
      } // for

      if (fldSep.length() > 0)
         return(0);
      else
         return(neg);
   } // getFieldSep


   /**
    * Same parse as getFieldSep(), but for any record list and without touching fldSep. Failures
    * come back as strings beginning "ERROR", which callers detect with startsWith("ERROR").
    */
   public String getFieldSep(Vector rows)
   {
      int i = 0;
      int counter = 0;
      String rec = "";
      String fs = "";

      for (i = 0; i < rows.size(); i++)
      {
         rec = ((String)rows.elementAt(i)).trim();

         if (rec.startsWith("FIELDSEP") == false)
            continue;

         try
         {
            fs = rec.substring(rec.indexOf("=")+1).trim();
         } // try
         catch (Exception e)
         {
            return("ERROR - could not determine the field separator.");
         } // catch

         break;
      } // for

      if (fs.length() > 0)
         return(fs);
      else
         return("ERROR - no field separator defined.");
   } // getFieldSep


	/**
	 * Builds a new hostDB from records whose first token equals index exactly (case-sensitive,
	 * untrimmed). The second token, trimmed, is the key; the third token, trimmed, is the value,
	 * or "" when absent. StringTokenizer treats each character of fldSep as a delimiter and skips
	 * empty fields. With separator "|", "hostA|CANDLEHOME|/opt/x|" gives CANDLEHOME -> /opt/x.
	 */
	public int loadHostDB()
	{
		String s1 = "";
		String s2 = "";
		String s3 = "";
		String s4 = "";
		String rec = "";
		int neg = -1;

		// A new table each call, so a reload through updateHostDB drops keys that are no longer in
		// the records.
		hostDB = new Hashtable();

		for (int i = 0; i < envRecs.size(); i++)
		{
			rec = (String)envRecs.elementAt(i);
			StringTokenizer recFlds = new StringTokenizer(rec, fldSep);

			try
			{
				if (recFlds.hasMoreTokens())
				{
					s1 = recFlds.nextToken();

					if (s1.equals(index))
					{
						if (recFlds.hasMoreTokens())
							s2 = recFlds.nextToken().trim();

						s3 = "";

						if (recFlds.hasMoreTokens())
							s3 = recFlds.nextToken().trim();

						// The first record for a key wins; later duplicates are ignored.
						if (hostDB.containsKey(s2) == false)
							hostDB.put(s2, s3);
					} // if
				} // if
			} // try
			catch (Exception e)
			{
				return(neg);
			} // catch
		} // for

		// OK, there were no records for the HostName so use 'default' instead

		if (hostDB.isEmpty())
		{
			// Runs only when no record for index produced an entry. Unlike the index match,
			// "default" is matched case-insensitively.
			for (int i = 0; i < envRecs.size(); i++)
			{
				rec = (String)envRecs.elementAt(i);
				StringTokenizer recFlds = new StringTokenizer(rec, fldSep);

				try
				{
					if (recFlds.hasMoreTokens())
					{
						s1 = recFlds.nextToken();

						if (s1.equalsIgnoreCase("default"))
						{
							if (recFlds.hasMoreTokens())
								s2 = recFlds.nextToken().trim();

							s3 = "";

							if (recFlds.hasMoreTokens())
								s3 = recFlds.nextToken().trim();

							if (hostDB.containsKey(s2) == false)
								hostDB.put(s2, s3);
						} // if
					} // if
				} // try
				catch (Exception e)
				{
					return(neg);
				} // catch
			} // for
		} // if

		// 0 when at least one entry was loaded from index or default rows, -1 otherwise.
		if (hostDB.size() > 0)
			return(0);
		else
			return(neg);
	} // loadHostDB


	/**
	 * Both branches leave pos at 0, so this compares only the first token of each record with
	 * value. It returns true at the first exact match. The key argument only selects the offset.
	 */
	public boolean FindValue(String key, String value)
	{
		String token = "";
		String val = "";
		String rec = "";

		int i = 0;
		int pos = 0;
		int counter = 0;
		int cnt = 0;

		// determine offset to validate

		pos = 0;

		if (key.equalsIgnoreCase("HostName"))
			pos = 0;

		for (i = 0; i < envRecs.size(); i++)
		{
			rec = (String)envRecs.elementAt(i);

			StringTokenizer st = new StringTokenizer(rec, fldSep);
			cnt = st.countTokens();
			if (cnt < pos)
				return(false);

			try
			{
				// Reads pos+1 tokens, so token ends as the field at offset pos.
				for (counter = 0; counter <= pos; counter++)
				{
					token = st.nextToken();
				} // for

				if (token.equals(value))
					return(true);
			} // try
			catch (Exception e)
			{
				// An empty record has no tokens; nextToken throws and the record is skipped.
				continue;
			} // catch
		} // for

		return(false);
	} // FindValue


	/**
	 * Returns null for a missing key, which callers can tell apart from a stored empty string.
	 */
	public String ReadValue(String key)
	{
		String val = "";

		if (hostDB.containsKey(key))
			val = (String)hostDB.get(key);
		else
			val = null;

		return(val);
	} // ReadValue


	/**
	 * Each call rewrites the whole k<prod>env file through commitStuff. Errors, including the
	 * exception Hashtable.put throws on a null value, are rethrown unchecked.
	 */
	public void WriteValue(String key, String value)
	{
		try
		{
			hostDB.put(key, value);
			commitStuff();
		} // try
		catch (Exception e)
		{
			throw new RuntimeException(e);
		} // catch
	} // WriteValue


	/**
	 * values must have at least keys.length entries. Each pair causes its own file rewrite, unlike
	 * WriteStuff, which commits once.
	 */
	public void WriteValue(String keys[], String values[])
	{
		for (int i = 0; i < keys.length; i++)
		{
			WriteValue(keys[i], values[i]);
		} // for
	} // WriteValue


	public void WriteValue(Vector keys, Vector values)
	{
		for (int i = 0; i < keys.size(); i++)
		{
			WriteValue((String)keys.elementAt(i), (String)values.elementAt(i));
		} // for
	} // WriteValue


	/**
	 * pairs[0] holds keys and pairs[1] the matching values; columns with a null key are skipped.
	 */
	public void WriteValue(String pairs[][])
	{
		for (int i = 0; i < pairs[0].length; i++)
		{
			if (pairs[0][i] != null)
				WriteValue(pairs[0][i], pairs[1][i]);
		} // for
	} // WriteValue


	/**
	 * Builds the new record list in two passes. It keeps every existing record that does not start
	 * with key plus the separator, dropping duplicates and keeping order. It then appends one
	 * record per table key in sorted order. For key "hostA", separator "|" and {B=2, A=""} it
	 * appends "hostA|A|" and then "hostA|B|2|". The result also replaces envRecs.
	 */
	public Vector createKpcenvRecs(String key, Hashtable ht)
	{
		String key1 = null;
		String val1 = "";
		String rec = "";
		String nxtRec = "";
		int i = 0;

		Vector newRecs = new Vector(100, 40);
		Vector keys = new Vector(40, 20);

		for (Enumeration e = ht.keys(); e.hasMoreElements(); )
		{
			key1 = (String)e.nextElement();

			if (keys.contains(key1) == false)
				keys.addElement(key1);
		} // for

		// Sorting fixes the order of the written records, since Hashtable enumeration order is
		// unspecified.
		ProductDB.sortStringVector(keys);

		for (i = 0; i < envRecs.size(); i++)
		{
			rec = (String)envRecs.elementAt(i);

			// skip over all items that belong to key

			if (rec.startsWith(key + fldSep))
				continue;

			// Duplicate lines in the existing file collapse to one.
			if (newRecs.contains(rec) == false)
				newRecs.addElement(rec);
		} // for

		// build a record for each key of the hashtable

		for (i = 0; i < keys.size(); i++)
		{
			key1 = (String)keys.elementAt(i);
			val1 = (String)ht.get(key1);

			// An empty value is written with no value field, so loadHostDB reads it back as "".
			if (val1.length() > 0)
				nxtRec = key + fldSep + key1 + fldSep + val1 + fldSep;
			else
				nxtRec = key + fldSep + key1 + fldSep;

			if (newRecs.contains(nxtRec) == false)
				newRecs.addElement(nxtRec);
		} // for

		// Side effect: later calls to loadHostDB, FindValue or DeleteAllValues see the rebuilt
		// list.
		this.envRecs = newRecs;
		return(newRecs);
	} // createKpcenvRecs


	/**
	 * Stores configOption in the field, so it also governs later two-argument calls. Never returns
	 * null.
	 */
	public Vector createConfigRecs(Hashtable ht, Vector theConfigRecs, int configOption)
	{
		Vector newRecs = null;

		// option is read inside the two-argument overload, so it must be set before this call.
		option = configOption;
		newRecs = createConfigRecs(ht, theConfigRecs);

		if (newRecs == null)
			newRecs = new Vector(10, 5);

		return(newRecs);
	} // createConfigRecs


	/**
	 * Each ini line is matched by substring anywhere in the line, first rule wins. A CT_CMSLIST
	 * line becomes a built export line. KDE_TRANSPORT and KDC_PORTS lines are dropped.
	 * KDC_FAMILIES is rebuilt except for product ru. KDS_RUN may be shortened. The ktxagent
	 * command may be swapped for tx. Any other line, including KDC_FAMILIES for ru, gets $KEY$
	 * substitution. Afterwards KDCB0_HOSTNAME is repositioned, values may be quoted, and CLASSPATH
	 * is replaced for hd.
	 */
	public Vector createConfigRecs(Hashtable ht, Vector theConfigRecs)
	{
		int i = 0;
		int j = 0;
		int cmsCount = 0;
		int maxCount = 0;

		String rec = "";
		String nxtRec = "";
		String binArch = "";
		String candleHome = "";
		// This local prodCode, taken from PRODUCTCODE in ht, shadows the field for the rest of the
		// method.
		String prodCode = "";
		String primaryIp = "";

		Vector newRecs = new Vector(60, 20);
		Vector newRecs2 = new Vector(60, 20);

		////////////////////////
		// initial setup work //
		////////////////////////

		if (ht.containsKey("BINARCH"))
			binArch = (String)ht.get("BINARCH");

		if (ht.containsKey("CANDLEHOME"))
			candleHome = (String)ht.get("CANDLEHOME");

		if (ht.containsKey("PRODUCTCODE"))
			prodCode = (String)ht.get("PRODUCTCODE");

		////////////////////////////////////////////
		// build the config records from the ini  //
		////////////////////////////////////////////

		for (i = 0; i < theConfigRecs.size(); i++)
		{
			rec = (String)theConfigRecs.elementAt(i);

			if (rec.indexOf("CT_CMSLIST") >= 0)
			{
				String netAddress = "";
				String backupAddress = "";
				String ftoFlag = "";
				String mirrorAddress = "";
				String hubLuName = "";
				String hubLogMode = "";
				String hubNetName = "";
				String netWorkProto = "";
				String backup1NetworkProto = "";
				String backup2NetworkProto = "";
				String hsLuName = "";
				String hsLogMode = "";
				String hsNetName = "";
				String hsNetWorkProto = "";
				String backup1HsNetworkProto = "";
				String backup2HsNetworkProto = "";
				String cmsList = "";

				int len = 0;
				int numProtocols = 6;

				// Entries are appended as proto:address; and the final ';' is removed below.
				cmsList = "export CT_CMSLIST=";

				if (ht.containsKey("HOSTNAME"))
					netAddress = (String)ht.get("HOSTNAME");

				if (ht.containsKey("FTO"))
					ftoFlag = (String)ht.get("FTO");

				if (ht.containsKey("MIRROR"))
					mirrorAddress = (String)ht.get("MIRROR");

				if (ht.containsKey("NETWORKPROTOCOL"))
					netWorkProto = (String)ht.get("NETWORKPROTOCOL");

				if (ht.containsKey("BK1NETWORKPROTOCOL"))
					backup1NetworkProto = (String)ht.get("BK1NETWORKPROTOCOL");

				if (ht.containsKey("BK2NETWORKPROTOCOL"))
					backup2NetworkProto = (String)ht.get("BK2NETWORKPROTOCOL");

				if (ht.containsKey("LUNAME"))
					hubLuName = (String)ht.get("LUNAME");

				if (ht.containsKey("LOGMODE"))
					hubLogMode = (String)ht.get("LOGMODE");

				if (ht.containsKey("NETNAME"))
					hubNetName = (String)ht.get("NETNAME");

				if (ht.containsKey("HSNETWORKPROTOCOL"))
					hsNetWorkProto = (String)ht.get("HSNETWORKPROTOCOL");

				if (ht.containsKey("BK1HSNETWORKPROTOCOL"))
					backup1HsNetworkProto = (String)ht.get("BK1HSNETWORKPROTOCOL");

				if (ht.containsKey("BK2HSNETWORKPROTOCOL"))
					backup2HsNetworkProto = (String)ht.get("BK2HSNETWORKPROTOCOL");

				if (ht.containsKey("HSLUNAME"))
					hsLuName = (String)ht.get("HSLUNAME");

				if (ht.containsKey("HSLOGMODE"))
					hsLogMode = (String)ht.get("HSLOGMODE");

				if (ht.containsKey("HSNETNAME"))
					hsNetName = (String)ht.get("HSNETNAME");

				// verify that hsnetworkprotocol does not end with ":"

				if ((len = hsNetWorkProto.length()) > 0)
				{
					// Only one trailing ':' is removed.
					if (hsNetWorkProto.endsWith(":"))
						hsNetWorkProto = hsNetWorkProto.substring(0, len-1);
				} // if

				if ((len = backup1HsNetworkProto.length()) > 0)
				{
					if (backup1HsNetworkProto.endsWith(":"))
						backup1HsNetworkProto = backup1HsNetworkProto.substring(0, len-1);
				} // if

				if ((len = backup2HsNetworkProto.length()) > 0)
				{
					if (backup2HsNetworkProto.endsWith(":"))
						backup2HsNetworkProto = backup2HsNetworkProto.substring(0, len-1);
				} // if

				// validate protocols - if backup1 is "none", then backup2 must be "none"

				if (backup1NetworkProto.equalsIgnoreCase("none"))
					backup2NetworkProto = "none";

				// A "none" backup forces the next backup to "none", so its slot adds nothing to
				// the list.
				if (backup1HsNetworkProto.equalsIgnoreCase("none"))
					backup2HsNetworkProto = "none";

				// determine numProtocols

				if (ftoFlag.equalsIgnoreCase("NO"))
					numProtocols = 3;

				// OK, build the entries of CT_CMSLIST

				String netProto = "";

				// Slots 0-2 are the primary, backup1 and backup2 protocols to the HOSTNAME/SNA hub
				// values. Slots 3-5 are the HS protocols to the MIRROR/HS values. Only FTO equal
				// to "NO" limits the loop to 3. Any other value, including a missing one, gives
				// all 6.
				for (j = 0; j < numProtocols; j++)
				{
					// only the first three are used when ftoFlag = "NO"

					netProto = netWorkProto;

					if (j == 1)
						netProto = backup1NetworkProto;

					if (j == 2)
						netProto = backup2NetworkProto;

					if (j == 3)
						netProto = hsNetWorkProto;

					if (j == 4)
						netProto = backup1HsNetworkProto;

					if (j == 5)
						netProto = backup2HsNetworkProto;

					// CMS List address

					if (netProto.equals("ip") || netProto.equals("ip.pipe") || netProto.equals("ip.spipe"))
					{
						// Slots below 3 use HOSTNAME; higher slots use MIRROR. Protocols other
						// than ip, ip.pipe, ip.spipe and sna, such as "none" or "", add nothing.
						if (j < 3)
						{
							StringTokenizer hostToks = new StringTokenizer(netAddress, ".");

							if (hostToks.countTokens() == 4)
								cmsList = cmsList + netProto + ":#" + netAddress + ";";
							else
								cmsList = cmsList + netProto + ":" + netAddress + ";";
						} // if
						else
						{
							StringTokenizer hostToks = new StringTokenizer(mirrorAddress, ".");

							if (hostToks.countTokens() == 4)
								cmsList = cmsList + netProto + ":#" + mirrorAddress + ";";
							else
								cmsList = cmsList + netProto + ":" + mirrorAddress + ";";
						} // else
					} // if
					else if (netProto.equals("sna"))
					{
						// Written as sna:NETNAME.LUNAME.LOGMODE.SNASOCKETS from the hub or HS
						// values depending on the slot.
						if (j < 3)
						{
							cmsList = cmsList + netProto + ":" + hubNetName + "." + hubLuName + "." + hubLogMode + ".SNASOCKETS;";
						} // if
						else
						{
							cmsList = cmsList + netProto + ":" + hsNetName + "." + hsLuName + "." + hsLogMode + ".SNASOCKETS;";
						} // else
					} // else
				} // for

				// With NETWORKPROTOCOL ip, BK1NETWORKPROTOCOL none, FTO NO and HOSTNAME hubhost,
				// the result is "export CT_CMSLIST=ip:hubhost".
				if (cmsList.endsWith(";"))
					cmsList = cmsList.substring(0, cmsList.length()-1);

				nxtRec = cmsList;
			} // if - CT_CMSLIST
			else if (rec.indexOf("KDE_TRANSPORT") >= 0)
			{
				// continue skips the addElement below, so these lines are left out of the output.
				continue;
			} // else - KDE_TRANSPORT
			else if (rec.indexOf("KDC_PORTS") >= 0)
			{
				continue;
			} // else - KDC_PORTS
			else if (rec.indexOf("KDC_FAMILIES") >= 0 && prodCode.equals("ru") == false)
			{
				// build KDC_FAMILIES for sna, ip, ip.pipe and ip.spipe

				nxtRec = getKDC_Families(prodCode, ht);
			} // else - KDC_FAMILIES
			else if (rec.indexOf("KDS_RUN") >= 0 )
			{
				String myArch = "";
				String searchFor = "KCFFEPRB.KCFCCTII";

				if (ht.containsKey("BINARCH"))
					myArch = (String)ht.get("BINARCH");

				if (myArch.startsWith("sol"))
				{
					// On architectures starting with "sol", the line is cut one character before
					// the search string, dropping that character and everything after it. A match
					// at position 0 leaves the line unchanged.
					int i1 = rec.indexOf(searchFor);

					if (i1 > 0)
						nxtRec = rec.substring(0, i1-1);
					else
						nxtRec = rec;
				} // if
				else
					nxtRec = rec;
			} // else - KDS_RUN
			else if (rec.indexOf("COMMAND=ktxagent") >= 0 && prodCode.equals("tx"))
			{
				// TXLEVEL defaults to "6.5". Only "7.X" (any case) replaces the line; every other
				// level keeps it as read.
				String txLevel = "";

				if (ht.containsKey("TXLEVEL"))
					txLevel = (String)ht.get("TXLEVEL");

				if (txLevel.length() == 0)
					txLevel = "6.5";

				nxtRec = rec;

				if (txLevel.equalsIgnoreCase("7.X"))
					nxtRec = "COMMAND=ktxagent7x";
			} // else - COMMAND=ktxagent
			else
			{
				// Lines that no rule above claims get $KEY$ placeholders replaced from ht.
				nxtRec = replaceDelimitedString(rec, ht);
			} // else

			// Every line not dropped by continue is added, in ini order.
			newRecs.addElement(nxtRec);
		} // for

		////////////////////////////////////////////////////
		// OK, now set HOSTNAME after dealing with cmslist
		////////////////////////////////////////////////////

		if (prodCode.equals("ms") == false)
		{
			// For every product except ms, the first KDCB0_HOSTNAME record is removed. A new one
			// is appended at the end only when PRIMARYIP is set and not "none". Otherwise the
			// setting disappears.
			primaryIp = "";

			if (ht.containsKey("PRIMARYIP"))
				primaryIp = (String)ht.get("PRIMARYIP");

			if (primaryIp.equalsIgnoreCase("none"))
				primaryIp = "";

			for (i = 0; i < newRecs.size(); i++)
			{
				rec = (String)newRecs.elementAt(i);

				// Only the first matching record is removed; break stops the scan.
				if (rec.startsWith("KDCB0_HOSTNAME"))
				{
					newRecs.removeElementAt(i);
					break;
				} // if
			} // for

			if (primaryIp.length() > 0)
				newRecs.addElement("KDCB0_HOSTNAME=" + primaryIp);
		} // if

		///////////////////////////////////////////////////////////
		// OK, now process newRecs and build newRecs2 by quoting //
		// the value of every assignment                         //
		///////////////////////////////////////////////////////////

		if (option == 1 && prodCode.equals("mf") == false && prodCode.equals("m4") == false)
			newRecs.insertElementAt("#!/bin/ksh", 0);

		// In mode 1, every product except mf and m4 gets its value wrapped in single quotes after
		// the first '='. "KEY=a b" becomes "KEY='a b'". The header line has no '=' and is copied
		// as is.
		for (i = 0; i < newRecs.size(); i++)
		{
			rec = (String)newRecs.elementAt(i);

			if (option == 1)
			{
				int pos = rec.indexOf("=");

				if (pos > -1 && prodCode.equals("mf") == false && prodCode.equals("m4") == false)
					rec = rec.substring(0, pos) + "='" + rec.substring(pos+1) + "'";
			} // if

			newRecs2.addElement(rec);
		} // for

		// special processing for hd

		if (prodCode.equals("hd") == true)
		{
			// The replacement is built from ht again and appended at the end. It is added only
			// when a CLASSPATH= record exists; a quoted "CLASSPATH='...'" still matches the
			// prefix.
			binArch = "";
			candleHome = "";
			String newClasspath = "";

         if (ht.containsKey("BINARCH"))
            binArch = (String)ht.get("BINARCH");

         if (ht.containsKey("CANDLEHOME"))
				candleHome = (String)ht.get("CANDLEHOME");

			// With CANDLEHOME /opt/h and BINARCH aix42 this gives
			// "CLASSPATH=/opt/h/aix42/bin/jdbc.jar:/opt/h/aix42/bin/khdxprtj.jar:${CLASSPATH}",
			// unquoted.
			newClasspath = "CLASSPATH=" + candleHome + "/" + binArch + "/bin/jdbc.jar:" + candleHome + "/" + binArch + "/bin/khdxprtj.jar:${CLASSPATH}";

			// replace the old CLASSPATH= assignment with the new one

			for (i = 0; i < newRecs2.size(); i++)
			{
				rec = (String)newRecs2.elementAt(i);

				if (rec.startsWith("CLASSPATH="))
				{
					newRecs2.removeElementAt(i);
					newRecs2.addElement(newClasspath);
					break;
				} // if
			} // for
		} // if

		return(newRecs2);
	} // createConfigRecs


	/**
	 * Walks the primary, backup1 and backup2 protocols in that order, emitting "<proto> port:<n>"
	 * for each known one. It then adds "<family> use:n" for each family not seen. With
	 * NETWORKPROTOCOL ip.pipe, IPPIPEPORTNUMBER 5000 and BK1NETWORKPROTOCOL none, the result is
	 * "export KDC_FAMILIES=ip.pipe port:5000 ip use:n ip.spipe use:n sna use:n".
	 */
	public String getKDC_Families(String prodCode, Hashtable ht)
	{
		String netWorkProto = "";
		String backup1NetworkProto = "";
		String backup2NetworkProto = "";
		String portNumber = "";
		String ipPipePortNumber = "";
		String ipSpipePortNumber = "";
		String snaPort = "135";
		String kdcFamilies = "";

		if (ht.containsKey("NETWORKPROTOCOL"))
			netWorkProto = (String)ht.get("NETWORKPROTOCOL");

		if (ht.containsKey("BK1NETWORKPROTOCOL"))
			backup1NetworkProto = (String)ht.get("BK1NETWORKPROTOCOL");

		if (ht.containsKey("BK2NETWORKPROTOCOL"))
			backup2NetworkProto = (String)ht.get("BK2NETWORKPROTOCOL");

		if (ht.containsKey("PORTNUMBER"))
			portNumber = (String)ht.get("PORTNUMBER");

		if (ht.containsKey("IPPIPEPORTNUMBER"))
			ipPipePortNumber = (String)ht.get("IPPIPEPORTNUMBER");

		if (ht.containsKey("IPSPIPEPORTNUMBER"))
			ipSpipePortNumber = (String)ht.get("IPSPIPEPORTNUMBER");

		String prot = "";
		int ipInd = 0;
		int ipPipeInd = 0;
		int ipSpipeInd = 0;
		int snaInd = 0;

		for (int i = 0; i < 3; i++)
		{
			if (i == 0)
				prot = netWorkProto;
			else if (i == 1)
				prot = backup1NetworkProto;
			else
				prot = backup2NetworkProto;

			if (prot.equals("ip"))
			{
				kdcFamilies = kdcFamilies + "ip port:" + portNumber + " ";
				ipInd = 1;
			} // if
			else if (prot.equals("ip.pipe"))
			{
				kdcFamilies = kdcFamilies + "ip.pipe port:" + ipPipePortNumber + " ";
				ipPipeInd = 1;
			} // else if
			else if (prot.equals("ip.spipe"))
			{
				kdcFamilies = kdcFamilies + "ip.spipe port:" + ipSpipePortNumber + " ";
				ipSpipeInd = 1;
			} // else if
			else if (prot.equals("sna"))
			{
				kdcFamilies = kdcFamilies + "sna port:" + snaPort + " ";
				snaInd = 1;
			} // else if
			else
			{
				// The first unknown protocol (such as "none" or "") ends the walk, so later
				// backups are ignored even if set.
				break;
			} // else
		} // for

		// Now take care of any families not used

		if (ipInd == 0)
			kdcFamilies = kdcFamilies + "ip use:n ";

		if (ipPipeInd == 0)
			kdcFamilies = kdcFamilies + "ip.pipe use:n ";

		if (ipSpipeInd == 0)
			kdcFamilies = kdcFamilies + "ip.spipe use:n ";

		if (snaInd == 0)
			kdcFamilies = kdcFamilies + "sna use:n ";

		// Removes the trailing space left by the last appended entry.
		kdcFamilies = kdcFamilies.trim();

		// Product br gets a fixed extra entry ahead of the families.
		if (prodCode.equals("br") == false)
		{
			kdcFamilies = "export KDC_FAMILIES=" + kdcFamilies;
		} // if
		else
		{
			kdcFamilies = "export KDC_FAMILIES=HTTP:1922 " + kdcFamilies;
		} // else
	
		return(kdcFamilies);
	} // getKDC_Families


	/**
	 * Uses '$' as the delimiter, matching $KEY$ placeholders in ini lines.
	 */
	public String replaceDelimitedString(String s, Hashtable ht)
	{
		return(replaceDelimitedString(s, '$', ht));
	} // replaceDelimitedString


	/**
	 * Each pass takes the text between the first two delimiters as the key and replaces "$KEY$",
	 * delimiters included, with its value. The loop stops when fewer than two delimiters remain.
	 * With HOME=/opt, "X=$HOME$/bin" becomes "X=/opt/bin". An unknown first key gives "", so
	 * "A=$X$" becomes "A=".
	 */
	public String replaceDelimitedString(String s, char delim, Hashtable ht)
	{
		int pos = 0;
		int pos1 = 0;
		String key = "";
		String val = "";

		pos = s.indexOf(delim);
		pos1 = s.indexOf(delim, pos+1);

		while (pos != -1 && pos1 != -1)
		{
			key = s.substring(pos+1, pos1);

			// a key not in the table keeps the previous value

			if (ht.containsKey(key))
				val = (String)ht.get(key);

			// password may contain $; scramble it and stop after it

			if (key.equals("SAPPASSWORD") && val.length() > 0)
				val = Utilities.scramble(val.trim());

			// Now replace the key with the value

			if (pos != 0)
				s = s.substring(0, pos) + val + s.substring(pos1+1);
			else
				s = val + s.substring(pos1+1);

			// The search restarts at the start of the rewritten string, so a delimiter in a
			// substituted value is scanned again on the next pass.
			pos = s.indexOf(delim);
			pos1 = s.indexOf(delim, pos+1);

			if (key.equals("SAPPASSWORD") == true)
				break;
		} // while

		return(s);
	} // replaceDelimitedString


	/**
	 * Matches RunInfo rows with this host and the third column equal to instance, and returns the
	 * fifth column.
	 */
	public String GetBinarch(String instance)
	{
		return(getFromRunInfo(index, "?", instance, "?", "!"));
	} // GetBinarch


	/**
	 * Matches rows with product ms and the fourth column equal to the argument, and returns the
	 * third column.
	 */
	public String GetCMSPID(String pid)
	{
		return(getFromRunInfo(index, "ms", "!", pid, "?"));
	} // GetCMSPID


	/**
	 * Matches host, this product and the third column, and returns the fourth column.
	 */
	public String GetInstance(String pid)
	{
		return(getFromRunInfo(index, prodCode, pid, "!", "?"));
	} // GetInstance


	/**
	 * Same lookup as GetInstance with any product code.
	 */
	public String GetInstance1(String binarch)
	{
		return(getFromRunInfo(index, "?", binarch, "!", "?"));
	} // GetInstance1


	/**
	 * Matches host and the third column, and returns the second column.
	 */
	public String GetProductCode(String pid)
	{
		return(getFromRunInfo(index, "!", pid, "?", "?"));
	} // GetProductCode


	/**
	 * Returns the distinct third-column values of this host's rows for this product.
	 */
	public String[] GetRunPID()
	{
		return(getFromRunInfo2(index, prodCode, "!", "?", "?"));
	} // GetRunPID


	/**
	 * Like GetRunPID, but for every product.
	 */
	public String[] GetRunPIDs()
	{
		return(getFromRunInfo2(index, "?", "!", "?", "?"));
	} // GetRunPIDs


	// "?" matches any column value, "!" matches any and selects the column to return

	public String getFromRunInfo(String col0, String col1, String col2, String col3, String col4)
	{
		// Reads RunInfo on every call and uses the file's own FIELDSEP, not fldSep. Each record
		// with exactly five tokens is rebuilt with "?" and "!" columns replaced by the record's
		// values and a trailing separator, then compared with the trimmed record. With "|", record
		// "hostA|ms|hub1|4242|aix42|" and pattern (hostA, ms, !, ?, ?), the rebuilt record is
		// equal, so the result is "hub1". The same record without its trailing "|" never matches.
		String invalidChar = "?";
		String returnChar = "!";
		String nxtRec = "";
		String val = "";
		String result = "";
		String val0 = "";
		String val1 = "";
		String val2 = "";
		String val3 = "";
		String val4 = "";
		String errorMsg = "";
		Vector recs = null;

		int rc = -1;
		int found = 0;
		int slen = 0;
		int cnt = 0;

		// The file name is built with the path separator field, before the local fs below shadows
		// it.
		String file = candlehome + fs + "config" + fs + ".ConfigData" + fs + "RunInfo";

		recs = MoreCSI.getBigKFile(file);

		if (recs == null)
		{
			errorMsg = "ERROR - could not get the contents of \"" + file + "\"";
			return(errorMsg);
		} // if

		if (recs.isEmpty())
			return("");

		// OK, determine field separator

		String fs = getFieldSep(recs);

		// Errors from the file, the separator lookup or an empty file come back as strings; an
		// empty file gives "".
		if (fs.startsWith("ERROR"))
			return(fs);

		col0 = col0.trim();
		col1 = col1.trim();
		col2 = col2.trim();
		col3 = col3.trim();
		col4 = col4.trim();

		for (int i = 0; i < recs.size(); i++)
		{
			nxtRec = ((String)recs.elementAt(i)).trim();

			// determine if record contains field separator

			if ((slen = nxtRec.indexOf(fs)) < 0)
				continue;

			// The FIELDSEP record is skipped even when it contains the separator.
			if (nxtRec.startsWith("FIELDSEP"))
				continue;

			StringTokenizer st = new StringTokenizer(nxtRec, fs);
			cnt = st.countTokens();

			// we must have 5 columns

			if (cnt != 5)
				continue;

			// yes, we have the columns, so extract them

			val0 = "";
			val1 = "";
			val2 = "";
			val3 = "";
			val4 = "";

			// cnt is always 5 here, so all five reads run.
			if (cnt > 0)
				val0 = st.nextToken().trim();

			if (cnt > 1)
				val1 = st.nextToken().trim();

			if (cnt > 2)
				val2 = st.nextToken().trim();

			if (cnt > 3)
				val3 = st.nextToken().trim();

			if (cnt > 4)
				val4 = st.nextToken().trim();

			String c0 = col0;
			String c1 = col1;
			String c2 = col2;
			String c3 = col3;
			String c4 = col4;

			// When several columns are "!", the last one selects the returned value.
			if (col0.equals(invalidChar))
				c0 = val0;
			else if (col0.equals(returnChar))
			{
				c0 = val0;
				val = val0;
			} // else if

			if (col1.equals(invalidChar))
				c1 = val1;
			else if (col1.equals(returnChar))
			{
				c1 = val1;
				val = val1;
			} // else if

			if (col2.equals(invalidChar))
				c2 = val2;
			else if (col2.equals(returnChar))
			{
				c2 = val2;
				val = val2;
			} // else if

			if (col3.equals(invalidChar))
				c3 = val3;
			else if (col3.equals(returnChar))
			{
				c3 = val3;
				val = val3;
			} // else if

			if (col4.equals(invalidChar))
				c4 = val4;
			else if (col4.equals(returnChar))
			{
				c4 = val4;
				val = val4;
			} // else if

			// Literal pattern columns stay as given, so a record matches only if those fields
			// equal them exactly after trimming.
			nxtRec = c0 + fs + c1 + fs + c2 + fs + c3 + fs + c4 + fs;

			// the record matches the requested columns; the last match wins

			if (nxtRec.equals(((String)recs.elementAt(i)).trim()) == true)
			{
				found = 1;
				result = val;
			} // if
		} // for

		// A matching row is found, but no column is "!": the result is still "".
		if (found != 0)
			return(result);
		else
			return("");
	} // getFromRunInfo


	/**
	 * Same matching as getFromRunInfo, but it collects the selected value of every matching row,
	 * without duplicates, and returns them sorted. No match, an empty file or an error gives a
	 * one-element array holding "" or the "ERROR" text.
	 */
	public String[] getFromRunInfo2(String col0, String col1, String col2, String col3, String col4)
	{
		String errorMsg = "";

		String[] badVal = new String[1];
		Vector recs = null;

		String invalidChar = "?";
		String returnChar = "!";
		String nxtRec = "";
		String val = "";
		String val0 = "";
		String val1 = "";
		String val2 = "";
		String val3 = "";
		String val4 = "";

		int rc = -1;
		int found = 0;
		int slen = 0;
		int cnt = 0;

		String file = candlehome + fs + "config" + fs + ".ConfigData" + fs + "RunInfo";

		Vector vals = new Vector(10, 10);

		recs = MoreCSI.getBigKFile(file);

		if (recs == null)
		{
			errorMsg = "ERROR - could not get the contents of \"" + file + "\"";
			badVal[0] = errorMsg;
			return(badVal);
		} // if

		if (recs.isEmpty())
		{
			badVal[0] = "";
			return(badVal);
		} // if

		// OK, determine field separator

		String fs = getFieldSep(recs);

		if (fs.startsWith("ERROR"))
		{
			badVal[0] = fs;
			return(badVal);
		} // if

		col0 = col0.trim();
		col1 = col1.trim();
		col2 = col2.trim();
		col3 = col3.trim();
		col4 = col4.trim();

		for (int i = 0; i < recs.size(); i++)
		{
			nxtRec = ((String)recs.elementAt(i)).trim();

			// determine if record contains field separator

			if ((slen = nxtRec.indexOf(fs)) < 0)
				continue;

			if (nxtRec.startsWith("FIELDSEP"))
				continue;

			StringTokenizer st = new StringTokenizer(nxtRec, fs);
			cnt = st.countTokens();

			// we must have 5 columns

			if (cnt != 5)
				continue;

			// yes, we have the columns, so extract them

			val0 = "";
			val1 = "";
			val2 = "";
			val3 = "";
			val4 = "";

			if (cnt > 0)
				val0 = st.nextToken().trim();

			if (cnt > 1)
				val1 = st.nextToken().trim();

			if (cnt > 2)
				val2 = st.nextToken().trim();

			if (cnt > 3)
				val3 = st.nextToken().trim();

			if (cnt > 4)
				val4 = st.nextToken().trim();

			String c0 = col0;
			String c1 = col1;
			String c2 = col2;
			String c3 = col3;
			String c4 = col4;

			if (col0.equals(invalidChar))
				c0 = val0;
			else if (col0.equals(returnChar))
			{
				c0 = val0;
				val = val0;
			} // else if

			if (col1.equals(invalidChar))
				c1 = val1;
			else if (col1.equals(returnChar))
			{
				c1 = val1;
				val = val1;
			} // else if

			if (col2.equals(invalidChar))
				c2 = val2;
			else if (col2.equals(returnChar))
			{
				c2 = val2;
				val = val2;
			} // else if

			if (col3.equals(invalidChar))
				c3 = val3;
			else if (col3.equals(returnChar))
			{
				c3 = val3;
				val = val3;
			} // else if

			if (col4.equals(invalidChar))
				c4 = val4;
			else if (col4.equals(returnChar))
			{
				c4 = val4;
				val = val4;
			} // else if

			nxtRec = c0 + fs + c1 + fs + c2 + fs + c3 + fs + c4 + fs;

			// the record matches the requested columns

			if (nxtRec.equals(((String)recs.elementAt(i)).trim()) == true)
			{
				// Duplicates are removed, so several rows with the same selected value yield it
				// once.
				if (vals.contains(val) == false)
					vals.addElement(val);
			} // if
		} // for

		if (vals.size() > 0)
		{
			ProductDB.sortStringVector(vals);
			String list[] = new String[vals.size()];
			vals.copyInto(list);
			return(list);
		} // if
		else
		{
			badVal[0] = "";
			return(badVal);
		} // else
	} // getFromRunInfo2


	/**
	 * Reads kmsenv and collects the third field of every non-default row whose second field is
	 * CELLNAME. "hostA|CELLNAME|cellX|" gives cellX. It splits on the whole separator string with
	 * indexOf, unlike StringTokenizer's per-character delimiters.
	 */
	public String[] ListOfAllConfiguredCMS()
	{
		Vector recs = null;

		String[] badVal = new String[1];
		String makeError = "";
		String def = "default";
		String searchFor = "";
		String rec = "";
		String nxtTok = "";
		String prod = "ms";
		String cellName = "";

		int i = 0;
		int rc1 = -1;
		int cnt = 0;
		int j = 0;
		int k = 0;
		int l = 0;

		Vector cellNames = new Vector(10, 10);

		// Unlike the RunInfo readers, an empty file is reported as an error here.
		String file = candlehome + fs + "config" + fs + ".ConfigData" + fs + "k" + prod + "env";

		recs = MoreCSI.getBigKFile(file);

		if (recs == null || recs.isEmpty())
		{
			makeError = "ERROR - could not get the contents of \"" + file + "\"";
			badVal[0] = makeError;
			return(badVal);
		} // if

		// determine field separator

		String fs = getFieldSep(recs);

		if (fs.startsWith("ERROR"))
		{
			badVal[0] = fs;
			return(badVal);
		} // if

		// OK, collect the values of all CELLNAME records

		for (i = 0; i < recs.size(); i++)
		{
			rec = ((String)recs.elementAt(i)).trim();

			if (rec.startsWith("FIELDSEP"))
				continue;

			try
			{
				// j marks the end of the row key; rows with no separator are skipped.
				j = rec.indexOf(fs);	// first occurrence of fs

				if (j < 0)
					continue;

				if (rec.substring(0, j).trim().equalsIgnoreCase("default"))
					continue;

				// A record with only one separator makes k -1, substring throws, and the catch
				// turns it into a parse error for the whole call.
				k = rec.indexOf(fs, j+1);

				// The second field, trimmed, names the setting.
				nxtTok = rec.substring(j+1, k).trim();

				// get cellname

				if (nxtTok.equals("CELLNAME"))
				{
					l = rec.indexOf(fs, k+1);

					if (l >= 0)
					{
						cellName = rec.substring(k+1, l).trim();

						if (cellNames.contains(cellName) == false)
							cellNames.addElement(cellName);
					} // if
				} // if
			} // try
			catch (Exception e)
			{
				// One unparsable record aborts the whole call and returns only this message.
				makeError = "ERROR - could not parse record \"" + rec + "\"";
				badVal[0] = makeError;
				return(badVal);
			} // catch
		} // for

		if (cellNames.size() > 0)
		{
			ProductDB.sortStringVector(cellNames);
			String[] arr = new String[cellNames.size()];
			cellNames.copyInto(arr);
			return(arr);
		} // if
		else
		{
			badVal[0] = "";
			return(badVal);
		} // else
	} // ListOfAllConfiguredCMS


	/**
	 * Reads RunInfo for all hosts. It returns three parallel arrays: [0] the fifth tokens, [1] the
	 * second tokens, [2] the first tokens of each record. Values are not deduplicated or filtered
	 * by index. A record with fewer than five tokens adds a host, and maybe a code, but no fifth
	 * value, so the arrays can differ in length.
	 */
	public String[][] ListOfAllRunningAgents()
	{
		Vector recs = null;
		String[] badVal = new String[1];
		String[][] mdarray = new String[1][];

		String makeError = "";
		String rec = "";

		int pos = 0;

		Vector binarchs = new Vector(10, 10);
		Vector prodCodes = new Vector(10, 10);
		Vector hosts = new Vector(10, 10);

		// Unlike getFromRunInfo, token counts are not checked and every record with a separator is
		// read.
		String file = candlehome + fs + "config" + fs + ".ConfigData" + fs + "RunInfo";

		recs = MoreCSI.getBigKFile(file);

		if (recs == null)
		{
			makeError = "ERROR - could not get the contents of \"" + file + "\"";
			badVal[0] = makeError;
			mdarray[0] = badVal;
			return(mdarray);
		} // if

		if (recs.isEmpty())
		{
			badVal[0] = "";
			mdarray[0] = badVal;
			return(mdarray);
		} // if

		// determine field separator

		String fs = getFieldSep(recs);

		if (fs.startsWith("ERROR"))
		{
			badVal[0] = fs;
			mdarray[0] = badVal;
			return(mdarray);
		} // if

		// OK, build vectors

		for (int i = 0; i < recs.size(); i++)
		{
			rec = ((String)recs.elementAt(i)).trim();

			// determine if record contains field separator

			if (rec.startsWith("FIELDSEP"))
				continue;

			if ((pos = rec.indexOf(fs)) < 0)
				continue;

			StringTokenizer st = new StringTokenizer(rec, fs);

			int counter = 0;

			// counter is the 0-based token position; positions 2 and 3 are read and discarded.
			while (st.hasMoreTokens())
			{
				if (counter == 0)
					hosts.addElement(st.nextToken().trim());
				else if (counter == 1)
					prodCodes.addElement(st.nextToken().trim());
				else if (counter == 4)
					binarchs.addElement(st.nextToken().trim());
				else
					st.nextToken();

				counter++;		// increment counter
			} // while
		} // for

		// OK, create return structure

		if (binarchs.isEmpty() == false && prodCodes.isEmpty() == false && hosts.isEmpty() == false)
		{
			// Results are returned only when all three lists are non-empty.
			mdarray = new String[3][];
			mdarray[0] = new String[binarchs.size()];
			mdarray[1] = new String[prodCodes.size()];
			mdarray[2] = new String[hosts.size()];
			binarchs.copyInto(mdarray[0]);
			prodCodes.copyInto(mdarray[1]);
			hosts.copyInto(mdarray[2]);
			return(mdarray);
		} // if
		else
		{
			// Empty file, no records or an error: a single row holding "" or the message.
			badVal[0] = "";
			mdarray[0] = badVal;
			return(mdarray);
		} // else
	} // ListOfAllRunningAgents


	/**
	 * Reads ConfigInfo and returns the distinct, sorted first fields of its records. The split is
	 * on a literal "|", whatever the file's FIELDSEP says.
	 */
	public String[] ListOfConfiguredAgents()
	{
		Vector recs = null;
		String[] badVal = new String[1];

		String split = "|";
		String makeError = "";
		String nxtTok = "";

		int i = 0;
		int rc = -1;
		int pos = 0;

		Vector agents = new Vector(10, 10);

		// An empty file gives [""], whereas a missing one gives the "ERROR" message.
		String file = candlehome + fs + "config" + fs + ".ConfigData" + fs + "ConfigInfo";

		recs = MoreCSI.getBigKFile(file);

		if (recs == null)
		{
			makeError = "ERROR - could not get the contents of \"" + file + "\"";
			badVal[0] = makeError;
			return(badVal);
		} // if

		if (recs.isEmpty())
		{
			badVal[0] = "";
			return(badVal);
		} // if

		// OK, build vector of agents

		for (i = 0; i < recs.size(); i++)
		{
			nxtTok = ((String)recs.elementAt(i)).trim();

			if (nxtTok.startsWith("FIELDSEP"))
				continue;

			try
			{
				// Records without "|", and the FIELDSEP record, are skipped.
				pos = nxtTok.indexOf(split);		// first occurrence of split

				// no separator, so continue

				if (pos < 0)
					continue;

				// Only the text before the first "|" is kept, trimmed.
				nxtTok = nxtTok.substring(0, pos).trim();

				// add it if it isn't already there

				if (agents.contains(nxtTok) == false)
					agents.addElement(nxtTok);
			} // try
			catch (Exception e)
			{	
				makeError = "ERROR - could not parse record \"" + nxtTok + "\"";
				badVal[0] = makeError;
				return(badVal);
			} // catch
		} // for

		if (agents.size() > 0)
		{
			ProductDB.sortStringVector(agents);
			String[] arr = new String[agents.size()];
			agents.copyInto(arr);
			return(arr);
		} // if
		else
		{
			badVal[0] = "";
			return(badVal);
		} // else
	} // ListOfConfiguredAgents


	/**
	 * Rows of kmsenv whose HOSTNAME setting equals the argument.
	 */
	public String[] ListOfConfiguredCMS(String HostName)
	{
		return(listFromKpcenv("ms", "HOSTNAME", HostName));
	} // ListOfConfiguredCMS


	/**
	 * Rows of kpsenv whose BINARCH setting equals the argument.
	 */
	public String[] ListOfConfiguredPS(String BinArch)
	{
		return(listFromKpcenv("ps", "BINARCH", BinArch));
	} // ListOfConfiguredPS


	/**
	 * Rows of ksaenv whose BINARCH setting equals the argument.
	 */
	public String[] ListOfConfiguredSAP(String BinArch)
	{
		return(listFromKpcenv("sa", "BINARCH", BinArch));
	} // ListOfConfiguredSAP


	/**
	 * Rows of ktxenv whose BINARCH setting equals the argument.
	 */
	public String[] ListOfConfiguredTX(String BinArch)
	{
		return(listFromKpcenv("tx", "BINARCH", BinArch));
	} // ListOfConfiguredTX


	/**
	 * Same lookup in this instance's own product file.
	 */
	public String[] ListOfHostNames(String BinArch)
	{
		return(listFromKpcenv(prodCode, "BINARCH", BinArch));
	} // ListOfHostNames


	/**
	 * Distinct fourth-column values of this host's RunInfo rows for this product.
	 */
	public String[] ListOfInstances()
	{
		return(getFromRunInfo2(index, prodCode, "?", "!", "?"));
	} // ListOfInstances


	/**
	 * Distinct product codes in this host's RunInfo rows.
	 */
	public String[] ListOfRunningAgents()
	{
		return(getFromRunInfo2(index, "!", "?", "?", "?"));
	} // ListOfRunningAgents


	/**
	 * Distinct fourth-column values of this host's ms rows in RunInfo.
	 */
	public String[] ListOfRunningCMS()
	{
		return(getFromRunInfo2(index, "ms", "?", "!", "?"));
	} // ListOfRunningCMS


	/**
	 * Same as ListOfConfiguredCMS, but filtered on BINARCH.
	 */
	public String[] ListOfStartableCMS(String BinArch)
	{
		return(listFromKpcenv("ms", "BINARCH", BinArch));
	} // ListOfStartableCMS


	/**
	 * Reads k<prod>env and returns the distinct, sorted row keys of non-default records whose
	 * second field equals column and whose third field equals row. With "|",
	 * "hostA|BINARCH|aix42|" and (BINARCH, aix42) yields hostA. Failures and no match return a
	 * one-element array.
	 */
	public String[] listFromKpcenv(String prod, String column, String row)
	{
		Vector recs = null;

		String[] badVal = new String[1];
		String makeError = "";
		String def = "default";
		String searchFor = "";
		String rec = "";
		String nxtTok = "";

		int i = 0;
		int rc = -1;
		int cnt = 0;
		int j = 0;
		int k = 0;
		int l = 0;

		Vector hosts = new Vector(10, 10);

		// The file is read on each call; hostDB and envRecs are not used.
		String file = candlehome + fs + "config" + fs + ".ConfigData" + fs + "k" + prod + "env";

		recs = MoreCSI.getBigKFile(file);

		if (recs == null || recs.isEmpty())
		{
			makeError = "ERROR - could not get the contents of \"" + file + "\"";
			badVal[0] = makeError;
			return(badVal);
		} // if

		// determine field separator

		String fs = getFieldSep(recs);

		if (fs.startsWith("ERROR"))
		{
			badVal[0] = fs;
			return(badVal);
		} // if

		// OK, collect the keys of all records whose column has the value row

		for (i = 0; i < recs.size(); i++)
		{
			rec = ((String)recs.elementAt(i)).trim();

			if (rec.startsWith("FIELDSEP"))
				continue;

			try
			{
				j = rec.indexOf(fs);	// first occurrence of fs

				if (j < 0)
					continue;

				// "default" rows are left out, whatever their case.
				if (rec.substring(0, j).trim().equalsIgnoreCase("default"))
					continue;

				// As in ListOfAllConfiguredCMS, a record with only one separator raises a parse
				// error here.
				k = rec.indexOf(fs, j+1);

				nxtTok = rec.substring(j+1, k).trim();

				if (nxtTok.equals(column))
				{
					l = rec.indexOf(fs, k+1);

					if (l >= 0)
					{
						nxtTok = rec.substring(k+1, l).trim();

						// Matching is exact and case-sensitive on the trimmed third field.
						if (nxtTok.equals(row))
						{
							// the key is the first field of the record

							if (hosts.contains(rec.substring(0, j).trim()) == false)
								hosts.addElement(rec.substring(0, j).trim());
						} // if
					} // if
				} // if
			} // try
			catch (Exception e)
			{
				makeError = "ERROR - could not parse record \"" + rec + "\"";
				badVal[0] = makeError;
				return(badVal);
			} // catch
		} // for

		if (hosts.size() > 0)
		{
			ProductDB.sortStringVector(hosts);
			String[] arr = new String[hosts.size()];
			hosts.copyInto(arr);
			return(arr);
		} // if
		else
		{
			badVal[0] = "";
			return(badVal);
		} // else
	} // listFromKpcenv


	/**
	 * Writes the RunInfo row (index, prodCode, f1, f2, f3). f4 is 1 to add it, 2 to delete it; any
	 * other value does nothing. An error text becomes a SQLException.
	 */
	public void UpdateRunRecord(String f1, String f2, String f3, int f4) throws SQLException
	{
		String tmpF2 = "";
		String errorMsg = "";

		// A null second field is stored as "None" so the row keeps five tokens.
		if (f2 == null)
			tmpF2 = "None";
		else
			tmpF2 = f2;

		errorMsg = updateRunInfo(index, prodCode, f1, tmpF2, f3, f4);

		if (errorMsg.length() > 0)
			throw(new SQLException(errorMsg));
	} // UpdateRunRecord


	/**
	 * Same as UpdateRunRecord, but the product code comes from f4 instead of this instance.
	 */
	public void UpdateRunRecord1(String f1, String f2, String f3, String f4, int f5) throws SQLException
	{
		String tmpF2 = "";
		String errorMsg = "";

		if (f2 == null)
			tmpF2 = "None";
		else
			tmpF2 = f2;

		errorMsg = updateRunInfo(index, f4, f1, tmpF2, f3, f5);

		if (errorMsg.length() > 0)
			throw(new SQLException(errorMsg));
	} // UpdateRunRecord1


	/**
	 * The new row is the five trimmed columns each followed by the separator, the same form
	 * getFromRunInfo matches. Edits go to a clone and the whole file is rewritten. An empty
	 * RunInfo is left unchanged and reported as success.
	 */
	public String updateRunInfo(String col0, String col1, String col2, String col3, String col4, int option)
	{
		String nxtRec = "";
		String errorMsg = "";
		Vector recs = null;

		int rc = -1;
		int found = 0;
		int slen = 0;
		int i = 0;

		// read the RunInfo file

		String file = candlehome + fs + "config" + fs + ".ConfigData" + fs + "RunInfo";

		recs = MoreCSI.getBigKFile(file);

		if (recs == null)
		{
			errorMsg = "ERROR - could not get the contents of \"" + file + "\"";
			return(errorMsg);
		} // if

		// An empty file returns "" before any add, so no row is written to it.
		if (recs.isEmpty())
			return("");

		// OK, determine field separator and create rec to add

		String fs = getFieldSep(recs);

		if (fs.startsWith("ERROR"))
			return(fs);

		col0 = col0.trim();
		col1 = col1.trim();
		col2 = col2.trim();
		col3 = col3.trim();
		col4 = col4.trim();

		// The trailing separator keeps the row in the form that lookups rebuild.
		String newRec = col0 + fs + col1 + fs + col2 + fs + col3 + fs + col4 + fs;

		// OK, add or delete the record as appropriate

		Vector newRecs = (Vector)recs.clone();

		// Add is skipped when an identical trimmed row exists, so repeated calls do not duplicate
		// it.
		if (option == 1)
		{
			// special logic to check if rec already exists for ADD

			for (i = 0; i < recs.size(); i++)
			{
				nxtRec = ((String)recs.elementAt(i)).trim();

				if (newRec.equals(nxtRec) == true)
				{
					found = 1;
					break;
				} // if
			} // for

			// do not add it if it already exists

			if (found == 0)
				newRecs.addElement(newRec);
		} // if - ADD
		else if (option == 2)
		{
			// Every matching row is removed; each removeElement removes one equal element from the
			// clone.
			for (i = 0; i < recs.size(); i++)
			{
				nxtRec = ((String)recs.elementAt(i)).trim();

				if (newRec.equals(nxtRec) == true)
					newRecs.removeElement(recs.elementAt(i));
			} // for
		} // else if - DELETE
		else
		{
			return("");
		} // else

		// Returns MoreCSI's error text, empty on success.
		errorMsg = MoreCSI.createBigKFile(file, newRecs);

		return(errorMsg);
	} // updateRunInfo


	// builds the product config file from its ini file and hostDB

   public void CreateConfigFile(int option)
   {
		// Needs hostDB loaded, as by the three-argument constructor. It reads <prod>.ini, runs
		// createConfigRecs with hostDB and the given option, and writes <prod>.config. Products
		// sa, tx and ps are written to <prod>_<id>.config instead. Failures are printed, not
		// thrown.
		String fileName = "";
		String prod = prodCode;
		String sysname = null;
		String sep = System.getProperty("line.separator");
		String buffer = "";

		Vector recs = null;
		Vector newRecs = null;

		int rc = -1;
		int i = 0;

      //////////////////////////////////////////////////
      // 1st read <prod>.ini in CandleHome's config dir //
      //////////////////////////////////////////////////

		buffer = "";
		fileName = candlehome + fs + "config";
		fileName = fileName + fs + prod + ".ini";

		recs = MoreCSI.getBigKFile(fileName);

		if (recs == null || recs.isEmpty())
		{
			System.out.println("ERROR - could not read records from ini file \"" + fileName + "\"");
			return;
		} // if

		// option here is the parameter and is stored in the field by createConfigRecs.
		newRecs = createConfigRecs(hostDB, recs, option);

		if (newRecs == null || newRecs.isEmpty())
		{
			System.out.println("ERROR - could not create config records from ini file \"" + fileName + "\"");
			return;
		} // if

		// write to config file

		fileName = candlehome + fs + "config";

		if (prod.compareTo("sa") == 0)
		{
			if (hostDB.containsKey("SAPSYSTEMNAME"))
				sysname = (String)hostDB.get("SAPSYSTEMNAME");

			// If SAPSYSTEMNAME is missing, sysname stays null and string concatenation writes
			// "sa_null.config".
			fileName = fileName + fs + prod + "_" + sysname + ".config";
		} // if
      else if (prod.compareTo("tx") == 0 || prod.compareTo("ps") == 0)
      {
         if (hostDB.containsKey("CTIRA_SUBSYSTEM_ID"))
            sysname = (String)hostDB.get("CTIRA_SUBSYSTEM_ID");

			fileName = fileName + fs + prod + "_" + sysname + ".config";
      } // else if
		else
			fileName = fileName + fs + prod + ".config";


		String errorMsg = MoreCSI.createBigKFile(fileName, newRecs);

		if (errorMsg.length() > 0)
			System.out.println(errorMsg);

		return;
   } // CreateConfigFile


   /**
    * Copies the settings MoreCSI returns for this home, product and pid into an array.
    */
   public String[] EnvSettings(String pid)
   {
   	Vector envSettings = MoreCSI.envSettings(candlehome, prodCode, pid);
		String envs[] = new String[envSettings.size()];
		envSettings.copyInto(envs);
   	return(envs);
   } // EnvSettings


	/**
	 * Removes from envRecs every record whose first field, trimmed, equals index. It then empties
	 * hostDB and rewrites the file, so all of this key's rows disappear while other keys' rows
	 * stay.
	 */
	public void DeleteAllValues()
	{
		Vector newRecs = null;
		String key = "";
   	String nxtRec = "";
   	int slen = 0;
   	int rc = -1;

   	// Iterating a clone keeps removals from envRecs from shifting the loop index.
   	newRecs = (Vector)envRecs.clone();

   	for (int i = 0; i < newRecs.size(); i++)
   	{
      	nxtRec = (String)newRecs.elementAt(i);
      	slen = nxtRec.indexOf(fldSep);

			// slen > 0 skips records with no separator or an empty first field.
			if (slen > 0)
			{
				key = nxtRec.substring(0, slen).trim();

				if (key.equals(index) == true)
					envRecs.removeElement(nxtRec);
			} // if
   	} // for

		// Clearing hostDB means createKpcenvRecs in commitStuff appends no rows for index.
		hostDB.clear();
		commitStuff();
	} // DeleteAllValues


   // copies the new data from Vector to hostDB

   public void updateHostDB(Vector theRecs)
   {
      // The records are copied out first because theRecs may be envRecs itself, which
      // removeAllElements would empty before the copy. fldSep is not recomputed, so the new
      // records must use the same separator. loadHostDB's return code is dropped and rcLDB is not
      // updated.
      String array[] = new String[theRecs.size()];
      theRecs.copyInto(array);

      // remove all recs from vector

      envRecs.removeAllElements();

      // add all elements to Vector

      for (int i = 0; i < array.length; i++)
         envRecs.addElement(array[i]);

      // now do normal processing

      loadHostDB();

      // envRecs now holds the new records and hostDB has been rebuilt from them.
      return;
   } // updateHostDB


	public static void main(String args[])
	{
		String pid = "";
		String instance = "";
		String binarch = "";
		String[] vals = null;
		String newLine = "";
		String[][] mdvals = null;

		int counter1 = 0;
		int counter2 = 0;
		// With 20, only the UpdateRunRecord1 add runs.
		int todo = 20;

		// The four-argument constructor reads nothing, so each query loads its own file.
		DBaseUtils mdb = new DBaseUtils("hosta.example", "c:\\itmtest", "ms", null);

		if (todo == 0)
		{
			vals = mdb.ListOfAllConfiguredCMS();

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 0

		if (todo == 1)
		{
			mdvals = mdb.ListOfAllRunningAgents();
			System.out.println("... size of mdArray = " + mdvals.length);

			for (int i = 0; i < mdvals.length; i++)
			{
				vals = mdvals[i];
				System.out.println("... size of element array " + i + " = " + vals.length);

				for (int i1 = 0; i1 < vals.length; i1++)
				{
					System.out.println("... element " + i + ", " + i1 + " = " + vals[i1]);
				} // for
			} // for
		} // todo = 1

		if (todo == 2)
		{
			vals = mdb.ListOfConfiguredAgents();

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 2

		if (todo == 3)
		{
			vals = mdb.ListOfConfiguredCMS("CMSHost");

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 3

		if (todo == 4)
		{
			vals = mdb.ListOfConfiguredPS("aix42");

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 4

		if (todo == 5)
		{
			vals = mdb.ListOfConfiguredSAP("hp11");

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 5

		if (todo == 6)
		{
			vals = mdb.ListOfConfiguredTX("sol26");

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 6

		if (todo == 7)
		{
			vals = mdb.ListOfHostNames("aix42");

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 7

		if (todo == 8)
		{
			vals = mdb.ListOfInstances();

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo == 8

		if (todo == 9)
		{
			vals = mdb.ListOfRunningAgents();

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 9

		if (todo == 10)
		{
			vals = mdb.ListOfRunningCMS();

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 10

		if (todo == 11)
		{
			vals = mdb.ListOfStartableCMS("sol273");

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 11

		// A second instance for a different host and product, used by the RunInfo lookups below.
		DBaseUtils mdb1 = new DBaseUtils("hostb.example", "c:\\itmtest", "ud", null);

		pid = "85560";

		if (todo == 12)
		{
			System.out.println("... return value = " + mdb1.GetBinarch(pid));
		} // todo = 12

		pid = "hub1";

		if (todo == 13)
		{
			System.out.println("... return value = " + mdb1.GetCMSPID(pid));
		} // todo = 13

		pid = "91666";

		if (todo == 14)
		{
			System.out.println("... return value = " + mdb1.GetInstance(pid));
		} // todo = 14

		if (todo == 15)
		{
			System.out.println("... return value = " + mdb1.GetInstance1(pid));
		} // todo = 15

		pid = "85560";

		if (todo == 16)
		{
			System.out.println("... return value = " + mdb1.GetProductCode(pid));
		} // todo = 16

		if (todo == 17)
		{
			vals = mdb1.GetRunPID();

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 17

		if (todo == 18)
		{
			vals = mdb1.GetRunPIDs();

			for (int i = 0; i < vals.length; i++)
			{
				System.out.println("... element " + i + " = " + vals[i]);
			} // for
		} // todo = 18

		pid = "85292";
		instance = "CMSAlpha";
		binarch = "hp11";

		// Used by the RunInfo update cases; UpdateRunRecord takes the product from this instance.
		DBaseUtils mdb2 = new DBaseUtils("hosta.example", "c:\\itmtest", "ud", null);

		if (todo == 19)
		{
			try
			{
				mdb2.UpdateRunRecord(pid, instance, binarch, 2);
				System.out.println("... UpdateRunRecord was successful.");
			} // try
			catch (Exception e)
			{
				System.out.println(e.getMessage());
			} // catch
		} // todo = 19

		pid = "91662";
		instance = "CMSBeta";
		binarch = "aix42";

		if (todo == 20)
		{
			try
			{
				mdb2.UpdateRunRecord1(pid, instance, binarch, "ms", 1);
				System.out.println("... UpdateRunRecord1 was successful.");
			} // try
			catch (Exception e)
			{
				System.out.println(e.getMessage());
			} // catch
		} // todo = 20

		System.exit(0);
	} // main


   // this is the standard constructor

   public DBaseUtils(String key, String candleHome, String productCode)
   {
      // Loads k<prod>env, finds its separator, loads hostDB for key, and rewrites the file at once
      // in createKpcenvRecs form. Values taken from the "default" fallback are written back as
      // rows under key. With no hostA rows, "default|PORT|5000|" also yields "hostA|PORT|5000|" in
      // the file.
      String file = "";
      String errorMsg = "";

      index = key;
      candlehome = candleHome;
      prodCode = productCode;

      // set mcsi to null and read into a local vector. Convert it into a hashtable

      mcsi = null;

      // Built with "/" rather than the path separator field, unlike the other file paths.
      file = this.candlehome + "/config/.ConfigData/k" + this.prodCode + "env";
      envRecs = MoreCSI.getBigKFile(file);

      // On a read failure the message is printed and the instance keeps null envRecs and hostDB.
      if (envRecs == null || envRecs.isEmpty())
      {
         System.out.println("ERROR - unable to read " + file);
         return;
      } // if

      // determine field separator and load the database

		rcGFS = getFieldSep();

		// Without a separator the constructor returns before loading or rewriting anything.
		if (rcGFS == 0)
			rcLDB = loadHostDB();
		else
			return;

      // rewrite the file in the record format built by createKpcenvRecs

      envRecs = createKpcenvRecs(this.index, hostDB);

      // This runs even when loadHostDB returned -1, so the file is rewritten in either case.
      errorMsg = MoreCSI.createBigKFile(file, envRecs);

      if (errorMsg.length() > 0)
         System.out.println(errorMsg);

   } // constructor


	/**
	 * Rebuilds the record list from envRecs and hostDB (also replacing envRecs) and overwrites
	 * k<prod>env. Errors are printed, not thrown, and an empty list skips the write.
	 */
	public void commitStuff()
	{
		String errorMsg = "";
		Vector recs = null;
		String file = candlehome + "/config/.ConfigData/k" + prodCode + "env";
		// Every writer goes through here, so each commit rewrites the whole file, not one line.
		recs = createKpcenvRecs(index, hostDB);

		if (recs == null || recs.isEmpty())
		{
			System.out.println("ERROR - could not get vector for primary key \"" + index + "\"");
			return;
		} // if

		errorMsg = MoreCSI.createBigKFile(file, recs);

		if (errorMsg.length() > 0)
			System.out.println(errorMsg);
	} // commitStuff


	/**
	 * A null value is stored as "", which writes the row with no value field.
	 */
	public void WriteStuff(String key, String value) throws SQLException
	{
		if (value == null)
			value = "";

		hostDB.put(key, value);
		commitStuff();
	} // WriteStuff


	/**
	 * All pairs go into hostDB before a single commit. Null entries in the caller's values array
	 * are replaced with "" in place.
	 */
	public void WriteStuff(String keys[], String values[]) throws SQLException
	{
		int i = 0;

		for (i = 0; i < keys.length; i++)
		{
			if (values[i] == null)
				values[i] = "";

			hostDB.put(keys[i], values[i]);
		} // for

		commitStuff();
	} // WriteStuff


	/**
	 * Unlike the array forms, null values are not mapped to "", and Hashtable.put throws on them.
	 */
	public void WriteStuff(Vector keysVect, Vector valuesVect) throws SQLException
	{
		int i = 0;

		for (i = 0; i < keysVect.size(); i++)
		{
			hostDB.put((String)keysVect.elementAt(i), (String)valuesVect.elementAt(i));
		} // for

		commitStuff();
	} // WriteStuff


	/**
	 * Like the array form, nulls in pairs[1] are replaced in the caller's array, and columns with
	 * a null key are skipped.
	 */
	public void WriteStuff(String pairs[][]) throws SQLException
	{
		int i = 0;

		for (i = 0; i < pairs[0].length; i++)
		{
			if (pairs[0][i] != null)
			{
				if (pairs[1][i] == null)
					pairs[1][i] = "";

				hostDB.put(pairs[0][i], pairs[1][i]);
			} // if
		} // for

		commitStuff();
	} // WriteStuff


	/**
	 * Removing a missing key still rewrites the file.
	 */
	public void DeleteValue(String key) throws SQLException
	{
		hostDB.remove(key);
		commitStuff();
	} // DeleteValue


	/**
	 * Rebuilds the records from hostDB (replacing envRecs) and returns this key's keys in kv[0]
	 * and their values in kv[1]. With nothing to return, kv[0] is a one-element array holding null
	 * and kv[1] is null.
	 */
	public String[][] ReturnDBData() throws IOException, SQLException
	{
		int lastidx = 0;
		int i = 0;
		Vector newRecs = null;
		Vector keys = new Vector(); 	// initial capacity is okay
		Vector values = new Vector(); // initial capacity is okay
		String nxtRec = "";
		String s1 = "";
		String s2 = "";
		String s3 = "";

		String kv[][] = new String[2][];

		int cnt = 0;

		// The index rows come last and sorted, because createKpcenvRecs appends them after the
		// kept records.
		newRecs = createKpcenvRecs(index, hostDB);

		if (newRecs == null || newRecs.isEmpty())
		{
			System.out.println("ERROR - could not get vector for key \"" + index + "\"");
		} // if

		// With a null list, kv[1] stays null.
		if (newRecs == null)
		{
			kv[0] = new String[1];
			return(kv);
		} // if

		for (i = 0; i < newRecs.size(); i++)
		{
			nxtRec = (String)newRecs.elementAt(i);
			StringTokenizer recFlds = new StringTokenizer(nxtRec, fldSep);

			s1 = "";
			s2 = "";
			s3 = "";

			cnt = recFlds.countTokens();

			if (cnt > 0)
				s1 = recFlds.nextToken();

			// OK, process the line

			if (s1.equals(index) == true)
			{
				if (cnt > 1)
					s2 = recFlds.nextToken();

				keys.addElement(s2.trim());

				s3 = "";

				if (cnt > 2)
					s3 = recFlds.nextToken();

				values.addElement(s3.trim());

				// lastidx records the position of the last index row, and the check below relies
				// on it.
				lastidx = i;
			} // if
		} // for

		// If the only index row sits at position 0 (no FIELDSEP or other record before it),
		// lastidx stays 0 and the placeholder is returned.
		if (lastidx > 0)
		{
			kv[0] = new String[keys.size()];
			kv[1] = new String[values.size()];
			keys.copyInto(kv[0]);
			values.copyInto(kv[1]);
		} // if
		else
		{
			kv[0] = new String[1];
		} // else

		return(kv);
	} // ReturnDBData

} // class DBaseUtils
