package OblaLia;

import java.awt.Dimension;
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

/**
 * Modal dialog asking for the mask options of an MDR export (krrexp)
 * or delete (krrdel). m_options holds the options typed, null on cancel.
 */
public class XMLMaskDialog extends JDialog {

	private JPanel jContentPane = null;
	private JLabel MaskLabel = null;
	private JTextField MaskOptions = null;
	private JButton OKButton = null;
	private JButton CancelButton = null;
	public String m_options = null;

	public XMLMaskDialog(String sTitle) {
		super((Frame)null, true);
		initialize();
		setTitle(sTitle);
	}

	private void initialize() {
		this.setSize(313, 145);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getMaskLabel(), null);
			jContentPane.add(getMaskOptions(), null);
			jContentPane.add(getOKButton(), null);
			jContentPane.add(getCancelButton(), null);
		}
		return jContentPane;
	}

	private JLabel getMaskLabel() {
		if (MaskLabel == null) {
			MaskLabel = new JLabel();
			MaskLabel.setBounds(13, 8, 286, 20);
			MaskLabel.setText("Mask options:");
		}
		return MaskLabel;
	}

	private JTextField getMaskOptions() {
		if (MaskOptions == null) {
			MaskOptions = new JTextField();
			MaskOptions.setBounds(13, 32, 286, 26);
		}
		return MaskOptions;
	}

	private JButton getOKButton() {
		if (OKButton == null) {
			OKButton = new JButton();
			OKButton.setBounds(61, 70, 94, 27);
			OKButton.setText("OK");
			OKButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			OKButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_options = getMaskOptions().getText().trim();
					setVisible(false);
				}
			});
		}
		return OKButton;
	}

	private JButton getCancelButton() {
		if (CancelButton == null) {
			CancelButton = new JButton();
			CancelButton.setBounds(168, 70, 94, 27);
			CancelButton.setText("Cancel");
			CancelButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			CancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_options = null;
					setVisible(false);
				}
			});
		}
		return CancelButton;
	}

	public void setVisible(boolean fShow) {
		if (fShow) {
			Dimension screenSize = getToolkit().getScreenSize();
			Rectangle windowSize = getBounds();
			setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
		}
		super.setVisible(fShow);
	}
}
