/*
 * Mouse listener for the clear button of the jclone_agents dialog. It unchecks every product box
 * of every OS, marks each OS as unchecked and resets the static disk-space total and its label to
 * zero. It also disables the clone button and empties the package list.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JcloneAgentsClearButtonListener
  extends MouseAdapter
{
  private final jclone_agents agents;

  JcloneAgentsClearButtonListener(jclone_agents agents) {
    this.agents = agents;
  }
  
  public void mouseReleased(MouseEvent event)
  {
    int i = 0;
    int j = 0;
    
    // clear the product selection for all OSes
    for (int k = 0; k < this.agents.OSList.length; k++) {
      this.agents.wasChecked[k] = Boolean.valueOf(false);
      for (j = 0; j < this.agents.JCheckBoxProd[k].length; j++)
        this.agents.JCheckBoxProd[k][j].setSelected(false);
    }
    jclone_agents.diskSpaceReq = 0.0D;
    this.agents.jDiskReq.setText("0 KB");
    this.agents.jDiskReq.setForeground(jclone_agents.fgColor);
    this.agents.jDiskReq.repaint();
    // With no product selected there is nothing to clone.
    this.agents.getJButtonClone().setEnabled(false);
    this.agents.pkgsToClone.removeAllElements();
  }
}
