/*
 * Dialog that asks whether to use no instance or one named instance, and writes the answer into
 * static fields of JFrame1. The constructor builds an absolute layout, chooses the preselected
 * radio button from JFrame1.numq_managers and then shows the dialog. For a modal dialog the
 * constructor therefore returns only after the dialog is hidden. One SymMouse routes mouse
 * releases from the two buttons and the two radio buttons to the handler methods. These either
 * toggle the name field or store the result and dispose the dialog.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class JCJInstance extends javax.swing.JDialog
{
    /**
     * Used to build the path of the bin directory under JFrame1.CandleHome.
     */
    private static String fs=File.separator;    // File separator

/**
 * JCJInstance constructor. The dialog's modality is taken from the modal argument.
 * @param parent java.awt.Frame
 */
public JCJInstance(java.awt.Frame parent ,boolean modal, boolean selectOne)
{
    super(parent ,modal);
    setTitle("Specify Tivoli Enterprise Portal Instance");
    getContentPane().setLayout(null);
    setSize(405,360);
    setVisible(false);
    // The component fields declared further down are initialised after super returns and before
    // this body runs, so they are already set here.
    JButtonGroupPanel1.setBorder(etchedBorder1);
    JButtonGroupPanel1.setLayout(null);
    getContentPane().add(JButtonGroupPanel1);
    JButtonGroupPanel1.setBounds(24,24,357,60);
    JRadioButton1.setText("  No TEP Instance");
    JRadioButton1.setActionCommand("  No CNP Instance");
    JRadioButton1.setSelected(true);
    JButtonGroupPanel1.add(JRadioButton1);
    JRadioButton1.setBounds(18,5,330,20);
    JRadioButton2.setText("  Specify one TEP Instance");
    JRadioButton2.setActionCommand("  Specify one CNP Instance");
    JButtonGroupPanel1.add(JRadioButton2);
    JRadioButton2.setBounds(18,32,330,20);
    JPanel1.setBorder(etchedBorder1);
    JPanel1.setLayout(null);
    getContentPane().add(JPanel1);
    JPanel1.setBounds(24,108,360,180);
    JTextField1.setBorder(bevelBorder2);
    JTextField1.setEditable(false);
    JPanel1.add(JTextField1);
    JTextField1.setBounds(30,80,153,25);
    JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel1.setText("Enter TEP Instance Name:");
    JLabel1.setBorder(etchedBorder1);
    JPanel1.add(JLabel1);
    JLabel1.setBounds(30,30,330,20);
    JStartBut.setText("Start");
    JStartBut.setActionCommand("Start");
    JStartBut.setBorder(bevelBorder1);
    getContentPane().add(JStartBut);
    JStartBut.setBounds(82,300,72,24);
    JCancelBut.setText("Cancel");
    JCancelBut.setActionCommand("Cancel");
    JCancelBut.setBorder(bevelBorder1);
    getContentPane().add(JCancelBut);
    JCancelBut.setBounds(255,300,72,24);
    // Mouse listener
    SymMouse aSymMouse = new SymMouse(this);
    JCancelBut.addMouseListener(aSymMouse);
    JRadioButton1.addMouseListener(aSymMouse);
    JRadioButton2.addMouseListener(aSymMouse);
    JStartBut.addMouseListener(aSymMouse);
    int i=0; int j=0; int k=0;
    File new_dir=new File(JFrame1.CandleHome + fs + "bin");

    new_dir.list();
    // "None" means no instance. Any other value preselects the second button and makes the name
    // field editable, matching what JStartBut_mouseReleased writes back.
    if(JFrame1.numq_managers.equals("None"))
      {
      JRadioButton1.setSelected(true);
      JRadioButton2.setSelected(false);
      JTextField1.setEditable(false);
      JLabel1.setEnabled(false);
      }
    else
      {
      JRadioButton1.setSelected(false);
      JRadioButton2.setSelected(true);
      JTextField1.setEditable(true);
      JLabel1.setEnabled(true);
      }
    // For a modal dialog this call blocks until the dialog is hidden, so JFrame1.Answer is already
    // set when the constructor returns.
    setVisible(true);
 }
//Center JDialog
    public void setVisible(boolean b) {
        if(b) {
            Dimension size = getToolkit().getScreenSize();
            Rectangle abounds = getBounds();
            setLocation((size.width - abounds.width) / 2,
            (size.height - abounds.height) / 2);
        }
        super.setVisible(b);
   }

	boolean frameSizeAdjusted = false;
	public void addNotify() {
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		// The flag makes sure the inset padding is added only once, even if the dialog becomes
		// displayable again.
		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;

		// Adjust size of frame according to the insets
		Insets insets = getInsets();
		// Grows the window so the content keeps its designed size; e.g. insets of 8 left, 8 right,
		// 31 top and 8 bottom turn 405x360 into 421x399.
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
	}
	
	EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
	JButtonGroupPanel JButtonGroupPanel1 = new JButtonGroupPanel();
	JRadioButton JRadioButton1 = new JRadioButton();
	JRadioButton JRadioButton2 = new JRadioButton();
	JPanel JPanel1 = new JPanel();
	JTextField JTextField1 = new JTextField();
	JLabel JLabel1 = new JLabel();
	JTextField JTextField2 = new JTextField();
        JTextField JTextField3 = new JTextField();
        JTextField JTextField4 = new JTextField();
        JTextField JTextField5 = new JTextField();
        JTextField JTextField6 = new JTextField();
        JTextField JTextField7 = new JTextField();
        JTextField JTextField8 = new JTextField();
	JButton JStartBut = new JButton();
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
	JButton JCancelBut = new JButton();
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);

class SymMouse extends java.awt.event.MouseAdapter
{
    private final JCJInstance adaptee;

    SymMouse(JCJInstance t)
    {
        adaptee = t;
    }

    public void mouseReleased(java.awt.event.MouseEvent event)
    {
        // The event source is compared by identity with the dialog's components, and releases from
        // any other source are ignored.
        Object object = event.getSource();
        if (object == adaptee.JCancelBut)
        {
            JCancelBut_mouseReleased(event);
        }
        else if (object == adaptee.JRadioButton1)
        {
            JRadioButton1_mouseReleased(event);
        }
        else if (object == adaptee.JRadioButton2)
        {
            JRadioButton2_mouseReleased(event);
        }
        else if (object == adaptee.JStartBut)
        {
            JStartBut_mouseReleased(event);
        }
    }
}
void JCancelBut_mouseReleased(java.awt.event.MouseEvent event)
{
    // Answer=false marks the dialog as cancelled, and numq_managers is left unchanged.
    JFrame1.Answer=false;
    setVisible(false);
    dispose();
}
void JRadioButton1_mouseReleased(java.awt.event.MouseEvent event)
{
        JTextField1.setEditable(false);
        JLabel1.setEnabled(false);
	repaint();
}
void JRadioButton2_mouseReleased(java.awt.event.MouseEvent event)
{
        JTextField1.setEditable(true);
        JLabel1.setEnabled(true);
        // Focus moves to the name field so the name can be typed straight away.
        JTextField1.requestFocus();
	repaint();
}
void JStartBut_mouseReleased(java.awt.event.MouseEvent event)
{
        if(JRadioButton1.isSelected())
            {
            // Start writes "None" for no instance. For a named instance it writes an empty
            // numq_managers and puts the typed name in q_managers[0], which must already have at
            // least one slot.
            JFrame1.numq_managers="None";
            }
        else
            {
            JFrame1.numq_managers="";
            JFrame1.q_managers[0]=JTextField1.getText();
            }
        // Answer=true marks a confirmed choice before the dialog is hidden and disposed.
        JFrame1.Answer=true;
        setVisible(false);
        dispose();
}
}
