/*
 * Asks for one line of text and checks it on OK. The text is trimmed, must be non-empty, may be
 * required to differ from a given list of names, and may be barred from containing spaces.
 * Accepted text goes to m_sText and sets m_bOK before the dialog hides. Cancel hides it without
 * touching either field. The five-argument constructor sets the checks, fills in a default value
 * and selects it.
 */
package OblaLia;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class InputTextDialog extends JDialog {

	private JPanel jContentPane = null;
	private JButton OKButton = null;
	private JButton CancelButton = null;
	private JTextField TextValue = null;
	protected boolean m_bOK = false;
	/**
	 * Only the five-argument constructor changes these; with the other constructors, duplicates
	 * are not checked and spaces are rejected.
	 */
	protected boolean m_bCheckArray = false;	
	protected boolean m_bAllowEmbeddedBlanks = false;	
	protected String[] m_sArray;
	protected String m_sText = "";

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
					String sText = getTextValue().getText();
					// Trimming comes first, so "  ab  " becomes "ab" and its outer spaces neither
					// count as embedded blanks nor avoid the empty check.
					sText = sText.trim();
					
					if (sText.length() == 0) {
						JOptionPane.showMessageDialog(null, "Zero length text not allowed", "Roma Configuration", JOptionPane.ERROR_MESSAGE);
						getTextValue().selectAll();
						return;
					}

					// compareTo equal to 0 means an exact, case-sensitive match; with a list
					// {"a","b"}, "a" is rejected but "A" passes.
					if (m_bCheckArray)
						for (int i=0;i<m_sArray.length;i++) {
							if (sText.compareTo(m_sArray[i]) == 0) {
								JOptionPane.showMessageDialog(null, "Name must be unique", "Roma Configuration", JOptionPane.ERROR_MESSAGE);
								getTextValue().selectAll();
								return;
							}
						}
							
					// Only the space character is tested, so a tab inside the text passes.
					if ( (m_bAllowEmbeddedBlanks == false) && (sText.indexOf(' ') != -1) ) {
						JOptionPane.showMessageDialog(null, "Embedded blanks are not allowed", "Roma Configuration", JOptionPane.ERROR_MESSAGE);
						getTextValue().selectAll();
						return;
					}

					m_sText = sText;
					m_bOK = true;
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
					// m_sText and m_bOK are left unchanged, so after a cancel GetText still
					// returns the default passed to the constructor.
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
	protected JTextField getTextValue() {
		if (TextValue == null) {
			TextValue = new JTextField();
			TextValue.setBounds(13, 12, 286, 26);
		}
		return TextValue;
	}
	
	/*****
	 * Main entry point - used for testing
	 * @param args
	 *****/
	public static void main(String[] args) {
		new InputTextDialog().setVisible(true);
	}

	/******
	 * Displays the dialog
	 ******/
	public void setVisible(boolean fShow) {
		if (fShow) {
			Dimension screenSize = getToolkit().getScreenSize();
			Rectangle windowSize = getBounds();
			// Centres the dialog on the screen each time it is shown.
			setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
		}
		super.setVisible(fShow);
		
		return;
	}

	public InputTextDialog(Frame owner) {
		super(owner);
		initialize();
	}

	public InputTextDialog() {
		// The cast picks the Frame constructor rather than the String one.
		this((Frame)null);
	}
	
	public InputTextDialog(String sTitle) {
		this();
		setTitle(sTitle);
	}

	/**
	 * An empty sTitle keeps the default title; sArray is read only when bCheckArray is true.
	 */
	public InputTextDialog(String sTitle, String sDft, boolean bAllowEmbeddedBlanks, boolean bCheckArray, String[] sArray) {
		this();
		if (sTitle.length() > 0) setTitle(sTitle);
		m_bAllowEmbeddedBlanks = bAllowEmbeddedBlanks;
		m_bCheckArray = bCheckArray;
		
		if (m_bCheckArray) {
			// Copied into a new array, so later changes to the caller's array do not affect the
			// uniqueness check.
			m_sArray = new String[sArray.length];
			for (int i = 0; i < sArray.length; i++)
				m_sArray[i] = sArray[i];
		}

		m_sText = sDft;
		this.getTextValue().setText(m_sText);
		// Selecting the whole default text means the first keystroke replaces it.
		this.getTextValue().select(0, getTextValue().getText().length());
	}

	
	public String GetText()
	{
		// Returns the constructor's default, or "", until OK accepts new text.
		return m_sText;
	}
	
	public boolean IsOK()
	{
		return m_bOK;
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
        this.setTitle("Input text value");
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
			jContentPane.add(getTextValue(), null);
		}
		return jContentPane;
	}
}
