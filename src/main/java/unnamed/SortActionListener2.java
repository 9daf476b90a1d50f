/*
 * Sorts the items of a folder once the user confirms, then rebuilds that folder's tree children to
 * match. When a folder is selected it sorts that folder; when an item is selected it sorts the
 * item's parent, found through the suffix key and the tree parent. The items vector is ordered
 * with a ResourceNameComparator over the store, and the store is then marked dirty.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

final class SortActionListener2 implements ActionListener
{
	private FolderTreeDialog owner;

	SortActionListener2(FolderTreeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		FolderTreeDialog parent = owner;

		if (parent.selectedNode != null)
		{
			ConfirmDialog mgr = null;
			DefaultMutableTreeNode node = null;
			ListBase item = null;
			NodeData nd = (NodeData)parent.selectedNode.getUserObject();
			String msg = "";

			if (parent.selectedIsFolder)
			{
				item = (ListBase)parent.itemStore.get(nd.id);
				node = parent.selectedNode;
				msg = "<html><b>Are you sure you want to sort the items inside the folder, \"" + item.name + "\"? This cannot be undone.</b></html>";
			}
			else
			{
				ListBase iitem = (ListBase)parent.itemStore.get(nd.id);
				item = (ListBase)parent.itemStore.get(iitem.suffix);
				node = (DefaultMutableTreeNode)parent.selectedNode.getParent();
				msg = "<html><b>Are you sure you want to sort items in the currently open folder, \"" + item.name + "\"? This cannot be undone.</b></html>";
			}

			mgr = new ConfirmDialog(parent.frame, "Warning", msg);
			mgr.setVisible(true);

			// Only a result of 1 goes ahead, and only records whose kind is "Y" are sorted, the
			// same test addNodeTree uses before walking items.
			if (mgr.result == 1)
			{
				if (item.kind.equals("Y"))
				{
					Collections.sort(item.items, new ResourceNameComparator(parent.itemStore));

					// The old child nodes are dropped and each child subtree is re-added in the
					// new order, so the tree matches the sorted vector again.
					node.removeAllChildren();
					Enumeration items = item.items.elements();
					while (items.hasMoreElements())
					{
						String id = (String)items.nextElement();
						parent.addNodeTree(node, id);
					}

					parent.treeModel.reload(node);
					parent.itemStore.dirty = true;
				}
			}
		}
	}
}
