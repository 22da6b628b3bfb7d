/*
 * Checks the rexec-based root login and the handover of root-owned files to the installing user. A
 * Python daemon started once per class answers rexec requests as user "root" with password
 * "secret". The port it prints first is passed to the code under test through the rexec.port
 * property. Each test has 60 seconds, and the file handover test runs only when the tests
 * themselves run as root.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Root-owned files in the home, changed through the rexec daemon stand-in (stubs/bin/rexecd). */
@Timeout(60)
class RootFilesTest
{
  /**
   * Shared by both tests; started before them and destroyed after the last one.
   */
  static Process daemon;

  @BeforeAll
  static void startDaemon() throws Exception
  {
    daemon = new ProcessBuilder("python3", "stubs/bin/rexecd", "0", "root", "secret").start();
    // The daemon's first output line is its listening port.
    String port = new BufferedReader(new InputStreamReader(daemon.getInputStream())).readLine();
    System.setProperty("rexec.port", port);
  }

  @AfterAll
  static void stopDaemon()
  {
    daemon.destroy();
  }

  static CandleInstall installer(Path home)
  {
    // An installer over the shared image, with an empty table and both flags false.
    return new CandleInstall(home.toString(), CandleInstallTest.IMAGE, "li6263", new Hashtable(), false, false);
  }

  @Test
  void passwordIsCheckedAndRootIsTriedAfterTheUser() throws Exception
  {
    CandleInstall ci = installer(Run.home());
    // A wrong root password gives -1.
    assertEquals(-1, ci.validateJRexec("127.0.0.1", "root", "wrong"));
    // "someone" cannot log in, as the JRexec check shows, so this 0 comes from trying root with
    // the same password after the user failed.
    assertEquals(0, ci.validateJRexec("127.0.0.1", "someone", "secret"));
    assertEquals("[ERROR - rexec of \"id\" on 127.0.0.1 failed: Login incorrect.]",
        new JRexec("someone", "127.0.0.1", "secret", "id").doit().toString());
  }

  @Test
  void rootOwnedFilesGoToTheInstallingUserAfterTheRootPassword() throws Exception
  {
    // Skipped unless the test runs as root, because only then is the written registry file owned
    // by root.
    assumeTrue("root".equals(System.getProperty("user.name")), "only root owns the test files");
    Path home = Run.home();
    Files.write(home.resolve("registry/ulli6263.ver"), "ver = 6\nrel = 2\n".getBytes());
    CandleInstall ci = installer(home);
    assertTrue(ci.isRegAccessible());
    // Static, so it also holds for tests that run later in this JVM.
    CandleInstall.UsingGUI = false;   // the console installer's way
    Vector pkgs = new Vector();
    pkgs.addElement("ulli6263.jar|ALL|");
    InputStream stdin = System.in;
    try
    {
      // Answers in order: the wrong root password, "y" to try again, then the right one.
      System.setIn(new ByteArrayInputStream("wrong\ny\nsecret\n".getBytes()));
      assertEquals(0, ci.unSetRoot("nobody", pkgs, false));
    }
    finally
    {
      System.setIn(stdin);
    }
    // The registry file now belongs to the user passed in.
    assertEquals("nobody", Files.getOwner(home.resolve("registry/ulli6263.ver")).getName());
    // The home's own root check must pass, with exit code 0, once the files have been handed over.
    assertEquals(0, Runtime.getRuntime().exec(new String[] { home + "/bin/CheckForRoot", "-h", home.toString() }).waitFor());
  }
}
