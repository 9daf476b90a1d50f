package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class provides a odd rows highlighted cell renderer
 * for the table
 */
public final class StripedCellRenderer2 extends DefaultTableCellRenderer {

    /**
     * Color objects used for changing odd/even rows background colors
     */
    private Color oddRowColor, evenRowColor;

    private ColorTheme colors = new ColorTheme();
	    

    public StripedCellRenderer2() {
        super();
        // The colors are copied once here, so later changes to the theme do not reach this
        // renderer.
        this.oddRowColor  = colors.oddRowColor;
        this.evenRowColor = colors.evenRowColor;
    }

		
    /**
     * Sets the background colors of the odd and even row cells
     */
    public final Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        // The superclass sets text and the selection colors first; the stripes below only override
        // the background of unselected cells.
        super.getTableCellRendererComponent(table,
                value,
                isSelected,
                hasFocus,
                row, column);

        // highlight the odd rows if the row is not selected
        if (!isSelected) {
            // Rows 1, 3 and 5 get the odd color and row 0 the even color, counted by view row
            // index.
            if ((row & 1) == 1) {
                this.setBackground(this.oddRowColor);
            } else {
                this.setBackground(this.evenRowColor);
            }
        }
        // The same label instance is returned for every cell, which is why the background must be
        // set on each call.
        return this;
    }
	    
}
