/*
 * Settings dialog that loads message-editor configuration values by key from a DBaseUtils store
 * into text fields and radio buttons, lets the user change them, and writes them back when Save is
 * pressed. The DBaseUtils constructor first runs the Frame constructor, which builds the
 * fixed-position layout with hardcoded defaults and registers the listeners. It then overwrites
 * each default with any stored value and decides which path fields are enabled. The environment
 * radio buttons drive that enablement, and the save handler writes a path field only while it is
 * enabled. Callers read IsOK once the dialog is hidden to learn whether a full save happened; a
 * third button opens a template file in an external editor through a shell script.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * Every widget is an instance field initialized before any constructor body runs, so both
 * constructors can configure widgets directly; the store handle is static and shared by all
 * instances.
 */
public class jMsgEditDialog extends JDialog {

  /**
   * Builds the widget tree with fixed pixel bounds and default values, then attaches listeners; it
   * reads nothing from the store, so a dialog built only through this constructor shows the
   * hardcoded defaults and needs IDB set before Save can work.
   */
  public jMsgEditDialog(Frame parent) {
    super(parent);
    //{{INIT_CONTROLS
    setResizable(false);
    // With no layout manager each component is placed only by its setBounds call, so moving a
    // control means editing its coordinates; 557x513 is the content size before addNotify adds the
    // window insets.
    getContentPane().setLayout( null );
    setSize(557,513);
    // This calls the overridden setVisible; with false it skips the centering and keeps the dialog
    // hidden during construction.
    setVisible(false);
    OKButton.setText("Save");
    OKButton.setActionCommand("OK");
    OKButton.setBorder(bevelBorder1);
    getContentPane().add(OKButton);
    OKButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    OKButton.setBounds(144,456,94,27);
    CancelButton.setText("Cancel");
    CancelButton.setActionCommand("Cancel");
    CancelButton.setBorder(bevelBorder1);
    getContentPane().add(CancelButton);
    CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    CancelButton.setBounds(288,456,94,27);
    JPanel1.setBorder(bevelBorder3);
    JPanel1.setLayout( null );
    getContentPane().add(JPanel1);
    JPanel1.setBounds(20,24,516,408);
    JButtonGroupPanel1.setLayout( new GridLayout( 1,0,0,0 ) );
    JPanel1.add(JButtonGroupPanel1);
    JButtonGroupPanel1.setBounds(25,70,348,30);
    J_msgedit_environment_mqs.setText("MQSeries");
    J_msgedit_environment_mqs.setActionCommand("MQSeries");
    // The first environment button starts selected, so when no environment is stored that one is
    // the default.
    J_msgedit_environment_mqs.setSelected(true);
    JButtonGroupPanel1.add(J_msgedit_environment_mqs);
    J_msgedit_environment_mqs.setBounds(0,0,116,30);
    J_msgedit_environment_jms.setText("JMS");
    J_msgedit_environment_jms.setActionCommand("JMS");
    JButtonGroupPanel1.add(J_msgedit_environment_jms);
    J_msgedit_environment_jms.setBounds(116,0,116,30);
    J_msgedit_environment_all.setText("All");
    J_msgedit_environment_all.setActionCommand("All");
    JButtonGroupPanel1.add(J_msgedit_environment_all);
    J_msgedit_environment_all.setBounds(232,0,116,30);
    // 4444 stays in the field unless a stored MSGEDIT_PORT replaces it.
    J_msgedit_port.setText("4444");
    J_msgedit_port.setSelectionColor(new Color(204,204,255));
    J_msgedit_port.setSelectedTextColor(Color.black);
    J_msgedit_port.setCaretColor(Color.black);
    J_msgedit_port.setDisabledTextColor(new Color(153,153,153));
    JPanel1.add(J_msgedit_port);
    J_msgedit_port.setBounds(30,300,84,24);
    JLabel1.setText("Choose from one of the following messaging environments:");
    JPanel1.add(JLabel1);
    JLabel1.setBounds(15,40,480,40);
    JLabel3.setText("Java installation path");
    JPanel1.add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabel3.setBounds(15,12,150,24);
    JPanel3.setBorder(etchedBorder2);
    JPanel3.setLayout( null );
    JPanel1.add(JPanel3);
    JPanel3.setBounds(12,228,492,60);
    J_jms_java_path.setText("/usr/jms_java");
    J_jms_java_path.setSelectionColor(new Color(204,204,255));
    J_jms_java_path.setSelectedTextColor(Color.black);
    J_jms_java_path.setCaretColor(Color.black);
    J_jms_java_path.setDisabledTextColor(new Color(153,153,153));
    JPanel3.add(J_jms_java_path);
    J_jms_java_path.setBounds(180,24,300,24);
    JLabel8.setText("JMS environment");
    JLabel8.setBorder(etchedBorder2);
    JPanel3.add(JLabel8);
    JLabel8.setBounds(0,0,132,24);
    JLabel7.setText("JMS java path");
    JPanel3.add(JLabel7);
    JLabel7.setForeground(Color.black);
    JLabel7.setBounds(15,24,156,24);
    JPanel2.setBorder(etchedBorder2);
    JPanel2.setLayout( null );
    JPanel1.add(JPanel2);
    JPanel2.setBounds(12,120,492,96);
    JLabel6.setText("Queue manager directory");
    JPanel2.add(JLabel6);
    JLabel6.setForeground(Color.black);
    JLabel6.setBounds(15,60,175,24);
    J_mq_home.setText("/usr/mqm");
    J_mq_home.setSelectionColor(new Color(204,204,255));
    J_mq_home.setSelectedTextColor(Color.black);
    J_mq_home.setCaretColor(Color.black);
    J_mq_home.setDisabledTextColor(new Color(153,153,153));
    JPanel2.add(J_mq_home);
    J_mq_home.setBounds(192,24,288,24);
    JLabel2.setText("MQSeries environment");
    JLabel2.setBorder(etchedBorder2);
    JPanel2.add(JLabel2);
    JLabel2.setBounds(0,0,175,24);
    JLabel5.setText("MQSeries install path");
    JPanel2.add(JLabel5);
    JLabel5.setForeground(Color.black);
    JLabel5.setBounds(15,24,150,24);
    J_mq_qmgrs.setText("/var/mqm/qmgrs");
    J_mq_qmgrs.setSelectionColor(new Color(204,204,255));
    J_mq_qmgrs.setSelectedTextColor(Color.black);
    J_mq_qmgrs.setCaretColor(Color.black);
    J_mq_qmgrs.setDisabledTextColor(new Color(153,153,153));
    JPanel2.add(J_mq_qmgrs);
    J_mq_qmgrs.setBounds(192,60,288,24);
    JLabel4.setText("MsgEdit server port number");
    JPanel1.add(JLabel4);
    JLabel4.setForeground(Color.black);
    JLabel4.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabel4.setBounds(144,300,192,24);
    JLabel9.setText("Enable userid/password validation?");
    JPanel1.add(JLabel9);
    JLabel9.setForeground(Color.black);
    JLabel9.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabel9.setBounds(144,336,250,24);
    JLabel10.setText("Enable SSL?");
    JPanel1.add(JLabel10);
    JLabel10.setForeground(Color.black);
    JLabel10.setFont(new Font("Dialog", Font.BOLD, 12));
    JLabel10.setBounds(144,360,112,24);
    JButtonGroupPanel2.setLayout( new GridLayout( 1,0,0,0 ) );
    JPanel1.add(JButtonGroupPanel2);
    JButtonGroupPanel2.setBounds(30,336,100,24);
    J_enablevalidation_y.setText("Yes");
    J_enablevalidation_y.setActionCommand("Yes");
    JButtonGroupPanel2.add(J_enablevalidation_y);
    J_enablevalidation_y.setBounds(0,0,50,24);
    J_enablevalidation_n.setText("No");
    J_enablevalidation_n.setActionCommand("No");
    // No starts selected, so Save writes ENABLEVALIDATION as NO unless the user or the store picks
    // Yes.
    J_enablevalidation_n.setSelected(true);
    JButtonGroupPanel2.add(J_enablevalidation_n);
    J_enablevalidation_n.setBounds(50,0,50,24);
    JButtonGroupPanel3.setLayout( new GridLayout( 1,0,0,0 ) );
    JPanel1.add(JButtonGroupPanel3);
    JButtonGroupPanel3.setBounds(30,360,100,24);
    J_SSL_YN_y.setText("Yes");
    J_SSL_YN_y.setActionCommand("Yes");
    JButtonGroupPanel3.add(J_SSL_YN_y);
    J_SSL_YN_y.setBounds(0,0,50,24);
    J_SSL_YN_n.setText("No");
    J_SSL_YN_n.setActionCommand("No");
    J_SSL_YN_n.setSelected(true);
    JButtonGroupPanel3.add(J_SSL_YN_n);
    J_SSL_YN_n.setBounds(50,0,50,24);
    // The SSL label and buttons are hidden, yet Save still writes SSL_YN from their selection, so
    // the value written is YES only when YES was loaded from the store, otherwise NO.
    JLabel10.setVisible(false);
    J_SSL_YN_y.setVisible(false);
    J_SSL_YN_n.setVisible(false);
    J_java_home.setText("/usr/java");
    J_java_home.setSelectionColor(new Color(204,204,255));
    J_java_home.setSelectedTextColor(Color.black);
    J_java_home.setCaretColor(Color.black);
    J_java_home.setDisabledTextColor(new Color(153,153,153));
    JPanel1.add(J_java_home);
    J_java_home.setBounds(180,12,324,24);
    JButton1.setText("Edit template file");
    JPanel1.add(JButton1);
    JButton1.setBounds(304,360,180,24);
    //}}

    //{{REGISTER_LISTENERS
    SymAction lSymAction = new SymAction();
    // Listeners are attached after the setSelected calls above, so those initial selections raise
    // no item events.
    OKButton.addActionListener(lSymAction);
    CancelButton.addActionListener(lSymAction);
    SymItem lSymItem = new SymItem();
    new SymMouse(this);
    J_msgedit_environment_mqs.addItemListener(lSymItem);
    J_msgedit_environment_jms.addItemListener(lSymItem);
    J_msgedit_environment_all.addItemListener(lSymItem);
    JButton1.addActionListener(lSymAction);
    //}}
  }

  /**
   * Restores stored settings: each key read replaces a field's default only when
   * Utilities.isDefined accepts the value, so an absent key leaves the built-in default in place.
   */
  public jMsgEditDialog(DBaseUtils db) {
    this((Frame)null);
    setTitle("PathWAI Editor for Messages configuration");
    // Assigning the static field makes this store the one used by every instance's save handler,
    // including dialogs created earlier.
    IDB = db;

    String tStr = IDB.ReadValue("JAVA_HOME");
    if (Utilities.isDefined(tStr)) {
       J_java_home.setText(tStr);
    }

    // The delegated constructor has already registered the item listener, so a selection change
    // made here also runs the matching environment handler and updates field enablement.
    tStr = IDB.ReadValue("MSGEDIT_ENVIRONMENT");
    if (Utilities.isDefined(tStr)) {
      // The comparison ignores case, and any other defined value, for example "both", selects All.
      if (tStr.equalsIgnoreCase("MQSERIES")) {
        J_msgedit_environment_mqs.setSelected(true);
      } else if (tStr.equalsIgnoreCase("JMS")) {
        J_msgedit_environment_jms.setSelected(true);
      } else {
        J_msgedit_environment_all.setSelected(true);
      }
    }
    tStr = IDB.ReadValue("MQ_HOME");
    if (Utilities.isDefined(tStr)) {
       J_mq_home.setText(tStr);
    }
    tStr = IDB.ReadValue("MQ_QMGRS");
    if (Utilities.isDefined(tStr)) {
       J_mq_qmgrs.setText(tStr);
    }
    tStr = IDB.ReadValue("JMS_JAVA_PATH");
    if (Utilities.isDefined(tStr)) {
       J_jms_java_path.setText(tStr);
    } else {
       // With no stored JMS path and the queue-manager or All environment selected, the field is
       // seeded from the install path loaded just above, which is why MQ_HOME must be read first.
       if (J_msgedit_environment_mqs.isSelected() || J_msgedit_environment_all.isSelected()) {
          J_jms_java_path.setText(J_mq_home.getText());
       }
    }
    tStr = IDB.ReadValue("MSGEDIT_PORT");
    if (Utilities.isDefined(tStr)) {
       J_msgedit_port.setText(tStr);
    }
    tStr = IDB.ReadValue("ENABLEVALIDATION");
    if (Utilities.isDefined(tStr)) {
      // Only YES, in any case, selects Yes; any other defined value selects No.
      if (tStr.equalsIgnoreCase("YES")) {
        J_enablevalidation_y.setSelected(true);
      } else {
        J_enablevalidation_n.setSelected(true);
      }
    }
    tStr = IDB.ReadValue("SSL_YN");
    if (Utilities.isDefined(tStr)) {
      if (tStr.equalsIgnoreCase("YES")) {
        J_SSL_YN_y.setSelected(true);
      } else {
        J_SSL_YN_n.setSelected(true);
      }
    }
    
    // adjust panels
    J_mq_home.setEnabled(true);
    // Enablement is recomputed from the final selection whichever item events fired; only the
    // install-path and JMS path fields are set here, while the queue manager directory keeps the
    // state the item handlers left it in.
    if (J_msgedit_environment_jms.isSelected()) {
        J_mq_home.setEnabled(false);
    }
    // The JMS path field starts enabled and is disabled only when the queue-manager environment is
    // selected.
    J_jms_java_path.setEnabled(true);
    if (J_msgedit_environment_mqs.isSelected()) {
        J_jms_java_path.setEnabled(false);
    }
  }

  /**
   * Centers the dialog on the screen each time it is shown; e.g. a 1280x1024 screen and 557x513
   * bounds give (723/2, 511/2), which is (361, 255) in integer division.
   */
  public void setVisible(boolean b) {
    if (b) {
      Dimension d1 = getToolkit().getScreenSize();
      Rectangle r = getBounds();
      setLocation((d1.width - r.width)/2, (d1.height - r.height)/2);
    }
    super.setVisible(b);
  }

  /**
   * Grows the dialog by the window insets when its peer is first created, so the full 557x513
   * stays available to the content; e.g. insets of 4 left, 4 right, 23 top and 4 bottom give
   * 565x540.
   */
  public void addNotify() {
    // Record the size of the window prior to calling parents addNotify.
    Dimension d = getSize();

    super.addNotify();

    // The flag makes later addNotify calls, such as after dispose and showing again, skip the
    // growth so the insets are never added twice.
    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;

    // Adjust size of frame according to the insets
    Insets insets = getInsets();
    setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
  }

  // Used by addNotify
  boolean frameSizeAdjusted = false;

  JButton OKButton = new JButton();
  JButton CancelButton = new JButton();
  BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
  JPanel JPanel1 = new JPanel();
  JButtonGroupPanel JButtonGroupPanel1 = new JButtonGroupPanel();
  JRadioButton J_msgedit_environment_mqs = new JRadioButton();
  JRadioButton J_msgedit_environment_jms = new JRadioButton();
  JRadioButton J_msgedit_environment_all = new JRadioButton();
  JTextField J_msgedit_port = new JTextField();
  JLabel JLabel1 = new JLabel();
  JLabel JLabel3 = new JLabel();
  JPanel JPanel3 = new JPanel();
  JTextField J_jms_java_path = new JTextField();
  JLabel JLabel8 = new JLabel();
  JLabel JLabel7 = new JLabel();
  JPanel JPanel2 = new JPanel();
  JLabel JLabel6 = new JLabel();
  JTextField J_mq_home = new JTextField();
  JLabel JLabel2 = new JLabel();
  JLabel JLabel5 = new JLabel();
  JTextField J_mq_qmgrs = new JTextField();
  JLabel JLabel4 = new JLabel();
  JLabel JLabel9 = new JLabel();
  JLabel JLabel10 = new JLabel();
  JButtonGroupPanel JButtonGroupPanel2 = new JButtonGroupPanel();
  JRadioButton J_enablevalidation_y = new JRadioButton();
  JRadioButton J_enablevalidation_n = new JRadioButton();
  JButtonGroupPanel JButtonGroupPanel3 = new JButtonGroupPanel();
  JRadioButton J_SSL_YN_y = new JRadioButton();
  JRadioButton J_SSL_YN_n = new JRadioButton();
  JTextField J_java_home = new JTextField();
  JButton JButton1 = new JButton();
  BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
  EtchedBorder etchedBorder1 = new EtchedBorder();
  EtchedBorder etchedBorder2 = new EtchedBorder();
  BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);

  /**
   * Static store handle; the DBaseUtils constructor assigns it and the save handler dereferences
   * it, so Save needs it set beforehand.
   */
  public static DBaseUtils IDB = null;

  /**
   * Routes action events by source identity to the per-button handlers; one instance serves the
   * Save, Cancel and template buttons.
   */
  class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();
      if (object == OKButton)
        OKButton_actionPerformed(event);
      else if (object == CancelButton)
        CancelButton_actionPerformed(event);
      else if (object == JButton1)
        JButton1_actionPerformed(event);
    }
  }

  /**
   * Writes each field to the store under its key, skipping blank text so the stored value is kept.
   * On a SQLException it shows the error and returns with the dialog still open and m_bOK
   * unchanged, while keys written before the failure stay written.
   */
  void OKButton_actionPerformed(java.awt.event.ActionEvent event) {
    try {
        String tStr = J_java_home.getText().trim();
        if (Utilities.isDefined(tStr)) {
            IDB.WriteStuff("JAVA_HOME",tStr);
        }
        // If no environment button is selected, MSGEDIT_ENVIRONMENT is not written at all.
        if (J_msgedit_environment_mqs.isSelected()) {
            IDB.WriteStuff("MSGEDIT_ENVIRONMENT", "MQSERIES");
        } else if (J_msgedit_environment_jms.isSelected()) {
            IDB.WriteStuff("MSGEDIT_ENVIRONMENT", "JMS");
        } else if (J_msgedit_environment_all.isSelected()) {
            IDB.WriteStuff("MSGEDIT_ENVIRONMENT", "ALL");
        }
        // Both the install path and the queue manager directory are gated on the install-path
        // field's enabled state.
        if (J_mq_home.isEnabled()) {
            tStr = J_mq_home.getText().trim();
            if (Utilities.isDefined(tStr)) {
                IDB.WriteStuff("MQ_HOME", tStr);
            }
            tStr = J_mq_qmgrs.getText().trim();
            if (Utilities.isDefined(tStr)) {
                IDB.WriteStuff("MQ_QMGRS", tStr);
            }
        }
        if (J_jms_java_path.isEnabled()) {
            tStr = J_jms_java_path.getText().trim();
            if (Utilities.isDefined(tStr)) {
               IDB.WriteStuff("JMS_JAVA_PATH",tStr);
            }
        }
        tStr = J_msgedit_port.getText().trim();
        if (Utilities.isDefined(tStr)) {
            IDB.WriteStuff("MSGEDIT_PORT",tStr);
        }
        // Validation and SSL are always written, as YES or NO, unlike the text fields, which are
        // skipped when blank.
        if (J_enablevalidation_y.isSelected()) {
            IDB.WriteStuff("ENABLEVALIDATION","YES");
        } else {
            IDB.WriteStuff("ENABLEVALIDATION","NO");
        }
        if (J_SSL_YN_y.isSelected()) {
           IDB.WriteStuff("SSL_YN","YES");
        } else {
           IDB.WriteStuff("SSL_YN","NO");
        }
    } catch (java.sql.SQLException e) {
        JOptionPane.showMessageDialog(this,"ERROR : Could not save settings\n" + e.getMessage()
                                          ,"Database error!",
                                          JOptionPane.ERROR_MESSAGE);
        return;
    }
    // Reached only when every write succeeded, so IsOK reports true only after a complete save.
    m_bOK = true;
    setVisible(false);
  }

  void CancelButton_actionPerformed(java.awt.event.ActionEvent event) {
    m_bOK = false;
    setVisible(false);
  }

  /**
   * Result flag read through IsOK; it starts false, so hiding the dialog without pressing Save
   * counts as not saved.
   */
  private boolean m_bOK = false;

  public boolean IsOK() {
    return m_bOK;
  }

  /**
   * Dispatches selection changes of the three environment buttons; each handler acts only when its
   * own button became selected, so deselection events do nothing.
   */
  class SymItem implements java.awt.event.ItemListener {
    public void itemStateChanged(java.awt.event.ItemEvent event) {
      Object object = event.getSource();
      if (object == J_msgedit_environment_mqs)
        JMsgeditEnvironmentMqs_itemStateChanged(event);
      else if (object == J_msgedit_environment_jms)
        JMsgeditEnvironmentJms_itemStateChanged(event);
      else if (object == J_msgedit_environment_all)
        JMsgeditEnvironmentAll_itemStateChanged(event);
    }
  }

  static class SymMouse extends java.awt.event.MouseAdapter {
    private final jMsgEditDialog adaptee;

    SymMouse(jMsgEditDialog adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseReleased(java.awt.event.MouseEvent event) {
    }
  }

  /**
   * Queue-manager environment: enables both queue-manager fields and disables the JMS path, which
   * also stops Save from writing JMS_JAVA_PATH.
   */
  void JMsgeditEnvironmentMqs_itemStateChanged(java.awt.event.ItemEvent event) {
     if (J_msgedit_environment_mqs.isSelected()) {
             J_jms_java_path.setEnabled(false);
             J_mq_home.setEnabled(true);
             J_mq_qmgrs.setEnabled(true);
     }
  }

  /**
   * JMS environment: disables both queue-manager fields, so Save skips MQ_HOME and MQ_QMGRS.
   */
  void JMsgeditEnvironmentJms_itemStateChanged(java.awt.event.ItemEvent event) {
     if (J_msgedit_environment_jms.isSelected()) {
             J_mq_home.setEnabled(false);
             J_mq_qmgrs.setEnabled(false);
             J_jms_java_path.setEnabled(true);
     }
  }

  /**
   * All environment: enables every path field, so Save writes each of them when non-blank.
   */
  void JMsgeditEnvironmentAll_itemStateChanged(java.awt.event.ItemEvent event) {
     if (J_msgedit_environment_all.isSelected()) {
             J_mq_home.setEnabled(true);
             J_mq_qmgrs.setEnabled(true);
             J_jms_java_path.setEnabled(true);
     }
  }

  /**
   * Opens config.template under the home directory from msgEditConfig in a terminal running vi
   * through the canxterm.sh script, with an error message when the file is missing or the process
   * cannot start.
   */
  void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
    int col = 0;
    int row = 0;

    Process p = null;
    Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
    Cursor defCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    String localFileSep = File.separator;

    Dimension d1 = getToolkit().getScreenSize();
    Rectangle r = getBounds();
    // Places the terminal at the dialog's centered origin, shifted 5 pixels right and 100 pixels
    // down.
    int x = (d1.width - r.width)/2 + 5;
    int y = (d1.height - r.height)/2 + 100;

    // Terminal columns come from the dialog width: for a width of 557, 557/6 is 92 in integer
    // division, minus 5 gives 87 columns, with a fixed 25 rows.
    col = r.width/6 - 5;
    row = 25;

    String text = "";
    String template = "";
    File f = null;

    String binDir = msgEditConfig.CandleHome;
    // The template path is joined with the platform separator, while the script path below is
    // joined with a literal slash.
    text = binDir+localFileSep + "unix" + localFileSep + "MsgEdit" + localFileSep +
           "cfg" + localFileSep + "config.template";
    f = new File(text);
    try {
      setCursor(waitCursor);
      // This joined string is used only in the error message; the process starts from a separate
      // argument array, so a path containing spaces reaches the script as one argument with no
      // shell splitting.
      template = binDir + "/bin/canxterm.sh textedit " +
               col + " " + row + " " + x + " " + y +
               " vi " + text;
      // The editor starts only if the template exists; otherwise p stays null and the wait below
      // is skipped.
      if (f.exists())
        p = Runtime.getRuntime().exec( new String[] { binDir + "/bin/canxterm.sh", "textedit",
               String.valueOf(col), String.valueOf(row), String.valueOf(x), String.valueOf(y),
               "vi", text } );
      else
        JOptionPane.showMessageDialog(null,"ERROR : Could not find file\n" + text
                                          ,"Template file error!",
                                          JOptionPane.ERROR_MESSAGE);
    } catch (java.io.IOException e) {
      JOptionPane.showMessageDialog(null,"ERROR : Could not start editor\n" + template + "\n" + e.getMessage()
                                          ,"Template file error!",
                                          JOptionPane.ERROR_MESSAGE);
    }
    // p stays null when the editor could not be started
    if (f.exists() && p != null) {
      // Waiting on the event thread holds the dialog until the editor process exits, so the wait
      // cursor stays until then.
      try{p.waitFor();}
      catch(InterruptedException e){}
    }
    // Reached after the missing-file and IOException cases as well, so the default cursor is
    // restored on those paths too.
    setCursor(defCursor);
  }
}
