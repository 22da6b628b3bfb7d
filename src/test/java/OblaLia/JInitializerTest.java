/*
 * Runs JInitializerDriver in a child JVM, because the dialog ends its own program, then checks the
 * home that Set prepared. With an image, the driver must exit 0 after writing archdsc.tbl and
 * config/.ConfigData/.tmp, and an installer process must appear. The test finds that process by
 * scanning the /proc command lines and then kills it. Without an image, the test checks the
 * error-box line the driver printed and an exit code of 1.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** JInitializer -cd <image>: Set runs the image's ninstall.sh, which starts the installer on the chosen home. */
class JInitializerTest
{
  /** The pid and command line of the installer running on home, from /proc; null if none. */
  static String[] installerOn(Path home) throws Exception
  {
    // Every numeric entry under /proc is a process, and its cmdline file holds its arguments
    // separated by NUL bytes.
    File[] procs = new File("/proc").listFiles();
    for (File p : procs)
    {
      File cmdline = new File(p, "cmdline");
      if (!p.getName().matches("\\d+") || !cmdline.canRead())
        continue;
      // The NULs become spaces, so the whole command line can be matched as one string, e.g. "...
      // OblaLia.JFrame1 -ch /tmp/newhome123 ...".
      String cmd = new String(Files.readAllBytes(cmdline.toPath())).replace('\0', ' ').trim();
      if (cmd.contains("OblaLia.JFrame1 -ch " + home))
        return new String[] { p.getName(), cmd };
    }
    return null;
  }

  @Test
  void setPreparesTheChosenHomeAndStartsTheInstallerOnIt() throws Exception
  {
    Path home = Files.createTempDirectory("newhome");
    String image = Paths.get("stubs", "image").toAbsolutePath().toString();
    ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
        "OblaLia.JInitializerDriver", image, home.toString()).redirectErrorStream(true)
        .redirectOutput(File.createTempFile("driver", ".txt"));
    // The child JVM gets the test's classpath through CLASSPATH, so it can load the driver and the
    // program classes.
    pb.environment().put("CLASSPATH", System.getProperty("java.class.path"));
    Process driver = pb.start();
    assertTrue(driver.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, driver.exitValue());

    assertEquals("li6263|Linux Intel R2.6 (32 bit)|", Files.readAllLines(home.resolve("registry/archdsc.tbl")).get(0));
    assertTrue(Files.isDirectory(home.resolve("config/.ConfigData/.tmp")));
    String[] installer = installerOn(home);
    // The installer starts on its own after the driver exits, so the test polls for up to 100 ×
    // 200 ms = 20 s.
    for (int i = 0; i < 100 && installer == null; i++)
    {
      Thread.sleep(200);
      installer = installerOn(home);
    }
    assertNotNull(installer, "installer started");
    // The process is killed before its command line is checked, so a failed assertion does not
    // leave it running.
    Runtime.getRuntime().exec(new String[] { "kill", installer[0] }).waitFor();
    assertTrue(installer[1].endsWith("-dl " + image + "/unix -ca li6263"), installer[1]);
  }

  @Test
  void setWithoutAnImageReportsThatTheScriptCannotStartAndExitsNonZero() throws Exception
  {
    Path home = Files.createTempDirectory("newhome");
    File out = File.createTempFile("driver", ".txt");
    ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
        "OblaLia.JInitializerDriver", "", home.toString()).redirectErrorStream(true).redirectOutput(out);
    pb.environment().put("CLASSPATH", System.getProperty("java.class.path"));
    Process driver = pb.start();
    assertTrue(driver.waitFor(60, TimeUnit.SECONDS));
    String text = new String(Files.readAllBytes(out.toPath()));
    assertEquals(1, driver.exitValue(), text);
    // With no -cd given, CDPath is null, and string concatenation turns it into the text "null" in
    // the message.
    assertTrue(text.contains("JErrorBox: Cannot Start Installation | null/ninstall.sh could not be started."), text);
  }
}
