/*
 * Lists agent configuration lines, lets the user pick one or more and returns them to JFrame1. On
 * confirm, Answer is true and PSs holds the chosen lines in list order; on Cancel, Answer is
 * false. Because the constructor ends with setVisible(true), a modal instance stays in the
 * constructor until a button handler disposes it. SymMouse sends list presses to
 * JList1_mousePressed, which enables Start Agent only while something is selected, and sends
 * button releases to the two handlers.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

public class jstart_PSagent extends javax.swing.JDialog implements Constants{
	public jstart_PSagent(java.awt.Frame parent, String[] Lines, boolean modal){
		super(parent,modal);
		setTitle("Start PeopleSoft Agents");
		setResizable(false);
		getContentPane().setLayout(null);
		setSize(400,265);
		setVisible(false);
		JButton1.setText("Start Agent");
		JButton1.setActionCommand("OK  ");
		JButton1.setBorder(bevelBorder3);
		// Left disabled so the start handler cannot run before a row is selected.
		JButton1.setEnabled(false);
		getContentPane().add(JButton1);
		JButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
		JButton1.setBounds(80,222,80,24);
		JButton3.setText("Cancel");
		JButton3.setActionCommand("Help  ");
		JButton3.setBorder(bevelBorder3);
		getContentPane().add(JButton3);
		JButton3.setFont(new Font("Dialog", Font.PLAIN, 12));
		JButton3.setBounds(240,222,80,24);
		JScrollPane1.setAlignmentX(1.0F);
		JScrollPane1.setOpaque(true);
		getContentPane().add(JScrollPane1);
		JScrollPane1.setBounds(12,35,376,172);
		// No selection mode is set, so the JList default allows several rows, picked with ctrl- or
		// shift-click.
		JList1.setSelectionForeground(Color.black);
		JList1.setSelectionBackground(new Color(204,204,255));
		JScrollPane1.getViewport().add(JList1);
		JList1.setBounds(0,0,373,169);
		JLabel1.setText("Select PeopleSoft agent configurations :");
		getContentPane().add(JLabel1);
		JLabel1.setBounds(12,12,252,24);
		SymMouse aSymMouse = new SymMouse(this);
		JButton1.addMouseListener(aSymMouse);
		JButton3.addMouseListener(aSymMouse);
		JList1.addMouseListener(aSymMouse);
		JList1.setListData(Lines);
		// Set to false first, so leaving through the title bar's close control reports no answer.
		JFrame1.Answer = false;
		setVisible(true);
	}//end constructor

	/**
	 * Centres the window: a 1280x1024 screen and a 400x265 window give (440, 379).
	 */
	public void setVisible(boolean b){
		if(b){
			Dimension d1 = getToolkit().getScreenSize();
			Rectangle d2 = getBounds();
			setLocation((d1.width - d2.width)/2, (d1.height - d2.height)/2);
		}//end if
		super.setVisible(b);
	}//end setVisible

	/**
	 * Enlarges the window once by its insets and menu bar, so the content keeps the 400x265 set in
	 * the constructor. The old size is read before super.addNotify because insets exist only after
	 * the peer does.
	 */
	public void addNotify(){
		Dimension size = getSize();
		super.addNotify();
		if(frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;
		Insets insets = getInsets();
		javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
		int menuBarHeight = 0;
		if(menuBar != null)		menuBarHeight = menuBar.getPreferredSize().height;
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height + menuBarHeight);
	}//end addNotify

    boolean frameSizeAdjusted = false;
	javax.swing.border.BevelBorder bevelBorder1 = new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED, null, Color.black, null, null);
	javax.swing.border.BevelBorder bevelBorder2 = new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED, null, Color.black, null, null);
	javax.swing.border.EtchedBorder etchedBorder1 = new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.LOWERED);
	javax.swing.JButton JButton1 = new javax.swing.JButton();
	javax.swing.JButton JButton3 = new javax.swing.JButton();
	javax.swing.JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
	javax.swing.JList JList1 = new javax.swing.JList();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.border.BevelBorder bevelBorder3 = new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED);

	static class SymMouse extends java.awt.event.MouseAdapter{
		private final jstart_PSagent dialog;
		SymMouse(jstart_PSagent dialog){
			this.dialog = dialog;
		}
		public void mousePressed(java.awt.event.MouseEvent event) {
			Object object = event.getSource();
			if (object == dialog.JList1)
				dialog.JList1_mousePressed(event);
		}//end mousePressed
		public void mouseReleased(java.awt.event.MouseEvent event) {
			Object object = event.getSource();
			// A release on Start Agent counts only if the button is enabled and the pointer is
			// still over it, so a press dragged off the button does nothing.
			if (object == dialog.JButton1)		{ if (dialog.JButton1.isEnabled() && dialog.JButton1.contains(event.getPoint())) dialog.JButton1_mouseReleased(event); }
			else if (object == dialog.JButton3)	dialog.JButton3_mouseReleased(event);
		}//end mouseReleased
	}//end class sym mouse

	void JButton1_mouseReleased(java.awt.event.MouseEvent event){
		JFrame1.Answer = true;
		// getSelectedIndices gives indices in increasing order, so choosing rows 2 and then 0 of
		// {"a","b","c"} yields PSs = {"a","c"}.
		int[] sel = (int[]) JList1.getSelectedIndices();
		// A new array, sized to the selection count, replaces PSs on each confirm.
		JFrame1.PSs = new String[sel.length];
		for(int i=0;i<sel.length;i++){
			JFrame1.PSs[i]=(String)JList1.getModel().getElementAt(sel[i]);
		}//end for
		dispose();
	}//end void
	
	void JButton3_mouseReleased(java.awt.event.MouseEvent event){
		// Cancel only records the negative answer and leaves PSs as it was.
		JFrame1.Answer = false;
		dispose();
	}//end void
	
	void JList1_mousePressed(java.awt.event.MouseEvent event){
		JButton1.setEnabled(!JList1.isSelectionEmpty());
	}//end void



}
