/*
 * Checks RomaConfig without its frame: console runs in a separate JVM fed with prompt answers,
 * record files read through DBaseUtils, PID lookup of the directory server, and template
 * substitution. Console runs and direct calls leave their results in a fresh test home, and the
 * tests read those files back. The static process helpers list and kill the servers a test
 * started; the other test classes share them for their own cleanup.
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RomaConfigTest
{
  Path home;


  /** The "pid command" lines of the processes whose command line holds the text. */
  static List<String> processes(String text) throws Exception
  {
    // pid= and args= give empty headers, so ps prints no header line, just one right-aligned "pid
    // command" line per process.
    Process ps = new ProcessBuilder("ps", "-eo", "pid=,args=").start();
    List<String> found = new ArrayList<>();
    // Matches on a plain substring of the whole line; trimming drops the padding before the pid,
    // so the pid is the first space-separated word.
    for (String l : new String(readAll(ps.getInputStream())).split("\n"))
      if (l.contains(text))
        found.add(l.trim());
    return found;
  }

  static byte[] readAll(java.io.InputStream in) throws Exception
  {
    java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
    // Reads byte by byte until end of stream, which for ps comes when the process exits.
    for (int c; (c = in.read()) != -1;)
      b.write(c);
    return b.toByteArray();
  }

  /** Stops the directory servers started from a test home, by their pid. */
  static void stopServers(Path home) throws Exception
  {
    // The pattern holds this test home's own script path, so a server started from another home is
    // never matched or killed.
    for (String l : processes(home + "/li6263/common/bin/kxsldap.py kxsserv"))
      new ProcessBuilder("kill", l.split(" ")[0]).start().waitFor();
  }

  @AfterEach
  void stopServers() throws Exception
  {
    if (home != null)
      stopServers(home);
  }

  @Test
  void consoleConfiguresStartsAndSeedsTheDirectory() throws Exception
  {
    home = Run.home();
    // node name, MQ client 5.x, queue manager QM1, model queue; standalone directory on port 14389,
    // domain, qdm, subnet, user, password; server list; seed; then the file transfer prompts.
    String answers = "\n2\nQM1\n\n\n14389\n\n\n\n\nsecret\n\n\n";
    Run r = Run.main("RomaConfig", answers, "-ch", home.toString(), "-a", "li6263", "-l");

    // The captured output is the failure message, so a failing run shows the whole console
    // dialogue.
    assertEquals(0, r.code, r.out);
    assertTrue(r.out.contains("Installation and configuration steps complete."), r.out);
    Path common = home.resolve("li6263/common");
    String store = read(common.resolve("ldap/dbb/kxsdata.dbb"));
    // Answer "2" gives the subnet the client service kxcmqc, and the queue manager answer QM1 is
    // stored with it.
    assertTrue(store.contains("dn: cn=MQSsubnet,cn=Subnets,cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example\n"
      + "objectclass: kxcSubnet\ncn: MQSsubnet\nkxcservice: kxcmqc\nkxcqmgr: QM1\n"), store);
    assertTrue(store.contains("replicatype: standalone"), store);
    assertTrue(store.contains("dn: cn=SampleIV,"), store);
    assertTrue(read(common.resolve("bin/kxsserv.cnf")).contains("port 14389\n"));
    // Exactly one server runs with both the chosen port and this home's config file.
    assertEquals(1, processes("kxsserv -p 14389 -f " + common + "/bin/kxsserv.cnf").size());
    assertTrue(read(home.resolve("li6263/CASP/roma.ksh")).contains(
      "export KXCDIR=ldap://" + Utilities.GetHostName() + ":14389/cn=RomaContext,"));
    assertTrue(read(home.resolve("config/.ConfigData/kxc3env")).contains("MQSsubnet|MQVERSION|MQ Client Version 5.x|"));
    assertFalse(Files.exists(home.resolve("tmp/runcmd")), "the script that holds the password is removed");
  }

  @Test
  void theServerOnAnotherPortIsNotTakenForOurs() throws Exception
  {
    home = Run.home();
    Vector prods = new Vector();
    prods.addElement("xc");
    prods.addElement("xs");
    RomaConfig rc = new RomaConfig("li6263", "vm", home.toString(), prods);
    ((DBaseUtils) RomaConfig.DBTable.get("xs")).WriteStuff("LDAPPORT", "24389");
    // A decoy process whose command line holds "kxsserv -p 243890", which contains the substring
    // "kxsserv -p 24389" of the stored port 24389.
    Process other = new ProcessBuilder("python3", "-c", "import time; time.sleep(60)", "kxsserv", "-p", "243890").start();
    try
    {
      // Waits up to 50 × 100 ms for the decoy to show up in ps, so the check below really runs
      // while it exists.
      for (int i = 0; i < 50 && processes("kxsserv -p 243890").isEmpty(); i++)
        Thread.sleep(100);
      // No PID may be returned: port 243890 is not port 24389, even though the text starts the
      // same.
      assertNull(rc.GetLDAPPID());
    }
    finally
    {
      // Destroyed in finally, so a failed assertion does not leave the decoy running.
      other.destroy();
    }
  }

  /** The console run on a node without a directory server: five node answers, then the given ones. */
  Run consoleOnClientNode(String answers) throws Exception
  {
    home = Run.home();
    // Removing this registry file gives a node without a directory server.
    Files.delete(home.resolve("registry/xsli6263.ver"));
    // The five newlines take the defaults for the node prompts; the caller's answers follow.
    Run r = Run.main("RomaConfig", "\n\n\n\n\n" + answers, "-ch", home.toString(), "-a", "li6263", "-l");
    assertEquals(0, r.code, r.out);
    return r;
  }

  @Test
  void consoleConfiguresObjectAccess() throws Exception
  {
    // connector name, element and client as offered, get and put profiles
    Run r = consoleOnClientNode("OAcon1\n\n\nOAGet1\nOAPut1\n");
    assertTrue(r.out.contains("Put profile name (Default is : ObjectAccessPutProfile): "), r.out);
    String bo1 = read(home.resolve("config/.ConfigData/kbo1env")), xc1 = read(home.resolve("config/.ConfigData/kxc1env"));
    assertTrue(bo1.contains("OAcon1|OA_GETPROFILE|OAGet1|"));
    assertTrue(xc1.contains("|OA_PUTPROFILE|OAPut1|"));
    assertTrue(read(home.resolve("li6263/common/apps/ObjectAccess/config/systemsettings.txt")).contains("\nConnectorName=OAcon1\n"));
    // a second run offers and keeps the stored values
    r = Run.main("RomaConfig", "\n\n\n\n\n", "-ch", home.toString(), "-a", "li6263", "-l");
    // The prompt now offers the stored get profile as its default.
    assertTrue(r.out.contains("Get profile name (Default is : OAGet1): "), r.out);
    // Accepting every default rewrites both records unchanged.
    assertEquals(bo1, read(home.resolve("config/.ConfigData/kbo1env")));
    assertEquals(xc1, read(home.resolve("config/.ConfigData/kxc1env")));
  }

  @Test
  void consoleConfiguresWorkflow() throws Exception
  {
    // Object Access and File Transfer as offered; security key, version as offered, Staffware connector, host, user, password
    Run r = consoleOnClientNode("\n\n\n\n\n\n\n\n\n\n\nkey1\n\nStaff9\nwfhost9\n\npw9\n");
    assertTrue(r.out.contains("Staffware workflow system host name (Default is : localhost): "), r.out);
    assertTrue(read(home.resolve("config/.ConfigData/kwfenv")).contains("|KUCNAMESW|Staff9|"));
    String xc1 = read(home.resolve("config/.ConfigData/kxc1env"));
    assertTrue(xc1.contains("|WORKFLOWHOSTSW|wfhost9|") && xc1.contains("|KWFKUCSECENABLED|SecurityOptions=KucSecOptKWFSecurity|"), xc1);
    // Only a hex form of pw9 is stored; the plain text must appear nowhere in the file.
    assertTrue(xc1.matches("(?s).*\\|KWFPASSSW\\|Password=[0-9a-f]+\\|.*") && !xc1.contains("pw9"), xc1);
  }

  @Test
  void recordsFallBackToDefaultsAndWritesReachTheFile() throws Exception
  {
    home = Run.home();
    Path env = home.resolve("config/.ConfigData/kxsenv");
    // Starts from the template copy of the record file.
    Files.copy(home.resolve("config/.ConfigData/.tmp/kxsenv"), env);
    DBaseUtils db = new DBaseUtils("hosta", home.toString(), "xs");
    // hosta has no row of its own, so the value comes from the "default" row.
    assertEquals("1389", db.ReadValue("LDAPPORT"));
    assertNull(db.ReadValue("NOSUCHKEY"));
    // The write adds a row for hosta and leaves the default row as it was.
    db.WriteValue("LDAPPORT", "2389");
    String text = read(env);
    assertTrue(text.contains("hosta|LDAPPORT|2389|\n"), text);
    assertTrue(text.contains("default|LDAPPORT|1389|\n"), text);
    // New instances read the file again: hosta gets its own value, and any other host still gets
    // the default.
    assertEquals("2389", new DBaseUtils("hosta", home.toString(), "xs").ReadValue("LDAPPORT"));
    assertEquals("1389", new DBaseUtils("hostb", home.toString(), "xs").ReadValue("LDAPPORT"));
  }

  @Test
  void substitutionFillsBarKeysTibHostAndTheMqConnector() throws Exception
  {
    home = Run.home();
    Vector prods = new Vector();
    prods.addElement("xc");
    prods.addElement("xs");
    RomaConfig rc = new RomaConfig("li6263", "vm", home.toString(), prods);
    DBaseUtils xs = (DBaseUtils) RomaConfig.DBTable.get("xs");
    RomaConfig.SubnetDB.WriteValue("TIBnet", "TRANSPORT", "TIB");
    RomaConfig.SubnetDB.WriteValue("TIBnet", "TIBHOST", "tibhost1");
    // With SUBNET set to a subnet whose TRANSPORT is TIB, |SUBNET| is replaced by that subnet's
    // TIBHOST rather than its name.
    xs.WriteStuff("SUBNET", "TIBnet");
    xs.WriteStuff("MQVERSION", "MQ Client Version 5.x");
    Path in = home.resolve("tmp/in.ldf");
    Files.write(in, ("# comment\nhost: |SUBNET| on |LDAPPORT|\nservice: kxcmqs\nhome: |CANDLE_ROMA_HOME|\n").getBytes());
    rc.DoSub(in.toString(), home.resolve("tmp/out.txt").toString(), "xs", false, true);
    // Traced: the comment line is dropped, |SUBNET| becomes tibhost1, |LDAPPORT| falls back to the
    // default 1389, kxcmqs becomes kxcmqc because the stored MQ version is the client one, and
    // |CANDLE_ROMA_HOME| becomes PlatformHome.
    assertEquals("host: tibhost1 on 1389\nservice: kxcmqc\nhome: " + RomaConfig.PlatformHome + "\n",
      read(home.resolve("tmp/out.txt")));
  }
}
