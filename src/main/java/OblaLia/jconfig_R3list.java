/*
 * Lets the user either pick an existing R/3 configuration from a list or tick a checkbox and type
 * a new three-character system name. The chosen name is written to JFrame1.SAPtoConfig, and
 * JFrame1.NewSAPConfig records which of the two paths was taken. JFrame1.Answer is set to true
 * only when Configure succeeds; Cancel sets it to false. The Configure button starts disabled. A
 * press on the list or a tick of the checkbox enables it, and list_picked lets it stay enabled
 * after the box is unticked. Ticking the box takes the list out of its scroll pane, and unticking
 * puts it back.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class jconfig_R3list extends JDialog implements Constants {

    public Frame config_sap_parent;
    public boolean list_picked=false; // used by checkbox to enable/disable config button if user has not pick list
    public jconfig_R3list(Frame ac_parent,String[] NewConfigs,boolean n)
    {
    super(ac_parent,n);
    JFrame1.Answer = false;
    config_sap_parent=ac_parent;

    setTitle("Configured R/3 agents");
    setResizable(false);
    getContentPane().setLayout(null);
    // Content size only; addNotify adds the window insets once the peer exists.
    setSize(400,408);
    setVisible(false);
    JButton1.setText("Configure");
    JButton1.setActionCommand("OK  ");
    JButton1.setBorder(bevelBorder3);
    // Disabled until the user presses the list or ticks the checkbox, so Configure cannot run
    // before one of the two paths has been started.
    JButton1.setEnabled(false);
    getContentPane().add(JButton1);
    JButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
    JButton1.setBounds(80,345,80,24);
    JButton3.setText("Cancel");
    JButton3.setActionCommand("Help  ");
    JButton3.setBorder(bevelBorder3);
    getContentPane().add(JButton3);
    JButton3.setFont(new Font("Dialog", Font.PLAIN, 12));
    JButton3.setBounds(240,345,80,24);
    JScrollPane1.setAlignmentX(1.0F);
    JScrollPane1.setOpaque(true);
    getContentPane().add(JScrollPane1);
    JScrollPane1.setBounds(12,35,376,172);
    JList1.setSelectionForeground(Color.black);
    JList1.setSelectionBackground(new Color(204,204,255));
    // Single selection keeps getSelectedValue down to one configuration name.
    JList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JScrollPane1.getViewport().add(JList1);
    JList1.setBounds(0,0,373,169);
    JLabel1.setText("Select R/3 configuration to change :");
    getContentPane().add(JLabel1);
    JLabel1.setBounds(12,12,350,24);
    JPanel1.setBorder(etchedBorder1);
    JPanel1.setLayout(null);
    getContentPane().add(JPanel1);
    JPanel1.setBounds(12,228,372,96);
    JCheckBox1.setText("  Create new configuration");
    JCheckBox1.setActionCommand("  Create new configuration");
    JPanel1.add(JCheckBox1);
    JCheckBox1.setBounds(12,12,337,24);
    JTextField1.setBorder(bevelBorder2);
    JPanel1.add(JTextField1);
    JTextField1.setBounds(204,52,40,22);
    JLabel2.setText("  Enter System Name :");
    JPanel1.add(JLabel2);
    JLabel2.setBounds(30,48,156,27);
    SymMouse aSymMouse = new SymMouse(this);
    JButton1.addMouseListener(aSymMouse);
    JButton3.addMouseListener(aSymMouse);
    // The same SymMouse instance serves all four components and routes by event source.
    JList1.addMouseListener(aSymMouse);
    JCheckBox1.addMouseListener(aSymMouse);
    JScrollPane1.setBackground(new Color(224,224,224));
    // New-name entry stays off until the checkbox is ticked.
    JTextField1.setEditable(false);
    JCheckBox1.setSelected(false);
    JLabel2.setEnabled(false);
    // NewConfigs fills the list shown for the change-existing path.
    JList1.setListData(NewConfigs);
    {setVisible(true);}

         }

 /**
  * Centers the dialog on screen whenever it is shown; e.g. screen 1280x1024 and bounds 408x442
  * give (436,291).
  */
 public void setVisible(boolean b){if(b){ Dimension d = this.getToolkit().getScreenSize();
    Rectangle r= this.getBounds();
    setLocation( (int) (d.width - r.width)/2, (int) (d.height - r.height)/2);}
    super.setVisible(b);}


    // Once the peer exists, grow the dialog by its insets and menu bar height (only the first time).
    public void addNotify(){
    // Read before the peer exists, so this is still the 400x408 set in the constructor; the flag
    // limits the growth to one call.
    Dimension d = getSize();
    super.addNotify();
    if(frameSizeAdjusted)return;
    frameSizeAdjusted = true;
    Insets insets = getInsets();
    javax.swing.JMenuBar menuBar = getRootPane().getJMenuBar();
    int menuHeight = 0;
    if(menuBar != null)menuHeight = menuBar.getPreferredSize().height;
    setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height + menuHeight);

    }

    boolean frameSizeAdjusted = false;

    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED, null, Color.black, null, null);
    BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.LOWERED, null, Color.black, null, null);
    EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);
    JButton JButton1 = new JButton();
    JButton JButton3 = new JButton();
    JScrollPane JScrollPane1 = new JScrollPane();
    JList JList1 = new JList();
    JLabel JLabel1 = new JLabel();
    BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);
    JPanel JPanel1 = new JPanel();
    JCheckBox JCheckBox1 = new JCheckBox();
    JTextField JTextField1 = new JTextField();
    JLabel JLabel2 = new JLabel();
    static class SymMouse extends java.awt.event.MouseAdapter
    {
        private final jconfig_R3list dialog;

        SymMouse(jconfig_R3list dialog)
        {
            this.dialog = dialog;
        }

        /**
         * List presses are handled on press, while the buttons and checkbox are handled on
         * release.
         */
        public void mousePressed(java.awt.event.MouseEvent event)
        {
            Object object = event.getSource();
            if (object == dialog.JList1)
                dialog.JList1_mousePressed(event);
        }

        public void mouseReleased(java.awt.event.MouseEvent event)
        {
            Object object = event.getSource();
             if (object == dialog.JButton1)
                dialog.JButton1_mouseReleased(event);
            else if (object == dialog.JButton3)
                dialog.JButton3_mouseReleased(event);
            else if (object == dialog.JCheckBox1)
                dialog.JCheckBox1_mouseReleased(event);
        }
    }

    void JButton1_mouseReleased(java.awt.event.MouseEvent event)
    {
        // configure button pressed. get user input
        if (JCheckBox1.isSelected()==true)
        {
            // Get System Name from User
            JFrame1.SAPtoConfig=JTextField1.getText();
            // Only the length is checked here; "QA1" passes and both "" and "QA12" show the error
            // while the dialog stays open.
            if(JFrame1.SAPtoConfig.length()!=3)
            {
            new JErrorBox(config_sap_parent, "Invalid System Name","Please enter valid 3 character","R/3 System Name.",true).setVisible(true);
            return;
            }
            JFrame1.NewSAPConfig=true;

        }else
            {
                // get selected list
                JFrame1.SAPtoConfig=(String)JList1.getSelectedValue();
                // A list press may leave nothing selected, for example a press below the last
                // item, yet it still enables Configure; a null selection then returns without
                // closing or setting Answer.
                if(JFrame1.SAPtoConfig==null) return;
                JFrame1.NewSAPConfig=false;
            }

        JFrame1.Answer=true;
        {setVisible(false); dispose();}
    }

    void JButton3_mouseReleased(java.awt.event.MouseEvent event)
    {
        // Cancel button pressed. no user input
        JFrame1.Answer=false;
        {dispose();}
    }

    void JList1_mousePressed(java.awt.event.MouseEvent event)
    {
        // Enables Configure on any press, whether or not an item ends up selected.
        JButton1.setEnabled(true);
        list_picked=true;
    }

    void JCheckBox1_mouseReleased(java.awt.event.MouseEvent event)
    {
        // Reads the checkbox's current selection and switches the dialog between new-name entry
        // and list selection.
        if(JCheckBox1.isSelected())
        {
           JTextField1.setEditable(true);
           JButton1.setEnabled(true);
           // Removing the list from the viewport hides it, so the name field is the only input
           // while the box is ticked.
           JScrollPane1.getViewport().remove(JList1);
           JLabel2.setEnabled(true);
        }else
          {
           JTextField1.setEditable(false);
           JScrollPane1.getViewport().add(JList1);
           JList1.setSelectionForeground(Color.black);
           JLabel2.setEnabled(false);
           // Configure stays enabled after unticking only if the list was pressed earlier;
           // otherwise there is nothing to configure yet.
           if(!list_picked)
               JButton1.setEnabled(false);
          }
        // Repaint refreshes the scroll pane after the list has been removed or re-added.
        repaint();
    }
}
