/*
 * Builds a modal dialog where the user ranks up to three network protocols, a primary and two
 * backups, and edits the connection fields for each. One protocol combo box, its "Protocol:" label
 * and a card panel with one card per protocol are shared by the three tabs. They are moved onto
 * whichever tab is selected. On each tab switch the listener stores the combo's choice into the
 * static slot named by prevTab, then refills the combo without the protocols ranked above the new
 * tab. Text fields are copied to and from the static settings on jconfig_agent. getProtoForDisplay
 * maps the stored protocol names to display names and getProtoForDB maps them back; initialize
 * needs getProtoForDisplay to run before the combo gets its first selection.
 */
package OblaLia;

import com.candle.StringComboBoxModel;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The protocol slots, prevTab and the other static fields belong to the class, so every instance
 * shares them and they keep their values from one opening of the dialog to the next.
 */
public class JAgentSecProto extends JDialog
{
   /**
    * Display names of the primary, first backup and second backup protocol; a backup holds "None"
    * when unused and an empty string when the combo listener has cleared it and it must be chosen
    * again.
    */
   public static String CMS_protocol1 = "";
   public static String CMS_protocol2 = "";
   public static String CMS_protocol3 = "";
   /**
    * Used to rebuild the combo for the second and third tabs, leaving out the protocols already
    * chosen on earlier tabs.
    */
   public static String allProto[] = {"TCP/IP", "SNA", "IP.PIPE", "IP.SPIPE"};
   public static boolean isTab3Enabled = false;
   /**
    * Index of the tab whose combo choice the next tab switch saves into its CMS_protocol slot;
    * initProtocols sets it to 0 and the tab listener to 1 or 2.
    */
   public static int prevTab = 0;
   public static String curProto = "";
   public static boolean thruFW1 = false;
   private JPanel jContentPane = null;
   private JPanel jPanel1 = null;
   private JTabbedPane jTabbedPane2 = null;
   private JPanel jPanel_Priority1 = null;
   private JPanel jPanel_Layout = null;
   private JPanel jPanel_TCPIP = null;
   private JLabel jLabel5 = null;
   private JTextField jPortnumber = null;
   private JLabel jLabel7 = null;
   private JPanel jPanel_SNA = null;
   private JLabel jLabel6 = null;
   private JTextField jLUName = null;
   private JLabel jLabel9 = null;
   private JLabel jLabel10 = null;
   private JTextField jNetname = null;
   private JTextField jLogmode = null;
   private JLabel jLabel11 = null;
   private JPanel jPanel_IPPipe = null;
   private JPanel jPanel_IPSPipe = null;
   private JLabel jLabel14 = null;
   private JLabel jLabel14S = null;
   private JTextField j_ippipeportnumber = null;
   private JTextField j_ipspipeportnumber = null;
   private JLabel jLabel51 = null;
   private JLabel jLabel51S = null;
   protected JLabel jLabel7a = null;
   protected JLabel jLabel7aS = null;
   
   /**
    * A single combo serves all three tabs; its model is rebuilt on each tab switch so it offers
    * only the protocols valid for that rank.
    */
   private JComboBox jComboBox_Priority = null;
   private StringComboBoxModel protoChoicesModel = null;

   private JPanel jPanel_Priority2 = null;
   private JPanel jPanel_Priority3 = null;
   private JButton SaveButton = null;
   private JButton HelpButton = null;
   private JButton CancelButton = null;
	//Method to initialize JPanel1.
   private JPanel getJPanel1() 
   {
      if ( jPanel1 == null ) 
      {
         jPanel1 = new JPanel();
         jPanel1.setLayout(null);
         jPanel1.setBounds(24, 21, 397, 256);
         jPanel1.add( getJTabbedPane2(), null );
      }
      return jPanel1;
   }
   
   /**
    * Builds the three-tab pane lazily; only the first tab gets the shared components at build
    * time, and the other two receive them from the change listener when selected.
    */
   protected JTabbedPane getJTabbedPane2()
   {
      if ( jTabbedPane2 == null )
      {
         jTabbedPane2 = new JTabbedPane();
         jTabbedPane2.setBounds( 1,5,390,245 );
         jTabbedPane2.addTab( "Protocol 1", null, getJPanel_Priority1(), null );
         jTabbedPane2.addTab( "Protocol 2", null, getJPanel_Priority2(), null );
         jTabbedPane2.addTab( "Protocol 3", null, getJPanel_Priority3(), null );
         // Tab 0 is selected before the change listener is attached, so building the pane never
         // runs the listener and its copying of fields.
         jTabbedPane2.setSelectedComponent( getJPanel_Priority1() );
         jTabbedPane2.addChangeListener( new ChangeListener() {
         
            public void stateChanged( ChangeEvent e ){
               // On every tab switch, all text fields are first copied into jconfig_agent so edits
               // survive. Then the combo's choice, which still belongs to the tab being left, is
               // saved into the slot that prevTab names. Only after that is the combo refilled for
               // the new tab.
               String title = "Error";
               String sLine1 = "You must fill in all of the fields in the";
               String sLine2 = "";
               
               // Store the entered field values and refresh the fields
               updProtoTabs();
               
               // Save value of previous comboBox 
               if (prevTab == 0 ) 
                  CMS_protocol1 =(String)getJComboBox_Priority().getSelectedItem();
               else if (prevTab == 1 )
                  CMS_protocol2 =(String)getJComboBox_Priority().getSelectedItem();
               else if (prevTab == 2 )
                  CMS_protocol3 =(String)getJComboBox_Priority().getSelectedItem();
               
               // For the first tab, initProtocols restores the full list of four protocols,
               // reselects CMS_protocol1, enables tab 3 only for a real first backup and resets
               // prevTab to 0.
               int selectedIdx = getJTabbedPane2().getSelectedIndex();
               if (selectedIdx == 0){
                  initProtocols();
               }
               if (selectedIdx == 1){            
                  // The second tab needs a primary protocol; setSelectedIndex(0) fires this
                  // listener again, which takes the tab-0 branch and rebuilds the first tab.
                  if ( CMS_protocol1.length() == 0 ) {
                     sLine2 = "selected protocol panel under tab \"Protocol 1\"";
                     new JErrorBox( JFrame1.CIC, title, sLine1, sLine2, true ).setVisible( true );
                     
                     getJTabbedPane2().setSelectedIndex(0);
                  }
                  else {
                     
                     // Initialize the JComboBox with all available protocols
                     getProtoChoicesModel().clear();
                     // Example: with CMS_protocol1 = "SNA" the combo gets TCP/IP, IP.PIPE,
                     // IP.SPIPE and then None, so the first backup can never repeat the primary.
                     for (int i=0; i < allProto.length; i++) {
                        if (allProto[i].equals(CMS_protocol1))
                           continue;
                        getProtoChoicesModel().addElement(allProto[i]);
                     }
                     
                     // Add a "None" value to the comboBox for this second tab
                     getProtoChoicesModel().addElement("None"); 
                     
                     // Set the selected protocol in the comboBox
                     if (CMS_protocol2.length() > 0) {
                        // A stored backup that is no longer offered, such as one that now equals
                        // the primary, falls back to None.
                        if (getProtoChoicesModel().contains(CMS_protocol2)) 
                           getJComboBox_Priority().setSelectedItem(CMS_protocol2);
                        else
                           getJComboBox_Priority().setSelectedItem("None");
                     }
                     else {
                        getJComboBox_Priority().setSelectedItem("None");
                     }
                     
                     // Add the Panel, Label, and comboBox to the panel selected
                     getJPanel_Priority2().add(getJPanel_Layout());
                     // Adding the shared card panel, label and combo to this tab takes them off
                     // the tab that held them, because a Swing component has only one parent;
                     // without these adds the second tab would stay empty.
                     getJPanel_Priority2().add(jLabel7a);
                     getJPanel_Priority2().add(getJComboBox_Priority());
                     
                     // 3rd tab is disabled if tab 2 == "None"
                     if ( !CMS_protocol2.equals("None") || 
                          CMS_protocol2.equals(""))
                     {
                        // Tab 3 is enabled only while this combo shows a protocol other than None.
                        if ((getJComboBox_Priority().getSelectedItem()).equals("None")) {
                           getJTabbedPane2().setEnabledAt( 2, false );
                        }
                        else
                           getJTabbedPane2().setEnabledAt( 2, true );
                     }
                     
                     // Choosing None for the first backup also sets the second to None, so a
                     // second backup never exists without a first.
                     if ( getJComboBox_Priority().getSelectedItem().equals("None")) {
                        CMS_protocol2 = "None";
                        CMS_protocol3 = "None";
                     }
                     
                     // Marks this tab as the one whose choice the next switch saves into
                     // CMS_protocol2.
                     prevTab  = 1;
                  }
               }
               
               if (selectedIdx == 2 ){
               
                  // The third tab needs a first backup; CMS_protocol2 is empty when the combo
                  // listener cleared it after the primary took its value, and the user is sent
                  // back to tab 2 with an error.
                  if ( CMS_protocol2.length() == 0 ) {
                     sLine2 = "selected protocol panel under tab \"Protocol 2\"";
                     new JErrorBox( JFrame1.CIC, title, sLine1, sLine2, true ).setVisible( true );
                     
                     getJTabbedPane2().setSelectedIndex(1);
                  }
                  else {
                     // Initialize the JComboBox with all available protocols
                     getProtoChoicesModel().clear();
                     // Example: primary TCP/IP and first backup SNA leave IP.PIPE and IP.SPIPE,
                     // and None is appended below.
                     for (int i=0; i < allProto.length; i++) {
                        if (!allProto[i].equals(CMS_protocol1) && !allProto[i].equals(CMS_protocol2))
                           getProtoChoicesModel().addElement(allProto[i]);
                     }
                     
                     // Add a "None" value to the comboBox for this third tab
                     getProtoChoicesModel().addElement("None");                  
                     
                     // No third protocol when the second one is "None"
                     if ( CMS_protocol2.equals("None")) {
                        // With no first backup the third tab can show only None.
                        CMS_protocol3 = "None";
                     }
                     
                     // Set the selected protocol in the comboBox
                     if (CMS_protocol3.length() > 0) {
                        if (getProtoChoicesModel().contains(CMS_protocol3)) 
                           getJComboBox_Priority().setSelectedItem(CMS_protocol3);
                        else
                           getJComboBox_Priority().setSelectedItem("None");
                     }
                     else {
                        getJComboBox_Priority().setSelectedItem("None");
                     }
                  
                     // Add the Panel, Label, and comboBox to the panel selected
                     getJPanel_Priority3().add(getJPanel_Layout());
                     // As on the second tab, these adds move the shared components onto the third
                     // tab.
                     getJPanel_Priority3().add(jLabel7a);
                     getJPanel_Priority3().add(getJComboBox_Priority());
                  
                     // Marks this tab as the one whose choice the next switch saves into
                     // CMS_protocol3.
                     prevTab  = 2;
                  }
               }
            }
         }
         );
      }
      return jTabbedPane2;
   }
	//Method to initialize jPanel_Priority1.
   private JPanel getJPanel_Priority1() 
   {
      if ( jPanel_Priority1 == null ) 
      {
         jPanel_Priority1 = new JPanel();
         jPanel_Priority1.setLayout( null );
         jPanel_Priority1.setPreferredSize(new java.awt.Dimension(385, 215));
         jPanel_Priority1.setMinimumSize(new java.awt.Dimension(385, 215));
         jPanel_Priority1.setMaximumSize(new java.awt.Dimension(385, 215));
         // getJPanel_Layout must run before jLabel7a is added, because building the IP.PIPE card
         // inside it is what creates jLabel7a; with these lines swapped the label would still be
         // null here.
         jPanel_Priority1.add( getJPanel_Layout(), null );
         jPanel_Priority1.add( jLabel7a, null );
         jPanel_Priority1.add( getJComboBox_Priority(), null );
         jPanel_Priority1.setVisible( true );
      } 
      return jPanel_Priority1;
   }
	
	//Method to initialize jPanel_Layout, the card panel holding one card per protocol.
   protected JPanel getJPanel_Layout() 
   {
      if ( jPanel_Layout == null ) 
      {
         jPanel_Layout = new JPanel();
         // Cards are switched by toggling setVisible in the combo listener, not by
         // CardLayout.show; each card's name, card1 to card4, serves as its layout constraint.
         jPanel_Layout.setLayout( new java.awt.CardLayout() );
         jPanel_Layout.setBounds( 7, 42, 372, 167 );
         // getJPanel_TCPIP also creates the SNA labels jLabel6, jLabel9 and jLabel10, so it has to
         // be built before getJPanel_SNA adds them to its card.
         jPanel_Layout.add( getJPanel_TCPIP(), getJPanel_TCPIP().getName() );
         jPanel_Layout.add( getJPanel_SNA(), getJPanel_SNA().getName() );
         jPanel_Layout.add( getJPanel_IPPipe(), getJPanel_IPPipe().getName() );
         jPanel_Layout.add( getJPanel_IPSPipe(), getJPanel_IPSPipe().getName() );
      }
      return jPanel_Layout;
   }

	//Method to initialize the TCP/IP card.
   protected JPanel getJPanel_TCPIP() 
   {
      if ( jPanel_TCPIP == null ) 
      {
         // The SNA card's labels are created and styled here together with the TCP/IP ones;
         // getJPanel_SNA and enableCards both rely on them existing once this method has run.
         jLabel5 = new JLabel();
         jLabel7 = new JLabel();
         jLabel6 = new JLabel();
         jLabel10 = new JLabel();
         jLabel9 = new JLabel();
         jPanel_TCPIP = new JPanel();
      
         jPanel_TCPIP.setLayout( null );
         jPanel_TCPIP.setName( "card1" );
         jPanel_TCPIP.setPreferredSize(new java.awt.Dimension(372, 167));
         jPanel_TCPIP.setBorder( BorderFactory.createBevelBorder( 0 ) );
         jPanel_TCPIP.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jLabel5.setBounds( 17, 72, 100, 20 );
         jLabel5.setText( "Port Number:" );
         jLabel5.setForeground( java.awt.Color.black );
         jLabel5.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
      
      // create new label ' TCP/IP Settings'
         jLabel7.setBounds( 2, 2, 116, 19 );
         jLabel7.setText( " TCP/IP Settings" );
         jLabel7.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jLabel7.setBorder( BorderFactory.createEtchedBorder( 0 ) );
         jPanel_TCPIP.setMaximumSize(new java.awt.Dimension(372, 167));
         jPanel_TCPIP.setMinimumSize(new java.awt.Dimension(372, 167));
      
      // set up the labels that are placed on the SNA card
         jLabel6.setText( "LU Name:" );
         jLabel6.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jLabel6.setForeground( java.awt.Color.black );
         jLabel9.setText( "Net Name:" );
         jLabel9.setBounds( 17, 35, 100, 20 );
         jLabel10.setText( "Log Mode:" );
         jLabel10.setBounds( 17, 120, 100, 20 );
         jLabel10.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jLabel10.setForeground( java.awt.Color.black );
         jLabel9.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jLabel9.setForeground( java.awt.Color.black );
         jLabel6.setSize( 100, 20 );
         jLabel6.setLocation( 17, 79 );
         jPanel_TCPIP.setVisible( true );
         jPanel_TCPIP.add( jLabel5, null );
         jPanel_TCPIP.add( getJPortnumber(), null );
         jPanel_TCPIP.add( jLabel7, null );
      
      }
      return jPanel_TCPIP;
   }

   /** This method initializes jPortnumber	*/
   private JTextField getJPortnumber() {
      if (jPortnumber == null) {
         jPortnumber = new JTextField();
         jPortnumber.setBounds(138, 70, 131, 22);
      }
      return jPortnumber;
   }
	

	//Method to initialize the SNA card.
   protected JPanel getJPanel_SNA() 
   {
      if ( jPanel_SNA == null ) 
      {
         jLabel11 = new JLabel();
         jPanel_SNA = new JPanel();
         jPanel_SNA.setLayout( null );
         jPanel_SNA.setName( "card2" );
         jPanel_SNA.setMaximumSize(new java.awt.Dimension(372, 167));
         jPanel_SNA.setMinimumSize(new java.awt.Dimension(372, 167));
         jPanel_SNA.setPreferredSize(new java.awt.Dimension(372, 167));
      
      // create new label SNA Settings
         jLabel11.setBounds( 2, 2, 119, 19 );
         jLabel11.setText( " SNA Settings" );
         jLabel11.setBorder( BorderFactory.createEtchedBorder( 0 ) );
         jLabel11.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jPanel_SNA.setBorder( BorderFactory.createBevelBorder( 0 ) );
         // Only the TCP/IP card starts visible; the combo listener later shows the card for the
         // chosen protocol.
         jPanel_SNA.setVisible( false );
         jPanel_SNA.add( jLabel6, null );
         jPanel_SNA.add( getJLUName(), null );
         jPanel_SNA.add( jLabel9, null );
         jPanel_SNA.add( jLabel10, null );
         jPanel_SNA.add( getJNetname(), null );
         jPanel_SNA.add( getJLogmode(), null );
         jPanel_SNA.add( jLabel11, null );
      }
      return jPanel_SNA;
   }	

   /** This method initializes jLUName	
   	
   @return javax.swing.JTextField	*/
   private JTextField getJLUName() 
   {
      if ( jLUName == null ) 
      {
         jLUName = new JTextField();
         jLUName.setBounds( 138, 77, 131, 22 );
      }
      return jLUName;
   }

   /** This method initializes jNetname	
   	
   @return javax.swing.JTextField	*/
   private JTextField getJNetname() 
   {
      if ( jNetname == null ) 
      {
         jNetname = new JTextField();
         jNetname.setBounds( 138, 35, 131, 22 );
         
      }
      return jNetname;
   }

   /** This method initializes jLogmode	
   	
   @return javax.swing.JTextField	*/
   private JTextField getJLogmode() 
   {
      if ( jLogmode == null ) 
      {
         jLogmode = new JTextField();
         jLogmode.setBounds( 138, 119, 131, 22 );
      
      }
      return jLogmode;
   }

	
	//Method to initialize the IP.PIPE card.
   protected JPanel getJPanel_IPPipe() 
   {
      if ( jPanel_IPPipe == null ) 
      {
         jLabel14 = new JLabel();
         jLabel51 = new JLabel();
         // jLabel7a is the "Protocol:" caption beside the combo on the priority tabs, not part of
         // this card; it is created here and placed by the tab panels.
         jLabel7a = new JLabel();
         jPanel_IPPipe = new JPanel();
      
         jPanel_IPPipe.setLayout( null );
         jPanel_IPPipe.setName( "card3" );
         jPanel_IPPipe.setPreferredSize(new java.awt.Dimension(372, 167));
         jPanel_IPPipe.setMaximumSize(new java.awt.Dimension(372, 167));
         jPanel_IPPipe.setMinimumSize(new java.awt.Dimension(372, 167));
         
         jPanel_IPPipe.setBorder( BorderFactory.createBevelBorder( 0 ) );
         jLabel14.setBounds( 17, 72, 100, 20 );
         jLabel14.setText( "Port Number:" );
         jLabel14.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jLabel14.setForeground( java.awt.Color.black );
      
      // create new label IP.PIPE Settings
         jLabel51.setBounds( 2, 2, 119, 19 );
         jLabel51.setText( " IP.PIPE Settings" );
         jLabel51.setBorder( BorderFactory.createEtchedBorder( 0 ) );
         jLabel51.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jLabel7a.setText( "Protocol:" );
         jLabel7a.setFont( new java.awt.Font( "Dialog", 1, 12 ) );
         jLabel7a.setForeground( java.awt.Color.black );
         jLabel7a.setSize( 76, 26 );
         jLabel7a.setLocation( 213, 6 );
         jPanel_IPPipe.setVisible( false );
      
         jPanel_IPPipe.add( getJ_ippipeportnumber(), null );
         jPanel_IPPipe.add( jLabel51, null );
         jPanel_IPPipe.add( jLabel14, null );
      
      }
      return jPanel_IPPipe;
   }

	//Method to initialize the IP.SPIPE card.
   protected JPanel getJPanel_IPSPipe() 
   {
      if ( jPanel_IPSPipe == null ) 
      {
         jLabel14S = new JLabel();
         jLabel51S = new JLabel();
         jLabel7aS = new JLabel();
         jPanel_IPSPipe = new JPanel();
      
         jPanel_IPSPipe.setLayout( null );
         jPanel_IPSPipe.setName( "card4" );
         jPanel_IPSPipe.setPreferredSize(new java.awt.Dimension(372, 167));
         jPanel_IPSPipe.setMaximumSize(new java.awt.Dimension(372, 167));
         jPanel_IPSPipe.setMinimumSize(new java.awt.Dimension(372, 167));
         
         jPanel_IPSPipe.setBorder( BorderFactory.createBevelBorder( 0 ) );
         jLabel14S.setBounds( 17, 72, 100, 20 );
         jLabel14S.setText( "Port Number:" );
         jLabel14S.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jLabel14S.setForeground( java.awt.Color.black );
      
      // create new label IP.SPIPE Settings
         jLabel51S.setBounds( 2, 2, 119, 19 );
         jLabel51S.setText( " IP.SPIPE Settings" );
         jLabel51S.setBorder( BorderFactory.createEtchedBorder( 0 ) );
         jLabel51S.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jLabel7aS.setText( "Protocol:" );
         jLabel7aS.setFont( new java.awt.Font( "Dialog", 1, 12 ) );
         jLabel7aS.setForeground( java.awt.Color.black );
         jLabel7aS.setSize( 76, 26 );
         jLabel7aS.setLocation( 213, 6 );
         jPanel_IPSPipe.setVisible( false );
      
         jPanel_IPSPipe.add( getJ_ipspipeportnumber(), null );
         jPanel_IPSPipe.add( jLabel51S, null );
         jPanel_IPSPipe.add( jLabel14S, null );
      
      }
      return jPanel_IPSPipe;
   }

   /** This method initializes j_ippipeportnumber	
   @return javax.swing.JTextField	*/
   private JTextField getJ_ippipeportnumber() 
   {
      if ( j_ippipeportnumber == null ) 
      {
         j_ippipeportnumber = new JTextField();
         j_ippipeportnumber.setBounds( 138, 70, 131, 22 );
      }
      return j_ippipeportnumber;
   }
	
   /** This method initializes j_ipspipeportnumber	
   @return javax.swing.JTextField	*/
   private JTextField getJ_ipspipeportnumber() 
   {
      if ( j_ipspipeportnumber == null ) 
      {
         j_ipspipeportnumber = new JTextField();
         j_ipspipeportnumber.setBounds( 138, 70, 131, 22 );
      }
      return j_ipspipeportnumber;
   }
	
   /** This method initializes jComboBox_Priority	
   @return javax.swing.JComboBox	*/
   protected JComboBox getJComboBox_Priority() 
   {
      if ( jComboBox_Priority == null ) 
      {
         jComboBox_Priority = new JComboBox();
         // The model is installed before the item listener is attached, so setting it does not run
         // the listener.
         jComboBox_Priority.setModel( getProtoChoicesModel() );
         jComboBox_Priority.addItemListener( new ItemListener() {
         
            public void itemStateChanged( ItemEvent event ) {
               // get protocol selection and open corresponding card
               
               String protocol = ( String ) getJComboBox_Priority().getSelectedItem();
               // Make sure that nothing is disabled when a new protocol is selected
               enableCards( true );
               
               // 3rd tab is disabled if tab 2 == "None"
               if (getJTabbedPane2().getSelectedIndex() == 0) {
                  // Cards are re-enabled first so that an earlier None choice, which greys them
                  // out below, does not stick. On tab 0, picking a protocol that a backup already
                  // holds clears that backup. A match with CMS_protocol2 clears both backups and
                  // disables tab 3. A match with CMS_protocol3 clears only that slot and leaves
                  // tab 3 enabled if a real first backup remains.
                  if (getJComboBox_Priority().getSelectedItem().equals(CMS_protocol2)) {
                     CMS_protocol2 = "";
                     CMS_protocol3 = "";
                     getJTabbedPane2().setEnabledAt( 2, false );
                  }
                  if (getJComboBox_Priority().getSelectedItem().equals(CMS_protocol3)) {
                     CMS_protocol3 = "";
                     boolean isProto2NotNone = ( !CMS_protocol2.equals("") && 
                                                 !CMS_protocol2.equals("None"));
                     getJTabbedPane2().setEnabledAt( 2, isProto2NotNone );
                  }
               }
               else if (getJTabbedPane2().getSelectedIndex() == 1) {
                  // On tab 1, a choice equal to the third protocol clears that slot, and choosing
                  // None both disables tab 3 and empties the third slot.
                  if (getJComboBox_Priority().getSelectedItem().equals(CMS_protocol3)) {
                     CMS_protocol3 = "";
                  }
                  getJTabbedPane2().setEnabledAt( 2, !(getJComboBox_Priority().getSelectedItem().equals("None")));
                  
                  if ( getJComboBox_Priority().getSelectedItem().equals("None")) {
                     CMS_protocol3 = "";
                  }
               }
               // The card for the chosen protocol is shown and the other three hidden; any other
               // value, such as None, greys out every field through enableCards(false) and leaves
               // the card visibility unchanged.
               if ( protocol.equals( "TCP/IP" ) ) 
               {
                  // show the 1st card and hide the other cards
                  getJPanel_TCPIP().setVisible( true );
                  getJPanel_SNA().setVisible( false );
                  getJPanel_IPPipe().setVisible( false );
                  getJPanel_IPSPipe().setVisible( false );
               } 
               else if ( protocol.equals( "SNA" ) ) 
               {
                  getJPanel_SNA().setVisible( true );
                  getJPanel_TCPIP().setVisible( false );
                  getJPanel_IPPipe().setVisible( false );
                  getJPanel_IPSPipe().setVisible( false );
               } 
               else if ( protocol.equals( "IP.PIPE" ) ) 
               {
                  getJPanel_IPPipe().setVisible( true );
                  getJPanel_TCPIP().setVisible( false );
                  getJPanel_SNA().setVisible( false );
                  getJPanel_IPSPipe().setVisible( false );
               }
               
               else if ( protocol.equals( "IP.SPIPE" ) ) 
               {
                  getJPanel_IPPipe().setVisible( false );
                  getJPanel_TCPIP().setVisible( false );
                  getJPanel_SNA().setVisible( false );
                  getJPanel_IPSPipe().setVisible( true );
               }
               else 
               {
                  // disable all cards
                  enableCards( false );
               }
            } 
         }
         );
         jComboBox_Priority.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         jComboBox_Priority.setBorder( BorderFactory.createBevelBorder( 0 ) );
         jComboBox_Priority.setBounds( 290, 6, 89, 22 );
      }
      return jComboBox_Priority;
   }
   
   /**
    * Lazily creates the model shared with the combo. initProtocols reads the field directly, so
    * this must already have run; building the combo from getJContentPane makes sure of that.
    */
   protected StringComboBoxModel getProtoChoicesModel() {
      if (protoChoicesModel == null) {
         protoChoicesModel = new StringComboBoxModel();
         protoChoicesModel.setItems( new String[] { "TCP/IP", "SNA", "IP.PIPE" } );
      }
      return protoChoicesModel;
   }

	
	
   /**
    * Starts empty; the tab listener moves the shared components in when this tab is selected.
    */
   protected JPanel getJPanel_Priority2(){
      if ( jPanel_Priority2 == null ) {
         jPanel_Priority2 = new JPanel();
         jPanel_Priority2.setLayout( null );
         jPanel_Priority2.setPreferredSize(new java.awt.Dimension(385, 215));
         jPanel_Priority2.setMinimumSize(new java.awt.Dimension(385, 215));
         jPanel_Priority2.setMaximumSize(new java.awt.Dimension(385, 215));
      }
      return jPanel_Priority2;      
   }
   
   protected JPanel getJPanel_Priority3(){
      if ( jPanel_Priority3 == null ) {
         jPanel_Priority3 = new JPanel();
         jPanel_Priority3.setLayout( null );
         jPanel_Priority3.setMaximumSize(new java.awt.Dimension(385, 215));
         jPanel_Priority3.setMinimumSize(new java.awt.Dimension(385, 215));
         jPanel_Priority3.setPreferredSize(new java.awt.Dimension(385, 215));
         // The tabbed pane makes this panel visible when its tab is selected.
         jPanel_Priority3.setVisible( false );
      }
      return jPanel_Priority3;      
   }  
   

	
	//Method to initialize SaveButton.
   private JButton getSaveButton() {
      if ( SaveButton == null ) {
         SaveButton = new JButton();
			
         SaveButton.setText( "Save" );
         SaveButton.setActionCommand( "OK  " );
         SaveButton.setBorder( javax.swing.BorderFactory.createBevelBorder( 0 ) );
         SaveButton.setBounds( 433, 31, 72, 24 );
         SaveButton.setToolTipText( "Save data, and exit panel" );
         // Saving and closing are handled by JAgentSecProtoSaveButtonListener, which is given this
         // dialog.
         SaveButton.addMouseListener( new JAgentSecProtoSaveButtonListener( this ) );
      }					
      return SaveButton;
   }

	
	//Method to initialize HelpButton.
   private JButton getHelpButton() {
      if ( HelpButton == null ) {
         HelpButton = new JButton();
         HelpButton.setBounds( 433, 80, 72, 24 );
         HelpButton.setBorder( javax.swing.BorderFactory.createBevelBorder( 0 ) );
         HelpButton.setText( "Help  " );
         HelpButton.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         HelpButton.setToolTipText( "Help not available" );
         HelpButton.setEnabled( false );
      }
      return HelpButton;
   }

	

	
	//Method to initialize CancelButton.
   private JButton getCancelButton() {
      if ( CancelButton == null ) {
         CancelButton = new JButton();
         CancelButton.setBounds( 433, 129, 72, 24 );
         CancelButton.setBorder( javax.swing.BorderFactory.createBevelBorder( 0 ) );
         CancelButton.setToolTipText( "Exit panel; do not save data" );
         CancelButton.setText( "Cancel" );
         CancelButton.setActionCommand( "Cancel " );
         CancelButton.setFont( new java.awt.Font( "Dialog", 0, 12 ) );
         // Cancel is handled by JAgentSecProtoCancelButtonListener, which is also given this
         // dialog.
         CancelButton.addMouseListener( new JAgentSecProtoCancelButtonListener( this ) );
      }
      return CancelButton;
   }

   /**
      * Main method to display this 
      * JDialog
    */
   public static void main( String[] args ) {
      // The dialog is modal, so setVisible(true) blocks until it is closed.
      JAgentSecProto JAgentSecProto1 = new JAgentSecProto();
      JAgentSecProto1.setVisible( true );
   }

	
	/**
	 * Overriden setVisible for the JDialog to force it in the center of the screen.
	 */
   public void setVisible( boolean visible ) {
      if ( visible ) {
         // Centres the dialog before showing it: a 1920x1080 screen and the 523x337 size from
         // initialize give (698, 371), with integer division dropping the half pixel.
         java.awt.Dimension screenSize = this.getToolkit().getScreenSize();
         java.awt.Rectangle frameRect = this.getBounds();
      
         this.setLocation( ( screenSize.width - frameRect.width ) / 2,
            ( screenSize.height - frameRect.height ) / 2 );
      }
      super.setVisible( visible );
   }

   /**
   * This method initializes this
   */
   private void initialize() 
   {											
      this.setModal( true );
      this.setTitle( "Network Protocol Settings" );
      this.setSize( 523, 337 );
      this.setContentPane( getJContentPane() );
      this.setVisible( false );
      // setVisible(false) above runs the override but skips centring. The protocol slots are
      // loaded from jconfig_agent here because the selection below reads CMS_protocol1.
      getProtoForDisplay();
      // Selecting an item runs the combo listener, which shows the matching card; initProtocols
      // then rebuilds the list and selects again. An empty primary falls back to the first entry.
      if ( CMS_protocol1.length() > 0 )
         getJComboBox_Priority().setSelectedItem( CMS_protocol1 );
      else
         getJComboBox_Priority().setSelectedIndex( 0 );  		// default - first one in list
      initProtocols();
   }

	
   public JAgentSecProto( Frame owner ) 
   {
      super( owner );
      initialize();
   }
	
   public JAgentSecProto() 
   {
      this( ( Frame )null );
   }
	

	
   public JAgentSecProto( String title )
   {
      this();
      // Replaces the title set by initialize.
      setTitle( title );
   }
	
   /**
      * This method initializes jContentPane
      *
      * @return javax.swing.JPanel
   */
   private JPanel getJContentPane() 
   {
      if ( jContentPane == null ) 
      {
         jContentPane = new JPanel();
         jContentPane.setLayout( null );
         jContentPane.add( getJPanel1(), null );
         jContentPane.add( getSaveButton(), null );
         jContentPane.add( getHelpButton(), null );
         jContentPane.add( getCancelButton(), null );
      }
      return jContentPane;
   
   }
   
   void enableCards( boolean isEnabled ) 
   {
      // Disabled fields get grey labels (153, 153, 153) and enabled ones black. jLabel5 and the
      // SNA labels come from getJPanel_TCPIP, and jLabel14 and jLabel14S from the pipe cards, so
      // every card must be built before this runs.
      Color textColor = null;
      if (isEnabled)
         textColor = Color.black;
      else
         textColor = new Color(153, 153, 153);
   
      jLabel5.setForeground( textColor );
      getJPortnumber().setEnabled( isEnabled );

      jLabel9.setForeground( textColor );
      jLabel6.setForeground( textColor );
      jLabel10.setForeground( textColor );
      getJNetname().setEnabled( isEnabled );
      getJLUName().setEnabled( isEnabled );
      getJLogmode().setEnabled( isEnabled );
      jLabel14.setForeground( textColor );
      jLabel14S.setForeground( textColor );
      getJ_ippipeportnumber().setEnabled( isEnabled );
      getJ_ipspipeportnumber().setEnabled( isEnabled );
   }
   
   
   void initProtocols() 
   {
      // Null slots become empty strings so the length and equals calls below and in the listeners
      // do not fail on null.
      if (CMS_protocol1 == null)
         CMS_protocol1 = "";
      if (CMS_protocol2 == null)
         CMS_protocol2 = "";
      if (CMS_protocol3 == null)
         CMS_protocol3 = "";
               
      // Uses the model field directly instead of getProtoChoicesModel, which relies on the combo
      // having been built already.
      protoChoicesModel.clear();
      protoChoicesModel.addElement("TCP/IP");
      protoChoicesModel.addElement("SNA");
      protoChoicesModel.addElement("IP.PIPE");
      protoChoicesModel.addElement("IP.SPIPE");
      // Without a saved primary the combo defaults to TCP/IP.
      if ( CMS_protocol1.length() > 0 )
        getJComboBox_Priority().setSelectedItem( CMS_protocol1 );
      else
         getJComboBox_Priority().setSelectedItem( "TCP/IP" );
         
      // fill the fields from the agent configuration
        getJPortnumber().setText(jconfig_agent.ACMS_HSportnumber);
        // Every card's fields are loaded, not only those of the selected protocol, so switching
        // protocols shows the stored values at once.
        getJNetname().setText(jconfig_agent.ACMS_HSnetname);
        getJLUName().setText(jconfig_agent.ACMS_HSluname);
        getJLogmode().setText(jconfig_agent.ACMS_HSlogmode);
        getJ_ippipeportnumber().setText(jconfig_agent.ACMS_HSippipeportnumber);
        getJ_ipspipeportnumber().setText(jconfig_agent.ACMS_HSipspipeportnumber);
      // Moves the shared components back onto the first tab, taking them off whichever tab held
      // them.
      getJPanel_Priority1().add( getJPanel_Layout() );
      getJPanel_Priority1().add( jLabel7a );
      getJPanel_Priority1().add( getJComboBox_Priority() );
      // An empty or "None" first backup disables the third tab.
      boolean isTab3Enabled = (CMS_protocol2 != null) && 
                 (CMS_protocol2.length() > 0) && 
                 (!CMS_protocol2.equals("None"));
      getJTabbedPane2().setEnabledAt( 2, isTab3Enabled );
      prevTab = 0;
   }

	void getProtoForDisplay() 
   {
		// None is included so that a stored backup of none maps to the display value None.
		String protocol[] = {"TCP/IP", "SNA", "IP.PIPE", "IP.SPIPE","None"};	
      for ( int i = 0; i < protocol.length; i++ ) {
         // Each stored value is compared with every name ignoring case, so "sna" becomes "SNA",
         // while "ip" matches no name and maps to "TCP/IP". A null value empties the slot, and a
         // value that matches nothing leaves the slot as it was.
         if ( jconfig_agent.ACMS_HSnetwork == null )
            CMS_protocol1 = "";
         else if ( jconfig_agent.ACMS_HSnetwork.equalsIgnoreCase( protocol[i] ) )
            CMS_protocol1 = protocol[i];
         else if ( jconfig_agent.ACMS_HSnetwork.equals( "ip" ) )
            CMS_protocol1 = "TCP/IP";
            
         if ( jconfig_agent.ACMS_bk1hsnetworkprotocol == null )
            CMS_protocol2 = "";
         else if ( jconfig_agent.ACMS_bk1hsnetworkprotocol.equalsIgnoreCase( protocol[i] ) )
            CMS_protocol2 = protocol[i];
         else if ( jconfig_agent.ACMS_bk1hsnetworkprotocol.equals( "ip" ) )
            CMS_protocol2 = "TCP/IP";
            
         if ( jconfig_agent.ACMS_bk2hsnetworkprotocol == null )
            CMS_protocol3 = "";
         else if ( jconfig_agent.ACMS_bk2hsnetworkprotocol.equalsIgnoreCase( protocol[i] ) )
            CMS_protocol3 = protocol[i];
         else if ( jconfig_agent.ACMS_bk2hsnetworkprotocol.equals( "ip" ) )
            CMS_protocol3 = "TCP/IP";
      }
      // An empty backup means no backup and is shown as None; an empty primary stays empty, and
      // initialize then selects the first list entry.
      if ( CMS_protocol2.length() == 0 )
         CMS_protocol2 = "None";
      if ( CMS_protocol3.length() == 0 )
         CMS_protocol3 = "None";	}
   
	void updProtoTabs() 
   {
		// Copies the fields of all four cards into jconfig_agent whatever protocol is chosen, then
		// writes the trimmed values back, so stray spaces vanish from the fields on each tab
		// switch.
		getVals("TCP/IP");
		getVals("SNA");
		getVals("IP.PIPE");
		getVals("IP.SPIPE");
   
      // Set GUI fields for TCPIP port
      getJPortnumber().setText(jconfig_agent.ACMS_HSportnumber);
     
      // Set GUI fields for SNA Settings
      getJNetname().setText(jconfig_agent.ACMS_HSnetname );
      getJLUName().setText(jconfig_agent.ACMS_HSluname);
      getJLogmode().setText(jconfig_agent.ACMS_HSlogmode);
   
      // Set GUI fields for IP.PIPE and IP.SPIPE ports
      getJ_ippipeportnumber().setText(jconfig_agent.ACMS_HSippipeportnumber);
      getJ_ipspipeportnumber().setText(jconfig_agent.ACMS_HSipspipeportnumber);
   }
	void getVals( String protType ) 
   {
		// A name matching none of the four tests does nothing.
		if (protType.equals("TCP/IP")) {
			getTCPVals();
		}
		if (protType.equals("SNA")) {
			getSNAVals();
		}
		if (protType.equals("IP.PIPE")) {
			getIPPipeVals();
		}
		if (protType.equals("IP.SPIPE")) {
			getIPSPipeVals();
		}		
	}
	
	boolean getTCPVals() 
   {
		// Example: a field of "  80 " stores "80" and returns true; a blank field stores "" and
		// returns false.
		jconfig_agent.ACMS_HSportnumber = getJPortnumber().getText();
		jconfig_agent.ACMS_HSportnumber = jconfig_agent.ACMS_HSportnumber.trim();
		if ( jconfig_agent.ACMS_HSportnumber.length() > 0 )
			return true;
		else
			return false;
	}
	
	boolean getSNAVals() 
   {
   			jconfig_agent.ACMS_HSnetname = getJNetname().getText();
      		jconfig_agent.ACMS_HSnetname = jconfig_agent.ACMS_HSnetname.trim();
      
      			jconfig_agent.ACMS_HSluname = getJLUName().getText();
      		jconfig_agent.ACMS_HSluname = jconfig_agent.ACMS_HSluname.trim();
      
      			jconfig_agent.ACMS_HSlogmode = getJLogmode().getText();
      		jconfig_agent.ACMS_HSlogmode = jconfig_agent.ACMS_HSlogmode.trim();
		// SNA counts as complete only when net name, LU name and log mode are all non-empty after
		// trimming.
		if ( jconfig_agent.ACMS_HSnetname.length() > 0 && jconfig_agent.ACMS_HSluname.length() > 0 &&
			jconfig_agent.ACMS_HSlogmode.length() > 0 )
			return true;
		else
			return false;
	}
	
	boolean getIPPipeVals() 
   {
			jconfig_agent.ACMS_HSippipeportnumber = getJ_ippipeportnumber().getText();
      	jconfig_agent.ACMS_HSippipeportnumber = jconfig_agent.ACMS_HSippipeportnumber.trim();
		// Like getTCPVals, this stores the trimmed port and reports whether it is non-empty.
		if ( jconfig_agent.ACMS_HSippipeportnumber.length() > 0 )
			return true;
		else
			return false;
	}
	
	boolean getIPSPipeVals() 
   {
		jconfig_agent.ACMS_HSipspipeportnumber = getJ_ipspipeportnumber().getText();
      	jconfig_agent.ACMS_HSipspipeportnumber = jconfig_agent.ACMS_HSipspipeportnumber.trim();
		if ( jconfig_agent.ACMS_HSipspipeportnumber.length() > 0 )
			return true;
		else
			return false;
	}
	
	String getProto() 
   {
		// Returns the combo's protocol only if its fields are filled, storing them in
		// jconfig_agent on the way. None is returned as is and anything else gives "". For
		// example, IP.PIPE with a blank port returns "".
		String curProt = "";
      String selectedProtocol = (String) getJComboBox_Priority().getSelectedItem();
		if ( selectedProtocol.equals("TCP/IP" )) {
			if (getTCPVals()) {
				curProt = selectedProtocol;
			}
		}
		else if ( selectedProtocol.equals("SNA") ) {			
			if (getSNAVals()) {
				curProt = selectedProtocol;
			}
		}
		else if ( selectedProtocol.equals("IP.PIPE") ) {			
			if (getIPPipeVals()) {
				curProt = selectedProtocol;
			}
		}
		else if ( selectedProtocol.equals("IP.SPIPE") ) {
			if (getIPSPipeVals()) {
				curProt = selectedProtocol;
			}
		}
      else if ( selectedProtocol.equals("None") ) {
			curProt = selectedProtocol;
		}

		return curProt;
	}

	void getProtoForDB()
   {
		// Lower-case forms written to jconfig_agent; TCP/IP is written as "ip", as the trace below
		// shows.
		String protocol[] = {"tcp/ip", "sna", "ip.pipe", "ip.spipe","none"};
		
		for ( int i = 0; i < protocol.length; i++ ) {
         // Example for CMS_protocol1 = "TCP/IP": at i = 0 it matches "tcp/ip", but each later i
         // fails the case-insensitive test and takes the TCP/IP branch, so the value left is "ip".
         // "SNA" ends as "sna" and "None" as "none", because the later passes match no branch for
         // them.
         if ( CMS_protocol1 == null )
            jconfig_agent.ACMS_HSnetwork = "";
         else if ( CMS_protocol1.equalsIgnoreCase( protocol[i] ) )
            jconfig_agent.ACMS_HSnetwork = protocol[i];
         else if ( CMS_protocol1.equals( "TCP/IP" ) )
            jconfig_agent.ACMS_HSnetwork = "ip";
            
         if ( CMS_protocol2 == null )
            jconfig_agent.ACMS_bk1hsnetworkprotocol = "";
         else if ( CMS_protocol2.equalsIgnoreCase( protocol[i] ) )
            jconfig_agent.ACMS_bk1hsnetworkprotocol = protocol[i];
         else if ( CMS_protocol2.equals( "TCP/IP" ) )
            jconfig_agent.ACMS_bk1hsnetworkprotocol = "ip";
            
         if ( CMS_protocol3 == null )
            jconfig_agent.ACMS_bk2hsnetworkprotocol = "";
         else if ( CMS_protocol3.equalsIgnoreCase( protocol[i] ) )
            jconfig_agent.ACMS_bk2hsnetworkprotocol = protocol[i];
         else if ( CMS_protocol3.equals( "TCP/IP" ) )
            jconfig_agent.ACMS_bk2hsnetworkprotocol = "ip";
		}
      // Runs after the loop, so jconfig_agent's second-backup field keeps the value mapped above
      // while the display slot becomes None.
      if ((CMS_protocol2.equalsIgnoreCase("None"))) {
         CMS_protocol3 = "None";
      }
	}

}
