package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Records the selected item and closes the dialog on a double click
 */
final class ItemListMouseAdapter extends MouseAdapter {
	private InsertWorkoutDialog dialog;
	
	ItemListMouseAdapter(InsertWorkoutDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	public final void mousePressed(MouseEvent e) {
		// A press records the selection at once; a null or empty value leaves OK as it was.
		dialog.selectedItem = (String)dialog.itemList.getSelectedValue();
		if ((dialog.selectedItem != null) && (!dialog.selectedItem.equals("")))
			dialog.okButton.setEnabled(true);
	    // A double click accepts the item by hiding the dialog, as OK does.
	    if (e.getClickCount() > 1)
	    	dialog.setVisible(false);
	}
}
