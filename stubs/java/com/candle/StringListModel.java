/*
 * Stand-in for the outside library class com.candle.StringListModel (the maker's Swing component
 * set, not available). A ListModel of strings that tells its lists about every change.
 */
package com.candle;

import java.util.Vector;

import javax.swing.AbstractListModel;

public class StringListModel extends AbstractListModel
{
	private Vector items = new Vector();

	public int getSize()
	{
		return items.size();
	}

	public Object getElementAt(int index)
	{
		return items.elementAt(index);
	}

	public void addElement(String item)
	{
		items.addElement(item);
		fireIntervalAdded(this, items.size() - 1, items.size() - 1);
	}

	public void removeAllElements()
	{
		int n = items.size();
		items.removeAllElements();
		if (n > 0)
			fireIntervalRemoved(this, 0, n - 1);
	}
}
