package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * A list cell renderer that highlights separator entries (those starting
 * with "--") in the theme's separator color.
 */
public final class SeparatorHighlightRenderer extends DefaultListCellRenderer {

    /**
     * The color comes from a freshly built ColorTheme, not from the frame's current theme, so it
     * reflects only the defaults.
     */
    private Color highlightColor = (new ColorTheme()).separatorColor;

    @Override
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

        // The superclass call sets text and the selection colors first; the separator background
        // below overrides them, even on selected rows.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

        // Null values and entries not starting with "--" keep the normal colors.
        if (value != null && value.toString().startsWith("--")) {
            this.setBackground(this.highlightColor);
        }

        return this;
    }
}
