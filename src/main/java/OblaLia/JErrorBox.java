/*
 * Shows a fixed-size dialog with one or two centered lines of text on a bevelled panel and an OK
 * button. Every constructor chains to the two-argument one, which builds the controls; the others
 * add a title and message text. Showing centers the dialog on the screen, and OK disposes it
 * through an action listener. On first addNotify the window grows by its insets and each direct
 * child is shifted by the left and top insets.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class JErrorBox extends JDialog
{

  /**
   * Builds the controls with "jlabel" placeholder text, which the message constructors replace.
   */
  public JErrorBox(Frame parentFrame, boolean modal)
  {
    super(parentFrame, modal);

    //{{INIT_CONTROLS
    setResizable(false);
    // Null layout: positions come from setBounds.
    getContentPane().setLayout(null);
    setSize(430,211);
    setVisible(false);
    JPanel1.setBorder(bevelBorder1);
    JPanel1.setLayout(null);
    getContentPane().add(JPanel1);
    JPanel1.setBackground(new Color(204, 204, 204));
    JPanel1.setBounds(24,12,382,112);
    JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel1.setText("jlabel");
    JPanel1.add(JLabel1);
    JLabel1.setBounds(2,4,368,49);
    JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel2.setText("jlabel");
    JPanel1.add(JLabel2);
    JLabel2.setBounds(2,54,368,46);
    JButton1.setText("OK");
    JButton1.setActionCommand("OK");
    JButton1.setBorder(bevelBorder2);
    getContentPane().add(JButton1);
    JButton1.setBounds(176,140,76,31);
    //}}

    //{{REGISTER_LISTENERS
    SymMouse aSymMouse = new SymMouse();
    // An action listener fires for mouse clicks and keyboard activation alike.
    JButton1.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { dispose(); } });
    //}}
  }

  public JErrorBox(Frame parentFrame, String title, boolean modal)
  {
    this(parentFrame, modal);
    setTitle(title);
  }

  /**
   * Two-line variant; msg2 fills the lower label.
   */
  public JErrorBox(Frame parentFrame, String title, String msg1, String msg2, boolean modal)
  {
    this(parentFrame, modal);
    setTitle(title);
    JLabel1.setText(msg1);
    JLabel2.setText(msg2);
  }

  /**
   * One-line variant; the lower label is emptied so no placeholder shows.
   */
  public JErrorBox(Frame parentFrame, String title, String msg1, boolean modal)
  {
    this(parentFrame, modal);
    setTitle(title);
    JLabel1.setText(msg1);
    JLabel2.setText("");
  }

  /**
   * Centers before showing, e.g. a 1280x1024 screen and 430x211 bounds give location (425,406).
   */
  public void setVisible(boolean b)
  {
    if (b)
    {
      Dimension d1 = getToolkit().getScreenSize();
      Rectangle r = getBounds();

      setLocation((d1.width - r.width)/2, (d1.height - r.height)/2);
    }
    super.setVisible(b);
  }


  /**
   * Runs its adjustment once, guarded by the flag: the size gains the insets and every direct
   * child moves right and down by the left and top insets.
   */
  public void addNotify()
  {
    Dimension size = getSize();

    super.addNotify();

    if (frameSizeAdjusted)
      return;

    frameSizeAdjusted = true;

    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    Component[] children = getComponents();

    for (int i = 0; i < children.length; i++)
    {
      Point p = children[i].getLocation();
      p.translate(getInsets().left, getInsets().top);
      children[i].setLocation(p);
    }
  }


  //{{DECLARE_CONTROLS
  boolean frameSizeAdjusted = false;

  JPanel JPanel1 = new JPanel();
  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED);
  JButton JButton1 = new JButton();
  BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
  //}}


  class SymMouse extends MouseAdapter
  {
    public void mouseReleased(MouseEvent event)
    {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_mouseReleased(event);
    }
  }

  void JButton1_mouseReleased(MouseEvent event)
  {
    this.dispose();
  }

}
