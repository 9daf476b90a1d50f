/*
 * On a left mouse press over a hovered chart point, reads the date in that point's label and asks
 * whether to open it. If confirmed, it pastes the date into the journal and switches to the
 * journal workspace. It depends on HoverListener to set selectedIndex first.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickListener extends MouseAdapter
{
	private ChartScrollPanel owner;

	ClickListener(ChartScrollPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void mousePressed(MouseEvent e)
	{
		ChartPanel3 canvas;

		boolean leftClick = (e.getButton() == MouseEvent.BUTTON1);

		if (leftClick)
		{
			canvas = owner.canvas;
        	// selectedIndex is -1 when no hit area is under the pointer, and clicks are also
        	// ignored when the chart is off or groupSize is 2 or more.
        	if (!canvas.data.initialized || canvas.selectedIndex < 0
        		|| canvas.selectedIndex >= canvas.pointsCount
        		|| canvas.groupSize >= 2) return;

        	// Parsing happens before the dialog opens, so a non-numeric day or year silently ends
        	// the click without showing a dialog.
        	try
			{
        		// get the date information encoded in the key label
        		String dateRecord = (String) canvas.data.entries.get(canvas.selectedIndex);
        		// Fixed offsets expect a three-letter month name at positions 5 to 7, the day from
        		// position 9 up to the last comma, and the year after that comma and one space.
        		String monthName = dateRecord.substring(5, 8);
	        	int month = DateTimeUtil.monthFromName(monthName);
	        	int lastComma = dateRecord.lastIndexOf(",");
	        	String dayString = dateRecord.substring(9, lastComma);
	        	int day = Integer.parseInt(dayString);
	        	String yearString = dateRecord.substring(lastComma + 2);
	        	int year = Integer.parseInt(yearString);

	        	ConfirmDialog dialog = new ConfirmDialog(canvas.app, "Message", "<html><b>Do you want to view this day in the journal?</b></html>");
				dialog.setVisible(true);

	        	// A result of 1 counts as a yes; any other value leaves the journal untouched.
	        	if (dialog.result == 1)
	        	{
	        		// get the date
	        		CalendarDate d = DateTimeUtil.of(month, day, year);

	        		// display the item in the journal window
	        		canvas.app.pasteIntoJournal(d);
	        		canvas.app.showJournalWorkspace();
	        	}
        	}
        	catch (NumberFormatException nfe) { }
		}
	}
}
