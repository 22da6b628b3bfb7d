/*
 * Saves the JAgentSecProto dialog when its Save button is released. With the first protocol tab
 * selected, an empty getProto result shows a JErrorBox and returns with the dialog still open.
 * Otherwise it calls getVals for the four protocol names, stores the priority combo choice in the
 * CMS_protocol field of the selected tab, calls getProtoForDB and closes the dialog.
 */
package OblaLia;

/**
 * <code>JAgentSecProtoSaveButtonListener</code> listens for the Save button
 * of the JAgentSecProto dialog.
 */
class JAgentSecProtoSaveButtonListener extends java.awt.event.MouseAdapter 
{
	private final JAgentSecProto owner;

	JAgentSecProtoSaveButtonListener(JAgentSecProto owner) {
	    this.owner = owner;
	}
		
      public void mouseReleased (java.awt.event.MouseEvent e)
		{ 
	    String theTitle = null,theMessage = null,theHint = null;
	    int lowPri = 0,highPri = 0;

	    if (owner.getJTabbedPane2().getSelectedIndex() == 0)
		{
				JAgentSecProto.CMS_protocol1 = owner.getProto();
				if (JAgentSecProto.CMS_protocol1.length() == 0) { // Nothing was entered for the selected protocol
					theTitle = "Error";
					theMessage = "You must fill in all of the fields in the selected protocol";
					theHint = "panel under tab \"Protocol 1,\" or press \"OK\" then \"Cancel\"";
					new JErrorBox(JFrame1.CIC, theTitle, theMessage, theHint, true).setVisible(true);
					return;
				}
	    }
	    owner.getVals ("TCP/IP");
	    owner.getVals ("SNA");
	    owner.getVals ("IP.PIPE");
	    owner.getVals ("IP.SPIPE");
		
	    int selTabIndex = owner.getJTabbedPane2().getSelectedIndex();
	    // Tabs 0 to 2 map to CMS_protocol1 to CMS_protocol3 and any other index stores nothing; on
	    // tab 0 this replaces the getProto value checked above.
	    if (selTabIndex == 0) 	JAgentSecProto.CMS_protocol1 = (String) owner.getJComboBox_Priority().getSelectedItem();
	    else if (selTabIndex == 1) JAgentSecProto.CMS_protocol2 = (String) owner.getJComboBox_Priority().getSelectedItem();
	    else if (selTabIndex == 2) JAgentSecProto.CMS_protocol3 = (String) owner.getJComboBox_Priority().getSelectedItem();

	    owner.getProtoForDB();
	    owner.dispose();		
		}

}
