package OblaLia;

import com.candle.StringTableModel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;

/**
 * This is the roma variable set dialog.
 */
public class RomaNodeDialog extends JDialog
{
	    
    public RomaNodeDialog(Frame parent)
    {
		super(parent);
		setTitle("Set Local Variable Node Overrides");
		getContentPane().setLayout(null);
		
		// Disallow frame resizing
		setResizable(false);

		// Set the dialog frame size
		setSize(648,389);
		
		setVisible(false);
		
		// Build the general display elements
		OKButton.setText("OK");
		OKButton.setBorder(bevelBorder1);
		getContentPane().add(OKButton);
		OKButton.setFont(new Font("Dialog", Font.BOLD, 12));
		OKButton.setBounds(513,20,119,27);
		CancelButton.setText("Cancel");
		CancelButton.setBorder(bevelBorder1);
		getContentPane().add(CancelButton);
		CancelButton.setFont(new Font("Dialog", Font.BOLD, 12));
		CancelButton.setBounds(513,56,119,27);
		AddButton.setText("Add Variable...");
		AddButton.setBorder(bevelBorder1);
		getContentPane().add(AddButton);
		AddButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		AddButton.setBounds(513,134,119,27);
		RemoveButton.setText("Remove Variable...");
		RemoveButton.setBorder(bevelBorder1);
		getContentPane().add(RemoveButton);
		RemoveButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		RemoveButton.setBounds(513,170,119,27);
		EditButton.setText("Edit Value...");
		EditButton.setBorder(bevelBorder1);
		getContentPane().add(EditButton);
		EditButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		EditButton.setBounds(513,206,119,27);
		QueryButton.setText("Query Nodes...");
		QueryButton.setBorder(bevelBorder1);
		getContentPane().add(QueryButton);
		QueryButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		QueryButton.setBounds(513,242,119,27);
		QueryButton.setVisible(false);
		JLabel1.setText("Node Name");
		getContentPane().add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel1.setBounds(14,19,102,29);
		JLabel1.setVisible(false);
		JLabel2.setText("Node Description");
		getContentPane().add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel2.setBounds(14,55,121,29);
		JLabel2.setVisible(false);
		getContentPane().add(NodeName);
		NodeName.setBounds(151,19,236,29);
		NodeName.setVisible(false);
		getContentPane().add(NodeDescription);
		NodeDescription.setBounds(151,55,236,29);
		NodeDescription.setVisible(false);
		getContentPane().add(JScrollPane1);
		JScrollPane1.setBounds(14,110,476,266);
		JScrollPane1.getViewport().add(VariableList);
		VariableList.setBounds(0,0,473,263);
		
		// Register the events
		SymAction lSymAction = new SymAction();		
		CancelButton.addActionListener(lSymAction);
		AddButton.addActionListener(lSymAction);
		RemoveButton.addActionListener(lSymAction);
		EditButton.addActionListener(lSymAction);
		OKButton.addActionListener(lSymAction);
		QueryButton.addActionListener(lSymAction);
		VariableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    
    private RomaNodeDialog()
    {
    	this((Frame)null);
    }
    
    public RomaNodeDialog(int Option, String title, RomaConfigFrame ConfigFrame) 
    {		    	
	    this();
	    // Save the pointer to the config frame class
		m_ConfigFrame = ConfigFrame;

	    // Set the panel mode flag
		m_Option = Option;
		
		//Set the title
		setTitle(title);
		
		//If adding a node, show some more fields
		if(m_Option == 0)
		{
			JLabel1.setVisible(true);
			JLabel2.setVisible(true);
			NodeName.setVisible(true);
			NodeDescription.setVisible(true);
			QueryButton.setVisible(true);
		}
		
		// Start setting up the table.
		StringTableModel m_model = new VariableStringTableModel();	    
		VariableList.setModel(m_model);
		
		// Reads in info on the various roma variables from a file
		ReadEnvFile();
		VariableStringTableModel vm = (VariableStringTableModel)VariableList.getModel();
		
		// Now we want to see if the actual DB has any data. if so, set the values
		// appropriately. first retrieve it.
		try
		{
			String[][] data = m_ConfigFrame.m_EnvDB.ReturnDBData();
    		
			for(int i = 0; i < data[0].length; i++)
			{
				// Skip empty slots
				if(data[0][i] != null)
				{
					// If there are leftovers from variables that no longer exist, skip them (ie odbc, etc.)
					if(descriptions.containsKey(data[0][i]))
					{
						vm.addRow(data[0][i] + "," + data[1][i] + "," + descriptions.get(data[0][i]));
						
						// Now that it's been used, remove from the unselected descriptions list.
						descriptions.remove(data[0][i]);
					}
				}
			}
		}
		catch(Exception e) {; }
		
		// Special case hack for adding a node - see if nlslocaledir is needed
		if(m_Option == 0)
		{
			//Extremely special case hack
			String str1 = "nlslocaledir";
			if(descriptions.containsKey(str1))
			{
				{
					String nlsdir = m_ConfigFrame.m_PlatformHome + File.separator + "toolkit" + File.separator + "locale";
					vm.addRow(str1 + "," + nlsdir + "," + descriptions.get(str1));
					descriptions.remove(str1);
				}
			}
		}
		
		// Disable the appropriate components
		if(VariableList.getRowCount() == 0)
			RemoveButton.setEnabled(false);
		if(descriptions.isEmpty())
			AddButton.setEnabled(false);
    }
		
    // Centers the dialog on the screen when shown
    public void setVisible(boolean b)
    {
		if (b)
		{
	    	Dimension screenSize = getToolkit().getScreenSize();
	    	Rectangle bounds = getBounds();
	    	setLocation((screenSize.width - bounds.width) / 2, (screenSize.height - bounds.height) / 2);
		}
		super.setVisible(b);
    }
	    
    static public void main(String args[])
    {
    	(new RomaNodeDialog()).setVisible(true);
    }
	    
    public void addNotify()
    {
		// Record the size of the window prior to calling parents addNotify.
		Dimension size = getSize();
	
		super.addNotify();
	
		if (frameSizeAdjusted)
	    	return;
		frameSizeAdjusted = true;
	
		// Adjust size of frame according to the insets and menu bar
		Insets insets = getInsets();
	        
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }
	
   	// Used by addNotify
   	boolean frameSizeAdjusted = false;    
   	
   	// Owning config frame
   	RomaConfigFrame m_ConfigFrame = null;
    
    // Determines whether we're modifying local variables or adding a node
   	// 0 = adding node, 1 = local overrides
   	int m_Option = 1;
   	
    // Holds the description of each var, to avoid excess file reads. maps varname->description
    Hashtable descriptions = new Hashtable();
    
    // Holds the datatype of each var, to avoid excess file reads. maps varname->datatype
    Hashtable datatypes = new Hashtable();
    
    // Variables needed for the search end
    String user = null;
    String password = null;
    String port = null;
    String host = null;
    
    Cursor WaitCursor = new Cursor(Cursor.WAIT_CURSOR);
    
    JButton OKButton = new JButton();
    
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    
    JButton CancelButton = new JButton();
    
    JButton AddButton = new JButton();
    
    JButton RemoveButton = new JButton();
    
    JButton EditButton = new JButton();
    
    JButton QueryButton = new JButton();
    
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    
    JTextField NodeName = new JTextField();
    
    JTextField NodeDescription = new JTextField();
    
    JScrollPane JScrollPane1 = new JScrollPane();
    
    JTable VariableList = new JTable();
    
    class VariableStringTableModel extends StringTableModel
    {
    	public int getColumnCount()
    	{
    		return 3;
    	}
    	
    	public String getColumnName(int col)
    	{
    		if(col == 0)
    		{
    			if(m_Option == 0)
    				return "Attribute";
    			else
    				return "Variable";
    		}
    		if(col == 1)
    			return "Value";
    	    return "Description";
    	}
    }    	
    
    public void ReadEnvFile()
    {
    	try
    	{
	    	String inFilename = RomaConfig.CandleHome + File.separator + "config" + File.separator + "romaenv.txt";
	    	BufferedReader in = new BufferedReader(new FileReader(inFilename));
	    	try
	    	{
	    	String temp;
	    	while((temp = in.readLine()) != null)
	    	{
	    		StringTokenizer st = new StringTokenizer(temp, "|");
	    		String variable = st.nextToken();
	    		String attribute = st.nextToken();
	    		String datatype = st.nextToken();
	    		String description = st.nextToken();
	    		
	    		// Go to the next line if there is no label for variables/attribute
	    		if((m_Option == 0 && attribute.trim().length() == 0) || (m_Option == 1 && variable.trim().length() == 0))
					continue;
    					    			
	    		// Put this result into the descriptions, if its needed
	    		String thephrase = attribute;
	    		if(m_Option == 1)
	    			thephrase = variable;
	    		descriptions.put(thephrase, description);
	    		datatypes.put(thephrase, datatype);
	    	}
	    	}
	    	finally
	    	{
	    		in.close();
	    	}
    	}catch(Exception e) { ; }
    }
    
    class SymAction implements ActionListener
    {
    	public void actionPerformed(ActionEvent event)
    	{
			Object object = event.getSource();
			if(object == CancelButton)
			    CancelButton_actionPerformed(event);
			else if(object == AddButton)
			    AddButton_actionPerformed(event);
			else if(object == RemoveButton)
			    RemoveButton_actionPerformed(event);
			else if(object == EditButton)
			    EditButton_actionPerformed(event);
			else if(object == OKButton)
			    OKButton_actionPerformed(event);
			else if(object == QueryButton)
			    QueryButton_actionPerformed(event);
			setCursor(Cursor.getDefaultCursor());
		}
    }
    
    void CancelButton_actionPerformed(ActionEvent event)
    {
		// Action from CancelButton Clicked
		CancelButton_actionPerformed_Interaction1(event);
    }
    
    void CancelButton_actionPerformed_Interaction1(ActionEvent event)
    {
		try
		{
		    // Close window
		    setVisible(false);
		}
		catch (Exception e)
		{
		    ; // Do nothing
		}
    }
    
    void AddButton_actionPerformed(ActionEvent event)
    {
    	setCursor(WaitCursor);
    	// First get the descriptions of everything that is capable. This done via repeated instances
    	// of the add variable dialog
    	AddNodeVarDialog VarDialog = new AddNodeVarDialog(descriptions);
    	// Make a scenario where the opener waits.
		VarDialog.setModal(true);
		VarDialog.setVisible(true);
		
		if(VarDialog.m_Variable != null)
		{
			VariableStringTableModel vm = (VariableStringTableModel)VariableList.getModel();
			// Add this variable
    		vm.addRow(VarDialog.m_Variable + "," + VarDialog.m_Value + "," + descriptions.get(VarDialog.m_Variable));
    	
    		// Remove it from our cache of values - some may decide to overwrite with other values
    		descriptions.remove(VarDialog.m_Variable);
		}
    	// Enable and disable the appropriate components
    	if(VariableList.getRowCount() > 0)
    		RemoveButton.setEnabled(true);
    	if(descriptions.isEmpty())
    		AddButton.setEnabled(false);
    	VariableList.repaint();    
    }
    
    void RemoveButton_actionPerformed(ActionEvent event)
    {
    	setCursor(WaitCursor);
    	// Get the currently selected value
    	int row = VariableList.getSelectedRow();
    	if(row == -1)
    		return;
    	// If we have a value selected, we'll use the variable and description to add it to our
    	// hash table caches
    	VariableStringTableModel vm = (VariableStringTableModel)VariableList.getModel();
    	String description = (String)vm.elementAt(row, 2);
    	String variable = (String)vm.elementAt(row, 0);
    	vm.removeRow(row);
    	// Add it back to our cache of values
    	descriptions.put(variable, description);
    	// Enable and disable the appropriate components
    	if(VariableList.getRowCount() == 0)
    		RemoveButton.setEnabled(false);
    	if(!descriptions.isEmpty())
    		AddButton.setEnabled(true);
    	VariableList.clearSelection();
    	VariableList.repaint();
    }
    
    void EditButton_actionPerformed(ActionEvent event)
    {
    	setCursor(WaitCursor);
    	// Get the currently selected value
    	int row = VariableList.getSelectedRow();
    	if(row == -1)
    		return;
    	// If we have a value selected, we'll use the variable and current value to open a dialog
    	VariableStringTableModel vm = (VariableStringTableModel)VariableList.getModel();
    	String value = (String)vm.elementAt(row, 1);
    	String variable = (String)vm.elementAt(row, 0);
    	String description = (String)vm.elementAt(row, 2);
    	EditNodeVarDialog dmd = new EditNodeVarDialog(variable, value, description);
    	dmd.setModal(true);
    	dmd.setVisible(true);
    	// If the value wasn't null, update it
    	if(dmd.m_Value != null)
    		vm.setElementAt(dmd.m_Value, row, 1);
    	VariableList.repaint();
    }
    
    void OKButton_actionPerformed(ActionEvent event)
    {
    	setCursor(WaitCursor);
    	// If the option is a node, then send off this to a method that will be able to properly handle it
    	if(m_Option == 0)
    	{
    		AddNode();
    		setVisible(false);
    	}
    	// Otherwise we have local variables
    	else
    	{
    		// If any of the leftovers from the DB set are not passed on, then they need to be
    		// deleted from the DB so they will not have any replacement affects.
    		try
    		{
    			String[][] data = m_ConfigFrame.m_EnvDB.ReturnDBData();
				for(int i = 0; i < data[0].length; i++)
				{
					String key = data[0][i];
					// If we have something somewhat valid, delete it.
					if(key != null)
					{
						// KXCMQQMGR and KXCMQQMODEL will get set by the queue window, and at the time
						// the user changes variables they seemingly have no function of worth. Hence
						// we'll actually avoid deleting them.
						if(!key.equals("KXCMQQMGR") && !key.equals("KXCMQQMODEL"))
							m_ConfigFrame.m_EnvDB.DeleteValue(key);
					}
				}
				
				// Now we can work on adding the new value
    			VariableStringTableModel vm = (VariableStringTableModel)VariableList.getModel();
	    		for(int i = 0; i < vm.getRowCount(); i++)
        		{
        			String var = (String)vm.getElementAt(i, 0);
        			String val = (String)vm.getElementAt(i, 1);
        			m_ConfigFrame.m_EnvDB.WriteValue(var, val);
        		}
        		// Have Roma apply the configuration
        		m_ConfigFrame.m_RomaConfig.ConfigureRoma("xc");
    		}catch(Exception e)
    		{
    			System.out.println("Error configuring roma for variables.");
    			JOptionPane.showMessageDialog(this, "Error configuring roma for variables.", "Roma Configuration", JOptionPane.ERROR_MESSAGE);
    			return;
    		}
    		setVisible(false);
    	}
    }
    
    // Inserts a node based on the properties set in RomaConfigFrame amongst other things.
    // In addition to this it will add any local variables that are set.
    void AddNode()
    {
    	// Write the node values and perform substitutions on node.ldf into node.txt
    	String ldapdir = RomaConfig.PlatformHome + File.separator + "ldap" + File.separator + "cfg" + File.separator;
    	String nodeldf = ldapdir + "node.ldf";
    	String nodetxt = ldapdir + "node.txt";
    	try
    	{
    		// First write in the two values that have been specified
	    	m_ConfigFrame.m_SeedDB.WriteValue("NODE_NAME", NodeName.getText());
    		m_ConfigFrame.m_SeedDB.WriteValue("NODE_DESC", NodeDescription.getText());
			m_ConfigFrame.m_RomaConfig.DoSub(nodeldf, nodetxt, "xc1", false, true);
		}
    	catch(Exception e)
    	{		
    		System.out.println("Exception in substitution for node.ldf");
    		return;
    	}
    	
    	// Now we're go to just stick all of the extra variables into that file
    	try
    	{
    		FileWriter out = new FileWriter(nodetxt, true);
    		VariableStringTableModel vm = (VariableStringTableModel)VariableList.getModel();
    		
    		for(int i = 0; i < vm.getRowCount(); i++)
    		{
    			String var = (String)vm.getElementAt(i, 0);
    			String val = (String)vm.getElementAt(i, 1);
    			out.write(var + ":" + val + "\n");
    		}	  
    		out.close();	    	
    	}
    	catch(Exception e)
    	{      		
    		System.out.println("Exception opening file node.txt");
    		return;
    	}
    	
		// Now for a slight hack, we're actually going to delete the cResults file to ensure there's
		// nothing left over
		String Results = m_ConfigFrame.m_HomeDirectory + "/tmp/.cResults";
		File dFile = new File(Results);
    	if(dFile.exists())
    		dFile.delete();
    	
    	// Now comes addobjects
    	try
    	{ 		
    		m_ConfigFrame.m_RomaConfig.AddObjects(nodetxt, user, password, host, port, Results);
    	}
    	catch(Exception ExCode)
    	{
    	}
    	
    	// Give a button that the user can press to view cResults
    	int result = JOptionPane.showConfirmDialog(
	    		 			null,
	    		 			"The seeding operation is complete.\nDo you wish to view the output?",
	    		 			"Roma Configuration",
	    		 			JOptionPane.YES_NO_OPTION,
	    		 			JOptionPane.QUESTION_MESSAGE);
    	if(result == JOptionPane.YES_OPTION)
    	{
    		ResultsDialog m_dialog = new ResultsDialog(Results, m_ConfigFrame.m_HomeDirectory);
			m_dialog.setModal(true);
			m_dialog.setVisible(true);
    	}
    }
    
    void QueryButton_actionPerformed(ActionEvent event)
    {
    	setCursor(WaitCursor);
    	String Results = m_ConfigFrame.m_HomeDirectory + "/tmp/.cResults";
    	File dFile = new File(Results);
    	if(dFile.exists())
    		dFile.delete();
    	
    	// Perform the search
    	try
    	{
    		m_ConfigFrame.m_RomaConfig.SearchLDAP(host, port, Results, "(objectclass=Node)");
    	}
    	catch(Exception e)
    	{
    		System.out.println("Exeception searching for nodes.");
    		JOptionPane.showMessageDialog(this, "Error searching for nodes.", "Roma Configuration", JOptionPane.ERROR_MESSAGE);
    		return;
    	}

    	
    	// Put up a dialog that shows their results.
    	ResultsDialog m_dialog = new ResultsDialog(Results, m_ConfigFrame.m_HomeDirectory);
		m_dialog.setModal(true);
		m_dialog.setVisible(true);
    }
}
