/*
 * Routes a button click to the dialog's selectTime with a value of 15, changing the countdown
 * length.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FifteenSecondActionListener implements ActionListener
{
    private HeartRateDialog owner;

    FifteenSecondActionListener(HeartRateDialog owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        owner.selectTime(15);
    }
}
