package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.assertMessage;
import static unnamed.ProgramFixture.onEdt;
import static unnamed.ProgramFixture.uncheckedGet;
import static unnamed.ProgramFixture.waitUntil;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The profiles jobs: Create Basic Profile at the first start, and Edit > User Profiles... (and the
 * Setup... button) adding, changing and removing profiles; checked by what the program shows and
 * by what the stand-in server keeps.
 */
class ProfilesJobsTest {

    /**
     * Each test opens its own window, so all windows, the main one included, go after every test.
     */
    @AfterEach
    void closeWindows() throws Exception {
        for (Window w : Window.getWindows()) {
            ProgramFixture.onEdt(w::dispose);
        }
    }

    // ------------------------------------------------------------------ rules

    @Test
    void rawDataAndStatisticsRangesKeepTheirOrderWhenTheProfileIsStoredAndRead() {
        PersonRecord2 stored = new PersonRecord2();
        stored.userPrefs.repSettings.startDate = DateTimeUtil.of(12, 12, 2026);
        // In both ranges the end comes before the start. The round trip must keep each date where
        // it was stored, not swap them.
        stored.userPrefs.repSettings.endDate = DateTimeUtil.of(11, 12, 2026);
        stored.userPrefs.staSettings.startDate = DateTimeUtil.of(12, 1, 2026);
        stored.userPrefs.staSettings.endDate = DateTimeUtil.of(6, 1, 2026);
        // The profile's XML goes back through the profiles store's parser.
        PersonRecord2 read = (PersonRecord2) new CustomFoodStore(null, "profiles").parseRecord(stored.toXml());
        assertEquals(stored.userPrefs.repSettings.startDate.toTagString(), read.userPrefs.repSettings.startDate.toTagString());
        assertEquals(stored.userPrefs.repSettings.endDate.toTagString(), read.userPrefs.repSettings.endDate.toTagString());
        assertEquals(stored.userPrefs.staSettings.startDate.toTagString(), read.userPrefs.staSettings.startDate.toTagString());
        assertEquals(stored.userPrefs.staSettings.endDate.toTagString(), read.userPrefs.staSettings.endDate.toTagString());
    }

    // ------------------------------------------------------------------ jobs

    @Test
    void firstStartCreatesTheBasicProfileStoresItAndOpensIt() throws Exception {
        MainWindow2 window = ProgramFixture.window("profiles-first@example.com");
        // loadProfiles stops for the create and welcome dialogs, so it runs on its own thread
        // while this thread answers them.
        Thread start = new Thread(() -> call(() -> ProgramFixture.call(window, "loadProfiles", new Class<?>[0])));
        start.start();
        Window create = ProgramFixture.waitForWindow("Create Basic Profile");
        ProgramFixture.onEdt(() -> {
            field(create, "firstNameField").setText("Petra");
            field(create, "lastNameField").setText("Pohl");
            ((JComboBox<?>) uncheckedGet(create, "unitsBox")).setSelectedItem("Metric");
            field(create, "centimetersField").setText("172");
        });
        ProgramFixture.click(create, "OK");
        ProgramFixture.click(ProgramFixture.waitForWindow("Welcome!"), "OK");
        // Waits at most a minute for the start to finish.
        start.join(60000);

        assertEquals("Petra Pohl", window.profileName);
        PersonRecord2 stored = storedProfile(window, "Petra Pohl");
        assertEquals("Petra", stored.firstName);
        assertEquals("172", stored.heightCentimeters);
        assertEquals("Y", stored.userPrefs.unknownMarks);
        // opened with the account's full rights: the profile tools are offered
        assertTrue(onEdt(() -> ((JMenuItem) uncheckedGet(window, "userProfilesItem")).isEnabled()));
        assertEquals("Petra Pohl", onEdt(() -> window.profileComboBox.getSelectedItem()));
    }

    @Test
    void userProfilesAddsChangesAndRemovesProfilesThatAreKeptAfterARestart() throws Exception {
        MainWindow2 window = ProgramFixture.openedWindow("profiles-edit@example.com", "Anna");
        Window editor = openUserProfiles(window, "userProfilesItem");

        newProfile(editor, "Bob", "Baker");
        ProgramFixture.onEdt(() -> valueField(editor, 0).setText("180"));
        ProgramFixture.click(editor, "Apply");
        // The stored profile is polled until the applied weight shows. Value field 0 is stored as
        // the fitness weight.
        waitUntil(() -> "180".equals(storedProfile(window, "Bob Baker").fitnessWeight));
        // picking another profile and cancelling the prompt keeps the edits on the form
        ProgramFixture.onEdt(() -> valueField(editor, 0).setText("181"));
        // Queued, not waited for, because picking another profile with unapplied edits raises a
        // Warning that the test must answer first.
        SwingUtilities.invokeLater(() -> ((JTable) uncheckedGet(editor, "profileTable")).setRowSelectionInterval(0, 0));
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "Cancel");
        assertEquals("181", ProgramFixture.onEdt(() -> valueField(editor, 0).getText()));
        // Set back to the applied 180, so the form matches what was stored.
        ProgramFixture.onEdt(() -> valueField(editor, 0).setText("180"));
        // With no last name the profile is named just "Cara".
        newProfile(editor, "Cara", "");
        // Remove acts on the profile on the form, which is the just-created Cara.
        ProgramFixture.click(editor, "Remove");
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "Yes");
        waitUntil(() -> status(editor).equals("Profile Cara removed."));
        // an untouched new form closes without asking to apply it
        ProgramFixture.click(editor, "New");
        waitUntil(() -> status(editor).startsWith("New profile"));
        ProgramFixture.click(editor, "Close");
        waitUntil(() -> !editor.isShowing());

        // the profile box shows the change
        waitUntil(() -> comboItems(window.profileComboBox).equals(List.of("Anna", "Bob Baker")));

        // after a restart the server hands out the same profiles
        MainWindow2 restarted = ProgramFixture.window("profiles-edit@example.com");
        // On the profiles store this lists the profile names.
        List<Object> names = new ArrayList<>(restarted.appContext.profiles.getAllFoods(false));
        assertTrue(names.containsAll(List.of("Anna", "Bob Baker")), names.toString());
        assertFalse(names.contains("Cara"), names.toString());
        assertEquals("180", storedProfile(restarted, "Bob Baker").fitnessWeight);
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    void createProfileRefusesABlankFirstNameAndATakenName() throws Exception {
        MainWindow2 window = ProgramFixture.openedWindow("profiles-rules@example.com", "Anna");
        // the sign-in panel opens the same dialog as "Create New Profile"
        AtomicReference<CreateProfileDialog> dialog = new AtomicReference<>();
        // Built and shown on the event thread without waiting, since showing the dialog may block.
        // The reference hands the dialog back to the test thread.
        SwingUtilities.invokeLater(() -> {
            dialog.set(new CreateProfileDialog(window, "Create New Profile", window.appContext));
            dialog.get().setVisible(true);
        });
        Window create = ProgramFixture.waitForWindow("Create New Profile");

        ProgramFixture.click(create, "OK");
        assertMessage("Message", "Please enter a first name.");
        ProgramFixture.onEdt(() -> field(create, "firstNameField").setText("Anna"));
        ProgramFixture.click(create, "OK");
        // "Anna" alone already names the open profile, whose last name is empty.
        assertMessage("Message", "A profile named Anna already exists.");

        assertTrue(create.isShowing());
        // After both refusals nothing has been created, and the dialog stays open.
        assertFalse(dialog.get().created);
        assertEquals(1, window.appContext.profiles.getAllFoods(false).size());
    }

    @Test
    void setupRefusesABlankNameATakenNameAndRemovingTheOpenProfile() throws Exception {
        MainWindow2 window = ProgramFixture.openedWindow("profiles-setup@example.com", "Anna");
        Window editor = openUserProfiles(window, "setupButton");

        // Anna is the profile in use.
        ProgramFixture.click(editor, "Remove");
        assertMessage("Message", "The profile in use can't be removed.");
        ProgramFixture.click(editor, "New");
        waitUntil(() -> status(editor).startsWith("New profile"));
        ProgramFixture.click(editor, "Apply");
        assertMessage("Message", "Please enter a first name.");
        ProgramFixture.onEdt(() -> field(editor, "firstNameField").setText("Anna"));
        ProgramFixture.click(editor, "Apply");
        assertMessage("Message", "A profile named Anna already exists.");

        // Neither refused form added a row.
        assertEquals(List.of("Anna"), tableColumn(editor));
        assertEquals(1, window.appContext.profiles.getAllFoods(false).size());
    }

    // ------------------------------------------------------------------ helpers


    static Window openUserProfiles(MainWindow2 window, String control) throws Exception {
        AbstractButton button = (AbstractButton) uncheckedGet(window, control);
        assertTrue(onEdt(button::isEnabled));
        // Queued so the test thread can wait for the editor window.
        SwingUtilities.invokeLater(button::doClick);
        return ProgramFixture.waitForWindow("Setup User Profiles");
    }

    static void newProfile(Window editor, String first, String last) throws Exception {
        ProgramFixture.click(editor, "New");
        waitUntil(() -> status(editor).startsWith("New profile"));
        ProgramFixture.onEdt(() -> {
            field(editor, "firstNameField").setText(first);
            field(editor, "lastNameField").setText(last);
        });
        ProgramFixture.click(editor, "Apply");
        // The last name is joined with a space only when there is one.
        String name = last.isEmpty() ? first : first + " " + last;
        waitUntil(() -> tableColumn(editor).contains(name) && status(editor).equals("Profile " + name + " saved."));
    }

    static PersonRecord2 storedProfile(MainWindow2 window, String name) {
        // The profile record is loaded by profile name and read with the profiles store's parser.
        return (PersonRecord2) window.appContext.profiles.parseRecord(
                window.loadDatabaseText(name, "profile", "privateDataTable", true));
    }

    static JTextField field(Object owner, String name) {
        return (JTextField) uncheckedGet(owner, name);
    }

    static JTextField valueField(Object editor, int index) {
        return ((JTextField[]) uncheckedGet(editor, "valueFields"))[index];
    }

    static String status(Window editor) throws Exception {
        return onEdt(() -> ((JLabel) uncheckedGet(editor, "statusLabel")).getText());
    }

    static List<Object> tableColumn(Window editor) throws Exception {
        return onEdt(() -> {
            TableModel model = (TableModel) uncheckedGet(editor, "profileModel");
            List<Object> values = new ArrayList<>();
            for (int r = 0; r < model.getRowCount(); r++) {
                values.add(model.getValueAt(r, 0));
            }
            return values;
        });
    }

    static List<Object> comboItems(JComboBox<?> box) throws Exception {
        return onEdt(() -> {
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < box.getItemCount(); i++) {
                values.add(box.getItemAt(i));
            }
            return values;
        });
    }

    static <T> T call(Callable<T> work) {
        try {
            return work.call();
        } catch (Exception e) {
            // Checked exceptions are wrapped so the call fits inside a Runnable lambda.
            throw new IllegalStateException(e);
        }
    }
}
