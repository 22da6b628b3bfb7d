/*
 * Installs a product's support data into a running server instance by running a seeding command
 * with the product's SQL file and the server name. The constructor reads the platform code from
 * the host database, builds the process environment and forms the base command path. SeedProduct
 * refuses paired products that exclude each other, marks companion products as seeded and confirms
 * the server PID is alive. It then runs the command with its output appended to the server log and
 * waits for it to end; for "cf" it also edits environment entries. main parses the arguments,
 * copies catalog, attribute and TECLIB files into the server's tables directory, then seeds. It
 * turns each exception into a message and exit code -1.
 */
package OblaLia;

import Exceptions.NoRunningProcess;
import Exceptions.SeedingNotAllowed;
import Exceptions.SqlFileNotFound;
import Exceptions.UnabletoStartSeeding;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import utilities.DebugOut;

public class CandleSeed implements Constants {

   public String CandleHome=null, Command=null, CMSName=null;
   public String ProductCode=null, HostName=null;
   public String PlatformCode=null;
   public DBUtils DB, RunDB;
   public String[] env;
   /**
    * Static, so every constructor overwrites the value shared by all instances.
    */
   public static Hashtable hostDB=null;
   public static Vector recs=null;
	
   /**
    * When true, SeedProduct skips the SQL file check and the seeding command; main sets it from
    * -m.
    */
   public boolean skipKDSTSNS = false;
	
   /**
    * CandleSeed constructor
    */
   public CandleSeed(String CMSName, String CandleHome, String prodCode)
      throws Exception {
      // Passes false, so the seeding command runs.
      this(CMSName,CandleHome,prodCode,false);
   }
	
   public CandleSeed(String CMSName, String CandleHome, 
                     String prodCode, boolean forMasterSeeding)
      throws Exception {      
      this.CandleHome = CandleHome;
      this.CMSName = CMSName;
      ProductCode = prodCode;
      skipKDSTSNS = forMasterSeeding;
      HostName = Utilities.GetHostName();
      RunDB = new DBUtils(HostName,CandleHome,"ms",null);

      // The host database comes from the kmsenv records. Its BINARCH entry picks the platform
      // directory used in Command.
      Vector bigKFile = MoreCSI.getBigKFile((new StringBuffer(CandleHome))
               .append("/config/.ConfigData/kmsenv").toString());

      hostDB = (new DBUtils(CMSName,bigKFile)).getHostDB();
      PlatformCode = (String)hostDB.get("BINARCH");

      Vector v = MoreCSI.envSettings(CandleHome, "ms", CMSName);
      env = new String[v.size()];
      v.copyInto(env);
      		
      // The trailing space lets SeedProduct append the SQL file name and then the server name.
      Command = (new StringBuffer(CandleHome)).append("/")
         .append(PlatformCode).append("/").append("ms")
         .append("/bin/kdstsns ").toString();
   }
   
   public void SeedProduct() 
      throws NoRunningProcess, UnabletoStartSeeding, SQLException,
             IOException, InterruptedException, SqlFileNotFound,
             SeedingNotAllowed, Exception {
      String cmsPID = null;
      String results = null;
      boolean setSeeded;
      boolean isSeeded = false;
      InstalledProducts iprod = new InstalledProducts(CandleHome);

      // Product "cp" needs a version of at least 220 in its mvs.ver file.
      if (ProductCode.equals("cp")
      && Utilities.GetVersionFromVerFile
         ((new StringBuffer(CandleHome)).append("/registry/").append(ProductCode).append("mvs.ver").toString(),
         "ver")
      < 220)
           throw new SeedingNotAllowed();
      // Each of c3, d3 and m3 is refused when prodSeeded returns true for its paired product cp,
      // dp or os.
      if (ProductCode.equals("c3") && iprod.prodSeeded(CMSName,"cp",isSeeded))
         throw new SeedingNotAllowed();
      if (ProductCode.equals("d3") && iprod.prodSeeded(CMSName,"dp",isSeeded))
         throw new SeedingNotAllowed();
      if (ProductCode.equals("m3") && iprod.prodSeeded(CMSName,"os",isSeeded))
         throw new SeedingNotAllowed();
      
      // The reverse pairs are marked with setSeeded before the server check and the run, so they
      // are marked even if seeding later fails.
      setSeeded = true;
      if (ProductCode.equals("cp")) {
         iprod.prodSeeded(CMSName,"c3",setSeeded);
      }
      if (ProductCode.equals("os")) {
         iprod.prodSeeded(CMSName,"m3",setSeeded);
      }
      if (ProductCode.equals("dp")) {
         iprod.prodSeeded(CMSName,"d3",setSeeded);
      }

      // A fresh DBUtils is opened just to read the PID, and its handles are closed at once.
      RunDB = new DBUtils(HostName,CandleHome,"ms",null);
      cmsPID = RunDB.GetCMSPID(CMSName);
		RunDB.CloseDBHandles();

      // Both checks raise the same exception: either no PID is recorded or the recorded process is
      // not alive.
      if (!(Utilities.isDefined(cmsPID)))
		   throw new NoRunningProcess();
      if (!Utilities.VerifyPID(cmsPID))
		   throw new NoRunningProcess();
		
		// Check if the code SQL lib is present
      String sql = (new StringBuffer(CandleHome))
			.append("/tables/cicatrsq/SQLLIB/k")
			.append(ProductCode).append(".sql").toString();
      File isql = new File(sql);
		// Products "tm" and runs with -m skip this block, but the "cf" edits below still run.
		if (!ProductCode.equals("tm") && !skipKDSTSNS) {
         if (!isql.exists()) {
            throw new SqlFileNotFound(sql);
         }
         // Command is changed in place. For product "ab" and server "CANDLE" it gains "kab.sql
         // CANDLE", so one instance should seed only once.
         Command = (new StringBuffer(Command))
            .append("k").append(ProductCode).append(".sql ").toString();
         Command = (new StringBuffer(Command)).append(CMSName).toString();
         String cmsLog = (new StringBuffer(CandleHome))
            .append("/logs").append("/").append(HostName)
            .append("_ci_")
            .append(cmsPID)
            .append(".log").toString();
         
         // The output is appended to the seeding log file
         results = Utilities.GetPID((new StringBuffer(Command)).append(" >> ")
            .append(cmsLog).toString(), CandleHome, ProductCode, env);
         if (results == null) {
            throw new UnabletoStartSeeding();
         } else {
   			//check for process ended
   			boolean running = true;
   			// Polls without sleeping until the seeding process id is no longer alive.
   			while (running) 
   			   running = Utilities.VerifyPID(results);
         }
      }
				
		if (ProductCode.equals("cf")) {
			CMSConfig config = new CMSConfig(CMSName, CandleHome, "ms", hostDB);
			String updatedLine = "";

			// An existing audit value is written back into its own entry, once with each last
			// argument, 1 and 2.
			String currentCFAudit = config.readKBBENV("*KDS_KCF_AUDIT");
			if (!currentCFAudit.equals("")) {
				config.editKBBENV("*KDS_KCF_AUDIT",
					(new StringBuffer("KDS_KCF_AUDIT=")).append(currentCFAudit).toString(), 5, 1);
				config.editKBBENV("*KDS_KCF_AUDIT",
					(new StringBuffer("KDS_KCF_AUDIT=")).append(currentCFAudit).toString(), 5, 2);
			}
			
		   String currentRun = config.readKBBENV("KDS_RUN");
			// ";KCFFEPRB.KCFCCTII" is appended only to a non-empty KDS_RUN that lacks it, so
			// repeat runs do not add it twice.
			if (!currentRun.equals("") && currentRun.indexOf("KCFFEPRB.KCFCCTII") < 0) {
				updatedLine = (new StringBuffer(currentRun)).append(";KCFFEPRB.KCFCCTII").toString();
				config.editKBBENV("KDS_RUN", (new StringBuffer("KDS_RUN=")).append(updatedLine).toString(), 5, 1);
				config.editKBBENV("KDS_RUN", (new StringBuffer("KDS_RUN=")).append(updatedLine).toString(), 5, 2);
			}
		}
   }
   
   public static void main(String[] args) {
      String CandleHome = null, CMSName="CANDLE", ProductCode=null;
      boolean skipKDSTSNS = false;
      DebugOut debugOut = null;
      
      CandleHome=System.getProperty("user.dir");
      try {
         // -ch sets the home and -t the server name, and -m skips the seeding command. Any other
         // argument becomes ProductCode, with the last one winning.
         for (int i = 0 ; i < args.length; i++) {
            if (args[i].compareTo("-ch") == 0) 
               CandleHome=args[++i];
            else if (args[i].compareTo("-t") == 0) 
               CMSName = args[++i];
            else if (args[i].compareTo("-m") == 0) {
               skipKDSTSNS = true;
            } else
               ProductCode=args[i];
         }

         // Only the first two characters are checked. With no product argument, or one shorter
         // than two characters, the exception lands in the final catch.
         if (Utilities.ProductStatus(ProductCode.substring(0,2), CandleHome) 
             == "unknown") {
            System.out.println("Product support installation aborted, "
                               + "unknown product...");
            System.exit(-1);
         }

         // Copy cat and attr file data to TEMS host
         System.out.println("Copying cat and attr data...");
         // The static home must be set before CopyCatData runs.
         CandleConfigAgent.CandleHome = CandleHome;
         try {
			CandleConfigAgent.CopyCatData(CMSName, ProductCode);
         // Copies files with the baroc and map suffixes from the shared TECLIB directory into this
         // server's TECLIB.
         Utilities.CopyFilesOnSuffix(
                  CandleHome + "/tables/cicatrsq/TECLIB/",
                  CandleHome + "/tables/" + CMSName + "/TECLIB/", "baroc");
         Utilities.CopyFilesOnSuffix(
                  CandleHome + "/tables/cicatrsq/TECLIB/",
                  CandleHome + "/tables/" + CMSName + "/TECLIB/", "map");
         } catch (IOException ioe) {
            // A failed copy exits before any seeding is attempted.
            System.out.println("could not copy cat or attr for " + ProductCode);
            System.exit(-1);
         }

         System.out.println("Product support installation started...");
         (new CandleSeed(CMSName, CandleHome, ProductCode, skipKDSTSNS))
            .SeedProduct();
         System.out.println ("Product support installation completed...");
         System.exit(0);       	
      } catch (NoRunningProcess nrp) {
         System.out.println("TEMS is not running...");
         System.exit(-1);
      } catch (UnabletoStartSeeding use) {
         System.out.println("Could not start product support installation...");
         System.exit(-1);
      } catch (SeedingNotAllowed sna) {
         System.out.println("Product support installation "
                            + "for this product is not allowed...");
         System.exit(-1);
      } catch (SQLException se) {
         System.out.println("Error in SQL processing : " + se.toString());
         System.exit(-1);
      } catch(IOException ioe) {
         System.out.println("Syntax error in .config file..."
                            + ioe.toString());
         System.exit(-1);
      } catch (SqlFileNotFound snf) {
         // A missing SQL file is written to the debug log file instead of stdout.
         debugOut = new DebugOut(CandleHome, "CandleSeed", "main", false);
         debugOut.fileOn();
         debugOut.println("NOTE - SQL file was not found for product: " +
                            ProductCode);
         debugOut.fileOff();
         System.exit(-1);
      } catch (Exception e) {
         System.out.println("Could not start CandleSeed...");
         System.exit(-1);
      }
   }
}
