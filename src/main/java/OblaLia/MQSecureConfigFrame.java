/*
 * Builds a tabbed Swing window that loads node and LDAP settings from DBaseUtils tables looked up
 * in MQSecureConfig.DBTable, lets the user edit them, writes them back and asks MQSecureConfig to
 * apply them. The no-argument constructor lays out four panels with absolute bounds and attaches
 * listeners. The four-argument constructor binds the tables and fills the controls through
 * InitializeFromDB. It then either enables the tabs or turns the pane into a one-tab-at-a-time
 * sequence driven by DisplayNextBSPPanel. Key, focus, item and action events run a per-panel
 * *_EnableApply check that sets the status bars and that panel's Apply button, and every close
 * path goes through CloseApplication.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;
import com.candle.JWrappingLabel;
import com.candle.StatusBar;
import com.candle.StringComboBoxModel;
import com.candle.StringTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Define the base frame class
public class MQSecureConfigFrame extends JFrame
{

	/**
	 * Lays out every control with fixed pixel bounds, because the content pane and the panels use
	 * a null layout, and registers all listeners. No table is read here. The four-argument
	 * constructor calls this one first and then loads the data and sets the real tab titles.
	 */
	public MQSecureConfigFrame()
	{
		setTitle("PathWAI Secure for WebSphere MQ Configuration Tool");
		getContentPane().setLayout(null);
		setSize(666,525);
		// This class overrides setVisible, so this call already runs
		// RomaConfigTabbedPane_selectUpdate. The tab pane is still empty at this point, so no
		// selected component matches and no panel check runs.
		setVisible(false);
		RomaConfigTabbedPane.setAlignmentX(0.0F);
		getContentPane().add(RomaConfigTabbedPane);
		RomaConfigTabbedPane.setFont(new Font("Dialog", Font.BOLD, 10));
		RomaConfigTabbedPane.setBounds(5,0,652,490);
		ConfigClientPanel.setLayout(null);
		RomaConfigTabbedPane.add(ConfigClientPanel);
		ConfigClientPanel.setBounds(2,24,647,463);
		ApplyButtonConfig.setText("Apply");
		ApplyButtonConfig.setActionCommand("Apply");
		ApplyButtonConfig.setBorder(bevelBorder3);
		ApplyButtonConfig.setToolTipText("Apply Client Variables");
		// Apply starts disabled. Only ConfigClientPanel_EnableApply turns it on, once the
		// connection fields and the RSA size pass its checks.
		ApplyButtonConfig.setEnabled(false);
		ConfigClientPanel.add(ApplyButtonConfig);
		ApplyButtonConfig.setBackground(new Color(204, 204, 204));
		ApplyButtonConfig.setFont(new Font("Dialog", Font.PLAIN, 12));
		ApplyButtonConfig.setBounds(377,24,73,25);
		CancelButtonConfig.setText("Cancel");
		CancelButtonConfig.setActionCommand("Cancel");
		CancelButtonConfig.setBorder(bevelBorder4);
		ConfigClientPanel.add(CancelButtonConfig);
		CancelButtonConfig.setFont(new Font("Dialog", Font.PLAIN, 12));
		CancelButtonConfig.setBounds(377,60,73,25);
		labelP04.setText("PathWAI Secure Options");
		labelP04.setOpaque(true);
		ConfigClientPanel.add(labelP04);
		labelP04.setBounds(34,13,175,25);
		JLabel6.setText("LDAP Connection");
		JLabel6.setOpaque(true);
		ConfigClientPanel.add(JLabel6);
		JLabel6.setBounds(377,276,137,25);
		JButtonGroupPanel1.setBorder(etchedBorder1);
		JButtonGroupPanel1.setLayout(null);
		ConfigClientPanel.add(JButtonGroupPanel1);
		JButtonGroupPanel1.setBounds(365,288,276,144);
		labelP01.setText("LDAP Server Address");
		JButtonGroupPanel1.add(labelP01);
		labelP01.setForeground(Color.black);
		labelP01.setFont(new Font("Dialog", Font.PLAIN, 12));
		labelP01.setBounds(12,60,132,24);
		labelP02.setText("LDAP Server Port");
		JButtonGroupPanel1.add(labelP02);
		labelP02.setForeground(Color.black);
		labelP02.setFont(new Font("Dialog", Font.PLAIN, 12));
		labelP02.setBounds(12,96,108,24);
		ServerAddress.setSelectionColor(new Color(204, 204, 255));
		ServerAddress.setSelectedTextColor(Color.black);
		ServerAddress.setCaretColor(Color.black);
		ServerAddress.setNextFocusableComponent(ServerPort);
		ServerAddress.setDisabledTextColor(new Color(153, 153, 153));
		JButtonGroupPanel1.add(ServerAddress);
		ServerAddress.setBounds(144,60,125,25);
		// Initial port text. In the four-argument constructor, InitializeFromDB replaces it with
		// the stored MQ_LSP value, or with 389 when that value is missing or NONE.
		ServerPort.setText("389");
		ServerPort.setSelectionColor(new Color(204, 204, 255));
		ServerPort.setSelectedTextColor(Color.black);
		ServerPort.setCaretColor(Color.black);
		ServerPort.setDisabledTextColor(new Color(153, 153, 153));
		JButtonGroupPanel1.add(ServerPort);
		ServerPort.setBounds(144,96,105,25);
		EnableLDAPConnection.setText("Use Connection");
		EnableLDAPConnection.setActionCommand("Use Connection");
		JButtonGroupPanel1.add(EnableLDAPConnection);
		EnableLDAPConnection.setFont(new Font("Dialog", Font.PLAIN, 12));
		EnableLDAPConnection.setBounds(12,24,120,24);
		JButtonGroupPanel2.setBorder(etchedBorder1);
		JButtonGroupPanel2.setLayout(null);
		ConfigClientPanel.add(JButtonGroupPanel2);
		JButtonGroupPanel2.setBounds(13,24,340,408);
		labelP05.setText("Hardware Enabled");
		JButtonGroupPanel2.add(labelP05);
		labelP05.setForeground(Color.black);
		labelP05.setFont(new Font("Dialog", Font.PLAIN, 12));
		labelP05.setBounds(18,12,137,23);
		labelP06.setText("Symmetric Encryption");
		JButtonGroupPanel2.add(labelP06);
		labelP06.setForeground(Color.black);
		labelP06.setFont(new Font("Dialog", Font.PLAIN, 12));
		labelP06.setBounds(18,46,149,25);
		HardwareEnabled.setNextFocusableComponent(SymmetricEncryption);
		// The visible row counts of these two boxes match the sizes of the hardware list (2) and
		// the cipher list (14) that InitializeFromDB inserts.
		HardwareEnabled.setMaximumRowCount(2);
		JButtonGroupPanel2.add(HardwareEnabled);
		HardwareEnabled.setBounds(216,12,105,25);
		SymmetricEncryption.setMaximumRowCount(14);
		JButtonGroupPanel2.add(SymmetricEncryption);
		SymmetricEncryption.setBounds(216,46,105,25);
		JLabel1.setText("Default RSA Modulus Size");
		JButtonGroupPanel2.add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel1.setBounds(18,76,160,28);
		RsaModulusSize.setNextFocusableComponent(SignatureAlgorithm);
		RsaModulusSize.setDisabledTextColor(new Color(153, 153, 153));
		// The initial size sits inside the 768 to 2048 range that ConfigClientPanel_EnableApply
		// accepts, so the default alone does not block Apply.
		RsaModulusSize.setText("1024");
		RsaModulusSize.setSelectionColor(new Color(204, 204, 255));
		RsaModulusSize.setSelectedTextColor(Color.black);
		RsaModulusSize.setCaretColor(Color.black);
		JButtonGroupPanel2.add(RsaModulusSize);
		RsaModulusSize.setBounds(216,76,105,25);
		JLabel2.setText("Signature Algorithm");
		JButtonGroupPanel2.add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel2.setBounds(18,116,156,24);
		SignatureAlgorithm.setMaximumRowCount(2);
		JButtonGroupPanel2.add(SignatureAlgorithm);
		SignatureAlgorithm.setBounds(216,116,105,25);
		JLabel4.setText("ID Mapping Attribute");
		JButtonGroupPanel2.add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel4.setBounds(18,156,132,24);
		JLabel11.setText("Embed Public Key Certificate");
		JButtonGroupPanel2.add(JLabel11);
		JLabel11.setForeground(Color.black);
		JLabel11.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel11.setBounds(16,264,186,24);
		JLabel12.setText("Embed Certificate Chain");
		JButtonGroupPanel2.add(JLabel12);
		JLabel12.setForeground(Color.black);
		JLabel12.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel12.setBounds(16,300,166,20);
		JLabel13.setText("MultiPrime Keys");
		JButtonGroupPanel2.add(JLabel13);
		JLabel13.setForeground(Color.black);
		JLabel13.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel13.setBounds(16,336,120,24);
		JLabel16.setText("Channel Security");
		JButtonGroupPanel2.add(JLabel16);
		JLabel16.setForeground(Color.black);
		JLabel16.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel16.setBounds(18,370,120,24);
		JButtonGroupPanel2.add(MappingAttribute);
		MappingAttribute.setBounds(150,156,171,25);
		JButtonGroupPanel2.add(MultiPrimeKeys);
		MultiPrimeKeys.setBounds(220,336,105,25);
		JButtonGroupPanel2.add(CertificateChain);
		CertificateChain.setBounds(220,300,105,25);
		JButtonGroupPanel2.add(PublicKeyCertificate);
		PublicKeyCertificate.setBounds(220,264,105,25);
		JButtonGroupPanel2.add(RevocationChecking);
		RevocationChecking.setBounds(220,228,105,25);
		JLabel5.setText("Revocation Checking");
		JButtonGroupPanel2.add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel5.setBounds(16,228,142,24);
		JButtonGroupPanel2.add(ChannelSecurity);
		ChannelSecurity.setBounds(175,372,151,25);
		JLabel10.setText("CRL Checking");
		JButtonGroupPanel2.add(JLabel10);
		JLabel10.setForeground(Color.black);
		JLabel10.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel10.setBounds(16,192,142,24);
		JButtonGroupPanel2.add(CRL_Checking);
		CRL_Checking.setBounds(220,192,105,25);
		SeedPanel.setLayout(null);
		RomaConfigTabbedPane.add(SeedPanel);
		SeedPanel.setBounds(2,24,647,463);
		// The other three panels start hidden. The tab pane shows each one when its tab is
		// selected, and that raises the componentShown events that SymComponent forwards for the
		// LDAP panels.
		SeedPanel.setVisible(false);
		label11.setText("Select LDIF Files for Seeding");
		label11.setOpaque(true);
		SeedPanel.add(label11);
		label11.setBounds(41,120,216,24);
		label1.setText("LDAP Location");
		label1.setOpaque(true);
		SeedPanel.add(label1);
		label1.setBounds(28,10,121,16);
		ApplyButtonSeed.setText("Apply");
		ApplyButtonSeed.setActionCommand("Apply");
		ApplyButtonSeed.setBorder(bevelBorder3);
		ApplyButtonSeed.setEnabled(false);
		SeedPanel.add(ApplyButtonSeed);
		ApplyButtonSeed.setFont(new Font("Dialog", Font.PLAIN, 12));
		ApplyButtonSeed.setBounds(543,13,73,25);
		CancelButtonSeed.setText("Cancel");
		CancelButtonSeed.setActionCommand("Cancel");
		CancelButtonSeed.setBorder(bevelBorder4);
		SeedPanel.add(CancelButtonSeed);
		CancelButtonSeed.setFont(new Font("Dialog", Font.PLAIN, 12));
		CancelButtonSeed.setBounds(543,48,73,25);
		LDAPLocGroup.setBorder(etchedBorder1);
		LDAPLocGroup.setLayout(null);
		SeedPanel.add(LDAPLocGroup);
		LDAPLocGroup.setBounds(13,18,215,85);
		label2.setText("Host Name");
		LDAPLocGroup.add(label2);
		label2.setForeground(Color.black);
		label2.setFont(new Font("Dialog", Font.PLAIN, 12));
		label2.setBounds(10,16,75,25);
		label3.setText("Port Number");
		LDAPLocGroup.add(label3);
		label3.setForeground(Color.black);
		label3.setFont(new Font("Dialog", Font.PLAIN, 12));
		label3.setBounds(10,50,85,25);
		Host.setSelectionColor(new Color(204, 204, 255));
		Host.setSelectedTextColor(Color.black);
		Host.setCaretColor(Color.black);
		Host.setNextFocusableComponent(Port);
		Host.setDisabledTextColor(new Color(153, 153, 153));
		LDAPLocGroup.add(Host);
		Host.setBounds(100,16,105,25);
		Port.setText("389");
		Port.setSelectionColor(new Color(204, 204, 255));
		Port.setSelectedTextColor(Color.black);
		Port.setCaretColor(Color.black);
		Port.setDisabledTextColor(new Color(153, 153, 153));
		LDAPLocGroup.add(Port);
		Port.setBounds(100,50,105,25);
		label6.setText("LDAP User ID");
		SeedPanel.add(label6);
		label6.setForeground(Color.black);
		label6.setFont(new Font("Dialog", Font.PLAIN, 12));
		label6.setBounds(256,41,114,20);
		UserID.setSelectionColor(new Color(204, 204, 255));
		UserID.setSelectedTextColor(Color.black);
		UserID.setCaretColor(Color.black);
		UserID.setNextFocusableComponent(Password);
		UserID.setDisabledTextColor(new Color(153, 153, 153));
		SeedPanel.add(UserID);
		UserID.setBounds(374,34,125,25);
		LDIFGroup.setBorder(etchedBorder1);
		LDIFGroup.setLayout(null);
		SeedPanel.add(LDIFGroup);
		LDIFGroup.setBounds(25,133,570,148);
		Browse.setText("Browse...");
		Browse.setActionCommand("Cancel");
		Browse.setBorder(bevelBorder4);
		LDIFGroup.add(Browse);
		Browse.setFont(new Font("Dialog", Font.PLAIN, 12));
		Browse.setBounds(480,116,73,25);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setOpaque(true);
		LDIFGroup.add(JScrollPane1);
		JScrollPane1.setBounds(15,16,540,92);
		LDIFList.setSelectionBackground(new Color(204, 204, 255));
		LDIFList.setSelectionForeground(Color.black);
		LDIFList.setShowVerticalLines(false);
		LDIFList.setShowHorizontalLines(false);
		LDIFList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		LDIFList.setGridColor(new Color(153, 153, 153));
		LDIFList.setBorder(matteBorder1);
		JScrollPane1.getViewport().add(LDIFList);
		LDIFList.setBounds(0,0,537,89);
		label7.setText("Password");
		SeedPanel.add(label7);
		label7.setForeground(Color.black);
		label7.setFont(new Font("Dialog", Font.PLAIN, 12));
		label7.setBounds(256,73,85,20);
		Password.setSelectionColor(new Color(204, 204, 255));
		Password.setSelectedTextColor(Color.black);
		Password.setCaretColor(Color.black);
		Password.setDisabledTextColor(new Color(153, 153, 153));
		SeedPanel.add(Password);
		Password.setBounds(374,68,125,25);
		ConfigLDAPPanel.setLayout(null);
		RomaConfigTabbedPane.add(ConfigLDAPPanel);
		ConfigLDAPPanel.setBounds(2,24,647,463);
		ConfigLDAPPanel.setVisible(false);
		LDAPConfigCancel.setText("Cancel");
		LDAPConfigCancel.setActionCommand("Cancel");
		LDAPConfigCancel.setBorder(bevelBorder4);
		ConfigLDAPPanel.add(LDAPConfigCancel);
		LDAPConfigCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
		LDAPConfigCancel.setBounds(336,47,73,25);
		LDAPConfigApply.setText("Apply");
		LDAPConfigApply.setActionCommand("Apply");
		LDAPConfigApply.setBorder(bevelBorder3);
		LDAPConfigApply.setEnabled(false);
		ConfigLDAPPanel.add(LDAPConfigApply);
		LDAPConfigApply.setFont(new Font("Dialog", Font.PLAIN, 12));
		LDAPConfigApply.setBounds(336,12,73,25);
		JLabel3.setText("Port Number");
		ConfigLDAPPanel.add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel3.setBounds(19,20,95,21);
		LDAPPort.setText("389");
		LDAPPort.setSelectionColor(new Color(204, 204, 255));
		LDAPPort.setSelectedTextColor(Color.black);
		LDAPPort.setCaretColor(Color.black);
		LDAPPort.setDisabledTextColor(new Color(153, 153, 153));
		ConfigLDAPPanel.add(LDAPPort);
		LDAPPort.setBounds(161,16,125,25);
		LDAPUserID.setSelectionColor(new Color(204, 204, 255));
		LDAPUserID.setSelectedTextColor(Color.black);
		LDAPUserID.setCaretColor(Color.black);
		LDAPUserID.setNextFocusableComponent(Password);
		LDAPUserID.setDisabledTextColor(new Color(153, 153, 153));
		ConfigLDAPPanel.add(LDAPUserID);
		LDAPUserID.setBounds(161,49,125,25);
		LDAPPassword.setSelectionColor(new Color(204, 204, 255));
		LDAPPassword.setSelectedTextColor(Color.black);
		LDAPPassword.setCaretColor(Color.black);
		LDAPPassword.setDisabledTextColor(new Color(153, 153, 153));
		ConfigLDAPPanel.add(LDAPPassword);
		LDAPPassword.setBounds(161,81,125,25);
		JLabel14.setText("LDAP User ID");
		ConfigLDAPPanel.add(JLabel14);
		JLabel14.setForeground(Color.black);
		JLabel14.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel14.setBounds(19,53,115,21);
		JLabel15.setText("LDAP Password");
		ConfigLDAPPanel.add(JLabel15);
		JLabel15.setForeground(Color.black);
		JLabel15.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel15.setBounds(19,85,120,21);
		LDAPUtilPanel.setLayout(null);
		RomaConfigTabbedPane.add(LDAPUtilPanel);
		LDAPUtilPanel.setBounds(2,24,647,463);
		LDAPUtilPanel.setVisible(false);
		JButtonGroupPanel7.setLayout(null);
		LDAPUtilPanel.add(JButtonGroupPanel7);
		JButtonGroupPanel7.setBounds(18,8,435,415);
		UnconfigureRadio.setText("Unconfigure Local LDAP Service");
		UnconfigureRadio.setActionCommand("jradioButton");
		UnconfigureRadio.setOpaque(true);
		// The utility radios start disabled. LDAPUtilPanel_Initialize enables all three unless the
		// local LDAP type is LDAP_NONE.
		UnconfigureRadio.setEnabled(false);
		JButtonGroupPanel7.add(UnconfigureRadio);
		UnconfigureRadio.setForeground(new Color(102, 102, 153));
		UnconfigureRadio.setFont(new Font("Dialog", Font.BOLD, 12));
		UnconfigureRadio.setBounds(15,205,253,21);
		DeleteRadio.setText("Delete Local Database");
		DeleteRadio.setActionCommand("jradioButton");
		DeleteRadio.setOpaque(true);
		DeleteRadio.setEnabled(false);
		JButtonGroupPanel7.add(DeleteRadio);
		DeleteRadio.setForeground(new Color(102, 102, 153));
		DeleteRadio.setFont(new Font("Dialog", Font.BOLD, 12));
		DeleteRadio.setBounds(15,305,193,25);
		BackupRadio.setText("Backup Local Database");
		BackupRadio.setActionCommand("jradioButton");
		BackupRadio.setOpaque(true);
		BackupRadio.setEnabled(false);
		JButtonGroupPanel7.add(BackupRadio);
		BackupRadio.setForeground(new Color(102, 102, 153));
		BackupRadio.setFont(new Font("Dialog", Font.BOLD, 12));
		BackupRadio.setBounds(15,5,189,20);
		JButtonGroupPanel3.setBorder(etchedBorder1);
		JButtonGroupPanel3.setLayout(null);
		JButtonGroupPanel7.add(JButtonGroupPanel3);
		JButtonGroupPanel3.setBounds(5,15,410,169);
		BackupLab.setText("Backup file name");
		BackupLab.setEnabled(false);
		JButtonGroupPanel3.add(BackupLab);
		BackupLab.setForeground(Color.black);
		BackupLab.setFont(new Font("Dialog", Font.PLAIN, 12));
		BackupLab.setBounds(20,20,225,20);
		BackupFilePath.setSelectionColor(new Color(204, 204, 255));
		BackupFilePath.setSelectedTextColor(Color.black);
		BackupFilePath.setCaretColor(Color.black);
		BackupFilePath.setDisabledTextColor(new Color(153, 153, 153));
		BackupFilePath.setEnabled(false);
		JButtonGroupPanel3.add(BackupFilePath);
		BackupFilePath.setBounds(20,45,340,25);
		BrowseBackup.setText("...");
		BrowseBackup.setActionCommand("...");
		BrowseBackup.setEnabled(false);
		JButtonGroupPanel3.add(BrowseBackup);
		BrowseBackup.setBounds(360,45,25,25);
		JLabel7.setText("LDAP User ID");
		JButtonGroupPanel3.add(JLabel7);
		JLabel7.setBackground(Color.black);
		JLabel7.setForeground(Color.black);
		JLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel7.setBounds(18,85,96,24);
		JLabel9.setText("LDAP Password");
		JButtonGroupPanel3.add(JLabel9);
		JLabel9.setForeground(Color.black);
		JLabel9.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel9.setBounds(18,121,108,24);
		JButtonGroupPanel3.add(JTextField3);
		JTextField3.setBounds(126,85,168,24);
		JButtonGroupPanel3.add(JPasswordField1);
		JPasswordField1.setBounds(126,121,168,28);
		JButtonGroupPanel6.setBorder(etchedBorder1);
		JButtonGroupPanel6.setLayout(null);
		JButtonGroupPanel6.setEnabled(false);
		JButtonGroupPanel7.add(JButtonGroupPanel6);
		JButtonGroupPanel6.setBounds(5,315,410,99);
		// setText on this wrapping label declares PropertyVetoException, so the call must be
		// wrapped. If the change is vetoed, the label keeps no text and the error is dropped.
		try
		{
		  DeleteLabel.setText("The LDAP database will be completely deleted from this host, including all .dbb files. Additionally the LDAP directory service will be stopped and unconfigured. You may wish to backup the database with the backup utility on this panel before continuing.");
		}
		catch (PropertyVetoException e)
		{
		}

		DeleteLabel.setEnabled(false);
		JButtonGroupPanel6.add(DeleteLabel);
		DeleteLabel.setForeground(Color.gray);
		DeleteLabel.setBounds(20,25,365,62);
		JButtonGroupPanel5.setBorder(etchedBorder1);
		JButtonGroupPanel5.setLayout(null);
		JButtonGroupPanel7.add(JButtonGroupPanel5);
		JButtonGroupPanel5.setBounds(5,215,410,68);
		try
		{
		  UnconfigureLabel.setText("The LDAP Directory Service will be stopped and unconfigured only. No other data will be modified or removed.");
		}
		catch (PropertyVetoException e)
		{
		}

		UnconfigureLabel.setEnabled(false);
		JButtonGroupPanel5.add(UnconfigureLabel);
		UnconfigureLabel.setForeground(Color.gray);
		UnconfigureLabel.setBounds(21,19,365,37);
		UtilApply.setText("Apply");
		UtilApply.setActionCommand("Apply");
		UtilApply.setBorder(bevelBorder3);
		UtilApply.setEnabled(false);
		LDAPUtilPanel.add(UtilApply);
		UtilApply.setFont(new Font("Dialog", Font.PLAIN, 12));
		UtilApply.setBounds(453,23,73,25);
		UtilCancel.setText("Cancel");
		UtilCancel.setActionCommand("Cancel");
		UtilCancel.setBorder(bevelBorder4);
		LDAPUtilPanel.add(UtilCancel);
		UtilCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
		UtilCancel.setBounds(453,58,73,25);

		RomaConfigTabbedPane.setSelectedIndex(0);
		RomaConfigTabbedPane.setSelectedComponent(ConfigClientPanel);
		// These are placeholder titles. The catch covers a pane holding fewer than four tabs, and
		// the four-argument constructor sets the real titles afterwards.
		try
		{
		  RomaConfigTabbedPane.setTitleAt(0,"Panel 0");
		  RomaConfigTabbedPane.setTitleAt(1,"Panel 1");
		  RomaConfigTabbedPane.setTitleAt(2,"Panel 2");
		  RomaConfigTabbedPane.setTitleAt(3,"Panel 3");
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
		}

		// The two status bars share the bottom strip. statusBar1 shows which panel or action is
		// current, and statusBar2 shows the validation result in blue (ready) or red (a problem).
		getContentPane().add(statusBar1);
		statusBar1.setBounds(0,490,315,35);
		getContentPane().add(statusBar2);
		statusBar2.setBounds(315,490,341,35);
		titledBorder1.setTitleFont(new Font("Dialog", Font.PLAIN, 11));
		titledBorder1.setTitleColor(Color.black);

		// default the LDAP addresses to this host
	try {
			// Both LDAP host fields start with this machine's name. If the lookup throws, they
			// stay empty and the panel checks then report an invalid address or host.
			String hostnm = Utilities.GetHostName();
			ServerAddress.setText(hostnm);
			Host.setText(hostnm);
		} catch (Exception e) {}
		// The LDIF list gets its own three-column model. SeedPanel_InitializeLDIF, GetLDIFFiles
		// and Browse_actionPerformed cast the table model back to this type to add and remove
		// rows.
		LDFStringTableModel model = new LDFStringTableModel(this);
		LDIFList.setModel(model);
		// One SymAction instance serves every button and text field. It picks the handler by
		// comparing the event source with each control.
		SymAction lSymAction = new SymAction();
		CancelButtonConfig.addActionListener(lSymAction);
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		// The frame itself never closes on the title-bar close button. SymWindow routes that event
		// to CloseApplication, which decides whether to exit, move to the next step or hand
		// control back.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		new SymPropertyChange();
		SymChange lSymChange = new SymChange();
		RomaConfigTabbedPane.addChangeListener(lSymChange);
		ServerAddress.addActionListener(lSymAction);
		ServerPort.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		HardwareEnabled.addItemListener(lSymItem);
		SymmetricEncryption.addItemListener(lSymItem);
		Host.addActionListener(lSymAction);
		Port.addActionListener(lSymAction);
		UserID.addActionListener(lSymAction);
		Password.addActionListener(lSymAction);
		CancelButtonSeed.addActionListener(lSymAction);
		SymMouse aSymMouse = new SymMouse(this);
		LDIFList.addMouseListener(aSymMouse);
		Browse.addActionListener(lSymAction);
		LDAPConfigCancel.addActionListener(lSymAction);
		LDAPPort.addActionListener(lSymAction);
		LDAPUserID.addActionListener(lSymAction);
		BackupRadio.addItemListener(lSymItem);
		UtilCancel.addActionListener(lSymAction);
		BrowseBackup.addActionListener(lSymAction);
		DeleteRadio.addItemListener(lSymItem);
		UnconfigureRadio.addItemListener(lSymItem);
		BackupFilePath.addActionListener(lSymAction);
		ApplyButtonConfig.addActionListener(lSymAction);
		LDAPConfigApply.addActionListener(lSymAction);
		ApplyButtonSeed.addActionListener(lSymAction);
		LDAPPassword.addActionListener(lSymAction);
		// Losing focus in a text field re-runs that panel's check, so the Apply state is updated
		// even when the user tabs away without pressing Enter.
		SymFocus aSymFocus = new SymFocus(this);
		LDAPUserID.addFocusListener(aSymFocus);
		LDAPPassword.addFocusListener(aSymFocus);
		LDAPPort.addFocusListener(aSymFocus);
		ConfigClientPanel.addFocusListener(aSymFocus);
		SeedPanel.addFocusListener(aSymFocus);
		ConfigLDAPPanel.addFocusListener(aSymFocus);
		// Selecting the LDAP config or LDAP utility tab shows its panel. The shown event refreshes
		// the LDAP status text, and for the utility panel it also re-enables the radios.
		SymComponent aSymComponent = new SymComponent(this);
		ConfigLDAPPanel.addComponentListener(aSymComponent);
		LDAPUtilPanel.addComponentListener(aSymComponent);
		UtilApply.addActionListener(lSymAction);
		DeleteRadio.addActionListener(lSymAction);
		// Each key release re-runs the panel check, so the Apply button tracks the field contents
		// while the user types.
		ConfigLDAPPanel_SymKey aConfigLDAPPanel_SymKey = new ConfigLDAPPanel_SymKey(this);
		LDAPPort.addKeyListener(aConfigLDAPPanel_SymKey);
		LDAPUserID.addKeyListener(aConfigLDAPPanel_SymKey);
		LDAPPassword.addKeyListener(aConfigLDAPPanel_SymKey);
		ConfigClientPanel_SymKey aConfigClientPanel_SymKey = new ConfigClientPanel_SymKey(this);
		SeedPanel_SymKey aSeedPanel_SymKey = new SeedPanel_SymKey(this);
		ServerAddress.addKeyListener(aConfigClientPanel_SymKey);
		ServerPort.addKeyListener(aConfigClientPanel_SymKey);
		Host.addKeyListener(aSeedPanel_SymKey);
		Port.addKeyListener(aSeedPanel_SymKey);
		UserID.addKeyListener(aSeedPanel_SymKey);
		Password.addKeyListener(aSeedPanel_SymKey);
		ServerAddress.addFocusListener(aSymFocus);
		ServerPort.addFocusListener(aSymFocus);
		Host.addFocusListener(aSymFocus);
		Port.addFocusListener(aSymFocus);
		UserID.addFocusListener(aSymFocus);
		Password.addFocusListener(aSymFocus);
		EnableLDAPConnection.addItemListener(lSymItem);
		SignatureAlgorithm.addItemListener(lSymItem);
		RsaModulusSize.addActionListener(lSymAction);
		RsaModulusSize.addKeyListener(aConfigClientPanel_SymKey);
		JLabel5.addFocusListener(aSymFocus);
		RevocationChecking.addItemListener(lSymItem);
		CRL_Checking.addItemListener(lSymItem);
	}

	/**
	 * Runs the full layout, then replaces the window title. The sTitle argument is not used.
	 */
	private MQSecureConfigFrame(String sTitle)
	{
		this();
		setTitle("PathWAI Secure for WebSphere MQ Config Tool");
	}

	/**
	 * bReconfigure selects the mode. When true, the tool shows all panels as tabs and closing
	 * exits the process. When false, it runs a first-time sequence that shows one panel at a time
	 * and may return to the agent manager.
	 */
	public MQSecureConfigFrame(boolean bReconfigure, String sHomeDirectory, MQSecureConfig roma, String sInstallProduct)
	{
		this(); 
		System.out.println("Starting PathWAI Secure for WebSphere MQ GUI Configuration...");
		m_bReconfigure = bReconfigure;
		if (!m_bReconfigure)
		{
			// The install product is kept only in first-time mode. SeedPanel_InitializeLDIF and
			// CloseApplication read it only when m_bReconfigure is false.
			m_InstallProduct = sInstallProduct;
		}

		m_HomeDirectory = sHomeDirectory;
		m_PlatformHome = MQSecureConfig.PlatformHome;
		m_RomaConfig = roma;
		// The handlers use these tables as follows. m_MQSEnvDB holds the MQ_* keys that
		// InitializeFromDB reads and ApplyButtonConfig writes. m_LDAPDB receives LDAPConfigApply's
		// values, and a null m_LDAPDB means no LDAP table and disables or skips the LDAP steps.
		// m_SeedDB takes the seed port.
		m_BaseDB = (DBaseUtils) MQSecureConfig.DBTable.get("xc");
		m_EnvDB = (DBaseUtils) MQSecureConfig.DBTable.get("xc2");
		m_LDAPDB = (DBaseUtils) MQSecureConfig.DBTable.get("xs");
		m_SeedDB = (DBaseUtils) MQSecureConfig.DBTable.get("xc1");
		m_MQSEnvDB = (DBaseUtils) MQSecureConfig.DBTable.get(MQSecureConfig.amReally);
		// default backup file under the home tmp directory

		BackupFilePath.setText(m_HomeDirectory + File.separator + "tmp" + File.separator + "LDAPBackup.ldf");
		// Runs only after m_bReconfigure and the tables are set, because the loading logic
		// branches on both.
		InitializeFromDB();
		// adjust text accordingly
		RomaConfigTabbedPane.setTitleAt(0, "Configure PathWAI Secure Node");
		// After the retitling, the tabs run in index order: client node, seed, LDAP config, LDAP
		// utilities. The reconfigure branch below enables and disables them by these same indices.
		RomaConfigTabbedPane.setTitleAt(1, "Seed LDAP");
		RomaConfigTabbedPane.setTitleAt(2, "Configure LDAP");
		RomaConfigTabbedPane.setTitleAt(3, "LDAP Utilities");


		// In reconfigure mode every tab is enabled first. The client tab is then disabled unless
		// m_bIsMFInstalled is set, and the three LDAP tabs are disabled when no LDAP table exists.
		if (m_bReconfigure)
		{
			RomaConfigTabbedPane.setEnabledAt(0, true);
			RomaConfigTabbedPane.setEnabledAt(1, true);
			RomaConfigTabbedPane.setEnabledAt(2, true);
			RomaConfigTabbedPane.setEnabledAt(3, true);
			if (!m_RomaConfig.m_bIsMFInstalled) RomaConfigTabbedPane.setEnabledAt(0, false);
			if (m_LDAPDB == null)
			{
				// disable ldap config tabs
				RomaConfigTabbedPane.setEnabledAt(1, false);
				RomaConfigTabbedPane.setEnabledAt(2, false);
				RomaConfigTabbedPane.setEnabledAt(3, false);
			}

			RomaConfigTabbedPane.setSelectedIndex(0);
			RomaConfigTabbedPane.setSelectedComponent(ConfigClientPanel);
		}
		else
		{
			// this is first time config, relabel the buttons
			ApplyButtonConfig.setText("OK");
			// In first-time mode each panel's OK applies that step and Close ends it, and either
			// one moves the sequence on through CloseApplication. The buttons are relabelled to
			// match.
			CancelButtonConfig.setText("Close");
			ApplyButtonSeed.setText("OK");
			CancelButtonSeed.setText("Close");
			LDAPConfigApply.setText("OK");
			LDAPConfigCancel.setText("Close");
			// Prefills the LDAP configuration credentials for first-time setup, so
			// ConfigLDAPPanel_EnableApply can enable OK without typing.
			LDAPUserID.setText("manager");
			LDAPPassword.setText("secret");
			// remove all panels, we only want one
			RomaConfigTabbedPane.remove(ConfigClientPanel);
			// All four tabs are removed so that DisplayNextBSPPanel can add back exactly one panel
			// per step.
			RomaConfigTabbedPane.remove(SeedPanel);
			RomaConfigTabbedPane.remove(ConfigLDAPPanel);
			RomaConfigTabbedPane.remove(LDAPUtilPanel);

			// When no step applies, CloseApplication runs. It calls DisplayNextBSPPanel again,
			// gets false again, and then either exits or returns to the agent manager.
			if (!DisplayNextBSPPanel()) CloseApplication();
		}
	}

	/**
	 * These two fields hold the first-time sequence state. m_CurrentPanel is the step index (0 is
	 * the client node, 1 is LDAP config) and only increases. m_CurrentJPanel is the panel now in
	 * the pane, or null before the first step.
	 */
	int m_CurrentPanel = 0;
	JPanel m_CurrentJPanel = null;
    
    /**
     * Advances the first-time sequence and returns true if it added a panel. Example with the
     * product installed and an LDAP table present: the first call shows the client panel at step
     * 0. Closing it calls this again, which removes that panel, moves to step 1 and shows
     * Configure LDAP. The next call reaches step 2 and returns false.
     */
    public boolean DisplayNextBSPPanel()
    {       
        String sPanelName;
 
        // With neither the product installed nor an LDAP table there is no step to run.
        if (!m_RomaConfig.m_bIsMFInstalled && m_LDAPDB == null) return(false);

        if (m_CurrentPanel > 3) return(false);

		// The panel from the previous step is taken out before the index advances, so the pane
		// never holds two step panels.
		if (m_CurrentJPanel != null)           // remove the JPanel from the RomaConfigTabbedPane
        {
            RomaConfigTabbedPane.remove(m_CurrentJPanel);
            m_CurrentPanel++;
			m_CurrentJPanel = null;
        }           

	// Each pass either skips a step with continue or returns, so the loop ends within a few
	// passes.
	while (true)			            // repeat looking for a panel to display
	{
		// Reloads the controls on every pass, so the new panel reflects values that the previous
		// step wrote to the tables.
		InitializeFromDB();  		// refresh the control values

		// This first switch decides whether the current step applies. Step 0 needs the product
		// installed and step 1 needs an LDAP table; otherwise the index moves on and the loop
		// repeats.
		switch (m_CurrentPanel)
		{
		case 0:
			if (!m_RomaConfig.m_bIsMFInstalled)
			{
				m_CurrentPanel++;
				continue;            // not installed, go to next panel
			}
		break;

		case 1:
			if (m_LDAPDB == null)
			{
				m_CurrentPanel++;
		continue;            // no lDAP go to next panel
		}
		break;

		// Steps 2 and above fall through to default, which ends the sequence.
		case 2:

		default:
		return(false);
		}       // switch

		sPanelName = new String();

		// see if there is another panel to display

	    switch (m_CurrentPanel)
		{
		// This second switch maps the step to its panel and title: step 0 is the client node panel
		// and step 1 is the LDAP configuration panel.
		case 0:
			m_CurrentJPanel = ConfigClientPanel;
		    sPanelName = "Configure PathWAI Secure Node";
		    break;

		case 1:
			m_CurrentJPanel = ConfigLDAPPanel;
		    sPanelName = "Configure LDAP";
		    break;

		default:
		return(false);
		}

		// display this panel

		RomaConfigTabbedPane.addTab(sPanelName, m_CurrentJPanel);
		// All other tabs were removed, so the panel just added is tab 0, the only tab.
		RomaConfigTabbedPane.setEnabledAt(0, true);    // the first tab is the only one enabled
		
		return(true); 		// display next panel
		}
    }
    
   	/**
   	 * Fills the client panel, the seed host and port, and the LDAP port from m_MQSEnvDB and
   	 * m_LDAPDB. It computes the connection address and its checkbox from the mode and from whether
   	 * LDAP exists locally, fills each combo box and selects the stored value (or a default), and
   	 * copies the connection values to the seed fields. It is called repeatedly, so it must not
   	 * duplicate combo items.
   	 */
   	public void InitializeFromDB() 
   	{
		boolean bUseConn = false;
		try
	      {
         int iBit = 0, crap = 0;
		    String maddr = "";
		    String mtype = "";
		    String magnt = "";
		    String slot = "";
		    String mrolect = "";
		    String token = "";
		    String spare = "";
		    String lsa = "";
		    String lsp = "";
		    String he = "";
		    String se = "";
		    String modsize = "";
		    String clag = "";
		    String ical = "";
		    String epc = "";
		    String ical2 = "";
		    String ogci = "";
		    String cc = "";
		    String ena = "";
		    String eti = "";
		    String chcs = "";
		    String ima = "";
		    String crl = "";
		    String orc = "";
		    String epkc = "";
		    String ldapaddr = null;
		    String ldapport = null;
		    String ldaptype = null;
		 // now the BSP specific 
		 String hws[] = {"none", "ADAPTER1"};
		 // Each array lists one combo box's choices in index order. ApplyButtonConfig writes the
		 // selected text back, so these spellings are the stored values, except hardware index 0
		 // and cipher index 3, which are stored as an empty string.
		 String ses[] = {"AES128", "AES192", "AES256", "RC2", "RC4128", "RC4192", "RC4256", "RC5128", "RC5192", "RC5256", "RC6128", "RC6192", "RC6256", "TDES"};
		 String sa[] = {"RSAMD5", "RSASHA1"};
		 String ma[] = {"COMMON_NAME", "LOCALITY", "STATE", "ORGANIZATION", "ORG_UNIT", "COUNTRY", "STREET_ADDRESS", "DOMAIN_COMPONENT", "SERIAL_NUMBER", "TITLE", "POSTAL_CODE", "EMAIL_ADDRESS", "DN_QUALIFIER", "SURNAME", "GIVEN_NAME", "INITIALS", "GENERATION_QUALIFIER", "NAME" };
		 String crls[] = {"YES", "NO"};
		 String ocsps[] = {"NONE", "VALICERT"};
		 String epks[] = {"ALWAYS", "AS_AVAILABLE", "NEVER" };
		 String ecc[] = {"ONE", "TRUSTED", "ROOT" };
		 String mpks[] = {"YES", "NO" };
		 String sccs[] = {"MQSECURE_SENDER", "NONE" };
         // The local host name. It is used to recognise a stored address that names this same
         // machine, and to default the address when LDAP is local.
         slot = Utilities.GetHostName();
		String default_modulus_size = "";

		lsa = m_MQSEnvDB
		.ReadValue("MQ_LSA");
		
lsp = m_MQSEnvDB.ReadValue("MQ_LSP");
		
		default_modulus_size = m_MQSEnvDB.ReadValue("MQ_MODSIZE");
		
		// A missing or NONE modulus size becomes 1024 and a missing or NONE port becomes 389. A
		// null address becomes empty, so the length and equals calls below cannot fail on null.
		if (default_modulus_size == null || default_modulus_size.equalsIgnoreCase("NONE"))
			default_modulus_size = "1024";

		if (lsp == null || lsp.equalsIgnoreCase("NONE"))
			lsp = "389";

		if (lsa == null)
			lsa = "";

		if (!m_bReconfigure)
		{
			// In first-time mode with an LDAP table, the address is forced to this host and the
			// connection box is ticked, whatever is stored.
			if (m_LDAPDB != null)
			{
			 lsa = slot;
		 bUseConn = true;
			}
			else // check the gui parm values and destroy the Port if not connected
			{
				// Without a local LDAP table, a stored NONE or this host's own name is cleared,
				// leaving the box unticked. Example: MQ_LSA "hostA" on host hostA gives an empty
				// address and no connection. MQ_LSA "ldapsrv" with port 389 ticks the box.
				if (lsa.equalsIgnoreCase("NONE"))
					lsa = "";
				else
					if (lsa.equalsIgnoreCase(slot))
						lsa = "";	 // dont use slot value

				// Connect only if not local ldap, a host has been specified and the port is not NONE
				if (lsa.length() > 0 && !lsa.equalsIgnoreCase("NONE") && !lsp.equalsIgnoreCase("NONE"))
					bUseConn = true;
			}
		}
		else // reconfigure mode
		{
         if (m_LDAPDB != null)	// reconfigure on a host with ldap installed
			 {
				// In reconfigure mode with LDAP installed, an empty stored address means this
				// host. A stored NONE means the connection was turned off, which ApplyButtonConfig
				// writes when the fields are disabled, so the address is cleared and the box stays
				// unticked.
				if (lsa == null || lsa.length() == 0)
					lsa = slot;
				else
					if (lsa.equalsIgnoreCase("NONE"))
						lsa = "";	 // dont use slot value

				// Connect only if not local ldap, an address has been specified & port not NONE
				if (lsa.length() > 0 && !lsa.equalsIgnoreCase("NONE") && lsp.length() > 0 && !lsp.equalsIgnoreCase("NONE"))
					bUseConn = true;
		  }
		  else
			{
				if (lsa.equalsIgnoreCase("NONE"))
					lsa = "";
				else
					if (lsa.equalsIgnoreCase(slot))
						lsa = "";	 // dont use slot value

				// Connect only if not local ldap, an address has been specified & port not NONE
				if (lsa.length() > 0 && !lsa.equalsIgnoreCase("NONE") && !lsp.equalsIgnoreCase("NONE"))
					bUseConn = true;
			}
	   }
	     
			// Setting the checkbox state here also fires SymItem when the state changes, which
			// enables or disables the address fields and re-runs the client panel check.
			ServerAddress.setText(lsa);
			ServerPort.setText(lsp);
			RsaModulusSize.setText(default_modulus_size);
      		EnableLDAPConnection.setSelected(bUseConn);

			// The do/while(false) wrapper runs its body exactly once. The combo boxes are filled
			// inside it.
			do {
				// Items are inserted only while the box holds fewer than the list's entries. On
				// the first call the box is empty and both entries go in, and later calls find it
				// full and only reselect, so repeated loads never duplicate items.
				if (HardwareEnabled.getItemCount() < hws.length)
				{
    	            HardwareEnabled.insertItemAt(hws[0], 0);			// change if table dynamic
    	            HardwareEnabled.insertItemAt(hws[1], 1);
				}

				// Resets to "none" before matching, so a stored value other than ADAPTER1 (or an
				// empty one written by Apply) shows index 0.
				HardwareEnabled.setSelectedIndex(0);

				he = m_MQSEnvDB.ReadValue("MQ_HE");
				if (Utilities.isDefined(he) && he.equalsIgnoreCase("ADAPTER1"))
					HardwareEnabled.setSelectedIndex(1);

				se = m_MQSEnvDB.ReadValue("MQ_SE");
				for (int i = 0; i <= 13; i++)
				{
					// On the first call all fourteen ciphers are inserted at their own indices.
					// The case-insensitive match then selects the stored one, and a value not in
					// the list leaves the previous selection.
					if (SymmetricEncryption.getItemCount() < ses.length) SymmetricEncryption.insertItemAt(ses[i], i);			// change if table dynamic

					if (ses[i].equalsIgnoreCase(se)) // blank is not allowed
						SymmetricEncryption.setSelectedIndex(i);
				}

				// An undefined cipher selects RC2 at index 3. ApplyButtonConfig stores index 3 as
				// an empty string, so RC2 reads back through this default.
				if (!Utilities.isDefined(se))
					SymmetricEncryption.setSelectedIndex(3);   // default to RC2

				// Signature Algorithm
				ical2 = m_MQSEnvDB.ReadValue("MQ_SIGALGORITHM");

				for (int i = 0; i <= 1; i++)
				{
					if (SignatureAlgorithm.getItemCount() < sa.length) SignatureAlgorithm.insertItemAt(sa[i], i);			// change if table dynamic

					if (sa[i].equalsIgnoreCase(ical2))
						SignatureAlgorithm.setSelectedIndex(i);
				}

				// ID Mapping Attribute

				ima = m_MQSEnvDB.ReadValue("MQ_IMA");
				// Each remaining box follows the same pattern: a missing value is replaced with
				// that setting's default, here COMMON_NAME, before the matching loop selects it.
				if (!Utilities.isDefined(ima))  ima = "COMMON_NAME";

				for (int i = 0; i < ma.length; i++)
				{
					if (MappingAttribute.getItemCount() < ma.length ) MappingAttribute.insertItemAt(ma[i], i);			// change if table dynamic

					if (ma[i].equalsIgnoreCase(ima))
						MappingAttribute.setSelectedIndex(i);
				}
				
				crl = m_MQSEnvDB.ReadValue("MQ_CRL");
				// A missing CRL value defaults to YES. Below, a missing revocation value defaults
				// to NONE, certificate embedding to NEVER, chain to ONE, multiprime to NO and
				// channel security to NONE.
				if (!Utilities.isDefined(crl)) crl = "YES";   // CRL checking is turned on
				
				for (int i = 0; i < crls.length; i++)
				{
					if (CRL_Checking.getItemCount() < crls.length ) CRL_Checking.insertItemAt(crls[i], i);			// change if table dynamic
					if (crls[i].equalsIgnoreCase(crl)) CRL_Checking.setSelectedIndex(i);
				}
				
				orc = m_MQSEnvDB.ReadValue("MQ_ORC");
				if (!Utilities.isDefined(orc)) orc = "NONE";
				
				for (int i = 0; i < ocsps.length; i++)
				{
					if (RevocationChecking.getItemCount() < ocsps.length ) RevocationChecking.insertItemAt(ocsps[i], i);			// change if table dynamic
					if (ocsps[i].equalsIgnoreCase(orc)) RevocationChecking.setSelectedIndex(i);
				}

				// Embed Public Key Certificate
				epkc = m_MQSEnvDB.ReadValue("MQ_EPKC");
				if (!Utilities.isDefined(epkc)) epkc = "NEVER";

				for (int i = 0; i < epks.length; i++)
				{
					if (PublicKeyCertificate.getItemCount() < epks.length ) PublicKeyCertificate.insertItemAt(epks[i], i);	// change if table dynamic
					if (epks[i].equalsIgnoreCase(epkc)) PublicKeyCertificate.setSelectedIndex(i);
				}

				// Embed Certificate Chain
				cc = m_MQSEnvDB.ReadValue("MQ_ECC");
				if (!Utilities.isDefined(cc)) cc = "ONE";

				for (int i = 0; i < ecc.length; i++)
				{
					if (CertificateChain.getItemCount() < ecc.length ) CertificateChain.insertItemAt(ecc[i], i);	// change if table dynamic
					if (ecc[i].equalsIgnoreCase(cc)) CertificateChain.setSelectedIndex(i);
				}

				// MultiPrime Keys
				clag = m_MQSEnvDB.ReadValue("MQ_MPK");
				if (!Utilities.isDefined(clag)) clag = "NO";

				for (int i = 0; i < mpks.length; i++)
				{
					if (MultiPrimeKeys.getItemCount() < mpks.length ) MultiPrimeKeys.insertItemAt(mpks[i], i);	// change if table dynamic
					if (mpks[i].equalsIgnoreCase(clag)) MultiPrimeKeys.setSelectedIndex(i);
				}

				// Channel Security
				chcs = m_MQSEnvDB.ReadValue("MQ_CS");
				if (!Utilities.isDefined(chcs)) chcs = "NONE";

				for (int i = 0; i < sccs.length; i++)
				{
					if (ChannelSecurity.getItemCount() < sccs.length ) ChannelSecurity.insertItemAt(sccs[i], i);	// change if table dynamic
					if (sccs[i].equalsIgnoreCase(chcs)) ChannelSecurity.setSelectedIndex(i);
				}

				// OCSP values, read here but not shown on this panel
				String ocspDefault;
				if (!Utilities.isDefined(m_MQSEnvDB.ReadValue("MQ_SC"))) ocspDefault = "GLOBAL";
				if (!Utilities.isDefined(m_MQSEnvDB.ReadValue("MQ_REQ"))) ocspDefault = "NONE";
				if (!Utilities.isDefined(m_MQSEnvDB.ReadValue("MQ_REQ"))) ocspDefault = "NONE";
				if (!Utilities.isDefined(m_MQSEnvDB.ReadValue("MQ_TD"))) ocspDefault = "NONE";
				if (!Utilities.isDefined(m_MQSEnvDB.ReadValue("MQ_TP"))) ocspDefault = "NONE";
				if (!Utilities.isDefined(m_MQSEnvDB.ReadValue("MQ_CR"))) ocspDefault = "NONE";
      } while (false);

		  // seed panel defaults to the connection values
		  Host.setText(ServerAddress.getText());
		  // The seed panel starts with the connection address and port, so seeding targets the
		  // same server unless the user changes it.
		  Port.setText(ServerPort.getText());

		  String RealPort;
				
		 // With a local LDAP table, the LDAP configuration port comes from its LDAPPORT entry and
		 // falls back to the connection port when that entry is empty.
		 if (m_LDAPDB != null) 
			{
			// only set the port
		   RealPort = m_LDAPDB.ReadValue("LDAPPORT");

				if (RealPort != null && RealPort.length() > 0) LDAPPort.setText(RealPort);
				else LDAPPort.setText(ServerPort.getText());

				ldaptype = m_LDAPDB.ReadValue("LDAPTYPE");
			}

		}
	catch(Exception e)
		{
			// Any failure, including a missing table or a host-name lookup error, stops loading at
			// that point. Controls set before the failure keep their new values and the rest keep
			// their old ones.
			System.out.println("Exception thrown InitializeFromDB: " + e.getMessage());
		}
	}

	/**
	 * Enables or disables the connection address and port fields. When turning them on with a
	 * local LDAP table and an empty address, it fills in this host's name first, so the client
	 * check does not immediately report an invalid address.
	 */
	public void EnableLDAPConnectionControls(boolean bOn)
	{

		if (bOn && m_LDAPDB != null)		// if no address add one
		{
			if (ServerAddress.getText().length() == 0)
			{
				try  {ServerAddress.setText(Utilities.GetHostName());} catch (Exception e) {}
			}
		}

		ServerAddress.setEnabled(bOn);
		ServerPort.setEnabled(bOn);
	}

	/**
	 * Centres the frame before showing it. Example: a 1024x768 screen and a 666x525 frame give a
	 * location of (179, 121). After any show or hide it re-runs the selected panel's check.
	 */
	public void setVisible(boolean bf)
	{
		// Center the dialog in the screen
		if (bf)
		{
			Dimension screenSize = this.getToolkit().getScreenSize();
			Rectangle bounds = this.getBounds();
			this.setLocation((screenSize.width - bounds.width) / 2, (screenSize.height - bounds.height) / 2);
		}

		super.setVisible(bf);

		RomaConfigTabbedPane_selectUpdate();
	}

	public static void main(String args[])
	{
	}

	/**
	 * The size set in the constructor is meant for the content area. Once the native peer exists,
	 * the frame is enlarged a single time by the window insets and any menu bar height. Example:
	 * insets of 23 on top and 4 elsewhere with no menu bar turn 666x525 into 674x552.
	 */
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		// The flag makes a later addNotify keep the adjusted size instead of growing the frame
		// again.
		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;

		// Adjust size of frame according to the insets and menu bar

		Insets insets = getInsets();
		JMenuBar menuBar = getRootPane().getJMenuBar();
		int menuBarHeight = 0;
		if (menuBar != null)
			menuBarHeight = menuBar.getPreferredSize().height;
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height + menuBarHeight);
	}


	// Set once addNotify() has adjusted the frame size


	boolean frameSizeAdjusted = false;



	/**
	 * m_HomeDirectory is the base for the tmp directory that holds the default backup file and the
	 * .cResults and .sResults files.
	 */
	String m_HomeDirectory = new String();

	/**
	 * m_PlatformHome is the root searched for LDIF files, the starting directory of both file
	 * dialogs and the base of the LDAP server log path.
	 */
	String m_PlatformHome = new String();

			/**
			 * These two cursors are swapped in around database writes, configuration calls and tab
			 * refreshes.
			 */
			java.awt.Cursor DefaultCursor = new java.awt.Cursor(Cursor.DEFAULT_CURSOR);

	java.awt.Cursor WaitCursor = new java.awt.Cursor(Cursor.WAIT_CURSOR);

	DBaseUtils m_BaseDB = null;

	DBaseUtils m_SeedDB = null;

	/**
	 * m_LDAPDB is null when DBTable has no "xs" entry. That null check decides LDAP tab enabling,
	 * step skipping and the address defaults.
	 */
	DBaseUtils m_LDAPDB = null;

	DBaseUtils m_EnvDB = null;

	DBaseUtils m_MQSEnvDB = null;

	MQSecureConfig m_RomaConfig = null;

	/**
	 * m_bReconfigure is fixed by the four-argument constructor. It selects button labels, status
	 * wording, close behaviour and the address defaulting rules.
	 */
	boolean m_bReconfigure = false;

	String m_InstallProduct = null;

	JTabbedPane RomaConfigTabbedPane = new JTabbedPane();

	JPanel ConfigClientPanel = new JPanel();

	JButton ApplyButtonConfig = new JButton();

	JButton CancelButtonConfig = new JButton();

	JLabel labelP04 = new JLabel();

	JLabel JLabel6 = new JLabel();

	JButtonGroupPanel JButtonGroupPanel1 = new JButtonGroupPanel();

	JLabel labelP01 = new JLabel();

	JLabel labelP02 = new JLabel();

	JTextField ServerAddress = new JTextField();

	JTextField ServerPort = new JTextField();

	JCheckBox EnableLDAPConnection = new JCheckBox();

	JButtonGroupPanel JButtonGroupPanel2 = new JButtonGroupPanel();

	JLabel labelP05 = new JLabel();

	JLabel labelP06 = new JLabel();

	JComboBox HardwareEnabled = new JComboBox();

	JComboBox SymmetricEncryption = new JComboBox();

	JLabel JLabel1 = new JLabel();

	JTextField RsaModulusSize = new JTextField();

	JLabel JLabel2 = new JLabel();

	JComboBox SignatureAlgorithm = new JComboBox();

	JLabel JLabel4 = new JLabel();

	JLabel JLabel11 = new JLabel();

	JLabel JLabel12 = new JLabel();

	JLabel JLabel13 = new JLabel();

	JLabel JLabel16 = new JLabel();

	JComboBox MappingAttribute = new JComboBox();

	JComboBox MultiPrimeKeys = new JComboBox();

	JComboBox CertificateChain = new JComboBox();

	JComboBox PublicKeyCertificate = new JComboBox();

	JComboBox RevocationChecking = new JComboBox();

	JLabel JLabel5 = new JLabel();

	JComboBox ChannelSecurity = new JComboBox();

	JLabel JLabel10 = new JLabel();

	JComboBox CRL_Checking = new JComboBox();

	JPanel SeedPanel = new JPanel();

	JLabel label11 = new JLabel();

	JLabel label1 = new JLabel();

	JButton ApplyButtonSeed = new JButton();

	JButton CancelButtonSeed = new JButton();

	JButtonGroupPanel LDAPLocGroup = new JButtonGroupPanel();

	JLabel label2 = new JLabel();

	JLabel label3 = new JLabel();

	JTextField Host = new JTextField();

	JTextField Port = new JTextField();

	JLabel label6 = new JLabel();

	JTextField UserID = new JTextField();

	JButtonGroupPanel LDIFGroup = new JButtonGroupPanel();

	JButton Browse = new JButton();

	JScrollPane JScrollPane1 = new JScrollPane();

	JTable LDIFList = new JTable();

	JLabel label7 = new JLabel();

	JPasswordField Password = new JPasswordField();

	JPanel ConfigLDAPPanel = new JPanel();

	JButton LDAPConfigCancel = new JButton();

	JButton LDAPConfigApply = new JButton();

	JLabel JLabel3 = new JLabel();

	JTextField LDAPPort = new JTextField();

	JTextField LDAPUserID = new JTextField();

	JPasswordField LDAPPassword = new JPasswordField();

	JLabel JLabel14 = new JLabel();

	JLabel JLabel15 = new JLabel();

	JPanel LDAPUtilPanel = new JPanel();

	JButtonGroupPanel JButtonGroupPanel7 = new JButtonGroupPanel();

	JRadioButton UnconfigureRadio = new JRadioButton();

	JRadioButton DeleteRadio = new JRadioButton();

	JRadioButton BackupRadio = new JRadioButton();

	JButtonGroupPanel JButtonGroupPanel3 = new JButtonGroupPanel();

	JLabel BackupLab = new JLabel();

	JTextField BackupFilePath = new JTextField();

	JButton BrowseBackup = new JButton();

	JLabel JLabel7 = new JLabel();

	JLabel JLabel9 = new JLabel();

	JTextField JTextField3 = new JTextField();

	JPasswordField JPasswordField1 = new JPasswordField();

	JButtonGroupPanel JButtonGroupPanel6 = new JButtonGroupPanel();

	JWrappingLabel DeleteLabel = new JWrappingLabel();

	JButtonGroupPanel JButtonGroupPanel5 = new JButtonGroupPanel();

	JWrappingLabel UnconfigureLabel = new JWrappingLabel();

	JButton UtilApply = new JButton();

	JButton UtilCancel = new JButton();

	StatusBar statusBar1 = new StatusBar();

	StatusBar statusBar2 = new StatusBar();

	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);

	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);

	EtchedBorder etchedBorder1 = new EtchedBorder();

	BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);

	BevelBorder bevelBorder4 = new BevelBorder(BevelBorder.RAISED);

	EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);

	TitledBorder titledBorder1 = new TitledBorder("");

	MatteBorder matteBorder1 = new MatteBorder(0, 0, 0, 0, Color.black);

	LineBorder lineBorder1 = new LineBorder(Color.black);

	SoftBevelBorder softBevelBorder1 = new SoftBevelBorder(BevelBorder.RAISED);

	MatteBorder matteBorder2 = new MatteBorder(0, 0, 0, 0, Color.black);

	CompoundBorder compoundBorder1 = new CompoundBorder();

	EmptyBorder emptyBorder2 = new EmptyBorder(0, 0, 0, 0);

	EtchedBorder etchedBorder2 = new EtchedBorder();

	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();

	EtchedBorder etchedBorder3 = new EtchedBorder();

	BevelBorder bevelBorder5 = new BevelBorder(BevelBorder.RAISED);

	EtchedBorder etchedBorder4 = new EtchedBorder();

	// table model for the LDIF file list: file name, description, path
	static class LDFStringTableModel extends StringTableModel
	{
		private final MQSecureConfigFrame frame;

		LDFStringTableModel(MQSecureConfigFrame frame)
		{
			this.frame = frame;
		}

		/**
		 * Column 0 holds the file name, column 1 the description from GetLDIFDescription and
		 * column 2 the containing directory. ApplyButtonSeed joins columns 2 and 0 to build the
		 * path it seeds.
		 */
		public int getColumnCount()
		{
			return 3;
		}

		public String getColumnName(int column)
		{
			if (column == 0)
				return "File Name";

			if (column == 1)
				return "Description";

			return "Path";
		}
	}

	/**
	 * Forwards combo and radio changes to their handlers by comparing the event source. Sources
	 * with no branch here produce no action.
	 */
	class SymItem implements ItemListener
	{

		public void itemStateChanged(ItemEvent event)
		{

			Object object = event.getSource();

			if (object == HardwareEnabled)
				HardwareEnabled_itemStateChanged(event);

			else if (object == SymmetricEncryption)
				SymmetricEncryption_itemStateChanged(event);

			else if (object == BackupRadio)
				BackupRadio_itemStateChanged(event);

			else if (object == DeleteRadio)
				DeleteRadio_itemStateChanged(event);

			else if (object == UnconfigureRadio)
				UnconfigureRadio_itemStateChanged(event);

			else if (object == EnableLDAPConnection)
				EnableLDAPConnection_itemStateChanged(event);

			else if (object == SignatureAlgorithm)
				SignatureAlgorithm_itemStateChanged(event);
		}
	}

	/**
	 * Each control is a distinct object, so although the tests are split into several separate if
	 * chains, at most one handler runs per event.
	 */
	class SymAction implements ActionListener
	{

		public void actionPerformed(ActionEvent event)
		{

			Object object = event.getSource();

			if (object == CancelButtonConfig)
				CancelButtonConfig_actionPerformed(event);

			if (object == ServerAddress)
				ServerAddress_actionPerformed(event);

			else if (object == ServerPort)
				ServerPort_actionPerformed(event);

			else if (object == HardwareEnabled)
				HardwareEnabled_actionPerformed(event);

			else if (object == SymmetricEncryption)
				SymmetricEncryption_actionPerformed(event);

			else if (object == SignatureAlgorithm)
				SignatureAlgorithm_actionPerformed(event);

			if (object == Host)
				Host_actionPerformed(event);

			else if (object == Port)
				Port_actionPerformed(event);

			if (object == UserID)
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

			if (object == LDAPUserID)
				LDAPUserID_actionPerformed(event);

			if (object == UtilCancel)
				UtilCancel_actionPerformed(event);

			else if (object == BrowseBackup)
				BrowseBackup_actionPerformed(event);

			else if (object == BackupFilePath)
				BackupFilePath_actionPerformed(event);

			if (object == ApplyButtonConfig)
				ApplyButtonConfig_actionPerformed(event);

			if (object == LDAPConfigApply)
				LDAPConfigApply_actionPerformed(event);

			else if (object == ApplyButtonSeed)
				ApplyButtonSeed_actionPerformed(event);

			else if (object == LDAPPassword)
				LDAPPassword_actionPerformed(event);

			if (object == UtilApply)
				UtilApply_actionPerformed(event);

			else if (object == RsaModulusSize)
				RsaModulusSize_actionPerformed(event);
		}
	}

	void CancelButtonConfig_actionPerformed(ActionEvent event)
	{
		// Both the Cancel and Close labels of this button end up in CloseApplication.
		CancelButtonConfig_actionPerformed_Interaction1(event);
	}

	void CancelButtonConfig_actionPerformed_Interaction1(ActionEvent event)
	{
		CloseApplication();
	}

	/**
	 * Created in the constructor, where the frame's own close operation is set to do nothing, so
	 * this listener alone handles the close button.
	 */
	static class SymWindow extends WindowAdapter
	{
		private final MQSecureConfigFrame frame;

		SymWindow(MQSecureConfigFrame frame)
		{
			this.frame = frame;
		}

		public void windowClosing(WindowEvent event)
		{

			Object object = event.getSource();

			if (object == frame)
				frame.MQSecureConfigFrame_windowClosing(event);
		}

		public void windowDeactivated(WindowEvent event)
		{
		}
	}

	/**
	 * Checks the client panel and sets its Apply button. With the connection box ticked, the
	 * address and port must be non-blank. The RSA size must parse as an integer from 768 to 2048.
	 * The failure text goes to statusBar2 in red with a trailing "!".
	 */
	void ConfigClientPanel_EnableApply()
	{
		boolean bEnable = false;
		String sText = " ";
		int iTmp = -1;

		// The address and port are checked only when the connection box is ticked, because
		// otherwise Apply stores NONE for both.
		if (EnableLDAPConnection.isSelected() && ServerAddress.getText().trim().length() == 0)
			sText = "Invalid Server Address";

		else if (EnableLDAPConnection.isSelected() && ServerPort.getText().trim().length() == 0)
			sText = "Invalid Server Port Number";

		else
		{
			// The labelled block lets the catch leave early with iTmp set to -1, which fails the
			// range test. Example: "abc" gives -1 and "Invalid RSA Modulus Size!".
			ivtry: {
				try {
					iTmp = Integer.parseInt(RsaModulusSize.getText().trim());   //check if not a number, just check if it resolves to number
				} catch(Exception e) {
					iTmp = -1;					//invalid
					break ivtry;
				}
			}

			// Examples: "512" fails because it is below 768, "1024" enables Apply, and " 2048 "
			// passes after trimming.
			if (iTmp >= 768 && iTmp <= 2048) bEnable = true;
			else sText = "Invalid RSA Modulus Size";
		}

		// Status bar failures are ignored, so the check never throws back into an event handler.
		try
		{
			statusBar1.setStatusText("Set environment variables.");

			if (bEnable)
			{
				if (m_bReconfigure)
					statusBar2.setStatusText("Press Apply to set values.");

				else
					statusBar2.setStatusText("Press OK to set values.");
				statusBar2.setStatusTextColor(Color.blue);

				ApplyButtonConfig.setEnabled(true);
			}

			else
			{
				statusBar2.setStatusText(sText + "!");
				statusBar2.setStatusTextColor(Color.red);
				ApplyButtonConfig.setEnabled(false);
			}
		}
		catch(Exception e){};
	}

	class SymPropertyChange implements PropertyChangeListener
	{

		public void propertyChange(PropertyChangeEvent event)
		{
		}
	}

	/**
	 * Clears the LDIF table and refills it by scanning m_PlatformHome. In first-time mode it then
	 * selects every row, so OK seeds all of them by default.
	 */
	void SeedPanel_InitializeLDIF()
	 {
       int nCount = 0;

		LDFStringTableModel model = (LDFStringTableModel) LDIFList.getModel();       // clear all rows from the ListView
       nCount = model.getRowCount();

       // The loop always removes row 0, once per row counted before it started, which empties the
       // table whatever the order.
       for (int iRow = 0; iRow < nCount; iRow++)
       {
           model.removeAllElements(0);
           model.removeRow(0);
       }

		String[] prefixes = null;
		// In first-time mode with install product "xc", only the xc, bx and xm prefixes are passed
		// to the filter. Otherwise the prefixes are null.
		if (!m_bReconfigure && m_InstallProduct.equals("xc"))
		{
			prefixes = new String[3];
			prefixes[0] = "xc";
			prefixes[1] = "bx";
			prefixes[2] = "xm";
		}
		GetLDIFFiles(m_PlatformHome, prefixes);

		// Column widths in pixels for name, description and path. Auto-resize is off, so the
		// scroll pane scrolls horizontally past 537 pixels.
		LDIFList.getColumnModel().getColumn(0).setWidth(100);
		LDIFList.getColumnModel().getColumn(1).setWidth(200);
		LDIFList.getColumnModel().getColumn(2).setWidth(500);

       // on first time config select all listed files
       if (!m_bReconfigure)
       {
            // The whole range is selected, which makes every listed file a seeding target.
            nCount = LDIFList.getRowCount();
            if (nCount > 0)
            {
                LDIFList.setRowSelectionInterval(0, nCount - 1);   // always select all
            }
      }
   }
	 /**
	  * Adds a row for each file in sLDFRoot that LDIFFilter accepts, then recurses depth-first
	  * into every subdirectory with the same prefixes. Each row's path column is the directory
	  * where the file was found.
	  */
	 void GetLDIFFiles(String sLDFRoot, String[] prefixes)
	 {
		LDFStringTableModel model = (LDFStringTableModel) LDIFList.getModel();

		File file = new File(sLDFRoot);
		String[] list = file.list(new LDIFFilter(prefixes));

			for (int iRow = 0; iRow < list.length; iRow ++)  // add each matching file
		{
			// The three column values are joined with commas in column order, matching the column
			// layout of LDFStringTableModel.
			model.addRow(list[iRow] + "," + GetLDIFDescription(sLDFRoot, list[iRow]) + "," + sLDFRoot);
		}

		// process sub directory files recursively
		list = file.list();

		// This second listing has no filter, so every entry is tested and all subdirectories are
		// searched whatever their names.
		for (int iRow = 0, iCount = list.length; iRow < iCount; iRow++)
		{
			file = new File(sLDFRoot, list[iRow]);

			if (file.isDirectory())
			{
				GetLDIFFiles(file.getAbsolutePath(), prefixes);							// get from subdir
			}
		}
	}

	/**
	 * Checks the seed panel and sets its Apply button. Host, port and user ID must each be
	 * non-blank, tested in that order, and the first blank one is reported. The password and the
	 * LDIF row selection are not checked here.
	 */
	void SeedPanel_EnableApply()
	{
		String sText = " ";
		boolean bEnable = false;

		if (Host.getText().trim().length() == 0) sText = "Invalid Host";
		else
			if (Port.getText().trim().length() == 0) sText = "Invalid Port Number";
			else
				if (UserID.getText().trim().length() == 0) sText = "Invalid User ID";
				else bEnable = true;

		try
		{
			statusBar1.setStatusText("Seed LDAP on any host.");

			if (bEnable)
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
				statusBar2.setStatusText(sText + "!");
				statusBar2.setStatusTextColor(Color.red);
				ApplyButtonSeed.setEnabled(false);
			}
		}

		catch(Exception e) {};
	}

	/**
	 * Every tab switch runs RomaConfigTabbedPane_selectUpdate, so the newly selected panel's Apply
	 * state and status text are recomputed.
	 */
	class SymChange implements ChangeListener
	{

		public void stateChanged(ChangeEvent event)
		{

			Object object = event.getSource();

			if (object == RomaConfigTabbedPane)
				RomaConfigTabbedPane_stateChanged(event);
		}
	}

	void RomaConfigTabbedPane_stateChanged(javax.swing.event.ChangeEvent event)
	{
		RomaConfigTabbedPane_selectUpdate();
	}

	/**
	 * Runs the setup and checks for whichever panel is selected, under the wait cursor. If nothing
	 * is selected, no branch runs.
	 */
	void RomaConfigTabbedPane_selectUpdate()
	{
		setCursor(WaitCursor);
		int tabPos = RomaConfigTabbedPane.getSelectedIndex();
      Component comp1 = RomaConfigTabbedPane.getSelectedComponent();

		if (comp1 == ConfigClientPanel) ConfigClientPanel_EnableApply();
		else
		{
			if (comp1 == SeedPanel)
			{
				// Selecting the seed tab rescans the disk each time, so rows added earlier with
				// Browse are replaced by the scan result.
				SeedPanel_InitializeLDIF();
				SeedPanel_EnableApply();
			}
			else
			{
				if (comp1 == ConfigLDAPPanel) ConfigLDAPPanel_EnableApply();
				else if (comp1 == LDAPUtilPanel) LDAPUtilPanel_EnableApply();
			}
		}

		setCursor(DefaultCursor);
	}

	void EnableLDAPConnection_itemStateChanged(java.awt.event.ItemEvent event)
	{
		boolean bState = false;

		int iState = event.getStateChange();

		// SELECTED means the box was ticked. Any other state change turns the address and port
		// fields off.
		if (iState == ItemEvent.SELECTED) bState = true;

		else bState = false;

		EnableLDAPConnectionControls(bState);
		ConfigClientPanel_EnableApply();
	}

	void ServerAddress_actionPerformed(java.awt.event.ActionEvent event)
	{
		ConfigClientPanel_EnableApply();
	}

	void ServerPort_actionPerformed(java.awt.event.ActionEvent event)
	{
		ConfigClientPanel_EnableApply();
	}

	void HardwareEnabled_actionPerformed(java.awt.event.ActionEvent event)
	{
		ConfigClientPanel_EnableApply();
	}

	void HardwareEnabled_itemStateChanged(java.awt.event.ItemEvent event)
	{
		ConfigClientPanel_EnableApply();
	}

	void SymmetricEncryption_actionPerformed(java.awt.event.ActionEvent event)
	{
		ConfigClientPanel_EnableApply();
	}

	void SymmetricEncryption_itemStateChanged(java.awt.event.ItemEvent event)
	{
		ConfigClientPanel_EnableApply();
	}

	void Host_actionPerformed(java.awt.event.ActionEvent event)
	{
       SeedPanel_EnableApply();
	}

	void Port_actionPerformed(java.awt.event.ActionEvent event)
	{
		SeedPanel_EnableApply();
	}

	void UserID_actionPerformed(java.awt.event.ActionEvent event)
	{
		SeedPanel_EnableApply();
	}

	void Password_actionPerformed(java.awt.event.ActionEvent event)
	{
		SeedPanel_EnableApply();
	}

	void SignatureAlgorithm_actionPerformed(java.awt.event.ActionEvent event)
	{
		ConfigClientPanel_EnableApply();
	}

	void SignatureAlgorithm_itemStateChanged(java.awt.event.ItemEvent event)
	{
		ConfigClientPanel_EnableApply();
	}
	void RsaModulusSize_actionPerformed(java.awt.event.ActionEvent event)
	{
		ConfigClientPanel_EnableApply();
	}
	void CancelButtonSeed_actionPerformed(java.awt.event.ActionEvent event)
	{
       CloseApplication();
	}

	/**
	 * In reconfigure mode this hides, disposes and exits. In first-time mode it first asks for the
	 * next step, and only when none is left does it exit or return. Any exception along the way
	 * also exits with status 0.
	 */
	void CloseApplication()
	{
		try {
		if (m_bReconfigure)
		{
			System.out.println("Exiting PathWAI Secure for WebSphere MQ GUI Configuration...");

			this.setVisible(false);
			this.dispose();
			System.exit(0);
		}

		else 
		{
		// The call also removes the current panel and may add the next one, so returning here
		// without exiting just leaves the new step on screen.
		if (DisplayNextBSPPanel() == false) 
			{
				System.out.println("Exiting PathWAI Secure for WebSphere MQ GUI Configuration...");

				// When the agent manager window exists, control returns to it instead of exiting.
				// Its argument is true when the install product is "bo".
				if (jmanage_agents1.manage_agents1 != null)
				{
					setVisible(false);
					jmanage_agents1.manage_agents1.RetFromConfig(m_InstallProduct.equals("bo"));
					this.dispose();
				}

				else System.exit(0);
			}
		}
	} catch(Exception e){ System.exit(0); }
	}

	static class SymMouse extends MouseAdapter
	{
		private final MQSecureConfigFrame frame;

		SymMouse(MQSecureConfigFrame frame)
		{
			this.frame = frame;
		}

		public void mouseClicked(MouseEvent event)
		{

			Object object = event.getSource();

			if (object == frame.LDIFList)
				frame.LDIFList_mouseClicked(event);
		}
	}

	/**
	 * A click changes the row selection, so the seed check is re-run.
	 */
	void LDIFList_mouseClicked(java.awt.event.MouseEvent event)
	{
		SeedPanel_EnableApply();
	}

	// LDIF Action(s)
	FileDialog m_fd = new FileDialog(this);

	/**
	 * Opens the shared file dialog in m_PlatformHome, inserts the chosen file as the first row and
	 * selects only that row. The dialog is modal, so getFile is read after the user closes it and
	 * is null on cancel.
	 */
	void Browse_actionPerformed(java.awt.event.ActionEvent event)
	{
		m_fd.setTitle("Open LDIF");                  // set dlg title
		m_fd.setMode(FileDialog.LOAD);               // set the mode LOAD
		m_fd.setDirectory(m_PlatformHome);           // set start directory
		m_fd.setFilenameFilter(new LDIFFilter());
		m_fd.setFile("*.ldf");                     // set the default filename
		m_fd.show();                                 // show dialog

		if (m_fd.getFile() == null) return;      // user pressed Cancel button

		LDFStringTableModel model = (LDFStringTableModel) LDIFList.getModel();            // add item to list view
		// Make sure directory has no '/' on the end

		String sDirectory = m_fd.getDirectory();
		// A trailing separator is removed so the path column matches the directories that
		// GetLDIFFiles stores, and ApplyButtonSeed adds one separator when joining.
		if (sDirectory.endsWith(File.separator)) // '/' at end?
		{
			sDirectory = sDirectory.substring(0, sDirectory.length() - 1);
		}

		model.insertRowAt(m_fd.getFile() + "," + GetLDIFDescription(sDirectory, m_fd.getFile()) + "," + sDirectory, 0);
		LDIFList.repaint();

		// Selecting only the new row means Apply seeds just this file unless the user extends the
		// selection.
		LDIFList.setRowSelectionInterval(0, 0);
		SeedPanel_EnableApply();    // validate seed panel
	}

	/**
	 * Returns the file's first line as its description when that line starts with '#', and "-"
	 * otherwise. Example: "# Base entries # v2" becomes "Base entries # v2" after dropping the '#'
	 * and trimming. The next '#' is at index 13, so substring(0, 12) gives "Base entries".
	 */
	String GetLDIFDescription(String sRoot, String sLDIFFile)
	 {
		String sDesc = null;
		int iPos = -1;
		try
		{
			File infile = new File(sRoot, sLDIFFile);
			BufferedReader in = new BufferedReader(new FileReader(infile));

			sDesc = in.readLine();

			if (sDesc != null)
			{
				if (sDesc.length() > 0 && sDesc.charAt(0) == '#')
				{
					// format description
					sDesc = sDesc.substring(1);
					sDesc = sDesc.trim();

					iPos = sDesc.indexOf('#');

					if (iPos != -1)
					{
						// Cutting at iPos - 1 drops both the '#' and the character before it,
						// usually a space.
						sDesc = sDesc.substring(0, iPos - 1);
					}
               }
               else
               {
                   sDesc = "-";
               }
			}

			in.close();
		}

		catch(Exception e) {};

		// An empty file, a read error or an empty description all give "-", so the description
		// column is never blank.
		if (sDesc == null || sDesc.length() == 0) sDesc = "-";

		return(sDesc);
	}

	void MQSecureConfigFrame_windowClosing(java.awt.event.WindowEvent event)
	{
		CloseApplication();
	}

	void LDAPConfigCancel_actionPerformed(java.awt.event.ActionEvent event)
	{
		CloseApplication();
	}

	/**
	 * Checks the LDAP configuration panel: port, then user ID, must be non-blank. The password is
	 * not checked, so an empty password still enables Apply.
	 */
	void ConfigLDAPPanel_EnableApply()
	{
		boolean bEnable = false;
		String sText = "no problem";

		if (LDAPPort.getText().trim().length() == 0) sText = "Invalid Port Number";

		else
			if (LDAPUserID.getText().trim().length() == 0) sText = "Invalid User ID";

			else bEnable = true;

		try
		{
			statusBar1.setStatusText("Configure LDAP on Local Host.");

			if (bEnable)
			{
				if (m_bReconfigure)
					statusBar2.setStatusText("Press Apply to configure.");

				else 
					statusBar2.setStatusText("Press OK to configure.");

				statusBar2.setStatusTextColor(Color.blue);
				LDAPConfigApply.setEnabled(true);
			}

			else
			{
				statusBar2.setStatusText(sText + "!");
				statusBar2.setStatusTextColor(Color.red);
				LDAPConfigApply.setEnabled(false);
			}
		}

		catch(Exception e) {};
	}

	void LDAPPort_actionPerformed(java.awt.event.ActionEvent event)
	{
		ConfigLDAPPanel_EnableApply();
	}

	void LDAPUserID_actionPerformed(java.awt.event.ActionEvent event)
	{
		ConfigLDAPPanel_EnableApply();
	}

	void BackupRadio_itemStateChanged(java.awt.event.ItemEvent event)
	{
		BackupRadio_itemStateChanged_Interaction1(event);
	}

	/**
	 * The backup path field, its label and its browse button are usable only while Backup is
	 * selected. Changing the radio then re-runs the utility check.
	 */
	void BackupRadio_itemStateChanged_Interaction1(java.awt.event.ItemEvent event)
	{
		try
		{
			BackupFilePath.setEnabled(BackupRadio.isSelected());
			BackupLab.setEnabled(BackupRadio.isSelected());
			BackupLab.repaint();
			BrowseBackup.setEnabled(BackupRadio.isSelected());
		}
		catch(Exception e) {};

		LDAPUtilPanel_EnableApply();
	}

	/**
	 * Checks the utility panel and sets its Apply button. At least one radio must be selected, and
	 * if Backup is selected the path must be non-blank. The Unconfigure and Delete options need no
	 * other input.
	 */
	void LDAPUtilPanel_EnableApply()
	{
		boolean bEnable = false;

		String sText = "no problem";

		if (!BackupRadio.isSelected() && !UnconfigureRadio.isSelected() && !DeleteRadio.isSelected())
			sText = "Select a utility function";

		else
			if (BackupRadio.isSelected() && BackupFilePath.getText().trim().length() == 0)
				sText = "Specify a backup file path";

			else bEnable = true;

		try
		{
			statusBar1.setStatusText("LDAP Utilities");

			if (bEnable)
			{
				if (m_bReconfigure)
					statusBar2.setStatusText("Press Apply to run.");

				else 
					statusBar2.setStatusText("Press OK to run.");

				statusBar2.setStatusTextColor(Color.blue);
				UtilApply.setEnabled(true);
			}

			else
			{
				statusBar2.setStatusText(sText + "!");
				statusBar2.setStatusTextColor(Color.red);
				UtilApply.setEnabled(false);
			}
		}

		catch(Exception e) {};
	}

	void UtilCancel_actionPerformed(java.awt.event.ActionEvent event)
	{
		CloseApplication();
	}

	/**
	 * Reuses the shared dialog with the backup file name as default. The chosen directory is
	 * joined with the file name exactly as the dialog returns it, with no separator added or
	 * removed here.
	 */
	void BrowseBackup_actionPerformed(java.awt.event.ActionEvent event)
	{
		m_fd.setTitle("Open LDIF");                  // set dlg title
		m_fd.setMode(FileDialog.LOAD);               // set the mode LOAD
		m_fd.setDirectory(m_PlatformHome);           // set start directory
		m_fd.setFilenameFilter(new LDIFFilter());
		m_fd.setFile("LDAPBackup.ldf");                     // set the default filename
		m_fd.show();                                 // show dialog

		if (m_fd.getFile() == null) return;      // user pressed Cancel button

		BackupFilePath.setText(m_fd.getDirectory() + m_fd.getFile());
		LDAPUtilPanel_EnableApply();
	}

	void DeleteRadio_itemStateChanged(java.awt.event.ItemEvent event)
	{

		// The foreground is black when selected and gray otherwise, so the chosen option stands
		// out, and the utility check is then re-run.
		if (DeleteRadio.isSelected())
			DeleteRadio.setForeground(Color.black);

		else 
			DeleteRadio.setForeground(Color.gray);

		DeleteRadio.repaint();
		LDAPUtilPanel_EnableApply();
	}

	void UnconfigureRadio_itemStateChanged(java.awt.event.ItemEvent event)
	{

		if (UnconfigureRadio.isSelected())
			UnconfigureRadio.setForeground(Color.black);

		else 
			UnconfigureRadio.setForeground(Color.gray);

		UnconfigureRadio.repaint();
		LDAPUtilPanel_EnableApply();
	}

	void BackupFilePath_actionPerformed(java.awt.event.ActionEvent event)
	{
		LDAPUtilPanel_EnableApply();
	}

	/**
	 * Writes every client panel value to m_MQSEnvDB, asks for OCSP details when VALICERT is
	 * chosen, then calls ConfigureRoma("xc"). In first-time mode a successful write closes this
	 * step. A database error and other errors show different red status texts.
	 */
	void ApplyButtonConfig_actionPerformed(java.awt.event.ActionEvent event)
	{
		setCursor(WaitCursor);

		try {
			String lsa;
			// Disabled connection fields are stored as NONE. On the next load, InitializeFromDB
			// reads NONE back as no connection and leaves the box unticked.
			if (ServerAddress.isEnabled())
				lsa = ServerAddress.getText();
			else lsa = "NONE";
			
			String lsp;
			if (ServerPort.isEnabled())
				lsp = ServerPort.getText();
			else lsp = "NONE";


		   m_MQSEnvDB.WriteStuff("MQ_LSA", lsa);

			m_MQSEnvDB.WriteStuff("MQ_LSP", lsp);
		   
		   int iHe = HardwareEnabled.getSelectedIndex();
			 String he = (String)HardwareEnabled.getSelectedItem();
		   // "none" at index 0 is stored as an empty string. On reload anything except ADAPTER1
		   // selects index 0, so the choice round-trips.
		   if (iHe == 0)
		   {
		      he = "";
		   }
		   
		   m_MQSEnvDB.WriteStuff("MQ_HE", he);
		   
		   int iSe = SymmetricEncryption.getSelectedIndex();
			 String se = (String)SymmetricEncryption.getSelectedItem();
		   // RC2 at index 3 is stored as an empty string, which InitializeFromDB reads as
		   // undefined and maps back to index 3.
		   if (iSe == 3)
		   	{
		      se = "";
		   	}
		   
		   m_MQSEnvDB.WriteStuff("MQ_SE", se);
		   
		   
		   String modSize = RsaModulusSize.getText();
		   m_MQSEnvDB.WriteStuff("MQ_MODSIZE", modSize);
		
		   String sigal =(String) SignatureAlgorithm.getSelectedItem();
		   m_MQSEnvDB.WriteStuff("MQ_SIGALGORITHM", sigal);
		   
		   String map =(String) MappingAttribute.getSelectedItem();
		   m_MQSEnvDB.WriteStuff("MQ_IMA", map);
		   
		   String epkc =(String) PublicKeyCertificate.getSelectedItem();
		   m_MQSEnvDB.WriteStuff("MQ_EPKC", epkc);
		   
		   String echain =(String) CertificateChain.getSelectedItem();
		   m_MQSEnvDB.WriteStuff("MQ_ECC", echain);

		   String mpk =(String) MultiPrimeKeys.getSelectedItem();
		   m_MQSEnvDB.WriteStuff("MQ_MPK", mpk);
		   
		   String crls =(String) ChannelSecurity.getSelectedItem();
		   // Any channel security choice other than NONE also writes COMMENT2 as M, before MQ_CS
		   // itself.
		   if (crls.equalsIgnoreCase("NONE") == false) m_MQSEnvDB.WriteStuff("COMMENT2", "M");
			
			//Write Channel Security
		   m_MQSEnvDB.WriteStuff("MQ_CS", crls);

		   String crl =(String) CRL_Checking.getSelectedItem();
		   m_MQSEnvDB.WriteStuff("MQ_CRL", crl);

			
		   String orc =(String) RevocationChecking.getSelectedItem();
		   m_MQSEnvDB.WriteStuff("MQ_ORC", orc);

		   // For VALICERT a modal dialog opens with the six current OCSP values. Only if the user
		   // confirms are the six new values written under the same keys, along with COMMENT set
		   // to M; cancelling keeps the old values.
		   if (orc.equalsIgnoreCase("VALICERT"))
		   {
			   	String oVals[] = {m_MQSEnvDB.ReadValue("MQ_SC"), m_MQSEnvDB.ReadValue("MQ_REQ"), 
					m_MQSEnvDB.ReadValue("MQ_RES"),m_MQSEnvDB.ReadValue("MQ_TD"),
					m_MQSEnvDB.ReadValue("MQ_TP"), m_MQSEnvDB.ReadValue("MQ_CR")};
					OCSPInputDialog diag = new OCSPInputDialog(oVals);
					diag.setModal(true);
					diag.setVisible(true);
					if (diag.IsOK())
					{
						String oVals2[] = diag.GetInput();
						String names[] = {"MQ_SC", "MQ_REQ", "MQ_RES", "MQ_TD", "MQ_TP", "MQ_CR"};
						m_MQSEnvDB.WriteStuff(names, oVals2);
						m_MQSEnvDB.WriteStuff("COMMENT", "M");
					}
					
			}




			// ConfigureRoma runs only after every write succeeds. An exception from any write
			// skips it and goes to the catch blocks.
			m_RomaConfig.ConfigureRoma("xc");
			setCursor(DefaultCursor);
			statusBar1.setStatusText("Values set!");

			// In first-time mode, finishing this step advances the sequence or closes the tool.
			if (!m_bReconfigure) CloseApplication();
		}

		catch(SQLException e)
		{
		try {
			// Status bar calls are wrapped so that a status bar failure inside the error handler
			// cannot escape the event callback.
			statusBar2.setStatusText("Problem encountered writing to database");
			statusBar2.setStatusTextColor(Color.red);
			System.out.println("DB exception: " + e.getMessage());
		} catch(Exception f){}
		}

		catch(Exception e)
		{
		try {
			statusBar2.setStatusText("Problem encountered");
			statusBar2.setStatusTextColor(Color.red);
			System.out.println("other exception: " + e.getMessage());
		} catch(Exception f){}
		}

		setCursor(DefaultCursor);
	}

	/**
	 * Writes this host and the chosen port to the LDAP table, runs ConfigureRoma for xs, xc1 and
	 * xc in that order, then configures LDAP with the typed credentials. The outcome is reported
	 * through the results file or the server log.
	 */
	void LDAPConfigApply_actionPerformed(java.awt.event.ActionEvent event)
	{
		setCursor(WaitCursor);

		try
		{
			m_LDAPDB.ReturnDBData();     // must be called to write to this db

		   // v1 holds the key names and values holds the matching values at the same index.
		   // WriteStuff receives the two lists as parallel vectors, so their order must stay
		   // aligned.
		   Vector values = new Vector();
		   Vector v1 = new Vector();
		String ulmachine = Utilities.GetHostName();
		String owid = MQSecureConfig.LDAP_STANDALONE;
		   v1.addElement("LDAPTYPE");
		   values.addElement(owid);
		   v1.addElement("MACHINE");
		   values.addElement(ulmachine);
		   v1.addElement("LOCALHOST");
		   values.addElement(ulmachine);
		   v1.addElement("LDAPPORT");
		   values.addElement(LDAPPort.getText());

		   // keep the seed panel port in step with the LDAP port
		   Port.setText(LDAPPort.getText());

		   v1.addElement("LDAPHOSTDN");
		   // The host DN entry is the host name and port joined by a colon, for example
		   // "hostA:389".
		   values.addElement(ulmachine + ":" + LDAPPort.getText());

		m_LDAPDB.WriteStuff(v1, values);
		// The three configurations run in a fixed order before ConfigureLDAP, and an exception in
		// any of them skips everything after it.
		m_RomaConfig.ConfigureRoma("xs");
			m_RomaConfig.ConfigureRoma("xc1");
			m_RomaConfig.ConfigureRoma("xc");

		String resultsFile = m_HomeDirectory + "/tmp/.cResults";
		File f = new File(resultsFile);

		// An old results file is deleted first, so afterwards its presence shows that this run
		// produced output. On failure that distinguishes seeding errors from a server that never
		// started.
		if (f.exists()) f.delete();
		if (m_RomaConfig.ConfigureLDAP(LDAPUserID.getText(), new String(LDAPPassword.getPassword()), resultsFile, false))
		{
			String szoutput = "The seeding operation is complete.\nDo you wish to view the output?";

			statusBar2.setStatusText("LDAP Configured.");
			statusBar2.setStatusTextColor(Color.blue);
			// LDAPStatus refreshes statusBar1 with the LDAP type just configured.
			LDAPStatus();					// show the type of LDAP we have configured

			// display the seeding results

			if (JOptionPane.showConfirmDialog(null, szoutput, "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
			{
				ResultsDialog rd = new ResultsDialog(resultsFile, m_PlatformHome);
				rd.setModal(true);
				rd.setVisible(true);
			}
			// now update the seed panel

			UserID.setText(LDAPUserID.getText());
			// On success the seed panel inherits the LDAP credentials and port, so a following
			// seed uses the server just configured.
			Password.setText(new String(LDAPPassword.getPassword()));
			Port.setText(LDAPPort.getText());

			// In first-time mode a successful configuration moves the sequence on. A failure keeps
			// this step open so the user can retry.
			if (!m_bReconfigure) CloseApplication();
		}

		else // error seeding ldif file
		{
			statusBar2.setStatusTextColor(Color.red);

			// A results file means ConfigureLDAP ran far enough to record seeding errors, so that
			// output is offered.
			if (f.exists())
			{
				statusBar2.setStatusText("Seeding error encountered.");
				String szoutput = "The LDAP seeding operation encountered errors.\nDo you wish to view the output?";

				// display the seeding results

				if (JOptionPane.showConfirmDialog(null, szoutput, "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
				{
					ResultsDialog rd = new ResultsDialog(resultsFile, m_PlatformHome);
					rd.setModal(true);
					rd.setVisible(true);
				}
			}

			else if (f.exists() == false)	// show log if no results file
			{
				statusBar2.setStatusText("LDAP error encountered.");
			// With no results file, the LDAP server log under m_PlatformHome is offered instead,
			// but only if that log exists.
			String sPlatAgentServLogFile = m_PlatformHome + "/ldap/cfg/kxsserv.log";	// ldap log file name/path

				// does the ldap server log exist? If so, then display it

				f = new File(sPlatAgentServLogFile);

				if (f.exists())
				{
					// display the dialog

					if (JOptionPane.showConfirmDialog(null, "The LDAP server would not start.\nDo you wish to view the log?", "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
					{
						ResultsDialog rd = new ResultsDialog(sPlatAgentServLogFile, m_PlatformHome);
						rd.setModal(true);
						rd.setTitle(sPlatAgentServLogFile);
						rd.setVisible(true);
					}
				}
			}
		}
		}

		catch(ArrayIndexOutOfBoundsException e)
		{
		try {
			System.out.println("ArrayIndexOutOfBoundsException Exception encountered: " + e.getMessage());
			statusBar2.setStatusText("Progam error encountered.");
			statusBar2.setStatusTextColor(Color.red);
		} catch(Exception f){}
		}

		catch(SQLException e)
		{
		try {
			System.out.println("SQL Exception encountered: " + e.getMessage());
			statusBar2.setStatusText("SQL Error encountered.");
			statusBar2.setStatusTextColor(Color.red);
		} catch(Exception f){}

		}

		catch(Exception e)
		{
		try {
			statusBar2.setStatusText("Error encountered.");
			statusBar2.setStatusTextColor(Color.red);
		} catch(Exception f){}

		}

		setCursor(DefaultCursor);
	}

	/**
	 * Seeds every selected LDIF row against the seed panel's host, port and credentials,
	 * collecting output in one results file. It then offers to show that file and reports success
	 * only if at least one file was seeded and none failed.
	 */
	void ApplyButtonSeed_actionPerformed(java.awt.event.ActionEvent event)
	{
		setCursor(WaitCursor);

		try
		{
			// The seed table's LDAPPORT entry is updated before seeding. A failure here skips all
			// seeding and shows the generic error.
			m_SeedDB.WriteStuff("LDAPPORT", Port.getText());	// keep port up to date
			
			String resultsFile = m_HomeDirectory + "/tmp/.sResults";
			File f = new File(resultsFile);

			// The results file is removed first so the output shown afterwards belongs to this
			// run.
			if (f.exists()) f.delete();

			boolean bSeeded = false;
			boolean bFailed = false;
			// The selection order decides the seeding order. With no selection nothing is seeded
			// and the run ends in the error status.
			int[] iRows = LDIFList.getSelectedRows();

			for (int iRow = 0; iRow < iRows.length; iRow ++)
			{
				try	// individual seeds
				{
					String file = (String) LDIFList.getValueAt(iRows[iRow], 0);
					String path = (String) LDIFList.getValueAt(iRows[iRow], 2);
					m_RomaConfig.UpdateLDIFFormat(path + File.separator + file);
					// Each file is reformatted in place and then seeded. A failure marks bFailed
					// but does not stop the remaining files. Example: three rows where the second
					// fails give bSeeded and bFailed both true, so the status is "Error
					// encountered."
					m_RomaConfig.SeedFile(file, path, UserID.getText(), new String(Password.getPassword()),Host.getText(), Port.getText(), resultsFile, false, true);
					bSeeded = true;
				}

				catch(Exception e) { bFailed = true; }
			}
			// display the seeding results

	         String szOut = "The seeding operation is complete.\nDo you wish to view the output?";

			if (JOptionPane.showConfirmDialog(null, szOut, "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
			{
				ResultsDialog rd = new ResultsDialog(resultsFile, m_PlatformHome);
				rd.setModal(true);
				rd.setVisible(true);
			}

			if (bSeeded && !bFailed)
			{
				// In first-time mode CloseApplication runs before the status text is set, so the
				// step may already have moved on when the text changes.
				if (!m_bReconfigure) CloseApplication();
				statusBar2.setStatusText("Seeding Complete.");
				statusBar2.setStatusTextColor(Color.blue);
			}
			else	// error seeding
			{
				statusBar2.setStatusText("Error encountered.");
				statusBar2.setStatusTextColor(Color.red);
			}
		}
		catch(Exception e)
		{
		try {
			statusBar2.setStatusText("Error encountered.");
			statusBar2.setStatusTextColor(Color.red);
		} catch(Exception f){}
		}

		setCursor(DefaultCursor);
	}
	

	void LDAPPassword_actionPerformed(java.awt.event.ActionEvent event)
	{
		ConfigLDAPPanel_EnableApply();
	}

	/**
	 * Forwards focus events to frame handlers by source. Focus gained on the two registered
	 * sources calls empty handlers, and focus lost on any edited text field re-runs that panel's
	 * check.
	 */
	static class SymFocus extends FocusAdapter
	{
		private final MQSecureConfigFrame frame;

		SymFocus(MQSecureConfigFrame frame)
		{
			this.frame = frame;
		}

		public void focusGained(FocusEvent event)
		{

			Object object = event.getSource();

			if (object == frame.JLabel5)
				frame.JLabel5_focusGained(event);

			else if (object == frame.ConfigClientPanel)
				frame.ConfigClientPanel_focusGained(event);
		}

		public void focusLost(FocusEvent event)
		{

			Object object = event.getSource();

			if (object == frame.LDAPUserID)
				frame.LDAPUserID_focusLost(event);

			else if (object == frame.LDAPPassword)
				frame.LDAPPassword_focusLost(event);

			if (object == frame.LDAPPort)
				frame.LDAPPort_focusLost(event);

			if (object == frame.Host)
				frame.Host_focusLost(event);

			else if (object == frame.Port)
				frame.Port_focusLost(event);

			if (object == frame.UserID)
				frame.UserID_focusLost(event);

			else if (object == frame.Password)
				frame.Password_focusLost(event);

			if (object == frame.ServerAddress)
				frame.ServerAddress_focusLost(event);

			else if (object == frame.ServerPort)
				frame.ServerPort_focusLost(event);
		}
	}

	void LDAPUserID_focusLost(java.awt.event.FocusEvent event)
	{
		ConfigLDAPPanel_EnableApply();
	}

	void LDAPPassword_focusLost(java.awt.event.FocusEvent event)
	{
		ConfigLDAPPanel_EnableApply();
	}

	void LDAPPort_focusLost(java.awt.event.FocusEvent event)
	{
		ConfigLDAPPanel_EnableApply();
	}

	/**
	 * Forwards a panel's shown event, raised when its tab is selected, to the matching initialiser
	 * in the frame.
	 */
	static class SymComponent extends ComponentAdapter
	{
		private final MQSecureConfigFrame frame;

		SymComponent(MQSecureConfigFrame frame)
		{
			this.frame = frame;
		}

		public void componentShown(ComponentEvent event)
		{

			Object object = event.getSource();

			if (object == frame.ConfigLDAPPanel)
				frame.ConfigLDAPPanel_componentShown(event);

			else if (object == frame.LDAPUtilPanel)
				frame.LDAPUtilPanel_componentShown(event);
		}
	}

	void ConfigLDAPPanel_componentShown(java.awt.event.ComponentEvent event)
	{
		LDAPStatus();
	}

	/**
	 * Asks MQSecureConfig for the local LDAP type, shows matching text in statusBar1 and returns
	 * the type. Only LDAP_STANDALONE gets its own message, and every other type shows "LDAP is not
	 * configured."
	 */
	String LDAPStatus()
	 {
		String szStat = "LDAP is not configured.";

		setCursor(WaitCursor);
		String sLDAPType = m_RomaConfig.GetLocalLDAPType();
		System.out.println("LDAP is " + sLDAPType);

		if (sLDAPType.equals(MQSecureConfig.LDAP_STANDALONE))           // Stand-alone LDAP
		{
			szStat = "LDAP currently configured as Stand-alone.";
		}

		try {statusBar1.setStatusText(szStat);} catch(Exception e) {}
		setCursor(DefaultCursor);
		return(sLDAPType);
	}

	void LDAPUtilPanel_componentShown(java.awt.event.ComponentEvent event)
	{
		LDAPUtilPanel_Initialize();
	}

	/**
	 * The three utility radios are enabled unless the local LDAP type equals LDAP_NONE. The
	 * utilities call this again after an unconfigure or delete, so the radios reflect the new
	 * state.
	 */
	void LDAPUtilPanel_Initialize()
	 {
		boolean bEnable = true;

		String t_szLDAPType = LDAPStatus();
		
		if (t_szLDAPType.equals(MQSecureConfig.LDAP_NONE))
			bEnable = false;

		DeleteRadio.setEnabled(bEnable);
		UnconfigureRadio.setEnabled(bEnable);
		BackupRadio.setEnabled(bEnable);
	}

	void ServerAddress_focusLost(java.awt.event.FocusEvent event)
	{
		ConfigClientPanel_EnableApply();
	}

	void ServerPort_focusLost(java.awt.event.FocusEvent event)
	{
		ConfigClientPanel_EnableApply();
	}

	void Host_focusLost(java.awt.event.FocusEvent event)
	{
		SeedPanel_EnableApply();
	}

	void Port_focusLost(java.awt.event.FocusEvent event)
	{
		SeedPanel_EnableApply();
	}

	void UserID_focusLost(java.awt.event.FocusEvent event)
	{
		SeedPanel_EnableApply();
	}

	void Password_focusLost(java.awt.event.FocusEvent event)
	{
		SeedPanel_EnableApply();
	}

	/**
	 * Runs the first selected utility, checked in the order backup, unconfigure, delete. Any
	 * failure, including a non-zero backup result, shows a red error status.
	 */
	void UtilApply_actionPerformed(java.awt.event.ActionEvent event)
	{
		try
		{
			setCursor(WaitCursor);

			if (BackupRadio.isSelected())
			{
				// Backup uses the separate user ID and password fields on the utility panel, not
				// the seed or configuration credentials. Any non-zero return counts as failure.
				if (m_RomaConfig.BackupLDAP(BackupFilePath.getText(), JTextField3.getText(), new String(JPasswordField1.getPassword())) != 0)
					throw new Exception("ldapback failed");
			}

			else if (UnconfigureRadio.isSelected())
			{
				System.out.println("Unconfiguring LDAP...");
				m_RomaConfig.UnconfigureLDAP();

				// update panel
				LDAPUtilPanel_Initialize();
			}

			else if (DeleteRadio.isSelected())
			{
				System.out.println("Deleting LDAP...");
				m_RomaConfig.RemoveLDAP();

				// update panel
				LDAPUtilPanel_Initialize();
			}
		} 
		catch(Exception ee)
		{
			statusBar2.setStatusText("Error encountered.");
			statusBar2.setStatusTextColor(Color.red);
		}
		setCursor(DefaultCursor);
	}

	/**
	 * Calls the LDAP configuration check on every key release in its port, user ID or password
	 * field.
	 */
	static class ConfigLDAPPanel_SymKey extends KeyAdapter
	{
		private final MQSecureConfigFrame frame;

		ConfigLDAPPanel_SymKey(MQSecureConfigFrame frame)
		{
			this.frame = frame;
		}

		public void keyReleased(KeyEvent event)
		{
			frame.ConfigLDAPPanel_EnableApply();
		}
	}

	/**
	 * Calls the client panel check on every key release in the address, port and modulus size
	 * fields.
	 */
	static class ConfigClientPanel_SymKey extends KeyAdapter
	{
		private final MQSecureConfigFrame frame;

		ConfigClientPanel_SymKey(MQSecureConfigFrame frame)
		{
			this.frame = frame;
		}

		public void keyReleased(KeyEvent event)
		{
			frame.ConfigClientPanel_EnableApply();
		}
	}

	/**
	 * Calls the seed panel check on every key release in the host, port, user ID and password
	 * fields.
	 */
	static class SeedPanel_SymKey extends KeyAdapter
	{
		private final MQSecureConfigFrame frame;

		SeedPanel_SymKey(MQSecureConfigFrame frame)
		{
			this.frame = frame;
		}

		public void keyReleased(KeyEvent event)
		{
			frame.SeedPanel_EnableApply();
		}
	}

	 void SeedPanel_OptionChanged()
	{
		SeedPanel_EnableApply();
	}

	/**
	 * Selects the first item whose text equals sValue ignoring case, and casts every item it
	 * checks to String. With no match it passes sValue to setSelectedItem unchanged.
	 */
	static void SetComboBoxItem(javax.swing.JComboBox cb, String sValue)
	{
		for (int i = 0; i < cb.getItemCount(); i++)
		{
			if (((String)cb.getItemAt(i)).equalsIgnoreCase(sValue))
			{
				cb.setSelectedIndex(i);
				return;
			}
		}

		cb.setSelectedItem(sValue);
	}

	void JLabel5_focusGained(java.awt.event.FocusEvent event)
	{
	}

	void ConfigClientPanel_focusGained(java.awt.event.FocusEvent event)
	{
	}
}
