package OblaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class JcloneAgentsClosure8 extends WindowAdapter
{
    private final jclone_agents adaptee;

    JcloneAgentsClosure8(jclone_agents adaptee)
    {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e)
    {
        adaptee.setVisible(false);
    }
}
