/*
 * Shows the image of the clicked product. The list's selected index picks the entry of ProdGif,
 * which getJProductPanel filled in the same row order as the list text, and that image becomes the
 * icon of the large button beside the list.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

//
// PRODUCT IMAGE TRIGGER
//
class JFrame1ProductListListener extends MouseAdapter {
  private final JFrame1 adaptee;

  JFrame1ProductListListener(JFrame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent event) {

    // When product description mouse is triggered...
    //
    adaptee.IProduct = (int) adaptee.JList1.getSelectedIndex();
    adaptee.imageIcon33 = new ImageIcon(adaptee.ProdGif[adaptee.IProduct]);
    adaptee.getJProductImageButton().setIcon(adaptee.imageIcon33);
    adaptee.getJProductImageButton().repaint();
    adaptee.JList1.repaint();
    adaptee.JScrollPane1.revalidate();
    adaptee.JScrollPane1.repaint();
  }

}
