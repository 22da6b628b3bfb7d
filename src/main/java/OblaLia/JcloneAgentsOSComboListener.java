/*
 * Mouse listener for the OS combo box of jclone_agents. It swaps the text pane in the second
 * scroll pane's viewport for the pane of the OS now selected.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JcloneAgentsOSComboListener
  extends MouseAdapter
{
  private final jclone_agents agents;

  JcloneAgentsOSComboListener(jclone_agents agents) {
    this.agents = agents;
  }
  
  public void mouseReleased(MouseEvent event)
  {
    // The old pane must be removed by the old index, before CurrentOSNum changes.
    this.agents.getJScrollPane2().getViewport().remove(this.agents.JTextPane2[this.agents.CurrentOSNum]);
    
    this.agents.CurrentOSDesc = ((String)this.agents.getStringComboBoxModel1().getSelectedItem());
    // look up the index of the newly selected OS
    for (int j = 0; j < this.agents.OSList.length; j++) {
      if (this.agents.OSList[j].equals(this.agents.CurrentOSDesc)) {
        // If no OSList entry equals the selected text, CurrentOSNum keeps its old value and the
        // old pane is put back.
        this.agents.CurrentOSNum = j;
        break;
      }
    }
    this.agents.getJScrollPane2().getViewport().add(this.agents.JTextPane2[this.agents.CurrentOSNum]);
  }
}
