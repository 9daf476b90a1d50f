/*
 * Shows favourite food names in a list and keeps two structures in step. The favorites table maps
 * each name to its FoodEntry, and the items Vector holds the sorted names that FavoritesListModel
 * reads. Every change to items goes through refreshModel, which re-sorts them and installs a new
 * model. Drag and drop with MealTable uses plain strings tagged with a source marker. A drop is
 * acted on only when it carries ':src_mealtable', and a drag out sends each selected entry's XML
 * wrapped in <i> tags, followed by ':src_favorites'. Deletion, from the Delete key or the popup
 * menu, asks for confirmation first.
 */
package unnamed;

import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JList;

/**
 *  Favorites list panel
 */

public final class FavoritesList
    extends JList
    implements DragGestureListener, DragSourceListener, DropTargetListener {

    private DropTarget dropTarget = null;
    private DragSource dragSource = null;
    FavoritesTable favorites = null;
    /**
     * The names shown in the list. The model reads this Vector directly, so after any change
     * refreshModel must run for the list to show it.
     */
    Vector items = null;
    MainWindow2 mainWindow = null;

    public FavoritesList(MainWindow2 mainWindow, FavoritesTable favorites) {
        this.mainWindow = mainWindow;
        this.favorites = favorites;
        setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        items = this.favorites.keys();
        this.refreshModel();
        addKeyListener(new FavoritesKeyListener(this));
        addMouseListener(new FavoritesMouseListener(this));

        // The list is its own drop target and drag source; the recognizer calls
        // dragGestureRecognized when the user starts a drag.
        dropTarget = new DropTarget(this, this);
        this.dragSource = new DragSource();
        this.dragSource.
            createDefaultDragGestureRecognizer(this,
                                               DnDConstants.
                                               ACTION_COPY_OR_MOVE, this);
    }

    // ---------- Infrastructure ----------

    private void refreshModel() {
        // The model fires no change events, so a new model instance is installed to make the list
        // show the re-sorted items.
        MainWindow2.sortVector(items);
        setModel(new FavoritesListModel(this));
    }

    // ---------- Operations ----------

    public final void addFavorite(FoodEntry foodEntry) {
        if (foodEntry != null) {
            this.favorites.put(foodEntry.foodName, foodEntry);

            // Do test / table operation to prevent duplicates.
            if (!items.contains(foodEntry.foodName)) {
                items.addElement(foodEntry.foodName);
                refreshModel();
            }
        }
    }

    final void deleteSelected() {
        Object[] tuples = getSelectedValues();
        if (tuples.length > 0) {

            ConfirmDialog dlg = new ConfirmDialog(this.mainWindow, "Warning",
                "<html><b>"    +
                "Do you want to delete the selected items from your favorites list?</b></html>"
                    );
            dlg.setVisible(true);

            // The list changes only when the dialog result is 1; any other result leaves both the
            // table and items as they were.
            if (dlg.result == 1) {
                for (int i = 0; i < tuples.length; i++) {
                    // Each name is removed from both the table and items so the two stay in step.
                    this.favorites.remove(tuples[i].toString());
                    items.remove(tuples[i]);
                }
                refreshModel();
            }
        }
    }

    // ----- DropTargetListener -----
    public final void dragEnter(DropTargetDragEvent dtde) {
        // Make sure the user can move data.
        dtde.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
    }

    public final void dragExit(DropTargetEvent dte) {
    }

    public final void dragOver(DropTargetDragEvent dtde) {
    }

    public final void drop(DropTargetDropEvent dtde) {
        try {
            Transferable tr = dtde.getTransferable();
            if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                String gotString = (String) tr.getTransferData(DataFlavor.
                    stringFlavor);
                // The drop is reported complete before the payload is inspected, so a string
                // without the meal-table marker is accepted but ignored.
                dtde.getDropTargetContext().dropComplete(true);

                // ------- Handle Drag & Drop between Favorites and MealTable -------
                String source = gotString.toString();
                // The whole string, marker included, goes to the FoodEntry constructor.
                if (source.indexOf(":src_mealtable") >= 0) {
                    // we are from mealtable, append/insert...
                    this.addFavorite(new FoodEntry(source));
                }

            } else {
                dtde.rejectDrop();
                return;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            System.err.println("Exception" + ex.getMessage());
            dtde.rejectDrop();
            return;
        } catch (UnsupportedFlavorException ufe) {
            ufe.printStackTrace();
            System.err.println("Exception" + ufe.getMessage());
            dtde.rejectDrop();
            return;
        } catch (Exception e) {
            return;
        }
    }

    public final void dropActionChanged(DropTargetDragEvent dtde) {
    }

    // ----- DragGestureListener -----
    public final void dragGestureRecognized(DragGestureEvent event) {
        Object[] rows = getSelectedValues();
        if (rows.length > 0) {

            String d = "";

            for (int i = 0; i < rows.length; i++) {

                // Every selected name must have a table entry; a missing one gives null, and the
                // toXml call throws NullPointerException.
                FoodEntry entry = (FoodEntry) this.favorites.get(rows[i].
                    toString());
                // For two selected foods this builds '<i>xml1</i><i>xml2</i>', which MealTable
                // splits back into entries with TaggedText.extractAll.
                d += "<i>" + entry.toXml() + "</i>";

            }

            if (!d.equals("")) {
                // Drag & Drop between this and MealTable
                StringSelection text = new StringSelection(d + ":src_favorites");
                dragSource.startDrag(event, DragSource.DefaultMoveDrop, text,
                                     this);
            }
        }
    }

    // ----- DragSourceListener -----
    public final void dragDropEnd(DragSourceDropEvent dsde) {
        // The drop outcome is read but not acted on, so a move drag never removes favourites from
        // this list.
        dsde.getDropSuccess();
    }

    public final void dragEnter(DragSourceDragEvent dsde) {
    }

    public final void dragExit(DragSourceEvent dse) {
    }

    public final void dragOver(DragSourceDragEvent dsde) {
    }

    public final void dropActionChanged(DragSourceDragEvent dsde) {
    }

}
