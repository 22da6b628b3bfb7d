/*
 * Edits a tree of SOAP server hubs in a dialog. Each hub node is labelled "host[port]" and holds
 * Protocol:, Alias:, Service Name: and Access children, and Access holds Query and Update nodes
 * with user names beneath them. Picking a node copies its hub's settings into the fields above the
 * tree. Add Host builds a hub subtree from those fields, Add User files a name under the matching
 * hub's Query or Update node, and Delete (button or key) removes hub or user nodes. OK hands the
 * edited model to editXmlSH.dtm and Cancel sets it to null; hubTreeModel, which the add and delete
 * actions use, is set only by the three-argument constructor.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;
import com.candle.StringComboBoxModel;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class soapXmlEdit extends JDialog
{
	
	/**
	 * Last node picked in the tree, kept current by the selection listener; both delete paths act
	 * on it.
	 */
	DefaultMutableTreeNode selectedNode = null;
	DefaultMutableTreeNode selectedHubNode = null;
	/**
	 * The Query or Update node above the selected user, set only when a depth-5 node is picked.
	 */
	DefaultMutableTreeNode selectedParentNode = null;
	/**
	 * Path length of the selected node counted from the root: 1 is the root, 2 a hub, 3 a hub
	 * detail or Access, 4 Query/Update, 5 a user.
	 */
	int selectedNodeType=0;

	/**
	 * Model shared with the caller, not a copy, so every insert and removal here changes the
	 * caller's tree.
	 */
	DefaultTreeModel hubTreeModel = null;

	/**
	 * Builds the whole form with fixed pixel bounds, wires the listeners and fills the transport
	 * list; the tree keeps its default model until the three-argument constructor replaces it.
	 */
	public soapXmlEdit( Frame parent, boolean modal)
	{
		super( parent,  modal);
		setTitle("SOAP Server Hubs Configuration");

		
		setResizable(false);
		// With no layout manager each setBounds below is final, and addNotify later shifts
		// everything by the frame insets.
		getContentPane().setLayout( null);
		setSize( 555, 469);
		// Goes through the overridden setVisible, which only centres the dialog when showing it.
		setVisible( false);
		JPanel1.setBorder( bevelBorder1);
		JPanel1.setDoubleBuffered(false);
		JPanel1.setLayout( null);
		getContentPane().add( JPanel1);
		JPanel1.setBackground( new Color(204,204,204));
		JPanel1.setBounds( 24,24,492,156);
		soapHost.setSelectionColor( new Color(204,204,255));
		soapHost.setSelectedTextColor( Color.black);
		soapHost.setCaretColor( Color.black);
		soapHost.setDisabledTextColor( new Color(153,153,153));
		JPanel1.add( soapHost);
		soapHost.setBounds( 60,12,120,30);
		AddHostButton.setText( "Add Host");
		AddHostButton.setActionCommand( "OK");
		AddHostButton.setBorder( bevelBorder2);
		JPanel1.add( AddHostButton);
		AddHostButton.setFont( new Font( "Dialog", Font.PLAIN, 12));
		AddHostButton.setBounds( 396,12,76,31);
		AddUserButton.setText( "Add User");
		AddUserButton.setActionCommand( "OK");
		AddUserButton.setBorder( bevelBorder2);
		JPanel1.add( AddUserButton);
		AddUserButton.setFont( new Font( "Dialog", Font.PLAIN, 12));
		AddUserButton.setBounds( 396,48,76,31);
		deleteButton.setText( "Delete Selection");
		deleteButton.setActionCommand( "OK");
		deleteButton.setBorder( bevelBorder2);
		JPanel1.add( deleteButton);
		deleteButton.setFont( new Font( "Dialog", Font.PLAIN, 12));
		deleteButton.setBounds( 360,108,112,31);
		JLabel2.setText( "Host");
		JPanel1.add( JLabel2);
		JLabel2.setForeground( Color.black);
		JLabel2.setFont( new Font( "Dialog", Font.PLAIN, 12));
		JLabel2.setBounds( 12,12,48,24);
		soapPort.setSelectionColor( new Color(204,204,255));
		soapPort.setSelectedTextColor( Color.black);
		soapPort.setCaretColor( Color.black);
		soapPort.setDisabledTextColor( new Color(153,153,153));
		JPanel1.add( soapPort);
		soapPort.setBounds( 60,48,120,30);
		JLabel3.setText( "Port");
		JPanel1.add( JLabel3);
		JLabel3.setForeground( Color.black);
		JLabel3.setFont( new Font( "Dialog", Font.PLAIN, 12));
		JLabel3.setBounds( 12,48,48,24);
		soapAlias.setSelectionColor( new Color(204,204,255));
		soapAlias.setSelectedTextColor( Color.black);
		soapAlias.setCaretColor( Color.black);
		soapAlias.setDisabledTextColor( new Color(153,153,153));
		JPanel1.add( soapAlias);
		soapAlias.setBounds( 60,84,120,30);
		JLabel4.setText( "Alias");
		JPanel1.add( JLabel4);
		JLabel4.setForeground( Color.black);
		JLabel4.setFont( new Font( "Dialog", Font.PLAIN, 12));
		JLabel4.setBounds( 12,84,48,24);
		JLabel5.setText( "Transport");
		JPanel1.add( JLabel5);
		JLabel5.setForeground( Color.black);
		JLabel5.setFont( new Font( "Dialog", Font.PLAIN, 12));
		JLabel5.setBounds( 12,120,60,24);
		JLabel6.setText( "User");
		JPanel1.add( JLabel6);
		JLabel6.setForeground( Color.black);
		JLabel6.setFont( new Font( "Dialog", Font.PLAIN, 12));
		JLabel6.setBounds( 336,12,48,24);
		JLabel7.setText( "Access");
		JPanel1.add( JLabel7);
		JLabel7.setForeground( Color.black);
		JLabel7.setFont( new Font( "Dialog", Font.PLAIN, 12));
		JLabel7.setBounds( 336,48,60,24);
		soapUser.setSelectionColor( new Color(204,204,255));
		soapUser.setSelectedTextColor( Color.black);
		soapUser.setCaretColor( Color.black);
		soapUser.setDisabledTextColor( new Color(153,153,153));
		JPanel1.add( soapUser);
		soapUser.setBounds( 192,12,132,30);
		JButtonGroupPanel1.setOpaque(false);
		JButtonGroupPanel1.setBorder( etchedBorder1);
		JButtonGroupPanel1.setDoubleBuffered(false);
		JButtonGroupPanel1.setLayout( new GridLayout( 1, 0, 0, 0));
		JPanel1.add( JButtonGroupPanel1);
		JButtonGroupPanel1.setBounds( 192,48,134,36);
		queryButton.setCheckboxGroup( Group1);
		queryButton.setLabel( "Query");
		JButtonGroupPanel1.add( queryButton);
		queryButton.setBounds( 2,2,65,32);
		updateButton.setCheckboxGroup( Group1);
		updateButton.setLabel( "Update");
		JButtonGroupPanel1.add( updateButton);
		updateButton.setBounds( 67,2,65,32);
		soapTransport.setModel( stringComboBoxModel1);
		soapTransport.setBorder( bevelBorder1);
		JPanel1.add( soapTransport);
		soapTransport.setFont( new Font( "Dialog", Font.PLAIN, 12));
		soapTransport.setBounds( 72,120,108,28);
		JScrollPane1.setOpaque( true);
		getContentPane().add( JScrollPane1);
		JScrollPane1.setBounds( 24,200,492,208);
				JScrollPane1.getViewport().add( hubTree);
				hubTree.setBounds( 0,0,489,205);
				JLabel1.setText( "Hub");
				getContentPane().add( JLabel1);
				JLabel1.setBounds( 24,12,48,12);
				JLabel8.setText( "Current Host/Access Specifications:");
				getContentPane().add( JLabel8);
				JLabel8.setForeground( Color.black);
				JLabel8.setFont( new Font( "Dialog", Font.PLAIN, 12));
				JLabel8.setBounds( 24,180,312,24);



				okButton.setText( "OK");
				okButton.setActionCommand( "OK");
				okButton.setBorder( bevelBorder2);
				getContentPane().add( okButton);
				okButton.setFont( new Font( "Dialog", Font.PLAIN, 12));
				okButton.setBounds( 120,420,108,31);
				cancelButton.setText( "Cancel");
				cancelButton.setActionCommand( "OK");
				cancelButton.setBorder( bevelBorder2);
				getContentPane().add( cancelButton);
				cancelButton.setFont( new Font( "Dialog", Font.PLAIN, 12));
				cancelButton.setBounds( 288,420,108,31);
				// One SymMouse serves all five buttons and dispatches on the event source.
				SymMouse aSymMouse = new SymMouse(this);
				AddHostButton.addMouseListener(aSymMouse);
				AddUserButton.addMouseListener(aSymMouse);
				okButton.addMouseListener(aSymMouse);
				cancelButton.addMouseListener(aSymMouse);
				deleteButton.addMouseListener(aSymMouse);

				SymFocus aSymFocus = new SymFocus(this);
				// These focus listeners reach SymFocus, which acts only when the source is
				// JButtonGroupPanel1, so focus on these two components does nothing.
				JPanel1.addFocusListener(aSymFocus);
				JScrollPane1.addFocusListener(aSymFocus);
				hubTree.addKeyListener(new SymKey(this));

				// Every change of tree selection refreshes selectedNode first, then refills the
				// fields from it.
				hubTree.addTreeSelectionListener( new TreeSelectionListener() {
					public void valueChanged( TreeSelectionEvent tse) {
						selectedNode = (DefaultMutableTreeNode) hubTree.getLastSelectedPathComponent();
						getHubInfoFromNode(selectedNode);
					}
				});



		JButtonGroupPanel1.addFocusListener(aSymFocus);

		// Transport choices; the tree's "Protocol:" text is matched against these when a node is
		// selected.
		String[] ts = { "ip","ip.pipe","ip.spipe","sna" };
		stringComboBoxModel1.setItems(ts);

	}

	/**
	 * Reads from the node's path, not the node itself, so any node inside a hub yields that hub's
	 * settings. Example: picking user "bob" under root / srv[1918] / Access / Query gives a path
	 * of 5, host "srv", port "1918", user "bob" and the Query box ticked.
	 */
	public void getHubInfoFromNode(DefaultMutableTreeNode node) {

		if (node == null) return;
		if (node.getUserObject() == null) return;
		if (node.getUserObject() == null) return;
		if (node.isLeaf());
		TreeNode[] tn = node.getPath();
		// Stored before the parent checks, so selecting the root still records depth 1, which the
		// delete paths reject.
		selectedNodeType= tn.length;
		DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) node.getParent();

		// The root has no parent, so selecting it leaves the fields unchanged.
		if (parentNode == null) return;
		if (parentNode.getUserObject() == null) return;

		if (tn.length > 1) {
			// hub nodes are labelled "host[port]"
			String host = tn[1].toString();
			// Host is the text before "[" and port the text between the brackets; "srv[1918]"
			// gives "srv" and "1918". A label with no "[" or "]" makes substring throw.
			soapHost.setText(host.substring(0,host.indexOf("[")));
			soapPort.setText(host.substring(host.indexOf("[")+ 1, host.indexOf("]")));

			// Children 0 and 1 of a hub must be the Protocol: and Alias: nodes, in the order
			// addHost adds them; only the text after the first colon is kept.
			String protocolName = tn[1].getChildAt(0).toString();
			protocolName=protocolName.substring(protocolName.indexOf(":")+1);
			soapTransport.setSelectedItem(protocolName);

			String aliasName = tn[1].getChildAt(1).toString();
			aliasName=aliasName.substring(aliasName.indexOf(":")+1);
			soapAlias.setText(aliasName);

			// depth 5: root / hub / Access / Query|Update / user
			if (selectedNodeType == 5) {

				soapUser.setText(tn[4].toString());

				// Remembers which access list the user sits in.
				selectedParentNode = (DefaultMutableTreeNode)tn[3];

				// Any label other than "Query" ticks Update.
				if (tn[3].toString().equals("Query"))
					queryButton.setState(true);
				else
					updateButton.setState(true);
			}
		}

	}

	/**
	 * Adopts the caller's model, expands every row and prefills the fields from the first hub, if
	 * there is one.
	 */
	public soapXmlEdit( Frame parent, DefaultTreeModel tModel, boolean modal) {
		this(parent,modal);

		hubTree.removeAll();

		hubTreeModel = tModel;

		hubTree.setModel(hubTreeModel);
		// getRowCount is read on each pass, so rows revealed by an expansion are expanded too,
		// opening every level.
		for (int i=0; i<hubTree.getRowCount(); i++) {
			hubTree.expandRow(i);
		}

		DefaultMutableTreeNode root = (DefaultMutableTreeNode)hubTreeModel.getRoot();
		// An empty model leaves the fields blank.
		if (root.getChildCount() == 0) return;
		DefaultMutableTreeNode hub = (DefaultMutableTreeNode)hubTreeModel.getChild(root,0);

		String host = hub.toString();

		soapHost.setText(host.substring(0,host.indexOf("[")));
		// The port runs to the last character rather than to "]"; for "srv[1918]" both give
		// "1918".
		soapPort.setText(host.substring(host.indexOf("[")+ 1, host.length()-1));

		String protocolNode = hub.getChildAt(0).toString();
		soapTransport.setSelectedItem(protocolNode.substring(protocolNode.indexOf(":")+1));


		String aliasNode = hub.getChildAt(1).toString();
		soapAlias.setText(aliasNode.substring(aliasNode.indexOf(":")+1));

	}
  /**
   * Centres the dialog on the screen before showing it. Example: a 555x469 dialog on a 1920x1080
   * screen lands at (682, 305), integer division dropping the halves.
   */
  public void setVisible( boolean b) {
    if( b) {
			Dimension dim = getToolkit().getScreenSize();
			Rectangle abounds =getBounds();
			setLocation((dim.width - abounds.width)/ 2, (dim.height- abounds.height)/ 2);
    }
    super.setVisible( b);
  }
	/**
	 * The size is captured before super.addNotify, which creates the native peer and makes the
	 * insets known. The dialog then grows by the insets and each direct component moves right and
	 * down by the left and top insets, so coordinates set in the constructor fall inside the
	 * border.
	 */
	public void addNotify() {
		Dimension size = getSize();
		super.addNotify();
		// Guards against growing twice if addNotify runs again.
		if( frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;
//
// Adjust size of frame according to the insets
//
		Insets insets = getInsets();
		setSize(
			insets.left+ insets.right+ size.width, insets.top+ insets.bottom+ size.height);
			Component components[] = getComponents();
			for( int i = 0; i < components.length; i++) {
				Point point = components[i].getLocation();
				point.translate( getInsets().left, getInsets().top);
				components[i].setLocation( point);
			}
	}
	boolean frameSizeAdjusted = false;
	
	Color bevelColor1=new Color(101,102,101);
	
	JPanel JPanel1 = new JPanel();
	JTextField soapHost = new JTextField();
	JButton AddHostButton = new JButton();
	JButton AddUserButton = new JButton();
	JButton deleteButton = new JButton();
	JLabel JLabel2 = new JLabel();
	JTextField soapPort = new JTextField();
	JLabel JLabel3 = new JLabel();
	JTextField soapAlias = new JTextField();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel6 = new JLabel();
	JLabel JLabel7 = new JLabel();
	JTextField soapUser = new JTextField();
	JButtonGroupPanel JButtonGroupPanel1 = new JButtonGroupPanel();
	Checkbox queryButton = new Checkbox();
	CheckboxGroup Group1 = new CheckboxGroup();
	Checkbox updateButton = new Checkbox();
	JComboBox soapTransport = new JComboBox();
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED,null,bevelColor1,null,null);
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED,null,bevelColor1,null,null);
	JScrollPane JScrollPane1 = new JScrollPane();
	JTree hubTree = new JTree();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel8 = new JLabel();
	JButton okButton = new JButton();
	JButton cancelButton = new JButton();
	EmptyBorder emptyBorder1 = new EmptyBorder(0, 0, 0, 0);
	EtchedBorder etchedBorder1 = new EtchedBorder();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
  class SymMouse extends MouseAdapter
  {
		soapXmlEdit adaptee;
    SymMouse( soapXmlEdit adaptee) {
      this.adaptee = adaptee;
    }
    /**
     * Routes by identity comparison against the five buttons; releases on any other component are
     * ignored.
     */
    public void mouseReleased( MouseEvent e) {
      Object source = e.getSource();
			if( source==adaptee.AddHostButton) {
				adaptee.AddHostButton_mouseReleased(e);
			} else if( source==adaptee.AddUserButton) {
					adaptee.AddUserButton_mouseReleased(e);
			} else if( source==adaptee.cancelButton) {
					adaptee.cancelButton_mouseReleased(e);
			} else if( source==adaptee.okButton) {
					adaptee.okButton_mouseReleased(e);
			} else if( source==adaptee.deleteButton) {
				adaptee.deleteButton_mouseReleased(e);
			}
    }
  }

  /**
   * addHost checks the four fields itself and ignores the click if any is empty.
   */
  void AddHostButton_mouseReleased( MouseEvent e) {
  	addHost(soapHost.getText(),soapPort.getText(),soapAlias.getText(),
				(String) soapTransport.getSelectedItem());

	}

  void AddUserButton_mouseReleased( MouseEvent e) {
		addUser(soapUser.getText());
	}

  /**
   * Publishes the tree's current model, which is hubTreeModel when the three-argument constructor
   * was used.
   */
  void okButton_mouseReleased( MouseEvent e) {
		editXmlSH.dtm=(DefaultTreeModel)hubTree.getModel();
		dispose();
	}

  /**
   * A null result tells whoever reads editXmlSH.dtm that the edit was cancelled.
   */
  void cancelButton_mouseReleased( MouseEvent e) {
		editXmlSH.dtm=null;
		dispose();
	}

  /**
   * Deleting a hub removes its whole subtree. The row is read before removal so the view can
   * scroll back to that position; reload collapses the tree, so all rows are expanded again first.
   */
  void deleteButton_mouseReleased( MouseEvent e) {
		// only hub nodes (depth 2) and user nodes (depth 5) can be deleted
		if (selectedNode != null && ((selectedNodeType == 5) || (selectedNodeType == 2))) {
			int n = (hubTree.getRowForPath(new TreePath(selectedNode.getPath())));
			try {
				hubTreeModel.removeNodeFromParent(selectedNode);
			} catch (NullPointerException npe) {};
			hubTreeModel.reload();
			for (int i=0; i<hubTree.getRowCount(); i++) {
					hubTree.expandRow(i);
			}
			// Post-decrement passes the original n, so the row the removed node occupied is
			// scrolled into view.
			hubTree.scrollRowToVisible(n--);
		}
	}
  /**
   * Forwards key presses on the tree only.
   */
  class SymKey extends KeyAdapter
  {
		soapXmlEdit adaptee;

    SymKey(soapXmlEdit adaptee) {
      this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
      Object source = e.getSource();
			if( source==adaptee.hubTree) {
				adaptee.soap_KeyPress(e);

			}
    }
  }

  /**
   * The same depth-2 or depth-5 rule and the same remove, reload, expand and scroll steps as the
   * delete button, triggered when the key's text reads "Delete" in any case.
   */
  void soap_KeyPress(KeyEvent e) {
		int key = e.getKeyCode();
		if (KeyEvent.getKeyText(key).equalsIgnoreCase("Delete")) {
			if (selectedNode != null && ((selectedNodeType == 5) || (selectedNodeType == 2))) {
				int n = (hubTree.getRowForPath(new TreePath(selectedNode.getPath())));
				try {
					hubTreeModel.removeNodeFromParent(selectedNode);
				} catch (NullPointerException npe) {};
				hubTreeModel.reload();
				for (int i=0; i<hubTree.getRowCount(); i++) {
						hubTree.expandRow(i);
				}
				hubTree.scrollRowToVisible(n--);
			}
		}
	}

  /**
   * Forwards focus gains, acting only for the Query/Update button panel.
   */
  class SymFocus extends FocusAdapter
  {
		soapXmlEdit adaptee;

    SymFocus(soapXmlEdit adaptee) {
      this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
			if( source==adaptee.JButtonGroupPanel1) {
					adaptee.JButtonGroupPanel1_focusGained(e);
			}
    }
  }

  /**
   * Receives focus events from the button panel and does nothing with them.
   */
  void JButtonGroupPanel1_focusGained( FocusEvent e) {
	}

  /**
   * An empty name is ignored. insertNodeInto fires model events, so the tree shows the new user
   * without a reload; the same name can be added twice.
   */
  public void addUser( String usr) {
if((usr == null) || (usr.length() == 0)) return;

DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(usr);

// Null here means a field is missing or no hub matches host[port], and nothing is added.
DefaultMutableTreeNode parentNode = newUserAdd();
if (parentNode == null) return;

hubTreeModel.insertNodeInto(dmtn, parentNode,
	parentNode.getChildCount());

hubTree.scrollPathToVisible(new TreePath(dmtn.getPath()));

  }


  /**
   * All four values are required. No check is made for an existing host[port], so a duplicate hub
   * can be added, and newUserAdd then finds only the first.
   */
  public void addHost( String host, String port, String alias, String transport) {
if((host == null) || (host.length() == 0) ) return;
if((port == null) || (port.length() == 0) ) return;
if((alias == null) || (alias.length() == 0) ) return;
if((transport == null) || (transport.length() == 0) ) return;

hubTree.clearSelection();

		DefaultMutableTreeNode root = (DefaultMutableTreeNode)hubTreeModel.getRoot();

		DefaultMutableTreeNode hub = new DefaultMutableTreeNode(host+"["+port+"]");

		DefaultMutableTreeNode accessNode = new DefaultMutableTreeNode("Access");
		DefaultMutableTreeNode queryNode  = new DefaultMutableTreeNode("Query");
		DefaultMutableTreeNode updateNode = new DefaultMutableTreeNode("Update");

		// Prefixes end in a colon because getHubInfoFromNode and the constructor strip everything
		// up to the first colon.
		DefaultMutableTreeNode protocolNode = new DefaultMutableTreeNode("Protocol:"+transport);
		DefaultMutableTreeNode aliasNode = new DefaultMutableTreeNode("Alias:"+alias);
		// The service name is given the alias value.
		DefaultMutableTreeNode serviceNode = new DefaultMutableTreeNode("Service Name:"+alias);

		accessNode.add(queryNode);
		accessNode.add(updateNode);

		hub.add(protocolNode);
		hub.add(aliasNode);
		hub.add(serviceNode);
		// Access must stay the fourth child, since newUserAdd fetches it by index 3.
		hub.add(accessNode);

		// root.add fires no model events, so reload is needed before the tree shows the new hub.
		root.add(hub);

		hubTreeModel.reload();
		for (int i=0; i<hubTree.getRowCount(); i++) {
			hubTree.expandRow(i);
		}

	}

	/**
	 * Finds the Query or Update node that a new user belongs under, using the current fields. Each
	 * of host, port, alias, transport and user must pass Utilities.isDefined, otherwise null is
	 * returned.
	 */
	public DefaultMutableTreeNode newUserAdd() {
		String host=soapHost.getText();
		String port=soapPort.getText();
		String alias=soapAlias.getText();
		String transport=(String)soapTransport.getSelectedItem();
		String user =soapUser.getText();

		if (!Utilities.isDefined(host)) return null;
		if (!Utilities.isDefined(port)) return null;
		if (!Utilities.isDefined(alias)) return null;
		if (!Utilities.isDefined(transport)) return null;
		if (!Utilities.isDefined(user)) return null;

		String access="";

		if( queryButton.getState() )
			access =  "Query";
	 	else if ( updateButton.getState() )
			access = "Update";
		else {
			access="Query";
			queryButton.setState(true);
		}

		int childCount = hubTreeModel.getChildCount(hubTreeModel.getRoot());
		int i=0;
		// Linear search of the hubs for a label equal to host + "[" + port + "]", e.g.
		// "srv[1918]".
		while (i<childCount) {
			if (hubTreeModel.getChild(hubTreeModel.getRoot(),i).toString().equals(host+"["+port+"]")) {

				DefaultMutableTreeNode hubNode=(DefaultMutableTreeNode)hubTreeModel.getChild(hubTreeModel.getRoot(),i);
				// the fourth child of a hub is its "Access" node
				DefaultMutableTreeNode accessNode = (DefaultMutableTreeNode)hubTreeModel.getChild(hubNode,3);
				// Query and Update are read by position 0 and 1, matching the order addHost adds
				// them.
				DefaultMutableTreeNode queryNode = (DefaultMutableTreeNode)accessNode.getChildAt(0);
				DefaultMutableTreeNode updateNode = (DefaultMutableTreeNode)accessNode.getChildAt(1);

				if (queryNode.toString().equals(access))
					return queryNode;
				if (updateNode.toString().equals(access))
					return updateNode;
				// Reached only when the Access children carry neither access label.
				return null;
			}
			i++;
		}

		// No hub matched the host and port in the fields.
		return null;
	}

}
