package OblaLia;
import com.candle.kin.mcs.plugin.McsPlugin;
import com.candle.kin.mcs.plugin.McsPluginException;
import com.candle.kin.mcs.plugin.McsPluginFactory;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import utilities.DebugOut;

/**
 *  Window of Manage View
 */
public class jmanage_agents1 extends JFrame implements Constants
{
  String fs = System.getProperty("file.separator");
  static jconfig_agent config_agentcms1 = null;
  public static jmanage_agents1 manage_agents1;

  String[] selectedServices;
  String[] selectedOS;

  boolean doUpdate = true;

  int numSelected;

  int idx2;

  InstalledProducts ip;
  static String wlBinArch = "";

  /**
   *  Configure selected products
   *  Show only Basic configuration field
   */
  public void doBasicConfig()
  {
    int top;
    int left;
    int status = 0;
    String configLabel;

    boolean multiple = false;

    String binArch = "";
    String logArch = "";

    String answer;

    Dimension frameSize;
    Rectangle frameBounds;

    // get screen size and frame bounds
    frameSize = this.getToolkit().getScreenSize();
    frameBounds = this.getBounds();

    left = 5 + ((frameSize.width - frameBounds.width) / 2);
    top = 100 + ((frameSize.height - frameBounds.height) / 2);
    configLabel = "";
    if (numSelected == 0)
      return;
    WriteMessage("Starting configuration ...");

    String pc = ip.getPCFromDesc(selectedServices[0]);

    ip.getProdType(pc);

    DebugOut dataDebug = new DebugOut(JFrame1.CandleHome, "jmanage_agents", "doBasicConfig");
    dataDebug.fileOn();
    dataDebug.println("Basic config pc = "+pc);

    dataDebug.println("numSelected = "+numSelected);

    int numOthers = 0;
    JFrame1.UMtoConfig = "";
    JFrame1.BasicUM = true;
    for (int i=0; i<numSelected; i++)
    {
      pc = ip.getPCFromDesc(selectedServices[i]);

      if (pc.equals("sa"))
      {
        String osd = selectedOS[i];
        if ((idx2=osd.indexOf('/')) > 0)
          osd = osd.substring(0, idx2);
        osd = ip.getOSFromDesc(osd);
        RunTimeChecks rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
        String ba=rt.getBinArch(true);
        String la=rt.getLibArch(ba);
        DBUtils itmos = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "sa", null);
        String[] lines = itmos.ListOfConfiguredSAP(ba);
        if (lines[0].startsWith("ERROR"))
        {
          System.out.println(lines[0]);
          dataDebug.println(lines[0]);   
          continue; 
        }

        String[] sapList = SortUtil.SortIt(lines);
        new jconfig_R3list(this, sapList, true);

        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          return;
        }
        manage_agents1.setCursor(Cursor.WAIT_CURSOR);
        if (JFrame1.NewSAPConfig)
        {
          WriteMessage("Creating new R/3 configuration, please wait...");

          osd = selectedOS[i];
          if ((idx2=osd.indexOf('/')) > 0)
            osd = osd.substring(0, idx2);
          osd = ip.getOSFromDesc(osd);
          rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
          ba=rt.getBinArch(true);
          la=rt.getLibArch(ba);

          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,
                                         JFrame1.CurrentHost, pc, ba, la,
                                         JFrame1.SAPtoConfig, false);

System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
      }

      if (pc.equals("tx"))
      {
        String osd = selectedOS[i];
        if ((idx2=osd.indexOf('/')) > 0)
          osd = osd.substring(0, idx2);
        osd = ip.getOSFromDesc(osd);
        RunTimeChecks rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
        String ba=rt.getBinArch(true);
        String la=rt.getLibArch(ba);
        DBUtils itmos = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "tx", null);
        String[] lines = itmos.ListOfConfiguredTX(ba);
        if (lines[0].startsWith("ERROR"))
        {
          System.out.println(lines[0]);
          dataDebug.println(lines[0]);   
          continue; 
        }

        String[] txList = SortUtil.SortIt(lines);
        new jconfig_TXlist(this, txList, true);

        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          return;
        }
        manage_agents1.setCursor(Cursor.WAIT_CURSOR);
        if (JFrame1.NewTXConfig)
        {
          WriteMessage("Creating new Tuxedo configuration, please wait...");

          osd = selectedOS[i];
          if ((idx2=osd.indexOf('/')) > 0)
            osd = osd.substring(0, idx2);
          osd = ip.getOSFromDesc(osd);
          rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
          ba=rt.getBinArch(true);
          la=rt.getLibArch(ba);

          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost, pc, ba, la, JFrame1.TXtoConfig, false);
System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
      }

      if (pc.equals("ps"))
      {
        String osd = selectedOS[i];
        if ((idx2=osd.indexOf('/')) > 0)
          osd = osd.substring(0, idx2);
        osd = ip.getOSFromDesc(osd);
        RunTimeChecks rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
        String ba=rt.getBinArch(true);
        String la=rt.getLibArch(ba);
        DBUtils itmos = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ps", null);
        String[] lines = itmos.ListOfConfiguredPS(ba);
        if (lines[0].startsWith("ERROR"))
        {
          System.out.println(lines[0]);
          dataDebug.println(lines[0]);   
          continue; 
        }

        String[] psList = SortUtil.SortIt(lines);
        new jconfig_PSlist(this, psList, true);

        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          return;
        }
        manage_agents1.setCursor(Cursor.WAIT_CURSOR);
        if (JFrame1.NewPSConfig)
        {
          WriteMessage("Creating new PeopleSoft configuration, please wait...");

          osd = selectedOS[i];
          if ((idx2=osd.indexOf('/')) > 0)
            osd = osd.substring(0, idx2);
          osd = ip.getOSFromDesc(osd);
          rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
          ba=rt.getBinArch(true);
          la=rt.getLibArch(ba);

          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost, pc, ba, la, JFrame1.PStoConfig, false);
System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
      }

      if (pc.equals("wl"))
      {
        String osd = selectedOS[i];
        if ((idx2=osd.indexOf('/')) > 0)
          osd = osd.substring(0, idx2);
        osd = ip.getOSFromDesc(osd);
        RunTimeChecks rt = new RunTimeChecks(JFrame1.CandleHome, osd, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
        wlBinArch = rt.getBinArch(true); 
      }

      if (!pc.equals("ms")) // count all agents except CMS
      {
        numOthers++;
      }
    } // loop 1 -- prepare for dialogs

    String kkfPath = null;
    Hashtable kkfh = null;
    DBUtils kkfenv=null;

    // display dialogs and write the env record
    // is the first one a CMS instance?
    if (numOthers > 0)
    {
      int n = 0;
      pc = ip.getPCFromDesc(selectedServices[n]);
      if (pc.equals("ms"))
       n = 1;
      pc = ip.getPCFromDesc(selectedServices[n]);
   
      manage_agents1.setCursor(Cursor.WAIT_CURSOR);
      String selOS = selectedOS[n];
      if ((idx2=selOS.indexOf('/')) > 0)
        selOS = selOS.substring(0, idx2);
      String os = ip.getOSFromDesc(selOS);
      RunTimeChecks rTC = new RunTimeChecks(JFrame1.CandleHome, os, selectedServices[n]+" @ "+selectedOS[n], JFrame1.debug_con);
      binArch = rTC.getBinArch(true); 
      logArch = rTC.getLibArch(binArch); 
      multiple = false;
      if (numOthers > 1)
        multiple = true;
      configLabel = "Configure "+selectedServices[n]+" on "+selectedOS[n];
      String instance = null;

      String envLoc = JFrame1.CandleHome+fs+"config"+fs+".ConfigData"+fs+"k"+pc+"env";
      Vector k = MoreCSI.getBigKFile(envLoc);
      DBUtils itmdb = new DBUtils(binArch, k);
      Hashtable env=itmdb.getHostDB();

      try 
      {
        McsPlugin pi = McsPluginFactory.createPlugin(JFrame1.CandleHome, pc, binArch, env, null);
        if (pi != null)
        {
          pi.guiConfig(this);

          instance = pi.getInstance();
          if (instance == null)
          {
            DBUtils itmosdb = null;
          
            itmosdb = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, pc, null);
            int count = 0;
            String[] lines = itmosdb.ListOfConfiguredPC(binArch, pc);
            dataDebug.println("number of configured "+pc+" = "+lines.length);
            String line = "";
            for (count=0; count<lines.length; count++)
            {
              line = lines[count];
              String cmsFile = JFrame1.CandleHome+"/config/.ConfigData/";
              String cfgFile = JFrame1.CandleHome+"/config/"+JFrame1.CurrentHost+"_"+pc+"_"+line+".cfg";
              if (line.equals(binArch) || line.equals("default") || (new File(cfgFile)).exists())
                continue;
              dataDebug.println("Remove instance "+line+" from k"+pc+"env");
              try
              {
                MoreCSI.removeInstanceFromEnv(line, cmsFile, pc);
              }
              catch(FileNotFoundException fe){}
              catch(IOException ie){}
            }
          }
        }
      }
      catch(McsPluginException pe)
      {
        pe.printStackTrace(System.out);
      }

      if (pc.equals("qv") || pc.equals("ub"))
      {
        if (instance != null && instance.length() > 0)
        {
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, instance, multiple, 0);
          k = MoreCSI.getBigKFile(envLoc);
          itmdb = new DBUtils(instance, k);
          env=itmdb.getHostDB();
          env.put("INSTANCE",instance);
          env.put("INSTANCE_ARG","$RUNNINGHOSTNAME$_$INSTANCE$");
          Utilities.writeDB(envLoc, instance, itmdb, env);
                  
          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost, pc, binArch, logArch, instance, false);
System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
        else // configure default instance
        {
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);

          answer = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost, pc, binArch, logArch, "", false);
System.out.println("... return from DefConfigUtil.configAgent = "+answer); 
        }
      }
      else
      if (pc.equals("kf"))
      {
        kkfPath = JFrame1.CandleHome+fs+"config"+fs+".ConfigData"+fs+"kkfenv";
        Vector kkfFile = MoreCSI.getBigKFile(kkfPath);
        kkfenv = new DBUtils(binArch, kkfFile);   
        kkfh = kkfenv.getHostDB();
        String port = (String)kkfh.get("HELPSVR_PORT");
        if (port == null)
          port = "9999";
        String retPort = JOptionPane.showInputDialog(this, "Specify port number for ITM Eclipse Help Server", port);
        if (retPort != null)
          kkfh.put("HELPSVR_PORT", retPort);        
        else
          kkfh = null; // cancelled
      }
      else // not QV, UB, KF
      {
        if (pc.equals("sa"))
        {
          configLabel += " : "+JFrame1.SAPtoConfig;
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);
        }
        else
        if (pc.equals("tx"))
        {
          configLabel += " : "+JFrame1.TXtoConfig;
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);
        }
        else
        if (pc.equals("ps"))
        {
          configLabel += " : "+JFrame1.PStoConfig;
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);
        }
        else
          config_agentcms1 = new jconfig_agent(this, null, pc, configLabel, true, binArch, multiple, 0);

        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          dataDebug.fileOff();
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          return;
        }

      } // not QV, UB, KF
    } // configuration dialogs

    doUpdate = false;
    manage_agents1.setCursor(Cursor.WAIT_CURSOR);

    for (int i=0; i<numSelected; i++)
    {
      dataDebug.println(" i = "+i);
      dataDebug.println("numSelected = "+numSelected);
      String selOS = selectedOS[i];
      if ((idx2=selOS.indexOf('/')) > 0)
        selOS = selOS.substring(0, idx2);
      String os = ip.getOSFromDesc(selOS);
      RunTimeChecks rTC = new RunTimeChecks(JFrame1.CandleHome, os, selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
      binArch = rTC.getBinArch(true); 
      logArch = rTC.getLibArch(binArch); 
      dataDebug.println(" after runtime checks ba = "+binArch);
      dataDebug.println(" after runtime checks la = "+logArch);

      String bArch = binArch;
      String host = null;
      if (JFrame1.UseConfigureHost)
        host = JFrame1.ConfigureHost;
 
      WriteMessage("Configuring "+selectedServices[i]+" for "+selectedOS[i]+"...");
  
      pc = ip.getPCFromDesc(selectedServices[i]);

      configLabel = "Configure "+selectedServices[i];

      if (pc.equals("ms")) // for CMS only
      {
        DBUtils itmosdb = null;
          
        itmosdb = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ms", null);
        String[] lines = itmosdb.ListOfAllConfiguredCMS();
        if (lines[0].startsWith("ERROR"))
        {
          System.out.println(lines[0]);
          dataDebug.println(lines[0]);   
          continue;
        }
        
        for (int u=0; u<lines.length; u++)
        {
           dataDebug.println("Configured CMSs = "+lines[u]);   
        }
        new jconfig_cms(this, configLabel, lines[0], true, false);
        if (!JFrame1.Answer)
        {
          WriteMessage("Configuration aborted.");
          WriteMessage("-");
          manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
          continue;
        }
        manage_agents1.setCursor(Cursor.WAIT_CURSOR);
      }    
      else
      if (pc.equals("kf"))
      {
        if (kkfh != null)
        {
          boolean errors = false;
          Vector kk = kkfenv.createKpcenvRecs(binArch, kkfh);
          if (kk != null && !kk.isEmpty())
          {
            String ret = MoreCSI.createBigKFile(kkfPath, kk); 
            if (ret.length() > 0)
              errors = true;            
            else
            {
              AgentConfig.configureAgent(JFrame1.CandleHome, "kf", kkfh, bArch);
            }
          }
          else
            errors = true;

          if (errors)
            WriteMessage("ERROR - could not create the records for file \"kkfenv\"");        
        }
      }
      else
      if (multiple) // configure remaining selected agent(s)
      {
        config_agentcms1 = new jconfig_agent(this, pc, binArch, logArch);
        config_agentcms1.multConfig(pc);
      }

      if (status == 0)
        WriteMessage(selectedServices[i]+" for "+selectedOS[i]+" configured.");
      else
      if (status == -1)
        WriteMessage("Can't write config file.");
      else
      if (status == -2)
        WriteMessage("Could not update file.");
      WriteMessage("-");
    } // loop 2 -- process one by one

    if (multiple)
      config_agentcms1.dispose();

    if (!(System.getProperty("os.name").startsWith("Windows")))
    {
      String[] cmd = {"chmod", "-R", "775", JFrame1.CandleHome+"/config"};
      Process chmod = null;
      try
      {
        chmod = java.lang.Runtime.getRuntime().exec(cmd);
        try{chmod.waitFor();}
        catch(InterruptedException ie){}
      }
      catch(IOException e)
      {
        dataDebug.println(" Cannot chmod775");
      }
    }
    dataDebug.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
    SetupTable();
    Graphics tabG = this.getJTable1().getGraphics();
    this.getJTable1().paint(tabG);
    this.getJTable1().clearSelection();
    this.getJTable1().removeRowSelectionInterval(0,0);
    doUpdate = true;
  }

}
