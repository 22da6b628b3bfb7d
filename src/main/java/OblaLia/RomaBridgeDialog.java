/*
 * Lets the user choose one source subnet in a combo box and one or more target subnets in a list,
 * both filled from the config frame's subnet database. On OK it stores the source subnet and a
 * comma-joined list of services in the seed database. It rebuilds bridge.txt from the bridge.ldf
 * template with one connectedsubnet line per target, then writes the transport, seeds the file and
 * offers to show the results. The list filling and the OK action both read m_ConfigFrame, which
 * only the RomaConfigFrame constructor sets.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;
import com.candle.StringListModel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class RomaBridgeDialog extends JDialog
{
    public RomaBridgeDialog(Frame parent)
    {
        super(parent);
        setTitle("Add Bridge Definition");
        // With a null layout nothing is sized automatically, so every component added below needs
        // its own setBounds call to appear.
        getContentPane().setLayout(null);
        // This is the client-area size; addNotify later grows it by the window insets.
        setSize(472,289);
        setVisible(false);
        JLabel2.setText("To Bridge");
        JLabel2.setOpaque(true);
        getContentPane().add(JLabel2);
        JLabel2.setBounds(34,89,95,19);
        JLabel1.setText("From Bridge");
        JLabel1.setOpaque(true);
        getContentPane().add(JLabel1);
        JLabel1.setBounds(34,9,95,19);
        JButtonGroupPanel1.setBorder(etchedBorder1);
        JButtonGroupPanel1.setLayout(null);
        getContentPane().add(JButtonGroupPanel1);
        JButtonGroupPanel1.setBounds(20,16,431,63);
        JLabel3.setText("Subnet");
        JButtonGroupPanel1.add(JLabel3);
        JLabel3.setForeground(Color.black);
        JLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel3.setBounds(23,19,62,25);
        
        FromSubnet.setBorder(emptyBorder1);
        JButtonGroupPanel1.add(FromSubnet);
        FromSubnet.setBackground(Color.white);
        FromSubnet.setBounds(95,19,230,25);
        
        FromButton.setText("Details...");
        FromButton.setBorder(bevelBorder1);
        JButtonGroupPanel1.add(FromButton);
        FromButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        FromButton.setBounds(343,19,75,25);
        
        JButtonGroupPanel2.setBorder(etchedBorder1);
        JButtonGroupPanel2.setLayout(null);
        getContentPane().add(JButtonGroupPanel2);
        JButtonGroupPanel2.setBounds(20,98,354,134);
        JLabel4.setText("Select One or More Subnets");
        JButtonGroupPanel2.add(JLabel4);
        JLabel4.setForeground(Color.black);
        JLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
        JLabel4.setBounds(23,14,246,25);
        JButtonGroupPanel2.add(JScrollPane1);
        JScrollPane1.setBounds(22,40,312,82);
        
        // UpdateToList and the OK handler cast getModel() to StringListModel, so this model must
        // stay a StringListModel or those casts throw ClassCastException.
        ToSubnet.setModel(stringListModel1);
        JScrollPane1.getViewport().add(ToSubnet);
        ToSubnet.setBounds(0,0,309,79);
        
        OKButton.setText("OK");
        OKButton.setActionCommand("OK");
        OKButton.setBorder(bevelBorder1);
        getContentPane().add(OKButton);
        OKButton.setFont(new Font("Dialog", Font.BOLD, 12));
        OKButton.setBounds(135,249,94,27);
        
        CancelButton.setText("Cancel");
        CancelButton.setActionCommand("Cancel");
        CancelButton.setBorder(bevelBorder1);
        getContentPane().add(CancelButton);
        CancelButton.setFont(new Font("Dialog", Font.BOLD, 12));
        CancelButton.setBounds(243,249,94,27);
        getContentPane().add(JList1);
        JList1.setBounds(519,122,20,40);

	// One listener serves all three buttons and dispatches on the event source.
	SymAction lSymAction = new SymAction();
	OKButton.addActionListener(lSymAction);
	CancelButton.addActionListener(lSymAction);
	FromButton.addActionListener(lSymAction);
    }

    public RomaBridgeDialog()
    {
        this((Frame)null);
    }
    
    public RomaBridgeDialog(RomaConfigFrame m_Frame)
    {
        // this() builds the whole UI with no parent frame; m_ConfigFrame must then be assigned
        // before the two Update calls, because both read it.
        this();
        
        m_ConfigFrame = m_Frame;
        
        // Both calls swallow their exceptions, so a failed lookup leaves the lists empty rather
        // than stopping construction.
        UpdateToList();
        UpdateFromList();
    }

    public void setVisible(boolean b)
    {
    	if(b)
    	{
		Dimension d1 = getToolkit().getScreenSize();
		Rectangle r = getBounds();
		// Centers the dialog on the screen; for example a 1280x1024 screen and a 472x289 dialog
		// give ((1280-472)/2, (1024-289)/2) = (404, 367), with integer division dropping the half
		// pixel.
		setLocation((d1.width - r.width)/2,(d1.height - r.height)/2);
    	}
    	
        super.setVisible(b);
    }

    static public void main(String args[])
    {
        (new RomaBridgeDialog()).setVisible(true);
    }

    public void addNotify()
    {
        // The size is read before super.addNotify because the insets are only known once the
        // native peer exists.
        Dimension size = getSize();
	super.addNotify();

	if (frameSizeAdjusted)
	    return;
	// The flag keeps the insets from being added a second time if addNotify runs again; for
	// example insets 23/4/4/4 turn 472x289 into 480x316.
	frameSizeAdjusted = true;

	// Adjust size of frame according to the insets
	Insets insets = getInsets();
	setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }

    /** Used by addNotify */
    boolean frameSizeAdjusted = false;
    
    RomaConfigFrame m_ConfigFrame = null;

    /**
     * These are passed to SeedFile as its login and connection arguments; nothing in this class
     * assigns them, so each is still null when passed.
     */
    String user = null;
    String password = null;
    String port = null;
    String host = null;
    
    Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);
    
    JLabel JLabel2 = new JLabel();
    JLabel JLabel1 = new JLabel();
    JButtonGroupPanel JButtonGroupPanel1 = new JButtonGroupPanel();
    JLabel JLabel3 = new JLabel();
    JComboBox FromSubnet = new JComboBox();
    JButton FromButton = new JButton();
    EtchedBorder etchedBorder1 = new EtchedBorder();
    JButtonGroupPanel JButtonGroupPanel2 = new JButtonGroupPanel();
    JLabel JLabel4 = new JLabel();
    JScrollPane JScrollPane1 = new JScrollPane();
    JList ToSubnet = new JList();
    JButton OKButton = new JButton();
    JButton CancelButton = new JButton();
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    EmptyBorder emptyBorder1 = new EmptyBorder(0,0,0,0);
    JList JList1 = new JList();
    StringListModel stringListModel1 = new StringListModel();

    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();

            if(object == OKButton)
                OKButton_actionPerformed(event);
            else if (object == CancelButton)
                CancelButton_actionPerformed(event);
            else if(object == FromButton)
                FromButton_actionPerformed(event);
        }
    }

    void OKButton_actionPerformed(ActionEvent event)
    {
	try
	{
	    setCursor(WaitCursor);
	    
            String filename = null;
            String path = null;
            String service = null;
            String from = null;
            String to = null;
            Vector pulled_services = new Vector();
	    
            // pull from bridging information (which subnet to place the config
            // for the bridging on)
            from = (String)FromSubnet.getSelectedItem();
            // The source subnet is written to the seed database under SUBNET before any file work,
            // so a later failure leaves this value already stored.
            m_ConfigFrame.m_SeedDB.WriteValue("SUBNET",from);
            
            service = m_ConfigFrame.m_RomaConfig.GetSubnetService(from);
            // The source subnet's service goes in first, so it always heads SERVICE_LIST, and
            // element 0 exists when the list is joined below.
            pulled_services.addElement(service);
	    
            path = RomaConfig.PlatformHome + File.separator + "ldap" + File.separator + "cfg";
            filename = "bridge.txt";
	    
            // Copying the template over bridge.txt on every OK makes each run start from
            // bridge.ldf instead of appending to an earlier run's output.
            Utilities.CopyFile(path + File.separator + "bridge.ldf",(path + File.separator + "bridge.txt"));
            RandomAccessFile raf = new RandomAccessFile((path + File.separator + "bridge.txt"),"rw") ;
            try
            {
	    
            // Seeking to the end appends the connectedsubnet lines after the copied template
            // contents.
            raf.seek(raf.length());
            StringListModel m = (StringListModel)ToSubnet.getModel();
            int [] indexes = ToSubnet.getSelectedIndices();
	    
            for (int i = 0; i < indexes.length; i++)
            {
                to = (String) m.getElementAt (indexes[i]);
                service = m_ConfigFrame.m_RomaConfig.GetSubnetService(to);
                
                System.out.println ("Subnet: " + to);
                System.out.println ("checking service " + service);
                
                // For TIB targets the TIBHOST value replaces the subnet name; for example subnet
                // NY with TIBHOST h1 gives "connectedsubnet: h1@TIB". A null transport throws here
                // and lands in the outer catch.
                String transport = m_ConfigFrame.m_SubnetDB.ReadValue (to, "TRANSPORT");
                if (transport.equals ("TIB"))
                {
                    to = m_ConfigFrame.m_SubnetDB.ReadValue (to,"TIBHOST");
                }
                
                raf.writeBytes("connectedsubnet: " + to + "@" + transport + "\n");
                
                // Services are de-duplicated in first-seen order; a source service A and targets
                // using A, B, B give the list "A,B".
                if (pulled_services.indexOf (service) == -1)
                    pulled_services.addElement (service);
            }
            }
            finally
            {
                // The finally block closes the file even when a lookup in the loop throws.
                raf.close();
            }
	    
            String list = (String) pulled_services.elementAt (0); 
            
            for (int j = 1; j < pulled_services.size(); j++)
                list = list + "," + (String) pulled_services.elementAt (j);
	    
            m_ConfigFrame.m_SeedDB.WriteValue("SERVICE_LIST",list);
	    
            // Any results file already at hpath is deleted before hpath is handed to SeedFile.
            String hpath = m_ConfigFrame.m_HomeDirectory + "/tmp/.cResults";
            File hfile = new File(hpath);
            if (hfile.exists())
                hfile.delete();
            
	    try
	    {
		// WriteTransport runs before SeedFile; the inner catch rethrows, so either failure reaches
		// the outer handler's error box.
		m_ConfigFrame.m_RomaConfig.WriteTransport();
		m_ConfigFrame.m_RomaConfig.SeedFile(filename, path, user,
		    password, host, port, hpath, false, false);
	    }
	    catch(Exception e) { throw e; }
	    
	    // showConfirmDialog returns 0 (YES_OPTION) when the user picks Yes, which opens the
	    // results view modally.
	    if(JOptionPane.showConfirmDialog(null,"The seeding operation is complete.\nDo you wish to view the output?","Roma Configuration",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE) == 0)
	    {
		ResultsDialog dialog = new ResultsDialog(hpath,m_ConfigFrame.m_HomeDirectory);
		dialog.setModal(true);
		dialog.setVisible(true);
	    }
	}
	catch(Exception e)
	{
	    // Every failure from the steps above, including the file copy, ends here; the cursor is
	    // reset and the dialog hidden on both the success and the failure path.
	    System.out.println("Exception thrown add bridge records.");
	    JOptionPane.showMessageDialog(null,"Unable to add the bridge records:\n" + e,"Roma Configuration",JOptionPane.ERROR_MESSAGE);
	}
        setCursor(Cursor.getDefaultCursor());
        setVisible(false);
    }
    
    /**
     * Cancel only hides the dialog; nothing is written and no lists are cleared.
     */
    void CancelButton_actionPerformed(ActionEvent event)
    {
        CancelButton_actionPerformed_Interaction1(event);
    }

    void CancelButton_actionPerformed_Interaction1(ActionEvent event)
    {
        try
        {
            // Hide the Dialog 
            setVisible(false);
        }
        catch (Exception e) {}
    }
    
    void FromButton_actionPerformed(ActionEvent event)
    {
	// After the detail dialog closes, both lists are rebuilt from the subnet database, and the
	// returned subnet is reselected only when the user confirmed it.
	String from = ShowDetail((String)FromSubnet.getSelectedItem());
	UpdateFromList();
	UpdateToList();
	
	if(from != null)
	    RomaConfigFrame.SetComboBoxItem(FromSubnet,from);
    }
    
    // Places a list of all available subnets in the "To" list box
    void UpdateToList()
    {
	// The model is cleared first, so a null subnet list or a thrown exception leaves the target
	// list empty; subnets for which IsMQMC is true are skipped.
	try
	{
	    StringListModel m = (StringListModel)ToSubnet.getModel();
	    m.removeAllElements();
	    
	    String[] subnets = m_ConfigFrame.m_SubnetDB.ListOfSubnets();
	    
	    if(subnets == null)
		return;
	    
	    for(int i=0; i<subnets.length; i++)
	    {
		// Don't add any of the special subnets (MQ/MC)
		if(!m_ConfigFrame.m_RomaConfig.IsMQMC(subnets[i]))
		    m.addElement(subnets[i]);
	    }
	}
	catch(Exception e)
	{
	}
    }
    
    // Places a list of all available subnets in the "From" combo box
    void UpdateFromList()
    {
	try
	{
	    // Same rebuild as UpdateToList, but for the combo box; on a null list or an exception the
	    // combo stays empty.
	    FromSubnet.removeAllItems();
	    
	    String[] subnets = m_ConfigFrame.m_SubnetDB.ListOfSubnets();
	    
	    if(subnets == null)
		return;
	    
	    for(int i=0; i<subnets.length; i++)
	    {
		// Don't add any of the special subnets (MQ/MC)
		if(!m_ConfigFrame.m_RomaConfig.IsMQMC(subnets[i]))
		    FromSubnet.addItem(subnets[i]);
	    }
	}
	catch(Exception e)
	{
	}
    }
    
    // Launches the transport-specific subnet dialog (MQSeries, MSMQ, TIB or BEA) for a subnet
    String ShowDetail(String subnet)
    {
	// Returns the dialog's SelectedSubnet only when its bOK flag is set; cancel, an unrecognized
	// transport, or any exception (such as a null subnet) gives null. The finally block restores
	// the cursor on every return path.
	try
	{
	    setCursor(WaitCursor);
	    
	    // These transport checks ignore case, while the OK handler's TIB test uses equals and so
	    // is case-sensitive.
	    String transport = m_ConfigFrame.m_SubnetDB.ReadValue(subnet,"TRANSPORT");
	    
	    if(transport.equalsIgnoreCase("MQSeries"))
	    {
		MQSubnetDialog dialog = new MQSubnetDialog(subnet,m_ConfigFrame.m_SubnetDB);
		dialog.setModal(true);
		dialog.setVisible(true);
		
		if(dialog.bOK)
		    return dialog.SelectedSubnet;
		else
		    return null;
	    }
	    else if(transport.equalsIgnoreCase("MSMQ"))
	    {
		MSMQSubnetDialog dialog = new MSMQSubnetDialog(subnet,m_ConfigFrame.m_SubnetDB);
		dialog.setModal(true);
		dialog.setVisible(true);
		
		if(dialog.bOK)
		    return dialog.SelectedSubnet;
		else
		    return null;
	    }
	    else if(transport.equalsIgnoreCase("TIB"))
	    {
		TIBSubnetDialog dialog = new TIBSubnetDialog(subnet,m_ConfigFrame.m_SubnetDB);
		dialog.setModal(true);
		dialog.setVisible(true);
		
		if(dialog.bOK)
		    return dialog.SelectedSubnet;
		else
		    return null;
	    }
	    else if(transport.equalsIgnoreCase("BEA"))
	    {
		BEASubnetDialog dialog = new BEASubnetDialog(subnet,m_ConfigFrame.m_SubnetDB);
		dialog.setModal(true);
		dialog.setVisible(true);
		
		if(dialog.bOK)
		    return dialog.SelectedSubnet;
		else
		    return null;
	    }
	}
	catch(Exception e)
	{
	}
	finally
	{
	    setCursor(Cursor.getDefaultCursor());
	}
	
	return null;
    }
}
