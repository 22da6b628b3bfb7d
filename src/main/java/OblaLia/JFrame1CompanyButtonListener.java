/*
 * Switches the frame to the company view: hides the home pair and the product panel, sets
 * CurrentPanel to 4, resets the company panel to its opening page, then shows it and repaints the
 * frame.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// COMPANY INFO BUTTON TRIGGER
//
class JFrame1CompanyButtonListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1CompanyButtonListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {

    // When company info button is triggered...
    //
    adaptee.getJMainPanel().setVisible(false);
    adaptee.getJInstallPanel().setVisible(false);
    adaptee.getJProductPanel().setVisible(false);
    adaptee.CurrentPanel = 4;
    adaptee.resetJCompanyPanel();
    adaptee.getJCompanyPanel().setVisible(true);
    JFrame1.CIC.repaint();

  }

}
