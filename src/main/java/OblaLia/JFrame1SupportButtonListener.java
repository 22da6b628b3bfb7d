/*
 * Mouse listener that hides the company bar and welcome text, records panel 5 as current, shows
 * the support text and More button, and repaints the company panel.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// SUPPORT OPEN TRIGGER
//
class JFrame1SupportButtonListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1SupportButtonListener(JFrame1 adaptee) {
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
