package OblaLia;

import com.candle.JButtonGroupPanel;
import com.candle.StatusBar;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class RomaConfigFrame extends JFrame {
    Cursor DefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);
    public DBaseUtils m_BaseDB = null;
    public DBaseUtils m_EnvDB = null;
    SubnetDBaseUtils m_SubnetDB = null;
    public boolean m_bReconfigure = false;

    JCheckBox Tran_LDAP_IsPartition = new JCheckBox();
    JRadioButton Tran_MQ_Radio = new JRadioButton();
    JRadioButton Tran_MSMQ_Radio = new JRadioButton();
    JRadioButton Tran_TIB_Radio = new JRadioButton();
    JRadioButton Tran_BEA_Radio = new JRadioButton();
    JComboBox Tran_MQ_QMgr = new JComboBox();
    JComboBox Tran_MQ_Version = new JComboBox();
    JTextField Tran_MQ_ModelQueue = new JTextField();
    JTextField Tran_TIB_DP = new JTextField();
    JTextField Tran_TIB_Service = new JTextField();
    JTextField Tran_TIB_Host = new JTextField();
    JTextField Tran_BEA_Group = new JTextField();
    JTextField Tran_Subnet = new JTextField();
    JButton Trans_Apply = new JButton();
    JTextField Tran_LDAP_Host = new JTextField();
    JTextField Tran_LDAP_Port = new JTextField();
    JTextField Tran_LDAP_Partition = new JTextField();
    JTextField ServerPath = new JTextField();

    JRadioButton AddLDIFButton = new JRadioButton();
    JLabel label11 = new JLabel();
    JLabel label10 = new JLabel();
    JButtonGroupPanel LDIFGroup = new JButtonGroupPanel();
    JButton Browse = new JButton();
    JScrollPane JScrollPane1 = new JScrollPane();
    JTable LDIFList = new JTable();
    JButtonGroupPanel LDAPMessGroup = new JButtonGroupPanel();
    JLabel label8 = new JLabel();
    JComboBox SeedSubnetList = new JComboBox();
    JButton SeedSubnetDetailsButton = new JButton();
    JComboBox LDAPSubnetList = new JComboBox();

    public StatusBar statusBar1 = new StatusBar();
    public StatusBar statusBar2 = new StatusBar();

	//////////////////////////////////////////////////////////// 
	// PANEL:	Roma Transport Configuration
	/////////

	void TransportPanel_EnableApply() {
		String strError = "no problem";
		boolean bok = false;
    	while (true) {	
			if ( Tran_LDAP_Port.getText().trim().length()==0 ) {
				strError = "Invalid port";
				break;
			}
			if ( Tran_LDAP_Host.getText().trim().length()==0 ) {
				strError = "Invalid host";
				break;
			}
			if ( Tran_LDAP_Partition.getText().trim().length()==0 ) {
				strError = "Invalid partition";
				break;
			}
			String partition = Tran_LDAP_Partition.getText();
			if ( Tran_LDAP_IsPartition.isSelected() ) {
				int dpos = partition.indexOf(".");
				if ( dpos==-1 || dpos==0) {
					strError = "Invalid domain syntax";
					break;
				}
			}
			else {
				int epos = partition.indexOf("=");
				if ( epos==-1 || epos==0) {
					strError = "Invalid partition syntax";
					break;
				}
			}
			if ( !Tran_MQ_Radio.isSelected() &&
				 !Tran_MSMQ_Radio.isSelected() &&
				 !Tran_TIB_Radio.isSelected() &&
				 !Tran_BEA_Radio.isSelected() ) {
				strError = "Check a transport";
				break;
			}
			if ( Tran_MQ_Radio.isSelected() ) {
				strError = "Invalid MQ Version";
				if ( ((String)Tran_MQ_Version.getSelectedItem()).length()==0 )
					break;
				strError = "Invalid Queue Mgr";
				if ( ((String)Tran_MQ_QMgr.getSelectedItem()).length()==0 )
					break;
				strError = "Invalid Model Queue";
				if ( Tran_MQ_ModelQueue.getText().trim().length()==0 )
					break;
			}
			if ( Tran_TIB_Radio.isSelected() ) {
				// check the daemon: port
				if ( Tran_TIB_DP.getText().trim().length()==0 ) {
					strError = "Invalid TIB Daemon:Port";
					break;
				}
				strError = "Syntax error Daemon:Port";
				if ( Tran_TIB_DP.getText().indexOf(":")==0 ||
					 Tran_TIB_DP.getText().indexOf(":")==Tran_TIB_DP.getText().length()-1 )
					break;
				if ( Tran_TIB_Host.getText().trim().length()==0 ) {
					strError = "Invalid TIB host";
					break;
				}
			}
			if ( Tran_BEA_Radio.isSelected() ) {
				if ( Tran_BEA_Group.getText().trim().length()==0 ) {
					strError = "Invalid BEA Group";
					break;
				}
			}
			if ( Tran_Subnet.getText().trim().length()==0 ) {
				strError = "Invalid subnet";
				break;
			}
			bok = true;
			break;
		}
		  
		try {
			statusBar1.setStatusText("Set environment variables." );
		    if ( bok ) {
		    	if ( m_bReconfigure )
		    		statusBar2.setStatusText("Press Apply to set values.");
		    	else
			    	statusBar2.setStatusText("Press OK to set values." );
			    statusBar2.setStatusTextColor(java.awt.Color.blue);
			    Trans_Apply.setEnabled(true);
		    } else {
			    statusBar2.setStatusText(strError +"!");
		    	statusBar2.setStatusTextColor(java.awt.Color.red);
			    Trans_Apply.setEnabled(false);
		    }
		} catch(Exception e) {
		}
	}
	void TransCancel_actionPerformed(ActionEvent e) {
		CloseApplication();
	}

	void TransApply_actionPerformed(ActionEvent e) {
		setCursor(WaitCursor);
		try {
			m_EnvDB.DeleteValue("KXCMQQMGR");
			m_EnvDB.DeleteValue("KXCMQQMODEL");
			m_EnvDB.DeleteValue("KXCDIR");

			String subnet = Tran_Subnet.getText();
			m_BaseDB.WriteValue("DEFSUBNET",subnet);

			String port = Tran_LDAP_Port.getText();
			String host	= Tran_LDAP_Host.getText();
			String partition = null;
			// a dotted domain name becomes a list of dc= components
			if ( Tran_LDAP_IsPartition.isSelected() ) {
				StringTokenizer st = new StringTokenizer(Tran_LDAP_Partition.getText(), ".");
				while( st.hasMoreTokens() ) {
					String token = st.nextToken();
					if ( partition != null )
						partition = partition + "," + "dc="+token;
					else
						partition = "dc="+token;
				}
			}
			if( partition ==  null )
				partition = Tran_LDAP_Partition.getText();
			ServerPath.setText( "ldap://" +host+":" +port +"/cn=RomaContext,dc=Context,dc=Roma,"+partition);

			if ( Tran_MQ_Radio.isSelected() ) {
				Vector values = new Vector();
				Vector keys = new Vector();
				String MQQMgr = (String) Tran_MQ_QMgr.getSelectedItem();
				keys.addElement("KXCMQQMGR");
				values.addElement(MQQMgr);
				keys.addElement("KXCMQQMODEL");
				values.addElement(Tran_MQ_ModelQueue.getText());
				m_EnvDB.WriteValue(keys,values);

				m_SubnetDB.WriteValue(subnet,"TRANSPORT",     "MQSeries");
				m_SubnetDB.WriteValue(subnet,"MQVERSION",     (String) Tran_MQ_Version.getSelectedItem());
				m_SubnetDB.WriteValue(subnet,"MQQMGR",        (String) Tran_MQ_QMgr.getSelectedItem());
			}//if
			else if ( Tran_MSMQ_Radio.isSelected() ) {
				m_SubnetDB.WriteValue(subnet,"TRANSPORT",		"MSMQ");
			}//else if
			else if ( Tran_TIB_Radio.isSelected() ) {
				m_SubnetDB.WriteValue(subnet,"TRANSPORT",		"TIB");
				m_SubnetDB.WriteValue(subnet,"TIBSERVICE",    Tran_TIB_Service.getText());
				m_SubnetDB.WriteValue(subnet,"TIBDP",         Tran_TIB_DP.getText());
				String service = Tran_TIB_Service.getText();

				m_SubnetDB.WriteValue(subnet,"TIB_SERVICE",service);
				String s1 = ",\"" ;
				if( service != null && service.length() != 0 )
					s1 = "\"" + host +"\"" + ",\"";
				String val = s1 + Tran_TIB_DP.getText() + "\"";
				m_SubnetDB.WriteValue(subnet, "TIB_NET_DMN",val);
			}//else if
			else if ( Tran_BEA_Radio.isSelected() ) {
				m_SubnetDB.WriteValue(subnet,"TRANSPORT",		"BEA");
				m_SubnetDB.WriteValue(subnet,"BEAGROUP",    Tran_BEA_Group.getText());
			}//else if
			statusBar1.setStatusText("Transport set complete!") ;

			ConfigLDAPPanel_UpdateSubnets();
			SeedPanel_UpdateSubnets();
			SetComboBoxItem(LDAPSubnetList, subnet);
			SetComboBoxItem(SeedSubnetList, subnet);
			if ( !m_bReconfigure )
	 			CloseApplication();
		} catch(Exception ee) {
			try {
				statusBar2.setStatusText("Problem encountered writing to database");
				statusBar2.setStatusTextColor(java.awt.Color.red);
				System.out.println("DB exception: "+ee.getMessage());
			} catch(Exception ee1) {
			}
		}
		setCursor(DefaultCursor);
	}
	void TranMQQMgr_itemStateChanged(ItemEvent e) {
		TransportPanel_EnableApply();
	}
	void TranMQQMgr_focusLost(FocusEvent e) {
		TransportPanel_EnableApply();
	}
	void TranMQModelQueue_actionPerformed(ActionEvent e) {
		TransportPanel_EnableApply();
	}
	void TranMQModelQueue_focusLost(FocusEvent e) {
		TransportPanel_EnableApply();
	}
	void TranMQVersion_itemStateChanged(ItemEvent e) {
		TransportPanel_EnableApply();
	}
	void TranMQVersion_focusLost(FocusEvent e) {
		TransportPanel_EnableApply();
	}
	void TranTIBDP_actionPerformed(ActionEvent e) {
		TransportPanel_EnableApply();
	}
	void TranTIBDP_focusLost(FocusEvent e) {
		TransportPanel_EnableApply();
	}
	void TranTIBService_actionPerformed(ActionEvent e) {
		TransportPanel_EnableApply();
	}
	void TranTIBService_focusLost(FocusEvent e) {
		TransportPanel_EnableApply();
	}
	void TranBEAGroup_actionPerformed(ActionEvent e) {
		TransportPanel_EnableApply();
	}
	void TranBEAGroup_focusLost(FocusEvent e) {
		TransportPanel_EnableApply();
	}

	void SeedPanel_UpdateSubnets() {
		try {
			SeedSubnetList.removeAllItems();
			String[] subnets = m_SubnetDB.ListOfSubnets();
			if ( subnets == null )
				return;
			for(int i=0; i<subnets.length;i++) {
				SeedSubnetList.addItem(subnets[i]);
			}//for
		} catch(Exception e) {
			System.out.println("Subnet DB exception: "+e.getMessage());
		}
	}
	void ConfigLDAPPanel_UpdateSubnets() {
		try {
			LDAPSubnetList.removeAllItems();
			String[] subnets = m_SubnetDB.ListOfSubnets();
			if ( subnets == null ) {
				return;
			}
			for(int i=0; i<subnets.length;i++) {
				String strTransport = m_SubnetDB.ReadValue(subnets[i],"TRANSPORT");
				if ( !strTransport.equalsIgnoreCase("MSMQ") )
					LDAPSubnetList.addItem(subnets[i]);
			}//for
		} catch(Exception e) {
			System.out.println("Subnet DB exception: "+e.getMessage());
		}
	}
	void SeedSubnetDetailsButton_actionPerformed(ActionEvent e) {
		setCursor(WaitCursor);
		try {
			String subnet = (String) SeedSubnetList.getSelectedItem();
			String strTransport = m_SubnetDB.ReadValue(subnet,"TRANSPORT");
			if (strTransport.equalsIgnoreCase("MQSeries")) {
				MQSubnetDialog dlg = new MQSubnetDialog(subnet, m_SubnetDB);
				dlg.setModal(true);
				dlg.setVisible(true);
				SeedPanel_UpdateSubnets();
				if ( dlg.bOK ) {
					SetComboBoxItem(SeedSubnetList, dlg.SelectedSubnet);
				}//if
			}//if
			else if (strTransport.equalsIgnoreCase("MSMQ")) {
				MSMQSubnetDialog dlg = new MSMQSubnetDialog(subnet, m_SubnetDB);
				dlg.setModal(true);
				dlg.setVisible(true);
				SeedPanel_UpdateSubnets();
				if ( dlg.bOK ) {
					SetComboBoxItem(SeedSubnetList, dlg.SelectedSubnet);
				}//if
			}//else if
			else if (strTransport.equalsIgnoreCase("TIB")) {
				TIBSubnetDialog dlg = new TIBSubnetDialog(subnet, m_SubnetDB);
				dlg.setModal(true);
				dlg.setVisible(true);
				SeedPanel_UpdateSubnets();
				if ( dlg.bOK ) {
					SetComboBoxItem(SeedSubnetList, dlg.SelectedSubnet);
				}//if
			}//else if
			else if ( strTransport.equalsIgnoreCase("BEA") ) {
				BEASubnetDialog dlg = new BEASubnetDialog(subnet, m_SubnetDB);
				dlg.setModal(true);
				dlg.setVisible(true);
				SeedPanel_UpdateSubnets();
				if ( dlg.bOK ) {
					SetComboBoxItem(SeedSubnetList, dlg.SelectedSubnet);
				}//if
			}//else if
		} catch(Exception e1) {
		}
		setCursor(DefaultCursor);
	}
	void LDAPDetails_actionPerformed(ActionEvent e) {
		setCursor(WaitCursor);
		try {
			String subnet = (String) LDAPSubnetList.getSelectedItem();
			String strTransport = m_SubnetDB.ReadValue(subnet,"TRANSPORT");
			if (strTransport.equalsIgnoreCase("MQSeries")) {
				MQSubnetDialog dlg = new MQSubnetDialog(subnet, m_SubnetDB);
				dlg.setModal(true);
				dlg.setVisible(true);
				ConfigLDAPPanel_UpdateSubnets();
				if ( dlg.bOK ) {
					SetComboBoxItem(LDAPSubnetList, dlg.SelectedSubnet);
				}//if
			}//if
			else if (strTransport.equalsIgnoreCase("MSMQ")) {
				MSMQSubnetDialog dlg = new MSMQSubnetDialog(subnet, m_SubnetDB);
				dlg.setModal(true);
				dlg.setVisible(true);
				ConfigLDAPPanel_UpdateSubnets();
				if ( dlg.bOK ) {
					SetComboBoxItem(LDAPSubnetList, dlg.SelectedSubnet);
				}//if
			}//else if
			else if (strTransport.equalsIgnoreCase("TIB")) {
				TIBSubnetDialog dlg = new TIBSubnetDialog(subnet, m_SubnetDB);
				dlg.setModal(true);
				dlg.setVisible(true);
				ConfigLDAPPanel_UpdateSubnets();
				if ( dlg.bOK ) {
					SetComboBoxItem(LDAPSubnetList, dlg.SelectedSubnet);
				}//if
			}//else if
			else if ( strTransport.equalsIgnoreCase("BEA") ) {
				BEASubnetDialog dlg = new BEASubnetDialog(subnet, m_SubnetDB);
				dlg.setModal(true);
				dlg.setVisible(true);
				ConfigLDAPPanel_UpdateSubnets();
				if ( dlg.bOK ) {
					SetComboBoxItem(LDAPSubnetList, dlg.SelectedSubnet);
				}//if
			}//else if
		} catch(Exception e1) {
		}
		setCursor(DefaultCursor);
	}
	static class ConfigLDAPPanel_SymKey extends KeyAdapter {
		private final RomaConfigFrame owner;
		ConfigLDAPPanel_SymKey(RomaConfigFrame frame) {
			owner = frame;
		}
		public void keyReleased(KeyEvent e) {
			owner.ConfigLDAPPanel_EnableApply();
		}
	}
	static class TransportPanel_SymKey extends KeyAdapter {
		private final RomaConfigFrame owner;
		TransportPanel_SymKey(RomaConfigFrame frame) {
			owner = frame;
		}
		public void keyReleased(KeyEvent e) {
			owner.TransportPanel_EnableApply();
		}
	}
	static class ConfigClientPanel_SymKey extends KeyAdapter {
		private final RomaConfigFrame owner;
		ConfigClientPanel_SymKey(RomaConfigFrame frame) {
			owner = frame;
		}
		public void keyReleased(KeyEvent e) {
			owner.ConfigClientPanel_EnableApply();
		}
	}
	static class SeedPanel_SymKey extends KeyAdapter {
		private final RomaConfigFrame owner;
		SeedPanel_SymKey(RomaConfigFrame frame) {
			owner = frame;
		}
		public void keyReleased(KeyEvent e) {
			owner.SeedPanel_EnableApply();
		}
	}
	static class MDRPanel_SymKey extends KeyAdapter {
		private final RomaConfigFrame owner;
		MDRPanel_SymKey(RomaConfigFrame frame) {
			owner = frame;
		}
		public void keyReleased(KeyEvent e) {
			owner.MDRUtilPanel_EnableApply();
		}
	}
	static class OAConfigPanel_SymKey extends KeyAdapter {
		private final RomaConfigFrame owner;
		OAConfigPanel_SymKey(RomaConfigFrame frame) {
			owner = frame;
		}
		public void keyReleased(KeyEvent e) {
			owner.OAConfigPanel_EnableApply();
		}
	}
	static class FSAConfigPanel_SymKey extends KeyAdapter {
		private final RomaConfigFrame owner;
		FSAConfigPanel_SymKey(RomaConfigFrame frame) {
			owner = frame;
		}
		public void keyReleased(KeyEvent e) {
			owner.FSAConfigPanel_EnableApply();
		}
	}
	static class WFConfigPanel_SymKey extends KeyAdapter {
		private final RomaConfigFrame owner;
		WFConfigPanel_SymKey(RomaConfigFrame frame) {
			owner = frame;
		}
		public void keyReleased(KeyEvent e) {
			owner.WFConfigPanel_EnableApply();
		}
	}

	void ConfigVarButton_actionPerformed(ActionEvent e) {
		setCursor(WaitCursor);
		RomaNodeDialog dlg = new RomaNodeDialog(1,"Set Local Variable Node Overrides", this);
		dlg.setModal(true);
		dlg.setVisible(true);
		setCursor(DefaultCursor);
	}
	
	void AddLDIFButton_itemStateChanged(ItemEvent e) {
		SeedPanel_OptionChanged();
	}

	void SeedPanel_OptionChanged() {
		Browse.setEnabled(AddLDIFButton.isSelected());
		JScrollPane1.setEnabled(AddLDIFButton.isSelected());
		LDIFList.setEnabled(AddLDIFButton.isSelected());
		label8.setEnabled(AddLDIFButton.isSelected());
		label8.repaint();
		SeedSubnetList.setEnabled(AddLDIFButton.isSelected());
		SeedSubnetDetailsButton.setEnabled(AddLDIFButton.isSelected());
		LDIFGroup.setEnabled(AddLDIFButton.isSelected());
		LDAPMessGroup.setEnabled(AddLDIFButton.isSelected());
		label10.setEnabled(AddLDIFButton.isSelected());
		label10.repaint();
		label11.setEnabled(AddLDIFButton.isSelected());
		label11.repaint();
	
		SeedPanel_EnableApply();
	}

	void AddBridgeButton_itemStateChanged(ItemEvent e) {
		SeedPanel_OptionChanged();
	}

	void AddNodeButton_itemStateChanged(ItemEvent e) {
		SeedPanel_OptionChanged();
	}

}
