/*
 * Shows a dialog listing Universal Agent instances and reports the choice through static fields on
 * JFrame1: either the selected instance or, with the checkbox ticked, a typed name for a new
 * instance. The constructor lays out fixed-position components and attaches one SymMouse listener
 * to the buttons, list and checkbox, plus an action listener on the checkbox. It opens already in
 * create mode when the first item is an empty string. Configure closes the dialog with Answer true
 * only once a usable name is found, while Cancel leaves Answer false.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

 public class jconfig_UMlist extends javax.swing.JDialog implements Constants{
  
     
     	public jconfig_UMlist(Frame parent,String items[],boolean modal)
     	{ 
          	super(parent,modal);
          	// Answer is cleared first so that closing the dialog any way other than a successful
          	// Configure leaves the caller seeing false.
          	JFrame1.Answer = false;
          	this.config_um_parent = parent;
          	this.setTitle("Configured Universal Agent");          
          	this.setResizable(false);
          	this.getContentPane().setLayout(null);
          	this.setSize(400,408);
          	// The dialog stays hidden during construction; the overridden setVisible centres it
          	// only when passed true.
          	this.setVisible(false);
          	JButton1.setText("Configure");
          	JButton1.setActionCommand("OK  ");
          	JButton1.setBorder(bevelBorder1);
          	// Configure starts disabled unless the create-mode branch below enables it.
          	JButton1.setEnabled(false);
          	this.getContentPane().add(JButton1);
          	JButton1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
          	JButton1.setBounds(80,345,80,24);
          	JButton3.setText("Cancel");
          	JButton3.setActionCommand("Help  ");
          	JButton3.setBorder(bevelBorder1);
          	this.getContentPane().add(JButton3);
          	JButton3.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
          	JButton3.setBounds(240,345,80,24);
          	JScrollPane1.setAlignmentX(1.0f);
          	JScrollPane1.setOpaque(true);
          	this.getContentPane().add(JScrollPane1);
          	JScrollPane1.setBounds(12,35,376,172);
          	JList1.setSelectionForeground(Color.black);
          	JList1.setSelectionBackground(new Color(204,204,255));
          	// Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one instance can be
          	// picked.
          	JList1.setSelectionMode(0);
          	JScrollPane1.getViewport().add(JList1);
          	JList1.setBounds(0,0,373,169);
          	JLabel1.setText("Select Universal Agent Instance to change :");
          	this.getContentPane().add(JLabel1);
          	JLabel1.setBounds(12,12,350,24);
          	JPanel1.setBorder(etchedBorder1);
          	JPanel1.setLayout(null);
          	this.getContentPane().add(JPanel1);
          	JPanel1.setBounds(12,228,372,96);
          	JCheckBox1.setText("  Create New Instance");
          	JCheckBox1.setActionCommand("  Create new configuration");
          	JPanel1.add(JCheckBox1);
          	JCheckBox1.setBounds(12,12,337,24);
          	JTextField1.setSelectionColor(new Color(204,204,255));
          	JTextField1.setSelectedTextColor(Color.black);
          	JTextField1.setCaretColor(Color.black);
          	JTextField1.setBorder(bevelBorder2);
          	JTextField1.setDisabledTextColor(new Color(153,153,153));
          	JPanel1.add(JTextField1);
          	JTextField1.setBounds(185,52,160,22);
          	JLabel2.setText("  Enter Instance Name :");
          	JPanel1.add(JLabel2);
          	JLabel2.setBounds(6,48,174,27);
          	SymMouse aSymMouse = new SymMouse(this);
          	JButton1.addMouseListener(aSymMouse);
          	JButton3.addMouseListener(aSymMouse);
          	JList1.addMouseListener(aSymMouse);
          	JCheckBox1.addMouseListener(aSymMouse);
          	// Both this listener and SymMouse call the same handler, passing a null event, which
          	// the handler never reads. The action listener also covers toggling by keyboard, for
          	// example the space bar. Because the handler sets state from isSelected() rather than
          	// toggling, running it twice for one click ends in the same state.
          	JCheckBox1.addActionListener(new java.awt.event.ActionListener() {
          		public void actionPerformed(java.awt.event.ActionEvent e) {
          			JCheckBox1_mouseReleased(null);
          		}
          	});
          	JScrollPane1.setBackground( new Color(0xe0e0e0) );
        
          	// An empty first entry means there are no instances to list. The dialog then opens in
          	// create mode: the list is out of the viewport, the field is editable and prefilled,
          	// and Configure is enabled. In that branch setListData is never called, so unticking
          	// the box shows an empty list.
          	if( !items[0].equals("") )
          	{
          		JTextField1.setEditable(false);
          		JCheckBox1.setSelected(false);
          		JLabel2.setEnabled(false);
          		JList1.setListData(items);
          	}
          	else
          	{
              	JTextField1.setEditable(true);
              	JCheckBox1.setSelected(true);
          	   JLabel2.setEnabled(true);
              	JButton1.setEnabled(true);
              	JScrollPane1.getViewport().remove(JList1);
              	JTextField1.setText("instance1");
          	}
          	// For a modal dialog this blocks until the dialog is hidden or disposed, after which
          	// the caller reads JFrame1.Answer and UMtoConfig.
          	this.setVisible(true);
     	}

     /**
      * Centres the dialog each time it is shown; a 1920x1080 screen and 400x408 bounds give a
      * location of (760, 336).
      */
     public void setVisible(boolean b)
     {
          if( b )
          {
               Dimension d = this.getToolkit().getScreenSize();
               Rectangle r = this.getBounds();
               setLocation( (d.width - r.width)/2, (d.height - r.height)/2 );
          }
          super.setVisible(b);
     }

     /**
      * The size set in the constructor is the content area, so the insets and any menu bar height
      * are added once the peer exists. The flag keeps this to the first addNotify, so later calls
      * do not grow the dialog again.
      */
     public void addNotify()
     {
	  // Record the size of the window prior to calling parents addNotify.
	  Dimension d = getSize();

	  super.addNotify();

	  if ( frameSizeAdjusted )
	       return;
	  frameSizeAdjusted = true;

	  // Adjust size of frame according to the insets and menu bar
	  Insets insets = getInsets();
	  javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
	  int menuBarHeight = 0;
	  if ( menuBar != null )
	       menuBarHeight = menuBar.getPreferredSize().height;
	  setSize( insets.left + insets.right + d.width, insets.top + insets.bottom + d.height + menuBarHeight);
     }

     // Used by addNotify
     boolean frameSizeAdjusted = false;
     
    Color bevelColor1;
	BevelBorder bevelBorder3;
	BevelBorder bevelBorder2;
	BevelBorder bevelBorder1;
	EtchedBorder etchedBorder1;
	JButton JButton1 = new JButton();
	JButton JButton3 = new JButton();;
	JScrollPane JScrollPane1 = new JScrollPane();;
	JList JList1 = new JList();;
	JLabel JLabel1 = new JLabel();;
	JPanel JPanel1 = new JPanel();;
	JCheckBox JCheckBox1 = new JCheckBox();;
	JTextField JTextField1 = new JTextField();;
	JLabel JLabel2 = new JLabel();;

	/**
	 * Records that the list was pressed, so unticking the checkbox keeps Configure enabled.
	 */
	public boolean list_picked = false;
	public Frame config_um_parent;
	
     {
     	// Instance initializers run before the constructor body, so these colours and borders are
     	// ready when the constructor applies them.
     	bevelColor1 = new Color(101,102,101);
		bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
		bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);
		etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
		bevelBorder3 = new BevelBorder(BevelBorder.RAISED,null,bevelColor1,null,null);
     }          

     class SymMouse extends java.awt.event.MouseAdapter 
     {
		 private jconfig_UMlist adaptee;
		 
		 SymMouse(jconfig_UMlist adaptee) 
		 {
		      this.adaptee = adaptee;
		 }
		 
		public void mousePressed(java.awt.event.MouseEvent event) {
			 
			 if( event.getSource() == adaptee.JList1 )
				 adaptee.JList1_mousePressed( event );
		}
		
		public void mouseReleased(java.awt.event.MouseEvent event) {
		     
		    if( event.getSource()== adaptee.JButton1 )
		    	adaptee.JButton1_mouseReleased( event );
		    else
		    	if( event.getSource()== adaptee.JButton3 )
		    		adaptee.JButton3_mouseReleased( event );
		    	else
			    	if( event.getSource()== adaptee.JCheckBox1 )
			    		adaptee.JCheckBox1_mouseReleased( event );
		} 
     }

     /**
      * With the checkbox ticked the typed name is used, and an empty one shows an error and keeps
      * the dialog open. Otherwise the list selection is used, and with nothing selected the click
      * does nothing. Only a found name sets NewUMConfig and Answer and closes the dialog.
      */
     void JButton1_mouseReleased(java.awt.event.MouseEvent event){
    	 if( JCheckBox1.isSelected() ) 
    	 {
    		 JFrame1.UMtoConfig = JTextField1.getText();
    		 if(JFrame1.UMtoConfig.length()== 0) 
    		 {
    			 new JErrorBox(this.config_um_parent,"Invalid Instance","Please enter valid","Universal Agent Instance Name.",true).setVisible(true);
    			 return;
    		 }
    		 JFrame1.NewUMConfig=true;
    	 }
    	 else 
    	 {
    		 JFrame1.UMtoConfig = (String) JList1.getSelectedValue();
    		 if(JFrame1.UMtoConfig == null ) return;
    		 JFrame1.NewUMConfig=false;
    	 }
    	 JFrame1.Answer = true;
    	 setVisible(false);
    	 this.dispose();
     }

     /**
      * Cancel clears Answer and disposes the dialog without changing UMtoConfig.
      */
     void JButton3_mouseReleased(java.awt.event.MouseEvent event){
    	 JFrame1.Answer = false;
    	 this.dispose();
     }
     
     /**
      * Any press on the list enables Configure; whether an entry is actually selected is checked
      * only when Configure is released.
      */
     void JList1_mousePressed(java.awt.event.MouseEvent event) 
     {
    	 JButton1.setEnabled(true);
    	 list_picked = true;
     }
     
	/**
	 * Ticked removes the list from the viewport and unlocks the name field. Unticked restores the
	 * list and disables Configure unless the list was pressed before.
	 */
	void JCheckBox1_mouseReleased(java.awt.event.MouseEvent event) 
	{
		if( JCheckBox1.isSelected() ) 
		{
			JTextField1.setEditable(true);
			JButton1.setEnabled(true);
			JScrollPane1.getViewport().remove(JList1);
			JLabel2.setEnabled(true);
		}
		else 
		{
			JTextField1.setEditable(false);
			JScrollPane1.getViewport().add(JList1);
			JList1.setSelectionForeground(Color.black );
		           	JLabel2.setEnabled(false);
			if(!list_picked) JButton1.setEnabled(false);
		}
		// Needed because the viewport content may have changed.
		repaint();
	} 
 }
