package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DbShownRefreshListener extends ComponentAdapter
{
  private CalendarPanel owner = null;

  DbShownRefreshListener( CalendarPanel owner )
  {
    this.owner = owner;
  }

  /**
   * Each time the year view becomes visible, the owner disables its month, category and field
   * boxes and records that the year view is selected.
   */
  public final void componentShown( ComponentEvent e )
  {
    owner.disableControls();
  }
}
