package OblaLia;

import com.candle.JButtonGroupPanel;
import com.candle.JWrappingLabel;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class RomaConfigFrame extends JFrame {
    JTextField Host = new JTextField();
    JTextField Port = new JTextField();
    JTextField DomainName = new JTextField();
    JCheckBox IsDomainCheck = new JCheckBox();

    JRadioButton SARadio = new JRadioButton();
    JRadioButton MasterRadio = new JRadioButton();
    JRadioButton ReplicaRadio = new JRadioButton();
    JTextField LDAPPort = new JTextField();
    JTextField LDAPDomain = new JTextField();
    JTextField MasterPort = new JTextField();
    JTextField MasterHost = new JTextField();
    JComboBox LDAPSubnetList = new JComboBox();

    JTextField MDRHost = new JTextField();
    JTextField MDRPort = new JTextField();
    JTextField MDR_DomainName = new JTextField();
    JComboBox OAConnector = new JComboBox();
    JTextField FSGateway = new JTextField();
    JTextField CASmfDirectory = new JTextField();
    JTextField FSDataDirectory = new JTextField();
    JTextField FSConfigFile = new JTextField();

    JLabel WFStaffGroupLabel = new JLabel();
    JLabel WFStaffLabel1 = new JLabel();
    JTextField WFStaffConnector = new JTextField();
    JLabel WFStaffLabel2 = new JLabel();
    JTextField WFStaffHost = new JTextField();
    JLabel WFStaffLabel3 = new JLabel();
    JTextField WFStaffUser = new JTextField();
    JLabel WFStaffLabel4 = new JLabel();
    JTextField WFStaffPassword = new JTextField();
    JLabel WFStaffLabel5 = new JLabel();
    JRadioButton WFStaffV97 = new JRadioButton();
    JRadioButton WFStaffV2000 = new JRadioButton();

    JLabel WFMQGroupLabel = new JLabel();
    JLabel WFMQLabel1 = new JLabel();
    JTextField WFMQConnector = new JTextField();
    JLabel WFMQLabel2 = new JLabel();
    JTextField WFMQHost = new JTextField();
    JLabel WFMQLabel3 = new JLabel();
    JTextField WFMQUser = new JTextField();
    JLabel WFMQLabel4 = new JLabel();
    JTextField WFMQPassword = new JTextField();

    JLabel WFSimGroupLabel = new JLabel();
    JLabel WFSimLabel1 = new JLabel();
    JTextField WFSimConnector = new JTextField();
    JLabel WFSimLabel2 = new JLabel();
    JTextField WFSimHost = new JTextField();
    JLabel WFSimLabel3 = new JLabel();
    JTextField WFSimUser = new JTextField();
    JLabel WFSimLabel4 = new JLabel();
    JTextField WFSimPassword = new JTextField();
    FXConfigPanel FXCfgPanel = new FXConfigPanel(this);

    public void InitializeFromDB() {
	try {
	    Vector vcList = new Vector();
	    String curQMgr = null;

	    RomaConfig.GetListofQueueManagers(vcList, curQMgr);
	    for (int index = 0; index < vcList.size(); index++) {
		Tran_MQ_QMgr.insertItemAt(vcList.elementAt(index), index);
	    }
	    if (curQMgr != null) {
		SetComboBoxItem(Tran_MQ_QMgr, curQMgr);
	    }

	    String subnetDef = m_BaseDB.ReadValue("DEFSUBNET");
	    if (m_bReconfigure) {
		if (subnetDef == null || subnetDef.trim().length() == 0) {
		    m_BaseDB.WriteValue("DEFSUBNET",
		     m_RomaConfig.GetDefaultSubnet(null, null));
		}
	    }
	    else {
		if (subnetDef == null || subnetDef.trim().length() == 0) {
		    subnetDef = m_RomaConfig.GetDefaultSubnet(null, null);
		}
		Tran_Subnet.setText(subnetDef);
	    }

	    Tran_MQ_Radio.setSelected(true);

	    String mqTemp = m_SubnetDB.ReadValue("MQSsubnet", "MQQMGR");
	    if (mqTemp != null && mqTemp.length() > 0) {
		SetComboBoxItem(Tran_MQ_QMgr, mqTemp);
	    }
	    mqTemp = m_SubnetDB.ReadValue("MQSsubnet", "MQVERSION");
	    if (mqTemp != null && mqTemp.length() > 0) {
		SetComboBoxItem(Tran_MQ_Version, mqTemp);
	    }


	    mqTemp = m_SubnetDB.ReadValue("TIBSubnet", "TIBSERVICE");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_TIB_Service.setText(mqTemp);
	    }
	    mqTemp = m_SubnetDB.ReadValue("TIBSubnet", "TIBDP");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_TIB_DP.setText(mqTemp);
	    }
	    mqTemp = m_SubnetDB.ReadValue("TIBSubnet", "TIBHOST");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_TIB_Host.setText(mqTemp);
	    }
	    mqTemp = m_SubnetDB.ReadValue("BEASubnet", "BEAGROUP");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_BEA_Group.setText(mqTemp);
	    }
	    mqTemp = m_EnvDB.ReadValue("KXCMQQMODEL");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_MQ_ModelQueue.setText(mqTemp);
	    }

	    mqTemp = m_BaseDB.ReadValue("LDAPSERVER");
	    if (mqTemp != null && mqTemp.length() > 0) {
		if (mqTemp.equals("DNS")) {
		    DNSRadio.setSelected(true);
		}
		else {
		    ServerPath.setText(mqTemp);
		    String [] strInfo = m_RomaConfig.ExtractServerInfo(mqTemp);
		    if (strInfo != null) {
			Tran_LDAP_Host.setText(strInfo[0]);
			Tran_LDAP_Port.setText(strInfo[1]);
			Tran_LDAP_Partition.setText(strInfo[2]);
			Tran_LDAP_IsPartition.setSelected(true);
		    }

		}
	    }

	    mqTemp = m_BaseDB.ReadValue("LDAPLOCATION");
	    if (mqTemp != null && mqTemp.length() > 0) {
		LocRecord.setText(mqTemp);
	    }

	    mqTemp = m_SeedDB.ReadValue("LOCALHOST");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Host.setText(mqTemp);
		MDRHost.setText(mqTemp);
	    }
	    mqTemp = m_SeedDB.ReadValue("LDAPPORT");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Port.setText(mqTemp);
		MDRPort.setText(mqTemp);
	    }
	    mqTemp = m_SeedDB.ReadValue("DMNNAME");
	    if (mqTemp != null && mqTemp.length() > 0) {
		DomainName.setText(mqTemp);
		if (DomainName.getText().indexOf("=") > -1) {
		    IsDomainCheck.setSelected(false);
		}
	    }

	    if (m_LDAPDB != null) {
		ConfigLDAPPanel_UpdateSubnets();
		String subnetDef2 = m_LDAPDB.ReadValue("LDAPSUBNET");
		if (subnetDef2 != null && subnetDef2.length() > 0) {
		    SetComboBoxItem(LDAPSubnetList, subnetDef2);
		}
		mqTemp = m_LDAPDB.ReadValue("LDAPPORT");
		if (mqTemp != null && mqTemp.length() > 0) {
		    LDAPPort.setText(mqTemp);
		}
		mqTemp = m_LDAPDB.ReadValue("DMNNAME");
		if (mqTemp != null && mqTemp.length() > 0) {
		    LDAPDomain.setText(mqTemp);
		}
		mqTemp = m_LDAPDB.ReadValue("LDAPTYPE");
		if (mqTemp != null) {
		    if (mqTemp.equals(RomaConfig.LDAP_STANDALONE)) {
			SARadio.setSelected(true);
		    }
		    else
		    if (mqTemp.equals(RomaConfig.LDAP_MASTER)) {
			MasterRadio.setSelected(true);
		    }
		    else
		    if (mqTemp.equals(RomaConfig.LDAP_REPLICA)) {
			ReplicaRadio.setSelected(true);
		    }
		}
		mqTemp = m_LDAPDB.ReadValue("MASTERHOST");
		if (mqTemp != null && mqTemp.length() > 0) {
		    MasterHost.setText(mqTemp);
		}
		mqTemp = m_LDAPDB.ReadValue("MASTERPORT");
		if (mqTemp != null && mqTemp.length() > 0) {
		    MasterPort.setText(mqTemp);
		}
	    }

	    if (m_XMLDB != null) {
		mqTemp = m_XMLDB.ReadValue("LOCALHOST");
		if (mqTemp != null && mqTemp.length() > 0) {
		    MDRHost.setText(mqTemp);
		}
		mqTemp = m_XMLDB.ReadValue("LDAPPORT");
		if (mqTemp != null && mqTemp.length() > 0) {
		    MDRPort.setText(mqTemp);
		}
		String strDef = m_RomaConfig.GetKrrContext(false, MDRHost.getText());
		mqTemp = m_XMLDB.ReadValue("CONTEXT");
		if (mqTemp != null && mqTemp.length() > 0) {
		    MDR_DomainName.setText(mqTemp);
		}
		else {
		    MDR_DomainName.setText(strDef);
		}
	    }
	    if (m_OADB != null) {
		OAConfigPanel_UpdateConnectorList();
		String strConName = m_OADB.ReadValue("OA_CONNECTORNAME");
		if (strConName == null) {
		    strConName = "ObjectAccess";
		}
		SetComboBoxItem(OAConnector, strConName);
		OAConfigPanel_ConnectorChange();
	    }
	    if (m_FXDB != null) {
		String strConName = m_FXDB.ReadValue("FT_CONNECTOR");
		if (strConName == null) {
		    strConName = "FTSample";
		}
		FXCfgPanel.FXConfigPanel_BuildTree(strConName);
	    }

	    if (m_FSADB != null) {
		mqTemp = m_SeedDB.ReadValue("GATEWAYNAME");
		if (mqTemp != null) {
		    FSGateway.setText(mqTemp);
		}
		mqTemp = m_FSADB.ReadValue("CUS");
		if (mqTemp != null) {
		    CASmfDirectory.setText(mqTemp);
		}
		mqTemp = m_FSADB.ReadValue("CATTOP");
		if (mqTemp != null) {
		    FSDataDirectory.setText(mqTemp);
		}
		mqTemp = m_FSADB.ReadValue("CUSCFG");
		if (mqTemp != null) {
		    FSConfigFile.setText(mqTemp);
		}
	    }

	    if (m_WFDB != null) {
		mqTemp = m_BaseDB.ReadValue("ROMA_WORKFLOW_LIB");
		if (mqTemp != null) {
		    String sfileA = mqTemp + File.separator + "kwfsw.a";
		    String sfileso = mqTemp + File.separator + "kwfsw.so";
		    String mqfileA = mqTemp + File.separator + "kwfmq.a";
		    String mqfileso = mqTemp + File.separator + "kwfmq.so";
		    String simfileA = mqTemp + File.separator + "kwfsim.a";
		    String simfileso = mqTemp + File.separator + "kwfsim.so";

		    new File(sfileA);
		    new File(sfileso);
		    WFStaffGroupLabel.setEnabled(true);
		    WFStaffLabel1.setEnabled(true);
		    WFStaffLabel2.setEnabled(true);
		    WFStaffLabel3.setEnabled(true);
		    WFStaffLabel4.setEnabled(true);
		    WFStaffLabel5.setEnabled(true);
		    WFStaffV97.setEnabled(true);
		    WFStaffV2000.setEnabled(true);
		    WFStaffConnector.setEnabled(true);
		    WFStaffHost.setEnabled(true);
		    WFStaffUser.setEnabled(true);
		    WFStaffPassword.setEnabled(true);
		    mqTemp = m_WFDB.ReadValue("STAFFWARE_VERSION");
		    if (mqTemp != null && mqTemp.length() > 0) {
			if (mqTemp.equals("97")) {
			    WFStaffV97.setSelected(true);
			}
		    }
		    mqTemp = m_WFDB.ReadValue("KUCNAMESW");
		    if (mqTemp != null && mqTemp.length() > 0) {
			WFStaffConnector.setText(mqTemp);
		    }
		    mqTemp = m_WFDB.ReadValue("WORKFLOWHOSTSW");
		    if (mqTemp != null && mqTemp.length() > 0) {
			WFStaffHost.setText(mqTemp);
		    }
		    mqTemp = m_WFDB.ReadValue("KWFUSRSW");
		    if (mqTemp != null && mqTemp.length() > 0) {
			WFStaffUser.setText(mqTemp);
		    }

		    new File(mqfileA);
		    new File(mqfileso);
		    WFMQGroupLabel.setEnabled(true);
		    WFMQLabel1.setEnabled(true);
		    WFMQLabel2.setEnabled(true);
		    WFMQLabel3.setEnabled(true);
		    WFMQLabel4.setEnabled(true);
		    WFMQConnector.setEnabled(true);
		    WFMQHost.setEnabled(true);
		    WFMQUser.setEnabled(true);
		    WFMQPassword.setEnabled(true);
		    mqTemp = m_WFDB.ReadValue("KUCNAMEMQ");
		    if (mqTemp != null && mqTemp.length() > 0) {
			WFMQConnector.setText(mqTemp);
		    }
		    mqTemp = m_WFDB.ReadValue("WORKFLOWHOSTMQ");
		    if (mqTemp != null && mqTemp.length() > 0) {
			WFMQHost.setText(mqTemp);
		    }
		    mqTemp = m_WFDB.ReadValue("KWFUSRMQ");
		    if (mqTemp != null && mqTemp.length() > 0) {
			WFMQUser.setText(mqTemp);
		    }

		    new File(simfileA);
		    new File(simfileso);
		    WFSimGroupLabel.setEnabled(true);
		    WFSimLabel1.setEnabled(true);
		    WFSimLabel2.setEnabled(true);
		    WFSimLabel3.setEnabled(true);
		    WFSimLabel4.setEnabled(true);
		    WFSimConnector.setEnabled(true);
		    WFSimHost.setEnabled(true);
		    WFSimUser.setEnabled(true);
		    WFSimPassword.setEnabled(true);
		    mqTemp = m_WFDB.ReadValue("KUCNAMESM");
		    if (mqTemp != null && mqTemp.length() > 0) {
			WFSimConnector.setText(mqTemp);
		    }
		    mqTemp = m_WFDB.ReadValue("WORKFLOWHOSTSM");
		    if (mqTemp != null && mqTemp.length() > 0) {
			WFSimHost.setText(mqTemp);
		    }
		    mqTemp = m_WFDB.ReadValue("KWFUSRSM");
		    if (mqTemp != null && mqTemp.length() > 0) {
			WFSimUser.setText(mqTemp);
		    }
		}
	    }
	}
	catch (Exception e) {
	    System.out.println("Exception thrown InitializeFromDB: " + e.getMessage());
	}
    }

    public void setVisible(boolean isVisible) {
	if (isVisible) {
	    Dimension screen = getToolkit().getScreenSize();
	    Rectangle bounds = getBounds();
	    setLocation((screen.width - bounds.width) / 2, (screen.height -
			bounds.height) / 2);
	}
	super.setVisible(isVisible);
	RomaConfigTabbedPane_selectUpdate();
    }

    public static void main(String[] args) {
    }

    boolean frameSizeAdjusted = false;

    public void addNotify() {
	// Record the size of the window prior to calling parents addNotify.
	Dimension d = getSize();
	super.addNotify();
	if (frameSizeAdjusted) {
	    return;
	}
	frameSizeAdjusted = true;

	// Adjust size of frame according to the insets and menu bar
	Insets insets = getInsets();
	JMenuBar menuBar = getRootPane().getJMenuBar();
	int menuBarHeight = 0;
	if (menuBar != null) {
	    menuBarHeight = menuBar.getPreferredSize().height;
	}
	setSize(insets.left + insets.right + d.width,
		insets.top + insets.bottom + d.height + menuBarHeight);
    }

    String m_HomeDirectory = new String();
    String m_PlatformHome = new String();
    String m_BinHome = new String();
    Cursor DefaultCursor = new Cursor(0);
    Cursor WaitCursor = new Cursor(3);

    public DBaseUtils m_BaseDB = null;
    public DBaseUtils m_SeedDB = null;
    public DBaseUtils m_LDAPDB = null;
    public DBaseUtils m_EnvDB = null;
    public DBaseUtils m_XMLDB = null;
    public DBaseUtils m_BXDB = null;
    public DBaseUtils m_OADB = null;
    public DBaseUtils m_FSADB = null;
    public DBaseUtils m_WFDB = null;
    public DBaseUtils m_FXDB = null;
    SubnetDBaseUtils m_SubnetDB = null;
    OAConnectorDBaseUtils m_ConnectorDB = null;
    public FXConnectorDBaseUtils m_FXConnectorDB = null;
    public RomaConfig m_RomaConfig = null;
    public boolean m_bReconfigure = false;
    String m_InstallProduct = null;
    Component m_lastSelectedComp = null;

    boolean m_bFXApplyButtonClicked = false;
    boolean m_bFXCancelButtonClicked = false;
    boolean m_bShowFXApplyMsg = true;

    //--------------------------------------------------------
    //Define the transport panel fields
    //--------------------------------------------------------
    JTabbedPane RomaConfigTabbedPane = new JTabbedPane();
    JPanel TransportPanel = new JPanel();
    JCheckBox Tran_LDAP_IsPartition = new JCheckBox();
    JLabel JLabel16 = new JLabel();
    JLabel JLabel13 = new JLabel();
    JButtonGroupPanel JButtonGroupPanel22 = new JButtonGroupPanel();
    JRadioButton Tran_MQ_Radio = new JRadioButton();
    JRadioButton Tran_MSMQ_Radio = new JRadioButton();
    JRadioButton Tran_TIB_Radio = new JRadioButton();
    JRadioButton Tran_BEA_Radio = new JRadioButton();
    JButtonGroupPanel JButtonGroupPanel20 = new JButtonGroupPanel();
    JComboBox Tran_MQ_QMgr = new JComboBox();
    JComboBox Tran_MQ_Version = new JComboBox();
    JLabel Tran_MQ_Lab1 = new JLabel();
    JLabel Tran_MQ_Lab2 = new JLabel();
    JTextField Tran_MQ_ModelQueue = new JTextField();
    JLabel Tran_MQ_Lab3 = new JLabel();
    JButtonGroupPanel JButtonGroupPanel19 = new JButtonGroupPanel();
    JLabel Tran_TIB_Lab1 = new JLabel();
    JTextField Tran_TIB_DP = new JTextField();
    JLabel Tran_TIB_Lab2 = new JLabel();
    JTextField Tran_TIB_Service = new JTextField();
    JLabel Tran_TIB_Lab3 = new JLabel();
    JTextField Tran_TIB_Host = new JTextField();
    JButtonGroupPanel JButtonGroupPanel21 = new JButtonGroupPanel();
    JLabel Tran_BEA_Lab1 = new JLabel();
    JTextField Tran_BEA_Group = new JTextField();
    JLabel JLabel10 = new JLabel();
    JTextField Tran_Subnet = new JTextField();
    JButton Trans_Apply = new JButton();
    JButton Trans_Cancel = new JButton();
    JButtonGroupPanel JButtonGroupPanel13 = new JButtonGroupPanel();
    JLabel JLabel17 = new JLabel();
    JTextField Tran_LDAP_Host = new JTextField();
    JLabel JLabel18 = new JLabel();
    JTextField Tran_LDAP_Port = new JTextField();
    JLabel JLabel19 = new JLabel();
    JTextField Tran_LDAP_Partition = new JTextField();

    //--------------------------------------------------------
    //Define the config panel fields
    //--------------------------------------------------------
    JPanel ConfigClientPanel = new JPanel();
    JLabel label5 = new JLabel();
    JButton ApplyButtonConfig = new JButton();
    JButton CancelButtonConfig = new JButton();
    JButtonGroupPanel LocGroup = new JButtonGroupPanel();
    JRadioButton PathRadio = new JRadioButton();
    JRadioButton DNSRadio = new JRadioButton();
    JTextField ServerPath = new JTextField();
    JButton ModifyButton = new JButton();
    JWrappingLabel DNSPLabel = new JWrappingLabel();
    JTextField DNSPartition = new JTextField();
    JPanel JPanel18 = new JPanel();
    JCheckBox DNSPCheck = new JCheckBox();
    JTextField LocRecord = new JTextField();
    JWrappingLabel JWrappingLabel11 = new JWrappingLabel();
    JButton ConfigVarButton = new JButton();
    JLabel JLabel8 = new JLabel();

    //--------------------------------------------------------
    //Define the subnet panel fields
    //--------------------------------------------------------
    JPanel SubnetPanel = new JPanel();
    JLabel JLabel9 = new JLabel();
    JButton SubnetCancel = new JButton();
    JButtonGroupPanel JButtonGroupPanel12 = new JButtonGroupPanel();
    JButton MQSeries = new JButton();
    JButton MQMQ = new JButton();
    JButton TIB = new JButton();
    JButton BEA = new JButton();

    //--------------------------------------------------------
    //Define the Seed panel fields
    //--------------------------------------------------------
    JPanel SeedPanel = new JPanel();
    JButtonGroupPanel LDAPOptions = new JButtonGroupPanel();
    JRadioButton AddLDIFButton = new JRadioButton();
    JRadioButton AddNodeButton = new JRadioButton();
    JRadioButton AddBridgeButton = new JRadioButton();
    JLabel label11 = new JLabel();
    JLabel label1 = new JLabel();
    JLabel label10 = new JLabel();
    JButton ApplyButtonSeed = new JButton();

}
