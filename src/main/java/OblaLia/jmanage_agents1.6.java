package OblaLia;

import Exceptions.AlreadyStarted;
import Exceptions.NoMQConfigFile;
import Exceptions.NoMQSIConfigFile;
import Exceptions.UnabletoStartAgent;
import Exceptions.UnabletoStartCMS;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import utilities.DebugOut;

public class jmanage_agents1 extends JFrame implements Constants
{
  String    fs = System.getProperty("file.separator");
  public static jmanage_agents1 manage_agents1;

  String[] selectedServices;
  String[] selectedOS;
	updateGUI UG = null;
  boolean um_running;
  int numSelected;
  InstalledProducts ip;

  static class updateGUI extends Thread
  {
    private final jmanage_agents1 frame;

    public updateGUI(jmanage_agents1 frame, String name)
    {
      super(name);
      this.frame = frame;
    }

    public void run()
    {
			long lastRun = 0;
			while(true)
			{
				try
				{sleep(60000);}
				catch (InterruptedException ie)
				{}
				// every minute, refresh the agent status display if updates are on
				if (manage_agents1.doUpdate)
				{
	        Date curTime = new Date();
	        DateFormat df = DateFormat.getTimeInstance(DateFormat.LONG);
	        String S = df.format(curTime);
	        S += " ";
	        df = DateFormat.getDateInstance(DateFormat.LONG);
	        S += df.format(curTime);
					System.gc();
					if (manage_agents1.SetupTable())
					{
	        	Graphics g = frame.getJTable1().getGraphics();
	        	frame.getJTable1().paint(g);
					}
				}
		  }
    }
	}

	public void doStartService()
	{
		int i = 0;
    Process process = null;
    String instance = null;

		if (numSelected == 0) return;

		DebugOut out = new DebugOut(JFrame1.CandleHome,"jmanage_agents","doStartService");
		out.fileOn();

    Dimension screenSize = getToolkit().getScreenSize();
    Rectangle b = getBounds();
    int    xoff = (screenSize.width - b.width) / 2 + 5;
    int    yoff  = (screenSize.height - b.height) / 2 + 100;
    int    term_width  = (int) b.width/6 - 5;
    int    term_height = 25;
		String binArch;
		String libArch;
		int    wl_ver = -1;

   	UG.stop();
		UG = null;
		//
  	// Start agents
  	//
    for (i = 0; i < numSelected; i++)
    {
      String pc, verfile;
      pc = ip.getPCFromDesc(selectedServices[i]);

			RunTimeChecks cc = new RunTimeChecks(JFrame1.CandleHome,JFrame1.CandleArch,
					selectedServices[i]+" @ "+selectedOS[i],JFrame1.debug_con);
			binArch = cc.getBinArch(true);
			libArch = cc.getLibArch(binArch);

      if (pc.equals("wl"))
			{
        verfile=JFrame1.CandleHome + fs + "registry"+fs+ "wl" + binArch + ".ver";
        wl_ver=Utilities.GetVersionFromVerFile(verfile,"ver");
      }
			String osname = System.getProperty("os.name");

			if (binArch.equals("None") || libArch.equals("None"))
			{
        WriteMessage(selectedServices[i] +" for " + selectedOS[i] + " will not run on this system.");
				continue;
			}
      String envFile = JFrame1.CandleHome + fs + "config" + fs
          + ".ConfigData" + fs + "k" + pc + "env";
			// standard way of reading KXX environment files
      Vector envRecs = MoreCSI.getBigKFile(envFile);
      if (envRecs==null || envRecs.isEmpty())
      {
        System.out.println("ERROR 1 - envRecs is Empty.");
        return;
      }
			DBUtils u = new DBUtils(envRecs);
			if (u.FindValue("HostName",JFrame1.CurrentHost) == true)
				u = new DBUtils(JFrame1.CurrentHost,envRecs);
			else
				u = new DBUtils(binArch,envRecs);

			try{
				manage_agents1.setCursor(Frame.WAIT_CURSOR);
				out.println(" **** STARTING "+pc);
				if (!(pc.equals("mq") || pc.equals("qi"))) {
					WriteMessage("Starting " + selectedServices[i] + ", please wait ...");
				}
        if (pc.equals("ms"))
        {
					// get list of Start-able TEMSes
    	  	DBUtils dbu = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
      		String[] cms_list = dbu.ListOfStartableCMS(JFrame1.CMSBinArch);
          if (cms_list[0].startsWith("ERROR"))
          {
            System.out.println(cms_list[0]);
						out.println(cms_list[0]);
						continue;
          }
          if (cms_list.length == 1)
            JFrame1.CurrentCMS = cms_list[0];
          else
          {
						// if more than one TEMS configured, user must select which one to start
	          String msg = "Select TEMS to start:";
						String tt = "Start TEMS";
  	        new jstart_CMS(this,tt,cms_list,msg,true);
						if (JFrame1.Answer == false)
						{
        	    WriteMessage("Start TEMS cancelled.");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
        	    continue;
						}
          }
					// user specified which TEMS to start or there was only one to start
	        manage_agents1.setCursor(Frame.WAIT_CURSOR);
          int rc = StartCMS(selectedServices[i]);
          if (rc < 0) {
	          WriteMessage(selectedServices[i] + " startup failed!");
	          WriteMessage("** Please check log file. **");
						WriteMessage("-");
						continue;
					}
          WriteMessage(selectedServices[i] + " startup script finished."); 
        }
        else if (pc.equals("qv") | pc.equals("ub") )
        {
					boolean skip_cur_inst = false;
          String prodName = ip.getProdDescFromPC(pc);

					// get list of configured products and running products
    	  	DBUtils drv = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
        	String[] list = drv.ListOfConfiguredPC(binArch,pc);
					out.println("number of configured " + pc + " = " + list.length);
					for (int l=0; l<list.length; l++)
						out.println("	instance[" + l + "] = " + list[l]);
				
        	String[] running_list = drv.ListOfInstances(); 
					out.println("number of running " + pc + " = " + running_list.length);
					for (int l=0; l<running_list.length; l++)
						out.println("	running_instance[" + l + "] = " + running_list[l]);

  				// determine whether we display Default selection
					boolean showDefault = true;  // init to true
  				for (int j=0; j<running_list.length; j++) {
						if (running_list[j].equals("None")) 
							showDefault = false;
						}

					if (!list[0].equals("")) {
						// "real" instances exist

						// determine which instances aren't running
						String[] fList = new String[list.length+1];
						int listIdx = 0;
						if (showDefault)
							fList[listIdx++] = "Default"; // the surrogate default
						for (int j=0; j<list.length; j++){
							boolean currentInstanceRunning = false;
							if (list[j].equals(binArch)) currentInstanceRunning = true;
							if (false==currentInstanceRunning) {
								for (int k=0;k<running_list.length;k++){
									if (!running_list[k].equals("None") && list[j].equals(running_list[k])) {
										currentInstanceRunning = true;
										break;
									}
								}
							}
							if (false==currentInstanceRunning){
								fList[listIdx++] = list[j];
							} 
						}
						// is there anything to start?
						if (listIdx==0) {
							JOptionPane.showMessageDialog(null,"All instances already running.",prodName,JOptionPane.WARNING_MESSAGE);
							WriteMessage("All " + prodName + " instances already running.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
							continue;
						} else {
							new InstanceDialog(this,fList,prodName,"Start");
						}
					} else {
						// not instances, so set answer for legacy system
						JFrame1.instances = new String[1];
						JFrame1.instances[0]="Default";
						JFrame1.Answer = true;
					}
					if (JFrame1.Answer == false)
					{
          	WriteMessage("Start " + prodName + " aborted."); 
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}
          for (int j=0; j<JFrame1.instances.length; j++)
          {
						if (JFrame1.instances[j].equals("Default"))
		          WriteMessage("Starting " + prodName + " default instance");
						else
						  WriteMessage("Starting " + prodName + " instance: " + JFrame1.instances[j] + "."); 
          	if (JFrame1.instances[j].equals("Default"))
							instance = null;
						else
							instance = JFrame1.instances[j];

						String startInstance;
						if (instance == null)
            	startInstance = JFrame1.CandleHome + "/bin/cannoxterm.sh startinstance " + JFrame1.CandleHome + " " + pc;
						else
            	startInstance = JFrame1.CandleHome + "/bin/cannoxterm.sh startinstance " + JFrame1.CandleHome + " " + pc + " " + instance;	
						out.println("START COMMAND = "+startInstance);
            try{
            	process = Runtime.getRuntime().exec(startInstance);
							Thread.sleep(20000);
						}
						catch (IOException ie)
						{
    	          WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
								continue;
						}
						try { 
							process.waitFor();
						}
						catch (InterruptedException ie) {} 
          	WriteMessage(prodName + " instance: " + JFrame1.instances[j] + " start up script finished.");
					}
				}
				else if (pc.equals("um"))
				{
					new JStartUM(this,um_running,true);
					// when the window closes we have the desired settings
					out.println("JFrame1.StartUM = "+JFrame1.StartUM);
					out.println("JFrame1.StartCI = "+JFrame1.StartCI);
					manage_agents1.setCursor(Frame.WAIT_CURSOR);
					if (JFrame1.StartCI)
					{
						out.println(" starting UMConsole");
						WriteMessage("-");
						try
		        {
        			WriteMessage("Executing Universal Agent Console Interface startup script.");
							String xtermCmd = JFrame1.CandleHome+"/bin/canxterm.sh umconsole " + term_width 
																					+ " " + term_height + " " + xoff + " " + yoff
                                                + " "+JFrame1.CandleHome;
							out.println(" xterm command = "+xtermCmd);
							
							process = Runtime.getRuntime().exec(xtermCmd);
          	}
						catch (IOException ie)
						{
							WriteMessage("Cannot execute Universal Agent Console Interface startup script.");
						}
       			try { 
							process.waitFor();
						}
						catch (InterruptedException ie) {} 
						WriteMessage("Universal Agent Console Interface startup script finished."); 
					}
					if (JFrame1.StartUM)
					{
        		// get list of configured products
           	String[] outList = new String[1];
           	String[] valList = new String[1];
            String um_list[];
            outList[0] = "DATAPROVIDER";
        		DBUtils drv = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"um",null);
        		um_list = drv.ListOfConfiguredUM(binArch);

  					// check to see if "None" instance running, since Default configured could get flagged
						// as already running when it's not
						String[] running_list = drv.ListOfRunningUM(); 
  					// determine whether we display Default selection
							boolean showDefault = true;  // init to true
  					for (int j=0; j<running_list.length; j++) {
							if (running_list[j].equals("None")) showDefault = false;
						}



        		if (um_list[0].startsWith("ERROR"))
        		{
            	System.out.println(um_list[0]);
							out.println(um_list[0]);
            	continue;
        		}
						out.println("um_list length = "+um_list.length);
						for (int k=0;k<um_list.length;k++)
        			out.println("um_list = "+um_list[k]);
						if (!um_list[0].equals("")){
							// "Real" UM instances exist

							// Now check to see if any of the running instances match the
							// instance listed in the config dir.  If so then remove from
							// list because this one is already running
							String[] fList = new String[um_list.length + 1];
 							int numFound = 0;
							if (showDefault) // default surrogate possible if not running
								fList[numFound++] = "Default";
							for (int k=0;k<um_list.length;k++)
							{
								boolean found = false;
								for (int j=0;j<running_list.length;j++)
								{
									if (!running_list[j].equals("None") && um_list[k].equals(running_list[j]))
									{
										found = true;
										break;
									}
								}
								if (found==false)
									fList[numFound++] = um_list[k];
							}
							// Check to make sure we have a list to dsplay any instances not
							// already running
							if (numFound == 0) {
								JOptionPane.showMessageDialog(null,"All instances already running.","Universal Agent",JOptionPane.WARNING_MESSAGE);
								WriteMessage("All Universal Agent instances already running.");
								WriteMessage("-");
								manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
								continue;
							}
		
							// Instances to display, so do it
							new jstart_UMagent(this,fList,true);
						} else {
							// no instances, so set answer for legacy conditions
							JFrame1.UMs = new String[1];
							JFrame1.UMs[0]="Default";
							JFrame1.Answer = true;
						}
						if (JFrame1.Answer == false)
						{
           		WriteMessage("Start Universal Agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
							continue;
						}
          	for (int j=0; j<JFrame1.UMs.length; j++)
          	{
		          WriteMessage("Starting Universal Agent instance: " + JFrame1.UMs[j] + ".");
          		DBUtils dbu;
							String umStartCmd;
							String instance1="";
          		String dataProvider = null;
							if (JFrame1.UMs[j].equals("Default"))
    					{
								if (new DBUtils(envRecs).FindValue("HostName",JFrame1.CurrentHost)==true)
          				dbu = new DBUtils(JFrame1.CurrentHost,envRecs);
								else
	          			dbu = new DBUtils(binArch,envRecs);
							}
							else 
							{
								instance1 = "-p "+JFrame1.UMs[j];
								// look in the respective instance.environment file
								dbu = new DBUtils(JFrame1.UMs[j],envRecs);
          		}
            	valList[0] = dbu.ReadValue(outList[0]);
							out.println(" dataprovider = "+valList[0]);
          		if (valList[0].equals(""))
								dataProvider = null;
          		else
            		dataProvider = "-o " + valList[0];
							out.println("DataProvider  = "+dataProvider);
          		if (dataProvider != null)
            		umStartCmd = JFrame1.CandleHome+"/bin/cannoxterm.sh umstart " + JFrame1.CandleHome + " " + dataProvider+" "+instance1; 
          		else
            		umStartCmd = JFrame1.CandleHome+"/bin/cannoxterm.sh umstart " + JFrame1.CandleHome+" "+instance1; 
								out.println("UM COMMAND = "+umStartCmd);
          		try{
            		process = Runtime.getRuntime().exec(umStartCmd);
								Thread.sleep(20000);
							}
							catch (IOException ie)
							{
    	      		WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
								continue;
							}
							try {process.waitFor(); } catch (InterruptedException ie) {}
            	WriteMessage("Universal Agent instance: " + JFrame1.UMs[j] + " start up script finished."); 
						}
					}
					if (!JFrame1.StartUM && !JFrame1.StartCI)
					{
           	WriteMessage("Universal Agent startup aborted.");
						WriteMessage("-");
						continue;
					}
				}
				else if (pc.equals("ud"))
				{
		      new InputDB2Instance(this,true).setVisible(true);
        		DBUtils drv = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"ud",null);
        		String[] running_list = drv.ListOfInstances(); 

        		if (running_list[0].startsWith("ERROR"))
        		{
            	System.out.println(running_list[0]);
							out.println(running_list[0]);
            	continue;
        		}

						boolean already = false;
						if (!running_list.equals("")) {
							// list not blank, so list the configured instances
							for(int k=0;k<running_list.length;k++){
								if (running_list[k] != null) {
									if (running_list[k].equals(JFrame1.DB2Instance+"_"+JFrame1.CurrentHost)){
										System.out.println("DB2 Universal Database Monitoring Agent for "+JFrame1.DB2Instance+" already running.");
										new JErrorBoxWrap(JFrame1.CIC,"Already Running","DB2 Universal Database Monitoring Agent for "+JFrame1.DB2Instance+" already running.",true).dispose();
										already = true;
										break;
									}
								}
							}
						}

						if (already==true)
						{
          		WriteMessage("DB2 Universal Database Monitoring Agent for "+JFrame1.DB2Instance+" already running.");
							WriteMessage("-");
							continue;
						}
						
          	try{
        			WriteMessage("Executing " + selectedServices[i] + " startup script.");
							String startUD = JFrame1.CandleHome+"/bin/cannoxterm.sh udstart " + JFrame1.CandleHome + " "+JFrame1.DB2Instance; 
            	process = Runtime.getRuntime().exec(startUD);
							Thread.sleep(5000);
						}
						catch (IOException ie)
						{
        			WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
							continue;
						}
        		WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("wl") &&  wl_ver == 100 )
				{
					String agentType;
        		DBUtils drv = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,"wl",null);

        		String[] running_list = drv.ListOfInstances(); 
						if (running_list[0].startsWith("ERROR"))
        		{
        		    System.out.println(running_list[0]);
							out.println(running_list[0]);
            	continue;
        		}

						if (Utilities.isDefined(running_list[0])==true)
							for(int ii=0;ii<running_list.length;ii++){
								WriteMessage("... instance "+running_list[ii]+" currently running.");
							}
						
						String[] agentListArray = {"Collector","kwlagent"};
						int agentTypeNo = JOptionPane.showOptionDialog(this,
							"Choose an instance","Agent instance selection",
							JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE,
							null,agentListArray,agentListArray[0]);
						if (agentTypeNo>=0){
							agentType = agentListArray[agentTypeNo];
							boolean already = false;
							if (!running_list.equals("")) {
								// list not blank, so list the configured instances
								for(int k=0;k<running_list.length;k++){
									if (running_list[k] != null){
										if (running_list[k].equals(agentType+"_"+JFrame1.CurrentHost)){
											System.out.println("BEA Weblogic Agent for "+agentType+" already running.");
											new JErrorBoxWrap(JFrame1.CIC,"Already Running","BEA Weblogic Agent for "+agentType+" already running.",true).dispose();
											already = true;
											break;
										}
									}
								}
							}
							if (already==true)
							{
          		WriteMessage("BEA Weblogic Agent for "+agentType+" already running.");
							WriteMessage("-");
							continue;
							} 
          		 try{
        				WriteMessage("Executing " + selectedServices[i] + " startup script.");
								String startWL = JFrame1.CandleHome+"/bin/cannoxterm.sh wlstart " + JFrame1.CandleHome + " "+agentType; 
            		process = Runtime.getRuntime().exec(startWL);
								Thread.sleep(5000);
							}
			
							catch (IOException ie)
							{
        				WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
								continue;
							}
        			WriteMessage(selectedServices[i] + " startup script finished.");
						}
				}
				else if (pc.equals("cz"))
				{
    			try
					{new CandleAgent(JFrame1.CandleHome,"cz");}
    			catch (Exception ex)
    			{System.out.println(" CandleAgent exception : "+ex.toString());}
          			 try{
        				WriteMessage("Executing " + selectedServices[i] + " startup script.");
								String startCCP = JFrame1.CandleHome+"/bin/startCCP.sh "+JFrame1.CandleHome; 
								out.println(" Start CCP command = "+startCCP);
								System.out.println(" Start CCP command = "+startCCP);
            		process = Runtime.getRuntime().exec(startCCP);
								Thread.sleep(5000);
							}
			
							catch (IOException ie)
							{
        				WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
								continue;
							}
        			WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("tx"))
				{
					String tx_list[] = null;
					
        	// get list of configured products
    	  	DBUtils dbu = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
      		tx_list = dbu.ListOfConfiguredTX(binArch);
        	if (tx_list[0].startsWith("ERROR"))
        	{
            System.out.println(tx_list[0]);
						out.println(tx_list[0]);
            continue;
        	}
					out.println("tx_list length = "+tx_list.length);
					for (int k=0;k<tx_list.length;k++)
          			out.println("tx_list = "+tx_list[k]);
					if (tx_list.length==1)
					{
						JFrame1.TXs = new String[1];
						JFrame1.TXs[0]=tx_list[0];
						JFrame1.Answer = true;
					}
					else
						new jstart_TXagent(this,tx_list,true);
					if (JFrame1.Answer == false)
					{
     		    WriteMessage("Start Tuxedo agent aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}

					manage_agents1.setCursor(Frame.WAIT_CURSOR);
          for (int j=0; j<JFrame1.TXs.length; j++)
          {
	          WriteMessage("Starting Tuxedo Agent with " + JFrame1.TXs[j] + " configuration.");
        	  try{new CandleAgent(JFrame1.CandleHome,"tx",JFrame1.TXs[j]).StartAgent();}
    				catch (Exception ex)
    				{
						  WriteMessage("Could not start Tuxedo Agent with " + JFrame1.TXs[j] + " configuration. : " + ex.toString() );
							continue;
    				}
	          WriteMessage("Tuxedo Agent started.");
					}
				}
				else if (pc.equals("ps"))
				{
					String ps_list[] = null;
					
        	// get list of configured products
    	  	DBUtils dbu = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
      		ps_list = dbu.ListOfConfiguredPS(binArch);
        	if (ps_list[0].startsWith("ERROR"))
        	{
            System.out.println(ps_list[0]);
						out.println(ps_list[0]);
            continue;
        	}
					out.println("ps_list length = "+ps_list.length);
					for (int k=0;k<ps_list.length;k++)
          			out.println("ps_list = "+ps_list[0]);
					if (ps_list.length==1)
					{
						JFrame1.PSs = new String[1];
						JFrame1.PSs[0]=ps_list[0];
						JFrame1.Answer = true;
					}
					else
						new jstart_PSagent(this,ps_list,true);
					if (JFrame1.Answer == false)
					{
     		    WriteMessage("Start PeopleSoft agent aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}

					manage_agents1.setCursor(Frame.WAIT_CURSOR);
          for (int j=0; j<JFrame1.PSs.length; j++)
          {
	          WriteMessage("Starting PeopleSoft Agent with " + JFrame1.PSs[j] + " configuration.");
        	  try{new CandleAgent(JFrame1.CandleHome,"ps",JFrame1.PSs[j]).StartAgent();}
    				catch (Exception ex)
    				{
						  WriteMessage("Could not start PeopleSoft Agent with " + JFrame1.PSs[j] + " configuration. : " + ex.toString() );
							continue;
    				}
	          WriteMessage("PeopleSoft Agent started.");
					}
				}
				else if (pc.equals("sa"))
				{
					String sap_list[] = null;
					
        	// get list of configured products
    	  	DBUtils dbu = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
      		sap_list = dbu.ListOfConfiguredSAP(binArch);
        	if (sap_list[0].startsWith("ERROR"))
        	{
            System.out.println(sap_list[0]);
						out.println(sap_list[0]);
            continue;
        	}
					out.println("sap_list length = "+sap_list.length);
					for (int k=0;k<sap_list.length;k++)
          			out.println("sap_list = "+sap_list[0]);
					if (sap_list.length==1)
					{
						JFrame1.R3s = new String[1];
						JFrame1.R3s[0]=sap_list[0];
						JFrame1.Answer = true;
					}
					else
						new jstart_R3agent(this,sap_list,true);
					if (JFrame1.Answer == false)
					{
     		    WriteMessage("Start R/3 agent aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}

					manage_agents1.setCursor(Frame.WAIT_CURSOR);
          for (int j=0; j<JFrame1.R3s.length; j++)
          {
	          WriteMessage("Starting R/3 Agent with " + JFrame1.R3s[j] + " configuration.");
        	  try{new CandleAgent(JFrame1.CandleHome,"sa",JFrame1.R3s[j]).StartAgent();}
    				catch (Exception ex)
    				{
						  WriteMessage("Could not start R/3 Agent with " + JFrame1.R3s[j] + " configuration. : " + ex.toString() );
							continue;
    				}
	          WriteMessage("R/3 Agent started.");
					}
				}
				else if (pc.equals("cj"))
				{
					// get users answers for special questions
	    	  new JCJInstance(this,true,true);
					if (JFrame1.Answer == false)
					{
        		WriteMessage("Start " + selectedServices[i] + " aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}
        	manage_agents1.setCursor(Frame.WAIT_CURSOR);

					// if no Qmanagers were found start as before
					if (JFrame1.numq_managers.equals("None"))
					{
        		WriteMessage("Starting " + selectedServices[i] + ", please wait ...");
        		out.println("Default StartAgent = "+pc);
						new CandleAgent(JFrame1.CandleHome,pc,null).StartAgent();
	        	WriteMessage(selectedServices[i] + " started.");
					}
					// accomodate multiple Q managers that have been found
					else
					{
						out.println("Default StartAgent = "+pc);
						new CandleAgent(JFrame1.CandleHome,pc,JFrame1.q_managers[0]).StartAgent();
        		WriteMessage("Starting " + selectedServices[i] + " with " + JFrame1.q_managers[0] + ", please wait ...");
	        	WriteMessage(selectedServices[i] + " started.");
					}
				}
				else if (pc.equals("mq"))
				{	
					// get users answers for special questions
	    	  new JQManagers(this,true,true);
					if (JFrame1.Answer == false)
					{
        		WriteMessage("Start " + selectedServices[i] + " aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}
        	manage_agents1.setCursor(Frame.WAIT_CURSOR);

					// if no Qmanagers were found start as before
					if (JFrame1.numq_managers.equals("None"))
					{
        		WriteMessage("Starting " + selectedServices[i] + ", please wait ...");
						CandleMQAgent cm = new CandleMQAgent(JFrame1.CandleHome,"mq");
						try {cm.StartAgent(null);}
						catch (NoMQConfigFile nf)
						{
        			WriteMessage("No MQ configuration exists in " + JFrame1.CandleHome + "/config directory.");
							continue;
						}
	        	WriteMessage(selectedServices[i] + " started.");
					}
					// accomodate multiple Q managers that have been found
					else
					{
						for (int j=0;j<8;j++)
						{
							if (!JFrame1.q_managers[j].equals(""))
							{
        				WriteMessage("Starting " + selectedServices[i] + " with " + JFrame1.q_managers[j] + ", please wait ...");
								CandleMQAgent cm = new CandleMQAgent(JFrame1.CandleHome,"mq",JFrame1.q_managers[j]);
								try {cm.StartAgent(JFrame1.q_managers[j]);}
								catch (NoMQConfigFile nf)
								{
        					WriteMessage("No MQ configuration exists in " + JFrame1.CandleHome + "/config directory.");
									continue;
								}
	        			WriteMessage(selectedServices[i] + " with " + JFrame1.q_managers[j] + " started.");
							}
						}
					}
				}
				else if (pc.equals("qi"))
				{
					String filename="",wmqi_instance="";
					// get users answers for special questions
		    	  new JMQSIBrokers(this,true,true);
						if (JFrame1.Answer == false)
						{
	        		WriteMessage("Start " + selectedServices[i] + " aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
							continue;
						}
    	    	manage_agents1.setCursor(Frame.WAIT_CURSOR);

						// if no brokers were found start as before
						if (JFrame1.nummqsi_brokers.equals("None"))
						{
   		     	WriteMessage("Starting " + selectedServices[i] + ", please wait ...");
							CandleMQSIAgent cm = new CandleMQSIAgent(JFrame1.CandleHome,"qi");
							try {cm.StartAgent(filename,wmqi_instance);}
							catch (NoMQSIConfigFile nf)
							{
								WriteMessage("No MQSI XML file exists in " + JFrame1.CandleHome + "/config directory.");
								continue;
						}
		        	WriteMessage(selectedServices[i] + " started.");
						}
							// accomodate multiple brokers that have been found
							else
								for (int j=0;j<6;j++)
									if (!JFrame1.mqsi_brokers[j].equals(""))
									{
										CandleMQSIAgent cm = new CandleMQSIAgent(JFrame1.CandleHome,"qi");
										try {
											int where = JFrame1.mqsi_brokers[j].indexOf("*%*");
											if (where > 0) {
								  	  	filename = JFrame1.mqsi_brokers[j].substring(0,where);
								    	wmqi_instance = JFrame1.mqsi_brokers[j].substring(where+3);
        								WriteMessage("Starting " + selectedServices[i] + " with " + filename+" "+wmqi_instance + ", please wait ...");
												cm.StartAgent(filename, wmqi_instance);
											}
										}
										catch (NoMQSIConfigFile nf)
										{
											WriteMessage("No MQSI XML file exists in " + JFrame1.CandleHome + "/config directory.");
											continue;
										}
										catch (Exception ex)
										{
								        WriteMessage("Could not start " + selectedServices[i] + " with " + filename+" "+wmqi_instance + ": " + ex.toString() );
												continue;
								    }
	        					WriteMessage(selectedServices[i] + " with " + filename+" "+wmqi_instance + " started.");
								}
					}
				else if (pc.equals("we"))
				{
					String[] we_list = MoreCSI.ListOfWEInstances(JFrame1.CandleHome,JFrame1.CurrentHost); 
          for (int k=0;k<we_list.length;k++)
          		out.println("we_list = "+we_list[k]);
					if (we_list.length==1)
					{
						JFrame1.WEs = new String[1];
						JFrame1.WEs[0]=we_list[0];
						JFrame1.Answer = true;
					}
					else
						new jstart_WEagent(this,we_list,true);
					if (JFrame1.Answer == false)
					{
     		    WriteMessage("Start WebSphere agent aborted.");
						WriteMessage("-");
						manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);	
						continue;
					}

					manage_agents1.setCursor(Frame.WAIT_CURSOR);
          for (int j=0; j<JFrame1.WEs.length; j++)
          {
	          WriteMessage("Starting WebSphere Agent with " + JFrame1.WEs[j] + " configuration.");
        	  try{new CandleAgent(JFrame1.CandleHome,"we",JFrame1.WEs[j]).StartAgent();}
    				catch (Exception ex)
    				{
						  WriteMessage("Could not start WebSphere Agent with " + JFrame1.WEs[j] + " configuration. : " + ex.toString() );
							continue;
    				}
	          WriteMessage("WebSphere Agent started.");
					}
				}
				else if (pc.equals("ux"))
				{
          int rc = 0;

					// check perfstat level and warn if it's not compatible
					rc = MoreCSI.execCmd(JFrame1.CandleHome+"/bin/chkPerfstat");
					if (rc != 0)
						WriteMessage(" Unix agents may not start properly because of incorrect perfstat versions.");
          try{
      			WriteMessage("Executing " + selectedServices[i] + " startup script.");
						String startUX = JFrame1.CandleHome+"/bin/cannoxterm.sh uxstart " + JFrame1.CandleHome; 
						out.println(" ux start command = "+startUX);
        		process = Runtime.getRuntime().exec(startUX);
					}
					catch (IOException ie)
					{
    	    	WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
						continue;
					}
					Thread.sleep(20000);
        	WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("ul"))
				{
          int rc = 0;
				
          rc = MoreCSI.execCmd(JFrame1.CandleHome+"/bin/chkPerfstat");
          if (rc != 0) {
						WriteMessage("Unable to start " + pc + " agent. \n Installed perfstat update is not compatible with OS version.");
						continue;
          }

					try
          {
        		WriteMessage("Executing " + selectedServices[i] + " startup script.");
						String startUL = JFrame1.CandleHome+"/bin/cannoxterm.sh ulstart " + JFrame1.CandleHome; 
						out.println(" ul start command = "+startUL);
        		process = Runtime.getRuntime().exec(startUL);
					}
						catch (IOException ie){WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");continue;}
					Thread.sleep(20000);
        	WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("or"))
				{
				  try{
                WriteMessage("Executing " + selectedServices[i] + " startup script.");
                String startOR = JFrame1.CandleHome+"/bin/canxterm.sh orstart " +term_width +" "+term_height+" "+xoff+" "+yoff+" "+JFrame1.CandleHome;
                out.println(" xterm command = "+startOR);
                process = Runtime.getRuntime().exec(startOR);
          }
          catch (IOException ie)
          {
            WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
            continue;
          }
                try { process.waitFor(); } catch (InterruptedException ie) {}
                WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("ox"))
				{
				  try{
                WriteMessage("Executing " + selectedServices[i] + " startup script.");
                String startOX = JFrame1.CandleHome+"/bin/canxterm.sh oxstart " +term_width +" "+term_height+" "+xoff+" "+yoff+" "+JFrame1.CandleHome;
                out.println(" xterm command = "+startOX);
                process = Runtime.getRuntime().exec(startOX);
          }
          catch (IOException ie)
          {
            WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
            continue;
          }
                try { process.waitFor(); } catch (InterruptedException ie) {}
                WriteMessage(selectedServices[i] + " startup script finished.");
				}
				else if (pc.equals("oy"))
				{
				  try{
                WriteMessage("Executing " + selectedServices[i] + " startup script.");
                String startOY = JFrame1.CandleHome+"/bin/canxterm.sh oystart " +term_width +" "+term_height+" "+xoff+" "+yoff+" "+JFrame1.CandleHome;
                out.println(" xterm command = "+startOY);
                process = Runtime.getRuntime().exec(startOY);
          }
          catch (IOException ie)
          {
            WriteMessage("Cannot execute " + selectedServices[i] + " startup script.");
            continue;
          }
                try { process.waitFor(); } catch (InterruptedException ie) {}
                WriteMessage(selectedServices[i] + " startup script finished.");
				}
				// special logic for CandleLight because it starts in silent mode
        else if (pc.equals("pl"))
        {
        	WriteMessage("Select CandleLight affinity.");
					Vector comp_names = ip.getAllProdInfo();
    			int comp_size = comp_names.size();
    			comp_names = ip.getComponentProdInfo(comp_names,"pl");
    			int srvc_list_size = comp_names.size();
    			String[] service_list = new String[srvc_list_size];
    			String[] services_to_install = new String[srvc_list_size];
    			for (int j=0;j<srvc_list_size;j++)
      			service_list[j] = (String)comp_names.elementAt(j);
    			String[] sorted_list = SortUtil.SortIt(service_list);
					new jstart_CandleLight(this,sorted_list,true);
					if (JFrame1.Answer == false)
					{
        		WriteMessage("CandleLight not started.");
						continue;
					}

					String pkg_name = ip.getPkgNameFromFullDesc(JFrame1.CLAffinity);
					int loc = JFrame1.CLAffinity.indexOf("@");
					String shortList = JFrame1.CLAffinity.substring(loc+2);
					String operating_system = ip.getOSFromDesc(shortList);
					out.println(" Start CandleLight package = "+pkg_name+"  OS = "+operating_system);
					CandleLight c = new CandleLight();
					c.StartCandleLight(JFrame1.CandleHome,operating_system,pkg_name.substring(0,2));
				}
				// all other agents
				else
				{
					out.println("Default StartAgent = "+pc);
					new CandleAgent(JFrame1.CandleHome,pc,null).StartAgent();
				}
				if (pc.equals("ox") || pc.equals("oy") || pc.equals("or")) {
					// migrate the run file for these agents
					DBUtils db = new DBUtils(JFrame1.CurrentHost,JFrame1.CandleHome,pc,null);
					db.MigrateDBRunFile(binArch,1);
				}	
				manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
			}
			catch (AlreadyStarted as)
			{
    	  WriteMessage(selectedServices[i] + " already started.");
				continue;
			}
		  catch (UnabletoStartCMS uae)
		  {
    	  WriteMessage("Unable to start " + selectedServices[i] + ".");
				continue;
			}
			catch (UnabletoStartAgent uae)
			{
    	  WriteMessage("Unable to start " + selectedServices[i] + ".");
				continue;
			}
			catch(Exception ex)
			{
    	  WriteMessage("Could not start " + selectedServices[i] + " : " + ex.toString() );
				continue;
			}
			if (!(pc.equals("we") || pc.equals("cz") || pc.equals("sa") || pc.equals("ms") ||
					  pc.equals("um") || pc.equals("or") || pc.equals("ud") || 
					(pc.equals("wl") &&  wl_ver == 100 ) || pc.equals("ux") ||
					pc.equals("ox") || pc.equals("oy") || pc.equals("ul") || pc.equals("tx") || pc.equals("ps") || pc.equals("mq") ||
					pc.equals("qi")))
        	WriteMessage(selectedServices[i] + " started."); 
			WriteMessage("-");
  	}
		if (!System.getProperty("os.name").startsWith("Windows")) {
        	// open up permissions on the config directory
    			Process proc = null;
					String modPerms = "chmod -R 777 "+JFrame1.CandleHome+"/config"; 
        	try{
        			proc = Runtime.getRuntime().exec(modPerms);
						}
        	catch (IOException ie){} 
        	try { proc.waitFor(); } catch (InterruptedException ie) {}
		}

		out.fileOff();
 	  // Update the GUI table with the newly started agent(s), get the Table graphics
  	// context and paint the table with whatever we have now
		SetupTable();
  	Graphics g = getJTable1().getGraphics();
  	getJTable1().paint(g);
		UG = new updateGUI(this,"updater");
		UG.start();
		manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
  }
}
