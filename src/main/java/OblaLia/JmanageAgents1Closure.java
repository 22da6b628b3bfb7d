package OblaLia;

  class JmanageAgents1Closure extends java.awt.event.MouseAdapter {
            	
  			    private jmanage_agents1 adaptee;
		 
			    JmanageAgents1Closure(jmanage_agents1 adaptee) 
		 	    {
		      		this.adaptee = adaptee;	
				}
		 
		 		public void mousePressed(java.awt.event.MouseEvent event) 
		 		{
		     		adaptee.doUpdate=false;
		     		adaptee.setSelectedMenu();
			 	}
  }
