/*
 * Drives the secure messaging configuration window. Each test builds MQSecureConfigFrame with a
 * tool from MQSecureConfig, sets fields and calls the handlers on the test thread. It then checks
 * the env, the conf file or the status bar. Dialogs opened during a handler are answered by the
 * daemon thread from answerDialogs, which is interrupted in finally. Directory tests pick a free
 * port and stop the server through MsgEditConfigTest. ManageWindow only records the wizard's final
 * setVisible call.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class MQSecureConfigFrameTest
{
  /** Answers the dialogs the window opens: the OCSP options (scope Channel, cache retention 60), any question with No. */
  static Thread answerDialogs()
  {
    // Polls every 200 ms until interrupted. A visible OCSP dialog is filled in and its OK is
    // clicked. Any other visible JDialog holding a JOptionPane gets NO_OPTION as its value, which
    // closes that box.
    Thread t = new Thread(() -> {
      while (!Thread.currentThread().isInterrupted())
      {
        for (Window w : Window.getWindows())
        {
          if (w instanceof OCSPInputDialog && w.isVisible())
          {
            OCSPInputDialog d = (OCSPInputDialog) w;
            d.channelButton.setSelected(true);
            d.cacheRetentionField.setText("60");
            d.OKButton.doClick();
          }
          else if (w instanceof JDialog && w.isVisible())
          {
            JOptionPane p = find(((JDialog) w).getContentPane());
            if (p != null)
              p.setValue(JOptionPane.NO_OPTION);
          }
        }
        try
        {
          Thread.sleep(200);
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
    });
    // A daemon thread, so a watcher that is never interrupted cannot keep the JVM running.
    t.setDaemon(true);
    t.start();
    return t;
  }

  /**
   * Depth-first search for the first JOptionPane; the subtree that matches is searched twice, once
   * to test and once to return.
   */
  static JOptionPane find(Container c)
  {
    for (Component k : c.getComponents())
    {
      if (k instanceof JOptionPane)
        return (JOptionPane) k;
      if (k instanceof Container && find((Container) k) != null)
        return find((Container) k);
    }
    return null;
  }

  /**
   * Calls focusLost on each listener directly, so the field's check runs without real focus
   * moving.
   */
  static void focusLost(JComponent c)
  {
    for (FocusListener l : c.getFocusListeners())
      l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
  }

  /** The manage window the install window opened the wizard from (shown again when the wizard ends). */
  static class ManageWindow extends jmanage_agents1
  {
    /**
     * Set by setVisible instead of showing the frame, so the test sees the wizard's call without a
     * window appearing.
     */
    boolean shown;

    public void setVisible(boolean b)
    {
      shown = b;
    }
  }

  static MQSecureConfig tool(Path home) throws Exception
  {
    // Reset before each tool is built, so a value left by an earlier test does not carry over.
    RomaConfig.CandleHome = null;
    return new MQSecureConfig("li6263", "host1", home.toString(), new Vector(Arrays.asList("xc", "xs", "mf")));
  }

  @Test
  void windowWritesTheNodeSettingsWithTheOcspOptions() throws Exception
  {
    Path home = Run.home();
    // With true as the first argument the window has four tabs; in the false mode the first tab is
    // the node panel instead.
    MQSecureConfigFrame f = new MQSecureConfigFrame(true, home.toString(), tool(home), "xc");
    assertEquals(4, f.RomaConfigTabbedPane.getTabCount());
    assertEquals("LDAP Utilities", f.RomaConfigTabbedPane.getTitleAt(3));
    f.SymmetricEncryption.setSelectedItem("AES256");
    f.RevocationChecking.setSelectedItem("VALICERT");
    // Started just before Apply and interrupted in finally, so it cannot answer another test's
    // boxes.
    Thread answers = answerDialogs();
    try
    {
      f.ApplyButtonConfig_actionPerformed(null);
    }
    finally
    {
      answers.interrupt();
      f.dispose();
    }
    String env = Run.read(home.resolve("config/.ConfigData/kmfenv"));
    // Scope and retention are stored under host1 as MQ_SC CHANNEL and MQ_CR 60, and the same
    // choices appear as lines of mqsecure.conf.
    assertTrue(env.contains("host1|MQ_SE|AES256|") && env.contains("host1|MQ_SC|CHANNEL|") && env.contains("host1|MQ_CR|60|"), env);
    String conf = Run.read(home.resolve("config/mqsecure.conf"));
    assertTrue(conf.contains("SYMMETRIC_ENCRYPTION=AES256\n") && conf.contains("REVOCATION_CHECKING=VALICERT\n")
        && conf.contains("OCSP_SCOPE=CHANNEL\n") && conf.contains("OCSP_CACHE_RETENTION=60\n"), conf);
  }

  @Test
  void seedFieldsCheckTheirValuesWhenLeft() throws Exception
  {
    Path home = Run.home();
    MQSecureConfigFrame f = new MQSecureConfigFrame(true, home.toString(), tool(home), "xc");
    f.RomaConfigTabbedPane.setSelectedComponent(f.SeedPanel);
    f.Host.setText("localhost");
    f.UserID.setText("Admin");
    // With host and user set, leaving the user field enables seed Apply; leaving an empty host
    // field disables it again.
    focusLost(f.UserID);
    assertTrue(f.ApplyButtonSeed.isEnabled());
    f.Host.setText("");
    focusLost(f.Host);
    assertFalse(f.ApplyButtonSeed.isEnabled());
    f.dispose();
  }

  /** The Configure LDAP panel's Apply for user Admin on the given port: configures and starts the directory. */
  static void configureDirectory(MQSecureConfigFrame f, int port) throws Exception
  {
    f.LDAPPort.setText("" + port);
    f.LDAPUserID.setText("Admin");
    f.LDAPPassword.setText("pw1");
    f.LDAPConfigApply_actionPerformed(null);
  }

  @Test
  void nodePanelFillsItsOptionsWithoutLocalDirectoryOrStoredServerAddress() throws Exception
  {
    Path home = Run.home();
    Path seed = home.resolve("config/.ConfigData/.tmp/kmfenv");
    // With the default MQ_LSA record removed and no xs in the product list, the node panel must
    // still show 14 ciphers with RC2 selected, an empty server address and the connection box
    // clear.
    Files.write(seed, Run.read(seed).replace("default|MQ_LSA|NONE|\n", "").getBytes());
    RomaConfig.CandleHome = null;
    MQSecureConfig tool = new MQSecureConfig("li6263", "host1", home.toString(), new Vector(Arrays.asList("xc", "mf")));
    MQSecureConfigFrame f = new MQSecureConfigFrame(false, home.toString(), tool, "xc");
    assertEquals("Configure PathWAI Secure Node", f.RomaConfigTabbedPane.getTitleAt(0));
    assertEquals(14, f.SymmetricEncryption.getItemCount());
    assertEquals("RC2", f.SymmetricEncryption.getSelectedItem());
    assertEquals("", f.ServerAddress.getText());
    assertFalse(f.EnableLDAPConnection.isSelected());
    f.dispose();
  }

  @Test
  void closingTheFirstTimeWindowShowsItsNextPanel() throws Exception
  {
    Path home = Run.home();
    MQSecureConfigFrame f = new MQSecureConfigFrame(false, home.toString(), tool(home), "xc");
    f.setVisible(true);
    // A closing event must leave the first-time window visible and switch it to the Configure LDAP
    // panel.
    f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
    assertEquals("Configure LDAP", f.RomaConfigTabbedPane.getTitleAt(0));
    assertTrue(f.isVisible());
    f.dispose();
  }

  @Test
  void backupRefusedByTheDirectoryIsReported() throws Exception
  {
    Path home = Run.home();
    // stopServer in finally stops the directory even when a handler or an assertion fails.
    int port = MsgEditConfigTest.freePort();
    MQSecureConfigFrame f = new MQSecureConfigFrame(true, home.toString(), tool(home), "xc");
    Thread answers = answerDialogs();
    String status;
    try
    {
      f.RomaConfigTabbedPane.setSelectedComponent(f.ConfigLDAPPanel);
      configureDirectory(f, port);
      f.RomaConfigTabbedPane.setSelectedComponent(f.LDAPUtilPanel);
      // Backup as Admin with pw2, not the configured pw1, must fail; the first label of the status
      // bar then reads Error encountered.
      f.LDAPUtilPanel_Initialize();
      f.BackupRadio.setSelected(true);
      f.JTextField3.setText("Admin");
      f.JPasswordField1.setText("pw2");
      f.UtilApply_actionPerformed(null);
      status = ((JLabel) f.statusBar2.getComponent(0)).getText();
    }
    finally
    {
      answers.interrupt();
      MsgEditConfigTest.stopServer(home, port);
      f.dispose();
    }
    assertEquals("Error encountered.", status);
  }

  @Test
  void seedingThatFailsForOneOfTheFilesIsReported() throws Exception
  {
    Path home = Run.home();
    // kxcmod.ldf modifies an entry that does not exist, so seeding it together with kxmiv.ldf must
    // fail for one file.
    Files.write(home.resolve("roma/li6263/kxcmod.ldf"),
        "# Description change\ndn: cn=Missing,|PARTITION|\nchangetype: modify\nreplace: description\ndescription: changed\n".getBytes());
    int port = MsgEditConfigTest.freePort();
    MQSecureConfigFrame f = new MQSecureConfigFrame(true, home.toString(), tool(home), "xc");
    Thread answers = answerDialogs();
    String status;
    try
    {
      f.RomaConfigTabbedPane.setSelectedComponent(f.ConfigLDAPPanel);
      configureDirectory(f, port);
      f.RomaConfigTabbedPane.setSelectedComponent(f.SeedPanel);
      f.Host.setText("localhost");
      f.LDIFList.clearSelection();
      // Rows are picked by the file name in column 0, so row order does not matter; exactly two
      // rows must match.
      for (int i = 0; i < f.LDIFList.getRowCount(); i++)
        if (Arrays.asList("kxmiv.ldf", "kxcmod.ldf").contains(f.LDIFList.getValueAt(i, 0)))
          f.LDIFList.addRowSelectionInterval(i, i);
      assertEquals(2, f.LDIFList.getSelectedRowCount());
      f.ApplyButtonSeed_actionPerformed(null);
      status = ((JLabel) f.statusBar2.getComponent(0)).getText();
    }
    finally
    {
      answers.interrupt();
      MsgEditConfigTest.stopServer(home, port);
      f.dispose();
    }
    assertEquals("Error encountered.", status);
  }

  @Test
  void firstTimeWizardConfiguresTheDirectoryAndReturnsToTheManageWindow() throws Exception
  {
    Path home = Run.home();
    // The added bridge seed file makes the list hold two rows.
    MQSecureConfigTest.append(home.resolve("roma/li6263/kbxseed.ldf"), "dn: cn=Bridges,|PARTITION|\nobjectclass: container\n");
    JFrame1.CandleHome = home.toString();
    // Must exist before the wizard; the test expects setVisible(true) on it when the wizard ends.
    ManageWindow manage = new ManageWindow();
    int port = MsgEditConfigTest.freePort();
    MQSecureConfigFrame f = new MQSecureConfigFrame(false, home.toString(), tool(home), "xc");
    f.SeedPanel_InitializeLDIF();
    assertEquals(2, f.LDIFList.getRowCount()); // kbxseed.ldf and the toolkit's kxmiv.ldf
    assertEquals("Configure PathWAI Secure Node", f.RomaConfigTabbedPane.getTitleAt(0));
    Thread answers = answerDialogs();
    String entries;
    try
    {
      // In first-time mode, node Apply moves the wizard to the LDAP panel. That panel's Apply must
      // configure and start the directory, close the wizard and show the manage window.
      f.ApplyButtonConfig_actionPerformed(null);
      assertEquals("Configure LDAP", f.RomaConfigTabbedPane.getTitleAt(0));
      configureDirectory(f, port);
      // The search runs before finally stops the server.
      entries = MsgEditConfigTest.search(home.resolve("roma/li6263/ldap/bin/ldapsearch"), port, "(cn=*)");
    }
    finally
    {
      answers.interrupt();
      MsgEditConfigTest.stopServer(home, port);
    }
    assertTrue(entries.contains("dn: cn=Users,cn=MQSecure,dc=vendor,dc=example"), entries);
    assertFalse(f.isDisplayable());
    assertTrue(manage.shown);
    manage.dispose();
  }
}
