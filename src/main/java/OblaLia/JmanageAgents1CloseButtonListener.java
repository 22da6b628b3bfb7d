/*
 * On release, stops the window's UG and sets it to null. If JFrame1.ManageOnly is false, it hides
 * manage_agents1 and shows JFrame1.CIC; otherwise it exits the program.
 */
package OblaLia;

 class JmanageAgents1CloseButtonListener extends java.awt.event.MouseAdapter {
 	private jmanage_agents1 adaptee;
			 
			 JmanageAgents1CloseButtonListener(jmanage_agents1 adaptee) 
			 {
			      this.adaptee = adaptee;
			 }
			 
			public void mouseReleased(java.awt.event.MouseEvent event) 
			{
			             	
			     adaptee.UG.stop();
			     adaptee.UG = null;
			     if( !JFrame1.ManageOnly )
			     {
			         jmanage_agents1.manage_agents1.setVisible(false);
			     	JFrame1.CIC.setVisible(true);
			     }
			     else
			     	System.exit (0);
			}
      
}
