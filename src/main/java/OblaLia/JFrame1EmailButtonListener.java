/*
 * Answers the E-mail button with a JErrorBox over the main frame saying e-mail support is
 * unavailable; no state changes and the adaptee is not used.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// EMAIL SUPPORT BUTTON TRIGGER
//
class JFrame1EmailButtonListener
    extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1EmailButtonListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {
    // When Email Support Button is triggered...
    //
    JErrorBox p = new JErrorBox(JFrame1.CIC, "Not Available",
                                "Email support not currently available.",
                                "", true);
    p.setVisible(true);
  }

}
