/*
 * Exercises the server configuration window, the partition editor and the hub list editor. It
 * calls their handlers on the event thread and reads the files they write. open sets the shared
 * home statics and the arch, then builds the window for server HUB1. The hub list editor is modal
 * and opens during Save. For that reason, whenEditorOpens starts a watcher thread before Save; the
 * watcher finds the editor and queues its actions on the event thread.
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import java.util.function.Consumer;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/** The server configuration window: Save as the user does it. */
class JconfigCmsTest
{

  static jconfig_cms open(Path home) throws Exception
  {
    JFrame1.CandleHome = JFrameDNDTree.CandleHome = sessionParms.CandleHome = home.toString();
    JFrame1.CandleArch = "li6263";
    jconfig_cms[] w = new jconfig_cms[1];
    // Built inside invokeAndWait so the components are made on the event thread; the one-element
    // array carries the window out of the lambda.
    SwingUtilities.invokeAndWait(() -> w[0] = new jconfig_cms(new Frame(), "Configure TEMS", "HUB1", false, false));
    return w[0];
  }

  @Test
  void saveRenamesTheServerWithHotStandbyAndEventForwarding() throws Exception
  {
    Path home = CentralServerTest.configured();
    jconfig_cms w = open(home);
    assertEquals("HUB1", w.JCMSName.getText());
    // Selecting the standby box does not fire its mouse handler, so the handler is called by hand.
    // Choosing TCP/IP must enable the standby port field before the port is typed.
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
      // OK must close the window and rename the tables directory and env records from HUB1 to
      // HUB2. It must also leave exactly one file ending in _ms_HUB2.config and write the event
      // host and port into om_tec.config.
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

  @Test
  void partitionEditorReadsAShortLineAndSaves() throws Exception
  {
    File f = File.createTempFile("partition", ".txt");
    // The PART1 line has a name but no address. Row 1 holds EAST with the address split out, and
    // the editor drops PART1 on save.
    Files.write(f.toPath(), "# partitions\nPART1\nEAST  IP.PIPE:10.0.0.1\n".getBytes());
    JPartitionModifyDialog[] d = new JPartitionModifyDialog[1];
    SwingUtilities.invokeAndWait(() -> d[0] = new JPartitionModifyDialog(new Frame(), f));
    assertEquals("10.0.0.1", d[0].stringTableModel1.getElementAt(1, 1));
    SwingUtilities.invokeAndWait(d[0].JOKButton::doClick);
    assertEquals("# partitions\nEAST  IP.PIPE:10.0.0.1\n", read(f.toPath()));
  }

  /** Acts in the hub list editor (a modal dialog) once Save has opened it. */
  static void whenEditorOpens(Consumer<soapXmlEdit> act)
  {
    // Polls every 100 ms, up to 300 times. Once a showing editor is found, the action is queued
    // with invokeLater so it runs on the event thread while the modal editor is open; the thread
    // then ends.
    new Thread(() -> {
      for (int i = 0; i < 300; i++)
      {
        for (Window x : Window.getWindows())
          if (x instanceof soapXmlEdit && x.isShowing())
          {
            SwingUtilities.invokeLater(() -> act.accept((soapXmlEdit) x));
            return;
          }
        try
        {
          Thread.sleep(100);
        }
        catch (InterruptedException e)
        {
          // An interrupt simply ends the watch.
          return;
        }
      }
    }).start();
  }

  @Test
  void hubListEditorOfTheWindow() throws Exception
  {
    Path home = CentralServerTest.configured();
    Path xml = home.resolve("li6263/ms/bin/HTML/kshxhubs.xml");
    Files.createDirectories(xml.getParent());
    Files.write(xml, "<?xml version=\"1.0\"?>\n<ENTERPRISE>\n</ENTERPRISE>\n".getBytes());
    jconfig_cms w = open(home);
    // The hub, port and alias typed before each addUser decide which hub gets the user: alice and
    // carol go to HUB1, bob to HUB3.
    whenEditorOpens(e -> {
      e.addHost("HUB1", "1918", "SOAP", "ip.pipe");
      e.addHost("HUB3", "1920", "R3", "ip.pipe");
      e.soapTransport.setSelectedItem("ip.pipe");
      for (String u : new String[] {"HUB1 1918 SOAP alice", "HUB1 1918 SOAP carol", "HUB3 1920 R3 bob"})
      {
        String[] f = u.split(" ");
        e.soapHost.setText(f[0]);
        e.soapPort.setText(f[1]);
        e.soapAlias.setText(f[2]);
        e.soapUser.setText(f[3]);
        e.addUser(f[3]);
      }
      e.okButton_mouseReleased(null);
    });
    // With SOAP enabled, OK opens the editor; invokeAndWait returns once the editor's OK and the
    // window's save have both finished.
    SwingUtilities.invokeAndWait(() -> {
      w.JEnableSOAP.setSelected(true);
      w.OKbutton_mouseReleased(null);
    });
    String x = read(xml);
    assertTrue(x.contains("<CMS_Name>ip.pipe:HUB1[1918]</CMS_Name>") && x.contains("<CMS_Name>ip.pipe:HUB3[1920]</CMS_Name>"), x);
    // The file must contain only one closing ENTERPRISE tag, so Save must rewrite the document
    // rather than append to it.
    assertTrue(x.contains("<User>alice</User>\n\t\t<User>carol</User>") && x.contains("<User>bob</User>") && x.indexOf("</ENTERPRISE>") == x.lastIndexOf("</ENTERPRISE>"), x);

    // a hub deleted in the editor stays deleted with its users
    jconfig_cms w2 = open(home);
    whenEditorOpens(e -> {
      DefaultMutableTreeNode root = (DefaultMutableTreeNode) e.hubTree.getModel().getRoot();
      // Child 0 of the root is HUB1, the first hub added; deleting it must also remove its user
      // carol.
      e.hubTree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) root.getChildAt(0)).getPath()));
      e.deleteButton_mouseReleased(null);
      e.okButton_mouseReleased(null);
    });
    SwingUtilities.invokeAndWait(() -> {
      w2.JEnableSOAP.setSelected(true);
      w2.OKbutton_mouseReleased(null);
    });
    x = read(xml);
    assertTrue(x.contains("HUB3[1920]") && x.contains("bob") && !x.contains("HUB1") && !x.contains("carol"), x);
  }
}
