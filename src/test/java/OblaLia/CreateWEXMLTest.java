/*
 * Runs CreateWEXML_CL with console answers and checks the agent XML it writes under config, named
 * from the agent ID and the local host name. The first input answers every prompt, with empty
 * lines taking defaults; the second ends early, so the run exits with 1 and writes no file.
 */
package OblaLia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CreateWEXMLTest
{
  @Test
  void writesTheAgentsXmlFromThePromptsAndStopsAtEndOfInput() throws Exception
  {
    Path home = Run.home();
    Run r = Run.main("CreateWEXML_CL", "A1\n/opt/was\n\n63336\n\n", "-ch", home.toString());

    assertEquals(0, r.code, r.out);
    String name = "kwe_A1_##_" + Utilities.GetHostName() + ".xml";
    assertTrue(r.out.contains(name + " created."), r.out);
    String xml = new String(Files.readAllBytes(home.resolve("config/" + name)));
    assertTrue(xml.contains("AgentID=\"A1\"") && xml.contains("WASAppServerRoot=\"/opt/was\""), xml);
    assertTrue(xml.contains("CollectorSessionPort=\"63336\""), xml);

    r = Run.main("CreateWEXML_CL", "A2\n/opt/was\n", "-ch", home.toString());
    assertEquals(1, r.code, r.out);
    assertFalse(Files.exists(home.resolve("config/kwe_A2_##_" + Utilities.GetHostName() + ".xml")));
  }
}
