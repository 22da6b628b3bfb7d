package OblaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class JFrame1Closure extends WindowAdapter {
  private final JFrame1 adaptee;

  JFrame1Closure(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent event) {
    System.exit(0);
  }

}
