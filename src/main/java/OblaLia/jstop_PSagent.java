/*
 * Shows a dialog listing PeopleSoft agent configurations and reports which ones to stop through
 * JFrame1. Releasing Stop Agent sets JFrame1.Answer to true and copies the selected rows into
 * JFrame1.PSs; Cancel sets Answer to false. The constructor builds a fixed layout, sends mouse
 * events from both buttons and the list to one SymMouse, clears Answer and shows the dialog last.
 * With modal true, the constructor returns only once the dialog has been disposed.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class jstop_PSagent extends JDialog implements Constants
{
  public jstop_PSagent(Frame parent, String[] arr, boolean modal)
  {
		 super(parent, modal);
		 setTitle("Stop PeopleSoft Agents");
		 setResizable(false);
		 // Layout is absolute: each component's position and size come from its setBounds call.
		 getContentPane().setLayout(null);
		 setSize(400,265);
		 setVisible(false);
		 JButton1.setText("Stop Agent");
		 JButton1.setActionCommand("OK  ");
		 JButton1.setBorder(bevelBorder3);
		 // Stop starts disabled and is enabled by the first press on the list.
		 JButton1.setEnabled(false);
		 getContentPane().add(JButton1);
		 JButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
		 JButton1.setBounds(80,222,80,24);
		 JButton3 .setText("Cancel");
		 JButton3 .setActionCommand("Help  ");
		 JButton3 .setBorder(bevelBorder3);
		 getContentPane().add(JButton3 );
		 JButton3 .setFont(new Font("Dialog", Font.PLAIN, 12));
		 JButton3 .setBounds(240,222,80,24);
		 JScrollPane1.setAlignmentX(1.0F);
		 JScrollPane1.setOpaque(true);
		 getContentPane().add(JScrollPane1);
		 JScrollPane1.setBounds(12,35,376,172);
		 JList1.setSelectionForeground(Color.black);
		 JList1.setSelectionBackground(new Color(204,204,255));
		 JScrollPane1.getViewport().add(JList1);
		 JList1.setBounds(0,0,373,169);
		 JLabel1.setText("Select PeopleSoft agent configurations :");
		 getContentPane().add(JLabel1);
		 JLabel1.setBounds(12,12,252,24);
		 SymMouse aSymMouse = new SymMouse();
		 JButton1.addMouseListener(aSymMouse);
		 JButton3.addMouseListener(aSymMouse);
		 JList1.addMouseListener(aSymMouse);
		 JList1.setListData(arr);
		 // Cleared before showing, so closing the window without a button reports no choice.
		 JFrame1.Answer = false;
		 setVisible(true);
  }

	public void setVisible(boolean b)
	{
		 if(b)
		 {
			 Dimension dim  = getToolkit().getScreenSize();
			 Rectangle dlbnds = this.getBounds();
			 // Centres the dialog: a 1280x1024 screen and the 400x265 size give location (440,
			 // 379).
			 this.setLocation((dim.width - dlbnds.width)/2, (dim.height-dlbnds.height)/2);
		 }
		 super.setVisible(b);
	}

	 public void addNotify()
	 {
		 // The requested size is taken before the peer exists, as the content size the insets are
		 // added to.
		 Dimension size = getSize();
		 super.addNotify();

		 // The flag applies the enlargement only on the first addNotify.
		 if (frameSizeAdjusted)
			 return;
		 frameSizeAdjusted = true;

		 Insets insets = getInsets();
		 JMenuBar menuBar = getRootPane().getJMenuBar();
		 int menuBarHeight = 0;
		 if (menuBar != null)
			 menuBarHeight = menuBar.getPreferredSize().height;
		 // Adds the insets and any menu bar height: insets of 30 top and 4 elsewhere turn 400x265
		 // into 408x299.
		 setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height + menuBarHeight);
	 }

	 boolean frameSizeAdjusted = false;
	 BevelBorder bevelBorder1=new BevelBorder(BevelBorder.RAISED, null, Color.black, null, null);
	 BevelBorder bevelBorder2=new BevelBorder(BevelBorder.LOWERED, null, Color.black, null, null);
	 EtchedBorder etchedBorder1=new EtchedBorder(EtchedBorder.RAISED);
	 JButton JButton1=new JButton();
	 JButton JButton3=new JButton();
	 JScrollPane JScrollPane1=new JScrollPane();
	 JList JList1=new JList();
	 JLabel JLabel1=new JLabel();

	 BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);

	 class SymMouse extends java.awt.event.MouseAdapter
	 {
		 public void mouseReleased(java.awt.event.MouseEvent event)
		 {
			 Object object = event.getSource();
			 // Any release on Stop or Cancel is handled here, including one that ends outside the
			 // button after a drag.
			 if (object == JButton1)
				JButton1_mouseReleased(event);
			 else if (object == JButton3)
				JButton3_mouseReleased(event);
		 }
		 public void mousePressed(java.awt.event.MouseEvent event)
		 {
			 Object object = event.getSource();
			 if (object == JList1)
				JList1_mousePressed(event);
		 }
	 }

	 void JButton1_mouseReleased(java.awt.event.MouseEvent event)
	 {
		 JFrame1.Answer = true;
		 // Selected rows are copied in index order; with no selection PSs becomes an empty array
		 // while Answer is still true.
		 int[] pss = JList1.getSelectedIndices();
		 int len = pss.length;
		 JFrame1.PSs = new String[len];
		 for (int i = 0; i < len; i++)
		 	JFrame1.PSs[i] = (String)JList1.getModel().getElementAt(pss[i]);
		 dispose();
	 }

	 void JButton3_mouseReleased(java.awt.event.MouseEvent event)
	 {
		 JFrame1.Answer = false;
		 dispose();
	 }

	 void JList1_mousePressed(java.awt.event.MouseEvent event)
	 {
		 // Any press in the list enables Stop, whether or not a row ends up selected, and nothing
		 // here disables it again.
		 JButton1.setEnabled(true);
	 }
}
