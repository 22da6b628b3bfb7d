/*
 * A Swing dialog that loads, edits and saves an agent's connection settings for one target host.
 * The settings live in public static fields shared with JFrameDNDTree and JFrame1. The Key
 * checkbox and Reload handlers pick a host, read its settings database into those statics, and
 * refresh the protocol, connection and advanced panels. Save runs the other way: it validates
 * input, copies widget values back into the statics and, unless several agents are being
 * configured, calls the config utility, saveAdvanced and configAgent in that order. DNDP decides
 * which frame's host and home state is read and written.
 */
package OblaLia;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/*
 * Title:       jconfig_agent.java
 *
 *              Gui for ITM configuration
 */

public class jconfig_agent extends JDialog
                           implements Constants {

  /**
   * Reset to false by save just before the "we" create step and checked right after it, so the
   * create step must set it to true to stop the save.
   */
  public static boolean WEXML_failed = false;
  /**
   * Current connection settings, static so other classes can read them. The load handlers fill
   * them from database keys and save fills them from the widgets.
   */
  public static String  ACMS_port_number            = "";
  public static String  ACMS_host_name              = "";
  public static String  ACMS_network                = "";
  public static String  ACMS_HSnetwork              = "";
  public static String  ACMS_netname                = "";
  public static String  ACMS_luname                 = "";
  public static String  ACMS_logmode                = "";
  public static String  ACMS_mirror                 = "";
  public static String  ACMS_fto                    = "";
  /**
   * Holds "Y" or "N" and is only read or written when thisAgent is "cq".
   */
  public static String  ACMS_sslyn                    = "";
  /**
   * Loaded from the CLUSTERNAME key and set to empty on save when the generic-name checkbox is
   * clear.
   */
  public static String  ACMS_genericname            = "";
  /**
   * Save sets this to the literal "none" when the primary-network checkbox is clear.
   */
  public static String  ACMS_primaryip              = "";
  public static String  ACMS_ippipeportnumber       = "";
  public static String  ACMS_ipspipeportnumber      = "";
  /**
   * Loaded from KDC_PARTITIONNAME, the same key as ACMS_kdc_partitionname, so after a load both
   * fields hold the same value.
   */
  public static String  ACMS_partitionname          = "";
  public static String  ACMS_HSnetname              = "";
  public static String  ACMS_HSluname               = "";
  public static String  ACMS_HSlogmode              = "";
  public static String  ACMS_HSportnumber           = "";;
  public static String  ACMS_HSippipeportnumber     = "";;
  public static String  ACMS_HSipspipeportnumber    = "";;
  public static String  ACMS_bk1networkprotocol     = "";
  public static String  ACMS_bk2networkprotocol     = "";
  public static String  ACMS_kdc_partitionname      = "";
  public static String  ACMS_bk1hsnetworkprotocol   = "";
  public static String  ACMS_bk2hsnetworkprotocol   = "";


  /**
   * Agent code compared against "cq", "we", "sa", "tx", "ps", "um" and "sy". It also forms the env
   * file name, so it must be set before any handler runs because equals is called on it.
   */
  public static String thisAgent;

  /**
   * Host name the load handlers use when the Key checkbox is clear, or as the fallback on Reload.
   */
  public static String    binArch;
  /**
   * Instance whose cursor the handlers switch between wait and default, so it must be assigned
   * before any handler fires.
   */
  static jconfig_agent config_agent;

  /**
   * When true, save skips all writer calls and hides the dialog instead of disposing it.
   */
  boolean multipleAgents = false;
  /**
   * Protocol priority slots. Slot 1 is filled from getProto or the priority combo, and thruFW1
   * forces them to IP.PIPE, None, None.
   */
  public static String    CMS_protocol1    = "";
  public static String    CMS_protocol2    = "";
  public static String    CMS_protocol3    = "";

  /**
   * Silences only the next empty-protocol message, because save sets it back to true after every
   * empty check.
   */
  public static boolean   shoEmptyFieldErrorMsg = true;
  public static boolean thruFW1 = false;

  /**
   * True routes host state through JFrameDNDTree and loads via DBUtils with env records. False
   * routes through JFrame1 and builds a DatabaseUtils from CandleHome and the agent code.
   */
  public boolean DNDP = true;
  /**
   * Replaced by DBUtils.getHostDB on DNDP loads. The proxy checkbox writes "CNPHTTP" into it.
   */
  public static Hashtable hostDB = null;
  /**
   * Records read from the agent's env file. A null or empty result stops the load before any
   * database work.
   */
  public static Vector    envRecs = null;

  public Cursor DefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  public Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);

  /**
   * Directory prefix joined with fs to build the env file path.
   */
  private static String cfgDir = "";
  /**
   * Platform separator, e.g. "/" on Unix, so the path for agent "cq" becomes cfgDir + "/kcqenv".
   */
  private static String fs = File.separator;

  /**
   * Used only by Reload when thisAgent is "sy".
   */
  private KSYConfigureAgent ksyConfigure = null;

  // GUI declarations
  javax.swing.JCheckBox JCheckBoxKey = new javax.swing.JCheckBox();
  javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
  javax.swing.JTextField JConfigureHostField = new javax.swing.JTextField();
  javax.swing.JTabbedPane JTabbedPane1 = new javax.swing.JTabbedPane();

  /**
   * Mapped to ACMS_sslyn on save, for "cq" only.
   */
  javax.swing.JCheckBox enableSSLCheckbox = new javax.swing.JCheckBox();

  javax.swing.JTextField JMirror = new javax.swing.JTextField();
  javax.swing.JTextField JPrimaryip = new javax.swing.JTextField();
  /**
   * Chooses between the primary IP text and "none" for ACMS_primaryip.
   */
  javax.swing.JCheckBox JCheckBox_PrimNet = new javax.swing.JCheckBox();
  /**
   * Its selected tab, 0 to 2, decides which priority slot the combo selection is stored into.
   */
  javax.swing.JTabbedPane JTabbedPane2 = new javax.swing.JTabbedPane();
  javax.swing.JComboBox JComboBox_Priority = new javax.swing.JComboBox();

  JTextField JHostName = new JTextField();
  /**
   * When selected, save takes the short path that sets the network to "none" and skips protocol
   * checks.
   */
  JCheckBox JCheckBox_NoCMS = new JCheckBox();
  JTextField JGenericName = new JTextField();
  JCheckBox JCheckBox_GenericName = new JCheckBox();

  javax.swing.JLabel JLabelCJPShost = new javax.swing.JLabel();
  javax.swing.JLabel JLabelCJPSport = new javax.swing.JLabel();
  javax.swing.JTextField JCJPShost = new javax.swing.JTextField();
  javax.swing.JTextField JCJPSport = new javax.swing.JTextField();
  javax.swing.JCheckBox CNPProxyServer = new javax.swing.JCheckBox();
  /**
   * Each password pair here is compared on save for "cq", and any mismatch blocks it.
   */
  javax.swing.JPasswordField JCQWarehousePW = new JPasswordField();
  javax.swing.JPasswordField JCQWarehousePW2 = new JPasswordField();
  javax.swing.JTextField JCQDB2ID = new JTextField();
  javax.swing.JPasswordField JCQDB2PW = new JPasswordField();
  javax.swing.JPasswordField JCQDB2PW2 = new JPasswordField();
  javax.swing.JPasswordField JCQDB2AdminPW = new JPasswordField();
  javax.swing.JPasswordField JCQDB2AdminPW2 = new JPasswordField();


  //--------------------------------------------------------------------------------
  //  SaveButton_mouseReleased
  //--------------------------------------------------------------------------------
  void SaveButton_mouseReleased(MouseEvent event) {

    // Every validation failure returns before any connection static or frame state changes. The
    // first such change is the WEXML_failed reset.
    Object options = null;
    String Title = "Error";
    String tempPrompt = "";
    String fillUp = "You must fill in all of the fields in the selected protocol";
    String inPanel = "panel under tabs \"CMS Connection - Protocol 1\"";
    int gfd = 0;
    int choice = 0;

    // Read before any other step because the "we" create step runs only when the second tab (index
    // 1) is showing.
    int zSelectedIndex = JTabbedPane1.getSelectedIndex();

    // The "cq" checks run in a fixed order, and the first failure shows its message and ends the
    // save.
    if (thisAgent.equals("cq")) {  // need to check the passwords
      // do the warehouse user passwords match?
      if (!equals(JCQWarehousePW, JCQWarehousePW2)) {
        JOptionPane.showMessageDialog(null, "The warehouse user passwords must match."
                                          , "Passwords do not match", JOptionPane.ERROR_MESSAGE);
        return ;
      }
      // is the DB2 username actually all lowercase
      if (!JCQDB2ID.getText().equals(JCQDB2ID.getText().toLowerCase())) {
        JOptionPane.showMessageDialog(null, "The DB2 username must contain all lowercase characters."
                                          , "Invalid DB2 Username", JOptionPane.ERROR_MESSAGE);
        return ;
      }

      // do the DB2 user passwords match?
      if (!equals(JCQDB2PW, JCQDB2PW2)) {
        JOptionPane.showMessageDialog(null, "The DB2 user passwords must match."
                                          , "Passwords do not match", JOptionPane.ERROR_MESSAGE);
        return ;
      }
      // do the DB2 admin passwords match?
      if (!equals(JCQDB2AdminPW, JCQDB2AdminPW2)) {
        JOptionPane.showMessageDialog(null, "The DB2 admin passwords must match."
                                          , "Passwords do not match", JOptionPane.ERROR_MESSAGE);
        return ;
      }
    }

    // for WE, the second tab also creates the XML configuration
    WEXML_failed=false;
    // For "we" on tab 1, the create step runs first so a failed create can abort through
    // WEXML_failed.
    if (thisAgent.equals("we") && zSelectedIndex == 1) {
      JCreateButton_mouseReleased(null);
    }
    if (WEXML_failed) {
      return;
    }

    if (JCheckBox_PrimNet.isSelected() == true) {
      ACMS_primaryip  = JPrimaryip.getText();
    }
    else {
      ACMS_primaryip  = "none";
    }

    if (JCheckBox_GenericName.isSelected() == true) {
      ACMS_genericname = JGenericName.getText();
    }
    else {
      ACMS_genericname = "";
    }

    // No-connection path: the network becomes "none", and protocol validation, getVals and the Key
    // or host overrides are skipped. configAgent gets whatever JFrameDNDTree.ConfigureHost already
    // holds.
    if (JCheckBox_NoCMS.isSelected() == true) {
      config_agent.setCursor(WaitCursor);
      ACMS_network = "none";
      if (!multipleAgents) {
        if (DNDP == true) {
          // The config utility runs before saveAdvanced, and configAgent runs last. A non-empty
          // return code counts as failure and leaves the dialog open.
          bConfigUtil(thisAgent);
        }
        saveAdvanced(thisAgent);
        if (DNDP == true) {
          String cfgRetCode = configAgent(thisAgent, JFrameDNDTree.ConfigureHost, JFrameDNDTree.CandleHome);
          if (cfgRetCode.length() > 0) {
            System.out.println("ERROR 6 - return from configAgent = " + cfgRetCode);
            config_agent.setCursor(DefaultCursor);
            return;
          }
        }
      }
      config_agent.setCursor(DefaultCursor);
      // Both frames' Answer flags are set whichever one DNDP selected.
      JFrameDNDTree.Answer = true;
      JFrame1.Answer = true;

      // A single agent's dialog is disposed, while in multi-agent mode it is only hidden.
      if (!multipleAgents)
              dispose();
      else
              setVisible(false);

      return;
    }

    // which tab of JTabbedPane2 is selected?
    int yselectedTab = JTabbedPane2.getSelectedIndex();
    // Only tab 0 checks getProto for an empty result before saving.
    if (yselectedTab == 0) {
      CMS_protocol1 = getProto();
      if (CMS_protocol1.length() == 0) {
        if (shoEmptyFieldErrorMsg == true) {
          tempPrompt = fillUp + "\n" + inPanel;
          JOptionPane.showMessageDialog(null, tempPrompt, "Click OK", JOptionPane.ERROR_MESSAGE);
        }
        // Reset here so a false value suppresses at most one message.
        shoEmptyFieldErrorMsg = true;
        return;
      }
    }

    config_agent.setCursor(WaitCursor);
    ACMS_host_name = JHostName.getText();
    ACMS_mirror = JMirror.getText();

    if (thisAgent.equals("cq")) {
      ACMS_sslyn = (enableSSLCheckbox.isSelected()) ? "Y" : "N";
    }

    // All four protocol panels are read on every save, whichever protocol is selected.
    getVals("TCP/IP");
    getVals("SNA");
    getVals("IP.PIPE");
    getVals("IP.SPIPE");

    // What has been chosen in the priority combo box must be saved
    int row  = JTabbedPane2.getSelectedIndex();
    // The combo value overwrites the slot of the current tab, so for tab 0 it replaces the
    // getProto value stored above.
    if (row == 0)
      CMS_protocol1 = (String) JComboBox_Priority.getSelectedItem();
    else if (row == 1)
      CMS_protocol2 = (String) JComboBox_Priority.getSelectedItem();
    else if (row == 2)
      CMS_protocol3 = (String) JComboBox_Priority.getSelectedItem();

    // The firewall override is applied after the combo, so it always wins.
    if (thruFW1 == true) {
      CMS_protocol1 = "IP.PIPE";
      CMS_protocol2 = "None";
      CMS_protocol3 = "None";
    }
    // Runs after all three slots hold their final values.
    getProtoForDB();

    // Has the Key selector been used?  If so, get the host from the Protocol Screen
    if (DNDP == true) {
      // Cleared first so a true left by an earlier save does not carry over when the Key checkbox
      // is now clear.
      JFrameDNDTree.UseConfigureHost = false;
    } else {
      JFrame1.UseConfigureHost = false;
    }

    if (DNDP == true) {
      // An empty host field turns UseConfigureHost back off, but ConfigureHost and ConfigureKey
      // still end up as "".
      if (JCheckBoxKey.isSelected()) {
        JFrameDNDTree.UseConfigureHost = true;
        JFrameDNDTree.ConfigureHost = JConfigureHostField.getText();
        JFrameDNDTree.ConfigureKey = JFrameDNDTree.ConfigureHost;
        if (JFrameDNDTree.ConfigureHost.length() == 0) {
          JFrameDNDTree.UseConfigureHost = false;
        }
      }
    } else {
      if (JCheckBoxKey.isSelected()) {
        JFrame1.UseConfigureHost = true;
        JFrame1.ConfigureHost = JConfigureHostField.getText();
        if (JFrame1.ConfigureHost.length() == 0) {
          JFrame1.UseConfigureHost = false;
        }
      }
    }

    // the sa, tx, ps and (non-basic) um agents are configured on their own designated host
    if (DNDP == true) {
      // These agents override any host chosen above with their own host. BasicUM is read from
      // JFrame1 in both branches.
      if (thisAgent.equals("sa")) {
        JFrameDNDTree.ConfigureHost = JFrameDNDTree.SAPtoConfig;
      }
      if (thisAgent.equals("tx")) {
        JFrameDNDTree.ConfigureHost = JFrameDNDTree.TXtoConfig;
      }
      if (thisAgent.equals("ps")) {
        JFrameDNDTree.ConfigureHost = JFrameDNDTree.PStoConfig;
      }
      if (thisAgent.equals("um") && !JFrame1.BasicUM) {
        JFrameDNDTree.ConfigureHost = JFrameDNDTree.UMtoConfig;
      }
    } else {
      if (thisAgent.equals("sa")) {
        JFrame1.ConfigureHost = JFrame1.SAPtoConfig;
      }
      if (thisAgent.equals("tx")) {
        JFrame1.ConfigureHost = JFrame1.TXtoConfig;
      }
      if (thisAgent.equals("ps")) {
        JFrame1.ConfigureHost = JFrame1.PStoConfig;
      }
      if (thisAgent.equals("um") && !JFrame1.BasicUM) {
        JFrame1.ConfigureHost = JFrame1.UMtoConfig;
      }
    }

    // Same writer order as the no-connection path, but configAgent now gets the host after the
    // overrides above.
    if (!multipleAgents) {
      if (DNDP == true) {
        bConfigUtil(thisAgent);
      }
      saveAdvanced(thisAgent);
      if (DNDP == true) {
        String cfgRetCode = configAgent(thisAgent, JFrameDNDTree.ConfigureHost, JFrameDNDTree.CandleHome);
        if (cfgRetCode.length() > 0) {
          System.out.println("ERROR 7 - return from configAgent = " + cfgRetCode);
          config_agent.setCursor(DefaultCursor);
          return;
        }
      }
    }

    config_agent.setCursor(DefaultCursor);
    JFrameDNDTree.Answer = true;
    JFrame1.Answer = true;

    if (!multipleAgents)
            dispose();
    else
            setVisible(false);

  }

  //--------------------------------------------------------------------------------
  //  CNPProxyServer_mouseReleased
  //--------------------------------------------------------------------------------
  void CNPProxyServer_mouseReleased(MouseEvent event) {
    // The proxy host and port labels and fields are enabled together, and the choice is recorded
    // as "yes" or "no" under CNPHTTP in hostDB.
    if (CNPProxyServer.isSelected()) {
      JLabelCJPSport.setEnabled(true);
      JCJPSport.setEnabled(true);
      JLabelCJPShost.setEnabled(true);
      JCJPShost.setEnabled(true);
      hostDB.put("CNPHTTP", "yes");
    } else {
      JLabelCJPSport.setEnabled(false);
      JCJPSport.setEnabled(false);
      JLabelCJPShost.setEnabled(false);
      JCJPShost.setEnabled(false);
      hostDB.put("CNPHTTP", "no");
    }
  }


  //--------------------------------------------------------------------------------
  //  JCheckBoxKey_mouseReleased
  //--------------------------------------------------------------------------------
  void JCheckBoxKey_mouseReleased(MouseEvent event) {

    DatabaseUtils DB = null;

    // Picks a host from the checkbox state, reads its settings database into the statics, then
    // refreshes every panel from them.
    config_agent.setCursor(WaitCursor);

    if (JCheckBoxKey.isSelected()) {
      JConfigureHostField.setEnabled(true);
      JLabel8.setEnabled(true);
      // The host is read once, at click time. Later edits to the field take effect only through
      // Reload or another toggle.
      String tempHost = JConfigureHostField.getText();  // read from JTextField

      if (DNDP == true) {
        JFrameDNDTree.ConfigureHost = tempHost;
        // For thisAgent "cq" this reads cfgDir + fs + "kcqenv".
        envRecs = MoreCSI.getBigKFile(cfgDir + fs + "k" + thisAgent + "env");
        if ( (envRecs == null) || (envRecs.isEmpty()) ) {
          System.out.println("ERROR 8 - envRecs is empty.");
          return;
        }
        // DBUtils is assigned to a DatabaseUtils variable, so it is a subtype and the same
        // ReadValue calls below serve both paths.
        DB = new DBUtils(tempHost, envRecs);
        if (!DB.dbOK()) {
          System.out.println("ERROR 9 - DB.dbOK() failed.");
          return;
        } else {
          hostDB = DB.getHostDB();
        }
      } else {
        JFrame1.ConfigureHost = tempHost;
        try {
          // The non-DNDP path builds the handle from host, CandleHome and agent code, and does not
          // fetch hostDB.
          DB = new DatabaseUtils(tempHost, JFrame1.CandleHome, thisAgent);
        } catch(ClassNotFoundException err) {
        } catch (java.sql.SQLException err) {
        } catch (java.io.IOException err) {}
      }
    } else { // reset to local host
      // Clearing the checkbox disables the host field and label and loads the local host named by
      // binArch.
      JConfigureHostField.setEnabled(false);
      JLabel8.setEnabled(false);
      if (DNDP == true) {
        JFrameDNDTree.ConfigureHost = jconfig_agent.binArch;  // readback local host
        envRecs = MoreCSI.getBigKFile(cfgDir + fs + "k" + thisAgent + "env");
        if ( (envRecs == null) || (envRecs.isEmpty()) ) {
          System.out.println("ERROR 10 - envRecs is empty.");
          return;
        }
        DB = new DBUtils(jconfig_agent.binArch, envRecs);
        if (!DB.dbOK()) {
          System.out.println("ERROR 11 - DB.dbOK() failed.");
          return;
        } else {
          hostDB = DB.getHostDB();
        }
      } else {
        JFrame1.ConfigureHost = jconfig_agent.binArch;
        try {
          DB = new DatabaseUtils(jconfig_agent.binArch, JFrame1.CandleHome, thisAgent);
        } catch(ClassNotFoundException err) {
        } catch (java.sql.SQLException err) {
        } catch (java.io.IOException err) {}
      }
    }

    // Reads one key per static. KDC_PARTITIONNAME is read twice, SSLYN only for "cq", and the
    // handles are closed after the last read.
    try {
      ACMS_port_number      = DB.ReadValue("PORTNUMBER");
      ACMS_host_name        = DB.ReadValue("HOSTNAME");
      ACMS_network          = DB.ReadValue("NETWORKPROTOCOL");
      ACMS_HSnetwork        = DB.ReadValue("HSNETWORKPROTOCOL");
      ACMS_netname          = DB.ReadValue("NETNAME");
      ACMS_luname           = DB.ReadValue("LUNAME");
      ACMS_logmode          = DB.ReadValue("LOGMODE");
      ACMS_mirror           = DB.ReadValue("MIRROR");
      ACMS_fto              = DB.ReadValue("FTO");
      ACMS_primaryip        = DB.ReadValue("PRIMARYIP");
      ACMS_ippipeportnumber = DB.ReadValue("IPPIPEPORTNUMBER");
      ACMS_ipspipeportnumber = DB.ReadValue("IPSPIPEPORTNUMBER");
      ACMS_partitionname    = DB.ReadValue("KDC_PARTITIONNAME");
      ACMS_HSnetname        = DB.ReadValue("HSNETNAME");
      ACMS_HSluname         = DB.ReadValue("HSLUNAME");
      ACMS_HSlogmode        = DB.ReadValue("HSLOGMODE");
      ACMS_HSportnumber        = DB.ReadValue("HSPORTNUMBER");
      ACMS_HSippipeportnumber        = DB.ReadValue("HSIPPIPEPORTNUMBER");
      ACMS_HSipspipeportnumber        = DB.ReadValue("HSIPSPIPEPORTNUMBER");
      ACMS_genericname      = DB.ReadValue("CLUSTERNAME");   // CLUSTERNAME in database
      ACMS_bk1networkprotocol  = DB.ReadValue("BK1NETWORKPROTOCOL");
      ACMS_bk2networkprotocol  = DB.ReadValue("BK2NETWORKPROTOCOL");
      ACMS_kdc_partitionname   = DB.ReadValue("KDC_PARTITIONNAME");
      ACMS_bk1hsnetworkprotocol   = DB.ReadValue("BK1HSNETWORKPROTOCOL");
      ACMS_bk2hsnetworkprotocol   = DB.ReadValue("BK2HSNETWORKPROTOCOL");

      if (thisAgent.equals("cq")) {
        ACMS_sslyn              = DB.ReadValue("SSLYN");
      }

      DB.CloseDBHandles();
     } catch(ClassNotFoundException err) {
     } catch(SQLException err) {
     }

    // parse protocols
    getProtoForDisplay();

    // Preselects the first protocol when one was parsed, or else the first combo entry.
    if (CMS_protocol1.length() > 0)
      JComboBox_Priority.setSelectedItem(CMS_protocol1);
    else
      JComboBox_Priority.setSelectedIndex(0);

    // populate panels with protocols values
    initProtocols();

    // populate the CMS connection tab
    initCMSConTab();

    // Advanced tab
    // do advanced configurable stuff
    getAdvanced(thisAgent);

    // Cursor restore and repaint come after all panels have been refreshed.
    config_agent.setCursor(DefaultCursor);
    repaint();
  }

  void JCQCheckBoxKey_mouseReleased(MouseEvent event) {
  }


    //--------------------------------------------------------------------------------
    //  SymKey
    //--------------------------------------------------------------------------------
  static class SymKey extends java.awt.event.KeyAdapter
  {
    /**
     * Handler whose field is checked against event sources.
     */
    private final jconfig_agent parent;

    /**
     * Stores the dialog so key events can be forwarded to its handlers.
     */
    SymKey(jconfig_agent adaptee)
    {
			parent = adaptee;
		}
		/**
		 * Only key releases from JConfigureHostField are forwarded. Events from other sources are
		 * ignored.
		 */
		public void keyReleased(java.awt.event.KeyEvent event)
		{
			Object object = event.getSource();
			if (object == parent.JConfigureHostField) parent.JConfigureHostField_keyReleased(event);
    }
  }


  //--------------------------------------------------------------------------------
  //  JConfigureHostField_keyReleased
  //--------------------------------------------------------------------------------
  void JConfigureHostField_keyReleased(KeyEvent event) {
  }


  //--------------------------------------------------------------------------------
  //  ReloadButton_mouseReleased
  //--------------------------------------------------------------------------------
  void ReloadButton_mouseReleased(MouseEvent event) {

    // Host choice order: the designated hosts of sa, ps, tx and non-basic um come first, then "sy"
    // delegates to ksyConfigure.reload, then the Key field, then binArch.
    DatabaseUtils DB = null;
    String tempHost = "";

    // Unlike the Key handler, Reload also sets the no-connection checkbox, shows the host and
    // turns null HS values into empty strings.
    config_agent.setCursor(WaitCursor);

    // This is a bypass of the Key checkbox
    if (thisAgent.equals("sa")) {
      if (DNDP == true) {
        tempHost = JFrameDNDTree.SAPtoConfig;
      } else {
        tempHost = JFrame1.SAPtoConfig;
      }
    } else if (thisAgent.equals("ps")) {
      if (DNDP == true) {
        tempHost = JFrameDNDTree.PStoConfig;
      } else {
        tempHost = JFrame1.PStoConfig;
      }
    } else if (thisAgent.equals("tx")) {
      if (DNDP == true) {
        tempHost = JFrameDNDTree.TXtoConfig;
      } else {
        tempHost = JFrame1.TXtoConfig;
      }
    } else if (thisAgent.equals("um") && !JFrame1.BasicUM) {
      if (DNDP == true) {
        tempHost = JFrameDNDTree.UMtoConfig;
      } else {
        tempHost = JFrame1.UMtoConfig;
      }
    } else if (thisAgent.equals("sy")) {
      // After this reload tempHost stays empty, and the load below still runs with it.
      ksyConfigure.reload();
    } else
    if (JCheckBoxKey.isSelected()) {
      tempHost = JConfigureHostField.getText();
    } else {
      tempHost = jconfig_agent.binArch;
    }

    // The load runs the same way as in the Key handler, including the env file check and hostDB
    // refresh on the DNDP path.
    if (DNDP == true) {
      JFrameDNDTree.ConfigureHost = tempHost;
      envRecs = MoreCSI.getBigKFile(cfgDir + fs + "k" + thisAgent + "env");
      if ( (envRecs == null) || (envRecs.isEmpty()) ) {
        System.out.println("ERROR 12 - envRecs is empty.");
        return;
      }
      DB = new DBUtils(tempHost, envRecs);
      if (!DB.dbOK()) {
        System.out.println("ERROR 13 - DB.dbOK() failed.");
        return;
      } else {
        hostDB = DB.getHostDB();
      }
    } else {
      JFrame1.ConfigureHost = tempHost;
      try {
        DB = new DatabaseUtils(tempHost, JFrame1.CandleHome, thisAgent);
      } catch(ClassNotFoundException err) {
      } catch (java.sql.SQLException err) {
      } catch (java.io.IOException err) {}
    }

    try {
      ACMS_port_number      = DB.ReadValue("PORTNUMBER");
      ACMS_host_name        = DB.ReadValue("HOSTNAME");
      ACMS_network          = DB.ReadValue("NETWORKPROTOCOL");
      ACMS_HSnetwork        = DB.ReadValue("HSNETWORKPROTOCOL");
      ACMS_netname          = DB.ReadValue("NETNAME");
      ACMS_luname           = DB.ReadValue("LUNAME");
      ACMS_logmode          = DB.ReadValue("LOGMODE");
      ACMS_mirror           = DB.ReadValue("MIRROR");
      ACMS_fto              = DB.ReadValue("FTO");
      ACMS_primaryip        = DB.ReadValue("PRIMARYIP");
      ACMS_ippipeportnumber = DB.ReadValue("IPPIPEPORTNUMBER");
      ACMS_ipspipeportnumber = DB.ReadValue("IPSPIPEPORTNUMBER");
      ACMS_partitionname    = DB.ReadValue("KDC_PARTITIONNAME");
      ACMS_HSnetname        = DB.ReadValue("HSNETNAME");
      ACMS_HSluname         = DB.ReadValue("HSLUNAME");
      ACMS_HSlogmode        = DB.ReadValue("HSLOGMODE");
      ACMS_HSportnumber        = DB.ReadValue("HSPORTNUMBER");
      ACMS_HSippipeportnumber        = DB.ReadValue("HSIPPIPEPORTNUMBER");
      ACMS_HSipspipeportnumber        = DB.ReadValue("HSIPSPIPEPORTNUMBER");
      ACMS_genericname      = DB.ReadValue("CLUSTERNAME");   // CLUSTERNAME in database
      ACMS_bk1networkprotocol  = DB.ReadValue("BK1NETWORKPROTOCOL");
      ACMS_bk2networkprotocol  = DB.ReadValue("BK2NETWORKPROTOCOL");
      ACMS_kdc_partitionname   = DB.ReadValue("KDC_PARTITIONNAME");
      ACMS_bk1hsnetworkprotocol   = DB.ReadValue("BK1HSNETWORKPROTOCOL");
      ACMS_bk2hsnetworkprotocol   = DB.ReadValue("BK2HSNETWORKPROTOCOL");

      if (thisAgent.equals("cq")) {
        ACMS_sslyn              = DB.ReadValue("SSLYN");
      }

      DB.CloseDBHandles();
    } catch(ClassNotFoundException err) {
    } catch(SQLException err) {}

    // Shows JFrameDNDTree.ConfigureHost in the field, whichever frame DNDP selected.
    JConfigureHostField.setText(JFrameDNDTree.ConfigureHost);

    // parse protocols
    getProtoForDisplay();


    // Same combo preselection as the Key handler, done before the panels are refreshed.
    if (CMS_protocol1.length() > 0)
      JComboBox_Priority.setSelectedItem(CMS_protocol1);
    else
      JComboBox_Priority.setSelectedIndex(0);

    // populate panels with protocols values
    initProtocols();

    // populate the CMS connection tab
    initCMSConTab();

    // A null network becomes "" so the equalsIgnoreCase check below can run.
    if (ACMS_network == null) {
      ACMS_network = "";
    }

    // An empty host or a network of "none" in any case, such as "NONE", marks the no-connection
    // checkbox. Nothing here ever clears it.
    if ( (ACMS_host_name.length() == 0) || (ACMS_network.equalsIgnoreCase("none")) ) {
      JCheckBox_NoCMS.setSelected(true);
    }

    // The HS and backup HS values are turned from null into "" before getAdvanced runs, so code
    // reading them later sees empty strings.
    if (ACMS_HSnetwork == null) {
      ACMS_HSnetwork = "";
    }
    if (ACMS_bk1hsnetworkprotocol == null) {
      ACMS_bk1hsnetworkprotocol = "";
    }
    if (ACMS_bk2hsnetworkprotocol == null) {
      ACMS_bk2hsnetworkprotocol = "";
    }
    if (ACMS_HSportnumber == null) {
      ACMS_HSportnumber = "";
    }
    if (ACMS_HSnetname == null) {
      ACMS_HSnetname = "";
    }
    if (ACMS_HSluname == null) {
      ACMS_HSluname = "";
    }
    if (ACMS_HSlogmode == null) {
      ACMS_HSlogmode = "";
    }
    if (ACMS_HSippipeportnumber == null) {
      ACMS_HSippipeportnumber = "";
    }
    if (ACMS_HSipspipeportnumber == null) {
      ACMS_HSipspipeportnumber = "";
    }

    // Advanced tab
    getAdvanced(thisAgent);

    // Cursor restore and repaint come last, after the advanced tab has been reloaded.
    config_agent.setCursor(DefaultCursor);
    repaint();
  }


} // end of jconfig_agent.java
