/*
 * A fixed-size dialog for picking a node variable and entering a new value for it. Entries from a
 * Hashtable appear in a combo box as "name --- value". OK copies the chosen name and the trimmed
 * value into m_Variable and m_Value, then hides the dialog. Cancel only hides it. Callers read the
 * two fields once the dialog is no longer visible. The getters create each component on first use,
 * and getJContentPane places them at absolute bounds.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class AddNodeVarDialog extends JDialog
{
  private JPanel    jContentPane            = null;
  private JLabel    jLabel1                 = null;
  private JLabel    jLabel2                 = null;
  private JComboBox Variable                = null;
  private JTextField Value                  = null;
  private JButton   OKButton                = null;
  private JButton   CancelButton            = null;
  
  /**
   * Only the OK handler writes these. An OK with a blank value has already assigned both fields
   * before it returns, so non-null fields alone do not prove the user confirmed.
   */
  protected String m_Variable = null;
  protected String m_Value    = null;
  /**
   * Created on first call; getJContentPane and the Hashtable constructor both go through here, so
   * they share one combo box.
   */
  protected JComboBox getVariable() {
    if (Variable == null) {
      Variable = new JComboBox();
      Variable.setBounds(new Rectangle(88, 14, 563, 29));
      Variable.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      Variable.setBackground(Color.white);
      Variable.setMaximumRowCount(4);
      Variable.setFont(new Font("Dialog", Font.PLAIN, 12));
    }
    return Variable;
  }
  protected JTextField getValue() {
    if (Value == null) {
      Value = new JTextField();
      Value.setBounds(new Rectangle(88, 58, 332, 29));
    }
    return Value;
  }
  private JButton getOKButton() {
    if (OKButton == null) {
      OKButton = new JButton();
      OKButton.setBounds(new Rectangle(452, 57, 94, 27));
      OKButton.setText("OK");
      OKButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
      OKButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // If nothing is selected (index -1, for example an empty table), OK leaves the dialog
          // open and the fields untouched.
          if (getVariable().getSelectedIndex() == -1) return;
          m_Variable = (String) getVariable().getSelectedItem();
          // items read "name --- value"; keep only the name
          m_Variable = m_Variable.substring(0,m_Variable.indexOf("---")).trim();
          // For the item "depth --- 3", the line above yields "depth". A value that is empty after
          // trimming keeps the dialog open.
          m_Value    = getValue().getText().trim();
          if (m_Value.length() == 0) return; 
          setVisible(false);
        }
      });
    }
    return OKButton;
  }
  private JButton getCancelButton() {
    if (CancelButton == null) {
      CancelButton = new JButton();
      CancelButton.setBounds(new Rectangle(560, 57, 94, 27));
      CancelButton.setText("Cancel");
      CancelButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
      CancelButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Hides the dialog without changing m_Variable or m_Value.
          setVisible(false);
        }
      });
    }
    return CancelButton;
  }
  /**
   * Shows an ownerless dialog with an empty combo box.
   */
  public static void main(String[] args) {
    AddNodeVarDialog aCustomizeDialog = new AddNodeVarDialog();
    aCustomizeDialog.setVisible(true);
  }
  public AddNodeVarDialog(Frame parent) {
    super(parent);
    initialize();
  }
  public AddNodeVarDialog() {
    // The cast picks the Frame constructor, so the dialog has no owner.
    this((Frame)null);
    } 
  /**
   * Adds one combo item per entry, in the Hashtable's enumeration order. A key or value that is
   * not a String throws ClassCastException.
   */
  public AddNodeVarDialog(Hashtable nodevars) {
    this();
    for (Enumeration nodevars_keys=nodevars.keys();nodevars_keys.hasMoreElements();) {
      String aKey   = (String) nodevars_keys.nextElement();
      String aValue = (String) nodevars.get(aKey);
      getVariable().addItem(aKey+" --- "+aValue); 
    }
  }
  /**
   * The size is fixed at 672 by 124 to fit the absolute component bounds below.
   */
  private void initialize() {
    this.setResizable(false);
    this.setTitle("Add Variable");
    this.setSize(672, 124);
    this.setContentPane(getJContentPane());
  }
  private JPanel getJContentPane() {
    if(jContentPane == null) {
      jLabel1 = new JLabel();
      jLabel2 = new JLabel();
      jContentPane = new JPanel();
      // With a null layout, each component shows only at the bounds set on it.
      jContentPane.setLayout(null);
      jLabel1.setBounds(new Rectangle(15, 14, 68, 29));
      jLabel1.setText("Variable");
      jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
      jLabel1.setForeground(Color.black);
      jLabel2.setBounds(new Rectangle(15, 58, 64, 29));
      jLabel2.setText("Value");
      jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
      jLabel2.setForeground(Color.black);
      jContentPane.add(jLabel1, null);
      jContentPane.add(jLabel2, null);
      jContentPane.add(getVariable(), null);
      jContentPane.add(getValue(), null);
      jContentPane.add(getOKButton(), null);
      jContentPane.add(getCancelButton(), null);
    }
    return jContentPane;
  }
 }
