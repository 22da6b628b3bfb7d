package OblaLia;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class RomaConfigFrame
extends JFrame
{
	private                  RomaConfigFrame(String title)
	{
		this();
		setTitle("Roma Config Tool");
	}

	static public  String    defPort             = "";
	String                   m_HomeDirectory     = new String();
	String                   m_PlatformHome      = new String();
	String                   m_BinHome           = new String();

	public    DBaseUtils     m_BaseDB            = null;
	public    DBaseUtils     m_SeedDB            = null;
	public    DBaseUtils     m_LDAPDB            = null;
	public    DBaseUtils     m_EnvDB             = null;
	public    DBaseUtils     m_XMLDB             = null;
	public    DBaseUtils     m_BXDB              = null;
	public    DBaseUtils     m_OADB              = null;
	public    DBaseUtils     m_FSADB             = null;
	public    DBaseUtils     m_WFDB              = null;
	public    DBaseUtils     m_FXDB              = null;
	SubnetDBaseUtils         m_SubnetDB          = null;
	OAConnectorDBaseUtils	 m_ConnectorDB		 = null;
	
	public FXConnectorDBaseUtils    m_FXConnectorDB     = null;
	public RomaConfig              m_RomaConfig        = null;
	public boolean           m_bReconfigure      = false;
	String                   m_InstallProduct    = null;

	JTabbedPane              RomaConfigTabbedPane = new JTabbedPane();
	JPanel                   TransportPanel      = new JPanel();
	JButton                  Trans_Apply         = new JButton();
	JButton                  Trans_Cancel        = new JButton();
	JTextField               Tran_LDAP_Port      = new JTextField();
	JPanel                   ConfigClientPanel   = new JPanel();
	JButton                  ApplyButtonConfig   = new JButton();
	JButton                  CancelButtonConfig  = new JButton();
	JPanel                   SubnetPanel         = new JPanel();
	JPanel                   SeedPanel           = new JPanel();
	JButton                  ApplyButtonSeed     = new JButton();
	JButton                  CancelButtonSeed    = new JButton();
	JTextField               Port                = new JTextField();
	JPanel                   ConfigLDAPPanel     = new JPanel();
	JButton                  LDAPConfigCancel    = new JButton();
	JButton                  LDAPConfigApply     = new JButton();
	JTextField               LDAPPort            = new JTextField();
	JTextField               LDAPUserID          = new JTextField();
	JPasswordField           LDAPPassword        = new JPasswordField();
	JTextField               MasterPort          = new JTextField();
	JPanel                   LDAPUtilPanel       = new JPanel();
	JTextField               BackupFilePath      = new JTextField();
	JPanel                   MDRPanel            = new JPanel();
	JButton                  MDRApply            = new JButton();
	JButton                  MDRCancel           = new JButton();
	JTextField               XMLExportFilePath   = new JTextField();
	JTextField               MDRHost             = new JTextField();
	JTextField               MDRPort             = new JTextField();
	JTextField               MDR_DomainName      = new JTextField();
	JPanel                   OAConfigPanel       = new JPanel();
	JButton                  OAApply             = new JButton();
	JButton                  OACancel            = new JButton();
	JPanel                   FSAConfigPanel      = new JPanel();
	JButton                  FSAApply            = new JButton();
	JButton                  FSACancel           = new JButton();
	JTextField               CASmfDirectory      = new JTextField();
	JTextField               FSDataDirectory     = new JTextField();
	JTextField               FSConfigFile        = new JTextField();
	JPanel                   WFConfigPanel       = new JPanel();
	JButton                  WFApply             = new JButton();
	JButton                  WFCancel            = new JButton();
	FXConfigPanel            FXCfgPanel          = new FXConfigPanel(this);

	//
	// Open GUI
	//
	static public boolean    shoMsg              = true;
	public                  RomaConfigFrame(
							  boolean          caspReconfigure,
							  String           homeDirectory,
							  RomaConfig    romaConfig,
							  String           caspInstall)
	{
		this();
		if (shoMsg)
		{
			System.out.println("Starting CASP GUI Configuration...");
		}
		shoMsg = !shoMsg;
		m_bReconfigure = caspReconfigure;
		if (!m_bReconfigure)
		{
			m_InstallProduct = caspInstall;
		}
		m_HomeDirectory  = homeDirectory;
		m_PlatformHome  = RomaConfig.PlatformHome;
		m_BinHome   = RomaConfig.BinHome;
		m_RomaConfig = romaConfig;
		defPort = RomaConfig.defPort;
		Tran_LDAP_Port.setText(defPort);
		Port.setText(defPort);
		LDAPPort.setText(defPort);
		MasterPort.setText(defPort);
		MDRPort.setText(defPort);

		m_BaseDB   = (DBaseUtils)RomaConfig.DBTable.get("xc");
		m_EnvDB    = (DBaseUtils)RomaConfig.DBTable.get("xc2");
		m_LDAPDB   = (DBaseUtils)RomaConfig.DBTable.get("xs");
		m_SeedDB   = (DBaseUtils)RomaConfig.DBTable.get("xc1");
		m_BXDB     = (DBaseUtils)RomaConfig.DBTable.get("br");
		m_XMLDB    = (DBaseUtils)RomaConfig.DBTable.get("xm");
		m_OADB     = (DBaseUtils)RomaConfig.DBTable.get("bo");
		m_FSADB    = (DBaseUtils)RomaConfig.DBTable.get("sw");
		m_WFDB     = (DBaseUtils)RomaConfig.DBTable.get("wf");
		m_FXDB     = (DBaseUtils)RomaConfig.DBTable.get("fx");

		m_SubnetDB    =   RomaConfig.SubnetDB;
		m_ConnectorDB =	  RomaConfig.ConnectorDB;
		m_FXConnectorDB = RomaConfig.FXConnectorDB;

		BackupFilePath.setText(m_PlatformHome
						+ File.separator
						+ "CASPBackup"
						+ File.separator
						+ "LDAPBackup.ldf");

		XMLExportFilePath.setText(m_HomeDirectory
						+ File.separator
						+ "tmp"
						+ File.separator
						+ "export.xml");

		CASmfDirectory.setText(m_PlatformHome
						+ File.separator
						+ "apps"
						+ File.separator
						+ "CASmf");
		FSDataDirectory.setText(m_PlatformHome
						+ File.separator
						+ "apps"
						+ File.separator
						+ "CASmf"
						+ File.separator
						+ "dat");
		FSConfigFile.setText(m_PlatformHome
						+ File.separator
						+ "apps"
						+ File.separator
						+ "CASmf"
						+ File.separator
						+ "dat"
						+ File.separator
						+ "cuscfg.dat");
		InitializeFromDB();
		RomaConfigTabbedPane.setTitleAt
						(0,"Select Transport");
		RomaConfigTabbedPane.setTitleAt
						(1,"Configure Client");
		RomaConfigTabbedPane.setTitleAt
						(2,"Create Subnet");
		RomaConfigTabbedPane.setTitleAt
						(3,"Seed LDAP");
		RomaConfigTabbedPane.setTitleAt
						(4,"Configure LDAP");
		RomaConfigTabbedPane.setTitleAt
						(5,"LDAP Utilities");
		RomaConfigTabbedPane.setTitleAt
						(6,"MDR Utilities");
		RomaConfigTabbedPane.setTitleAt
						(7,"Configure Object Access");
		RomaConfigTabbedPane.setTitleAt
						(8,"Configure FSA");
		RomaConfigTabbedPane.setTitleAt
						(9,"Configure Workflow");
		RomaConfigTabbedPane.setTitleAt
						(10,"Configure File Transfer");

		if (m_bReconfigure)
		{
			RomaConfigTabbedPane.setEnabledAt(1,true);
			RomaConfigTabbedPane.setEnabledAt(2,true);
			RomaConfigTabbedPane.setEnabledAt(3,true);
			RomaConfigTabbedPane.setEnabledAt(4,true);
			RomaConfigTabbedPane.setEnabledAt(5,true);
			RomaConfigTabbedPane.setEnabledAt(6,true);
			RomaConfigTabbedPane.setEnabledAt(7,true);
			RomaConfigTabbedPane.setEnabledAt(8,true);
			RomaConfigTabbedPane.setEnabledAt(9,true);
			RomaConfigTabbedPane.setEnabledAt(10,true);
			if (m_LDAPDB == null)
			{
				RomaConfigTabbedPane.setEnabledAt(4,false);
				RomaConfigTabbedPane.setEnabledAt(5,false);
			}
			if (m_XMLDB == null)
			{
				RomaConfigTabbedPane.setEnabledAt(6,false);
			}
			if (m_OADB == null)
			{
				RomaConfigTabbedPane.setEnabledAt(7,false);
			}
			if (m_FSADB == null)
			{
				RomaConfigTabbedPane.setEnabledAt(8,false);
			}
			if (m_WFDB == null)
			{
				RomaConfigTabbedPane.setEnabledAt(9,false);
			}
			if (m_FXDB == null)
			{
				RomaConfigTabbedPane.setEnabledAt(10,false);
			}
			RomaConfigTabbedPane.remove(TransportPanel);
			RomaConfigTabbedPane.setSelectedIndex(0);
			RomaConfigTabbedPane.setSelectedComponent(
							ConfigClientPanel);
		}
		else
		{
			Trans_Apply.setText("OK");
			Trans_Cancel.setText("Close");
			ApplyButtonConfig.setText("OK");
			CancelButtonConfig.setText("Close");
			ApplyButtonSeed.setText("OK");
			CancelButtonSeed.setText("Close");
			LDAPConfigApply.setText("OK");
			LDAPConfigCancel.setText("Close");
			MDRApply.setText("OK");
			MDRCancel.setText("Close");
			OAApply.setText("OK");
			OACancel.setText("Close");
			FSAApply.setText("OK");
			FSACancel.setText("Close");
			WFApply.setText("OK");
			WFCancel.setText("Close");
			LDAPUserID.setText("manager");
			LDAPPassword.setText("secret");
			FXCfgPanel.getFXApply().setText("OK");
			FXCfgPanel.getFXCancel().setText("Close");
			RomaConfigTabbedPane.remove(TransportPanel);
			RomaConfigTabbedPane.remove(ConfigClientPanel);
			RomaConfigTabbedPane.remove(SubnetPanel);
			RomaConfigTabbedPane.remove(SeedPanel);
			RomaConfigTabbedPane.remove(ConfigLDAPPanel);
			RomaConfigTabbedPane.remove(LDAPUtilPanel);
			RomaConfigTabbedPane.remove(MDRPanel);
			RomaConfigTabbedPane.remove(OAConfigPanel);
			RomaConfigTabbedPane.remove(FSAConfigPanel);
			RomaConfigTabbedPane.remove(WFConfigPanel);
			RomaConfigTabbedPane.remove(FXCfgPanel);
			DisplayNextPanel();
		}

	}
	int       m_CurrentPanel   = 0;
	JPanel    m_CurrentJPanel  = null;

	public boolean DisplayNextPanel()
	{
		if (m_InstallProduct.equals("xc"))
			return DisplayNextBSPPanel();
		else if (m_InstallProduct.equals("bo"))
			return DisplayNextOAPanel();
		else if (m_InstallProduct.equals("fx"))
			return DisplayNextFXPanel();
		else if (m_InstallProduct.equals("wf"))
			return DisplayNextWFPanel();
		return false;
	}
	
	public boolean DisplayNextOAPanel()
	{
		if (m_CurrentPanel > 1)
			return false;
		if (m_CurrentJPanel != null)
		{
			RomaConfigTabbedPane.remove(m_CurrentJPanel);
			m_CurrentPanel++;
			m_CurrentJPanel = null;
		}

		String tabTitle = new String();
		switch (m_CurrentPanel)
		{
			// Object Access Configuration Panel
			case 0: m_CurrentJPanel = OAConfigPanel;
				tabTitle = "Configure Object Access";
				break;

			// Seed LDAP Panel
			case 1: m_CurrentJPanel = SeedPanel;
				tabTitle = "Seed LDAP";
				break;
			default:
				return false;

		}
		RomaConfigTabbedPane.addTab(tabTitle,m_CurrentJPanel);
		RomaConfigTabbedPane.setEnabledAt(0,true);
		return true;
	}
	
  /**
   * Display the next file transfer configuration panel
   * @return True if Success
   *         False if Failure
   */
  public boolean DisplayNextFXPanel()
  {
	  if (m_CurrentPanel > 1)
		  return false;
	  if (m_CurrentJPanel != null)
	  {
		  RomaConfigTabbedPane.remove(m_CurrentJPanel);
		  m_CurrentPanel++;
		  m_CurrentJPanel = null;
	  }

	  String tabTitle = new String();
	  switch (m_CurrentPanel)
	  {
		  // File Transfer Configuration Panel
	  case 0: m_CurrentJPanel = FXCfgPanel;
	  tabTitle = "Configure File Transfer";
	  break;

		  // Seed LDAP Panel
	  case 1: m_CurrentJPanel = SeedPanel;
	  tabTitle = "Seed LDAP";
	  break;

	  default:
		  return false;

	  }
	  RomaConfigTabbedPane.addTab(tabTitle,m_CurrentJPanel);
	  RomaConfigTabbedPane.setEnabledAt(0,true);
	  return true;
  }
	/**
	 * Display the configuration panels based on what was installed
	 * @return True if Success
	 *         False if Failure
	 */
	public boolean DisplayNextBSPPanel()
	{
		if (m_CurrentPanel > 4)
			return false;
		if (m_CurrentJPanel != null)
		{
			RomaConfigTabbedPane.remove(m_CurrentJPanel);
			m_CurrentPanel++;
			m_CurrentJPanel = null;
		}

		while(true)
		{
			switch(m_CurrentPanel)
			{
				//Transport Selection
				case 0:
					break;
					//Client Config
				case 1:     break;
					// Skip if LDAP DB is NULL
				case 2: if (m_LDAPDB == null)
					{
						m_CurrentPanel++;
						continue;
					}
					break;

					// Other options
					// MDR, BX and LDAP
				case 3: if (m_XMLDB == null && m_BXDB == null && m_LDAPDB == null)
					{
						m_CurrentPanel++;
						continue;
					}
					break;

					// No further panels
				default:
					return false;
			}
			String tabTitle = new String();
			switch (m_CurrentPanel)
			{
				// Transport Selection Panel
				case 0: m_CurrentJPanel = TransportPanel;
					tabTitle = "Select Transport";
					break;

					// Client Configuration Panel
				case 1: m_CurrentJPanel = ConfigClientPanel;
					tabTitle = "Configure Client";
					break;

					// LDAP Configuration Panel
				case 2: m_CurrentJPanel = ConfigLDAPPanel;
					tabTitle = "Configure LDAP";
					break;

					// Seed LDAP Panel
				case 3: m_CurrentJPanel = SeedPanel;
					tabTitle = "Seed LDAP";
					break;

					// MDR Utilities
				case 4: m_CurrentJPanel = MDRPanel;
					tabTitle = "MDR Utilities";
					if (m_XMLDB != null)
					{
						String krrContext = null;
						String xmlContext = null;
						try
						{
							krrContext = m_RomaConfig.GetKrrContext(false, MDRHost.getText());
						}
						catch(Exception epk)
						{
							System.out.println("Error finding context: "+epk.toString());
						}
						try
						{
							xmlContext = m_XMLDB.ReadValue("CONTEXT");
						}
						catch(Exception epk)
						{
							System.out.println("Error reading context: "+epk.toString());
						}
						if (xmlContext != null && xmlContext.length() > 0)
						{
							MDR_DomainName.setText(xmlContext);
						}
						else
						{
							MDR_DomainName.setText(krrContext);
						}
						try{m_XMLDB.WriteStuff("CONTEXT",MDR_DomainName.getText());}catch(Exception epk){}
					}
					break;

					// No further panels
				default:
					return false;
			}
			RomaConfigTabbedPane.addTab(tabTitle,m_CurrentJPanel);
			RomaConfigTabbedPane.setEnabledAt(0,true);
			return true;
		}
	}
  /**
   * Display the next workflow configuration panel
   * @return True if Success
   *         False if Failure
   */
  public boolean DisplayNextWFPanel()
  {
	  if (m_CurrentPanel > 1)
		  return false;
	  if (m_CurrentJPanel != null)
	  {
		  RomaConfigTabbedPane.remove(m_CurrentJPanel);
		  m_CurrentPanel++;
		  m_CurrentJPanel = null;
	  }

	  String tabTitle = new String();
	  switch (m_CurrentPanel)
	  {
		  // Workflow Configuration Panel
	  case 0: m_CurrentJPanel = WFConfigPanel;
	  tabTitle = "Configure Workflow";
	  break;

		  // Seed LDAP Panel
	  case 1: m_CurrentJPanel = SeedPanel;
	  tabTitle = "Seed LDAP";
	  break;

	  default:
		  return false;

	  }
	  RomaConfigTabbedPane.addTab(tabTitle,m_CurrentJPanel);
	  RomaConfigTabbedPane.setEnabledAt(0,true);
	  return true;
  }

}
