/*
 * Dialog listing existing configurations that lets the user either pick one or tick a check box
 * and type a new system name, then reports the choice through shared fields on JFrame1. SymMouse
 * routes mouse presses and releases from the list, the two buttons and the check box to handler
 * methods. The Configure button starts disabled and is enabled by a press on the list or by
 * ticking the box; list_picked remembers a list press so that unticking does not disable the
 * button again. On Configure, PStoConfig receives the name, NewPSConfig tells which path was used,
 * and Answer becomes true; Cancel leaves Answer false.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class jconfig_PSlist extends JDialog implements Constants {
    public Frame config_ps_parent;
    /**
     * Set by any press on the list and never cleared, so it stays true even if that press selected
     * nothing.
     */
    public boolean list_picked = false;

    public jconfig_PSlist(Frame parent, String[] configs, boolean modal) {
        super(parent, modal);
        // Reset so the caller sees false unless Configure completes.
        JFrame1.Answer = false;
        config_ps_parent = parent;
        setTitle("Configured PeopleSoft agents");
        setResizable(false);
        getContentPane().setLayout(null);
        setSize(400,408);
        setVisible(false);
        JButton1.setText("Configure");
        JButton1.setActionCommand("OK  ");
        JButton1.setBorder(bevelBorder3);
        // Stays disabled until the list is pressed or the check box is ticked; see
        // JList1_mousePressed and JCheckBox1_mouseReleased.
        JButton1.setEnabled(false);
        getContentPane().add(JButton1);
        JButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
        JButton1.setBounds(80,345,80,24);
        JButton3.setText("Cancel");
        JButton3.setActionCommand("Help  ");
        JButton3.setBorder(bevelBorder3);
        getContentPane().add(JButton3);
        JButton3.setFont(new Font("Dialog", Font.PLAIN, 12));
        JButton3.setBounds(240,345,80,24);
        JScrollPane1.setAlignmentX(1.0F);
        JScrollPane1.setOpaque(true);
        getContentPane().add(JScrollPane1);
        JScrollPane1.setBounds(12,35,376,172);
        JList1.setSelectionForeground(Color.black);
        JList1.setSelectionBackground(new Color(204,204,255));
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedValue yields the one chosen
        // name.
        JList1.setSelectionMode(0);
        JScrollPane1.getViewport().add(JList1);
        JList1.setBounds(0,0,373,169);
        JLabel1.setText("Select PeopleSoft configuration to change :");
        getContentPane().add(JLabel1);
        JLabel1.setBounds(12,12,350,24);
        JPanel1.setBorder(etchedBorder1);
        JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBounds(12,228,372,96);
        JCheckBox1.setText("  Create new configuration");
        JCheckBox1.setActionCommand("  Create new configuration");
        JPanel1.add(JCheckBox1);
        JCheckBox1.setBounds(12,12,337,24);
        JTextField1.setBorder(bevelBorder2);
        JPanel1.add(JTextField1);
        JTextField1.setBounds(204,52,40,22);
        JLabel2.setText("  Enter System Name :");
        JPanel1.add(JLabel2);
        JLabel2.setBounds(30,48,156,27);
        SymMouse aSymMouse = new SymMouse(this);
        JButton1.addMouseListener(aSymMouse);
        JButton3.addMouseListener(aSymMouse);
        JList1.addMouseListener(aSymMouse);
        JCheckBox1.addMouseListener(aSymMouse);
        JScrollPane1.setBackground(new Color(224,224,224));
        // The new-name field and its label start inactive and are enabled only while the check box
        // is ticked.
        JTextField1.setEditable(false);
        JCheckBox1.setSelected(false);
        JLabel2.setEnabled(false);

        // The list shows the caller's array as given; its entries are what PStoConfig receives on
        // the pick path.
        JList1.setListData(configs);

        // With modal true this blocks until the dialog is disposed, after which the caller reads
        // the JFrame1 fields.
        setVisible(true);
	}
	
	
	/**
	 * Presses are routed only for the list, so Configure is enabled as soon as the mouse goes down
	 * there; releases are routed for both buttons and the check box.
	 */
	static class SymMouse extends MouseAdapter {
	    private final jconfig_PSlist adaptee;

	    SymMouse(jconfig_PSlist adaptee) {
	        this.adaptee = adaptee;
	    }
	    public void mousePressed(MouseEvent event) {
	        Object object = event.getSource();
	        if (object == adaptee.JList1)
	            adaptee.JList1_mousePressed(event);
	    }
	    
	    public void mouseReleased(MouseEvent event) {
	        Object object = event.getSource();
	        if (object == adaptee.JButton1)
	            adaptee.JButton1_mouseReleased(event);
	        else if (object == adaptee.JButton3)
	            adaptee.JButton3_mouseReleased(event);
	        else if (object == adaptee.JCheckBox1)
	            adaptee.JCheckBox1_mouseReleased(event);
	    }
	}
	
	/**
	 * Centres the window on the screen each time it is shown, e.g. 400x408 on a 1920x1080 screen
	 * goes to (760, 336).
	 */
	public void setVisible( boolean b) {
        if(b) {
	        Dimension d1 = getToolkit().getScreenSize();
	        Rectangle  r = getBounds();
	        setLocation( (d1.width - r.width) / 2, (d1.height - r.height) / 2);
        }
	    super.setVisible(b);
	}
	
	/**
	 * Grows the window once by its insets and any menu bar, measured after the peer exists, so the
	 * 400x408 content area keeps its designed size.
	 */
	public void addNotify() {
	    // Record the size of the window prior to calling parents addNotify.
	    Dimension size = getSize();
	    super.addNotify();
	    if ( frameSizeAdjusted )
	        return;
	    frameSizeAdjusted = true;
	    // Adjust size of frame according to the insets and menu bar
	    Insets   insets = getInsets();
	    JMenuBar menuBar = getRootPane().getJMenuBar();
	    int menuBarHeight = 0;
	    if ( menuBar != null )
	        menuBarHeight = menuBar.getPreferredSize().height;
	    setSize(insets.left + insets.right + size.width,
	            insets.top + insets.bottom + size.height + menuBarHeight);
	}
	
	
	// Variables declaration - do not modify
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED, null, Color.black, null, null);
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED, null, Color.black, null, null);
	EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
	JButton JButton1 = new JButton();
	JButton JButton3 = new JButton();
	JScrollPane JScrollPane1 = new JScrollPane();
	JList JList1 = new JList();
	JLabel JLabel1 = new JLabel();
	BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);
	JPanel JPanel1 = new JPanel();
	JCheckBox JCheckBox1 = new JCheckBox();
	JTextField JTextField1 = new JTextField();
	JLabel JLabel2 = new JLabel();
	boolean frameSizeAdjusted = false;	// End of variables declaration
	
	/**
	 * The check box decides the path: when it is ticked the typed text becomes a new name,
	 * otherwise the list selection is used.
	 */
	void JButton1_mouseReleased(MouseEvent event) {
    	if (JCheckBox1.isSelected()) {
    		// Create new
        	JFrame1.PStoConfig = JTextField1.getText();

        	if(JFrame1.PStoConfig.length() == 0) {
	            JErrorBox PStmtErr  = new JErrorBox(config_ps_parent,
	                                                "Invalid System Name",
	                                                "Please enter valid 3 character",
	                                                "PeopleSoft System Name.",
	                                                true);
	            PStmtErr.setVisible(true);
	            return;
	        }
        	JFrame1.NewPSConfig = true;
    	} else {
    		// Pick from list
    		JFrame1.PStoConfig = (String)JList1.getSelectedValue();
        	if (JFrame1.PStoConfig == null)
        		return;
        	JFrame1.NewPSConfig = false;
    	}
		// Reached from either path once PStoConfig holds a name.
		JFrame1.Answer = true;
		setVisible(false);
    	dispose();
	}
	
	void JButton3_mouseReleased(MouseEvent event)
	{
    	// Forces Answer false so the caller treats the dialog as declined, whatever was pressed
    	// before.
    	JFrame1.Answer = false;
	    dispose();
	}
	
	/**
	 * Runs on mouse press, before the selection is known, so Configure is enabled by any press on
	 * the list.
	 */
	void JList1_mousePressed(MouseEvent event) {
		JButton1.setEnabled(true);
		list_picked = true;
	}
	
	/**
	 * Switches between the two input modes: ticking makes the text field editable, enables
	 * Configure and removes the list from the scroll pane's viewport; unticking puts the list back
	 * and disables Configure unless the list was pressed earlier.
	 */
	void JCheckBox1_mouseReleased(MouseEvent event) {
		if (JCheckBox1.isSelected()) {
			JTextField1.setEditable(true);
			JButton1.setEnabled(true);
	    	JScrollPane1.getViewport().remove(JList1);
	    	JLabel2.setEnabled(true);
		} else {
			JTextField1.setEditable(false);
	    	JScrollPane1.getViewport().add(JList1);
	    	JList1.setSelectionForeground(Color.black);
	    	JLabel2.setEnabled(false);
			if(!list_picked) {
				// nothing picked from the list
				JButton1.setEnabled(false);
			}
		}
		// Repaints so the emptied or refilled viewport is redrawn at once.
		repaint();
	}
}
