/*
 * Table cell renderer that shades unselected rows in two alternating colours taken from a
 * ColorTheme, leaving selected rows with the colours the default renderer chose.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class AlternatingRowRenderer extends DefaultTableCellRenderer {
	private ColorTheme palette = new ColorTheme();
	private Color evenRowColor;
	private Color oddRowColor;

	public AlternatingRowRenderer() {
		this.evenRowColor = this.palette.tableRowColor;
		this.oddRowColor = this.palette.tableAltRowColor;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!isSelected) {
			// Odd row indices get the theme's tableRowColor (held in evenRowColor) and even
			// indices tableAltRowColor; row 3, for example, gives 3 & 1 == 1.
			this.setBackground((row & 1) == 1 ? this.evenRowColor : this.oddRowColor);
		}

		return this;
	}
}
