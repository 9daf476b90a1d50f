/*
 * Modal dialog that mirrors a DataTable of ListBase records as a JTree of folders and items, and
 * edits that hierarchy. buildTree must run first: it creates the model and tree, wires the
 * selection, mouse and expansion listeners, and then addNodeTree walks recursively from record "0"
 * through each folder record's items vector. Each tree node holds a NodeData whose id is used as a
 * key into itemStore. The move, sort and delete paths change a parent record's items vector and
 * then rebuild that parent's tree children from it. Hooks such as insertNew, paste, onSelect and
 * updateButtons are empty here for subclasses to fill in.
 */
package unnamed;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class FolderTreeDialog extends JDialog
{
	/**
	 * Words spliced into popup captions, e.g. "Insert Item..." or "Cut Folder" when the selection
	 * is a folder.
	 */
	private String itemLabel = "Item";
	private String folderLabel = "Folder";
	private String rootId = "0";

	/**
	 * showPopup copies these flags onto its menu entries each time it opens. Within this class,
	 * the only place that writes one is showPopup, which clears pasteEnabled when the clipboard
	 * holds no notes.
	 */
	public boolean insertItemEnabled = false;
	public boolean insertFolderEnabled = false;
	public boolean cutEnabled = false;
	public boolean copyEnabled = false;
	public boolean pasteEnabled = false;
	public boolean deleteEnabled = false;
	public boolean moveUpEnabled = false;
	public boolean moveDownEnabled = false;

	public MainWindow2 frame = null;
	public DataTable itemStore = null;

	public JTree tree = null;

	public DefaultMutableTreeNode rootNode = null;
	public DefaultTreeModel treeModel = null;

	/**
	 * Set by TreeSelectionHandler to the last selected node, or null when the selection is
	 * cleared; delete, move and sort all act on it.
	 */
	public DefaultMutableTreeNode selectedNode = null;
	public DefaultMutableTreeNode currentNode = null;

	/**
	 * The paste caption names a folder when the clipboard is active, and paste is disabled while
	 * the clipboard's notes are null.
	 */
	public PlannerData clipboard = null;

	/**
	 * Not assigned in this class; confirmDelete, showPopup and SortActionListener2 read it to
	 * choose folder or item wording and which record to act on.
	 */
	public boolean selectedIsFolder = false;

	/**
	 * False while buildTree is populating the tree, true once it has finished.
	 */
	private boolean initialized = false;

	public FolderTreeDialog(MainWindow2 frame, DataTable itemStore)
	{
		// The true argument makes the dialog modal over the main window's frame.
		super(frame.frameRef, true);
		this.itemStore = itemStore;
		this.frame = frame;
		this.clipboard = new PlannerData();
	}

	/**
	 * Builds a new model and JTree from scratch on every call, replacing any earlier tree and its
	 * listeners; this method does not add the tree to any container.
	 */
	public final void buildTree()
	{
		this.initialized = false;

		// The root record is always read under key "0", so that record must exist and be a
		// ListBase before the tree can be built.
		ListBase root = (ListBase)this.itemStore.get("0");
		this.rootNode = new DefaultMutableTreeNode(new NodeData("0", root.name));
		this.currentNode = this.rootNode;
		this.treeModel = new DefaultTreeModel(this.rootNode);
		// With asksAllowsChildren on, each node is drawn as a folder or a leaf according to its
		// allowsChildren flag, which addNodeTree sets from the record's tag, rather than by
		// whether it has children yet.
		this.treeModel.setAsksAllowsChildren(true);

		this.tree = new JTree(this.treeModel);

		this.tree.setEditable(false);
		this.tree.setRootVisible(true);
		this.tree.setShowsRootHandles(true);
		this.tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		this.tree.addTreeSelectionListener(new TreeSelectionHandler(this));
		this.tree.addMouseListener(new TreeMouseHandler(this));
		this.tree.addTreeExpansionListener(new FolderTreeExpansionListener(this));

		// The root node already exists, so the "0" branch of addNodeTree reuses it and only adds
		// its descendants.
		this.addNodeTree(this.rootNode, "0");

		this.initialized = true;
	}

	public boolean allowsPopup()
	{
		return true;
	}

	/**
	 * Adds the record keyed by id under node, then recurses into that record's children. Children
	 * are looked up by the strings in items, but the recursive call passes member.label as the
	 * next key, so each record is expected to be stored under its own label.
	 */
	public final void addNodeTree(DefaultMutableTreeNode node, String id)
	{
		DefaultMutableTreeNode dataNode = null;
		ListBase item = (ListBase)this.itemStore.get(id);

		if (id.equals("0")) dataNode = this.rootNode;
		else
		{
			boolean expanded = false;
			// suffix holds the parent's key (deleteNode and moveUp look the parent up by it), so
			// only direct children of the root are scrolled into view, which expands their path.
			if (item.suffix.equals("0")) expanded = true;
			dataNode = this.insertNode(node, new NodeData(item.label, item.name), expanded);

			// A tag of "Y" marks a folder; countItems counts every record whose tag is not "Y".
			boolean allowsChildren = item.tag.equals("Y");
			dataNode.setAllowsChildren(allowsChildren);
		}

		// Only records whose kind is "Y" have their items walked; keys with no record in the store
		// are skipped by the null check.
		if (item.kind.equals("Y"))
		{
			Object items[] = item.items.toArray();
			for (int i=0; i<items.length; i++)
			{
				ListBase member = (ListBase)this.itemStore.get((String)items[i]);
				if (member != null) this.addNodeTree(dataNode, member.label);
			}
		}

		// The hook runs once for every node added, so building a large tree calls it many times.
		this.updateButtons();
	}

	/**
	 * Appends newChild as the parent's last child through the model, which notifies the tree. When
	 * parent is null it inserts nothing and returns null.
	 */
	private DefaultMutableTreeNode insertNode(DefaultMutableTreeNode parent, Object newChild, boolean expanded)
	{
		DefaultMutableTreeNode insertedNode = null;
		if (parent != null)
		{
			insertedNode = new DefaultMutableTreeNode(newChild);
			this.treeModel.insertNodeInto(insertedNode, parent, parent.getChildCount());
			if (expanded) this.tree.scrollPathToVisible(new TreePath(insertedNode.getPath()));
		}

		return insertedNode;
	}

	/**
	 * Returns the smallest key, counting up from "1", for which itemStore.contains is false, so
	 * "0" is never returned. Example: if "1" and "2" are present and "3" is not, it returns "3".
	 */
	public final String nextItemId()
	{
		boolean found = false;
		int i = 1;
		String key = Integer.toString(i);
		while (!found)
		{
			if (!this.itemStore.contains(key)) found = true;
			else { i++; key = Integer.toString(i); }
		}

		return key;
	}

	/**
	 * Tries "c0", "c1", "c2" and so on, and returns the first code that no key in
	 * itemStore.records ends with. Example: with keys "ac0" and "ac1", c0 and c1 are both rejected
	 * and "c2" is returned. Every attempt rescans all keys.
	 */
	public final String nextFreeCode()
	{
		boolean found = false;
		int i = 0;
		String code = "c0";

		while (!found)
		{
			found = true;
			code = "c" + Integer.toString(i);
			Enumeration sum = this.itemStore.records.keys();

			while (sum.hasMoreElements())
			{
				String key = (String)sum.nextElement();
				if (key.endsWith(code)) { found = false; break; }
			}

			i++;
		}

		return code;
	}

	/**
	 * Removes the record's label from its parent's items vector, then removes every record in the
	 * subtree from itemStore, and finally drops the node from the model.
	 */
	private void deleteNode(DefaultMutableTreeNode tnode)
	{
		NodeData nd = (NodeData)tnode.getUserObject();
		ListBase item = (ListBase)itemStore.get(nd.id);
		ListBase parent = (ListBase)itemStore.get(item.suffix);
		parent.items.remove(item.label);

		// depthFirstEnumeration is postorder, so descendants are removed from the store before the
		// node itself.
		Enumeration ch = tnode.depthFirstEnumeration();
		while (ch.hasMoreElements())
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)ch.nextElement();
			NodeData nodedata = (NodeData)node.getUserObject();
			itemStore.remove(nodedata.id);
		}

		// removeNodeFromParent notifies the tree so the row disappears; refreshTree and
		// updateButtons then give subclasses a chance to resync.
		this.treeModel.removeNodeFromParent(tnode);
		this.refreshTree();
		this.updateButtons();
	}

	/**
	 * Returns true only when a non-root node is selected and the ConfirmDialog comes back with
	 * result 1. Selecting the root shows a warning instead, and with no selection nothing happens
	 * and false is returned.
	 */
	public final boolean confirmDelete()
	{
		boolean result = false;
		String msg;

		if (this.selectedNode != null)
		{
			NodeData nd = (NodeData)this.selectedNode.getUserObject();
			if (nd.id.equals("0"))
			{
				ConfirmationDialog mgr = new ConfirmationDialog(this.frame, "Warning", false, "<html><b>You cannot delete the root folder.</b></html>");
				mgr.setVisible(true);
			}
			else
			{
				ListBase item = (ListBase)this.itemStore.get(nd.id);
				// A folder's message warns that everything below it goes too, which matches the
				// subtree removal done in deleteNode.
				if (this.selectedIsFolder) msg = "<html><b>Are you sure you want to remove the folder \"" + item.name + "\" and all of the items below it?</b></html>";
				else msg = "<html><b>Are you sure you want to remove the item \"" + item.name + "\"?</b></html>";
				ConfirmDialog mgr = new ConfirmDialog(this.frame, "Warning", msg);
				mgr.setVisible(true);

				if (mgr.result == 1)
				{
					this.deleteNode(this.selectedNode);
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Counts store records whose tag is not "Y", the folder marker. It scans the store rather than
	 * the tree, so records that cannot be reached from the root are counted too.
	 */
	public final int countItems()
	{
		int count = 0;
		Enumeration records = this.itemStore.records.elements();

		while (records.hasMoreElements())
		{
			ListBase item = (ListBase)records.nextElement();
			if (!item.tag.equals("Y")) count++;
		}

		return count;
	}

	/**
	 * Returns the tree's nodes in depth-first postorder, children before parents and the root
	 * last; treeModel must already be set by buildTree.
	 */
	public final Enumeration allNodes()
	{
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)this.treeModel.getRoot();
		Enumeration nodeList = root.depthFirstEnumeration();
		return nodeList;
	}

	// < Override >
	public void insertNew(boolean isFolder)
	{
		// insertNew gets true from the insert-folder popup entry and false from the insert-item
		// entry.
		return;
	}
	public void onNodeChanged()
	{
		return;
	}
	public void cut()
	{
		return;
	}
	public void paste()
	{
		return;
	}
	public void onSelect()
	{
		return;
	}
	public void refreshTree()
	{
		return;
	}
	public void printItem()
	{
		return;
	}
	public void printList()
	{
		return;
	}
	/**
	 * Called after every node added in addNodeTree and after every delete, so an override should
	 * be cheap.
	 */
	public void updateButtons()
	{
		return;
	}
	// </ Override >

	void showPopup(MouseEvent e)
	{
		// A fresh menu and fresh listeners are built on every call. The mouse handler calls this
		// on both press and release, and isPopupTrigger picks whichever of the two this platform
		// uses.
		JPopupMenu pop = new JPopupMenu();

		if (pop.isPopupTrigger(e))
		{
			// Construct the menu.
			Point p = e.getPoint();

			JMenuItem insertItem = new JMenuItem("Insert " + this.itemLabel + "...");
			InsertItemActionListener aL = new InsertItemActionListener(this);
			insertItem.addActionListener(aL);

			JMenuItem insertFolder = new JMenuItem("Insert " + this.folderLabel + "...");
			InsertFolderActionListener aF = new InsertFolderActionListener(this);
			insertFolder.addActionListener(aF);

			JMenuItem sortItems = new JMenuItem("Sort Items (A-Z)");
			SortActionListener2 aS = new SortActionListener2(this);
			sortItems.addActionListener(aS);

			JMenuItem moveUp = new JMenuItem("Move " + this.itemLabel + " Up");
			MoveUpActionListener aMu = new MoveUpActionListener(this);
			moveUp.addActionListener(aMu);

			JMenuItem moveDown = new JMenuItem("Move " + this.itemLabel + " Down");
			MoveDownActionListener aMd = new MoveDownActionListener(this);
			moveDown.addActionListener(aMd);

			String tlabel = this.itemLabel;
			// Cut, copy and delete name a folder when the selection is a folder.
			if (this.selectedIsFolder) tlabel = this.folderLabel;

			JMenuItem cut = new JMenuItem("Cut " + tlabel);
			FolderTreeApplyActionHandler aX = new FolderTreeApplyActionHandler(this);
			cut.addActionListener(aX);

			JMenuItem copy = new JMenuItem("Copy " + tlabel);
			FolderTreeRefreshActionHandler aC = new FolderTreeRefreshActionHandler(this);
			copy.addActionListener(aC);

			String tplabel = this.itemLabel;
			if (this.clipboard.active) tplabel = this.folderLabel;

			JMenuItem paste = new JMenuItem("Paste " + tplabel);
			PasteActionListener aV = new PasteActionListener(this);
			paste.addActionListener(aV);


			JMenuItem delete = new JMenuItem("Delete " + tlabel);
			DeleteActionListener2 aD2 = new DeleteActionListener2(this);
			delete.addActionListener(aD2);

			JMenuItem printItem = new JMenuItem("Print " + this.itemLabel + "...");
			PrintItemActionListener aOi = new PrintItemActionListener(this);
			printItem.addActionListener(aOi);

			JMenuItem printList = new JMenuItem("Print List...");
			PrintListActionListener aOl = new PrintListActionListener(this);
			printList.addActionListener(aOl);

			// This clears the flag itself, so paste stays disabled until the flag is set again,
			// even once notes are present.
			if (this.clipboard.notes == null) this.pasteEnabled = false;

			insertItem.setEnabled(this.insertItemEnabled);
			insertFolder.setEnabled(this.insertFolderEnabled);
			cut.setEnabled(this.cutEnabled);
			copy.setEnabled(this.copyEnabled);
			paste.setEnabled(this.pasteEnabled);
			delete.setEnabled(this.deleteEnabled);
			// Sort is always enabled, and print-item is enabled exactly when the selection is not
			// a folder, regardless of the flags.
			sortItems.setEnabled(true);
			moveUp.setEnabled(this.moveUpEnabled);
			moveDown.setEnabled(this.moveDownEnabled);
			printItem.setEnabled(!this.selectedIsFolder);


			// Add the actual menu models.
			pop.add(insertItem);
			pop.add(insertFolder);
			pop.add(new JSeparator());
			pop.add(sortItems);
			pop.add(new JSeparator());
			pop.add(moveUp);
			pop.add(moveDown);
			pop.add(new JSeparator());
			pop.add(cut);
			pop.add(copy);
			pop.add(paste);
			pop.add(new JSeparator());
			pop.add(delete);
			pop.add(new JSeparator());
			pop.add(printItem);
			pop.add(printList);
			// Each entry, not only the menu itself, is given the main window's theme background.
			Color color = this.frame.colorTheme.background;
			pop.setBackground(color);
			insertItem.setBackground(color);
			insertFolder.setBackground(color);
			sortItems.setBackground(color);
			moveUp.setBackground(color);
			moveDown.setBackground(color);
			cut.setBackground(color);
			copy.setBackground(color);
			paste.setBackground(color);
			delete.setBackground(color);
			printItem.setBackground(color);
			printList.setBackground(color);

			// Show the menu.
			pop.show(this.tree, p.x, p.y);
		}
	}

	/**
	 * Swaps the selected record with the one before it in its parent's items vector, rebuilds the
	 * parent node's children and marks the store dirty. Example: items [a, b, c] with b selected
	 * become [b, a, c]. At index 0 nothing changes, and the root cannot be moved.
	 */
	void moveUp()
	{
		if (this.selectedNode != null)
		{
			NodeData snd = (NodeData)this.selectedNode.getUserObject();
			if (snd.id.equals("0"))
			{
				ConfirmationDialog mgr = new ConfirmationDialog(this.frame, "Warning", false, "<html><b>You cannot move the root folder.</b></html>");
				mgr.setVisible(true);
			}
			else
			{
				// node is the tree parent of the selection, and item is the parent record reached
				// through the child's suffix key; both must describe the same folder.
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)this.selectedNode.getParent();
				ListBase iitem = (ListBase)this.itemStore.get(snd.id);
				ListBase item = (ListBase)this.itemStore.get(iitem.suffix);
				int index = item.items.indexOf(iitem.label);
				if (index > 0)
				{
					String aid = (String)item.items.elementAt(index - 1);
					String bid = (String)item.items.elementAt(index);
					item.items.setElementAt(bid, index - 1);
					item.items.setElementAt(aid, index);

					// Re-adding each child through addNodeTree also rebuilds its subtree with new
					// node objects, and reload(node) then tells the tree that the structure
					// changed.
					node.removeAllChildren();
					Enumeration items = item.items.elements();
					while (items.hasMoreElements())
					{
						String id = (String)items.nextElement();
						this.addNodeTree(node, id);
					}

					this.treeModel.reload(node);
					this.itemStore.dirty = true;
				}
			}
		}
	}

	/**
	 * Mirror of moveUp that swaps the selection with the next entry. Example: [a, b, c] with b
	 * selected becomes [a, c, b]. When the selection is already last, index equals size - 1 and
	 * nothing changes.
	 */
	void moveDown()
	{
		if (this.selectedNode != null)
		{
			NodeData snd = (NodeData)this.selectedNode.getUserObject();
			if (snd.id.equals("0"))
			{
				ConfirmationDialog mgr = new ConfirmationDialog(this.frame, "Warning", false, "<html><b>You cannot move the root folder.</b></html>");
				mgr.setVisible(true);
			}
			else
			{
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)this.selectedNode.getParent();
				ListBase iitem = (ListBase)this.itemStore.get(snd.id);
				ListBase item = (ListBase)this.itemStore.get(iitem.suffix);
				int index = item.items.indexOf(iitem.label);
				if (index < item.items.size() - 1)
				{
					String aid = (String)item.items.elementAt(index);
					String bid = (String)item.items.elementAt(index + 1);
					item.items.setElementAt(bid, index);
					item.items.setElementAt(aid, index + 1);

					node.removeAllChildren();
					Enumeration items = item.items.elements();
					while (items.hasMoreElements())
					{
						String id = (String)items.nextElement();
						this.addNodeTree(node, id);
					}

					this.treeModel.reload(node);
					this.itemStore.dirty = true;
				}
			}
		}
	}
}
