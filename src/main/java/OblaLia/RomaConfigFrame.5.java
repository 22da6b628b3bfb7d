package OblaLia;
import com.candle.JWrappingLabel;
import com.candle.StatusBar;
import com.candle.StringTableModel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

public class RomaConfigFrame extends JFrame {


  String m_BinHome = new String();
  public boolean m_bReconfigure = false;
  String m_InstallProduct = null;
  JTextField Tran_MQ_ModelQueue = new JTextField();
  JTextField Tran_TIB_DP = new JTextField();
  JTextField Tran_TIB_Service = new JTextField();
  JTextField Tran_BEA_Group = new JTextField();
  JButton Trans_Apply = new JButton();
  JButton Trans_Cancel = new JButton();
  JButton ApplyButtonConfig = new JButton();
  JButton CancelButtonConfig = new JButton();
  JRadioButton PathRadio = new JRadioButton();
  JRadioButton DNSRadio = new JRadioButton();
  JTextField ServerPath = new JTextField();
  JButton ModifyButton = new JButton();
  JWrappingLabel DNSPLabel = new JWrappingLabel();
  JTextField DNSPartition = new JTextField();
  JCheckBox DNSPCheck = new JCheckBox();
  JTextField LocRecord = new JTextField();
  JButton ConfigVarButton = new JButton();
  JButton MQSeries = new JButton();
  JButton MQMQ = new JButton();
  JButton TIB = new JButton();
  JButton BEA = new JButton();
  JButton ApplyButtonSeed = new JButton();
  JButton CancelButtonSeed = new JButton();
  JTextField Host = new JTextField();
  JTextField Port = new JTextField();
  JTextField DomainName = new JTextField();
  JTextField UserID = new JTextField();
  JButton Browse = new JButton();
  JTable LDIFList = new JTable();
  JButton SeedSubnetDetailsButton = new JButton();
  JPasswordField Password = new JPasswordField();
  JRadioButton SARadio = new JRadioButton();
  JRadioButton MasterRadio = new JRadioButton();
  JRadioButton ReplicaRadio = new JRadioButton();
  JButton LDAPConfigCancel = new JButton();
  JButton LDAPConfigApply = new JButton();
  JTextField LDAPPort = new JTextField();
  JTextField LDAPDomain = new JTextField();
  JTextField LDAPUserID = new JTextField();
  JPasswordField LDAPPassword = new JPasswordField();
  JTextField LDAPCommQueue = new JTextField();
  JTextField MasterPort = new JTextField();
  JTextField MasterHost = new JTextField();
  JRadioButton UNIXRadio = new JRadioButton();
  JRadioButton OtherRadio = new JRadioButton();
  JTextField MasterUserID = new JTextField();
  JPasswordField MasterPassword = new JPasswordField();
  JButton LDAPDetails = new JButton();
  JTextField BackupFilePath = new JTextField();
  JButton BrowseBackup = new JButton();
  JTextField BackupUserID = new JTextField();
  JPasswordField BackupPassword = new JPasswordField();
  JButton UtilApply = new JButton();
  JButton UtilCancel = new JButton();
  JButton MDRApply = new JButton();
  JButton MDRCancel = new JButton();
  JTextField XMLExportFilePath = new JTextField();
  JButton XMLExportBrowse = new JButton();
  JButton XMLImportBrowse = new JButton();
  JTextField MDRHost = new JTextField();
  JTextField MDRPort = new JTextField();
  JTextField MDRUserID = new JTextField();
  JPasswordField MDRPassword = new JPasswordField();
  JTextField MDR_DomainName = new JTextField();
  JButton OAApply = new JButton();
  JButton OACancel = new JButton();
  JButton FSAApply = new JButton();
  JButton FSACancel = new JButton();
  JButton WFApply = new JButton();
  JButton WFCancel = new JButton();
  public StatusBar statusBar1 = new StatusBar();
  public StatusBar statusBar2 = new StatusBar();

  /** 
   ** Table model for the LDIF file list with a fixed set of 3 columns 
   **/
  static class LDFStringTableModel extends StringTableModel{
  	private final RomaConfigFrame frame;
  	LDFStringTableModel( RomaConfigFrame frame){
  		this.frame=frame;
  	}
    public int getColumnCount(){return 3;}
    public String getColumnName(int i) {
    	if (i == 0) return "File Name";
      	 if (i == 1) return "Description";
      	 return "Path";
    }
  }

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == CancelButtonConfig)
        CancelButtonConfig_actionPerformed(event);
      if (object == ServerPath)
        ServerPath_actionPerformed(event);
      else if (object == LocRecord)
        LocRecord_actionPerformed(event);
      else if (object == Host)
        Host_actionPerformed(event);
      else if (object == Port)
        Port_actionPerformed(event);
      else if (object == DomainName)
        DomainName_actionPerformed(event);
      else if (object == UserID)
        UserID_actionPerformed(event);
      else if (object == Password)
        Password_actionPerformed(event);
      else if (object == CancelButtonSeed)
        CancelButtonSeed_actionPerformed(event);
      else if (object == Browse)
        Browse_actionPerformed(event);
      else if (object == LDAPConfigCancel)
        LDAPConfigCancel_actionPerformed(event);
      if (object == LDAPPort)
        LDAPPort_actionPerformed(event);
      else if (object == LDAPDomain)
        LDAPDomain_actionPerformed(event);
      else if (object == LDAPUserID)
        LDAPUserID_actionPerformed(event);
      else if (object == LDAPCommQueue)
        LDAPCommQueue_actionPerformed(event);
      else if (object == MasterPort)
        MasterPort_actionPerformed(event);
      else if (object == MasterHost)
        MasterHost_actionPerformed(event);
      else if (object == MasterUserID)
        MasterUserID_actionPerformed(event);
      else if (object == MasterPassword)
        MasterPassword_actionPerformed(event);
      else if (object == SARadio)
        SARadio_actionPerformed(event);
      else if (object == MasterRadio)
        MasterRadio_actionPerformed(event);
      else if (object == ReplicaRadio)
        ReplicaRadio_actionPerformed(event);
      else if (object == UNIXRadio)
        UNIXRadio_actionPerformed(event);
      else if (object == OtherRadio)
        OtherRadio_actionPerformed(event);
      else if (object == UtilCancel)
        UtilCancel_actionPerformed(event);
      else if (object == BrowseBackup)
        BrowseBackup_actionPerformed(event);
      else if (object == BackupFilePath)
        BackupFilePath_actionPerformed(event);
      else if (object == BackupUserID)
        BackupUserID_actionPerformed(event);
      else if (object == BackupPassword)
        BackupPassword_actionPerformed(event);
      if (object == ApplyButtonConfig)
        ApplyButtonConfig_actionPerformed(event);
      else if (object == OACancel)
        OACancel_actionPerformed(event);
      if (object == XMLExportBrowse)
        XMLExportBrowse_actionPerformed(event);
      else if (object == MDRCancel)
        MDRCancel_actionPerformed(event);
      else if (object == MDRHost)
        MDRHost_actionPerformed(event);
      else if (object == MDRPort)
        MDRPort_actionPerformed(event);
      else if (object == MDRUserID)
        MDRUserID_actionPerformed(event);
      else if (object == XMLExportFilePath)
        XMLExportFilePath_actionPerformed(event);
      else if (object == XMLImportBrowse)
        XMLImportBrowse_actionPerformed(event);
      else if (object == MDRApply)
        MDRApply_actionPerformed(event);
      else if (object == MDRPassword)
        MDRPassword_actionPerformed(event);
      else if (object == LDAPConfigApply)
        LDAPConfigApply_actionPerformed(event);
      else if (object == ApplyButtonSeed)
        ApplyButtonSeed_actionPerformed(event);
      else if (object == LDAPPassword)
        LDAPPassword_actionPerformed(event);
      if (object == UtilApply)
        UtilApply_actionPerformed(event);
      else if (object == Trans_Cancel)
        TransCancel_actionPerformed(event);
      else if (object == Trans_Apply)
        TransApply_actionPerformed(event);
      else if (object == Tran_MQ_ModelQueue)
        TranMQModelQueue_actionPerformed(event);
      else if (object == Tran_TIB_DP)
        TranTIBDP_actionPerformed(event);
      else if (object == Tran_TIB_Service)
        TranTIBService_actionPerformed(event);
      else if (object == Tran_BEA_Group)
        TranBEAGroup_actionPerformed(event);
      else if (object == SeedSubnetDetailsButton)
        SeedSubnetDetailsButton_actionPerformed(event);
      else if (object == LDAPDetails)
        LDAPDetails_actionPerformed(event);
      else if (object == ConfigVarButton)
        ConfigVarButton_actionPerformed(event);
      else if (object == ModifyButton)
        ModifyButton_actionPerformed(event);
      else if (object == OAApply)
        OAApply_actionPerformed(event);
      else if (object == FSACancel)
        FSACancel_actionPerformed(event);
      else if (object == FSAApply)
        FSAApply_actionPerformed(event);
      else if (object == MQSeries)
        MQSeries_actionPerformed(event);
      else if (object == MQMQ)
        MQMQ_actionPerformed(event);
      else if (object == TIB)
        TIB_actionPerformed(event);
      else if (object == BEA)
        BEA_actionPerformed(event);
      else if (object == WFApply)
        WFApply_actionPerformed(event);
      else if (object == WFCancel)
        WFCancel_actionPerformed(event);
      else if (object == MDR_DomainName)
        MDRDomainName_actionPerformed(event);
    }
  }
  void CancelButtonConfig_actionPerformed(ActionEvent event) {
    CancelButtonConfig_actionPerformed_Interaction1(event);
  }
  void CancelButtonConfig_actionPerformed_Interaction1(ActionEvent event) {
    CloseApplication();
  }
  void DNSRadio_ItemStateChanged(ItemEvent event) {
    DNSRadio_ItemStateChanged_Interaction1(event);
    ConfigClientPanel_EnableApply();
  }
  void DNSRadio_ItemStateChanged_Interaction1(ItemEvent event) {
    try {
      ServerPath.setEnabled(!DNSRadio.isSelected());
      DNSPLabel.setEnabled(DNSRadio.isSelected());
      DNSPartition.setEnabled(DNSRadio.isSelected());
      DNSPCheck.setEnabled(DNSRadio.isSelected());
    }
    catch (Exception e) {
    }
  }
  static class SymWindow extends WindowAdapter {
  	private final RomaConfigFrame frame;
  	SymWindow(RomaConfigFrame frame){
  		this.frame=frame;
  	}
    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      if (object == frame)
        frame.RomaConfigFrame_windowClosing(event);
    }

    public void windowDeactivated(WindowEvent e) {

    }
  }

  // Only the first failed check sets the message shown in the status bar
  void ConfigClientPanel_EnableApply() {
    boolean bReturn = true;
    String strMessage = "no problem";
    if (!PathRadio.isSelected() &&
        !DNSRadio.isSelected()) {
      strMessage = "Check a location definition";
      bReturn = false;
    }
    if (PathRadio.isSelected()) {
      int i = ServerPath.getCaretPosition();
      ServerPath.setScrollOffset(i);
      if (ServerPath.getText().trim().length() == 0) {
        strMessage = "Invalid Server Path";
        bReturn = false;
      }
    }
    if (bReturn && LocRecord.getText().trim().length() == 0) {
      strMessage = "Invalid Node Name";
      bReturn = false;
    }
    try {
      statusBar1.setStatusText("Set environment variables.");
      if (bReturn) {
        if (m_bReconfigure)
          statusBar2.setStatusText("Press Apply to set values.");
        else
          statusBar2.setStatusText("Press OK to set values.");
        statusBar2.setStatusTextColor(Color.blue);
        ApplyButtonConfig.setEnabled(true);
      }
      else {
        statusBar2.setStatusText(strMessage + "!");
        statusBar2.setStatusTextColor(Color.red);
        ApplyButtonConfig.setEnabled(false);
      }
    }
    catch (Exception e) {
    }
  }

  class SymPropertyChange implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent event) {
      Object object = event.getSource();
      if (object == ServerPath) ServerPath_propertyChange(event); else
        if (object == LocRecord) LocRecord_propertyChange(event);

    }
  }
  void ServerPath_propertyChange(PropertyChangeEvent event) {
    ConfigClientPanel_EnableApply();
  }

  void LocRecord_propertyChange(PropertyChangeEvent event) {
    ConfigClientPanel_EnableApply();
  }
  void ServerPath_actionPerformed(ActionEvent event) {
    ConfigClientPanel_EnableApply();
  }

  void LocRecord_actionPerformed(ActionEvent event) {
    ConfigClientPanel_EnableApply();
  }

  void SeedPanel_InitializeLDIF() {
    LDFStringTableModel model = (LDFStringTableModel)LDIFList.getModel();
    int nCount = model.getRowCount();
    for (int i=0;i<nCount;i++) {
      model.removeAllElements(0);
      model.removeRow(0);
    }      

    String[] LDIFVersion = null;
    if (m_bReconfigure == false) {
      if (m_InstallProduct.equals("xc")) {
        LDIFVersion = new String[3];
        LDIFVersion[0] = "xc";
        LDIFVersion[1] = "bx";
        LDIFVersion[2] = "xm";
      }
      else if (m_InstallProduct.equals("bo")) {
        LDIFVersion = new String[1];
        LDIFVersion[0] = "bo";
      }
    }

    // files other than example*/kbfs1* first
    GetLDIFFiles(m_BinHome,LDIFVersion);
    // then example* and kbfs1* files
    GetLDIFFiles2(m_BinHome,LDIFVersion);

    LDIFList.getColumnModel().getColumn(0).setWidth(100);
    LDIFList.getColumnModel().getColumn(1).setWidth(200);
    LDIFList.getColumnModel().getColumn(2).setWidth(500);

    if (m_bReconfigure == false) {
      int nRowCount = LDIFList.getRowCount();
      if (nRowCount > 0) {
        int nEndRow = nRowCount;
        for (int i=0;i<nRowCount;i++) {
          if (((String)LDIFList.getValueAt(i,0)).equals("kbfs1.ldf")) {
            nEndRow = i;
            break;
          }
        }
        LDIFList.setRowSelectionInterval(0,nEndRow-1);
      }
    }
  }

  // Adds LDIF files not starting with example or kbfs1, recursing into subdirectories
  void GetLDIFFiles(String aRootDirName,String[] aLDIFVersion) {
	LDFStringTableModel model = (LDFStringTableModel)LDIFList.getModel();
    File aRootDirectory = new File(aRootDirName);
    String[] aLDIFLDIFFiles = aRootDirectory.list(new LDIFFilter(aLDIFVersion));
    for (int i=0;i<aLDIFLDIFFiles.length;i++) {
      if ((!aLDIFLDIFFiles[i].startsWith("example")) &&
          (!aLDIFLDIFFiles[i].startsWith("kbfs1"))) {
       	model.addRow(aLDIFLDIFFiles[i]+","+
       			GetLDIFDescription(aRootDirName,aLDIFLDIFFiles[i])+
       			","+aRootDirName);
      }
    }
    String[] aTempDirs = aRootDirectory.list();
    int nDirCount = aTempDirs.length;
    for (int i=0; i<nDirCount; i++) {
      if (new File(aRootDirName, aTempDirs[i]).isDirectory()) {
        GetLDIFFiles(new File(aRootDirName,aTempDirs[i]).getAbsolutePath(),aLDIFVersion);
      }
    }
  }


  // Adds LDIF files starting with example or kbfs1, recursing into subdirectories
  void GetLDIFFiles2(String aRootDirName,String[] aLDIFVersion) {
    LDFStringTableModel model = (LDFStringTableModel)LDIFList.getModel();
    File aRootDirectory = new File(aRootDirName);
    String[] aLDIFLDIFFiles = aRootDirectory.list(new LDIFFilter(aLDIFVersion));
    for (int i=0;i<aLDIFLDIFFiles.length;i++) {
      if (aLDIFLDIFFiles[i].startsWith("example") ||
          aLDIFLDIFFiles[i].startsWith("kbfs1")) {

       	model.addRow(aLDIFLDIFFiles[i]+","+
       			GetLDIFDescription(aRootDirName,aLDIFLDIFFiles[i])+
       			","+aRootDirName);
      }
    }
    String[] aTempDirs = aRootDirectory.list();
    int nDirCount = aTempDirs.length;
    for (int i=0; i<nDirCount; i++) {
      if (new File(aRootDirName, aTempDirs[i]).isDirectory()) {
        GetLDIFFiles2(new File(aRootDirName,aTempDirs[i]).getAbsolutePath(),aLDIFVersion);
      }
    }
  }


}
