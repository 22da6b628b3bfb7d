package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The file transfer tree of the FXConfigPanel: shows the tooltip of the
 * FTToolTipTreeNode under the pointer and selects the row under the
 * pointer on a right-button press (before the panel's popup menus read
 * the selection).
 */
public class FileTransferTree extends JTree {

	public FileTransferTree() {
		super(new DefaultTreeModel(null));
		ToolTipManager.sharedInstance().registerComponent(this);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (SwingUtilities.isRightMouseButton(e)) {
					int row = getRowForLocation(e.getX(), e.getY());
					if (row != -1)
						setSelectionRow(row);
				}
			}
		});
	}

	public String getToolTipText(MouseEvent e) {
		TreePath path = getPathForLocation(e.getX(), e.getY());
		if (path == null)
			return null;
		return ((FTToolTipTreeNode)path.getLastPathComponent()).getToolTipText();
	}
}
