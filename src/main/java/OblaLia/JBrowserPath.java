/*
 * Swing frame for picking an executable file and storing its path in JFrame1.BrowserPath. The text
 * field holds the current path, and update_list fills two list models: one with that directory's
 * subdirectories and one with its plain files (on Windows only names ending in ".exe"). Clicking a
 * directory entry, pressing the up button or pressing Enter in the field calls update_list to move
 * to another directory. Clicking a file entry only rewrites the field. Set stores the path if it
 * names an existing file and then disposes the frame. Each component getter creates its component
 * on the first call and returns that same instance afterwards, and initialize lists the working
 * directory as the frame is built.
 */
package OblaLia;

import com.candle.StringListModel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Every panel here uses a null layout, so each component's position comes only from its setBounds
 * call, and moving one means editing its coordinates by hand.
 */
public class JBrowserPath extends JFrame
{
    private JPanel jContentPane = null;
    private JPanel jPanel1 = null;
    private JLabel jLabel1 = null;
    private JTextField jSetBrowserPathTextField = null;
    private JScrollPane jScrollPane1 = null;
    private JList jSetBrowserPathDirectoryList = null;
    /**
     * Backs the directory list; update_list clears and refills it on every navigation.
     */
    private StringListModel stringListModel1 = null;
    /**
     * Backs the file list; update_list fills it with plain files only, never directories.
     */
    private StringListModel stringListModel2 = null;
    private JLabel jLabel2 = null;
    private JButton jBrowserUpButton = null;
    private JScrollPane jScrollPane2 = null;
    private JList jSetBrowserPathFileList = null;
    private JButton jSetBrowserPathSetButton = null;
    private JLabel jLabel3 = null;
    private ImageIcon imageIcon1 = null;
    private JButton jSetBrowserPathHelpButton = null;
    private JButton jSetBrowserPathCancelButton = null;
    private JButton jSetBrowserPathManPageButton = null;
    /**
     * JBrowserPath constructor.
     */
    public JBrowserPath()
    {
        super();
        // initialize calls update_list("."), so building the frame already reads the working
        // directory from disk and fills the field and both lists.
        initialize();
    }
    public JBrowserPath(String title) {
      this();
      // Runs the no-argument constructor first, so the title set in initialize is replaced by the
      // given one.
      setTitle(title);
    }
    //Center the frame on the screen
    public void setVisible(boolean b) {
        if(b) {
            // Centring uses the bounds as they are now, so the size must be set before showing;
            // e.g. a 629x362 frame on a 1920x1080 screen is placed at ((1920-629)/2, (1080-362)/2)
            // = (645, 359).
            Dimension size = getToolkit().getScreenSize();
            Rectangle abounds = getBounds();
            setLocation((size.width - abounds.width) / 2,
            (size.height - abounds.height) / 2);
        }
        super.setVisible(b);
   }

    /**
     * This method initializes jPanel1
     * 
     * @return JPanel
     */
    private JPanel getJPanel1() {
        // The labels and the panel are built only on the first call, so later calls return the
        // same panel and nothing is added to it twice.
        if (jPanel1 == null) {
            jLabel3 = new JLabel();
            jLabel3.setBounds(357, 85, 129, 20);
            jLabel3.setText("Choose File");
            jLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel2 = new JLabel();
            jLabel2.setBounds(12, 85, 270, 20);
            jLabel2.setText("Choose Directory");
            jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel1 = new JLabel();
            jLabel1.setBounds(12, 5, 245, 27);
            jLabel1.setText("Set Browser :");
            jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
            jPanel1 = new JPanel();
            jPanel1.setLayout(null);
            jPanel1.setBounds(15, 20, 520, 288);
            jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jPanel1.add(jLabel1, null);
            jPanel1.add(getJSetBrowserPathTextField(), null);
            jPanel1.add(getJScrollPane1(), null);
            jPanel1.add(jLabel2, null);
            jPanel1.add(getJBrowserUpButton(), null);
            jPanel1.add(getJScrollPane2(), null);
            jPanel1.add(getJSetBrowserPathSetButton(), null);
            jPanel1.add(jLabel3, null);
        }
        return jPanel1;
    }
    /**
     * This method initializes jSetBrowserPathTextField
     * 
     * @return JTextField
     */
    protected JTextField getJSetBrowserPathTextField() {
        if (jSetBrowserPathTextField == null) {
            jSetBrowserPathTextField = new JTextField();
            jSetBrowserPathTextField.setBounds(12, 36, 316, 24);
            jSetBrowserPathTextField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            jSetBrowserPathTextField.setToolTipText("Specify HTML Browser for Help Text");
            jSetBrowserPathTextField.setDoubleBuffered(true);
            // Pressing Enter in the field moves to the typed path.
            jSetBrowserPathTextField.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    String my_string1=getJSetBrowserPathTextField().getText();
                    String my_string_path;
                  // A trailing separator is cut only when the path has a parent, so a root stays
                  // intact; e.g. "/usr/bin/" becomes "/usr/bin", while "/" has no parent and is
                  // kept as it is.
                  if((my_string1.endsWith("\\") || my_string1.endsWith("/")) && new File(my_string1).getParent()!=null)
                      {
                          my_string_path=my_string1.substring(0,my_string1.length()-1);
                          getJSetBrowserPathTextField().setText(my_string_path);
                      }
                   else
                      {
                          my_string_path=my_string1;
                          getJSetBrowserPathTextField().setText(my_string1);
                      }
                   // update_list writes its own path back into the field before listing, so after
                   // this call the field shows the directory whose contents are listed.
                   update_list(my_string_path);
                }
            });
        }
        return jSetBrowserPathTextField;
    }
    /**
     * This method initializes jScrollPane1
     * 
     * @return JScrollPane
     */
    private JScrollPane getJScrollPane1() {
        if (jScrollPane1 == null) {
            jScrollPane1 = new JScrollPane();
            jScrollPane1.setBounds(12, 108, 273, 147);
            jScrollPane1.setViewportView(getJSetBrowserPathDirectoryList());
        }
        return jScrollPane1;
    }
    /**
     * This method initializes jSetBrowserPathDirectoryList	
     * 	
     * @return JList	
     */
    protected JList getJSetBrowserPathDirectoryList() {
        if (jSetBrowserPathDirectoryList == null) {
            jSetBrowserPathDirectoryList = new JList();
            jSetBrowserPathDirectoryList.setModel(getStringListModel1());
            jSetBrowserPathDirectoryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jSetBrowserPathDirectoryList.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            jSetBrowserPathDirectoryList.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseReleased(java.awt.event.MouseEvent e) {
                    // getSelectedValue is null when nothing is selected, e.g. a click on an empty
                    // list, and the click is then ignored.
                    String choice1=(String)getJSetBrowserPathDirectoryList().getSelectedValue();
                    if(choice1==null)
                        return;
                    String str1=getJSetBrowserPathTextField().getText();
                    // If the field holds a file chosen from the file list, that file's parent
                    // directory is the place to descend from.
                    File my_f=new File(str1);
                    if(my_f.isFile())
                        str1=my_f.getParent();
                    String dir_str=new String();
                    // The separator comes from os.name. A Windows path that already ends in a
                    // backslash, or the Unix root "/", gets no extra separator; e.g. "/" plus
                    // "usr" gives "/usr", and "/home" plus "u" gives "/home/u".
                    String str_OS=System.getProperty("os.name");
                    if(str_OS.startsWith("Windows"))
                    {
                        if(str1.endsWith("\\"))
                            dir_str=str1 + choice1;
                        else
                            dir_str=str1 + "\\" + choice1;
                    }
                    else        //UNIX
                    {
                        if(str1.equals("/"))
                            dir_str=str1 + choice1;
                        else
                            dir_str=str1 + "/" + choice1;
                    }
                    // Moves into the chosen directory; both lists and the field are refreshed for
                    // it.
                    update_list(dir_str);
                }
            });
        }
        return jSetBrowserPathDirectoryList;
    }
    /**
     * This method initializes stringListModel1	
     * 	
     * @return com.candle.StringListModel	
     */
    private StringListModel getStringListModel1() {
        if (stringListModel1 == null) {
            stringListModel1 = new StringListModel();
        }
        return stringListModel1;
    }
    /**
     * This method initializes stringListModel2	
     * 	
     * @return com.candle.StringListModel	
     */
    private StringListModel getStringListModel2() {
        if (stringListModel2 == null) {
            stringListModel2 = new StringListModel();
        }
        return stringListModel2;
    }
    /**
     * This method initializes jBrowserUpButton
     * 
     * @return JButton
     */
    private JButton getJBrowserUpButton() {
        if (jBrowserUpButton == null) {
            jBrowserUpButton = new JButton();
            jBrowserUpButton.setBounds(297, 108, 27, 22);
            jBrowserUpButton.setToolTipText("Move up one directory level");
            // The icon is loaded once by getImageIcon1 and cached.
            jBrowserUpButton.setIcon(getImageIcon1());
            jBrowserUpButton.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseReleased(java.awt.event.MouseEvent e) {
                    String my_curr_path;  
                    String my_parent_path;  
                  my_curr_path=getJSetBrowserPathTextField().getText();
                  // getParent works on the path text alone, so it returns null at a root such as
                  // "/" and the click does nothing; "/usr/bin" goes to "/usr". If the field holds
                  // a chosen file, its parent is the file's own directory, so the first click just
                  // lists that directory again.
                  my_parent_path=(new File(my_curr_path)).getParent();
                  if(my_parent_path!=null)
                      update_list(my_parent_path);
                }
            });
        }
        return jBrowserUpButton;
    }
    /**
     * This method initializes jScrollPane2
     * 
     * @return JScrollPane
     */
    private JScrollPane getJScrollPane2() {
        if (jScrollPane2 == null) {
            jScrollPane2 = new JScrollPane();
            jScrollPane2.setBounds(357, 108, 132, 149);
            jScrollPane2.setViewportView(getJSetBrowserPathFileList());
        }
        return jScrollPane2;
    }
    /**
     * This method initializes jSetBrowserPathFileList	
     * 	
     * @return JList	
     */
    protected JList getJSetBrowserPathFileList() {
        if (jSetBrowserPathFileList == null) {
            jSetBrowserPathFileList = new JList();
            jSetBrowserPathFileList.setModel(getStringListModel2());
            jSetBrowserPathFileList.setToolTipText("Select HTML Browser executable");
            jSetBrowserPathFileList.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            jSetBrowserPathFileList.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseReleased(java.awt.event.MouseEvent e) {
                    // A click that leaves nothing selected gives null and is ignored.
                    String str_chosen_file=(String)getJSetBrowserPathFileList().getSelectedValue();
                    if(str_chosen_file==null)
                        return;
                    String my_string1=getJSetBrowserPathTextField().getText();
                    String dir_str=new String();
                    String str_OS=System.getProperty("os.name");
                    // Taking the parent of a file that is already chosen makes a new choice
                    // replace the old one instead of being appended to it; e.g. "/opt/app/run" and
                    // a click on "view" give "/opt/app/view".
                    File my_f=new File(my_string1);
                    if(my_f.isFile())
                        my_string1=my_f.getParent();
                    if(str_OS.startsWith("Windows"))
                       {
                        if(my_string1.endsWith("\\"))
                            dir_str=my_string1 + str_chosen_file;
                        else
                            dir_str=my_string1 + "\\" + str_chosen_file;
                       }
                    else        //UNIX
                       {
                        if(my_string1.equals("/"))
                            dir_str=my_string1 + str_chosen_file;
                        else
                            dir_str=my_string1 + "/" + str_chosen_file;
                       }
                     // Only the field changes here; the lists stay as they are, since the
                     // directory has not changed.
                     getJSetBrowserPathTextField().setText(dir_str);
                }
            });
        }
        return jSetBrowserPathFileList;
    }
    /**
     * This method initializes jSetBrowserPathSetButton
     * 
     * @return JButton
     */
    private JButton getJSetBrowserPathSetButton() {
        if (jSetBrowserPathSetButton == null) {
            jSetBrowserPathSetButton = new JButton();
            jSetBrowserPathSetButton.setBounds(357, 36, 60, 24);
            jSetBrowserPathSetButton.setText("Set");
            jSetBrowserPathSetButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jSetBrowserPathSetButton.setToolTipText("Set HTML Browser");
            jSetBrowserPathSetButton.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseReleased(java.awt.event.MouseEvent e) {
                 String brow_path_str=getJSetBrowserPathTextField().getText();
                 File my_file=new File(brow_path_str);
                 boolean bb=my_file.exists();
                 // A directory or a missing path goes to the error box, and the frame stays open
                 // so another file can be chosen.
                 if(my_file.isFile()&&  bb)
                  {
                    // The chosen path is stored in the static JFrame1.BrowserPath.
                    JFrame1.BrowserPath=brow_path_str;
                    JErrorBox JE2= new JErrorBox(JBrowserPath.this,"Help Browser Set !","HTML Help Browser set to:",JFrame1.BrowserPath,true);
                    // This frame is disposed before the confirmation box built with it as parent
                    // is shown.
                    JBrowserPath.this.dispose();
                    JE2.setVisible(true);
                   }
                 else 
                  {
                    JErrorBox JE1=new JErrorBox(JBrowserPath.this,"Invalid File","This is not a valid executable file.","Please specify a different HTML Browser executable.",true);
                    JE1.setVisible(true);
                   }
                    
                }
            });
        }
        return jSetBrowserPathSetButton;
    }
    /**
     * This method initializes imageIcon1	
     * 	
     * @return javax.swing.ImageIcon	
     */
    private ImageIcon getImageIcon1() {
        if (imageIcon1 == null) {
            // The path is built from JFrame1.CandleHome with a forward slash and is read only the
            // first time this getter runs.
            imageIcon1 = new ImageIcon(JFrame1.CandleHome + "/images/UpFolder.gif");
        }
        return imageIcon1;
    }
    /**
     * This method initializes jSetBrowserPathHelpButton
     * 
     * @return JButton
     */
    private JButton getJSetBrowserPathHelpButton() {
        if (jSetBrowserPathHelpButton == null) {
            jSetBrowserPathHelpButton = new JButton();
            // x=550 puts this column of buttons to the right of jPanel1, which spans x from 15 to
            // 535 on the content pane.
            jSetBrowserPathHelpButton.setBounds(550, 128, 60, 24);
            jSetBrowserPathHelpButton.setText("Help");
            jSetBrowserPathHelpButton.setToolTipText("Display Help");
            jSetBrowserPathHelpButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jSetBrowserPathHelpButton.setFont(new Font("Dialog", Font.PLAIN, 12));
            
        }
        return jSetBrowserPathHelpButton;
    }
    /**
     * This method initializes jSetBrowserPathCancelButton
     * 
     * @return JButton
     */
    private JButton getJSetBrowserPathCancelButton() {
        if (jSetBrowserPathCancelButton == null) {
            jSetBrowserPathCancelButton = new JButton();
            jSetBrowserPathCancelButton.setBounds(550, 165, 60, 24);
            jSetBrowserPathCancelButton.setText("Cancel");
            jSetBrowserPathCancelButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jSetBrowserPathCancelButton.setToolTipText("Exit this panel");
            jSetBrowserPathCancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
            jSetBrowserPathCancelButton.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseReleased(java.awt.event.MouseEvent e) {
                  // Cancel closes the frame without touching JFrame1.BrowserPath.
                  JBrowserPath.this.dispose();
                }
            });
        }
        return jSetBrowserPathCancelButton;
    }
    /**
     * This method initializes jSetBrowserPathManPageButton
     * 
     * @return JButton
     */
    private JButton getJSetBrowserPathManPageButton() {
        if (jSetBrowserPathManPageButton == null) {
            jSetBrowserPathManPageButton = new JButton();
            jSetBrowserPathManPageButton.setBounds(550, 55, 60, 24);
            jSetBrowserPathManPageButton.setToolTipText("Use UNIX Man Page format");
            jSetBrowserPathManPageButton.setText("Man page");
            jSetBrowserPathManPageButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            jSetBrowserPathManPageButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        }
        return jSetBrowserPathManPageButton;
    }
    /**
     * This method updates the directory and file lists.
     * 
     * @param my_dir_name
     */
    public void update_list(String my_dir_name) {

        // os.name decides whether the file list is filtered to ".exe" names (Windows) or holds
        // every plain file.
        String str_OS=System.getProperty("os.name");

        //If "." specified, show the content of current directory.
        File my_file = new File(my_dir_name);
        // Only the exact string "." is expanded, and my_file keeps the relative "." for listing.
        // getAbsolutePath of "." ends in "/." or "\.", e.g. "/home/u/.", and the last two
        // characters are cut, giving "/home/u".
        if(my_dir_name.equals("."))
         {
          my_dir_name= my_file.getAbsolutePath();
          if(my_dir_name.endsWith("\\."))
           my_dir_name=my_dir_name.substring(0,my_dir_name.length()-2);
          if(my_dir_name.endsWith("/."))
           my_dir_name=my_dir_name.substring(0,my_dir_name.length()-2);
         }
        // The field is set before listing, so even a path that does not exist or cannot be read is
        // shown in it.
        getJSetBrowserPathTextField().setText(my_dir_name);
        // list() returns null when the path is not a directory or cannot be read. Both lists are
        // then emptied so they keep no entries from the previous directory.
        String[] dir_list = my_file.list();
        if(dir_list == null) {   
          getStringListModel1().removeAllElements();
          getStringListModel2().removeAllElements();
          return;
        }
        // dir_list2 is sized for the case where every entry matches; n_dir counts the filled
        // slots, and only those go into the model.
        String[] dir_list2 = new String[dir_list.length];
        int n_dir=0;
        for (int i = 0; i < dir_list.length; i++) {
            // Each name is resolved against my_dir_name, so isDirectory tests the entry inside the
            // listed directory and not a path relative to the working directory.
            File f = new File(my_dir_name,dir_list[i]);
            if(f.isDirectory()) { dir_list2[n_dir++] = dir_list[i]; }
           }
        getStringListModel1().removeAllElements();
        for (int i = 0; i < n_dir; i++) {
          getStringListModel1().addElement(dir_list2[i]);
        }
        // The directory is read a second time for the file list. On Windows the filter keeps only
        // names ending in exactly ".exe", so the match is case-sensitive and "APP.EXE" is dropped.
        if(str_OS.startsWith("Windows"))
               dir_list=my_file.list(new ExtensionFilter("exe"));
        else
               dir_list=my_file.list();

        // This second read can also return null if the directory became unreadable after the first
        // read; only the file list is cleared then.
        if(dir_list == null) {   
          getStringListModel2().removeAllElements();
          return;
        }
        dir_list2 = new String[dir_list.length];
        n_dir=0;
        for (int i = 0; i < dir_list.length; i++) {
            File f = new File(my_dir_name,dir_list[i]);
            // isFile drops directories, so on systems other than Windows every plain file is
            // listed, whether it can be run or not.
            if(f.isFile()) { dir_list2[n_dir++] = dir_list[i]; }
           }
        getStringListModel2().removeAllElements();
        for (int i = 0; i < n_dir; i++) {
          getStringListModel2().addElement(dir_list2[i]);
        }
    }

    /**
     * Accepts only file names ending with the given extension.
     */
   public class ExtensionFilter implements FilenameFilter
      {
      private String extension;
      public ExtensionFilter(String ext)
          {
          // The dot is added so that "exe" matches "run.exe" but not "runexe".
          this.extension = "." + ext;
          }
      public boolean accept(File dir, String name)
          {
          return (name.endsWith(extension));
          }
      }

   public static void main(String[] args) {
       // Building the frame already lists the working directory; setVisible then centres and shows
       // it.
       JBrowserPath my= new JBrowserPath();
       my.setVisible(true);
   }
    /**
     * This method initializes this
     * 
     */
    private void initialize() {
        this.setResizable(false);
        this.setTitle("Specify HTML Browser");
        // The size has to be set here, because setVisible centres the frame from its bounds.
        this.setSize(629, 362);
        this.setContentPane(getJContentPane());
        // Fills the field and both lists from the working directory, so the frame opens on a
        // listing.
        update_list(".");
    }
    /**
     * This method initializes jContentPane
     * 
     * @return JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.add(getJPanel1(), null);
            jContentPane.add(getJSetBrowserPathHelpButton(), null);
            jContentPane.add(getJSetBrowserPathCancelButton(), null);
            jContentPane.add(getJSetBrowserPathManPageButton(), null);
        }
        return jContentPane;
    }
}
