package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DbShownListener extends ComponentAdapter
{
  private CalendarPanel owner = null;

  DbShownListener( CalendarPanel owner )
  {
    this.owner = owner;
  }

  /**
   * Each time the month view becomes visible, the owner enables its month, category and field
   * boxes and records that the month view is selected.
   */
  public final void componentShown( ComponentEvent e )
  {
    owner.enableControls();
  }
}
