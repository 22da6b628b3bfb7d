package OblaLia;

import com.candle.JButtonGroupPanel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/* ----------------------------------------------------------------------*/
/*  Source File:    SubnetDialog                                         */
/*                                                                       */
/*  This Class is to display Subnet Dialog Box and to retrieve Subnet    */
/*  information for user.                                                */
/*                                                                       */
/*  User selects a subnet transport, which opens the dialog box of that  */
/*  transport.                                                           */
/* ----------------------------------------------------------------------*/
public class SubnetDialog extends JDialog
{
    /**
     * Default SubnetDialog constructor
     */
    public SubnetDialog(Frame parent)
    {
        super(parent);

        //{{INIT_CONTROLS
        setTitle("Configure Subnets");
        setResizable(false);
        getContentPane().setLayout(null);
        setSize(376,264);
        setVisible(false);
        JLabel1.setText("Select Subnet Transport");
        JLabel1.setOpaque(true);
        getContentPane().add(JLabel1);
        JLabel1.setBounds(32,14,153,14);
        Close.setText("Close");
        Close.setActionCommand("Close");
        Close.setBorder(bevelBorder1);
        getContentPane().add(Close);
        Close.setFont(new Font("Dialog", Font.BOLD, 12));
        Close.setBounds(281,19,85,24);
        JButtonGroupPanel1.setBorder(etchedBorder1);
        JButtonGroupPanel1.setLayout(null);
        getContentPane().add(JButtonGroupPanel1);
        JButtonGroupPanel1.setBounds(17,20,250,224);
        MQSeries.setText("MQSeries");
        MQSeries.setActionCommand("MQSeries");
        MQSeries.setBorder(bevelBorder1);
        JButtonGroupPanel1.add(MQSeries);
        MQSeries.setFont(new Font("Dialog", Font.PLAIN, 12));
        MQSeries.setBounds(41,27,168,24);
        MQMQ.setText("MSMQ");
        MQMQ.setActionCommand("MQSeries");
        MQMQ.setBorder(bevelBorder1);
        JButtonGroupPanel1.add(MQMQ);
        MQMQ.setFont(new Font("Dialog", Font.PLAIN, 12));
        MQMQ.setBounds(41,75,168,24);
        TIB.setText("TIB/Rendezvous");
        TIB.setActionCommand("MQSeries");
        TIB.setBorder(bevelBorder1);
        JButtonGroupPanel1.add(TIB);
        TIB.setFont(new Font("Dialog", Font.PLAIN, 12));
        TIB.setBounds(41,123,168,24);
        BEA.setText("BEA MessageQ");
        BEA.setActionCommand("MQSeries");
        BEA.setBorder(bevelBorder1);
        JButtonGroupPanel1.add(BEA);
        BEA.setFont(new Font("Dialog", Font.PLAIN, 12));
        BEA.setBounds(41,171,168,24);
        BEA.setVisible(false);
        //}}

        //{{REGISTER_LISTENERS
        SymAction lSymAction = new SymAction();
        Close.addActionListener(lSymAction);
        MQSeries.addActionListener(lSymAction);
        MQMQ.addActionListener(lSymAction);
        TIB.addActionListener(lSymAction);
        BEA.addActionListener(lSymAction);
        //}}
    }

    /**
     * SubnetDialog constructor without a parent frame
     */
    public SubnetDialog()
    {
        this((Frame)null);
    }

   /**
    * SubnetDialog Constructor with object of a subnet DB to set a class global object
    * @param m_SubnetDB  Object for Subnet DB
    */
    public SubnetDialog (SubnetDBaseUtils m_SubnetDB)
    {
        this();
        this.m_SubnetDB = m_SubnetDB;
    }

    /**
     * This routine is overwrite a routine from JDialog to set the location of the JDialog
     * in the middle of a screen.
     * @param b  Is it visible or invisible.
     */
    public void setVisible(boolean b)
    {
        if(b)
        {
            Dimension d1 = getToolkit().getScreenSize();
            Rectangle r1 = getBounds();
            setLocation((d1.width - r1.width)/2, (d1.height - r1.height) / 2);
        }
        super.setVisible(b);
    }

    /**
     * Displays the dialog box without a subnet DB object.
     * @param String args[] - array of input parameter
     * @return VOID
     */
    public static void main(String args[])
    {
        new SubnetDialog().setVisible(true);
    }


    /**
     * Adjusts the size of the dialog box according to its insets.
     */
    public void addNotify()
    {
    // Record the size of the window prior to calling parents addNotify.
    Dimension d3 = getSize();
        super.addNotify();

    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;

    // Adjust size of frame according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + d3.width, insets.top + insets.bottom + d3.height);
    }

    //{{DECLARE_CONTROLS
    JLabel JLabel1 = new JLabel();
    JButton Close = new JButton();
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    JButtonGroupPanel JButtonGroupPanel1 = new JButtonGroupPanel();
    JButton MQSeries = new JButton();
    JButton MQMQ = new JButton();
    JButton TIB = new JButton();
    JButton BEA = new JButton();
    EtchedBorder etchedBorder1 = new EtchedBorder();
    //}}

    /**
     * Action Performed - This routine is to control the events of the transport buttons.
     * It checks the source and directs user to each module.
     */
    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == Close)
                Close_actionPerformed(event);
            else if (object == MQSeries)
                MQSeries_actionPerformed(event);
            else if (object == MQMQ)
                MQMQ_actionPerformed(event);
            else if (object == TIB)
                TIB_actionPerformed(event);
            else if (object == BEA)
                BEA_actionPerformed(event);
        }
    }

    /**
     * Close routine is to close a subnet selection dialog box without selecting subnet type.
     * @param ActionEvent ae - event
     * @return VOID
     */
    void Close_actionPerformed(ActionEvent event)
    {
        setVisible(false); // hide the Dialog
    }

    /**
    * Set MQSeries information.
    * This routine will display MQSeries Subnet Dialog window for a user.
    * Variable SelectedSubnet will store the Subnet Name for MQSeries and the Dialog box may return
    * bOK to indicate if it saves the subnet information of MQSeries
    *
    * @param ActionEvent  event
    * @return VOID
    */
    void MQSeries_actionPerformed(ActionEvent event)
    {
        setCursor(WaitCursor);
        MQSubnetDialog MQDlg = new MQSubnetDialog(null,m_SubnetDB);
        MQDlg.setModal(true);
        MQDlg.setVisible(true);

        bOK = MQDlg.bOK;
        SelectedSubnet = MQDlg.SelectedSubnet;
        setVisible(false); // hide the Dialog
    }

    void MQMQ_actionPerformed(ActionEvent event)
    {
        setCursor(WaitCursor);
        MSMQSubnetDialog MQDlg = new MSMQSubnetDialog(null,m_SubnetDB);
        MQDlg.setModal(true);
        MQDlg.setVisible(true);

        bOK = MQDlg.bOK;
        SelectedSubnet = MQDlg.SelectedSubnet;
        setVisible(false); // hide the Dialog
    }

    void TIB_actionPerformed(ActionEvent event)
    {
        setCursor(WaitCursor);
        TIBSubnetDialog TIBDlg = new TIBSubnetDialog(null,m_SubnetDB);
        TIBDlg.setModal(true);
        TIBDlg.setVisible(true);

        bOK = TIBDlg.bOK;
        SelectedSubnet = TIBDlg.SelectedSubnet;
        setVisible(false); // hide the Dialog
    }

    void BEA_actionPerformed(ActionEvent event)
    {
        setCursor(WaitCursor);
        BEASubnetDialog BEADlg = new BEASubnetDialog(null,m_SubnetDB);
        BEADlg.setModal(true);
        BEADlg.setVisible(true);

        bOK = BEADlg.bOK;
        SelectedSubnet = BEADlg.SelectedSubnet;
        setVisible(false); // hide the Dialog
    }

    //  Cursor
    Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR );

    // m_SubnetDB this variable is the subnet database object
    SubnetDBaseUtils m_SubnetDB = null;     // Database Manager for subnet exchange

    // Selected Subnet Name from a user
    public String SelectedSubnet = null;

    // Selected OK from a user
    public boolean bOK = false;

    boolean frameSizeAdjusted = false;

}
