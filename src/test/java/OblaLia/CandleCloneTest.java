package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class CandleCloneTest
{

  static List<String> tarNames(Path tarZ) throws Exception
  {
    Path out = Files.createTempFile("tar", ".txt");
    new ProcessBuilder("/bin/sh", "-c", "uncompress -c '" + tarZ + "' | tar -tf -").redirectOutput(out.toFile()).start().waitFor();
    return Files.readAllLines(out);
  }

  /** Menu 1 clones both agents (after a menu choice out of range); menu 2 installs the clone in a second folder. */
  @Test
  void clonesTwoAgentsAndInstallsTheCloneInASecondFolder() throws Exception
  {
    Path home = Run.home();
    Path target = Files.createTempDirectory("clone").resolve("home");
    Path work = Files.createDirectories(target.getParent().resolve("work"));
    String kuxenv = read(home.resolve("config/.ConfigData/kuxenv"));
    String[] args = { "-ch", home.toString(), "-dsa", "100000", "-ca", "li6263", "-fa", "candle" };

    Run r = Run.main("CandleClone", "7\n1\n\ny\n1,6\ny\nn\n" + target + "\n\ny\n", args);

    assertEquals(0, r.code, r.out);
    Path xfer = home.resolve("xfer");
    String list = read(xfer.resolve("tarPkg_tarList"));
    assertTrue(list.contains("./li6263/ux/bin/kuxagent") && list.contains("./li6263/ud/bin/kudagent"), list);
    assertTrue(list.contains("./config/.ConfigData/kudenv") && list.contains("./xfer/instClone.ini"), list);
    assertTrue(tarNames(xfer.resolve("tarPkg.Z")).contains("./config/ux.config"));
    String script = read(xfer.resolve("tarPkg.Z_instClone"));
    assertTrue(script.contains("ch=\"" + target + "\"") && script.contains("tfName=\"tarPkg.Z\""), script);
    assertEquals(kuxenv, read(home.resolve("config/.ConfigData/kuxenv")));
    assertFalse(Files.exists(home.resolve("config_bak")));

    r = Run.main("CandleClone", "2\n\ny\nlocalhost\n" + work + "\ny\nn\n", args);

    assertEquals(0, r.code, r.out);
    assertTrue(r.out.contains("successfully installed cloned environment"), r.out);
    assertTrue(Files.isExecutable(target.resolve("li6263/ud/bin/kudagent")));
    assertTrue(read(target.resolve("config/.ConfigData/kuxenv")).contains("li6263|CANDLEHOME|" + target + "|"));
    assertTrue(read(target.resolve("config/ux.config")).contains("CANDLEHOME='" + target + "'"));
    assertFalse(Files.exists(work.resolve("tarPkg.Z_instClone")));
  }

  /** A tar failure stops the clone with exit code 1, and the config directory is restored. */
  @Test
  void tarFailureStopsTheCloneAndRestoresTheConfig() throws Exception
  {
    Path home = Run.home();
    Files.createSymbolicLink(home.resolve("bin/gone"), home.resolve("nothing"));
    String kuxenv = read(home.resolve("config/.ConfigData/kuxenv"));

    Run r = Run.main("CandleClone", "1\n\ny\n6\ny\nn\n/tmp/elsewhere\n\ny\n",
                     "-ch", home.toString(), "-dsa", "100000", "-ca", "li6263", "-fa", "candle");

    assertEquals(1, r.code, r.out);
    assertTrue(r.out.contains("ERROR - could not create tar file"), r.out);
    assertTrue(r.out.contains("... restored the config directories."), r.out);
    assertEquals(kuxenv, read(home.resolve("config/.ConfigData/kuxenv")));
    assertFalse(Files.exists(home.resolve("config_bak")));
    assertFalse(Files.exists(home.resolve("xfer/tarPkg.Z_instClone")));
  }

  /** Menu 1 of the package form lists the install script and the two selected packages (with their registry files) and tars them. */
  @Test
  void buildsARemoteInstallPackage() throws Exception
  {
    Path home = Run.home();
    Path cd = Files.createTempDirectory("cd");
    Path reg = Files.createDirectories(cd.resolve("unix/registry"));
    for (String f : new String[] { "archdsc.tbl", "proddsc.tbl", "uxli6263.ver", "udli6263.ver" })
      Files.copy(home.resolve("registry").resolve(f), reg.resolve(f));
    Files.write(cd.resolve("install.sh"), "#!/bin/sh\n".getBytes());
    Files.write(cd.resolve("unix/uxli6263.jar"), "PK".getBytes());
    Files.write(cd.resolve("unix/udli6263.jar"), "PK".getBytes());
    Files.write(cd.resolve("unix/readme.txt"), "r".getBytes());

    Run r = Run.main("CandleClone", "1\n\ny\n3\ny\nn\n\ny\n", "-ch", home.toString(), "-dsa", "100000",
                     "-ca", "li6263", "-pl", cd.resolve("unix").toString(), "-td", cd.toString(), "-pm", "oldCD");

    assertEquals(0, r.code, r.out);
    List<String> list = Files.readAllLines(home.resolve("xfer/tarPkg_tarList"));
    assertTrue(list.containsAll(Arrays.asList("./install.sh", "./unix/readme.txt", "./unix/uxli6263.jar",
               "./unix/udli6263.jar", "./unix/registry/proddsc.tbl", "./unix/registry/udli6263.ver")), "" + list);
    Path out = Files.createTempFile("tar", ".txt");
    new ProcessBuilder("tar", "-tf", home.resolve("xfer/tarPkg").toString()).redirectOutput(out.toFile()).start().waitFor();
    assertEquals(list, Files.readAllLines(out));
    assertFalse(Files.exists(home.resolve("xfer/tarPkg_tarScript")));
  }

  static String clone(Path home, String newHome, String... prods) throws Exception
  {
    CandleClone cc = new CandleClone(home.toString(), "100000", "li6263", "candle", false);
    Vector v = new Vector(Arrays.asList(prods));
    assertEquals(0, cc.genTarInputList(home.toString(), home + "/xfer/t", v));
    return "" + cc.modConfigDir(home.toString(), newHome, "li6263", v);
  }

  /** Paths under the old home move to the new one; records of an arch not cloned are dropped. */
  @Test
  void agentEnvRecordsMoveToTheNewHomeAndOtherArchsAreDropped() throws Exception
  {
    Path home = Run.home();
    Files.write(home.resolve("registry/uxaix523.ver"), "runArch = aix523\n".getBytes());
    Files.write(home.resolve("config/.ConfigData/kuxenv"), ("FIELDSEP=|\naix523|CANDLEHOME|/opt/aix|\n"
        + "li6263|BINARCH|li6263|\nli6263|CANDLEHOME|" + home + "|\nli6263|LOGDIR|" + home + "/logs|\n"
        + "li6263|PRODUCTCODE|ux|\nli6263|OTHER|/var/tmp|\n").getBytes());

    assertEquals("0", clone(home, "/new/home", "uxli6263"));

    String env = read(home.resolve("config/.ConfigData/kuxenv"));
    assertTrue(env.contains("li6263|LOGDIR|/new/home/logs|") && env.contains("li6263|CANDLEHOME|/new/home|"), env);
    assertTrue(env.contains("li6263|OTHER|/var/tmp|"), env);
    assertFalse(env.contains("aix523"), env);
    assertFalse(Files.exists(home.resolve("config/.ConfigData/kudenv")));
    assertTrue(read(home.resolve("config/ux.config")).contains("CTIRA_LOG_PATH='/new/home/logs'"));
    assertEquals("ux|/new/home/config/ux.config\n", read(home.resolve("config/.ConfigData/ConfigInfo")));
    assertTrue(read(home.resolve("config_bak/.ConfigData/kuxenv")).contains("aix523"));
  }

  /** The server's records are keyed by its name: they move too, and its config keeps the server's file name. */
  @Test
  void serverEnvRecordsKeyedByNameMoveAndKeepTheirConfigName() throws Exception
  {
    Path home = Run.home();
    Files.write(home.resolve("registry/msli6263.ver"), "runArch = li6263\n".getBytes());
    Files.write(home.resolve("config/ms.ini"), "CANDLEHOME=$CANDLEHOME$\nKDS_CELL=$CELLNAME$\n".getBytes());
    Files.write(home.resolve("config/.ConfigData/kmsenv"), ("FIELDSEP=|\nHUB1|BINARCH|li6263|\n"
        + "HUB1|CANDLEHOME|" + home + "|\nHUB1|CELLNAME|HUB1|\nHUB1|CMSTYPE|*HUB|\nHUB1|HOSTNAME|box1|\n"
        + "HUB1|TABLES|" + home + "/tables/HUB1|\n").getBytes());

    assertEquals("0", clone(home, "/new/home", "msli6263"));

    String env = read(home.resolve("config/.ConfigData/kmsenv"));
    assertTrue(env.contains("HUB1|TABLES|/new/home/tables/HUB1|") && env.contains("HUB1|CANDLEHOME|/new/home|"), env);
    assertFalse(env.contains("\nli6263|"), env);
    assertTrue(read(home.resolve("config/box1_ms_HUB1.config")).contains("KDS_CELL='HUB1'"));
    assertFalse(Files.exists(home.resolve("config/ms.config")));
    assertEquals("ms|/new/home/config/box1_ms_HUB1.config\n", read(home.resolve("config/.ConfigData/ConfigInfo")));
    assertTrue(read(home.resolve("xfer/t_tarList")).contains("./config/box1_ms_HUB1.config"));
  }
}
