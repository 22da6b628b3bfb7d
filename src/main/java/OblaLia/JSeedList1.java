/*
 * Lets the user pick products from a list of names and reports the result through static fields of
 * JFrame1. The constructor lays out fixed-position widgets, loads the names and shows the dialog
 * centered. Because it is always modal, construction returns only after Install or Cancel closes
 * it. Install sets JFrame1.Answer to true and replaces JFrame1.seed_list with the selected names;
 * Cancel sets Answer to false and leaves seed_list untouched.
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
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class JSeedList1 extends JDialog
{
    public JSeedList1( Frame parent, String[] names )
    {
        super(parent);
        setTitle("Install Product Support");
        setResizable(false);
        // Forced modal whatever the caller wants, so the setVisible(true) at the end of the
        // constructor blocks until a button disposes the dialog.
        setModal(true);
        getContentPane().setLayout(null);
        setSize(405,336);
        setVisible(false);
        JPanel1.setBorder(etchedBorder1);
        JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBackground(new Color(188, 188, 188));
        JPanel1.setBounds(21,24,362,35);
        JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel1.setText("Select products for which support will be installed.");
        JPanel1.add(JLabel1);
        JLabel1.setBounds(12,5,336,25);
        JScrollPane1.setOpaque(true);
        getContentPane().add(JScrollPane1);
        JScrollPane1.setBounds(21,70,362,190);
        JScrollPane1.getViewport().add(JList1);
        JList1.setBounds(0,0,359,187);
        JSeedButton.setText("Install");
        JSeedButton.setActionCommand("Seed");
        JSeedButton.setBorder(bevelBorder1);
        getContentPane().add(JSeedButton);
        JSeedButton.setBounds(87,276,72,24);
        JCancelButton.setText("Cancel");
        JCancelButton.setActionCommand("Cancel");
        JCancelButton.setBorder(bevelBorder1);
        getContentPane().add(JCancelButton);
        JCancelButton.setBounds(246,276,72,24);
        SymMouse aSymMouse = new SymMouse(this);
        JSeedButton.addMouseListener(aSymMouse);
        JCancelButton.addMouseListener(aSymMouse);

        // No selection mode is set, so the JList default lets the user choose several entries at
        // once.
        JList1.setListData(names);
        // This must remain the final step because the modal show blocks here.
        setVisible(true);
    }// end Seed_list constructor

    /**
     * Centers on screen each time it is shown, e.g. a 1920x1080 screen with 405x336 bounds gives
     * location (757, 372).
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
        // The size is captured before the peer exists; the insets read after super.addNotify are
        // added once, guarded by frameSizeAdjusted.
        Dimension size = getSize();
        super.addNotify();
        if( frameSizeAdjusted )
            return;
        frameSizeAdjusted = true;
        Insets insets = getInsets();
        setSize( insets.left + insets.right + size.width, insets.top + insets.bottom + size.height );
    }// end addnotify

    boolean frameSizeAdjusted = false;
    JPanel JPanel1 = new JPanel();
    JLabel JLabel1 = new JLabel();
    EtchedBorder etchedBorder1 = new EtchedBorder();
    JScrollPane JScrollPane1 = new JScrollPane();
    JList JList1 = new JList();
    JButton JSeedButton = new JButton();
    JButton JCancelButton = new JButton();
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);

    static class SymMouse extends MouseAdapter
    {
        private final JSeedList1 adaptee;
        SymMouse( JSeedList1 adaptee )
        {
            this.adaptee = adaptee;
        }

        public void mouseReleased( MouseEvent event )
        {
            Object object = event.getSource();
            if( object == adaptee.JSeedButton )
                adaptee.JSeedButton_mouseReleased( event );
            else if( object == adaptee.JCancelButton )
                adaptee.JCancelButton_mouseReleased( event );
        }
    }// end Symmouse

    /**
     * Cancel stores false and does not touch JFrame1.seed_list, so any earlier list stays in
     * place.
     */
    void JCancelButton_mouseReleased( MouseEvent event )
    {
        JFrame1.Answer = false;
        dispose();
    }// end JCancelButtonmousereleased
    void JSeedButton_mouseReleased( MouseEvent event )
    {
        JFrame1.Answer = true;
        // getSelectedIndices returns indices in ascending order, so seed_list follows list order,
        // not click order; with names A, B, C and B then A clicked, seed_list becomes {A, B}.
        int[] selected = (int[])JList1.getSelectedIndices();
        // create seed_list sized to the selection
        int lgt = selected.length;
        // With nothing selected this creates a zero-length array, yet Answer stays true.
        JFrame1.seed_list = new String[lgt];
        // Each name is read from the list model by index, so the stored strings are the entries
        // originally passed in as names.
        for (int i=0;i<lgt;i++)
            JFrame1.seed_list[i] = (String)JList1.getModel().getElementAt(selected[i]);
        dispose();
    }// end JSeedButtonmousereleased

}// end JSeedList class
