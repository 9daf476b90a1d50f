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
   * Each time this component becomes visible, the owner is moved back to the current date.
   */
  public final void componentShown( ComponentEvent e )
  {
    owner.setCurrentDate();
  }
}
