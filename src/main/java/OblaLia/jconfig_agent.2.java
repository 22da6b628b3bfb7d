/*
 * Builds and shows the configuration dialog for one agent code, or for several agents at once. All
 * agent panels are laid out by absolute coordinates, and only the panel that matches the code is
 * attached as a tab beside the shared connection tab. The constructor works in a fixed order: it
 * resolves the instance suffix and whether host-specific editing is allowed, builds every
 * component and registers the listeners. It then loads the connection settings from the
 * configuration store into the static ACMS_ fields, adds the agent tab, fills the protocol
 * controls and finally makes the dialog visible. The chosen host is written into
 * JFrameDNDTree.ConfigureHost (or JFrame1.ConfigureHost), and the second store lookup uses it to
 * read that host's values. Many fields are static, so they hold whatever the most recently built
 * dialog loaded.
 */
package OblaLia;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * A JDialog whose entire setup, loading and display happen in its constructor. Because it
 * implements Constants, that interface's members can be used here without qualification.
 */
public class jconfig_agent extends JDialog implements Constants
{
/**
 * Tab index to select once the agent tab exists. It is copied from the constructor's tabIndex and
 * applied only for the we agent, where 0 is the connection tab and 1 the agent tab. An index below
 * -1 or at or above the tab count makes JTabbedPane.setSelectedIndex throw
 * IndexOutOfBoundsException.
 */
public static int InitTab = 0;
/**
 * Connection settings read from the store by the constructor, one field per key (PORTNUMBER,
 * HOSTNAME, NETWORKPROTOCOL and so on). They are static, so each new dialog overwrites them, and
 * any code reading them statically sees the host loaded last. Several of them are null-checked at
 * the end of the constructor before string methods are used on them.
 */
public static String ACMS_port_number = "";
public static String ACMS_host_name = "";
public static String ACMS_network = "";
public static String ACMS_HSnetwork = "";
public static String ACMS_netname = "";
public static String ACMS_luname = "";
public static String ACMS_logmode = "";
public static String ACMS_mirror = "";
public static String ACMS_fto = "";
/**
 * Read from the store only when the agent code is cq (key SSLYN). For any other agent it keeps the
 * value a previous cq dialog loaded, or its initial empty string.
 */
public static String ACMS_sslyn = "";
/**
 * Filled from the CLUSTERNAME key, next to the other host values, on every successful load.
 */
public static String ACMS_genericname = "";
public static String ACMS_primaryip = "";
public static String ACMS_ippipeportnumber = "";
public static String ACMS_ipspipeportnumber = "";
/**
 * Loaded from KDC_PARTITIONNAME, the same key that fills ACMS_kdc_partitionname further down, so
 * once the load completes the two fields hold the same value.
 */
public static String ACMS_partitionname = "";
public static String ACMS_HSnetname = "";
public static String ACMS_HSluname = "";
public static String ACMS_HSlogmode = "";
public static String ACMS_HSportnumber = "";
public static String ACMS_HSippipeportnumber = "";
public static String ACMS_HSipspipeportnumber = "";
public static String ACMS_bk1networkprotocol = "";
public static String ACMS_bk2networkprotocol = "";
/**
 * Same key as ACMS_partitionname, KDC_PARTITIONNAME; the value is read twice in the constructor.
 */
public static String ACMS_kdc_partitionname = "";
public static String ACMS_bk1hsnetworkprotocol = "";
public static String ACMS_bk2hsnetworkprotocol = "";
/**
 * Instance suffix for the um agent: an underscore followed by the instance name picked in the main
 * frame. It is empty when no instance is picked or when JFrame1.BasicUM is set.
 */
public static String UM_Instance = "";
/**
 * Agent code of the agent being configured, such as sa, tx, um, cj or cq. It is set from the
 * constructor argument of the same name, and every agent-specific branch in the constructor tests
 * it.
 */
public static String thisAgent;
/**
 * Fallback host key: when the store has no entry for the current host, ConfigureHost is set to
 * this value and that entry is read instead.
 */
public static String binArch;
/**
 * Store accessor reused for each lookup in the constructor. On the DNDP path it is replaced twice:
 * first built from envRecs alone, then from the chosen host plus envRecs. The ACMS_ values are
 * read from the second one before its handles are closed. DBUtils objects are assigned here, so
 * DBUtils must be assignable to DatabaseUtils.
 */
DatabaseUtils DB = null;
/**
 * Same owner frame as dad, kept under a second name.
 */
public Frame config_cms_parent;
/**
 * Set to this as the first step after super, so the newest dialog can be reached statically even
 * while its constructor is still running.
 */
static jconfig_agent config_agent;
/**
 * Whether the host-specific strip (JPanel2 with JCheckBoxKey, JLabel8 and JConfigureHostField) is
 * laid out for use. The constructor clears it for agents that keep only shared settings; when it
 * is false the dialog ends at 520x497, which leaves JPanel2 below the visible area.
 */
boolean host_allowed = true;
/**
 * True when the dialog configures several agents together. In that case the title is replaced and
 * no agent tab is added, so only the connection tab remains.
 */
boolean multipleAgents = false;
/**
 * First-priority protocol name used to preselect JComboBox_Priority. It only takes effect when it
 * equals one of the four protoChoices strings exactly; otherwise the combo keeps index 0.
 */
public static
String CMS_protocol1 = "";

/**
 * Owner frame passed to super and stored again by the constructor.
 */
public
Frame dad = null;

/**
 * Chooses which main frame's static state is used. True uses JFrameDNDTree and the DBUtils store
 * built from the k<agent>env records; false uses JFrame1 and DatabaseUtils. It starts true, and
 * the constructor sets it to true again right before the store lookup.
 */
public boolean DNDP = true;
/**
 * Host table taken from the store after the chosen host is opened on the DNDP path. Being static,
 * it keeps the table of the last host loaded by any dialog.
 */
public static Hashtable hostDB = null;
/**
 * Records of the k<agent>env file, loaded on the DNDP path. When they are null or empty, the
 * constructor prints an error and returns before any setting is loaded.
 */
public static Vector envRecs = null;
/**
 * Directory part of the env file path. The path is built as cfgDir, then fs, then k, the agent
 * code and env; for agent ma the file name part is kmaenv.
 */
private static String cfgDir = "";
/**
 * Platform file separator used to join cfgDir and the env file name.
 */
private static String fs = File.separator;
/**
 * Created only for agent sy, whose agent tab comes from makeAgentPanel rather than from one of
 * this class's panels.
 */
private KSYConfigureAgent ksyConfigure = null;
/**
 * Shared borders. In Swing, BevelBorder type 0 is RAISED and 1 is LOWERED, so bevelBorder1 and
 * bevelBorder6 stand out while bevelBorder2 and bevelBorder4 look sunk. One instance is set on
 * many components, which Swing borders permit.
 */
BevelBorder bevelBorder1 = new BevelBorder(0, null, bevelColor1, null, null);
BevelBorder bevelBorder2 = new BevelBorder(1, null, bevelColor1, null, null);
EtchedBorder etchedBorder1 = new EtchedBorder(0);
EtchedBorder etchedBorder2 = new EtchedBorder(0);
BevelBorder bevelBorder4 = new BevelBorder(1, null, bevelColor1, null, null);
EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
/**
 * Components of the wl agent panel: a listening port box at the top and a larger box of server
 * host, port, user, password, display name, jar path and runtime path fields.
 */
JPanel JPanelWL = new JPanel();
JPanel JPanel25 = new JPanel();
JPanel JPanel26 = new JPanel();
JLabel JLabel69 = new JLabel();
JTextField JWL_UA_Port = new JTextField();
JLabel JLabel70 = new JLabel();
JPanel JPanel27 = new JPanel();
JLabel JLabel71 = new JLabel();
JLabel JLabel73 = new JLabel();
JTextField JWL_Host = new JTextField();
JLabel JLabel72 = new JLabel();
JTextField JWL_Port = new JTextField();
JLabel JLabel74 = new JLabel();
JTextField JWL_User = new JTextField();
JLabel JLabel75 = new JLabel();
JPasswordField JWL_Pswd = new JPasswordField();
JLabel JLabel76 = new JLabel();
JTextField JWL_Display = new JTextField();
JLabel JLabel77 = new JLabel();
JTextField JWL_JarPath = new JTextField();
JLabel JLabel78 = new JLabel();
JTextField JWL_JavaHome = new JTextField();
JLabel JLabel79 = new JLabel();
/**
 * Components of the we agent panel: an agent ID, a root path, a session port and a trace
 * directory, plus Create, Refresh and Delete buttons. The shared mouse listener registered later
 * receives their clicks.
 */
JPanel JPanelWE = new JPanel();
JPanel JPanel5 = new JPanel();
JLabel JLabel60 = new JLabel();
JLabel JLabel61 = new JLabel();
JTextField JAgentIDTextField = new JTextField();
JTextField JWASRootTextField = new JTextField();
JLabel JLabel62 = new JLabel();
JTextField JProfPortTextField = new JTextField();
JTextField JTraceTextField = new JTextField();
JLabel JLabel66 = new JLabel();
JLabel JLabel67 = new JLabel();
JButton JCreateButton = new JButton();
JButton JRefresh = new JButton();
JButton JDeleteButton = new JButton();
JLabel JLabel68 = new JLabel();
BevelBorder bevelBorder6 = new BevelBorder(0, null, bevelColor1, null, null);
/**
 * Components of the um agent panel: a titled column of data provider check boxes inside
 * JButtonGroupPanel2.
 */
JPanel JPanelUM = new JPanel();
JPanel JButtonGroupPanel2 = new JPanel();
JCheckBox JRadioHTTP = new JCheckBox();
JCheckBox JRadioAPIS = new JCheckBox();
JCheckBox JRadioASFS = new JCheckBox();
JCheckBox JRadioFILE = new JCheckBox();
JCheckBox JRadioPOST = new JCheckBox();
JCheckBox JRadioSNMP = new JCheckBox();
JCheckBox JRadioSOCK = new JCheckBox();
JLabel JLabel18 = new JLabel();
JCheckBox JRadioSCRP = new JCheckBox();

/**
 * Builds, loads and shows the dialog. dad is the owner and modal decides whether the final
 * setVisible blocks. thisAgent is the agent code and binArch the fallback host key. multipleAgents
 * switches to a multi-agent title and skips the agent tab, and tabIndex becomes InitTab. If the
 * env records or the store cannot be opened on the DNDP path, it returns early and the dialog is
 * never shown.
 */
public jconfig_agent(Frame dad, String thisAgent, String title, boolean modal, String binArch,
		     boolean multipleAgents, int tabIndex)
{
    // Owner and modality are fixed here. With modal true, the final setVisible(true) blocks this
    // constructor until the dialog is closed, so the caller only regains control afterwards.
    super(dad, modal);
    InitTab = tabIndex;
    // Published before any component exists, so static readers can see a dialog that is only
    // partly built.
    config_agent  = this;

    // Takes the um instance name from the frame that DNDP selects; an empty name means no named
    // instance.
    if (DNDP)
	UM_Instance = JFrameDNDTree.UMtoConfig;
    else
	UM_Instance = JFrame1.UMtoConfig;

    // A non-empty instance name gets a leading underscore, so 02 becomes _02; an empty name stays
    // empty.
    if (UM_Instance.equals(""))
	;
    else
	UM_Instance = "_" + UM_Instance;

    // Basic um mode never uses a suffix. This overrides the value just computed, whatever the
    // agent code is.
    if (JFrame1.BasicUM)
	UM_Instance = "";

    // Kept for later use; config_cms_parent receives the same frame a few lines below.
    this.dad = dad;
    // When several agents are configured together, the caller's title is discarded for one of two
    // fixed strings, chosen by JFrame1.TivoliInstall.
    if (multipleAgents)
    {
	if (JFrame1.TivoliInstall)
	    title = "Configure IBM Tivoli OMEGAMON XE Agents";
	else
	    title = "Configure Candle Agents";
    }
    // Stored before the host_allowed tests, because the cj case below reads this.multipleAgents.
    this.multipleAgents = multipleAgents;

    // Agents sa, tx, ps, mf and wl always lose the host strip. um loses it unless basic um mode is
    // on, and cj loses it only when configured alone; every other code keeps the default true. The
    // empty else under the um test makes the following else-if attach to the um test rather than
    // to the BasicUM test.
    if ((thisAgent.equals("sa")) || (thisAgent.equals("tx")))
	host_allowed = false;
    else if (thisAgent.equals("um"))
	if (!JFrame1.BasicUM)
	    host_allowed = false;
	else
	    ; // basic UM keeps host specific configuration
    else if (thisAgent.equals("ps"))
	host_allowed = false;
    else if (thisAgent.equals("mf"))
	host_allowed = false;
    else if (thisAgent.equals("wl"))
	host_allowed = false;
    else if (thisAgent.equals("cj"))
	if (!this.multipleAgents)
	    host_allowed = false;

    // The constructor parameters thisAgent and binArch shadow the static fields of the same names,
    // so the class name is needed to store them.
    config_cms_parent = dad;
    jconfig_agent.thisAgent = thisAgent;
    jconfig_agent.binArch = binArch;
    setTitle(title);
    setResizable(false);
    // With a null layout, every component below is placed only by its setBounds call. Moving or
    // resizing one field never moves its neighbours, so related coordinates have to be changed
    // together.
    getContentPane().setLayout(null);

    // When forGenericHostname is true, the dialog is made 20 pixels wider and 45 taller (550x640
    // against 530x595) to fit the extra JPanel29 row. Either size is replaced by 520x497 later if
    // host_allowed is false.
    if (forGenericHostname(jconfig_agent.thisAgent)) {
        setSize(550,640);
    } else {
        setSize(530,595);
    }
    // Kept hidden while everything is built and loaded; only the last statement of the constructor
    // shows it.
    setVisible(false);
    // Each agent panel is first added to the content pane, hidden at the top-left corner. The one
    // matching thisAgent is added to JTabbedPane1 later, and because an AWT component has only one
    // parent, that add removes it from the content pane.
    JPanelWL.setLayout(null);
    getContentPane().add(JPanelWL);
    // The panel sits at 0,0, under the tabbed pane; it is not seen here because it stays hidden
    // until moved into a tab.
    JPanelWL.setBounds(0,0,415,435);
    JPanelWL.setVisible(false);
    JPanel25.setBorder(bevelBorder6);
    JPanel25.setLayout(null);
    JPanel25.setBounds(12,12,393,398);
    JPanel26.setBorder(etchedBorder1);
    JPanel26.setLayout(null);
    JPanel25.add(JPanel26);
    JPanel26.setBounds(10,10,374,74);
    JLabel69.setText("Listening port");
    JPanel26.add(JLabel69);
    JLabel69.setForeground(Color.black);
    JLabel69.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel69.setBounds(12,26,170,16);
    JWL_UA_Port.setSelectionColor(new Color(204,204,255));
    JWL_UA_Port.setSelectedTextColor(Color.black);
    JWL_UA_Port.setCaretColor(Color.black);
    JWL_UA_Port.setDisabledTextColor(new Color(153,153,153));
    // The listening port is shown but disabled, so the user cannot edit it and only code can
    // change its text.
    JWL_UA_Port.setEnabled(false);
    JPanel26.add(JWL_UA_Port);
    JWL_UA_Port.setFont(new Font("Dialog", Font.PLAIN, 12));
    JWL_UA_Port.setBounds(150,26,75,22);
    // The box titles are labels with an etched border laid across the top edge of each box, at y 0
    // with a height of 20.
    JLabel70.setText("  Configuration Parameters for KWLAgent");
    JLabel70.setBorder(etchedBorder2);
    JPanel26.add(JLabel70);
    JLabel70.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel70.setBounds(0,0,280,20);
    JPanel27.setBorder(etchedBorder2);
    JPanel27.setLayout(null);
    JPanel25.add(JPanel27);
    JPanel27.setBounds(10,96,374,288);
    JLabel71.setText("  Configuration Parameters for BEA WebLogic Server");
    JLabel71.setBorder(etchedBorder2);
    JPanel27.add(JLabel71);
    JLabel71.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel71.setBounds(0,0,350,20);
    JLabel73.setText("Host");
    JPanel27.add(JLabel73);
    JLabel73.setForeground(Color.black);
    JLabel73.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel73.setBounds(12,26,185,22);
    JWL_Host.setSelectionColor(new Color(204,204,255));
    JWL_Host.setSelectedTextColor(Color.black);
    JWL_Host.setCaretColor(Color.black);
    JWL_Host.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_Host);
    JWL_Host.setBounds(150,26,175,22);
    JLabel72.setText("Port");
    JPanel27.add(JLabel72);
    JLabel72.setForeground(Color.black);
    JLabel72.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel72.setBounds(12,56,185,22);
    JWL_Port.setSelectionColor(new Color(204,204,255));
    JWL_Port.setSelectedTextColor(Color.black);
    JWL_Port.setCaretColor(Color.black);
    JWL_Port.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_Port);
    JWL_Port.setBounds(150,56,75,22);
    JLabel74.setText("User ID");
    JPanel27.add(JLabel74);
    JLabel74.setForeground(Color.black);
    JLabel74.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel74.setBounds(12,86,185,22);
    JWL_User.setSelectionColor(new Color(204,204,255));
    JWL_User.setSelectedTextColor(Color.black);
    JWL_User.setCaretColor(Color.black);
    JWL_User.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_User);
    JWL_User.setBounds(150,86,175,22);
    JLabel75.setText("Password");
    JPanel27.add(JLabel75);
    JLabel75.setForeground(Color.black);
    JLabel75.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel75.setBounds(12,116,175,22);
    JPanel27.add(JWL_Pswd);
    JWL_Pswd.setBounds(150,116,175,22);
    JLabel76.setText("Display name");
    JPanel27.add(JLabel76);
    JLabel76.setForeground(Color.black);
    JLabel76.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel76.setBounds(12,146,175,22);
    JWL_Display.setSelectionColor(new Color(204,204,255));
    JWL_Display.setSelectedTextColor(Color.black);
    JWL_Display.setCaretColor(Color.black);
    JWL_Display.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_Display);
    JWL_Display.setBounds(150,146,175,22);
    JLabel77.setText("WebLogic Jar Location");
    JPanel27.add(JLabel77);
    JLabel77.setForeground(Color.black);
    JLabel77.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel77.setBounds(12,176,175,22);
    JWL_JarPath.setSelectionColor(new Color(204,204,255));
    JWL_JarPath.setSelectedTextColor(Color.black);
    JWL_JarPath.setCaretColor(Color.black);
    JWL_JarPath.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_JarPath);
    JWL_JarPath.setBounds(150,176,207,22);
    JLabel78.setText("JAVA JRE path");
    JPanel27.add(JLabel78);
    JLabel78.setForeground(Color.black);
    JLabel78.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel78.setBounds(12,206,175,22);
    JWL_JavaHome.setSelectionColor(new Color(204,204,255));
    JWL_JavaHome.setSelectedTextColor(Color.black);
    JWL_JavaHome.setCaretColor(Color.black);
    JWL_JavaHome.setDisabledTextColor(new Color(153,153,153));
    JPanel27.add(JWL_JavaHome);
    JWL_JavaHome.setBounds(150,206,207,22);
    // Hint line placed under the runtime path field, indented to x 32 so that it stands apart from
    // the field labels at x 12.
    JLabel79.setText("(1.3.x for WebLogic v7 and 1.4.x for WebLogic v8)");
    JPanel27.add(JLabel79);
    JLabel79.setForeground(Color.black);
    JLabel79.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel79.setBounds(32,236,300,22);
    // Start of the we panel. Its outer box JPanel5 is 422 high and extends below the 385-high
    // JPanelWE, so the panel's bottom is clipped while it sits on the content pane.
    JPanelWE.setLayout(null);
    getContentPane().add(JPanelWE);
    JPanelWE.setBounds(0,0,415,385);
    JPanelWE.setVisible(false);
    JPanel5.setBorder(bevelBorder6);
    JPanel5.setLayout(null);
    JPanelWE.add(JPanel5);
    JPanel5.setBounds(12,10,393,422);
    JLabel60.setText("Agent ID :");
    JPanel5.add(JLabel60);
    JLabel60.setForeground(Color.black);
    JLabel60.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabel60.setBounds(90,50,70,16);
    JLabel61.setText("WASAppServerRoot :");
    JPanel5.add(JLabel61);
    JLabel61.setForeground(Color.black);
    JLabel61.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel61.setBounds(30,121,140,16);
    JAgentIDTextField.setSelectionColor(new Color(204,204,255));
    JAgentIDTextField.setSelectedTextColor(Color.black);
    JAgentIDTextField.setCaretColor(Color.black);
    JAgentIDTextField.setDisabledTextColor(new Color(153,153,153));
    JPanel5.add(JAgentIDTextField);
    JAgentIDTextField.setBounds(170,48,190,22);
    JWASRootTextField.setSelectionColor(new Color(204,204,255));
    JWASRootTextField.setSelectedTextColor(Color.black);
    JWASRootTextField.setCaretColor(Color.black);
    JWASRootTextField.setDisabledTextColor(new Color(153,153,153));
    JPanel5.add(JWASRootTextField);
    JWASRootTextField.setBounds(170,119,190,22);
    JLabel62.setText("  Manage  WebSphere App Server XML Files");
    JLabel62.setBorder(etchedBorder2);
    JPanel5.add(JLabel62);
    JLabel62.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel62.setBounds(2,2,270,20);
    // The session port and trace directory fields only receive bounds, so they keep the default
    // selection and caret colours unlike the other fields.
    JPanel5.add(JProfPortTextField);
    JProfPortTextField.setBounds(170,156,190,22);
    JPanel5.add(JTraceTextField);
    JTraceTextField.setBounds(170,193,190,22);
    JLabel66.setText("CollectorSessionPort :");
    JPanel5.add(JLabel66);
    JLabel66.setForeground(Color.black);
    JLabel66.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel66.setBounds(30,158,140,14);
    JLabel67.setText("AppTraceDirectory :");
    JPanel5.add(JLabel67);
    JLabel67.setForeground(Color.black);
    JLabel67.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel67.setBounds(30,195,140,16);
    // Create, Refresh and Delete share one row at y 266, spaced by 110 to 111 pixels across the
    // box.
    JCreateButton.setText("Create");
    JCreateButton.setActionCommand("Create");
    JCreateButton.setBorder(bevelBorder1);
    JPanel5.add(JCreateButton);
    JCreateButton.setBounds(50,266,72,24);
    JRefresh.setText("Refresh");
    JRefresh.setActionCommand("Refresh");
    JRefresh.setBorder(bevelBorder1);
    JPanel5.add(JRefresh);
    JRefresh.setBounds(161,266,72,24);
    JDeleteButton.setText("Delete");
    JDeleteButton.setActionCommand("Delete");
    JDeleteButton.setBorder(bevelBorder1);
    JPanel5.add(JDeleteButton);
    JDeleteButton.setBounds(271,266,72,24);
    // Hint placed directly under the agent ID field at y 74, telling the user that a blank ID
    // targets the default file.
    JLabel68.setText("(leave blank to update kwe.xml)");
    JPanel5.add(JLabel68);
    JLabel68.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel68.setBounds(180,74,178,17);
    // JRadioHTTP is put into JButtonGroupPanel2 before that panel's border and layout are set a
    // few lines later; with a null layout only the bounds matter, so the order has no effect. Its
    // y of 115 fills the fourth slot of the column, whose slots run 40, 65, 90, 115, 139, 164, 189
    // and 214, about 25 pixels apart.
    JRadioHTTP.setText("HTTP Data Provider");
    JRadioHTTP.setActionCommand("HTTP Data Provider");
    JButtonGroupPanel2.add(JRadioHTTP);
    JRadioHTTP.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioHTTP.setBounds(30,115,230,25);
    // Start of the um panel; only the one box of data provider choices is placed on it.
    JPanelUM.setLayout(null);
    getContentPane().add(JPanelUM);
    JPanelUM.setBounds(0,0,415,385);
    JPanelUM.setVisible(false);
    JButtonGroupPanel2.setBorder(bevelBorder6);
    JButtonGroupPanel2.setLayout(null);
    JPanelUM.add(JButtonGroupPanel2);
    JButtonGroupPanel2.setBounds(12,10,393,254);
    JRadioAPIS.setText("API Data Provider");
    JRadioAPIS.setActionCommand("API Data Provider");
    JButtonGroupPanel2.add(JRadioAPIS);
    JRadioAPIS.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioAPIS.setBounds(30,40,230,25);
    JRadioASFS.setText("API, Socket, File Data Provider");
    // The action command carries an extra Set that the label lacks, so code that compares commands
    // has to use the command string, not the text. This is the only choice selected by default.
    JRadioASFS.setActionCommand("API, Socket, File, Set Data Provider");
    JRadioASFS.setSelected(true);
    JButtonGroupPanel2.add(JRadioASFS);
    JRadioASFS.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioASFS.setBounds(30,65,230,25);
    JRadioFILE.setText("File Data Provider");
    JRadioFILE.setActionCommand("File Data Provider");
    JButtonGroupPanel2.add(JRadioFILE);
    JRadioFILE.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioFILE.setBounds(30,90,230,25);
    JRadioPOST.setText("Post Data Provider");
    JRadioPOST.setActionCommand("Post Data Provider");
    JButtonGroupPanel2.add(JRadioPOST);
    JRadioPOST.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioPOST.setBounds(30,139,230,25);
    JRadioSNMP.setText("SNMP Data Provider");
    JRadioSNMP.setActionCommand("SNMP Data Provider");
    JButtonGroupPanel2.add(JRadioSNMP);
    JRadioSNMP.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioSNMP.setBounds(30,164,230,25);
    JRadioSOCK.setText("Socket Data Provider");
    JRadioSOCK.setActionCommand("Socket Data Provider");
    JButtonGroupPanel2.add(JRadioSOCK);
    JRadioSOCK.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioSOCK.setBounds(30,189,234,25);
    // The title label spans the whole 393-pixel width of its box and centres its text, unlike the
    // left-aligned etched titles of the other panels.
    JLabel18.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel18.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel18.setText("Specify Data Provider");
    JLabel18.setBorder(etchedBorder2);
    JButtonGroupPanel2.add(JLabel18);
    JLabel18.setBackground(new Color(204,204,204));
    JLabel18.setBounds(2,2,393,30);
    JRadioSCRP.setText("SCRP Data Provider");
    JRadioSCRP.setActionCommand("Socket Data Provider");
    JButtonGroupPanel2.add(JRadioSCRP);
    JRadioSCRP.setFont(new Font("Dialog", Font.PLAIN, 12));
    JRadioSCRP.setBounds(30,214,230,25);
    // Start of the MQ panel: a bordered box holding a queue manager name label.
    JPanelMQ.setLayout(null);
    getContentPane().add(JPanelMQ);
    JPanelMQ.setBounds(0,0,415,385);
    JPanelMQ.setVisible(false);
    JPanel9.setBorder(bevelBorder6);
    JPanel9.setLayout(null);
    JPanelMQ.add(JPanel9);
    JPanel9.setBounds(12,10,393,120);
    JLabel20.setText("MQ Queue Manager Name :");
    JPanel9.add(JLabel20);
    JLabel20.setForeground(Color.black);
    JLabel20.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel20.setBounds(14,50,190,16);
    // Start of the hd panel: a box with host, port and database ID fields, 35 pixels apart from y
    // 36 to 106.
    JPanelHD.setLayout(null);
    getContentPane().add(JPanelHD);
    JPanelHD.setBounds(0,0,415,385);
    JPanelHD.setVisible(false);
    JPanel11.setBorder(bevelBorder6);
    JPanel11.setLayout(null);
    JPanelHD.add(JPanel11);
    JPanel11.setBounds(12,10,393,162);
    JLabel21.setText("Host Name :");
    JPanel11.add(JLabel21);
    JLabel21.setForeground(Color.black);
    JLabel21.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel21.setBounds(30,38,140,16);
    JLabel22.setText("Port :");
    JPanel11.add(JLabel22);
    JLabel22.setForeground(Color.black);
    JLabel22.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel22.setBounds(30,73,140,16);
    JHDHOSTNAME.setSelectionColor(new Color(204,204,255));
    JHDHOSTNAME.setSelectedTextColor(Color.black);
    JHDHOSTNAME.setCaretColor(Color.black);
    JHDHOSTNAME.setDisabledTextColor(new Color(153,153,153));
    JPanel11.add(JHDHOSTNAME);
    JHDHOSTNAME.setBounds(170,36,190,22);
    JHDPORT.setSelectionColor(new Color(204,204,255));
    JHDPORT.setSelectedTextColor(Color.black);
    JHDPORT.setCaretColor(Color.black);
    JHDPORT.setDisabledTextColor(new Color(153,153,153));
    JPanel11.add(JHDPORT);
    JHDPORT.setBounds(170,71,190,22);
    JLabel23.setText(" Oracle Database Host");
    JLabel23.setBorder(etchedBorder2);
    JPanel11.add(JLabel23);
    JLabel23.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel23.setBounds(2,2,168,20);
    JLabel24.setText("Database ID :");
    JPanel11.add(JLabel24);
    JLabel24.setForeground(Color.black);
    JLabel24.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel24.setBounds(30,108,140,16);
    JHDDBID.setSelectionColor(new Color(204,204,255));
    JHDDBID.setSelectedTextColor(Color.black);
    JHDDBID.setCaretColor(Color.black);
    JHDDBID.setDisabledTextColor(new Color(153,153,153));
    JPanel11.add(JHDDBID);
    JHDDBID.setBounds(170,106,190,22);
    // Start of the cz panel. JCheckAuto sits in its own strip, JPanel13, at the top (y 10, 28
    // high), which is why the parameter box JPanel12 starts at y 48 rather than 10.
    JPanelCZ.setLayout(null);
    getContentPane().add(JPanelCZ);
    JPanelCZ.setBounds(0,0,415,385);
    JPanelCZ.setVisible(false);
    JPanel12.setBorder(bevelBorder6);
    JPanel12.setLayout(null);
    JPanelCZ.add(JPanel12);
    // Interval, network and netmask rows are 35 pixels apart (38, 73, 108), with their fields
    // starting at x 182.
    JPanel12.setBounds(12,48,393,145);
    JLabel25.setText("Interval (in seconds) :");
    JPanel12.add(JLabel25);
    JLabel25.setForeground(Color.black);
    JLabel25.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel25.setBounds(30,38,140,16);
    JLabel26.setText("Network :");
    JPanel12.add(JLabel26);
    JLabel26.setForeground(Color.black);
    JLabel26.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel26.setBounds(30,73,140,16);
    JInterval.setSelectionColor(new Color(204,204,255));
    JInterval.setSelectedTextColor(Color.black);
    JInterval.setCaretColor(Color.black);
    JInterval.setDisabledTextColor(new Color(153,153,153));
    JInterval.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    JPanel12.add(JInterval);
    JInterval.setBounds(182,36,40,22);
    JNetwork.setSelectionColor(new Color(204,204,255));
    JNetwork.setSelectedTextColor(Color.black);
    JNetwork.setCaretColor(Color.black);
    JNetwork.setDisabledTextColor(new Color(153,153,153));
    JNetwork.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    JPanel12.add(JNetwork);
    JNetwork.setBounds(182,71,175,22);
    JLabel27.setText("  Command Pro Auto Discovery");
    JLabel27.setBorder(etchedBorder2);
    JPanel12.add(JLabel27);
    JLabel27.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel27.setBounds(2,2,195,20);
    JLabel28.setText("Netmask :");
    JPanel12.add(JLabel28);
    JLabel28.setForeground(Color.black);
    JLabel28.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel28.setBounds(30,108,140,16);
    JNetmask.setSelectionColor(new Color(204,204,255));
    JNetmask.setSelectedTextColor(Color.black);
    JNetmask.setCaretColor(Color.black);
    JNetmask.setDisabledTextColor(new Color(153,153,153));
    JNetmask.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    JPanel12.add(JNetmask);
    JNetmask.setBounds(182,106,175,22);
    // Strip holding only the auto discovery check box; the shared mouse listener registered later
    // receives its clicks.
    JPanel13.setBorder(etchedBorder2);
    JPanel13.setLayout(null);
    JPanelCZ.add(JPanel13);
    JPanel13.setBounds(12,10,393,28);
    JCheckAuto.setText("  Specify Auto Discovery Parameters");
    JCheckAuto.setActionCommand("  Specify Auto Discovery Parameters");
    JPanel13.add(JCheckAuto);
    JCheckAuto.setFont(new Font("Dialog", Font.PLAIN, 12));
    JCheckAuto.setBounds(10,1,340,24);
    // Start of the ps panel: domain, service, user, password and home directory rows.
    JPanelPS.setLayout(null);
    getContentPane().add(JPanelPS);
    JPanelPS.setBounds(0,0,415,385);
    JPanelPS.setVisible(false);
    JPanel17.setBorder(bevelBorder6);
    JPanel17.setLayout(null);
    JPanelPS.add(JPanel17);
    JPanel17.setBounds(12,10,393,210);
    JLabel39.setText("Service Name :");
    JPanel17.add(JLabel39);
    JLabel39.setForeground(Color.black);
    JLabel39.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel39.setBounds(30,60,170,16);
    JLabel41.setText("User ID :");
    JPanel17.add(JLabel41);
    JLabel41.setForeground(Color.black);
    JLabel41.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel41.setBounds(30,95,170,16);
    JServiceName.setSelectionColor(new Color(204,204,255));
    JServiceName.setSelectedTextColor(Color.black);
    JServiceName.setCaretColor(Color.black);
    JServiceName.setDisabledTextColor(new Color(153,153,153));
    JPanel17.add(JServiceName);
    JServiceName.setFont(new Font("Dialog", Font.PLAIN, 12));
    JServiceName.setBounds(214,58,149,22);
    JUserIDPS.setSelectionColor(new Color(204,204,255));
    JUserIDPS.setSelectedTextColor(Color.black);
    JUserIDPS.setCaretColor(Color.black);
    JUserIDPS.setDisabledTextColor(new Color(153,153,153));
    JPanel17.add(JUserIDPS);
    JUserIDPS.setFont(new Font("Dialog", Font.PLAIN, 12));
    JUserIDPS.setBounds(214,93,149,22);
    JLabel43.setText("Password :");
    JPanel17.add(JLabel43);
    JLabel43.setForeground(Color.black);
    JLabel43.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel43.setBounds(30,130,170,16);
    JPasswordPS.setSelectionColor(new Color(204,204,255));
    JPasswordPS.setSelectedTextColor(Color.black);
    JPasswordPS.setCaretColor(Color.black);
    JPasswordPS.setDisabledTextColor(new Color(153,153,153));
    JPanel17.add(JPasswordPS);
    JPasswordPS.setBounds(214,128,149,22);
    JLabel44.setText("Application Domain Name :");
    JPanel17.add(JLabel44);
    JLabel44.setForeground(Color.black);
    JLabel44.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel44.setBounds(30,25,170,16);
    JDomain.setSelectionColor(new Color(204,204,255));
    JDomain.setSelectedTextColor(Color.black);
    JDomain.setCaretColor(Color.black);
    JDomain.setDisabledTextColor(new Color(153,153,153));
    // The domain field starts disabled, so it shows a value but cannot be edited by the user.
    JDomain.setEnabled(false);
    JPanel17.add(JDomain);
    JDomain.setFont(new Font("Dialog", Font.PLAIN, 12));
    JDomain.setBounds(214,23,149,22);
    JOracle.setSelectionColor(new Color(204,204,255));
    JOracle.setSelectedTextColor(Color.black);
    JOracle.setCaretColor(Color.black);
    JOracle.setDisabledTextColor(new Color(153,153,153));
    JPanel17.add(JOracle);
    JOracle.setFont(new Font("Dialog", Font.PLAIN, 12));
    JOracle.setBounds(214,163,149,22);
    JLabel45.setText("ORACLE_HOME Directory :");
    JPanel17.add(JLabel45);
    JLabel45.setForeground(Color.black);
    JLabel45.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel45.setBounds(30,165,170,16);
    // Start of the ud panel, holding a single hostname field.
    JPanelUDUL.setLayout(null);
    getContentPane().add(JPanelUDUL);
    JPanelUDUL.setBounds(0,0,415,385);
    JPanelUDUL.setVisible(false);
    JPanel18.setBorder(bevelBorder6);
    JPanel18.setLayout(null);
    JPanelUDUL.add(JPanel18);
    JPanel18.setBounds(12,10,393,102);
    JLabel42.setText("Hostname:");
    JPanel18.add(JLabel42);
    JLabel42.setForeground(Color.black);
    JLabel42.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel42.setBounds(30,38,75,16);
    JHostnameUDUL.setSelectionColor(new Color(204,204,255));
    JHostnameUDUL.setSelectedTextColor(Color.black);
    JHostnameUDUL.setCaretColor(Color.black);
    JHostnameUDUL.setDisabledTextColor(new Color(153,153,153));
    JPanel18.add(JHostnameUDUL);
    JHostnameUDUL.setBounds(170,36,149,22);
    // Start of the ea panel: a grey prompt area inside a line-bordered box, a required-value label
    // and text field below it, and OK and Back buttons on the right.
    JPanelEA.setBorder(emptyBorder1);
    JPanelEA.setLayout(null);
    getContentPane().add(JPanelEA);
    JPanelEA.setBounds(0,0,415,385);
    JPanelEA.setVisible(false);
    JPanel20.setBorder(bevelBorder6);
    JPanel20.setLayout(null);
    JPanelEA.add(JPanel20);
    JPanel20.setBounds(12,10,393,200);
    JOKButton.setText("OK  ");
    JOKButton.setActionCommand("OK  ");
    JOKButton.setBorder(bevelBorder6);
    JPanel20.add(JOKButton);
    JOKButton.setBounds(291,24,72,24);
    JRequiredLabel.setText("Required :");
    JPanel20.add(JRequiredLabel);
    JRequiredLabel.setForeground(Color.red);
    JRequiredLabel.setBounds(24,114,102,19);
    // The inner prompt box is 240x78, with the prompt label inset by 6 pixels on each side
    // (228x66).
    JPanel21.setBorder(lineBorder1);
    JPanel21.setLayout(null);
    JPanel20.add(JPanel21);
    JPanel21.setBackground(new Color(191,191,191));
    JPanel21.setBounds(24,24,240,78);
    // setText on this label type declares PropertyVetoException, so the call must sit in a try; a
    // veto only leaves the text unchanged.
    try
    {
        JPromptLabel.setText("test");
    }
    catch (PropertyVetoException e) {}
    JPromptLabel.setOpaque(true);
    // Same checked exception as above; a vetoed alignment keeps the label's previous alignment.
    try
    {
        JPromptLabel.setTextAlignment(0);
    }
    catch (PropertyVetoException e) {}
    JPanel21.add(JPromptLabel);
    JPromptLabel.setBackground(new Color(145,145,145));
    JPromptLabel.setForeground(new Color(102,102,152));
    JPromptLabel.setFont(new Font("Dialog", Font.BOLD, 12));
    JPromptLabel.setBounds(6,6,228,66);
    JTextField2.setSelectionColor(new Color(204,204,255));
    JTextField2.setSelectedTextColor(Color.black);
    JTextField2.setCaretColor(Color.black);
    JTextField2.setDisabledTextColor(new Color(153,153,153));
    JPanel20.add(JTextField2);
    JTextField2.setBounds(24,132,228,28);
    JBackButton.setText("Back");
    JBackButton.setActionCommand("OK  ");
    JBackButton.setBorder(bevelBorder6);
    JPanel20.add(JBackButton);
    JBackButton.setBounds(291,58,72,24);

    // The order matters: indexes 0 to 3 line up with the cards card1 to card4 added to
    // JPanel_Layout further down. Index 0 is also the fallback selection when CMS_protocol1 is
    // empty.
    String[] protoChoices = new String[4];
    protoChoices[0] = "TCP/IP";
    protoChoices[1] = "SNA";
    protoChoices[2] = "IP.PIPE";
    protoChoices[3] = "IP.SPIPE";

    // The model is filled before JComboBox_Priority is given it and before any item listener is
    // attached, so filling it produces no listener calls.
    protoChoicesModel.setItems(protoChoices);


    // Start of the mf panel: four sunken fields for server address, server port, hardware and
    // encryption settings, 35 to 38 pixels apart.
    JPanelMF.setDoubleBuffered(false);
    JPanelMF.setLayout(null);
    getContentPane().add(JPanelMF);
    // Unlike the panels at 0,0, this one is offset to 2,27, the same bounds the tab panels get
    // below.
    JPanelMF.setBounds(2,27,415,435);
    JPanelMF.setVisible(false);
    JPanel3.setBorder(bevelBorder6);
    JPanel3.setLayout(null);
    JPanelMF.add(JPanel3);
    JPanel3.setBounds(12,10,393,191);
    JLabel1.setText("Ldap Server Address:");
    JPanel3.add(JLabel1);
    JLabel1.setForeground(Color.black);
    JLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel1.setBounds(15,35,145,16);
    JLabel46.setText("Ldap Server Port :");
    JPanel3.add(JLabel46);
    JLabel46.setForeground(Color.black);
    JLabel46.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel46.setBounds(15,73,145,16);
    JLabel52.setText("Hardware Enabled :");
    JPanel3.add(JLabel52);
    JLabel52.setForeground(Color.black);
    JLabel52.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel52.setBounds(15,108,145,16);
    JMQLSA.setSelectionColor(new Color(204,204,255));
    JMQLSA.setSelectedTextColor(Color.black);
    JMQLSA.setCaretColor(Color.black);
    JMQLSA.setBorder(bevelBorder2);
    JMQLSA.setDisabledTextColor(new Color(153,153,153));
    JMQLSA.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    JPanel3.add(JMQLSA);
    JMQLSA.setBounds(170,33,205,22);
    JMQLSP.setSelectionColor(new Color(204,204,255));
    JMQLSP.setSelectedTextColor(Color.black);
    JMQLSP.setCaretColor(Color.black);
    JMQLSP.setBorder(bevelBorder2);
    JMQLSP.setDisabledTextColor(new Color(153,153,153));
    JPanel3.add(JMQLSP);
    JMQLSP.setBounds(170,71,205,22);
    JMQHE.setSelectionColor(new Color(204,204,255));
    JMQHE.setSelectedTextColor(Color.black);
    JMQHE.setCaretColor(Color.black);
    JMQHE.setBorder(bevelBorder2);
    JMQHE.setDisabledTextColor(new Color(153,153,153));
    JPanel3.add(JMQHE);
    JMQHE.setBounds(170,106,205,22);
    JLabel53.setText("Symmetric Encryption :");
    JPanel3.add(JLabel53);
    JLabel53.setForeground(Color.black);
    JLabel53.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel53.setBounds(15,143,145,16);
    JMQSE.setSelectionColor(new Color(204,204,255));
    JMQSE.setSelectedTextColor(Color.black);
    JMQSE.setCaretColor(Color.black);
    JMQSE.setBorder(bevelBorder2);
    JMQSE.setDisabledTextColor(new Color(153,153,153));
    JPanel3.add(JMQSE);
    JMQSE.setBounds(170,141,205,22);
    // Start of the sa panel. JPanelSA holds SAPTabbedPane, but for agent sa it is SAPTabbedPane
    // itself that is later added to JTabbedPane1, which moves it out of JPanelSA.
    JPanelSA.setLayout(null);
    getContentPane().add(JPanelSA);
    JPanelSA.setBounds(0,0,415,435);
    JPanelSA.setVisible(false);

    // The four sub-tabs (System, Logon, Gateway, Flags) are added to SAPTabbedPane in this order,
    // and their indexes follow it.
    JPanelSA.add(SAPTabbedPane);

    JPanel14.setBorder(bevelBorder6);
    JPanel14.setLayout(null);
    // Once a panel is a tab, the tabbed pane lays it out itself, so the setBounds calls on the tab
    // panels do not decide where they appear.
    SAPTabbedPane.addTab("System", null, JPanel14, null);
    JPanel14.setBounds(12,10,393,144);
    JLabel29.setText("System name :");
    JPanel14.add(JLabel29);
    JLabel29.setForeground(Color.black);
    JLabel29.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel29.setBounds(30,38,120,16);
    JLabel30.setText("Hostname :");
    JPanel14.add(JLabel30);
    JLabel30.setForeground(Color.black);
    JLabel30.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel30.setBounds(30,73,120,16);
    JLabel31.setText("System number :");
    JPanel14.add(JLabel31);
    JLabel31.setForeground(Color.black);
    JLabel31.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel31.setBounds(30,108,120,16);
    JSystemname.setSelectionColor(new Color(204,204,255));
    JSystemname.setSelectedTextColor(Color.black);
    JSystemname.setCaretColor(Color.black);
    JSystemname.setDisabledTextColor(new Color(153,153,153));
    // The system name field starts disabled; it can show a value but not be edited.
    JSystemname.setEnabled(false);
    JPanel14.add(JSystemname);
    JSystemname.setBounds(170,36,40,22);
    JHostname.setSelectionColor(new Color(204,204,255));
    JHostname.setSelectedTextColor(Color.black);
    JHostname.setCaretColor(Color.black);
    JHostname.setDisabledTextColor(new Color(153,153,153));
    JPanel14.add(JHostname);
    JHostname.setBounds(170,71,149,22);
    JSystemnumber.setSelectionColor(new Color(204,204,255));
    JSystemnumber.setSelectedTextColor(Color.black);
    JSystemnumber.setCaretColor(Color.black);
    JSystemnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel14.add(JSystemnumber);
    JSystemnumber.setBounds(170,106,149,22);
    JLabel32.setText("  SAP/R3 System Information");
    JLabel32.setBorder(etchedBorder2);
    JPanel14.add(JLabel32);
    JLabel32.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel32.setBounds(2,2,185,20);
    JPanel15.setBorder(bevelBorder6);
    JPanel15.setLayout(null);
    SAPTabbedPane.addTab("Logon", null, JPanel15, null);
    JPanel15.setBounds(12,164,393,144);
    JLabel33.setText("Client number :");
    JPanel15.add(JLabel33);
    JLabel33.setForeground(Color.black);
    JLabel33.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel33.setBounds(30,38,120,16);
    JLabel34.setText("User ID :");
    JPanel15.add(JLabel34);
    JLabel34.setForeground(Color.black);
    JLabel34.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel34.setBounds(30,73,120,16);
    JLabel35.setText("Password :");
    JPanel15.add(JLabel35);
    JLabel35.setForeground(Color.black);
    JLabel35.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel35.setBounds(30,108,120,16);
    JClientnumber.setSelectionColor(new Color(204,204,255));
    JClientnumber.setSelectedTextColor(Color.black);
    JClientnumber.setCaretColor(Color.black);
    JClientnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel15.add(JClientnumber);
    JClientnumber.setBounds(170,36,40,22);
    JUserid.setSelectionColor(new Color(204,204,255));
    JUserid.setSelectedTextColor(Color.black);
    JUserid.setCaretColor(Color.black);
    JUserid.setDisabledTextColor(new Color(153,153,153));
    JPanel15.add(JUserid);
    JUserid.setBounds(170,71,149,22);
    JLabel36.setText("  SAP/R3 Logon Information");
    JLabel36.setBorder(etchedBorder2);
    JPanel15.add(JLabel36);
    JLabel36.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel36.setBounds(2,2,185,20);
    JPasswordSAP.setSelectionColor(new Color(204,204,255));
    JPasswordSAP.setSelectedTextColor(Color.black);
    JPasswordSAP.setCaretColor(Color.black);
    JPasswordSAP.setDisabledTextColor(new Color(153,153,153));
    JPanel15.add(JPasswordSAP);
    JPasswordSAP.setBounds(170,106,149,22);


    // Gateway tab with host and service fields, laid out on the same grid as the System and Logon
    // tabs: labels at x 30, fields at x 170, rows at 36 and 71.
    SAPGatewayPanel.setBorder(bevelBorder6);
    SAPGatewayPanel.setLayout(null);
    SAPTabbedPane.addTab("Gateway", null, SAPGatewayPanel, null);
    SAPGatewayPanel.setBounds(12,10,393,144);

    SAPGatewayHostLabel.setText("Gateway Hostname :");
    SAPGatewayPanel.add(SAPGatewayHostLabel);
    SAPGatewayHostLabel.setForeground(Color.black);
    SAPGatewayHostLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    SAPGatewayHostLabel.setBounds(30,38,120,16);

    SAPGatewayServiceLabel.setText("Gateway Service :");
    SAPGatewayPanel.add(SAPGatewayServiceLabel);
    SAPGatewayServiceLabel.setForeground(Color.black);
    SAPGatewayServiceLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    SAPGatewayServiceLabel.setBounds(30,73,120,16);

    SAPGatewayHost.setSelectionColor(new Color(204,204,255));
    SAPGatewayHost.setSelectedTextColor(Color.black);
    SAPGatewayHost.setCaretColor(Color.black);
    SAPGatewayHost.setDisabledTextColor(new Color(153,153,153));
    SAPGatewayPanel.add(SAPGatewayHost);
    SAPGatewayHost.setBounds(170,36,149,22);

    SAPGatewayService.setSelectionColor(new Color(204,204,255));
    SAPGatewayService.setSelectedTextColor(Color.black);
    SAPGatewayService.setCaretColor(Color.black);
    SAPGatewayService.setDisabledTextColor(new Color(153,153,153));
    SAPGatewayPanel.add(SAPGatewayService);
    SAPGatewayService.setBounds(170,71,149,22);

    SAPGatewayLabel.setText("  SAP/R3 Gateway Information");
    SAPGatewayLabel.setBorder(etchedBorder2);
    SAPGatewayLabel.setBounds(2,2,185,20);
    SAPGatewayLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    SAPGatewayPanel.add(SAPGatewayLabel);

    // Flags tab: language and parameter fields in the left column, and a trace field at x 348 in
    // the right column, each 30 pixels wide.
    JPanel1.setBorder(bevelBorder6);
    JPanel1.setLayout(null);
    SAPTabbedPane.addTab("Flags", null, JPanel1, null);
    JPanel1.setBounds(12,318,393,111);
    JLabel54.setText("  SAP/R3 Flags");
    JLabel54.setBorder(etchedBorder1);
    JPanel1.add(JLabel54);
    JLabel54.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel54.setBounds(2,2,185,20);
    JLabel55.setText("Language :");
    JPanel1.add(JLabel55);
    JLabel55.setForeground(Color.black);
    JLabel55.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel55.setBounds(20,37,140,16);
    JLabel56.setText("Send parms to ITM :");
    JPanel1.add(JLabel56);
    JLabel56.setForeground(Color.black);
    JLabel56.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel56.setBounds(20,75,140,16);
    JLabel57.setText("RFC Trace :");
    JPanel1.add(JLabel57);
    JLabel57.setForeground(Color.black);
    JLabel57.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel57.setBounds(216,37,115,16);
    JLanguage.setSelectionColor(new Color(204,204,255));
    JLanguage.setSelectedTextColor(Color.black);
    JLanguage.setCaretColor(Color.black);
    JLanguage.setDisabledTextColor(new Color(153,153,153));
    JPanel1.add(JLanguage);
    JLanguage.setBounds(160,35,30,22);
    JParms.setSelectionColor(new Color(204,204,255));
    JParms.setSelectedTextColor(Color.black);
    JParms.setCaretColor(Color.black);
    JParms.setDisabledTextColor(new Color(153,153,153));
    JPanel1.add(JParms);
    JParms.setBounds(160,73,30,22);
    JTrace.setSelectionColor(new Color(204,204,255));
    JTrace.setSelectedTextColor(Color.black);
    JTrace.setCaretColor(Color.black);
    JTrace.setDisabledTextColor(new Color(153,153,153));
    JPanel1.add(JTrace);
    JTrace.setBounds(348,35,30,22);
    // The two version choices for JTuxLevelCombo; index 0 is selected near the end of the layout
    // code.
    String[] TuxedoLevels = new String[2];
    TuxedoLevels[0] = "Tuxedo 6.5";
    TuxedoLevels[1] = "Tuxedo 7.x";

    stringComboBoxModel3.setItems(TuxedoLevels);

    // Save, Reload, Help and Cancel sit in a right-hand column at x 440, outside the 420-wide
    // tabbed pane that starts at x 10.
    SaveButton.setText("Save");
    // Save, Reload, OK and Back all carry the same action command, so it cannot tell them apart.
    // The mouse listener registered later is attached to each button object directly.
    SaveButton.setActionCommand("OK  ");
    SaveButton.setBorder(bevelBorder7);
    SaveButton.setToolTipText("Save data, and exit panel");
    getContentPane().add(SaveButton);
    SaveButton.setBounds(440,25,72,24);
    ReloadButton.setText("Reload");
    ReloadButton.setActionCommand("OK  ");
    ReloadButton.setBorder(bevelBorder7);
    ReloadButton.setToolTipText("Reload config info");
    getContentPane().add(ReloadButton);
    ReloadButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    ReloadButton.setBounds(440,55,72,24);
    HelpButton.setText("Help  ");
    HelpButton.setActionCommand("Help  ");
    HelpButton.setBorder(bevelBorder7);
    HelpButton.setToolTipText("Help not available");
    // Help is disabled and its tooltip says so; it has no listener attached in this constructor.
    HelpButton.setEnabled(false);
    getContentPane().add(HelpButton);
    HelpButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    HelpButton.setBounds(440,120,72,24);
    CancelButton.setText("Cancel");
    CancelButton.setActionCommand("Cancel ");
    CancelButton.setBorder(bevelBorder7);
    CancelButton.setToolTipText("Exit panel; do not save data");
    getContentPane().add(CancelButton);
    CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    CancelButton.setBounds(440,153,72,24);

    // Start of the tx panel: a domain, directory and version box at the top, and a queue box with
    // Add Queue and Reset buttons below it.
    JPanelTX.setLayout(null);
    getContentPane().add(JPanelTX);
    JPanelTX.setBounds(0,0,415,435);
    JPanelTX.setVisible(false);
    JPanel16.setBorder(bevelBorder6);
    JPanel16.setLayout(null);
    JPanelTX.add(JPanel16);
    JPanel16.setBounds(12,12,393,398);
    JPanel22.setBorder(etchedBorder1);
    JPanel22.setLayout(null);
    JPanel16.add(JPanel22);
    JPanel22.setBounds(10,10,374,170);
    JLabel37.setText("Application Domain Name :");
    JPanel22.add(JLabel37);
    JLabel37.setForeground(Color.black);
    JLabel37.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel37.setBounds(12,21,170,16);
    JLabel38.setText("Tuxedo Directory Path :");
    JPanel22.add(JLabel38);
    JLabel38.setForeground(Color.black);
    JLabel38.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel38.setBounds(12,56,170,16);
    JAppDomain.setSelectionColor(new Color(204,204,255));
    JAppDomain.setSelectedTextColor(Color.black);
    JAppDomain.setCaretColor(Color.black);
    JAppDomain.setDisabledTextColor(new Color(153,153,153));
    // The domain field starts disabled, matching the ps panel's domain field.
    JAppDomain.setEnabled(false);
    JPanel22.add(JAppDomain);
    JAppDomain.setFont(new Font("Dialog", Font.PLAIN, 12));
    JAppDomain.setBounds(182,19,170,22);
    JTuxDir.setSelectionColor(new Color(204,204,255));
    JTuxDir.setSelectedTextColor(Color.black);
    JTuxDir.setCaretColor(Color.black);
    JTuxDir.setDisabledTextColor(new Color(153,153,153));
    JPanel22.add(JTuxDir);
    JTuxDir.setFont(new Font("Dialog", Font.PLAIN, 12));
    JTuxDir.setBounds(182,54,170,22);
    JLabel40.setText("Tuxedo Config File Path :");
    JPanel22.add(JLabel40);
    JLabel40.setForeground(Color.black);
    JLabel40.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel40.setBounds(12,91,170,16);
    JTuxConfDir.setSelectionColor(new Color(204,204,255));
    JTuxConfDir.setSelectedTextColor(Color.black);
    JTuxConfDir.setCaretColor(Color.black);
    JTuxConfDir.setDisabledTextColor(new Color(153,153,153));
    JPanel22.add(JTuxConfDir);
    JTuxConfDir.setFont(new Font("Dialog", Font.PLAIN, 12));
    JTuxConfDir.setBounds(182,89,170,22);
    JLabel59.setText("Tuxedo Version :");
    JPanel22.add(JLabel59);
    JLabel59.setForeground(Color.black);
    JLabel59.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel59.setBounds(12,126,146,17);
    // The version combo uses the model filled with the two choices above and starts at index 0.
    JTuxLevelCombo.setModel(stringComboBoxModel3);
    JTuxLevelCombo.setBorder(bevelBorder1);
    JPanel22.add(JTuxLevelCombo);
    JTuxLevelCombo.setFont(new Font("Dialog", Font.BOLD, 12));
    JTuxLevelCombo.setBounds(182,124,110,24);
    JPanel23.setBorder(etchedBorder2);
    JPanel23.setLayout(null);
    JPanel16.add(JPanel23);
    JPanel23.setBounds(10,192,374,192);
    JLabel2.setText("Tuxedo Queue Name :");
    JPanel23.add(JLabel2);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel2.setBounds(12,14,185,16);
    JQName.setSelectionColor(new Color(204,204,255));
    JQName.setSelectedTextColor(Color.black);
    JQName.setCaretColor(Color.black);
    JQName.setDisabledTextColor(new Color(153,153,153));
    JPanel23.add(JQName);
    JQName.setBounds(16,36,175,22);
    JLabel48.setText("Tuxedo Queue Config File Path :");
    JPanel23.add(JLabel48);
    JLabel48.setForeground(Color.black);
    JLabel48.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel48.setBounds(12,73,230,16);
    JQConfigFile.setSelectionColor(new Color(204,204,255));
    JQConfigFile.setSelectedTextColor(Color.black);
    JQConfigFile.setCaretColor(Color.black);
    JQConfigFile.setDisabledTextColor(new Color(153,153,153));
    JPanel23.add(JQConfigFile);
    JQConfigFile.setBounds(16,95,175,22);
    JLabel49.setText("Tuxedo Queue Logical Machine Identifier :");
    JPanel23.add(JLabel49);
    JLabel49.setBackground(new Color(204,204,204));
    JLabel49.setForeground(Color.black);
    JLabel49.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel49.setBounds(12,132,280,16);
    JQLMIdentifier.setSelectionColor(new Color(204,204,255));
    JQLMIdentifier.setSelectedTextColor(Color.black);
    JQLMIdentifier.setCaretColor(Color.black);
    JQLMIdentifier.setDisabledTextColor(new Color(153,153,153));
    JPanel23.add(JQLMIdentifier);
    JQLMIdentifier.setBounds(16,154,175,22);
    // Add Queue and Reset receive clicks through the shared mouse listener registered below.
    JButtonAdd.setText("Add Queue");
    JButtonAdd.setActionCommand("Add Queue");
    JButtonAdd.setBorder(bevelBorder6);
    JPanel23.add(JButtonAdd);
    JButtonAdd.setFont(new Font("Dialog", Font.PLAIN, 12));
    JButtonAdd.setBounds(254,36,85,24);
    JButtonReset.setText("Reset");
    JButtonReset.setActionCommand("Reset");
    JButtonReset.setBorder(bevelBorder6);
    JPanel23.add(JButtonReset);
    JButtonReset.setFont(new Font("Dialog", Font.PLAIN, 12));
    JButtonReset.setBounds(254,73,85,24);
    // JPanel2 is first placed at y 516, with JLabel8 given zero size, so none of it is usable
    // until the host_allowed block re-adds and re-places it. When host_allowed is false, the
    // dialog ends 497 pixels high and this panel stays below its bottom edge.
    JPanel2.setBorder(bevelBorder6);
    JPanel2.setDoubleBuffered(false);
    JPanel2.setLayout(null);
    getContentPane().add(JPanel2);
    JPanel2.setBounds(24,516,420,40);
    JPanel2.add(JCheckBoxKey);
    JCheckBoxKey.setBounds(36,0,108,23);
    JPanel2.add(JLabel8);
    // Zero width and height make the label invisible here; it only receives a real size (55x16) in
    // the host_allowed block.
    JLabel8.setBounds(-2,42,0,0);
    JConfigureHostField.setSelectionColor(new Color(204,204,255));
    JConfigureHostField.setSelectedTextColor(Color.black);
    JConfigureHostField.setCaretColor(Color.black);
    JConfigureHostField.setDisabledTextColor(new Color(153,153,153));
    JPanel2.add(JConfigureHostField);
    JConfigureHostField.setBounds(180,0,180,26);
    // The main tabbed pane sits at 10,0. Its height is 540 instead of 465 when forGenericHostname
    // is true, so that JPanel29 at y 437 (bottom edge 504) fits inside.
    getContentPane().add(JTabbedPane1);
    JTabbedPane1.setBorder(emptyBorder1);
    // Same test as the dialog sizing above; the two must stay in step, or the generic hostname row
    // is cut off.
    if (forGenericHostname(jconfig_agent.thisAgent)) {
        JTabbedPane1.setBounds(10,0,420,540);
    } else {
        JTabbedPane1.setBounds(10,0,420,465);
    }
    JPanelBasic.setBorder(emptyBorder1);
    JPanelBasic.setDoubleBuffered(false);
    JPanelBasic.setLayout(null);
    // cj gets no connection tab at all, so its agent panel later becomes tab 0 rather than tab 1.
    if (!(thisAgent.equals("cj")))
        JTabbedPane1.add(JPanelBasic);
    JPanelBasic.setBounds(2,27,415,435);

    // Secondary connection box at the bottom of the connection tab (y 365): an optional check box,
    // a name field and a Protocols button.
    JPanel10.setBorder(etchedBorder1);
    JPanel10.setDoubleBuffered(false);
    JPanel10.setLayout(null);
    JPanelBasic.add(JPanel10);
    JPanel10.setBounds(11,365,393,67);
    JMirror.setSelectionColor(new Color(204,204,255));
    JMirror.setSelectedTextColor(Color.black);
    JMirror.setCaretColor(Color.black);
    JMirror.setBorder(bevelBorder4);
    JMirror.setDisabledTextColor(new Color(153,153,153));
    JPanel10.add(JMirror);
    JMirror.setBounds(151,34,131,22);
    
    // The Protocols button's clicks reach the shared mouse listener; its action command is
    // Settings, not its label.
    JButton_Proto.setText("Protocols");
    JButton_Proto.setActionCommand("Settings");
    JButton_Proto.setBorder(bevelBorder7);
    JButton_Proto.setToolTipText("Select Connection Protocols");
    JPanel10.add(JButton_Proto);
    JButton_Proto.setFont(new Font("Dialog", Font.PLAIN, 12));
    JButton_Proto.setBounds(299,34,79,22);
    
    JLabel4.setText("TEMS Name:");
    JPanel10.add(JLabel4);
    JLabel4.setForeground(Color.black);
    JLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel4.setBounds(20,36,122,21);
    JCheckBox_SecCMS.setText("Specify Optional Secondary TEMS");
    JCheckBox_SecCMS.setActionCommand("Specify Secondary TEMS");
    JPanel10.add(JCheckBox_SecCMS);
    JCheckBox_SecCMS.setForeground(new Color(102,102,153));
    JCheckBox_SecCMS.setBounds(20,7,250,21);
    // For cq, the secondary connection controls in JPanel10 are hidden, and JCheckBox_SecCMS is
    // also disabled, so the user cannot change it. enableSSLCheckbox is added only in this case
    // and takes the exact slot (20,7,250,21) the hidden check box occupied.
    if (jconfig_agent.thisAgent.equalsIgnoreCase("cq"))
    {
        JCheckBox_SecCMS.setEnabled(false);
        JCheckBox_SecCMS.setVisible(false);
        JButton_Proto.setVisible(false);
        JLabel4.setVisible(false);
        JMirror.setVisible(false);
        // The SSL check box gets the same muted blue foreground as the other optional check boxes
        // on this tab.
        enableSSLCheckbox.setText("Enable SSL for TEP Clients");
        enableSSLCheckbox.setForeground(new Color(102,102,153));
        enableSSLCheckbox.setBounds(20,7,250,21);
        JPanel10.add(enableSSLCheckbox);
    }
    
    
    // Primary network box at y 293, directly above the secondary box at 365, with the same
    // 67-pixel height and field layout.
    JPanel19.setBorder(etchedBorder1);
    JPanel19.setDoubleBuffered(false);
    JPanel19.setLayout(null);
    JPanelBasic.add(JPanel19);
    JPanel19.setBounds(11,293,393,67);
    JPrimaryip.setSelectionColor(new Color(204,204,255));
    JPrimaryip.setSelectedTextColor(Color.black);
    JPrimaryip.setCaretColor(Color.black);
    JPrimaryip.setBorder(bevelBorder4);
    JPrimaryip.setDisabledTextColor(new Color(153,153,153));
    JPanel19.add(JPrimaryip);
    JPrimaryip.setBounds(151,34,131,22);
    JLabel47.setText("Network Name :");
    JPanel19.add(JLabel47);
    JLabel47.setForeground(Color.black);
    JLabel47.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel47.setBounds(20,36,120,16);
    JCheckBox_PrimNet.setText("Specify Optional Primary Network");
    JCheckBox_PrimNet.setActionCommand("Optional Primary Network");
    JPanel19.add(JCheckBox_PrimNet);
    JCheckBox_PrimNet.setForeground(new Color(102,102,153));
    JCheckBox_PrimNet.setBounds(20,7,250,21);
    
    // The generic hostname box is built only when forGenericHostname is true. It sits at y 437,
    // below the secondary box, which is why the tabbed pane and dialog are taller in that case.
    if (forGenericHostname(jconfig_agent.thisAgent)) {
        JPanel29.setBorder(etchedBorder1);
        JPanel29.setDoubleBuffered(false);
        JPanel29.setLayout(null);
        JPanelBasic.add(JPanel29);
        JPanel29.setBounds(11,437,393,67);
        JGenericName.setSelectionColor(new Color(204,204,255));
        JGenericName.setSelectedTextColor(Color.black);
        JGenericName.setCaretColor(Color.black);
        JGenericName.setBorder(bevelBorder4);
        JGenericName.setDisabledTextColor(new Color(153,153,153));
        JPanel29.add(JGenericName);
        JGenericName.setBounds(151,34,131,22);
        JLabel89.setText("Generic Hostname :");
        JPanel29.add(JLabel89);
        JLabel89.setForeground(Color.black);
        JLabel89.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel89.setBounds(20,36,120,16);
        JCheckBox_GenericName.setText("Generic Host Name For Cluster Environment") ;
        JPanel29.add(JCheckBox_GenericName);
        JCheckBox_GenericName.setForeground(new Color(102,102,153));
        JCheckBox_GenericName.setFont(new Font("Dialog", Font.BOLD, 12));
        JCheckBox_GenericName.setBounds(10,7,370,21);
    }    
    
    
    // Inner tabbed pane for up to three protocol priorities, placed under the hostname row at y
    // 43.
    JPanelBasic.add(JTabbedPane2);
    JTabbedPane2.setBounds(13,43,390,245);
    // Of the three priority tabs, only JPanel_Priority1 receives controls in this constructor: the
    // protocol combo and the card panel.
    JPanel_Priority1.setLayout(null);
    JTabbedPane2.add(JPanel_Priority1);
    JPanel_Priority1.setBounds(2,27,385,215);
    JPanel_Layout.setBorder(bevelBorder1);
    // A CardLayout shows one card at a time, initially the first card added (card1, TCP/IP). That
    // is why the other cards are also marked invisible when added.
    JPanel_Layout.setLayout(new CardLayout(0,0));
    JPanel_Priority1.add(JPanel_Layout);
    JPanel_Layout.setBounds(7,42,372,167);
    JPanel_TCPIP.setLayout(null);
    // Card names card1 to card4 follow the protoChoices order: TCP/IP, SNA, IP.PIPE, IP.SPIPE.
    JPanel_Layout.add("card1", JPanel_TCPIP);
    JPanel_TCPIP.setFont(new Font("Dialog", Font.PLAIN, 11));
    JPanel_TCPIP.setBounds(2,2,368,163);
    JLabel5.setText("Port Number:");
    JPanel_TCPIP.add(JLabel5);
    JLabel5.setForeground(Color.black);
    JLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel5.setBounds(17,72,100,20);
    JPortnumber.setSelectionColor(new Color(204,204,255));
    JPortnumber.setSelectedTextColor(Color.black);
    JPortnumber.setCaretColor(Color.black);
    JPortnumber.setBorder(bevelBorder4);
    JPortnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel_TCPIP.add(JPortnumber);
    JPortnumber.setBounds(138,70,131,22);
    JLabel7.setText(" TCP/IP Settings");
    JLabel7.setBorder(etchedBorder1);
    JPanel_TCPIP.add(JLabel7);
    JLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel7.setBounds(0,0,116,19);
    JPanell_SNA.setLayout(null);
    JPanel_Layout.add("card2", JPanell_SNA);
    JPanell_SNA.setBounds(2,2,368,163);
    // CardLayout decides which card is visible, so this only matches its initial state, in which
    // card1 is shown.
    JPanell_SNA.setVisible(false);
    JLabel6.setText("LU Name:");
    JPanell_SNA.add(JLabel6);
    JLabel6.setForeground(Color.black);
    JLabel6.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel6.setBounds(17,79,100,20);
    JLUName.setSelectionColor(new Color(204,204,255));
    JLUName.setSelectedTextColor(Color.black);
    JLUName.setCaretColor(Color.black);
    JLUName.setBorder(bevelBorder4);
    JLUName.setDisabledTextColor(new Color(153,153,153));
    JPanell_SNA.add(JLUName);
    JLUName.setBounds(138,77,131,22);
    JLabel9.setText("Net Name:");
    JPanell_SNA.add(JLabel9);
    JLabel9.setForeground(Color.black);
    JLabel9.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel9.setBounds(17,35,100,20);
    JLabel10.setText("LOG Mode:");
    JPanell_SNA.add(JLabel10);
    JLabel10.setForeground(Color.black);
    JLabel10.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel10.setBounds(17,120,100,20);
    JNetname.setSelectionColor(new Color(204,204,255));
    JNetname.setSelectedTextColor(Color.black);
    JNetname.setCaretColor(Color.black);
    JNetname.setBorder(bevelBorder4);
    JNetname.setDisabledTextColor(new Color(153,153,153));
    JPanell_SNA.add(JNetname);
    JNetname.setBounds(138,35,131,22);
    JLogmode.setSelectionColor(new Color(204,204,255));
    JLogmode.setSelectedTextColor(Color.black);
    JLogmode.setCaretColor(Color.black);
    JLogmode.setBorder(bevelBorder4);
    JLogmode.setDisabledTextColor(new Color(153,153,153));
    JPanell_SNA.add(JLogmode);
    JLogmode.setBounds(138,119,131,22);
    JLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel11.setText(" SNA Settings");
    JLabel11.setBorder(etchedBorder1);
    JPanell_SNA.add(JLabel11);
    JLabel11.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel11.setBounds(0,0,119,19);
    // The IP.PIPE and IP.SPIPE cards share the port row at y 79; only IP.PIPE also gets the
    // address translation check box and the partition row.
    JPanel_IPPipe.setLayout(null);
    JPanel_Layout.add("card3", JPanel_IPPipe);
    JPanel_IPPipe.setBounds(2,2,368,163);
    JPanel_IPPipe.setVisible(false);
    JPanel_IPSPipe.setLayout(null);
    JPanel_Layout.add("card4", JPanel_IPSPipe);
    JPanel_IPSPipe.setBounds(2,2,368,163);
    JPanel_IPSPipe.setVisible(false);
    JLabel14.setText("Port Number:");
    JPanel_IPPipe.add(JLabel14);
    JLabel14S.setText("Port Number:");
    JPanel_IPSPipe.add(JLabel14S);
    JLabel14.setForeground(Color.black);
    JLabel14.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel14.setBounds(17,79,100,20);
    JLabel14S.setForeground(Color.black);
    JLabel14S.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel14S.setBounds(17,79,100,20);
    JLabel50.setText("Partition Name:");
    JPanel_IPPipe.add(JLabel50);
    JLabel50.setBackground(Color.black);
    JLabel50.setForeground(Color.black);
    JLabel50.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel50.setBounds(17,120,100,20);
    J_ippipeportnumber.setSelectionColor(new Color(204,204,255));
    J_ippipeportnumber.setSelectedTextColor(Color.black);
    J_ippipeportnumber.setCaretColor(Color.black);
    J_ippipeportnumber.setBorder(bevelBorder4);
    J_ippipeportnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel_IPPipe.add(J_ippipeportnumber);
    J_ippipeportnumber.setBounds(138,79,131,22);
    J_ipspipeportnumber.setSelectionColor(new Color(204,204,255));
    J_ipspipeportnumber.setSelectedTextColor(Color.black);
    J_ipspipeportnumber.setCaretColor(Color.black);
    J_ipspipeportnumber.setBorder(bevelBorder4);
    J_ipspipeportnumber.setDisabledTextColor(new Color(153,153,153));
    JPanel_IPSPipe.add(J_ipspipeportnumber);
    J_ipspipeportnumber.setBounds(138,79,131,22);
    J_partitionname.setSelectionColor(new Color(204,204,255));
    J_partitionname.setSelectedTextColor(Color.black);
    J_partitionname.setCaretColor(Color.black);
    J_partitionname.setBorder(bevelBorder4);
    J_partitionname.setDisabledTextColor(new Color(153,153,153));
    // The partition name field starts disabled with a light grey background. JCheckBoxAddress,
    // which has an item listener registered below, is the control placed next to it.
    J_partitionname.setEnabled(false);
    JPanel_IPPipe.add(J_partitionname);
    J_partitionname.setBackground(Color.lightGray);
    J_partitionname.setBounds(138,120,131,22);
    JLabel51.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel51.setText(" IP.PIPE Settings");
    JLabel51.setBorder(etchedBorder1);
    JPanel_IPPipe.add(JLabel51);
    JLabel51.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel51.setBounds(0,0,119,19);
    JLabel51S.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel51S.setText(" IP.SPIPE Settings");
    JLabel51S.setBorder(etchedBorder1);
    JPanel_IPSPipe.add(JLabel51S);
    JLabel51S.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel51S.setBounds(0,0,119,19);
    // The address translation check box is on the IP.PIPE card only; lSymItem receives its item
    // changes.
    JCheckBoxAddress.setText(" Use Address Translation");
    JCheckBoxAddress.setActionCommand("Use Address Translation");
    JPanel_IPPipe.add(JCheckBoxAddress);
    JCheckBoxAddress.setForeground(new Color(102,102,153));
    JCheckBoxAddress.setFont(new Font("Dialog", Font.BOLD, 12));
    JCheckBoxAddress.setBounds(17,35,204,23);
    // The combo shares protoChoicesModel, so its four items are exactly the protoChoices strings,
    // in the same order as the cards.
    JComboBox_Priority.setModel(protoChoicesModel);
    JComboBox_Priority.setBorder(bevelBorder1);
    JPanel_Priority1.add(JComboBox_Priority);
    JComboBox_Priority.setFont(new Font("Dialog", Font.PLAIN, 12));
    JComboBox_Priority.setBounds(290,6,89,22);
    JLabel7a.setText("Protocol:");
    JPanel_Priority1.add(JLabel7a);
    JLabel7a.setForeground(Color.black);
    JLabel7a.setBounds(213,5,76,26);
    // The second and third priority tabs are added empty and hidden; their titles are set at
    // indexes 1 and 2 below.
    JPanel_Priority2.setLayout(null);
    JTabbedPane2.add(JPanel_Priority2);
    JPanel_Priority2.setBounds(2,27,385,215);
    JPanel_Priority2.setVisible(false);
    JPanel_Priority3.setLayout(null);
    JTabbedPane2.add(JPanel_Priority3);
    JPanel_Priority3.setBounds(2,27,385,215);
    JPanel_Priority3.setVisible(false);
    // Index 0 and JPanel_Priority1 name the same tab, so both calls leave Protocol 1 selected. No
    // change listener is attached yet at this point.
    JTabbedPane2.setSelectedIndex(0);
    JTabbedPane2.setSelectedComponent(JPanel_Priority1);
    // All three priority tabs were added just above, so indexes 0 to 2 exist when the titles are
    // set.
    try {
    JTabbedPane2.setTitleAt(0,"Protocol 1");
    JTabbedPane2.setTitleAt(1,"Protocol 2");
    JTabbedPane2.setTitleAt(2,"Protocol 3");
    } catch (ArrayIndexOutOfBoundsException e) {
    }
    
    // Hostname label and field along the top of the connection tab, with JCheckBox_NoCMS to their
    // left at x 22.
    JLabel3.setText("TEMS Hostname :");
    JPanelBasic.add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabel3.setBounds(151,11,113,22);
    JHostName.setSelectionColor(new Color(204,204,255));
    JHostName.setSelectedTextColor(Color.black);
    JHostName.setCaretColor(Color.black);
    JHostName.setBorder(bevelBorder4);
    JHostName.setDisabledTextColor(new Color(153,153,153));
    JPanelBasic.add(JHostName);
    JHostName.setBounds(275,11,118,22);
    // lSymItem is registered for this check box below. The constructor checks it near the end when
    // no host name was loaded or the network protocol is none.
    JCheckBox_NoCMS.setText("No TEMS");
    JCheckBox_NoCMS.setActionCommand("No TEMS");
    JPanelBasic.add(JCheckBox_NoCMS);
    JCheckBox_NoCMS.setForeground(new Color(102,102,153));
    JCheckBox_NoCMS.setBounds(22,11,104,23);
    // Only when the connection tab exists (every agent but cj) is it selected and titled at index
    // 0.
    if (!thisAgent.equals("cj"))
    {
	JTabbedPane1.setSelectedIndex(0);
	JTabbedPane1.setSelectedComponent(JPanelBasic);
	// JPanelBasic was added above for non-cj agents, so index 0 exists here.
	try {
	JTabbedPane1.setTitleAt(0,"TEMS Connection");
	} catch (ArrayIndexOutOfBoundsException e) {
    }
    }
    // Start of the ez panel: home directory and driver class path fields.
    JPanelEZ.setDoubleBuffered(false);
    JPanelEZ.setLayout(null);
    getContentPane().add(JPanelEZ);
    JPanelEZ.setBounds(2,27,415,435);
    JPanelEZ.setVisible(false);
    JPanel7.setBorder(bevelBorder6);
    JPanel7.setDoubleBuffered(false);
    JPanel7.setLayout(null);
    JPanelEZ.add(JPanel7);
    JPanel7.setBounds(12,10,393,129);
    JLabel12.setText("ETEWatch Home Directory :");
    JPanel7.add(JLabel12);
    JLabel12.setForeground(Color.black);
    JLabel12.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel12.setBounds(20,33,151,15);
    JLabel13.setText("JDBC Drivers Class Path :");
    JPanel7.add(JLabel13);
    JLabel13.setForeground(Color.black);
    JLabel13.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel13.setBounds(20,81,144,15);
    JETEHome.setSelectionColor(new Color(204,204,255));
    JETEHome.setSelectedTextColor(Color.black);
    JETEHome.setCaretColor(Color.black);
    JETEHome.setBorder(bevelBorder2);
    JETEHome.setDisabledTextColor(new Color(153,153,153));
    JPanel7.add(JETEHome);
    JETEHome.setBounds(190,30,168,24);
    JDrivers.setSelectionColor(new Color(204,204,255));
    JDrivers.setSelectedTextColor(Color.black);
    JDrivers.setCaretColor(Color.black);
    JDrivers.setBorder(bevelBorder2);
    JDrivers.setDisabledTextColor(new Color(153,153,153));
    JPanel7.add(JDrivers);
    JDrivers.setBounds(190,78,168,24);
    // Start of the ic panel. It is 600 high, taller than the 435-high tab panels, to hold the poll
    // row and ten rows of agent locations.
    JPanelIC.setDoubleBuffered(false);
    JPanelIC.setLayout(null);
    getContentPane().add(JPanelIC);
    JPanelIC.setBounds(2,27,415,600);
    JPanelIC.setVisible(false);
    JPanelIC1.setBorder(bevelBorder6);
    JPanelIC1.setDoubleBuffered(false);
    JPanelIC1.setLayout(null);
    JPanelIC.add(JPanelIC1);
    JPanelIC1.setBounds(12,10,393,300);
    JLabelICTitle.setText("IBM SNMP Agent Location:");
    JPanelIC1.add(JLabelICTitle);
    JLabelICTitle.setForeground(Color.black);
    JLabelICTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICTitle.setBounds(0,45,393,20);
    JLabelICTitle.setHorizontalAlignment(JLabel.CENTER);
    JLabelICPollTitle.setText("Poll Interval (seconds): ");
    JPanelIC1.add(JLabelICPollTitle);
    JLabelICPollTitle.setForeground(Color.black);
    JLabelICPollTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICPollTitle.setBounds(20,15,200,20);
    JLabelICPollTitle.setHorizontalAlignment(JLabel.CENTER);

    // Column headings at y 70: Host Name at x 10, Version at 120, Port at 190 and Community at
    // 270. The ten rows of fields below line up with these x positions.
    JLabelICHostNameTitle.setText("Host Name");
    JPanelIC1.add(JLabelICHostNameTitle);
    JLabelICHostNameTitle.setForeground(Color.black);
    JLabelICHostNameTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICHostNameTitle.setBounds(10,70,100,20);
    JLabelICHostNameTitle.setHorizontalAlignment(JLabel.CENTER);
    JLabelICCommunityTitle.setText("Community");
    JPanelIC1.add(JLabelICCommunityTitle);
    JLabelICCommunityTitle.setForeground(Color.black);
    JLabelICCommunityTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICCommunityTitle.setBounds(270,70,100,20);
    JLabelICCommunityTitle.setHorizontalAlignment(JLabel.CENTER);
    JLabelICPortTitle.setText("Port");
    JPanelIC1.add(JLabelICPortTitle);
    JLabelICPortTitle.setForeground(Color.black);
    JLabelICPortTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICPortTitle.setBounds(190,70,50,20);
    JLabelICPortTitle.setHorizontalAlignment(JLabel.CENTER);
    JLabelICVersionTitle.setText("Version");
    JPanelIC1.add(JLabelICVersionTitle);
    JLabelICVersionTitle.setForeground(Color.black);
    JLabelICVersionTitle.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabelICVersionTitle.setBounds(120,70,50,20);
    JLabelICVersionTitle.setHorizontalAlignment(JLabel.CENTER);
    // The poll interval field is only 30x15, next to its heading at y 15.
    JICPoll.setSelectionColor(new Color(204,204,255));
    JICPoll.setSelectedTextColor(Color.black);
    JICPoll.setCaretColor(Color.black);
    JICPoll.setBorder(bevelBorder2);
    JICPoll.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPoll);
    JICPoll.setBounds(220,15,30,15);
    // Host rows run from y 90 to 270 in steps of 20, ten rows in all. The version, port and
    // community fields use the same y values, so row n of each column belongs together.
    JICHost1.setSelectionColor(new Color(204,204,255));
    JICHost1.setSelectedTextColor(Color.black);
    JICHost1.setCaretColor(Color.black);
    JICHost1.setBorder(bevelBorder2);
    JICHost1.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost1);
    JICHost1.setBounds(20,90,80,15);
    JICHost2.setSelectionColor(new Color(204,204,255));
    JICHost2.setSelectedTextColor(Color.black);
    JICHost2.setCaretColor(Color.black);
    JICHost2.setBorder(bevelBorder2);
    JICHost2.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost2);
    JICHost2.setBounds(20,110,80,15);
    JICHost3.setSelectionColor(new Color(204,204,255));
    JICHost3.setSelectedTextColor(Color.black);
    JICHost3.setCaretColor(Color.black);
    JICHost3.setBorder(bevelBorder2);
    JICHost3.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost3);
    JICHost3.setBounds(20,130,80,15);
    JICHost4.setSelectionColor(new Color(204,204,255));
    JICHost4.setSelectedTextColor(Color.black);
    JICHost4.setCaretColor(Color.black);
    JICHost4.setBorder(bevelBorder2);
    JICHost4.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost4);
    JICHost4.setBounds(20,150,80,15);
    JICHost5.setSelectionColor(new Color(204,204,255));
    JICHost5.setSelectedTextColor(Color.black);
    JICHost5.setCaretColor(Color.black);
    JICHost5.setBorder(bevelBorder2);
    JICHost5.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost5);
    JICHost5.setBounds(20,170,80,15);
    JICHost6.setSelectionColor(new Color(204,204,255));
    JICHost6.setSelectedTextColor(Color.black);
    JICHost6.setCaretColor(Color.black);
    JICHost6.setBorder(bevelBorder2);
    JICHost6.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost6);
    JICHost6.setBounds(20,190,80,15);
    JICHost7.setSelectionColor(new Color(204,204,255));
    JICHost7.setSelectedTextColor(Color.black);
    JICHost7.setCaretColor(Color.black);
    JICHost7.setBorder(bevelBorder2);
    JICHost7.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost7);
    JICHost7.setBounds(20,210,80,15);
    JICHost8.setSelectionColor(new Color(204,204,255));
    JICHost8.setSelectedTextColor(Color.black);
    JICHost8.setCaretColor(Color.black);
    JICHost8.setBorder(bevelBorder2);
    JICHost8.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost8);
    JICHost8.setBounds(20,230,80,15);
    JICHost9.setSelectionColor(new Color(204,204,255));
    JICHost9.setSelectedTextColor(Color.black);
    JICHost9.setCaretColor(Color.black);
    JICHost9.setBorder(bevelBorder2);
    JICHost9.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost9);
    JICHost9.setBounds(20,250,80,15);
    JICHost10.setSelectionColor(new Color(204,204,255));
    JICHost10.setSelectedTextColor(Color.black);
    JICHost10.setCaretColor(Color.black);
    JICHost10.setBorder(bevelBorder2);
    JICHost10.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICHost10);
    JICHost10.setBounds(20,270,80,15);
    // Version column at x 120, 50 wide, under its heading.
    JICVersion1.setSelectionColor(new Color(204,204,255));
    JICVersion1.setSelectedTextColor(Color.black);
    JICVersion1.setCaretColor(Color.black);
    JICVersion1.setBorder(bevelBorder2);
    JICVersion1.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion1);
    JICVersion1.setBounds(120,90,50,15);
    JICVersion2.setSelectionColor(new Color(204,204,255));
    JICVersion2.setSelectedTextColor(Color.black);
    JICVersion2.setCaretColor(Color.black);
    JICVersion2.setBorder(bevelBorder2);
    JICVersion2.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion2);
    JICVersion2.setBounds(120,110,50,15);
    JICVersion3.setSelectionColor(new Color(204,204,255));
    JICVersion3.setSelectedTextColor(Color.black);
    JICVersion3.setCaretColor(Color.black);
    JICVersion3.setBorder(bevelBorder2);
    JICVersion3.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion3);
    JICVersion3.setBounds(120,130,50,15);
    JICVersion4.setSelectionColor(new Color(204,204,255));
    JICVersion4.setSelectedTextColor(Color.black);
    JICVersion4.setCaretColor(Color.black);
    JICVersion4.setBorder(bevelBorder2);
    JICVersion4.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion4);
    JICVersion4.setBounds(120,150,50,15);
    JICVersion5.setSelectionColor(new Color(204,204,255));
    JICVersion5.setSelectedTextColor(Color.black);
    JICVersion5.setCaretColor(Color.black);
    JICVersion5.setBorder(bevelBorder2);
    JICVersion5.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion5);
    JICVersion5.setBounds(120,170,50,15);
    JICVersion6.setSelectionColor(new Color(204,204,255));
    JICVersion6.setSelectedTextColor(Color.black);
    JICVersion6.setCaretColor(Color.black);
    JICVersion6.setBorder(bevelBorder2);
    JICVersion6.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion6);
    JICVersion6.setBounds(120,190,50,15);
    JICVersion7.setSelectionColor(new Color(204,204,255));
    JICVersion7.setSelectedTextColor(Color.black);
    JICVersion7.setCaretColor(Color.black);
    JICVersion7.setBorder(bevelBorder2);
    JICVersion7.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion7);
    JICVersion7.setBounds(120,210,50,15);
    JICVersion8.setSelectionColor(new Color(204,204,255));
    JICVersion8.setSelectedTextColor(Color.black);
    JICVersion8.setCaretColor(Color.black);
    JICVersion8.setBorder(bevelBorder2);
    JICVersion8.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion8);
    JICVersion8.setBounds(120,230,50,15);
    JICVersion9.setSelectionColor(new Color(204,204,255));
    JICVersion9.setSelectedTextColor(Color.black);
    JICVersion9.setCaretColor(Color.black);
    JICVersion9.setBorder(bevelBorder2);
    JICVersion9.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion9);
    JICVersion9.setBounds(120,250,50,15);
    JICVersion10.setSelectionColor(new Color(204,204,255));
    JICVersion10.setSelectedTextColor(Color.black);
    JICVersion10.setCaretColor(Color.black);
    JICVersion10.setBorder(bevelBorder2);
    JICVersion10.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICVersion10);
    JICVersion10.setBounds(120,270,50,15);
    JICCommunity1.setSelectionColor(new Color(204,204,255));
    JICCommunity1.setSelectedTextColor(Color.black);
    JICCommunity1.setCaretColor(Color.black);
    JICCommunity1.setBorder(bevelBorder2);
    JICCommunity1.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity1);
    JICCommunity1.setBounds(270,90,100,15);
    JICCommunity2.setSelectionColor(new Color(204,204,255));
    JICCommunity2.setSelectedTextColor(Color.black);
    JICCommunity2.setCaretColor(Color.black);
    JICCommunity2.setBorder(bevelBorder2);
    JICCommunity2.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity2);
    JICCommunity2.setBounds(270,110,100,15);
    JICCommunity3.setSelectionColor(new Color(204,204,255));
    JICCommunity3.setSelectedTextColor(Color.black);
    JICCommunity3.setCaretColor(Color.black);
    JICCommunity3.setBorder(bevelBorder2);
    JICCommunity3.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity3);
    JICCommunity3.setBounds(270,130,100,15);
    JICCommunity4.setSelectionColor(new Color(204,204,255));
    JICCommunity4.setSelectedTextColor(Color.black);
    JICCommunity4.setCaretColor(Color.black);
    JICCommunity4.setBorder(bevelBorder2);
    JICCommunity4.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity4);
    JICCommunity4.setBounds(270,150,100,15);
    JICCommunity5.setSelectionColor(new Color(204,204,255));
    JICCommunity5.setSelectedTextColor(Color.black);
    JICCommunity5.setCaretColor(Color.black);
    JICCommunity5.setBorder(bevelBorder2);
    JICCommunity5.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity5);
    JICCommunity5.setBounds(270,170,100,15);
    JICCommunity6.setSelectionColor(new Color(204,204,255));
    JICCommunity6.setSelectedTextColor(Color.black);
    JICCommunity6.setCaretColor(Color.black);
    JICCommunity6.setBorder(bevelBorder2);
    JICCommunity6.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity6);
    JICCommunity6.setBounds(270,190,100,15);
    JICCommunity7.setSelectionColor(new Color(204,204,255));
    JICCommunity7.setSelectedTextColor(Color.black);
    JICCommunity7.setCaretColor(Color.black);
    JICCommunity7.setBorder(bevelBorder2);
    JICCommunity7.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity7);
    JICCommunity7.setBounds(270,210,100,15);
    JICCommunity8.setSelectionColor(new Color(204,204,255));
    JICCommunity8.setSelectedTextColor(Color.black);
    JICCommunity8.setCaretColor(Color.black);
    JICCommunity8.setBorder(bevelBorder2);
    JICCommunity8.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity8);
    JICCommunity8.setBounds(270,230,100,15);
    JICCommunity9.setSelectionColor(new Color(204,204,255));
    JICCommunity9.setSelectedTextColor(Color.black);
    JICCommunity9.setCaretColor(Color.black);
    JICCommunity9.setBorder(bevelBorder2);
    JICCommunity9.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity9);
    JICCommunity9.setBounds(270,250,100,15);
    JICCommunity10.setSelectionColor(new Color(204,204,255));
    JICCommunity10.setSelectedTextColor(Color.black);
    JICCommunity10.setCaretColor(Color.black);
    JICCommunity10.setBorder(bevelBorder2);
    JICCommunity10.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICCommunity10);
    JICCommunity10.setBounds(270,270,100,15);
    JICPort1.setSelectionColor(new Color(204,204,255));
    JICPort1.setSelectedTextColor(Color.black);
    JICPort1.setCaretColor(Color.black);
    JICPort1.setBorder(bevelBorder2);
    JICPort1.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort1);
    JICPort1.setBounds(190,90,50,15);
    JICPort2.setSelectionColor(new Color(204,204,255));
    JICPort2.setSelectedTextColor(Color.black);
    JICPort2.setCaretColor(Color.black);
    JICPort2.setBorder(bevelBorder2);
    JICPort2.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort2);
    JICPort2.setBounds(190,110,50,15);
    JICPort3.setSelectionColor(new Color(204,204,255));
    JICPort3.setSelectedTextColor(Color.black);
    JICPort3.setCaretColor(Color.black);
    JICPort3.setBorder(bevelBorder2);
    JICPort3.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort3);
    JICPort3.setBounds(190,130,50,15);
    JICPort4.setSelectionColor(new Color(204,204,255));
    JICPort4.setSelectedTextColor(Color.black);
    JICPort4.setCaretColor(Color.black);
    JICPort4.setBorder(bevelBorder2);
    JICPort4.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort4);
    JICPort4.setBounds(190,150,50,15);
    JICPort5.setSelectionColor(new Color(204,204,255));
    JICPort5.setSelectedTextColor(Color.black);
    JICPort5.setCaretColor(Color.black);
    JICPort5.setBorder(bevelBorder2);
    JICPort5.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort5);
    JICPort5.setBounds(190,170,50,15);
    JICPort6.setSelectionColor(new Color(204,204,255));
    JICPort6.setSelectedTextColor(Color.black);
    JICPort6.setCaretColor(Color.black);
    JICPort6.setBorder(bevelBorder2);
    JICPort6.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort6);
    JICPort6.setBounds(190,190,50,15);
    JICPort7.setSelectionColor(new Color(204,204,255));
    JICPort7.setSelectedTextColor(Color.black);
    JICPort7.setCaretColor(Color.black);
    JICPort7.setBorder(bevelBorder2);
    JICPort7.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort7);
    JICPort7.setBounds(190,210,50,15);
    JICPort8.setSelectionColor(new Color(204,204,255));
    JICPort8.setSelectedTextColor(Color.black);
    JICPort8.setCaretColor(Color.black);
    JICPort8.setBorder(bevelBorder2);
    JICPort8.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort8);
    JICPort8.setBounds(190,230,50,15);
    JICPort9.setSelectionColor(new Color(204,204,255));
    JICPort9.setSelectedTextColor(Color.black);
    JICPort9.setCaretColor(Color.black);
    JICPort9.setBorder(bevelBorder2);
    JICPort9.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort9);
    JICPort9.setBounds(190,250,50,15);
    JICPort10.setSelectionColor(new Color(204,204,255));
    JICPort10.setSelectedTextColor(Color.black);
    JICPort10.setCaretColor(Color.black);
    JICPort10.setBorder(bevelBorder2);
    JICPort10.setDisabledTextColor(new Color(153,153,153));
    JPanelIC1.add(JICPort10);
    JICPort10.setBounds(190,270,50,15);
    // Start of the ie panel: host, data port, console port, base directory, log file name and
    // server ID, in rows 30 pixels apart from y 20 to 170.
    JPanelIE.setDoubleBuffered(false);
    JPanelIE.setLayout(null);
    getContentPane().add(JPanelIE);
    JPanelIE.setBounds(2,27,415,600);
    JPanelIE.setVisible(false);
    JPanelIE1.setBorder(bevelBorder6);
    JPanelIE1.setDoubleBuffered(false);
    JPanelIE1.setLayout(null);
    JPanelIE.add(JPanelIE1);
    JPanelIE1.setBounds(12,10,393,229);
    JLabelIEHostName.setText("Agent Host Name :");
    JPanelIE1.add(JLabelIEHostName);
    JLabelIEHostName.setForeground(Color.black);
    JLabelIEHostName.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEHostName.setBounds(20,20,140,15);
    JIEHostName.setSelectionColor(new Color(204,204,255));
    JIEHostName.setSelectedTextColor(Color.black);
    JIEHostName.setCaretColor(Color.black);
    JIEHostName.setBorder(bevelBorder2);
    JIEHostName.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEHostName);
    JIEHostName.setBounds(160,20,160,20);
    JLabelIEDataPort.setText("Data Port :");
    JPanelIE1.add(JLabelIEDataPort);
    JLabelIEDataPort.setForeground(Color.black);
    JLabelIEDataPort.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEDataPort.setBounds(20,50,140,15);
    JIEDataPort.setSelectionColor(new Color(204,204,255));
    JIEDataPort.setSelectedTextColor(Color.black);
    JIEDataPort.setCaretColor(Color.black);
    JIEDataPort.setBorder(bevelBorder2);
    JIEDataPort.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEDataPort);
    JIEDataPort.setBounds(160,50,160,20);
    JLabelIEConsolePort.setText("Console Port :");
    JPanelIE1.add(JLabelIEConsolePort);
    JLabelIEConsolePort.setForeground(Color.black);
    JLabelIEConsolePort.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEConsolePort.setBounds(20,80,140,15);
    JIEConsolePort.setSelectionColor(new Color(204,204,255));
    JIEConsolePort.setSelectedTextColor(Color.black);
    JIEConsolePort.setCaretColor(Color.black);
    JIEConsolePort.setBorder(bevelBorder2);
    JIEConsolePort.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEConsolePort);
    JIEConsolePort.setBounds(160,80,160,20);
    JLabelIELogDir.setText("Server base directory :");
    JPanelIE1.add(JLabelIELogDir);
    JLabelIELogDir.setForeground(Color.black);
    JLabelIELogDir.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIELogDir.setBounds(20,110,140,15);
    JIELogDir.setSelectionColor(new Color(204,204,255));
    JIELogDir.setSelectedTextColor(Color.black);
    JIELogDir.setCaretColor(Color.black);
    JIELogDir.setBorder(bevelBorder2);
    JIELogDir.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIELogDir);
    JIELogDir.setBounds(160,110,160,20);
    JLabelIEFileName.setText("Server Log File Name :");
    JPanelIE1.add(JLabelIEFileName);
    JLabelIEFileName.setForeground(Color.black);
    JLabelIEFileName.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEFileName.setBounds(20,140,140,15);
    JIEFileName.setSelectionColor(new Color(204,204,255));
    JIEFileName.setSelectedTextColor(Color.black);
    JIEFileName.setCaretColor(Color.black);
    JIEFileName.setBorder(bevelBorder2);
    JIEFileName.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEFileName);
    JIEFileName.setBounds(160,140,160,20);
    JLabelIEServerID.setText("Server ID :");
    JPanelIE1.add(JLabelIEServerID);
    JLabelIEServerID.setForeground(Color.black);
    JLabelIEServerID.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelIEServerID.setBounds(20,170,140,15);
    JIEServerID.setSelectionColor(new Color(204,204,255));
    JIEServerID.setSelectedTextColor(Color.black);
    JIEServerID.setCaretColor(Color.black);
    JIEServerID.setBorder(bevelBorder2);
    JIEServerID.setDisabledTextColor(new Color(153,153,153));
    JPanelIE1.add(JIEServerID);
    JIEServerID.setBounds(160,170,160,20);

    // Enterprise Portal (cj) panel
    JPanelCJ.setDoubleBuffered(false);
    // Instance, server host and browser path rows come first, then CNPProxyServer at y 120, and
    // below it the proxy host and port rows at 150 and 180.
    JPanelCJ.setLayout(null);
    getContentPane().add(JPanelCJ);
    JPanelCJ.setBounds(2,27,415,600);
    JPanelCJ.setVisible(false);
    JPanelCJ1.setBorder(bevelBorder6);
    JPanelCJ1.setDoubleBuffered(false);
    JPanelCJ1.setLayout(null);
    JPanelCJ.add(JPanelCJ1);
    JPanelCJ1.setBounds(12,10,393,229);
    JLabelCJInstance.setText("Instance name :");
    JPanelCJ1.add(JLabelCJInstance);
    JLabelCJInstance.setForeground(Color.black);
    JLabelCJInstance.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJInstance.setBounds(20,20,140,15);
    JCJInstance.setSelectionColor(new Color(204,204,255));
    JCJInstance.setSelectedTextColor(Color.black);
    JCJInstance.setCaretColor(Color.black);
    JCJInstance.setBorder(bevelBorder2);
    JCJInstance.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJInstance);
    JCJInstance.setBounds(160,20,160,20);
    JLabelCJServerName.setText("TEP Server Hostname :");
    JPanelCJ1.add(JLabelCJServerName);
    JLabelCJServerName.setForeground(Color.black);
    JLabelCJServerName.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJServerName.setBounds(20,50,140,15);
    JCJServerName.setSelectionColor(new Color(204,204,255));
    JCJServerName.setSelectedTextColor(Color.black);
    JCJServerName.setCaretColor(Color.black);
    JCJServerName.setBorder(bevelBorder2);
    JCJServerName.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJServerName);
    JCJServerName.setBounds(160,50,160,20);
    JLabelCJBrowserPath.setText("Browser Path :");
    JPanelCJ1.add(JLabelCJBrowserPath);
    JLabelCJBrowserPath.setForeground(Color.black);
    JLabelCJBrowserPath.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJBrowserPath.setBounds(20,80,140,15);
    JCJBrowserPath.setSelectionColor(new Color(204,204,255));
    JCJBrowserPath.setSelectedTextColor(Color.black);
    JCJBrowserPath.setCaretColor(Color.black);
    JCJBrowserPath.setBorder(bevelBorder2);
    JCJBrowserPath.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJBrowserPath);
    JCJBrowserPath.setBounds(160,80,160,20);
    // CNPProxyServer is wired to the shared mouse listener below, so that listener sees its
    // clicks; no item listener is attached to it here.
    CNPProxyServer.setText("Use HTTP Proxy Server ");
    JPanelCJ1.add(CNPProxyServer);
    CNPProxyServer.setForeground(new Color(102,102,153));
    CNPProxyServer.setBounds(20,120,200,15);
    JLabelCJPShost.setText("Proxy Host Name :");
    JPanelCJ1.add(JLabelCJPShost);
    JLabelCJPShost.setForeground(Color.black);
    JLabelCJPShost.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJPShost.setBounds(20,150,140,15);
    JCJPShost.setSelectionColor(new Color(204,204,255));
    JCJPShost.setSelectedTextColor(Color.black);
    JCJPSport.setCaretColor(Color.black);
    JCJPShost.setBorder(bevelBorder2);
    JCJPShost.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJPShost);
    JCJPShost.setBounds(160,150,160,20);
    JLabelCJPSport.setText("Proxy Port number :");
    JPanelCJ1.add(JLabelCJPSport);
    JLabelCJPSport.setForeground(Color.black);
    JLabelCJPSport.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCJPSport.setBounds(20,180,140,15);
    JCJPSport.setSelectionColor(new Color(204,204,255));
    JCJPSport.setSelectedTextColor(Color.black);
    JCJPSport.setCaretColor(Color.black);
    JCJPSport.setBorder(bevelBorder2);
    JCJPSport.setDisabledTextColor(new Color(153,153,153));
    JPanelCJ1.add(JCJPSport);
    JCJPSport.setBounds(160,180,160,20);

    // TEPS and warehouse DB2 (cq) panel
    JPanelCQ.setDoubleBuffered(false);
    // Three stacked boxes: instance and admin credentials at y 5, the portal database at y 140 and
    // the warehouse database at y 305. Every password has a matching re-type field in the row
    // below it.
    JPanelCQ.setLayout(null);
    getContentPane().add(JPanelCQ);
    JPanelCQ.setBounds(2,27,415,620);
    JPanelCQ.setVisible(false);
    JPanelCQ1.setBorder(bevelBorder6);
    JPanelCQ1.setDoubleBuffered(false);
    JPanelCQ1.setLayout(null);
    JPanelCQ.add(JPanelCQ1);
    JPanelCQ1.setBounds(12,5,393,130);
    JLabelCQDB2Instance.setText("DB2 instance name :");
    JPanelCQ1.add(JLabelCQDB2Instance);
    JLabelCQDB2Instance.setForeground(Color.black);
    JLabelCQDB2Instance.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2Instance.setBounds(20,10,220,15);
    JCQDB2Instance.setSelectionColor(new Color(204,204,255));
    JCQDB2Instance.setSelectedTextColor(Color.black);
    JCQDB2Instance.setCaretColor(Color.black);
    JCQDB2Instance.setBorder(bevelBorder2);
    JCQDB2Instance.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ1.add(JCQDB2Instance);
    JCQDB2Instance.setBounds(240,10,100,20);
    JLabelCQDB2AdminID.setText("DB2 admin ID :");
    JPanelCQ1.add(JLabelCQDB2AdminID);
    JLabelCQDB2AdminID.setForeground(Color.black);
    JLabelCQDB2AdminID.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2AdminID.setBounds(20,40,220,15);
    JCQDB2AdminID.setSelectionColor(new Color(204,204,255));
    JCQDB2AdminID.setSelectedTextColor(Color.black);
    JCQDB2AdminID.setCaretColor(Color.black);
    JCQDB2AdminID.setBorder(bevelBorder2);
    JCQDB2AdminID.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ1.add(JCQDB2AdminID);
    JCQDB2AdminID.setBounds(240,40,100,20);
    JLabelCQDB2AdminPW.setText("DB2 admin password :");
    JPanelCQ1.add(JLabelCQDB2AdminPW);
    JLabelCQDB2AdminPW.setForeground(Color.black);
    JLabelCQDB2AdminPW.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2AdminPW.setBounds(20,70,220,15);
    JCQDB2AdminPW.setSelectionColor(new Color(204,204,255));
    JCQDB2AdminPW.setSelectedTextColor(Color.black);
    JCQDB2AdminPW.setCaretColor(Color.black);
    JCQDB2AdminPW.setBorder(bevelBorder2);
    JCQDB2AdminPW.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ1.add(JCQDB2AdminPW);
    JCQDB2AdminPW.setBounds(240,70,100,20);
    JLabelCQDB2AdminPW2.setText("Re-type DB2 admin password :");
    JPanelCQ1.add(JLabelCQDB2AdminPW2);
    JLabelCQDB2AdminPW2.setForeground(Color.black);
    JLabelCQDB2AdminPW2.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2AdminPW2.setBounds(20,100,220,15);
    JCQDB2AdminPW2.setSelectionColor(new Color(204,204,255));
    JCQDB2AdminPW2.setSelectedTextColor(Color.black);
    JCQDB2AdminPW2.setCaretColor(Color.black);
    JCQDB2AdminPW2.setBorder(bevelBorder2);
    JCQDB2AdminPW2.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ1.add(JCQDB2AdminPW2);
    JCQDB2AdminPW2.setBounds(240,100,100,20);

    // The portal database box is 160 high, 30 more than the other two boxes, to fit JCQCheckBoxKey
    // at y 130.
    JPanelCQ2.setBorder(bevelBorder6);
    JPanelCQ2.setDoubleBuffered(false);
    JPanelCQ2.setLayout(null);
    JPanelCQ.add(JPanelCQ2);
    JPanelCQ2.setBounds(12,140,393,160);
    JLabelCQDB2Name.setText("TEPS DB2 database name :");
    JPanelCQ2.add(JLabelCQDB2Name);
    JLabelCQDB2Name.setForeground(Color.black);
    JLabelCQDB2Name.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2Name.setBounds(20,10,220,15);
    JCQDB2Name.setSelectionColor(new Color(204,204,255));
    JCQDB2Name.setSelectedTextColor(Color.black);
    JCQDB2Name.setCaretColor(Color.black);
    JCQDB2Name.setBorder(bevelBorder2);
    JCQDB2Name.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ2.add(JCQDB2Name);
    JCQDB2Name.setBounds(240,10,100,20);
    // The label text is passed after its setText call, so MaxLengthEnforcer receives the final
    // caption, together with the limit 8.
    MaxLengthEnforcer.add(JCQDB2Name, JLabelCQDB2Name.getText(), 8);
    JLabelCQDB2ID.setText("TEPS DB user ID :");
    JPanelCQ2.add(JLabelCQDB2ID);
    JLabelCQDB2ID.setForeground(Color.black);
    JLabelCQDB2ID.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2ID.setBounds(20,40,220,15);
    JCQDB2ID.setSelectionColor(new Color(204,204,255));
    JCQDB2ID.setSelectedTextColor(Color.black);
    JCQDB2ID.setCaretColor(Color.black);
    JCQDB2ID.setBorder(bevelBorder2);
    JCQDB2ID.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ2.add(JCQDB2ID);
    JCQDB2ID.setBounds(240,40,100,20);
    JLabelCQDB2PW.setText("TEPS DB user password :");
    JPanelCQ2.add(JLabelCQDB2PW);
    JLabelCQDB2PW.setForeground(Color.black);
    JLabelCQDB2PW.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2PW.setBounds(20,70,220,15);
    JCQDB2PW.setSelectionColor(new Color(204,204,255));
    JCQDB2PW.setSelectedTextColor(Color.black);
    JCQDB2PW.setCaretColor(Color.black);
    JCQDB2PW.setBorder(bevelBorder2);
    JCQDB2PW.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ2.add(JCQDB2PW);
    JCQDB2PW.setBounds(240,70,100,20);
    JLabelCQDB2PW2.setText("Re-type TEPS DB user password :");
    JPanelCQ2.add(JLabelCQDB2PW2);
    JLabelCQDB2PW2.setForeground(Color.black);
    JLabelCQDB2PW2.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQDB2PW2.setBounds(20,100,220,15);
    JCQDB2PW2.setSelectionColor(new Color(204,204,255));
    JCQDB2PW2.setSelectedTextColor(Color.black);
    JCQDB2PW2.setCaretColor(Color.black);
    JCQDB2PW2.setBorder(bevelBorder2);
    JCQDB2PW2.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ2.add(JCQDB2PW2);
    JCQDB2PW2.setBounds(240,100,100,20);

    // The warehouse database box repeats the portal box layout: name, user ID, password and
    // re-typed password.
    JPanelCQ3.setBorder(bevelBorder6);
    JPanelCQ3.setDoubleBuffered(false);
    JPanelCQ3.setLayout(null);
    JPanelCQ.add(JPanelCQ3);
    JPanelCQ3.setBounds(12,305,393,130);
    JLabelCQWarehouseDB.setText("Warehouse database name :");
    JPanelCQ3.add(JLabelCQWarehouseDB);
    JLabelCQWarehouseDB.setForeground(Color.black);
    JLabelCQWarehouseDB.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQWarehouseDB.setBounds(20,10,220,15);
    JCQWarehouseDB.setSelectionColor(new Color(204,204,255));
    JCQWarehouseDB.setSelectedTextColor(Color.black);
    JCQWarehouseDB.setCaretColor(Color.black);
    JCQWarehouseDB.setBorder(bevelBorder2);
    JCQWarehouseDB.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ3.add(JCQWarehouseDB);
    JCQWarehouseDB.setBounds(240,10,100,20);
    // Same registration as for the portal database name, with the same limit of 8.
    MaxLengthEnforcer.add(JCQWarehouseDB, JLabelCQWarehouseDB.getText(), 8);
    JLabelCQWarehouseID.setText("Warehouse DB user ID :");
    JPanelCQ3.add(JLabelCQWarehouseID);
    JLabelCQWarehouseID.setForeground(Color.black);
    JLabelCQWarehouseID.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQWarehouseID.setBounds(20,40,220,15);
    JCQWarehouseID.setSelectionColor(new Color(204,204,255));
    JCQWarehouseID.setSelectedTextColor(Color.black);
    JCQWarehouseID.setCaretColor(Color.black);
    JCQWarehouseID.setBorder(bevelBorder2);
    JCQWarehouseID.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ3.add(JCQWarehouseID);
    JCQWarehouseID.setBounds(240,40,100,20);
    JLabelCQWarehousePW.setText("Warehouse user password :");
    JPanelCQ3.add(JLabelCQWarehousePW);
    JLabelCQWarehousePW.setForeground(Color.black);
    JLabelCQWarehousePW.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQWarehousePW.setBounds(20,70,220,15);
    JCQWarehousePW.setSelectionColor(new Color(204,204,255));
    JCQWarehousePW.setSelectedTextColor(Color.black);
    JCQWarehousePW.setCaretColor(Color.black);
    JCQWarehousePW.setBorder(bevelBorder2);
    JCQWarehousePW.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ3.add(JCQWarehousePW);
    JCQWarehousePW.setBounds(240,70,100,20);
    JLabelCQWarehousePW2.setText("Re-type warehouse user password :");
    JPanelCQ3.add(JLabelCQWarehousePW2);
    JLabelCQWarehousePW2.setForeground(Color.black);
    JLabelCQWarehousePW2.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabelCQWarehousePW2.setBounds(20,100,220,15);
    JCQWarehousePW2.setSelectionColor(new Color(204,204,255));
    JCQWarehousePW2.setSelectedTextColor(Color.black);
    JCQWarehousePW2.setCaretColor(Color.black);
    JCQWarehousePW2.setBorder(bevelBorder2);
    JCQWarehousePW2.setDisabledTextColor(new Color(153,153,153));
    JPanelCQ3.add(JCQWarehousePW2);
    JCQWarehousePW2.setBounds(240,100,100,20);

    // Start of the ma panel: server, user ID, password and server port rows, 35 pixels apart.
    JPanelMA.setDoubleBuffered(false);
    JPanelMA.setLayout(null);
    getContentPane().add(JPanelMA);
    JPanelMA.setBounds(0,0,415,385);
    JPanelMA.setVisible(false);
    JPanel8.setBorder(bevelBorder6);
    JPanel8.setLayout(null);
    JPanelMA.add(JPanel8);
    JPanel8.setBounds(12,10,393,191);
    JLabel15.setText("Server :");
    JPanel8.add(JLabel15);
    JLabel15.setForeground(Color.black);
    JLabel15.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel15.setBounds(30,38,75,16);
    JLabel16.setText("User ID :");
    JPanel8.add(JLabel16);
    JLabel16.setForeground(Color.black);
    JLabel16.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel16.setBounds(30,73,75,16);
    JLabel17.setText("Password :");
    JPanel8.add(JLabel17);
    JLabel17.setForeground(Color.black);
    JLabel17.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel17.setBounds(30,108,75,16);
    JServer.setSelectionColor(new Color(204,204,255));
    JServer.setSelectedTextColor(Color.black);
    JServer.setCaretColor(Color.black);
    JServer.setBorder(bevelBorder2);
    JServer.setDisabledTextColor(new Color(153,153,153));
    JPanel8.add(JServer);
    JServer.setBounds(170,36,149,22);
    JUserID.setSelectionColor(new Color(204,204,255));
    JUserID.setSelectedTextColor(Color.black);
    JUserID.setCaretColor(Color.black);
    JUserID.setBorder(bevelBorder2);
    JUserID.setDisabledTextColor(new Color(153,153,153));
    JPanel8.add(JUserID);
    JUserID.setBounds(170,71,149,22);
    JPassword.setSelectionColor(new Color(204,204,255));
    JPassword.setSelectedTextColor(Color.black);
    JPassword.setCaretColor(Color.black);
    JPassword.setBorder(bevelBorder2);
    JPassword.setDisabledTextColor(new Color(153,153,153));
    JPanel8.add(JPassword);
    JPassword.setBounds(170,106,149,22);
    JLabel19.setText("Server Port :");
    JPanel8.add(JLabel19);
    JLabel19.setForeground(Color.black);
    JLabel19.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel19.setBounds(30,143,75,16);
    JServerPort.setSelectionColor(new Color(204,204,255));
    JServerPort.setSelectedTextColor(Color.black);
    JServerPort.setCaretColor(Color.black);
    JServerPort.setBorder(bevelBorder2);
    JServerPort.setDisabledTextColor(new Color(153,153,153));
    JPanel8.add(JServerPort);
    JServerPort.setBounds(170,141,149,22);

    // JPanel4 holds a path field and an input file name field; no branch of this constructor moves
    // it into a tab.
    JPanel4.setLayout(null);
    getContentPane().add(JPanel4);
    JPanel4.setBounds(0,0,415,385);
    JPanel4.setVisible(false);
    JPanel6.setBorder(bevelBorder6);
    JPanel6.setLayout(null);
    JPanel4.add(JPanel6);
    JPanel6.setBounds(12,10,393,110);
    JLabel63.setText("WebSphere Path :");
    JPanel6.add(JLabel63);
    JLabel63.setForeground(Color.black);
    JLabel63.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel63.setBounds(30,38,140,16);
    JLabel64.setText("XML Input Filename :");
    JPanel6.add(JLabel64);
    JLabel64.setForeground(Color.black);
    JLabel64.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel64.setBounds(30,73,140,16);
    JTextField1.setSelectionColor(new Color(204,204,255));
    JTextField1.setSelectedTextColor(Color.black);
    JTextField1.setCaretColor(Color.black);
    JTextField1.setDisabledTextColor(new Color(153,153,153));
    JPanel6.add(JTextField1);
    JTextField1.setBounds(170,36,190,22);
    JTextField3.setSelectionColor(new Color(204,204,255));
    JTextField3.setSelectedTextColor(Color.black);
    JTextField3.setCaretColor(Color.black);
    JTextField3.setDisabledTextColor(new Color(153,153,153));
    JPanel6.add(JTextField3);
    JTextField3.setBounds(170,71,190,22);
    JLabel65.setText("  WebSphere App Server");
    JLabel65.setBorder(etchedBorder2);
    JPanel6.add(JLabel65);
    JLabel65.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel65.setBounds(2,2,168,20);
    // These defaults are set before any listener is attached, so selecting them here causes no
    // listener calls.
    JComboBox_Priority.setSelectedIndex(0);
    JTuxLevelCombo.setSelectedIndex(0);

    // One SymMouse, given this dialog, serves every clickable control below. Programmatic changes
    // such as setSelected do not produce mouse events, so it only reacts to the user.
    SymMouse aSymMouse = new SymMouse(this);
    CNPProxyServer.addMouseListener(aSymMouse);
    CancelButton.addMouseListener(aSymMouse);
    SaveButton.addMouseListener(aSymMouse);
    JCheckBoxKey.addMouseListener(aSymMouse);
    JCQCheckBoxKey.addMouseListener(aSymMouse);
    // The key listener is attached only to the host field, so typing in it is the only keyboard
    // input handled here.
    SymKey aSymKey = new SymKey(this);
    JConfigureHostField.addKeyListener(aSymKey);
    ReloadButton.addMouseListener(aSymMouse);

    JCheckAuto.addMouseListener(aSymMouse);

    JOKButton.addMouseListener(aSymMouse);
    JBackButton.addMouseListener(aSymMouse);
    // A single SymItem serves the no-CMS, protocol combo, address translation, primary network,
    // generic name and secondary CMS controls. Item events are also fired by programmatic
    // selection changes, so the selections made later in the constructor reach it.
    SymItem lSymItem = new SymItem();
    JButtonAdd.addMouseListener(aSymMouse);
    JButtonReset.addMouseListener(aSymMouse);
    JButton_Proto.addMouseListener(aSymMouse);
    // Registered before the saved settings are applied, so checking JCheckBox_NoCMS near the end
    // of the constructor goes through this listener.
    JCheckBox_NoCMS.addItemListener(lSymItem);
    JComboBox_Priority.addItemListener(lSymItem);
    JCheckBoxAddress.addItemListener(lSymItem);
    // One SymChange is shared by both tabbed panes. Because it is registered on JTabbedPane1
    // before the agent tab is added, later selection changes such as setSelectedIndex(InitTab) for
    // we reach it.
    SymChange aSymChange = new SymChange();
    JTabbedPane2.addChangeListener(aSymChange);
    JCheckBox_PrimNet.addItemListener(lSymItem);
    // The generic name check box only gets a listener when JPanel29 was built, matching the
    // earlier forGenericHostname tests.
    if (forGenericHostname(jconfig_agent.thisAgent)) {
        JCheckBox_GenericName.addItemListener(lSymItem);
    }
    JCheckBox_SecCMS.addItemListener(lSymItem);
    
    // Registered before the agent tab is added, so selections made in the agent branches below are
    // reported.
    JTabbedPane1.addChangeListener(aSymChange);
    JCreateButton.addMouseListener(aSymMouse);
    JRefresh.addMouseListener(aSymMouse);
    JDeleteButton.addMouseListener(aSymMouse);

    // JPanel2 already sits on the content pane; adding it again moves it within the same
    // container. Its bounds below replace the earlier placement at y 516, and its components are
    // labelled and resized.
    if (host_allowed)
    {
	JPanel2.setBorder(etchedBorder1);
	JPanel2.setLayout(null);
	// Re-adding to the same parent keeps a single copy of JPanel2 on the content pane.
	getContentPane().add(JPanel2);
	JPanel2.setBackground(new Color(188,188,188));
      // The strip is placed 70 pixels lower (y 550 instead of 480) when the generic hostname box
      // makes the tabs taller.
      if (forGenericHostname(jconfig_agent.thisAgent)) {
          JPanel2.setBounds(24,550,393,84);
      } else {
          JPanel2.setBounds(24,480,393,84);
      }
	// The check box's enabled and selected state is set after the store lookup, from Exists.
	JCheckBoxKey.setText("Edit host specific configuration");
	JCheckBoxKey.setActionCommand("jcheckBox");
	JCheckBoxKey.setBorder(etchedBorder2);
	JPanel2.add(JCheckBoxKey);
	JCheckBoxKey.setFont(new Font("Dialog", Font.PLAIN, 12));
	JCheckBoxKey.setBounds(30,12,255,20);
	// JLabel8 gets its real size here; until now it was zero-sized.
	JLabel8.setText("Host :");
	JPanel2.add(JLabel8);
	JLabel8.setForeground(Color.black);
	JLabel8.setFont(new Font("Dialog", Font.PLAIN, 12));
	JLabel8.setBounds(30,50,55,16);
	JConfigureHostField.setBorder(bevelBorder2);
	JPanel2.add(JConfigureHostField);
	JConfigureHostField.setBounds(114,48,172,22);
    }

    // Created for every agent, but it lives on the cq portal database box and is only reachable
    // when that panel becomes the agent tab.
    JCQCheckBoxKey.setText("Create TEPS DB user ID if not found?");
    JCQCheckBoxKey.setActionCommand("jcheckBox");
    JCQCheckBoxKey.setBorder(etchedBorder2);
    JPanelCQ2.add(JCQCheckBoxKey);
    JCQCheckBoxKey.setFont(new Font("Dialog", Font.PLAIN, 12));
    JCQCheckBoxKey.setBounds(20,130,255,20);
    // Starts checked; the mouse listener was registered earlier but does not fire for this
    // programmatic change.
    JCQCheckBoxKey.setSelected(true);

    // Set to true only when the store has an entry under HostName for the current host. It stays
    // false for the agents whose host comes from a preset (i set to 1), so their host check box
    // starts cleared.
    boolean Exists = false;

    // The store lookup below follows the DNDP path: JFrameDNDTree state and DBUtils.
    DNDP = true;

    // Any ClassNotFoundException, SQLException or IOException thrown here is caught and ignored.
    // The ACMS_ fields then keep whatever was read before the failure, or their values from an
    // earlier dialog, and construction goes on to show the dialog.
    try
    {
	// Flag that the configured host was preset from the main frame. When it stays 0, the host is
	// chosen by looking up the current host in the store instead.
	int i = 0;
	// For sa, ps and tx the host being configured is taken from that agent's own preset in the
	// main frame, and i is set to skip the lookup.
	if (thisAgent.equals("sa"))
	{
	    i=1;
	    // DNDP decides which frame's preset is copied into that frame's ConfigureHost.
	    if (DNDP)
		JFrameDNDTree.ConfigureHost = JFrameDNDTree.SAPtoConfig;
	    else
		JFrame1.ConfigureHost = JFrame1.SAPtoConfig;
	}
	else if (thisAgent.equals("ps"))
	{
	    i=1;
	    if (DNDP)
		JFrameDNDTree.ConfigureHost = JFrameDNDTree.PStoConfig;
	    else
		JFrame1.ConfigureHost = JFrame1.PStoConfig;
	}
	else if (thisAgent.equals("tx"))
	{
	    i=1;
	    if (DNDP)
		JFrameDNDTree.ConfigureHost = JFrameDNDTree.TXtoConfig;
	    else
		JFrame1.ConfigureHost = JFrame1.TXtoConfig;
	}
	else if (thisAgent.equals("um") && !JFrameDNDTree.UMtoConfig.equals("") && !JFrame1.BasicUM)
	{
	    // um only takes its preset when the main frame holds a non-empty um host and basic um mode
	    // is off; otherwise it falls through to the normal lookup.
	    i=1;
	    JFrameDNDTree.ConfigureHost = JFrameDNDTree.UMtoConfig;
	}

	// Opens the store from the agent's env records. Without them nothing below can be read, so
	// each failure prints a numbered error and returns.
	if (DNDP)
	{
	    // For agent ma, this reads the records of the file whose name ends in kmaenv.
	    envRecs = MoreCSI.getBigKFile(cfgDir + fs + "k" + thisAgent + "env");
	    // Returning here leaves the dialog built but hidden: no host is shown, no agent tab is
	    // added and setVisible(true) is never reached.
	    if ((envRecs == null) || (envRecs.isEmpty()))
	    {
		System.out.println("ERROR 1 - envRecs is Empty.");
		return;
	    }
	    // The first store object is built from the env records alone; its only use below is the
	    // HostName lookup.
	    DB = new DBUtils(envRecs);
	    // A second early return with the same effect: no values are loaded and the dialog stays
	    // hidden.
	    if (!DB.dbOK())
	    {
		System.out.println("ERROR 2 - DB.dbOK() failed.");
		return;
	    }

	    // With no preset, the current host is looked up under HostName. If it is found, that
	    // host's own entry is edited; if not, binArch is used, so the dialog edits the fallback
	    // entry.
	    if (i == 0)
	    {
		// For example, if CurrentHost is absent, Exists stays false and ConfigureHost becomes
		// binArch. Later the host field shows binArch and starts disabled.
		Exists = DB.FindValue("HostName", JFrameDNDTree.CurrentHost);
		if (Exists)
		    JFrameDNDTree.ConfigureHost = JFrameDNDTree.CurrentHost;
		else
		    JFrameDNDTree.ConfigureHost = binArch;
	    }
	}
	else
	{
	    // JFrame1 path: the store is opened from JFrame1.CandleHome and the agent code, and the
	    // same lookup and fallback apply.
	    DB = new DatabaseUtils(JFrame1.CandleHome, thisAgent);
	    Exists = DB.FindValue("HostName", JFrame1.CurrentHost);
	    if (Exists)
		JFrame1.ConfigureHost = JFrame1.CurrentHost;
	    else
		JFrame1.ConfigureHost = binArch;
	}

	// Reopens the store for the host chosen above, whether preset, current or binArch, so the
	// values read next belong to that host.
	if (DNDP)
	{
	    // Third early-return point: if this host's store cannot be opened, nothing is loaded and
	    // the dialog stays hidden.
	    DB = new DBUtils(JFrameDNDTree.ConfigureHost, envRecs);
	    if (!DB.dbOK())
	    {
		System.out.println("ERROR 3 - DB.dbOK() failed.");
		return;
	    }
	    // hostDB is only taken on the DNDP path and is static, so on the other path it keeps an
	    // earlier value.
	    hostDB = DB.getHostDB();
	}
	else
	    DB = new DatabaseUtils(JFrame1.ConfigureHost, JFrame1.CandleHome, thisAgent);
	// Each ReadValue result goes straight into its static field. The fields are read in a fixed
	// order, and a failure part-way leaves the later fields unchanged.
	ACMS_port_number = DB.ReadValue("PORTNUMBER");
	ACMS_host_name = DB.ReadValue("HOSTNAME");
	ACMS_network = DB.ReadValue("NETWORKPROTOCOL");
	ACMS_HSnetwork = DB.ReadValue("HSNETWORKPROTOCOL");
	ACMS_netname = DB.ReadValue("NETNAME");
	ACMS_luname = DB.ReadValue("LUNAME");
	ACMS_logmode = DB.ReadValue("LOGMODE");
	ACMS_mirror = DB.ReadValue("MIRROR");
	ACMS_fto = DB.ReadValue("FTO");
	ACMS_primaryip = DB.ReadValue("PRIMARYIP");

        // SSLYN is only read for cq, matching the SSL check box that is only added to JPanel10 for
        // cq.
        if (jconfig_agent.thisAgent.equals("cq")) {
            ACMS_sslyn = DB.ReadValue("SSLYN");
        }

	ACMS_ippipeportnumber = DB.ReadValue("IPPIPEPORTNUMBER");
        ACMS_ipspipeportnumber = DB.ReadValue("IPSPIPEPORTNUMBER");
	// KDC_PARTITIONNAME is read here and again for ACMS_kdc_partitionname below.
	ACMS_partitionname = DB.ReadValue("KDC_PARTITIONNAME");


	ACMS_HSnetname = DB.ReadValue("HSNETNAME");
	ACMS_HSluname = DB.ReadValue("HSLUNAME");
	ACMS_HSlogmode = DB.ReadValue("HSLOGMODE");
	ACMS_HSportnumber = DB.ReadValue("HSPORTNUMBER");
        ACMS_HSippipeportnumber = DB.ReadValue("HSIPPIPEPORTNUMBER");
        ACMS_HSipspipeportnumber = DB.ReadValue("HSIPSPIPEPORTNUMBER");

        // The generic hostname comes from CLUSTERNAME and is read for every agent, even when
        // JPanel29 was not built.
        ACMS_genericname = DB.ReadValue("CLUSTERNAME"); 

	// The backup network protocol keys for the second and third priorities.
	ACMS_bk1networkprotocol = DB.ReadValue("BK1NETWORKPROTOCOL");
	ACMS_bk2networkprotocol = DB.ReadValue("BK2NETWORKPROTOCOL");
	ACMS_kdc_partitionname = DB.ReadValue("KDC_PARTITIONNAME");


	// The HS variants of the backup protocol keys; they are null-checked at the end of the
	// constructor.
	ACMS_bk1hsnetworkprotocol = DB.ReadValue("BK1HSNETWORKPROTOCOL");
	ACMS_bk2hsnetworkprotocol = DB.ReadValue("BK2HSNETWORKPROTOCOL");


	// Handles are closed only when every read succeeds; an exception above skips this call.
	DB.CloseDBHandles();
    }
    catch (ClassNotFoundException e)
    {
    }
    catch (SQLException e)
    {
    }
    catch (IOException fIOE)
    {
    }

    // The host field shows whatever ConfigureHost ended up as (preset, current host or binArch),
    // even when it starts disabled.
    if (DNDP)
	JConfigureHostField.setText(JFrameDNDTree.ConfigureHost);
    else
	JConfigureHostField.setText(JFrame1.ConfigureHost);
    // The check box, field and label start enabled only when the current host had its own entry.
    // Otherwise the field shows the fallback host but cannot be edited until the check box is
    // used.
    if (Exists)
    {
	JCheckBoxKey.setSelected(true);
	JConfigureHostField.setEnabled(true);
	JLabel8.setEnabled(true);
    }
    else
    {
	JCheckBoxKey.setSelected(false);
	JConfigureHostField.setEnabled(false);
	JLabel8.setEnabled(false);
    }

    // Multi-agent dialogs without the host strip are cut to 520x497 here. The same size is applied
    // again after the agent tab step for every dialog without the strip.
    if (this.multipleAgents && !host_allowed)
    {
	setSize(520,497);
    }

    // In the multi-agent case no agent tab is added, so JTabbedPane1 keeps only the connection
    // tab.
    if (!this.multipleAgents)
    {
	// Each branch moves the matching hidden panel into JTabbedPane1, titles it at index 1 beside
	// the connection tab, and calls getAdvanced with the agent code. The add must come before
	// setTitleAt(1), or index 1 would not exist.
	if (thisAgent.equals("ic"))
	{
	    JTabbedPane1.add(JPanelIC);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("ie"))
	{
	    JTabbedPane1.add(JPanelIE);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("ez"))
	{
	    JTabbedPane1.add(JPanelEZ);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("ma"))
	{
	    JTabbedPane1.add(JPanelMA);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("um"))
	{
	    JTabbedPane1.add(JPanelUM);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("hd"))
	{
	    JTabbedPane1.add(JPanelHD);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("we"))
	{
	    JTabbedPane1.add(JPanelWE);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	    // Only we applies InitTab. With tabs 0 (connection) and 1 (agent), a tabIndex of 1 opens
	    // the dialog on the agent tab, while 2 or more throws IndexOutOfBoundsException.
	    JTabbedPane1.setSelectedIndex(InitTab);
	}
	else if (thisAgent.equals("ea"))
	{
	    JTabbedPane1.add(JPanelEA);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("cz"))
	{
	    JTabbedPane1.add(JPanelCZ);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("sa"))
	{
	    // For sa, the whole SAPTabbedPane becomes the agent tab, taken out of JPanelSA.
	    JTabbedPane1.add(SAPTabbedPane);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("tx"))
	{
	    JTabbedPane1.add(JPanelTX);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("mf"))
	{
	    // mf gets no agent parameters tab
	}
	else if (thisAgent.equals("ps"))
	{
	    JTabbedPane1.add(JPanelPS);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("ud"))
	{
	    JTabbedPane1.add(JPanelUDUL);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("wl"))
	{
	    JTabbedPane1.add(JPanelWL);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("cq"))
	{
	    JTabbedPane1.add(JPanelCQ);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("cj"))
	{
	    // With no connection tab, JPanelCJ is the only tab, so both selection and title use index
	    // 0.
	    JTabbedPane1.add(JPanelCJ);
	    JTabbedPane1.setSelectedComponent(JPanelCJ);
	    JTabbedPane1.setSelectedIndex(0);
	    JTabbedPane1.setTitleAt(0, "Enterprise Portal Parameters");
	    getAdvanced(thisAgent);
	}
	else if (thisAgent.equals("sy"))
	{
	    // sy builds its tab from KSYConfigureAgent, passing JFrame1.CandleHome as the single
	    // argument.
	    String args[] = new String[1];
	    args[0] = JFrame1.CandleHome;

	    ksyConfigure = new KSYConfigureAgent(args);

	    // The returned panel is cast to JTabbedPane, so makeAgentPanel must return one, or the
	    // cast throws ClassCastException.
	    JTabbedPane syJpane =(JTabbedPane) ksyConfigure.makeAgentPanel();
	    JTabbedPane1.add(syJpane);
	    JTabbedPane1.setTitleAt(1, "Agent Parameters");
	    getAdvanced(thisAgent);
	}	
    }

    // Applies to single- and multi-agent dialogs alike: any dialog without the host strip ends at
    // 520x497, which hides JPanel2 below the bottom edge.
    if (!host_allowed)
        setSize(520, 497);

	// CMS_protocol1 is static, so the test below reads whatever value it holds after
	// getProtoForDisplay returns.
	getProtoForDisplay();
	// A non-empty name that is not one of the four choices leaves the selection unchanged, because
	// the combo is not editable. An empty name falls back to index 0, TCP/IP.
	if (CMS_protocol1.length() > 0)
	{
	    JComboBox_Priority.setSelectedItem(CMS_protocol1);
	}
	else
	{
	    JComboBox_Priority.setSelectedIndex(0);
	}
	// Runs after the first protocol is selected in JComboBox_Priority, and before the no-CMS check
	// and the null clean-up below.
	initProtocols();

       // Runs with the ACMS_ values exactly as read, before the HS fields are turned from null
       // into empty strings.
       initCMSConTab();

	// The null guard must come before equalsIgnoreCase; a null network value counts as no
	// protocol.
	if (ACMS_network == null) ACMS_network = "";
	// No host name, or a network protocol of none in any letter case, checks No CMS. For example,
	// NETWORKPROTOCOL set to NONE selects it, and lSymItem receives the resulting item event.
	if ((ACMS_host_name.length() == 0) || (ACMS_network.equalsIgnoreCase("none")))
	{
	    JCheckBox_NoCMS.setSelected(true);
	}

	// Normalises the HS and backup protocol fields to empty strings, so code that reads them after
	// construction can call string methods without null checks.
	if (ACMS_HSnetwork == null) ACMS_HSnetwork = "";
        if (ACMS_bk1hsnetworkprotocol == null) ACMS_bk1hsnetworkprotocol = "";
        if (ACMS_bk2hsnetworkprotocol == null) ACMS_bk2hsnetworkprotocol = "";


        // The HS port, name, LU, log mode and pipe port values get the same null-to-empty
        // treatment.
        if (ACMS_HSportnumber == null) ACMS_HSportnumber = "";
        if (ACMS_HSnetname == null) ACMS_HSnetname = "";
        if (ACMS_HSluname == null) ACMS_HSluname = "";
        if (ACMS_HSlogmode == null) ACMS_HSlogmode = "";
        if (ACMS_HSippipeportnumber == null) ACMS_HSippipeportnumber = "";
        if (ACMS_HSipspipeportnumber == null) ACMS_HSipspipeportnumber = "";

    // Shows the dialog only after everything is loaded. For a modal dialog this call blocks until
    // the dialog is closed, so the constructor returns only then.
    setVisible(true);

}

}
