/*
 * Opens the course route manager on the owning MainWindow2 whenever an action event reaches this
 * listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CourseRouteActionRelay implements ActionListener {
	private MainWindow2 owner;


	CourseRouteActionRelay(MainWindow2 f) {
		this.owner = f;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.owner.openCourseRouteManager();
	}
}
