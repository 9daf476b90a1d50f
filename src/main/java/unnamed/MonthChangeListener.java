package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the calendar month when the month selection changes.
 */
final class MonthChangeListener implements ActionListener
{
   /** Parent UI component. */
   private CalendarPanel owner = null;
   
   /**
    * Constructor
    * @param parentComponent Parent UI component.
    */
   MonthChangeListener(CalendarPanel parentComponent)
   {
      this.owner = parentComponent;
   }

   /* (non-Javadoc)
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public final void actionPerformed(ActionEvent event)
   {
      // The combo index is zero-based and months are 1 to 12, so JAN at index 0 becomes month 1.
      this.owner.currentDate.month = this.owner.monthBox.getSelectedIndex() + 1;
      // refresh() ignores the change until the owner has finished initializing.
      this.owner.refresh();
   }
}
