/*
 * Drives the installer through Run.main with the image folders under stubs, then checks the
 * registry .ver files, proddsc.tbl, env records, config files and the postInstall.log a product's
 * script appends to. install builds the fixed argument list (home, image, space, type, li6263) and
 * appends any extra options, and read loads a file under the home. The fix-pack test first
 * installs ul silently, then applies the fix image over that same home.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/** The console installer: menus, silent response file, fix packs (stubs/image). */
class CandleInstallTest
{
  /**
   * Resolved once, at class load, against the folder the tests run from.
   */
  static final String IMAGE = Paths.get("stubs", "image", "unix").toAbsolutePath().toString();
  static final String FIXES = Paths.get("stubs", "image", "fix", "unix").toAbsolutePath().toString();

  static Run install(Path home, String image, String type, String input, String... more) throws Exception
  {
    // Extra options such as -p are appended after these fixed ones, in the order given.
    String[] args = { "-ch", home.toString(), "-dl", image, "-sa", "100000", "-ty", type, "-ca", "li6263" };
    String[] all = new String[args.length + more.length];
    System.arraycopy(args, 0, all, 0, args.length);
    System.arraycopy(more, 0, all, args.length, more.length);
    return Run.main("CandleInstall", input, all);
  }

  static String read(Path home, String file) throws Exception
  {
    return new String(Files.readAllBytes(home.resolve(file)));
  }

  @Test
  void consoleInstallsTwoProductsThenAsksBeforeTheSameAgain() throws Exception
  {
    Path home = Run.home();
    // OS 1, confirm, an unknown product number, both products, confirm, no more products
    Run r = install(home, IMAGE, "prod", "1\ny\n9\n1,2\ny\nn\n");
    assertEquals(0, r.code, r.out);
    // 9 is outside this image's product menu, so the error names the valid range and the answers
    // after it still apply.
    assertTrue(r.out.contains("ERROR - enter valid numbers from 1 to 3"), r.out);
    assertTrue(read(home, "registry/ulli6263.ver").contains("installDate = "), r.out);
    assertTrue(read(home, "registry/loli6263.ver").contains("VRMF = 06020100"));
    assertTrue(read(home, "registry/proddsc.tbl").contains("lo|Log File Agent|"));
    assertTrue(read(home, "config/.ConfigData/kulenv").contains("li6263|PRODUCTCODE|ul|"));
    assertTrue(read(home, "config/lo.config").contains("CANDLEHOME='" + home + "'"));
    // The post-install script logs one line per install with the new and previous version; a first
    // install shows 0 0 as the previous one.
    assertEquals("installed ul 6 2 (was 0 0)\n", read(home, "li6263/ul/work/postInstall.log"));

    // the same product again: the SAME prompt, the old .ver kept in the history folder
    r = install(home, IMAGE, "prod", "1\ny\n2\ny\ny\nn\n");
    assertEquals(0, r.code, r.out);
    assertTrue(r.out.contains("you are about to install the SAME version of \"UNIX Logs Agent"), r.out);
    assertTrue(read(home, "registry/history/ulli6263.ver").contains("installDate = "));
    // The second install appends a line, so the log grows to two lines instead of being replaced.
    assertEquals(2, read(home, "li6263/ul/work/postInstall.log").split("\n").length);
  }

  @Test
  void silentInstallTakesTheProductsFromTheResponseFile() throws Exception
  {
    Path home = Run.home();
    Path resp = home.resolve("silent.txt");
    Files.write(resp, "INSTALL_FOR_PLATFORM=li6263\nINSTALL_PRODUCT=lo\nINSTALL_PRODUCT=zz\n".getBytes());
    Run r = install(home, IMAGE, "prod", "", "-p", resp.toString());
    assertEquals(0, r.code, r.out);
    // An unknown product code only warns; the known product still installs and the exit code stays
    // 0.
    assertTrue(r.out.contains("WARNING - unknown product \"zz\""), r.out);
    // lo needs ul, which comes along from the image
    assertTrue(read(home, "registry/loli6263.ver").contains("installDate = "), r.out);
    assertTrue(Files.exists(home.resolve("registry/ulli6263.ver")));
    assertTrue(read(home, "config/.ConfigData/kloenv").contains("li6263|PRODUCTCODE|lo|"));
  }

  @Test
  void fixPackRewritesTheProductVerWithItsFixId() throws Exception
  {
    Path home = Run.home();
    Path resp = home.resolve("silent.txt");
    Files.write(resp, "INSTALL_PRODUCT=ul\n".getBytes());
    // The base product must be in place before the fix pack can apply to it.
    assertEquals(0, install(home, IMAGE, "prod", "", "-p", resp.toString()).code);

    // The answers follow the same pattern as the first console install: OS, confirm, entry number,
    // confirm, no more.
    Run r = install(home, FIXES, "fix", "1\ny\n1\ny\nn\n");
    assertEquals(0, r.code, r.out);
    assertTrue(r.out.contains("UNIX Logs Agent Patch  V06.02.00.01"), r.out);
    String ver = read(home, "registry/ulli6263.ver");
    assertTrue(ver.contains("VRMF = 06020001"), ver);
    // The fixID entry and the lowered VRMF show the .ver was rewritten from the fix image.
    assertTrue(ver.contains("fixID = ulli6263fp1|6|2|6|2|"), ver);
    assertFalse(ver.contains("prodPkg"), ver);
    // The fix also lays down ul.ini carrying the log path setting.
    assertTrue(read(home, "config/ul.ini").contains("CTIRA_LOG_PATH="));
  }
}
