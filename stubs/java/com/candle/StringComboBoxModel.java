/*
 * Stand-in for the outside library class com.candle.StringComboBoxModel (the maker's Swing
 * component set, not available). A ComboBoxModel of strings with a selected item. As with
 * Swing's own combo models, the first item added to an empty model becomes the selection, and
 * setItems keeps the selection when it is among the new items, else selects the first one;
 * clear keeps the selected item (the callers set it again after refilling the list).
 */
package com.candle;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class StringComboBoxModel extends AbstractListModel implements ComboBoxModel
{
	private Vector items = new Vector();
	private Object selected = null;

	public int getSize()
	{
		return items.size();
	}

	public Object getElementAt(int index)
	{
		return items.elementAt(index);
	}

	public Object getSelectedItem()
	{
		return selected;
	}

	public void setSelectedItem(Object item)
	{
		selected = item;
		fireContentsChanged(this, -1, -1);
	}

	public void setItems(String[] newItems)
	{
		int n = items.size();
		items.removeAllElements();
		if (n > 0)
			fireIntervalRemoved(this, 0, n - 1);
		for (int i = 0; newItems != null && i < newItems.length; i++)
			items.addElement(newItems[i]);
		if (items.size() > 0)
			fireIntervalAdded(this, 0, items.size() - 1);
		if (!items.contains(selected))
			setSelectedItem(items.size() > 0 ? items.elementAt(0) : null);
	}

	public void addElement(Object item)
	{
		items.addElement(item);
		fireIntervalAdded(this, items.size() - 1, items.size() - 1);
		if (items.size() == 1 && selected == null)
			setSelectedItem(item);
	}

	public void clear()
	{
		int n = items.size();
		items.removeAllElements();
		if (n > 0)
			fireIntervalRemoved(this, 0, n - 1);
		fireContentsChanged(this, -1, -1);
	}

	public boolean contains(Object item)
	{
		return items.contains(item);
	}
}
