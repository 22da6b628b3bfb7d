package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CandleAuditTest
{
  @Test
  void deletesOldLogsTrimsBigOnesAndKeepsItsOwn() throws Exception
  {
    Path home = Run.home();
    File logs = home.resolve("logs").toFile();
    logs.mkdirs();
    File old = new File(logs, "host1_ux_1111111111.log");
    Files.write(old.toPath(), "old\n".getBytes());
    old.setLastModified(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
    File big = new File(logs, "host1_ux_2222222222.log");
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < 100; i++)
      text.append("line ").append(i).append('\n');
    Files.write(big.toPath(), text.toString().getBytes());

    Run r = Run.main("CandleAudit", "", "-ch", home.toString(), "-lg", "both", "7", "200");

    assertEquals(0, r.code, r.out);
    assertFalse(old.exists(), r.out);
    assertEquals(200, big.length());
    assertTrue(new String(Files.readAllBytes(big.toPath())).endsWith("line 99\n"));
    File[] traces = logs.listFiles((d, n) -> n.startsWith("trace_"));
    assertEquals(1, traces.length);
    assertTrue(new String(Files.readAllBytes(traces[0].toPath())).contains("checking (for size)"));
  }
}
