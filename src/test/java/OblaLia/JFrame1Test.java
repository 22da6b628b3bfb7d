package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The main window's start, then its Install and Manage buttons. */
class JFrame1Test
{
  @Test
  void startsAndOpensTheInstallAndManageWindows() throws Exception
  {
    Path home = Run.home();
    JFrame1.main(new String[] {"-ch", home.toString(), "-dl", "stubs/image/unix", "-ca", "li6263"});
    assertTrue(JFrame1.CIC.isVisible());
    assertEquals("li6263", sessionParms.currentArch);
    assertEquals(Utilities.GetHostName(), JFrame1.CurrentHost);
    assertEquals("Linux Intel R2.6 (32 bit)", JFrame1.ArchDesc);

    new JFrame1Closure7(JFrame1.CIC).mouseEntered(null);
    assertTrue(JFrame1.CIC.getJInstallTextPanel().isVisible());
    new JFrame1Closure2(JFrame1.CIC).mouseReleased(null);
    assertTrue(jinstall_agents.install_agents1.isVisible());
    assertFalse(JFrame1.CIC.isVisible());
    jinstall_agents.install_agents1.setVisible(false);
    JFrame1.CIC.setVisible(true);

    new JFrame1Closure7(JFrame1.CIC).mouseReleased(null);
    assertTrue(jinstall_agents.install_agents1.isVisible());
    jinstall_agents.install_agents1.setVisible(false);
    JFrame1.CIC.setVisible(true);

    new JFrame1Closure8(JFrame1.CIC).mouseEntered(null);
    assertTrue(JFrame1.CIC.getJManageTextPanel().isVisible());
    new JFrame1Closure8(JFrame1.CIC).mouseReleased(null);
    assertTrue(jmanage_agents1.manage_agents1.isVisible());
    assertFalse(JFrame1.CIC.isVisible());
    assertEquals(4, jmanage_agents1.manage_agents1.getJTable1().getRowCount());
  }
}
