/*
 * Shows a title and a message in a modal dialog with OK and Cancel buttons. It reports the choice
 * through the static JFrame1.Answer, true for OK and false for Cancel, each set after the dialog
 * is hidden and disposed. The message sits in a text area inside a scroll pane whose horizontal
 * scroll bar is turned off. The buttons reach their handlers through SymMouse, registered as an
 * action listener. The dialog is centred when shown and enlarged once by its insets when first
 * made displayable.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public class JMessageBox extends JDialog {

  /**
   * Only builds the dialog; the caller shows it with setVisible(true), which blocks because the
   * dialog is modal, and then reads JFrame1.Answer.
   */
  public JMessageBox(Frame parent, String title, String message) {
    super(parent);
    setModal(true);
    //{{INIT_CONTROLS
    getContentPane().setLayout(null);
    setSize(454,175);
    setVisible(false);
    JScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    getContentPane().add(JScrollPane1);
    JScrollPane1.getViewport().setBackground(new Color(204,204,204));
    JScrollPane1.setBounds(36,12,384,108);
    JTextArea1.setBorder(bevelBorder1);
    JScrollPane1.getViewport().add(JTextArea1);
    JTextArea1.setBackground(new Color(204,204,204));
    JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 12));
    JTextArea1.setBounds(0,0,381,105);
    JButton1.setText("OK");
    JButton1.setActionCommand("OK");
    JButton1.setBorder(bevelBorder2);
    getContentPane().add(JButton1);
    JButton1.setBounds(128,140,60,24);
    JButton2.setText("Cancel");
    JButton2.setActionCommand("Cancel");
    JButton2.setBorder(bevelBorder2);
    getContentPane().add(JButton2);
    JButton2.setBounds(266,140,60,24);
    //}}
    JTextArea1.setText(message);
    this.setTitle(title);

    //{{REGISTER_LISTENERS
    SymMouse aSymMouse = new SymMouse();
    JButton1.addActionListener(aSymMouse);
    JButton2.addActionListener(aSymMouse);
    //}}
  }

  //Constructor no arguments
  public JMessageBox() {
     // Uses no owner, a blank title and a blank message; main uses this constructor to show the
     // box on its own.
     this((Frame) null, "", "");
  }

  //Constructor with one argument
    public JMessageBox(String title) {
       this();
       this.setTitle(title);
   }

  /**
   * Centres the dialog using its size before the insets are added: 454x175 on a 1280x1024 screen
   * gives the corner (413, 424).
   */
  public void setVisible(boolean b) {
      if( b ){
        Dimension labelSize = this.getToolkit().getScreenSize();
        Rectangle abounds = getBounds();
        // calculate the upper left corner of the display area
        this.setLocation((labelSize.width - abounds.width) / 2, (labelSize.height - abounds.height) / 2);    }
      super.setVisible(b);
     }


 //Main entry point for stand alone testing
  static public void main(String args[]) {
    (new JMessageBox()).setVisible(true);
  }


  //Set once addNotify has grown the dialog by its insets
  boolean frameSizeAdjusted = false;
  /**
   * Grows the dialog once by the window insets so that the 454x175 layout fits inside the borders;
   * the flag stops a second growth if the peer is created again.
   */
  public void addNotify()
  {
    //Record the size of the window prior to notification
    Dimension size = getSize();

    super.addNotify();

    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;

    //Adjust size of frame according to the insets
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
  }

  //{{DECLARE_CONTROLS
  JScrollPane JScrollPane1 = new JScrollPane();
  JTextArea JTextArea1 = new JTextArea();
  BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED,null,Color.black,null,null);
  EmptyBorder emptyBorder1 = new EmptyBorder(0,0,0,0);
  JButton JButton1 = new JButton();
  BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
  JButton JButton2 = new JButton();
  //}}


  class SymMouse extends MouseAdapter implements ActionListener {
    /**
     * Buttons arrive here through their action listeners; the handlers never read the event, so
     * null is passed.
     */
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_mouseReleased(null);
      else if (object == JButton2)
        JButton2_mouseReleased(null);
    }
    public void mouseReleased(MouseEvent event) {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_mouseReleased(event);
      else if (object == JButton2)
        JButton2_mouseReleased(event);
    }
  }

  void JButton1_mouseReleased(MouseEvent event) {
    // OK and Cancel differ only in the value stored in Answer after the dialog is closed.
    this.setVisible(false);
    dispose();
    JFrame1.Answer = true;
  }

  void JButton2_mouseReleased(MouseEvent event) {
    this.setVisible(false);
    dispose();
    JFrame1.Answer = false;

  }

}
