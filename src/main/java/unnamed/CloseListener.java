package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the calendar tab when the close button is pressed.
 */
final class CloseListener implements ActionListener
{
   /** Parent UI component. */
   private CalendarPanel owner = null;
   
   /**
    * Constructor
    * @param parentComponent Parent UI component.
    */
   CloseListener(CalendarPanel parentComponent)
   {
      this.owner = parentComponent;
   }

   /* (non-Javadoc)
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public final void actionPerformed(ActionEvent event)
   {
      // The frame closes its current tab, which is expected to be the tab holding this panel.
      this.owner.frame.closeCurrentTab();
   }
}
