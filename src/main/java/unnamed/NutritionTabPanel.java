/*
 * Builds a tabbed side panel with Search, Favorites and Chart tabs. initializeComponents lays out
 * the panel, the tab pane and two inner panels that each carry a note label, and the constructor
 * then applies theme colours and inserts the FoodSearchPanel, ComparisonPanel and
 * NutritionSummaryPanel. addFavorite forwards a food to the ComparisonPanel shown on the Favorites
 * tab. A TabVisibilityListener flips a host view menu item as the panel is shown or hidden.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public final class NutritionTabPanel extends JPanel {
	/**
	 * This field has package visibility so that TabVisibilityListener can reach the host's menu
	 * state through it.
	 */
	MainWindow2            host                                       = null;
	private FoodSearchPanel           searchTab                       = null;
	/**
	 * This ComparisonPanel is added to favoritesPanel, so it appears on the Favorites tab. The
	 * Chart tab holds summaryTab.
	 */
	private ComparisonPanel chartTab                                  = null;  // favorites
	private JLabel         noteLabel                                  = new JLabel();
	public NutritionSummaryPanel      summaryTab                      = null;
		
	public NutritionTabPanel(MainWindow2 host, MealTab main, Database foods, PersonRecord2 person) {
		// host must be set before initializeComponents, because that method registers the
		// TabVisibilityListener that reads it.
		this.host = host;
		initializeComponents();
		// initializeComponents sets a fixed background colour first. These theme calls must come
		// after it so they override that colour.
		this.setBackground(host.colorTheme.backgroundColor);
		tabbedPane.setBackground(host.colorTheme.backgroundColor);
		noteLabel.setBackground(host.colorTheme.backgroundColor);
		searchNoteLabel.setBackground(host.colorTheme.backgroundColor);
		
		searchTab = new FoodSearchPanel(host, main, foods);
		chartTab = new ComparisonPanel(host, foods.favorites);
		summaryTab = new NutritionSummaryPanel(host, foods, person);      
		searchPanel.add(searchTab);
		favoritesPanel.add(chartTab);
		// Tab order is Search (index 0), Favorites (1) and Chart (2), so selecting index 0 opens
		// on Search.
		tabbedPane.addTab("Chart", summaryTab);
		tabbedPane.setSelectedIndex(0);	
	}
	
	public final void addFavorite(FoodEntry food) {
		chartTab.showResults(food);
	}
	
	/**
	 * These fields are declared after the constructor but are still created before it runs,
	 * because all field initializers run ahead of the constructor body.
	 */
	private JTabbedPane tabbedPane              = new JTabbedPane();  
	private JPanel      searchPanel             = new JPanel();
	private JLabel 		searchNoteLabel  	    = new JLabel();
	private JPanel      favoritesPanel          = new JPanel();

	private void initializeComponents() {
		this.setBackground(new Color(143, 186, 228));
		this.setToolTipText("Compares total carbs., protein, fat and sugar.");
		// Style 0 is Font.PLAIN.
		this.setFont(new Font("Dialog", 0, 11));
		this.setMinimumSize(new Dimension(0, 0));
		this.setPreferredSize(new Dimension(355, 265));
		this.addComponentListener(new TabVisibilityListener(this));
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		
		tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		tabbedPane.setFont(new Font("Dialog", 0, 11));
		tabbedPane.setMinimumSize(new Dimension(130, 150));
		tabbedPane.setPreferredSize(new Dimension(130, 150));
		
		searchPanel.setFont(new Font("Dialog", 0, 11));
		searchPanel.setLayout(new BorderLayout());
		searchNoteLabel.setFont(new Font("Lucida Grande", 0, 11));
		searchNoteLabel.setText("<html><body>&nbsp;<u>Note</u>: Use Input Wizard to sum ingredients & edit rows.</body></html>");
		searchNoteLabel.setMaximumSize(new Dimension(300, 40));
		searchNoteLabel.setMinimumSize(new Dimension(300, 40));
		searchNoteLabel.setOpaque(true);
		searchNoteLabel.setPreferredSize(new Dimension(300, 40));
		// Placing the 300 by 40 note at SOUTH keeps it along the bottom. The panel the constructor
		// adds later without a constraint takes the CENTER.
		searchPanel.add(searchNoteLabel, BorderLayout.SOUTH);
		tabbedPane.addTab("Search", searchPanel);
		
		favoritesPanel.setFont(new Font("Dialog", 0, 11));
		favoritesPanel.setLayout(new BorderLayout());
		noteLabel.setFont(new Font("Lucida Grande", 0, 11));
		noteLabel.setText("<html><body>&nbsp;<u>Note</u>: Use drag & drop to add foods to table.</body></html>");
		noteLabel.setMaximumSize(new Dimension(300, 40));
		noteLabel.setMinimumSize(new Dimension(300, 40));
		noteLabel.setOpaque(true);
		noteLabel.setPreferredSize(new Dimension(300, 40));
		// This mirrors the search tab: the note sits at SOUTH and the ComparisonPanel added by the
		// constructor fills the CENTER.
		favoritesPanel.add(noteLabel, BorderLayout.SOUTH);
		tabbedPane.addTab("Favorites", favoritesPanel);
		
		this.add(tabbedPane);
	}

}
