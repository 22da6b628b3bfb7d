/*
 * Builds and at once shows a warning dialog with an icon, a wrapping message label and an OK
 * button. The constructor ends by making itself visible, so when modal it returns only after the
 * user closes it. Showing centers the dialog on the screen, and the OK button hides and disposes
 * it through both a mouse listener and an action listener. On first addNotify the window grows by
 * its insets and its direct children shift by the left and top insets.
 */
package OblaLia;

import com.candle.JWrappingLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class JErrorBoxWrap extends JDialog
{

  /**
   * Callers need not call setVisible; construction alone shows the dialog.
   */
  public JErrorBoxWrap(Frame parentFrame, String title, String msg1, boolean modal)
  {
    super(parentFrame, modal);

    //{{INIT_CONTROLS
    getContentPane().setLayout(null);
    setSize(454,175);
    setVisible(false);
    // The icon path is JFrame1.CandleHome plus a fixed "/"-separated suffix; an ImageIcon built
    // from a missing file shows no image rather than throwing.
    imageIcon1 = new ImageIcon(new StringBuffer().append(JFrame1.CandleHome).append("/images/warning.gif").toString());
    JPanel1.setLayout(null);
    getContentPane().add(JPanel1);
    JPanel1.setBackground(new Color(204, 204, 204));
    JPanel1.setBounds(24,12,406,112);
    // A borderless button with the panel's color acts as the icon holder.
    JButton3.setIcon(imageIcon1);
    JButton3.setBorder(emptyBorder1);
    JPanel1.add(JButton3);
    JButton3.setBackground(new Color(204, 204, 204));
    JButton3.setBounds(12,18,40,40);
    JPanel1.add(JWrappingLabel1);
    JWrappingLabel1.setForeground(new Color(102, 102, 153));
    JWrappingLabel1.setFont(new Font("Dialog", 1, 12));
    JWrappingLabel1.setBounds(72,24,329,84);
    JButton1.setText("OK");
    JButton1.setActionCommand("OK");
    JButton1.setBorder(bevelBorder2);
    getContentPane().add(JButton1);
    JButton1.setBounds(197,140,60,24);
    //}}

    //{{REGISTER_LISTENERS
    SymMouse aSymMouse = new SymMouse();
    JButton1.addMouseListener(aSymMouse);
    // A mouse click fires both this and the mouse listener, so hide and dispose run twice.
    JButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setVisible(false);
        dispose();
      }
    });
    //}}

    setTitle(title);

    // A vetoed message leaves the label text unchanged.
    try {
        JWrappingLabel1.setText(msg1);
    } catch (PropertyVetoException ex) {
    }

    // Kept last so the title and text are set before a modal show blocks.
    setVisible(true);
  }

  /**
   * Centers before showing, e.g. a 1280x1024 screen and 454x175 bounds give location (413,424).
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
  JButton JButton3 = new JButton();
  JWrappingLabel JWrappingLabel1 = new JWrappingLabel();
  BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED);
  JButton JButton1 = new JButton();
  BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
  EtchedBorder etchedBorder1 = new EtchedBorder();
  /**
   * Replaced in the constructor by the icon loaded from the warning image path.
   */
  ImageIcon imageIcon1 = new ImageIcon();
  EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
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
     setVisible(false);
     dispose();
  }

}
