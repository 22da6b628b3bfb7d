package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The instance list and name dialogs the manage window and the installer open before configuring, starting or stopping. */
class InstanceDialogsTest
{
  static
  {
    // MouseEvent's class set-up takes the toolkit lock: done here, before any window, it cannot
    // deadlock with the toolkit thread making its first MouseEvent while holding that lock.
    MouseEvent.getMouseModifiersText(0);
  }

  static <T extends Window> T showing(Class<T> type) throws Exception
  {
    for (int i = 0; i < 200; i++, Thread.sleep(50))
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing())
          return type.cast(w);
    throw new AssertionError(type + " not shown");
  }

  /** Opens a modal dialog on its own thread, returns it once shown. */
  static <T extends JDialog> T open(Class<T> type, Callable<T> create) throws Exception
  {
    new Thread(() -> {
      try
      {
        create.call();
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    }).start();
    return showing(type);
  }

  /** Presses a button whose handler may open a modal error box; returns that box or null. */
  static JErrorBox press(Runnable handler) throws Exception
  {
    SwingUtilities.invokeLater(handler);
    Thread.sleep(300);
    for (Window w : Window.getWindows())
      if (w instanceof JErrorBox && w.isShowing())
        return (JErrorBox) w;
    return null;
  }

  static void closeWithX(JDialog d) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
  }

  static void mouse(Component c, int id, int x, int y, int mods) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false, MouseEvent.BUTTON1)));
  }

  /** A left press at (x, y) of c and its release at (rx, ry), with mods held; a pointer dragged off c leaves it first. */
  static void click(Component c, int x, int y, int rx, int ry, int mods) throws Exception
  {
    mouse(c, MouseEvent.MOUSE_PRESSED, x, y, mods | InputEvent.BUTTON1_DOWN_MASK);
    if (!c.contains(rx, ry))
      mouse(c, MouseEvent.MOUSE_EXITED, rx, ry, mods | InputEvent.BUTTON1_DOWN_MASK);
    mouse(c, MouseEvent.MOUSE_RELEASED, rx, ry, mods);
  }

  static void clickRow(JList l, int i, int mods) throws Exception
  {
    Point p = l.indexToLocation(i);
    click(l, p.x + 5, p.y + 3, p.x + 5, p.y + 3, mods);
  }

  /** Ctrl-Space, which toggles the list's lead entry. */
  static void ctrlSpace(JList l) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> l.dispatchEvent(new KeyEvent(l, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_SPACE, ' ')));
  }

  @Test
  void newUniversalAgentInstanceIsConfiguredUnderItsName() throws Exception
  {
    Path home = Run.home();
    jconfig_UMlist d = open(jconfig_UMlist.class, () -> new jconfig_UMlist(new Frame(), new String[] {"inst1"}, true));
    SwingUtilities.invokeAndWait(() -> {
      d.JCheckBox1.setSelected(true);
      d.JCheckBox1_mouseReleased(null);
      d.JTextField1.setText("inst2");
      d.JButton1_mouseReleased(null);
    });
    assertFalse(d.isShowing());
    assertTrue(JFrame1.Answer && JFrame1.NewUMConfig);
    assertEquals("inst2", JFrame1.UMtoConfig);

    sessionParms.BasicUM = false;
    assertEquals("", DefConfigUtil.configAgent(home.toString(), "thishost", "um", "li6263", "li6263", JFrame1.UMtoConfig, false));
    assertTrue(new String(Files.readAllBytes(home.resolve("config/.ConfigData/kumenv"))).contains("\ninst2|INSTANCE|_inst2|"));
    assertTrue(new String(Files.readAllBytes(home.resolve("config/um_inst2.config"))).contains("KUMP_INSTANCE='_inst2'"));
  }

  @Test
  void refusedNamesAndTheCloseBoxLeaveTheAnswerNo() throws Exception
  {
    JFrame1.Answer = true;
    jconfig_R3_get_sysname n = open(jconfig_R3_get_sysname.class, () -> new jconfig_R3_get_sysname(new Frame(), new String[] {"AB1"}, true));
    n.JTextField1.setText("AB");
    JErrorBox box = press(() -> n.JButton2_mouseReleased(null));
    assertNotNull(box);
    SwingUtilities.invokeAndWait(box::dispose);
    n.JTextField1.setText("AB1");
    box = press(() -> n.JButton2_mouseReleased(null));
    assertNotNull(box);
    SwingUtilities.invokeAndWait(box::dispose);
    closeWithX(n);
    assertFalse(JFrame1.Answer);

    jconfig_PSlist l = open(jconfig_PSlist.class, () -> new jconfig_PSlist(new Frame(), new String[] {"PS1"}, true));
    SwingUtilities.invokeAndWait(() -> {
      l.JCheckBox1.setSelected(true);
      l.JCheckBox1_mouseReleased(null);
    });
    box = press(() -> l.JButton1_mouseReleased(null));
    assertNotNull(box);
    SwingUtilities.invokeAndWait(box::dispose);
    closeWithX(l);
    assertFalse(JFrame1.Answer);

    jconfig_R3_get_sysname ok = open(jconfig_R3_get_sysname.class, () -> new jconfig_R3_get_sysname(new Frame(), new String[] {"AB1"}, true));
    ok.JTextField1.setText("AB2");
    assertNull(press(() -> ok.JButton2_mouseReleased(null)));
    assertTrue(JFrame1.Answer);
    assertEquals("AB2", JFrame1.SAPtoConfig);

    // the installer's "Continue ?" box closed from its title bar stops the install
    JWarningBoxWrap w = open(JWarningBoxWrap.class, () -> new JWarningBoxWrap(new Frame(), "Installation Error !", "Copy failed", "Continue ?", true));
    closeWithX(w);
    assertFalse(JFrame1.Answer);
  }

  /**
   * The WebSphere start and stop lists: Start or Stop with every entry deselected (by mouse or keys), or
   * pressed and released off the button, then the close box, answers No, whatever Answer the last
   * dialog left, and leaves the last selection array alone.
   */
  @Test
  void webSphereStartAndStopUnconfirmedAndClosedAnswerNo() throws Exception
  {
    String[] last = {"a1"}, configs = {"Default", "a1", "a2"};
    for (int run = 0; run < 6; run++)
    {
      int way = run % 3;
      JFrame1.Answer = true;
      JFrame1.WEs = last;
      Callable<JDialog> create = run < 3 ? () -> new jstart_WEagent(new Frame(), configs, true) : () -> new jstop_WEagent(new Frame(), configs, true);
      JDialog d = open(JDialog.class, create);
      JList list = run < 3 ? ((jstart_WEagent) d).JList1 : ((jstop_WEagent) d).JList1;
      Component button = run < 3 ? ((jstart_WEagent) d).JButton1 : ((jstop_WEagent) d).JButton1;
      clickRow(list, 2, 0);
      if (way == 0)
        clickRow(list, 2, InputEvent.CTRL_DOWN_MASK);
      else if (way == 1)
        ctrlSpace(list);
      click(button, 10, 10, way == 2 ? -40 : 10, way == 2 ? -40 : 10, 0);
      boolean stayed = d.isShowing();
      closeWithX(d);
      assertTrue(stayed, d.getClass().getName() + " " + way);
      assertFalse(JFrame1.Answer, d.getClass().getName() + " " + way);
      assertSame(last, JFrame1.WEs);
    }
  }

  /**
   * The warning box (the home folder's "Create it now?"): a press released off OK, then the close box,
   * answers No whatever the caller preset; Space on OK answers Yes.
   */
  @Test
  void warningBoxAnswersNoFromTheCloseBoxAndYesFromTheKeys() throws Exception
  {
    JFrame1.Answer = true;
    JWarningBox b = open(JWarningBox.class, () -> new JWarningBox(new Frame(), "CandleHome Warning !", null, "/tmp/h does not exist !", null, "Create it now?", null, true));
    click(b.JButton1, 10, 10, -40, -40, 0);
    boolean stayed = b.isShowing();
    closeWithX(b);
    assertTrue(stayed);
    assertFalse(JFrame1.Answer);

    JWarningBox k = open(JWarningBox.class, () -> new JWarningBox(new Frame(), "CandleHome Warning !", null, "/tmp/h does not exist !", null, "Create it now?", null, true));
    for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED})
      SwingUtilities.invokeAndWait(() -> k.JButton1.dispatchEvent(new KeyEvent(k.JButton1, id, System.currentTimeMillis(), 0, KeyEvent.VK_SPACE, ' ')));
    boolean closed = !k.isShowing();
    if (!closed)
      closeWithX(k);
    assertTrue(closed);
    assertTrue(JFrame1.Answer);
  }

  /** The other start and stop lists closed from their title bar answer No, whatever Answer the last dialog left. */
  @Test
  void startAndStopListsClosedAnswerNo() throws Exception
  {
    String[] l = {"a1", "a2"};
    for (Class<? extends JDialog> c : Arrays.asList(jstart_CMS.class, jstart_CandleLight.class, jstart_PSagent.class, jstart_R3agent.class,
        jstart_TXagent.class, jstart_UMagent.class, jstop_PSagent.class, jstop_R3agent.class, jstop_TXagent.class, jstop_UMagent.class))
    {
      JFrame1.Answer = true;
      JDialog d = open(JDialog.class, () -> c == jstart_CMS.class ? new jstart_CMS(new Frame(), "Start TEMS", l, "Select TEMS to start:", true)
          : c.getConstructor(Frame.class, String[].class, boolean.class).newInstance(new Frame(), l, true));
      closeWithX(d);
      assertFalse(JFrame1.Answer, c.getName());
    }
  }
}
