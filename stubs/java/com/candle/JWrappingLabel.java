/*
 * Stand-in for the outside library class com.candle.JWrappingLabel (the maker's Swing component
 * set, not available). A non-editable label that word-wraps its text to its width. setText and
 * setTextAlignment are vetoable bound properties ("text", "textAlignment"), so both declare
 * PropertyVetoException. Alignment values: ALIGN_LEFT (0), ALIGN_CENTERED (1), ALIGN_RIGHT (2).
 * Like a label it is not opaque until setOpaque(true).
 */
package com.candle;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyVetoException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class JWrappingLabel extends JComponent
{
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_CENTERED = 1;
	public static final int ALIGN_RIGHT = 2;

	private String text = "";
	private int textAlignment = ALIGN_LEFT;

	public JWrappingLabel()
	{
		setFont(UIManager.getFont("Label.font"));
		setForeground(UIManager.getColor("Label.foreground"));
		setBackground(UIManager.getColor("Label.background"));
		setOpaque(false);
	}

	public void setText(String newText) throws PropertyVetoException
	{
		if (newText == null)
			newText = "";
		String old = text;
		fireVetoableChange("text", old, newText);
		text = newText;
		firePropertyChange("text", old, newText);
		repaint();
	}

	public void setTextAlignment(int newAlignment) throws PropertyVetoException
	{
		int old = textAlignment;
		fireVetoableChange("textAlignment", Integer.valueOf(old), Integer.valueOf(newAlignment));
		textAlignment = newAlignment;
		firePropertyChange("textAlignment", old, newAlignment);
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		if (isOpaque())
		{
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		if (getFont() == null)
			return;
		Insets in = getInsets();
		int width = getWidth() - in.left - in.right;
		g.setFont(getFont());
		FontMetrics fm = g.getFontMetrics();
		Color c = getForeground();
		if (!isEnabled())
			c = UIManager.getColor("Label.disabledForeground");
		g.setColor(c != null ? c : Color.gray);

		Vector lines = wrap(fm, width);
		int y = in.top + fm.getAscent();
		for (int i = 0; i < lines.size(); i++)
		{
			String line = (String) lines.elementAt(i);
			int x = in.left;
			if (textAlignment == ALIGN_CENTERED)
				x = in.left + (width - fm.stringWidth(line)) / 2;
			else if (textAlignment == ALIGN_RIGHT)
				x = in.left + width - fm.stringWidth(line);
			g.drawString(line, x, y);
			y += fm.getHeight();
		}
	}

	// breaks the text into lines no wider than width (a single word wider than that stays whole)
	private Vector wrap(FontMetrics fm, int width)
	{
		Vector lines = new Vector();
		StringTokenizer paragraphs = new StringTokenizer(text, "\n", true);
		boolean lastWasBreak = true;
		while (paragraphs.hasMoreTokens())
		{
			String para = paragraphs.nextToken();
			if (para.equals("\n"))
			{
				if (lastWasBreak)
					lines.addElement("");
				lastWasBreak = true;
				continue;
			}
			lastWasBreak = false;
			StringTokenizer words = new StringTokenizer(para, " \t");
			String line = "";
			while (words.hasMoreTokens())
			{
				String word = words.nextToken();
				String tryLine = line.length() == 0 ? word : line + " " + word;
				if (line.length() > 0 && fm.stringWidth(tryLine) > width)
				{
					lines.addElement(line);
					line = word;
				}
				else
					line = tryLine;
			}
			lines.addElement(line);
		}
		return lines;
	}
}
