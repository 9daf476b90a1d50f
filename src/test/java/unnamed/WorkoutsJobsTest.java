package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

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
 * The jobs of the journal and its workout forms (issue 17), done as a user does them: menu items
 * clicked, dialogs answered, fields typed into; what is kept is read back from the stand-in
 * server through the program's own journal load code. Each test works on its own journal day.
 */
class WorkoutsJobsTest {

    static final String ACCOUNT = "workouts-jobs@example.com";
    static MainWindow2 w;

    @BeforeAll
    static void open() throws Exception {
        dismissLater("Welcome!");
        w = ProgramFixture.openedWindow(ACCOUNT, "Ann");
        menu("journalItem");
        waitFor(() -> w.journalTabs != null && w.mainTabbedPane.getSelectedComponent() == w.journalTabs);
    }

    @AfterAll
    static void close() throws Exception {
        ProgramFixture.onEdt(() -> {
            w.refreshTimer.stop();
            w.appContext.journal.releaseLock();
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    @Test
    void journalOpensOnTheSelectedDayAndKeepsTheDayLog() throws Exception {
        CalendarDate date = day(3);
        assertEquals(date.toTagString(), journal().currentDate.toTagString());
        tab(4);
        LogEntryPanel log = journal().generalTabView;
        ProgramFixture.onEdt(() -> ((AbstractButton) field(log, "rainButton")).doClick());
        type((JTextComponent) field(log, "activityField"), "Hill repeats");
        type((JTextComponent) field(log, "notesArea"), "Felt strong");
        WeatherRecord kept = stored(date).extraSection;
        assertEquals("R", kept.weatherType);
        assertEquals("Hill repeats", kept.parameter);
        assertEquals("Felt strong", kept.comment);

        // typed after the day was saved once: kept too, and after a restart
        type((JTextComponent) field(log, "notesArea"), ", 6 x 400 m");
        assertEquals("Felt strong, 6 x 400 m", stored(date).extraSection.comment);
        restart();
        assertEquals("Felt strong, 6 x 400 m", w.appContext.journal.getRecord(date).extraSection.comment);
    }

    @Test
    void cardioFormShowsPaceAndSpeedAndIsKept() throws Exception {
        CalendarDate date = day(4);
        menu("insertCardioItem");
        answer("Insert Workout Form", "No");
        assertNull(journal().workoutForms);
        menu("insertCardioItem");
        answer("Insert Workout Form", "Yes");
        CardioWorkoutForm form = (CardioWorkoutForm) journal().workoutForms.elementAt(0);

        type(form.distanceField, "ten");
        assertEquals("", form.distanceField.getText(), "letters are refused in a number field");
        type(form.distanceField, "10");
        type(form.timeMinutesField, "50");
        ProgramFixture.click(form, "Calculate");
        waitFor(() -> form.speedField.getText().length() > 0);
        assertEquals("0:5:0", form.paceHoursField.getText() + ":" + form.paceMinutesField.getText() + ":" + form.paceSecondsField.getText());
        assertEquals("12.00", form.speedField.getText());

        ReportBundle kept = stored(date);
        assertEquals("A", kept.sectionTypes.elementAt(0));
        TableStyle cardio = (TableStyle) kept.sections.elementAt(0);
        assertEquals("10", cardio.divider);
        assertEquals("50", cardio.titleMarker);
        assertEquals("5", cardio.paragraphMarker);
        assertEquals("12.00", cardio.spacing);
    }

    @Test
    void weightFormTakesRowsFromInsertTableRow() throws Exception {
        CalendarDate date = day(5);
        WeightTrainingForm form = addWeightForm();
        menu("insertTableRowItem");
        waitFor(() -> form.tableModel.getRowCount() == 1);
        menu("insertTableRowItem");
        waitFor(() -> form.tableModel.getRowCount() == 2);
        ProgramFixture.onEdt(() -> {
            form.tableModel.setValueAt("Bench Press", 0, 1);
            form.tableModel.setValueAt("3", 0, 2);
            form.tableModel.setValueAt("60", 0, 3);
            form.tableModel.setValueAt("10", 0, 4);
            form.tableModel.setValueAt("Squat", 1, 1);
        });

        ReportBundle kept = stored(date);
        assertEquals("W", kept.sectionTypes.elementAt(0));
        String[][] rows = ((WorkoutRecord) kept.sections.elementAt(0)).table;
        assertEquals(2, rows.length);
        assertArrayEquals(new String[] {"Bench Press", "3", "60", "10"}, java.util.Arrays.copyOfRange(rows[0], 1, 5));
        assertEquals("Squat", rows[1][1]);

        // Copy Rows (the table's right-click menu), then Edit > Paste appends them
        ProgramFixture.onEdt(() -> {
            form.table.setRowSelectionInterval(0, 1);
            popupItem(form, "Copy Rows").doClick();
        });
        assertEquals("Weight Training Table Rows", w.clipboard.name);
        menu("pasteItem");
        waitFor(() -> form.tableModel.getRowCount() == 4);
        assertEquals("Squat", ((WorkoutRecord) stored(date).sections.elementAt(0)).table[3][1]);

        // the table's column layout is kept as Predefined Workouts keeps its own: that editor
        // still opens afterwards, and a new form takes the layout
        ProgramFixture.onEdt(() -> {
            form.table.moveColumn(1, 0);
            popupItem(form, "Save Column Layout as Default").doClick();
        });
        menu("predefinedWorkoutsItem");
        Window editor = ProgramFixture.waitForWindow("Edit Predefined Workouts (Programs)");
        SwingUtilities.invokeLater(() -> WorkoutProgramDialog.closeDialog((WorkoutProgramDialog) editor));
        waitFor(() -> !editor.isShowing());
        WeightTrainingForm next = addWeightForm();
        waitFor(() -> "Exercise".equals(next.table.getColumnName(0)));
    }

    @Test
    void predefinedWorkoutIsInsertedIntoTheWeightForm() throws Exception {
        CalendarDate date = day(6);
        WeightTrainingForm form = addWeightForm();
        menu("insertWorkoutProgramItem");
        answer("Message", "OK"); // no programs made yet

        ReportTable program = new ReportTable();
        program.name = "Upper Body";
        program.columnCount = 16;
        program.cells = new String[][] {
            {"Chest", "Bench Press", "3", "60", "10", "", "", "", "", "", "", "", "", "", "", ""},
            {"Back", "Row", "3", "40", "12", "", "", "", "", "", "", "", "", "", "", ""}};
        w.appContext.workoutPrograms.records.put(program.name, program);
        try {
            menu("insertWorkoutProgramItem");
            WorkoutProgramDialog2 dialog = (WorkoutProgramDialog2) ProgramFixture.waitForWindow("Insert Predefined Workout (Program)");
            ProgramFixture.onEdt(() -> {
                Point cell = dialog.programList.indexToLocation(0);
                dialog.programList.dispatchEvent(new MouseEvent(dialog.programList, MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
            });
            assertTrue(dialog.okButton.isEnabled());
            ProgramFixture.click(dialog, "OK");
            answer("Warning", "Yes");
            waitFor(() -> form.tableModel.getRowCount() == 2);
            assertEquals("Row", form.tableModel.getValueAt(1, 1));
            String[][] rows = ((WorkoutRecord) stored(date).sections.elementAt(0)).table;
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
        type((JTextComponent) field(measurements, "weightField"), "70");
        // the BMI calculator is modal: its button is clicked later on the event thread
        SwingUtilities.invokeLater(((AbstractButton) field(measurements, "bmiButton"))::doClick);
        Window bmi = ProgramFixture.waitForWindow("Body Mass Index (BMI) Calculator");
        ProgramFixture.onEdt(() -> ((JComboBox) field(bmi, "unitBox")).setSelectedItem("Metric"));
        type((JTextComponent) field(bmi, "metersField"), "1.75");
        type((JTextComponent) field(bmi, "kilogramsField"), "70");
        ProgramFixture.click(bmi, "Calculate");
        waitFor(() -> ((JTextComponent) field(bmi, "bmiField")).getText().length() > 0);
        ProgramFixture.click(bmi, "Apply & Close");
        waitFor(() -> !bmi.isShowing());
        assertEquals("22.86", ((JTextComponent) field(measurements, "bmiField")).getText());

        tab(3);
        MedicalFormPanel medical = journal().medicalTabView;
        type((JTextComponent) field(medical, "hoursField"), "7.5");
        type((JTextComponent) field(medical, "sbpField"), "120");

        tab(5);
        ImageEditPanel photos = journal().photosTabView;
        addPhoto(photos, new File("/nonexistent/photo.png"));
        answer("Error Message", "OK");
        assertTrue(photos.toStorage().items.isEmpty());
        File picture = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        addPhoto(photos, picture);
        waitFor(() -> photos.toStorage().items.size() == 1);
        assertNotNull(ProgramFixture.find(photos, JLabel.class, label -> label.getIcon() != null && label.getIcon().getIconWidth() > 1));

        ReportBundle kept = stored(date);
        assertEquals("70", kept.bodyMeasurements.bodyWeight);
        assertEquals("22.86", kept.bodyMeasurements.bicep);
        assertEquals("7.5", kept.healthHistory.healthStatus);
        assertEquals("120", kept.healthHistory.sex);
        assertEquals(1, kept.itemList.items.size());
    }

    @Test
    void workoutFormsAndRowsAreCutCopiedPastedAndDeleted() throws Exception {
        CalendarDate date = day(20);
        menu("insertCardioItem");
        answer("Insert Workout Form", "Yes");
        CardioWorkoutForm form = (CardioWorkoutForm) journal().workoutForms.elementAt(0);
        type(form.distanceField, "3");
        menu("copyItem");
        waitFor(() -> w.clipboard != null && w.clipboard.name.endsWith("Workout Form"));


        // the next day, as the navigation window's next-day button steps
        SwingUtilities.invokeLater(journal().nextDayTask);
        CalendarDate next = DateTimeUtil.addDays(date, 1);
        waitFor(() -> journal().currentDate.toTagString().equals(next.toTagString()));
        tab(0);
        menu("pasteItem");
        waitFor(() -> journal().workoutForms != null && journal().workoutForms.size() == 1);
        assertEquals("3", ((CardioWorkoutForm) journal().workoutForms.elementAt(0)).distanceField.getText());
        assertEquals("3", ((TableStyle) stored(next).sections.elementAt(0)).divider);
        menu("cutItem");
        waitFor(() -> journal().workoutForms == null || journal().workoutForms.isEmpty());
        assertNull(stored(next));

        SwingUtilities.invokeLater(journal().previousDayTask);
        waitFor(() -> journal().currentDate.toTagString().equals(date.toTagString()));
        tab(0);
        menu("deleteWorkoutItem");
        answer("Delete Workout Form", "Yes");
        waitFor(() -> journal().workoutForms == null || journal().workoutForms.isEmpty());

        WeightTrainingForm weights = addWeightForm();
        menu("insertTableRowItem");
        menu("insertTableRowItem");
        waitFor(() -> weights.tableModel.getRowCount() == 2);
        ProgramFixture.onEdt(() -> {
            weights.tableModel.setValueAt("Curl", 1, 1);
            weights.table.setRowSelectionInterval(0, 0);
        });
        menu("deleteRowsItem");
        answer("Warning", "Yes");
        waitFor(() -> weights.tableModel.getRowCount() == 1);
        assertEquals("Curl", ((WorkoutRecord) stored(date).sections.elementAt(0)).table[0][1]);

        menu("deleteDayItem");
        answer("Warning", "Yes");
        waitFor(() -> journal().workoutForms == null || journal().workoutForms.isEmpty());
        assertNull(stored(date));
    }

    @Test
    void inputWizardWritesItsRowIntoTheTable() throws Exception {
        CalendarDate date = day(9);
        WeightTrainingForm form = addWeightForm();
        ProgramFixture.click(form, "Input Wizard...");
        Window wizard = ProgramFixture.waitForWindow("Input Wizard");
        type((JTextComponent) field(wizard, "setsField"), "4");
        type((JTextComponent) field(wizard, "weightField1"), "55");
        type((JTextComponent) field(wizard, "repField1"), "8");
        ProgramFixture.click(wizard, "Apply");
        waitFor(() -> "4".equals(form.tableModel.getValueAt(0, 2)));
        assertEquals("55", form.tableModel.getValueAt(0, 3));
        assertEquals("8", form.tableModel.getValueAt(0, 4));

        // a row past the end of the table is refused
        JSpinner rows = ProgramFixture.find(wizard, JSpinner.class, spinner -> true);
        ProgramFixture.onEdt(() -> rows.setValue(Integer.valueOf(5)));
        ProgramFixture.click(wizard, "Apply");
        answer("Message", "OK");
        ProgramFixture.onEdt(() -> wizard.setVisible(false));
        waitFor(() -> !wizard.isShowing());

        String[][] kept = ((WorkoutRecord) stored(date).sections.elementAt(0)).table;
        assertEquals(1, kept.length);
        assertEquals("4", kept[0][2]);
    }

    // ------------------------------------------------------------------ helpers

    static JournalDayPanel journal() {
        return w.journalTabs;
    }

    /** Clicks a menu item of the main window, later on the event thread, as a user does. */
    static void menu(String item) throws Exception {
        JMenuItem menuItem = (JMenuItem) ProgramFixture.get(w, item);
        assertTrue(menuItem.isEnabled(), item + " is enabled");
        SwingUtilities.invokeLater(menuItem::doClick);
        Thread.sleep(200);
    }

    /** Answers the dialog with this title and waits until it is gone. */
    static void answer(String title, String button) throws Exception {
        Window dialog = ProgramFixture.waitForWindow(title);
        ProgramFixture.click(dialog, button);
        waitFor(() -> !dialog.isShowing());
        Thread.sleep(200);
    }

    static void dismissLater(String title) {
        Thread thread = new Thread(() -> {
            try {
                answer(title, "OK");
            } catch (Throwable none) {
                // not shown
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Shows this many days before today in the journal, as a click in the navigation calendar does. */
    static CalendarDate day(int daysBack) throws Exception {
        CalendarDate date = DateTimeUtil.subtractDays(DateTimeUtil.today(), daysBack);
        ProgramFixture.onEdt(() -> w.pasteIntoJournal(date));
        waitFor(() -> journal().currentDate.toTagString().equals(date.toTagString()));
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
        throw new AssertionError("no popup item " + text);
    }

    static WeightTrainingForm addWeightForm() throws Exception {
        menu("insertWeightItem");
        answer("Insert Workout Form", "Yes");
        waitFor(() -> journal().workoutForms != null && journal().workoutForms.lastElement() instanceof WeightTrainingForm);
        return (WeightTrainingForm) journal().workoutForms.lastElement();
    }

    /** Types the text at the end of the field, key by key, through its key listeners. */
    static void type(JTextComponent field, String text) throws Exception {
        ProgramFixture.onEdt(() -> {
            field.setCaretPosition(field.getDocument().getLength());
            for (char c : text.toCharArray()) {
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
        Thread.sleep(300);
    }

    static Object field(Object owner, String name) {
        try {
            return ProgramFixture.get(owner, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** File > Save, then the day's entry as the program reads it back from the server (null if none). */
    static ReportBundle stored(CalendarDate date) throws Exception {
        menu("saveItem");
        ProgramFixture.onEdt(() -> { });
        WorkoutDatabase journal = w.appContext.journal;
        String data = w.loadDatabaseText(journal.lockKey, "journal", journal.tableName, true);
        for (String record : data.split("</record>")) {
            if (record.indexOf("<databaseversion>") < 0 && record.indexOf("<custominfo>") < 0 && record.indexOf("<y>") >= 0) {
                ReportBundle entry = WorkoutDatabase.parseRecord(record);
                if (entry.header.toTagString().equals(date.toTagString())) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** Quits as Exit does (the journal lock released) and starts the program again on the same account. */
    static void restart() throws Exception {
        menu("saveItem");
        ProgramFixture.onEdt(() -> {
            w.refreshTimer.stop();
            try {
                ProgramFixture.call(w, "stopSaveTimer", new Class<?>[0]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            w.appContext.journal.releaseLock();
            w.dispose();
        });
        MainWindow2 next = ProgramFixture.window(ACCOUNT);
        dismissLater("Welcome!");
        Thread start = new Thread(() -> {
            try {
                ProgramFixture.loadProfiles(next);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        start.start();
        start.join(30000);
        w = next;
        menu("journalItem");
        waitFor(() -> w.journalTabs != null && w.mainTabbedPane.getSelectedComponent() == w.journalTabs);
    }

    interface Check {
        boolean ok() throws Exception;
    }

    /** Waits up to 10 s for the check to hold on the event thread. */
    static void waitFor(Check check) throws Exception {
        boolean[] ok = {false};
        for (int i = 0; i < 100 && !ok[0]; i++) {
            ProgramFixture.onEdt(() -> {
                try {
                    ok[0] = check.ok();
                } catch (Exception e) {
                    ok[0] = false;
                }
            });
            if (!ok[0]) {
                Thread.sleep(100);
            }
        }
        assertTrue(ok[0], "condition not reached");
    }
}
