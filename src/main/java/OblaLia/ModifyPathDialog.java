/*
 * Swing dialog that collects an LDAP-style path: host, port, context, root and partition. The
 * five-argument constructor picks add mode with a default context and root when Host is null, or
 * modify mode with all fields filled. OK needs every field non-blank and a partition of the
 * checked form. It then copies the texts into the m_ fields, turning a domain partition into a dc=
 * list, and hides the dialog. Callers read the m_ fields after it closes; Cancel hides it without
 * setting them.
 */
package OblaLia;

import javax.swing.JOptionPane;

public class ModifyPathDialog extends javax.swing.JDialog
{
	public ModifyPathDialog( java.awt.Frame parent )
	{
		super( parent );

		setTitle( "Add Path" );
    	getContentPane().setLayout( null );
		setSize( 631, 257 );    	
		setVisible( false );
		JLabel1.setText( "Host Name" );
		getContentPane().add( JLabel1 );
		JLabel1.setForeground( java.awt.Color.black );
		JLabel1.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		JLabel1.setBounds( 12, 15, 123, 31 );
		JLabel3.setText( "Partition" );
		getContentPane().add( JLabel3 );
		JLabel3.setForeground( java.awt.Color.black );
		JLabel3.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		JLabel3.setBounds( 12, 207, 121, 31 );
		OKButton.setText( "OK" );
		OKButton.setBorder( bevelBorder1 );
		getContentPane().add( OKButton );
		OKButton.setBounds( 531, 8, 92, 27 );
		CancelButton.setText( "Cancel" );
		CancelButton.setBorder( bevelBorder2 );
		getContentPane().add( CancelButton );
		CancelButton.setBounds( 531, 41, 92, 27 );
		getContentPane().add( Root );
		Root.setBounds( 144, 159, 250, 31 );
		JLabel4.setText( "Port Number" );
		getContentPane().add( JLabel4 );
		JLabel4.setForeground( java.awt.Color.black );
		JLabel4.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		JLabel4.setBounds( 12, 63, 127, 31 );
		getContentPane().add( Host );
		Host.setBounds( 144, 15, 250, 31 );
		getContentPane().add( Partition );
		Partition.setBounds( 144, 207, 250, 31 );
		IsPartition.setText( "Partition is a Domain Name" );
		IsPartition.setRolloverEnabled( true );
		// Checked by default, so new entries expect a dotted domain partition.
		IsPartition.setSelected( true );
		getContentPane().add( IsPartition );
		IsPartition.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		IsPartition.setBounds( 413, 210, 204, 31 );
		JLabel2.setText( "Context" );
		getContentPane().add( JLabel2 );
		JLabel2.setForeground( java.awt.Color.black );
		JLabel2.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		JLabel2.setBounds( 12, 111, 127, 31 );
		getContentPane().add( Port );
		Port.setBounds( 144, 63, 250, 31 );
		getContentPane().add( Root );
		JLabel5.setText( "Root" );
		getContentPane().add( JLabel5 );
		JLabel5.setForeground( java.awt.Color.black );
		JLabel5.setFont( new java.awt.Font( "Dialog", java.awt.Font.PLAIN, 12 ) );
		JLabel5.setBounds( 12, 159, 127, 31 );
		getContentPane().add( Context );
		Context.setBounds( 144, 111, 250, 31 );

		SymAction lSymAction = new SymAction();
		CancelButton.addActionListener( lSymAction );
		OKButton.addActionListener( lSymAction );
	}

	
	public ModifyPathDialog()
	{
		this( ( java.awt.Frame ) null );
	}

	/**
	 * The parameter names shadow the text fields, hence this. on each field access below.
	 */
	public ModifyPathDialog( String Host, String Port, String Context, String Root, String Partition )
	{
		this();

		// A null Host selects add mode, and the other arguments are then ignored.
		if( Host == null )
		{
			this.Context.setText("cn=RomaContext,dc=Context");
			this.Root.setText("dc=Roma");
		}
		else
		{
			setTitle( "Modify Path" );

			this.Host.setText(Host);
			this.Port.setText(Port);
			this.Context.setText(Context);
			this.Root.setText(Root);
	
			this.Partition.setText(Partition);
			// A passed-in partition is checked by OK for '=' rather than '.'.
			this.IsPartition.setSelected(false);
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
		( new ModifyPathDialog() ).setVisible( true );
	}


	/**
	 * Grows the window once by its insets so the client area keeps the constructor's size.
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

	boolean frameSizeAdjusted = false;
	/**
	 * These are set only by an OK that passes validation and stay null until then.
	 */
	String m_Host = null;
	String m_Port = null;
	String m_Context = null;
	String m_Root = null;
	String m_Partition = null;

	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
	javax.swing.JButton OKButton = new javax.swing.JButton();
	javax.swing.JButton CancelButton = new javax.swing.JButton();
	javax.swing.border.BevelBorder bevelBorder1 = new javax.swing.border.BevelBorder( javax.swing.border.
	BevelBorder.RAISED );
	javax.swing.border.BevelBorder bevelBorder2 = new javax.swing.border.BevelBorder( javax.swing.border.
	BevelBorder.RAISED );
	javax.swing.JTextField Root = new javax.swing.JTextField();
	javax.swing.JLabel JLabel4 = new javax.swing.JLabel();
	javax.swing.JTextField Host = new javax.swing.JTextField();
	javax.swing.JTextField Partition = new javax.swing.JTextField();
	javax.swing.JCheckBox IsPartition = new javax.swing.JCheckBox();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JTextField Port = new javax.swing.JTextField();
	javax.swing.JLabel JLabel5 = new javax.swing.JLabel();
	javax.swing.JTextField Context = new javax.swing.JTextField();

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed( java.awt.event.ActionEvent event )
		{
			Object object = event.getSource();
			if( object == CancelButton )
				CancelButton_actionPerformed( event );
			else if( object == OKButton )
				OKButton_actionPerformed( event );
		}
	}


	void CancelButton_actionPerformed( java.awt.event.ActionEvent event )
	{
		CancelButton_actionPerformed_Interaction1( event );
	}

	void CancelButton_actionPerformed_Interaction1( java.awt.event.ActionEvent event )
	{
		try
		{
			// Hide Dialog
			setVisible( false );
		}
		catch( Exception exception )
		{}
	}


	/**
	 * Blank fields return silently and leave the dialog open; only partition syntax errors show a
	 * message.
	 */
	void OKButton_actionPerformed( java.awt.event.ActionEvent event )
	{
		if( Host.getText().trim().length() == 0 ) return;
		if( Port.getText().trim().length() == 0 ) return;
		if( Context.getText().trim().length() == 0 ) return;
		if( Root.getText().trim().length() == 0 ) return;
		if( Partition.getText().trim().length() == 0 ) return;

		// This local shadows the Partition text field, so later reads of the field use
		// this.Partition.
		String Partition = this.Partition.getText();

		if( IsPartition.isSelected())
		{
			// Domain form needs a '.' after the first character: example.com passes, while .com
			// and com fail.
			int iPartLoc = Partition.indexOf(".");
			if( (iPartLoc == -1) || (iPartLoc==0) )
			{
				JOptionPane.showMessageDialog(null,"Invalid Domain Syntax", "Roma Configuration", JOptionPane.ERROR_MESSAGE);
				return;
			}
		} 
		else
		{
			// Attribute form needs an '=' after the first character: ou=Sales passes, =Sales
			// fails.
			int iPartLoc = Partition.indexOf("=");
			if( (iPartLoc == -1) || (iPartLoc==0) )
			{
				JOptionPane.showMessageDialog(null,"Invalid Partition Syntax", "Roma Configuration", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		
		m_Host = Host.getText();
		m_Port = Port.getText();
		m_Context =Context.getText();
		m_Root = Root.getText();
		// Texts are stored untrimmed; the trim checks above only reject blank input.
		m_Partition = this.Partition.getText();

		// Each dot-separated label becomes dc=label, joined by commas: sales.example.com gives
		// dc=sales,dc=example,dc=com. StringTokenizer drops empty labels, so a..b gives dc=a,dc=b.
		if( IsPartition.isSelected())
		{
			String PartitionNew = m_Partition;
			String Sep = new String();

			m_Partition = new String();

			java.util.StringTokenizer st = new java.util.StringTokenizer(PartitionNew,".");

			while(st.hasMoreTokens())
			{
				m_Partition = m_Partition + Sep + "dc=" + st.nextToken();
				Sep = ",";
			}	
		}
		
		setVisible( false );

		
	}

}
