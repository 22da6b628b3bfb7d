/*
 * Swaps the main frame for the manage window that main built before showing anything; hovering
 * shows the manage description in place of the install one.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// MANAGE AGENT BUTTON TRIGGER
//
class JFrame1ManageButtonListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1ManageButtonListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {

    // When manage button is triggered...
    //
    JFrame1.CIC.setVisible(false);
    jmanage_agents1.manage_agents1.setVisible(true);

  }

  public void mouseEntered(MouseEvent event) {
    adaptee.getJInstallTextPanel().setVisible(false);
    adaptee.getJManageTextPanel().setVisible(true);
    adaptee.getJInstallPanel().repaint();
  }

}
