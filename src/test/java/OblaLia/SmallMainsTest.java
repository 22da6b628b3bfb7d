/*
 * Runs small command-line programs and checks their output or the files they leave. Most run in a
 * separate JVM through Run.main, while the copy program runs in this JVM so that its windows and
 * static progress value can be checked. Each test works in its own temporary folder.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** UnzipGUI, UnzipDiag, JCopyFiles, OutputFilter, OSDetails. */
class SmallMainsTest
{
  /**
   * A jar from the shared install image, used as the zip to extract.
   */
  static final String JAR = CandleInstallTest.IMAGE + "/loli6263.jar";

  @Test
  void unzipGuiExtractsAndReportsAMissingZip() throws Exception
  {
    Path dir = Files.createTempDirectory("unzip");
    Run r = Run.main("UnzipGUI", "", JAR, dir.toString());
    assertTrue(r.out.contains("Unzipped " + JAR), r.out);
    // Extraction copies the placeholder line as it is.
    assertTrue(Files.readAllLines(dir.resolve("config/lo.ini")).contains("CANDLEHOME=$CANDLEHOME$"));
    r = Run.main("UnzipGUI", "", dir + "/none.zip", dir.toString());
    // A missing zip is reported by name on the output.
    assertTrue(r.out.contains("Error - could not unzip " + dir + "/none.zip"), r.out);
  }

  @Test
  void unzipDiagExtractsWithADelay() throws Exception
  {
    Path dir = Files.createTempDirectory("unzip");
    // The trailing "5" is the delay argument.
    Run r = Run.main("UnzipDiag", "", JAR, dir.toString(), "5");
    assertTrue(r.out.contains("DONE"), r.out);
    assertTrue(Files.exists(dir.resolve("li6263/lo/bin/lo_postInstall.sh")));
  }

  @Test
  void copyFilesCopiesTheTreeWithItsProgressWindow() throws Exception
  {
    Path dest = Files.createTempDirectory("copy").resolve("image");
    // Runs in this JVM so its windows and static percent can be checked.
    JCopyFiles.main(new String[] { "Copying the image", CandleInstallTest.IMAGE, dest.toString() });
    for (Window w : Window.getWindows())
      if (w instanceof JCopyFiles)
        w.getOwner().dispose();
    assertArrayEquals(Files.readAllBytes(java.nio.file.Paths.get(JAR)), Files.readAllBytes(dest.resolve("loli6263.jar")));
    assertTrue(Files.exists(dest.resolve("registry/ulli6263.ver")));
    // The static progress value ends at 100 after the full copy.
    assertEquals(100, JCopyFiles.percent);
  }

  @Test
  void outputFilterDropsMatchesAndTheirContinuationLines() throws Exception
  {
    // A line matching the first pattern is dropped, and so is each following line that matches the
    // second: "<a" and its indented "  more" go, "keep" stays.
    Run r = Run.main("OutputFilter", "<a\n  more\nkeep\n<b\n  more\n<c\nkeep too\n", "<.*", "^\\s\\s*\\S+");
    assertEquals(0, r.code, r.out);
    assertEquals("keep\nkeep too\n", r.out);
    // With no patterns, the filter exits with 1.
    assertEquals(1, Run.main("OutputFilter", "").code);
  }

  @Test
  void osDetailsPrintsThisMachine() throws Exception
  {
    Run r = Run.main("OSDetails", "\n");
    // The printed name and arch match this JVM's os.name and os.arch.
    assertTrue(r.out.contains(" ... name = " + System.getProperty("os.name")), r.out);
    assertTrue(r.out.contains(" ... arch = " + System.getProperty("os.arch")), r.out);
  }
}
