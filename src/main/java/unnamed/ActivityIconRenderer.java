/*
 * Draws each list entry with one of five colored icons, picked from a count that is looked up for
 * that entry in a shared table. Icons are drawn only when the level passed in is above 1. The
 * chosen index and count are kept in fields that every rendered cell reuses.
 */
package unnamed;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

/** 
 * Cell renderer that selects a color icon based on the count of each entry
 */
public final class ActivityIconRenderer extends DefaultListCellRenderer {
	/**
	 * Maps list values to Integer counts. Every non-empty value that is rendered needs an entry
	 * here, or the intValue call fails.
	 */
	private Hashtable counts;
	private int enabledLevel;
	private ImageIcon[] icons = {new ImageIcon(this.getClass().getResource("/images/smallIcons/activityGreenIcon.png")), 
							new ImageIcon(this.getClass().getResource("/images/smallIcons/activityOrangeIcon.png")), 
							new ImageIcon(this.getClass().getResource("/images/smallIcons/activityYellowIcon.png")),
						    new ImageIcon(this.getClass().getResource("/images/smallIcons/activityBlueIcon.png")), 
							new ImageIcon(this.getClass().getResource("/images/smallIcons/activityGrayIcon.png"))};
	
	private int iconIndex;
	private Integer currentCount;

   /**
    * Constructor
    */
   public ActivityIconRenderer (Hashtable entries, int extentLevel) {
      counts = entries;
	  enabledLevel = extentLevel;
   }
	
	/**
	 * @return the rendered list cell with its activity icon
	 */
	public final Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus) {
	  JLabel label = (JLabel) super.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
      // At level 1 or below, the label keeps the default look with no activity icon.
      if (enabledLevel > 1) {
          if (!value.equals("")) {
			  currentCount = (Integer)counts.get(value);
			  // Icon thresholds are: 1 or less is index 0, 2–3 is 1, 4–8 is 2, 9–31 is 3, and
			  // anything above is 4. For example, a count of 5 fails the first two tests and
			  // passes 5 <= 8, giving index 2.
			  if (currentCount.intValue() <= 1.0) 
				  iconIndex = 0;
			  else if (currentCount.intValue() <= 3.0) 
				  iconIndex = 1;
			  else if (currentCount.intValue() <= 8.0) 
				  iconIndex = 2;
			  else if (currentCount.intValue() <= 31.0) 
				  iconIndex = 3;
			  else 
				  iconIndex = 4;
			  label.setIcon(icons[iconIndex]);
			}
	  }
	  return label;
	}
}
