/*
 * Runs the main window of a fitness journal client that keeps its data on a remote server over
 * HTTP, keying records by groupKey plus an optional "_" and profile name. The constructor checks
 * the version, reads account settings and may show a splash window. loadProfiles then either opens
 * the only profile or shows a sign-in or login panel that leads to openProfile, which builds the
 * menus, loads the stores through loadProfileData and reopens the saved tabs. Text reads and
 * compressed saves repeat, prompting the user, until the server answers. A one-hour refreshTimer
 * restarts on activity, and a 30-second saveTimer starts once a profile opens.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * Most dialogs, tool windows and tabs are created on first use and kept in the fields below. The
 * listener classes receive this window in their constructors and call back into its instance
 * methods or the static helpers near the end of the class.
 */
public final class MainWindow2 extends JFrame {
   private JMenuItem beigeItem;
   private JMenuItem lightBlueItem;
   private JMenuItem customColorItem;
   private JMenuItem lightBeigeItem;
   private JMenuItem lightSilverItem;
   private JMenuItem silverItem;
   private JSplitPane leftSplitPane;
   private JMenuItem deleteDayItem;
   private JMenuItem deletePriorItem;
   private JMenuItem deleteRowsItem;
   private JMenuItem deleteWorkoutItem;
   private JMenu backgroundMenu;
   private JMenuItem copyItem;
   private JMenuItem foodDatabaseItem;
   private JMenuItem cutItem;
   private JMenu deleteMenu;
   private JMenuItem exercisesItem;
   private JMenuItem findItem;
   private JMenuItem foodCategoriesItem;
   private JMenuItem predefinedMealsItem;
   private JMenuItem mealTypesItem;
   private JMenu editMenu;
   /**
    * Package-visible so openProfile and other code in the package can disable it while group mail
    * is being set up.
    */
   JMenuItem messagingItem;
   private JMenuItem pasteItem;
   private JMenuItem userProfilesItem;
   private JMenuItem predefinedWorkoutsItem;
   private JMenuItem eraseIdItem;
   private JMenuItem exportItem;
   private JMenu fileMenu;
   JMenuItem printCardItem;
   private JMenuItem printItem;
   private JMenuItem saveItem;
   private JMenuItem exitItem;
   private JComboBox groupComboBox;
   private JMenuItem aboutItem;
   /**
    * Public so other classes can reach the Help menu and its Contents item.
    */
   public JMenuItem helpContentsItem;
   public JMenu helpMenu;
   private JMenuItem tipsItem;
   private JButton homeButton;
   private JMenuItem insertCardioItem;
   private JMenuItem insertMealProgramItem;
   private JMenu insertMenu;
   private JMenuItem insertTableRowItem;
   private JMenuItem insertWeightItem;
   private JMenuItem insertWorkoutProgramItem;
   JButton mailButton;
   /**
    * Tab order here must match the order of names in profile.userPrefs.listOfTimes.
    * printSelectedTab, closeCurrentTab and the clipboard helpers look up a tab's name in that list
    * by the selected tab index.
    */
   JTabbedPane mainTabbedPane;
   private JPanel workspacePanel;
   private JMenuBar menuBar;
   private JPanel headerPanel;
   private JPanel leftToolbarPanel;
   private JSplitPane mainSplitPane;
   public JMenuItem chartsItem;
   private JMenuItem groupStatisticsItem;
   private JMenu reportsMenu;
   private JMenuItem rawDataItem;
   public JMenuItem statisticsItem;
   private JButton saveButton;
   private JSeparator editSeparatorC;
   private JSeparator editSeparatorD;
   private JSeparator toolsSeparatorA;
   private JSeparator editSeparatorE;
   private JSeparator toolsSeparatorB;
   private JSeparator editSeparatorB;
   private JSeparator toolsSeparatorC;
   private JSeparator editSeparatorA;
   private JSeparator fileSeparatorA;
   private JSeparator toolsSeparatorD;
   private JSeparator fileSeparatorB;
   private JSeparator fileSeparatorC;
   private JSeparator fileSeparatorD;
   /**
    * Shown only until showSidePanels replaces it with the calendar and summary. profileSelected
    * checks its visibility to decide whether to rebuild the side panels after a profile switch.
    */
   JButton expandButton;
   private JButton signOutButton;
   JPanel sidePanel;
   private JPanel statusPanel;
   private JLabel copyrightLabel;
   /**
    * Starts disabled, and its disabled icon is blank, so the save icon appears only while the
    * label is enabled.
    */
   JLabel saveIconLabel;
   private JPanel statusSpacer;
   JPanel bottomSidePanel;
   public JMenuItem bmiItem;
   public JMenuItem bmrItem;
   public JMenuItem bodyFatItem;
   public JMenuItem calculatorItem;
   public JMenuItem calendarItem;
   public JMenuItem caloriesBurnedItem;
   public JMenuItem caloriesRequiredItem;
   public JMenuItem distanceTimePaceItem;
   private JMenuItem groceryListItem;
   public JMenuItem heartRateTimerItem;
   public JMenuItem journalItem;
   public JMenuItem mapRoutesItem;
   public JMenu toolsMenu;
   private JMenuItem nutritionItem;
   public JMenuItem oneRepMaxItem;
   private JMenuItem recipeItem;
   private JMenuItem courseRouteItem;
   public JMenuItem splitsItem;
   public JMenuItem targetHeartRateItem;
   public JMenuItem targetWeightItem;
   private JMenuItem equipmentItem;
   private JMenuItem webLinkItem;
   JComboBox profileComboBox;
   private JLabel profileLabel;
   private JPanel profileBarPanel;
   private JButton setupButton;
   private JMenuItem homePageItem;
   private JMenuItem mealTabToolsItem;
   private JMenu viewMenu;
   private JMenuItem nutritionChartItem;
   private JMenuItem navigationItem;
   private JMenuItem summaryWindowItem;
   /**
    * Compared with the number the server returns in checkForNewVersion; the upgrade prompt appears
    * only when the server's value is strictly greater.
    */
   private final float currentVersion = 6.6F;
   private final int pollIntervalMs = 500;
   /**
    * Same three seconds as the literal that hideSplashScreen waits on.
    */
   private final long splashMinMillis = 3000L;
   private final int idleTimeoutMs = 15000;
   private final int maxRetries = 5;
   /**
    * Same height threshold as the literal in updateSplitLayout, below which the summary view is
    * hidden.
    */
   private final int sidebarMinHeight = 770;
   /**
    * Divider position used by updateSplitLayout when the window is shorter than 770 pixels.
    */
   private final int collapsedDivider = 167;
   /**
    * Divider position used by updateSplitLayout when there is room for the summary view.
    */
   private final int expandedDivider = 334;
   /**
    * One hour in milliseconds (60 × 60 × 1000), the same delay the constructor gives refreshTimer.
    */
   private final int sessionTimeoutMs = 3600000;
   /**
    * Thirty seconds, the same delay openProfile gives saveTimer.
    */
   private final int saveIntervalMs = 30000;
   /**
    * Number of client profiles the account allows, read from the server's customer record. A value
    * above 1 switches on the group features: sign-in and login panels, the group combo, mail and
    * group statistics. An unreadable value leaves the default of 1.
    */
   public int maxClients = 1;
   /**
    * Shared store object. It is created in the constructor after the splash window opens and is
    * handed to nearly every panel and dialog.
    */
   Database appContext = null;
   private AthleteJournalPanel journalPanel = null;
   /**
    * Stays null until openJournal first adds the journal tab; many helpers check it before use.
    */
   public JournalDayPanel journalTabs = null;
   ReportPanel reportsPanel = null;
   private MapFrame mapRoutesPanel = null;
   StatisticsPanel statisticsPanel = null;
   WorkoutStatsPanel groupStatisticsPanel = null;
   ChartConfigPanel chartsPanel = null;
   SmallCalendarPanel smallCalendar = null;
   CalendarPanel4 summaryView = null;
   private CalendarPanel calendarPanel = null;
   /**
    * Summary panel in the lower left pane, created by showSpecialInfo and dropped on a profile
    * switch.
    */
   public StatsSummaryPanel specialInfo = null;
   TabPanel nutritionPanel = null;
   HelpDialog helpWindow = null;
   CalculatorDialog calculatorDialog = null;
   CalculatorDialog2 distancePaceDialog = null;
   HeartRateDialog2 targetHeartRateDialog = null;
   BmiDialog bmiDialog = null;
   BmrCalculatorDialog bmrDialog = null;
   BodyFatDialog bodyFatDialog = null;
   SettingsPanel splitsDialog = null;
   CaloriesBurnedDialog caloriesBurnedDialog = null;
   CaloriesRequiredDialog caloriesRequiredDialog = null;
   TargetWeightDialog targetWeightDialog = null;
   HeartRateDialog heartRateDialog = null;
   RecordsPanel recordsPanel = null;
   MealProgramDialog mealProgramDialog = null;
   WorkoutProgramDialog workoutProgramDialog = null;
   private CustomFoodDialog customFoodDialog = null;
   GroceryListWindow groceryListWindow = null;
   RecipeEditor recipeEditor = null;
   private EquipmentWindow equipmentWindow = null;
   LinkManagerFrame linkManager = null;
   private CourseManagerWindow courseManager = null;
   private ExerciseEditor exerciseEditor = null;
   private EditorPanel profileSetupPanel = null;
   DeleteJournalDialog deletePriorDialog = null;
   ExportDialog exportDialog = null;
   private SignInPanel signInPanel = null;
   private LoginPanel loginPanel = null;
   /**
    * Custom crosshair cursor built in openProfile; it stays null if the image cannot be loaded.
    */
   public Cursor crosshairCursor = null;
   /**
    * Replaced on every applyBackground call; applyColorTheme reads its three colors.
    */
   public ColorTheme colorTheme = null;
   /**
    * Holds the profile names from the server while signing in, then the profile combo's contents
    * after refreshGroupCombo strips the timestamps.
    */
   private Vector profileNames = null;
   /**
    * Null until openProfile, unless the sign-in panel supplies a parsed record first; replaced on
    * each profile switch.
    */
   public PersonRecord2 profile = null;
   public String profileName = null;
   /**
    * Set in openProfile to true when the profile's bodyPresent preference is not "Y". A true value
    * enables the group and profile combos and the shared editing items, and is passed to
    * appContext.save. signOut clears it before its final save.
    */
   public Boolean readOnly = Boolean.FALSE;
   public Frame frameRef = null;
   /**
    * Account id from ServerInfoLoader. It is the whole key for account-wide records and the prefix
    * of "groupKey_profileName" keys, so it must be set before the first server read.
    */
   private String groupKey = null;
   private String pendingKey = null;
   private String pendingValue = null;
   public JMenu selectedMenu;
   public JMenuItem selectedMenuItem;
   /**
    * Repeating one-hour timer that runs SessionTimeoutAction. paint and most user actions restart
    * it, so it fires only after an hour without them.
    */
   public Timer refreshTimer = null;
   /**
    * Thirty-second DatabaseLockAction timer created in openProfile. It is paused while the server
    * error prompt is up and restarted afterwards.
    */
   private Timer saveTimer = null;
   private SplashSettings splashSettings = null;
   /**
    * False until openProfile finishes; profileSelected ignores combo events before then, so
    * filling the combos during setup does not start a profile switch.
    */
   boolean profileLoaded = false;
   private boolean showSplash = false;
   private SplashWindow splashScreen = null;
   /**
    * Time the splash appeared, used by hideSplashScreen to keep it up for at least three seconds.
    */
   private long splashStartTime = 0L;
   MainWindow2 mainWindow = this;
   private JApplet applet = null;
   /**
    * Journal content copied by the Edit menu; pasteSelection reads its name to decide which
    * journal tab may receive it.
    */
   public PlannerData clipboard = null;


   /**
    * Builds the window and runs startup in a fixed order. The server version check and account
    * settings come first, then the splash, then the Database, and last loadProfiles, which may
    * open a profile and build the full interface before the constructor returns.
    */
   public MainWindow2(JApplet applet) {
      this.applet = applet;
      this.pendingKey = null;
      this.pendingValue = null;
      // On screens wider than 1450 pixels the window is 1440×810 and centered; on a 1920×1080
      // screen left = 960 − 720 = 240 and top = 540 − 405 = 135.
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      int left = screenSize.width / 2 - 720;
      int top = screenSize.height / 2 - 405;
      Rectangle bounds = new Rectangle(left, top, 1440, 810);
      if (screenSize.width > 1450) {
         this.setBounds(bounds);
      } else {
         // Smaller screens get a centered 1000×725 frame, which is then maximized (extended state
         // 6 is MAXIMIZED_BOTH).
         int smallLeft = screenSize.width / 2 - 500;
         int smallTop = screenSize.height / 2 - 362;
         this.setBounds(new Rectangle(smallLeft, smallTop, 1000, 725));
         this.setExtendedState(6);
      }

      this.setTitle("Cloud Fitness Software");
      this.frameRef = this;
      // The close listener handles the close box, since initComponents sets the default close
      // operation to do nothing.
      this.addWindowListener(new MainWindowCloseListener(this));
      MainWindow2 window = this;
      // Cursor type 3 is the wait cursor; it stays until the default cursor is restored after the
      // Database is built.
      window.setCursor(new Cursor(3));

      try {
         // A failure here leaves Swing's default look and feel in place.
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      } catch (Exception e) {
         ;
      }

      // Runs while maxClients still has its default of 1 and with a null color, so it only creates
      // a fresh ColorTheme and changes no colors.
      window.applyBackground((Color)null);
      // May end the process if the user accepts an available upgrade.
      window.checkForNewVersion();
      // Must come before any server read, because every key below is built from groupKey.
      window.groupKey = (new ServerInfoLoader(window)).accountId;
      // Created before the window can first paint, since paint restarts this timer.
      window.refreshTimer = new Timer(3600000, new SessionTimeoutAction(window));
      window.refreshTimer.setRepeats(true);
      window.refreshTimer.start();

      try {
         // A null name keys the read by groupKey alone, giving the account-wide customer record.
         // loadDatabaseText blocks until the server answers, and a non-numeric reply leaves
         // maxClients at 1.
         window.maxClients = Integer.parseInt(window.loadDatabaseText((String)null, "maxclients", "customerTable", false).trim());
      } catch (NumberFormatException e) {
         ;
      }

      // Single-client accounts always show the default splash; group accounts may change that
      // below.
      window.showSplash = true;
      window.splashSettings = new SplashSettings();
      String specialInfoText;
      // The condition reads specialinfo only for group accounts, because of short-circuit
      // evaluation. The text holds tagged settings such as "<splashscreen>false</>", and an empty
      // reply skips all of them.
      if (window.maxClients > 1 && !(specialInfoText = window.loadDatabaseText((String)null, "specialinfo", "customerTable", false)).equals("")) {
         window.splashSettings = new SplashSettings();
         // Only the exact value "false" turns the splash off; any other or missing value keeps it.
         if (TaggedText.extractBetween(specialInfoText, "<splashscreen>", "</>").equals("false")) {
            window.showSplash = false;
         }

         // Only the exact value "true" enables the create-profile link on the sign-in screen.
         if (TaggedText.extractBetween(specialInfoText, "<createprofilelink>", "</>").equals("true")) {
            window.splashSettings.showCreateLink = true;
         }

         // These values are stored as extracted; applyBackground later reads backgroundColor, and
         // the sign-in and journal panels receive the whole settings object.
         window.splashSettings.customSplash = TaggedText.extractBetween(specialInfoText, "<customsplash>", "</>");
         window.splashSettings.titleText = TaggedText.extractBetween(specialInfoText, "<heading>", "</>");
         window.splashSettings.backgroundColor = TaggedText.extractBetween(specialInfoText, "<bgcolor>", "</>");
         window.splashSettings.womanImage = TaggedText.extractBetween(specialInfoText, "<welcomeimage1>", "</>");
         window.splashSettings.manImage = TaggedText.extractBetween(specialInfoText, "<welcomeimage2>", "</>");
         window.splashSettings.welcomeMessage = TaggedText.extractBetween(specialInfoText, "<welcomemessage>", "</>");
      }

      if (window.showSplash) {
         String splashBase = getBaseUrl() + "splashScreen/";
         String splashUrl;
         // With no custom image name the default splash image from the server's splashScreen
         // folder is used; otherwise the configured file name is appended to the same folder.
         if (window.splashSettings.customSplash.equals("")) {
            splashUrl = splashBase + "adDefault.jpg";
         } else {
            splashUrl = splashBase + window.splashSettings.customSplash;
         }

         window.splashScreen = new SplashWindow(splashUrl, window.frameRef);
         // Recorded just before showing, so hideSplashScreen can measure the three-second minimum
         // from here.
         window.splashStartTime = System.currentTimeMillis();
         SplashWindow splash = window.splashScreen;
         splash.setVisible(true);
         splash.setAlwaysOnTop(true);
         // The loader thread is started only after the window is visible and on top.
         splash.loaderThread.start();
      }

      // Created after the splash is showing, so any loading the Database does happens behind it.
      window.appContext = new Database(window);
      window.frameRef.setIconImage(Toolkit.getDefaultToolkit().getImage(window.getClass().getResource("/images/genericWindowIcon.gif")));
      window.setCursor(new Cursor(0));
      // Last step: with profiles present it opens one directly or shows a sign-in panel; with none
      // it asks the user to create one.
      window.loadProfiles();
   }

   @Override
   public final void paint(Graphics graphics) {
      // Each repaint also restarts refreshTimer, so on-screen activity postpones the session
      // timeout.
      super.paint(graphics);
      this.refreshTimer.restart();
   }

   public static String getBaseUrl() {
      // Every endpoint name is appended directly to this value, so a value given through the
      // fitness.server property must end with "/".
      return System.getProperty("fitness.server", "https://fitsync.example/adCloud/");
   }

   /**
    * Asks the server to move a private record from "groupKey_oldName" to "groupKey_newName". With
    * groupKey "G1", renaming "Ann" to "Anna" sends oldkey G1_Ann and newkey G1_Anna after URL
    * encoding. The reply is read and discarded, and every failure is ignored.
    */
   public final void renameRecordKey(String oldName, String newName) {
      String oldKey = this.groupKey + "_" + oldName;
      String newKey = this.groupKey + "_" + newName;

      try {
         oldKey = URLEncoder.encode(oldKey, "UTF-8");
         newKey = URLEncoder.encode(newKey, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         ;
      }

      StringBuffer buffer = new StringBuffer();

      try {
         String query = "modifyPrivateRecordKey.php?oldkey=" + oldKey + "&newkey=" + newKey;
         InputStream inputStream = new URL(getBaseUrl() + query).openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         // Reading the reply to its end completes the request; the collected text is not
         // inspected.
         while((line = bufferedReader.readLine()) != null) {
            buffer.append(line);
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

   }

   /**
    * Removes the record keyed "groupKey_name". The table only picks the script: "privateDataTable"
    * uses deletePrivateRecord.php, and any other table uses deleteImageRecord.php. Network errors
    * are ignored and the reply is not checked.
    */
   public final void deleteRecord(String name, String table) {
      String key = this.groupKey + "_" + name;

      try {
         key = URLEncoder.encode(key, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         ;
      }

      StringBuffer buffer = new StringBuffer();

      try {
         String script = "deleteImageRecord.php";
         if (table.equals("privateDataTable")) {
            script = "deletePrivateRecord.php";
         }

         String query = script + "?key=" + key;
         InputStream inputStream = new URL(getBaseUrl() + query).openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            buffer.append(line);
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

   }

   /**
    * Creates an empty record keyed "groupKey_name". "privateDataTable" uses
    * insertNewPrivateRecord.php, and any other table uses insertNewImageRecord.php. As with
    * deleteRecord, the reply is read to the end but not checked, and errors are ignored.
    */
   public final void insertRecord(String name, String table) {
      String key = this.groupKey + "_" + name;

      try {
         key = URLEncoder.encode(key, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         ;
      }

      StringBuffer buffer = new StringBuffer();

      try {
         String script = "insertNewImageRecord.php";
         if (table.equals("privateDataTable")) {
            script = "insertNewPrivateRecord.php";
         }

         String query = script + "?key=" + key;
         InputStream inputStream = new URL(getBaseUrl() + query).openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            buffer.append(line);
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

   }

   // Returns null when the reply is not gzip-encoded or cannot be read.
   private synchronized String fetchGzipText(String address) {
      String result = null;

      try {
         URLConnection connection = (new URL(address)).openConnection();
         // A reply without gzip content encoding leaves result null, and the callers treat null as
         // a failed read and retry.
         if ("gzip".equals(connection.getContentEncoding())) {
            InputStream inputStream = connection.getInputStream();
            GZIPInputStream gzipStream = new GZIPInputStream(inputStream);
            InputStreamReader reader = new InputStreamReader(gzipStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            String text = null;

            String line;
            while((line = bufferedReader.readLine()) != null) {
               String joined;
               // Builds the text line by line with a "\n" after each; replies "a" and "b" give
               // "a\nb\n".
               if (text == null) {
                  joined = line;
               } else {
                  joined = text + line;
               }

               text = joined + "\n";
            }

            gzipStream.close();
            inputStream.close();
            // every line is stored with its "\n", so the server's "none" arrives as "none\n"
            if ((result = new String(text.getBytes("UTF-8"), "UTF-8")).trim().equals("none")) {
               result = "";
            }
         }
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      return result;
   }

   /**
    * Synchronized on this window like fetchGzipText and saveCompressedData, so these reads and
    * saves run one at a time. The field and table names are appended without encoding, so callers
    * pass plain identifiers such as "profile" and "privateDataTable".
    */
   private synchronized String fetchDatabase(String name, String field, String table, boolean decode) {
      String decodeFlag = "N";
      // The d parameter is "Y" when decode is true and "N" otherwise.
      if (decode) {
         decodeFlag = "Y";
      }

      String key = this.groupKey;
      // A null name reads the account-wide record keyed by groupKey alone; otherwise the key is
      // "groupKey_name".
      if (name != null) {
         key = this.groupKey + "_" + name;
      }

      try {
         key = URLEncoder.encode(key, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         ;
      }

      return this.fetchGzipText(getBaseUrl() + "getDatabase2.php?k=" + key + "&f=" + field + "&t=" + table + "&d=" + decodeFlag);
   }

   // Keeps asking the user until the server answers again.
   private void showServerErrorRetry(boolean reading) {
      // Pauses the save timer so DatabaseLockAction does not run while the modal prompts are up.
      this.stopSaveTimer();
      String action;
      // The action stem is joined with "ing", giving the titles "Error Reading Data" or "Error
      // Saving Data".
      if (reading) {
         action = "Read";
      } else {
         action = "Sav";
      }

      do {
         Toolkit.getDefaultToolkit().beep();
         ConfirmDialog retryDialog = new ConfirmDialog(this, "Error " + action + "ing Data", "<html><b>Cannot access server.&nbsp; Please verify your Internet connection.&nbsp; Retry?</b></html>", (byte)0);
         retryDialog.setVisible(true);
         // Declining the retry offers to quit; quitting calls exitApplication(false), which does
         // not try to release the journal lock on the unreachable server.
         if (retryDialog.result != 1) {
            ConfirmDialog exitDialog = new ConfirmDialog(this, "Exit Application", "<html><b>Do you want to close this application?&nbsp; You will lose any unsaved data.</b></html>");
            exitDialog.setVisible(true);
            if (exitDialog.result == 1) {
               this.exitApplication(false);
            }
         }

         // Waits three seconds before probing the server again.
         try {
            Thread.sleep(3000L);
         } catch (Exception e) {
            ;
         }
      } while(fetchServerTimestamp() == 0L);

      MainWindow2 window = this;
      // Stopping before starting makes the save timer wait its full 30 seconds again; the timer is
      // null before openProfile, so nothing is restarted during startup.
      if (window.saveTimer != null) {
         window.saveTimer.stop();
         window.saveTimer.start();
      }
   }

   /**
    * Never returns null: after each null fetch it runs the retry prompt, which returns only once
    * the server answers, and then it fetches again. A server reply of "none" comes back as an
    * empty string.
    */
   public final String loadDatabaseText(String name, String field, String table, boolean decode) {
      String text;
      for(text = this.fetchDatabase(name, field, table, decode); text == null; text = this.fetchDatabase(name, field, table, decode)) {
         this.showServerErrorRetry(true);
      }

      return text;
   }

   /**
    * Returns 0 on any network failure, empty reply or non-integer text. showServerErrorRetry uses
    * that 0 as its "server still unreachable" signal. The reply is parsed as an int, so a number
    * past the int range also gives 0.
    */
   public static long fetchServerTimestamp() {
      long timestamp = 0L;
      String response = "";

      try {
         InputStream inputStream = new URL(getBaseUrl() + "getTimeStamp.php").openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            response = response + line;
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      if (!response.equals("")) {
         try {
            timestamp = (long)Integer.parseInt(response.trim());
         } catch (NumberFormatException e) {
            ;
         }
      }

      return timestamp;
   }

   /**
    * Returns the server's reply with its lines joined without separators, or an empty string if
    * the request fails.
    */
   public static String fetchTimeAndDateStamp() {
      String response = "";

      try {
         InputStream inputStream = new URL(getBaseUrl() + "getTimeAndDateStamp.php").openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            response = response + line;
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      return response;
   }

   /**
    * Reads the server's current version as a float. With a reply of "6.7" and currentVersion 6.6
    * the user is asked to upgrade; a reply of "6.6", an empty reply or unparsable text gives no
    * prompt.
    */
   private void checkForNewVersion() {
      float latestVersion = 0.0F;
      String response = "";

      try {
         InputStream inputStream = new URL(getBaseUrl() + "getStreamedAppVersion.php").openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            response = response + line;
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      if (!response.equals("")) {
         try {
            latestVersion = Float.parseFloat(response.trim());
         } catch (NumberFormatException e) {
            ;
         }
      }

      // latestVersion stays 0 when the read or parse fails, so the first test keeps a failed check
      // from prompting.
      if (latestVersion > 0.0F && currentVersion < latestVersion) {
         ConfirmDialog upgradeDialog = new ConfirmDialog(this, "New Version Detected", "<html><b>A new version of this software is available.&nbsp; Do you want to upgrade now?&nbsp; Click Yes to open download page.&nbsp; This upgrade is recommended.</b></html>", (byte)0);
         upgradeDialog.setVisible(true);
         if (upgradeDialog.result == 1) {
            try {
               // The download page is resolved against the base address, so "../" points one
               // directory above the adCloud folder. The process then exits, and since this runs
               // from the constructor no profile lock is held yet.
               BrowserLauncher.openURL((new URL(new URL(getBaseUrl()), "../downloadStreamedVersion.php")).toString());
               this.setVisible(false);
               this.dispose();
               System.exit(0);
            } catch (MalformedURLException e) {
               ;
            }
         }
      }

   }

   // The data is deflated, Base64-encoded and posted until the server reports success.
   public final synchronized void saveCompressedData(String name, String field, String table, String data) {
      boolean saved = false;

      // Each pass rebuilds the whole request. A failed pass runs the retry prompt, which itself
      // blocks until the server answers, so the method returns only after a reply containing
      // "success".
      while(!saved) {
         String key = this.groupKey;
         if (name != null) {
            key = this.groupKey + "_" + name;
         }

         try {
            String encodedKey = URLEncoder.encode(key, "UTF-8");
            // The key, field and table go first as form fields, each preceded by "&", and the data
            // field comes last so the encoded payload can be written after it.
            byte[] header = ("&key=" + encodedKey + "&field=" + field + "&table=" + table + "&data=").getBytes("UTF-8");
            byte[] raw = data.getBytes("UTF-8");
            String payload = null;
            // room for deflate's header and for data that does not shrink (short text grows)
            byte[] buffer = new byte[raw.length + raw.length / 8 + 64];
            // Compression level 6; finish() marks all input as supplied, so one deflate call
            // produces the whole compressed stream into the buffer.
            Deflater deflater = new Deflater(6);
            deflater.setInput(raw);
            deflater.finish();
            int compressedLength = deflater.deflate(buffer);
            // The copy is one byte longer than the compressed output, so the Base64 text also
            // encodes a trailing zero byte.
            byte[] compressed = new byte[compressedLength + 1];
            System.arraycopy(buffer, 0, compressed, 0, compressedLength);
            byte[] encoded = Base64.encode(compressed);

            try {
               // Base64 output can contain "+", "/" and "=", which have meaning in a form body, so
               // it is URL-encoded before being sent.
               payload = URLEncoder.encode(new String(encoded), "UTF-8");
            } catch (Exception e) {
               ;
            }

            try {
               HttpURLConnection connection = (HttpURLConnection)new URL(getBaseUrl() + "putDatabase.php").openConnection();
               connection.setRequestMethod("POST");
               connection.setDoOutput(true);
               connection.setDoInput(true);
               connection.setUseCaches(false);
               OutputStream outputStream = connection.getOutputStream();
               outputStream.write(header);
               outputStream.write(payload.getBytes("UTF-8"));
               outputStream.flush();
               outputStream.close();
               BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

               // Any reply line containing "success" marks the save as done; reading stops at the
               // first empty line.
               for(String line = reader.readLine(); line != null; line = reader.readLine()) {
                  if (line.contains("success")) {
                     saved = true;
                  }

                  if (line.equals("")) {
                     break;
                  }
               }

               reader.close();
            } catch (MalformedURLException e) {
               ;
            } catch (IOException e) {
               ;
            }
         } catch (UnsupportedEncodingException e) {
            ;
         }

         if (!saved) {
            this.showServerErrorRetry(false);
         }
      }

   }

   /**
    * Sends raw bytes once, Base64- and URL-encoded but not compressed, to the same putDatabase.php
    * endpoint. The key is "groupKey_name", or groupKey alone for a null name. There is no retry,
    * and network errors are ignored.
    */
   public final void saveBinaryData(String name, String field, String table, byte[] data) {
      String key = this.groupKey;
      if (name != null) {
         key = this.groupKey + "_" + name;
      }

      try {
         key = URLEncoder.encode(key, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         ;
      }

      // Unlike saveCompressedData, the header and payload are turned into bytes with the platform
      // default charset; the URL encoding keeps both to ASCII.
      byte[] header = ("&key=" + key + "&field=" + field + "&table=" + table + "&data=").getBytes();
      String payload = null;
      byte[] encoded = Base64.encode(data);

      try {
         payload = URLEncoder.encode(new String(encoded), "UTF-8");
      } catch (Exception e) {
         ;
      }

      try {
         HttpURLConnection connection = (HttpURLConnection)new URL(getBaseUrl() + "putDatabase.php").openConnection();
         connection.setRequestMethod("POST");
         connection.setDoOutput(true);
         connection.setDoInput(true);
         connection.setUseCaches(false);
         OutputStream outputStream = connection.getOutputStream();
         outputStream.write(header);
         outputStream.write(payload.getBytes());
         outputStream.flush();
         outputStream.close();
         BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

         // Reply lines are read up to the first empty one, but their content does not change what
         // the method does.
         for(String line = reader.readLine(); line != null; line = reader.readLine()) {
            line.contains("success");
            if (line.equals("")) {
               break;
            }
         }

         reader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (IOException e) {
         ;
      }

   }

   /**
    * Reads through getDatabase.php, whose parameters are key, field and table, unlike the k, f, t
    * and d used by getDatabase2.php. The reply lines are joined without separators and
    * Base64-decoded. Returns null when the request fails.
    */
   public final byte[] loadBinaryData(String name, String field, String table) {
      String key = this.groupKey;
      if (name != null) {
         key = this.groupKey + "_" + name;
      }

      try {
         key = URLEncoder.encode(key, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         ;
      }

      StringBuffer buffer = new StringBuffer();

      try {
         InputStream inputStream = new URL(getBaseUrl() + "getDatabase.php?key=" + key + "&field=" + field + "&table=" + table).openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            buffer.append(line);
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
         String encoded = buffer.toString();
         return Base64.decode(encoded.getBytes());
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      return null;
   }

   /**
    * Fetches profile names for a group through the gzip reader and retries with the prompt until
    * it gets a reply. A null group becomes "All Groups". The a and t flags are "Y" when includeAll
    * or withTimestamp is true, and "N" otherwise. member is URL-encoded, so it must not be null.
    */
   public final Vector getProfileNamesByGroup(String group, String member, boolean includeAll, boolean withTimestamp) {
      String key = this.groupKey;
      String allFlag = "N";
      String timestampFlag = "N";
      if (includeAll) {
         allFlag = "Y";
      }

      if (withTimestamp) {
         timestampFlag = "Y";
      }

      if (group == null) {
         group = "All Groups";
      }

      try {
         key = URLEncoder.encode(key, "UTF-8");
         group = URLEncoder.encode(group, "UTF-8");
         member = URLEncoder.encode(member, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         ;
      }

      String address = getBaseUrl() + "getProfileNamesByGroupWithTS2.php?k=" + key + "&g=" + group + "&m=" + member + "&a=" + allFlag + "&t=" + timestampFlag;

      String response;
      for(response = this.fetchGzipText(address); response == null; response = this.fetchGzipText(address)) {
         this.showServerErrorRetry(true);
      }

      // TaggedText.extractAll splits the reply using "<" and ">" as delimiters and returns the
      // pieces as the result vector.
      return TaggedText.extractAll(response, "<", ">");
   }

   /**
    * Returns the trimmed reply of verifySubscriptionID.php for the given id, or an empty string
    * when the request fails.
    */
   public static String verifySubscriptionId(String subscriptionId) {
      String encodedId = "";

      try {
         encodedId = URLEncoder.encode(subscriptionId, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         ;
      }

      StringBuffer buffer = new StringBuffer();

      try {
         InputStream inputStream = new URL(getBaseUrl() + "verifySubscriptionID.php?u=" + encodedId).openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            buffer.append(line);
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      return buffer.toString().trim();
   }

   /**
    * Sends the account key and user name, and for login type "TypeA" also the password, to one of
    * two endpoints. It returns the trimmed reply, or an empty string on failure.
    */
   public final String authenticateUser(String loginType, String user, String password) {
      String key = this.groupKey;

      try {
         key = URLEncoder.encode(key, "UTF-8");
         user = URLEncoder.encode(user, "UTF-8");
         password = URLEncoder.encode(password, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         ;
      }

      StringBuffer buffer = new StringBuffer();

      try {
         URLConnection connection;
         if (loginType.equals("TypeA")) {
            // the password goes in the request body, where the address logs don't record it
            HttpURLConnection post = (HttpURLConnection)new URL(getBaseUrl() + "authenticateUserFromLoginTypeA.php").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            OutputStream outputStream = post.getOutputStream();
            // The values were URL-encoded above, so the default-charset bytes written here are
            // plain ASCII.
            outputStream.write(("key=" + key + "&u=" + user + "&p=" + password).getBytes());
            outputStream.close();
            connection = post;
         } else {
            // Any login type other than "TypeA" uses a GET with the key and user name only.
            connection = new URL(getBaseUrl() + "authenticateUserFromLoginTypeB.php?key=" + key + "&u=" + user).openConnection();
         }

         InputStream inputStream = connection.getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            buffer.append(line);
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      return buffer.toString().trim();
   }

   /**
    * Runs a live food search and returns LabeledValue pairs made from the first two columns of
    * each "<ftb>" row. Returns null when the reply cannot be parsed into a table, and an empty
    * reply is still passed to the parser.
    */
   public static Vector searchFoodsLive(String query, boolean filtered) {
      String response = "";
      // Drops the "(contributed)" suffix shown in lists; "Oat bran (contributed)" becomes "Oat
      // bran " with its trailing space kept.
      if (query.endsWith("(contributed)")) {
         query = query.substring(0, query.indexOf("(contributed)"));
      }

      try {
         try {
            query = URLEncoder.encode(query, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            ;
         }

         URL url;
         // filtered selects liveFoodSearchFilter.php instead of liveFoodSearch.php; both take the
         // encoded query as q.
         if (filtered) {
            url = new URL(getBaseUrl() + "mobile/liveFoodSearchFilter.php?q=" + query);
         } else {
            url = new URL(getBaseUrl() + "mobile/liveFoodSearch.php?q=" + query);
         }

         InputStream inputStream = url.openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            response = response + line;
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      String[][] table = TaggedText.parseTable(response, "<ftb>", "</ftb>", 2);
      Vector results = null;
      if (table != null) {
         results = new Vector(table.length);

         for(int row = 0; row < table.length; ++row) {
            results.addElement(new LabeledValue(table[row][0], table[row][1]));
         }
      }

      return results;
   }

   /**
    * Returns one display label per serving weight of a food, built from the two-column "<ftb>"
    * table. Column 0 is the serving text and column 1 its gram weight.
    */
   public static Vector getFoodWeights(String foodId) {
      String response = "";

      try {
         InputStream inputStream = new URL(getBaseUrl() + "mobile/getFoodWeights.php?q=" + foodId).openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            response = response + line;
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      String[][] table = TaggedText.parseTable(response, "<ftb>", "</ftb>", 2);
      Vector weights = new Vector(table.length);

      for(int row = 0; row < table.length; ++row) {
         String label = table[row][0];
         char third;
         // Drops a leading "1 " when the serving already begins with a number: "1 1.5 oz" becomes
         // "1.5 oz", while "1 cup" is kept because its third character is a letter.
         if (label.startsWith("1 ") && ((third = label.charAt(2)) == '.' || Character.isDigit(third))) {
            label = label.substring(2).trim();
         }

         // Adds the gram weight unless the label already ends with one; "1.5 oz" with weight "42"
         // becomes "1.5 oz (42 g)".
         if (!label.endsWith(" g)")) {
            label = label + " (" + table[row][1] + " g)";
         }

         weights.addElement(label);
      }

      return weights;
   }

   /**
    * Returns the 53 column values of the first row of the food's detail table, each copied into a
    * new String. Rows after the first are ignored.
    */
   public static Vector getAllFoodDetails(String foodId) {
      String response = "";

      try {
         InputStream inputStream = new URL(getBaseUrl() + "mobile/getAllFoodDetails.php?q=" + foodId).openConnection().getInputStream();
         InputStreamReader reader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(reader);

         String line;
         while((line = bufferedReader.readLine()) != null) {
            response = response + line;
         }

         inputStream.close();
         reader.close();
         bufferedReader.close();
      } catch (MalformedURLException e) {
         ;
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      String[][] table = TaggedText.parseTable(response, "<ftb>", "</ftb>", 53);
      Vector details = new Vector(53);

      for(int column = 0; column < 53; ++column) {
         details.addElement(new String(table[0][column]));
      }

      return details;
   }

   /**
    * Creates and lays out every header, split-pane, status-bar and menu component and attaches
    * their listeners. openProfile calls it before anything that touches these fields, so methods
    * such as setCutLabel or applyColorTheme need it to have run first.
    */
   private void initComponents() {
      this.headerPanel = new JPanel();
      this.leftToolbarPanel = new JPanel();
      this.homeButton = new JButton();
      this.saveButton = new JButton();
      this.profileBarPanel = new JPanel();
      this.mailButton = new JButton();
      this.profileLabel = new JLabel();
      this.profileComboBox = new JComboBox();
      this.groupComboBox = new JComboBox();
      this.setupButton = new JButton();
      this.signOutButton = new JButton();
      this.workspacePanel = new JPanel();
      this.mainSplitPane = new JSplitPane();
      this.leftSplitPane = new JSplitPane();
      this.sidePanel = new JPanel();
      this.expandButton = new JButton();
      this.bottomSidePanel = new JPanel();
      this.mainTabbedPane = new JTabbedPane();
      this.statusPanel = new JPanel();
      this.statusSpacer = new JPanel();
      this.copyrightLabel = new JLabel();
      this.saveIconLabel = new JLabel();
      this.menuBar = new JMenuBar();
      this.fileMenu = new JMenu();
      this.saveItem = new JMenuItem();
      this.fileSeparatorA = new JSeparator();
      this.printItem = new JMenuItem();
      this.printCardItem = new JMenuItem();
      this.fileSeparatorB = new JSeparator();
      this.exportItem = new JMenuItem();
      this.fileSeparatorC = new JSeparator();
      this.eraseIdItem = new JMenuItem();
      this.fileSeparatorD = new JSeparator();
      this.exitItem = new JMenuItem();
      this.editMenu = new JMenu();
      this.cutItem = new JMenuItem();
      this.copyItem = new JMenuItem();
      this.pasteItem = new JMenuItem();
      this.deleteMenu = new JMenu();
      this.deleteDayItem = new JMenuItem();
      this.deletePriorItem = new JMenuItem();
      this.deleteWorkoutItem = new JMenuItem();
      this.deleteRowsItem = new JMenuItem();
      this.editSeparatorA = new JSeparator();
      this.exercisesItem = new JMenuItem();
      this.predefinedWorkoutsItem = new JMenuItem();
      this.editSeparatorB = new JSeparator();
      this.foodDatabaseItem = new JMenuItem();
      this.predefinedMealsItem = new JMenuItem();
      this.mealTypesItem = new JMenuItem();
      this.foodCategoriesItem = new JMenuItem();
      this.editSeparatorC = new JSeparator();
      this.userProfilesItem = new JMenuItem();
      this.messagingItem = new JMenuItem();
      this.editSeparatorD = new JSeparator();
      this.backgroundMenu = new JMenu();
      this.beigeItem = new JMenuItem();
      this.lightBeigeItem = new JMenuItem();
      this.silverItem = new JMenuItem();
      this.lightSilverItem = new JMenuItem();
      this.lightBlueItem = new JMenuItem();
      this.customColorItem = new JMenuItem();
      this.editSeparatorE = new JSeparator();
      this.findItem = new JMenuItem();
      this.viewMenu = new JMenu();
      this.homePageItem = new JMenuItem();
      this.navigationItem = new JMenuItem();
      this.summaryWindowItem = new JMenuItem();
      this.mealTabToolsItem = new JMenuItem();
      this.nutritionChartItem = new JMenuItem();
      this.insertMenu = new JMenu();
      this.insertCardioItem = new JMenuItem();
      this.insertWeightItem = new JMenuItem();
      this.insertWorkoutProgramItem = new JMenuItem();
      this.insertMealProgramItem = new JMenuItem();
      this.insertTableRowItem = new JMenuItem();
      this.toolsMenu = new JMenu();
      this.journalItem = new JMenuItem();
      this.calendarItem = new JMenuItem();
      this.toolsSeparatorA = new JSeparator();
      this.nutritionItem = new JMenuItem();
      this.mapRoutesItem = new JMenuItem();
      this.toolsSeparatorB = new JSeparator();
      this.courseRouteItem = new JMenuItem();
      this.recipeItem = new JMenuItem();
      this.groceryListItem = new JMenuItem();
      this.webLinkItem = new JMenuItem();
      this.equipmentItem = new JMenuItem();
      this.toolsSeparatorC = new JSeparator();
      this.calculatorItem = new JMenuItem();
      this.toolsSeparatorD = new JSeparator();
      this.bmrItem = new JMenuItem();
      this.bodyFatItem = new JMenuItem();
      this.bmiItem = new JMenuItem();
      this.caloriesBurnedItem = new JMenuItem();
      this.caloriesRequiredItem = new JMenuItem();
      this.distanceTimePaceItem = new JMenuItem();
      this.heartRateTimerItem = new JMenuItem();
      this.oneRepMaxItem = new JMenuItem();
      this.splitsItem = new JMenuItem();
      this.targetHeartRateItem = new JMenuItem();
      this.targetWeightItem = new JMenuItem();
      this.reportsMenu = new JMenu();
      this.chartsItem = new JMenuItem();
      this.statisticsItem = new JMenuItem();
      this.groupStatisticsItem = new JMenuItem();
      this.rawDataItem = new JMenuItem();
      this.helpMenu = new JMenu();
      this.helpContentsItem = new JMenuItem();
      this.tipsItem = new JMenuItem();
      this.aboutItem = new JMenuItem();
      // 0 is DO_NOTHING_ON_CLOSE, so only the window listener added in the constructor decides
      // what closing does.
      this.setDefaultCloseOperation(0);
      this.setBackground(new Color(200, 200, 200));
      this.setForeground(new Color(143, 186, 228));
      this.addComponentListener(new MainResizeListener(this));
      this.headerPanel.setFont(new Font("Lucida Grande", 0, 11));
      this.headerPanel.setMaximumSize(new Dimension(32767, 30));
      this.headerPanel.setMinimumSize(new Dimension(610, 30));
      this.headerPanel.setPreferredSize(new Dimension(32767, 30));
      this.headerPanel.setLayout(new BorderLayout());
      this.leftToolbarPanel.setMaximumSize(new Dimension(100, 30));
      this.leftToolbarPanel.setMinimumSize(new Dimension(100, 30));
      this.leftToolbarPanel.setPreferredSize(new Dimension(100, 30));
      // Flow layout aligned left (0) with 5-pixel horizontal and 2-pixel vertical gaps.
      this.leftToolbarPanel.setLayout(new FlowLayout(0, 5, 2));
      this.homeButton.setFont(new Font("Lucida Grande", 0, 11));
      this.homeButton.setIcon(new ImageIcon(this.getClass().getResource("/images/mainToolBar/mainToolBarHomeIcon.png")));
      this.homeButton.setToolTipText("Displays home page with summary and guide.");
      this.homeButton.setMargin(new Insets(0, 0, 0, 0));
      this.homeButton.setMaximumSize(new Dimension(33, 25));
      this.homeButton.setMinimumSize(new Dimension(33, 25));
      this.homeButton.setPreferredSize(new Dimension(33, 25));
      this.homeButton.addActionListener(new HomeButtonListener(this));
      this.leftToolbarPanel.add(this.homeButton);
      this.saveButton.setFont(new Font("Lucida Grande", 0, 11));
      this.saveButton.setIcon(new ImageIcon(this.getClass().getResource("/images/mainToolBar/mainToolBarSaveIcon.png")));
      this.saveButton.setToolTipText("Saves information and updates the display.");
      this.saveButton.setMargin(new Insets(0, 0, 0, 0));
      this.saveButton.setMaximumSize(new Dimension(33, 25));
      this.saveButton.setMinimumSize(new Dimension(33, 25));
      this.saveButton.setPreferredSize(new Dimension(33, 25));
      // The toolbar Save button and the File > Save item share the same relay, so both take the
      // same save path.
      this.saveButton.addActionListener(new MainWindowSaveRelay(this));
      this.leftToolbarPanel.add(this.saveButton);
      this.headerPanel.add(this.leftToolbarPanel, "West");
      this.profileBarPanel.setFont(new Font("Lucida Grande", 0, 11));
      this.profileBarPanel.setMaximumSize(new Dimension(660, 30));
      this.profileBarPanel.setMinimumSize(new Dimension(460, 30));
      this.profileBarPanel.setPreferredSize(new Dimension(660, 30));
      // Axis 2 lays the profile bar out along the line. openProfile later removes the mail button
      // and group combo for some accounts and shrinks this panel to match.
      this.profileBarPanel.setLayout(new BoxLayout(this.profileBarPanel, 2));
      this.mailButton.setText("Mail");
      this.mailButton.setMaximumSize(new Dimension(60, 29));
      this.mailButton.setMinimumSize(new Dimension(60, 29));
      this.mailButton.setPreferredSize(new Dimension(60, 29));
      // The Mail button and the 2-Way Messaging menu item share one relay.
      this.mailButton.addActionListener(new MessagingActionRelay(this));
      this.profileBarPanel.add(this.mailButton);
      this.profileLabel.setFont(new Font("Lucida Grande", 0, 11));
      this.profileLabel.setHorizontalAlignment(0);
      this.profileLabel.setText("Profile:");
      this.profileLabel.setMaximumSize(new Dimension(55, 16));
      this.profileLabel.setMinimumSize(new Dimension(55, 16));
      this.profileLabel.setPreferredSize(new Dimension(55, 16));
      this.profileBarPanel.add(this.profileLabel);
      this.profileComboBox.setFont(new Font("Lucida Grande", 0, 11));
      this.profileComboBox.setMaximumRowCount(16);
      this.profileComboBox.setMaximumSize(new Dimension(210, 22));
      this.profileComboBox.setMinimumSize(new Dimension(210, 22));
      this.profileComboBox.setPreferredSize(new Dimension(210, 22));
      // Selection changes go to ProfileComboListener; profileSelected ignores them until
      // profileLoaded is true.
      this.profileComboBox.addActionListener(new ProfileComboListener(this));
      this.profileComboBox.addPopupMenuListener(new ProfileComboPopupListener(this));
      this.profileBarPanel.add(this.profileComboBox);
      this.groupComboBox.setFont(new Font("Lucida Grande", 0, 11));
      this.groupComboBox.setMaximumSize(new Dimension(150, 22));
      this.groupComboBox.setMinimumSize(new Dimension(150, 22));
      this.groupComboBox.setPreferredSize(new Dimension(150, 22));
      this.groupComboBox.addActionListener(new GroupComboListener(this));
      this.profileBarPanel.add(this.groupComboBox);
      this.setupButton.setFont(new Font("Lucida Grande", 0, 11));
      this.setupButton.setToolTipText("Add or modify user profiles.");
      this.setupButton.setAlignmentX(0.5F);
      this.setupButton.setAlignmentY(0.6F);
      this.setupButton.setHorizontalTextPosition(0);
      this.setupButton.setLabel("Setup...");
      this.setupButton.setMaximumSize(new Dimension(85, 29));
      this.setupButton.setMinimumSize(new Dimension(85, 29));
      this.setupButton.setPreferredSize(new Dimension(85, 29));
      this.setupButton.addActionListener(new ProfileInformationActionRelay(this));
      this.profileBarPanel.add(this.setupButton);
      this.signOutButton.setFont(new Font("Lucida Grande", 0, 11));
      this.signOutButton.setText("Sign Out");
      this.signOutButton.setToolTipText("Sign out of app.");
      this.signOutButton.setAlignmentX(0.5F);
      this.signOutButton.setAlignmentY(0.6F);
      this.signOutButton.setHorizontalTextPosition(0);
      this.signOutButton.setMaximumSize(new Dimension(95, 29));
      this.signOutButton.setMinimumSize(new Dimension(95, 29));
      this.signOutButton.setPreferredSize(new Dimension(95, 29));
      this.signOutButton.addActionListener(new RefreshActionListener(this));
      this.profileBarPanel.add(this.signOutButton);
      this.headerPanel.add(this.profileBarPanel, "East");
      this.getContentPane().add(this.headerPanel, "North");
      this.workspacePanel.setLayout(new BorderLayout());
      // At first the left side is only 30 pixels wide with no visible divider, just room for the
      // ">>" expand button. showSidePanels widens it to 180 and gives it a 9-pixel divider.
      this.mainSplitPane.setDividerLocation(30);
      this.mainSplitPane.setDividerSize(0);
      this.mainSplitPane.setMinimumSize(new Dimension(0, 0));
      this.mainSplitPane.setPreferredSize(new Dimension(201, 256));
      this.leftSplitPane.setBorder(null);
      // Orientation 0 stacks the side panel above the bottom side panel; updateSplitLayout later
      // moves the divider to 167 or 334.
      this.leftSplitPane.setDividerLocation(171);
      this.leftSplitPane.setDividerSize(0);
      this.leftSplitPane.setOrientation(0);
      this.leftSplitPane.setMinimumSize(new Dimension(0, 0));
      this.leftSplitPane.setPreferredSize(new Dimension(167, 252));
      this.sidePanel.setFont(new Font("Lucida Grande", 0, 11));
      this.sidePanel.setMaximumSize(new Dimension(165, 145));
      this.sidePanel.setMinimumSize(new Dimension(0, 145));
      this.sidePanel.setPreferredSize(new Dimension(165, 145));
      this.sidePanel.addComponentListener(new PanelResizeListener(this));
      this.sidePanel.setLayout(new BorderLayout());
      this.expandButton.setBackground(new Color(143, 186, 228));
      this.expandButton.setFont(new Font("Lucida Grande", 0, 11));
      this.expandButton.setToolTipText("Show calendar and summary.");
      this.expandButton.setHorizontalTextPosition(0);
      this.expandButton.setLabel(">>");
      this.expandButton.setMargin(new Insets(0, 0, 0, 0));
      this.expandButton.setMaximumSize(new Dimension(30, 75));
      this.expandButton.setMinimumSize(new Dimension(30, 75));
      this.expandButton.setOpaque(true);
      this.expandButton.setPreferredSize(new Dimension(30, 75));
      // ExpandListener handles the ">>" button; showSidePanels removes and hides it when the
      // calendar and summary are shown.
      this.expandButton.addActionListener(new ExpandListener(this));
      this.sidePanel.add(this.expandButton, "Center");
      this.leftSplitPane.setTopComponent(this.sidePanel);
      this.bottomSidePanel.setFont(new Font("Lucida Grande", 0, 11));
      this.bottomSidePanel.setMinimumSize(new Dimension(0, 100));
      this.bottomSidePanel.setPreferredSize(new Dimension(165, 100));
      this.bottomSidePanel.setLayout(new BorderLayout());
      this.leftSplitPane.setBottomComponent(this.bottomSidePanel);
      this.mainSplitPane.setLeftComponent(this.leftSplitPane);
      // Policy 1 scrolls the tab row instead of wrapping it when many tools are open.
      this.mainTabbedPane.setTabLayoutPolicy(1);
      this.mainTabbedPane.setFont(new Font("Lucida Grande", 0, 11));
      this.mainTabbedPane.setOpaque(true);
      this.mainSplitPane.setRightComponent(this.mainTabbedPane);
      this.workspacePanel.add(this.mainSplitPane, "Center");
      this.statusPanel.setFont(new Font("Dialog", 0, 11));
      this.statusPanel.setMaximumSize(new Dimension(32767, 21));
      this.statusPanel.setMinimumSize(new Dimension(10, 21));
      this.statusPanel.setPreferredSize(new Dimension(32767, 21));
      this.statusPanel.setLayout(new BoxLayout(this.statusPanel, 2));
      this.statusSpacer.setMaximumSize(new Dimension(5, 21));
      this.statusSpacer.setMinimumSize(new Dimension(5, 21));
      this.statusSpacer.setPreferredSize(new Dimension(5, 21));
      this.statusPanel.add(this.statusSpacer);
      this.copyrightLabel.setFont(new Font("Lucida Grande", 0, 11));
      this.copyrightLabel.setHorizontalAlignment(2);
      this.copyrightLabel.setText("<html>Copyright &copy; 2018 Sample Vendor, Inc.</html>");
      this.copyrightLabel.setToolTipText("");
      this.copyrightLabel.setMaximumSize(new Dimension(320, 21));
      this.copyrightLabel.setMinimumSize(new Dimension(320, 21));
      this.copyrightLabel.setPreferredSize(new Dimension(320, 21));
      this.statusPanel.add(this.copyrightLabel);
      this.saveIconLabel.setFont(new Font("Lucida Grande", 0, 11));
      this.saveIconLabel.setHorizontalAlignment(0);
      this.saveIconLabel.setIcon(new ImageIcon(this.getClass().getResource("/images/mainMenu/saveIcon.png")));
      this.saveIconLabel.setToolTipText("");
      this.saveIconLabel.setDisabledIcon(new ImageIcon(this.getClass().getResource("/images/mainMenu/blankIcon.png")));
      this.saveIconLabel.setEnabled(false);
      this.saveIconLabel.setMaximumSize(new Dimension(20, 21));
      this.saveIconLabel.setMinimumSize(new Dimension(20, 21));
      this.saveIconLabel.setPreferredSize(new Dimension(20, 21));
      this.statusPanel.add(this.saveIconLabel);
      this.workspacePanel.add(this.statusPanel, "South");
      this.getContentPane().add(this.workspacePanel, "Center");
      this.menuBar.setFont(new Font("Dialog", 0, 11));
      this.fileMenu.setMnemonic('F');
      this.fileMenu.setText("File");
      // Ctrl+S (83 is the S key, modifier 2 is Control); on Mac OS X openProfile swaps these
      // shortcuts to the Command modifier.
      this.saveItem.setAccelerator(KeyStroke.getKeyStroke(83, 2));
      this.saveItem.setBackground(new Color(143, 186, 228));
      this.saveItem.setText("Save");
      this.saveItem.setIconTextGap(8);
      this.saveItem.addActionListener(new MainWindowSaveRelay(this));
      this.fileMenu.add(this.saveItem);
      this.fileMenu.add(this.fileSeparatorA);
      this.printItem.setAccelerator(KeyStroke.getKeyStroke(80, 2));
      this.printItem.setBackground(new Color(143, 186, 228));
      this.printItem.setText("Print...");
      this.printItem.setToolTipText("");
      this.printItem.setIconTextGap(8);
      this.printItem.setPreferredSize(new Dimension(67, 19));
      this.printItem.addActionListener(new MainWindowPrintRelay(this));
      this.fileMenu.add(this.printItem);
      this.printCardItem.setBackground(new Color(143, 186, 228));
      this.printCardItem.setText("Print Meal or Workout Card...");
      this.printCardItem.setToolTipText("");
      this.printCardItem.setIconTextGap(8);
      this.printCardItem.setPreferredSize(new Dimension(67, 19));
      this.printCardItem.addActionListener(new PrintCardMenuListener(this));
      this.fileMenu.add(this.printCardItem);
      this.fileMenu.add(this.fileSeparatorB);
      this.exportItem.setBackground(new Color(143, 186, 228));
      this.exportItem.setText("Export Data...");
      this.exportItem.setToolTipText("");
      this.exportItem.setIconTextGap(8);
      this.exportItem.setPreferredSize(new Dimension(250, 19));
      this.exportItem.addActionListener(new MainWindowExportRelay(this));
      this.fileMenu.add(this.exportItem);
      this.fileMenu.add(this.fileSeparatorC);
      this.eraseIdItem.setBackground(new Color(143, 186, 228));
      this.eraseIdItem.setText("Erase ID on This Computer (Deactivate)...");
      this.eraseIdItem.setIconTextGap(8);
      this.eraseIdItem.addActionListener(new EraseIdListener(this));
      this.fileMenu.add(this.eraseIdItem);
      this.fileMenu.add(this.fileSeparatorD);
      this.exitItem.setBackground(new Color(143, 186, 228));
      this.exitItem.setText("Exit and Sign Out");
      this.exitItem.setIconTextGap(8);
      this.exitItem.addActionListener(new MainWindowExitRelay(this));
      this.fileMenu.add(this.exitItem);
      this.menuBar.add(this.fileMenu);
      this.editMenu.setMnemonic('E');
      this.editMenu.setText("Edit");
      this.cutItem.setAccelerator(KeyStroke.getKeyStroke(88, 2));
      this.cutItem.setBackground(new Color(143, 186, 228));
      this.cutItem.setText("Cut");
      // Cut, Copy and Paste start disabled; setCutLabel, setCopyLabel and setPasteState enable
      // them with context labels.
      this.cutItem.setEnabled(false);
      this.cutItem.setIconTextGap(8);
      this.cutItem.addActionListener(new CutListener(this));
      this.editMenu.add(this.cutItem);
      this.copyItem.setAccelerator(KeyStroke.getKeyStroke(67, 2));
      this.copyItem.setBackground(new Color(143, 186, 228));
      this.copyItem.setText("Copy");
      this.copyItem.setToolTipText("");
      this.copyItem.setEnabled(false);
      this.copyItem.setIconTextGap(8);
      this.copyItem.addActionListener(new CopyListener(this));
      this.editMenu.add(this.copyItem);
      this.pasteItem.setAccelerator(KeyStroke.getKeyStroke(86, 2));
      this.pasteItem.setBackground(new Color(143, 186, 228));
      this.pasteItem.setText("Paste");
      this.pasteItem.setEnabled(false);
      this.pasteItem.setIconTextGap(8);
      this.pasteItem.addActionListener(new PasteListener(this));
      this.editMenu.add(this.pasteItem);
      this.deleteMenu.setBackground(new Color(143, 186, 228));
      this.deleteMenu.setText("Delete");
      // The Delete submenu stays disabled until setEditMenuState is called for a journal context.
      this.deleteMenu.setEnabled(false);
      this.deleteMenu.setIconTextGap(8);
      this.deleteDayItem.setBackground(new Color(143, 186, 228));
      this.deleteDayItem.setText("All Journal Data for Selected Day");
      this.deleteDayItem.setIconTextGap(8);
      this.deleteDayItem.addActionListener(new DeleteDayListener(this));
      this.deleteMenu.add(this.deleteDayItem);
      this.deletePriorItem.setBackground(new Color(143, 186, 228));
      this.deletePriorItem.setText("All Journal Data Prior to Date...");
      this.deletePriorItem.setIconTextGap(8);
      this.deletePriorItem.addActionListener(new DeletePriorListener(this));
      this.deleteMenu.add(this.deletePriorItem);
      this.deleteWorkoutItem.setBackground(new Color(143, 186, 228));
      this.deleteWorkoutItem.setText("Workout Form");
      this.deleteWorkoutItem.setIconTextGap(8);
      this.deleteWorkoutItem.addActionListener(new DeleteWorkoutListener(this));
      this.deleteMenu.add(this.deleteWorkoutItem);
      this.deleteRowsItem.setBackground(new Color(143, 186, 228));
      this.deleteRowsItem.setText("Table Row(s)");
      this.deleteRowsItem.setIconTextGap(8);
      this.deleteRowsItem.addActionListener(new DeleteRowsListener(this));
      this.deleteMenu.add(this.deleteRowsItem);
      this.editMenu.add(this.deleteMenu);
      this.editMenu.add(this.editSeparatorA);
      this.exercisesItem.setBackground(new Color(143, 186, 228));
      this.exercisesItem.setText("Exercises and Muscle Groups...");
      this.exercisesItem.setToolTipText("");
      this.exercisesItem.setIconTextGap(8);
      this.exercisesItem.addActionListener(new ExercisesListener(this));
      this.editMenu.add(this.exercisesItem);
      this.predefinedWorkoutsItem.setBackground(new Color(143, 186, 228));
      this.predefinedWorkoutsItem.setText("Predefined Workouts (Programs)...");
      this.predefinedWorkoutsItem.setIconTextGap(8);
      this.predefinedWorkoutsItem.addActionListener(new PredefinedWorkoutsListener(this));
      this.editMenu.add(this.predefinedWorkoutsItem);
      this.editMenu.add(this.editSeparatorB);
      this.foodDatabaseItem.setBackground(new Color(143, 186, 228));
      this.foodDatabaseItem.setText("Food Database (Custom Foods)...");
      this.foodDatabaseItem.setIconTextGap(8);
      this.foodDatabaseItem.addActionListener(new FoodDatabaseListener(this));
      this.editMenu.add(this.foodDatabaseItem);
      this.predefinedMealsItem.setBackground(new Color(143, 186, 228));
      this.predefinedMealsItem.setText("Predefined Meals (Programs)...");
      this.predefinedMealsItem.setIconTextGap(8);
      this.predefinedMealsItem.addActionListener(new PredefinedMealsListener(this));
      this.editMenu.add(this.predefinedMealsItem);
      this.mealTypesItem.setBackground(new Color(143, 186, 228));
      this.mealTypesItem.setText("Meal Types...");
      this.mealTypesItem.setIconTextGap(8);
      this.mealTypesItem.addActionListener(new MealTypesListener(this));
      this.editMenu.add(this.mealTypesItem);
      this.foodCategoriesItem.setBackground(new Color(143, 186, 228));
      this.foodCategoriesItem.setText("Food Categories (Groups)...");
      this.foodCategoriesItem.setIconTextGap(8);
      this.foodCategoriesItem.addActionListener(new FoodCategoriesListener(this));
      this.editMenu.add(this.foodCategoriesItem);
      this.editMenu.add(this.editSeparatorC);
      this.userProfilesItem.setBackground(new Color(143, 186, 228));
      this.userProfilesItem.setText("User Profiles...");
      this.userProfilesItem.setIconTextGap(8);
      // The User Profiles item uses the same relay as the Setup button.
      this.userProfilesItem.addActionListener(new ProfileInformationActionRelay(this));
      this.editMenu.add(this.userProfilesItem);
      this.messagingItem.setBackground(new Color(143, 186, 228));
      this.messagingItem.setText("2-Way Messaging...");
      this.messagingItem.setIconTextGap(8);
      this.messagingItem.addActionListener(new MessagingActionRelay(this));
      this.editMenu.add(this.messagingItem);
      this.editMenu.add(this.editSeparatorD);
      this.backgroundMenu.setBackground(new Color(143, 186, 228));
      this.backgroundMenu.setText("Background Color");
      this.backgroundMenu.setIconTextGap(8);
      this.beigeItem.setBackground(new Color(143, 186, 228));
      this.beigeItem.setText("Beige");
      this.beigeItem.setIconTextGap(8);
      this.beigeItem.addActionListener(new BeigeListener(this));
      this.backgroundMenu.add(this.beigeItem);
      this.lightBeigeItem.setBackground(new Color(143, 186, 228));
      this.lightBeigeItem.setText("Light Beige");
      this.lightBeigeItem.setIconTextGap(8);
      this.lightBeigeItem.addActionListener(new LightBeigeListener(this));
      this.backgroundMenu.add(this.lightBeigeItem);
      this.silverItem.setBackground(new Color(143, 186, 228));
      this.silverItem.setText("Silver");
      this.silverItem.setIconTextGap(8);
      this.silverItem.addActionListener(new SilverListener(this));
      this.backgroundMenu.add(this.silverItem);
      this.lightSilverItem.setBackground(new Color(143, 186, 228));
      this.lightSilverItem.setText("Light Silver");
      this.lightSilverItem.setIconTextGap(8);
      this.lightSilverItem.addActionListener(new LightSilverListener(this));
      this.backgroundMenu.add(this.lightSilverItem);
      this.lightBlueItem.setBackground(new Color(143, 186, 228));
      this.lightBlueItem.setText("Light Blue");
      this.lightBlueItem.setIconTextGap(8);
      this.lightBlueItem.addActionListener(new LightBlueListener(this));
      this.backgroundMenu.add(this.lightBlueItem);
      this.customColorItem.setBackground(new Color(143, 186, 228));
      this.customColorItem.setText("Custom Color...");
      this.customColorItem.setIconTextGap(8);
      this.customColorItem.addActionListener(new CustomColorListener(this));
      this.backgroundMenu.add(this.customColorItem);
      this.editMenu.add(this.backgroundMenu);
      this.editMenu.add(this.editSeparatorE);
      this.findItem.setAccelerator(KeyStroke.getKeyStroke(70, 2));
      this.findItem.setBackground(new Color(143, 186, 228));
      this.findItem.setText("Find...");
      this.findItem.setIconTextGap(8);
      this.findItem.addActionListener(new FindListener(this));
      this.editMenu.add(this.findItem);
      this.menuBar.add(this.editMenu);
      this.viewMenu.setMnemonic('V');
      this.viewMenu.setText("View");
      this.homePageItem.setBackground(new Color(143, 186, 228));
      this.homePageItem.setText("Home Page...");
      this.homePageItem.setIconTextGap(8);
      this.homePageItem.addActionListener(new HomePageListener(this));
      this.viewMenu.add(this.homePageItem);
      this.navigationItem.setBackground(new Color(143, 186, 228));
      this.navigationItem.setText("Navigation Window...");
      this.navigationItem.setIconTextGap(8);
      this.navigationItem.addActionListener(new NavigationListener(this));
      this.viewMenu.add(this.navigationItem);
      this.summaryWindowItem.setBackground(new Color(143, 186, 228));
      this.summaryWindowItem.setText("Summary Window...");
      this.summaryWindowItem.setIconTextGap(8);
      this.summaryWindowItem.addActionListener(new SummaryWindowListener(this));
      this.viewMenu.add(this.summaryWindowItem);
      this.mealTabToolsItem.setBackground(new Color(143, 186, 228));
      this.mealTabToolsItem.setText("Meal-Tab Tools Window...");
      // These two items start disabled; setViewMenuState enables them when the matching tool
      // windows can be shown.
      this.mealTabToolsItem.setEnabled(false);
      this.mealTabToolsItem.setIconTextGap(8);
      this.mealTabToolsItem.addActionListener(new MealTabToolsListener(this));
      this.viewMenu.add(this.mealTabToolsItem);
      this.nutritionChartItem.setBackground(new Color(143, 186, 228));
      this.nutritionChartItem.setText("Nutrition Tool Chart Window...");
      this.nutritionChartItem.setEnabled(false);
      this.nutritionChartItem.setIconTextGap(8);
      this.nutritionChartItem.addActionListener(new NutritionChartListener(this));
      this.viewMenu.add(this.nutritionChartItem);
      this.menuBar.add(this.viewMenu);
      this.insertMenu.setMnemonic('I');
      this.insertMenu.setText("Insert");
      this.insertCardioItem.setBackground(new Color(143, 186, 228));
      this.insertCardioItem.setText("Cardiovascular Workout Form...");
      // All Insert items start disabled; setInsertMenuState turns on the ones that fit the current
      // context.
      this.insertCardioItem.setEnabled(false);
      this.insertCardioItem.setIconTextGap(8);
      this.insertCardioItem.addActionListener(new InsertCardioListener(this));
      this.insertMenu.add(this.insertCardioItem);
      this.insertWeightItem.setBackground(new Color(143, 186, 228));
      this.insertWeightItem.setText("Weight Training Workout Form...");
      this.insertWeightItem.setEnabled(false);
      this.insertWeightItem.setIconTextGap(8);
      this.insertWeightItem.addActionListener(new InsertWeightListener(this));
      this.insertMenu.add(this.insertWeightItem);
      this.insertWorkoutProgramItem.setBackground(new Color(143, 186, 228));
      this.insertWorkoutProgramItem.setText("Predefined Workout (Program)...");
      this.insertWorkoutProgramItem.setEnabled(false);
      this.insertWorkoutProgramItem.setIconTextGap(8);
      this.insertWorkoutProgramItem.addActionListener(new InsertWorkoutProgramListener(this));
      this.insertMenu.add(this.insertWorkoutProgramItem);
      this.insertMealProgramItem.setBackground(new Color(143, 186, 228));
      this.insertMealProgramItem.setText("Predefined Meal (Program)...");
      this.insertMealProgramItem.setEnabled(false);
      this.insertMealProgramItem.setIconTextGap(8);
      this.insertMealProgramItem.addActionListener(new InsertMealProgramListener(this));
      this.insertMenu.add(this.insertMealProgramItem);
      this.insertTableRowItem.setBackground(new Color(143, 186, 228));
      this.insertTableRowItem.setText("Table Row");
      this.insertTableRowItem.setEnabled(false);
      this.insertTableRowItem.setIconTextGap(8);
      this.insertTableRowItem.addActionListener(new InsertTableRowListener(this));
      this.insertMenu.add(this.insertTableRowItem);
      this.menuBar.add(this.insertMenu);
      this.toolsMenu.setMnemonic('T');
      this.toolsMenu.setText("Tools");
      this.journalItem.setBackground(new Color(143, 186, 228));
      this.journalItem.setText("Journal...");
      this.journalItem.setIconTextGap(8);
      this.journalItem.addActionListener(new JournalActionRelay(this));
      this.toolsMenu.add(this.journalItem);
      this.calendarItem.setBackground(new Color(143, 186, 228));
      this.calendarItem.setText("Calendar...");
      this.calendarItem.setToolTipText("");
      this.calendarItem.setIconTextGap(8);
      this.calendarItem.addActionListener(new CalendarActionRelay(this));
      this.toolsMenu.add(this.calendarItem);
      this.toolsMenu.add(this.toolsSeparatorA);
      this.nutritionItem.setBackground(new Color(143, 186, 228));
      this.nutritionItem.setText("Nutrition...");
      this.nutritionItem.setToolTipText("");
      this.nutritionItem.setIconTextGap(8);
      this.nutritionItem.addActionListener(new NutritionActionRelay(this));
      this.toolsMenu.add(this.nutritionItem);
      this.mapRoutesItem.setBackground(new Color(143, 186, 228));
      this.mapRoutesItem.setText("Map Routes...");
      this.mapRoutesItem.setToolTipText("");
      this.mapRoutesItem.setIconTextGap(8);
      this.mapRoutesItem.addActionListener(new MapRoutesActionRelay(this));
      this.toolsMenu.add(this.mapRoutesItem);
      this.toolsMenu.add(this.toolsSeparatorB);
      this.courseRouteItem.setBackground(new Color(143, 186, 228));
      this.courseRouteItem.setText("Course and Route Manager...");
      this.courseRouteItem.setToolTipText("");
      this.courseRouteItem.setIconTextGap(8);
      this.courseRouteItem.addActionListener(new CourseRouteActionRelay(this));
      this.toolsMenu.add(this.courseRouteItem);
      this.recipeItem.setBackground(new Color(143, 186, 228));
      this.recipeItem.setText("Recipe Manager...");
      this.recipeItem.setToolTipText("");
      this.recipeItem.setIconTextGap(8);
      this.recipeItem.addActionListener(new RecipeListener(this));
      this.toolsMenu.add(this.recipeItem);
      this.groceryListItem.setBackground(new Color(143, 186, 228));
      this.groceryListItem.setText("Grocery List Manager...");
      this.groceryListItem.setIconTextGap(8);
      this.groceryListItem.addActionListener(new GroceryListListener(this));
      this.toolsMenu.add(this.groceryListItem);
      this.webLinkItem.setBackground(new Color(143, 186, 228));
      this.webLinkItem.setText("Web Link Manager...");
      this.webLinkItem.setToolTipText("");
      this.webLinkItem.setIconTextGap(8);
      this.webLinkItem.addActionListener(new WebLinkListener(this));
      this.toolsMenu.add(this.webLinkItem);
      this.equipmentItem.setBackground(new Color(143, 186, 228));
      this.equipmentItem.setText("Training Equipment Manager...");
      this.equipmentItem.setToolTipText("");
      this.equipmentItem.setIconTextGap(8);
      this.equipmentItem.addActionListener(new TrainingEquipmentActionRelay(this));
      this.toolsMenu.add(this.equipmentItem);
      this.toolsMenu.add(this.toolsSeparatorC);
      this.calculatorItem.setBackground(new Color(143, 186, 228));
      this.calculatorItem.setText("Math and Conversion Calculator...");
      this.calculatorItem.setActionCommand("Calculator");
      this.calculatorItem.setIconTextGap(8);
      this.calculatorItem.addActionListener(new CalculatorListener(this));
      this.toolsMenu.add(this.calculatorItem);
      this.toolsMenu.add(this.toolsSeparatorD);
      this.bmrItem.setBackground(new Color(143, 186, 228));
      this.bmrItem.setText("Basal Metabolic Rate (BMR) Calculator...");
      this.bmrItem.setIconTextGap(8);
      this.bmrItem.addActionListener(new BmrListener(this));
      this.toolsMenu.add(this.bmrItem);
      this.bodyFatItem.setBackground(new Color(143, 186, 228));
      this.bodyFatItem.setText("Body Fat Calculator...");
      this.bodyFatItem.setIconTextGap(8);
      this.bodyFatItem.addActionListener(new BodyFatListener(this));
      this.toolsMenu.add(this.bodyFatItem);
      this.bmiItem.setBackground(new Color(143, 186, 228));
      this.bmiItem.setText("Body Mass Index (BMI) Calculator...");
      this.bmiItem.setIconTextGap(8);
      this.bmiItem.addActionListener(new BmiListener(this));
      this.toolsMenu.add(this.bmiItem);
      this.caloriesBurnedItem.setBackground(new Color(143, 186, 228));
      this.caloriesBurnedItem.setText("Calories Burned Calculator...");
      this.caloriesBurnedItem.setIconTextGap(8);
      this.caloriesBurnedItem.addActionListener(new CaloriesBurnedListener(this));
      this.toolsMenu.add(this.caloriesBurnedItem);
      this.caloriesRequiredItem.setBackground(new Color(143, 186, 228));
      this.caloriesRequiredItem.setText("Calories Required Calculator...");
      this.caloriesRequiredItem.setIconTextGap(8);
      this.caloriesRequiredItem.addActionListener(new CaloriesRequiredListener(this));
      this.toolsMenu.add(this.caloriesRequiredItem);
      this.distanceTimePaceItem.setBackground(new Color(143, 186, 228));
      this.distanceTimePaceItem.setText("Distance, Time, Pace, Speed Calculator...");
      this.distanceTimePaceItem.setIconTextGap(8);
      this.distanceTimePaceItem.addActionListener(new DistanceListener(this));
      this.toolsMenu.add(this.distanceTimePaceItem);
      this.heartRateTimerItem.setBackground(new Color(143, 186, 228));
      this.heartRateTimerItem.setText("Heart Rate Timer and Calculator...");
      this.heartRateTimerItem.setIconTextGap(8);
      this.heartRateTimerItem.addActionListener(new HeartRateTimerListener(this));
      this.toolsMenu.add(this.heartRateTimerItem);
      this.oneRepMaxItem.setBackground(new Color(143, 186, 228));
      this.oneRepMaxItem.setText("One-Rep. Max. Weight Calculator...");
      this.oneRepMaxItem.setIconTextGap(8);
      this.oneRepMaxItem.addActionListener(new OneRepMaxListener(this));
      this.toolsMenu.add(this.oneRepMaxItem);
      this.splitsItem.setBackground(new Color(143, 186, 228));
      this.splitsItem.setText("Splits Calculator...");
      this.splitsItem.setIconTextGap(8);
      this.splitsItem.addActionListener(new SplitsListener(this));
      this.toolsMenu.add(this.splitsItem);
      this.targetHeartRateItem.setBackground(new Color(143, 186, 228));
      this.targetHeartRateItem.setText("Target Heart Rate Calculator...");
      this.targetHeartRateItem.setIconTextGap(8);
      this.targetHeartRateItem.addActionListener(new TargetHeartRateListener(this));
      this.toolsMenu.add(this.targetHeartRateItem);
      this.targetWeightItem.setBackground(new Color(143, 186, 228));
      this.targetWeightItem.setText("Target Weight Calculator...");
      this.targetWeightItem.setIconTextGap(8);
      this.targetWeightItem.addActionListener(new TargetWeightListener(this));
      this.toolsMenu.add(this.targetWeightItem);
      this.menuBar.add(this.toolsMenu);
      this.reportsMenu.setText("Reports");
      this.chartsItem.setBackground(new Color(143, 186, 228));
      this.chartsItem.setText("Charts...");
      this.chartsItem.setToolTipText("");
      this.chartsItem.setIconTextGap(8);
      this.chartsItem.addActionListener(new ChartsListener(this));
      this.reportsMenu.add(this.chartsItem);
      this.statisticsItem.setBackground(new Color(143, 186, 228));
      this.statisticsItem.setText("Statistics...");
      this.statisticsItem.setToolTipText("");
      this.statisticsItem.setIconTextGap(8);
      this.statisticsItem.addActionListener(new StatisticsListener(this));
      this.reportsMenu.add(this.statisticsItem);
      this.groupStatisticsItem.setBackground(new Color(143, 186, 228));
      this.groupStatisticsItem.setText("Group Statistics...");
      this.groupStatisticsItem.setToolTipText("");
      this.groupStatisticsItem.setIconTextGap(8);
      this.groupStatisticsItem.addActionListener(new GroupStatisticsListener(this));
      this.reportsMenu.add(this.groupStatisticsItem);
      this.rawDataItem.setBackground(new Color(143, 186, 228));
      this.rawDataItem.setText("Raw Data...");
      this.rawDataItem.setToolTipText("");
      this.rawDataItem.setIconTextGap(8);
      this.rawDataItem.addActionListener(new RawDataListener(this));
      this.reportsMenu.add(this.rawDataItem);
      this.menuBar.add(this.reportsMenu);
      this.helpMenu.setMnemonic('H');
      this.helpMenu.setText("Help");
      // Ctrl+H; on Mac OS X openProfile removes this shortcut.
      this.helpContentsItem.setAccelerator(KeyStroke.getKeyStroke(72, 2));
      this.helpContentsItem.setBackground(new Color(143, 186, 228));
      this.helpContentsItem.setText("Contents...");
      this.helpContentsItem.setToolTipText("Displays detailed help guide.");
      this.helpContentsItem.setIconTextGap(8);
      this.helpContentsItem.addActionListener(new MainWindowHelpRelay(this));
      this.helpMenu.add(this.helpContentsItem);
      this.tipsItem.setBackground(new Color(143, 186, 228));
      this.tipsItem.setText("Tips For New Users...");
      this.tipsItem.setToolTipText("Displays \"Tips for New Users\" dialog.");
      this.tipsItem.setIconTextGap(8);
      this.tipsItem.addActionListener(new TipsListener(this));
      this.helpMenu.add(this.tipsItem);
      this.aboutItem.setBackground(new Color(143, 186, 228));
      this.aboutItem.setText("About...");
      this.aboutItem.setIconTextGap(8);
      this.aboutItem.addActionListener(new MainWindowAboutRelay(this));
      this.helpMenu.add(this.aboutItem);
      this.menuBar.add(this.helpMenu);
      this.setJMenuBar(this.menuBar);
   }

   /**
    * Deletes the locally stored user or group id file after the user confirms. The return value
    * only records that confirmation: it is true even when no file existed or the delete failed,
    * and false when the user declined.
    */
   public final boolean eraseLocalId() {
      boolean erased = false;
      ConfirmDialog dialog = new ConfirmDialog(this, "Erase ID on This Computer (Deactivate)", "<html><b>Erase user or group ID stored on this computer?&nbsp; We recommend doing this after using a public or shared computer, or after cancelling your subscription.</b></html>");
      dialog.setVisible(true);
      if (dialog.result == 1) {
         String osName = System.getProperty("os.name");
         String path;
         if (osName.indexOf("Windows") >= 0) {
            // Windows XP uses "adc.dat" relative to the working directory; later Windows versions
            // use the Roaming AppData folder under the user's home, with backslashes turned into
            // "/".
            if (osName.indexOf("XP") >= 0) {
               path = "adc.dat";
            } else {
               // the same file ServerInfoLoader reads and writes
               path = System.getProperty("user.home").replace('\\', '/') + "/AppData/Roaming/SampleWorks/Athlete's Database/adc.dat";
            }
         } else {
            // Every non-Windows system uses the Library folder under the user's home.
            path = System.getProperty("user.home") + "/Library/Athlete's Database/adc.dat";
         }

         File idFile;
         if ((idFile = new File(path)).exists()) {
            idFile.delete();
         }

         erased = true;
      }

      return erased;
   }

   /**
    * Safe to call before openProfile, when saveTimer is still null.
    */
   private void stopSaveTimer() {
      if (this.saveTimer != null) {
         this.saveTimer.stop();
      }

   }

   /**
    * acquireLock returning true is handled as "profile already in use", and the method then
    * returns true. The splash is closed first because it is set always-on-top and would otherwise
    * cover the warning.
    */
   private boolean checkProfileLocked() {
      boolean locked = false;
      if (this.appContext.journal.acquireLock(this.profileName)) {
         locked = true;
         this.hideSplashScreen();
         (new ConfirmationDialog(this, "PROFILE LOCKED", true, "<html><b>This profile is in use by an administrator, you're already signed in, or you closed the browser without signing out.&nbsp; Select a different profile or close your browser, wait 30 seconds, then try again.</b></html>")).setVisible(true);
      }

      return locked;
   }

   /**
    * Opens the chosen profile. It takes the name, and for sign-in the parsed record, from
    * whichever panel is showing, builds the menus, applies the profile's permissions, loads its
    * data and starts the save timer. A locked profile returns early for group accounts so the user
    * can pick another.
    */
   public final void openProfile() {
      if (this.maxClients > 1) {
         if (this.signInPanel != null) {
            // The sign-in panel already holds the parsed record, so the later server read of the
            // profile is skipped.
            this.profileName = CustomFoodStore.getFullName(this.signInPanel.currentProfile);
            this.profile = this.signInPanel.currentProfile;
            if (this.checkProfileLocked()) {
               return;
            }

            this.getContentPane().remove(this.signInPanel);
            this.signInPanel = null;
         } else {
            // The login panel supplies only a name; the record is read from the server further
            // down.
            this.profileName = this.loginPanel.getSelectedProfile();
            if (this.checkProfileLocked()) {
               return;
            }

            this.getContentPane().remove(this.loginPanel);
            this.loginPanel = null;
         }
      } else if (this.checkProfileLocked()) {
         this.exitApplication(true);
      }

      // Built here rather than in the constructor, so none of the menu or panel fields exist until
      // a profile is opened.
      this.initComponents();
      // Modifier 4 is the Command (meta) key on Mac OS X; Help loses its shortcut there.
      if (System.getProperty("os.name").toLowerCase().startsWith("mac os x")) {
         this.saveItem.setAccelerator(KeyStroke.getKeyStroke(83, 4));
         this.printItem.setAccelerator(KeyStroke.getKeyStroke(80, 4));
         this.cutItem.setAccelerator(KeyStroke.getKeyStroke(88, 4));
         this.copyItem.setAccelerator(KeyStroke.getKeyStroke(67, 4));
         this.pasteItem.setAccelerator(KeyStroke.getKeyStroke(86, 4));
         this.findItem.setAccelerator(KeyStroke.getKeyStroke(70, 4));
         this.helpContentsItem.setAccelerator((KeyStroke)null);
      }

      this.setVisible(true);
      if (this.profile == null) {
         String record = this.loadDatabaseText(this.profileName, "profile", "privateDataTable", true);
         this.profile = (PersonRecord2)this.appContext.profiles.parseRecord(record);
      }

      // The profile's bodyPresent preference decides readOnly: any value other than "Y" makes it
      // true, and the enables below all follow that flag.
      this.readOnly = !this.profile.userPrefs.bodyPresent.equals("Y");
      this.refreshProfileCombo();
      this.refreshGroupCombo();
      this.profileComboBox.setSelectedItem(this.profileName);
      this.profileComboBox.setEnabled(this.readOnly);
      this.groupComboBox.setEnabled(this.readOnly);
      this.exercisesItem.setEnabled(this.readOnly);
      this.predefinedMealsItem.setEnabled(this.readOnly);
      this.predefinedWorkoutsItem.setEnabled(this.readOnly);
      this.userProfilesItem.setEnabled(this.readOnly);
      this.groupComboBox.setEnabled(this.readOnly);
      this.groupStatisticsItem.setEnabled(this.readOnly);
      // Single-client accounts lose the group features. The bar shrinks to 450, which fits label
      // 55 + combo 210 + Setup 85 + Sign Out 95 = 445.
      if (this.maxClients < 2) {
         this.groupStatisticsItem.setEnabled(false);
         this.messagingItem.setEnabled(false);
         this.groupComboBox.setEnabled(false);
         this.mailButton.setEnabled(false);
         this.editMenu.remove(this.messagingItem);
         this.reportsMenu.remove(this.groupStatisticsItem);
         this.profileBarPanel.remove(this.mailButton);
         this.profileBarPanel.remove(this.groupComboBox);
         this.profileBarPanel.setMaximumSize(new Dimension(450, 30));
         this.profileBarPanel.setMinimumSize(new Dimension(450, 30));
         this.profileBarPanel.setPreferredSize(new Dimension(450, 30));
      } else if (!this.readOnly) {
         this.reportsMenu.remove(this.groupStatisticsItem);
         this.profileBarPanel.remove(this.groupComboBox);
         this.profileBarPanel.setMaximumSize(new Dimension(510, 30));
         this.profileBarPanel.setMinimumSize(new Dimension(510, 30));
         this.profileBarPanel.setPreferredSize(new Dimension(510, 30));
      }

      // Custom foods can be edited unless the profile's bodyFront preference is "Y".
      this.foodDatabaseItem.setEnabled(!this.profile.userPrefs.bodyFront.equals("Y"));
      // Must follow initComponents, because loading reopens tabs in mainTabbedPane and recolors
      // the menu items.
      this.loadProfileData();
      MainWindow2 window = this;

      try {
         Image cursorImage = (new ImageIcon(window.getClass().getResource("/images/logbook/wmCrossHairCursor.gif"))).getImage();
         // The cursor's hot spot is 6 pixels in from the top left of the image; any failure leaves
         // crosshairCursor null.
         window.crosshairCursor = window.getToolkit().createCustomCursor(cursorImage, new Point(6, 6), "WM CrossHair Cursor");
      } catch (Exception e) {
         ;
      }

      try {
         // A NullPointerException while building the journal panel leaves journalPanel null, and
         // the methods that swap it in check for that.
         this.journalPanel = new AthleteJournalPanel(this, this.appContext, this.profile, this.splashSettings);
      } catch (NullPointerException e) {
         ;
      }

      // Unless the hideHeartRate preference is "Y", the journal panel replaces the tabbed
      // workspace as the window's center content.
      if (!this.profile.userPrefs.hideHeartRate.equals("Y")) {
         this.getContentPane().remove(this.workspacePanel);
         this.getContentPane().add(this.journalPanel, "Center");
         this.getContentPane().validate();
         this.getContentPane().requestFocus();
         this.journalPanel.requestFocus();
      }

      // Started only now, because DatabaseLockAction needs an open profile and the loaded stores.
      this.saveTimer = new Timer(30000, new DatabaseLockAction(this, this.appContext));
      this.saveTimer.setRepeats(true);
      this.saveTimer.start();
      // Waits out the rest of the splash minimum and then closes it.
      this.hideSplashScreen();
      if (this.appContext.backup.isFlagSet("openWelcomeDialog")) {
         this.showWelcomeDialog();
      }

      if (this.maxClients > 1) {
         // Mail stays disabled until AfterOpenTask runs later on the event thread.
         this.mailButton.setEnabled(false);
         this.messagingItem.setEnabled(false);
         AfterOpenTask afterOpenTask = new AfterOpenTask(this);

         try {
            SwingUtilities.invokeLater(afterOpenTask);
         } catch (Exception e) {
            ;
         }
      }

      // Set only now, so combo events fired while the interface was being built do not start a
      // profile switch.
      this.profileLoaded = true;
      this.showSidePanels();
   }

   /**
    * Keeps the splash up for at least three seconds from splashStartTime by spinning the calling
    * thread. Shown at t and hidden at t + 1200 ms, it spins for another 1800 ms. Clearing the
    * field makes later calls do nothing.
    */
   private void hideSplashScreen() {
      if (this.showSplash && this.splashScreen != null) {
         while(System.currentTimeMillis() - this.splashStartTime < 3000L) {
            ;
         }

         this.splashScreen.setVisible(false);
         this.splashScreen.dispose();
         this.splashScreen = null;
      }

   }

   /**
    * Decides the first screen from the profile list. Single-client accounts open their first
    * profile at once. Group accounts get a sign-in panel or a login panel. With no profiles the
    * user must create one first.
    */
   private void loadProfiles() {
      this.profileNames = this.appContext.profiles.searchFoods("All Groups", "", false);
      if (!this.profileNames.isEmpty()) {
         if (this.maxClients == 1) {
            this.profileName = (String)this.profileNames.elementAt(0);
            this.openProfile();
            return;
         }

         boolean hasSignInProfile = false;
         this.signInPanel = null;
         this.loginPanel = null;
         Enumeration names = this.profileNames.elements();

         while(names.hasMoreElements()) {
            // Reads each profile record in turn and stops at the first whose unitName preference
            // is not empty; one such profile is enough to choose the sign-in panel.
            String record = this.loadDatabaseText((String)names.nextElement(), "profile", "privateDataTable", true);
            if (!((PersonRecord2)this.appContext.profiles.parseRecord(record)).userPrefs.unitName.equals("")) {
               hasSignInProfile = true;
               break;
            }
         }

         // Made visible before the panel is added, so the panel appears in a window that is
         // already showing.
         this.setVisible(true);
         if (hasSignInProfile) {
            this.signInPanel = new SignInPanel(this, this.appContext, this.splashSettings, this.profileNames);
            this.getContentPane().add(this.signInPanel, "Center");
         } else {
            this.loginPanel = new LoginPanel(this, this.appContext, this.profileNames);
            this.getContentPane().add(this.loginPanel, "Center");
         }

         // the window is already showing: lay the added panel out, or the window stays blank
         this.getContentPane().validate();
         this.hideSplashScreen();
      } else {
         // The splash is closed first so it cannot cover the profile creation dialog.
         this.hideSplashScreen();
         this.setVisible(true);
         CreateProfileDialog createProfileDialog = new CreateProfileDialog(this, "Create Basic Profile", this.appContext);
         createProfileDialog.setVisible(true);
         createProfileDialog.setAlwaysOnTop(true);
         // The list is read again after the dialog and its first name is used, which assumes the
         // dialog created at least one profile.
         this.profileNames = this.appContext.profiles.searchFoods("All Groups", "", false);
         this.profileName = (String)this.profileNames.elementAt(0);
         if (this.maxClients == 1) {
            this.openProfile();
         } else {
            this.loginPanel = new LoginPanel(this, this.appContext, this.profileNames);
            this.getContentPane().add(this.loginPanel, "Center");
            this.getContentPane().validate();
         }

      }
   }

   /**
    * Swaps the journal panel out for the tabbed workspace and closes the Tools and Help menus
    * whose items led here. It does nothing while journalPanel is null, which is also the case
    * after openProfile kept the workspace in place.
    */
   public final void showJournalWorkspace() {
      this.refreshTimer.restart();
      if (this.journalPanel != null) {
         this.journalPanel.setVisible(false);
         this.getContentPane().remove(this.journalPanel);
         this.getContentPane().add(this.workspacePanel, "Center");
         this.getContentPane().validate();
         this.workspacePanel.validate();
         this.workspacePanel.setVisible(true);
         // Re-applies the divider rule for the current window height now that the workspace is
         // showing.
         this.updateSplitLayout();
         this.toolsMenu.setSelected(false);
         this.toolsMenu.setPopupMenuVisible(false);
         this.helpMenu.setSelected(false);
         this.helpMenu.setPopupMenuVisible(false);
      }

   }

   /**
    * Swaps the workspace back out for the journal panel. The open journal day is saved first so
    * that its edits reach the store before the panel refreshes.
    */
   final void showJournalPanel() {
      if (this.journalPanel != null) {
         if (this.journalTabs != null) {
            this.journalTabs.saveEntry();
         }

         this.workspacePanel.setVisible(false);
         this.getContentPane().remove(this.workspacePanel);
         this.getContentPane().add(this.journalPanel, "Center");
         this.journalPanel.syncImageChoice();
         this.journalPanel.setVisible(true);
         this.journalPanel.refresh();
         this.getContentPane().validate();
      }

   }

   /**
    * Hides the summary view on short windows. A 725-pixel-high window is below 770, so the summary
    * is hidden and the divider goes to 167; an 810-pixel window shows it with the divider at 334.
    */
   final void updateSplitLayout() {
      if (this.summaryView != null) {
         if (this.getBounds().height < 770) {
            this.summaryView.setVisible(false);
            this.leftSplitPane.setDividerLocation(167);
         } else {
            this.summaryView.setVisible(true);
            this.leftSplitPane.setDividerLocation(334);
         }
      }

   }

   /**
    * Only when readOnly is true: fills the group combo with the account's group list.
    * refreshGroupCombo reads that combo's selection, so this must run first.
    */
   private void refreshProfileCombo() {
      if (this.readOnly) {
         Vector groups;
         (groups = this.appContext.profiles.getGroupList()).trimToSize();
         this.groupComboBox.setModel(new DefaultComboBoxModel(groups));
      }

   }

   /**
    * Fills the profile combo. With readOnly true it lists the profiles of the selected group along
    * with their timestamps; otherwise it lists only the current profile.
    */
   final void refreshGroupCombo() {
      if (this.readOnly) {
         String selectedGroup = (String)this.groupComboBox.getSelectedItem();
         this.profileNames = this.appContext.profiles.searchFoods(selectedGroup, this.profileName, true);
         Hashtable timestamps = new Hashtable(this.profileNames.size());
         Object[] entries = this.profileNames.toArray();
         this.profileNames.clear();

         // each entry is "name~timestamp"
         for(int index = 0; index < entries.length; ++index) {
            String entry = (String)entries[index];
            int separator = entry.indexOf("~");
            String timestamp = entry.substring(separator + 1);
            String name = entry.substring(0, separator);
            timestamps.put(name, new Integer(timestamp));
            this.profileNames.add(name);
         }

         this.profileNames.trimToSize();
         this.profileComboBox.setRenderer(new ActivityIconRenderer(timestamps, this.profileNames.size()));
      } else {
         this.profileNames = new Vector(1);
         this.profileNames.add(this.profileName);
      }

      this.profileComboBox.setModel(new DefaultComboBoxModel(this.profileNames));
   }

   /**
    * Saves the open journal day and then the whole profile; saveProfile restores the normal cursor
    * when it finishes.
    */
   public final void refreshAll() {
      this.setCursor(new Cursor(3));
      if (this.journalTabs != null) {
         this.journalTabs.saveEntry();
      }

      this.saveProfile();
   }

   /**
    * Replaces the ">>" button with the small calendar and summary. It sets the main divider to
    * 180, shows both dividers at 9 pixels and stacks the side panel vertically (axis 1).
    */
   final void showSidePanels() {
      this.mainSplitPane.setDividerSize(9);
      this.mainSplitPane.setDividerLocation(180);
      this.mainSplitPane.setLastDividerLocation(180);
      this.leftSplitPane.setDividerSize(9);
      this.sidePanel.remove(this.expandButton);
      this.expandButton.setVisible(false);
      this.sidePanel.setLayout(new BoxLayout(this.sidePanel, 1));
      this.showSmallCalendar();
      this.showSpecialInfo();
   }

   /**
    * Each open method follows the same pattern: show the workspace, add the tab only if it is not
    * already in the pane (a null field also counts as absent), record its name in listOfTimes
    * once, and select it. Adding tabs and names together keeps their order matched.
    */
   final void openJournal() {
      this.showJournalWorkspace();
      if (this.mainTabbedPane.indexOfComponent(this.journalTabs) < 0) {
         this.journalTabs = new JournalDayPanel(this, this.appContext, this.profile);
         this.mainTabbedPane.addTab("Journal", new ImageIcon(this.getClass().getResource("/images/smallIcons/smallLogbookIcon.png")), this.journalTabs);
         if (!this.profile.userPrefs.listOfTimes.contains("logbook")) {
            this.profile.userPrefs.listOfTimes.addElement("logbook");
         }
      }

      this.mainTabbedPane.setSelectedComponent(this.journalTabs);
      // Further journal setup is deferred to the event queue so that it runs after the tab
      // selection has been processed.
      JournalOpenTask openTask = new JournalOpenTask(this);

      try {
         SwingUtilities.invokeLater(openTask);
      } catch (Exception e) {
         ;
      }

   }

   final void openCalendar() {
      this.showJournalWorkspace();
      if (this.mainTabbedPane.indexOfComponent(this.calendarPanel) < 0) {
         this.calendarPanel = new CalendarPanel(this, this.appContext, this.profile);
         this.mainTabbedPane.addTab("Calendar", new ImageIcon(this.getClass().getResource("/images/smallIcons/smallCalendarIcon.png")), this.calendarPanel);
         if (!this.profile.userPrefs.listOfTimes.contains("calendar")) {
            this.profile.userPrefs.listOfTimes.addElement("calendar");
         }
      }

      this.mainTabbedPane.setSelectedComponent(this.calendarPanel);
   }

   final void openNutrition() {
      this.showJournalWorkspace();
      if (this.mainTabbedPane.indexOfComponent(this.nutritionPanel) < 0) {
         this.nutritionPanel = new TabPanel(this, this.appContext);
         this.mainTabbedPane.addTab("Nutrition", new ImageIcon(this.getClass().getResource("/images/smallIcons/smallNutritionIcon.png")), this.nutritionPanel);
         if (!this.profile.userPrefs.listOfTimes.contains("nutrition")) {
            this.profile.userPrefs.listOfTimes.addElement("nutrition");
         }
      }

      this.mainTabbedPane.setSelectedComponent(this.nutritionPanel);
   }

   final void openCharts() {
      this.showJournalWorkspace();
      if (this.mainTabbedPane.indexOfComponent(this.chartsPanel) < 0) {
         this.chartsPanel = new ChartConfigPanel(this, this.appContext, this.profile);
         this.mainTabbedPane.addTab("Charts", new ImageIcon(this.getClass().getResource("/images/smallIcons/smallChartIcon.png")), this.chartsPanel);
         if (!this.profile.userPrefs.listOfTimes.contains("chart")) {
            this.profile.userPrefs.listOfTimes.addElement("chart");
         }
      }

      this.mainTabbedPane.setSelectedComponent(this.chartsPanel);
   }

   final void openStatistics() {
      this.showJournalWorkspace();
      if (this.mainTabbedPane.indexOfComponent(this.statisticsPanel) < 0) {
         this.statisticsPanel = new StatisticsPanel(this, this.appContext, this.profile);
         this.mainTabbedPane.addTab("Statistics", new ImageIcon(this.getClass().getResource("/images/smallIcons/smallStatisticsIcon.png")), this.statisticsPanel);
         if (!this.profile.userPrefs.listOfTimes.contains("statistics")) {
            this.profile.userPrefs.listOfTimes.addElement("statistics");
         }
      }

      this.mainTabbedPane.setSelectedComponent(this.statisticsPanel);
   }

   final void openReports() {
      this.showJournalWorkspace();
      if (this.mainTabbedPane.indexOfComponent(this.reportsPanel) < 0) {
         this.reportsPanel = new ReportPanel(this, this.appContext, this.profile);
         this.mainTabbedPane.addTab("Reports", new ImageIcon(this.getClass().getResource("/images/smallIcons/smallReportIcon.png")), this.reportsPanel);
         if (!this.profile.userPrefs.listOfTimes.contains("reports")) {
            this.profile.userPrefs.listOfTimes.addElement("reports");
         }
      }

      this.mainTabbedPane.setSelectedComponent(this.reportsPanel);
   }

   final void openMapRoutes() {
      this.showJournalWorkspace();
      if (this.mainTabbedPane.indexOfComponent(this.mapRoutesPanel) < 0) {
         this.mapRoutesPanel = new MapFrame(this, this.appContext);
         this.mainTabbedPane.addTab("Map Routes", new ImageIcon(this.getClass().getResource("/images/smallIcons/smallMapIcon.png")), this.mapRoutesPanel);
         if (!this.profile.userPrefs.listOfTimes.contains("maproutes")) {
            this.profile.userPrefs.listOfTimes.addElement("maproutes");
         }
      }

      this.mainTabbedPane.setSelectedComponent(this.mapRoutesPanel);
   }

   /**
    * The first call creates the summary view and then the small calendar, which needs the summary
    * view. Later calls only show them again and disable the View > Navigation item.
    */
   final void showSmallCalendar() {
      if (this.smallCalendar != null) {
         this.smallCalendar.setVisible(true);
         this.summaryView.setVisible(true);
         this.setViewMenuState("Small Calendar", false);
      } else {
         this.summaryView = new CalendarPanel4(this, this.appContext);
         this.smallCalendar = new SmallCalendarPanel(this, this.appContext, this.summaryView);
         this.sidePanel.add(this.smallCalendar);
         this.sidePanel.add(this.summaryView);
         this.sidePanel.validate();
      }

      this.updateSplitLayout();
   }

   /**
    * The first call creates the summary panel in the lower pane; later calls show it again and
    * disable the View > Summary item.
    */
   final void showSpecialInfo() {
      if (this.specialInfo != null) {
         this.specialInfo.setVisible(true);
         this.setViewMenuState("Special Info", false);
      } else {
         this.specialInfo = new StatsSummaryPanel(this, this.appContext);
         this.bottomSidePanel.add(this.specialInfo);
         this.bottomSidePanel.validate();
      }

   }

   final void showWelcomeDialog() {
      new TipsDialog(this, "Welcome!", this.appContext).setVisible(true);
   }

   /**
    * Returns true, after telling the user, when a group account's shared store reports it is busy
    * through tryLock. Single-client accounts are never blocked. The callers open their tool only
    * when this returns false.
    */
   public final boolean checkSharedToolLock(DataTable table) {
      this.refreshTimer.restart();
      boolean locked = false;
      if (this.maxClients > 1 && table.tryLock()) {
         locked = true;
         new ConfirmationDialog(this, "Message", true, "<html><b>This shared tool is currently being used by another member of your group. Please try again later.</b></html>").setVisible(true);
      }

      return locked;
   }

   public final void openFoodDatabaseEditor() {
      if (!this.checkSharedToolLock(this.appContext.customFoods)) {
         this.customFoodDialog = new CustomFoodDialog(this, "Edit Food Database (Custom Foods)", this.appContext);
         this.customFoodDialog.setVisible(true);
      }

   }

   public final void openTrainingEquipmentManager() {
      if (!this.checkSharedToolLock(this.appContext.equipment)) {
         this.equipmentWindow = new EquipmentWindow(this, "Training Equipment Manager", this.appContext);
         this.equipmentWindow.setVisible(true);
      }

   }

   public final void openCourseRouteManager() {
      if (!this.checkSharedToolLock(this.appContext.routes)) {
         this.courseManager = new CourseManagerWindow(this, "Course and Route Manager", this.appContext);
         this.courseManager.setVisible(true);
         // After the course manager returns, the open workout forms are saved and the map tab is
         // refreshed so that they pick up any route changes.
         if (this.journalTabs != null) {
            this.journalTabs.saveWorkoutForms();
         }

         if (this.mapRoutesPanel != null) {
            this.mapRoutesPanel.refresh();
         }
      }

   }

   final void openMessaging() {
      new MailDialog(this, "2-Way Messaging", this.appContext, this.profile).setVisible(true);
   }

   public final void openExerciseEditor() {
      if (!this.checkSharedToolLock(this.appContext.exercises)) {
         this.exerciseEditor = new ExerciseEditor(this, "Edit Exercises and Muscle Groups", this.appContext, "");
         this.exerciseEditor.setVisible(true);
         // Saves the open workout forms after the exercise editor returns.
         if (this.journalTabs != null) {
            this.journalTabs.saveWorkoutForms();
         }
      }

   }

   /**
    * Saves the open journal day, asks about unsaved store changes, and opens profile setup unless
    * the user cancelled. An answer of 1 saves first, 0 goes on without saving, and a negative
    * answer stops. Afterwards it refills both combos and returns to the journal panel.
    */
   final void openProfileSetup() {
      if (this.journalTabs != null) {
         this.journalTabs.saveEntry();
      }

      int answer;
      if ((answer = this.confirmUnsavedChanges()) == 1) {
         this.saveProfile();
      }

      if (answer >= 0) {
         this.profileSetupPanel = new EditorPanel(this, "Setup User Profiles", this.appContext, this.profileName, this.readOnly);
         this.profileSetupPanel.setVisible(true);
         this.refreshProfileCombo();
         this.refreshGroupCombo();
         this.profileComboBox.setSelectedItem(this.profileName);
         this.showJournalPanel();
      }

   }

   /**
    * A non-null label shows that text and enables printing a card; null restores the default text
    * and disables the item.
    */
   public final void setPrintCardLabel(String label) {
      if (label != null) {
         this.printCardItem.setText(label);
         this.printCardItem.setEnabled(true);
      } else {
         this.printCardItem.setText("Print Meal or Workout Card...");
         this.printCardItem.setEnabled(false);
      }

   }

   /**
    * Same rule as the print-card label: null restores "Cut" and disables the item.
    */
   public final void setCutLabel(String label) {
      if (label != null) {
         this.cutItem.setText(label);
         this.cutItem.setEnabled(true);
      } else {
         this.cutItem.setText("Cut");
         this.cutItem.setEnabled(false);
      }

   }

   /**
    * Same rule: null restores "Copy" and disables the item.
    */
   public final void setCopyLabel(String label) {
      if (label != null) {
         this.copyItem.setText(label);
         this.copyItem.setEnabled(true);
      } else {
         this.copyItem.setText("Copy");
         this.copyItem.setEnabled(false);
      }

   }

   /**
    * The label is touched only when updateLabel is true, with null restoring "Paste"; enabled is
    * applied either way.
    */
   public final void setPasteState(String label, boolean updateLabel, boolean enabled) {
      if (updateLabel) {
         if (label != null) {
            this.pasteItem.setText(label);
         } else {
            this.pasteItem.setText("Paste");
         }
      }

      this.pasteItem.setEnabled(enabled);
   }

   /**
    * Enables the Delete submenu and the day item, then the rest by exact context. "Nutrition Tab"
    * enables row deletion, "Cardiovascular Workout Form" enables form deletion, "Weight Training
    * Workout Form" enables both, and "Disable All" turns the submenu off. Any other context leaves
    * only the day item enabled.
    */
   public final void setEditMenuState(String context, String workoutLabel) {
      this.deleteMenu.setEnabled(true);
      this.deleteDayItem.setEnabled(true);
      this.deleteRowsItem.setEnabled(false);
      this.deleteWorkoutItem.setEnabled(false);
      if (workoutLabel != null) {
         this.deleteWorkoutItem.setText(workoutLabel);
      } else {
         this.deleteWorkoutItem.setText("Workout Form");
      }

      if (context.compareTo("Nutrition Tab") == 0) {
         this.deleteRowsItem.setEnabled(true);
      } else if (context.compareTo("Cardiovascular Workout Form") == 0) {
         this.deleteWorkoutItem.setEnabled(true);
      } else if (context.compareTo("Weight Training Workout Form") == 0) {
         this.deleteWorkoutItem.setEnabled(true);
         this.deleteRowsItem.setEnabled(true);
      } else if (context.compareTo("Disable All") == 0) {
         this.deleteMenu.setEnabled(false);
      }

   }

   public final void setFindEnabled(boolean enabled) {
      this.findItem.setEnabled(enabled);
   }

   /**
    * Enables or disables one View item chosen by its exact window name; an unknown name changes
    * nothing.
    */
   public final void setViewMenuState(String window, boolean enabled) {
      if (window.compareTo("Small Calendar") == 0) {
         this.navigationItem.setEnabled(enabled);
      } else if (window.compareTo("Special Info") == 0) {
         this.summaryWindowItem.setEnabled(enabled);
      } else if (window.compareTo("Nutrition Tab Tools") == 0) {
         this.mealTabToolsItem.setEnabled(enabled);
      } else if (window.compareTo("Nutrition Tool Chart") == 0) {
         this.nutritionChartItem.setEnabled(enabled);
      }

   }

   /**
    * Disables every Insert item, then enables the ones for the exact context. "Nutrition Tab"
    * allows a meal program and a table row, "Any Workout Form" allows the two workout forms, and
    * "Weight Training Workout Form" adds a workout program and a table row. Any other context
    * leaves everything disabled.
    */
   public final void setInsertMenuState(String context) {
      this.insertCardioItem.setEnabled(false);
      this.insertWeightItem.setEnabled(false);
      this.insertMealProgramItem.setEnabled(false);
      this.insertWorkoutProgramItem.setEnabled(false);
      this.insertTableRowItem.setEnabled(false);
      if (context.compareTo("Nutrition Tab") == 0) {
         this.insertMealProgramItem.setEnabled(true);
         this.insertTableRowItem.setEnabled(true);
      } else if (context.compareTo("Any Workout Form") == 0) {
         this.insertWeightItem.setEnabled(true);
         this.insertCardioItem.setEnabled(true);
      } else if (context.compareTo("Weight Training Workout Form") == 0) {
         this.insertWeightItem.setEnabled(true);
         this.insertCardioItem.setEnabled(true);
         this.insertWorkoutProgramItem.setEnabled(true);
         this.insertTableRowItem.setEnabled(true);
      }

   }

   /**
    * Selects the journal tab and moves it to the given date, only when the journal tab is open.
    */
   public final void pasteIntoJournal(CalendarDate date) {
      this.refreshTimer.restart();
      if (this.journalTabs != null && this.mainTabbedPane.indexOfComponent(this.journalTabs) >= 0) {
         this.mainTabbedPane.setSelectedComponent(this.journalTabs);
         this.journalTabs.setDate(date);
      }

   }

   /**
    * Moves the small calendar to the given date when it exists.
    */
   public final void applyJournalSelection(CalendarDate date) {
      if (this.smallCalendar != null) {
         this.smallCalendar.setDate(date);
      }

   }

   /**
    * Removes the selected tab and the entry at the same index in listOfTimes, which relies on the
    * two staying in the same order. When it was the last tab, the window returns to the journal
    * panel.
    */
   public final void closeCurrentTab() {
      this.refreshTimer.restart();
      int tabCount;
      if ((tabCount = this.mainTabbedPane.getComponentCount()) > 0) {
         int selectedIndex = this.mainTabbedPane.getSelectedIndex();
         this.mainTabbedPane.remove(selectedIndex);
         this.profile.userPrefs.listOfTimes.remove(selectedIndex);
         if (tabCount < 2) {
            this.showJournalPanel();
         }
      }

   }

   /**
    * Refreshes each side panel that exists and each tool tab that is still in the tabbed pane; the
    * charts tab is cleared rather than redrawn.
    */
   public final void refreshOpenPanels() {
      if (this.journalPanel != null) {
         this.journalPanel.refresh();
      }

      if (this.smallCalendar != null) {
         this.smallCalendar.refresh();
      }

      if (this.specialInfo != null) {
         this.specialInfo.refreshAll();
      }

      if (this.calendarPanel != null && this.mainTabbedPane.indexOfComponent(this.calendarPanel) >= 0) {
         this.calendarPanel.refresh();
      }

      if (this.chartsPanel != null && this.mainTabbedPane.indexOfComponent(this.chartsPanel) >= 0) {
         this.chartsPanel.clearCharts();
      }

      if (this.statisticsPanel != null && this.mainTabbedPane.indexOfComponent(this.statisticsPanel) >= 0) {
         this.statisticsPanel.refresh();
      }

      if (this.reportsPanel != null && this.mainTabbedPane.indexOfComponent(this.reportsPanel) >= 0) {
         this.reportsPanel.refreshReport();
      }

   }

   /**
    * Points the Database at the profile and loads every per-profile store from the profile's
    * fields, parsing the journal inline. It then sets the background, rebuilds and reopens tabs,
    * and finally selects the journal tab.
    */
   final void loadProfileData() {
      Database context = this.appContext;
      PersonRecord2 currentProfile = this.profile;
      context.userInfo = currentProfile;
      context.favorites.load(currentProfile.diaryFood);
      context.routes.load(currentProfile.diaryOther);
      WorkoutDatabase journal = context.journal;
      String sharedJournal = currentProfile.diaryJournal;
      journal.modified = false;
      boolean hasCustomInfo = false;
      journal.records = new Hashtable(100);
      journal.formatVersion = 1.1D;
      // A shared journal uses the shared table with a null key, which reads the account-wide
      // record keyed by groupKey alone; otherwise the journal is read from the private table under
      // this profile's name.
      if (sharedJournal.equals("Y")) {
         journal.tableName = "sharedDataTable";
         journal.lockKey = null;
      } else {
         journal.tableName = "privateDataTable";
         journal.lockKey = journal.store.profileName;
      }

      // header records come first, then one journal entry per record
      String data = journal.store.loadDatabaseText(journal.lockKey, "journal", journal.tableName, true);
      // Records are split at each "</record>" and the next search starts 9 characters later, the
      // length of that tag.
      int start = 0;
      int end = data.indexOf("</record>");
      boolean readingHeader = true;

      for(; end >= 0; end = data.indexOf("</record>", start)) {
         String record = data.substring(start, end);
         // Records before the custominfo record are headers; a databaseversion header sets
         // formatVersion. If no custominfo record exists, every record is read as a header and no
         // journal entries are loaded.
         if (readingHeader) {
            if (record.indexOf("<databaseversion>") >= 0) {
               journal.formatVersion = NumberUtil.parseDoubleOrZero(TaggedText.extractBetween(record, "<databaseversion>", "</>"));
            } else if (record.indexOf("<custominfo>") >= 0) {
               hasCustomInfo = true;
               journal.customInfo = WorkoutDatabase.parseCustomInfo(record);
               readingHeader = false;
            }
         } else {
            ReportBundle entry = WorkoutDatabase.parseRecord(record);
            // Entries are keyed by their header's tag string, so a later record with the same
            // header replaces an earlier one.
            journal.records.put(entry.header.toTagString(), entry);
         }

         start = end + 9;
      }

      journal.modified = true;
      if (!hasCustomInfo) {
         journal.initCustomInfo();
      }

      // lastModified takes the hash of the content as loaded.
      journal.lastModified = journal.contentHash();
      context.customFoods.load(currentProfile.diaryCalendar);
      context.workoutPrograms.load(currentProfile.diaryWeight);
      context.mealPrograms.load(currentProfile.diaryMeal);
      context.exercises.load(currentProfile.diaryExercise);
      context.groceryList.load(currentProfile.diaryGoal);
      context.recipes.load(currentProfile.diaryRecipe);
      context.equipment.load(currentProfile.diaryQuestion);
      context.webLinks.load(currentProfile.diaryLog);
      context.mail.load("");
      context.imageNames = context.collectImageNames();
      // Applies the profile's stored background, which a group account's configured bgcolor
      // overrides inside applyBackground.
      this.applyBackground(this.profile.userPrefs.backColor);
      // Rebuilds any tabs named in listOfTimes. The loop below only reselects them, because each
      // open method adds a tab only when it is absent.
      this.rebuildTabs();
      this.openJournal();
      // The saved tool tabs are reopened here only when the onlineHelp preference is "Y".
      if (this.profile.userPrefs.onlineHelp.equals("Y")) {
         Enumeration tabNames = this.profile.userPrefs.listOfTimes.elements();

         while(tabNames.hasMoreElements()) {
            String tabName;
            if ((tabName = (String)tabNames.nextElement()).compareTo("calendar") == 0) {
               this.openCalendar();
            } else if (tabName.compareTo("chart") == 0) {
               this.openCharts();
            } else if (tabName.compareTo("statistics") == 0) {
               this.openStatistics();
            } else if (tabName.compareTo("nutrition") == 0) {
               this.openNutrition();
            } else if (tabName.compareTo("reports") == 0) {
               this.openReports();
            } else if (tabName.compareTo("maproutes") == 0) {
               this.openMapRoutes();
            }
         }
      }

      if (this.mainTabbedPane.indexOfComponent(this.journalTabs) >= 0) {
         this.mainTabbedPane.setSelectedComponent(this.journalTabs);
      }

   }

   /**
    * Returns 0 when no store has changes; otherwise it returns the dialog's result, where callers
    * treat 1 as "save", 0 as "continue without saving" and negative as "cancel".
    */
   final int confirmUnsavedChanges() {
      int answer = 0;
      if (this.appContext.hasChanges()) {
         ConfirmDialog dialog = new ConfirmDialog(this, "Warning", "<html><b>One or more databases have been modified.&nbsp; Save changes?</b></html>");
         dialog.setVisible(true);
         answer = dialog.result;
      }

      return answer;
   }

   /**
    * Stops both timers and optionally releases the journal lock before ending the process; the JVM
    * exits, so callers never get control back.
    */
   public final void exitApplication(boolean releaseLock) {
      this.refreshTimer.stop();
      this.stopSaveTimer();
      if (releaseLock) {
         this.appContext.journal.releaseLock();
      }

      this.setVisible(false);
      this.dispose();
      System.exit(0);
   }

   /**
    * Saves and exits. With no journal tab it exits at once. Otherwise it saves the backup store
    * for readOnly profiles and the open journal day, then asks about unsaved changes; a negative
    * answer keeps the application running.
    */
   public final void signOut() {
      if (this.journalTabs == null) {
         this.exitApplication(true);
      }

      if (this.readOnly) {
         this.appContext.backup.save();
      }

      if (this.journalTabs != null) {
         this.journalTabs.saveEntry();
      }

      // Cleared before the final save, so saveProfile passes false to appContext.save.
      this.readOnly = Boolean.FALSE;
      int answer;
      if ((answer = this.confirmUnsavedChanges()) == 1) {
         this.saveProfile();
      }

      if (answer >= 0) {
         this.exitApplication(true);
      }

   }

   /**
    * Runs SaveTask on a daemon thread, so it cannot keep the JVM alive on exit.
    */
   public final void startSaveThread(boolean saving) {
      SaveTask saveTask = new SaveTask(this, saving);
      Thread thread = new Thread(saveTask, "WMSaveThread");
      thread.setDaemon(true);
      thread.start();
   }

   /**
    * Saves with a fixed order. A SaveTask with true runs first, then every store is saved, then
    * the profile XML wrapped in "<record>" tags is sent compressed under the profile's private
    * key. That send blocks until the server reports success. The open panels are then refreshed,
    * and a SaveTask with false runs last.
    */
   final void saveProfile() {
      this.refreshTimer.restart();
      this.setCursor(new Cursor(3));
      this.startSaveThread(true);
      this.appContext.save(this.readOnly);
      this.saveCompressedData(this.profileName, "profile", "privateDataTable", "<record>" + this.profile.toXml() + "</record>");
      this.refreshOpenPanels();
      this.setCursor(new Cursor(0));
      this.startSaveThread(false);
   }

   /**
    * Creates a fresh theme and applies a color to it and to the profile. For group accounts, a
    * configured bgcolor replaces whatever color was passed in. A null color leaves the new theme's
    * defaults and the profile's stored color untouched.
    */
   private void applyBackground(Color color) {
      this.colorTheme = new ColorTheme();
      if (this.maxClients > 1 && !this.splashSettings.backgroundColor.equals("")) {
         color = UserData.parseColor(this.splashSettings.backgroundColor);
      }

      if (color != null) {
         this.profile.userPrefs.backColor = color;
         this.colorTheme.setBackground(color);
      }

   }

   /**
    * Applies the color and rebuilds every tab only after the user confirms, since the rebuild
    * recreates all open tools.
    */
   private void confirmBackgroundChange(Color color) {
      ConfirmDialog dialog = new ConfirmDialog(this, "Warning", "<html><b>This operation will reset any open tools.&nbsp; Do you want to continue?</b></html>");
      dialog.setVisible(true);
      if (dialog.result == 1) {
         this.applyBackground(color);
         this.rebuildTabs();
      }

   }

   /**
    * Recolors the menus and side panels, then recreates every tab listed in listOfTimes in that
    * order. The journal date and the selected index are kept across the rebuild, and nothing is
    * rebuilt when the list is empty.
    */
   private void rebuildTabs() {
      this.applyColorTheme();
      if (this.smallCalendar != null) {
         this.smallCalendar.applyTheme();
      }

      if (this.specialInfo != null) {
         this.specialInfo.applyTheme();
         this.specialInfo.refreshAll();
      }

      if (this.profile != null && !this.profile.userPrefs.listOfTimes.isEmpty()) {
         this.setCursor(new Cursor(3));
         int selectedIndex = this.mainTabbedPane.getSelectedIndex();
         CalendarDate date = null;
         if (this.journalTabs != null) {
            date = this.journalTabs.currentDate;
            // After removeAll every tab field counts as absent, so each open method builds a new
            // panel; the date read before the rebuild is set on the new journal panel.
            this.journalTabs.saveEntry();
         }

         this.mainTabbedPane.removeAll();
         Enumeration tabNames = this.profile.userPrefs.listOfTimes.elements();

         while(tabNames.hasMoreElements()) {
            String tabName;
            // This check is separate from the chain below, so "logbook" is handled first and the
            // other names follow in the else-if chain.
            if ((tabName = (String)tabNames.nextElement()).compareTo("logbook") == 0) {
               this.openJournal();
               this.journalTabs.setDate(date);
            }

            if (tabName.compareTo("calendar") == 0) {
               this.openCalendar();
            } else if (tabName.compareTo("chart") == 0) {
               this.openCharts();
            } else if (tabName.compareTo("statistics") == 0) {
               this.openStatistics();
            } else if (tabName.compareTo("nutrition") == 0) {
               this.openNutrition();
            } else if (tabName.compareTo("reports") == 0) {
               this.openReports();
            } else if (tabName.compareTo("maproutes") == 0) {
               this.openMapRoutes();
            }
         }

         this.mainTabbedPane.setSelectedIndex(selectedIndex);
         this.setCursor(new Cursor(0));
      }
   }

   public final ColorTheme getColorTheme() {
      return this.colorTheme;
   }

   /**
    * Gives panels the main background, buttons the button background and every menu entry the menu
    * background of the current theme.
    */
   private void applyColorTheme() {
      ColorTheme theme = this.colorTheme;
      Color mainBackground = theme.mainBackground;
      Color buttonBackground = theme.buttonBackground;
      Color menuBackground = theme.menuBackground;
      this.mainTabbedPane.setBackground(mainBackground);
      this.profileLabel.setBackground(mainBackground);
      this.setupButton.setBackground(buttonBackground);
      this.signOutButton.setBackground(buttonBackground);
      this.saveItem.setBackground(menuBackground);
      this.printItem.setBackground(menuBackground);
      this.printCardItem.setBackground(menuBackground);
      this.exportItem.setBackground(menuBackground);
      this.exitItem.setBackground(menuBackground);
      this.eraseIdItem.setBackground(menuBackground);
      this.cutItem.setBackground(menuBackground);
      this.copyItem.setBackground(menuBackground);
      this.pasteItem.setBackground(menuBackground);
      this.deleteMenu.setBackground(menuBackground);
      this.deleteDayItem.setBackground(menuBackground);
      this.deletePriorItem.setBackground(menuBackground);
      this.deleteWorkoutItem.setBackground(menuBackground);
      this.deleteRowsItem.setBackground(menuBackground);
      this.exercisesItem.setBackground(menuBackground);
      this.foodDatabaseItem.setBackground(menuBackground);
      this.predefinedMealsItem.setBackground(menuBackground);
      this.mealTypesItem.setBackground(menuBackground);
      this.foodCategoriesItem.setBackground(menuBackground);
      this.predefinedWorkoutsItem.setBackground(menuBackground);
      this.userProfilesItem.setBackground(menuBackground);
      this.messagingItem.setBackground(menuBackground);
      this.backgroundMenu.setBackground(menuBackground);
      this.beigeItem.setBackground(menuBackground);
      this.lightBeigeItem.setBackground(menuBackground);
      this.silverItem.setBackground(menuBackground);
      this.lightSilverItem.setBackground(menuBackground);
      this.lightBlueItem.setBackground(menuBackground);
      this.customColorItem.setBackground(menuBackground);
      this.findItem.setBackground(menuBackground);
      this.homePageItem.setBackground(menuBackground);
      this.navigationItem.setBackground(menuBackground);
      this.summaryWindowItem.setBackground(menuBackground);
      this.mealTabToolsItem.setBackground(menuBackground);
      this.nutritionChartItem.setBackground(menuBackground);
      this.insertCardioItem.setBackground(menuBackground);
      this.insertWeightItem.setBackground(menuBackground);
      this.insertWorkoutProgramItem.setBackground(menuBackground);
      this.insertMealProgramItem.setBackground(menuBackground);
      this.insertTableRowItem.setBackground(menuBackground);
      this.journalItem.setBackground(menuBackground);
      this.calendarItem.setBackground(menuBackground);
      this.nutritionItem.setBackground(menuBackground);
      this.mapRoutesItem.setBackground(menuBackground);
      this.groceryListItem.setBackground(menuBackground);
      this.recipeItem.setBackground(menuBackground);
      this.webLinkItem.setBackground(menuBackground);
      this.equipmentItem.setBackground(menuBackground);
      this.courseRouteItem.setBackground(menuBackground);
      this.calculatorItem.setBackground(menuBackground);
      this.bmrItem.setBackground(menuBackground);
      this.bodyFatItem.setBackground(menuBackground);
      this.bmiItem.setBackground(menuBackground);
      this.caloriesBurnedItem.setBackground(menuBackground);
      this.caloriesRequiredItem.setBackground(menuBackground);
      this.distanceTimePaceItem.setBackground(menuBackground);
      this.splitsItem.setBackground(menuBackground);
      this.targetHeartRateItem.setBackground(menuBackground);
      this.heartRateTimerItem.setBackground(menuBackground);
      this.targetWeightItem.setBackground(menuBackground);
      this.oneRepMaxItem.setBackground(menuBackground);
      this.helpContentsItem.setBackground(menuBackground);
      this.tipsItem.setBackground(menuBackground);
      this.aboutItem.setBackground(menuBackground);
      this.mainTabbedPane.setBackground(mainBackground);
      this.expandButton.setBackground(buttonBackground);
      this.chartsItem.setBackground(menuBackground);
      this.statisticsItem.setBackground(menuBackground);
      this.groupStatisticsItem.setBackground(menuBackground);
      this.rawDataItem.setBackground(menuBackground);
      this.mailButton.setBackground(buttonBackground);
   }

   /**
    * Sorts the vector in place without regard to case; a null vector is ignored.
    */
   public static void sortVector(Vector vector) {
      if (vector != null) {
         Collections.sort(vector, new CaseInsensitiveComparator());
      }

   }

   /**
    * Switches profiles when the profile combo changes after startup. It saves and confirms the
    * current work, locks the new profile, releases the old one, tears down the side panels and
    * tabs, and reloads everything for the new profile. Cancelling or finding the profile locked
    * puts the old selection back.
    */
   static void profileSelected(MainWindow2 window) {
      if (window.profileLoaded) {
         window.refreshTimer.restart();
         if (window.journalTabs != null) {
            window.journalTabs.saveEntry();
         }

         int answer;
         if ((answer = window.confirmUnsavedChanges()) == 1) {
            window.saveProfile();
         }

         if (answer < 0) {
            window.profileComboBox.setSelectedItem(window.profileName);
            return;
         }

         if (answer >= 0) {
            window.setCursor(new Cursor(3));
            String selectedItem;
            if ((selectedItem = (String)window.profileComboBox.getSelectedItem()) != null) {
               if (!selectedItem.equals(window.profileName)) {
                  // The new profile's lock is tried before the current one is released, so a
                  // failed attempt leaves the current profile locked and open.
                  if (window.appContext.journal.acquireLock(selectedItem)) {
                     new ConfirmationDialog(window, "Message", true, "<html><b>This profile is currently in use and locked.&nbsp; Please try again later.</b></html>").setVisible(true);
                     window.profileComboBox.setSelectedItem(window.profileName);
                     window.setCursor(new Cursor(0));
                     return;
                  }

                  window.appContext.journal.releaseLock();
                  window.profileName = selectedItem;
               }

               // Picking the same profile skips the lock step but still reloads it from the
               // server, dropping the current in-memory state.
               CalendarDate date = null;
               if (window.journalTabs != null) {
                  date = window.journalTabs.currentDate;
               }

               if (window.smallCalendar != null) {
                  window.sidePanel.remove(window.smallCalendar);
               }

               if (window.summaryView != null) {
                  window.sidePanel.remove(window.summaryView);
               }

               window.bottomSidePanel.removeAll();
               window.mainTabbedPane.removeAll();
               window.smallCalendar = null;
               window.specialInfo = null;
               window.sidePanel.repaint();
               window.bottomSidePanel.repaint();
               String record = window.loadDatabaseText(window.profileName, "profile", "privateDataTable", true);
               window.profile = (PersonRecord2)window.appContext.profiles.parseRecord(record);
               window.loadProfileData();
               // The side panels are rebuilt only when they were showing, which is the case once
               // the expand button has been hidden.
               if (!window.expandButton.isVisible()) {
                  window.showSmallCalendar();
                  window.showSpecialInfo();
               }

               window.applyJournalSelection(date);
               window.setCursor(new Cursor(0));
            }
         }
      }

   }

   static void restartSessionTimer(MainWindow2 window) {
      window.refreshTimer.restart();
   }

   /**
    * Prints the selected tab, chosen by the name stored at its index in listOfTimes. Each tool has
    * its own path: journal sub-tabs, a paged text table for statistics, a wrapped text layout for
    * nutrition, and the report panel's own printing.
    */
   static void printSelectedTab(MainWindow2 window) {
      String tabName = (String)window.profile.userPrefs.listOfTimes.elementAt(window.mainTabbedPane.getSelectedIndex());
      if (tabName.compareTo("logbook") == 0) {
         // The journal's sub-tab 5 is printed with both flags false; every other journal sub-tab
         // uses true and true.
         if (window.journalTabs.tabbedPane.getSelectedIndex() == 5) {
            PrintJobRunner.printComponent(window.journalTabs.getActiveComponent(), false, false);
            return;
         }

         PrintJobRunner.printComponent(window.journalTabs.getActiveComponent(), true, true);
         return;
      }

      if (tabName.compareTo("chart") == 0) {
         PrintJobRunner.printComponent(window.chartsPanel.chartArea, true, true);
         return;
      }

      if (tabName.compareTo("statistics") == 0) {
         StatisticsPanel statistics = window.statisticsPanel;
         int[] columnWidths = new int[]{50, 10, 15, 15, 15, 15};
         int row = 0;
         // Each page holds 62 rows, so 130 rows give 130 / 62 + 1 = 3 pages of 62, 62 and 6 rows.
         int pageCount = statistics.rowCount / 62 + 1;
         JTextArea[] pages = new JTextArea[pageCount];
         String heading = "FIELD                                             ENTRIES   MIN.           MAX.           AVG.           TOTAL\n\n";

         // fixed-width text pages of 64 lines each
         for(int page = 0; page < pageCount; ++page) {
            // The line count starts at 2 because the heading text takes two lines, the column
            // names and a blank line.
            int line = 2;
            pages[page] = new JTextArea();
            // 612×792 is a US Letter page in points (8.5 × 11 inches at 72 per inch).
            pages[page].setBounds(0, 0, 612, 792);
            pages[page].setFont(new Font("Courier", 0, 9));
            String text = heading;

            for(; line < 64 && row < statistics.rowCount; ++line, ++row) {
               for(int column = 0; column < 6; ++column) {
                  String cell;
                  // Each cell is padded to its column width and then cut to two less, followed by
                  // two spaces, so a 10-wide column shows 8 characters and longer cells are
                  // truncated.
                  for(int length = (cell = statistics.tableData[row][column]).length(); length < columnWidths[column]; ++length) {
                     cell = cell + " ";
                  }

                  text = text + cell.substring(0, columnWidths[column] - 2) + "  ";
               }

               text = text + "\n";
            }

            // Short pages are padded to 64 lines so the page number always lands in the same
            // place.
            for(int blank = line; blank < 64; ++blank) {
               text = text + "\n";
            }

            String pageText = text + "\n                                                     Page " + (page + 1) + "\n";
            pages[page].setText(pageText);
         }

         ComponentPrinter pagePrinter = new ComponentPrinter(pages, pageCount);
         ChartPageable pageable = new ChartPageable(pagePrinter, pageCount);
         PrinterJob printerJob = PrinterJob.getPrinterJob();
         printerJob.setJobName("D1");

         try {
            printerJob.setPageable(pageable);
         } catch (NullPointerException e) {
            ;
         }

         // Printing starts only if the user accepts the print dialog; a print failure is ignored.
         if (printerJob.printDialog()) {
            try {
               printerJob.print();
               return;
            } catch (PrinterException e) {
               return;
            }
         }

         return;
      }

      if (tabName.compareTo("nutrition") == 0) {
         FoodSearchPanel2 tool = window.nutritionPanel.editor;
         JTextArea area = new JTextArea();
         area.setBounds(0, 0, 850, 1200);
         String wrapped = "";
         String notes;
         if ((notes = tool.descriptionArea.getText().trim()).compareTo("") != 0) {
            int lineLength = 0;
            int lineStart = 0;

            // wrap the notes at the first space after 70 characters
            for(int index = 0; index < notes.length(); ++index) {
               if (lineLength > 70 && notes.charAt(index) == ' ') {
                  wrapped = wrapped + notes.substring(lineStart, index) + "\n";
                  lineStart = index + 1;
                  lineLength = 0;
               } else {
                  ++lineLength;
               }
            }

            String text;
            if (!(text = wrapped + notes.substring(lineStart) + "\n").endsWith("\n\n")) {
               text = text + "\n";
            }

            for(int column = 0; column < tool.columnNames.length; ++column) {
               String columnHeading;
               // Column headings are upper-cased and padded to 20, then cut to 18 characters plus
               // two spaces, giving 20-character columns that match the rows below.
               for(int length = (columnHeading = tool.columnNames[column].toUpperCase()).length(); length < 20; ++length) {
                  columnHeading = columnHeading + " ";
               }

               text = text + columnHeading.substring(0, 18) + "  ";
            }

            String table = text + "\n\n";

            for(int row = 0; row < tool.resultRows.length; ++row) {
               // Rows whose first cell is null are skipped.
               if (tool.resultRows[row][0] != null) {
                  for(int column = 0; column < tool.columnNames.length; ++column) {
                     String cell;
                     for(int length = (cell = tool.resultRows[row][column]).length(); length < 20; ++length) {
                        cell = cell + " ";
                     }

                     table = table + cell.substring(0, 18) + "  ";
                  }

                  table = table + "\n";
               }
            }

            area.setText(table);
         }

         // With empty notes the area has no text set and is printed as it is.
         PrintJobRunner.printComponent(area, false, true);
         return;
      }

      if (tabName.compareTo("reports") == 0) {
         window.reportsPanel.printReport();
         return;
      }

      PrintJobRunner.printComponent(window.mainTabbedPane.getSelectedComponent(), false, true);
   }

   /**
    * Prints a card from the journal tab only. A meal card is printed when the menu text says so. A
    * workout card needs the workout sub-tab, a selected form that is not the trailing add-workout
    * tab, and a form of type "W".
    */
   static void printCard(MainWindow2 window) {
      if (((String)window.profile.userPrefs.listOfTimes.elementAt(window.mainTabbedPane.getSelectedIndex())).compareTo("logbook") == 0) {
         String text;
         if ((text = window.printCardItem.getText()).equals("Print Meal Card...")) {
            window.journalTabs.nutritionTabView.printMealCard();
            return;
         }

         JournalDayPanel journal;
         int tabCount;
         int selectedIndex;
         if (text.equals("Print Workout Card...") && (journal = window.journalTabs).tabbedPane.getSelectedIndex() == 0
               && (tabCount = journal.workoutTabPane.getTabCount()) > 1
               && (selectedIndex = journal.workoutTabPane.getSelectedIndex()) < tabCount - 1
               && ((String)journal.workoutTypes.elementAt(selectedIndex)).compareTo("W") == 0) {
            ((WeightTrainingForm)journal.workoutForms.elementAt(selectedIndex)).printCard();
         }
      }

   }

   /**
    * The dialog is created once and reused, so it keeps the profile that was current at its first
    * use.
    */
   static void showExportDialog(MainWindow2 window) {
      if (window.exportDialog == null) {
         window.exportDialog = new ExportDialog(window, window.appContext, window.profile);
      }

      window.exportDialog.setVisible(true);
   }

   static void eraseId(MainWindow2 window) {
      window.eraseLocalId();
   }

   /**
    * Copies the current journal sub-tab to the clipboard, then clears it and saves the day. The
    * sub-tab indexes are 0 workouts, 1 nutrition rows, 2 measurements, 3 medical, 4 general and 5
    * photos. For workouts the selected form is deleted instead, without a save here.
    */
   static void cutSelection(MainWindow2 window) {
      JournalDayPanel journal;
      int selectedIndex;
      if (((String)window.profile.userPrefs.listOfTimes.elementAt(window.mainTabbedPane.getSelectedIndex())).compareTo("logbook") == 0
            && (selectedIndex = (journal = window.journalTabs).tabbedPane.getSelectedIndex()) >= 0) {
         journal.markDirty();
         journal.copyToClipboard();
         if (selectedIndex == 1) {
            journal.nutritionTabView.cutRows();
            journal.saveEntry();
            return;
         }

         if (selectedIndex == 2) {
            journal.measurementsTabView.clearFields();
            journal.saveEntry();
            return;
         }

         if (selectedIndex == 3) {
            journal.medicalTabView.clearForm();
            journal.saveEntry();
            return;
         }

         if (selectedIndex == 4) {
            journal.generalTabView.clearForm();
            journal.saveEntry();
            return;
         }

         if (selectedIndex == 5) {
            journal.photosTabView.clear();
            journal.saveEntry();
            return;
         }

         if (selectedIndex == 0) {
            journal.deleteSelectedWorkout();
         }
      }

   }

   /**
    * Copies only when the journal tab is selected.
    */
   static void copySelection(MainWindow2 window) {
      if (((String)window.profile.userPrefs.listOfTimes.elementAt(window.mainTabbedPane.getSelectedIndex())).compareTo("logbook") == 0) {
         window.journalTabs.copyToClipboard();
      }

   }

   /**
    * Pastes the clipboard into the selected journal sub-tab when its content type fits that tab.
    * Whole-tab data replaces the tab after a confirmation, table rows are inserted, and a workout
    * form is added as a new workout. The day is marked dirty and saved only when something was
    * pasted.
    */
   static void pasteSelection(MainWindow2 window) {
      if (((String)window.profile.userPrefs.listOfTimes.elementAt(window.mainTabbedPane.getSelectedIndex())).compareTo("logbook") == 0) {
         JournalDayPanel journal = window.journalTabs;
         int selectedIndex = journal.tabbedPane.getSelectedIndex();
         boolean pasted = false;
         if (selectedIndex >= 0) {
            String contentType;
            // Each content type fits one sub-tab, using the same indexes as cutSelection. "Splits
            // Table Rows" is always refused, and weight training rows need a weight training form
            // to be selected.
            if ((contentType = journal.parentFrame.clipboard.name).compareTo("Nutrition Tab Data") == 0 && selectedIndex != 1
                  || contentType.compareTo("Meal Table Rows") == 0 && selectedIndex != 1
                  || contentType.compareTo("Measurements Tab Data") == 0 && selectedIndex != 2
                  || contentType.compareTo("Medical Tab Data") == 0 && selectedIndex != 3
                  || contentType.compareTo("General Tab Data") == 0 && selectedIndex != 4
                  || contentType.compareTo("Photos Tab Data") == 0 && selectedIndex != 5
                  || contentType.indexOf("Workout Form") >= 0 && selectedIndex != 0
                  || contentType.compareTo("Splits Table Rows") == 0
                  || contentType.compareTo("Weight Training Table Rows") == 0 && !journal.isWeightTrainingSelected()) {
               new ConfirmationDialog(journal.parentFrame, "Message", false, "<html><b>Cannot paste a \"" + journal.parentFrame.clipboard.name + "\" object into the selected journal tab.</b></html>").setVisible(true);
            } else if (contentType.indexOf("Workout Form") < 0) {
               if (contentType.compareTo("Weight Training Table Rows") == 0) {
                  int formIndex = journal.workoutTabPane.getSelectedIndex();
                  ((WeightTrainingForm)journal.workoutTabPane.getComponentAt(formIndex)).pasteRows();
                  pasted = true;
               } else if (selectedIndex == 1) {
                  journal.nutritionTabView.pasteRows();
                  pasted = true;
               } else if (selectedIndex == 2) {
                  ConfirmDialog dialog = new ConfirmDialog(journal.parentFrame, "Warning", "<html><b>This action will replace all data under the measurements tab.&nbsp; Do you want to continue?</b></html>");
                  dialog.setVisible(true);
                  if (dialog.result == 1) {
                     journal.measurementsTabView.writeMeasurements(journal.parentFrame.clipboard.schedule);
                     pasted = true;
                  }
               } else if (selectedIndex == 3) {
                  ConfirmDialog dialog = new ConfirmDialog(journal.parentFrame, "Warning", "<html><b>This action will replace all data under the medical tab.&nbsp; Do you want to continue?</b></html>");
                  dialog.setVisible(true);
                  if (dialog.result == 1) {
                     journal.medicalTabView.setFormData(journal.parentFrame.clipboard.diary);
                     pasted = true;
                  }
               } else if (selectedIndex == 4) {
                  ConfirmDialog dialog = new ConfirmDialog(journal.parentFrame, "Warning", "<html><b>This action will replace all data under the general tab.&nbsp; Do you want to continue?</b></html>");
                  dialog.setVisible(true);
                  if (dialog.result == 1) {
                     journal.generalTabView.populate(journal.parentFrame.clipboard.goals);
                     pasted = true;
                  }
               } else if (selectedIndex == 5) {
                  ConfirmDialog dialog = new ConfirmDialog(journal.parentFrame, "Warning", "<html><b>This action will replace all data under the photos tab.&nbsp; Do you want to continue?</b></html>");
                  dialog.setVisible(true);
                  if (dialog.result == 1) {
                     journal.photosTabView.restore(journal.parentFrame.clipboard.nutrition);
                     pasted = true;
                  }
               }
            } else if (journal.workoutForms != null && journal.workoutForms.size() >= 10) {
               new ConfirmationDialog(journal.parentFrame, "Message", false, "<html><b>Cannot record more than 10 workouts per day.</b></html>").setVisible(true);
            } else {
               // the last tab is the "<Add New Workout>" tab; re-added after the pasted form
               int lastTab = journal.workoutTabPane.getTabCount() - 1;
               journal.workoutTabPane.removeTabAt(lastTab);
               if (journal.workoutForms == null) {
                  journal.workoutForms = new Vector();
                  journal.workoutTypes = new Vector();
               }

               // A first workout item of "A" means a cardio workout; anything else is pasted as
               // weight training. workoutTypes gets the matching letter so it stays parallel with
               // workoutForms.
               if (((String)journal.parentFrame.clipboard.workoutItems.elementAt(0)).compareTo("A") == 0) {
                  CardioWorkoutForm cardioForm = new CardioWorkoutForm(journal.parentFrame, journal.appData, journal.userProfile, journal.workoutTabPane);
                  TableStyle cardioWorkout = (TableStyle)journal.parentFrame.clipboard.mealItems.elementAt(0);
                  cardioForm.setFormData(cardioWorkout);
                  journal.workoutTabPane.addTab(cardioWorkout.caption, cardioForm);
                  cardioForm.tabReady = true;
                  journal.workoutForms.addElement(cardioForm);
                  journal.workoutTypes.addElement("A");
               } else {
                  WeightTrainingForm weightForm = new WeightTrainingForm(journal, journal.appData, journal.userProfile, journal.workoutTabPane, journal.metricUnits);
                  WorkoutRecord weightWorkout = (WorkoutRecord)journal.parentFrame.clipboard.mealItems.elementAt(0);
                  weightForm.setFormData(weightWorkout);
                  journal.workoutTabPane.addTab(weightWorkout.workoutType, weightForm);
                  weightForm.tabReady = true;
                  journal.workoutForms.addElement(weightForm);
                  journal.workoutTypes.addElement("W");
               }

               pasted = true;
               journal.workoutTabPane.addTab("<Add New Workout>", null, new WorkoutTypePanel(journal.parentFrame), "Add Workout");
               journal.workoutTabPane.setSelectedIndex(journal.workoutTabPane.getTabCount() - 2);
               journal.updateMenus();
            }

            if (pasted) {
               journal.markDirty();
               journal.saveEntry();
            }
         }
      }

   }

   /**
    * Deletes the shown journal day after confirmation, only while the journal tab is open, and
    * then refreshes the panels that display journal data.
    */
   static void deleteSelectedDay(MainWindow2 window) {
      if (window.mainTabbedPane.indexOfComponent(window.journalTabs) >= 0) {
         ConfirmDialog dialog = new ConfirmDialog(window, "Warning", "<html><b>Are you sure you want to delete all data entered for the day currently shown in the journal?</b></html>");
         dialog.setVisible(true);
         if (dialog.result == 1) {
            window.journalTabs.deleteEntry();
            window.refreshOpenPanels();
         }
      }

   }

   /**
    * The dialog is created once and then reused.
    */
   static void showDeletePriorDialog(MainWindow2 window) {
      if (window.deletePriorDialog == null) {
         window.deletePriorDialog = new DeleteJournalDialog(window, window.appContext);
      }

      window.deletePriorDialog.setVisible(true);
   }

   /**
    * Works only on the workout sub-tab. A count of one or fewer components means only the
    * add-workout tab exists, so there is nothing to delete.
    */
   static void confirmDeleteWorkoutForm(MainWindow2 window) {
      JournalDayPanel journal;
      if ((journal = window.journalTabs).tabbedPane.getSelectedIndex() == 0) {
         if (journal.workoutTabPane.getComponentCount() <= 1) {
            new ConfirmationDialog(journal.parentFrame, "Message", false, "<html><b>There are no workout forms to delete.</b></html>").setVisible(true);
            return;
         }

         ConfirmDialog dialog = new ConfirmDialog(journal.parentFrame, "Delete Workout Form", "<html><b>Are you sure you want to delete the selected workout form?</b></html>");
         dialog.setVisible(true);
         if (dialog.result == 1) {
            journal.deleteSelectedWorkout();
         }
      }

   }

   /**
    * Asks first, then deletes the selected rows of the nutrition table or of the selected weight
    * training form; other sub-tabs are left unchanged.
    */
   static void deleteTableRows(MainWindow2 window) {
      if (window.mainTabbedPane.indexOfComponent(window.journalTabs) >= 0) {
         ConfirmDialog dialog = new ConfirmDialog(window, "Warning", "<html><b>Are you sure you want to delete the selected table rows?</b></html>");
         dialog.setVisible(true);
         JournalDayPanel journal;
         int selectedIndex;
         if (dialog.result == 1 && (selectedIndex = (journal = window.journalTabs).tabbedPane.getSelectedIndex()) >= 0) {
            if (selectedIndex == 1) {
               journal.nutritionTabView.deleteSelectedRows();
               return;
            }

            if (journal.isWeightTrainingSelected()) {
               int formIndex = journal.workoutTabPane.getSelectedIndex();
               ((WeightTrainingForm)journal.workoutTabPane.getComponentAt(formIndex)).deleteSelectedRows();
            }
         }
      }

   }

   /**
    * Opens only when checkSharedToolLock finds the shared store free.
    */
   static void openPredefinedWorkouts(MainWindow2 window) {
      if (!window.checkSharedToolLock(window.appContext.workoutPrograms)) {
         window.workoutProgramDialog = new WorkoutProgramDialog(window, "Edit Predefined Workouts (Programs)", window.appContext, window.profile);
         window.workoutProgramDialog.setVisible(true);
      }

   }

   static void openPredefinedMeals(MainWindow2 window) {
      if (!window.checkSharedToolLock(window.appContext.mealPrograms)) {
         window.mealProgramDialog = new MealProgramDialog(window, "Edit Predefined Meals (Programs)", window.appContext, window.profile);
         window.mealProgramDialog.setVisible(true);
      }

   }

   /**
    * The dialog edits the meal type vector, and the combo gets a new model built from that same
    * vector afterwards so that it shows the edits.
    */
   static void editMealTypes(MainWindow2 window) {
      MealTab mealTab = window.journalTabs.nutritionTabView;
      new EditListDialog(window, "Edit Meal Types", mealTab.mealTypes).setVisible(true);
      mealTab.mealTypeCombo.setModel(new DefaultComboBoxModel(mealTab.mealTypes));
   }

   static void editFoodCategories(MainWindow2 window) {
      MealTab mealTab = window.journalTabs.nutritionTabView;
      new EditListDialog(window, "Edit Food Categories", mealTab.foodCategories).setVisible(true);
      mealTab.foodCategoryCombo.setModel(new DefaultComboBoxModel(mealTab.foodCategories));
   }

   /**
    * Each preset passes a fixed RGB color through the confirmation step.
    */
   static void setBeigeBackground(MainWindow2 window) {
      window.confirmBackgroundChange(new Color(225, 225, 204));
   }

   static void setLightBeigeBackground(MainWindow2 window) {
      window.confirmBackgroundChange(new Color(238, 238, 226));
   }

   static void setSilverBackground(MainWindow2 window) {
      window.confirmBackgroundChange(new Color(221, 227, 235));
   }

   static void setLightSilverBackground(MainWindow2 window) {
      window.confirmBackgroundChange(new Color(232, 232, 232));
   }

   static void setLightBlueBackground(MainWindow2 window) {
      window.confirmBackgroundChange(new Color(211, 229, 250));
   }

   /**
    * A null selectedColor means no color was chosen, so nothing changes; the chooser is disposed
    * either way.
    */
   static void chooseCustomBackground(MainWindow2 window) {
      ColorChooserDialog chooser = new ColorChooserDialog(window);
      chooser.setVisible(true);
      Color selectedColor;
      if ((selectedColor = chooser.selectedColor) != null) {
         window.confirmBackgroundChange(selectedColor);
      }

      chooser.dispose();
   }

   /**
    * The find dialog is created once per journal panel and then reused.
    */
   static void showFindDialog(MainWindow2 window) {
      JournalDayPanel journal;
      if ((journal = window.journalTabs).findDialog == null) {
         journal.findDialog = new FindDialog(journal.parentFrame, journal.appData);
      }

      journal.findDialog.setVisible(true);
   }

   static void showMealTabTools(MainWindow2 window) {
      if (window.journalTabs != null) {
         window.journalTabs.nutritionTabView.showToolsWindow();
      }

   }

   static void showNutritionChart(MainWindow2 window) {
      if (window.nutritionPanel != null) {
         window.nutritionPanel.editor.showDetailPanel();
      }

   }

   /**
    * The insert helpers go straight to the journal panel; their menu items are enabled only in
    * matching journal contexts.
    */
   static void insertCardioForm(MainWindow2 window) {
      window.journalTabs.addCardioWorkout();
   }

   static void insertWeightForm(MainWindow2 window) {
      window.journalTabs.addWeightTrainingWorkout();
   }

   static void insertWorkoutProgram(MainWindow2 window) {
      window.journalTabs.insertPredefinedWorkout(true);
   }

   static void insertMealProgram(MainWindow2 window) {
      window.journalTabs.insertPredefinedMeal();
   }

   /**
    * Inserts a row into the nutrition table or into the selected weight training form, only while
    * the journal tab is open.
    */
   static void insertTableRow(MainWindow2 window) {
      JournalDayPanel journal;
      int selectedIndex;
      if (window.mainTabbedPane.indexOfComponent(window.journalTabs) >= 0 && (selectedIndex = (journal = window.journalTabs).tabbedPane.getSelectedIndex()) >= 0) {
         if (selectedIndex == 1) {
            journal.nutritionTabView.insertRow();
            return;
         }

         if (journal.isWeightTrainingSelected()) {
            int formIndex = journal.workoutTabPane.getSelectedIndex();
            ((WeightTrainingForm)journal.workoutTabPane.getComponentAt(formIndex)).insertRow();
         }
      }

   }

   static void openRecipeManager(MainWindow2 window) {
      if (!window.checkSharedToolLock(window.appContext.recipes)) {
         window.recipeEditor = new RecipeEditor(window, "Recipe Manager", window.appContext);
         window.recipeEditor.setVisible(true);
      }

   }

   static void openGroceryListManager(MainWindow2 window) {
      if (!window.checkSharedToolLock(window.appContext.groceryList)) {
         window.groceryListWindow = new GroceryListWindow(window, "Grocery List Manager", window.appContext);
         window.groceryListWindow.setVisible(true);
      }

   }

   static void openWebLinkManager(MainWindow2 window) {
      if (!window.checkSharedToolLock(window.appContext.webLinks)) {
         window.linkManager = new LinkManagerFrame(window, "Web Link Manager", window.appContext);
         window.linkManager.setVisible(true);
      }

   }

   /**
    * The calculator dialogs are created on first use and then reused; those that take the profile
    * keep the one current at creation.
    */
   static void showCalculator(MainWindow2 window) {
      if (window.calculatorDialog == null) {
         window.calculatorDialog = new CalculatorDialog(window);
      }

      window.calculatorDialog.setVisible(true);
   }

   static void showBmrCalculator(MainWindow2 window) {
      if (window.bmrDialog == null) {
         window.bmrDialog = new BmrCalculatorDialog(window, false, null, window.profile);
      }

      window.bmrDialog.setVisible(true);
   }

   static void showBodyFatCalculator(MainWindow2 window) {
      if (window.bodyFatDialog == null) {
         window.bodyFatDialog = new BodyFatDialog(window, false, null, window.profile, null);
      }

      window.bodyFatDialog.setVisible(true);
   }

   static void showBmiCalculator(MainWindow2 window) {
      if (window.bmiDialog == null) {
         window.bmiDialog = new BmiDialog(window, false, null, window.profile);
      }

      window.bmiDialog.setVisible(true);
   }

   static void showCaloriesBurnedCalculator(MainWindow2 window) {
      if (window.caloriesBurnedDialog == null) {
         window.caloriesBurnedDialog = new CaloriesBurnedDialog(window, false, null, window.profile);
      }

      window.caloriesBurnedDialog.setVisible(true);
   }

   static void showCaloriesRequiredCalculator(MainWindow2 window) {
      if (window.caloriesRequiredDialog == null) {
         window.caloriesRequiredDialog = new CaloriesRequiredDialog(window, window.profile);
      }

      window.caloriesRequiredDialog.setVisible(true);
   }

   static void showDistanceCalculator(MainWindow2 window) {
      if (window.distancePaceDialog == null) {
         window.distancePaceDialog = new CalculatorDialog2(window);
      }

      window.distancePaceDialog.setVisible(true);
   }

   static void showHeartRateTimer(MainWindow2 window) {
      if (window.heartRateDialog == null) {
         window.heartRateDialog = new HeartRateDialog(window, false, null);
      }

      window.heartRateDialog.setVisible(true);
   }

   static void showOneRepMaxCalculator(MainWindow2 window) {
      if (window.recordsPanel == null) {
         window.recordsPanel = new RecordsPanel(window);
      }

      window.recordsPanel.setVisible(true);
   }

   static void showSplitsCalculator(MainWindow2 window) {
      if (window.splitsDialog == null) {
         window.splitsDialog = new SettingsPanel(window);
      }

      window.splitsDialog.setVisible(true);
   }

   static void showTargetHeartRateCalculator(MainWindow2 window) {
      if (window.targetHeartRateDialog == null) {
         window.targetHeartRateDialog = new HeartRateDialog2(window, window.profile);
      }

      window.targetHeartRateDialog.setVisible(true);
   }

   static void showTargetWeightCalculator(MainWindow2 window) {
      if (window.targetWeightDialog == null) {
         window.targetWeightDialog = new TargetWeightDialog(window, false, null, window.profile);
      }

      window.targetWeightDialog.setVisible(true);
   }

   /**
    * Follows the same open-or-select pattern as the other tabs, recording the name
    * "groupstatistics".
    */
   static void openGroupStatistics(MainWindow2 window) {
      window.showJournalWorkspace();
      if (window.mainTabbedPane.indexOfComponent(window.groupStatisticsPanel) < 0) {
         window.groupStatisticsPanel = new WorkoutStatsPanel(window, window.appContext, window.profile);
         window.mainTabbedPane.addTab("Group Statistics", new ImageIcon(window.getClass().getResource("/images/smallIcons/smallStatisticsIcon.png")), window.groupStatisticsPanel);
         if (!window.profile.userPrefs.listOfTimes.contains("groupstatistics")) {
            window.profile.userPrefs.listOfTimes.addElement("groupstatistics");
         }
      }

      window.mainTabbedPane.setSelectedComponent(window.groupStatisticsPanel);
   }

   /**
    * A new help dialog is created on each call, and its scroll pane is repainted after it is
    * shown.
    */
   static void showHelp(MainWindow2 window) {
      window.helpWindow = new HelpDialog(window.frameRef);
      window.helpWindow.setVisible(true);
      window.helpWindow.scrollPane.repaint();
   }

   static void showAbout(MainWindow2 window) {
      new AboutDialog(window).setVisible(true);
   }
}
