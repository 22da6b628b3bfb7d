package OblaLia;
import com.candle.StatusBar;
import com.candle.StringTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main Roma Configuration Dialog
 */
public class RomaConfigFrame extends JFrame
{
	public static boolean shoMsg = true;
	
    // Drive letter directory to the platform folder
    String m_PlatformHome = new String();
	
    // Data members for changing the cursor
    Cursor DefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR); // Equivalent to Arrow Cursor
    Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);

	// Instance Databases
	public DBaseUtils m_SeedDB  = null;
	public DBaseUtils m_LDAPDB = null;
	public DBaseUtils m_XMLDB = null;
	public DBaseUtils m_FXDB = null;

    public RomaConfig m_RomaConfig       = null;
    public boolean      m_bReconfigure     = false;
    
    String				m_InstallProduct = null;


    // Tab that was selected before the current one
    Component m_lastSelectedComp = null;

    JTabbedPane RomaConfigTabbedPane = new JTabbedPane();
    
    // Transport Panel Controls
    JPanel TransportPanel = new JPanel();

    // Client Configuration Panel Controls
    JPanel ConfigClientPanel = new JPanel();
    JTextField ServerPath = new JTextField();

    // Seed Panel Controls
    JPanel SeedPanel = new JPanel();
    JRadioButton AddLDIFButton = new JRadioButton();
    JRadioButton AddNodeButton = new JRadioButton();
    JRadioButton AddBridgeButton = new JRadioButton();
    JButton ApplyButtonSeed = new JButton();
    JTextField Host = new JTextField();
    JTextField Port = new JTextField();
    JTextField DomainName = new JTextField();
    JTextField UserID = new JTextField();
    JTable LDIFList = new JTable();
    JComboBox SeedSubnetList = new JComboBox();
    JPasswordField Password = new JPasswordField();
    JCheckBox IsDomainCheck = new JCheckBox();

    // LDAP Configuration Panel Controls
    JPanel ConfigLDAPPanel = new JPanel();
    JLabel RepGroupLab = new JLabel();
    JLabel CommLab1 = new JLabel();
    JRadioButton MasterRadio = new JRadioButton();
    JRadioButton ReplicaRadio = new JRadioButton();
    JTextField LDAPPort = new JTextField();
    JTextField LDAPDomain = new JTextField();
    JTextField LDAPUserID = new JTextField();
    JPasswordField LDAPPassword = new JPasswordField();
    JLabel CommLab2 = new JLabel();
    JTextField LDAPCommQueue = new JTextField();
    JLabel RepLab2 = new JLabel();
    JTextField MasterPort = new JTextField();
    JLabel RepLab1 = new JLabel();
    JTextField MasterHost = new JTextField();
    JLabel RepLab3 = new JLabel();
    JRadioButton UNIXRadio = new JRadioButton();
    JRadioButton OtherRadio = new JRadioButton();
    JLabel RepLab4 = new JLabel();
    JTextField MasterUserID = new JTextField();
    JLabel RepLab5 = new JLabel();
    JPasswordField MasterPassword = new JPasswordField();
    JComboBox LDAPSubnetList = new JComboBox();

    // LDAP Utility Panel Controls
    JPanel LDAPUtilPanel = new JPanel();
	
    // MDR Panel Controls
    JPanel MDRPanel = new JPanel();
    JRadioButton XMLVerifyRadio = new JRadioButton();
    JRadioButton XMLDeleteRadio = new JRadioButton();
    JRadioButton XMLExportRadio = new JRadioButton();
    JRadioButton XMLImportRadio = new JRadioButton();
    JTable XMLList = new JTable();
    JTextField MDRHost = new JTextField();
    JTextField MDRPort = new JTextField();
    JTextField MDRUserID = new JTextField();
    JPasswordField MDRPassword = new JPasswordField();

    // OA Configuration Panel Controls
    JPanel OAConfigPanel = new JPanel();
    JComboBox OAConnector = new JComboBox();

    // FSA Configuration Panel Controls
    JPanel FSAConfigPanel = new JPanel();

    // WF Configuration Panel Controls
    JPanel WFConfigPanel = new JPanel();

    // FX Configuration Panel Controls
    FXConfigPanel FXCfgPanel = new FXConfigPanel(this);

    public StatusBar statusBar1 = new StatusBar();
    public StatusBar statusBar2 = new StatusBar();

    // LDIFList Table Model class
    class LDFStringTableModel extends StringTableModel
    {
        public int getColumnCount()
        {
            return 3;
        }
        public String getColumnName(int nCol)
        {
            if (nCol == 0)
                return "File Name";
            else if (nCol ==  1)
                return "Description";
            else
                return "Path";
        }
    }

    void SeedPanel_EnableApply()
    {
        boolean bIsValid = false;
        String errStr = " ";

        if (Host.getText().trim().length() == 0)
            errStr = "Invalid Host";
        else if (Port.getText().trim().length() == 0)
            errStr = "Invalid Port Number";
        else if (DomainName.getText().trim().length() == 0)
            errStr = "Invalid Domain Name";
        else
        {
            int i = 0;
            boolean bInvalidDomain = false;
			String sDName = DomainName.getText();
			
			if (IsDomainCheck.isSelected())
				i = sDName.indexOf(".");
			else
				i = sDName.indexOf("=");

			if (i == -1 || i == 0) // '.'  or '=' was not a part of the name - invalid domain name
				bInvalidDomain = true;
			
			if (bInvalidDomain)
				errStr = IsDomainCheck.isSelected() ? "Invalid domain syntax" : "Invalid partition syntax";
            else if (UserID.getText().trim().length() == 0)
                errStr = "Invalid User ID";
            else if (AddLDIFButton.isSelected() && LDIFList.getSelectedRowCount() == 0)
                errStr = "Select LDIF for seeding";
            else
                bIsValid = true;
        }

        try
        {
            statusBar1.setStatusText("Seed LDAP on any host.");
            if (bIsValid)
            {
                if (m_bReconfigure)
                    statusBar2.setStatusText("Press Apply to seed LDAP.");
                else
                    statusBar2.setStatusText("Press OK to seed LDAP.");

                statusBar2.setStatusTextColor(Color.blue);
                ApplyButtonSeed.setEnabled(true);
            }
            else
            {
				statusBar2.setStatusText(errStr + "!");
                statusBar2.setStatusTextColor(Color.red);
                ApplyButtonSeed.setEnabled(false);
            }
        }
        catch (Exception ex)
        {}
    }
   class SymChange implements ChangeListener
   {
	public void stateChanged(ChangeEvent event)
	{
		if (event.getSource() == RomaConfigTabbedPane)
			RomaConfigTabbedPane_stateChanged(event);
	}
    }

    void RomaConfigTabbedPane_stateChanged(ChangeEvent event)
    {
		RomaConfigTabbedPane_selectUpdate();
    }

    /**
     * This method handles updating the panels and selections in the tab
     * view pane.
     */
    void RomaConfigTabbedPane_selectUpdate()
    {
        String idName = "";
		
        setCursor(WaitCursor);

        RomaConfigTabbedPane.getSelectedIndex();
        Component comp = RomaConfigTabbedPane.getSelectedComponent();
        if (m_lastSelectedComp!=null && m_lastSelectedComp == FXCfgPanel && isVisible()) {
          if (m_bReconfigure)
          {
		  if (FXCfgPanel.m_bFXApplyButtonClicked == false && FXCfgPanel.m_bFXCancelButtonClicked == false)
		  {
      		  if (FXCfgPanel.m_bShowFXApplyMsg) {
	              int choice = JOptionPane.showConfirmDialog(this, "Remember to click the Apply button\n" +
            	          							"to set the values for this connector\n" +
	        	      								"before attempting to seed the ldap.\n\n" +
               		  								"Do you want to see this message again?", "Roma Configuration", JOptionPane.YES_NO_OPTION,  JOptionPane.QUESTION_MESSAGE);
                  		if (choice == 1)
		   	     			FXCfgPanel.m_bShowFXApplyMsg = false;
      		  }
            }
          }
        }
        m_lastSelectedComp = comp;
        if (comp == TransportPanel)
        {
            TransportPanel_EnableApply();
        }
        else if (comp == ConfigClientPanel)
        {
            ServerPath.setScrollOffset(0);
            ServerPath.setCaretPosition(0);

            ConfigClientPanel_EnableApply();
        }
        else if (comp == SeedPanel)
        {
            // Update SubnetLists - GET selected items for repopulating
            String itemToKeep = (String)SeedSubnetList.getSelectedItem();

            SeedPanel_InitializeLDIF();
            SeedPanel_UpdateSubnets();

            if (!m_bReconfigure)
            {
                AddLDIFButton.setSelected(true);

                AddNodeButton.setEnabled(false);
                AddBridgeButton.setEnabled(false);
            }

            // Get values from config files to enable apply/ok button
            // Get DB values
            try
            {
                // SEEDLDAP subnet list is equal to LDAP Config subnet list
                String subnet;

				String defaultID;

                subnet = m_LDAPDB.ReadValue("LDAPSUBNET");
                
                if (!Utilities.isDefined(subnet))
                    SetComboBoxItem(SeedSubnetList, itemToKeep);
                else
                    SetComboBoxItem(SeedSubnetList, subnet);

                idName = m_SeedDB.ReadValue("LDAPUSERID");			
				if(!Utilities.isDefined(idName) || (idName.equalsIgnoreCase("manager")))
				{
					// default: get LDAP UserID 
					idName = LDAPUserID.getText();
					if(!Utilities.isDefined(idName))
						idName = "manager";
					
					if(m_InstallProduct.equals("fx"))
					{
						defaultID = m_FXDB.ReadValue("LDAPUSERID");
						if(!Utilities.isDefined(defaultID))
							UserID.setText(idName);
						else
							UserID.setText(defaultID);
					}
					else
						UserID.setText(idName);
				}
				else
				{
					UserID.setText(idName);
				}
				
				idName = m_SeedDB.ReadValue("LDAPUSERPW");
				if(!Utilities.isDefined(idName) || (idName.equalsIgnoreCase("secret")))
				{
					idName = new String(LDAPPassword.getPassword());
					if(!Utilities.isDefined(idName))
						idName = "secret";
					if(m_InstallProduct.equals("fx"))
					{
						defaultID = m_FXDB.ReadValue("LDAPUSERPW");
						if(!Utilities.isDefined(defaultID))
							Password.setText(idName);
						else
							Password.setText(defaultID);
					}
					else
						Password.setText(idName);
				}
				else
				{
					Password.setText(idName);
				}
	
                idName = m_SeedDB.ReadValue("LDAPPORT");
                if (!Utilities.isDefined(idName))
                    idName = m_LDAPDB.ReadValue("LDAPPORT");

                if (!Utilities.isDefined(idName))
                    Port.setText(LDAPPort.getText());
                else
                    Port.setText(idName);
				
				idName = m_SeedDB.ReadValue("DMNNAME");
				if(!Utilities.isDefined(idName) || (idName.equalsIgnoreCase("vendor.example")))
				{
					idName = LDAPDomain.getText();
					DomainName.setText(idName);
				}
				else
					DomainName.setText(m_SeedDB.ReadValue("DMNNAME"));
            }
            catch (Exception e1)
            {}


            // Populate boxes - enable apply
            SeedPanel_EnableApply();
        }
        else if (comp == ConfigLDAPPanel)
        {
            // Update SubnetList - GET selected item for repopulating
            String itemToKeep = (String)LDAPSubnetList.getSelectedItem();

            ConfigLDAPPanel_UpdateSubnets();

            SetComboBoxItem(LDAPSubnetList, itemToKeep);

            // Seed panel's subnetlist must match ours
            itemToKeep = (String)SeedSubnetList.getSelectedItem();

            SeedPanel_UpdateSubnets();

            SetComboBoxItem(SeedSubnetList, itemToKeep);

            ConfigLDAPPanel_EnableApply();
        }
        else if (comp == LDAPUtilPanel)
            LDAPUtilPanel_EnableApply();
        else if (comp == MDRPanel)
        {
			idName = LDAPUserID.getText();
			if(!Utilities.isDefined(idName))
				idName = UserID.getText();
            MDRUserID.setText(idName);
				
			idName = new String(LDAPPassword.getPassword());
			if(!Utilities.isDefined(idName))
				idName = new String(Password.getPassword());
			MDRPassword.setText(idName);
				
			idName = LDAPPort.getText();
			if(!Utilities.isDefined(idName))
				idName = Port.getText();
            MDRPort.setText(idName);

            MDRUtilPanel_InitializeXML();
            try
            {
                idName = m_SeedDB.ReadValue("LOCALHOST");
                if (idName != null && idName.length() > 0)
				{
				   	Host.setText(idName);
                   	MDRHost.setText(idName);
				}

                idName = m_SeedDB.ReadValue("LDAPPORT");
                if (idName != null && idName.length() > 0)
				{
					Port.setText(idName);
                    MDRPort.setText(idName);
				}
                
                idName = m_XMLDB.ReadValue("LOCALHOST");
                if (idName != null && idName.length() > 0)
                    MDRHost.setText(idName);

                idName = m_XMLDB.ReadValue("LDAPPORT");
                if (idName != null && idName.length() > 0)
					MDRPort.setText(idName);
            }
            catch (Exception e3)
            {}

            if (!m_bReconfigure)
            {
                XMLImportRadio.setSelected(true);
				XMLVerifyRadio.setEnabled(false);
				XMLExportRadio.setEnabled(false);
				XMLDeleteRadio.setEnabled(false);
                
				int row = XMLList.getRowCount();
                if (row > 0)
                    XMLList.setRowSelectionInterval(0, row - 1);
            }

            MDRUtilPanel_EnableApply();
        }
        else if (comp == OAConfigPanel)
        {
            // Update Config list - GET selected item for repopulating
            String itemToKeep = (String)OAConnector.getSelectedItem();
            OAConfigPanel_UpdateConnectorList();

            SetComboBoxItem(OAConnector, itemToKeep);

            // Update fields
            OAConfigPanel_ConnectorChange();
        }
        else if (comp == FSAConfigPanel)
            FSAConfigPanel_EnableApply();
        else if (comp == WFConfigPanel)
            WFConfigPanel_EnableApply();
        else if (comp == FXCfgPanel)
        {
			try
			{
            	statusBar1.setStatusText("Set File Transfer options.");
            	statusBar2.setStatusText(" ");
			}
			catch (Exception e5)
			{}			
        }
        setCursor(DefaultCursor);
    }

	
	 void Host_actionPerformed(ActionEvent event)
	 {
		SeedPanel_EnableApply();
	 }
	
	 void Port_actionPerformed(ActionEvent event)
	 {
		SeedPanel_EnableApply();
	 }
	
	 void DomainName_actionPerformed(ActionEvent event)
	 {
		SeedPanel_EnableApply();
	 }
	
	 void UserID_actionPerformed(ActionEvent event)
	 {
		SeedPanel_EnableApply();
	 }
	
	 void Password_actionPerformed(ActionEvent event)
	 {
		SeedPanel_EnableApply();
	 }
	
    /**
     * Cancel on the seed panel closes the configuration
     */
    void CancelButtonSeed_actionPerformed(ActionEvent event)
    {
        CloseApplication();
    }
    
   /**
	 * Method to terminate configuration.
	 */
	public void CloseApplication()
	{
		try
		{
			if (m_bReconfigure)
			{
				System.out.println("Exiting GUI Configuration...");
				setVisible(false);
				if(m_InstallProduct == "fx")
					m_RomaConfig.ClearID();
				dispose();
				System.exit(0);
			}
			else if (!DisplayNextPanel())
			{
				if (shoMsg)
				{
					System.out.println("Exiting GUI Configuration...");
				}
				shoMsg = !shoMsg;
	    		if (jmanage_agents1.manage_agents1 != null)
				{
					setVisible(false);
					if(m_InstallProduct == "fx")
						m_RomaConfig.ClearID();
					jmanage_agents1.manage_agents1.RetFromConfig(m_InstallProduct.equals("bo"));
					dispose();
				}
				else
				{
					System.exit(0);
				}
			}
		}
		catch (Exception e)
		{
			System.exit(0);
		}
	}
    
    class SymMouse extends MouseAdapter
    {
        public void mouseClicked(MouseEvent event)
        {
            Object object = event.getSource();
            if (object == LDIFList)
                LDIFList_mouseClicked(event);
            else if (object == XMLList)
                XMLList_mouseClicked(event);
        }
    }

    void LDIFList_mouseClicked(MouseEvent event)
    {
        SeedPanel_EnableApply();
    }

    FileDialog m_fd = new FileDialog(this);
    /**
     * Open new LDIF file
     */
    void Browse_actionPerformed(ActionEvent event)
    {
        m_fd.setTitle("Open LDIF");
        m_fd.setMode(FileDialog.LOAD);
        m_fd.setDirectory(m_PlatformHome);
        m_fd.setFilenameFilter(new LDIFFilter());
        m_fd.setFile("*.ldf");
        m_fd.show();

        if (m_fd.getFile() == null)
            return;

        LDFStringTableModel tableModel = (LDFStringTableModel)LDIFList.getModel();
        String dir = m_fd.getDirectory();
        if (dir.endsWith(File.separator))
            dir = dir.substring(0, dir.length() - 1);

        tableModel.insertRowAt(m_fd.getFile() + "," + GetLDIFDescription( dir, m_fd.getFile()) + "," + dir, 0);

        LDIFList.repaint();
        LDIFList.setRowSelectionInterval(0, 0);

        SeedPanel_EnableApply();
    }

    /**
     * Read the LDIF def through a FileReader and return the
     * Description String Tag
     * @param szDir Directory of the LDIF file
     * @param szFile Name of the LDIF file to read
     * @return comment text of the first line (or "-" if none)
     */
    String GetLDIFDescription( String szDir, String szFile)
    {
        String szLine = null;
        try
        {
            File file = new File( szDir, szFile);
            BufferedReader br = new BufferedReader(new FileReader(file));
            if((szLine = br.readLine()) !=null)
            {
                if(szLine.length() > 0 && szLine.charAt(0) == '#')
                {
                    //skip over pound sign
                    szLine = szLine.substring(1);
                    szLine = szLine.trim();
                    int index = szLine.indexOf('#');
                    if(index != -1)
                        szLine = szLine.substring(0, index - 1);
                }
                else
                    szLine = "-"; //a default value for those w/out
            }

            br.close();
        }
        catch (Exception e)
        {}

        if (szLine == null || szLine.length() == 0)
            return "-";
        else
            return szLine;
    }


    /**
     * Closing the window closes the configuration
     */
    void RomaConfigFrame_windowClosing(WindowEvent event)
    {

        CloseApplication();
    }


    void MasterRadio_itemStateChanged(ItemEvent event)
    {
        MasterRadio_itemStateChanged_Interaction1(event);
    }

    void MasterRadio_itemStateChanged_Interaction1(ItemEvent event)
    {
        try
        {
            LDAPCommQueue.setEnabled(MasterRadio.isSelected() || ReplicaRadio.isSelected());

            CommLab2.setEnabled(MasterRadio.isSelected() || ReplicaRadio.isSelected());
            CommLab2.repaint();

            CommLab1.setEnabled(MasterRadio.isSelected() || ReplicaRadio.isSelected());
            CommLab1.repaint();

            RepLab1.setEnabled(ReplicaRadio.isSelected());
            RepLab1.repaint();

            RepLab2.setEnabled(ReplicaRadio.isSelected());
            RepLab2.repaint();

            RepGroupLab.setEnabled(ReplicaRadio.isSelected());
            RepGroupLab.repaint();

            MasterHost.setEnabled(ReplicaRadio.isSelected());
            MasterPort.setEnabled(ReplicaRadio.isSelected());
            MasterUserID.setEnabled(ReplicaRadio.isSelected());
            MasterPassword.setEnabled(ReplicaRadio.isSelected());

            RepLab3.setEnabled(ReplicaRadio.isSelected());
            RepLab3.repaint();

            RepLab4.setEnabled(ReplicaRadio.isSelected());
            RepLab4.repaint();

            RepLab5.setEnabled(ReplicaRadio.isSelected());
            RepLab5.repaint();

            UNIXRadio.setEnabled(ReplicaRadio.isSelected());
            UNIXRadio.repaint();

            OtherRadio.setEnabled(ReplicaRadio.isSelected());
            OtherRadio.repaint();
        }
        catch (Exception e)
        {}
    }

    void UNIXRadio_itemStateChanged(ItemEvent event)
    {
        UNIXRadio_itemStateChanged_Interaction1(event);
    }

void UNIXRadio_itemStateChanged_Interaction1(ItemEvent event)
{
	try
	{
	    MasterUserID.setEnabled(UNIXRadio.isSelected());
	    MasterPassword.setEnabled(UNIXRadio.isSelected());
	
	    RepLab4.setEnabled(UNIXRadio.isSelected());
	    RepLab4.repaint();
	    
	    RepLab5.setEnabled(UNIXRadio.isSelected());
	    RepLab5.repaint();
	
	    UNIXRadio.repaint();
	    OtherRadio.repaint();
		}
		catch (Exception e) 
		{ 
			
		}
}

void OtherRadio_itemStateChanged(ItemEvent event)
{
	OtherRadio_itemStateChanged_Interaction1(event);
}

void OtherRadio_itemStateChanged_Interaction1(ItemEvent event)
{
	try
	{
	    MasterUserID.setEnabled(OtherRadio.isSelected());
	    MasterPassword.setEnabled(OtherRadio.isSelected());
	
	    RepLab4.setEnabled(OtherRadio.isSelected());
	    RepLab4.repaint();
	    
	    RepLab5.setEnabled(OtherRadio.isSelected());
	    RepLab5.repaint();
	
	    UNIXRadio.repaint();
	    OtherRadio.repaint();
		}
		catch (Exception e) 
		{ 
			
		}
}


    void LDAPConfigCancel_actionPerformed(ActionEvent event)
    {
        CloseApplication();
    }
}
