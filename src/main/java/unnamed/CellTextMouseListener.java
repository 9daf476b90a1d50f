/*
 * Does the same job as the header listener, but for a cell's text area. It walks up from the text
 * area to the cell panel, whose border it toggles on hover and whose day label it reports on a
 * press.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

final class CellTextMouseListener extends MouseAdapter
{
  private MonthCalendarPanel owner = null;

  CellTextMouseListener( MonthCalendarPanel owner )
  {
    this.owner = owner;
  }

  public final void mousePressed( MouseEvent me )
  {
    // The text area's parent is the scroll pane's viewport, then the scroll pane, then the cell
    // panel. The cell panel's component 0 is the header panel, added first in buildCells, and the
    // header's component 0 is the day label.
    this.owner.onDayClicked( (JLabel)
        ((JPanel)((JPanel)((JScrollPane)((JTextArea)me.getSource()).
        getParent().getParent()).getParent()).getComponent( 0 ) ).getComponent( 0 ) );
  }

  public final void mouseEntered( MouseEvent me )
  {
    ((JPanel)((JScrollPane)((JTextArea)me.getSource()).
        getParent().getParent()).getParent()).
        setBorder( new LineBorder( this.owner.borderColor, 1 ) );
  }

  public final void mouseExited( MouseEvent me )
  {
    ((JPanel)((JScrollPane)((JTextArea)me.getSource()).
        getParent().getParent()).getParent()).
        setBorder( new LineBorder( Color.white, 1 ) );
  }
}
