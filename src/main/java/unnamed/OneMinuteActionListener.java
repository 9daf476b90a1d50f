package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that passes its owner dialog to the static one-minute handler on
 * CalculatorDialog2.
 */
final class OneMinuteActionListener implements ActionListener
{
    private CalculatorDialog2 owner;

    OneMinuteActionListener(CalculatorDialog2 owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        CalculatorDialog2.oneMinuteActionPerformed(owner);
    }
}
