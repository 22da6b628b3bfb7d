/*
 * Shows a JErrorBox naming the guide to read, chosen by the install flags, and clears the
 * description area while the pointer is over the Help button.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// HELP BUTTON TRIGGER
//
class JFrame1HelpButtonListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1HelpButtonListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {

    // When help button is triggered...
    //
    JErrorBox p = null;
    // RomaInstall is tested first, so it wins over MQInstall when main set both; with neither set,
    // the default guide is named.
    if (JFrame1.RomaInstall) {
      p = new JErrorBox(JFrame1.CIC, "Help", "Please refer to document RO54-6045 : Installation Guide", "for Roma BSP and Application Manager for UNIX.", true);
    }
    else if (JFrame1.MQInstall) {
      p = new JErrorBox(JFrame1.CIC, "Help", "Please refer to document MF54-6110 : Installation Guide", "for MQSecure.", true);
    }
    else {
      p = new JErrorBox(JFrame1.CIC, "Help", "Please refer to document :", "IBM Tivoli Monitoring 6.1.0 Installation and Set Up Guide", true);
    }
    p.setVisible(true);
    p.dispose();

  }

  public void mouseEntered(MouseEvent event) {
    // Help has no description panel of its own, so both are hidden rather than leaving the last
    // hovered one up.
    adaptee.getJInstallTextPanel().setVisible(false);
    adaptee.getJManageTextPanel().setVisible(false);
    adaptee.getJInstallPanel().repaint();
  }

}
