/*
 * Sidebar panel that shows a FavoritesList inside a borderless scroll pane; showResults hands each
 * entry straight to that list's addFavorite.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel that compares total carbs, protein, fat and sugar.
 */
public final class ComparisonPanel extends JPanel {
	/**
	 * Scroller parent of center panel.
	 */
	private JScrollPane scrollPane = null;
	private JPanel contentPanel = null;
	private FavoritesList resultsPanel = null;
	/**
	 * Passed on to the FavoritesList together with the table argument, and read for its colour
	 * theme.
	 */
	private MainWindow2 owner = null;

	/**
	 * Constructor.
	 */
	public ComparisonPanel(MainWindow2 o, FavoritesTable tab) {
		super();

		// Assigned first because refreshColors reads owner's colour theme.
		owner = o;
		scrollPane = new JScrollPane();
		contentPanel = new JPanel();

		this.setLayout(new BorderLayout());
		this.setBackground(new Color(143, 186, 228));
		this.setToolTipText("Compares total carbs., protein, fat and sugar.");
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		// Width is pinned at 105, while height may grow up to 32767.
		this.setMaximumSize(new Dimension(105, 32767));
		this.setMinimumSize(new Dimension(105, 100));
		this.setPreferredSize(new Dimension(105, 100));
		scrollPane.setBorder(null);
		contentPanel.setLayout(new BorderLayout());
		scrollPane.setViewportView(contentPanel);
		this.add(scrollPane, BorderLayout.CENTER);

		this.setFont(new Font("Dialog", Font.PLAIN, 11));

		// Runs before resultsPanel exists, so only this panel and contentPanel take the sidebar
		// background, and the list keeps its own.
		refreshColors();

		resultsPanel = new FavoritesList(owner, tab);
		contentPanel.add(resultsPanel);
	} // ---------------------------------------------------- end of constructor


	/*
	 * Display results in table.
	 */
	public void showResults(FoodEntry comparison) {
		resultsPanel.addFavorite(comparison);
	}


	/*
	 * Refreshes colors on components from global color theme.
	 */
	private void refreshColors() {
		ColorTheme color = owner.colorTheme;
		Color bg = color.sidebarBackground;

		this.setBackground(bg);
		contentPanel.setBackground(bg);
	}
}
