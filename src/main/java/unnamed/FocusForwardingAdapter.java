/*
 * Focus listener that hands each focus gain to HeartRateDialog.selectAllText and each focus loss
 * to HeartRateDialog.clearSelection, passing the event itself rather than the stored owner.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusForwardingAdapter extends FocusAdapter {
    private HeartRateDialog owner;

    FocusForwardingAdapter(HeartRateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        HeartRateDialog.selectAllText(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        HeartRateDialog.clearSelection(event);
    }
}
