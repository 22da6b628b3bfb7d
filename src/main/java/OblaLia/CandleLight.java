/*
 * Runs the StartCandlelight_k<PL> script under CH/bin/PC with CH/PC/pl as its argument, then
 * pauses five seconds without checking the process.
 */
package OblaLia;

//--- CandleLight class ---//

public class CandleLight implements Constants {
   public CandleLight() {
   }

   public void StartCandleLight(String CH, String PC, String PL) throws Exception {
      String changed_path = CH + "/" + PC + "/pl";
      String command = CH + "/bin/" + PC + "/StartCandlelight_k" + PL + " "
            + changed_path;
      Process p = Runtime.getRuntime().exec(command);
      Thread.sleep(5000);
   }
}
