/*
 * Handles a release of the transfer button of jclone_agents. A modal JDialogSpecHosts supplies the
 * tar name and host list, and CandleClone.instRemoteTarFile handles each host in turn. With an
 * empty prodMode the tar is installed into a target CANDLEHOME, read if needed from the install
 * script next to the tar; otherwise the tar is only copied. Results per host go to the dialog and
 * a DebugOut log, and the clone and transfer buttons stay disabled during the loop.
 */
package OblaLia;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import utilities.DebugOut;

class JcloneAgentsTransButtonListener extends MouseAdapter
{
    /**
     * The dialog this listener updates; its hdNames field is replaced with the chosen host list on
     * each run.
     */
    private final jclone_agents Listener_panel;

    JcloneAgentsTransButtonListener(jclone_agents panel)
    {
        Listener_panel = panel;
    }

    public void mouseReleased(MouseEvent event)
    {
        // ------------------------------------------------------------------
        // --- install the cloned tar file into the target CANDLEHOME
        // --- on each selected host
        // ------------------------------------------------------------------
        if (jclone_agents.prodMode.length() == 0)
        {
            BufferedReader in = null;                         // --- input script (read lines)
            String line    = null;                         // --- input line

            FileReader instr  = null;                         // --- input script
            FileWriter tmpstr = null;

            String miTar   = "";
            String sKbLine = "";
            String kKfgf   = "";
            String sGpath  = "";
            String nodeMsg = "";

            int timeZero   = 0;
            int timeOne    = 0;
            int timeTwo    = 0;
            int timeThree  = 0;
            int timeFour   = 0;
            int timeFive   = 0;

            Cursor prevCursor = new Cursor(Cursor.DEFAULT_CURSOR);
            Cursor  waitCursor = new Cursor(Cursor.WAIT_CURSOR);

            DebugOut DebugCons = new DebugOut(jclone_agents.candlehome, "jclone_agents", "JButtonTrans",
                                              jclone_agents.debugCons);
            DebugCons.fileOn();

            jclone_agents.clone_agents1.setCursor(prevCursor);
            JDialogSpecHosts mimain = new JDialogSpecHosts();
            mimain.setModal(true);
            mimain.initTable();
            mimain.setVisible(true);
            // Both buttons' selected states are read after the modal dialog closes; only Cancel
            // decides whether to stop.
            boolean cnTars = mimain.JButtonCancel.isSelected();
            boolean dsTars = mimain.JButtonOK.isSelected();
            // targetTar and hdNames are stored before the cancel check, so they change even when
            // Cancel was chosen.
            jclone_agents.targetTar = mimain.getTarName();

            CandleClone clone = new CandleClone(jclone_agents.candlehome, jclone_agents.sKbAvail,
                                                jclone_agents.cArch,      jclone_agents.family,
                                                jclone_agents.debugCons);

            Listener_panel.hdNames = mimain.getHDNames();

            // Cancel ends the run before any host is contacted.
            if (cnTars)
            {
                return;
            }

            // A targetCH already set is reused; only an empty one is looked up from the install
            // script.
            if ((jclone_agents.targetCH.length() == 0))
            {
                // The script path is the name returned by detTarFileName plus "_" and the panel's
                // iScript, e.g. name x with iScript s gives x_s.
                miTar = clone.detTarFileName(jclone_agents.targetTar);

                // ---------------------------------------------
                // --- append the script suffix
                // ---------------------------------------------
                miTar =  miTar + "_" + Listener_panel.iScript;

                // ---------------------------
                // --- open the input script
                // ---------------------------
                File infile = new File(miTar);

                // ------------------------------------------------------------
                // --- read up to the ch= line to determine the target
                // --- CANDLEHOME
                // ------------------------------------------------------------
                try
                {
                    instr = new FileReader(infile);
                    in =  new BufferedReader(instr);

                    while ((line = in.readLine()) != null)
                    {
                        // The whole line is kept, e.g. ch=" /h/c ", and cut to its quoted part
                        // below.
                        if (line.startsWith("ch="))
                        {
                            jclone_agents.targetCH = line;
                            break;
                        }
                    }

                    // --- take the quoted CANDLEHOME value
                    timeZero  = jclone_agents.targetCH.indexOf("\"");
                    timeOne   = jclone_agents.targetCH.lastIndexOf("\"");
                    // Takes the text between the first and last double quote, so ch=" /h/c " gives
                    // /h/c after the trim. With no ch= line, or fewer than two quotes, substring
                    // throws and the catch takes over.
                    jclone_agents.targetCH = jclone_agents.targetCH.substring(timeZero + 1,
                                                timeOne);
                    jclone_agents.targetCH = jclone_agents.targetCH.trim();
                }
                catch (Exception e)
                {
                    // Any read or parse failure, including a missing script, leaves targetCH
                    // empty, so the check below stops the run.
                    jclone_agents.targetCH = "";
                }

                try
                {
                    // If the reader could not be opened, in is null and the close throws; the
                    // empty catch absorbs that.
                    in.close();
                    instr.close();
                } catch (Exception e)
                {
                }
            }

            // The error goes to the console as well as the file log.
            if ((jclone_agents.targetCH.length() == 0))
            {
                DebugCons.consoleOn();
                Listener_panel.WriteMessage(  "ERROR - could not determine the name of the target CANDLEHOME directory." );
                DebugCons.println ( "ERROR - could not determine the name of the target CANDLEHOME directory." );
                DebugCons.consoleOff();
                DebugCons.fileOff();
                return;
            }

            jclone_agents.clone_agents1.setCursor(waitCursor);
            // The clone button's state is saved so it can be restored after the loop; both buttons
            // stay disabled during the installs.
            boolean endExec = Listener_panel.getJButtonClone().isEnabled();
            Listener_panel.getJButtonClone().setEnabled(false);
            Listener_panel.getJButtonTrans().setEnabled(false);
            for (int h = 0; h < Listener_panel.hdNames.size(); h++)
            {
                String HDName = (String) Listener_panel.hdNames.elementAt(h);
                String target = "";

                try
                {
                    // The host is the part of the entry before the first colon, e.g. "hostA:rest"
                    // gives hostA. An entry with no colon makes substring throw, and the host
                    // shows as empty.
                    timeZero = HDName.indexOf(":");
                    target = HDName.substring(0, timeZero);
                } catch (Exception e)
                {
                    target = "";
                }

                Listener_panel.WriteMessage( (String)"=> installing into CANDLEHOME " + "\"" +
                                             jclone_agents.targetCH                   + "\"" +
                                             " on host:  " + target + "; please wait.");
                DebugCons.println((String)"=> installing into CANDLEHOME " + "\""   +
                                  jclone_agents.targetCH                   + "\""   +
                                  " on host:  " + target + "; please wait." );

                // The whole host entry is passed, not just the host part. Results 0, -1 and -2 are
                // reported as success, failure and possible failure; any other value prints
                // nothing.
                timeOne = clone.instRemoteTarFile(jclone_agents.candlehome, jclone_agents.targetCH,
                                                  HDName,                   jclone_agents.targetTar);

                // Console output is on only for each host's result message.
                DebugCons.consoleOn();

                if ( timeOne == 0 )
                {
                    Listener_panel.WriteMessage(  "... successfully installed cloned environment." );
                    DebugCons.println ( "... successfully installed cloned environment." );
                }

                if ( timeOne  == -1 )
                {
                    Listener_panel.WriteMessage( (String)"ERROR - could not install cloned environment." );
                    DebugCons.println ( "ERROR - could not install cloned environment." );
                }

                if ( timeOne == -2 )
                {
                    Listener_panel.WriteMessage( (String)"WARNING - installation of cloned environment may have failed." );
                    DebugCons.println ( "WARNING - installation of cloned environment may have failed." );
                }

                DebugCons.consoleOff();
            }
            DebugCons.fileOff();
            jclone_agents.clone_agents1.setCursor(prevCursor);
            // The clone button returns to its state before the loop, and the transfer button is
            // always re-enabled.
            Listener_panel.getJButtonClone().setEnabled(endExec);
            Listener_panel.getJButtonTrans().setEnabled(true);
        } else
        {
            // ------------------------------------------------------------------
            // --- only copy the tar file to each selected host
            // ------------------------------------------------------------------

            BufferedReader in = null;

            String sKbLine = "";

            String kKfgf   = "";
            String sGpath  = "";
            String nodeMsg = "";
            int timeZero   = 0;
            int timeTwo    = 0;

            Cursor prevCursor = new Cursor(Cursor.DEFAULT_CURSOR);
            Cursor  waitCursor = new Cursor(Cursor.WAIT_CURSOR);

            DebugOut DebugCons = new DebugOut(jclone_agents.candlehome, "jclone_agents", "JButtonTrans",
                                              jclone_agents.debugCons);
            DebugCons.fileOn();

            jclone_agents.clone_agents1.setCursor(prevCursor);
            JDialogSpecHosts mimain = new JDialogSpecHosts();
            mimain.setModal(true);
            mimain.initTable();
            mimain.setVisible(true);
            boolean cnTars = mimain.JButtonCancel.isSelected();
            boolean dsTars = mimain.JButtonOK.isSelected();
            // Copy-only path: no CANDLEHOME is looked up, and the three-argument instRemoteTarFile
            // is used, with its result reported as a copy.
            jclone_agents.targetTar = mimain.getTarName();

            CandleClone clone = new CandleClone(jclone_agents.candlehome, jclone_agents.sKbAvail,
                                                jclone_agents.cArch,    jclone_agents.family,
                                                jclone_agents.debugCons);

            Listener_panel.hdNames = mimain.getHDNames();

            if (cnTars)
            {
                return;
            }

            jclone_agents.clone_agents1.setCursor(waitCursor);
            boolean endExec = Listener_panel.getJButtonClone().isEnabled();
            Listener_panel.getJButtonClone().setEnabled(false);
            Listener_panel.getJButtonTrans().setEnabled(false);
            for (int h = 0; h < Listener_panel.hdNames.size(); h++)
            {
                String HDName = (String) Listener_panel.hdNames.elementAt(h);
                String target = "";

                try
                {
                    timeZero = HDName.indexOf(":");
                    target = HDName.substring(0, timeZero);
                } catch (Exception e)
                {
                    target = "";
                }

                Listener_panel.WriteMessage("=> copying "    + "\"" +
                                            jclone_agents.targetTar + "\"" +
                                            " to host "   + target + "; please wait.");
                DebugCons.println("=> copying "    + "\""     +
                                  jclone_agents.targetTar + "\""     +
                                  " to host "   + target + "; please wait.");

                // Only 0 and -1 are reported here; any other result prints nothing for that host.
                timeTwo = clone.instRemoteTarFile(jclone_agents.candlehome, HDName,
                                                  jclone_agents.targetTar);

                DebugCons.consoleOn();

                if (timeTwo == 0)
                {
                    String str = "... successfully copied tar file.";
                    Listener_panel.WriteMessage(str);
                    DebugCons.println(str);
                }

                if (timeTwo == -1)
                {
                    String str = "ERROR - could not copy tar file.";
                    Listener_panel.WriteMessage(str);
                    DebugCons.println(str);
                }
                DebugCons.consoleOff();
            }
            DebugCons.fileOff();
            jclone_agents.clone_agents1.setCursor(prevCursor);

            // Buttons and cursor are restored the same way as on the install path.
            Listener_panel.getJButtonClone().setEnabled(endExec);
            Listener_panel.getJButtonTrans().setEnabled(true);
        }
    }
}
