/*
 * Drives the agent-management windows end to end on one home, calling button listeners and dialog
 * handlers directly instead of clicking. start launches the main window once. The order-0 test
 * opens the manage window and stores it in w, which every helper and later test reads, so the
 * tests depend on their @Order values. Helpers find table cells, select rows, pick menu items by
 * label prefix and wait for dialogs. An action that opens a modal dialog runs on a thread from
 * async while the test thread awaits the dialog, fills it in and joins. Results are checked in the
 * table, in RunInfo and other home files, and in the installer message log. The three tests with
 * @Order(3) have no relative order set by the annotations.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.PosixFilePermission;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The main window's start, then the manage window's jobs reached from its Manage button, on one copy of
 * the sample home (one class: the windows keep static state, so the program starts once per JVM).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ManageAgentsTest
{
  /**
   * Shared by every test, so files that one test changes (RunInfo, ConfigInfo, config files,
   * SEEDED) are what later tests find.
   */
  static Path home;
  /**
   * Null until the order-0 test assigns it; every helper dereferences it, so a later test run on
   * its own fails.
   */
  static jmanage_agents1 w;

  @BeforeAll
  static void start() throws Exception
  {
    home = Run.home();
    JFrame1.ManageOnly = false;   // an install window test of this JVM may have set it (the install's end goes to the manage window)
    // The -ca value is what the order-0 test reads back as sessionParms.currentArch, and -ch names
    // the home whose files all the checks below read.
    JFrame1.main(new String[] {"-ch", home.toString(), "-dl", "stubs/image/unix", "-ca", "li6263"});
    // addNotify makes the window displayable without showing it.
    if (!jmanage_agents1.manage_agents1.isDisplayable())   // as in InstallWindowTest: it paints before it is shown
      jmanage_agents1.manage_agents1.addNotify();
  }

  /** The main window's start, its Install and Manage buttons; the manage window stays open for the jobs below. */
  @Test
  @Order(0)
  void mainWindowStartsAndOpensTheInstallAndManageWindows() throws Exception
  {
    assertTrue(JFrame1.CIC.isVisible());
    assertEquals("li6263", sessionParms.currentArch);
    // This host name is the first field of RunInfo records and part of the server's config file
    // name in later tests.
    assertEquals(Utilities.GetHostName(), JFrame1.CurrentHost);
    assertEquals("Linux Intel R2.6 (32 bit)", JFrame1.ArchDesc);

    // Listeners are called with a null event. Hovering over Install must show its description
    // panel.
    new JFrame1InstallButtonListener(JFrame1.CIC).mouseEntered(null);
    assertTrue(JFrame1.CIC.getJInstallTextPanel().isVisible());
    // The side button and the main Install button both open the install window and hide the main
    // window. The test hides the install window and shows the main window again by hand between
    // the two.
    new JFrame1SideInstallButtonListener(JFrame1.CIC).mouseReleased(null);
    assertTrue(jinstall_agents.install_agents1.isVisible());
    assertFalse(JFrame1.CIC.isVisible());
    jinstall_agents.install_agents1.setVisible(false);
    JFrame1.CIC.setVisible(true);
    new JFrame1InstallButtonListener(JFrame1.CIC).mouseReleased(null);
    assertTrue(jinstall_agents.install_agents1.isVisible());
    jinstall_agents.install_agents1.setVisible(false);
    JFrame1.CIC.setVisible(true);

    new JFrame1ManageButtonListener(JFrame1.CIC).mouseEntered(null);
    assertTrue(JFrame1.CIC.getJManageTextPanel().isVisible());
    // Manage opens the manage window and hides the main one. The static instance is kept in w for
    // the rest of the class.
    new JFrame1ManageButtonListener(JFrame1.CIC).mouseReleased(null);
    w = jmanage_agents1.manage_agents1;
    assertTrue(w.isVisible());
    assertFalse(JFrame1.CIC.isVisible());
  }

  /**
   * Returns the trimmed text of column col in the first row whose first column, trimmed, equals
   * service, or null if no row matches. As the order-1 test shows, column 1 is the version, 2 the
   * platform, 3 Yes or No for configured, and 4 Started or Stopped.
   */
  static String cell(String service, int col)
  {
    for (int r = 0; r < w.getJTable1().getRowCount(); r++)
      if (w.getJTable1().getValueAt(r, 0).toString().trim().equals(service))
        return w.getJTable1().getValueAt(r, col).toString().trim();
    return null;
  }

  /**
   * Returns the index of service in servicesNames, which select then uses as a table row index, so
   * the table must list rows in that array's order. A missing name throws, so a typo fails the
   * test at once instead of selecting row -1.
   */
  static int row(String service)
  {
    for (int r = 0; r < w.servicesNames.length; r++)
      if (w.servicesNames[r].equals(service))
        return r;
    throw new AssertionError("no row " + service);
  }

  static void select(String service)
  {
    // setRowSelectionInterval replaces any earlier selection with this single row.
    w.getJTable1().setRowSelectionInterval(row(service), row(service));
  }

  /**
   * A JMenu keeps its items in its popup, so getMenuComponents is needed there, while a
   * JPopupMenu's items are its own components. Matching is by prefix and the first match wins, so
   * "Install Product Support" finds the submenu itself.
   */
  static JMenuItem item(Container menu, String text)
  {
    Component[] all = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
    for (Component c : all)
      if (c instanceof JMenuItem && ((JMenuItem) c).getText().startsWith(text))
        return (JMenuItem) c;
    throw new AssertionError("no item " + text);
  }

  /**
   * Matches menu bar titles exactly.
   */
  static JMenu menu(String text)
  {
    for (int i = 0; i < w.getJMenuBar().getMenuCount(); i++)
      if (w.getJMenuBar().getMenu(i).getText().equals(text))
        return w.getJMenuBar().getMenu(i);
    throw new AssertionError("no menu " + text);
  }

  /** Presses Actions (which sets the items up for the selection) and clicks one item. */
  static void action(String text)
  {
    new JmanageAgents1ActionMenuListener(w).mousePressed(null);
    // doClick runs the item's action on the calling thread, so an action that opens a modal dialog
    // blocks here, and callers then wrap action in async.
    item(menu("Actions"), text).doClick();
  }

  static Thread async(Runnable r)
  {
    // A separate thread lets a modal dialog block it instead of the test thread; callers join it
    // with a timeout once the dialog is answered.
    Thread t = new Thread(r);
    t.start();
    return t;
  }

  static <T extends Window> T await(Class<T> type) throws Exception
  {
    // Polls every 100 ms, 600 times (about 60 seconds), and returns the first visible window of
    // the type among all windows of the JVM.
    for (int i = 0; i < 600; i++)
    {
      for (Window x : Window.getWindows())
        if (type.isInstance(x) && x.isVisible())
          return type.cast(x);
      Thread.sleep(100);
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  static List<String> runInfo() throws Exception
  {
    // One pipe-separated record per line, host|code|pid|instance|arch|. With nothing running the
    // tests expect a single line, so a started agent's record is at index 1.
    return Files.readAllLines(home.resolve("config/.ConfigData/RunInfo"));
  }

  static boolean worldWritable(String path) throws Exception
  {
    // Works only on file systems with POSIX attributes; elsewhere getPosixFilePermissions throws
    // UnsupportedOperationException.
    return Files.getPosixFilePermissions(home.resolve(path)).contains(PosixFilePermission.OTHERS_WRITE);
  }

  static String messages()
  {
    // The log grows across all tests, so checks use contains or endsWith.
    return JFrame1.InstallerMessages.toString();
  }

  @Test
  @Order(1)
  void tableListsTheServicesAndRefreshDropsADeadAgent() throws Exception
  {
    // Every entry of servicesNames must have its own row, which row() relies on.
    assertEquals(w.servicesNames.length, w.getJTable1().getRowCount());
    assertEquals("V06.20.00.00", cell("HTTP Monitoring Agent", 1));
    assertEquals("Linux Intel R2.6 (32 bit)", cell("HTTP Monitoring Agent", 2));
    assertEquals("Yes", cell("HTTP Monitoring Agent", 3));
    assertEquals("Stopped", cell("HTTP Monitoring Agent", 4));
    assertEquals("No", cell("Monitoring Server", 3));
    assertEquals("Yes", cell("Multi-Instance Monitoring Agent", 3));
    // assertSame, because the window reuses its icon fields.
    assertSame(w.imageIconConfigured, w.JStatBut[row("HTTP Monitoring Agent")].getIcon());

    // Appends a running-record for the HTTP agent ("ht") with pid 999999. Refresh must report it
    // as terminated abnormally, remove the line from RunInfo and leave the row Stopped.
    String dead = JFrame1.CurrentHost + "|ht|999999|None|li6263|";
    Files.write(home.resolve("config/.ConfigData/RunInfo"), (dead + "\n").getBytes(), StandardOpenOption.APPEND);
    item(menu("View"), "Refresh").doClick();
    assertTrue(messages().contains("HTTP Monitoring Agent for Linux Intel R2.6 (32 bit) (pid=999999) terminated abnormally!"), messages());
    assertFalse(runInfo().contains(dead));
    assertEquals("Stopped", cell("HTTP Monitoring Agent", 4));
  }

  @Test
  @Order(2)
  void startsAndStopsAPlainAndAMultiInstanceAgent() throws Exception
  {
    // With no row selected, the Start button must start nothing, so RunInfo keeps its single line.
    w.getJTable1().clearSelection();
    new JmanageAgents1StartButtonListener(w).mouseReleased(null);
    assertEquals(1, runInfo().size());

    select("HTTP Monitoring Agent");
    // A start must show in three places: the status column, the running icon and a RunInfo record
    // at index 1. It must also leave config and kmsenv not writable by others.
    action("Start Service");
    assertEquals("Started", cell("HTTP Monitoring Agent", 4));
    assertSame(w.imageIconRunning, w.JStatBut[row("HTTP Monitoring Agent")].getIcon());
    assertTrue(runInfo().get(1).startsWith(JFrame1.CurrentHost + "|ht|"), runInfo().toString());
    assertTrue(messages().contains("HTTP Monitoring Agent started."));
    assertFalse(worldWritable("config"), "config after a start");
    assertFalse(worldWritable("config/.ConfigData/kmsenv"), "config file after a start");

    select("HTTP Monitoring Agent");
    // Stop must remove the record again and keep the same permissions.
    new JmanageAgents1StopButtonListener(w).mouseReleased(null);
    assertEquals("Stopped", cell("HTTP Monitoring Agent", 4));
    assertEquals(1, runInfo().size(), runInfo().toString());
    assertFalse(worldWritable("config"), "config after a stop");
    assertFalse(worldWritable("config/.ConfigData/kmsenv"), "config file after a stop");

    select("Multi-Instance Monitoring Agent");
    // setPopupActionItems prepares the popup menu's items for the selected row, as the Actions
    // listener does for the menu bar.
    w.setPopupActionItems();
    // Start on this agent opens a modal InstanceDialog, so the click runs on its own thread.
    Thread t = async(() -> item(w.getJPopupMenu(), "Start Service").doClick());
    InstanceDialog d = await(InstanceDialog.class);
    // Three instances are offered, and index 1 is inst1. The started record must carry code ub, a
    // numeric pid and instance inst1.
    assertEquals(3, d.JList1.getModel().getSize());
    assertEquals("inst1", d.JList1.getModel().getElementAt(1));
    d.JList1.setSelectedIndex(1);
    d.JButton1_mouseReleased(null);
    t.join(60000);
    assertEquals("Started", cell("Multi-Instance Monitoring Agent", 4));
    assertTrue(runInfo().get(1).matches(JFrame1.CurrentHost + "\\|ub\\|\\d+\\|inst1\\|li6263\\|"), runInfo().toString());

    select("Multi-Instance Monitoring Agent");
    w.setPopupActionItems();
    t = async(() -> item(w.getJPopupMenu(), "Stop Service").doClick());
    d = await(InstanceDialog.class);
    // For Stop, only the one running instance is listed.
    assertEquals(1, d.JList1.getModel().getSize());
    d.JList1.setSelectedIndex(0);
    d.JButton1_mouseReleased(null);
    t.join(60000);
    assertEquals("Stopped", cell("Multi-Instance Monitoring Agent", 4));
    assertEquals(1, runInfo().size(), runInfo().toString());
  }

  /** After a Save, the several-agents dialog closed with its X aborts as Cancel does. */
  @Test
  @Order(3)
  void closingTheSeveralAgentsDialogAfterASaveAborts() throws Exception
  {
    // Two passes over the same two-row selection. The first pass answers the configure dialog with
    // Save, and the second closes it through a WINDOW_CLOSING event. The log must end with the
    // start and abort messages.
    for (int n = 0; n < 2; n++)
    {
      select("HTTP Monitoring Agent");
      // Adds a second row to the one select set, giving the several-agents case.
      w.getJTable1().addRowSelectionInterval(row("UNIX OS Monitoring Agent"), row("UNIX OS Monitoring Agent"));
      Thread t = async(() -> action("Configure"));
      jconfig_agent d = await(jconfig_agent.class);
      if (n == 0)
        d.SaveButton_mouseReleased(null);
      else
        javax.swing.SwingUtilities.invokeAndWait(() -> d.dispatchEvent(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_CLOSING)));
      t.join(30000);
    }
    assertTrue(messages().endsWith("Starting configuration ...\nConfiguration aborted.\n-\n"), messages());
  }

  /** Configure Advanced on the Universal Agent with a new instance name configures that instance. */
  @Test
  @Order(3)
  void newUniversalAgentInstanceGetsTheHomeAndHostName() throws Exception
  {
    select("Universal Agent");
    Thread t = async(() -> action("Configure Advanced"));
    // Configure Advanced on the Universal Agent opens the instance list. Ticking JCheckBox1 and
    // typing inst3 names a new instance, and the agent dialog's Save then writes
    // config/um_inst3.config.
    jconfig_UMlist l = await(jconfig_UMlist.class);
    l.JCheckBox1.setSelected(true);
    l.JTextField1.setText("inst3");
    l.JButton1_mouseReleased(null);
    await(jconfig_agent.class).SaveButton_mouseReleased(null);
    t.join(30000);
    String cfg = Run.read(home.resolve("config/um_inst3.config"));
    assertTrue(cfg.contains("CANDLEHOME='" + home + "'"), cfg);
    assertTrue(cfg.contains("CTIRA_HOSTNAME='" + JFrame1.CurrentHost + "'"), cfg);
  }

  /** The server's first configuration from its row: the window opens on this home's records; named, own port and SOAP, Save configures it, the hub list takes two hubs, and the server starts. */
  @Test
  @Order(3)
  void serverFirstConfigurationWithTheSoapHubList() throws Exception
  {
    select("Monitoring Server");
    Thread t = async(() -> action("Configure"));
    jconfig_cms d = await(jconfig_cms.class);
    assertEquals(JFrame1.CurrentHost, d.JHostName.getText());
    // Registers in advance what to do in the hub list editor. Each string splits on spaces into
    // host, port and alias ("HUB2 1918 SOAP2" gives HUB2, 1918, SOAP2). Both hubs are added, then
    // OK is pressed.
    JconfigCmsTest.whenEditorOpens(e -> {
      for (String h : new String[] {"HUB2 1918 SOAP2", "HUB3 1920 R3"})
      {
        String[] f = h.split(" ");
        e.soapHost.setText(f[0]);
        e.soapPort.setText(f[1]);
        e.soapAlias.setText(f[2]);
        e.AddHostButton_mouseReleased(null);
      }
      e.okButton_mouseReleased(null);
    });
    d.JCMSName.setText("HUB1");
    d.J_ippipeportnumber.setText("1955");
    d.JEnableSOAP.doClick();
    // OK with name HUB1, port 1955 and SOAP toggled must mark the row configured and write the
    // kmsenv record, the config file, KBBENV and the hub list.
    d.OKbutton_mouseReleased(null);
    t.join(30000);
    assertEquals("Yes", cell("Monitoring Server", 3), messages());
    assertTrue(Run.read(home.resolve("config/.ConfigData/kmsenv")).contains("HUB1|ENABLESOAP|YES|"));
    assertTrue(Run.read(home.resolve("config/" + JFrame1.CurrentHost + "_ms_HUB1.config")).contains("CANDLEHOME='" + home + "'"));
    assertTrue(Run.read(home.resolve("tables/HUB1/KBBENV")).contains("CMS_NODEID=HUB1\n"));
    String x = Run.read(home.resolve("li6263/ms/bin/HTML/kshxhubs.xml"));
    // The hub list must hold all three hubs as ip.pipe addresses: HUB1 on its own port 1955, and
    // the two added hubs on theirs.
    assertTrue(x.contains("ip.pipe:HUB1[1955]") && x.contains("ip.pipe:HUB2[1918]") && x.contains("ip.pipe:HUB3[1920]"), x);
    // Starts and then stops HUB1 with the command-line tool, so no server stays running; only the
    // start output is checked.
    Run r = Run.main("CandleServer", "", "-ch", home.toString(), "start", "HUB1");
    Run.main("CandleServer", "", "-ch", home.toString(), "stop", "HUB1");
    assertTrue(r.out.contains("TEMS started..."), r.out);
  }

  @Test
  @Order(4)
  void configureOpensTheAgentsDialogAndSaveMarksItConfigured() throws Exception
  {
    // Removes the HTTP agent's ConfigInfo lines (those starting "ht|"), so Refresh shows it as not
    // configured.
    Path ci = home.resolve("config/.ConfigData/ConfigInfo");
    List<String> keep = Files.readAllLines(ci);
    keep.removeIf(l -> l.startsWith("ht|"));
    Files.write(ci, keep);
    item(menu("View"), "Refresh").doClick();
    assertEquals("No", cell("HTTP Monitoring Agent", 3));

    select("HTTP Monitoring Agent");
    Thread t = async(() -> action("Configure"));
    jconfig_agent d = await(jconfig_agent.class);
    assertEquals("Configure HTTP Monitoring Agent on Linux Intel R2.6 (32 bit)", d.getTitle());
    // Cancel must abort, and the log must end with the abort message.
    d.CancelButton_mouseReleased(null);
    t.join(10000);
    assertTrue(messages().endsWith("Configuration aborted.\n-\n"), messages());

    select("HTTP Monitoring Agent");
    t = async(() -> action("Configure"));
    d = await(jconfig_agent.class);
    // With JCheckBox_NoCMS ticked, Save must mark the agent configured again.
    d.JCheckBox_NoCMS.setSelected(true);
    d.SaveButton_mouseReleased(null);
    t.join(30000);
    assertEquals("Yes", cell("HTTP Monitoring Agent", 3), messages());
  }

  /** The server's row: Start / Stop Service, then Install Product Support Quick (server running) and Advanced (stopped). */
  @Test
  @Order(5)
  void serverStartsStopsAndTakesProductSupport() throws Exception
  {
    // The second argument is the tool's input: nine newlines take the default at each prompt.
    Run r = Run.main("CandleConfigCMS", "\n\n\n\n\n\n\n\n\n", "-ch", home.toString(), "-t", "HUB1", "-a", "li6263");
    assertTrue(r.out.contains("CMS configuration completed"), r.out);
    Path pid = home.resolve("tables/HUB1/cms.pid");
    // Whatever fails inside, the finally block ends a server whose cms.pid file is still there,
    // using the pid read from that file.
    try
    {
      item(menu("View"), "Refresh").doClick();
      select("Monitoring Server");
      action("Start Service");
      assertEquals("Started", cell("Monitoring Server", 4), messages());
      assertTrue(runInfo().get(1).matches(JFrame1.CurrentHost + "\\|ms\\|\\d+\\|HUB1\\|li6263\\|"), runInfo().toString());

      select("Monitoring Server");
      new JmanageAgents1ActionMenuListener(w).mousePressed(null);
      // The submenu is itself a JMenuItem, so item finds it and the cast lets item search inside
      // it. Quick with the server running must seed kul.sql and kux.sql and restart the server.
      item((JMenu) item(menu("Actions"), "Install Product Support"), "Quick").doClick();
      Path tables = home.resolve("tables/HUB1");
      assertEquals("kul.sql\nkux.sql\n", new String(Files.readAllBytes(tables.resolve("SEEDED"))));
      assertTrue(messages().contains("TEMS restarted."), messages());
      assertEquals("Started", cell("Monitoring Server", 4));

      select("Monitoring Server");
      action("Stop Service");
      assertEquals("Stopped", cell("Monitoring Server", 4), messages());
      assertEquals(1, runInfo().size(), runInfo().toString());
      // Deleting SEEDED lets the Advanced step's result be read on its own.
      Files.delete(tables.resolve("SEEDED"));

      select("Monitoring Server");
      new JmanageAgents1ActionMenuListener(w).mousePressed(null);
      // Advanced with the server stopped opens the modal JSeedList1 with two products. Choosing
      // "UNIX Logs Agent" must seed only kul.sql and end with TEMS stopped, no pid file and
      // RunInfo back to one line.
      Thread t = async(() -> item((JMenu) item(menu("Actions"), "Install Product Support"), "Advanced").doClick());
      JSeedList1 d = await(JSeedList1.class);
      assertEquals(2, d.JList1.getModel().getSize());
      assertEquals("UNIX Logs Agent", d.JList1.getModel().getElementAt(0));
      d.JList1.setSelectedIndex(0);
      d.JSeedButton_mouseReleased(null);
      t.join(120000);
      assertEquals("kul.sql\n", new String(Files.readAllBytes(tables.resolve("SEEDED"))));
      assertTrue(messages().endsWith("TEMS stopped.\n-\n"), messages());
      assertFalse(pid.toFile().exists());
      assertEquals(1, runInfo().size(), runInfo().toString());
    }
    finally
    {
      if (pid.toFile().exists())
        CentralServerTest.end(new String(Files.readAllBytes(pid)).trim());
    }
  }

  @Test
  @Order(6)
  void ftpUploadsTheChosenCatalogAndAttributeFiles() throws Exception
  {
    // Files for the FTP list: one .atr and one .cat file that must be offered, and a readme that
    // must not be.
    Path tables = home.resolve("tables/cicatrsq");
    Files.createDirectories(tables.resolve("ATTRLIB"));
    Files.createDirectories(tables.resolve("RKDSCATL"));
    Files.write(tables.resolve("ATTRLIB/k_ht.atr"), "name attr\ntype 1\n".getBytes());
    Files.write(tables.resolve("RKDSCATL/k_ht.cat"), "catalog line\n".getBytes());
    Files.write(tables.resolve("RKDSCATL/readme.txt"), "not listed\n".getBytes());

    Path root = Files.createTempDirectory("ftp");
    Files.createDirectories(root.resolve("TEMS.DATA"));
    int port;
    // ServerSocket(0) gets a port number from the system. The socket is closed again before the
    // FTP server listens on that number.
    try (java.net.ServerSocket s = new java.net.ServerSocket(0))
    {
      port = s.getLocalPort();
    }
    org.apache.ftpserver.FtpServerFactory sf = new org.apache.ftpserver.FtpServerFactory();
    org.apache.ftpserver.listener.ListenerFactory lf = new org.apache.ftpserver.listener.ListenerFactory();
    lf.setServerAddress("127.0.0.1");
    lf.setPort(port);
    sf.addListener("default", lf.createListener());
    org.apache.ftpserver.usermanager.impl.BaseUser user = new org.apache.ftpserver.usermanager.impl.BaseUser();
    user.setName("tems");
    user.setPassword("se cret");
    user.setHomeDirectory(root.toString());
    user.setAuthorities(java.util.Collections.singletonList(new org.apache.ftpserver.usermanager.impl.WritePermission()));
    sf.getUserManager().save(user);
    org.apache.ftpserver.FtpServer server = sf.createServer();
    server.start();
    try
    {
      select("Monitoring Server");
      Thread t = async(() -> action("FTP Catalog"));
      FtpListBox box = await(FtpListBox.class);
      List<Object> listed = new java.util.ArrayList<>();
      for (int i = 0; i < box.FtpFileBox_List.getModel().getSize(); i++)
        listed.add(box.FtpFileBox_List.getModel().getElementAt(i));
      assertTrue(listed.contains("Attribute data for k_ht.atr"), listed.toString());
      assertTrue(listed.contains("Catalog data for k_ht.cat"), listed.toString());
      assertFalse(listed.toString().contains("readme"));
      // Select All then OK opens the modal FTPTems, so OK runs on a second thread while the first
      // still waits inside the FTP Catalog action.
      box.FtpFileBox_SelectAll_mouseReleased(null);
      Thread t2 = async(() -> box.FtpFileBox_OK_mouseReleased(null));
      FTPTems ftp = await(FTPTems.class);
      // The host field takes host:port, so the upload reaches the chosen port.
      ftp.HostNameField.setText("127.0.0.1:" + port);
      ftp.UserIDField.setText("tems");
      ftp.PasswordField.setText("se cret");
      ftp.DSNField.setText("TEMS.DATA");
      ftp.OKButton_mouseReleased(null);
      t2.join(10000);
      t.join(10000);
    }
    finally
    {
      // Stops the FTP server even when a step above fails.
      server.stop();
    }
    assertTrue(messages().contains("Done sending files"), messages());
    // Uploaded names lose the underscore and dot: k_ht.atr arrives as khtatr and k_ht.cat as
    // khtcat under TEMS.DATA.
    assertEquals("name attr\ntype 1\n", new String(Files.readAllBytes(root.resolve("TEMS.DATA/khtatr"))));
    assertEquals("catalog line\n", new String(Files.readAllBytes(root.resolve("TEMS.DATA/khtcat"))));
  }

  @Test
  @Order(7)
  void optionsHelpAndExit() throws Exception
  {
    // A log file for Manage Log Files to list and delete.
    File log = home.resolve("logs/old_ux_1111111111.log").toFile();
    Files.write(log.toPath(), "old\n".getBytes());
    Thread t = async(() -> item(menu("Options"), "Manage Log Files").doClick());
    JManageLogs logs = await(JManageLogs.class);
    for (int i = 0; i < logs.JList1.getModel().getSize(); i++)
      if (logs.JList1.getModel().getElementAt(i).equals(log.getName()))
        logs.JList1.setSelectedIndex(i);
    // With JDeleteBut selected, OK must delete the selected file at once, before Return closes the
    // window.
    logs.JDeleteBut.setSelected(true);
    logs.JOKButton_mouseReleased(null);
    assertFalse(log.exists());
    logs.JReturnButton_mouseReleased(null);
    t.join(10000);

    File prog = home.resolve("li6263/ht/bin/khtagent").toFile();
    // Clears the execute bit, which Set Agent Permissions must restore.
    prog.setExecutable(false);
    item(menu("Options"), "Set Agent Permissions").doClick();
    assertTrue(prog.canExecute());
    assertTrue(messages().contains("Permission script finished."));

    // Help opens a JErrorBox; disposing it lets the listener's thread finish.
    t = async(() -> new JmanageAgents1HelpMenuListener(w).mousePressed(null));
    await(JErrorBox.class).dispose();
    t.join(10000);

    // Exit must hide the manage window and show the main one. Manage must then bring back the same
    // w, visible and displayable.
    action("Exit");
    assertFalse(w.isVisible());
    assertTrue(JFrame1.CIC.isVisible());
    new JFrame1ManageButtonListener(JFrame1.CIC).mouseReleased(null);
    assertTrue(w.isVisible());
    assertTrue(w.isDisplayable());
  }
}
