package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The server configuration window: Save as the user does it. */
class JconfigCmsTest
{
  static String read(Path p) throws Exception
  {
    return new String(Files.readAllBytes(p));
  }

  static jconfig_cms open(Path home) throws Exception
  {
    JFrame1.CandleHome = JFrameDNDTree.CandleHome = sessionParms.CandleHome = home.toString();
    JFrame1.CandleArch = "li6263";
    jconfig_cms[] w = new jconfig_cms[1];
    SwingUtilities.invokeAndWait(() -> w[0] = new jconfig_cms(new Frame(), "Configure TEMS", "HUB1", false, false));
    return w[0];
  }

  @Test
  void saveRenamesTheServerWithHotStandbyAndEventForwarding() throws Exception
  {
    Path home = CentralServerTest.configured();
    jconfig_cms w = open(home);
    assertEquals("HUB1", w.JCMSName.getText());
    SwingUtilities.invokeAndWait(() -> {
      w.JCMSName.setText("HUB2");
      w.JFTOCheckBox.setSelected(true);
      w.JFTOCheckBox_mouseReleased(null);
      w.JMirror.setText("127.0.0.1");
      w.JTabbedPane1.setSelectedIndex(1);
      w.JComboBox_Priority_HS.setSelectedItem("TCP/IP");
      assertTrue(w.JPortnumber_HS.isEnabled());
      w.JPortnumber_HS.setText("1918");
      w.JTECEIF.setSelected(true);
      w.JTECHost.setText("127.0.0.1");
      w.JTECPort.setText("5600");
      w.OKbutton_mouseReleased(null);
    });
    assertFalse(w.isDisplayable());
    assertFalse(home.resolve("tables/HUB1").toFile().exists());
    String env = read(home.resolve("config/.ConfigData/kmsenv"));
    assertTrue(env.contains("HUB2|CELLNAME|HUB2|") && env.contains("HUB2|FTO|YES|") && env.contains("HUB2|HSPORTNUMBER|1918|"), env);
    assertFalse(env.contains("HUB1|"), env);
    assertEquals(1, home.resolve("config").toFile().listFiles((d, n) -> n.endsWith("_ms_HUB2.config")).length);
    String kbbenv = read(home.resolve("tables/HUB2/KBBENV"));
    assertTrue(kbbenv.contains("CMS_NODEID=HUB2") && kbbenv.contains("KFAOMTEC.KFAOTMGR"), kbbenv);
    assertTrue(read(home.resolve("tables/HUB2/TECLIB/om_tec.config")).contains("ServerLocation=127.0.0.1\nServerPort=5600\n"));
  }
}
