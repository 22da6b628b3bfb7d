package OblaLia;

 class JmanageAgents1Closure25 extends java.awt.event.WindowAdapter {
	 
			 private jmanage_agents1 adaptee;
			 
			 JmanageAgents1Closure25(jmanage_agents1 adaptee) 
			 {
			      this.adaptee = adaptee;
			 }
			 
			 public void windowClosing(java.awt.event.WindowEvent event)
			 {
					    System.exit (0);
			 }
 }
