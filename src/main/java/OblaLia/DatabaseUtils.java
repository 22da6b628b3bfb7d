/*
 * Keeps per-product settings, running-process records and generated configuration files in step,
 * using a text-file SQL database reached through JDBC. Settings live in one table per product,
 * k<ProductCode>env, with rows of HostName, Key and Value. Running processes live in RunInfo, and
 * the paths of generated files in ConfigInfo. OpenDBHandles must run first: every query and update
 * goes through the single shared Statement DBHandle via executeQuery1 or executeUpdate1, which
 * retry a failing statement with pauses before throwing SQLException. Because running a new
 * statement on that Statement closes its open ResultSet, methods that read and then write copy all
 * rows into Vectors before the next statement. CreateConfigFile and EnvSettings combine the
 * database with files under CandleHome/config, filling $KEY$ tokens in template lines from stored
 * values.
 */
package OblaLia;

import Exceptions.ProductNotConfigured;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;

/**
 * Holds the connection, product code and host name that every method below builds into its SQL
 * text; one instance serves one product on one host.
 */
class DatabaseUtils implements Constants
{
    /**
     * Root directory for every file this class reads or writes under /config, and the directory
     * handed to DebugOut when a statement fails.
     */
    public String CandleHome = null;
    /**
     * Connection and the one Statement that all queries and updates share; OpenDBHandles sets them
     * and CloseDBHandles releases them.
     */
    public Connection DBCon;
    public Statement DBHandle;
    /**
     * Code spliced into table names as k + code + env and into RunInfo and ConfigInfo filters; for
     * example, code ms selects table kmsenv.
     */
    public String ProductCode = null;
    /**
     * Host filter for most queries; when it is left null, string concatenation writes the literal
     * text null into the SQL.
     */
    public String RunningHostName = null;
    /**
     * Logger created only when a statement fails and used to report retries; it stays null until
     * the first failure.
     */
    public DebugOut dbo = null;

    /**
     * Opens the database handles immediately, so construction fails with SQLException or
     * ClassNotFoundException if the driver cannot be loaded or the connection cannot be made.
     */
    public DatabaseUtils(String RunningHostName_, String CandleHome_, String ProductCode_) throws SQLException,
            ClassNotFoundException, IOException
    {
        CandleHome = CandleHome_;
        ProductCode = ProductCode_;
        RunningHostName = RunningHostName_;

        OpenDBHandles();
    }

    /**
     * Leaves RunningHostName null, so host-filtered queries then compare HostName with the literal
     * text null.
     */
    public DatabaseUtils(String CandleHome_, String ProductCode_) throws SQLException, ClassNotFoundException, IOException
    {
        CandleHome = CandleHome_;
        ProductCode = ProductCode_;

        OpenDBHandles();
    }

    /**
     * Creates no handles and sets no fields; OpenDBHandles must be called and the fields filled
     * before any database method is used.
     */
    public DatabaseUtils()
    {
    }
    // ret the oject vector for a config file

    public Vector getEnvRecs()
    {
        return new Vector(10, 5);
    }// od getEnvRecs

    // ret cont of host table
    public Hashtable getHostDB()
    {
        return new Hashtable();
    }// od getHostDB

    // true if db avail
    public boolean dbOK()
    {
        return false;
    }// od dbOK

    /**
     * Returns the trimmed Value stored for this product, host and key, or null when no row matches
     * or no ResultSet comes back. When several rows match, the loop keeps the last one read.
     */
    public String ReadValue(String attribute) throws SQLException
    {
        // Both quoted literals here end with a space inside the quotes, while DeleteValue and
        // UpdateValue quote the same fields without it.
        String query = "SELECT Value FROM k" + ProductCode + "env " +
                "WHERE HostName = '" + RunningHostName + " " + "' AND Key = '" + attribute + " " + "'";

        ResultSet rs = executeQuery1(query, "ReadValue");

        if (rs == null) return null;

        String value = null;
        while (rs.next()) value = rs.getString("Value");

        // For key PASSWORD under product codes xc1 or xs, a non-empty stored value goes through
        // Cipher.enCipher with the fixed argument 1216 before being returned. An empty or missing
        // value is left as it is.
        if (attribute.equals("PASSWORD")
                && (ProductCode.equals("xc1") || ProductCode.equals("xs"))
                && (value != null && !value.equals("")))
            value = Cipher.enCipher(value.trim(), 1216);

        if (value == null) return value;
        else return value.trim();
    }

    /**
     * Same lookup as ReadValue, but a missing key becomes the empty string so callers can
     * concatenate or compare without a null check.
     */
    public String GetValue(String attribute) throws SQLException
    {
        String value = ReadValue(attribute);
        if (value == null) return "";
        else return value;
    }

    /**
     * Removes one key for this host and product; a key that is not present deletes nothing.
     */
    public void DeleteValue(String attribute) throws SQLException
    {
        String query = "DELETE FROM k" + ProductCode + "env " +
                "WHERE HostName = '" + RunningHostName + "' AND Key = '" + attribute + "'";

        executeUpdate1(query, "DeleteValue");
    }

    /**
     * Removes every key of this product stored for the current host and leaves other hosts' rows
     * in place.
     */
    public void DeleteAllValues() throws SQLException
    {
        String query = "DELETE FROM k" + ProductCode + "env " +
                "WHERE HostName = '" + RunningHostName + "'";

        executeUpdate1(query, "DeleteAllValues");
    }

    /**
     * Key is a column name, used both in the WHERE clause and to read the column back, so it must
     * be one of HostName, Key or Value. The search spans every host. Returns true if any returned
     * row's trimmed column equals Value exactly.
     */
    public boolean FindValue(String Key, String Value) throws SQLException
    {
        ResultSet rs = null;
        String query = "SELECT * FROM k" + ProductCode + "env WHERE " + Key + " = '" + Value + "'";
        rs = executeQuery1(query, "FindValue");

        if (rs == null) return false;
        boolean tag = false;
        while (rs.next())
            if ((rs.getString(Key).trim()).compareTo(Value) == 0) tag = true;

        return tag;
    }


    /**
     * True when ConfigInfo already lists this product with exactly this file path;
     * CreateConfigFile uses it so the same path is not inserted twice.
     */
    public boolean VerifyRunEntry(String ConfigFilePath) throws SQLException
    {
        ResultSet rs = null;
        String query = "SELECT * FROM ConfigInfo WHERE ProductCode = '" + ProductCode + "' AND" +
                " ConfigFileName = '" + ConfigFilePath + "'";

        rs = executeQuery1(query, "VerifyRunEntry");

        if (rs == null) return false;

        // This local shadows the field and only records whether at least one row came back.
        String ProductCode = null;
        while (rs.next())
            ProductCode = rs.getString("ProductCode");

        if (ProductCode == null) return false;

        return true;
    }

    /**
     * Returns all key/value pairs of this product for the current host, with keys in data[0] and
     * values in data[1] at the same index. With no rows or no ResultSet, data[0] is a one-element
     * array holding null and data[1] stays null; WriteValue(String[][]) accepts that shape and
     * writes nothing from it.
     */
    public String[][] ReturnDBData() throws IOException, SQLException
    {
        Vector Key = new Vector();
        Vector Value = new Vector();
        String[][] data = new String[2][];
        int index = 0;
        ResultSet rs = null;

        String query = "SELECT * FROM k" + ProductCode + "env WHERE HostName = '" + RunningHostName + "'";

        rs = executeQuery1(query, "ReturnDBData");
        if (rs == null) {
            data[0] = new String[1];
            return data;
        }

        while (rs.next()) {
            Key.addElement((rs.getString("Key")).trim());
            Value.addElement((rs.getString("Value")).trim());
            index++;
        }
        if (index > 0) {
            data[0] = new String[Key.size()];
            data[1] = new String[Value.size()];
            Key.copyInto(data[0]);
            Value.copyInto(data[1]);
        }
        else data[0] = new String[1];

        return data;
    }

    /**
     * Scans every host's rows of this product and returns the HostName of each row whose BINARCH
     * value equals BinArch. index counts all rows read, not matches, so an empty table gives a
     * one-element array holding null, while rows with no match give a zero-length array.
     */
    public String[] ListOfHostNames(String BinArch) throws IOException, SQLException
    {
        Vector VlistOfHostNames = new Vector();
        String[] listOfHostNames = null;

        ResultSet rs = null;
        int index = 0;

        String query = "SELECT * FROM k" + ProductCode + "env";

        rs = executeQuery1(query, "ListOfHostNames");
        if (rs == null) return new String[1];

        while (rs.next()) {
            String key = (rs.getString("Key")).trim();
            String value = (rs.getString("Value")).trim();

            if (key.compareTo("BINARCH") == 0)
                if (value.compareTo(BinArch) == 0) {
                    VlistOfHostNames.addElement(rs.getString("HostName").trim());
                }
            index++;
        }

        if (index > 0) {
            listOfHostNames = new String[VlistOfHostNames.size()];
            VlistOfHostNames.copyInto(listOfHostNames);
        }
        else listOfHostNames = new String[1];

        return listOfHostNames;
    }

    /**
     * Returns the untrimmed ProductCode of each ConfigInfo row, so a product with several
     * registered files appears once per file; an empty table gives a one-element array holding
     * null.
     */
    public String[] ListOfConfiguredAgents() throws IOException, SQLException
    {
        Vector VlistOfProductCodes = new Vector();
        String[] listOfProductCodes = null;

        ResultSet rs = null;
        int index = 0;

        String query = "SELECT * FROM ConfigInfo";

        rs = executeQuery1(query, "ListOfConfiguredAgents");
        if (rs == null) return new String[1];

        while (rs.next()) {
            VlistOfProductCodes.addElement(rs.getString("ProductCode"));
            index++;
        }

        if (index > 0) {
            listOfProductCodes = new String[VlistOfProductCodes.size()];
            VlistOfProductCodes.copyInto(listOfProductCodes);
        }
        else listOfProductCodes = new String[1];

        return listOfProductCodes;
    }


    /**
     * Returns the host names in kmsenv that carry a CELLNAME key, sorted by SortUtil.SortIt; an
     * empty result gives an unsorted one-element array holding null.
     */
    public String[] ListOfAllConfiguredCMS() throws IOException, SQLException
    {
        Vector VlistOfHostNames = new Vector();
        String[] listOfHostNames = null;

        ResultSet rs = null;
        int index = 0;
        String query = null;

        query = "SELECT * FROM kmsenv WHERE Key = 'CELLNAME'";

        rs = executeQuery1(query, "ListOfAllConfiguredCMS");
        if (rs == null) return new String[1];

        while (rs.next()) {
            VlistOfHostNames.addElement((rs.getString("HostName")).trim());
            index++;
        }

        if (index > 0) {
            String[] p = new String[VlistOfHostNames.size()];
            listOfHostNames = new String[VlistOfHostNames.size()];
            VlistOfHostNames.copyInto(listOfHostNames);

            // sort it
            p = SortUtil.SortIt(listOfHostNames);
            listOfHostNames = p;
        }
        else
        {
            listOfHostNames = new String[1];
        }

        return listOfHostNames;
    }// od ListOfAllConfiguredCMS

    /**
     * Matches kmsenv rows whose HOSTNAME key holds a value equal to the argument and returns their
     * HostName column, unsorted.
     */
    public String[] ListOfConfiguredCMS(String BinArch) throws IOException, SQLException
    {
        Vector VlistOfHostNames = new Vector();
        String[] listOfHostNames = null;

        ResultSet rs = null;
        int index = 0;

        String query = "SELECT * FROM kmsenv WHERE Key = 'HOSTNAME' AND " + "Value = '" + BinArch + "'";

        rs = executeQuery1(query, "ListOfConfiguredCMS");
        if (rs == null) return new String[1];

        while (rs.next()) {
            VlistOfHostNames.addElement((rs.getString("HostName")).trim());
            index++;
        }

        if (index > 0) {
            listOfHostNames = new String[VlistOfHostNames.size()];
            VlistOfHostNames.copyInto(listOfHostNames);
        }
        else listOfHostNames = new String[1];

        return listOfHostNames;
    }

    /**
     * Same shape as ListOfAllConfiguredCMS, but it selects kmsenv rows whose BINARCH value equals
     * BinArch before sorting the host names.
     */
    public String[] ListOfStartableCMS(String BinArch) throws IOException, SQLException
    {
        Vector VlistOfHostNames = new Vector();
        String[] listOfHostNames = null;

        ResultSet rs = null;
        int index = 0;
        String query = null;

        query = "SELECT * FROM kmsenv WHERE Key = 'BINARCH' AND " + "Value = '" + BinArch + "'";

        rs = executeQuery1(query, "ListOfStartableCMS");
        if (rs == null) return new String[1];

        while (rs.next())
        {
            VlistOfHostNames.addElement((rs.getString("HostName")).trim());
            index++;
        }

        if (index > 0) {
            String[] p = new String[VlistOfHostNames.size()];
            listOfHostNames = new String[VlistOfHostNames.size()];
            VlistOfHostNames.copyInto(listOfHostNames);

            // sort it
            p = SortUtil.SortIt(listOfHostNames);
            listOfHostNames = p;
        }
        else
        {
            listOfHostNames = new String[1];
        }

        return listOfHostNames;
    }// od ListOfStartableCMS

    /**
     * Returns HostName for each ksaenv row whose BINARCH value equals BinArch; ListOfConfiguredTX
     * and ListOfConfiguredPS repeat this against ktxenv and kpsenv. No rows gives a one-element
     * array holding null.
     */
    public String[] ListOfConfiguredSAP(String BinArch) throws IOException, SQLException
    {
        Vector VlistOfSystemNames = new Vector();
        String[] listOfSystemNames = null;

        ResultSet rs = null;
        int index = 0;

        String query = "SELECT * FROM ksaenv WHERE Key = 'BINARCH' AND " + " Value = '" + BinArch + "'";

        rs = executeQuery1(query, "ListOfConfiguredSAP");
        if (rs == null) return new String[1];

        while (rs.next()) {
            VlistOfSystemNames.addElement((rs.getString("HostName")).trim());
            index++;
        }

        if (index > 0) {
            listOfSystemNames = new String[VlistOfSystemNames.size()];
            VlistOfSystemNames.copyInto(listOfSystemNames);
        }
        else listOfSystemNames = new String[1];

        return listOfSystemNames;
    }

    public String[] ListOfConfiguredTX(String BinArch) throws IOException, SQLException
    {
        Vector VlistOfSystemNames = new Vector();
        String[] listOfSystemNames = null;

        ResultSet rs = null;
        int index = 0;

        String query = "SELECT * FROM ktxenv WHERE Key = 'BINARCH' AND " + " Value = '" + BinArch + "'";

        rs = executeQuery1(query, "ListOfConfiguredTX");
        if (rs == null) return new String[1];

        while (rs.next())
        {
            VlistOfSystemNames.addElement((rs.getString("HostName")).trim());
            index++;
        }

        if (index > 0) {
            listOfSystemNames = new String[VlistOfSystemNames.size()];
            VlistOfSystemNames.copyInto(listOfSystemNames);
        }
        else listOfSystemNames = new String[1];

        return listOfSystemNames;
    }

    public String[] ListOfConfiguredPS(String BinArch) throws IOException, SQLException
    {
        Vector VlistOfSystemNames = new Vector();
        String[] listOfSystemNames = null;

        ResultSet rs = null;
        int index = 0;

        String query = "SELECT * FROM kpsenv WHERE Key = 'BINARCH' AND " + " Value = '" + BinArch + "'";

        rs = executeQuery1(query, "ListOfConfiguredPS");
        if (rs == null) return new String[1];

        while (rs.next()) {
            VlistOfSystemNames.addElement((rs.getString("HostName")).trim());
            index++;
        }

        if (index > 0) {
            listOfSystemNames = new String[VlistOfSystemNames.size()];
            VlistOfSystemNames.copyInto(listOfSystemNames);
        }
        else listOfSystemNames = new String[1];

        return listOfSystemNames;
    }

    /**
     * Returns the Instance of every RunInfo row for this host whose ProductCode is ms, whatever
     * the field ProductCode holds.
     */
    public String[] ListOfRunningCMS() throws IOException, SQLException
    {
        String[] listOfRunningCMS = null;
        ResultSet rs = null;
        int index = 0;

        String query = "SELECT Instance FROM RunInfo WHERE HostName = '" + RunningHostName + "' AND " +
                "ProductCode = '" + "ms" + "'";

        rs = executeQuery1(query, "ListOfRunningCMS");
        if (rs == null) return new String[1];

        Vector VlistOfRunningCMS = new Vector();
        while (rs.next()) {
            VlistOfRunningCMS.addElement((rs.getString("Instance")).trim());
            index++;
        }

        if (index > 0) {
            listOfRunningCMS = new String[VlistOfRunningCMS.size()];
            VlistOfRunningCMS.copyInto(listOfRunningCMS);
        }
        else listOfRunningCMS = new String[1];

        return listOfRunningCMS;
    }

    /**
     * Lists instances of this product running on this host and skips the placeholder None, which
     * UpdateRunRecord stores when no instance name is given. If every row is None, index stays 0
     * and the result is a one-element array holding null.
     */
    public String[] ListOfInstances() throws IOException, SQLException
    {
        String[] listOfInstances = null;
        ResultSet rs = null;
        int index = 0;

        String query = "SELECT Instance FROM RunInfo " +
                "WHERE HostName = '" + RunningHostName + "' AND ProductCode = '" + ProductCode + "'";
        rs = executeQuery1(query, "ListOfInstances");
        if (rs == null) return new String[1];

        Vector VlistOfInstances = new Vector();
        while (rs.next()) {
            String instance = (rs.getString("Instance")).trim();
            if (instance.compareTo("None") != 0) {
                VlistOfInstances.addElement(instance);
                index++;
            }
        }

        if (index > 0) {
            listOfInstances = new String[VlistOfInstances.size()];
            VlistOfInstances.copyInto(listOfInstances);
        }
        else listOfInstances = new String[1];

        return listOfInstances;
    }

    /**
     * Returns the untrimmed ProductCode of every RunInfo row for this host; a product with several
     * running processes appears once per process.
     */
    public String[] ListOfRunningAgents() throws IOException, SQLException
    {
        Vector VlistOfRunningAgents = new Vector();
        String[] listOfRunningAgents = null;
        ResultSet rs = null;
        int index = 0;

        String query = "SELECT ProductCode FROM RunInfo WHERE " +
                "HostName = '" + RunningHostName + "'";

        rs = executeQuery1(query, "ListOfRunningAgents");
        if (rs == null) return new String[1];

        while (rs.next()) {
            VlistOfRunningAgents.addElement(rs.getString("ProductCode"));
            index++;
        }

        if (index > 0) {
            listOfRunningAgents = new String[VlistOfRunningAgents.size()];
            VlistOfRunningAgents.copyInto(listOfRunningAgents);
        }
        else listOfRunningAgents = new String[1];

        return listOfRunningAgents;
    }

    /**
     * Returns RunInfo for all hosts as three arrays that share one index: data[0] holds BinArch,
     * data[1] ProductCode and data[2] HostName, so data[0][i], data[1][i] and data[2][i] describe
     * the same row. The slot order differs from the order in which the vectors are filled.
     */
    public String[][] ListOfAllRunningAgents() throws IOException, SQLException
    {
        Vector VlistOfBinArchs = new Vector();
        Vector VlistOfProductCodes = new Vector();
        Vector VlistOfHostNames = new Vector();

        String data[][] = new String[3][];
        ResultSet rs = null;
        int index = 0;

        String query = "SELECT * FROM RunInfo";

        rs = executeQuery1(query, "ListOfAllRunningAgents");
        if (rs == null) {
            // With no ResultSet, or no rows below, only data[0] is set, holding one null, and
            // data[1] and data[2] stay null.
            data[0] = new String[1];
            return data;
        }

        while (rs.next()) {
            VlistOfProductCodes.addElement(rs.getString("ProductCode"));
            VlistOfHostNames.addElement((rs.getString("HostName")).trim());
            VlistOfBinArchs.addElement((rs.getString("BinArch")).trim());
            index++;
        }

        if (index > 0) {
            data[0] = new String[VlistOfBinArchs.size()];
            data[1] = new String[VlistOfProductCodes.size()];
            data[2] = new String[VlistOfHostNames.size()];
            VlistOfBinArchs.copyInto(data[0]);
            VlistOfProductCodes.copyInto(data[1]);
            VlistOfHostNames.copyInto(data[2]);
        }
        else data[0] = new String[1];

        return data;
    }

    /**
     * Returns the trimmed PIDs of this product on this host, one per RunInfo row; GetRunPIDs drops
     * the product filter and returns every PID on the host.
     */
    public String[] GetRunPID() throws SQLException
    {
        int index = 0;

        ResultSet rs = null;
        rs = null;

        String query = "SELECT PID FROM RunInfo " +
                "WHERE HostName = '" + RunningHostName + "' AND ProductCode = '" + ProductCode + "'";

        rs = executeQuery1(query, "GetRunPID");
        if (rs == null) return new String[1];

        // send the PIDs to caller
        Vector Vfinallist = null;
        Vfinallist = new Vector();
        String finallist[] = null;

        while (rs.next()) {
            Vfinallist.addElement((rs.getString("PID")).trim());
            index++;
        }// END-While

        if (index > 0) {
            finallist = new String[Vfinallist.size()];
            Vfinallist.copyInto(finallist);
        }
        else finallist = new String[1];

        return finallist;
    }// od GetRunPID

    public String[] GetRunPIDs() throws SQLException
    {
        int index = 0;
		ResultSet rs = null;

        rs = null;

        String query = "SELECT PID FROM RunInfo WHERE HostName = '" + RunningHostName + "'";

        rs = executeQuery1(query, "GetRunPIDs");

        if (rs == null) return new String[1];

        // send the PIDs to caller
        Vector Vfinallist = null;
        Vfinallist = new Vector();
        String finallist[] = null;

        while (rs.next()) {
            Vfinallist.addElement((rs.getString("PID")).trim());
            index++;
        }// END-While

        if (index > 0) {
            finallist = new String[Vfinallist.size()];
            Vfinallist.copyInto(finallist);
        }
        else finallist = new String[1];

        return finallist;
    }// od GetRunPIDs

    /**
     * Returns the PID of the ms instance named CMSName on this host, taking the last row read if
     * several match, or null when none does.
     */
    public String GetCMSPID(String CMSName) throws SQLException
    {
        ResultSet rs = null;
        String query = "SELECT PID FROM RunInfo WHERE HostName = '" + RunningHostName + "' AND " +
                "ProductCode = '" + "ms" + "' AND " +
                "Instance = '" + CMSName + "'";

        rs = executeQuery1(query, "GetCMSPID");
        if (rs == null) return null;

        String PID = null;
        while (rs.next()) PID = (rs.getString("PID")).trim();
        return PID;
    }

    /**
     * Overwrites Value for an existing key. If the key is absent nothing is inserted, which is why
     * WriteValue checks with ReadValue first.
     */
    public void UpdateValue(String attribute, String value) throws SQLException
    {
        String query = "UPDATE k" + ProductCode + "env " +
                "SET Value = '" + value + "' WHERE Key =  '" + attribute + "' " +
                "AND HostName = '" + RunningHostName + "'";

        executeUpdate1(query, "UpdateValue");
    }

    /**
     * Renames an instance by moving its kmsenv rows and its ms RunInfo rows from OldName to
     * NewName, then deleting the old generated config file and its ConfigInfo entry. Each SELECT
     * is drained into Vectors before its DELETE runs, because the DELETE removes the rows being
     * read and running it on the shared DBHandle closes the open ResultSet.
     */
    public void UpdateCMSName(String OldName, String NewName) throws SQLException
    {
        ResultSet rs;
        String key, value, hdnm = null;

        String query = "SELECT * FROM kmsenv WHERE HostName = '" + OldName + "'";
        rs = executeQuery1(query, "UpdateCMSName");
        if (rs == null) return;

        Vector keys = new Vector();
        Vector values = new Vector();
        while (rs.next()) {
            keys.addElement((rs.getString("Key")).trim());
            values.addElement((rs.getString("Value")).trim());
        }

        query = "DELETE FROM kmsenv WHERE HostName = '" + OldName + "'";
        executeUpdate1(query, "UpdateCMSName");

        for (int i = 0; i < keys.size(); i++) {
            key = (String) keys.elementAt(i);
            value = (String) values.elementAt(i);

            // Remembers the HOSTNAME value so the old config file path can be rebuilt below; with
            // no HOSTNAME key, hdnm stays null and the path contains the text null.
            if (key.compareTo("HOSTNAME") == 0) hdnm = value;
            query = "INSERT INTO kmsenv (HostName, Key, Value) VALUES(" +
                    "'" + NewName + "','" + key + "','" + value + "')";

            executeUpdate1(query, "UpdateCMSName");
        }

        // Running ms rows are re-inserted with the same host, PID and BinArch, but with the new
        // name in Instance.
        query = "SELECT * FROM RunInfo WHERE Instance = '" + OldName + "' " +
                "AND ProductCode = '" + "ms" + "'";

        rs = executeQuery1(query, "UpdateCMSName");
        if (rs == null) return;

        Vector hosts = new Vector();
        Vector pids = new Vector();
        Vector archs = new Vector();
        while (rs.next()) {
            hosts.addElement(rs.getString("HostName"));
            pids.addElement(rs.getString("PID"));
            archs.addElement(rs.getString("BinArch"));
        }

        query = "DELETE FROM RunInfo WHERE Instance = '" + OldName + "' " +
                "AND ProductCode = '" + "ms" + "'";
        executeUpdate1(query, "UpdateCMSName");

        for (int i = 0; i < hosts.size(); i++) {
            String HostName = (String) hosts.elementAt(i);
            String PID = (String) pids.elementAt(i);
            String BinArch = (String) archs.elementAt(i);

            query = "INSERT INTO RunInfo (HostName, ProductCode, PID, Instance, BinArch) VALUES(" +
                    "'" + HostName + "','" + "ms" + "','" + PID + "','" + NewName + "','" + BinArch + "')";
            executeUpdate1(query, "UpdateCMSName");
        }

        // The path follows the host_ms_instance.config pattern that CreateConfigFile writes for
        // product ms; for example, hdnm hostA and OldName alpha give
        // CandleHome/config/hostA_ms_alpha.config.
        String ConfigFileName = CandleHome + "/config/" + hdnm + "_" + "ms" + "_" + OldName + ".config";
        File ConfigFile = new File(ConfigFileName);
        if (ConfigFile.exists()) ConfigFile.delete();

        query = "DELETE FROM ConfigInfo WHERE ConfigFileName = '" + ConfigFileName + "' AND " +
                "ProductCode = '" + "ms" + "'";
        executeUpdate1(query, "UpdateCMSName");
    }

    /**
     * Writes each pair in turn; value must be at least as long as attribute, or indexing it
     * throws.
     */
    public void WriteValue(String[] attribute, String[] value) throws SQLException
    {
        for (int i = 0; i < attribute.length; i++) WriteValue(attribute[i], value[i]);
    }

    /**
     * Vector form of the same loop; a shorter value Vector throws ArrayIndexOutOfBoundsException,
     * which the signature declares.
     */
    public void WriteValue(Vector attribute, Vector value) throws SQLException, ArrayIndexOutOfBoundsException
    {
        for (int i = 0; i < attribute.size(); i++) {
            WriteValue((String) attribute.elementAt(i), (String) value.elementAt(i));
        }
    }

    /**
     * Accepts the keys-and-values layout that ReturnDBData produces. Null keys are skipped, so its
     * empty-result shape, one null key and a null value row, writes nothing.
     */
    public void WriteValue(String[][] value) throws SQLException
    {
        for (int i = 0; i < value[0].length; i++) {
            if (value[0][i] != null) {
                WriteValue(value[0][i], value[1][i]);
            }
        }
    }

    /**
     * Inserts the key when ReadValue finds no row and updates it otherwise. A stored empty string
     * reads back as an empty string, not null, so it is updated rather than duplicated.
     */
    public void WriteValue(String attribute, String value) throws SQLException
    {
        if (ReadValue(attribute) == null)
        {
            String query = "INSERT INTO k" + ProductCode + "env (HostName, Key, Value) VALUES(" + "'" + RunningHostName +
                    "','" + attribute + "','" + value + "')";

            executeUpdate1(query, "WriteValue");
        }// if no this key,,add

        else
        {
            // just update the value

            UpdateValue(attribute, value);
        }
    }

    /**
     * Returns the Instance for a PID of this product on this host: the last row read if more than
     * one matches, or null when none does.
     */
    public String GetInstance(String PID) throws SQLException
    {
        ResultSet rs = null;
        String query = "SELECT Instance FROM RunInfo " +
                "WHERE HostName = '" + RunningHostName + "' AND " +
                "ProductCode = '" + ProductCode + "' AND " +
                "PID = '" + PID + "'";

        rs = executeQuery1(query, "GetInstance");
        if (rs == null) return null;

        String CMSName = null;
        while (rs.next()) CMSName = (rs.getString("Instance")).trim();

        return CMSName;
    }

    /**
     * Same as GetInstance but without the product filter, so it finds the instance of any
     * product's process with this PID on the host.
     */
    public String GetInstance1(String PID) throws SQLException
    {
        ResultSet rs = null;
        String query = "SELECT Instance FROM RunInfo " +
                "WHERE HostName = '" + RunningHostName + "' AND PID = '" + PID + "'";

        rs = executeQuery1(query, "GetInstance1");

        if (rs == null) return null;

        String CMSName = null;
        while (rs.next()) CMSName = (rs.getString("Instance")).trim();

        return CMSName;
    }

    /**
     * Returns the BinArch stored with this PID on this host for any product, or null; the local
     * named ProductCode holds that architecture value.
     */
    public String GetBinarch(String PID) throws SQLException
    {
        ResultSet rs = null;
        String query = "SELECT BinArch FROM RunInfo " +
                "WHERE HostName = '" + RunningHostName + "' AND " +
                "PID = '" + PID + "'";

        rs = executeQuery1(query, "GetBinarch");
        if (rs == null) return null;

        String ProductCode = null;
        while (rs.next()) ProductCode = (rs.getString("BinArch")).trim();

        return ProductCode;
    }

    /**
     * Returns the product code that owns this PID on this host, or null when no RunInfo row
     * matches.
     */
    public String GetProductCode(String PID) throws SQLException
    {
        ResultSet rs = null;
        String query = "SELECT ProductCode FROM RunInfo " +
                "WHERE HostName = '" + RunningHostName + "' AND " +
                "PID = '" + PID + "'";

        rs = executeQuery1(query, "GetProductCode");

        if (rs == null) return null;

        String ProductCode = null;
        while (rs.next()) ProductCode = (rs.getString("ProductCode")).trim();

        return ProductCode;
    }

    /**
     * Registers a generated config file path for this product without checking for an existing
     * row, so callers test with VerifyRunEntry first.
     */
    public void UpdateConfigInfo(String ConfigFilePath) throws SQLException
    {
        String query = "INSERT INTO ConfigInfo (ProductCode, ConfigFileName) VALUES(" + "'" + ProductCode +
                "','" + ConfigFilePath + "')";

        executeUpdate1(query, "UpdateConfigInfo");
    }

    // Method to update RunInfo table in database. Possible interlocking required !

    public void UpdateRunRecord(String PID, String CMSName, String BinArch, int tag) throws SQLException
    {
        // tag 1 inserts and tag 2 deletes a RunInfo row for this host and product; any other tag
        // does nothing. A null CMSName is stored and matched as the placeholder None, which
        // ListOfInstances filters out.
        String query;
        if (tag == 1) // add a new record

        {
            if (CMSName != null) {
                query = "INSERT INTO RunInfo (HostName, ProductCode, PID, Instance, BinArch) VALUES(" +
                        "'" + RunningHostName + "','" + ProductCode + "','" + PID + "','" + CMSName + "','" + BinArch + "'" + ")";
            }
            else {
                query = "INSERT INTO RunInfo (HostName, ProductCode, PID, Instance, BinArch) VALUES(" +
                        "'" + RunningHostName + "','" + ProductCode + "','" + PID + "','None','" + BinArch + "'" + ")";
            }
            executeUpdate1(query, "UpdateRunRecord");
        }

        else if (tag == 2) // delete any existing record

        {
            // The delete matches all five columns, so PID, instance and BinArch must equal what
            // was inserted; a record added with binarch x is not removed by a call passing y.
            if (CMSName != null) {
                query = "DELETE FROM RunInfo WHERE HostName = '" + RunningHostName + "' AND " +
                        "ProductCode = '" + ProductCode + "' AND " +
                        "PID = '" + PID + "' AND " +
                        "Instance = '" + CMSName + "' AND " +
                        "BinArch = '" + BinArch + "'";
            }
            else {
                query = "DELETE FROM RunInfo WHERE HostName = '" + RunningHostName + "' AND " +
                        "ProductCode = '" + ProductCode + "' AND " +
                        "PID = '" + PID + "' AND Instance = 'None' AND " + "BinArch = '" + BinArch + "'";
            }
            executeUpdate1(query, "UpdateRunRecord");
        }
    }

    /**
     * Same insert and delete as UpdateRunRecord, but the product code comes from ProductCode_
     * rather than the field, so one instance can record processes of other products.
     */
    public void UpdateRunRecord1(String PID, String CMSName, String BinArch, String ProductCode_, int tag) throws SQLException
    {
        String query;
        if (tag == 1) // add a new record

        {
            if (CMSName != null) {
                query = "INSERT INTO RunInfo (HostName, ProductCode, PID, Instance, BinArch) VALUES(" +
                        "'" + RunningHostName + "','" + ProductCode_ + "','" + PID + "','" + CMSName + "','" + BinArch + "'" + ")";
            }
            else {
                query = "INSERT INTO RunInfo (HostName, ProductCode, PID, Instance, BinArch) VALUES(" +
                        "'" + RunningHostName + "','" + ProductCode_ + "','" + PID + "','None','" + BinArch + "'" + ")";
            }
            executeUpdate1(query, "UpdateRunRecord1");
        }

        else if (tag == 2) // delete any existing record

        {
            if (CMSName != null) {
                query = "DELETE FROM RunInfo WHERE HostName = '" + RunningHostName + "' AND " +
                        "ProductCode = '" + ProductCode_ + "' AND PID = '" + PID + "' AND " +
                        "Instance = '" + CMSName + "' AND " +
                        "BinArch = '" + BinArch + "'";
            }
            else {
                query = "DELETE FROM RunInfo WHERE HostName = '" + RunningHostName + "' AND " +
                        "ProductCode = '" + ProductCode_ + "' AND PID = '" + PID + "' AND " +
                        "Instance = 'None' AND BinArch = '" + BinArch + "'";
            }
            executeUpdate1(query, "UpdateRunRecord1");
        }
    }

    /**
     * Brings RunInfo for this host and product in line with the run file
     * CandleHome/config/<host>_<product>.run, whose lines have the form Instance=PID. If that file
     * is absent, all RunInfo rows for this host and product are deleted. tag 1 inserts one row per
     * line without checking for existing rows; any other tag deletes the rows that have no
     * matching line in the file.
     */
    public void MigrateDBRunFile(String binarch, int tag) throws Exception, SQLException
    {
        ResultSet rs = null;
        String PID = null, Instance = null;

        String RunFilePath = CandleHome + "/config/" + RunningHostName + "_" + ProductCode + ".run";

        RandomAccessFile BR = null;
        File RFptr = new File(RunFilePath);

        if (RFptr.exists()) {
            if (tag == 1) // INIT --- write all conents of the Run File to the DB

            {
                BR = new RandomAccessFile(RunFilePath, "r");

                String inLine;
                while ((inLine = BR.readLine()) != null) {
                    // For the line alpha=1234 the instance is alpha and the PID is 1234. A line
                    // without = gives offset -1, and substring(0, -1) throws
                    // StringIndexOutOfBoundsException, ending the migration.
                    int offset = inLine.indexOf("=");
                    Instance = inLine.substring(0, offset);
                    PID = inLine.substring(offset + 1);

                    UpdateRunRecord(PID, Instance, binarch, 1);
                }
                BR.close();
            }
            else // UPDATE --- check what exist in the Run File,, Cleanup and remove unwanted entries.
            {
                // Rows are read first and the stale ones only collected, since the deletes below
                // run on the same shared Statement and would close this ResultSet.
                rs = executeQuery1("SELECT * FROM RunInfo WHERE HostName = '" + RunningHostName + "' AND " +
                        "ProductCode = '" + ProductCode + "'", "MigrateDBRunFile");
                if (rs == null) return;

                Vector stalePIDs = new Vector();
                Vector staleNames = new Vector();
                while (rs.next()) {
                    String PIDD = (rs.getString("PID")).trim();
                    String CMSName = (rs.getString("Instance")).trim();

                    // The run file is reopened and scanned from its start for each database row,
                    // so the work grows with rows times lines.
                    BR = new RandomAccessFile(RunFilePath, "r");
                    String inLine;
                    boolean tag1 = true;
                    while ((inLine = BR.readLine()) != null) {
                        int offset = inLine.indexOf("=");
                        String CMSName1 = inLine.substring(0, offset);
                        String PID1 = inLine.substring(offset + 1);

                        // A row survives only if both instance and PID match one line exactly;
                        // database values are trimmed but file values are not, so trailing spaces
                        // in the file make the row stale.
                        if (CMSName1.compareTo(CMSName) == 0 && PID1.compareTo(PIDD) == 0) {
                            tag1 = false;
                            break;
                        }
                    }
                    BR.close();
                    if (tag1) {
                        stalePIDs.addElement(PIDD);
                        staleNames.addElement(CMSName);
                    }
                }
                for (int i = 0; i < stalePIDs.size(); i++)
                    UpdateRunRecord((String) stalePIDs.elementAt(i), (String) staleNames.elementAt(i), binarch, 2);
            }
        }
        else executeUpdate1("DELETE FROM RunInfo WHERE HostName = '" + RunningHostName + "' AND " +
                "ProductCode = '" + ProductCode + "'", "MigrateDBRunFile");
    }

    /**
     * Builds a product's config file from its .ini template. Comment lines are dropped, and
     * KDE_TRANSPORT and KDC_PORTS lines are removed. CT_CMSLIST, KDC_FAMILIES, KDS_RUN and the tx
     * agent command get special handling, and every other line has its $KEY$ tokens filled from
     * the database. shellflag 1 reads CandleHome/config/<ProductCode>.ini, picks a
     * product-specific target, records it in ConfigInfo and writes a shell header with quoted
     * values. Any other shellflag reads kbbenv.ini and writes kbbenv without header or quoting.
     */
    public void CreateConfigFile(int shellflag) throws IOException,
            SQLException, ProductNotConfigured
    {

        // This function creates a configuration file
        //for every selected CT product

        Vector lvec = new Vector();
        String parmstring = null;
        RandomAccessFile RSptr;
        String subsystem = null;
        String INIFilePath, ConfigFilePath;

        if (shellflag == 1) // ini file for create of config dir

        {
            INIFilePath = CandleHome + "/config/" + ProductCode + ".ini";
            // For ms the target is <host>_ms_<CELLNAME>.config. The host is this machine's name
            // when CMSTYPE is *REMOTE and the stored HOSTNAME otherwise; UpdateCMSName rebuilds
            // the same pattern from HOSTNAME.
            if (ProductCode.compareTo("ms") == 0) // it is a CMS

            {
                subsystem = ReadValue("CELLNAME");
                String CMSType = ReadValue("CMSTYPE");
                String LocalHostName = null;

                if (CMSType.compareTo("*REMOTE") == 0) LocalHostName = Utilities.GetHostName();

                else LocalHostName = ReadValue("HOSTNAME");
                ConfigFilePath = CandleHome + "/config/" + LocalHostName + "_" + ProductCode +
                        "_" + subsystem + ".config";
            }

            else if (ProductCode.compareTo("sa") == 0) // it is a SAP agent

            {
                // sa, tx and ps get one config file per subsystem, named
                // <code>_<subsystem>.config, with the subsystem read from SAPSYSTEMNAME or
                // CTIRA_SUBSYSTEM_ID.
                subsystem = ReadValue("SAPSYSTEMNAME");
                ConfigFilePath = CandleHome + "/config/" + ProductCode + "_" + subsystem + ".config";
            }

            else if (ProductCode.compareTo("tx") == 0 || ProductCode.compareTo("ps") == 0) {
                subsystem = ReadValue("CTIRA_SUBSYSTEM_ID");
                ConfigFilePath = CandleHome + "/config/" + ProductCode + "_" + subsystem + ".config";
            }

            else // just some other agent
            {
                // Products without subsystems share one <code>.config. A missing CANDLEHOME key
                // throws ProductNotConfigured before any file is touched.
                ConfigFilePath = CandleHome + "/config/" + ProductCode + ".config";
                if (ReadValue("CANDLEHOME") == null) throw new ProductNotConfigured();
            }

            // Registers the target path once; later runs find it through VerifyRunEntry and skip
            // the insert.
            if (!VerifyRunEntry(ConfigFilePath)) UpdateConfigInfo(ConfigFilePath);
        }

        else {
            INIFilePath = CandleHome + "/config/kbbenv.ini";
            ConfigFilePath = CandleHome + "/config/kbbenv";
        }

        // The old file is deleted first because RandomAccessFile in rw mode writes from the start
        // without truncating, so a shorter new file would keep the old tail.
        File cfptr = new File(ConfigFilePath);
        if (cfptr.exists()) cfptr.delete();

        // Opened in rw mode although only read; rw mode creates the .ini file if it is missing,
        // and the loop then reads nothing.
        RSptr = new RandomAccessFile(INIFilePath, "rw");
        String inline;
        // Each template line that is neither a comment nor a dropped KDE_TRANSPORT or KDC_PORTS
        // line yields exactly one entry in lvec, in template order.
        while ((inline = RSptr.readLine()) != null)
        {
            if (inline.startsWith("#")) continue;
            // Any line mentioning CT_CMSLIST is replaced entirely by an export built from up to
            // six protocol slots. Primary, backup 1 and backup 2 are addressed by HOSTNAME, or by
            // NETNAME, LUNAME and LOGMODE for sna. The three HS slots are addressed by MIRROR, or
            // by the HS SNA names.
            if (inline.indexOf("CT_CMSLIST") >= 0)
            {
                // compare with the CT_* protocol variables and create the CT_CMSLIST entry
                String savedata = "export CT_CMSLIST=";
                String NetworkProtocol = ReadValue("NETWORKPROTOCOL");
                String BK1NWPROTOCOL = ReadValue("BK1NETWORKPROTOCOL");
                String BK2NWPROTOCOL = ReadValue("BK2NETWORKPROTOCOL");
                String Mirror = ReadValue("MIRROR");
                String HostName = ReadValue("HOSTNAME");
                String FTO = ReadValue("FTO");
                String HSNetworkProtocol = ReadValue("HSNETWORKPROTOCOL");
                String HSBK1NWPROTOCOL = ReadValue("BK1HSNETWORKPROTOCOL");
                String HSBK2NWPROTOCOL = ReadValue("BK2HSNETWORKPROTOCOL");

                String NETNAME = ReadValue("HSNETNAME");
                String LUNAME = ReadValue("HSLUNAME");
                String LOGMODE = ReadValue("HSLOGMODE");

                String NETNAME1 = ReadValue("NETNAME");
                String LUNAME1 = ReadValue("LUNAME");
                String LOGMODE1 = ReadValue("LOGMODE");

                if (NetworkProtocol == null) NetworkProtocol = "";
                if (BK1NWPROTOCOL == null) BK1NWPROTOCOL = "";
                if (BK2NWPROTOCOL == null) BK2NWPROTOCOL = "";
                if (HSNetworkProtocol == null) HSNetworkProtocol = "";
                if (HSBK1NWPROTOCOL == null) HSBK1NWPROTOCOL = "";
                if (HSBK2NWPROTOCOL == null) HSBK2NWPROTOCOL = "";
                if (FTO == null) FTO = "";

                int len = 0;
                // Trailing colons are removed from the HS protocols only, so a stored ip.pipe:
                // matches ip.pipe below.
                if ((len = HSNetworkProtocol.length()) > 0 && HSNetworkProtocol.endsWith(":"))
                    HSNetworkProtocol = HSNetworkProtocol.substring(0, len - 1);
                if ((len = HSBK1NWPROTOCOL.length()) > 0 && HSBK1NWPROTOCOL.endsWith(":"))
                    HSBK1NWPROTOCOL = HSBK1NWPROTOCOL.substring(0, len - 1);
                if ((len = HSBK2NWPROTOCOL.length()) > 0 && HSBK2NWPROTOCOL.endsWith(":"))
                    HSBK2NWPROTOCOL = HSBK2NWPROTOCOL.substring(0, len - 1);

                String prot = null;

                // A backup 1 of none forces backup 2 to none as well; for example, BK1 none with
                // BK2 ip adds nothing for either slot.
                if (BK1NWPROTOCOL.equalsIgnoreCase("none"))
                {
                    BK2NWPROTOCOL = "none";
                }

                if (HSBK1NWPROTOCOL.equalsIgnoreCase("none"))
                {
                    HSBK2NWPROTOCOL = "none";
                }

                // FTO set to NO limits the list to the first three slots and skips the HS entries;
                // any other value, including unset, keeps all six.
                int loop = 6;
	            if (FTO.equals("NO"))
	                loop = 3;

                for (int x = 0; x < loop; x++) {
                    prot = NetworkProtocol;

                    if (x == 1) prot = BK1NWPROTOCOL;

                    if (x == 2) prot = BK2NWPROTOCOL;

                    if (x == 3) prot = HSNetworkProtocol;

                    if (x == 4) prot = HSBK1NWPROTOCOL;

                    if (x == 5) prot = HSBK2NWPROTOCOL;

                    // A name with exactly four dot-separated parts gets a # prefix: HOSTNAME
                    // a.b.c.d with protocol ip gives ip:#a.b.c.d, while alpha.beta gives
                    // ip:alpha.beta. Protocols other than the three ip forms and sna add nothing.
                    if (prot.equals("ip") || prot.equals("ip.pipe") || prot.equals("ip.spipe")) {
                        if (x < 3)
                        {
                            StringTokenizer stok = new StringTokenizer(HostName, ".");
                            if (stok.countTokens() == 4)
                                savedata = savedata + prot + ":#" + HostName + ";";
                            else
                                savedata = savedata + prot + ":" + HostName + ";";
                        }
                        else
                        {
                            StringTokenizer stok1 = new StringTokenizer(Mirror, ".");
                            if (stok1.countTokens() == 4)
                                savedata = savedata + prot + ":#" + Mirror + ";";
                            else
                                savedata = savedata + prot + ":" + Mirror + ";";
                        }
                    }
                    else if (prot.equals("sna"))
                    {
                        // need to write a special case for SNA... as of now...just add a sna entry
                        if (x < 3)
                            savedata = savedata + prot + ":" + NETNAME1 + "." + LUNAME1 + "." + LOGMODE1 + ".SNASOCKETS;";
                        else
                            savedata = savedata + prot + ":" + NETNAME + "." + LUNAME + "." + LOGMODE + ".SNASOCKETS;";
                    }
                }

                // Drops the trailing semicolon, or, if no slot matched, the = itself, leaving
                // export CT_CMSLIST. With only primary ip and host a.b.c.d the line becomes export
                // CT_CMSLIST=ip:#a.b.c.d.
                savedata = savedata.substring(0, savedata.length() - 1);
                parmstring = savedata;
            }
            else if (inline.indexOf("KDE_TRANSPORT") >= 0 || inline.indexOf("KDC_PORTS") >= 0) continue;


            else if (inline.indexOf("KDC_FAMILIES") >= 0 && !ProductCode.equals("ru")) {
                // Replaced by the generated KDC_FAMILIES export for every product except ru, whose
                // template line falls through to token expansion.
                parmstring = GetKDC_FAMILIES(ProductCode);
            }
            else if (inline.indexOf("KDS_RUN") >= 0) {
                // When BINARCH starts with sol, the KDS_RUN line is cut before KCFFEPRB.KCFCCTII,
                // dropping the one character in front of it as well; a match at position 0 keeps
                // the line whole.
                String os = ReadValue("BINARCH");
                if (os.startsWith("sol")) {
                    int offset = inline.indexOf("KCFFEPRB.KCFCCTII");
                    if (offset > 0) parmstring = inline.substring(0, offset - 1);
                    else parmstring = inline;
                }
                else parmstring = inline;
            }
            else {
                // For tx only, the agent command line is kept as it is unless TXLEVEL reads 7.X in
                // any case, when it becomes COMMAND=ktxagent7x. A missing TXLEVEL defaults to 6.5
                // and keeps the line.
                if (inline.indexOf("COMMAND=ktxagent") >= 0 && ProductCode.equals("tx")) {
                    String TXLEVEL = null;
                    if (ProductCode.equals("tx")) {
                        TXLEVEL = ReadValue("TXLEVEL");
                        // just in case if TXlevel is not found in DB
                        if (TXLEVEL == null) TXLEVEL = "6.5";
                    }
                    parmstring = inline;
                    if (TXLEVEL.equalsIgnoreCase("7.X")) {
                        parmstring = "COMMAND=ktxagent7x";
                    }
                }
                else {
                    // Every remaining line has each $KEY$ replaced by the stored value of KEY.
                    parmstring = ReplaceDelimitedString(inline);
                }
            }
            lvec.addElement(parmstring);
        }
        RSptr.close();
        String lines[] = new String[lvec.size()];
        lvec.copyInto(lines);

        // The target was deleted above, so rw mode creates it fresh.
        RSptr = new RandomAccessFile(ConfigFilePath, "rw");

        // put the #!/bin/ksh header on the config file of every agent but mf

        if (shellflag == 1) {
            // With shellflag 1, every product except mf gets #!/bin/ksh as its first line.
            if (!ProductCode.equals("mf")) {
                RSptr.writeBytes("#!/bin/ksh\n");
            }
        }

        String parstr;
        for (int j = 0; j < lines.length; j++) {
            if (shellflag == 1) {
                // Quotes everything after the first =, so export A=b c becomes export A='b c';
                // single quotes already in the value land inside the new quotes unchanged. mf
                // files and lines without = are written as they are.
                int index = lines[j].indexOf("=");
                if (index > -1) {
                    if (!ProductCode.equals("mf")) {
                        parstr = lines[j].substring(0, index) + "='" + lines[j].substring(index + 1) + "'";
                    }
                    else {
                        parstr = lines[j];
                    }
                }
                else {
                    parstr = lines[j];
                }
            }
            else {
                parstr = lines[j];
            }
            RSptr.writeBytes(parstr + "\n");
        }
        RSptr.close();

        Utilities.chMod(ConfigFilePath, 755);

        // for all but the CMS product remove any existing KDCB0_HOSTNAME vars and write
        // the PRIMARYIP value, if one is set

        if (!ProductCode.equals("ms"))
        {
            // get the required entity to constr KDCB0_HOSTNAME

            String HNodeData = ReadValue("PRIMARYIP");

            // A missing PRIMARYIP, or the values none or null in any case, count as unset. The old
            // KDCB0_HOSTNAME entry is removed either way, so unsetting PRIMARYIP clears it from
            // the file.
            if (HNodeData == null || HNodeData.equalsIgnoreCase("none") || HNodeData.equalsIgnoreCase("null"))
                HNodeData = "";

            // rem ant old HNODE entries
            Utilities.RemoveValue("KDCB0_HOSTNAME", CandleHome, ProductCode, null, null, subsystem);

            if (HNodeData.compareTo("") != 0)
            {
                Utilities.AppendValue("KDCB0_HOSTNAME", HNodeData, CandleHome, ProductCode, null, null,
                        subsystem, false);
            }
        }
    }

    /**
     * Expands $KEY$ tokens, with $ as the delimiter.
     */
    public String ReplaceDelimitedString(String buf) throws IOException, SQLException {
        return ReplaceDelimitedString(buf, '$');
    }


    /**
     * Replaces each delim-enclosed token with ReadValue(token) and rescans the rewritten string
     * from its start each time, so a value that itself contains a delim pair is expanded too. A
     * missing key inserts the text null. For example, export D=$CANDLEHOME$/bin with CANDLEHOME
     * /opt/x becomes export D=/opt/x/bin. With a lone delim, or none, buf comes back unchanged.
     */
    public String ReplaceDelimitedString(String buf, char delim) throws IOException, SQLException
    {
        int startpos, endpos;
        String value, token, replacemydata;
        token = null;

        startpos = buf.indexOf(delim);
        endpos = buf.indexOf(delim, startpos + 1);

        replacemydata = null;
        while (startpos != -1 && endpos != -1)
        {
            token = buf.substring(startpos + 1, endpos);
            value = ReadValue(token);

            // SAPPASSWORD values go through Utilities.scramble before insertion, and the loop
            // stops right after that token is replaced, so any later tokens on the line stay as
            // written.
            if (token.equals("SAPPASSWORD") && value != null && !value.equals(""))
                value = Utilities.scramble(value.trim());

            if (startpos != 0) {
                replacemydata = buf.substring(0, startpos) + value + buf.substring(endpos + 1);
            }
            else {
                replacemydata = value + buf.substring(endpos + 1);
            }

            buf = replacemydata;

            startpos = buf.indexOf(delim);
            endpos = buf.indexOf(delim, startpos + 1);

            if (token.equals("SAPPASSWORD"))
            {
                // Stop the loop at the SAPPASSWORD variable
                // as scrambled passwords may contain the delim char

                break;
            }
        }
        if (replacemydata == null) replacemydata = buf;

        return replacemydata;
    }

    /**
     * Replaces var only where it stands whole, that is, followed by whitespace, a comma or the end
     * of the string. For example, buf a $X,b $XY with var $X and val 1 gives a 1,b $XY.
     */
    public String ReplaceString(String buf, String var, String val) throws IOException, SQLException
    {
        String replacemydata = buf;
        String prodpath = "";
        boolean ptag = true;
        int startpos = 0;
        replacemydata.trim();

        startpos = replacemydata.indexOf(var);
        int endpos = startpos + var.length() - 1;

        // replace the variable string with its value

        while (startpos != -1) {
            ptag = true;

            if (endpos + 1 < replacemydata.length()) {
                if (!Character.isWhitespace(replacemydata.charAt(endpos + 1)) && replacemydata.charAt(endpos + 1) != ',')
                    ptag = false;
            }

            if (ptag) {
                prodpath = val;

                if (startpos != 0)
                    replacemydata = replacemydata.substring(0, startpos) + prodpath + replacemydata.substring(endpos + 1);

                else replacemydata = prodpath + replacemydata.substring(endpos + 1);
            }

            // Resumes after the inserted value when a replacement was made, otherwise after the
            // rejected occurrence, so neither val nor the same position is scanned again.
            startpos = replacemydata.indexOf(var, startpos + (ptag ? val.length() : var.length()));
            endpos = startpos + var.length() - 1;
        }
        return replacemydata;
    }

    /**
     * Unlike ReplaceString, replaces every occurrence of var whatever follows it, resuming after
     * each inserted value; var AB and val x turn ABC AB into xC x.
     */
    public String ReplStr(String buf, String var, String val) throws IOException, SQLException
    {
        String replacemydata = buf;
        String prodpath = "";
        int startpos = 0;
        replacemydata.trim();

        // replace the variable string with its value

        startpos = replacemydata.indexOf(var);
        int endpos = startpos + var.length() - 1;

        while (startpos != -1) {

            prodpath = val;

            if (startpos != 0)
                replacemydata = replacemydata.substring(0, startpos) + prodpath + replacemydata.substring(endpos + 1);

            else replacemydata = prodpath + replacemydata.substring(endpos + 1);

            startpos = replacemydata.indexOf(var, startpos + val.length());
            endpos = startpos + var.length() - 1;
        }
        return replacemydata;
    }

    /**
     * Collects the non-comment lines of up to four files, in this order:
     * CandleHome/config/env.config, the product's own config file, <localhost>_<product>.config
     * and, for mq only, <localhost>_mq_<argument>.config. Only the product's own file is required;
     * if it is absent, ProductNotConfigured is thrown after env.config has been read.
     */
    public String[] EnvSettings(String ProductCode_) throws IOException, SQLException,
            ClassNotFoundException, ProductNotConfigured
    {
        Vector lvec = new Vector();
        String inline = null;

        String localhostname = Utilities.GetHostName();

        String ENVFilePath = CandleHome + "/config/env.config";

        File FPtr = new File(ENVFilePath);
        RandomAccessFile RSptr;

        if (FPtr.exists())
        {
            RSptr = new RandomAccessFile(ENVFilePath, "r");
            while ((inline = RSptr.readLine()) != null)
                if (!inline.startsWith("#")) lvec.addElement(inline);

            RSptr.close();
        }

        String fname;
        // The argument fills the instance or subsystem part of the file name; for ms the host part
        // is this machine's name from Utilities.GetHostName, not the stored HOSTNAME.
        if (ProductCode.compareTo("ms") == 0) {
            fname = CandleHome + "/config/" + localhostname + "_" + ProductCode + "_" +
                    ProductCode_ + ".config";
        }
        else if (ProductCode.compareTo("ps") == 0 || ProductCode.compareTo("tx") == 0 ||
                ProductCode.compareTo("sa") == 0) {
            fname = CandleHome + "/config/" + ProductCode + "_" + ProductCode_ + ".config";
        }
        else {
            fname = CandleHome + "/config/" + ProductCode + ".config";
        }

        // first check config file for the agent

        FPtr = new File(fname);
        if (FPtr.exists())
        {
            RSptr = new RandomAccessFile(fname, "r");
            while ((inline = RSptr.readLine()) != null)
            {
                if (inline.startsWith("#")) continue;
                lvec.addElement(inline);
            }
            RSptr.close();
        }

        else throw new ProductNotConfigured();

        // now add any maching <hostname>_<agent>.config file to the Vector object

        ENVFilePath = CandleHome + "/config/" + localhostname + "_" + ProductCode + ".config";

        File EFileptr = new File(ENVFilePath);
        if (EFileptr.exists())
        {
            RandomAccessFile ENVfile = new RandomAccessFile(ENVFilePath, "r");
            while ((inline = ENVfile.readLine()) != null)
            {
                if (inline.startsWith("#")) continue;
                lvec.addElement(inline);
            }
            ENVfile.close();
        }

        // for mq also add the matching <hostname>_mq_<instance>.config file if present

        if (ProductCode.compareTo("mq") == 0)
        {
            String TotalName = CandleHome + "/config/" + localhostname + "_" + ProductCode + "_" + ProductCode_ + ".config";

            File Tptr = new File(TotalName);
            if (Tptr.exists())
            {
                RandomAccessFile RTKptr = new RandomAccessFile(TotalName, "r");
                while ((inline = RTKptr.readLine()) != null)
                {
                    if (inline.startsWith("#")) continue;
                    lvec.addElement(inline);
                }
                RTKptr.close();
            }
        }// if mq

        // Copies the Vector into a new String array that is returned to the caller.
        Object[] o = new String[lvec.size()];
        lvec.copyInto(o);

        String[] app = new String[o.length];


        for (int i = 0; i < app.length; i++)
            app[i] = (String) o[i];

        return app;
    }

    /**
     * Loads the JDBC driver class by name so it registers with DriverManager, then connects with
     * empty credentials and creates the one Statement that every method reuses. Must run before
     * any query.
     */
    public void OpenDBHandles() throws SQLException, ClassNotFoundException
    {
        Class.forName("ORG.as220.tinySQL.textFileDriver");
        String connectURL = "jdbc:tinySQL";
        String user = "", password = "";

        DBCon = DriverManager.getConnection(connectURL, user, password);
        DBHandle = DBCon.createStatement();
    }

    /**
     * Creates this product's k<code>env table, where Key holds up to 25 characters and Value up to
     * 1024.
     */
    public void CreateProductTable() throws SQLException, ClassNotFoundException, IOException
    {
        String query = "CREATE TABLE k" + ProductCode + "env " +
                "(HostName CHAR(100), Key CHAR(25), Value CHAR(1024))";

        executeUpdate1(query, "CreateProductTable");
    }

    /**
     * Creates both shared tables; if creating RunInfo fails after its retries, the SQLException
     * propagates and ConfigInfo is not created.
     */
    public void CreateRunInfoTable() throws SQLException, ClassNotFoundException, IOException
    {
        String query = "CREATE TABLE RunInfo (HostName CHAR(100), ProductCode CHAR(2), PID CHAR(10), Instance CHAR(50), BinArch CHAR(10))";
        executeUpdate1(query, "CreateRunInfoTable");

        query = "CREATE TABLE ConfigInfo (ProductCode CHAR(2), ConfigFileName CHAR(232))";
        executeUpdate1(query, "CreateRunInfoTable");
    }

    /**
     * Closes the Statement before its Connection; both fields must have been set by OpenDBHandles.
     */
    public void CloseDBHandles() throws SQLException, ClassNotFoundException
    {
        DBHandle.close();
        DBCon.close();
    }

    /**
     * Builds the KDC_FAMILIES export from up to three protocols: primary, backup 1 and backup 2.
     * Each recognised protocol adds a port clause, and each family never named gets use:n. A
     * failed read leaves the affected values empty instead of throwing.
     */
    public String GetKDC_FAMILIES(String product)
    {
        String kdc = "";
        String protocol1 = "";
        String protocol3 = "";
        String NETWORKPROTOCOL = "";
        String BK1NETWORKPROTOCOL = "";
        String BK2NETWORKPROTOCOL = "";
        String PORTNUMBER = "";
        String IPPIPEPORTNUMBER = "";
        String IPSPIPEPORTNUMBER = "";
        String SNAPORT = "135";

        try
        {
            // first KDE_TRANSPORT setting - the main primary comm protocol
            NETWORKPROTOCOL = ReadValue("NETWORKPROTOCOL");
            BK1NETWORKPROTOCOL = ReadValue("BK1NETWORKPROTOCOL");
            BK2NETWORKPROTOCOL = ReadValue("BK2NETWORKPROTOCOL");
        }
        catch (SQLException s)
        {
            // ignored, the protocols are treated as unset
        }

        if (NETWORKPROTOCOL == null) NETWORKPROTOCOL = "";
        if (BK1NETWORKPROTOCOL == null) BK1NETWORKPROTOCOL = "";
        if (BK2NETWORKPROTOCOL == null) BK2NETWORKPROTOCOL = "";

        try {
            PORTNUMBER = ReadValue("PORTNUMBER");
            IPPIPEPORTNUMBER = ReadValue("IPPIPEPORTNUMBER");
            IPSPIPEPORTNUMBER = ReadValue("IPSPIPEPORTNUMBER");
        }
        catch (SQLException se)
        {
            // ignored, the port numbers are treated as unset
        }

        if (PORTNUMBER == null) PORTNUMBER = "";
        if (IPPIPEPORTNUMBER == null) IPPIPEPORTNUMBER = "";
        if (IPSPIPEPORTNUMBER == null) IPSPIPEPORTNUMBER = "";

        String protocol = null;

        int tag1 = 0;
        int tag2 = 0;
        int tag3 = 0;
        int tag4 = 0;

        // Stops at the first slot that is empty or unrecognised, so a backup 2 after an empty
        // backup 1 is ignored. Primary ip with PORTNUMBER 1918 and nothing else gives ip port:1918
        // ip.pipe use:n ip.spipe use:n sna use:n.
        for (int i = 0; i < 3; i++)
        {
            // eg format here:- ip port:1918 ip.pipe use:n ip.spipe use:n sna use:n

            if (i == 0) protocol = NETWORKPROTOCOL;

            else if (i == 1) protocol = BK1NETWORKPROTOCOL;
            else protocol = BK2NETWORKPROTOCOL;

            if (protocol.equals("ip")) {
                kdc = kdc + "ip port:" + PORTNUMBER + " ";
                tag1++;
            }
            else if (protocol.equals("ip.pipe")) {
                kdc = kdc + "ip.pipe port:" + IPPIPEPORTNUMBER + " ";
                tag2++;
            }
            else if (protocol.equals("ip.spipe")) {
                kdc = kdc + "ip.spipe port:" + IPSPIPEPORTNUMBER + " ";
                tag3++;
            }
            else if (protocol.equals("sna")) {
                // sna always uses the fixed SNAPORT rather than a stored value.
                kdc = kdc + "sna port:" + SNAPORT + " ";
                tag4++;
            }
            else break;
        }

        if (tag1 == 0) kdc = kdc + "ip use:n ";
        if (tag2 == 0) kdc = kdc + "ip.pipe use:n ";
        if (tag3 == 0) kdc = kdc + "ip.spipe use:n ";
        if (tag4 == 0) kdc = kdc + "sna use:n ";

        String kdc_out = kdc.trim();

        // Product br gets an extra HTTP:1922 family ahead of the generated list.
        if (!product.equals("br")) kdc_out = "export KDC_FAMILIES=" + kdc_out;
        else kdc_out = "export KDC_FAMILIES=HTTP:1922 " + kdc_out;

        return kdc_out;
    }

    /**
     * Runs a query on the shared Statement and tries up to three times in all. Each failure before
     * the third pauses ten seconds before the next attempt; the third failure throws an
     * SQLException carrying the text of the caught exception. method names the caller in the
     * DebugOut log.
     */
    public ResultSet executeQuery1(String query, String method) throws SQLException
    {
        ResultSet rs = null;
        boolean retry = false;
        int counter = 0;
        boolean working = true;

        while( working ) {
        	try {
        		// retry the statement a couple of times before giving up
        		
        		rs = DBHandle.executeQuery(query);
        		working = false;
        	}catch (Exception ex) {
        		System.gc();
        		// counter counts failures: the first and second lead to a retry, and the third
        		// reaches the else branch, so a query that never succeeds waits about twenty
        		// seconds before throwing.
        		counter++;
        		
        		if( counter < 3 ) {
	    		    // From the second failure on, the previous logger is switched off before a new
	    		    // one replaces it; on the first failure, dbo may still be null or a logger
	    		    // left from an earlier call.
	    		    if( retry ) {
	    		        dbo.consoleOff();
	    		        dbo.fileOff();
	    		    }
	    		    retry = true;

	                // A new logger for each failure, writing to file and console under CandleHome
	                // with this class name and the caller's method name.
	                dbo = new DebugOut(CandleHome, "DatabaseUtils", method);
	                dbo.fileOn();
	                dbo.consoleOn();
	    
	                dbo.println("\n" + query + " FAILED.");
	                dbo.println("\nNo problem: Retrying ..." + "\n");

	                // An interrupt only cuts the pause short; the retry still goes ahead.
	                try {
	                    Thread.sleep(10000);
	                }catch (InterruptedException ie) {
	                }            			
        		} else {
                    // Reached only when counter is 3, after earlier failures have created dbo, so
                    // it is not null here.
                    dbo.println("\n Problem : Retry failed.\n");
                    dbo.consoleOff();
                    dbo.fileOff();        				
        			
        			throw new SQLException(ex.toString());
        		}
        	}
        } // while working
              
    	// retry is true only if some attempt failed, so a success on the first try logs nothing.
    	if( retry ) {
	        dbo.println("\n Retry successful !\n");
	        dbo.consoleOff();
	        dbo.fileOff();
    	}

        return( rs );
    }

    /**
     * Same retry policy as executeQuery1 for statements that return no rows: three attempts,
     * ten-second pauses, then SQLException. It also prints a line to standard output on each
     * failure.
     */
    public void executeUpdate1(String query, String method) throws SQLException
    {
        boolean retry = false;
        int counter = 0;
        boolean working = true;

        while( working ) {
        	try {
        		// retry the statement a couple of times before giving up
        		
        		DBHandle.executeUpdate(query);
        		working = false;
        	}catch (Exception ex) {
        		System.out.println("Catching Exception");
        		System.gc();
        		counter++;
        		
        		if( counter < 3 ) {
	    		    if( retry ) {
	    		        dbo.consoleOff();
	    		        dbo.fileOff();
	    		    }
	    		    retry = true;

	                dbo = new DebugOut(CandleHome, "DatabaseUtils", method);
	                dbo.fileOn();
	                dbo.consoleOn();
	    
	                dbo.println("\n" + query + " FAILED.");
	                dbo.println("\nNo problem: Retrying ..." + "\n");

	                try {
	                    Thread.sleep(10000);
	                }catch (InterruptedException ie) {
	                }            			
        		} else {
                    dbo.println("\n Problem : Retry failed.\n");
                    dbo.consoleOff();
                    dbo.fileOff();        				
        			
        			throw new SQLException(ex.toString());
        		}
        	}
        } // while working
              
    	if( retry ) {
	        dbo.println("\n Retry successful !\n");
	        dbo.consoleOff();
	        dbo.fileOff();
    	}
    }
}// class end
