/*
 * Mouse listener that shows the product panel only when neither the JFrame1.RomaInstall nor the
 * JFrame1.MQInstall flag is set. It first hides the main, install and company panels; with either
 * flag set it shows an error box instead.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// PRODUCT INFO BUTTON TRIGGER
//
class JFrame1ProductsButtonListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1ProductsButtonListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {
    // Product descriptions are only shown for the general install
    //
    if (!JFrame1.RomaInstall && !JFrame1.MQInstall) {
      adaptee.getJMainPanel().setVisible(false);
      adaptee.getJInstallPanel().setVisible(false);
      adaptee.getJCompanyPanel().setVisible(false);
      // Records panel 3 as current before the product panel becomes visible.
      adaptee.CurrentPanel = 3;
      adaptee.getJProductPanel().setVisible(true);
      // Repaints the shared CIC frame so the panel swap shows at once.
      JFrame1.CIC.repaint();
    }
    else {
      JErrorBox p = new JErrorBox(JFrame1.CIC, "Not Available",
                                  "Product descriptions not available.", "",
                                  true);
      p.setVisible(true);
    }
  }

}
