/*
 * Edits one CMS's stored configuration record in a modal Swing dialog. The constructor loads the
 * record named by its argument from the kmsenv file into the static CMS_* strings, fills the
 * widgets and shows itself. Primary and hot standby protocols each use three tabs that share one
 * combo box and card panel, and each tab's choice is kept in CMS_protocolN or CMS_protocolN_HS.
 * Save copies the widgets back into the statics and writes them through bConfigUtil and configCMS,
 * then edits KDS_RUN, the TEC keys and the SOAP hub list; Reload re-reads a named record.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;
import com.candle.JWrappingLabel;
import com.candle.StringComboBoxModel;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * Every configuration value is a public static field, so it outlives the dialog, is shared by all
 * instances and can be read by other classes. The constructor and Reload overwrite the statics
 * from the record, and tab changes and Save overwrite them from the widgets. Cancel leaves
 * whatever was last written.
 */
public class jconfig_cms extends JDialog implements Constants
{
    /**
     * Each CMS_* string mirrors one record key as returned by DB.GetValue, for example
     * CMS_port_number is PORTNUMBER and CMS_cell_name is CELLNAME. Later code calls equals or
     * length on most of them without a null check, so the record is expected to give a non-null
     * string for every key read here.
     */
    public static String CMS_port_number = null;
    public static String CMS_cell_name = null;
    public static String CMS_host_name = null;
    public static String CMS_network = null;
    public static String CMS_audit = null;
    public static String CMS_netname = null;
    public static String CMS_luname = null;
    public static String CMS_logmode = null;
    public static String CMS_cmstype = null;
    public static String CMS_fto = null;
    public static String CMS_mirror = null;
    public static String CMS_mirrorcms = null;
    public static String CMS_primaryip = null;
    public static String CMS_HSnetwork = null;
    /**
     * Starts as the empty string rather than null. Loading also turns a null read into "" and then
     * replaces an empty value with the default path CandleHome/tables/<cell name>/partition.txt.
     */
    public static String CMS_KDC_PartitionFile = "";
    public static String CMS_bk1networkprotocol = null;
    public static String CMS_bk2networkprotocol = null;
    public static String CMS_ippipeportnumber = null;
    public static String CMS_ipspipeportnumber = null;
    public static String CMS_kdc_partitionname = null;
    public static String CMS_bk1hsnetworkprotocol = null;
    public static String CMS_bk2hsnetworkprotocol = null;
    public static String CMS_hsnetname = null;
    public static String CMS_hsluname = null;
    public static String CMS_hslogmode = null;
    public static String CMS_hsportnumber = null;
    public static String CMS_hsippipeportnumber = null;
    public static String CMS_hsipspipeportnumber = null;
    public static String CMS_security = null;
    public static String CMS_soapcapable = null;
    public static String CMS_enablesoap = null;
    public static String CMS_DB2Type = null;
    public static String CMS_DB2Instance = null;
    public static String CMS_DB2Home = null;
    public static String CMS_BinArch = null;
    public static String CMS_Architecture = null;
    public static String CMS_TEC_EIF = null;
    public static String CMS_TEC_Host = null;
    public static String CMS_TEC_Port = null;
    public static String CMS_Workflow = null;
    /**
     * Binary architecture and architecture of the record as first loaded from hostDB. Save writes
     * them into the renamed target's record when that record already existed and its BINARCH
     * differs.
     */
    public static String CurBinarch = null;
    public static String CurArchitecture = null;

    /**
     * Set true in Save when a rename targets a name whose tables directory already exists. Nothing
     * in this class sets it back to false, so it stays true for the rest of this dialog's life.
     */
    public boolean CMSExist = false;

    /**
     * The most recently constructed dialog. The constructor assigns it first, and the Save and
     * Reload handlers set the wait and default cursors on it rather than on this.
     */
    static jconfig_cms config_cms1 = null;
    /**
     * CardLayout of JPanel8 that flips between the hub card and the remote card. It is taken near
     * the end of the constructor and used afterwards by the Hub and Remote radio handlers and by
     * Reload.
     */
    CardLayout c2;
    /**
     * Cell name as loaded. Save compares it with the edited name to decide whether to run the
     * rename, and Reload resets it to the record it fetched.
     */
    public String OldCMSName = null;
    public Frame config_cms_parent;
    public boolean FirstTime = false;

    /**
     * Declared as DatabaseUtils but also assigned DBUtils objects, so DBUtils is a subtype of
     * DatabaseUtils. A new object is created for each load or save rather than reused.
     */
    DatabaseUtils DB = null;

    /**
     * Display names of the three primary protocol tabs. Each holds one of "TCP/IP", "SNA",
     * "IP.PIPE", "IP.SPIPE" or "None", or "" while a tab's choice is unknown. getProtoForDisplay
     * fills them from the stored network fields and getProtoForDB maps them back.
     */
    public static String CMS_protocol1 = "";
    public static String CMS_protocol2 = "";
    public static String CMS_protocol3 = "";

    /**
     * Same meaning as the three fields above, for the hot standby tabs on the Advanced Settings
     * page.
     */
    public static String CMS_protocol1_HS = "";
    public static String CMS_protocol2_HS = "";
    public static String CMS_protocol3_HS = "";

    /**
     * The four real protocols in display order. Tabs 2 and 3 rebuild their combo list from this
     * array minus the protocols already taken by earlier tabs, and then append "None".
     */
    public static String[] allProto =
            {"TCP/IP", "SNA", "IP.PIPE", "IP.SPIPE"};

    /**
     * Records whether hot standby Protocol 3 was enabled when enableAdvTabs(false) disabled all
     * three tabs. A later enableAdvTabs(true) can then restore that one tab instead of enabling it
     * blindly.
     */
    public static boolean isTab3Enabled = false;
    /**
     * getTCPVals sets this false after showing its own port error dialog, so Save skips the
     * second, generic empty-field message. Save sets it back to true after checking it.
     */
    public static boolean shoEmptyFieldErrorMsg = true;
    /**
     * Index of the protocol tab whose combo selection has not yet been stored. The tab-change
     * handler writes the combo's current item into CMS_protocol1, 2 or 3 for this index before
     * acting on the new tab. prevTab_HS does the same for the hot standby tabs.
     */
    public static int prevTab = 0;
    public static int prevTab_HS = 0;

    /**
     * Builds the full widget tree, loads the record named name, fills the widgets and shows the
     * dialog as its last step. bln is the JDialog modal flag, so when it is true the constructor
     * does not return until the dialog is hidden or disposed. If the env file is empty or a
     * DBUtils check fails, it prints an error and returns before showing anything.
     */
    public jconfig_cms(Frame f, String title, String name, boolean bln, boolean FirstTime1)
    {
        super(f, bln);
        config_cms_parent = f;
        // Assigned before any listener is attached, because the handlers reach this dialog through
        // the static reference.
        config_cms1 = this;
        setTitle(title);
        FirstTime = FirstTime1;
        // With a null layout every component below is placed with setBounds. Moving or resizing
        // one means adjusting its neighbours' coordinates by hand.
        getContentPane().setLayout(null);
        // Content size in pixels. addNotify adds the window insets and the menu bar height on top
        // of this when the peer is first created.
        setSize(430,589);
        // Calls the override below; with false it skips the centring and only passes the call
        // through.
        setVisible(false);
        OKbutton.setText("Save");
        // The Reload button below reuses this action command. SymMouse picks the handler by
        // comparing the event source, so the command text does not decide which action runs.
        OKbutton.setActionCommand("OK  ");
        OKbutton.setBorder(bevelBorder3);
        getContentPane().add(OKbutton);
        OKbutton.setBounds(345,36,72,24);
        HelpButton.setText("Help  ");
        HelpButton.setActionCommand("Help  ");
        HelpButton.setBorder(bevelBorder3);
        getContentPane().add(HelpButton);
        HelpButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        HelpButton.setBounds(345,135,72,24);
        CancelButton.setText("Cancel ");
        CancelButton.setActionCommand("Cancel ");
        CancelButton.setBorder(bevelBorder3);
        getContentPane().add(CancelButton);
        CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        CancelButton.setBounds(345,180,72,24);
        JReloadButton.setText("Reload");
        JReloadButton.setActionCommand("OK  ");
        JReloadButton.setBorder(bevelBorder3);
        getContentPane().add(JReloadButton);
        JReloadButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        JReloadButton.setBounds(345,70,72,24);
        {String[] items = new String[4];
            items[0] = "TCP/IP";
            items[1] = "SNA";
            items[2] = "IP.PIPE";
            items[3] = "IP.SPIPE";
            stringComboBoxModel1.setItems(items);
        }
        {String[] items = new String[4];
            items[0] = "TCP/IP";
            items[1] = "SNA";
            items[2] = "IP.PIPE";
            items[3] = "IP.SPIPE";
            stringComboBoxModel2.setItems(items);
        }
        // JTabbedPane1 holds Basic Settings at index 0, Advanced Settings at 1 and TEC at 2. The
        // Hub and Remote handlers enable and disable index 2.
        JTabbedPane1.setBorder(emptyBorder1);
        getContentPane().add(JTabbedPane1);
        JTabbedPane1.setBounds(13,10,320,569);

        JPanelBasic.setLayout(null);
        JTabbedPane1.add(JPanelBasic);
        JPanelBasic.setBounds(2,27,315,472);
        JPanel7.setBorder(bevelBorder1);
        JPanel7.setLayout(null);
        JPanelBasic.add(JPanel7);
        JPanel7.setBounds(10,10,296,60);
        // JButtonGroupPanel2 holds the Hub and Remote radio buttons. Save chooses between *LOCAL
        // and *REMOTE from JRadioButtonHub.isSelected alone.
        JButtonGroupPanel2.setLayout(new GridLayout(1,0,0,0));
        JPanel7.add(JButtonGroupPanel2);
        JButtonGroupPanel2.setBounds(20,28,260,25);
        JRadioButtonHub.setText("Hub");
        JRadioButtonHub.setActionCommand("TCP/IP");
        JRadioButtonHub.setSelected(true);
        JButtonGroupPanel2.add(JRadioButtonHub);
        JRadioButtonHub.setFont(new Font("Dialog", Font.PLAIN, 12));
        JRadioButtonHub.setBounds(0,0,130,25);
        JRadioButtonRemote.setText("Remote");
        JRadioButtonRemote.setActionCommand("SNA");
        JButtonGroupPanel2.add(JRadioButtonRemote);
        JRadioButtonRemote.setFont(new Font("Dialog", Font.PLAIN, 12));
        JRadioButtonRemote.setBounds(130,0,130,25);
        JLabel3.setText("  TEMS Type");
        JLabel3.setBorder(etchedBorder1);
        JPanel7.add(JLabel3);
        JLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel3.setBounds(2,2,100,20);
        // JPanel8 is a card stack. "card5" carries the name and host fields used for a hub, and
        // "card6" carries the name and hub host fields used for a remote. Loading fills both name
        // fields with the same value, and Save reads only the pair that belongs to the selected
        // radio button.
        JPanel8.setLayout(new CardLayout(0,0));
        JPanelBasic.add(JPanel8);
        JPanel8.setBounds(10,80,296,90);
        JPanel6.setBorder(bevelBorder1);
        JPanel6.setLayout(null);
        JPanel8.add("card5",JPanel6);
        JPanel6.setBounds(0,0,296,90);
        JNameLabel.setText("TEMS Name :");
        JPanel6.add(JNameLabel);
        JNameLabel.setForeground(java.awt.Color.black);
        JNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        JNameLabel.setBounds(20,16,100,16);
        JCMSName.setSelectionColor(new Color(204,204,255));
        JCMSName.setSelectedTextColor(java.awt.Color.black);
        JCMSName.setCaretColor(java.awt.Color.black);
        JCMSName.setBorder(bevelBorder4);
        JCMSName.setDisabledTextColor(new Color(153,153,153));
        JPanel6.add(JCMSName);
        JCMSName.setBounds(126,14,149,22);
        JLabel2.setText("Host Name :");
        JPanel6.add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel2.setBounds(20,55,100,20);
        JHostName.setSelectionColor(new Color(204,204,255));
        JHostName.setSelectedTextColor(java.awt.Color.black);
        JHostName.setCaretColor(java.awt.Color.black);
        JHostName.setBorder(bevelBorder4);
        JHostName.setDisabledTextColor(new Color(153,153,153));
        JPanel6.add(JHostName);
        JHostName.setBounds(126,53,149,22);
        JPanel9.setBorder(bevelBorder1);
        JPanel9.setLayout(null);
        JPanel8.add("card6",JPanel9);
        JPanel9.setBounds(0,0,296,90);
        // The remote card starts hidden; c2.show switches cards once the CMS type is known.
        JPanel9.setVisible(false);
        JLabel8.setText("Hub Hostname :");
        JPanel9.add(JLabel8);
        JLabel8.setForeground(java.awt.Color.black);
        JLabel8.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel8.setBounds(20,55,100,16);
        JHubhost.setSelectionColor(new Color(204,204,255));
        JHubhost.setSelectedTextColor(java.awt.Color.black);
        JHubhost.setCaretColor(java.awt.Color.black);
        JHubhost.setBorder(bevelBorder4);
        JHubhost.setDisabledTextColor(new Color(153,153,153));
        JPanel9.add(JHubhost);
        JHubhost.setBounds(126,53,149,22);
        JLabel12.setText("TEMS Name :");
        JPanel9.add(JLabel12);
        JLabel12.setForeground(java.awt.Color.black);
        JLabel12.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel12.setBounds(20,16,100,16);
        JCMSNameR.setSelectionColor(new Color(204,204,255));
        JCMSNameR.setSelectedTextColor(java.awt.Color.black);
        JCMSNameR.setCaretColor(java.awt.Color.black);
        JCMSNameR.setBorder(bevelBorder4);
        JCMSNameR.setDisabledTextColor(new Color(153,153,153));
        JPanel9.add(JCMSNameR);
        JCMSNameR.setBounds(126,14,149,22);
        // JTabbedPane2 has three protocol tabs but only one set of controls: JPanel_Layout,
        // JLabel1 and JComboBox_Priority. The tab handlers add that set to the newly shown tab
        // panel. A Swing component has only one parent, so adding it there removes it from the
        // previous tab.
        JTabbedPane2.setBorder(emptyBorder1);
        JPanelBasic.add(JTabbedPane2);
        JTabbedPane2.setBounds(11,185,293,243);
        JPanel_Priority1.setLayout(null);
        JTabbedPane2.add(JPanel_Priority1);
        JPanel_Priority1.setBounds(2,27,288,213);
        JPanel_Layout.setBorder(bevelBorder1);
        // JPanel_Layout holds one card per protocol: "card1" TCP/IP, "card2" SNA, "card3" IP.PIPE
        // and "card4" IP.SPIPE. The combo handlers switch cards by calling setVisible on the four
        // panels rather than CardLayout.show.
        JPanel_Layout.setLayout(new CardLayout(0,0));
        JPanel_Priority1.add(JPanel_Layout);
        JPanel_Layout.setBounds(7,39,274,167);
        JPanel_TCPIP.setLayout(null);
        JPanel_Layout.add("card1",JPanel_TCPIP);
        JPanel_TCPIP.setFont(new Font("Dialog", Font.PLAIN, 11));
        JPanel_TCPIP.setBounds(2,2,270,163);
        JLabel5.setText("Port Number:");
        JPanel_TCPIP.add(JLabel5);
        JLabel5.setForeground(java.awt.Color.black);
        JLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel5.setBounds(16,72,100,20);
        JPortnumber.setSelectionColor(new Color(204,204,255));
        JPortnumber.setSelectedTextColor(java.awt.Color.black);
        JPortnumber.setCaretColor(java.awt.Color.black);
        JPortnumber.setBorder(bevelBorder4);
        JPortnumber.setDisabledTextColor(new Color(153,153,153));
        JPanel_TCPIP.add(JPortnumber);
        JPortnumber.setBounds(119,72,127,22);
        JLabel7.setText(" TCP/IP Settings");
        JLabel7.setBorder(etchedBorder1);
        JPanel_TCPIP.add(JLabel7);
        JLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel7.setBounds(0,0,116,19);
        JPanell_SNA.setLayout(null);
        JPanel_Layout.add("card2",JPanell_SNA);
        JPanell_SNA.setBounds(2,2,270,163);
        JPanell_SNA.setVisible(false);
        JLabel6.setText("LU Name:");
        JPanell_SNA.add(JLabel6);
        JLabel6.setForeground(java.awt.Color.black);
        JLabel6.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel6.setBounds(16,79,100,20);
        JLUName.setSelectionColor(new Color(204,204,255));
        JLUName.setSelectedTextColor(java.awt.Color.black);
        JLUName.setCaretColor(java.awt.Color.black);
        JLUName.setBorder(bevelBorder4);
        JLUName.setDisabledTextColor(new Color(153,153,153));
        JPanell_SNA.add(JLUName);
        JLUName.setBounds(120,77,127,22);
        JLabel9.setText("Net Name:");
        JPanell_SNA.add(JLabel9);
        JLabel9.setForeground(java.awt.Color.black);
        JLabel9.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel9.setBounds(17,35,100,20);
        JLabel10.setText("LOG Mode:");
        JPanell_SNA.add(JLabel10);
        JLabel10.setForeground(java.awt.Color.black);
        JLabel10.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel10.setBounds(17,120,100,20);
        JNetname.setSelectionColor(new Color(204,204,255));
        JNetname.setSelectedTextColor(java.awt.Color.black);
        JNetname.setCaretColor(java.awt.Color.black);
        JNetname.setBorder(bevelBorder4);
        JNetname.setDisabledTextColor(new Color(153,153,153));
        JPanell_SNA.add(JNetname);
        JNetname.setBounds(120,35,127,22);
        JLogmode.setSelectionColor(new Color(204,204,255));
        JLogmode.setSelectedTextColor(java.awt.Color.black);
        JLogmode.setCaretColor(java.awt.Color.black);
        JLogmode.setBorder(bevelBorder4);
        JLogmode.setDisabledTextColor(new Color(153,153,153));
        JPanell_SNA.add(JLogmode);
        JLogmode.setBounds(120,119,127,22);
        JLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel11.setText(" SNA Settings");
        JLabel11.setBorder(etchedBorder1);
        JPanell_SNA.add(JLabel11);
        JLabel11.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel11.setBounds(0,0,119,19);
        JPanel_IPPipe.setLayout(null);
        JPanel_IPSPipe.setLayout(null);
        JPanel_Layout.add("card3",JPanel_IPPipe);
        JPanel_Layout.add("card4",JPanel_IPSPipe);
        JPanel_IPPipe.setBounds(2,2,270,163);
        JPanel_IPPipe.setVisible(false);
        JPanel_IPSPipe.setBounds(2,2,270,163);
        JPanel_IPSPipe.setVisible(false);
        // The partition file and partition name fields start disabled and grey. They become
        // editable only while the address translation box is checked and the protocol cards are
        // enabled.
        J_PartitionFile.setSelectionColor(new Color(204,204,255));
        J_PartitionFile.setSelectedTextColor(java.awt.Color.black);
        J_PartitionFile.setCaretColor(java.awt.Color.black);
        J_PartitionFile.setBorder(bevelBorder4);
        J_PartitionFile.setDisabledTextColor(new Color(153,153,153));
        J_PartitionFile.setEnabled(false);
        J_PartitionFile.setBackground(java.awt.Color.lightGray);
        JPanel_IPPipe.add(J_PartitionFile);
        J_PartitionFile.setBounds(67,92,127,22);
        JLabel17.setText("Port Number:");
        JLabel17S.setText("Port Number:");
        JPanel_IPPipe.add(JLabel17);
        JPanel_IPSPipe.add(JLabel17S);
        JLabel17.setForeground(java.awt.Color.black);
        JLabel17.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel17.setBounds(15,57,100,20);
        JLabel17S.setForeground(java.awt.Color.black);
        JLabel17S.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel17S.setBounds(15,57,100,20);
        JLabel18.setText("Partition:");
        JPanel_IPPipe.add(JLabel18);
        JLabel18.setBackground(java.awt.Color.black);
        JLabel18.setForeground(java.awt.Color.black);
        JLabel18.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel18.setBounds(16,127,100,20);
        J_ippipeportnumber.setSelectionColor(new Color(204,204,255));
        J_ippipeportnumber.setSelectedTextColor(java.awt.Color.black);
        J_ippipeportnumber.setCaretColor(java.awt.Color.black);
        J_ippipeportnumber.setBorder(bevelBorder4);
        J_ippipeportnumber.setDisabledTextColor(new Color(153,153,153));
        JPanel_IPPipe.add(J_ippipeportnumber);
        J_ippipeportnumber.setBounds(125,57,127,22);
        J_ipspipeportnumber.setSelectionColor(new Color(204,204,255));
        J_ipspipeportnumber.setSelectedTextColor(java.awt.Color.black);
        J_ipspipeportnumber.setCaretColor(java.awt.Color.black);
        J_ipspipeportnumber.setBorder(bevelBorder4);
        J_ipspipeportnumber.setDisabledTextColor(new Color(153,153,153));
        JPanel_IPSPipe.add(J_ipspipeportnumber);
        J_ipspipeportnumber.setBounds(125,57,127,22);
        J_partitionname.setSelectionColor(new Color(204,204,255));
        J_partitionname.setSelectedTextColor(java.awt.Color.black);
        J_partitionname.setCaretColor(java.awt.Color.black);
        J_partitionname.setBorder(bevelBorder4);
        J_partitionname.setDisabledTextColor(new Color(153,153,153));
        J_partitionname.setEnabled(false);
        J_partitionname.setBackground(java.awt.Color.lightGray);
        JPanel_IPPipe.add(J_partitionname);
        J_partitionname.setBounds(125,127,127,22);
        JLabel19.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel19.setText(" IP.PIPE Settings");
        JLabel19.setBorder(etchedBorder1);
        JPanel_IPPipe.add(JLabel19);
        JLabel19.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel19.setBounds(0,0,119,19);
        JLabel19S.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel19S.setText(" IP.SPIPE Settings");
        JLabel19S.setBorder(etchedBorder1);
        JPanel_IPSPipe.add(JLabel19S);
        JLabel19S.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel19S.setBounds(0,0,119,19);
        JCheckBoxAddress.setText(" Use Address Translation");
        JCheckBoxAddress.setActionCommand("Use Address Translation");
        JPanel_IPPipe.add(JCheckBoxAddress);
        JCheckBoxAddress.setForeground(new Color(102,102,153));
        JCheckBoxAddress.setFont(new Font("Dialog", Font.BOLD, 12));
        JCheckBoxAddress.setBounds(16,26,204,23);
        // Starts disabled. The Modify button is enabled together with the partition fields when
        // address translation is switched on.
        JModifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        JModifyButton.setText("Modify");
        JModifyButton.setActionCommand("jbutton");
        JModifyButton.setBorder(bevelBorder3);
        JModifyButton.setToolTipText("Edit Partition File");
        JModifyButton.setEnabled(false);
        JPanel_IPPipe.add(JModifyButton);
        JModifyButton.setForeground(java.awt.Color.black);
        JModifyButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        JModifyButton.setBounds(199,92,53,22);
        // JWrappingLabel.setText declares PropertyVetoException, so the call has to sit in a try
        // block; a veto leaves the label text unset.
        try { JWrappingLabel1.setText("Partition File:"); } catch (java.beans.PropertyVetoException e) {}
        JWrappingLabel1.setNextFocusableComponent(JModifyButton);
        JWrappingLabel1.setForeground(java.awt.Color.black);
        JWrappingLabel1.setFont(new Font("Dialog", Font.PLAIN, 11));
        JPanel_IPPipe.add(JWrappingLabel1);
        JWrappingLabel1.setBackground(java.awt.Color.black);
        JWrappingLabel1.setBounds(16,87,49,30);
        JLabel1.setText("Protocol Type:");
        JPanel_Priority1.add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
        JLabel1.setBounds(9,8,120,24);
        // protoChoicesModel is the only model behind the shared combo box. Each tab handler clears
        // and refills it, so its contents follow the tab currently shown.
        JComboBox_Priority.setModel(protoChoicesModel);
        JComboBox_Priority.setBorder(bevelBorder1);
        JPanel_Priority1.add(JComboBox_Priority);
        JComboBox_Priority.setFont(new Font("Dialog", Font.PLAIN, 12));
        JComboBox_Priority.setBounds(201,8,80,22);
        // Protocol 2 and Protocol 3 start as empty panels; the shared controls are moved onto them
        // by the tab handlers.
        JPanel_Priority2.setLayout(null);
        JTabbedPane2.add(JPanel_Priority2);
        JPanel_Priority2.setBounds(2,27,288,213);
        JPanel_Priority2.setVisible(false);
        JPanel_Priority3.setLayout(null);
        JTabbedPane2.add(JPanel_Priority3);
        JPanel_Priority3.setBounds(2,27,288,213);
        JPanel_Priority3.setVisible(false);
        JTabbedPane2.setSelectedIndex(0);
        JTabbedPane2.setSelectedComponent(JPanel_Priority1);
        JTabbedPane2.setTitleAt(0,"Protocol 1");
        JTabbedPane2.setTitleAt(1,"Protocol 2");
        JTabbedPane2.setTitleAt(2,"Protocol 3");
        // The Advanced Settings page holds the primary network name, the audit, security and SOAP
        // options, hot standby, the database choice and the hot standby protocol tabs.
        JPanelAdvanced.setLayout(null);
        JTabbedPane1.add(JPanelAdvanced);
        JPanelAdvanced.setBounds(2,27,315,536);
        JPanelAdvanced.setVisible(false);
        JPanel11.setBorder(bevelBorder1);
        JPanel11.setLayout(null);
        JPanelAdvanced.add(JPanel11);
        JPanel11.setBounds(9,10,296,63);
        JLabel13.setText("  Optional Primary Network Name");
        JLabel13.setBorder(etchedBorder1);
        JPanel11.add(JLabel13);
        JLabel13.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel13.setBounds(2,2,220,20);
        JPrimaryip.setSelectionColor(new Color(204,204,255));
        JPrimaryip.setSelectedTextColor(java.awt.Color.black);
        JPrimaryip.setCaretColor(java.awt.Color.black);
        JPrimaryip.setDisabledTextColor(new Color(153,153,153));
        JPanel11.add(JPrimaryip);
        JPrimaryip.setBounds(146,30,129,22);
        JLabel14.setText("Network Name :");
        JPanel11.add(JLabel14);
        JLabel14.setForeground(java.awt.Color.black);
        JLabel14.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel14.setBounds(21,30,100,16);
        JPanel2.setBorder(etchedBorder1);
        JPanel2.setLayout(null);
        JPanelAdvanced.add(JPanel2);
        JPanel2.setBounds(9,79,300,61);
        JAuditCheckBox.setText("Configuration Auditing");
        JAuditCheckBox.setActionCommand("Audit ?");
        JPanel2.add(JAuditCheckBox);
        JAuditCheckBox.setForeground(new Color(102,102,153));
        JAuditCheckBox.setBounds(14,3,202,25);
        JSecurityCheckBox.setText("Security :  Validate User");
        JSecurityCheckBox.setActionCommand("Audit ?");
        JPanel2.add(JSecurityCheckBox);
        JSecurityCheckBox.setForeground(new Color(102,102,153));
        JSecurityCheckBox.setBounds(14,30,200,25);
        JEnableSOAP.setText("SOAP");
        JPanel2.add(JEnableSOAP);
        JEnableSOAP.setForeground(new Color(102,102,153));
        JEnableSOAP.setBounds(216,30,78,25);
        // JPanel10 holds the hot standby checkbox and two overlapping mirror fields at the same
        // position; only one of them is visible, depending on Hub or Remote.
        JPanel10.setBorder(etchedBorder1);
        JPanel10.setLayout(null);
        JPanelAdvanced.add(JPanel10);
        JPanel10.setBounds(9,146,300,67);
        JFTOCheckBox.setText("Specify Hot Standby");
        JFTOCheckBox.setActionCommand("Configure FTO Mirror Site");
        JPanel10.add(JFTOCheckBox);
        JFTOCheckBox.setForeground(new Color(102,102,153));
        JFTOCheckBox.setBounds(14,3,270,25);
        JLabel4.setText("Standby TEMS Site :");
        JPanel10.add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel4.setBounds(14,36,125,16);
        JMirror.setSelectionColor(new Color(204,204,255));
        JMirror.setSelectedTextColor(java.awt.Color.black);
        JMirror.setCaretColor(java.awt.Color.black);
        JMirror.setBorder(bevelBorder4);
        JMirror.setDisabledTextColor(new Color(153,153,153));
        JPanel10.add(JMirror);
        JMirror.setBounds(146,34,129,22);
        JMirrorCMS.setSelectionColor(new Color(204,204,255));
        JMirrorCMS.setSelectedTextColor(java.awt.Color.black);
        JMirrorCMS.setCaretColor(java.awt.Color.black);
        JMirrorCMS.setBorder(bevelBorder4);
        JMirrorCMS.setDisabledTextColor(new Color(153,153,153));
        JPanel10.add(JMirrorCMS);
        JMirrorCMS.setBounds(145,34,129,22);
        // The DB2 and INTERNAL radio buttons are added to a plain panel with no ButtonGroup. Their
        // mutual exclusion is done by hand in JDB2Database_mouseReleased and
        // JInternalDatabase_mouseReleased.
        JDB2Config.setBorder(etchedBorder1);
        JDB2Config.setLayout(null);
        JPanelAdvanced.add(JDB2Config);
        JDB2Config.setBounds(11,220,304,95);
        JDB2Database.setText("DB2");
        JInternalDatabase.setText("INTERNAL");
        JDB2Config.add(JDB2Database);
        JDB2Config.add(JInternalDatabase);
        JDB2Database.setForeground(new Color(102,102,153));
        JInternalDatabase.setForeground(new Color(102,102,153));
        JDB2Database.setBounds(10,5,50,20);
        JInternalDatabase.setBounds(80,5,90,20);
        JLabel44.setText("DB2 Instance :");
        JDB2Config.add(JLabel44);
        JLabel44.setForeground(java.awt.Color.black);
        JLabel44.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel44.setBounds(6,28,130,16);
        JLabel45.setText("DB2 Home Directory :");
        JDB2Config.add(JLabel45);
        JLabel45.setForeground(java.awt.Color.black);
        JLabel45.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel45.setBounds(6,52,130,16);
        JLabel46.setText("Data Source Name is RKCFAPLT");
        JDB2Config.add(JLabel46);
        JLabel46.setForeground(java.awt.Color.black);
        JLabel46.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel46.setBounds(6,74,2000,16);
        JDB2Box.setSelectionColor(new Color(204,204,255));
        JDB2Box.setSelectedTextColor(java.awt.Color.black);
        JDB2Box.setCaretColor(java.awt.Color.black);
        JDB2Box.setBorder(bevelBorder4);
        JDB2Box.setDisabledTextColor(new Color(153,153,153));
        JDB2Config.add(JDB2Box);
        JDB2Box.setBounds(150,52,130,18);
        // At this point CMS_DB2Home and CMS_DB2Instance still hold whatever the previous dialog
        // left in the statics, or null on first use. The constructor sets both boxes again after
        // loading the record.
        JDB2Box.setText(CMS_DB2Home);
        JInstanceBox.setSelectionColor(new Color(204,204,255));
        JInstanceBox.setSelectedTextColor(java.awt.Color.black);
        JInstanceBox.setCaretColor(java.awt.Color.black);
        JInstanceBox.setBorder(bevelBorder4);
        JInstanceBox.setDisabledTextColor(new Color(153,153,153));
        JDB2Config.add(JInstanceBox);
        JInstanceBox.setBounds(150,28,130,18);
        JInstanceBox.setText(CMS_DB2Instance);
        // JTabbedPane3 is the hot standby copy of the protocol tabs. It is built the same way as
        // JTabbedPane2, with its own shared controls JPanel_Layout_HS, JLabel27 and
        // JComboBox_Priority_HS.
        JTabbedPane3.setBorder(emptyBorder1);
        JPanelAdvanced.add(JTabbedPane3);
        JTabbedPane3.setBounds(11,330,293,200);
        JPanel_Priority1_HS.setLayout(null);
        JTabbedPane3.add(JPanel_Priority1_HS);
        JPanel_Priority1_HS.setBounds(2,27,288,136);
        JPanel_Layout_HS.setBorder(bevelBorder1);
        JPanel_Layout_HS.setLayout(new CardLayout(0,0));
        JPanel_Priority1_HS.add(JPanel_Layout_HS);
        JPanel_Layout_HS.setBounds(7,39,274,126);
        JPanel_TCPIP_HS.setLayout(null);
        JPanel_Layout_HS.add("card1",JPanel_TCPIP_HS);
        JPanel_TCPIP_HS.setBounds(2,2,270,50);
        JLabel15.setText("Port Number:");
        JPanel_TCPIP_HS.add(JLabel15);
        JLabel15.setForeground(java.awt.Color.black);
        JLabel15.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel15.setBounds(16,25,100,20);
        JPortnumber_HS.setSelectionColor(new Color(204,204,255));
        JPortnumber_HS.setSelectedTextColor(java.awt.Color.black);
        JPortnumber_HS.setCaretColor(java.awt.Color.black);
        JPortnumber_HS.setBorder(bevelBorder4);
        JPortnumber_HS.setDisabledTextColor(new Color(153,153,153));
        JPanel_TCPIP_HS.add(JPortnumber_HS);
        JPortnumber_HS.setBounds(119,25,127,22);
        // The hot standby entry fields start disabled; enableAdvTabs and enableCards_HS turn them
        // on when Specify Hot Standby is checked.
        JPortnumber_HS.setEnabled(false);
        JLabel16.setText(" TCP/IP Settings");
        JLabel16.setBorder(etchedBorder1);
        JPanel_TCPIP_HS.add(JLabel16);
        JLabel16.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel16.setBounds(0,0,116,19);
        JPanel_SNA_HS.setLayout(null);
        JPanel_Layout_HS.add("card2",JPanel_SNA_HS);
        JPanel_SNA_HS.setBounds(2,2,270,126);
        JPanel_SNA_HS.setVisible(false);
        JLabel20.setText("LU Name:");
        JPanel_SNA_HS.add(JLabel20);
        JLabel20.setForeground(java.awt.Color.black);
        JLabel20.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel20.setBounds(16,62,100,20);
        JLUName_HS.setSelectionColor(new Color(204,204,255));
        JLUName_HS.setSelectedTextColor(java.awt.Color.black);
        JLUName_HS.setCaretColor(java.awt.Color.black);
        JLUName_HS.setBorder(bevelBorder4);
        JLUName_HS.setDisabledTextColor(new Color(153,153,153));
        JPanel_SNA_HS.add(JLUName_HS);
        JLUName_HS.setBounds(120,60,127,22);
        JLabel21.setText("Net Name:");
        JPanel_SNA_HS.add(JLabel21);
        JLabel21.setForeground(java.awt.Color.black);
        JLabel21.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel21.setBounds(17,30,100,20);
        JLabel22.setText("LOG Mode:");
        JPanel_SNA_HS.add(JLabel22);
        JLabel22.setForeground(java.awt.Color.black);
        JLabel22.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel22.setBounds(17,96,100,20);
        JNetname_HS.setSelectionColor(new Color(204,204,255));
        JNetname_HS.setSelectedTextColor(java.awt.Color.black);
        JNetname_HS.setCaretColor(java.awt.Color.black);
        JNetname_HS.setBorder(bevelBorder4);
        JNetname_HS.setDisabledTextColor(new Color(153,153,153));
        JPanel_SNA_HS.add(JNetname_HS);
        JNetname_HS.setBounds(120,28,127,22);
        JLogmode_HS.setSelectionColor(new Color(204,204,255));
        JLogmode_HS.setSelectedTextColor(java.awt.Color.black);
        JLogmode_HS.setCaretColor(java.awt.Color.black);
        JLogmode_HS.setBorder(bevelBorder4);
        JLogmode_HS.setDisabledTextColor(new Color(153,153,153));
        JPanel_SNA_HS.add(JLogmode_HS);
        JLogmode_HS.setBounds(120,92,127,22);
        JLabel23.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel23.setText(" SNA Settings");
        JLabel23.setBorder(etchedBorder1);
        JPanel_SNA_HS.add(JLabel23);
        JLabel23.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel23.setBounds(0,0,119,19);
        JPanel_IPPipe_HS.setLayout(null);
        JPanel_IPSPipe_HS.setLayout(null);
        JPanel_Layout_HS.add("card3",JPanel_IPPipe_HS);
        JPanel_Layout_HS.add("card4",JPanel_IPSPipe_HS);
        JPanel_IPPipe_HS.setBounds(2,2,270,126);
        JPanel_IPPipe_HS.setVisible(false);
        JPanel_IPSPipe_HS.setBounds(2,2,270,126);
        JPanel_IPSPipe_HS.setVisible(false);
        JLabel24.setText("Port Number:");
        JPanel_IPPipe_HS.add(JLabel24);
        JLabel24S.setText("Port Number:");
        JPanel_IPSPipe_HS.add(JLabel24S);
        JLabel24.setForeground(java.awt.Color.black);
        JLabel24.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel24.setBounds(16,30,100,20);
        JLabel24S.setForeground(java.awt.Color.black);
        JLabel24S.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel24S.setBounds(16,30,100,20);
        J_ippipeportnumber_HS.setSelectionColor(new Color(204,204,255));
        J_ippipeportnumber_HS.setSelectedTextColor(java.awt.Color.black);
        J_ippipeportnumber_HS.setCaretColor(java.awt.Color.black);
        J_ippipeportnumber_HS.setBorder(bevelBorder4);
        J_ippipeportnumber_HS.setEnabled(false);
        J_ippipeportnumber_HS.setDisabledTextColor(new Color(153,153,153));
        J_ipspipeportnumber_HS.setSelectionColor(new Color(204,204,255));
        J_ipspipeportnumber_HS.setSelectedTextColor(java.awt.Color.black);
        J_ipspipeportnumber_HS.setCaretColor(java.awt.Color.black);
        J_ipspipeportnumber_HS.setBorder(bevelBorder4);
        J_ipspipeportnumber_HS.setDisabledTextColor(new Color(153,153,153));
        J_ipspipeportnumber_HS.setEnabled(false);
        JPanel_IPPipe_HS.add(J_ippipeportnumber_HS);
        JPanel_IPSPipe_HS.add(J_ipspipeportnumber_HS);
        J_ippipeportnumber_HS.setBounds(119,30,127,22);
        J_ipspipeportnumber_HS.setBounds(119,30,127,22);
        JLabel26.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel26.setText(" IP.PIPE Settings");
        JLabel26.setBorder(etchedBorder1);
        JPanel_IPPipe_HS.add(JLabel26);
        JLabel26.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel26.setBounds(0,0,119,19);
        JLabel26S.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel26S.setText(" IP.SPIPE Settings");
        JLabel26S.setBorder(etchedBorder1);
        JPanel_IPSPipe_HS.add(JLabel26S);
        JLabel26S.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel26S.setBounds(0,0,119,19);
        JLabel27.setText("Protocol Type:");
        JPanel_Priority1_HS.add(JLabel27);
        JLabel27.setForeground(java.awt.Color.black);
        JLabel27.setFont(new Font("Dialog", Font.BOLD, 12));
        JLabel27.setBounds(9,8,120,24);
        JComboBox_Priority_HS.setModel(protoChoicesModel_HS);
        JComboBox_Priority_HS.setBorder(bevelBorder1);
        JPanel_Priority1_HS.add(JComboBox_Priority_HS);
        JComboBox_Priority_HS.setFont(new Font("Dialog", Font.PLAIN, 12));
        JComboBox_Priority_HS.setBounds(201,8,80,22);
        JPanel_Priority2_HS.setLayout(null);
        JTabbedPane3.add(JPanel_Priority2_HS);
        JPanel_Priority2_HS.setBounds(2,27,288,136);
        JPanel_Priority2_HS.setVisible(false);
        JPanel_Priority3_HS.setLayout(null);
        JTabbedPane3.add(JPanel_Priority3_HS);
        JPanel_Priority3_HS.setBounds(2,27,288,136);
        JPanel_Priority3_HS.setVisible(false);
        JTabbedPane3.setSelectedIndex(0);
        JTabbedPane3.setSelectedComponent(JPanel_Priority1_HS);
        JTabbedPane3.setTitleAt(0,"Protocol 1");
        JTabbedPane3.setTitleAt(1,"Protocol 2");
        JTabbedPane3.setTitleAt(2,"Protocol 3");
        // The TEC tab holds the event integration checkbox with its host and port, plus the
        // workflow checkbox. The tab is disabled for a remote.
        JPanelTEC.setLayout(null);
        JTabbedPane1.add(JPanelTEC);
        JPanelTEC.setBounds(2,27,315,472);
        JPanelTEC.setVisible(false);
        JPanelTEC1.setBorder(bevelBorder1);
        JPanelTEC1.setLayout(null);
        JPanelTEC.add(JPanelTEC1);
        JPanelTEC1.setBounds(9,10,296,100);
        JTECEIF.setText("TEC Event Integration Facility");
        JPanelTEC1.add(JTECEIF);
        JTECEIF.setForeground(java.awt.Color.black);
        JTECEIF.setFont(new Font("Dialog", Font.PLAIN, 12));
        JTECEIF.setBounds(21,10,250,25);
        JLabelTECHost.setText("TEC Server :");
        JPanelTEC1.add(JLabelTECHost);
        JLabelTECHost.setForeground(java.awt.Color.black);
        JLabelTECHost.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabelTECHost.setBounds(21,29,100,45);
        JTECHost.setSelectionColor(new Color(204,204,255));
        JTECHost.setSelectedTextColor(java.awt.Color.black);
        JTECHost.setCaretColor(java.awt.Color.black);
        JTECHost.setBorder(bevelBorder4);
        JTECHost.setDisabledTextColor(new Color(153,153,153));
        JPanelTEC1.add(JTECHost);
        JTECHost.setBounds(115,42,150,20);
        JLabelTECPort.setText("TEC Port :");
        JPanelTEC1.add(JLabelTECPort);
        JLabelTECPort.setForeground(java.awt.Color.black);
        JLabelTECPort.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabelTECPort.setBounds(21,45,100,65);
        JTECPort.setSelectionColor(new Color(204,204,255));
        JTECPort.setSelectedTextColor(java.awt.Color.black);
        JTECPort.setCaretColor(java.awt.Color.black);
        JTECPort.setBorder(bevelBorder4);
        JTECPort.setDisabledTextColor(new Color(153,153,153));
        JPanelTEC1.add(JTECPort);
        JTECPort.setBounds(190,65,75,20);
        JPanelTEC2.setBorder(bevelBorder1);
        JPanelTEC2.setLayout(null);
        JPanelTEC.add(JPanelTEC2);
        JPanelTEC2.setBounds(9,115,296,55);
        JPanelTEC2.add(JWorkflow);
        JWorkflow.setForeground(java.awt.Color.black);
        JWorkflow.setFont(new Font("Dialog", Font.PLAIN, 12));
        JWorkflow.setBounds(21,10,22,25);
        try { JLabelWorkflow.setText("Disable Workflow Policy/Tivoli Emitter Agent Event Forwarding"); } catch (Exception e) {};
        JPanelTEC2.add(JLabelWorkflow);
        JLabelWorkflow.setForeground(java.awt.Color.black);
        JLabelWorkflow.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabelWorkflow.setBounds(43,15,220,55);
        JTabbedPane1.setSelectedIndex(0);
        JTabbedPane1.setSelectedComponent(JPanelBasic);
        // setTitleAt throws when the index has no tab. The three titles match the three tabs added
        // above, and any such exception is ignored.
        try {
            JTabbedPane1.setTitleAt(0,"Basic Settings");
            JTabbedPane1.setTitleAt(1,"Advanced Settings");
            JTabbedPane1.setTitleAt(2,"TEC");
        } catch (ArrayIndexOutOfBoundsException e) {};
        getContentPane().add(JComboBox1);
        JComboBox1.setBounds(0,0,0,0);
        {String[] items = new String[5];
            items[0] = "TCP/IP";
            items[1] = "SNA";
            items[2] = "IP.PIPE";
            items[3] = "IP.SPIPE";
            items[4] = "None";
            protoChoicesModel.setItems(items);
        }
        {String[] items = new String[5];
            items[0] = "TCP/IP";
            items[1] = "SNA";
            items[2] = "IP.PIPE";
            items[3] = "IP.SPIPE";
            items[4] = "None";
            protoChoicesModel_HS.setItems(items);
        }
        // These selections are made before the item listeners are attached a few lines below, so
        // no combo handler runs here.
        JComboBox_Priority_HS.setSelectedIndex(0);
        JComboBox_Priority.setSelectedIndex(0);

        // Buttons, radio buttons and checkboxes act on mouse release through SymMouse rather than
        // through an ActionListener. Only a mouse click reaches these handlers; activating a
        // control from the keyboard does not.
        SymMouse aSymMouse = new SymMouse(this);
        CancelButton.addMouseListener(aSymMouse);
        OKbutton.addMouseListener(aSymMouse);
        JRadioButtonHub.addMouseListener(aSymMouse);
        JRadioButtonRemote.addMouseListener(aSymMouse);
        JFTOCheckBox.addMouseListener(aSymMouse);
        JReloadButton.addMouseListener(aSymMouse);
        JModifyButton.addMouseListener(aSymMouse);
        // SymItem routes item events. A JComboBox fires one event for the deselected item and one
        // for the newly selected item, so the combo handlers run twice per change.
        SymItem lSymItem = new SymItem();
        JComboBox_Priority.addItemListener(lSymItem);
        JCheckBoxAddress.addItemListener(lSymItem);
        JComboBox_Priority_HS.addItemListener(lSymItem);
        JTECEIF.addItemListener(lSymItem);
        // SymChange routes tab changes of the two protocol tab panes to JTabbedPane2_stateChanged
        // and JTabbedPane3_stateChanged.
        SymChange lSymChange = new SymChange();
        JTabbedPane2.addChangeListener(lSymChange);
        JTabbedPane3.addChangeListener(lSymChange);
        JDB2Database.addMouseListener(aSymMouse);
        JInternalDatabase.addMouseListener(aSymMouse);

        // When the parent is one of these two frames, the JFrame1 settings are copied into
        // JFrameDNDTree first. cfgDir and the later configuration calls read
        // JFrameDNDTree.CandleHome.
        dad = config_cms_parent;
        if (dad instanceof jmanage_agents1 || dad instanceof jinstall_agents)  {
            JFrameDNDTree.CandleHome        = JFrame1.CandleHome;
            JFrameDNDTree.ConfigureHost     = JFrame1.ConfigureHost;
            JFrameDNDTree.SAPtoConfig       = JFrame1.SAPtoConfig;
            JFrameDNDTree.TXtoConfig        = JFrame1.TXtoConfig;
            JFrameDNDTree.PStoConfig        = JFrame1.PStoConfig;
            JFrameDNDTree.UMtoConfig        = JFrame1.UMtoConfig;
        }
        // cfgDir is the directory of the env file. For example, with CandleHome "/home/app" and a
        // "/" separator it becomes "/home/app/config/.ConfigData", and kmsenv is read from there.
        cfgDir = JFrameDNDTree.CandleHome + fs + "config" + fs + ".ConfigData";
        // DNDP is forced true here, so this constructor runs only the DBUtils branches and skips
        // the DatabaseUtils branches.
        DNDP = true;
        try
        {

            //==========================================================
            // Read environment settings from database
            //==========================================================
            if (DNDP) {

                // getBigKFile returns the records of the kmsenv file as a Vector. An empty or
                // missing result ends construction without showing the dialog.
                envRecs = MoreCSI.getBigKFile(cfgDir + fs + "kmsenv");

                if (envRecs == null || envRecs.isEmpty()) {
                        System.out.println("ERROR 1 - envRecs is Empty.");
                        return;
                }

                // This first DBUtils spans all records. Unlike in Reload, the FindValue result is
                // not kept here, so an unknown name is not reported at this point.
                DB = new DBUtils(envRecs);
                if (!DB.dbOK()) {
                        System.out.println("ERROR 2 - DB.dbOK() failed.");
                        return;
                }

                DB.FindValue("HostName", name);

            } else {

                try {
                        DB = new DatabaseUtils(JFrame1.CandleHome,"ms");
                        DB.FindValue("HostName", name);
                        DB.CloseDBHandles();
                } catch(ClassNotFoundException cnf) {
                } catch(SQLException se) {
                } catch(IOException ioe) {
                }
            }

            if (DNDP) {
                // The second DBUtils is scoped to the named host. Its hostDB table is kept for
                // Save and for CMSConfig, and the current BINARCH and ARCHITECTURE are captured
                // before any edits.
                DB = new DBUtils(name, envRecs) ;
                if (!DB.dbOK()) {
                    System.out.println("ERROR 3 - DB.dbOK() failed.");
                    return;
                }
                hostDB = DB.getHostDB();
                CurBinarch =
                    (String)hostDB.get("BINARCH");
                CurArchitecture =
                    (String)hostDB.get("ARCHITECTURE");
                } else {
                    DB = new DatabaseUtils(name, JFrame1.CandleHome, "ms");
                }

                CMS_port_number = DB.GetValue("PORTNUMBER");
                CMS_host_name = DB.GetValue("HOSTNAME");
                CMS_cell_name = DB.GetValue("CELLNAME");
                if (CMS_cell_name.equals("")) CMS_cell_name = name;   // not configured yet: the server takes its records' name
                // Protocol keys are stored in lower case, such as "ip" or "sna";
                // getProtoForDisplay converts them to the names the combo box shows.
                CMS_network = DB.GetValue("NETWORKPROTOCOL");
                CMS_HSnetwork = DB.GetValue("HSNETWORKPROTOCOL");
                CMS_audit = DB.GetValue("AUDIT");
                CMS_netname = DB.GetValue("NETNAME");
                CMS_luname = DB.GetValue("LUNAME");
                CMS_logmode = DB.GetValue("LOGMODE");
                CMS_cmstype = DB.GetValue("CMSTYPE");
                CMS_fto = DB.GetValue("FTO");
                CMS_mirror = DB.GetValue("MIRROR");
                CMS_mirrorcms = DB.GetValue("MIRRORCMS");
                CMS_primaryip = DB.GetValue("PRIMARYIP");
                // The DB2 settings are read even when KCF is not seeded. In that case both radio
                // buttons are cleared below, and Save does not read the DB2 text boxes.
                CMS_DB2Type = DB.GetValue("DB2TYPE");
                CMS_DB2Instance = DB.GetValue("DB2INSTANCE");
                CMS_DB2Home = DB.GetValue("DB2HOME");
                CMS_BinArch = DB.GetValue("BINARCH");
                CMS_Architecture = DB.GetValue("ARCHITECTURE");
                CMS_TEC_EIF = DB.GetValue("TEC_EIF");
                CMS_TEC_Host = DB.GetValue("TEC_HOST");
                CMS_TEC_Port = DB.GetValue("TEC_PORT");
                CMS_Workflow = DB.GetValue("WORKFLOW");

                // The shared KcfSeeded field set next receives an indexOf result: -1 when the
                // entry is absent, or its position otherwise. Every later test treats >= 0 as
                // seeded.
                String ksy = "";
                // KCF is seeded when KDS_RUN lists KCFFEPRB
                CandleConfigCMS.KcfSeeded = new CMSConfig(name, JFrame1.CandleHome, "ms", hostDB).readKBBENV("KDS_RUN").indexOf("KCFFEPRB");
                JDB2Box.setText((String)CMS_DB2Home);
                JInstanceBox.setText((String)CMS_DB2Instance);
                // SOAP capability comes from the installed product version, not from the record. A
                // version of 400 or more marks it YES both in hostDB and in CMS_soapcapable; a
                // version of 350 would give NO.
                if((Utilities.getProductVersion(JFrame1.CandleHome, JFrame1.CandleArch,"ms")>= 400))
                {
                        hostDB.put("SOAP_CAPABLE", "YES");
                        CMS_soapcapable = "YES";
                }
                else
                {
                        hostDB.put("SOAP_CAPABLE", "NO");
                        CMS_soapcapable = "NO";
                }
                CMS_enablesoap = DB.GetValue("ENABLESOAP");
                // A null partition file becomes "" so the default-path check further down can call
                // equals on it.
                CMS_KDC_PartitionFile = DB.GetValue("KDC_PARTITIONFILE");
                if (CMS_KDC_PartitionFile == null) CMS_KDC_PartitionFile = "";
                CMS_bk1networkprotocol = DB.GetValue("BK1NETWORKPROTOCOL");
                CMS_bk2networkprotocol = DB.GetValue("BK2NETWORKPROTOCOL");
                CMS_ippipeportnumber = DB.GetValue("IPPIPEPORTNUMBER");
                CMS_ipspipeportnumber = DB.GetValue("IPSPIPEPORTNUMBER");
                CMS_kdc_partitionname = DB.GetValue("KDC_PARTITIONNAME");
                CMS_bk1hsnetworkprotocol = DB.GetValue("BK1HSNETWORKPROTOCOL");
                CMS_bk2hsnetworkprotocol = DB.GetValue("BK2HSNETWORKPROTOCOL");
                CMS_hsnetname = DB.GetValue("HSNETNAME");
                CMS_hsluname = DB.GetValue("HSLUNAME");
                CMS_hslogmode = DB.GetValue("HSLOGMODE");
                CMS_hsportnumber = DB.GetValue("HSPORTNUMBER");
                CMS_hsippipeportnumber = DB.GetValue("HSIPPIPEPORTNUMBER");
                CMS_hsipspipeportnumber = DB.GetValue("HSIPSPIPEPORTNUMBER");
                CMS_security = DB.GetValue("SECURITY");

                // Handles are closed before any widget work. If GetValue throws one of the caught
                // exceptions, this call is skipped and the fields read so far keep their new
                // values.
                DB.CloseDBHandles();

        }
        catch(ClassNotFoundException cnf)
        {
        }
        catch(SQLException se)
        {
        }
        catch(IOException ioe)
        {
        }
        // When SOAP is not available the SOAP panel is hidden and the two option panels are moved
        // a few pixels lower.
        if(CMS_soapcapable.equalsIgnoreCase("NO"))
        {
                JPanelSoap.setVisible(false);
                JPanel2.setBounds(9,80,300,61);
                JPanel10.setBounds(9,151,300,67);
        }
    // Default partition file: with cell name "HUB1" and CandleHome "/home/app" this becomes
    // "/home/app/tables/HUB1/partition.txt".
    if(CMS_KDC_PartitionFile.equals(""))
        CMS_KDC_PartitionFile = JFrameDNDTree.CandleHome+ "/tables/"+CMS_cell_name + "/partition.txt";
        JPrimaryip.setText((String)CMS_primaryip);
        // A record still named "PLACEHOLDER" shows a fixed default name in both name fields, while
        // OldCMSName below keeps "PLACEHOLDER". Saving without editing the name therefore still
        // differs from OldCMSName and takes the rename path.
        if (CMS_cell_name.equals("PLACEHOLDER")) {
                    JCMSName.setText("CANDLE");
            JCMSNameR.setText("CANDLE");
        } else {
            JCMSName.setText((String)CMS_cell_name);
            JCMSNameR.setText((String)CMS_cell_name);
        }

        // A non-empty partition name means address translation is in use. Checking the box fires
        // its item listener, which is already attached and enables the partition fields and the
        // Modify button.
        if (CMS_kdc_partitionname == null) CMS_kdc_partitionname = "";
        if( CMS_kdc_partitionname.length() > 0 )
        {
            JCheckBoxAddress.setSelected(true);

        }
        else
        {
            JCheckBoxAddress.setSelected(false);
        }

        JHostName.setText((String)CMS_host_name);
        JHubhost.setText((String)CMS_host_name);
        JMirror.setText((String) CMS_mirror);
        JMirrorCMS.setText((String) CMS_mirrorcms);

        OldCMSName = CMS_cell_name;

        // Only the exact string "YES" checks these boxes; "yes", "" or any other value leaves them
        // unchecked.
        JAuditCheckBox.setSelected(false);
        if(CMS_audit.equals("YES"))
            JAuditCheckBox.setSelected(true);

        JSecurityCheckBox.setSelected(false);
        if(CMS_security.equals("YES"))
            JSecurityCheckBox.setSelected(true);

        JEnableSOAP.setSelected(false);
        if(CMS_enablesoap.equals("YES"))
            JEnableSOAP.setSelected(true);

        // The hot standby controls are first disabled, which also records the Protocol 3 tab state
        // in isTab3Enabled. They are enabled again only when FTO is "YES".
        JFTOCheckBox.setSelected(false);
        JMirror.setEnabled(false);
        JMirrorCMS.setEnabled(false);
        JLabel4.setEnabled(false);
        enableAdvTabs(false);
        if (CMS_fto.equals("YES"))
        {
            JFTOCheckBox.setSelected(true);
            JMirror.setEnabled(true);
            JMirrorCMS.setEnabled(true);
            JLabel4.setEnabled(true);
            enableAdvTabs(true);
        }

        // TEC values are copied from the record; for a remote, both TEC checkboxes are cleared
        // again further down.
        JTECEIF.setSelected(CMS_TEC_EIF.equals("YES"));
        JTECHost.setText(CMS_TEC_Host);
        JTECPort.setText(CMS_TEC_Port);
        JWorkflow.setSelected(CMS_Workflow.equals("YES"));

        // setSelected fires the item listener only when the state changes. This direct call keeps
        // the host and port fields in step even when the box stays unchecked.
        JTECEIF_itemStateChanged(null);

        c2 = (CardLayout)JPanel8.getLayout();
        // Only "*LOCAL" selects the hub layout. Any other type, including an empty one, selects
        // the remote layout, disables the TEC tab and clears both TEC checkboxes.
        if (CMS_cmstype.equals("*LOCAL"))
        {
            JRadioButtonHub.setSelected(true);
            c2.show(JPanel8, "card5");
            JLabel4.setText("Standby TEMS Site :");
            JMirror.setVisible(true);
            JMirrorCMS.setVisible(false);
            JTabbedPane1.setEnabledAt(2, true);
        }
        else
        {
            JRadioButtonRemote.setSelected(true);
            c2.show(JPanel8, "card6");
            JLabel4.setText("Standby TEMS Site :");
            JMirror.setVisible(false);
            JMirrorCMS.setVisible(true);
            JTabbedPane1.setEnabledAt(2, false);
            JTECEIF.setSelected(false);
            JWorkflow.setSelected(false);
        }
            // With KCF seeded, the radio pair follows CMS_DB2Type, and any type other than "DB2"
            // is rewritten to "INTERNAL". Without it, neither radio is selected and the DB2 boxes
            // stay disabled.
            if (CandleConfigCMS.KcfSeeded >= 0) {
                if (CMS_DB2Type.equals("DB2")){
                    JInternalDatabase.setSelected(false);
                    JDB2Database.setSelected(true);
                    enableDB2(true);
                }
                else {
                    CMS_DB2Type = "INTERNAL";
                    JInternalDatabase.setSelected(true);
                    JDB2Database.setSelected(false);
                    enableDB2(false);
                }
            }
            else
            {
                JInternalDatabase.setSelected(false);
                JDB2Database.setSelected(false);
                enableDB2(false);
            }

        // getProtoForDisplay turns the stored protocol keys into display names. The combo is
        // preselected while the model still holds five items. initProtocols then rebuilds the
        // list, selects Protocol 1 again, fills every protocol field and moves the shared controls
        // onto tab 1. The hot standby set follows the same steps.
        getProtoForDisplay();
        if (CMS_protocol1.length() > 0)
            JComboBox_Priority.setSelectedItem(CMS_protocol1);
        else
            JComboBox_Priority.setSelectedIndex(0);
        initProtocols();

        if (CMS_protocol1_HS.length() > 0)
            JComboBox_Priority_HS.setSelectedItem(CMS_protocol1_HS);
        else
            JComboBox_Priority_HS.setSelectedIndex(0);
        initProtocols_HS();

        // Shown only after everything is loaded; for a modal dialog this call blocks until Save or
        // Cancel disposes it.
        setVisible(true);

    }

    /**
     * Centres the dialog on the screen each time it is shown. With a 1280x1024 screen and a
     * 430x589 dialog the location is ((1280-430)/2, (1024-589)/2) = (425, 217).
     */
    public void setVisible(boolean b)
    {
        if(b)
        {
            Dimension d = getToolkit().getScreenSize();
            Rectangle r = getBounds();
            setLocation((d.width - r.width) / 2, (d.height - r.height) / 2);
        }
        super.setVisible(b);
    }

    /**
     * Grows the window once, when its native peer is first created, so the content area keeps the
     * designed size. With insets of 4 left, 4 right, 23 top and 4 bottom and no menu bar, 430x589
     * becomes 438x616. The size is read first, and the insets after super.addNotify, once the peer
     * exists.
     */
    public void addNotify()
    {
        Dimension d = getSize();
        super.addNotify();
        if(frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;
        Insets insets = getInsets();
        javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
        int menuBarHeight = 0;
        if(menuBar != null)
            menuBarHeight = menuBar.getPreferredSize().height;
        setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height + menuBarHeight);
    }

    /**
     * Guards addNotify so that creating the peer again does not add the insets a second time.
     */
    boolean frameSizeAdjusted = false;
    javax.swing.border.BevelBorder bevelBorder1 = new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED);
    javax.swing.border.EtchedBorder etchedBorder1 = new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED);
    /**
     * Component fields are initialised before the constructor body runs, so the constructor can
     * configure all of them even though they are declared after it.
     */
    javax.swing.JButton OKbutton = new javax.swing.JButton();
    javax.swing.JButton HelpButton = new javax.swing.JButton();
    javax.swing.JButton CancelButton = new javax.swing.JButton();
    javax.swing.border.EtchedBorder etchedBorder2 = new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED);
    javax.swing.border.BevelBorder bevelBorder3 = new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED);
    javax.swing.border.BevelBorder bevelBorder4 = new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED);
    javax.swing.JButton JReloadButton = new javax.swing.JButton();
    StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
    StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
    javax.swing.JTabbedPane JTabbedPane1 = new javax.swing.JTabbedPane();
    javax.swing.JPanel JPanelBasic = new javax.swing.JPanel();
    javax.swing.JPanel JPanel7 = new javax.swing.JPanel();
    JButtonGroupPanel JButtonGroupPanel2 = new JButtonGroupPanel();
    javax.swing.JRadioButton JRadioButtonHub = new javax.swing.JRadioButton();
    javax.swing.JRadioButton JRadioButtonRemote = new javax.swing.JRadioButton();
    javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
    javax.swing.JPanel JPanel8 = new javax.swing.JPanel();
    javax.swing.JPanel JPanel6 = new javax.swing.JPanel();
    javax.swing.JLabel JNameLabel = new javax.swing.JLabel();
    javax.swing.JTextField JCMSName = new javax.swing.JTextField();
    javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
    javax.swing.JTextField JHostName = new javax.swing.JTextField();
    javax.swing.JPanel JPanel9 = new javax.swing.JPanel();
    javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
    javax.swing.JTextField JHubhost = new javax.swing.JTextField();
    javax.swing.JLabel JLabel12 = new javax.swing.JLabel();
    javax.swing.JTextField JCMSNameR = new javax.swing.JTextField();
    javax.swing.JTabbedPane JTabbedPane2 = new javax.swing.JTabbedPane();
    javax.swing.JPanel JPanel_Priority1 = new javax.swing.JPanel();
    javax.swing.JPanel JPanel_Layout = new javax.swing.JPanel();
    javax.swing.JPanel JPanel_TCPIP = new javax.swing.JPanel();
    javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
    javax.swing.JTextField JPortnumber = new javax.swing.JTextField();
    javax.swing.JLabel JLabel7 = new javax.swing.JLabel();
    javax.swing.JPanel JPanell_SNA = new javax.swing.JPanel();
    javax.swing.JLabel JLabel6 = new javax.swing.JLabel();
    javax.swing.JTextField JLUName = new javax.swing.JTextField();
    javax.swing.JLabel JLabel9 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel10 = new javax.swing.JLabel();
    javax.swing.JTextField JNetname = new javax.swing.JTextField();
    javax.swing.JTextField JLogmode = new javax.swing.JTextField();
    javax.swing.JLabel JLabel11 = new javax.swing.JLabel();
    javax.swing.JPanel JPanel_IPPipe = new javax.swing.JPanel();
    javax.swing.JPanel JPanel_IPSPipe = new javax.swing.JPanel();
    javax.swing.JTextField J_PartitionFile = new javax.swing.JTextField();
    javax.swing.JLabel JLabel17 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel17S = new javax.swing.JLabel();
    javax.swing.JLabel JLabel18 = new javax.swing.JLabel();
    javax.swing.JTextField J_ippipeportnumber = new javax.swing.JTextField();
    javax.swing.JTextField J_ipspipeportnumber = new javax.swing.JTextField();
    javax.swing.JTextField J_partitionname = new javax.swing.JTextField();
    javax.swing.JLabel JLabel19 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel19S = new javax.swing.JLabel();
    javax.swing.JCheckBox JCheckBoxAddress = new javax.swing.JCheckBox();
    javax.swing.JButton JModifyButton = new javax.swing.JButton();
    JWrappingLabel JWrappingLabel1 = new JWrappingLabel();
    javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
    javax.swing.JComboBox JComboBox_Priority = new javax.swing.JComboBox();
    javax.swing.JPanel JPanel_Priority2 = new javax.swing.JPanel();
    javax.swing.JPanel JPanel_Priority3 = new javax.swing.JPanel();
    javax.swing.JPanel JPanelAdvanced = new javax.swing.JPanel();
    javax.swing.JPanel JPanelTEC = new javax.swing.JPanel();
    javax.swing.JPanel JPanelTEC1 = new javax.swing.JPanel();
    javax.swing.JPanel JPanelTEC2 = new javax.swing.JPanel();
    javax.swing.JPanel JPanel11 = new javax.swing.JPanel();
    javax.swing.JLabel JLabel13 = new javax.swing.JLabel();
    javax.swing.JTextField JPrimaryip = new javax.swing.JTextField();
    javax.swing.JTextField JTECHost = new javax.swing.JTextField();
    javax.swing.JTextField JTECPort = new javax.swing.JTextField();
    javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
    javax.swing.JPanel JPanel2 = new javax.swing.JPanel();
    javax.swing.JCheckBox JAuditCheckBox = new javax.swing.JCheckBox();
    javax.swing.JCheckBox JSecurityCheckBox = new javax.swing.JCheckBox();
    javax.swing.JPanel JPanel10 = new javax.swing.JPanel();
    javax.swing.JCheckBox JFTOCheckBox = new javax.swing.JCheckBox();
    javax.swing.JCheckBox JTECEIF = new javax.swing.JCheckBox();
    javax.swing.JCheckBox JWorkflow = new javax.swing.JCheckBox();
    JWrappingLabel JLabelWorkflow = new JWrappingLabel();

    javax.swing.JRadioButton JInternalDatabase = new javax.swing.JRadioButton();
    javax.swing.JRadioButton JDB2Database = new javax.swing.JRadioButton();
    javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel44 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel45 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel46 = new javax.swing.JLabel();
    javax.swing.JLabel JLabelTECHost = new javax.swing.JLabel();
    javax.swing.JLabel JLabelTECPort = new javax.swing.JLabel();
    javax.swing.JTextField JMirror = new javax.swing.JTextField();
    javax.swing.JTextField JMirrorCMS = new javax.swing.JTextField();
    javax.swing.JTextField JDB2Box = new javax.swing.JTextField();
    javax.swing.JTextField JInstanceBox = new javax.swing.JTextField();
    javax.swing.JTabbedPane JTabbedPane3 = new javax.swing.JTabbedPane();
    javax.swing.JPanel JDB2Config = new javax.swing.JPanel();
    javax.swing.JPanel JPanel_Priority1_HS = new javax.swing.JPanel();
    javax.swing.JPanel JPanel_Layout_HS = new javax.swing.JPanel();
    javax.swing.JPanel JPanel_TCPIP_HS = new javax.swing.JPanel();
    javax.swing.JLabel JLabel15 = new javax.swing.JLabel();
    javax.swing.JTextField JPortnumber_HS = new javax.swing.JTextField();
    javax.swing.JLabel JLabel16 = new javax.swing.JLabel();
    javax.swing.JPanel JPanel_SNA_HS = new javax.swing.JPanel();
    javax.swing.JLabel JLabel20 = new javax.swing.JLabel();
    javax.swing.JTextField JLUName_HS = new javax.swing.JTextField();
    javax.swing.JLabel JLabel21 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel22 = new javax.swing.JLabel();
    javax.swing.JTextField JNetname_HS = new javax.swing.JTextField();
    javax.swing.JTextField JLogmode_HS = new javax.swing.JTextField();
    javax.swing.JLabel JLabel23 = new javax.swing.JLabel();
    javax.swing.JPanel JPanel_IPPipe_HS = new javax.swing.JPanel();
    javax.swing.JPanel JPanel_IPSPipe_HS = new javax.swing.JPanel();
    javax.swing.JLabel JLabel24 = new javax.swing.JLabel();
    javax.swing.JTextField J_ippipeportnumber_HS = new javax.swing.JTextField();
    javax.swing.JLabel JLabel24S = new javax.swing.JLabel();
    javax.swing.JTextField J_ipspipeportnumber_HS = new javax.swing.JTextField();
    javax.swing.JLabel JLabel26 = new javax.swing.JLabel();
    javax.swing.JLabel JLabel26S = new javax.swing.JLabel();
    javax.swing.JLabel JLabel27 = new javax.swing.JLabel();
    javax.swing.JComboBox JComboBox_Priority_HS = new javax.swing.JComboBox();
    javax.swing.JPanel JPanel_Priority2_HS = new javax.swing.JPanel();
    javax.swing.JPanel JPanel_Priority3_HS = new javax.swing.JPanel();
    javax.swing.JPanel JPanelSoap = new javax.swing.JPanel();
    javax.swing.JCheckBox JEnableSOAP = new javax.swing.JCheckBox();
    javax.swing.border.EmptyBorder emptyBorder1 = new javax.swing.border.EmptyBorder(0, 0, 0, 0);
    javax.swing.JComboBox JComboBox1 = new javax.swing.JComboBox();
    /**
     * One model per protocol tab set; the tab handlers clear and refill it as the shared combo
     * moves between tabs.
     */
    StringComboBoxModel protoChoicesModel = new StringComboBoxModel();
    StringComboBoxModel protoChoicesModel_HS = new StringComboBoxModel();

    /**
     * Parent frame, checked in the constructor to decide whether the JFrame1 settings must be
     * copied into JFrameDNDTree.
     */
    public Frame dad = null;

    /**
     * Selects the DBUtils path (true) or the DatabaseUtils path (false) in the constructor and in
     * Reload. Save runs the rename only when it is true. The constructor sets it to true.
     */
    public boolean DNDP = false;
    /**
     * Key/value table of the record. Save replaces it with a fresh copy for the new cell name,
     * bConfigUtil writes the statics into it, and configCMS turns it into env records.
     */
    public Hashtable hostDB = null;
    /**
     * Records of the kmsenv file. They are read again on each load and save, so changes made by
     * configCMS are picked up.
     */
    public Vector envRecs = null;

    public Cursor DefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    public Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Env file directory, set by the constructor; being static, it is shared by every dialog
     * instance.
     */
    private static String cfgDir = "";
    private static String fs = File.separator;
    private static String ls = System.getProperty("line.separator");

    /**
     * Static nested listener that holds an explicit reference to its dialog. mouseReleased picks
     * the handler by comparing the event source with each component. The two separate if chains
     * cover different components, so one event never reaches two handlers.
     */
    static class SymMouse extends java.awt.event.MouseAdapter
    {
        private final jconfig_cms dialog;

        SymMouse(jconfig_cms dialog)
        {
            this.dialog = dialog;
        }

        public void mouseReleased(java.awt.event.MouseEvent event)
        {
            Object object = event.getSource();
            if (object == dialog.CancelButton)
                dialog.CancelButton_mouseReleased(event);
            else if (object == dialog.OKbutton)
                dialog.OKbutton_mouseReleased(event);
            if (object == dialog.JRadioButtonHub)
                dialog.JRadioButtonHub_mouseReleased(event);
            else if (object == dialog.JRadioButtonRemote)
                dialog.JRadioButtonRemote_mouseReleased(event);
            else if (object == dialog.JFTOCheckBox)
                dialog.JFTOCheckBox_mouseReleased(event);
            else if (object == dialog.JReloadButton)
                dialog.JReloadButton_mouseReleased(event);
            else if (object == dialog.JModifyButton)
                dialog.JModifyButton_mouseReleased(event);
            else if (object == dialog.JDB2Database)
                dialog.JDB2Database_mouseReleased(event);
            else if (object == dialog.JInternalDatabase)
                dialog.JInternalDatabase_mouseReleased(event);
        }
    }

    /**
     * Closes without writing anything to disk. The statics are not restored, so values that tab
     * changes pulled from the widgets through updAllVals stay in CMS_* after Cancel.
     */
    void CancelButton_mouseReleased(java.awt.event.MouseEvent event)
    {
        JFrame1.Answer = false;
        JFrameDNDTree.Answer = false;
        dispose();
    }

    /**
     * Validates the active Protocol 1 tabs and copies every widget into the statics. It renames
     * the CMS when its name changed, writes the record through bConfigUtil and configCMS, then
     * updates KDS_RUN, the TEC keys, the TEC config file and the SOAP hub list. An early return
     * leaves the dialog open and the Answer flags unchanged.
     */
    void OKbutton_mouseReleased(java.awt.event.MouseEvent event)
    {
        String errorTypeMsg = null;
        String errorMsg = "You must fill in all of the fields in the selected protocol";
        String errorHint = "panel under tabs \"Basic Settings - Protocol 1\"";
        String errorHintHS = "panel under tabs \"Advanced Settings - Protocol 1\"";
        int retval = 0;

        // This is in case the user clicks OK before leaving the active Tab's panel. When this happens, they must
        // complete the form in that panel before any changes are committed to the class variables.
        if (JTabbedPane2.getSelectedIndex() == 0) {
            // *** Protocol 1 Tab Active
            CMS_protocol1 = getProto();
            // getProto returns "" when a required field of the chosen protocol is empty, for
            // example TCP/IP with a blank port. The generic message is suppressed when getTCPVals
            // has already shown its own port error, and the flag is reset so the next attempt
            // shows it again.
            if (CMS_protocol1.length() == 0) {
               if (shoEmptyFieldErrorMsg) {
                  JErrorBox eb = new JErrorBox(JFrame1.CIC, "Error", errorMsg, errorHint, true);
                  eb.setVisible(true);
               }
               shoEmptyFieldErrorMsg = true;
               return;
            }
        }

        // The hot standby Protocol 1 fields are checked here only when hot standby is on, the
        // Advanced Settings tab is showing and its Protocol 1 tab is selected.
        if (JFTOCheckBox.isSelected() && JTabbedPane3.getSelectedIndex() == 0 && JTabbedPane1.getSelectedIndex() == 1) {
            // *** Advanced Settings Protocol 1 panel active and Checkbox "Specify Hot Standby" is checked
            CMS_protocol1_HS = getProto_HS();
            if (CMS_protocol1_HS.length() == 0) {
               JErrorBox eb = new JErrorBox(JFrame1.CIC, "Error", errorMsg, errorHintHS, true);
               eb.setVisible(true);
               return;
            }
        }

        // Wait cursor while the files are written; it is set back to the default just before the
        // dialog is disposed.
        config_cms1.setCursor(WaitCursor);

        CMS_mirror = JMirror.getText();
        CMS_mirrorcms = JMirrorCMS.getText();

        CMS_primaryip = JPrimaryip.getText();

        // Every protocol's fields are copied into the statics, not only those of the chosen
        // protocol, and the validity results are ignored. Values typed for an unused protocol are
        // therefore saved as well.
        getVals("TCP/IP");
        getVals("SNA");
        getVals("IP.PIPE");
        getVals("IP.SPIPE");

        getVals_HS("TCP/IP");
        getVals_HS("SNA");
        getVals_HS("IP.PIPE");
        getVals_HS("IP.SPIPE");

        // Get the last protocol information
        int tn = JTabbedPane2.getSelectedIndex();
        // Only the current tab's choice is read here. The other tabs' choices were stored in
        // CMS_protocolN when the user left them.
        if (tn == 0) {
            CMS_protocol1 = (String)JComboBox_Priority.getSelectedItem();
        } else if (tn == 1) {
            CMS_protocol2 = (String)JComboBox_Priority.getSelectedItem();
        } else if (tn == 2) {
            CMS_protocol3 = (String)JComboBox_Priority.getSelectedItem();
        }

        // Get the last protocol information
        int hstn = JTabbedPane3.getSelectedIndex();
        if (hstn == 0) {
            CMS_protocol1_HS = (String)JComboBox_Priority_HS.getSelectedItem();
        } else if (hstn == 1) {
            CMS_protocol2_HS = (String)JComboBox_Priority_HS.getSelectedItem();
        } else if (hstn == 2) {
            CMS_protocol3_HS = (String)JComboBox_Priority_HS.getSelectedItem();
        }

        // Convert the displayed protocol names to the form stored in the configuration records.
        getProtoForDB();

        // Checkbox states become "YES" or "NO", which bConfigUtil writes unchanged.
        if(JFTOCheckBox.isSelected())
           CMS_fto = "YES";
        else
           CMS_fto = "NO";

        if(JAuditCheckBox.isSelected())
           CMS_audit = "YES";
        else
           CMS_audit = "NO";

        if(JSecurityCheckBox.isSelected())
           CMS_security = "YES";
        else
           CMS_security = "NO";

        if(JEnableSOAP.isSelected())
           CMS_enablesoap = "YES";
        else
           CMS_enablesoap = "NO";

        // For a hub, the name, the host and both mirror values come from the hub card and JMirror;
        // for a remote, from the remote card and JMirrorCMS. This replaces the mirror values read
        // a few lines above.
        if (JRadioButtonHub.isSelected())
        {
            CMS_cmstype = "*LOCAL";
            CMS_host_name = JHostName.getText();
            CMS_cell_name = JCMSName.getText();
            CMS_mirror = JMirror.getText();
            CMS_mirrorcms = JMirror.getText();
        }
        else
        {
            CMS_cmstype = "*REMOTE";
            CMS_host_name = JHubhost.getText();
            CMS_cell_name = JCMSNameR.getText();
            CMS_mirror = JMirrorCMS.getText();
            CMS_mirrorcms = JMirrorCMS.getText();
        }
        // Only if KCF is seeded and if we are using the DB2 database ...
        if (CandleConfigCMS.KcfSeeded >= 0 && CMS_DB2Type.equals("DB2")) {

                // Outside this case the DB2 home and instance keep the values loaded from the
                // record.
                CMS_DB2Home = JDB2Box.getText();
            CMS_DB2Instance = JInstanceBox.getText();
        }

        // TEC values are taken for hub and remote alike. For a remote, both boxes were cleared
        // when Remote was loaded or chosen, so they save as "NO".
        CMS_TEC_EIF = JTECEIF.isSelected() ? "YES" : "NO";
        CMS_TEC_Host = JTECHost.getText();
        CMS_TEC_Port = JTECPort.getText();
        CMS_Workflow = JWorkflow.isSelected() ? "YES" : "NO";

        if (hostDB.get("CELLNAME") == null)   // first configuration: the installed tables take the server's name
            new CMSConfig(OldCMSName, JFrameDNDTree.CandleHome, "ms", hostDB).renamePlaceHolderCMS(OldCMSName);
        // If CandleHome/tables/<new name> is already a directory, the target is treated as an
        // existing record (CMSExist), which later triggers the BINARCH comparison. With DNDP the
        // rename is handed to changeCMSName; a non-empty result is printed and the save carries
        // on.
        if (!OldCMSName.equals(CMS_cell_name))
        {
            File fTest = new File(JFrame1.CandleHome + fs + "tables" + fs + CMS_cell_name);
            if (fTest.exists())
            {
                if (fTest.isDirectory())
                  CMSExist = true;
            }

            if (DNDP) {
                CMSConfig CC = new CMSConfig(OldCMSName, JFrameDNDTree.CandleHome, "ms", hostDB);
                String ret = CC.changeCMSName(OldCMSName, CMS_cell_name);
                if (ret.length() != 0) System.out.println(ret);
            }
        }

        // A partition path that still points into the placeholder folder is redirected to the new
        // name. For example, "/home/app/tables/PLACEHOLDER/partition.txt" with cell "HUB1" becomes
        // CandleHome + "/tables/HUB1/partition.txt". The marker must appear after the first
        // character, as it does in any path that starts with a directory.
        if(CMS_KDC_PartitionFile.indexOf("PLACEHOLDER") > 0) {
            CMS_KDC_PartitionFile = JFrame1.CandleHome+"/tables/"+CMS_cell_name+"/partition.txt";
        }

        //==============================================================
        // Write environment settings to database
        //==============================================================
        envRecs = MoreCSI.getBigKFile(cfgDir + fs + "kmsenv");

        // A missing env file or a failed DBUtils check ends the save with the dialog still open.
        if ((envRecs == null) || envRecs.isEmpty()) {
                System.out.println("ERROR 1 - envRecs is Empty.");
                config_cms1.setCursor(DefaultCursor);
                return;
        }

        // hostDB is replaced by the record for the new cell name; bConfigUtil then overwrites its
        // keys from the statics.
        DB = new DBUtils(CMS_cell_name, envRecs);
        if (!DB.dbOK()) {
                System.out.println("ERROR 3 - DB.dbOK() failed.");
                config_cms1.setCursor(DefaultCursor);
                return;
        }
        hostDB = DB.getHostDB();
        int ver = Utilities.getProductVersion(JFrame1.CandleHome, JFrame1.CandleArch, "ms");
        // For an existing target, the current architecture is written into its record when BINARCH
        // differs. A registry .ver file named after the old BINARCH is deleted when the first
        // three characters match and characters 3 to 5 compare higher. Example: old "xyz100" and
        // current "xyz110" both give "xyz", and "110" is greater than "100", so
        // registry/msxyz100.ver is removed. Both strings must be non-null and at least six
        // characters long.
        if (CMSExist)
        {
            String oldBinarch = (String) hostDB.get("BINARCH");
            if (!oldBinarch.equals(CurBinarch))
            {
                hostDB.put("BINARCH", CurBinarch);
                hostDB.put("ARCHITECTURE", CurArchitecture);
            }
            String old6 = oldBinarch.substring(0, 3);
            String cur6 = CurBinarch.substring(0, 3);
            String oldDots = oldBinarch.substring(3, 6);
            String curDots = CurBinarch.substring(3, 6);
            if (old6.equals(cur6) && curDots.compareTo(oldDots) > 0) {
                File fverTest = new File(JFrame1.CandleHome + fs + "registry" + fs + "ms" + oldBinarch + ".ver");
                if (fverTest.exists()) {
                    fverTest.delete();
                }
            }
        }
        // bConfigUtil, called below, writes every static into hostDB. For any key it also writes,
        // its value is the one that stays.
        if(ver >= 400) {
            hostDB.put("SOAP_CAPABLE", "YES");
        }
        else {
            hostDB.put("SOAP_CAPABLE", "NO");
        }
        hostDB.put("ENABLESOAP", "NO");
        bConfigUtil();

        // configCMS regenerates the kmsenv file from hostDB and runs configureCMS. Any non-empty
        // message stops the save with the dialog left open.
        String ret = configCMS("ms", CMS_cell_name, JFrameDNDTree.CandleHome);
        if (ret.length() > 0) {
            System.out.println("ERROR 7 - return from configAgent = " + ret);
            return;
        }

        // The env file is read again, so the KDS_RUN and TEC edits below work from the record
        // configCMS just wrote.
        Vector cmsRecs = MoreCSI.getBigKFile(JFrameDNDTree.CandleHome + "/config/.ConfigData/kmsenv");
        Hashtable cmsHostDB = new DBUtils(CMS_cell_name, cmsRecs).getHostDB();
        CMSConfig CC = new CMSConfig(CMS_cell_name, JFrameDNDTree.CandleHome, "ms", cmsHostDB);

        // Add or remove the TEC event forwarder from the KDS_RUN list
        String kdsRun = CC.readKBBENV("KDS_RUN");
        // KDS_RUN is a ";"-separated list. With TEC on, "A;B" becomes "A;B;KFAOMTEC.KFAOTMGR", and
        // the entry is never added twice. With TEC off, remove drops its first occurrence. A
        // non-empty result is written with 5 as the third argument and an empty one with 2. Each
        // edit is made twice, with 1 and then 2 as the last argument.
        if (kdsRun != null && kdsRun.length() != 0) {
            StringTokenizer st = new StringTokenizer(kdsRun, ";");
            Vector runList = new Vector();
            while (st.hasMoreTokens()) {
                runList.add(st.nextToken());
            }
            if (CMS_TEC_EIF.equals("YES")) {
                if (!runList.contains("KFAOMTEC.KFAOTMGR")) {
                    runList.add("KFAOMTEC.KFAOTMGR");
                }
            } else {
                runList.remove("KFAOMTEC.KFAOTMGR");
            }
            StringBuffer sb = new StringBuffer();
            for (int n = 0; n < runList.size(); n++) {
                if (n > 0) {
                    sb.append(";");
                }
                sb.append(runList.elementAt(n));
            }
            String newRun = sb.toString();
            if (newRun.length() > 0) {
                CC.editKBBENV("KDS_RUN", "KDS_RUN=" + newRun, 5, 1);
                CC.editKBBENV("KDS_RUN", "KDS_RUN=" + newRun, 5, 2);
            } else {
                CC.editKBBENV("KDS_RUN", newRun, 2, 1);
                CC.editKBBENV("KDS_RUN", newRun, 2, 2);
            }
        } else if (CMS_TEC_EIF.equals("YES")) {
            // With no KDS_RUN value and TEC on, the entry is passed bare with 4 as the third
            // argument; with TEC off nothing is written.
            CC.editKBBENV("KDS_RUN", "KFAOMTEC.KFAOTMGR", 4, 1);
            CC.editKBBENV("KDS_RUN", "KFAOMTEC.KFAOTMGR", 4, 2);
        }

        // An existing key is rewritten as a full "KEY=VALUE" line, with 5 as the third argument. A
        // missing key is given only its value, with 4. KMS_OMTEC_INTEGRATION follows the TEC
        // checkbox and KMS_DISABLE_TEC_EMITTER follows the workflow checkbox, each as "YES" or
        // "NO".
        if (kbbenvDefined(CC, "KMS_OMTEC_INTEGRATION")) {
            CC.editKBBENV("KMS_OMTEC_INTEGRATION", "KMS_OMTEC_INTEGRATION=" + CMS_TEC_EIF, 5, 1);
            CC.editKBBENV("KMS_OMTEC_INTEGRATION", "KMS_OMTEC_INTEGRATION=" + CMS_TEC_EIF, 5, 2);
        } else {
            CC.editKBBENV("KMS_OMTEC_INTEGRATION", CMS_TEC_EIF, 4, 1);
            CC.editKBBENV("KMS_OMTEC_INTEGRATION", CMS_TEC_EIF, 4, 2);
        }

        if (kbbenvDefined(CC, "KMS_DISABLE_TEC_EMITTER")) {
            CC.editKBBENV("KMS_DISABLE_TEC_EMITTER", "KMS_DISABLE_TEC_EMITTER=" + CMS_Workflow, 5, 1);
            CC.editKBBENV("KMS_DISABLE_TEC_EMITTER", "KMS_DISABLE_TEC_EMITTER=" + CMS_Workflow, 5, 2);
        } else {
            CC.editKBBENV("KMS_DISABLE_TEC_EMITTER", CMS_Workflow, 4, 1);
            CC.editKBBENV("KMS_DISABLE_TEC_EMITTER", CMS_Workflow, 4, 2);
        }

        // With TEC on, ServerLocation and ServerPort in tables/<cell>/TECLIB/om_tec.config are set
        // from the TEC fields. A failure is printed and the save continues.
        if (CMS_TEC_EIF.equals("YES")) {
            KeyPairUpdate update = new KeyPairUpdate(JFrameDNDTree.CandleHome + fs + "tables" + fs + CMS_cell_name
                    + fs + "TECLIB" + fs + "om_tec.config");
            try {
                Hashtable tecValues = new Hashtable();
                tecValues.put("ServerLocation", CMS_TEC_Host);
                tecValues.put("ServerPort", CMS_TEC_Port);
                update.update(tecValues);
            } catch (Exception e) {
                System.err.println("Exception trying to update " + update.getFileName());
                e.printStackTrace();
            }
        }

        // With SOAP enabled, kshxhubs.xml under the binary HTML directory is parsed. A result of 2
        // creates the directory if needed and initialises the list for this cell. A result of 1 or
        // -1 only prints an error. Any other result, 2 included, opens the editor and writes the
        // file when its answer starts with "save", in any case. mkdir creates only the last
        // directory of htmlDir.
        if (CMS_enablesoap.equals("YES")) {
            RunTimeChecks checks = new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch, "ms");
            String libArch = checks.getLibArch(checks.getBinArch());
            String htmlDir = JFrame1.CandleHome + fs + libArch + fs + "ms" + fs + "bin" + fs + "HTML";
            int hubsRead = editXmlSH.parseXmlFileSH(htmlDir + fs + "kshxhubs.xml");
            if (hubsRead == 2) {
                File dir = new File(htmlDir);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                editXmlSH.initXmlFileSH(CMS_cell_name);
            }
            if (hubsRead == 1 || hubsRead == -1) {
                System.out.println("** Error reading " + htmlDir + fs + "kshxhubs.xml");
            } else if (editXmlSH.editXmlGUI(CMS_cell_name).toLowerCase().startsWith("save")) {
                editXmlSH.writeXmlFileSH(htmlDir + fs + "kshxhubs.xml");
            }
        }

        // The Answer flags are set true only when the save runs to the end.
        JFrame1.Answer = true;

        JFrameDNDTree.Answer = true;
        config_cms1.setCursor(DefaultCursor);
        dispose();
    }

    /**
     * Switches to the hub card and the JMirror field and enables the TEC tab. No static changes
     * until Save reads the radio state.
     */
    void JRadioButtonHub_mouseReleased(java.awt.event.MouseEvent event)
    {
        c2.show(JPanel8, "card5");
        JLabel4.setText("Standby TEMS Site :");
        JMirror.setVisible(true);
        JMirrorCMS.setVisible(false);

        // Enable the TEC tab
        JTabbedPane1.setEnabledAt(2, true);
    }

    /**
     * Without seeded KCF the click is undone and the DB2 boxes stay disabled. Otherwise DB2
     * becomes the type and INTERNAL is cleared by hand, because the pair shares no ButtonGroup.
     */
    void JDB2Database_mouseReleased(java.awt.event.MouseEvent event)
    {
        if (CandleConfigCMS.KcfSeeded < 0){
            JDB2Database.setSelected(false);
            enableDB2(false);
        }
        else {
            CMS_DB2Type = "DB2";
            JDB2Database.setSelected(true);
            JInternalDatabase.setSelected(false);
            enableDB2(true);
        }
    }

    /**
     * Counterpart of the DB2 handler: with seeded KCF the type becomes INTERNAL and the DB2 boxes
     * are disabled.
     */
    void JInternalDatabase_mouseReleased(java.awt.event.MouseEvent event)
    {
        if (CandleConfigCMS.KcfSeeded < 0){
            JInternalDatabase.setSelected(false);
            enableDB2(false);
        }
        else {
            CMS_DB2Type = "INTERNAL";
            JDB2Database.setSelected(false);
            JInternalDatabase.setSelected(true);
            enableDB2(false);
        }
    }

    /**
     * Switches to the remote card and JMirrorCMS and disables the TEC tab. Clearing JTECEIF fires
     * its item listener, which also greys the TEC host and port fields.
     */
    void JRadioButtonRemote_mouseReleased(java.awt.event.MouseEvent event)
    {
        c2.show(JPanel8, "card6");
        JLabel4.setText("Standby TEMS Site :");

        JMirror.setVisible(false);
        JMirrorCMS.setVisible(true);

        // Disable the TEC tab
        JTabbedPane1.setEnabledAt(2, false);

        // remove checkmark from TEC fields, if they are checked
        JTECEIF.setSelected(false);
        JWorkflow.setSelected(false);
    }

    /**
     * Turning hot standby on enables the mirror fields and the HS tabs, then enables the HS cards
     * unless the HS combo shows "None", compared ignoring case. Turning it off disables the cards
     * and tabs, and enableAdvTabs first records the Protocol 3 tab state.
     */
    void JFTOCheckBox_mouseReleased(java.awt.event.MouseEvent event)
    {
        String str = "";
        if (JFTOCheckBox.isSelected())
        {
            JMirror.setEnabled(true);
            JMirrorCMS.setEnabled(true);
            JLabel4.setEnabled(true);
            enableAdvTabs(true);
            if (((String)JComboBox_Priority_HS.getSelectedItem()).equalsIgnoreCase("none"))
            {
               enableCards_HS(false);
            }
            else
            {
               enableCards_HS(true);
            }
        }
        else
        {
            JMirror.setEnabled(false);
            JMirrorCMS.setEnabled(false);
            JLabel4.setEnabled(false);
            enableCards_HS(false);
            enableAdvTabs(false);
        }

        if(JRadioButtonHub.isSelected())
        {
           JLabel4.setText("Standby TEMS Site :");
        }
        else
        {
           JLabel4.setText("Standby TEMS Site :");
        }

        repaint();
    }

    /**
     * Looks up the name typed in the name field that matches the selected radio button and, if
     * found, reloads the statics and widgets. Unlike the constructor, it leaves the TEC widgets,
     * the database widgets and the TEC tab as they are. It also takes SOAP_CAPABLE from the record
     * and does not fall back to the searched name when CELLNAME is empty.
     */
    void JReloadButton_mouseReleased(java.awt.event.MouseEvent event)
    {
        boolean found = false;

        config_cms1.setCursor(WaitCursor);

        if (JRadioButtonHub.isSelected())
            CMS_cell_name = JCMSName.getText();
        else
            CMS_cell_name = JCMSNameR.getText();

        try
        {
            if (DNDP) {
                envRecs = MoreCSI.getBigKFile(cfgDir + fs + "kmsenv");
                if (envRecs == null || envRecs.isEmpty()) {
                    System.out.println("ERROR 1 - envRecs is Empty.");
                    return;
                }
                DB = new DBUtils(envRecs);
                if (!DB.dbOK()) {
                    System.out.println("ERROR 2 - DB.dbOK() failed.");
                    return;
                }
                // found decides whether the name exists. An unknown name shows an error box and
                // leaves the other statics as they were, apart from CMS_cell_name, which already
                // holds the typed name.
                found = DB.FindValue("HostName", CMS_cell_name);
            } else {

                try {
                    DB = new DatabaseUtils(JFrame1.CandleHome,"ms");
                    found = DB.FindValue("HostName", CMS_cell_name);
                } catch(ClassNotFoundException cnf) {
                } catch(SQLException se) {
                } catch(IOException ioe) {
                }
            }

            if (!found) {
                JErrorBox eb = new JErrorBox(JFrame1.CIC,
                    "TEMS name not found", "TEMS name " +
                    CMS_cell_name, "not found !", true);
                    eb.setVisible(true);
                config_cms1.setCursor(DefaultCursor);
                return;
            }

               // OldCMSName takes the searched name here and is set again below to the record's
               // own CELLNAME.
               OldCMSName = CMS_cell_name;

            if (DNDP) {
                DB = new DBUtils(CMS_cell_name, envRecs);
                if (!DB.dbOK()) {
                    System.out.println("ERROR 3 - DB.dbOK() failed.");
                    return;
                }
                hostDB = DB.getHostDB();
            } else {
                DB = new DatabaseUtils(CMS_cell_name, JFrame1.CandleHome,"ms");
            }

            CMS_port_number = DB.GetValue("PORTNUMBER");
            CMS_host_name = DB.GetValue("HOSTNAME");
            CMS_cell_name = DB.GetValue("CELLNAME");
            CMS_network = DB.GetValue("NETWORKPROTOCOL");
            CMS_HSnetwork = DB.GetValue("HSNETWORKPROTOCOL");
            CMS_audit = DB.GetValue("AUDIT");
            CMS_netname = DB.GetValue("NETNAME");
            CMS_luname = DB.GetValue("LUNAME");
            CMS_logmode = DB.GetValue("LOGMODE");
            CMS_cmstype = DB.GetValue("CMSTYPE");
            CMS_fto = DB.GetValue("FTO");
            CMS_mirror = DB.GetValue("MIRROR");
            CMS_mirrorcms = DB.GetValue("MIRRORCMS");
            CMS_primaryip = DB.GetValue("PRIMARYIP");

            // Reload reads SOAP_CAPABLE straight from the record rather than from the product
            // version.
            CMS_soapcapable = DB.GetValue("SOAP_CAPABLE");
            CMS_enablesoap = DB.GetValue("ENABLESOAP");

            CMS_KDC_PartitionFile = DB.GetValue("KDC_PARTITIONFILE");
            if (CMS_KDC_PartitionFile == null) CMS_KDC_PartitionFile = "";
            CMS_TEC_EIF = DB.GetValue("TEC_EIF");
            CMS_TEC_Host = DB.GetValue("TEC_HOST");
            CMS_TEC_Port = DB.GetValue("TEC_PORT");
            CMS_Workflow = DB.GetValue("WORKFLOW");
            CMS_bk1networkprotocol = DB.GetValue("BK1NETWORKPROTOCOL");
            CMS_bk2networkprotocol = DB.GetValue("BK2NETWORKPROTOCOL");
            CMS_ippipeportnumber = DB.GetValue("IPPIPEPORTNUMBER");
            CMS_ipspipeportnumber = DB.GetValue("IPSPIPEPORTNUMBER");
            CMS_kdc_partitionname = DB.GetValue("KDC_PARTITIONNAME");
            CMS_bk1hsnetworkprotocol = DB.GetValue("BK1HSNETWORKPROTOCOL");
            CMS_bk2hsnetworkprotocol = DB.GetValue("BK2HSNETWORKPROTOCOL");
            CMS_hsnetname = DB.GetValue("HSNETNAME");
            CMS_hsluname = DB.GetValue("HSLUNAME");
            CMS_hslogmode = DB.GetValue("HSLOGMODE");
            CMS_hsportnumber = DB.GetValue("HSPORTNUMBER");
            CMS_hsippipeportnumber = DB.GetValue("HSIPPIPEPORTNUMBER");
            CMS_hsipspipeportnumber = DB.GetValue("HSIPSPIPEPORTNUMBER");
            CMS_security = DB.GetValue("SECURITY");
            DB.CloseDBHandles();
        }
        catch(ClassNotFoundException cnf)
        {
        }
        catch(SQLException se)
        {
        }
        catch(IOException ioe)
        {
        }

        // Same default partition path as in the constructor, built from the reloaded cell name.
        if(CMS_KDC_PartitionFile.equals(""))
            CMS_KDC_PartitionFile = JFrame1.CandleHome+ "/tables/"+CMS_cell_name + "/partition.txt";
        JPrimaryip.setText((String)CMS_primaryip);

        if (CMS_cell_name.equals("PLACEHOLDER")) {
            JCMSName.setText("CANDLE");
            JCMSNameR.setText("CANDLE");
        } else {
            JCMSName.setText((String)CMS_cell_name);
            JCMSNameR.setText((String)CMS_cell_name);
        }

        if (CMS_kdc_partitionname == null) CMS_kdc_partitionname = "";
        if( CMS_kdc_partitionname.length() > 0 ) {
            JCheckBoxAddress.setSelected(true);
        } else {
            JCheckBoxAddress.setSelected(false);
        }

        JHostName.setText((String)CMS_host_name);
        JHubhost.setText((String)CMS_host_name);
        JMirror.setText((String) CMS_mirror);
        JMirrorCMS.setText((String) CMS_mirrorcms);

        // OldCMSName now holds the record's own CELLNAME, the name Save compares against.
        OldCMSName = CMS_cell_name;

        JAuditCheckBox.setSelected(false);
        if (CMS_audit.equals("YES"))
            JAuditCheckBox.setSelected(true);
        JSecurityCheckBox.setSelected(false);
        if (CMS_security.equals("YES"))
            JSecurityCheckBox.setSelected(true);
        JEnableSOAP.setSelected(false);
        if (CMS_enablesoap.equals("YES"))
            JEnableSOAP.setSelected(true);

        JFTOCheckBox.setSelected(false);
        JMirror.setEnabled(false);
        JMirrorCMS.setEnabled(false);
        JLabel4.setEnabled(false);
        enableAdvTabs(false);
        if (CMS_fto.equals("YES"))
        {
            JFTOCheckBox.setSelected(true);
            JMirror.setEnabled(true);
            JMirrorCMS.setEnabled(true);
            JLabel4.setEnabled(true);
            enableAdvTabs(true);
        }

        // The hub or remote layout follows CMSTYPE as in the constructor, but the TEC tab and the
        // TEC checkboxes are not touched here.
        c2 = (CardLayout)JPanel8.getLayout();
        if (CMS_cmstype.equals("*LOCAL"))
        {
            JRadioButtonHub.setSelected(true);
            c2.show(JPanel8, "card5");
            JLabel4.setText("Standby TEMS Site :");

            JMirror.setVisible(true);
            JMirrorCMS.setVisible(false);

        }
        else
        {
            JRadioButtonRemote.setSelected(true);
            c2.show(JPanel8, "card6");
            JLabel4.setText("Standby TEMS Site :");
            JMirror.setVisible(false);
            JMirrorCMS.setVisible(true);
        }

        // Same protocol refresh as in the constructor: display names first, then both tab sets
        // reset to Protocol 1.
        getProtoForDisplay();
        if (CMS_protocol1.length() > 0)
            JComboBox_Priority.setSelectedItem(CMS_protocol1);
        else
            JComboBox_Priority.setSelectedIndex(0);
        initProtocols();

        if (CMS_protocol1_HS.length() > 0)
            JComboBox_Priority_HS.setSelectedItem(CMS_protocol1_HS);
        else
            JComboBox_Priority_HS.setSelectedIndex(0);
        initProtocols_HS();

        repaint();
        config_cms1.setCursor(DefaultCursor);
    }

    /**
     * Inner, non-static listener, so it can reach the dialog's fields directly. It routes item
     * events from both combos, the address checkbox and the TEC checkbox.
     */
    class SymItem implements java.awt.event.ItemListener
    {
       public void itemStateChanged(java.awt.event.ItemEvent event)
       {
          Object object = event.getSource();
          if (object == JComboBox_Priority)
             JComboBoxPriority_itemStateChanged(event);
          else if (object == JCheckBoxAddress)
             JCheckBoxAddress_itemStateChanged(event);
          else if (object == JComboBox_Priority_HS)
             JComboBoxPriority_HS_itemStateChanged(event);
          else if (object == JTECEIF)
             JTECEIF_itemStateChanged(event);
       }
    }

    /**
     * Ignores its event argument, which lets the constructor call it with null. The host and port
     * controls are enabled exactly when the TEC box is checked.
     */
    void JTECEIF_itemStateChanged(java.awt.event.ItemEvent event)
    {
        JLabelTECHost.setEnabled(JTECEIF.isSelected());
        JTECHost.setEnabled(JTECEIF.isSelected());
        JLabelTECPort.setEnabled(JTECEIF.isSelected());
        JTECPort.setEnabled(JTECEIF.isSelected());
    }

    /**
     * Runs when the shared primary combo changes. It first enables the cards, then clears later
     * tabs' choices that clash with the new selection, and finally shows the selected protocol's
     * card or disables all cards for "None".
     */
    void JComboBoxPriority_itemStateChanged(java.awt.event.ItemEvent event)
    {
        String currentProto = (String)JComboBox_Priority.getSelectedItem();
        enableCards(true);

        // On tab 1, picking the protocol already stored for tab 2 clears tabs 2 and 3 and disables
        // tab 3. With SNA, TCP/IP and IP.PIPE on tabs 1 to 3, switching tab 1 to TCP/IP leaves
        // protocols 2 and 3 empty. Picking tab 3's protocol clears only tab 3.
        if (JTabbedPane2.getSelectedIndex() == 0) {
            // *** Protocol 1 Tab Active

            if (JComboBox_Priority.getSelectedItem().equals(CMS_protocol2)) {
                // No longer allowed to select a protocol that has already been selected in a different tab.
                CMS_protocol2 = "";
                CMS_protocol3 = "";
                JTabbedPane2.setEnabledAt(2, false);
            }
            if (JComboBox_Priority.getSelectedItem().equals(CMS_protocol3)) {
                // No longer allowed to select a protocol that has already been selected in a different tab.
                CMS_protocol3 = "";
                // If tab 2 has a valid selection for a protocol, then keep tab 3 enabled.
                JTabbedPane2.setEnabledAt(2, (CMS_protocol2.equals("") || CMS_protocol2.equals("None")) ? false : true);
            }
        } else if (JTabbedPane2.getSelectedIndex() == 1) {
            // *** Protocol 2 Tab Active

            if (JComboBox_Priority.getSelectedItem().equals(CMS_protocol3)) {
                // No longer allowed to select a protocol that has already been selected in a different tab.
                CMS_protocol3 = "";
            }
            // If the selection is not "None", enable the Protocol 3 tab.
            // Otherwise clear CMS_protocol3 so nothing is saved for the Protocol 3 tab.
            JTabbedPane2.setEnabledAt(2, (JComboBox_Priority.getSelectedItem().equals("None")) ? false : true);
            CMS_protocol3 = (JComboBox_Priority.getSelectedItem().equals("None")) ? "" : CMS_protocol3;
        }

        // Any value other than the four protocol names, "None" included, ends in changedToNone.
        if (currentProto.equals("TCP/IP"))
        {
            // this routine handles the TCP/IP selection by setting the TCP/IP card to visible
            JComboBox_Priority_changedToTCPIP(event);
        }
        else if (currentProto.equals("SNA"))
        {
            // this routine handles the SNA selection by setting the SNA card to visible
            JComboBox_Priority_changedToSNA(event);
        }
        else if (currentProto.equals("IP.PIPE"))
        {
            // this routine handles the IP.PIPE selection by setting the IPPIPE card to visible
            JComboBox_Priority_changedToIPPIPE(event);
        }
        else if (currentProto.equals("IP.SPIPE"))
        {
            // this routine handles the IP.SPIPE selection by setting the IPSPIPE card to visible
            JComboBox_Priority_changedToIPSPIPE(event);
        }
        else
        {
            JComboBox_Priority_changedToNone(event);
        }
    }

    /**
     * Shows only the TCP/IP card. The three changedTo* methods after it do the same for their own
     * card, and any exception from setVisible is ignored.
     */
    void JComboBox_Priority_changedToTCPIP(java.awt.event.ItemEvent event)
    {
        try
        {
            JPanel_TCPIP.setVisible(true);
            JPanell_SNA.setVisible(false);
            JPanel_IPPipe.setVisible(false);
            JPanel_IPSPipe.setVisible(false);
        }
        catch (Exception ex)
        {
        }
    }

    void JComboBox_Priority_changedToSNA(java.awt.event.ItemEvent event)
    {
        try
        {
            JPanell_SNA.setVisible(true);
            JPanel_TCPIP.setVisible(false);
            JPanel_IPPipe.setVisible(false);
            JPanel_IPSPipe.setVisible(false);
        }
        catch (Exception ex)
        {
        }
    }

    void JComboBox_Priority_changedToIPPIPE(java.awt.event.ItemEvent event)
    {
        try
        {
            JPanel_IPPipe.setVisible(true);
            JPanel_TCPIP.setVisible(false);
            JPanell_SNA.setVisible(false);
            JPanel_IPSPipe.setVisible(false);
        }
        catch (Exception ex)
        {
        }
    }

    void JComboBox_Priority_changedToIPSPIPE(java.awt.event.ItemEvent event)
    {
        try
        {
            JPanel_IPPipe.setVisible(false);
            JPanel_TCPIP.setVisible(false);
            JPanell_SNA.setVisible(false);
            JPanel_IPSPipe.setVisible(true);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Greys and disables every entry field on all four cards; the card left visible keeps showing,
     * only disabled.
     */
    void JComboBox_Priority_changedToNone(java.awt.event.ItemEvent event)
    {
        enableCards(false);
    }

    /**
     * Hot standby counterpart of JComboBoxPriority_itemStateChanged, with the same clash rules on
     * tabs 1 and 2 applied to the _HS statics and JTabbedPane3.
     */
    void JComboBoxPriority_HS_itemStateChanged(java.awt.event.ItemEvent event)
    {
        String currentProto = (String)JComboBox_Priority_HS.getSelectedItem();
        enableCards_HS(true);

        if (JTabbedPane3.getSelectedIndex() == 0) {
            // *** Protocol 1 Tab Active

            if (JComboBox_Priority_HS.getSelectedItem().equals(CMS_protocol2_HS)) {
                // No longer allowed to select a protocol that has already been selected in a different tab.
                CMS_protocol2_HS = "";
                CMS_protocol3_HS = "";
                JTabbedPane3.setEnabledAt(2, false);
            }
            if (JComboBox_Priority_HS.getSelectedItem().equals(CMS_protocol3_HS)) {
                // No longer allowed to select a protocol that has already been selected in a different tab.
                CMS_protocol3_HS = "";
                // If tab 2 has a valid selection for a protocol, then keep tab 3 enabled.
                JTabbedPane3.setEnabledAt(2, (CMS_protocol2_HS.equals("") || CMS_protocol2_HS.equals("None")) ? false : true);
            }
        } else if (JTabbedPane3.getSelectedIndex() == 1) {
            // *** Protocol 2 Tab Active

            if (JComboBox_Priority_HS.getSelectedItem().equals(CMS_protocol3_HS)) {
                // No longer allowed to select a protocol that has already been selected in a different tab.
                CMS_protocol3_HS = "";
            }
            // If the selection is not "None", enable the Protocol 3 tab.
            // Otherwise clear CMS_protocol3_HS so nothing is saved for the Protocol 3 tab.
            JTabbedPane3.setEnabledAt(2, (JComboBox_Priority_HS.getSelectedItem().equals("None")) ? false : true);
            CMS_protocol3_HS = (JComboBox_Priority_HS.getSelectedItem().equals("None")) ? "" : CMS_protocol3_HS;
        }

        if (currentProto.equals("TCP/IP"))
        {
            // this routine handles the TCP/IP selection by setting the TCP/IP card to visible
            JComboBox_Priority_HS_changedToTCPIP(event);
        }
        else if (currentProto.equals("SNA"))
        {
            // this routine handles the SNA selection by setting the SNA card to visible
            JComboBox_Priority_HS_changedToSNA(event);
        }
        else if (currentProto.equals("IP.PIPE"))
        {
            // this routine handles the IP.PIPE selection by setting the IPPIPE card to visible
            JComboBox_Priority_HS_changedToIPPIPE(event);
        }
        else if (currentProto.equals("IP.SPIPE"))
        {
            // this routine handles the IP.SPIPE selection by setting the IPSPIPE card to visible
            JComboBox_Priority_HS_changedToIPSPIPE(event);
        }
        else
        {
            JComboBox_Priority_HS_changedToNone(event);
        }
    }

    /**
     * Hot standby versions of the four card switches, toggling the _HS panels.
     */
    void JComboBox_Priority_HS_changedToTCPIP(java.awt.event.ItemEvent event)
    {
        try
        {
            JPanel_TCPIP_HS.setVisible(true);
            JPanel_SNA_HS.setVisible(false);
            JPanel_IPPipe_HS.setVisible(false);
            JPanel_IPSPipe_HS.setVisible(false);
        }
        catch (Exception ex)
        {
        }
    }

    void JComboBox_Priority_HS_changedToSNA(java.awt.event.ItemEvent event)
    {
        try
        {
            JPanel_SNA_HS.setVisible(true);
            JPanel_TCPIP_HS.setVisible(false);
            JPanel_IPPipe_HS.setVisible(false);
            JPanel_IPSPipe_HS.setVisible(false);
        }
        catch (Exception ex)
        {
        }
    }

    void JComboBox_Priority_HS_changedToIPPIPE(java.awt.event.ItemEvent event)
    {
        try
        {
            JPanel_IPPipe_HS.setVisible(true);
            JPanel_TCPIP_HS.setVisible(false);
            JPanel_SNA_HS.setVisible(false);
            JPanel_IPSPipe_HS.setVisible(false);
        }
        catch (Exception ex)
        {
        }
    }

    void JComboBox_Priority_HS_changedToIPSPIPE(java.awt.event.ItemEvent event)
    {
        try
        {
            JPanel_IPPipe_HS.setVisible(false);
            JPanel_TCPIP_HS.setVisible(false);
            JPanel_SNA_HS.setVisible(false);
            JPanel_IPSPipe_HS.setVisible(true);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * "None" on the hot standby combo greys and disables every HS entry field.
     */
    void JComboBox_Priority_HS_changedToNone(java.awt.event.ItemEvent event)
    {
        enableCards_HS(false);
    }

    /**
     * Checking the box enables the partition fields and the Modify button. Unchecking disables
     * them and also erases the partition name, so the next getIPPipeVals stores "" and a later
     * load shows the box unchecked. The partition file path text is kept.
     */
    void JCheckBoxAddress_itemStateChanged(java.awt.event.ItemEvent event)
    {
        if (JCheckBoxAddress.isSelected())
        {
            JCheckBoxAddress_itemStateChanged_Interaction1(event);
        }
        else
        {
           JCheckBoxAddress_itemStateChanged_Interaction2(event);
        }
    }

    void JCheckBoxAddress_itemStateChanged_Interaction1(java.awt.event.ItemEvent event)
    {
        try
        {
            J_PartitionFile.setEnabled(true);
            J_PartitionFile.setBackground(java.awt.Color.white);
            J_partitionname.setEnabled(true);
            J_partitionname.setBackground(java.awt.Color.white);
            JModifyButton.setEnabled(true);
        }
        catch (Exception ex)
        {
        }
    }

    void JCheckBoxAddress_itemStateChanged_Interaction2(java.awt.event.ItemEvent event)
    {
       try
       {
            J_PartitionFile.setEnabled(false);
            J_PartitionFile.setBackground(java.awt.Color.lightGray);
            J_partitionname.setText("");
            J_partitionname.setEnabled(false);
            J_partitionname.setBackground(java.awt.Color.lightGray);
            JModifyButton.setEnabled(false);
       }
       catch (Exception ex)
       {
       }
    }

    /**
     * Inner listener that routes tab-change events of the two protocol tab panes.
     */
    class SymChange implements javax.swing.event.ChangeListener
    {
    public void stateChanged(javax.swing.event.ChangeEvent event)
    {
         Object object = event.getSource();
         if (object == JTabbedPane2)
          JTabbedPane2_stateChanged(event);
         else if (object == JTabbedPane3)
          JTabbedPane3_stateChanged(event);
    }
    }

    // This is the event handler when a tab occurs on JTabbedPane2: Protocol tabs
    //
    void JTabbedPane2_stateChanged(javax.swing.event.ChangeEvent event)
    {
        // Each tab switch first copies every primary field into the statics, then stores the combo
        // choice for prevTab, then runs the handler for the new tab. A handler that calls
        // setSelectedIndex to go back fires this method again before it returns.
        int rn = 0;

        // Store all protocol field values before changing tabs
        updAllVals();

        // Get the last protocol information
        if (prevTab == 0) {
            CMS_protocol1 = (String) JComboBox_Priority.getSelectedItem();
        } else if (prevTab == 1) {
             CMS_protocol2 = (String) JComboBox_Priority.getSelectedItem();
        } else if (prevTab == 2) {
            CMS_protocol3 = (String) JComboBox_Priority.getSelectedItem();
        }

        // Check to see if we need to switch back to the first tab (if the protocol boxes aren't filled out)
        int tn = JTabbedPane2.getSelectedIndex();
        // Only one branch can match. Each handler sets prevTab to its own index when it accepts
        // the switch, and a rejected switch changes prevTab only through the re-entry that its own
        // bounce causes.
        if (tn == 0) {
            JTabbedPane2_stateChangedToTab0(event);
        }
        if (tn == 1) {
            JTabbedPane2_stateChangedToTab1(event);
        }
        if (tn == 2) {
            JTabbedPane2_stateChangedToTab2(event);
        }
    }

    /**
     * Going back to tab 1 rebuilds the full list and puts the shared controls back on it.
     */
    void JTabbedPane2_stateChangedToTab0(javax.swing.event.ChangeEvent event)
    {
        // You can always return to Protocol 1 tab
        initProtocols();
    }

    void JTabbedPane2_stateChangedToTab1(javax.swing.event.ChangeEvent event)
    {

        JErrorBox eb = null;
        String errorTypeMsg = null;
        String errorMsg = "You must fill in all of the fields in the";
        String errorHint = "selected protocol panel under tab \"Protocol 1\"";
        int retval = 0;
        int i = 0, j = 0;

        // CMS_protocol1 was just filled from the combo, so this blocks only an empty value. A
        // rejected switch shows the error and selects tab 1 again.
        if (CMS_protocol1.length() == 0) {
            eb = new JErrorBox(JFrame1.CIC, "Error", errorMsg, errorHint, true);
            eb.setVisible(true);
            JTabbedPane2.setSelectedIndex(0);
            return;
        } else {
            // Update the combo box with the protocols that have not been selected yet
            protoChoicesModel.clear();
            // Tab 2's list leaves out tab 1's protocol: with "SNA" on tab 1 it holds TCP/IP,
            // IP.PIPE, IP.SPIPE and None. A stored protocol2 that is no longer in the list falls
            // back to None.
            for (i=0; i < allProto.length; i++) {
                if (!allProto[i].equals(CMS_protocol1))
                protoChoicesModel.addElement(allProto[i]);
            }
            protoChoicesModel.addElement("None");
            // Set the default selection
            if (CMS_protocol2.length() > 0) {
                if (protoChoicesModel.contains(CMS_protocol2))
                    JComboBox_Priority.setSelectedItem(CMS_protocol2);
                else
                    JComboBox_Priority.setSelectedItem("None");
            } else {
                JComboBox_Priority.setSelectedItem("None");
            }
            // Add the card to the Panel
            JPanel_Priority2.add(JPanel_Layout);
            JPanel_Priority2.add(JLabel1);
            JPanel_Priority2.add(JComboBox_Priority);

            // Unless protocol 2 is "None", enable protocol 3 tab for a real selection
            if (!CMS_protocol2.equals("None") || CMS_protocol2.equals("")) {
                JTabbedPane2.setEnabledAt(2, (JComboBox_Priority.getSelectedItem().equals("None")) ? false : true);
            }
            // Choosing None on tab 2 marks both tab 2 and tab 3 as "None", so tab 3 has nothing to
            // save.
            CMS_protocol2 = (JComboBox_Priority.getSelectedItem().equals("None")) ? "None" : CMS_protocol2;
            CMS_protocol3 = (JComboBox_Priority.getSelectedItem().equals("None")) ? "None" : CMS_protocol3;
        }
        prevTab = 1;
    }

    void JTabbedPane2_stateChangedToTab2(javax.swing.event.ChangeEvent event)
    {

        JErrorBox eb = null;
        String errorTypeMsg = null;
        String errorMsg = "You must fill in all of the fields in the";
        String errorHint = "selected protocol panel under tab \"Protocol 2\"";
        int retval = 0;
        int i = 0, j = 0;

        // Tab 3 needs a stored tab 2 choice; otherwise the error is shown and tab 2 is selected
        // again.
        if (CMS_protocol2.length() == 0) {
            eb = new JErrorBox(JFrame1.CIC, "Error", errorMsg, errorHint, true);
            eb.setVisible(true);
            JTabbedPane2.setSelectedIndex(1);
            return;
        } else {
            // Update the combo box with the protocols that have not been selected yet
            protoChoicesModel.clear();
            // Tab 3's list leaves out both earlier choices: with TCP/IP and SNA on tabs 1 and 2 it
            // holds IP.PIPE, IP.SPIPE and None.
            for (i=0; i < allProto.length; i++) {
                if (!allProto[i].equals(CMS_protocol1) && !allProto[i].equals(CMS_protocol2))
                protoChoicesModel.addElement(allProto[i]);
            }
            protoChoicesModel.addElement("None");
            // Set the default selection
            if (CMS_protocol3.length() > 0) {
                if (protoChoicesModel.contains(CMS_protocol3))
                    JComboBox_Priority.setSelectedItem(CMS_protocol3);
                else
                    JComboBox_Priority.setSelectedItem("None");
            } else {
                JComboBox_Priority.setSelectedItem("None");
            }
            // Add the card to the Panel
            JPanel_Priority3.add(JPanel_Layout);
            JPanel_Priority3.add(JLabel1);
            JPanel_Priority3.add(JComboBox_Priority);
        }
        prevTab = 2;
    }

    // This function inits the Protocol UI with the first protocol
    void initProtocols() {

        // Null protocol slots become "" so the length tests here and in the tab handlers never see
        // null.
        CMS_protocol1 = (CMS_protocol1 == null) ? "" : CMS_protocol1;
        CMS_protocol2 = (CMS_protocol2 == null) ? "" : CMS_protocol2;
        CMS_protocol3 = (CMS_protocol3 == null) ? "" : CMS_protocol3;

        // The Protocol 1 list has no "None" entry, so tab 1 always names a real protocol; an empty
        // protocol1 falls back to TCP/IP.
        protoChoicesModel.clear();
        // Add all protocols because we always return to the first tab here.
        protoChoicesModel.addElement("TCP/IP");
        protoChoicesModel.addElement("SNA");
        protoChoicesModel.addElement("IP.PIPE");
        protoChoicesModel.addElement("IP.SPIPE");

        if (CMS_protocol1.length() > 0)
            JComboBox_Priority.setSelectedItem(CMS_protocol1);
        else
            JComboBox_Priority.setSelectedItem("TCP/IP");

        // All primary fields are refreshed from the statics whatever protocol is chosen, so values
        // for unused protocols survive tab switches.
        JPortnumber.setText(CMS_port_number);
        JNetname.setText(CMS_netname);
        JLUName.setText(CMS_luname);
        JLogmode.setText(CMS_logmode);
        J_ippipeportnumber.setText(CMS_ippipeportnumber);
        J_PartitionFile.setText(CMS_KDC_PartitionFile);
        J_partitionname.setText(CMS_kdc_partitionname);
        J_ipspipeportnumber.setText(CMS_ipspipeportnumber);

        JPanel_Priority1.add(JPanel_Layout);
        JPanel_Priority1.add(JLabel1);
        JPanel_Priority1.add(JComboBox_Priority);

        // If there's something in the protocol 2 spot, then enable protocol 3 tab
        JTabbedPane2.setEnabledAt(2, (CMS_protocol2 != null && CMS_protocol2.length() > 0
                && !CMS_protocol2.equals("None")) ? true : false);
        // prevTab 0 makes the next tab switch store the combo choice into CMS_protocol1.
        prevTab = 0;
    }

    /**
     * Validates the selected protocol's fields through its get*Vals method, which also copies them
     * into the statics. It returns the protocol name when valid, "None" unchanged, and "" when a
     * required field is empty or the selection is unknown.
     */
    String getProto() {
        String proto = "";
        String currentProto = "";

        currentProto = (String)JComboBox_Priority.getSelectedItem();

        if (currentProto.equals("TCP/IP")) {
            if (getTCPVals()) proto = currentProto;
        } else if (currentProto.equals("SNA")) {
            if (getSNAVals()) proto = currentProto;
        } else if (currentProto.equals("IP.PIPE")) {
            if (getIPPipeVals()) proto = currentProto;
        } else if (currentProto.equals("IP.SPIPE")) {
            if (getIPSPipeVals()) proto = currentProto;
        } else if (currentProto.equals("None")) {
            proto = currentProto;
        }

        // an empty value means we didn't fill in a required field
        return proto;
    }

    /**
     * Copies one protocol's fields into the statics and discards the validity result; Save and
     * updAllVals call it for all four names.
     */
    void getVals (String s) {
        if (s.equals("TCP/IP"))  {
            getTCPVals();
        }
        if (s.equals("SNA"))  {
            getSNAVals();
        }
        if (s.equals("IP.PIPE"))  {
            getIPPipeVals();
        }
        if (s.equals("IP.SPIPE"))  {
            getIPSPipeVals();
        }
    }

    /**
     * Stores the trimmed port into CMS_port_number and checks it with Utilities.editPortSpec. An
     * empty port stores "" and is invalid, and an invalid non-empty spec is still stored.
     */
    boolean getTCPVals() {
        boolean valid = true;
        String AGENT_PORT_NUM = JPortnumber.getText();
        AGENT_PORT_NUM = AGENT_PORT_NUM.trim();
        String helpString = "You can specify a port number and or one or more pools of port numbers.\n\nThe format for specifying a range of port numbers is #-# with no embedded blanks.\n\nPort pool ranges cannot exceed 1024.  For example, 5000-7000 is invalid." +
                    "\n\nChoose port numbers greater than 4096 when specifying pool ranges." +
                    "\n\nFinally, when specifying an AGENT port pool, remember to specify the same pool for the CMS.";
        int ans;

        // A result starting with "ERROR" raises a dialog only while TCP/IP is the selected
        // protocol. Choosing "Details", the second option and so NO_OPTION, also shows the port
        // pool help. Because updAllVals calls this on every tab switch, a bad spec with TCP/IP
        // selected raises the dialog there too.
        String msg = Utilities.editPortSpec(AGENT_PORT_NUM, false);
        if (msg.startsWith("ERROR") && "TCP/IP".equals(JComboBox_Priority.getSelectedItem())) {
            // port spec error
            Object[] options = {"OK", "Details"};
            ans = JOptionPane.showOptionDialog(null, msg,
                    "Port Number Error", JOptionPane.YES_NO_OPTION,
                    JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            if (ans == JOptionPane.NO_OPTION) {
                JOptionPane.showMessageDialog(null, helpString, "Port and Port Pool Details", JOptionPane.INFORMATION_MESSAGE);
                }
                // Marks the generic empty-field message as already covered, so Save does not show
                // a second one.
                shoEmptyFieldErrorMsg = false;
                valid = false;
        }

        if (AGENT_PORT_NUM.length() > 0) {
            CMS_port_number = AGENT_PORT_NUM;
        } else {
            // A number or a pool must be entered
            CMS_port_number = "";
            valid = false;
        }
        return valid;
    }

    /**
     * SNA needs net name, LU name and log mode all non-empty after trimming; the trimmed values
     * are stored even when one is missing.
     */
    boolean getSNAVals() {
        boolean valid = false;

        CMS_netname  = JNetname.getText();
        CMS_netname = CMS_netname.trim();
        CMS_luname = JLUName.getText();
        CMS_luname = CMS_luname.trim();
        CMS_logmode = JLogmode.getText();
        CMS_logmode = CMS_logmode.trim();

        if (CMS_netname.length() > 0 && CMS_luname.length() > 0 && CMS_logmode.length() > 0) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * IP.PIPE requires only its port; the partition file and partition name are stored trimmed but
     * may be empty.
     */
    boolean getIPPipeVals() {
        boolean valid = false;

        CMS_ippipeportnumber = J_ippipeportnumber.getText();
        CMS_ippipeportnumber = CMS_ippipeportnumber.trim();
        CMS_KDC_PartitionFile = J_PartitionFile.getText();
        CMS_KDC_PartitionFile = CMS_KDC_PartitionFile.trim();
        CMS_kdc_partitionname = J_partitionname.getText();
        CMS_kdc_partitionname = CMS_kdc_partitionname.trim();

        if (CMS_ippipeportnumber.length() > 0) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * IP.SPIPE requires only its port.
     */
    boolean getIPSPipeVals() {
        boolean valid = false;

        CMS_ipspipeportnumber = J_ipspipeportnumber.getText();
        CMS_ipspipeportnumber = CMS_ipspipeportnumber.trim();

        if (CMS_ipspipeportnumber.length() > 0) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    // This function pops up a window allowing the user to modify/ create an IP partition file
    //
    void JModifyButton_mouseReleased(java.awt.event.MouseEvent event)
    {
       // Forwards to the interaction method, which does the checks and opens the editor.
       JModifyButton_mouseReleased_Interaction1(event);
    }

    void JModifyButton_mouseReleased_Interaction1(java.awt.event.MouseEvent event)
    {
        // Checks that the partition path can be opened for reading and writing before opening the
        // editor. RandomAccessFile in "rw" mode creates a missing file, so a new path leaves an
        // empty file behind, while a path inside a missing directory fails and shows the error
        // box.
        JPartitionModifyDialog pt = null;
        JErrorBox  eb = null;
        String tmpFileName = "";
        File tmpFile;

        // A click on the disabled button does nothing.
        if (!JModifyButton.isEnabled())
            return;

        tmpFile = null;
        eb = null;
        tmpFileName = J_PartitionFile.getText();
        tmpFile = new File(tmpFileName);

        try
        {
            RandomAccessFile raFile = new RandomAccessFile(tmpFile, "rw");
            raFile.close();
        } catch (IOException ioex)
        {
            eb = new JErrorBox(JFrame1.CIC, "Invalid File Name", "Please enter valid File Name.", "", true);
            eb.setVisible(true);
            return;
        }

        // Opens the partition editor on the file that passed the check.
        pt = new JPartitionModifyDialog(JFrame1.CIC, tmpFile);
        pt.setVisible(true);

    }

    // This is the event handler when a tab occurs on JTabbedPane3: Protocol HS tabs
    //
    void JTabbedPane3_stateChanged(javax.swing.event.ChangeEvent event)
    {
        // Hot standby counterpart of JTabbedPane2_stateChanged: it copies all HS fields into the
        // statics, stores the combo choice for prevTab_HS, then runs the new tab's handler.
        int rn = 0;

        // Store all hot standby protocol field values before changing tabs
        updAllVals_HS();

        // Get the last protocol information
        if (prevTab_HS == 0) {
            CMS_protocol1_HS = (String) JComboBox_Priority_HS.getSelectedItem();
        } else if (prevTab_HS == 1) {
             CMS_protocol2_HS = (String) JComboBox_Priority_HS.getSelectedItem();
        } else if (prevTab_HS == 2) {
            CMS_protocol3_HS = (String) JComboBox_Priority_HS.getSelectedItem();
        }

        // Check to see if we need to switch back to the first tab (if the protocol boxes aren't filled out)
        int tn = JTabbedPane3.getSelectedIndex();
        if (tn == 0) {
            JTabbedPane3_changedToTab0(event);
        }
        if (tn == 1) {
            JTabbedPane3_changedToTab1(event);
        }
        if (tn == 2) {
            JTabbedPane3_changedToTab2(event);
        }
    }

    /**
     * Going back to HS tab 1 rebuilds its full list.
     */
    void JTabbedPane3_changedToTab0(javax.swing.event.ChangeEvent event)
    {
        // You can always return to Protocol 1 tab
            initProtocols_HS();
    }

    void JTabbedPane3_changedToTab1(javax.swing.event.ChangeEvent event)
    {

        JErrorBox eb = null;
        String errorTypeMsg = null;

        String errorMsg = "You must fill in all of the fields in the";
        String errorHint = "selected protocol panel under tab \"Protocol 1\"";
        int retval = 0;
        int i = 0, j = 0;

        // Unlike the primary tabs, leaving HS tab 1 checks its fields again through getProto_HS,
        // so an empty HS port or SNA field blocks the switch to tab 2.
        if (prevTab_HS == 0) {
            CMS_protocol1_HS = getProto_HS();
        }

        if (CMS_protocol1_HS.length() == 0) {

            eb = new JErrorBox(JFrame1.CIC, "Error", errorMsg, errorHint, true);
            eb.setVisible(true);
            JTabbedPane3.setSelectedIndex(0);
            return;

        } else {
            // Update the combo box with the protocols that have not been selected yet
            protoChoicesModel_HS.clear();
            // Same list rules as primary tab 2: the HS tab 1 protocol is left out and "None" is
            // appended.
            for (i=0; i < allProto.length; i++) {
                if (!allProto[i].equals(CMS_protocol1_HS))
                    protoChoicesModel_HS.addElement(allProto[i]);
            }
            protoChoicesModel_HS.addElement("None");
            // Set the default selection
            if (CMS_protocol2_HS.length() > 0) {
                if (protoChoicesModel_HS.contains(CMS_protocol2_HS))
                    JComboBox_Priority_HS.setSelectedItem(CMS_protocol2_HS);
                else
                    JComboBox_Priority_HS.setSelectedItem("None");
            } else {
                JComboBox_Priority_HS.setSelectedItem("None");
            }
            // Add the card to the Panel
            JPanel_Priority2_HS.add(JPanel_Layout_HS);
            JPanel_Priority2_HS.add(JLabel27);
            JPanel_Priority2_HS.add(JComboBox_Priority_HS);

            // Unless protocol 2 is "None", enable protocol 3 tab for a real selection
            if (!CMS_protocol2_HS.equals("None") || CMS_protocol2_HS.equals("")) {
                JTabbedPane3.setEnabledAt(2, (JComboBox_Priority_HS.getSelectedItem().equals("None")) ? false : true);
            }

            // None on HS tab 2 marks both later HS slots as "None".
            CMS_protocol2_HS = (JComboBox_Priority_HS.getSelectedItem().equals("None")) ? "None" : CMS_protocol2_HS;
            CMS_protocol3_HS = (JComboBox_Priority_HS.getSelectedItem().equals("None")) ? "None" : CMS_protocol3_HS;

        }
            prevTab_HS = 1;
    }

    void JTabbedPane3_changedToTab2(javax.swing.event.ChangeEvent event)
    {

        JErrorBox eb = null;
        String errorTypeMsg = null;
        String errorMsg = "You must fill in all of the fields in the";
        String errorHint = "selected protocol panel under tab \"Protocol 2\"";
        int retval = 0;
        int i = 0, j = 0;

        // HS tab 3 needs a stored HS tab 2 choice.
        if (CMS_protocol2_HS.length() == 0) {
            eb = new JErrorBox(JFrame1.CIC, "Error", errorMsg, errorHint, true);
            eb.setVisible(true);
            JTabbedPane3.setSelectedIndex(1);
            return;
        } else {
            // Update the combo box with the protocols that have not been selected yet
            protoChoicesModel_HS.clear();
            for (i=0; i < allProto.length; i++) {
                if (!allProto[i].equals(CMS_protocol1_HS) && !allProto[i].equals(CMS_protocol2_HS))
                    protoChoicesModel_HS.addElement(allProto[i]);
            }
            protoChoicesModel_HS.addElement("None");

            // A "None" on tab 2 forces tab 3 to "None" as well, so the default selection below
            // lands on None.
            if (CMS_protocol2_HS.equals("None")) {
                CMS_protocol3_HS = "None";
            }

            // Set the default selection
            if (CMS_protocol3_HS.length() > 0) {
                if (protoChoicesModel_HS.contains(CMS_protocol3_HS))
                    JComboBox_Priority_HS.setSelectedItem(CMS_protocol3_HS);
                else
                    JComboBox_Priority_HS.setSelectedItem("None");
            } else {
                JComboBox_Priority_HS.setSelectedItem("None");
            }
            // Add the card to the Panel
            JPanel_Priority3_HS.add(JPanel_Layout_HS);
            JPanel_Priority3_HS.add(JLabel27);
            JPanel_Priority3_HS.add(JComboBox_Priority_HS);
        }
        prevTab_HS = 2;
    }

    // This function inits the Protocol UI with the first protocol
    void initProtocols_HS() {

        // Same as initProtocols for the hot standby set; the HS cards have no partition fields.
        CMS_protocol1_HS = (CMS_protocol1_HS == null) ? "" : CMS_protocol1_HS;
        CMS_protocol2_HS = (CMS_protocol2_HS == null) ? "" : CMS_protocol2_HS;
        CMS_protocol3_HS = (CMS_protocol3_HS == null) ? "" : CMS_protocol3_HS;

        protoChoicesModel_HS.clear();
        // Add all protocols because we always return to the first tab here.
        protoChoicesModel_HS.addElement("TCP/IP");
        protoChoicesModel_HS.addElement("SNA");
        protoChoicesModel_HS.addElement("IP.PIPE");
        protoChoicesModel_HS.addElement("IP.SPIPE");
        // Set the default selection
        if (CMS_protocol1_HS.length() > 0)
            JComboBox_Priority_HS.setSelectedItem(CMS_protocol1_HS);
        else
            JComboBox_Priority_HS.setSelectedItem("TCP/IP");

        JPortnumber_HS.setText(CMS_hsportnumber);
        JNetname_HS.setText(CMS_hsnetname);
        JLUName_HS.setText(CMS_hsluname);
        JLogmode_HS.setText(CMS_hslogmode);
        J_ippipeportnumber_HS.setText(CMS_hsippipeportnumber);
        J_ipspipeportnumber_HS.setText(CMS_hsipspipeportnumber);

        JPanel_Priority1_HS.add(JPanel_Layout_HS);
        JPanel_Priority1_HS.add(JLabel27);
        JPanel_Priority1_HS.add(JComboBox_Priority_HS);

        // If there's something in the protocol 2 spot, then enable protocol 3 tab
        JTabbedPane3.setEnabledAt(2, (CMS_protocol2_HS != null && CMS_protocol2_HS.length() > 0
                && !CMS_protocol2_HS.equals("None")) ? true : false);
        prevTab_HS = 0;

    }

    /**
     * Hot standby version of getProto, with the same return rules.
     */
    String getProto_HS() {
        String proto_HS = "";
        String currentProto_HS = "";

        currentProto_HS = (String)JComboBox_Priority_HS.getSelectedItem();

        if (currentProto_HS.equals("TCP/IP")) {
            if (getTCPVals_HS()) proto_HS = currentProto_HS;
        } else if (currentProto_HS.equals("SNA")) {
            if (getSNAVals_HS()) proto_HS = currentProto_HS;
        } else if (currentProto_HS.equals("IP.PIPE")) {
            if (getIPPipeVals_HS()) proto_HS = currentProto_HS;
        } else if (currentProto_HS.equals("IP.SPIPE")) {
            if (getIPSPipeVals_HS()) proto_HS = currentProto_HS;
        } else if (currentProto_HS.equals("None")) {
            proto_HS = currentProto_HS;
        }

        return proto_HS;
    }

    /**
     * Copies one HS protocol's fields into the statics and ignores whether they are valid.
     */
    void getVals_HS (String s) {
        if (s.equals("TCP/IP"))  {
            getTCPVals_HS();
        }
        if (s.equals("SNA"))  {
            getSNAVals_HS();
        }
        if (s.equals("IP.PIPE"))  {
            getIPPipeVals_HS();
        }
        if (s.equals("IP.SPIPE"))  {
            getIPSPipeVals_HS();
        }
    }

    /**
     * HS TCP/IP only requires a non-empty port; unlike getTCPVals it does not run editPortSpec.
     */
    boolean getTCPVals_HS() {
        boolean valid = false;

        CMS_hsportnumber = JPortnumber_HS.getText();
        CMS_hsportnumber = CMS_hsportnumber.trim();

        if (CMS_hsportnumber.length() > 0) {
            valid = true;
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Same three-field rule as getSNAVals, applied to the HS fields.
     */
    boolean getSNAVals_HS() {
        boolean valid = false;

        CMS_hsnetname = JNetname_HS.getText();
        CMS_hsnetname = CMS_hsnetname.trim();
        CMS_hsluname = JLUName_HS.getText();
        CMS_hsluname = CMS_hsluname.trim();
        CMS_hslogmode = JLogmode_HS.getText();
        CMS_hslogmode = CMS_hslogmode.trim();

        if (CMS_hsnetname.length() > 0 && CMS_hsluname.length() > 0 && CMS_hslogmode.length() > 0) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Only the HS IP.PIPE port is required.
     */
    boolean getIPPipeVals_HS() {
        boolean valid = false;

        CMS_hsippipeportnumber = J_ippipeportnumber_HS.getText();
        CMS_hsippipeportnumber = CMS_hsippipeportnumber.trim();

        if (CMS_hsippipeportnumber.length() > 0) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Only the HS IP.SPIPE port is required.
     */
    boolean getIPSPipeVals_HS() {
        boolean valid = false;

        CMS_hsipspipeportnumber = J_ipspipeportnumber_HS.getText();
        CMS_hsipspipeportnumber = CMS_hsipspipeportnumber.trim();

        if (CMS_hsipspipeportnumber.length() > 0) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Enables or greys all hot standby tabs and fields. Disabling first saves the Protocol 3 tab
     * state in isTab3Enabled, and enabling turns tabs 1 and 2 on and restores tab 3 from it.
     * Example: if tab 3 was enabled, unchecking and then checking the box enables it again; if it
     * was disabled, it stays disabled.
     */
    void enableAdvTabs(boolean enable) {

        Color clr = null;
        if (enable) {
            clr = Color.black;
            JTabbedPane3.setEnabledAt(0, enable);
            JTabbedPane3.setEnabledAt(1, enable);

            // If we go off FTO to non-FTO, then we need to keep the existing tab settings in place
            // in case the user wants to go back and have the menu enabled. The easiest way to do this
            // is to preserve the state of the menu tab before we disabled it.
            if (isTab3Enabled) {
                JTabbedPane3.setEnabledAt(2, enable);
            } else {
                JTabbedPane3.setEnabledAt(2, false);
            }
        } else {
            // Grey 153,153,153 is the disabled text colour used throughout the dialog.
            clr = new Color(153,153,153);

            // This preserves the state of the Protocol 3 tab so we can reset just that one
            isTab3Enabled = JTabbedPane3.isEnabledAt(2);

            JTabbedPane3.setEnabledAt(0, enable);
            JTabbedPane3.setEnabledAt(1, enable);
            JTabbedPane3.setEnabledAt(2, enable);
        }

        JLabel27.setForeground(clr);
        JComboBox_Priority_HS.setEnabled(enable);
        JComboBox_Priority_HS.setForeground(clr);
        JLabel15.setForeground(clr);
        JPortnumber_HS.setEnabled(enable);
        JLabel20.setForeground(clr);
        JLabel21.setForeground(clr);
        JLabel22.setForeground(clr);
        JNetname_HS.setEnabled(enable);
        JLUName_HS.setEnabled(enable);
        JLogmode_HS.setEnabled(enable);
        JLabel24.setForeground(clr);
        J_ippipeportnumber_HS.setEnabled(enable);
        J_ipspipeportnumber_HS.setEnabled(enable);
    }

    /**
     * Maps the stored lower-case protocol keys to display names. For each slot, a case-insensitive
     * match with one of the five names wins, and "ip" maps to TCP/IP: "ip.pipe" gives "IP.PIPE"
     * and "ip" gives "TCP/IP". A null key gives "". An unmatched key keeps the slot's previous
     * value, which, being static, may come from an earlier load.
     */
    void getProtoForDisplay() {
        String[] protosCAPS = {"TCP/IP", "SNA", "IP.PIPE", "IP.SPIPE", "None"};
        for (int i=0; i < protosCAPS.length; i++) {
            //
            // Normal protocols
            //
            if (CMS_network == null) {
                CMS_protocol1 = "";
            } else if (CMS_network.equalsIgnoreCase(protosCAPS[i])) {
                CMS_protocol1 = protosCAPS[i];
            } else {
                if (CMS_network.equals("ip")) CMS_protocol1 = "TCP/IP";
            }
            if (CMS_bk1networkprotocol == null) {
                CMS_protocol2 = "";
            } else if (CMS_bk1networkprotocol.equalsIgnoreCase(protosCAPS[i])) {
                CMS_protocol2 = protosCAPS[i];
            } else {
                if (CMS_bk1networkprotocol.equals("ip")) CMS_protocol2 = "TCP/IP";
            }
            if (CMS_bk2networkprotocol == null) {
                CMS_protocol3 = "";
            } else if (CMS_bk2networkprotocol.equalsIgnoreCase(protosCAPS[i])) {
                CMS_protocol3 = protosCAPS[i];
            } else {
                if (CMS_bk2networkprotocol.equals("ip")) CMS_protocol3 = "TCP/IP";
            }
            //
            // Hot Standby protocols
            //
            if (CMS_HSnetwork == null) {
                CMS_protocol1_HS = "";
            } else if (CMS_HSnetwork.equalsIgnoreCase(protosCAPS[i])) {
                CMS_protocol1_HS = protosCAPS[i];
            } else {
                if (CMS_HSnetwork.equals("ip")) CMS_protocol1_HS = "TCP/IP";
            }
            if (CMS_bk1hsnetworkprotocol == null) {
                CMS_protocol2_HS = "";
            } else if (CMS_bk1hsnetworkprotocol.equalsIgnoreCase(protosCAPS[i])) {
                CMS_protocol2_HS = protosCAPS[i];
            } else {
                if (CMS_bk1hsnetworkprotocol.equals("ip")) CMS_protocol2_HS = "TCP/IP";
            }
            if (CMS_bk2hsnetworkprotocol == null) {
                CMS_protocol3_HS = "";
            } else if (CMS_bk2hsnetworkprotocol.equalsIgnoreCase(protosCAPS[i])) {
                CMS_protocol3_HS = protosCAPS[i];
            } else {
                if (CMS_bk2hsnetworkprotocol.equals("ip")) CMS_protocol3_HS = "TCP/IP";
            }
        }
        // Empty backup slots become "None" so tabs 2 and 3 preselect None; the first slots stay ""
        // and fall back to index 0 or TCP/IP.
        CMS_protocol2 = CMS_protocol2.length() == 0 ? "None" : CMS_protocol2;
        CMS_protocol3 = CMS_protocol3.length() == 0 ? "None" : CMS_protocol3;
        CMS_protocol2_HS = CMS_protocol2_HS.length() == 0 ? "None" : CMS_protocol2_HS;
        CMS_protocol3_HS = CMS_protocol3_HS.length() == 0 ? "None" : CMS_protocol3_HS;
    }

    // Converts the displayed protocol names to the lower-case form stored in the configuration records.
    void getProtoForDB() {
        // The reverse mapping runs through all five names. TCP/IP first matches "tcp/ip" and is
        // overwritten with "ip" on the next pass, so it ends as "ip"; "None" ends as "none". An
        // empty slot leaves its stored field unchanged.
        String[] protosLC = {"tcp/ip", "sna", "ip.pipe", "ip.spipe", "none"};
        for (int i=0; i < protosLC.length; i++) {
            //
            // Normal protocols
            //
            if (CMS_protocol1 == null) {
                CMS_network = "";
            } else if (CMS_protocol1.equalsIgnoreCase(protosLC[i])) {
                CMS_network = protosLC[i];
            } else {
                if (CMS_protocol1.equals("TCP/IP")) CMS_network = "ip";
            }
            if (CMS_protocol2 == null) {
                CMS_bk1networkprotocol = "";
            } else if (CMS_protocol2.equalsIgnoreCase(protosLC[i])) {
                CMS_bk1networkprotocol = protosLC[i];
            } else {
                if (CMS_protocol2.equals("TCP/IP")) CMS_bk1networkprotocol = "ip";
            }
             if (CMS_protocol3 == null) {
                CMS_bk2networkprotocol = "";
            } else if (CMS_protocol3.equalsIgnoreCase(protosLC[i])) {
                CMS_bk2networkprotocol = protosLC[i];
            } else {
                if (CMS_protocol3.equals("TCP/IP")) CMS_bk2networkprotocol = "ip";
            }
            //
            // Hot Standby protocols
            //
            if (CMS_protocol1_HS == null) {
                CMS_HSnetwork = "";
            } else if (CMS_protocol1_HS.equalsIgnoreCase(protosLC[i])) {
                CMS_HSnetwork = protosLC[i];
            } else {
                if (CMS_protocol1_HS.equals("TCP/IP")) CMS_HSnetwork = "ip";
            }
            if (CMS_protocol2_HS == null) {
                CMS_bk1hsnetworkprotocol = "";
            } else if (CMS_protocol2_HS.equalsIgnoreCase(protosLC[i])) {
                CMS_bk1hsnetworkprotocol = protosLC[i];
            } else {
                if (CMS_protocol2_HS.equals("TCP/IP")) CMS_bk1hsnetworkprotocol = "ip";
            }
            if (CMS_protocol3_HS == null) {
                CMS_bk2hsnetworkprotocol = "";
            } else if (CMS_protocol3_HS.equalsIgnoreCase(protosLC[i])) {
                CMS_bk2hsnetworkprotocol = protosLC[i];
            } else {
                if (CMS_protocol3_HS.equals("TCP/IP")) CMS_bk2hsnetworkprotocol = "ip";
            }
        }

        // Without a second protocol the third is forced to none in both forms. For hot standby
        // only the display slot changes here, and bConfigUtil forces BK2HSNETWORKPROTOCOL to none.
        if (CMS_protocol2.equalsIgnoreCase("None")) {
            CMS_protocol3 = "None";
            CMS_bk2networkprotocol = "none";
        }

        if (CMS_protocol2_HS.equalsIgnoreCase("None")) {
            CMS_protocol3_HS = "None";
        }
    }

    /**
     * Enables or greys every primary card field. The partition fields and the Modify button follow
     * only when enabling with the address translation box checked.
     */
    void enableCards(boolean enable) {
        Color clr = null;
        if (enable) {
            clr = Color.black;
        } else {
            clr = new Color(153,153,153);
        }

        JLabel5.setForeground(clr);
        JPortnumber.setEnabled(enable);
        JLabel9.setForeground(clr);
        JLabel6.setForeground(clr);
        JLabel10.setForeground(clr);
        JNetname.setEnabled(enable);
        JLUName.setEnabled(enable);
        JLogmode.setEnabled(enable);
        JLabel17.setForeground(clr);
        JWrappingLabel1.setForeground(clr);
        JLabel18.setForeground(clr);
        JCheckBoxAddress.setEnabled(enable);
        J_ippipeportnumber.setEnabled(enable);
        J_ipspipeportnumber.setEnabled(enable);
        if (enable && JCheckBoxAddress.isSelected()) {
            J_PartitionFile.setEnabled(true);
            J_partitionname.setEnabled(true);
            JModifyButton.setEnabled(true);
        } else {
            J_PartitionFile.setEnabled(false);
            J_partitionname.setEnabled(false);
            JModifyButton.setEnabled(false);
        }
    }

    /**
     * Hot standby version of enableCards, without the partition controls.
     */
    void enableCards_HS(boolean enable) {
        Color clr = null;
        if (enable) {
            clr = Color.black;
        } else {
            clr = new Color(153,153,153);
        }
        JLabel15.setForeground(clr);
        JPortnumber_HS.setEnabled(enable);
        JLabel20.setForeground(clr);
        JLabel21.setForeground(clr);
        JLabel22.setForeground(clr);
        JNetname_HS.setEnabled(enable);
        JLUName_HS.setEnabled(enable);
        JLogmode_HS.setEnabled(enable);
        JLabel24.setForeground(clr);
        J_ippipeportnumber_HS.setEnabled(enable);
        J_ipspipeportnumber_HS.setEnabled(enable);
    }

    /**
     * Pulls all four protocols' fields into the statics, trimmed, and writes the trimmed values
     * back, so switching tabs strips surrounding blanks from the fields.
     */
    void updAllVals() {
        getVals("TCP/IP");
        getVals("SNA");
        getVals("IP.PIPE");
        getVals("IP.SPIPE");
        JPortnumber.setText(CMS_port_number);
        JNetname.setText(CMS_netname);
        JLUName.setText(CMS_luname);
        JLogmode.setText(CMS_logmode);
        J_ippipeportnumber.setText(CMS_ippipeportnumber);
        J_PartitionFile.setText(CMS_KDC_PartitionFile);
        J_partitionname.setText(CMS_kdc_partitionname);
        J_ipspipeportnumber.setText(CMS_ipspipeportnumber);
    }

    /**
     * Hot standby version of updAllVals.
     */
    void updAllVals_HS() {
        getVals_HS("TCP/IP");
        getVals_HS("SNA");
        getVals_HS("IP.PIPE");
        getVals_HS("IP.SPIPE");
        JPortnumber_HS.setText(CMS_hsportnumber);
        JNetname_HS.setText(CMS_hsnetname);
        JLUName_HS.setText(CMS_hsluname);
        JLogmode_HS.setText(CMS_hslogmode);
        J_ippipeportnumber_HS.setText(CMS_hsippipeportnumber);
        J_ipspipeportnumber_HS.setText(CMS_hsipspipeportnumber);
    }

    /**
     * Writes the statics into hostDB under the record keys and returns 0 in every case. Every
     * static read here must be non-null, because length is called on it or, for the primary IP and
     * partition values, Hashtable.put rejects null. k[0], k[1], k[3] and k[11] are not written, so
     * ARCHITECTURE, CANDLEHOME, PRODUCTCODE and BINARCH keep the values hostDB already held.
     */
    public int bConfigUtil() {

        // No second HS protocol means no third.
        if (CMS_bk1hsnetworkprotocol == null || CMS_bk1hsnetworkprotocol.equalsIgnoreCase("none")) {
            CMS_bk2hsnetworkprotocol = "none";
        }

        String[] k = new String[44];
        k[0] = "ARCHITECTURE";
        k[1] = "CANDLEHOME";
        k[2] = "CELLNAME";
        k[3] = "PRODUCTCODE";
        k[4] = "PORTNUMBER";
        k[5] = "HOSTNAME";
        k[6] = "AUDIT";
        k[7] = "NETWORKPROTOCOL";
        k[8] = "NETNAME";
        k[9] = "LUNAME";
        k[10] = "LOGMODE";
        k[11] = "BINARCH";
        k[12] = "CMSTYPE";
        k[13] = "FTO";
        k[14] = "MIRROR";
        k[15] = "MIRRORCMS";
        k[16] = "PRIMARYIP";
        k[17] = "HSNETWORKPROTOCOL";
        k[18] = "KDC_PARTITIONFILE";
        k[19] = "BK1NETWORKPROTOCOL";
        k[20] = "BK2NETWORKPROTOCOL";
        k[21] = "IPPIPEPORTNUMBER";
        k[22] = "KDC_PARTITIONNAME";
        k[23] = "BK1HSNETWORKPROTOCOL";
        k[24] = "BK2HSNETWORKPROTOCOL";
        k[25] = "HSNETNAME";
        k[26] = "HSLUNAME";
        k[27] = "HSLOGMODE";
        k[28] = "HSPORTNUMBER";
        k[29] = "HSIPPIPEPORTNUMBER";
        k[30] = "SECURITY";
        k[31] = "SOAP_CAPABLE";
        k[32] = "ENABLESOAP";
        k[33] = "DB2TYPE";
        k[34] = "DB2INSTANCE";
        k[35] = "DB2HOME";
        k[36] = "KDS_KCF_DB2_NAME";
        k[37] = "TEC_EIF";
        k[38] = "TEC_HOST";
        k[39] = "TEC_PORT";
        k[40] = "WORKFLOW";
        k[41] = "IPSPIPEPORTNUMBER";
        k[42] = "HSIPSPIPEPORTNUMBER";
        k[43] = "HSMIRRORPROTOCOLS";

        // An empty value is written as "" just like a filled one; only TEC_EIF and WORKFLOW below
        // default to "NO" when empty.
        if (CMS_cell_name.length() != 0)
            hostDB.put(k[2], CMS_cell_name);
        else
            hostDB.put(k[2], "");

        if (CMS_port_number.length() != 0)
            hostDB.put(k[4], CMS_port_number);
        else
            hostDB.put(k[4], "");

        if (CMS_host_name.length() != 0)
            hostDB.put(k[5], CMS_host_name);
        else
            hostDB.put(k[5], "");

        if (CMS_audit.length() != 0)
            hostDB.put(k[6], CMS_audit);
        else
            hostDB.put(k[6], "");

        if (CMS_network.length() != 0)
            hostDB.put(k[7], CMS_network);
        else
            hostDB.put(k[7], "");

        if (CMS_netname.length() != 0)
            hostDB.put(k[8], CMS_netname);
        else
            hostDB.put(k[8], "");

        if (CMS_luname.length() != 0)
            hostDB.put(k[9], CMS_luname);
        else
            hostDB.put(k[9], "");

        if (CMS_logmode.length() != 0)
            hostDB.put(k[10], CMS_logmode);
        else
            hostDB.put(k[10], "");

        if (CMS_cmstype.length() != 0)
            hostDB.put(k[12], CMS_cmstype);
        else
            hostDB.put(k[12],"");

        if (CMS_fto.length() != 0)
            hostDB.put(k[13], CMS_fto);
        else
            hostDB.put(k[13], "");

        if (CMS_mirror.length() != 0)
            hostDB.put(k[14], CMS_mirror);
        else
            hostDB.put(k[14], "");

        if (CMS_mirrorcms.length() != 0)
            hostDB.put(k[15], CMS_mirrorcms);
        else
            hostDB.put(k[15], "");

        hostDB.put(k[16], CMS_primaryip);

        if (CMS_HSnetwork.length() != 0)
            hostDB.put(k[17], CMS_HSnetwork);
        else
            hostDB.put(k[17], "");

        hostDB.put(k[18], CMS_KDC_PartitionFile);

        if (CMS_bk1networkprotocol.length() != 0)
            hostDB.put(k[19], CMS_bk1networkprotocol);
        else
            hostDB.put(k[19], "");

        if (CMS_bk2networkprotocol.length() != 0)
            hostDB.put(k[20], CMS_bk2networkprotocol);
        else
            hostDB.put(k[20], "");

        if (CMS_ippipeportnumber.length() != 0)
            hostDB.put(k[21], CMS_ippipeportnumber);
        else
            hostDB.put(k[21], "");

        hostDB.put(k[22], CMS_kdc_partitionname);


        if (CMS_bk1hsnetworkprotocol.length() != 0)
            hostDB.put(k[23], CMS_bk1hsnetworkprotocol);
        else
            hostDB.put(k[23], "");

        if (CMS_bk2hsnetworkprotocol.length() != 0)
            hostDB.put(k[24], CMS_bk2hsnetworkprotocol);
        else
            hostDB.put(k[24], "");

        if (CMS_hsnetname.length() != 0)
            hostDB.put(k[25], CMS_hsnetname);
        else
            hostDB.put(k[25], "");

        if (CMS_hsluname.length() != 0)
            hostDB.put(k[26], CMS_hsluname);
        else
            hostDB.put(k[26], "");

        if (CMS_hslogmode.length() != 0)
            hostDB.put(k[27], CMS_hslogmode);
        else
            hostDB.put(k[27], "");

        if (CMS_hsportnumber.length() != 0)
            hostDB.put(k[28], CMS_hsportnumber);
        else
            hostDB.put(k[28],"");

        if (CMS_hsippipeportnumber.length() != 0)
            hostDB.put(k[29],CMS_hsippipeportnumber);
        else
            hostDB.put(k[29],"");

        if (CMS_security.length() != 0)
            hostDB.put(k[30],CMS_security);
        else
            hostDB.put(k[30],"");

        if (CMS_soapcapable.length() != 0)
            hostDB.put(k[31],CMS_soapcapable);
        else
            hostDB.put(k[31],"");

        if (CMS_enablesoap.length() != 0)
            hostDB.put(k[32],CMS_enablesoap);
        else
            hostDB.put(k[32],"");

        // The "DB2" type also sets KDS_KCF_DB2_NAME, COMMENT and COMMENT2, and any other non-empty
        // type sets their alternative values. An empty type writes "" for DB2TYPE and leaves those
        // three keys unchanged.
        if (CMS_DB2Type.length() != 0){
            hostDB.put(k[33],CMS_DB2Type);
            if (CMS_DB2Type.equals("DB2")){
                    hostDB.put(k[36],"RKCFAPLT");
                hostDB.put("COMMENT","D");
                hostDB.put("COMMENT2","K");
            }
            else{
                hostDB.put(k[36],"None");
                hostDB.put("COMMENT","#");
                hostDB.put("COMMENT2","#");
            }
        }
        else{
            hostDB.put(k[33],"");
        }

        if (CMS_DB2Instance.length() != 0)
            hostDB.put(k[34],CMS_DB2Instance);
        else
            hostDB.put(k[34],"");

        if (CMS_DB2Home.length() != 0)
            hostDB.put(k[35],CMS_DB2Home);
        else
            hostDB.put(k[35],"");

        // An empty TEC flag is saved as "NO" rather than "".
        if (CMS_TEC_EIF.length() != 0)
            hostDB.put(k[37],CMS_TEC_EIF);
        else
            hostDB.put(k[37],"NO");

        if (CMS_TEC_Host.length() != 0)
            hostDB.put(k[38],CMS_TEC_Host);
        else
            hostDB.put(k[38],"");

        if (CMS_TEC_Port.length() != 0)
            hostDB.put(k[39],CMS_TEC_Port);
        else
            hostDB.put(k[39],"");

        if (CMS_Workflow.length() != 0)
            hostDB.put(k[40],CMS_Workflow);
        else
            hostDB.put(k[40],"NO");

        if (CMS_ipspipeportnumber.length() != 0)
            hostDB.put(k[41],CMS_ipspipeportnumber);
        else
            hostDB.put(k[41],"");

        if (CMS_hsipspipeportnumber.length() != 0)
            hostDB.put(k[42],CMS_hsipspipeportnumber);
        else
            hostDB.put(k[42],"");

        // Build the hot standby mirror protocol list
        String hsMirrorProtocols = "";

        // HSMIRRORPROTOCOLS lists the HS protocols in order, each as NAME:mirror, with SNA using
        // net.lu.logmode in place of the mirror. Example: HS "ip.pipe", backup 1 "sna", backup 2
        // "none", mirror "stby01" and SNA values NET1, LU1 and MODE1 give
        // "IP.PIPE:stby01;SNA:NET1.LU1.MODE1". A primary "ip" gives "IP:stby01". The third entry
        // is considered only when the second is present.
        if (CMS_mirror == null || CMS_mirror.length() <= 0 || CMS_HSnetwork == null || CMS_HSnetwork.length() <= 0) {
            // No mirror or no hot standby protocol: leave the list empty.
        } else {
            // Primary Protocol
            hsMirrorProtocols = (CMS_HSnetwork.equalsIgnoreCase("sna")) ? "SNA" + ":" + CMS_hsnetname + "." + CMS_hsluname + "." + CMS_hslogmode : CMS_HSnetwork.toUpperCase() + ":" + CMS_mirror;

            // Secondary Protocol
            if (CMS_bk1hsnetworkprotocol != null && CMS_bk1hsnetworkprotocol.length() > 0 && !CMS_bk1hsnetworkprotocol.equalsIgnoreCase("none")) {
                hsMirrorProtocols += (CMS_bk1hsnetworkprotocol.equalsIgnoreCase("sna")) ? ";" + "SNA" + ":" + CMS_hsnetname + "." + CMS_hsluname + "." + CMS_hslogmode : ";" + CMS_bk1hsnetworkprotocol.toUpperCase() + ":" + CMS_mirror;
                // Tertiary Protocol
                if (CMS_bk2hsnetworkprotocol != null && CMS_bk2hsnetworkprotocol.length() > 0 && !CMS_bk2hsnetworkprotocol.equalsIgnoreCase("none")) {
                    hsMirrorProtocols += (CMS_bk2hsnetworkprotocol.equalsIgnoreCase("sna")) ? ";" + "SNA" + ":" + CMS_hsnetname + "." + CMS_hsluname + "." + CMS_hslogmode : ";" + CMS_bk2hsnetworkprotocol.toUpperCase() + ":" + CMS_mirror;
                }
            }
        }

        // An empty list is still written, which replaces any earlier value of the key.
        hostDB.put(k[43],hsMirrorProtocols);

        return 0;
    }

    /**
     * Builds env records for catiTemsName from hostDB and writes them to
     * CH/config/.ConfigData/k<productCode>env; productCode "ms" gives kmsenv. It then runs
     * configureCMS for CMS_cell_name. Returns "" on success, otherwise the first error message.
     * Save passes CMS_cell_name as catiTemsName, so both names agree there.
     */
    public String configCMS(String productCode, String catiTemsName, String CH) {
        File f = null;
        String retval = "";
        String tempString = "";
        String tempKey = null;
        int maxX = 0;
        DBUtils DU = new DBUtils(catiTemsName, envRecs);
        if (!DU.dbOK())
            return "ERROR - could not create a DBUtils object.";
        Vector kpcEnvRecs = DU.createKpcenvRecs(catiTemsName, hostDB);
        if ((kpcEnvRecs == null) || kpcEnvRecs.isEmpty()) {
            return "ERROR - could not create the records for file \"k" +
                         productCode + "env" + "\"";
        }
        String kmsFName = CH + fs + "config" + fs + ".ConfigData" + fs + "k" + productCode + "env";
        retval = MoreCSI.createBigKFile(kmsFName, kpcEnvRecs);
        if (retval.length() > 0)
            return retval;

        CMSConfig kmsConfig = new CMSConfig(CMS_cell_name, JFrameDNDTree.CandleHome, "ms", hostDB);
        retval = kmsConfig.configureCMS();

        return retval;
    }

   /**
    * Enables the DB2 home and instance boxes and their labels in black on white, or disables them
    * in grey on light grey.
    */
   void enableDB2(boolean selected) {

        Color clr = null;
        Color bkgclr = null;
        Color bltClr = Color.black;
        Color bltBkg = Color.white;
        Color bltClrDisabled = new Color(153,153,153);
        Color bltBkgDisabled = Color.lightGray;

        if (selected) {
            clr = bltClr;
            bkgclr = bltBkg;
        } else {
            clr = bltClrDisabled;
            bkgclr = bltBkgDisabled;
         }

         JDB2Box.setEnabled(selected);
         JInstanceBox.setEnabled(selected);
         JLabel44.setEnabled(selected);
         JLabel45.setEnabled(selected);
         JLabel46.setEnabled(selected);

         JLabel44.setForeground(clr);
         JLabel45.setForeground(clr);
         JLabel46.setForeground(clr);

         JDB2Box.setBackground(bkgclr);
         JInstanceBox.setBackground(bkgclr);

         repaint();
     }

    /**
     * A key counts as defined only when readKBBENV returns a non-empty string. Save uses this to
     * choose between rewriting a key and adding it.
     */
    boolean kbbenvDefined(CMSConfig CC, String key) {
        String value = CC.readKBBENV(key);
        return (value != null && value.length() > 0);
    }
}
