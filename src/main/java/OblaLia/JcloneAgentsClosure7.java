package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JcloneAgentsClosure7 extends MouseAdapter
{
    private final jclone_agents adaptee;

    JcloneAgentsClosure7(jclone_agents adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseReleased(MouseEvent event)
    {
        adaptee.dispose();
        Runtime.getRuntime().exit(0);
    }
}
