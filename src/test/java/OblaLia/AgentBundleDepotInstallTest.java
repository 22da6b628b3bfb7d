package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The depot copy from the image's descriptors (stubs/image/unix/*.dsc). */
class AgentBundleDepotInstallTest
{
  @Test
  void copiesTheChosenPackageAndItsPrerequisiteIntoTheNamedServersDepot() throws Exception
  {
    Path home = Run.home();
    // two servers in the home (kmsenv is the server's own file; only its record names matter here)
    Files.write(home.resolve("config/.ConfigData/kmsenv"), "FIELDSEP=|\nHUB_A|CMSNAME|HUB_A|\nHUB_B|CMSNAME|HUB_B|\n".getBytes());
    Run r = Run.main("AgentBundleDepotInstall", "9\n1\ne\n",
        "-ch", home.toString(), "-pl", CandleInstallTest.IMAGE, "-m", "cli", "-t", "HUB_B");
    assertEquals(0, r.code, r.out);
    assertTrue(r.out.contains("WARNING - invalid selection: 9"), r.out);
    Path pkgs = home.resolve("tables/HUB_B/depot/PACKAGES/li6263");
    assertTrue(Files.exists(pkgs.resolve("klo/06020100/unix/loli6263.jar")), r.out);
    assertTrue(Files.readAllLines(pkgs.resolve("klo/06020100/xlo.dsc")).contains("prereqs=ul:06.02.00.00"));
    assertTrue(Files.exists(pkgs.resolve("kul/06020000/unix/registry/ulli6263.ver")), r.out);
    assertFalse(Files.exists(home.resolve("tables/HUB_A")));
  }

  @Test
  void endOfInputAtTheMenuQuitsWithoutCopying() throws Exception
  {
    Path home = Run.home();
    Files.write(home.resolve("config/.ConfigData/kmsenv"), "FIELDSEP=|\nHUB_A|CMSNAME|HUB_A|\n".getBytes());
    Run r = Run.main("AgentBundleDepotInstall", "1\n\n", "-ch", home.toString(), "-pl", CandleInstallTest.IMAGE, "-m", "cli", "-t", "HUB_A");
    assertEquals(1, r.code, r.out);
    assertTrue(r.out.contains("No products selected"), r.out);
    assertFalse(Files.exists(home.resolve("tables/HUB_A/depot")));
  }

  @Test
  void refusesAServerNameTheHomeDoesNotHave() throws Exception
  {
    Path home = Run.home();
    Files.write(home.resolve("config/.ConfigData/kmsenv"), "FIELDSEP=|\nHUB_A|CMSNAME|HUB_A|\nHUB_B|CMSNAME|HUB_B|\n".getBytes());
    Run r = Run.main("AgentBundleDepotInstall", "", "-ch", home.toString(), "-pl", CandleInstallTest.IMAGE, "-t", "HUB_C");
    assertEquals(6, r.code, r.out);
    assertTrue(r.out.contains("ERROR - specified TEMS name does not match any installed TEMS names: HUB_C"), r.out);
  }
}
