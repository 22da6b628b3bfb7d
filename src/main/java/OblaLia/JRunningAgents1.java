/*
 * Lists the running agents passed in as names and asks the user to retry or cancel, reporting the
 * choice through static fields of JFrame1. The constructor lays out the widgets at fixed pixel
 * positions and attaches one SymMouse listener to both buttons and to the list. It then loads the
 * names and shows the dialog centered on screen, so with modal true the constructor returns only
 * after a button closes it. Retry stores false in JFrame1.Answer and copies the list's selected
 * name into JFrame1.CLAffinity; Cancel stores true.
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class JRunningAgents1 extends JDialog implements Constants
{

    public JRunningAgents1(Frame parent,String[] names, boolean modal)
    {
        // The modal argument decides whether the setVisible(true) at the end of this constructor
        // blocks the caller.
        super(parent, modal);
        setTitle("Running Agents");
        setResizable(false);
        getContentPane().setLayout(null);
        setSize(405,330);
        setVisible(false);
        JButRetry.setText("Retry");
        JButRetry.setActionCommand("OK  ");
        JButRetry.setBorder(bevelBorder3);
        getContentPane().add(JButRetry);
        JButRetry.setFont(new Font("Dialog", Font.BOLD, 12));
        JButRetry.setBounds(96,276,81,28);
        JButton3.setText("Cancel");
        JButton3.setActionCommand("Help  ");
        JButton3.setBorder(bevelBorder3);
        getContentPane().add(JButton3);
        JButton3.setFont(new Font("Dialog", Font.BOLD, 12));
        JButton3.setBounds(228,276,81,28);
        JScrollPane1.setAlignmentX(1.0F);
        JScrollPane1.setOpaque(true);
        getContentPane().add(JScrollPane1);
        JScrollPane1.setBounds(18,80,371,177);
        JList1.setSelectionForeground(Color.black);
        JList1.setSelectionBackground(new Color(204, 204, 255));
        JList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The list starts disabled; nothing in this class re-enables it.
        JList1.setEnabled(false);
        JScrollPane1.getViewport().add(JList1);
        JList1.setBounds(0,0,368,174);
        JPanel1.setBorder(lineBorder1);
        JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBounds(18,24,371,42);
        JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel1.setText("The following agents must be stopped");
        JPanel1.add(JLabel1);
        JLabel1.setBounds(1,3,371,18);
        JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel2.setText("before continuing installation.");
        JPanel1.add(JLabel2);
        JLabel2.setBounds(0,20,371,18);

        SymMouse aSymMouse = new SymMouse(this);
        JButRetry.addMouseListener(aSymMouse);
        JButton3.addMouseListener(aSymMouse);
        // The list shares the buttons' listener so that a press on it reaches JList1_mousePressed.
        JList1.addMouseListener(aSymMouse);
        // Entries appear in the same order as the names array.
        JList1.setListData(names);
        // This must stay last: when modal, this call blocks until a button disposes the dialog.
        setVisible(true);
    }// end Jrunningagents( names, modal) constructor

    /**
     * Centers on screen each time it is shown, e.g. a 1920x1080 screen with 405x330 bounds gives
     * location (757, 375).
     */
    public void setVisible(boolean b)
    {
        if(b)
            {
                Dimension d = getToolkit().getScreenSize();
                Rectangle r = getBounds();
                setLocation( (d.width - r.width) / 2, (d.height - r.height) / 2);
            }
        super.setVisible(b);
    }// end setVisible

    @Override
    public void addNotify()
    {
        Dimension size = getSize();
        super.addNotify();
        if( frameSizeAdjusted )
            return;
        frameSizeAdjusted = true;
        Insets insets = getInsets();
        // No menu bar is installed here, so the height term is 0 unless a caller adds one.
        JMenuBar menuBar = getRootPane().getJMenuBar();
        int menuBarHeight = 0;
        if( menuBar != null )
            menuBarHeight = menuBar.getPreferredSize().height;
        setSize( insets.left + insets.right + size.width, insets.top + insets.bottom + size.height + menuBarHeight );
    }// end addNotify

    boolean frameSizeAdjusted = false;
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED,null,Color.black,null,null);
    BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED,null,Color.black,null,null);
    EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
    JButton JButRetry = new JButton();
    JButton JButton3 = new JButton();
    JScrollPane JScrollPane1 = new JScrollPane();
    JList JList1 = new JList();
    BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);
    JPanel JPanel1 = new JPanel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    LineBorder lineBorder1 = new LineBorder(Color.black);

    static class SymMouse extends MouseAdapter
    {
        private final JRunningAgents1 adaptee;
        SymMouse( JRunningAgents1 adaptee )
        {
            this.adaptee = adaptee;
        }
        /**
         * Only presses on the list are forwarded; presses on the buttons are ignored and the
         * buttons act on release.
         */
        public void mousePressed( MouseEvent event )
        {
            Object object = event.getSource();
            if( object == adaptee.JList1 )
                adaptee.JList1_mousePressed( event );
        }// end mousePressed

        public void mouseReleased( MouseEvent event )
        {
            Object object = event.getSource();
            if( object == adaptee.JButRetry )
                adaptee.JButRetry_mouseReleased( event );
            else if( object == adaptee.JButton3 )
                adaptee.JButton3_mouseReleased( event );
        }// end mouseRelease
    }// end Symmouse

    /**
     * Retry reports false and copies the selected list entry; getSelectedValue returns null when
     * nothing is selected, so CLAffinity can become null.
     */
    void JButRetry_mouseReleased( MouseEvent event )
    {
        JFrame1.Answer = false;
        JFrame1.CLAffinity = (String)JList1.getSelectedValue();
        dispose();
    }// end JButRetrymouserelease

    /**
     * Cancel reports true and leaves CLAffinity as it was.
     */
    void JButton3_mouseReleased( MouseEvent event )
    {
        JFrame1.Answer = true;
        dispose();
    }// end JButton3_mouseReleased

    /**
     * Any press on the list enables Retry, whether or not the press changes the selection.
     */
    void JList1_mousePressed( MouseEvent event )
    {
        JButRetry.setEnabled(true);
    }// end JList1_mousePressed

}// end JRunningAgents1
