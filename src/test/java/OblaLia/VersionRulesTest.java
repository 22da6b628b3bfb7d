/*
 * Tests how CandleInstall ranks a package's level against the one already installed, how it checks
 * prerequisites, and how CandleFixPacks finds fix packs. Each installer call seeds a home from
 * Run.home with an optional installed level file for ulli6263. It then builds a table of image
 * level lines for two codes and calls initCandleHome. Only after that does it ask checkLevel or
 * checkPreReqLevels.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The level rules the install rests on: Newer/Same/Older and prerequisites. */
class VersionRulesTest
{
  /**
   * Wraps the given lines in a raw Vector, the shape the new-level table holds for each code.
   */
  static Vector lines(String... l)
  {
    return new Vector(Arrays.asList(l));
  }

  /** An installer whose image holds `image` as ulli6263/loli6263 and whose home has `installed` as ulli6263. */
  static CandleInstall installer(Vector image, String installed) throws Exception
  {
    Path home = Run.home();
    if (installed != null)
      Files.write(home.resolve("registry/ulli6263.ver"), installed.getBytes());
    Hashtable newVer = new Hashtable();
    newVer.put("ulli6263", image);
    // loli6263 always requires ulli6263 at version 6, release 3, so each prerequisite test turns
    // only on the ulli6263 levels supplied.
    newVer.put("loli6263", lines("desc = Log File Agent", "family = UNIX", "ver = 6", "rel = 2", "preReq = ulli6263|6|3"));
    CandleInstall ci = new CandleInstall(home.toString(), CandleInstallTest.IMAGE, "li6263", newVer, false, false);
    // Setup has to succeed before any check; asserting it here makes a setup failure show up at
    // this point rather than as a wrong level.
    assertTrue(ci.initCandleHome(CandleInstallTest.IMAGE + "/registry", false));
    return ci;
  }

  static String level(String installed, String... image) throws Exception
  {
    // Checks the ulli6263 package entry in its "jar|ALL|" form against the installed file.
    return installer(lines(image), installed).checkLevel("ulli6263.jar|ALL|");
  }

  @Test
  void vrmfDecidesFieldByFieldElseVersionAndRelease() throws Exception
  {
    assertEquals("Newer", level(null, "ver = 6", "rel = 2", "VRMF = 06020000"));
    assertEquals("Same", level("ver = 6\nrel = 2\nVRMF = 06020000\n", "ver = 6", "rel = 2", "VRMF = 06020000"));
    assertEquals("Newer", level("ver = 6\nrel = 2\nVRMF = 06020000\n", "ver = 6", "rel = 2", "VRMF = 06020001"));
    // The release field 03 beats 02 before the modification field is compared, so 06030000
    // installed against 06020100 gives Older.
    assertEquals("Older", level("ver = 6\nrel = 3\nVRMF = 06030000\n", "ver = 6", "rel = 2", "VRMF = 06020100"));
    // A longer installed VRMF whose leading fields match still counts as Same.
    assertEquals("Same", level("ver = 6\nrel = 2\nVRMF = 0602000000\n", "ver = 6", "rel = 2", "VRMF = 06020000"));
    // A VRMF too short to split into fields yields an error string rather than a level.
    assertTrue(level("ver = 6\nrel = 2\nVRMF = 0602\n", "ver = 6", "rel = 2", "VRMF = 06020000").startsWith("Error - current product VRMF"));
    // without a VRMF on one side: ver, then rel
    assertEquals("Older", level("ver = 6\nrel = 3\n", "ver = 6", "rel = 2", "VRMF = 06020000"));
    // Version decides first: installed 5.9 against image 6.1 is Newer, whatever the release
    // numbers are.
    assertEquals("Newer", level("ver = 5\nrel = 9\n", "ver = 6", "rel = 1"));
    assertEquals("Same", level("ver = 6\nrel = 2\n", "ver = 6", "rel = 2"));
  }

  @Test
  void prerequisitesMetByTheHomeOrTheImage() throws Exception
  {
    Vector ul62 = lines("desc = UNIX Logs Agent", "family = UNIX", "ver = 6", "rel = 2", "preReq = none");
    // lo needs ul V6R3: neither the home (none) nor the image (6.2) has it
    assertEquals(Arrays.asList("Linux Intel R2.6 (32 bit) UNIX Logs Agent V6R3"),
        installer(ul62, null).checkPreReqLevels("loli6263.jar|ALL|", ""));
    // an installed 6.3 meets it
    assertTrue(installer(ul62, "ver = 6\nrel = 3\n").checkPreReqLevels("loli6263.jar|ALL|", "").isEmpty());
    // a level with release 0 never counts; 7.1 in the image does
    assertFalse(installer(lines("ver = 7", "rel = 0"), null).checkPreReqLevels("loli6263.jar|ALL|", "").isEmpty());
    assertTrue(installer(lines("ver = 7", "rel = 1"), null).checkPreReqLevels("loli6263.jar|ALL|", "").isEmpty());
    // "none" needs nothing
    assertTrue(installer(ul62, null).checkPreReqLevels("ulli6263.jar|ALL|", "").isEmpty());
  }

  @Test
  void fixPackFoundFromItsVrmfDescriptionAndMenuSubset() throws Exception
  {
    CandleFixPacks fixes = new CandleFixPacks(Run.home().toString(), CandleInstallTest.FIXES);
    assertTrue(fixes.arePkgsAvail());
    String os = "Linux Intel R2.6 (32 bit)";
    // The "lo" menu subset matches no fix pack, so the list is empty.
    assertEquals(Arrays.asList(), fixes.getListOfProducts(CandleInstallTest.FIXES, os, "lo"));
    Vector descs = fixes.getListOfProducts(CandleInstallTest.FIXES, os, "ux ul");
    assertEquals(Arrays.asList("UNIX Logs Agent Patch  V06.02.00.01"), descs);
    assertEquals("ulli6263fp1.jar|ALL|", fixes.getPkgToInstall((String)descs.elementAt(0), os));
    // A description that matches no fix pack gives an empty string, not null.
    assertEquals("", fixes.getPkgToInstall("UNIX Logs Agent Patch  V06.03.00.01", os));
  }
}
