package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.closeByWindowButton;
import static unnamed.ProgramFixture.listed;
import static unnamed.ProgramFixture.onEdt;
import static unnamed.ProgramFixture.uncheckedGet;
import static unnamed.ProgramFixture.waitForWindow;
import static unnamed.ProgramFixture.waitUntil;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the data editors (Edit menu): Food Database, Predefined Workouts, Predefined Meals,
 * Exercises and Muscle Groups, Meal Types and Food Categories; each is reached through its menu
 * item on an opened profile and checked by what the program shows and what it stores on the
 * stand-in server.
 */
class EditorsJobsTest {

    static MainWindow2 window;

    @BeforeAll
    static void open() throws Exception {
        window = ProgramFixture.openedWindow("editors-jobs@example.com", "Eddie");
        seedExerciseTree(window);
        // Tools > Journal... shows the day's journal (workout forms, meal tab)
        clickMenu("journalItem");
        // Later tests reach journalTabs and its meal tab directly, so setup waits until the
        // journal is showing.
        waitUntil(() -> onEdt(() -> window.journalTabs != null && window.journalTabs.isShowing()));
    }

    @AfterAll
    static void close() throws Exception {
        ProgramFixture.onEdt(window::dispose);      // with the dialogs it owns
    }

    /**
     * A new account's exercises table starts with its folder tree (root "0", Cardiovascular "1",
     * Weight Training "2"). The stand-in hands these out for private tables only, and a new
     * profile keeps its exercises in shared storage, so until it does they are stored here
     * through the table's own save code.
     */
    static void seedExerciseTree(MainWindow2 w) {
        // The seed runs only when record "0" is absent. A profile that already has its tree keeps
        // it, and a rerun adds nothing twice.
        if (w.appContext.exercises.get("0") != null) {
            return;
        }
        String[][] records = {{"0", "Exercises", ""}, {"1", "Cardiovascular", "0"}, {"2", "Weight Training", "0"}};
        for (String[] r : records) {
            Customer c = new Customer();
            c.label = r[0];
            c.name = r[1];
            c.suffix = r[2];
            c.tag = "Y";
            // Only the root gets kind "Y" and lists its children by label. Each child's suffix
            // holds its parent's label, and the root's suffix is empty.
            if (r[0].equals("0")) {
                c.kind = "Y";
                c.items.add("1");
                c.items.add("2");
            }
            w.appContext.exercises.put(c.label, c);
        }
        // One save runs after all three records are in the table.
        w.appContext.exercises.save();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    void foodDatabaseAddsChangesAndDeletesFoodsThatTheMealTabFinds() throws Exception {
        CustomFoodDialog d = (CustomFoodDialog) openFromMenu("foodDatabaseItem", "Edit Food Database (Custom Foods)");
        addFood(d, "Oat Bar", "40", "150");
        addFood(d, "Green Smoothie", "250", "120");
        assertTrue(listed(d.foodList).containsAll(List.of("Green Smoothie", "Oat Bar")));

        select(d.foodList, "Oat Bar");
        assertEquals("150", onEdt(() -> d.caloriesField.getText()));
        ProgramFixture.onEdt(() -> {
            d.nameField.setText("Oat Bar Plus");
            d.caloriesField.setText("160");
        });
        ProgramFixture.click(d, "Modify");
        // The name field going back to its prompt text marks that Modify has finished.
        waitUntil(() -> d.nameField.getText().equals("<enter food name>"));

        select(d.foodList, "Green Smoothie");
        ProgramFixture.click(d, "Delete");
        // Delete asks first in a Warning window, and only Yes removes the food.
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "Yes");
        waitUntil(() -> !listed(d.foodList).contains("Green Smoothie"));

        closeByWindowButton(d);
        CustomFoodTable stored = window.appContext.customFoods;
        // The table is reloaded so the checks see what was stored rather than what was edited in
        // memory.
        stored.reload();
        assertTrue(stored.keys().contains("Oat Bar Plus"));
        assertNull(stored.get("Oat Bar"), "a renamed food leaves no record under its old name");
        assertNull(stored.get("Green Smoothie"));
        // In the stored record, the calories typed (160) come back as color and the weight (40) as
        // width.
        assertEquals("160", ((FontSpec) stored.get("Oat Bar Plus")).color);
        assertEquals("40", ((FontSpec) stored.get("Oat Bar Plus")).width);

        // the meal tab's food search (Add Food... opens it) lists the custom food
        MealTab mealTab = window.journalTabs.nutritionTabView;
        // The meal tab is index 1. The switch is only queued, and the click that follows waits on
        // the window it opens.
        SwingUtilities.invokeLater(() -> window.journalTabs.tabbedPane.setSelectedIndex(1));
        ProgramFixture.click(mealTab, "Add Food...");
        Window toolsWindow = ProgramFixture.waitForWindow("Meal-Tab Tools");
        NutritionTabPanel tools = (NutritionTabPanel) ProgramFixture.get(mealTab, "toolsPanel");
        FoodSearchPanel search = (FoodSearchPanel) ProgramFixture.get(tools, "searchTab");
        ProgramFixture.onEdt(() -> {
            ((JTextField) uncheckedGet(search, "searchField")).setText("oat b");
            // The search runs directly, so it does not depend on key events from setText.
            search.runSearch();
        });
        List<Object> matches = listed(search.matchList);
        // Custom foods are listed as "CUSTOM FOOD:", two spaces, then the name, so the match is
        // exact on that form.
        assertTrue(matches.stream().anyMatch(m -> String.valueOf(m).equals("CUSTOM FOOD:  Oat Bar Plus")), matches.toString());
        ProgramFixture.onEdt(toolsWindow::dispose);
    }

    @Test
    void predefinedWorkoutIsStoredAndInsertedIntoADay() throws Exception {
        WorkoutProgramDialog d = (WorkoutProgramDialog) openFromMenu("predefinedWorkoutsItem", "Edit Predefined Workouts (Programs)");
        ProgramFixture.onEdt(() -> {
            d.programNameField.setText("Leg Day");
            // Add is enabled through this call once the name is set. The blank-name test below
            // relies on the same call.
            d.updateAddButtonState();
            // Model column 0 is the row number, so the cells start at column 1: muscle group,
            // exercise, sets, weight, reps.
            setCell(d.table, 0, 1, "Legs");
            setCell(d.table, 0, 2, "Squat");
            setCell(d.table, 0, 3, 3.0);
            setCell(d.table, 0, 4, 100.0);
            setCell(d.table, 0, 5, 8.0);
            setCell(d.table, 1, 1, "Legs");
            setCell(d.table, 1, 2, "Lunge");
            setCell(d.table, 1, 3, 2.0);
        });
        ProgramFixture.click(d, "Add");
        waitUntil(() -> listed(d.programList).contains("Leg Day"));
        closeByWindowButton(d);

        WeightStore stored = window.appContext.workoutPrograms;
        stored.reload();
        ReportTable program = (ReportTable) stored.get("Leg Day");
        assertNotNull(program);
        // stored without the row-number column: muscle group, exercise, sets, weight, reps, ...
        assertEquals(List.of("Legs", "Squat", "3.0", "100.0", "8.0"), List.of(program.cells[0]).subList(0, 5));
        assertEquals("Lunge", program.cells[1][1]);

        // New after picking a program starts afresh: closing neither asks nor writes over the picked one
        WorkoutProgramDialog again = (WorkoutProgramDialog) openFromMenu("predefinedWorkoutsItem", "Edit Predefined Workouts (Programs)");
        select(again.programList, "Leg Day");
        ProgramFixture.click(again, "New");
        // New on a picked program asks first, and Yes clears the form.
        ProgramFixture.answer("Create New Program", "Yes");
        ProgramFixture.onEdt(() -> setCell(again.table, 0, 2, "Curl"));
        closeByWindowButton(again);
        stored.reload();
        // "Squat" still at [0][1] shows that "Curl", typed after New, did not reach Leg Day.
        assertEquals("Squat", ((ReportTable) stored.get("Leg Day")).cells[0][1]);

        // Insert > Weight Training Workout Form on the day offers the programs; OK inserts it
        addWeightTrainingForm();
        WorkoutProgramDialog2 insert = (WorkoutProgramDialog2) waitForWindow(WorkoutProgramDialog2.class);
        pressOn(insert.programList, "Leg Day");
        ProgramFixture.click(insert, "OK");
        // Inserting a program into the day asks for confirmation before it replaces the form's
        // rows.
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "Yes");
        // The inserted form is taken as the workout pane's selected tab.
        WeightTrainingForm form = (WeightTrainingForm) onEdt(() -> window.journalTabs.workoutTabPane.getSelectedComponent());
        waitUntil(() -> "Squat".equals(form.tableModel.getValueAt(0, 1)));
        assertEquals("Lunge", form.tableModel.getValueAt(1, 1));
    }

    @Test
    void predefinedMealIsStoredAndInsertedIntoTheMealTab() throws Exception {
        MealProgramDialog d = (MealProgramDialog) openFromMenu("predefinedMealsItem", "Edit Predefined Meals (Programs)");
        ProgramFixture.onEdt(() -> {
            d.programNameField.setText("Light Lunch");
            d.updateAddButton();
            setCell(d.mealTable, 0, 1, "Lunch");
            // Column 2 (time) is left unset, and the stored row shows it as an empty string.
            setCell(d.mealTable, 0, 3, "Apple");
            setCell(d.mealTable, 1, 1, "Lunch");
            setCell(d.mealTable, 1, 3, "Yogurt");
        });
        ProgramFixture.click(d, "Add");
        waitUntil(() -> listed(d.programList).contains("Light Lunch"));
        closeByWindowButton(d);

        ProjectStore stored = window.appContext.mealPrograms;
        stored.reload();
        NamedMatrix program = (NamedMatrix) stored.get("Light Lunch");
        assertNotNull(program);
        // stored without the row-number column: type, time, food, servings (a food without
        // servings is stored with 1), ...
        assertEquals(List.of("Lunch", "", "Apple", "1"), List.of(program.table[0]).subList(0, 4));
        assertEquals("Yogurt", program.table[1][2]);

        // the meal tab's Predefined Meal... inserts it into the day's meal table
        SwingUtilities.invokeLater(() -> window.journalTabs.tabbedPane.setSelectedIndex(1));
        MealTab mealTab = window.journalTabs.nutritionTabView;
        ProgramFixture.click(mealTab, "Predefined Meal...");
        MealProgramDialog2 insert = (MealProgramDialog2) waitForWindow(MealProgramDialog2.class);
        pressOn(insert.programList, "Light Lunch");
        ProgramFixture.click(insert, "OK");
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "Yes");
        // Model column 3 of the meal tab's table holds the food. The wait covers the insert, which
        // runs only after Yes.
        waitUntil(() -> column(mealTab.mealTable, 3).contains("Apple"));
        assertTrue(column(mealTab.mealTable, 3).contains("Yogurt"));
    }

    @Test
    void exerciseGroupAndExerciseShowInWeightTrainingForms() throws Exception {
        ExerciseEditor d = (ExerciseEditor) openFromMenu("exercisesItem", "Edit Exercises and Muscle Groups");
        selectNode(d, "Weight Training");
        ProgramFixture.click(d, "New Folder");
        // A new folder is named "New Folder" under the selected node. The path picks the one under
        // Weight Training.
        selectNode(d, "Weight Training", "New Folder");
        rename(d, "Calves");
        selectNode(d, "Weight Training", "Calves");
        ProgramFixture.click(d, "New Item");
        selectNode(d, "Calves", "New Item");
        rename(d, "Calf Raise");
        // The group is selected again so that the second New Item also goes into Calves.
        selectNode(d, "Weight Training", "Calves");
        ProgramFixture.click(d, "New Item");
        selectNode(d, "Calves", "New Item");
        rename(d, "Seated Calf Raise");
        closeByWindowButton(d);

        ExerciseTable stored = window.appContext.exercises;
        stored.reload();
        Customer calves = group(stored, "Calves");
        assertNotNull(calves);
        // getGroups with the group's label and true lists its exercises, and the check expects
        // them in the order they were added.
        assertEquals(List.of("Calf Raise", "Seated Calf Raise"), names(stored.getGroups(calves.label, true)));

        // a weight training form's input wizard offers the group and its exercises
        addWeightTrainingForm();
        // When programs exist, adding the form first offers them, and that offer is closed before
        // the form is used.
        dismissProgramOffer();
        WeightTrainingForm form = (WeightTrainingForm) onEdt(() -> window.journalTabs.workoutTabPane.getSelectedComponent());
        ProgramFixture.click(form, "Input Wizard...");
        WorkoutInputDialog wizard = (WorkoutInputDialog) waitForWindow(WorkoutInputDialog.class);
        JComboBox<?> groups = (JComboBox<?>) ProgramFixture.get(wizard, "groupCombo");
        JComboBox<?> exercises = (JComboBox<?>) ProgramFixture.get(wizard, "exerciseCombo");
        // Picking the group fills the exercise box from it.
        ProgramFixture.onEdt(() -> groups.setSelectedItem(itemNamed(groups, "Calves")));
        assertEquals(List.of("Calf Raise", "Seated Calf Raise"), names(items(exercises)));
        ProgramFixture.onEdt(wizard::dispose);
    }

    @Test
    void mealTypesAndFoodCategoriesChangeTheMealTabBoxes() throws Exception {
        MealTab mealTab = window.journalTabs.nutritionTabView;
        EditListDialog types = (EditListDialog) openFromMenu("mealTypesItem", "Edit Meal Types");
        addListItem(types, "Brunch");
        addListItem(types, "Second Breakfast");
        ProgramFixture.click(types, "OK");
        waitUntil(() -> items(mealTab.mealTypeCombo).contains("Brunch"));
        assertTrue(items(mealTab.mealTypeCombo).contains("Second Breakfast"));

        EditListDialog categories = (EditListDialog) openFromMenu("foodCategoriesItem", "Edit Food Categories");
        addListItem(categories, "Smoothies");
        ProgramFixture.click(categories, "OK");
        waitUntil(() -> items(mealTab.foodCategoryCombo).contains("Smoothies"));

        // saved with the journal, the lists come back from the server
        onEdt(() -> ProgramFixture.call(window, "saveProfile", new Class<?>[0]));
        String stored = window.loadDatabaseText(window.profileName, "journal", "privateDataTable", true);
        // Both edited lists travel in the journal record, keyed by list name.
        java.util.Hashtable<?, ?> lists = WorkoutDatabase.parseCustomInfo(stored);
        assertTrue(((java.util.Vector<?>) lists.get("mealTypeList")).contains("Brunch"));
        assertTrue(((java.util.Vector<?>) lists.get("foodCategoryList")).contains("Smoothies"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    void foodWithoutWeightIsRefusedAndAnExistingNameIsReplacedOnlyWhenConfirmed() throws Exception {
        CustomFoodDialog d = (CustomFoodDialog) openFromMenu("foodDatabaseItem", "Edit Food Database (Custom Foods)");
        ProgramFixture.onEdt(() -> {
            d.nameField.setText("No Weight Food");
            d.weightField.setText("");
            d.caloriesField.setText("90");
            d.updateAddButton();
        });
        ProgramFixture.click(d, "Add");
        Window message = ProgramFixture.waitForWindow("Message");
        assertTrue(text(message).contains("You must enter a value for weight."));
        ProgramFixture.click(message, "OK");
        waitUntil(() -> !message.isShowing());
        // A refused food is neither stored nor listed.
        assertNull(window.appContext.customFoods.get("No Weight Food"));
        assertFalse(listed(d.foodList).contains("No Weight Food"));

        addFood(d, "Rice Cake", "10", "35");
        ProgramFixture.onEdt(() -> {
            d.nameField.setText("Rice Cake");
            d.weightField.setText("10");
            d.caloriesField.setText("999");
            d.updateAddButton();
        });
        ProgramFixture.click(d, "Add");
        // Adding under an existing name asks first, and No keeps the old record (35 calories).
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "No");
        // No leaves nothing to wait for, so a fixed pause lets any write land before the check.
        Thread.sleep(300);
        assertEquals("35", ((FontSpec) window.appContext.customFoods.get("Rice Cake")).color);
        ProgramFixture.click(d, "Add");
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "Yes");
        waitUntil(() -> "999".equals(((FontSpec) window.appContext.customFoods.get("Rice Cake")).color));
        // Replacing keeps a single list entry for the name.
        assertEquals(1, listed(d.foodList).stream().filter("Rice Cake"::equals).count());

        // Modify under another food's name asks the same: No keeps both foods
        addFood(d, "Corn Cake", "12", "40");
        select(d.foodList, "Corn Cake");
        ProgramFixture.onEdt(() -> {
            d.nameField.setText("Rice Cake");
            d.updateModifyButton();
        });
        ProgramFixture.click(d, "Modify");
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "No");
        Thread.sleep(300);
        assertEquals("999", ((FontSpec) window.appContext.customFoods.get("Rice Cake")).color);
        // After No, both Cake foods remain, Corn Cake still under its own name.
        assertEquals(List.of("Corn Cake", "Rice Cake"), listed(d.foodList).stream().filter(name -> name.toString().endsWith("Cake")).toList());
        closeByWindowButton(d);
    }

    @Test
    void servingsChangeRescalesTheFoodFromTheLastCount() throws Exception {
        CustomFoodDialog d = (CustomFoodDialog) openFromMenu("foodDatabaseItem", "Edit Food Database (Custom Foods)");
        ProgramFixture.onEdt(() -> {
            d.nameField.setText("Granola");
            d.weightField.setText("50");
            d.caloriesField.setText("200");
            d.proteinField.setText("");
            d.servingsField.setText("2");
            // Rescaling goes from the last servings count: 1 to 2 doubles 50 to 100 and 200 to
            // 400.
            CustomFoodDialog.rescaleForServings(d);
        });
        // trimmed drops a trailing ".0", so "100.0" and "100" compare equal.
        assertEquals("100", onEdt(() -> trimmed(d.weightField.getText())));
        assertEquals("400", onEdt(() -> trimmed(d.caloriesField.getText())));
        assertEquals("", onEdt(() -> d.proteinField.getText()));      // a blank stays blank
        ProgramFixture.onEdt(() -> {
            d.servingsField.setText("0");                            // not a count: back to 1.0
            CustomFoodDialog.rescaleForServings(d);
        });
        assertEquals("1.0", onEdt(() -> d.servingsField.getText()));
        // From the last count 2 back to 1.0, the weight halves to 50.
        assertEquals("50", onEdt(() -> trimmed(d.weightField.getText())));
        closeByWindowButton(d);
    }

    @Test
    void exerciseWithoutNameIsRefused() throws Exception {
        ExerciseEditor d = (ExerciseEditor) openFromMenu("exercisesItem", "Edit Exercises and Muscle Groups");
        selectNode(d, "Cardiovascular");
        ProgramFixture.click(d, "New Item");
        selectNode(d, "Cardiovascular", "New Item");
        JTextField name = (JTextField) ProgramFixture.get(d, "nameField");
        ProgramFixture.onEdt(() -> name.setText(""));
        ProgramFixture.click(d, "Modify");
        Window message = ProgramFixture.waitForWindow("Message");
        assertTrue(text(message).contains("You must enter a name."));
        ProgramFixture.click(message, "OK");
        waitUntil(() -> !message.isShowing());
        // The refused rename leaves the item under its old name.
        assertTrue(nodeNames(d).contains("New Item"));
        closeByWindowButton(d);
    }

    @Test
    void listEditorIgnoresEmptyEntriesAndCancelKeepsTheList() throws Exception {
        MealTab mealTab = window.journalTabs.nutritionTabView;
        // items copies the entries into a new list, so this list is a snapshot.
        List<Object> before = items(mealTab.mealTypeCombo);
        EditListDialog d = (EditListDialog) openFromMenu("mealTypesItem", "Edit Meal Types");
        int size = onEdt(() -> d.items.size());
        addListItem(d, "");
        // An empty entry is not added.
        assertEquals(size, (int) onEdt(() -> d.items.size()));
        addListItem(d, "Late Snack");
        assertEquals(size + 1, (int) onEdt(() -> d.items.size()));
        // Cancel discards Late Snack, so the box matches the snapshot again.
        ProgramFixture.click(d, "Cancel");
        waitUntil(() -> !d.isShowing());
        assertEquals(before, items(mealTab.mealTypeCombo));
    }

    @Test
    void workoutProgramWithoutNameCannotBeAdded() throws Exception {
        WorkoutProgramDialog d = (WorkoutProgramDialog) openFromMenu("predefinedWorkoutsItem", "Edit Predefined Workouts (Programs)");
        int before = onEdt(() -> d.programNames.size());
        ProgramFixture.onEdt(() -> {
            // A name of spaces counts as none, so Add stays disabled.
            d.programNameField.setText("   ");
            d.updateAddButtonState();
            setCell(d.table, 0, 2, "Squat");
        });
        assertFalse(onEdt(() -> ProgramFixture.find(d, javax.swing.JButton.class, b -> "Add".equals(b.getText())).isEnabled()));
        // Calling addProgram directly bypasses the disabled button and still adds nothing.
        ProgramFixture.onEdt(() -> WorkoutProgramDialog.addProgram(d));
        assertEquals(before, (int) onEdt(() -> d.programNames.size()));
        closeByWindowButton(d);
    }

    @Test
    void predefinedWorkoutsOpenAfterAWeightTrainingFormWasShown() throws Exception {
        // the editor's table and the journal's weight training forms share the column layout
        // kept in the profile (<wtco>, <wtcw>)
        WorkoutProgramDialog first = (WorkoutProgramDialog) openFromMenu("predefinedWorkoutsItem", "Edit Predefined Workouts (Programs)");
        Thread.sleep(1500);                  // the layout is saved a second after the columns settle
        closeByWindowButton(first);
        addWeightTrainingForm();
        dismissProgramOffer();
        // The pause gives the form's column layout time to be stored before the editor reads it
        // again.
        Thread.sleep(300);
        WorkoutProgramDialog again = (WorkoutProgramDialog) openFromMenu("predefinedWorkoutsItem", "Edit Predefined Workouts (Programs)");
        closeByWindowButton(again);
    }

    // ------------------------------------------------------------------ helpers

    static Window openFromMenu(String itemField, String title) throws Exception {
        clickMenu(itemField);
        return ProgramFixture.waitForWindow(title);
    }

    static void clickMenu(String itemField) throws Exception {
        JMenuItem item = (JMenuItem) ProgramFixture.get(window, itemField);
        // The click is made only once the item is enabled.
        waitUntil(() -> onEdt(item::isEnabled));
        // The click is queued rather than waited for, since it may open a modal dialog that blocks
        // until closed.
        SwingUtilities.invokeLater(item::doClick);
    }

    /** The journal's Exercise tab, then Insert > Weight Training Workout Form..., confirmed. */
    static void addWeightTrainingForm() throws Exception {
        SwingUtilities.invokeLater(() -> window.journalTabs.tabbedPane.setSelectedIndex(0));
        clickMenu("insertWeightItem");
        ProgramFixture.click(ProgramFixture.waitForWindow("Insert Workout Form"), "Yes");
    }

    static void addFood(CustomFoodDialog d, String name, String weight, String calories) throws Exception {
        ProgramFixture.onEdt(() -> {
            d.nameField.setText(name);
            d.weightField.setText(weight);
            d.caloriesField.setText(calories);
            d.updateAddButton();
        });
        ProgramFixture.click(d, "Add");
        waitUntil(() -> listed(d.foodList).contains(name));
    }

    static void addListItem(EditListDialog d, String text) throws Exception {
        ProgramFixture.onEdt(() -> d.editField.setText(text));
        ProgramFixture.click(d, "Add");
        // The pause and the empty event-thread task let the events queued by Add run before the
        // caller checks.
        Thread.sleep(200);
        ProgramFixture.onEdt(() -> { });
    }

    static void rename(ExerciseEditor d, String name) throws Exception {
        JTextField field = (JTextField) ProgramFixture.get(d, "nameField");
        ProgramFixture.onEdt(() -> field.setText(name));
        ProgramFixture.click(d, "Modify");
        waitUntil(() -> nodeNames(d).contains(name));
    }

    /** Selects the node at the end of this path of names (the path's last part is enough when unique). */
    static void selectNode(ExerciseEditor d, String... path) throws Exception {
        waitUntil(() -> node(d, path) != null);
        TreePath treePath = new TreePath(node(d, path).getPath());
        ProgramFixture.onEdt(() -> {
            d.tree.setSelectionPath(treePath);
            d.tree.scrollPathToVisible(treePath);
        });
    }

    /**
     * A node matches when, walking up from it, its names equal the path read from the end. The
     * first match in depth-first order is returned, or null.
     */
    static DefaultMutableTreeNode node(ExerciseEditor d, String... path) throws Exception {
        return onEdt(() -> {
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) d.tree.getModel().getRoot();
            for (java.util.Enumeration<?> e = root.depthFirstEnumeration(); e.hasMoreElements();) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
                DefaultMutableTreeNode at = n;
                int i = path.length - 1;
                // at becomes null past the root, which ends the walk on a path longer than the
                // tree.
                while (i >= 0 && at != null && at.getUserObject().toString().equals(path[i])) {
                    at = (DefaultMutableTreeNode) at.getParent();
                    i--;
                }
                if (i < 0) {
                    return n;
                }
            }
            return null;
        });
    }

    static List<String> nodeNames(ExerciseEditor d) throws Exception {
        return onEdt(() -> {
            List<String> names = new ArrayList<>();
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) d.tree.getModel().getRoot();
            for (java.util.Enumeration<?> e = root.depthFirstEnumeration(); e.hasMoreElements();) {
                names.add(((DefaultMutableTreeNode) e.nextElement()).getUserObject().toString());
            }
            return names;
        });
    }

    static Customer group(ExerciseTable table, String name) {
        for (Object o : table.getDefinedGroups()) {
            if (o.toString().equals(name)) {
                return (Customer) o;
            }
        }
        return null;
    }

    static Object itemNamed(JComboBox<?> box, String name) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (String.valueOf(box.getItemAt(i)).equals(name)) {
                return box.getItemAt(i);
            }
        }
        // A missing entry fails here, naming what the box did hold.
        throw new AssertionError("no " + name + " in " + items(box));
    }

    static List<String> names(java.util.Collection<?> values) {
        List<String> names = new ArrayList<>();
        for (Object o : values) {
            names.add(String.valueOf(o));
        }
        return names;
    }

    /** Cancels the program list that adding a weight training form offers when programs exist. */
    static void dismissProgramOffer() throws Exception {
        for (int i = 0; i < 10; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof WorkoutProgramDialog2 && w.isShowing()) {
                    ProgramFixture.click((WorkoutProgramDialog2) w, "Cancel");
                    waitUntil(() -> !w.isShowing());
                    return;
                }
            }
            Thread.sleep(100);
        }
    }

    static void select(JList<?> list, Object value) throws Exception {
        ProgramFixture.onEdt(() -> list.setSelectedValue(value, true));
        Thread.sleep(100);
        ProgramFixture.onEdt(() -> { });
    }

    /** A mouse press on the list's entry, as the user picks it (selects it and runs the list's mouse listeners). */
    static void pressOn(JList<?> list, Object value) throws Exception {
        // The index is found before the event-thread task, and an entry not listed fails at once.
        int index = listed(list).indexOf(value);
        assertTrue(index >= 0, value + " not listed");
        ProgramFixture.onEdt(() -> {
            java.awt.Rectangle cell = list.getCellBounds(index, index);
            long now = System.currentTimeMillis();
            // A press and a release at 5 pixels in and mid-height, with the left button and click
            // count 1, reach the list's mouse listeners the way a user's pick does.
            for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED}) {
                list.dispatchEvent(new java.awt.event.MouseEvent(list, id, now, java.awt.event.InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + 5, cell.y + cell.height / 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
            }
        });
    }

    static void setCell(JTable table, int row, int modelColumn, Object value) {
        // Columns may be reordered on screen, so the model column is mapped to its view index
        // before setting.
        table.setValueAt(value, row, table.convertColumnIndexToView(modelColumn));
    }

    static List<Object> column(JTable table, int modelColumn) throws Exception {
        return onEdt(() -> {
            List<Object> values = new ArrayList<>();
            for (int r = 0; r < table.getModel().getRowCount(); r++) {
                // Reading the model directly keeps the columns in model order, whatever the view
                // shows.
                values.add(table.getModel().getValueAt(r, modelColumn));
            }
            return values;
        });
    }

    static List<Object> items(JComboBox<?> box) {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) {
            values.add(box.getItemAt(i));
        }
        return values;
    }

    static String text(Window w) {
        StringBuilder all = new StringBuilder();
        collect(w, all);
        // HTML labels carry &nbsp;, which is turned into a plain space so messages can be matched
        // as text.
        return all.toString().replace("&nbsp;", " ");
    }

    private static void collect(java.awt.Container c, StringBuilder all) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                all.append(((JLabel) child).getText()).append(' ');
            } else if (child instanceof javax.swing.text.JTextComponent) {
                all.append(((javax.swing.text.JTextComponent) child).getText()).append(' ');
            }
            // Labels and text fields are also containers, so every component is searched, not only
            // panels.
            if (child instanceof java.awt.Container) {
                collect((java.awt.Container) child, all);
            }
        }
    }

    static String trimmed(String number) {
        // Only a point followed by zeros up to the end goes: "100.0" becomes "100", while "100.5"
        // and "100.50" stay.
        return number.replaceAll("\\.0+$", "");
    }
}
