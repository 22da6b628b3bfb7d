/*
 * Exercises the pipe-separated env records that DBUtils and MoreCSI read and write: a FIELDSEP=
 * header, then key|name|value| lines. The first test checks how a key finds its own records or
 * falls back to the default ones, and how the records are rebuilt. The second checks that a
 * password value is written encrypted only once the home has a keyfile, and that it reads back as
 * plain text.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** The rules of the k<pc>env records every configuration job reads and writes. */
class EnvRecordRulesTest
{
  /**
   * Wraps the lines, in the order given, in the raw Vector form that DBUtils and MoreCSI take.
   */
  static Vector recs(String... lines)
  {
    return new Vector(Arrays.asList(lines));
  }

  @Test
  void aKeyReadsItsOwnRecordsElseTheDefaultOnes()
  {
    Vector env = recs("FIELDSEP=|", "default|HOSTNAME|cms0|", "default|PORTNUMBER|1918|", "hostA|HOSTNAME|cmsA|");

    Hashtable a = new DBUtils("hostA", env).getHostDB();
    assertEquals("cmsA", a.get("HOSTNAME"));
    // hostA has records of its own, so none of the default ones are merged in: it sees
    // HOSTNAME=cmsA and no PORTNUMBER at all.
    assertNull(a.get("PORTNUMBER"));
    Hashtable b = new DBUtils("hostB", env).getHostDB();
    assertEquals("cms0", b.get("HOSTNAME"));
    assertEquals("1918", b.get("PORTNUMBER"));

    DBUtils db = new DBUtils("hostB", env);
    Hashtable h = db.getHostDB();
    h.put("HOSTNAME", "cmsB");
    // The rebuilt set keeps the default and hostA records as they were and gives hostB its own
    // copies, including PORTNUMBER taken from the defaults.
    Vector out = db.createKpcenvRecs("hostB", h);
    assertTrue(out.containsAll(Arrays.asList("default|HOSTNAME|cms0|", "hostA|HOSTNAME|cmsA|", "hostB|HOSTNAME|cmsB|", "hostB|PORTNUMBER|1918|")));
    // Records with no FIELDSEP= header line fail dbOK.
    assertFalse(new DBUtils(recs("default|HOSTNAME|x|")).dbOK());
  }

  @Test
  void passwordValuesAreEncryptedWhileTheHomeHasAKeyFile() throws Exception
  {
    Path home = Run.home();
    String before = sessionParms.CandleHome;
    sessionParms.CandleHome = home.toString();
    try
    {
      String file = home.resolve("config/.ConfigData/kcqenv").toString();
      Vector env = recs("FIELDSEP=|", "li6263|DB2PASSWORD|s3cret|", "li6263|DB2ID|itmuser|");

      // Each call gets its own clone, so whatever createBigKFile does to its argument, env is
      // unchanged for the second call.
      assertEquals("", MoreCSI.createBigKFile(file, (Vector) env.clone()));
      assertTrue(new String(Files.readAllBytes(home.resolve("config/.ConfigData/kcqenv"))).contains("li6263|DB2PASSWORD|s3cret|"));

      Files.createDirectories(home.resolve("keyfiles"));
      Files.write(home.resolve("keyfiles/keyfile.kdb"), "key of this home".getBytes());
      assertEquals("", MoreCSI.createBigKFile(file, (Vector) env.clone()));
      String raw = new String(Files.readAllBytes(home.resolve("config/.ConfigData/kcqenv")));
      assertTrue(raw.contains("li6263|DB2PASSWORD|{") && !raw.contains("s3cret"), raw);
      assertTrue(raw.contains("li6263|DB2ID|itmuser|"), raw);
      assertEquals("s3cret", new DBUtils("li6263", MoreCSI.getBigKFile(file)).getHostDB().get("DB2PASSWORD"));
      // The false argument gives the lines as stored, so the file's second line, the encrypted
      // password record, appears as is.
      assertTrue(MoreCSI.getBigKFile(file, false).contains(raw.split("\n")[1]));
    }
    finally
    {
      // CandleHome is static and shared, so it is restored even when an assertion fails.
      sessionParms.CandleHome = before;
    }
  }
}
