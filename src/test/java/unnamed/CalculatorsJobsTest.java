package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.ProgramFixture.answerAndPause;
import static unnamed.ProgramFixture.clickMenuLater;
import static unnamed.ProgramFixture.storedAfterSave;
import static unnamed.ProgramFixture.uncheckedGet;
import static unnamed.ProgramFixture.waitUntilOnEdt;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The calculators, used as a user uses them: the Tools menu item of an opened
 * window is clicked, the dialog's fields are filled and its buttons clicked, and the result the
 * dialog shows is checked; a missing value is refused with the dialog's own message. The body
 * calculators and the pace wizard are also opened from a journal day, where Apply writes the
 * result back into the day, which is then read back from the stand-in server.
 */
class CalculatorsJobsTest {

    static final String ACCOUNT = "calculators-jobs@example.com";
    static MainWindow2 w;

    @BeforeAll
    static void open() throws Exception {
        w = ProgramFixture.openedWindow(ACCOUNT, "Cal");
    }

    /** Closes what the test left open, even when it failed half-way. */
    @AfterEach
    void closeDialogs() throws Exception {
        // This runs on the event thread. Only the main window w survives, so each test starts with
        // no dialog open.
        ProgramFixture.onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window != w && window.isShowing()) {
                    window.dispose();
                }
            }
        });
    }

    @AfterAll
    static void close() throws Exception {
        ProgramFixture.closeAllWindows(w);
    }

    // ---- math, distance and pace, one-rep max, splits and heart rate ----

    @Test
    void mathCalculatorDoesArithmeticMemoryAndEachConversion() throws Exception {
        Window calc = tool("calculatorItem", "Math and Conversion Calculator");
        press(calc, "CLR", "EM", "1", "2", "+", "3", "0", "=");
        assertEquals(42.0, shown(calc), 1e-9);
        // the key after "=" works on the result shown, not on the last number typed
        press(calc, "SQR");
        assertEquals(1764.0, shown(calc), 1e-9);
        // M+ puts 1764 in memory, so after CLR, 2 X RM = gives 2 × 1764 = 3528.
        press(calc, "M+", "CLR", "2", "X", "RM", "=");
        assertEquals(3528.0, shown(calc), 1e-9);
        press(calc, "CLR", "5", "/", "0", "=");
        assertEquals("E", uncheckedGet(calc, "displayText"), "division by zero shows the error");

        // each conversion, checked against the real factor
        Object[][] conversions = {{"IN>CM", 25.4}, {"CM>IN", 3.937}, {"FT>M", 3.048}, {"M>FT", 32.808},
            {"MI>KM", 16.093}, {"KM>MI", 6.2137}, {"GL>L", 37.854}, {"L>G", 2.6417}, {"LB>KG", 4.5359},
            {"KG>LB", 22.046}, {"OZ>G", 283.495}, {"G>OZ", 0.35274}, {"F>C", -12.222}, {"C>F", 50.0}};
        // Each case converts 10 and allows 1% off; for example, 10 F>C is (10 − 32) × 5 / 9 =
        // −12.222.
        for (Object[] conversion : conversions) {
            press(calc, "CLR", "1", "0", (String) conversion[0]);
            double expected = (Double) conversion[1];
            assertEquals(expected, shown(calc), Math.abs(expected) * 0.01, "10 " + conversion[0]);
        }
        // 212 F>C must land on 100 exactly, not within 1%.
        press(calc, "CLR", "2", "1", "2", "F>C");
        assertEquals(100.0, shown(calc), 1e-9);
    }

    @Test
    void distanceCalculatorFillsTheMissingValue() throws Exception {
        Window calc = tool("distanceTimePaceItem", "Distance, Time, Pace, Speed Calculator");
        fill(calc, "distanceField", "10", "timeHoursField", "0", "timeMinutesField", "50", "timeSecondsField", "0");
        // 10 in 50 minutes gives a pace of 50 / 10 = 5:00 and a speed of 10 / (50 / 60) = 12.
        ProgramFixture.click(calc, "Calculate");
        waitUntilOnEdt(() -> text(calc, "speedField").length() > 0);
        assertEquals("00:05:00", hms(calc, "pace"));
        assertEquals("12.00", text(calc, "speedField"));

        ProgramFixture.click(calc, "Clear");
        fill(calc, "distanceField", "6.2", "paceMinutesField", "8");
        // 6.2 at 8:00 a unit takes 49.6 minutes, which is 49:36, at a speed of 60 / 8 = 7.5 an
        // hour.
        ProgramFixture.click(calc, "Calculate");
        waitUntilOnEdt(() -> text(calc, "speedField").length() > 0);
        assertEquals("00:49:36", hms(calc, "time"));
        assertEquals("7.50", text(calc, "speedField"));

        ProgramFixture.click(calc, "Clear");
        fill(calc, "distanceField", "5");
        // Distance alone is refused, and no speed is written.
        refused(calc, "Calculate", "Message", "must enter two non-zero values");
        assertEquals("", text(calc, "speedField"));
    }

    @Test
    void oneRepMaxEstimatesAndListsEachLift() throws Exception {
        Window calc = tool("oneRepMaxItem", "One-Rep. Max. Weight Calculator");
        RecordTableModel rows = (RecordTableModel) uncheckedGet(calc, "model");
        fill(calc, "weightField", "200", "repsField", "5");
        ProgramFixture.click(calc, "Calculate");
        waitUntilOnEdt(() -> rows.rowCount == 1);
        assertEquals("229.17", text(calc, "maxField"));
        // 229.17 is the mean of the row's two estimates: (233.33 + 225.00) / 2.
        assertEquals("200.00 5 233.33 225.00 229.17", row(rows, 0, 5));
        fill(calc, "weightField", "100", "repsField", "1");
        ProgramFixture.click(calc, "Calculate");
        waitUntilOnEdt(() -> rows.rowCount == 2);
        assertEquals("100.00", text(calc, "maxField"), "one repetition is the maximum itself");

        fill(calc, "repsField", "");
        refused(calc, "Calculate", "Message", "from 1 to 20 Repetitions");
        // The refused input adds no row.
        assertEquals(2, rows.rowCount);
        ProgramFixture.click(calc, "Close");
        waitUntilOnEdt(() -> !calc.isShowing());
    }

    @Test
    void splitsCalculatorListsEvenSplits() throws Exception {
        Window calc = tool("splitsItem", "Splits Calculator");
        SplitTableModel rows = (SplitTableModel) uncheckedGet(calc, "model");
        fill(calc, "distanceField", "3.5", "timeField", "0:28:00");
        ProgramFixture.click(calc, "Calculate");
        // The wait is for a fourth row and a blank fifth, so the table holds exactly four splits;
        // the last one ends at 3.5.
        waitUntilOnEdt(() -> "4".equals(rows.getValueAt(3, 0)) && "".equals(rows.getValueAt(4, 0)));
        assertEquals("00:08:00", text(calc, "paceField"));
        assertEquals("1 1.0 00:08:00", row(rows, 0, 3));
        assertEquals("4 3.5 00:28:00", row(rows, 3, 3));

        fill(calc, "timeField", "");
        refused(calc, "Calculate", "Message", "non-zero Distance and Time");
    }

    @Test
    void heartRateTimerRunsAndGivesBeatsPerMinute() throws Exception {
        Window timer = tool("heartRateTimerItem", "Heart Rate Timer and Calculator");
        HeartRateDialog dialog = (HeartRateDialog) timer;
        ProgramFixture.click(timer, "15 Sec.");
        waitUntilOnEdt(() -> dialog.initialSeconds == 15);
        // A 15-second count is multiplied by 60 / 15 = 4.
        assertEquals("X  4  =", ((JLabel) uncheckedGet(timer, "multiplierLabel")).getText());
        ProgramFixture.click(timer, "Start");
        // Both the seconds and the progress have to move before Stop, which shows the timer really
        // ran.
        waitUntilOnEdt(() -> dialog.seconds < 15 && dialog.progress > 0.0);
        ProgramFixture.click(timer, "Stop");
        waitUntilOnEdt(() -> dialog.countdownTimer == null);
        ProgramFixture.click(timer, "Reset");
        waitUntilOnEdt(() -> dialog.seconds == 15);

        fill(timer, "beatsField", "18");
        ProgramFixture.click(timer, "Calculate");
        waitUntilOnEdt(() -> text(timer, "resultField").length() > 0);
        // 18 × 4 = 72, shown with three digits.
        assertEquals("072", text(timer, "resultField"));
        assertFalse(((AbstractButton) uncheckedGet(timer, "applyButton")).isEnabled(), "nothing to apply to from the Tools menu");

        fill(timer, "beatsField", "");
        refused(timer, "Calculate", "Message", "out of range");
    }

    @Test
    void targetHeartRateFromAge() throws Exception {
        Window calc = tool("targetHeartRateItem", "Target Heart Rate Calculator");
        fill(calc, "ageField", "40");
        ProgramFixture.click(calc, "Calculate");
        waitUntilOnEdt(() -> text(calc, "maxRateField").length() > 0);
        // 180 = 220 − 40, and 90 and 126 are 50% and 70% of 180.
        assertEquals("090 126 180", text(calc, "lowerRateField") + " " + text(calc, "upperRateField") + " " + text(calc, "maxRateField"));
        select(calc, "intervalCombo", "15");
        // Changing the interval recalculates without Calculate. Per 15 seconds the values are
        // quartered and cut, not rounded: 90 / 4 = 22.5 gives 022, and 126 / 4 = 31.5 gives 031.
        waitUntilOnEdt(() -> text(calc, "maxRateField").equals("045"));
        assertEquals("022 031", text(calc, "lowerRateField") + " " + text(calc, "upperRateField"));

        fill(calc, "ageField", "");
        refused(calc, "Calculate", "Message", "Must enter a value for age");
    }

    @Test
    void paceWizardFillsTheCardioForm() throws Exception {
        day(6);
        clickMenuLater(w, "insertCardioItem");
        answerAndPause("Insert Workout Form", "Yes");
        CardioWorkoutForm form = (CardioWorkoutForm) w.journalTabs.workoutForms.elementAt(0);
        ProgramFixture.click(form, "Input Wizard...");
        Window wizard = ProgramFixture.waitForWindow("Input Wizard");
        // 5 at 8:30 a unit takes 42.5 minutes, which is 42:30, at a speed of 60 / 8.5 = 7.06.
        fill(wizard, "distanceField", "5", "paceMinutesField", "8", "paceSecondsField", "30");
        ProgramFixture.click(wizard, "Calculate");
        waitUntilOnEdt(() -> text(wizard, "speedField").length() > 0);
        assertEquals("00:42:30", hms(wizard, "time"));
        ProgramFixture.click(wizard, "Apply & Close");
        waitUntilOnEdt(() -> !wizard.isShowing());
        assertEquals("5.00", form.distanceField.getText());
        assertEquals("00:42:30", form.timeHoursField.getText() + ":" + form.timeMinutesField.getText() + ":" + form.timeSecondsField.getText());
        assertEquals("7.06", form.speedField.getText());
        assertEquals("10000", form.scaledDistanceField.getText());
    }

    // ---- BMR, body fat, BMI, calories and target weight ----

    @Test
    void bmrInUsAndMetricUnits() throws Exception {
        Window calc = tool("bmrItem", "Basal Metabolic Rate (BMR) Calculator");
        select(calc, "unitsBox", "English");
        select(calc, "genderBox", "Male");
        select(calc, "inchesBox", "10");
        fill(calc, "ageField", "30", "weightLbField", "180");
        assertEquals("1872.40", calculated(calc, "bmrField"));
        select(calc, "unitsBox", "Metric");
        select(calc, "genderBox", "Female");
        // ageField is not filled again, so the metric case also uses age 30.
        fill(calc, "weightKgField", "82", "heightInchesField", "178");
        assertEquals("1621.60", calculated(calc, "bmrField"));

        fill(calc, "weightKgField", "");
        refused(calc, "Calculate", "Message", "non-zero value for weight");
    }

    @Test
    void bodyFatByTapeAndByCalipers() throws Exception {
        Window calc = tool("bodyFatItem", "Body Fat Calculator");
        select(calc, "unitBox", "English");
        select(calc, "sexBox", "Male");
        select(calc, "heightInchesBox", "10");
        fill(calc, "neckField", "15", "waistField", "34");
        assertEquals("17.43", calculated(calc, "bodyFatField"));
        assertEquals("Fitness", text(calc, "statusField"));
        select(calc, "unitBox", "Metric");
        select(calc, "sexBox", "Female");
        fill(calc, "heightField", "165", "neckField", "33", "abdomenField", "80", "hipField", "100");
        assertEquals("31.89", calculated(calc, "bodyFatField"));
        assertEquals("Very high", text(calc, "statusField"));
        fill(calc, "neckField", "");
        // The body fat calculator refuses input in an "Error" window, not a "Message" one.
        refused(calc, "Calculate", "Error", "non-zero value for neck size");

        ProgramFixture.onEdt(() -> ((JTabbedPane) uncheckedGet(calc, "tabbedPane")).setSelectedIndex(1));
        select(calc, "caliperUnitBox", "Metric");
        select(calc, "caliperSexBox", "Male");
        fill(calc, "ageField", "35", "chestField", "10", "abdominalField", "20", "thighField", "15");
        assertEquals("14.17", calculated(calc, "bodyFatField"));
        fill(calc, "ageField", "");
        refused(calc, "Calculate", "Error", "valid age");
    }

    @Test
    void bmiInUsAndMetricUnits() throws Exception {
        Window calc = tool("bmiItem", "Body Mass Index (BMI) Calculator");
        select(calc, "unitBox", "English");
        select(calc, "inchesBox", "10");
        fill(calc, "poundsField", "170");
        assertEquals("24.39", calculated(calc, "bmiField"));
        assertEquals("Healthy, normal range.", text(calc, "statusField"));
        select(calc, "unitBox", "Metric");
        fill(calc, "metersField", "1.78", "kilogramsField", "82");
        // 82 / 1.78² = 82 / 3.1684 = 25.88.
        assertEquals("25.88", calculated(calc, "bmiField"));
        assertEquals("May be overweight.", text(calc, "statusField"));

        fill(calc, "metersField", "");
        refused(calc, "Calculate", "Message", "value for height and weight");
    }

    @Test
    void caloriesBurnedFromTheActivityTable() throws Exception {
        Window calc = tool("caloriesBurnedItem", "Calories Burned Calculator");
        JComboBox<?> activities = (JComboBox<?>) uncheckedGet(calc, "activityBox");
        // At least 40 entries shows the activity list was filled from the table.
        assertTrue(activities.getItemCount() >= 40, "the activity table is read");
        select(calc, "unitsBox", "English");
        select(calc, "activityBox", "Aerobics, general");
        fill(calc, "poundsField", "170", "hoursField", "0", "minutesField", "45", "secondsField", "0");
        assertEquals("375.63", calculated(calc, "caloriesField"));
        select(calc, "unitsBox", "Metric");
        select(calc, "activityBox", "Running, 6 mph (10 min/mile)");
        fill(calc, "kilogramsField", "77", "minutesField", "30");
        assertEquals("385.21", calculated(calc, "caloriesField"));

        fill(calc, "minutesField", "");
        refused(calc, "Calculate", "Message", "value for time");
    }

    @Test
    void caloriesRequiredByActivityLevel() throws Exception {
        Window calc = tool("caloriesRequiredItem", "Calories Required Calculator");
        select(calc, "unitCombo", "English");
        select(calc, "genderCombo", "Male");
        select(calc, "inchesCombo", "10");
        select(calc, "activityCombo", "Moderate");
        fill(calc, "ageField", "30", "weightLbField", "180");
        assertEquals("2902.22", calculated(calc, "resultField"));
        select(calc, "unitCombo", "Metric");
        select(calc, "genderCombo", "Female");
        select(calc, "activityCombo", "Light");
        fill(calc, "weightKgField", "60", "heightCmField", "165");
        assertEquals("1907.13", calculated(calc, "resultField"));

        fill(calc, "weightKgField", "");
        refused(calc, "Calculate", "Message", "non-zero value for weight");
    }

    @Test
    void targetWeightCaloriesToTheTargetDate() throws Exception {
        TargetWeightDialog calc = (TargetWeightDialog) tool("targetWeightItem", "Target Weight Calculator");
        select(calc, "unitSystemCombo", "English");
        select(calc, "genderCombo", "Male");
        select(calc, "inchesCombo", "10");
        select(calc, "activityCombo", "Sedentary");
        fill(calc, "ageField", "40", "englishCurrentWeightField", "180", "englishTargetWeightField", "170");
        // the target date starts 56 days ahead: 10 lb x 3500 / 56 = 625 a day below 2165.28
        ProgramFixture.click(calc, "Calculate");
        waitUntilOnEdt(() -> calc.suggestedCalories.length() > 0);
        assertEquals("1540.28", calc.suggestedCalories);
        assertTrue(((JLabel) uncheckedGet(calc, "resultLabel")).getText().contains("To lose <b>10.0</b> pounds in <b>56</b> days"));

        select(calc, "unitSystemCombo", "Metric");
        select(calc, "genderCombo", "Female");
        fill(calc, "heightCmField", "165", "metricCurrentWeightField", "60", "metricTargetWeightField", "65");
        // Suggest Date: a week a kilogram, so 35 days; 5 kg = 11.02 lb x 3500 over 35 days
        ProgramFixture.click(calc, "Suggest Date");
        ProgramFixture.click(calc, "Calculate");
        // suggestedCalories still holds the English result, so the wait is for a new value rather
        // than for any text.
        waitUntilOnEdt(() -> !calc.suggestedCalories.equals("1540.28"));
        assertEquals("2710.31", calc.suggestedCalories);
        assertTrue(((JLabel) uncheckedGet(calc, "resultLabel")).getText().contains("To gain <b>5.0</b> kilograms in <b>35</b> days"));

        CalendarDate today = DateTimeUtil.today();
        select(calc, "yearCombo", String.valueOf(today.year));
        // The month and day lists start at 1, so each index is the value − 1.
        ProgramFixture.onEdt(() -> ((JComboBox<?>) uncheckedGet(calc, "monthCombo")).setSelectedIndex(today.month - 1));
        ProgramFixture.onEdt(() -> ((JComboBox<?>) uncheckedGet(calc, "dayCombo")).setSelectedIndex(today.day - 1));
        // A target date of today is refused.
        refused(calc, "Calculate", "Message", "Target date must be greater than current date");
    }

    @Test
    void measurementsCalculatorsApplyTheirResultsToTheDay() throws Exception {
        CalendarDate date = day(7);
        ProgramFixture.onEdt(() -> w.journalTabs.tabbedPane.setSelectedIndex(2));
        BodyMeasurementPanel panel = w.journalTabs.measurementsTabView;

        Window bmi = modal(panel, "bmiButton", "Body Mass Index (BMI) Calculator");
        select(bmi, "unitBox", "English");
        select(bmi, "inchesBox", "10");
        fill(bmi, "poundsField", "170");
        assertEquals("24.39", calculated(bmi, "bmiField"));
        applied(bmi);

        Window calipers = modal(panel, "caliperButton", "Edit Fat Caliper Measurements");
        fill(calipers, "chestField", "10", "abdominalField", "20", "thighField", "15");
        applied(calipers, "OK");
        Window fat = modal(panel, "bodyFatButton", "Body Fat Calculator");
        ProgramFixture.onEdt(() -> ((JTabbedPane) uncheckedGet(fat, "tabbedPane")).setSelectedIndex(1));
        select(fat, "caliperUnitBox", "Metric");
        select(fat, "caliperSexBox", "Male");
        assertEquals("10 20 15", text(fat, "chestField") + " " + text(fat, "abdominalField") + " " + text(fat, "thighField"),
            "the day's caliper readings are filled in");
        fill(fat, "ageField", "35");
        assertEquals("14.17", calculated(fat, "bodyFatField"));
        applied(fat);

        Window pulse = modal(panel, "heartRateButton", "Heart Rate Timer and Calculator");
        // With a one-minute count the multiplier is 1, so 64 beats give 64.00.
        ProgramFixture.click(pulse, "1 Min.");
        fill(pulse, "beatsField", "64");
        ProgramFixture.click(pulse, "Calculate");
        waitUntilOnEdt(() -> text(pulse, "resultField").length() > 0);
        applied(pulse);

        assertEquals("24.39", text(panel, "bmiField"));
        assertEquals("14.17", text(panel, "bodyFatField"));
        assertEquals("64.00", text(panel, "restingHeartRateField"));
        Thread.sleep(700); // the measurements panel reports a changed field half a second later
        // The day is read back after the save, so the three results are checked in storage, not
        // only in the panel.
        BodyMeasurements kept = storedAfterSave(w, date).bodyMeasurements;
        assertEquals("24.39 14.17 64.00", kept.bicep + " " + kept.fatPercent + " " + kept.restingHeartRate);
    }

    // ---- helpers ----

    /** Clicks the Tools menu item and returns the calculator it shows. */
    static Window tool(String item, String title) throws Exception {
        clickMenuLater(w, item);
        return ProgramFixture.waitForWindow(title);
    }

    /** Clicks a button of the measurements panel that opens a modal calculator. */
    static Window modal(Object owner, String button, String title) throws Exception {
        AbstractButton opener = (AbstractButton) uncheckedGet(owner, button);
        // invokeLater is used because the dialog is modal: a click run through onEdt would not
        // return while the dialog is open, and waitForWindow would never be reached.
        SwingUtilities.invokeLater(opener::doClick);
        return ProgramFixture.waitForWindow(title);
    }

    static void applied(Window dialog) throws Exception {
        applied(dialog, "Apply & Close");
    }

    static void applied(Window dialog, String button) throws Exception {
        ProgramFixture.click(dialog, button);
        waitUntilOnEdt(() -> !dialog.isShowing());
        Thread.sleep(200);
    }

    /** Clicks the button and expects the calculator's message; closes it with OK. */
    static void refused(Window dialog, String button, String title, String message) throws Exception {
        ProgramFixture.click(dialog, button);
        Window shown = ProgramFixture.waitForWindow(title);
        // The actual message is the failure text, so a wrong message shows what was said.
        assertTrue(((String) uncheckedGet(shown, "message")).contains(message), (String) uncheckedGet(shown, "message"));
        ProgramFixture.click(shown, "OK");
        waitUntilOnEdt(() -> !shown.isShowing());
    }

    /** Clicks Calculate and returns the result field's text once it is shown. */
    static String calculated(Window dialog, String resultField) throws Exception {
        // The field is emptied first so the wait below cannot pass on the result left by the
        // previous case.
        ProgramFixture.onEdt(() -> ((JTextComponent) uncheckedGet(dialog, resultField)).setText(""));
        ProgramFixture.click(dialog, "Calculate");
        waitUntilOnEdt(() -> text(dialog, resultField).length() > 0);
        return text(dialog, resultField);
    }

    /** Clicks the keys in order, then waits for the event thread to have done them. */
    static void press(Window dialog, String... keys) throws Exception {
        for (String key : keys) {
            ProgramFixture.click(dialog, key);
        }
        ProgramFixture.onEdt(() -> { });
    }

    static double shown(Window calc) {
        return Double.parseDouble((String) uncheckedGet(calc, "displayText"));
    }

    /** Sets field texts (name, text, name, text, ...) through their documents, as typing does. */
    static void fill(Object owner, String... namesAndTexts) throws Exception {
        ProgramFixture.onEdt(() -> {
            // Arguments come in pairs of name and text; an odd count fails on the missing text.
            // setText goes through the document, so document listeners fire.
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                ((JTextComponent) uncheckedGet(owner, namesAndTexts[i])).setText(namesAndTexts[i + 1]);
            }
        });
    }

    static void select(Object owner, String combo, String item) throws Exception {
        ProgramFixture.onEdt(() -> ((JComboBox<?>) uncheckedGet(owner, combo)).setSelectedItem(item));
        // On a non-editable combo, setSelectedItem ignores an item the list lacks, so this check
        // catches a misspelled item.
        assertEquals(item, ((JComboBox<?>) uncheckedGet(owner, combo)).getSelectedItem());
    }

    static String text(Object owner, String field) {
        return ((JTextComponent) uncheckedGet(owner, field)).getText();
    }

    static String hms(Object owner, String prefix) {
        return text(owner, prefix + "HoursField") + ":" + text(owner, prefix + "MinutesField") + ":" + text(owner, prefix + "SecondsField");
    }

    static String row(javax.swing.table.TableModel rows, int row, int columns) {
        StringBuilder text = new StringBuilder();
        for (int column = 0; column < columns; column++) {
            text.append(column > 0 ? " " : "").append(rows.getValueAt(row, column));
        }
        return text.toString();
    }

    /**
     * Opens the journal on the day daysBack before today and returns that date for reading back.
     */
    static CalendarDate day(int daysBack) throws Exception {
        clickMenuLater(w, "journalItem");
        waitUntilOnEdt(() -> w.journalTabs != null);
        CalendarDate date = DateTimeUtil.subtractDays(DateTimeUtil.today(), daysBack);
        ProgramFixture.onEdt(() -> w.pasteIntoJournal(date));
        // The wait lasts until the journal shows that date, compared by tag string.
        waitUntilOnEdt(() -> w.journalTabs.currentDate.toTagString().equals(date.toTagString()));
        // Tab 0 is selected so every caller starts from the same tab; tests that need another tab
        // switch to it themselves.
        ProgramFixture.onEdt(() -> w.journalTabs.tabbedPane.setSelectedIndex(0));
        return date;
    }
}
