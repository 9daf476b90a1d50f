package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders alternate colors for stripes in table.
 */
public final class StripedCellRenderer extends DefaultTableCellRenderer {
	private Color stripeColor = null;
	private Color baseColor = null;

	/**
	 * Each renderer builds its own theme, so its colors are fixed when it is constructed.
	 */
	private ColorTheme theme = new ColorTheme();

	/*
	 * Default colors on startup.
	 */
	public StripedCellRenderer() {
		super();

		stripeColor = theme.stripeColor;
		baseColor = theme.baseColor;
	}

	/*
	 * Column background colors.
	 */
	public final Component getTableCellRendererComponent(
			JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// Blank-line marker is shown as empty text.
		//
		if (value != null && value instanceof String) {
			// This marker stands for a spacer row, which shows empty while still getting the
			// stripe color.
			if (((String) value).equals("<--BlankLine-->")) {
				this.setValue("");
			}
		}

		// Colors for non-selected rows.
		//
		if (!isSelected) {
			// Column 0 always takes the base color; only the other columns alternate.
			if (column == 0) {
				setBackground(baseColor);
			} else {
				// Odd rows take the stripe color. Selected rows keep the selection colors from the
				// parent renderer.
				if ((row & 1) == 1) {
					setBackground(stripeColor);
				} else {
					setBackground(baseColor);
				}
			}
		}

		return this;
	} // ---------------------------------------- end of getTableCellRendererComponent()
}
