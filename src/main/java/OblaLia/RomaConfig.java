package OblaLia;

import Exceptions.NoRunningProcess;
import Exceptions.ProductNotConfigured;
import Exceptions.ProductNotInstalled;
import Exceptions.UnabletoAddObject;
import Exceptions.UnabletoChmod;
import Exceptions.UnabletoStartLDAP;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;

/**
 * This class has methods which will deploy any of the BSP products during
 * installation at an end-user site. In general, when a product is selected for
 * installation this utility will update appropriate profiles and copy
 * appropriate files around.
 */
public class RomaConfig implements Constants {

    public static boolean Debug = false;
    public static Hashtable DBTable = null;

    // These variables point to various global configuration data, these
    // are initialized at construction time and used throughout
    public String Index;
    public static String RomaHome;
    public static String CandleHome;
    public static String PlatformCode;
    public static String PlatformHome;
    public static String BinHome;
    public static String BinArch;
    public static String LibArch;
    public static String BinPath;
    public static String LibPath;
    public static String CCLogFile;
    public static Vector LDIFList = null;
    public static SubnetDBaseUtils SubnetDB = null;
    public static OAConnectorDBaseUtils ConnectorDB = null;
    public static FXConnectorDBaseUtils FXConnectorDB = null;
    // Possible LDAP types
    public static String LDAP_NONE = "none";
    public static String LDAP_STANDALONE = "standalone";
    public static String LDAP_MASTER = "master";
    public static String LDAP_REPLICA = "replica";
    public static String ServerPrompt = null;
    // Version of the old CASP installation if it exists
    public static int oldVersion = 0;
    public static int curVersion = 0;
    public static String BackupDir = null;
    public static String logDir = null;
    // Directory holding the LDAP DBB files and NEXTID
    public static String dbbDir = null;
    // Debug output for substitution tracing
    public static boolean debug_con = false;
    public static DebugOut dbo;

    public static String defPort = "";

    public static final boolean DEBUG = false;

    /*
     * This constructor sets up the database hashtable object so that we can
     * pick out data about any BSP product, creates DBaseUtil objects
     * for each product installed.
     */
    public RomaConfig(String platformCode, String hostName, String candleHome,
        Vector prodList) throws IOException, SQLException,
        ClassNotFoundException, ProductNotInstalled {
        // CASP products we've installed
        String product = null;
        DBTable = new Hashtable();
        // Init the global values
        PlatformCode = platformCode;
        Index = hostName;
        CandleHome = candleHome;
        CCLogFile = CandleHome + "/logs/ldapcc.log";
        // Create an object so we can determine the bins and libs arch values
        RunTimeChecks rtChecks = new RunTimeChecks(CandleHome, PlatformCode,
            "xc");
        BinArch = rtChecks.getBinArch();
        LibArch = rtChecks.getLibArch(BinArch);
        // Fall back to the platform code when no bin arch was found
        if ((BinArch.length()) == 0) {
            BinArch = platformCode;
            LibArch = BinArch;
        }
        RomaHome = CandleHome + File.separator + BinArch + File.separator
            + "CASP";
        PlatformHome = CandleHome + File.separator + BinArch + File.separator
            + "common";
        BinHome = CandleHome + File.separator + BinArch;
        BackupDir = PlatformHome + File.separator + "CASPBackup";
        logDir = PlatformHome + File.separator + "logs";
        dbbDir = PlatformHome + File.separator + "ldap" + File.separator + "dbb";
        // Read the product data into a hashtable
        Object obj = null;
        int i = 0;
        for (i = 0; i < prodList.size(); i++) {
            product = (String) prodList.elementAt(i);
            product.toLowerCase();
            if (product.equalsIgnoreCase("fx")) {
                if (!(new File(CandleHome + "/config/.ConfigData/k" + "fx"
                    + "env")).exists()) {
                    Utilities.CopyPCEnv(CandleHome, "fx");
                }
                DBaseUtils dbase = new DBaseUtils(hostName, CandleHome, "fx");
                DBTable.put("fx", dbase);
                if (!(new File(CandleHome + "/config/.ConfigData/k" + "fx1"
                    + "env")).exists()) {
                    Utilities.CopyPCEnv(CandleHome, "fx1");
                    FXConnectorDB = new FXConnectorDBaseUtils();
                    FXConnectorDB.CreateProductTable();
                } else {
                    FXConnectorDB = new FXConnectorDBaseUtils();
                }
                // Load the existing connector table contents
                FXConnectorDB.InitializeTable(CandleHome);
            }
            if (product.equalsIgnoreCase("bo")) {
                if (!(new File(CandleHome + "/config/.ConfigData/k" + "bo1"
                    + "env")).exists()) {
                    Utilities.CopyPCEnv(CandleHome, "bo1");
                    ConnectorDB = new OAConnectorDBaseUtils();
                    ConnectorDB.CreateProductTable();
                } else {
                    ConnectorDB = new OAConnectorDBaseUtils();
                }
            }
            if (!(new File(CandleHome + "/config/.ConfigData/k" + product
                + "env")).exists()) {
                Utilities.CopyPCEnv(CandleHome, product);
            }
            DBaseUtils newDBase = new DBaseUtils(hostName, CandleHome, product);
            DBTable.put(product, newDBase);
            if (product.equalsIgnoreCase("xs")) {
                defPort = "389";
                String portStr = newDBase.ReadValue("LDAPPORT");
                if (!((System.getProperty("user.name")).equals("root"))) {
                    if (!Utilities.isDefined(portStr) || portStr.equals("389")) {
                        // Non-root users can't bind below 1024, default to 1389
                        defPort = "1389";
                        newDBase.WriteStuff("LDAPPORT", defPort);
                        System.out
                            .println("\nYou must be root to run on a privileged port (<1024).");
                        System.out
                            .println("You're not, so we're defaulting to a non-privileged port .... ");
                        System.out
                            .println("  the server won't start if you select below port 1024 ...... ");
                        System.out
                            .println("  go with the default for now and run RomaConfig as root after the install completes to bind to a privileged port.\n");
                    }
                }
            }
        }
        // Common product database
        DBaseUtils newDBase = new DBaseUtils(hostName, CandleHome, "xc");
        if (!(new File(CandleHome + "/config/.ConfigData/k" + "xc" + "env"))
            .exists()) {
            Utilities.CopyPCEnv(CandleHome, "xc");
        }
        DBTable.put("xc", newDBase);
        if (!(new File(CandleHome + "/config/.ConfigData/k" + "xc1" + "env"))
            .exists()) {
            Utilities.CopyPCEnv(CandleHome, "xc1");
        }
        DBaseUtils xc1DBase = new DBaseUtils(hostName, CandleHome, "xc1");
        DBTable.put("xc1", xc1DBase);
        if (!(new File(CandleHome + "/config/.ConfigData/k" + "xc2" + "env"))
            .exists()) {
            Utilities.CopyPCEnv(CandleHome, "xc2");
        }
        DBaseUtils xc2DBase = new DBaseUtils(hostName, CandleHome, "xc2");
        DBTable.put("xc2", xc2DBase);
        if (!(new File(CandleHome + "/config/.ConfigData/k" + "xc3" + "env"))
            .exists()) {
            Utilities.CopyPCEnv(CandleHome, "xc3");
            SubnetDB = new SubnetDBaseUtils();
            SubnetDB.CreateProductTable();
        } else {
            SubnetDB = new SubnetDBaseUtils();
        }
        if (!(new File(CandleHome + "/config/.ConfigData/k" + "ru" + "env"))
            .exists()) {
            Utilities.CopyPCEnv(CandleHome, "ru");
        }
        DBaseUtils ruDBase = new DBaseUtils(hostName, CandleHome, "ru");
        DBTable.put("ru", ruDBase);
        // Pick the DBase for the CASP common product
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xc");
        if (dbase == null) {
            throw new ProductNotInstalled();
        }
        // Initialize some common variables at the CASP common level
        Vector column = new Vector();
        Vector data = new Vector();
        column.addElement(CandleHome);
        data.addElement("CANDLEHOME");
        column.addElement(RomaHome);
        data.addElement("ROMAHOME");
        column.addElement(LibArch);
        data.addElement("ARCHITECTURE");
        column.addElement(BinArch);
        data.addElement("BINARCH");
        column.addElement(PlatformHome);
        data.addElement("ROOT_DIR");
        column.addElement(RomaHome);
        data.addElement("CANDLE_ROMA_HOME");
        column.addElement(PlatformHome);
        data.addElement("CANDLE_COMMON_HOME");
        column.addElement(CandleHome + File.separator + LibArch
            + "/ax/locale");
        data.addElement("LOCALE_DIR");
        column.addElement(CandleHome + "/logs/alu.log");
        data.addElement("ALU_LOGFILE");
        column.addElement(CandleHome + "/logs");
        data.addElement("FAILURE_TRACE_DIR");
        column.addElement("xc");
        data.addElement("PRODUCTCODE");
        column.addElement(PlatformHome + "/ldap/cfg");
        data.addElement("LDAPCFG");
        column.addElement(PlatformHome + "/bin");
        data.addElement("LDAPBIN");
        column.addElement(dbbDir);
        data.addElement("LDAPDBB");
        column.addElement(logDir);
        data.addElement("LDAPLOG");
        column.addElement(PlatformHome
            + "/apps/connectors/bin/");
        data.addElement("ROMA_WORKFLOW_BIN");
        column.addElement(PlatformHome
            + "/apps/connectors/lib/");
        data.addElement("ROMA_WORKFLOW_LIB");
        dbase.WriteStuff(data, column);
    }

    /*
     * This handles whatever configuration work is required for the installed
     * BSP products. The primary target product to configure is passed and any
     * required substitutions are made. Configuration may go outside the 'xc'
     * scope based on certain requirements.
     */
    public void ConfigureRoma(String product) throws IOException, SQLException,
        UnabletoAddObject, ClassNotFoundException, ProductNotInstalled,
        ProductNotConfigured, InterruptedException, UnabletoStartLDAP,
        NoRunningProcess, Exception {
        DBaseUtils dbase;
        String[][] dbData = null;
        // Pick the DBase for the CASP common product
        dbase = (DBaseUtils) DBTable.get("xc");
        if (dbase == null) {
            System.out.println("xc not installed");
            throw new ProductNotInstalled();
        }
        dbData = dbase.ReturnDBData();
        if (product.equalsIgnoreCase("bx")) {
            // We're writing data from this table to the BR
            // and BL databases
            DBaseUtils brDBase = (DBaseUtils) DBTable.get("br");
            if (brDBase != null) {
                brDBase.WriteStuff(dbData);
                brDBase.WriteStuff("PRODUCTCODE", "br");
                brDBase.CreateConfigFile(1);
            }
            DBaseUtils blDBase = (DBaseUtils) DBTable.get("bl");
            if (blDBase != null) {
                blDBase.WriteStuff(dbData);
                blDBase.WriteStuff("PRODUCTCODE", "bl");
                blDBase.CreateConfigFile(1);
            }
        } else if (product.equalsIgnoreCase("xm")) {
            // Write the data from our table and the LDAP
            // table to a product db (we need both sets of data
            // when configuring procedures)
            DBaseUtils cDBase = (DBaseUtils) DBTable.get("xc1");
            String[][] procData = cDBase.ReturnDBData();
            DBaseUtils xmDBase = (DBaseUtils) DBTable.get("xm");
            if (xmDBase != null) {
                xmDBase.WriteStuff(dbData);
                xmDBase.WriteStuff(procData);
                xmDBase.WriteStuff("PRODUCTCODE", "xm");
                xmDBase.CreateConfigFile(1);
            }
        } else if (product.equalsIgnoreCase("xc1")) {
            // Write the data from our table to the LDAP table
            DBaseUtils cDBase = (DBaseUtils) DBTable.get("xc1");
            cDBase.WriteStuff(dbData);
        } else if (product.equalsIgnoreCase("bo")) {
            DBaseUtils boDBase = (DBaseUtils) DBTable.get(product);
            if (boDBase == null) {
                throw new ProductNotInstalled();
            }
            String connectName = WriteObjectAccessSeedData(boDBase
                .ReadValue("OA_CONNECTORNAME"));
            // Update the systemsettings file
            String ssFile = PlatformHome + File.separator + "apps"
                + File.separator + "ObjectAccess" + File.separator + "config"
                + File.separator + "systemsettings.txt";
            ReplaceString(ssFile, ssFile, "ObjectAccess", connectName);
        } else if (product.equalsIgnoreCase("fi")) {
            // Nothing to configure here, just make sure it's installed
            if ((DBaseUtils) DBTable.get(product) == null) {
                throw (new ProductNotInstalled());
            }
        } else if (product.equalsIgnoreCase("fx")) {
            // Seed the file transfer connector data
            DBaseUtils fxDBase = (DBaseUtils) DBTable.get(product);
            if (fxDBase == null) {
                throw new ProductNotInstalled();
            }
            WriteFileTransferSeedData(fxDBase.ReadValue("FT_CONNECTOR"));
        } else if (product.equalsIgnoreCase("sw")) {
            // Copy the data in this table to the roma env table
            DBaseUtils swDBase = (DBaseUtils) DBTable.get(product);
            DBaseUtils tmpDbase = (DBaseUtils) DBTable.get("xc2");
            if (swDBase == null || tmpDbase == null) {
                throw new ProductNotInstalled();
            }
            String[][] tmpData = swDBase.ReturnDBData();
            for (int i = 0; i < tmpData[0].length; i++) {
                if (tmpData[0][i] != null) {
                    tmpDbase.WriteStuff(tmpData[0][i], tmpData[1][i]);
                }
            }
        } else if (product.equalsIgnoreCase("wf")) {
            // We're going to write data in this table to a couple of places
            WriteWorkflowSeedData();
        } else {
            if (product.equalsIgnoreCase("xc")) {
                // Set the bin and lib path for roma env
                DBaseUtils envDBase = (DBaseUtils) DBTable.get("xc2");
                if (envDBase == null) {
                    System.out.println("ROMAENV not installed");
                    throw new ProductNotInstalled();
                }
                GetBinLibPath();
                dbase.WriteStuff("ROMABIN", BinPath);
                dbase.WriteStuff("ROMALIB", LibPath);
                dbase.WriteStuff("CSHBIN",
                    BinPath.replace(File.pathSeparatorChar, ' '));

                // Create a tailored version of ldapstart if the LDAP is installed
                DBaseUtils ldpDBase = (DBaseUtils) DBTable.get("xs");
                if (ldpDBase != null) {
                    String fileName = PlatformHome + File.separator + "bin"
                        + File.separator + "ldapstart";
                    DoEnvSub(CandleHome + File.separator + "bin"
                        + File.separator + ".ldapstart.tmpl", fileName, dbase);
                    Utilities.chMod(fileName, 755);
                }

                String romaFile = RomaHome + File.separator + "roma.csh";
                String romaKFile = RomaHome + File.separator + "roma.ksh";
                String romaShFile = RomaHome + File.separator + "roma.sh";
                DoEnvSub(CandleHome + File.separator + "bin" + File.separator
                    + ".roma.sh.tmpl", romaShFile, dbase);
                DoEnvSub(CandleHome + File.separator + "bin" + File.separator
                    + ".roma.ksh.tmpl", romaKFile, dbase);
                DoEnvSub(CandleHome + File.separator + "bin" + File.separator
                    + ".roma.csh.tmpl", romaFile, dbase);

                String[][] romaData = envDBase.ReturnDBData();
                RandomAccessFile rFile = new RandomAccessFile(romaFile, "rw");
                rFile.seek(rFile.length());
                RandomAccessFile kFile = new RandomAccessFile(romaKFile, "rw");
                kFile.seek(kFile.length());
                RandomAccessFile shFile = new RandomAccessFile(romaShFile, "rw");
                shFile.seek(shFile.length());
                for (int i = 0; i < romaData[0].length; i++) {
                    if (romaData[0][i] != null) {
                        rFile
                            .writeBytes("setenv " + romaData[0][i] + " "
                                + romaData[1][i] + "\n");
                        kFile.writeBytes("export " + romaData[0][i] + "="
                            + romaData[1][i] + "\n");
                        shFile.writeBytes(romaData[0][i] + "=" + romaData[1][i]
                            + " ;export " + romaData[0][i] + "\n");
                    }
                }
                rFile.close();
                kFile.close();
                shFile.close();
                Utilities.chMod(romaFile, 755);
                Utilities.chMod(romaKFile, 755);
                Utilities.chMod(romaShFile, 755);

                // If there's an SC4.2 directory on Solaris, write its
                // environment scripts too.
                String dirName = PlatformHome + File.separator + "SC4.2";
                File dir = new File(dirName);
                if (BinArch.startsWith("sol") && dir.exists()) {
                    romaFile = PlatformHome + File.separator + "SC4.2"
                        + File.separator + "roma.csh";
                    romaKFile = PlatformHome + File.separator + "SC4.2"
                        + File.separator + "roma.ksh";
                    romaShFile = PlatformHome + File.separator + "SC4.2"
                        + File.separator + "roma.sh";
                    DoEnvSub(CandleHome + File.separator + "bin"
                        + File.separator + ".roma.sh_sc42.tmpl", romaShFile,
                        dbase);
                    DoEnvSub(CandleHome + File.separator + "bin"
                        + File.separator + ".roma.ksh_sc42.tmpl", romaKFile,
                        dbase);
                    DoEnvSub(CandleHome + File.separator + "bin"
                        + File.separator + ".roma.csh_sc42.tmpl", romaFile,
                        dbase);
                    shFile = new RandomAccessFile(romaShFile, "rw");
                    shFile.seek(shFile.length());
                    kFile = new RandomAccessFile(romaKFile, "rw");
                    kFile.seek(kFile.length());
                    rFile = new RandomAccessFile(romaFile, "rw");
                    rFile.seek(rFile.length());
                    for (int i = 0; i < romaData[0].length; i++) {
                        if (romaData[0][i] != null) {
                            rFile.writeBytes("setenv " + romaData[0][i] + " "
                                + romaData[1][i] + "\n");
                            kFile.writeBytes("export " + romaData[0][i] + "="
                                + romaData[1][i] + "\n");
                            shFile.writeBytes(romaData[0][i] + "="
                                + romaData[1][i] + " ;export " + romaData[0][i]
                                + "\n");
                        }
                    }
                    shFile.close();
                    kFile.close();
                    rFile.close();
                    Utilities.chMod(romaShFile, 755);
                    Utilities.chMod(romaKFile, 755);
                    Utilities.chMod(romaFile, 755);
                }
            } else {
                dbase = (DBaseUtils) DBTable.get(product);
                if (dbase == null) {
                    throw new ProductNotInstalled();
                }
                dbase.WriteStuff(dbData);
                dbase.WriteStuff("PRODUCTCODE", product);
                dbase.CreateConfigFile(1);
            }
        }
    }

    // Do any substitutions on the input file, write out the results to
    // the provided output file.
    public void DoEnvSub(String inFile, String outFile, DBaseUtils dbase)
        throws IOException, SQLException, ProductNotInstalled {
        File file = null;
        RandomAccessFile inputFile = null;
        RandomAccessFile outputFile = null;
        String line = null;
        String newLine = null;
        file = new File(outFile);
        if (file.exists()) {
            file.delete();
        }
        inputFile = new RandomAccessFile(inFile, "r");
        outputFile = new RandomAccessFile(outFile, "rw");
        while ((line = inputFile.readLine()) != null) {
            newLine = dbase.ReplaceDelimitedString(line, '|');
            outputFile.writeBytes(newLine + "\n");
        }
        inputFile.close();
        outputFile.close();
    }

    // Do any substitutions on the input file, write out the results to
    // the provided output file.
    public void DoSub(String inFile, String outFile, String product,
        boolean checkEnvVar, boolean checkMQ) throws IOException, SQLException,
        ProductNotInstalled {
        DBaseUtils dbase = null;
        File file = null;
        RandomAccessFile inputFile = null;
        RandomAccessFile outputFile = null;
        boolean overwrite = false;
        String line = null;
        String newLine = null;

        File temp = new File(inFile);
        if (!temp.exists()) {
            System.out
                .println("** Error: missing configuration or installation file "
                    + inFile);
            return;
        }

        // Get the right database to read the data from
        dbase = (DBaseUtils) DBTable.get(product);
        if (dbase == null) {
            throw new ProductNotInstalled();
        }

        dbo = new DebugOut(CandleHome, "RomaConfig", "DoSub", debug_con);
        dbo.fileOn();
        dbo.consoleOff();
        dbo.println("Substitution db: " + product + "\n infile:" + inFile
            + "\n outfile:" + outFile);
        dbo.fileOff();
        if (inFile.equals(outFile)) {
            // Work from a copy when overwriting the same file
            overwrite = true;
            inFile = CandleHome + "/tmp/.cpysub";
            Utilities.CopyFile(outFile, inFile);
        }
        // See if we have an mq connector version hint
        String mqVersion = dbase.ReadValue("MQVERSION");
        String connectorService = null;
        if ((mqVersion != null) && (checkMQ)) {
            if (mqVersion.equalsIgnoreCase("MQSeries Version 5.x")) {
                connectorService = "kxcmqs";
            } else if (mqVersion.equalsIgnoreCase("MQ Client Version 5.x")) {
                connectorService = "kxcmqc";
            } else if (mqVersion.equalsIgnoreCase("MQSeries Version 2.x")) {
                connectorService = "kxcmqs";
            } else if (mqVersion.equalsIgnoreCase("MQ Client Version 2.x")) {
                connectorService = "kxcmqc";
            }
        }

        // If the subnet uses TIB, substitute its host for |SUBNET|.
        boolean isTIB = false;
        String tibHost = null;
        String subnetName = dbase.ReadValue("SUBNET");
        if (subnetName != null) {
            String tStr = SubnetDB.ReadValue(subnetName, "TRANSPORT");
            if ((tStr != null) && (tStr.equals("TIB"))) {
                isTIB = true;
                tibHost = SubnetDB.ReadValue(subnetName, "TIBHOST");
            }
        }
        file = new File(outFile);
        if (file.exists()) {
            file.delete();
        }

        inputFile = new RandomAccessFile(inFile, "r");
        outputFile = new RandomAccessFile(outFile, "rw");

        while ((line = inputFile.readLine()) != null) {
            // Do any necessary substitutions on the string
            if (isTIB) {
                line = dbase.ReplStr(line, "|SUBNET|", tibHost);
            }
            line = dbase.ReplStr(line, "|CANDLE_ROMA_HOME|", PlatformHome);
            newLine = dbase.ReplaceDelimitedString(line, '|');
            // Make the version substitutions for those values which don't
            // get statically set by this installer.
            if (connectorService != null) {
                newLine = dbase.ReplaceString(newLine, "kxcmqs5",
                    connectorService);
                newLine = dbase.ReplaceString(newLine, "kxcmqc5",
                    connectorService);
                newLine = dbase.ReplaceString(newLine, "kxcmqs",
                    connectorService);
                newLine = dbase.ReplaceString(newLine, "kxcmqc",
                    connectorService);
            }

            // Did we want to keep the comments?
            if ((!newLine.startsWith("#")) || (checkEnvVar)) {
                outputFile.writeBytes(newLine + "\n");
            }
        }
        inputFile.close();
        outputFile.close();
        if (overwrite) {
            File cpyFile = new File(inFile);
            cpyFile.delete();
        }
    }

    /*
     * This can replace (1) or remove (2) a value in a specified config file.
     */
    public void EditConfigFile(String key, String value, int addReplace,
        String product) throws IOException {

        String fileName = CandleHome + "/config/" + product + ".config";
        RandomAccessFile inputFile = new RandomAccessFile(fileName, "rw");
        RandomAccessFile outputFile = new RandomAccessFile(fileName + ".new",
            "rw");

        // This basically just reads an input config file and writes a new one
        String line = null;
        while ((line = inputFile.readLine()) != null) {
            if (addReplace == 1) {
                if (line.startsWith(key)) {
                    outputFile.writeBytes(key + "=" + value + "\n");
                } else {
                    outputFile.writeBytes(line + "\n");
                }
            }
            if ((addReplace == 2) && (!line.startsWith(key))) {
                outputFile.writeBytes(line + "\n");
            }
        }
        inputFile.close();
        outputFile.close();
        // Replace the original with the .new file
        File file = new File(fileName);
        new File(fileName + ".new").renameTo(file);
    }

    /*
     * This method will take in an ldif file and add the objects found therein
     * directly to the ldap.
     */
    public void AddObjects(String ldifFile, String userId, String userPw,
        String location, String portNumber, String ccLogfile)
        throws IOException, SQLException, UnabletoAddObject,
        InterruptedException, ProductNotInstalled, Exception {
        // Convert the file first
        GenConvertedLDF(ldifFile);

        // Run ldapadd on the file
        String cmdString = "";
        cmdString = PlatformHome + "/bin/ldapadd -h " + Utilities.shellQuote(location)
            + " -D " + Utilities.shellQuote("cn=" + userId) + " -w " + Utilities.shellQuote(userPw)
            + " -f " + Utilities.shellQuote(ldifFile) + " -v -c" + " -p "
            + Utilities.shellQuote(portNumber) + " 2>&1";
        String dateStr = DateFormat.getDateInstance().format(new Date());
        String timeStr = DateFormat.getTimeInstance().format(new Date());
        Process process = ExecuteCommand(cmdString);
        // Capture the output in the log file
        try {
            if (ccLogfile != null) {
                InputStream is = process.getInputStream();
                FileWriter out = new FileWriter(ccLogfile, true);
                out.write("Ldap add performed from "
                    + Utilities.GetHostName() + " on " + dateStr + " at "
                    + timeStr + "\n");
                int r;
                while ((r = is.read()) != -1) {
                    out.write(r);
                }
                out.close();
            }
        } catch (Exception e) {
            System.out
                .println("Trying to capture output exception caught: " + e);
        }
        int errorCode = process.waitFor();
        if ((errorCode != 0) && (errorCode != 68)) {
            throw new UnabletoAddObject();
        }
        // A return code of 68 means the entries already exist, so modify them
        // instead.
        if (errorCode == 68) {
            cmdString = PlatformHome + "/bin/ldapmodify -h " + Utilities.shellQuote(location)
                + " -D " + Utilities.shellQuote("cn=" + userId) + " -w " + Utilities.shellQuote(userPw)
                + " -f " + Utilities.shellQuote(ldifFile)
                + " -v -c" + " -p " + Utilities.shellQuote(portNumber) + " 2>&1";
            dateStr = DateFormat.getDateInstance().format(new Date());
            timeStr = DateFormat.getTimeInstance().format(new Date());
            process = ExecuteCommand(cmdString);
            try {
                if (ccLogfile != null) {
                    InputStream is = process.getInputStream();
                    FileWriter out = new FileWriter(ccLogfile, true);
                    out.write("Ldap modify performed from "
                        + Utilities.GetHostName() + " on " + dateStr + " at "
                        + timeStr + "\n");
                    int r;
                    while ((r = is.read()) != -1) {
                        out.write(r);
                    }
                    out.close();
                }
            } catch (Exception e) {
                System.out.println("Trying to capture output exception caught: "
                    + e);
            }
            process.waitFor();
        }
    }

    /*
     * This method will convert an ldif file with kxsldcnv, writing the result
     * back over the original file.
     */
    public String GenConvertedLDF(String ldifFile) throws Exception {
        Date date = new Date();
        long time = date.getTime() / 1000;
        String fileId = Long.toString(time);
        String returnedFile = ldifFile + ".tmp";
        // Convert the file with kxsldcnv
        Process cnvProcess = ExecuteCommand(PlatformHome + "/bin/kxsldcnv"
            + " " + Utilities.shellQuote(ldifFile) + " " + Utilities.shellQuote(returnedFile));
        int errorCode = cnvProcess.waitFor();
        if (errorCode != 0) {
            System.out.println("... LDIF conversion failed for " + ldifFile);
            throw new Exception();
        }
        // Copy the converted file over the original
        Utilities.CopyFile(returnedFile, ldifFile);
        File file = new File(returnedFile);
        if (file.exists()) {
            file.delete();
        }
        return (returnedFile);
    }

    /*
     * This method will extract all available entries in the ldap, and store
     * them in "ldifFile" for later migration use.
     */
    public int BackupLDAP(String ldifFile, String userId, String userPw)
        throws Exception {

        // Need to look at user defined values for hostname and port
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xs");
        if (dbase == null) {
            throw new UnabletoStartLDAP();
        }

        String filter = "(objectclass=*)";
        String portNumber = dbase.ReadValue("LDAPPORT");
        String location = dbase.ReadValue("LOCALHOST");

        // Back up using ldapback
        return SearchLDAP4Backup(location, portNumber, ldifFile, filter,
            userId, userPw);
    }

    /*
     * This method will extract all available entries in the ldap with
     * ldapback, and store them in "ldifFile".
     */
    public int SearchLDAP4Backup(String hostName, String portNumber,
        String ldifFile, String searchCriteria, String userId, String userPw)
        throws Exception {

        String stringArg = "";
        stringArg = PlatformHome + "/bin/ldapback -h " + Utilities.shellQuote(hostName)
            + " -p " + Utilities.shellQuote(portNumber) + " -D " + Utilities.shellQuote("cn=" + userId)
            + " -w " + Utilities.shellQuote(userPw);

        // Run LDAPBACK on hostname, portNumber
        String dateStr = DateFormat.getDateInstance().format(new Date());
        String timeStr = DateFormat.getTimeInstance().format(new Date());
        Process process = ExecuteCommand(stringArg);

        // Capture the output in the ldif file
        try {
            if (ldifFile != null) {
                InputStream is = process.getInputStream();
                FileWriter out = new FileWriter(ldifFile);
                // Note the migration in the header when the version changes
                if (oldVersion < curVersion) {
                    out.write("# Backup of CASP Directory performed on (" +
                        hostName + "," + portNumber + ") on " + dateStr
                        + " at " + timeStr + " for migration from CASP "
                        + oldVersion + " to CASP " + curVersion + "\n");
                } else {
                    out.write("# Backup of CASP Directory performed on (" +
                        hostName + "," + portNumber + ") on " + dateStr
                        + " at " + timeStr + "\n");
                }
                out.write("## " + "\n");

                int r;
                while ((r = is.read()) != -1) {
                    out.write(r);
                }
                out.close();
            }
        } catch (Exception e) {
            System.out
                .println("Trying to capture output exception caught: " + e);
            process.destroy();
            return (-1);
        }

        int rc = process.waitFor();
        return rc;
    }

    /*
     * This method will search the ldap with the given filter and store the
     * results in "ldifFile".
     */
    public int SearchLDAP(String hostName, String portNumber, String ldifFile,
        String searchCriteria) throws Exception {

        String stringArg = "";
        stringArg = PlatformHome + "/bin/ldapsearch -L -z 2000 -v" + " -h "
            + Utilities.shellQuote(hostName) + " -p " + Utilities.shellQuote(portNumber) + " -b \"\""
            + "  -s sub " + Utilities.shellQuote(searchCriteria);

        // Run LDAPSEARCH on hostname, portNumber
        String dateStr = DateFormat.getDateInstance().format(new Date());
        String timeStr = DateFormat.getTimeInstance().format(new Date());

        Process process = ExecuteCommand(stringArg);
        // Capture the output in the ldif file
        try {
            if (ldifFile != null) {
                InputStream is = process.getInputStream();
                FileWriter out = new FileWriter(ldifFile);
                out.write(stringArg + "\n");
                out.write("Ldapsearch perfomed from " + Utilities.GetHostName()
                    + " on " + dateStr + " at " + timeStr + "\n");

                int r;
                while ((r = is.read()) != -1) {
                    out.write(r);
                }
                out.close();
            }
        } catch (Exception e) {
            System.out
                .println("Trying to capture output exception caught: " + e);
        }
        int rc = process.waitFor();
        return (rc);
    }

    /*
     * This method will attempt to find the ldap process and if there isn't one
     * then it will try and start it.
     */
    public String StartLDAP(boolean info) throws Exception,
        UnabletoStartLDAP {
        // Check if there is already an LDAP process running, if so
        // there is nothing to do here.
        String pidStr = GetLDAPPID();
        if (pidStr != null) {
            return (pidStr);
        }
        // Pick the DBase for the xs product
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xs");
        if (dbase == null) {
            throw new UnabletoStartLDAP();
        }
        String[] envArray = null;
        try {
            envArray = dbase.EnvSettings(null);
        } catch (Exception e) {
            throw new UnabletoStartLDAP();
        }
        String portNumber = dbase.ReadValue("LDAPPORT");
        if (Utilities.GetPID("kxsserv -p " + portNumber + " -f " + PlatformHome
            + "/bin/kxsserv.cnf", CandleHome, "xs", envArray) == null) {
            if (info) {
                System.out.println("LDAP Script failed.");
            }
            throw new UnabletoStartLDAP();
        }
        // Make sure the LDAP is started
        Thread.sleep(10000);
        pidStr = GetLDAPPID();
        if (pidStr == null) {
            if (info) {
                System.out.println("Unable to start kxsserv process.");
            }
            throw new UnabletoStartLDAP();
        }
        ManageFiles(pidStr, Index, 1, dbase);
        return (pidStr);
    }

    /*
     * This method will look in the process list output by /bin/ps and try and
     * find the server process that was started for CC.
     */
    public String GetLDAPPID() throws Exception {
        String process = "kxsserv";
        DBaseUtils xsDBase = (DBaseUtils) DBTable.get("xs");
        if (xsDBase == null) {
            return (null);
        }
        String portNum = xsDBase.ReadValue("LDAPPORT");
        if (portNum == null) {
            portNum = defPort;
        }
        // Use a token parser to parse out the contents of the ps command
        StringTokenizer tokens = null;
        BufferedReader buffReader = null;
        Process psProcess = Runtime.getRuntime().exec("ps -ef");
        InputStream stream = psProcess.getInputStream();
        InputStreamReader reader = new InputStreamReader(stream);
        buffReader = new BufferedReader(reader);
        String line = null;
        String tmpStr = null;
        String tmpStr1 = null;
        String retVal = null;
        try {
            while ((line = buffReader.readLine()) != null) {
                tokens = new StringTokenizer(line, " ");
                // Is this what we're looking for?
                // Sometimes we get the port number, sometimes we don't, build our srch string and check it.
                tmpStr = tokens.nextToken();
                tmpStr1 = tokens.nextToken();
                if (line.indexOf(process) != -1) {
                    if (line.indexOf("-p") == -1) {
                        line += " -p " + defPort;
                    }
                    if (hasPortArg(line, portNum)) {
                        // Now get the PID
                        retVal = tmpStr1;
                        break;
                    }
                }
            }
        } finally {
            buffReader.close();
            psProcess.getOutputStream().close();
            psProcess.getErrorStream().close();
            psProcess.destroy();
            psProcess.waitFor();
        }
        return (retVal);
    }

    // Whether the command line passes exactly the given port after -p
    private static boolean hasPortArg(String line, String portNum) {
        StringTokenizer args = new StringTokenizer(line, " ");
        String prev = "";
        while (args.hasMoreTokens()) {
            String arg = args.nextToken();
            if (prev.equals("-p") && arg.equals(portNum)) {
                return true;
            }
            prev = arg;
        }
        return false;
    }

    /*
     * This method will search for the ldap process and stop it.
     */
    public void StopLDAP() throws Exception {
        // Pick the DBase for the xs product
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xs");
        if (dbase == null) {
            throw new NoRunningProcess();
        }
        // Nothing to stop if no LDAP process is running
        String pidStr = GetLDAPPID();
        if (pidStr == null) {
            return;
        }
        ManageFiles(pidStr, Index, 2, dbase);
        pidStr = "kill -9 " + pidStr;
        Process process = Runtime.getRuntime().exec(pidStr);
        int rc = process.waitFor();
        // Check just to make sure the LDAP was stopped
        if (rc != 0) {
            throw new Exception();
        }
    }

    /*
     * This method will search for an old (v2) ldap process and stop it.
     */
    public void StopV2LDAP() throws Exception {
        // Pick the DBase for the xs product
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xs");
        String portStr = dbase.ReadValue("LDAPPORT");
        String pidStr = GetOrphanPID(portStr);
        // Nothing to stop if no LDAP process is running
        if (pidStr == null) {
            return;
        }
        pidStr = "kill -9 " + pidStr;
        Process process = Runtime.getRuntime().exec(pidStr);
        int rc = process.waitFor();
        // Check just to make sure the LDAP was stopped
        if (rc != 0) {
            throw new Exception();
        }
    }

    /*
     * This method will look in the process list output by /bin/ps and try and
     * find a server process owned by this user on the given port.
     */
    public static String GetOrphanPID(String portNum) throws IOException {
        String userName = System.getProperty("user.name");
        // Use a token parser to parse out the contents of the ps command
        StringTokenizer tokens = null;
        BufferedReader buffReader = null;
        InputStream stream = Runtime.getRuntime().exec("ps -ef")
            .getInputStream();
        InputStreamReader reader = new InputStreamReader(stream);
        buffReader = new BufferedReader(reader);
        String line = null;
        String tmpStr = null;
        String tmpStr1 = null;
        String retVal = null;
        while ((line = buffReader.readLine()) != null) {
            tokens = new StringTokenizer(line, " ");
            // Is this what we're looking for?
            tmpStr = tokens.nextToken();
            tmpStr1 = tokens.nextToken();
            if (tmpStr.equals(userName)) {
                if (line.indexOf("kxsserv") != -1) {
                    // Does it have the correct port number? (-p may be joined to it)
                    if (hasPortArg(line.replace("-p", "-p "), portNum)) {
                        // Now get the PID
                        retVal = tmpStr1;
                        break;
                    }
                }
            }
        }
        buffReader.close();
        return (retVal);
    }

    /*
     * Record or remove the run record for the LDAP server process.
     */
    public void ManageFiles(String pidStr, String hostName, int addRemove,
        DBaseUtils dbase) throws Exception {
        dbase.UpdateRunRecord(pidStr, null, BinArch, addRemove);
    }

    /*
     * This will configure the BSP in a 'command-line' mode, that is with no UI.
     */
    public void CommandLineConfigureBSP() throws Exception {
        System.out.println("Starting CASP Command Line Configuration...");
        // Pick the DBases for the CASP common and LDAP product
        DBaseUtils CDbase = (DBaseUtils) DBTable.get("xc");
        if (CDbase == null) {
            throw new ProductNotInstalled();
        }
        DBaseUtils XSdbase = (DBaseUtils) DBTable.get("xs");
        DBaseUtils xc2Dbase = (DBaseUtils) DBTable.get("xc2");
        DBaseUtils xc1Dbase = (DBaseUtils) DBTable.get("xc1");
        String answer = null;
        PromptForRomaInput();
        System.out.println("Writing configuration data...");
        ConfigureRoma("xc");

        if (XSdbase != null) {
            // We need to figure out some LDAP info before we can
            // seed anything
            LDIFList = new Vector();
            String seedInfo[] = null;
            seedInfo = CLConfigureLDAP();

            // What's the setting for LDAPSERVER? Use this as the prompt
            // for whether to seed or not.
            String location = CDbase.ReadValue("LDAPSERVER");

            // If it's DNS ignore it and use our default!
            if (!location.equalsIgnoreCase("DNS")) {
                String values[] = ParseLocalServer(location);
                String port = XSdbase.ReadValue("LDAPPORT");
                String base = XSdbase.ReadValue("PARTITION");
                String value = null;

                if ((values == null) || (!values[0].equals(port))) {
                    value = "ldap://" + Index + ":" + port
                        + "/cn=RomaContext,dc=Context,dc=Roma,"
                        + XSdbase.ReadValue("PARTITION");
                    location = value;
                }
            }
            System.out.print(ServerPrompt + "(Default is: "
                + location + "):");
            answer = Utilities.ReadString();
            if (answer == null) {
                answer = location;
            }
            CDbase.WriteStuff("LDAPSERVER", answer);
            xc2Dbase.WriteStuff("KXCDIR", answer);
            // Write the table with this LDAP's data
            xc1Dbase.WriteStuff(XSdbase.ReturnDBData());
            ConfigureRoma("xc1");
            ConfigureRoma("xc");
            // Inject any application object data we've installed.
            DBaseUtils bxDbase = (DBaseUtils) DBTable.get("br");
            DBaseUtils xmDbase = (DBaseUtils) DBTable.get("xm");
            if ((bxDbase == null) && (xmDbase == null)) {
                // Update some odd files and get out
                UpdateMiscFiles();
                return;
            }
            String exts[] = {"xc", "bx", "xm"};
            GetLDIFFiles(PlatformHome, exts);
            if (!LDIFList.isEmpty()) {
                System.out
                    .print("Would you like to seed the LDAP with application objects now?"
                        + "(Default is: y):");
                answer = Utilities.ReadString();
                boolean noDo = false;
                if (answer != null) {
                    if (!answer.equalsIgnoreCase("y")) {
                        noDo = true;
                    }
                }
                // Copy the LDAP data into the connectors table
                DBaseUtils tmpTable = (DBaseUtils) DBTable.get("xc1");
                tmpTable.WriteStuff(XSdbase.ReturnDBData());
                // Host and port of the local LDAP used for seeding
                String tmpId = XSdbase.ReadValue("LOCALHOST");
                String tmpPort = XSdbase.ReadValue("LDAPPORT");
                // Ensure that the kxscsldf file is added first
                for (int i = 0; i < LDIFList.size(); i++) {
                    String fp = (String) LDIFList.elementAt(i);
                    if (fp.endsWith("kxscsldf.ldf") && i > 0) {
                        LDIFList.removeElementAt(i);
                        LDIFList.insertElementAt(fp, 0);
                        break;
                    }
                }
                SetTransport("xc1");
                for (int i = 0; i < LDIFList.size(); i++) {
                    String theFile = (String) LDIFList.elementAt(i);
                    String dirName = theFile.substring(0, theFile.lastIndexOf(File.separator));
                    String fileName = theFile.substring(theFile.lastIndexOf(File.separator) + 1);
                    try {
                        SeedFile(fileName, dirName, seedInfo[0], seedInfo[1],
                            tmpId, tmpPort, CCLogFile, noDo, true);
                    } catch (UnabletoAddObject e) {
                        System.out
                            .println("Errors encountered seeding file: "
                                + theFile);
                        System.out.println("Seeding results are located in "
                            + CandleHome + "/logs/ldapcc.log");
                    }
                }
            }
        } else {
            // We'll want to overwrite some values in XC1 to reflect how the BSP
            // will be running.
            xc1Dbase.WriteStuff("SUBNET", GetDefaultSubnet(CDbase
                .ReadValue("TRANSPORT"), "MQSsubnet"));
            boolean qdm = false;
            if ((CDbase.ReadValue("DNSQDM") != null)
                && (CDbase.ReadValue("DNSQDM").equalsIgnoreCase("Y"))) {
                qdm = true;
            }
            WritePartition(CDbase.ReadValue("LDAPSERVER"), CDbase
                .ReadValue("DNSPARTITION"), qdm);
            WriteTransport();
            // Write out the changes to the config file
            ConfigureRoma("xc1");
            // Now update the xc1 profile with what is correct for our connectors
            SetTransport("xc1");
        }

        // If we've picked any of the connectors, update the partition values
        ConfigureRoma("bx");
        ConfigureRoma("xm");
        // Update some odd files
        UpdateMiscFiles();
        System.out.println("Installation and configuration steps complete.");
    }

    /*
     * This method will prompt for the required user input for the BSP
     * products.
     */
    public void PromptForRomaInput() throws IOException, ProductNotInstalled,
        SQLException, ClassNotFoundException, Exception {
        DBaseUtils CDbase = (DBaseUtils) DBTable.get("xc");
        DBaseUtils xc2Dbase = (DBaseUtils) DBTable.get("xc2");
        DBaseUtils XSdbase = (DBaseUtils) DBTable.get("xs");
        String tmpLoc = CandleHome + "/config/.bx.rc";
        RandomAccessFile inputFile = new RandomAccessFile(tmpLoc, "r");
        Vector columns = new Vector();
        Vector values = new Vector();
        String line, key, desc, value, answer;
        String tStr = null;
        while ((line = inputFile.readLine()) != null) {
            StringTokenizer tokens = new StringTokenizer(line, "|");
            desc = null;
            answer = null;
            value = null;
            key = tokens.nextToken();
            desc = tokens.nextToken();
            value = tokens.nextToken();
            // Force the host name for the LDAP location
            if (key.equals("LDAPLOCATION")) {
                value = Utilities.GetHostName();
            }
            // Get anything that we might already have set in the table
            tStr = CDbase.ReadValue(key);
            if (tStr != null && tStr.length() > 0) {
                value = tStr;
            }
            if (value != null) {
                value.trim();
            }
            // Default the LDAP server if it isn't set; with a local LDAP
            // it is prompted for later
            if (key.equals("LDAPSERVER")) {
                if (value.equals("") || value.equalsIgnoreCase("null")) {
                    value = "ldap://" + Index + ":" + defPort
                        + "/cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example";
                }
                if (XSdbase != null) {
                    ServerPrompt = desc;
                    CDbase.WriteStuff("LDAPSERVER", value);
                    continue;
                }
            }
            // Prompt, splitting multi-line descriptions on '/'
            String optDesc = desc + "(Default is: " + value + "): ";
            if (desc.indexOf("/") != -1) {
                int i = 0;
                while ((i = desc.indexOf("/")) != -1) {
                    String tmp = desc.substring(0, i);
                    desc = desc.substring(i + 1);
                    System.out.println(tmp);
                }
                System.out.println(desc);
                optDesc = "(Default is: " + value + "): ";
                System.out.print(optDesc);
            } else {
                System.out.print(optDesc);
            }
            answer = Utilities.ReadString();
            if ((answer != null) && (answer.length() != 0)) {
                // Keep the entered value
            } else {
                answer = value;
            }
            // Special case for LDAPSERVER
            // DNS - then treat it differently
            if (key.equals("LDAPSERVER")
                && (answer.equalsIgnoreCase("DNS"))) {
                PromptForDNSInput();
            }
            values.addElement(answer);
            columns.addElement(key);
        }
        inputFile.close();
        // Log this stuff in xc table now
        CDbase.WriteStuff(columns, values);
        values.removeAllElements();
        columns.removeAllElements();
        columns.addElement("KXCNODENAME");
        values.addElement(CDbase.ReadValue("LDAPLOCATION"));
        columns.addElement("KXCDIR");
        values.addElement(CDbase.ReadValue("LDAPSERVER"));
        xc2Dbase.WriteStuff(columns, values);
        xc2Dbase.DeleteValue("KXCMQQMGR");
        xc2Dbase.DeleteValue("KXCMQQMODEL");
        // We are establishing the transport as MQS for all our default stuff
        CDbase.WriteStuff("TRANSPORT", "MQSeries");
        PromptForMQInput();
    }

    /*
     * This method will prompt for the DNS related user input.
     */
    public void PromptForDNSInput() throws IOException, ProductNotInstalled,
        SQLException, ClassNotFoundException, Exception {
        DBaseUtils CDbase = (DBaseUtils) DBTable.get("xc");
        String tmpLoc = CandleHome + "/config/.bx4.rc";
        RandomAccessFile inputFile = new RandomAccessFile(tmpLoc, "r");
        Vector columns = new Vector();
        Vector values = new Vector();
        String line, key, desc, value, answer;
        while ((line = inputFile.readLine()) != null) {
            StringTokenizer tokens = new StringTokenizer(line, "|");
            desc = null;
            answer = null;
            value = null;
            key = tokens.nextToken();
            desc = tokens.nextToken();
            value = tokens.nextToken();
            // Get anything that we might already have set in the table
            String tStr = CDbase.ReadValue(key);
            if (tStr != null && tStr.length() > 0) {
                value = tStr;
            }
            // Prompt, splitting multi-line descriptions on '/'
            String optDesc = desc + "(Default is: " + value + "): ";
            if (desc.indexOf("/") != -1) {
                int i = 0;
                while ((i = desc.indexOf("/")) != -1) {
                    String tmp = desc.substring(0, i);
                    desc = desc.substring(i + 1);
                    System.out.println(tmp);
                }
                System.out.println(desc);
                optDesc = "(Default is: " + value + "): ";
                System.out.print(optDesc);
            } else {
                System.out.print(optDesc);
            }
            answer = Utilities.ReadString();
            if ((answer != null) && (answer.length() != 0)) {
                // Keep the entered value
            } else {
                answer = value;
            }
            values.addElement(answer);
            columns.addElement(key);
        }
        inputFile.close();
        // Log this stuff in xc table now
        CDbase.WriteStuff(columns, values);
    }

    /*
     * This method will prompt for the MQ related user input.
     */
    public void PromptForMQInput() throws IOException, ProductNotInstalled,
        SQLException, ClassNotFoundException {
        DBaseUtils CDbase = (DBaseUtils) DBTable.get("xc");
        DBaseUtils xc2Dbase = (DBaseUtils) DBTable.get("xc2");
        String tmpLoc = CandleHome + "/config/.bx1.rc";
        RandomAccessFile inputFile = new RandomAccessFile(tmpLoc, "r");
        Vector columns = new Vector();
        Vector values = new Vector();
        String line, key, desc, value, answer;
        String tStr = null;
        while ((line = inputFile.readLine()) != null) {
            StringTokenizer tokens = new StringTokenizer(line, "|");
            desc = null;
            answer = null;
            value = null;
            key = tokens.nextToken();
            desc = tokens.nextToken();
            value = tokens.nextToken();
            // Get anything that we might already have set in the table
            tStr = CDbase.ReadValue(key);
            if (tStr != null && tStr.length() > 0) {
                value = tStr;
            }
            // Map the MQ version to its menu choice
            if (key.equals("MQVERSION")) {
                String mq = value;
                value = "1";
                if (mq.equals("MQ Client Version 5.x")) {
                    value = "2";
                }
                if (mq.equals("MQSeries Version 2.x")) {
                    value = "3";
                }
                if (mq.equals("MQ Client Version 2.x")) {
                    value = "4";
                }
            }
            // Prompt, splitting multi-line descriptions on '/'
            String optDesc = desc + "(Default is: " + value + "): ";
            if (desc.indexOf("/") != -1) {
                int i = 0;
                while ((i = desc.indexOf("/")) != -1) {
                    String tmp = desc.substring(0, i);
                    desc = desc.substring(i + 1);
                    System.out.println(tmp);
                }
                System.out.println(desc);
                optDesc = "(Default is: " + value + "): ";
                System.out.print(optDesc);
            } else {
                System.out.print(optDesc);
            }
            answer = Utilities.ReadString();
            if ((answer != null) && (answer.length() != 0)) {
                // Keep the entered value
            } else {
                answer = value;
            }
            // Map the menu choice back to the MQ version string
            if (key.equals("MQVERSION")) {
                String tmpStr = answer;
                answer = "MQSeries Version 5.x";
                if (tmpStr.equals("1") || tmpStr.equals("2")) {
                    columns.addElement("MQV5");
                    values.addElement("YES");
                } else {
                    columns.addElement("MQV5");
                    values.addElement("NO");
                }
                if (tmpStr.equals("2")) {
                    answer = "MQ Client Version 5.x";
                }
                if (tmpStr.equals("3")) {
                    answer = "MQSeries Version 2.x";
                }
                if (tmpStr.equals("4")) {
                    answer = "MQ Client Version 2.x";
                }
            }
            values.addElement(answer);
            columns.addElement(key);
        }
        inputFile.close();
        // Log this stuff in xc table now
        CDbase.WriteStuff(columns, values);
        columns.removeAllElements();
        values.removeAllElements();
        columns.addElement("KXCMQQMGR");
        values.addElement(CDbase.ReadValue("MQQMGR"));
        columns.addElement("KXCMQQMODEL");
        values.addElement(CDbase.ReadValue("MODELQNAME"));
        xc2Dbase.WriteStuff(columns, values);
        // Establish the default subnet
        CDbase.WriteStuff("DEFSUBNET", "MQSsubnet");
        // Add MQS as the default subnet values
        SubnetDB.WriteValue("MQSsubnet", "MQVERSION",
            CDbase.ReadValue("MQVERSION"));
        SubnetDB.WriteValue("MQSsubnet", "MQQMGR", CDbase.ReadValue("MQQMGR"));
    }

    /*
     * This method sets MSMQ as the default subnet.
     */
    public void PromptForMSMQInput() throws IOException, ProductNotInstalled,
        SQLException, ClassNotFoundException {
        DBaseUtils CDbase = (DBaseUtils) DBTable.get("xc");
        // Let's establish the default subnet
        CDbase.WriteStuff("DEFSUBNET", "MSMQsubnet");
    }

    /**
     * This method will prompt for the LDAP configuration and then configure
     * the LDAP. Returns the user id and password entered.
     */
    String[] CLConfigureLDAP() throws Exception {
        // Pick the DBase for the LDAP product
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xs");
        String tmpLoc = CandleHome + "/config/.xs.rc";
        RandomAccessFile inputFile = new RandomAccessFile(tmpLoc, "r");
        Vector columns = new Vector();
        Vector values = new Vector();
        String line, key, desc, value, card, address;
        String uid = null;
        String pw = null;
        boolean qdm = true;
        DBaseUtils CDbase = (DBaseUtils) DBTable.get("xc");
        String location = CDbase.ReadValue("LDAPSERVER");
        String transport = CDbase.ReadValue("TRANSPORT");
        String values1[] = ParseLocalServer(location);
        if ((values1 != null) &&
            (dbase.ReadValue("LDAPPORT") != null)) {
            dbase.WriteStuff("LDAPPORT", values1[0]);
            // Try and set the domain name based on the LDAP server value
            if (values1[1] != null) {
                dbase.WriteStuff("DMNNAME", values1[1]);
            }
            if (values1[1].indexOf("=") == -1) {
                dbase.WriteStuff("QDM", "y");
            } else {
                dbase.WriteStuff("QDM", "n");
            }
        }
        String answer = null;
        String tStr = null;
        String calc = null;
        while ((line = inputFile.readLine()) != null) {
            StringTokenizer tokens = new StringTokenizer(line, "|");
            desc = null;
            answer = null;
            value = null;
            key = tokens.nextToken();
            desc = tokens.nextToken();
            value = tokens.nextToken();
            // Find out what we may already have
            tStr = dbase.ReadValue(key);
            if (tStr != null && tStr.length() > 0) {
                value = tStr;
            } else {
                if (value == null) {
                    value = "null";
                }
                if (value.length() == 0) {
                    value = "null";
                }
            }
            if (key.equals("LDAPTYPE")) {
                tStr = GetLocalLDAPType();
                value = "1";
                if (tStr.equals(LDAP_MASTER)) {
                    value = "2";
                }
                if (tStr.equals(LDAP_REPLICA)) {
                    value = "3";
                }
            } else if (key.equals("LDAPSUBNET")) {
                // Get the default subnet
                value = GetDefaultSubnet(transport, value);
            } else if (key.equals("PASSWORD")) {
                // Convert the password
                if (tStr != null && tStr.length() > 0) {
                    value = Cipher.deCipher(tStr, 1216);
                }
            }
            // Prompt, splitting multi-line descriptions on '/'
            String optDesc = desc + "(Default is : " + value + "): ";
            if (desc.indexOf("/") != -1) {
                int i = 0;
                while ((i = desc.indexOf("/")) != -1) {
                    String tmp = desc.substring(0, i);
                    desc = desc.substring(i + 1);
                    System.out.println(tmp);
                }
                System.out.println(desc);
                optDesc = "(Default is: " + value + "): ";
                System.out.print(optDesc);
            } else {
                System.out.print(optDesc);
            }
            answer = Utilities.ReadString();
            if ((answer != null) && (answer.length() != 0)) {
                // Keep the entered value
            } else {
                answer = value;
            }
            if (key.equals("LDAPTYPE")) {
                String str = answer;
                answer = LDAP_STANDALONE;
                if (str.equals("2")) {
                    answer = LDAP_MASTER;
                }
                if (str.equals("3")) {
                    answer = LDAP_REPLICA;
                }
            } else if (key.equals("USERID")) {
                // The credentials are returned, not stored
                uid = answer;
                continue;
            } else if (key.equals("PASSWORD")) {
                pw = answer;
                continue;
            } else if (key.equals("QDM")) {
                if (answer.equalsIgnoreCase("N")) {
                    qdm = false;
                }
            }
            values.addElement(answer);
            columns.addElement(key);
        }
        inputFile.close();
        dbase.WriteStuff(columns, values);
        columns.removeAllElements();
        values.removeAllElements();
        // Record this host as the LDAP machine
        String subnet;
        String tmpHost = Utilities.GetHostName();
        String tmpDomain = dbase.ReadValue("DMNNAME");
        dbase.WriteStuff("MACHINE", tmpHost);
        dbase.WriteStuff("LOCALHOST", tmpHost);
        dbase.WriteStuff("SUBNET", dbase.ReadValue("LDAPSUBNET"));
        // Log this information into the appropriate subnet database
        AddSubnet(dbase.ReadValue("SUBNET"), transport);
        dbase.WriteStuff("LDAPHOSTDN", tmpHost + ":" + dbase.ReadValue("LDAPPORT"));
        values1 = null;
        dbase.WriteStuff("PARTITION", tmpDomain);
        if (qdm) {
            String base = null;
            StringTokenizer t1 = new StringTokenizer(tmpDomain, ".");
            while (t1.hasMoreTokens()) {
                String tmp = t1.nextToken();
                if (base != null) {
                    base += ",dc=" + tmp;
                } else {
                    base = "dc=" + tmp;
                }
            }
            if (base != null) {
                dbase.WriteStuff("PARTITION", base);
            }
        }
        // Depending on the type of installation, we might need to prompt
        // for other required information.
        String mUid = null;
        String mPw = null;
        tStr = dbase.ReadValue("LDAPTYPE");
        // We don't need to handle standalone further
        if (!tStr.equals(LDAP_STANDALONE)) {
            if (tStr.equals(LDAP_MASTER)) {
                tmpLoc = CandleHome + "/config/.xs2.rc";
            } else if (tStr.equals(LDAP_REPLICA)) {
                tmpLoc = CandleHome + "/config/.xs3.rc";
            }
            inputFile = new RandomAccessFile(tmpLoc, "r");
            while ((line = inputFile.readLine()) != null) {
                address = null;
                answer = null;
                value = null;
                StringTokenizer tokens = new StringTokenizer(line, "|");
                desc = null;
                answer = null;
                value = null;
                key = tokens.nextToken();
                desc = tokens.nextToken();
                value = tokens.nextToken();
                // Find out what we may already have
                tStr = dbase.ReadValue(key);
                if (tStr != null && tStr.length() > 0) {
                    value = tStr;
                }
                String optDesc = desc + "(Default is: " + value + "): ";
                System.out.print(optDesc);
                answer = Utilities.ReadString();
                if ((answer != null) && (answer.length() != 0)) {
                    // Keep the entered value
                } else {
                    answer = value;
                }
                if (key.equals("MASTERUSERID")) {
                    mUid = answer;
                } else if (key.equals("MASTERPASSWORD")) {
                    mPw = answer;
                } else {
                    values.addElement(answer);
                    columns.addElement(key);
                }
            }
        }
        inputFile.close();
        // Save the master/replica values
        dbase.WriteStuff(columns, values);
        // The database is ready to write out the LDAP config file, start
        // by configuring the standard LDAP stuff
        ConfigureRoma("xs");
        // Delete the log file if it's already there
        File file = new File(CCLogFile);
        if (file.exists()) {
            file.delete();
        }
        String retVal[] = new String[2];
        retVal[0] = uid;
        retVal[1] = pw;
        if (!ConfigureLDAP(uid, pw, mUid, mPw, CCLogFile, true)) {
            System.out.println("Error encountered during LDAP configuration.");
            throw new UnabletoStartLDAP();
        }
        return retVal;
    }

    /*
     * This is the common launch pad for any BSP work from the command line.
     */
    public static void main(String args[]) {
        String candleHome = System.getProperty("user.dir");
        String hostName = null;
        boolean hostFlag = false;
        String platformCode = null;
        boolean uiMode = true;
        boolean installFlag = true;
        // Parse out the possible input arguments
        for (int i = 0; i < args.length; i++) {
            if (args[i].compareTo("-ch") == 0 && i + 1 < args.length) {
                candleHome = args[i + 1];
            } else if (args[i].compareTo("-d") == 0) {
                Debug = true;
            } else if (args[i].compareTo("-t") == 0) {
                hostName = args[i + 1];
                hostFlag = true;
            } else if (args[i].compareTo("-a") == 0) {
                platformCode = args[i + 1];
            } else if (args[i].compareTo("-l") == 0) {
                uiMode = false;
            } else if (args[i].compareTo("-s") == 0) {
                // Accepted but has no effect
            } else if (args[i].compareTo("-i") == 0) {
                installFlag = false;
            }
        }

        // Run relative to the bin directory of the install home
        Properties props = System.getProperties();
        props.put("user.dir", candleHome + "/bin");
        System.setProperties(props);
        try {
            RomaConfigFrame bspUI = null;
            if (!hostFlag) {
                hostName = Utilities.GetHostName();
            }
            ProductDB check = new ProductDB(candleHome);
            if (!check.areTblsAccessible()) {
                System.out.println("Unable to access registry tables");
                System.exit(-1);
            }
            Vector pfList = check.getVerFileNames();
            Vector prodList = new Vector(100, 10);

            String verData, verFile, prodCode, hardCode;
            for (int i = 0; i < pfList.size(); i++) {
                verFile = (String) pfList.elementAt(i);
                prodCode = verFile.substring(0, 2);
                hardCode = verFile.substring(2, verFile.indexOf(".ver"));
                // Make sure it's roma first
                if (((check.getProdType(prodCode)).equalsIgnoreCase("roma"))) {
                    RunTimeChecks checker = new RunTimeChecks(candleHome,
                        platformCode, prodCode);
                    String tcBinArch = checker.getBinArch();
                    String tcLibArch = checker.getLibArch(tcBinArch);
                    if ((tcBinArch.equals("None") || tcLibArch.equals("None"))) {
                    } else {
                        prodList.addElement(prodCode);
                    }
                }
            }
            if (!uiMode) {
                RomaConfig cAll = new RomaConfig(platformCode, hostName,
                    candleHome, prodList);
                cAll.CommandLineConfigureBSP();
                if (DBTable.get("bo") != null) {
                    cAll.CommandLineConfigureOA();
                }
                if (DBTable.get("fx") != null) {
                    cAll.CommandLineConfigureFX();
                    cAll.ClearID();
                }
                if (DBTable.get("wf") != null) {
                    cAll.CommandLineConfigureWF();
                }
                System.exit(0);
            } else {
                RomaConfig cAll = new RomaConfig(platformCode, hostName,
                    candleHome, prodList);
                RomaConfigFrame bsp = new RomaConfigFrame(installFlag,
                    candleHome, cAll, "xc");
                bsp.setVisible(true);
            }

        } catch (UnknownHostException e) {
            HandleErrorException(!uiMode, "Unknown hostname");
        } catch (ProductNotInstalled e) {
            HandleErrorException(!uiMode, "Spefied product is not installed...");
        } catch (ProductNotConfigured e) {
            HandleErrorException(!uiMode, "Specified product is not configured...");
        } catch (UnabletoAddObject e) {
            HandleErrorException(!uiMode, "Unable to add objects...");
        } catch (UnabletoStartLDAP e) {
            HandleErrorException(!uiMode, "Unable to start LDAP process...");
        } catch (NoRunningProcess e) {
            HandleErrorException(!uiMode, "No LDAP process is running...");
        } catch (IOException ioe) {
            HandleErrorException(!uiMode,
                "Unable to perform I/O due to system error, unknown path or file not existing..."
                    + ioe.getMessage());
        } catch (ClassNotFoundException cnf) {
            HandleErrorException(!uiMode, "Unable to find class: "
                + cnf.getMessage());
        } catch (SQLException sqle) {
            HandleErrorException(!uiMode, "SQL error: " + sqle.getMessage());
        } catch (Exception e) {
            HandleErrorException(!uiMode, "General Error encountered..." + e
                + " " + e.getMessage());
        }
    }

    /*
     * This method will connect to the master LDAP and extract the required
     * information (if available).
     */
    public String GetMasterLDAPType() {
        System.out.println("Getting master ldap type");
        String tmpFile;
        int rc = 0;
        String retValue = LDAP_NONE;

        // Pick the DBase for the xs product
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xs");
        if (dbase == null) {
            return (LDAP_NONE);
        }
        // We'll be using a temp file to store out results
        tmpFile = CandleHome + "/tmp/.tmpsrch";
        // Delete it if it's already there
        File file = new File(tmpFile);
        if (file.exists()) {
            file.delete();
        }

        try {
            String portNumber = dbase.ReadValue("MASTERPORT");
            // Run LDAPSEARCH on the master for its server objects
            rc = SearchLDAP(dbase.ReadValue("MASTERHOST"),
                portNumber, tmpFile,
                "(objectclass=kxsLdapServer)");
            if (rc == 0) {
                retValue = LDAP_STANDALONE;
            }
        } catch (Exception e) {
            return (retValue);
        }
        try {
            BufferedReader iniFile = new BufferedReader(new FileReader(tmpFile));
            String lineStr, keyStr, valueStr;
            while ((lineStr = iniFile.readLine()) != null) {
                if (lineStr.equals("replicatype: replica")) {
                    retValue = LDAP_REPLICA;
                } else if (lineStr.equals("replicatype: master")) {
                    retValue = LDAP_MASTER;
                    break;
                }
            }
            iniFile.close();
        } catch (Exception e) {
        }
        System.out.println("Master type: " + retValue);
        return (retValue);
    }

    /*
     * This routine will use LDAPSEARCH to find out the type defined for this
     * LDAP.
     */
    public String GetLocalLDAPType() {
        String tmpFile;
        int rc = 0;
        String retValue = LDAP_STANDALONE;

        // Pick the DBase for the xs product
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xs");
        if (dbase == null) {
            return (LDAP_NONE);
        }
        // See if we even have a configuration file
        String fileName = PlatformHome + File.separator + "bin"
            + File.separator + "kxsserv.cnf";
        File file = new File(fileName);
        if (!file.exists()) {
            return (LDAP_NONE);
        }
        String portNumber;
        String hostName;
        try {
            portNumber = dbase.ReadValue("LDAPPORT");
            hostName = dbase.ReadValue("LOCALHOST");
            if ((portNumber == null) || (hostName == null)) {
                return (LDAP_NONE);
            }
            // Make sure the server is running
            String temp = StartLDAP(false);
        } catch (Exception e) {
            return (LDAP_NONE);
        }
        // We'll be using a temp file to store out results
        tmpFile = CandleHome + "/tmp/.tmpsrch";
        // Delete it if it's already there
        file = new File(tmpFile);
        if (file.exists()) {
            file.delete();
        }
        try {
            // Run LDAPSEARCH on the local LDAP for its server objects
            rc = SearchLDAP(hostName, portNumber, tmpFile,
                "(objectclass=kxsLdapServer)");
        } catch (Exception e) {
            return (retValue);
        }
        try {
            BufferedReader iniFile = new BufferedReader(new FileReader(tmpFile));
            String lineStr, keyStr, valueStr;
            while ((lineStr = iniFile.readLine()) != null) {
                if (lineStr.equals("replicatype: replica")) {
                    retValue = LDAP_REPLICA;
                } else if (lineStr.equals("replicatype: master")) {
                    retValue = LDAP_MASTER;
                    break;
                }
            }
            iniFile.close();
        } catch (Exception e) {
            return (retValue);
        }
        return (retValue);
    }

    /*
     * This method configures the LDAP. The values must be sent in because
     * there are different schemes for obtaining this data based on the
     * perspective of the install we're dealing with.
     */
    public boolean ConfigureLDAP(String userId, String userPw,
        String mUserId, String mUserPw, String ccLogfile, boolean checkDomain)
        throws ProductNotInstalled {
        String toCnf = PlatformHome + "/ldap/cfg/kxsserv.ori";
        String tmpFile = CandleHome + "/tmp/.kxsserv";
        String location, ldapType, oldType;
        String portNumber;
        boolean result = true;

        // Pick the DBase for the xs product
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xs");
        if (dbase == null) {
            throw new ProductNotInstalled();
        }
        System.out.println("Configuring CASP Directory Services...");
        try {
            // Put the proper transport in place for this ldap
            SetTransport("xs");
            oldType = GetLocalLDAPType();
            ldapType = dbase.ReadValue("LDAPTYPE");
            if (ldapType.equals(LDAP_NONE)) {
                return (false);
            }

            location = dbase.ReadValue("LOCALHOST");
            portNumber = dbase.ReadValue("LDAPPORT");
            if ((location == null) || (portNumber == null)) {
                return (false);
            }
            dbase.WriteStuff("LDAPUSERID", userId);
            dbase.WriteStuff("USERID", userId);
            dbase.WriteStuff("LDAPUSERPW", userPw);
            dbase.WriteStuff("PASSWORD", userPw);
            dbase.WriteStuff("SRECORD", "#");
            dbase.WriteStuff("RRECORD", "#");
            if (ldapType.equals(LDAP_STANDALONE)) {
                dbase.WriteStuff("REPLICA", "standalone");
            } else if (ldapType.equals(LDAP_MASTER)) {
                dbase.WriteStuff("REPLICA", "master");
            }
            FileFixUp(1, toCnf, tmpFile, ldapType);

            DoSub(PlatformHome + "/ldap/cfg/kxsserv.ori", PlatformHome
                + "/bin/kxsserv.cnf", "xs", true, true);
            // Purge objects left by the previous LDAP type
            if (oldType.equals(LDAP_STANDALONE) && ldapType.equals(LDAP_REPLICA)) {
                DeleteLDAPFiles();
            }
            if (oldType.equals(LDAP_MASTER)) {
                // Prepare master for changes in configuration
                if (ldapType.equals(LDAP_STANDALONE)) {
                    DeleteServerObjects(location, portNumber, userId, userPw);
                } else if (ldapType.equals(LDAP_REPLICA)) {
                    DeleteLDAPFiles();
                }
            } else if (oldType.equals(LDAP_REPLICA)) {
                String mHost = dbase.ReadValue("MASTERHOST");
                String mPort = dbase.ReadValue("MASTERPORT");
                CleanReplica(location, portNumber, userId, userPw, mHost,
                    mPort, mUserId, mUserPw, dbase.ReadValue("LDAPHOSTDN"));
            }
            if (oldVersion == 210) {
                StopV2LDAP();
            } else {
                StopLDAP();
            }
            StartLDAP(true);
            String domainName = dbase.ReadValue("DMNNAME");
            if (ldapType.equals(LDAP_STANDALONE) || ldapType.equals(LDAP_MASTER)) {
                if (oldVersion == curVersion) {
                    SeedMe("kxscsldf", checkDomain, userId, userPw, location,
                        portNumber, ccLogfile, domainName);
                } else if (oldVersion == 0) {
                    SeedMe("kxsinit", checkDomain, userId, userPw, location,
                        portNumber, ccLogfile, domainName);
                    SeedMe("kxscsldf", checkDomain, userId, userPw, location,
                        portNumber, ccLogfile, domainName);
                } else {
                    int rc;
                    System.out.println(" ... Migrating LDAP data");
                    rc = BackupLDAP(BackupDir + "/LDAPSave.ldf", userId, userPw);
                    if (rc != 0) {
                        System.out.println("Warning: Backup of the LDAP during migration failed, rc=" + rc);
                        System.out.println("  Installation will continue. Old LDAP data is in the CASPBackup");
                        System.out.println("  directory in raw format (*.dbb and NEXTID)");
                    }
                    DeleteLDAPFiles();
                    StartLDAP(true);
                    SeedMe("kxsinit", checkDomain, userId, userPw, location,
                        portNumber, ccLogfile, domainName);
                    SeedMe("kxscsldf", checkDomain, userId, userPw, location,
                        portNumber, ccLogfile, domainName);
                    // Reload the backed-up data
                    Utilities.CopyFile(BackupDir + "/LDAPSave.ldf",
                        BackupDir + "/LDAPSave.txt");
                    AddObjects(BackupDir + "/LDAPSave.txt", userId, userPw,
                        location, portNumber, ccLogfile);
                }
            }
            // Add one more for a master LDAP
            if (ldapType.equals(LDAP_MASTER)) {
                DoSub(PlatformHome + "/ldap/cfg/kxsfmt.ldf", PlatformHome
                    + "/ldap/cfg/kxsfmt.txt", "xs", false, true);
                AddObjects(PlatformHome + "/ldap/cfg/kxsfmt.txt", userId,
                    userPw, location, portNumber, ccLogfile);
            }
            // If we're dealing with a replica LDAP we have to change the master
            if (ldapType.equals(LDAP_REPLICA)) {
                // Load the replica base objects
                DoSub(PlatformHome + "/ldap/cfg/kxsfrb.ldf", PlatformHome
                    + "/ldap/cfg/kxsfrb.txt", "xs", false, true);
                AddObjects(PlatformHome + "/ldap/cfg/kxsfrb.txt", userId, userPw,
                    location, portNumber, ccLogfile);
                String mHost = dbase.ReadValue("MASTERHOST");
                String mPort = dbase.ReadValue("MASTERPORT");
                // Add the replication record on the master
                DoSub(PlatformHome + "/ldap/cfg/kxsfrl.ldf", PlatformHome
                    + "/ldap/cfg/kxsfrl.txt", "xs", false, true);
                AddObjects(PlatformHome + "/ldap/cfg/kxsfrl.txt", mUserId,
                    mUserPw, mHost, mPort, ccLogfile);
            }
            // write the kxsserv.cnf file with the proper values replaced
            FileFixUp(2, toCnf, tmpFile, ldapType);
            if ((ldapType.equals(LDAP_MASTER) || ldapType.equals(LDAP_REPLICA))) {
                // Restart LDAP with the replication options on
                StopLDAP();
                dbase.WriteStuff("SRECORD", "replicationenabled");
                dbase.WriteStuff("RRECORD", "serverdn");
                DoSub(PlatformHome + "/ldap/cfg/kxsserv.ori", PlatformHome
                    + "/bin/kxsserv.cnf", "xs", false, true);
                StartLDAP(true);
            }
        } catch (Exception e) {
            result = false;
        }

        // Hand the credentials to the fx profile and clear them from the xs
        // profile
        try {
            dbase.WriteStuff("LDAPUSERID", "");
            dbase.WriteStuff("LDAPUSERPW", "");
            dbase.WriteStuff("USERID", "");
            dbase.WriteStuff("PASSWORD", "");
            DBaseUtils cdbase = (DBaseUtils) DBTable.get("fx");
            cdbase.WriteStuff("LDAPUSERID", userId);
            cdbase.WriteStuff("LDAPUSERPW", userPw);
        } catch (Exception e) {
        }
        return (result);
    }

    /*
     * This method clears the LDAP credentials stored for file transfer.
     */
    public void ClearID() throws Exception {
        // Pick the DBase for the fx product
        DBaseUtils dbase = (DBaseUtils) DBTable.get("fx");
        if (dbase == null) {
            throw new ProductNotInstalled();
        }
        dbase.WriteStuff("LDAPUSERID", "");
        dbase.WriteStuff("LDAPUSERPW", "");
    }

    public void SeedMe(String file, boolean checkDomain, String uId,
        String uPw, String location, String portNumber, String ccLogFile,
        String domainName) {
        String fileName = PlatformHome + "/ldap/cfg/" + file + ".txt";
        // Substitute, optionally add the domain records, then load the file
        try {
            DoSub(PlatformHome + "/ldap/cfg/" + file + ".ldf", fileName,
                "xs", false, true);
            if (checkDomain) {
                AddDomainRecords(domainName, fileName);
            }
            AddObjects(fileName, uId, uPw, location, portNumber, ccLogFile);
        } catch (Exception e) {
            System.out.println("Error seeding: " + e.toString());
        }
    }

    /**
     * This method reads the queue manager names from the MQSeries mqs.ini
     * file into the given list.
     */
    static boolean GetListofQueueManagers(Vector qList, StringBuffer defQMgr) {
        String mqsIni = File.separator + "var" + File.separator + "mqm"
            + File.separator + "mqs.ini";
        BufferedReader file;
        String tmpStr = null;
        String qMgr = null;

        try {
            file = new BufferedReader(new FileReader(mqsIni));
            String lineStr = null;
            while ((lineStr = file.readLine()) != null) {
                tmpStr = lineStr.trim();
                if (tmpStr.equalsIgnoreCase("QueueManager:")) {
                    qMgr = null;
                    while ((lineStr = file.readLine()) != null) {
                        tmpStr = lineStr.trim();
                        if (tmpStr.length() < 5) {
                            continue;
                        }
                        if (tmpStr.substring(0, 5).equalsIgnoreCase("Name=")) {
                            qMgr = tmpStr.substring(5);
                            break;
                        }
                    }
                    if (qMgr != null) {
                        qList.addElement(qMgr);
                    }
                } else if (tmpStr.equalsIgnoreCase("DefaultQueueManager:")) {
                    qMgr = null;
                    while ((lineStr = file.readLine()) != null) {
                        tmpStr = lineStr.trim();
                        if (tmpStr.length() < 5) {
                            continue;
                        }
                        if (tmpStr.substring(0, 5).equalsIgnoreCase("Name=")) {
                            qMgr = tmpStr.substring(5);
                            break;
                        }
                    }
                    if (qMgr != null && defQMgr != null) {
                        defQMgr.append(qMgr);
                    }
                }
            }
            file.close();
        } catch (Exception e) {
            return (false);
        }
        return (true);
    }

    // Do the substitutions on an ldif file, writing a .txt file next to it,
    // and add its objects to the LDAP unless told not to.
    public void SeedFile(String fileName, String path, String userId,
        String userPw, String location, String portNumber, String ccLogFile,
        boolean noAdd, boolean mqFlag)
        throws IOException, SQLException, UnabletoAddObject,
        InterruptedException, Exception, ProductNotInstalled {

        String prefix = fileName;
        String fullPathToLdif = path + File.separator + fileName;
        // Create the new .txt file path/name
        int i = fileName.lastIndexOf('.');
        if (i > 0) {
            prefix = fileName.substring(0, i);
        }
        String newFile = path + File.separator + prefix + ".txt";
        DoSub(fullPathToLdif, newFile, "xc1", false, mqFlag);

        if (noAdd) {
            return;
        }
        AddObjects(newFile, userId, userPw, location, portNumber, ccLogFile);
    }

    /**
     * This method will unconfigure LDAP configuration files.
     */
    public void UnconfigureLDAP() {
        try {
            // stop the LDAP
            StopLDAP();
            // Delete the xs.config file
            String fileName = CandleHome + File.separator + "config"
                + File.separator + "xs" + ".config";
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
            // Delete the kxsenv file
            fileName = CandleHome + File.separator + "config" + File.separator
                + ".ConfigData" + File.separator + "kxsenv";
            file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
            // Delete the cnf file
            fileName = PlatformHome + File.separator + "bin" + File.separator
                + "kxsserv.cnf";
            file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            System.out.println("Exception thrown unconfiguring..." + e);
        }
    }

    class DBBFilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            if (name.lastIndexOf(".dbb") != -1) {
                return true;
            }
            if (name.lastIndexOf(".DBB") != -1) {
                return true;
            }
            return false;
        }
    }

    /**
     * This method will unconfigure the LDAP and remove its DBB files.
     */
    public void RemoveLDAP() throws Exception {
        UnconfigureLDAP();
        DeleteLDAPFiles();
    }

    /**
     * This method will remove DBB files/objects from current LDAP set
     */
    public void DeleteLDAPFiles() throws Exception {
        StopLDAP();
        File f;
        String fileName;
        String [] files;
        String dbbDir = RomaConfig.dbbDir;
        f = new File(dbbDir, "NEXTID");
        if (f.exists()) {
            f.delete();
        }
        f = new File(dbbDir);
        files = f.list(new DBBFilter());
        for (int i = 0; i < files.length; i++) {
            f = new File(dbbDir, files[i]);
            if (f.exists()) {
                f.delete();
            }
        }
    }

    /**
     * This method will Delete objects in LDAP
     */
    public void DeleteObjects(String hostName, String portNumber,
        String searchStr, String userId, String userPw)
        throws Exception {
        StartLDAP(true);

        String tmpFile = CandleHome + File.separator + "tmp" + File.separator
            + ".delsrch";
        File file = new File(tmpFile);
        if (file.exists()) {
            file.delete();
        }
        int rc = 0;
        try {
            rc = SearchLDAP(hostName, portNumber, tmpFile, searchStr);
            BufferedReader iniFile = new BufferedReader(new FileReader(tmpFile));
            String lineStr, keyStr, valueStr;
            int index;
            String replicaStr = null;
            while ((lineStr = iniFile.readLine()) != null) {
                if (lineStr.indexOf("dn:") != -1) {
                    index = lineStr.indexOf("cn=");
                    if (index != -1) {
                        replicaStr = (replicaStr == null ? "" : replicaStr + " ")
                            + Utilities.shellQuote(lineStr.substring(index));
                    }
                }
            }
            iniFile.close();
            if (replicaStr == null) {
                return;
            }
            String stringArg = PlatformHome + "/bin/ldapdelete -h " + Utilities.shellQuote(hostName)
                + " -D " + Utilities.shellQuote("cn=" + userId) + " -w " + Utilities.shellQuote(userPw)
                + " -p " + Utilities.shellQuote(portNumber)
                + " " + replicaStr;
            Process process = ExecuteCommand(stringArg);
            process.waitFor();
        } catch (Exception e) {
        }
    }

    /**
     * This method will Delete all server objects from LDAP
     */
    public void DeleteServerObjects(String location, String portNumber,
        String userId, String userPw) throws Exception {
        String searchStr = "(objectclass=kxsLdapServer)";
        DeleteObjects(location, portNumber, searchStr, userId, userPw);
    }

    /**
     * This method will Delete all replica and master objects from old stuff in
     * LDAP
     */
    public void CleanReplica(String location, String portNumber, String userId,
        String userPw, String mLocation, String mPortNumber, String mUserId,
        String mUserPw, String hostName) throws Exception {

        String searchStr = "(description=*" + "LDAP Master" + "*)";

        // (1) clean local:
        DeleteObjects(location, portNumber, searchStr, userId, userPw);

        // (2) clean master, using the replica's host dn as search key
        searchStr = "(description=" + "Replica " + hostName + "*)";
        DeleteObjects(mLocation, mPortNumber, searchStr, mUserId, mUserPw);

    }

    static void HandleErrorException(boolean showBox, String errorStr) {
        try {
            System.out.println(errorStr);
            if (showBox) {
                System.out.print("Severe error encountered, enter to stop.");
                Utilities.ReadString();
            }
        } catch (Exception e) {
        }
        System.exit(-1);
    }

    /**
     * This method will traverse the domain name that is sent as a parameter
     * and write the domain objects for it ahead of the first entry in the
     * ldif file.
     */
    boolean AddDomainRecords(String domainName, String fileName)
        throws Exception {

        // Break out the domain
        String dnName = domainName;
        Stack stack = new Stack();
        String sep = ".";
        int index;
        do {
            index = dnName.indexOf(sep);
            if (index > -1) {
                stack.push(dnName.substring(0, index));
                dnName = dnName.substring(index + 1);
            }
        } while (index > -1);
        // did we forget one along the way or don't have one to do?
        if (dnName.length() > 0) {
            stack.push(dnName);
        }
        // Write the file into a convenient tmp location
        String tmpFile = CandleHome + File.separator + "tmp" + File.separator
            + ".tmpldf";
        File file1 = new File(tmpFile);
        if (file1.exists()) {
            file1.delete();
        }
        Utilities.CopyFile(fileName, tmpFile);

        BufferedReader inputFile = new BufferedReader(new FileReader(tmpFile));
        BufferedWriter outputFile = new BufferedWriter(new FileWriter(fileName));
        String line = null;
        String dn = null;
        boolean written = false;
        while ((line = inputFile.readLine()) != null) {
            // Insert the domain objects before the first entry line
            if (!written && line.length() != 0 && line.charAt(0) != '#') {
                while (!stack.empty()) {
                    String dc = (String) stack.pop();
                    if (dn == null) {
                        dn = "dc=" + dc;
                    } else {
                        dn = "dc=" + dc + "," + dn;
                    }
                    outputFile.write("dn: " + dn + "\n");
                    outputFile.write("objectclass: domain\n");
                    outputFile.write("dc: " + dc + "\n\n");
                }
                written = true;
                outputFile.write(line + "\n");
                continue;
            }
            outputFile.write(line + "\n");
        }
        inputFile.close();
        outputFile.close();
        file1 = new File(tmpFile);
        if (file1.exists()) {
            file1.delete();
        }
        return (true);
    }

    /**
     * This method will get the context for this host from KXCDIR for the
     * krr utilities.
     */
    public String GetKrrContext(boolean flag, String hostName) throws Exception {
        String contStr = "";
        String kxcDir = null;

        // Pick the DBase for the roma env
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xc2");
        if (dbase != null) {
            kxcDir = dbase.ReadValue("KXCDIR");
        }
        if (kxcDir != null) {
            contStr = ExtractServerContext(kxcDir, hostName);
        }
        if ((contStr.length() > 0) && (flag)) {
            contStr = "-ctx " + contStr;
        }
        return (contStr);
    }

    /**
     * The routine will run the XML repository checker against a designated LDAP
     * and store the results in the specified file.
     */
    public void RunKrrcheck(String location, String portNumber, String context,
        String outputFile) throws IOException, SQLException,
        UnabletoAddObject, InterruptedException, ProductNotInstalled,
        UnabletoChmod, Exception {
        String stringArg = "";
        context = "-ctx " + context;
        RunXML(PlatformHome + "/bin/krrcheck -h " + Utilities.shellQuote(location) + " -p "
            + Utilities.shellQuote(portNumber) + " " + context, outputFile);
    }

    /**
     * The routine will run the XML repository export against a designated LDAP
     * and store the results in the specified file.
     */
    public void RunKrrexp(String hostName, String portNumber, String context,
        String options, String fileName, String outputFile)
        throws IOException, SQLException, UnabletoAddObject,
        InterruptedException, ProductNotInstalled, UnabletoChmod, Exception {
        String stringArg = "";
        context = "-ctx " + context;
        RunXML(PlatformHome + "/bin/krrexp -h " + Utilities.shellQuote(hostName) + " -p "
            + Utilities.shellQuote(portNumber) + " " + context + " " + options
            + " -f " + Utilities.shellQuote(fileName), outputFile);
    }

    public void RunKrrdel(String hostName, String portNumber, String context,
        String userId, String userPw, String string, String outputFile)
        throws IOException, SQLException, UnabletoAddObject,
        InterruptedException, ProductNotInstalled, UnabletoChmod, Exception {
        String stringArg = "";
        context = "-ctx " + context;
        RunXML(PlatformHome + "/bin/krrdel -D " + Utilities.shellQuote(userId) + " -w "
            + Utilities.shellQuote(userPw) + " -h " + Utilities.shellQuote(hostName)
            + " -p " + Utilities.shellQuote(portNumber) + " " + context + " " + string,
            outputFile);
    }

    public void RunKrrimp(String userId, String userPw, String hostName,
        String portNumber, String context, boolean overwrite, String fileName,
        String outputFile) throws IOException, SQLException,
        UnabletoAddObject, InterruptedException, ProductNotInstalled,
        UnabletoChmod, Exception {
        String option = " ";
        if (overwrite) {
            option = " -o ";
        }
        context = "-ctx " + context;
        RunXML(PlatformHome + "/bin/krrimp -D " + Utilities.shellQuote(userId) + " -w "
            + Utilities.shellQuote(userPw) + " -h " + Utilities.shellQuote(hostName)
            + " -p " + Utilities.shellQuote(portNumber) + " " + context + " " + option
            + "-f " + Utilities.shellQuote(fileName), outputFile);
    }

    /**
     * This method will run a KRR repository utility command in the xm
     * environment and append its output to the given file.
     */
    public void RunXML(String command, String outFile) throws IOException,
        Exception, UnabletoChmod, ProductNotInstalled {
        int rc = 0;
        ConfigureRoma("xm");
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xm");
        if (dbase == null) {
            throw new ProductNotInstalled();
        }
        // Create an xm.env file in /config
        String envFile = CandleHome + "/config/" + "xm" + ".env";
        RandomAccessFile outFile1 = new RandomAccessFile(envFile, "rw");
        String dateStr = DateFormat.getDateInstance().format(new Date());
        String timeStr = DateFormat.getTimeInstance().format(new Date());
        String[] envArray = dbase.EnvSettings(null);
        outFile1.writeBytes("#!/bin/ksh" + "\n");
        // Dump the environment settings in here
        for (int i = 0; i < envArray.length; i++) {
            if (envArray[i].startsWith("#")
                || envArray[i].startsWith(".")) {
                if (envArray[i].startsWith(".")) {
                    outFile1.writeBytes(envArray[i] + "\n");
                }
                continue;
            }
            String valueStr = "export " + envArray[i];
            outFile1.writeBytes(valueStr + "\n");
        }
        outFile1.close();
        // Create the xm.sh script
        String scriptFile = CandleHome + "/config/" + "xm" + ".sh";
        outFile1 = new RandomAccessFile(scriptFile, "rw");
        outFile1.writeBytes("#!/bin/ksh" + "\n");
        outFile1.writeBytes(". " + envFile + "\n");
        outFile1.writeBytes(command + "\n");
        outFile1.close();
        String stringArg = "chmod 755 " + scriptFile;
        Process chMod = Runtime.getRuntime().exec(stringArg);
        rc = chMod.waitFor();
        if (rc != 0) {
            throw new UnabletoChmod();
        }
        // Run the script
        Process process = Runtime.getRuntime().exec(scriptFile);
        // Capture the output in the log file
        try {
            if (outFile != null) {
                InputStream is = process.getInputStream();
                FileWriter out = new FileWriter(outFile, true);
                out.write(command + " performed from "
                    + Utilities.GetHostName() + " on " + dateStr + " at "
                    + timeStr + "\n");
                int r;
                while ((r = is.read()) != -1) {
                    out.write(r);
                }
                out.write("\n" + "\n");
                out.close();
            }
        } catch (Exception e) {
            System.out.println("Trying to capture output exception caught: "
                + e);
        }
        // Delete the scripts we created
        File file = new File(scriptFile);
        file.delete();
        file = new File(envFile);
        file.delete();
        return;
    }

    /**
     * This method will make some changes to primarily add some values to misc
     * executables delivered with eBP toolkit.
     */
    void UpdateMiscFiles() {

        try {
            String fileName = null;
            fileName = RomaHome + "/toolkit/samples/conv/convils/kxmivrun.sh";
            StringSubst(null, "xc1", fileName);
            fileName = RomaHome + "/toolkit/samples/conv/convils/kxmivcfg.sh";
            StringSubst(null, "xc1", fileName);
            fileName = RomaHome + "/toolkit/samples/conv/convils/kxmivdel.sh";
            StringSubst(null, "xc1", fileName);
            // Sample ldif files, written out as .txt
            fileName = RomaHome + "/toolkit/samples/conv/convils/kxmiv.ldf";
            StringSubst(".txt", "xc1", fileName);
            fileName = RomaHome + "/toolkit/samples/conv/convils/kxmivd.dlp";
            StringSubst(".txt", "xc1", fileName);

            String file = RomaHome + "/toolkit/samples/conv/convmap/kxmsmldf.ldf";
            StringSubst(".txt", "xc1", file);

            file = PlatformHome + "/samples/Metadata/cobol/krrfcbl.ldf";
            StringSubst(".txt", "xc1", file);

        } catch (Exception e) {
            System.out.println("Error encountered updating file:"
                + e.toString());
        }
    }

    /**
     * This method will return the appropriate default subnet value based on the
     * transport the user specified during installation.
     */
    String GetDefaultSubnet(String transport, String subnetName)
        throws Exception {
        String retVal = null;
        String MQSUBNET = "MQSsubnet";
        String TIBSUBNET = "TIBsubnet";
        String BEASUBNET = "BEAsubnet";

        if (transport == null) {
            return (MQSUBNET);
        }
        // Keep the specified subnet if it already uses this transport
        String tmpStr = SubnetDB.ReadValue(subnetName, "TRANSPORT");
        if (tmpStr.equalsIgnoreCase(transport)) {
            return (subnetName);
        }
        if (transport.equals("MQSeries")) {
            return (MQSUBNET);
        }
        if (transport.equals("TIB")) {
            return (TIBSUBNET);
        }
        if (transport.equals("BEA")) {
            return (BEASUBNET);
        }

        return (subnetName);
    }

    /**
     * This method will add the subnet to the subnet database with the default
     * values for its transport. If the subnet already exists, then this
     * routine will return without making any changes.
     */
    void AddSubnet(String subnetName, String transport) throws Exception {
        String MQSUBNET = "MQSsubnet";
        String TIBSUBNET = "TIBsubnet";
        String BEASUBNET = "BEAsubnet";
        String tmpStr;

        // First check the subnet list to see if this specified subnet is
        // even there
        tmpStr = SubnetDB.ReadValue(subnetName, "TRANSPORT");
        if (tmpStr != null) {
            return;
        }

        SubnetDB.WriteValue(subnetName, "TRANSPORT", transport);

        // Go after the system defaults for these values based on transport
        if (transport.equals("MQSeries")) {
            String version = SubnetDB.ReadValue(MQSUBNET, "MQVERSION");
            String qmgr = SubnetDB.ReadValue(MQSUBNET, "MQQMGR");
            SubnetDB.WriteValue(subnetName, "MQVERSION", version);
            SubnetDB.WriteValue(subnetName, "MQQMGR", qmgr);
        } else if (transport.equals("TIB")) {
            String service = SubnetDB.ReadValue(TIBSUBNET, "TIBSERVICE");
            String pName = SubnetDB.ReadValue(TIBSUBNET, "TIBDP");
            SubnetDB.WriteValue(subnetName, "TIBSERVICE", service);
            SubnetDB.WriteValue(subnetName, "TIBDP", pName);
        } else if (transport.equals("BEA")) {
            String pName = SubnetDB.ReadValue(BEASUBNET, "BEAGROUP");
            SubnetDB.WriteValue(subnetName, "BEAGROUP", pName);
        }
    }

    /**
     * This method will write out LDAP transport data into the specified
     * profile.
     */
    void SetTransport(String product) throws Exception {
        DBaseUtils dbase = (DBaseUtils) DBTable.get(product);
        if (dbase == null) {
            throw new ProductNotInstalled();
        }
        String MQSSUBNET = "MQSsubnet";
        String MQCSUBNET = "MQCsubnet";
        String MSMQSUBNET = "MSMQsubnet";
        String TIBSUBNET = "TIBsubnet";
        String BEASUBNET = "BEAsubnet";
        String SERVICEStr = "kxcmqs";

        // Pick up the product stuff instead
        String subnetName = dbase.ReadValue("SUBNET");
        if (subnetName == null) {
            return;
        }
        String tStr = dbase.ReadValue("TRANSPORT");
        if (tStr == null) {
            return;
        }

        // Get the appropriate subnet and the corresponding queue manager
        if (tStr.equals("MQSeries")) {
            // See if this is an MQS or an MQC subnet
            String tmpStr = SubnetDB.ReadValue(subnetName, "MQVERSION");
            if ((tmpStr.equalsIgnoreCase("MQ Client Version 5.x")) ||
                (tmpStr.equalsIgnoreCase("MQ Client Version 2.x"))) {
                MQCSUBNET = subnetName;
                SERVICEStr = "kxcmqc";
            } else {
                MQSSUBNET = subnetName;
            }
            dbase.WriteStuff("LDAPQMGR", SubnetDB.ReadValue(subnetName, "MQQMGR"));
            dbase.WriteStuff("LDAPNODE", SubnetDB.ReadValue(subnetName, "MQQMGR"));
        } else if (tStr.equals("MSMQ")) {
            SERVICEStr = "kxcmsmq";
            MSMQSUBNET = subnetName;
            dbase.WriteStuff("LDAPQMGR", dbase.ReadValue("LOCALHOST"));
            dbase.WriteStuff("LDAPNODE", dbase.ReadValue("LOCALHOST"));
        } else if (tStr.equals("TIB")) {
            TIBSUBNET = subnetName;
            SERVICEStr = "kxctib";
            // The node value for TIB is "service","dp"
            String service = SubnetDB.ReadValue(subnetName, "TIBSERVICE");
            String tStr1 = "";
            if ((service != null) && (service.length() != 0)) {
                tStr1 = "\"" + service + "\",\"";
            } else {
                tStr1 = ",\"";
            }
            tStr1 += SubnetDB.ReadValue(subnetName, "TIBDP") + "\"";
            dbase.WriteStuff("LDAPQMGR", tStr1);
            dbase.WriteStuff("LDAPNODE", tStr1);
        } else if (tStr.equals("BEA")) {
            BEASUBNET = subnetName;
            SERVICEStr = "kxcbea";
            dbase.WriteStuff("LDAPQMGR", SubnetDB.ReadValue(subnetName, "BEAGROUP"));
            dbase.WriteStuff("LDAPNODE", SubnetDB.ReadValue(subnetName, "BEAGROUP"));
        }

        // Set all of the values regardless of transport type
        String mq1QMgrStr = SubnetDB.ReadValue(MQSSUBNET, "MQQMGR");
        String mq2QMgrStr = SubnetDB.ReadValue(MQCSUBNET, "MQQMGR");
        String msmqStr = dbase.ReadValue("LOCALHOST");

        String tibStr1 = SubnetDB.ReadValue(TIBSUBNET, "TIBSERVICE");
        String tibStr2 = "";
        if ((tibStr1 != null)&&(tibStr1.length() != 0)) {
            tibStr2 = "\"" + tibStr1 + "\",\"";
        } else {
            tibStr2 = ",\"";
        }
        tibStr2 += SubnetDB.ReadValue(TIBSUBNET, "TIBDP") + "\"";
        String beaStr = SubnetDB.ReadValue(BEASUBNET, "BEAGROUP");
        String tibStr0 = SubnetDB.ReadValue(TIBSUBNET, "TIBHOST");

        dbase.WriteStuff("TRANS_SERVICE", SERVICEStr);

        dbase.WriteStuff("MQS_SUBNET", MQSSUBNET);
        dbase.WriteStuff("LDAPMQS", mq1QMgrStr);

        dbase.WriteStuff("MQC_SUBNET", MQCSUBNET);
        dbase.WriteStuff("LDAPMQC", mq2QMgrStr);

        dbase.WriteStuff("MSMQ_SUBNET", MSMQSUBNET);
        dbase.WriteStuff("LDAPMSMQ", msmqStr);

        dbase.WriteStuff("TIB_SUBNET", tibStr0);
        dbase.WriteStuff("LDAPTIB", tibStr2);

        dbase.WriteStuff("BEA_SUBNET", BEASUBNET);
        dbase.WriteStuff("LDAPBEA", beaStr);
    }

    /**
     * This routine will simply return the basic service for any subnet name
     * passed in.
     */
    String GetSubnetService(String subnetName) throws Exception {
        String SERVICEStr = "kxcmqs";
        String tStr;

        // Get the transport type for this subnet
        tStr = SubnetDB.ReadValue(subnetName, "TRANSPORT");
        if (tStr == null) {
            return (SERVICEStr);
        }

        // Get the appropriate subnet
        if (tStr.equals("MQSeries")) {
            String tmpStr = SubnetDB.ReadValue(subnetName, "MQVERSION");
            if ((tmpStr.equalsIgnoreCase("MQ Client Version 5.x")) ||
                (tmpStr.equalsIgnoreCase("MQ Client Version 2.x"))) {
                SERVICEStr = "kxcmqc";
            }
        } else if (tStr.equals("MSMQ")) {
            SERVICEStr = "kxcmsmq";
        } else if (tStr.equals("TIB")) {
            SERVICEStr = "kxctib";
        } else if (tStr.equals("BEA")) {
            SERVICEStr = "kxcbea";
        }

        return (SERVICEStr);
    }

    /**
     * This method will build the bin and lib paths used in the roma
     * profile scripts.
     */
    void GetBinLibPath() {
        String binPath = new String();
        String libPath = new String();
        String binSep = new String();
        String libSep = new String();
        DBaseUtils dbase;

        // Set the bin and lib path for roma
        dbase = (DBaseUtils) DBTable.get("xc");

        // There is a basic lib path for this install, its <arch>/lib
        String binStr = CandleHome + File.separator +
            dbase.ReadValue("ARCHITECTURE")
            + File.separator + "lib";
        File file = new File(binStr);
        if (file.exists()) {
            libPath = libPath + libSep + binStr;
        }
        if (libPath.length() > 0) {
            libSep = File.pathSeparator;
        }

        // CASP Toolkit
        binStr = RomaHome + File.separator + "toolkit" + File.separator + "bin";
        String libStr = RomaHome + File.separator + "toolkit" + File.separator + "lib";
        file = new File(binStr);
        if (file.exists()) {
            binPath = binPath + binSep + binStr;
        }
        file = new File(libStr);
        if (file.exists()) {
            libPath = libPath + libSep + libStr;
        }
        if (binPath.length() > 0) {
            binSep = File.pathSeparator;
        }
        if (libPath.length() > 0) {
            libSep = File.pathSeparator;
        }

        // CASP MgmtTools
        binStr = RomaHome + File.separator + "mgmt" + File.separator + "bin";
        libStr = RomaHome + File.separator + "mgmt" + File.separator + "lib";
        file = new File(binStr);
        if (file.exists()) {
            binPath = binPath + binSep + binStr;
        }
        file = new File(libStr);
        if (file.exists()) {
            libPath = libPath + libSep + libStr;
        }
        if (binPath.length() > 0) {
            binSep = File.pathSeparator;
        }
        if (libPath.length() > 0) {
            libSep = File.pathSeparator;
        }

        // CASP 
        binStr = RomaHome + File.separator + "bin";
        libStr = RomaHome + File.separator + "lib";
        file = new File(binStr);
        if (file.exists()) {
            binPath = binPath + binSep + binStr;
        }
        file = new File(libStr);
        if (file.exists()) {
            libPath = libPath + libSep + libStr;
        }
        if (binPath.length() > 0) {
            binSep = File.pathSeparator;
        }
        if (libPath.length() > 0) {
            libSep = File.pathSeparator;
        }

        // CASP common 
        binStr = PlatformHome + File.separator + "bin";
        libStr = PlatformHome + File.separator + "lib";
        file = new File(binStr);
        if (file.exists()) {
            binPath = binPath + binSep + binStr;
        }
        file = new File(libStr);
        if (file.exists()) {
            libPath = libPath + libSep + libStr;
        }

        binSep = binPath.length() > 0 ? File.pathSeparator : binSep;
        libSep = libPath.length() > 0 ? File.pathSeparator : libSep;
        // ObjectAccess
        binStr = PlatformHome + File.separator + "apps" + File.separator +
            "ObjectAccess" + File.separator + "bin";
        libStr = RomaHome + File.separator + LibArch + File.separator +
            "apps" + File.separator + "ObjectAccess" + File.separator + "lib";
        file = new File(binStr);
        if (file.exists()) {
            binPath = binPath + binSep + binStr;
        }
        file = new File(libStr);
        if (file.exists()) {
            libPath = libPath + libSep + libStr;
        }

        binSep = binPath.length() > 0 ? File.pathSeparator : binSep;
        libSep = libPath.length() > 0 ? File.pathSeparator : libSep;
        // FSAccess
        binStr = PlatformHome + File.separator + "apps" + File.separator +
            "FSAccess" + File.separator + "bin";
        libStr = RomaHome + File.separator + LibArch + File.separator +
            "apps" + File.separator + "FSAccess" + File.separator + "lib";
        file = new File(binStr);
        if (file.exists()) {
            binPath = binPath + binSep + binStr;
        }
        file = new File(libStr);
        if (file.exists()) {
            libPath = libPath + libSep + libStr;
        }

        binSep = binPath.length() > 0 ? File.pathSeparator : binSep;
        libSep = libPath.length() > 0 ? File.pathSeparator : libSep;
        // Connectors
        binStr = PlatformHome + File.separator + "apps" + File.separator +
            "connectors" + File.separator + "bin";
        libStr = RomaHome + File.separator + LibArch + File.separator +
            "apps" + File.separator + "connectors" + File.separator + "lib";
        file = new File(binStr);
        if (file.exists()) {
            binPath = binPath + binSep + binStr;
        }
        file = new File(libStr);
        if (file.exists()) {
            libPath = libPath + libSep + libStr;
        }

        // RV Home
        file = new File("/opt/tibco/rv/lib");
        if (file.exists()) {
            libPath = libPath + File.pathSeparator + "/opt/tibco/rv/lib";
        }
        file = new File("/opt/RV/lib");
        if (file.exists()) {
            libPath = libPath + File.pathSeparator + "/opt/RV/lib";
        }

        // MQS Home
        file = new File("/usr/lpp/mqm/lib");
        if (file.exists()) {
            libPath = libPath + File.pathSeparator + file;
        }
        file = new File("/opt/mqm/lib");
        if (file.exists()) {
            libPath = libPath + File.pathSeparator + file;
        }
        BinPath = binPath;
        LibPath = libPath;
    }

    static Process ExecuteCommand(String cmdString) {
        try {
            // Write the command into a ksh script in the tmp dir and run it
            String fileName = CandleHome + "/tmp/runcmd";
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
            RandomAccessFile outFile = new RandomAccessFile(fileName, "rw");
            // Do the chmod before writing, so the script is owner-only and executable
            String stringArg = "chmod 700 " + fileName;
            Process chMod = Runtime.getRuntime().exec(stringArg);
            int rc = chMod.waitFor();
            if (rc != 0) {
                System.out.println("Unable to chmod tmp script");
            }
            outFile.writeBytes("#!/bin/ksh" + "\n");
            outFile.writeBytes(". " + RomaHome + "/roma.ksh" + "\n");
            outFile.writeBytes(cmdString + "\n");
            outFile.writeBytes("rc=$?" + "\n");
            outFile.writeBytes("rm -f " + Utilities.shellQuote(fileName) + "\n");
            outFile.writeBytes("exit $rc" + "\n");
            outFile.close();
            return (Runtime.getRuntime().exec(fileName));
        } catch (Exception e) {
            System.out.println("Unable to write tmp script");
            return (null);
        }
    }

    /**
     * This method finds this host's entry in the LDAP server list and returns
     * its port and domain (or DN). Returns null if this host isn't listed.
     */
    String[] ParseLocalServer(String location) {
        String retVal[] = null;
        // For each server in the list
        try {
            String machine = Utilities.GetHostName();
            StringTokenizer tokens = new StringTokenizer(location, ";");
            String tmpStr = null;
            while (tokens.hasMoreTokens()) {
                tmpStr = tokens.nextToken();
                String dnName = null;
                String hostName = null;
                // Is this our host?
                int index = tmpStr.indexOf(machine);
                if (index == -1) {
                    continue;
                }
                // Yes, so take what follows the host name and its separator
                tmpStr = tmpStr.substring(index + machine.length() + 1);
                // The port runs up to the first slash
                index = tmpStr.indexOf("/");
                if (index == -1) {
                    hostName = tmpStr;
                } else {
                    hostName = tmpStr.substring(0, index);
                }
                // Anything after the first slash would be our DN
                if (((index != -1)) && (index < tmpStr.length())) {
                    dnName = tmpStr.substring(index + 1);
                }
                if (hostName == null) {
                    continue;
                }
                if (dnName == null) {
                    String[] retVal1 = { hostName, "vendor.example" };
                    return (retVal1);
                } else {
                    // Is this a fancy dn or a simple dn
                    StringTokenizer tokens1 = new StringTokenizer(dnName, "=,");
                    try {
                        int tCount = 0;
                        boolean simpleStr = true;
                        String simple = new String();
                        String character = new String();

                        while (tokens1.hasMoreTokens()) {
                            tmpStr = tokens1.nextToken(); // attribute name
                            String part = tokens1.nextToken(); // attribute value
                            // Must have a dc if we have more than one delim
                            if ((!tmpStr.equalsIgnoreCase("dc"))
                                && (tCount > 1)) {
                                // Not simple if we don't have only dc values
                                simpleStr = false;
                                break;
                            }
                            // Without a leading "cn" start collecting at once
                            if ((tCount == 0) && (!tmpStr.equalsIgnoreCase("cn"))) {
                                tCount = 3;
                            }
                            if (tCount > 2) {
                                simple = simple + character + part;
                                character = ".";
                            }
                            tCount++;
                        }
                        if (simpleStr) {
                            dnName = simple;
                        }
                    } catch (Exception e) {
                    }
                }
                String[] retVal2 = { hostName, dnName };
                return (retVal2);
            }
        } catch (Exception e) {
        }
        return (retVal);
    }

    /**
     * Parse out the location, port and DN of the first server in the LDAP
     * server string. A null response means an error exists.
     */
    String[] ExtractServerInfo(String serverString) {
        String parms[] = null;

        try {
            // For each server in the list
            StringTokenizer tokens = new StringTokenizer(serverString, ";");
            // Only check the first server in the list for now
            String tmpStr = null;
            if (!tokens.hasMoreTokens()) {
                return (parms);
            }
            tmpStr = tokens.nextToken();
            StringTokenizer t1 = new StringTokenizer(tmpStr, "/");
            tmpStr = t1.nextToken(); // this gets ldap:
            String hostName = t1.nextToken(); // this is host:port# or host
            String dnName = t1.nextToken(); // this is the DN
            String portNum = "";
            String location = "";
            int index = hostName.indexOf(":");
            if (index != -1) {
                location = hostName.substring(0, index);
                portNum = hostName.substring(index + 1);
            } else {
                location = hostName;
            }
            // Is this a fancy dn or a simple dn
            StringTokenizer tokens1 = new StringTokenizer(dnName, "=,");
            if (tokens1.hasMoreTokens()) {
                int tCount = 0;
                boolean simpleStr = true;
                String simple = new String();
                String character = new String();

                while (tokens1.hasMoreTokens()) {
                    tmpStr = tokens1.nextToken(); // attribute name
                    String part = tokens1.nextToken(); // attribute value
                    if ((!tmpStr.equalsIgnoreCase("dc"))
                        && (tCount > 1)) {
                        // Not simple if we don't have only dc values
                        simpleStr = false;
                        break;
                    }
                    if ((tCount == 0) && (!tmpStr.equalsIgnoreCase("cn"))) {
                        tCount = 3;
                    }
                    if (tCount > 2) {
                        simple = simple + character + part;
                        character = ".";
                    }
                    tCount++;
                }
                if (simpleStr) {
                    dnName = simple;
                }
            }

            String rVal[] = { location, portNum, dnName };
            return (rVal);
        } catch (Exception e) {
        }

        return (parms);
    }

    void WritePartition(String location, String domainValue, boolean qdm)
        throws Exception {
        String fancyDN, partition;

        StringTokenizer tokens = null;

        if (location.equalsIgnoreCase("DNS")) {
            fancyDN = domainValue;
            if (qdm) {
                String base = null;
                tokens = new StringTokenizer(domainValue, ".");
                while (tokens.hasMoreTokens()) {
                    String tmp = tokens.nextToken();
                    if (base != null) {
                        base += ",dc=" + tmp;
                    } else {
                        base = "dc=" + tmp;
                    }
                }
                if (base != null) {
                    fancyDN = base;
                }
            }
        } else {
            // Now get the DN the strings are there
            tokens = new StringTokenizer(location, ";");
            // Only look at the first one
            if (tokens.hasMoreTokens()) {
                location = tokens.nextToken();
            }
            fancyDN = location;
            StringTokenizer tokens1 = new StringTokenizer(fancyDN, "/");
            try {
                tokens1.nextToken();
                tokens1.nextToken();
                fancyDN = tokens1.nextToken();
                // Skip the first three components of the DN
                tokens1 = new StringTokenizer(fancyDN, ",");
                tokens1.nextToken();
                tokens1.nextToken();
                tokens1.nextToken();
                partition = new String("");
                String character = "";
                while (tokens1.hasMoreTokens()) {
                    partition = partition + character + tokens1.nextToken();
                    character = ",";
                }
                fancyDN = partition;
            } catch (Exception e) {
                fancyDN = null;
            }
        }
        if (fancyDN == null) {
            fancyDN = "dc=vendor,dc=example";
        }
        ((DBaseUtils) DBTable.get("xc1")).WriteStuff("PARTITION", fancyDN);
    }

    /**
     * This method will write out LDAP transport data into the configuration
     * file.
     */
    void WriteTransport() throws Exception {
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xc1");
        String subnetName = dbase.ReadValue("SUBNET");
        String transport = SubnetDB.ReadValue(subnetName, "TRANSPORT");
        dbase.WriteStuff("TRANSPORT", transport);
        // Go after the system defaults for these values based on transport
        if (transport.equals("MQSeries")) {
            // Spec the subnet and the MQ version
            dbase.WriteStuff("LDAPSUBNET", subnetName);
            String version = SubnetDB.ReadValue(subnetName, "MQVERSION");
            dbase.WriteStuff("MQVERSION", version);
        } else if (transport.equals("MSMQ")) {
            dbase.WriteStuff("LDAPSUBNET", subnetName);
        } else if (transport.equals("TIB")) {
            dbase.WriteStuff("LDAPSUBNET", subnetName);
            String tStr = "\"" + SubnetDB.ReadValue(subnetName, "TIBSERVICE") +
                "\",\"" + SubnetDB.ReadValue(subnetName, "TIBDP") + "\"";
        } else if (transport.equals("BEA")) {
            dbase.WriteStuff("LDAPSUBNET", subnetName);
        }
    }

    /**
     * This method will extract from the path a set of files of interest.
     */
    void GetLDIFFiles(String path, String requestProducts[]) {
        File dir = new File(path);
        String[] files = dir.list(new LDIFFilter(requestProducts));
        // Seed the files in this directory
        for (int j = 0; j < files.length; j++) {
            String ldifFile = files[j];
            LDIFList.addElement(path + File.separator + files[j]);
        }
        // Now check for any directories...
        String[] list = dir.list();
        for (int i = 0, n = list.length; i < n; i++) {
            if (new File(dir, list[i]).isDirectory()) {
                GetLDIFFiles(new File(dir, list[i]).getAbsolutePath(),
                    requestProducts);
            }
        }
    }

    /**
     * This method will take an input file and update so it will seed the LDAP
     * correctly.
     */
    void UpdateLDIFFormat(String ldifFile) throws Exception {
        // Place the read file in an appropriate tmp directory for reading
        String tmpFile = CandleHome + File.separator + "tmp" + File.separator
            + ".tmpldf";
        Utilities.CopyFile(ldifFile, tmpFile);
        // Now parse the file and update the DN & DC entries
        BufferedReader inputFile = new BufferedReader(new FileReader(tmpFile));
        BufferedWriter outputFile = new BufferedWriter(new FileWriter(ldifFile));

        String line = null;
        String dcStr = "dc=";
        String hiStr = "|HI_DOMAIN|";
        String lowStr = "|LOW_DOMAIN|";
        String partStr = "|PARTITION|";
        String part = null;
        String tmpStr = dcStr + hiStr;
        String lowerStr = dcStr + lowStr;
        int index = tmpStr.length();
        int lowerIndex = lowerStr.length();
        while ((line = inputFile.readLine()) != null) {
            int startIndex = line.indexOf(tmpStr);
            if (startIndex == -1) {
                outputFile.write(line + "\n");
                continue;
            }
            // Set all the good substitution parameters
            part = line.substring(startIndex + index);
            int locIndex = part.indexOf(lowerStr);
            // and pull the LDAPDN stuff off
            if (locIndex > -1) {
                part = part.substring(locIndex + lowerIndex);
                outputFile.write(line.substring(0, startIndex)
                    + partStr + part + "\n");
            } else {
                // pull off the LDAPDN portion of this line
                if (part.charAt(0) == ',') {
                    part = part.substring(1);
                }
                outputFile.write(line.substring(0, startIndex) + partStr
                    + part + "\n");
                // Write out the next line only if it doesn't have the
                // LDAPDN string and ...
                if ((line = inputFile.readLine()) == null) {
                    break;
                }
                locIndex = line.indexOf(lowerStr);
                if (locIndex == -1) {
                    outputFile.write(line + "\n");
                } else {
                    // clean up / prune away the inherited top node
                    line = line.substring(locIndex + lowerIndex);
                    outputFile.write(line + "\n");
                }
            }
        }
        inputFile.close();
        outputFile.close();
        File file = new File(tmpFile);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * This method will write the Object Access connector values into the
     * connectors table.
     */
    String WriteObjectAccessSeedData(String service) throws Exception {
        String oaName = service;
        if (service == null) {
            oaName = "ObjectAccess";
        }
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xc1");
        dbase.WriteStuff("OA_CONNECTORNAME", oaName);
        dbase.WriteStuff("OA_BENAME", ConnectorDB.ReadValue(oaName, "OA_BENAME"));
        dbase.WriteStuff("OA_CLIENTNAME", ConnectorDB.ReadValue(oaName,
            "OA_CLIENTNAME"));

        String tmp1, tmp2, tmp3;
        tmp1 = ConnectorDB.ReadValue(oaName,
            "OA_GETPROFILE");
        tmp2 = ConnectorDB.ReadValue(oaName,
            "OA_PUTPROFILE");
        tmp3 = ConnectorDB.ReadValue(oaName,
            "OA_ERRORPROFILE");
        dbase.WriteStuff("OA_GETPROFILE", tmp1);
        dbase.WriteStuff("OA_PUTPROFILE", tmp2);
        dbase.WriteStuff("OA_ERRORPROFILE", tmp3);

        return (oaName);
    }

    /**
     * This routine will handle the command-line configure for Object Access.
     */
    public void CommandLineConfigureOA() throws Exception {
        System.out
            .println("Starting CASP Object Access command-line configuration...");
        if (DBTable.get("xc") == null) {
            throw new ProductNotInstalled();
        }
        PromptForOAInput();
        System.out.println("Writing configuration data...");
        ConfigureRoma("xc");
        ConfigureRoma("bo");
        System.out.println("Installation and configuration steps complete.");
    }

    /**
     * This routine will handle the command-line configure for File Transfer.
     */
    public void CommandLineConfigureFX() throws Exception {
        System.out
            .println("Starting CASP File Transfer command-line configuration...");
        // Pick the DBases for the CASP common and LDAP product
        DBaseUtils CDbase = (DBaseUtils) DBTable.get("xc");
        if (CDbase == null) {
            throw new ProductNotInstalled();
        }
        DBaseUtils XSdbase = (DBaseUtils) DBTable.get("xc1");
        DBaseUtils FXdbase = (DBaseUtils) DBTable.get("fx");
        // The connector is not prompted for
        FXdbase.WriteStuff("FT_CONNECTOR", "FTSample");
        // Fall back to the fx or default LDAP credentials
        String uid = XSdbase.ReadValue("LDAPUSERID");
        String pw = XSdbase.ReadValue("LDAPUSERPW");
        if ((uid == null) || (pw == null) || uid.equals("") || pw.equals("")) {
            uid = FXdbase.ReadValue("LDAPUSERID");
            pw = FXdbase.ReadValue("LDAPUSERPW");
            if ((uid == null) || (pw == null) || uid.equals("") || pw.equals("")) {
                uid = "manager";
                pw = "secret";
            }
            XSdbase.WriteStuff("LDAPUSERID", uid);
            XSdbase.WriteStuff("LDAPUSERPW", pw);
        }
        // Get the data required for seeding
        String location = PromptForSeedInput();
        System.out.println("Writing configuration data...");
        ConfigureRoma("xc");
        ConfigureRoma("fx");
        uid = XSdbase.ReadValue("LDAPUSERID");
        pw = XSdbase.ReadValue("LDAPUSERPW");
        String port = XSdbase.ReadValue("LDAPPORT");
        LDIFList = new Vector();
        String exts[] = { "fx" };
        GetLDIFFiles(PlatformHome, exts);
        if (!LDIFList.isEmpty()) {
            // We're going to seed the ldap
            System.out
                .print("Would you like to seed the LDAP now?" +
                "(Default is: y):");
            String answer = Utilities.ReadString();
            boolean noDo = false;
            if ((answer != null) && (answer.length() != 0) &&
                !answer.equalsIgnoreCase("y")) {
                noDo = true;
            }
            for (int i = 0; i < LDIFList.size(); i++) {
                String theFile = (String) LDIFList.elementAt(i);
                String dirName = theFile.substring(0, theFile.lastIndexOf(File.separator));
                String fileName = theFile.substring(theFile.lastIndexOf(File.separator) + 1);
                try {
                    SeedFile(fileName, dirName, uid, pw, location,
                        port, CCLogFile, noDo, true);
                } catch (UnabletoAddObject e) {
                    System.out
                        .println("Errors encountered seeding file: "
                            + theFile);
                    System.out.println("Seeding results are located in "
                        + CandleHome + "/logs/ldapcc.log");
                }
            }
        }
        System.out.println("Installation and configuration steps complete.");
    }

    /**
     * This routine will handle the command-line configure for FIX.
     */
    public void CommandLineConfigureFI(boolean isInteractive)
        throws Exception {

        String message = null;
        if (JFrame1.InstallerMessages != null) {
            message = "Starting CASP Access to FIX configuration...";
            if (jinstall_agents.install_agents1 != null &&
                jinstall_agents.install_agents1.isVisible()) {
                jinstall_agents.WriteMessage(message);
            } else if (jmanage_agents1.manage_agents1 != null &&
                jmanage_agents1.manage_agents1.isVisible()) {
                jmanage_agents1.WriteMessage(message);
            }
        }
        System.out
            .println("Starting CASP Access to FIX configuration...");
        // Pick the DBases for the CASP common and LDAP product
        DBaseUtils CDbase = (DBaseUtils) DBTable.get("xc");
        if (CDbase == null) {
            throw new ProductNotInstalled();
        }
        DBaseUtils XSdbase = (DBaseUtils) DBTable.get("xc1");
        DBaseUtils FIdbase = (DBaseUtils) DBTable.get("fi");

        // Fall back to the FIX or default LDAP credentials
        String uid = XSdbase.ReadValue("LDAPUSERID");
        String pw = XSdbase.ReadValue("LDAPUSERPW");
        if ((uid == null) || (pw == null) || uid.equals("") || pw.equals("")) {
            uid = FIdbase.ReadValue("LDAPUSERID");
            pw = FIdbase.ReadValue("LDAPUSERPW");
            if ((uid == null) || (pw == null) || uid.equals("") || pw.equals("")) {
                uid = "manager";
                pw = "secret";
            }
            XSdbase.WriteStuff("LDAPUSERID", uid);
            XSdbase.WriteStuff("LDAPUSERPW", pw);
        }

        // Prompt for the FIX specific values
        String results = Utilities.PromptForInput(Index, CandleHome, "fi",
            PlatformCode, null, isInteractive, true);
        if (isInteractive && (results.indexOf("quit") >= 0)) {
            return;
        }
        // Pick up the values just entered
        DBTable.put("fi", new DBaseUtils(Index, CandleHome, "fi"));

        UpdateFixFiles();
        String location = Utilities.GetHostName();

        message = "Writing configuration data...";
        if (JFrame1.InstallerMessages != null) {
            if (jinstall_agents.install_agents1 != null &&
                jinstall_agents.install_agents1.isVisible()) {
                jinstall_agents.WriteMessage(message);
            } else if (jmanage_agents1.manage_agents1 != null &&
                jmanage_agents1.manage_agents1.isVisible()) {
                jmanage_agents1.WriteMessage(message);
            }
        }
        System.out.println("Writing configuration data...");
        ConfigureRoma("xc");
        ConfigureRoma("fi");

        // Seed the LDAP with our MDR stuff
        uid = XSdbase.ReadValue("LDAPUSERID");
        pw = XSdbase.ReadValue("LDAPUSERPW");
        String port = XSdbase.ReadValue("LDAPPORT");

        LDIFList = new Vector();
        String exts[] = { "fi" };
        GetLDIFFiles(PlatformHome, exts);

        String dirName = null;
        String fileName = null;
        boolean noDo = false;

        if (!LDIFList.isEmpty()) {
            // First start the LDAP
            boolean isActive = (GetLDAPPID() != null);
            if (!isActive) {
                StartLDAP(true);
            }
            for (int i = 0; i < LDIFList.size(); i++) {
                String theFile = (String) LDIFList.elementAt(i);
                dirName = theFile.substring(0, theFile.lastIndexOf(File.separator));
                fileName = theFile.substring(theFile.lastIndexOf(File.separator) + 1);
                message = "Seeding LDAP...";

                if (JFrame1.InstallerMessages != null &&
                    jinstall_agents.install_agents1 != null &&
                    jinstall_agents.install_agents1.isVisible()) {
                    jinstall_agents.WriteMessage(message);
                }

                System.out.println(message);
                try {
                    SeedFile(fileName, dirName, uid, pw,
                        location, port, CCLogFile, noDo, true);
                } catch (UnabletoAddObject e) {
                    message = "Errors encountered seeding file: " + theFile;
                    if (JFrame1.InstallerMessages != null) {
                        if (jinstall_agents.install_agents1 != null &&
                            jinstall_agents.install_agents1.isVisible()) {
                            jinstall_agents.WriteMessage(message);
                            jinstall_agents.WriteMessage("Seeding results are located in "
                                + CandleHome + "/logs/ldapcc.log");
                        } else if (jmanage_agents1.manage_agents1 != null &&
                            jmanage_agents1.manage_agents1.isVisible()) {
                            jmanage_agents1.WriteMessage(message);
                            jmanage_agents1.WriteMessage("Seeding results are located in "
                                + CandleHome + "/logs/ldapcc.log");
                        }
                    }
                    System.out.println(message);
                    System.out.println("Seeding results are located in "
                        + CandleHome + "/logs/ldapcc.log");

                }
            }
            // Import the FIX MDR files
            String productfile = CandleHome + File.separator + "tmp"
                + File.separator + ".fixmdr";
            String context = GetKrrContext(false, location);
            String fixTgzip = PlatformHome + "/toolkit/samples/FIX/cfg/kfis1.mdr";
            String fix42 = PlatformHome + "/toolkit/samples/FIX/cfg/FIX4-2.mdr";
            RunKrrimp(uid, pw, location, port, context, true, fixTgzip, productfile);
            RunKrrimp(uid, pw, location, port, context, true, fix42, productfile);
            if (!isActive) {
                StopLDAP();
            }
        }

        message = "Installation and configuration steps complete.";
        if (JFrame1.InstallerMessages != null) {
            if (jinstall_agents.install_agents1 != null &&
                jinstall_agents.install_agents1.isVisible()) {
                jinstall_agents.WriteMessage(message);
            } else if (jmanage_agents1.manage_agents1 != null &&
                jmanage_agents1.manage_agents1.isVisible()) {
                jmanage_agents1.WriteMessage(message);
            }
        }
        System.out.println(message);
    }

    /**
     * This method will do the substitutions in the FIX sample and toolkit
     * files.
     */
    void UpdateFixFiles() {
        try {
            String fileName = null;
            fileName = PlatformHome + "/toolkit/samples/FIX/source/FIXConnector1.ini";
            StringSubst(null, "fi", fileName);
            fileName = PlatformHome + "/toolkit/samples/FIX/source/FIXCounterparty1.ini";
            StringSubst(null, "fi", fileName);
            fileName = PlatformHome + "/toolkit/bin/kfi.sh";
            StringSubst(null, "fi", fileName);
            fileName = PlatformHome + "/toolkit/samples/FIX/source/kficp1.sh";
            StringSubst(null, "fi", fileName);
        } catch (Exception e) {
            System.out.println("Error encountered updating file:"
                + e.toString());
        }
    }

    /**
     * This method will do the substitutions on a file, either in place or
     * into a file with the given extension, and make the result executable.
     */
    void StringSubst(String extension, String product, String outFile) {
        String inFile;
        File temp = new File(outFile);
        if (!temp.exists()) {
            return;
        }
        try {
            // Write the result to a file with the given extension
            if (!(extension == null || extension == "")) {
                inFile = outFile;
                int i = outFile.lastIndexOf(".");
                String base = "";
                if (i < 0) {
                    base = outFile + extension;
                } else {
                    base = outFile.substring(0, i) + extension;
                }
                outFile = base;
                DoSub(inFile, outFile, product, true, true);
                Utilities.chMod(outFile, 755);
            } else {
                // No extension wanted write it to the same file
                inFile = outFile;
                DoSub(inFile, outFile, product, true, true);
                Utilities.chMod(outFile, 755);
            }
        } catch (Exception e) {
            System.out.println("Error encountered updating file:"
                + e.toString());
        }
    }

    /**
     * This method will prompt for the values required for seeding and
     * return the host name entered.
     */
    String PromptForSeedInput() throws Exception {
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xc1");
        String tmpLoc = CandleHome + "/config/.xc1.rc";
        RandomAccessFile inputFile = new RandomAccessFile(tmpLoc, "r");
        Vector columns = new Vector();
        Vector values = new Vector();
        String line, key, desc, value, answer;
        boolean noDo = true;
        String host = null;

        DBaseUtils CDbase = (DBaseUtils) DBTable.get("xc");
        String transport = CDbase.ReadValue("TRANSPORT");
        String tStr = null;
        while ((line = inputFile.readLine()) != null) {
            StringTokenizer tokens = new StringTokenizer(line, "|");
            desc = null;
            answer = null;
            value = null;
            key = tokens.nextToken();
            desc = tokens.nextToken();
            value = tokens.nextToken();
            tStr = dbase.ReadValue(key);
            if (tStr != null && tStr.length() > 0) {
                value = tStr;
            } else {
                if (value == null) {
                    value = "null";
                }
                if (value.length() == 0) {
                    value = "null";
                }
            }
            // Default the host name to this machine
            if (key.equals("HOSTNAME")) {
                value = Utilities.GetHostName();
            } else if (key.equals("SUBNET")) {
                // Get the default subnet
                value = GetDefaultSubnet(transport, value);
            }
            String optDesc = desc + "(Default is : " + value + "): ";
            System.out.print(optDesc);
            answer = Utilities.ReadString();
            if ((answer != null) && (answer.length() != 0)) {
                // Keep the entered value
            } else {
                answer = value;
            }
            if (key.equals("HOSTNAME")) {
                // Remember this for later
                host = answer;
                continue;
            } else if (key.equals("QDM")) {
                if (answer.equalsIgnoreCase("N")) {
                    noDo = false;
                }
            }

            values.addElement(answer);
            columns.addElement(key);
        }
        inputFile.close();
        dbase.WriteStuff(columns, values);
        String tmpStr;
        String subnetName = dbase.ReadValue("DMNNAME");
        dbase.WriteStuff("LDAPSUBNET", dbase.ReadValue("SUBNET"));
        // Log this information into the appropriate subnet database
        AddSubnet(dbase.ReadValue("SUBNET"),transport);
        dbase.WriteStuff("LDAPHOSTDN", host + ":" + dbase.ReadValue("LDAPPORT"));
        dbase.WriteStuff("PARTITION", subnetName);
        if (noDo) {
            // Convert the domain name into dc= components
            String base = null;
            StringTokenizer t1 = new StringTokenizer(subnetName, ".");
            while (t1.hasMoreTokens()) {
                tmpStr = t1.nextToken();
                if (base != null) {
                    base += ",dc=" + tmpStr;
                } else {
                    base = "dc=" + tmpStr;
                }
            }
            if (base != null) {
                dbase.WriteStuff("PARTITION", base);
            }
        }
        return (host);
    }

    /**
     * This method will prompt for the Object Access connector values.
     */
    void PromptForOAInput() throws Exception {
        DBaseUtils dbase = (DBaseUtils) DBTable.get("bo");
        String tmpLoc = CandleHome + "/config/.bo.rc";
        RandomAccessFile inputFile = new RandomAccessFile(tmpLoc, "r");
        String line, key, desc, value, answer;
        String oName = null;
        String tmpStr = null;

        while ((line = inputFile.readLine()) != null) {
            StringTokenizer tokens = new StringTokenizer(line, "|");
            desc = null;
            answer = null;
            value = null;
            key = tokens.nextToken();
            desc = tokens.nextToken();
            value = tokens.nextToken();

            // Get any values that we may already have
            tmpStr = (oName == null) ? dbase.ReadValue(key) : ConnectorDB.ReadValue(oName, key);
            if (tmpStr != null && tmpStr.length() > 0) {
                value = tmpStr;
            } else {
                if (value == null) {
                    value = "";
                }
            }

            // Prompt for the value
            String optDesc = desc + "(Default is : " + value + "): ";
            System.out.print(optDesc);
            answer = Utilities.ReadString();
            if ((answer == null) || answer.length() == 0) {
                answer = value;
            }
            if (key.equals("OA_CONNECTORNAME")) {
                oName = answer;
                dbase.WriteStuff("OA_CONNECTORNAME", oName);
            }
            ConnectorDB.WriteValue(oName, key, answer);
        }
        inputFile.close();
    }

    /**
     * This method will prompt for the workflow values.
     */
    void PromptForWFInput() throws Exception {
        String tmpLoc;
        // Prompt for default values
        tmpLoc = CandleHome + "/config/.wf.rc";
        PromptForWFInput(tmpLoc);

        // Prompt only for the workflow connectors whose library is installed
        String wfLibs = ((DBaseUtils) DBTable.get("xc")).ReadValue("ROMA_WORKFLOW_LIB");
        String wf1 = wfLibs + File.separator + "kwfsw.a";
        String wf2 = wfLibs + File.separator + "kwfsw.so";
        String wf3 = wfLibs + File.separator + "kwfsim.a";
        String wf4 = wfLibs + File.separator + "kwfsim.so";
        String wf5 = wfLibs + File.separator + "kwfmq32.a";
        String wf6 = wfLibs + File.separator + "kwfmq32.so";

        tmpLoc = CandleHome + "/config/.wf1.rc";
        if (new File(wf1).exists() || new File(wf2).exists()) {
            PromptForWFInput(tmpLoc);
        }

        tmpLoc = CandleHome + "/config/.wf2.rc";
        if (new File(wf5).exists() || new File(wf6).exists()) {
            PromptForWFInput(tmpLoc);
        }

        tmpLoc = CandleHome + "/config/.wf3.rc";
        if (new File(wf3).exists() || new File(wf4).exists()) {
            PromptForWFInput(tmpLoc);
        }
    }

    /**
     * This method will prompt for the workflow values listed in the given
     * file.
     */
    void PromptForWFInput(String tmpLoc) throws Exception {
        DBaseUtils dbase = (DBaseUtils) DBTable.get("wf");
        RandomAccessFile inputFile = new RandomAccessFile(tmpLoc, "r");
        String line, key, desc, value, answer;

        while ((line = inputFile.readLine()) != null) {
            StringTokenizer tokens = new StringTokenizer(line, "|");
            desc = null;
            answer = null;
            value = null;
            key = tokens.nextToken();
            desc = tokens.nextToken();
            value = tokens.nextToken();
            // Get any data that we may already have. Do not do this if we're
            // dealing with a password or encryption key
            if ((key.indexOf("PASS") == -1)  && (key.indexOf("KEY") == -1)) {
                String checkStr = dbase.ReadValue(key);
                if ((checkStr != null) && (checkStr.length() > 0)) {
                    value = checkStr;
                }
            }
            if ((value == null) || value.equals("null")) {
                value = "";
            }
            // Prompt for the value
            String optDesc = desc + "(Default is : " + value + "): ";
            System.out.print(optDesc);
            answer = Utilities.ReadString();
            if ((answer == null) || (answer.length() == 0)) {
                answer = value;
            }
            dbase.WriteStuff(key, answer);
        }
        inputFile.close();
    }

    /**
     * This method will do simple stream edits replacing the first occurrence
     * of one string value with another on each line.
     */
    void ReplaceString(String inFile, String outFile, String oldStr,
        String newStr) throws Exception {
        boolean overwrite = false;

        String inFileStr = inFile;
        String outFileStr = outFile;
        if (inFile.equals(outFile)) {
            File fref = new File(inFile);
            Utilities.CopyFile(inFile, CandleHome + "/tmp/.cpysub");
            overwrite = true;
            inFileStr = CandleHome + "/tmp/.cpysub";
        }

        File fref = new File(outFileStr);
        if (fref.exists()) {
            fref.delete();
        }

        String line = null;
        int index;
        String firstStr = new String();
        String lastStr = new String();
        String tmpStr = null;
        int oldStrLen = oldStr.length();

        RandomAccessFile inputFile = new RandomAccessFile(inFileStr, "r");
        RandomAccessFile outputFile = new RandomAccessFile(outFileStr, "rw");

        while ((line = inputFile.readLine()) != null) {
            // Find the old string in the line
            tmpStr = line;
            index = line.indexOf(oldStr);
            if (index != -1) {
                firstStr = "";
                lastStr = "";
                if (index > 0) {
                    firstStr = line.substring(0, index);
                }
                if ((index + oldStrLen) < line.length()) {
                    lastStr = line.substring(index + oldStrLen);
                }
                tmpStr = firstStr + newStr + lastStr;
            }
            outputFile.writeBytes(tmpStr + "\n");
        }
        inputFile.close();
        outputFile.close();
        if (overwrite) {
            File file = new File(inFileStr);
            file.delete();
        }
    }

    /**
     * This method will write the workflow connector values into the
     * connectors table, encrypting the passwords when a security key is set.
     */
    void WriteWorkflowSeedData() throws Exception {
        String tmpStr = null;
        String uid = null;
        String pw = null;

        DBaseUtils dbase = (DBaseUtils) DBTable.get("wf");
        DBaseUtils dbase1 = (DBaseUtils) DBTable.get("xc1");

        // The security key decides whether the passwords are encrypted
        String encKey;
        String tStr = dbase.ReadValue("WFSECKEY");
        String encName;
        String sPw;
        boolean encrypt = false;
        if (tStr.length() > 0) {
            encrypt = true;
        }
        if (encrypt) {
            dbase1.WriteStuff("KWFKUCSECENABLED", "SecurityOptions=KucSecOptKWFSecurity");
        } else {
            dbase1.WriteStuff("KWFKUCSECENABLED", "SecurityOptionsOff=Off");
        }

        // Begin with the StaffWare entries
        tmpStr = dbase.ReadValue("KUCNAMESW");
        if (tmpStr != null) {
            encName = tmpStr;
            // Pick up the staffware version
            dbase1.WriteStuff("STAFFWARE_VERSION",(dbase.ReadValue("STAFFWARE_VERSION")));
            String subs = "kwfsw2k";
            if (dbase.ReadValue("STAFFWARE_VERSION").equals("97")) {
                subs = "kwfsw";
            }
            dbase1.WriteStuff("ROMA_WFACCESS_STAFF_VER",subs);
            dbase1.WriteStuff("KUCNAMESW", tmpStr);
            dbase1.WriteStuff("WORKFLOWHOSTSW", dbase.ReadValue("WORKFLOWHOSTSW"));
            tmpStr = dbase.ReadValue("KWFUSRSW");
            if ((tmpStr != null) && (tmpStr.length() > 0)) {
                dbase1.WriteStuff("KWFUSRSW", "UserName=" + tmpStr);
            } else {
                dbase1.WriteStuff("KWFUSRSW", "UserNameOff=Off");
            }
            tmpStr = dbase.ReadValue("KWFPASSSW");
            if (encrypt) {
                dbase1.WriteStuff("KUCSECENCNAMESW", encName);
                if ((tmpStr == null) || (tmpStr.length() <= 0)) {
                    dbase1.WriteStuff("KWFPASSSW", "PasswordOff=Off");
                } else {
                    sPw = Cipher.kucCipher(tStr, tmpStr);
                    dbase1.WriteStuff("KWFPASSSW", "Password=" + sPw);
                }
            } else {
                dbase1.WriteStuff("KUCSECENCNAMESW", "Off");
                if ((tmpStr == null) || (tmpStr.length() <= 0)) {
                    dbase1.WriteStuff("KWFPASSSW", "PasswordOff=Off");
                } else {
                    dbase1.WriteStuff("KWFPASSSW", "Password=" + tmpStr);
                }
            }
        }

        // Handle the "MQ" values
        tmpStr = dbase.ReadValue("KUCNAMEMQ");
        if (tmpStr != null) {
            encName = tmpStr;
            dbase1.WriteStuff("KUCNAMEMQ", tmpStr);
            dbase1.WriteStuff("WORKFLOWHOSTMQ", dbase.ReadValue("WORKFLOWHOSTMQ"));
            tmpStr = dbase.ReadValue("KWFUSRMQ");
            if ((tmpStr != null) && (tmpStr.length() > 0)) {
                dbase1.WriteStuff("KWFUSRMQ", "UserName=" + tmpStr);
            } else {
                dbase1.WriteStuff("KWFUSRMQ", "UserNameOff=Off");
            }
            tmpStr = dbase.ReadValue("KWFPASSMQ");
            if (encrypt) {
                dbase1.WriteStuff("KUCSECENCNAMEMQ", encName);
                if ((tmpStr == null) || (tmpStr.length() <= 0)) {
                    dbase1.WriteStuff("KWFPASSMQ", "PasswordOff=Off");
                } else {
                    sPw = Cipher.kucCipher(tStr, tmpStr);
                    dbase1.WriteStuff("KWFPASSMQ", "Password=" + sPw);
                }
            } else {
                dbase1.WriteStuff("KUCSECENCNAMEMQ", "Off");
                if ((tmpStr == null) || (tmpStr.length() <= 0)) {
                    dbase1.WriteStuff("KWFPASSMQ", "PasswordOff=Off");
                } else {
                    dbase1.WriteStuff("KWFPASSMQ", "Password=" + tmpStr);
                }
            }
        }

        // Handle the "SM" values
        tmpStr = dbase.ReadValue("KUCNAMESM");
        if (tmpStr != null) {
            encName = tmpStr;
            dbase1.WriteStuff("KUCNAMESM", tmpStr);
            dbase1.WriteStuff("WORKFLOWHOSTSM", dbase.ReadValue("WORKFLOWHOSTSM"));
            tmpStr = dbase.ReadValue("KWFUSRSM");
            if ((tmpStr != null) && (tmpStr.length() > 0)) {
                dbase1.WriteStuff("KWFUSRSM", "UserName=" + tmpStr);
            } else {
                dbase1.WriteStuff("KWFUSRSM", "UserNameOff=Off");
            }
            tmpStr = dbase.ReadValue("KWFPASSSM");
            if (encrypt) {
                dbase1.WriteStuff("KUCSECENCNAMESM", encName);
                if ((tmpStr == null) || (tmpStr.length() <= 0)) {
                    dbase1.WriteStuff("KWFPASSSM", "PasswordOff=Off");
                } else {
                    sPw = Cipher.kucCipher(tStr, tmpStr);
                    dbase1.WriteStuff("KWFPASSSM", "Password=" + sPw);
                }
            } else {
                dbase1.WriteStuff("KUCSECENCNAMESM", "Off");
                if ((tmpStr == null) || (tmpStr.length() <= 0)) {
                    dbase1.WriteStuff("KWFPASSSM", "PasswordOff=Off");
                } else {
                    dbase1.WriteStuff("KWFPASSSM", "Password=" + tmpStr);
                }
            }
        }
    }

    /**
     * This method will write the file transfer connector values into the
     * connectors table.
     */
    String WriteFileTransferSeedData(String service) throws Exception {
        String ftName = service;
        if (service == null) {
            ftName = "FTSample";
        }
        DBaseUtils dbase = (DBaseUtils) DBTable.get("xc1");
        dbase.WriteStuff("FT_CONNECTOR", ftName);
        dbase.WriteStuff("FT_TYPE", FXConnectorDB.ReadValue(ftName, "FT_TYPE"));
        String tmp1, tmp2, tmp3;
        tmp1 = FXConnectorDB.ReadValue(ftName, "FT_COMM_SERVICE");
        tmp2 = FXConnectorDB.ReadValue(ftName, "FT_COMM_COMPONENT");
        tmp3 = FXConnectorDB.ReadValue(ftName, "FT_COMM_ELEMENT");
        dbase.WriteStuff("FT_COMM_SERVICE", tmp1);
        dbase.WriteStuff("FT_COMM_COMPONENT", tmp2);
        dbase.WriteStuff("FT_COMM_ELEMENT", tmp3);
        tmp1 = FXConnectorDB.ReadValue(ftName, "FT_SERVICE");
        tmp2 = FXConnectorDB.ReadValue(ftName, "FT_COMPONENT");
        tmp3 = FXConnectorDB.ReadValue(ftName, "FT_ELEMENT");
        dbase.WriteStuff("FT_SERVICE", tmp1);
        dbase.WriteStuff("FT_COMPONENT", tmp2);
        dbase.WriteStuff("FT_ELEMENT", tmp3);

        dbase.WriteStuff("FT_CLIENT", FXConnectorDB.ReadValue(ftName, "FT_CLIENT"));
        String keyStr = "RequestMessageDescriptor=";
        String entryStr = FXConnectorDB.ReadValue(ftName, "FT_REQMSGDESC");
        dbase.WriteStuff("FT_REQMSGDESC", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "ReceiverNotifyResults=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_RECVNTFYRES");
        dbase.WriteStuff("FT_RECVNTFYRES", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "LoadBalancing=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_LOADBAL");
        dbase.WriteStuff("FT_LOADBAL", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "OverwriteFiles=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_OVRWRTFILES");
        dbase.WriteStuff("FT_OVRWRTFILES", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "RelativePaths=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_RELPATHS");
        dbase.WriteStuff("FT_RELPATHS", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "CreateRelativePaths=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_CR8RELPATHS");
        dbase.WriteStuff("FT_CR8RELPATHS", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "Transactional=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_TRNSACTNL");
        dbase.WriteStuff("FT_TRNSACTNL", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "AcceptXmlPaths=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_ACCXMLPATHS");
        dbase.WriteStuff("FT_ACCXMLPATHS", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "PersistMessages=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_PERSTMSGS");
        dbase.WriteStuff("FT_PERSTMSGS", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "SendPath=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_SENDPATH");
        dbase.WriteStuff("FT_SENDPATH", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "ReceivePath=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_RECVPATH");
        dbase.WriteStuff("FT_RECVPATH", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "MaxDataMessageSize=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_MAXDTAMSGSZ");
        dbase.WriteStuff("FT_MAXDTAMSGSZ", keyStr + RetrieveFXEntryValue(entryStr));
        keyStr = "Expiry=";
        entryStr = FXConnectorDB.ReadValue(ftName, "FT_EXPIRY");
        dbase.WriteStuff("FT_EXPIRY", keyStr + RetrieveFXEntryValue(entryStr));
        return (ftName);
    }

    /**
     * This method will return the value entry for a specific parameter, the
     * third '#' separated field.
     */
    public String RetrieveFXEntryValue(String str) {
        String token2 = "#";
        StringTokenizer tokens = new StringTokenizer(str, token2);
        String dummy = tokens.nextToken();
        String dummy1 = tokens.nextToken();
        str = tokens.nextToken().trim();

        return (str);
    }

    /**
     * This routine will handle the command-line configure for Workflow.
     */
    public void CommandLineConfigureWF() throws Exception {
        System.out
            .println("Starting CASP Workflow command-line configuration...");
        if (DBTable.get("xc") == null) {
            throw new ProductNotInstalled();
        }
        PromptForWFInput();
        System.out.println("Writing configuration data...");
        ConfigureRoma("xc");
        ConfigureRoma("wf");
        System.out.println("Installation and configuration steps complete.");
    }

    /**
     * This method will return the DN of the first server in the server string
     * if that server is the given host, otherwise an empty string.
     */
    String ExtractServerContext(String serverString, String hostName) {
        String contStr = "";

        try {
            // For each server in the list
            StringTokenizer tokens = new StringTokenizer(serverString, ";");
            // Only check the first server in the list for now
            String tmpStr = null;
            if (!tokens.hasMoreTokens()) {
                return (contStr);
            }
            tmpStr = tokens.nextToken();
            StringTokenizer t1 = new StringTokenizer(tmpStr, "/");
            tmpStr = t1.nextToken(); // this gets ldap:
            String location = t1.nextToken(); // this is host:port# or host
            String dnName = t1.nextToken(); // this is the DN
            String portNum = "";
            String value = "";
            int index = location.indexOf(":");
            if (index != -1) {
                value = location.substring(0, index);
                portNum = location.substring(index + 1);
            } else {
                value = location;
            }
            if (!value.equalsIgnoreCase(hostName)) {
                return (contStr);
            }
            return (dnName);
        } catch (Exception e) {
            return (contStr);
        }
    }

    /**
     * This method will return whether the subnet uses an MQ client
     * transport.
     */
    boolean IsMQMC(String subnetName) {

        try {
            String str = SubnetDB.ReadValue(subnetName, "TRANSPORT");
            if (!str.equals("MQSeries")) {
                return (false);
            }
            str = SubnetDB.ReadValue(subnetName, "MQVERSION");
            if (str.indexOf("Client") == -1) {
                return (false);
            }
        } catch (Exception e) {
            return (false);
        }
        return (true);
    }

    /**
     * This method will protect the replication entries in the kxsserv config
     * file. Operation 1 comments them out; otherwise they are commented out
     * for a standalone LDAP and enabled for a master or replica.
     */
    void FileFixUp(int operation, String fromCnf, String tmpFile,
        String ldapType) throws Exception {
        RandomAccessFile serverFile, tmpFile1;
        String lineStr;
        String newStr;

        // Copy the original config file to a tmp file
        Utilities.CopyFile(fromCnf, tmpFile);
        // Delete the original config file
        File file1 = new File(fromCnf);
        if (file1.exists()) {
            file1.delete();
        }
        serverFile = new RandomAccessFile(fromCnf, "rw");
        tmpFile1 = new RandomAccessFile(tmpFile, "r");

        // Overwrite as we read if we need to adjust file config
        while ((lineStr = tmpFile1.readLine()) != null) {
            newStr = lineStr + "\n";
            if (operation == 1) {
                // Does it have the replication entries in it?
                if ((newStr.indexOf("replicationenabled") != -1) && (!newStr.startsWith("#"))) {
                    newStr = "#" + newStr;
                } else if ((newStr.indexOf("serverdn") != -1) && (!newStr.startsWith("#"))) {
                    newStr = "#" + newStr;
                }
            } else {
                // Make sure you handle the current ldap type (replica/master) properly
                // no matter what's here.
                if ((newStr.indexOf("replicationenabled") != -1) ||
                    (newStr.indexOf("serverdn") != -1)) {
                    if (ldapType.equals(LDAP_STANDALONE) && (!newStr.startsWith("#"))) {
                        newStr = "#" + newStr;
                    } else if (ldapType.equals(LDAP_MASTER)
                        || ldapType.equals(LDAP_REPLICA))
                        if (newStr.startsWith("#")) {
                            newStr = newStr.substring(1);
                        }
                }
            }
            serverFile.writeBytes(newStr);
        }
        serverFile.close();
        tmpFile1.close();
        // Remove the tmp file.
        File file2 = new File(tmpFile);
        if (file2.exists()) {
            file2.delete();
        }
    }

    /**
     * This method will perform the post install setup required for the eBP
     * product.
     */
    public void RomaPostInstall(ProductDB pdb) throws Exception {
        File f;
        String dbbDir = RomaConfig.dbbDir;
        // Create the backup directories
        f = new File(BackupDir);
        if (!f.exists()) {
            f.mkdir();
        }
        f = new File(logDir);
        if (!f.exists()) {
            f.mkdir();
        }
        Vector pfList = pdb.getVerFileNames();
        String verData, verFile, prodCode, hardCode;
        String verName = null;
        String romaProd = null;
        String romaPFLibDir = null;

        for (int i = 0; i < pfList.size(); i++) {
            verFile = (String) pfList.elementAt(i);
            prodCode = verFile.substring(0, 2);
            hardCode = verFile.substring(2, verFile.indexOf(".ver"));
            // Make sure it's a roma product first
            if (((pdb.getProdType(prodCode)).equalsIgnoreCase("roma"))) {
                RunTimeChecks checker = new RunTimeChecks(CandleHome, PlatformCode, prodCode);
                String tcBinArch = checker.getBinArch();
                String tcLibArch = checker.getLibArch(tcBinArch);
                if ((tcBinArch.equals("None") || tcLibArch.equals("None"))) {
                } else {
                    // If it's one of our roma products then check XS 
                    if (prodCode.equals("xs")) {
                        romaProd = verFile;
                        romaPFLibDir = checker.getLibArchDirect(prodCode + hardCode);
                        verName = prodCode + tcBinArch + ".ver";
                        break;
                    }
                }
            }
        }
        if (verName != null) {
            f = new File(RomaConfig.dbbDir);
            if (!f.exists()) {
                f.mkdir();
            }
            String registryDir = CandleHome
                + File.separator
                + "registry";
            String fNameC = registryDir + File.separator + verName;
            String fileData = null;
            if ((new File(fNameC)).exists()) {
                curVersion = Utilities.GetVersionFromVerFile(fNameC, "ver");
            }
            // If we have something under "old_registry" then that's where we
            // find stuff.
            registryDir = CandleHome + File.separator + "old_registry";
            fNameC = registryDir + File.separator + "Pre_CT99_Roma";
            if ((new File(fNameC)).exists()) {
                oldVersion = 210;
                // Now get this file and retrieve the directory where the BSP was installed
                RandomAccessFile iniFile = null;
                try {
                    iniFile = new RandomAccessFile(fNameC, "r");
                    String cName = "";
                    cName = iniFile.readLine().trim();
                    // Copy any dbb's that aren't already in this location
                    cName += "/bin/";
                    File dirRef;
                    if (!cName.equals(dbbDir)) {
                        CopyLDAPFiles(cName, dbbDir);
                    }
                } catch (IOException ioException) {
                    System.out.println("Error migrating v210 LDAP data: "
                        + ioException.toString());
                } finally {
                    if (iniFile != null) {
                        iniFile.close();
                    }
                }
            } else {
                // Determine if there is an ldap here and what version it was
                fNameC = registryDir + File.separator + romaProd;
                if ((new File(fNameC)).exists()) {
                    oldVersion = Utilities.GetVersionFromVerFile(fNameC, "ver");
                }
                // Copy the dbb's into the place where we're saving them
                if (oldVersion >= 300 && oldVersion < 320) {
                    String cName = CandleHome + File.separator
                        + "roma"
                        + File.separator + romaPFLibDir + File.separator
                        + "ldap" + File.separator + "bin";
                    CopyLDAPFiles(cName, dbbDir);
                }
            }

            // Always back up the dbb files
            String dirName = dbbDir;
            String fName = BackupDir;
            CopyLDAPFiles(dirName, fName);
        }
        // Make the pre-config script executable and run it
        String fileName = CandleHome + "/bin/" + ".eBP_PreConfig.sh";
        File delF = new File(fileName);
        if (delF.exists()) {
            String stringArg = "chmod 755 " + fileName;
            Process chMod = Runtime.getRuntime().exec(stringArg);
            int rc = chMod.waitFor();
            if (rc != 0) {
                throw new UnabletoChmod();
            }
            stringArg = fileName + " " + CandleHome + " " + BinArch;
            Process completed = Runtime.getRuntime().exec(stringArg);
            completed.waitFor();
        }
    }

    /**
     * This method will copy LDAP related files into a directory
     */
    public void CopyLDAPFiles(String cName, String fName) throws Exception {
        File fp;
        if ((new File(cName, "NEXTID")).exists()) {
            Utilities.CopyFile(cName + File.separator + "NEXTID",
                fName + File.separator + "NEXTID");
        }
        String[] fileList = (new File(cName)).list(new DBBFilter());
        for (int i = 0; i < fileList.length; i++) {
            fp = new File(cName, fileList[i]);
            if (fp.exists()) {
                Utilities.CopyFile(cName + File.separator + fileList[i],
                    fName + File.separator + fileList[i]);
            }
        }
    }
}
