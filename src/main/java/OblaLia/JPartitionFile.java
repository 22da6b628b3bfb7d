/*
 * Lets the user set the partition file path and the partition name kept in static fields of
 * jconfig_cms, in a modal dialog whose constructor prefills both text fields but does not show it.
 * OK accepts the path only if the file exists, then stores both values and sets JFrame1.Answer to
 * true. Cancel sets Answer to false, and both buttons dispose the dialog. Modify works on the path
 * alone: it creates a missing file by copying from CandleHome/config, checks that the file opens
 * for writing, then opens JPartitionModifyDialog on it while this dialog stays open.
 */
package OblaLia;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class JPartitionFile extends JDialog {
  Frame this_parent;

  public JPartitionFile(Frame parent) {
    super(parent);
    // The owner is kept so that the error boxes and the modify dialog opened later share it.
    this_parent = parent;
    setTitle("Specify Partition File");
    setModal(true);

    //{{INIT_CONTROLS
    getContentPane().setLayout(null);
    setSize(418,209);
    setVisible(false);
    JOKButton.setText("OK");
    JOKButton.setActionCommand("OK");
    JOKButton.setBorder(bevelBorder3);
    getContentPane().add(JOKButton);
    JOKButton.setBounds(336,19,60,24);
    JHelpButton.setText("Help");
    JHelpButton.setActionCommand("Help");
    JHelpButton.setBorder(bevelBorder3);
    getContentPane().add(JHelpButton);
    JHelpButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    JHelpButton.setBounds(336,110,60,24);
    JReturnButton.setText("Cancel");
    JReturnButton.setActionCommand("Return");
    JReturnButton.setBorder(bevelBorder3);
    getContentPane().add(JReturnButton);
    JReturnButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    JReturnButton.setBounds(336,144,60,24);

    JLabel1.setText("Partition File Name :");
    getContentPane().add(JLabel1);
    JLabel1.setBounds(36,24,247, 20);
    getContentPane().add(JTextField1);
    JTextField1.setBounds(36,50,283,26);

    JLabel2.setText("Partition  :");
    getContentPane().add(JLabel2);
    JLabel2.setBounds(36,108,242,20);
    getContentPane().add(JTextField2);
    JTextField2.setBounds(36,132, 283,26);

    JModifyButton.setText("Modify");
    JModifyButton.setActionCommand("Help");
    JModifyButton.setBorder(bevelBorder3);
    getContentPane().add(JModifyButton);
    JModifyButton.setFont(new Font("Dialog", Font.PLAIN, 12));
    JModifyButton.setBounds(336,53,60,24);
     //}}

    //{{REGISTER_LISTENERS
    SymMouse aSymMouse = new SymMouse();
    JReturnButton.addActionListener(aSymMouse);
    JOKButton.addActionListener(aSymMouse);
    JModifyButton.addActionListener(aSymMouse);

    // The name field starts from the configured partition name. The file field starts from the
    // configured file, or from a default under CandleHome/tables/<cell name>/partition.txt when
    // that setting is empty.
    JTextField2.setText(jconfig_cms.CMS_kdc_partitionname);
    // use the configured partition file if one is set
    if (!jconfig_cms.CMS_KDC_PartitionFile.equals("")) {
         File part_file = new File(jconfig_cms.CMS_KDC_PartitionFile);
         JTextField1.setText(jconfig_cms.CMS_KDC_PartitionFile);
    }
   else {
      // no partition file configured, suggest a default path for one.
         String pf1 = JFrame1.CandleHome + "/tables/" + jconfig_cms.CMS_cell_name+ "/partition.txt";
         File part_file = new File(pf1);
         JTextField1.setText(pf1);   // default
      }

    //}}
  }
  //Set once addNotify has grown the dialog by its insets
  boolean frameSizeAdjusted = false;

  /**
   * Centres the dialog on the screen, using its size before addNotify adds the insets.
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
   * Reads the size before the peer exists, then grows it once by the insets; the flag keeps a
   * later addNotify from growing it again.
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
  JButton JOKButton = new JButton();
  JButton JHelpButton = new JButton();
  JButton JReturnButton = new JButton();
  BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
  EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
  BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);
  BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);
  JLabel JLabel1 = new JLabel();
  JTextField JTextField1 = new JTextField();
  JLabel JLabel2 = new JLabel();
  JTextField JTextField2 = new JTextField();
  JButton JModifyButton = new JButton();
  //}}




  class SymMouse extends MouseAdapter implements ActionListener {
    /**
     * Routes action events from the three registered buttons by source identity; the handlers
     * ignore their argument.
     */
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == JReturnButton)
        JReturnButton_mouseReleased(null);
      else if (object == JOKButton)
        JOKButton_mouseReleased(null);
      else if (object == JModifyButton)
        JModifyButton_mouseReleased(null);
    }

    public void mouseReleased(MouseEvent event) {
      Object object = event.getSource();
      if (object == JReturnButton)
        JReturnButton_mouseReleased(event);
      else if (object == JOKButton)
        JOKButton_mouseReleased(event);
      else if (object == JModifyButton)
        JModifyButton_mouseReleased(event);
    }


  }

  void JReturnButton_mouseReleased(MouseEvent event) {
    // Cancel leaves jconfig_cms unchanged and reports false through JFrame1.Answer.
    JFrame1.Answer = false;
    dispose();
  }

  void JOKButton_mouseReleased(MouseEvent event) {
    String str = JTextField1.getText();
    File part_file = new File(str);
    // A missing file shows a warning and returns, leaving the dialog open and the configuration
    // unchanged.
    if (!part_file.exists()) {   // check if the partition file exists
               new JErrorBox(this_parent, "File Does Not Exist", "WARNING: This file does not exist !", "", true).setVisible( true );
              return;
     }
    // Both values are written only here, so a file created or edited through Modify is not
    // recorded unless OK is pressed afterwards.
    jconfig_cms.CMS_KDC_PartitionFile = str;
    jconfig_cms.CMS_kdc_partitionname = JTextField2.getText();
    JFrame1.Answer = true;
    dispose();
  }

  void JModifyButton_mouseReleased(MouseEvent event) {
    //  Verify that partition name and location are correct
    String str = JTextField1.getText();  // partition name
    File part_file = new File(str);
    // A missing file is created by copying config/.partition.txt, or config/partition.txt when
    // that file does not exist; a failed copy shows an error and stops before the editor opens.
    if (!part_file.exists()) {   // check if the partition file exists
               // Create the partition file from a copy in the config directory
                part_file = new File(JFrame1.CandleHome + "/config/.partition.txt");
                try {
                  if (part_file.exists()) {
                        // create the partition file from the saved partition file
                        Utilities.CopyFile(JFrame1.CandleHome + "/config/.partition.txt", str);
                      }
                  else {
                        // if there is no saved partition file then copy a skeleton partition file
                        Utilities.CopyFile(JFrame1.CandleHome + "/config/partition.txt", str);
                  }
                 }
                 catch(IOException e) {
                         new JErrorBox(this_parent, "Invalid File Name", "Please enter valid File Name.", "", true).setVisible( true );
                         return;
                 }
     }
     //Verify that the partition file can be opened for writing
     part_file = new File(str);
     RandomAccessFile access_part_file = null;
     try {
        access_part_file = new RandomAccessFile(part_file, "rw");
        access_part_file.close();
     }
     catch ( IOException e5 ) {
                   new JErrorBox(this_parent, "Invalid File Name", "Please enter valid File Name.", "", true).setVisible( true );
                   return;
   }
   // The editor receives the file named in the text field, which exists and opened for writing at
   // this point.
   new JPartitionModifyDialog(this_parent, part_file).setVisible( true );
  }

}
