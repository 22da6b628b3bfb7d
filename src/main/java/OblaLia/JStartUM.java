/*
 * Shows a dialog with two check boxes and Start/Cancel buttons, and reports the choice by setting
 * the static StartUM and StartCI flags on JFrame1 before disposing itself. The constructor places
 * every control at fixed pixel positions, routes all four controls through one
 * InternalActionListener, and shows the dialog as its last step, so when modal is true the
 * constructor does not return until the dialog closes. Start stays disabled until at least one box
 * is ticked. addNotify grows the window once by its insets, so the fixed sizes describe the
 * content area.
 */
package OblaLia;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class JStartUM extends JDialog
{
	public JStartUM( Frame parent, boolean bFlag, boolean modal )
	{
		// The component fields further down are built by their initializers, which run right after
		// this super call and before the rest of the body, so they are never null here.
		super( parent , modal);

		setTitle("Start Universal Agent");
		// With a null layout the setBounds calls alone place each control, and nothing moves or
		// resizes them if the dialog changes size.
		getContentPane().setLayout( null );
		setSize( 405, 218 );
		JPanel1.setBorder( etchedBorder1 );
		JPanel1.setLayout( null );
		getContentPane().add( JPanel1 );
		JPanel1.setBounds( 45, 60, 315, 71 );
		JCheckUM.setText("Universal Agent");
		JPanel1.add( JCheckUM );
		JCheckUM.setBounds( 24, 12, 281, 19 );
		JCheckCI.setText("Console Interface");
		JPanel1.add( JCheckCI );
		JCheckCI.setBounds( 24, 36, 279, 20 );
		JLabel1.setHorizontalTextPosition( SwingConstants.CENTER );
		JLabel1.setHorizontalAlignment( SwingConstants.CENTER );
		JLabel1.setText("Select processes to start");
		getContentPane().add( JLabel1 );
		JLabel1.setBounds( 87, 24, 230, 28 );
		JStartBut.setText("Start");
		JStartBut.setBorder( bevelBorder1 );
		getContentPane().add( JStartBut );
		JStartBut.setBounds( 84, 156, 72, 24 );
		JCancelBut.setText("Cancel");
		JCancelBut.setBorder( bevelBorder1 );
		getContentPane().add( JCancelBut );
		JCancelBut.setFont(new Font("Dialog", Font.PLAIN, 12));
		JCancelBut.setBounds( 249, 156, 72, 24 );

		InternalActionListener association = new InternalActionListener();
		JStartBut.addActionListener(association);
		JCancelBut.addActionListener(association);
		JCheckUM.addActionListener(association);
		JCheckCI.addActionListener(association);

		// Both boxes start unticked, so Start begins disabled, and only the check-box handlers
		// turn it back on.
		JStartBut.setEnabled(false);

		JCheckCI.setSelected(false);
		JCheckUM.setSelected(false);
		// When bFlag is true only the Console Interface box can be ticked, so only that box can
		// enable Start.
		if (bFlag==true) JCheckUM.setEnabled(false);

		setVisible(true);
	} // JStartUM


    public void setVisible(boolean b)
    {
            if(b)
			{
					// center the dialog on the screen
					Dimension screenSize = getToolkit().getScreenSize();
					Rectangle rectSize = getBounds();
					// Example: on a 1024x768 screen a 405x218 dialog is placed at (309, 275).
					setLocation((screenSize.width-rectSize.width)/2, (screenSize.height-rectSize.height)/2);
			} // if
            super.setVisible(b);
    } // setVisible

	boolean frameSizeAdjusted = false;

	public void addNotify()
	{
		// The size is read before super.addNotify creates the native peer, because the insets are
		// only known once the peer exists.
		Dimension size = getSize();
		super.addNotify();

		// The flag limits the growth to one time, so a later addNotify after dispose and a new
		// show does not enlarge the dialog again.
		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;

		// Adjust size of frame according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
	} // addNotify

	JPanel JPanel1 = new JPanel();
	JCheckBox JCheckUM = new JCheckBox();
	JCheckBox JCheckCI = new JCheckBox();
	EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
	JLabel JLabel1 = new JLabel();
	JButton JStartBut = new JButton();
	JButton JCancelBut = new JButton();
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);

	class InternalActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == JStartBut)
				JStartBut_action();
			else if (object == JCancelBut)
				JCancelBut_action();
			else if (object == JCheckUM)
				JCheckUM_action();
			else if (object == JCheckCI)
				JCheckCI_action();	
		} // actionPerformed
	}

	void JStartBut_action()
	{
		// Both flags are cleared first, so an unticked box always reports false whatever an
		// earlier run left in them.
		JFrame1.StartUM=false;
		JFrame1.StartCI=false;
		if (JCheckCI.isSelected()==true) JFrame1.StartCI=true;	
		if (JCheckUM.isSelected()==true) JFrame1.StartUM=true;
		dispose();
	} // JStartBut_action

	void JCancelBut_action()
	{
		// Cancel reports that neither process should start.
		JFrame1.StartUM=false;
		JFrame1.StartCI=false;
		dispose();
	} // JCancelBut_action

	void JCheckUM_action()
	{
		// Both boxes share this rule: Start is enabled exactly when at least one of them is
		// ticked.
		if ((JCheckCI.isSelected()==false) && (JCheckUM.isSelected()==false))
			JStartBut.setEnabled(false);
		else
			JStartBut.setEnabled(true);


	} // JCheckUM_action

	void JCheckCI_action()
	{
		if ((JCheckCI.isSelected()==false) && (JCheckUM.isSelected()==false))
			JStartBut.setEnabled(false);
		else
			JStartBut.setEnabled(true);

	
	} // JCheckCI_action

} // JStartUM
