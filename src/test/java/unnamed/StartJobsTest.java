package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.onEdt;
import static unnamed.ProgramFixture.waitUntil;
import static unnamed.ProgramFixture.Work;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The start and main window jobs: the licence dialog and account setup (which the
 * stand-in's refusal never lets past), Create Basic Profile and the home page behind the check,
 * Save, Erase ID, Exit and Sign Out, the profile and group boxes, the background colours, the home
 * page and its tiles, the Help menu, and group use with the login and sign-in panels. Each job is
 * reached through its menu item or control; what it stores is read back by a restart (a new main
 * window for the same account, which loads through the program's own code).
 */
class StartJobsTest {

    /** Holds what System.exit was called with; the program's exits end here instead of the JVM. */
    static final class NoExit extends SecurityManager {
        volatile Integer status;

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int code) {
            status = code;
            throw new SecurityException("exit " + code);
        }
    }

    static NoExit noExit = new NoExit();
    static String home;
    static File accountFile;
    static MainWindow2 tools;

    @BeforeAll
    static void setUp() throws Exception {
        home = System.getProperty("user.home");
        File temp = Files.createTempDirectory("start-home").toFile();
        System.setProperty("user.home", temp.getPath());
        accountFile = new File(temp, "Library/Athlete's Database/adc.dat");
        System.setSecurityManager(noExit);
        tools = open("start-tools@example.com", "Tia");
    }

    @AfterAll
    static void tearDown() throws Exception {
        exit(tools);
        for (Window w : Window.getWindows()) {
            ProgramFixture.onEdt(w::dispose);
        }
        System.setSecurityManager(null);
        System.setProperty("user.home", home);
    }

    // ---------------------------------------------------------------- job 1: start

    @Test
    void firstStartShowsLicenceThenAccountSetupRefusesTheId() throws Exception {
        accountFile.delete();
        MainWindow2 window = ProgramFixture.window("start-first@example.com");
        Thread start = start(() -> new ServerInfoLoader(window));
        answer("License Agreement", "I Accept");
        MainFrame setup = (MainFrame) ProgramFixture.waitForWindow("Setup and Configuration");
        fill(setup, "Jane", "Doe", "start-first@example.com");
        ProgramFixture.click(setup, "OK");
        assertTrue(answer("Error", "OK").contains("Invalid ID"));
        assertTrue(setup.isShowing(), "account setup stays until an ID is accepted");
        assertEquals("Jane Doe", setup.fullName);
        // the stand-in refuses every ID; the test stands behind the check from here
        ProgramFixture.onEdt(setup::dispose);
        assertTrue(answer("Important Notice", "OK").contains("Erase ID"));
        start.join(20000);
        assertTrue(accountFile.exists());

        // second start: the account is read back, the check refused with the program's message
        start = start(() -> new ServerInfoLoader(window));
        assertTrue(answer("Error", "OK").contains("Unable to access your online account"));
        setup = (MainFrame) ProgramFixture.waitForWindow("Setup and Configuration");
        ProgramFixture.onEdt(setup::dispose);
        answer("Important Notice", "OK");
        start.join(20000);

        // the version check, before all this, lets the start go on when the answer is an error page
        ProgramFixture.startServer("-Dappversion=<html>error</html>");
        try {
            ProgramFixture.call(window, "checkForNewVersion", new Class<?>[0]);
        } finally {
            ProgramFixture.startServer();
        }
        ProgramFixture.onEdt(window::dispose);
    }

    @Test
    void accountSetupRefusesIncompleteNameAndEmptyId() throws Exception {
        MainWindow2 window = ProgramFixture.window("start-first@example.com");
        AtomicReference<MainFrame> dialog = new AtomicReference<>();
        ProgramFixture.onEdt(() -> dialog.set(new MainFrame(window)));
        MainFrame setup = dialog.get();
        SwingUtilities.invokeLater(() -> setup.setVisible(true));
        ProgramFixture.waitForWindow("Setup and Configuration");
        fill(setup, "", "", "x@example.com");
        ProgramFixture.click(setup, "OK");
        assertTrue(answer("Error", "OK").contains("name entered is incomplete"));
        fill(setup, "J", "Doe", "x@example.com");
        ProgramFixture.click(setup, "OK");
        assertTrue(answer("Error", "OK").contains("complete first and last name"));
        fill(setup, "Jane", "Doe", " ");
        ProgramFixture.click(setup, "OK");
        assertTrue(answer("Error", "OK").contains("Please enter a user ID"));
        assertTrue(setup.isShowing());
        ProgramFixture.onEdt(setup::dispose);
        ProgramFixture.onEdt(window::dispose);
    }

    @Test
    void createBasicProfileOpensHomePageAndRestartOpensTheSavedProfile() throws Exception {
        MainWindow2 first = open("start-open@example.com", "Olga");
        assertTrue(first.getContentPane().isAncestorOf((Component) ProgramFixture.get(first, "journalPanel")));
        assertTrue(first.getJMenuBar().getMenuCount() > 5);
        assertEquals("Olga", first.profileName);
        exit(first);
        MainWindow2 again = restart("start-open@example.com");
        assertEquals("Olga", again.profileName);
        assertEquals("Olga", again.profile.firstName);
        exit(again);
    }

    // ---------------------------------------------------------------- job 2: save

    @Test
    void saveButtonFileSaveAndLockTimer() throws Exception {
        MainWindow2 window = open("start-save@example.com", "Sam");
        CalendarDate one = DateTimeUtil.of(3, 4, 2024);
        CalendarDate two = DateTimeUtil.of(3, 5, 2024);
        put(window, one, "first day");
        clickAndWait((AbstractButton) ProgramFixture.get(window, "saveButton"));
        put(window, two, "second day");
        clickAndWait((AbstractButton) ProgramFixture.get(window, "saveItem"));

        // the 30 s timer refreshes the profile's lock stamp (it saves no data)
        onEdt(() -> {
            window.appContext.journal.releaseLock();
            return null;
        });
        assertEquals(0L, lockStamp(window));
        Timer timer = (Timer) ProgramFixture.get(window, "saveTimer");
        assertEquals(30000, timer.getDelay());
        for (ActionListener l : timer.getActionListeners()) {
            onEdt(() -> {
                l.actionPerformed(null);
                return null;
            });
        }
        onEdt(() -> null);
        assertTrue(lockStamp(window) > 0L);

        exit(window);
        MainWindow2 again = restart("start-save@example.com");
        assertTrue(again.appContext.journal.records.containsKey(one.toTagString()));
        assertTrue(again.appContext.journal.records.containsKey(two.toTagString()));
        exit(again);
    }

    // ---------------------------------------------------------------- job 3: erase ID

    @Test
    void eraseIdRemovesTheAccountFileAndTheNextStartAsksAgain() throws Exception {
        MainWindow2 bare = ProgramFixture.window("start-erase@example.com");
        Thread start = start(() -> new ServerInfoLoader(bare));
        passAccountDialogs();
        start.join(20000);
        assertTrue(accountFile.exists());

        clickMenu(tools, "eraseIdItem");
        answer("Erase ID on This Computer (Deactivate)", "Yes");
        onEdt(() -> null);
        assertFalse(accountFile.exists());

        start = start(() -> new ServerInfoLoader(bare));
        Window licence = ProgramFixture.waitForWindow("License Agreement");
        ProgramFixture.onEdt(licence::dispose);
        Window setup = ProgramFixture.waitForWindow("Setup and Configuration");
        ProgramFixture.onEdt(setup::dispose);
        answer("Important Notice", "OK");
        start.join(20000);
        ProgramFixture.onEdt(bare::dispose);
    }

    // ---------------------------------------------------------------- job 4: exit and sign out

    @Test
    void exitOffersUnsavedChangesAndSignOutReleasesTheProfile() throws Exception {
        MainWindow2 window = open("start-exit@example.com", "Eve");
        CalendarDate date = DateTimeUtil.of(6, 7, 2024);
        put(window, date, "unsaved");
        noExit.status = null;
        clickMenu(window, "exitItem");
        assertTrue(answer("Warning", "Yes").contains("Save changes?"));
        waitUntil(() -> noExit.status != null, 30);
        assertEquals(0, noExit.status);
        assertFalse(window.isDisplayable());
        assertEquals(0L, lockStamp(window));

        MainWindow2 again = restart("start-exit@example.com");
        assertTrue(again.appContext.journal.records.containsKey(date.toTagString()));
        noExit.status = null;
        ProgramFixture.click(again.getContentPane(), "Sign Out");
        waitUntil(() -> noExit.status != null, 30);
        assertFalse(again.isDisplayable());
        assertEquals(0L, lockStamp(again));
    }

    // ---------------------------------------------------------------- job 5: profile box

    @Test
    void profileBoxSwitchesBetweenProfilesWithTheirOwnJournals() throws Exception {
        MainWindow2 window = open("start-switch@example.com", "Ann");
        CalendarDate date = DateTimeUtil.of(2, 3, 2024);
        onEdt(() -> {
            window.appContext.journal.putRecord(WorkoutDatabase.parseRecord(day(date, "Ann's run")));
            window.appContext.save(false);
            return null;
        });
        addProfile(window, "Bob", "", "", null);
        JComboBox box = window.profileComboBox;
        assertEquals(2, box.getItemCount());

        onEdt(() -> {
            box.setSelectedItem("Bob");
            return null;
        });
        assertEquals("Bob", window.profileName);
        assertEquals("Bob", window.profile.firstName);
        assertFalse(window.appContext.journal.records.containsKey(date.toTagString()));
        onEdt(() -> {
            box.setSelectedItem("Ann");
            return null;
        });
        assertEquals("Ann", window.profileName);
        assertTrue(window.appContext.journal.records.containsKey(date.toTagString()));
        exit(window);
    }

    // ---------------------------------------------------------------- job 6: background

    @Test
    void backgroundColoursAreAppliedAndKeptAfterRestart() throws Exception {
        MainWindow2 window = open("start-colour@example.com", "Cleo");
        clickMenu(window, "beigeItem");
        answer("Warning", "Yes");
        onEdt(() -> null);
        assertEquals(new Color(225, 225, 204), window.colorTheme.background);

        Color custom = new Color(200, 120, 90);
        clickMenu(window, "customColorItem");
        ColorChooserDialog chooser = (ColorChooserDialog) ProgramFixture.waitForWindow("Select Custom Color");
        ProgramFixture.onEdt(() -> chooser.colorChooser.setColor(custom));
        ProgramFixture.click(chooser, "OK");
        answer("Warning", "Yes");
        onEdt(() -> null);
        assertEquals(custom, window.colorTheme.background);
        clickAndWait((AbstractButton) ProgramFixture.get(window, "saveItem"));
        exit(window);

        MainWindow2 again = restart("start-colour@example.com");
        assertEquals(custom, again.profile.userPrefs.backColor);
        assertEquals(custom, again.colorTheme.background);
        exit(again);
    }

    // ---------------------------------------------------------------- job 7: home page and tiles

    @Test
    void homePageAndItsTilesOpenTheirTools() throws Exception {
        AthleteJournalPanel home = (AthleteJournalPanel) ProgramFixture.get(tools, "journalPanel");
        // days before today (the journal shows today, and leaving it saves what it shows)
        CalendarDate today = DateTimeUtil.today();
        int recorded = Math.min(2, today.day - 1);
        for (int d = 1; d <= recorded; d++) {
            put(tools, DateTimeUtil.of(today.month, d, today.year), "day " + d);
        }
        clickAndWait(tools.journalItem);
        assertFalse(home.isShowing());
        clickMenu(tools, "homePageItem");
        onEdt(() -> null);
        assertTrue(home.isShowing());
        String summary = "This month you recorded " + recorded + " day" + (recorded == 1 ? "" : "s") + ", missed "
                + (today.day - recorded) + " and there ";
        assertEquals(summary, ((String) ProgramFixture.get(home, "monthSummary")).substring(0, summary.length()));

        press((Component) ProgramFixture.get(home, "calculatorsTile"));
        assertTrue(((Component) ProgramFixture.get(home, "calculatorsPanel")).isVisible());
        press((Component) ProgramFixture.get(home, "bmiTile"));
        Window bmi = waitForShowing(() -> tools.bmiDialog);
        ProgramFixture.onEdt(bmi::dispose);
        press((Component) ProgramFixture.get(home, "backTile"));
        assertFalse(((Component) ProgramFixture.get(home, "calculatorsPanel")).isVisible());

        press((Component) ProgramFixture.get(home, "chartsTile"));
        assertNotNull(tools.chartsPanel);
        assertSame(tools.chartsPanel, tools.mainTabbedPane.getSelectedComponent());
        assertFalse(home.isShowing());
        clickMenu(tools, "homePageItem");
        onEdt(() -> null);
    }

    // ---------------------------------------------------------------- job 8: help menu

    @Test
    void helpContentsTipsAndAboutShowTheirPages() throws Exception {
        clickMenu(tools, "helpContentsItem");
        Window help = ProgramFixture.waitForWindow("Help");
        waitUntil(() -> texts(help).contains("Help Contents"), 30);
        ProgramFixture.onEdt(help::dispose);

        clickMenu(tools, "tipsItem");
        Window tips = ProgramFixture.waitForWindow("Welcome!");
        assertTrue(texts(tips).contains("save data and update the display"));
        answer("Welcome!", "OK");

        clickMenu(tools, "aboutItem");
        Window about = ProgramFixture.waitForWindow("About...");
        waitUntil(() -> texts(about).contains("Cloud Fitness Software"), 30);
        ProgramFixture.onEdt(about::dispose);
    }

    // ---------------------------------------------------------------- job 9: group use

    @Test
    void groupLoginSignInAndGroupBox() throws Exception {
        ProgramFixture.startServer("-Dmaxclients=3");
        try {
            String account = "start-group@example.com";
            MainWindow2 window = ProgramFixture.window(account);
            assertEquals(3, window.maxClients);
            Thread start = start(() -> ProgramFixture.loadProfiles(window));
            Window create = ProgramFixture.waitForWindow("Create Basic Profile");
            ProgramFixture.onEdt(() -> ProgramFixture.find(create, JTextField.class, field -> true).setText("Gina"));
            ProgramFixture.click(create, "OK");
            start.join(20000);
            LoginPanel login = ProgramFixture.find(window.getContentPane(), LoginPanel.class, p -> true);
            JList list = ProgramFixture.find(login, JList.class, l -> true);
            assertEquals("Gina", list.getModel().getElementAt(0));
            Thread welcome = answerLater("Welcome!", "OK");
            ProgramFixture.click(login, "Open");
            waitUntil(() -> window.profileLoaded, 30);
            welcome.interrupt();
            assertEquals("Gina", window.profileName);

            onEdt(() -> {
                ((Vector) window.appContext.profiles.customInfo.get("groupList")).addElement("Runners");
                window.appContext.profiles.save();
                return null;
            });
            addProfile(window, "Hank", "hank", "secret", "Runners");
            JComboBox groups = (JComboBox) ProgramFixture.get(window, "groupComboBox");
            onEdt(() -> {
                groups.setSelectedItem("Runners");
                return null;
            });
            assertEquals(1, window.profileComboBox.getItemCount());
            assertEquals("Hank", window.profileComboBox.getItemAt(0));
            onEdt(() -> {
                groups.setSelectedItem("All Groups");
                return null;
            });
            assertEquals(2, window.profileComboBox.getItemCount());
            exit(window);

            // a profile with a user name: the next start shows the sign-in panel
            MainWindow2 again = ProgramFixture.window(account);
            Thread dialogs = start(StartJobsTest::passAccountDialogs);
            start = start(() -> ProgramFixture.loadProfiles(again));
            start.join(30000);
            dialogs.join(20000);
            SignInPanel signIn = ProgramFixture.find(again.getContentPane(), SignInPanel.class, p -> true);
            assertNotNull(signIn);
            signInAs(signIn, "hank", "wrong");
            assertTrue(answer("Message", "OK").contains("username or password entered is invalid"));
            assertFalse(again.profileLoaded);
            welcome = answerLater("Welcome!", "OK");
            signInAs(signIn, "hank", "secret");
            waitUntil(() -> again.profileLoaded, 30);
            welcome.interrupt();
            assertEquals("Hank", again.profileName);

            // the sign-in sends the password in the request body, not in the address
            Vector<String> requests = new Vector<>();
            HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            recorder.createContext("/", exchange -> {
                requests.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes()));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            recorder.start();
            String server = System.getProperty("fitness.server");
            System.setProperty("fitness.server", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
            try {
                again.authenticateUser("TypeA", "hank", "secret");
            } finally {
                System.setProperty("fitness.server", server);
                recorder.stop(0);
            }
            assertTrue(requests.get(0).startsWith("/authenticateUserFromLoginTypeA.php "), requests.toString());
            assertTrue(requests.get(0).endsWith("&u=hank&p=secret"), requests.toString());
            exit(again);
        } finally {
            ProgramFixture.startServer();
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A new account's first start behind the licence check (ProgramFixture.openedWindow), the profile open. */
    static MainWindow2 open(String account, String firstName) throws Exception {
        MainWindow2 window = ProgramFixture.openedWindow(account, firstName);
        waitUntil(() -> window.profileLoaded, 30);
        return window;
    }

    /** A restart for the same account: the main window loads the stored profile. */
    static MainWindow2 restart(String account) throws Exception {
        Thread welcome = answerLater("Welcome!", "OK");
        MainWindow2 window = ProgramFixture.window(account);
        start(() -> ProgramFixture.loadProfiles(window)).join(60000);
        waitUntil(() -> window.profileLoaded, 30);
        welcome.interrupt();
        return window;
    }

    /** File > Exit and Sign Out's end: releases the lock and disposes the window (the exit is caught). */
    static void exit(MainWindow2 window) {
        try {
            ProgramFixture.onEdt(() -> window.exitApplication(true));
        } catch (Exception expected) {
            // System.exit, refused by NoExit
        }
    }

    /** User Profiles...: New, the names and sign-in fields, the group ticked, Apply, Close. */
    static void addProfile(MainWindow2 window, String first, String user, String password, String group) throws Exception {
        clickMenu(window, "userProfilesItem");
        Window editor = ProgramFixture.waitForWindow("Setup User Profiles");
        ProgramFixture.click(editor, "New");
        onEdt(() -> {
            ((JTextField) ProgramFixture.get(editor, "firstNameField")).setText(first);
            ((JTextField) ProgramFixture.get(editor, "userNameField")).setText(user);
            ((JTextField) ProgramFixture.get(editor, "passwordField")).setText(password);
            for (Object item : (Vector) ProgramFixture.get(editor, "entries")) {
                if (((ListItem) item).value.equals(group)) {
                    ((ListItem) item).selected = true;
                }
            }
            return null;
        });
        ProgramFixture.click(editor, "Apply");
        onEdt(() -> null);
        ProgramFixture.click(editor, "Close");
        waitUntil(() -> !editor.isShowing(), 30);
        onEdt(() -> null);
    }

    static void signInAs(SignInPanel panel, String user, String password) throws Exception {
        onEdt(() -> {
            ((JTextField) ProgramFixture.get(panel, "usernameField")).setText(user);
            ((JPasswordField) ProgramFixture.get(panel, "passwordField")).setText(password);
            return null;
        });
        ProgramFixture.click(panel, "Sign In");
    }

    static void fill(MainFrame setup, String first, String last, String id) throws Exception {
        onEdt(() -> {
            setup.firstNameField.setText(first);
            setup.miField.setText("");
            setup.lastNameField.setText(last);
            ((JTextField) ProgramFixture.get(setup, "idField")).setText(id);
            return null;
        });
    }

    /**
     * Answers the account dialogs a start shows while the stand-in refuses the licence check, until
     * the "Important Notice" that ends them: accepts the licence, closes the refusal messages, and
     * closes account setup (the test stands behind the check).
     */
    static void passAccountDialogs() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                String title = w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() : "";
                if (!w.isShowing()) {
                    continue;
                }
                if (title.equals("License Agreement")) {
                    answer(title, "I Accept");
                } else if (title.equals("Error")) {
                    answer(title, "OK");
                } else if (title.equals("Setup and Configuration")) {
                    ProgramFixture.onEdt(w::dispose);
                } else if (title.equals("Important Notice")) {
                    answer(title, "OK");
                    return;
                }
            }
            Thread.sleep(100);
        }
    }

    /** Clicks the button of the showing window with this title; returns the window's text. */
    static String answer(String title, String button) throws Exception {
        Window w = ProgramFixture.waitForWindow(title);
        String text = onEdt(() -> texts(w));
        ProgramFixture.click(w, button);
        waitUntil(() -> !w.isShowing(), 30);
        return text;
    }

    /** A daemon thread that answers the first window with this title (until interrupted). */
    static Thread answerLater(String title, String button) {
        Thread t = new Thread(() -> {
            try {
                for (int i = 0; i < 600; i++) {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof java.awt.Dialog && title.equals(((java.awt.Dialog) w).getTitle()) && w.isShowing()) {
                            ProgramFixture.click(w, button);
                            return;
                        }
                    }
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                // the window did not come
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    static Thread start(Work work) {
        Thread t = new Thread(() -> {
            try {
                work.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    static void clickMenu(MainWindow2 window, String itemField) throws Exception {
        clickAndWait((AbstractButton) ProgramFixture.get(window, itemField));
    }

    /** Clicks later on the event thread (a modal dialog it opens doesn't block the test). */
    static void clickAndWait(AbstractButton button) throws Exception {
        SwingUtilities.invokeLater(button::doClick);
        SwingUtilities.invokeAndWait(() -> { });
    }

    static void press(Component target) throws Exception {
        onEdt(() -> {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
    }

    static Window waitForShowing(Callable<Window> window) throws Exception {
        waitUntil(() -> window.call() != null && window.call().isShowing(), 30);
        return window.call();
    }

    static long lockStamp(MainWindow2 window) {
        WorkoutDatabase journal = window.appContext.journal;
        return new SyncTimestamps(window.loadDatabaseText(window.profileName, "databaselock", journal.tableName, true))
                .getTimestamp("journal");
    }

    /** A journal day put into the open profile's journal through its own record parser (not saved). */
    static void put(MainWindow2 window, CalendarDate date, String notes) throws Exception {
        onEdt(() -> {
            window.appContext.journal.putRecord(WorkoutDatabase.parseRecord(day(date, notes)));
            return null;
        });
    }

    static String day(CalendarDate d, String notes) {
        return "<key><m>" + d.month + "</><d>" + d.day + "</><dw>" + d.weekday + "</><y>" + d.year + "</></key>"
                + "<general><cm>" + notes + "</></general><meals><c>1800</></meals><measr><bw>170</></measr><workouts></workouts>";
    }

    static String texts(Container root) {
        StringBuilder out = new StringBuilder();
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel) {
                out.append(((JLabel) c).getText()).append('\n');
            } else if (c instanceof JTextComponent && !(c instanceof JPasswordField)) {
                out.append(((JTextComponent) c).getText()).append('\n');
            }
            if (c instanceof Container) {
                out.append(texts((Container) c));
            }
        }
        return out.toString();
    }
}
