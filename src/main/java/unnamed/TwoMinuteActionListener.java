package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for the Clear button: runs clearFields on its owner CalculatorDialog2.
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
        owner.clearFields();
    }
}
