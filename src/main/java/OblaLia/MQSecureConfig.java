/*
 * Configures an installation from a set of per-product key/value databases (DBaseUtils) held in
 * the static DBTable. The constructor discovers which products are present, opens their databases
 * and fills the static path fields that every later method and the static ExecuteCommand rely on,
 * so it must run first. ConfigureRoma copies the xc data into other product databases and renders
 * shell environment scripts from |KEY| templates via DoEnvSub and DoSub. The LDAP part finds
 * kxsserv through `ps -ef`, restarts it on a regenerated kxsserv.cnf, and loads LDIF files with
 * ldapadd/ldapmodify through a temporary ksh script. main parses options and either runs
 * CommandLineConfigureBSP, which chains these steps with console prompts, or opens
 * MQSecureConfigFrame.
 */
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
import java.util.StringTokenizer;
import java.util.Vector;

import utilities.DebugOut;

/**
 * Configuration of PathWAI Secure for WebSphere MQ and the eBP Directory (LDAP).
 */
class MQSecureConfig implements Constants
{
	/**
	 * Set to true by the -d option in main.
	 */
	public static boolean Debug = false;

	/** Hashtable of DBaseUtils keyed by product code */
	public static Hashtable DBTable = null;
	/**
	 * Created by the constructor; GetDefaultSubnet and AddSubnet read and write per-subnet
	 * settings such as TRANSPORT, MQQMGR or TIBSERVICE through it.
	 */
	public static SubnetDBaseUtils SubnetDB = null;

	/** The index to use when constructing the DBTable */
	public String Index;

	/**
	 * Static and filled by the constructor, so a second instance overwrites them for every
	 * existing instance and for the static ExecuteCommand. BinPath and LibPath stay null until
	 * GetBinLibPath runs, so ConfigureRoma calls it before writing ROMABIN and ROMALIB.
	 */
	public static String RomaHome, CandleHome, PlatformCode, PlatformHome, BinArch, LibArch, BinPath, LibPath, CCLogFile;
	/**
	 * Recreated in CommandLineConfigureBSP before GetLDIFFiles appends to it; GetLDIFFiles needs
	 * it non-null.
	 */
	public static Vector LDIFList = null;
	/**
	 * Set by the constructor when the product list holds mf or m4; gates the amReally branch of
	 * ConfigureRoma and the prompt in CommandLineConfigureBSP.
	 */
	public static boolean m_bIsMFInstalled = false;
	public static boolean m_bIsKxsservOnLocalHost = false;

	/**
	 * Values stored under LDAPTYPE in the xs database; CLConfigureLDAP maps menu answers 1, 2 and
	 * 3 to standalone, master and replica, and GetLocalLDAPType reports none when the server
	 * cannot be used.
	 */
	public static String LDAP_NONE = "none";
	public static String LDAP_STANDALONE = "standalone";
	public static String LDAP_MASTER = "master";
	public static String LDAP_REPLICA = "replica";

	public static String ServerPrompt = null;
	/**
	 * Set by getLDAPVersion from .ver files (oldVersion becomes 210 when only the Pre_CT99_Roma
	 * marker exists). ConfigureLDAP compares them: both 0 or equal means seed kmfcfg, oldVersion
	 * lower and non-zero means back up and reload the old directory. SearchLDAP4Backup also names
	 * both in its header when oldVersion is lower.
	 */
	public static int oldVersion = 0, curVersion = 0;
	/**
	 * Created by RomaPostInstall; ConfigureLDAP writes LDAPSave.ldf here during a migration and
	 * CopyLDAPFiles copies old data files into it.
	 */
	public static String BackupDir = null;

	/**
	 * Passed to DebugOut as its console flag.
	 */
	private boolean debugCons = false;
	/**
	 * Replaced by a new DebugOut on every DoSub call.
	 */
	private static DebugOut dbo;

	/**
	 * Product code of the queue security component: starts as "mf" and becomes "m4" when m4 is
	 * among the products. It names that component's DBTable key, its env file, its config file and
	 * its bin directory. Being static and only ever set to "m4" here, it keeps "m4" for later
	 * instances.
	 */
	public static String amReally = "mf";

	public static final boolean DEBUG = false;


	/** Performs initialization and discovery of the installed products. */
	public MQSecureConfig(String platform, String index, String candleHome, Vector romaProducts)
		throws IOException, SQLException, ClassNotFoundException, ProductNotInstalled
	{
		// Replacing DBTable drops databases opened by any earlier instance.
		DBTable = new Hashtable();

		PlatformCode = platform;
		Index = index;
		CandleHome = candleHome;

		// With CandleHome /opt/ch this gives /opt/ch/roma, and PlatformHome below becomes
		// /opt/ch/roma/<BinArch>.
		RomaHome = CandleHome + File.separator + "roma";

		CCLogFile = CandleHome + "/logs/ldapcc.log";

		// When RunTimeChecks finds no bin architecture ("None"), the platform code passed in is
		// used for both architecture names so the paths below can still be built.
		RunTimeChecks CheckStructure = new RunTimeChecks(CandleHome, PlatformCode, "xc");
		BinArch = CheckStructure.getBinArch();
		LibArch = CheckStructure.getLibArch(BinArch);
		if (BinArch.equals("None"))
		{
			BinArch = platform;
			LibArch = BinArch;
		}

		PlatformHome = RomaHome + File.separator + BinArch;
		BackupDir = PlatformHome + File.separator + "eBPBackup";

		// Clear the flag
		m_bIsMFInstalled=false;
		// Each listed code except mf and m4 gets its own database keyed by the code; when its env
		// file under config/.ConfigData is missing, CopyPCEnv is called first so DBaseUtils has a
		// file to open.
		for (int i = 0; i < romaProducts.size(); i++)
		{
			String tempStr = (String)romaProducts.elementAt(i);

			tempStr.toLowerCase();
			if (tempStr.equalsIgnoreCase("xs"))
			{
				String TestKFile = CandleHome + "/config/.ConfigData/k" + "xs" + "env.def";
				if (!(new File(TestKFile)).exists())
				{
					Utilities.CopyPCEnv(CandleHome, "xs");
				}
				DBaseUtils tmpDBUtils = new DBaseUtils(Index, CandleHome, "xs");
				DBTable.put("xs", tmpDBUtils);
			}
			else if (tempStr.equalsIgnoreCase("mf")
				||  tempStr.equalsIgnoreCase("m4"))
			{
                // mf and m4 only set the flag here; their database is opened after the loop under
                // amReally.
                m_bIsMFInstalled=true;
                if ( tempStr.equalsIgnoreCase("m4"))
                	amReally = "m4";
			}
			else
			{
				String TestKFile = CandleHome + "/config/.ConfigData/k" + tempStr + "env";
				if (!(new File(TestKFile)).exists())
				{
					Utilities.CopyPCEnv(CandleHome, tempStr);
				}
				DBaseUtils tmpDBUtils = new DBaseUtils(Index, CandleHome, tempStr);
				DBTable.put(tempStr, tmpDBUtils);
			}
		}

		// xc, xc1 and xc2 are opened whatever the product list holds, so DBTable has these keys
		// after construction.
		if (!(new File(CandleHome + "/config/.ConfigData/k" + "xc" + "env")).exists())
				Utilities.CopyPCEnv(CandleHome, "xc");
		DBaseUtils xcDBUtils = new DBaseUtils(Index, CandleHome, "xc");
		DBTable.put("xc", xcDBUtils);

		if (!(new File(CandleHome + "/config/.ConfigData/k" + "xc1" + "env")).exists())
				Utilities.CopyPCEnv(CandleHome, "xc1");
		DBaseUtils xc1DBUtils = new DBaseUtils(Index, CandleHome, "xc1");
		DBTable.put("xc1", xc1DBUtils);

		if (!(new File(CandleHome + "/config/.ConfigData/k" + "xc2" + "env")).exists())
				Utilities.CopyPCEnv(CandleHome, "xc2");
		DBaseUtils xc2DBUtils = new DBaseUtils(Index, CandleHome, "xc2");
		DBTable.put("xc2", xc2DBUtils);

		// For xc3 only the env file is ensured; the subnet database is then created.
		if (!(new File(CandleHome + "/config/.ConfigData/k" + "xc3" + "env")).exists())
				Utilities.CopyPCEnv(CandleHome, "xc3");
		SubnetDB = new SubnetDBaseUtils();

		// The amReally database is opened even when neither mf nor m4 was listed, under the key
		// "mf" in that case.
		String TempFile = amReally;
		if (!(new File(CandleHome + "/config/.ConfigData/k" + TempFile + "env")).exists())
				Utilities.CopyPCEnv(CandleHome, TempFile);
		DBaseUtils amDBUtils = new DBaseUtils(Index, CandleHome, TempFile);
		DBTable.put(TempFile, amDBUtils);

		DBaseUtils TestFile = (DBaseUtils)DBTable.get("xc");
		if (TestFile == null)
			throw new ProductNotInstalled();

		// Update the xc env file
		Vector WriteStuff = new Vector();
		Vector KeyReferences = new Vector();

		WriteStuff.addElement(CandleHome);
		KeyReferences.addElement("CANDLEHOME");
		WriteStuff.addElement(RomaHome);
		KeyReferences.addElement("ROMAHOME");
		WriteStuff.addElement(LibArch);
		KeyReferences.addElement("ARCHITECTURE");
		WriteStuff.addElement(BinArch);
		KeyReferences.addElement("BINARCH");
		WriteStuff.addElement(PlatformHome);
		KeyReferences.addElement("ROOT_DIR");
		WriteStuff.addElement(RomaHome + "/" + BinArch);
		KeyReferences.addElement("CANDLE_ROMA_HOME");
		WriteStuff.addElement(PlatformHome + "/toolkit/locale");
		KeyReferences.addElement("LOCALE_DIR");
		WriteStuff.addElement(CandleHome + "/logs/alu.log");
		KeyReferences.addElement("ALU_LOGFILE");
		WriteStuff.addElement(CandleHome + "/logs");
		KeyReferences.addElement("FAILURE_TRACE_DIR");
		WriteStuff.addElement("xc");
		KeyReferences.addElement("PRODUCTCODE");
		WriteStuff.addElement(PlatformHome + "/ldap/cfg");
		KeyReferences.addElement("LDAPCFG");
		WriteStuff.addElement(PlatformHome + "/ldap/bin");
		KeyReferences.addElement("LDAPBIN");

		// These keys become |KEY| substitutions when DoEnvSub renders templates with the xc
		// database, for example |LDAPBIN| in the ldapstart template.
		TestFile.WriteStuff(KeyReferences, WriteStuff);

	}

	/**
	* Writes the configuration data for the given product and generates
	* its environment scripts.
	* @param ProductCode the product to be configured.
	*/
	public void ConfigureRoma(String ProductCode) throws IOException, SQLException, UnabletoAddObject, ClassNotFoundException, ProductNotInstalled, ProductNotConfigured, InterruptedException, UnabletoStartLDAP, NoRunningProcess, Exception
	{
		// Loop index shared by the two env-appending loops.
		int i = 0;

		String[][] ReturnStuff = null;
		// The xc database is the source: its data is copied into xc1, the amReally database or any
		// other product, and its values fill the roma script templates.
		DBaseUtils tmpProduct = (DBaseUtils)DBTable.get("xc");

		// If there isn't even a single product installed, then abort ConfigureRoma
		if (tmpProduct == null)
		{
			System.out.println("xc not installed");
			throw new ProductNotInstalled();
		}

		// A snapshot taken before the writes below, so ROMABIN and the other keys written to xc
		// later in this call are not in it. The loops below read row 0 as keys and row 1 as
		// values.
		ReturnStuff = tmpProduct.ReturnDBData();
		DBaseUtils tmpDBData = null;
		String tmpfilename = null;

		// Three cases: xc1 receives the xc data; xc or amReally configures the amReally component
		// when installed and then renders the roma scripts; any other code receives the xc data,
		// its own PRODUCTCODE and a config file.
		if (ProductCode.equalsIgnoreCase("xc1"))
		{
			String tmpData = RomaHome;
			// Nothing to do without a roma directory
			if (!(new File(tmpData)).exists())
				return;
			tmpfilename = "xc1";
			tmpDBData = (DBaseUtils)DBTable.get(tmpfilename);

			// Without a roma directory xc1 is left untouched.
			tmpDBData.WriteStuff(ReturnStuff);
		}
		else if (ProductCode.equalsIgnoreCase("xc") || ProductCode.equalsIgnoreCase(amReally))
		{
			if (m_bIsMFInstalled)
			{
				tmpfilename = amReally;
				tmpDBData = (DBaseUtils)DBTable.get(tmpfilename);
				if (tmpDBData == null)
					throw new ProductNotInstalled();
				tmpDBData.WriteStuff(ReturnStuff);

				// Add the product's architecture settings to its db
				RunTimeChecks CheckStructure = new RunTimeChecks(CandleHome, PlatformCode, amReally);
				String tmpBinArch = CheckStructure.getBinArch();
				String tmpLibArch = CheckStructure.getLibArch(tmpBinArch);

				// Written after the xc copy so these four keys describe amReally; ROOT_DIR, for
				// example, becomes CandleHome instead of PlatformHome.
				tmpDBData.WriteStuff("ARCHITECTURE", tmpLibArch);
				tmpDBData.WriteStuff("BINARCH", tmpBinArch);
				tmpDBData.WriteStuff("ROOT_DIR", CandleHome);
				tmpDBData.WriteStuff("PRODUCTCODE", amReally);

				// Writing out a new config file.
                tmpDBData.CreateConfigFile(1);

				// now copy mqsecure.conf
				try
				{
					editMQSecureConfig();
					Utilities.CopyFile(CandleHome + "/config/" + amReally + ".config",
					                   CandleHome + "/config/mqsecure.conf");
					Utilities.CopyFile(CandleHome + "/config/" + amReally + ".config",
					                   "/var/mqsecure/mqsecure.conf");
				}
				catch (IOException ie)
				{
					System.out.println("Warning: Exception caught trying to copy mqsecure.conf: "+ie);
					System.out.println("You must have root authority to copy to /var.");
				}


				tmpDBData = (DBaseUtils)DBTable.get(amReally);

				// Fills BinPath and LibPath; CSHBIN is BinPath with path separators turned into
				// spaces, so "/a/bin:/b/bin" becomes "/a/bin /b/bin".
				GetBinLibPath();
				tmpProduct.WriteStuff("ROMABIN", BinPath);
				tmpProduct.WriteStuff("ROMALIB", LibPath);
				tmpProduct.WriteStuff("CSHBIN", BinPath.replace(File.pathSeparatorChar, ' '));

				CheckStructure = new RunTimeChecks(CandleHome, PlatformCode, amReally);
				tmpBinArch = CheckStructure.getBinArch();
				// Scripts go to CandleHome/<bin arch>/<amReally>. The variable names do not match
				// the shells: TemplateCSH holds the .sh template and is rendered to mqsecure.sh,
				// and TemplateTCSH holds the .csh template; all three use the amReally database.
				String MyPath = CandleHome + File.separator + tmpBinArch + File.separator + amReally;
				String csh = MyPath + File.separator + "mqsecure.csh";
				String ksh = MyPath + File.separator + "mqsecure.ksh";
				String sh = MyPath + File.separator + "mqsecure.sh";
				String TemplateCSH = CandleHome + File.separator + "bin" + File.separator + ".mqsecure.sh.tmpl";
				String TemplateKSH = CandleHome + File.separator + "bin" + File.separator + ".mqsecure.ksh.tmpl";
				String TemplateTCSH = CandleHome + File.separator + "bin" + File.separator + ".mqsecure.csh.tmpl";

				DoEnvSub(TemplateCSH, sh, tmpDBData);
				DoEnvSub(TemplateKSH, ksh, tmpDBData);
				DoEnvSub(TemplateTCSH, csh, tmpDBData);

				Utilities.chMod(csh,755);
				Utilities.chMod(ksh,755);
				Utilities.chMod(sh,755);
			}

			// Nothing more to do without a roma directory
			if (!(new File(RomaHome)).exists())
				return;

			// xc2 supplies extra environment variables that are appended to each generated roma
			// script.
			DBaseUtils ROMAENV = (DBaseUtils)DBTable.get("xc2");
			if (ROMAENV == null)
			{
				System.out.println("ROMAENV not installed");
				throw new ProductNotInstalled();
			}
			GetBinLibPath();
			tmpProduct.WriteStuff("ROMABIN", BinPath);
			tmpProduct.WriteStuff("ROMALIB", LibPath);
			tmpProduct.WriteStuff("CSHBIN", BinPath.replace(File.pathSeparatorChar, ' '));

			// ldapstart is rendered from xc values only when an xs database exists.
			tmpDBData = (DBaseUtils)DBTable.get("xs");

			// only substitute if xs is there
			if (tmpDBData != null)
			{
				tmpfilename = PlatformHome + File.separator + "ldap" + File.separator + "bin" + File.separator + "ldapstart";
				String TemplateLDAP = CandleHome + File.separator + "bin" + File.separator + ".ldapstart.tmpl";
				DoEnvSub(TemplateLDAP, tmpfilename, tmpProduct);
				Utilities.chMod(tmpfilename,755);
			}

			String csh = PlatformHome + File.separator + "roma.csh";
			String ksh = PlatformHome + File.separator + "roma.ksh";
			String sh = PlatformHome + File.separator + "roma.sh";

			// Same cross-naming as above: TemplateCSH is the .sh template written to roma.sh.
			String TemplateCSH = CandleHome + File.separator + "bin" + File.separator + ".roma.sh.tmpl";
			DoEnvSub(TemplateCSH, sh, tmpProduct);

			String TemplateKSH = CandleHome + File.separator + "bin" + File.separator + ".roma.ksh.tmpl";
			DoEnvSub(TemplateKSH, ksh, tmpProduct);

			String TemplateTCSH = CandleHome + File.separator + "bin" + File.separator + ".roma.csh.tmpl";
			DoEnvSub(TemplateTCSH, csh, tmpProduct);

			String tmpKey = null;
			String tmpVal2 = null;

			// Each file is opened at its end so the variables follow the rendered template. A key
			// KXCDIR with value V becomes "setenv KXCDIR V", "export KXCDIR=V" and "KXCDIR=V
			// ;export KXCDIR"; empty key slots are skipped.
			String[][] EnvStuff = ROMAENV.ReturnDBData();
			RandomAccessFile cshfile = new RandomAccessFile(csh, "rw");
			cshfile.seek(cshfile.length());

			RandomAccessFile kshfile = new RandomAccessFile(ksh, "rw");
			kshfile.seek(kshfile.length());

			RandomAccessFile shfile = new RandomAccessFile(sh, "rw");
			shfile.seek(shfile.length());

			for (i = 0; i < EnvStuff[0].length; i++)
			{
				if (EnvStuff[0][i] != null)
				{
					tmpKey = EnvStuff[0][i];
					tmpVal2 = EnvStuff[1][i];
					cshfile.writeBytes("setenv " + tmpKey + " " + tmpVal2 + "\n");
					kshfile.writeBytes("export " + tmpKey + "=" + tmpVal2 + "\n");
					shfile.writeBytes(tmpKey + "=" + tmpVal2 + " ;" + "export " + tmpKey+"\n");
				}
			}

			// Cleanup
			cshfile.close();
			kshfile.close();
			shfile.close();

			Utilities.chMod(csh,755);
			Utilities.chMod(ksh,755);
			Utilities.chMod(sh,755);

			// Scripts for the SC4.2 directory use their own _sc42 templates but the same xc2
			// variables; DoEnvSub and the RandomAccessFile opens fail with an IOException when
			// that directory is absent.
			if (BinArch.startsWith("sol"))
			{
				// On Solaris the same scripts are also generated in SC4.2
				String csh42 = PlatformHome + File.separator + "SC4.2" + File.separator + "roma.csh";
				String ksh42 = PlatformHome + File.separator + "SC4.2" + File.separator + "roma.ksh";
				String sh42 = PlatformHome + File.separator + "SC4.2" + File.separator + "roma.sh";

				TemplateCSH = CandleHome + File.separator + "bin" + File.separator + ".roma.sh_sc42.tmpl";
				DoEnvSub(TemplateCSH, sh42, tmpProduct);

				TemplateKSH = CandleHome + File.separator + "bin" + File.separator + ".roma.ksh_sc42.tmpl";
				DoEnvSub(TemplateKSH, ksh42, tmpProduct);

				TemplateTCSH = CandleHome + File.separator + "bin" + File.separator + ".roma.csh_sc42.tmpl";
				DoEnvSub(TemplateTCSH, csh42, tmpProduct);

				shfile = new RandomAccessFile(sh42, "rw");
				shfile.seek(shfile.length());

				kshfile = new RandomAccessFile(ksh42, "rw");
				kshfile.seek(kshfile.length());

				cshfile = new RandomAccessFile(csh42, "rw");
				cshfile.seek(cshfile.length());

				for (i = 0; i < EnvStuff[0].length; i++)
				{
					if (EnvStuff[0][i] != null)
					{
						tmpKey = EnvStuff[0][i];
						tmpVal2 = EnvStuff[1][i];
						cshfile.writeBytes("setenv " + tmpKey + " " + tmpVal2 + "\n");
						kshfile.writeBytes("export " + tmpKey + "=" + tmpVal2 + "\n");
						shfile.writeBytes(tmpKey + "=" + tmpVal2 + " ;" + "export " + tmpKey+"\n");
					}
				}

				// Cleanup
				shfile.close();
				kshfile.close();
				cshfile.close();

				Utilities.chMod(sh42,755);
				Utilities.chMod(ksh42,755);
				Utilities.chMod(csh42,755);

			} // End if
		}
		else
		{
			// Codes such as xs land here; a code not in DBTable throws ProductNotInstalled.
			tmpDBData = (DBaseUtils)DBTable.get(ProductCode);
			if (tmpDBData == null)
				throw new ProductNotInstalled();
			tmpDBData.WriteStuff(ReturnStuff);
			tmpDBData.WriteStuff("PRODUCTCODE", ProductCode);
			tmpDBData.CreateConfigFile(1);
		}

	}

	/**
	* Copies a template to the output file, replacing the |KEY| delimited
	* values with those of the given database.
	* @param infile The template to use (Full path)
	* @param outfile The file to create
	* @param DBFile The database supplying the values
	* @exception IOException For I/O errors
	*/

	public void DoEnvSub(String infile, String outfile, DBaseUtils DBFile) throws IOException, SQLException, ProductNotInstalled
	{
		// The output is deleted first because a RandomAccessFile opened "rw" does not truncate, so
		// a longer old file would keep its tail. For the same reason infile and outfile must
		// differ: the output is gone before the input is opened.
		String ReplString = null;
		File del = null;

		del = new File(outfile);
		if (del.exists())
		{
			del.delete();
		}

		RandomAccessFile InFile = null;
		RandomAccessFile OutFile = null;

		InFile = new RandomAccessFile(infile, "r");
		OutFile = new RandomAccessFile(outfile, "rw");

		// readLine maps each byte to one char and writeBytes writes back the low byte, so bytes
		// pass through unchanged while every line ending becomes "\n".
		while ((ReplString = InFile.readLine()) != null)
		{
			ReplString = DBFile.ReplaceDelimitedString(ReplString, '|');
			OutFile.writeBytes(ReplString + "\n");
		}
		InFile.close();
		OutFile.close();
	}

	/**
	* Substitutes |CANDLE_ROMA_HOME| and the |KEY| delimited values of the
	* product's database into a file. Input and output may be the same file.
	* @param inputfile infile (Full path)
	* @param outputfile outfile (full path)
	* @param Productcode the product whose database supplies the values
	* @param Remove if false, lines starting with # are dropped
	* @param translateLdapInfo not used
	* @exception IOException For I/O errors
	*/
	public void DoSub(String inputfile, String outputfile, String Productcode, boolean Remove, boolean translateLdapInfo) throws IOException, SQLException, ProductNotInstalled
	{
		// A missing input only prints a message and returns; no file is written.
		String ReplString = null;
		RandomAccessFile InFile = null;
		RandomAccessFile OutFile = null;
		File del = null;
		File ifile = null;

		ifile = new File(inputfile);
		if (!ifile.exists())
		{
			System.out.println("** Error: missing configuration or installation file "+inputfile);
			return;
		}
		// Throws before any file is touched when the code has no database.
		DBaseUtils DBFile = (DBaseUtils)DBTable.get(Productcode);
		if (DBFile == null)
			throw new ProductNotInstalled();

		dbo = new DebugOut(CandleHome,"MQSecureConfig","DoSub",debugCons);
		dbo.fileOn();
		dbo.consoleOff();
		dbo.println("Substitution db: "+Productcode+"\n infile:"+inputfile+"\n outfile:"+outputfile);
		dbo.fileOff();

		String loc_inputfile = inputfile;
		String loc_outputfile = outputfile;
		boolean NeedsToDelete = false;

		// Reading and writing one file at once is avoided by substituting from a copy at
		// CandleHome/tmp/.cpysub, which is deleted at the end; ReplaceString uses the same fixed
		// path.
		if (inputfile.equals(outputfile))
		{
			/** Copy input file to tmp location */
			Utilities.CopyFile(inputfile, CandleHome + "/tmp/.cpysub");
			loc_inputfile = CandleHome + "/tmp/.cpysub";
			// at the end of this method, we will need to delete it.
			NeedsToDelete = true;
		}

		del = new File(loc_outputfile);
		if (del.exists())
		{
			del.delete();
		}

		InFile = null;
		OutFile = null;
		InFile = new RandomAccessFile(loc_inputfile, "r");
		OutFile = new RandomAccessFile(loc_outputfile, "rw");
		while ((ReplString = InFile.readLine()) != null)
		{
			// |CANDLE_ROMA_HOME| always becomes PlatformHome, whatever the database holds, because
			// it is replaced before the generic pass.
			ReplString = DBFile.ReplStr(ReplString, "|CANDLE_ROMA_HOME|", PlatformHome);
			ReplString = DBFile.ReplaceDelimitedString(ReplString, '|');

			/** if the line starts with #, then skip it */

			if (ReplString.startsWith("#") && !Remove)
				continue;

			OutFile.writeBytes(ReplString + "\n");
		}

		InFile.close();
		OutFile.close();

		// if we did the copy, then we need to delete tmp file
		if (NeedsToDelete)
			(new File(loc_inputfile)).delete();

	}

	/**
	* Replaces or removes a line of a config file.
	* @param String2Remove The start of the line to be replaced or removed.
	* @param String2Add The value to write, as String2Remove=String2Add
	* @param MsgType 1 = replace the line, 2 = remove the line
	* @param producttype The product code for the config file
	* @exception java.io.IOException Thrown when File I/O fails.
	*/
	public void EditConfigFile(String String2Remove, String String2Add, int MsgType, String producttype) throws IOException
	{
		// Mode 1 rewrites every line starting with the prefix: prefix "PORT" and value "389" turn
		// "PORT=1" into "PORT=389", and also replace a "PORTS=..." line. Mode 2 drops those lines.
		// Any other mode writes nothing, so the empty .new file replaces the config.
		String TempStr = null;
		String FileName = CandleHome + "/config/" + producttype + ".config";
		RandomAccessFile raf = new RandomAccessFile(FileName, "rw");
		RandomAccessFile ram = new RandomAccessFile(FileName + ".new", "rw");
		while ((TempStr = raf.readLine()) != null)
		{
			if (MsgType == 1)
			{
				if (TempStr.startsWith(String2Remove))
				{
					ram.writeBytes(String2Remove + "=" + String2Add + "\n");
				}
				else
				{
					ram.writeBytes(TempStr + "\n");
				}
			}
			if (MsgType == 2)
			{
				if (!TempStr.startsWith(String2Remove))
				{
					ram.writeBytes(TempStr + "\n");
				}
			}
		}

		raf.close();
		ram.close();
		File TestFile = new File(FileName);
		// The filtered copy replaces the original by rename once both files are closed.
		new File(FileName + ".new").renameTo(TestFile);

	}

	/**
	* Converts an LDIF file and adds it with ldapadd; when ldapadd returns 68
	* the file is applied again with ldapmodify.
	* @param ldiffile File to add.
	* @param I_userdata the cn userid name to use.
	* @param I_password the password to use.
	* @param I_hostname host to connect to.
	* @param I_port port to connect to.
	* @param logfile An optional log file for the command output.
	* @exception UnabletoAddObject Thrown if an error is returned.
	* @exception InterruptedException Thrown if the add is killed.
	* @exception java.io.IOException Thrown in I/O errors occur.
	*/
	public void AddObjects(String ldiffile, String I_userdata, String I_password, String I_hostname, String I_port, String logfile) throws IOException, SQLException, UnabletoAddObject, InterruptedException, ProductNotInstalled, Exception
	{
		Process AddPcs = null, ModPcs = null;
		InputStream tstrm = null;

		// The LDIF file is converted in place by kxsldcnv before loading, so ldiffile afterwards
		// holds the converted text.
		GenConvertedLDF(ldiffile);
		String ldiffile2 = "";

		// Run through ExecuteCommand, whose script first sources roma.ksh; -c keeps going past
		// failing entries and 2>&1 merges errors into the captured output. The bind name and
		// password are shell-quoted.
		String cmdStr = PlatformHome + "/ldap/bin/ldapadd -h " + I_hostname + " -D " + Utilities.shellQuote("cn=" + I_userdata) + " -w " + Utilities.shellQuote(I_password) + " -f " + ldiffile +" -v -c -p "+I_port + " 2>&1";
		String date = DateFormat.getDateInstance().format(new java.util.Date());
		String time = DateFormat.getTimeInstance().format(new java.util.Date());

		AddPcs = ExecuteCommand(cmdStr);
		try
		{
			// Output is appended to the log after a header line only when a log file is given;
			// capture errors are printed and do not stop the add.
			if (logfile != null)
			{
				tstrm = AddPcs.getInputStream();
				FileWriter fw = new FileWriter(logfile,true);
				fw.write("Ldap add performed from "+Utilities.GetHostName() + " on "+ date + " at "+time+ "\n");

				int charcode;
				while ((charcode = tstrm.read()) != -1)
				{
					fw.write(charcode);
				}
				fw.close();
			}
		}
		catch (Exception e)
		{

			System.out.println("Trying to capture output exception caught: " +   e);
		}
		// Exit 0 returns; 68, the LDAP result code for an entry that already exists, falls through
		// to apply the same file with ldapmodify; any other code throws UnabletoAddObject.
		int rcCode = AddPcs.waitFor();

		if ( rcCode != 0 && rcCode != 68 )
			throw new UnabletoAddObject();
		else
		{
			if (rcCode != 68)
				return;
		}

		cmdStr = PlatformHome + "/ldap/bin/ldapmodify -h " + I_hostname + " -D " + Utilities.shellQuote("cn=" + I_userdata) + " -w " + Utilities.shellQuote(I_password) + " -f " + ldiffile +" -v -c -p "+I_port + " 2>&1";
		date = DateFormat.getDateInstance().format(new java.util.Date());
		time = DateFormat.getTimeInstance().format(new java.util.Date());

		ModPcs = ExecuteCommand(cmdStr);
		try
		{
			if (logfile != null)
			{
				tstrm = ModPcs.getInputStream();
				FileWriter fw = new FileWriter(logfile,true);
				fw.write("Ldap modify performed from "+Utilities.GetHostName() + " on "+ date + " at "+time+ "\n");

				int charcode;
				while ((charcode = tstrm.read()) != -1)
				{
					fw.write(charcode);
				}
				fw.close();
			}
		}
		catch (Exception e)
		{

			System.out.println("Trying to capture output exception caught: " +   e);
		}
		// The ldapmodify exit code does not change the outcome of the method.
		int rcCode2 = ModPcs.waitFor();

	}

	/**
	* Converts the LDIF file in place using kxsldcnv.
	* @param ldiffile File to convert
	* @return the name of the temporary file used for the conversion
	* @exception Exception Thrown if the conversion fails.
	*/
	public String GenConvertedLDF(String ldiffile) throws Exception
	{
		Date stats = null;
		Process ldapProc = null;

		stats = new Date();
		// The returned name is ldiffile + ".tmp", for example a.txt gives a.txt.tmp; by the time
		// it is returned that file has been copied over the original and deleted.
		String tmpfile = Long.toString(stats.getTime()/1000);

		tmpfile = ldiffile +".tmp";

		String cmdStr = PlatformHome + "/ldap/bin/kxsldcnv " + ldiffile + " " + tmpfile;

		ldapProc = ExecuteCommand(cmdStr);

		int rcCode = ldapProc.waitFor();

		// A non-zero exit from kxsldcnv throws a plain Exception, leaving the original file as it
		// was.
		if (rcCode != 0)
		{
			System.out.println("... LDF conversion failed for " + ldiffile);
			throw new Exception();
		}
		else
		{
			// Copy the new to the old
			Utilities.CopyFile(tmpfile, ldiffile);
			File TestFile = new File(tmpfile);
			if (TestFile.exists())
				TestFile.delete();

		}

		return tmpfile;

	}

	/**
	* Backup the LDAP
	* @param backup output name of save file
	* @param u_name LDAP username
	* @param u_pass LDAP password
	* @exception InterruptedException Thrown if the loader is killed.
	*/
	public int BackupLDAP(String backup, String u_name, String u_pass) throws Exception
	{
		// Port and host come from the xs database; without xs this throws UnabletoStartLDAP. The
		// return value is the ldapback exit code, or -1 when output capture failed.
		int rc = -1;

		DBaseUtils ConfigFile = (DBaseUtils)DBTable.get("xs");
		if (ConfigFile == null)
			throw new UnabletoStartLDAP();

		String port    = ConfigFile.ReadValue("LDAPPORT");

		String server  = ConfigFile.ReadValue("LOCALHOST");

		String filter = "(objectclass=*)";
		rc = SearchLDAP4Backup(server, port, backup, filter, u_name, u_pass);
		return rc;

	}

	/**
	* Backs up the LDAP tree with ldapback, writing the output to a file.
	* @param host Host to back up.
	* @param port port to back up.
	* @param file filename to write results to.
	* @param filter not used.
	* @param u_name LDAP username
	* @param u_pass LDAP password
	* @return the exit code of ldapback
	* @exception InterruptedException Thrown if the loader is killed.
	*/
	public int SearchLDAP4Backup(String host, String port, String file, String filter, String u_name, String u_pass) throws Exception
	{
		// The backup file is truncated, not appended, and starts with a "#" header and a "##" line
		// before the raw ldapback output. The filter argument takes no part in the command.
		String cmdStr = null;

		String checkcmd = new String();

		cmdStr = PlatformHome + "/ldap/bin/ldapback" + " -h " + host + " -p " + port + " -D " + Utilities.shellQuote("cn=" + u_name) + " -w " + Utilities.shellQuote(u_pass);

		String abdate = DateFormat.getDateInstance().format(new java.util.Date());
		String abtime = DateFormat.getTimeInstance().format(new java.util.Date());

		Process ldapProc = ExecuteCommand(cmdStr);

		InputStream tstrm;
		try
		{
			// With a null file the output is not read and the exit code is returned directly.
			if (file != null)
			{
				tstrm = ldapProc.getInputStream();
				FileWriter fw = new FileWriter(file);
				if ( oldVersion < curVersion ) fw.write("# Backup of eBP Directory performed on ("+host+","+port+") on "+abdate+ " at "+abtime + " for migration from eBP "+oldVersion+" to eBP "+ curVersion + "\n");
				else fw.write("# Backup of eBP Directory performed on ("+host+","+port+") on "+abdate+ " at "+abtime + "\n");
				fw.write("## \n");
				int charcode;

				while ((charcode = tstrm.read()) != -1)
				{
					fw.write(charcode);
				}

				fw.close();
			}
		}
		catch (Exception e)
		{
			System.out.println("Trying to capture output exception caught: " + e);
			ldapProc.destroy();
			return -1;
		}
		return ldapProc.waitFor();
	}

	/**
	* Search the LDAP tree
	* @param host Host to search
	* @param port Port to search
	* @param file filename to write results to
	* @param filter Ldap filter to use
	* @return errors if any are returned
	* @exception InterruptedException Thrown if the loader is killed.
	*/
	public int SearchLDAP(String host, String port, String file, String filter) throws Exception
	{
		String cmdStr = null;

		// Searches every entry below the empty base with the filter in double quotes, for example
		// "(objectclass=*)".
		cmdStr = PlatformHome + "/ldap/bin/ldapsearch -L -v" + " -h "+host+" -p "+port+" -b \"\"  -s sub \""+filter+"\"";

		String outstring[] = new String[12];

		String abdate = DateFormat.getDateInstance().format(new java.util.Date());
		String abtime = DateFormat.getTimeInstance().format(new java.util.Date());

		Process ldapProc = ExecuteCommand(cmdStr);

		InputStream tstrm;

		try
		{
			if (file != null)
			{
				// The result file starts with the command line and a header naming host, date and
				// time; capture errors are only printed and the exit code is still returned.
				tstrm = ldapProc.getInputStream();
				FileWriter fw = new FileWriter(file);
				fw.write(cmdStr + "\n");
				fw.write("Ldapsearch performed from "+Utilities.GetHostName() + " on "+ abdate + " at "+abtime+ "\n");
				int charcode;
				while ((charcode = tstrm.read()) != -1)
				{
					fw.write(charcode);
				}
				fw.close();
			}
		}
		catch (Exception e)
		{

			System.out.println("Trying to capture output exception caught: " +   e);
		}

		return ldapProc.waitFor();
	}

	/**
	* Start the LDAP process with the config file.
	* @param showErrors Show the errors on the command line
	* @return the pid of the LDAP process
	* @exception UnabletoStartLDAP Thrown if there is an error starting the executable
	* @exception Exception Thrown if any I/O stuff dies during reading config data
	*/
	public String StartLDAP(boolean showErrors) throws Exception, UnabletoStartLDAP
	{
		// Make sure the thing isn't running.  This really prevents duplicate entries
		String PidNum = GetLDAPPID();
		if (PidNum != null)
		{
			return PidNum;
		}

		DBaseUtils ConfigFile = (DBaseUtils)DBTable.get("xs");
		if (ConfigFile == null)
		{
			throw new UnabletoStartLDAP();
		}

		String EnvCmds[];
		try
		{
			// Environment settings of the xs product; any failure here is reported as
			// UnabletoStartLDAP.
			EnvCmds  = ConfigFile.EnvSettings(null);
		}
		catch (Exception e)
		{
			throw new UnabletoStartLDAP();
		}

		String port    = ConfigFile.ReadValue("LDAPPORT");
		String cmdStr = "kxsserv -p " + port + " -f " + PlatformHome + "/ldap/cfg/" + "kxsserv.cnf";

		// A null result from GetPID is taken to mean the launch itself failed.
		if (Utilities.GetPID(cmdStr, CandleHome, "xs", EnvCmds) == null)
		{
			if (showErrors)
				System.out.println("LDAP Script failed.");
			throw new UnabletoStartLDAP();
		}

		// Waits ten seconds for kxsserv to appear in the process list before checking again.
		Thread.sleep(10000);

		String PidValue = GetLDAPPID();
		if (PidValue == null)
		{
			if (showErrors)
				System.out.println("Unable to start kxsserv process.");
			throw new UnabletoStartLDAP();
		}

		// Mode 1 records the new pid in the xs run record.
		ManageFiles(PidValue, Index, 1, ConfigFile);

		return PidValue;

	}

	/**
	* Obtain the PID for the LDAP process.
	* A kxsserv without -p is taken to run on port 389.
	* @return The pid of the LDAP process
	* @exception Exception for I/O stuff
	*/
	public String GetLDAPPID() throws Exception
	{
		// Matches a kxsserv of any user whose port equals LDAPPORT, or 389 when LDAPPORT is unset.
		InputStream instream = null;

		String ChkProc = "kxsserv";
		String NewChkProc = null;
		String PidNumber = null;
		String InString = null;
		String Token1 = null;
		StringTokenizer st;
		DBaseUtils DBFile = (DBaseUtils)DBTable.get("xs");
		if (DBFile == null)
			return null;
		String port = DBFile.ReadValue("LDAPPORT");
		if (port == null)
			port = "389";
		instream =  Runtime.getRuntime().exec("ps -ef").getInputStream();
		InputStreamReader isr = null;
		isr = new InputStreamReader(instream);
		BufferedReader br = new BufferedReader(isr);

		// In `ps -ef` output the second field is the pid. Both fields are read before the line is
		// filtered, so every line must have at least two fields.
		while ((InString = br.readLine()) != null)
		{
			st  = new StringTokenizer(InString, " ");
			Token1 = st.nextToken();
			Token1 = st.nextToken();
			NewChkProc = InString;

			if (InString.indexOf(ChkProc) == -1)
			{
				continue;
			}
			// A kxsserv line without "-p" is given " -p 389", so a server started without a port
			// matches port 389. The trailing blank keeps port 389 from matching " -p 3890 ": "root
			// 1234 1 ... kxsserv -f x.cnf" becomes "... -p 389 " and yields "1234".
			if (InString.indexOf("-p") == -1)
			{
				NewChkProc = NewChkProc + " -p " + "389";
			}
			if ((NewChkProc + " ").indexOf(" -p " + port + " ") != -1)
			{
				PidNumber = Token1;
				break;
			}
		}
		br.close();

		return PidNumber;
	}

	/**
	* Stops the LDAP process with kill -9.
	* @exception NoRunningProcess Thrown if xs is not configured
	* @exception Exception Thrown if the kill fails
	*/
	public void StopLDAP() throws Exception
	{
		// Throws only when there is no xs database; when no matching kxsserv runs it returns
		// quietly.
		DBaseUtils DBFile = (DBaseUtils)DBTable.get("xs");
		if (DBFile == null)
			throw new NoRunningProcess();

		String PidNumber = GetLDAPPID();

		if (PidNumber == null)
			return;

		// Mode 2 updates the run record before the process is killed.
		ManageFiles(PidNumber, Index, 2, DBFile);

		String CmdStr = "kill -9 " + PidNumber;
		Process StopLDAP =  Runtime.getRuntime().exec(CmdStr);
		if (StopLDAP.waitFor() != 0)
		{
			throw new Exception();
		}
	}

	/**
	* Stops the kxsserv process of the current user on the configured port with kill -9.
	* @exception Exception Thrown if the kill fails
	*/
	public void StopV2LDAP() throws Exception
	{

		// Used by ConfigureLDAP when oldVersion is 210. Unlike StopLDAP it looks only at processes
		// of the current user, accepts "-p<port>" with or without a blank, and leaves the run
		// record alone.
		DBaseUtils DBFile = (DBaseUtils)DBTable.get("xs");

		String port    = DBFile.ReadValue("LDAPPORT");

		String PidNumber = GetOrphanPID(port);
		if (PidNumber == null)
			return;

		String CmdStr = "kill -9 " + PidNumber;
		Process StopLDAP =  Runtime.getRuntime().exec(CmdStr);

		if (StopLDAP.waitFor() != 0)
		{
			throw new Exception();
		}
	}

	/**
	 * Returns the pid of the first kxsserv of the current user whose command line holds " -p<port>
	 * ", or null.
	 */
	public static String GetOrphanPID(String port) throws IOException
	{
		String PidNumber = null;
		// if there is an orphan running, get its pid
		String unixID = System.getProperty("user.name");
		InputStream instream =  Runtime.getRuntime().exec("ps -ef").getInputStream();

		InputStreamReader isr = new InputStreamReader(instream);
		BufferedReader br = new BufferedReader(isr);

		String InString = null;
		String Token1 = null;
		String Token2 = null;
		StringTokenizer st;

		while ((InString = br.readLine()) != null)
		{
			st  = new StringTokenizer(InString, " ");
			Token1 = st.nextToken();
			Token2 = st.nextToken();

			if (Token1.equals(unixID))
			{

				if (InString.indexOf("kxsserv") == -1)
				{
					continue;
				}

				// look for -p<port>, with or without a blank
				if ((InString + " ").replace(" -p ", " -p").indexOf(" -p" + port + " ") != -1)
				{
					PidNumber = Token2;
					break;
				}
			}
		}
		br.close();
		return PidNumber;
	}

	/**
	* Updates the run record of the process.
	* @param PidNumber The number of the process
	* @param Index not used
	* @param Mode 1 after a start, 2 before a stop
	* @param ConfigFile The database holding the run record
	*/
	public void ManageFiles(String PidNumber, String Index, int Mode, DBaseUtils ConfigFile) throws Exception
	{
		// Only the pid, BinArch and mode are passed on; Index plays no part.
		ConfigFile.UpdateRunRecord(PidNumber, null, BinArch, Mode);
	}

	/**
	* Converts the user key database. If the conversion needs the admin id
	* and password, they are prompted for.
	* @param isNew -- passed to the prompt and used to show conversion errors
	*/
	public void RunKeyConversion(boolean isNew) throws Exception
	{
		// Runs only when /var/mqsecure/MQSS.USR exists. A first KeyConversion with the fixed ids
		// dummyID and dummyPswd returns true only when its output reports rc= with 1547, and then
		// nothing more is done. A zero exit also returns false, so the admin prompt follows in
		// that case too.
		String InputString = "";

		// Only do conversion if the user id file exists
		if (!(new File("/var/mqsecure/MQSS.USR")).exists()) return;

		if(KeyConversion("dummyID","dummyPswd",false)) return;


		// now get the admin user id
		InputString = "";
		InputString = Utilities.PromptForInput(null, CandleHome, null, null,CandleHome + "/config/.mf2.mnu", isNew,false);
		String RCStr = "";
		String CurrentKey = "";
		String CurrentVal = "";
		String adminId = "";
		String adminPswd = "";
		StringTokenizer MyGen1 = null;
		StringTokenizer MyGen2 = null;

		// The prompt answer is a blank-separated list of KEY=VALUE tokens; ADMIN_ID and ADMIN_PSWD
		// are picked out and other keys ignored. A token equal to ADMIN_ID or ADMIN_PSWD with no
		// "=" makes nextToken throw.
		MyGen1 = new StringTokenizer(InputString, " ");
		while (MyGen1.countTokens() > 0)
		{
			RCStr = MyGen1.nextToken();
			MyGen2 = new StringTokenizer(RCStr, "=");

			CurrentKey = MyGen2.nextToken();
			if (CurrentKey.equals("ADMIN_ID")) adminId = MyGen2.nextToken();
			if (CurrentKey.equals("ADMIN_PSWD")) adminPswd = MyGen2.nextToken();
		}

		// The result of the second conversion does not change what this method does.
		KeyConversion(adminId,adminPswd,true);

	}
	/**
	 * Returns true only when kmfconv fails and its output has an rc= line containing 1547; a zero
	 * exit returns false. Other rc= lines are printed to the console when isNew is true, and every
	 * output line goes to the debug log.
	 */
	public boolean KeyConversion(String adminId, String adminPswd,boolean isNew) throws Exception
	{
		DebugOut dbo = new DebugOut(CandleHome,"MQSecureConfig","KeyConversion",debugCons);
		dbo.fileOn();

		dbo.println("=> begin PathWAI Secure for WebSphere MQ user key database conversion");

		//now , run the conversion
		RunTimeChecks rtc = new RunTimeChecks(CandleHome, PlatformCode, amReally);
		// This local BinArch is the amReally architecture and hides the static field inside this
		// method.
		String BinArch = rtc.getBinArch();
		boolean convertResult=false;

		String LibraryPath = CandleHome + "/" + BinArch + "/" + amReally + "/lib";


		String executable = CandleHome + "/bin"+"/kmfconv.sh";

		// A temporary ksh wrapper is written to CandleHome/bin/kmfconv.sh and deleted after the
		// run. It prepends the component lib directory to LIBPATH, SHLIB_PATH and LD_LIBRARY_PATH
		// so kmfconv finds its libraries whichever of these the loader reads.
		RandomAccessFile outfile = new RandomAccessFile(executable,"rw");
		outfile.writeBytes("#!/bin/ksh\n");

		outfile.writeBytes("export LIBPATH="+LibraryPath+":$LIBPATH\n");
		outfile.writeBytes("export SHLIB_PATH="+LibraryPath+":$SHLIB_PATH\n");
		outfile.writeBytes("export LD_LIBRARY_PATH="+LibraryPath+":$LD_LIBRARY_PATH\n");

		outfile.writeBytes(CandleHome + "/" + BinArch + "/" + amReally + "/bin"+"/kmfconv"
		+ " "+ Utilities.shellQuote(adminId)+ " "+ Utilities.shellQuote(adminPswd) + " 2>&1 \n");
		outfile.close();

		String chmod = "chmod 755 " + executable;

		Process CHMODPID = null;
		CHMODPID = Runtime.getRuntime().exec(chmod);
		int out = CHMODPID.waitFor();
		if (out != 0)
		{
			 throw new UnabletoChmod();
		}
		Process  proc = Runtime.getRuntime().exec(executable);
		// Output is read only after the process ends and only when its exit code is non-zero;
		// errors while reading are ignored.
		int rc = proc.waitFor();

		if (rc!=0)
		{
			try
			{
				InputStream ins = proc.getInputStream();
				InputStreamReader isrc = new InputStreamReader(ins);
				BufferedReader br = new BufferedReader(isrc);
				String lines = null;
				while ((lines = br.readLine()) != null)
				{
					dbo.println(lines);
					if (lines.indexOf("rc=")>=0)
					{
						if (lines.indexOf("1547")<0)
						{
							if (isNew)
							{
								System.out.println(lines);
								System.out.println("\n...Please re-run the kmfconv conversion program after the install completes\n");
							}
						}
						else
						{
							convertResult = true;    // indicates nothing to do
						}

					}
				}
				br.close();
				isrc.close();
				ins.close();
			}
			catch (Exception eek)
			{}



		}

		File delfile = new File(executable);
		delfile.delete();


		dbo.println("<= end PathWAI Secure for WebSphere MQ user key database conversion");
		dbo.fileOff();

		return convertResult;

	}

	/**
	 * Command-line flow: MQ prompts when mf or m4 is installed, ConfigureRoma("xc"), then with xs
	 * the LDAP setup, the LDAP server path and optional seeding; without xs only xc1 is
	 * configured. UpdateMiscFiles runs on every path that does not throw.
	 */
	public void CommandLineConfigureBSP() throws Exception
    {
		DBaseUtils DBFile = null;
		String UserData[] = null;

		System.out.println("Starting PathWAI Secure for WebSphere MQ Command Line Configuration...");
  		DBaseUtils xcDBUtils = (DBaseUtils)DBTable.get("xc");
		if (xcDBUtils == null)
			throw new ProductNotInstalled();

		DBaseUtils xsDBUtils = (DBaseUtils)DBTable.get("xs");
		DBaseUtils xcSeedBUtils = (DBaseUtils)DBTable.get("xc2");
		DBaseUtils xc1DBUtils = (DBaseUtils)DBTable.get("xc1");


        if (m_bIsMFInstalled)
		{
			String TestFile = amReally;
			PromptForMQInput();
			DBaseUtils MFDBFile = (DBaseUtils)DBTable.get(TestFile);
            String MQLsp = MFDBFile.ReadValue("MQ_LSP");
            // The directory port follows the MQ_LSP value entered in the prompts.
            if (xsDBUtils != null) xsDBUtils.WriteStuff("LDAPPORT",MQLsp);
        }

        DBFile = (DBaseUtils)DBTable.get(amReally);

        System.out.println("Writing configuration data...");

		ConfigureRoma("xc");

		if (xsDBUtils != null)
		{
			LDIFList = new Vector();

			UserData = CLConfigureLDAP();

			// unless DNS is used, point kxcdir at the local eBP Directory when the port differs
			String kxcdir = xcDBUtils.ReadValue("LDAPSERVER");

			if ( !kxcdir.equalsIgnoreCase("DNS") )
			{
				String [] stuff = ParseLocalServer(kxcdir);

  				String Port = xsDBUtils.ReadValue("LDAPPORT");
				String Partition = xsDBUtils.ReadValue("PARTITION");

			    if (stuff == null || !stuff[0].equals(Port))
				{
					kxcdir =  "ldap://" + Index + ":" + Port + "/cn=RomaContext,dc=Context,dc=Roma," +  xsDBUtils.ReadValue("PARTITION");
				}
			}

			System.out.println("Path to eBP Directory or \"DNS\" is: "+kxcdir+")");
            xcDBUtils.WriteStuff("LDAPSERVER",kxcdir);


            xcSeedBUtils.WriteStuff("KXCDIR",kxcdir);
            // xs values go into xc1 first; ConfigureRoma("xc1") then writes the xc data into the
            // same database, and ConfigureRoma("xc") regenerates the scripts with the new KXCDIR.
            xc1DBUtils.WriteStuff(xsDBUtils.ReturnDBData());
			ConfigureRoma("xc1");
			ConfigureRoma("xc");

			DBaseUtils brDBUtils = (DBaseUtils)DBTable.get("bx");
			DBaseUtils xmDBUtils = (DBaseUtils)DBTable.get("xm");
			// Seeding is offered only when bx or xm is installed; GetLDIFFiles searches
			// PlatformHome recursively for files LDIFFilter accepts for xc, bx and xm. Without
			// either product the method finishes here.
			if (brDBUtils != null || xmDBUtils != null )
			{
				String stuff[] = new String[3];
				stuff[0] = "xc";
				stuff[1] = "bx";
				stuff[2] = "xm";
				GetLDIFFiles(PlatformHome, stuff);

				if (!LDIFList.isEmpty())
				{
					System.out.print("Would you like to seed the LDAP with application objects now?(Default is: y):");
					String MyString = Utilities.ReadString();
					// An empty answer or "y" loads the files; any other answer sets IgnoreErrors,
					// which SeedFile receives as inc, so "n" still writes the substituted .txt
					// files but skips ldapadd.
					boolean IgnoreErrors = false;
					if (MyString != null && MyString.length() > 0)
						if (!MyString.equalsIgnoreCase("y"))
							IgnoreErrors = true;

					((DBaseUtils)DBTable.get("xc1")).WriteStuff(xsDBUtils.ReturnDBData());
					String LdapHost = xsDBUtils.ReadValue("LOCALHOST");
					String Port = xsDBUtils.ReadValue("LDAPPORT");

					// kxscsldf.ldf is seeded first
					for (int idx = 0; idx < LDIFList.size(); idx++)
					{
						String tmpDat = (String)LDIFList.elementAt(idx);
						if (tmpDat.endsWith("kxscsldf.ldf"))
						{
							if (idx > 0)
							{
								LDIFList.removeElementAt(idx);
								LDIFList.insertElementAt(tmpDat, 0);
								break;
							}
						}
					}

					for (int idx = 0; idx < LDIFList.size(); idx++)
					{
						String tmpDat = (String)LDIFList.elementAt(idx);
						// Splits the path at the last separator: "/p/cfg/a.ldf" gives directory
						// "/p/cfg" and file "a.ldf".
						String CD = tmpDat.substring(0,tmpDat.lastIndexOf(File.separator));
						String FileName = tmpDat.substring(tmpDat.lastIndexOf(File.separator) + 1);

						try
						{
							// An UnabletoAddObject for one file is reported and the loop goes on;
							// other exceptions end the whole configuration.
							SeedFile(FileName, CD, UserData[0], UserData[1], LdapHost, Port, CCLogFile, IgnoreErrors, true);
						}
						catch (UnabletoAddObject e)
						{
							System.out.println("Errors encountered seeding file: "+tmpDat);
							System.out.println("Seeding results are located in "+CandleHome+"/logs/ldapcc.log");
						}
					} // While there are still LDIF files to configure
				} // If the LDIF File contains anything
			}
			else
			{
				UpdateMiscFiles();
				return;
			}
		} // End if LDAP
		else
		{
			ConfigureRoma("xc1");
		}

		UpdateMiscFiles();

        System.out.println("Installation and configuration steps complete.");
    }

	/**
	* Prompts for the MQ settings and stores them in the product's database.
	* @exception java.io.IOException error out for any I/O from keyboard
	* @exception ProductNotInstalled if the product is not installed
	*/

	public void PromptForMQInput() throws IOException, ProductNotInstalled, SQLException, ClassNotFoundException, Exception
	{
		// After PromptForInput, updateHostDB is given the lines MoreCSI.getBigKFile reads from the
		// k<amReally>env file.
		String mfPC = amReally;
		DBaseUtils mFile = (DBaseUtils)DBTable.get(mfPC);

		String InputString = Utilities.PromptForInput(Index, CandleHome, amReally, PlatformCode,null, false,true);
	    mFile.updateHostDB(MoreCSI.getBigKFile(CandleHome + "/config/.ConfigData/k"+mfPC+"env"));
	 }

	/**
	 * Prompts for the xs settings from config/.xsmf.rc, plus .xs2.rc or .xs3.rc for a master or
	 * replica, stores them in the xs database, runs ConfigureRoma("xs") and ConfigureLDAP, and
	 * returns the admin id and password. Throws UnabletoStartLDAP when ConfigureLDAP fails.
	 */
	String[] CLConfigureLDAP() throws Exception
	{
		int configDMN = 1;

		String[] UserData = null;
		String InputString = null;
		StringTokenizer MyGen1 = null;
		StringTokenizer MyGen2 = null;
		Vector Data = new Vector();
		Vector DataKey = new Vector();
		DBaseUtils DBFile = (DBaseUtils)DBTable.get("xs");
		// Defaults written before the menu so they appear as current values in the prompts.
		DBFile.WriteStuff("LDAPTYPE", LDAP_STANDALONE);
		DBFile.WriteStuff("TRANSPORT", "MQSeries");
		DBFile.WriteStuff("LDAPSUBNET", "MQSsubnet");
		String tmpFile = CandleHome + "/config/.xsmf.rc";
		RandomAccessFile infile = new RandomAccessFile(tmpFile, "r");

		String ADMINID = null;
		String ADMINPSWD = null;

		DBFile.WriteStuff("QDM", "y");
		DBFile.WriteStuff("DMNNAME", "domain.example");
		DBaseUtils main = (DBaseUtils)DBTable.get("xc");
		String oldLD = main.ReadValue("LDAPSERVER");
		String transport = main.ReadValue("TRANSPORT");

		// An existing LDAPSERVER entry for this host supplies the port and domain defaults. QDM
		// becomes "n" when the domain still contains "=", meaning ParseLocalServer could not
		// reduce the DN to dotted form.
		String[] stuff = ParseLocalServer(oldLD);
		if (stuff != null && DBFile.ReadValue("LDAPPORT") != null)
		{
			DBFile.WriteStuff("LDAPPORT", stuff[0]);

			if (stuff[1] != null)
				DBFile.WriteStuff("DMNNAME", stuff[1]);

			if (stuff[1].indexOf("=") == -1)
			{
				DBFile.WriteStuff("QDM", "y");
			}
			else
			{
				DBFile.WriteStuff("QDM", "n");
			}
		}

		System.out.println("\nEnter the following CandleNet eBP Directory values:\n");

		while ((InputString = infile.readLine()) != null)
		{
			// Each menu line is key|menu text|default. StringTokenizer skips empty fields, so
			// every field must be non-empty or nextToken throws.
			MyGen2 = new StringTokenizer(InputString, "|");
			String key = null;
			String mnu = null;
			String dflt = null;
			String CurValue = null;
			key = MyGen2.nextToken();
			mnu = MyGen2.nextToken();
			dflt = MyGen2.nextToken();

			// A non-empty stored value replaces the file default; when both are empty the default
			// shown is the text "null".
			CurValue = DBFile.ReadValue(key);

			if (CurValue != null && CurValue.length() > 0)
				dflt = CurValue;
			else if (dflt == null || dflt.length() == 0)
				dflt = "null";

			// GetLocalLDAPType returns only standalone or none, both leaving the default at 1;
			// calling it also starts kxsserv when the xs setup is complete.
			if (key.equals("LDAPTYPE"))
			{
				String test = GetLocalLDAPType();
				dflt = "1";
				if (test.equals(LDAP_MASTER))
					dflt = "2";
				if (test.equals(LDAP_REPLICA))
					dflt = "3";
			}
			else if (key.equals("LDAPSUBNET"))
			{
				// With a null transport GetDefaultSubnet returns "MQSsubnet".
				dflt = GetDefaultSubnet(null, dflt);
			}
			else if (key.equals("PASSWORD"))
			{
				if (CurValue != null && CurValue.length() > 0)
				{
					// The stored password is deciphered so the default can be shown as plain text.
					dflt = Cipher.deCipher(CurValue,1216);
				}
			}
			String prompt = mnu + "(Default is : " + dflt + "): ";

			// a '/' in the menu text starts a new line
			String line = mnu;

			// Each '/' in the menu text starts a new line: "Server/port" prints "Server" and
			// "port", then "(Default is: x): ".
			if (line.indexOf("/") != -1)
			{
				int innt = 0;
				while ((innt = line.indexOf("/")) != -1)
				{
					StringBuffer TestStr = new StringBuffer(line);
					line = TestStr.substring(0, innt);
					TestStr.delete(0, innt + 1);
					System.out.println(line);
					line = TestStr.toString();
				}
				System.out.println(line);
				line = "(Default is: "+dflt+"): ";
				System.out.print(line);
			}
			else
			{
				System.out.print(prompt);
			}

			// An empty answer, or null from ReadString, takes the default shown.
			InputString = Utilities.ReadString();

			if (InputString == null || InputString.length() == 0)
			{
				InputString = dflt;
			}

			// Answer 2 gives master and 3 gives replica; anything else, the default 1 included,
			// gives standalone.
			if (key.equals("LDAPTYPE"))
			{
				String choice = InputString;
				InputString = LDAP_STANDALONE;
				if (choice.equals("2"))
					InputString = LDAP_MASTER;
				if (choice.equals("3"))
					InputString = LDAP_REPLICA;
			}

			else if (key.equals("USERID"))
			{
				// USERID and PASSWORD are kept in locals and not written with the other answers;
				// ConfigureLDAP stores them for the run and blanks them afterwards.
				ADMINID = InputString;
				continue;
			}
			else if (key.equals("PASSWORD"))
			{
				ADMINPSWD = InputString;
				continue;
			}
			else if (key.equals("QDM"))
			{
				// Any case of "n" turns off the dotted-to-dc conversion of PARTITION below.
				if (InputString.equalsIgnoreCase("N"))
				{
					configDMN = 0;
				}
			}

			Data.addElement(InputString);
			DataKey.addElement(key);

		} // End while

		infile.close();

		// All collected answers are written in menu order in one call.
		DBFile.WriteStuff(DataKey, Data);

		Data.removeAllElements();
		DataKey.removeAllElements();

		String Host = Utilities.GetHostName();
		String domain = DBFile.ReadValue("DMNNAME");

		DBFile.WriteStuff("MACHINE", Host);
		DBFile.WriteStuff("LOCALHOST", Host);
		DBFile.WriteStuff("SUBNET", DBFile.ReadValue("LDAPSUBNET"));
		DBFile.WriteStuff("LDAPHOSTDN", Host+":"+DBFile.ReadValue("LDAPPORT"));

		// PARTITION is written in the suffix format dc=xxx,dc=xxx,dc=xxx
		DBFile.WriteStuff("PARTITION", domain);
		String buffer = null;
		String Temp = null;
		if (configDMN == 1)
		{
			StringTokenizer tok = new StringTokenizer(domain, ".");
			while (tok.hasMoreTokens())
			{
				Temp = tok.nextToken();
				if (buffer != null)
				{
					buffer = buffer + ",";
					buffer = buffer + "dc=" + Temp;
				}
				else
				{
					buffer = "dc=" + Temp;
				}
			}
			if (buffer != null)
				DBFile.WriteStuff("PARTITION", buffer);
		}

		String MasterUserName = null;
		String MasterPassword = null;
		String replica = null;

		replica = DBFile.ReadValue("LDAPTYPE");

		// Master and replica read a second menu file of the same format; MASTERUSERID and
		// MASTERPASSWORD are kept in locals and never written to the database.
		if (!replica.equals(LDAP_STANDALONE))
		{

			if (replica.equals(LDAP_MASTER))
			{
				tmpFile = CandleHome + "/config/.xs2.rc";
			}
			else if (replica.equals(LDAP_REPLICA))
			{
				tmpFile = CandleHome + "/config/.xs3.rc";
			}

			infile = new RandomAccessFile(tmpFile, "r");

			InputString = null;

			while ((InputString = infile.readLine()) != null)
			{
				MyGen1 = new StringTokenizer(InputString, "|");

				String key = null;
				String mnu = null;
				String dflt = null;
				String CurValue = null;
				key = MyGen1.nextToken();
				mnu = MyGen1.nextToken();
				dflt = MyGen1.nextToken();

				CurValue = DBFile.ReadValue(key);

				if (CurValue != null && CurValue.length() > 0)
					dflt = CurValue;

				mnu += "(Default is: " + dflt + "): ";


				System.out.print(mnu);
				InputString = Utilities.ReadString();
				if (InputString == null || InputString.length() == 0)
				{
					InputString = dflt;
				}

				if (key.equals("MASTERUSERID"))
				{
					MasterUserName = InputString;
					continue;
				}
				else if (key.equals("MASTERPASSWORD"))
				{
					MasterPassword = InputString;
					continue;
				}

				Data.addElement(InputString);
				DataKey.addElement(key);

			} // End while
		}
		infile.close();
		DBFile.WriteStuff(DataKey, Data);

		// Copies the xc data into xs, sets PRODUCTCODE and writes the xs config file.
		ConfigureRoma("xs");

		// The log is removed so it holds only this run's ldapadd and ldapmodify output, which
		// AddObjects appends.
		File success = new File(CCLogFile);
		if (success.exists())
			success.delete();

		UserData = new String[2];

		UserData[0] = ADMINID;
		UserData[1] = ADMINPSWD;

		if (!ConfigureLDAP(ADMINID, ADMINPSWD, CCLogFile, true))
		{
			System.out.println("Error encountered during LDAP configuration.");
			throw new UnabletoStartLDAP();
		}

		return UserData;
	}


	/**
	 * Options: -ch CandleHome (default is the working directory), -d debug, -t host name, -a
	 * platform code, -l command-line mode, -i no GUI. -t and -a read the next argument.
	 */
	public static void main(String args[])
	{
		boolean CommandMode = false;
		int HostProperty = 0;
		String CandleHome = System.getProperty("user.dir");
		String hostnamestr = null;
		String PlatformCode = null;
		int device = 0;
		boolean useGui = true;
		boolean CommMode = false;


		String lKEY = "xc";


		for (int i = 0; i < args.length; i++)
		{
			if (args[i].compareTo("-ch") == 0 && i + 1 < args.length)
				CandleHome = (args[i + 1]);
			else if (args[i].compareTo("-d") == 0)
				Debug = true;
			else if (args[i].compareTo("-t") == 0)
			{
				hostnamestr = (args[i + 1]);
				HostProperty = 1;
			}
			else if (args[i].compareTo("-a") == 0)
				PlatformCode = (args[i + 1]);
			else if (args[i].compareTo("-l") == 0)
				CommMode = true;
			else if (args[i].compareTo("-s") == 0)
				CommandMode = true;
			else if (args[i].compareTo("-i") == 0)
				useGui = false;
		}
		// need to do a path set/change
		Properties p = System.getProperties();
		// user.dir is set to CandleHome/bin for the rest of the run.
		p.put("user.dir", CandleHome + "/bin");
		System.setProperties(p);

		try
		{
			String hostname = null;

			// The host name becomes the constructor's index, used in the rebuilt LDAP server URL.
			if (HostProperty == 0)
				hostname = Utilities.GetHostName();
			else
				hostname = hostnamestr;

			ProductDB prodDB = new ProductDB(CandleHome);
			// check for the presense of control tables.
			if (!prodDB.areTblsAccessible())
			{
				System.out.println("Unable to access registry tables");
				System.exit(-1);
			}
			// Read in the VER files and collect the roma product codes
			Vector ProdVector = prodDB.getVerFileNames();
			Vector Products = new Vector(100, 10);

			// A name such as "xcABC.ver" gives Prod "xc" and PC "ABC". Only products whose
			// registry type is roma and whose bin and lib architectures are both found are passed
			// to the constructor.
			for (int i = 0; i < ProdVector.size(); i++)
			{
				String Value = (String)ProdVector.elementAt(i);
				String Prod = Value.substring(0, 2);
				String PC = Value.substring(2, Value.indexOf(".ver"));
				String TestStr = prodDB.getProdType(Prod);
				String BinArch = null;
				String LibArch = null;

				if (TestStr.equalsIgnoreCase("roma"))
				{
					// build arch stuf
					RunTimeChecks CheckStructure = new RunTimeChecks(CandleHome, PlatformCode, Prod);
					BinArch = CheckStructure.getBinArch();
					LibArch = CheckStructure.getLibArch(BinArch);
					if (!BinArch.equals("None") && !LibArch.equals("None"))
					{
						Products.addElement(Prod);
					}
				}
			}

			// With -l the command-line configuration runs and the JVM exits with 0; otherwise the
			// frame is shown and the JVM keeps running while it is open.
			if (CommMode)
			{
				MQSecureConfig MQSecureConfig2 = new MQSecureConfig(PlatformCode, hostname, CandleHome, Products);
				// Now do the CL config and exit - no GUI
				MQSecureConfig2.CommandLineConfigureBSP();
				System.exit(0);
			}
			else
			{
				MQSecureConfig mmp = new MQSecureConfig(PlatformCode, hostname, CandleHome, Products);
				MQSecureConfigFrame mcf = new MQSecureConfigFrame(useGui, CandleHome, mmp, "xc");
				mcf.setVisible(true);
			}
		}
		catch (UnknownHostException knw)
		{
			// Each failure prints its message and exits with -1 through HandleErrorException,
			// which waits for Enter first in command-line mode.
			HandleErrorException(CommMode, "Unknown hostname");
		}
		catch (ProductNotInstalled knw)
		{
			HandleErrorException(CommMode, "Specified product is not installed...");
		}
		catch (ProductNotConfigured knw)
		{
			HandleErrorException(CommMode, "Specified product is not configured...");
		}
		catch (UnabletoAddObject knw)
		{
			HandleErrorException(CommMode, "Unable to add objects...");
		}
		catch (UnabletoStartLDAP knw)
		{
			HandleErrorException(CommMode, "Unable to start LDAP process...");
		}
		catch (NoRunningProcess knw)
		{
			HandleErrorException(CommMode, "No LDAP process is running...");
		}
		catch (IOException knw)
		{
			HandleErrorException(CommMode, "Unable to perform I/O due to system error, unknown path or file not existing..." + knw.getMessage());
		}
		catch (ClassNotFoundException knw)
		{
			HandleErrorException(CommMode, "Unable to find class: " + knw.getMessage());
		}
		catch (SQLException knw)
		{
			HandleErrorException(CommMode, "SQL error: " + knw.getMessage());
		}
		catch (Exception knw)
		{
			HandleErrorException(CommMode, "General Error encountered..." + knw + " "+ knw.getMessage());
		}
	}

	/**
	 * Returns none when xs is not installed, kxsserv.cnf is missing, LOCALHOST or LDAPPORT is
	 * unset, or StartLDAP throws; otherwise standalone. StartLDAP is called for real, so this
	 * starts the server when it is not running.
	 */
	public String GetLocalLDAPType()
	{
		String returnVal = LDAP_STANDALONE;

		DBaseUtils DBFile = (DBaseUtils)DBTable.get("xs");

		if (DBFile == null)
			return LDAP_NONE;

		String cnfpath = PlatformHome + File.separator + "ldap" + File.separator + "cfg" + File.separator + "kxsserv.cnf";

		if (!((new File(cnfpath)).exists()))
			return LDAP_NONE;

		try
		{
			String port_data = DBFile.ReadValue("LDAPPORT");
			String host_data = DBFile.ReadValue("LOCALHOST");

			if (port_data == null || host_data == null)
				return LDAP_NONE;

	        StartLDAP(false);
		}
		catch (Exception e)
		{
			return LDAP_NONE;
		}



		return returnVal;
	}

	/**
	* Configures the LDAP.  This wrapper handles both a migration and an upgrade.
	* @param I_userdata User name for Ldap
	* @param I_password Password for ldap user.
	* @param logfile Error log for add/modifys
	* @param promptUser passed on to the seeding
	* @return true if the configuration succeeded
	* @exception ProductNotInstalled Thrown if xs is not configured
	*/
	public boolean ConfigureLDAP(String I_userdata, String I_password, String logfile, boolean promptUser) throws ProductNotInstalled
	{
		boolean success = false;

		// kmfcfg is given as an absolute path, so SeedMe loads config/kmfcfg.ldf; kxsserv.ori is
		// the template of kxsserv.cnf and .kxsserv its scratch copy.
		String data1 = CandleHome + "/config/kmfcfg";
		String data2 = PlatformHome + "/ldap/cfg/kxsserv.ori";
		String data4 =  CandleHome + "/tmp/.kxsserv";

		DBaseUtils ConfigFile = (DBaseUtils)DBTable.get("xs");
		if (ConfigFile == null)
			throw new ProductNotInstalled();

		System.out.println("Configuring eBP Directory...");

		try
		{
			// Called for its side effect of starting the server; the type used below comes from
			// LDAPTYPE in the database.
			String replica = GetLocalLDAPType();
			replica = ConfigFile.ReadValue("LDAPTYPE");

			// if not installed or misconfigured
			if (replica.equals(LDAP_NONE))
				return false;

			String tmpHost = ConfigFile.ReadValue("LOCALHOST");
			String tmpPort = ConfigFile.ReadValue("LDAPPORT");
			if (tmpHost == null || tmpPort == null)
				return false;

			// Used for searching
			ConfigFile.WriteStuff("LDAPUSERID", I_userdata);
			ConfigFile.WriteStuff("USERID", I_userdata);

			ConfigFile.WriteStuff("LDAPUSERPW", I_password);
			ConfigFile.WriteStuff("PASSWORD", I_password);

			if (replica.equals(LDAP_STANDALONE))
			{
				ConfigFile.WriteStuff("REPLICA", "standalone");
			}

			// Action 1 comments out the replicationenabled and serverdn lines in kxsserv.ori
			// whatever the server type.
			FileFixUp(1, data2, data4, replica);

			// kxsserv.cnf is rebuilt from the template with the xs values and with # lines
			// dropped.
			DoSub(PlatformHome + "/ldap/cfg/kxsserv.ori", PlatformHome + "/ldap/cfg/kxsserv.cnf", "xs", false, true);

			// The server is stopped and started so the new kxsserv.cnf is read; a version 210
			// server is found by its owner and port only.
			if (!(oldVersion == 210)) StopLDAP();
			else StopV2LDAP();

			StartLDAP(true);

			// Fresh install (oldVersion 0, curVersion above 0) or same version: kmfcfg is seeded.
			// Any other pair, such as 210 and a higher curVersion, migrates: back up, delete
			// NEXTID and the .dbb files, restart empty, then load the backup with AddObjects.
			if (oldVersion == 0 && curVersion > 0)
			{
				System.out.println("Seeding kmfcfg.ldf..");
				SeedMe(data1, promptUser, I_userdata, I_password, tmpHost, tmpPort, logfile);
			}
			else
			{
				if (oldVersion == curVersion)
				{
					System.out.println("Seeding kmfcfg.ldf...");
					SeedMe(data1, promptUser, I_userdata, I_password, tmpHost, tmpPort, logfile);
				}
				else
				{
					System.out.println(" ... Migrating LDAP data");

					int backup_rc = BackupLDAP(BackupDir + "/LDAPSave.ldf", I_userdata, I_password);

					if (backup_rc != 0)
					{
						System.out.println("Warning: Backup of the LDAP during migration failed, rc="+backup_rc);
						System.out.println("  Installation will continue. Old LDAP data is in the eBPBackup");
						System.out.println("  directory in raw format (*.dbb and NEXTID)");
					}

					DeleteLDAPFiles();
					StartLDAP(true);

					// AddObjects converts the file it is given in place, so the backup is copied
					// to .txt and LDAPSave.ldf keeps the ldapback output.
					Utilities.CopyFile(BackupDir + "/LDAPSave.ldf", BackupDir + "/LDAPSave.txt");

					AddObjects(BackupDir + "/LDAPSave.txt", I_userdata, I_password, tmpHost, tmpPort, logfile);

				}
			}

			success = true;
		}
		catch (UnabletoAddObject ldapadd)
		{
			System.out.println("Unable to ldapadd kmfcfg.txt:" + ldapadd.toString());
		}
		catch (Exception e)
		{}

		try
		{
			ConfigFile.WriteStuff("LDAPUSERID", "");
			ConfigFile.WriteStuff("LDAPUSERPW", "");
			ConfigFile.WriteStuff("USERID", "");
			ConfigFile.WriteStuff("PASSWORD", "");
		}
		catch (Exception e)
		{}

		return success;
	}

	public void SeedMe(String fle, boolean inc, String I_userdata, String I_password, String host, String port, String logfile)
	{
		// full path of the .ldf file
		String data1 = "";
		// full path of the substituted .txt file
		String data2 = "";

		// A leading "/" marks an absolute base name; otherwise "kmfcfg" resolves to
		// PlatformHome/ldap/cfg/kmfcfg.ldf and .txt. Errors are printed, not thrown.
		if (fle.startsWith("/"))
		{
			data1 = fle + ".ldf";
			data2 = fle + ".txt";
		}
		else
		{
			data1 = PlatformHome + "/ldap/cfg/" + fle + ".ldf";
			data2 = PlatformHome + "/ldap/cfg/" + fle + ".txt";
		}

		try
		{
			// substitutes the .ldf into the .txt
			DoSub(data1, data2, "xs", false, true);
			// does an ldapadd on the .txt
			AddObjects(data2, I_userdata, I_password, host, port, logfile);
		}
		catch (Exception e)
		{
			System.out.println("Error seeding: " + e.toString());
		}
	}

	/**
	 * Substitutes file into a .txt sibling from the xc1 database, then loads it unless inc is
	 * true.
	 */
	public void SeedFile(String file, String path2begin, String I_userdata, String I_password, String host, String port, String logfile, boolean inc, boolean promptUser) throws IOException, SQLException, UnabletoAddObject, InterruptedException, Exception, ProductNotInstalled
	{
		String data1 = "";
		String data2 = "";

		data1 = path2begin + File.separator + file;
		String baseName = file;
		// The extension is cut at the last dot past the first character: "kxscsldf.ldf" gives
		// "kxscsldf.txt", while ".ldf" keeps its whole name and gives ".ldf.txt".
		int ndx = file.lastIndexOf('.');
		if (ndx > 0)
		{
			baseName = file.substring(0, ndx);
		}

		data2 = path2begin + File.separator + baseName + ".txt";
		DoSub(data1, data2, "xc1", false, promptUser);

		if (!inc)
			AddObjects(data2, I_userdata, I_password, host, port, logfile);
	}

	/**
	 * Stops the server, then deletes the xs config, kxsenv and kxsserv.cnf. One try covers all
	 * steps, so an exception prints a message and skips the remaining deletions; the xs entry in
	 * DBTable stays.
	 */
	public void UnconfigureLDAP()
	{

		try
		{
			StopLDAP();

			String ffile = CandleHome +  File.separator + "config" +File.separator + "xs"  + ".config";
			File TempFile = new File(ffile);
			if (TempFile.exists())
				TempFile.delete();

			ffile = CandleHome +  File.separator + "config" + File.separator + ".ConfigData" + File.separator + "kxsenv";

			TempFile = new File(ffile);
			if (TempFile.exists())
				TempFile.delete();

			ffile = PlatformHome +  File.separator + "ldap" + File.separator +"cfg"+ File.separator + "kxsserv.cnf";
			TempFile = new File(ffile);
			if (TempFile.exists())
				TempFile.delete();
		}
		catch (Exception e)
		{
			System.out.println("Exception thrown unconfiguring..." + e);
		}

	}

	/**
	 * Accepts names containing ".dbb" or ".DBB" anywhere, so "a.dbb.old" matches but "a.Dbb" does
	 * not.
	 */
	class DBBFilter implements FilenameFilter
	{
		public boolean accept(File dir, String name)
		{
			if (name.lastIndexOf(".dbb") != -1)
				return true;
			if (name.lastIndexOf(".DBB") != -1)
				return true;

			return false;
		}
	}

	/**
	 * UnconfigureLDAP leaves the xs entry in DBTable, so the StopLDAP inside DeleteLDAPFiles does
	 * not throw NoRunningProcess.
	 */
	public void RemoveLDAP() throws Exception
	{
		UnconfigureLDAP();
		DeleteLDAPFiles();
	}

	/**
	 * Removes the server's NEXTID and .dbb data files from ldap/bin after stopping it; these are
	 * the files CopyLDAPFiles carries between versions.
	 */
	public void DeleteLDAPFiles() throws Exception
	{
		StopLDAP();

		String dir2delfrom = PlatformHome + File.separator + "ldap" + File.separator + "bin";
		File fle = new File(dir2delfrom, "NEXTID");
		System.out.println("Deleting file: " + fle);
		if (fle.exists())
			fle.delete();

		String delfleggs[] = (new File(dir2delfrom)).list(new DBBFilter());
		for (int i = 0; i < delfleggs.length; i++)
		{
			fle = new File(dir2delfrom, delfleggs[i]);
			if (fle.exists())
				fle.delete();
		}
	}

	/**
	 * Exits with -1 in every case; a failure while printing or waiting is ignored.
	 */
	static void HandleErrorException(boolean ErrFlg, String Message)
	{
		try
		{
			System.out.println(Message);
			if (ErrFlg == true)
			{
				System.out.print("Severe error encountered, enter to stop.");
				Utilities.ReadString();
			}
		}
		catch (Exception ee)
		{}

		System.exit( - 1);
	}

	/**
	 * Renders sample files from the xc1 database: the three scripts in place with # lines kept and
	 * mode 755, the .ldf and .dlp files into .txt siblings. Each file's errors are caught in
	 * StringSubst, so one failure does not stop the rest.
	 */
	void UpdateMiscFiles()
	{
		// Update some extra files w/creds

		if (!((new File(RomaHome)).exists()))
			return ;

		try
		{
			StringSubst(null, "xc1", PlatformHome + "/toolkit/samples/conv/convils/" + "kxmivrun.sh");
			StringSubst(null, "xc1", PlatformHome + "/toolkit/samples/conv/convils/" + "kxmivcfg.sh");
			StringSubst(null, "xc1", PlatformHome + "/toolkit/samples/conv/convils/" + "kxmivdel.sh");
			StringSubst(".txt", "xc1", PlatformHome + "/toolkit/samples/conv/convils/" + "kxmiv.ldf");
			StringSubst(".txt", "xc1", PlatformHome + "/toolkit/samples/conv/convils/" + "kxmivd.dlp");
			StringSubst(".txt", "xc1", PlatformHome + "/toolkit/samples/conv/convmap/" + "kxmsmldf.ldf");
			StringSubst(".txt", "xc1", PlatformHome + "/toolkit/samples/Metadata/cobol/" + "krrfcbl.ldf");
		}
		catch (Exception knw)
		{
			System.out.println("Error encountered updating file:" + knw.toString());
		}

	}

	// keep the old subnet if it uses the same transport, else use the generic one
	String GetDefaultSubnet(String transport, String oldSUB) throws Exception
	{

		String mqsgeneric = "MQSsubnet";
		String tibgeneric = "TIBsubnet";
		String beageneric = "BEAsubnet";

		// With a null transport the MQ generic subnet is returned at once. Otherwise the old
		// subnet is kept when its TRANSPORT equals the requested one, else the generic subnet of
		// that transport, or the old one for an unknown transport.
		if (transport == null)
			return mqsgeneric;

		if (SubnetDB.ReadValue(oldSUB, "TRANSPORT").equalsIgnoreCase(transport))
			return oldSUB;

		if (transport.equals("MQSeries"))
		{
			return mqsgeneric;
		}
		else if (transport.equals("TIB"))
		{
			return tibgeneric;
		}
		else if (transport.equals("BEA"))
		{
			return beageneric;
		}

		return oldSUB;
	}

	/**
	 * Does nothing when the subnet already has a TRANSPORT. Otherwise it records the transport and
	 * copies that transport's settings from its generic subnet: AddSubnet("S1", "TIB") copies
	 * TIBSERVICE and TIBDP from TIBsubnet.
	 */
	void AddSubnet(String subnet, String transport) throws Exception
	{

		String mqsgeneric = "MQSsubnet";
		String tibgeneric = "TIBsubnet";
		String beageneric = "BEAsubnet";

		// possible this has already happened
		if (SubnetDB.ReadValue(subnet, "TRANSPORT") != null)
		{
			return ;
		}

		// no, add it

		SubnetDB.WriteValue(subnet, "TRANSPORT", transport);

		if (transport.equals("MQSeries"))
		{

			String mver = SubnetDB.ReadValue(mqsgeneric, "MQVERSION");
			String mqqm = SubnetDB.ReadValue(mqsgeneric, "MQQMGR");
			SubnetDB.WriteValue(subnet, "MQVERSION", mver);
			SubnetDB.WriteValue(subnet, "MQQMGR", mqqm);
		}
		else if (transport.equals("TIB"))
		{

			String tsvc = SubnetDB.ReadValue(tibgeneric, "TIBSERVICE");
			String tnet = SubnetDB.ReadValue(tibgeneric, "TIBDP");
			SubnetDB.WriteValue(subnet, "TIBSERVICE", tsvc);
			SubnetDB.WriteValue(subnet, "TIBDP", tnet);
		}
		else if (transport.equals("BEA"))
		{

			String bgroup = SubnetDB.ReadValue(beageneric, "BEAGROUP");
			SubnetDB.WriteValue(subnet, "BEAGROUP", bgroup);
		}
	}

	/**
	 * Builds BinPath and LibPath from directories that exist, in the order toolkit, mgmt, ldap,
	 * joined by the path separator. Bin directories are under PlatformHome, lib directories under
	 * RomaHome/LibArch. With only toolkit/bin and ldap/bin present, BinPath is
	 * "P/toolkit/bin:P/ldap/bin".
	 */
	void GetBinLibPath() 
	{
		String data1 = "";
		String data2 = "";
		String tempBin = new String();
		String tempLib = new String();
		String SepBin = new String();
		String SepLib = new String();


		data1 = PlatformHome + File.separator + "toolkit" + File.separator + "bin";
		data2 = RomaHome + File.separator + LibArch + File.separator + "toolkit" + File.separator + "lib";

		if ((new File(data1)).exists())
			tempBin = tempBin + SepBin + data1;
		if ((new File(data2)).exists())
			tempLib = tempLib + SepLib + data2;

		// The separator is set only once something has been added, so the list never starts with
		// one.
		if (tempBin.length() > 0)
			SepBin = File.pathSeparator;
		if (tempLib.length() > 0)
			SepLib = File.pathSeparator;

		data1 = PlatformHome + File.separator + "mgmt" + File.separator + "bin";
		data2 = RomaHome + File.separator + LibArch + File.separator + "mgmt" + File.separator + "lib";

		if ((new File(data1)).exists())
			tempBin = tempBin + SepBin + data1;
		if ((new File(data2)).exists())
			tempLib = tempLib + SepLib + data2;

		if (tempBin.length() > 0)
			SepBin = File.pathSeparator;
		if (tempLib.length() > 0)
			SepLib = File.pathSeparator;

		data1 = PlatformHome + File.separator + "ldap" + File.separator + "bin";
		data2 = RomaHome + File.separator + LibArch + File.separator + "ldap" + File.separator + "lib";

		if ((new File(data1)).exists())
			tempBin = tempBin + SepBin + data1;
		if ((new File(data2)).exists())
			tempLib = tempLib + SepLib + data2;

		BinPath = tempBin;
		LibPath = tempLib;
	}

	/**
	 * Runs cmd through a ksh script at CandleHome/tmp/runcmd that removes itself, sources
	 * PlatformHome/roma.ksh and then runs cmd, so shell syntax such as 2>&1 works. Returns the
	 * started process without waiting. Depends on the static paths set by the constructor, and
	 * uses one fixed script name for every call.
	 */
	static Process ExecuteCommand(String cmd)
	{
		String executable = "";
		Process RomaConfig = null;

		try
		{
			executable = CandleHome + "/" + "tmp" + "/runcmd";

			File tmpfile = new File(executable);

			if (tmpfile.exists())
				tmpfile.delete();

			RandomAccessFile outfile = new RandomAccessFile(executable,"rw");

			String chmod = "chmod 700 " + executable;

			// The empty file already exists, so its mode is set before the command is written; a
			// failed chmod is only printed.
			Process CHMODPID =  Runtime.getRuntime().exec(chmod);

			if (CHMODPID.waitFor() != 0)
			{
				System.out.println("Unable to chmod tmp script");
			}

			outfile.writeBytes("#!/bin/ksh\n");
			outfile.writeBytes("rm -f " + Utilities.shellQuote(executable) + "\n");
			String outcmd = ". " + PlatformHome + "/" + "roma.ksh" + "\n";
			outfile.writeBytes(outcmd);
			outfile.writeBytes(cmd + "\n");
			outfile.close();
			RomaConfig =  Runtime.getRuntime().exec(executable);
		}
		catch (Exception e)
		{
			System.out.println("Unable to write tmp script");
			// Any failure writing or starting the script surfaces as an unchecked exception.
			throw new RuntimeException("Unable to write tmp script: " + e, e);
		}
		return RomaConfig;
	}

	/**
	 * Finds the entry for the local host in a ';' separated ldap server list
	 * and returns its port and domain name.
	 */
	String [] ParseLocalServer(String oldLD)
	{

		try
		{
			String hostname =  Utilities.GetHostName();

			StringTokenizer tok = new StringTokenizer(oldLD, ";");
			while (tok.hasMoreTokens())
			{
				String ServerLine = tok.nextToken();

				String ldapport = null;
				String dmnnm = null;

				int ndx = -1;

				if ((ndx = ServerLine.indexOf(hostname)) == -1)
				{
					continue;
				}

				ServerLine = ServerLine.substring(ndx + hostname.length() + 1);

				ndx = ServerLine.indexOf("/");
				if (ndx == -1)
				{
					ldapport = ServerLine;
				}
				else
				{
					ldapport = ServerLine.substring(0, ndx);
				}

				if (ndx != -1 && ndx < ServerLine.length())
				{

					dmnnm = ServerLine.substring(ndx + 1);
				}

				// An entry without "/" gives only a port, paired with the fixed domain
				// "domain.example".
				if ( ldapport == null ) continue;

				if (dmnnm == null)
				{
					String [] stuff = new String[2];

					stuff[0] = ldapport;
					stuff[1] = "domain.example";
					return stuff;
				}


				// turn a cn=...,dc=...,dc=... suffix into a dotted domain;
				// if parsing fails, just pass it through
				StringTokenizer p = new StringTokenizer(dmnnm, "=,");

				try
				{
					int trip = 0;
					boolean goodSuff = true;
					String buf = new String();
					String brk = new String();
					while (p.hasMoreTokens())
					{
						String prefix = p.nextToken();
						String dom = p.nextToken();

						if (!prefix.equalsIgnoreCase("dc"))
						{
							if (trip > 1)
							{
								goodSuff = false;
								break;
							}
						}

						if (trip == 0)
						{
							if (!prefix.equalsIgnoreCase("cn"))
							{
								trip = 3;
							}
						}

						if (trip > 2)
						{
							buf = buf + brk + dom;
							brk = ".";
						}

						// housekeeping
						trip++;
					}

					if (goodSuff)
					{
						dmnnm = buf;
					}
				}
				catch (Exception e)
				{
				}

				String [] stuff = new String[2];

				stuff[0] = ldapport;
				stuff[1] = dmnnm;
				return stuff;
			}

		}
		catch (Exception e)
		{
			return null;
		}
		return null;
	}

	/**
	Recursively collects the files under a directory that are accepted by
	LDIFFilter for the given product codes, adding them to LDIFList.
	*/

	void GetLDIFFiles(String path, String stuff[])
	{
		String list[] = null;

		File match = new File(path);
		list = match.list(new LDIFFilter(stuff));

		for (int i = 0; i < list.length; i++)
		{
			String xx = list[i];
			LDIFList.addElement(path + File.separator + list[i]);
		}

		list = match.list();
		int totalFiles = list.length;
		for (int i = 0; i < totalFiles; i++)
		{
			if ((new File(path, list[i])).isDirectory())
			{
				GetLDIFFiles((new File(path, list[i])).getAbsolutePath(), stuff);
			}
		}
	}

	/**
	* Reads an LDIF file and subs out the |HI_DOMAIN| and |LOW_DOMAIN| into |PARTITION|
	* @param file the LDIF file, rewritten in place
	*/
	void UpdateLDIFFormat(String file) throws Exception
	{
		BufferedReader fPtr = null;
		BufferedWriter wPtr = null;
		String tmpFile = CandleHome + File.separator + "tmp" + File.separator + ".tmpldf";

		Utilities.CopyFile(file, tmpFile);
		String lineData = null;

		fPtr = new BufferedReader(new FileReader(tmpFile));
		wPtr = new BufferedWriter(new FileWriter(file));

		// old style
		// dc=|HI_DOMAIN|,dc=|LOW_DOMAIN|
		// becomes new style
		// |PARTITION|

		String oldtokHigh = "dc=";
		String newtokHigh = "|HI_DOMAIN|";
		String newtokLow = "|LOW_DOMAIN|";
		String newToken = "|PARTITION|";

		oldtokHigh = oldtokHigh + newtokHigh;
		String oldtokLow = "dc=";
		oldtokLow = oldtokLow + newtokLow;

		int oldTokHighLen = oldtokHigh.length();
		int oldTokLowlen = oldtokLow.length();

		int ndx4Old = 0;

		while ((lineData = fPtr.readLine()) != null)
		{

			/** First loop for High domain */
			ndx4Old = lineData.indexOf(oldtokHigh);

			/** Move on the next line if no go */
			if (ndx4Old == -1)
			{
				wPtr.write(lineData + "\n");
				continue;
			}
			else
			{
				// Now loop for the Low Domain
				String tmpStr = lineData.substring(ndx4Old + oldTokHighLen);
				int ndx2 = tmpStr.indexOf(oldtokLow);
				if (ndx2 > - 1)
				{
					// we assume that it comes AFTER the high domain
					tmpStr = tmpStr.substring(ndx2 + oldTokLowlen);
					wPtr.write(lineData.substring(0, ndx4Old) + newToken + tmpStr + "\n");
					continue;
				}
				else
				{
					// we don't have a low domain on this line
					// cut off the , and write the data
					if (tmpStr.charAt(0) == ',')
					{
						tmpStr = tmpStr.substring(1);
					}
					wPtr.write(lineData.substring(0, ndx4Old) + newToken + tmpStr + "\n");
					// the low domain may be on the next line
					if ((lineData = fPtr.readLine()) != null)
					{
						ndx2 = lineData.indexOf(oldtokLow);
						// Do nothing if not found
						if (ndx2 == - 1)
						{
							wPtr.write(lineData + "\n");
						}
						else
						{
							// drop the low domain and write the rest
							wPtr.write(lineData.substring(ndx2 + oldTokLowlen) + "\n");
						}
					}
					else
					{
						break;
					}
				}
			}
		} // while there is still data on the line

		fPtr.close();
		wPtr.close();

		File delfile = new File(tmpFile);
		if (delfile.exists())
			delfile.delete();
	}

	// Substitutes a file in place, or, when a suffix is given, into a copy
	// whose extension is replaced by the suffix.
	void StringSubst(String suffix, String prodcode, String myfile)
	{
		try
		{
			if (suffix == null || suffix == "")
			{
				DoSub(myfile, myfile, prodcode, true, true);
				Utilities.chMod(myfile,755);
			}
			else
			{
				// Chop off the extension, add suffix
				String ofile = "";
				int fndx = myfile.lastIndexOf(".");
				if (fndx < 0)
					ofile = myfile + suffix;
				else
				{
					ofile = myfile.substring(0, fndx) + suffix;
				}
				DoSub(myfile, ofile, prodcode, true, true);
				Utilities.chMod(ofile,755);
			}
		}
		catch (Exception knw)
		{
			System.out.println("Error encountered updating file:" + knw.toString());
		}
	}

	/**
	 * Replaces only the first occurrence of query on each line: query "AB" and response "x" turn
	 * "1AB2AB" into "1x2AB". In-place edits go through the same .cpysub copy as DoSub.
	 */
	void ReplaceString(String infile, String outfile, String query, String response) throws Exception
	{
		// handle input/output same file
		String loc_inputfile = infile;
		String loc_outputfile = outfile;
		boolean NeedsToDelete = false;
		if (infile.equals(outfile))
		{
			File Temp =  new File(infile);
			Utilities.CopyFile(infile, CandleHome + "/tmp/.cpysub");
			loc_inputfile = CandleHome + "/tmp/.cpysub";
			NeedsToDelete = true;
		}
		File del = new File(loc_outputfile);
		if (del.exists())
		{
			del.delete();
		}

		RandomAccessFile infd = null;
		RandomAccessFile outfd = null;
		String data = null;
		String newstring = null;
		int ndx = 0;
		int qlen = query.length();
		String first = null;
		String last = null;

		infd = new RandomAccessFile(loc_inputfile, "r");
		outfd = new RandomAccessFile(loc_outputfile, "rw");

		while ((data = infd.readLine()) != null)
		{

			newstring = data;

			ndx = data.indexOf(query);

			if (ndx == - 1)
			{
				first = "";
				last = "";
			}
			else
			{

				first = new String();
				last = new String();

				if (ndx > 0)
				{
					first = data.substring(0, ndx);
				}
				if (ndx + qlen < data.length())
				{
					last = data.substring(ndx + qlen);
				}

				newstring = first + response + last;
			}

			outfd.writeBytes(newstring + "\n");
		}

		infd.close();
		outfd.close();

		if (NeedsToDelete)
		{

			File Temp =  new File(loc_inputfile);
			Temp.delete();
		}
	}

	/**
	 * Moves old to newname, rewrites old from it and deletes newname. Action 1 prefixes "#" to any
	 * uncommented line containing replicationenabled or serverdn; other actions do so only when
	 * servertype is standalone. "serverdn cn=x" becomes "#serverdn cn=x", and a line with both
	 * words gets one "#".
	 */
	void FileFixUp(int action, String old, String newname, String servertype) throws Exception
	{
		RandomAccessFile infd = null;
		RandomAccessFile outfd = null;
		String data = null;

		Utilities.CopyFile(old, newname);

		File del = new File(old);
		if (del.exists())
			del.delete();

		outfd = new RandomAccessFile(old, "rw");

		infd = new RandomAccessFile(newname, "r");

		while ((data = infd.readLine()) != null)
		{

			String response = data;
			response += "\n";
			if (action == 1)
			{
				if (response.indexOf("replicationenabled") != - 1 && !response.startsWith("#"))
				{
					response = "#" + response;
				}
				else if (response.indexOf("serverdn") != - 1 && !response.startsWith("#"))
				{
					response = "#" + response;
				}
			}
			else
			{
				if (response.indexOf("replicationenabled") != - 1 || response.indexOf("serverdn") != - 1)
				{
					if (servertype.equals(LDAP_STANDALONE))
					{
						if (!response.startsWith("#"))
						{
							response = "#" + response;
						}
					}
				}
			}
			outfd.writeBytes(response);
		}

		outfd.close();
		infd.close();

		del = new File(newname);
		if (del.exists())
		{
			del.delete();
		}

	}

	/**
	* Creates the backup directory, copies the LDAP data files of an older
	* version when migrating, and runs .eBP_PreConfig.sh if it exists.
	* @param pdb the product registry
	* @param data the feature descriptions
	*/

	public void RomaPostInstall(ProductDB pdb, Vector data) throws Exception
	{
		Runtime RomaInstall = null;
		Process RomaConfig = null;
		String cmd = new String();
		boolean isLDAPsupported = false;

		cmd = PlatformHome + "/ldap/bin/" ;

		// check to see if backup dir Exists
		File filebackup = new File(BackupDir);
		if (!filebackup.exists() )
		{
			// mkdir creates one level, so PlatformHome must already exist.
			filebackup.mkdir();
		}

		for (int ndx = 0; ndx < data.size(); ndx++)
		{
			if ((pdb.getPCFromDesc((String)data.elementAt(ndx))).equals("xs"))
			{
				isLDAPsupported = true;
			}
		}

		if (isLDAPsupported)
		{

			String newV = null;
			String oldV = null;

			newV = getLDAPVersion("new", pdb);
			oldV = getLDAPVersion("old", pdb);

			if (oldV != null)
			{
				if ((oldVersion < curVersion) )
				{

					if ( !oldV.equals(newV) )
					{
						CopyLDAPFiles(oldV, newV);
					}
					CopyLDAPFiles(oldV, BackupDir);
				}
			} // If not null
		} // If there is an xs in PC list

		String script = CandleHome +"/bin/.eBP_PreConfig.sh";
		if ((new File(script)).exists())
		{
			String chmod = "chmod 755 " + script;

			Process CHMODPID =  Runtime.getRuntime().exec(chmod);

			if (CHMODPID.waitFor() != 0)
			{
				 throw new UnabletoChmod();
			}

			script += " "+ CandleHome + " " + PlatformHome;
			RomaInstall =  Runtime.getRuntime();
			RomaConfig =  RomaInstall.exec(script);
			RomaConfig.waitFor();
		}

	}


	/**
	 * Copies NEXTID and every DBBFilter match from directory oldV into newV under the same names;
	 * ConfigureLDAP later reloads this data after a migration.
	 */
	public void CopyLDAPFiles(String oldV, String newV) throws Exception
	{

		if ( ((new File(oldV, "NEXTID")).exists()) )
		{
			Utilities.CopyFile(oldV + File.separator + "NEXTID",
			newV + File.separator + "NEXTID");
		}

		String list[] =  (new File(oldV)).list(new DBBFilter());
		for (int i = 0; i < list.length; i++)
		{
			if ( ((new File(oldV, list[i])).exists()) )
			{
				Utilities.CopyFile(oldV + File.separator + list[i],
				newV + File.separator + list[i]);
			}
		}

	}

	/**
	 * Debug dumps: print each record as "name::i<>record<", from a database (shoDB) or from a raw
	 * env file (shoDBFile).
	 */
	public void shoDB(DBaseUtils file, String name)
	{
		Vector KeyAndVal = file.getEnvRecs();
		
		String [] KVS = new String[KeyAndVal.size()];
		KeyAndVal.copyInto(KVS);
		for (int i=0; i<KVS.length;i++)
		{
			System.out.println(name + "::"+i+"<>"+KVS[i]+"<");
		}
	}	
	
	public void shoDBFile (String file, String name)
	{
		Vector KeyAndVal = MoreCSI.getBigKFile(file);
		
		String [] KVS = new String[KeyAndVal.size()];
		KeyAndVal.copyInto(KVS);
		for (int i=0; i<KVS.length;i++)
		{
			System.out.println(name + "::"+i+"<>"+KVS[i]+"<");
		}
	}

	/** 
	* Removes the comment and empty lines from ${CANDLEHOME}/config/<amReally>.config.
	*/
	public void editMQSecureConfig() throws IOException
	{
		String tmpStr;
		Vector stuff = new Vector();

		String file = CandleHome+"/config/"+amReally+".config";
		File delme = new File(file);
		if (!(delme.exists())) return;

		// read in file
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		while ((tmpStr = raf.readLine()) != null)
		{
 			if (!tmpStr.startsWith("#")) stuff.addElement(tmpStr);
		}
		raf.close();
		delme.delete();

		RandomAccessFile ram = new RandomAccessFile(file, "rw");

		// now write out the non-empty lines
		for (int i=0;i<stuff.size();i++)
		{
			tmpStr = (String)stuff.elementAt(i);
			if (tmpStr.length() > 0) 
			{
 				ram.writeBytes(tmpStr+"\n");
			}
		}
		ram.close();

	}

	// get the new or old LDAP bin directory and record its version
	public String getLDAPVersion (String which, ProductDB pdb) 
	{
		String tmps, fn;
		String version = null;
		String OSTYPE = null;
		String a;

		OSTYPE = pdb.getOSType(BinArch);
		a = "xs"+OSTYPE;

		if (which.equalsIgnoreCase("new"))
		{
			fn = CandleHome+File.separator+ "tmp";
			String [] tfiles = new File(fn).list();
			for (int i=0; i<tfiles.length; i++)
			{
				if ((tfiles[i].startsWith(a)) 
					&& (tfiles[i].endsWith(".ver")))
				{
					fn = tfiles[i];
	        		tmps = CandleHome + File.separator + "tmp" + File.separator + fn;
					if (new File(tmps).exists())
					{
						curVersion = Utilities.GetVersionFromVerFile(tmps,"ver");
						version = PlatformHome + File.separator + "ldap/bin";
						break;
					}
				}
			}          
		}
		else //old
		{
			fn = CandleHome+File.separator+ "old_registry";
			String [] tfiles = new File(fn).list();
			for (int i=0; tfiles != null && i<tfiles.length; i++)
			{
				if ((tfiles[i].startsWith(a)) 
					&& (tfiles[i].endsWith(".ver")))
				{
					fn = tfiles[i];
	        		tmps = CandleHome + File.separator + "old_registry" + File.separator + fn;
					if (new File(tmps).exists())
					{
						oldVersion = Utilities.GetVersionFromVerFile(tmps,"ver");
						version = CandleHome + File.separator + "roma/"+fn.substring(2,fn.length()-4)+"/ldap/bin";
					}
				}
 			}          
			if (version == null) 
			{
			        tmps = CandleHome + File.separator + "old_registry" + File.separator + "Pre_CT99_Roma";
				if (new File(tmps).exists())
				{
					oldVersion = 210;
					try
					{
						RandomAccessFile vp = new RandomAccessFile(tmps,"r");
						tmps = "";
						tmps = vp.readLine();
						vp.close();
						version = tmps.trim();
					} catch (IOException v) {
						System.out.println("Error reading v210 LDAP location: "+v.toString());
						version = null;
					}
				}
	        }
		}
		return version;
	}
}
