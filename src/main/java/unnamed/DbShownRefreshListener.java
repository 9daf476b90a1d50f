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
   * Each time this component becomes visible, the owner redraws its display from current data.
   */
  public final void componentShown( ComponentEvent e )
  {
    owner.refreshDisplay();
  }
}
