/*
 * Tests the rules the central server jobs rest on: CMSConfig's KBBENV editing and partition file,
 * reconfiguration from a parm file and from stored kmsenv records, and the RunInfo bookkeeping
 * done by CandleServer. The first test calls CMSConfig directly on a fresh home. The others start
 * from CentralServerTest.installed or configured, so they share that setup's HUB1 name and its
 * default ip.pipe port 1918. The RunInfo test starts a real process, so it always ends it in
 * finally.
 */
package OblaLia;

import static OblaLia.Run.read;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** The rules the central server jobs rest on: KBBENV edits, reconfiguration, RunInfo records. */
class CentralServerRulesTest
{

  @Test
  void kbbenvEditsKeepCommentsAndBlankLines() throws Exception
  {
    Path home = Run.home();
    Path kbbenv = home.resolve("tables/PLACEHOLDER/KBBENV");
    Files.write(kbbenv, "# comment\nKDS_RUN=A\n\nKDS_START=YES\n".getBytes());
    CMSConfig c = new CMSConfig("PLACEHOLDER", home.toString(), "ms", new Hashtable());
    // editKBBENV returns an empty string on success; the last two arguments vary from call to
    // call, and the expected text below shows their combined result.
    assertEquals("", c.editKBBENV("KDS_START", "NO", 1, 1));
    c.editKBBENV("KDS_RUN", "KDS_RUN=A;B", 5, 1);
    c.editKBBENV("KDS_HUB", "*LOCAL", 4, 1);
    c.editKBBENV("KDS_START", "", 2, 1);
    // The comment and blank line survive, KDS_RUN is changed in place, KDS_START is gone and
    // KDS_HUB is present.
    assertEquals("# comment\nKDS_RUN=A;B\n\nKDS_HUB=*LOCAL\n\n", read(kbbenv));
    // readKBBENV gives back only the value after the equals sign.
    assertEquals("A;B", c.readKBBENV("KDS_RUN"));

    // a backup protocol of the hot standby alone asks for the partition file
    Files.write(home.resolve("config/.partition.txt"), "part\n".getBytes());
    Hashtable v = new Hashtable();
    v.put("NETWORKPROTOCOL", "ip");
    v.put("BK1NETWORKPROTOCOL", "none");
    v.put("BK1HSNETWORKPROTOCOL", "ip");
    v.put("BK2HSNETWORKPROTOCOL", "ip.pipe");
    v.put("KDC_PARTITIONFILE", home.resolve("part.txt").toString());
    // createPartitionFile copies config/.partition.txt to the path in KDC_PARTITIONFILE and
    // returns an empty string on success.
    assertEquals("", new CMSConfig("PLACEHOLDER", home.toString(), "ms", v).createPartitionFile());
    assertEquals("part\n", read(home.resolve("part.txt")));
  }

  @Test
  void parmFileAndSilentReconfiguration() throws Exception
  {
    Path home = CentralServerTest.installed();
    Files.write(home.resolve("tables/HUB1/KBBENV"), "CMS_NODEID=HUB1\n".getBytes());
    // A minimal KBBENV and a template whose CELLNAME placeholder the run fills, as the -g output
    // below shows.
    Files.write(home.resolve("config/kbbenv.ini"), "CMS_NODEID=$CELLNAME$\n".getBytes());
    Path parm = home.resolve("parm.txt");
    Files.write(parm, "CMSTYPE=*LOCAL\nHOSTNAME=127.0.0.1\nNETWORKPROTOCOL=ip.pipe\nIPPIPEPORTNUMBER=1918\nTEC_EIF=YES\nTEC_HOST=127.0.0.1\nTEC_PORT=5600\n".getBytes());
    // HUB2 is not installed in this home, so the run refuses before it configures anything.
    Run r = Run.main("CandleConfigCMS", "", "-ch", home.toString(), "-t", "HUB2", "-a", "li6263", "-p", parm.toString());
    assertTrue(r.out.contains("Specified TEMS is not installed..."), r.out);

    r = Run.main("CandleConfigCMS", "", "-ch", home.toString(), "-t", "HUB1", "-a", "li6263", "-p", parm.toString());
    assertTrue(r.out.contains("CMS configuration completed"), r.out);
    // TEC_EIF=YES makes the run add to KDS_RUN and write om_tec.config with the host and port from
    // the parm file.
    assertTrue(read(home.resolve("tables/HUB1/KBBENV")).contains("KDS_RUN=KFAOMTEC.KFAOTMGR\n"));
    String tec = read(home.resolve("tables/HUB1/TECLIB/om_tec.config"));
    assertTrue(tec.contains("ServerLocation=127.0.0.1\nServerPort=5600\n"), tec);
    assertTrue(read(home.resolve("tables/HUB1/glb_site.txt")).startsWith("ip.pipe:#127.0.0.1"));

    Path env = home.resolve("config/.ConfigData/kmsenv");
    // Edits the stored port record directly, so the -x run must take 1920 from the records rather
    // than the 1918 the parm file gave.
    Files.write(env, read(env).replace("HUB1|IPPIPEPORTNUMBER|1918|", "HUB1|IPPIPEPORTNUMBER|1920|").getBytes());
    r = Run.main("CandleConfigCMS", "", "-ch", home.toString(), "-t", "HUB1", "-x");
    assertTrue(r.out.contains("CMS configuration completed"), r.out);
    assertTrue(read(home.resolve("config/127.0.0.1_ms_HUB1.config")).contains("ip.pipe port:1920"));
    // -g prints the stored HUB1 values as name=value lines.
    r = Run.main("CandleConfigCMS", "", "-ch", home.toString(), "-t", "HUB1", "-g");
    assertTrue(r.out.contains("\nCELLNAME=HUB1\n") && r.out.contains("\nTEC_PORT=5600\n"), r.out);
  }

  /** An answer refused after a skipped block of the prompt file is asked again; a backup protocol's port is asked and written. */
  @Test
  void refusedAnswerAfterASkippedBlockIsAskedAgain() throws Exception
  {
    Path home = CentralServerTest.installed();
    // The answer x is refused at the SOAP prompt, so that prompt is asked a second time and YES is
    // taken; ip.spipe and 3661 answer a backup protocol and its port.
    Run r = Run.main("CandleConfigCMS", "\n\n\n\nip.spipe\n3661\n\n\nx\nYES\nS\n", "-ch", home.toString(), "-t", "HUB1", "-a", "li6263");
    assertEquals(2, r.out.split("Enable the SOAP server").length - 1, r.out);
    assertTrue(read(home.resolve("config/.ConfigData/kmsenv")).contains("HUB1|ENABLESOAP|YES|"), r.out);
    File[] conf = home.resolve("config").toFile().listFiles((d, n) -> n.endsWith("_ms_HUB1.config"));
    // The primary ip.pipe port keeps its default 1918, and the backup spipe port follows it in the
    // families list.
    assertTrue(read(conf[0].toPath()).contains("ip.pipe port:1918 ip.spipe port:3661 "));
  }

  @Test
  void runInfoRecordsFollowTheServerProcess() throws Exception
  {
    Path home = CentralServerTest.configured();
    Path runInfo = home.resolve("config/.ConfigData/RunInfo");
    String host = Utilities.GetHostName();
    // A stale HUB1 record with a made-up pid; start must replace it with the real server pid.
    Files.write(runInfo, ("FIELDSEP=|\n" + host + "|ms|999999|HUB1|li6263|\n").getBytes());
    Run r = Run.main("CandleServer", "", "-ch", home.toString(), "start", "HUB1");
    String pid = CentralServerTest.pidOf(home);
    try
    {
      assertTrue(r.out.contains("TEMS started..."), r.out);
      assertFalse(read(runInfo).contains("|999999|"));
      assertEquals(host + "|ms|" + pid + "|HUB1|li6263|", read(runInfo).split("\n")[1]);
      r = Run.main("CandleServer", "", "-ch", home.toString(), "start", "HUB1");
      assertTrue(r.out.contains("TEMS already started..."), r.out);
      r = Run.main("CandleServer", "", "-ch", home.toString(), "stop", "HUB1");
      assertTrue(r.out.contains("TEMS stopped..."), r.out);
      // Stop deletes the record and leaves only the separator header.
      assertEquals("FIELDSEP=|\n", read(runInfo));
      r = Run.main("CandleServer", "", "-ch", home.toString(), "stop", "HUB1");
      assertTrue(r.out.contains("TEMS is not running..."), r.out);
    }
    finally
    {
      // Kills the server if a failed assertion skipped the stop.
      CentralServerTest.end(pid);
    }
  }
}
