/*
 * Drives the clone window, jclone_agents, on a home from Run.home(). Ticking agents updates the
 * disk estimate and enables Clone, and pressing Clone or Trans opens a modal dialog that a
 * background watcher fills in and confirms. The tests check the package files written to xfer, the
 * agents installed into a second folder, the remote-package Create form, and that Cancel, a failed
 * clone and a change of system all leave the window usable. targetCH, targetTar and prodMode are
 * static, so closeWindows resets them after each test and disposes every window.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class JcloneAgentsTest
{
  static final String LINUX = "Linux Intel R2.6 (32 bit)";

  @AfterEach
  void closeWindows()
  {
    for (Window w : Window.getWindows())
      w.dispose();
    jclone_agents.targetCH = "";
    jclone_agents.targetTar = "";
    jclone_agents.prodMode = "";
  }

  /** Releases the mouse on a component: its own mouse listeners run, as on a click. */
  static void release(Component c)
  {
    // Calls the component's mouse listeners directly, on the calling thread, rather than posting
    // an event to the queue.
    for (MouseListener l : c.getMouseListeners())
      l.mouseReleased(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
  }

  /** Once a modal dialog of the given type shows, acts on it on the event thread. */
  static <T extends Window> void whenShown(Class<T> type, Consumer<T> act)
  {
    // Polls for up to 600 × 50 ms = 30 s. As a daemon thread, it cannot keep the JVM alive if the
    // dialog never appears.
    Thread t = new Thread(() -> {
      for (int i = 0; i < 600; i++)
      {
        for (Window w : Window.getWindows())
          if (type.isInstance(w) && w.isShowing())
          {
            // act is queued on the event thread, which the open modal dialog keeps pumping, so it
            // runs while release is still blocked inside that dialog.
            SwingUtilities.invokeLater(() -> act.accept(type.cast(w)));
            return;
          }
        try { Thread.sleep(50); } catch (InterruptedException e) { return; }
      }
    });
    t.setDaemon(true);
    t.start();
  }

  static jclone_agents open(Path home)
  {
    new jclone_agents(home.toString(), "100000", "li6263", LINUX, "candle", false);
    // The constructor sets the static clone_agents1, and open returns it.
    return jclone_agents.clone_agents1;
  }

  /** The window lists the OS and both agents; Clone makes the clone, Trans installs it in a second folder. */
  @Test
  void clonesTwoAgentsAndInstallsThemThroughTheWindow() throws Exception
  {
    Path home = Run.home();
    Path target = Files.createTempDirectory("clone").resolve("home");
    Path work = Files.createDirectories(target.getParent().resolve("work"));
    jclone_agents w = open(home);

    assertEquals(LINUX, w.getStringComboBoxModel1().getSelectedItem());
    assertEquals(8, w.JCheckBoxProd[0].length);
    assertFalse(w.getJButtonClone().isEnabled());
    for (javax.swing.JCheckBox b : w.JCheckBoxProd[0])
      if (b.getText().startsWith("UNIX OS") || b.getText().startsWith("DB2")) b.doClick();
    // Ticking the UNIX OS and DB2 boxes gives 6000 KB.
    assertEquals("6000 KB", w.jDiskReq.getText());
    assertTrue(w.getJButtonClone().isEnabled());

    // The watcher is started before Clone is released, because release blocks in the modal dialog
    // until OK is pressed.
    whenShown(JDialogCCOptions.class, d -> { d.JTextFieldCH.setText(target.toString()); release(d.JButtonOK); });
    release(w.getJButtonClone());

    assertTrue(Files.exists(home.resolve("xfer/tarPkg.Z")));
    // The _instClone file records the target home as ch="<target>".
    assertTrue(new String(Files.readAllBytes(home.resolve("xfer/tarPkg.Z_instClone"))).contains("ch=\"" + target + "\""));
    assertTrue(w.getJButtonClone().isEnabled() && w.getJButtonTrans().isEnabled());

    whenShown(JDialogSpecHosts.class, d -> {
      d.JTable1.setValueAt("localhost", 0, 0);
      d.JTable1.setValueAt(work.toString(), 0, 1);
      release(d.JButtonOK);
    });
    release(w.getJButtonTrans());

    assertTrue(Files.exists(target.resolve("li6263/ux/bin/kuxagent")));
    assertTrue(new String(Files.readAllBytes(target.resolve("config/.ConfigData/kudenv"))).contains("|CANDLEHOME|" + target + "|"));
    // Each host is stored as host:work-folder, from the two table cells filled in above.
    assertEquals("localhost:" + work, w.getHDNames().elementAt(0));
  }

  /** The package form: Create writes the list and the tar of the selected packages. */
  @Test
  void createsARemotePackageThroughTheWindow() throws Exception
  {
    Path home = Run.home();
    Path cd = Files.createTempDirectory("cd");
    Path reg = Files.createDirectories(cd.resolve("unix/registry"));
    // The image directory gets the arch and product tables and two .ver files, and each jar holds
    // only the bytes "PK".
    for (String f : new String[] { "archdsc.tbl", "proddsc.tbl", "uxli6263.ver", "udli6263.ver" })
      Files.copy(home.resolve("registry").resolve(f), reg.resolve(f));
    Files.write(cd.resolve("unix/uxli6263.jar"), "PK".getBytes());
    Files.write(cd.resolve("unix/udli6263.jar"), "PK".getBytes());
    new jclone_agents(home.toString(), "100000", "li6263", LINUX, cd.resolve("unix").toString(), cd.resolve("unix").toString(), "eDelivery", false);
    jclone_agents w = jclone_agents.clone_agents1;
    assertEquals("Create", w.getJButtonClone().getText());
    w.JCheckBoxProd[0][1].doClick();

    whenShown(JDialogRemPkgOptions.class, d -> release(d.JButtonOK));
    release(w.getJButtonClone());

    // The tar list names only the jar of the one ticked package.
    assertEquals("./uxli6263.jar\n", new String(Files.readAllBytes(home.resolve("xfer/tarPkg_tarList"))));
    assertTrue(Files.size(home.resolve("xfer/tarPkg")) > 0);
  }

  /** Cancel keeps the former values; after a failed clone the window is usable again; changing OS shows its products. */
  @Test
  void cancelErrorsAndOsChangeLeaveTheWindowUsable() throws Exception
  {
    Path home = Run.home();
    // An AIX arch line and a .ver file that runs on it add a second system to the window.
    Files.write(home.resolve("registry/archdsc.tbl"), "aix523|AIX R5.3|\n".getBytes(), java.nio.file.StandardOpenOption.APPEND);
    Files.write(home.resolve("registry/uxaix523.ver"), "ver = 610\nrel = 100\nrunArch = aix523\npreReq = none\nsize = 10\n".getBytes());
    // bin gets a symbolic link to a missing file, and the Clone below is expected to raise an
    // error box.
    Files.createSymbolicLink(home.resolve("bin/gone"), home.resolve("nothing"));
    jclone_agents w = open(home);
    w.JCheckBoxProd[1][0].doClick();

    whenShown(JDialogCCOptions.class, d -> { d.JTextFieldCH.setText("/elsewhere"); release(d.JButtonCancel); });
    release(w.getJButtonClone());
    // Cancel leaves targetCH at its reset value, even though the field was changed.
    assertEquals("", jclone_agents.targetCH);

    // Two watchers run at once: one presses OK on the options dialog, and the other closes the
    // error box that follows.
    whenShown(JErrorBox.class, Window::dispose);
    whenShown(JDialogCCOptions.class, d -> release(d.JButtonOK));
    release(w.getJButtonClone());
    // The failed clone writes no _instClone file, and both buttons are enabled again.
    assertFalse(Files.exists(home.resolve("xfer/tarPkg.Z_instClone")));
    assertTrue(w.getJButtonClone().isEnabled() && w.getJButtonTrans().isEnabled());

    w.getStringComboBoxModel1().setSelectedItem("AIX R5.3");
    // Releasing the first component in the scroll pane's parent makes the window show the chosen
    // system's products.
    release(w.getJScrollPane2().getParent().getComponent(0));
    assertSame(w.JTextPane2[w.CurrentOSNum], w.getJScrollPane2().getViewport().getView());
    assertEquals("AIX R5.3", w.OSList[w.CurrentOSNum]);
  }
}
