package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the list of fields when the category selection changes.
 */
final class CategoryChangeListener implements ActionListener
{
   /** Parent UI component. */
   private CalendarPanel owner = null;
   
   /**
    * Constructor
    * @param parentComponent Parent UI component.
    */
   CategoryChangeListener(CalendarPanel parentComponent)
   {
      this.owner = parentComponent;
   }

   /* (non-Javadoc)
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public final void actionPerformed(ActionEvent event)
   {
      // Rebuilding the field list also resets the field to the first entry and refreshes the
      // calendar.
      this.owner.updateFieldItems();
   }
}
