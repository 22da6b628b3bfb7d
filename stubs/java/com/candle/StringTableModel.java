/*
 * Stand-in for the outside library class com.candle.StringTableModel (the maker's Swing
 * component set, not available). A TableModel whose rows are given as comma-separated strings.
 * The column count is the number of headers given with setColumnHeaders, else the largest
 * number of fields in a row; subclasses may override getColumnCount/getColumnName. A cell the
 * row has no field for reads "", and the fields past the column count are read (joined by
 * commas) as the last column. Cells are editable unless setEditable(false) or
 * setCellEditable(row, col, false) says otherwise; edits made in a JTable are kept. The
 * column class is String.
 */
package com.candle;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class StringTableModel extends AbstractTableModel
{
	private Vector rows = new Vector();		// one Vector of String fields per row
	private String[] headers = null;
	private boolean editable = true;
	private Hashtable cellEditable = new Hashtable();	// "row,col" -> Boolean

	public StringTableModel()
	{
		super();
	}

	public void setItems(String[] items)
	{
		int oldColumns = getColumnCount();
		rows = new Vector();
		cellEditable.clear();
		for (int i = 0; items != null && i < items.length; i++)
			rows.addElement(split(items[i]));
		changed(oldColumns);
	}

	public void setColumnHeaders(String csv)
	{
		Vector h = split(csv);
		headers = new String[h.size()];
		for (int i = 0; i < headers.length; i++)
			headers[i] = ((String) h.elementAt(i)).trim();
		fireTableStructureChanged();
	}

	public void setEditable(boolean b)
	{
		editable = b;
	}

	public void setCellEditable(int row, int col, boolean b)
	{
		cellEditable.put(row + "," + col, Boolean.valueOf(b));
	}

	public boolean isCellEditable(int row, int col)
	{
		Boolean b = (Boolean) cellEditable.get(row + "," + col);
		return b != null ? b.booleanValue() : editable;
	}

	public int getColumnCount()
	{
		if (headers != null)
			return headers.length;
		int n = 0;
		for (int i = 0; i < rows.size(); i++)
			n = Math.max(n, ((Vector) rows.elementAt(i)).size());
		return n;
	}

	public String getColumnName(int col)
	{
		if (headers != null && col < headers.length)
			return headers[col];
		return super.getColumnName(col);
	}

	public int getRowCount()
	{
		return rows.size();
	}

	public int getNumRows()
	{
		return getRowCount();
	}

	public Object getValueAt(int row, int col)
	{
		Vector fields = (Vector) rows.elementAt(row);
		int last = getColumnCount() - 1;
		if (col >= fields.size() || col > last)
			return "";
		if (col < last)
			return fields.elementAt(col);
		StringBuffer sb = new StringBuffer((String) fields.elementAt(last));
		for (int i = last + 1; i < fields.size(); i++)
			sb.append(",").append((String) fields.elementAt(i));
		return sb.toString();
	}

	/** Every cell is a String (the callers register their renderers for String.class). */
	public Class getColumnClass(int col)
	{
		return String.class;
	}

	public Object getElementAt(int row, int col)
	{
		return getValueAt(row, col);
	}

	public Object elementAt(int row, int col)
	{
		return getValueAt(row, col);
	}

	public void setValueAt(Object value, int row, int col)
	{
		setElementAt(value == null ? "" : value.toString(), row, col);
	}

	public void setElementAt(String value, int row, int col)
	{
		Vector fields = (Vector) rows.elementAt(row);
		int keep = Math.max(getColumnCount(), col + 1);
		// fold the fields past the last column into it before it is overwritten or kept
		if (fields.size() > keep)
		{
			StringBuffer joined = new StringBuffer((String) fields.elementAt(keep - 1));
			for (int i = keep; i < fields.size(); i++)
				joined.append(",").append((String) fields.elementAt(i));
			fields.setSize(keep - 1);
			fields.addElement(joined.toString());
		}
		while (fields.size() <= col)
			fields.addElement("");
		fields.setElementAt(value, col);
		fireTableCellUpdated(row, col);
	}

	public void addRow(String row)
	{
		insertRowAt(row, rows.size());
	}

	public void insertRowAt(String row, int index)
	{
		int oldColumns = getColumnCount();
		rows.insertElementAt(split(row), index);
		if (getColumnCount() != oldColumns)
			fireTableStructureChanged();
		else
			fireTableRowsInserted(index, index);
	}

	public void removeRow(int index)
	{
		rows.removeElementAt(index);
		fireTableRowsDeleted(index, index);
	}

	// blanks every field of the row; the row itself stays until removeRow
	public void removeAllElements(int row)
	{
		Vector fields = (Vector) rows.elementAt(row);
		for (int i = 0; i < fields.size(); i++)
			fields.setElementAt("", i);
		fireTableRowsUpdated(row, row);
	}

	private void changed(int oldColumns)
	{
		if (getColumnCount() != oldColumns)
			fireTableStructureChanged();
		else
			fireTableDataChanged();
	}

	private static Vector split(String csv)
	{
		Vector v = new Vector();
		if (csv == null)
			return v;
		String[] f = csv.split(",", -1);
		for (int i = 0; i < f.length; i++)
			v.addElement(f[i]);
		return v;
	}
}
