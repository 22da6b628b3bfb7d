/*
 * Stand-in for the outside library class com.candle.JButtonGroupPanel (the maker's Swing
 * component set, not available). A JPanel that puts every JRadioButton added to it into one
 * ButtonGroup of its own, so at most one of its radio buttons is selected at a time. Other
 * components (check boxes, labels, fields, AWT components) are added without grouping.
 */
package com.candle;

import java.awt.Component;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class JButtonGroupPanel extends JPanel
{
	private ButtonGroup group = new ButtonGroup();

	public JButtonGroupPanel()
	{
		super();
	}

	// every add(...) variant of Container ends here
	protected void addImpl(Component comp, Object constraints, int index)
	{
		super.addImpl(comp, constraints, index);
		if (comp instanceof JRadioButton)
			group.add((JRadioButton) comp);
	}
}
