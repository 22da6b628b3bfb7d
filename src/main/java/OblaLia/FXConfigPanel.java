package OblaLia;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

public class FXConfigPanel extends JPanel {

	private JScrollPane FXTreeScrollPane = null;
	private FileTransferTree FXTree = null;
	private JButton FXApply = null;
	private JButton FXCancel = null;
	private JPopupMenu FXEdit_Popup = null;
	private JMenuItem editItem = null;
	private JMenuItem parmdefaultItem = null;
	private JPopupMenu FXParm_Popup = null;
	private JMenuItem parmeditItem = null;
	private JPopupMenu FXParmFolder_Popup = null;
	private JMenuItem defaults_Item = null;

	protected RomaConfigFrame m_rcf = null;
	protected FXConnectorDBaseUtils m_FXConnectorDB = null;
	
	// Indicates if the Apply button is clicked
	public boolean m_bFXApplyButtonClicked = false;
	
	// Indicates if the Cancel button is clicked
	public boolean m_bFXCancelButtonClicked = false;
	
	// Indicates whether to show the Apply message
	public boolean			m_bShowFXApplyMsg = true;
	
	/**
	 * This is the default constructor
	 */
	public FXConfigPanel() {
		super();
		initialize();
	}
	
	/**
	 * This is the overloaded constructor
	 */
	public FXConfigPanel(RomaConfigFrame rcf)
	{
		this();
		
		// Set the reference of the RomaConfigframe
		m_rcf = rcf;
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setLayout(null);
		this.setSize(647, 462);
		this.add(getFXTreeScrollPane(), null);
		this.add(getFXApply(), null);
		this.add(getFXCancel(), null);
 		this.setVisible(false);		
	}

	/**
	 * This method initializes FXTreeScrollPane	
	 * 	
	 * @return JScrollPane
	 */
	private JScrollPane getFXTreeScrollPane() {
		if (FXTreeScrollPane == null) {
			FXTreeScrollPane = new JScrollPane();
			FXTreeScrollPane.setBounds(14, 14, 490, 430);
			FXTreeScrollPane.setViewportView(getFXTree());
		}
		return FXTreeScrollPane;
	}

	/**
	 * This method initializes its FXTree	
	 * 	
	 * @return JTree
	 */
	protected FileTransferTree getFXTree() {
		if (FXTree == null) {
			FXTree = new FileTransferTree();
			// Define mouse action for right-clicking on tree items
			FXTree.addMouseListener(new FXConfigPanelTreeMouseListener(this));
		}
		return FXTree;
	}

	/**
	 * This method initializes FXApply	
	 * 	
	 * @return JButton	
	 */
	public JButton getFXApply() {
		if (FXApply == null) {
			FXApply = new JButton();
			FXApply.setText("Apply");
			FXApply.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
			FXApply.setFont(new Font("Dialog", Font.PLAIN, 12));
			FXApply.setSize(73, 25);
			FXApply.setLocation(531, 43);
			FXApply.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));	

					try
					{					
						// Set the FX connector DB					
						StringBuffer connectorNameSB = new StringBuffer();
						StringBuffer connectorClientSB = new StringBuffer();

						StringBuffer commServiceNameSB = new StringBuffer();
						StringBuffer commComponentNameSB = new StringBuffer();
						StringBuffer commElementNameSB = new StringBuffer();							
						StringBuffer connectorTypeSB = new StringBuffer();
						StringBuffer serviceNameSB = new StringBuffer();
						StringBuffer componentNameSB = new StringBuffer();
						StringBuffer elementNameSB = new StringBuffer();
						Vector parmStringsV = new Vector(13); 

						// Convert the parm values to the connector format
						String[] connectorParms = new String[13];
						String[] parmValues = new String[13];
						
						// Traverse tree and gather data
						TraverseTreeandGatherData(connectorNameSB, connectorTypeSB,commServiceNameSB,
												  commComponentNameSB, commElementNameSB, serviceNameSB, 
												  componentNameSB,elementNameSB, connectorClientSB, 
												  parmStringsV);
						
						// Write connector data to DB										
						m_FXConnectorDB.WriteValue(connectorNameSB.toString(), "FT_CONNECTOR",
								connectorNameSB.toString());
						m_FXConnectorDB.WriteValue(connectorNameSB.toString(), "FT_TYPE",
								connectorTypeSB.toString());
						m_FXConnectorDB.WriteValue(connectorNameSB.toString(), "FT_COMM_SERVICE",
								commServiceNameSB.toString());										
						m_FXConnectorDB.WriteValue(connectorNameSB.toString(), "FT_COMM_COMPONENT",
								commComponentNameSB.toString());
						m_FXConnectorDB.WriteValue(connectorNameSB.toString(), "FT_COMM_ELEMENT",
								commElementNameSB.toString());														
						m_FXConnectorDB.WriteValue(connectorNameSB.toString(), "FT_SERVICE",
								serviceNameSB.toString());
						m_FXConnectorDB.WriteValue(connectorNameSB.toString(), "FT_COMPONENT",
								componentNameSB.toString());
						m_FXConnectorDB.WriteValue(connectorNameSB.toString(), "FT_ELEMENT",
								elementNameSB.toString());
						m_FXConnectorDB.WriteValue(connectorNameSB.toString(), "FT_CLIENT",
								connectorClientSB.toString());
						
						// -------- Set parms to connector format --------
						// Loop through parms					
						for (int cnt = 0; cnt < parmStringsV.size(); cnt++)
						{
							// Find the parm prefix
							for (int i = 0; i < m_FXConnectorDB.ParmNames.length; i++)
							{
								// If parm found, update it in the connector DB								
								if (((String)parmStringsV.elementAt(cnt)).startsWith(m_FXConnectorDB.ParmNames[i]))
								{
									parmValues[cnt] = new String((String)parmStringsV.elementAt(cnt));
 								
									// Special handling if the parm value is MaxDataMessage size
									// The UI displays the parm value in KB and in the DB value
									// is stored in byte.
									// Hence it needs to be converted to byte before saving in 
									// the database
									if(parmValues[cnt].startsWith("MaxDataMessageSize"))
									{
										String temp = "";
										StringTokenizer tokens = new StringTokenizer(parmValues[cnt], "=");
										temp = tokens.nextToken().trim();
										String key = temp + "=";
										
										// Convert the parm value to byte
										temp = tokens.nextToken().trim();
										int nIndex = Integer.parseInt(temp) * 1024;										
										temp = Integer.toString(nIndex);
										
										// Update the parm name and value in byte
										parmValues[cnt] = new String(key + temp);
									}
									
									// Get the current DB entry for the parm, or its default
									try
									{
										// Read from db
										connectorParms[cnt] = new String(m_FXConnectorDB.ReadValue(connectorNameSB.toString(),
											m_FXConnectorDB.ParmKeys[i]));									
									}
									catch (Exception ex)
									{
										connectorParms[cnt] = new String(m_FXConnectorDB.DefaultParms[i]);										
									}

									// Update the parm
									String DBEntry = UpdateEntry(parmValues[cnt], connectorParms[cnt]);
									m_FXConnectorDB.WriteValue(connectorNameSB.toString(),
											m_FXConnectorDB.ParmKeys[i], DBEntry);
									break;									
								}
							}							
						}
						
						// Set the ROMA connector
						m_rcf.m_FXDB.WriteValue("FT_CONNECTOR",connectorNameSB.toString());
						m_rcf.m_RomaConfig.ConfigureRoma("xc");
						m_rcf.m_RomaConfig.ConfigureRoma("fx");
						
						// Set status message
						m_rcf.statusBar1.setStatusText("File Transfer values set!");
						
						// Set the flag to indicate that the apply button is clicked
						m_bFXApplyButtonClicked = true;
						
						// Close the UI
						if (!m_rcf.m_bReconfigure)
							m_rcf.CloseApplication();

					} 
					catch (Exception ex)
					{
						try
						{
							m_rcf.statusBar2.setStatusText("Problem encountered writing to database");
							m_rcf.statusBar2.setStatusTextColor(Color.red);
						
							// Print exception to console
							System.out.println("DB exception: "+ex.getMessage());
						}
						catch (Exception ex2) {}														
					}
											
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));			
				}
			});
		}
		return FXApply;
	}

	/**
	 * This method initializes FXCancel	
	 * 	
	 * @return JButton	
	 */
	public JButton getFXCancel() {
		if (FXCancel == null) {
			FXCancel = new JButton();
			FXCancel.setLocation(531, 77);
			FXCancel.setSize(73, 25);
			FXCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
			FXCancel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
			FXCancel.setText("Cancel");
			FXCancel.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Set the flag to indicate Cancel is clicked
					m_bFXCancelButtonClicked = true;
					
					m_rcf.CloseApplication();					
				}
			});
		}
		return FXCancel;
	}

	/**
	 * This method initializes its FXEdit_Popup	
	 * 	
	 * @return JPopupMenu	
	 */
	protected JPopupMenu getFXEdit_Popup() {
		if (FXEdit_Popup == null) {
			FXEdit_Popup = new JPopupMenu();
			FXEdit_Popup.add(getEditItem());
		}
		return FXEdit_Popup;
	}

	/**
	 * This method initializes editItem	
	 * 	
	 * @return JMenuItem	
	 */
	private JMenuItem getEditItem() {
		if (editItem == null) {
			editItem = new JMenuItem();
			editItem.setText("Edit");
			editItem.addActionListener(new java.awt.event.ActionListener() {
				// Edit selected tree node
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Get the data from the selected node in the tree
					FTToolTipTreeNode selNode =
						(FTToolTipTreeNode)getFXTree().getLastSelectedPathComponent();					
					FTNodeData nodeData = (FTNodeData)selNode.getUserObject();
	 
					// Edit the data			
					if (nodeData.getNodeType().equalsIgnoreCase("CONNECTOR_CLIENT"))
						EditConnectorClientName(selNode, nodeData);
					else 
						if (!nodeData.getNodeType().equalsIgnoreCase("PARMS"))	 						
							EditBusinessParm(selNode, nodeData);					
					
					getFXTree().repaint();
					
				}
			});
		}
		return editItem;
	}

	/**
	 * This method initializes parmdefaultItem	
	 * 	
	 * @return JMenuItem	
	 */
	private JMenuItem getParmdefaultItem() {
		if (parmdefaultItem == null) {
			parmdefaultItem = new JMenuItem();
			parmdefaultItem.setText("Default");
			parmdefaultItem.addActionListener(new java.awt.event.ActionListener() {
				// Set the parm to default value
				public void actionPerformed(java.awt.event.ActionEvent e) {
		 
					// Get the node data
					FTToolTipTreeNode selNode =
						(FTToolTipTreeNode)getFXTree().getLastSelectedPathComponent();					
					FTNodeData nodeData = (FTNodeData)selNode.getUserObject();
					
					// Set the parm to default value
					OnParmDefault(selNode, nodeData);
					
					// Repaint the tree
					getFXTree().repaint();		
				}
			});
		}
		return parmdefaultItem;
	}

	/**
	 * This method initializes its FXParm_Popup	
	 * 	
	 * @return JPopupMenu	
	 */
	protected JPopupMenu getFXParm_Popup() {
		if (FXParm_Popup == null) {
			FXParm_Popup = new JPopupMenu();
			FXParm_Popup.setSize(54, 58);
			FXParm_Popup.add(getParmdefaultItem());
			FXParm_Popup.add(getParmeditItem());
		}
		return FXParm_Popup;
	}

	/**
	 * This method initializes parmeditItem	
	 * 	
	 * @return JMenuItem	
	 */
	private JMenuItem getParmeditItem() {
		if (parmeditItem == null) {
			parmeditItem = new JMenuItem();
			parmeditItem.setText("Edit");
			parmeditItem.addActionListener(new java.awt.event.ActionListener() {
				// Edit the parm value
				public void actionPerformed(java.awt.event.ActionEvent e) {
		 
					// Get the node data
					FTToolTipTreeNode selNode =
						(FTToolTipTreeNode)getFXTree().getLastSelectedPathComponent();					
					FTNodeData nodeData = (FTNodeData)selNode.getUserObject();				
					
					// Edit the parm value
					EditParm(selNode, nodeData);
					
					// Repaint the tree
					getFXTree().repaint();
				}
			});
		}
		return parmeditItem;
	}

	/**
	 * This method initializes its FXParmFolder_Popup	
	 * 	
	 * @return JPopupMenu	
	 */
	protected JPopupMenu getFXParmFolder_Popup() {
		if (FXParmFolder_Popup == null) {
			FXParmFolder_Popup = new JPopupMenu();
			FXParmFolder_Popup.setSize(12, 14);
			FXParmFolder_Popup.add(getDefaults_Item());
		}
		return FXParmFolder_Popup;
	}

	/**
	 * This method initializes defaults_Item	
	 * 	
	 * @return JMenuItem	
	 */
	private JMenuItem getDefaults_Item() {
		if (defaults_Item == null) {
			defaults_Item = new JMenuItem();
			defaults_Item.setText("Defaults");
			defaults_Item.addActionListener(new java.awt.event.ActionListener() {
				// Set all the parm values to default
				public void actionPerformed(java.awt.event.ActionEvent e) {

					// Get the node data
					FTToolTipTreeNode selNode =
						(FTToolTipTreeNode)getFXTree().getLastSelectedPathComponent();					
					FTNodeData nodeData = (FTNodeData)selNode.getUserObject();				
					
					// Loop through parms 
					FTToolTipTreeNode parmNode = null;
					FTNodeData parmNodeData = null;
					
					for (int cnt = 0; cnt < selNode.getChildCount(); cnt++)
					{
						parmNode = (FTToolTipTreeNode)selNode.getChildAt(cnt);
						parmNodeData = (FTNodeData)parmNode.getUserObject();
						
						// Set parm value to default
						OnParmDefault(parmNode,parmNodeData);						
					}
					
					// Repaint the tree
					getFXTree().repaint();
	 
				}
			});
		}
		return defaults_Item;
	}

	/**
	 * Update the entry with the user input.  	 	
	 */
	protected String UpdateEntry(String parmValue, String connectorParmEntry)
	{	
		StringTokenizer token = new StringTokenizer (connectorParmEntry, "|#");
		
		String name = token.nextToken();		
		String type = token.nextToken();
		// Skip the stored value, it is replaced by the tree value
		token.nextToken();
		StringBuffer min = new StringBuffer(token.nextToken());
		if (min.length() == 0) min.append(" ");
		StringBuffer max = new StringBuffer(token.nextToken());
		if (max.length() == 0) max.append(" ");
				
		StringBuffer description = new StringBuffer(token.nextToken());
		if (description.length() == 0) description.append(" ");
		
		// Get the value from the tree entry
		StringBuffer value = new StringBuffer(parmValue.substring(parmValue.indexOf("=")+1)); 
		if (value.length() == 0) value.append(" ");
		
		String newEntry = name+"#"+type+"#"+value.toString()+"#"+min.toString()+"#"+max.toString()
						  +"#"+description.toString();
		
		return newEntry;			
	}
	
	/**
	 * Traverse the tree and get the file transfer data.  	 	
	 */
	protected void TraverseTreeandGatherData(StringBuffer connectorName, StringBuffer connectorType, StringBuffer commServiceName,
			StringBuffer commComponentName, StringBuffer commElementName, StringBuffer serviceName, StringBuffer componentName,
			StringBuffer elementName, StringBuffer connectorClient, Vector parmStrings)
	{
		// Get the reference to the model.
		DefaultTreeModel model = (DefaultTreeModel)getFXTree().getModel();
		FTToolTipTreeNode rootNode = null;
		FTToolTipTreeNode connectorNode = null;								
		FTNodeData connectorNodeData = null;
		FTToolTipTreeNode commServiceNode = null;		
		FTToolTipTreeNode commComponentNode = null;
		FTToolTipTreeNode commElementNode = null;
		FTToolTipTreeNode clientNode = null;
		FTToolTipTreeNode parmsNode = null;
		FTToolTipTreeNode parmNode = null;		
		FTToolTipTreeNode serviceNode = null, componentNode = null, elementNode = null;		
		FTNodeData nodeData = null;
		
		// Get the reference to the root node of the tree.
		rootNode = (FTToolTipTreeNode) model.getRoot();		
		
		try
		{
			// Get the reference to the first child of the root tree. 
			// This will be the connector node.
			connectorNode = (FTToolTipTreeNode) rootNode.getChildAt(0);

			// Get the reference to the connector node data.
			connectorNodeData = (FTNodeData) connectorNode.getUserObject();
			
			// Store the connector name
			connectorName.insert(0,connectorNodeData.toString());
			
			// Store the connector type
			if (connectorNodeData.getNodeType().equalsIgnoreCase("F2F_CONNECTOR"))
				connectorType.insert(0,"FileToFile");
						
			// Loop through the children of the connector node
			for (int cnt = 0; cnt < 4; cnt++)
			{
				FTToolTipTreeNode childNode = (FTToolTipTreeNode) connectorNode.getChildAt(cnt);
				FTNodeData childNodeData = (FTNodeData) childNode.getUserObject();
							
				// Get the data from the child node				
				if (childNodeData.getNodeType().equalsIgnoreCase("COMM_SERVICE"))
				{
					commServiceName.insert(0,childNodeData.getNodeName());
					
					commComponentNode = (FTToolTipTreeNode) childNode.getChildAt(0);
					commComponentName.insert(0,((FTNodeData)commComponentNode.getUserObject()).getNodeName()); 
					
					commElementNode = (FTToolTipTreeNode) childNode.getChildAt(1);
					commElementName.insert(0,((FTNodeData)commElementNode.getUserObject()).getNodeName());										
				}				
				else if (childNodeData.getNodeType().equalsIgnoreCase("SERVICE"))
				{
					serviceName.insert(0,childNodeData.getNodeName());
					
					componentNode = (FTToolTipTreeNode) childNode.getChildAt(0);
					componentName.insert(0,((FTNodeData)componentNode.getUserObject()).getNodeName());
					
					elementNode = (FTToolTipTreeNode) childNode.getChildAt(1);
					elementName.insert(0,((FTNodeData)elementNode.getUserObject()).getNodeName());					
				}				
				else if (childNodeData.getNodeType().equalsIgnoreCase("CONNECTOR_CLIENT"))
				{
					connectorClient.insert(0,childNodeData.getNodeName());
				}
				else if (childNodeData.getNodeType().equalsIgnoreCase("PARMS"))
				{
					for (int cnt1 = 0; cnt1 < childNode.getChildCount(); cnt1++)
					{
						parmNode = (FTToolTipTreeNode)childNode.getChildAt(cnt1);
						FTNodeData parmNodeData = (FTNodeData)parmNode.getUserObject();
						
						// Store the parm name
						String tempName = new String(parmNodeData.getNodeName());
						
						// Store the parm entry (name=value)
						parmStrings.addElement(parmNodeData.getNodeName()); 
					}					
				}																								
			}
		}
		catch (Exception ex)
		{
			System.out.println("File transfer exception: "+ex.getMessage());
			throw new RuntimeException(ex.getMessage());
		} 		
		
	}

	/**
	 * Builds the nodes for the file transfer tree 
	 * 
	 * @return Returns true if nodes built successfully, false otherwise
	 */
	private boolean createNodes(FTToolTipTreeNode topNode, String ftConnector)
	{
		// Create business nodes
		FTToolTipTreeNode cnode = null;		
		FTToolTipTreeNode node_comm_service = null;
		FTToolTipTreeNode node_service = null;
		FTToolTipTreeNode node_comm_client = null;
		
		try
		{
			FXTree.removeAll();
						
			FTToolTipTreeNode fxtypenode = AddConnectorTreeItem(ftConnector, 
					m_FXConnectorDB.ReadValue(ftConnector,"FT_TYPE"));							

			// Add the node to the root node
			topNode.add(fxtypenode);												
	
			// Add the comm subtree							
			node_comm_service = AddBusinessServiceNode(2, m_FXConnectorDB.ReadValue(ftConnector,"FT_COMM_SERVICE"),
					m_FXConnectorDB.ReadValue(ftConnector,"FT_COMM_COMPONENT"),
					m_FXConnectorDB.ReadValue(ftConnector,"FT_COMM_ELEMENT"),
					(String)m_FXConnectorDB.desc.get("FT_COMM_SERVICE"),
					(String)m_FXConnectorDB.desc.get("FT_COMM_COMPONENT"),
					(String)m_FXConnectorDB.desc.get("FT_COMM_ELEMENT"),
					fxtypenode);
							
			if (node_comm_service == null) return false;
			
			fxtypenode.add(node_comm_service);												
	
			// Add the service subtree				
			node_service = AddBusinessServiceNode(1, m_FXConnectorDB.ReadValue(ftConnector,"FT_SERVICE"),
					m_FXConnectorDB.ReadValue(ftConnector,"FT_COMPONENT"),
					m_FXConnectorDB.ReadValue(ftConnector,"FT_ELEMENT"),
					(String)m_FXConnectorDB.desc.get("FT_SERVICE"), 
					(String)m_FXConnectorDB.desc.get("FT_COMPONENT"),
					(String)m_FXConnectorDB.desc.get("FT_ELEMENT"), fxtypenode);
			if (node_service == null) return false;
			fxtypenode.add(node_service);	
			
			// Add the client subtree				
			node_comm_client = AddClientNode(m_FXConnectorDB.ReadValue(ftConnector,"FT_CLIENT"),
					(String)m_FXConnectorDB.desc.get("FT_CLIENT"),fxtypenode);
			
			if (node_comm_client == null) return false;
			fxtypenode.add(node_comm_client);										
		
			// Add the parms folder to each connector node
			DefaultTreeModel model = (DefaultTreeModel)FXTree.getModel();
			for (int cnt = 0; cnt < model.getChildCount(topNode); cnt++)
			{
				FTToolTipTreeNode node = (FTToolTipTreeNode)model.getChild(topNode, cnt);
				cnode = AddParms(node,node.toString());				
			}
		}
		catch (Exception e) 
		{
			System.out.println("FXConnector DB exception: "+e.getMessage());
			e.printStackTrace();
			return false;	
		}
		return true;	
	}

	// Adds the connector name to the tree
	private FTToolTipTreeNode AddConnectorTreeItem(String connectorName, String connectorType)
	{
		FTToolTipTreeNode fxconnectornode = null;
		try
		{
			// Define the F2F connector
			if (connectorType.compareTo("FileToFile")==0)
			{
				FTNodeData fxdata = new FTNodeData(connectorName, "F2F_CONNECTOR",1,1,"","FiletoFile connector name.");
				fxconnectornode = new FTToolTipTreeNode(fxdata, (String)m_FXConnectorDB.desc.get("F2F_CONNECTOR"));
			}
			else
			{
				// Other connector types get no node
				fxconnectornode = null;
			}
		}
		catch (Exception e) 
		{
			System.out.println("File Transfer tree connector exception: "+e.getMessage());
			fxconnectornode = null;	
		}
		return fxconnectornode;
	}

	// Adds a business service node to the tree
	private FTToolTipTreeNode AddBusinessServiceNode(int type, String serviceName, String componentName, String elementName, 
													   String serviceDesc, String componentDesc, String elementDesc, 
													   FTToolTipTreeNode parentNode)
	{
		// Create business nodes
		FTToolTipTreeNode cnode = null;		
		
		try
		{
			// Add the comm service subtree
			FTNodeData comm_service;
			if (type == 1)
				comm_service = new FTNodeData(serviceName, "SERVICE",1,1,"","Business service name.");
			else
				comm_service = new FTNodeData(serviceName, "COMM_SERVICE",1,1,"","Business comm service name.");
				
			FTToolTipTreeNode node_comm_service = new FTToolTipTreeNode(comm_service, serviceDesc);
		
			parentNode.add(node_comm_service);
	
			// Add the comm component subtree
			FTNodeData comm_component;
			if (type == 1)
				comm_component = new FTNodeData(componentName,
					"COMPONENT",1,1,"","Business component name.");
			else
				comm_component = new FTNodeData(componentName,
					"COMM_COMPONENT",1,1,"","Business comm component name.");
						
			node_comm_service.add(new FTToolTipTreeNode(
				comm_component, componentDesc));
					
			// Add the comm element subtree
			FTNodeData comm_element;
			if (type == 1) 
				comm_element = new FTNodeData(elementName , "ELEMENT", 1, 1,"","Business element name.");
	
			else
				comm_element = new FTNodeData(elementName , "COMM_ELEMENT", 1, 1,"","Business comm element name.");
	
			node_comm_service.add(new FTToolTipTreeNode(comm_element,elementDesc));
			
			return node_comm_service;
		}
		catch (Exception e) 
		{
			System.out.println("File Transfer tree service exception: "+e.getMessage());
			return null;	
		}		
	}
	
	// Adds a client node to the tree
	private FTToolTipTreeNode AddClientNode(String connectorClient, String clientDesc, 
			   FTToolTipTreeNode parentNode)
	{
		// Create business nodes
		FTToolTipTreeNode cnode = null;
	
		try
		{
			// Add the client subtree
			FTNodeData comm_client;
			comm_client = new FTNodeData(connectorClient, "CONNECTOR_CLIENT",1,1,"","Connector client name.");
			FTToolTipTreeNode node_comm_service = new FTToolTipTreeNode(comm_client, clientDesc);
			parentNode.add(node_comm_service);						
			return node_comm_service;
		}
		catch (Exception e) 
		{
			System.out.println("File Transfer tree client exception: "+e.getMessage());
			return null;	
		}					
	}

	// Adds the parms folder with its parm value nodes to the tree
	private FTToolTipTreeNode AddParms(FTToolTipTreeNode topNode, String connectorName)
	{
		FTToolTipTreeNode cnode = null;
		FTNodeData fxdata = null;
		
		try
		{			
			// Set the node data
			fxdata = new FTNodeData("Parameters", "PARMS",1,1,"","Connector Parameters.");
			
			// Add the parms folder to the connector node
			FTToolTipTreeNode subNode = new	FTToolTipTreeNode(fxdata, "Connector Parameters.");
			topNode.add(subNode);

			// Loop through the parm values
			for (int cnt = 0; cnt < m_FXConnectorDB.ParmKeys.length; cnt++)
			{
				try
				{
					String connectorPrefix = new String("");
					String DBType = new String("");
					String DBDefault = new String("");
					String DBMin = new String("");
					String DBMax = new String("");
					String DBDescription = new String("");
					
					// Read from db
					connectorPrefix = new String(m_FXConnectorDB.ReadValue(connectorName.toString(),
						m_FXConnectorDB.ParmKeys[cnt]));
					
					// Special handling if the parm value is MaxDataMessage size
					if (connectorPrefix.startsWith("MaxDataMessageSize#"))
					{				
						String temp = "";
						StringTokenizer tokens = new StringTokenizer(connectorPrefix, "|#");
						temp = tokens.nextToken().trim();
						temp = tokens.nextToken().trim();
						DBType = new String(temp);
						
						// Convert the parm value to KB
						temp = tokens.nextToken().trim();						
						temp = Integer.toString((Integer.parseInt(temp))/1024);
						DBDefault = new String(temp);
						
						// Get the remaining parts
						temp = tokens.nextToken().trim();
						DBMin = new String(temp);
	
						temp = tokens.nextToken().trim();						
						DBMax = new String(temp);
						
						temp = tokens.nextToken().trim();						
						DBDescription = new String(temp);
						
						// Create the parm entry
						String parmEntry = "MaxDataMessageSize"+"|"+DBType+"|"+DBDefault+"|"+
										   DBMin+"|"+DBMax+"|"+DBDescription;
						
						// Add node to the tree
						AddParmNode(parmEntry, subNode);											
					}
					else
					{	
						// Add node to the tree
						AddParmNode(m_FXConnectorDB.ReadValue(connectorName, m_FXConnectorDB.ParmKeys[cnt]),subNode);
					}
				}
				catch (SQLException sqlex){}
			}			
			return subNode;
		}
		catch (Exception e) 
		{
			System.out.println("File Transfer tree parms exception: "+e.getMessage());
			return null;	
		}		
	}

	// Adds a parm value node to the tree
	private FTToolTipTreeNode AddParmNode(String parmName, FTToolTipTreeNode parentNode)
	{
		FTToolTipTreeNode cnode = null;
		FTNodeData fxdata = null;		
		String originalParmName = null;
		String parmType = null;
		String parmValue = null;
		String parmMin = null;
		String parmMax = null;
		String parmDescription = null;					
		
		// Tokenize the data
		StringTokenizer token = new StringTokenizer (parmName, "|#");
		
		// Get the data
		originalParmName = token.nextToken().trim();		
		parmType = token.nextToken().trim();	
		parmValue = token.nextToken().trim();	
		parmMin = token.nextToken().trim();	
		parmMax = token.nextToken().trim();	
		parmDescription = token.nextToken().trim();	
		
		try
		{
			// Save the parm name
			parmName = new String(originalParmName);
			
			// Set the node data
			if (parmType.lastIndexOf("CHAR") != -1)
			{
				String parmDefault = new String(parmValue);
				int min = ConvertStringtoInt(parmMin);
				int max = ConvertStringtoInt(parmMax);
				parmValue = new String(parmName+"="+parmValue);
				fxdata = new FTNodeDataChar(parmValue,"PARM",1,1,"CHAR",parmDescription,
						parmDefault,parmDefault,min,max);
			}
			else if (parmType.lastIndexOf("DIR") != -1)
			{
				String parmDefault = new String(parmValue);				
				int min = ConvertStringtoInt(parmMin);
				int max = ConvertStringtoInt(parmMax);
				parmValue = new String(parmName+"="+parmValue);				
				fxdata = new FTNodeDataChar(parmValue,"PARM",1,1,"DIR",parmDescription,
						parmDefault,parmDefault,min,max);
			}
			else if (parmType.lastIndexOf("UINT") != -1)
			{
				Double value = new Double(parmValue); 
				Double min = new Double(parmMin);
				Double max = new Double(parmMax);
				Double defaultValue = new Double(value.doubleValue());								
				parmValue = new String(parmName+"="+parmValue);
				fxdata = new FTNodeDataNum(parmValue,"PARM",1,1,"UINT",parmDescription,
						value,defaultValue,min,max);
			}
			else if (parmType.lastIndexOf("YN") != -1)
			{
				Boolean valueTrue = new Boolean(true); 
				Boolean valueFalse = new Boolean(false);
				String originalValue = new String(parmValue);
				parmValue = new String(parmName+"="+parmValue);
				if (originalValue.toLowerCase().lastIndexOf("no") != -1)
					fxdata = new FTNodeDataBool(parmValue,"PARM",1,1,"YN",parmDescription,
							valueFalse, valueFalse);
				else
					fxdata = new FTNodeDataBool(parmValue,"PARM",1,1,"YN",parmDescription,
							valueTrue, valueTrue);
			}
			
			// Add the node to the parms folder
			if (fxdata != null)			
				parentNode.add(new FTToolTipTreeNode(fxdata, parmDescription));

			return parentNode;
		}
		catch (Exception e) 
		{			
			System.out.println("File Transfer tree parm exception: "+e.getMessage());
			return null;	
		}			
	}
	
	// Converts string to int
	private int ConvertStringtoInt(String number)
	{
		int convertedValue = 0;
		
		if (number.length() > 0)
		{
			try
			{
				convertedValue = Integer.parseInt(number);
			}
			catch (NumberFormatException ex)
			{
				convertedValue = 0;
			}			
		}				
		return convertedValue;	
	}

	// Gather all the connector names from the tree
	private void GatherConnectorNames(String[] connectorNames, String nameToExclude)
	{
		FTToolTipTreeNode tnode = null;

		// Get the file transfer subtree data and exclude original node name		
		FTToolTipTreeNode topNode = null;		
		
		// Get reference to the model and root node.
		DefaultTreeModel model = (DefaultTreeModel)FXTree.getModel();
		FTToolTipTreeNode rootNode = (FTToolTipTreeNode) model.getRoot();
		
		int nIndex = 0;

		// Store all other connector names in the array for the duplicate check
		for (int cnt = 0; cnt < model.getChildCount(rootNode); cnt++)
		{
			FTToolTipTreeNode subNode =
				(FTToolTipTreeNode)model.getChild(rootNode, cnt);

			if (!subNode.getUserObject().toString().equalsIgnoreCase(nameToExclude))
			{
				connectorNames[nIndex] = new String(subNode.getUserObject().toString());
				nIndex++;					
			}
		}		
	}

	// Gather all the business names from the tree
	private void GatherBusinessNames(FTToolTipTreeNode selNode, FTNodeData selNodeData, 
			String[] names, String nameToExclude)
	{
		FTToolTipTreeNode tnode = null;																											

		// Get the file transfer subtree data and exclude original node name		
		FTToolTipTreeNode topNode = null;		
		
		// Get the parent node data
		if ((selNodeData.getNodeType().equalsIgnoreCase("COMM_SERVICE")) ||
				(selNodeData.getNodeType().equalsIgnoreCase("SERVICE")))
			topNode = (FTToolTipTreeNode)selNode.getParent();
		else
			topNode = (FTToolTipTreeNode)selNode.getParent().getParent();
		FTNodeData dataForTopNode = (FTNodeData)topNode.getUserObject(); 
		
		int temp = 0;
		
		// Get the set the business names in the temp array
		FTToolTipTreeNode subNode = null;
		FTToolTipTreeNode subNode1 = null;
		FTToolTipTreeNode subNode2 = null;
		FTNodeData nodeData = null;
		FTNodeData nodeData1 = null;
		FTNodeData nodeData2 = null;
		
		for (int cnt = 0; cnt < topNode.getChildCount(); cnt++)
		{
			subNode = (FTToolTipTreeNode)topNode.getChildAt(cnt);
			nodeData = (FTNodeData)subNode.getUserObject();
			if (!nodeData.toString().equalsIgnoreCase(nameToExclude))
			{
				names[temp] = new String(nodeData.toString());
				temp++;
			}
			
			for (int cnt1 = 0; cnt1 < subNode.getChildCount(); cnt1++)
			{
				subNode1 = (FTToolTipTreeNode)subNode.getChildAt(cnt1);
				nodeData1 = (FTNodeData)subNode1.getUserObject();
				if (!nodeData1.toString().equalsIgnoreCase(nameToExclude))
				{
					names[temp] = new String(nodeData1.toString());
					temp++;
				}
			}
		}						
	}

	// Method to set the tree data 
	private void SetTreeData(int parentType, String newName, FTToolTipTreeNode node, FTNodeData selNodeData)
	{
		// Get business service nodes from tree
		FTToolTipTreeNode tnode = null;		
		FTToolTipTreeNode node_comm_service = null;
		FTToolTipTreeNode node_comm_component = null;
		FTToolTipTreeNode node_comm_element = null;
		FTToolTipTreeNode node_service = null;
		FTToolTipTreeNode node_component = null;
		FTToolTipTreeNode node_element = null;
		FTToolTipTreeNode node_client = null; 
		
		StringBuffer baseName = new StringBuffer("");		
		
		if ((parentType == 1) || (parentType == 2))
		{
			// Service node data
			node_comm_service = (FTToolTipTreeNode)node.getFirstChild();
			node_service = (FTToolTipTreeNode)node_comm_service.getNextSibling();
			node_client = (FTToolTipTreeNode)node_service.getNextSibling();
			
			// Base name for the derived service, component and element names
			if (newName.equalsIgnoreCase("FTSample"))
				baseName.append("FTSample");				
			else
				baseName.append(newName);				

			// Set the distributed service, component and element names
			if (parentType == 1)
			{
				((FTNodeData)node_comm_service.getUserObject()).setName(baseName+"CommService");				
				node_comm_component = (FTToolTipTreeNode)node_comm_service.getChildAt(0);
			}
			else
			{
				((FTNodeData)node_service.getUserObject()).setName(baseName+"Service");				
				node_component = (FTToolTipTreeNode)node_service.getChildAt(0);				
			}
			
			// Component node data
			if (parentType == 1)
				((FTNodeData)node_comm_component.getUserObject()).setName(baseName+"CommComponent");
			else
				((FTNodeData)node_component.getUserObject()).setName(baseName+"Component");
			
			// Element node data
			if (parentType == 1)
			{
				node_comm_element = (FTToolTipTreeNode)node_comm_component.getNextSibling();
				((FTNodeData)node_comm_element.getUserObject()).setName(baseName+"CommElement");
			}
			else
			{
				node_element = (FTToolTipTreeNode)node_component.getNextSibling();
				((FTNodeData)node_element.getUserObject()).setName(baseName+"Element");

			}
			
			// Connector client data
			((FTNodeData)node_client.getUserObject()).setName(baseName+"Client");
		}
		else if ((parentType == 11) || (parentType == 12))
		{
			// Service node data
			// Remove CommService or Service from the selNodeData name
			int nIndex = 0;
			
			if (parentType == 11) 
				nIndex = newName.indexOf("CommService");
			else
				nIndex = newName.indexOf("Service");
				
			if (nIndex == -1)
				baseName.append(newName);
			else
				baseName.append(newName.substring(0,nIndex));

			// Nothing to rename for an empty name
			if (newName.length() == 0) return;
			
			// Re-set component and element names				
			if (parentType == 11) 
			{
				// Set the component and element data
				node_comm_component = (FTToolTipTreeNode)node.getChildAt(0);
										
				((FTNodeData)node_comm_component.getUserObject()).setName(baseName+"CommComponent");												
	
				// Get the element node and set the new data
				node_comm_element = (FTToolTipTreeNode)node_comm_component.getNextSibling();
										
				((FTNodeData)node_comm_element.getUserObject()).setName(baseName+"CommElement");												
			}
			else if (parentType == 12)
			{
				// Set the component and element data
				node_component = (FTToolTipTreeNode)node.getChildAt(0);
										
				((FTNodeData)node_component.getUserObject()).setName(baseName+"Component");												
	
				// Get the element node and set the new data
				node_element = (FTToolTipTreeNode)node_component.getNextSibling();
										
				((FTNodeData)node_element.getUserObject()).setName(baseName+"Element");												
			}
		}
	}

	// Set the parm value based on the data type
	protected void EditParm(FTToolTipTreeNode selNode, FTNodeData selNodeData)
	{			
		// Get the parm name and value
		String parmEntry = selNodeData.toString();
		int nIndex = parmEntry.indexOf("=");
		String originalParmValue = parmEntry.substring(nIndex+1).trim();
		
		// Prompt the user for the new value
		if (selNodeData.getDataType().equalsIgnoreCase("CHAR"))
		{				  
			try
			{			
				String[] note = new String[1];
				InputTextDialog dlg = new InputTextDialog("Enter new parm value",
						originalParmValue, false, false, note);
				// Show the dialog
				dlg.setModal(true);
				dlg.setVisible(true);
		  
				// Update the tree if the user clicks the OK button
				if (dlg.IsOK())
				{	
					selNodeData.setName(parmEntry.substring(0,nIndex+1)+dlg.GetText());																
					((FTNodeDataChar)selNodeData).setValue(selNodeData.toString());
				}
			}
			catch (Exception ex){}			
		}			
		else if (selNodeData.getDataType().equalsIgnoreCase("DIR"))
		{				  
			try
			{			
				InputDirectoryDialog dlg = new InputDirectoryDialog("Enter new directory");

				// Show the dialog
				dlg.setModal(true);
				dlg.setVisible(true);
		  
				// Update the tree if the user clicks the OK button
				if (dlg.IsOK())
				{	
					selNodeData.setName(parmEntry.substring(0,nIndex+1)+dlg.GetText());																
					((FTNodeDataChar)selNodeData).setValue(selNodeData.toString());
				}
			}
			catch (Exception ex){}
		}
		else if (selNodeData.getDataType().equalsIgnoreCase("YN"))
		{				  
			// Toggle the value
			if (originalParmValue.equalsIgnoreCase("No"))
			{
				selNodeData.setName(parmEntry.substring(0,nIndex+1)+"Yes");																
				((FTNodeDataBool)selNodeData).setValue(new Boolean(true));
			}
			else
			{
				selNodeData.setName(parmEntry.substring(0,nIndex+1)+"No");																
				((FTNodeDataBool)selNodeData).setValue(new Boolean(false));
			}
		}
		else if (selNodeData.getDataType().equalsIgnoreCase("UINT"))
		{							
			try
			{							
				Double min = new Double (((FTNodeDataNum)selNodeData).getMin()); 
				Double max = new Double (((FTNodeDataNum)selNodeData).getMax());
				Double value = new Double (((FTNodeDataNum)selNodeData).getValue());							
							  				
				InputUINTDialog dlg = new InputUINTDialog("Enter integer value",
						min.intValue(), max.intValue(), value.intValue());
							
				// Show the dialog
				dlg.setModal(true);
				dlg.setVisible(true);
							  
				// Update the tree if the user clicks the OK button
				if (dlg.IsOK())
				{
					selNodeData.setName(parmEntry.substring(0,nIndex+1)+dlg.GetNumAsString());															
					((FTNodeDataNum)selNodeData).setValue(dlg.GetNum());
				}
			}
			catch (Exception ex){}							
		}		
	}

	// Prompt user for the connector client name
	protected void EditConnectorClientName(FTToolTipTreeNode selNode, FTNodeData selNodeData)
	{
		StringBuffer origclientname = new StringBuffer(selNodeData.toString());			
		try
		{			
			String[] note = new String[1];
			InputTextDialog dlg = new InputTextDialog("Enter new connector client name",
					origclientname.toString(), false, false, note);
			// Show the dialog
			dlg.setModal(true);
			dlg.setVisible(true);
			  
			// Update the tree if the user clicks the OK button
			if (dlg.IsOK())
				selNodeData.setName(dlg.GetText());										
		}
		catch (Exception ex){}			
	}
	
	// Prompt user for the business name
	protected void EditBusinessParm(FTToolTipTreeNode selNode, FTNodeData selNodeData)
	{			
		// Array to contain the connector names
		String originalNames[] = new String[100];
		
		// Current name of the selected node
		StringBuffer origServicename = new StringBuffer(selNodeData.toString());

		// Validate the new name to check for duplicates
		if (selNodeData.getNodeType().equalsIgnoreCase("F2F_CONNECTOR"))
		{
			// Gather all the connector names
			GatherConnectorNames(originalNames, origServicename.toString());
		}
		else
		{
			// Based on node type edit the corresponding field
			if (selNodeData.getNodeType().equalsIgnoreCase("CONNECTOR_CLIENT"))
			{
				// Edit the connector client
				EditConnectorClientName(selNode, selNodeData);
				return;
			}

			// Gather all the business names
			GatherBusinessNames(selNode,selNodeData,originalNames,origServicename.toString());
		}  

		try
		{			
			String dialogPrompt = null;
			if (selNodeData.getNodeType().equalsIgnoreCase("F2F_CONNECTOR"))
				dialogPrompt = new String("Enter new connector name");
			else if (selNodeData.getNodeType().equalsIgnoreCase("COMM_SERVICE"))			
				dialogPrompt = new String("Enter new business comm service name");
			else if (selNodeData.getNodeType().equalsIgnoreCase("COMM_COMPONENT"))			
				dialogPrompt = new String("Enter new business comm component name");
			else if (selNodeData.getNodeType().equalsIgnoreCase("COMM_ELEMENT"))			
				dialogPrompt = new String("Enter new business comm element name");
			else if (selNodeData.getNodeType().equalsIgnoreCase("SERVICE"))			
				dialogPrompt = new String("Enter new business service name");
			else if (selNodeData.getNodeType().equalsIgnoreCase("COMPONENT"))			
				dialogPrompt = new String("Enter new business component name");
			else 
				dialogPrompt = new String("Enter new business element name");
							
			InputTextDialog dlg = new InputTextDialog(dialogPrompt,
					origServicename.toString(), false, false, originalNames);
			// Show the dialog
			dlg.setModal(true);
			dlg.setVisible(true);
			  
			// Update the tree if the user clicks the OK button
			if (dlg.IsOK())
			{					
				selNodeData.setName(dlg.GetText());
				
				// Re-set connector or service data
				if (selNodeData.getNodeType().equalsIgnoreCase("F2F_CONNECTOR"))
				{
					// Set the distributed element names
					SetTreeData(1, dlg.GetText(), selNode, selNodeData);
					
					// Set the nondistributed element names
					SetTreeData(2, dlg.GetText(), selNode, selNodeData);
				}
				else if (selNodeData.getNodeType().equalsIgnoreCase("COMM_SERVICE"))
				{
					SetTreeData(11, dlg.GetText(), selNode, selNodeData);																			
				}
				else if (selNodeData.getNodeType().equalsIgnoreCase("SERVICE"))
				{
					SetTreeData(12, dlg.GetText(), selNode, selNodeData);															
				}
			}										
		}
		catch (Exception ex){}			
	}

	// Set the parm to its default value
	protected void OnParmDefault(FTToolTipTreeNode parmNode, FTNodeData parmNodeData) 
	{
		// Get the parm name and value
		String parmEntry = parmNodeData.toString();
		int nIndex = parmEntry.indexOf("=");		

		if (parmNodeData.getDataType().equalsIgnoreCase("CHAR"))
		{
			parmNodeData.setName(parmEntry.substring(0,nIndex+1)+
					((FTNodeDataChar)parmNodeData).getDefault());																
			((FTNodeDataChar)parmNodeData).setValue(parmNodeData.toString());
		}
		else if (parmNodeData.getDataType().equalsIgnoreCase("DIR"))
		{
			parmNodeData.setName(parmEntry.substring(0,nIndex+1)+
					((FTNodeDataChar)parmNodeData).getDefault());																
			((FTNodeDataChar)parmNodeData).setValue(parmNodeData.toString());				
		}
		else if (parmNodeData.getDataType().equalsIgnoreCase("YN"))
		{
			if (((FTNodeDataBool)parmNodeData).getDefault())
			{
				parmNodeData.setName(parmEntry.substring(0,nIndex+1)+"Yes");																
				((FTNodeDataBool)parmNodeData).setValue(new Boolean(true));
			}
			else
			{
				parmNodeData.setName(parmEntry.substring(0,nIndex+1)+"No");																
				((FTNodeDataBool)parmNodeData).setValue(new Boolean(false));
			}
		}
		else if (parmNodeData.getDataType().equalsIgnoreCase("UINT"))
		{
			Integer defInt = new Integer((int)((FTNodeDataNum)parmNodeData).getDefault());
			parmNodeData.setName(parmEntry.substring(0,nIndex+1) + defInt.toString());																
			((FTNodeDataNum)parmNodeData).setValue(((FTNodeDataNum)parmNodeData).getDefault());
		}
	}
	
	/**
	 * Initialize the file transfer business names based on the connector	 
	 * 
	 * @return True if successful, false otherwise
	 */
	public boolean FXConfigPanel_BuildTree(String connectorName)
	{
		// Get the reference to the connectorDB object in the RomaConfigFrame
		m_FXConnectorDB = m_rcf.m_FXConnectorDB;

		// Get reference to the model and root node.
		FTToolTipTreeNode rootNode = null;
		DefaultTreeModel model = null; 
		try
		{
			// Build the root node and the connector subtree
			FTNodeData rootdata = new FTNodeData("File Transfer Connectors", "ROOT",1,1,"","");					
			rootNode = new FTToolTipTreeNode(rootdata,"Root.");			
			if (!createNodes(rootNode, connectorName))
				return false;
			model = new DefaultTreeModel(rootNode);			
		}
		catch (Exception e)
		{
			return false;
		}
		
		// Display the root node in the tree
		FXTree.setModel(model);
		FXTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// Expand the nodes in the tree
		FXTree.expandRow(0);
		FXTree.expandRow(1);
		FXTree.expandRow(2);
		FXTree.expandRow(5);
		FXTree.expandRow(9);
	
		// Clear the tree tooltip
		FXTree.setToolTipText("");
		
		return true;

	}
}
