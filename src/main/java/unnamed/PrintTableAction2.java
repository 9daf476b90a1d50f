/*
 * Menu action behind Print Table...: hands the owning summary panel's JTable to
 * PrintJobRunner.printComponent with the flags true and false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintTableAction2 implements ActionListener {
	private NutritionSummaryPanel2 owner;
	
	PrintTableAction2(NutritionSummaryPanel2 gOwner)
	{
		owner=gOwner;
	}
	
	public final void actionPerformed(ActionEvent gE)
	{
		NutritionSummaryPanel2 p=owner;
		PrintJobRunner pjr=new PrintJobRunner();
		PrintJobRunner.printComponent(p.table,true,false);
	}

}
