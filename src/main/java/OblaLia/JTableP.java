/*
 * Paints the table, then has manage_agents1's status panel repaint too.
 */
package OblaLia;

import java.awt.Graphics;

import javax.swing.JTable;

public class JTableP extends JTable
{
	public void paint(Graphics g)
	{
		super.paint(g);
		jmanage_agents1.manage_agents1.getJStatusPanel().repaint();
	} // paint

} // JTableP
