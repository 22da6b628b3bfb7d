/*
 * Runs ConvertDB on a config folder, first with -r to turn the separator-format env files into
 * fixed-width rows, then without it to turn them back, and checks the rows, widths and side files
 * each step leaves. The forward run fills each host's records from the default record and the
 * subnet table, so the two files converted together affect each other. The second test checks that
 * an unrecognized file and a missing path are reported in the output.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConvertDBTest
{
  @Test
  void revertsToFixedWidthAndConvertsBackPerHost() throws Exception
  {
    Path home = Run.home();
    Path dir = home.resolve("config/.ConfigData");
    // hosta overrides LDAPPORT while hostb sets only LDAPTYPE, so after the round trip hostb's
    // port must come from the default record.
    Files.write(dir.resolve("kxsenv"), ("FIELDSEP=|\ndefault|LDAPPORT|1389|\nhosta|LDAPPORT|2389|\n"
      + "hosta|MACHINE|hosta|\nhostb|LDAPTYPE|master|\n").getBytes());
    Files.write(dir.resolve("kxc3env"), ("FIELDSEP=|\nMQSsubnet|MQQMGR|QM1|\nTIBsubnet|TIBHOST|tib1|\n").getBytes());

    Run r = Run.main("ConvertDB", "", "-ch", home.toString(), "-f", dir.toString(), "-r", "-v");
    assertTrue(r.out.contains("..Revert done. \n"), r.out);
    List<String> rows = Files.readAllLines(dir.resolve("kxsenv"));
    // Three rows, one per key including default, each of the width the test expects; the first row
    // holds hosta.
    assertEquals(3, rows.size());
    assertEquals(1150, rows.get(0).length());
    assertTrue(rows.get(0).startsWith("Nhosta"));
    assertEquals(426, Files.readAllLines(dir.resolve("kxc3env")).get(0).length());
    // The revert leaves a .def file beside the table and a .save copy under tmp; the forward run
    // removes the .def file.
    assertTrue(Files.exists(dir.resolve("kxsenv.def")));
    assertTrue(Files.exists(home.resolve("tmp/kxsenv.save")));

    r = Run.main("ConvertDB", "", "-ch", home.toString(), "-f", dir.toString());
    assertTrue(r.out.contains("..Convert done. \n"), r.out);
    String env = new String(Files.readAllBytes(dir.resolve("kxsenv")));
    assertTrue(env.startsWith("FIELDSEP=|\ndefault|"), env);
    // Both hosts gain the same subnet and the QDM flag, hostb keeps its master type and hosta gets
    // standalone.
    for (String rec : new String[] { "hosta|LDAPPORT|2389|", "hosta|LDAPSUBNET|MQSsubnet|", "hosta|LDAPTYPE|standalone|",
        "hosta|MACHINE|hosta|", "hostb|LDAPPORT|1389|", "hostb|LDAPSUBNET|MQSsubnet|", "hostb|LDAPTYPE|master|", "hostb|QDM|y|" })
      assertTrue(env.contains("\n" + rec + "\n"), env);
    String subnets = new String(Files.readAllBytes(dir.resolve("kxc3env")));
    // The TIB subnet gains MQ records it did not have before.
    assertTrue(subnets.contains("TIBsubnet|MQQMGR|QMGR|\nTIBsubnet|MQVERSION|"), subnets);
    assertFalse(Files.exists(dir.resolve("kxsenv.def")));

    // the file transfer connectors' table goes back to its 300-wide values
    Files.write(dir.resolve("kfx1env"), "FIELDSEP=|\nSample|OverwriteFiles|No|\n".getBytes());
    Run.main("ConvertDB", "", "-ch", home.toString(), "-f", dir.resolve("kfx1env").toString(), "-r");
    assertEquals(426, Files.readAllLines(dir.resolve("kfx1env")).get(0).length());
  }

  @Test
  void refusesUnknownAndMissingInput() throws Exception
  {
    Path home = Run.home();
    Path bad = home.resolve("config/.ConfigData/kbadenv");
    // A single short line matches no known table layout.
    Files.write(bad, "short line\n".getBytes());
    Run r = Run.main("ConvertDB", "", "-ch", home.toString(), "-f", bad.toString());
    assertTrue(r.out.contains("not converted    : Error: unknown input db detected"), r.out);
    r = Run.main("ConvertDB", "", "-ch", home.toString(), "-f", home.resolve("nothere").toString());
    assertTrue(r.out.contains("..Convert done. Error: missing input file(s)"), r.out);
  }
}
