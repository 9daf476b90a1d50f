package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the calendar when the field selection changes.
 */
final class FieldChangeListener implements ActionListener
{
   /** Parent UI component. */
   private CalendarPanel owner = null;
   
   /**
    * Constructor
    * @param parentComponent Parent UI component.
    */
   FieldChangeListener(CalendarPanel parentComponent)
   {
      this.owner = parentComponent;
   }

   /* (non-Javadoc)
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public final void actionPerformed(ActionEvent event)
   {
      // refresh() also saves the selected field to the settings once the owner has finished
      // initializing.
      this.owner.refresh();
   }
}
