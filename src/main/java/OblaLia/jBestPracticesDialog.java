/*
 * Collects installation settings through a fixed-layout Swing dialog: host name, user name,
 * password, server location (local or remote), database path, admin port and cell name. Each
 * component is built lazily by its getter, and initialize pulls them all in through the content
 * pane and the inner panel, so they exist once the constructor returns. Save copies the trimmed
 * field values into a seven-slot string array and sets the OK flag before hiding the dialog.
 * Cancel clears the flag and leaves the array as it was. IsOK and GetInput expose that state to
 * the caller.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * Configuration dialog for the "Best Practices" installation.
 */

public class jBestPracticesDialog extends JDialog
{


   /**
    * True only when the last close came from Save; Cancel sets it back to false, so a dialog that
    * was saved, reopened and then cancelled reports false.
    */
   protected boolean        m_bOK = false;
   /**
    * Result slots in fixed order: 0 host, 1 user, 2 password, 3 the word local or remote, 4
    * database path, 5 port, 6 cell. Save writes index 6, so the array needs all seven entries.
    * Values stay from the previous Save until the next one.
    */
   protected String []      mArray = {"", "", "", "", "", "", ""};

   /**
    * Each of these stays null until its getter first runs; the getter builds the component once
    * and returns that same instance from then on.
    */
   private JPanel            jContentPane = null;
   private JButton           OKButton = null;
   private JButton           CancelButton = null;
   private JPanel            jPanel1 = null;
   private JTextField        jTextField1 = null;
   private JPasswordField    jPassword = null;
   private JTextField        jTextField0 = null;
   private JLabel            jLabel4 = null;
   private JLabel            jLabel = null;
   private JLabel            jHostLabel = null;
   private JLabel            jLabel1 = null;
   private JButtonGroupPanel jButtonGroupPanel1 = null;
   private JRadioButton      jLocalButton = null;
   private JRadioButton      jRemoteButton = null;
   private JLabel            jLabel2 = null;
   private JTextField        jTextField2 = null;
   private JLabel            jLabel5 = null;
   private JTextField        jTextField3 = null;
   private JLabel            jLabel3 = null;
   private JTextField        jTextField4 = null;

   private JButton getOKButton()
   {
     if (OKButton == null)
     {
       OKButton = new JButton();
       OKButton.setText("Save");
       OKButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
       OKButton.setActionCommand("OK");
       OKButton.setBounds(132, 348, 84, 24);
       OKButton.addActionListener(new java.awt.event.ActionListener()
       {
         public void actionPerformed(java.awt.event.ActionEvent e)
         {
            // save data and exit.
            mArray[0] = getJTextField0().getText().trim();
            mArray[1] = getJTextField1().getText().trim();
            // getPassword yields a char array, which is turned into a String so it can be trimmed
            // like the other fields.
            mArray[2] = new String(getJPassword().getPassword()).trim();
            // Only the local button is tested, so if neither radio button is selected the slot
            // still gets remote.
            if (getJLocalButton().isSelected()) {
               mArray[3] = "local";
            }
            else {
               mArray[3] = "remote";
            }
            mArray[4] = getJTextField2().getText().trim();
            mArray[5] = getJTextField3().getText().trim();
            mArray[6] = getJTextField4().getText().trim();

            // Both the flag and every array slot are filled before the dialog hides.
            m_bOK = true;
            setVisible(false);
         }
       });
     }
     return OKButton;
   }

   private JButton getCancelButton()
   {
     if (CancelButton == null)
     {
       CancelButton = new JButton();
       CancelButton.setText("Cancel");
       CancelButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
       CancelButton.setBounds(252, 348, 84, 24);
       CancelButton.addActionListener(new java.awt.event.ActionListener()
       {
         public void actionPerformed(java.awt.event.ActionEvent e)
         {
            // mArray is left untouched, so GetInput still returns the values from any earlier
            // Save.
            m_bOK = false;
            setVisible(false);    // Cancel dialog without getting data.
         }
       });
     }
     return CancelButton;
   }
   private JPanel getJPanel1()
   {
     if (jPanel1 == null)
     {
       jLabel4 = new JLabel();
       jHostLabel = new JLabel();
       jLabel5 = new JLabel();
       jLabel3 = new JLabel();
       jLabel2 = new JLabel();
       jLabel1 = new JLabel();
       jLabel = new JLabel();
       jPanel1 = new JPanel();
       // With a null layout every child needs explicit bounds; a child added without a size would
       // be zero-sized and would not show.
       jPanel1.setLayout(null);
       jPanel1.setBounds(12, 12, 456, 396);
       jPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
       jPanel1.setBackground(new java.awt.Color(204, 204, 204));
       jLabel4.setText("DB2 password:");
       jLabel4.setForeground(java.awt.Color.black);
       jLabel4.setFont(new java.awt.Font("Dialog", 0, 12));
       jLabel.setText("DB2 User Name:");
       jLabel.setFont(new java.awt.Font("Dialog", 0, 12));
       jLabel.setForeground(java.awt.Color.black);
       jHostLabel.setText("HostName:");
       jHostLabel.setFont(new java.awt.Font("Dialog", 0, 12));
       jHostLabel.setForeground(java.awt.Color.black);
       jLabel1.setText("DB2 server location:");
       jLabel1.setFont(new java.awt.Font("Dialog", 0, 12));
       jLabel1.setForeground(java.awt.Color.black);
       jLabel2.setText("Path to the DB2 database:");
       jLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
       jLabel2.setForeground(java.awt.Color.black);
       jLabel5.setText("Admin Server port:");
       jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
       jLabel5.setForeground(java.awt.Color.black);
       // Labels sit at x 12 and fields at x 180, with rows at y 36, 72, 108, 144, 194, 240 and
       // 288; each label shares its y with the field it names.
       jLabel5.setLocation(12, 240);
       jLabel5.setSize(168, 24);
       jLabel3.setBounds(12, 288, 168, 24);
       jLabel3.setText("WAS 5 cell:");
       jLabel3.setFont(new java.awt.Font("Dialog", 0, 12));
       jLabel3.setForeground(java.awt.Color.black);
       jLabel2.setLocation(12, 194);
       jLabel2.setSize(168, 24);
       jLabel1.setLocation(12, 144);
       jLabel1.setSize(168, 40);
       jLabel4.setLocation(12, 108);
       jLabel4.setSize(168, 24);
       jLabel.setLocation(12, 72);
       jLabel.setSize(168, 24);
       jHostLabel.setLocation(12, 36);
       jHostLabel.setSize(168, 24);
       // These getter calls are what first create the buttons and fields. The buttons sit at y
       // 348, below the last row at 288.
       jPanel1.add(getOKButton(), null);
       jPanel1.add(getCancelButton(), null);
       jPanel1.add(getJTextField1(), null);
       jPanel1.add(getJPassword(), null);
       jPanel1.add(getJTextField0(), null);
       jPanel1.add(jLabel4, null);
       jPanel1.add(jLabel, null);
       jPanel1.add(jHostLabel, null);
       jPanel1.add(jLabel1, null);
       jPanel1.add(getJButtonGroupPanel1(), null);
       jPanel1.add(jLabel2, null);
       jPanel1.add(getJTextField2(), null);
       jPanel1.add(jLabel5, null);
       jPanel1.add(getJTextField3(), null);
       jPanel1.add(jLabel3, null);
       jPanel1.add(getJTextField4(), null);
     }
     return jPanel1;
   }

   protected JTextField getJTextField1()
   {
     if (jTextField1 == null)
     {
       jTextField1 = new JTextField();
       jTextField1.setSize(192, 24);
       jTextField1.setLocation(180, 72);
     }
     return jTextField1;
   }
   protected JPasswordField getJPassword()
   {
     if (jPassword == null)
     {
       jPassword = new JPasswordField();
       jPassword.setSize(191, 24);
       jPassword.setLocation(180, 108);
     }
     return jPassword;
   }
   protected JTextField getJTextField0()
   {
     if (jTextField0 == null)
     {
       jTextField0 = new JTextField();
       jTextField0.setSize(192, 24);
       jTextField0.setLocation(180, 36);
     }
     return jTextField0;
   }

   private JButtonGroupPanel getJButtonGroupPanel1()
   {
     if (jButtonGroupPanel1 == null)
     {
       // Both radio buttons go into this panel, and neither is preselected.
       jButtonGroupPanel1 = new JButtonGroupPanel();
       jButtonGroupPanel1.setLayout(null);
       jButtonGroupPanel1.setSize(192, 40);
       jButtonGroupPanel1.setLocation(180, 144);
       jButtonGroupPanel1.add(getJLocalButton(), null);
       jButtonGroupPanel1.add(getJRemoteButton(), null);
     }
     return jButtonGroupPanel1;
   }

   protected JRadioButton getJLocalButton()
   {
     if (jLocalButton == null)
     {
       jLocalButton = new JRadioButton();
       jLocalButton.setText("Local");
       jLocalButton.setBorderPainted(false);
       // Local fills the left half of the 192-wide group (x 0 to 96), and Remote fills the right
       // half.
       jLocalButton.setBounds(0, 0, 96, 40);
     }
     return jLocalButton;
   }

   protected JRadioButton getJRemoteButton()
   {
     if (jRemoteButton == null)
     {
       jRemoteButton = new JRadioButton();
       jRemoteButton.setText("Remote");
       jRemoteButton.setBounds(96, 0, 96, 40);
       jRemoteButton.setVisible(true);
     }
     return jRemoteButton;
   }
   protected JTextField getJTextField2()
   {
     if (jTextField2 == null)
     {
       jTextField2 = new JTextField();
       jTextField2.setSize(189, 25);
       jTextField2.setLocation(180, 194);
     }
     return jTextField2;
   }
   protected JTextField getJTextField3()
   {
     if (jTextField3 == null)
     {
       jTextField3 = new JTextField();
       jTextField3.setBounds(180, 240, 60, 24);
       // Save returns this default port unless the user edits it; nothing checks that the text is
       // numeric.
       jTextField3.setText("900");
     }
     return jTextField3;
   }
   protected JTextField getJTextField4()
   {
     if (jTextField4 == null)
     {
       jTextField4 = new JTextField();
       // The String[] constructor fills this cell field with the host name.
       jTextField4.setBounds(180, 288, 132, 24);
     }
     return jTextField4;
   }
public String [] GetInput()
{
   // Returns the internal array itself rather than a copy, so a later Save overwrites what the
   // caller holds.
   return mArray;
}
public boolean IsOK()
{
   return m_bOK;
}
public static void main(String[] args) {

  // Runs the dialog with no owner and no preset values; only the port field has a default.
  new jBestPracticesDialog((Frame) null).setVisible(true);

}

  /**
   * setVisible Overrides java.awt.Dialog.setVisible()
   * Centers dialog in the Screen.
   * @param b boolean
   */
  public void setVisible(boolean b)
  {
    if (b)
    {
      // Centers with integer division. A 484 by 458 dialog on a 1920 by 1080 screen lands at x
      // (1920-484)/2 = 718 and y (1080-458)/2 = 311. A screen smaller than the dialog gives
      // negative coordinates.
      Dimension ScreenSize =
          this.getToolkit().getScreenSize();
      Rectangle WindowSize = this.getBounds();
      setLocation( ((ScreenSize.width - WindowSize.width)   / 2),
                   ((ScreenSize.height - WindowSize.height) / 2));
    }
    // Runs for both show and hide. Save and Cancel reach this line with false, which skips the
    // centering.
    super.setVisible(b);
  }


public jBestPracticesDialog(Frame frame)
{
  super(frame);
  // Builds the whole component tree, so every getter returns a component that is already placed.
  initialize();
}


public jBestPracticesDialog(String [] args)
{
  // Builds the full layout before any preset values are written.
  this((Frame) null);  // Calls constructor above
  setTitle("Optional \"Best Practices\" installation - configuration");
  // args needs at least two entries. Index 0 fills both the host and the cell fields, and index 1
  // fills the user name. Password, path and location stay blank.
  getJTextField0().setText(args[0]);
  getJTextField4().setText(args[0]);  // default WAS cell name = host name.
  getJTextField1().setText(args[1]);
}

  /**
   * initialize This method initializes this
   */
  private void initialize() {
    // 484 by 458 leaves a margin around the 456 by 396 inner panel placed at 12,12. Resizing is
    // off because every position is absolute.
    this.setSize(484, 458);
    this.setResizable(false);
    this.setTitle("Best Practices Configuration");
    this.setContentPane(getJContentPane());
  }

  /**
   * This method initializes jContentPane
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel();
      // Null layout again, so the inner panel keeps the bounds set in getJPanel1.
      jContentPane.setLayout(null);
      jContentPane.add(getJPanel1(), null);
    }
    return jContentPane;
  }
}
