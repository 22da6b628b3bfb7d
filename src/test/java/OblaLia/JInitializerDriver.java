package OblaLia;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Test driver run in its own JVM (the dialog ends the program): opens JInitializer as its main
 * does for "-cd <image>", types <home> into the home field and presses Set through its listeners.
 */
public class JInitializerDriver
{
  public static void main(String[] args) throws Exception
  {
    Class.forName(MouseEvent.class.getName());   // before the toolkit's own thread needs it
    SwingUtilities.invokeAndWait(() -> {
      JInitializer.CDPath = args[0];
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
