/*
 * Drives the agent configure dialog end to end. Each test prepares an install home with Run.home,
 * sometimes followed by DefConfigUtil.configAgent. open sets the statics the dialog reads and
 * builds the modal dialog on a worker thread, which stays blocked while the dialog shows. The test
 * then edits fields on the event thread through onEdt and calls the button handlers directly. save
 * waits for the worker thread to end, and the test reads the env, config, properties or script
 * files that were written. The static jconfig_agent.config_agent is the shared handle to the
 * current dialog.
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The configure dialog, opened with the arguments the manage window passes. */
class JconfigAgentTest
{

  /** Sets the main window's statics and opens the modal dialog on its own thread; returns once it shows. */
  static Thread open(Path home, String pc, boolean multiple) throws Exception
  {
    // Delegates with tab index 0; only the web server test passes another index.
    return open(home, pc, multiple, 0);
  }

  /**
   * Same as the three-argument form, but also passes the tab index given to the dialog
   * constructor.
   */
  static Thread open(Path home, String pc, boolean multiple, int tab) throws Exception
  {
    // Every test gets a fresh home from Run.home, so these statics are reset each time; otherwise
    // a dialog would keep the previous test's home and host.
    JFrame1.CandleHome = home.toString();
    JFrame1.CurrentHost = "thishost";
    JFrameDNDTree.CandleHome = home.toString();
    JFrameDNDTree.CurrentHost = "thishost";
    // Forced off so a value left by an earlier test cannot change which host the dialog uses.
    JFrameDNDTree.UseConfigureHost = false;
    sessionParms.CandleHome = home.toString();
    // Cleared so the poll below waits for the dialog built by this call, not a stale one from the
    // previous test.
    jconfig_agent.config_agent = null;
    // The constructor of the modal dialog blocks, so it runs on its own thread; that thread ends
    // when the dialog closes, and save relies on this through join.
    Thread t = new Thread(() -> new jconfig_agent(new Frame(), null, pc, "Configure " + pc, true, "li6263", multiple, tab));
    t.start();
    // Polls up to 200 times at 50 ms, about 10 seconds, until the static reference is set and the
    // dialog is showing.
    for (int i = 0; i < 200 && (jconfig_agent.config_agent == null || !jconfig_agent.config_agent.isShowing()); i++)
      Thread.sleep(50);
    assertTrue(jconfig_agent.config_agent.isShowing());
    return t;
  }

  static void onEdt(Runnable r) throws Exception
  {
    // invokeAndWait makes each edit or handler run on the event thread and finish before the test
    // reads the result.
    SwingUtilities.invokeAndWait(r);
  }

  /** Saves on the event thread and checks that the dialog closed. */
  static void save(jconfig_agent d, Thread t) throws Exception
  {
    // The handler is called with a null event, so it must not touch the event; once the dialog
    // closes, the worker's constructor returns and join ends within 10 seconds.
    onEdt(() -> d.SaveButton_mouseReleased(null));
    t.join(10000);
    // join only waits and never fails, so this assertion is what catches a Save that leaves the
    // dialog open.
    assertFalse(d.isShowing());
  }

  @Test
  void savesTheEditedSettingsThenReloadsAnotherHostAndSavesItWithoutAServer() throws Exception
  {
    Path home = Run.home();
    JFrame1.BasicUM = true;
    // An empty return string is required before the dialog is opened on this um agent.
    assertEquals("", DefConfigUtil.configAgent(home.toString(), "thishost", "um", "li6263", "li6263", null, true));

    Thread t = open(home, "um", false);
    jconfig_agent d = jconfig_agent.config_agent;
    assertEquals("thishost", d.JHostName.getText());
    // Tab 1 must exist and carry this title for this product, unlike the multiple mode below,
    // which shows a single tab.
    assertEquals("Agent Parameters", d.JTabbedPane1.getTitleAt(1));
    // Switching the radio from FILE to HTTP is expected to turn DATAPROVIDER into ASFS,HTTP in
    // both files checked below.
    onEdt(() -> {
      d.JHostName.setText("cmsA");
      d.J_ippipeportnumber.setText("1920");
      d.JRadioFILE.setSelected(false);
      d.JRadioHTTP.setSelected(true);
    });
    save(d, t);
    // Each saved value appears twice: as a kumenv record of the form host|NAME|value| and as a
    // shell assignment in um.config. The leading newline in each pattern pins the host to the
    // start of a record.
    String env = read(home.resolve("config/.ConfigData/kumenv"));
    assertTrue(env.contains("\nthishost|HOSTNAME|cmsA|") && env.contains("\nthishost|IPPIPEPORTNUMBER|1920|"), env);
    assertTrue(env.contains("|DATAPROVIDER|ASFS,HTTP|"), env);
    String cfg = read(home.resolve("config/um.config"));
    // Host cmsA becomes an ip.pipe entry of CT_CMSLIST. Port 1920 is matched followed by a space,
    // so it must be written as its own token inside KDC_FAMILIES.
    assertTrue(cfg.contains("CT_CMSLIST='ip.pipe:cmsA'") && cfg.contains("KDC_FAMILIES='ip.pipe port:1920 "), cfg);
    assertTrue(cfg.contains("KUMP_DATAPROVIDER='ASFS,HTTP'"), cfg);

    // Reopening reads back what was just saved; the key check box must already be selected before
    // the host is changed.
    Thread t2 = open(home, "um", false);
    jconfig_agent d2 = jconfig_agent.config_agent;
    assertTrue(d2.JCheckBoxKey.isSelected());
    onEdt(() -> {
      // Reloading for a host with no records is expected to select no-server mode. Saving then
      // writes otherhost records with NETWORKPROTOCOL none, while the thishost records stay as
      // they were.
      d2.JConfigureHostField.setText("otherhost");
      d2.ReloadButton_mouseReleased(null);
    });
    assertTrue(d2.JCheckBox_NoCMS.isSelected());
    save(d2, t2);
    env = read(home.resolve("config/.ConfigData/kumenv"));
    assertTrue(env.contains("\notherhost|NETWORKPROTOCOL|none|") && env.contains("\notherhost|COMMENT|C|"), env);
    assertTrue(env.contains("\nthishost|HOSTNAME|cmsA|"), env);
  }

  @Test
  void severalAgentsGetTheSameConnectionWithTheSecondaryServer() throws Exception
  {
    Path home = Run.home();
    for (String pc : new String[] {"ux", "ud"})
      assertEquals("", DefConfigUtil.configAgent(home.toString(), "thishost", pc, "li6263", "li6263", null, false));

    // multiple=true configures several products from one dialog, which then shows a single tab.
    Thread t = open(home, "ux", true);
    jconfig_agent d = jconfig_agent.config_agent;
    assertEquals(1, d.JTabbedPane1.getTabCount());
    onEdt(() -> {
      d.JHostName.setText("cmsM");
      d.JCheckBox_SecCMS.setSelected(true);
      d.JMirror.setText("cmsMirror");
    });
    // invokeLater lets the handler open the secondary protocol dialog while this thread goes on.
    // The thread then polls the open windows for that dialog, up to 100 times at 50 ms.
    SwingUtilities.invokeLater(() -> d.JButton_Proto_mouseReleased(null));
    JAgentSecProto p = null;
    for (int i = 0; i < 100 && p == null; i++, Thread.sleep(50))
      for (java.awt.Window w : java.awt.Window.getWindows())
        if (w instanceof JAgentSecProto && w.isShowing())
          p = (JAgentSecProto) w;
    JAgentSecProto proto = p;
    // The port field's getter is not accessible from this class, so it is reached by reflection
    // with setAccessible.
    java.lang.reflect.Method port = JAgentSecProto.class.getDeclaredMethod("getJ_ippipeportnumber");
    port.setAccessible(true);
    onEdt(() -> {
      proto.getJComboBox_Priority().setSelectedItem("IP.PIPE");
      // Method.invoke throws checked exceptions that a Runnable cannot declare, so they are
      // wrapped in RuntimeException, and invokeAndWait then reports the failure.
      try
      {
        ((javax.swing.JTextField) port.invoke(proto)).setText("1919");
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
      // The save listener is built and called by hand with a null event; it must close the
      // protocol dialog, as the next line checks.
      new JAgentSecProtoSaveButtonListener(proto).mouseReleased(null);
    });
    assertFalse(proto.isShowing());
    onEdt(() -> d.SaveButton_mouseReleased(null));
    t.join(10000);
    assertFalse(d.isShowing());
    // After the dialog closes, multConfig writes the shared connection for each listed product,
    // using a separate instance made with the four-argument constructor.
    for (String pc : new String[] {"ux", "ud"})
      new jconfig_agent(new Frame(), pc, "li6263", "li6263").multConfig(pc);
    d.dispose();

    // Each product's env must get li6263 records with FTO YES, the secondary protocol ip.pipe and
    // port 1919. Each CT_CMSLIST must list the main server, then the mirror after a semicolon.
    for (String pc : new String[] {"ux", "ud"})
    {
      String env = read(home.resolve("config/.ConfigData/k" + pc + "env"));
      assertTrue(env.contains("\nli6263|HOSTNAME|cmsM|") && env.contains("\nli6263|FTO|YES|"), env);
      assertTrue(env.contains("\nli6263|HSNETWORKPROTOCOL|ip.pipe|") && env.contains("\nli6263|HSIPPIPEPORTNUMBER|1919|"), env);
      String cfg = read(home.resolve("config/" + pc + ".config"));
      assertTrue(cfg.contains("CT_CMSLIST='ip.pipe:cmsM;ip.pipe:cmsMirror'"), cfg);
    }
  }

  @Test
  void aNewHostKeyWithoutBinArchRecordsIsSaved() throws Exception
  {
    Path home = Run.home();
    Path envFile = home.resolve("config/.ConfigData/kuxenv");
    // The default BINARCH record is removed from kuxenv before the dialog opens, yet the new
    // host's records must still carry BINARCH li6263.
    Files.write(envFile, read(envFile).replace("default|BINARCH|li6263|\n", "").getBytes());

    Thread t = open(home, "ux", false);
    jconfig_agent d = jconfig_agent.config_agent;
    onEdt(() -> {
      // A selected key box with a new host name and NoCMS cleared must make Save write records
      // keyed by newhost.
      d.JCheckBoxKey.setSelected(true);
      d.JConfigureHostField.setText("newhost");
      d.JCheckBox_NoCMS.setSelected(false);
      d.JHostName.setText("cmsN");
    });
    save(d, t);
    String env = read(envFile);
    assertTrue(env.contains("\nnewhost|BINARCH|li6263|") && env.contains("\nnewhost|HOSTNAME|cmsN|"), env);
  }

  @Test
  void agentTabsShowTheStoredValuesAndSaveKeepsThem() throws Exception
  {
    Path home = Run.home();
    // conn is a template whose %1$s is the record key; the format string puts the key just before
    // it. With key li6263, the first line becomes li6263|HOSTNAME|cms|.
    String conn = "|HOSTNAME|cms|\n%1$s|NETWORKPROTOCOL|ip.pipe|\n%1$s|IPPIPEPORTNUMBER|1918|\n";
    Files.write(home.resolve("config/.ConfigData/kwlenv"),
        String.format("FIELDSEP=|\n%1$s" + conn + "%1$s|WL_PSWD|wlsecret|\n", "li6263").getBytes());
    Files.write(home.resolve("config/.ConfigData/ktxenv"),
        String.format("FIELDSEP=|\n%1$s" + conn + "%1$s|TXLMID|lm1;|\n", "dom1").getBytes());
    Files.write(home.resolve("config/.ConfigData/kcjenv"),
        String.format("FIELDSEP=|\n%1$s|CNPHTTP|yes|\n%1$s|PSHOST|proxy1|\n%1$s|PSPORT|8080|\n%1$s|BROWSERPATH|/bin/true|\n", "li6263").getBytes());
    // Each of the two products gets an ini file holding a $HOSTNAME$ placeholder before it is
    // opened.
    for (String pc : new String[] {"wl", "tx"})
      Files.write(home.resolve("config/" + pc + ".ini"), "SERVER=$HOSTNAME$\n".getBytes());
    // dom1 is the key under which ktxenv stores its records in this test.
    JFrame1.TXtoConfig = JFrameDNDTree.TXtoConfig = "dom1";

    Thread t = open(home, "wl", false);
    jconfig_agent d = jconfig_agent.config_agent;
    assertEquals("wlsecret", new String(d.JWL_Pswd.getPassword()));
    save(d, t);
    assertTrue(read(home.resolve("config/.ConfigData/kwlenv")).contains("\nli6263|WL_PSWD|wlsecret|"));

    t = open(home, "tx", false);
    jconfig_agent d2 = jconfig_agent.config_agent;
    onEdt(() -> d2.JQLMIdentifier.setText("lm2"));
    save(d2, t);
    // Typing lm2 must add it to the stored list, giving lm1;lm2; with a semicolon after each
    // entry.
    assertTrue(read(home.resolve("config/.ConfigData/ktxenv")).contains("\ndom1|TXLMID|lm1;lm2;|"));

    t = open(home, "cj", false);
    jconfig_agent d3 = jconfig_agent.config_agent;
    // CNPHTTP yes must show as the selected proxy option, and Save must write the proxy host into
    // cnp.sh as an export line.
    assertTrue(d3.CNPProxyServer.isSelected());
    assertEquals("proxy1", d3.JCJPShost.getText());
    save(d3, t);
    String env = read(home.resolve("config/.ConfigData/kcjenv"));
    assertTrue(env.contains("\nli6263|CNPHTTP|yes|") && env.contains("\nli6263|PSPORT|8080|"), env);
    assertTrue(read(home.resolve("li6263/cj/bin/cnp.sh")).contains("export KCJ_PSHOST=proxy1\n"));
  }

  /** Runs a handler that may show message boxes; closes them and returns their texts. */
  static String pressAndAnswer(Runnable handler) throws Exception
  {
    StringBuilder texts = new StringBuilder();
    // A one-element array lets the lambda set the flag, because a local captured by a lambda
    // cannot be reassigned.
    boolean[] done = {false};
    SwingUtilities.invokeLater(() -> {
      handler.run();
      done[0] = true;
    });
    // Polls every 50 ms, up to 200 times, while the handler runs. A message box is recognised by a
    // JOptionPane as the first child of its content pane, and its message is collected followed by
    // a newline.
    for (int i = 0; i < 200 && !done[0]; i++, Thread.sleep(50))
      for (java.awt.Window w : java.awt.Window.getWindows())
        if (w instanceof javax.swing.JDialog && w.isShowing()
            && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane)
        {
          texts.append(((javax.swing.JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0)).getMessage()).append('\n');
          // Disposing the box on the event thread lets the handler's blocking call return, so it
          // can show the next box or finish.
          SwingUtilities.invokeAndWait(w::dispose);
        }
    // Fails here if the handler is still running after about 10 seconds.
    assertTrue(done[0]);
    return texts.toString();
  }

  @Test
  void webServerAgentTabCreatesRefreshesAndDeletesItsXmlFiles() throws Exception
  {
    Path home = Run.home();
    JFrame1.InstallerMessages = new StringBuffer();
    JFrame1.CandleHome = home.toString();
    // The manage window is built on the event thread before the agent is configured.
    SwingUtilities.invokeAndWait(() -> new jmanage_agents1());
    assertEquals("", DefConfigUtil.configAgent(home.toString(), "thishost", "we", "li6263", "li6263", null, false));
    // The file name joins agent id A1 and host thishost: kwe_A1_##_thishost.xml.
    Path xml = home.resolve("config/kwe_A1_##_thishost.xml");

    Thread t = open(home, "we", false, 1);
    jconfig_agent d = jconfig_agent.config_agent;
    onEdt(() -> {
      d.JAgentIDTextField.setText("A1");
      d.JWASRootTextField.setText("/opt/was");
      d.JProfPortTextField.setText("63336");
      d.JTraceTextField.setText(home.resolve("tmp/trace").toString());
    });
    // Create must show one message box, whose text ends in five spaces. It must also make the
    // trace path a directory.
    assertEquals("kwe_A1_##_thishost.xml created.     \n", pressAndAnswer(() -> d.JCreateButton_mouseReleased(null)));
    String text = read(xml);
    assertTrue(text.contains("AgentID=\"A1\"") && text.contains("CollectorSessionPort=\"63336\""), text);
    assertTrue(text.contains("WASAppServerRoot=\"/opt/was\"") && Files.isDirectory(home.resolve("tmp/trace")), text);

    // The fields are emptied and Refresh must refill them from the created file; ParseWEXML must
    // hold the parsed agent id.
    onEdt(() -> {
      d.JWASRootTextField.setText("");
      d.JProfPortTextField.setText("");
      d.JRefresh_mouseReleased(null);
    });
    assertEquals("/opt/was", d.JWASRootTextField.getText());
    assertEquals("63336", d.JProfPortTextField.getText());
    assertEquals("A1", ParseWEXML.GetAgentID());

    assertEquals("kwe_A1_##_thishost.xml deleted.     \n", pressAndAnswer(() -> d.JDeleteButton_mouseReleased(null)));
    assertFalse(Files.exists(xml));

    // A directory put in place of config/kwe.xml makes the next Create fail, which checks the
    // error message; the file is then moved back.
    Files.move(home.resolve("config/kwe.xml"), home.resolve("tmp/kwe.xml"));
    Files.createDirectory(home.resolve("config/kwe.xml"));
    onEdt(() -> {
      d.JAgentIDTextField.setText("A2");
      d.JWASRootTextField.setText("/opt/was");
      d.JProfPortTextField.setText("63337");
    });
    assertTrue(pressAndAnswer(() -> d.JCreateButton_mouseReleased(null)).startsWith("ERROR : Could not create kwe_A2_##_thishost.xml "));
    Files.delete(home.resolve("config/kwe.xml"));
    Files.move(home.resolve("tmp/kwe.xml"), home.resolve("config/kwe.xml"));

    // Save may show message boxes too, so it runs through pressAndAnswer. The earlier failed A2
    // file must exist afterwards, and we.config must name it.
    pressAndAnswer(() -> d.SaveButton_mouseReleased(null));
    t.join(10000);
    assertTrue(Files.exists(home.resolve("config/kwe_A2_##_thishost.xml")));
    assertTrue(read(home.resolve("config/we.config")).contains("KWE_XMLFILE='kwe_A2_##_thishost.xml'"));
  }

  /**
   * Collects text fields depth first, in component order. A JTextField is added and not searched
   * further; any other container is searched recursively.
   */
  static java.util.List<javax.swing.JTextField> fields(java.awt.Container c, java.util.List<javax.swing.JTextField> found)
  {
    for (java.awt.Component k : c.getComponents())
      if (k instanceof javax.swing.JTextField)
        found.add((javax.swing.JTextField) k);
      else if (k instanceof java.awt.Container)
        fields((java.awt.Container) k, found);
    return found;
  }

  @Test
  void summarizationAgentTabKeepsItsValuesAndReloadKeepsTheKey() throws Exception
  {
    Path home = Run.home();
    assertEquals("", DefConfigUtil.configAgent(home.toString(), "thishost", "sy", "li6263", "li6263", null, false));

    Thread t = open(home, "sy", false);
    jconfig_agent d = jconfig_agent.config_agent;
    // The first text field of tab 1 is the one saved as WAREHOUSE_URL.
    java.util.List<javax.swing.JTextField> f = fields((java.awt.Container) d.JTabbedPane1.getComponentAt(1), new java.util.ArrayList<>());
    onEdt(() -> f.get(0).setText("jdbc:db2://127.0.0.1:50000/WAREHOUS"));
    save(d, t);
    // The properties file escapes each colon with a backslash, so the Java source doubles each
    // backslash.
    assertTrue(read(home.resolve("config/ksy.properties")).contains("WAREHOUSE_URL=jdbc\\:db2\\://127.0.0.1\\:50000/WAREHOUS"));

    t = open(home, "sy", false);
    jconfig_agent d2 = jconfig_agent.config_agent;
    java.util.List<javax.swing.JTextField> f2 = fields((java.awt.Container) d2.JTabbedPane1.getComponentAt(1), new java.util.ArrayList<>());
    assertEquals("jdbc:db2://127.0.0.1:50000/WAREHOUS", f2.get(0).getText());
    // Reload must discard the typed text and bring back the saved URL.
    onEdt(() -> {
      f2.get(0).setText("changed");
      d2.ReloadButton_mouseReleased(null);
    });
    assertEquals("jdbc:db2://127.0.0.1:50000/WAREHOUS", f2.get(0).getText());
    save(d2, t);
    String env = read(home.resolve("config/.ConfigData/ksyenv"));
    // No record may start with an empty key, which shows up as a newline followed directly by |.
    assertFalse(env.contains("\n|"), env);
    assertTrue(env.contains("\nli6263|HOSTNAME|thishost|"), env);
  }
}
