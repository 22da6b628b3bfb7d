/*
 * Shows a warning dialog with an icon, up to five centred message lines and OK and Cancel buttons,
 * and records the choice in JFrame1's static Answer flag: true for OK, false for Cancel. The
 * constructor builds the fixed-position layout while the dialog is hidden, fills in the title and
 * lines from its arguments and then shows the dialog itself, so with modal true it returns only
 * after the dialog has closed. The buttons answer to their action events, and SymMouse to a mouse
 * release over them; closing from the title bar answers false. addNotify enlarges the window once
 * by its insets and moves the dialog's direct children by the left and top insets.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class JWarningBox extends JDialog
{
	public JWarningBox(Frame parent,String Title, String msg1, String msg2, String msg3, String msg4, String msg5, boolean modal)
	{
		super(parent, modal);
		getContentPane().setLayout( null );
		setSize( 454, 175 );
		// The dialog stays hidden while the layout is built, and setVisible(false) skips the
		// centring branch.
		setVisible(false);

		JPanel1.setBorder( bevelBorder1 );
		imageIcon1 = new ImageIcon(JFrame1.CandleHome+"/images/warning.gif");
		JPanel1.setLayout( null );
		getContentPane().add( JPanel1 );
		JPanel1.setBackground(new Color( 204, 204, 204 ) );
		JPanel1.setBounds( 24, 12, 406, 112 );
		// JButton3 only carries the icon and has no listener, so clicking it does nothing.
		JButton3.setIcon( imageIcon1 );
		JButton3.setBorder( emptyBorder1 );
		JPanel1.add( JButton3 );
		JButton3.setBackground(new Color( 204, 204, 204 ) );
		JButton3.setBounds( 12, 18, 40, 40 );
		JPanel1.add( JWarn1 );
		JWarn1.setHorizontalTextPosition( SwingConstants.CENTER );
		JWarn1.setHorizontalAlignment( SwingConstants.CENTER );
		JWarn1.setBounds( 60, 12, 312, 16 );
		JPanel1.add( JWarn2 );
		JWarn2.setHorizontalTextPosition( SwingConstants.CENTER );
		JWarn2.setHorizontalAlignment( SwingConstants.CENTER );
		JWarn2.setBounds( 60, 30, 312, 16 );
		JPanel1.add( JWarn3 );
		JWarn3.setHorizontalTextPosition( SwingConstants.CENTER );
		JWarn3.setHorizontalAlignment( SwingConstants.CENTER );
		JWarn3.setBackground(new Color( 204, 204, 204 ) );
		JWarn3.setBounds( 60, 48, 312, 16 );
		JPanel1.add( JWarn5 );
		JWarn5.setHorizontalTextPosition( SwingConstants.CENTER );
		JWarn5.setHorizontalAlignment( SwingConstants.CENTER );
		JWarn5.setBounds( 24, 84, 358, 16 );
		JPanel1.add( JWarn4 );
		JWarn4.setHorizontalAlignment( SwingConstants.CENTER );
		JWarn4.setBounds( 24, 66, 358, 16 );
		JButton1.setText("OK");
		JButton1.setActionCommand("OK");
		JButton1.setBorder( bevelBorder2 );
		getContentPane().add( JButton1 );
		JButton1.setBounds( 128, 140, 60, 24 );
		JButton2.setText("Cancel");
		JButton2.setActionCommand("Cancel");
		JButton2.setBorder( bevelBorder2 );
		getContentPane().add( JButton2 );
		JButton2.setBounds( 266, 140, 60, 24 );

		// Mouse releases and button actions reach the handlers; closing the window from its title
		// bar leaves Answer at false.
		SymMouse aSymMouse = new SymMouse(this);
		JButton1.addMouseListener(aSymMouse);
		JButton2.addMouseListener(aSymMouse);
		ActionListener aSymAction = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (event.getSource() == JButton1) JButton1_mouseReleased(null);
				else if (event.getSource() == JButton2) JButton2_mouseReleased(null);
			}
		};
		JButton1.addActionListener(aSymAction);
		JButton2.addActionListener(aSymAction);
		JFrame1.Answer=false;

		setTitle(Title);
		JWarn1.setText(msg1);
		JWarn2.setText(msg2);
		JWarn3.setText(msg3);
		JWarn4.setText(msg4);
		JWarn5.setText(msg5);

		setVisible(true);

	}

	public void setVisible(boolean b)
	{
		if(b)
		{
			// center the dialog on the screen
			Dimension screenSize = getToolkit().getScreenSize();
			Rectangle rectSize = getBounds();
			// Example: on a 1024x768 screen a 454x175 dialog is placed at (285, 296), the odd half
			// pixel being dropped by integer division.
			setLocation((screenSize.width-rectSize.width)/2, (screenSize.height-rectSize.height)/2);
		} // if
		// On the first show the native peer is created inside super.setVisible, after the location
		// above was computed from the size before the insets were added.
		super.setVisible(b);
	} // setVisible


	boolean frameSizeAdjusted = false;

	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		// The guard stops a later addNotify, after dispose and a new show, from growing the window
		// or shifting the children a second time.
		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;

		// Adjust size of frame according to the insets
		Insets insets = getInsets();
		// Example: insets of 4, 23, 4, 4 (left, top, right, bottom) turn the 454x175 size into
		// 462x202.
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);

		// Shift all components by the insets

		Component[] comps = getComponents();

		for (int i = 0; i < comps.length; ++i)
		{
			Point p = comps[i].getLocation();
			// Each direct child of the dialog, not each child of its content pane, moves right by
			// the left inset and down by the top inset.
			p.translate( getInsets().left, getInsets().top );
			comps[i].setLocation(p);
		} // for
	} // addNotify

	JPanel JPanel1 = new JPanel();
	JButton JButton3 = new JButton();
	JLabel JWarn1 = new JLabel();
	JLabel JWarn2 = new JLabel();
	JLabel JWarn3 = new JLabel();
	JLabel JWarn5 = new JLabel();
	JLabel JWarn4 = new JLabel();
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED);
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
	EtchedBorder etchedBorder1 = new EtchedBorder();
	ImageIcon imageIcon1 = new ImageIcon();
	EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);

	class SymMouse extends MouseAdapter
	{
		JWarningBox adaptee;

		SymMouse(JWarningBox adaptee)
		{
			this.adaptee = adaptee;
		} // SymMouse

		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();
			// AWT delivers the release to the component that got the press, even if the pointer
			// has left it.
			if (!((Component) object).contains(event.getPoint()))
				return;
			if (object == adaptee.JButton1)
				adaptee.JButton1_mouseReleased(event);
			else if (object == adaptee.JButton2)
				adaptee.JButton2_mouseReleased(event);
		} // mouseReleased
	}

	/**
	 * OK hides and disposes the dialog before setting Answer to true.
	 */
	void JButton1_mouseReleased(MouseEvent event){
			setVisible(false);
			dispose();
			JFrame1.Answer=true;
		}

	/**
	 * Cancel sets Answer to false after the same hide and dispose.
	 */
	void JButton2_mouseReleased(MouseEvent event){
			setVisible(false);
			dispose();
			JFrame1.Answer=false;
		}


}
