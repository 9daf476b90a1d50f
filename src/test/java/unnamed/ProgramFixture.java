package unnamed;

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
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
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

    static Process server;
    static String[] serverSettings;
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
        if (server != null && java.util.Arrays.equals(settings, serverSettings)) {
            return;
        }
        if (server != null) {
            server.destroy();
            server.waitFor();
        }
        serverSettings = settings;
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        if (dataDir == null) {
            dataDir = Files.createTempDirectory("cloud").toFile();
        }
        java.util.List<String> command = new java.util.ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.addAll(java.util.Arrays.asList(settings));
        command.add("stubs/CloudServer.java");
        command.add(dataDir.getPath());
        command.add(String.valueOf(port));
        server = new ProcessBuilder(command).inheritIO().start();
        Process started = server;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        String base = "http://127.0.0.1:" + port + "/";
        System.setProperty("fitness.server", base + "adCloud/");
        System.setProperty("fitness.appserver", base + "cloud/");
        System.setProperty("fitness.docs", base + "adCloud/");
        System.setProperty("fitness.mapserver", "http://127.0.0.1:" + port);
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
        Constructor<?> make = ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(MainWindow2.class, JFrame.class.getDeclaredConstructor());
        MainWindow2 window = (MainWindow2) make.newInstance();
        // the field initialisers of MainWindow2 that hold more than a default value
        window.mainWindow = window;
        window.maxClients = 1;
        window.readOnly = Boolean.FALSE;
        window.setBounds(0, 0, 1400, 1000);
        window.setTitle("Cloud Fitness Software");
        window.frameRef = window;
        window.addWindowListener(new MainWindowCloseListener(window));
        call(window, "applyBackground", new Class<?>[] {java.awt.Color.class}, (Object) null);
        set(window, "groupKey", accountId);
        window.refreshTimer = new Timer(3600000, new SessionTimeoutAction(window));
        window.refreshTimer.setRepeats(true);
        window.refreshTimer.start();
        window.maxClients = Integer.parseInt(window.loadDatabaseText(null, "maxclients", "customerTable", false).trim());
        set(window, "splashSettings", new SplashSettings());
        window.appContext = new Database(window);
        return window;
    }

    /** What the constructor does last: loads the profiles and opens one, or asks for the first. */
    static void loadProfiles(MainWindow2 window) throws Exception {
        call(window, "loadProfiles", new Class<?>[0]);
    }

    static Object call(Object target, String name, Class<?>[] types, Object... args) throws Exception {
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
        Thread start = new Thread(() -> {
            try {
                loadProfiles(window);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        start.start();
        Window create = waitForWindow("Create Basic Profile");
        onEdt(() -> find(create, JTextField.class, field -> true).setText(firstName));
        click(create, "OK");
        // a new account's first profile opens with the Welcome! dialog, which the user closes
        click(waitForWindow("Welcome!"), "OK");
        start.join(60000);
        return window;
    }

    /** Waits up to 20 s for a showing window or dialog with this title. */
    static Window waitForWindow(String title) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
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
        SwingUtilities.invokeLater(button::doClick);
    }

    static void onEdt(Runnable work) throws Exception {
        SwingUtilities.invokeAndWait(work);
    }
}
