/*
 * Runs the agent configuration command through Run.main on a fresh copy of the sample home from
 * Run.home, with console answers fed as standard input. It then checks the files the run leaves:
 * the product's env records under config/.ConfigData, its .config file and ConfigInfo. Each test
 * gets its own home, so no state passes between tests. The third test chains three runs on one
 * home, where the print (-g) and the -x reconfigure read the records the parm-file run wrote.
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CandleConfigAgentTest
{

  @Test
  void promptsOnTheConsoleAndConfiguresUnderTheBinArch() throws Exception
  {
    Path home = Run.home();
    // The three answers fill host name, protocol and port in prompt order, and the run must end
    // with exit code 0 after them.
    Run r = Run.main("CandleConfigAgent", "cms1\nip.pipe\n1920\n", "-ch", home.toString(), "ux");

    assertEquals(0, r.code, r.out);
    assertTrue(r.out.contains("Monitoring server host name"), r.out);
    String env = read(home.resolve("config/.ConfigData/kuxenv"));
    // Records have the form key|name|value|, keyed li6263 when no -t is given; a default record
    // with an empty HOSTNAME is expected as well.
    assertTrue(env.contains("\nli6263|HOSTNAME|cms1|"), env);
    assertTrue(env.contains("\nli6263|IPPIPEPORTNUMBER|1920|"), env);
    assertTrue(env.contains("\ndefault|HOSTNAME||"), env);
    String cfg = read(home.resolve("config/ux.config"));
    assertTrue(cfg.contains("CT_CMSLIST='ip.pipe:cms1'"), cfg);
    assertTrue(cfg.contains("KDC_FAMILIES='ip.pipe port:1920 "), cfg);
    assertTrue(read(home.resolve("config/.ConfigData/ConfigInfo")).contains("ux|" + home + "/config/ux.config"));
  }

  @Test
  void exitInsideALoopBlockEndsTheLoopAndTheLaterPromptsAreStillAsked() throws Exception
  {
    // The first input answers two gateways before /exit and the second exits at once; both must
    // still go on to the protocol and port prompts, so /exit only leaves the loop block.
    for (String input : new String[] { "cms1\ngw1\ngw2\n/exit\nip\n1930\n", "cms1\n/exit\nip\n1930\n" })
    {
      Path home = Run.home();
      Path rc = home.resolve("config/.ux.rc");
      // Wraps a GATEWAY prompt in a loop block just before NETWORKPROTOCOL in this home's prompt
      // file; each answer inside the loop is stored under a numbered name such as GATEWAY_1.
      Files.write(rc, read(rc).replace("\nNETWORKPROTOCOL|", "\nloop\nGATEWAY|Gateway host |none|\nendloop\nNETWORKPROTOCOL|").getBytes());

      Run r = Run.main("CandleConfigAgent", input, "-ch", home.toString(), "ux");

      assertEquals(0, r.code, r.out);
      assertTrue(r.out.contains("IP port number"), r.out);
      String env = read(home.resolve("config/.ConfigData/kuxenv"));
      assertTrue(env.contains("\nli6263|NETWORKPROTOCOL|ip|"), env);
      assertTrue(env.contains("\nli6263|PORTNUMBER|1930|"), env);
      // Both numbered records exist exactly when gw1 was answered; with the second input neither
      // record is present.
      assertEquals(input.contains("gw1"), env.contains("\nli6263|GATEWAY_1|gw1|") && env.contains("\nli6263|GATEWAY_2|gw2|"), env);
      assertFalse(env.contains("GATEWAY_3") || env.contains("|/exit|"), env);
      assertTrue(read(home.resolve("config/ux.config")).contains("CT_CMSLIST='ip:cms1'"));
    }
  }

  @Test
  void hostSpecificKeyFromAParmFileThenPrintAndReconfigureFromTheRecords() throws Exception
  {
    Path home = Run.home();
    Path parm = home.resolve("tmp/parm");
    Files.write(parm, "HOSTNAME=cms2\nNETWORKPROTOCOL=ip\nPORTNUMBER=1919\nDATAPROVIDER=HTTP\n".getBytes());

    // There is no console input, so every answer comes from the parm file, and -t makes hostA the
    // record key in place of li6263.
    Run r = Run.main("CandleConfigAgent", "", "-ch", home.toString(), "um", "-t", "hostA", "-p", parm.toString());
    assertEquals(0, r.code, r.out);
    String env = read(home.resolve("config/.ConfigData/kumenv"));
    assertTrue(env.contains("\nhostA|PORTNUMBER|1919|"), env);
    assertTrue(env.contains("\nhostA|DATAPROVIDER|HTTP|"), env);
    assertFalse(env.contains("\nli6263|"), env);

    r = Run.main("CandleConfigAgent", "", "-ch", home.toString(), "-t", "hostA", "-g", "um");
    assertTrue(r.out.contains("Key=hostA") && r.out.contains("HOSTNAME=cms2"), r.out);

    // Deleting the config file shows that the -x run rebuilds it from the stored hostA records
    // alone.
    Files.delete(home.resolve("config/um.config"));
    r = Run.main("CandleConfigAgent", "", "-ch", home.toString(), "-x", "-t", "hostA", "um");
    assertTrue(r.out.contains("Agent configuration completed"), r.out);
    String cfg = read(home.resolve("config/um.config"));
    assertTrue(cfg.contains("CT_CMSLIST='ip:cms2'") && cfg.contains("KUMP_DATAPROVIDER='HTTP'"), cfg);
  }

  @Test
  void copiesTheCatalogAndAttributesToAServer() throws Exception
  {
    Path home = Run.home();
    // The server's table folders must already exist; the copied catalog must equal the one under
    // tables/cicatrsq.
    Files.createDirectories(home.resolve("tables/HUB1/RKDSCATL"));
    Files.createDirectories(home.resolve("tables/HUB1/ATTRLIB"));

    Run r = Run.main("CandleConfigAgent", "", "-ch", home.toString(), "-u", "HUB1", "ux");

    assertEquals(0, r.code, r.out);
    assertEquals(read(home.resolve("tables/cicatrsq/RKDSCATL/kux.cat")), read(home.resolve("tables/HUB1/RKDSCATL/kux.cat")));
    assertTrue(Files.exists(home.resolve("tables/HUB1/ATTRLIB/kux.atr")));
  }
}
