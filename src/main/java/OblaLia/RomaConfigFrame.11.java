package OblaLia;
import com.candle.StatusBar;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * A skeleton ITM Desktop Installer Roma Configuration Tool application
 */

public class RomaConfigFrame extends JFrame {
	// for doing the various cursor effects.
	Cursor DefaultCursor = new Cursor(0);
	Cursor WaitCursor = new Cursor(3);

	public DBaseUtils m_SeedDB = null;
	public DBaseUtils m_OADB = null;
	public DBaseUtils m_FSADB = null;
	public DBaseUtils m_WFDB = null;
	SubnetDBaseUtils m_SubnetDB = null;
	OAConnectorDBaseUtils m_ConnectorDB = null;
	public RomaConfig m_RomaConfig = null;
	public boolean m_bReconfigure = false;

	//The Seed & Nodes Tab
	JTextField ServerPath = new JTextField();
	JTextField Host = new JTextField();
	JTextField Port = new JTextField();
	JTextField UserID = new JTextField();
	JPasswordField Password = new JPasswordField();

	//Object Access tab
	JComboBox OAConnector = new JComboBox();
	JTextField OABElement = new JTextField();
	JTextField OAClient = new JTextField();
	JTextField OAGetP = new JTextField();
	JTextField OAPutP = new JTextField();
	JTextField OAErrorP = new JTextField();

	// FSA tab
	JButton FSAApply = new JButton();
	JTextField FSGateway = new JTextField();
	JTextField CASmfDirectory = new JTextField();
	JTextField FSDataDirectory = new JTextField();
	JTextField FSConfigFile = new JTextField();

	// Workflow tab
	JCheckBox WFCheckSecurity = new JCheckBox();
	JButton WFApply = new JButton();
	JLabel WFStaffGroupLabel = new JLabel();
	JLabel WFSecLabel = new JLabel();
	JTextField WFSecurityKey = new JTextField();
	// Staffware
	JTextField WFStaffConnector = new JTextField();
	JTextField WFStaffHost = new JTextField();
	JTextField WFStaffUser = new JTextField();
	JTextField WFStaffPassword = new JTextField();
	JRadioButton WFStaffV97 = new JRadioButton();
	// MQ Workflow
	JLabel WFMQGroupLabel = new JLabel();
	JTextField WFMQConnector = new JTextField();
	JTextField WFMQHost = new JTextField();
	JTextField WFMQUser = new JTextField();
	JTextField WFMQPassword = new JTextField();
	// Simulator
	JLabel WFSimGroupLabel = new JLabel();
	JTextField WFSimConnector = new JTextField();
	JTextField WFSimHost = new JTextField();
	JTextField WFSimUser = new JTextField();
	JTextField WFSimPassword = new JTextField();

	// The Status Bar, used for displaying hints & status. All of the above can
	// use it's services.
	public StatusBar statusBar1 = new StatusBar();  // status to left of button
	public StatusBar statusBar2 = new StatusBar();  // status error under button

	void SeedPanel_AddNode() {
		// User clicked Node
		setCursor(WaitCursor); // set to wait cursor
		//note that this Frame is the parent, and is normal
		RomaNodeDialog dlg = new RomaNodeDialog(0,
				"Set Node Attributes", this);
		dlg.setModal(true); // makes sure this frame is blocked while node dialog is displayed
		dlg.user = UserID.getText();
		dlg.password = new String(Password.getPassword());
		dlg.host = Host.getText();
		dlg.port = Port.getText();
		dlg.setVisible(true);
		setCursor(DefaultCursor); // set to default cursor
	}

	void SeedPanel_AddBridge() {
		// User clicked Bridge
		setCursor(WaitCursor); // set to wait cursor
		RomaBridgeDialog dlg = new RomaBridgeDialog(this);

		dlg.setModal(true);
		dlg.user = UserID.getText();
		dlg.password = new String(Password.getPassword());
		dlg.host = Host.getText();
		dlg.port = Port.getText();
		dlg.setVisible(true);
		setCursor(DefaultCursor); // set to default cursor
	}

	void ModifyButton_actionPerformed(ActionEvent event) {
		// User clicked Modify
		setCursor(WaitCursor); // set to wait cursor

		ServerPathDialog dlg = new ServerPathDialog(ServerPath.getText());
		dlg.setModal(true);
		dlg.setVisible(true);
		if (dlg.ServerPath != null) // user does not define - abort cmd
			ServerPath.setText(dlg.ServerPath);

		setCursor(DefaultCursor); // set to default cursor
	}

	//This method will search a combo box for the specified string.  If found,
	// the combo box selection will be changed to the found item. Otherwise,
	// the string is passed to the combo box as the selected item.
	public static void SetComboBoxItem(JComboBox cb, String str) {

		for (int i = 0; i < cb.getItemCount(); i++) {
			if (((String) cb.getItemAt(i)).equalsIgnoreCase(str)) {
				cb.setSelectedIndex(i);
				return;
			}
		}

		// If we get here, then the String is not found in the combo box list
		cb.setSelectedItem(str);
	}

	void OAApply_actionPerformed(ActionEvent event) {
		setCursor(WaitCursor); // set to wait cursor

		try {
			String ConnectorName = (String) OAConnector.getSelectedItem();

			m_ConnectorDB.WriteValue(ConnectorName, "OA_CONNECTORNAME",
					ConnectorName);
			m_ConnectorDB.WriteValue(ConnectorName, "OA_BENAME", OABElement.getText());
			m_ConnectorDB.WriteValue(ConnectorName, "OA_CLIENTNAME", OAClient.getText());
			m_ConnectorDB.WriteValue(ConnectorName, "OA_GETPROFILE", OAGetP.getText());
			m_ConnectorDB.WriteValue(ConnectorName, "OA_PUTPROFILE", OAPutP.getText());
			m_ConnectorDB.WriteValue(ConnectorName, "OA_ERRORPROFILE", OAErrorP.getText());

			m_OADB.WriteValue("OA_CONNECTORNAME", ConnectorName);

			m_RomaConfig.ConfigureRoma("xc");
			m_RomaConfig.ConfigureRoma("bo");
			statusBar1.setStatusText("Object Access values set!");

			if (!m_bReconfigure)
				CloseApplication();
			else {
				//update the connector combobox based on the Connector database
				OAConfigPanel_UpdateConnectorList();

				//select in the combo box the one that was just added, by name
				SetComboBoxItem(OAConnector, ConnectorName);
			}
		} catch (Exception e) {
			try {
				statusBar2.setStatusText("Problem encountered writing to database");
				statusBar2.setStatusTextColor(Color.red);
				System.out.println("DB exception: " + e.getMessage());
			} catch (Exception re) {
			}
		}

		setCursor(DefaultCursor); // set to default cursor
	}

	void OAConnector_itemStateChanged(ItemEvent event) {
		//when the OA selected ITEM changes
		OAConfigPanel_ConnectorChange();
	}

	void OAConfigPanel_UpdateConnectorList() {

		try {
			OAConnector.removeAllItems(); //clear the items

			//repopulates the combobox
			String ConnectorList[] = m_ConnectorDB.ListOfConnectors();
			if (ConnectorList == null)
				return;
			for (int i = 0; i < ConnectorList.length; i++) {
				OAConnector.addItem(ConnectorList[i]);
			}
		} catch (Exception e) {
			System.out.println("OAConnector DB exception: " + e.getMessage());
		}
	}

	void OAConfigPanel_ConnectorChange() {
		//the entries alredy exist in the connector list, we are switching
		// connectors, and will have to read values from the connector to set values
		// in BENAME

		String Key = null;

		try {
			String ConnectorName = (String) OAConnector.getSelectedItem();
			if (ConnectorName == null)
				return;

			//get the BE NAME
			Key = "OA_BENAME";
			String propval = m_ConnectorDB.ReadValue(ConnectorName, Key);

			// Set the BE NAME field items
			OABElement.setText(propval);

			//get the client name
			Key = "OA_CLIENTNAME";
			String ClientName = m_ConnectorDB.ReadValue(ConnectorName, Key);
			OAClient.setText(ClientName);

			Key = "OA_GETPROFILE";
			String GetName = m_ConnectorDB.ReadValue(ConnectorName, Key);
			OAGetP.setText(GetName);

			Key = "OA_PUTPROFILE";
			String PutName = m_ConnectorDB.ReadValue(ConnectorName, Key);
			OAPutP.setText(PutName);

			Key = "OA_ERRORPROFILE";
			String ErrorName = m_ConnectorDB.ReadValue(ConnectorName, Key);
			OAErrorP.setText(ErrorName);
		} catch (Exception e) {
			System.out.println("OAConnector DB exception: " + e.getMessage());
		}
 		OAConfigPanel_EnableApply();
	}

	void FSAConfigPanel_EnableApply() {
		int enable = 0;
		String Reason = "no problem";

		if (FSGateway.getText().trim().length() == 0)
			Reason = "Invalid Gateway";
		else if (CASmfDirectory.getText().trim().length() == 0)
			Reason = "Invalid CASmf Directory";
		else if (FSDataDirectory.getText().trim().length() == 0)
			Reason = "Invalid Data Directory";
		else if (FSConfigFile.getText().trim().length() == 0)
			Reason = "Invalid Configuration File";
		else
			enable++;

		try {
			statusBar1.setStatusText("Set FSA options.");

			// if all fields are valid ...
			if (enable != 0) {
				if (this.m_bReconfigure)
					statusBar2.setStatusText("Press Apply to set values.");
				else
					statusBar2.setStatusText("Press OK to set values.");

				statusBar2.setStatusTextColor(Color.blue);
				FSAApply.setEnabled(true);
			} else {
				statusBar2.setStatusText(Reason + "!");
				statusBar2.setStatusTextColor(Color.red);
				FSAApply.setEnabled(false);
			}

		} catch (Exception e) {
		}
	}

	void FSACancel_actionPerformed(ActionEvent event) {
		CloseApplication();
	}

	void FSAApply_actionPerformed(ActionEvent event) {
		setCursor(WaitCursor); // set to wait cursor

		try {
			m_SeedDB.WriteValue("GATEWAYNAME", FSGateway.getText());
			m_FSADB.WriteValue("CUS", CASmfDirectory.getText());
			m_FSADB.WriteValue("CATTOP", FSDataDirectory.getText());
			m_FSADB.WriteValue("CUSCFG", FSConfigFile.getText());

			m_RomaConfig.ConfigureRoma("sw");
			m_RomaConfig.ConfigureRoma("xc");
			statusBar1.setStatusText("FSA values set!");

			if (!m_bReconfigure)
				CloseApplication();
		} catch (Exception e) {
			try {
				statusBar2.setStatusText("Problem encountered writing to database");
				statusBar2.setStatusTextColor(Color.red);
				System.out.println("DB exception: " + e.getMessage());
			} catch (Exception re) {
			}
		}

		setCursor(DefaultCursor); // set to default cursor
	}

	//////////////
	// Subnet
	//
	void MQSeries_actionPerformed(ActionEvent event) {
		setCursor(WaitCursor);

		MQSubnetDialog dlg = new MQSubnetDialog(null, m_SubnetDB);

		dlg.setModal(true);
		dlg.setVisible(true);

		setCursor(DefaultCursor);
	}

	void MQMQ_actionPerformed(ActionEvent event) {
		setCursor(WaitCursor);

		MSMQSubnetDialog dlg = new MSMQSubnetDialog(null, m_SubnetDB);

		dlg.setModal(true);
		dlg.setVisible(true);

		setCursor(DefaultCursor);
	}

	void TIB_actionPerformed(ActionEvent event) {
		setCursor(WaitCursor);

		TIBSubnetDialog dlg = new TIBSubnetDialog(null, m_SubnetDB);

		dlg.setModal(true);
		dlg.setVisible(true);

		setCursor(DefaultCursor);
	}

	void BEA_actionPerformed(ActionEvent event) {
		setCursor(WaitCursor);

		BEASubnetDialog dlg = new BEASubnetDialog(null, m_SubnetDB);

		dlg.setModal(true);
		dlg.setVisible(true);

		setCursor(DefaultCursor);
	}

	//////////////
	// End of Subnet
	//

	void WFConfigPanel_EnableApply() {// if all fields set enable Apply Button
		int enable = 0;
		// use the "enable" value as a test for all fields present //o.k. to set
		String Reason = "no problem"; // use this to display mandatory issue

		if (WFCheckSecurity.isSelected()) {
			if (WFSecurityKey.getText().trim().length() < 4
					|| WFSecurityKey.getText().trim().length() > 96)
				Reason = "Invalid Security Key";
			else
				enable++;
		} else
			enable++;

		if (enable != 0 && WFStaffGroupLabel.isEnabled()) {
			enable = 0;

			if (WFStaffConnector.getText().trim().length() == 0)
				Reason = "Invalid Staffware Configuration Name";
			else if (WFStaffHost.getText().trim().length() == 0)
				Reason = "Invalid Staffware Host Name";
			else
				enable++;
		}

		if (enable != 0 && WFMQGroupLabel.isEnabled()) {
			enable = 0;

			if (WFMQConnector.getText().trim().length() == 0)
				Reason = "Invalid MQ Workflow Configuration Name";
			else if (WFMQHost.getText().trim().length() == 0)
				Reason = "Invalid MQ Workflow Host Name";
			else
				enable++;
		}

		if (enable != 0 && WFSimGroupLabel.isEnabled()) {
			enable = 0;

			if (WFSimConnector.getText().trim().length() == 0)
				Reason = "Invalid Simulator Configuration Name";
			else if (WFSimHost.getText().trim().length() == 0)
				Reason = "Invalid Simulator Host Name";
			else
				enable++;
		}

		try {
			statusBar1.setStatusText("Set Workflow options.");

			// if all fields are valid ...
			if (enable != 0) {
				if (m_bReconfigure)
					statusBar2.setStatusText("Press Apply to set values.");
				else
					statusBar2.setStatusText("Press OK to set values.");

				statusBar2.setStatusTextColor(Color.blue);
				WFApply.setEnabled(true);
			} else {
				statusBar2.setStatusText(Reason + "!");
				statusBar2.setStatusTextColor(Color.red);
				WFApply.setEnabled(false);
			}
		} catch (Exception e) {
		}
	}

	void WFApply_actionPerformed(ActionEvent event) {
		setCursor(WaitCursor);

		try {
			if (WFCheckSecurity.isSelected())
				m_WFDB.WriteValue("WFSECKEY", WFSecurityKey.getText());
			else
				m_WFDB.WriteValue("WFSECKEY", "");

			if (WFStaffGroupLabel.isEnabled()) {
				if (WFStaffV97.isSelected())
					m_WFDB.WriteValue("STAFFWARE_VERSION", "97");
				else
					m_WFDB.WriteValue("STAFFWARE_VERSION", "2k");

				m_WFDB.WriteValue("KUCNAMESW", WFStaffConnector.getText());
				m_WFDB.WriteValue("WORKFLOWHOSTSW", WFStaffHost.getText());
				m_WFDB.WriteValue("KWFUSRSW", WFStaffUser.getText());
				m_WFDB.WriteValue("KWFPASSSW", WFStaffPassword.getText());
			}

			if (WFMQGroupLabel.isEnabled()) {
				m_WFDB.WriteValue("KUCNAMEMQ", WFMQConnector.getText());
				m_WFDB.WriteValue("WORKFLOWHOSTMQ", WFMQHost.getText());
				m_WFDB.WriteValue("KWFUSRMQ", WFMQUser.getText());
				m_WFDB.WriteValue("KWFPASSMQ", WFMQPassword.getText());
			}

			if (WFSimGroupLabel.isEnabled()) {
				m_WFDB.WriteValue("KUCNAMESM", WFSimConnector.getText());
				m_WFDB.WriteValue("WORKFLOWHOSTSM", WFSimHost.getText());
				m_WFDB.WriteValue("KWFUSRSM", WFSimUser.getText());
				m_WFDB.WriteValue("KWFPASSSM", WFSimPassword.getText());
			}

			m_RomaConfig.ConfigureRoma("xc");
			m_RomaConfig.ConfigureRoma("wf");

			statusBar1.setStatusText("Workflow values set!");

			if (!m_bReconfigure)
				CloseApplication();
		} catch (Exception e) {
			try {
				statusBar2.setStatusText("Problem encountered writing to database");
				statusBar2.setStatusTextColor(Color.red);
				System.out.println("DB exception: " + e.getMessage());
			} catch (Exception re) {
			}
		}

		setCursor(DefaultCursor);
	}

	void WFCancel_actionPerformed(ActionEvent event) {
		CloseApplication();
	}

	void WFCheckSecurity_itemStateChanged(ItemEvent event) {
		WFSecLabel.setEnabled(WFCheckSecurity.isSelected());
		WFSecLabel.repaint();
		WFSecurityKey.setEnabled(WFCheckSecurity.isSelected());

		if (!WFCheckSecurity.isSelected())
			WFSecurityKey.setText("");

		WFConfigPanel_EnableApply();
	}

	void TranLDAPIsPartition_itemStateChanged(ItemEvent event) {
		Tran_LDAP_IsPartition_itemStateChanged_Interaction1(event);
	}

	void Tran_LDAP_IsPartition_itemStateChanged_Interaction1(ItemEvent event) {
		try {
			TransportPanel_EnableApply();
		} catch (Exception e) {
		}
	}

	//Called by CheckBox on "Use Domain" check box for the Seed.
	//
	void IsDomainCheck_itemStateChanged(ItemEvent event) {
		IsDomainCheck_itemStateChanged_Interaction1(event);
	}

	// If there is a change in the check state, we need to re-evaluate
	void IsDomainCheck_itemStateChanged_Interaction1(ItemEvent event) {
		try {
			SeedPanel_EnableApply();
		} catch (Exception e) {
		}
	}

	void isLDAPDomainCheck_itemStateChanged(ItemEvent event) {
		isLDAPDomainCheck_itemStateChanged_Interaction1(event);
	}

	void isLDAPDomainCheck_itemStateChanged_Interaction1(ItemEvent event) {
		try {
			ConfigLDAPPanel_EnableApply();
		} catch (Exception e) {
		}
	}

	void MDRDomainName_actionPerformed(ActionEvent event) {
		MDRUtilPanel_EnableApply();
	}

	void MDR_DomainName_focusLost(FocusEvent event) {
		MDRUtilPanel_EnableApply();
	}
}
