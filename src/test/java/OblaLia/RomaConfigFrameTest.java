/*
 * Drives the configuration frame through its tabs in one JVM and checks what each apply step
 * writes: environment records, the client script, the directory store, backup and export files,
 * and the directory server process. A daemon thread polls the open windows and answers each dialog
 * a click opens, so the test thread never has to fill a dialog itself. The first test runs the
 * tabs in a fixed order: client, subnet, LDAP, seed, utilities, MDR, the product tabs, then
 * delete. Later steps read what earlier ones wrote, such as the port, the stored entries and the
 * TIB subnet. The other two tests open the frame in its first-time wizard mode, where tab 0 starts
 * as "Select Transport".
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RomaConfigFrameTest
{
  /**
   * Test home of the current test; left null until a test creates it, so the cleanup below skips
   * server shutdown for a test that failed before that.
   */
  Path home;
  /**
   * Volatile because the answer thread reads it in its loop while the test thread clears it after
   * each test.
   */
  volatile boolean answering = true;

  @AfterEach
  void stop() throws Exception
  {
    // Ends the answer thread's polling loop; the thread is a daemon, so a loop still running would
    // not keep the JVM alive either.
    answering = false;
    if (home != null)
      RomaConfigTest.stopServers(home);
  }

  /**
   * Depth-first search of the component tree that returns the first component of the given type,
   * or null.
   */
  static Component find(Container c, Class<?> type, String text)
  {
    for (Component k : c.getComponents())
    {
      // The text is only compared when one is given, and then the match is cast to JButton, so a
      // text may only be passed together with JButton.class.
      if (type.isInstance(k) && (text == null || text.equals(((JButton) k).getText())))
        return k;
      if (k instanceof Container)
      {
        Component f = find((Container) k, type, text);
        if (f != null)
          return f;
      }
    }
    return null;
  }

  /** Answers the dialogs the tabs open: questions "No", results closed, masks, node and bridge filled in. */
  void answerDialogs()
  {
    // Maps each dialog to the time it was last answered; identity keys keep two equal-looking
    // windows apart. Only the polling thread reads or writes it.
    Map<Window, Long> done = new IdentityHashMap<>();
    Thread t = new Thread(() -> {
      while (answering)
      {
        for (Window w : Window.getWindows())
        {
          // A window that is no longer showing is forgotten, so the same dialog object, shown
          // again later, is answered again.
          if (!w.isShowing())
          {
            done.remove(w);
            continue;
          }
          Long at = done.get(w);
          // Skips every non-dialog window, such as the frame itself, and any dialog answered less
          // than 3000 ms ago. This keeps a dialog still closing from getting a second answer on
          // the next 100 ms poll.
          if (!(w instanceof JDialog) || (at != null && System.currentTimeMillis() - at < 3000))
            continue;
          done.put(w, System.currentTimeMillis());
          // The answer runs on the event dispatch thread, because Swing components may only be
          // changed there.
          SwingUtilities.invokeLater(() -> {
            // A dialog holding an option pane is a question or a message; setting its value to
            // NO_OPTION answers "No" and closes it.
            JOptionPane pane = (JOptionPane) find(w, JOptionPane.class, null);
            if (pane != null)
              pane.setValue(JOptionPane.NO_OPTION);
            else if (w instanceof XMLMaskDialog)
            {
              ((JTextField) find(w, JTextField.class, null)).setText("FIX42*");
              ((JButton) find(w, JButton.class, "OK")).doClick();
            }
            else if (w instanceof RomaNodeDialog)
            {
              ((RomaNodeDialog) w).NodeName.setText("node1");
              ((RomaNodeDialog) w).NodeDescription.setText("First node");
              ((RomaNodeDialog) w).OKButton.doClick();
            }
            else if (w instanceof RomaBridgeDialog)
            {
              ((RomaBridgeDialog) w).FromSubnet.setSelectedItem("MQSsubnet");
              ((RomaBridgeDialog) w).ToSubnet.setSelectedValue("TIBnet", false);
              ((RomaBridgeDialog) w).OKButton.doClick();
            }
            else if (w instanceof TIBSubnetDialog)
            {
              // Values chosen so the later assertions can trace them: subnet TIBnet, service 7500,
              // daemon tcp:7500 and host tibhost1 reappear in kxc3env and in the bridge entry.
              TIBSubnetDialog d = (TIBSubnetDialog) w;
              d.SubnetList.setSelectedItem("TIBnet");
              d.TIBService.setText("7500");
              d.TIBDP.setText("tcp:7500");
              d.TIBHost.setText("tibhost1");
              d.OKButton.doClick();
            }
            else
              w.setVisible(false);
          });
        }
        try
        {
          // Polls about ten times a second; an interrupt ends the thread instead.
          Thread.sleep(100);
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
    });
    t.setDaemon(true);
    t.start();
  }


  @Test
  void tabsApplyTheirJobs() throws Exception
  {
    home = Run.home();
    String host = Utilities.GetHostName();
    // Product codes handed to RomaConfig; the frame is opened for "xc".
    Vector prods = new Vector(Arrays.asList("xc", "xs", "xm", "fx", "bo", "wf", "sw"));
    RomaConfig rc = new RomaConfig("li6263", host, home.toString(), prods);
    RomaConfigFrame f = new RomaConfigFrame(true, home.toString(), rc, "xc");
    // Started before any click below, because the subnet, seed and MDR steps open dialogs that
    // only this thread answers.
    answerDialogs();
    Path env = home.resolve("config/.ConfigData");
    Path common = home.resolve("li6263/common");

    // Configure Client: an empty node name is refused, then the client is configured
    f.LocRecord.setText("");
    f.ConfigClientPanel_EnableApply();
    // With an empty node name, the enable check leaves Apply disabled.
    assertFalse(f.ApplyButtonConfig.isEnabled());
    f.LocRecord.setText(host);
    f.ServerPath.setText("ldap://" + host + ":14392/cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example");
    f.ConfigClientPanel_EnableApply();
    f.ApplyButtonConfig.doClick();
    // The client script exports the directory URL taken from ServerPath; only the host and port
    // prefix is checked.
    assertTrue(read(home.resolve("li6263/CASP/roma.ksh")).contains("export KXCDIR=ldap://" + host + ":14392/"));

    // Create Subnet: a TIB subnet through its dialog
    f.TIB.doClick();
    String subnets = read(env.resolve("kxc3env"));
    // Each subnet setting is one "subnet|KEY|value|" line. TIB_NET_DMN joins the dialog's host and
    // daemon as "tibhost1","tcp:7500".
    assertTrue(subnets.contains("TIBnet|TIBHOST|tibhost1|\nTIBnet|TIBSERVICE|7500|\nTIBnet|TIB_NET_DMN|\"tibhost1\",\"tcp:7500\"|"), subnets);

    // Configure LDAP: starts the server and seeds it
    f.LDAPPort.setText("14392");
    f.LDAPDomain.setText("vendor.example");
    f.LDAPUserID.setText("manager");
    f.LDAPPassword.setText("secret");
    f.LDAPSubnetList.setSelectedItem("MQSsubnet");
    f.ConfigLDAPPanel_EnableApply();
    f.LDAPConfigApply.doClick();
    // Exactly one running process has "kxsserv -p 14392" in its command line; the cleanup after
    // the test kills it.
    assertEquals(1, RomaConfigTest.processes("kxsserv -p 14392").size());
    Path store = common.resolve("ldap/dbb/kxsdata.dbb");
    // The domain vendor.example becomes dc=vendor,dc=example at the end of the host entry's DN.
    assertTrue(read(store).contains("dn: cn=" + host + ",cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example"));

    // Seed LDAP: on the configured port, two LDIF files, then a node and a bridge
    f.RomaConfigTabbedPane.setSelectedComponent(f.SeedPanel);
    f.Host.setText(host);
    // The seed tab's port field already holds the 14392 set on the LDAP tab.
    assertEquals("14392", f.Port.getText());
    f.SeedSubnetList.setSelectedItem("MQSsubnet");
    // addRowSelectionInterval adds to the selection, so both matching rows stay selected.
    for (int i = 0; i < f.LDIFList.getRowCount(); i++)
      if (Arrays.asList("kxcspbsb.ldf", "kxmiv.ldf").contains(f.LDIFList.getValueAt(i, 0)))
        f.LDIFList.addRowSelectionInterval(i, i);
    f.SeedPanel_EnableApply();
    f.ApplyButtonSeed.doClick();
    // The same Apply button seeds the files, then adds a node, then a bridge, depending on which
    // radio button is selected. The answer thread fills the node and bridge dialogs.
    f.AddNodeButton.setSelected(true);
    f.ApplyButtonSeed.doClick();
    f.AddBridgeButton.setSelected(true);
    f.ApplyButtonSeed.doClick();
    String entries = read(store);
    assertTrue(entries.contains("dn: cn=MQSsubnet,cn=Subnets,"), entries);
    assertTrue(entries.contains("dn: cn=SampleIV,"), entries);
    assertTrue(entries.contains("cn: node1\ndescription: First node\n"), entries);
    // The bridge entry is named after its from-subnet MQSsubnet, and its connected subnet is
    // written as the TIB subnet's host plus "@TIB".
    assertTrue(entries.contains("cn: Bridge MQSsubnet\n") && entries.contains("connectedsubnet: tibhost1@TIB\n"), entries);

    // LDAP Utilities: backup
    f.RomaConfigTabbedPane.setSelectedComponent(f.LDAPUtilPanel);
    f.BackupRadio.setSelected(true);
    f.UtilApply.doClick();
    String backup = read(common.resolve("CASPBackup/LDAPBackup.ldf"));
    // The backup also holds node1, which shows it was taken after the seed step.
    assertTrue(backup.startsWith("# Backup of CASP Directory") && backup.contains("cn: node1"), backup);

    // MDR Utilities: import the samples, export a mask
    f.RomaConfigTabbedPane.setSelectedComponent(f.MDRPanel);
    f.MDRHost.setText(host);
    assertEquals("14392", f.MDRPort.getText());
    f.MDR_DomainName.setText("cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example");
    f.XMLImportRadio.setSelected(true);
    // Selects every XML row for the import.
    f.XMLList.setRowSelectionInterval(0, f.XMLList.getRowCount() - 1);
    f.MDRUtilPanel_EnableApply();
    f.MDRApply.doClick();
    f.XMLExportRadio.setSelected(true);
    f.MDRUtilPanel_EnableApply();
    // On export, the answer thread types the mask FIX42* into the mask dialog.
    f.MDRApply.doClick();
    String export = read(home.resolve("tmp/export.xml"));
    // The mask keeps FIX42NewOrderSingle and leaves out FIXSession1, which does not start with
    // FIX42.
    assertTrue(export.contains("name: FIX42NewOrderSingle") && !export.contains("FIXSession1"), export);

    // Object Access, FSA, Workflow, File Transfer
    f.RomaConfigTabbedPane.setSelectedComponent(f.OAConfigPanel);
    f.OAConnector.setSelectedItem("OA2");
    f.OABElement.setText("OA2Element");
    f.OAClient.setText("OA2Client");
    f.OAGetP.setText("OA2Get");
    f.OAPutP.setText("");
    f.OAErrorP.setText("OA2Error");
    f.OAConfigPanel_EnableApply();
    // Every other field is filled, so only the empty put profile keeps Apply disabled.
    assertFalse(f.OAApply.isEnabled(), "an empty put profile is refused");
    f.OAPutP.setText("OA2Put");
    f.OAConfigPanel_EnableApply();
    f.OAApply.doClick();
    // The same put profile lands in two records: one keyed by connector OA2 in kbo1env, and one in
    // kxc1env. The connector name also goes into the settings file.
    assertTrue(read(env.resolve("kbo1env")).contains("OA2|OA_PUTPROFILE|OA2Put|"));
    assertTrue(read(env.resolve("kxc1env")).contains("|OA_PUTPROFILE|OA2Put|"));
    assertTrue(read(common.resolve("apps/ObjectAccess/config/systemsettings.txt")).contains("\nConnectorName=OA2\n"));
    f.RomaConfigTabbedPane.setSelectedComponent(f.FSAConfigPanel);
    f.FSGateway.setText("gw1");
    f.FSAApply.doClick();
    // CATTOP points into the product's common tree under the test home.
    assertTrue(read(env.resolve("kswenv")).contains("|CATTOP|" + common + "/apps/CASmf/dat|"));
    assertTrue(read(env.resolve("kxc1env")).contains("|GATEWAYNAME|gw1|"));
    f.RomaConfigTabbedPane.setSelectedComponent(f.WFConfigPanel);
    f.WFCheckSecurity.setSelected(true);
    f.WFSecurityKey.setText("key1");
    f.WFStaffConnector.setText("Staff1");
    f.WFStaffHost.setText(host);
    f.WFStaffPassword.setText("pw1");
    f.WFMQConnector.setText("MQ1");
    f.WFMQHost.setText(host);
    f.WFSimConnector.setText("Sim1");
    f.WFSimHost.setText(host);
    f.WFConfigPanel_EnableApply();
    f.WFApply.doClick();
    String wf = read(env.resolve("kxc1env"));
    assertTrue(wf.contains("|KWFKUCSECENABLED|SecurityOptions=KucSecOptKWFSecurity|"), wf);
    // The password is stored only as hex digits; (?s) lets .* span the file's line breaks.
    assertTrue(wf.matches("(?s).*\\|KWFPASSSW\\|Password=[0-9a-f]+\\|.*"), wf);
    f.RomaConfigTabbedPane.setSelectedComponent(f.FXCfgPanel);
    // This panel exposes its apply button through a getter rather than as a field.
    f.FXCfgPanel.getFXApply().doClick();
    assertTrue(read(env.resolve("kxc1env")).contains("|FT_CONNECTOR|FTSample|"));

    // LDAP Utilities: delete stops the server and removes its files
    f.RomaConfigTabbedPane.setSelectedComponent(f.LDAPUtilPanel);
    // Runs last because deleting stops the server and removes the store that the earlier steps
    // read.
    f.DeleteRadio.setSelected(true);
    f.LDAPUtilPanel_EnableApply();
    f.UtilApply.doClick();
    assertTrue(RomaConfigTest.processes("kxsserv -p 14392").isEmpty());
    assertFalse(Files.exists(store));
    assertFalse(Files.exists(common.resolve("bin/kxsserv.cnf")));
  }

  @Test
  void wizardSetsTheTransportThenStepsToTheMdrUtilities() throws Exception
  {
    home = Run.home();
    String host = Utilities.GetHostName();
    RomaConfig rc = new RomaConfig("li6263", host, home.toString(), new Vector(Arrays.asList("xc", "xs", "xm")));
    // With false, tab 0 starts as "Select Transport", as the next assertion shows.
    RomaConfigFrame w = new RomaConfigFrame(false, home.toString(), rc, "xc");
    assertEquals("Select Transport", w.RomaConfigTabbedPane.getTitleAt(0));
    w.Tran_TIB_Radio.setSelected(true);
    w.Tran_TIB_Host.setText("tibhost1");
    w.Tran_TIB_Service.setText("7500");
    w.Tran_TIB_DP.setText("tcp:7500");
    w.Tran_LDAP_Host.setText(host);
    w.Tran_LDAP_Port.setText("14395");
    w.Tran_LDAP_Partition.setText("vendor.example");
    w.TransportPanel_EnableApply();
    w.Trans_Apply.doClick();
    String subnets = read(home.resolve("config/.ConfigData/kxc3env"));
    // The wizard names its TIB subnet "TIBsubnet", unlike the "TIBnet" chosen in the subnet
    // dialog, but writes the same three lines.
    assertTrue(subnets.contains("TIBsubnet|TIBHOST|tibhost1|\nTIBsubnet|TIBSERVICE|7500|\nTIBsubnet|TIB_NET_DMN|\"tibhost1\",\"tcp:7500\"|"), subnets);
    // Applying the transport also fills the client tab's directory URL from the LDAP host, port
    // 14395 and partition.
    assertEquals("ldap://" + host + ":14395/cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example", w.ServerPath.getText());

    Vector titles = new Vector();
    titles.addElement(w.RomaConfigTabbedPane.getTitleAt(0));
    // Each call swaps the next panel into tab 0 and returns true; a false return ends the walk, so
    // the list holds every title shown after the transport panel.
    while (w.DisplayNextBSPPanel())
      titles.addElement(w.RomaConfigTabbedPane.getTitleAt(0));
    assertEquals(Arrays.asList("Configure Client", "Configure LDAP", "Seed LDAP", "MDR Utilities"), titles);
    // A new frame shows the stored TIB host, so the transport answers outlive the frame that set
    // them.
    assertEquals("tibhost1", new RomaConfigFrame(false, home.toString(), rc, "xc").Tran_TIB_Host.getText());
  }

  @Test
  void closingTheFirstTimeWindowShowsItsNextPanel() throws Exception
  {
    home = Run.home();
    RomaConfig rc = new RomaConfig("li6263", Utilities.GetHostName(), home.toString(), new Vector(Arrays.asList("xc", "xs", "xm")));
    RomaConfigFrame w = new RomaConfigFrame(false, home.toString(), rc, "xc");
    w.setVisible(true);
    // A close request on the first-time window moves on to the next panel and keeps the window
    // visible.
    w.dispatchEvent(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING));
    assertNotEquals("Select Transport", w.RomaConfigTabbedPane.getTitleAt(0));
    assertTrue(w.isVisible());
    // Disposed here, because this test shows a real window and nothing else closes it.
    w.dispose();
  }
}
