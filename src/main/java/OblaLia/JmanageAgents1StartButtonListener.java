/*
 * Start-button listener. On release it calls setSelectedIcons("START"), then doStartService, then
 * sets doUpdate.
 */
package OblaLia;

  class JmanageAgents1StartButtonListener extends java.awt.event.MouseAdapter {
  			    private jmanage_agents1 adaptee;
			     		 
			     JmanageAgents1StartButtonListener(jmanage_agents1 adaptee) 
			 	    {
			      		this.adaptee = adaptee;
			 	    }
					     
			     public void mouseReleased(java.awt.event.MouseEvent event) 
			     {
			          // A false result skips both the start and the doUpdate change.
			          if( !adaptee.setSelectedIcons("START") ) return;
			          adaptee.doStartService();	
			          adaptee.doUpdate = true;
			     }
 }
