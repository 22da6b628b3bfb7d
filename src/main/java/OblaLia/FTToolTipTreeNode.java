package OblaLia;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 *
 * This class defines a tooltip text string for this type of tree node.
 *
 */

public class FTToolTipTreeNode extends DefaultMutableTreeNode {
    private String toolTipText;

    public FTToolTipTreeNode(Object userObject, String toolTipTex) {
        super(userObject);
        toolTipText = toolTipTex;
    }

    public String getToolTipText() {
        return toolTipText;
    }
}
