package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

// Control panel for journal and calculators
public final class AthleteJournalPanel extends javax.swing.JPanel
{
   /**
    * Athletic and Health share one ButtonGroup, so selecting one clears the other; syncImageChoice
    * selects whichever matches the saved preference.
    */
   private JRadioButton athleticButton;
   private JLabel bloodPressureLabel;
   private JLabel caloriesBurnedAvgLabel;
   private JLabel netCaloriesLabel;
   private JLabel caloriesLabel;
   private JLabel pulseRateLabel;
   private JLabel sleepLabel;
   private JLabel avgWeightLabel;
   /**
    * Two-row GridLayout: the upper row holds mainGrid and the lower row holds tilesPanel with the
    * four chart tiles, each row getting half the height.
    */
   private JPanel contentPanel;
   private JPanel tilesPanel;
   /**
    * Package-visible so the static helpers can reach it; it is the calculator layer stacked over
    * journalPanel inside layeredPane, and the constructor hides it right after the widgets are
    * built.
    */
   JPanel calculatorsPanel;
   private JPanel calculatorsTile;
   private JPanel mathTile;
   private JPanel chartsTile;
   private JPanel closeButtonPanel;
   /**
    * Package-visible for closePanel, which disables it while the journal workspace is being shown.
    */
   JButton closeButton;
   private JPanel dateHeaderPanel;
   private JLabel dateLabel;
   private JPanel exerciseTile;
   private JLabel exerciseTitleLabel;
   private JPanel exerciseLabelsPanel;
   private JPanel calendarTile;
   private JPanel basalMetabolicTile;
   private JPanel tilesGrid;
   private JPanel calculatorGrid;
   private JPanel calculatorsGridPanel;
   private JPanel headerPanel;
   private JPanel helpTile;
   private JPanel bmiTile;
   private JPanel oneRepMaxTile;
   private JPanel imagePanel;
   private JPanel radioPanel;
   private JPanel radioButtonsPanel;
   private JLabel imageLabel;
   private JLabel mapsDescriptionLabel;
   private JLabel helpTitleLabel;
   private JLabel helpDescriptionLabel;
   private JLabel bodyFatTitleLabel;
   private JLabel caloriesBurnedTitleLabel;
   private JLabel journalDescriptionLabel;
   private JLabel restingHeartRateTitleLabel;
   private JLabel basalMetabolicTitleLabel;
   private JLabel distanceTimePaceTitleLabel;
   private JLabel caloriesRequiredTitleLabel;
   private JLabel backLabel;
   private JLabel mathTitleLabel;
   private JLabel splitsTitleLabel;
   private JPanel journalTile;
   private JPanel bodyFatTile;
   private JPanel caloriesBurnedTile;
   private JPanel restingHeartRateTile;
   private JPanel caloriesRequiredTile;
   private JPanel splitsTile;
   private JPanel targetWeightTile;
   private JPanel targetHeartRateTile;
   /**
    * JLayeredPane has no layout manager, so its two child layers get a size only through
    * setBounds: first a fixed 720 by 358 in initComponents, then whatever layeredPaneResized
    * copies from the pane.
    */
   JLayeredPane layeredPane;
   /**
    * The tool-tile layer; handleMousePressed toggles it against calculatorsPanel so that only one
    * of the two layers is visible at a time.
    */
   JPanel journalPanel;
   private JPanel mapsTile;
   private JPanel distanceTimePaceTile;
   private JLabel bmiTitleLabel;
   /**
    * Despite its name, this panel sits in nutritionTile and holds the three calorie labels, while
    * nutritionLabelsPanel holds the weight labels inside measurementsTile.
    */
   private JPanel measurementLabelsPanel;
   private JPanel nutritionLabelsPanel;
   private JPanel measurementsTile;
   private JLabel oneRepMaxTitleLabel;
   private JPanel medicalLabelsPanel;
   private JLabel targetWeightTitleLabel;
   private JPanel medicalTile;
   private JLabel targetHeartRateTitleLabel;
   private JLabel calculatorsDescriptionLabel;
   private JPanel statisticsTile;
   private JPanel nutritionTile;
   private JPanel rootPanel;
   private JPanel titleSpacer;
   private JPanel radioFiller;
   private JPanel welcomeFiller;
   private JLabel statisticsDescriptionLabel;
   private JLabel calendarDescriptionLabel;
   private JLabel journalTitleLabel;
   private JLabel chartsTitleLabel;
   private JLabel chartsDescriptionLabel;
   private JLabel calendarTitleLabel;
   private JLabel statisticsTitleLabel;
   private JLabel calculatorsTitleLabel;
   private JLabel mapsTitleLabel;
   private JLabel maxWeightLabel;
   private JLabel measurementsTitleLabel;
   private JLabel medicalTitleLabel;
   private JLabel minWeightLabel;
   private JLabel cardioWorkoutsLabel;
   private JLabel weightWorkoutsLabel;
   private JPanel backTile;
   private JLabel titleLabel;
   private JPanel titlePanel;
   private JLabel totalTimeLabel;
   private JPanel mainGrid;
   private JPanel welcomePanel;
   private JPanel sidePanel;
   private javax.swing.ButtonGroup radioGroup;
   private JLabel nutritionTitleLabel;
   private JEditorPane welcomeEditorPane;
   private JScrollPane welcomeScrollPane;
   private JRadioButton healthButton;

   // Model data
   MainWindow2 application = null;
   /**
    * Source for the StatsSummary and the four charts; updateWelcome also reads its journal's last
    * key to find the newest entry.
    */
   private Database database = null;
   private PersonRecord2 athleteProfile = null;
   private SplashSettings settings = null;
   private DateTimeUtil dateUtil = null;
   private NumberUtil numberFormatter = null;
   /**
    * Shared by updateStatistics and updateWorkoutSummary; every computeStats call replaces what
    * getResult returns, so the results of one computation must be read before the next one starts.
    */
   private StatsSummary statsCalculator = null;
   /**
    * Set in the constructor and again by refresh; the date label, the month summary and the
    * days-ago phrase are all computed against this stored value, not against the clock at call
    * time.
    */
   private CalendarDate today;
   
   // Image and chart data
   private ImageIcon currentImageIcon = null;
   /**
    * The four chart components are created in the constructor and placed in the CENTER of the
    * bottom tiles, between each tile's title and its column of summary labels.
    */
   private CalendarPanel3 exerciseChart = null;
   private ReportChartPanel nutritionChart = null;
   private ReportChartPanel measurementsChart = null;
   private ReportChartPanel medicalChart = null;
   
   /**
    * False until the constructor has finished; athleticSelected and healthSelected do nothing
    * while it is false.
    */
   boolean initialized = false;
   /**
    * Default image file names, fetched under images/controlPanel on the application's base URL;
    * non-empty names from SplashSettings replace them in the constructor.
    */
   private String womanImageName = "womanWithApple.jpg";
   private String manImageName = "manRunning.jpg";
   /**
    * Sentence built by updateStatistics and embedded by updateWelcome; it stays null until the
    * first updateStatistics call, so that call has to come first or the greeting would contain the
    * word null.
    */
   private String monthSummary = null;
   /**
    * Cached body of welcome.html, with null meaning not yet loaded; once set, even to an empty or
    * partial string after a read failure, the file is not fetched again.
    */
   private String welcomeHtml = null;
   

   // Constructor
   public AthleteJournalPanel(MainWindow2 application, Database database, PersonRecord2 athleteProfile,
      SplashSettings settings)
   {
      // The model references are stored before anything else because the statistics, welcome and
      // image calls below read database, athleteProfile, settings and application.
      this.application = application;
      this.database = database;
      this.athleteProfile = athleteProfile;
      this.settings = settings;
      dateUtil = new DateTimeUtil();
      numberFormatter = new NumberUtil();
      // A single StatsSummary over the database serves every statistics update in this panel.
      statsCalculator = new StatsSummary(this.database);
      // Fixed here; all later updates use this value until refresh reads the date again.
      today = DateTimeUtil.today();

      // Every widget field is null until this call returns, so nothing that touches a widget may
      // be moved above it.
      initComponents();
      // The theme background replaces the fixed blue that initComponents gave this panel and
      // rootPanel.
      this.setBackground(this.application.colorTheme.background);
      rootPanel.setBackground(this.application.colorTheme.background);
      // Hiding the calculator layer leaves the tool tiles in journalPanel showing first;
      // handleMousePressed swaps the two later.
      calculatorsPanel.setVisible(false);
      // The exercise chart is a CalendarPanel3 that also receives this panel; the other three are
      // ReportChartPanel instances given a category, a field and a chart name that match the
      // Nutrition, Measurements and Medical tiles they are added to.
      exerciseChart = new CalendarPanel3(this.application, this, this.database);
      nutritionChart = new ReportChartPanel(this.application, this.database, "Nutrition", "Total Calories", "Chart I");
      measurementsChart = new ReportChartPanel(this.application, this.database, "Measurements",
         "Weight", "Chart I");
      medicalChart = new ReportChartPanel(this.application, this.database, "Medical",
         "Pulse Rate", "Chart I");

      // An empty title keeps the default label text from initComponents; a non-empty one is
      // wrapped in html tags so that markup inside it renders.
      if(this.settings.titleText.equals("") != true)
         this.titleLabel.setText("<html>" + this.settings.titleText + "</html>");
      // Empty image names in the settings keep the defaults from the field initialisers.
      if(this.settings.womanImage.equals("") != true)
         this.womanImageName = this.settings.womanImage;
      if(this.settings.manImage.equals("") != true)
         this.manImageName = this.settings.manImage;

      // "Today" varies depending on local date at load time
      dateLabel.setText("<html><font color=#313131>" + formatDate(today) + "</font></html>");
  
      // Load statistics
      exerciseTile.add(exerciseChart,BorderLayout.CENTER);
      // Each chart goes into its tile's CENTER, which initComponents left empty between the NORTH
      // title and the SOUTH labels.
      nutritionTile.add(nutritionChart,BorderLayout.CENTER);
      measurementsTile.add(measurementsChart,BorderLayout.CENTER);
      medicalTile.add(medicalChart,BorderLayout.CENTER);
      // The summary window starts 30 days before the stored today, while the end date passed below
      // is read from the clock again rather than from that field.
      CalendarDate startDate = DateTimeUtil.subtractDays(today,30);
      this.updateStatistics(startDate, DateTimeUtil.today()); 
      // Fills the exercise labels for the calendar month containing today, the same labels
      // updateStatistics has just written.
      this.updateWorkoutSummary(today);
      // Must follow updateStatistics, because the welcome text includes monthSummary.
      this.updateWelcome();

      // Set just before syncImageChoice, so the radio button helpers act from this point on.
      initialized = true;
      // Applies the saved image choice: it selects the matching radio button, then loads and
      // scales that image.
      syncImageChoice();  
   }

   /**
    * Builds the whole widget tree with fixed colours, fonts and sizes and attaches the listeners;
    * it reads no model data, which the constructor fills in afterwards.
    */
   private void initComponents()//GEN-BEGIN:initComponents
   {
      // Every component is created before any is configured, so any field can be referenced while
      // the tree is wired below.
      radioGroup = new javax.swing.ButtonGroup();
      rootPanel = new javax.swing.JPanel();
      headerPanel = new javax.swing.JPanel();
      titlePanel = new javax.swing.JPanel();
      titleSpacer = new javax.swing.JPanel();
      titleLabel = new javax.swing.JLabel();
      dateHeaderPanel = new javax.swing.JPanel();
      dateLabel = new javax.swing.JLabel();
      closeButtonPanel = new javax.swing.JPanel();
      closeButton = new javax.swing.JButton();
      contentPanel = new javax.swing.JPanel();
      mainGrid = new javax.swing.JPanel();
      layeredPane = new javax.swing.JLayeredPane();
      journalPanel = new javax.swing.JPanel();
      tilesGrid = new javax.swing.JPanel();
      journalTile = new javax.swing.JPanel();
      journalTitleLabel = new javax.swing.JLabel();
      journalDescriptionLabel = new javax.swing.JLabel();
      chartsTile = new javax.swing.JPanel();
      chartsTitleLabel = new javax.swing.JLabel();
      chartsDescriptionLabel = new javax.swing.JLabel();
      calendarTile = new javax.swing.JPanel();
      calendarTitleLabel = new javax.swing.JLabel();
      calendarDescriptionLabel = new javax.swing.JLabel();
      mapsTile = new javax.swing.JPanel();
      mapsTitleLabel = new javax.swing.JLabel();
      mapsDescriptionLabel = new javax.swing.JLabel();
      statisticsTile = new javax.swing.JPanel();
      statisticsTitleLabel = new javax.swing.JLabel();
      statisticsDescriptionLabel = new javax.swing.JLabel();
      calculatorsTile = new javax.swing.JPanel();
      calculatorsTitleLabel = new javax.swing.JLabel();
      calculatorsDescriptionLabel = new javax.swing.JLabel();
      helpTile = new javax.swing.JPanel();
      helpTitleLabel = new javax.swing.JLabel();
      helpDescriptionLabel = new javax.swing.JLabel();
      calculatorsPanel = new javax.swing.JPanel();
      calculatorsGridPanel = new javax.swing.JPanel();
      calculatorGrid = new javax.swing.JPanel();
      bodyFatTile = new javax.swing.JPanel();
      bodyFatTitleLabel = new javax.swing.JLabel();
      basalMetabolicTile = new javax.swing.JPanel();
      basalMetabolicTitleLabel = new javax.swing.JLabel();
      distanceTimePaceTile = new javax.swing.JPanel();
      distanceTimePaceTitleLabel = new javax.swing.JLabel();
      backTile = new javax.swing.JPanel();
      backLabel = new javax.swing.JLabel();
      mathTile = new javax.swing.JPanel();
      mathTitleLabel = new javax.swing.JLabel();
      bmiTile = new javax.swing.JPanel();
      bmiTitleLabel = new javax.swing.JLabel();
      oneRepMaxTile = new javax.swing.JPanel();
      oneRepMaxTitleLabel = new javax.swing.JLabel();
      caloriesBurnedTile = new javax.swing.JPanel();
      caloriesBurnedTitleLabel = new javax.swing.JLabel();
      restingHeartRateTile = new javax.swing.JPanel();
      restingHeartRateTitleLabel = new javax.swing.JLabel();
      caloriesRequiredTile = new javax.swing.JPanel();
      caloriesRequiredTitleLabel = new javax.swing.JLabel();
      splitsTile = new javax.swing.JPanel();
      splitsTitleLabel = new javax.swing.JLabel();
      targetWeightTile = new javax.swing.JPanel();
      targetWeightTitleLabel = new javax.swing.JLabel();
      targetHeartRateTile = new javax.swing.JPanel();
      targetHeartRateTitleLabel = new javax.swing.JLabel();
      sidePanel = new javax.swing.JPanel();
      imagePanel = new javax.swing.JPanel();
      imageLabel = new javax.swing.JLabel();
      radioPanel = new javax.swing.JPanel();
      radioButtonsPanel = new javax.swing.JPanel();
      athleticButton = new javax.swing.JRadioButton();
      healthButton = new javax.swing.JRadioButton();
      radioFiller = new javax.swing.JPanel();
      welcomePanel = new javax.swing.JPanel();
      welcomeScrollPane = new javax.swing.JScrollPane();
      welcomeEditorPane = new javax.swing.JEditorPane();
      welcomeFiller = new javax.swing.JPanel();
      tilesPanel = new javax.swing.JPanel();
      exerciseTile = new javax.swing.JPanel();
      exerciseTitleLabel = new javax.swing.JLabel();
      exerciseLabelsPanel = new javax.swing.JPanel();
      totalTimeLabel = new javax.swing.JLabel();
      cardioWorkoutsLabel = new javax.swing.JLabel();
      weightWorkoutsLabel = new javax.swing.JLabel();
      nutritionTile = new javax.swing.JPanel();
      measurementLabelsPanel = new javax.swing.JPanel();
      caloriesBurnedAvgLabel = new javax.swing.JLabel();
      netCaloriesLabel = new javax.swing.JLabel();
      caloriesLabel = new javax.swing.JLabel();
      nutritionTitleLabel = new javax.swing.JLabel();
      measurementsTile = new javax.swing.JPanel();
      nutritionLabelsPanel = new javax.swing.JPanel();
      minWeightLabel = new javax.swing.JLabel();
      maxWeightLabel = new javax.swing.JLabel();
      avgWeightLabel = new javax.swing.JLabel();
      measurementsTitleLabel = new javax.swing.JLabel();
      medicalTile = new javax.swing.JPanel();
      medicalLabelsPanel = new javax.swing.JPanel();
      pulseRateLabel = new javax.swing.JLabel();
      bloodPressureLabel = new javax.swing.JLabel();
      sleepLabel = new javax.swing.JLabel();
      medicalTitleLabel = new javax.swing.JLabel();
      
      // The fixed blue set here and on rootPanel is replaced by the theme background in the
      // constructor.
      setBackground(new java.awt.Color(143, 186, 228));
      setLayout(new java.awt.BorderLayout());
      
      rootPanel.setBackground(new java.awt.Color(143, 186, 228));
      rootPanel.setFont(new java.awt.Font("Dialog", 0, 11));
      rootPanel.setMinimumSize(new java.awt.Dimension(32767, 32767));
      // Minimum and preferred sizes of 32767 make rootPanel ask for all the room the enclosing
      // BorderLayout offers.
      rootPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
      rootPanel.setLayout(new java.awt.BorderLayout());
      
      headerPanel.setBackground(new java.awt.Color(255, 255, 255));
      headerPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
      headerPanel.setMinimumSize(new java.awt.Dimension(32767, 20));
      headerPanel.setPreferredSize(new java.awt.Dimension(32767, 20));
      headerPanel.setLayout(new java.awt.BorderLayout());
      
      titlePanel.setBackground(new java.awt.Color(255, 255, 255));
      titlePanel.setMaximumSize(new java.awt.Dimension(500, 40));
      titlePanel.setMinimumSize(new java.awt.Dimension(20, 40));
      titlePanel.setPreferredSize(new java.awt.Dimension(500, 40));
      titlePanel.setLayout(new java.awt.BorderLayout());
      
      titleSpacer.setBackground(new java.awt.Color(255, 255, 255));
      titleSpacer.setMaximumSize(new java.awt.Dimension(3, 3));
      titleSpacer.setMinimumSize(new java.awt.Dimension(3, 3));
      titleSpacer.setPreferredSize(new java.awt.Dimension(3, 3));
      titlePanel.add(titleSpacer, java.awt.BorderLayout.WEST);
      
      titleLabel.setBackground(new java.awt.Color(255, 255, 255));
      titleLabel.setFont(new java.awt.Font("Lucida Sans", 1, 18));
      titleLabel.setForeground(new java.awt.Color(229, 71, 41));
      titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      titleLabel.setText("<html>&nbsp;Athlete's Database<font color=#223D7B> Cloud</font></html>");
      titleLabel.setMaximumSize(new java.awt.Dimension(500, 40));
      titleLabel.setMinimumSize(new java.awt.Dimension(500, 40));
      titleLabel.setPreferredSize(new java.awt.Dimension(500, 40));
      titlePanel.add(titleLabel, java.awt.BorderLayout.CENTER);
      
      headerPanel.add(titlePanel, java.awt.BorderLayout.WEST);
      
      dateHeaderPanel.setBackground(new java.awt.Color(255, 255, 255));
      dateHeaderPanel.setMaximumSize(new java.awt.Dimension(350, 40));
      dateHeaderPanel.setMinimumSize(new java.awt.Dimension(350, 40));
      dateHeaderPanel.setPreferredSize(new java.awt.Dimension(350, 40));
      dateHeaderPanel.setLayout(new java.awt.BorderLayout());
      
      dateLabel.setBackground(new java.awt.Color(255, 255, 255));
      dateLabel.setFont(new java.awt.Font("Lucida Sans", 1, 18));
      dateLabel.setForeground(java.awt.Color.darkGray);
      dateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      // The constructor and refresh overwrite this text with today's date formatted by formatDate.
      dateLabel.setText("<html><font color=#313131>Monday, December 14, 2009</font></html>");
      dateLabel.setMaximumSize(new java.awt.Dimension(200, 40));
      dateLabel.setMinimumSize(new java.awt.Dimension(200, 40));
      dateLabel.setPreferredSize(new java.awt.Dimension(200, 40));
      dateHeaderPanel.add(dateLabel, java.awt.BorderLayout.CENTER);
      dateLabel.getAccessibleContext().setAccessibleName("");
      
      closeButtonPanel.setBackground(new java.awt.Color(255, 255, 255));
      closeButtonPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      closeButtonPanel.setMaximumSize(new java.awt.Dimension(30, 40));
      closeButtonPanel.setMinimumSize(new java.awt.Dimension(30, 40));
      closeButtonPanel.setPreferredSize(new java.awt.Dimension(30, 40));
      closeButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 1, 1));
      
      closeButton.setBackground(new java.awt.Color(143, 186, 228));
      closeButton.setFont(new java.awt.Font("Dialog", 0, 11));
      // getResource returns null when a resource is missing from the classpath, and an ImageIcon
      // cannot be built from a null URL, so the close icons must be packaged with the classes.
      closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/tabPanelCloseIcon.png")));
      closeButton.setBorderPainted(false);
      closeButton.setContentAreaFilled(false);
      closeButton.setFocusPainted(false);
      closeButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
      closeButton.setMaximumSize(new java.awt.Dimension(15, 15));
      closeButton.setMinimumSize(new java.awt.Dimension(15, 15));
      closeButton.setPreferredSize(new java.awt.Dimension(15, 15));
      closeButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
      closeButton.setRequestFocusEnabled(false);
      closeButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
      closeButton.addActionListener(new ActionHandler(this));

      closeButtonPanel.add(closeButton);

      dateHeaderPanel.add(closeButtonPanel, java.awt.BorderLayout.EAST);

      headerPanel.add(dateHeaderPanel, java.awt.BorderLayout.EAST);

      rootPanel.add(headerPanel, java.awt.BorderLayout.NORTH);

      contentPanel.setBackground(new java.awt.Color(255, 255, 255));
      contentPanel.setMaximumSize(new java.awt.Dimension(600, 250));
      contentPanel.setMinimumSize(new java.awt.Dimension(600, 250));
      contentPanel.setPreferredSize(new java.awt.Dimension(600, 250));
      contentPanel.setLayout(new java.awt.GridLayout(2, 1));

      mainGrid.setBackground(new java.awt.Color(255, 255, 255));
      // Two equal columns: the layered tile area on the left and sidePanel with the image and
      // welcome text on the right.
      mainGrid.setLayout(new java.awt.GridLayout(1, 2));

      // The listener is built with this panel; layeredPaneResized is the helper that stretches
      // both child layers to the pane, which they need because the pane never lays them out
      // itself.
      layeredPane.addComponentListener(new ResizeListener(this));

      journalPanel.setBackground(new java.awt.Color(255, 255, 255));
      journalPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      journalPanel.setMaximumSize(new java.awt.Dimension(720, 358));
      journalPanel.setMinimumSize(new java.awt.Dimension(720, 358));
      journalPanel.setOpaque(false);
      journalPanel.setPreferredSize(new java.awt.Dimension(720, 358));
      journalPanel.setLayout(new java.awt.BorderLayout());

      tilesGrid.setBackground(new java.awt.Color(255, 255, 255));
      tilesGrid.setMinimumSize(new java.awt.Dimension(32767, 32767));
      tilesGrid.setPreferredSize(new java.awt.Dimension(32767, 32767));
      // GridBagLayout with columns 0 to 3 and rows 0 to 2: Calendar and Statistics top left,
      // Charts spanning the two right columns on top, Journal filling a two-by-two block below,
      // Maps above Help in column 2, and Calculators spanning rows 1 and 2 in column 3.
      tilesGrid.setLayout(new java.awt.GridBagLayout());

      journalTile.setBackground(new java.awt.Color(65, 173, 57));
      journalTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      journalTile.setMaximumSize(new java.awt.Dimension(32767, 80));
      journalTile.setMinimumSize(new java.awt.Dimension(10, 80));
      journalTile.setPreferredSize(new java.awt.Dimension(32767, 80));
      // The 4-pixel white border is what button_mouseEntered and button_mouseExited replace with a
      // border of the same width, so highlighting a tile never shifts its contents.
      journalTile.addMouseListener(new JournalTileMouseAdapter(this));
      
      journalTile.setLayout(new javax.swing.BoxLayout(journalTile, javax.swing.BoxLayout.Y_AXIS));

      journalTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      journalTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      journalTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // handleMousePressed identifies a tile only by the text of its first component, so this
      // title must stay the first child added; 'Journal' matches none of its prefixes and falls
      // through to the default journal menu item.
      journalTitleLabel.setText("Journal");
      journalTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      journalTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      journalTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      journalTile.add(journalTitleLabel);

      journalDescriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      journalDescriptionLabel.setForeground(new java.awt.Color(255, 255, 255));
      journalDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // HTML lets the label wrap the sentence within its fixed 60-pixel height instead of cutting
      // it off on one line.
      journalDescriptionLabel.setText("<html><div width=\"100%\" align=\"left\" style=\"margin-left:5px; margin-right:5px;\">Record daily food, exercise, measurements, medical data and photos.&nbsp; Use other tools to analyze and visualize progress.&nbsp; By keeping a journal, you are more likely to reach goals. </div></html>");
      journalDescriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 60));
      journalDescriptionLabel.setMinimumSize(new java.awt.Dimension(32767, 60));
      journalDescriptionLabel.setPreferredSize(new java.awt.Dimension(32767, 60));
      journalTile.add(journalDescriptionLabel);

      // Journal spans two columns and two rows, making it the largest tool tile.
      java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
      gridBagConstraints4.gridx = 0;
      gridBagConstraints4.gridy = 1;
      gridBagConstraints4.gridwidth = 2;
      gridBagConstraints4.gridheight = 2;
      gridBagConstraints4.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints4.weightx = 1;
      gridBagConstraints4.weighty = 1.0;
      tilesGrid.add(journalTile, gridBagConstraints4);

      chartsTile.setBackground(new java.awt.Color(188, 0, 20));
      chartsTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      chartsTile.setMaximumSize(new java.awt.Dimension(32767, 80));
      chartsTile.setMinimumSize(new java.awt.Dimension(10, 80));
      chartsTile.setPreferredSize(new java.awt.Dimension(32767, 80));
      chartsTile.addMouseListener(new ChartsTileMouseAdapter(this));
      
      chartsTile.setLayout(new javax.swing.BoxLayout(chartsTile, javax.swing.BoxLayout.Y_AXIS));

      chartsTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      chartsTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      chartsTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // 'Charts' is the prefix handleMousePressed maps to the charts menu item.
      chartsTitleLabel.setText("Charts");
      chartsTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      chartsTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      chartsTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      chartsTile.add(chartsTitleLabel);

      chartsDescriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      chartsDescriptionLabel.setForeground(new java.awt.Color(255, 255, 255));
      chartsDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      chartsDescriptionLabel.setText("<html><div width=\"100%\" align=\"left\" style=\"margin-left:5px; margin-right:5px;\">View progress on line, bar, moving average and area graphs. </div></html>");
      chartsDescriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 60));
      chartsDescriptionLabel.setMinimumSize(new java.awt.Dimension(32767, 60));
      chartsDescriptionLabel.setPreferredSize(new java.awt.Dimension(32767, 60));
      chartsTile.add(chartsDescriptionLabel);
      
      // Screen readers get this accessible name rather than the label text; it is a different
      // markup of the same sentence.
      chartsDescriptionLabel.getAccessibleContext().setAccessibleName(
         "<html><div width=\"100%\"><center>&nbsp; View progress on " +
         "line, bar, moving average and area graphs.</center></div></html>");
         
      java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
      gridBagConstraints5.gridx = 2;
      gridBagConstraints5.gridy = 0;
      gridBagConstraints5.gridwidth = 2;
      gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints5.weightx = 1;
      gridBagConstraints5.weighty = 1.0;
      tilesGrid.add(chartsTile, gridBagConstraints5);

      calendarTile.setBackground(new java.awt.Color(227, 128, 34));
      calendarTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      calendarTile.setMaximumSize(new java.awt.Dimension(32767, 40));
      calendarTile.setMinimumSize(new java.awt.Dimension(10, 40));
      calendarTile.setPreferredSize(new java.awt.Dimension(32767, 40));
      calendarTile.addMouseListener(new CalendarTileMouseAdapter(this));
      
      calendarTile.setLayout(new javax.swing.BoxLayout(calendarTile, javax.swing.BoxLayout.Y_AXIS));

      calendarTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      calendarTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      calendarTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      calendarTitleLabel.setText("Calendar");
      calendarTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      calendarTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      calendarTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      calendarTile.add(calendarTitleLabel);

      calendarDescriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      calendarDescriptionLabel.setForeground(new java.awt.Color(255, 255, 255));
      calendarDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      calendarDescriptionLabel.setText("<html><div width=\"100%\" align=\"left\" style=\"margin-left:5px; margin-right:5px;\">Visualize progress on a monthly or yearly calendar. </div></html>");
      calendarDescriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 60));
      calendarDescriptionLabel.setMinimumSize(new java.awt.Dimension(32767, 60));
      calendarDescriptionLabel.setPreferredSize(new java.awt.Dimension(32767, 60));
      calendarTile.add(calendarDescriptionLabel);
      
      java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
      gridBagConstraints6.gridx = 0;
      gridBagConstraints6.gridy = 0;
      gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints6.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints6.weightx = 1;
      gridBagConstraints6.weighty = 1.0;
      tilesGrid.add(calendarTile, gridBagConstraints6);

      mapsTile.setBackground(new java.awt.Color(102, 0, 204));
      mapsTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      mapsTile.setMaximumSize(new java.awt.Dimension(32767, 40));
      mapsTile.setMinimumSize(new java.awt.Dimension(10, 40));
      mapsTile.setPreferredSize(new java.awt.Dimension(32767, 40));
      mapsTile.addMouseListener(new MapsTileMouseAdapter(this));
      
      mapsTile.setLayout(new javax.swing.BoxLayout(mapsTile, javax.swing.BoxLayout.Y_AXIS));

      mapsTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      mapsTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      mapsTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // 'Maps' is the prefix handleMousePressed maps to the map routes menu item.
      mapsTitleLabel.setText("Maps");
      mapsTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      mapsTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      mapsTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      mapsTile.add(mapsTitleLabel);

      mapsDescriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      mapsDescriptionLabel.setForeground(new java.awt.Color(255, 255, 255));
      mapsDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      mapsDescriptionLabel.setText("<html><div width=\"100%\" align=\"left\" style=\"margin-left:5px; margin-right:5px;\">Map running, walking and cycling routes. </div></html>");
      mapsDescriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 50));
      mapsDescriptionLabel.setMinimumSize(new java.awt.Dimension(32767, 50));
      mapsDescriptionLabel.setPreferredSize(new java.awt.Dimension(32767, 50));
      mapsTile.add(mapsDescriptionLabel);
      
      java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
      gridBagConstraints7.gridx = 2;
      gridBagConstraints7.gridy = 1;
      gridBagConstraints7.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints7.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints7.weightx = 1;
      gridBagConstraints7.weighty = 1.0;
      tilesGrid.add(mapsTile, gridBagConstraints7);

      statisticsTile.setBackground(new java.awt.Color(25, 42, 105));
      statisticsTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      statisticsTile.setMaximumSize(new java.awt.Dimension(32767, 40));
      statisticsTile.setMinimumSize(new java.awt.Dimension(10, 40));
      statisticsTile.setPreferredSize(new java.awt.Dimension(32767, 40));
      statisticsTile.addMouseListener(new StatisticsTileMouseAdapter(this));
      
      statisticsTile.setLayout(new javax.swing.BoxLayout(statisticsTile, javax.swing.BoxLayout.Y_AXIS));

      statisticsTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      statisticsTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      statisticsTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // 'Statistics' is the prefix handleMousePressed maps to the statistics menu item.
      statisticsTitleLabel.setText("Statistics");
      statisticsTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      statisticsTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      statisticsTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      statisticsTile.add(statisticsTitleLabel);

      statisticsDescriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      statisticsDescriptionLabel.setForeground(new java.awt.Color(255, 255, 255));
      statisticsDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      statisticsDescriptionLabel.setText("<html><div width=\"100%\" align=\"left\" style=\"margin-left:5px; margin-right:5px;\">Calculate statistics for any date range, using data in your journal. </div></html>");
      statisticsDescriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 60));
      statisticsDescriptionLabel.setMinimumSize(new java.awt.Dimension(32767, 60));
      statisticsDescriptionLabel.setPreferredSize(new java.awt.Dimension(32767, 60));
      statisticsTile.add(statisticsDescriptionLabel);
      
      java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
      gridBagConstraints8.gridx = 1;
      gridBagConstraints8.gridy = 0;
      gridBagConstraints8.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints8.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints8.weightx = 1;
      gridBagConstraints8.weighty = 1.0;
      tilesGrid.add(statisticsTile, gridBagConstraints8);

      calculatorsTile.setBackground(new java.awt.Color(51, 153, 255));
      calculatorsTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      calculatorsTile.setMaximumSize(new java.awt.Dimension(32767, 40));
      calculatorsTile.setMinimumSize(new java.awt.Dimension(10, 40));
      calculatorsTile.setPreferredSize(new java.awt.Dimension(32767, 40));
      calculatorsTile.addMouseListener(new CalculatorsTileMouseAdapter(this));
      
      calculatorsTile.setLayout(new javax.swing.BoxLayout(calculatorsTile, javax.swing.BoxLayout.Y_AXIS));

      calculatorsTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      calculatorsTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      calculatorsTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // 'Calculators...' contains 'Calculators', which handleMousePressed tests before anything
      // else so that this tile switches to the calculator layer instead of opening a tool.
      calculatorsTitleLabel.setText("Calculators...");
      calculatorsTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      calculatorsTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      calculatorsTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      calculatorsTile.add(calculatorsTitleLabel);

      calculatorsDescriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      calculatorsDescriptionLabel.setForeground(new java.awt.Color(255, 255, 255));
      calculatorsDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      calculatorsDescriptionLabel.setText("<html><div width=\"100%\" align=\"left\" style=\"margin-left:5px; margin-right:5px;\">Calculate BMI, body fat, heart rate and more with 12 calculators... </div></html>");
      calculatorsDescriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 60));
      calculatorsDescriptionLabel.setMinimumSize(new java.awt.Dimension(32767, 60));
      calculatorsDescriptionLabel.setPreferredSize(new java.awt.Dimension(32767, 60));
      calculatorsTile.add(calculatorsDescriptionLabel);
      
      java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
      gridBagConstraints9.gridx = 3;
      gridBagConstraints9.gridy = 1;
      gridBagConstraints9.gridheight = 2;
      gridBagConstraints9.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints9.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints9.weightx = 1;
      gridBagConstraints9.weighty = 1.0;
      tilesGrid.add(calculatorsTile, gridBagConstraints9);

      helpTile.setBackground(new java.awt.Color(0, 51, 204));
      helpTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      helpTile.setMaximumSize(new java.awt.Dimension(32767, 40));
      helpTile.setMinimumSize(new java.awt.Dimension(10, 40));
      helpTile.setPreferredSize(new java.awt.Dimension(32767, 40));
      helpTile.addMouseListener(new HelpTileMouseAdapter(this));
      
      helpTile.setLayout(new javax.swing.BoxLayout(helpTile, javax.swing.BoxLayout.Y_AXIS));

      helpTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      helpTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      helpTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // 'Help' is the one title for which handleMousePressed selects the help menu instead of the
      // tools menu.
      helpTitleLabel.setText("Help");
      helpTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      helpTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      helpTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      helpTile.add(helpTitleLabel);

      helpDescriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      helpDescriptionLabel.setForeground(new java.awt.Color(255, 255, 255));
      helpDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      helpDescriptionLabel.setText("<html><div width=\"100%\" align=\"left\" style=\"margin-left:5px; margin-right:5px;\">Open application user guide. </div></html>");
      helpDescriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 40));
      helpDescriptionLabel.setMinimumSize(new java.awt.Dimension(32767, 40));
      helpDescriptionLabel.setPreferredSize(new java.awt.Dimension(32767, 40));
      helpTile.add(helpDescriptionLabel);
      
      java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
      gridBagConstraints10.gridx = 2;
      gridBagConstraints10.gridy = 2;
      gridBagConstraints10.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints10.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints10.weightx = 1;
      gridBagConstraints10.weighty = 1.0;
      tilesGrid.add(helpTile, gridBagConstraints10);

      journalPanel.add(tilesGrid, java.awt.BorderLayout.CENTER);

      // Both layers go on the pane's default layer; moveToFront in handleMousePressed orders them
      // within it, and their visibility decides which one is seen.
      layeredPane.add(journalPanel);
      // Without explicit bounds a child of a JLayeredPane keeps zero size and never paints.
      journalPanel.setBounds(0, 0, 720, 358);

      calculatorsPanel.setBackground(new java.awt.Color(255, 255, 255));
      calculatorsPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      calculatorsPanel.setMaximumSize(new java.awt.Dimension(720, 358));
      calculatorsPanel.setMinimumSize(new java.awt.Dimension(720, 358));
      calculatorsPanel.setOpaque(false);
      calculatorsPanel.setPreferredSize(new java.awt.Dimension(720, 358));
      calculatorsPanel.setLayout(new java.awt.BorderLayout());

      calculatorsGridPanel.setBackground(new java.awt.Color(255, 255, 255));
      calculatorsGridPanel.setMaximumSize(new java.awt.Dimension(500, 220));
      calculatorsGridPanel.setMinimumSize(new java.awt.Dimension(300, 220));
      calculatorsGridPanel.setPreferredSize(new java.awt.Dimension(300, 220));
      // With rows fixed at 1, GridLayout derives the column count from the number of children, so
      // the single calculatorGrid fills the whole panel despite the 3.
      calculatorsGridPanel.setLayout(new java.awt.GridLayout(1, 3));

      calculatorGrid.setBackground(new java.awt.Color(255, 255, 255));
      calculatorGrid.setMaximumSize(new java.awt.Dimension(230, 300));
      calculatorGrid.setMinimumSize(new java.awt.Dimension(230, 300));
      calculatorGrid.setPreferredSize(new java.awt.Dimension(230, 300));
      // Two columns: Back alone on row 0, then pairs by row of basal metabolic rate and
      // distance-time-pace, body fat and math, BMI and one-rep max, calories burned and resting
      // heart rate, calories required and splits, and finally target weight with target heart rate
      // on row 7; row 6 holds nothing and so takes no height.
      calculatorGrid.setLayout(new java.awt.GridBagLayout());

      bodyFatTile.setBackground(new java.awt.Color(25, 42, 105));
      bodyFatTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      bodyFatTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      bodyFatTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      // Each calculator tile gets its own listener object bound to this panel, while the title
      // label added to it is what handleMousePressed maps to a menu item.
      bodyFatTile.addMouseListener(new ButtonMouseListener(this));
      
      bodyFatTile.setLayout(new javax.swing.BoxLayout(bodyFatTile, javax.swing.BoxLayout.Y_AXIS));

      bodyFatTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      bodyFatTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      bodyFatTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // Matched by prefix in handleMousePressed; 'Body fat' and 'Body mass index (BMI)' share the
      // word Body, so each full title must stay a distinct prefix.
      bodyFatTitleLabel.setText("Body fat");
      bodyFatTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      bodyFatTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      bodyFatTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      bodyFatTile.add(bodyFatTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints1.weightx = 1;
      gridBagConstraints1.weighty = 1.0;
      calculatorGrid.add(bodyFatTile, gridBagConstraints1);

      basalMetabolicTile.setBackground(new java.awt.Color(25, 42, 105));
      basalMetabolicTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      basalMetabolicTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      basalMetabolicTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      basalMetabolicTile.addMouseListener(new TabMouseListener(this));
      
      basalMetabolicTile.setLayout(new javax.swing.BoxLayout(basalMetabolicTile, javax.swing.BoxLayout.Y_AXIS));

      basalMetabolicTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      basalMetabolicTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      basalMetabolicTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      basalMetabolicTitleLabel.setText("Basal metabolic rate");
      basalMetabolicTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      basalMetabolicTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      basalMetabolicTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      basalMetabolicTile.add(basalMetabolicTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
      gridBagConstraints2.gridx = 0;
      gridBagConstraints2.gridy = 1;
      gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints2.weightx = 1;
      gridBagConstraints2.weighty = 1.0;
      calculatorGrid.add(basalMetabolicTile, gridBagConstraints2);

      distanceTimePaceTile.setBackground(new java.awt.Color(0, 51, 204));
      distanceTimePaceTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      distanceTimePaceTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      distanceTimePaceTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      distanceTimePaceTile.addMouseListener(new ItemMouseListener(this));
      
      distanceTimePaceTile.setLayout(new javax.swing.BoxLayout(distanceTimePaceTile, javax.swing.BoxLayout.Y_AXIS));

      distanceTimePaceTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      distanceTimePaceTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      distanceTimePaceTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      distanceTimePaceTitleLabel.setText("Dist.-time-pace-speed");
      distanceTimePaceTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      distanceTimePaceTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      distanceTimePaceTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      distanceTimePaceTile.add(distanceTimePaceTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
      gridBagConstraints3.gridx = 1;
      gridBagConstraints3.gridy = 1;
      gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints3.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints3.weightx = 1;
      gridBagConstraints3.weighty = 1.0;
      calculatorGrid.add(distanceTimePaceTile, gridBagConstraints3);

      backTile.setBackground(new java.awt.Color(51, 153, 255));
      backTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      backTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      backTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      backTile.addMouseListener(new CellMouseListener(this));
      
      // This tile uses FlowLayout rather than BoxLayout, but backLabel is still its first child,
      // which handleMousePressed relies on.
      backTile.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      backLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      backLabel.setForeground(new java.awt.Color(255, 255, 255));
      backLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // The '<' is how handleMousePressed recognises this tile, so no other tile's first label may
      // contain '<', and this text must not contain 'Calculators', which is tested first.
      backLabel.setText("< Back");
      backLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      backLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      backLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      backTile.add(backLabel);
      
      java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
      gridBagConstraints11.gridx = 0;
      gridBagConstraints11.gridy = 0;
      gridBagConstraints11.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints11.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints11.weightx = 1;
      gridBagConstraints11.weighty = 1.0;
      calculatorGrid.add(backTile, gridBagConstraints11);
      
      mathTile.setBackground(new java.awt.Color(0, 51, 204));
      mathTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      mathTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      mathTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      mathTile.addMouseListener(new LinkMouseListener(this));
      
      mathTile.setLayout(new javax.swing.BoxLayout(mathTile, javax.swing.BoxLayout.Y_AXIS));

      mathTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      mathTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      mathTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      mathTitleLabel.setText("Math & conversion");
      mathTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      mathTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      mathTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      mathTile.add(mathTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
      gridBagConstraints22.gridx = 1;
      gridBagConstraints22.gridy = 2;
      gridBagConstraints22.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints22.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints22.weightx = 1;
      gridBagConstraints22.weighty = 1.0;
      calculatorGrid.add(mathTile, gridBagConstraints22);
      
      bmiTile.setBackground(new java.awt.Color(25, 42, 105));
      bmiTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      bmiTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      bmiTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      bmiTile.addMouseListener(new IconMouseListener(this));
      
      bmiTile.setLayout(new javax.swing.BoxLayout(bmiTile, javax.swing.BoxLayout.Y_AXIS));

      bmiTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      bmiTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      bmiTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      bmiTitleLabel.setText("Body mass index (BMI)");
      bmiTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      bmiTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      bmiTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      bmiTile.add(bmiTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
      gridBagConstraints23.gridx = 0;
      gridBagConstraints23.gridy = 3;
      gridBagConstraints23.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints23.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints23.weightx = 1;
      gridBagConstraints23.weighty = 1.0;
      calculatorGrid.add(bmiTile, gridBagConstraints23);
      
      oneRepMaxTile.setBackground(new java.awt.Color(0, 51, 204));
      oneRepMaxTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      oneRepMaxTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      oneRepMaxTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      oneRepMaxTile.addMouseListener(new LabelMouseListener(this));
      
      oneRepMaxTile.setLayout(new javax.swing.BoxLayout(oneRepMaxTile, javax.swing.BoxLayout.Y_AXIS));

      oneRepMaxTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      oneRepMaxTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      oneRepMaxTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      oneRepMaxTitleLabel.setText("One-rep. max. weight");
      oneRepMaxTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      oneRepMaxTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      oneRepMaxTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      oneRepMaxTile.add(oneRepMaxTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
      gridBagConstraints24.gridx = 1;
      gridBagConstraints24.gridy = 3;
      gridBagConstraints24.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints24.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints24.weightx = 1;
      gridBagConstraints24.weighty = 1.0;
      calculatorGrid.add(oneRepMaxTile, gridBagConstraints24);
      
      caloriesBurnedTile.setBackground(new java.awt.Color(25, 42, 105));
      caloriesBurnedTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      caloriesBurnedTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      caloriesBurnedTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      caloriesBurnedTile.addMouseListener(new RowMouseListener(this));
      
      caloriesBurnedTile.setLayout(new javax.swing.BoxLayout(caloriesBurnedTile, javax.swing.BoxLayout.Y_AXIS));

      caloriesBurnedTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      caloriesBurnedTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      caloriesBurnedTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      caloriesBurnedTitleLabel.setText("Calories burned");
      caloriesBurnedTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      caloriesBurnedTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      caloriesBurnedTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      caloriesBurnedTile.add(caloriesBurnedTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
      gridBagConstraints25.gridx = 0;
      gridBagConstraints25.gridy = 4;
      gridBagConstraints25.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints25.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints25.weightx = 1;
      gridBagConstraints25.weighty = 1.0;
      calculatorGrid.add(caloriesBurnedTile, gridBagConstraints25);
      
      restingHeartRateTile.setBackground(new java.awt.Color(0, 51, 204));
      restingHeartRateTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      restingHeartRateTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      restingHeartRateTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      restingHeartRateTile.addMouseListener(new MenuMouseListener(this));
      
      restingHeartRateTile.setLayout(new javax.swing.BoxLayout(restingHeartRateTile, javax.swing.BoxLayout.Y_AXIS));

      restingHeartRateTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      restingHeartRateTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      restingHeartRateTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      restingHeartRateTitleLabel.setText("Resting heart rate");
      restingHeartRateTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      restingHeartRateTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      restingHeartRateTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      restingHeartRateTile.add(restingHeartRateTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
      gridBagConstraints26.gridx = 1;
      gridBagConstraints26.gridy = 4;
      gridBagConstraints26.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints26.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints26.weightx = 1;
      gridBagConstraints26.weighty = 1.0;
      calculatorGrid.add(restingHeartRateTile, gridBagConstraints26);
      
      caloriesRequiredTile.setBackground(new java.awt.Color(25, 42, 105));
      caloriesRequiredTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      caloriesRequiredTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      caloriesRequiredTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      caloriesRequiredTile.addMouseListener(new HeaderMouseListener(this));
      
      caloriesRequiredTile.setLayout(new javax.swing.BoxLayout(caloriesRequiredTile, javax.swing.BoxLayout.Y_AXIS));

      caloriesRequiredTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      caloriesRequiredTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      caloriesRequiredTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      caloriesRequiredTitleLabel.setText("Calories required");
      caloriesRequiredTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      caloriesRequiredTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      caloriesRequiredTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      caloriesRequiredTile.add(caloriesRequiredTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
      gridBagConstraints27.gridx = 0;
      gridBagConstraints27.gridy = 5;
      gridBagConstraints27.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints27.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints27.weightx = 1;
      gridBagConstraints27.weighty = 1.0;
      calculatorGrid.add(caloriesRequiredTile, gridBagConstraints27);
      
      splitsTile.setBackground(new java.awt.Color(0, 51, 204));
      splitsTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      splitsTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      splitsTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      splitsTile.addMouseListener(new PanelMouseListener(this));
      
      splitsTile.setLayout(new javax.swing.BoxLayout(splitsTile, javax.swing.BoxLayout.Y_AXIS));

      splitsTitleLabel.setBackground(new java.awt.Color(0, 51, 204));
      splitsTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      splitsTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      splitsTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      splitsTitleLabel.setText("Splits");
      splitsTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      splitsTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      splitsTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      splitsTile.add(splitsTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints28 = new java.awt.GridBagConstraints();
      gridBagConstraints28.gridx = 1;
      gridBagConstraints28.gridy = 5;
      gridBagConstraints28.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints28.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints28.weightx = 1;
      gridBagConstraints28.weighty = 1.0;
      calculatorGrid.add(splitsTile, gridBagConstraints28);
      
      targetWeightTile.setBackground(new java.awt.Color(25, 42, 105));
      targetWeightTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      targetWeightTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      targetWeightTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      targetWeightTile.addMouseListener(new CanvasMouseListener(this));
      
      targetWeightTile.setLayout(new javax.swing.BoxLayout(targetWeightTile, javax.swing.BoxLayout.Y_AXIS));

      targetWeightTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      targetWeightTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      targetWeightTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      targetWeightTitleLabel.setText("Target weight");
      targetWeightTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      targetWeightTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      targetWeightTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      targetWeightTile.add(targetWeightTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints29 = new java.awt.GridBagConstraints();
      gridBagConstraints29.gridx = 0;
      gridBagConstraints29.gridy = 7;
      gridBagConstraints29.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints29.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints29.weightx = 1;
      gridBagConstraints29.weighty = 1.0;
      calculatorGrid.add(targetWeightTile, gridBagConstraints29);
      
      targetHeartRateTile.setBackground(new java.awt.Color(0, 51, 204));
      targetHeartRateTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 4));
      targetHeartRateTile.setMaximumSize(new java.awt.Dimension(32767, 10));
      targetHeartRateTile.setPreferredSize(new java.awt.Dimension(32767, 10));
      targetHeartRateTile.addMouseListener(new ImageMouseListener(this));
      
      targetHeartRateTile.setLayout(new javax.swing.BoxLayout(targetHeartRateTile, javax.swing.BoxLayout.Y_AXIS));

      targetHeartRateTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      targetHeartRateTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
      targetHeartRateTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      targetHeartRateTitleLabel.setText("Target heart rate");
      targetHeartRateTitleLabel.setMaximumSize(new java.awt.Dimension(32767, 32));
      targetHeartRateTitleLabel.setMinimumSize(new java.awt.Dimension(16, 32));
      targetHeartRateTitleLabel.setPreferredSize(new java.awt.Dimension(32767, 32));
      targetHeartRateTile.add(targetHeartRateTitleLabel);
      
      java.awt.GridBagConstraints gridBagConstraints30 = new java.awt.GridBagConstraints();
      gridBagConstraints30.gridx = 1;
      gridBagConstraints30.gridy = 7;
      gridBagConstraints30.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints30.anchor = java.awt.GridBagConstraints.NORTH;
      gridBagConstraints30.weightx = 1;
      gridBagConstraints30.weighty = 1.0;
      calculatorGrid.add(targetHeartRateTile, gridBagConstraints30);

      calculatorsGridPanel.add(calculatorGrid);

      calculatorsPanel.add(calculatorsGridPanel, java.awt.BorderLayout.CENTER);

      // Added after journalPanel with the same bounds; the constructor hides it so the tool tiles
      // are visible first.
      layeredPane.add(calculatorsPanel);
      calculatorsPanel.setBounds(0, 0, 720, 358);

      // Only the layered pane goes into the left cell; both layers live inside it.
      mainGrid.add(layeredPane);

      sidePanel.setBackground(new java.awt.Color(255, 255, 255));
      sidePanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255), 4));
      sidePanel.setMinimumSize(new java.awt.Dimension(250, 300));
      sidePanel.setPreferredSize(new java.awt.Dimension(250, 300));
      // A horizontal box: first the image column with its radio buttons, then the welcome text.
      sidePanel.setLayout(new javax.swing.BoxLayout(sidePanel, javax.swing.BoxLayout.X_AXIS));

      imagePanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255), 4));
      imagePanel.setMaximumSize(new java.awt.Dimension(226, 460));
      imagePanel.setMinimumSize(new java.awt.Dimension(226, 460));
      // Starting size only; fitImageToPanel later sets the minimum and preferred width to the
      // scaled image's width while keeping the panel's current height.
      imagePanel.setPreferredSize(new java.awt.Dimension(226, 460));
      imagePanel.setLayout(new java.awt.BorderLayout());

      imageLabel.setBackground(java.awt.Color.lightGray);
      imageLabel.setForeground(java.awt.Color.lightGray);
      imageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      imageLabel.setMaximumSize(new java.awt.Dimension(226, 460));
      imageLabel.setMinimumSize(new java.awt.Dimension(226, 460));
      // Opaque light grey shows wherever no image has been set or the scaled image is narrower
      // than the label.
      imageLabel.setOpaque(true);
      imageLabel.setPreferredSize(new java.awt.Dimension(226, 460));
      imageLabel.setRequestFocusEnabled(false);
      imageLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
      imagePanel.add(imageLabel, java.awt.BorderLayout.CENTER);

      radioPanel.setBackground(new java.awt.Color(255, 255, 255));
      radioPanel.setMinimumSize(new java.awt.Dimension(50, 50));
      radioPanel.setLayout(new java.awt.BorderLayout());

      radioButtonsPanel.setBackground(java.awt.Color.lightGray);
      radioButtonsPanel.setMaximumSize(new java.awt.Dimension(226, 19));
      radioButtonsPanel.setMinimumSize(new java.awt.Dimension(226, 19));
      radioButtonsPanel.setPreferredSize(new java.awt.Dimension(226, 19));
      radioButtonsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));

      athleticButton.setBackground(java.awt.Color.lightGray);
      // athleticButton starts selected here, but syncImageChoice in the constructor then selects
      // whichever button matches the saved choice.
      radioGroup.add(athleticButton);
      athleticButton.setFont(new java.awt.Font("Lucida Grande", 0, 12));
      athleticButton.setForeground(java.awt.Color.darkGray);
      athleticButton.setSelected(true);
      athleticButton.setText("Athletic");
      athleticButton.setMaximumSize(new java.awt.Dimension(74, 18));
      athleticButton.setMinimumSize(new java.awt.Dimension(74, 18));
      athleticButton.setPreferredSize(new java.awt.Dimension(74, 18));
      // The listener receives this panel; athleticSelected is the matching static helper and
      // ignores calls until initialized is true.
      athleticButton.addActionListener(new AthleticImageActionListener(this));
      
      radioButtonsPanel.add(athleticButton);

      healthButton.setBackground(java.awt.Color.lightGray);
      radioGroup.add(healthButton);
      healthButton.setFont(new java.awt.Font("Lucida Grande", 0, 12));
      healthButton.setForeground(java.awt.Color.darkGray);
      healthButton.setText("Health");
      healthButton.setMaximumSize(new java.awt.Dimension(74, 18));
      healthButton.setMinimumSize(new java.awt.Dimension(74, 18));
      healthButton.setPreferredSize(new java.awt.Dimension(74, 18));
      healthButton.addActionListener(new HealthImageActionListener(this));
      
      radioButtonsPanel.add(healthButton);

      radioPanel.add(radioButtonsPanel, java.awt.BorderLayout.CENTER);

      radioFiller.setBackground(java.awt.Color.white);
      radioFiller.setMaximumSize(new java.awt.Dimension(226, 1));
      radioFiller.setMinimumSize(new java.awt.Dimension(10, 1));
      radioFiller.setPreferredSize(new java.awt.Dimension(226, 1));
      radioPanel.add(radioFiller, java.awt.BorderLayout.SOUTH);

      imagePanel.add(radioPanel, java.awt.BorderLayout.SOUTH);

      sidePanel.add(imagePanel);

      welcomePanel.setBackground(java.awt.Color.white);
      welcomePanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255), 4));
      welcomePanel.setMinimumSize(new java.awt.Dimension(100, 100));
      welcomePanel.setPreferredSize(new java.awt.Dimension(300, 32767));
      welcomePanel.setLayout(new java.awt.BorderLayout());

      welcomeScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.gray));
      welcomeScrollPane.setPreferredSize(new java.awt.Dimension(32767, 800));

      // HTML content type so that updateWelcome can set marked-up text; it is read-only because it
      // only displays.
      welcomeEditorPane.setContentType("text/html");
      welcomeEditorPane.setEditable(false);
      welcomeEditorPane.setFont(new java.awt.Font("Lucida Sans", 0, 13));
      welcomeEditorPane.setMaximumSize(new java.awt.Dimension(32767, 1000));
      welcomeEditorPane.setPreferredSize(new java.awt.Dimension(100, 800));
      welcomeScrollPane.setViewportView(welcomeEditorPane);

      welcomePanel.add(welcomeScrollPane, java.awt.BorderLayout.CENTER);

      welcomeFiller.setBackground(java.awt.Color.white);
      welcomeFiller.setMaximumSize(new java.awt.Dimension(32767, 1));
      welcomeFiller.setMinimumSize(new java.awt.Dimension(10, 1));
      welcomeFiller.setPreferredSize(new java.awt.Dimension(32767, 1));
      welcomePanel.add(welcomeFiller, java.awt.BorderLayout.SOUTH);

      sidePanel.add(welcomePanel);

      mainGrid.add(sidePanel);

      contentPanel.add(mainGrid);

      tilesPanel.setBackground(new java.awt.Color(255, 255, 255));
      // Four equal columns for the Exercise, Nutrition, Measurements and Medical tiles, in that
      // order.
      tilesPanel.setLayout(new java.awt.GridLayout(1, 4));

      exerciseTile.setBackground(new java.awt.Color(255, 255, 255));
      // Each bottom tile has a NORTH title, a SOUTH column of labels and a CENTER left empty for
      // the chart the constructor adds.
      exerciseTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 8));
      exerciseTile.setMaximumSize(new java.awt.Dimension(250, 250));
      exerciseTile.setMinimumSize(new java.awt.Dimension(250, 250));
      exerciseTile.setPreferredSize(new java.awt.Dimension(250, 250));
      exerciseTile.setLayout(new java.awt.BorderLayout());

      exerciseLabelsPanel.setBackground(new java.awt.Color(255, 255, 255));
      exerciseLabelsPanel.setLayout(new javax.swing.BoxLayout(exerciseLabelsPanel, javax.swing.BoxLayout.Y_AXIS));

      cardioWorkoutsLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      cardioWorkoutsLabel.setForeground(java.awt.Color.darkGray);
      cardioWorkoutsLabel.setText("Cardio Workouts:");
      exerciseLabelsPanel.add(cardioWorkoutsLabel);

      weightWorkoutsLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      weightWorkoutsLabel.setForeground(java.awt.Color.darkGray);
      weightWorkoutsLabel.setText("Wt. Training Workouts:");
      exerciseLabelsPanel.add(weightWorkoutsLabel);

      totalTimeLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      totalTimeLabel.setForeground(java.awt.Color.darkGray);
      totalTimeLabel.setText("Total Time:");
      exerciseLabelsPanel.add(totalTimeLabel);

      exerciseTile.add(exerciseLabelsPanel, java.awt.BorderLayout.SOUTH);

      exerciseTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      exerciseTitleLabel.setForeground(new java.awt.Color(229, 71, 41));
      exerciseTitleLabel.setText("Exercise");
      exerciseTile.add(exerciseTitleLabel, java.awt.BorderLayout.NORTH);

      tilesPanel.add(exerciseTile);

      nutritionTile.setBackground(new java.awt.Color(255, 255, 255));
      nutritionTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 8));
      nutritionTile.setMaximumSize(new java.awt.Dimension(250, 250));
      nutritionTile.setMinimumSize(new java.awt.Dimension(250, 250));
      nutritionTile.setPreferredSize(new java.awt.Dimension(250, 250));
      nutritionTile.setLayout(new java.awt.BorderLayout());

      measurementLabelsPanel.setBackground(new java.awt.Color(255, 255, 255));
      measurementLabelsPanel.setLayout(new javax.swing.BoxLayout(measurementLabelsPanel, javax.swing.BoxLayout.Y_AXIS));

      caloriesLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      caloriesLabel.setForeground(java.awt.Color.darkGray);
      // Startup text; updateStatistics replaces it with the same prefix followed by a value or
      // '-'.
      caloriesLabel.setText("Avg. Calories:");
      measurementLabelsPanel.add(caloriesLabel);

      caloriesBurnedAvgLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      caloriesBurnedAvgLabel.setForeground(java.awt.Color.darkGray);
      caloriesBurnedAvgLabel.setText("Avg. Calories (Burned):");
      measurementLabelsPanel.add(caloriesBurnedAvgLabel);

      netCaloriesLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      netCaloriesLabel.setForeground(java.awt.Color.darkGray);
      netCaloriesLabel.setText("Avg. Calories (Net):");
      measurementLabelsPanel.add(netCaloriesLabel);

      nutritionTile.add(measurementLabelsPanel, java.awt.BorderLayout.SOUTH);

      nutritionTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      nutritionTitleLabel.setForeground(new java.awt.Color(229, 71, 41));
      nutritionTitleLabel.setText("Nutrition");
      nutritionTile.add(nutritionTitleLabel, java.awt.BorderLayout.NORTH);

      tilesPanel.add(nutritionTile);

      measurementsTile.setBackground(java.awt.Color.white);
      measurementsTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 8));
      measurementsTile.setMaximumSize(new java.awt.Dimension(250, 250));
      measurementsTile.setMinimumSize(new java.awt.Dimension(250, 250));
      measurementsTile.setPreferredSize(new java.awt.Dimension(250, 250));
      measurementsTile.setLayout(new java.awt.BorderLayout());

      nutritionLabelsPanel.setBackground(java.awt.Color.white);
      nutritionLabelsPanel.setLayout(new javax.swing.BoxLayout(nutritionLabelsPanel, javax.swing.BoxLayout.Y_AXIS));

      minWeightLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      minWeightLabel.setForeground(java.awt.Color.darkGray);
      minWeightLabel.setText("Min. Weight:");
      nutritionLabelsPanel.add(minWeightLabel);

      maxWeightLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      maxWeightLabel.setForeground(java.awt.Color.darkGray);
      maxWeightLabel.setText("Max. Weight:");
      nutritionLabelsPanel.add(maxWeightLabel);

      avgWeightLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      avgWeightLabel.setForeground(java.awt.Color.darkGray);
      avgWeightLabel.setText("Avg. Weight:");
      nutritionLabelsPanel.add(avgWeightLabel);

      measurementsTile.add(nutritionLabelsPanel, java.awt.BorderLayout.SOUTH);

      measurementsTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      measurementsTitleLabel.setForeground(new java.awt.Color(229, 71, 41));
      measurementsTitleLabel.setText("Measurements");
      measurementsTile.add(measurementsTitleLabel, java.awt.BorderLayout.NORTH);

      tilesPanel.add(measurementsTile);

      medicalTile.setBackground(java.awt.Color.white);
      medicalTile.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 8));
      medicalTile.setMaximumSize(new java.awt.Dimension(250, 250));
      medicalTile.setMinimumSize(new java.awt.Dimension(250, 250));
      medicalTile.setPreferredSize(new java.awt.Dimension(250, 250));
      medicalTile.setLayout(new java.awt.BorderLayout());

      medicalLabelsPanel.setBackground(java.awt.Color.white);
      medicalLabelsPanel.setLayout(new javax.swing.BoxLayout(medicalLabelsPanel, javax.swing.BoxLayout.Y_AXIS));

      pulseRateLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      pulseRateLabel.setForeground(java.awt.Color.darkGray);
      pulseRateLabel.setText("Avg. Pulse Rate:");
      medicalLabelsPanel.add(pulseRateLabel);

      bloodPressureLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      bloodPressureLabel.setForeground(java.awt.Color.darkGray);
      bloodPressureLabel.setText("Avg. Blood Pressure:");
      medicalLabelsPanel.add(bloodPressureLabel);

      sleepLabel.setFont(new java.awt.Font("Lucida Grande", 1, 12));
      sleepLabel.setForeground(java.awt.Color.darkGray);
      sleepLabel.setText("Avg. Sleep:");
      medicalLabelsPanel.add(sleepLabel);

      medicalTile.add(medicalLabelsPanel, java.awt.BorderLayout.SOUTH);

      medicalTitleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 18));
      medicalTitleLabel.setForeground(new java.awt.Color(229, 71, 41));
      medicalTitleLabel.setText("Medical");
      medicalTile.add(medicalTitleLabel, java.awt.BorderLayout.NORTH);

      tilesPanel.add(medicalTile);

      contentPanel.add(tilesPanel);

      rootPanel.add(contentPanel, java.awt.BorderLayout.CENTER);

      // rootPanel is this panel's only child and fills it through BorderLayout.CENTER.
      add(rootPanel, java.awt.BorderLayout.CENTER);

   }//GEN-END:initComponents

 // Show the man running image and remember the choice
   final void showManRunning()
   {
      // Show the appropriate image
      try
      {
         // ImageIcon loads the image from the URL before returning; if the URL is malformed, the
         // assignment is skipped and currentImageIcon keeps the previous image, which may be null.
         currentImageIcon =
        	 new ImageIcon(new URL(MainWindow2.getBaseUrl() +
            "images/controlPanel/" + manImageName));
      }
      catch(MalformedURLException e)
      {
      }     
      // Scales to the image panel's current height; fitImageToPanel does nothing while that height
      // is still zero, as it is before the first layout.
      fitImageToPanel();
      // 'Y' in the profile's cutoffText preference records the athletic image, and syncImageChoice
      // reads it back.
      athleteProfile.userPrefs.cutoffText = "Y";
   }      
    
 // Show the woman with apple image and remember the choice
   final void showWomanWithApple()
   {
      // Show the appropriate image
      try
      {
         // Loaded the same way as in showManRunning but from womanImageName, with the same
         // handling of a malformed URL.
         currentImageIcon =
        	new ImageIcon(new URL(MainWindow2.getBaseUrl() +
            "images/controlPanel/" + womanImageName));
      }
      catch(MalformedURLException e)
      {
      }    
      fitImageToPanel();
      // An empty cutoffText records the health image; syncImageChoice treats every value other
      // than 'Y' the same way.
      athleteProfile.userPrefs.cutoffText = "";
   }      
    
   // Select the radio button and image from the saved choice
   public final void syncImageChoice()
   {
      // Set image and radio buttons
      if(athleteProfile.userPrefs.cutoffText.equals("Y"))
      {
         // Only the exact value 'Y' picks the athletic image. setSelected does not fire the
         // buttons' action listeners, so the image is loaded by the direct call that follows.
         athleticButton.setSelected(true);
         showManRunning();
      }
      else
      {
         healthButton.setSelected(true);
         showWomanWithApple();
      }
   }

   /**
    * Rebuilds the welcome pane from a bold greeting with the profile's first name, the month
    * summary and how long ago the last journal entry was, followed by welcome.html fetched once
    * from the base URL; any URL or I/O failure leaves the pane's previous text in place.
    */
   private void updateWelcome()   
   {
      // The leading non-breaking space separates this phrase from monthSummary, which ends with
      // 'left.'.
      String lastEntryDescription = "&nbsp; ";
      String lastEntry = null;

      // Last entry date
      if((lastEntry = database.journal.lastKey()) == null)
         lastEntryDescription += "You have not recorded any journal data yet";
      else
      {
         // The journal's last key is a date string that fromTagged turns back into a CalendarDate.
         CalendarDate lastDate = DateTimeUtil.fromTagged(lastEntry);
         // One is subtracted from weeksBetween so that a result of 1 reads as 'today' and 2 as
         // 'yesterday'; a result of 5 gives 4, printed as '4 days ago on' and the formatted date.
         int weeksAgo = DateTimeUtil.weeksBetween(lastDate, today) - 1;
         String phrase = " ";
         if(weeksAgo == 0)
            phrase = phrase + "today";
         else if(weeksAgo == 1) 
            phrase = phrase + "yesterday";
         else
            phrase = phrase + weeksAgo + " days ago on " + formatDate(lastDate);

         lastEntryDescription += "You last entered data" + phrase;
            
      }

      // Profile's first name
      String profileName = application.profileName;
      // Only the text before the first space is used, so 'First Last' is greeted as 'First'; a
      // name without spaces is used whole.
      int spaceIndex = -1;
      if((spaceIndex = profileName.indexOf(" ")) >= 0)
         profileName = profileName.substring(0, spaceIndex);
         
      // Welcome text
      String welcomeText = "<b>" +
         "<font color=\"#313131\" face=\"Dialog\" size=\"5\">Welcome, " + profileName + "!</font>" +
         "<font color=\"#313131\" face=\"Dialog\" size=\"4\">&nbsp; " + monthSummary + 
         lastEntryDescription + ".</b></font>" +
         "<p>";
      
      // All three exceptions are caught with empty handlers; on any of them setText below is
      // skipped, and the pane keeps whatever it showed before.
      try
      {
         // Load welcome.html once
         if(welcomeHtml == null)
         {
            // Set to empty before reading, so a failed fetch still marks the file as attempted;
            // later calls skip the fetch and show the greeting with whatever had been read.
            welcomeHtml = "";
            // The file is read over a URL connection, and InputStreamReader decodes it with the
            // platform's default charset.
            InputStream reader =
               new URL(MainWindow2.getBaseUrl() + "welcome/welcome.html").openConnection().getInputStream();
            InputStreamReader inputReader = new InputStreamReader(reader);
            BufferedReader bufferReader = new BufferedReader(inputReader);
            String fileContent = null;
            // readLine drops line terminators, so consecutive lines are joined with nothing
            // between them.
            while ((fileContent = bufferReader.readLine()) != null) 
               welcomeHtml += fileContent;
            reader.close();
            inputReader.close();
            bufferReader.close();
            
            // Remove opening body or html tags
            welcomeHtml = welcomeHtml.replace("<body>", "");
            // Only these exact lowercase opening tags are removed before the text is wrapped in
            // new tags; uppercase tags or tags with attributes stay in place.
            welcomeHtml = welcomeHtml.replace("<html>", "");
         }
                  
         // The greeting goes ahead of the file's content in one document, and setMargin pads the
         // text inside the pane.
         welcomeEditorPane.setText("<body><html>" + welcomeText + welcomeHtml + "</html></body>");
         welcomeEditorPane.setMargin(new Insets(10,15,0,10));
      }
      catch(MalformedURLException e)
      {
      }
      catch(FileNotFoundException e)
      {
      }
      catch(IOException e)
      {
      }
   }

   // Format date e.g. Friday, February 4, 2006
   private static String formatDate(CalendarDate date)
   {
      // The arrays are indexed from zero, so month must be 1 to 12 and weekday 1 to 7, with 1
      // meaning Sunday; any value outside those ranges throws ArrayIndexOutOfBoundsException.
      String months[] = { "January", "February", "March", "April", "May", "June", "July", "August", 
         "September", "October", "November", "December" };
      String days[] = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
      // The day of the month and the year are printed as plain numbers without padding.
      return(days[date.weekday - 1] + ", " + months[date.month - 1] + " " + date.day + ", " + date.year);
   }

   // Update statistics for date range
   private void updateStatistics(CalendarDate start, CalendarDate end)
   {
      // Results are looked up by keys formed from a category directly followed by a field name,
      // such as MeasurementsWeight, and stay valid only until the next computeStats call.
      statsCalculator.computeStats(start, end, null);  

      StatAccumulator recordStats = statsCalculator.getResult("GeneralRecord Count");
      StatAccumulator weightStats = statsCalculator.getResult("MeasurementsWeight");
      StatAccumulator pulseStats = statsCalculator.getResult("MedicalPulse Rate");
      StatAccumulator systolicStats = statsCalculator.getResult("MedicalSystolic BP");
      StatAccumulator diastolicStats = statsCalculator.getResult("MedicalDiastolic BP");
      StatAccumulator sleepStats = statsCalculator.getResult("MedicalSleep");
      StatAccumulator totalCaloriesStats= statsCalculator.getResult("NutritionTotal Calories");
      StatAccumulator totalBurnedStats = statsCalculator.getResult("NutritionTotal Calories (Burned)");
      StatAccumulator totalNetStats = statsCalculator.getResult("NutritionTotal Calories (Net)");

      String minWeight = "-";
      String maxWeight = "-";
      String avgWeight = "-";
      // Each value shows '-' unless its accumulator has data; weight shows min, max and average,
      // while the other measures show only averages.
      if(weightStats.hasData == true)
      {
         // Weight
         minWeight = NumberUtil.formatPadded(weightStats.min, 3);
         maxWeight = NumberUtil.formatPadded(weightStats.max, 3);
         avgWeight = NumberUtil.formatPadded(weightStats.average, 3);
      }  

      String pulseRate = "-";
      String systolicBP = "-";
      String diastolicBP = "-";
      String sleep = "-";
      if(pulseStats.hasData == true)
         pulseRate = NumberUtil.formatPadded(pulseStats.average, 3);
      // Both parts of the blood pressure are gated on the systolic series alone, so the diastolic
      // average is formatted whenever systolic data exists.
      if(systolicStats.hasData == true)
      {
         // Systolic and diastolic BP
         systolicBP = NumberUtil.formatPadded(systolicStats.average, 3);
         diastolicBP = NumberUtil.formatPadded(diastolicStats.average, 3);
      }
      if(sleepStats.hasData == true)
         sleep = NumberUtil.formatPadded(sleepStats.average, 3);
      
      String calories = "-";
      String calroiesBurned = "-";
      String net = "-";
      // Calorie averages pass 4 to formatPadded, where the weight and medical values pass 3.
      if(totalCaloriesStats.hasData == true)
         calories = NumberUtil.formatPadded(totalCaloriesStats.average, 4);  
      if(totalBurnedStats.hasData == true)
         calroiesBurned = NumberUtil.formatPadded(totalBurnedStats.average, 4);  
      if(totalNetStats.hasData == true)
         net = NumberUtil.formatPadded(totalNetStats.average, 4);  

      // Nutrition
      caloriesLabel.setText("Avg. Calories: " + calories);
      // Each label keeps its prefix and only the value changes, so with no data it reads, for
      // example, 'Avg. Calories (Burned): -'.
      caloriesBurnedAvgLabel.setText("Avg. Calories (Burned): " + calroiesBurned);
      netCaloriesLabel.setText("Avg. Calories (Net): " + net);
      
      // Measurements
      minWeightLabel.setText("Min. Weight: " + minWeight);
      maxWeightLabel.setText("Max. Weight: " + maxWeight);
      avgWeightLabel.setText("Avg. Weight: " + avgWeight);

      // Medical
      pulseRateLabel.setText("Avg. Pulse Rate: " + pulseRate);
      // Shown as systolic/diastolic, or '-/-' when there is no systolic data.
      bloodPressureLabel.setText("Avg. Blood Pressure: " + systolicBP + "/" + diastolicBP);
      sleepLabel.setText("Avg. Sleep: " + sleep);
      
      // Monthly summary
      CalendarDate startMonth = dateUtil.firstDayOfMonth(today);
      CalendarDate endMonth = dateUtil.lastDayOfMonth(today);
      // This second computeStats covers the calendar month of today and replaces the range
      // results, which is why all of those were turned into label text above first.
      statsCalculator.computeStats(startMonth, endMonth, null);  
      recordStats = statsCalculator.getResult("GeneralRecord Count");
      StatAccumulator cardioWorkoutsStats =
         statsCalculator.getResult("CardiovascularWorkout Count");
      StatAccumulator weightWorkoutsStats =
         statsCalculator.getResult("Weight TrainingWorkout Count");
      StatAccumulator cardioTimeStats =
         statsCalculator.getResult("CardiovascularTotal Time");
      StatAccumulator weightTimeStats =
         statsCalculator.getResult("Weight TrainingTotal Time");
      // The totals become text by string concatenation, so the labels show them exactly as their
      // field type prints.
      String cardioWorkouts = cardioWorkoutsStats.total + "";
      String weightWorkouts = weightWorkoutsStats.total + "";
      // Cardio and weight training times are added as seconds and cast to int, dropping any
      // fraction, before formatSeconds turns them into display text.
      String workoutTime = DateTimeUtil.formatSeconds((int)(cardioTimeStats.total + weightTimeStats.total), false) + "";
         
      // Exercise
      cardioWorkoutsLabel.setText("Total Cardio Workouts: " + cardioWorkouts);
      weightWorkoutsLabel.setText("Total Weight Workouts: " + weightWorkouts);
      totalTimeLabel.setText("Total Workout Time: " + workoutTime);
      
      // Generate a message for # of data entries and days remaining
      // Days of the month so far, today included; missed are those of them without a record.
      int daysSoFar = DateTimeUtil.weeksBetween(startMonth, today);
      // The record count's days value is rounded to a whole number of recorded days.
      long daysEntered = Math.round(recordStats.days);
      // Missed days are the days so far minus the recorded ones: on the 10th with 7 recorded days
      // this gives 10 - 7 = 3.
      long daysMissed = daysSoFar - daysEntered;
      // One is subtracted to leave today out: counting both ends, the 10th of a 30-day month gives
      // 21, so 20 days are left.
      long daysRemaining = DateTimeUtil.weeksBetween(today, endMonth) - 1;
      // An 's' is appended unless exactly one day was recorded, so 1 gives 'recorded 1 day' and 0
      // gives 'recorded 0 days'.
      monthSummary = "This month you recorded " + daysEntered + " day";
      if(daysEntered != 1)
         monthSummary += "s";
      monthSummary += ", missed " + daysMissed + " and there ";
      // Only a count of exactly 1 takes 'is 1 day'; 0 and every other count read 'are N days', as
      // on the last day of a month when 0 remain.
      if(daysRemaining != 1)
         monthSummary += "are " + daysRemaining + " days";      
      else
         monthSummary += "is 1 day";      
      monthSummary += " left.";
   }

   // Update exercise statistics for month
   public final void updateWorkoutSummary(CalendarDate startDate)
   {
      // Get statistics for month
      CalendarDate startMonth = dateUtil.firstDayOfMonth(startDate);
      // The range covers the whole calendar month containing startDate, not a span starting at it.
      CalendarDate endMonth = dateUtil.lastDayOfMonth(startDate);
      // This computation replaces any results an earlier call left in statsCalculator.
      statsCalculator.computeStats(startMonth, endMonth, null);  

      StatAccumulator cardioWorkoutsStats =
         statsCalculator.getResult("CardiovascularWorkout Count");
      StatAccumulator weightWorkoutsStats =
         statsCalculator.getResult("Weight TrainingWorkout Count");
      StatAccumulator cardioTimeStats =
         statsCalculator.getResult("CardiovascularTotal Time");
      StatAccumulator weightTimeStats =
         statsCalculator.getResult("Weight TrainingTotal Time");
      String cardioWorkouts = cardioWorkoutsStats.total + "";
      String weightWorkouts = weightWorkoutsStats.total + "";
      // Uses the same labels and formatting as the exercise part of updateStatistics, so the two
      // must change together.
      String workoutTime = DateTimeUtil.formatSeconds((int)(cardioTimeStats.total + weightTimeStats.total), false) + "";
         
      // Exercise
      cardioWorkoutsLabel.setText("Total Cardio Workouts: " + cardioWorkouts);
      weightWorkoutsLabel.setText("Total Weight Workouts: " + weightWorkouts);
      totalTimeLabel.setText("Total Workout Time: " + workoutTime);
   }

   // Scale the source image to fit the destination component
   private static ImageIcon scaleImage(Image sourceImage, double scale)
   {
      // Get source image size
      int width = sourceImage.getWidth(null);
      // With a null observer these sizes are -1 until the image is loaded; the ImageIcon passed in
      // by fitImageToPanel has already been loaded.
      int height = sourceImage.getHeight(null);
      double sourceRatio = (double)width / (double)height;

      // Maximum size to make the image
      double maxWidth = width * scale;
      double maxHeight = height * scale;
      // Both maxima are the source scaled by the same factor, so ratio matches sourceRatio apart
      // from rounding, and the branch mainly truncates one side to whole pixels: 600 by 920 at 0.5
      // gives about 300 by 460.
      double ratio = maxWidth / maxHeight;

      // Fit to view based on ratio
      if(ratio < sourceRatio)
         maxHeight = (int)(maxWidth / sourceRatio);
      else
         maxWidth = (int)(maxHeight * sourceRatio);

      // TYPE_INT_RGB has no alpha channel, and a side that truncates below 1 pixel makes this
      // constructor throw IllegalArgumentException.
      BufferedImage smallImage = new BufferedImage((int)maxWidth, (int)maxHeight, BufferedImage.TYPE_INT_RGB);
      Graphics2D graphics = smallImage.createGraphics();
      // Bilinear interpolation is requested so that the reduced image is smoothed instead of
      // sampled pixel by pixel.
      graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      graphics.drawImage(sourceImage, 0, 0, (int)maxWidth, (int)maxHeight, null);
      return new ImageIcon(smallImage);
   }


   // Fit the profile image in the panel
   final void fitImageToPanel()
   {
      double scale = 0;
      if(currentImageIcon != null)
      {
         // The scale is the panel height over the icon height, so the image is fitted to the
         // height: a 920-pixel-tall image in a 460-pixel panel gets 0.5.
         scale = imagePanel.getHeight() / (double)currentImageIcon.getIconHeight();
         // A panel height of zero before layout, or an icon height of -1 after a failed load,
         // gives a scale of zero or below and leaves the label as it was.
         if(scale > 0)
         {
            ImageIcon smallImage = scaleImage(currentImageIcon.getImage(), scale);
            imageLabel.setIcon(smallImage);
            // The panel's width follows the scaled image while its height stays the same, so the
            // box layout of sidePanel sizes the image column to the picture.
            imagePanel.setMinimumSize(new Dimension(smallImage.getIconWidth(), imagePanel.getHeight()));
            imagePanel.setPreferredSize(new Dimension(smallImage.getIconWidth(), imagePanel.getHeight()));
         }
      }
   }

   // Update calendar and summary on main desktop
   public final void refresh()
   {
      // "Today" varies depending on local date at load time
      today = DateTimeUtil.today();
      // The stored date is read again first, because the statistics and the welcome text below are
      // computed against it.
      dateLabel.setText("<html><font color=#313131>" + formatDate(today) + "</font></html>");
      
      // Refresh charts
      exerciseChart.refresh();
      // The exercise chart gets refresh while the three report charts get reset, since they are
      // different chart classes.
      nutritionChart.reset();
      measurementsChart.reset();
      medicalChart.reset();
      // This is the same sequence as in the constructor; updateStatistics again has to run before
      // updateWelcome so that monthSummary is current.
      CalendarDate startDate = DateTimeUtil.subtractDays(today,30);
      this.updateStatistics(startDate, DateTimeUtil.today()); 
      this.updateWorkoutSummary(today);
      this.updateWelcome();
   }

   // Close the control panel, keeping the close button disabled meanwhile
   static void closePanel(AthleteJournalPanel panel)
   {
      // If showJournalWorkspace throws, the button stays disabled, because nothing re-enables it
      // on that path.
      panel.closeButton.setEnabled(false);
      panel.application.showJournalWorkspace();
      panel.closeButton.setEnabled(true);
   }

   // Stretch both layers to the layered pane and refit the image
   static void layeredPaneResized(AthleteJournalPanel panel)
   {
      // getBounds is in the parent's coordinates; reused as child bounds, it places the layers
      // correctly as long as the layered pane sits at the top left of mainGrid, which it does as
      // that grid's first cell.
      Rectangle bounds = panel.layeredPane.getBounds();
      panel.journalPanel.setBounds(bounds);
      panel.calculatorsPanel.setBounds(bounds);
      // A resize can change the image panel's height, and the image is scaled to that height.
      panel.fitImageToPanel();
   }

   // Open the tool named by the first label of the clicked tile
   static void handleMousePressed(AthleteJournalPanel panel, MouseEvent event)
   {
      // The event source must be a JPanel whose first child is a JLabel, or the casts throw
      // ClassCastException; the label's text is the only thing that identifies the tile.
      String text = ((JLabel)((JPanel)event.getSource()).getComponent(0)).getText();
      // Tested first: it brings the calculator layer to the front, hides the tool tiles and
      // returns without touching any menu.
      if(text.indexOf("Calculators") >= 0)
      {
         panel.layeredPane.moveToFront(panel.calculatorsPanel);
         panel.journalPanel.setVisible(false);
         panel.calculatorsPanel.setVisible(true);
         return;
      }
      // "< Back" returns to the main tiles
      if(text.indexOf("<") >= 0)
      {
         // Brings the tool tiles back and hides the calculators, returning before any menu item is
         // clicked, just like the branch above.
         panel.layeredPane.moveToFront(panel.journalPanel);
         panel.journalPanel.setVisible(true);
         panel.calculatorsPanel.setVisible(false);
         return;
      }

      MainWindow2 application = panel.application;
      // From here on a tool is opened: the refresh timer restarts, and the tools menu with the
      // journal item become the defaults, so a title matching no branch, such as 'Journal', opens
      // the journal.
      application.refreshTimer.restart();
      application.selectedMenu = application.toolsMenu;
      application.selectedMenuItem = application.journalItem;
      if(text.startsWith("Food"))
      {
         // The five journal branches select the journal item and store a tab index as a string
         // from 0 to 3 before selectSavedTab reads it; cardiovascular and weight training share
         // index 0.
         application.selectedMenuItem = application.journalItem;
         // The journal tab is stored as a string index in the active profile; it must be set
         // before selectSavedTab reads it.
         application.profile.userPrefs.jumpTolerance = "1";
         application.journalTabs.selectSavedTab();
      }
      else if(text.startsWith("Cardiovascular"))
      {
         application.selectedMenuItem = application.journalItem;
         application.profile.userPrefs.jumpTolerance = "0";
         application.journalTabs.selectSavedTab();
      }
      else if(text.startsWith("Weight training"))
      {
         application.selectedMenuItem = application.journalItem;
         application.profile.userPrefs.jumpTolerance = "0";
         application.journalTabs.selectSavedTab();
      }
      else if(text.startsWith("Weight & measurements"))
      {
         application.selectedMenuItem = application.journalItem;
         application.profile.userPrefs.jumpTolerance = "2";
         application.journalTabs.selectSavedTab();
      }
      else if(text.startsWith("Medical"))
      {
         application.selectedMenuItem = application.journalItem;
         application.profile.userPrefs.jumpTolerance = "3";
         application.journalTabs.selectSavedTab();
      }
      else if(text.startsWith("Maps"))
         application.selectedMenuItem = application.mapRoutesItem;
      else if(text.startsWith("Basal metabolic rate"))
         application.selectedMenuItem = application.bmrItem;
      else if(text.startsWith("Body fat"))
         application.selectedMenuItem = application.bodyFatItem;
      else if(text.startsWith("Body mass index (BMI)"))
         application.selectedMenuItem = application.bmiItem;
      else if(text.startsWith("Calories burned"))
         application.selectedMenuItem = application.caloriesBurnedItem;
      else if(text.startsWith("Calories required"))
         application.selectedMenuItem = application.caloriesRequiredItem;
      else if(text.startsWith("Dist.-time-pace-speed"))
         application.selectedMenuItem = application.distanceTimePaceItem;
      else if(text.startsWith("Math & conversion"))
         application.selectedMenuItem = application.calculatorItem;
      else if(text.startsWith("One-rep. max. weight"))
         application.selectedMenuItem = application.oneRepMaxItem;
      else if(text.startsWith("Resting heart rate"))
         application.selectedMenuItem = application.heartRateTimerItem;
      else if(text.startsWith("Splits"))
         application.selectedMenuItem = application.splitsItem;
      else if(text.startsWith("Target heart rate"))
         application.selectedMenuItem = application.targetHeartRateItem;
      else if(text.startsWith("Target weight"))
         application.selectedMenuItem = application.targetWeightItem;
      else if(text.startsWith("Calendar"))
         application.selectedMenuItem = application.calendarItem;
      else if(text.startsWith("Charts"))
         application.selectedMenuItem = application.chartsItem;
      else if(text.startsWith("Statistics"))
         application.selectedMenuItem = application.statisticsItem;
      else if(text.startsWith("Help"))
      {
         // Help is the only branch that changes the selected menu as well as the item.
         application.selectedMenu = application.helpMenu;
         application.selectedMenuItem = application.helpContentsItem;
      }
      // The chosen menu item is clicked programmatically, which runs the same action as picking it
      // from the menu.
      application.selectedMenuItem.doClick();
   }

   // Remove the tile highlight
   static void button_mouseExited(MouseEvent event)
   {
      ((JPanel)event.getSource()).setBorder(new LineBorder(Color.white, 4));
   }

   // Highlight the tile under the mouse
   static void button_mouseEntered(MouseEvent event)
   {
      ((JPanel)event.getSource()).setBorder(new LineBorder(Color.orange, 4));
   }

   /**
    * Static helper for the Athletic choice: nothing happens until the constructor has set
    * initialized; after that it shows the running image and records 'Y'.
    */
   static void athleticSelected(AthleteJournalPanel panel)
   {
      if(panel.initialized)
         panel.showManRunning();
   }

   /**
    * Static helper for the Health choice, gated the same way: it shows the apple image and records
    * an empty cutoffText.
    */
   static void healthSelected(AthleteJournalPanel panel)
   {
      if(panel.initialized)
         panel.showWomanWithApple();
   }
}
