/*
 * Keeps FolderTreeDialog.currentNode in step with tree expansion: expanding a node makes that node
 * current, while collapsing any node resets currentNode to rootNode.
 */
package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;

// tree expansion listener class
public final class FolderTreeExpansionListener implements TreeExpansionListener {

    private FolderTreeDialog owner;

    // constructor
    public FolderTreeExpansionListener(FolderTreeDialog owner) {
        this.owner = owner;
        return;
    }
    // handle node expanded
    @Override
    public final void treeExpanded(TreeExpansionEvent treeExpansionEvent) {
        // The last path component is the node just expanded; the cast needs every tree node to be
        // a DefaultMutableTreeNode.
        owner.currentNode = (DefaultMutableTreeNode) treeExpansionEvent.getPath().getLastPathComponent();
    }
    // handle node collapsed
    @Override
    public final void treeCollapsed(TreeExpansionEvent treeExpansionEvent) {
        owner.currentNode = owner.rootNode;
    }
}
