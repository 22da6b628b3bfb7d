/*
 * Shows a yes/no question dialog with a title and up to five centered text lines, and records
 * which button was released in the static flag JFrame1.Answer. The constructor builds a
 * fixed-pixel layout, wires one shared SymMouse listener to both buttons, fills in the texts and
 * shows the dialog, so creating the object is what displays it. When modal is true, the show call
 * at the end blocks until the dialog is hidden, so the caller can read JFrame1.Answer once
 * construction returns. Yes stores true and No stores false; closing the window any other way
 * leaves the flag unchanged.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class JQuestionBox extends JDialog
{

    public JQuestionBox(Frame parent, String title, String lw1, String lw2, String lw3, String lw4, String lw5,
                        boolean modal)
    {
        super(parent, modal);
        // With a null layout every child is placed by its own setBounds call below, so moving or
        // resizing a widget means editing these pixel coordinates by hand.
        getContentPane().setLayout(null);
        // This is the content size before window decorations; addNotify later enlarges it by the
        // insets, e.g. insets of 8, 8, 31 and 8 turn 454x175 into 470x214.
        setSize(454,175);
        setVisible(false);
        JPanel1.setBorder(bevelBorder1);
        JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBackground(new Color(204, 204, 204));
        JPanel1.setBounds(24, 12, 406, 112);
        JWarn1.setHorizontalTextPosition(SwingConstants.CENTER);
        JWarn1.setHorizontalAlignment(SwingConstants.CENTER);
        JPanel1.add(JWarn1);
        JWarn1.setBounds(60, 12, 312, 16);
        JWarn2.setHorizontalTextPosition(SwingConstants.CENTER);
        JWarn2.setHorizontalAlignment(SwingConstants.CENTER);
        JPanel1.add(JWarn2);
        JWarn2.setBounds(60, 30, 312, 16);
        JWarn3.setHorizontalTextPosition(SwingConstants.CENTER);
        JWarn3.setHorizontalAlignment(SwingConstants.CENTER);
        JPanel1.add(JWarn3);
        JWarn3.setBackground(new Color(204, 204, 204));
        JWarn3.setBounds(60, 48, 312, 16);
        JWarn5.setHorizontalTextPosition(SwingConstants.CENTER);
        JWarn5.setHorizontalAlignment(SwingConstants.CENTER);
        JPanel1.add(JWarn5);
        JWarn5.setBounds(24, 84, 358, 16);
        JWarn4.setHorizontalAlignment(SwingConstants.CENTER);
        JPanel1.add(JWarn4);
        JWarn4.setBounds(24, 66, 358, 16);
        JButton1.setText("Yes");
        JButton1.setActionCommand("OK");
        JButton1.setBorder(bevelBorder3);
        getContentPane().add(JButton1);
        JButton1.setBounds(128, 140, 60, 24);
        JButton2.setText("No");
        JButton2.setActionCommand("Cancel");
        JButton2.setBorder(bevelBorder3);
        getContentPane().add(JButton2);
        JButton2.setBounds(266, 140, 60, 24);
        // One listener instance serves both buttons and tells them apart by the event source in
        // SymMouse.mouseReleased.
        SymMouse aSymMouse = new SymMouse(this);
        JButton1.addMouseListener(aSymMouse);
        JButton2.addMouseListener(aSymMouse);
        setTitle(title);
        JWarn1.setText(lw1);
        JWarn2.setText(lw2);
        JWarn3.setText(lw3);
        JWarn4.setText(lw4);
        JWarn5.setText(lw5);
        // This must stay the last step: for a modal dialog the call does not return until the
        // dialog is hidden, so any setup placed after it would run only after the user has
        // answered.
        setVisible(true);
    }// end Jquestionbox( parent, title, lw1, lw2, lw3, lw4, lw5, modal) constructor

    /**
     * Centers the dialog each time it is shown, e.g. a 1920x1080 screen with 454x175 bounds gives
     * location (733, 452). On the first show, the bounds read here are those from before addNotify
     * adds the insets.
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
    }

    @Override
    public void addNotify()
    {
        // The size is captured before super.addNotify because the insets are only known once the
        // native peer exists.
        Dimension size = getSize();

        super.addNotify();

        // addNotify can run again if the dialog is disposed and shown anew; the flag keeps the
        // insets from being added a second time.
        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);

        // Shifts each direct child by the left and top insets, so positions set in the constructor
        // are measured from inside the window border.
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++)
            {
                Point p = components[i].getLocation();
                p.translate(getInsets().left, getInsets().top);
                components[i].setLocation(p);
            }// end for
    }// end addNotify()

    boolean frameSizeAdjusted = false;
    JPanel JPanel1 = new JPanel();
    JLabel JWarn1 = new JLabel();
    JLabel JWarn2 = new JLabel();
    JLabel JWarn3 = new JLabel();
    JLabel JWarn5 = new JLabel();
    JLabel JWarn4 = new JLabel();
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED,null,Color.black,null,null);
    JButton JButton1 = new JButton();
    JButton JButton2 = new JButton();
    BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED,null,Color.black,null,null);
    BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);

    /**
     * Forwards mouse releases from the two buttons to the dialog's handlers; releases from any
     * other source are ignored.
     */
    static class SymMouse extends MouseAdapter
    {
        private final JQuestionBox adaptee;
        SymMouse( JQuestionBox adaptee )
        {
            this.adaptee = adaptee;
        }
        public void mouseReleased( MouseEvent event )
        {
            Object object = event.getSource();
            if( object == adaptee.JButton1 )
                adaptee.JButton1_mouseReleased( event );
            else if( object == adaptee.JButton2 )
                adaptee.JButton2_mouseReleased( event );
        }
    }

    /**
     * Hiding the dialog is what lets a blocked modal constructor call return; the answer is
     * assigned in the same handler.
     */
    void JButton1_mouseReleased( MouseEvent event )
    {
        setVisible(false);
        dispose();
        JFrame1.Answer = true;
    }

    /**
     * The No counterpart of the Yes handler, storing false instead of true.
     */
    void JButton2_mouseReleased( MouseEvent event )
    {
        setVisible(false);
        dispose();
        JFrame1.Answer = false;
    }

}// end JQuestionBox class
