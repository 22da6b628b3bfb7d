/*
 * Shows a fixed-layout dialog of the configuration strings passed in args and hands the user's
 * choice back through JFrame1.Answer and JFrame1.UMs. The constructor sets Answer to false, then
 * shows the dialog; if modal, that call returns only after a handler disposes it. A press in the
 * list turns Stop Agent on or off depending on whether rows are selected. Unlike the handler, the
 * inner listener itself screens Stop Agent releases, and only a release that passes reaches the
 * copying code.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class jstop_UMagent extends javax.swing.JDialog implements Constants  {

    public jstop_UMagent(Frame parent, String[] args, boolean modal)
    {
        super(parent, modal);
        setTitle("Stop Univeral Agent");
        setResizable(false);
        getContentPane().setLayout(null);
        setSize(400,265);
        // The dialog is still hidden here, so no centering happens until the final
        // setVisible(true).
        setVisible(false);
        JButton1.setText("Stop Agent");
        JButton1.setActionCommand("OK  ");
        JButton1.setBorder(bevelBorder1);
        // Off until the list has a selection; see JList1_mousePressed.
        JButton1.setEnabled(false);
        getContentPane().add(JButton1);
        JButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
        JButton1.setBounds(80,222,80,24);
        JButton3.setText("Cancel");
        JButton3.setActionCommand("Help  ");
        JButton3.setBorder(bevelBorder1);
        getContentPane().add(JButton3);
        JButton3.setFont(new Font("Dialog", Font.PLAIN, 12));
        JButton3.setBounds(240,222,80,24);
        JScrollPane1.setAlignmentX(1.0F);
        JScrollPane1.setOpaque(true);
        getContentPane().add(JScrollPane1);
        JScrollPane1.setBounds(12,35,376,172);
        JList1.setSelectionForeground(Color.black);
        JList1.setSelectionBackground(new Color(204,204,255));
        JScrollPane1.getViewport().add(JList1);
        JList1.setBounds(0,0,373,169);
        JLabel1.setText("Select Universal agent configurations :");
        getContentPane().add(JLabel1);
        JLabel1.setBounds(12,12,300,24);
        SymMouse aSymMouse = new SymMouse();
        JButton1.addMouseListener(aSymMouse);
        JButton3.addMouseListener(aSymMouse);
        JList1.addMouseListener(aSymMouse);
        // Rows appear in the same order as args.
        JList1.setListData(args);
        // Cleared first so any close other than a successful Stop Agent counts as a cancel.
        JFrame1.Answer = false;
        setVisible(true);
    }

    /**
     * Centers on screen using the outer bounds; for a 1024x768 screen and a 400x265 dialog the
     * top-left lands at (312, 251).
     */
    public void setVisible(boolean b)
    {
        if (b) {
	    Dimension dScreenSize = getToolkit().getScreenSize();
	    Rectangle rRect = getBounds();
	    setLocation((dScreenSize.width - rRect.width)/2,
			(dScreenSize.height - rRect.height)/2);
        }
	super.setVisible(b);
    }

    public void addNotify()
    {
        // Record the size of the window prior to calling parents addNotify.
	Dimension d = getSize();

	// Insets are only valid after the peer is created, which is why the size was read before this
	// call.
	super.addNotify();


	// The flag makes the inset padding a one-time step even if addNotify is called again.
	if (frameSizeAdjusted)
            return;
	frameSizeAdjusted = true;

	// Adjust size of frame according to the insets
	javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
	Insets insets = getInsets();
	// The content area keeps its 400x265 because border and menu bar heights are added on top;
	// there is no menu bar here, so that term adds 0.
	setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height + (menuBar == null ? 0 : menuBar.getPreferredSize().height));

    }

    boolean frameSizeAdjusted = false;


    Color bevelColor1 = new Color(101, 102, 101);
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);
    EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
    JButton JButton1 = new javax.swing.JButton();
    JButton JButton3 = new javax.swing.JButton();
    JScrollPane JScrollPane1 = new javax.swing.JScrollPane();
    JList JList1 = new javax.swing.JList();
    JLabel JLabel1 = new javax.swing.JLabel();
    /**
     * Uses the grey bevelColor1 as its highlight colour.
     */
    BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED, null, bevelColor1, null, null);

    class SymMouse extends java.awt.event.MouseAdapter
    {
        public void mousePressed(java.awt.event.MouseEvent event)
        {
            Object object = event.getSource();
            if (object == JList1)
	        JList1_mousePressed(event);
        }

        public void mouseReleased(java.awt.event.MouseEvent event)
        {
            Object object = event.getSource();
            // A release that drifted off the button or came while it was disabled matches neither
            // branch, so nothing happens.
            if (object == JButton1 && JButton1.isEnabled() && JButton1.contains(event.getPoint()))
	        JButton1_mouseReleased(event);
            else if (object == JButton3)
	        JButton3_mouseReleased(event);
        }
    }

    void JButton1_mouseReleased(java.awt.event.MouseEvent event)
    {
        JFrame1.Answer = true;
        // getSelectedIndices returns ascending indices, so UMs follows list order.
        int[] v = JList1.getSelectedIndices();
        int len = v.length;
        // A new array replaces UMs on every successful stop, sized to the number of selected rows.
        JFrame1.UMs = new String[len];
        for (int i=0; i<len; i++) {
            JFrame1.UMs[i] = (String)JList1.getModel().getElementAt(v[i]);
        }
        this.dispose();
    }

    void JButton3_mouseReleased(java.awt.event.MouseEvent event)
    {
        JFrame1.Answer = false;
        this.dispose();
    }

    void JList1_mousePressed(java.awt.event.MouseEvent event)
    {
        // Enables Stop Agent only while the list reports a non-empty selection.
        JButton1.setEnabled(!JList1.isSelectionEmpty());
    }


}
