/*
 * Drives the console or dialog configuration of a MsgEdit installation and its local LDAP server.
 * The constructor derives the architecture and directory layout under CandleHome, loads a
 * DBaseUtils record set per product code into the static DBTable, and seeds the ci set with the
 * derived paths; it has to run before the instance methods, since most of them read those static
 * fields. configureMsgEdit then prompts for settings, merges values between record sets, and calls
 * ConfigureRoma per product to render |-delimited templates into scripts and config files. LDAP
 * tools run through ksh scripts built by ExecuteCommand, and server pids come from scanning ps
 * -ef.
 */
package OblaLia;

import Exceptions.NoRunningProcess;
import Exceptions.ProductNotConfigured;
import Exceptions.ProductNotInstalled;
import Exceptions.UnabletoAddObject;
import Exceptions.UnabletoChmod;
import Exceptions.UnabletoStartAgent;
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
 * Configures MsgEdit, the CASP environment and the bundled LDAP server.
 */
class msgEditConfig implements Constants
{
	public static boolean	Debug;
	/**
	 * Maps a product code such as ci, xs, xy, xc1 or xc2 to its DBaseUtils record set. The static
	 * block leaves it null and each constructor call replaces it with a new table, so a second
	 * instance discards the first one's record sets for every caller. Every configuration method
	 * looks its record sets up here, and a code that was never put in yields null.
	 */
	public static Hashtable	DBTable;
	/**
	 * Host name given to the constructor (main passes the -t value or the local host name). It is
	 * handed to every DBaseUtils and becomes the host part of the default LDAP URL built in
	 * getLdapPathInfo.
	 */
	public String       Index;

    /**
     * Directory paths derived once in the constructor from CandleHome and BinArch. They are
     * static, so constructing another instance with a different home or architecture changes them
     * for all code that reads them.
     */
    public static String RomaHome;
    public static String CandleHome;
    public static String PlatformCode;
    public static String PlatformHome;
    public static String MsgEditHome;
 	public static String BinHome;
  	public static String BinArch;
  	public static String LibArch;
    /**
     * Search paths that GetBinLibPath assembles from the candidate directories that exist;
     * ConfigureRoma writes them into ci as ROMABIN, PLATFORMLIB and ROMALIB right after calling
     * it.
     */
    public static String BinPath;
    public static String LibPath;
    /**
     * Log of the LDAP seeding run under CandleHome/logs; preCfgLDAP deletes it before
     * ConfigureLDAP, so after a run it holds only that run's ldapadd and ldapmodify output.
     */
    public static String CCLogFile;
    /**
     * Full paths collected by GetLDIFFiles. It stays null until configureMsgEdit replaces it with
     * an empty Vector on the local-repository path, and GetLDIFFiles adds to it without creating
     * it.
     */
    public static Vector LDIFList=null;
    /**
     * The four LDAP type values: GetLocalLDAPType returns them, ConfigureLDAP compares the stored
     * LDAPTYPE with them, and FileFixUp comments out replication lines for standalone but
     * uncomments them for master and replica.
     */
    public static String LDAP_NONE = "none";
    public static String LDAP_STANDALONE = "standalone";
    public static String LDAP_MASTER = "master";
    public static String LDAP_REPLICA = "replica";

    public static String ServerPrompt = "Path to CASP Directory or \"DNS\"";

    /**
     * Versions read by RomaPostInstall from registry .ver files. oldVersion 210 makes
     * ConfigureLDAP stop the old server with StopV2LDAP, and oldVersion below curVersion adds a
     * migration note to the header SearchLDAP4Backup writes.
     */
    public static int oldVersion = 0;
    public static int curVersion = 0;
    /**
     * Directories under PlatformHome that RomaPostInstall creates when missing; BackupDir also
     * receives the copied LDAP data files.
     */
    public static String BackupDir = null;
    public static String logDir = null;
    public static String dbbDir = null;
    public static boolean debug_con = false;
    /**
     * Rebuilt on every DoSub call to log which record set and files the substitution used.
     */
    public static DebugOut dbo;
    /**
     * Chooses between console prompts through Utilities.PromptForInput and modal dialogs in
     * configureMsgEdit; also printed messages differ slightly on it. Set from the constructor's
     * showjDialogs argument.
     */
    public static boolean UsingGUI = false;
    public static final boolean DEBUG = false;

	static 
	{
        Debug=false;
        DBTable = null;
	}
	
	/**
	 * Builds the shared state in a fixed order: the architecture is resolved before any path is
	 * derived from it, the record sets are loaded before ci is seeded, and ci is seeded last with
	 * the derived paths. local lists the product codes whose record sets are loaded; ci, xc1 and
	 * xc2 are loaded in every case after them. Throws ProductNotInstalled when no ci record set is
	 * present.
	 */
	public msgEditConfig(String platformCode, String index, String candleHome, Vector local, boolean showjDialogs) throws IOException, SQLException, ClassNotFoundException, ProductNotInstalled
	{
		DBTable = new Hashtable();
		PlatformCode=platformCode;
		Index=index;
		CandleHome=candleHome;
        CCLogFile=CandleHome+"/logs/ldapcc.log";
        UsingGUI=showjDialogs;

		// The architecture is probed with product code xy first; a result of None means that probe
		// found nothing and the xs probe below is tried.
		RunTimeChecks rtc=new RunTimeChecks(CandleHome, PlatformCode, "xy");

		BinArch=rtc.getBinArch();
		LibArch=rtc.getLibArch(BinArch);

        if(BinArch.equals("None"))
        {
            rtc=new RunTimeChecks(CandleHome, PlatformCode, "xs");
            BinArch=rtc.getBinArch();
            LibArch=rtc.getLibArch(BinArch);
            
            // When both probes yield None the platform code serves as both bin and lib
            // architecture, so the paths below use it directly, e.g. platform code p gives BinHome
            // CandleHome/p.
            if(BinArch.equals("None"))
            {
                // fall back to the platform code as architecture
                BinArch=platformCode;
				LibArch=BinArch;
            }
			
        }


			// Example of the derived layout: CandleHome /opt/ch with BinArch arch gives RomaHome
			// /opt/ch/arch/CASP, PlatformHome /opt/ch/arch/common, BinHome /opt/ch/arch, BackupDir
			// /opt/ch/arch/common/CASPBackup and dbbDir /opt/ch/arch/common/ldap/dbb; MsgEditHome
			// /opt/ch/unix/MsgEdit does not depend on the architecture.
			RomaHome=CandleHome+File.separator+BinArch+File.separator+"CASP";
		 PlatformHome=CandleHome+File.separator+BinArch+File.separator+"common";
		 MsgEditHome=CandleHome+File.separator+"unix"+File.separator+"MsgEdit";
		 BinHome=CandleHome+File.separator+BinArch;
		 BackupDir=PlatformHome
			 +File.separator+"CASPBackup";
		 logDir=PlatformHome
			 +File.separator+"logs";
		 dbbDir=PlatformHome
             +File.separator+"ldap"+File.separator+"dbb";

        File roma=new File(RomaHome);

		// A new RomaHome gets a roma.ksh holding only a comment, so the scripts ExecuteCommand
		// writes, which source RomaHome/roma.ksh, find a file before ConfigureRoma(xs) renders the
		// real one. mkdir creates only the last directory level, and a failure to write the file
		// is ignored.
		if(!roma.exists())
		{
			roma.mkdir();

			String romaKsh = RomaHome + File.separator + "roma.ksh";
			try
			{
				BufferedWriter bw = new BufferedWriter(new FileWriter (romaKsh));
				bw.write("# dummy roma.ksh");
				bw.close();
			}
			catch (IOException ioe)
			{
			}
		}
		
		for(int i=0; i<local.size(); i++)
		{
			String temppc=(String)local.elementAt(i);
			temppc.toLowerCase();
				
			// The env file is named k<code>env under config/.ConfigData, e.g. kxsenv for xs; a
			// missing one is copied in by Utilities.CopyPCEnv before the DBaseUtils for that code
			// is built from it.
			File xxenv=new File(CandleHome+"/config/.ConfigData/k"+temppc+"env");

			if(!xxenv.exists())
			{
				Utilities.CopyPCEnv(CandleHome, temppc);
			}

            DBaseUtils temputils = new DBaseUtils(index, CandleHome, temppc);
            // The record set is stored under the code exactly as it appears in local.
            DBTable.put(temppc,  temputils);

            // For xs the default port starts as 389. A user other than root whose LDAPPORT is
            // unset or still 389 is moved to 1389 and that value is written back, since the
            // message below states ports under 1024 need root; such a user keeps any other
            // explicit port, e.g. 2389 stays 2389. For root defPort stays 389 and LDAPPORT is left
            // untouched.
            if (temppc.equalsIgnoreCase("xs")) {
                defPort = "389";

                String port = temputils.ReadValue("LDAPPORT");

                if (!System.getProperty("user.name").equals("root") && 
                        !(Utilities.isDefined(port) && !port.equals(defPort))) 
                {
                    defPort = "1389";
                    temputils.WriteStuff("LDAPPORT", defPort);
                	System.out.println("\n" + 
                			"You must be root to run on a privileged port (<1024).\n" +	
                			"You're not, so we're defaulting to a non-privileged port .... \n" +
                			"  the server won't start if you select below port 1024 ...... \n" +
                			"  go with the default for now and run msgEditConfig as root after the install completes to bind to a privileged port.\n");
                }
            }
		}
		
			// ci, xc1 and xc2 are put after the local loop, so if local also names one of them,
			// the DBaseUtils built here replaces the earlier one under that key.
			File ciEnv=new File(CandleHome+"/config/.ConfigData/k"+"ci"+"env");

			if(!ciEnv.exists())
			{
				Utilities.CopyPCEnv(CandleHome, "ci");
			}

		    DBaseUtils dbu=new DBaseUtils(index, CandleHome, "ci");	
			DBTable.put("ci", dbu);								
			
			File xc1Env=new File(CandleHome+"/config/.ConfigData/k"+"xc1"+"env");

			if(!xc1Env.exists())
			{
				Utilities.CopyPCEnv(CandleHome, "xc1");
			}

		    dbu=new DBaseUtils(index, CandleHome, "xc1");	
			DBTable.put("xc1", dbu);								
			
			File xc2Env=new File(CandleHome+"/config/.ConfigData/k"+"xc2"+"env");

			if(!xc2Env.exists())
			{
				Utilities.CopyPCEnv(CandleHome, "xc2");
			}

	    	dbu=new DBaseUtils(index, CandleHome, "xc2");	
						
    		DBTable.put("xc2", dbu);
							
            DBaseUtils ci_dbb = (DBaseUtils)DBTable.get("ci");

			if(ci_dbb==null)
			{
				throw new ProductNotInstalled();
			}

			// Parallel vectors: the key at each position names the value at the same position, and
			// WriteStuff takes them as pairs. CANDLE_ROMA_HOME repeats ROMAHOME,
			// CANDLE_COMMON_HOME repeats ROOT_DIR, and PRODUCTCODE is fixed to xy whatever local
			// holds.
			Vector value=new Vector();
			Vector key=new Vector();
			
			value.addElement(CandleHome);
			key.addElement("CANDLEHOME");
			
			value.addElement(RomaHome);
			key.addElement("ROMAHOME");
			
			value.addElement(LibArch);
			key.addElement("ARCHITECTURE");
			
			value.addElement(BinArch);
			key.addElement("BINARCH");
			
			value.addElement(PlatformHome);
			key.addElement("ROOT_DIR");
			
			value.addElement(RomaHome);
			key.addElement("CANDLE_ROMA_HOME");
			
			value.addElement(PlatformHome);
			key.addElement("CANDLE_COMMON_HOME");
			
			value.addElement(MsgEditHome);
			key.addElement("CANDLE_MSGEDIT_HOME");
			
			// LOCALE_DIR is the same directory ConfigureRoma(xy) later writes alias.txt into.
			value.addElement(CandleHome+File.separator+LibArch+"/ax/locale");
			key.addElement("LOCALE_DIR");
			
			value.addElement(CandleHome+"/logs/alu.log");
			key.addElement("ALU_LOGFILE");
			
			value.addElement(CandleHome+"/logs");
			key.addElement("FAILURE_TRACE_DIR");
			
			value.addElement("xy");
			key.addElement("PRODUCTCODE");
			
			value.addElement(PlatformHome+"/ldap/cfg");
			key.addElement("LDAPCFG");
		
			value.addElement(PlatformHome+"/bin");
			key.addElement("LDAPBIN");

			value.addElement(dbbDir);
			key.addElement("LDAPDBB");

			value.addElement(logDir);
			key.addElement("LDAPLOG");
			
			// All pairs go to the ci record set in one WriteStuff call; the other products receive
			// them later through ConfigureRoma.
			ci_dbb.WriteStuff(key,  value);								
	}
	
	/**
	 * Propagates ci settings into one product's record set and renders that product's files. xc1
	 * receives a full copy of the ci data; any other product except ci only receives the ci keys
	 * it lacks, through dbUpdate, and then gets a config file from CreateConfigFile(1). xs
	 * additionally renders ldapstart and the three roma scripts, and xy renders config.xml, the
	 * MsgEdit scripts and alias.txt; both of those branches also store the bin and lib search
	 * paths in ci.
	 */
	public void ConfigureRoma(String product) throws IOException, SQLException ,
	UnabletoAddObject, ClassNotFoundException, ProductNotInstalled, ProductNotConfigured,
	InterruptedException, UnabletoStartLDAP, NoRunningProcess, Exception
	{     
        String[][] data = null ;

        DBaseUtils ci_dbb;
        DBaseUtils product_dbb;

        ci_dbb = (DBaseUtils)DBTable.get("ci");

            if(ci_dbb==null)
            {
				System.out.println("ci not installed");
                throw new ProductNotInstalled();
            }
			
            // ReturnDBData yields a two-row array, row 0 holding the keys and row 1 the matching
            // values, which is how the loops in this class index it.
            data=ci_dbb.ReturnDBData();
        
			if(product.equalsIgnoreCase("xc1"))
            {
                product_dbb=(DBaseUtils)DBTable.get("xc1");

				product_dbb.WriteStuff(data);
            }
			else if(!product.equalsIgnoreCase("ci"))
			{
                // A null here means the product code was never loaded into DBTable by the
                // constructor, e.g. ConfigureRoma(xm) throws ProductNotInstalled when xm was not
                // in local.
                product_dbb=(DBaseUtils)DBTable.get(product);

				if (product_dbb == null)
				{
					throw new ProductNotInstalled();
				}
				
				dbUpdate(ci_dbb, product_dbb);
				product_dbb.CreateConfigFile(1);
			}

            // The xs branch takes its extra environment values from the xc2 record set, not from
            // xs, and fails when xc2 is absent.
            if(product.equalsIgnoreCase("xs"))
            {
                product_dbb=(DBaseUtils)DBTable.get("xc2");

                if(product_dbb==null)
                {
						System.out.println("ROMAENV not installed");
                    throw new ProductNotInstalled();
                }

                // GetBinLibPath sets the static BinPath and LibPath that the writes below read, so
                // it has to run first.
                GetBinLibPath();

                ci_dbb.WriteStuff("ROMABIN", BinPath);
                ci_dbb.WriteStuff("PLATFORMLIB", LibPath);
                ci_dbb.WriteStuff("ROMALIB", LibPath);
                // CSHBIN is BinPath with each path separator turned into a blank, e.g.
                // /a/bin:/b/bin becomes /a/bin /b/bin.
                ci_dbb.WriteStuff("CSHBIN", BinPath.replace(File.pathSeparatorChar, ' '));
                
                if(DBTable.get("xs") != null)
                {
                	// ldapstart is rendered into PlatformHome/bin from
                	// CandleHome/bin/.ldapstart.tmpl with ci's values and made executable.
                	String targetPath = PlatformHome + File.separator + "bin" + File.separator + "ldapstart";
                	DoEnvSub(CandleHome + File.separator + "bin" + File.separator + ".ldapstart.tmpl", targetPath, ci_dbb);
           			Utilities.chMod(targetPath, 755);
                }

                // set up roma files

                File Roma_Csh = new File (RomaHome + File.separator + "roma.csh");
                File Roma_Ksh = new File (RomaHome + File.separator + "roma.ksh");
                File Roma_Sh = new File (RomaHome + File.separator + "roma.sh");

				// The three roma scripts are rendered from their templates before the appends
				// below, so the exported values always follow the template content.
				DoEnvSub(CandleHome+File.separator+"bin"+File.separator+".roma.sh.tmpl", RomaHome+File.separator+"roma.sh", ci_dbb);
                DoEnvSub(CandleHome+File.separator+"bin"+File.separator+".roma.ksh.tmpl", RomaHome+File.separator+"roma.ksh", ci_dbb);
                DoEnvSub(CandleHome+File.separator+"bin"+File.separator+".roma.csh.tmpl", RomaHome+File.separator+"roma.csh", ci_dbb);

                // append the global roma values to the roma scripts
                    
                String [][] data2 = null ;
                    
                // Each non-null key of the xc2 record set is appended to all three scripts in that
                // shell's syntax, e.g. key K with value V gives setenv K V for csh, export K=V for
                // ksh and K=V ;export K for sh.
                data2 =product_dbb.ReturnDBData();
                    
                String finalLine = null;
                // Each file is positioned at its end so the writes append rather than overwrite
                // the rendered template.
                RandomAccessFile ras = new RandomAccessFile(Roma_Csh, "rw");
                ras.seek(ras.length());

                RandomAccessFile ras2 = new RandomAccessFile(Roma_Ksh, "rw");
                ras2.seek(ras2.length());
                
                RandomAccessFile ras3 = new RandomAccessFile(Roma_Sh, "rw");
                ras3.seek(ras3.length());
                
                int i=0;

				for(i=0;i< data2[0].length;i++)
				{
					finalLine = null;
					if(data2[0][i] != null)
					{
						finalLine = "setenv "+ data2[0][i]+" "+ data2[1][i];
						
						finalLine += "\n";
						ras.writeBytes(finalLine);

						finalLine = "export "+ data2[0][i]+"="+ data2[1][i];
						
						finalLine += "\n";
						ras2.writeBytes(finalLine);
						
						finalLine = data2[0][i]+"="+ data2[1][i]+" ;export "+data2[0][i];
						 
						finalLine += "\n";
						ras3.writeBytes(finalLine);
					}
				}
				finalLine = null;
				ras.close();
				ras2.close();
				ras3.close();
				
				// The modes are set only after all three files are closed.
				Utilities.chMod(RomaHome+File.separator+
                          "roma.csh", 755);
				Utilities.chMod(RomaHome+File.separator+
                          "roma.ksh", 755);
				Utilities.chMod(RomaHome+File.separator+
                          "roma.sh", 755);
            }
		
			else if(product.equalsIgnoreCase("xy"))
			{
                // The xy branch also needs the xc2 record set and fails without it.
                product_dbb=(DBaseUtils)DBTable.get("xc2");

                if(product_dbb==null)
                {
						System.out.println("ROMAENV not installed");
                    throw new ProductNotInstalled();
                }
			
				// PARTITION is copied from xc1 into ci only when ci has none, so a partition
				// already in ci wins.
				if (!Utilities.isDefined(ci_dbb.ReadValue("PARTITION")))
				{
               		ci_dbb.WriteStuff("PARTITION", ((DBaseUtils)DBTable.get("xc1")).ReadValue("PARTITION"));
				}

                GetBinLibPath();
				ci_dbb.WriteStuff("ROMABIN", BinPath);
				ci_dbb.WriteStuff("PLATFORMLIB", LibPath);
				ci_dbb.WriteStuff("ROMALIB", LibPath);
				ci_dbb.WriteStuff("CSHBIN", BinPath.replace(File.pathSeparatorChar, ' '));
				
				// config.xml and the msgedit startup shell scripts

				String msgeditcfg = CandleHome;
				
				String config = MsgEditHome + File.separator + "cfg" + File.separator + "config.xml";
				String tmpconfig = MsgEditHome + File.separator + "cfg" + File.separator + "config.template";

                // config.template is made once from cfg/config.xml on the first run and is the
                // source of every later render, so cfg/config.xml itself is never rendered over.
                File mec = new File(tmpconfig);
                if (!mec.exists())
                {
                    Utilities.CopyFile(config, tmpconfig);
                }
                    
				// Renders cfg/config.template into bin/config.template with ci's values; the
				// rename below then gives the result the name config.xml in the bin directory.
				msgEditSub("config.template", MsgEditHome + File.separator + "cfg", MsgEditHome + File.separator + "bin");
				
				File newcfg = new File (MsgEditHome +File.separator 
                                        + "bin" + File.separator + "config.template");
				
				File oldcfg = new File (MsgEditHome + File.separator 
                                        + "bin" + File.separator + "config.xml");
					
				newcfg.renameTo(oldcfg);
				
				// set parms in script files and substitute them

				msgEditSub ("kxyruns.sh", MsgEditHome + File.separator + "cfg", MsgEditHome + File.separator + "bin");
								
				msgEditSub ("kxyimpul.sh", MsgEditHome + File.separator + "cfg", MsgEditHome + File.separator + "bin");
								
				msgEditSub ("kxyimpfm.sh", MsgEditHome + File.separator + "cfg", MsgEditHome + File.separator + "bin");								

                msgEditSub ("kxymsged.ldf", MsgEditHome + File.separator + "cfg", MsgEditHome + File.separator + "bin");								

				msgEditSub ("kxyruns_was.sh", MsgEditHome + File.separator + "cfg", MsgEditHome + File.separator + "bin");	
					
				// alias.txt
				String destdir = CandleHome+File.separator+LibArch+"/ax/locale";
				
				// alias.txt goes to the locale directory the constructor stored in ci as
				// LOCALE_DIR.
				msgEditSub ("alias.txt", MsgEditHome + File.separator + "cfg", destdir);
			}
	}

    /**
     * Fills gaps in dst from src: a key is copied only when src has both a name and a value for it
     * and dst's value is not defined per Utilities.isDefined, so existing dst settings win. The
     * values are put into the Hashtable from getHostDB and commitStuff is called after the loop.
     * E.g. src {A=1,B=2} and dst {A=9} would leave dst {A=9,B=2}.
     */
    public void dbUpdate(DBaseUtils srcProductDBB, DBaseUtils dstProductDBB) throws IOException, SQLException
    {
		String[][] Attr_Values = null ;
		
		Attr_Values=srcProductDBB.ReturnDBData();
		Hashtable dstAttr_Values = dstProductDBB.getHostDB();
        
 		for(int i=0; i< Attr_Values[0].length; i++)
		{
            if(Attr_Values[0][i] != null && Attr_Values[1][i] != null)	
            {				
                if(!Utilities.isDefined((String)dstAttr_Values.get(Attr_Values[0][i])))
                {
                    dstAttr_Values.put(Attr_Values[0][i], Attr_Values[1][i]);
                }
            }
		}
		dstProductDBB.commitStuff();
    }

	/**
	 * Renders sourcedir/file into destdir/file with ci's values and sets mode 755. The two
	 * directories must differ, because DoEnvSub deletes the output path before it opens the input.
	 */
	public void msgEditSub(String file, String sourcedir, String destdir) throws IOException, SQLException, ProductNotInstalled
	{
        DBaseUtils dbb_ci = (DBaseUtils)DBTable.get("ci");
        
        DoEnvSub(sourcedir + File.separator + file, destdir + File.separator + file, dbb_ci);
        Utilities.chMod(destdir + File.separator + file, 755);
	}
	
    /**
     * does the sub on the file in infile and writes out the sub file in outfile,
     * replacing |-delimited values
     */
    public void DoEnvSub(String infile, String outfile, DBaseUtils product_dbb) throws IOException, SQLException, ProductNotInstalled
    {
        String infName = infile;
        String outfName = outfile;
        
        // The output is deleted first because RandomAccessFile in rw mode keeps any old bytes
        // beyond what is written, so a longer previous file would leave a stale tail. For the same
        // reason infile and outfile must be different paths.
        File outf2 = new File(outfName);
 
	if(outf2.exists())
 	{
 			outf2.delete();
 	}

        RandomAccessFile ras = null;
        RandomAccessFile ras2 = null;

        ras = new RandomAccessFile(infName, "r");
        ras2 = new RandomAccessFile(outfName, "rw");

        String pdString = null;
        String pdString2 = null;
        
        while (true)
        {
            pdString = null;
            pdString2 = null;
            // RandomAccessFile.readLine reads one byte per char and writeBytes keeps only the low
            // byte of each char, so only single-byte text passes through unchanged; every output
            // line ends in \n, even if the input's last line had none.
            pdString = ras.readLine();
            
            if (pdString == null)
            {
                break;
            }
            pdString2 = product_dbb.ReplaceDelimitedString(pdString, '|');
            ras2.writeBytes(pdString2 + "\n");
        }
        ras.close();
        ras2.close();
    }

    /**
     * Like DoEnvSub but with a chosen record set and extra rewriting. A missing infile only prints
     * an error and returns, an unknown product throws ProductNotInstalled, and infile may equal
     * outfile because it is then copied to CandleHome/tmp/.cpysub and read from there. comments
     * false drops lines starting with # after substitution, and convertHosts enables the MQ
     * module-name rewrite derived from MQVERSION.
     */
    public void DoSub(String infile, String outfile, String product, boolean comments, boolean convertHosts)
        throws IOException, SQLException, ProductNotInstalled
    {
        File testExists = new File(infile);

        if (!testExists.exists())
        {
            System.out.println("** Error: missing configuration or installation file " + infile);
            return;
        }

        DBaseUtils product_dbb = (DBaseUtils)DBTable.get(product);
        
        if(product_dbb==null)
        {
            throw new ProductNotInstalled();
        }

        // The debug log gets one entry per call, written to file only, naming the record set and
        // both files.
        dbo=new DebugOut(CandleHome, "msgEditConfig", "DoSub", debug_con);

		dbo.fileOn();
		dbo.consoleOff();
		dbo.println("Substitution db: " + product + "\n"	+ " infile:" + infile + "\n" + " outfile:" + outfile);
        dbo.fileOff();

		String inf=infile;
        String outf=outfile;

        boolean tmpCopy=false;
            
        // MQVERSION selects the replacement name: either server version text maps to kxcmqs,
        // either client version text to kxcmqc, matched without regard to case. Any other text, an
        // unset value, or convertHosts false leaves setval null and the rewrite is skipped.
        String mqversion = product_dbb.ReadValue("MQVERSION");
        String setval = null;
            
        if (mqversion != null && convertHosts) {
		    if (mqversion.equalsIgnoreCase("MQSeries Version 5.x"))
			    setval = "kxcmqs";
		    else if (mqversion.equalsIgnoreCase("MQ Client Version 5.x"))
			    setval = "kxcmqc";
		    else if (mqversion.equalsIgnoreCase("MQSeries Version 2.x"))
			    setval = "kxcmqs";
		    else if (mqversion.equalsIgnoreCase("MQ Client Version 2.x"))
			    setval = "kxcmqc";
        }
		 
		// Reading and writing the same path is impossible once the output is deleted below, so the
		// input is read from a temporary copy that is removed at the end.
		if(infile.equals(outfile))
		{
			Utilities.CopyFile(infile, CandleHome+"/tmp/.cpysub");
			inf=CandleHome+"/tmp/.cpysub";
			tmpCopy=true;
		}
    
        File outf2 = new File(outf);
 
	if(outf2.exists())
 	{
 			outf2.delete();
 	}

        RandomAccessFile ras = null;
        RandomAccessFile ras2 = null;

        ras = new RandomAccessFile(inf, "r");
        ras2 = new RandomAccessFile(outf, "rw");

        String pdString = null;
        String pdString2 = null;
        String pdString3 = null;
        
        while (true)
        {
            pdString = null;
            pdString2 = null;
            pdString3 = null;
            
            pdString = ras.readLine();
    
            if (pdString == null)
            {
                break;
            }
            // |CANDLE_ROMA_HOME| is handed to ReplStr with PlatformHome before the general
            // |-delimited pass runs over the line.
            pdString2 = product_dbb.ReplStr(pdString, "|CANDLE_ROMA_HOME|", PlatformHome);
            
            pdString3 = product_dbb.ReplaceDelimitedString(pdString2, '|');
            
            if (setval != null)
            {
                    // The names ending in 5 are handled before their shorter prefixes, so that
                    // kxcmqs5 or kxcmqc5 is replaced as a whole rather than leaving a trailing 5
                    // behind a replaced prefix.
                    pdString3 = product_dbb.ReplaceString(pdString3, "kxcmqs5", setval);
					pdString3 = product_dbb.ReplaceString(pdString3, "kxcmqc5", setval);
					pdString3 = product_dbb.ReplaceString(pdString3, "kxcmqs", setval);
					pdString3 = product_dbb.ReplaceString(pdString3, "kxcmqc", setval);
					
            }
            // The # test runs after substitution, so a line that a replacement turns into a
            // comment is also dropped when comments is false.
            if (pdString3.startsWith("#") && !comments)
            	continue;
            ras2.writeBytes(pdString3 + "\n");
        }
        ras.close();
        ras2.close();
		if(tmpCopy)
		{
			File temp = new File(inf);
			temp.delete();
		}
   }

	/**
	 * Loads an LDIF file into the directory. The file is first converted in place by
	 * GenConvertedLDF, then ldapadd runs with -c so it continues past failing entries. Exit 0 ends
	 * the call, exit 68 leads to a second pass with ldapmodify on the same file, and any other
	 * status throws UnabletoAddObject. Arguments go through Utilities.shellQuote because the
	 * command becomes a line of the ksh script ExecuteCommand writes.
	 */
	public void AddObjects(String LDIF_file, String user, String pw, String serv, String port, String trans) throws IOException, SQLException , UnabletoAddObject, InterruptedException, ProductNotInstalled, Exception
	{
        GenConvertedLDF(LDIF_file);
		String cmd2="";

		cmd2=PlatformHome+"/bin/ldapadd -h " + Utilities.shellQuote(serv) + " -D " + Utilities.shellQuote("cn=" + user) + " -w " + Utilities.shellQuote(pw) + " -f " + Utilities.shellQuote(LDIF_file) + " -v -c -p "+Utilities.shellQuote(port) + " 2>&1";
		String date_String = 
			DateFormat.getDateInstance().format(new Date());
		String time_String = 
			DateFormat.getTimeInstance().format(new Date());
        
        InputStream stderr = null ;
        
        Process p = ExecuteCommand(cmd2);
        
        try
        {
            // With a transaction file, a header naming this host, date and time is appended, then
            // the tool's output with stderr merged in by 2>&1; the output is read to its end
            // before waitFor below.
            if (trans != null)
            {
                int b;    
                stderr = p.getInputStream() ;
                FileWriter fw = new FileWriter(trans, true);
                fw.write("Ldap add performed from " + Utilities.GetHostName() + " on " + date_String 
                         + " at "+ time_String + "\n");
                while ((b=stderr.read())!=-1)
                {
                    fw.write(b);
                }
                fw.close();
            }
        }
        catch(Exception e)
        {
            System.out.println("Trying to capture output exception caught: " + e);
        }

		int status=p.waitFor();

		if((status) != 0)
		{
		    // Status 68 is the one non-zero status that is not an error here; it is handled by the
		    // ldapmodify pass below.
		    if (status != 68)
		    {
                throw new UnabletoAddObject();
            }
		}
     
        // The ldapmodify pass uses the same server, credentials, file and port, and appends its
        // own header and output to the transaction file; its exit status is waited for but not
        // tested.
        if (status == 68) {
                
            cmd2=PlatformHome+"/bin/ldapmodify -h " + Utilities.shellQuote(serv) + " -D " + Utilities.shellQuote("cn=" + user) + " -w " + Utilities.shellQuote(pw) + " -f " + Utilities.shellQuote(LDIF_file) + " -v -c -p "+Utilities.shellQuote(port) + " 2>&1";
            String date_String2 = 
                DateFormat.getDateInstance().format(new Date());
            String time_String2 = 
                DateFormat.getTimeInstance().format(new Date());

            p = ExecuteCommand(cmd2);

            try
            {
                if (trans != null)
                {
                    int b;    
                    stderr = p.getInputStream() ;
                    FileWriter fw = new FileWriter(trans, true);
                    fw.write("Ldap modify performed from " + Utilities.GetHostName() + " on " + date_String2 
                             + " at "+ time_String2 + "\n");
                    while ((b=stderr.read())!=-1)
                    {
                        fw.write(b);
                    }
                    fw.close();
                }
            }
            catch(Exception e)
            {
                System.out.println("Trying to capture output exception caught: " + e);
            }
            
            p.waitFor();
        }
	}

	/**
	 * Runs kxsldcnv from PlatformHome/bin to write a converted copy at inputFileName.tmp, copies
	 * that back over the input and deletes the copy. A non-zero exit prints a message and throws a
	 * plain Exception with the input untouched. The returned name refers to the deleted temporary
	 * file; AddObjects ignores it and goes on with the input path, which now holds the converted
	 * text.
	 */
	public String GenConvertedLDF(String inputFileName) throws Exception
	{
        long milliSecondsSinceJanuary_1_1970 = new java.util.Date().getTime();
        String temp = Long.toString(milliSecondsSinceJanuary_1_1970 / 1000);
        String tempFileName = inputFileName + ".tmp";

        Process p = ExecuteCommand(PlatformHome+"/bin/kxsldcnv " + inputFileName + " " + tempFileName);
        int status=p.waitFor();

        if((status) != 0)
        {
             System.out.println("... LDIF conversion failed for " + inputFileName);
             throw new Exception();
        }
        else
        {
            Utilities.CopyFile(tempFileName, inputFileName);
            File fp = new File(tempFileName);
        
            if (fp.exists())
            {
                fp.delete();
            }
        }
        return tempFileName;
	}

	/**
	 * Backs up the local directory with filter (objectclass=*), from the host stored in xs as
	 * LOCALHOST and its LDAPPORT, into outFile, and returns ldapback's exit status. Without an xs
	 * record set it throws UnabletoStartLDAP.
	 */
	public int BackupLDAP(String outFile, String user_Id, String pWD) throws Exception
	{
        DBaseUtils product_dbb = (DBaseUtils)DBTable.get("xs");

        if(product_dbb==null)
        {
        	throw new UnabletoStartLDAP();
        }
        
        String port = product_dbb.ReadValue("LDAPPORT");     
        
        return SearchLDAP4Backup(product_dbb.ReadValue("LOCALHOST"), port, outFile, "(objectclass=*)",user_Id, pWD);
    }
	
	/**
	 * Runs ldapback through ExecuteCommand and, when outFile is non-null, overwrites it with a
	 * header comment, a ## line and the tool's standard output; the return value is the exit
	 * status. The header adds a migration note when oldVersion is lower than curVersion, e.g. from
	 * 210 to 300.
	 */
	public int SearchLDAP4Backup(String host, String port, String outFile, String search, String user_Id, String pWD) throws Exception
	{        
        String cmd2="";

		cmd2=PlatformHome+"/bin/ldapback -h " + host + " -p "+port+ " -D cn=" + user_Id + " -w " + pWD;
        
        String date_String = 
			DateFormat.getDateInstance().format(new Date());
        String time_String = 
			DateFormat.getTimeInstance().format(new Date());

		InputStream stderr = null ;
        
        Process p = ExecuteCommand(cmd2);
        
        try
        {
            if (outFile != null)
            {
                int b;    
                stderr = p.getInputStream() ;
                FileWriter fw = new FileWriter(outFile);

                if (oldVersion < curVersion) {
                    fw.write("# Backup of CASP Directory performed on (" + host + "," +
                             port + ") on " + date_String 
                             + " at "+ time_String + " for migration from CASP "+ oldVersion + " to CASP " + curVersion + "\n");
                } else {
                    fw.write("# Backup of CASP Directory performed on (" + host + "," +
                             port + ") on " + date_String 
                             + " at "+ time_String + "\n");
                }

                fw.write("## \n");

                while ((b=stderr.read())!=-1)
                {
                    fw.write(b);
                }
                fw.close();
            }
        }
        catch(Exception e)
        {
            System.out.println("Trying to capture output exception caught: " + e);
        }
		
		return p.waitFor();
       
    }

	
	/**
	 * Runs ldapsearch over the whole tree with the given filter, an empty base, subtree scope,
	 * LDIF output and at most 2000 entries, and returns its exit status. With a non-null outFile
	 * the file is overwritten with the command line, a header line and then the output;
	 * GetLocalLDAPType and DeleteObjects read this file line by line and skip lines that don't
	 * match their patterns.
	 */
	public int SearchLDAP(String host, String port, String outFile, String search) throws Exception
	{        
        String cmd2="";

		// The filter is wrapped in double quotes because the line runs inside a ksh script, where
		// parentheses would otherwise be read as shell syntax.
		cmd2=PlatformHome+"/bin/ldapsearch -L -z 2000 -v -h " + host + " -p "+port+ " -b \"\"  -s sub \"" + search + "\"";
        
        String date_String = 
			DateFormat.getDateInstance().format(new Date());
        String time_String = 
			DateFormat.getTimeInstance().format(new Date());

		InputStream stderr = null ;
        
        Process p = ExecuteCommand(cmd2);
        
        try
        {
            if (outFile != null)
            {
                int b;    
                stderr = p.getInputStream() ;
                FileWriter fw = new FileWriter(outFile);
                fw.write(cmd2 + "\n");
                fw.write("Ldapsearch perfomed from " + Utilities.GetHostName() + " on " + date_String 
                         + " at "+ time_String + "\n");
                while ((b=stderr.read())!=-1)
                {
                    fw.write(b);
                }
                fw.close();
            }
        }
        catch(Exception e)
        {
            System.out.println("Trying to capture output exception caught: " + e);
        }
		
		return p.waitFor();
       
	}
		
    /** 
    * Start the LDAP server
    */    
	public String StartLDAP(boolean wait) throws Exception, UnabletoStartLDAP
	{
        // Without an xs record set there is no port or environment to start a server with, so this
        // fails at once.
        if (DBTable.get("xs") == null)
        {
            throw new UnabletoStartLDAP();
        }

        // A server already running on the configured port is reused and its pid returned, so
        // repeated calls start at most one process per port.
        String pid = GetLDAPPID();

        // already running
        if (pid != null)
        {
            return pid;
        }

        // Start the LDAP server
		DBaseUtils product_dbb= (DBaseUtils)DBTable.get("xs");

		if(product_dbb==null)
		{
			throw new UnabletoStartLDAP();
		}

        String [] envp=null;

        try
        {
			// EnvSettings supplies the environment the server is launched with; any failure
			// building it is reported as UnabletoStartLDAP.
			envp = product_dbb.EnvSettings(null);
        }
        catch (Exception exc)
        {
            throw new UnabletoStartLDAP();
        }

        String port0  = product_dbb.ReadValue("LDAPPORT");            
        
        pid = null;

        // Launch line handed to Utilities.GetPID with CandleHome, xs and the environment, e.g.
        // LDAPPORT 1389 gives kxsserv -p 1389 -f PlatformHome/bin/kxsserv.cnf. A null pid or an
        // UnabletoStartAgent from GetPID counts as a failed start.
        String args = "kxsserv -p "+port0+" -f " + PlatformHome + "/bin/kxsserv.cnf";
        
        try
        {
            pid = Utilities.GetPID(args, CandleHome, "xs", envp);
        }
        catch (UnabletoStartAgent e)
        {
            pid = null;
        }
            
        if (pid == null)
		{
			// wait only decides whether a console message is printed; the exception is thrown
			// either way.
			if (wait)
            {
				System.out.println("LDAP Script failed.");
			}
			throw new UnabletoStartLDAP();
		}

        // A fixed ten-second pause before the process table is read again, so a server that dies
        // during startup is caught by the second lookup rather than reported as started.
        Thread.sleep(10000);            

        // check that process has really started or not....
        String pid2 = GetLDAPPID();

	    if (pid2 == null)
        {
            if (wait)
            {
       		    System.out.println("Unable to start kxsserv process.");
            }
        	
            throw new UnabletoStartLDAP();
       	}
		
		// Action 1 records the confirmed pid through ManageFiles; StopLDAP passes action 2 for the
		// same record before it kills the process.
		ManageFiles(pid2, Index, 1, product_dbb);
		
		return pid2;
	}

    /** 
    * GetLDAPPID
    */
	public String GetLDAPPID() throws Exception
	{
    	String args = "kxsserv";
        String port = ((DBaseUtils)DBTable.get("xs")).ReadValue("LDAPPORT");

        if (port == null)
        {
            port = defPort;
        }
    
        Process p = Runtime.getRuntime().exec("ps -ef");

        InputStream instr = p.getInputStream();
        InputStreamReader insr = new InputStreamReader(instr);
        BufferedReader br = new BufferedReader(insr);
        String line = null;

        String pid = null;
        
        while ((line = br.readLine()) != null)
        {
            // The first two blank-separated tokens of a ps -ef line are the user and the pid; they
            // are taken for every line before the kxsserv test.
            StringTokenizer nos = new StringTokenizer(line, " ");
            String uid  = nos.nextToken();
            String p_id = nos.nextToken();
            
            if (line.indexOf(args) != -1)
            {
                if (line.indexOf("-p") == -1)
                {
                    line = line + " -p " + defPort;
                }

                // The port must sit between blanks after -p, and a blank is appended so a port at
                // line end also matches; e.g. port 389 matches kxsserv -p 389 -f x but not kxsserv
                // -p 3890.
                if ((line + " ").indexOf(" -p " + port + " ") != -1)
                {
                    pid = p_id ;
                    break;
                }
            }
    	}
        br.close();
        return pid;
	}

    /** 
    * Stop the LDAP server
    */    
	public void StopLDAP() throws Exception
	{
		// Without xs this throws NoRunningProcess; when no server is found it returns quietly.
		// Otherwise the run record is updated with action 2 before kill -9 is sent, and a non-zero
		// status from kill raises a plain Exception.
		DBaseUtils product_dbb= (DBaseUtils)DBTable.get("xs");

		if(product_dbb==null)
		{
			throw new NoRunningProcess();
		}

	    String pid = GetLDAPPID();

        if (pid == null)
        {
            return;
        }

		ManageFiles(pid, Index, 2, product_dbb);

       	String cmd2 = "kill -9 "+ pid;

       	Process p = Runtime.getRuntime().exec(cmd2);

       	int status = p.waitFor();
       	if ((status) != 0)
       	{
     		throw new Exception();
       	}
	}

    /** 
    * Stop an LDAP server left running by an older version
    */    
	public void StopV2LDAP() throws Exception
	{
    	// Unlike StopLDAP this finds the process through GetOrphanPID, matching on the current
    	// user and the xs port, and leaves the run record untouched; ConfigureLDAP uses it when
    	// oldVersion is 210.
    	DBaseUtils product_dbb= (DBaseUtils)DBTable.get("xs");

	    String port  = product_dbb.ReadValue("LDAPPORT");
	    String pid = GetOrphanPID(port);
	    
        if (pid == null)
        {
            return;
        }

        String cmd2 = "kill -9 "+ pid;

        Process p = Runtime.getRuntime().exec(cmd2);

        int status = p.waitFor();
        
        if ((status) != 0)
        {
            throw new Exception();
        }
    }

    /**
    * Finds the pid of a kxsserv process of the current user listening on the given port
    */
    public static String GetOrphanPID(String port) throws IOException
    {
        String user = System.getProperty("user.name");

        Process p = Runtime.getRuntime().exec("ps -ef");

        InputStream instr = p.getInputStream(); 
        InputStreamReader insr = new InputStreamReader(instr);
        BufferedReader br = new BufferedReader(insr);
        String line = null;
        
        String pid = null;
        
        while ((line=br.readLine()) != null)
        {
            StringTokenizer tok = new StringTokenizer(line, " ");
            String checkUser = tok.nextToken();
            String checkPid = tok.nextToken();

            // Only kxsserv processes owned by the user running this JVM are considered. After
            // folding " -p " into " -p", both kxsserv -p 1389 -f x and kxsserv -p1389 -f x contain
            // " -p1389 ", and the appended blank lets a port at the end of the line match.
            if (checkUser.equals(user) && line.indexOf("kxsserv") != -1)
            {
                // the port follows -p, with or without a blank
                if ((line + " ").replace(" -p ", " -p").indexOf(" -p" + port + " ") != -1)
                {
                    pid = checkPid;
                    break;
                }
            }
        }
        br.close();
        return pid;
	}    

	/**
	 * Forwards pid, BinArch and the action code to the record set's UpdateRunRecord; StartLDAP
	 * passes 1 after a confirmed start and StopLDAP passes 2 before the kill.
	 */
	public void ManageFiles(String pid, String host, int action, DBaseUtils dbutils) throws Exception
	{
		dbutils.UpdateRunRecord(pid, null, BinArch, action);
	}
	
    /**
     * Default LDAP port: empty until the constructor sees xs, then 389, or 1389 for a non-root
     * user with no other explicit port. GetLDAPPID and preCfgLDAP fall back to it when LDAPPORT is
     * unset.
     */
    public static String defPort = "";
	
	/**
	 * Runs the whole setup in a fixed order: editor settings for xy, the repository choice, local
	 * LDAP settings for xs or generic ci settings, building and seeding the local server,
	 * ConfigureRoma for xc1, ci, xs and xy, domain records for the editor's LDIF, and last
	 * ClearID. Each prompt or dialog is followed by updateHostDB fed with MoreCSI.getBigKFile of
	 * that product's env file before its values are read again.
	 */
	public void configureMsgEdit() throws Exception
	{
        if (!UsingGUI)
        {
            System.out.println("\nStarting MsgEdit Command Line Configuration...");    
        }

		    DBaseUtils ci_dbb = (DBaseUtils)DBTable.get("ci");
        	    DBaseUtils xy_dbb = (DBaseUtils)DBTable.get("xy");
        	    DBaseUtils xs_dbb = (DBaseUtils)DBTable.get("xs");
        	    DBaseUtils xc2_dbb = (DBaseUtils)DBTable.get("xc2");        	   	
        	    DBaseUtils xc1_dbb = (DBaseUtils)DBTable.get("xc1");        	   	            
						
        	    String platformCode0 = PlatformCode;
		    String index0 = Index;
        	    String candleHome0 = CandleHome;
         
       	   	if (xy_dbb != null)
            {
                String xyOutput = msgEditConfig.MsgEditHome + File.separator + "cfg" + File.separator + "config.xml";
                String xyOutput2 = msgEditConfig.MsgEditHome + File.separator + "cfg" + File.separator + "config.template";
                
                // The same one-time copy of config.xml to config.template as in ConfigureRoma(xy),
                // so the template exists before the prompt runs.
                File mec = new File(xyOutput2);
                if (!mec.exists())
                {
                    Utilities.CopyFile(xyOutput, xyOutput2);
                }
                    
                if (!UsingGUI)
                {
                    Utilities.PromptForInput(index0, candleHome0, "xy", platformCode0, null, UsingGUI, true);
                }
                else
                {
                    jMsgEditDialog jmed = new jMsgEditDialog(xy_dbb);
                    jmed.setModal(true);
                    jmed.setVisible(true);
                    
                }
            	((DBaseUtils)xy_dbb).updateHostDB(MoreCSI.getBigKFile(candleHome0 + "/config/.ConfigData/k" + "xy" + "env"));

                // SSLENABLE is derived from SSL_YN: YES in any case gives SSL, any other value or
                // none gives NO.
                String ssl_yn = (String)xy_dbb.getHostDB().get("SSL_YN"); 
                String sslenable = "NO";   
                if (Utilities.isDefined(ssl_yn) && ssl_yn.equalsIgnoreCase("YES"))
                {
                    sslenable = "SSL";
                }       
                xy_dbb.WriteStuff("SSLENABLE", sslenable);

               
                // xs_dbb may be null here; getRepositoryInfo then offers only the LDIF and OTHER
                // repositories.
                getRepositoryInfo(xs_dbb);
                System.out.println("Writing configuration data...");
                // ConfigureRoma(xy) runs here with the current ci values and again near the end
                // once ci holds the final ones.
                ConfigureRoma("xy");
                // dbUpdate only fills keys ci lacks, which is why the editor's keys are written
                // over explicitly in the next step.
                dbUpdate(xy_dbb, ci_dbb);
                // the editor's settings given on this run replace those of an earlier run in the ci records
                String[] xyKeys = { "JAVA_HOME", "MSGEDIT_ENVIRONMENT", "MQ_HOME", "MQ_QMGRS", "JMS_JAVA_PATH", "MSGEDIT_PORT", "ENABLEVALIDATION", "SSL_YN", "SSLENABLE" };
                for (int k = 0; k < xyKeys.length; k++) ci_dbb.WriteStuff(xyKeys[k], xy_dbb.ReadValue(xyKeys[k]));
            }
            
        	    String cfgoutput2 = candleHome0 +"/config/.xy2.rc";	
        	    boolean doneMyLDAPCfg = false;
        	    
        	    if (xs_dbb != null)
        	    {
           	        String repository = ci_dbb.ReadValue("REPOSITORY");

                    // An unset repository defaults to CANDLE in both xs and ci, so the
                    // local-server prompt below is offered.
                    if (!Utilities.isDefined(repository))
                    {
                        xs_dbb.WriteStuff("REPOSITORY", "CANDLE");
                        ci_dbb.WriteStuff("REPOSITORY", "CANDLE");
                    }

                    // && binds tighter than ||, so the LDAP prompt runs when there is no editor
                    // product at all, or when there is one and the chosen repository is CANDLE.
                    if (xy_dbb == null || xy_dbb != null && "CANDLE".equalsIgnoreCase(ci_dbb.ReadValue("REPOSITORY")))
                    {
                        if (!UsingGUI)
                        {
                	        Utilities.PromptForInput(index0, candleHome0, "xs", platformCode0, cfgoutput2, UsingGUI, true);
                        }
                        else
                        {
                            jLdapCfgDialog ldc = new jLdapCfgDialog(xs_dbb, xs_dbb.ReadValue("REPOSITORY"));
                            ldc.setModal(true);
                            ldc.setVisible(true);
                        }
                	    xs_dbb.updateHostDB(MoreCSI.getBigKFile(candleHome0 +"/config/.ConfigData/k" + "xs" + "env"));

            	        // The repository chosen in the LDAP prompt or dialog is copied into ci,
            	        // because every later branch tests ci's value.
            	        ci_dbb.WriteStuff("REPOSITORY", xs_dbb.ReadValue("REPOSITORY"));

                        System.out.println("Writing configuration data...");
                    
                        doneMyLDAPCfg = true;
                    }            
            	}

                // if not an LDAP product or not using local LDAP, read ci
                if (doneMyLDAPCfg == false)   
        	    {
                    // Reached when xs is absent or the repository is not CANDLE; the generic ci
                    // prompt then collects the directory settings instead.
                    if (!UsingGUI)
                    {
                        Utilities.PromptForInput(index0, candleHome0, "ci", platformCode0, cfgoutput2, UsingGUI, true);
                    }
                    else
                    {
                        jLdapCfgDialog ldc = new jLdapCfgDialog(ci_dbb, ci_dbb.ReadValue("REPOSITORY"));
                        ldc.setModal(true);
                        ldc.setVisible(true);
                    }
                    ci_dbb.updateHostDB(MoreCSI.getBigKFile(candleHome0 + "/config/.ConfigData/k" + "ci" + "env"));

            	    System.out.println("Writing configuration data...");
                    
                    ConfigureRoma("ci");									
        	    }
            
            if (xs_dbb != null && ci_dbb.ReadValue("REPOSITORY").equals("CANDLE"))
            {
                // LDIFList starts empty here; preCfgLDAP then configures, starts and seeds the
                // local server before ci takes the xs values it lacks.
                LDIFList = new Vector();
                preCfgLDAP(); 

                // alias our CANDLE ldap params to generic params
                dbUpdate(xs_dbb, ci_dbb);                

                // getLdapPathInfo runs after the merge, so its default URL can use the port and
                // partition preCfgLDAP stored in xs.
                getLdapPathInfo();      	

                // User id, password and partition are written over explicitly because dbUpdate
                // keeps values ci already has; ClearID blanks the credentials again at the end.
                ci_dbb.WriteStuff("LDAPUSERID", xs_dbb.ReadValue("LDAPUSERID"));
                ci_dbb.WriteStuff("LDAPUSERPW", xs_dbb.ReadValue("LDAPUSERPW"));
                ci_dbb.WriteStuff("PARTITION",  xs_dbb.ReadValue("PARTITION"));
                // xc1 receives the complete xs data.
                xc1_dbb.WriteStuff(xs_dbb.ReturnDBData());
            }
            else if (ci_dbb.ReadValue("REPOSITORY").equals("OTHER")) 
            {
                // For an external directory only the partition is derived, from ci's LDAPSERVER
                // and DNSPARTITION; DNSQDM of YES in any case turns a dotted DNS partition into
                // dc= components.
                boolean qdm = false;

                if (ci_dbb.ReadValue("DNSQDM") != null && ci_dbb.ReadValue("DNSQDM").equalsIgnoreCase("YES"))
                {
                    qdm = true;
                }

                WritePartition(ci_dbb.ReadValue("LDAPSERVER"), ci_dbb.ReadValue("DNSPARTITION"), qdm);
            }

            // xc1 takes a full copy of ci first; xs and xy are rendered only when loaded, and xy
            // last, so its files see every earlier change to ci.
            ConfigureRoma("xc1");
            ConfigureRoma("ci");
       		
            if (xs_dbb != null)
        	{
        	    ConfigureRoma("xs");
        	}
    		
            if (xy_dbb != null)
            {
                ConfigureRoma("xy");
            }

            String mscfg = MsgEditHome + File.separator + "bin" + File.separator + "kxymsged.ldf";
            // The domain defaults to vendor.example when DMNNAME is unset, and domain records are
            // added only if the rendered kxymsged.ldf exists in the MsgEdit bin directory.
            String dmd = ci_dbb.ReadValue("DMNNAME");

            if (!Utilities.isDefined(dmd))
            {
                dmd = "vendor.example";
            }
            
            File fmscfg = new File(mscfg);

            if (fmscfg.exists())
            {
                AddDomainRecords(dmd, mscfg);
            }
    		
            // Runs only after every step that needs the stored credentials.
            ClearID();
    
    		System.out.println("Installation and configuration steps complete.");
                        
            // The start and stop hints are printed only when the local server was configured on
            // this run.
            if (xs_dbb != null && ci_dbb.ReadValue("REPOSITORY").equals("CANDLE"))
            {
                System.out.println("\nThe vendor-supplied LDAP has been started for you and can be stopped using this command:");
                System.out.println("\"" + CandleHome + "/bin/CandleAgent stop"+" xs\"\n\tand restarted using this command:");
                System.out.println("\"" + CandleHome + "/bin/CandleAgent start"+" xs\"");
            }
                                    
            if (xy_dbb != null)
            {
                String port = xy_dbb.ReadValue("MSGEDIT_PORT");

                System.out.println("\nYou may now start the 'PathWAI Editor for Messages' server using this command:");
                System.out.println("\"" + CandleHome + "/bin/CandleAgent start"+" xy\"\n\tand stop it using this command:");
                System.out.println("\"" + CandleHome + "/bin/CandleAgent stop"+" xy\"\n");
                
                String ssl_yn = (String)xy_dbb.getHostDB().get("SSL_YN");
                
                // The URL scheme follows SSL_YN in the xy record set, https for YES and http
                // otherwise, with MSGEDIT_PORT as the port.
                if (Utilities.isDefined(ssl_yn) && ssl_yn.equalsIgnoreCase("YES"))
                {
                    System.out.println("The server can be accessed from a browser at the URL - https://" + Utilities.GetHostName() + ":" + port);
                    System.out.println("Please refer to the user documentation for SSL library requirements.");
                }
                else
                {
                    System.out.println("The server can be accessed from a browser at the URL - http://" + Utilities.GetHostName() + ":" + port);
                }
            }
    }

    /**
     * Asks for the repository through a one-question prompt file in CandleHome/tmp/xyTmp.rc that
     * Utilities.PromptForInput answers into ci. Option 3 and CANDLE are offered only when xs is
     * loaded. A reply with QUIT after its first character restores the repository read at the
     * start. ci is then refreshed from its env file, ConfigureRoma(ci) runs and xs takes ci's
     * repository; the prompt file is deleted before and after.
     */
    public void getRepositoryInfo(DBaseUtils xs_dbb) throws Exception
    {
        DBaseUtils ci_dbb = (DBaseUtils)DBTable.get("ci");

        String curRepository = ci_dbb.ReadValue("REPOSITORY");
        String tmpRc = CandleHome + "/tmp/xyTmp.rc";

        File f = new File(tmpRc);
        if (f.exists()) {
            f.delete();
        }
                
        RandomAccessFile raf = new RandomAccessFile(tmpRc, "rw");
        raf.writeBytes("#delimiter |\n");
        raf.writeBytes(".\n");
	raf.writeBytes(". Choose from one of the following repositories for Message Format definitions\n");
	raf.writeBytes(". 1) LDIF file\n");
	raf.writeBytes(". 2) Other LDAP already installed on the same or another machine\n");
            	
        if (xs_dbb != null)
        	{
	    raf.writeBytes(". 3) Vendor LDAP installed with this package\n");
        }

        raf.writeBytes(".\n");
            	
        if (xs_dbb != null) {
	           String ldaps = "1,2,3,LDIF,OTHER,CANDLE";
	           String ldaplabels = "1=LDIF,2=OTHER,3=CANDLE";               
                   // The default answer is the text after the last comma of ldaps, here CANDLE;
                   // without xs the default is LDIF. QUIT is appended to the accepted answers in
                   // both cases.
                   raf.writeBytes("REPOSITORY|Use which as repository? |"+ ldaps.substring(ldaps.lastIndexOf(",")+1, ldaps.length()) + "| -su -l " + ldaps + ",QUIT -t " + ldaplabels + "|\n");
	    } else {
	           String ldaps = "1,2,LDIF,OTHER";
	           String ldaplabels = "1=LDIF,2=OTHER";               
                   raf.writeBytes("REPOSITORY|Use which as repository? |LDIF| -su -l " + ldaps + ",QUIT -t " + ldaplabels + "|\n");
	    }

        raf.close();
                
        String reply = Utilities.PromptForInput(Index, CandleHome, "ci", PlatformCode, tmpRc, UsingGUI, true);
        if (reply.indexOf("QUIT") > 0)
        {
            ci_dbb.WriteStuff("REPOSITORY", curRepository);
        }
                
        ci_dbb.updateHostDB(MoreCSI.getBigKFile(CandleHome + "/config/.ConfigData/k" + "ci" + "env"));                    
        ConfigureRoma("ci");									

        if (xs_dbb != null) {
        	xs_dbb.WriteStuff("REPOSITORY", ci_dbb.ReadValue("REPOSITORY"));
        }
                
        File tRc = new File(tmpRc);

        if (tRc.exists())
        {
                tRc.delete();
        }
    }

    /**
     * Prompts for LDAPSERVER with a default derived from the local server and stores the answer as
     * KXCDIR in xc2 and ci, where GetKrrContext later reads it. ci's LDAPSERVER has to be set,
     * since its value is compared before any null test. DNS is offered back unchanged.
     */
    public void getLdapPathInfo() throws Exception
    {
        DBaseUtils ci_dbb = (DBaseUtils)DBTable.get("ci");
        DBaseUtils xc2_dbb = (DBaseUtils)DBTable.get("xc2");        	   	
        DBaseUtils xs_dbb = (DBaseUtils)DBTable.get("xs");        	   	

		String tmpRc1 = CandleHome + "/tmp/xyTmp.rc";
        File f = new File(tmpRc1);
        
        if (f.exists()) {
            f.delete();
        }

        String ldapServer = ci_dbb.ReadValue("LDAPSERVER");        	   	
        
        if (ldapServer.equalsIgnoreCase("DNS") == false) {
            String[] ldapInfo = ParseLocalServer(ldapServer);
                       	    
            String myPort = xs_dbb.ReadValue("LDAPPORT");
            String myPartition = xs_dbb.ReadValue("PARTITION");
                       	    
            if (ldapInfo == null || !ldapInfo[0].equals(myPort)) {
                ldapServer = "ldap://" + Index + ":" + myPort + "/cn=RomaContext,dc=Context,dc=Roma," + xs_dbb.ReadValue("PARTITION");
            }
        }
                
        RandomAccessFile raf1 = new RandomAccessFile(tmpRc1, "rw");
        raf1.writeBytes("#delimiter |\n");

	raf1.writeBytes("LDAPSERVER|Path to CASP Directory or \"DNS\" |" + ldapServer + "|\n");

        raf1.close();                    	

        Utilities.PromptForInput(Index, CandleHome, "ci", PlatformCode, tmpRc1, UsingGUI, true);
            
        ci_dbb.updateHostDB(MoreCSI.getBigKFile(CandleHome + "/config/.ConfigData/k" + "ci" + "env"));
        
        String kxcdir = ci_dbb.ReadValue("LDAPSERVER");
        
        xc2_dbb.WriteStuff("KXCDIR", kxcdir);
        ci_dbb.WriteStuff("KXCDIR", kxcdir);            
        
        File tempRc1 = new File(tmpRc1);
        
        if (tempRc1.exists())
        {
            tempRc1.delete();
        }            	
                    	
    }
         
    /**
     * Prepares xs for the local server and builds it. Port and domain come from this host's entry
     * in LDAPSERVER when one is found; MACHINE, LOCALHOST, LDAPHOSTDN and PARTITION are then set
     * from the host name and DMNNAME, KXCDIR gets a default URL when unset, ConfigureRoma(xs)
     * renders the xs files, and ConfigureLDAP configures, starts and seeds the server. Returns the
     * user id and password read at the start; a false from ConfigureLDAP becomes
     * UnabletoStartLDAP.
     */
    String[] preCfgLDAP() throws Exception
	{
        DBaseUtils ci_dbb = (DBaseUtils)DBTable.get("ci");        	   	
        DBaseUtils xs_dbb = (DBaseUtils)DBTable.get("xs");        	   	
        Vector value = new Vector();
	    Vector key = new Vector();

		String useriD = xs_dbb.ReadValue("LDAPUSERID");
		String passwd = xs_dbb.ReadValue("LDAPUSERPW");
				
		boolean qdm = false;
				
       	String serverName = xs_dbb.ReadValue("LDAPSERVER");
		
		String[] res = ParseLocalServer(serverName);

		if (res != null && xs_dbb.ReadValue("LDAPPORT") != null) {
           	    xs_dbb.WriteStuff("LDAPPORT", res[0]);
			    if (res[1] != null) {
			    	xs_dbb.WriteStuff("DMNNAME", res[1]);
			    }
			    if (res[1].indexOf("=") == -1) {
			    	xs_dbb.WriteStuff("QDM", "y");
			    } else {
	                xs_dbb.WriteStuff("QDM", "n");
			    }
		}
	
		String hostname = Utilities.GetHostName();
		String partition = xs_dbb.ReadValue("DMNNAME");
			
		xs_dbb.WriteStuff("MACHINE", hostname);
		xs_dbb.WriteStuff("LOCALHOST", hostname);
		// LDAPHOSTDN pairs host and port, e.g. host1:1389.
		xs_dbb.WriteStuff("LDAPHOSTDN", hostname + ":" + xs_dbb.ReadValue("LDAPPORT"));
		xs_dbb.WriteStuff("PARTITION", partition);

		if ("YES".equals(xs_dbb.ReadValue("DNSQDM"))) {
            qdm = true;
		}
														
		// A dotted partition is rewritten into dc= components, e.g. a.b.c becomes dc=a,dc=b,dc=c;
		// an empty partition yields no tokens and PARTITION keeps the value written above.
		if (qdm == true)
		{
			String dmntoken = null;
			String finaldmntoken = null;
			StringTokenizer tokenizer = new StringTokenizer(partition , ".");
			
			while (tokenizer.hasMoreTokens()) {
				dmntoken = tokenizer.nextToken();
				if (finaldmntoken != null) {
					String temp9 = finaldmntoken + ",";
					dmntoken = temp9 + "dc=" + dmntoken;
				} else {
					dmntoken = "dc=" + dmntoken;
				}
				finaldmntoken = dmntoken;
			}
			if (finaldmntoken != null) {
			    xs_dbb.WriteStuff("PARTITION", finaldmntoken);
			}
		}
	
        // if kxc path not set, set it.....
        if (!Utilities.isDefined(xs_dbb.ReadValue("KXCDIR")))
        {
            String templdaport = xs_dbb.ReadValue("LDAPPORT");

            if (!Utilities.isDefined(templdaport))
            {
                templdaport = defPort;
            }
            xs_dbb.WriteStuff("KXCDIR", "ldap://" + hostname + ":" + templdaport +
			    "/cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example");
        }
    
        ConfigureRoma("xs");

        // The seeding log is cleared before ConfigureLDAP appends to it.
        File oot = new File(CCLogFile);

        if(oot.exists())
        {
                oot.delete();
        }                

        String[] pr = new String[2];
        pr[0] = useriD;
        pr[1] = passwd;

        if (ConfigureLDAP(useriD, passwd, null, null, CCLogFile, true) == false)
        {
            System.out.println("Error encountered during LDAP configuration.");
            throw new UnabletoStartLDAP();
        }
        return pr;
    }

    /**
     * Returns none when xs is not loaded, kxsserv.cnf is missing, LOCALHOST or LDAPPORT is unset,
     * or StartLDAP(false) throws, so it starts the server as a side effect. Otherwise it searches
     * for kxsLdapServer entries and reads replicatype lines: a master line wins at once, a replica
     * line holds unless a later master line appears, and no such line, a failed search or an
     * unreadable result leaves standalone.
     */
    public String GetLocalLDAPType()
    {
        String type = LDAP_STANDALONE;
        DBaseUtils xs_dbb = (DBaseUtils)DBTable.get("xs");        	   	

        if (xs_dbb == null)
        {                                        
            return msgEditConfig.LDAP_NONE;
        }
            
        String configfile = PlatformHome+File.separator+"bin"+File.separator+"kxsserv.cnf";
		        
        File cfgfile = new File(configfile);                
        if (!cfgfile.exists())
        {
            return msgEditConfig.LDAP_NONE;
        }
        
        String port = null;
        String server = null;
        
        try
        {
            port = xs_dbb.ReadValue("LDAPPORT");
            server = xs_dbb.ReadValue("LOCALHOST");

            if (port == null || server == null)
            {
                return msgEditConfig.LDAP_NONE;
            }
                
            StartLDAP(false);
        }
        catch (Exception e)
        {
            return msgEditConfig.LDAP_NONE;
        }

        String outputfile = CandleHome + "/tmp/.tmpsrch";
        
        File fsl = new File(outputfile);              
        
        if (fsl.exists())
        {
            fsl.delete();
        }  
        
        try
        {
            SearchLDAP(server, port, outputfile, "(objectclass=kxsLdapServer)");
        }
        catch (Exception e)
        {
            return type;
        }
    
        try
        {
            FileReader fr = new FileReader(outputfile);
            BufferedReader br = new BufferedReader(fr);
                
            String line = null;
                
            while ((line = br.readLine()) != null)
            {
                if (line.equals("replicatype: replica"))
                {
                    type = msgEditConfig.LDAP_REPLICA;
                }
                else if (line.equals("replicatype: master"))
                {
                    type = msgEditConfig.LDAP_MASTER;
                    break;
                }
            }    
            br.close();
            return type;
        }                
        catch (Exception e)
        {
        }
        return type;
    }

    public boolean ConfigureLDAP(String user_Id, String pass_Wd, String data_Dir, String 
        adminEmail, String transactionLog, boolean creatingDBs) throws ProductNotInstalled
	{
        // Builds and seeds the local directory server and returns true only when every step
        // through the second FileFixUp completed. Exceptions are printed rather than thrown; only
        // a missing xs record set throws. A stored LDAPTYPE of none, or an unset host or port,
        // returns false before anything is written.
        boolean retVal = false;        
        
		String firstConfigFile = PlatformHome+"/ldap/cfg/kxsserv.ori";                

        String configSource = CandleHome+"/tmp/.kxsserv";
        
        DBaseUtils xy_dbb = (DBaseUtils)DBTable.get("xy");        	   	
        DBaseUtils xs_dbb = (DBaseUtils)DBTable.get("xs");        	   	

        if (xs_dbb == null)
        {
            throw new ProductNotInstalled();
        }
		
        System.out.println("Configuring CASP Directory...");                
            
        try
        {
            GetLocalLDAPType();
                
            String ldap_type = xs_dbb.ReadValue("LDAPTYPE");
                
            if (ldap_type.equals(msgEditConfig.LDAP_NONE))
            {
                return retVal;
            }
               	
            String host  = xs_dbb.ReadValue("LOCALHOST");
            String port0  = xs_dbb.ReadValue("LDAPPORT");            
            						
            if (host == null || port0 == null)
            {
                return retVal;
            }
               	 	
            // Credentials are stored under both name pairs, LDAPUSERID/LDAPUSERPW and
            // USERID/PASSWORD, and SRECORD and RRECORD are set to # before the config file is
            // rendered from the xs values.
            xs_dbb.WriteStuff("LDAPUSERID", user_Id);
            xs_dbb.WriteStuff("USERID", user_Id);
            xs_dbb.WriteStuff("LDAPUSERPW", pass_Wd);
            xs_dbb.WriteStuff("PASSWORD", pass_Wd);
            
            xs_dbb.WriteStuff("SRECORD", "#");
            xs_dbb.WriteStuff("RRECORD", "#");

            if (ldap_type.equals(msgEditConfig.LDAP_STANDALONE))
            {
                xs_dbb.WriteStuff("REPLICA", "standalone");
            }
                
            // Pass 1 comments out replicationenabled and serverdn lines in kxsserv.ori before
            // DoSub renders kxsserv.cnf from it, so the rendered file has those lines commented;
            // pass 2 afterwards comments or uncomments them in kxsserv.ori by ldap type.
            FileFixUp(1, firstConfigFile, configSource, ldap_type);
                
            String file_location = PlatformHome+"/ldap/cfg/kxsserv.ori";
                
			DoSub(file_location, PlatformHome+"/bin/kxsserv.cnf", "xs", true, true);
                
            // oldVersion 210, set by RomaPostInstall, selects StopV2LDAP's match on user and port;
            // otherwise StopLDAP's match on the configured port is used. The server is then
            // started with console messages on.
            if (oldVersion == 210) {
                StopV2LDAP();
            } else {
                StopLDAP();
            }

            StartLDAP(true);

            String msgdomain = xs_dbb.ReadValue("DMNNAME");
                        
            if (xy_dbb == null)
            {
               	 System.out.println("\n...The CASP Directory was configured but was not seeded.\n...Remember to seed with the kxymsged.ldf file when MsgEdit is installed later.\n");
            }
            else
            {
                // seed with the msgedit ldif
                String msgEditFile = "kxymsged";
                String ldiffile = CandleHome + "/unix/MsgEdit/cfg/" + msgEditFile + ".txt";
                    
                try
                {
						// The MsgEdit LDIF is rendered into a .txt without comment lines, domain
						// records for DMNNAME are prepended when creatingDBs, and AddObjects loads
						// it; a failure here is only printed, so the method can still return true.
						DoSub(CandleHome+"/unix/MsgEdit/cfg/"+msgEditFile +".ldf", CandleHome+"/unix/MsgEdit/cfg/"+msgEditFile+".txt", "xs", false, true);
                    if (creatingDBs)
                    {
                        AddDomainRecords(msgdomain, ldiffile);
                    }
                    AddObjects(ldiffile, user_Id, pass_Wd, host, port0, transactionLog);
                }
                catch (Exception e)
                {
                    System.out.println("Error seeding: " + e.toString());	
                }
            }
        
            FileFixUp(2, firstConfigFile, configSource, ldap_type);
            retVal = true;
        }
        catch (Exception e)
        {
            System.out.println("Error configuring CASP Directory: " + e.toString());
        }        
        return retVal;
    }

    /**
     * Blanks LDAPUSERID, LDAPUSERPW, USERID and PASSWORD in each of ci, xs, xy and xc1 that is
     * loaded; absent record sets are skipped.
     */
    public void ClearID() throws Exception
    {
        DBaseUtils ci_dbb = (DBaseUtils)DBTable.get("ci");  

        if (ci_dbb != null)
        {
            ci_dbb.WriteStuff("LDAPUSERID", "");
            ci_dbb.WriteStuff("LDAPUSERPW", "");
            ci_dbb.WriteStuff("USERID", "");
            ci_dbb.WriteStuff("PASSWORD", "");
        }
        
        DBaseUtils xs_dbb = (DBaseUtils)DBTable.get("xs");    

        if (xs_dbb != null)
        {
            xs_dbb.WriteStuff("LDAPUSERID", "");
            xs_dbb.WriteStuff("LDAPUSERPW", "");
            xs_dbb.WriteStuff("USERID", "");
            xs_dbb.WriteStuff("PASSWORD", "");
        }
        
        DBaseUtils xy_dbb = (DBaseUtils)DBTable.get("xy");    

        if (xy_dbb != null)
        {
            xy_dbb.WriteStuff("LDAPUSERID", "");
            xy_dbb.WriteStuff("LDAPUSERPW", "");
            xy_dbb.WriteStuff("USERID", "");
            xy_dbb.WriteStuff("PASSWORD", "");
        }
        
        DBaseUtils xc1_dbb = (DBaseUtils)DBTable.get("xc1");  

        if (xc1_dbb != null)
        {
            xc1_dbb.WriteStuff("LDAPUSERID", "");
            xc1_dbb.WriteStuff("LDAPUSERPW", "");
            xc1_dbb.WriteStuff("USERID", "");
            xc1_dbb.WriteStuff("PASSWORD", "");
        }
    }

    /**
     * Renders PlatformHome/ldap/cfg/<file_name>.ldf with xs values into
     * CandleHome/ldap/cfg/<file_name>.txt without comment lines, prepends domain records for
     * domain0 when creatingDBs, and loads the result with AddObjects; any failure is printed, not
     * thrown.
     */
    public void SeedMe(String file_name, boolean creatingDBs, String username, String password, String host, String port0, String transactionlog, String domain0)
    {
        String source = CandleHome + "/ldap/cfg/" + file_name + ".txt";

        try
        {
            DoSub(PlatformHome + "/ldap/cfg/" + file_name + ".ldf", source, "xs", false, true);

            if(creatingDBs != false)
            {
				AddDomainRecords(domain0, source);
            }

            AddObjects(source, username, password, host, port0, transactionlog);
        }
        catch(Exception exc)
        {
            System.out.println("Error seeding: " + exc.toString());	
        }
    }
    
	/**
	 * Renders pdmdir/file_name with xc1 values into a .txt beside it, dropping comment lines and
	 * applying the MQ name rewrite when customMQNaming. Unless noAdd is set, the result is loaded
	 * with AddObjects.
	 */
	public void SeedFile(String file_name, String pdmdir, String user_Id, String pWD, String ldAPhost, String port0, String trans, boolean noAdd, boolean customMQNaming) throws IOException,SQLException, 
		UnabletoAddObject, InterruptedException, ProductNotInstalled, Exception
	{
		String infile = pdmdir + File.separator + file_name;
        String buffer = file_name;

        // Only a dot after the first character counts as an extension, e.g. msgs.ldf becomes
        // msgs.txt, while .ldf or a name with no dot just gains .txt.
        int suffix = file_name.lastIndexOf('.');
        
        if (suffix > 0)
        {
            buffer = file_name.substring(0,suffix);
        }

        String outfile = pdmdir + File.separator + buffer + ".txt";   

        DoSub(infile, outfile, "xc1", false, customMQNaming);
                        	
        if( noAdd == false)
        {           
            AddObjects(outfile, user_Id, pWD, ldAPhost, port0, trans);                       
        }
    }
	
    /**
     * Stops the server, then deletes xs.config, the kxsenv env file and the rendered kxsserv.cnf.
     * The first exception ends the sequence and is only printed, so later files can remain.
     */
    public void UnconfigureLDAP()
    {
        try
        {
            StopLDAP();

			String xsconfig = CandleHome+File.separator+"config"+File.separator+""+"xs"+".config";

            File xsC = new File(xsconfig);

            if (xsC.exists())
            {
                xsC.delete();
            }
			
			String xsenv = CandleHome+File.separator+"config"+File.separator
    			+".ConfigData"+File.separator+"kxsenv";

            File xsE = new File(xsenv);

            if (xsE.exists())
            {
                xsE.delete();
            }
			
			
		 	String xsCFG = PlatformHome+File.separator+"bin"+File.separator
				+"kxsserv.cnf";

            File xsCF = new File(xsCFG);

            if (xsCF.exists())
            {
                xsCF.delete();
            }
        }
        catch(Exception e)
        {
            System.out.println("Exception thrown unconfiguring..." + e);
        }
    }

    /**
     * Accepts names containing .dbb or .DBB anywhere, not only at the end, e.g. a.dbb.old passes
     * while a.Dbb does not.
     */
    class DBBFilter implements FilenameFilter {
	public boolean accept(File dir, String name) {
	    int index = name.lastIndexOf(".dbb");

	    if (index != -1)
		{
		    return true;
		}

	    index = name.lastIndexOf(".DBB");
	    
	    if (index != -1)
		{
		    return true;
		}
	    
	    return false;
	}
}

    public void RemoveLDAP() throws Exception
    {
        // UnconfigureLDAP prints its errors rather than throwing, so DeleteLDAPFiles always runs;
        // its own StopLDAP call can still throw, e.g. NoRunningProcess without xs.
        UnconfigureLDAP();
        DeleteLDAPFiles();
    }

    /**
     * Stops the server, then deletes NEXTID and every file DBBFilter accepts from
     * PlatformHome/ldap/bin.
     */
    public void DeleteLDAPFiles() throws Exception
    {
        StopLDAP();

        String my = PlatformHome+File.separator+"ldap"+File.separator+"bin";

        File nxt = new File(my, "NEXTID");

        if (nxt.exists())
        {
            nxt.delete();
        }

        DBBFilter dbbf = new DBBFilter();

        String files[] = new File(my).list(dbbf);

        for(int i=0; i<files.length; i++)
        {
            File del = new File(my, files[i]);

            if (del.exists())
            {
                del.delete();
            }

        }
    }        

    /**
     * Starts the server if needed, searches with srch into CandleHome/tmp/.delsrch, and from each
     * line containing dn: takes the text from the first cn= onward; all names go to one ldapdelete
     * call. E.g. dn: cn=s1,dc=a and dn: cn=s2,dc=a give the arguments cn=s1,dc=a cn=s2,dc=a. With
     * no such line nothing is deleted; a non-zero status from either tool throws.
     */
    public void DeleteObjects(String host, String port0, String srch, String adm_id, String Passwd) throws Exception
    {
        StartLDAP(true);
        String file = CandleHome+File.separator+"tmp"+File.separator+".delsrch";
                         
        File f = new File(file);

        if (f.exists())
        {
            f.delete();
        }

        try
        {
            int searchStatus = SearchLDAP(host, port0, file, srch);

            if (searchStatus != 0)
            {
                throw new Exception("ldapsearch exited with status " + searchStatus);
            }
                
            BufferedReader in = new BufferedReader(new FileReader(file));
            String str = null;
                
            String delcmd = null;
                
            while ((str = in.readLine()) != null)
            {
                String st;
         
                if (str.indexOf("dn:") != -1)
                {
                    int pos = str.indexOf("cn=");
                    
                    if (pos != -1)
                    {
                        st = str.substring(pos);
                        delcmd = (delcmd == null) ? st : delcmd + " " + st;
                    }
                }
            }
            in.close();                                        
            
            if (delcmd == null)
            {
                return;
            }
            
            String path = PlatformHome+"/bin/ldapdelete -h " + host + " -D cn="+adm_id+" -w " + Passwd + " -p " + port0 + " " + delcmd;
                
            Process p = ExecuteCommand(path);
                    
            int exitStatus = p.waitFor();

            if (exitStatus != 0)
            {
                throw new Exception("ldapdelete exited with status " + exitStatus);
            }
        }        
        catch (Exception e)
        {
            throw e;
        }        
    }        

    public void DeleteServerObjects(String pHost, String port, String adm_id, String Passwd) throws Exception
    {
        DeleteObjects(pHost, port, "(objectclass=kxsLdapServer)", adm_id, Passwd);
	}

    /**
     * prints the error and exits with an error code;
     * if sev is set, it waits for the user before exiting
     * @param sev if set, waits for user enter
     * @param err the error message
     */
    static void HandleErrorException(boolean sev, String err)
    {
        // Any exception from printing or reading the reply is dropped, so System.exit is reached
        // in every case.
        try
        {
            System.out.println(err);
            
            if (sev)
            {
                System.out.print("Severe error encountered, enter to stop.");
                Utilities.ReadString();            
            }
        }        
        catch(Exception exc)
        {
            // prevent recursive failure
        }
        System.exit(-1);
    }
    
    /**
     * Inserts the domain entries for the given dotted domain before the first record of the LDIF file
     */
    boolean AddDomainRecords(String domain, String Infile) throws Exception
        {
        String finaldomain = domain;
        String tempdomain = null;
        String aa = ".";
        Stack dstack = new Stack();
        int mov = 0;
        
        // The domain is split on dots onto a stack so the last label pops first; e.g. a.b.c pushes
        // a, b, c and emits dc=c, then dc=b,dc=c, then dc=a,dc=b,dc=c, each parent before its
        // child. An empty domain pushes nothing and adds no records.
        do
            {
            mov = finaldomain.indexOf(aa);
            if (mov > -1)
        {
            tempdomain = finaldomain.substring(0, mov);
            dstack.push(tempdomain);
            finaldomain = finaldomain.substring(mov + 1);
            }
        }
        while (mov > -1);
        
        tempdomain = finaldomain;
            
        if (tempdomain.length() > 0)
        {
            dstack.push(tempdomain);
        }  
        
        FileReader frr = null;
        BufferedReader brr = null;
        String mline = null;
        
        File f = null;

        String tmpname = CandleHome+File.separator+"tmp"+File.separator+".tmpldf";
                        
        f = new File(tmpname);

        if (f.exists())
        {
            f.delete();
        }
        
        // Infile is read from a temporary copy because the FileWriter below truncates Infile
        // before it is rewritten.
        Utilities.CopyFile(Infile, tmpname);
        
        frr = new FileReader(tmpname);
        brr = new BufferedReader(frr);
        FileWriter fw = null;

        f = new File(Infile);
            
        fw = new FileWriter(f);

        String def = null;  
        boolean sent = false;

        while ((mline = brr.readLine()) != null)
        {
            // The records go before the first line that is non-empty and does not start with #, so
            // leading comments and blank lines stay on top; each record is a dn line, objectclass:
            // domain and a dc line followed by a blank line. A file with no such line gets no
            // records, yet the method still returns true.
            if (sent == false && mline.length() != 0 && mline.charAt(0) != '#')
            {
                while (!dstack.empty())
                {
                    String temp = (String)dstack.pop();
                    if (def == null)
                    {
                        def = "dc="+temp;
                    }
                    else
                    {
                        def = "dc="+temp+","+def;
                    }    

                    String hl = "dn: " + def;
                    String ixobj1 = "objectclass: domain";
                    String ixobj2 = "dc: " + temp + "\n";
                    			
                    fw.write(hl + "\n");
                    fw.write(ixobj1+"\n");
                    fw.write(ixobj2+"\n");			
                }

                sent = true;
                fw.write(mline + "\n");
            }    
         	else
            {
                fw.write(mline + "\n");
            }
        }    
        brr.close();
        fw.close();
        
        File tF = new File(tmpname);

		if (tF.exists())
        {
            tF.delete();
        }
	return true;
        }

    public String GetKrrContext(boolean retArg, String host) throws Exception
    {
        String ctx = "";
        
        DBaseUtils xc2_dbb = null;
        String kxcdir = null;
            
        xc2_dbb = (DBaseUtils)DBTable.get("xc2");

        if (xc2_dbb != null)
        {
            kxcdir = xc2_dbb.ReadValue("KXCDIR");
        }
        
        if (kxcdir != null)
        {
            ctx = ExtractServerContext(kxcdir, host);
        }
            
        if (ctx.length() > 0 && retArg)
        {
            ctx = "-ctx " + ctx;
        }
        
        return ctx;
    }    

    public void RunKrrcheck(String host, String port, String ctx, String file) throws IOException,SQLException, 
		UnabletoAddObject, InterruptedException, ProductNotInstalled, UnabletoChmod, Exception
        {
	String command = "";

        // The -ctx prefix is added here whatever ctx holds, so callers pass the bare context.
        ctx = "-ctx " + ctx;

	command = PlatformHome+"/bin/krrcheck -h " + host + " -p "+port+" " + ctx;
			  
        RunXML(command, file);
	}
	
    public void RunKrrexp(String host, String port, String ctx, String arg, String infile, String outfile) throws IOException,SQLException, 
		UnabletoAddObject, InterruptedException, ProductNotInstalled, UnabletoChmod, Exception
	{
	String command = "";

        ctx = "-ctx " + ctx;

	command = PlatformHome+"/bin/krrexp -h " + host + " -p "+port+" " + ctx + " " + arg +
            " -f "+infile;
		  
        RunXML(command, outfile);
	}    
    
	public void RunKrrdel(String host, String port, String ctx, String username, String password, String options, String file) throws IOException,SQLException, 
		UnabletoAddObject, InterruptedException, ProductNotInstalled, UnabletoChmod, Exception
	{
	String command = "";

        // Credentials and options are placed after -D, -w, -h, -p and the context, in that order,
        // and the command runs through RunXML.
        ctx = "-ctx " + ctx;

	command = PlatformHome+"/bin/krrdel -D " + username + " -w " + password + " -h "+host +" -p " + port + " " + ctx + " " + options;
		  
        RunXML(command, file);
	}	
    
	
	/**
	 * Builds a krrimp command; overwrite adds -o, and options follows -f as the input argument.
	 */
	public void RunKrrimp(String username, String password, String host, String port, String ctx, boolean overwrite, String options, String outfile) throws IOException,SQLException, 
		UnabletoAddObject, InterruptedException, ProductNotInstalled, UnabletoChmod, Exception
        {
                String overwriteflag = " ";
                
                if (overwrite)
                {
                    overwriteflag = " -o ";
                }

                ctx = "-ctx " + ctx;
                
                String command = PlatformHome+"/bin/krrimp -D " + username + " -w " + password + " -h "+host +" -p " + port + " " + ctx + " " + overwriteflag + "-f "+options;
                
                RunXML(command, outfile);
        }	
    
	/**
	 * Runs a command in the xm environment: ConfigureRoma(xm) first, which throws
	 * ProductNotInstalled when xm is not loaded. CandleHome/config/xm.env gets an export line for
	 * each EnvSettings entry not starting with # or ., with lines starting with . copied as they
	 * are; xm.sh sources that file and runs the command. Output is appended to outfile under a
	 * header, and both scripts are deleted at the end.
	 */
	public void RunXML(String commandline, String outfile) throws IOException,Exception, UnabletoChmod, ProductNotInstalled
	{
    	String command = commandline;

        // configure xm
        ConfigureRoma("xm");
        
        DBaseUtils xm_dbb = (DBaseUtils)DBTable.get("xm"); 
            
        if (xm_dbb == null)
        {
                throw new ProductNotInstalled();
        }                

        String envfile = CandleHome+"/config/"+"xm"+".env";
        RandomAccessFile xmenv=new RandomAccessFile(envfile, "rw");            	
        String date_String = DateFormat.getDateInstance().format(new Date());
        String time_String = DateFormat.getTimeInstance().format(new Date());
        String[] envp = xm_dbb.EnvSettings(null);

        xmenv.writeBytes("#!/bin/ksh\n");
        
        for (int i = 0; i < envp.length; i++)
        {
            if (!envp[i].startsWith("#") && !envp[i].startsWith("."))
            {
                String temp2 = "export "+envp[i];
                xmenv.writeBytes(temp2  + "\n");
            }
            else if (envp[i].startsWith("."))
            {
                xmenv.writeBytes(envp[i] + "\n");
            }
        }        
        
        xmenv.close();      
            
        String envfile2 = CandleHome+"/config/"+"xm"+".sh";
        RandomAccessFile xmenv2=new RandomAccessFile(envfile2, "rw");            	

        xmenv2.writeBytes("#!/bin/ksh\n");
        
        xmenv2.writeBytes(". "+envfile  + "\n");
        xmenv2.writeBytes(command  + "\n");
    
		xmenv2.close();      
	    
        // The script is executed by path, so it must be executable; a failing chmod throws
        // UnabletoChmod before anything runs.
        String temp3 = "chmod 755 "+envfile2;        
        Process p = Runtime.getRuntime().exec(temp3);
        int exitStatus = p.waitFor();

		if (exitStatus != 0)
        {
			throw new UnabletoChmod();			
        }				        
        p = Runtime.getRuntime().exec(envfile2);
                
        try
        {
            if (outfile != null)
            {
                int b;    
                InputStream stderr = p.getInputStream() ;
                FileWriter fw = new FileWriter(outfile, true);
                fw.write(command + " performed from " + Utilities.GetHostName() + " on " + date_String 
                         + " at "+ time_String + "\n");
                while ((b=stderr.read())!=-1)
                {
                    fw.write(b);
                }
                fw.write("\n\n");
                fw.close();
            }
        }
        catch(Exception e)
        {
            System.out.println("Trying to capture output exception caught: " + e);
        }

        File tempfile = new File(envfile2);        
        tempfile.delete();

        tempfile = new File(envfile);        
        tempfile.delete();
    }

    
    /**
     * Builds the bin and lib search paths from candidate directories that exist, in a fixed order:
     * the lib directory of ci's ARCHITECTURE, RomaHome toolkit, mgmt and bin, PlatformHome bin and
     * lib, the ObjectAccess, FSAccess and connectors apps, then fixed system library directories.
     * The local BinPath and LibPath hide the static fields and are copied to them only at the end.
     * ci must be loaded.
     */
    void GetBinLibPath()
    {
        String BinPath = new String();
        String LibPath = new String();

        String bSep = new String();
        String lSep = new String();
            
        DBaseUtils ci_dbb = (DBaseUtils)DBTable.get("ci");        	   	

        // add ci lib 
        String ciBin = CandleHome+File.separator+
                ci_dbb.ReadValue("ARCHITECTURE")+File.separator+"lib";

        File cibinthere = new File(ciBin);

        if(cibinthere.exists())
        {
        	LibPath = LibPath + lSep + ciBin;
        }

        // bSep and lSep stay empty until their path has content, so an existing first entry gets
        // no leading separator; e.g. with only toolkit/bin and common/bin present BinPath is
        // RomaHome/toolkit/bin:PlatformHome/bin.
        if (LibPath.length() > 0)
        {
            lSep = File.pathSeparator;
        }
            
        String toolkitBin = RomaHome+File.separator+
                "toolkit"+File.separator+"bin";

        String toolkitLib = RomaHome+File.separator+
            "toolkit"+File.separator+"lib";
        
        File tBin = new File(toolkitBin);    

        if(tBin.exists())
        {
            BinPath = BinPath + bSep + toolkitBin;
        }

        File tLib = new File(toolkitLib);    
        
        if (tLib.exists())
        {
            LibPath = LibPath + lSep + toolkitLib;
        }            

        if (BinPath.length() > 0)
        {
            bSep = File.pathSeparator;
        }

        if (LibPath.length() > 0)
        {
            lSep = File.pathSeparator;
        }
                    
        String mgmtBin = RomaHome+File.separator+
            "mgmt"+File.separator+"bin";
        
        String mgmtLib = RomaHome+File.separator+
            "mgmt"+File.separator+"lib";
        
        File mBin = new File(mgmtBin);    
        
        if(mBin.exists())
        {
            BinPath = BinPath + bSep + mgmtBin;
        }

        File mLib = new File(mgmtLib);    
        
        if (mLib.exists())
        {
            LibPath = LibPath + lSep + mgmtLib;
        }            

        if (BinPath.length() > 0)
        {
            bSep = File.pathSeparator;
        }

        if (LibPath.length() > 0)
        {
            lSep = File.pathSeparator;
        }
                    
        String binBin = RomaHome+File.separator+
            "bin";
        
        String binLib = RomaHome+File.separator+
            "lib";
        
        File bBin = new File(binBin);    
        
        if(bBin.exists())
        {
            BinPath = BinPath + bSep + binBin;
        }
        
        File bLib = new File(binLib);    
        
        if (bLib.exists())
        {
            LibPath = LibPath + lSep + binLib;
        }            

        if (BinPath.length() > 0)
        {
            bSep = File.pathSeparator;
        }

        if (LibPath.length() > 0)
        {
            lSep = File.pathSeparator;
        }
                    
        String pfBin = PlatformHome+File.separator+"bin";                    
        String pfLib = PlatformHome+File.separator+"lib";                    
                    
        File pBin = new File(pfBin);    
        
        if(pBin.exists())
        {
            BinPath = BinPath + bSep + pfBin;
        }
        
        File pLib = new File(pfLib);    
        
        if (pLib.exists())
        {
            LibPath = LibPath + lSep + pfLib;
        }            

        if (BinPath.length() > 0)
        {
            bSep = File.pathSeparator;
        }

        if (LibPath.length() > 0)
        {
            lSep = File.pathSeparator;
        }

        // add object access...
            
        String objBin = PlatformHome+
            File.separator+"apps"+File.separator+"ObjectAccess"+
            File.separator+"bin";
        
        String objLib = RomaHome+File.separator+
            LibArch+File.separator+
            "apps"+File.separator+"ObjectAccess"+File.separator+
            "lib";
        
        File objectBin = new File(objBin);    
        
        if(objectBin.exists())
        {
            BinPath = BinPath + bSep + objBin;
        }
            
        File objectLib = new File(objLib);    
        
        if (objectLib.exists())
        {
            LibPath = LibPath + lSep + objLib;
        }   

        // add FileSystem access...
        String fsBin = PlatformHome+
            File.separator+"apps"+File.separator+"FSAccess"+
            File.separator+"bin";
        
        String fsLib = RomaHome+File.separator+
            LibArch+File.separator+
            "apps"+File.separator+"FSAccess"+File.separator+
            "lib";
        
        File fsys = new File(fsBin);    
        
        if(fsys.exists())
        {
            BinPath = BinPath + bSep + fsBin;
        }
            
        fsys = new File(fsLib);    
        
        if (fsys.exists())
        {
            LibPath = LibPath + lSep + fsLib;
        }            


 	    // add connectors
        String connBin = PlatformHome+
            File.separator+"apps"+File.separator+"connectors"+
            File.separator+"bin";
        
        String connLib = RomaHome+File.separator+
            LibArch+File.separator+
            "apps"+File.separator+"connectors"+File.separator+
            "lib";
    
        File connectorBin = new File(connBin);    
        
        if(connectorBin.exists())
        {
            BinPath = BinPath + bSep + connBin;
        }
            
        File connectorLib = new File(connLib);    
        
        if (connectorLib.exists())
        {
            LibPath = LibPath + lSep + connLib;
        }            

            
        // add RV lib
        String rvptr = "/opt/tibco/rv/lib";
            
        // The fixed system directories are always prefixed with File.pathSeparator, whatever
        // LibPath holds at that point.
        File rvfile = new File(rvptr);
            
        if(rvfile.exists())
        {
            LibPath = LibPath + File.pathSeparator + rvptr;
        }

        String rvptr2 = "/opt/RV/lib";
            
        File rvfile2 = new File(rvptr2);
            
        if(rvfile2.exists())
        {
            LibPath = LibPath + File.pathSeparator + rvptr2;
        }

        // add MQ lib
        File mqbin = new File("/usr/lpp/mqm/lib");
            
        if(mqbin.exists())
        {
            LibPath = LibPath + File.pathSeparator + mqbin;
        }

        mqbin = new File("/opt/mqm/lib");
            
        if(mqbin.exists())
        {
            LibPath = LibPath + File.pathSeparator + mqbin;
        }
            
            msgEditConfig.BinPath = BinPath;
            msgEditConfig.LibPath = LibPath;
	}            

    /**
     * Runs a command line through a generated ksh script at CandleHome/tmp/runcmd that removes
     * itself on start, sources RomaHome/roma.ksh and then runs the line, so the command sees that
     * environment and shell syntax such as quotes and 2>&1 works. A failure to write or start the
     * script is printed and null is returned; a failed chmod is only printed.
     */
    static Process ExecuteCommand(String commandline)
    {
        Process p = null;

		try
        {
            String extra = CandleHome+"/tmp/runcmd";
            File extraFile = new File(extra);

            if (extraFile.exists())
            {
                extraFile.delete();
            }

            RandomAccessFile raf = new RandomAccessFile(extra, "rw");
            raf.writeBytes("#!/bin/ksh\n");
            raf.writeBytes("rm -f \"$0\"\n");
            raf.writeBytes(". "+RomaHome + "/roma.ksh" + "\n");
            raf.writeBytes(commandline + "\n");
	    		raf.close();

		   String temp3 = "chmod 755 "+extra;        
    		   Process p2 = Runtime.getRuntime().exec(temp3);
      		   int exitStatus = p2.waitFor();
		
			if(exitStatus != 0)
			{
				System.out.println("Unable to chmod tmp script");
			}
        
            p = Runtime.getRuntime().exec(extra);
        }
        catch (Exception e)
        {
            System.out.println("Unable to write tmp script");	
        }                        
        return p;
    }            

    /**
    * Finds the entry for this host in a ;-separated server list and returns its port and domain
    */
    String[] ParseLocalServer(String server)
    {
        String dn = server;

        String[] pv = new String[2];

        if (!Utilities.isDefined(dn))
        {
            return null;
        }
        
        try
        {
            String machine = Utilities.GetHostName();
            StringTokenizer strtok = new StringTokenizer(dn, ";");

            while (strtok.hasMoreTokens())
            {
                String tpd = null;
                String javatpd = strtok.nextToken();        
                String basedn = null;

                int imp1 = javatpd.indexOf(machine);

                if (imp1 == -1)
                {
                    continue;
                }

                String tpg = javatpd.substring(imp1 + machine.length() +1);
                int baseLoc = tpg.indexOf("/");
                        
                if(baseLoc == -1)
                {
                    tpd = tpg;
                }
                else
                {
                    tpd = tpg.substring(0, baseLoc);	
                }

                if (baseLoc != -1)
                {
                    if (baseLoc < tpg.length())
                    {
                        basedn = tpg.substring(baseLoc+1);
                    }
                }
                        
                if (tpd != null)
                {
                    // An entry with no /base yields the domain vendor.example.
                    if (basedn == null)
                    {
                        pv[0] = tpd;
                        pv[1] = "vendor.example";
                        return pv;
                    }
                    
                    // The base is read as name=value pairs: a leading cn pair and the next two
                    // pairs are skipped, a first pair other than cn starts collecting at once, and
                    // collected values are joined with dots. E.g.
                    // cn=RomaContext,dc=Context,dc=Roma,dc=a,dc=b and dc=a,dc=b both give a.b. A
                    // later non-dc name stops collecting and the base is returned as written, e.g.
                    // cn=x,dc=y,dc=z,o=q; an odd token count throws and also leaves it as written.
                    StringTokenizer st = new StringTokenizer(basedn, "=,");
            	    
                    try
                    {
                        int okval = 0;
                        boolean failed = true;
                        String enc = new String();
                        String invert = new String();

                        while (st.hasMoreTokens())
                        {
                            String token = st.nextToken();
                            String nxtoken = st.nextToken();

                            if (!token.equalsIgnoreCase("dc") && okval > 1)
                            {
                					failed = false;
                    					break;
						}
						
						if (okval == 0 && !token.equalsIgnoreCase("cn"))
                        {
                            okval = 3;
                        }
                    				
                        if (okval > 2)
                        {
                            enc = enc + invert + nxtoken;                        			
                            invert = ".";
                        }
                        okval++;		        		    		
                    }
                    if (failed == true)
                    {
                        basedn = enc;
                    }    
                    }
                        
                    catch (Exception e)
                    {
                    }
                    
                    pv[0] = tpd;
                    pv[1] = basedn;
                    return pv;
                }
            }
        }
        catch (Exception e)
        {
        }                
        // null when no entry names this host, the server text is undefined, or anything throws
        // outside the base parsing.
        return null;
    }
    
    String[] ExtractServerInfo(String dn)
    {

        String host = null;
        String basedn = null;
        String port = null;
            
        try
        {
            StringTokenizer strtok = new StringTokenizer(dn, ";");

            if (!strtok.hasMoreTokens())
            {
                return null;
            }
            String javatpd = strtok.nextToken();
                
            StringTokenizer st = new StringTokenizer(javatpd, "/");
                
            String ldapurl = st.nextToken();
            String ldaphost = st.nextToken();
            String ldapdn = st.nextToken();

            String ttemp1 = "";
            port = "";
                
            int colonIndex = ldaphost.indexOf(":");          
                
            if (colonIndex != -1)
            {
                host = ldaphost.substring(0, colonIndex);
                ttemp1 = ldaphost.substring(colonIndex+1);
                port = ttemp1;
            }
            else
            {
                host = ldaphost;
            }
            
            basedn = ldapdn;
            StringTokenizer strtok2 = new StringTokenizer(ldapdn, "=,");

            if (strtok2.hasMoreTokens())
            {                
                int okval = 0;
                boolean failed = true;
                String enc = new String();
                String invert = new String();

                while (strtok2.hasMoreTokens())
                {
	    					String token = strtok2.nextToken();
	    					String arg2 = strtok2.nextToken();
	    					
						if (!token.equalsIgnoreCase("dc") && okval > 1)
						{
                failed = false;
            				break;
						}
						
						if (okval == 0 && !token.equalsIgnoreCase("cn"))
                        {
               		            okval = 3;
                        }
                    				
                    if (okval > 2)
                        {
                            enc = enc + invert + arg2;                        			
                            invert = ".";
                        }
                        okval++;		        		    		
                        }
                if (failed == true)
                    {
                    basedn = enc;
                }    
                        }
                }
            
            catch (Exception e)
            {
                return null;
            }
            
            String[] pv = new String[3];
            pv[0] = host;
            pv[1] = port;
            pv[2] = basedn;
            
            return pv;
    }        

    /**
     * Derives PARTITION for xc1. For DNS with qdm a dotted name becomes dc= components, a.b giving
     * dc=a,dc=b; without qdm the DNS partition is used as given. For a URL only the first
     * ;-separated entry is read and its DN loses its first three comma components, e.g.
     * cn=RomaContext,dc=Context,dc=Roma,dc=a,dc=b gives dc=a,dc=b. A missing value or a URL
     * failing before that point falls back to dc=vendor,dc=example.
     */
    void WritePartition(String kxcdir, String dnsPartition, boolean qdm)
        throws Exception
    {
        String myPartition = null;

        if (kxcdir.equalsIgnoreCase("DNS")) 
        {
            if (qdm)
            {
                StringTokenizer tokenizer = new StringTokenizer(dnsPartition, ".");
                    
                while (tokenizer.hasMoreTokens()) 
                {
                    String dmntoken = tokenizer.nextToken();
                
                    if (myPartition != null)
                    {
                        String temp9 = myPartition + ",";
                    
                        dmntoken = temp9 + "dc=" + dmntoken;
                    }    
                        else
                    {
                        dmntoken = "dc=" + dmntoken;
                    }    
		
                    myPartition = dmntoken;
                }
            }                                    
                
            if (myPartition == null)
            {
                myPartition = dnsPartition;
            }
        }
        else 
        {
            /*
             * only the first server in the list is used
             */
            StringTokenizer st = new StringTokenizer(kxcdir, ";");
            
            String ldapurl = kxcdir;
            
            if (st.hasMoreTokens())
            {
                ldapurl = st.nextToken();
            }
            st = new StringTokenizer(ldapurl, "/");
            try 
            {
		String protocol = st.nextToken();
		String server = st.nextToken();
		String rdn = st.nextToken();

		// skip the first three rdn components
		StringTokenizer ldapdntokens = new StringTokenizer(rdn, ",");
		ldapdntokens.nextToken();
		ldapdntokens.nextToken();
		ldapdntokens.nextToken();

		// From here on myPartition is non-null, so a DN with exactly three components stores an
		// empty partition instead of the fallback.
		myPartition = new String("");
		String comma = "";
                    
		while (ldapdntokens.hasMoreTokens()) 
                {
                    myPartition = myPartition + comma + ldapdntokens.nextToken();
                    comma = ",";
                }
            }              
            catch(Exception e) 
            {
            }               
        }

        if (myPartition == null) 
        {
            myPartition = "dc=vendor,dc=example";
        }

        ((DBaseUtils)DBTable.get("xc1")).WriteStuff("PARTITION", myPartition);
        }

    /**
     * Walks input recursively: files accepted by LDIFFilter are added to LDIFList as input/name,
     * then every subdirectory is visited the same way, so a directory's own matches come before
     * those of its subdirectories. LDIFList must already be non-null.
     */
    void GetLDIFFiles(String input, String[] extensions)
        {
        String tempString = null;
        File getfile = null;
        
        getfile = new File(input);
        String flist[] = getfile.list(new LDIFFilter(extensions));
    
        for (int i=0; i<flist.length; i++)
            {
            tempString = flist[i];
            LDIFList.addElement(input + File.separator + flist[i]);
            }
    
        String[] dirlist = getfile.list();
        boolean get = false;
        
        int dl = dirlist.length;
        
        for (int i = 0; i<dl; i++)
            {
            get = new File(input, dirlist[i]).isDirectory();
            if (get != false)
            {
                GetLDIFFiles(new File(input, dirlist[i]).getAbsolutePath(), extensions);
            }
        }
        }

    /**
     * Renders file with the add product's values, keeping comment lines and the MQ rewrite on, and
     * sets the result to 755; a missing file is skipped. A non-empty pipeOut replaces the text
     * from the last dot on, e.g. run.tmpl with .sh gives run.sh; otherwise the file is rewritten
     * in place through DoSub's temporary copy. Errors are printed, not thrown.
     */
    void StringSubst(String pipeOut, String add, String file)
    {
        String outfile = null;

        File oot = new File(file);

        if (!oot.exists())
        {
            return;
        }            

        try
        {
            if (pipeOut != null && !pipeOut.equals("")) 
                {
                int dotIndex = file.lastIndexOf(".");

                if (dotIndex >= 0)
                    {
                    outfile = (file.substring(0, dotIndex)) + pipeOut;
                        } 
                    else 
                    {
                    outfile = file + pipeOut;
                    }
                    DoSub(file, outfile, add, true, true);
                Utilities.chMod(outfile, 755);
                } 
            else 
                {
                outfile = file;
                DoSub(file, outfile, add, true, true);
                Utilities.chMod(outfile, 755);
            }
        }
        catch (Exception e)
        {
            System.out.println("Error encountered updating file:" + e.toString());
        }
    }                    

    /**
     * Copies infile2 to outfile line by line, replacing only the first occurrence of oringinal in
     * each line, e.g. ab replaced by X turns abab into Xab. An empty oringinal matches at position
     * 0, so replacePat is prepended to every line. Same-path calls read from the .cpysub temporary
     * copy, as in DoSub.
     */
    void ReplaceString(String infile2, String outfile, String oringinal, String replacePat) throws Exception
    {
        String infile = infile2;
            
        File outf = new File(outfile);

            boolean tmpCopy = false;
            
            if(infile2.equals(outfile))
            {
                File temp = new File(infile2);
                Utilities.CopyFile(infile2, CandleHome+"/tmp/.cpysub");
                infile = CandleHome+"/tmp/.cpysub";
                tmpCopy = true;
            }
            
            if(outf.exists())
        {
            outf.delete();
        }            

        RandomAccessFile ras = null;
        RandomAccessFile ras2 = null;

            String pdString = null;

            int pos = -1;
            int find = oringinal.length();
            String before = null;
            String after = null;

            ras = new RandomAccessFile(infile, "r");
        ras2 = new RandomAccessFile(outfile, "rw");

        while (true)
        {
                pdString = null;
                before = null;
            after = null;

            pdString = ras.readLine();

            if(pdString == null)
            {
                break;
            }

            pos = pdString.indexOf(oringinal);

            if(pos != -1)
            {
                if(pos > 0)
                {
                    before = pdString.substring(0, pos);
                }    
                            else
                {
                    before = new String();
                }
							
                if((pos + find) < pdString.length())
                {
                    after = pdString.substring(pos+find);
                }
                            else
                {
                    after = new String();
                }

                        pdString = before + replacePat + after;
            }

                    ras2.writeBytes(pdString + "\n");
                }    

        ras.close();
        ras2.close();

            if (tmpCopy)
            {
                File temp = new File(infile);
                temp.delete();
            }
        }            

        /**
         * Returns the DN part of the first ;-separated URL when its host equals host, case
         * ignored; an empty dn, a different host or fewer than three /-separated parts give an
         * empty string.
         */
        String ExtractServerContext(String dn, String host)
        {
            String javatpd = null;
            String port = null;
            
            try
            {
                StringTokenizer strtok = new StringTokenizer(dn, ";");

                if (!strtok.hasMoreTokens())
                {
                    return "";
                }
                
                javatpd = strtok.nextToken();
        
                StringTokenizer st = new StringTokenizer(javatpd, "/");
                
                String ldapurl = st.nextToken();
                String ldaphost = st.nextToken();
                String ldapdn = st.nextToken();
            String ldapctx = "";

                String ttemp1 = "";
                port = "";
                String host2 = "";

                int colonIndex = ldaphost.indexOf(":");
               
                if (colonIndex != -1)
                {
                host2 = ldaphost.substring(0, colonIndex);
                    ttemp1 = ldaphost.substring(colonIndex+1);
                port = ttemp1;
                }
                else
                {
                host2 = ldaphost;
                }

            if (!host2.equalsIgnoreCase(host))
            {
                return "";
            }

            ldapctx = ldapdn;
            
                return ldapctx;
        }            
            catch (Exception e)
            {
            }
            return "";
        }

	/**
	 * Rewrites firstfile in place, using inputfile as a scratch copy that is deleted afterwards.
	 * Pass 1 puts # before every uncommented line mentioning replicationenabled or serverdn. Any
	 * other pass does the same for standalone, but for master or replica strips one leading # from
	 * such lines, e.g. #serverdn x becomes serverdn x and ##serverdn x becomes #serverdn x; other
	 * types leave them alone.
	 */
	void FileFixUp(int whatw, String firstfile, String inputfile, String ldap_type) throws Exception
	{
        RandomAccessFile raf1=null;
		RandomAccessFile raf2=null;
        String str2 = null;
		String str1;

		// firstfile is deleted after copying so the rw writes below start on an empty file and no
		// old tail remains.
		Utilities.CopyFile(firstfile, inputfile);

        File oot2 = new File(firstfile);

        if(oot2.exists())
        {
            oot2.delete();
        }            

		raf2 = new RandomAccessFile(firstfile, "rw");
        raf1 = new RandomAccessFile(inputfile, "r");

        while((str1 = raf1.readLine())!= null)
        {
            str1 = str1+"\n";

            if(whatw == 1)
            {
                if(str1.indexOf("replicationenabled") != -1 && !str1.startsWith("#"))
                {
					String skip = str1;
					skip = "#"+skip;
					str1 = skip;
                }
				else if(str1.indexOf("serverdn") != -1 && !str1.startsWith("#"))
				{
				    String skip = str1;
				    skip = "#"+skip;
				    str1 = skip;
				}
            }
			else
			{
				if(str1.indexOf("replicationenabled") != -1 || str1.indexOf("serverdn") != -1)
				{
					if(ldap_type.equals(LDAP_STANDALONE) && !str1.startsWith("#"))
					{
						String skip = str1;
						skip = "#"+skip;
						str1 = skip;
					}
					else if((ldap_type.equals(LDAP_MASTER) || ldap_type.equals(LDAP_REPLICA)) && str1.startsWith("#"))
					{
						str2 = str1.substring(1);
		  				String skip = null;
			    		skip = str2;
			    		str1 = skip;
					}
				}
			}
			raf2.writeBytes(str1);
        }

        raf2.close();
        raf1.close();

        File oot1 = new File(inputfile);
        if(oot1.exists())
        {
            oot1.delete();
        }            
	}                    

        /**
         * Prepares the LDAP directories and version data before configuration. It creates
         * BackupDir, logDir and dbbDir, each one level by mkdir, then finds the first registered
         * roma-type xs product whose architecture resolves. For it, curVersion comes from the
         * registry .ver file; an old_registry/Pre_CT99_Roma file sets oldVersion 210 and names the
         * old home whose bin LDAP data is copied in, otherwise oldVersion comes from the old .ver
         * file. PlatformHome/bin data is then copied to BackupDir, and .eBP_PreConfig.sh runs if
         * present.
         */
        public void RomaPostInstall(ProductDB products) throws Exception
        {

            String cfgHome = PlatformHome+"/bin/";
            File ldapbackupdirfile = new File (BackupDir);
            
        	if(!ldapbackupdirfile.exists())
        	{
        		ldapbackupdirfile.mkdir();
        	}
        	
 			File logDirfile = new File (logDir);
        	
        	if (!logDirfile.exists())
        	{
        		logDirfile.mkdir();
        	}

 			File dbbDirfile = new File (dbbDir);
        	
        	if (!dbbDirfile.exists())
        	{
        		dbbDirfile.mkdir();
        	}

                // check for any Pre-CT99 version of Roma and backup/migrate prereqs

                Vector vfn = products.getVerFileNames();

                String backupRegistry = null;

                String chk = null;
                String ldapRegistry = null;

                for (int r = 0; r < vfn.size(); r++) {            
                    String productName0 = (String)vfn.elementAt(r);
                    // Version file names are read as a two-letter product code, the version text,
                    // then .ver, e.g. xs300.ver gives code xs and version 300.
                    String productCode0 = productName0.substring(0, 2);
                    String productVersion0 = productName0.substring(2, productName0.indexOf(".ver"));
                    
                    String productEntry0 = products.getProdType(productCode0);

                    if (productEntry0.equalsIgnoreCase("roma")) {  
                        RunTimeChecks rtc = new RunTimeChecks(CandleHome, PlatformCode, productCode0);
                        String binarch0 = rtc.getBinArch();
                        String libarch0 = rtc.getLibArch(binarch0);

                        if (!(binarch0.equals("None") || libarch0.equals("None"))) {

                            // set up Pre-CT99 Roma registry & directory content backup process
                            if (productCode0.equals("xs")) {
                                chk = productName0;
                                break;
                            }
                        }
                    }
                }

                File tmpFile = null;

                if (chk != null) {

                    backupRegistry = CandleHome+File.separator+"registry";

                    ldapRegistry = backupRegistry + File.separator + chk;

                    tmpFile = new File(ldapRegistry);

                    if (tmpFile.exists()) {
                        curVersion = Utilities.GetVersionFromVerFile(ldapRegistry, "ver");
               }

                    backupRegistry = CandleHome+File.separator+"old_registry";

                    ldapRegistry = backupRegistry + File.separator + "Pre_CT99_Roma";
                    tmpFile = new File(ldapRegistry);
                
                    if (tmpFile.exists()) {

                        oldVersion = 210;
                        
                        try {                            
                            RandomAccessFile ras = new RandomAccessFile(ldapRegistry, "r");
                            
                            String oldPath = "";
                            String line = "";
                            
                            line = ras.readLine();
                            ras.close();
                            // The first line of the marker file, trimmed, is the old home; its bin
                            // directory is compared with PlatformHome/bin, and when they are equal
                            // the data is already in place and nothing is copied.
                            String oldHome = line.trim();

                            oldHome += "/bin/";

                            if (!oldHome.equals(cfgHome)) {
                            CopyLDAPFiles(oldHome, cfgHome);
                        }                            
                    }
                    catch (IOException ioe) 
                        {                            
                            System.out.println("Error migrating v210 LDAP data: " + ioe.toString());
                    }                            
                	}	
                
                    else {
                        String verfilename = backupRegistry + File.separator + chk;
                        tmpFile = new File(verfilename);

                        if (tmpFile.exists()) {
                            oldVersion = Utilities.GetVersionFromVerFile(verfilename, "ver");
                        }
						}				

                    // copy the current LDAP data to the backup directory
                    CopyLDAPFiles(cfgHome, BackupDir);
				}

                String ebpPreConfig = CandleHome+"/bin/.eBP_PreConfig.sh";

                File tempm = new File(ebpPreConfig);
                if( tempm.exists() )
                {
                	String temp123 = "chmod 755 " + ebpPreConfig;
                	Process pm = Runtime.getRuntime().exec(temp123);
                	
                	int exmit = pm.waitFor();
                	
                	if (exmit != 0)
						throw new UnabletoChmod();

                	// The script gets CandleHome and PlatformHome as its two arguments after chmod
                	// succeeds; its exit status is waited for but not checked.
                	String temp345 = ebpPreConfig + " " + CandleHome + " "+PlatformHome;
                	
                	pm = Runtime.getRuntime().exec(temp345);
                	
                	exmit = pm.waitFor();
					}
            }
					
    /**
     * Copies NEXTID and every file DBBFilter accepts from sPath to dPath under the same names;
     * dPath has to exist already.
     */
    public void CopyLDAPFiles(String sPath, String dPath) throws Exception
    {

     	File copydir1 = null;
        File copydir2 = null;

    	copydir1 = new File(sPath, "NEXTID");

      	if (copydir1.exists())
        	Utilities.CopyFile(sPath + File.separator + "NEXTID", dPath + File.separator + "NEXTID");

        DBBFilter dbbf = new DBBFilter();
        String flist[] = new File(sPath).list(dbbf);
        	
        for (int fi=0; fi < flist.length; fi++) 
        {   
       		copydir2 = new File(sPath, flist[fi]);
        	
        	if (copydir2.exists()) 
  			Utilities.CopyFile(sPath + File.separator + flist[fi], dPath + File.separator + flist[fi]); 
        }
    }                                       
        
    /**
     * Reads -ch (home, default the working directory), -d, -t (host name, default the local one),
     * -a (platform code) and -l (console instead of dialogs); -s and -i are accepted and ignored.
     * A flag's value is read from the next argument, which is then also examined as a flag.
     * user.dir is pointed at home/bin, every roma-type product whose architecture resolves becomes
     * a local code, and configureMsgEdit runs.
     */
    public static void main(String args[])
        {
            String CandleHome = System.getProperty("user.dir");
            String version = "xc";
            String servlon = null;
            String platformCode = null;
            boolean commandLine = false;
            Debug=false;
                    
            ServerPrompt = "Path to CASP Directory or \"DNS\"";

            for(int dim=0; dim<args.length; dim++)
            {
                if(args[dim].compareTo("-ch")==0)
                {
                    // path to Candle Home
                    CandleHome=args[dim+1];
                    continue;
                }
                if(args[dim].compareTo("-d")==0)
                {
                    // debug mode
                    Debug = true;
                    continue;
                }
                if(args[dim].compareTo("-t")==0)
                {
                    // host name to use
                    servlon = args[dim+1];
                    continue;
                }
                if(args[dim].compareTo("-a")==0)
                {
                    // platform code
                    platformCode = args[dim+1];
                    continue;
                }
                if(args[dim].compareTo("-l")==0)
                {
                    commandLine = true;
                    continue;
                }
                if(args[dim].compareTo("-s")==0)
                {
                    continue;
                }
                if(args[dim].compareTo("-i")==0)
                {
                    continue;
                }
            }

            Properties props = System.getProperties();
            props.put("user.dir", CandleHome+"/bin");
            System.setProperties(props);

            try
            {
                if(servlon == null)
                {
                    servlon = Utilities.GetHostName();
                }
                
                ProductDB prods = new ProductDB(CandleHome);

				if(!prods.areTblsAccessible())
				{
                    System.out.println("Unable to access registry tables");
					System.exit(-1);
				}

				Vector vfn = prods.getVerFileNames();
                Vector local = new Vector(100, 10);

				for (int r = 0; r < vfn.size(); r++) 
                {
					String productName0 = (String)vfn.elementAt(r);
					String productCode0 = productName0.substring(0, 2);
					String productVersion0 = productName0.substring(2, productName0.indexOf(".ver"));

					String productEntry0 = prods.getProdType(productCode0);
                              
					if (productEntry0.equalsIgnoreCase("roma")) 
					{

						RunTimeChecks rtc = new RunTimeChecks(CandleHome, platformCode, productCode0);
						String binarch0 = rtc.getBinArch();
						String libarch0 = rtc.getLibArch(binarch0);
						
						if (!(binarch0.equals("None") || libarch0.equals("None")) ) 
                        {
							local.addElement(productCode0);
                        }
					}
                }

                if (commandLine)
                {
                    msgEditConfig tlc=new msgEditConfig(platformCode, servlon, CandleHome, local, false);
                    tlc.configureMsgEdit();
                    System.exit(0);
                }
                else
                {
                    msgEditConfig tlc=new msgEditConfig(platformCode, servlon, CandleHome, local, true);
                    tlc.configureMsgEdit();
                    System.exit(0);
                }
            }
            catch(UnknownHostException ukhe)
            {
                // commandLine is passed as the severity flag, so in console mode
                // HandleErrorException waits for Enter before exiting, while in dialog mode it
                // exits at once.
                HandleErrorException(commandLine, "Unknown hostname");
            }
            catch(ProductNotInstalled pni)
            {
                HandleErrorException(commandLine, "Specified product is not installed...");
            }
            catch(ProductNotConfigured pnc)
            {
                HandleErrorException(commandLine, "Specified product is not configured...");
            }
            catch(UnabletoAddObject uta)
            {
                HandleErrorException(commandLine, "Unable to add objects...");
            }
            catch(UnabletoStartLDAP uldap)
            {
                HandleErrorException(commandLine, "Unable to start LDAP process...");
            }
            catch(NoRunningProcess nrp)
            {
                HandleErrorException(commandLine, "No LDAP process is running...");
            }
            catch(IOException ioe)
            {
                HandleErrorException(commandLine, "Unable to perform I/O due to system error, unknown path or file not existing..." + ioe.getMessage());
            }
            catch(ClassNotFoundException cnfe)
            {
                HandleErrorException(commandLine, "Unable to find class: " + cnfe.getMessage());
            }
            catch(SQLException sqle)
            {
                HandleErrorException(commandLine, "SQL error: " + sqle.getMessage());
            }
            catch(Exception e)
            {
                HandleErrorException(commandLine, "General Error encountered..." + e +" "+e.getMessage());
            }
	}
}
