/*
 * Starts and stops a named server instance and tracks its process id in a run database. The
 * constructor reads the product's .ini and env config files, checks the host database and forms
 * the base command CandleHome/PlatformCode/ProductCode/bin/cms. StartCMS refuses to start if a
 * recorded PID is alive and clears stale records. It moves any core file aside, runs "start", then
 * polls the new log for the ready message and records state 1. StopCMS runs "stop", waits for the
 * PID to vanish, records state 2, applies an optional DELAY_STOP from ms.ini and closes the log.
 * main handles start and stop, and a start may add a one-time initial seeding followed by a
 * restart.
 */
package OblaLia;

import Exceptions.AlreadyStarted;
import Exceptions.NoRunningProcess;
import Exceptions.SqlFileNotFound;
import Exceptions.StartupTimeoutCMS;
import Exceptions.UnabletoChmod;
import Exceptions.UnabletoStartCMS;
import Exceptions.UnabletoStartSeeding;
import Exceptions.UnabletoStopCMS;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class CandleServer implements Constants {
	public String CandleHome=null, CMSName=null, Command=null;
	public String ProductCode=null, HostName=null, TempOutputLog=null;
   public String PlatformCode=null;
	/**
	 * Static flags that main sets; DeleteLog decides whether StopCMS keeps or deletes the log.
	 */
	public static boolean DeleteLog=false, CommandLine=false;
   public DBUtils DB, RunDB;
   public String[] env;

   public static Hashtable hostDB=null;
   /**
    * Static, so each constructor overwrites the records shared by all instances.
    */
   public static Vector recs=null, iniRecs=null;
	
	public CandleServer(String CMSName, String CandleHome, String prodCode)
      throws Exception{
		this.CandleHome = CandleHome;
		this.CMSName = CMSName;
		ProductCode = prodCode;
		HostName = Utilities.GetHostName();
      iniRecs = MoreCSI.getBigKFile((new StringBuffer(CandleHome))
                  .append("/config/").append(ProductCode)
                  .append(".ini").toString());

      recs = MoreCSI.getBigKFile((new StringBuffer(CandleHome))
                  .append("/config/.ConfigData/k")
                  .append(ProductCode).append("env").toString());

		DB = new DBUtils(CMSName,recs);

		// Stops construction when the host database built from the env records fails its check.
		if (!DB.dbOK()) {
			System.out.println("Error: dbOK failed after getBigKFile");
			throw new Exception("dbOK failed after getBigKFile");
		}

		hostDB = DB.getHostDB();
		RunDB = new DBUtils(HostName, CandleHome, prodCode, null);
      PlatformCode = (String)hostDB.get("BINARCH");

      Vector v = MoreCSI.envSettings(CandleHome, prodCode, CMSName);
      env = new String[v.size()];
      v.copyInto(env);
		
		// The trailing space lets StartCMS or StopCMS append "start" or "stop".
		Command = (new StringBuffer(CandleHome)).append("/")
                   .append(PlatformCode).append("/").append(ProductCode)
			          .append("/bin/cms ").toString();

	}
	
	public void StartCMS() throws Exception, AlreadyStarted,
                                      UnabletoStartCMS, UnabletoStartSeeding,
                                      StartupTimeoutCMS {
		String pid = null;
		pid = RunDB.GetCMSPID(CMSName);
		// An alive recorded PID means the server is already running. A dead one is marked state 2
		// so the stale record is cleared before restarting.
		if (Utilities.isDefined(pid)) {
			// Check for process ended by verifying the pid
			if (Utilities.VerifyPID(pid))
				// OK, then we have a running process registered in the
				// run_db already
				throw new AlreadyStarted();
			else
				// process has ended, so contents in the run_db is not correct
				// any longer
				ManageFiles(pid, 2);
		}
		
      // We have determined that the CMS is not running
      // Apply special file treatment 
      String oldcoreFileName = (new StringBuffer(CandleHome))
                                 .append("/tables/").append(CMSName)
                                 .append("/core.old").toString();
      File oldFile = new File(oldcoreFileName);

      String coreFileName = (new StringBuffer(CandleHome))
                              .append("/tables/").append(CMSName)
                              .append("/core").toString();
      File coreFile = new File (coreFileName);

      // A core file from an earlier run is renamed to core.old so a new one can be told apart.
      if (coreFile.exists())
         coreFile.renameTo(oldFile);
 
		// Command is changed in place, so an instance should run one start or stop; main creates a
		// new instance for each.
		Command = (new StringBuffer(Command)).append("start").toString();

		String[] rec = new String[2];
		rec[0]=rec[1]=null;
		// rec[0] receives the new process id and rec[1] the suffix that names its log file.
		Utilities.LogStarter(Command, CandleHome, HostName, ProductCode, env, rec, null);
		pid = rec[0];
		String logSuffix = rec[1];

		//Logging information from the log file is done
		String logfile = (new StringBuffer(CandleHome))
                         .append("/logs").append("/").append(HostName)
                         .append("_")
                         .append(ProductCode)
                         .append("_")
                         .append(logSuffix)
                         .append(".log").toString();
		File lf = new File(logfile);

		RandomAccessFile logfd;
		String line;
		boolean messageFound=false;
		// Wait for 3 seconds to let kms create the log dir
		while(!lf.exists()) {
			// Polls until the log appears. If the process dies first, the start has failed; there
			// is no time limit while it is alive.
			if (!Utilities.VerifyPID(pid))
				throw new UnabletoStartCMS();
			Thread.sleep(3000);
		}
		
      logfd = new RandomAccessFile(logfile, "rw");
      try {
		boolean partialFound=false;

		// 24 attempts x 5 sec.
		// This is done to read "ready for work log message"
		int timeWaited = 24;

		// Rescans the whole file on each pass. KO4SRV032 ends the wait, while KO4SRV011 only marks
		// a partial start.
		while(!messageFound) {
			logfd.seek(0);
			while((line = logfd.readLine()) != null) {
				if (line.indexOf("KO4SRV032") >= 0) {
					messageFound=true;
					break;
				} else if (line.indexOf("KO4SRV011") >= 0) {
					partialFound=true;
				}

			}
            // timeWaited is checked before each sleep. Counting from 24 to 0 gives 25 scans and 24
            // five-second sleeps, about 120 seconds.
            if (!messageFound && timeWaited == 0) {
               // After a partial start the PID is still recorded as state 1 before the timeout is
               // raised. With no messages at all, nothing is recorded.
               if (partialFound) { 
                  ManageFiles(pid, 1);
                  throw new StartupTimeoutCMS();
               } else
			         throw new UnabletoStartCMS();
			   }
			
			Thread.sleep(5000);
			timeWaited--;
		}
      } finally {
		logfd.close();
      }

		// The loop ends only by finding the message or by throwing, so state 1 is recorded on
		// every normal return.
		if (messageFound)
			ManageFiles(pid, 1);
	}
	
	public void StopCMS() throws Exception, NoRunningProcess {
		String cmsPID =null;
		String results = null;
		cmsPID = RunDB.GetCMSPID(CMSName);
		
		if (!(Utilities.isDefined(cmsPID)))
			throw new NoRunningProcess();
		
		//check for process ended by verifying the pid
		boolean running = Utilities.VerifyPID(cmsPID);
		// A dead recorded process is marked state 2 before reporting that nothing is running.
		if (!running) {
			//Update Run_db for process ended
			ManageFiles(cmsPID, 2);
			throw new NoRunningProcess();
		}
		
		Command = (new StringBuffer(Command)).append("stop").toString();
		results = Utilities.GetPID(Command, CandleHome, ProductCode, env);

		// A null result from GetPID means the stop command could not be run.
		if (results == null)
			throw new UnabletoStopCMS();

		//check for process ended
		while (running) {
         Thread.sleep(2000);
			running = Utilities.VerifyPID(cmsPID);
		}
		//Update Run_db for process ended
		ManageFiles(cmsPID, 2);

      // Delay CMS stop processing
      String kms_ini_fn = (new StringBuffer(CandleHome))
                           .append("/config/").append("ms.ini").toString();
      String nextLine="", value="";
      int delay=0;      
      // ms.ini must exist. The run record is already updated by now, so a missing file throws
      // after the stop has completed.
      RandomAccessFile ff = new RandomAccessFile(kms_ini_fn,"r");

      while ((nextLine=ff.readLine()) != null) {
         if (nextLine.startsWith("DELAY_STOP=")) {
            // Example: "DELAY_STOP=10" waits 10 seconds. A non-numeric value only prints a
            // message, and only the first DELAY_STOP line is used.
            value = nextLine.substring(nextLine.indexOf("=")+1,nextLine.length());
            try {
               Thread.sleep(Integer.parseInt(value)*1000);
            } catch (NumberFormatException e) {
               System.out.println(" NumberFormatException exception for TEMS stop delay.");
            } catch (InterruptedException e) {
               System.out.println(" InterruptedException exception for TEMS stop delay.");
            }
            break;
         }
      }
      ff.close();      

      String deleteLog="keep";
      if (DeleteLog)
         deleteLog="delete";
      Utilities.LogClose(deleteLog, CandleHome,
                        HostName, ProductCode, cmsPID);

	}

	/**
	 * State 1 is recorded after a successful start and state 2 after the process has ended.
	 */
	public void ManageFiles(String PID, int state) throws Exception {
		// Update Run database and Temporary file
		RunDB.UpdateRunRecord(PID, CMSName, PlatformCode, state);
	}

   /**
    * Determines if the CMS is running.
    *
    */
   public boolean IsCMSRunning() throws Exception {
      // Returns true only when a PID is recorded and still alive. It reads the run database but
      // updates nothing.
      String PID;
      boolean DoesProcessRunning = false;
		   PID = RunDB.GetCMSPID(CMSName);

         if (Utilities.isDefined(PID) && Utilities.VerifyPID(PID)) {
            DoesProcessRunning=true;
         }
      return DoesProcessRunning;
   }
	
	public static void main(String[] args) {
      String CandleHome=null, CMSName=null;
      String ProductCode=null;
      int stopInd=0, startInd=0;
      
      CandleHome = System.getProperty("user.dir");
      CMSName = "CANDLE";
      ProductCode="ms";
		
      try {
   		CommandLine=true;
         // -ch sets the home, -l deletes the log on stop, and start and stop pick the actions. Any
         // other argument becomes the server name; the product is always "ms".
         for (int i = 0 ; i < args.length ; i++) {
            if (args[i].compareTo("-ch") == 0)
               CandleHome=args[++i];
            else if (args[i].compareTo("-l") == 0)
   				DeleteLog=true;
            else if (args[i].compareTo("stop") == 0)
               stopInd=1;
            else if (args[i].compareTo("start") == 0)
               startInd=1;
            else
               CMSName=args[i];
         }
         // user.dir is set to CandleHome/bin for the rest of this process.
         Properties props = System.getProperties();
         String myHome = (new StringBuffer(CandleHome)).append("/bin").toString();
         props.put("user.dir",myHome);
         System.setProperties(props);

         if (startInd == 1) {
				System.out.println("Starting TEMS...");
            (new CandleServer(CMSName, CandleHome, ProductCode)).StartCMS();
				// Initial seeding runs only when both the .defwseed marker and kcp_defw.sql exist.
				// Product "cp_defw" makes CandleSeed use that same kcp_defw.sql file.
				String cseedFile = (new StringBuffer(CandleHome))
                                       .append("/tables/").append(CMSName)
									            .append("/.defwseed")
                                       .toString();

				String sqlFile = (new StringBuffer(CandleHome))
									          .append("/tables/cicatrsq/SQLLIB/")
									          .append("kcp_defw.sql").toString();
				File fs = new File(cseedFile);
				File sqlFs = new File(sqlFile);

				if (fs.exists() && sqlFs.exists()) {
					System.out.println("Performing initial seeding...");
					(new CandleSeed(CMSName, CandleHome,"cp_defw")).SeedProduct();
					(new CandleServer(CMSName, CandleHome, ProductCode)).StopCMS();
					(new CandleServer(CMSName, CandleHome, ProductCode)).StartCMS();
					// The marker is deleted only after the seed and restart succeed, so any
					// exception leaves it in place for the next start.
					fs.delete();
				}
            System.out.println("TEMS started...");
         }
         // When both start and stop are given, the start runs first.
         if (stopInd == 1) {
				System.out.println("Stopping TEMS...");
            (new CandleServer(CMSName, CandleHome, ProductCode)).StopCMS();
            System.out.println("TEMS stopped...");
         }
         System.exit(0);
      } catch (AlreadyStarted AS) {
         System.out.println("TEMS already started...");
         System.exit(-1);
      } catch (NoRunningProcess NRP) {
         System.out.println("TEMS is not running...");
         System.exit(-1);
      } catch (StartupTimeoutCMS STCMS) {
         System.out.println("Timeout waiting for TEMS to become ready...");
         System.exit(-1);
      } catch (UnabletoStartCMS UTSCMS) {
         System.out.println("Could not start TEMS...");
         System.exit(-1);
      } catch (UnabletoStopCMS UTSCMS) {
         System.out.println("Could not stop TEMS...");
         System.exit(-1);
      } catch (UnabletoChmod UTC) {
         System.out.println("Unable to change permissions...");
         System.exit(-1);
      } catch (UnabletoStartSeeding UTS) {
         System.out.println("Unable to perform initial seeding...");
         System.exit(-1);
      } catch (IOException IOE) {
         System.out.println("Unable to perform I/O due to system error, "
            + "unknown path or file not existing : " + IOE.toString());
         System.exit(-1);
      } catch (SqlFileNotFound SNF) {
         System.out.println("SqlFileNotFound : " + SNF.getMessage());
         System.exit(-1);
      } catch (Exception E) {
         System.out.println("General TEMS error : " + E.toString());
         System.exit(-1);
      }
   }
	
}
