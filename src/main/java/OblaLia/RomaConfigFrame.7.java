package OblaLia;
import com.candle.StatusBar;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class RomaConfigFrame extends JFrame 
{
		
	// add client data members
	String m_HomeDirectory = new String();
	String m_PlatformHome  = new String();
	
	Cursor  DefaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	Cursor  WaitCursor    = new Cursor(Cursor.WAIT_CURSOR);
		
	public DBaseUtils m_BaseDB = null;
	public DBaseUtils m_SeedDB = null;
	public DBaseUtils m_LDAPDB = null;
	public DBaseUtils m_EnvDB  = null;
	public RomaConfig m_RomaConfig=null;
    public boolean m_bReconfigure = false;
	
	//JTabbedPane1 declarations
	JRadioButton DNSRadio=new JRadioButton();
	JTextField ServerPath=new JTextField();
	JTextField DNSPartition=new JTextField();
	JCheckBox DNSPCheck=new JCheckBox();
	JTextField LocRecord=new JTextField();
	JTextField Host=new JTextField();
	JTextField Port=new JTextField();
	JTextField DomainName=new JTextField();
	JCheckBox IsDomainCheck=new JCheckBox();

	//ConfigLDAPPanel declarations
	JRadioButton MasterRadio=new JRadioButton();
	JRadioButton ReplicaRadio=new JRadioButton();
	JButton LDAPConfigApply=new JButton();
	JTextField LDAPPort=new JTextField();
	JTextField LDAPDomain=new JTextField();
	JTextField LDAPUserID=new JTextField();
	JTextField LDAPCommQueue=new JTextField();
	JTextField MasterPort=new JTextField();
	JTextField MasterHost=new JTextField();
	JTextField MasterUserID=new JTextField();
	JPasswordField MasterPassword=new JPasswordField();
    JCheckBox isLDAPDomainCheck=new JCheckBox();
    JComboBox LDAPSubnetList=new JComboBox();
	
	//LDAPUtilPanel declarations
	JRadioButton DeleteRadio=new JRadioButton();
	JRadioButton UnconfigureRadio=new JRadioButton();
	JRadioButton BackupRadio=new JRadioButton();
	JLabel BackupLab=new JLabel();
	JTextField BackupFilePath=new JTextField();
	JButton BrowseBackup=new JButton();
	JTextField BackupUserID=new JTextField();
	JButton UtilApply=new JButton();

	//MDRPanel declarations
	JButton MDRApply=new JButton();
	JCheckBox XMLImportCheck=new JCheckBox();
	JRadioButton XMLVerifyRadio=new JRadioButton();
	JRadioButton XMLDeleteRadio=new JRadioButton();
	JRadioButton XMLExportRadio=new JRadioButton();
	JRadioButton XMLImportRadio=new JRadioButton();
	JLabel XMLExportLabel=new JLabel();
	JTextField XMLExportFilePath=new JTextField();
	JButton XMLExportBrowse=new JButton();
	JScrollPane JScrollPane2=new JScrollPane();
	JTable XMLList=new JTable();
	JButton XMLImportBrowse=new JButton();
	JTextField MDRHost=new JTextField();
	JTextField MDRPort=new JTextField();
	JTextField MDRUserID=new JTextField();
	JTextField MDR_DomainName=new JTextField();
	
	//ObjectAccess declarations
	JButton OAApply=new JButton();
	JComboBox OAConnector=new JComboBox();
	JTextField OABElement=new JTextField();
	JTextField OAClient=new JTextField();
	JTextField OAGetP=new JTextField();
	JTextField OAErrorP=new JTextField();
	public StatusBar statusBar1=new StatusBar();
	public StatusBar statusBar2=new StatusBar();

	//File Dialogue
	FileDialog m_fd = new FileDialog(this);



	 
	// define a file filter that allows XML and MDR files into MDR Panel
	static class XMLFileFilter extends FileFilter 
	{
		private final RomaConfigFrame owner;
	
		XMLFileFilter(RomaConfigFrame frame) 
		{
			this.owner = frame;
		}
		
		public boolean accept(File f) { 
			if (f.isDirectory()) {
				return true;
			}		
			boolean extensionOk = false;
			String s = f.getName();
			int i = s.lastIndexOf('.');		
			if (i > 0 &&  i < s.length() - 1) { //	is there an extension ?	
				String ext = s.substring(i + 1).toLowerCase();
				if (ext.equals("xml")) {
		        	  extensionOk = true;
	        	  }
				else if (ext.equals("mdr")) {
					extensionOk = true;
				}
			};
			return extensionOk;
		}	
		public String getDescription() {
			return "MDR and XML Files (*.mdr, *.xml)";
		}	
	}
	
 // --------------------------- LDAP superpanel ------------------------------//

 void ConfigLDAPPanel_EnableApply() 
	{
			boolean apply = false;
			String str="no problem";
						
			if (LDAPPort.getText().trim().length() == 0) {
				str ="Invalid Port Number";
			} else if (LDAPDomain.getText().trim().length() == 0) {
				str ="Invalid Domain Name";
			} else {
       			    boolean syntaxOk = true;
       			    if (isLDAPDomainCheck.isSelected()) {
        			String ptn_test = LDAPDomain.getText();
       				int i = ptn_test.indexOf(".");
       				if (i == -1 || i == 0) {
       					str="Invalid domain syntax";
       					syntaxOk = false;
       				}
       			    } else {
       				String ptn_test = LDAPDomain.getText();
       				int i = ptn_test.indexOf("=");
       				if (i == -1 || i == 0) {
       					str="Invalid partition syntax";
       					syntaxOk = false;
       				}
       			    }
       			    // the remaining fields are only checked once the domain syntax is valid
       			    if (syntaxOk) {
       			    if (LDAPUserID.getText().trim().length() == 0) {
                            str="Invalid User ID";
                        } else if ( LDAPSubnetList.getSelectedIndex() == -1 ) {
                            str="Select a subnet";
                        } else if (((MasterRadio.isSelected()) || (ReplicaRadio.isSelected())) && (LDAPCommQueue.getText().trim().length()==0)) {
                            str="Invalid Queue Name";
                        } else 
                        if (ReplicaRadio.isSelected())
                        {
                            if (MasterHost.getText().trim().length() == 0)
                            {
                                str="Invalid Master Host";
                            } else if (MasterPort.getText().trim().length() == 0)
                            {
                                str="Invalid Master Port";
                            } else if (MasterUserID.getText().trim().length() == 0)
                            {
                                str="Invalid Master User ID";
                            } else if (new String ( MasterPassword.getPassword() ).trim().length() == 0)
                            {
                                str="Invalid Master Password";
                            } else
                            {
                                apply = true;
                            }
                        } else 
                        {
                                 apply = true;
                        }
       			    }
			}
				try {
					statusBar1.setStatusText("Configure LDAP on Local Host.");
					if (apply) {
						if (m_bReconfigure==true)
							statusBar2.setStatusText("Press Apply to configure.");
						else
							statusBar2.setStatusText("Press OK to configure.");
						statusBar2.setStatusTextColor(Color.blue);
						LDAPConfigApply.setEnabled(true);
					}else{
						statusBar2.setStatusText(str+"!");
						statusBar2.setStatusTextColor(Color.red);
						LDAPConfigApply.setEnabled(false);
					}
				} catch (Exception e) {
				
				}
				
	}
      
       
    void LDAPPort_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void LDAPDomain_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void LDAPUserID_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void LDAPCommQueue_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void MasterPort_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void MasterHost_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void MasterUserID_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

	void MasterPassword_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

	void SARadio_actionPerformed(ActionEvent e) {
		ConfigLDAPPanel_EnableApply();
	}
	
	void MasterRadio_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void ReplicaRadio_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }
	
	void UNIXRadio_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

    void OtherRadio_actionPerformed(ActionEvent e) {
        ConfigLDAPPanel_EnableApply();
    }

	
// ------------------------------ utilities ------------------------------//

	void BackupRadio_itemStateChanged(ItemEvent e) {
	    BackupRadio_itemStateChanged_Interaction1(e);
	  }

	  void BackupRadio_itemStateChanged_Interaction1(ItemEvent e) {
	    try 
	    {
	      BackupFilePath.setEnabled(BackupRadio.isSelected());
	      BackupLab.setEnabled(BackupRadio.isSelected());
	      BackupLab.repaint();

	      BrowseBackup.setEnabled(BackupRadio.isSelected());
	    }
	    catch (Exception ex) 
	    {
	      }
	    LDAPUtilPanel_EnableApply();

	  }

	void LDAPUtilPanel_EnableApply() 
	{
		boolean apply = false;
		String str="no problem";

        if (!BackupRadio.isSelected() && !UnconfigureRadio.isSelected() && !DeleteRadio.isSelected())
        {
			str ="Select a utility function";
        } else if (BackupRadio.isSelected())
        {
            if ( BackupFilePath.getText().trim().length() == 0) {
                str ="Specify a backup file path";
            } else if (BackupUserID.getText().trim().length() == 0) {
                str ="Invalid User ID";
            } else {
                apply = true;
            }
        } else 
        {
            apply = true;
        }
        
		try 
		{
			statusBar1.setStatusText("LDAP Utilities");
			if (apply) 
			{
				if (m_bReconfigure==true)
					statusBar2.setStatusText("Press Apply to run.");
				else
					statusBar2.setStatusText("Press OK to run.");
				statusBar2.setStatusTextColor(Color.blue);
				UtilApply.setEnabled(true);
			}
			else
			{
				statusBar2.setStatusText(str+"!");
				statusBar2.setStatusTextColor(Color.red);
				UtilApply.setEnabled(false);
			}
		} 
		catch (Exception e) 
		{
				
		}
		
	}
	void UtilCancel_actionPerformed(ActionEvent e) 
	{
		CloseApplication();
	} 
	void BrowseBackup_actionPerformed(ActionEvent e) 
	{
		m_fd.setTitle("Open LDIF");
		m_fd.setMode(FileDialog.LOAD);
		m_fd.setDirectory(m_PlatformHome);
		m_fd.setFilenameFilter(new LDIFFilter());
		m_fd.setFile("LDAPBackup.ldf");
		m_fd.show();
		if (m_fd.getFile() == null)
		  return;
		BackupFilePath.setText(m_fd.getDirectory() + m_fd.getFile());
		LDAPUtilPanel_EnableApply();
			
	}

	void DeleteRadio_itemStateChanged(ItemEvent e) 
	{
		if (DeleteRadio.isSelected())
			DeleteRadio.setForeground(Color.black);
		else
			DeleteRadio.setForeground(Color.gray);
		DeleteRadio.repaint();
		LDAPUtilPanel_EnableApply();
	}

	void UnconfigureRadio_itemStateChanged(ItemEvent e) 
	{
		if (UnconfigureRadio.isSelected())
			UnconfigureRadio.setForeground(Color.black);
		else
			UnconfigureRadio.setForeground(Color.gray);
		UnconfigureRadio.repaint();
		LDAPUtilPanel_EnableApply();
	}

	void BackupFilePath_actionPerformed(ActionEvent e) 
	{
		LDAPUtilPanel_EnableApply();
	}
    void BackupUserID_actionPerformed(ActionEvent e) 
	{
		LDAPUtilPanel_EnableApply();
	}
    void BackupPassword_actionPerformed(ActionEvent e) 
	{
		LDAPUtilPanel_EnableApply();
	}

    void ApplyButtonConfig_actionPerformed(ActionEvent e) 
	{
    	
    setCursor(this.WaitCursor);
		try 
		{
			String str,tmpStr;
			Vector UpVal=new Vector();
			Vector UpKey=new Vector();
			UpKey.addElement("LDAPLOCATION");
			UpVal.addElement(LocRecord.getText());

			if(DNSRadio.isSelected()==true)
				tmpStr="DNS";
			else
				tmpStr=ServerPath.getText();
						
			UpKey.addElement("LDAPSERVER");
			UpVal.addElement(tmpStr);
			m_BaseDB.WriteValue(UpKey,UpVal);
			m_BaseDB.commitStuff();

			UpVal.removeAllElements();
			UpKey.removeAllElements();

			// copy the default subnet into the seed database
			str=m_BaseDB.ReadValue("DEFSUBNET");	
			m_SeedDB.WriteValue("SUBNET",str);
			m_SeedDB.commitStuff();

			m_RomaConfig.WritePartition(tmpStr,DNSPartition.getText(),DNSPCheck.isEnabled());
			m_RomaConfig.WriteTransport();

			//update the primary location in the Environment table
			UpKey.addElement("KXCNODENAME");
			UpVal.addElement(LocRecord.getText());
			UpKey.addElement("KXCDIR");
			UpVal.addElement(tmpStr);
			m_EnvDB.WriteValue(UpKey,UpVal);
			m_EnvDB.commitStuff();
			//store the transport protocol in the base table
			m_BaseDB.WriteStuff("TRANSPORT","MQSeries");
		
			m_RomaConfig.ConfigureRoma("xc");
			m_RomaConfig.ConfigureRoma("xc1");
			m_RomaConfig.ConfigureRoma("bx");
			m_RomaConfig.ConfigureRoma("xm");

			m_RomaConfig.SetTransport("xc1");

			//----------------------------------------------------------//
			
			m_RomaConfig.UpdateMiscFiles(); 
		
			statusBar1.setStatusText("Configuration complete!");
			
			try {
				if (m_LDAPDB != null)
				{
					String result[] = m_RomaConfig.ParseLocalServer( tmpStr );
					if (result != null) 
					{
						LDAPPort.setText( result[0] );
						LDAPDomain.setText( result[1] );
						// is domain
						if ( result[1].indexOf("=") == -1 ) isLDAPDomainCheck.setSelected(true) ;
                                                    else isLDAPDomainCheck.setSelected(false) ;
					}
								
				} 
				else
				{
					String result[] = m_RomaConfig.ExtractServerInfo(tmpStr);
					if (result != null) 
					{
						Host.setText(result[0]);
						Port.setText(result[1]);
						DomainName.setText(result[2]);
						// is domain
						if ( result[2].indexOf("=") == -1 ) IsDomainCheck.setSelected(true) ;
                                                    else IsDomainCheck.setSelected(false) ;
					}
				}
			} 
                      catch (Exception e1) 
                      {
                    	  System.out.println("parsing exeception");
			}

				if (m_bReconfigure == false)
					{
						CloseApplication();
					}
		}//try
		catch (SQLException DBe)
		{
			try {
			statusBar2.setStatusText("Problem encountered writing to database");
			statusBar2.setStatusTextColor(Color.red);
			System.out.println("DB exception: "+DBe.getMessage());
			} catch (Exception ee) {}
		}
		catch (Exception e1)
		{
			try {
			statusBar2.setStatusText("Problem encountered");
			statusBar2.setStatusTextColor(Color.red);
			System.out.println("other exception: "+e1.getMessage());
			} catch (Exception ee) {}
		}
		
		setCursor(this.DefaultCursor);
	}
	
	void OACancel_actionPerformed(ActionEvent e) 
	{
		CloseApplication();
	}
	void OAConfigPanel_EnableApply() 
	{
		boolean apply = false;
		String str="no problem";
		Object s=null;
		s = (String)OAConnector.getSelectedItem();
		if (s == null || ((String)s).trim().length() == 0) {
			str="Invalid connector name";
		} else if (OABElement.getText().trim().length() == 0) {
			str="Invalid business element name";
		} else if (OAClient.getText().trim().length() == 0) {
			str="Invalid client name";
		} else if (OAGetP.getText().trim().length() == 0) {
			str="Invalid get profile name";
		} else if (OAGetP.getText().trim().length() == 0) {
			str="Invalid put profile name";
		} else if (OAErrorP.getText().trim().length() == 0) {
			str="Invalid error profile name";
		} else {
			apply = true;
		}
		try 
		{
			statusBar1.setStatusText("Set Object Access options.");
			if (apply) 
			{
				if (m_bReconfigure==true)
					statusBar2.setStatusText("Press Apply to set values.");
				else
					statusBar2.setStatusText("Press OK to set values.");
				statusBar2.setStatusTextColor(Color.blue);
				OAApply.setEnabled(true);
			}
			else
			{
				statusBar2.setStatusText(str+"!");
				statusBar2.setStatusTextColor(Color.red);
				OAApply.setEnabled(false);
			}
		} 
		catch (Exception e1) 
		{
		}
	}

	void XMLExportRadio_itemStateChanged(ItemEvent e) 
	{
		XMLExportRadio_itemStateChanged_Interaction1(e);
  }

	void XMLExportRadio_itemStateChanged_Interaction1(ItemEvent e) 
  {
		try 
		{
			XMLExportFilePath.setEnabled(XMLExportRadio.isSelected());
			XMLExportLabel.setEnabled(XMLExportRadio.isSelected());
			XMLExportLabel.repaint();
			XMLExportBrowse.setEnabled(XMLExportRadio.isSelected());
		}
		catch (Exception ex) 
		{
		}
	  MDRUtilPanel_EnableApply();
	}

	void XMLImportRadio_itemStateChanged(ItemEvent e) 
	{
		XMLImportRadio_itemStateChanged_Interaction1(e);
  }

	void XMLImportRadio_itemStateChanged_Interaction1(ItemEvent e) 
  {
		try 
		{	
			XMLImportCheck.setEnabled(XMLImportRadio.isSelected());
			JScrollPane2.setEnabled(XMLImportRadio.isSelected());
			XMLList.setEnabled(XMLImportRadio.isSelected());
			XMLList.setRowSelectionAllowed(XMLImportRadio.isSelected());
			XMLImportBrowse.setEnabled(XMLImportRadio.isSelected());
		}
		catch (Exception ex) 
		{
		}
	  MDRUtilPanel_EnableApply();
	}

	void XMLExportBrowse_actionPerformed(ActionEvent e) 
	{
		final JFileChooser fc = new JFileChooser();
		File curDir = new File(m_HomeDirectory+File.separator+"tmp");
		File defaultExportName = new File("export.xml");
		fc.addChoosableFileFilter(new XMLFileFilter(this));
		fc.setFileFilter(new XMLFileFilter(this));
		fc.setCurrentDirectory(curDir);
		fc.setDialogTitle("Browse Export Files");
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setSelectedFile(defaultExportName);
		int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
			File file = fc.getSelectedFile();
			if (file != null && file.getName().equals("") == false
							 && file.getPath().equalsIgnoreCase("export.xml")==false)
       		{XMLExportFilePath.setText(file.getPath());}
			else
	        {   
				JOptionPane.showMessageDialog(this, "Invalid File Name", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
				return;
	        }
		} 
 		else if (returnVal == JFileChooser.CANCEL_OPTION) 
 		{
 			return;
 		}
		MDRUtilPanel_EnableApply();
	}

	void MDRUtilPanel_EnableApply() 
	{
		boolean apply = false;
		String str="no problem";
		
		if (MDRHost.getText().trim().length() == 0) 
		{
			str="Invalid host name";
		} 
		else if (MDRPort.getText().trim().length() == 0) 
		{
			str="Invalid port number";
		} 
		else if (MDR_DomainName.getText().trim().length() == 0) 
		{
			str="Invalid Context";
		} 
		else if (MDRUserID.getText().trim().length() == 0) 
		{
			str="Invalid User ID";
		} 
		else if (XMLVerifyRadio.isSelected() == false 
			&& XMLDeleteRadio.isSelected() == false
			&& XMLExportRadio.isSelected() == false
			&& XMLImportRadio.isSelected() == false) 
		{
			str="Check an option";
		} 
		else if ((XMLDeleteRadio.isSelected() == true
			|| XMLImportRadio.isSelected() == true)
			&& MDRUserID.getText().trim().length() == 0) 
		{
			str="Invalid user ID";
		} 
		else if (XMLExportRadio.isSelected() == true
			&& XMLExportFilePath.getText().trim().length() == 0) 
		{
			str="Specify export file path";
		} 
		else if (XMLImportRadio.isSelected() == true
			&& XMLList.getSelectedRowCount() == 0) 
		{
			str="Select a file to import";
		} 
		else 
		{
			apply = true;
		}
		try 
		{
			statusBar1.setStatusText("MetaData Repository Utilities.");
			if (apply) {
				if (m_bReconfigure==true)
					statusBar2.setStatusText("Press Apply to run.");
				else
					statusBar2.setStatusText("Press OK to run.");
				statusBar2.setStatusTextColor(Color.blue);
				MDRApply.setEnabled(true);
			}
			else
			{
				statusBar2.setStatusText(str+"!");
				statusBar2.setStatusTextColor(Color.red);
				MDRApply.setEnabled(false);
			}
		} 
		catch (Exception e) 
		{
		}
	}

}
