/*
 * Shows a modal dialog that lists attribute entries and then catalog entries, lets the user pick
 * rows, and on OK passes the matching full paths and bare names to a new FTPTems dialog. The
 * constructor fills three parallel arrays whose indices match the list rows. One shared mouse
 * listener sends button releases and list presses to handler methods, and these map the selected
 * row indices back into those arrays. OK starts disabled and is enabled only from the list-press
 * and Select All handlers, when the selection is non-empty.
 */
package OblaLia;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class FtpListBox extends javax.swing.JDialog{

    JButton		FtpFileBox_OK = new javax.swing.JButton();
    JButton		FtpFileBox_SelectAll = new javax.swing.JButton();
    JButton		FtpFileBox_Cancel = new javax.swing.JButton();
    JList		FtpFileBox_List = new javax.swing.JList();
    JScrollPane FtpFileBox_Pane = new javax.swing.JScrollPane();
    /**
     * Parallel arrays, one slot per list row: listdata holds the shown text, filedata the full
     * path built from base_dir, and basedata the bare name.
     */
    String	listdata[];
    String	filedata[];
	String	basedata[];
    Frame	parentFrame;

public FtpListBox(Frame parent, String title, String[] at, String[] cat, String base_dir) {
    // Passing true makes the dialog modal.
    super(parent, true);
    parentFrame = parent;
    setTitle(title);
	// A failure while building the layout is only printed, and the constructor still fills the
	// list.
	try { initComponents(); }
    catch (Exception e) { e.printStackTrace(); }

	// Populate the list box data
	listdata = new String [at.length + cat.length];
	filedata = new String [at.length + cat.length];
	basedata = new String [at.length + cat.length];
	for (int i = 0; i < at.length; i++)
	{
		filedata[i] = base_dir + "/tables/cicatrsq/ATTRLIB/" + at[i];
		listdata[i] = "Attribute data for " + at[i];
		basedata[i] = at[i];
	}
	for (int i = 0; i < cat.length; i++)
	{
		filedata[i + at.length] = base_dir + "/tables/cicatrsq/RKDSCATL/" + cat[i];
		listdata[i + at.length] = "Catalog data for " + cat[i];
		basedata[i + at.length] = cat[i];
	}
	FtpFileBox_List.setListData(listdata);
	FtpFileBox_Pane.getViewport().setView(FtpFileBox_List);

}

private void initComponents() {
    // With a null layout, each component is placed only by its absolute setBounds rectangle.
    setSize(453,365);
    getContentPane().setLayout(null);
    FtpFileBox_OK.setActionCommand("FtpFileBox_OK");
    FtpFileBox_OK.setBounds(25,248,113,37);
    FtpFileBox_OK.setText("OK");
    // OK stays disabled until a list press or Select All finds a non-empty selection.
    FtpFileBox_OK.setEnabled(false);
    getContentPane().add(FtpFileBox_OK);
    FtpFileBox_SelectAll.setActionCommand("FtpFileBox_SelectAll");
    FtpFileBox_SelectAll.setBounds(164,247,105,37);
    FtpFileBox_SelectAll.setLabel("Select All");
    FtpFileBox_SelectAll.setText("Select All");
    getContentPane().add(FtpFileBox_SelectAll);
    FtpFileBox_Cancel.setActionCommand("FtpFileBox_Cancel");
    FtpFileBox_Cancel.setBounds(303,246,107,36);
    FtpFileBox_Cancel.setLabel("Cancel");
    FtpFileBox_Cancel.setText("Cancel");
    getContentPane().add(FtpFileBox_Cancel);
    FtpFileBox_Pane.setBounds(37,32,369,167);
    getContentPane().add(FtpFileBox_Pane);
	FtpFileBox_List.setSelectionForeground(Color.black);
	FtpFileBox_List.setSelectionBackground(new Color(204, 204, 255));
	FtpFileBox_List.setLayoutOrientation(JList.HORIZONTAL_WRAP);

	// One listener instance serves all four components and tells them apart by event source.
	SymMouse aSymMouse = new SymMouse(this);
	FtpFileBox_OK.addMouseListener(aSymMouse);
	FtpFileBox_SelectAll.addMouseListener(aSymMouse);
	FtpFileBox_Cancel.addMouseListener(aSymMouse);
	FtpFileBox_List.addMouseListener(aSymMouse);

}

static class SymMouse extends java.awt.event.MouseAdapter
{
	private final FtpListBox adaptee;

	SymMouse(FtpListBox a)
	{
		adaptee = a;
	}

    public void mousePressed(java.awt.event.MouseEvent event)
	{
		Object object = event.getSource();
		if(object == adaptee.FtpFileBox_List)
			adaptee.FtpFileBox_List_mousePressed(event);
	}

    public void mouseReleased(java.awt.event.MouseEvent event)
	{
		Object object = event.getSource();
		// The isEnabled test keeps a release on the disabled OK button from acting.
		if(object == adaptee.FtpFileBox_OK && adaptee.FtpFileBox_OK.isEnabled())
			adaptee.FtpFileBox_OK_mouseReleased(event);
		if(object == adaptee.FtpFileBox_SelectAll)
			adaptee.FtpFileBox_SelectAll_mouseReleased(event);
		if(object == adaptee.FtpFileBox_Cancel)
			adaptee.FtpFileBox_Cancel_mouseReleased(event);
	}
}

void FtpFileBox_OK_mouseReleased(java.awt.event.MouseEvent event)
{
    // Selected row indices index straight into the parallel arrays; selecting rows 0 and 2 yields
    // filedata[0] and filedata[2].
    int[] 		indices = FtpFileBox_List.getSelectedIndices();
	String[]	selected_files = new String[indices.length];
	String[]	selected_bases = new String[indices.length];

	for (int i = 0; i < indices.length; i++)
	{
		selected_files[i] = filedata[indices[i]];
		selected_bases[i] = basedata[indices[i]];
	}
	// This dialog is disposed before the download dialog is built and shown.
	dispose();							// close this dialog

	FTPTems	download = new FTPTems(parentFrame, selected_files, selected_bases);
	download.setVisible(true);
}

void FtpFileBox_SelectAll_mouseReleased(java.awt.event.MouseEvent event)
{
	// Fills the array with row numbers so every list row gets selected.
	int indices[] = new int[listdata.length + 1];

	for (int i=0; i < listdata.length; i++)
		indices[i] = i;

	FtpFileBox_List.setSelectedIndices(indices);
	// With an empty list nothing is selected, so OK stays disabled.
	if (FtpFileBox_List.isSelectionEmpty())
		FtpFileBox_OK.setEnabled(false);
	else
		FtpFileBox_OK.setEnabled(true);
}

void FtpFileBox_Cancel_mouseReleased(java.awt.event.MouseEvent event)
{
	dispose();
}

void FtpFileBox_List_mousePressed(java.awt.event.MouseEvent event)
{
	// Keeps OK's enabled state in step with whether any row is selected.
	if (FtpFileBox_List.isSelectionEmpty())
		FtpFileBox_OK.setEnabled(false);
	else
		FtpFileBox_OK.setEnabled(true);
}

}
