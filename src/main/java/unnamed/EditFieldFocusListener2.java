package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects all text when the field gains focus and clears the selection when focus leaves.
 */
final class EditFieldFocusListener2 extends FocusAdapter
{
   // Private data field
   private CaliperDialog owner = null;

   // Constructor
   EditFieldFocusListener2(CaliperDialog owner)
   {
      super();
      this.owner = owner;
   }

   /** Invoked when a component gains the keyboard focus.
    */
   @Override
   public final void focusGained(FocusEvent e)
   {
      CaliperDialog.selectAllText(e);
   }

   /** Invoked when a component loses the keyboard focus.
    */
   @Override
   public final void focusLost(FocusEvent e)
   {
      CaliperDialog.clearSelection(e);
   }
}
