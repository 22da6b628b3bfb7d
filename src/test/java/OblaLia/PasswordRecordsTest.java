/*
 * Each test starts from a home where only MQSecureConfig.CandleHome names the home. It writes
 * kxsenv records through MQSecureConfig with DBaseUtils, or through MoreCSI.createBigKFile. It
 * then compares the raw file with what getBigKFile and ReadValue return. Whether keyFile has been
 * called decides whether passwords are stored as cipher text.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Password records of the k<pc>env files, kept through the CRYPTO cipher when the home has a key file. */
class PasswordRecordsTest
{
  Path home;
  String env;

  @BeforeEach
  void standaloneToolHome() throws Exception
  {
    home = Run.home();
    env = home.resolve("config/.ConfigData/kxsenv").toString();
    // only the secure-messaging tool has named its home
    sessionParms.CandleHome = "";
    CandleInstall.CandleHome = null;
    CandleConfigCMS.CandleHome = null;
    CandleConfigAgent.CandleHome = null;
    msgEditConfig.CandleHome = null;
    CandleAgent.CandleHome = null;
    MQSecureConfig.CandleHome = home.toString();
  }

  void keyFile() throws Exception
  {
    home.resolve("keyfiles").toFile().mkdirs();
    // Creating this file is what switches password records to cipher text in the tests below.
    Files.write(home.resolve("keyfiles/keyfile.kdb"), "key of this home\n".getBytes());
  }

  static Vector records(String... r)
  {
    return new Vector(Arrays.asList(r));
  }

  @Test
  void secureMessagingToolStoresPasswordsEncryptedAndReadsThemInClear() throws Exception
  {
    keyFile();
    MQSecureConfig.CandleHome = null;
    RomaConfig.CandleHome = null;
    new MQSecureConfig("li6263", "host1", home.toString(), new Vector(Arrays.asList("xs")));
    ((DBaseUtils) MQSecureConfig.DBTable.get("xs")).WriteStuff("LDAPUSERPW", "pw1");
    String text = new String(Files.readAllBytes(new File(env).toPath()));
    assertFalse(text.contains("pw1"), text);
    // On disk the value becomes text starting with "{", holding no "|" or newline. LDAPUSERID
    // stays plain, and both ReadValue and getBigKFile give back pw1.
    assertTrue(text.matches("(?s).*\nhost1\\|LDAPUSERPW\\|\\{[^|\n]+\\|\n.*"), text);
    assertTrue(text.contains("host1|LDAPUSERID|Admin|\n"), text);
    assertEquals("pw1", new DBaseUtils("host1", home.toString(), "xs").ReadValue("LDAPUSERPW"));
    assertTrue(MoreCSI.getBigKFile(env).contains("host1|LDAPUSERPW|pw1|"));
  }

  @Test
  void emptyPasswordsStayEmpty() throws Exception
  {
    keyFile();
    // An empty password field must stay empty on the way in and out.
    MoreCSI.createBigKFile(env, records("FIELDSEP=|", "host1|PASSWORD|"));
    assertEquals(records("FIELDSEP=|", "host1|PASSWORD|"), MoreCSI.getBigKFile(env));
  }

  @Test
  void withoutAKeyFilePasswordsStayPlainAndStoredCipherTextIsNotRead() throws Exception
  {
    MoreCSI.createBigKFile(env, records("FIELDSEP=|", "host1|LDAPUSERPW|pw1|"));
    assertTrue(new String(Files.readAllBytes(new File(env).toPath())).contains("host1|LDAPUSERPW|pw1|"));
    keyFile();
    // Written with the key file present, then read after the key file is deleted: getBigKFile
    // returns the stored "{" text as it is.
    MoreCSI.createBigKFile(env, records("FIELDSEP=|", "host1|LDAPUSERPW|pw1|"));
    Files.delete(home.resolve("keyfiles/keyfile.kdb"));
    assertTrue(((String) MoreCSI.getBigKFile(env).elementAt(1)).startsWith("host1|LDAPUSERPW|{"));
  }

  @Test
  void webExtensionXmlIsNotMadeUpWhenMissing() throws Exception
  {
    File kwe = home.resolve("config/kwe.xml").toFile();
    kwe.delete();
    // With config/kwe.xml missing, createWEXMLFile returns -1, whether the last argument is a path
    // or empty, and creates no file.
    assertEquals(-1, MoreCSI.createWEXMLFile(home.toString(), "we", "i1", "/opt/was", "9080", "/tmp/trace"));
    assertEquals(-1, MoreCSI.createWEXMLFile(home.toString(), "we", "i1", "/opt/was", "9080", ""));
    assertFalse(kwe.exists());
  }
}
