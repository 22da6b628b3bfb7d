/*
 * Runs the secure messaging setup both as its command-line tool and as a constructed object,
 * against a test install home. The console test first registers an extra bridge package with
 * addBridge and feeds scripted answers through Run.main. It then searches and restarts the
 * directory server on a free port and checks the files that were written. The second test checks
 * the statics set by the MQSecureConfig constructor.
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class MQSecureConfigTest
{

  static void append(Path p, String text) throws Exception
  {
    // CREATE with APPEND makes the file when it is absent and otherwise adds to its end.
    Files.write(p, text.getBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
  }

  /** A bridge package installed next to secure messaging: its seed file goes into the directory too. */
  static void addBridge(Path home) throws Exception
  {
    // The bridge is registered in the product table and given a version file copied from xc, a
    // default env record and a seed file; its PARTITION placeholder must come out as
    // dc=domain,dc=example.
    append(home.resolve("registry/proddsc.tbl"), "bx|Messaging Bridge|roma|\n");
    Files.copy(home.resolve("registry/xcli6263.ver"), home.resolve("registry/bxli6263.ver"));
    append(home.resolve("config/.ConfigData/.tmp/kbxenv"), "FIELDSEP=|\ndefault|BRIDGE|bridge1|\n");
    append(home.resolve("roma/li6263/kbxseed.ldf"), "dn: cn=Bridges,|PARTITION|\nobjectclass: container\ncn: Bridges\n");
  }

  @Test
  void consoleConfiguresSecureMessagingAndSeedsItsDirectory() throws Exception
  {
    Path home = Run.home();
    addBridge(home);
    int port = MsgEditConfigTest.freePort();
    // node settings: address, port, adapter, cipher "des" (refused) then aes256, modulus 2048, eight defaults;
    // directory type, port, domain, DNS name, id, password; seed the bridge
    String in = "\n" + port + "\n\ndes\naes256\n2048\n\n\n\n\n\n\n\n\n" + "\n\n\n\n\npw1\n\n";
    // Answers are consumed in prompt order, with empty lines taking defaults, so an added prompt
    // shifts every later answer.
    Run r;
    String entries, restarted;
    Path ldapsearch = home.resolve("roma/li6263/ldap/bin/ldapsearch"), rec = home.resolve("roma/li6263/ldap/run/" + port);
    try
    {
      r = Run.main("MQSecureConfig", in, "-ch", home.toString(), "-a", "li6263", "-t", "host1", "-l");
      entries = MsgEditConfigTest.search(ldapsearch, port, "(objectclass=container)");
      // the generated start script starts the configured server again
      MsgEditConfigTest.stopServer(home, port);
      // Waits up to 10 seconds for this port's run record to disappear, runs the generated start
      // script, then waits for the record to return before searching.
      for (int i = 0; i < 100 && Files.exists(rec); i++)
        Thread.sleep(100);
      new ProcessBuilder(home.resolve("roma/li6263/ldap/bin/ldapstart").toString()).start();
      for (int i = 0; i < 100 && !Files.exists(rec); i++)
        Thread.sleep(100);
      restarted = MsgEditConfigTest.search(ldapsearch, port, "(cn=Policies)");
    }
    finally
    {
      MsgEditConfigTest.stopServer(home, port);
    }
    // The exit code must be 0, with the tool output as the message; mf.config must be an exact
    // copy of mqsecure.conf.
    assertEquals(0, r.code, r.out);
    assertTrue(r.out.contains("Value entered is not allowed"), r.out);
    String conf = read(home.resolve("config/mqsecure.conf"));
    assertTrue(conf.contains("LDAP_SERVER_PORT=" + port + "\nHARDWARE_ADAPTER=none\nSYMMETRIC_ENCRYPTION=AES256\nRSA_MODULUS_SIZE=2048\n"), conf);
    assertEquals(conf, read(home.resolve("config/mf.config")));
    assertTrue(read(home.resolve("li6263/mf/mqsecure.ksh")).contains("MQSECURE_CONF=" + home + "/config/mqsecure.conf"));
    assertTrue(read(home.resolve("roma/li6263/roma.ksh")).contains("export KXCDIR=ldap://host1:" + port + "/"));
    assertTrue(restarted.contains("dn: cn=Policies,cn=MQSecure,dc=domain,dc=example"), restarted);
    assertTrue(read(home.resolve("roma/li6263/ldap/cfg/kxsserv.cnf")).contains("suffix dc=domain,dc=example"));
    assertTrue(entries.contains("dn: cn=Policies,cn=MQSecure,dc=domain,dc=example"), entries);
    assertTrue(entries.contains("dn: cn=Bridges,dc=domain,dc=example"), entries);
  }

  @Test
  void standaloneToolFindsItsArchHomeAndSubnetRecords() throws Exception
  {
    Path home = Run.home();
    // The version file is renamed to another arch, yet PlatformHome must still be built from the
    // arch passed in.
    Files.move(home.resolve("registry/xcli6263.ver"), home.resolve("registry/xcaix523.ver"));
    RomaConfig.CandleHome = null;
    new MQSecureConfig("li6263", "host1", home.toString(), new Vector());
    assertEquals(home + File.separator + "roma" + File.separator + "li6263", MQSecureConfig.PlatformHome);
    assertEquals("MQSeries Version 5.x", MQSecureConfig.SubnetDB.ReadValue("MQSsubnet", "MQVERSION"));
  }
}
