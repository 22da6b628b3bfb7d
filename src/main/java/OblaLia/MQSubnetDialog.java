/*
 * Swing dialog that edits one subnet's MQSeries settings (transport, version and queue manager),
 * stored through a SubnetDBaseUtils. The two-argument constructor builds the layout, fills the
 * queue manager list from RomaConfig, offers two fixed version strings, lists only subnets whose
 * TRANSPORT is MQSeries, and preloads stored values when a subnet name is given. Picking a subnet
 * reloads its version and queue manager. OK writes all three keys and hides the dialog with bOK
 * true and SelectedSubnet set, and callers read those fields once it closes, as
 * NewButton_actionPerformed does with SubnetDialog.
 */
package OblaLia;

import java.util.Vector;

public class MQSubnetDialog extends javax.swing.JDialog
{
	public MQSubnetDialog( java.awt.Frame parent )
	{
		super( parent );

		setTitle( "MQSeries Subnet Information" );

		setResizable( false );
		getContentPane().setLayout( null );
    	// This is the client-area size the bounds below assume; addNotify later grows it by the
    	// window insets.
    	setSize( 452, 215 );    	
		setVisible( false );
		JLabel1.setText( "Subnet Name" );
		getContentPane().add( JLabel1 );
		JLabel1.setForeground( java.awt.Color.black );
		JLabel1.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		JLabel1.setBounds( 26, 26, 152, 25 );
		JLabel2.setText( "MQSeries Version" );
		getContentPane().add( JLabel2 );
		JLabel2.setForeground( java.awt.Color.black );
		JLabel2.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		JLabel2.setBounds( 24, 68, 152, 25 );
		JLabel3.setText( "MQSeries Queue Manager" );
		getContentPane().add( JLabel3 );
		JLabel3.setForeground( java.awt.Color.black );
		JLabel3.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		JLabel3.setBounds( 22, 110, 170, 25 );
		SubnetList.setBorder( emptyBorder1 );
		SubnetList.setEditable( true );
		getContentPane().add( SubnetList );
		SubnetList.setBackground( java.awt.Color.white );
		SubnetList.setBounds( 201, 26, 234, 25 );
		VersionList.setBorder( emptyBorder1 );
		getContentPane().add( VersionList );
		VersionList.setBackground( java.awt.Color.white );
		VersionList.setBounds( 201, 68, 234, 25 );
		QMgrList.setBorder( emptyBorder1 );
		QMgrList.setEditable( true );
		getContentPane().add( QMgrList );
		QMgrList.setBackground( java.awt.Color.white );
		QMgrList.setBounds( 201, 110, 234, 25 );
		OKButton.setText( "OK" );
		OKButton.setActionCommand( "OK" );
		OKButton.setBorder( bevelBorder1 );
		getContentPane().add( OKButton );
		OKButton.setBounds( 54, 167, 91, 27 );
		CloseButton.setText( "Cancel" );
		CloseButton.setActionCommand( "Close" );
		CloseButton.setBorder( bevelBorder1 );
		getContentPane().add( CloseButton );
		CloseButton.setBounds( 180, 167, 91, 27 );
		NewButton.setText( "New..." );
		NewButton.setActionCommand( "New..." );
		NewButton.setBorder( bevelBorder1 );
		getContentPane().add( NewButton );
		NewButton.setBounds( 306, 167, 91, 27 );
		NewButton.setVisible(false);
		
		SymAction lSymAction = new SymAction();
		OKButton.addActionListener( lSymAction );
		CloseButton.addActionListener( lSymAction );
		NewButton.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		SubnetList.addItemListener(lSymItem);
	}


	public MQSubnetDialog()
	{
		this( ( java.awt.Frame ) null );
	}

	public MQSubnetDialog( String Subnet, SubnetDBaseUtils subnetdb )
	{
		this();
		// Must be set before UpdateSubnetList runs, because adding items to SubnetList fires item
		// events that call SubnetList_itemStateChanged, which reads m_SubnetDB.
		m_SubnetDB = subnetdb;
		// A given name means edit mode: the name is locked and New... is offered. With null, the
		// combo stays editable so a new name can be typed.
		if( Subnet != null )
		{
			NewButton.setVisible(true);
			SubnetList.setEditable( false );
		}
		Vector QueueManagers = new Vector();
		// RomaConfig fills the vector in place, and its entries go into QMgrList unchanged.
		RomaConfig.GetListofQueueManagers(QueueManagers,null);

		for(int i=0;i<QueueManagers.size();i++)
			QMgrList.addItem(QueueManagers.elementAt(i));

		VersionList.addItem("MQSeries Version 5.x");
		VersionList.addItem("MQ Client Version 5.x");
		VersionList.setSelectedIndex( 0 );
		
		UpdateSubnetList();
		
		// Any exception from the reads is swallowed, leaving whatever the combos already show.
		try
		{
			if( Subnet != null )
			{
				RomaConfigFrame.SetComboBoxItem( SubnetList, Subnet );
			
				String Version = m_SubnetDB.ReadValue( Subnet, "MQVERSION");
				RomaConfigFrame.SetComboBoxItem( VersionList, Version );


				String QMgr = m_SubnetDB.ReadValue( Subnet, "MQQMGR" );
				RomaConfigFrame.SetComboBoxItem( QMgrList, QMgr );
			}	
		}
		catch(Exception e) {}

	}
	/**
	 * Rebuilds SubnetList from scratch, keeping subnets whose TRANSPORT equals MQSeries ignoring
	 * case: mqseries matches, MSMQ does not. A null TRANSPORT makes equalsIgnoreCase throw, the
	 * catch ends the loop, and later subnets stay unlisted.
	 */
	public void UpdateSubnetList()
	{
		try
		{
			SubnetList.removeAllItems();
			
			String Subnets[] = m_SubnetDB.ListOfSubnets();
		
			for(int i=0;i<Subnets.length;i++)
			{
				String Transport = m_SubnetDB.ReadValue( Subnets[i], "TRANSPORT" );

				 if( Transport.equalsIgnoreCase("MQSeries") )
					SubnetList.addItem(Subnets[i]);
			}
		}
		catch(Exception ex)
		{
		}
	}
	

	/**
	 * Centres the window each time it is shown: a 460x242 window on a 1920x1080 screen goes to
	 * (730, 419).
	 */
	public void setVisible( boolean b )
	{
		if( b )
		{
			java.awt.Dimension screenSize = this.getToolkit().
			getScreenSize();
			java.awt.Rectangle rect = this.getBounds();

			this.setLocation( ( screenSize.width - rect.width ) / 2, ( screenSize.height - rect.height ) / 2 );
		}
		super.setVisible( b );
	}


	static public void main( String args[] )
	{
		( new MQSubnetDialog() ).setVisible( true );
	}


	/**
	 * Treats the constructor's size as the client area and grows it once by the insets: 452x215
	 * with insets 4,4,23,4 becomes 460x242. frameSizeAdjusted stops a later peer creation from
	 * growing it again.
	 */
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		java.awt.Dimension size = getSize();

		super.addNotify();

		if( frameSizeAdjusted )
		{
			return ;
		}
		frameSizeAdjusted = true;

		// Adjust size of frame according to the insets
		java.awt.Insets insets = getInsets();

		setSize( insets.left + insets.right + size.width, insets.top + insets.bottom + size.height );
	}

	/**
	 * Read by the caller after the dialog closes; it is true only after OK wrote all three keys.
	 */
	boolean bOK = false;
	SubnetDBaseUtils m_SubnetDB = null;
	java.awt.Cursor WaitCursor = new java.awt.Cursor( java.awt.Cursor.WAIT_CURSOR );

	String SelectedSubnet = null;
	

	boolean frameSizeAdjusted = false;
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JComboBox SubnetList = new javax.swing.JComboBox();
	javax.swing.border.EmptyBorder emptyBorder1 = new javax.swing.border.EmptyBorder( 0, 0, 0, 0 );
	javax.swing.JComboBox VersionList = new javax.swing.JComboBox();
	javax.swing.JComboBox QMgrList = new javax.swing.JComboBox();
	javax.swing.JButton OKButton = new javax.swing.JButton();
	javax.swing.border.BevelBorder bevelBorder1 = new javax.swing.border.BevelBorder( javax.swing.border.
	BevelBorder.RAISED );
	javax.swing.JButton CloseButton = new javax.swing.JButton();
	javax.swing.JButton NewButton = new javax.swing.JButton();
	
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed( java.awt.event.ActionEvent event )
		{
			Object object = event.getSource();

			if( object == OKButton )
			{
				OKButton_actionPerformed( event );
			}	 
			else if( object == CloseButton )
			{
				CloseButton_actionPerformed( event );
			}
			else if( object == NewButton )
			{
				NewButton_actionPerformed( event );
			}
			
		}
	}


	/**
	 * A null selection is turned into an exception so it shares the failure path: cursor restored,
	 * message shown, dialog left open with bOK unchanged.
	 */
	void OKButton_actionPerformed( java.awt.event.ActionEvent event )
	{
		setCursor( WaitCursor );
		
		String Subnet = (String) SubnetList.getSelectedItem();
		String Version = (String) VersionList.getSelectedItem();
		String QMgr = (String) QMgrList.getSelectedItem();
		try
		{
			if( Subnet == null )
				throw new Exception( "No subnet selected" );
			// TRANSPORT is written so the subnet passes UpdateSubnetList's MQSeries filter.
			m_SubnetDB.WriteValue(Subnet,"TRANSPORT","MQSeries");
			m_SubnetDB.WriteValue(Subnet,"MQVERSION",Version);
			m_SubnetDB.WriteValue(Subnet,"MQQMGR",QMgr);


		}
		catch(Exception e)
		{
			setCursor( java.awt.Cursor.getDefaultCursor() );
			javax.swing.JOptionPane.showMessageDialog( this, "Unable to save the subnet settings." );
			return;
		}
		
		bOK = true;	
		SelectedSubnet = Subnet;
		setVisible( false );
	}


	void CloseButton_actionPerformed( java.awt.event.ActionEvent event )
	{
		bOK = false;
		setVisible( false );
	}
	/**
	 * setModal(true) makes setVisible block until SubnetDialog closes, so its bOK and
	 * SelectedSubnet can be read right after. The list is rebuilt, the new subnet is selected if
	 * one was saved, and the other combos are reloaded through a null event, which the handler
	 * never reads.
	 */
	void NewButton_actionPerformed( java.awt.event.ActionEvent event )
	{
		setCursor( WaitCursor );

		SubnetDialog snd = new SubnetDialog( m_SubnetDB );

		snd.setModal( true );
		snd.setVisible( true );
		setCursor( java.awt.Cursor.getDefaultCursor() );
		UpdateSubnetList();

		if( snd.bOK )
			RomaConfigFrame.SetComboBoxItem( SubnetList, snd.SelectedSubnet );
		SubnetList_itemStateChanged(null);
	}						


	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if (object == SubnetList)
				SubnetList_itemStateChanged(event);
		}
	}


	/**
	 * JComboBox fires an item event for both the deselected and the selected item, so this runs
	 * twice per change. Both runs read the current selection and give the same result. A null
	 * selection or failed read is swallowed.
	 */
	void SubnetList_itemStateChanged(java.awt.event.ItemEvent event)
	{
		try
		{
			
			String Subnet = (String) SubnetList.getSelectedItem();
			
			String Version = m_SubnetDB.ReadValue( Subnet, "MQVERSION");
			RomaConfigFrame.SetComboBoxItem( VersionList, Version );

			String QMgr = m_SubnetDB.ReadValue( Subnet, "MQQMGR" );
			RomaConfigFrame.SetComboBoxItem( QMgrList, QMgr );
			
				
		}
		catch(Exception e) {}


	}

	
	
	




}
