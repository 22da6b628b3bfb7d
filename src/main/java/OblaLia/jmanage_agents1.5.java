package OblaLia;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import javax.swing.JFrame;

import utilities.DebugOut;

public class jmanage_agents1 extends JFrame implements Constants
{
    static jconfig_agent config_agentcms1 = null;
    public static jmanage_agents1 manage_agents1;
    String[] selectedServices;
    String[] selectedOS;
    boolean doUpdate = true;
    int numSelected;
    int idx2;
    InstalledProducts ip;



  public void doAdvancedConfig()
  {
    String configproc = null;

    if (numSelected==0) {
      return;
    }

    String doOS = null;
    doUpdate = false;

    DebugOut out = new DebugOut(JFrame1.CandleHome, "jmanage_agents", "doAdvancedConfig");
      out.fileOn();

    for (int i=0; i<numSelected; i++) {
      doOS = selectedOS[i];
      idx2 = doOS.indexOf(47);
      if (idx2 > 0)
        doOS = doOS.substring(0,idx2);

      String sOsDesc = ip.getOSFromDesc(doOS);

      RunTimeChecks RT = new RunTimeChecks(JFrame1.CandleHome, sOsDesc,selectedServices[i] + " @ " + selectedOS[i],
                                                      JFrame1.debug_con);
      String sSysArch = RT.getBinArch(true);
      RT.getLibArch(sSysArch);

      String pc = ip.getPCFromDesc(selectedServices[i]);


      Dimension D = getToolkit().getScreenSize();  // get screen size
      Rectangle W = getBounds();                   // get window size
      int iXcoord = ((D.width - W.width)/2) + 5;
      int iYcoord = ((D.height - W.height)/2) + 100;
      int iXfontBase = W.width/6;
      int iCols = iXfontBase - 5;
      int iRows = 25;

      String sHostname = sSysArch;

      DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, pc, null);
      String[] sHostSelect = db.ListOfHostNames(sSysArch);

      if (sHostSelect[0].startsWith("ERROR")) {
        System.out.println (sHostSelect[0]);
        out.println (sHostSelect[0]);
      }
      else {       

        if (sHostSelect.length==1) {
          sHostname = sHostSelect[0];
        }
        else if (sHostSelect.length==2) {
          if (!sHostSelect[0].equals(sSysArch)) {
            sHostname = sHostSelect[0];
          }
          else {
            sHostname = sHostSelect[1];
          }
        }
        else {     //3 or more hosts defined
          boolean found = false;
          for (int reg = 0; reg < sHostSelect.length; reg++) {
            if (sHostSelect[reg].equals(JFrame1.ConfigureHost))
            {
              found = true;
              sHostname = sHostSelect[reg];
              break;
            }
          }
          if (!found)
          {
            for (int reg = 0; reg < sHostSelect.length; reg++) {
              if (sHostSelect[reg].equals(JFrame1.CurrentHost))
              {
                found = true;
                sHostname = sHostSelect[reg];
                break;
              }
            }
          }
        }
        JFrame1.ConfigureHost = sHostname;


        configproc = "Configure " + selectedServices[i];

        out.println ("advanced config: " + selectedServices[i]);
        try {

            manage_agents1.setCursor(Cursor.WAIT_CURSOR);

            if (pc.equals("or"))
            {
              WriteMessage("Starting " + selectedServices[i] + " configuration script.");
              String sXc = JFrame1.CandleHome + "/bin/canxterm.sh orconfig " +iCols+" "+iRows+" "+iXcoord+" "+iYcoord+" " +JFrame1.CandleHome;
              out.println (" xterm command = "  +sXc);
              Runtime.getRuntime().exec(sXc).waitFor();
            }
            else if (pc.equals("ox"))
            {
              WriteMessage("Starting " + selectedServices[i] + " configuration script.");
              String sXc = JFrame1.CandleHome + "/bin/canxterm.sh oxconfig "+iCols+" "+iRows+" " +iXcoord+" "+iYcoord+" "+JFrame1.CandleHome;
              out.println (" xterm command = " +sXc);
              Runtime.getRuntime().exec(sXc).waitFor();
            }
            else if (pc.equals("oy"))
            {
              WriteMessage("Starting " + selectedServices[i] + " configuration script.");
              String sXc = JFrame1.CandleHome + "/bin/canxterm.sh oyconfig "+iCols+" "+iRows+" " +iXcoord+" "+iYcoord+" "+JFrame1.CandleHome;
              out.println (" xterm command = " +sXc);
              Runtime.getRuntime().exec(sXc).waitFor();
            }
            else if (!pc.equals("um"))
            {
              WriteMessage("Advanced configuration for " + selectedServices[i] + " not available.");
              continue;
            }

            if (pc.equals("um"))
            {
              WriteMessage("Starting " + selectedServices[i] + " configuration.");
              JFrame1.BasicUM = false;
              String umid=null;
              String[] UMList=null;
              String bin = "";
              String sOS = selectedOS[i];
              idx2 = sOS.indexOf(47);
              if (idx2 > 0)
                sOS = sOS.substring(0,idx2);

              sOsDesc = ip.getOSFromDesc(sOS);

              RunTimeChecks RT2 = new RunTimeChecks(JFrame1.CandleHome, sOsDesc,selectedServices[i] + " @ " + selectedOS[i],
                                                              JFrame1.debug_con);
              String sSysArch2 = RT2.getBinArch(true);
              String sLibArch2 = RT2.getLibArch(sSysArch2);

              //  Get list of configured Universal Agents
              db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "um", null);
              UMList = db.ListOfConfiguredUM(sSysArch2);
              if (UMList[0].startsWith("ERROR")) {
                System.out.println (UMList[0]);
                out.println (UMList[0]);
                continue;
              }
              else {
                UMList = SortUtil.SortIt(UMList);

                new jconfig_UMlist(this, UMList, true);
                if (JFrame1.Answer==false)
                {
                  WriteMessage("Configuration aborted.");
                  WriteMessage("-");
                  manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
                  return;
                }
                manage_agents1.setCursor(Cursor.WAIT_CURSOR);

                if (JFrame1.NewUMConfig)
                {
                  WriteMessage("Creating new Universal Agent configuration, please wait...");

                  sOS = selectedOS[i];
                  idx2 = sOS.indexOf(47);
                  if (idx2 > 0)
                    sOS = sOS.substring(0,idx2);

                  sOsDesc = ip.getOSFromDesc(sOS);

                  RunTimeChecks RT3 = new RunTimeChecks(JFrame1.CandleHome, sOsDesc,selectedServices[i] + " @ " + selectedOS[i],
                                                                  JFrame1.debug_con);
                  sSysArch2 = RT3.getBinArch(true);
                  sLibArch2 = RT3.getLibArch(sSysArch2);

                  String UMconfig = DefConfigUtil.configAgent(JFrame1.CandleHome,JFrame1.CurrentHost,
                                                              pc, sSysArch2, sLibArch2,
                                                              JFrame1.UMtoConfig, false);
                  System.out.println ("... return from DefConfigUtil.configAgent = " + UMconfig);

                }
                String UM_Info = "Configure " + selectedServices[i] + " on " + selectedOS[i] + " : " + JFrame1.UMtoConfig;
                config_agentcms1 = new jconfig_agent(this, null, pc, UM_Info, true, sSysArch2, false, 0);


              }
            }

        }
        catch (IOException e) {
          WriteMessage("Cannot execute " + selectedServices[i] + " configuration script.");
          continue;
        }
        catch (InterruptedException ieX) {
          continue;
        }

        if (!pc.equals("um"))
        {
          WriteMessage(selectedServices[i] + " configuration script finished.");
          WriteMessage("-");
        }
        else
        {
          WriteMessage(selectedServices[i] + " for "+ selectedOS[i]+" configured.");
          WriteMessage("-");
        }
      }
    }
    // open up permissions on the config directory
    if (!System.getProperty("os.name").startsWith("Windows"))
      {
      Process p2 = null;
      String str = "chmod -R 755 " + JFrame1.CandleHome+"/config";

      try
         {
         p2 = Runtime.getRuntime().exec(str);
        }
        catch(IOException e)
        {
        }
       try
          {
             p2.waitFor();
          }
          catch(InterruptedException e)
          {
          }
    }
    doUpdate = true;
    out.fileOff();
    manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);

    SetupTable();
    Graphics g = getJTable1().getGraphics();
    getJTable1().paint(g);

  }
}
