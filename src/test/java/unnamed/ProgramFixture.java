package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.ListModel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import sun.reflect.ReflectionFactory;

/**
 * Test support. Starts the stand-in cloud server (stubs/CloudServer.java) on 127.0.0.1 and points
 * the program at it, and builds the main window as its constructor leaves it after the licence
 * check. The stand-in always refuses that check, so tests begin behind it: the window is made
 * without running MainWindow2's constructor, and the steps that follow the check are done here.
 */
final class ProgramFixture {

    /**
     * The server process this class started, or null when none was started here.
     */
    static Process server;
    /**
     * The settings the running process was started with, compared on each call to decide whether
     * it can be reused.
     */
    static String[] serverSettings;
    /**
     * Created once per JVM and passed to every restart, so stored accounts and journals outlive a
     * change of settings.
     */
    static File dataDir;

    static void startServer() throws Exception {
        startServer(new String[0]);
    }

    /**
     * Starts the stand-in once per JVM, or again when other settings are asked for, e.g.
     * {@code "-Dmaxclients=3"} for group use; its data folder stays the same.
     */
    static synchronized void startServer(String... settings) throws Exception {
        // a server already named (a try against a running stand-in) is used as it is
        if (server == null && System.getProperty("fitness.server") != null) {
            return;
        }
        // Arrays.equals compares element by element, so the same settings in a new array reuse the
        // process; startServer() asks for an empty array.
        if (server != null && java.util.Arrays.equals(settings, serverSettings)) {
            return;
        }
        // The old process has exited before the new one starts, so two processes never share the
        // data folder.
        if (server != null) {
            server.destroy();
            server.waitFor();
        }
        serverSettings = settings;
        int port;
        // Port 0 lets the system pick a free port; the socket is closed so the child process can
        // bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        if (dataDir == null) {
            dataDir = Files.createTempDirectory("cloud").toFile();
        }
        java.util.List<String> command = new java.util.ArrayList<>();
        // The test's own JDK runs the .java file directly, resolved from the working directory;
        // settings go before the file, so "-D..." become system properties of that JVM.
        command.add(System.getProperty("java.home") + "/bin/java");
        command.addAll(java.util.Arrays.asList(settings));
        command.add("stubs/CloudServer.java");
        command.add(dataDir.getPath());
        command.add(String.valueOf(port));
        // The child's output goes to the test's console.
        server = new ProcessBuilder(command).inheritIO().start();
        // The hook holds this process, not the field, so each process started is destroyed at exit
        // even after a restart replaces it.
        Process started = server;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        String base = "http://127.0.0.1:" + port + "/";
        System.setProperty("fitness.server", base + "adCloud/");
        System.setProperty("fitness.appserver", base + "cloud/");
        System.setProperty("fitness.docs", base + "adCloud/");
        // Unlike the other three, this address has no trailing slash.
        System.setProperty("fitness.mapserver", "http://127.0.0.1:" + port);
        // Up to 300 tries 100 ms apart, about 30 s; any failure to open the URL counts as not up
        // yet.
        for (int i = 0; i < 300; i++) {
            try {
                new URL(base + "adCloud/getTimeStamp.php").openStream().close();
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stand-in server did not start");
    }

    /** The main window after the licence check, for the account {@code accountId}; no profile is loaded. */
    static MainWindow2 window(String accountId) throws Exception {
        // the stand-in keeps the settings the test started it with
        if (server == null) {
            startServer();
        }
        // Runs only JFrame's no-argument constructor, so the frame is valid Swing state while
        // MainWindow2's constructor and field initialisers never run; every field below starts at
        // its default.
        Constructor<?> make = ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(MainWindow2.class, JFrame.class.getDeclaredConstructor());
        MainWindow2 window = (MainWindow2) make.newInstance();
        // the field initialisers of MainWindow2 that hold more than a default value
        window.mainWindow = window;
        // Kept only until the server's value replaces it below.
        window.maxClients = 1;
        window.readOnly = Boolean.FALSE;
        window.setBounds(0, 0, 1400, 1000);
        window.setTitle("Cloud Fitness Software");
        window.frameRef = window;
        window.addWindowListener(new MainWindowCloseListener(window));
        // The (Object) cast passes one null Color; a bare null would be taken as a null argument
        // array.
        call(window, "applyBackground", new Class<?>[] {java.awt.Color.class}, (Object) null);
        set(window, "groupKey", accountId);
        // Fires every hour (3600000 ms) until stopped.
        window.refreshTimer = new Timer(3600000, new SessionTimeoutAction(window));
        window.refreshTimer.setRepeats(true);
        window.refreshTimer.start();
        // The answer is trimmed before parsing, e.g. "3\n" gives 3; a non-numeric answer throws
        // and no window is returned.
        window.maxClients = Integer.parseInt(window.loadDatabaseText(null, "maxclients", "customerTable", false).trim());
        set(window, "splashSettings", new SplashSettings());
        window.appContext = new Database(window);
        return window;
    }

    /** What the constructor does last: loads the profiles and opens one, or asks for the first. */
    static void loadProfiles(MainWindow2 window) throws Exception {
        // A private method with no parameters, reached by reflection.
        call(window, "loadProfiles", new Class<?>[0]);
    }

    /** A thread that runs {@link #loadProfiles}, started (the dialogs it shows are modal). */
    static Thread startLoadingProfiles(MainWindow2 window) {
        // On its own thread because modal dialogs block the caller until closed; an exception here
        // reaches only the thread's handler, so the test sees it as a timeout.
        Thread start = new Thread(() -> {
            try {
                loadProfiles(window);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        start.start();
        return start;
    }

    static Object call(Object target, String name, Class<?>[] types, Object... args) throws Exception {
        // getDeclaredMethod and getDeclaredField see only members declared in the object's own
        // class, never inherited ones.
        Method method = target.getClass().getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * A new account's first start behind the licence check: Create Basic Profile is filled with
     * the first name and confirmed, and the profile is opened as the program opens it.
     */
    static MainWindow2 openedWindow(String accountId, String firstName) throws Exception {
        MainWindow2 window = window(accountId);
        Thread start = startLoadingProfiles(window);
        Window create = waitForWindow("Create Basic Profile");
        // The first text field of the dialog, depth first, gets the name.
        onEdt(() -> find(create, JTextField.class, field -> true).setText(firstName));
        click(create, "OK");
        // a new account's first profile opens with the Welcome! dialog, which the user closes
        click(waitForWindow("Welcome!"), "OK");
        // After 60 s the window is returned whether or not loading has finished.
        start.join(60000);
        return window;
    }

    /** Waits up to 20 s for a showing window or dialog of this type. */
    static Window waitForWindow(Class<? extends Window> type) throws Exception {
        // 200 checks 100 ms apart, 20 s; the first showing match in Window.getWindows() order
        // wins.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + type.getSimpleName());
    }

    /** Waits up to 20 s for a showing window or dialog with this title. */
    static Window waitForWindow(String title) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // Only dialogs and frames have titles; any other window never matches.
                String t = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
                if (w.isShowing() && title.equals(t)) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no window titled " + title);
    }

    /** The first component of this type under root (depth first) that the test accepts, or null. */
    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        // The root itself is never tested, and the children of a match are not searched.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button with this text later on the event thread, as a user would. */
    static void click(Container root, String text) {
        AbstractButton button = find(root, AbstractButton.class, b -> text.equals(b.getText()));
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        // Queued rather than run, so a click that opens a modal dialog does not block the calling
        // thread.
        SwingUtilities.invokeLater(button::doClick);
    }

    static void onEdt(Runnable work) throws Exception {
        // invokeAndWait throws when called on the event thread, so this overload is only for other
        // threads.
        SwingUtilities.invokeAndWait(work);
    }

    /** Does the work on the event thread (at once when already there) and passes back its result or its exception. */
    static <T> T onEdt(Callable<T> work) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            return work.call();
        }
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        // An Error thrown by the work is not caught here; it reaches the caller wrapped in
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(work.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Work that may throw, for a test thread or a helper to run. */
    interface Work {
        void run() throws Exception;
    }

    /** Waits up to 10 s for the condition, checked on the calling thread. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        waitUntil(condition, 10);
    }

    /** Waits up to this many seconds for the condition, checked on the calling thread. */
    static void waitUntil(Callable<Boolean> condition, int seconds) throws Exception {
        waitUntil(condition, seconds, false);
    }

    /** Waits up to 10 s for the condition, checked on the event thread. */
    static void waitUntilOnEdt(Callable<Boolean> condition) throws Exception {
        waitUntil(condition, 10, true);
    }

    /**
     * Checks the condition every 100 ms; a check that throws counts as not yet met while there is
     * time left; the last check, when the time is up, fails the test (or throws what it throws).
     */
    private static void waitUntil(Callable<Boolean> condition, int seconds, boolean onEventThread) throws Exception {
        // Each check is moved onto the event thread, so the condition may touch Swing state.
        Callable<Boolean> check = onEventThread ? () -> onEdt(condition) : condition;
        // seconds * 10 checks 100 ms apart, e.g. 10 s gives 100 checks, then one last check below.
        for (int i = 0; i < seconds * 10; i++) {
            try {
                if (Boolean.TRUE.equals(check.call())) {
                    return;
                }
            } catch (Exception notYet) {
                // checked again below
            }
            Thread.sleep(100);
        }
        // Outside the try, so an exception from the last check reaches the caller.
        if (!Boolean.TRUE.equals(check.call())) {
            throw new AssertionError("condition not reached in " + seconds + " s");
        }
    }

    /** {@link #get} for use inside lambdas: a failure is thrown unchecked. */
    static Object uncheckedGet(Object target, String field) {
        try {
            return get(target, field);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list's items, read on the event thread. */
    static List<Object> listed(JList<?> list) throws Exception {
        return onEdt(() -> {
            // A new list, so later changes to the model do not alter what is returned.
            List<Object> values = new ArrayList<>();
            ListModel<?> model = list.getModel();
            for (int i = 0; i < model.getSize(); i++) {
                values.add(model.getElementAt(i));
            }
            return values;
        });
    }

    /** Clicks an enabled menu item on the event thread and waits until its action is done. */
    static void clickMenu(JMenuItem item) throws Exception {
        assertTrue(item.isEnabled(), item.getText());
        // Returns only after the item's listeners have run; an action that shows a modal dialog
        // holds this call until the dialog closes.
        onEdt(() -> {
            item.doClick();
            return null;
        });
    }

    /** Waits for the dialog with this title, clicks the button and waits until the dialog is gone. */
    static void answer(String title, String button) throws Exception {
        Window dialog = waitForWindow(title);
        click(dialog, button);
        waitUntilOnEdt(() -> !dialog.isShowing());
    }

    /** {@link #answer}, then 200 ms for what the answer sets off. */
    static void answerAndPause(String title, String button) throws Exception {
        answer(title, button);
        Thread.sleep(200);
    }

    /** A daemon thread that answers the dialog with this title with OK if it shows within 20 s. */
    static void dismissLater(String title) {
        Thread thread = new Thread(() -> {
            try {
                answer(title, "OK");
            } catch (Throwable none) {
                // not shown
            }
        });
        // A daemon thread, so a dialog that never shows does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    /** Clicks the window's enabled menu item later on the event thread, as a user does, then gives it 200 ms. */
    static void clickMenuLater(MainWindow2 window, String itemField) throws Exception {
        JMenuItem menuItem = (JMenuItem) get(window, itemField);
        assertTrue(menuItem.isEnabled(), itemField + " is enabled");
        SwingUtilities.invokeLater(menuItem::doClick);
        Thread.sleep(200);
    }

    /** File > Save, then the day's entry as the program's own journal load code reads it back from the server (null if none). */
    static ReportBundle storedAfterSave(MainWindow2 window, CalendarDate date) throws Exception {
        clickMenuLater(window, "saveItem");
        // Waits until the queued click, and everything queued before it, has run on the event
        // thread.
        onEdt(() -> { });
        WorkoutDatabase journal = window.appContext.journal;
        // The journal is read back from the server, not from memory.
        String data = window.loadDatabaseText(journal.lockKey, "journal", journal.tableName, true);
        for (String record : data.split("</record>")) {
            // Records holding <databaseversion> or <custominfo> are skipped; only records with a
            // <y> tag are parsed.
            if (record.indexOf("<databaseversion>") < 0 && record.indexOf("<custominfo>") < 0 && record.indexOf("<y>") >= 0) {
                ReportBundle entry = WorkoutDatabase.parseRecord(record);
                // Days are matched by tag string; the first match is returned.
                if (entry.header.toTagString().equals(date.toTagString())) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** The window's close box, as the user closes it; waits until the window is gone. */
    static void closeByWindowButton(Window window) throws Exception {
        // The same event the close box sends; what happens then is up to the window's listeners.
        SwingUtilities.invokeLater(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
        waitUntil(() -> !window.isShowing());
    }

    /** Waits for the message with this title, checks that a label shows the text, and closes it with OK. */
    static void assertMessage(String title, String text) throws Exception {
        Window message = waitForWindow(title);
        assertTrue(onEdt(() -> find(message, JLabel.class, l -> l.getText() != null && l.getText().contains(text)) != null),
                "message " + text);
        click(message, "OK");
        waitUntilOnEdt(() -> !message.isShowing());
    }

    /** Stops the window's refresh timer, releases its journal lock and disposes every window (end of a test class). */
    static void closeAllWindows(MainWindow2 window) throws Exception {
        // The timer is stopped and the lock released before the windows are disposed.
        onEdt(() -> {
            window.refreshTimer.stop();
            window.appContext.journal.releaseLock();
            for (Window each : Window.getWindows()) {
                each.dispose();
            }
        });
    }
}
