/*
 * Mouse listener that checks every product box of the OS matching CurrentOSDesc and marks that OS
 * as checked. It then enables the clone button and recalculates the disk space.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JcloneAgentsSelectAllButtonListener
  extends MouseAdapter
{
  private final jclone_agents agents;

  JcloneAgentsSelectAllButtonListener(jclone_agents agents) {
    this.agents = agents;
  }
  
  public void mouseReleased(MouseEvent event)
  {
    int i = 0;
    int j = 0;
    
    // select every product of the current OS
    for (int k = 0; k < this.agents.OSList.length; k++) {
      if (this.agents.OSList[k].equals(this.agents.CurrentOSDesc)) {
        this.agents.wasChecked[k] = Boolean.valueOf(true);
        for (j = 0; j < this.agents.JCheckBoxProd[k].length; j++) {
          this.agents.JCheckBoxProd[k][j].setSelected(true);
        }
      }
    }
    // The clone button is enabled even when no OS matched or the OS has no product boxes.
    this.agents.getJButtonClone().setEnabled(true);
    this.agents.calcDiskSpace();
  }
}
