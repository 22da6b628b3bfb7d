package OblaLia;

import java.awt.event.MouseEvent;

/** 
 * <code>JAgentSecProtoClosure4</code> listens for the Cancel button
 * of the JAgentSecProto dialog.
 */
class JAgentSecProtoClosure4 extends java.awt.event.MouseAdapter {
	private final JAgentSecProto owner;
	JAgentSecProtoClosure4(JAgentSecProto owner) {
	    this.owner = owner;
	}
	
	public void mouseReleased (MouseEvent e) { owner.dispose(); }
}
