/*
 * Table mouse listener. Every release sets doUpdate, and a right-button release also opens the
 * window's popup menu at the pointer.
 */
package OblaLia;

import java.awt.event.InputEvent;

 class JmanageAgents1TableMouseListener extends java.awt.event.MouseAdapter {
 	
	private jmanage_agents1 adaptee;
		 
		 JmanageAgents1TableMouseListener(jmanage_agents1 adaptee) 
		 {
		    this.adaptee = adaptee;
		 }
		 
		public void mouseReleased(java.awt.event.MouseEvent event) 
		{

		     int modifiers = event.getModifiers();
		     adaptee.doUpdate = true;
		     // Right mouse button opens the context menu
		     if ((modifiers & InputEvent.BUTTON3_MASK) != 0)
		     {
		     	// The popup items are set before show, which places the menu at the event's
		     	// coordinates within the table.
		     	adaptee.setPopupActionItems();
		          adaptee.getJPopupMenu().show(adaptee.getJTable1(),event.getX(),event.getY());
   			}
		}
}
