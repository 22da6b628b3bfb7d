/*
 * Mouse listener that disposes the jclone_agents dialog and then ends the program with exit status
 * 0.
 */
package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JcloneAgentsExitButtonListener extends MouseAdapter
{
    private final jclone_agents adaptee;

    JcloneAgentsExitButtonListener(jclone_agents adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseReleased(MouseEvent event)
    {
        adaptee.dispose();
        Runtime.getRuntime().exit(0);
    }
}
