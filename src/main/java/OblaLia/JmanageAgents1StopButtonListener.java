/*
 * Stop-button listener. On release it calls setSelectedIcons("STOP"), then doStopService, then
 * sets doUpdate.
 */
package OblaLia;

  class JmanageAgents1StopButtonListener extends java.awt.event.MouseAdapter {
  			    private jmanage_agents1 adaptee;
		 
			     JmanageAgents1StopButtonListener(jmanage_agents1 adaptee) 
			    {
			      this.adaptee = adaptee;
			    }
		 
			 public void mouseReleased(java.awt.event.MouseEvent event) 
			 {
			      // A false result leaves the service and doUpdate untouched.
			      if( !adaptee.setSelectedIcons("STOP") ) return;
			      adaptee.doStopService();	
			      adaptee.doUpdate = true;
			  }
 }
