/*
 * Builds a fixed-layout Swing dialog that shows a read-only variable name, an editable value and a
 * wrapped description, and records the user's choice in m_Value. Each component is created lazily
 * by its getter. initialize calls getJContentPane once from the constructor chain, and that adds
 * every component. OK stores the trimmed value and hides the dialog only when the value is
 * non-empty; Cancel sets m_Value to null and hides it. Callers read m_Value once the dialog is no
 * longer visible.
 */
package OblaLia;

import com.candle.JWrappingLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class EditNodeVarDialog extends JDialog {

	private JPanel jContentPane = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private JLabel jLabel3 = null;
	private JTextField Value = null;
	private JTextField Variable = null;
	private JWrappingLabel Description = null;
	private JButton OKButton = null;
	private JButton CancelButton = null;
	/**
	 * Null after Cancel or before any OK; after OK it holds the trimmed text, which can be ""
	 * while the dialog stays open.
	 */
	protected String m_Value = null;

	/**
	 * This method initializes the value text field
	 * 	
	 * @return javax.swing.JTextField	
	 */
	protected JTextField getValue() {
		// Lazy creation makes the content pane, the OK handler and the three-argument constructor
		// all share one field.
		if (Value == null) {
			Value = new JTextField();
			// Absolute bounds are needed because the content pane uses a null layout.
			Value.setBounds(88, 129, 331, 29);
		}
		return Value;
	}
	/**
	 * This method initializes the description label
	 * 	
	 * @return com.candle.JWrappingLabel
	 */
	
	private JWrappingLabel getDescription() {
		if (Description == null) {
			Description = new JWrappingLabel();
			Description.setBounds(14, 30, 405, 50);
			Description.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
		}
		return Description;
	}
	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getOKButton() {
		if (OKButton == null) {
			OKButton = new JButton();
			OKButton.setBounds(119, 182, 94, 27);
			OKButton.setText("OK");
			OKButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			OKButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					m_Value = getValue().getText().trim();
					// An empty or blank value keeps the dialog open, so the user must enter text
					// or cancel.
					if (m_Value.length() == 0)
						return;
					setVisible(false);
				}
			});
		}
		return OKButton;
	}
	/**
	 * This method initializes jButton1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCancelButton() {
		if (CancelButton == null) {
			CancelButton = new JButton();
			CancelButton.setBounds(227, 182, 94, 27);
			CancelButton.setText("Cancel");
			CancelButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			CancelButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					// Null, not an empty string, is how a caller tells Cancel apart from OK.
					m_Value = null;
					setVisible(false);
				}
			});
		}
		return CancelButton;
	}
	/**
	 * This method initializes jTextField1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getVariable() {
		if (Variable == null) {
			Variable = new JTextField();
			Variable.setBounds(88, 90, 331, 29);
			// Only the value is editable; the variable name is shown for reference.
			Variable.setEditable(false);
		}
		return Variable;
	}
	
	public static void main(String[] args) {
		new EditNodeVarDialog().setVisible(true);
	}

	public EditNodeVarDialog(Frame parent) {
		super(parent);
		initialize();
	}
	/**
	 * This is the default constructor
	 */
	public EditNodeVarDialog() {
		// Passes a null Frame, so a parentless dialog still goes through initialize.
		this((Frame)null);
	}
	
	public EditNodeVarDialog(String Variable, String Value, String Description) {
		// this() runs initialize first, so the fields exist before their text is set.
		this();
		getVariable().setText(Variable);
		getValue().setText(Value);
		// Any exception from setting the description is swallowed, so construction still completes
		// with the description left empty.
		try {
			getDescription().setText(Description);
		} catch (Exception e) { }
		
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setLocation(50,50);
		this.setResizable(false);
		this.setTitle("Variable Edit");
		// The widest components end at x 419, which fits inside the 440 width.
		this.setSize(440, 258);
		this.setContentPane(getJContentPane());
		
	}

	/**
	 * This method initializes jContentPane
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel3 = new JLabel();
			jLabel1 = new JLabel();
			jLabel2 = new JLabel();
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jLabel1.setBounds(17, 90, 64, 29);
			jLabel1.setText("Variable");
			jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
			jLabel1.setForeground(Color.black);
			jLabel2.setBounds(17, 129, 64, 29);
			jLabel2.setText("Value");
			jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
			jLabel2.setForeground(Color.black);
			jLabel3.setBounds(17, 7, 200, 20);
			jLabel3.setText("Variable Description");
			jLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
			jLabel3.setForeground(Color.black);
			jContentPane.add(jLabel1, null);
			jContentPane.add(jLabel2, null);
			jContentPane.add(jLabel3, null);
			jContentPane.add(getVariable(), null);
			jContentPane.add(getValue(), null);
			jContentPane.add(getDescription(), null);
			jContentPane.add(getOKButton(), null);
			jContentPane.add(getCancelButton(), null);
		}
		return jContentPane;
	}

}  //  @jve:decl-index=0:visual-constraint="74,37"
