/*
 * Builds a food search form: a text field with an omit-user-foods check box above a
 * single-selection match list. Each key release in the field, and each toggle of the check box,
 * calls runSearch, which merges custom food, recipe and main-list results behind a count line and
 * installs them as the list's model. A mouse press on the list queues searchTask on the event
 * thread, and that task reads matchList, logPanel and owner from this panel to open an edit dialog
 * for the chosen match.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Allows user to search foods by simple text match.  Generates a
 * matchlist for the user.
 */
public final class FoodSearchPanel extends JPanel {
	/**
	 * Main window.
	 */
	MainWindow2 owner = null;
	/**
	 * Meal tab the chosen match is entered into; the search task reads it to close and reopen that
	 * tab's edit dialog.
	 */
	MealTab logPanel = null;

	/**
	 * Database object used for searching.
	 */
	private Database foodDatabase = null;

	/**
	 * Task that opens the selected match.
	 */
	Runnable searchTask = null;

	/**
	 * Whether to not display user-added food entries.
	 */
	boolean omitUserFoods = false;

	/**
	 * Package-private so the check box listener can copy its selected state into omitUserFoods.
	 */
	JCheckBox omitUserFoodsBox = null;
	private JPanel formPanel = null;
	private JPanel searchPanel = null;
	private JTextField searchField = null;
	/**
	 * Package-private because the search task reads its model and selected value; it starts with
	 * an empty model until the first search.
	 */
	JList matchList = null;
	private JScrollPane matchListScroll = null;
	private JPanel matchesPanel = null;

	/**
	 * Constructor.
	 */
	public FoodSearchPanel(MainWindow2 o, MealTab w, Database db) {
		super();


		owner = o;
		logPanel = w;
		foodDatabase = db;

		formPanel = new JPanel();
		searchPanel = new JPanel();
		searchField = new JTextField();
		omitUserFoodsBox = new JCheckBox();
		matchesPanel = new JPanel();
		matchListScroll = new JScrollPane();
		matchList = new JList();

		// These literal backgrounds are replaced by the theme colour when refreshColors runs near
		// the end of construction.
		this.setBackground(new Color(143, 186, 228));
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.setLayout(new BorderLayout());
		formPanel.setBackground(new Color(143, 186, 228));
		formPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		formPanel.setMaximumSize(new Dimension(350, 125));
		formPanel.setMinimumSize(new Dimension(350, 125));
		formPanel.setPreferredSize(new Dimension(350, 125));
		formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));
		searchPanel.setBackground(new Color(143, 186, 228));
		searchPanel.setBorder(BorderFactory.createTitledBorder(null, "Enter Food: ", 0, 0,
				new Font("Dialog", Font.BOLD, 11)));
		searchPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		searchPanel.setMaximumSize(new Dimension(530, 50));
		searchPanel.setMinimumSize(new Dimension(530, 50));
		searchPanel.setPreferredSize(new Dimension(530, 50));
		searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.X_AXIS));
		searchField.setDocument(new NumericInputDocument("TEXT", true, false, 80));
		searchField.setFont(new Font("Dialog", Font.PLAIN, 11));
		searchField.setDoubleBuffered(true);
		searchField.setMaximumSize(new Dimension(32767, 32767));
		searchField.setMinimumSize(new Dimension(100, 21));
		searchField.setPreferredSize(new Dimension(240, 21));
		// Focus selects the whole query so typing replaces it, and the key listener searches on
		// every key release, so results follow each edit.
		searchField.addFocusListener(new SearchFieldFocusListener(this));
		searchField.addKeyListener(new SearchFieldKeyListener(this));
		searchPanel.add(searchField);
		omitUserFoodsBox.setBackground(new Color(143, 186, 228));
		omitUserFoodsBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		omitUserFoodsBox.setText("Omit contributed foods");
		omitUserFoodsBox.setToolTipText("Removes user-added foods from search results.");
		omitUserFoodsBox.setActionCommand("Ignore user-added foods");
		omitUserFoodsBox.setMargin(new Insets(0, 0, 0, 0));
		omitUserFoodsBox.setMaximumSize(new Dimension(160, 16));
		omitUserFoodsBox.setMinimumSize(new Dimension(160, 16));
		omitUserFoodsBox.setPreferredSize(new Dimension(160, 16));
		omitUserFoodsBox.addActionListener(new OmitUserFoodsListener(this));
		searchPanel.add(omitUserFoodsBox);
		formPanel.add(searchPanel);
		matchesPanel.setBackground(new Color(143, 186, 228));
		matchesPanel.setBorder(BorderFactory.createTitledBorder(null, "Select Match:", 0, 0,
				new Font("Dialog", Font.BOLD, 11)));
		matchesPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		matchesPanel.setMaximumSize(new Dimension(530, 32767));
		matchesPanel.setMinimumSize(new Dimension(530, 115));
		matchesPanel.setPreferredSize(new Dimension(530, 115));
		matchesPanel.setLayout(new BoxLayout(matchesPanel, BoxLayout.LINE_AXIS));
		// Mode 0 is single selection, so the search task sees at most one selected value.
		matchList.setSelectionMode(0);
		// The press only queues searchTask, so the task runs after the press event has been fully
		// handled, including the list's own selection update.
		matchList.addMouseListener(new MatchListMouseListener(this));
		matchListScroll.setViewportView(matchList);
		matchesPanel.add(matchListScroll);
		formPanel.add(matchesPanel);
		this.add(formPanel, BorderLayout.CENTER);

		// Must follow creation of every sub-panel and the check box, since it sets each one's
		// background and reads owner, which is assigned above.
		refreshColors();

		// Created last; the mouse listener reads this field only when pressed, so it is set before
		// any click can use it.
		searchTask = new SearchTask(this);
	}


	/**
	 * Runs a search with the text in the search box
	 * and displays results.  Invoked when a key is released in order
	 * to allow incremental search as text is entered.
	 */
	final void runSearch() {
		// Stays empty when the query is too short, so the list then shows nothing.
		Vector combined = new Vector();
		String query = searchField.getText();
		// Disabled by default and re-enabled only once the query is long enough to search.
		matchList.setEnabled(false);

		// At least 3 characters before searching.
		//
		if (!query.equals("") && query.length() > 2) {

			matchList.setEnabled(true);
			Vector matches = null;

			// Search for user-added custom foods.
			//
			if ((matches = foodDatabase.customFoods.searchCustomFoodRecords(query)) != null) {
				for (Enumeration listEnum = matches.elements(); listEnum.hasMoreElements(); ) {
					// Elements are cast as they are added, so an element of another type would
					// throw ClassCastException here.
					combined.addElement((FontSpec) listEnum.nextElement());
				}
				matches = null;
			}

			// Search recipes.
			//
			if ((matches = foodDatabase.recipes.parseVersion(query)) != null) {
				for (Enumeration listEnum = matches.elements(); listEnum.hasMoreElements(); ) {
					combined.addElement((RecipeItem) listEnum.nextElement());
				}
				matches = null;
			}

			// Search the main food list.
			//
			if ((matches = MainWindow2.searchFoodsLive(
					query, omitUserFoods)) != null) {
				for (Enumeration listEnum = matches.elements(); listEnum.hasMoreElements(); ) {
					combined.addElement((LabeledValue) listEnum.nextElement());
				}
				matches = null;
			}

			// Indicate number of matches.
			//
			int numMatched = combined.size();

			// The search task ignores selections containing "Select from list" or "0 matches
			// found", so these texts must keep those phrases or picking the status line would try
			// to open a dialog.
			if (numMatched == 0) {
				combined.insertElementAt("0 matches found.", 0);
			} else if (numMatched == 1) {
				combined.insertElementAt("1 match found.  Select from list.", 0);
			} else {
				combined.insertElementAt((numMatched + " matches found.  Select from list."), 0);
			}
		}

		// A fresh model replaces the old one on every call, which also clears any previous
		// selection; DefaultComboBoxModel fits here because it implements ListModel.
		DefaultComboBoxModel listModel = new DefaultComboBoxModel(combined);
		matchList.setModel(listModel);
	} // --------------------------------------------------- end of runSearch()


	/*
	 * Refreshes colors on components from global color theme.
	 */
	private void refreshColors() {
		// Only backgrounds change; the field, list and scroll pane keep their own colours.
		ColorTheme color = owner.colorTheme;
		Color bg = color.panelBackground;

		this.setBackground(bg);
		formPanel.setBackground(bg);
		searchPanel.setBackground(bg);
		matchesPanel.setBackground(bg);
		omitUserFoodsBox.setBackground(bg);
	}
}
