/*
 * Runnable that opens a new ConfirmationDialog over the dialog's mainWindow each time it runs. The
 * dialog is titled "Message" and says that no more than 25 result tabs can be shown, so one must
 * be closed.
 */
package unnamed;

//******************************************************************************
final class ResultMessageRunnable implements Runnable {
   private FoodInputDialog owner;

   //----------------------------------------------------------------------------
   ResultMessageRunnable(FoodInputDialog dialog) {
      this.owner = dialog;
   }

   //----------------------------------------------------------------------------
   @Override
   public final void run() {
      ConfirmationDialog confirmation = new ConfirmationDialog(owner.mainWindow, "Message", false, "<html><b>Cannot display more than 25 tabs at the same time.&nbsp; Close one result tab.</b></html>");
      confirmation.setVisible(true);
   }

}
