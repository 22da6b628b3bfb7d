/*
 * Builds a fixed-size, non-resizable top-level window telling the user that the listed agents must
 * be stopped before installation continues, with a disabled list and Retry and Cancel buttons. The
 * constructor only lays out the widgets and leaves the window hidden. A caller must fill the list
 * and call setVisible(true), which places the window at (50, 50). No listeners are attached to the
 * buttons here, and main simply shows an instance with an empty list.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

public class JRunningAgents extends JFrame
{

    public JRunningAgents()
    {
        setTitle("Running Agents");
        setResizable(false);
        // Null layout, so each child is positioned by its setBounds call.
        getContentPane().setLayout(null);
        setSize(405,330);
        setVisible(false);
        getContentPane().add(JScrollPane1);
        JScrollPane1.setBounds(18,80,371,177);
        // The list starts disabled, and nothing in this class enables it.
        JList1.setEnabled(false);
        JScrollPane1.getViewport().add(JList1);
        JList1.setBounds(0,0,368,174);
        JButRetry.setText("Retry");
        JButRetry.setBorder(bevelBorder1);
        getContentPane().add(JButRetry);
        JButRetry.setBounds(96,276,81,28);
        JCanBut.setText("Cancel");
        JCanBut.setBorder(bevelBorder1);
        getContentPane().add(JCanBut);
        JCanBut.setBounds(228,276,81,28);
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
    }

    /**
     * Builds the same layout, then replaces the default "Running Agents" title with the given one.
     */
    public JRunningAgents(String title)
    {
        this();
        setTitle(title);
    }

    /**
     * Always places the window at screen position (50, 50) when shown instead of centering it.
     */
    public void setVisible(boolean b)
    {
        if(b)
            {
                setLocation(50,50);
            }// end if
        super.setVisible(b);
    }

    static public void main( String[] args )
    {
        (new JRunningAgents()).setVisible(true);
    }

    @Override
    public void addNotify()
    {
        // The size is read before the peer exists, because the insets needed below only become
        // known after super.addNotify.
        Dimension size = getSize();
        super.addNotify();
        if( frameSizeAdjusted )
            return;
        frameSizeAdjusted = true;
        Insets insets = getInsets();
        // No menu bar is set in this class, so this term stays 0 unless a caller installs one;
        // e.g. 405x330 with insets of 8, 8, 31 and 8 becomes 421x369.
        JMenuBar menuBar = getRootPane().getJMenuBar();
        int menuBarHeight = 0;
        if( menuBar != null )
            menuBarHeight = menuBar.getPreferredSize().height;
        setSize( insets.left + insets.right + size.width, insets.top + insets.bottom + size.height + menuBarHeight );
        }

    /**
     * Set after the first addNotify so that re-creating the peer does not enlarge the window
     * again.
     */
    boolean frameSizeAdjusted = false;
    JScrollPane JScrollPane1 = new JScrollPane();
    JList JList1 = new JList();
    JButton JButRetry = new JButton();
    JButton JCanBut = new JButton();
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    LineBorder lineBorder1 = new LineBorder(Color.black);
    JPanel JPanel1 = new JPanel();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
}// end Jrunningagents
