/*
 * Handles the buttons of an agent configuration dialog that create, reload and delete the agent's
 * kwe XML file under JFrame1.CandleHome/config. Create copies the four text fields into the shared
 * static WEXML_* fields, checks them, makes the trace directory and then hands everything to
 * MoreCSI.createWEXMLFile. Refresh parses the file picked by the agent id and fills the three
 * value fields. Delete removes the per-agent file and clears the fields. An empty agent id always
 * means kwe.xml, which Create updates but Delete refuses to remove; results go to dialogs and to
 * jmanage_agents1.WriteMessage.
 */
package OblaLia;
import java.awt.event.MouseEvent;
import java.io.File;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class jconfig_agent extends JDialog implements Constants
{
  //*****************************************************************************
  // VARIABLE DECLARATION
  //*****************************************************************************
  JTextField JAgentIDTextField = new JTextField();
  JTextField JWASRootTextField = new JTextField();
  JTextField JProfPortTextField = new JTextField();
  JTextField JTraceTextField = new JTextField();

  private static String fs = File.separator;
  /**
   * Static, so every dialog instance shares the values entered by the most recent Create.
   */
  public static String WEXML_Agentid = "";
  public static String WEXML_ServerRoot = "";
  public static String WEXML_ProfPort = "";
  public static String WEXML_TraceDirec = "";
  /**
   * Set true only when a required field was missing; a nonzero result from createWEXMLFile leaves
   * it false.
   */
  public static boolean WEXML_failed = false;

  //*****************************************************************************
  //Additional Methods
  //*****************************************************************************

  //---------------------------------------------------------------------
  //Create -> Create/Modify the CandleHome/config/kwe_*_##_$hostname.xml file
  //(kwe.xml when no agent id is given)
  //---------------------------------------------------------------------
  void JCreateButton_mouseReleased(MouseEvent event)
  {
    WEXML_Agentid = JAgentIDTextField.getText();
    WEXML_ServerRoot = JWASRootTextField.getText();
    WEXML_ProfPort = JProfPortTextField.getText();
    WEXML_TraceDirec = JTraceTextField.getText();
    // Cleared on every press so a failure from an earlier attempt does not carry over.
    WEXML_failed = false;
    boolean AIDf = false;
    // AIDf true means no agent id, so the target is kwe.xml instead of a per-agent file.
    if(WEXML_Agentid.equals(""))
      AIDf = true;

    if(WEXML_ServerRoot.equals(""))
    {
      JOptionPane.showMessageDialog(null,"Please enter value for WASAppServerRoot.","Incomplete entry",JOptionPane.ERROR_MESSAGE);
      WEXML_failed = true;
      return;
    }
    else if(WEXML_ProfPort.equals("") && !AIDf)
    {
      JOptionPane.showMessageDialog(null,"Please enter value for CollectorSessionPort.","Incomplete entry",JOptionPane.ERROR_MESSAGE);
      WEXML_failed = true;
      return;
    }

    //////// Create AppTraceDirectory
    if(!WEXML_TraceDirec.equals(""))
    {
      File fl = new File(WEXML_TraceDirec);

        if(!fl.exists())
        {
          fl.mkdirs();
          // Success is judged by checking that the directory now exists, not by the return value
          // of mkdirs.
          if(new File(WEXML_TraceDirec).exists())
          {
            jmanage_agents1.WriteMessage("Created AppTraceDirectory : " + WEXML_TraceDirec);
          }
          else
          {
            jmanage_agents1.WriteMessage("Could not create AppTraceDirectory : " + WEXML_TraceDirec);
            System.out.println("Could not create AppTraceDirectory : " + WEXML_TraceDirec);
          }
        }
    }

   // The branches below treat 0 as success and any other value as failure.
   int creflag = MoreCSI.createWEXMLFile(JFrame1.CandleHome,JFrame1.CurrentHost,WEXML_Agentid,WEXML_ServerRoot,WEXML_ProfPort,WEXML_TraceDirec);

    if(!AIDf)
    {
      if(creflag == 0)
      {
        // For agent id "A1" on host "h" this reports "kwe_A1_##_h.xml created."
        JOptionPane.showMessageDialog(null,"kwe_" + WEXML_Agentid + "_##_" + JFrame1.CurrentHost + ".xml created.     ","  WebSphere App Server Monitoring Agent          ",JOptionPane.INFORMATION_MESSAGE);
        jmanage_agents1.WriteMessage("kwe_" + WEXML_Agentid + "_##_" + JFrame1.CurrentHost + ".xml created.");
      }
      else
      {
        JOptionPane.showMessageDialog(null,"ERROR : Could not create kwe_" + WEXML_Agentid + "_" + JFrame1.CurrentHost + ".xml     ","   WebSphere App Server Monitoring Agent",JOptionPane.ERROR_MESSAGE);
        jmanage_agents1.WriteMessage("ERROR : Could not create kwe_" + WEXML_Agentid + "_##_" + JFrame1.CurrentHost + ".xml");
      }
    }
    else
    {
      if(creflag == 0)
      {
        JOptionPane.showMessageDialog(null,"kwe.xml updated.     ","  WebSphere App Server Monitoring Agent          ",JOptionPane.INFORMATION_MESSAGE);
        jmanage_agents1.WriteMessage("kwe.xml updated.");
      }
      else
      {
        JOptionPane.showMessageDialog(null,"ERROR : Could not update kwe.xml     ","   WebSphere App Server Monitoring Agent",JOptionPane.ERROR_MESSAGE);
        jmanage_agents1.WriteMessage("ERROR : Could not update kwe.xml");
      }
    }
  }

  //---------------------------------------------------------------------
  //Refresh -> Read current values of the CandleHome/config/kwe_*_##_$hostname.xml file
  //---------------------------------------------------------------------
  void JRefresh_mouseReleased(MouseEvent event)
  {
    String AgentId = JAgentIDTextField.getText();
    // The per-agent path is built first and replaced by kwe.xml when the id is empty, the same
    // choice Create makes.
    String kwefilepath = JFrame1.CandleHome + fs + "config" + fs + "kwe_" + AgentId + "_##_" + JFrame1.CurrentHost + ".xml";
    if(AgentId == null || AgentId.equals(""))
      kwefilepath = JFrame1.CandleHome + fs + "config" + fs + "kwe.xml";

    // The parser instance is discarded and the values are read through static getters, so they
    // come from whatever this parse stored.
    new ParseWEXML(kwefilepath);
    JWASRootTextField.setText(ParseWEXML.GetServerRoot());
    JProfPortTextField.setText(ParseWEXML.GetProfilingPort());
    JTraceTextField.setText(ParseWEXML.GetTraceDirectory());
  }

  //---------------------------------------------------------------------
  //Delete -> Delete the CandleHome/config/kwe_*_##_$hostname.xml file
  //---------------------------------------------------------------------
  void JDeleteButton_mouseReleased(MouseEvent event)
  {
    String AgentId = JAgentIDTextField.getText();
    String kwefilepath = JFrame1.CandleHome + fs + "config" + fs + "kwe_" + AgentId + "_##_" + JFrame1.CurrentHost + ".xml";
    // An empty id would point at kwe.xml, which this handler never deletes.
    if(AgentId == null || AgentId.equals(""))
      {
          JOptionPane.showMessageDialog(null,"Can't delete kwe.xml !    ","Operation not performed.",JOptionPane.ERROR_MESSAGE);
        return;
      }
    else
      {
          File kwexmlf = new File(kwefilepath);
          // A file that does not exist is not treated as an error: the fields are still cleared
          // and the deleted message is still shown.
          if(kwexmlf.exists())
              kwexmlf.delete();
      }
    //reset text fields on config tab
        JAgentIDTextField.setText("");
        JWASRootTextField.setText("");
        JProfPortTextField.setText("");
        JTraceTextField.setText("");
        JOptionPane.showMessageDialog(null,"kwe_"+AgentId + "_" + JFrame1.CurrentHost +".xml deleted.     ","  WebSphere App Server Monitoring Agent          ",JOptionPane.INFORMATION_MESSAGE);
    jmanage_agents1.WriteMessage("kwe_"+AgentId + "_##_" + JFrame1.CurrentHost +".xml deleted.");
}

  //---------------------------------------------------------------------
  //Checks if the hostname is one of the generic hostnames
  //---------------------------------------------------------------------
  public boolean forGenericHostname(String hname)
  {
    String [] vmm_hnames = {"ux"};
    int j;

    // The loop breaks on the first match, so j equals the array length only when no entry matched;
    // "ux" stops at j=0 and returns true, while "host1" ends with j=1 and returns false.
    for(j=0; j<vmm_hnames.length; j++)
      {
        if(hname.equals(vmm_hnames[j]))
          break;
      }
    if(j==vmm_hnames.length)
      return false;

    return true;
  }

}
