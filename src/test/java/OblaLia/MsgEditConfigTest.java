/*
 * Tests msgEditConfig, which writes the message editor's settings and can seed a local directory
 * server, on a home from Run.home in each test. It is run three ways: from the console through
 * Run.main with scripted input, through its dialogs answered by a polling thread, and through
 * direct calls on an instance. Checks read back the written files (config.xml, kxyruns.sh,
 * kxsserv.cnf, kxsenv, roma.sh). Where a directory server is started, the test queries it with the
 * home's ldapsearch and stops it through its pid record in a finally block.
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import Exceptions.UnabletoStartLDAP;

class MsgEditConfigTest
{

  /** Stops the directory stand-in that a run left on the port, by its registered pid. */
  static void stopServer(Path home, int port) throws Exception
  {
    // Each run directory may hold a file named by the port. Its first space-separated field is the
    // pid given to kill; a missing file is skipped.
    for (String run : new String[] { "roma/li6263/ldap/run/", "li6263/common/run/" })
    {
      File rec = home.resolve(run + port).toFile();
      if (rec.exists())
        Runtime.getRuntime().exec(new String[] { "kill", read(rec.toPath()).split(" ")[0] }).waitFor();
    }
  }

  /** The entries that the directory stand-in on the port returns for the filter. */
  static String search(Path ldapsearch, int port, String filter) throws Exception
  {
    // stderr is merged into stdout, so a failed search returns its error text, which the
    // assertions then print.
    Process p = new ProcessBuilder(ldapsearch.toString(), "-L", "-h", "127.0.0.1", "-p", "" + port, "-b", "", "-s", "sub",
        filter).redirectErrorStream(true).start();
    // Reads all output before waitFor, so the child process cannot block on a full pipe.
    String out = new String(readAll(p.getInputStream()));
    p.waitFor();
    return out;
  }

  static byte[] readAll(java.io.InputStream in) throws Exception
  {
    java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    for (int n; (n = in.read(buf)) > 0;)
      b.write(buf, 0, n);
    return b.toByteArray();
  }

  static int freePort()
  {
    // A random port from 20000 to 39999.
    return 20000 + new java.util.Random().nextInt(20000);
  }

  static void setPort(Path home, int port) throws Exception
  {
    Path env = home.resolve("config/.ConfigData/.tmp/kxsenv");
    // Replaces the |1389| port field in the .tmp copy of kxsenv, so the directory the tool sets up
    // uses the chosen port, as the kxsserv.cnf check confirms.
    Files.write(env, read(env).replace("|1389|", "|" + port + "|").getBytes());
  }

  @Test
  void consoleWritesTheSettingsAndSeedsTheLocalDirectory() throws Exception
  {
    Path home = Run.home();
    int port = freePort();
    setPort(home, port);
    // JAVA_HOME, environment, MQ_HOME, MQ_QMGRS, port 9090, validation yes, SSL; repository 4 (refused), 3;
    // the directory's id, password twice, port, type, domain, DNS name; the directory path
    String in = "\n\n\n\n9090\nyes\n\n4\n3\n\npw1\npw1\n\n\n\n\n\n";
    Run r;
    String entries;
    // The tool run and the search sit inside try, so stopServer runs even if either throws.
    try
    {
      r = Run.main("msgEditConfig", in, "-ch", home.toString(), "-a", "li6263", "-t", "host1", "-l");
      entries = search(home.resolve("li6263/common/bin/ldapsearch"), port, "(objectclass=*)");
    }
    finally
    {
      stopServer(home, port);
    }
    assertEquals(0, r.code, r.out);
    // The refused repository answer 4 must produce this message before 3 is accepted.
    assertTrue(r.out.contains("Value entered is not allowed"), r.out);
    assertTrue(r.out.contains("CandleAgent start xy"), r.out);
    assertTrue(r.out.contains(":9090"), r.out);
    String xml = read(home.resolve("unix/MsgEdit/bin/config.xml"));
    assertTrue(xml.contains("<port>9090</port>") && xml.contains("<validation>YES</validation>"), xml);
    assertTrue(read(home.resolve("unix/MsgEdit/bin/kxyruns.sh")).contains("-Dmsgedit.port=9090"));
    assertTrue(read(home.resolve("li6263/common/bin/kxsserv.cnf")).contains("port " + port));
    assertTrue(entries.contains("dn: cn=Formats,cn=MsgEdit,dc=vendor,dc=example"), entries);
    assertTrue(entries.contains("dn: dc=vendor,dc=example"), entries);
    String xs = read(home.resolve("config/.ConfigData/kxsenv"));
    // The kxsenv records are kept under host1, the -t value: the repository choice and an
    // LDAPUSERPW record with an empty value.
    assertTrue(xs.contains("host1|REPOSITORY|CANDLE|") && xs.contains("host1|LDAPUSERPW|\n"), xs);
  }

  @Test
  void secondConsoleRunReplacesTheFirstValues() throws Exception
  {
    Path home = Run.home();
    // JAVA_HOME, environment, MQ_HOME, queue managers, port; then validation, SSL, repository LDIF, directory, partition, DNS name
    String rest = "\n\n\n1\n\n\n\n";
    // Two runs on one home with different JAVA_HOME, queue managers and ports. The second run's
    // values must replace the first run's in config.xml and kxyruns.sh.
    Run.main("msgEditConfig", "/opt/jdkA\n\n\nQMA,QMB\n9099" + rest, "-ch", home.toString(), "-a", "li6263", "-l");
    Run r = Run.main("msgEditConfig", "/opt/jdkB\n\n\nQMX,QMY\n9100" + rest, "-ch", home.toString(), "-a", "li6263", "-l");
    assertEquals(0, r.code, r.out);
    String xml = read(home.resolve("unix/MsgEdit/bin/config.xml"));
    assertTrue(xml.contains("<port>9100</port>") && xml.contains("qmgrs=\"QMX,QMY\""), xml);
    String runs = read(home.resolve("unix/MsgEdit/bin/kxyruns.sh"));
    assertTrue(runs.contains("JAVA_HOME=/opt/jdkB ") && runs.contains("-Dmsgedit.port=9100 "), runs);
    // roma.sh's PATH must begin with the home's common bin and connectors bin directories.
    String bin = home + "/li6263/common/bin:" + home + "/li6263/common/apps/connectors/bin:";
    assertTrue(read(home.resolve("li6263/CASP/roma.sh")).contains("PATH=" + bin), bin);
  }

  /** Answers the dialogs: editor port 9191, the prompts with their defaults, the directory's id, password and port. */
  static Thread answerDialogs(int port)
  {
    // Every 200 ms, answers each visible dialog of the three kinds. It stops when the interrupt
    // flag is seen or sleep is interrupted. As a daemon thread it cannot keep the JVM alive.
    Thread t = new Thread(() -> {
      while (!Thread.currentThread().isInterrupted())
      {
        for (java.awt.Window w : java.awt.Window.getWindows())
        {
          if (!w.isVisible())
            continue;
          if (w instanceof jMsgEditDialog)
          {
            ((jMsgEditDialog) w).J_msgedit_port.setText("9191");
            ((jMsgEditDialog) w).OKButton.doClick();
          }
          else if (w instanceof jLdapCfgDialog)
          {
            jLdapCfgDialog d = (jLdapCfgDialog) w;
            d.J_ldap_user.setText("Admin");
            d.J_ldap_pswd.setText("pw1");
            d.J_ldap_port.setText("" + port);
            d.OKButton.doClick();
          }
          else if (w instanceof JGetUserInput)
            ((JGetUserInput) w).JButton1_mouseReleased(null);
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
    t.setDaemon(true);
    t.start();
    return t;
  }

  @Test
  void dialogsWriteTheSettingsAndSeedTheLocalDirectory() throws Exception
  {
    Path home = Run.home();
    int port = freePort();
    Vector local = new Vector(java.util.Arrays.asList("xy", "xs"));
    // Built with true as the last argument, while the tool helper passes false.
    msgEditConfig t = new msgEditConfig("li6263", "host1", home.toString(), local, true);
    Thread answers = answerDialogs(port);
    String entries;
    try
    {
      // configureMsgEdit runs on the test thread while answerDialogs fills in the dialogs it
      // shows.
      t.configureMsgEdit();
      entries = search(home.resolve("li6263/common/bin/ldapsearch"), port, "(cn=MsgEdit)");
    }
    finally
    {
      answers.interrupt();
      stopServer(home, port);
    }
    assertTrue(read(home.resolve("unix/MsgEdit/bin/config.xml")).contains("<port>9191</port>"));
    assertTrue(read(home.resolve("li6263/common/bin/kxsserv.cnf")).contains("port " + port));
    assertTrue(entries.contains("dn: cn=MsgEdit,dc=vendor,dc=example"), entries);
  }

  static msgEditConfig tool(Path home, String... local) throws Exception
  {
    Vector v = new Vector();
    for (String pc : local)
      v.addElement(pc);
    return new msgEditConfig("li6263", "host1", home.toString(), v, false);
  }

  @Test
  void homePathsFallBackToThePlatformCodeWhenNoPackageRunsOnIt() throws Exception
  {
    Path home = Run.home();
    // Renaming both .ver records to another platform leaves no package registered on li6263.
    // PlatformHome and BinArch must still resolve to li6263.
    Files.move(home.resolve("registry/xyli6263.ver"), home.resolve("registry/xyaix523.ver"));
    Files.move(home.resolve("registry/xsli6263.ver"), home.resolve("registry/xsaix523.ver"));
    tool(home);
    assertEquals(home + File.separator + "li6263" + File.separator + "common", msgEditConfig.PlatformHome);
    assertEquals("li6263", msgEditConfig.BinArch);
  }

  @Test
  void missingTemplateIsMadeFromTheEditorsOwnConfig() throws Exception
  {
    Path home = Run.home();
    Path cfg = home.resolve("unix/MsgEdit/cfg");
    // Renaming leaves config.template missing. ConfigureRoma must create it from config.xml and
    // write a bin/config.xml with no "|" left.
    Files.move(cfg.resolve("config.template"), cfg.resolve("config.xml"));
    tool(home, "xy").ConfigureRoma("xy");
    assertTrue(read(cfg.resolve("config.template")).contains("<msgedit>"));
    String xml = read(home.resolve("unix/MsgEdit/bin/config.xml"));
    assertTrue(xml.contains("<msgedit>") && !xml.contains("|"), xml);
  }

  /** The partition is the message domain as given unless the domain is a DNS name. */
  @Test
  void partitionIsMadeFromTheDomainOnlyForDnsNames() throws Exception
  {
    // Each case is {DNSQDM value or null for no record, DMNNAME, expected PARTITION}. For example,
    // YES with vendor.example gives dc=vendor,dc=example, while NO or no record keeps o=acme.
    String[][] cases = { { "NO", "o=acme", "o=acme" }, { "YES", "vendor.example", "dc=vendor,dc=example" },
        { null, "o=acme", "o=acme" } };
    for (String[] c : cases)
    {
      // A new home for each case, so one case's records do not carry over to the next.
      Path home = Run.home();
      msgEditConfig t = tool(home, "xs");
      DBaseUtils xs = (DBaseUtils) msgEditConfig.DBTable.get("xs");
      if (c[0] == null)
        xs.DeleteValue("DNSQDM");
      else
        xs.WriteStuff("DNSQDM", c[0]);
      xs.WriteStuff("DMNNAME", c[1]);
      xs.WriteStuff("LDAPTYPE", "none");
      // With LDAPTYPE none, preCfgLDAP must throw UnabletoStartLDAP, and PARTITION must already
      // have been written.
      assertThrows(UnabletoStartLDAP.class, () -> t.preCfgLDAP());
      assertEquals(c[2], xs.ReadValue("PARTITION"));
    }
  }
}
