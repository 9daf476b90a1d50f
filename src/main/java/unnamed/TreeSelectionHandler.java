/*
 * On each selection change, stores the tree's last selected node in the dialog's selectedNode, or
 * null when nothing is selected. For a real selection it restarts the main window's refreshTimer
 * and then calls the onSelect hook.
 */
package unnamed;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

final class TreeSelectionHandler implements TreeSelectionListener
{
	private FolderTreeDialog owner;

	TreeSelectionHandler(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void valueChanged(TreeSelectionEvent e)
	{
		// Here we just get the newly selected treenode.
		JTree tree = owner.tree;
		owner.selectedNode = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();

		if (owner.selectedNode != null)
		{
			owner.selectedNode.getUserObject();
			owner.frame.refreshTimer.restart();
			owner.onSelect();
		}
	}
}
