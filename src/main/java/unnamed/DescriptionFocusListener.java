package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Focus listener for the description field; focus changes leave the
// field's selection untouched.

final class DescriptionFocusListener extends FocusAdapter
{
	
	private RouteInsertDialog dialog;
	
	DescriptionFocusListener(RouteInsertDialog dialog) {
		
		this.dialog = dialog;
		
	}
	
	public final void focusGained(FocusEvent event) {
		
	}
	
	public final void focusLost(FocusEvent event) {
		
	}
}
