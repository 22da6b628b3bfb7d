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
import java.io.FilenameFilter;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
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
import javax.swing.filechooser.FileFilter;

/**
 * Main Roma Configuration Dialog
 */
public class RomaConfigFrame extends JFrame
{
  /**
   * Holds all eleven configuration panels as tabs in the order the no-argument constructor adds
   * them; setTitleAt and setEnabledAt in the four-argument constructor rely on that order, and
   * later code either removes only the transport tab or removes every tab and re-adds one panel at
   * a time for the install sequence.
   */
  JTabbedPane RomaConfigTabbedPane = new JTabbedPane();
  JPanel TransportPanel = new JPanel();
  /**
   * When selected, TransportPanel_EnableApply wants a '.' in Tran_LDAP_Partition and
   * TransApply_actionPerformed expands the dotted name into dc= parts; when cleared, the text must
   * contain '=' and is used unchanged as the partition.
   */
  JCheckBox Tran_LDAP_IsPartition = new JCheckBox();
  JLabel JLabel16 = new JLabel();
  JLabel JLabel13 = new JLabel();
  JButtonGroupPanel JButtonGroupPanel22 = new JButtonGroupPanel();
  /**
   * Four transport radios share JButtonGroupPanel22, but the constructor hides every one except
   * Tran_MQ_Radio, and InitializeFromDB selects that one, so SelectTransport normally takes its
   * first branch.
   */
  JRadioButton Tran_MQ_Radio = new JRadioButton();
  JRadioButton Tran_MSMQ_Radio = new JRadioButton();
  JRadioButton Tran_TIB_Radio = new JRadioButton();
  JRadioButton Tran_BEA_Radio = new JRadioButton();
  JButtonGroupPanel JButtonGroupPanel20 = new JButtonGroupPanel();
  /**
   * Editable list of queue managers; InitializeFromDB inserts the names returned by
   * RomaConfig.GetListofQueueManagers and selects the current one, while the constructor first
   * selects a fixed placeholder so the field has a value even when the list is empty.
   */
  JComboBox Tran_MQ_QMgr = new JComboBox();
  JComboBox Tran_MQ_Version = new JComboBox();
  JLabel Tran_MQ_Lab1 = new JLabel();
  JLabel Tran_MQ_Lab2 = new JLabel();
  /**
   * TransApply_actionPerformed stores this text under KXCMQQMODEL in m_EnvDB, and InitializeFromDB
   * reads the same key back, replacing the constructor default when the stored value is non-empty.
   */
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
  /**
   * The subnet name is the key for every m_SubnetDB write in TransApply_actionPerformed and is
   * saved as DEFSUBNET; SelectTransport overwrites it with a fixed name per transport, the same
   * names InitializeFromDB reads from.
   */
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
  JPanel ConfigClientPanel = new JPanel();
  JLabel label5 = new JLabel();
  JButton ApplyButtonConfig = new JButton();
  JButton CancelButtonConfig = new JButton();
  JButtonGroupPanel LocGroup = new JButtonGroupPanel();
  /**
   * The selected radio decides what ApplyButtonConfig_actionPerformed stores under LDAPSERVER: the
   * ServerPath text in path mode or the literal DNS, which InitializeFromDB later turns back into
   * DNSRadio being selected.
   */
  JRadioButton PathRadio = new JRadioButton();
  JRadioButton DNSRadio = new JRadioButton();
  /**
   * Not editable by typing; its text comes from the host-name default, InitializeFromDB,
   * TransApply_actionPerformed or ModifyButton's dialog, and its property-change and action
   * listeners re-run ConfigClientPanel_EnableApply.
   */
  JTextField ServerPath = new JTextField();
  JButton ModifyButton = new JButton();
  JWrappingLabel DNSPLabel = new JWrappingLabel();
  JTextField DNSPartition = new JTextField();
  JPanel JPanel18 = new JPanel();
  JCheckBox DNSPCheck = new JCheckBox();
  /**
   * Node name, defaulting to the local host name; ApplyButtonConfig_actionPerformed writes it as
   * LDAPLOCATION to m_BaseDB and as KXCNODENAME to m_EnvDB.
   */
  JTextField LocRecord = new JTextField();
  JWrappingLabel JWrappingLabel11 = new JWrappingLabel();
  JButton ConfigVarButton = new JButton();
  JLabel JLabel8 = new JLabel();
  JPanel SubnetPanel = new JPanel();
  JLabel JLabel9 = new JLabel();
  JButton SubnetCancel = new JButton();
  JButtonGroupPanel JButtonGroupPanel12 = new JButtonGroupPanel();
  /**
   * These four buttons each open a new-subnet dialog for their transport with a null subnet name;
   * the BEA button starts hidden.
   */
  JButton MQSeries = new JButton();
  JButton MQMQ = new JButton();
  JButton TIB = new JButton();
  JButton BEA = new JButton();
  JPanel SeedPanel = new JPanel();
  JButtonGroupPanel LDAPOptions = new JButtonGroupPanel();
  /**
   * The selected one of these three options decides the branch in ApplyButtonSeed_actionPerformed:
   * node or bridge records open a dialog and return, otherwise the selected LDIF rows are seeded.
   */
  JRadioButton AddLDIFButton = new JRadioButton();
  JRadioButton AddNodeButton = new JRadioButton();
  JRadioButton AddBridgeButton = new JRadioButton();
  JLabel label11 = new JLabel();
  JLabel label1 = new JLabel();
  JLabel label10 = new JLabel();
  JButton ApplyButtonSeed = new JButton();
  JButton CancelButtonSeed = new JButton();
  JButtonGroupPanel LDAPLocGroup = new JButtonGroupPanel();
  JLabel label2 = new JLabel();
  JLabel label3 = new JLabel();
  /**
   * Seed-panel target server; Host and Port are also handed to the node and bridge dialogs and
   * passed to each SeedFile call.
   */
  JTextField Host = new JTextField();
  JTextField Port = new JTextField();
  JLabel label4 = new JLabel();
  JTextField DomainName = new JTextField();
  JLabel label6 = new JLabel();
  JTextField UserID = new JTextField();
  JButtonGroupPanel LDIFGroup = new JButtonGroupPanel();
  JButton Browse = new JButton();
  JScrollPane JScrollPane1 = new JScrollPane();
  /**
   * Each row holds an LDIF file name, a description taken from the file's first line and its
   * directory; seeding reads column 0 and column 2 and joins them with File.separator.
   */
  JTable LDIFList = new JTable();
  JLabel label7 = new JLabel();
  /**
   * Static, so every frame instance shares it; the four-argument constructor copies
   * RomaConfig.defPort into it and then into five port fields, replacing their literal defaults.
   */
  public static String defPort = "";

  /**
   * Builds the whole control tree with null layouts and absolute bounds, sets literal defaults,
   * installs the two table models and registers every listener; it reads no database, so the
   * DBaseUtils fields are still null when it returns and the four-argument constructor must load
   * them.
   */
  public RomaConfigFrame()
  {
    setTitle("CASP Configuration Tool");
    // With a null layout nothing is sized automatically, so each component below needs its own
    // setBounds or it stays zero-sized and invisible.
    getContentPane().setLayout(null);
    // This is the intended content size; addNotify later widens and heightens the frame by its
    // insets and any menu bar so the content keeps these dimensions.
    setSize(666,525);
    // Goes through the overridden setVisible, which also runs RomaConfigTabbedPane_selectUpdate;
    // no tab exists yet, so the selected component is null, no panel branch runs and
    // m_lastSelectedComp stays null.
    setVisible(false);
    RomaConfigTabbedPane.setAlignmentX(0.0F);
    getContentPane().add(RomaConfigTabbedPane);
    RomaConfigTabbedPane.setFont(new Font("Dialog", Font.PLAIN, 10));
    // The tabbed pane ends at y 490, exactly where the two status bars are placed later, so the
    // 525-pixel content height leaves 35 pixels for them.
    RomaConfigTabbedPane.setBounds(5,0,652,490);
    TransportPanel.setLayout(null);
    RomaConfigTabbedPane.add(TransportPanel);
    TransportPanel.setBounds(2,25,647,462);
    Tran_LDAP_IsPartition.setText("Partition is a Domain Name");
    Tran_LDAP_IsPartition.setActionCommand("Partition is a Domain Name");
    Tran_LDAP_IsPartition.setRolloverEnabled(true);
    Tran_LDAP_IsPartition.setSelected(true);
    TransportPanel.add(Tran_LDAP_IsPartition);
    Tran_LDAP_IsPartition.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_LDAP_IsPartition.setBounds(300,55,188,22);
    JLabel16.setText("LDAP Location");
    JLabel16.setOpaque(true);
    TransportPanel.add(JLabel16);
    JLabel16.setBounds(20,3,150,12);
    JLabel13.setText("Please select the primary transport used on this machine");
    JLabel13.setOpaque(true);
    TransportPanel.add(JLabel13);
    JLabel13.setBounds(25,91,396,25);
    JButtonGroupPanel22.setOpaque(false);
    // Border fields such as etchedBorder4 and bevelBorder3 are declared near the end of the class,
    // but as instance field initializers they are all created before this constructor body runs,
    // so they already exist here.
    JButtonGroupPanel22.setBorder(etchedBorder4);
    JButtonGroupPanel22.setLayout(null);
    TransportPanel.add(JButtonGroupPanel22);
    JButtonGroupPanel22.setBounds(8,104,506,358);
    Tran_MQ_Radio.setText("MQSeries");
    Tran_MQ_Radio.setActionCommand("MQSeries");
    Tran_MQ_Radio.setOpaque(true);
    JButtonGroupPanel22.add(Tran_MQ_Radio);
    Tran_MQ_Radio.setBounds(26,30,128,22);
    Tran_MSMQ_Radio.setText("MSMQ");
    Tran_MSMQ_Radio.setActionCommand("MSMQ");
    // The alternative transport radio is disabled and hidden, yet TransportPanel_EnableApply and
    // TransApply_actionPerformed still test it, so their branches for it run only if it is
    // selected.
    Tran_MSMQ_Radio.setEnabled(false);
    JButtonGroupPanel22.add(Tran_MSMQ_Radio);
    Tran_MSMQ_Radio.setBounds(26,5,272,26);
    Tran_MSMQ_Radio.setVisible(false);
    Tran_TIB_Radio.setText("TIB/Rendezvous");
    Tran_TIB_Radio.setActionCommand("TIB");
    Tran_TIB_Radio.setOpaque(true);
    JButtonGroupPanel22.add(Tran_TIB_Radio);
    Tran_TIB_Radio.setBounds(31,149,150,24);
    Tran_TIB_Radio.setVisible(false);
    Tran_BEA_Radio.setText("BEA Message Queue    ");
    Tran_BEA_Radio.setActionCommand("BEA");
    Tran_BEA_Radio.setOpaque(true);
    JButtonGroupPanel22.add(Tran_BEA_Radio);
    Tran_BEA_Radio.setBounds(32,271,220,16);
    Tran_BEA_Radio.setVisible(false);
    // Holds the queue-manager controls; they start disabled and SelectTransport enables them when
    // Tran_MQ_Radio is selected.
    JButtonGroupPanel20.setBorder(etchedBorder1);
    JButtonGroupPanel20.setLayout(null);
    JButtonGroupPanel20.setEnabled(false);
    JButtonGroupPanel22.add(JButtonGroupPanel20);
    JButtonGroupPanel20.setBounds(12,41,478,107);
    Tran_MQ_QMgr.setAutoscrolls(true);
    Tran_MQ_QMgr.setBorder(emptyBorder1);
    Tran_MQ_QMgr.setMaximumRowCount(5);
    Tran_MQ_QMgr.setEditable(true);
    // Disabled here; the item listener added at the end of the constructor lets InitializeFromDB's
    // selection of Tran_MQ_Radio reach SelectTransport, which enables this combo.
    Tran_MQ_QMgr.setEnabled(false);
    JButtonGroupPanel20.add(Tran_MQ_QMgr);
    Tran_MQ_QMgr.setBackground(Color.white);
    Tran_MQ_QMgr.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_MQ_QMgr.setBounds(213,40,238,27);
    Tran_MQ_Version.setAutoscrolls(true);
    Tran_MQ_Version.setBorder(emptyBorder1);
    Tran_MQ_Version.setMaximumRowCount(4);
    Tran_MQ_Version.setEnabled(false);
    JButtonGroupPanel20.add(Tran_MQ_Version);
    Tran_MQ_Version.setBackground(Color.white);
    Tran_MQ_Version.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_MQ_Version.setBounds(213,8,238,27);
    Tran_MQ_Lab1.setText("MQSeries Version");
    Tran_MQ_Lab1.setEnabled(false);
    JButtonGroupPanel20.add(Tran_MQ_Lab1);
    Tran_MQ_Lab1.setBackground(new Color(204,204,204));
    Tran_MQ_Lab1.setForeground(Color.black);
    Tran_MQ_Lab1.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_MQ_Lab1.setBounds(23,12,127,16);
    Tran_MQ_Lab2.setText("MQSeries Queue Manager");
    Tran_MQ_Lab2.setEnabled(false);
    JButtonGroupPanel20.add(Tran_MQ_Lab2);
    Tran_MQ_Lab2.setForeground(Color.black);
    Tran_MQ_Lab2.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_MQ_Lab2.setBounds(22,44,186,18);
    // Constructor default for the model queue name, kept only when m_EnvDB has no non-empty
    // KXCMQQMODEL value.
    Tran_MQ_ModelQueue.setText("KXCMODEL");
    Tran_MQ_ModelQueue.setEnabled(false);
    JButtonGroupPanel20.add(Tran_MQ_ModelQueue);
    Tran_MQ_ModelQueue.setBounds(213,72,238,27);
    Tran_MQ_Lab3.setText("Model Queue Name");
    Tran_MQ_Lab3.setEnabled(false);
    JButtonGroupPanel20.add(Tran_MQ_Lab3);
    Tran_MQ_Lab3.setForeground(Color.black);
    Tran_MQ_Lab3.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_MQ_Lab3.setBounds(22,78,186,18);
    JButtonGroupPanel19.setBorder(etchedBorder1);
    JButtonGroupPanel19.setLayout(null);
    JButtonGroupPanel19.setEnabled(false);
    JButtonGroupPanel19.setBounds(13,161,478,107);
    Tran_TIB_Lab1.setText("TIBCO Service");
    Tran_TIB_Lab1.setEnabled(false);
    JButtonGroupPanel19.add(Tran_TIB_Lab1);
    Tran_TIB_Lab1.setForeground(Color.black);
    Tran_TIB_Lab1.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_TIB_Lab1.setBounds(22,41,186,27);
    // Default daemon:port text; TransportPanel_EnableApply rejects such text only when the colon
    // is first or last.
    Tran_TIB_DP.setText("tcp:7500");
    Tran_TIB_DP.setEnabled(false);
    JButtonGroupPanel19.add(Tran_TIB_DP);
    Tran_TIB_DP.setBounds(212,72,238,27);
    Tran_TIB_Lab2.setText("Daemon:Port");
    Tran_TIB_Lab2.setEnabled(false);
    JButtonGroupPanel19.add(Tran_TIB_Lab2);
    Tran_TIB_Lab2.setForeground(Color.black);
    Tran_TIB_Lab2.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_TIB_Lab2.setBounds(22,72,186,27);
    Tran_TIB_Service.setText("7500");
    Tran_TIB_Service.setEnabled(false);
    JButtonGroupPanel19.add(Tran_TIB_Service);
    Tran_TIB_Service.setBounds(212,41,238,27);
    Tran_TIB_Lab3.setText("Host");
    Tran_TIB_Lab3.setEnabled(false);
    JButtonGroupPanel19.add(Tran_TIB_Lab3);
    Tran_TIB_Lab3.setForeground(Color.black);
    Tran_TIB_Lab3.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_TIB_Lab3.setBounds(22,9,186,27);
    Tran_TIB_Host.setEnabled(false);
    JButtonGroupPanel19.add(Tran_TIB_Host);
    Tran_TIB_Host.setBounds(212,9,238,27);
    JButtonGroupPanel21.setBorder(etchedBorder1);
    JButtonGroupPanel21.setLayout(null);
    // The group panel for the remaining transport is disabled and hidden together with its label
    // and field, matching its hidden radio.
    JButtonGroupPanel21.setEnabled(false);
    JButtonGroupPanel22.add(JButtonGroupPanel21);
    JButtonGroupPanel21.setBounds(14,280,478,41);
    JButtonGroupPanel21.setVisible(false);
    Tran_BEA_Lab1.setText("Group Name");
    Tran_BEA_Lab1.setEnabled(false);
    JButtonGroupPanel21.add(Tran_BEA_Lab1);
    Tran_BEA_Lab1.setForeground(Color.black);
    Tran_BEA_Lab1.setFont(new Font("Dialog", Font.PLAIN, 12));
    Tran_BEA_Lab1.setBounds(22,13,186,18);
    Tran_BEA_Lab1.setVisible(false);
    Tran_BEA_Group.setText("BEAGroup");
    Tran_BEA_Group.setEnabled(false);
    JButtonGroupPanel21.add(Tran_BEA_Group);
    Tran_BEA_Group.setBounds(211,8,238,27);
    Tran_BEA_Group.setVisible(false);
    // The subnet label and field sit inside JButtonGroupPanel22 below all transport groups and
    // stay enabled whichever transport is chosen.
    JLabel10.setText("Subnet Name");
    JButtonGroupPanel22.add(JLabel10);
    JLabel10.setForeground(Color.black);
    JLabel10.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel10.setBounds(20,328,120,20);
    JButtonGroupPanel22.add(Tran_Subnet);
    Tran_Subnet.setBounds(147,326,238,27);
    Trans_Apply.setText("Apply");
    Trans_Apply.setActionCommand("Apply");
    Trans_Apply.setBorder(bevelBorder3);
    Trans_Apply.setToolTipText("Apply Selected Transport");
    // Starts disabled; only TransportPanel_EnableApply turns it on, once every check passes.
    Trans_Apply.setEnabled(false);
    TransportPanel.add(Trans_Apply);
    Trans_Apply.setBackground(new Color(204,204,204));
    Trans_Apply.setFont(new Font("Dialog", Font.PLAIN, 12));
    Trans_Apply.setBounds(523,20,73,25);
    Trans_Cancel.setText("Cancel");
    Trans_Cancel.setActionCommand("Cancel");
    Trans_Cancel.setBorder(bevelBorder4);
    TransportPanel.add(Trans_Cancel);
    Trans_Cancel.setFont(new Font("Dialog", Font.PLAIN, 12));
    Trans_Cancel.setBounds(523,56,73,25);
    JButtonGroupPanel13.setBorder(etchedBorder1);
    JButtonGroupPanel13.setLayout(null);
    TransportPanel.add(JButtonGroupPanel13);
    JButtonGroupPanel13.setBounds(8,9,506,77);
    JLabel17.setText("Host");
    JButtonGroupPanel13.add(JLabel17);
    JLabel17.setForeground(Color.black);
    JLabel17.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel17.setBounds(13,13,66,20);
    JButtonGroupPanel13.add(Tran_LDAP_Host);
    Tran_LDAP_Host.setBounds(84,9,122,27);
    JLabel18.setText("Port");
    JButtonGroupPanel13.add(JLabel18);
    JLabel18.setForeground(Color.black);
    JLabel18.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel18.setBounds(245,13,68,21);
    // Literal default, replaced by defPort in the four-argument constructor and by the port parsed
    // from LDAPSERVER in InitializeFromDB.
    Tran_LDAP_Port.setText("389");
    JButtonGroupPanel13.add(Tran_LDAP_Port);
    Tran_LDAP_Port.setBounds(321,10,122,27);
    JLabel19.setText("Partition");
    JButtonGroupPanel13.add(JLabel19);
    JLabel19.setForeground(Color.black);
    JLabel19.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel19.setBounds(14,46,66,20);
    Tran_LDAP_Partition.setText("candle.com");
    JButtonGroupPanel13.add(Tran_LDAP_Partition);
    Tran_LDAP_Partition.setBounds(84,42,199,27);
    ConfigClientPanel.setLayout(null);
    RomaConfigTabbedPane.add(ConfigClientPanel);
    ConfigClientPanel.setBounds(2,25,647,462);
    ConfigClientPanel.setVisible(false);
    label5.setText("LDAP Server Names");
    label5.setOpaque(true);
    ConfigClientPanel.add(label5);
    label5.setBounds(38,74,155,21);
    ApplyButtonConfig.setText("Apply");
    ApplyButtonConfig.setActionCommand("Apply");
    ApplyButtonConfig.setBorder(bevelBorder3);
    ApplyButtonConfig.setToolTipText("Apply Client Variables");
    ApplyButtonConfig.setEnabled(false);
    ConfigClientPanel.add(ApplyButtonConfig);
    ApplyButtonConfig.setBackground(new Color(204,204,204));
    ApplyButtonConfig.setFont(new Font("Dialog", Font.PLAIN, 12));
    ApplyButtonConfig.setBounds(538,9,73,25);
    CancelButtonConfig.setText("Cancel");
    CancelButtonConfig.setActionCommand("Cancel");
    CancelButtonConfig.setBorder(bevelBorder4);
    ConfigClientPanel.add(CancelButtonConfig);
    CancelButtonConfig.setFont(new Font("Dialog", Font.PLAIN, 12));
    CancelButtonConfig.setBounds(538,45,73,25);
    LocGroup.setBorder(etchedBorder1);
    LocGroup.setLayout(null);
    ConfigClientPanel.add(LocGroup);
    LocGroup.setBounds(18,84,593,158);
    PathRadio.setText("Provide paths to LDAP Servers");
    PathRadio.setActionCommand("Provide paths to LDAP Servers");
    // Path mode is the initial choice, so ServerPath and ModifyButton start enabled while the DNS
    // partition controls start disabled.
    PathRadio.setSelected(true);
    LocGroup.add(PathRadio);
    PathRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    PathRadio.setBounds(27,90,300,20);
    DNSRadio.setText("Use DNS to locate LDAP Servers");
    DNSRadio.setActionCommand("Use DNS to locate LDAP Servers");
    LocGroup.add(DNSRadio);
    DNSRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    DNSRadio.setBounds(28,22,300,20);
    // Typing is blocked; ModifyButton_actionPerformed is the interactive way to change the path.
    ServerPath.setEditable(false);
    LocGroup.add(ServerPath);
    ServerPath.setBounds(44,115,445,25);
    ModifyButton.setText("Modify...");
    // SymAction dispatches on the event source object, never on the action command, so sharing the
    // Apply command string here does not route this button to an apply handler.
    ModifyButton.setActionCommand("Apply");
    ModifyButton.setBorder(bevelBorder3);
    ModifyButton.setToolTipText("Apply Client Variables");
    LocGroup.add(ModifyButton);
    ModifyButton.setBackground(new Color(204,204,204));
    ModifyButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    ModifyButton.setBounds(496,115,73,25);
    // JWrappingLabel.setText declares PropertyVetoException; the empty catch ignores it so
    // construction continues.
    try
    {
    DNSPLabel.setText("CASP Partition");
    }
    catch (PropertyVetoException e) { }
    // The DNS partition label, field and checkbox start disabled and are toggled together by
    // DNSRadio_ItemStateChanged_Interaction1.
    DNSPLabel.setEnabled(false);
    LocGroup.add(DNSPLabel);
    DNSPLabel.setBackground(new Color(204,204,204));
    DNSPLabel.setBounds(49,49,113,25);
    DNSPartition.setText("candle.com");
    DNSPartition.setEnabled(false);
    LocGroup.add(DNSPartition);
    DNSPartition.setBounds(168,44,210,25);
    JPanel18.setLayout(null);
    LocGroup.add(JPanel18);
    JPanel18.setBounds(378,32,210,41);
    DNSPCheck.setText("Partition is a Domain Name");
    DNSPCheck.setActionCommand("Partition is a Domain Name");
    DNSPCheck.setSelected(true);
    JPanel18.add(DNSPCheck);
    DNSPCheck.setBackground(Color.lightGray);
    DNSPCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
    DNSPCheck.setBounds(6,12,228,27);
    DNSPCheck.setEnabled(false);
    // LocRecord is a direct child of ConfigClientPanel, outside LocGroup, and is validated
    // whichever location mode is chosen.
    ConfigClientPanel.add(LocRecord);
    LocRecord.setBounds(158,23,210,25);
    try
    {
    JWrappingLabel11.setText("Node Name");
    }
    catch (PropertyVetoException e) { }
    ConfigClientPanel.add(JWrappingLabel11);
    JWrappingLabel11.setBackground(new Color(204,204,204));
    JWrappingLabel11.setBounds(48,27,130,25);
    ConfigVarButton.setText("Set Variables...");
    ConfigVarButton.setActionCommand("Set Variables...");
    ConfigVarButton.setBorder(bevelBorder3);
    ConfigClientPanel.add(ConfigVarButton);
    ConfigVarButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    ConfigVarButton.setBounds(20,268,110,25);
    JLabel8.setText("Override LDAP Node Attributes with Local Variables.");
    ConfigClientPanel.add(JLabel8);
    JLabel8.setForeground(Color.black);
    JLabel8.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel8.setBounds(137,266,374,28);
    SubnetPanel.setLayout(null);
    RomaConfigTabbedPane.add(SubnetPanel);
    SubnetPanel.setBounds(2,25,647,462);
    SubnetPanel.setVisible(false);
    JLabel9.setText("Select Subnet Transport");
    JLabel9.setOpaque(true);
    SubnetPanel.add(JLabel9);
    JLabel9.setBounds(56,21,153,14);
    SubnetCancel.setText("Cancel");
    SubnetCancel.setActionCommand("Cancel");
    SubnetCancel.setBorder(bevelBorder4);
    SubnetPanel.add(SubnetCancel);
    SubnetCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
    SubnetCancel.setBounds(323,27,73,25);
    JButtonGroupPanel12.setBorder(etchedBorder3);
    JButtonGroupPanel12.setLayout(null);
    SubnetPanel.add(JButtonGroupPanel12);
    JButtonGroupPanel12.setBounds(43,29,250,224);
    MQSeries.setText("MQSeries");
    MQSeries.setActionCommand("MQSeries");
    MQSeries.setBorder(bevelBorder5);
    JButtonGroupPanel12.add(MQSeries);
    MQSeries.setFont(new Font("Dialog", Font.PLAIN, 12));
    MQSeries.setBounds(41,27,168,24);
    MQMQ.setText("MSMQ");
    // The action command string is reused from the first button; dispatch uses the source object,
    // so each button still reaches its own handler.
    MQMQ.setActionCommand("MQSeries");
    MQMQ.setBorder(bevelBorder5);
    JButtonGroupPanel12.add(MQMQ);
    MQMQ.setFont(new Font("Dialog", Font.PLAIN, 12));
    MQMQ.setBounds(41,75,168,24);
    TIB.setText("TIB/Rendezvous");
    TIB.setActionCommand("MQSeries");
    TIB.setBorder(bevelBorder5);
    JButtonGroupPanel12.add(TIB);
    TIB.setFont(new Font("Dialog", Font.PLAIN, 12));
    TIB.setBounds(41,123,168,24);
    BEA.setText("BEA MessageQ");
    BEA.setActionCommand("MQSeries");
    BEA.setBorder(bevelBorder5);
    JButtonGroupPanel12.add(BEA);
    BEA.setFont(new Font("Dialog", Font.PLAIN, 12));
    BEA.setBounds(41,171,168,24);
    // Hidden, matching the hidden transport radio on the transport panel.
    BEA.setVisible(false);
    SeedPanel.setLayout(null);
    RomaConfigTabbedPane.add(SeedPanel);
    SeedPanel.setBounds(2,25,647,462);
    SeedPanel.setVisible(false);
    LDAPOptions.setLayout(null);
    SeedPanel.add(LDAPOptions);
    LDAPOptions.setBounds(21,145,353,70);
    AddLDIFButton.setText("Add LDIF Records to LDAP");
    AddLDIFButton.setActionCommand("Add LDIF Records to LDAP");
    AddLDIFButton.setOpaque(true);
    // LDIF seeding is the initial option; in install mode RomaConfigTabbedPane_selectUpdate forces
    // it again and disables the node and bridge options.
    AddLDIFButton.setSelected(true);
    LDAPOptions.add(AddLDIFButton);
    AddLDIFButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    AddLDIFButton.setBounds(2,51,260,25);
    AddNodeButton.setText("Add Node Records to LDAP");
    AddNodeButton.setActionCommand("Add LDIF Records to LDAP");
    AddNodeButton.setOpaque(true);
    LDAPOptions.add(AddNodeButton);
    AddNodeButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    AddNodeButton.setBounds(2,1,260,25);
    AddBridgeButton.setText("Add Bridge Records to LDAP");
    AddBridgeButton.setActionCommand("Add LDIF Records to LDAP");
    AddBridgeButton.setOpaque(true);
    LDAPOptions.add(AddBridgeButton);
    AddBridgeButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    AddBridgeButton.setBounds(2,26,260,25);
    label11.setText("Select LDIF Files for Seeding");
    label11.setOpaque(true);
    SeedPanel.add(label11);
    label11.setBounds(41,280,200,25);
    label1.setText("LDAP Location");
    label1.setOpaque(true);
    SeedPanel.add(label1);
    label1.setBounds(28,8,100,21);
    label10.setText("Select Transport");
    label10.setOpaque(true);
    SeedPanel.add(label10);
    label10.setBounds(41,216,135,21);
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
    // setNextFocusableComponent chains keyboard focus between fields; Port, Password and UserID
    // are declared further down but already exist because all field initializers run before the
    // constructor body.
    Host.setNextFocusableComponent(Port);
    LDAPLocGroup.add(Host);
    Host.setBounds(100,16,105,25);
    Port.setText("389");
    LDAPLocGroup.add(Port);
    Port.setBounds(100,50,105,25);
    label4.setText("CASP Partition");
    SeedPanel.add(label4);
    label4.setForeground(Color.black);
    label4.setFont(new Font("Dialog", Font.PLAIN, 12));
    label4.setBounds(23,115,128,23);
    DomainName.setText("candle.com");
    DomainName.setNextFocusableComponent(UserID);
    SeedPanel.add(DomainName);
    DomainName.setBounds(154,113,200,25);
    label6.setText("LDAP User ID");
    SeedPanel.add(label6);
    label6.setForeground(Color.black);
    label6.setFont(new Font("Dialog", Font.PLAIN, 12));
    label6.setBounds(256,39,114,20);
    UserID.setNextFocusableComponent(Password);
    SeedPanel.add(UserID);
    UserID.setBounds(374,34,125,25);
    LDIFGroup.setBorder(etchedBorder1);
    LDIFGroup.setLayout(null);
    SeedPanel.add(LDIFGroup);
    LDIFGroup.setBounds(25,293,570,148);
    Browse.setText("Browse...");
    // The Cancel command string has no effect; SymAction routes this button to
    // Browse_actionPerformed by its source.
    Browse.setActionCommand("Cancel");
    Browse.setBorder(bevelBorder4);
    LDIFGroup.add(Browse);
    Browse.setFont(new Font("Dialog", Font.PLAIN, 12));
    Browse.setBounds(480,116,73,25);
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setOpaque(true);
    LDIFGroup.add(JScrollPane1);
    JScrollPane1.setBounds(15,16,540,92);
    LDIFList.setShowVerticalLines(false);
    LDIFList.setShowHorizontalLines(false);
    // Mode 0 is JTable.AUTO_RESIZE_OFF, so the column widths set in SeedPanel_InitializeLDIF stay
    // as given and wide rows scroll horizontally inside JScrollPane1.
    LDIFList.setAutoResizeMode(0);
    LDIFList.setBorder(matteBorder1);
    // The table is placed in the scroll pane's viewport, so the viewport rather than the table's
    // own bounds decides its visible area.
    JScrollPane1.getViewport().add(LDIFList);
    LDIFList.setBounds(0,0,537,89);
    label7.setText("Password");
    SeedPanel.add(label7);
    label7.setForeground(Color.black);
    label7.setFont(new Font("Dialog", Font.PLAIN, 12));
    label7.setBounds(256,73,85,20);
    LDAPMessGroup.setBorder(etchedBorder1);
    LDAPMessGroup.setLayout(null);
    SeedPanel.add(LDAPMessGroup);
    LDAPMessGroup.setBounds(25,226,570,51);
    label8.setText("Subnet Name");
    LDAPMessGroup.add(label8);
    label8.setBackground(new Color(204,204,204));
    label8.setForeground(Color.black);
    label8.setFont(new Font("Dialog", Font.PLAIN, 12));
    label8.setBounds(26,13,121,25);
    SeedSubnetList.setBorder(emptyBorder1);
    LDAPMessGroup.add(SeedSubnetList);
    SeedSubnetList.setBackground(Color.white);
    SeedSubnetList.setFont(new Font("Dialog", Font.PLAIN, 12));
    SeedSubnetList.setBounds(178,14,262,25);
    SeedSubnetDetailsButton.setText("Settings...");
    SeedSubnetDetailsButton.setActionCommand("Details...");
    SeedSubnetDetailsButton.setBorder(bevelBorder1);
    LDAPMessGroup.add(SeedSubnetDetailsButton);
    SeedSubnetDetailsButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    SeedSubnetDetailsButton.setBounds(462,14,85,25);
    SeedPanel.add(Password);
    Password.setBounds(374,68,125,25);
    IsDomainCheck.setText("Partition is a Domain Name");
    IsDomainCheck.setActionCommand("Partition is a Domain Name");
    // Domain mode is the initial choice; SeedPanel_EnableApply then requires a '.' not at position
    // 0, and InitializeFromDB clears this box when the stored DMNNAME contains '='.
    IsDomainCheck.setSelected(true);
    SeedPanel.add(IsDomainCheck);
    IsDomainCheck.setBackground(Color.lightGray);
    IsDomainCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
    IsDomainCheck.setBounds(367,113,220,25);
    // Added after the groups it surrounds; in Swing the first child is painted on top, so this
    // etched panel lies beneath LDAPMessGroup and LDIFGroup instead of hiding them.
    JButtonGroupPanel17.setBorder(etchedBorder1);
    JButtonGroupPanel17.setLayout(null);
    SeedPanel.add(JButtonGroupPanel17);
    JButtonGroupPanel17.setBounds(13,207,593,244);
    ConfigLDAPPanel.setLayout(null);
    RomaConfigTabbedPane.add(ConfigLDAPPanel);
    ConfigLDAPPanel.setBounds(2,25,647,462);
    ConfigLDAPPanel.setVisible(false);
    // The replica and master-communication labels start disabled;
    // MasterRadio_itemStateChanged_Interaction1 enables them according to the selected LDAP role.
    RepGroupLab.setText("Master LDAP Info for Replica Configuration");
    RepGroupLab.setOpaque(true);
    RepGroupLab.setEnabled(false);
    ConfigLDAPPanel.add(RepGroupLab);
    RepGroupLab.setBounds(32,308,310,18);
    CommLab1.setText("LDAP Master/Replica Communication");
    CommLab1.setOpaque(true);
    CommLab1.setEnabled(false);
    ConfigLDAPPanel.add(CommLab1);
    CommLab1.setBounds(32,233,275,21);
    JLabel1.setText("LDAP Configuration");
    JLabel1.setOpaque(true);
    ConfigLDAPPanel.add(JLabel1);
    JLabel1.setBounds(32,3,145,26);
    LDAPConfigGroup.setBorder(etchedBorder1);
    LDAPConfigGroup.setLayout(null);
    ConfigLDAPPanel.add(LDAPConfigGroup);
    LDAPConfigGroup.setBounds(18,13,175,104);
    SARadio.setText("Stand-alone");
    SARadio.setActionCommand("Stand-alone");
    // Stand-alone is the initial role, which is also what LDAPConfigApply_actionPerformed writes
    // when neither Master nor Replica is selected.
    SARadio.setSelected(true);
    LDAPConfigGroup.add(SARadio);
    SARadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    SARadio.setBounds(29,18,110,25);
    MasterRadio.setText("Master");
    MasterRadio.setActionCommand("Master");
    LDAPConfigGroup.add(MasterRadio);
    MasterRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    MasterRadio.setBounds(29,43,110,25);
    ReplicaRadio.setText("Replica");
    ReplicaRadio.setActionCommand("Replica");
    LDAPConfigGroup.add(ReplicaRadio);
    ReplicaRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    ReplicaRadio.setBounds(29,68,110,25);
    LDAPConfigCancel.setText("Cancel");
    LDAPConfigCancel.setActionCommand("Cancel");
    LDAPConfigCancel.setBorder(bevelBorder4);
    ConfigLDAPPanel.add(LDAPConfigCancel);
    LDAPConfigCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
    LDAPConfigCancel.setBounds(527,53,73,25);
    LDAPConfigApply.setText("Apply");
    LDAPConfigApply.setActionCommand("Apply");
    LDAPConfigApply.setBorder(bevelBorder3);
    LDAPConfigApply.setEnabled(false);
    ConfigLDAPPanel.add(LDAPConfigApply);
    LDAPConfigApply.setFont(new Font("Dialog", Font.PLAIN, 12));
    LDAPConfigApply.setBounds(527,18,73,25);
    JLabel3.setText("Port Number");
    ConfigLDAPPanel.add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel3.setBounds(210,26,95,21);
    LDAPPort.setText("389");
    ConfigLDAPPanel.add(LDAPPort);
    LDAPPort.setBounds(352,22,125,25);
    JLabel4.setText("CASP Partition");
    ConfigLDAPPanel.add(JLabel4);
    JLabel4.setForeground(Color.black);
    JLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel4.setBounds(38,127,124,25);
    LDAPDomain.setText("candle.com");
    LDAPDomain.setNextFocusableComponent(UserID);
    ConfigLDAPPanel.add(LDAPDomain);
    LDAPDomain.setBounds(160,127,200,25);
    LDAPUserID.setNextFocusableComponent(Password);
    ConfigLDAPPanel.add(LDAPUserID);
    LDAPUserID.setBounds(352,55,125,25);
    ConfigLDAPPanel.add(LDAPPassword);
    LDAPPassword.setBounds(352,87,125,25);
    JButtonGroupPanel2.setBorder(etchedBorder1);
    JButtonGroupPanel2.setLayout(null);
    ConfigLDAPPanel.add(JButtonGroupPanel2);
    JButtonGroupPanel2.setBounds(17,243,440,60);
    CommLab2.setText("LDAP Queue Name");
    CommLab2.setEnabled(false);
    JButtonGroupPanel2.add(CommLab2);
    CommLab2.setForeground(Color.black);
    CommLab2.setFont(new Font("Dialog", Font.PLAIN, 12));
    CommLab2.setBounds(21,12,134,40);
    // Queue name default; ConfigLDAPPanel_EnableApply requires non-blank text only for the Master
    // or Replica role.
    LDAPCommQueue.setText("RomaQNet");
    LDAPCommQueue.setEnabled(false);
    JButtonGroupPanel2.add(LDAPCommQueue);
    LDAPCommQueue.setBounds(170,20,161,26);
    JButtonGroupPanel4.setBorder(etchedBorder1);
    JButtonGroupPanel4.setLayout(null);
    ConfigLDAPPanel.add(JButtonGroupPanel4);
    JButtonGroupPanel4.setBounds(17,318,570,123);
    RepLab2.setText("Port Number");
    RepLab2.setEnabled(false);
    JButtonGroupPanel4.add(RepLab2);
    RepLab2.setForeground(Color.black);
    RepLab2.setFont(new Font("Dialog", Font.PLAIN, 12));
    RepLab2.setBounds(305,20,90,23);
    // Master fields start disabled and become editable only when ReplicaRadio is selected.
    MasterPort.setText("389");
    MasterPort.setEnabled(false);
    JButtonGroupPanel4.add(MasterPort);
    MasterPort.setBounds(406,18,140,25);
    RepLab1.setText("Host Name");
    RepLab1.setEnabled(false);
    JButtonGroupPanel4.add(RepLab1);
    RepLab1.setForeground(Color.black);
    RepLab1.setFont(new Font("Dialog", Font.PLAIN, 12));
    RepLab1.setBounds(21,20,80,23);
    MasterHost.setNextFocusableComponent(MasterPort);
    MasterHost.setEnabled(false);
    JButtonGroupPanel4.add(MasterHost);
    MasterHost.setBounds(140,18,140,25);
    RepLab3.setText("This Host resides on:");
    RepLab3.setEnabled(false);
    JButtonGroupPanel4.add(RepLab3);
    RepLab3.setForeground(Color.black);
    RepLab3.setFont(new Font("Dialog", Font.PLAIN, 12));
    RepLab3.setBounds(20,49,168,24);
    UNIXRadio.setText("Windows NT");
    UNIXRadio.setActionCommand("UNIX");
    UNIXRadio.setEnabled(false);
    JButtonGroupPanel4.add(UNIXRadio);
    UNIXRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    UNIXRadio.setBounds(193,50,120,22);
    OtherRadio.setText("Other(e.g.,UNIX,MVS,etc.)");
    OtherRadio.setActionCommand("Other(e.g.,MVX,NT,etc.)");
    OtherRadio.setEnabled(false);
    // Other is the initial platform choice; the item handlers of UNIXRadio and OtherRadio each tie
    // the master user and password fields to their own radio's state.
    OtherRadio.setSelected(true);
    JButtonGroupPanel4.add(OtherRadio);
    OtherRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    OtherRadio.setBounds(304,50,217,20);
    RepLab4.setText("LDAP User ID");
    RepLab4.setEnabled(false);
    JButtonGroupPanel4.add(RepLab4);
    RepLab4.setForeground(Color.black);
    RepLab4.setFont(new Font("Dialog", Font.PLAIN, 12));
    RepLab4.setBounds(21,84,113,20);
    MasterUserID.setNextFocusableComponent(Password);
    MasterUserID.setEnabled(false);
    JButtonGroupPanel4.add(MasterUserID);
    MasterUserID.setBounds(140,82,140,25);
    RepLab5.setText("Password");
    RepLab5.setEnabled(false);
    JButtonGroupPanel4.add(RepLab5);
    RepLab5.setForeground(Color.black);
    RepLab5.setFont(new Font("Dialog", Font.PLAIN, 12));
    RepLab5.setBounds(305,84,85,20);
    MasterPassword.setEnabled(false);
    JButtonGroupPanel4.add(MasterPassword);
    MasterPassword.setBounds(406,83,140,25);
    JLabel14.setText("LDAP User ID");
    ConfigLDAPPanel.add(JLabel14);
    JLabel14.setForeground(Color.black);
    JLabel14.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel14.setBounds(210,59,115,21);
    JLabel15.setText("LDAP Password");
    ConfigLDAPPanel.add(JLabel15);
    JLabel15.setForeground(Color.black);
    JLabel15.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel15.setBounds(210,91,120,21);
    isLDAPDomainCheck.setText("Partition is a Domain Name");
    isLDAPDomainCheck.setActionCommand("Partition is a Domain Name");
    isLDAPDomainCheck.setSelected(true);
    ConfigLDAPPanel.add(isLDAPDomainCheck);
    isLDAPDomainCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
    isLDAPDomainCheck.setBounds(376,127,200,25);
    JLabel2.setText("Select Transport");
    JLabel2.setOpaque(true);
    ConfigLDAPPanel.add(JLabel2);
    JLabel2.setBounds(32,156,135,21);
    JButtonGroupPanel1.setBorder(etchedBorder1);
    JButtonGroupPanel1.setLayout(null);
    ConfigLDAPPanel.add(JButtonGroupPanel1);
    JButtonGroupPanel1.setBounds(18,166,583,59);
    JLabel7.setText("Subnet Name");
    JButtonGroupPanel1.add(JLabel7);
    JLabel7.setBackground(new Color(204,204,204));
    JLabel7.setForeground(Color.black);
    JLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel7.setBounds(20,14,105,26);
    LDAPSubnetList.setBorder(emptyBorder1);
    JButtonGroupPanel1.add(LDAPSubnetList);
    LDAPSubnetList.setBackground(Color.white);
    LDAPSubnetList.setFont(new Font("Dialog", Font.PLAIN, 12));
    LDAPSubnetList.setBounds(142,16,262,25);
    LDAPDetails.setText("Settings...");
    LDAPDetails.setActionCommand("Details...");
    LDAPDetails.setBorder(bevelBorder1);
    JButtonGroupPanel1.add(LDAPDetails);
    LDAPDetails.setFont(new Font("Dialog", Font.PLAIN, 12));
    LDAPDetails.setBounds(433,16,95,25);
    LDAPUtilPanel.setLayout(null);
    RomaConfigTabbedPane.add(LDAPUtilPanel);
    LDAPUtilPanel.setBounds(2,25,647,462);
    LDAPUtilPanel.setVisible(false);
    JButtonGroupPanel7.setLayout(null);
    LDAPUtilPanel.add(JButtonGroupPanel7);
    JButtonGroupPanel7.setBounds(17,8,436,415);
    DeleteRadio.setText("Delete Local Database");
    // The three utility radios start disabled; LDAPUtilPanel_Initialize enables them whenever
    // LDAPStatus reports a type other than RomaConfig.LDAP_NONE.
    DeleteRadio.setActionCommand("jradioButton");
    DeleteRadio.setOpaque(true);
    DeleteRadio.setEnabled(false);
    JButtonGroupPanel7.add(DeleteRadio);
    DeleteRadio.setForeground(new Color(102,102,153));
    DeleteRadio.setFont(new Font("Dialog", Font.BOLD, 12));
    DeleteRadio.setBounds(12,291,193,25);
    UnconfigureRadio.setText("Unconfigure Local LDAP Service");
    UnconfigureRadio.setActionCommand("jradioButton");
    UnconfigureRadio.setOpaque(true);
    UnconfigureRadio.setEnabled(false);
    JButtonGroupPanel7.add(UnconfigureRadio);
    UnconfigureRadio.setForeground(new Color(102,102,153));
    UnconfigureRadio.setFont(new Font("Dialog", Font.BOLD, 12));
    UnconfigureRadio.setBounds(12,183,253,21);
    BackupRadio.setText("Backup Local Database");
    BackupRadio.setActionCommand("jradioButton");
    BackupRadio.setOpaque(true);
    BackupRadio.setEnabled(false);
    JButtonGroupPanel7.add(BackupRadio);
    BackupRadio.setForeground(new Color(102,102,153));
    BackupRadio.setFont(new Font("Dialog", Font.BOLD, 12));
    BackupRadio.setBounds(15,5,189,20);
    JButtonGroupPanel3.setBorder(etchedBorder1);
    JButtonGroupPanel3.setLayout(null);
    JButtonGroupPanel7.add(JButtonGroupPanel3);
    JButtonGroupPanel3.setBounds(5,15,410,156);
    BackupLab.setText("Backup file name");
    BackupLab.setEnabled(false);
    JButtonGroupPanel3.add(BackupLab);
    BackupLab.setForeground(Color.black);
    BackupLab.setFont(new Font("Dialog", Font.PLAIN, 12));
    BackupLab.setBounds(18,12,225,20);
    // The backup path field starts disabled; BackupRadio_itemStateChanged_Interaction1 enables it
    // together with its label and browse button.
    BackupFilePath.setNextFocusableComponent(BackupUserID);
    BackupFilePath.setEnabled(false);
    JButtonGroupPanel3.add(BackupFilePath);
    BackupFilePath.setBounds(18,36,340,25);
    BrowseBackup.setText("...");
    BrowseBackup.setActionCommand("...");
    BrowseBackup.setEnabled(false);
    JButtonGroupPanel3.add(BrowseBackup);
    BrowseBackup.setBounds(366,36,25,25);
    BackupUserID.setNextFocusableComponent(BackupPassword);
    LDAPUtilPanel.add(BackupUserID);
    JButtonGroupPanel3.add(BackupUserID);
    BackupUserID.setBounds(127,72,168,24);
    JLabel21.setText("LDAP User ID");
    JButtonGroupPanel3.add(JLabel21);
    JLabel21.setForeground(Color.black);
    JLabel21.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel21.setBounds(19,72,84,24);
    JLabel22.setText("LDAP Password");
    JButtonGroupPanel3.add(JLabel22);
    JLabel22.setForeground(Color.black);
    JLabel22.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel22.setBounds(19,108,96,24);
    BackupPassword.setNextFocusableComponent(UnconfigureRadio);
    LDAPUtilPanel.add(BackupPassword);
    JButtonGroupPanel3.add(BackupPassword);
    BackupPassword.setBounds(127,108,168,24);
    JButtonGroupPanel6.setBorder(etchedBorder1);
    JButtonGroupPanel6.setLayout(null);
    JButtonGroupPanel6.setEnabled(false);
    JButtonGroupPanel7.add(JButtonGroupPanel6);
    JButtonGroupPanel6.setBounds(5,303,410,102);
    try
    {
    DeleteLabel.setText("The LDAP database will be completely deleted from this host, including all .dbb files. Additionally the LDAP directory service will be stopped and unconfigured. You may wish to backup the database with the backup utility on this panel before continuing.");
    }
    catch (PropertyVetoException e) { }
    DeleteLabel.setEnabled(false);
    JButtonGroupPanel6.add(DeleteLabel);
    DeleteLabel.setForeground(Color.gray);
    DeleteLabel.setBounds(19,24,365,63);
    JButtonGroupPanel5.setBorder(etchedBorder1);
    JButtonGroupPanel5.setLayout(null);
    JButtonGroupPanel7.add(JButtonGroupPanel5);
    JButtonGroupPanel5.setBounds(0,195,413,72);
    try
    {
    UnconfigureLabel.setText("The LDAP Directory Service will be stopped and unconfigured only. No other data will be modified or removed.");
    }
    catch (PropertyVetoException e) { }
    UnconfigureLabel.setEnabled(false);
    JButtonGroupPanel5.add(UnconfigureLabel);
    UnconfigureLabel.setForeground(Color.gray);
    UnconfigureLabel.setBounds(24,24,365,63);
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
    MDRPanel.setLayout(null);
    RomaConfigTabbedPane.add(MDRPanel);
    MDRPanel.setBounds(2,25,647,462);
    MDRPanel.setVisible(false);
    JLabel37.setText("LDAP Location");
    JLabel37.setOpaque(true);
    MDRPanel.add(JLabel37);
    JLabel37.setBounds(28,12,125,17);
    JLabel38.setText("CASP MetaData Repository Options");
    JLabel38.setOpaque(true);
    MDRPanel.add(JLabel38);
    JLabel38.setBounds(28,158,275,20);
    MDRApply.setText("Apply");
    MDRApply.setActionCommand("Apply");
    MDRApply.setBorder(bevelBorder3);
    MDRApply.setEnabled(false);
    MDRPanel.add(MDRApply);
    MDRApply.setFont(new Font("Dialog", Font.PLAIN, 12));
    MDRApply.setBounds(554,23,73,25);
    MDRCancel.setText("Cancel");
    MDRCancel.setActionCommand("Cancel");
    MDRCancel.setBorder(bevelBorder4);
    MDRPanel.add(MDRCancel);
    MDRCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
    MDRCancel.setBounds(554,58,73,25);
    XMLImportCheck.setText("Overwrite existing entries");
    XMLImportCheck.setActionCommand("Overwrite existing entries");
    XMLImportCheck.setRolloverEnabled(true);
    XMLImportCheck.setEnabled(true);
    XMLImportCheck.setSelected(true);
    MDRPanel.add(XMLImportCheck);
    XMLImportCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
    XMLImportCheck.setBounds(280,263,530,14);
    JButtonGroupPanel15.setBorder(etchedBorder1);
    JButtonGroupPanel15.setLayout(null);
    MDRPanel.add(JButtonGroupPanel15);
    JButtonGroupPanel15.setBounds(14,169,618,291);
    XMLVerifyRadio.setText("Verify your MetaData Repository");
    XMLVerifyRadio.setActionCommand("Verify your MetaData Repository");
    JButtonGroupPanel15.add(XMLVerifyRadio);
    XMLVerifyRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    XMLVerifyRadio.setBounds(15,10,301,28);
    XMLDeleteRadio.setText("Delete specified metadata from the LDAP");
    XMLDeleteRadio.setActionCommand("Specify and delete existing XML data from the LDAP");
    JButtonGroupPanel15.add(XMLDeleteRadio);
    XMLDeleteRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    XMLDeleteRadio.setBounds(15,34,326,30);
    XMLExportRadio.setText("Export specified metadata from the LDAP");
    XMLExportRadio.setActionCommand("Specify and export XML data from the LDAP");
    JButtonGroupPanel15.add(XMLExportRadio);
    XMLExportRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    XMLExportRadio.setBounds(15,60,267,28);
    XMLImportRadio.setText("Import metadata data from a file:");
    XMLImportRadio.setActionCommand("Import XML data from a file:");
    JButtonGroupPanel15.add(XMLImportRadio);
    XMLImportRadio.setFont(new Font("Dialog", Font.PLAIN, 12));
    XMLImportRadio.setBounds(15,85,270,31);
    // Selected before any item listener exists, so XMLImportRadio_itemStateChanged_Interaction1
    // does not run for this default and XMLList, JScrollPane2 and XMLImportBrowse keep the
    // disabled state set here until the radio changes.
    XMLImportRadio.setSelected(true);
    XMLExportLabel.setText("Export File Name:");
    XMLExportLabel.setOpaque(true);
    XMLExportLabel.setEnabled(false);
    JButtonGroupPanel15.add(XMLExportLabel);
    XMLExportLabel.setForeground(Color.black);
    XMLExportLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    XMLExportLabel.setBounds(309,64,125,20);
    XMLExportFilePath.setEnabled(false);
    JButtonGroupPanel15.add(XMLExportFilePath);
    XMLExportFilePath.setBounds(435,60,156,25);
    XMLExportBrowse.setText("...");
    XMLExportBrowse.setActionCommand("...");
    XMLExportBrowse.setEnabled(false);
    JButtonGroupPanel15.add(XMLExportBrowse);
    XMLExportBrowse.setBounds(591,60,21,25);
    JScrollPane2.setAutoscrolls(true);
    JScrollPane2.setOpaque(true);
    JScrollPane2.setEnabled(false);
    JButtonGroupPanel15.add(JScrollPane2);
    JScrollPane2.setBounds(32,125,572,110);
    // Row selection on the import list is off until the import radio's handler turns it on; the
    // install-mode branch of RomaConfigTabbedPane_selectUpdate selects rows programmatically
    // regardless.
    XMLList.setRowSelectionAllowed(false);
    XMLList.setShowVerticalLines(false);
    XMLList.setAutoResizeMode(0);
    XMLList.setBorder(matteBorder1);
    XMLList.setEnabled(false);
    JScrollPane2.getViewport().add(XMLList);
    XMLList.setBounds(0,0,569,107);
    XMLImportBrowse.setText("Browse...");
    XMLImportBrowse.setActionCommand("Cancel");
    XMLImportBrowse.setBorder(bevelBorder4);
    XMLImportBrowse.setEnabled(false);
    JButtonGroupPanel15.add(XMLImportBrowse);
    XMLImportBrowse.setFont(new Font("Dialog", Font.PLAIN, 12));
    XMLImportBrowse.setBounds(524,240,73,25);
    JButtonGroupPanel16.setBorder(etchedBorder1);
    JButtonGroupPanel16.setLayout(null);
    MDRPanel.add(JButtonGroupPanel16);
    JButtonGroupPanel16.setBounds(13,19,233,85);
    JLabel39.setText("Host Name");
    JLabel39.setOpaque(true);
    JButtonGroupPanel16.add(JLabel39);
    JLabel39.setForeground(Color.black);
    JLabel39.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel39.setBounds(15,20,92,20);
    JButtonGroupPanel16.add(MDRHost);
    MDRHost.setBounds(110,16,109,24);
    JLabel40.setText("Port Number");
    JLabel40.setOpaque(true);
    JButtonGroupPanel16.add(JLabel40);
    JLabel40.setForeground(Color.black);
    JLabel40.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel40.setBounds(15,51,92,19);
    // Literal default, replaced by defPort and then by the LDAPPORT values from m_SeedDB and
    // m_XMLDB.
    MDRPort.setText("389");
    JButtonGroupPanel16.add(MDRPort);
    MDRPort.setBounds(110,45,109,25);
    JLabel41.setText("LDAP User ID");
    JLabel41.setOpaque(true);
    MDRPanel.add(JLabel41);
    JLabel41.setForeground(Color.black);
    JLabel41.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel41.setBounds(262,39,105,20);
    MDRPanel.add(MDRUserID);
    MDRUserID.setBounds(372,34,120,25);
    JLabel42.setText("Password");
    JLabel42.setOpaque(true);
    MDRPanel.add(JLabel42);
    JLabel42.setForeground(Color.black);
    JLabel42.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel42.setBounds(262,69,80,20);
    MDRPanel.add(MDRPassword);
    MDRPassword.setBounds(372,64,120,25);
    JLabel20.setText("Context");
    MDRPanel.add(JLabel20);
    JLabel20.setForeground(Color.black);
    JLabel20.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel20.setBounds(38,115,77,26);
    MDR_DomainName.setText("candle.com");
    MDRPanel.add(MDR_DomainName);
    MDR_DomainName.setBounds(123,115,385,25);
    OAConfigPanel.setLayout(null);
    RomaConfigTabbedPane.add(OAConfigPanel);
    OAConfigPanel.setBounds(2,25,647,462);
    OAConfigPanel.setVisible(false);
    JLabel28.setText("Configure LDAP Values for the Roma Adapter");
    JLabel28.setOpaque(true);
    OAConfigPanel.add(JLabel28);
    JLabel28.setBounds(49,94,318,30);
    OAApply.setText("Apply");
    OAApply.setActionCommand("Apply");
    OAApply.setBorder(bevelBorder3);
    OAApply.setEnabled(false);
    OAConfigPanel.add(OAApply);
    OAApply.setFont(new Font("Dialog", Font.PLAIN, 12));
    OAApply.setBounds(540,34,73,25);
    OACancel.setText("Cancel");
    OACancel.setActionCommand("Cancel");
    OACancel.setBorder(bevelBorder4);
    OAConfigPanel.add(OACancel);
    OACancel.setFont(new Font("Dialog", Font.PLAIN, 12));
    OACancel.setBounds(540,69,73,25);
    OAConnector.setBorder(emptyBorder1);
    // Editable, so a typed connector name absent from m_ConnectorDB's list is accepted and becomes
    // the key OAApply_actionPerformed writes under.
    OAConnector.setEditable(true);
    OAConfigPanel.add(OAConnector);
    OAConnector.setBackground(Color.white);
    OAConnector.setBounds(200,36,260,25);
    JButtonGroupPanel11.setBorder(etchedBorder1);
    JButtonGroupPanel11.setLayout(null);
    OAConfigPanel.add(JButtonGroupPanel11);
    JButtonGroupPanel11.setBounds(29,110,494,316);
    JLabel29.setText("Business Element Name");
    JButtonGroupPanel11.add(JLabel29);
    JLabel29.setForeground(Color.black);
    JLabel29.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel29.setBounds(25,39,170,25);
    JButtonGroupPanel11.add(OABElement);
    OABElement.setBounds(201,39,266,25);
    ClientLabel.setText("Client Name");
    JButtonGroupPanel11.add(ClientLabel);
    ClientLabel.setForeground(Color.black);
    ClientLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ClientLabel.setBounds(25,93,170,25);
    JButtonGroupPanel11.add(OAClient);
    OAClient.setBounds(201,93,266,25);
    JButtonGroupPanel11.add(OAGetP);
    OAGetP.setBounds(201,147,266,25);
    JLabel32.setText("Get Profile Name");
    JButtonGroupPanel11.add(JLabel32);
    JLabel32.setForeground(Color.black);
    JLabel32.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel32.setBounds(25,147,170,25);
    JButtonGroupPanel11.add(OAPutP);
    OAPutP.setBounds(201,201,266,25);
    JLabel33.setText("Put Profile Name");
    JButtonGroupPanel11.add(JLabel33);
    JLabel33.setForeground(Color.black);
    JLabel33.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel33.setBounds(25,201,170,25);
    JButtonGroupPanel11.add(OAErrorP);
    OAErrorP.setBounds(201,255,266,25);
    JLabel34.setText("Error Profile Name");
    JButtonGroupPanel11.add(JLabel34);
    JLabel34.setForeground(Color.black);
    JLabel34.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel34.setBounds(25,255,170,25);
    JLabel30.setText("Connector Name");
    OAConfigPanel.add(JLabel30);
    JLabel30.setForeground(Color.black);
    JLabel30.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel30.setBounds(29,36,160,25);
    FSAConfigPanel.setLayout(null);
    RomaConfigTabbedPane.add(FSAConfigPanel);
    FSAConfigPanel.setBounds(2,25,647,462);
    FSAConfigPanel.setVisible(false);
    JLabel6.setText("MQSeries Model Queue Name from Configure Transport Panel");
    JLabel6.setOpaque(true);
    FSAConfigPanel.add(JLabel6);
    JLabel6.setBounds(31,16,425,21);
    FSAApply.setText("Apply");
    FSAApply.setActionCommand("Apply");
    FSAApply.setBorder(bevelBorder1);
    FSAApply.setEnabled(false);
    FSAConfigPanel.add(FSAApply);
    FSAApply.setFont(new Font("Dialog", Font.PLAIN, 12));
    FSAApply.setBounds(547,23,73,25);
    FSACancel.setText("Cancel");
    FSACancel.setActionCommand("Cancel");
    FSACancel.setBorder(bevelBorder1);
    FSAConfigPanel.add(FSACancel);
    FSACancel.setFont(new Font("Dialog", Font.PLAIN, 12));
    FSACancel.setBounds(547,58,73,25);
    try
    {
    JWrappingLabel6.setText("Note: For FS/Access message integrity, this model queue must set persistence [DEFPSIST(YES)].");
    }
    catch (PropertyVetoException e) { }
    FSAConfigPanel.add(JWrappingLabel6);
    JWrappingLabel6.setBounds(35,43,230,55);
    MQQueueCopy.setText("KXCMODEL");
    MQQueueCopy.setEditable(false);
    FSAConfigPanel.add(MQQueueCopy);
    MQQueueCopy.setBounds(275,54,210,25);
    JLabel11.setText("FS/Access Gateway Name");
    FSAConfigPanel.add(JLabel11);
    JLabel11.setForeground(Color.black);
    JLabel11.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel11.setBounds(35,153,170,21);
    // Default gateway name, replaced by GATEWAYNAME from m_SeedDB when the gateway component's
    // table exists.
    FSGateway.setText("TestGateway");
    FSAConfigPanel.add(FSGateway);
    FSGateway.setBounds(210,148,285,26);
    JLabel12.setText("CASmf Directory");
    FSAConfigPanel.add(JLabel12);
    JLabel12.setForeground(Color.black);
    JLabel12.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel12.setBounds(35,228,105,21);
    FSAConfigPanel.add(CASmfDirectory);
    CASmfDirectory.setBounds(160,223,335,26);
    JLabel35.setText("Data Directory");
    FSAConfigPanel.add(JLabel35);
    JLabel35.setForeground(Color.black);
    JLabel35.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel35.setBounds(35,263,120,21);
    FSAConfigPanel.add(FSDataDirectory);
    FSDataDirectory.setBounds(160,258,335,25);
    JLabel36.setText("Configuration File");
    FSAConfigPanel.add(JLabel36);
    JLabel36.setForeground(Color.black);
    JLabel36.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel36.setBounds(35,298,120,21);
    FSAConfigPanel.add(FSConfigFile);
    FSConfigFile.setBounds(160,293,335,25);
    JLabel5.setText("S.W.I.F.T. Settings");
    JLabel5.setOpaque(true);
    FSAConfigPanel.add(JLabel5);
    JLabel5.setBounds(31,198,180,20);
    JLabel31.setText("LDAP Seed Options");
    JLabel31.setOpaque(true);
    FSAConfigPanel.add(JLabel31);
    JLabel31.setBounds(31,122,170,20);
    JButtonGroupPanel8.setBorder(etchedBorder1);
    JButtonGroupPanel8.setLayout(null);
    FSAConfigPanel.add(JButtonGroupPanel8);
    // Added after the controls it encloses so it lies beneath them in the painting order.
    JButtonGroupPanel8.setBounds(20,28,500,74);
    JButtonGroupPanel9.setBorder(etchedBorder1);
    JButtonGroupPanel9.setLayout(null);
    FSAConfigPanel.add(JButtonGroupPanel9);
    JButtonGroupPanel9.setBounds(21,133,498,55);
    JButtonGroupPanel10.setBorder(etchedBorder1);
    JButtonGroupPanel10.setLayout(null);
    FSAConfigPanel.add(JButtonGroupPanel10);
    JButtonGroupPanel10.setBounds(21,208,498,130);
    WFConfigPanel.setLayout(null);
    RomaConfigTabbedPane.add(WFConfigPanel);
    WFConfigPanel.setBounds(2,25,647,462);
    WFConfigPanel.setVisible(false);
    // Toggles WFSecurityKey through WFCheckSecurity_itemStateChanged; when unchecked,
    // WFApply_actionPerformed stores an empty key.
    WFCheckSecurity.setText("Encrypt Passwords");
    WFCheckSecurity.setActionCommand("Encrypt Passwords");
    WFCheckSecurity.setRolloverEnabled(true);
    WFCheckSecurity.setOpaque(true);
    WFConfigPanel.add(WFCheckSecurity);
    WFCheckSecurity.setBounds(37,6,177,18);
    WFApply.setText("Apply");
    WFApply.setActionCommand("Apply");
    WFApply.setBorder(bevelBorder1);
    WFApply.setEnabled(false);
    WFConfigPanel.add(WFApply);
    WFApply.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFApply.setBounds(547,13,73,25);
    WFCancel.setText("Cancel");
    WFCancel.setActionCommand("Cancel");
    WFCancel.setBorder(bevelBorder1);
    WFConfigPanel.add(WFCancel);
    WFCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFCancel.setBounds(547,48,73,25);
    WFStaffGroupLabel.setText("Staffware LDAP Seed Values");
    WFStaffGroupLabel.setOpaque(true);
    WFStaffGroupLabel.setEnabled(false);
    WFConfigPanel.add(WFStaffGroupLabel);
    WFStaffGroupLabel.setBounds(30,84,200,20);
    WFSecurityGroup.setBorder(etchedBorder1);
    WFSecurityGroup.setLayout(null);
    WFConfigPanel.add(WFSecurityGroup);
    WFSecurityGroup.setBounds(20,13,500,63);
    // The label's minimum matches WFConfigPanel_EnableApply, which accepts 4 to 96 characters
    // after trimming.
    WFSecLabel.setText("Security Key (min. of 4 characters)");
    WFSecLabel.setEnabled(false);
    WFSecurityGroup.add(WFSecLabel);
    WFSecLabel.setForeground(Color.black);
    WFSecLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFSecLabel.setBounds(14,23,251,25);
    WFSecurityKey.setEnabled(false);
    WFSecurityGroup.add(WFSecurityKey);
    WFSecurityKey.setBounds(268,23,205,25);
    WFStaffWareGroup.setBorder(etchedBorder1);
    WFStaffWareGroup.setLayout(null);
    WFConfigPanel.add(WFStaffWareGroup);
    WFStaffWareGroup.setBounds(20,95,608,115);
    // All workflow group controls start disabled; InitializeFromDB enables each group only when
    // its library file exists, and the group label's enabled flag is what the validation and apply
    // code test.
    WFStaffLabel1.setText("Connector Configuration Name");
    WFStaffLabel1.setEnabled(false);
    WFStaffWareGroup.add(WFStaffLabel1);
    WFStaffLabel1.setForeground(Color.black);
    WFStaffLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFStaffLabel1.setBounds(13,38,202,26);
    WFStaffConnector.setText("TstStaff1");
    WFStaffConnector.setEnabled(false);
    WFStaffWareGroup.add(WFStaffConnector);
    WFStaffConnector.setBounds(218,38,123,25);
    WFStaffLabel2.setText("Workflow System Host Name");
    WFStaffLabel2.setEnabled(false);
    WFStaffWareGroup.add(WFStaffLabel2);
    WFStaffLabel2.setForeground(Color.black);
    WFStaffLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFStaffLabel2.setBounds(13,79,202,26);
    WFStaffHost.setEnabled(false);
    WFStaffWareGroup.add(WFStaffHost);
    WFStaffHost.setBounds(218,79,123,26);
    WFStaffLabel3.setText("User ID");
    WFStaffLabel3.setEnabled(false);
    WFStaffWareGroup.add(WFStaffLabel3);
    WFStaffLabel3.setForeground(Color.black);
    WFStaffLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFStaffLabel3.setBounds(380,38,92,25);
    WFStaffUser.setText("KWFUser1");
    WFStaffUser.setEnabled(false);
    WFStaffWareGroup.add(WFStaffUser);
    WFStaffUser.setBounds(475,38,123,25);
    WFStaffLabel4.setText("Password");
    WFStaffLabel4.setEnabled(false);
    WFStaffWareGroup.add(WFStaffLabel4);
    WFStaffLabel4.setForeground(Color.black);
    WFStaffLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFStaffLabel4.setBounds(380,79,92,25);
    WFStaffPassword.setEnabled(false);
    WFStaffWareGroup.add(WFStaffPassword);
    WFStaffPassword.setBounds(475,79,123,25);
    WFStaffLabel5.setText("Version:");
    WFStaffLabel5.setEnabled(false);
    WFStaffWareGroup.add(WFStaffLabel5);
    WFStaffLabel5.setForeground(Color.black);
    WFStaffLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFStaffLabel5.setBounds(13,9,67,25);
    WFStaffV97.setText("97");
    WFStaffV97.setActionCommand("97");
    // Version 97 starts selected and the 2000 radio is hidden; WFApply_actionPerformed writes 97
    // when this radio is selected and 2k otherwise.
    WFStaffV97.setSelected(true);
    WFStaffV97.setEnabled(false);
    WFStaffWareGroup.add(WFStaffV97);
    WFStaffV97.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFStaffV97.setBounds(85,9,55,25);
    WFStaffV2000.setText("2000");
    WFStaffV2000.setActionCommand("2000");
    WFStaffV2000.setEnabled(false);
    WFStaffWareGroup.add(WFStaffV2000);
    WFStaffV2000.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFStaffV2000.setBounds(145,9,55,25);
    WFStaffV2000.setVisible(false);
    WFMQGroupLabel.setText("MQWorkflow LDAP Seed Values");
    WFMQGroupLabel.setOpaque(true);
    WFMQGroupLabel.setEnabled(false);
    WFConfigPanel.add(WFMQGroupLabel);
    WFMQGroupLabel.setBounds(31,218,220,20);
    WFMQGroup.setBorder(etchedBorder1);
    WFMQGroup.setLayout(null);
    WFConfigPanel.add(WFMQGroup);
    WFMQGroup.setBounds(21,229,608,96);
    WFMQLabel1.setText("Connector Configuration Name");
    WFMQLabel1.setEnabled(false);
    WFMQGroup.add(WFMQLabel1);
    WFMQLabel1.setForeground(Color.black);
    WFMQLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFMQLabel1.setBounds(12,18,202,26);
    WFMQConnector.setEnabled(false);
    WFMQGroup.add(WFMQConnector);
    WFMQConnector.setBounds(217,18,123,25);
    WFMQLabel2.setText("Workflow System Host Name");
    WFMQLabel2.setEnabled(false);
    WFMQGroup.add(WFMQLabel2);
    WFMQLabel2.setForeground(Color.black);
    WFMQLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFMQLabel2.setBounds(12,59,202,26);
    WFMQHost.setEnabled(false);
    WFMQGroup.add(WFMQHost);
    WFMQHost.setBounds(217,59,123,26);
    WFMQLabel3.setText("User ID");
    WFMQLabel3.setEnabled(false);
    WFMQGroup.add(WFMQLabel3);
    WFMQLabel3.setForeground(Color.black);
    WFMQLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFMQLabel3.setBounds(379,18,92,25);
    WFMQUser.setText("KWFUser1");
    WFMQUser.setEnabled(false);
    WFMQGroup.add(WFMQUser);
    WFMQUser.setBounds(474,18,123,25);
    WFMQLabel4.setText("Password");
    WFMQLabel4.setEnabled(false);
    WFMQGroup.add(WFMQLabel4);
    WFMQLabel4.setForeground(Color.black);
    WFMQLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFMQLabel4.setBounds(379,59,92,25);
    WFMQPassword.setEnabled(false);
    WFMQGroup.add(WFMQPassword);
    WFMQPassword.setBounds(474,59,123,25);
    WFSimGroupLabel.setText("Simulator LDAP Seed Values");
    WFSimGroupLabel.setOpaque(true);
    WFSimGroupLabel.setEnabled(false);
    WFConfigPanel.add(WFSimGroupLabel);
    WFSimGroupLabel.setBounds(32,333,220,20);
    WFSimGroup.setBorder(etchedBorder1);
    WFSimGroup.setLayout(null);
    WFConfigPanel.add(WFSimGroup);
    WFSimGroup.setBounds(22,344,608,98);
    WFSimLabel1.setText("Connector Configuration Name");
    WFSimLabel1.setEnabled(false);
    WFSimGroup.add(WFSimLabel1);
    WFSimLabel1.setForeground(Color.black);
    WFSimLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFSimLabel1.setBounds(12,18,202,26);
    WFSimConnector.setText("TstSim1");
    WFSimConnector.setEnabled(false);
    WFSimGroup.add(WFSimConnector);
    WFSimConnector.setBounds(217,18,123,25);
    WFSimLabel2.setText("Workflow System Host Name");
    WFSimLabel2.setEnabled(false);
    WFSimGroup.add(WFSimLabel2);
    WFSimLabel2.setForeground(Color.black);
    WFSimLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFSimLabel2.setBounds(12,59,202,26);
    WFSimHost.setText("KWFServer");
    WFSimHost.setEnabled(false);
    WFSimGroup.add(WFSimHost);
    WFSimHost.setBounds(217,59,123,26);
    WFSimLabel3.setText("User ID");
    WFSimLabel3.setEnabled(false);
    WFSimGroup.add(WFSimLabel3);
    WFSimLabel3.setForeground(Color.black);
    WFSimLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFSimLabel3.setBounds(379,18,92,25);
    WFSimUser.setText("KWFUser1");
    WFSimUser.setEnabled(false);
    WFSimGroup.add(WFSimUser);
    WFSimUser.setBounds(474,18,123,25);
    WFSimLabel4.setText("Password");
    WFSimLabel4.setEnabled(false);
    WFSimGroup.add(WFSimLabel4);
    WFSimLabel4.setForeground(Color.black);
    WFSimLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    WFSimLabel4.setBounds(379,59,92,25);
    WFSimPassword.setEnabled(false);
    WFSimGroup.add(WFSimPassword);
    WFSimPassword.setBounds(474,59,123,25);
    FXCfgPanel.setLayout(null);
    RomaConfigTabbedPane.add(FXCfgPanel);
    FXCfgPanel.setBounds(2,25,647,462);
    FXCfgPanel.setVisible(false);

    // Both calls point at the first tab, the transport panel; the four-argument constructor may
    // then remove it and select another.
    RomaConfigTabbedPane.setSelectedIndex(0);
    RomaConfigTabbedPane.setSelectedComponent(TransportPanel);

    // Tabs beyond those actually added make setTitleAt throw; those are ignored
    try {
        // All eleven tabs exist at this point, so every index from 0 to 10 is valid; these
        // placeholder titles are replaced by the four-argument constructor.
        RomaConfigTabbedPane.setTitleAt(0, "Panel 0");
        RomaConfigTabbedPane.setTitleAt(1, "Panel 1");
        RomaConfigTabbedPane.setTitleAt(2, "Panel 2");
        RomaConfigTabbedPane.setTitleAt(3, "Panel 3");
        RomaConfigTabbedPane.setTitleAt(4, "Panel 4");
        RomaConfigTabbedPane.setTitleAt(5, "Panel 5");
        RomaConfigTabbedPane.setTitleAt(6, "Panel 6");
        RomaConfigTabbedPane.setTitleAt(7, "Panel 7");
        RomaConfigTabbedPane.setTitleAt(8, "Panel 8");
        RomaConfigTabbedPane.setTitleAt(9, "Panel 9");
        RomaConfigTabbedPane.setTitleAt(10, "Panel 10");
        }catch (ArrayIndexOutOfBoundsException e){}
        // The two status bars split the 35-pixel strip under the tabs: statusBar1 shows the panel
        // heading or result, statusBar2 the validation message in blue or red.
        getContentPane().add(statusBar1);
        statusBar1.setBounds(0,490,315,35);
        
        getContentPane().add(statusBar2);
        statusBar2.setBounds(315,490,341,35);

        //Populate items into ComboBoxes
        Tran_MQ_Version.addItem("MQSeries Version 5.x");
        // Two version entries are offered and the first is selected, so the version combo has a
        // value before any stored MQVERSION replaces it.
        Tran_MQ_Version.addItem("MQ Client Version 5.x");
        Tran_MQ_Version.setSelectedIndex(0);

        //MQ defaults
        SetComboBoxItem(Tran_MQ_QMgr, "QMGR");

        //Get the host
        try
        {
          // If the host lookup throws, the catch leaves all six fields at their empty defaults,
          // and the panels' enable checks then report an invalid host, server path or node name.
          String hname = Utilities.GetHostName();
          // The default server path always uses port 389 and a fixed context, independent of
          // defPort; TransApply_actionPerformed later rebuilds it from the transport panel's host,
          // port and partition.
          ServerPath.setText("ldap://" + hname + ":389/cn=RomaContext,dc=Context,dc=Roma,dc=candle,dc=com");
          Host.setText(hname);
          MDRHost.setText(hname);
          Tran_LDAP_Host.setText(hname);
          Tran_TIB_Host.setText(hname);
          LocRecord.setText(hname);
        }
        catch(Exception e)
        {
        }

        //Set default LDAP Table values
        LDFStringTableModel model =new LDFStringTableModel(this);
        // The LDIF table gets its three-column model here; SeedPanel_InitializeLDIF and
        // Browse_actionPerformed cast the model back to LDFStringTableModel, so replacing it
        // breaks those casts.
        LDIFList.setModel(model);

        XMLStringTableModel xmlmodel = new XMLStringTableModel(this);
        XMLList.setModel(xmlmodel);

        // One listener object per event kind is shared by many controls and routes each event by
        // comparing event.getSource() with fields, so a new control needs both a registration here
        // and a branch in the matching dispatcher.
        SymItem lSymItem = new SymItem();
        PathRadio.addItemListener(lSymItem);
        SymAction lSymAction = new SymAction();
        CancelButtonConfig.addActionListener(lSymAction);
        DNSRadio.addItemListener(lSymItem);
        // With DO_NOTHING_ON_CLOSE the window close button only reaches SymWindow, which calls
        // CloseApplication to advance, hand back control or exit.
        addWindowListener(new SymWindow(this));
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        SymPropertyChange lSymPropertyChange = new SymPropertyChange();
        // Property-change listeners fire on bound property changes such as the enabled flag the
        // location radios toggle, so each such change re-runs ConfigClientPanel_EnableApply.
        ServerPath.addPropertyChangeListener(lSymPropertyChange);
        LocRecord.addPropertyChangeListener(lSymPropertyChange);
        ServerPath.addActionListener(lSymAction);
        LocRecord.addActionListener(lSymAction);
        SymChange lSymChange = new SymChange();
        // Every tab switch runs RomaConfigTabbedPane_selectUpdate, which refreshes the newly
        // selected panel from the databases.
        RomaConfigTabbedPane.addChangeListener(lSymChange);
        Host.addActionListener(lSymAction);
        Port.addActionListener(lSymAction);
        DomainName.addActionListener(lSymAction);
        UserID.addActionListener(lSymAction);
        Password.addActionListener(lSymAction);
        CancelButtonSeed.addActionListener(lSymAction);
        SymMouse aSymMouse = new SymMouse();
        LDIFList.addMouseListener(aSymMouse);
        Browse.addActionListener(lSymAction);
        MasterRadio.addItemListener(lSymItem);
        ReplicaRadio.addItemListener(lSymItem);
        UNIXRadio.addItemListener(lSymItem);
        OtherRadio.addItemListener(lSymItem);
        LDAPConfigCancel.addActionListener(lSymAction);
        LDAPPort.addActionListener(lSymAction);
        LDAPDomain.addActionListener(lSymAction);
        LDAPUserID.addActionListener(lSymAction);
        LDAPCommQueue.addActionListener(lSymAction);
        MasterPort.addActionListener(lSymAction);
        MasterHost.addActionListener(lSymAction);
        MasterUserID.addActionListener(lSymAction);
        MasterPassword.addActionListener(lSymAction);
        SARadio.addActionListener(lSymAction);
        MasterRadio.addActionListener(lSymAction);
        ReplicaRadio.addActionListener(lSymAction);
        UNIXRadio.addActionListener(lSymAction);
        OtherRadio.addActionListener(lSymAction);
        BackupRadio.addItemListener(lSymItem);
        UtilCancel.addActionListener(lSymAction);
        BrowseBackup.addActionListener(lSymAction);
        DeleteRadio.addItemListener(lSymItem);
        UnconfigureRadio.addItemListener(lSymItem);
        BackupFilePath.addActionListener(lSymAction);
        BackupUserID.addActionListener(lSymAction);
        BackupPassword.addActionListener(lSymAction);
        ApplyButtonConfig.addActionListener(lSymAction);
        OACancel.addActionListener(lSymAction);
        XMLExportRadio.addItemListener(lSymItem);
        XMLImportRadio.addItemListener(lSymItem);
        XMLExportBrowse.addActionListener(lSymAction);
        MDRCancel.addActionListener(lSymAction);
        MDRHost.addActionListener(lSymAction);
        MDRPort.addActionListener(lSymAction);
        MDRUserID.addActionListener(lSymAction);
        XMLExportFilePath.addActionListener(lSymAction);
        XMLList.addMouseListener(aSymMouse);
        XMLImportBrowse.addActionListener(lSymAction);
        XMLVerifyRadio.addItemListener(lSymItem);
        XMLDeleteRadio.addItemListener(lSymItem);
        MDRApply.addActionListener(lSymAction);
        MDRPassword.addActionListener(lSymAction);
        LDAPConfigApply.addActionListener(lSymAction);
        ApplyButtonSeed.addActionListener(lSymAction);
        LDAPPassword.addActionListener(lSymAction);
        // Focus loss on the listed fields re-runs their panel's validation, catching edits left
        // without pressing Enter.
        SymFocus lSymFocus = new SymFocus(this);
        LDAPUserID.addFocusListener(lSymFocus);
        LDAPPassword.addFocusListener(lSymFocus);
        LDAPPort.addFocusListener(lSymFocus);
        LDAPDomain.addFocusListener(lSymFocus);
        LDAPCommQueue.addFocusListener(lSymFocus);
        MasterHost.addFocusListener(lSymFocus);
        MasterPort.addFocusListener(lSymFocus);
        MasterUserID.addFocusListener(lSymFocus);
        MasterPassword.addFocusListener(lSymFocus);
        ConfigLDAPPanel.addFocusListener(lSymFocus);
        BackupUserID.addFocusListener(lSymFocus);
        BackupPassword.addFocusListener(lSymFocus);
        // componentShown for ConfigLDAPPanel refreshes the LDAP status line, and for LDAPUtilPanel
        // enables the utility radios depending on whether LDAP is configured.
        SymComponent aSymComponent = new SymComponent(this);
        ConfigLDAPPanel.addComponentListener(aSymComponent);
        LDAPUtilPanel.addComponentListener(aSymComponent);
        DomainName.addFocusListener(lSymFocus);
        UtilApply.addActionListener(lSymAction);
        DeleteRadio.addActionListener(lSymAction);
        Tran_MSMQ_Radio.addItemListener(lSymItem);
        ConfigClientPanel.addFocusListener(lSymFocus);
        SeedPanel.addFocusListener(lSymFocus);
        Trans_Cancel.addActionListener(lSymAction);
        Trans_Apply.addActionListener(lSymAction);
        Tran_MQ_Radio.addItemListener(lSymItem);
        Tran_BEA_Radio.addItemListener(lSymItem);
        Tran_TIB_Radio.addItemListener(lSymItem);
        Tran_MQ_QMgr.addItemListener(lSymItem);
        Tran_MQ_QMgr.addFocusListener(lSymFocus);
        Tran_MQ_ModelQueue.addActionListener(lSymAction);
        Tran_MQ_ModelQueue.addFocusListener(lSymFocus);
        Tran_MQ_Version.addItemListener(lSymItem);
        Tran_MQ_Version.addFocusListener(lSymFocus);
        Tran_TIB_DP.addActionListener(lSymAction);
        Tran_TIB_DP.addFocusListener(lSymFocus);
        Tran_TIB_Service.addActionListener(lSymAction);
        Tran_TIB_Service.addFocusListener(lSymFocus);
        Tran_BEA_Group.addActionListener(lSymAction);
        Tran_BEA_Group.addFocusListener(lSymFocus);
        JLabel4.addComponentListener(aSymComponent);
        SeedSubnetDetailsButton.addActionListener(lSymAction);
        LDAPDetails.addActionListener(lSymAction);
        // Each panel has its own key adapter so every key release in its fields re-validates just
        // that panel.
        ConfigLDAPPanel_SymKey aConfigLDAPPanel_SymKey = new ConfigLDAPPanel_SymKey(this);
        LDAPPort.addKeyListener(aConfigLDAPPanel_SymKey);
        LDAPDomain.addKeyListener(aConfigLDAPPanel_SymKey);
        LDAPUserID.addKeyListener(aConfigLDAPPanel_SymKey);
        LDAPPassword.addKeyListener(aConfigLDAPPanel_SymKey);
        LDAPCommQueue.addKeyListener(aConfigLDAPPanel_SymKey);
        MasterPort.addKeyListener(aConfigLDAPPanel_SymKey);
        MasterHost.addKeyListener(aConfigLDAPPanel_SymKey);
        MasterUserID.addKeyListener(aConfigLDAPPanel_SymKey);
        MasterPassword.addKeyListener(aConfigLDAPPanel_SymKey);
        TransportPanel_SymKey aTransportPanel_SymKey = new TransportPanel_SymKey(this);
        Tran_MQ_ModelQueue.addKeyListener(aTransportPanel_SymKey);
        Tran_TIB_Host.addKeyListener(aTransportPanel_SymKey);
        Tran_TIB_DP.addKeyListener(aTransportPanel_SymKey);
        Tran_TIB_Service.addKeyListener(aTransportPanel_SymKey);
        Tran_BEA_Group.addKeyListener(aTransportPanel_SymKey);
        Tran_Subnet.addKeyListener(aTransportPanel_SymKey);
        Tran_LDAP_Host.addKeyListener(aTransportPanel_SymKey);
        Tran_LDAP_Port.addKeyListener(aTransportPanel_SymKey);
        Tran_LDAP_Partition.addKeyListener(aTransportPanel_SymKey);
        ConfigClientPanel_SymKey aConfigClientPanel_SymKey = new ConfigClientPanel_SymKey(this);
        ServerPath.addKeyListener(aConfigClientPanel_SymKey);
        DNSPartition.addKeyListener(aConfigClientPanel_SymKey);
        LocRecord.addKeyListener(aConfigClientPanel_SymKey);
        SeedPanel_SymKey aSeedPanel_SymKey = new SeedPanel_SymKey(this);
        Host.addKeyListener(aSeedPanel_SymKey);
        Port.addKeyListener(aSeedPanel_SymKey);
        DomainName.addKeyListener(aSeedPanel_SymKey);
        UserID.addKeyListener(aSeedPanel_SymKey);
        Password.addKeyListener(aSeedPanel_SymKey);
        MDRPanel_SymKey aMDRPanel_SymKey = new MDRPanel_SymKey(this);
        XMLExportFilePath.addKeyListener(aMDRPanel_SymKey);
        MDRHost.addKeyListener(aMDRPanel_SymKey);
        MDRPort.addKeyListener(aMDRPanel_SymKey);
        MDRUserID.addKeyListener(aMDRPanel_SymKey);
        MDRPassword.addKeyListener(aMDRPanel_SymKey);
        MDR_DomainName.addKeyListener(aMDRPanel_SymKey);
        ConfigVarButton.addActionListener(lSymAction);
        AddLDIFButton.addItemListener(lSymItem);
        AddBridgeButton.addItemListener(lSymItem);
        AddNodeButton.addItemListener(lSymItem);
        ModifyButton.addActionListener(lSymAction);
        OAConfigPanel_SymKey aOAConfigPanel_SymKey = new OAConfigPanel_SymKey(this);
        OAApply.addActionListener(lSymAction);
        OAConnector.addItemListener(lSymItem);
        OAConnector.addKeyListener(aOAConfigPanel_SymKey);
        OABElement.addKeyListener(aOAConfigPanel_SymKey);
        OAClient.addKeyListener(aOAConfigPanel_SymKey);
        OAGetP.addKeyListener(aOAConfigPanel_SymKey);
        OAPutP.addKeyListener(aOAConfigPanel_SymKey);
        OAErrorP.addKeyListener(aOAConfigPanel_SymKey);
        FSAConfigPanel_SymKey aFSAConfigPanel_SymKey = new FSAConfigPanel_SymKey(this);
        FSGateway.addKeyListener(aFSAConfigPanel_SymKey);
        CASmfDirectory.addKeyListener(aFSAConfigPanel_SymKey);
        FSDataDirectory.addKeyListener(aFSAConfigPanel_SymKey);
        FSConfigFile.addKeyListener(aFSAConfigPanel_SymKey);
        FSACancel.addActionListener(lSymAction);
        FSAApply.addActionListener(lSymAction);
        MQSeries.addActionListener(lSymAction);
        SubnetCancel.addActionListener(lSymAction);
        MQMQ.addActionListener(lSymAction);
        TIB.addActionListener(lSymAction);
        BEA.addActionListener(lSymAction);
        WFApply.addActionListener(lSymAction);
        WFCancel.addActionListener(lSymAction);
        WFCheckSecurity.addItemListener(lSymItem);
        WFConfigPanel_SymKey aWFConfigPanel_SymKey = new WFConfigPanel_SymKey(this);
        WFSecurityKey.addKeyListener(aWFConfigPanel_SymKey);
        WFStaffConnector.addKeyListener(aWFConfigPanel_SymKey);
        WFStaffHost.addKeyListener(aWFConfigPanel_SymKey);
        WFStaffUser.addKeyListener(aWFConfigPanel_SymKey);
        WFStaffPassword.addKeyListener(aWFConfigPanel_SymKey);
        WFMQConnector.addKeyListener(aWFConfigPanel_SymKey);
        WFMQHost.addKeyListener(aWFConfigPanel_SymKey);
        WFMQUser.addKeyListener(aWFConfigPanel_SymKey);
        WFMQPassword.addKeyListener(aWFConfigPanel_SymKey);
        WFSimConnector.addKeyListener(aWFConfigPanel_SymKey);
        WFSimHost.addKeyListener(aWFConfigPanel_SymKey);
        WFSimUser.addKeyListener(aWFConfigPanel_SymKey);
        WFSimPassword.addKeyListener(aWFConfigPanel_SymKey);
        Tran_LDAP_IsPartition.addItemListener(lSymItem);
        IsDomainCheck.addItemListener(lSymItem);
        isLDAPDomainCheck.addItemListener(lSymItem);
        MDR_DomainName.addActionListener(lSymAction);
        MDR_DomainName.addFocusListener(lSymFocus);
    }

	/**
	 * Runs the layout constructor and then sets a fixed window title.
	 */
	private                  RomaConfigFrame(String title)
	{
		this();
		setTitle("Roma Config Tool");
	}
	/**
	 * Home directories copied from the constructor argument and from static RomaConfig fields;
	 * they root the default file paths and the directories searched for LDIF and XML files.
	 */
	String                   m_HomeDirectory     = new String();
	String                   m_PlatformHome      = new String();
	String                   m_BinHome           = new String();

	/**
	 * Per-component database handles, null until the four-argument constructor looks them up; a
	 * null handle disables the matching tab, skips the matching step of the install sequence and
	 * skips its block in InitializeFromDB.
	 */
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
	/**
	 * Subnet store keyed by subnet name and attribute; both subnet lists, the detail dialogs and
	 * the transport, LDAP and seed apply handlers read or write it.
	 */
	SubnetDBaseUtils         m_SubnetDB          = null;
	OAConnectorDBaseUtils	 m_ConnectorDB		 = null;
	
	public FXConnectorDBaseUtils    m_FXConnectorDB     = null;
	public RomaConfig              m_RomaConfig        = null;
	/**
	 * True for reconfiguration, where the tabs stay and Apply does not close the frame; false for
	 * installation, where panels appear one at a time and each successful OK calls
	 * CloseApplication to move on.
	 */
	public boolean           m_bReconfigure      = false;
	/**
	 * Product code set only during installation and otherwise left null; the code calling equals
	 * on it runs only on installation paths, while the fx checks use "fx".equals so a null value
	 * simply fails them.
	 */
	String                   m_InstallProduct    = null;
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
	/**
	 * Built during field initialization with this frame as argument, before either constructor
	 * body runs.
	 */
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
		// this() must come first so every control and listener exists before values and database
		// handles are applied.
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
		// defPort overrides the literal port defaults in all five port fields; InitializeFromDB,
		// which runs later, can still replace them with stored values.
		defPort = RomaConfig.defPort;
		Tran_LDAP_Port.setText(defPort);
		Port.setText(defPort);
		LDAPPort.setText(defPort);
		MasterPort.setText(defPort);
		MDRPort.setText(defPort);

		// Handles are looked up by short component codes, and any missing one stays null.
		// InitializeFromDB dereferences m_BaseDB, m_EnvDB and m_SeedDB without checks, so a null
		// there throws into its catch and ends the remaining loads.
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

		// Default backup target under the platform home, shown in BackupFilePath until the user
		// browses or types another path.
		BackupFilePath.setText(m_PlatformHome
						+ File.separator
						+ "CASPBackup"
						+ File.separator
						+ "LDAPBackup.ldf");

		// Default export file under the home directory's tmp folder, matching the directory
		// XMLExportBrowse_actionPerformed opens.
		XMLExportFilePath.setText(m_HomeDirectory
						+ File.separator
						+ "tmp"
						+ File.separator
						+ "export.xml");

		// Default gateway paths nested under the platform home; InitializeFromDB replaces each
		// with the CUS, CATTOP or CUSCFG value when the gateway table exists.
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
		// Runs after all defaults are set, so stored values win and the defaults remain only where
		// the database has nothing.
		InitializeFromDB();
		// Titles are assigned while all eleven tabs are still present, so each index still matches
		// the order the panels were added; later removal carries each title with its tab.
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
			// Every tab is enabled first and then tabs whose database handle is null are disabled:
			// indexes 4 and 5 for LDAP, 6 for the metadata repository, and 7 to 10 for the
			// connector, gateway, workflow and file-transfer panels.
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
			// Removing the transport tab shifts the remaining tabs down by one, so index 0 is now
			// the client panel, which both selection calls then show.
			RomaConfigTabbedPane.remove(TransportPanel);
			RomaConfigTabbedPane.setSelectedIndex(0);
			RomaConfigTabbedPane.setSelectedComponent(
							ConfigClientPanel);
		}
		else
		{
			// Installation relabels every apply and cancel pair as OK and Close, matching the hint
			// texts the enable methods put in statusBar2.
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
			// Installation pre-fills the LDAP credential fields with built-in defaults; the seed
			// and metadata tabs fall back to these fields when their databases hold nothing.
			LDAPUserID.setText("manager");
			LDAPPassword.setText("secret");
			FXCfgPanel.getFXApply().setText("OK");
			FXCfgPanel.getFXCancel().setText("Close");
			// All eleven tabs are removed and DisplayNextPanel adds back only the first panel for
			// the installed product.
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
	/**
	 * Install-sequence position: m_CurrentPanel counts steps already passed and m_CurrentJPanel is
	 * the one panel now in the tabbed pane, or null before the first step.
	 */
	int       m_CurrentPanel   = 0;
	JPanel    m_CurrentJPanel  = null;

	/**
	 * Chooses the step sequence by product code; an unknown code returns false, which
	 * CloseApplication treats as the end of the sequence.
	 */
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
	
	/**
	 * Two-step sequence, connector panel then seed panel. Trace: the first call finds no current
	 * panel and shows step 0; the second removes it, counts 1 and shows the seed panel; the third
	 * removes that, counts 2 and returns false; later calls return false at the guard.
	 */
	public boolean DisplayNextOAPanel()
	{
		if (m_CurrentPanel > 1)
			return false;
		// The counter only advances when a panel was on screen, so the very first call shows step
		// 0 instead of skipping it.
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
			// Reaching here after removing the last panel leaves the tabbed pane empty and returns
			// false.
			default:
				return false;

		}
		// addTab appends, and since the previous panel was just removed, the new panel is the only
		// tab at index 0, which is then enabled.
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
	  // Same two-step pattern as DisplayNextOAPanel, with the file-transfer panel first and the
	  // seed panel second.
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
		// Five steps: 0 transport, 1 client, 2 LDAP configuration, 3 seeding and 4 metadata
		// repository; the guard stops calls once the counter is past the last step.
		if (m_CurrentPanel > 4)
			return false;
		if (m_CurrentJPanel != null)
		{
			RomaConfigTabbedPane.remove(m_CurrentJPanel);
			m_CurrentPanel++;
			m_CurrentJPanel = null;
		}

		// The loop exists only so a skipped step can re-run the switch with the next counter
		// value; every other path returns.
		while(true)
		{
			switch(m_CurrentPanel)
			{
				//Transport Selection
				case 0:
					// Steps 0 and 1 are never skipped.
					break;
					//Client Config
				case 1:     break;
					// Skip if LDAP DB is NULL
				case 2: if (m_LDAPDB == null)
					{
						// A missing LDAP table skips the configuration step. Example: with
						// m_LDAPDB null and m_XMLDB set, the sequence goes 1, then 2 is skipped, 3
						// is shown because not all three handles are null, then 4.
						m_CurrentPanel++;
						continue;
					}
					break;

					// Other options
					// MDR, BX and LDAP
				case 3: if (m_XMLDB == null && m_BXDB == null && m_LDAPDB == null)
					{
						// Seeding is skipped only when the metadata, bridge and LDAP handles are
						// all null.
						m_CurrentPanel++;
						continue;
					}
					break;

					// MDR Utilities
				case 4: if (m_XMLDB == null)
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
						// The context field prefers CONTEXT stored in m_XMLDB and falls back to
						// RomaConfig.GetKrrContext; if both fail, the field is set from a null
						// string and ends up empty.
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
						// The chosen context is written back immediately, before the user applies
						// anything; a failed write is ignored.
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
	  // Same two-step pattern, with the workflow panel first and the seed panel second.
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
    /**
     * Seed panel's domain-or-partition switch, read by SeedPanel_EnableApply and
     * ApplyButtonSeed_actionPerformed.
     */
    JCheckBox IsDomainCheck = new JCheckBox();

    JRadioButton SARadio = new JRadioButton();
    JRadioButton MasterRadio = new JRadioButton();
    JRadioButton ReplicaRadio = new JRadioButton();
    JTextField LDAPDomain = new JTextField();
    JTextField MasterHost = new JTextField();
    JComboBox LDAPSubnetList = new JComboBox();
    JComboBox OAConnector = new JComboBox();
    JTextField FSGateway = new JTextField();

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

    /**
     * Copies stored settings into the controls one component table at a time; each block is
     * guarded by a null check on its handle except those for the base, environment, seed and
     * subnet stores. Empty stored values generally leave the current text alone. Everything runs
     * in one try, so the first exception skips every later block and is only printed.
     */
    public void InitializeFromDB() {
	try {
	    Vector vcList = new Vector();
	    StringBuffer curQMgr = new StringBuffer();

	    // Fills vcList with queue-manager names and curQMgr with the current one; each name is
	    // inserted at its own index so list order is kept.
	    RomaConfig.GetListofQueueManagers(vcList, curQMgr);
	    for (int index = 0; index < vcList.size(); index++) {
		Tran_MQ_QMgr.insertItemAt(vcList.elementAt(index), index);
	    }
	    if (curQMgr.length() > 0) {
		SetComboBoxItem(Tran_MQ_QMgr, curQMgr.toString());
	    }

	    // DEFSUBNET handling differs by mode: reconfiguration writes a default back when the
	    // stored value is blank, while installation only shows the stored or default value in
	    // Tran_Subnet.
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

	    // Selecting the radio fires SelectTransport through the item listener when its state
	    // changes, which enables the queue-manager fields and replaces Tran_Subnet with that
	    // transport's fixed subnet name.
	    Tran_MQ_Radio.setSelected(true);

	    // The three fixed subnet names used here are the ones SelectTransport writes into
	    // Tran_Subnet, so values saved through the transport panel are found again.
	    String mqTemp = m_SubnetDB.ReadValue("MQSsubnet", "MQQMGR");
	    if (mqTemp != null && mqTemp.length() > 0) {
		SetComboBoxItem(Tran_MQ_QMgr, mqTemp);
	    }
	    mqTemp = m_SubnetDB.ReadValue("MQSsubnet", "MQVERSION");
	    if (mqTemp != null && mqTemp.length() > 0) {
		SetComboBoxItem(Tran_MQ_Version, mqTemp);
	    }


	    mqTemp = m_SubnetDB.ReadValue("TIBsubnet", "TIBSERVICE");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_TIB_Service.setText(mqTemp);
	    }
	    mqTemp = m_SubnetDB.ReadValue("TIBsubnet", "TIBDP");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_TIB_DP.setText(mqTemp);
	    }
	    mqTemp = m_SubnetDB.ReadValue("TIBsubnet", "TIBHOST");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_TIB_Host.setText(mqTemp);
	    }
	    mqTemp = m_SubnetDB.ReadValue("BEAsubnet", "BEAGROUP");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_BEA_Group.setText(mqTemp);
	    }
	    mqTemp = m_EnvDB.ReadValue("KXCMQQMODEL");
	    if (mqTemp != null && mqTemp.length() > 0) {
		Tran_MQ_ModelQueue.setText(mqTemp);
	    }

	    // LDAPSERVER holds either the literal DNS or a server path; ExtractServerInfo returns
	    // host, port and partition at indexes 0, 1 and 2 as used below.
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
			// Domain mode is selected whatever the extracted partition looks like;
			// TransportPanel_EnableApply will then require a '.' in it.
			Tran_LDAP_IsPartition.setSelected(true);
		    }

		}
	    }

	    mqTemp = m_BaseDB.ReadValue("LDAPLOCATION");
	    if (mqTemp != null && mqTemp.length() > 0) {
		LocRecord.setText(mqTemp);
	    }

	    // Seed values fill both the seed and metadata fields; the m_XMLDB block further down may
	    // then replace the metadata ones.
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
		// A stored name containing '=' is a partition rather than a dotted domain, so domain mode
		// is switched off.
		if (DomainName.getText().indexOf("=") > -1) {
		    IsDomainCheck.setSelected(false);
		}
	    }

	    if (m_LDAPDB != null) {
		// The subnet combo is rebuilt before the stored LDAPSUBNET is selected so the name can be
		// matched against its entries.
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
		    // LDAPTYPE is compared with the three RomaConfig role constants; any other value
		    // leaves the stand-alone default.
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
		// GetKrrContext is called before CONTEXT is read; if it throws, the shared catch skips the
		// connector, file-transfer, gateway and workflow blocks below.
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
		// Rebuilds the connector list, selects the stored connector or a default name, then loads
		// that connector's fields, which also re-validates the panel.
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
		// The stored file-transfer connector name, or a default, is handed to FXCfgPanel to build
		// its view.
		FXCfgPanel.FXConfigPanel_BuildTree(strConName);
	    }

	    if (m_FSADB != null) {
		// The gateway name lives in m_SeedDB, not m_FSADB, matching where FSAApply_actionPerformed
		// writes it.
		mqTemp = m_SeedDB.ReadValue("GATEWAYNAME");
		// Only null is tested here, so a stored empty string does blank the field, unlike most
		// other loads in this method.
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
		// Each workflow group is enabled only when its library exists in the ROMA_WORKFLOW_LIB
		// directory as a .a or a .so file; for a directory d, the first group checks d/kwfsw.a and
		// d/kwfsw.so.
		mqTemp = m_BaseDB.ReadValue("ROMA_WORKFLOW_LIB");
		if (mqTemp != null) {
		    String sfileA = mqTemp + File.separator + "kwfsw.a";
		    String sfileso = mqTemp + File.separator + "kwfsw.so";
		    String mqfileA = mqTemp + File.separator + "kwfmq.a";
		    String mqfileso = mqTemp + File.separator + "kwfmq.so";
		    String simfileA = mqTemp + File.separator + "kwfsim.a";
		    String simfileso = mqTemp + File.separator + "kwfsim.so";

		    if (new File(sfileA).exists() || new File(sfileso).exists()) {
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
			// Only the stored value 97 selects a version radio.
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

		    }
		    if (new File(mqfileA).exists() || new File(mqfileso).exists()) {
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

		    }
		    if (new File(simfileA).exists() || new File(simfileso).exists()) {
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
	}
	catch (Exception e) {
	    // The message is printed and the remaining controls keep whatever defaults or values they
	    // had when the exception occurred.
	    System.out.println("Exception thrown InitializeFromDB: " + e.getMessage());
	}
    }

    /**
     * Centers the frame on the screen whenever it is shown, then refreshes the selected tab; the
     * refresh also runs when the frame is hidden.
     */
    public void setVisible(boolean isVisible) {
	if (isVisible) {
	    Dimension screen = getToolkit().getScreenSize();
	    Rectangle bounds = getBounds();
	    // Example: a 674 by 559 frame on a 1024 by 768 screen goes to (175, 104), since (1024 -
	    // 674) / 2 = 175 and (768 - 559) / 2 truncates to 104.
	    setLocation((screen.width - bounds.width) / 2, (screen.height -
			bounds.height) / 2);
	}
	super.setVisible(isVisible);
	RomaConfigTabbedPane_selectUpdate();
    }

    public static void main(String[] args) {
    }

    /**
     * Set once the insets adjustment has been made so later addNotify calls do not grow the frame
     * again.
     */
    boolean frameSizeAdjusted = false;

    /**
     * The size is read before super.addNotify because insets are only known once the native peer
     * exists. Example: content 666 by 525 with insets left 4, right 4, top 30, bottom 4 and no
     * menu bar gives a 674 by 559 frame.
     */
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
    /**
     * Cursor types 0 and 3 are the default and wait cursors; long operations set WaitCursor and
     * restore DefaultCursor at the end.
     */
    Cursor DefaultCursor = new Cursor(0);
    Cursor WaitCursor = new Cursor(3);
    /**
     * Previously selected tab component; RomaConfigTabbedPane_selectUpdate compares it with
     * FXCfgPanel to detect leaving the file-transfer tab.
     */
    Component m_lastSelectedComp = null;

    boolean m_bFXApplyButtonClicked = false;
    boolean m_bFXCancelButtonClicked = false;
    boolean m_bShowFXApplyMsg = true;
	JButtonGroupPanel LDAPMessGroup = new JButtonGroupPanel();
	JLabel label8 = new JLabel();
	JComboBox SeedSubnetList = new JComboBox();
	JButton SeedSubnetDetailsButton = new JButton();
	JPasswordField Password = new JPasswordField();
	JButtonGroupPanel JButtonGroupPanel17 = new JButtonGroupPanel();
	JLabel RepGroupLab = new JLabel();
	JLabel CommLab1 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JButtonGroupPanel LDAPConfigGroup = new JButtonGroupPanel();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JButtonGroupPanel JButtonGroupPanel2 = new JButtonGroupPanel();
	JLabel CommLab2 = new JLabel();
	JTextField LDAPCommQueue = new JTextField();
	JButtonGroupPanel JButtonGroupPanel4 = new JButtonGroupPanel();
	JLabel RepLab2 = new JLabel();
	JLabel RepLab1 = new JLabel();
	JLabel RepLab3 = new JLabel();
	JRadioButton UNIXRadio = new JRadioButton();
	JRadioButton OtherRadio = new JRadioButton();
	JLabel RepLab4 = new JLabel();
	JTextField MasterUserID = new JTextField();
	JLabel RepLab5 = new JLabel();
	JPasswordField MasterPassword = new JPasswordField();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel15 = new JLabel();
	JCheckBox isLDAPDomainCheck = new JCheckBox();
	JLabel JLabel2 = new JLabel();
	JButtonGroupPanel JButtonGroupPanel1 = new JButtonGroupPanel();
	JLabel JLabel7 = new JLabel();
	JButton LDAPDetails = new JButton();
	JButtonGroupPanel JButtonGroupPanel7 = new JButtonGroupPanel();
	JRadioButton DeleteRadio = new JRadioButton();
	JRadioButton UnconfigureRadio = new JRadioButton();
	JRadioButton BackupRadio = new JRadioButton();
	JButtonGroupPanel JButtonGroupPanel3 = new JButtonGroupPanel();
	JLabel BackupLab = new JLabel();
	JButton BrowseBackup = new JButton();
	JTextField BackupUserID = new JTextField();
	JLabel JLabel21 = new JLabel();
	JLabel JLabel22 = new JLabel();
	JPasswordField BackupPassword = new JPasswordField();
	JButtonGroupPanel JButtonGroupPanel6 = new JButtonGroupPanel();
	JWrappingLabel DeleteLabel = new JWrappingLabel();
	JButtonGroupPanel JButtonGroupPanel5 = new JButtonGroupPanel();
	JWrappingLabel UnconfigureLabel = new JWrappingLabel();
	JButton UtilApply = new JButton();
	JButton UtilCancel = new JButton();
	JLabel JLabel37 = new JLabel();
	JLabel JLabel38 = new JLabel();
	JCheckBox XMLImportCheck = new JCheckBox();
	JButtonGroupPanel JButtonGroupPanel15 = new JButtonGroupPanel();
	JRadioButton XMLVerifyRadio = new JRadioButton();
	JRadioButton XMLDeleteRadio = new JRadioButton();
	JRadioButton XMLExportRadio = new JRadioButton();
	JRadioButton XMLImportRadio = new JRadioButton();
	JLabel XMLExportLabel = new JLabel();
	JButton XMLExportBrowse = new JButton();
	JScrollPane JScrollPane2 = new JScrollPane();
	JTable XMLList = new JTable();
	JButton XMLImportBrowse = new JButton();
	JButtonGroupPanel JButtonGroupPanel16 = new JButtonGroupPanel();
	JLabel JLabel39 = new JLabel();
	JLabel JLabel40 = new JLabel();
	JLabel JLabel41 = new JLabel();
	JTextField MDRUserID = new JTextField();
	JLabel JLabel42 = new JLabel();
	JPasswordField MDRPassword = new JPasswordField();
	JLabel JLabel20 = new JLabel();
	JLabel JLabel28 = new JLabel();
	JButtonGroupPanel JButtonGroupPanel11 = new JButtonGroupPanel();
	JLabel JLabel29 = new JLabel();
	JTextField OABElement = new JTextField();
	JLabel ClientLabel = new JLabel();
	JTextField OAClient = new JTextField();
	JTextField OAGetP = new JTextField();
	JLabel JLabel32 = new JLabel();
	JTextField OAPutP = new JTextField();
	JLabel JLabel33 = new JLabel();
	JTextField OAErrorP = new JTextField();
	JLabel JLabel34 = new JLabel();
	JLabel JLabel30 = new JLabel();
	JLabel JLabel6 = new JLabel();
	JWrappingLabel JWrappingLabel6 = new JWrappingLabel();
	JTextField MQQueueCopy = new JTextField();
	JLabel JLabel11 = new JLabel();
	JLabel JLabel12 = new JLabel();
	JLabel JLabel35 = new JLabel();
	JLabel JLabel36 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel31 = new JLabel();
	JButtonGroupPanel JButtonGroupPanel8 = new JButtonGroupPanel();
	JButtonGroupPanel JButtonGroupPanel9 = new JButtonGroupPanel();
	JButtonGroupPanel JButtonGroupPanel10 = new JButtonGroupPanel();
	JCheckBox WFCheckSecurity = new JCheckBox();
	JButtonGroupPanel WFSecurityGroup = new JButtonGroupPanel();
	JLabel WFSecLabel = new JLabel();
	JTextField WFSecurityKey = new JTextField();
	JButtonGroupPanel WFStaffWareGroup = new JButtonGroupPanel();
	JButtonGroupPanel WFMQGroup = new JButtonGroupPanel();
	JButtonGroupPanel WFSimGroup = new JButtonGroupPanel();

	/**
	 * Public status bars: statusBar1 carries panel headings and results, statusBar2 carries
	 * validation messages and errors colored blue or red.
	 */
	public StatusBar statusBar1 = new StatusBar();
	public StatusBar statusBar2 = new StatusBar();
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
	/**
	 * Table model for the LDIF list with three columns: file name, description and directory. Rows
	 * are added as one comma-joined string, and the frame reads the parts back by column index.
	 */
	static class LDFStringTableModel extends StringTableModel {
		private final RomaConfigFrame frame;

		LDFStringTableModel(RomaConfigFrame frame) {
			this.frame = frame;
		}

		public int getColumnCount() {
			return 3;
		}

		/**
		 * Any index other than 0 or 1 is named Path.
		 */
		public String getColumnName(int c) {
			if (c == 0) {
				return "File Name";
			} else if (c == 1) {
				return "Description";
			} else {
				return "Path";
			}
		}
	}

	/**
	 * Two-column model for the metadata file list, file name and directory, read back by
	 * MDRApply_actionPerformed at indexes 0 and 1.
	 */
	static class XMLStringTableModel extends StringTableModel {
		private final RomaConfigFrame frame;

		XMLStringTableModel(RomaConfigFrame frame) {
			this.frame = frame;
		}

		public int getColumnCount() {
			return 2;
		}

		public String getColumnName(int c) {
			if (c == 0) {
				return "File Name";
			} else {
				return "Path";
			}
		}
	}

	/**
	 * Routes item events from the frame's controls to their handlers.
	 */
	class SymItem implements ItemListener
	{
		/**
		 * Item events arrive on both selection and deselection, so handlers read the controls'
		 * current isSelected state rather than the event. The three if-chains compare against
		 * different objects, so one event matches at most one chain. ReplicaRadio is routed to the
		 * Master handler, which reads both radios.
		 */
		public void itemStateChanged(ItemEvent event)
		{
			     Object object = event.getSource();
			     if (object == PathRadio)
			          PathRadio_ItemStateChanged(event);
			     else if (object == DNSRadio) 
		  DNSRadio_ItemStateChanged(event);
			  
			     if (object == MasterRadio)
			          MasterRadio_itemStateChanged(event);
			     else if (object == ReplicaRadio)
			          MasterRadio_itemStateChanged(event);
			     else if (object == UNIXRadio)
			          UNIXRadio_itemStateChanged(event);
			     else if (object == OtherRadio)
			          OtherRadio_itemStateChanged(event);
			     else if (object == BackupRadio)
			          BackupRadio_itemStateChanged(event);
			     else if (object == DeleteRadio)
			          DeleteRadio_itemStateChanged(event);
			     else if (object == UnconfigureRadio)
			          UnconfigureRadio_itemStateChanged(event);

			     else if (object == XMLExportRadio)
			          XMLExportRadio_itemStateChanged(event);
			     else if (object == XMLImportRadio)
			          XMLImportRadio_itemStateChanged(event);
			     else if (object == XMLVerifyRadio)
			          XMLVerifyRadio_itemStateChanged(event);
			     else if (object == XMLDeleteRadio)
			          XMLDeleteRadio_itemStateChanged(event);

			     if (object == Tran_MSMQ_Radio)
			          TranMSMQRadio_itemStateChanged(event);
			     else if (object == Tran_MQ_Radio)
			          TranMQRadio_itemStateChanged(event);
			     else if (object == Tran_BEA_Radio)
			          TranBEARadio_itemStateChanged(event);
			     else if (object == Tran_TIB_Radio)
			          TranTIBRadio_itemStateChanged(event);
			     else if (object == Tran_MQ_QMgr)
			          TranMQQMgr_itemStateChanged(event);
			     else if (object == Tran_MQ_Version)
			          TranMQVersion_itemStateChanged(event);
			     else if (object == AddLDIFButton)
			          AddLDIFButton_itemStateChanged(event);       
			     else if (object == AddBridgeButton)
			          AddBridgeButton_itemStateChanged(event);       
			     else if (object == AddNodeButton)
			          AddNodeButton_itemStateChanged(event);       
			     else if (object == OAConnector)
			          OAConnector_itemStateChanged(event);       
			     else if (object == WFCheckSecurity)
			          WFCheckSecurity_itemStateChanged(event);       
			     else if (object == Tran_LDAP_IsPartition)
			          TranLDAPIsPartition_itemStateChanged(event);       
			     else if (object == IsDomainCheck)
			          IsDomainCheck_itemStateChanged(event);
			     else if (object == isLDAPDomainCheck)
			          isLDAPDomainCheck_itemStateChanged(event);
			   }
		 }

	 void PathRadio_ItemStateChanged(ItemEvent event)
	 	{ 
	 	     PathRadio_ItemStateChanged_Interaction1(event);
	 	     ConfigClientPanel_EnableApply();	 
	 	}

	 	void PathRadio_ItemStateChanged_Interaction1(ItemEvent event)
	 	{  
	 	  try 
                { 
                     // Path mode enables the path field and its Modify button; DNSRadio's handler
                     // disables the field and enables the DNS partition controls.
                     ServerPath.setEnabled(PathRadio.isSelected() == true);
                     ModifyButton.setEnabled(PathRadio.isSelected() == true);
                                    
                } catch (Exception e) 
                {
                }
	 	}

  /**
   * Routes action events by source object, not by action command. CancelButtonConfig is tested in
   * its own if, and SubnetCancel shares CancelButtonConfig's handler, so the cancel buttons all
   * end in CloseApplication.
   */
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
      else if (object == SubnetCancel)
        CancelButtonConfig_actionPerformed(event);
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
    // Cancel on the client panel goes through CloseApplication, which exits in reconfiguration and
    // moves to the next step during installation.
    CloseApplication();
  }
  void DNSRadio_ItemStateChanged(ItemEvent event) {
    DNSRadio_ItemStateChanged_Interaction1(event);
    ConfigClientPanel_EnableApply();
  }
  void DNSRadio_ItemStateChanged_Interaction1(ItemEvent event) {
    try {
      // Disables ServerPath in DNS mode and enables the partition label, field and checkbox;
      // ModifyButton is left to the PathRadio handler.
      ServerPath.setEnabled(!DNSRadio.isSelected());
      DNSPLabel.setEnabled(DNSRadio.isSelected());
      DNSPartition.setEnabled(DNSRadio.isSelected());
      DNSPCheck.setEnabled(DNSRadio.isSelected());
    }
    catch (Exception e) {
    }
  }
  /**
   * Static adapter holding the frame explicitly; only closing events whose source is that frame
   * reach RomaConfigFrame_windowClosing.
   */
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
    // Validation for the client panel: a location mode must be chosen, path mode needs a non-blank
    // path, and the node name must be non-blank.
    boolean bReturn = true;
    String strMessage = "no problem";
    if (!PathRadio.isSelected() &&
        !DNSRadio.isSelected()) {
      strMessage = "Check a location definition";
      bReturn = false;
    }
    if (PathRadio.isSelected()) {
      // Scrolling to the caret keeps the part of the long path the user is editing visible.
      int i = ServerPath.getCaretPosition();
      ServerPath.setScrollOffset(i);
      if (ServerPath.getText().trim().length() == 0) {
        strMessage = "Invalid Server Path";
        bReturn = false;
      }
    }
    // The node-name check runs only if the earlier checks passed, so an earlier message is not
    // overwritten.
    if (bReturn && LocRecord.getText().trim().length() == 0) {
      strMessage = "Invalid Node Name";
      bReturn = false;
    }
    try {
      statusBar1.setStatusText("Set environment variables.");
      if (bReturn) {
        // The hint matches the button label set in the four-argument constructor: Apply when
        // reconfiguring, OK during installation.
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

  /**
   * Routes property changes of the path and node fields to ConfigClientPanel_EnableApply.
   */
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

  /**
   * Rebuilds the LDIF table from the files under m_BinHome each time the seed tab is shown, which
   * also drops rows added earlier with Browse, and during installation preselects the rows listed
   * before the first kbfs1.ldf row.
   */
  void SeedPanel_InitializeLDIF() {
    LDFStringTableModel model = (LDFStringTableModel)LDIFList.getModel();
    int nCount = model.getRowCount();
    // Removes the first row once per row counted before the loop, calling both removal methods
    // each time.
    for (int i=0;i<nCount;i++) {
      model.removeAllElements(0);
      model.removeRow(0);
    }      

    String[] LDIFVersion = null;
    // During installation the product decides which LDIF version codes LDIFFilter accepts; in
    // reconfiguration, or for other products, the array stays null and is passed as is.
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

    // These widths hold because the table's auto-resize mode is off.
    LDIFList.getColumnModel().getColumn(0).setWidth(100);
    LDIFList.getColumnModel().getColumn(1).setWidth(200);
    LDIFList.getColumnModel().getColumn(2).setWidth(500);

    if (m_bReconfigure == false) {
      int nRowCount = LDIFList.getRowCount();
      if (nRowCount > 0) {
        int nEndRow = nRowCount;
        for (int i=0;i<nRowCount;i++) {
          // Example: rows a.ldf, b.ldf, kbfs1.ldf, example1.ldf give nEndRow 2 and select rows 0
          // and 1; if kbfs1.ldf is row 0 nothing is selected, and if it is absent every row is
          // selected.
          if (((String)LDIFList.getValueAt(i,0)).equals("kbfs1.ldf")) {
            nEndRow = i;
            break;
          }
        }
        if (nEndRow > 0)
          LDIFList.setRowSelectionInterval(0,nEndRow-1);
      }
    }
  }

  // Adds LDIF files not starting with example or kbfs1, recursing into subdirectories
  void GetLDIFFiles(String aRootDirName,String[] aLDIFVersion) {
	// aRootDirName must name a readable directory; File.list returns null otherwise and the length
	// access throws.
	LDFStringTableModel model = (LDFStringTableModel)LDIFList.getModel();
    File aRootDirectory = new File(aRootDirName);
    String[] aLDIFLDIFFiles = aRootDirectory.list(new LDIFFilter(aLDIFVersion));
    for (int i=0;i<aLDIFLDIFFiles.length;i++) {
      // Files starting with example or kbfs1 are left for GetLDIFFiles2, so they always sort after
      // every other LDIF file in the table.
      if ((!aLDIFLDIFFiles[i].startsWith("example")) &&
          (!aLDIFLDIFFiles[i].startsWith("kbfs1"))) {
       	model.addRow(aLDIFLDIFFiles[i]+","+
       			GetLDIFDescription(aRootDirName,aLDIFLDIFFiles[i])+
       			","+aRootDirName);
      }
    }
    // Recursion is depth-first: this directory's files are added before any subdirectory is
    // searched, and subdirectories follow the order File.list returns.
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
    // Mirror of GetLDIFFiles that keeps only names starting with example or kbfs1, with the same
    // precondition and recursion order.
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

    /**
     * Validates the seed panel: host, port and domain must be non-blank, the domain must match the
     * IsDomainCheck mode, a user ID is required, and LDIF mode needs at least one selected row.
     * The first failing check's message goes to statusBar2.
     */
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
			
			// Domain mode needs a '.', partition mode an '=', and in both the character may not be
			// first. Example: a.b passes in domain mode, .b fails, and ou=x fails domain mode but
			// passes partition mode.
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
            // statusBar1 names the panel; statusBar2 carries either the press-to-seed hint in blue
            // or the error in red.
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
	/**
	 * Only events from the main tabbed pane reach the refresh routine.
	 */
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
        // Refreshes whichever tab is now selected: each branch reloads that panel's lists or
        // values from the databases and re-runs its validation. It runs on every tab change and
        // every setVisible call.
        String idName = "";
		
        setCursor(WaitCursor);

        RomaConfigTabbedPane.getSelectedIndex();
        Component comp = RomaConfigTabbedPane.getSelectedComponent();
        // Leaving the file-transfer tab while reconfiguring, without either of its buttons having
        // been pressed, shows a reminder that the user can switch off.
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
                  		// Choice 1 is JOptionPane.NO_OPTION, the answer that the message should
                  		// not appear again.
                  		if (choice == 1)
		   	     			FXCfgPanel.m_bShowFXApplyMsg = false;
      		  }
            }
          }
        }
        // Recorded before the branches so the next call can tell which tab was left.
        m_lastSelectedComp = comp;
        if (comp == TransportPanel)
        {
            TransportPanel_EnableApply();
        }
        else if (comp == ConfigClientPanel)
        {
            // Resets the path field to its start so the beginning of a long path is visible.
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

            // During installation only LDIF seeding is offered.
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

                // Subnet preference: the LDAP table's LDAPSUBNET when defined, otherwise the
                // selection saved before the rebuild.
                subnet = (m_LDAPDB != null) ? m_LDAPDB.ReadValue("LDAPSUBNET") : null;
                
                if (!Utilities.isDefined(subnet))
                    SetComboBoxItem(SeedSubnetList, itemToKeep);
                else
                    SetComboBoxItem(SeedSubnetList, subnet);

                // User ID order: a stored LDAPUSERID other than the built-in default name wins;
                // otherwise the LDAP configuration field, then the default name, and for the fx
                // product a defined LDAPUSERID in m_FXDB takes precedence over both.
                idName = m_SeedDB.ReadValue("LDAPUSERID");			
				if(!Utilities.isDefined(idName) || (idName.equalsIgnoreCase("manager")))
				{
					// default: get LDAP UserID 
					idName = LDAPUserID.getText();
					if(!Utilities.isDefined(idName))
						idName = "manager";
					
					if("fx".equals(m_InstallProduct))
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
				
				// The password follows the same order as the user ID: the stored value unless
				// blank or the built-in default, then the LDAP configuration field, then the
				// default, with the fx table's value taking precedence for that product.
				idName = m_SeedDB.ReadValue("LDAPUSERPW");
				if(!Utilities.isDefined(idName) || (idName.equalsIgnoreCase("secret")))
				{
					idName = new String(LDAPPassword.getPassword());
					if(!Utilities.isDefined(idName))
						idName = "secret";
					if("fx".equals(m_InstallProduct))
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
	
                // Port order: seed table, then LDAP table, then the LDAP configuration field.
                idName = m_SeedDB.ReadValue("LDAPPORT");
                if (!Utilities.isDefined(idName) && m_LDAPDB != null)
                    idName = m_LDAPDB.ReadValue("LDAPPORT");

                if (!Utilities.isDefined(idName))
                    Port.setText(LDAPPort.getText());
                else
                    Port.setText(idName);
				
				// A blank domain or a fixed placeholder value is replaced with the LDAP
				// configuration panel's domain.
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

            // Rebuilds both subnet lists and restores their selections so the LDAP and seed panels
            // stay in step.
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
			// Metadata credentials and port are copied from the LDAP configuration fields, falling
			// back to the seed panel's fields when those are blank.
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
                // Host and port come from the seed table first and are then overridden by the
                // metadata table; a null m_XMLDB throws into the empty catch, leaving the seed
                // values.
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

            // During installation only import is allowed and every listed file is preselected.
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
            // The connector list is rebuilt and the previous selection restored before the fields
            // are reloaded.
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
            	// The file-transfer panel has no validation here; statusBar2 is blanked with a
            	// single space.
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
		// In reconfiguration this hides the frame, clears the fx ID when needed, disposes and ends
		// the JVM. During installation it first tries the next step; only when none remains does
		// it hand back to jmanage_agents1.manage_agents1 when that is set, or exit otherwise. Any
		// exception also exits the JVM.
		try
		{
			if (m_bReconfigure)
			{
				System.out.println("Exiting GUI Configuration...");
				setVisible(false);
				if("fx".equals(m_InstallProduct))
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
				// Paired with the flip in the four-argument constructor, as traced at shoMsg.
				shoMsg = !shoMsg;
	    		if (jmanage_agents1.manage_agents1 != null)
				{
					setVisible(false);
					if("fx".equals(m_InstallProduct))
						m_RomaConfig.ClearID();
					// Reports back whether the installed product code was bo, after hiding the
					// frame and before disposing it.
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
            // Mouse clicks on either file table re-run its panel's validation, since selecting
            // rows changes whether Apply may be enabled.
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

    /**
     * One FileDialog serves the LDIF, backup and XML browse buttons; each caller sets title, mode,
     * directory, filter and file before showing it, so no setting carries over between uses.
     */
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
        // FileDialog is modal, so show blocks until the user picks a file or cancels; a null file
        // name means cancel.
        m_fd.show();

        if (m_fd.getFile() == null)
            return;

        LDFStringTableModel tableModel = (LDFStringTableModel)LDIFList.getModel();
        String dir = m_fd.getDirectory();
        // A trailing separator is stripped so later joins with File.separator do not double it;
        // for example a directory ending in /ldif/ becomes one ending in /ldif.
        if (dir.endsWith(File.separator))
            dir = dir.substring(0, dir.length() - 1);

        // The chosen file is inserted at the top and selected, so SeedPanel_EnableApply sees a
        // selection.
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
        // Returns the comment text of the file's first line: the leading '#' is dropped, the rest
        // trimmed and cut at the next '#'. Example: '# Seed data # v2' yields 'Seed data ' with
        // its trailing space. A first line without '#', an empty file, a bare '#' or a read
        // failure before the first line all give '-'.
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
                        szLine = szLine.substring(0, index);
                }
                else
                    szLine = "-"; //a default value for those w/out
            }

            // Reached only when reading succeeds; an exception skips the close and leaves szLine
            // as it was.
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


    /**
     * Shared by MasterRadio and ReplicaRadio; it recomputes all enable states from both radios so
     * either radio's event gives the same result.
     */
    void MasterRadio_itemStateChanged(ItemEvent event)
    {
        MasterRadio_itemStateChanged_Interaction1(event);
    }

    void MasterRadio_itemStateChanged_Interaction1(ItemEvent event)
    {
        try
        {
            // The queue name and its labels apply to both master and replica roles; the master
            // host, port, credentials and platform radios apply to the replica role only.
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
	    // Master credentials follow UNIXRadio's own state; OtherRadio's handler sets the same
	    // fields from its own state.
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



	 
	// define a file filter that allows XML and MDR files into MDR Panel
	static class XMLFileFilter extends FileFilter 
	{
		private final RomaConfigFrame owner;
	
		XMLFileFilter(RomaConfigFrame frame) 
		{
			this.owner = frame;
		}
		
		public boolean accept(File f) { 
			// Directories are always accepted so the chooser can navigate.
			if (f.isDirectory()) {
				return true;
			}		
			boolean extensionOk = false;
			String s = f.getName();
			int i = s.lastIndexOf('.');		
			// Only names with a dot after the first character and at least one character after it
			// are checked, compared case-insensitively. Example: a.XML and b.mdr pass, while .xml
			// and x. fail.
			if (i > 0 &&  i < s.length() - 1) { //	is there an extension ?	
				String ext = s.substring(i + 1).toLowerCase();
				if (ext.equals("xml")) {
		        	  extensionOk = true;
	        	  }
				else if (ext.equals("mdr")) {
					extensionOk = true;
				}
			};
			return extensionOk;
		}	
		public String getDescription() {
			return "MDR and XML Files (*.mdr, *.xml)";
		}	
	}
	
 // --------------------------- LDAP superpanel ------------------------------//

 void ConfigLDAPPanel_EnableApply() 
	{
			// Validates the LDAP configuration panel in a fixed order: port, domain, domain or
			// partition syntax, user ID, subnet selection, queue name for master or replica, and
			// for a replica the four master fields.
			boolean apply = false;
			String str="no problem";
						
			if (LDAPPort.getText().trim().length() == 0) {
				str ="Invalid Port Number";
			} else if (LDAPDomain.getText().trim().length() == 0) {
				str ="Invalid Domain Name";
			} else {
       			    boolean syntaxOk = true;
       			    // Domain mode needs a '.' not at position 0 and partition mode an '=' not at
       			    // position 0, as on the seed and transport panels.
       			    if (isLDAPDomainCheck.isSelected()) {
        			String ptn_test = LDAPDomain.getText();
       				int i = ptn_test.indexOf(".");
       				if (i == -1 || i == 0) {
       					str="Invalid domain syntax";
       					syntaxOk = false;
       				}
       			    } else {
       				String ptn_test = LDAPDomain.getText();
       				int i = ptn_test.indexOf("=");
       				if (i == -1 || i == 0) {
       					str="Invalid partition syntax";
       					syntaxOk = false;
       				}
       			    }
       			    // the remaining fields are only checked once the domain syntax is valid
       			    if (syntaxOk) {
       			    if (LDAPUserID.getText().trim().length() == 0) {
                            str="Invalid User ID";
                        } else if ( LDAPSubnetList.getSelectedIndex() == -1 ) {
                            // Index -1 means no subnet is selected, which is the case when the
                            // filtered subnet list is empty.
                            str="Select a subnet";
                        } else if (((MasterRadio.isSelected()) || (ReplicaRadio.isSelected())) && (LDAPCommQueue.getText().trim().length()==0)) {
                            str="Invalid Queue Name";
                        } else 
                        if (ReplicaRadio.isSelected())
                        {
                            if (MasterHost.getText().trim().length() == 0)
                            {
                                str="Invalid Master Host";
                            } else if (MasterPort.getText().trim().length() == 0)
                            {
                                str="Invalid Master Port";
                            } else if (MasterUserID.getText().trim().length() == 0)
                            {
                                str="Invalid Master User ID";
                            } else if (new String ( MasterPassword.getPassword() ).trim().length() == 0)
                            {
                                // The master password is trimmed before the blank check, so a
                                // password of only spaces counts as missing.
                                str="Invalid Master Password";
                            } else
                            {
                                apply = true;
                            }
                        } else 
                        {
                                 apply = true;
                        }
       			    }
			}
				try {
					statusBar1.setStatusText("Configure LDAP on Local Host.");
					if (apply) {
						if (m_bReconfigure==true)
							statusBar2.setStatusText("Press Apply to configure.");
						else
							statusBar2.setStatusText("Press OK to configure.");
						statusBar2.setStatusTextColor(Color.blue);
						LDAPConfigApply.setEnabled(true);
					}else{
						statusBar2.setStatusText(str+"!");
						statusBar2.setStatusTextColor(Color.red);
						LDAPConfigApply.setEnabled(false);
					}
				} catch (Exception e) {
				
				}
				
	}
      
       
    /**
     * Enter in any LDAP configuration field re-runs the panel's validation; the handlers below do
     * the same for the other fields and radios.
     */
    void LDAPPort_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void LDAPDomain_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void LDAPUserID_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void LDAPCommQueue_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void MasterPort_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void MasterHost_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void MasterUserID_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

	void MasterPassword_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

	void SARadio_actionPerformed(ActionEvent e) {
		ConfigLDAPPanel_EnableApply();
	}
	
	void MasterRadio_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void ReplicaRadio_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }
	
	void UNIXRadio_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void OtherRadio_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

	
// ------------------------------ utilities ------------------------------//

	void BackupRadio_itemStateChanged(ItemEvent e) {
	    BackupRadio_itemStateChanged_Interaction1(e);
	  }

	  void BackupRadio_itemStateChanged_Interaction1(ItemEvent e) {
	    try 
	    {
	      // Backup path, label and browse button are enabled only while Backup is selected.
	      BackupFilePath.setEnabled(BackupRadio.isSelected());
	      BackupLab.setEnabled(BackupRadio.isSelected());
	      BackupLab.repaint();

	      BrowseBackup.setEnabled(BackupRadio.isSelected());
	    }
	    catch (Exception ex) 
	    {
	      }
	    LDAPUtilPanel_EnableApply();

	  }

	void LDAPUtilPanel_EnableApply() 
	{
		// Backup needs a path and a user ID; Unconfigure and Delete need nothing further.
		boolean apply = false;
		String str="no problem";

        if (!BackupRadio.isSelected() && !UnconfigureRadio.isSelected() && !DeleteRadio.isSelected())
        {
			str ="Select a utility function";
        } else if (BackupRadio.isSelected())
        {
            if ( BackupFilePath.getText().trim().length() == 0) {
                str ="Specify a backup file path";
            } else if (BackupUserID.getText().trim().length() == 0) {
                str ="Invalid User ID";
            } else {
                apply = true;
            }
        } else 
        {
            apply = true;
        }
        
		try 
		{
			statusBar1.setStatusText("LDAP Utilities");
			if (apply) 
			{
				if (m_bReconfigure==true)
					statusBar2.setStatusText("Press Apply to run.");
				else
					statusBar2.setStatusText("Press OK to run.");
				statusBar2.setStatusTextColor(Color.blue);
				UtilApply.setEnabled(true);
			}
			else
			{
				statusBar2.setStatusText(str+"!");
				statusBar2.setStatusTextColor(Color.red);
				UtilApply.setEnabled(false);
			}
		} 
		catch (Exception e) 
		{
				
		}
		
	}
	void UtilCancel_actionPerformed(ActionEvent e) 
	{
		CloseApplication();
	} 
	void BrowseBackup_actionPerformed(ActionEvent e) 
	{
		// Reuses m_fd as a load dialog starting at the platform home with the default backup file
		// name; a cancelled dialog leaves BackupFilePath unchanged.
		m_fd.setTitle("Open LDIF");
		m_fd.setMode(FileDialog.LOAD);
		m_fd.setDirectory(m_PlatformHome);
		m_fd.setFilenameFilter(new LDIFFilter());
		m_fd.setFile("LDAPBackup.ldf");
		m_fd.show();
		if (m_fd.getFile() == null)
		  return;
		BackupFilePath.setText(m_fd.getDirectory() + m_fd.getFile());
		LDAPUtilPanel_EnableApply();
			
	}

	void DeleteRadio_itemStateChanged(ItemEvent e) 
	{
		// The chosen destructive option is drawn in black and an unchosen one in gray.
		if (DeleteRadio.isSelected())
			DeleteRadio.setForeground(Color.black);
		else
			DeleteRadio.setForeground(Color.gray);
		DeleteRadio.repaint();
		LDAPUtilPanel_EnableApply();
	}

	void UnconfigureRadio_itemStateChanged(ItemEvent e) 
	{
		if (UnconfigureRadio.isSelected())
			UnconfigureRadio.setForeground(Color.black);
		else
			UnconfigureRadio.setForeground(Color.gray);
		UnconfigureRadio.repaint();
		LDAPUtilPanel_EnableApply();
	}

	void BackupFilePath_actionPerformed(ActionEvent e) 
	{
		LDAPUtilPanel_EnableApply();
	}
    void BackupUserID_actionPerformed(ActionEvent e) 
	{
		LDAPUtilPanel_EnableApply();
	}
    void BackupPassword_actionPerformed(ActionEvent e) 
	{
		LDAPUtilPanel_EnableApply();
	}

    /**
     * Saves client settings: node name and server location to the base table, the default subnet
     * to the seed table, partition and transport through RomaConfig, node name and location to the
     * environment table, then configures several components. Afterwards it parses the location
     * into the LDAP or seed fields and, during installation, moves on. Database errors and other
     * errors get separate messages.
     */
    void ApplyButtonConfig_actionPerformed(ActionEvent e) 
	{
    	
    setCursor(this.WaitCursor);
		try 
		{
			String str,tmpStr;
			Vector UpVal=new Vector();
			Vector UpKey=new Vector();
			UpKey.addElement("LDAPLOCATION");
			UpVal.addElement(LocRecord.getText());

			// DNS mode stores the literal DNS in place of a path; InitializeFromDB recognizes that
			// literal.
			if(DNSRadio.isSelected()==true)
				tmpStr="DNS";
			else
				tmpStr=ServerPath.getText();
						
			UpKey.addElement("LDAPSERVER");
			UpVal.addElement(tmpStr);
			// Both keys are written in one call and committed before anything else, so a later
			// failure leaves them saved.
			m_BaseDB.WriteValue(UpKey,UpVal);
			m_BaseDB.commitStuff();

			// The vectors are cleared and reused for the environment table write below.
			UpVal.removeAllElements();
			UpKey.removeAllElements();

			// copy the default subnet into the seed database
			str=m_BaseDB.ReadValue("DEFSUBNET");	
			// Copies DEFSUBNET from the base table into the seed table's SUBNET key.
			m_SeedDB.WriteValue("SUBNET",str);
			m_SeedDB.commitStuff();

			// Passes the location, the DNS partition text and its domain flag; in path mode the
			// partition arguments still come from the disabled DNS controls.
			m_RomaConfig.WritePartition(tmpStr,DNSPartition.getText(),DNSPCheck.isSelected());
			m_RomaConfig.WriteTransport();

			//update the primary location in the Environment table
			UpKey.addElement("KXCNODENAME");
			UpVal.addElement(LocRecord.getText());
			UpKey.addElement("KXCDIR");
			UpVal.addElement(tmpStr);
			m_EnvDB.WriteValue(UpKey,UpVal);
			m_EnvDB.commitStuff();
			//store the transport protocol in the base table
			m_BaseDB.WriteStuff("TRANSPORT","MQSeries");
		
			// Runs RomaConfig.ConfigureRoma for the codes xc, xc1, bx and xm in that order, then
			// SetTransport for xc1.
			m_RomaConfig.ConfigureRoma("xc");
			m_RomaConfig.ConfigureRoma("xc1");
			m_RomaConfig.ConfigureRoma("bx");
			m_RomaConfig.ConfigureRoma("xm");

			m_RomaConfig.SetTransport("xc1");

			//----------------------------------------------------------//
			
			m_RomaConfig.UpdateMiscFiles(); 
		
			statusBar1.setStatusText("Configuration complete!");
			
			try {
				// With an LDAP table present the location is parsed as the local server, filling
				// the LDAP configuration port and domain; otherwise its host, port and partition
				// go to the seed panel. A value without '=' switches the matching checkbox to
				// domain mode.
				if (m_LDAPDB != null)
				{
					String result[] = m_RomaConfig.ParseLocalServer( tmpStr );
					if (result != null) 
					{
						LDAPPort.setText( result[0] );
						LDAPDomain.setText( result[1] );
						// is domain
						if ( result[1].indexOf("=") == -1 ) isLDAPDomainCheck.setSelected(true) ;
                                                    else isLDAPDomainCheck.setSelected(false) ;
					}
								
				} 
				else
				{
					String result[] = m_RomaConfig.ExtractServerInfo(tmpStr);
					if (result != null) 
					{
						Host.setText(result[0]);
						Port.setText(result[1]);
						DomainName.setText(result[2]);
						// is domain
						if ( result[2].indexOf("=") == -1 ) IsDomainCheck.setSelected(true) ;
                                                    else IsDomainCheck.setSelected(false) ;
					}
				}
			} 
                      catch (Exception e1) 
                      {
                    	  System.out.println("parsing exeception");
			}

				// Reached even when the parsing block failed, since that failure is caught locally
				// and the database writes are already done.
				if (m_bReconfigure == false)
					{
						CloseApplication();
					}
		}//try
		catch (SQLException DBe)
		{
			// SQLException is caught before the general handler so database failures get their own
			// message and log line.
			try {
			statusBar2.setStatusText("Problem encountered writing to database");
			statusBar2.setStatusTextColor(Color.red);
			System.out.println("DB exception: "+DBe.getMessage());
			} catch (Exception ee) {}
		}
		catch (Exception e1)
		{
			try {
			statusBar2.setStatusText("Problem encountered");
			statusBar2.setStatusTextColor(Color.red);
			System.out.println("other exception: "+e1.getMessage());
			} catch (Exception ee) {}
		}
		
		setCursor(this.DefaultCursor);
	}
	
	void OACancel_actionPerformed(ActionEvent e) 
	{
		CloseApplication();
	}
	void OAConfigPanel_EnableApply() 
	{
		// Validates the connector panel: a non-blank connector name and five non-blank text
		// fields, checked in screen order.
		boolean apply = false;
		String str="no problem";
		Object s=null;
		// The selected item of the editable combo may be typed text; a null or blank value fails
		// the first check.
		s = (String)OAConnector.getSelectedItem();
		if (s == null || ((String)s).trim().length() == 0) {
			str="Invalid connector name";
		} else if (OABElement.getText().trim().length() == 0) {
			str="Invalid business element name";
		} else if (OAClient.getText().trim().length() == 0) {
			str="Invalid client name";
		} else if (OAGetP.getText().trim().length() == 0) {
			str="Invalid get profile name";
		} else if (OAPutP.getText().trim().length() == 0) {
			str="Invalid put profile name";
		} else if (OAErrorP.getText().trim().length() == 0) {
			str="Invalid error profile name";
		} else {
			apply = true;
		}
		try 
		{
			statusBar1.setStatusText("Set Object Access options.");
			if (apply) 
			{
				if (m_bReconfigure==true)
					statusBar2.setStatusText("Press Apply to set values.");
				else
					statusBar2.setStatusText("Press OK to set values.");
				statusBar2.setStatusTextColor(Color.blue);
				OAApply.setEnabled(true);
			}
			else
			{
				statusBar2.setStatusText(str+"!");
				statusBar2.setStatusTextColor(Color.red);
				OAApply.setEnabled(false);
			}
		} 
		catch (Exception e1) 
		{
		}
	}

	void XMLExportRadio_itemStateChanged(ItemEvent e) 
	{
		XMLExportRadio_itemStateChanged_Interaction1(e);
  }

	void XMLExportRadio_itemStateChanged_Interaction1(ItemEvent e) 
  {
		try 
		{
			// Export path, label and browse button follow the export radio's state.
			XMLExportFilePath.setEnabled(XMLExportRadio.isSelected());
			XMLExportLabel.setEnabled(XMLExportRadio.isSelected());
			XMLExportLabel.repaint();
			XMLExportBrowse.setEnabled(XMLExportRadio.isSelected());
		}
		catch (Exception ex) 
		{
		}
	  MDRUtilPanel_EnableApply();
	}

	void XMLImportRadio_itemStateChanged(ItemEvent e) 
	{
		XMLImportRadio_itemStateChanged_Interaction1(e);
  }

	void XMLImportRadio_itemStateChanged_Interaction1(ItemEvent e) 
  {
		try 
		{	
			// The overwrite check, the file list with its row selection, and the browse button
			// follow the import radio's state.
			XMLImportCheck.setEnabled(XMLImportRadio.isSelected());
			JScrollPane2.setEnabled(XMLImportRadio.isSelected());
			XMLList.setEnabled(XMLImportRadio.isSelected());
			XMLList.setRowSelectionAllowed(XMLImportRadio.isSelected());
			XMLImportBrowse.setEnabled(XMLImportRadio.isSelected());
		}
		catch (Exception ex) 
		{
		}
	  MDRUtilPanel_EnableApply();
	}

	void XMLExportBrowse_actionPerformed(ActionEvent e) 
	{
		// Opens in the home directory's tmp folder with export.xml preselected and only .xml and
		// .mdr files shown.
		final JFileChooser fc = new JFileChooser();
		File curDir = new File(m_HomeDirectory+File.separator+"tmp");
		File defaultExportName = new File("export.xml");
		fc.addChoosableFileFilter(new XMLFileFilter(this));
		fc.setFileFilter(new XMLFileFilter(this));
		fc.setCurrentDirectory(curDir);
		fc.setDialogTitle("Browse Export Files");
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setSelectedFile(defaultExportName);
		int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
			File file = fc.getSelectedFile();
			// A selection with an empty name, or whose whole path is the bare default name
			// compared ignoring case, is rejected with an error dialog and the field is left
			// unchanged.
			if (file != null && file.getName().equals("") == false
							 && file.getPath().equalsIgnoreCase("export.xml")==false)
       		{XMLExportFilePath.setText(file.getPath());}
			else
	        {   
				JOptionPane.showMessageDialog(this, "Invalid File Name", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
				return;
	        }
		} 
 		else if (returnVal == JFileChooser.CANCEL_OPTION) 
 		{
 			// Cancel returns without re-validating; an error result from the chooser falls through
 			// to the validation call.
 			return;
 		}
		MDRUtilPanel_EnableApply();
	}

	void MDRUtilPanel_EnableApply() 
	{
		// Validates the metadata panel: host, port, context and user ID must be non-blank, an
		// option must be selected, export needs a file path and import needs at least one selected
		// row.
		boolean apply = false;
		String str="no problem";
		
		if (MDRHost.getText().trim().length() == 0) 
		{
			str="Invalid host name";
		} 
		else if (MDRPort.getText().trim().length() == 0) 
		{
			str="Invalid port number";
		} 
		else if (MDR_DomainName.getText().trim().length() == 0) 
		{
			str="Invalid Context";
		} 
		else if (MDRUserID.getText().trim().length() == 0) 
		{
			str="Invalid User ID";
		} 
		else if (XMLVerifyRadio.isSelected() == false 
			&& XMLDeleteRadio.isSelected() == false
			&& XMLExportRadio.isSelected() == false
			&& XMLImportRadio.isSelected() == false) 
		{
			str="Check an option";
		} 
		else if ((XMLDeleteRadio.isSelected() == true
			|| XMLImportRadio.isSelected() == true)
			&& MDRUserID.getText().trim().length() == 0) 
		{
			str="Invalid user ID";
		} 
		else if (XMLExportRadio.isSelected() == true
			&& XMLExportFilePath.getText().trim().length() == 0) 
		{
			str="Specify export file path";
		} 
		else if (XMLImportRadio.isSelected() == true
			&& XMLList.getSelectedRowCount() == 0) 
		{
			str="Select a file to import";
		} 
		else 
		{
			apply = true;
		}
		try 
		{
			statusBar1.setStatusText("MetaData Repository Utilities.");
			if (apply) {
				if (m_bReconfigure==true)
					statusBar2.setStatusText("Press Apply to run.");
				else
					statusBar2.setStatusText("Press OK to run.");
				statusBar2.setStatusTextColor(Color.blue);
				MDRApply.setEnabled(true);
			}
			else
			{
				statusBar2.setStatusText(str+"!");
				statusBar2.setStatusTextColor(Color.red);
				MDRApply.setEnabled(false);
			}
		} 
		catch (Exception e) 
		{
		}
	}
  

  void MDRUtilPanel_InitializeXML()
  {
    XMLStringTableModel model = (XMLStringTableModel)(XMLList.getModel());

    // Counting down from the row count removes the first row once per existing row.
    for (int ii=model.getRowCount(); ii-->0;) {
      model.removeAllElements(0);
      model.removeRow(0);
    }
    
    // Refills the list with every .mdr file found under m_BinHome.
    GetXMLFiles(m_BinHome);

    XMLList.getColumnModel().getColumn(0).setWidth(150);
    XMLList.getColumnModel().getColumn(1).setWidth(500);
  }

  class XMLFilter implements FilenameFilter 
  {
    public boolean accept(File dir, String s) 
    {
      // Matches .mdr or .MDR anywhere in the name, so a name like a.mdr.bak is also accepted while
      // mixed case such as a.Mdr is not.
      if (s.lastIndexOf(".mdr") != -1) return true;
      if (s.lastIndexOf(".MDR") != -1) return true;
      return false;
    }
  }

  void GetXMLFiles(String dirName)
  {
    int ii;
    XMLStringTableModel model = (XMLStringTableModel)(XMLList.getModel());

    File dir = new File(dirName);
    // dirName must be a readable directory, since File.list returns null otherwise and the length
    // access throws; matches are added before subdirectories are searched.
    String[] fileNames = dir.list(new XMLFilter());
    for (ii=0; ii<fileNames.length; ii++) {
      // Each row is the file name and its directory joined by a comma, read back at columns 0 and
      // 1.
      model.addRow(new StringBuffer().append(fileNames[ii]).append(",").append(dirName).toString());
    }

    String[] fileList = dir.list();

    for (ii=0; ii<fileList.length; ii++) {
      File dirTest = new File(dirName, fileList[ii]);
      if (dirTest.isDirectory() == true) {
        GetXMLFiles(new File(dirName, fileList[ii]).getAbsolutePath());
      }
    }
  }
  
  void MDRCancel_actionPerformed(ActionEvent e)
  {
    CloseApplication();
  }
  void MDRHost_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void MDRPort_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void MDRUserID_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }
  void XMLExportFilePath_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }
  void XMLList_mouseClicked(MouseEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void XMLImportBrowse_actionPerformed(ActionEvent e)
  {
    // Reuses m_fd to pick an import file; the selected file goes to the top of the list and is
    // selected.
    m_fd.setTitle("Open XML");
    m_fd.setMode(FileDialog.LOAD);
    m_fd.setDirectory(m_PlatformHome); 
    m_fd.setFilenameFilter(new XMLFilter()); 
    m_fd.setFile("*.xml");
    m_fd.show();
    if (m_fd.getFile() == null) return;

    XMLStringTableModel model = (XMLStringTableModel)(XMLList.getModel());
    String dir = m_fd.getDirectory();
    // Trailing separator removed, as in Browse_actionPerformed, so the join in
    // MDRApply_actionPerformed does not double it.
    if (dir.endsWith(File.separator)) dir = dir.substring(0, dir.length()-1);
    model.insertRowAt(m_fd.getFile()+"," + dir, 0);
    XMLList.setRowSelectionInterval(0, 0);
    MDRUtilPanel_EnableApply();
  }

  void XMLVerifyRadio_itemStateChanged(ItemEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void XMLDeleteRadio_itemStateChanged(ItemEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  /**
   * Runs the selected metadata operation against the host, port and context on the panel: verify,
   * import of each selected file, or export or delete with masks from XMLMaskDialog. Each branch
   * writes its status to statusBar2 and may show the results file in a ResultsDialog.
   */
  void MDRApply_actionPerformed(ActionEvent e)
  {
    String msgtxt;
    setCursor(WaitCursor);

    // All four operations share one results file, removed first so any file found there afterwards
    // was not left by an earlier run.
    String resultsPath = new StringBuffer().append(m_HomeDirectory).append("/tmp/.xResults").toString();

    File f = new File(resultsPath);
    if (f.exists() == true) {
      f.delete();
    }

    try {
        msgtxt = "The MDR utility operation is complete.\nDo you wish to view the output?";

        // Port and context are saved before the operation runs, so they persist even when it
        // fails.
        m_XMLDB.WriteValue("LDAPPORT", MDRPort.getText());
        String domaintext_req = MDR_DomainName.getText();
        m_XMLDB.WriteValue("CONTEXT", domaintext_req);

        if (XMLVerifyRadio.isSelected() == true) {
          try {
            m_RomaConfig.RunKrrcheck(MDRHost.getText(), MDRPort.getText(), domaintext_req, resultsPath);
            // Verify always shows its results, while the other operations ask first.
            ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
            dlg.setTitle("MetaData Verify Results");
            dlg.setModal(true);
            dlg.setVisible(true);
            statusBar2.setStatusText("Verify Complete.");
            statusBar2.setStatusTextColor(java.awt.Color.blue);
          }
          catch (Exception Ex2) {
            statusBar2.setStatusText("Error encountered.");
            statusBar2.setStatusTextColor(java.awt.Color.red);
          }
        } else  if (XMLImportRadio.isSelected() == true) {
          try {
            // Import Results..
            String pathName;
            String xmlPath;

            // Each selected row gives a directory in column 1 and a file name in column 0, joined
            // with File.separator; an exception on one file skips the rest and shows the error
            // status.
            int[] indices = XMLList.getSelectedRows();
            for (int jj=0; jj<indices.length; jj++) {
              xmlPath = (String)XMLList.getValueAt(indices[jj], 1);
              pathName = xmlPath+File.separator+(String)XMLList.getValueAt(indices[jj], 0);
              m_RomaConfig.RunKrrimp(MDRUserID.getText(), new String(MDRPassword.getPassword()),
                                    MDRHost.getText(), MDRPort.getText(), domaintext_req, XMLImportCheck.isSelected(), pathName, resultsPath);
            }

            if (JOptionPane.showConfirmDialog(null, msgtxt, 
                "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
              ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
              dlg.setTitle("MetaData Import Results");
              dlg.setModal(true);
              dlg.setVisible(true);
            }

            // If reconfiguring, continue configuring....
            if (m_bReconfigure == false) {
              CloseApplication();
            }
            statusBar2.setStatusText("Import Complete.");
            statusBar2.setStatusTextColor(java.awt.Color.blue);
          }
          catch (Exception Ex2) {
            statusBar2.setStatusText("Error encountered.");
            statusBar2.setStatusTextColor(java.awt.Color.red);
          }
        } else if (this.XMLExportRadio.isSelected() == true) {
          try {
            XMLMaskDialog maskdlg = new XMLMaskDialog("Specify Export Masks");
            maskdlg.setVisible(true);
            // A null m_options skips the export with no status message.
            if (maskdlg.m_options != null) {
              setCursor(WaitCursor);
              m_RomaConfig.RunKrrexp(MDRHost.getText(), MDRPort.getText(), domaintext_req,
                                      maskdlg.m_options, XMLExportFilePath.getText(), resultsPath);
              if (JOptionPane.showConfirmDialog(null, msgtxt, 
                  "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
                dlg.setTitle("MetaData Export Results");
                dlg.setModal(true);
                dlg.setVisible(true);
              }

              statusBar2.setStatusText("Export Complete.");
              statusBar2.setStatusTextColor(java.awt.Color.blue);
              setCursor(DefaultCursor);
            }
          }
          catch (Exception Ex2) {
            statusBar2.setStatusText("Error encountered.");
            statusBar2.setStatusTextColor(java.awt.Color.red);
          }
        } else if (this.XMLDeleteRadio.isSelected() == true) {
          try {
            XMLMaskDialog maskdlg = new XMLMaskDialog("Specify Delete Mask");
            maskdlg.setVisible(true);
            // As with export, a null m_options skips the delete.
            if (maskdlg.m_options != null) {
              setCursor(WaitCursor);
              m_RomaConfig.RunKrrdel(MDRHost.getText(), MDRPort.getText(), domaintext_req,
                MDRUserID.getText(), new String(MDRPassword.getPassword()), maskdlg.m_options, resultsPath);
              if (JOptionPane.showConfirmDialog(null, msgtxt, 
                  "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
                dlg.setTitle("MetaData Delete Results");
                dlg.setModal(true);
                dlg.setVisible(true);
              }
              statusBar2.setStatusText("Delete Complete.");
              statusBar2.setStatusTextColor(java.awt.Color.blue);
              setCursor(DefaultCursor);
            }
          }
          catch (Exception Ex2) {
            statusBar2.setStatusText("Error encountered.");
            statusBar2.setStatusTextColor(java.awt.Color.red);
          }
        }

    }
    catch (Exception Ex) {
      statusBar2.setStatusText("Error encountered.");
      statusBar2.setStatusTextColor(java.awt.Color.red);
    }

    setCursor(DefaultCursor);
  }
  void MDRPassword_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  /**
   * Configures the local LDAP server: collects role, host, port, domain, partition, queue, master
   * and subnet values into one write to m_LDAPDB, adds transport-specific keys, runs RomaConfig
   * setup, optionally checks a replica's master, then calls ConfigureLDAP and on success copies
   * the credentials to the seed, backup and metadata panels.
   */
  void LDAPConfigApply_actionPerformed(ActionEvent e)
  {
    setCursor(WaitCursor);

    try {
      // ReturnDBData is called on the LDAP table before any value is written.
      m_LDAPDB.ReturnDBData();
      Vector values = new Vector();
      Vector names = new Vector();
      String machine = Utilities.GetHostName();
      // Stand-alone unless Master or Replica is selected.
      String ldaptype = RomaConfig.LDAP_STANDALONE;
      if (MasterRadio.isSelected() == true) {
        ldaptype = RomaConfig.LDAP_MASTER;
      } else if (ReplicaRadio.isSelected() == true) {
        ldaptype = RomaConfig.LDAP_REPLICA;
      }
      names.addElement("LDAPTYPE");
      values.addElement(ldaptype);
      names.addElement("MACHINE");
      values.addElement(machine);
      names.addElement("LOCALHOST");
      values.addElement(machine);
      names.addElement("LDAPPORT");
      values.addElement(LDAPPort.getText());
      Port.setText(LDAPPort.getText());
      names.addElement("LDAPHOSTDN");
      // LDAPHOSTDN is the machine name and port joined by a colon, for example host1:389.
      values.addElement(new StringBuffer().append(machine).append(":").append(LDAPPort.getText()).toString());
      names.addElement("DMNNAME");
      values.addElement(LDAPDomain.getText());

      String partition = null;
      // Domain mode turns a dotted name into dc= parts: a.b.c becomes dc=a,dc=b,dc=c. Partition
      // mode, or a name with no tokens, uses the text unchanged.
      if (isLDAPDomainCheck.isSelected() == true) {
        String domainName = new String();
        StringTokenizer peerTokenizer = new StringTokenizer(LDAPDomain.getText(), ".");
        while (peerTokenizer.hasMoreTokens() == true) {

          String orgUnit = peerTokenizer.nextToken();
          if (partition != null) {
            domainName = partition;
            domainName = new StringBuffer().append(domainName).append(",").toString();
            domainName = new StringBuffer().append(domainName).append("dc=").append(orgUnit).toString();
            partition = domainName;
          } else {
            partition = new StringBuffer().append("dc=").append(orgUnit).toString();
          }
        }
      }
      if (partition == null) {
        partition = LDAPDomain.getText();
      }
      names.addElement("PARTITION");
      values.addElement(partition);

      names.addElement("LDAPQNAME");
      values.addElement(LDAPCommQueue.getText());

      names.addElement("MASTERHOST");
      values.addElement(MasterHost.getText());

      names.addElement("MASTERPORT");
      values.addElement(MasterPort.getText());

      String subnetName = (String)LDAPSubnetList.getSelectedItem();
      // The transport comes from the subnet table for the selected subnet; a missing value makes
      // the equals call below throw into the general catch.
      String transport = m_SubnetDB.ReadValue(subnetName, "TRANSPORT");

      names.addElement("SUBNET");
      values.addElement(subnetName);

      names.addElement("TRANSPORT");
      values.addElement(transport);

      // All collected keys are written in one call before the transport-specific keys.
      m_LDAPDB.WriteValue(names, values);

      // Each recognized transport records the subnet as LDAPSUBNET; the queue-manager transport
      // also copies its MQVERSION from the subnet table.
      if (transport.equals("MQSeries") == true) {
        m_LDAPDB.WriteValue("LDAPSUBNET", subnetName);
        String versionstring = m_SubnetDB.ReadValue(subnetName, "MQVERSION");
        m_LDAPDB.WriteValue("MQVERSION", versionstring);
      } else if (transport.equals("MSMQ") == true) {
        m_LDAPDB.WriteValue("LDAPSUBNET", subnetName);
      } else if (transport.equals("TIB") == true) {
        m_LDAPDB.WriteValue("LDAPSUBNET", subnetName);
        String subject = new StringBuffer().append("\"").append(m_SubnetDB.ReadValue(subnetName, "TIBSERVICE")).append("\",\"").append(m_SubnetDB.ReadValue(subnetName, "TIBDP")).append("\"").toString();
      } else if (transport.equals("BEA") == true) {
        m_LDAPDB.WriteValue("LDAPSUBNET", subnetName);
      }

      m_RomaConfig.ConfigureRoma("xs");

      // A replica whose master does not report the master role asks for confirmation; answering No
      // returns with the values above already written.
      if (ldaptype.equals(RomaConfig.LDAP_REPLICA) == true) {
        if (m_RomaConfig.GetMasterLDAPType().equals(RomaConfig.LDAP_MASTER) == false) {
          if (JOptionPane.showConfirmDialog(null, 
            "The master specified cannot be validated.\nDo you wish to continue configuration?", 
              "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.NO_OPTION) {
            setCursor(DefaultCursor);
            return;
          }
        }
      }

      // Results path under the home tmp folder, removed first so its presence after a failure
      // shows that seeding output was produced.
      String resultsPath = new StringBuffer().append(m_HomeDirectory).append("/tmp/.cResults").toString();

      File f = new File(resultsPath);
      if (f.exists() == true) {
        f.delete();
      }
      
      // Note the next call "could" take a long time
      setCursor(WaitCursor);
      // The credentials for this server and its master are passed directly; the boolean result
      // picks the success or failure handling.
      if (m_RomaConfig.ConfigureLDAP(LDAPUserID.getText(), new String(LDAPPassword.getPassword()),
                                      MasterUserID.getText(), new String(MasterPassword.getPassword()),
                                      resultsPath, isLDAPDomainCheck.isSelected()) == true) {

        statusBar2.setStatusText("LDAP Configured.");
        statusBar2.setStatusTextColor(java.awt.Color.blue);

        // Refreshes statusBar1 with the newly configured role.
        LDAPStatus();
        
        if (JOptionPane.showConfirmDialog(null, 
            "The seeding operation is complete.\nDo you wish to view the output?", 
              "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
          ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
          dlg.setModal(true);
          dlg.setVisible(true);
        }

        // Set the values in the seeding tab to correspond to the LDAP config.
        UserID.setText(LDAPUserID.getText());
        Password.setText(new String(LDAPPassword.getPassword()));
        DomainName.setText(LDAPDomain.getText());

        BackupUserID.setText(LDAPUserID.getText());
        BackupPassword.setText(new String(LDAPPassword.getPassword()));

        // The seed port is read back from the LDAP table rather than taken from LDAPPort.
        Port.setText(m_LDAPDB.ReadValue("LDAPPORT"));

        SeedPanel_UpdateSubnets();
        SetComboBoxItem(SeedSubnetList, subnetName);

        // Set the values in the Import/export tab to correspond to the LDAP config.
        MDRUserID.setText(LDAPUserID.getText());
        MDRPassword.setText(new String(LDAPPassword.getPassword()));
        MDRPort.setText(LDAPPort.getText());

        // During installation a successful configuration moves to the next step.
        if (m_bReconfigure == false) {
          CloseApplication();
        }
      } else {
        statusBar2.setStatusTextColor(java.awt.Color.red);
        // A results file means the seeding stage ran and failed; without one, the server log under
        // the platform home is offered instead when it exists.
        if (f.exists() == true) {
          statusBar2.setStatusText("Seeding error encountered.");

          if (JOptionPane.showConfirmDialog(null, 
            "The LDAP seeding operation encountered errors.\nDo you wish to view the output?", 
              "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
            dlg.setModal(true);
            dlg.setVisible(true);
          }

        } else {
          statusBar2.setStatusText("LDAP error encountered.");

          String fname = new StringBuffer().append(m_PlatformHome).append("/ldap/cfg/kxsserv.log").toString();
          f = new File(fname);

          if (f.exists() == true) {

            if (JOptionPane.showConfirmDialog(null, 
              "The LDAP server would not start.\nDo you wish to view the log?", 
                "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
              ResultsDialog dlg = new ResultsDialog(fname, m_PlatformHome);
              dlg.setModal(true);
              dlg.setTitle(fname);
              dlg.setVisible(true);
            }
          }
        }
      }
      setCursor(DefaultCursor);
    }
    catch (ArrayIndexOutOfBoundsException fe) {
      // Errors are reported by kind, array index, SQL, then any other, each with its own status
      // text.
      try {
        System.out.println(new StringBuffer().append("ArrayIndexOutOfBoundsException Exception encountered: ").append(fe.getMessage()).toString());
        statusBar2.setStatusText("Progam error encountered.");
        statusBar2.setStatusTextColor(java.awt.Color.red);
      }
      catch (Exception e2) {
      }
    }
    catch (SQLException fe) {
      try {
        System.out.println(new StringBuffer().append("SQL Exception encountered: ").append(fe.getMessage()).toString());
        statusBar2.setStatusText("SQL Error encountered.");
        statusBar2.setStatusTextColor(java.awt.Color.red);
      }
      catch (Exception e2) {
      }
    }
    catch (Exception f) {
      try {
        statusBar2.setStatusText("Error encountered.");
        statusBar2.setStatusTextColor(java.awt.Color.red);
      }
      catch (Exception e2) {
      }
    }
    setCursor(DefaultCursor);
  }

  //Seeds the selected LDIF files, or adds a node or bridge
  void ApplyButtonSeed_actionPerformed(ActionEvent event)
  {
    // Seeds the LDAP directory: port, domain and partition are saved to the seed table first, then
    // either a node or bridge dialog runs, or subnet and transport values are saved and every
    // selected LDIF file is seeded in turn.
    setCursor(WaitCursor);
    try
    {
      String DNRDN;
      //Write LDAP port, domain name and partition to the seed database
      m_SeedDB.WriteValue("LDAPPORT", Port.getText());
      m_SeedDB.WriteValue("DMNNAME", DomainName.getText());
      DNRDN = null;
      // Same conversion as in LDAPConfigApply_actionPerformed: a dotted domain becomes
      // comma-joined dc= parts, otherwise the text is used as is.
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
        // Returns early without reaching the final setCursor; SeedPanel_AddNode and
        // SeedPanel_AddBridge restore the default cursor themselves.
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
      // The transport comes from the subnet table; a null value makes the equals calls below throw
      // into the outer catch.
      String Transport = m_SubnetDB.ReadValue(SubnetName, "TRANSPORT");
      m_SeedDB.WriteValue("SUBNET", SubnetName);
      m_SeedDB.WriteValue("TRANSPORT", Transport);
      // LDAPQMGR depends on the transport: the subnet's queue manager, the seed host, a quoted
      // service and daemon:port pair, or the group name. Example: service 7500 and daemon tcp:7500
      // give "7500","tcp:7500" with the quotes.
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
      // The seed results file is removed before seeding starts.
      File file = new File(SeedResults);
      if (file.exists()) {
        file.delete();
      }

      // Get list of selected LDIF files and seed them...
      int iResults, iRowNo;
      int Rows[];
      boolean bGood = false;
      boolean bFailed = false;
      Rows = LDIFList.getSelectedRows();
      //Reorder rows so that seeding kxscsldf.ldf file occurs first.
      for (iRowNo = 0; iRowNo < Rows.length; iRowNo++) {
        // Moves the first kxscsldf.ldf row to the front by swapping it with the first selected
        // row. Example: rows 3, 5, 7 with that file at row 7 become 7, 5, 3.
        if (((String)LDIFList.getValueAt(Rows[iRowNo], 0)).equals("kxscsldf.ldf") && iRowNo > 0) {
            int i = Rows[0];
            Rows[0] = Rows[iRowNo];
            Rows[iRowNo] = i;
            break;
        }
      }
      // SetTransport for xc1 runs once before the seeding loop.
      m_RomaConfig.SetTransport("xc1");
      for (iRowNo = 0; iRowNo < Rows.length; iRowNo++)
      {
        String LDIFFile = "";
        String LDIFPath = "";
        try
        {
          // Each file is processed separately; a failure sets bFailed but the loop continues with
          // the next file.
          LDIFFile = (String)LDIFList.getValueAt(Rows[iRowNo], 0);
          LDIFPath = (String)LDIFList.getValueAt(Rows[iRowNo], 2);
          m_RomaConfig.UpdateLDIFFormat(LDIFPath + File.separator + LDIFFile);
          m_RomaConfig.SeedFile(LDIFFile, LDIFPath, UserID.getText(), new String(Password.getPassword()),
          Host.getText(), Port.getText(), SeedResults, false, true);
          bGood = true;
        }
        catch (Exception exLDIFLoop)
        {
          bFailed = true;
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
      // Success needs at least one seeded file and no failures; with no rows selected bGood stays
      // false and the error status is shown. During installation a success closes this step first.
      if (bGood && !bFailed)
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

  /**
   * Static focus adapter holding the frame; its three chains test different sources, so at most
   * one handler runs per event.
   */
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

    /**
     * Only the LDAP configuration and utilities panels have show handlers; other registered
     * sources pass through without action.
     */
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
    // Maps the local LDAP type from RomaConfig to a status line for statusBar1 and returns the raw
    // type; a type other than the three role constants reads as not configured.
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
    // Only RomaConfig.LDAP_NONE disables the utilities; any other type, including an unrecognized
    // one, enables all three radios.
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

  /**
   * Runs the selected utility. A non-zero result from BackupLDAP is turned into an exception so it
   * shows the error status; unconfigure and delete refresh the utility radios afterwards. Success
   * leaves statusBar2 as it was.
   */
  void UtilApply_actionPerformed(ActionEvent event)
  {
    setCursor(WaitCursor);
    try
    {
      if (BackupRadio.isSelected())
      {
        if (m_RomaConfig.BackupLDAP(BackupFilePath.getText(), BackupUserID.getText(), new String(BackupPassword.getPassword())) != 0)
          throw new Exception("ldapback failed");
      }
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
      statusBar2.setStatusText("Error encountered.");
      statusBar2.setStatusTextColor(Color.red);
    }
    setCursor(DefaultCursor);
  }

  /**
   * Each transport radio's item event re-runs SelectTransport, which reads all four radios.
   */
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

  /**
   * Enables only the selected transport's fields and labels, sets Tran_Subnet to that transport's
   * fixed subnet name and re-validates. If no radio is selected, every transport field is disabled
   * and Tran_Subnet keeps its text.
   */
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
    // Labels are repainted explicitly after their enabled state changes.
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

	//////////////////////////////////////////////////////////// 
	// PANEL:	Roma Transport Configuration
	/////////

	void TransportPanel_EnableApply() {
		// Validates the transport panel: LDAP port, host and partition, partition syntax, a
		// selected transport, that transport's fields and the subnet name. The while loop runs
		// once, and each break jumps straight to the status update with the failing check's
		// message.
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
			// strError is set before each test so a break leaves the matching message.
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
				// Only a colon in the first or last position is rejected; text without a colon
				// passes. Example: tcp:7500 passes, :7500 fails, and 7500 passes.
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

	/**
	 * Saves the transport settings: old environment keys are deleted, the subnet becomes
	 * DEFSUBNET, ServerPath is rebuilt from host, port and partition, and the selected transport's
	 * values go to the environment and subnet tables. Both subnet lists are then rebuilt with the
	 * new subnet selected.
	 */
	void TransApply_actionPerformed(ActionEvent e) {
		setCursor(WaitCursor);
		try {
			// The three environment keys are deleted first, so a transport that writes none of
			// them leaves them absent.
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
			// The path joins the host, port and converted partition after a fixed context prefix,
			// the same shape as the constructor's default path.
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
				m_SubnetDB.WriteValue(subnet,"TIBHOST",       Tran_TIB_Host.getText());
				String service = Tran_TIB_Service.getText();

				m_SubnetDB.WriteValue(subnet,"TIB_SERVICE",service);
				// TIB_NET_DMN is the quoted host and daemon:port when a service is set, else a
				// leading comma and the quoted daemon:port. Example: host h1 with tcp:7500 gives
				// "h1","tcp:7500"; with no service it is ,"tcp:7500".
				String s1 = ",\"" ;
				if( service != null && service.length() != 0 )
					s1 = "\"" + Tran_TIB_Host.getText() +"\"" + ",\"";
				String val = s1 + Tran_TIB_DP.getText() + "\"";
				m_SubnetDB.WriteValue(subnet, "TIB_NET_DMN",val);
			}//else if
			else if ( Tran_BEA_Radio.isSelected() ) {
				m_SubnetDB.WriteValue(subnet,"TRANSPORT",		"BEA");
				m_SubnetDB.WriteValue(subnet,"BEAGROUP",    Tran_BEA_Group.getText());
			}//else if
			statusBar1.setStatusText("Transport set complete!") ;

			// Both subnet lists are rebuilt and the saved subnet selected so the other panels see
			// it at once.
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

	/**
	 * Refills the seed subnet combo with every subnet name; a null list leaves it empty. Filling
	 * an empty default combo model selects the first name added.
	 */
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
	/**
	 * Like SeedPanel_UpdateSubnets but skips subnets whose transport matches, ignoring case, the
	 * literal TransApply_actionPerformed writes for Tran_MSMQ_Radio. A subnet without a TRANSPORT
	 * value throws and stops the fill, leaving the names added so far.
	 */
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
	/**
	 * Opens the detail dialog matching the selected subnet's transport, then rebuilds the seed
	 * list. On OK the dialog's subnet is selected; otherwise the rebuilt list keeps the first name
	 * it received.
	 */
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
	/**
	 * Same as SeedSubnetDetailsButton_actionPerformed for the LDAP subnet list, which is rebuilt
	 * with its transport filter.
	 */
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
	/**
	 * Key adapters react to key release so the field text already includes the typed character
	 * when validation reads it.
	 */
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

	/**
	 * Opens the node dialog in mode 1 with this frame as owner; the dialog is modal, so the wait
	 * cursor stays until it closes.
	 */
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

	/**
	 * Enables the LDIF list, browse button, subnet controls and their labels only in LDIF mode,
	 * then re-validates.
	 */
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

	// The Status Bar, used for displaying hints & status. All of the above can
	// use it's services.

	void SeedPanel_AddNode() {
		// User clicked Node
		setCursor(WaitCursor); // set to wait cursor
		//note that this Frame is the parent, and is normal
		RomaNodeDialog dlg = new RomaNodeDialog(0,
				"Set Node Attributes", this);
		dlg.setModal(true); // makes sure this frame is blocked while node dialog is displayed
		// The modal dialog receives the seed panel's credentials and server through public fields,
		// set before setVisible, which blocks until it closes.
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
		// Same hand-off of credentials and server as SeedPanel_AddNode.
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

		// A null ServerPath on the dialog means it was cancelled and the field is left unchanged.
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

		// Matching ignores case and selects the existing entry. If nothing matches,
		// setSelectedItem is used: a non-editable combo ignores a value not in its list, while an
		// editable one shows it. A null str matches nothing and clears the selection. Items must
		// be Strings for the cast.
		for (int i = 0; i < cb.getItemCount(); i++) {
			if (((String) cb.getItemAt(i)).equalsIgnoreCase(str)) {
				cb.setSelectedIndex(i);
				return;
			}
		}

		// If we get here, then the String is not found in the combo box list
		cb.setSelectedItem(str);
	}

	/**
	 * Writes the five connector fields under the connector name in m_ConnectorDB, records that
	 * name in m_OADB and configures xc and bo, then closes the step during installation, or
	 * rebuilds and reselects the connector list when reconfiguring.
	 */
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
			// OAConnector has an item listener, so clearing and refilling the list can trigger
			// OAConfigPanel_ConnectorChange as the selection changes.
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
			// Loads the selected connector's five stored values into the text fields; a null
			// selection returns at once, skipping the re-validation at the end.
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
		// The counter acts as a flag: it becomes 1 only when all four fields are non-blank.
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
			// The gateway name goes to the seed table, where InitializeFromDB reads it back; the
			// three paths go to the gateway table before sw and xc are configured.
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

		// Creates a new subnet of this kind; the subnet lists are refreshed the next time the LDAP
		// or seed tab is selected.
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
		// The counter gates each later group: a passing earlier check leaves it at 1, each enabled
		// group resets it to 0 and sets it back only if its connector and host are non-blank, and
		// a group whose label is disabled is skipped. Example: security on with a 3-character key
		// fails at once and no group is checked.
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
			// An empty key is stored when encryption is off; only groups whose labels are enabled,
			// meaning their library was found, are written.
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

		// Unchecking clears the key text before the panel is re-validated.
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
