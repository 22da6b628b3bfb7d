/*
 * Loads a partition file into an editable three-column table of partition ID and up to two
 * addresses, and writes the table back when Save is pressed. The constructor reads the file line
 * by line. It keeps lines that start with # in the comments field and parses the rest into rows.
 * The Save handler later writes those comment lines first, then one line per filled row. SymMouse
 * routes button actions to the Save and Cancel handlers, and both end by disposing the modal
 * dialog.
 */
package OblaLia;

import com.candle.StringTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

public class JPartitionModifyDialog extends JDialog
{
	/**
	 * File being edited; the constructor reads it and the Save handler rewrites it.
	 */
	File PF;
	/**
	 * Lines starting with # collected while reading, kept in file order so Save can write them
	 * back ahead of the table rows; stays null when the file did not exist.
	 */
	Vector comments;

	public JPartitionModifyDialog(Frame parent, File PartFile)
	{
		super(parent);
		PF = PartFile;
		setTitle("Edit Partition File");

		setModal(true);
		getContentPane().setLayout(null);
		setSize(600,302);
		setVisible(false);
		JScrollPane1.setOpaque(true);
		getContentPane().add(JScrollPane1);
		JScrollPane1.setBounds(24,48,471,228);
		JTable1.setModel(stringTableModel1);
		JTable1.setSelectionBackground(new Color(204,204,255));
		JTable1.setSelectionForeground(Color.black);
		JTable1.setGridColor(new Color(153,153,153));
		JScrollPane1.getViewport().add(JTable1);
		JTable1.setBounds(0,0,453,238);
		// Blank starter rows shown when there is no file; each item is one comma-separated row
		// string, the same form the parser below builds.
		String[] headers = new String[14];
		headers[0] = " , ,";
		headers[1] = " , ,";
		headers[2] = " , ,";
		headers[3] = " , ,";
		headers[4] = " ,  ,";
		headers[5] = " , ,";
		headers[6] = " , ,";
		headers[7] = " , ,";
		headers[8] = " , ,";
		headers[9] = " ,  ,";
		headers[10] = " , , ";
		headers[11] = " , ,";
		headers[12] = " , ,";
		headers[13] = " ,,";
		stringTableModel1.setItems(headers);
		stringTableModel1.setColumnHeaders("Partition ID,IP Address,IP Address");
		JOKButton.setText("Save");
		JOKButton.setActionCommand("OK");
		JOKButton.setBorder(bevelBorder2);
		getContentPane().add(JOKButton);
		JOKButton.setBounds(516,36,60,24);
		JHelpButton.setText("Help");
		JHelpButton.setActionCommand("Help");
		JHelpButton.setBorder(bevelBorder2);
		getContentPane().add(JHelpButton);
		JHelpButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		JHelpButton.setBounds(516,206,60,24);
		JReturnButton.setText("Cancel");
		JReturnButton.setActionCommand("Return");
		JReturnButton.setBorder(bevelBorder2);
		getContentPane().add(JReturnButton);
		JReturnButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		JReturnButton.setBounds(516,240,60,24);

		SymMouse aSymMouse = new SymMouse(this);
		JOKButton.addActionListener(aSymMouse);
		JReturnButton.addActionListener(aSymMouse);
		JTable1.getColumnModel().getColumn(0).setWidth(217);
		JTable1.getColumnModel().getColumn(1).setWidth(127);
		JTable1.getColumnModel().getColumn(2).setWidth(127);
		if (PF.exists()) // Need to fill the table with what we find in the partition file
		{
			Vector v = new Vector();
			comments = new Vector();
			RandomAccessFile RF = null;
			try
			{
				RF = new RandomAccessFile(PF, "r");
				String T = null;
				while ((T = RF.readLine()) != null)
				{
					if (T.startsWith("#"))
					{
						comments.addElement(T);
					}
					else
					{
						// Lines of two characters or fewer, such as blank lines, are dropped.
						if (T.length() > 2)
						{
							v.addElement(T);
						}
					}
				}
				RF.close();
			}
			catch (IOException exception){;}

			// Ten blank rows are appended after the parsed lines so the user has room to add
			// entries.
			String[] items = new String[v.size() + 10];
			for (int j = 0; j < items.length - 10; j++)
			{
				String x = (String)v.elementAt(j);
				int pos1 = x.indexOf(" ");
				int pos2 = x.indexOf("IP.PIPE");
				// pos3 is the second marker's index in x; when there is none, indexOf returns -1
				// and pos3 becomes pos2 + 7, which the test below sees as below pos2 + 8. For "P1
				// IP.PIPE:hostA  IP.PIPE:hostB": pos1 = 2, pos2 = 4, the search starts at 12 and
				// finds the marker 7 later, so pos3 = 19.
				int pos3 = (pos2 >= 0) ? x.substring(pos2+8,x.length()).indexOf("IP.PIPE") + 8 + pos2 : -1;
				if ((pos1 >= 0) && (pos2 >= 0))
				{
					// One marker: everything after "IP.PIPE:" is the first address and the third
					// column is left as a space, e.g. "P1  IP.PIPE:hostA" gives pos3 = 11 and the
					// row "P1,hostA, ".
					if (pos3 < pos2 + 8)
					{
						items[j] = x.substring(0,pos1) + "," +
								   (x.substring(pos2+8,x.length())).trim() + ", ";
					}
					else
					{
						// L ends the second address at a further marker if one follows, else at
						// the end of the line; in the two-marker example the search from 27 finds
						// nothing, L computes to 26 and is reset to the length, 32, giving the row
						// "P1,hostA,hostB".
						int L = x.substring(pos3+8,x.length()).indexOf("IP.PIPE") + 8 + pos3;
						if (L < pos3 + 8)
							L = x.length();
						items[j] = x.substring(0,pos1) + "," +
								   (x.substring(pos2+8,pos3-1)).trim() + "," +
								   (x.substring(pos3+8,L)).trim();
					}
				}
			}
			for (int j = items.length-10; j < items.length; j++)
			{
				items[j] = " , , ";
			}
			stringTableModel1.setItems(items);
		}
	}

	/**
	 * Centres the dialog on the screen each time it is shown; e.g. a 600x302 window on a 1280x1024
	 * screen is placed at (340, 361).
	 */
	public void setVisible(boolean b)
	{
		if (b)
		{
			Dimension d = getToolkit().getScreenSize();
			Rectangle r = getBounds();
			setLocation( (d.width - r.width) / 2, (d.height - r.height) / 2);
		}
		super.setVisible(b);
	}


	/**
	 * Set by the first addNotify so the inset adjustment happens only once.
	 */
	boolean frameSizeAdjusted = false;

	/**
	 * Grows the window by its insets once the native peer exists, so the content area keeps the
	 * size given to setSize; the flag stops a later addNotify from growing it again.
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

	JScrollPane JScrollPane1 = new JScrollPane();
	JTable JTable1 = new JTable();
	StringTableModel stringTableModel1 = new StringTableModel();
	JButton JOKButton = new JButton();
	JButton JHelpButton = new JButton();
	JButton JReturnButton = new JButton();
	BevelBorder bevelBorder1 = new BevelBorder(BevelBorder.RAISED, null, Color.black, null, null);
	BevelBorder bevelBorder2 = new BevelBorder(BevelBorder.RAISED);


	/**
	 * Dispatches button actions by comparing the event source with the dialog's Save and Cancel
	 * buttons.
	 */
	static class SymMouse implements ActionListener
	{
		private final JPartitionModifyDialog adaptee;

		SymMouse(JPartitionModifyDialog adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == adaptee.JOKButton)
			{
				adaptee.JOKButton_mouseReleased(null);
			}
			else if (object == adaptee.JReturnButton)
			{
				adaptee.JReturnButton_mouseReleased(null);
			}
		}
	}


	/**
	 * Rewrites the partition file from the table. It writes the saved comment lines first, then
	 * "ID  IP.PIPE:addr" or "ID  IP.PIPE:addr  IP.PIPE:addr" for each row whose ID and first
	 * address are non-blank after trimming. The ten padding rows and rows missing either value are
	 * skipped. This is the format the constructor parses, so a saved file reloads into the same
	 * rows.
	 */
	void JOKButton_mouseReleased(MouseEvent event)
	{
		// Need to write the table out to the file.
		// First delete the file.
		if (PF.exists())
		{
			// RandomAccessFile in "rw" mode does not truncate an existing file, so deleting first
			// keeps bytes from a longer old file from trailing the new content.
			PF.delete();
		}
		String T = null;
		int r = JTable1.getSelectedRow();
		int c = JTable1.getSelectedColumn();
		if ((r >= 0) && (c >= 0))
		{
			JTable1.editCellAt(r,c);
		}
		int N = stringTableModel1.getNumRows();
		String S1 = null,S2 = null;
		RandomAccessFile RF = null;
		try
		{
			RF = new RandomAccessFile(PF, "rw");
			// No comments were read when the file did not exist yet
			for (int j = 0; comments != null && j < comments.size(); j++)
			{
				RF.writeBytes((String)comments.elementAt(j)+"\n");
			}
			for (int i = 0; i < N; i++)
			{
				T = (String)stringTableModel1.getElementAt(i,0);
				S1 = (String)stringTableModel1.getElementAt(i,1);
				S2 = (String)stringTableModel1.getElementAt(i,2);

				S1 = S1.trim();
				T = T.trim();
				S2 = S2.trim();
				if ((S1 != null) && (T != null) && !S1.equals("") && !T.equals(""))
				{
					if ((S2 == null) || (S2.equals("")))
					{
						RF.writeBytes(T + "  IP.PIPE:" + S1 + "\n");
					}
					else if ((S1 != null) && (T != null) && !S1.equals("") && !T.equals("") &&
							 (S2 != null) && !S2.equals(""))
					{
						RF.writeBytes(T + "  IP.PIPE:" + S1 + "  IP.PIPE:" + S2 + "\n");
					}
				}
			}
			RF.close();
			// The dialog closes only after a successful write; on failure it stays open and shows
			// the error.
			dispose();
		}
		catch (IOException e)
		{
			if (RF != null)
			{
				try { RF.close(); } catch (IOException e2) {}
			}
			JOptionPane.showMessageDialog(this, "Unable to write the partition file: " + e.getMessage(),
					"Edit Partition File", JOptionPane.ERROR_MESSAGE);
		}
	}

	void JReturnButton_mouseReleased(MouseEvent event)
	{
		dispose();
	}
}
