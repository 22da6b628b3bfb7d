/*
 * Fills jLdapCfgDialog's fields for host vm, presses OK, and reads kxsenv back to check the LDAP
 * location, port, type and directory URL it wrote. A second dialog, over a fresh DBaseUtils in
 * CASP mode, shows the saved node read back and a dotted domain name turned into a dc= partition.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class JLdapCfgDialogTest
{
  @Test
  void okWritesTheDirectoryKeysAndThePartition() throws Exception
  {
    Path home = Run.home();
    Path env = home.resolve("config/.ConfigData/kxsenv");
    // The env file starts as a copy of the one in .tmp, so the dialog has records to show, such as
    // port 1389.
    Files.copy(home.resolve("config/.ConfigData/.tmp/kxsenv"), env);
    DBaseUtils xs = new DBaseUtils("vm", home.toString(), "xs");

    jLdapCfgDialog d = new jLdapCfgDialog(xs, "OTHER");
    assertEquals("1389", d.J_ldap_port.getText());
    d.J_ldap_node.setText("ldaphost");
    d.J_ldap_port.setText("14394");
    d.J_ldap_port.postActionEvent();
    d.J_ldap_user.setText("manager");
    d.J_ldap_pswd.setText("secret");
    d.J_dmnname.setText("sales.example.org");
    d.J_ldaptype_master.setSelected(true);
    d.OKButton.doClick();

    assertTrue(d.IsOK());
    String text = new String(Files.readAllBytes(env));
    assertTrue(text.contains("vm|LDAPLOCATION|ldaphost|\nvm|LDAPPORT|14394|\n"), text);
    assertTrue(text.contains("vm|LDAPTYPE|master|"), text);
    assertTrue(text.contains("vm|KXCDIR|ldap://ldaphost:14394/cn=RomaContext,dc=Context,dc=Roma,dc=vendor,dc=example|"), text);

    d = new jLdapCfgDialog(new DBaseUtils("vm", home.toString(), "xs"), "CASP");
    assertEquals("ldaphost", d.J_ldap_node.getText());
    d.J_dmnname.setText("sales.example.org");
    d.OKButton.doClick();
    text = new String(Files.readAllBytes(env));
    // sales.example.org is split at its dots into dc=sales,dc=example,dc=org.
    assertTrue(text.contains("vm|DNSQDM|YES|") && text.contains("vm|PARTITION|dc=sales,dc=example,dc=org|"), text);
  }
}
