/*
 * Checks DefConfigUtil.configAgent on a home from Run.home(). An empty return string means
 * success, and the test then reads the env records and the .config file it wrote to check the host
 * name, the home path and the settings derived from them under the li6263 key.
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class DefConfigUtilTest
{

  @Test
  void writesTheDefaultsUnderTheBinArchAndConfigures() throws Exception
  {
    Path home = Run.home();

    assertEquals("", DefConfigUtil.configAgent(home.toString(), "cmshost", "ux", "li6263", "li6263", null, false));

    String env = read(home.resolve("config/.ConfigData/kuxenv"));
    assertTrue(env.contains("\nli6263|HOSTNAME|cmshost|"), env);
    assertTrue(env.contains("\nli6263|CANDLEHOME|" + home + "|"), env);
    String cfg = read(home.resolve("config/ux.config"));
    assertTrue(cfg.contains("CT_CMSLIST='ip.pipe:cmshost'"), cfg);
  }

  @Test
  void portalClientWithoutAProxySettingGetsItsLauncher() throws Exception
  {
    Path home = Run.home();

    assertEquals("", DefConfigUtil.configAgent(home.toString(), "cmshost", "cj", "li6263", "li6263", null, false));

    String cnp = read(home.resolve("li6263/cj/bin/cnp.sh"));
    // With no proxy setting given, the launcher still gets a KCJ_PSHOST export, with an empty
    // value.
    assertTrue(cnp.contains("export KCJ_PSHOST=\n"), cnp);
    assertTrue(read(home.resolve("config/cj.config")).contains("KCJ_BROWSER='/usr/bin/firefox'"));
  }
}
