/*
 * Forwards mouse events from a month cell's header panel to the owning MonthCalendarPanel, so that
 * hovering highlights the whole cell and a press counts as a click on that day.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

final class CellHeaderMouseListener extends MouseAdapter
{
  private MonthCalendarPanel owner = null;

  CellHeaderMouseListener( MonthCalendarPanel owner )
  {
    this.owner = owner;
  }

  public final void mousePressed( MouseEvent me )
  {
    // The header's first child is the day-number label added in buildCells, so this cast depends
    // on that nesting.
    this.owner.onDayClicked( (JLabel)
        ((JPanel)me.getSource()).getComponent( 0 ) );
  }

  public final void mouseEntered( MouseEvent me )
  {
    ((JPanel)((JPanel)me.getSource()).getParent()).setBorder(
        new LineBorder( this.owner.borderColor, 1 ) );
  }

  public final void mouseExited( MouseEvent me )
  {
    ((JPanel)((JPanel)me.getSource()).getParent()).setBorder(
        new LineBorder( Color.white, 1 ) );
  }
}
