package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for the Calculate button: runs calculate on its owner CalculatorDialog2.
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
        owner.calculate();
    }
}
