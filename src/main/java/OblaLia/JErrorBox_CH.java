/*
 * Shows a fixed-size, absolutely positioned warning dialog asking whether to keep a newly
 * specified CandleHome directory name, with four centred text lines in a lowered bevel panel and
 * Yes/No buttons below. The constructor builds every child with pixel bounds, addNotify grows the
 * window by its insets once the native peer exists, and setVisible(true) centres it on screen. A
 * mouse release on either button goes through SymMouse to a handler that marks that button
 * selected and the other unselected, then disposes the dialog, so the buttons' selected state is
 * what records the answer.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class JErrorBox_CH
    extends JDialog {
  public JErrorBox_CH(Frame parent, boolean modal) {
    super(parent, modal);

    setResizable(false);
    // Use a null layout
    getContentPane().setLayout(null);

    // Now set to be invisible
    setSize(430, 211);
    setVisible(false);
    JPanel1.setBorder(bevelBorder1);
    JPanel1.setLayout(null);
    getContentPane().add(JPanel1);
    JPanel1.setBackground(new Color(204, 204, 204));
    // The panel spans x 25 to 407 within the 430 width; the labels sit 35 pixels apart (2, 37, 72,
    // 107), each 33 high, so the last ends at 140 inside the 142 panel height.
    JPanel1.setBounds(25, 12, 382, 142);
    JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel1.setText("jlabel");
    JPanel1.add(JLabel1);
    JLabel1.setBounds(2, 2, 380, 33);
    JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel2.setText("jlabel");
    JPanel1.add(JLabel2);
    JLabel2.setBounds(2, 37, 380, 33);
    JLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel3.setText("jlabel");
    JPanel1.add(JLabel3);
    JLabel3.setBounds(2, 72, 380, 33);
    JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel4.setText("jlabel");
    JPanel1.add(JLabel4);
    JLabel4.setBounds(2, 107, 380, 33);
    JButtonYes.setText("Yes");
    // Both buttons carry the same action command, so SymMouse tells them apart by comparing the
    // event source, not by the command.
    JButtonYes.setActionCommand("OK");
    JButtonYes.setBorder(bevelBorder2);
    JButtonYes.setToolTipText("Use the new name.");
    getContentPane().add(JButtonYes);
    JButtonYes.setBounds(101, 167, 76, 31);
    JButtonNo.setText("No");
    JButtonNo.setActionCommand("OK");
    JButtonNo.setBorder(bevelBorder2);
    JButtonNo.setToolTipText("Use the existing name.");
    getContentPane().add(JButtonNo);
    JButtonNo.setBounds(254, 167, 76, 31);

    // One listener instance serves both buttons.
    SymMouse aSymMouse = new SymMouse(this);
    JButtonYes.addMouseListener(aSymMouse);
    JButtonNo.addMouseListener(aSymMouse);

    // These texts replace the "jlabel" placeholders set above; the three-argument constructor
    // replaces this title afterwards.
    setTitle("WARNING!");
    JLabel1.setText("You specified a new CandleHome directory name.");
    JLabel2.setText("Thus, you will have to reconfigure the Roma products");
    JLabel3.setText("once they're installed.  Do you want to use the new");
    JLabel4.setText("CandleHome directory name?");
  }

  public JErrorBox_CH(Frame parent, String title, boolean modal) {
    this(parent, modal);
    // Runs after the two-argument constructor, so the given title overrides "WARNING!".
    setTitle(title);
  }

  public void setVisible(boolean b) {
    if (b) {
      // Example: a 1920x1080 screen and 436x244 bounds give location (742, 418); a dialog larger
      // than the screen gets a negative offset.
      Dimension screenSize = getToolkit().getScreenSize();
      Rectangle bounds = getBounds();

      setLocation( (screenSize.width - bounds.width) / 2,
                  (screenSize.height - bounds.height) / 2);
    }

    super.setVisible(b);
  }

  public void addNotify() {
    // Record the size of the window prior to calling parents addNotify.
    Dimension size = getSize();

    super.addNotify();

    // The flag is never reset, so a later addNotify, such as when the dialog is shown again after
    // dispose, does not grow the window a second time.
    if (frameSizeAdjusted) {
      return;
    }
    frameSizeAdjusted = true;

    // Adjust size of frame according to the insets
    Insets insets = getInsets();
    // Example: insets of 30 on top and 3 on the other sides turn 430x211 into 436x244.
    setSize(insets.left + insets.right + size.width,
            insets.top + insets.bottom + size.height);

    // Shift child Components by the insets
    Component components[] = getComponents();
    // Only the dialog's direct children are moved, each by the left and top inset.
    for (int i = 0; i < components.length; i++) {
      Point p = components[i].getLocation();
      p.translate(getInsets().left, getInsets().top);
      components[i].setLocation(p);
    }
  }

  boolean frameSizeAdjusted = false;
  JPanel JPanel1 = new JPanel();
  JLabel JLabel1 = new JLabel();
  JLabel JLabel2 = new JLabel();
  JLabel JLabel3 = new JLabel();
  JLabel JLabel4 = new JLabel();
  BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED);
  JButton JButtonYes = new JButton();
  BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
  JButton JButtonNo = new JButton();

  // Mouse listener for the Yes/No buttons
  static class SymMouse
      extends java.awt.event.MouseAdapter {
    private final JErrorBox_CH adaptee;

    SymMouse(JErrorBox_CH adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * Only mouse releases are handled; the source is compared by identity against the two buttons,
     * and any other source is ignored.
     */
    public void mouseReleased(java.awt.event.MouseEvent event) {
      Object object = event.getSource();
      if (object == adaptee.JButtonYes) {
        adaptee.JButtonYes_mouseReleased1(event);
      }
      else if (object == adaptee.JButtonNo) {
        adaptee.JButtonNo_mouseReleased(event);
      }
    }
  }

  void JButtonYes_mouseReleased1(java.awt.event.MouseEvent event) {
    // The selected flags stay set after the dialog is disposed.
    JButtonYes.setSelected(true);
    JButtonNo.setSelected(false);

    JButtonYes_mouseReleased_Interaction1(event);
  }

  void JButtonYes_mouseReleased_Interaction1(java.awt.event.MouseEvent event) {
    try {
      // Any exception thrown by dispose is swallowed, so the handler never propagates a failure.
      dispose();
    }
    catch (Exception e) {
    }
  }

  void JButtonNo_mouseReleased(java.awt.event.MouseEvent event) {
    JButtonYes.setSelected(false);
    JButtonNo.setSelected(true);

    JButtonNo_mouseReleased_Interaction1(event);
  }

  void JButtonNo_mouseReleased_Interaction1(java.awt.event.MouseEvent event) {
    try {
      dispose();
    }
    catch (Exception e) {
    }
  }

}
