/*
 * A Swing dialog for choosing a subnet whose TRANSPORT value is BEA and editing its BEAGROUP
 * value, both stored through SubnetDBaseUtils. The constructor that takes a subnet and a database
 * builds the controls, fills the combo box through UpdateSubnetList, preselects the given subnet
 * and loads its group. Changing the selection reloads the group field. OK writes both values for
 * the chosen item, while Cancel only hides the dialog. Callers read bOK and SelectedSubnet once
 * the dialog is hidden. Without a database, m_SubnetDB stays null, so every lookup throws and is
 * caught.
 */
package OblaLia;

import java.awt.Cursor;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class BEASubnetDialog extends JDialog {

	private javax.swing.JPanel jContentPane = null;

	private JLabel jLabel1 = null;

	private JLabel jLabel2 = null;

	private JButton OKButton = null;

	private JButton CancelButton = null;

	private JComboBox SubnetList = null;

	private JButton NewButton = null;

	private JTextField BEAGroup = null;

	/**
	 * True only when both writes made by OK succeeded; Cancel and failed writes leave it false.
	 */
	protected boolean bOK = false;
	
	protected SubnetDBaseUtils m_SubnetDB = null;

	protected Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);

	/**
	 * Set by OK even when the writes failed, so callers should check bOK before trusting it.
	 */
	protected String SelectedSubnet = null;

	/**
	 * This method initializes OKButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getOKButton() {
		if (OKButton == null) {
			OKButton = new JButton();
			OKButton.setText("OK");
			OKButton.setBorder(BorderFactory
					.createBevelBorder(BevelBorder.RAISED));
			OKButton.setBounds(new Rectangle(54, 126, 91, 27));
			OKButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					BEASubnetDialog.this.setCursor(WaitCursor);
					String subnet = (String)getSubnetList().getSelectedItem();
					String group = getBEAGroup().getText();
					try {
						// TRANSPORT is written first; if it throws, BEAGROUP is never written and
						// bOK ends false.
						m_SubnetDB.WriteValue(subnet,"TRANSPORT","BEA");
						m_SubnetDB.WriteValue(subnet, "BEAGROUP", group);
						bOK = true;
					} catch (Exception e1) {
						bOK = false;
					}
					// With an empty combo box, getSelectedItem returns null and that null is
					// stored here.
					SelectedSubnet = subnet;
					BEASubnetDialog.this.setCursor(Cursor.getDefaultCursor());
					setVisible(false);
				}
			});
		}
		return OKButton;
	}

	/**
	 * This method initializes CancelButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCancelButton() {
		if (CancelButton == null) {
			CancelButton = new JButton();
			CancelButton.setText("Cancel");
			CancelButton.setBorder(BorderFactory
					.createBevelBorder(BevelBorder.RAISED));
			CancelButton.setBounds(new Rectangle(180, 126, 91, 27));
			CancelButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					bOK = false;
					setVisible(false);
				}
			});
		}
		return CancelButton;
	}

	protected JComboBox getSubnetList() {
		if (SubnetList == null) {
			SubnetList = new JComboBox();
			SubnetList.setBounds(new Rectangle(201, 26, 234, 25));
			SubnetList.setEditable(true);
			SubnetList.setBackground(java.awt.Color.white);
			SubnetList.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The event is passed as null because the handler ignores it; the listener
					// also fires while UpdateSubnetList removes and adds items, reloading the
					// group each time.
					SubnetList_itemStateChanged(null);
				}
			});
		}
		return SubnetList;
	}

	protected void SubnetList_itemStateChanged(java.awt.event.ItemEvent e) {
		try {
			// Reads the fields directly, which relies on the getters having created them during
			// initialize.
			String subnet = (String)(this.SubnetList.getSelectedItem());
			String v = m_SubnetDB.ReadValue(subnet, "BEAGROUP");
			BEAGroup.setText(v);
		} catch (Exception e1) {
		}
	}

	/**
	 * This method initializes NewButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getNewButton() {
		if (NewButton == null) {
			NewButton = new JButton();
			NewButton.setBounds(new Rectangle(306, 126, 91, 27));
			NewButton.setBorder(BorderFactory
					.createBevelBorder(BevelBorder.RAISED));
			NewButton.setText("New...");
			// Shown only by the constructor that receives a non-null subnet.
			NewButton.setVisible(false);
			NewButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					BEASubnetDialog.this.setCursor(WaitCursor);
					SubnetDialog cdlg = new SubnetDialog(m_SubnetDB);
					cdlg.setModal(true);
					cdlg.setVisible(true);
					BEASubnetDialog.this.setCursor(Cursor.getDefaultCursor());
					// The list is rebuilt after the modal child closes, so a newly created BEA
					// subnet appears before it is reselected.
					UpdateSubnetList();
					if (cdlg.bOK) {
						RomaConfigFrame.SetComboBoxItem(getSubnetList(),
								cdlg.SelectedSubnet);
					}
					// Called explicitly because SetComboBoxItem may leave the selection unchanged,
					// which would fire no item event.
					SubnetList_itemStateChanged(null);
				}
			});
		}
		return NewButton;
	}

	protected JTextField getBEAGroup() {
		if (BEAGroup == null) {
			BEAGroup = new JTextField();
			BEAGroup.setBounds(new Rectangle(201, 68, 234, 25));
		}
		return BEAGroup;
	}

	/**
	 * Runs the dialog without a database, so the list stays empty and OK stores nothing.
	 */
	public static void main(String[] args) {
		BEASubnetDialog bcdlg = new BEASubnetDialog();
		bcdlg.setVisible(true);
	}

	public BEASubnetDialog(java.awt.Frame owner) {
		super(owner);
		initialize();
	}

	public BEASubnetDialog() {
		this((java.awt.Frame) null);
	}

	public BEASubnetDialog(String Subnet, SubnetDBaseUtils db) {
		// Chaining to this() builds every control first, so SubnetList and BEAGroup exist before
		// they are used directly below.
		this();
		m_SubnetDB = db;
		if (Subnet != null) {
			getNewButton().setVisible(true);
			// Locking editing limits the choice to the listed BEA subnets.
			SubnetList.setEditable(false);
		}
		UpdateSubnetList();
		try {
			if (Subnet != null) {
				RomaConfigFrame.SetComboBoxItem(SubnetList, Subnet);
				String v = m_SubnetDB.ReadValue(Subnet, "BEAGROUP");
				BEAGroup.setText(v);
			}
		} catch (Exception e1) {
		}
	}

	protected void UpdateSubnetList() {
		try {
			String lst[] = null;
			getSubnetList().removeAllItems();
			lst = m_SubnetDB.ListOfSubnets();
			// Keeps only subnets whose TRANSPORT matches BEA, ignoring case, so "bea" qualifies.
			// Any exception ends the loop and keeps the items added so far.
			for (int i = 0; i < lst.length; i++) {
				String v = m_SubnetDB.ReadValue(lst[i], "TRANSPORT");
				if (v.equalsIgnoreCase("BEA")) {
					getSubnetList().addItem(lst[i]);
				}
			}
		} catch (Exception e1) {

		}
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(452, 205);
		this.setLocation(0,0);
		this.setResizable(false);
		this.setTitle("BEA Subnet Information");
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel1 = new JLabel();
			jLabel2 = new JLabel();
			jContentPane = new javax.swing.JPanel();
			// With the null layout, every control is placed by its absolute setBounds rectangle
			// inside the 452 by 205 window.
			jContentPane.setLayout(null);
			jLabel1.setBounds(new Rectangle(26, 26, 152, 25));
			jLabel1.setText("Subet Name");
			jLabel1.setForeground(java.awt.Color.black);
			jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			jLabel2.setBounds(new Rectangle(24, 68, 152, 25));
			jLabel2.setText("Group Name");
			jLabel2.setForeground(java.awt.Color.black);
			jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			jContentPane.add(getOKButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(jLabel2, null);
			jContentPane.add(getSubnetList(), null);
			jContentPane.add(getNewButton(), null);
			jContentPane.add(getBEAGroup(), null);
		}
		return jContentPane;
	}
}
