/*
 * Hands every property change event it receives to MainWindow.mainWindow_propertyChange unchanged.
 * No property name is filtered here.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class MainPropertyListener implements PropertyChangeListener {

	private MainWindow owner;

	MainPropertyListener(MainWindow owner) {
		this.owner = owner;
	}

	//----------------------------------------------------------------------------
	public final void propertyChange(PropertyChangeEvent e) {
			owner.mainWindow_propertyChange(e);
	}

}
