/*
 * Lets the user type or browse to a home directory, then either records it in JFrame1.CandleHome
 * or, when run on its own, starts ninstall.sh from the -cd directory with that path. Components
 * are built lazily by getters; the content-pane getter pulls in the rest, and initialize fills the
 * list from the current directory. The text field, the list and the Up button each compute a new
 * path and pass it to update_list, which writes it into the field and refills the list with its
 * subdirectories. The static standalone and CDPath are shared by main, the constructor, initialize
 * and the Set handler.
 */
package OblaLia;

import com.candle.StringListModel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class JInitializer extends JDialog
{
	private JPanel jContentPane = null;
	private JPanel jPanel1 = null;
	private JLabel jLabel1 = null;
	private JTextField jInitCandleHomeTextField = null;
	private JScrollPane jScrollPane1 = null;
	private JList jInitDirectoryList = null;
	private StringListModel stringListModel1 = null;
	private StringListModel stringListModel = null;
	private StringListModel stringListModel11 = null;
	private JLabel jLabel2 = null;
	private JButton jInitUpButton = null;
	private JButton jInitSetButton = null;
	private JButton jInitHelpButton = null;
	private JButton jInitCancelButton = null;
	/**
	 * True makes Set run the install script and exit instead of handing the directory back to
	 * JFrame1.
	 */
	static boolean standalone = false;	
	static boolean create_direc = false;
	/**
	 * Directory holding ninstall.sh: taken from -cd in main, or copied from JFrame1.CDPath during
	 * initialize when not standalone.
	 */
	static String CDPath = null;

	private JPanel getJPanel1()
	{
		// Labels are created here rather than by their own getters; adding the text field, scroll
		// pane and Up button triggers their lazy construction.
		if (jPanel1 == null)
		{
			jLabel1 = new JLabel();
			jLabel2 = new JLabel();
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.setBounds(15, 20, 380, 288);
			jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			jLabel1.setBounds(12, 5, 245, 27);
			jLabel1.setText("Set CandleHome :");
			jLabel1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			jLabel1.setHorizontalAlignment(JLabel.LEADING);
			jLabel1.setHorizontalTextPosition(JLabel.RIGHT);
			jLabel2.setBounds(12, 85, 315, 20);
			jLabel2.setText("Choose Directory");
			jLabel2.setHorizontalAlignment(JLabel.CENTER);
			jLabel2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			jPanel1.add(jLabel1, null);
			jPanel1.add(getJInitCandleHomeTextField(), null);
			jPanel1.add(getJScrollPane1(), null);
			jPanel1.add(jLabel2, null);
			jPanel1.add(getJInitUpButton(), null);
		}
		return jPanel1;
	}

	JTextField getJInitCandleHomeTextField()
	{
		if (jInitCandleHomeTextField == null)
		{
			jInitCandleHomeTextField = new JTextField();
			jInitCandleHomeTextField.setBounds(12, 36, 316, 24);
			jInitCandleHomeTextField.setToolTipText("Specify CandleHome directory");
			jInitCandleHomeTextField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			jInitCandleHomeTextField.setDoubleBuffered(true);
			jInitCandleHomeTextField.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
							{
								String tmp_dir = getJInitCandleHomeTextField().getText();
								String trimmed_dir = tmp_dir;
								// Drops one trailing separator unless the path has no parent, so
								// "/opt/x/" becomes "/opt/x" while a root such as "/" or "C:\"
								// keeps it; update_list then writes the result back and lists it.
								if((tmp_dir.endsWith("\\") || tmp_dir.endsWith("/")) && new File(tmp_dir).getParent() != null)
								{
									trimmed_dir = tmp_dir.substring(0, tmp_dir.length() - 1);
									getJInitCandleHomeTextField().setText(trimmed_dir);
								}
								else getJInitCandleHomeTextField().setText(tmp_dir);
								update_list(trimmed_dir);
							}
						}
					);
		}
		return jInitCandleHomeTextField;
	}

	private JScrollPane getJScrollPane1()
	{
		if (jScrollPane1 == null)
		{
			jScrollPane1 = new JScrollPane();
			jScrollPane1.setBounds(12, 108, 315, 147);
			jScrollPane1.setViewportView(getJInitDirectoryList());
		}
		return jScrollPane1;
	}

	JList getJInitDirectoryList()
	{
		if (jInitDirectoryList == null)
		{
			jInitDirectoryList = new JList();
			jInitDirectoryList.setModel(getStringListModel1());
			jInitDirectoryList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			jInitDirectoryList.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			jInitDirectoryList.setToolTipText("Select directory for CandleHome");
			jInitDirectoryList.addMouseListener
				(
					new MouseAdapter()
					{
						public void mouseReleased(MouseEvent e)
						{
							String dir_selected = (String)getJInitDirectoryList().getSelectedValue();
							if(dir_selected == null) return;
							String tmp_dir = getJInitCandleHomeTextField().getText();
							String trimmed_dir = new String();
							String final_dir;
							// Joins the field path and the selected name with the platform
							// separator without doubling it at a root: on Windows "C:\" plus
							// "tools" gives "C:\tools" and "C:\a" gives "C:\a\tools"; elsewhere
							// "/" plus "usr" gives "/usr" and "/opt" gives "/opt/usr".
							if( System.getProperty("os.name").startsWith("Windows") == true )
							{
								if(tmp_dir.endsWith("\\")) final_dir = tmp_dir + dir_selected;
								else final_dir = tmp_dir + "\\" + dir_selected;
							}
							else
							{
								if(tmp_dir.equals("/")) final_dir = tmp_dir + dir_selected;
								else final_dir = tmp_dir + "/" + dir_selected;
							}
							update_list(final_dir);
						}
					}
				);
		}
		return jInitDirectoryList;
	}

	private StringListModel getStringListModel1()
	{
		if (stringListModel1 == null)
		{
			stringListModel1 =  new StringListModel();
		}
		return stringListModel1;
	}

	private JButton getJInitUpButton()
	{
		if (jInitUpButton == null)
		{
			jInitUpButton = new JButton();
			jInitUpButton.setBounds(333, 108, 27, 22);
			jInitUpButton.setToolTipText("Move up one directory level");
			jInitUpButton.setText("Up");
			jInitUpButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			jInitUpButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			jInitUpButton.addMouseListener
					(
						new MouseAdapter()
						{
							public void mouseReleased(MouseEvent e)
							{
								String current_dir = getJInitCandleHomeTextField().getText();
								// getParent is null at a root or for a single-name relative path,
								// and then the button does nothing; "/opt/x" moves to "/opt".
								String parent_dir = new File(current_dir).getParent();
								if(parent_dir!=null) update_list(parent_dir);
							}
						}
					);
		}
		return jInitUpButton;
	}

	private JButton getJInitSetButton()
	{
		if(jInitSetButton == null)
		{
			jInitSetButton = new JButton();
			jInitSetButton.setBounds(420, 56, 60, 24);
			jInitSetButton.setText("Set");
			jInitSetButton.setToolTipText("Set CandleHome");
			jInitSetButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			jInitSetButton.addMouseListener
					(
						new MouseAdapter()
						{
							public void mouseReleased(MouseEvent e)
							{
								String cdir = getJInitCandleHomeTextField().getText();
								File f = new File(cdir);
								boolean exist = f.exists();
								String message;
								if(!f.isDirectory() && exist)
								{
									new JErrorBox((Frame)getOwner(), "Not a Directory", "This is not a directory.",
																	 "Please specify a different CandleHome.", true).setVisible(true);
									return;
								}
								if(!exist)
								{
									message = cdir+" does not exist !";
									// Answer is preset to true before the warning box is built and
									// read after it is disposed, so it stays true unless something
									// during that construction changes it; false exits the
									// program.
									JFrame1.Answer = true;	// default for creating CandleHome
									JWarningBox box = new JWarningBox((Frame)getOwner(), "CandleHome Warning !", null,
																	message, null,
																	"Create it now?", null, true);
									box.dispose();
									if(JFrame1.Answer == true)
									{
										// mkdirs also creates missing parents; on failure, as for
										// an existing non-directory, the dialog stays open for
										// another choice.
										if(!f.mkdirs())
										{
											new JErrorBox((Frame)getOwner(), "Cannot Create Directory", cdir+" could not be created.",
																			 "Please specify a different CandleHome.", true).setVisible(true);
											return;
										}
									}
									else System.exit(0);
								}
								if(standalone == true)
								{
									String CMD = null;
									Object line1 = null;
									try
									{
										CMD = CDPath+"/ninstall.sh -h "+f+" -d "+CDPath ;
										// Passes -h with the chosen path and -d with CDPath;
										// String.valueOf turns a null CDPath into "null". The
										// child is not waited for: the handler pauses ten seconds
										// and exits with 0, while a failure to start it shows an
										// error and exits with 1.
										Runtime.getRuntime().exec(new String[] { CDPath+"/ninstall.sh", "-h", f.getPath(), "-d", String.valueOf(CDPath) });
										try { Thread.sleep(10000L); } catch (InterruptedException e1) {}
									} catch (IOException errB)
									{
										new JErrorBox((Frame)getOwner(), "Cannot Start Installation", CDPath+"/ninstall.sh could not be started.",
																		 "Please specify the install image with -cd.", true).setVisible(true);
										System.exit(1);
									}
									System.exit(0);
								}
								// Backslashes become forward slashes, so "C:\opt\home" is stored
								// as "C:/opt/home"; dispose then ends a modal caller's wait.
								JFrame1.CandleHome = cdir.replace('\\', '/');
								dispose();
							}
						}
					);
		}
		return jInitSetButton;
	}

	private JButton getJInitHelpButton()
	{
		if(jInitHelpButton == null)
		{
			jInitHelpButton = new JButton();
			// Sits in the right-hand column between Set at y 56 and Cancel at y 165.
			jInitHelpButton.setBounds(420, 128, 60, 24);
			jInitHelpButton.setText("Help");
			jInitHelpButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			jInitHelpButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
		}
		return jInitHelpButton;
	}

	private JButton getJInitCancelButton()
	{
		if(jInitCancelButton == null)
		{
			jInitCancelButton = new JButton();
			jInitCancelButton.setBounds(420, 165, 60, 24);
			jInitCancelButton.setText("Cancel");
			jInitCancelButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			jInitCancelButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			jInitCancelButton.addMouseListener
					(
						new MouseAdapter()
						{
							public void mouseReleased(MouseEvent e)
							{
									// Ends the whole program, not only this dialog, even when it
									// was opened from JFrame1.
									dispose();
									System.exit(0);		// cancel install -- exit.
							}
						}
					);
		}
		return jInitCancelButton;
	}

	/**
	 * The list holds subdirectory names in the order File.list returns them.
	 */
	public void update_list(String dirNew)
	{
		File file;
		String fullNameNew;
		String label;
		file = new File(dirNew);
		// Only "." is expanded: its absolute form ends with a separator and a dot, which are cut
		// off, so a current directory of /home/u shows as "/home/u". Other paths are shown as
		// given.
		if(dirNew.equals("."))
		{
			fullNameNew = file.getAbsolutePath();
			// remove trailing '\.' or '/.'
			if(fullNameNew.endsWith("\\.")) fullNameNew = fullNameNew.substring(0,fullNameNew.length()-2);
			if(fullNameNew.endsWith("/.")) fullNameNew = fullNameNew.substring(0,fullNameNew.length()-2);
		}
		else fullNameNew = dirNew;
		getJInitCandleHomeTextField().setText(fullNameNew);
		String files[] = file.list();
		// list returns null when the path is not a readable directory; the list is then emptied
		// while the field still shows the path.
		if(files==null)
		{
			stringListModel1.removeAllElements();
			return;
		}
		// new_files is sized for the case where every entry is a directory, and j counts those
		// kept, so only the first j slots reach the model.
		String new_files[] = new String[files.length];
		int j = 0;
		for (int k = 0; k < files.length; k++)
		{
			label = files[k];
			if((new File(fullNameNew, label)).isDirectory() == true)
			{
				new_files[j] = files[k];
				j++;
			}
		}
		stringListModel1.removeAllElements();
		for(int k = 0; k<j; k++) stringListModel1.addElement(new_files[k]);
	}

	public static void main(String[] args)
	{
		CDPath = null;
		for(int i = 0; i<args.length; i++)
		{
			// "-cd" consumes the next argument as CDPath, and i++ skips it so it is not read as an
			// option.
			if(args[i].equals("-cd")) { CDPath = args[i+1]; i++; }
		}
		standalone = true;
		JInitializer box = new JInitializer(new Frame(), true, true);
		box.setVisible(true);
	}

	public void setVisible(boolean b)
		{
 			if(b)
 			{
 		  		Dimension d = getToolkit().getScreenSize();
 		  		Rectangle r = getBounds();
 		  		setLocation( (d.width-r.width)/2, (d.height-r.height)/2 );
			}
			super.setVisible(b);
		}
    public JInitializer(Frame owner, boolean modal, boolean sa)
    {
        super(owner, modal);
		// Set before initialize, which reads it to decide whether to take CDPath from JFrame1.
		standalone = sa;

        initialize();
    }
	private void initialize()
	{
		this.setSize(506, 362);
		this.setContentPane(getJContentPane());
		this.addWindowListener
			(
				new WindowAdapter()
				{
                    public void windowClosing(WindowEvent e)
					{
						System.exit(0);
					}
				}
			);
			// Must follow setContentPane: update_list uses stringListModel1 directly, and it
			// exists only after getJContentPane has built the list.
			update_list(".");		// get started from current directory
		if(standalone != true) CDPath = JFrame1.CDPath;
		if(JFrame1.TivoliInstall) this.setTitle("Specify IBM Tivoli OMEGAMON XE Home Directory");
		else this.setTitle("Specify Candle Home Directory");
		this.setTitle("Specify IBM Tivoli OMEGAMON XE Home Directory");
	}

	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			// Null layout: every child is placed by the absolute bounds set in its getter.
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJPanel1(), null);
			jContentPane.add(getJInitSetButton(), null);
			jContentPane.add(getJInitHelpButton(), null);
			jContentPane.add(getJInitCancelButton(), null);
		}
		return jContentPane;
	}
}
