/*
 * Ends the whole JVM with status 0 on release, closing every window at once.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// EXIT BUTTON TRIGGER
//
class JFrame1ExitButtonListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1ExitButtonListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {
    System.exit(0);
  }

}
