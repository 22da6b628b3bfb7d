/*
 * Lets the user choose between no queue managers and up to eight named ones, exchanging the choice
 * through static fields of JFrame1. The constructor fills eight text fields from config file names
 * and sets the radio buttons and editability from JFrame1.numq_managers, then shows itself.
 * SymMouse forwards mouse releases to the handlers. Start stores "None" or the eight field texts
 * plus Answer = true; Cancel stores Answer = false. Both dispose the dialog, so a caller that
 * built it as modal can read JFrame1 after the constructor returns.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class JQManagers extends JDialog
{
  /**
   * start picks the button caption, Start when true and Stop when false, and modal is passed to
   * JDialog. The constructor ends by showing the dialog, so with modal true it does not return
   * until Start or Cancel hides it.
   */
  public  JQManagers( Frame parent, boolean start,  boolean modal)
  {
	super( parent, modal);
	setTitle("Specify Queue Managers");
	getContentPane().setLayout( null);
	setSize( 405,360);
	setVisible( false);
	JButtonGroupPanel1.setBorder(etchedBorder1);
	JButtonGroupPanel1.setLayout( null);
	getContentPane().add( JButtonGroupPanel1);
	JButtonGroupPanel1.setBounds(24,24,357,60);
	JRadioButton1.setText("  No Queue Manager");
	JRadioButton1.setActionCommand("  No Queue Manager");
	JRadioButton1.setSelected( true);
	JButtonGroupPanel1.add(JRadioButton1);
	JRadioButton1.setBounds(18,5,330,20);
	JRadioButton2.setText("  Specify one or more Queue Managers");
	JRadioButton2.setActionCommand("  Specify one or more Queue Managers");
	JButtonGroupPanel1.add(JRadioButton2);
	JRadioButton2.setBounds(18,32,330,20);
	JPanel1.setBorder(etchedBorder1);
	JPanel1.setLayout(null);
	getContentPane().add(JPanel1);
	JPanel1.setBounds(24,108,360,180);
	JTextField1.setBorder(bevelBorder2);
	JTextField1.setEditable(  false);
	JPanel1.add(JTextField1);
	JTextField1.setBounds(17,36,153,25);
	JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
	JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel1.setText("Queue Managers");
	JLabel1.setBorder(etchedBorder1);
	JPanel1.add(JLabel1);
	JLabel1.setBounds(0,0,130,20);
	JTextField2.setBorder(bevelBorder2);
	JTextField2.setEditable(  false);
	JPanel1.add(JTextField2);
	JTextField2.setBounds(17,70,153,25);
	JTextField3.setBorder(bevelBorder2);
	JTextField3.setEditable(  false);
	JPanel1.add(JTextField3);
	JTextField3.setBounds(17,108,153,25);
	JTextField4.setBorder(bevelBorder2);
	JTextField4.setEditable(  false);
	JPanel1.add(JTextField4);
	JTextField4.setBounds(17,142,153,25);
	JTextField5.setBorder(bevelBorder2);
	JTextField5.setEditable(  false);
	JPanel1.add(JTextField5);
	JTextField5.setBounds(190,36,153,25);
	JTextField6.setBorder(bevelBorder2);
	JTextField6.setEditable(  false);
	JPanel1.add(JTextField6);
	JTextField6.setBounds(190,70,153,25);
	JTextField7.setBorder(bevelBorder2);
	JTextField7.setEditable(  false);
	JPanel1.add(JTextField7);
	JTextField7.setBounds(190,108,153,25);
	JTextField8.setBorder(bevelBorder2);
	JTextField8.setEditable(  false);
	JPanel1.add(JTextField8);
	JTextField8.setBounds(190,142,153,25);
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

	SymMouse aSymMouse = new SymMouse(  this);
	JCancelBut.addMouseListener(aSymMouse);
	JRadioButton1.addMouseListener(aSymMouse);
	JRadioButton2.addMouseListener(aSymMouse);
	JStartBut.addMouseListener(aSymMouse);

	// Collect queue manager names from <CandleHome>/config/*_mq_<name>.cfg
	File f = new File( JFrame1.CandleHome + fs + "config");
	int numq_managers = 0;
	String[] s = null;
	int j = 0;
	int k = 0;
	s = f.list();
	// A name counts only if "_mq_" appears after the first character and ".cfg" is present; the
	// text between them is taken. For example, "x_mq_QM1.cfg" gives j = 1, k = 8 and the name
	// "QM1". s is null when the directory cannot be listed, which skips the loop.
	for (int i = 0; s != null && i < s.length; i++)
	{
	  j = s[i].indexOf("_mq_");
	  if ( j > 0)
	  {
		k = s[i].indexOf(".cfg");
		if ( k > 0)
		  JFrame1.q_managers[numq_managers++] = s[i].substring( j+4 , k);
		// Stops after the eighth name because there are only eight fields; JFrame1.q_managers
		// needs at least eight slots.
		if (numq_managers > 7)
		  break;
	  }
	}
	// Blanks the remaining slots so each of the eight holds a string before the fields are filled
	// from them.
	if (numq_managers < 8)
	{
	for (int i = numq_managers;i < 8;i++)
	  JFrame1.q_managers[i] = "";
	}
	JTextField1.setText( JFrame1.q_managers[0]);
	JTextField2.setText( JFrame1.q_managers[1]);
	JTextField3.setText( JFrame1.q_managers[2]);
	JTextField4.setText( JFrame1.q_managers[3]);
	JTextField5.setText( JFrame1.q_managers[4]);
	JTextField6.setText( JFrame1.q_managers[5]);
	JTextField7.setText( JFrame1.q_managers[6]);
	JTextField8.setText( JFrame1.q_managers[7]);

	if (  start != true)
	{
	  JStartBut.setText("Stop");
	}
	// "None" marks the no-queue-manager choice; any other value selects the list option and
	// unlocks the fields.
	if ( JFrame1.numq_managers.equals("None") )
	{
	  JRadioButton1.setSelected( true);
	  JRadioButton2.setSelected( false);
	  JTextField1.setEditable(  false);
	  JTextField2.setEditable(  false);
	  JTextField3.setEditable(  false);
	  JTextField4.setEditable(  false);
	  JTextField5.setEditable(  false);
	  JTextField6.setEditable(  false);
	  JTextField7.setEditable(  false);
	  JTextField8.setEditable(  false);
	}
	else
	{
	  JRadioButton1.setSelected( false);
	  JRadioButton2.setSelected( true);
	  JTextField1.setEditable(  true);
	  JTextField2.setEditable(  true);
	  JTextField3.setEditable(  true);
	  JTextField4.setEditable(  true);
	  JTextField5.setEditable(  true);
	  JTextField6.setEditable(  true);
	  JTextField7.setEditable(  true);
	  JTextField8.setEditable(  true);
	}
	setVisible( true);
  }

	/**
	 * Centres the dialog on the screen before showing it; the constructor's final setVisible(true)
	 * goes through here.
	 */
	public void setVisible( boolean b)
	{
		if (b)
		{
			Dimension d = getToolkit().getScreenSize();
			Rectangle r = this.getBounds();
			setLocation( (d.width - r.width) / 2, (d.height - r.height) / 2);
		}
		super.setVisible( b);
	}

	boolean frameSizeAdjusted = false;

	/**
	 * Adds the window insets to the designed 405x360 size once the peer exists, and only on the
	 * first call.
	 */
	public void addNotify()
	{
		Dimension size = getSize();

		super.addNotify();
		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;

		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width,
					 insets.top + insets.bottom + size.height);
	}

	EtchedBorder etchedBorder1 = new EtchedBorder( EtchedBorder.RAISED);
	/**
	 * Platform path separator used to build the config directory path.
	 */
	static private String fs = File.separator;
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
	BevelBorder bevelBorder1 = new BevelBorder( BevelBorder.RAISED);
	JButton JCancelBut = new JButton();
	BevelBorder bevelBorder2 = new BevelBorder( BevelBorder.LOWERED);

	/**
	 * Dispatches mouse releases by comparing the event source with the dialog's buttons and radio
	 * buttons.
	 */
	static class SymMouse extends MouseAdapter 
	{
		private final JQManagers adaptee;
		 SymMouse(  JQManagers adaptee) 
		 {
			this.adaptee = adaptee;
		 }    
		 public void mouseReleased(  MouseEvent event) 
		 {      
		 	Object object = event.getSource();
		 	if ( object == adaptee.JCancelBut) 
		 	{        
		 		adaptee.JCancelBut_mouseReleased(  event);
		 	}  	
		 	else if ( object == adaptee.JRadioButton1) 
		 	{        
		 		adaptee.JRadioButton1_mouseReleased(  event);
		 	}
		 	else if ( object == adaptee.JRadioButton2) 
		 	{        
		 		adaptee.JRadioButton2_mouseReleased(  event);
		 	}
			else if ( object == adaptee.JStartBut) 
			{        
		 		adaptee.JStartBut_mouseReleased(  event);
		 	}
		 }  
	}

  /**
   * Answer = false tells the caller the dialog was cancelled; numq_managers is not touched, and
   * q_managers keeps what the constructor's scan put there.
   */
  void JCancelBut_mouseReleased( MouseEvent event)
  {
	JFrame1.Answer = false;
	setVisible( false);
        dispose();
  }

  /**
   * Locks the eight fields when the first option is clicked; their text stays but Start ignores it
   * while this option is selected.
   */
  void JRadioButton1_mouseReleased( MouseEvent event)
  {
	JTextField1.setEditable(  false);
	JTextField2.setEditable(  false);
	JTextField3.setEditable(  false);
	JTextField4.setEditable(  false);
	JTextField5.setEditable(  false);
	JTextField6.setEditable(  false);
	JTextField7.setEditable(  false);
	JTextField8.setEditable(  false);
	repaint();
  }

	/**
	 * Unlocks the eight fields and moves focus to the first so the user can type names at once.
	 */
	void JRadioButton2_mouseReleased( MouseEvent event)
	{
		JTextField1.setEditable(  true);
		JTextField2.setEditable(  true);
		JTextField3.setEditable(  true);
		JTextField4.setEditable(  true);
		JTextField5.setEditable(  true);
		JTextField6.setEditable(  true);
		JTextField7.setEditable(  true);
		JTextField8.setEditable(  true);
		JTextField1.requestFocus();
		repaint();
	}

	/**
	 * Writes the choice back: "None" for the first option, otherwise an empty numq_managers and
	 * the eight field texts in field order, blanks included. Answer = true marks confirmation.
	 */
	void JStartBut_mouseReleased( MouseEvent event)
	{	
	  if ( JRadioButton1.isSelected() )
	  {
		JFrame1.numq_managers = "None";
	  }
	  else
	  {
		JFrame1.numq_managers = "";
		JFrame1.q_managers[0] = JTextField1.getText();
	    JFrame1.q_managers[1] = JTextField2.getText();
	    JFrame1.q_managers[2] = JTextField3.getText();
	    JFrame1.q_managers[3] = JTextField4.getText();
	    JFrame1.q_managers[4] = JTextField5.getText();
	    JFrame1.q_managers[5] = JTextField6.getText();
	    JFrame1.q_managers[6] = JTextField7.getText();
	    JFrame1.q_managers[7] = JTextField8.getText();
	  }
	  JFrame1.Answer = true;
	  setVisible( false);
	  dispose();
	}
}
