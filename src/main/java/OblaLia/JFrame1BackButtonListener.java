/*
 * Back button of the support view: hides the second support page and itself, sets CurrentPanel to
 * 5, and shows the first page with More, undoing JFrame1MoreButtonListener on the same panel.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// SUPPORT BACK TRIGGER
//
class JFrame1BackButtonListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1BackButtonListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {

    // When back button is triggered...
    //
    adaptee.getJBackButton().setVisible(false);
    adaptee.getJSupportText2Panel().setVisible(false);
    adaptee.CurrentPanel = 5;
    adaptee.getJSupportText1Panel().setVisible(true);
    adaptee.getJMoreButton().setVisible(true);
    adaptee.getJCompanyPanel().repaint();

  }

}
