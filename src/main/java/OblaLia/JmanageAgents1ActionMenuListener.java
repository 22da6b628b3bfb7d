/*
 * Mouse listener for the action menu of a jmanage_agents1 window: each press clears doUpdate, then
 * calls setSelectedMenu on that window.
 */
package OblaLia;

  class JmanageAgents1ActionMenuListener extends java.awt.event.MouseAdapter {
            	
  			    private jmanage_agents1 adaptee;
		 
			    JmanageAgents1ActionMenuListener(jmanage_agents1 adaptee) 
		 	    {
		      		this.adaptee = adaptee;	
				}
		 
		 		public void mousePressed(java.awt.event.MouseEvent event) 
		 		{
		     		adaptee.doUpdate=false;
		     		adaptee.setSelectedMenu();
			 	}
  }
