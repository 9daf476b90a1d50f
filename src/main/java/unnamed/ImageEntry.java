/*
 * Holds an image's file name, description and a value out of maxValue, which defaults to 100,
 * along with loaded images and a display label.
 */
package unnamed;

import java.awt.Image;

import javax.swing.JLabel;

public final class ImageEntry
{
	public String fileName = null;
	public String description = null;

	public int value = 0;
	public int maxValue = 100;

	public Image image = null;
	public Image thumbnail = null;

	public JLabel label = null;

	/**
	 * Only the four text and number fields are written; the images and the label are not saved.
	 */
	public final String toMarkup()
	{
		return "<f>" + this.fileName + "</>"
			+ "<d>" + this.description + "</>"
			+ "<r>" + this.value + "</>"
			+ "<s>" + this.maxValue + "</>";
	}
}
