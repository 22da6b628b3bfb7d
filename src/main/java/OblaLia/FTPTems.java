package OblaLia;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 *
 * This class provides a Dialog GUI to input the information needed
 * to FTP a set of pre-configured TEMS records to the z/OS TEMS.
 *
 */

public class FTPTems extends JDialog {

JTextField HostNameField;
JTextField UserIDField;
JPasswordField PasswordField;
JTextField DSNField;
JLabel AdvisoryLabel;
JLabel AdvisoryLabel2;
JLabel HostNameLabel;
JLabel UserIDLabel;
JLabel PasswordLabel;
JLabel DSNLabel;
JButton OKButton;
JButton CancelButton;
String[] filelist;
String[] baselist;

  public FTPTems(Frame frame, String[] lfiles, String[] lbases) {
      super(frame, true);   // modal dialog
      HostNameField = new JTextField();
      UserIDField = new JTextField();
      PasswordField = new JPasswordField();
      DSNField = new JTextField();
      AdvisoryLabel = new JLabel();
      AdvisoryLabel2 = new JLabel();
      HostNameLabel = new JLabel();
      UserIDLabel = new JLabel();
      PasswordLabel = new JLabel();
      DSNLabel = new JLabel();
      OKButton = new JButton();
      CancelButton = new JButton();
      filelist = lfiles;
      baselist = lbases;
      try {
          initComponents();
      } catch (Exception ex) {
          ex.printStackTrace();
      }
  }

  private void initComponents() {
    setSize(442,322);
    getContentPane().setLayout(null);
    setTitle("FTP TEMS data to z/OS");
    HostNameField.setBounds(162,64,241,30);
    getContentPane().add(HostNameField);
    UserIDField.setBounds(162,102,241,29);
    getContentPane().add(UserIDField);
    PasswordField.setBounds(162,144,241,30);
    getContentPane().add(PasswordField);
    DSNField.setBounds(162,184,241,30);
    getContentPane().add(DSNField);
    AdvisoryLabel.setBounds(19,8,370,18);
    AdvisoryLabel.setText("See the z/OS TEMS configuration guide for information on");
    getContentPane().add(AdvisoryLabel);
    AdvisoryLabel2.setBounds(18,26,295,23);
    AdvisoryLabel2.setText("how to use this feature.");
    getContentPane().add(AdvisoryLabel2);
    HostNameLabel.setBounds(20,66,134,30);
    HostNameLabel.setHorizontalAlignment(11);
    HostNameLabel.setText("Host Name/Address");
    getContentPane().add(HostNameLabel);
    UserIDLabel.setBounds(20,103,134,30);
    UserIDLabel.setHorizontalAlignment(11);
    UserIDLabel.setText("User ID");
    getContentPane().add(UserIDLabel);
    PasswordLabel.setBounds(20,144,134,30);
    PasswordLabel.setHorizontalAlignment(11);
    PasswordLabel.setText("Password");
    getContentPane().add(PasswordLabel);
    DSNLabel.setBounds(20,184,134,30);
    DSNLabel.setHorizontalAlignment(11);
    DSNLabel.setText("DSN");
    getContentPane().add(DSNLabel);
    OKButton.setBounds(115,236,90,30);
    OKButton.setText("OK");
    getContentPane().add(OKButton);
    CancelButton.setBounds(224,236,90,30);
    CancelButton.setLabel("Cancel");
    CancelButton.setText("Cancel");
    getContentPane().add(CancelButton);

    // register the listener messages with this object
    SymMouse lSymMouse = new SymMouse(this);  // shared mouse listener
    OKButton.addMouseListener(lSymMouse);
    CancelButton.addMouseListener(lSymMouse);
  }

  // attach a mouseListener instance to the object(s) of interest
  // this class is shared by all buttons defined here
  static class SymMouse extends java.awt.event.MouseAdapter {
      private final FTPTems tsks;

      SymMouse(FTPTems todo) {
          tsks=todo;    // address of the object that will handle the action
      }

      public void mouseReleased(java.awt.event.MouseEvent event)  {
          Object object = event.getSource();
          if (object == tsks.OKButton) {
              tsks.OKButton_mouseReleased(event);
          }
          if (object == tsks.CancelButton) {
              tsks.CancelButton_mouseReleased(event);
          }
      }
  }

  /**
   * This is the action event handler.
   */
  void OKButton_mouseReleased(java.awt.event.MouseEvent event) {
    // get the text data supplied by the user
    String host = HostNameField.getText();
    String userid = UserIDField.getText();
    String passwd = PasswordField.getText();
    String dsn = DSNField.getText();

    // make sure there is something in the list of files to send
    if (filelist.length == 0) {
      dispose();
      return;
    }

    // send each file in the list
    for (int i=0;i<filelist.length;i++) {
      BufferedReader tsv_rdr = null;
      OutputStream out_stream = null;
      try {
          tsv_rdr = new BufferedReader(new FileReader(filelist[i]));
          String membername = baselist[i];
          jmanage_agents1.WriteMessage("Sending "+filelist[i]);

          // remove any underscores from the member name
          int uscore = 0;
          while ((uscore = membername.indexOf("_")) >= 0) {
            if ((uscore > 0) && (uscore < membername.length())) {
              String first = membername.substring(0, uscore);
              String other = membername.substring(uscore + 1);
              membername = first+other;
            } else if (uscore == 0) {
              membername = membername.substring(1);
            } else {
              membername = membername.substring(0,uscore);
            }
          }

          // remove any dots from the member name
          uscore = 0;
          while ((uscore = membername.indexOf(".")) >= 0) {
            if ((uscore > 0) && (uscore < membername.length())) {
              String first = membername.substring(0, uscore);
              String other = membername.substring(uscore + 1);
              membername = first+other;
            } else if (uscore == 0) {
              membername = membername.substring(1);
            } else {
              membername = membername.substring(0,uscore);
            }
          }

          // keep only the last 8 characters of the member name
          if (membername.length() > 8) {
            membername = membername.substring(membername.length() - 8);
          }

          String hURL = "ftp://"+encodeUserInfo(userid)+":"+encodeUserInfo(passwd)+"@"+host+"/"+dsn
                             +"/"+membername+";type=a";

          URL url = new URL(hURL);
          URLConnection con = url.openConnection();

          // read each line from the local file
          // and write it out as a record to the remote member
          out_stream = con.getOutputStream();
          String line = "";
          while ((line = tsv_rdr.readLine()) != null) {
              out_stream.write(line.getBytes());
              out_stream.write("\n".getBytes());
          }
          out_stream.flush();
          out_stream.close();
          out_stream = null;

          tsv_rdr.close(); // close the local file
      } catch (Exception exc) {
          jmanage_agents1.WriteMessage("Exception sending "+filelist[i]+" "+exc.getMessage());
      } finally {
          try { if (out_stream != null) out_stream.close(); } catch (Exception e) { }
          try { if (tsv_rdr != null) tsv_rdr.close(); } catch (Exception e) { }
      }
    }

    // all done with sending files
    jmanage_agents1.WriteMessage("Done sending files");
    dispose();
  }

  /**
   * Percent-encode a user id or password for the user info part of a URL.
   */
  private static String encodeUserInfo(String value) throws java.io.UnsupportedEncodingException {
    return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
  }

  /**
   * This is the action event handler.
   */
  void CancelButton_mouseReleased(java.awt.event.MouseEvent event) {
    // just throw away the Dialog object
    dispose();
  }

}
