/*
 * Runnable queued by InvokeAction that refreshes the action's current StatsSummaryPanel, week
 * figures first and then month figures.
 */
package unnamed;

final class InvokeTask implements Runnable {

    private InvokeAction action;

    InvokeTask(final InvokeAction action) {
        super();
        this.action = action;
    }

    @Override
    public final void run() {
        // The target is read when the task runs, so it reflects any change made to the action's
        // field after queuing.
        final StatsSummaryPanel target = this.action.target;
        target.refreshWeek();
        target.refreshMonth();
    }
}
