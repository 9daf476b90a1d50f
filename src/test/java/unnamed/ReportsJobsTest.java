package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.answer;
import static unnamed.ProgramFixture.clickMenu;
import static unnamed.ProgramFixture.onEdt;
import static unnamed.ProgramFixture.waitUntilOnEdt;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The reports jobs: Reports > Charts, Statistics, Group Statistics and Raw Data, File > Export
 * Data..., and the pages of File > Print... and Print Meal Card, each reached through its menu
 * item on an opened profile whose journal holds days stored through the program's own journal
 * code (Group Statistics on a group account of the stand-in). The printer is a device: the pages
 * are shown by running the program's Printable on an image.
 */
class ReportsJobsTest {

    /**
     * Opened once for the class; every test selects its own range and category, so tests do not
     * depend on each other's order.
     */
    static MainWindow2 window;
    /** Three days in the month two months back and one two years older; weights 181, 179, 178 and 190. */
    static CalendarDate run, ride, rest, old;

    @BeforeAll
    static void open() throws Exception {
        window = CalendarJobsTest.openedWindow("reports-jobs@example.com", "Rita");
        // The days fall within about three months of today, while the older day lies at least 20
        // months back (June two years before, e.g. that month January, today March), so a range of
        // one year or less leaves it out.
        CalendarDate month = DateTimeUtil.previousMonth(DateTimeUtil.previousMonth(DateTimeUtil.today()));
        run = DateTimeUtil.of(month.month, 10, month.year);
        ride = DateTimeUtil.of(month.month, 12, month.year);
        rest = DateTimeUtil.of(month.month, 20, month.year);
        old = DateTimeUtil.of(6, 15, month.year - 2);
        // Stored and saved on the event thread before any test runs.
        onEdt(() -> {
            WorkoutDatabase journal = window.appContext.journal;
            journal.putRecord(WorkoutDatabase.parseRecord(CalendarJobsTest.day(run, "181", "2100", "easy run in the park", "Running")));
            journal.putRecord(WorkoutDatabase.parseRecord(CalendarJobsTest.day(ride, "179", "1900", "hill intervals", "Cycling")));
            journal.putRecord(WorkoutDatabase.parseRecord(CalendarJobsTest.day(rest, "178", "2000", "rest day, long walk", null)));
            journal.putRecord(WorkoutDatabase.parseRecord(CalendarJobsTest.day(old, "190", "2500", "old notes", "Running")));
            window.appContext.save(false);
            return null;
        });
    }

    @AfterAll
    static void close() throws Exception {
        for (Window w : Window.getWindows()) {
            // The method reference has no result, so the Runnable overload of onEdt is used.
            ProgramFixture.onEdt(w::dispose);
        }
    }

    // ------------------------------------------------------------------ jobs

    @Test
    void chartsPlotTheChosenFieldOverTheChosenRange() throws Exception {
        clickMenu(window.chartsItem);
        ChartConfigPanel charts = window.chartsPanel;
        select(charts, "dateRangeBox", "All Data");
        select(charts, "categoryBox", "Measurements");
        select(charts, "fieldBox", "Weight");
        // The views are keyed by the chart selector's current item.
        String chart = (String) ((JComboBox<?>) ProgramFixture.get(charts, "chartSelector")).getSelectedItem();
        DataSeries series = ((EntryListPanel) ((java.util.Hashtable<?, ?>) ProgramFixture.get(charts, "chartViews")).get(chart)).entryModel;
        // In date order: the older day first (190), then 181, 179, 178.
        assertArrayEquals(new double[] {190, 181, 179, 178}, series.values, 1e-9);
        assertEquals(List.of(display(old), display(run), display(ride), display(rest)), series.entries);

        // a shorter range leaves the older day out
        select(charts, "dateRangeBox", "Last Year");
        series = ((EntryListPanel) ((java.util.Hashtable<?, ?>) ProgramFixture.get(charts, "chartViews")).get(chart)).entryModel;
        assertArrayEquals(new double[] {181, 179, 178}, series.values, 1e-9);

        // a moving average over the default span of 3 keeps fractions
        select(charts, "dateRangeBox", "All Data");
        select(charts, "chartTypeBox", "Moving Avg. I");
        ChartPanel2 plot = ((EntryListPanel) ((java.util.Hashtable<?, ?>) ProgramFixture.get(charts, "chartViews")).get(chart)).entryList;
        // A span of 3 over 4 values gives 4 - 3 + 1 = 2 averages.
        assertEquals(2, ProgramFixture.get(plot, "avgCount"));
        double[] averages = (double[]) ProgramFixture.get(plot, "movingAverage");
        // (190 + 181 + 179) / 3 = 183.33 and (181 + 179 + 178) / 3 = 179.33.
        assertArrayEquals(new double[] {183.33, 179.33}, new double[] {averages[0], averages[1]}, 0.005);
        // Set back to Line so later uses of the shared charts panel start from a line chart.
        select(charts, "chartTypeBox", "Line");
    }

    @Test
    void statisticsGiveEntriesMinimumMaximumAndAverageOfEachField() throws Exception {
        clickMenu(window.statisticsItem);
        StatisticsPanel statistics = window.statisticsPanel;
        onEdt(() -> {
            statistics.rangeCombo.setSelectedItem("All Data");
            statistics.categoryCombo.setSelectedItem("Measurements");
            return null;
        });
        String[] weight = row(statistics.tableData, statistics.rowCount, "Weight");
        // Entries, minimum, maximum, average: 4, 178, 190 and 728 / 4 = 182.
        assertArrayEquals(new String[] {"4.00", "178.00", "190.00", "182.00"},
                new String[] {weight[1], weight[2], weight[3], weight[4]});
        onEdt(() -> {
            statistics.rangeCombo.setSelectedItem("Last Year");
            return null;
        });
        weight = row(statistics.tableData, statistics.rowCount, "Weight");
        assertEquals("3.00", weight[1]);
        // Without the older day: 3 entries, (181 + 179 + 178) / 3 = 179.33.
        assertEquals("179.33", weight[4]);

        // a route counts only the workouts on it: the cardio days here have none, so it has no row
        RouteRecord route = new RouteRecord();
        route.label = "route-1";
        route.name = "Park Loop";
        onEdt(() -> {
            window.appContext.routes.put(route.label, route);
            // Leaving the category and coming back chooses Cardiovascular again after the route is
            // added.
            statistics.categoryCombo.setSelectedItem("Measurements");
            statistics.categoryCombo.setSelectedItem("Cardiovascular");
            return null;
        });
        // row throws AssertionError when no row has that name.
        assertThrows(AssertionError.class, () -> row(statistics.tableData, statistics.rowCount, "Route Count: Park Loop"));

        // a range of one day gives that day's entry
        onEdt(() -> {
            statistics.categoryCombo.setSelectedItem("Measurements");
            statistics.rangeCombo.setSelectedItem("Range Below");
            for (JComboBox<?>[] date : new JComboBox<?>[][] {{statistics.startYearCombo, statistics.startMonthCombo, statistics.startDayCombo},
                    {statistics.endYearCombo, statistics.endMonthCombo, statistics.endDayCombo}}) {
                // Start and end both set to the run day; month and day lists are indexed from 0.
                date[0].setSelectedItem(String.valueOf(run.year));
                date[1].setSelectedIndex(run.month - 1);
                date[2].setSelectedIndex(run.day - 1);
            }
            return null;
        });
        weight = row(statistics.tableData, statistics.rowCount, "Weight");
        // One entry, so the average is that day's 181.
        assertArrayEquals(new String[] {"1.00", "181.00"}, new String[] {weight[1], weight[4]});
    }

    @Test
    void groupStatisticsListEachProfileOfTheGroup() throws Exception {
        // group use: a stand-in for three members; the profile is opened from the login list
        ProgramFixture.startServer("-Dmaxclients=3");
        MainWindow2 groupWindow = null;
        try {
            MainWindow2 gw = ProgramFixture.window("reports-group@example.com");
            groupWindow = gw;
            // The count comes from the restarted server's -Dmaxclients=3.
            assertEquals(3, gw.maxClients);
            Thread start = ProgramFixture.startLoadingProfiles(gw);
            Window create = ProgramFixture.waitForWindow("Create Basic Profile");
            ProgramFixture.onEdt(() -> ProgramFixture.find(create, javax.swing.JTextField.class, f -> true).setText("Gina"));
            ProgramFixture.click(create, "OK");
            // With three members the profile is not opened automatically; Open on the login list
            // opens it and the Welcome! dialog follows.
            start.join(30000);
            LoginPanel login = ProgramFixture.find(gw.getContentPane(), LoginPanel.class, p -> true);
            ProgramFixture.click(login, "Open");
            answer("Welcome!", "OK");
            waitUntilOnEdt(() -> gw.profileLoaded);
            onEdt(() -> {
                WorkoutDatabase journal = gw.appContext.journal;
                journal.putRecord(WorkoutDatabase.parseRecord(CalendarJobsTest.day(run, "151", "1800", "", "Running")));
                journal.putRecord(WorkoutDatabase.parseRecord(CalendarJobsTest.day(ride, "150", "1700", "", null)));
                // Outside Last Year, so only 151 and 150 are counted below.
                journal.putRecord(WorkoutDatabase.parseRecord(CalendarJobsTest.day(old, "160", "1600", "", null)));
                gw.appContext.save(false);
                return null;
            });
            clickMenu((JMenuItem) ProgramFixture.get(gw, "groupStatisticsItem"));
            WorkoutStatsPanel group = gw.groupStatisticsPanel;
            onEdt(() -> {
                group.rangeCombo.setSelectedItem("Last Year");
                group.categoryCombo.setSelectedItem("Measurements");
                group.fieldCombo.setSelectedItem("Weight");
                return null;
            });
            // the calculation asks first; "No" leaves the table empty
            ProgramFixture.click(group, "Go");
            answer("Warning", "No");
            assertEquals(0, rowsShown(group));
            ProgramFixture.click(group, "Go");
            answer("Warning", "Yes");
            // Go is enabled again once the calculation ends.
            waitUntilOnEdt(() -> group.goButton.isEnabled() && rowsShown(group) > 2);
            String[] gina = row(group.tableRows, rowsShown(group), "Gina");
            assertArrayEquals(new String[] {"2.00", "150.00", "151.00", "150.50", "-0.66"},
                    new String[] {gina[1], gina[2], gina[3], gina[4], gina[6]});
        } finally {
            if (groupWindow != null) {
                ProgramFixture.onEdt(groupWindow::dispose);
            }
            // Back to default settings, so later tests get a server without -Dmaxclients.
            ProgramFixture.startServer();
        }
    }

    @Test
    void rawDataListsTheEntriesOfTheCategoryDayByDay() throws Exception {
        clickMenu((JMenuItem) ProgramFixture.get(window, "rawDataItem"));
        ReportPanel report = window.reportsPanel;
        select(report, "rangeBox", "All Data");
        select(report, "categoryBox", "Measurements");
        assertEquals(3, report.pageCount);
        String all = String.join("\n", report.pages);
        for (CalendarDate d : new CalendarDate[] {old, run, ride, rest}) {
            assertTrue(all.contains("[" + DateTimeUtil.toDisplayString(d) + "]"), all);
        }
        // Weights appear in date order, the older day first.
        assertTrue(all.indexOf("Weight      \t:  190") < all.indexOf("Weight      \t:  181")
                && all.indexOf("Weight      \t:  181") < all.indexOf("Weight      \t:  179"), all);
        assertTrue(all.contains("Waist       \t:  34"), all);
        assertTrue(report.reportPane.getText().contains("PROFILE:  RITA"));
    }

    @Test
    void exportWritesTheChosenTabsToCsvFiles() throws Exception {
        // Any Desktop folder the export writes to is under this temporary home, created empty
        // beforehand.
        File home = Files.createTempDirectory("export").toFile();
        new File(home, "Desktop").mkdir();
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getPath());
        try {
            clickMenu((JMenuItem) ProgramFixture.get(window, "exportItem"));
        } finally {
            // Restored right after the item's action, before anything is exported.
            System.setProperty("user.home", userHome);
        }
        Window dialog = ProgramFixture.waitForWindow("Export Data");
        ExportDialog export = window.exportDialog;
        // nothing chosen: refused
        ProgramFixture.click(dialog, "Export Data");
        answer("Warning", "OK");
        // A refused export writes no file.
        assertEquals(0, home.toPath().resolve("Desktop").toFile().list().length);

        // Measurements chosen, but a start after the end: refused
        clickItem(export, 2);
        onEdt(() -> {
            ((JComboBox<?>) ProgramFixture.get(export, "startYearBox")).setSelectedItem("2030");
            return null;
        });
        ProgramFixture.click(dialog, "Export Data");
        answer("Warning", "OK");
        assertEquals(0, home.toPath().resolve("Desktop").toFile().list().length);

        clickItem(export, 0);
        onEdt(() -> {
            ((JComboBox<?>) ProgramFixture.get(export, "startYearBox")).setSelectedItem(String.valueOf(old.year));
            ((JComboBox<?>) ProgramFixture.get(export, "startMonthBox")).setSelectedIndex(0);
            ((JComboBox<?>) ProgramFixture.get(export, "startDayBox")).setSelectedIndex(0);
            return null;
        });
        ProgramFixture.click(dialog, "Export Data");
        answer("Export Complete", "OK");
        File desktop = new File(home, "Desktop");
        List<String> measurements = Files.readAllLines(new File(desktop, "Rita_MeasurementsData.csv").toPath());
        assertEquals("Rita", measurements.get(0));
        assertTrue(measurements.get(1).startsWith("\"Date\",\"Weight\""), measurements.get(1));
        // Profile name, header, then the four days: 2 + 4 lines.
        assertEquals(6, measurements.size());
        assertTrue(measurements.get(2).startsWith("\"" + display(old) + "\",\"190\""), measurements.get(2));
        assertTrue(measurements.get(5).startsWith("\"" + display(rest) + "\",\"178\""), measurements.get(5));
        List<String> exercise = Files.readAllLines(new File(desktop, "Rita_ExerciseData.csv").toPath());
        // Header lines plus the three days with a workout; the rest day has none.
        assertEquals(2 + 3, exercise.size());
        assertTrue(exercise.get(3).startsWith("\"" + display(run) + "\",\"Running\""), exercise.get(3));
        onEdt(() -> {
            dialog.dispose();
            return null;
        });
    }

    @Test
    void printedPagesOfRawDataChartsAndTheMealCardShowTheirContent() throws Exception {
        // Raw Data: the pages as ReportPanel.printReport hands them to the printer
        clickMenu((JMenuItem) ProgramFixture.get(window, "rawDataItem"));
        ReportPanel report = window.reportsPanel;
        select(report, "rangeBox", "All Data");
        select(report, "categoryBox", "Measurements");
        PageFormat format = new PageFormat();
        // pageCount + 1 = 3 + 1 = 4 pages.
        Pageable pages = new PrintablePages(new ComponentPrintable(report, report.reportPane, report.pageCount + 1), format, report.pageCount + 1);
        assertEquals(4, pages.getNumberOfPages());
        for (int page = 0; page < pages.getNumberOfPages(); page++) {
            int index = page;
            BufferedImage image = onEdt(() -> print(pages.getPrintable(index), pages.getPageFormat(index), index));
            assertTrue(inkIn(image) > 500, "page " + (page + 1) + " is blank");
            // Printing a page leaves "Page n" in the pane's text.
            assertTrue(report.reportPane.getText().contains("Page " + (page + 1)), "page " + (page + 1));
        }

        // Charts: the chart area, as File > Print... prints the Charts tab
        clickMenu(window.chartsItem);
        select(window.chartsPanel, "dateRangeBox", "All Data");
        select(window.chartsPanel, "categoryBox", "Measurements");
        select(window.chartsPanel, "fieldBox", "Weight");
        BufferedImage chart = onEdt(() -> print(new PagePrinter(window.chartsPanel.chartArea, true), format, 0));
        assertTrue(inkIn(chart) > 1000);
        // fitted at the chart's own proportions: the page's width, and no ink below the height that goes with it
        int below = (int) (format.getImageableY() + format.getImageableWidth() * window.chartsPanel.chartArea.getHeight() / window.chartsPanel.chartArea.getWidth()) + 2;
        assertEquals(0, inkIn(chart.getSubimage(0, below, chart.getWidth(), chart.getHeight() - below)));
        // A chart prints on one page; page index 1 does not exist.
        assertEquals(Printable.NO_SUCH_PAGE, (int) onEdt(() -> new PagePrinter(window.chartsPanel.chartArea, true)
                .print(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics(), format, 1)));

        // a workout card whose note breaks at a hyphen into a piece longer than a line is drawn
        ReportTable workout = new ReportTable();
        workout.name = "Weights";
        workout.cells = new String[1][workout.columnCount];
        java.util.Arrays.fill(workout.cells[0], "");
        workout.cells[0][1] = "Bench Press";
        // "a-" then 40 letters: breaking at the hyphen leaves a 40-character piece.
        workout.cells[0][workout.columnCount - 1] = "a-" + "b".repeat(40);
        // 612 x 792 is a letter page in points.
        WorkoutCardPanel workoutCard = onEdt(() -> new WorkoutCardPanel(window, window.appContext, workout, workout.name, true, 612, 792, Color.gray));
        onEdt(() -> {
            new CardRenderTask(workoutCard).run();
            return null;
        });
        assertEquals(true, ProgramFixture.get(workoutCard, "rendered"));

        // Print Meal Card, from the journal's Nutrition tab
        clickMenu(window.journalItem);
        onEdt(() -> {
            // Tab index 1 of the journal, the Nutrition tab.
            window.journalTabs.tabbedPane.setSelectedIndex(1);
            return null;
        });
        waitUntilOnEdt(() -> window.printCardItem.isEnabled() && window.printCardItem.getText().equals("Print Meal Card..."));
        // Queued, so the dialog the item opens cannot block the test thread.
        SwingUtilities.invokeLater(window.printCardItem::doClick);
        Window cardDialog = ProgramFixture.waitForWindow("Print Meal Card");
        MealCardPrinter printer = (MealCardPrinter) cardDialog;
        BufferedImage card = onEdt(() -> print(new PagePrinter(printer.card, true), format, 0));
        assertTrue(inkIn(card) > 2000);
        onEdt(() -> {
            cardDialog.dispose();
            return null;
        });
    }

    // ------------------------------------------------------------------ helpers

    /** One page printed onto a white letter-size image at 1 pixel per point. */
    static BufferedImage print(Printable printable, PageFormat format, int page) throws Exception {
        // The default PageFormat gives a 612 x 792 image.
        BufferedImage image = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        // Fails the test unless the printable reports that the page exists.
        assertEquals(Printable.PAGE_EXISTS, printable.print(g, format, page));
        g.dispose();
        return image;
    }

    /** The number of dark pixels (text and lines). */
    static int inkIn(BufferedImage image) {
        int count = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                Color c = new Color(image.getRGB(x, y));
                // Red + green + blue below 300 (of 765 for white) counts as ink; light grey does
                // not.
                if (c.getRed() + c.getGreen() + c.getBlue() < 300) {
                    count++;
                }
            }
        }
        return count;
    }

    /** A click on an item of the export list (its checkbox). */
    static void clickItem(ExportDialog export, int index) throws Exception {
        onEdt(() -> {
            // Null when the index is outside the list, and the next line then throws.
            java.awt.Rectangle cell = export.itemList.getCellBounds(index, index);
            // A click 5 pixels inside the item's cell reaches the list's own mouse listeners as a
            // user's click would.
            export.itemList.dispatchEvent(new java.awt.event.MouseEvent(export.itemList, java.awt.event.MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, cell.x + 5, cell.y + 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
            return null;
        });
    }

    static int rowsShown(WorkoutStatsPanel group) throws Exception {
        return (Integer) ProgramFixture.get(group, "rowCount");
    }

    static String display(CalendarDate d) {
        return DateTimeUtil.toDisplayString(d);
    }

    static void select(Object panel, String box, String item) throws Exception {
        JComboBox<?> combo = (JComboBox<?>) ProgramFixture.get(panel, box);
        onEdt(() -> {
            combo.setSelectedItem(item);
            return null;
        });
        // A combo box that is not editable ignores an item it does not hold, so a misspelt item
        // fails here.
        assertEquals(item, combo.getSelectedItem());
    }

    static String[] row(String[][] rows, int count, String field) {
        for (int i = 0; i < count; i++) {
            // Rows beyond count and null rows are skipped; names are compared trimmed.
            if (rows[i] != null && rows[i][0] != null && rows[i][0].trim().equals(field)) {
                return rows[i];
            }
        }
        throw new AssertionError("no row " + field);
    }
}
