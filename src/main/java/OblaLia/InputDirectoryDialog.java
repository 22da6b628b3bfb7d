/*
 * Asks for a directory that the user can type in or pick with a directories-only file chooser. OK
 * accepts empty text or a path naming an existing directory, stores it in m_sDirectory and sets
 * m_bOK before hiding. Cancel clears m_bOK and hides. Because the dialog is hidden and not
 * disposed, callers read the result through IsOK and GetText afterwards, and the dialog can be
 * shown again.
 */
package OblaLia;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class InputDirectoryDialog extends JDialog {

	private JPanel jContentPane = null;
	private JButton OKButton = null;
	private JButton CancelButton = null;
	private JButton BrowseButton = null;
	private JTextField DirectoryName = null;
	/**
	 * m_bOK stays false until OK is accepted, and m_sDirectory keeps "" until then.
	 */
	protected boolean m_bOK = false;
	protected String m_sDirectory = "";

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getOKButton() {
		if (OKButton == null) {
			OKButton = new JButton();
			OKButton.setBounds(61, 48, 94, 27);
			OKButton.setText("OK");
			OKButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			OKButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String sDir = getDirectoryName().getText();
					// Empty text skips the check and is accepted; an existing directory passes,
					// while a path to a plain file or a missing path is rejected.
					if ( (sDir.length() > 0) && (new File(sDir).isDirectory() == false) ) {
						JOptionPane.showMessageDialog(null, "Invalid Directory", "Roma Configuration", JOptionPane.ERROR_MESSAGE);
						// Selecting the bad text lets the user type over it at once.
						getDirectoryName().selectAll();
						return;
					}
					
					m_sDirectory = sDir;
					m_bOK = true;
					// Hidden rather than disposed, so the stored result and the widgets remain
					// usable.
					setVisible(false);
				}
			});
		}
		return OKButton;
	}
	

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCancelButton() {
		if (CancelButton == null) {
			CancelButton = new JButton();
			CancelButton.setBounds(168, 48, 94, 27);
			CancelButton.setText("Cancel");
			CancelButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			CancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Resetting the flag means a cancel after an earlier OK on the same instance
					// still reports false.
					m_bOK = false;
					setVisible(false);
				}
			});
		}
		return CancelButton;
	}
	

	/**
	 * This method initializes jTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	protected JTextField getDirectoryName() {
		if (DirectoryName == null) {
			DirectoryName = new JTextField();
			DirectoryName.setBounds(13, 12, 253, 26);
		}
		return DirectoryName;
	}
	
	
	/**
	 * This method initializes jButton1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBrowseButton() {
		if (BrowseButton == null) {
			BrowseButton = new JButton();
			BrowseButton.setBounds(275, 12, 22, 25);
			BrowseButton.setText("...");
			BrowseButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					JFileChooser fc = new JFileChooser();
					fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

					int retval = fc.showOpenDialog(InputDirectoryDialog.this);
					// Cancel in the chooser leaves the text field unchanged.
					if (JFileChooser.CANCEL_OPTION == retval) return;
					
					String sDir = fc.getSelectedFile().getPath();
					// The chosen path only fills the field; it is checked when OK is pressed.
					InputDirectoryDialog.this.getDirectoryName().setText(sDir);
				}
			});
		}
		return BrowseButton;
	}
	
	/*****
	 * Main entry point - used for testing
	 * @param args
	 *****/
	public static void main(String[] args) {
		// Opens an ownerless instance on its own.
		new InputDirectoryDialog().setVisible(true);
	}

	/******
	 * Displays the dialog
	 ******/
	public void setVisible(boolean fShow) {
		if (fShow) {
			// Centres the dialog using integer division of the screen and window size differences.
			Dimension screenSize = getToolkit().getScreenSize();
			Rectangle windowSize = getBounds();
			setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
		}
		super.setVisible(fShow);
		
		return;
	}

	public InputDirectoryDialog(Frame owner) {
		super(owner);
		initialize();
	}
	
	public InputDirectoryDialog() {
		// The cast picks the Frame constructor rather than the String one.
		this((Frame)null);
	}
	
	public InputDirectoryDialog(String sTitle) {
		// The title is set after initialize, replacing its default.
		this();
		setTitle(sTitle);
	}

	public boolean IsOK()
	{
		return m_bOK;
	}
	
	/*****
	 * Returns text that the user entered
	 * @return Text value that the user entered
	 *****/
	public String GetText()
	{
		return m_sDirectory;
	}
	
	
	/**
	 * This method initializes this
	 * 
	 * 
	 */
	private void initialize() {
        this.setSize(313, 122);
        this.setLocation(0, 0);
        this.setResizable(false);
        this.setTitle("Enter directory");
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
			jContentPane.setLayout(null);
			jContentPane.add(getOKButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(getDirectoryName(), null);
			jContentPane.add(getBrowseButton(), null);
		}
		return jContentPane;
	}
}
