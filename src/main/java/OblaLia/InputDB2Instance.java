/*
 * Asks the user for an instance name and stores it in a static field of JFrame1. Each component is
 * created lazily by its getter, and initialize builds the content pane once through
 * getJContentPane. Only OK writes the field, so closing the window leaves its old value.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class InputDB2Instance extends JDialog {

	private JPanel jContentPane = null;
	private JButton OKButton = null;
	private JTextField TextValue = null;
	private JLabel jLabel1 = null;
	/**
	 * This method initializes jButton
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getOKButton() {
		if (OKButton == null) {
			OKButton = new JButton();
			OKButton.setBounds(126, 84, 60, 27);
			OKButton.setText("OK");
			OKButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			OKButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Surrounding whitespace is trimmed, and blank input is stored as an empty
					// string without any check.
					JFrame1.DB2Instance = getTextValue().getText().trim();
					dispose();
				}
			});
		}
		return OKButton;
	}

	/**
	 * This method initializes jTextField
	 * 	
	 * @return javax.swing.JTextField	
	 */
	protected JTextField getTextValue() {
		// Created once, so the OK listener reads the same field that is on screen.
		if (TextValue == null) {
			TextValue = new JTextField();
			TextValue.setBounds(13, 48, 286, 26);
		}
		return TextValue;
	}
	
	public InputDB2Instance(Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
	}
	
	/**
	 * Centres on the screen before showing; a 313x160 dialog on a 1280x1024 screen goes to (483,
	 * 432) through integer division.
	 */
	public void setVisible(boolean fShow) {
		if (fShow) {
	 		Dimension screenSize = getToolkit().getScreenSize();
			Rectangle windowSize = getBounds();
			setLocation((screenSize.width - windowSize.width) / 2,
			(screenSize.height - windowSize.height) / 2);
		}
		super.setVisible(fShow);		
	}

	/**
	 * This method initializes this
	 * 
	 * 
	 */
	private void initialize() {
        this.setSize(313, 160);
        // This position is replaced by the centring in setVisible each time the dialog is shown.
        this.setLocation(0, 0);
        this.setResizable(false);
        this.setTitle("Start Candle Agent for Universal Database");
        this.setContentPane(getJContentPane());
		
		
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The panel is built only on the first call, so components are never added twice.
		if (jContentPane == null) {
			jLabel1 = new JLabel();
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jLabel1.setBounds(13, 12, 174, 24);
			jLabel1.setText("Enter DB2 Instance :");
			jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
			jLabel1.setForeground(Color.black);
			jContentPane.add(getOKButton(), null);
			jContentPane.add(getTextValue(), null);
			jContentPane.add(jLabel1, null);
		}
		return jContentPane;
	}

}
