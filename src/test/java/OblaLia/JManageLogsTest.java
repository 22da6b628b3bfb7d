/*
 * Writes log files of a chosen size and age into the home's logs folder, opens Manage Log Files
 * with CandleAudit's sorted log names, and runs its OK handler in age, size and delete modes.
 * Ageing removes only the old ordinary log. It keeps the log whose pid file matches a RunInfo
 * record, the .lg1 file and the new logs. Size mode trims the big log, and delete also drops the
 * name from the list.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Options -> Manage Log Files: the log audit on the user's choices. */
class JManageLogsTest
{
  /**
   * Writes lines of the form "line i" and back-dates the file's modification time by daysOld days.
   */
  static File log(Path home, String name, int lines, int daysOld) throws Exception
  {
    File f = home.resolve("logs").resolve(name).toFile();
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < lines; i++)
      text.append("line ").append(i).append('\n');
    Files.write(f.toPath(), text.toString().getBytes());
    // 24L makes the arithmetic long: 30 days is 2,592,000,000 ms, which is more than an int can
    // hold.
    f.setLastModified(System.currentTimeMillis() - daysOld * 24L * 3600 * 1000);
    return f;
  }

  /**
   * Rows are chosen by exact name, and any earlier selection is cleared first.
   */
  static void select(JManageLogs d, String... names)
  {
    ListModel m = d.JList1.getModel();
    d.JList1.clearSelection();
    for (int i = 0; i < m.getSize(); i++)
      for (String n : names)
        if (m.getElementAt(i).equals(n))
          d.JList1.addSelectionInterval(i, i);
  }

  @Test
  void deletesAgesAndTrimsTheChosenLogsKeepingRunningOnes() throws Exception
  {
    Path home = Run.home();
    File old = log(home, "host1_ux_1111111111.log", 1, 30);
    File running = log(home, "host1_ms_2222222222.log", 1, 30);
    log(home, "host1_ms_2222222222.pid4242", 0, 30);
    // The RunInfo record ties ms on host1 to pid 4242, matching the .pid4242 file, so that ms log
    // counts as running.
    Files.write(home.resolve("config/.ConfigData/RunInfo"), "FIELDSEP=|\nhost1|ms|4242|HUB1|li6263|\n".getBytes());
    File dbAgent = log(home, "host1_oy_3333333333.lg1", 1, 30);
    File big = log(home, "host1_ul_4444444444.log", 500, 0);
    File other = log(home, "host1_ux_5555555555.log", 1, 0);

    JFrame1.CandleHome = home.toString();
    // invokeLater is used because the dialog is modal and would block the caller. The test then
    // polls for it for up to 100 × 100 ms.
    SwingUtilities.invokeLater(() -> new JManageLogs(new Frame(), SortUtil.SortIt(
        (String[]) new CandleAudit(JFrame1.CandleHome).getLogFileNames().toArray(new String[0]))));
    JManageLogs d = null;
    for (int i = 0; i < 100 && d == null; i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof JManageLogs && w.isShowing())
          d = (JManageLogs) w;
    }
    assertNotNull(d);
    JManageLogs dlg = d;
    SwingUtilities.invokeAndWait(() -> {
      select(dlg, old.getName(), running.getName(), dbAgent.getName(), big.getName());
      dlg.JDaysField.setText("7");
      dlg.JAgeBut.setSelected(true);
      dlg.JOKButton_mouseReleased(null);
    });
    assertFalse(old.exists());
    assertTrue(running.exists() && dbAgent.exists() && big.exists());

    SwingUtilities.invokeAndWait(() -> {
      select(dlg, big.getName());
      dlg.JSizeField.setText("1");
      dlg.JSizeBut.setSelected(true);
      dlg.JOKButton_mouseReleased(null);
    });
    // The big log is 10×7 + 90×8 + 400×9 = 4390 bytes, and a size of 1 trims it to exactly 1000
    // bytes.
    assertEquals(1000, big.length());

    SwingUtilities.invokeAndWait(() -> {
      select(dlg, other.getName());
      dlg.JDeleteBut.setSelected(true);
      dlg.JOKButton_mouseReleased(null);
    });
    assertFalse(other.exists());
    ListModel m = dlg.JList1.getModel();
    for (int i = 0; i < m.getSize(); i++)
      assertNotEquals(other.getName(), m.getElementAt(i));
    SwingUtilities.invokeAndWait(() -> dlg.JReturnButton_mouseReleased(null));
  }
}
