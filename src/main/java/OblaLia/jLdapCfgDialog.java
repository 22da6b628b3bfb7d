/*
 * A settings dialog for LDAP connection values, kept as string keys in a DBaseUtils store. The
 * two-argument constructor reads the keys into the fields with ReadValue, then shows, hides or
 * fills parts of the form depending on the mode string. Save writes the fields back with
 * WriteStuff, sets the result flag and hides the dialog, and callers read IsOK afterwards. The
 * node and port fields rebuild the context-path URL when Enter is pressed in them or when they
 * lose focus. IDB and ldapMode are static, so every instance shares the store and mode that the
 * two-argument constructor last set.
 */
package OblaLia;

import com.candle.JButtonGroupPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.sql.SQLException;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class jLdapCfgDialog extends JDialog
{

    /**
     * Builds the form with absolute bounds (null layouts) and registers the listeners, but loads
     * no stored values. The Save handler and the node field's Enter handler both call
     * ldapMode.equalsIgnoreCase, so ldapMode must already be set, as the two-argument constructor
     * does.
     */
    public jLdapCfgDialog(Frame frame)
    {
        super(frame);
        m_bOK=false;
        
        //{{INIT_CONTROLS
        setResizable(false);
        getContentPane().setLayout(null);
        // This is the content size; addNotify later enlarges it once by the window insets.
        setSize(557, 513);
        setVisible(false);
        OKButton.setText("Save");
        OKButton.setActionCommand("OK");
        OKButton.setBorder(bevelBorder1);
        getContentPane().add(OKButton);
        OKButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        OKButton.setBounds(144,456,94,27);
        CancelButton.setText("Cancel");
        CancelButton.setActionCommand("Cancel");
        CancelButton.setBorder(bevelBorder1);
        getContentPane().add(CancelButton);
        CancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        CancelButton.setBounds(288,456,94,27);
        JPanel1.setBorder(bevelBorder3);
        JPanel1.setLayout(null);
        getContentPane().add(JPanel1);
        JPanel1.setBounds(20,24,516,408);
        // GridLayout(1,0) places the radio buttons in one row with one column per button, so the
        // layout replaces the bounds set on each child when the panel is laid out.
        JButtonGroupPanel1.setLayout(new GridLayout(1,0,0,0));
        JPanel1.add(JButtonGroupPanel1);
        JButtonGroupPanel1.setBounds(25,150,348,25);
        J_ldaptype_standalone.setText("Standalone");
        J_ldaptype_standalone.setActionCommand("MQSeries");
        // Standalone stays selected unless a stored LDAPTYPE value selects another button.
        J_ldaptype_standalone.setSelected(true);
        JButtonGroupPanel1.add(J_ldaptype_standalone);
        J_ldaptype_standalone.setBounds(0,0,116,25);
        J_ldaptype_master.setText("Master");
        J_ldaptype_master.setActionCommand("JMS");
        JButtonGroupPanel1.add(J_ldaptype_master);
        J_ldaptype_master.setBounds(116,0,116,25);
        J_ldaptype_replica.setText("Replica");
        J_ldaptype_replica.setActionCommand("All");
        JButtonGroupPanel1.add(J_ldaptype_replica);
        J_ldaptype_replica.setBounds(232,0,116,25);
        JLabel1.setText("Choose from one of the following LDAP types");
        JPanel1.add(JLabel1);
        JLabel1.setBounds(16,120,468,20);
        JPanel2.setBorder(etchedBorder2);
        JPanel2.setLayout(null);
        JPanel1.add(JPanel2);
        JPanel2.setBounds(16,192,492,120);
        JLabel2.setText("LDAP Server names");
        JLabel2.setBorder(etchedBorder2);
        JPanel2.add(JLabel2);
        JLabel2.setBounds(0,0,156,24);
        JLabel10.setText("Is partition a domain name?");
        JPanel2.add(JLabel10);
        JLabel10.setForeground(java.awt.Color.black);
        JLabel10.setFont(new Font("Dialog", Font.BOLD, 12));
        JLabel10.setBounds(12,72,204,24);
        JButtonGroupPanel3.setLayout(new GridLayout(1,0,0,0));
        JPanel2.add(JButtonGroupPanel3);
        JButtonGroupPanel3.setBounds(220,72,100,24);
        J_dnsqdm_y.setText("Yes");
        J_dnsqdm_y.setActionCommand("Yes");
        JButtonGroupPanel3.add(J_dnsqdm_y);
        J_dnsqdm_y.setBounds(0,0,50,24);
        J_dnsqdm_n.setText("No");
        J_dnsqdm_n.setActionCommand("No");
        // No is only the layout default: the two-argument constructor selects Yes when no DNSQDM
        // value is stored.
        J_dnsqdm_n.setSelected(true);
        JButtonGroupPanel3.add(J_dnsqdm_n);
        J_dnsqdm_n.setBounds(50,0,50,24);
        JLabel7.setText("LDAP partition");
        JPanel2.add(JLabel7);
        JLabel7.setForeground(java.awt.Color.black);
        JLabel7.setBounds(12,36,156,24);
        J_dmnname.setText("vendor.example");
        JPanel2.add(J_dmnname);
        J_dmnname.setBounds(180,36,300,24);
        JPanel4.setBorder(etchedBorder1);
        JPanel4.setLayout(null);
        JPanel1.add(JPanel4);
        JPanel4.setBounds(16,12,480,96);
        JLabel12.setText("Access");
        JLabel12.setAlignmentY(0.0F);
        JLabel12.setBorder(etchedBorder2);
        JPanel4.add(JLabel12);
        JLabel12.setBounds(0,0,72,24);
        JPanel4.add(J_ldap_node);
        J_ldap_node.setBounds(348,24,112,24);
        JLabel3.setText("Node name");
        JPanel4.add(JLabel3);
        JLabel3.setForeground(java.awt.Color.black);
        JLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
        JLabel3.setBounds(240,24,96,24);
        // 389 is the standard LDAP port and stays in the field unless a stored LDAPPORT replaces
        // it.
        J_ldap_port.setText("389");
        JPanel4.add(J_ldap_port);
        J_ldap_port.setBounds(348,60,112,24);
        JLabel11.setText("Port number");
        JPanel4.add(JLabel11);
        JLabel11.setForeground(java.awt.Color.black);
        JLabel11.setFont(new Font("Dialog", Font.BOLD, 12));
        JLabel11.setBounds(240,60,96,24);
        JPanel4.add(J_ldap_user);
        J_ldap_user.setBounds(100,24,112,24);
        JLabel4.setText("User ID");
        JPanel4.add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new Font("Dialog", Font.BOLD, 12));
        JLabel4.setBounds(24,24,73,24);
        JLabel9.setText("Password");
        JPanel4.add(JLabel9);
        JLabel9.setForeground(java.awt.Color.black);
        JLabel9.setFont(new Font("Dialog", Font.BOLD, 12));
        JLabel9.setBounds(24,60,73,24);
        JPanel4.add(J_ldap_pswd);
        J_ldap_pswd.setBounds(100,60,112,24);
        JPanel1.add(J_kxcdir);
        J_kxcdir.setBounds(110,336,398,24);
        JLabel6.setText("Context path");
        JPanel1.add(JLabel6);
        JLabel6.setForeground(java.awt.Color.black);
        JLabel6.setBounds(15,336,94,24);
        //}}
        
        //{{REGISTER_LISTENERS
        SymAction lSymAction = new SymAction();
        OKButton.addActionListener(lSymAction);
        CancelButton.addActionListener(lSymAction);
        SymItem lSymItem = new SymItem();
        J_ldaptype_standalone.addItemListener(lSymItem);
        J_ldaptype_master.addItemListener(lSymItem);
        J_ldaptype_replica.addItemListener(lSymItem);
        SymMouse aSymMouse = new SymMouse(this);
        // Enter in the port field and focus loss in either field rebuild the context path in every
        // mode, while Enter in the node field does so only in OTHER mode.
        J_ldap_node.addActionListener(lSymAction);
        SymFocus sm = new SymFocus(this);
        J_ldap_node.addFocusListener(sm);
        J_ldap_port.addFocusListener(sm);
        J_ldap_port.addActionListener(lSymAction);
        //}}
    }


    /**
     * Centres the dialog before showing it, using the current bounds; for example, a 1920x1080
     * screen and a 557x513 dialog give (1363/2, 567/2), which is (681, 283) after integer
     * division.
     */
    public void setVisible(boolean b)
    {
        if ( b )
        {
            Dimension d1 = getToolkit().getScreenSize();
			Rectangle r1 = getBounds();

			setLocation((d1.width - r1.width) / 2, (d1.height - r1.height) / 2);
        }
        
        super.setVisible(b);
    }

    
    /**
     * The insets exist only once the native peer has been created, so the size is recorded first
     * and adjusted after super.addNotify. For example, 557x513 with insets of 30 top and 8 on the
     * other sides becomes 573x551.
     */
    public void addNotify()
    {
        // Record the size of the window prior to calling parents addNotify.
        Dimension size = getSize();
		super.addNotify();

        if ( frameSizeAdjusted )
            return;
        
        frameSizeAdjusted = true;
        
        // Adjust size of frame according to the insets
        Insets i1 = getInsets();
		setSize(i1.left + i1.right + size.width, i1.top + i1.bottom + size.height);
    }



    
    /**
     * Set by the first addNotify, so later peer creations do not add the insets again.
     */
    boolean frameSizeAdjusted = false;

    //{{DECLARE_CONTROLS
    JButton OKButton = new JButton();
    JButton CancelButton = new JButton();
    BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED);
    JPanel JPanel1 = new JPanel();
    JButtonGroupPanel JButtonGroupPanel1 = new JButtonGroupPanel();
    JRadioButton J_ldaptype_standalone = new JRadioButton();
    JRadioButton J_ldaptype_master = new JRadioButton();
    JRadioButton J_ldaptype_replica = new JRadioButton();
    JLabel JLabel1 = new JLabel();
    JPanel JPanel2 = new JPanel();
    JLabel JLabel2 = new JLabel();
    JLabel JLabel10 = new JLabel();
    JButtonGroupPanel JButtonGroupPanel3 = new JButtonGroupPanel();
    JRadioButton J_dnsqdm_y = new JRadioButton();
    JRadioButton J_dnsqdm_n = new JRadioButton();
    JLabel JLabel7 = new JLabel();
    JTextField J_dmnname = new JTextField();
    JPanel JPanel4 = new JPanel();
    JLabel JLabel12 = new JLabel();
    JTextField J_ldap_node = new JTextField();
    JLabel JLabel3 = new JLabel();
    JTextField J_ldap_port = new JTextField();
    JLabel JLabel11 = new JLabel();
    JTextField J_ldap_user = new JTextField();
    JLabel JLabel4 = new JLabel();
    JLabel JLabel9 = new JLabel();
    JTextField J_ldap_pswd = new JTextField();
    JTextField J_kxcdir = new JTextField();
    JLabel JLabel6 = new JLabel();
    //}}

    //{{DECLARE_BORDERS
    BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
    EtchedBorder etchedBorder1 = new EtchedBorder();
    EtchedBorder etchedBorder2 = new EtchedBorder();
    BevelBorder bevelBorder3 = new BevelBorder(BevelBorder.RAISED);
    //}}
    
    public boolean IsOK() { return m_bOK; };
    /**
     * Becomes true only when Save completes every write; Cancel and a failed write leave it false.
     */
    private boolean m_bOK = false;
    /**
     * Static, so constructing another dialog replaces the store and mode for every instance.
     */
    public static DBaseUtils IDB=null;
    public static String ldapMode=null;

/////////////////////////////////////////////////////////////////////
	class SymAction implements java.awt.event.ActionListener
	{
		/**
		 * Dispatches by comparing the event source with each registered component.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == OKButton)
				OKButton_actionPerformed(event);
			else if (object == CancelButton)
				CancelButton_actionPerformed(event);
			else if (object == J_ldap_node)
				JLdapNode_actionPerformed(event);
			else if (object == J_ldap_port)
				JLdapPort_actionPerformed(event);
		}
	}

	/**
	 * Each text field is written only when Utilities.isDefined accepts its trimmed text, so a
	 * field that fails that test leaves its stored key as it was. An SQLException shows the
	 * message, keeps the dialog open and leaves m_bOK unchanged.
	 */
	void OKButton_actionPerformed(java.awt.event.ActionEvent event)
	{
		try
		{
			String s;
			s=J_ldap_user.getText().trim();
			if (Utilities.isDefined(s)) IDB.WriteStuff("LDAPUSERID",s);
			s=J_ldap_pswd.getText().trim();
			if (Utilities.isDefined(s)) IDB.WriteStuff("LDAPUSERPW",s);
			s=J_ldap_node.getText().trim();
			if (Utilities.isDefined(s)) IDB.WriteStuff("LDAPLOCATION",s);
			s=J_ldap_port.getText().trim();
			if (Utilities.isDefined(s)) IDB.WriteStuff("LDAPPORT",s);
			if (this.J_ldaptype_standalone.isSelected()) IDB.WriteStuff("LDAPTYPE","standalone");
			else if (this.J_ldaptype_master.isSelected()) IDB.WriteStuff("LDAPTYPE","master");
			else if (this.J_ldaptype_replica.isSelected()) IDB.WriteStuff("LDAPTYPE","replica");
			String partition="";
			s=J_dmnname.getText().trim();
			// DMNNAME is written only when defined, but PARTITION is written from the same text in
			// both branches below, even when that text is empty.
			if (Utilities.isDefined(s)) IDB.WriteStuff("DMNNAME",s);
			if (this.J_dnsqdm_y.isSelected())
			{
				IDB.WriteStuff("DNSQDM","YES");
				// The raw name is written first and then replaced by the dc= form whenever the
				// name yields at least one token.
				IDB.WriteStuff("PARTITION",s);
				// Turn a dotted domain name into a list of dc= components
				partition=null;
				// StringTokenizer skips empty tokens, so "a.b.c" gives "dc=a,dc=b,dc=c" and "a..b"
				// gives "dc=a,dc=b". Empty text or text made only of dots gives no tokens, so
				// partition stays null and the raw value written above remains.
				StringTokenizer st = new StringTokenizer(s,".");
				while (st.hasMoreTokens())
				{
					String ns=st.nextToken();
					if (partition!=null)
					{
						partition+=",";
						partition+="dc=";
						partition+=ns;
					}
					else
					{
						partition="dc=";
						partition+=ns;
					}
				}
				if (partition!=null) 
				{
					IDB.WriteStuff("PARTITION",partition);
				}
			}
			else
			{
				IDB.WriteStuff("DNSQDM","NO");
				IDB.WriteStuff("PARTITION",s);
			}
			// These writes come after the partition branch above, so if WriteStuff replaces a
			// key's value, the fixed DNSQDM and PARTITION values win in LDIF and OTHER modes.
			if (ldapMode.equalsIgnoreCase("LDIF"))
			{
				IDB.WriteStuff("DNSQDM","YES");
				IDB.WriteStuff("PARTITION","dc=vendor,dc=example");
				// The context path is stored untrimmed, and only in these two modes.
				IDB.WriteStuff("KXCDIR",this.J_kxcdir.getText());
			}
			else if (ldapMode.equalsIgnoreCase("OTHER"))
			{
				IDB.WriteStuff("DNSQDM","YES");
				IDB.WriteStuff("PARTITION","dc=vendor,dc=example");
				IDB.WriteStuff("KXCDIR",this.J_kxcdir.getText());
			}
	
		}
		catch (SQLException e)
		{
			JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Reached only when every write above finished without an SQLException.
		m_bOK=true;
		this.setVisible(false);
	}

	void CancelButton_actionPerformed(java.awt.event.ActionEvent event)
	{
		m_bOK=false;
		this.setVisible(false);
	}

	/**
	 * Runs the layout constructor, sets the shared store and mode, and loads the stored keys
	 * before the mode checks. That order matters because the OTHER branch builds its path from the
	 * node and port values just loaded.
	 */
	public jLdapCfgDialog(DBaseUtils DB,String mode)
	{
		this((Frame)null);
		setTitle("Repository Configuration");
		IDB=DB;
		ldapMode=mode;
		String s;
		s=IDB.ReadValue("LDAPUSERID");
		if (Utilities.isDefined(s)) J_ldap_user.setText(s);
		s=IDB.ReadValue("LDAPUSERPW");
		if (Utilities.isDefined(s)) J_ldap_pswd.setText(s);
		s=IDB.ReadValue("LDAPLOCATION");
		if (Utilities.isDefined(s)) J_ldap_node.setText(s);
		else J_ldap_node.setText(IDB.ReadValue("HOSTNAME"));
		s=IDB.ReadValue("LDAPPORT");
		if (Utilities.isDefined(s)) J_ldap_port.setText(s);
		s=IDB.ReadValue("LDAPTYPE");
		if (Utilities.isDefined(s))
		{
			if (s.equalsIgnoreCase("standalone")) J_ldaptype_standalone.setSelected(true);
			else if (s.equalsIgnoreCase("master")) J_ldaptype_master.setSelected(true);
			else  J_ldaptype_replica.setSelected(true);
		}
		s=IDB.ReadValue("DMNNAME");
		if (Utilities.isDefined(s)) J_dmnname.setText(s);
		s=IDB.ReadValue("DNSQDM");
		if (Utilities.isDefined(s))
		{
			if (s.equalsIgnoreCase("YES")) J_dnsqdm_y.setSelected(true);
			else J_dnsqdm_n.setSelected(true);
		}
		else J_dnsqdm_y.setSelected(true); 
		s=IDB.ReadValue("KXCDIR");
		if (Utilities.isDefined(s)) J_kxcdir.setText(s);

		JLabel1.setVisible(true);
        JButtonGroupPanel1.setVisible(true);
		// The LDAP type row is shown only in CASP mode.
		if (!ldapMode.equalsIgnoreCase("CASP"))
		{
			JLabel1.setVisible(false);
			JButtonGroupPanel1.setVisible(false);
		}
		// LDIF mode hides the access and server panels, fixes and disables the context path, and
		// moves the path row up into the space they leave. Cancel is hidden, so the only button
		// left is Continue.
		if (ldapMode.equalsIgnoreCase("LDIF"))
		{
			JPanel4.setVisible(false);
			JPanel2.setVisible(false);
			J_kxcdir.setText("file:///kxymsged.ldf/cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example");
			J_kxcdir.setEnabled(false);
			// These fields sit in the hidden access panel, but Save still reads them and writes
			// them as LDAPUSERID and LDAPUSERPW.
			J_ldap_user.setText("manager");
			J_ldap_pswd.setText("secret");
			OKButton.setText("Continue");
			CancelButton.setVisible(false);

			JLabel6.setBounds(15,150,94,24);
			J_kxcdir.setBounds(110,150,398,24);

		}
		if (ldapMode.equalsIgnoreCase("OTHER"))
		{
			JPanel2.setVisible(false);
			String kxcdir="ldap://";
			kxcdir+=J_ldap_node.getText();
			kxcdir+=":";
			kxcdir+=J_ldap_port.getText();
			kxcdir+="/cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example";
			J_kxcdir.setText(kxcdir);
		}
		// In this mode the path row is hidden, and Save writes KXCDIR only in LDIF and OTHER
		// modes.
		if (ldapMode.equalsIgnoreCase("CANDLE"))
		{
			JLabel6.setVisible(false);
			J_kxcdir.setVisible(false);
		}
	}


////////////////////////////////////////////////////////////////////
	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if (object == J_ldaptype_standalone)
			{
				JMsgeditEnvironmentMqs_itemStateChanged(event);
			}
			else if (object == J_ldaptype_master)
			{
				JMsgeditEnvironmentJms_itemStateChanged(event);
			}
			else if (object == J_ldaptype_replica)
			{
				JMsgeditEnvironmentAll_itemStateChanged(event);
			}
		}
	}

	void JMsgeditEnvironmentMqs_itemStateChanged(java.awt.event.ItemEvent event)
	{
	}

	void JMsgeditEnvironmentJms_itemStateChanged(java.awt.event.ItemEvent event)
	{
	}

	void JMsgeditEnvironmentAll_itemStateChanged(java.awt.event.ItemEvent event)
	{
	}

/////////////////////////////////////////////////////////////////////
    
    static class SymMouse extends java.awt.event.MouseAdapter
	{
		private final jLdapCfgDialog adaptee;

		SymMouse(jLdapCfgDialog adaptee)
		{
			this.adaptee = adaptee;
		}

		public void mouseReleased(java.awt.event.MouseEvent event)
		{
		}
	}

/////////////////////////////////////////////////////////////////////////
	void JLdapNode_actionPerformed(java.awt.event.ActionEvent event)
	{
		// Enter in the node field rebuilds the path only in OTHER mode, unlike focus loss, which
		// rebuilds it in every mode.
		if (ldapMode.equalsIgnoreCase("OTHER"))
		{
			kxcdir_update();
		}
	}

/////////////////////////////////////////////////////////////////////////
   	static class SymFocus extends java.awt.event.FocusAdapter
	{
		
		private final jLdapCfgDialog adaptee;

		SymFocus(jLdapCfgDialog adaptee)
		{
			this.adaptee = adaptee;
		}

		/**
		 * Routes focus loss from the node or port field to its handler; other sources are ignored.
		 */
		public void focusLost(java.awt.event.FocusEvent event)
		{
			Object object = event.getSource();
			if (object == adaptee.J_ldap_node)
				adaptee.JLdapNode_focusLost(event);
			if (object == adaptee.J_ldap_port)
				adaptee.JLdapPort_focusLost(event);
		}
	}

	void JLdapNode_focusLost(java.awt.event.FocusEvent event)
	{
		J_ldap_node_focusLost_Interaction1(event);
	}

	/**
	 * Any exception from the rebuild is swallowed, so a focus change never raises an error.
	 */
	void J_ldap_node_focusLost_Interaction1(java.awt.event.FocusEvent event)
	{
		try
		{
			this.kxcdir_update();
		}
		catch (Exception e)
		{
		}
	}

	void JLdapPort_focusLost(java.awt.event.FocusEvent event)
	{
		J_ldap_port_focusLost_Interaction1(event);
	}

	void J_ldap_port_focusLost_Interaction1(java.awt.event.FocusEvent event)
	{
		try
		{
			this.kxcdir_update();
		}
		catch (Exception e)
		{
		}
	}

	void kxcdir_update()
	{
		try
		{
			String kxcdir="ldap://";
			kxcdir+=J_ldap_node.getText();
			kxcdir+=":";
			kxcdir+=J_ldap_port.getText();
			kxcdir+="/cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example";
			J_kxcdir.setText(kxcdir);
		}
		catch (Exception e) {}
	}

	/**
	 * Rebuilds the path on Enter in the port field, whatever the mode.
	 */
	void JLdapPort_actionPerformed(java.awt.event.ActionEvent event)
	{
		this.kxcdir_update();
	}



    
}
