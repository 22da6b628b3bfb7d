/*
 * Runs the central server jobs as commands through Run.main: console configuration, start and stop
 * with CandleServer, product seeding with CandleSeed, and the hub list editor. installed builds a
 * home whose server is named HUB1, configured adds a console configuration that takes every
 * default, and each test starts from one of the two. pidOf reads the server pid from its RunInfo
 * record, alive checks for that pid under /proc, and end kills it. Tests that start a server call
 * end in finally, so a failed assertion leaves no process running.
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** The central server jobs run as a user would: configure, start/stop, seed. */
class CentralServerTest
{

  /** A copy of the sample home whose server an install has named HUB1: this home's records from the seed, then the name (CandleInstall's steps). */
  static Path installed() throws Exception
  {
    Path home = Run.home();
    String h = home.toString();
    // configCMS seeds this home's kmsenv with PLACEHOLDER records for the local host; an empty
    // return means success.
    assertEquals("", DefConfigUtil.configCMS(h, Utilities.GetHostName(), "ms", "li6263", "li6263"));
    // Loads the PLACEHOLDER records as a host table, which changeCMSName then rewrites under the
    // HUB1 name.
    Hashtable db = new DBUtils("PLACEHOLDER", MoreCSI.getBigKFile(h + "/config/.ConfigData/kmsenv")).getHostDB();
    assertEquals("", new CMSConfig("PLACEHOLDER", h, "ms", db).changeCMSName("PLACEHOLDER", "HUB1"));
    return home;
  }

  /** Configures the installed server HUB1 on the console, taking every default. */
  static Path configured() throws Exception
  {
    Path home = installed();
    // Nine empty answers take the default of each prompt.
    Run r = Run.main("CandleConfigCMS", "\n\n\n\n\n\n\n\n\n", "-ch", home.toString(), "-t", "HUB1", "-a", "li6263");
    assertTrue(r.out.contains("CMS configuration completed"), r.out);
    return home;
  }

  static String pidOf(Path home) throws Exception
  {
    // Takes the first RunInfo record for code ms and HUB1 on li6263, whose third field is the pid;
    // it returns null when no such record exists, as after a stop.
    for (String l : read(home.resolve("config/.ConfigData/RunInfo")).split("\n"))
      if (l.contains("|ms|") && l.contains("|HUB1|li6263|"))
        return l.split("\\|")[2];
    return null;
  }

  static boolean alive(String pid) throws Exception
  {
    // Relies on the Linux /proc folder, which holds a numbered folder only while that process
    // exists.
    return new File("/proc/" + pid).exists();
  }

  /** Ends a server a failed test left running. */
  static void end(String pid) throws Exception
  {
    // A null or dead pid needs nothing; waitFor blocks until the kill command itself has exited.
    if (pid != null && alive(pid))
      Runtime.getRuntime().exec(new String[] {"kill", pid}).waitFor();
  }

  @Test
  void consoleConfigurationWritesTheServerFiles() throws Exception
  {
    Path home = configured();
    String kbbenv = read(home.resolve("tables/HUB1/KBBENV"));
    // The server KBBENV is built from the project's template, with CMS_NODEID set to the server
    // name.
    assertTrue(kbbenv.startsWith("# The project's own template"), kbbenv);
    assertTrue(kbbenv.contains("CMS_NODEID=HUB1\n") && kbbenv.contains("KMS_OMTEC_INTEGRATION=NO"), kbbenv);
    assertTrue(read(home.resolve("tables/HUB1/glb_site.txt")).startsWith("ip.pipe:"));
    // The config file name begins with the host name, so it is found by its suffix, and exactly
    // one must exist.
    File[] conf = home.resolve("config").toFile().listFiles((d, n) -> n.endsWith("_ms_HUB1.config"));
    assertEquals(1, conf.length);
    String c = read(conf[0].toPath());
    assertTrue(c.contains("CMS_NODEID='HUB1'") && c.contains("KDC_FAMILIES='ip.pipe port:1918"), c);
    String env = read(home.resolve("config/.ConfigData/kmsenv"));
    assertTrue(env.contains("HUB1|CELLNAME|HUB1|") && env.contains("HUB1|CANDLEHOME|" + home + "|"), env);
  }

  @Test
  void serverStartsAndStops() throws Exception
  {
    Path home = configured();
    // The server name comes before -ch here, so the argument order is not fixed.
    Run r = Run.main("CandleServer", "", "HUB1", "-ch", home.toString(), "start");
    assertTrue(r.out.contains("TEMS started..."), r.out);
    String pid = pidOf(home);
    try
    {
      assertNotNull(pid, read(home.resolve("config/.ConfigData/RunInfo")));
      assertTrue(alive(pid));
      File[] logs = home.resolve("logs").toFile().listFiles((d, n) -> n.contains("_ms_") && n.endsWith(".log"));
      assertEquals(1, logs.length);
      assertTrue(read(logs[0].toPath()).contains("KO4SRV032 "));

      // With -l the stop also deletes the server's log, as the last check shows.
      r = Run.main("CandleServer", "", "-ch", home.toString(), "-l", "stop", "HUB1");
      assertTrue(r.out.contains("TEMS stopped..."), r.out);
      assertFalse(alive(pid));
      assertNull(pidOf(home));
      assertFalse(logs[0].exists());
    }
    finally
    {
      end(pid);
    }
  }

  @Test
  void seedingNeedsTheRunningServerAndAppliesTheProductSql() throws Exception
  {
    Path home = configured();
    // Seeding while the server is down must fail with a nonzero exit code.
    Run r = Run.main("CandleSeed", "", "ux", "-t", "HUB1", "-ch", home.toString());
    assertTrue(r.out.contains("TEMS is not running..."), r.out);
    assertNotEquals(0, r.code);

    Run.main("CandleServer", "", "-ch", home.toString(), "start", "HUB1");
    String pid = pidOf(home);
    try
    {
      for (String pc : new String[] {"ux", "ul"})
      {
        r = Run.main("CandleSeed", "", pc, "-t", "HUB1", "-ch", home.toString());
        assertTrue(r.out.contains("Product support installation completed..."), r.out);
        assertTrue(home.resolve("tables/HUB1/ATTRLIB/k" + pc + ".atr").toFile().exists());
        assertTrue(home.resolve("tables/HUB1/TECLIB/k" + pc + ".baroc").toFile().exists());
      }
      // SEEDED lists each applied sql file once, in seeding order.
      assertEquals("kux.sql\nkul.sql\n", read(home.resolve("tables/HUB1/SEEDED")));
      // The ul product's sql inserted its sample situation into the server's table.
      assertTrue(read(home.resolve("tables/HUB1/DB/O4SRV.TSITDESC")).contains("'ul_Sample_Situation', 'ul'"));
    }
    finally
    {
      // Stops through the command first, then kills directly in case the stop failed.
      Run.main("CandleServer", "", "-ch", home.toString(), "stop", "HUB1");
      end(pid);
    }
  }

  @Test
  void consoleHubListEditor() throws Exception
  {
    Path home = installed();
    String h = home.toString();
    // After seven defaults, YES leads into the hub list editor, and the answers after it are that
    // editor's commands; the XML checked below records their result.
    Run r = Run.main("CandleConfigCMS", "\n\n\n\n\n\n\nYES\na\nip.pipe\nHUB2\n1920\nREMOTE2\nu 2\nq alice bob\nu carol\nr 1\ne\ns\n",
        "-ch", h, "-t", "HUB1", "-a", "li6263");
    assertTrue(r.out.contains("CMS configuration completed"), r.out);
    Path xml = home.resolve("li6263/ms/bin/HTML/kshxhubs.xml");
    String x = read(xml);
    assertTrue(x.contains("<CMS_Name>ip.pipe:HUB1[1918]</CMS_Name>"), x);
    assertTrue(x.contains("<CMS_Name>ip.pipe:HUB2[1920]</CMS_Name>\n<Service_Name>REMOTE2</Service_Name>"), x);
    // Hub 2 ends with one query user and one update user.
    assertTrue(x.contains("<Query>\n\t\t<User>bob</User>\n\t</Query>\n\t<Update>\n\t\t<User>carol</User>"), x);

    // a modified hub stays modified while the menu goes on
    r = Run.main("CandleConfigCMS", "m 1\n\n\n1999\n\nd\nr 2\ns\n", "-ch", h, "-t", "HUB1", "-x", "-a", "li6263");
    x = read(xml);
    // HUB1's port is now 1999 and no HUB2 entry is left.
    assertTrue(x.contains("ip.pipe:HUB1[1999]") && !x.contains("HUB2"), r.out + x);

    // the end of the input leaves the menus and the file as it was
    r = Run.main("CandleConfigCMS", "u 1\nq dave\n", "-ch", h, "-t", "HUB1", "-x", "-a", "li6263");
    assertTrue(r.out.contains("CMS configuration completed"), r.out);
    assertEquals(x, read(xml));

    // removing a hub with more users than the next one leaves none of its users behind
    r = Run.main("CandleConfigCMS", "u 1\nq dave erin fay\ne\na\nip.pipe\nHUB3\n1921\nR3\nr 1\ns\n", "-ch", h, "-t", "HUB1", "-x", "-a", "li6263");
    x = read(xml);
    // HUB3 is the only hub left, and no user entry remains.
    assertTrue(x.contains("ip.pipe:HUB3[1921]") && !x.contains("HUB1") && !x.contains("<User>"), r.out + x);
  }
}
