/*
 * Renders person records in a list. Each unselected entry whose role is not "Y" is drawn in bold
 * on a light gray background. The entries vector must match the list row for row, because the row
 * index is used to fetch the record.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** 
 * Cell renderer that highlights unselected entries whose role is not "Y".
 */
public final class MessageCellRenderer extends DefaultListCellRenderer {
   private Vector entries;

   /**
    * Constructor
    */
   public MessageCellRenderer (Vector allEntries) {
      entries = allEntries;
   }
	
	/**
	 * @return the rendered list cell
	 */
	public final Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus) {
		super.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
	  // Selected rows keep the default selection look, and an empty vector skips the lookup
	  // entirely.
	  if ((!isSelected) && (!entries.isEmpty())) {
         PersonRecord p = (PersonRecord)entries.get(index);
			if (!p.role.equals("Y")) {
	   		Font boldFont = new Font("Lucida Grande", Font.BOLD, 12);
				this.setFont(boldFont);
            Color c = new Color(224,224,224);
            this.setBackground(c);
			}
      }
	  return this;
	}
}
