/*
 * Shows a dialog that asks for a new R/3 system name and reports the outcome through static fields
 * of JFrame1. The constructor copies the existing names, builds a fixed-position layout and shows
 * the dialog from inside itself. The OK mouse handler is the only path that sets JFrame1.Answer to
 * true. It does so only after the name has passed a length check and a duplicate check against the
 * copied names. A failed check shows a JErrorBox and keeps this dialog open for another try.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class jconfig_R3_get_sysname extends JDialog implements Constants {

 public Frame config_sap_parent;
 /**
  * Existing system names that the OK handler checks against to reject a duplicate.
  */
 String[] CurrentConfigs;
 public jconfig_R3_get_sysname(Frame ac_parent,String[] NewConfigs,boolean n)
     {
    super(ac_parent,n);
    // Answer starts false, so closing the window any way other than a successful OK leaves it
    // false for the caller.
    JFrame1.Answer = false;
    config_sap_parent=ac_parent;
    setTitle("Default Configuration System Name");
    setResizable(false);
    getContentPane().setLayout(null);
    // This is the intended content size; addNotify later grows the window by its insets so the
    // content area keeps these dimensions.
    setSize(315,186);
    setVisible(false);
    JPanel1.setLayout(null);
    getContentPane().add(JPanel1);
    JPanel1.setBounds(4,12,307,96);
    JTextField1.setBorder(bevelBorder2);
    JPanel1.add(JTextField1);
    JTextField1.setBounds(204,64,40,22);
    JLabel2.setText("  Enter System Name :");
    JPanel1.add(JLabel2);
    JLabel2.setBounds(30,60,170,27);
    JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel1.setText("Creating Default R/3 Configuration");
    JPanel1.add(JLabel1);
    JLabel1.setForeground(Color.black);
    JLabel1.setBounds(4,0,299,36);
    JButton2.setText("OK");
    JButton2.setActionCommand("OK");
    JButton2.setBorder(bevelBorder3);
    getContentPane().add(JButton2);
    JButton2.setBounds(108,130,80,24);
    SymMouse aSymMouse = new SymMouse(this);
    JButton2.addMouseListener(aSymMouse);
    // Duplicate Config Test
    int cfgSize=NewConfigs.length;
    // The array itself is copied, so later changes to the caller's array do not affect the
    // duplicate check; NewConfigs must not be null or .length throws.
    CurrentConfigs = new String[cfgSize];
    for(int i=0;i<cfgSize;i++)
      {
        CurrentConfigs[i]=NewConfigs[i];
      }
    // The dialog then shows itself from within the constructor; when n is true it is modal, so the
    // constructor does not return until the dialog is disposed.
    JTextField1.setEditable(true);
    {setVisible(true);}

 }
 /**
  * Centers the dialog on screen each time it is shown; e.g. screen 1024x768 and bounds 323x220
  * give location (350,274), since 701/2 truncates to 350.
  */
 public void setVisible(boolean b){if(b){ Dimension d = this.getToolkit().getScreenSize();
    Rectangle r= this.getBounds();
    setLocation( (int) (d.width - r.width)/2, (int) (d.height - r.height)/2);}
    super.setVisible(b);}


    // Once the peer exists, grow the dialog by its insets and menu bar height (only the first time).
    public void addNotify(){
    // The size is read before super.addNotify() creates the peer, so it is still the 315x186
    // content size set in the constructor.
    Dimension d = getSize();
    super.addNotify();
    // The flag makes the growth happen once; e.g. insets of 30 top and 4 elsewhere turn 315x186
    // into 323x220.
    if(frameSizeAdjusted)return;
    frameSizeAdjusted = true;
    Insets insets = getInsets();
    javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
    int menuHeight = 0;
    if(menuBar != null)menuHeight = menuBar.getPreferredSize().height;
    setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height + menuHeight);

    }
    boolean frameSizeAdjusted = false;

    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED);
    EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
    BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);
    JPanel JPanel1 = new JPanel();
    JTextField JTextField1 = new JTextField();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel1 = new JLabel();
    JButton JButton2 = new JButton();
    static class SymMouse extends java.awt.event.MouseAdapter
    {
        private final jconfig_R3_get_sysname dialog;

        SymMouse(jconfig_R3_get_sysname dialog)
        {
            this.dialog = dialog;
        }

        public void mouseReleased(java.awt.event.MouseEvent event)
        {
            Object object = event.getSource();
            if (object == dialog.JButton2)
                dialog.JButton2_mouseReleased(event);
        }
    }

    void JButton2_mouseReleased(java.awt.event.MouseEvent event)
    {
        // Get System Name from User
        JFrame1.SAPtoConfig=JTextField1.getText();
        boolean match_found = false;
        // Only names of exactly three characters pass; "PR" and "PROD" both show the error and
        // leave Answer false.
        if(JFrame1.SAPtoConfig.length()==0 || JFrame1.SAPtoConfig.length()!=3)
         {
           new JErrorBox(config_sap_parent, "Invalid System Name","Please enter valid 3 character","R/3 System Name.",true).setVisible(true);
           return;
         }
         // Check for duplicate configs
        for(int i=0;i<CurrentConfigs.length;i++)
        {
           // The comparison is exact and case-sensitive and skips null entries; with {"PRD",
           // null}, "PRD" is rejected but "prd" is accepted.
           if(CurrentConfigs[i]!=null && CurrentConfigs[i].equals(JFrame1.SAPtoConfig))
              { match_found=true;break;}
        }

        if(match_found==true)
          {
            new JErrorBox(config_sap_parent,"Duplicate System Name", "R/3 configuration for "+ JFrame1.SAPtoConfig + " already exists!","Please enter new system name.",true).setVisible(true);
            return;
          }
        // Reached only after both checks pass; SAPtoConfig already holds the accepted name.
        JFrame1.Answer=true;
        {setVisible(false); dispose();}

    }
}
