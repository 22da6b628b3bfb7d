/*
 * Opens a help page in an external browser process. If JFrame1.BrowserPath is unset, it shows a
 * JBrowserPath dialog and displays nothing. On an OS name starting with "Windows", it runs the
 * configured browser on a page under the HTML folder. Otherwise it sends a remote open request to
 * a fixed browser executable, waits for it, and starts a new browser on the page if that request
 * exits with code 1.
 */
package OblaLia;

import java.io.IOException;

public class HelpWindow
{
    public void change(String html)
    {   /* Display help pages. Netscape (on *nix) or the browser
         * specified by the user (on Windows) will be used.
         */

        if (JFrame1.BrowserPath == null)
        {
            JBrowserPath bpath = new JBrowserPath ();
            bpath.setVisible (true);
            return;
        }

        // Tell browser to display the page.
        if (JFrame1.OSName.startsWith("Windows"))
        {
            String path = JFrame1.CandleHome + "\\HTML\\" + html;
            try
            {
                String command = JFrame1.BrowserPath + " " + path;
                System.out.println("COMMAND = " + command);
                // The array form passes the page path as one argument, so spaces in either path
                // are not split; command is built only for logging.
                Process child1 = Runtime.getRuntime ().exec (new String[] { JFrame1.BrowserPath, path });
                System.out.println("Child1 = " + child1);
            }
            catch (IOException ie)
            {
                System.out.println ("IOEXCEPTION");
            }
        }
        else
        {   // Unix - use netscape
            String path = "/users/someuser/CDROM/HTML/" + html;
            try
            {
                String command = "/users/someuser/netscape/netscape -remote openURL(" + path + ")";
                System.out.println("COMMAND = " + command);
                // The single-string form splits on whitespace, so the page path stays one token
                // only while it has no spaces.
                Process child1 = Runtime.getRuntime ().exec (command);
                System.out.println("Child1 = " + child1);
                try
                {
                    // The request must finish before exitValue is read; if the wait is
                    // interrupted, exitValue may throw and is caught below.
                    child1.waitFor();
                }
                catch (InterruptedException e)
                {
                    System.out.println ("INTERRUPTED EXCEPTION");
                }

                try
                {   // If netscape is not running, start it.
                    // Only exit code 1 triggers a fresh launch; any other code leaves things as
                    // they are.
                    if (child1.exitValue() == 1)    // if remote netscape returned with an error code
                    {
                        try
                        {
                            Runtime.getRuntime ().exec ("/users/someuser/netscape/netscape " + path);
                        }
                        catch (IOException ie)
                        {
                            System.out.println ("IOEXCEPTION");
                        }
                    }
                }
                catch (IllegalThreadStateException te)
                {
                    System.out.println ("ILLEGALTHREADSTATE");
                }
            }
            catch (IOException ie)
            {
                System.out.println ("IOEXCEPTION");
            }
        }
    }
}
