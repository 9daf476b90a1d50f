package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.ProgramFixture.answerAndPause;
import static unnamed.ProgramFixture.clickMenuLater;
import static unnamed.ProgramFixture.dismissLater;
import static unnamed.ProgramFixture.storedAfterSave;
import static unnamed.ProgramFixture.uncheckedGet;
import static unnamed.ProgramFixture.waitUntilOnEdt;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the journal and its workout forms, done as a user does them: menu items
 * clicked, dialogs answered, fields typed into; what is kept is read back from the stand-in
 * server through the program's own journal load code. Each test works on its own journal day.
 */
class WorkoutsJobsTest {

    static final String ACCOUNT = "workouts-jobs@example.com";
    /**
     * Replaced by restart(), so it is read afresh after a restart and never held across one.
     */
    static MainWindow2 w;

    @BeforeAll
    static void open() throws Exception {
        w = ProgramFixture.openedWindow(ACCOUNT, "Ann");
        clickMenuLater(w, "journalItem");
        // The menu click runs later on the event thread, so the test waits for the journal tab to
        // show.
        waitUntilOnEdt(() -> w.journalTabs != null && w.mainTabbedPane.getSelectedComponent() == w.journalTabs);
    }

    @AfterAll
    static void close() throws Exception {
        ProgramFixture.closeAllWindows(w);
    }

    @Test
    void journalOpensOnTheSelectedDayAndKeepsTheDayLog() throws Exception {
        CalendarDate date = day(3);
        assertEquals(date.toTagString(), journal().currentDate.toTagString());
        tab(4);
        LogEntryPanel log = journal().generalTabView;
        ProgramFixture.onEdt(() -> ((AbstractButton) uncheckedGet(log, "rainButton")).doClick());
        type((JTextComponent) uncheckedGet(log, "activityField"), "Hill repeats");
        type((JTextComponent) uncheckedGet(log, "notesArea"), "Felt strong");
        // The day log lands in extraSection: rain as "R", the activity as parameter, the notes as
        // comment.
        WeatherRecord kept = storedAfterSave(w, date).extraSection;
        assertEquals("R", kept.weatherType);
        assertEquals("Hill repeats", kept.parameter);
        assertEquals("Felt strong", kept.comment);

        // typed after the day was saved once: kept too, and after a restart
        type((JTextComponent) uncheckedGet(log, "notesArea"), ", 6 x 400 m");
        assertEquals("Felt strong, 6 x 400 m", storedAfterSave(w, date).extraSection.comment);
        restart();
        // Read from the new window's loaded journal, so this checks what survived the restart.
        assertEquals("Felt strong, 6 x 400 m", w.appContext.journal.getRecord(date).extraSection.comment);
    }

    @Test
    void cardioFormShowsPaceAndSpeedAndIsKept() throws Exception {
        CalendarDate date = day(4);
        clickMenuLater(w, "insertCardioItem");
        answerAndPause("Insert Workout Form", "No");
        // Answering No leaves the form list null, not empty.
        assertNull(journal().workoutForms);
        clickMenuLater(w, "insertCardioItem");
        answerAndPause("Insert Workout Form", "Yes");
        CardioWorkoutForm form = (CardioWorkoutForm) journal().workoutForms.elementAt(0);

        type(form.distanceField, "ten");
        assertEquals("", form.distanceField.getText(), "letters are refused in a number field");
        type(form.distanceField, "10");
        type(form.timeMinutesField, "50");
        ProgramFixture.click(form, "Calculate");
        waitUntilOnEdt(() -> form.speedField.getText().length() > 0);
        // 10 in 50 minutes is a pace of 5 minutes each, and 10 / (50 / 60) = 12.00 an hour.
        assertEquals("00:05:00", form.paceHoursField.getText() + ":" + form.paceMinutesField.getText() + ":" + form.paceSecondsField.getText());
        assertEquals("12.00", form.speedField.getText());

        ReportBundle kept = storedAfterSave(w, date);
        // A cardio form is kept as section type "A", a TableStyle with the distance as divider,
        // the minutes as titleMarker and the two-digit pace minutes as paragraphMarker.
        assertEquals("A", kept.sectionTypes.elementAt(0));
        TableStyle cardio = (TableStyle) kept.sections.elementAt(0);
        assertEquals("10", cardio.divider);
        assertEquals("50", cardio.titleMarker);
        assertEquals("05", cardio.paragraphMarker);
        // an activity the exercise list no longer names stays the form's activity
        cardio.caption = "Rowing";
        ProgramFixture.onEdt(() -> form.setFormData(cardio));
        assertEquals("Rowing", ProgramFixture.onEdt(() -> form.getFormData()).caption);
        // The speed is kept too, in spacing.
        assertEquals("12.00", cardio.spacing);
    }

    @Test
    void weightFormTakesRowsFromInsertTableRow() throws Exception {
        CalendarDate date = day(5);
        WeightTrainingForm form = addWeightForm();
        clickMenuLater(w, "insertTableRowItem");
        // Each click adds one row, and it adds it later on the event thread, so the test waits for
        // each count.
        waitUntilOnEdt(() -> form.tableModel.getRowCount() == 1);
        clickMenuLater(w, "insertTableRowItem");
        waitUntilOnEdt(() -> form.tableModel.getRowCount() == 2);
        ProgramFixture.onEdt(() -> {
            // Only columns 1 to 4 are set here.
            form.tableModel.setValueAt("Bench Press", 0, 1);
            form.tableModel.setValueAt("3", 0, 2);
            form.tableModel.setValueAt("60", 0, 3);
            form.tableModel.setValueAt("10", 0, 4);
            form.tableModel.setValueAt("Squat", 1, 1);
        });

        ReportBundle kept = storedAfterSave(w, date);
        assertEquals("W", kept.sectionTypes.elementAt(0));
        String[][] rows = ((WorkoutRecord) kept.sections.elementAt(0)).table;
        assertEquals(2, rows.length);
        // Compares columns 1 to 4 only.
        assertArrayEquals(new String[] {"Bench Press", "3", "60", "10"}, java.util.Arrays.copyOfRange(rows[0], 1, 5));
        assertEquals("Squat", rows[1][1]);

        // Copy Rows (the table's right-click menu), then Edit > Paste appends them
        ProgramFixture.onEdt(() -> {
            form.table.setRowSelectionInterval(0, 1);
            popupItem(form, "Copy Rows").doClick();
        });
        assertEquals("Weight Training Table Rows", w.clipboard.name);
        clickMenuLater(w, "pasteItem");
        // Pasting appends the two copied rows to the two already there, so the second copy,
        // "Squat", is row 3.
        waitUntilOnEdt(() -> form.tableModel.getRowCount() == 4);
        assertEquals("Squat", ((WorkoutRecord) storedAfterSave(w, date).sections.elementAt(0)).table[3][1]);

        // the table's column layout is kept as Predefined Workouts keeps its own: that editor
        // still opens afterwards, and a new form takes the layout
        ProgramFixture.onEdt(() -> {
            // Puts view column 1 first; the new form's column 0 must then be named "Exercise".
            form.table.moveColumn(1, 0);
            popupItem(form, "Save Column Layout as Default").doClick();
        });
        clickMenuLater(w, "predefinedWorkoutsItem");
        Window editor = ProgramFixture.waitForWindow("Edit Predefined Workouts (Programs)");
        SwingUtilities.invokeLater(() -> WorkoutProgramDialog.closeDialog((WorkoutProgramDialog) editor));
        waitUntilOnEdt(() -> !editor.isShowing());
        WeightTrainingForm next = addWeightForm();
        waitUntilOnEdt(() -> "Exercise".equals(next.table.getColumnName(0)));
    }

    @Test
    void predefinedWorkoutIsInsertedIntoTheWeightForm() throws Exception {
        CalendarDate date = day(6);
        WeightTrainingForm form = addWeightForm();
        clickMenuLater(w, "insertWorkoutProgramItem");
        // With no programs made, the menu only answers with a message.
        answerAndPause("Message", "OK"); // no programs made yet

        ReportTable program = new ReportTable();
        program.name = "Upper Body";
        // Each row below has the 16 cells this count names.
        program.columnCount = 16;
        program.cells = new String[][] {
            {"Chest", "Bench Press", "3", "60", "10", "", "", "", "", "", "", "", "", "", "", ""},
            {"Back", "Row", "3", "40", "12", "", "", "", "", "", "", "", "", "", "", ""}};
        // Programs are shared by every test, so this one is removed in the finally block whatever
        // happens.
        w.appContext.workoutPrograms.records.put(program.name, program);
        try {
            clickMenuLater(w, "insertWorkoutProgramItem");
            WorkoutProgramDialog2 dialog = (WorkoutProgramDialog2) ProgramFixture.waitForWindow("Insert Predefined Workout (Program)");
            ProgramFixture.onEdt(() -> {
                // A press 5 px inside the first list cell selects it as a user's click does; OK is
                // then checked to be enabled.
                Point cell = dialog.programList.indexToLocation(0);
                dialog.programList.dispatchEvent(new MouseEvent(dialog.programList, MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
            });
            assertTrue(dialog.okButton.isEnabled());
            ProgramFixture.click(dialog, "OK");
            answerAndPause("Warning", "Yes");
            // The form had no rows, so the program's two rows are all it holds.
            waitUntilOnEdt(() -> form.tableModel.getRowCount() == 2);
            assertEquals("Row", form.tableModel.getValueAt(1, 1));
            String[][] rows = ((WorkoutRecord) storedAfterSave(w, date).sections.elementAt(0)).table;
            assertEquals("Bench Press", rows[0][1]);
            dialog.dispose();
        } finally {
            w.appContext.workoutPrograms.records.remove(program.name);
        }
    }

    @Test
    void measurementsMedicalAndPhotosAreKept() throws Exception {
        CalendarDate date = day(7);
        tab(2);
        BodyMeasurementPanel measurements = journal().measurementsTabView;
        type((JTextComponent) uncheckedGet(measurements, "weightField"), "70");
        // the BMI calculator is modal: its button is clicked later on the event thread
        SwingUtilities.invokeLater(((AbstractButton) uncheckedGet(measurements, "bmiButton"))::doClick);
        Window bmi = ProgramFixture.waitForWindow("Body Mass Index (BMI) Calculator");
        ProgramFixture.onEdt(() -> ((JComboBox) uncheckedGet(bmi, "unitBox")).setSelectedItem("Metric"));
        type((JTextComponent) uncheckedGet(bmi, "metersField"), "1.75");
        type((JTextComponent) uncheckedGet(bmi, "kilogramsField"), "70");
        ProgramFixture.click(bmi, "Calculate");
        waitUntilOnEdt(() -> ((JTextComponent) uncheckedGet(bmi, "bmiField")).getText().length() > 0);
        ProgramFixture.click(bmi, "Apply & Close");
        waitUntilOnEdt(() -> !bmi.isShowing());
        // 70 / 1.75² = 70 / 3.0625 = 22.857, shown as 22.86.
        assertEquals("22.86", ((JTextComponent) uncheckedGet(measurements, "bmiField")).getText());

        tab(3);
        MedicalFormPanel medical = journal().medicalTabView;
        type((JTextComponent) uncheckedGet(medical, "hoursField"), "7.5");
        type((JTextComponent) uncheckedGet(medical, "sbpField"), "120");

        tab(5);
        ImageEditPanel photos = journal().photosTabView;
        // A file that is not there gives an error message and adds nothing.
        addPhoto(photos, new File("/nonexistent/photo.png"));
        answerAndPause("Error Message", "OK");
        assertTrue(photos.toStorage().items.isEmpty());
        File picture = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        addPhoto(photos, picture);
        waitUntilOnEdt(() -> photos.toStorage().items.size() == 1);
        // An icon wider than 1 px shows that the picture was drawn.
        assertNotNull(ProgramFixture.find(photos, JLabel.class, label -> label.getIcon() != null && label.getIcon().getIconWidth() > 1));

        ReportBundle kept = storedAfterSave(w, date);
        // The kept names stand as the code has them: the BMI in bicep, the sleep hours in
        // healthStatus, the systolic pressure in sex.
        assertEquals("70", kept.bodyMeasurements.bodyWeight);
        assertEquals("22.86", kept.bodyMeasurements.bicep);
        assertEquals("7.5", kept.healthHistory.healthStatus);
        assertEquals("120", kept.healthHistory.sex);
        assertEquals(1, kept.itemList.items.size());

        // a photo too thin to draw at the smallest size loses its label, and the others are kept
        File thin = File.createTempFile("photo", ".png");
        // 60 x 10 is thin enough that 14 shrinks leave no drawable size.
        ImageIO.write(new BufferedImage(60, 10, BufferedImage.TYPE_INT_RGB), "png", thin);
        addPhoto(photos, thin);
        waitUntilOnEdt(() -> photos.toStorage().items.size() == 2);
        ProgramFixture.onEdt(() -> {
            photos.selectedIndex = 1;
            for (int step = 0; step < 14; step++) {
                photos.shrink();
            }
        });
        assertEquals(2, storedAfterSave(w, date).itemList.items.size());

        // Edit > Cut on the day's medical tab empties the whole form, the sleep hours too
        day(8);
        day(7);
        tab(3);
        clickMenuLater(w, "cutItem");
        kept = storedAfterSave(w, date);
        assertEquals("", kept.healthHistory.sex);
        assertEquals("", kept.healthHistory.healthStatus);
    }

    @Test
    void daysChangedFromAnotherTabShowAndKeepTheirOwnMeasurements() throws Exception {
        CalendarDate date = day(40);
        tab(2);
        type((JTextComponent) uncheckedGet(journal().measurementsTabView, "weightField"), "81");
        tab(4);
        CalendarDate other = DateTimeUtil.subtractDays(date, 1);
        // The day changes while the log tab is shown, not the measurements tab.
        for (CalendarDate shown : new CalendarDate[] {other, date}) {
            ProgramFixture.onEdt(() -> w.pasteIntoJournal(shown));
            waitUntilOnEdt(() -> journal().currentDate.toTagString().equals(shown.toTagString()));
        }
        tab(2);
        JTextComponent weight = (JTextComponent) uncheckedGet(journal().measurementsTabView, "weightField");
        // The cast picks the Callable form of onEdt, so the text is returned; as a Runnable the
        // value would be thrown away.
        assertEquals("81", ProgramFixture.onEdt((Callable<String>) weight::getText));
        type(weight, "2");
        // type() writes at the end of the field, so "81" and "2" make "812".
        assertEquals("812", storedAfterSave(w, date).bodyMeasurements.bodyWeight);
    }

    @Test
    void workoutFormsAndRowsAreCutCopiedPastedAndDeleted() throws Exception {
        CalendarDate date = day(20);
        clickMenuLater(w, "insertCardioItem");
        answerAndPause("Insert Workout Form", "Yes");
        CardioWorkoutForm form = (CardioWorkoutForm) journal().workoutForms.elementAt(0);
        type(form.distanceField, "3");
        clickMenuLater(w, "copyItem");
        waitUntilOnEdt(() -> w.clipboard != null && w.clipboard.name.endsWith("Workout Form"));


        // the next day, as the navigation window's next-day button steps
        SwingUtilities.invokeLater(journal().nextDayTask);
        CalendarDate next = DateTimeUtil.addDays(date, 1);
        waitUntilOnEdt(() -> journal().currentDate.toTagString().equals(next.toTagString()));
        // Edit menu items act on the selected tab (the cut on tab 3 above empties the medical
        // form), so the workouts tab is shown first.
        tab(0);
        clickMenuLater(w, "pasteItem");
        waitUntilOnEdt(() -> journal().workoutForms != null && journal().workoutForms.size() == 1);
        assertEquals("3", ((CardioWorkoutForm) journal().workoutForms.elementAt(0)).distanceField.getText());
        assertEquals("3", ((TableStyle) storedAfterSave(w, next).sections.elementAt(0)).divider);
        clickMenuLater(w, "cutItem");
        waitUntilOnEdt(() -> journal().workoutForms == null || journal().workoutForms.isEmpty());
        // With its only form cut, the day keeps nothing at all.
        assertNull(storedAfterSave(w, next));

        SwingUtilities.invokeLater(journal().previousDayTask);
        waitUntilOnEdt(() -> journal().currentDate.toTagString().equals(date.toTagString()));
        tab(0);
        clickMenuLater(w, "deleteWorkoutItem");
        answerAndPause("Delete Workout Form", "Yes");
        waitUntilOnEdt(() -> journal().workoutForms == null || journal().workoutForms.isEmpty());

        WeightTrainingForm weights = addWeightForm();
        clickMenuLater(w, "insertTableRowItem");
        // Both clicks are made before the wait, so the count is checked once at 2.
        clickMenuLater(w, "insertTableRowItem");
        waitUntilOnEdt(() -> weights.tableModel.getRowCount() == 2);
        ProgramFixture.onEdt(() -> {
            weights.tableModel.setValueAt("Curl", 1, 1);
            // Row 0 is deleted, so "Curl" moves up to row 0.
            weights.table.setRowSelectionInterval(0, 0);
        });
        clickMenuLater(w, "deleteRowsItem");
        answerAndPause("Warning", "Yes");
        waitUntilOnEdt(() -> weights.tableModel.getRowCount() == 1);
        assertEquals("Curl", ((WorkoutRecord) storedAfterSave(w, date).sections.elementAt(0)).table[0][1]);

        clickMenuLater(w, "deleteDayItem");
        answerAndPause("Warning", "Yes");
        waitUntilOnEdt(() -> journal().workoutForms == null || journal().workoutForms.isEmpty());
        assertNull(storedAfterSave(w, date));
    }

    @Test
    void inputWizardWritesItsRowIntoTheTable() throws Exception {
        CalendarDate date = day(9);
        WeightTrainingForm form = addWeightForm();
        ProgramFixture.click(form, "Input Wizard...");
        Window wizard = ProgramFixture.waitForWindow("Input Wizard");
        type((JTextComponent) uncheckedGet(wizard, "setsField"), "4");
        type((JTextComponent) uncheckedGet(wizard, "weightField1"), "55");
        type((JTextComponent) uncheckedGet(wizard, "repField1"), "8");
        ProgramFixture.click(wizard, "Apply");
        // The wizard writes row 0: sets in column 2, weight in 3, reps in 4.
        waitUntilOnEdt(() -> "4".equals(form.tableModel.getValueAt(0, 2)));
        assertEquals("55", form.tableModel.getValueAt(0, 3));
        assertEquals("8", form.tableModel.getValueAt(0, 4));

        // a row past the end of the table is refused
        JSpinner rows = ProgramFixture.find(wizard, JSpinner.class, spinner -> true);
        // The table has one row, so row 5 is past its end.
        ProgramFixture.onEdt(() -> rows.setValue(Integer.valueOf(5)));
        ProgramFixture.click(wizard, "Apply");
        answerAndPause("Message", "OK");
        ProgramFixture.onEdt(() -> wizard.setVisible(false));
        waitUntilOnEdt(() -> !wizard.isShowing());

        String[][] kept = ((WorkoutRecord) storedAfterSave(w, date).sections.elementAt(0)).table;
        assertEquals(1, kept.length);
        assertEquals("4", kept[0][2]);
    }

    // ------------------------------------------------------------------ helpers

    static JournalDayPanel journal() {
        return w.journalTabs;
    }

    /** Shows this many days before today in the journal, as a click in the navigation calendar does. */
    static CalendarDate day(int daysBack) throws Exception {
        // Each test passes its own count, so no two tests share a journal day.
        CalendarDate date = DateTimeUtil.subtractDays(DateTimeUtil.today(), daysBack);
        ProgramFixture.onEdt(() -> w.pasteIntoJournal(date));
        waitUntilOnEdt(() -> journal().currentDate.toTagString().equals(date.toTagString()));
        // Every test starts from the first tab.
        tab(0);
        return date;
    }

    static void tab(int index) throws Exception {
        ProgramFixture.onEdt(() -> journal().tabbedPane.setSelectedIndex(index));
    }

    static JMenuItem popupItem(WeightTrainingForm form, String text) {
        for (Component item : form.table.getComponentPopupMenu().getComponents()) {
            if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText())) {
                return (JMenuItem) item;
            }
        }
        // An item that is missing fails the test here rather than with a null later.
        throw new AssertionError("no popup item " + text);
    }

    static WeightTrainingForm addWeightForm() throws Exception {
        clickMenuLater(w, "insertWeightItem");
        answerAndPause("Insert Workout Form", "Yes");
        // Waits until the last form is a weight form; the form is added later on the event thread.
        waitUntilOnEdt(() -> journal().workoutForms != null && journal().workoutForms.lastElement() instanceof WeightTrainingForm);
        return (WeightTrainingForm) journal().workoutForms.lastElement();
    }

    /** Types the text at the end of the field, key by key, through its key listeners. */
    static void type(JTextComponent field, String text) throws Exception {
        ProgramFixture.onEdt(() -> {
            // The caret goes to the end, so typed text is appended to what is there.
            field.setCaretPosition(field.getDocument().getLength());
            for (char c : text.toCharArray()) {
                // A KEY_TYPED event carries the character and must have VK_UNDEFINED as its key
                // code; it goes through the field's key listeners as a key press would.
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
            }
        });
        Thread.sleep(700); // the measurements panel reports typing half a second later
    }

    static void addPhoto(ImageEditPanel photos, File file) throws Exception {
        ProgramFixture.click(photos, "Add Image...");
        Window chooser = ProgramFixture.waitForWindow("Open...");
        ProgramFixture.onEdt(() -> {
            JFileChooser files = ProgramFixture.find(chooser, JFileChooser.class, f -> true);
            files.setSelectedFile(file);
            files.approveSelection();
        });
        // Nothing shows once the file is approved, so a fixed pause lets the image be added.
        Thread.sleep(300);
    }

    /** Quits as Exit does (the journal lock released) and starts the program again on the same account. */
    static void restart() throws Exception {
        // Saves first, so nothing typed is lost when the window goes.
        clickMenuLater(w, "saveItem");
        ProgramFixture.onEdt(() -> {
            // The timers are stopped before dispose, so the old window writes nothing after the
            // new one starts.
            w.refreshTimer.stop();
            try {
                ProgramFixture.call(w, "stopSaveTimer", new Class<?>[0]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The new window needs the journal lock to open the same journal.
            w.appContext.journal.releaseLock();
            w.dispose();
        });
        MainWindow2 next = ProgramFixture.window(ACCOUNT);
        // Set before loading starts, so the welcome dialog it brings up is closed.
        dismissLater("Welcome!");
        Thread start = ProgramFixture.startLoadingProfiles(next);
        // Waits at most 30 s; w is replaced only after that.
        start.join(30000);
        w = next;
        clickMenuLater(w, "journalItem");
        waitUntilOnEdt(() -> w.journalTabs != null && w.mainTabbedPane.getSelectedComponent() == w.journalTabs);
    }
}
