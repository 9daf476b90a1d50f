package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the calendar year when the year selection changes.
 */
final class YearChangeListener implements ActionListener
{
   /** Parent UI component. */
   private CalendarPanel owner = null;
   
   /**
    * Constructor
    * @param parentComponent Parent UI component.
    */
   YearChangeListener(CalendarPanel parentComponent)
   {
      this.owner = parentComponent;
   }

   /* (non-Javadoc)
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public final void actionPerformed(ActionEvent event)
   {
      // The years are listed newest first, so index 0 is MAX_YEAR and each later index is one
      // year earlier.
      this.owner.currentDate.year = this.owner.dateHelper.MAX_YEAR - this.owner.yearBox.getSelectedIndex();
      this.owner.refresh();
   }
}
