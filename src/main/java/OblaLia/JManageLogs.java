/*
 * Lets the user delete, age out or trim log files chosen from a list, in a modal dialog that the
 * constructor lays out with fixed pixel bounds, fills and shows. One mouse listener routes
 * releases to handlers by their source. OK reads the selected names and applies each selected
 * radio action. It deletes files under CandleHome/logs directly or passes an age or size limit to
 * CandleAudit. It then reloads, sorts and redisplays the names CandleAudit returns, leaving the
 * dialog open. Return sets the shared JFrame1.Answer to false and disposes the dialog.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class JManageLogs extends JDialog {

  /**
   * Fills the list with loglist in the order given and shows the dialog last; because the dialog
   * is modal, the constructor returns only after the dialog is hidden or disposed.
   */
  public JManageLogs(Frame parent, String[] loglist) {
    super(parent);
    setTitle("Manage Log Files");
    setModal(true);
    //{{INIT_CONTROLS
    getContentPane().setLayout(null);
    setSize(418,358);
    setVisible(false);
    JScrollPane1.setOpaque(true);
    getContentPane().add(JScrollPane1);
    JScrollPane1.setBounds(36,36,283,198);
    JScrollPane1.getViewport().add(JList1);
    JList1.setBounds(0,0,280,195);
    JOKButton.setText("OK");
    JOKButton.setActionCommand("OK");
    JOKButton.setBorder(bevelBorder1);
    getContentPane().add(JOKButton);
    JOKButton.setBounds(336,36,60,24);
    JHelpButton.setText("Help");
    JHelpButton.setActionCommand("Help");
    JHelpButton.setBorder(bevelBorder1);
    getContentPane().add(JHelpButton);
    JHelpButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    JHelpButton.setBounds(336,72,60,24);
    JReturnButton.setText("Return");
    JReturnButton.setActionCommand("Return");
    JReturnButton.setBorder(bevelBorder1);
    getContentPane().add(JReturnButton);
    JReturnButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    JReturnButton.setBounds(336,132,60,24);
    JRadio.setBorder(etchedBorder1);
    JRadio.setLayout(null);
    getContentPane().add(JRadio);
    JRadio.setBounds(36,250,283,95);
    JDeleteBut.setText("Delete Files");
    JDeleteBut.setActionCommand("Delete Files");
    JRadio.add(JDeleteBut);
    JDeleteBut.setFont(new Font("Dialog", Font.PLAIN, 12));
    JDeleteBut.setBounds(10,0,170,30);
    JAgeBut.setText("Delete files older than");
    JAgeBut.setActionCommand("Delete files older than");
    JAgeBut.setSelected(true);
    JRadio.add(JAgeBut);
    JAgeBut.setFont(new Font("Dialog", Font.PLAIN, 12));
    JAgeBut.setBounds(10,30,155,30);
    JSizeBut.setText("Trim files to");
    JSizeBut.setActionCommand("Trim files to");
    JRadio.add(JSizeBut);
    JSizeBut.setFont(new Font("Dialog", Font.PLAIN, 12));
    JSizeBut.setBounds(10,60,95,30);
    JDaysField.setText("30");
    JDaysField.setHorizontalAlignment(SwingConstants.RIGHT);
    JDaysField.setBorder(bevelBorder2);
    JRadio.add(JDaysField);
    JDaysField.setBounds(168,35,42,21);
    JSizeField.setText("1000");
    JSizeField.setHorizontalAlignment(SwingConstants.RIGHT);
    JSizeField.setBorder(bevelBorder2);
    JRadio.add(JSizeField);
    JSizeField.setBounds(108,65,65,21);
    JLabel2.setText("days");
    JRadio.add(JLabel2);
    JLabel2.setForeground(Color.black);
    JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel2.setBounds(228,38,38,13);
    JLabel3.setText("Kbytes");
    JRadio.add(JLabel3);
    JLabel3.setForeground(Color.black);
    JLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
    JLabel3.setBounds(191,68,53,13);
    JPanel1.setBorder(etchedBorder1);
    JPanel1.setLayout(null);
    getContentPane().add(JPanel1);
    JPanel1.setBackground(new Color(188,188,188));
    JPanel1.setBounds(36,12,283,25);
    JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel1.setText("Log Files");
    JPanel1.add(JLabel1);
    JLabel1.setBackground(new Color(188,188,188));
    JLabel1.setBounds(0,0,283,24);
    //}}

    //{{REGISTER_LISTENERS
    SymMouse aSymMouse = new SymMouse();
    // Only mouse releases are routed; no action listeners are registered, so activating a button
    // from the keyboard reaches none of these handlers.
    JReturnButton.addMouseListener(aSymMouse);
    JOKButton.addMouseListener(aSymMouse);
    JDaysField.addMouseListener(aSymMouse);
    JSizeField.addMouseListener(aSymMouse);
    //}}
    JList1.setListData(loglist);
    setVisible(true);
  }

  //Set once addNotify has grown the dialog by its insets
  boolean frameSizeAdjusted = false;

  /**
   * Centres the dialog using its size before addNotify adds the insets: on a 1024x768 screen the
   * 418x358 dialog gets its corner at ((1024-418)/2, (768-358)/2) = (303, 205).
   */
  public void setVisible(boolean b) {
    if( b ){
      Dimension labelSize = this.getToolkit().getScreenSize();
      Rectangle abounds = getBounds();
      // calculate the upper left corner of the display area
      this.setLocation((labelSize.width - abounds.width) / 2, (labelSize.height - abounds.height) / 2);    }
    super.setVisible(b);
  }

  /**
   * The size is read before super.addNotify because the insets are known only once the peer
   * exists; the flag limits the growth to one time, so showing the dialog again does not enlarge
   * it further. With insets of 4, 4, 23 and 4, 418x358 becomes 426x385.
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
  JList JList1 = new JList();
  JButton JOKButton = new JButton();
  JButton JHelpButton = new JButton();
  JButton JReturnButton = new JButton();
  BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
  JButtonGroupPanel JRadio = new JButtonGroupPanel();
  JRadioButton JDeleteBut = new JRadioButton();
  JRadioButton JAgeBut = new JRadioButton();
  JRadioButton JSizeBut = new JRadioButton();
  JTextField JDaysField = new JTextField();
  JTextField JSizeField = new JTextField();
  JLabel JLabel2 = new JLabel();
  JLabel JLabel3 = new JLabel();
  EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
  JPanel JPanel1 = new JPanel();
  JLabel JLabel1 = new JLabel();
  BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);
  BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);
  //}}


  class SymMouse extends MouseAdapter {
    public void mouseReleased(MouseEvent event) {
      Object object = event.getSource();
      // Sources are compared by identity with each registered control; a release from any other
      // component is ignored.
      if (object == JReturnButton)
        JReturnButton_mouseReleased(event);
      else if (object == JOKButton)
        JOKButton_mouseReleased(event);
      else if (object == JDaysField)
        JDaysField_mouseReleased(event);
      else if (object == JSizeField)
        JSizeField_mouseReleased(event);
    }


  }

  void JReturnButton_mouseReleased(MouseEvent event) {
    // Reports cancellation through the shared static JFrame1.Answer before closing.
    JFrame1.Answer = false;
    dispose();
  }

  void JOKButton_mouseReleased(MouseEvent event) {
    // Names are collected in ascending index order; with nothing selected len is 0, so no file is
    // deleted and an age or size check receives an empty Vector.
    int idx[] = JList1.getSelectedIndices();
    int len = idx.length;
    String FileToUse[] = new String[len];
    for (int k = 0; k<len; k++)
      FileToUse[k] = (String) JList1.getModel().getElementAt(idx[k]);
    CandleAudit audit_object = new CandleAudit(JFrame1.CandleHome, JFrame1.debug_con);
    // The three radio checks are separate ifs, and each acts on the same selected names.
    if (JDeleteBut.isSelected()) {
      for (int j = 0; j < len; j++) {
        // Each name is resolved under CandleHome/logs; the boolean result of delete is not
        // checked, so a file that stays in place produces no message.
        File Logfile = new File(JFrame1.CandleHome + "/logs/" + FileToUse[j]);
        Logfile.delete();
      }
    }
    if (JAgeBut.isSelected()) {
      Vector FileList = new Vector(40, 20);
      for (int j = 0; j < FileToUse.length; j++)
        FileList.addElement(FileToUse[j]);

      try {
        // new Integer throws NumberFormatException for text such as "30d" or an empty field, and
        // the catch turns that into no action for this option.
        audit_object.checkLogAge(FileList, new Integer(JDaysField.getText()));
      } catch (NumberFormatException e) {
        // days value is not a number; leave the files as they are
      }
    }
    if (JSizeBut.isSelected()) {
      Vector FileList = new Vector(40, 20);
      for (int j = 0; j < FileToUse.length; j++)
        FileList.addElement(FileToUse[j]);
      try {
        // Kbytes are multiplied by 1000, not 1024, so the default of 1000 becomes a limit of
        // 1,000,000 passed to checkLogSize.
        audit_object.checkLogSize(FileList, new Integer(JSizeField.getText()).intValue() * 1000);
      } catch (NumberFormatException e) {
        // size value is not a number; leave the files as they are
      }
    }
    Vector loglist;
    // The list is rebuilt from what CandleAudit now returns rather than from the earlier names;
    // after setListData the previous selection is gone.
    loglist = audit_object.getLogFileNames();
    int len1 = loglist.size();
    String FileNameToUse[] = new String[len1];
    for (int j = 0; j < len1; j++)
      FileNameToUse[j] = (String) loglist.elementAt(j);

    // make sure that the log names are sorted
    String[] TempLog = new String[len1];

    // SortIt returns the sorted array, and that result replaces FileNameToUse.
    FileNameToUse= SortUtil.SortIt(FileNameToUse) ;

    JList1.setListData(FileNameToUse);
    }

  void JDaysField_mouseReleased(MouseEvent event) {
    // Clicking into a number field selects the radio button that uses it, so editing the days or
    // size value also chooses that action.
    JAgeBut.setSelected(true);
  }

  void JSizeField_mouseReleased(MouseEvent event) {
    JSizeBut.setSelected(true);
  }


}
