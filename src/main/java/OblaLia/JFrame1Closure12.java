package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// SUPPORT OPEN TRIGGER
//
class JFrame1Closure12 extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1Closure12(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {

    // When Support is fired...
    //
    adaptee.getJBarCompanyPanel().setVisible(false);
    adaptee.getJWelcomeTextPanel().setVisible(false);
    adaptee.CurrentPanel = 5;
    adaptee.getJSupportText1Panel().setVisible(true);
    adaptee.getJMoreButton().setVisible(true);
    adaptee.getJCompanyPanel().repaint();

  }

}
