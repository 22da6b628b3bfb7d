/*
 * Shows a warning dialog with an icon, one message in a JWrappingLabel, a second single-line
 * message, and OK and Cancel buttons whose mouse release sets JFrame1's static Answer to true or
 * false. The constructor builds the fixed layout while hidden, fills in the title and both texts,
 * and then shows the dialog, so a modal one blocks the caller until it closes. Centring in
 * setVisible and the one-time inset adjustment in addNotify follow the same steps as the five-line
 * JWarningBox.
 */
package OblaLia;

import com.candle.JWrappingLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class JWarningBoxWrap extends JDialog
{
	public JWarningBoxWrap(Frame parent,String Title, String msg1, String msg2, boolean modal)
	{
		super(parent, modal);
		getContentPane().setLayout( null );
		setSize( 454, 175 );
		setVisible(false);

		JPanel1.setBorder( bevelBorder1 );
		// The icon path is built from JFrame1.CandleHome. The icon only decorates JButton3, which
		// has no listener.
		imageIcon1 = new ImageIcon(JFrame1.CandleHome+"/images/warning.gif");
		JPanel1.setLayout( null );
		getContentPane().add( JPanel1 );
		JPanel1.setBackground(new Color( 204, 204, 204 ) );
		JPanel1.setBounds( 24, 12, 406, 112 );
		JButton3.setIcon( imageIcon1 );
		JButton3.setBorder( emptyBorder1 );
		JPanel1.add( JButton3 );
		JButton3.setBackground(new Color( 204, 204, 204 ) );
		JButton3.setBounds( 12, 18, 40, 40 );
		JPanel1.add( JWrappingLabel1 );
		JWrappingLabel1.setForeground(new Color( 102, 102, 153 ) );
		JWrappingLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
		JWrappingLabel1.setBounds( 72, 24, 329, 56 );
		JLabel1.setHorizontalTextPosition( SwingConstants.CENTER );
		JLabel1.setHorizontalAlignment( SwingConstants.CENTER );
		// This placeholder is always replaced by msg2 before the dialog is shown.
		JLabel1.setText("jlabel");
		JPanel1.add( JLabel1 );
		JLabel1.setBounds( 24, 84, 358, 16 );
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
		// Mouse releases and button actions reach the handlers; closing from the title bar
		// leaves Answer at false.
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
		JLabel1.setText(msg2);
		// A veto on setText is swallowed, so the dialog still appears even if msg1 was refused.
		try{JWrappingLabel1.setText(msg1);} catch (PropertyVetoException ec){}

		setVisible(true);

	}

	public void setVisible(boolean b)
	{
		if(b)
		{
			// center the dialog on the screen
			Dimension screenSize = getToolkit().getScreenSize();
			Rectangle rectSize = getBounds();
			// Example: on a 1280x1024 screen the 454x175 dialog lands at (413, 424).
			setLocation((screenSize.width-rectSize.width)/2, (screenSize.height-rectSize.height)/2);
		} // if
		super.setVisible(b);
	} // setVisible


	boolean frameSizeAdjusted = false;

	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		if (frameSizeAdjusted)
			return;
		// The flag makes the inset growth and the shift happen only on the first addNotify, not
		// again after dispose and a new show.
		frameSizeAdjusted = true;

		// Adjust size of frame according to the insets
		Insets insets = getInsets();
		// Example: insets of 3, 20, 3, 3 (left, top, right, bottom) turn 454x175 into 460x198.
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);

		// Shift all components by the insets

		Component[] comps = getComponents();

		for (int i = 0; i < comps.length; ++i)
		{
			Point p = comps[i].getLocation();
			// Each direct child of the dialog is moved right by the left inset and down by the top
			// inset.
			p.translate( getInsets().left, getInsets().top );
			comps[i].setLocation(p);
		} // for
	} // addNotify

	JPanel JPanel1 = new JPanel();
	JButton JButton3 = new JButton();
	JWrappingLabel JWrappingLabel1 = new JWrappingLabel();
	JLabel JLabel1 = new JLabel();
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED);
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
	EtchedBorder etchedBorder1 = new EtchedBorder();
	ImageIcon imageIcon1 = new ImageIcon();
	EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);

	class SymMouse extends MouseAdapter
	{
		JWarningBoxWrap adaptee;

		SymMouse(JWarningBoxWrap adaptee)
		{
			this.adaptee = adaptee;
		} // SymMouse

		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();
			// The release goes to the button that received the press, even if the pointer has left
			// it.
			if (!((Component) object).contains(event.getPoint()))
				return;
			if (object == adaptee.JButton1)
				adaptee.JButton1_mouseReleased(event);
			else if (object == adaptee.JButton2)
				adaptee.JButton2_mouseReleased(event);
		} // mouseReleased
	}

	void JButton1_mouseReleased(MouseEvent event){
			setVisible(false);
			dispose();
			JFrame1.Answer=true;
		}

	void JButton2_mouseReleased(MouseEvent event){
			setVisible(false);
			dispose();
			JFrame1.Answer=false;
		}


}
