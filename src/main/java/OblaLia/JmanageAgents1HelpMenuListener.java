/*
 * When the help menu is pressed, shows a help box that names an installation guide chosen from the
 * JFrame1 install flags.
 */
package OblaLia;

 class JmanageAgents1HelpMenuListener extends java.awt.event.MouseAdapter {
 	private jmanage_agents1 adaptee;
			 
			 JmanageAgents1HelpMenuListener(jmanage_agents1 adaptee) 
			 {
			      this.adaptee = adaptee;
			 }
			 
			public void mousePressed(java.awt.event.MouseEvent event) 
			{            
				 JErrorBox ebox = null;
				 // RomaInstall is tested first, so it wins when both flags are set. With neither
				 // flag set, the general guide is named.
				 if(JFrame1.RomaInstall)
				 	ebox = new JErrorBox(JFrame1.CIC,"Help","Please refer to document RO54-6045 : Installation Guide","for Roma BSP and Application Manager for UNIX.",true);
				 else 
				 	if(JFrame1.MQInstall)
				 		ebox = new JErrorBox(JFrame1.CIC,"Help","Please refer to document MF54-6110 : Installation Guide","for MQSecure.",true);
				 	else
				 		ebox = new JErrorBox(JFrame1.CIC,"Help","Please refer to document :","IBM Tivoli Monitoring 6.1.0 Installation and Set Up Guide",true);
				 ebox.setVisible(true);
				 // Called once setVisible returns, releasing the box.
				 ebox.dispose();
			}
}
