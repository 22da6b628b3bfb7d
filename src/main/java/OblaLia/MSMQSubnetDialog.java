/*
 * Swing dialog that marks a subnet as using the MSMQ transport in a SubnetDBaseUtils store. The
 * two-argument constructor lists only subnets whose TRANSPORT is MSMQ and hands the given name to
 * RomaConfigFrame.SetComboBoxItem. A non-null name locks the combo and shows New..., which opens
 * SubnetDialog modally and then rebuilds the list. OK writes TRANSPORT=MSMQ for the chosen name
 * and hides the dialog with bOK true and SelectedSubnet set, for the caller to read after it
 * closes.
 */
package OblaLia;

public class MSMQSubnetDialog extends javax.swing.JDialog
{
	public MSMQSubnetDialog( java.awt.Frame parent )
	{
		super( parent );
		
		setTitle( "MSMQ Subnet Information" );
		
		setResizable( false );
		getContentPane().setLayout( null );
		// This is the client-area size; addNotify grows it once by the window insets before
		// setVisible centres it.
		setSize( 421, 116 );
		setVisible( false );
		JLabel1.setText( "Subnet Name" );
		getContentPane().add( JLabel1 );
		JLabel1.setForeground( java.awt.Color.black );
		JLabel1.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		JLabel1.setBounds( 40, 26, 100, 25 );
		
		SubnetList.setEditable( true );
		getContentPane().add( SubnetList );
		SubnetList.setBackground( java.awt.Color.white );
		SubnetList.setBounds( 147, 25, 234, 25 );
	
		OKButton.setText( "OK" );
		OKButton.setActionCommand( "OK" );
		OKButton.setBorder( bevelBorder1 );
		getContentPane().add( OKButton );
		OKButton.setBounds( 39, 72, 91, 27 );
		CloseButton.setText( "Cancel" );
		CloseButton.setActionCommand( "Close" );
		CloseButton.setBorder( bevelBorder1 );
		getContentPane().add( CloseButton );
		CloseButton.setBounds( 165, 72, 91, 27 );
		NewButton.setText( "New..." );
		NewButton.setActionCommand( "New..." );
		NewButton.setBorder( bevelBorder1 );
		getContentPane().add( NewButton );
		NewButton.setBounds( 291, 72, 91, 27 );
		NewButton.setVisible(false);

		SymAction lSymAction = new SymAction();
		OKButton.addActionListener( lSymAction );
		CloseButton.addActionListener( lSymAction );
		NewButton.addActionListener(lSymAction);
			SymItem lSymItem = new SymItem();
		SubnetList.addItemListener(lSymItem);
	}


	public MSMQSubnetDialog()
{
		this( ( java.awt.Frame ) null );
	}

	public MSMQSubnetDialog( String Subnet, SubnetDBaseUtils subnetdb )
	{
		// this() builds the layout and registers the listeners, and m_SubnetDB must be set before
		// UpdateSubnetList reads from it.
		this();
		m_SubnetDB = subnetdb;
		if( Subnet != null )
		{
			NewButton.setVisible(true);
			SubnetList.setEditable( false );
		}

		
		UpdateSubnetList();
		
		// This is called even when Subnet is null, so the null is passed on as is.
		RomaConfigFrame.SetComboBoxItem( SubnetList, Subnet );
	}


/**
 * Clears and refills the combo with subnets whose TRANSPORT equals MSMQ, ignoring case. Any
 * exception, such as from a null TRANSPORT, ends the loop early and is swallowed.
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

				 if( Transport.equalsIgnoreCase("MSMQ") )
					SubnetList.addItem(Subnets[i]);
			}
		}
		catch(Exception ex)
		{
		}
	}
	

	/**
	 * Centres the window on the screen whenever it is shown.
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
		( new MSMQSubnetDialog() ).setVisible( true );
	}


	/**
	 * Grows the window once by its insets so the client area keeps the constructor's size.
	 * frameSizeAdjusted blocks further growth on later peer creation.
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
	 * Read by the caller after the dialog closes; it is true only after a successful OK.
	 */
	boolean bOK = false;
	SubnetDBaseUtils m_SubnetDB = null;
	java.awt.Cursor WaitCursor = new java.awt.Cursor( java.awt.Cursor.WAIT_CURSOR );

	String SelectedSubnet = null;

	boolean frameSizeAdjusted = false;
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JComboBox SubnetList = new javax.swing.JComboBox();
	javax.swing.border.EmptyBorder emptyBorder1 = new javax.swing.border.EmptyBorder( 0, 0, 0, 0 );
 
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
	 * Writes only the TRANSPORT key. If the write throws, the cursor is restored and the dialog
	 * stays open, with no message and bOK unchanged.
	 */
	void OKButton_actionPerformed( java.awt.event.ActionEvent event )
	{
		setCursor( WaitCursor );

		String Subnet = (String) SubnetList.getSelectedItem();
		
		try
		{
			m_SubnetDB.WriteValue(Subnet,"TRANSPORT","MSMQ");

		}
		catch(Exception e)
		{
			setCursor( java.awt.Cursor.getDefaultCursor() );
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
	 * The modal SubnetDialog blocks until it closes. Then the list is rebuilt and the new subnet
	 * is selected if SubnetDialog set bOK.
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
			if( object == SubnetList )
				SubnetList_itemStateChanged( event );
		}
	}


	void SubnetList_itemStateChanged(java.awt.event.ItemEvent event)
	{
					


	}
}
