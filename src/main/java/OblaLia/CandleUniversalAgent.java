/*
 * Starts a universal agent process unless a matching instance is already running. StartAgent first
 * walks the PIDs recorded in RunDB, clearing entries whose process is gone and throwing
 * AlreadyStarted on a live match. It then launches the agent command through Utilities.LogStarter
 * and records its log with ManageFiles. When the data provider list names SNMP without NODP, it
 * also launches kumsnetd and kumstrap, each logged under its name plus the instance.
 */
package OblaLia;

import Exceptions.AlreadyStarted;
import Exceptions.UnabletoStartAgent;

class CandleUniversalAgent extends CandleAgent
{
public CandleUniversalAgent(String host, String platform, String productcode)
  throws Exception
{	
	super(host, platform, productcode);
}
public void StartAgent()
  throws Exception, AlreadyStarted,UnabletoStartAgent
{  
  int i;
  // Check for started Universal before proceeding with new.
  String[] pid = RunDB.GetRunPID();
  String inst;
  for (i = 0; i < pid.length; i++)
  {
    if (!Utilities.isDefined(pid[i]))
      continue;
    inst = RunDB.GetInstance(pid[i]);
    // A dead PID is cleared with ManageFiles mode 2 instead of blocking startup, while mode 1
    // records a new start further down.
    if (!Utilities.VerifyPID(pid[i]))
      ManageFiles(pid[i],null,2);
    else
      if (inst.equals(this.UMInstance) || inst.equals("None") && this.UMInstance == null)
      {
        if (this.UMInstance == null)
          System.out.println("Instance None already running.");
        else
          System.out.println("Instance " + this.UMInstance + " already running.");
        throw new AlreadyStarted();
      }
  }
  if (PlatformCode.compareTo("hp102") == 0)
  {
	  String cmd = CandleHome + "/" + PlatformCode + "/" + ProductCode + "/bin/kumpactd.sh";
	  // exec returns without waiting for the script to finish.
	  Runtime.getRuntime().exec(cmd);
  }
  // Arguments appended to the command line; the upper-cased form selects the data providers
  String args = " ";
  String dp;
  if (this.Instance != null)
  {
	  args = this.Instance.replace(',',' ');
	  // Example: Instance "snmp,nodp" gives args "snmp nodp" and dp "SNMP NODP", so the SNMP block
	  // below is skipped.
	  dp = args.toUpperCase();
  }
  else
    dp = ((String) this.hostDB.get("DATAPROVIDER")).toUpperCase();
  
  String envfile = null;
  String tacfile = null;
  String komenv = null;
  // Used as an out parameter: after each LogStarter call toc[0] is read as the log path, and the
  // value "fail" skips recording it.
  String[] toc = new String[2];
  this.Command = (this.Command + " " + args);
  Utilities.LogStarter(this.Command, this.CandleHome, this.HostName, this.ProductCode, this.env, toc, this.UMInstance);
  ManageFiles(toc[0],this.UMInstance,1);
  if ((dp.indexOf("SNMP") >= 0) && (dp.indexOf("NODP") < 0))
  {
    // start snmp Data Provider
	  String inum = this.UMInstance;
	  if (inum == null)
		  inum = "None";
	  // UMDaemon stays true only while the two SNMP helpers are being started.
	  this.UMDaemon = true;
    String snmpproc = "kumsnetd";
    Utilities.LogStarter(this.CandleHome + "/" + this.PlatformCode + "/" + this.ProductCode + "/bin/" + snmpproc, this.CandleHome,	this.HostName, this.ProductCode, this.env, toc, snmpproc);
    String snmplog = toc[0];
    if (!snmplog.equals("fail"))
    	ManageFiles(snmplog,snmpproc + "_" + inum, 1);
    snmpproc = "kumstrap";
    Utilities.LogStarter(this.CandleHome + "/" + this.PlatformCode + "/" + this.ProductCode + "/bin/" + snmpproc, this.CandleHome,	this.HostName, this.ProductCode, this.env, toc, snmpproc);
    snmplog = toc[0];
    if (!snmplog.equals("fail"))
    	ManageFiles(snmplog,snmpproc + "_" + inum, 1);
    this.UMDaemon = false;
  }
}
}
