/*
 * Starts and stops a broker-monitoring agent process and builds its XML config from the kqi.xml
 * template in CandleHome/config. StartAgent picks a config path in one of three ways: from the
 * agent id and broker name, from the newest existing config for the broker, or by using the
 * template itself. It makes sure that file exists through CreateCFGFile, launches Command with the
 * path through Utilities.LogStarter, and records the new PID with ManageFiles. StopAgent reads the
 * running PIDs from RunDB and matches each one's stored instance name against the broker. It kills
 * each live match with retryKill and closes its log.
 */
package OblaLia;

import Exceptions.NoMQSIConfigFile;
import Exceptions.NoRunningProcess;
import Exceptions.UnabletoKillProcess;
import Exceptions.UnabletoStartAgent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.SQLException;

public class CandleMQSIAgent extends CandleAgent {

   /**
    * Both constructors only forward to the base class, which supplies the CandleHome, Command,
    * ProductCode, env, ls and RunDB state used below.
    */
   public CandleMQSIAgent(String agentName, String candleHome)
      throws Exception {
      super(agentName, candleHome);
   }

   public CandleMQSIAgent(String agentName, 
                          String candleHome,
                          String prodCode)
      throws Exception {
      super(agentName, candleHome, prodCode);
   }

	/**
	 * Copies the template line by line into a new file. It adds one agentId line and, when a
	 * broker name is given, a MonitorBroker element just before the closing KqiAgent line. An
	 * existing cfgFileName is never rewritten.
	 */
	public void CreateCFGFile(String cfgFileName, 
                             String BrokerName, String AgentId)
      throws IOException, SQLException { 
      String line;
      int Record=1;
      RandomAccessFile cfgFile,xmlKQIFile;
      String xmlKQIFileName = (new StringBuffer(CandleHome))
         .append("/config/kqi.xml").toString();

      if (!(new File(cfgFileName).exists())) {
         cfgFile = new RandomAccessFile(cfgFileName,"rw");
         xmlKQIFile = null;
         // If reading or writing throws, written stays false and the finally block deletes the
         // partial file. Otherwise a later start would see the file as present and skip
         // regenerating it.
         boolean written = false;
         try {
         xmlKQIFile = new RandomAccessFile(xmlKQIFileName,"r");
      	while ((line=xmlKQIFile.readLine()) != null) {
        		
        		// Record starts at 1 and every branch below adds one, so this is true exactly
        		// once: just before the template's second line, which gets the agentId line
        		// written ahead of it.
        		if (Record == 2) {
               cfgFile.writeBytes((new StringBuffer("          agentId=\""))
                  .append(AgentId).append("\"").append(ls).toString());
        		}
            
            // indexOf greater than 0 needs the text after the first character. Template lines
            // holding MonitorBroker are dropped, so only the element built from BrokerName
            // remains.
            if (line.indexOf("MonitorBroker") > 0) {
               Record++;
               continue;
            } else if (line.indexOf("/KqiAgent>") > 0) {
            // For example, BrokerName "B1" writes an opening MonitorBroker line with name="B1" and
            // its closing line ahead of the closing tag. A null or empty name adds nothing.
            if (BrokerName != null && !BrokerName.equals("")) {
                  cfgFile.writeBytes((new StringBuffer("     <MonitorBroker name=\""))
                           .append(BrokerName)
                           .append("\">").append(ls).toString());
               
         		  cfgFile.writeBytes((new StringBuffer("     </MonitorBroker>"))
         				.append(ls).toString());
         	   }

         		cfgFile.writeBytes((new StringBuffer(line))
         				.append(ls).toString());
         		Record++;
         	} else {
         		cfgFile.writeBytes((new StringBuffer(line))
         				.append(ls).toString());
         		Record++;
        		}
         }
         written = true;
         } finally {
            if (xmlKQIFile != null)
               xmlKQIFile.close();
            cfgFile.close();
            if (!written)
               new File(cfgFileName).delete();
         }
      }      
   }    
   
   public void StartAgent(String AgentId, String BrokerName) throws Exception, 
                           NoMQSIConfigFile, UnabletoStartAgent {
      String cfgFileName="";
      String command;      
      String localHostName = Utilities.GetHostName();

      // trim throws on null, so both arguments must be non-null even when empty.
      String trimmedAgentId = AgentId.trim();
      String trimmedBrokerName = BrokerName.trim();

      // The test uses the untrimmed id. Example: host h1, ProductCode pc, id "7", broker "B" gives
      // CandleHome/config/h1_pc_7_##_B.xml.
      if (!(AgentId.equals(""))) {
         cfgFileName = (new StringBuffer(CandleHome))
            .append("/config/").append(localHostName)
            .append("_").append(ProductCode).append("_")
            .append(trimmedAgentId).append("_##_")
            .append(trimmedBrokerName).append(".xml").toString();

         command = (new StringBuffer(Command))
            .append(" ").append(cfgFileName).toString();
          
         CreateCFGFile(cfgFileName,AgentId, BrokerName);
      } else if(!(trimmedBrokerName.equals(""))) {
         // Matches the configs for any agent id made of word characters on this host and product,
         // for this broker.
         String regExpr = (new StringBuffer("^")).append(localHostName)
         .append("_").append(ProductCode).append("_")
         .append("\\w+").append("_##_")
         .append(trimmedBrokerName).append(".xml").toString();
         File cfgFiles[] = new File((new StringBuffer(CandleHome))
                                    .append("/config").toString()).listFiles();
         String youngestCfg="";
         long youngestData=0L;

         // Keeps the match with the largest lastModified. Ties keep the first one listed, and the
         // strict comparison never picks a file whose time is 0.
         for (int i=0; i<(cfgFiles.length); i++) {
            if (cfgFiles[i].getName().matches(regExpr)) {
               if (cfgFiles[i].lastModified() > youngestData) {
                  youngestCfg = (new StringBuffer(CandleHome))
                  .append("/config/").append(cfgFiles[i].getName())
                  .toString();
                  youngestData = cfgFiles[i].lastModified();
               }
            } else {
               continue;
            }
         }
         // We did not find any files matching the name so lets create one
         if(youngestCfg.equals("")) {
            // This fallback name has no agent id and no _##_ marker, so the pattern above does not
            // match it on a later start.
            youngestCfg = (new StringBuffer(CandleHome))
            .append("/config/").append(localHostName)
            .append("_").append(ProductCode).append("_")
            .append(trimmedBrokerName).append(".xml").toString();
         } 
            
         command = (new StringBuffer(Command)).append(" ").append(youngestCfg)
                      .toString();
         // CreateCFGFile writes only when the file is absent, so a reused newest config is left
         // unchanged.
         CreateCFGFile(youngestCfg,"",BrokerName);
      } else {
         // With neither an id nor a broker, the agent runs directly on the template.
         command = (new StringBuffer(Command)).append(" ").append(CandleHome)
                       .append("/config/kqi.xml").toString();
      }
      String[] rec;
      rec=new String[2];
      // LogStarter fills rec, and rec[0] is then read as the started process id.
      rec[0]=rec[1]=null;
		Utilities.LogStarter(command, CandleHome, localHostName, 
								   ProductCode, env, rec, null);
      String PID=rec[0];
      
      // "None" replaces an empty broker name, matching StopAgent, which maps "" to "None" before
      // comparing instance names.
      if (trimmedBrokerName.equals("")) {
         trimmedBrokerName = "None";
      }

      ManageFiles(PID, trimmedBrokerName, 1);            
   }
   
   public void StopAgent(String AgentId, String BrokerName) throws Exception, 
                                        NoRunningProcess, UnabletoKillProcess {       
      String[] PID;
      String instanceName;
      boolean found = false;

      PID = RunDB.GetRunPID();
      String command;

      // Must map the same way StartAgent did, or the instance names recorded for agents without a
      // broker will not match.
      if (BrokerName.equals("")) {
         BrokerName = "None";
      }
      if (!(Utilities.isDefined(PID[0]))) {
         throw new NoRunningProcess();
      } else {
         // Every recorded PID whose instance equals the broker is handled, so one call stops all
         // agents for that broker.
         for (int i=0; i < PID.length; i++) {
            // need to get Instance Name from DB
            instanceName =(RunDB.GetInstance(PID[i]));
            if (instanceName.equals(BrokerName)) {
               // A recorded PID that is no longer alive is skipped and does not count as found.
               if (!Utilities.VerifyPID(PID[i])) {
                  continue;
               } else {
                  // Sends signal 6 to the process; retryKill receives the command together with
                  // the PID and instance name.
                  command = new StringBuffer("kill -6 ").append(PID[i]).toString();
                  retryKill(PID[i], instanceName, command, 1800, 1, true);
                  // we got this far so no exception
                  String deleteLog="keep";
                  // DeleteLog decides whether LogClose keeps or deletes the agent's log.
                  if (DeleteLog)
                     deleteLog="delete";
                  Utilities.LogClose(deleteLog, CandleHome,
                        HostName, ProductCode, PID[i]);
                  found=true;
               }
            }
         }
      }     
      // Thrown when no live process matched the broker, even if PIDs are recorded for other
      // brokers.
      if (found==false)
         throw new NoRunningProcess();
   }
 
  }
