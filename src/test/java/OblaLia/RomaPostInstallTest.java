/*
 * Runs the installer's later steps against a directory that a console run configured first. The
 * post-install call gets a product table read from the home, and the FIX configuration reads its
 * answers from a replaced System.in in this JVM. The assertions check the backup folder and log,
 * the generated connector file, the imported directory entries, and that no directory server is
 * left running.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RomaPostInstallTest
{
  Path home;

  @AfterEach
  void stop() throws Exception
  {
    if (home != null)
      RomaConfigTest.stopServers(home);
  }

  /** The installer's steps after installing the messaging family with FIX: post-install, then the FIX configuration. */
  @Test
  void postInstallAndFixConfigurationSeedAndImport() throws Exception
  {
    home = Run.home();
    // a configured directory first (console configuration on port 14393), server stopped again
    Run r = Run.main("RomaConfig", "\n\nQM1\n\n\n14393\n\n\n\n\nsecret\n\n\n", "-ch", home.toString(), "-a", "li6263", "-l");
    assertEquals(0, r.code, r.out);
    // Stops the server so that post-install starts from a stopped directory.
    RomaConfigTest.stopServers(home);
    Path common = home.resolve("li6263/common");
    // The folder's placeholder file goes first, because Files.delete only removes an empty folder;
    // post-install must then create the folder again.
    Files.delete(common.resolve("CASPBackup/.keep"));
    Files.delete(common.resolve("CASPBackup"));

    String host = Utilities.GetHostName();
    RomaConfig rc = new RomaConfig("li6263", host, home.toString(), new Vector(Arrays.asList("xc", "xs", "xm", "fi")));
    ProductDB installed = new ProductDB(home.toString());
    assertTrue(installed.areTblsAccessible());
    // Expected to recreate CASPBackup, copy the directory files into it and log a line naming the
    // common tree.
    rc.RomaPostInstall(installed);
    assertTrue(Files.isDirectory(common.resolve("CASPBackup")));
    assertTrue(Files.exists(common.resolve("CASPBackup/kxsdata.dbb")), "directory files backed up");
    assertTrue(new String(Files.readAllBytes(home.resolve("logs/eBP_PreConfig.log"))).contains("post-install of " + common));

    InputStream in = System.in;
    // This call reads the console in the test's own JVM, so stdin is swapped: sender SENDERX, then
    // defaults. It is restored in finally for later tests.
    System.setIn(new ByteArrayInputStream("SENDERX\n\n\n".getBytes()));
    try
    {
      rc.CommandLineConfigureFI(false);
    }
    finally
    {
      System.setIn(in);
    }
    assertTrue(new String(Files.readAllBytes(common.resolve("toolkit/samples/FIX/source/FIXConnector1.ini")))
      .contains("SenderCompID=SENDERX\nTargetCompID=TARGET1\n"));
    String store = new String(Files.readAllBytes(common.resolve("ldap/dbb/kxsdata.dbb")));
    assertTrue(store.contains("dn: cn=FIXConnector1,cn=RomaContext,"), store);
    assertTrue(store.contains("dn: cn=FIX42ExecutionReport,ou=MDR,cn=RomaContext,") && store.contains("cn: FIXSession1"), store);
    // After the FIX import, no server from this home may still run.
    assertTrue(RomaConfigTest.processes(home + "/li6263/common/bin/kxsldap.py kxsserv").isEmpty(), "server stopped again");
  }
}
