/*
 * Drives the install window through the same listeners the main window's Install and Maintenance
 * buttons use, on a home from Run.home(). open sets the static JFrame1 and sessionParms fields
 * these windows read, builds the main window and the manage window on the event thread, fires a
 * button listener, and returns the static install_agents1 that the listener sets. Each test ticks
 * products by label and presses Install, then checks the installer messages, the registry .ver
 * files and the env records. close hides the shared manage window and disposes every other window,
 * so the next test starts with no stale dialogs.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The install window (jinstall_agents) opened from the main window's Install and Maintenance buttons. */
@Timeout(120)
class InstallWindowTest
{
  static jinstall_agents open(Path home, String image, boolean maintenance) throws Exception
  {
    JFrame1.CandleHome = home.toString();
    JFrame1.CDPath = image;
    JFrame1.CandleArch = "li6263";
    JFrame1.ArchDesc = "Linux Intel R2.6 (32 bit)";
    JFrame1.CurrentHost = Utilities.GetHostName();
    JFrame1.DiskSpaceAvail = 100000;
    JFrame1.InstallerMessages = new StringBuffer();
    sessionParms.CandleHome = home.toString();
    sessionParms.currentArch = "li6263";
    // Cleared first, so that the value returned is the window opened by this call and not one left
    // by an earlier test.
    jinstall_agents.install_agents1 = null;
    // invokeAndWait runs the set-up on the event thread and blocks until it ends, so the window
    // already exists when open reads install_agents1.
    SwingUtilities.invokeAndWait(() -> {
      new JFrame1();
      if (jmanage_agents1.manage_agents1 == null)   // one per program: its message area is shared
        new jmanage_agents1();
      else if (!jmanage_agents1.manage_agents1.isDisplayable())   // it paints before it is shown
        jmanage_agents1.manage_agents1.addNotify();
      JFrame1.CIC.setVisible(true);
      if (maintenance)
        new JFrame1MaintenanceButtonListener(JFrame1.CIC).mouseReleased(null);
      else
        new JFrame1InstallButtonListener(JFrame1.CIC).mouseReleased(null);
    });
    return jinstall_agents.install_agents1;
  }

  static void check(jinstall_agents w, String product) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      // Only the first system's row of boxes is searched, and startsWith clicks every label that
      // begins with product.
      for (JCheckBox b : w.JCheckBoxProd[0])
        if (b.getText().startsWith(product))
          b.doClick();
    });
  }

  @AfterEach
  void close() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      // The manage window is only hidden, because open reuses it in later tests.
      for (Window w : Window.getWindows())
        if (w == jmanage_agents1.manage_agents1)
          w.setVisible(false);
        else
          w.dispose();
    });
  }

  @Test
  void installsTheCheckedProductThenShowsTheManageWindow() throws Exception
  {
    Path home = Run.home();
    jinstall_agents w = open(home, CandleInstallTest.IMAGE, false);
    assertTrue(w.isShowing());
    assertEquals(2, w.JCheckBoxProd[0].length);
    // Install stays disabled until a product is ticked.
    assertFalse(w.JInstallButtonInstallAgents.isEnabled());
    SwingUtilities.invokeAndWait(() -> w.JOSComboBoxInstallAgents_mouseReleased(null));
    assertSame(w.JTextPane2[0], w.JScrollPane2.getViewport().getView(), "the chosen system's products stay shown");
    check(w, "Log File Agent");
    assertEquals("40 KB", w.JDiskReq.getText());   // lo and its prerequisite ul
    assertTrue(w.JInstallButtonInstallAgents.isEnabled());

    SwingUtilities.invokeAndWait(() -> w.JInstallButtonInstallAgents_mouseReleased(null));

    String messages = JFrame1.InstallerMessages.toString();
    assertTrue(messages.contains("Log File Agent installed."), messages);
    assertTrue(new String(Files.readAllBytes(home.resolve("registry/loli6263.ver"))).contains("installDate = "));
    assertTrue(Files.exists(home.resolve("registry/ulli6263.ver")), "prerequisite installed too");
    assertTrue(new String(Files.readAllBytes(home.resolve("config/.ConfigData/kloenv"))).contains("li6263|PRODUCTCODE|lo|"));
    assertFalse(w.isShowing());
    assertTrue(jmanage_agents1.manage_agents1.isShowing());
    // Processing is static, so a flag left set would block the next Install.
    assertFalse(jinstall_agents.Processing, "Install can be used again");
  }

  @Test
  void rootOwnedFilesGoToTheUserThroughTheTerminal() throws Exception
  {
    // The test is skipped unless run as root.
    assumeTrue("root".equals(System.getProperty("user.name")), "only root owns the test files");
    Path home = Run.home();
    Files.write(home.resolve("registry/ulli6263.ver"), "ver = 6\nrel = 1\n".getBytes());   // an older ul, root's
    jinstall_agents w = open(home, CandleInstallTest.IMAGE, false);
    check(w, "UNIX Logs Agent");
    // The watcher starts before Install is pressed, because the error box is modal and the press
    // blocks until it is closed.
    JcloneAgentsTest.whenShown(JErrorBoxWrap.class, Window::dispose);   // "Root-owned Files Detected!"
    // The install runs while user.name reads nobody. It is set back to root in finally, so later
    // tests still see root.
    System.setProperty("user.name", "nobody");
    try
    {
      SwingUtilities.invokeAndWait(() -> w.JInstallButtonInstallAgents_mouseReleased(null));
    }
    finally
    {
      System.setProperty("user.name", "root");
    }
    assertTrue(JFrame1.InstallerMessages.toString().contains("File ownership successfully changed."));
    assertEquals("nobody", Files.getOwner(home.resolve("bin/UnSetRoot")).getName());
  }

  @Test
  void maintenanceInstallsAFixPack() throws Exception
  {
    Path home = Run.home();
    Path resp = home.resolve("silent.txt");
    Files.write(resp, "INSTALL_PRODUCT=ul\n".getBytes());
    // ul is installed from IMAGE first, by a silent install that reads the response file; exit
    // code 0 means it succeeded.
    assertEquals(0, CandleInstallTest.install(home, CandleInstallTest.IMAGE, "prod", "", "-p", resp.toString()).code);

    jinstall_agents w = open(home, CandleInstallTest.FIXES, true);
    assertTrue(w.getTitle().contains("Maintenance"), w.getTitle());
    check(w, "UNIX Logs Agent Patch");
    SwingUtilities.invokeAndWait(() -> w.JInstallButtonInstallAgents_mouseReleased(null));

    assertTrue(JFrame1.InstallerMessages.toString().contains("Maintenance for UNIX Logs Agent installed."));
    assertTrue(new String(Files.readAllBytes(home.resolve("registry/ulli6263.ver"))).contains("fixID = ulli6263fp1|6|2|6|2|"));
    // Maint is static, so it is set back to false for the tests that follow.
    JFrame1.Maint = false;
  }
}
