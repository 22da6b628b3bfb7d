/*
 * Exits the whole program whenever the window is closing, unlike the close button, which may
 * return to JFrame1.CIC.
 */
package OblaLia;

 class JmanageAgents1WindowCloseListener extends java.awt.event.WindowAdapter {
	 
			 private jmanage_agents1 adaptee;
			 
			 JmanageAgents1WindowCloseListener(jmanage_agents1 adaptee) 
			 {
			      this.adaptee = adaptee;
			 }
			 
			 public void windowClosing(java.awt.event.WindowEvent event)
			 {
					    System.exit (0);
			 }
 }
