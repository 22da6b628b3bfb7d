package OblaLia;
import com.candle.StatusBar;
import com.candle.StringTableModel;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

public class RomaConfigFrame extends JFrame
{
  String                    m_HomeDirectory = new String();
  String                    m_PlatformHome = new String();
  String                    m_BinHome = new String();
  Cursor                    DefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  Cursor                    WaitCursor = new Cursor(Cursor.WAIT_CURSOR);
  public DBaseUtils            m_LDAPDB = null;
  public DBaseUtils            m_XMLDB = null;
  SubnetDBaseUtils          m_SubnetDB = null;
  public RomaConfig            m_RomaConfig = null;
  public boolean               m_bReconfigure = false;
  JTextField                Port = new JTextField();
  JTextField                DomainName = new JTextField();
  JTextField                UserID = new JTextField();
  JComboBox                 SeedSubnetList = new JComboBox();
  JPasswordField            Password = new JPasswordField();

  JRadioButton MasterRadio = new JRadioButton();
  JRadioButton ReplicaRadio = new JRadioButton();
  JTextField   LDAPPort = new JTextField();
  JTextField   LDAPDomain = new JTextField();
  JTextField   LDAPUserID = new JTextField();
  JPasswordField   LDAPPassword = new JPasswordField();
  JTextField   LDAPCommQueue = new JTextField();
  JTextField   MasterPort = new JTextField();
  JTextField   MasterHost = new JTextField();
  JTextField   MasterUserID = new JTextField();
  JPasswordField   MasterPassword = new JPasswordField();
  JCheckBox    isLDAPDomainCheck = new JCheckBox();
  JComboBox    LDAPSubnetList = new JComboBox();
  JTextField   BackupUserID = new JTextField();
  JPasswordField   BackupPassword = new JPasswordField();

  JCheckBox XMLImportCheck = new JCheckBox();
  JRadioButton XMLVerifyRadio = new JRadioButton();
  JRadioButton XMLDeleteRadio = new JRadioButton();
  JRadioButton XMLExportRadio = new JRadioButton();
  JRadioButton XMLImportRadio = new JRadioButton();
  JTextField XMLExportFilePath = new JTextField();
  JTable    XMLList = new JTable();
  JTextField    MDRHost = new JTextField();
  JTextField    MDRPort = new JTextField();
  JTextField    MDRUserID = new JTextField();
  JPasswordField    MDRPassword = new JPasswordField();
  JTextField    MDR_DomainName = new JTextField();
  public StatusBar statusBar2 = new StatusBar();
  

  void MDRUtilPanel_InitializeXML()
  {
    XMLStringTableModel model = (XMLStringTableModel)(XMLList.getModel());

    for (int ii=model.getRowCount(); ii-->0;) {
      model.removeAllElements(0);
      model.removeRow(0);
    }
    
    GetXMLFiles(m_BinHome);

    XMLList.getColumnModel().getColumn(0).setWidth(150);
    XMLList.getColumnModel().getColumn(1).setWidth(500);
  }
	
	FileDialog m_fd = new FileDialog(this);

  static class XMLFileFilter extends javax.swing.filechooser.FileFilter
  {
    private final RomaConfigFrame frame;
    XMLFileFilter(RomaConfigFrame frame)
    {
      this.frame = frame;
    }
    public boolean accept(File f) 
    {
      if(f.isDirectory()) {
          return true;
      }

      String fileName = f.getName();
      int eindex = fileName.lastIndexOf('.');
      String ext = null;
      boolean bret = false;

      if ((eindex > 0) && (eindex < fileName.length()-1)) {
        ext = fileName.substring(eindex + 1).toLowerCase();
        if (ext.equals("xml")) {
          bret = true;
        } 
        else if (ext.equals("mdr")) {
          bret = true;
        }
      }

      return bret;
    }

    public String getDescription() 
    {
      return "MDR and XML Files (*.mdr, *.xml)";
    }
  }

  class XMLFilter implements FilenameFilter 
  {
    public boolean accept(File dir, String s) 
    {
      if (s.lastIndexOf(".mdr") != -1) return true;
      if (s.lastIndexOf(".MDR") != -1) return true;
      return false;
    }
  }

  void GetXMLFiles(String dirName)
  {
    int ii;
    XMLStringTableModel model = (XMLStringTableModel)(XMLList.getModel());

    File dir = new File(dirName);
    String[] fileNames = dir.list(new XMLFilter());
    for (ii=0; ii<fileNames.length; ii++) {
      model.addRow(new StringBuffer().append(fileNames[ii]).append(",").append(dirName).toString());
    }

    String[] fileList = dir.list();

    for (ii=0; ii<fileList.length; ii++) {
      File dirTest = new File(dirName, fileList[ii]);
      if (dirTest.isDirectory() == true) {
        GetXMLFiles(new File(dirName, fileList[ii]).getAbsolutePath());
      }
    }
  }

  static class XMLStringTableModel extends StringTableModel {

    private final RomaConfigFrame frame;
    XMLStringTableModel(RomaConfigFrame frame)
    {
      this.frame = frame;
    }
    public int getColumnCount()
    {
        return 2;
    }

    public String getColumnName(int col) 
    {
        if (col == 0) return "File Name"; else return "Path";
    }
  }
  
  void MDRCancel_actionPerformed(ActionEvent e)
  {
    CloseApplication();
  }
  void MDRHost_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void MDRPort_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void MDRUserID_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }
  void XMLExportFilePath_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }
  void XMLList_mouseClicked(MouseEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void XMLImportBrowse_actionPerformed(ActionEvent e)
  {
    m_fd.setTitle("Open XML");
    m_fd.setMode(FileDialog.LOAD);
    m_fd.setDirectory(m_PlatformHome); 
    m_fd.setFilenameFilter(new XMLFilter()); 
    m_fd.setFile("*.xml");
    m_fd.show();
    if (m_fd.getFile() == null) return;

    XMLStringTableModel model = (XMLStringTableModel)(XMLList.getModel());
    String dir = m_fd.getDirectory();
    if (dir.endsWith(File.separator)) dir = dir.substring(0, dir.length()-1);
    model.insertRowAt(m_fd.getFile()+"," + dir, 0);
    XMLList.setRowSelectionInterval(0, 0);
    MDRUtilPanel_EnableApply();
  }

  void XMLVerifyRadio_itemStateChanged(ItemEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void XMLDeleteRadio_itemStateChanged(ItemEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void MDRApply_actionPerformed(ActionEvent e)
  {
    String msgtxt;
    setCursor(WaitCursor);

    String resultsPath = new StringBuffer().append(m_HomeDirectory).append("/tmp/.xResults").toString();

    File f = new File(resultsPath);
    if (f.exists() == true) {
      f.delete();
    }

    try {
        msgtxt = "The MDR utility operation is complete.\nDo you wish to view the output?";

        m_XMLDB.WriteValue("LDAPPORT", MDRPort.getText());
        String domaintext_req = MDR_DomainName.getText();
        m_XMLDB.WriteValue("CONTEXT", domaintext_req);

        if (XMLVerifyRadio.isSelected() == true) {
          try {
            m_RomaConfig.RunKrrcheck(MDRHost.getText(), MDRPort.getText(), domaintext_req, resultsPath);
            ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
            dlg.setTitle("MetaData Verify Results");
            dlg.setModal(true);
            dlg.setVisible(true);
            statusBar2.setStatusText("Verify Complete.");
            statusBar2.setStatusTextColor(java.awt.Color.blue);
          }
          catch (Exception Ex2) {
            statusBar2.setStatusText("Error encountered.");
            statusBar2.setStatusTextColor(java.awt.Color.red);
          }
        } else  if (XMLImportRadio.isSelected() == true) {
          try {
            // Import Results..
            String pathName;
            String xmlPath;

            int[] indices = XMLList.getSelectedRows();
            for (int jj=0; jj<indices.length; jj++) {
              xmlPath = (String)XMLList.getValueAt(indices[jj], 1);
              pathName = xmlPath+File.separator+(String)XMLList.getValueAt(indices[jj], 0);
              m_RomaConfig.RunKrrimp(MDRUserID.getText(), new String(MDRPassword.getPassword()),
                                    MDRHost.getText(), MDRPort.getText(), domaintext_req, XMLImportCheck.isSelected(), pathName, resultsPath);
            }

            if (JOptionPane.showConfirmDialog(null, msgtxt, 
                "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
              ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
              dlg.setTitle("MetaData Import Results");
              dlg.setModal(true);
              dlg.setVisible(true);
            }

            // If reconfiguring, continue configuring....
            if (m_bReconfigure == false) {
              CloseApplication();
            }
            statusBar2.setStatusText("Import Complete.");
            statusBar2.setStatusTextColor(java.awt.Color.blue);
          }
          catch (Exception Ex2) {
            statusBar2.setStatusText("Error encountered.");
            statusBar2.setStatusTextColor(java.awt.Color.red);
          }
        } else if (this.XMLExportRadio.isSelected() == true) {
          try {
            XMLMaskDialog maskdlg = new XMLMaskDialog("Specify Export Masks");
            maskdlg.setVisible(true);
            if (maskdlg.m_options != null) {
              setCursor(WaitCursor);
              m_RomaConfig.RunKrrexp(MDRHost.getText(), MDRPort.getText(), domaintext_req,
                                      maskdlg.m_options, XMLExportFilePath.getText(), resultsPath);
              if (JOptionPane.showConfirmDialog(null, msgtxt, 
                  "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
                dlg.setTitle("MetaData Export Results");
                dlg.setModal(true);
                dlg.setVisible(true);
              }

              statusBar2.setStatusText("Export Complete.");
              statusBar2.setStatusTextColor(java.awt.Color.blue);
              setCursor(DefaultCursor);
            }
          }
          catch (Exception Ex2) {
            statusBar2.setStatusText("Error encountered.");
            statusBar2.setStatusTextColor(java.awt.Color.red);
          }
        } else if (this.XMLDeleteRadio.isSelected() == true) {
          try {
            XMLMaskDialog maskdlg = new XMLMaskDialog("Specify Delete Mask");
            maskdlg.setVisible(true);
            if (maskdlg.m_options != null) {
              setCursor(WaitCursor);
              m_RomaConfig.RunKrrdel(MDRHost.getText(), MDRPort.getText(), domaintext_req,
                MDRUserID.getText(), new String(MDRPassword.getPassword()), maskdlg.m_options, resultsPath);
              if (JOptionPane.showConfirmDialog(null, msgtxt, 
                  "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
                dlg.setTitle("MetaData Delete Results");
                dlg.setModal(true);
                dlg.setVisible(true);
              }
              statusBar2.setStatusText("Delete Complete.");
              statusBar2.setStatusTextColor(java.awt.Color.blue);
              setCursor(DefaultCursor);
            }
          }
          catch (Exception Ex2) {
            statusBar2.setStatusText("Error encountered.");
            statusBar2.setStatusTextColor(java.awt.Color.red);
          }
        }

    }
    catch (Exception Ex) {
    }

    setCursor(DefaultCursor);
  }
  void MDRPassword_actionPerformed(ActionEvent e)
  {
    MDRUtilPanel_EnableApply();
  }

  void LDAPConfigApply_actionPerformed(ActionEvent e)
  {
    setCursor(WaitCursor);

    try {
      m_LDAPDB.ReturnDBData();
      Vector values = new Vector();
      Vector names = new Vector();
      String machine = Utilities.GetHostName();
      String ldaptype = RomaConfig.LDAP_STANDALONE;
      if (MasterRadio.isSelected() == true) {
        ldaptype = RomaConfig.LDAP_MASTER;
      } else if (ReplicaRadio.isSelected() == true) {
        ldaptype = RomaConfig.LDAP_REPLICA;
      }
      names.addElement("LDAPTYPE");
      values.addElement(ldaptype);
      names.addElement("MACHINE");
      values.addElement(machine);
      names.addElement("LOCALHOST");
      values.addElement(machine);
      names.addElement("LDAPPORT");
      values.addElement(LDAPPort.getText());
      Port.setText(LDAPPort.getText());
      names.addElement("LDAPHOSTDN");
      values.addElement(new StringBuffer().append(machine).append(":").append(LDAPPort.getText()).toString());
      names.addElement("DMNNAME");
      values.addElement(LDAPDomain.getText());

      String partition = null;
      if (isLDAPDomainCheck.isSelected() == true) {
        String domainName = new String();
        StringTokenizer peerTokenizer = new StringTokenizer(LDAPDomain.getText(), ".");
        while (peerTokenizer.hasMoreTokens() == true) {

          String orgUnit = peerTokenizer.nextToken();
          if (partition != null) {
            domainName = partition;
            domainName = new StringBuffer().append(domainName).append(",").toString();
            domainName = new StringBuffer().append(domainName).append("dc=").append(orgUnit).toString();
            partition = domainName;
          } else {
            partition = new StringBuffer().append("dc=").append(orgUnit).toString();
          }
        }
      }
      if (partition == null) {
        partition = LDAPDomain.getText();
      }
      names.addElement("PARTITION");
      values.addElement(partition);

      names.addElement("LDAPQNAME");
      values.addElement(LDAPCommQueue.getText());

      names.addElement("MASTERHOST");
      values.addElement(MasterHost.getText());

      names.addElement("MASTERPORT");
      values.addElement(MasterPort.getText());

      String subnetName = (String)LDAPSubnetList.getSelectedItem();
      String transport = m_SubnetDB.ReadValue(subnetName, "TRANSPORT");

      names.addElement("SUBNET");
      values.addElement(subnetName);

      names.addElement("TRANSPORT");
      values.addElement(transport);

      m_LDAPDB.WriteValue(names, values);

      if (transport.equals("MQSeries") == true) {
        m_LDAPDB.WriteValue("LDAPSUBNET", subnetName);
        String versionstring = m_SubnetDB.ReadValue(subnetName, "MQVERSION");
        m_LDAPDB.WriteValue("MQVERSION", versionstring);
      } else if (transport.equals("MSMQ") == true) {
        m_LDAPDB.WriteValue("LDAPSUBNET", subnetName);
      } else if (transport.equals("TIB") == true) {
        m_LDAPDB.WriteValue("LDAPSUBNET", subnetName);
        String subject = new StringBuffer().append("\"").append(m_SubnetDB.ReadValue(subnetName, "TIBSERVICE")).append("\",\"").append(m_SubnetDB.ReadValue(subnetName, "TIBDP")).append("\"").toString();
      } else if (transport.equals("BEA") == true) {
        m_LDAPDB.WriteValue("LDAPSUBNET", subnetName);
      }

      m_RomaConfig.ConfigureRoma("xs");

      if (ldaptype.equals(RomaConfig.LDAP_REPLICA) == true) {
        if (m_RomaConfig.GetMasterLDAPType().equals(RomaConfig.LDAP_MASTER) == false) {
          if (JOptionPane.showConfirmDialog(null, 
            "The master specified cannot be validated.\nDo you wish to continue configuration?", 
              "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.NO_OPTION) {
            setCursor(DefaultCursor);
            return;
          }
        }
      }

      String resultsPath = new StringBuffer().append(m_HomeDirectory).append("/tmp/.cResults").toString();

      File f = new File(resultsPath);
      if (f.exists() == true) {
        f.delete();
      }
      
      // Note the next call "could" take a long time
      setCursor(WaitCursor);
      if (m_RomaConfig.ConfigureLDAP(LDAPUserID.getText(), new String(LDAPPassword.getPassword()),
                                      MasterUserID.getText(), new String(MasterPassword.getPassword()),
                                      resultsPath, isLDAPDomainCheck.isSelected()) == true) {

        statusBar2.setStatusText("LDAP Configured.");
        statusBar2.setStatusTextColor(java.awt.Color.blue);

        LDAPStatus();
        
        if (JOptionPane.showConfirmDialog(null, 
            "The seeding operation is complete.\nDo you wish to view the output?", 
              "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
          ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
          dlg.setModal(true);
          dlg.setVisible(true);
        }

        // Set the values in the seeding tab to correspond to the LDAP config.
        UserID.setText(LDAPUserID.getText());
        Password.setText(new String(LDAPPassword.getPassword()));
        DomainName.setText(LDAPDomain.getText());

        BackupUserID.setText(LDAPUserID.getText());
        BackupPassword.setText(new String(LDAPPassword.getPassword()));

        Port.setText(m_LDAPDB.ReadValue("LDAPPORT"));

        SeedPanel_UpdateSubnets();
        SetComboBoxItem(SeedSubnetList, subnetName);

        // Set the values in the Import/export tab to correspond to the LDAP config.
        MDRUserID.setText(LDAPUserID.getText());
        MDRPassword.setText(new String(LDAPPassword.getPassword()));
        MDRPort.setText(LDAPPort.getText());

        if (m_bReconfigure == false) {
          CloseApplication();
        }
      } else {
        statusBar2.setStatusTextColor(java.awt.Color.red);
        if (f.exists() == true) {
          statusBar2.setStatusText("Seeding error encountered.");

          if (JOptionPane.showConfirmDialog(null, 
            "The LDAP seeding operation encountered errors.\nDo you wish to view the output?", 
              "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            ResultsDialog dlg = new ResultsDialog(resultsPath, m_PlatformHome);
            dlg.setModal(true);
            dlg.setVisible(true);
          }

        } else {
          statusBar2.setStatusText("LDAP error encountered.");

          String fname = new StringBuffer().append(m_PlatformHome).append("/ldap/cfg/kxsserv.log").toString();
          f = new File(fname);

          if (f.exists() == true) {

            if (JOptionPane.showConfirmDialog(null, 
              "The LDAP server would not start.\nDo you wish to view the log?", 
                "Roma Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
              ResultsDialog dlg = new ResultsDialog(fname, m_PlatformHome);
              dlg.setModal(true);
              dlg.setTitle(fname);
              dlg.setVisible(true);
            }
          }
        }
      }
      setCursor(DefaultCursor);
    }
    catch (ArrayIndexOutOfBoundsException fe) {
      try {
        System.out.println(new StringBuffer().append("ArrayIndexOutOfBoundsException Exception encountered: ").append(fe.getMessage()).toString());
        statusBar2.setStatusText("Progam error encountered.");
        statusBar2.setStatusTextColor(java.awt.Color.red);
      }
      catch (Exception e2) {
      }
    }
    catch (SQLException fe) {
      try {
        System.out.println(new StringBuffer().append("SQL Exception encountered: ").append(fe.getMessage()).toString());
        statusBar2.setStatusText("SQL Error encountered.");
        statusBar2.setStatusTextColor(java.awt.Color.red);
      }
      catch (Exception e2) {
      }
    }
    catch (Exception f) {
      try {
        statusBar2.setStatusText("Error encountered.");
        statusBar2.setStatusTextColor(java.awt.Color.red);
      }
      catch (Exception e2) {
      }
    }
    setCursor(DefaultCursor);
  }
}
