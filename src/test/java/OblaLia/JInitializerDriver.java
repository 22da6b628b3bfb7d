package OblaLia;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Test driver run in its own JVM (the dialog ends the program): opens JInitializer as its main
 * does for "-cd <image>" (an empty <image>: no -cd given), types <home> into the home field and
 * presses Set through its listeners. An error box is printed ("JErrorBox: title | first line") and closed.
 */
public class JInitializerDriver
{
  public static void main(String[] args) throws Exception
  {
    Class.forName(MouseEvent.class.getName());   // before the toolkit's own thread needs it
    Thread closer = new Thread(() -> {
      while (true)
      {
        for (Window w : Window.getWindows())
          if (w instanceof JErrorBox && w.isShowing())
          {
            System.out.println("JErrorBox: " + ((JErrorBox)w).getTitle() + " | " + ((JErrorBox)w).JLabel1.getText());
            SwingUtilities.invokeLater(w::dispose);
            return;
          }
        try { Thread.sleep(100); } catch (InterruptedException e) { return; }
      }
    });
    closer.setDaemon(true);
    closer.start();
    SwingUtilities.invokeAndWait(() -> {
      JInitializer.CDPath = args[0].length() > 0 ? args[0] : null;
      JInitializer box = new JInitializer(new Frame(), false, true);
      box.setVisible(true);
      box.getJInitCandleHomeTextField().setText(args[1]);
      box.getJInitCandleHomeTextField().postActionEvent();
      for (Component c : box.getContentPane().getComponents())
        if (c instanceof JButton && "Set".equals(((JButton)c).getText()))
          for (MouseListener l : c.getMouseListeners())
            l.mouseReleased(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
    });
  }
}
