/*
 * Runs one command on a host through the rexec service and collects what it prints. The service
 * listens on TCP port 512; the system property rexec.port names another port (a test points it at
 * a stand-in daemon on the loopback address). The command's error output comes back on the same
 * connection as its standard output.
 */
package OblaLia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import org.apache.commons.net.bsd.RExecClient;

/**
 * The program's own rexec client, used by CandleInstall to run commands as another user
 * (validateJRexec, execJRexec, unSetRoot).
 */
public class JRexec {

    private String user, host, password, command;

    /**
     * Constructor for JRexec.
     *
     * @param	user     the user ID the command runs under
     * @param	host     the host name
     * @param	password the password of user
     * @param	command  the command line to run
     */
    public JRexec(String user, String host, String password, String command) {
        this.user = user;
        this.host = host;
        this.password = password;
        this.command = command;
    }

    /**
     * Runs the command and waits until the host closes the connection.
     *
     * @return	Vector of the output lines; on failure its only element is a line
     *          starting with "ERROR"
     */
    public Vector doit() {
        Vector output = new Vector(10, 10);
        RExecClient rexec = new RExecClient();
        try {
            rexec.connect(host, Integer.getInteger("rexec.port", 512).intValue());
            // A failed login or command start comes back as an IOException with the host's message.
            rexec.rexec(user, password, command);
            BufferedReader in = new BufferedReader(new InputStreamReader(rexec.getInputStream()));
            String line;
            while ((line = in.readLine()) != null)
                output.addElement(line);
        } catch (IOException e) {
            output.removeAllElements();
            output.addElement("ERROR - rexec of \"" + command + "\" on " + host + " failed: " + e.getMessage());
        } finally {
            try {
                if (rexec.isConnected())
                    rexec.disconnect();
            } catch (IOException e) {
            }
        }
        return output;
    }
}
