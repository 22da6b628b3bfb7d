/*
 * Second support page: hides the first page and the More button, sets CurrentPanel to 6, and shows
 * the second page with Back, which JFrame1BackButtonListener reverses.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// SUPPORT MORE TRIGGER
//
class JFrame1MoreButtonListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1MoreButtonListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {

    // When more button is triggered...
    //
    adaptee.getJMoreButton().setVisible(false);
    adaptee.getJSupportText1Panel().setVisible(false);
    adaptee.CurrentPanel = 6;
    adaptee.getJSupportText2Panel().setVisible(true);
    adaptee.getJBackButton().setVisible(true);
    adaptee.getJCompanyPanel().repaint();

  }

}
