/*
 * Stand-in for the outside library class com.candle.StatusBar (the maker's Swing component set,
 * not available). A panel showing one line of status text in a colour of the caller's choice.
 */
package com.candle;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class StatusBar extends JPanel
{
	private JLabel statusLabel = new JLabel(" ");

	public StatusBar()
	{
		super(new BorderLayout());
		add(statusLabel, BorderLayout.CENTER);
	}

	public void setStatusText(String text)
	{
		statusLabel.setText(text);
	}

	public void setStatusTextColor(Color color)
	{
		statusLabel.setForeground(color);
	}
}
