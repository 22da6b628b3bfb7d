package OblaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

// Registered by the associated FXConfigPanel
// in order to handle events for the JTree embedded in that panel.
class FXConfigPanelTreeMouseListener extends MouseAdapter {
    private final FXConfigPanel configPanel;

    // Constructor provides a reference to the associated FXConfigPanel object
    FXConfigPanelTreeMouseListener(FXConfigPanel panel) {
        configPanel = panel;
    }

    public void mouseClicked(MouseEvent event) {
        // only react when the mouse pointer is over a tree row
        if (configPanel.getFXTree().getRowForLocation(event
                .getX(),event.getY()) != -1) {

            // handle mouse clicks for right mouse button
            if (event.getClickCount() == 1) {
                if (event.isMetaDown()) {
                  // handle node popup menu
                  FTToolTipTreeNode node = (FTToolTipTreeNode)configPanel.getFXTree()
                      .getLastSelectedPathComponent();
                  FTNodeData nod = (FTNodeData)node.getUserObject();
                  if (nod.getNodeType().equalsIgnoreCase("PARM")) {
                      // business parms
                      configPanel.getFXParm_Popup().show(event.getComponent(),event.getX(),event.getY());
                  } else if (nod.getNodeType().equalsIgnoreCase("CONNECTOR_CLIENT")) {
                      // connector client name
                      configPanel.getFXEdit_Popup().show(event.getComponent(),event.getX(),event.getY());
                  } else if (nod.getNodeType().equalsIgnoreCase("PARMS")) {
                      // business parms folder
                      configPanel.getFXParmFolder_Popup().show(event.getComponent(),event.getX(),event.getY());
                  } else if (nod.getNodeType().equalsIgnoreCase("ROOT") ||
                             nod.getNodeType().equalsIgnoreCase("F2F_CONNECTOR")) {
                      // do not show a context menu for the connector nodes
                      // or the root node
                  } else {  // must be a business component field
                      configPanel.getFXEdit_Popup().show(event.getComponent(),event.getX(),event.getY());
                  }
                }
            } else if (event.getClickCount() == 2) {
                if (!event.isMetaDown()) {   // if not the right button &&
                    if (!event.isAltDown()) {  // if not the middle button
                        // if here, then user double clicked on the left mouse
                        // button. Respond according the context.
                        // get the user tree node for this string
                        FTToolTipTreeNode node = (FTToolTipTreeNode)configPanel.getFXTree()
                           .getLastSelectedPathComponent();
                        FTNodeData nod = (FTNodeData)node.getUserObject();
                        if (nod.getNodeType().equalsIgnoreCase("PARM")) {
                            configPanel.EditParm(node,nod);
                        } else if (nod.getNodeType().equalsIgnoreCase("CONNECTOR_CLIENT")) {
                            configPanel.EditConnectorClientName(node,nod);
                        } else if (nod.getNodeType().equalsIgnoreCase("PARMS")) {
                            // nothing to edit for the business parms folder
                        } else if (nod.getNodeType().equalsIgnoreCase("ROOT")) {
                            // nothing to edit for the root node
                        } else {  // must be a business component field
                            configPanel.EditBusinessParm(node,nod);
                        }
                        configPanel.getFXTree().repaint();
                        TreePath path = configPanel.getFXTree().getSelectionPath();
                        configPanel.getFXTree().expandPath(path);  // refresh this node in tree
                    }
                }
            }
        }
    }
}
