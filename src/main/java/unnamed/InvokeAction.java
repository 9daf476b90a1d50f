/*
 * Swing action that, when fired, queues one shared InvokeTask on the event dispatch thread to
 * refresh a StatsSummaryPanel's week and month figures.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

final class InvokeAction extends AbstractAction {

    StatsSummaryPanel target = null;
    private Runnable invoker = new InvokeTask(this);

    public InvokeAction(final StatsSummaryPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        try {
            // invokeLater returns at once; the refresh runs later on the event dispatch thread,
            // after events already queued.
            SwingUtilities.invokeLater(this.invoker);
        }
        catch (final Exception x) {
        }
    }
}
