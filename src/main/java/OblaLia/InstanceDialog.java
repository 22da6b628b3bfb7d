package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/******************************************************************************
 * InstanceDialog is a dialog box where ITM agent instances are selected
 * for the given operation.
 ******************************************************************************
 */
public class InstanceDialog extends JDialog implements Constants
{
	public InstanceDialog (Frame parent, String[] instances, String title, String operation)
	{
		super (parent, true);
		setTitle (operation + " " + title);
		setResizable (false);
		getContentPane().setLayout(null);
		setSize(400, 265);
		setVisible(false);
		JButton1.setText(operation + " Agent");
		JButton1.setActionCommand("OK  ");
		JButton1.setBorder(bevelBorder1);
		JButton1.setEnabled (false);
		getContentPane().add(JButton1);
		JButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
		JButton1.setBounds(80, 222, 80, 24);
		JButton3.setText("Cancel");
		JButton3.setActionCommand("Help  ");
		JButton3.setBorder(bevelBorder1);
		getContentPane().add(JButton3);
		JButton3.setFont(new Font("Dialog", Font.PLAIN, 12));
		JButton3.setBounds(240, 222, 80, 24);
		JScrollPane1.setAlignmentX(1.0F);
		JScrollPane1.setOpaque(true);
		getContentPane().add(JScrollPane1);
		JScrollPane1.setBounds(12, 35, 376, 172);
		JList1.setSelectionForeground(java.awt.Color.black);
		JList1.setSelectionBackground(new Color(204, 204, 255));
		JScrollPane1.getViewport().add(JList1);
		JList1.setBounds(0, 0, 373, 169);
		JLabel1.setText("Select Instances :");
		getContentPane().add(JLabel1);
		JLabel1.setBounds(12, 12, 252, 24);
		SymMouse aSymMouse = new SymMouse(this);
		JButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) { JButton1_mouseReleased(null); }
		});
		JButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) { JButton3_mouseReleased(null); }
		});
		JList1.addMouseListener(aSymMouse);

		JList1.setListData(instances);

		setVisible(true);
	}

    /**
     * This method overrides the base class's setVisible() method.
     * It simply centers this dialog on the screen.
     */
    public void setVisible(boolean isIt)
    {
		if (isIt) {
			Dimension scrSize = this.getToolkit().getScreenSize();
			Rectangle myBounds = getBounds();
			this.setLocation((scrSize.width - myBounds.width)/2, (scrSize.height - myBounds.height)/2);
		}
		super.setVisible(isIt);
    }

	/**
	 * Adjusts the frame size when a menu bar is present. When a menu bar
	 * is present,  pack() will not give the proper dimensions.
	 * This version will take this into account.
	 */
	public void addNotify()
    {
		// Record the size of the window prior to calling parents addNotify.
		Dimension size = getSize();
	
		super.addNotify();
	
		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;
	
		// Adjust size of frame according to the insets and menu bar
		Insets insets = getInsets() ;
		JMenuBar menuBar = getRootPane().getJMenuBar() ;
		int menuBarHeight = 0 ;
		if ( menuBar != null )
			menuBarHeight = menuBar.getPreferredSize().height ;
		setSize( insets.left + insets.right + size.width,
			insets.top + insets.bottom + size.height + menuBarHeight);
	}
	// Used by addNotify
	boolean frameSizeAdjusted = false;
	Color bevelColor1 = new Color(101, 102, 101);

	// The GUI
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);
	EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
	JButton JButton1 = new JButton();
	JButton JButton3 = new JButton();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JLabel JLabel1 = new JLabel();
	BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED, null, bevelColor1, null, null);

	/**
	 * A class to sort requests from the UI
	 */
	static class SymMouse extends java.awt.event.MouseAdapter
    {
		private final InstanceDialog owner;

		SymMouse(InstanceDialog owner)
		{
			this.owner = owner;
		}

        public void mousePressed(java.awt.event.MouseEvent event)
		{
	    	Object object = event.getSource();
	    	if (object == owner.JList1)
			{
                owner.JList1_mousePressed(event);
	    	}
		}

        public void mouseReleased(java.awt.event.MouseEvent event)
		{
	    	Object object = event.getSource();
	    	if (object == owner.JButton1)
			{
                owner.JButton1_mouseReleased(event);
	    	}
	    	else if (object == owner.JButton3)
			{
                owner.JButton3_mouseReleased(event);
	    	}
		}
	}

	// Button1: OK
	void JButton1_mouseReleased(MouseEvent event)
    {
		JFrame1.Answer = true;
		// Collect the selected instances
		int[] selections = (int[]) JList1.getSelectedIndices();
                int len = selections.length;
		JFrame1.instances = new String[len];
		for (int i=0; i<len; i++)
		{
			JFrame1.instances[i] = (String) JList1.getModel().getElementAt (selections[i]);
		}
		dispose();
	}

	// Button3:CANCEL
	void JButton3_mouseReleased(MouseEvent event)
    {
		JFrame1.Answer = false;
		dispose();
	}

	void JList1_mousePressed(MouseEvent event)
    {
		JButton1.setEnabled (!JList1.isSelectionEmpty());
	}

} // class InstanceDialog
