package OblaLia;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/* ----------------------------------------------------------------------*/
/*  Source File:    TIBSubnetDialog                                      */
/*                                                                       */
/*  This Class is a Tib Subnet Dialog Box.                               */
/*  User can create, modify, or view Tib subnet information              */
/*                                                                       */
/*  Public Instance Functions:                                           */
/*     UpdateSubnetList  : Update the list of Subnet from subnet database*/
/*                                                                       */
/* ---------------------------------------------------------------------*/
public class TIBSubnetDialog extends JDialog {

    /**
     * Default TIBSubnetDialog constructor
     */
    public TIBSubnetDialog(Frame parent) {
        super(parent);
        setTitle("TIB Subnet Information");
        setResizable(false);

        getContentPane().setLayout(null);
        setSize(452, 256);
        setVisible(false);
        JLabel1.setText("Subnet Name");
        getContentPane().add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel1.setBounds(26, 26, 152, 25);
        JLabel2.setText("TIBCO Service");
        getContentPane().add(JLabel2);
        JLabel2.setForeground(Color.black);
        JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel2.setBounds(26, 108, 152, 25);
        JLabel3.setText("Daemon:Port");
        getContentPane().add(JLabel3);
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel3.setBounds(26, 149, 170, 25);
        SubnetList.setEditable(true);
        getContentPane().add(SubnetList);
        SubnetList.setBackground(Color.white);
        SubnetList.setBounds(201, 26, 234, 25);
        OKButton.setText("OK");
        OKButton.setActionCommand("OK");
        OKButton.setBorder(bevelBorder2);
        getContentPane().add(OKButton);
        OKButton.setBounds(54, 210, 91, 27);
        CloseButton.setText("Cancel");
        CloseButton.setActionCommand("Close");
        CloseButton.setBorder(bevelBorder2);
        getContentPane().add(CloseButton);
        CloseButton.setBounds(180, 210, 91, 27);
        NewButton.setText("New...");
        NewButton.setActionCommand("New...");
        NewButton.setBorder(bevelBorder2);
        getContentPane().add(NewButton);
        NewButton.setBounds(306, 210, 91, 27);
        NewButton.setVisible(false);
        getContentPane().add(TIBService);
        TIBService.setBounds(201, 108, 234, 25);
        getContentPane().add(TIBDP);
        TIBDP.setBounds(201, 149, 234, 25);
        JLabel4.setText("Host");
        getContentPane().add(JLabel4);
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel4.setBounds(26, 67, 152, 25);
        getContentPane().add(TIBHost);
        TIBHost.setBounds(201, 67, 234, 25);

        //{{REGISTER_LISTENERS
        SymItem lSymItem = new SymItem();
        SubnetList.addItemListener(lSymItem);
        SymAction lSymAction = new SymAction();
        OKButton.addActionListener(lSymAction);
        CloseButton.addActionListener(lSymAction);
        NewButton.addActionListener(lSymAction);
        //}}
    }

    /**
     * TIBSubnetDialog constructor without a parent frame
     */
    public TIBSubnetDialog() {
        this((Frame) null);
    }

/**
     * TIBSubnetDialog constructor with a subnet name and a subnet DB object.
     * @param subnetName  the subnet to display, or null
     * @param m_SubnetDB  Object for Subnet DB
     */
    public TIBSubnetDialog(String subnetName, SubnetDBaseUtils m_SubnetDB) {
        this();
        this.m_SubnetDB = m_SubnetDB;

        if (subnetName != null) {
            NewButton.setVisible(true);
            SubnetList.setEditable(false);
        }

        UpdateSubnetList();

        try {
            if (subnetName != null) {
                RomaConfigFrame.SetComboBoxItem(SubnetList, subnetName);
                String TIBService =
                    m_SubnetDB.ReadValue(subnetName, "TIBSERVICE");
                this.TIBService.setText(TIBService);

                String TIBDP = m_SubnetDB.ReadValue(subnetName, "TIBDP");
                this.TIBDP.setText(TIBDP);

                String TIBHost = m_SubnetDB.ReadValue(subnetName, "TIBHOST");
                this.TIBHost.setText(TIBHost);

            }
        }
        catch (Exception e) {
        }
    }

    /**
     * UpdateSubnetList() : To update the list of subnet from subnet export table.
     * @param - VOID
     * @return  VOID
     */
    public void UpdateSubnetList() {
        try {
            SubnetList.removeAllItems();
            String subnets[] = m_SubnetDB.ListOfSubnets();
            for (int numberSubnets = 0; numberSubnets < subnets.length;
                 numberSubnets++) {
                if (m_SubnetDB.ReadValue(subnets[numberSubnets], "TRANSPORT").
                    equalsIgnoreCase("TIB"))
                    SubnetList.addItem(subnets[numberSubnets]);
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * This routine is overwrite a routine from JDialog to set the location of the JDialog
     * in the middle of a screen.
     * @param b  Is it visible or invisible.
     */
    public void setVisible(boolean b) {
        if (b) {
            Dimension d1 = getToolkit().getScreenSize();
            Rectangle r1 = getBounds();
            setLocation( (d1.width - r1.width) / 2,
                        (d1.height - r1.height) / 2);
        }
        super.setVisible(b);
    }

    /**
     * Displays the dialog box without a subnet DB object.
     * @param String args[] - array of input parameter
     * @return VOID
     */
    public static void main(String args[]) {
        (new TIBSubnetDialog()).setVisible(true);
    }

    /**
     * Adjusts the size of the dialog box according to its insets.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d3 = getSize();

        super.addNotify();

        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;
        // Adjust size of frame according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + d3.width,
                insets.top + insets.bottom + d3.height);
    }

    //{{DECLARE_CONTROLS
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel3 = new JLabel();
    JComboBox SubnetList = new JComboBox();
    EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
    JButton OKButton = new JButton();
    JButton CloseButton = new JButton();
    JButton NewButton = new JButton();
    BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
    JTextField TIBService = new JTextField();
    JTextField TIBDP = new JTextField();
    JLabel JLabel4 = new JLabel();
    JTextField TIBHost = new JTextField();
    //}}

    /**
     * This is a SymAction Class - to handle action routine
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == OKButton)
                OKButton_actionPerformed(event);
            else if (object == CloseButton)
                CloseButton_actionPerformed(event);
            else if (object == NewButton)
                NewButton_actionPerformed(event);
        }
    }

    /**
       This routine handles an action for OK button.
       This will automatically write parameters to a subnet database
       and SelectedSubnet will be set and user can have a return value
       of this subnet name.
       @param ActionEvent e - event
       @return VOID
     */
    void OKButton_actionPerformed(ActionEvent event) {

        // Set the wait cursor.
        setCursor(WaitCursor);

        // Get each parameter.
        String subnetName = (String) SubnetList.getSelectedItem();
        if (subnetName == null || subnetName.length() == 0) {
            setCursor(Cursor.getDefaultCursor());
            return;
        }

        String tibService = TIBService.getText();
        String tibDP = TIBDP.getText();
        String tibHost = TIBHost.getText();

        String nodesValue = "";

        // Write each parameter to subnet database as a subnet exchange.
        try {
            // write TRANSPORT=TIB;
            m_SubnetDB.WriteValue(subnetName, "TRANSPORT", "TIB");

            // Write Tib service
            m_SubnetDB.WriteValue(subnetName, "TIBSERVICE", tibService);

            // Write Tib DP
            m_SubnetDB.WriteValue(subnetName, "TIBDP", tibDP);

            // Write Tib host
            m_SubnetDB.WriteValue(subnetName, "TIBHOST", tibHost);

            // Write TIB_SERVICE=[string]
            m_SubnetDB.WriteValue(subnetName, "TIB_SERVICE", tibService);

            // Write TIB_NET_DMN; the host is included only when a service is set
            String service = tibService;
            if (service != null && ( (service.length()) != 0)) {
                nodesValue = "\"" + tibHost + "\"" + ",\"";
            }
            else {
                nodesValue = ",\"";
            }

            nodesValue = nodesValue + tibDP + "\"";

            m_SubnetDB.WriteValue(subnetName, "TIB_NET_DMN", nodesValue);
        }
        catch (Exception e) {
            setCursor(Cursor.getDefaultCursor());
            return;
        }

        bOK = true;
        SelectedSubnet = subnetName;
        setVisible(false); // hide the Dialog
    }

    /**
       This routine handles an action for "Close" button.
       @param ActionEvent e. - event
       @return VOID
     */

    void CloseButton_actionPerformed(ActionEvent event) {

        bOK = false;
        setVisible(false); // hide the Dialog
    }

    /**
       This routine handles an action for "New..." button.
       This will display the Subnet Dialog Box for User to select the transport of a new subnet.
       @param ActionEvent event - event
       @return VOID
     */

    void NewButton_actionPerformed(ActionEvent event) {

        // Set the wait cursor.
        setCursor(WaitCursor);

        // Create and Display Subnet Dialog Box
        SubnetDialog dialog = new SubnetDialog(m_SubnetDB);
        dialog.setModal(true);
        dialog.setVisible(true);

        // Update the list of subnet
        UpdateSubnetList();

        // If OK, Set the new subnet name to SubnetList
        if (dialog.bOK) {
            RomaConfigFrame.SetComboBoxItem(SubnetList, dialog.SelectedSubnet);
        }

        // Reload the parameter of the new subnet
        SubnetList_itemStateChanged(null);

        // Restore the default cursor.
        setCursor(Cursor.getDefaultCursor());
    }

    class SymItem implements java.awt.event.ItemListener {
        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            if (object == SubnetList)
                SubnetList_itemStateChanged(event);
        }
    }

    /**
          This routine handles the selection of a subnet in the subnet list.
          This is to load a subnet parameters from subnet database and display It.
       @param ItemEvent event - event
       @return VOID
     */

    void SubnetList_itemStateChanged(ItemEvent event) {
        try {
            String subnetName = (String) SubnetList.getSelectedItem();

            String TIBService = m_SubnetDB.ReadValue(subnetName, "TIBSERVICE");
            this.TIBService.setText(TIBService);

            String TIBDP = m_SubnetDB.ReadValue(subnetName, "TIBDP");
            this.TIBDP.setText(TIBDP);

            String TIBHost = m_SubnetDB.ReadValue(subnetName, "TIBHOST");
            this.TIBHost.setText(TIBHost);

        }
        catch (Exception e) {
        }
    }

//  Cursor
    Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);

    // m_SubnetDB this variable is the subnet database object
    SubnetDBaseUtils m_SubnetDB = null; // Database Manager for subnet exchange

    // Selected Subnet Name from a user
    String SelectedSubnet = null;

    // bOK - if a user selects OK, it will set to true
    boolean bOK = false;

    boolean frameSizeAdjusted = false;

}
