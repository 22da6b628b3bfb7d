/*
 * Starts and stops agent processes per instance, each instance with its own config file.
 * CreateCFGFile builds <host>_<product>_<instance>.cfg from <product>.cfg by filling the empty
 * manager-name fields with the instance name. StartAgent clears stale run records and refuses an
 * instance that is already live. It then picks a config file, launches the command and records the
 * new PID. StopAgent signals each live matching PID and then keeps or deletes its log.
 */
package OblaLia;

import Exceptions.AlreadyStarted;
import Exceptions.NoMQConfigFile;
import Exceptions.NoRunningProcess;
import Exceptions.UnabletoKillProcess;
import Exceptions.UnabletoStartAgent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.SQLException;

public class CandleMQAgent extends CandleAgent {

  public CandleMQAgent(String CH,String PC)throws Exception   {

    super(CH,PC);
  }

  public CandleMQAgent(String CH,String PC,String e)throws Exception   {

    super(CH,PC,e);
  }

  public void CreateCFGFile(String instance)throws IOException,SQLException{

    String host = Utilities.GetHostName();

    String ifn = CandleHome+"/config/"+host+"_"+ProductCode+"_"+instance+".cfg";
    File IFile = new File(ifn);

    // An existing per-instance file is reused as is.
    if(IFile.exists()) return;

    String ofn = CandleHome+"/config/"+ProductCode+".cfg";

    RandomAccessFile ifp = new RandomAccessFile(ofn,"r");
    RandomAccessFile ofp = null;
    boolean copied = false;

    try {
    ofp = new RandomAccessFile(ifn,"rw");

    String sLine = "";

    while((sLine = ifp.readLine()) != null) {

      String str = "";

      // Example: for instance "QM1", "SET MANAGER NAME()" becomes "SET MANAGER NAME(QM1)". A line
      // matching this first test does not also get its MGRNAME() replaced.
      if(sLine.indexOf("SET MANAGER NAME()") >= 0) {

        str = Utilities.textReplace(sLine,"MANAGER NAME()","MANAGER NAME("+instance+")");
        ofp.writeBytes(str+"\n");
      }
      else {

        if(sLine.indexOf("MGRNAME()") >= 0) {

          str = Utilities.textReplace(sLine,"MGRNAME()","MGRNAME("+instance+")");
          ofp.writeBytes(str+"\n");
        }
        else ofp.writeBytes(sLine+"\n");
      }
    }
    copied = true;
    }
    finally {
      if(ofp != null) ofp.close();
      ifp.close();
      // If copying stops partway, the partial file is deleted, so the next call rebuilds it.
      if(!copied) IFile.delete();
    }
  }

  public void StartAgent(String instance)throws Exception,AlreadyStarted,NoMQConfigFile,UnabletoStartAgent {

    String PID[] = RunDB.GetRunPID();

    for(int x=0;x<PID.length;x++) {

      if(Utilities.isDefined(PID[x])) {

        String sPhrase = RunDB.GetInstance(PID[x]);

        // A dead PID is cleared with mode 2; a null instance matches a record whose instance is
        // "None".
        if(!Utilities.VerifyPID(PID[x])) ManageFiles(PID[x],null,2);
        else if(sPhrase.equals(instance) || (sPhrase.equals("None") && instance == null)) {

          if(instance == null) System.out.println("Instance None already running.");
          else System.out.println("Instance "+instance+" already running.");

          throw new AlreadyStarted();
        }
      }
    }

    String command = "";
    String p = CandleHome+"/config/"+HostName+"_"+ProductCode+".cfg";
    File IFile = new File(p);
    String s = CandleHome+"/config/"+ProductCode+".cfg";
    File IFile2 = new File(s);

    // Order of choice: the instance file, then the host file, then the product file; if none
    // applies, NoMQConfigFile is thrown.
    if(Utilities.isDefined(instance)) {
      command = Command+" "+CandleHome+"/config/"+HostName+"_"+ProductCode+"_"+instance+".cfg";
      CreateCFGFile(instance);
    }
    else if(IFile.exists()) command = Command+" "+p;
    else if(IFile2.exists()) command = Command+" "+s;
    else throw new NoMQConfigFile();

    String [] pidarray = {null,null};

    Utilities.LogStarter(command,CandleHome,HostName,ProductCode,env,pidarray,null);

    ManageFiles(pidarray[0],instance,1);
  }

  public void StopAgent(String instance)throws Exception,NoRunningProcess,UnabletoKillProcess {

    String PID[] = RunDB.GetRunPID();

    // Only the first PID entry is checked for emptiness.
    if(!Utilities.isDefined(PID[0])) throw new NoRunningProcess();

    for(int x=0;x<PID.length;x++) {

      String argv = "";
      String Phrase = RunDB.GetInstance(PID[x]);

      // With no instance given, every live PID is stopped.
      if(Utilities.isDefined(instance) && Phrase.compareTo(instance) != 0) continue;
      else if(!Utilities.VerifyPID(PID[x])) continue;

      // The hp102 platform is sent signal 3 and every other platform signal 6.
      if(PlatformCode.compareTo("hp102") == 0) argv = "kill -3 "+PID[x];
      else argv = "kill -6 "+PID[x];

      retryKill(PID[x],Phrase,argv,3,10,true);

      String lf = "keep";

      if(DeleteLog) lf = "delete";

      Utilities.LogClose(lf,CandleHome,HostName,ProductCode,PID[x]);
    }
  }
}
