/*
 * Focus listener that hands each focus-gained and focus-lost event to a static ExportDialog
 * method, passing only the event itself.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes to the ExportDialog's focus handlers.
 */
final class FocusHandler extends FocusAdapter {

    private ExportDialog dialog;

    FocusHandler(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        ExportDialog.selectFieldText(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        ExportDialog.clearFieldSelection(event);
    }

}
