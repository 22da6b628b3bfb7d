/*
 * Opens the install window in install mode, or reports that no -dl path was given; hovering shows
 * the install description in place of the manage one.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// INSTALL AGENT BUTTON HOVER TRIGGER
//
class JFrame1InstallButtonListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1InstallButtonListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {
    if (JFrame1.CDPath != null) {
      // A window built for maintenance is dropped so that a fresh one is built with Maint false.
      // The main frame is hidden and the install window shown only while jinstall_agents.subSet is
      // null.
      if (JFrame1.Maint) {
        if (jinstall_agents.install_agents1 != null) {
          jinstall_agents.install_agents1 = null;
        }
      }
      JFrame1.Maint = false;
      if (jinstall_agents.install_agents1 == null) {
        jinstall_agents jinstall_agents6 = new jinstall_agents();
      }
      if (jinstall_agents.subSet == null) {
        JFrame1.CIC.setVisible(false);
        jinstall_agents.install_agents1.setVisible(true);
      }
    }
    else {
      JErrorBox p = new JErrorBox(JFrame1.CIC, "Invalid CD ROM Path",
                                  "Please restart application and",
                                  "specify a valid CD ROM location.", false);
      p.setVisible(true);
    }
  }

  public void mouseEntered(MouseEvent event) {
    adaptee.getJManageTextPanel().setVisible(false);
    adaptee.getJInstallTextPanel().setVisible(true);
    adaptee.getJInstallPanel().repaint();
  }

}
