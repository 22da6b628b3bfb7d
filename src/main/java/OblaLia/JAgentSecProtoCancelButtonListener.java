package OblaLia;

import java.awt.event.MouseEvent;

/** 
 * <code>JAgentSecProtoCancelButtonListener</code> listens for the Cancel button
 * of the JAgentSecProto dialog.
 */
class JAgentSecProtoCancelButtonListener extends java.awt.event.MouseAdapter {
	private final JAgentSecProto owner;
	JAgentSecProtoCancelButtonListener(JAgentSecProto owner) {
	    this.owner = owner;
	}
	
	public void mouseReleased (MouseEvent e) { owner.dispose(); }
}
