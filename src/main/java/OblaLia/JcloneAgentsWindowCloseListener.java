/*
 * Responds to a window-closing request by hiding the jclone_agents instance given at construction.
 */
package OblaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class JcloneAgentsWindowCloseListener extends WindowAdapter
{
    private final jclone_agents adaptee;

    JcloneAgentsWindowCloseListener(jclone_agents adaptee)
    {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e)
    {
        // Hiding keeps the instance, so it can be shown again later.
        adaptee.setVisible(false);
    }
}
