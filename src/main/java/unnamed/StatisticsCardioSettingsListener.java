package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**ActionListener for statistics panel*/
final class StatisticsCardioSettingsListener implements ActionListener{
    private StatisticsPanel owner;
    StatisticsCardioSettingsListener(StatisticsPanel owner){
        this.owner = owner;
    }
    /**
     * The Settings button edits the cardio filter and redraws the statistics; the event is ignored.
     */
    public final void actionPerformed(ActionEvent e){
        // The static helper gets the panel explicitly; editing and redrawing both happen inside
        // it.
        StatisticsPanel.editCardioFilter(owner);
    }
}
