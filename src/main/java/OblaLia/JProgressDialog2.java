/*
 * Shows a small progress dialog with a percentage bar and two heading/value label pairs. Callers
 * change the label texts with SetLabels and the bar with setPercent, which also repaints at once.
 * The static jp field holds the most recently constructed instance.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public class JProgressDialog2 extends JDialog
{
	/**
	 * Reassigned by every constructor call, so it refers to the latest dialog only.
	 */
	static JProgressDialog2 jp = null;  // Points to this class instance.

	public JProgressDialog2(Frame parent, String title)
	{
		super(parent);
		jp = this;
		setResizable(false);
		getContentPane().setLayout(null);
		setSize(405,150);
		setVisible(false);
		JHeadLabel2.setText("Copying File :");
		getContentPane().add(JHeadLabel2);
		JHeadLabel2.setForeground(Color.black);
		JHeadLabel2.setFont(new Font("Dialog", Font.BOLD, 11));
		JHeadLabel2.setBounds(12,96,100,19);
		getContentPane().add(JInfoLabel2);
		JInfoLabel2.setForeground(Color.black);
		JInfoLabel2.setFont(new Font("Dialog", Font.PLAIN, 10));
		JInfoLabel2.setBounds(116,96,220,19);
		JHeadLabel1.setText("Directory :");
		getContentPane().add(JHeadLabel1);
		JHeadLabel1.setForeground(Color.black);
		JHeadLabel1.setFont(new Font("Dialog", Font.BOLD, 11));
		JHeadLabel1.setBounds(12,72,75,19);
		getContentPane().add(JInfoLabel1);
		JInfoLabel1.setForeground(Color.black);
		JInfoLabel1.setFont(new Font("Dialog", Font.PLAIN, 10));
		JInfoLabel1.setBounds(96,72,290,19);
		// Percent text drawn in white and centred inside the bar's bounds, so it sits over the
		// bar.
		JPercentLabel.setHorizontalAlignment(SwingConstants.CENTER);
		JPercentLabel.setText("0 %");
		getContentPane().add(JPercentLabel);
		JPercentLabel.setForeground(Color.white);
		JPercentLabel.setBounds(181,24,43,22);
		JCopyFilesProgressBar.setBorder(bevelBorder1);
		getContentPane().add(JCopyFilesProgressBar);
		JCopyFilesProgressBar.setForeground(Color.blue);
		JCopyFilesProgressBar.setBounds(36,24,333,21);
		JComponentLabel.setBorder(emptyBorder1);
		getContentPane().add(JComponentLabel);
		JComponentLabel.setBounds(36,0,200,25);
		setTitle(title);
		requestFocus();

		SymMouse aSymMouse = new SymMouse(this);
	}

	/**
	 * Each null argument leaves that label's current text unchanged, so callers can update just
	 * the value fields.
	 */
	public void SetLabels(String label1, String label2, String value1, String value2)
	{
		if (label1 != null)
			JHeadLabel1.setText(label1);
		if (label2 != null)
			JHeadLabel2.setText(label2);
		if (value1 != null)
			JInfoLabel1.setText(value1);
		if (value2 != null)
			JInfoLabel2.setText(value2);
	}

	/**
	 * percent goes to the bar unscaled, relying on the bar's default 0 to 100 range. Calling
	 * update with the content pane's own Graphics paints at once instead of waiting for a queued
	 * repaint, so progress shows even while the caller keeps the event thread busy.
	 */
	public void setPercent(int percent)
	{
		String Txt = String.valueOf(percent) + " %";
		JPercentLabel.setText(Txt);
		JCopyFilesProgressBar.setValue(percent);
		Graphics g = getContentPane().getGraphics();
		getContentPane().update(g);
	}

	/**
	 * Centres the dialog on the screen before showing it, using the screen size minus the window
	 * size, halved.
	 */
	public void setVisible(boolean b)
	{
		if (b)
		{
			Dimension d = getToolkit().getScreenSize();
			Rectangle r = this.getBounds();
			setLocation( (d.width - r.width) / 2, (d.height - r.height) / 2);
		}
		super.setVisible(b);
	}

	/**
	 * Test entry point: shows an empty dialog titled with the first command-line argument, which
	 * must be present.
	 */
	public static void main(String args[])
	{
		JProgressDialog2 jp = new JProgressDialog2(new Frame(), args[0]);
		jp.setVisible(true);
	}

	static class SymMouse extends MouseAdapter
	{
		private final JProgressDialog2 adaptee;

		SymMouse(JProgressDialog2 adaptee)
		{
			this.adaptee = adaptee;
		}
		public void mouseReleased(MouseEvent event)
		{
		}
	}

	static int file_size = 0;
	static int bytes_copied = 0;
	static int percent;
	boolean frameSizeAdjusted = false;

	/**
	 * Adds the insets to the designed size once the peer exists so the content area stays 405x150;
	 * the flag keeps later calls from growing it again.
	 */
	public void addNotify()
	{
		Dimension size = getSize();

		super.addNotify();
		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;

		Insets insets = getInsets();
		setSize( insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
	}

	JLabel JHeadLabel2 = new JLabel();
	JLabel JInfoLabel2 = new JLabel();
	JLabel JHeadLabel1 = new JLabel();
	JLabel JInfoLabel1 = new JLabel();
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.LOWERED);
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);
	JLabel JPercentLabel = new JLabel();
	JProgressBar JCopyFilesProgressBar = new JProgressBar();
	JLabel JComponentLabel = new JLabel();
	EmptyBorder emptyBorder1 = new EmptyBorder(0,0,0,0);
}
