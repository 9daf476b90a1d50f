package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.closeByWindowButton;
import static unnamed.ProgramFixture.listed;
import static unnamed.ProgramFixture.onEdt;
import static unnamed.ProgramFixture.uncheckedGet;
import static unnamed.ProgramFixture.waitUntil;
import static unnamed.ProgramFixture.Work;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the managers: Tools > Recipe, Grocery List, Web Link, Training Equipment and Course
 * and Route Manager, and Edit > 2-Way Messaging (group use). Each manager is opened through its
 * menu item on an opened profile, used through its buttons, closed by its close box (the managers
 * save on closing), and what it kept is read back through the program's own load code.
 */
class ManagersJobsTest {

    static MainWindow2 window;

    @BeforeAll
    static void open() throws Exception {
        window = ProgramFixture.openedWindow("managers-jobs@example.com", "Mia");
    }

    @AfterAll
    static void close() throws Exception {
        // Disposes every window still open, including any a failed test left behind.
        for (Window w : Window.getWindows()) {
            ProgramFixture.onEdt(w::dispose);
        }
    }

    // ------------------------------------------------------------------ jobs

    @Test
    void recipesInFoldersAreKeptAndFoundByTheFoodSearchWithNutritionPerServing() throws Exception {
        RecipeEditor d = (RecipeEditor) openFromMenu(window, "recipeItem", "Recipe Manager");
        newEntry(d, "Recipes", "New Folder", "Soups");
        newEntry(d, "Soups", "New Item", "Tomato Soup");
        select(d, "Tomato Soup");
        setText(d, "servingsField", "4");
        setText(d, "servingSizeField", "1 bowl");
        setText(d, "weightField", "300");
        setText(d, "caloriesField", "120");
        setText(d, "proteinField", "4");
        setText(d, "carbsField", "20");
        setText(d, "fatField", "3");
        setText(d, "recipeArea", "4 tomatoes\n1 onion");
        setText(d, "directionsArea", "Simmer for 20 minutes.");
        clickAndWait(d, "Modify");
        newEntry(d, "Soups", "New Item", "Pea Soup");
        closeByWindowButton(d);

        // kept: read back from the server and shown again when the manager is reopened
        window.appContext.recipes.reload();
        d = (RecipeEditor) openFromMenu(window, "recipeItem", "Recipe Manager");
        // Items keep the order in which they were made.
        assertEquals(List.of("Tomato Soup", "Pea Soup"), childNames(d, "Soups"));
        select(d, "Tomato Soup");
        assertEquals("4", text(d, "servingsField"));
        assertEquals("1 bowl", text(d, "servingSizeField"));
        assertEquals("4 tomatoes\n1 onion", text(d, "recipeArea"));
        assertEquals("Simmer for 20 minutes.", text(d, "directionsArea"));
        assertEquals("120", text(d, "caloriesField"));
        closeByWindowButton(d);

        // the meal tab's food search lists the recipe; a 150 g portion of the 300 g recipe has
        // half its nutrients
        MealTab mealTab = window.journalTabs.nutritionTabView;
        ProgramFixture.onEdt(mealTab::addFood);
        NutritionTabPanel tools = (NutritionTabPanel) ProgramFixture.get(mealTab, "toolsPanel");
        FoodSearchPanel search = (FoodSearchPanel) ProgramFixture.get(tools, "searchTab");
        ProgramFixture.onEdt(() -> {
            ((JTextField) uncheckedGet(search, "searchField")).setText("tomato soup");
            search.runSearch();
        });
        RecipeItem match = (RecipeItem) listed(search.matchList).stream()
                .filter(m -> m instanceof RecipeItem).findFirst().orElse(null);
        assertNotNull(match);
        // Search results show a recipe with the "RECIPE:" prefix and two spaces before its name.
        assertEquals("RECIPE:  Tomato Soup", match.name);
        // A 150 g portion of the 300 g recipe is half of it: 120 calories give 60, and 20 g of
        // carbohydrate give 10. The serving description passes through unchanged.
        FoodEntry portion = RecipeStore.toReport(match, true, 150.0);
        assertEquals(60.0, Double.parseDouble(portion.calories), 1e-9);
        assertEquals(10.0, Double.parseDouble(portion.carbohydrates), 1e-9);
        assertEquals("1 bowl", portion.servingDescription);
        // The tools opened by addFood are closed through the window that holds them.
        ProgramFixture.onEdt(() -> SwingUtilities.getWindowAncestor(tools).dispose());
    }

    @Test
    void groceryItemsInFoldersAreKept() throws Exception {
        GroceryListWindow d = (GroceryListWindow) openFromMenu(window, "groceryListItem", "Grocery List Manager");
        newEntry(d, "Grocery List", "New Folder", "Dairy");
        newEntry(d, "Dairy", "New Item", "Milk");
        select(d, "Milk");
        setText(d, "quantityField", "2");
        setText(d, "priceField", "1.50");
        clickAndWait(d, "Modify");
        newEntry(d, "Dairy", "New Item", "Cheese");
        newEntry(d, "Grocery List", "New Item", "Bread");
        closeByWindowButton(d);

        window.appContext.groceryList.reload();
        d = (GroceryListWindow) openFromMenu(window, "groceryListItem", "Grocery List Manager");
        assertTrue(childNames(d, "Grocery List").containsAll(List.of("Dairy", "Bread")));
        assertEquals(List.of("Milk", "Cheese"), childNames(d, "Dairy"));
        // the list's title counts the cost: quantity times price
        String title = ((javax.swing.border.TitledBorder) ((javax.swing.JPanel) ProgramFixture.get(d, "listPanel")).getBorder()).getTitle();
        // Only Milk has a quantity and a price: 2 × 1.50 = 3.00. Items left without them add
        // nothing.
        assertTrue(title.contains("Total Cost = 3.00"), title);
        select(d, "Milk");
        assertEquals("2", text(d, "quantityField"));
        assertEquals("1.50", text(d, "priceField"));
        closeByWindowButton(d);
    }

    @Test
    void webLinksAreAddedChangedDeletedAndOpenedThroughTheBrowserLauncher() throws Exception {
        LinkManagerFrame d = (LinkManagerFrame) openFromMenu(window, "webLinkItem", "Web Link Manager");
        newEntry(d, "Web Links", "New Folder", "Running");
        newEntry(d, "Running", "New Item", "Club");
        select(d, "Club");
        setText(d, "descriptionField", "my running club");
        // A loopback address, so a browser that does start reaches nothing outside this machine.
        setText(d, "linkField", "http://127.0.0.1:9/club");
        clickAndWait(d, "Modify");
        newEntry(d, "Running", "New Item", "Race Results");
        newEntry(d, "Running", "New Item", "Old Forum");

        // change a link, delete another (confirmed)
        select(d, "Race Results");
        setText(d, "linkField", "http://127.0.0.1:9/results");
        clickAndWait(d, "Modify");
        select(d, "Old Forum");
        ProgramFixture.click(d, "Delete");
        // Delete asks first in a dialog titled Warning, and Yes confirms.
        ProgramFixture.click(ProgramFixture.waitForWindow("Warning"), "Yes");
        waitUntil(() -> node(d, "Old Forum") == null);

        // View... hands the link to the program's browser launcher (no browser here: it says so)
        select(d, "Club");
        // With a browser present, the launcher may start it instead of printing the link, so the
        // check below also passes then.
        String said = printedWhile(() -> {
            ProgramFixture.click(d, "View...");
            flush();
        });
        assertTrue(said.contains("http://127.0.0.1:9/club") || browserAvailable(), said);
        // No Warning dialog means the link was accepted.
        assertTrue(showing("Warning") == null);
        closeByWindowButton(d);

        window.appContext.webLinks.reload();
        LinkManagerFrame again = (LinkManagerFrame) openFromMenu(window, "webLinkItem", "Web Link Manager");
        // Old Forum was deleted, so only two links are stored.
        assertEquals(List.of("Club", "Race Results"), childNames(again, "Running"));
        select(again, "Race Results");
        assertEquals("http://127.0.0.1:9/results", text(again, "linkField"));
        select(again, "Club");
        assertEquals("my running club", text(again, "descriptionField"));
        closeByWindowButton(again);
    }

    @Test
    void trainingEquipmentIsKeptAndOfferedInTheCardioDetails() throws Exception {
        EquipmentWindow d = (EquipmentWindow) openFromMenu(window, "equipmentItem", "Training Equipment Manager");
        newEntry(d, "Equipment", "New Item", "Running Shoes");
        select(d, "Running Shoes");
        // the day list follows the month chosen: February 2024 has 29 days
        ProgramFixture.onEdt(() -> {
            ((JComboBox<?>) uncheckedGet(d, "yearCombo")).setSelectedItem("2024");
            ((JComboBox<?>) uncheckedGet(d, "monthCombo")).setSelectedItem("FEB");
        });
        // The year was set before the month, so the day list was built for February 2024, a leap
        // year, giving 29 days.
        assertEquals(29, (int) onEdt(() -> ((JComboBox<?>) uncheckedGet(d, "dayCombo")).getItemCount()));
        // The month is set first and then the year; after reloading, the stored date must read MAR
        // 2025.
        ProgramFixture.onEdt(() -> {
            ((JComboBox<?>) uncheckedGet(d, "monthCombo")).setSelectedItem("MAR");
            ((JComboBox<?>) uncheckedGet(d, "yearCombo")).setSelectedItem("2025");
        });
        setText(d, "notesArea", "size 44");
        clickAndWait(d, "Modify");
        newEntry(d, "Equipment", "New Item", "Road Bike");
        closeByWindowButton(d);

        window.appContext.equipment.reload();
        EquipmentWindow again = (EquipmentWindow) openFromMenu(window, "equipmentItem", "Training Equipment Manager");
        select(again, "Running Shoes");
        assertEquals("MAR", onEdt(() -> ((JComboBox<?>) uncheckedGet(again, "monthCombo")).getSelectedItem()));
        assertEquals("2025", onEdt(() -> ((JComboBox<?>) uncheckedGet(again, "yearCombo")).getSelectedItem()));
        assertEquals("size 44", text(again, "notesArea"));
        closeByWindowButton(again);

        // a cardio form's "Location, Equipment, Wind..." dialog lists the equipment
        CardioWorkoutForm form = insertCardioForm();
        ProgramFixture.click(form, "Location, Equipment, Wind...");
        Window details = ProgramFixture.waitForWindow("Cardiovascular Workout Details");
        JList<?> equipment = (JList<?>) ProgramFixture.get(details, "equipmentList");
        List<String> shown = new ArrayList<>();
        for (Object item : listed(equipment)) {
            shown.add(item.toString());
        }
        assertTrue(shown.containsAll(List.of("Road Bike", "Running Shoes")), shown.toString());
        // The list is sorted by name, so Road Bike comes first although Running Shoes was made
        // first.
        assertTrue(shown.indexOf("Road Bike") < shown.indexOf("Running Shoes"), shown.toString());   // sorted
        ProgramFixture.onEdt(details::dispose);
    }

    @Test
    void routesWithDistancesAreKeptAndOfferedInTheCardioRouteBox() throws Exception {
        CourseManagerWindow d = (CourseManagerWindow) openFromMenu(window, "courseRouteItem", "Course and Route Manager");
        newEntry(d, "Routes", "New Item", "Park Loop");
        select(d, "Park Loop");
        setText(d, "distanceField", "5.2");
        setText(d, "descriptionArea", "Two laps of the park.");
        clickAndWait(d, "Modify");
        newEntry(d, "Routes", "New Folder", "Trails");
        newEntry(d, "Trails", "New Item", "River Path");
        select(d, "River Path");
        setText(d, "distanceField", "10");
        clickAndWait(d, "Modify");
        closeByWindowButton(d);

        window.appContext.routes.reload();
        CourseManagerWindow again = (CourseManagerWindow) openFromMenu(window, "courseRouteItem", "Course and Route Manager");
        select(again, "Park Loop");
        assertEquals("5.2", text(again, "distanceField"));
        assertEquals("Two laps of the park.", text(again, "descriptionArea"));
        select(again, "River Path");
        assertEquals("10", text(again, "distanceField"));
        closeByWindowButton(again);

        CardioWorkoutForm form = insertCardioForm();
        JComboBox<?> routes = (JComboBox<?>) ProgramFixture.get(form, "routeCombo");
        List<Object> offered = onEdt(() -> {
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < routes.getItemCount(); i++) {
                values.add(routes.getItemAt(i));
            }
            return values;
        });
        // a blank first, then the route names (not the folder) in order
        assertEquals("", offered.get(0));
        // Folders are left out of the route box, so only item names appear.
        assertTrue(offered.containsAll(List.of("Park Loop", "River Path")) && !offered.contains("Trails"), offered.toString());
        assertTrue(offered.indexOf("Park Loop") < offered.indexOf("River Path"), offered.toString());
    }

    /**
     * Group use: a stand-in for two members. Two copies of the program (two members at two
     * computers) run on one account; each opens its member's profile from the group's list.
     */
    @Test
    void twoWayMessagingSendsReadsAndAnswersWithinAGroup() throws Exception {
        // The account must allow two copies of the program at once; groupWindow checks that
        // maxClients came back as 2.
        ProgramFixture.startServer("-Dmaxclients=2");
        try {
            twoMembersWriteToEachOther("managers-group@example.com");
        } finally {
            // The default settings are restored even after a failure, so later tests do not run
            // against the two-client server.
            ProgramFixture.startServer();
        }
    }

    static void twoMembersWriteToEachOther(String account) throws Exception {
        MainWindow2 alice = groupWindow(account, "Alice", null);
        // the administrator adds the second member: Edit > User Profiles..., New, OK
        Window profiles = openFromMenu(alice, "userProfilesItem", "Setup User Profiles");
        ProgramFixture.click(profiles, "New");
        flush();
        ProgramFixture.onEdt(() -> ((JTextField) uncheckedGet(profiles, "firstNameField")).setText("Bob"));
        ProgramFixture.click(profiles, "OK");
        waitUntil(() -> !profiles.isShowing());
        // Bob's profile name is looked up, not assumed, since only its start is known to be "Bob".
        // Messages are addressed and shown by this full name.
        String bobName = (String) alice.appContext.profiles.getAllFoods(false).stream()
                .filter(n -> n.toString().startsWith("Bob")).findFirst().orElseThrow();
        String aliceName = alice.profileName;

        // Alice writes to Bob
        assertTrue(((JMenuItem) ProgramFixture.get(alice, "messagingItem")).isEnabled());
        MailDialog mail = (MailDialog) openFromMenu(alice, "messagingItem", "2-Way Messaging");
        ProgramFixture.onEdt(() -> {
            mail.tabs.setSelectedIndex(1);
            mail.recipientBox.setSelectedItem(bobName);
            mail.subjectField.setText("Saturday run");
            mail.composeBody.setText("Meet at the park at 8?");
            mail.updateSendButton();
        });
        ProgramFixture.click(mail, "Send");
        // One recipient was chosen, so the confirmation counts 1 of 1.
        assertTrue(textOf(ProgramFixture.waitForWindow("Message")).contains("Message sent to 1 of 1 recipients."));
        ProgramFixture.click(ProgramFixture.waitForWindow("Message"), "OK");
        closeByWindowButton(mail);

        // Bob, at the other computer, reads it and answers
        MainWindow2 bob = groupWindow(account, null, bobName);
        MailDialog inbox = (MailDialog) openFromMenu(bob, "messagingItem", "2-Way Messaging");
        // In the message list, firstName holds the sender and lastName the subject.
        PersonRecord received = (PersonRecord) onEdt(() -> inbox.messageList.getModel().getElementAt(0));
        assertEquals(1, (int) onEdt(() -> inbox.messageList.getModel().getSize()));
        assertEquals(aliceName, received.firstName);
        assertEquals("Saturday run", received.lastName);
        ProgramFixture.onEdt(() -> inbox.messageList.setSelectedIndex(0));
        assertEquals("Meet at the park at 8?", onEdt(() -> inbox.messageBody.getText()));
        // The mail is reloaded so the read mark is checked as stored, not as held in memory. Role
        // "Y" marks a message read once it was selected.
        bob.appContext.mail.load("");
        assertEquals(1, bob.appContext.mail.records.size());
        assertEquals("Y", ((PersonRecord) bob.appContext.mail.records.elements().nextElement()).role);   // read

        ProgramFixture.click(inbox, "Reply");
        flush();
        assertEquals("Re: Saturday run", onEdt(() -> inbox.subjectField.getText()));
        assertEquals(aliceName, onEdt(() -> inbox.recipientBox.getSelectedItem()));
        ProgramFixture.onEdt(() -> {
            // Reply already filled the body with a quote of Alice's message, and the answer goes
            // in front of it.
            inbox.composeBody.setText("Yes, see you there." + inbox.composeBody.getText());
            inbox.updateSendButton();
        });
        ProgramFixture.click(inbox, "Send");
        ProgramFixture.click(ProgramFixture.waitForWindow("Message"), "OK");
        closeByWindowButton(inbox);

        // Alice finds the answer, quoting her message
        MailDialog answer = (MailDialog) openFromMenu(alice, "messagingItem", "2-Way Messaging");
        PersonRecord reply = (PersonRecord) onEdt(() -> answer.messageList.getModel().getElementAt(0));
        assertEquals(bobName, reply.firstName);
        assertEquals("Re: Saturday run", reply.lastName);
        assertTrue(reply.note.startsWith("Yes, see you there."), reply.note);
        // The quote is a space, the sender's name and " wrote:", then the original text.
        assertTrue(reply.note.contains(" " + aliceName + " wrote:\nMeet at the park at 8?"), reply.note);
        // The title holds the send time as yyyy.MM.dd HH:mm:ss.
        assertTrue(reply.title.matches("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}:\\d{2}"), reply.title);   // sent at
        closeByWindowButton(answer);
        ProgramFixture.onEdt(bob::dispose);
        ProgramFixture.onEdt(alice::dispose);
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    void anEmptyNameIsRefusedAndTheItemKeepsItsName() throws Exception {
        EquipmentWindow d = (EquipmentWindow) openFromMenu(window, "equipmentItem", "Training Equipment Manager");
        select(d, "Equipment");
        clickAndWait(d, "New Item");
        select(d, "New Item");
        // A name of blanks only counts as no name: the manager refuses it and the node keeps "New
        // Item".
        setText(d, "nameField", "   ");
        ProgramFixture.click(d, "Modify");
        Window refused = ProgramFixture.waitForWindow("Message");
        assertTrue(textOf(refused).contains("You must enter a name."));
        ProgramFixture.click(refused, "OK");
        waitUntil(() -> !refused.isShowing());
        assertNotNull(node(d, "New Item"));
        closeByWindowButton(d);
        window.appContext.equipment.reload();
        List<String> stored = new ArrayList<>();
        for (Object e : window.appContext.equipment.getVisibleEquipment()) {
            stored.add(((Employee) e).name);
        }
        // The store holds the item under its old name and holds no blank name.
        assertTrue(stored.contains("New Item") && !stored.contains("") && !stored.contains("   "), stored.toString());
    }

    @Test
    void anEmptyLinkIsRefusedAndNotHandedToTheBrowser() throws Exception {
        LinkManagerFrame d = (LinkManagerFrame) openFromMenu(window, "webLinkItem", "Web Link Manager");
        newEntry(d, "Web Links", "New Item", "No Address");
        select(d, "No Address");
        setText(d, "linkField", "  ");
        String said = printedWhile(() -> {
            ProgramFixture.click(d, "View...");
            Window refused = ProgramFixture.waitForWindow("Warning");
            assertTrue(textOf(refused).contains("Link is invalid."));
            ProgramFixture.click(refused, "OK");
            waitUntil(() -> !refused.isShowing());
        });
        // The refused link must print no "Cannot open" line.
        assertTrue(!said.contains("Cannot open"), said);
        clickAndWait(d, "Modify");
        closeByWindowButton(d);
    }

    @Test
    void unsavedEditsAreOfferedForSavingBeforeTheNextAction() throws Exception {
        CourseManagerWindow d = (CourseManagerWindow) openFromMenu(window, "courseRouteItem", "Course and Route Manager");
        newEntry(d, "Routes", "New Item", "Hill Repeats");
        select(d, "Hill Repeats");
        setText(d, "distanceField", "3.5");
        // New Folder without Modify: the manager asks, Yes keeps the edit, then the folder is made
        ProgramFixture.click(d, "New Folder");
        Window ask = ProgramFixture.waitForWindow("Warning");
        assertTrue(textOf(ask).contains("Save last changes?"));
        ProgramFixture.click(ask, "Yes");
        waitUntil(() -> !ask.isShowing());
        flush();
        closeByWindowButton(d);

        window.appContext.routes.reload();
        RouteRecord stored = window.appContext.routes.findByName("Hill Repeats");
        // The route's distance is kept in the record's description field.
        assertEquals("3.5", stored.description);
        // The folder keeps its default name, since it was never renamed.
        assertNotNull(window.appContext.routes.findByName("New Folder"));
    }

    @Test
    void aCopiedFolderIsPastedWithItsItemsUnderNewIds() throws Exception {
        GroceryListWindow d = (GroceryListWindow) openFromMenu(window, "groceryListItem", "Grocery List Manager");
        newEntry(d, "Grocery List", "New Folder", "Fruit");
        newEntry(d, "Fruit", "New Item", "Apples");
        select(d, "Fruit");
        popupItem(d, "Copy Folder");
        select(d, "Grocery List");
        popupItem(d, "Paste Folder");
        List<DefaultMutableTreeNode> fruits = nodes(d, "Fruit");
        assertEquals(2, fruits.size());
        closeByWindowButton(d);

        window.appContext.groceryList.reload();
        d = (GroceryListWindow) openFromMenu(window, "groceryListItem", "Grocery List Manager");
        List<DefaultMutableTreeNode> kept = nodes(d, "Fruit");
        assertEquals(2, kept.size());
        // The first node in preorder is taken as the original and the second as the pasted copy.
        String first = ((NodeData) kept.get(0).getUserObject()).id;
        String second = ((NodeData) kept.get(1).getUserObject()).id;
        // The copy's id begins with the original's id and is longer, so the two stay distinct.
        assertTrue(second.startsWith(first) && second.length() > first.length(), first + " " + second);
        // The pasted folder carries its item Apples with it.
        assertEquals("Apples", ((NodeData) ((DefaultMutableTreeNode) kept.get(1).getChildAt(0)).getUserObject()).name);
        closeByWindowButton(d);
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A copy of the program on a group account. With {@code firstName} the account is new and its
     * first profile is created; with {@code profile} that profile is picked in the group's list.
     * Either way Open opens it (a new profile greets with the Welcome! dialog, closed with OK).
     */
    static MainWindow2 groupWindow(String account, String firstName, String profile) throws Exception {
        MainWindow2 w = ProgramFixture.window(account);
        // Checks that the two-client setting reached this copy of the program.
        assertEquals(2, w.maxClients);
        Thread start = ProgramFixture.startLoadingProfiles(w);
        if (firstName != null) {
            Window create = ProgramFixture.waitForWindow("Create Basic Profile");
            // The first text field of "Create Basic Profile" takes the first name.
            ProgramFixture.onEdt(() -> ProgramFixture.find(create, JTextField.class, field -> true).setText(firstName));
            ProgramFixture.click(create, "OK");
        }
        // This waits at most a minute. A load still running is no error here; the wait below
        // decides.
        start.join(60000);
        waitUntil(() -> ProgramFixture.get(w, "loginPanel") != null);
        LoginPanel login = (LoginPanel) ProgramFixture.get(w, "loginPanel");
        if (profile != null) {
            JList<?> list = (JList<?>) ProgramFixture.get(login, "profileList");
            ProgramFixture.onEdt(() -> list.setSelectedValue(profile, true));
        }
        ProgramFixture.click(login, "Open");
        // A new profile stops at the Welcome! dialog, while an existing one goes straight to the
        // enabled messaging item.
        waitUntil(() -> welcome(w) != null || ProgramFixture.get(w, "messagingItem") != null
                && ((JMenuItem) ProgramFixture.get(w, "messagingItem")).isEnabled());
        if (welcome(w) != null) {
            ProgramFixture.click(welcome(w), "OK");
        }
        waitUntil(() -> ((JMenuItem) ProgramFixture.get(w, "messagingItem")).isEnabled());
        return w;
    }

    static Window welcome(MainWindow2 w) {
        for (Window owned : w.getOwnedWindows()) {
            if (owned.isShowing() && owned instanceof java.awt.Dialog && "Welcome!".equals(((java.awt.Dialog) owned).getTitle())) {
                return owned;
            }
        }
        return null;
    }

    static Window openFromMenu(MainWindow2 w, String itemField, String title) throws Exception {
        JMenuItem item = (JMenuItem) ProgramFixture.get(w, itemField);
        // The click is queued, not run and waited for. If the item opens a modal window, doClick
        // would not return until that window closed, and waitForWindow would never get to look for
        // it.
        SwingUtilities.invokeLater(item::doClick);
        return ProgramFixture.waitForWindow(title);
    }

    /** Selects the folder, clicks New Item or New Folder, and names the new entry with Modify. */
    static void newEntry(FolderTreeDialog d, String folder, String button, String name) throws Exception {
        // The new entry is found by its default name, taking the first match in preorder. The tree
        // must therefore hold no other entry still named "New Item" or "New Folder", or that
        // earlier one is selected and renamed instead.
        String made = button.equals("New Folder") ? "New Folder" : "New Item";
        select(d, folder);
        clickAndWait(d, button);
        select(d, made);
        setText(d, "nameField", name);
        clickAndWait(d, "Modify");
        assertNotNull(node(d, name));
    }

    static void clickAndWait(java.awt.Container root, String button) throws Exception {
        ProgramFixture.click(root, button);
        flush();
    }

    /** Waits until the event queue has run what is on it now. */
    static void flush() throws Exception {
        // The pause lets work posted from other threads or timers reach the event queue. The empty
        // task then runs only after everything queued before it, because the queue runs its tasks
        // in order.
        Thread.sleep(50);
        ProgramFixture.onEdt(() -> { });
    }

    /** The right mouse button on the selected node, then the popup menu's item. */
    static void popupItem(FolderTreeDialog d, String text) throws Exception {
        ProgramFixture.onEdt(() -> {
            // The selected path must be visible, or getPathBounds gives null. The clicks land 5
            // pixels inside its row, so the tree's mouse listener sees the selected node.
            java.awt.Rectangle at = d.tree.getPathBounds(d.tree.getSelectionPath());
            // Press then release with the right button, with the popup-trigger flag set on the
            // press only.
            for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED}) {
                d.tree.dispatchEvent(new java.awt.event.MouseEvent(d.tree, id, System.currentTimeMillis(),
                        id == java.awt.event.MouseEvent.MOUSE_PRESSED ? java.awt.event.InputEvent.BUTTON3_DOWN_MASK : 0,
                        at.x + 5, at.y + 5, 1, id == java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.BUTTON3));
            }
        });
        flush();
        JMenuItem item = null;
        // The popup may sit in a window of its own or inside the dialog, so the showing windows
        // are searched first.
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                item = ProgramFixture.find(w, JMenuItem.class, m -> text.equals(m.getText()));
                if (item != null) {
                    break;
                }
            }
        }
        if (item == null) {
            // Otherwise the open popup is taken from the menu selection path, where the last
            // JPopupMenu is the innermost one.
            javax.swing.JPopupMenu shown = null;
            for (javax.swing.MenuElement e : javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()) {
                if (e instanceof javax.swing.JPopupMenu) {
                    shown = (javax.swing.JPopupMenu) e;
                }
            }
            assertNotNull(shown, "no popup menu");
            item = ProgramFixture.find(shown, JMenuItem.class, m -> text.equals(m.getText()));
        }
        assertNotNull(item, "no popup item " + text);
        // doClick on a disabled item does nothing, so a greyed-out Copy or Paste would otherwise
        // go unnoticed.
        assertTrue(item.isEnabled(), text);
        JMenuItem chosen = item;
        ProgramFixture.onEdt(() -> chosen.doClick());
        flush();
    }

    static DefaultMutableTreeNode node(FolderTreeDialog d, String name) throws Exception {
        List<DefaultMutableTreeNode> found = nodes(d, name);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The nodes with this name, in the tree's order (preorder). */
    static List<DefaultMutableTreeNode> nodes(FolderTreeDialog d, String name) throws Exception {
        return onEdt(() -> {
            List<DefaultMutableTreeNode> found = new ArrayList<>();
            Enumeration<?> all = ((DefaultMutableTreeNode) d.treeModel.getRoot()).preorderEnumeration();
            while (all.hasMoreElements()) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) all.nextElement();
                // Every node's user object must be NodeData, or the cast fails.
                if (((NodeData) n.getUserObject()).name.equals(name)) {
                    found.add(n);
                }
            }
            return found;
        });
    }

    static List<String> childNames(FolderTreeDialog d, String folder) throws Exception {
        DefaultMutableTreeNode parent = node(d, folder);
        assertNotNull(parent, folder);
        return onEdt(() -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < parent.getChildCount(); i++) {
                names.add(((NodeData) ((DefaultMutableTreeNode) parent.getChildAt(i)).getUserObject()).name);
            }
            return names;
        });
    }

    /** Selects the node as a click in the tree does. */
    static void select(FolderTreeDialog d, String name) throws Exception {
        DefaultMutableTreeNode n = node(d, name);
        assertNotNull(n, "no node " + name);
        // Setting the selection path fires the tree's selection listeners as a click does. The
        // flush lets the form fields fill before the caller reads or writes them.
        ProgramFixture.onEdt(() -> d.tree.setSelectionPath(new TreePath(n.getPath())));
        flush();
    }

    static void setText(Object owner, String field, String value) throws Exception {
        ProgramFixture.onEdt(() -> ((JTextComponent) uncheckedGet(owner, field)).setText(value));
    }

    static String text(Object owner, String field) throws Exception {
        return onEdt(() -> ((JTextComponent) uncheckedGet(owner, field)).getText());
    }

    /** Insert > Cardiovascular Workout Form on the day shown, confirmed; the new form. */
    static CardioWorkoutForm insertCardioForm() throws Exception {
        ProgramFixture.onEdt(() -> window.journalTabs.tabbedPane.setSelectedIndex(0));
        // This is queued for the same reason as in openFromMenu: the insert asks "Insert Workout
        // Form", and this thread has to stay free to answer Yes.
        SwingUtilities.invokeLater(() -> MainWindow2.insertCardioForm(window));
        ProgramFixture.click(ProgramFixture.waitForWindow("Insert Workout Form"), "Yes");
        waitUntil(() -> window.journalTabs.workoutTabPane.getSelectedComponent() instanceof CardioWorkoutForm);
        return (CardioWorkoutForm) onEdt(() -> window.journalTabs.workoutTabPane.getSelectedComponent());
    }

    static Window showing(String title) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof java.awt.Dialog && title.equals(((java.awt.Dialog) w).getTitle())) {
                return w;
            }
        }
        return null;
    }

    static String textOf(java.awt.Container c) {
        StringBuilder all = new StringBuilder();
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                all.append(((JLabel) child).getText()).append(' ');
            }
            // A JLabel is itself a Container, so its children are searched as well.
            if (child instanceof java.awt.Container) {
                all.append(textOf((java.awt.Container) child));
            }
        }
        // HTML labels carry &nbsp;, which is replaced so text checks can use plain spaces.
        return all.toString().replace("&nbsp;", " ");
    }

    /** What the program prints on standard output while the work runs. */
    static String printedWhile(Work work) throws Exception {
        PrintStream before = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once.
        System.setOut(new PrintStream(said, true));
        try {
            work.run();
            // The flush happens before the output is restored, so what queued event tasks print is
            // captured too.
            flush();
        } finally {
            // The output is restored even when the work fails, so later tests print to the real
            // output.
            System.setOut(before);
        }
        return said.toString();
    }

    /** Whether this machine has a browser the launcher could start. */
    static boolean browserAvailable() {
        // Either Desktop browsing or xdg-open on the PATH would let the launcher start a browser.
        if (java.awt.Desktop.isDesktopSupported() && java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.BROWSE)) {
            return true;
        }
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            if (new File(dir, "xdg-open").canExecute()) {
                return true;
            }
        }
        return false;
    }
}
