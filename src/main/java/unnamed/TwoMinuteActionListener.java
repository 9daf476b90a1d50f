package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that passes its owner dialog to the static two-minute handler on
 * CalculatorDialog2.
 */
final class TwoMinuteActionListener implements ActionListener
{
    private CalculatorDialog2 owner;

    TwoMinuteActionListener(CalculatorDialog2 owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        CalculatorDialog2.twoMinuteActionPerformed(owner);
    }
}
