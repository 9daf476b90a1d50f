/*
 * Displays meal rows in a JTable and moves foods in and out by drag and drop. getItemAt rebuilds a
 * FoodEntry from one row by reading model columns 3 to 17 through their view positions. A drag
 * sends that entry's XML followed by ':src_mealtable'. A drop is acted on only when it carries
 * ':src_favorites': the payload is split into <i>-tagged pieces, and each piece becomes a
 * FoodEntry inserted into the MealTab model at the row under the pointer. The table is its own
 * drag source and drop target.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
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

import javax.swing.JTable;

/**
 * Implements meal table
 */

public final class MealTable
    extends JTable
    implements DragGestureListener, DragSourceListener, DropTargetListener {

    private final int ROW_HEIGHT = 17;
    private DropTarget dropTarget = null;
    private DragSource dragSource = null;
    /**
     * The backing MealTab; dropped foods enter the table through its insertAt.
     */
    private MealTab model = null;
    private NumberUtil selection = null;
    /**
     * Holds the latest drop location in table coordinates; it is (0,0) until the first drop.
     */
    private Point dropPoint = null;
    private int pendingRow = 0;
    private int pendingColumn = 0;

    public MealTable(MealTab model) {
        this.model = model;
        this.selection = new NumberUtil();
        this.dropPoint = new Point(0, 0);
        setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        setGridColor(Color.LIGHT_GRAY);
        setRowHeight(ROW_HEIGHT);

        this.dropTarget = new DropTarget(this, this);
        this.dragSource = new DragSource();
        this.dragSource.
            createDefaultDragGestureRecognizer(this,
                                               DnDConstants.
                                               ACTION_COPY_OR_MOVE, this);
    }

    /**
     * Always returns a new entry. For a negative row, such as -1 from getSelectedRow with no
     * selection, none of the fields below are set.
     */
    public final FoodEntry getItemAt(int row) {
        FoodEntry food = new FoodEntry();
        // The numbers passed to convertColumnIndexToView are model column indices, so the right
        // data is read even after the user reorders columns. For example, if model column 3 has
        // been dragged to the first position, convertColumnIndexToView(3) returns 0 and getValueAt
        // reads view column 0.
        if (row >= 0) {

            // -- NAME -------------------
            food.foodName = (String) getValueAt(row, this.convertColumnIndexToView(3));
            // -- SERV_SIZE --------------
            Double value  = (Double) (getValueAt(row,
                this.convertColumnIndexToView(4)));
            // The numeric columns must hold Double or null, or the cast throws ClassCastException.
            // A null leaves the field as the FoodEntry constructor set it, and a value of 2.5 is
            // stored as the string "2.5".
            if (value != null) {
                food.servingSize = value.toString();
            }
            // -- SERV_NAME -------------------
            food.servingDescription = (String) (getValueAt(row,
                this.convertColumnIndexToView(5)));
            // -- PORTION_TYPE -----------
            value = (Double) (getValueAt(row, this.convertColumnIndexToView(6)));
            if (value != null) {
                food.portionType = value.toString();
            }
            // -- FOOD_CATEGORY -------------------
            food.foodCategory = (String) (getValueAt(row,
                this.convertColumnIndexToView(7)));
            // -- CALORIES ---------------
            value = (Double) (getValueAt(row, this.convertColumnIndexToView(8)));
            if (value != null) {
                food.calories = value.toString();
            }
            // -- FAT --------------------
            value = (Double) (getValueAt(row, this.convertColumnIndexToView(9)));
            if (value != null) {
                food.fat      = value.toString();
            }
            // -- CHOLESTEROL ------------
            value = (Double) (getValueAt(row, this.convertColumnIndexToView(10)));
            if (value != null) {
                food.cholesterol = value.toString();
            }
            // -- SODIUM -----------------
            value = (Double) (getValueAt(row, this.convertColumnIndexToView(11)));
            if (value != null) {
                food.sodium   = value.toString();
            }
            // -- CARBOHYDRATE -----------
            value = (Double) (getValueAt(row, this.convertColumnIndexToView(12)));
            if (value != null) {
                food.carbohydrates = value.toString();
            }
            // -- FIBER ------------------
            value = (Double) (getValueAt(row, this.convertColumnIndexToView(13)));
            if (value != null) {
                food.fiber    = value.toString();
            }
            // -- SUGAR ------------------
            value         = (Double) (getValueAt(row,
                this.convertColumnIndexToView(14)));
            if (value != null) {
                food.sugar    = value.toString();
            }
            // -- PROTEIN ----------------
            value         = (Double) (getValueAt(row,
                this.convertColumnIndexToView(15)));
            if (value != null) {
                food.protein  = value.toString();
            }
            // -- WATER ------------------
            value         = (Double) (getValueAt(row,
                this.convertColumnIndexToView(16)));
            if (value != null) {
                food.waterAmount = value.toString();
            }
            // -- WEIGHT ----------------
            value         = (Double) (getValueAt(row,
                this.convertColumnIndexToView(17)));
            if (value != null) {
                food.weight   = value.toString();
            }

        }
        return food;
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

                // The location is in the table's own coordinates, which is what rowAtPoint
                // expects.
                this.dropPoint = dtde.getLocation();

                dtde.getDropTargetContext().dropComplete(true);

                // ------- Handle Drag & Drop between Favorites and MealTable -------
                String source = gotString.toString();
                // Rows dragged from this table carry ':src_mealtable' instead, so dropping a row
                // back onto the table changes nothing.
                if (source.indexOf(":src_favorites") >= 0) {
                    // we are from favorites list, overwrite or insert...
                    Vector foods = TaggedText.extractAll(source, "<i>", "</i>");
                    // rowAtPoint returns -1 when the point lies outside the rows, for example
                    // below the last one.
                    int row = this.rowAtPoint(this.dropPoint);
                    // Going from first to last puts each entry at row + i, so they keep their order.
                    // For example, with row 5 and three foods, they go to rows 5, 6 and 7.
                    for (int i = 0; i < foods.size(); i++) {
                        FoodEntry extracted = new FoodEntry((String) foods.elementAt(i));
                        // When the row is -1, every entry is passed -1 rather than an offset, so
                        // MealTab.insertAt decides where they go.
                        this.model.insertAt(extracted, row < 0 ? row : row + i);
                    }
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
        // getSelectedColumn is -1 with no selection and 0 for the first column, so a drag starts
        // only when the selected column is the second or later.
        if (this.getSelectedColumn() > 0) {
            // getSelectedRow gives the first selected row, so only one food is dragged even when
            // several rows are selected.
            FoodEntry entry = this.getItemAt(this.getSelectedRow());
            StringSelection text = new StringSelection(entry.toXml() +
                ":src_mealtable");
            dragSource.startDrag(event, DragSource.DefaultMoveDrop, text, this);
        }
    }

    // ----- DragSourceListener -----
    public final void dragDropEnd(DragSourceDropEvent dsde) {
        // The outcome is read but unused, so a move drag never deletes the row from this table.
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
