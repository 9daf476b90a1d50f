package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.answer;
import static unnamed.ProgramFixture.clickMenu;
import static unnamed.ProgramFixture.onEdt;
import static unnamed.ProgramFixture.waitUntilOnEdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The calendar jobs: Tools > Calendar, View > Navigation and Summary windows, Tools > Nutrition
 * with its chart window, Tools > Map Routes, Edit > Delete > All Journal Data Prior to Date and
 * Edit > Find..., each reached through its menu item on an opened profile whose journal holds a
 * few days stored through the program's own journal code.
 */
class CalendarJobsTest {

    /**
     * One window is shared by every test, so journal changes made by one test are seen by the
     * tests that run after it.
     */
    static MainWindow2 window;
    /** Three days in the month two months back (a run, a ride, a rest day) and one two years older. */
    static CalendarDate run, ride, rest, old;

    @BeforeAll
    static void open() throws Exception {
        window = openedWindow("calendar-jobs@example.com", "Cal");
        // Days 10, 12 and 20 exist in every month, so any month gives valid dates, and two months
        // back keeps all three before today. The old day falls in June two years before that
        // month's year, so it is at least 18 months before the run, the earliest of the three.
        CalendarDate month = DateTimeUtil.previousMonth(DateTimeUtil.previousMonth(DateTimeUtil.today()));
        run = DateTimeUtil.of(month.month, 10, month.year);
        ride = DateTimeUtil.of(month.month, 12, month.year);
        rest = DateTimeUtil.of(month.month, 20, month.year);
        old = DateTimeUtil.of(6, 15, month.year - 2);
        seedJournal();
    }

    @AfterAll
    static void close() throws Exception {
        // Disposes every window still open, including dialogs a failed test left behind.
        for (Window w : Window.getWindows()) {
            ProgramFixture.onEdt(w::dispose);
        }
    }

    /** Puts the four days into the journal through its own record parser and saves it. */
    static void seedJournal() throws Exception {
        // The journal is changed only on the event thread. The lambda returns null so it can be
        // passed as a task with a result.
        onEdt(() -> {
            WorkoutDatabase journal = window.appContext.journal;
            journal.putRecord(WorkoutDatabase.parseRecord(day(run, "181", "2100", "easy run in the park", "Running")));
            journal.putRecord(WorkoutDatabase.parseRecord(day(ride, "179", "1900", "hill intervals", "Cycling")));
            journal.putRecord(WorkoutDatabase.parseRecord(day(rest, "178", "2000", "rest day, long walk", null)));
            journal.putRecord(WorkoutDatabase.parseRecord(day(old, "190", "2500", "old notes", "Running")));
            window.appContext.save(false);
            return null;
        });
    }

    /**
     * Builds one day record in the journal's tag markup. A null cardio leaves the workouts element
     * empty, so the rest day has no workout.
     */
    static String day(CalendarDate d, String weight, String calories, String notes, String cardio) {
        return "<key><m>" + d.month + "</><d>" + d.day + "</><dw>" + d.weekday + "</><y>" + d.year + "</></key>"
                + "<general><cm>" + notes + "</></general><meals><c>" + calories + "</></meals>"
                + "<measr><bw>" + weight + "</><w>34</></measr><workouts>"
                + (cardio == null ? "" : "<workout><type>A</><ct>" + cardio + "</></workout>") + "</workouts>";
    }

    // ------------------------------------------------------------------ jobs

    @Test
    void calendarShowsTheDaysWithEntriesAndOpensAChosenDayInTheJournal() throws Exception {
        clickMenu(window.calendarItem);
        Object calendar = ProgramFixture.get(window, "calendarPanel");
        onEdt(() -> {
            ((JComboBox<?>) ProgramFixture.get(calendar, "yearBox")).setSelectedItem(String.valueOf(run.year));
            ((JComboBox<?>) ProgramFixture.get(calendar, "monthBox")).setSelectedIndex(run.month - 1);
            return null;
        });
        Object month = ProgramFixture.get(calendar, "dayLogPanel");
        JLabel[] days = (JLabel[]) ProgramFixture.get(month, "dayLabels");
        JPanel[] headers = (JPanel[]) ProgramFixture.get(month, "cellHeaders");
        JTextArea[] texts = (JTextArea[]) ProgramFixture.get(month, "cellTexts");
        // Day 11 lies between the run and the ride and has no record, so its cell shows the plain
        // background.
        int runCell = cell(days, run.day), restCell = cell(days, rest.day), emptyCell = cell(days, 11);
        ColorTheme theme = window.colorTheme;
        // A day with a cardio workout takes the legend swatch colour. A recorded day without a
        // workout takes the neutral colour. A day with no record keeps the cell background.
        assertEquals(((JPanel) ProgramFixture.get(calendar, "cardioSwatch")).getBackground(), headers[runCell].getBackground());
        assertEquals(theme.neutralColor, headers[restCell].getBackground());
        assertEquals(theme.cellBackground, headers[emptyCell].getBackground());
        assertTrue(texts[runCell].getText().contains("2100"), texts[runCell].getText());

        // "No" leaves the journal where it is; "Yes" opens the day
        String before = window.journalTabs.currentDate.toTagString();
        // The press opens a modal question, so it is posted for later and answered here, off the
        // event thread.
        press(headers[runCell]);
        answer("Message", "No");
        assertEquals(before, window.journalTabs.currentDate.toTagString());
        press(headers[runCell]);
        answer("Message", "Yes");
        // The chosen day opens after the dialog closes, so this waits rather than checking at
        // once.
        waitUntilOnEdt(() -> run.toTagString().equals(window.journalTabs.currentDate.toTagString()));
        assertEquals(window.journalTabs, window.mainTabbedPane.getSelectedComponent());
    }

    @Test
    void navigationWindowMovesTheJournalAndSummaryShowsTheMonthsFigures() throws Exception {
        // beside the journal, both side windows closed with their close buttons, then opened again
        // from the View menu
        clickMenu(window.journalItem);
        JMenuItem navigation = (JMenuItem) ProgramFixture.get(window, "navigationItem");
        JMenuItem summaryItem = (JMenuItem) ProgramFixture.get(window, "summaryWindowItem");
        // The View menu items are enabled only while their windows are closed, so both are closed
        // first.
        for (Container side : new Container[] {window.smallCalendar, window.specialInfo}) {
            onEdt(() -> {
                ProgramFixture.find(side, AbstractButton.class, b -> b.getIcon() instanceof javax.swing.ImageIcon
                        && String.valueOf(((javax.swing.ImageIcon) b.getIcon()).getDescription()).endsWith("tabPanelCloseIcon.png")).doClick();
                return null;
            });
        }
        waitUntilOnEdt(() -> !window.smallCalendar.isShowing() && !window.specialInfo.isShowing()
                && navigation.isEnabled() && summaryItem.isEnabled());
        clickMenu(navigation);
        clickMenu(summaryItem);
        waitUntilOnEdt(() -> window.smallCalendar.isShowing() && window.specialInfo.isShowing());
        onEdt(() -> {
            // Shows the month of the seeded days, so the ride's day number is among the labels.
            window.smallCalendar.setDate(run);
            return null;
        });
        // Only a label with a mouse listener is a day that can be clicked, so another label with
        // the same number is not picked.
        JLabel rideLabel = ProgramFixture.find(window.smallCalendar, JLabel.class,
                label -> label.getText() != null && label.getText().equals(String.valueOf(ride.day)) && label.getMouseListeners().length > 0);
        press(rideLabel);
        waitUntilOnEdt(() -> ride.toTagString().equals(window.journalTabs.currentDate.toTagString()));
        // the Month tab of the summary: three days stored, weights 181, 179 and 178
        waitUntilOnEdt(() -> texts(window.specialInfo).contains("179.33"));
        String summary = texts(window.specialInfo);
        assertTrue(summary.contains("178.00") && summary.contains("181.00"), summary);
    }

    @Test
    void nutritionToolFindsFoodsOnTheServerAndItsChartWindowClosesAndReopens() throws Exception {
        clickMenu((JMenuItem) ProgramFixture.get(window, "nutritionItem"));
        FoodSearchPanel2 tool = window.nutritionPanel.editor;
        JTextField search = (JTextField) ProgramFixture.get(tool, "searchField");
        AbstractButton find = (AbstractButton) ProgramFixture.get(tool, "findButton");
        onEdt(() -> {
            search.setText("zzqq");
            find.doClick();
            return null;
        });
        // With no match, the combo holds only the count line.
        assertEquals("0 matches found.", tool.matchCombo.getItemAt(0));
        onEdt(() -> {
            search.setText("raw");
            find.doClick();
            return null;
        });
        // Eight items: the count line first, then the seven matches.
        assertEquals(8, tool.matchCombo.getItemCount());
        assertEquals("7 matches found.  Select from list.", tool.matchCombo.getItemAt(0));
        assertEquals("Apples, raw, with skin", String.valueOf(tool.matchCombo.getItemAt(1)));
        onEdt(() -> {
            tool.matchCombo.setSelectedIndex(1);
            return null;
        });
        waitUntilOnEdt(() -> tool.descriptionArea.getText().contains("Apples"));
        // Each row is reduced to "name|value" by rows(), so the value text must match exactly.
        assertTrue(rows(tool.resultRows).contains("Calories|65.000"), rows(tool.resultRows));

        // the Main Nutrients chart window: closed with its button, opened again from the View menu
        Component chart = (Component) ProgramFixture.get(tool, "nutrientDetailPanel");
        JMenuItem chartItem = (JMenuItem) ProgramFixture.get(window, "nutritionChartItem");
        onEdt(() -> {
            ((AbstractButton) ProgramFixture.get(chart, "closeButton")).doClick();
            return null;
        });
        // Closing hides the chart and enables its menu item. Reopening shows it and disables the
        // item again.
        waitUntilOnEdt(() -> !chart.isVisible() && chartItem.isEnabled());
        clickMenu(chartItem);
        waitUntilOnEdt(() -> chart.isShowing() && !chartItem.isEnabled());
    }

    @Test
    void mapRoutesLooksUpALocationAndMeasuresTheWaypointsAdded() throws Exception {
        clickMenu(window.mapRoutesItem);
        MapFrame map = (MapFrame) ProgramFixture.get(window, "mapRoutesPanel");
        MapPanel panel = map.mapPanel;
        // an empty location is not looked up
        onEdt(() -> {
            // Latitude is set to 1 beforehand, so an unchanged 1 afterwards shows that no lookup
            // took place.
            panel.latitude = 1;
            map.locationField.setText("");
            ProgramFixture.find(map, AbstractButton.class, b -> "Go".equals(b.getText())).doClick();
            return null;
        });
        assertEquals(1, panel.latitude);
        onEdt(() -> {
            map.locationField.setText("Boston, MA");
            ProgramFixture.find(map, AbstractButton.class, b -> "Go".equals(b.getText())).doClick();
            return null;
        });
        // the geocoding stand-in's answer
        assertEquals(37.037201, panel.latitude, 1e-6);
        assertEquals(-95.616096, panel.longitude, 1e-6);

        onEdt(() -> {
            // Puts the map in add mode, so each click below adds one waypoint.
            map.addButton.doClick();
            return null;
        });
        for (int[] p : new int[][] {{200, 150}, {400, 150}, {400, 350}}) {
            onEdt(() -> {
                // Three distinct points give a route with a length above zero.
                panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, p[0], p[1], 1, false, MouseEvent.BUTTON1));
                return null;
            });
        }
        assertEquals(3, panel.waypoints.size());
        String distance = texts(map);
        // (?s) lets the pattern span the newlines between the joined texts. Without a match, the
        // whole text is returned and parseDouble throws.
        double miles = Double.parseDouble(distance.replaceAll("(?s).*Distance: ([0-9.]+) Miles.*", "$1"));
        assertTrue(miles > 0, distance);
        onEdt(() -> {
            ProgramFixture.find(map, AbstractButton.class, b -> "Clear Route".equals(b.getText())).doClick();
            return null;
        });
        assertEquals(0, panel.waypoints.size());
        assertTrue(texts(map).contains("Distance: 0.0 Miles"));
    }

    @Test
    void deletePriorToDateRemovesOnlyTheEarlierDaysAndTheSaveKeepsThat() throws Exception {
        // Seeds again because another test may already have removed the old day. A shared window
        // leaves test order to matter.
        seedJournal();
        clickMenu(window.journalItem);
        clickMenu((JMenuItem) ProgramFixture.get(window, "deletePriorItem"));
        Window dialog = ProgramFixture.waitForWindow("Remove All Journal Data Prior to Date");
        DeleteJournalDialog delete = window.deletePriorDialog;
        onEdt(() -> {
            // prior to the run's day: the run itself stays
            ((JComboBox<?>) ProgramFixture.get(delete, "yearCombo")).setSelectedItem(String.valueOf(run.year));
            ((JComboBox<?>) ProgramFixture.get(delete, "monthCombo")).setSelectedIndex(run.month - 1);
            ((JComboBox<?>) ProgramFixture.get(delete, "dayCombo")).setSelectedIndex(run.day - 1);
            return null;
        });
        // answered "No": nothing is removed
        ProgramFixture.click(dialog, "Delete");
        answer("Warning", "No");
        // Answering "No" must leave even the old day in place.
        assertTrue(window.appContext.journal.hasRecord(old));
        ProgramFixture.click(dialog, "Delete");
        answer("Warning", "Yes");
        // A confirmation follows a deletion that was carried out.
        answer("Message", "OK");
        WorkoutDatabase journal = window.appContext.journal;
        assertFalse(journal.hasRecord(old));
        assertTrue(journal.hasRecord(run) && journal.hasRecord(ride) && journal.hasRecord(rest));

        // File > Save, then the journal read back from the server by the program's load code
        clickMenu((JMenuItem) ProgramFixture.get(window, "saveItem"));
        onEdt(() -> {
            window.loadProfileData();
            return null;
        });
        // Reads the field again, because the load may have put a new journal there.
        journal = window.appContext.journal;
        assertFalse(journal.hasRecord(old));
        assertTrue(journal.hasRecord(run) && journal.hasRecord(ride) && journal.hasRecord(rest));
        onEdt(() -> {
            dialog.dispose();
            return null;
        });
    }

    @Test
    void findListsTheDaysWhoseNotesMatchAndOpensTheChosenOne() throws Exception {
        seedJournal();
        clickMenu(window.journalItem);
        clickMenu((JMenuItem) ProgramFixture.get(window, "findItem"));
        ProgramFixture.waitForWindow("Find");
        FindDialog find = window.journalTabs.findDialog;
        JTextField value = (JTextField) ProgramFixture.get(find, "valueField");
        onEdt(() -> {
            find.categoryBox.setSelectedItem("General");
            find.fieldBox.setSelectedItem("Notes");
            find.dateRangeBox.setSelectedItem("All Data");
            // Two spaces count as a blank value.
            value.setText("  ");
            return null;
        });
        // a blank value is not searched
        ProgramFixture.click(find, "Find...");
        // Runs an empty task on the event thread so the Find click has been handled before the
        // list is checked.
        onEdt(() -> null);
        assertEquals(0, find.resultList.getModel().getSize());
        onEdt(() -> {
            value.setText("in");
            return null;
        });
        ProgramFixture.click(find, "Find...");
        // "in" occurs in "easy run in the park" and in "hill intervals", but not in "rest day,
        // long walk" or "old notes", so exactly two days match, listed in date order.
        waitUntilOnEdt(() -> find.resultList.getModel().getSize() == 2);
        String first = (String) find.resultList.getModel().getElementAt(0);
        String second = (String) find.resultList.getModel().getElementAt(1);
        assertTrue(first.contains(DateTimeUtil.toDisplayString(run)) && first.contains("easy run in the park"), first);
        assertTrue(second.contains(DateTimeUtil.toDisplayString(ride)) && second.contains("hill intervals"), second);

        onEdt(() -> {
            find.resultList.setSelectedIndex(1);
            // Index 1 is selected first, then a double click (count 2) inside the list opens the
            // selection.
            find.resultList.dispatchEvent(new MouseEvent(find.resultList, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 20, 2, false, MouseEvent.BUTTON1));
            return null;
        });
        waitUntilOnEdt(() -> ride.toTagString().equals(window.journalTabs.currentDate.toTagString()));
        onEdt(() -> {
            find.dispose();
            return null;
        });
    }

    @Test
    void findComparesNumericFieldsAsNumbers() throws Exception {
        seedJournal();
        clickMenu(window.journalItem);
        clickMenu((JMenuItem) ProgramFixture.get(window, "findItem"));
        FindDialog find = window.journalTabs.findDialog;
        JTextField value = (JTextField) ProgramFixture.get(find, "valueField");
        JComboBox<?> comparison = (JComboBox<?>) ProgramFixture.get(find, "comparisonBox");
        onEdt(() -> {
            find.categoryBox.setSelectedItem("Measurements");
            find.fieldBox.setSelectedItem("Weight");
            find.dateRangeBox.setSelectedItem("All Data");
            comparison.setSelectedItem("Greater Than");
            value.setText("179");
            return null;
        });
        ProgramFixture.click(find, "Find...");
        // Strictly greater than 179 leaves 181 (the run) and 190 (the old day). The old day comes
        // first, being earlier.
        waitUntilOnEdt(() -> find.resultList.getModel().getSize() == 2);
        assertTrue(String.valueOf(find.resultList.getModel().getElementAt(0)).contains(DateTimeUtil.toDisplayString(old)));
        assertTrue(String.valueOf(find.resultList.getModel().getElementAt(1)).contains(DateTimeUtil.toDisplayString(run)));
        // as text "190" would not be less than "1000"
        onEdt(() -> {
            comparison.setSelectedItem("Less Than");
            value.setText("1000");
            return null;
        });
        ProgramFixture.click(find, "Find...");
        // All four weights are below 1000 as numbers.
        waitUntilOnEdt(() -> find.resultList.getModel().getSize() == 4);
        // text compares the same way round: only "easy run in the park" comes before "f"
        onEdt(() -> {
            find.categoryBox.setSelectedItem("General");
            find.fieldBox.setSelectedItem("Notes");
            comparison.setSelectedItem("Less Than");
            value.setText("f");
            return null;
        });
        ProgramFixture.click(find, "Find...");
        waitUntilOnEdt(() -> find.resultList.getModel().getSize() == 1
                && String.valueOf(find.resultList.getModel().getElementAt(0)).contains(DateTimeUtil.toDisplayString(run)));
        onEdt(() -> {
            find.dispose();
            return null;
        });
    }

    // ------------------------------------------------------------------ helpers

    /** ProgramFixture.openedWindow, once the profile is open. */
    static MainWindow2 openedWindow(String account, String firstName) throws Exception {
        MainWindow2 opened = ProgramFixture.openedWindow(account, firstName);
        // Tests start only once the profile has finished loading.
        waitUntilOnEdt(() -> opened.profileLoaded);
        return opened;
    }

    /** A mouse press on the component, later on the event thread (its handler may open a modal dialog). */
    static void press(Component target) {
        // Coordinates (2, 2) fall inside the component's top-left corner.
        SwingUtilities.invokeLater(() -> target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
    }

    static int cell(JLabel[] days, int day) {
        for (int i = 0; i < days.length; i++) {
            if (String.valueOf(day).equals(days[i].getText())) {
                return i;
            }
        }
        // Fails the test when the month grid shows no cell with that number.
        throw new AssertionError("no cell for day " + day);
    }

    /** Every text the container shows: labels, buttons, text components, table cells, list items. */
    static String texts(Container root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("\n", out);
    }

    /**
     * Tables and lists are containers too, so the recursion also walks their child components. A
     * null text is joined as "null".
     */
    static void collect(Container root, List<String> out) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel) {
                out.add(((JLabel) c).getText());
            } else if (c instanceof AbstractButton) {
                out.add(((AbstractButton) c).getText());
            } else if (c instanceof JTextComponent) {
                out.add(((JTextComponent) c).getText());
            } else if (c instanceof JTable) {
                JTable table = (JTable) c;
                for (int r = 0; r < table.getRowCount(); r++) {
                    for (int k = 0; k < table.getColumnCount(); k++) {
                        out.add(String.valueOf(table.getValueAt(r, k)));
                    }
                }
            } else if (c instanceof JList) {
                JList<?> list = (JList<?>) c;
                for (int r = 0; r < list.getModel().getSize(); r++) {
                    out.add(String.valueOf(list.getModel().getElementAt(r)));
                }
            }
            if (c instanceof Container) {
                collect((Container) c, out);
            }
        }
    }

    /**
     * Skips null rows and rows without a first cell. A missing second cell gives an empty value
     * after the "|".
     */
    static String rows(String[][] rows) {
        List<String> out = new ArrayList<>();
        for (String[] row : rows) {
            if (row != null && row[0] != null) {
                out.add(row[0].trim() + "|" + (row.length > 1 && row[1] != null ? row[1].trim() : ""));
            }
        }
        return String.join("\n", out);
    }
}
