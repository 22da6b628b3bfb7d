/*
 * Collects the settings an agent uses to reach a CMS: a hostname, up to three network protocols
 * ranked by priority with the fields each protocol needs, an optional secondary CMS, and queue
 * entries. The values live in public static fields, so they outlast any one dialog and other code
 * can read them. One combo box, with its label and layout panel, is moved between the three
 * priority tab panels. Each time a tab is shown, its choice list is rebuilt without the protocols
 * already picked on earlier tabs. When the tab changes, the combo's value is first saved into the
 * slot of the tab being left (prevTab), and only then is the new tab loaded.
 */
package OblaLia;
import com.candle.StringComboBoxModel;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class jconfig_agent extends javax.swing.JDialog implements Constants
{

/**
 * The ACMS_ values are the protocol fields as last read from the text fields. initProtocols copies
 * them back into the fields, and the get...Vals methods overwrite them with the trimmed field
 * text.
 */
public static String ACMS_port_number = "";
public static String ACMS_netname = "";
public static String ACMS_luname = "";
public static String ACMS_logmode = "";
public static String ACMS_ippipeportnumber = "";
public static String ACMS_ipspipeportnumber = "";
public static String ACMS_kdc_partitionname = "";
/**
 * The TX_Q lists are built by JButtonAdd_mouseReleased. Each non-empty entry is followed by a
 * semicolon, and JButtonReset_mouseReleased empties all three lists.
 */
public static String TX_QName = "";
public static String TX_QConfigFile = "";
public static String TX_QLMIdentifier = "";
/**
 * thisAgent is passed to forGenericHostname and compared with "cq" ignoring case, so it must be
 * non-null before the NoCMS box is cleared.
 */
public static String thisAgent;
public Frame config_cms_parent;

/**
 * Each slot holds the protocol saved for one priority tab. "" means nothing has been saved yet,
 * while "None" means the user chose no protocol at that priority, which also blocks the slots
 * after it.
 */
public static String CMS_protocol1 = "";
public static String CMS_protocol2 = "";
public static String CMS_protocol3 = "";
/**
 * The protocol choice lists for tabs 1 and 2 are built in this order, leaving out the protocols
 * already used by the higher priorities.
 */
public static String allProto[]    = {"TCP/IP", "SNA", "IP.PIPE", "IP.SPIPE"};
/**
 * enableAll(false) records here whether the third tab was enabled. enableAll(true) then gives that
 * tab back its old state instead of always enabling it.
 */
public static boolean isTab3Enabled = false;
/**
 * getTCPVals sets this to false after it has shown its own port error dialog. Nothing in this
 * class sets it back to true.
 */
public static boolean shoEmptyFieldErrorMsg = true;
/**
 * prevTab is the index of the priority tab whose combo selection is still unsaved.
 * JTabbedPane2_stateChanged writes that selection into CMS_protocol1, 2 or 3 before it loads the
 * new tab.
 */
public static int prevTab = 0;
/**
 * When true, clearing the NoCMS box re-enables only the first priority tab and keeps tabs 1 and 2
 * disabled.
 */
public static boolean thruFW1 = false;
JLabel          JLabel25 = new JLabel();
JLabel          JLabel26 = new JLabel();
JTextField      JInterval = new JTextField();
JTextField      JNetwork = new JTextField();
JLabel          JLabel28 = new JLabel();
JTextField      JNetmask = new JTextField();
JCheckBox       JCheckAuto = new JCheckBox();
/**
 * This choices model is cleared and refilled on every tab visit. After it is refilled, the combo's
 * selection is set with setSelectedItem.
 */
StringComboBoxModel protoChoicesModel = new StringComboBoxModel();
    JTextField JQName = new JTextField();
    JTextField JQConfigFile = new JTextField();
    JTextField JQLMIdentifier = new JTextField();
    JTabbedPane JTabbedPane1 = new JTabbedPane();
    JTextField JMirror = new JTextField();
    JButton JButton_Proto = new JButton();
    JCheckBox JCheckBox_SecCMS = new JCheckBox();
    JCheckBox JCheckBox_PrimNet = new JCheckBox();
    JTabbedPane JTabbedPane2 = new JTabbedPane();
    JPanel JPanel_Priority1 = new JPanel();
    JPanel JPanel_Layout = new JPanel();
    JPanel JPanel_TCPIP = new JPanel();
    JTextField JPortnumber = new JTextField();
    JPanel JPanell_SNA = new JPanel();
    JTextField JLUName = new JTextField();
    JTextField JNetname = new JTextField();
    JTextField JLogmode = new JTextField();
    JPanel JPanel_IPPipe = new JPanel();
    JPanel JPanel_IPSPipe = new JPanel();
    JTextField J_ippipeportnumber = new JTextField();
    JTextField J_partitionname = new JTextField();
    JTextField J_ipspipeportnumber = new JTextField();
    JCheckBox JCheckBoxAddress = new JCheckBox();
    /**
     * One combo serves all three priority tabs. Each tab loader adds it to its own panel, and
     * since a Swing component has only one parent, adding it there takes it out of the previous
     * panel.
     */
    JComboBox JComboBox_Priority = new JComboBox();
    JLabel JLabel7a = new JLabel();
    JPanel JPanel_Priority2 = new JPanel();
    JPanel JPanel_Priority3 = new JPanel();
    JLabel JLabel3 = new JLabel();
    JTextField JHostName = new JTextField();
    JCheckBox JCheckBox_NoCMS = new JCheckBox();
    JCheckBox JCheckBox_GenericName = new JCheckBox();

	
/**
 * The interval, network and netmask fields and their labels are enabled together, following the
 * state of the auto checkbox.
 */
void JCheckAuto_mouseReleased(MouseEvent event)
	{
    if ( JCheckAuto.isSelected() )
    	{
    	JInterval.setEnabled(true);
      JNetwork.setEnabled(true);
      JNetmask.setEnabled(true);
      JLabel25.setEnabled(true);
      JLabel26.setEnabled(true);
      JLabel28.setEnabled(true);
    	}
    else
    	{
    	JInterval.setEnabled(false);
      JNetwork.setEnabled(false);
      JNetmask.setEnabled(false);
      JLabel25.setEnabled(false);
      JLabel26.setEnabled(false);
      JLabel28.setEnabled(false);
    	}
    repaint();
	}
	
	
void JOKButton_mouseReleased(MouseEvent event)
	{
	} 


void JBackButton_mouseReleased(MouseEvent event)
	{
	} 


/**
 * Sends each item event to a handler chosen by comparing the event source with each control.
 */
class SymItem implements java.awt.event.ItemListener
	{
	public void itemStateChanged(java.awt.event.ItemEvent event)
		{
		Object object = event.getSource();
		if (object == JCheckBox_NoCMS)
		    JCheckBox_NoCMS_itemStateChanged(event);
		else if (object == JComboBox_Priority)
		    JComboBox_Priority_itemStateChanged(event);
		else if (object == JCheckBoxAddress)
			JCheckBoxAddress_itemStateChanged(event);
		else if (object == JCheckBox_PrimNet)
				JCheckBox_PrimNet_itemStateChanged(event);
		else if (object == JCheckBox_GenericName)
			{
			// The generic-name handler runs only for agents that forGenericHostname accepts. For
			// other agents, toggling that box does nothing here.
			if ( forGenericHostname(thisAgent) )
  			JCheckBox_GenericName_itemStateChanged(event);
  		}	
		else if (object == JCheckBox_SecCMS)
				JCheckBox_SecCMS_itemStateChanged(event);
		}
	}


    /**
     * Each field is checked on its own, so one click can add to some lists and not others. For
     * example, adding "Q1" and then "Q2" as names makes TX_QName "Q1;Q2;". The input fields are
     * cleared afterwards either way.
     */
    void JButtonAdd_mouseReleased(final MouseEvent event) {
        final String rawQName = JQName.getText();

        if (rawQName.length() > 0) {
            TX_QName += rawQName + ";";
        }

        final String rawQConfigFile = JQConfigFile.getText();

        if (rawQConfigFile.length() > 0) {
            TX_QConfigFile += rawQConfigFile + ";";
        }

        final String rawQLMIdentifier = JQLMIdentifier.getText();

        if (rawQLMIdentifier.length() > 0) {
            TX_QLMIdentifier += rawQLMIdentifier + ";";
        }

        JQName.setText("");
        JQConfigFile.setText("");
        JQLMIdentifier.setText("");
    }


void JButtonReset_mouseReleased(MouseEvent event)
	{
	TX_QName = "";
	TX_QConfigFile = "";
	TX_QLMIdentifier = "";

	JQName.setText("");
	JQConfigFile.setText("");
	JQLMIdentifier.setText("");
	}
	
	
/**
 * The secondary protocol dialog opens only when NoCMS is off, the secondary CMS box is both
 * enabled and checked, and JMirror holds non-blank text. A blank mirror name shows an error but
 * leaves the button enabled, and every other case disables the button.
 */
void JButton_Proto_mouseReleased(MouseEvent event)
	{
	JAgentSecProto secProto;
	String txMirror = null;
	String Serror = "Error";
	String SaddErr = "You must enter a name for the CMS.";
	
	if (JCheckBox_NoCMS.isSelected() )
		{
		JButton_Proto.setEnabled(false);
		return;
		}
			
	if ( JCheckBox_SecCMS.isEnabled() )
	    {
	    if (JCheckBox_SecCMS.isSelected() )
	        {
	        txMirror = "";
	        if (JMirror.getText().trim().length() > 0)	
	            {
	   	        JButton_Proto.setEnabled(true);
	 	        secProto = new JAgentSecProto(config_cms_parent);
	 	        secProto.setVisible(true);
	 	        return;
                }
		    else
                {
                JOptionPane.showMessageDialog(null, SaddErr, "Click OK", JOptionPane.ERROR_MESSAGE);
                JButton_Proto.setEnabled(true);		        
                return;
                }
	        }
		}

	JButton_Proto.setEnabled(false);	    
	return;
	}
	
	
void JCheckBox_NoCMS_itemStateChanged(java.awt.event.ItemEvent event)
	{
	if (JCheckBox_NoCMS.isSelected() )
		JCheckBox_NoCMS_itemStateChanged_Interaction1(event);
	else
		JCheckBox_NoCMS_itemStateChanged_Interaction2(event);
	} 


void JCheckBox_NoCMS_itemStateChanged_Interaction1(java.awt.event.ItemEvent event)
	{
	enableAll(false);
	}


/**
 * enableAll(true) turns everything back on, including the secondary CMS controls. The steps after
 * it turn off again each group whose checkbox is not checked, but leave the checkbox itself
 * usable.
 */
void JCheckBox_NoCMS_itemStateChanged_Interaction2(java.awt.event.ItemEvent event)
	{
	enableAll(true);
	if (thruFW1)
		{
		JTabbedPane2.setEnabledAt(1, false);
		JTabbedPane2.setEnabledAt(2, false);		
		}
	
	if ( !JCheckBox_PrimNet.isSelected() )
	    {
	    enablePrimNet(false);
	    JCheckBox_PrimNet.setEnabled(true);
	    }
	
	if ( forGenericHostname(thisAgent) && !JCheckBox_GenericName.isSelected() )
        {
        enableGenericName(false);
		JCheckBox_GenericName.setEnabled(true);
		}
		
	if ( !JCheckBox_SecCMS.isSelected() )
        {
        enableSecCMS(false);
		// For the "cq" agent the secondary CMS box stays disabled.
		JCheckBox_SecCMS.setEnabled( !thisAgent.equalsIgnoreCase("cq") );
		}		
	}


/**
 * If the user picks the protocol already saved for a lower priority, the conflicting slots are
 * cleared. For example, with TCP/IP, SNA and IP.PIPE saved, choosing SNA on tab 0 empties slots 2
 * and 3 and disables the third tab. After that, the panel for the selected protocol is shown.
 */
void JComboBox_Priority_itemStateChanged(java.awt.event.ItemEvent event)
	{
	String selectedCB = (String) JComboBox_Priority.getSelectedItem();
	enableCards(true);
	
	if (JTabbedPane2.getSelectedIndex() == 0)	// Tab 1 is active.
		{
		if ( JComboBox_Priority.getSelectedItem().equals(CMS_protocol2) )
	        {
	        CMS_protocol2 = "";
	        CMS_protocol3 = "";
		    JTabbedPane2.setEnabledAt(2, false);
			}
		if ( JComboBox_Priority.getSelectedItem().equals(CMS_protocol3) )
	        {
	        CMS_protocol3 = "";
	        // Choosing slot 3's protocol on tab 0 clears only slot 3. The third tab stays usable
	        // as long as slot 2 holds a real protocol.
	        JTabbedPane2.setEnabledAt(2, !(CMS_protocol2.equals("")) && !(CMS_protocol2.equals("None")) );
			}
		}
	else if (JTabbedPane2.getSelectedIndex() == 1)	// Tab 2 is active.
		{
		if ( JComboBox_Priority.getSelectedItem().equals(CMS_protocol3) )
	        {
	        CMS_protocol3 = "";
		    }
	    // On the second tab, choosing "None" disables the third tab and drops its protocol.
	    JTabbedPane2.setEnabledAt(2, !JComboBox_Priority.getSelectedItem().equals("None"));
		if ( JComboBox_Priority.getSelectedItem().equals("None") )
	        CMS_protocol3 = "";
		}
					
	if (selectedCB.equals("TCP/IP"))
		JComboBox_Priority_changedToTCPIP(event);
	else if (selectedCB.equals("SNA"))
		JComboBox_Priority_changedToSNA(event);
	else if (selectedCB.equals("IP.PIPE"))
		JComboBox_Priority_changedToIPPIPE(event);
	else if (selectedCB.equals("IP.SPIPE"))
		JComboBox_Priority_changedToIPSPIPE(event);
	else
		JComboBox_Priority_changedToNone(event);
	}


/**
 * The TCP/IP panel is made visible and the other three panels are hidden; the SNA, IP.PIPE and
 * IP.SPIPE handlers below work the same way.
 */
void JComboBox_Priority_changedToTCPIP(java.awt.event.ItemEvent event)
	{
	try
		{
		JPanel_TCPIP.setVisible(true); 
		JPanell_SNA.setVisible(false);
		JPanel_IPPipe.setVisible(false);
		JPanel_IPSPipe.setVisible(false);
		}
	catch (Exception err)
		{
		}
	}


void JComboBox_Priority_changedToSNA(java.awt.event.ItemEvent event)
	{
	try
		{
		JPanell_SNA.setVisible(true); 
		JPanel_TCPIP.setVisible(false);
		JPanel_IPPipe.setVisible(false);
		JPanel_IPSPipe.setVisible(false);
		}
	catch (Exception err)
		{
		}
	}


void JComboBox_Priority_changedToIPPIPE(java.awt.event.ItemEvent event)
	{
	try
		{
		JPanel_IPPipe.setVisible(true);
		JPanel_TCPIP.setVisible(false);
		JPanell_SNA.setVisible(false);
		JPanel_IPSPipe.setVisible(false);
		}
	catch (Exception err)
		{
		}
	}


void JComboBox_Priority_changedToIPSPIPE(java.awt.event.ItemEvent event)
	{
	try
		{
		JPanel_IPPipe.setVisible(false); 
		JPanel_TCPIP.setVisible(false);
		JPanell_SNA.setVisible(false);
		JPanel_IPSPipe.setVisible(true);
		}
	catch (Exception err)
		{
		}
	}


/**
 * "None" disables the protocol panels through enableCards rather than hiding them, and no panel is
 * made visible.
 */
void JComboBox_Priority_changedToNone(java.awt.event.ItemEvent event)
	{
	enableCards(false);
	}


void JCheckBoxAddress_itemStateChanged(java.awt.event.ItemEvent event)
	{
	if ( JCheckBoxAddress.isSelected() )
		JCheckBoxAddress_itemStateChanged_Interaction1(event);
	else
		JCheckBoxAddress_itemStateChanged_Interaction2(event);
	} 


/**
 * The partition name field can be edited only while the address box is checked.
 */
void JCheckBoxAddress_itemStateChanged_Interaction1(java.awt.event.ItemEvent event)
	{
	try
		{
		J_partitionname.setEnabled(true);
		J_partitionname.setBackground(java.awt.Color.white);
		}
	catch (Exception err)
		{
		}
	}


void JCheckBoxAddress_itemStateChanged_Interaction2(java.awt.event.ItemEvent event)
	{
	try
		{
		// The partition name text is cleared here, so later reads of this field get "" instead of
		// a stale name.
		J_partitionname.setText("");
		J_partitionname.setEnabled(false);
		J_partitionname.setBackground(java.awt.Color.lightGray);
		}
	catch (Exception err)
		{
		}
	}
		
	
/**
 * Sends change events from the two tabbed panes to their handlers.
 */
class SymChange implements javax.swing.event.ChangeListener
	{
	public void stateChanged(javax.swing.event.ChangeEvent event)
		{
		Object object = event.getSource();
		if (object == JTabbedPane2)
		    JTabbedPane2_stateChanged(event);
		else if (object == JTabbedPane1)
		    JTabbedPane1_stateChanged(event);
		}
	}


/**
 *  Handles switching between the primary, secondary and third
 *  protocol tabs.
 */
void JTabbedPane2_stateChanged(javax.swing.event.ChangeEvent event)
	{ 
	int i=0, selectedTab;
	
	// The order matters here. The selection that belongs to prevTab is saved before the new tab's
	// loader refills the shared combo. For example, picking IP.PIPE on tab 0 and then clicking tab
	// 1 stores CMS_protocol1 = "IP.PIPE", and tab 1's list then leaves it out.
	updProtoTabs();
	if (prevTab == 0)
		CMS_protocol1 = (String) JComboBox_Priority.getSelectedItem();
	else if (prevTab == 1)
		CMS_protocol2 = (String) JComboBox_Priority.getSelectedItem();
	else if (prevTab == 2)
		CMS_protocol3 = (String) JComboBox_Priority.getSelectedItem();
		
	selectedTab = JTabbedPane2.getSelectedIndex();
	if (selectedTab == 0)
		JTabbedPane2_changedToTab0(event);
	if (selectedTab == 1)
		JTabbedPane2_changedToTab1(event);
	if (selectedTab == 2)
		JTabbedPane2_changedToTab2(event);
	}


void JTabbedPane2_changedToTab0(javax.swing.event.ChangeEvent event)
	{
	initProtocols();
	}


void JTabbedPane2_changedToTab1(javax.swing.event.ChangeEvent event)
	{
	String Serror = "Error";
	String LongS = "You must fill in all of the fields in the";
	String LongS2 = "selected protocol panel under tab \"Protocol 1\"";
	int i=0, j=0;
	
	// A priority-2 tab cannot be used until priority 1 is saved. Selecting index 0 fires
	// stateChanged again, which reloads tab 0, and prevTab keeps its old value.
	if ( CMS_protocol1.length() == 0)
		{
		JOptionPane.showMessageDialog( null, 
		                               LongS + "\n" + LongS2, 
		                               "Click OK", 
		                               JOptionPane.ERROR_MESSAGE );
		JTabbedPane2.setSelectedIndex(0);
		}
	else
		{
		// The list is every protocol except priority 1's, followed by "None".
		protoChoicesModel.clear();
		for(i=0 ; i < allProto.length; i++)
			if (!allProto[i].equals(CMS_protocol1) )
				protoChoicesModel.addElement(allProto[i]);
		protoChoicesModel.addElement("None");
			
		// The saved priority-2 protocol is restored only if it is still offered. Otherwise the
		// combo falls back to "None".
		if (CMS_protocol2.length() > 0)
			{
			if ( protoChoicesModel.contains(CMS_protocol2) )
				JComboBox_Priority.setSelectedItem(CMS_protocol2);
			else
				JComboBox_Priority.setSelectedItem("None");	
			}
		else
			JComboBox_Priority.setSelectedItem("None");	
		JPanel_Priority2.add(JPanel_Layout);
		JPanel_Priority2.add(JLabel7a);
		JPanel_Priority2.add(JComboBox_Priority);
		
		// While slot 2 is not "None", the third tab's enabled state follows the current combo
		// value.
		if ( !(CMS_protocol2.equals("None")) || (CMS_protocol2.equals("")) )
		    JTabbedPane2.setEnabledAt(2, !JComboBox_Priority.getSelectedItem().equals("None"));
		// Choosing "None" at priority 2 marks both remaining slots as "None", so nothing can be
		// set at priority 3.
		if ( JComboBox_Priority.getSelectedItem().equals("None") )
	        {
	        CMS_protocol2 = "None";
	        CMS_protocol3 = "None";
		    }
		// prevTab moves only when the tab loaded without an error. This lets the next tab change
		// save the combo into slot 2.
		prevTab = 1;
		}
	}
	
	
void JTabbedPane2_changedToTab2(javax.swing.event.ChangeEvent event)
	{
	String Serror = "Error";
	String LongS = "You must fill in all of the fields in the";
	String LongS2 = "selected protocol panel under tab \"Protocol 2\"";
	int i=0;
	
	// If slot 2 is empty, the user is sent back to tab 1, in the same way tab 1 sends the user
	// back to tab 0.
	if ( CMS_protocol2.length() == 0)
		{
		JOptionPane.showMessageDialog( null, 
		                               LongS + "\n" + LongS2, 
		                               "Click OK", 
		                               JOptionPane.ERROR_MESSAGE );
		JTabbedPane2.setSelectedIndex(1);
		}
	else
		{
		// The list leaves out both higher-priority protocols. For example, with TCP/IP and SNA
		// saved, it offers IP.PIPE, IP.SPIPE and None.
		protoChoicesModel.clear();
		for(i=0 ; i < allProto.length; i++)
			if ( !(allProto[i].equals(CMS_protocol1)) && !(allProto[i].equals(CMS_protocol2)) )
				protoChoicesModel.addElement(allProto[i]);
		protoChoicesModel.addElement("None");

		// If slot 2 is "None", slot 3 is forced to "None" as well, so the combo shows "None".
		if ( CMS_protocol2.equals("None") )
			CMS_protocol3 = "None";
			
		if (CMS_protocol3.length() > 0)
			{
			if ( protoChoicesModel.contains(CMS_protocol3) )
				JComboBox_Priority.setSelectedItem(CMS_protocol3);
			else
			    {
				JComboBox_Priority.setSelectedItem("None");
				}
			}
		else
			JComboBox_Priority.setSelectedItem("None");		
	
		JPanel_Priority3.add(JPanel_Layout);
		JPanel_Priority3.add(JLabel7a);
		JPanel_Priority3.add(JComboBox_Priority);
        prevTab = 2;
        }
	}

   
/**
 * Enables or disables all controls of a CMS group.
 */
void enableAll(boolean enabled)
	{
        java.awt.Color color    = null;
        java.awt.Color bgColor  = null;

        // Enabling uses black text on a white background, while disabling uses grey text on light
        // grey.
        if (enabled)
        {
            color = java.awt.Color.black;
            bgColor = java.awt.Color.white;
            // enable priority tabbed panels
            JTabbedPane2.setEnabledAt(0, enabled);
            JTabbedPane2.setEnabledAt(1, enabled);
            if ( isTab3Enabled )
                JTabbedPane2.setEnabledAt(2, enabled);
            else
                JTabbedPane2.setEnabledAt(2, false);
        }
        else
        {
            color = new java.awt.Color(153,153,153);
            bgColor = java.awt.Color.lightGray;
            // The third tab's state must be saved before the loop below disables it, or
            // enableAll(true) would lose it.
            isTab3Enabled = JTabbedPane2.isEnabledAt(2);
            // disable priority tabbed panels
            JTabbedPane2.setEnabledAt(0, enabled);
            JTabbedPane2.setEnabledAt(1, enabled);
            JTabbedPane2.setEnabledAt(2, enabled);     
        }
            
        // Enable Hostname Controls
        JLabel3.setForeground(color);
        JHostName.setEnabled(enabled);
        JHostName.setBackground(bgColor);

        
        // Enable Network Controls
        JLabel7a.setForeground(color);
        JComboBox_Priority.setEnabled(enabled);
        JComboBox_Priority.setForeground(color);
        enableCards(enabled);       
        enableSecCMS(enabled);
        repaint();	
        }


void initProtocols()
	{  	
	// Null slots become "" so the length and equals calls below cannot throw.
	if (CMS_protocol1 == null) CMS_protocol1 = "";
	if (CMS_protocol2 == null) CMS_protocol2 = "";
	if (CMS_protocol3 == null) CMS_protocol3 = "";

	// Tab 0 offers all four protocols and no "None", so priority 1 always has a real protocol. If
	// nothing has been saved yet, the combo defaults to TCP/IP.
	protoChoicesModel.clear();
	protoChoicesModel.addElement("TCP/IP");
	protoChoicesModel.addElement("SNA");
	protoChoicesModel.addElement("IP.PIPE");
	protoChoicesModel.addElement("IP.SPIPE");
	if (CMS_protocol1.length() > 0)
		JComboBox_Priority.setSelectedItem(CMS_protocol1);
	else
		JComboBox_Priority.setSelectedItem("TCP/IP");
	JPortnumber.setText(ACMS_port_number);
	JNetname.setText(ACMS_netname);
	JLUName.setText(ACMS_luname);
	JLogmode.setText(ACMS_logmode);
	if (ACMS_kdc_partitionname == null) ACMS_kdc_partitionname = "";
	// The address box is checked exactly when a partition name is saved. Its item handler then
	// sets whether the partition field can be edited.
	if (ACMS_kdc_partitionname.length() > 0)
		JCheckBoxAddress.setSelected(true);
	else
		JCheckBoxAddress.setSelected(false);
	J_ippipeportnumber.setText(ACMS_ippipeportnumber);
	J_partitionname.setText(ACMS_kdc_partitionname);
	J_ipspipeportnumber.setText(ACMS_ipspipeportnumber);
	// The shared combo and its label are moved back onto the first tab's panel.
	JPanel_Priority1.add(JPanel_Layout);
	JPanel_Priority1.add(JLabel7a);
	JPanel_Priority1.add(JComboBox_Priority);
	// The third tab can be used only when slot 2 holds a real protocol, meaning it is neither ""
	// nor "None".
	JTabbedPane2.setEnabledAt(2, ( ( (CMS_protocol2 != null) && CMS_protocol2.length() > 0) && !CMS_protocol2.equals("None")));
	prevTab = 0;
	}
	
	
/**
 * Returns the selected protocol name only if that protocol's fields pass its get...Vals check,
 * which also saves the fields into the static values. "None" is returned as it is, and everything
 * else returns "". For example, TCP/IP with an empty port field gives "".
 */
String getProto()
	{	
    String bl = "";
    String selectedCB = "";
		
    selectedCB = (String) JComboBox_Priority.getSelectedItem();
    if (selectedCB.equals("TCP/IP") )
        {
        if (getTCPVals() )
            return selectedCB;
        else
            return bl;
        }
    else if (selectedCB.equals("SNA") )
        {
		if (getSNAVals() )
            return selectedCB;
        else
            return bl;
        }
        
    else if (selectedCB.equals("IP.PIPE") )
        {
		if (getIPPipeVals() )
            return selectedCB;
        else
            return bl;
        }
        
    else if (selectedCB.equals("IP.SPIPE") )
        {
		if (getIPSPipeVals() )
            return selectedCB;
        else
            return bl;
        }
    if (selectedCB.equals("None") )
        return selectedCB;
    
	return bl;
	}


// Reads the control values for the given network protocol.
void getVals(String proto)
	{
	if (proto.equals("TCP/IP") ) getTCPVals();
	if (proto.equals("SNA") ) getSNAVals();
	if (proto.equals("IP.PIPE") ) getIPPipeVals();
	if (proto.equals("IP.SPIPE") ) getIPSPipeVals();
	}
	
	
boolean getTCPVals()
	{		
	// The trimmed port text is stored even if it later fails the check.
	ACMS_port_number = JPortnumber.getText();
	ACMS_port_number = ACMS_port_number.trim();
    String EditOPort_number = Utilities.editPortSpec(ACMS_port_number, false);
    String msg = "You can specify a port number and or one or more pools of port numbers.\n" +
        "\nThe format for specifying a range of port numbers is #-# with no embedded blanks." +
        "\n\nPort pool ranges cannot exceed 1024.  For example, 5000-7000 is invalid." +
        "\n\nChoose port numbers greater than 4096 when specifying pool ranges." +
        "\n\nFinally, when specifying an AGENT port pool, remember to specify the same pool for the CMS.";		
    // A result from Utilities.editPortSpec that starts with "ERROR" is shown as the error text.
    // Choosing "Details", the option at index 1, also shows the format help.
    if (EditOPort_number.startsWith("ERROR"))
		{
		Object choices[] = {"OK", "Details"};
		int Button_Pressed = JOptionPane.showOptionDialog( null, 
		                                                   EditOPort_number, 
		                                                   "Port Number Error",
                       		                               JOptionPane.YES_NO_OPTION,
		                                                   JOptionPane.ERROR_MESSAGE,
		                                                   null,
		                                                   choices,
		                                                   choices[0] );
        if (  Button_Pressed == 1 )
            JOptionPane.showMessageDialog( null,
                                           msg,
                                           "Port and Port Pool Details",
            		                       JOptionPane.INFORMATION_MESSAGE );
		shoEmptyFieldErrorMsg = false;
		return false;
		}
	else if (ACMS_port_number.length() > 0)
        return true;
    else
        return false;
    }
	
	
/**
 * All three SNA values are trimmed and stored, even when one of them is empty. The method returns
 * true only if all three are non-empty.
 */
boolean getSNAVals()
	{
	ACMS_netname = JNetname.getText();
	ACMS_netname = ACMS_netname.trim();
	ACMS_luname = JLUName.getText();
	ACMS_luname = ACMS_luname.trim();
	ACMS_logmode = JLogmode.getText();
	ACMS_logmode = ACMS_logmode.trim();

	if ( ACMS_netname.length() > 0 && ACMS_luname.length() > 0 && ACMS_logmode.length() > 0)
		return true;
	else
		return false;
	}
}
