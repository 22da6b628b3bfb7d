package OblaLia;
import com.candle.StatusBar;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.util.StringTokenizer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

public class RomaConfigFrame extends JFrame
{
  String m_HomeDirectory  = new String();
  String m_PlatformHome  = new String();

  Cursor DefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);

  public DBaseUtils m_SeedDB = null;
  SubnetDBaseUtils m_SubnetDB = null; //used when seeding Configured subnets
  public RomaConfig m_RomaConfig = null;
  public boolean m_bReconfigure = false;
  JRadioButton Tran_MQ_Radio = new JRadioButton();
  JRadioButton Tran_TIB_Radio = new JRadioButton();
  JRadioButton Tran_BEA_Radio = new JRadioButton();
  JComboBox Tran_MQ_QMgr = new JComboBox();
  JComboBox Tran_MQ_Version = new JComboBox();
  JLabel Tran_MQ_Lab1 = new JLabel();
  JLabel Tran_MQ_Lab2 = new JLabel();
  JTextField Tran_MQ_ModelQueue = new JTextField();
  JLabel Tran_MQ_Lab3 = new JLabel();
  JLabel Tran_TIB_Lab1 = new JLabel();
  JTextField Tran_TIB_DP = new JTextField();
  JLabel Tran_TIB_Lab2 = new JLabel();
  JTextField Tran_TIB_Service = new JTextField();
  JLabel Tran_TIB_Lab3 = new JLabel();
  JTextField Tran_TIB_Host = new JTextField();
  JLabel Tran_BEA_Lab1 = new JLabel();
  JTextField Tran_BEA_Group = new JTextField();
  JTextField Tran_Subnet = new JTextField();
  JRadioButton AddNodeButton = new JRadioButton();
  JRadioButton AddBridgeButton = new JRadioButton();
  JTextField Host = new JTextField();
  JTextField Port = new JTextField();
  JTextField DomainName = new JTextField();
  JTextField UserID = new JTextField();
  JTable LDIFList = new JTable();
  JComboBox SeedSubnetList = new JComboBox();
  JPasswordField Password = new JPasswordField();
  JCheckBox IsDomainCheck = new JCheckBox();

  JPanel ConfigLDAPPanel = new JPanel();
  JTextField LDAPPort = new JTextField();
  JTextField LDAPDomain = new JTextField();
  JTextField LDAPUserID = new JTextField();
  JPasswordField LDAPPassword = new JPasswordField();
  JTextField LDAPCommQueue = new JTextField();
  JTextField MasterPort = new JTextField();
  JTextField MasterHost = new JTextField();
  JTextField MasterUserID = new JTextField();
  JPasswordField MasterPassword = new JPasswordField();

  JPanel LDAPUtilPanel = new JPanel();
  JRadioButton DeleteRadio = new JRadioButton();
  JRadioButton UnconfigureRadio = new JRadioButton();
  JRadioButton BackupRadio = new JRadioButton();
  JTextField BackupFilePath = new JTextField();
  JTextField BackupUserID = new JTextField();
  JPasswordField BackupPassword = new JPasswordField();
  JTextField MDR_DomainName = new JTextField();
  public StatusBar statusBar1 = new StatusBar();
  public StatusBar statusBar2 = new StatusBar();

  //Seeds the selected LDIF files, or adds a node or bridge
  void ApplyButtonSeed_actionPerformed(ActionEvent event)
  {
    setCursor(WaitCursor);
    try
    {
      String DNRDN;
      //Write LDAP port, domain name and partition to the seed database
      m_SeedDB.WriteValue("LDAPPORT", Port.getText());
      m_SeedDB.WriteValue("DMNNAME", DomainName.getText());
      DNRDN = null;
      if (IsDomainCheck.isSelected()) {
          StringTokenizer tokenizer = new StringTokenizer(DomainName.getText(),".");
          while(tokenizer.hasMoreTokens()){
              String s = tokenizer.nextToken();
              if (DNRDN != null) {
                DNRDN = DNRDN + ",";
                DNRDN = DNRDN + "dc=" + s;
              }
              else
                DNRDN = "dc=" + s;
          }
      }
      if (DNRDN == null)
        DNRDN = DomainName.getText();
      m_SeedDB.WriteValue("PARTITION", DNRDN);

      //Code to handle Node Additions
      if (AddNodeButton.isSelected()) {
        SeedPanel_AddNode();
        statusBar2.setStatusText("Operation Complete.");
        statusBar2.setStatusTextColor(Color.blue);
        return;
      }
      //Code to handle Bridge Additions
      if (AddBridgeButton.isSelected()) {
        SeedPanel_AddBridge();
        statusBar2.setStatusText("Operation Complete.");
        statusBar2.setStatusTextColor(Color.blue);
        return;
      }

      //Update the seed database with subnet and transport.
      //The transport is taken from the associated subnet entries
      String SubnetName = (String)SeedSubnetList.getSelectedItem();
      String Transport = m_SubnetDB.ReadValue(SubnetName, "TRANSPORT");
      m_SeedDB.WriteValue("SUBNET", SubnetName);
      m_SeedDB.WriteValue("TRANSPORT", Transport);
      if (Transport.equals("MQSeries")){
          m_SeedDB.WriteValue("LDAPSUBNET", SubnetName);
          m_SeedDB.WriteValue("LDAPQMGR",
              m_SubnetDB.ReadValue(SubnetName, "MQQMGR"));
          String MQVersion = m_SubnetDB.ReadValue(SubnetName, "MQVERSION");
          m_SeedDB.WriteValue("MQVERSION", MQVersion);
      }
      else if (Transport.equals("MSMQ")){
          m_SeedDB.WriteValue("LDAPSUBNET", SubnetName);
          m_SeedDB.WriteValue("LDAPQMGR", Host.getText());
      }
      else if (Transport.equals("TIB")){
          m_SeedDB.WriteValue("LDAPSUBNET", SubnetName);
          String LDAPQMgr = "\"" + m_SubnetDB.ReadValue(SubnetName, "TIBSERVICE") + "\"" + ","
          + "\"" + m_SubnetDB.ReadValue(SubnetName, "TIBDP") + "\"";
          m_SeedDB.WriteValue("LDAPQMGR", LDAPQMgr);
      }
      else if (Transport.equals("BEA")){
          m_SeedDB.WriteValue("LDAPSUBNET", SubnetName);
          String LDAPQMgr = m_SubnetDB.ReadValue(SubnetName, "BEAGROUP");
          m_SeedDB.WriteValue("LDAPQMGR", LDAPQMgr);
      }

      // Calculate path for seed results file
      String SeedResults = new String(m_HomeDirectory + "/tmp/" + ".sResults");
      File file = new File(SeedResults);
      if (file.exists()) {
        file.delete();
      }

      // Get list of selected LDIF files and seed them...
      int iResults, iRowNo;
      int Rows[];
      boolean bGood = false;
      Rows = LDIFList.getSelectedRows();
      //Reorder rows so that seeding kxscsldf.ldf file occurs first.
      for (iRowNo = 0; iRowNo < Rows.length; iRowNo++) {
        if (((String)LDIFList.getValueAt(Rows[iRowNo], 0)).equals("kxscsldf.ldf") && iRowNo > 0) {
            int i = Rows[0];
            Rows[0] = Rows[iRowNo];
            Rows[iRowNo] = i;
            break;
        }
      }
      m_RomaConfig.SetTransport("xc1");
      for (iRowNo = 0; iRowNo < Rows.length; iRowNo++)
      {
        String LDIFFile = "";
        String LDIFPath = "";
        try
        {
          LDIFFile = (String)LDIFList.getValueAt(Rows[iRowNo], 0);
          LDIFPath = (String)LDIFList.getValueAt(Rows[iRowNo], 2);
          m_RomaConfig.UpdateLDIFFormat(LDIFPath + File.separator + LDIFFile);
          m_RomaConfig.SeedFile(LDIFFile, LDIFPath, UserID.getText(), new String(Password.getPassword()),
          Host.getText(), Port.getText(), SeedResults, false, true);
          bGood = true;
        }
        catch (Exception exLDIFLoop)
        {
        }
      }

      //If the seed results are to be viewed; show them...
      iResults = JOptionPane.showConfirmDialog(null, "The seeding operation is complete.\n" +
      "Do you wish to view the output?", "Roma Configuration",
      JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (iResults == JOptionPane.YES_OPTION)
      {
        ResultsDialog ResultsDlg1 = new ResultsDialog(SeedResults, m_PlatformHome);
        ResultsDlg1.setModal(true);
        ResultsDlg1.setVisible(true);
      }
      if (bGood)
      {
        if (!m_bReconfigure)
          CloseApplication();
        statusBar2.setStatusText("Seeding Complete.");
        statusBar2.setStatusTextColor(Color.blue);
      }
      else
      {
        statusBar2.setStatusText("Error encountered.");
        statusBar2.setStatusTextColor(Color.red);
      }
    }
    catch (Exception exApply)
    {
      try
      {
          statusBar2.setStatusText("Error encountered.");
          statusBar2.setStatusTextColor(Color.red);
      }
      catch (Exception exSubmit)
      {
      }
    }
    setCursor(DefaultCursor);
  }

  void LDAPPassword_actionPerformed(ActionEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  static class SymFocus extends FocusAdapter
  {
    private final RomaConfigFrame adaptee;

    SymFocus(RomaConfigFrame adaptee)
    {
      this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent event)
    {
      Object object = event.getSource();
      if (object == adaptee.BackupUserID)
        adaptee.BackupUserID_focusLost(event);
      if (object == adaptee.BackupPassword)
        adaptee.BackupPassword_focusLost(event);
      if (object == adaptee.LDAPUserID)
        adaptee.LDAPUserID_focusLost(event);
      else if (object == adaptee.LDAPPassword)
        adaptee.LDAPPassword_focusLost(event);
      if (object == adaptee.LDAPPort)
        adaptee.LDAPPort_focusLost(event);
      else if (object == adaptee.LDAPDomain)
        adaptee.LDAPDomain_focusLost(event);
      else if (object == adaptee.LDAPCommQueue)
        adaptee.LDAPCommQueue_focusLost(event);
      else if (object == adaptee.MasterHost)
        adaptee.MasterHost_focusLost(event);
      else if (object == adaptee.MasterPort)
        adaptee.MasterPort_focusLost(event);
      else if (object == adaptee.MasterUserID)
        adaptee.MasterUserID_focusLost(event);
      else if (object == adaptee.MasterPassword)
        adaptee.MasterPassword_focusLost(event);
      else if (object == adaptee.Host)
        adaptee.Host_focusLost(event);
      else if (object == adaptee.Port)
        adaptee.Port_focusLost(event);
      else if (object == adaptee.DomainName)
        adaptee.DomainName_focusLost(event);
      else if (object == adaptee.UserID)
        adaptee.UserID_focusLost(event);
      else if (object == adaptee.Password)
        adaptee.Password_focusLost(event);
      if (object == adaptee.Tran_MQ_QMgr)
        adaptee.TranMQQMgr_focusLost(event);
      else if (object == adaptee.Tran_MQ_ModelQueue)
        adaptee.TranMQModelQueue_focusLost(event);
      else if (object == adaptee.Tran_MQ_Version)
        adaptee.TranMQVersion_focusLost(event);
      else if (object == adaptee.Tran_TIB_DP)
        adaptee.TranTIBDP_focusLost(event);
      else if (object == adaptee.Tran_TIB_Service)
        adaptee.TranTIBService_focusLost(event);
      else if (object == adaptee.Tran_BEA_Group)
        adaptee.TranBEAGroup_focusLost(event);
      else if (object == adaptee.MDR_DomainName)
        adaptee.MDR_DomainName_focusLost(event);
    }
  }// END: SymFocus

  void BackupUserID_focusLost(FocusEvent event)
  {
    LDAPUtilPanel_EnableApply();
  }

  void BackupPassword_focusLost(FocusEvent event)
  {
    LDAPUtilPanel_EnableApply();
  }

  void LDAPUserID_focusLost(FocusEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  void LDAPPassword_focusLost(FocusEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  void LDAPPort_focusLost(FocusEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  void LDAPDomain_focusLost(FocusEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  void LDAPCommQueue_focusLost(FocusEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  void MasterHost_focusLost(FocusEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  void MasterPort_focusLost(FocusEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  void MasterUserID_focusLost(FocusEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  void MasterPassword_focusLost(FocusEvent event)
  {
    ConfigLDAPPanel_EnableApply();
  }

  static class SymComponent extends ComponentAdapter
  {
    private final RomaConfigFrame adaptee;

    SymComponent(RomaConfigFrame adaptee)
    {
      this.adaptee = adaptee;
    }

    public void componentShown(ComponentEvent event)
    {
      Object object = event.getSource();
      if (object == adaptee.ConfigLDAPPanel)
        adaptee.ConfigLDAPPanel_componentShown(event);
      else if (object == adaptee.LDAPUtilPanel)
        adaptee.LDAPUtilPanel_componentShown(event);
    }
  }

  void ConfigLDAPPanel_componentShown(ComponentEvent event)
  {
    LDAPStatus();
  }

  String LDAPStatus()
  {
    setCursor(WaitCursor);
    String sLDAPStatus = "LDAP is not configured.";
    String sLDAPType = m_RomaConfig.GetLocalLDAPType();
    System.out.println("LDAP is " + sLDAPType);
    if (sLDAPType.equals(RomaConfig.LDAP_STANDALONE))
      sLDAPStatus = "LDAP currently configured as Stand-alone.";
    else if (sLDAPType.equals(RomaConfig.LDAP_MASTER))
      sLDAPStatus = "LDAP currently configured as Master.";
    else if (sLDAPType.equals(RomaConfig.LDAP_REPLICA))
      sLDAPStatus = "LDAP currently configured as Replica.";
    try
    {
        statusBar1.setStatusText(sLDAPStatus);
    }
    catch (Exception exLDAPStatus)
    {
    }
    setCursor(DefaultCursor);
    return sLDAPType;
  }

  void LDAPUtilPanel_componentShown(ComponentEvent event)
  {
    LDAPUtilPanel_Initialize();
  }

  void LDAPUtilPanel_Initialize()
  {
    //Utilities are only available when LDAP is configured
    boolean bEnable = true;
    if (LDAPStatus().equals(RomaConfig.LDAP_NONE))
      bEnable = false;
    DeleteRadio.setEnabled(bEnable);
    UnconfigureRadio.setEnabled(bEnable);
    BackupRadio.setEnabled(bEnable);
  }

  void Host_focusLost(FocusEvent event)
  {
    SeedPanel_EnableApply();
  }

  void Port_focusLost(FocusEvent event)
  {
    SeedPanel_EnableApply();
  }

  void DomainName_focusLost(FocusEvent event)
  {
    SeedPanel_EnableApply();
  }

  void UserID_focusLost(FocusEvent event)
  {
    SeedPanel_EnableApply();
  }

  void Password_focusLost(FocusEvent event)
  {
    SeedPanel_EnableApply();
  }

  void MQSubnet_actionPerformed(ActionEvent event)
  {
    SeedPanel_EnableApply();
  }

  void MQSubnet_focusLost(FocusEvent event)
  {
    SeedPanel_EnableApply();
  }

  void UtilApply_actionPerformed(ActionEvent event)
  {
    setCursor(WaitCursor);
    try
    {
      if (BackupRadio.isSelected())
        m_RomaConfig.BackupLDAP(BackupFilePath.getText(), BackupUserID.getText(), new String(BackupPassword.getPassword()));
      else if (UnconfigureRadio.isSelected())
      {
        System.out.println("Unconfiguring LDAP...");
        m_RomaConfig.UnconfigureLDAP();
        LDAPUtilPanel_Initialize();
      }
      else if (DeleteRadio.isSelected())
      {
        System.out.println("Deleting LDAP...");
        m_RomaConfig.RemoveLDAP();
        LDAPUtilPanel_Initialize();
      }
    }
    catch (Exception exUtilApply)
    {
    }
    setCursor(DefaultCursor);
  }

  void TranMSMQRadio_itemStateChanged(ItemEvent event)
  {
    SelectTransport();
  }

  void TranMQRadio_itemStateChanged(ItemEvent event)
  {
    SelectTransport();
  }

  void TranBEARadio_itemStateChanged(ItemEvent event)
  {
    SelectTransport();
  }

  void TranTIBRadio_itemStateChanged(ItemEvent event)
  {
    SelectTransport();
  }

  void SelectTransport()
  {
    boolean MQEnable = false;
    boolean TIBEnable = false;
    boolean BEAEnable = false;

    if (Tran_MQ_Radio.isSelected())
    {
      MQEnable = true;
      Tran_Subnet.setText("MQSsubnet");
    }
    else if (Tran_TIB_Radio.isSelected())
    {
      TIBEnable = true;
      Tran_Subnet.setText("TIBsubnet");
    }
    else if (Tran_BEA_Radio.isSelected())
    {
      BEAEnable = true;
      Tran_Subnet.setText("BEAsubnet");
    }
    Tran_MQ_QMgr.setEnabled(MQEnable);
    Tran_MQ_Version.setEnabled(MQEnable);
    Tran_MQ_ModelQueue.setEnabled(MQEnable);
    Tran_MQ_Lab1.setEnabled(MQEnable);
    Tran_MQ_Lab2.setEnabled(MQEnable);
    Tran_MQ_Lab3.setEnabled(MQEnable);
    Tran_MQ_Lab1.repaint();
    Tran_MQ_Lab2.repaint();
    Tran_MQ_Lab3.repaint();

    Tran_TIB_Host.setEnabled(TIBEnable);
    Tran_TIB_Service.setEnabled(TIBEnable);
    Tran_TIB_DP.setEnabled(TIBEnable);
    Tran_TIB_Lab1.setEnabled(TIBEnable);
    Tran_TIB_Lab2.setEnabled(TIBEnable);
    Tran_TIB_Lab3.setEnabled(TIBEnable);
    Tran_TIB_Lab1.repaint();
    Tran_TIB_Lab2.repaint();
    Tran_TIB_Lab3.repaint();

    Tran_BEA_Group.setEnabled(BEAEnable);
    Tran_BEA_Lab1.setEnabled(BEAEnable);
    Tran_BEA_Lab1.repaint();

    TransportPanel_EnableApply();
    return;
  }

}
