/*
 * Dialog that asks for a domain name and rejects a name that is empty or already in the array
 * passed in. The constructor places the fixed-position widgets, copies the existing names and
 * shows itself. The OK button's mouse release, routed through SymMouse, checks the text. Results
 * go out through shared fields on JFrame1: PStoConfig holds the trimmed text, and Answer becomes
 * true only after a name passes both checks and the dialog is disposed.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class jconfig_PS_get_sysname extends JDialog implements Constants {
    public Frame config_ps_parent;
    String[] CurrentConfigs;

    public jconfig_PS_get_sysname(Frame parent, String[] configs, boolean modal) {
        super(parent, modal);
        // Cleared first so that a caller reading Answer after the dialog closes sees false unless
        // OK accepted a name.
        JFrame1.Answer = false;
        config_ps_parent = parent;
        setTitle("Default Configuration Domain Name");
        setResizable(false);
        // Null layout: every widget is placed by the absolute setBounds calls that follow, in
        // pixels relative to its container.
        getContentPane().setLayout(null);
        setSize(315,186);
        setVisible(false);
        JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBounds(4,12,307,96);
        JTextField1.setBorder(bevelBorder2);
        JPanel1.add(JTextField1);
        JTextField1.setBounds(204,64,40,22);
        JLabel2.setText("  Enter Domain Name :");
        JPanel1.add(JLabel2);
        JLabel2.setBounds(30,60,170,27);
        JLabel1.setHorizontalAlignment(0);
        JLabel1.setText("Creating Default PeopleSoft Configuration");
        JPanel1.add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setBounds(4,0,299,36);
        JButton2.setText("OK");
        JButton2.setActionCommand("OK");
        JButton2.setBorder(bevelBorder3);
        getContentPane().add(JButton2);
        JButton2.setBounds(108,130,80,24);
        SymMouse aSymMouse = new SymMouse(this);
        JButton2.addMouseListener(aSymMouse);
        // Copies the array slots so later changes to the caller's array do not alter the duplicate
        // check; a null configs throws here, and an empty one means no name counts as a duplicate.
        int elements = configs.length;
        CurrentConfigs = new String[elements];
        for (int i=0; i < elements; i++)
            CurrentConfigs[i] = configs[i];
        JTextField1.setEditable(true);
        // With modal true this call blocks until OK disposes the dialog, so the caller can read
        // the JFrame1 fields right after construction.
        setVisible(true);
	}
	
	
	/**
	 * Routes mouse releases to the handler for the component that fired them; only the OK button
	 * is registered.
	 */
	static class SymMouse extends MouseAdapter
	{
	    private final jconfig_PS_get_sysname adaptee;

	    SymMouse(jconfig_PS_get_sysname adaptee)
	    {
	        this.adaptee = adaptee;
	    }
	    public void mouseReleased(MouseEvent event)
	    {
	        Object object = event.getSource();
	        if (object == adaptee.JButton2)
	            adaptee.JButton2_mouseReleased(event);
	    }
	}
	
	/**
	 * Centres the dialog on the screen before showing it, e.g. a 315x186 window on a 1920x1080
	 * screen goes to (802, 447); hiding skips the centring.
	 */
	public void setVisible( boolean b)
	{
        if(b)
        {
	        Dimension d1 = getToolkit().getScreenSize();
	        Rectangle  r = getBounds();
	        setLocation( (d1.width - r.width) / 2, (d1.height - r.height) / 2);
        }
	    super.setVisible(b);
	}
	
	/**
	 * Records the designed size before the native peer exists, then grows the window once, guarded
	 * by frameSizeAdjusted, by its insets and any menu bar so the content area keeps that size;
	 * e.g. insets of 30 top and 4 elsewhere turn 315x186 into 323x220.
	 */
	public void addNotify()
	{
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
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);
	EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
	BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);
	JPanel JPanel1 = new JPanel();
	JTextField JTextField1 = new JTextField();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel1 = new JLabel();
    JButton JButton2 = new JButton();
    boolean frameSizeAdjusted = false;	// End of variables declaration
	
	/**
	 * Stores the trimmed text in JFrame1.PStoConfig before checking it, so a rejected name stays
	 * there while Answer remains false.
	 */
	void JButton2_mouseReleased(MouseEvent event){
    	JFrame1.PStoConfig = JTextField1.getText().trim();
    	// An empty or all-blank entry shows an error box and returns with the dialog still open.
    	if(JFrame1.PStoConfig.length() == 0) {
            JErrorBox PStmtErr  = new JErrorBox(config_ps_parent,
                                                "Invalid Domain Name",
                                                "Please enter valid 3 character",
                                                "PeopleSoft Domain Name.",
                                                true);
            PStmtErr.setVisible(true);
            return;
        }
		// Check if PS configuration already exists
		boolean match = false;
		// Exact, case-sensitive match against the copied names, skipping null slots: with names HR
		// and FIN, the input " HR " trims to HR and is rejected, while hr passes.
		for(int i=0; i< CurrentConfigs.length; i++) {
			if(CurrentConfigs[i] != null && CurrentConfigs[i].equals(JFrame1.PStoConfig))
			{
				match = true;
				break;
			}
		}
		if(match)
		{
			JErrorBox PSDupErr = new JErrorBox(config_ps_parent,
										       "Duplicate Domain Name",
										       "PeopleSoft configuration for "+JFrame1.PStoConfig+" already exists!",
										       "Please enter new domain name.",
										       true);
			PSDupErr.setVisible(true);
			return;
		}
		// Only reached when the name is non-empty and not already present.
		JFrame1.Answer = true;
		setVisible(false);
    	dispose();		
	}
}
