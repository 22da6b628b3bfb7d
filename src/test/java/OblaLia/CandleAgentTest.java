package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** CandleAgent start|stop|execute on a copy of the sample home, and the RunInfo rules. */
class CandleAgentTest
{
  static List<String> runInfo(Path home) throws Exception
  {
    return Files.readAllLines(home.resolve("config/.ConfigData/RunInfo"));
  }

  /** The pid of the RunInfo record of pc/instance, or null. */
  static String pid(Path home, String pc, String inst) throws Exception
  {
    for (String l : runInfo(home))
    {
      String[] f = l.split("\\|");
      if (f.length == 5 && f[1].equals(pc) && f[3].equals(inst))
        return f[2];
    }
    return null;
  }

  static boolean alive(String pid)
  {
    return new File("/proc/" + pid).exists();
  }

  /** Kills the process and waits until it is reaped (ps shows it no more). */
  static void kill(String pid) throws Exception
  {
    new ProcessBuilder("kill", "-9", pid).start().waitFor();
    for (int i = 0; i < 100 && alive(pid); i++)
      Thread.sleep(100);
  }

  static Run agent(Path home, String... args) throws Exception
  {
    String[] all = new String[args.length + 4];
    all[0] = "-ch";
    all[1] = home.toString();
    all[2] = "-a";
    all[3] = "li6263";
    System.arraycopy(args, 0, all, 4, args.length);
    return Run.main("CandleAgent", "", all);
  }

  @Test
  void startsAndStopsAnAgentWithItsLogAndRunRecord() throws Exception
  {
    Path home = Run.home();
    Run r = agent(home, "start", "ht");
    assertEquals(0, r.code, r.out);
    String pid = pid(home, "ht", "None");
    assertNotNull(pid, runInfo(home).toString());
    assertTrue(alive(pid));
    assertEquals(Utilities.GetHostName(), runInfo(home).get(1).split("\\|")[0]);
    File[] logs = home.resolve("logs").toFile().listFiles((d, n) -> n.matches(".*_ht_\\d+\\.log"));
    assertEquals(1, logs.length);
    assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("khtagent started, pid " + pid));
    assertTrue(Files.readAllLines(home.resolve("config/ht.config")).contains("COMMAND='khtagent'"));

    r = agent(home, "-l", "stop", "ht");
    assertEquals(0, r.code, r.out);
    assertNull(pid(home, "ht", "None"));
    assertFalse(alive(pid));
    assertFalse(logs[0].exists());
  }

  @Test
  void startsAndStopsOneInstanceOfAMultiInstanceAgent() throws Exception
  {
    Path home = Run.home();
    assertEquals(0, agent(home, "-o", "inst1", "start", "ub").code);
    assertEquals(0, agent(home, "-o", "inst2", "start", "ub").code);
    String p1 = pid(home, "ub", "inst1"), p2 = pid(home, "ub", "inst2");
    assertTrue(alive(p1) && alive(p2), runInfo(home).toString());

    Run r = agent(home, "-o", "inst1", "stop", "ub");
    assertEquals(0, r.code, r.out);
    assertNull(pid(home, "ub", "inst1"));
    assertFalse(alive(p1));
    assertTrue(alive(p2));
    assertEquals(0, agent(home, "-o", "inst2", "stop", "ub").code);
    assertFalse(alive(p2));
  }

  @Test
  void executeRunsTheCommandInTheAgentsEnvironment() throws Exception
  {
    Path home = Run.home();
    Path out = home.resolve("tmp/out.txt");
    Run r = agent(home, "execute", "ht", "echo $COMMAND > " + out);
    assertEquals(0, r.code, r.out);
    assertEquals("khtagent", Files.readAllLines(out).get(0));
  }

  @Test
  void answersMistakesWithItsMessage() throws Exception
  {
    Path home = Run.home();
    Run r = agent(home, "start", "zz");
    assertEquals(255, r.code);
    assertTrue(r.out.contains("Specified product is not installed..."), r.out);
    r = agent(home, "start", "tx");
    assertEquals(255, r.code);
    assertTrue(r.out.contains("This agent requires the -o option..."), r.out);
    r = agent(home, "stop", "ht");
    assertEquals(255, r.code);
    assertTrue(r.out.contains("Agent is not running..."), r.out);
    Files.write(home.resolve("config/.ConfigData/khtenv"), new byte[0]);
    r = agent(home, "start", "ht");
    assertEquals(255, r.code);
    assertTrue(r.out.contains("Specified product is not configured..."), r.out);
  }

  @Test
  void aDeadAgentsRecordIsDroppedOnStopAndReplacedOnStart() throws Exception
  {
    Path home = Run.home();
    assertEquals(0, agent(home, "start", "ht").code);
    String dead = pid(home, "ht", "None");
    kill(dead);
    Run r = agent(home, "stop", "ht");
    assertTrue(r.out.contains("Agent is not running..."), r.out);
    assertNull(pid(home, "ht", "None"));

    assertEquals(0, agent(home, "start", "ht").code);
    dead = pid(home, "ht", "None");
    kill(dead);
    r = agent(home, "start", "ht");
    assertEquals(0, r.code, r.out);
    String now = pid(home, "ht", "None");
    assertNotEquals(dead, now);
    assertEquals(2, runInfo(home).size(), runInfo(home).toString());
    agent(home, "stop", "ht");
    assertFalse(alive(now));
  }
}
