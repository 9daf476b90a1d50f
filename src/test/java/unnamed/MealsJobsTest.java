package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.assertMessage;
import static unnamed.ProgramFixture.listed;
import static unnamed.ProgramFixture.onEdt;
import static unnamed.ProgramFixture.uncheckedGet;
import static unnamed.ProgramFixture.waitForWindow;
import static unnamed.ProgramFixture.waitUntilOnEdt;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The meal tab's jobs on an opened profile: food search and portions with the nutrition totals,
 * custom foods, favourites, Edit Row and the Input Wizard, Insert > Predefined Meal, the tools
 * window, Insert > Table Row and cut, copy, paste and delete of rows. Rows are read from the
 * tab's table model as the journal stores them (without the row-number column): type, time,
 * food, servings, serving size, points, category, calories, fat, ...
 */
class MealsJobsTest {

    /**
     * These index a stored row, which has no row-number column. The live table model puts that
     * column first, so reading it directly takes FOOD + 1.
     */
    static final int TYPE = 0, FOOD = 2, SERVINGS = 3, SIZE = 4, CALORIES = 7, FAT = 8;

    /**
     * One window and one opened profile are shared by every test in this class, so each test
     * starts from an emptied table.
     */
    static MainWindow2 window;
    static MealTab mealTab;

    @BeforeAll
    static void open() throws Exception {
        window = ProgramFixture.openedWindow("meals-jobs@example.com", "Mia");
        // the home page's Journal tile opens the journal; its meal tab is the second tab
        ProgramFixture.onEdt(window::openJournal);
        ProgramFixture.onEdt(() -> window.journalTabs.tabbedPane.setSelectedIndex(1));
        mealTab = window.journalTabs.nutritionTabView;
    }

    @BeforeEach
    void emptyTable() throws Exception {
        // Tests assert exact row counts, which only hold on an empty table.
        ProgramFixture.onEdt(mealTab::clear);
    }

    @AfterEach
    void closeDialogs() throws Exception {
        // Every window except the main one is hidden, so each test starts with only the main
        // window showing.
        for (Window w : Window.getWindows()) {
            if (w != window) {
                ProgramFixture.onEdt(() -> w.setVisible(false));
            }
        }
    }

    @AfterAll
    static void close() throws Exception {
        for (Window w : Window.getWindows()) {
            ProgramFixture.onEdt(w::dispose);
        }
    }

    // ------------------------------------------------------------------ jobs

    @Test
    void searchedFoodsGoInWithTheirPortionsAndTheTotalsAddUpAndAreSaved() throws Exception {
        ProgramFixture.click(mealTab, "Add Food...");
        ProgramFixture.waitForWindow("Meal-Tab Tools");
        addFoodFromSearch("apple", "Apples, raw, with skin", "2");
        addFoodFromSearch("banana", "Bananas, raw", "1");

        List<String[]> rows = rows();
        assertEquals(2, rows.size());
        assertEquals("apples, raw, with skin", rows.get(0)[FOOD]);
        assertEquals(2.0, number(rows.get(0)[SERVINGS]));
        assertEquals(130.0, number(rows.get(0)[CALORIES]), 0.01);   // 2 x 1 cup, 65 kcal each
        assertEquals("bananas, raw", rows.get(1)[FOOD]);
        // The banana row makes up the rest of this total: 330.25 - 130 = 200.25 kcal.
        assertEquals(330.25, number(onEdt(() -> mealTab.getData()).calories), 0.01);

        // the tools window's Chart: the day's shares of protein, carbs and fat in grams (3.10 g,
        // 85.92 g, 1.17 g); its arrows step through every period and back
        NutritionSummaryPanel chart = (NutritionSummaryPanel) uncheckedGet(uncheckedGet(mealTab, "toolsPanel"), "summaryTab");
        assertEquals("Today (Summary)", chart.periodLabel.getText());
        // The shares are of grams, not calories: 3.10 + 85.92 + 1.17 = 90.19 g, and 3.10 / 90.19 =
        // 3.4%, 85.92 / 90.19 = 95.3%, 1.17 / 90.19 = 1.3%, which show rounded as 3%, 95% and 1%.
        assertEquals(List.of("3%", "95%", "1%"), shares(chart));
        // As many presses of next as there are periods come round to the first period again. The
        // step back and forward after the loop must also land there.
        for (int i = 0; i < chart.periodNames.length; i++) {
            arrow(chart, "nextButton");
        }
        arrow(chart, "previousButton");
        arrow(chart, "nextButton");
        assertEquals("Today (Summary)", chart.periodLabel.getText());
        assertEquals(List.of("3%", "95%", "1%"), shares(chart));

        // File > Save keeps the day's table on the server
        clickMenu("saveItem");
        // An empty task queued behind the menu click returns only once the click, and the save it
        // runs, have gone through the event queue.
        ProgramFixture.onEdt(() -> { });   // the save runs on the event thread
        NutritionSummary day = storedDay(window.journalTabs.currentDate).nutrition;
        assertEquals("apples, raw, with skin", day.table[0][FOOD]);
        assertEquals("bananas, raw", day.table[1][FOOD]);

        // the first portion listed is the one its numbers are for: 2 tbsp, 32 g
        addFoodFromSearch("peanut", "Peanut butter, smooth style, with salt", "1");
        assertTrue(rows().get(2)[SIZE].startsWith("2 tbsp"), rows().get(2)[SIZE]);
        // One serving is the first listed portion of 32 g: 188.16 / 32 = 5.88 kcal per gram.
        assertEquals(188.16, number(rows().get(2)[CALORIES]), 0.01);
    }

    @Test
    void inputWizardAddsACustomFoodThatTheSearchFindsAndPutsItInARow() throws Exception {
        ProgramFixture.click(mealTab, "Input Wizard...");
        FoodInputDialog wizard = (FoodInputDialog) waitForWindow(FoodInputDialog.class);
        FoodEntryPanel tab = (FoodEntryPanel) onEdt(() -> wizard.foodTabs.getSelectedComponent());
        ProgramFixture.onEdt(() -> {
            tab.foodName.setText("Mia shake");
            tab.servings.setText("1");
            tab.calories.setText("250");
            tab.fat.setText("4");
            tab.weight.setText("300");
        });
        ProgramFixture.click(wizard, "Add To Custom Foods");
        assertMessage("Message", "New food successfully added");
        assertNotNull(window.appContext.customFoods.get("Mia shake"));

        // the wizard's search and the tools window's search both list it
        ProgramFixture.onEdt(() -> wizard.searchField.setText("shake"));
        // The wizard's search answers a key release rather than a text change, so one is sent by
        // hand. The half-second pause gives the search time to fill the list.
        keyReleased(wizard.searchField);
        Thread.sleep(500);
        // List entries carry something before the food's name, so only the ending is compared.
        assertTrue(listed(wizard.matchList).stream().anyMatch(m -> String.valueOf(m).endsWith(" Mia shake")),
                listed(wizard.matchList).toString());
        ProgramFixture.onEdt(mealTab::addFood);
        FoodSearchPanel search = searchPanel();
        ProgramFixture.onEdt(() -> {
            ((JTextField) uncheckedGet(search, "searchField")).setText("mia sh");
            search.runSearch();
        });
        assertTrue(listed(search.matchList).stream().anyMatch(m -> String.valueOf(m).endsWith(" Mia shake")), listed(search.matchList).toString());

        // Apply copies the tab into the table row
        ProgramFixture.click(wizard, "Apply");
        waitUntilOnEdt(() -> rows().size() == 1);
        assertEquals("Mia shake", rows().get(0)[FOOD]);
        assertEquals(250.0, number(rows().get(0)[CALORIES]), 0.01);
    }

    @Test
    void favouriteGoesIntoTheTableAndEditRowChangesTheRow() throws Exception {
        ProgramFixture.onEdt(() -> mealTab.setData(day(row("Lunch", "Oat porridge", "1", "150", "3"))));
        ProgramFixture.onEdt(mealTab::addFood);
        FavoritesList favorites = (FavoritesList) uncheckedGet(uncheckedGet(uncheckedGet(mealTab, "toolsPanel"), "chartTab"), "resultsPanel");
        // a row dragged onto the favourites list is kept there as a food
        ProgramFixture.onEdt(() -> {
            // The selected row is taken as the dragged food, standing in for a real drag.
            mealTab.setSelected(0, true);
            favorites.addFavorite(mealTab.getPhoto());
        });
        assertTrue(listed(favorites).contains("Oat porridge"));

        // double click puts the favourite in at the selected row
        ProgramFixture.onEdt(() -> {
            // Row 1 is past the only filled row. The double click fills it with the favourite,
            // giving two rows.
            mealTab.setSelected(1, true);
            favorites.setSelectedValue("Oat porridge", false);
            // The click count of 2 makes it a double click. Handing it straight to the listeners
            // runs them inside this event-thread task.
            MouseEvent twice = new MouseEvent(favorites, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false);
            for (MouseListener l : favorites.getMouseListeners()) {
                l.mouseClicked(twice);
            }
        });
        assertEquals(2, rows().size());
        assertEquals("Oat porridge", rows().get(1)[FOOD]);

        // Edit Row... on the second row: three servings and another meal type
        ProgramFixture.onEdt(() -> mealTab.setSelected(1, true));
        ProgramFixture.click(mealTab, "Edit Row...");
        RowSelectionDialog edit = (RowSelectionDialog) waitForWindow(RowSelectionDialog.class);
        FoodEntryPanel2 form = edit.selectorPanel;
        // The form fills in after it opens, so the test waits for the food's name.
        waitUntilOnEdt(() -> "Oat porridge".equals(form.nameField.getText()));
        assertEquals("Lunch", onEdt(() -> ((javax.swing.JComboBox<?>) uncheckedGet(form, "mealTypeBox")).getSelectedItem()));
        changeServings(form, "3");
        ProgramFixture.onEdt(() -> ((javax.swing.JComboBox<?>) uncheckedGet(form, "mealTypeBox")).setSelectedItem("Dinner"));
        ProgramFixture.click(edit, "Apply");
        // the question's title is "Warning" followed by the row's food
        ProgramFixture.click(ProgramFixture.waitForWindow("WarningOat porridge"), "Yes");
        waitUntilOnEdt(() -> "Dinner".equals(rows().get(1)[TYPE]));
        // Three servings of the 150 kcal row: 3 x 150 = 450. Row 0 must stay as it was.
        assertEquals(450.0, number(rows().get(1)[CALORIES]), 0.01);
        assertEquals(150.0, number(rows().get(0)[CALORIES]), 0.01);
    }

    @Test
    void insertPredefinedMealFromTheInsertMenu() throws Exception {
        NamedMatrix program = new NamedMatrix();
        program.name = "Light Dinner";
        program.table = new String[][] {row("Dinner", "Salmon", "1", "280", "12"), row("Dinner", "Rice", "1", "200", "0.5")};
        window.appContext.mealPrograms.put(program.name, program);
        window.appContext.mealPrograms.save();
        ProgramFixture.onEdt(() -> {
            mealTab.setData(day(row("Breakfast", "Egg", "2", "140", "10")));
            // With no row selected, the program's rows are expected after the existing row.
            mealTab.mealTable.clearSelection();
        });

        clickMenu("insertMealProgramItem");
        MealProgramDialog2 insert = (MealProgramDialog2) waitForWindow(MealProgramDialog2.class);
        // a press on the program selects it and turns OK on
        ProgramFixture.onEdt(() -> {
            insert.programList.setSelectedValue("Light Dinner", true);
            MouseEvent press = new MouseEvent(insert.programList, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false);
            for (MouseListener l : insert.programList.getMouseListeners()) {
                // Only the program's own adapter gets the press; the selection was already set
                // above.
                if (l instanceof MealProgramMouseAdapter) {
                    l.mousePressed(press);
                }
            }
        });
        ProgramFixture.click(insert, "OK");
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "Yes");
        // without "Replace current meal table" the rows go in beside the day's rows
        waitUntilOnEdt(() -> rows().size() == 3);
        assertEquals(List.of("Egg", "Salmon", "Rice"), column(FOOD));
        // 140 + 280 + 200 = 620.
        assertEquals(620.0, number(onEdt(() -> mealTab.getData()).calories), 0.01);
    }

    @Test
    void toolsWindowTableRowAndCutCopyPasteDeleteOfRows() throws Exception {
        // The menu item is off while the tools window shows and comes back on once it is hidden.
        JMenuItem tools = (JMenuItem) uncheckedGet(window, "mealTabToolsItem");
        assertTrue(onEdt(tools::isEnabled));
        // The click is queued, not waited for, so the test thread stays free to wait for the
        // window.
        SwingUtilities.invokeLater(tools::doClick);
        Window toolsWindow = ProgramFixture.waitForWindow("Meal-Tab Tools");
        waitUntilOnEdt(() -> !tools.isEnabled());
        ProgramFixture.onEdt(() -> toolsWindow.setVisible(false));
        waitUntilOnEdt(tools::isEnabled);

        ProgramFixture.onEdt(() -> mealTab.setData(day(row("Lunch", "A", "1", "100", "1"), row("Lunch", "B", "1", "200", "2"))));
        // Insert > Table Row: a blank row at the selected row
        ProgramFixture.onEdt(() -> mealTab.setSelected(1, true));
        clickMenu("insertTableRowItem");
        // The model's first column is the row number, hence FOOD + 1. A blank row put in at row 1
        // pushes B down to row 2.
        waitUntilOnEdt(() -> "".equals(onEdt(() -> mealTab.tableModel.getValueAt(1, FOOD + 1))));
        assertEquals("B", onEdt(() -> mealTab.tableModel.getValueAt(2, FOOD + 1)));

        // Edit > Cut takes the tab's rows out, Edit > Paste puts them in again
        ProgramFixture.onEdt(() -> {
            mealTab.setData(day(row("Lunch", "A", "1", "100", "1"), row("Lunch", "B", "1", "200", "2")));
            mealTab.setSelected(0, true);
        });
        clickMenu("cutItem");
        // Only row 0 is selected, yet the whole tab's rows go.
        waitUntilOnEdt(() -> column(FOOD).isEmpty());
        ProgramFixture.onEdt(() -> mealTab.setSelected(0, true));
        clickMenu("pasteItem");
        waitUntilOnEdt(() -> column(FOOD).equals(List.of("A", "B")));

        // Edit > Copy and Paste copy the tab's rows
        clickMenu("copyItem");
        // The copy leaves the table as it is; the paste adds the two copied rows, making four.
        ProgramFixture.onEdt(() -> mealTab.setSelected(5, true));
        clickMenu("pasteItem");
        waitUntilOnEdt(() -> column(FOOD).size() == 4);

        // Edit > Delete > Table Rows removes the selected rows after a confirmation
        ProgramFixture.onEdt(() -> mealTab.mealTable.setRowSelectionInterval(0, 1));
        clickMenu("deleteRowsItem");
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "Yes");
        waitUntilOnEdt(() -> column(FOOD).size() == 2);
        // Only the two pasted rows are left: 100 + 200 = 300.
        assertEquals(300.0, number(onEdt(() -> mealTab.getData()).calories), 0.01);
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    void totalsAddUpPerMealTypeAndForTheDay() throws Exception {
        ProgramFixture.onEdt(() -> mealTab.setData(day(row("Breakfast", "Egg", "2", "140", "10"),
                row("Lunch", "Soup", "1", "90.5", "2.25"), row("Breakfast", "Toast", "1", "80", "1"), row("", "Tea", "1", "", ""))));
        NutritionSummary data = onEdt(() -> mealTab.getData());
        // 140 + 90.5 + 80 = 310.50 kcal and 10 + 2.25 + 1 = 13.25 g of fat, always shown with two
        // decimals.
        assertEquals("310.50", data.calories);
        assertEquals("13.25", data.fat);
        javax.swing.table.TableModel details = ((javax.swing.JTable) uncheckedGet(mealTab.summaryPanel, "table")).getModel();
        // Breakfast adds Egg and Toast: 140 + 80 = 220. Column 0 of the summary table holds the
        // row labels.
        assertEquals("220.00", valueOf(details, "Breakfast", 1));
        assertEquals("90.50", valueOf(details, "Lunch", 1));
        assertEquals("0.00", valueOf(details, "Dinner", 1));
        // net against the profile's calorie goal (2000)
        assertEquals("-1689.50", valueOf(details, "Net:", 1));
    }

    @Test
    void wizardRefusesACustomFoodWithoutWeightAndARowWithoutAName() throws Exception {
        ProgramFixture.click(mealTab, "Input Wizard...");
        FoodInputDialog wizard = (FoodInputDialog) waitForWindow(FoodInputDialog.class);
        FoodEntryPanel tab = (FoodEntryPanel) onEdt(() -> wizard.foodTabs.getSelectedComponent());
        ProgramFixture.onEdt(() -> {
            tab.foodName.setText("Weightless bar");
            tab.calories.setText("90");
        });
        ProgramFixture.click(wizard, "Add To Custom Foods");
        assertMessage("Message", "You must enter a value for weight");
        // A refused food is not stored at all.
        assertEquals(null, window.appContext.customFoods.get("Weightless bar"));

        ProgramFixture.onEdt(() -> tab.foodName.setText(""));
        ProgramFixture.click(wizard, "Apply");
        assertMessage("Warning", "You must enter a food name");
        assertEquals(0, rows().size());
    }

    // ------------------------------------------------------------------ helpers

    /** Searches in the tools window, presses the match, sets the servings and applies. */
    static void addFoodFromSearch(String query, String match, String servings) throws Exception {
        FoodSearchPanel search = searchPanel();
        int before = rows().size();
        ProgramFixture.onEdt(() -> {
            ((JTextField) uncheckedGet(search, "searchField")).setText(query);
            search.runSearch();
        });
        int index = listed(search.matchList).stream().map(String::valueOf).toList().indexOf(match);
        // The match is found by its exact listed text.
        assertTrue(index > 0, match + " not found");
        ProgramFixture.onEdt(() -> {
            search.matchList.setSelectedIndex(index);
            Rectangle cell = search.matchList.getCellBounds(index, index);
            // The press lands inside the chosen cell, so a listener reading the point finds the
            // same row.
            MouseEvent press = new MouseEvent(search.matchList, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false);
            for (MouseListener l : search.matchList.getMouseListeners()) {
                if (l instanceof MatchListMouseListener) {
                    l.mousePressed(press);
                }
            }
        });
        FoodEditDialog portion = (FoodEditDialog) waitForWindow(FoodEditDialog.class);
        // The dialog fills in after it opens, so the test waits for the name.
        waitUntilOnEdt(() -> !portion.foodDetailPanel.nameField.getText().isEmpty());
        // Only other counts are typed. For "1" the portion goes in with the count the dialog
        // opened with.
        if (!servings.equals("1")) {
            changeServings(portion.foodDetailPanel, servings);
        }
        ProgramFixture.click(portion, "Apply");
        // Each call adds exactly one row.
        waitUntilOnEdt(() -> rows().size() == before + 1);
        ProgramFixture.onEdt(() -> portion.setVisible(false));
    }

    /** Types a servings count; the form rescales the nutrients after its short delay. */
    static void changeServings(FoodEntryPanel2 form, String servings) throws Exception {
        JTextField calories = (JTextField) uncheckedGet(form, "caloriesField");
        // Per-serving calories come from the form as it stands, for example 150 / 1 = 150; typing
        // 3 then waits for 450. The servings field must hold a non-zero number, or the expected
        // value is never reached.
        double perServing = number(onEdt(() -> calories.getText())) / number(onEdt(() -> form.servingsField.getText()));
        ProgramFixture.onEdt(() -> {
            form.servingsField.setText(servings);
            // The text is already set, and only its first character travels in the event. The
            // event just sets off the field's listener, which rescales after its delay.
            KeyEvent typed = new KeyEvent(form.servingsField, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, servings.charAt(0));
            for (KeyListener l : form.servingsField.getKeyListeners()) {
                l.keyTyped(typed);
            }
        });
        double expected = perServing * number(servings);
        waitUntilOnEdt(() -> Math.abs(number(calories.getText()) - expected) < 0.01);
    }

    static List<String> shares(NutritionSummaryPanel chart) throws Exception {
        return onEdt(() -> List.of(((javax.swing.JLabel) uncheckedGet(chart, "proteinPercentLabel")).getText(),
                ((javax.swing.JLabel) uncheckedGet(chart, "carbsPercentLabel")).getText(),
                ((javax.swing.JLabel) uncheckedGet(chart, "fatPercentLabel")).getText()));
    }

    static void arrow(NutritionSummaryPanel chart, String button) throws Exception {
        javax.swing.JButton arrow = (javax.swing.JButton) uncheckedGet(chart, button);
        ProgramFixture.onEdt(() -> {
            arrow.doClick();
        });
    }

    static void keyReleased(JTextField field) throws Exception {
        ProgramFixture.onEdt(() -> {
            KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_E, 'e');
            for (KeyListener l : field.getKeyListeners()) {
                l.keyReleased(released);
            }
        });
    }

    /** The day's journal record as the server keeps it, read with the journal's own parser. */
    static ReportBundle storedDay(CalendarDate date) {
        String text = window.loadDatabaseText(window.profileName, "journal", "privateDataTable", true);
        // Pieces holding the custom info, the database version or nothing, such as the tail after
        // the last record, are not day records.
        for (String record : text.split("</record>")) {
            if (record.contains("<custominfo>") || record.contains("<databaseversion>") || record.isBlank()) {
                continue;
            }
            ReportBundle entry = WorkoutDatabase.parseRecord(record);
            // The day is matched by comparing tag strings.
            if (entry.header.toTagString().equals(date.toTagString())) {
                return entry;
            }
        }
        throw new AssertionError("no stored record for " + date.toTagString());
    }

    static FoodSearchPanel searchPanel() {
        return (FoodSearchPanel) uncheckedGet(uncheckedGet(mealTab, "toolsPanel"), "searchTab");
    }

    /** A stored meal-table row: type, time, food, servings, size, points, category, calories, fat, ... */
    static String[] row(String type, String food, String servings, String calories, String fat) {
        // The 17 columns match the width that rows() exports. Unused cells hold "" rather than
        // null.
        String[] row = new String[17];
        java.util.Arrays.fill(row, "");
        row[TYPE] = type;
        row[FOOD] = food;
        row[SERVINGS] = servings;
        row[CALORIES] = calories;
        row[FAT] = fat;
        return row;
    }

    static NutritionSummary day(String[]... rows) {
        NutritionSummary day = new NutritionSummary();
        day.table = rows;
        return day;
    }

    static List<String[]> rows() throws Exception {
        return onEdt(() -> {
            // An empty table may export as null, which is read as no rows.
            String[][] table = mealTab.tableModel.exportRows(17, true);
            return table == null ? new ArrayList<>() : new ArrayList<>(List.of(table));
        });
    }

    static List<String> column(int index) throws Exception {
        List<String> values = new ArrayList<>();
        for (String[] row : rows()) {
            values.add(row[index]);
        }
        return values;
    }

    static Object valueOf(javax.swing.table.TableModel model, String rowLabel, int column) throws Exception {
        return onEdt(() -> {
            for (int r = 0; r < model.getRowCount(); r++) {
                if (rowLabel.equals(model.getValueAt(r, 0))) {
                    return model.getValueAt(r, column);
                }
            }
            // null when no row has the label.
            return null;
        });
    }

    static double number(String text) {
        // A null or empty cell counts as 0. Any other non-numeric text throws
        // NumberFormatException.
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    static void clickMenu(String itemField) {
        JMenuItem item = (JMenuItem) uncheckedGet(window, itemField);
        // The click is queued and runs after this returns, so callers wait for its effect
        // themselves.
        SwingUtilities.invokeLater(item::doClick);
    }
}
