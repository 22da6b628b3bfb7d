/*
 * Window listener that ends the whole program with exit status 0 as soon as the JFrame1 window
 * starts closing.
 */
package OblaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class JFrame1WindowCloseListener extends WindowAdapter {
  private final JFrame1 adaptee;

  JFrame1WindowCloseListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent event) {
    System.exit(0);
  }

}
