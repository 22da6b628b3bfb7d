/*
 * Shows a message and asks for a user name and password, then records the outcome in static fields
 * shared by every instance. The constructor stores the message and calls initialize, which builds
 * the absolute-layout content through lazy getters and sets skip to true. OK copies the text field
 * and password field into user and pass and clears skip. Cancel sets skip, and both buttons
 * dispose the dialog. Callers read the result through getUser, getPass and getSkip, which keep the
 * last values even after the dialog is gone.
 */
package OblaLia;

import com.candle.JWrappingLabel;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;

/******************************************************************************
 * JAuthUserDialog is a dialog box for specifying an Authorized User name and
 * password for local installations.
 ******************************************************************************
 */
public class JAuthUserDialog extends javax.swing.JDialog {
	private String mess = "";
	/**
	 * Static, so each new dialog starts from the previous dialog's user and pass until OK
	 * overwrites them.
	 */
	protected static String pass = "";
	protected static String user = "";
	/**
	 * Stays true unless OK is pressed, so closing the window without a button reads as a skip.
	 */
	protected static boolean skip= false;
	private javax.swing.JPanel jContentPane = null;
	private javax.swing.JButton OKButton = null;
	private javax.swing.JButton CancelButton = null;
	private javax.swing.JPanel jPanel1 = null;
	private javax.swing.JLabel jLabel2 = null;
	private javax.swing.JLabel jLabel3 = null;
	private javax.swing.JTextField jTextField1 = null;
	private javax.swing.JPasswordField jPasswordField1 = null;
	private javax.swing.JLabel jLabel4 = null;
	private javax.swing.JPanel jPanel = null;
	private JWrappingLabel jWrappingLabel1 = null;


	private javax.swing.JButton getOKButton() {
		if (OKButton == null) {
			OKButton = new javax.swing.JButton();
			OKButton.setBounds(48, 228, 75, 25);
			OKButton.setText("OK");
			OKButton.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
			OKButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					user = getJTextField1().getText();
					// getPassword returns a char array, which is turned into a String so it can be
					// kept after the field is disposed.
					pass= new String(getJPasswordField1().getPassword());
					skip = false;
					dispose();
				}
			});
		}
		return OKButton;
	}

	private javax.swing.JButton getCancelButton() {
		if (CancelButton == null) {
			CancelButton = new javax.swing.JButton();
			CancelButton.setBounds(180, 228, 75, 25);
			CancelButton.setText("Cancel");
			CancelButton.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
			CancelButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					skip=true;
					dispose();
				}
			});
		}
		return CancelButton;
	}

	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private javax.swing.JPanel getJPanel1() {
		// The text field and password field are added through their getters, so the OK handler
		// reads the same instances that are shown here.
		if (jPanel1 == null) {
			jLabel2 = new javax.swing.JLabel();
			jLabel3 = new javax.swing.JLabel();
			jLabel4 = new javax.swing.JLabel();
			jPanel1 = new javax.swing.JPanel();

			jPanel1.setLayout(null);
			jPanel1.setBounds(24, 91, 250, 113);
			jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
			jPanel1.setBackground(java.awt.Color.lightGray);
			jLabel2.setBounds(0, 0, 250, 30);
			jLabel2.setText("Authorized User");
			jLabel3.setBounds(10, 40, 100, 25);
			jLabel3.setText("User Name :");
			jLabel2.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
			jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel4.setBounds(10, 77, 100, 24);
			jLabel4.setText("Password :");
			jPanel1.add(jLabel2, null);
			jPanel1.add(jLabel3, null);
			jPanel1.add(getJTextField1(), null);
			jPanel1.add(getJPasswordField1(), null);
			jPanel1.add(jLabel4, null);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jTextField1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	protected javax.swing.JTextField getJTextField1() {
		if (jTextField1 == null) {
			jTextField1 = new javax.swing.JTextField();
			jTextField1.setBounds(115, 43, 110, 22);
		}
		return jTextField1;
	}

	/**
	 * This method initializes jPasswordField1	
	 * 	
	 * @return javax.swing.JPasswordField	
	 */
	protected javax.swing.JPasswordField getJPasswordField1() {
		if (jPasswordField1 == null) {
			jPasswordField1 = new javax.swing.JPasswordField();
			jPasswordField1.setBounds(115, 80, 110, 22);
		}
		return jPasswordField1;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private javax.swing.JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new javax.swing.JPanel();

			jPanel.setLayout(null);
			jPanel.setBounds(24, 12, 252, 72);
			jPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
			jPanel.add(getJWrappingLabel1(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jWrappingLabel1	
	 * 	
	 * @return com.candle.JWrappingLabel	
	 */
	private JWrappingLabel getJWrappingLabel1() {
		if (jWrappingLabel1 == null) {
			jWrappingLabel1 = new com.candle.JWrappingLabel();

			jWrappingLabel1.setBounds(5, 5, 240, 60);
			// A PropertyVetoException from setText is ignored, leaving the label without the
			// message.
			try {
				jWrappingLabel1.setText(mess);
			} catch (PropertyVetoException e) {
			}
		}
		return jWrappingLabel1;
	}

	/**
	 * These three getters return the static fields, so any instance reports the outcome of the
	 * most recently closed dialog.
	 */
	public String getPass() { return pass; }

	public String getUser() { return user; }

	public boolean getSkip() { return skip; }

	/* Test program */
	public static void main(String[] args){
		(new JAuthUserDialog(null, false, "Main is for testing only")).setVisible(true);
	}

  /**
   * This method overrides the base class's setVisible() method.
   * It simply centers this dialog on the screen.
   */
  public void setVisible(boolean isIt){
// Centers the dialog before showing it, e.g. a 1920 by 1080 screen and a 304 by 300 dialog give
// location (808, 390).
if (isIt){
      Dimension scrSize = this.getToolkit().getScreenSize();
      Rectangle myBounds = getBounds();
      this.setLocation((scrSize.width - myBounds.width)/2,
       (scrSize.height - myBounds.height)/2);
}
    super.setVisible(isIt);
  }


	/**
	 * With modal true, setVisible(true) blocks until a button disposes the dialog, so the caller
	 * can read the getters right after that call.
	 */
	public JAuthUserDialog(Frame frame, boolean modal, String message) {
		super(frame, modal);
		// mess has to be set before initialize, because getJWrappingLabel1 reads it only once,
		// when the label is first built.
		mess = message;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(304, 300);
		this.setResizable(false);
		this.setTitle("Authorized User");
		this.setContentPane(getJContentPane());
		// Resets the shared skip flag each time a dialog is constructed, so an OK from an earlier
		// dialog does not carry over.
		skip = true;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane() {
		// The null check builds the content pane and its children only once, on the first call.
		if (jContentPane == null) {
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getOKButton(), null);
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(getJPanel1(), null);
		}
		return jContentPane;
	}

}
