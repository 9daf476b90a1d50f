/*
 * Builds a Swing side panel that charts protein, carbohydrate and fat figures for a chosen period
 * and shows each nutrient's share as a percentage. The constructor creates the widgets, applies
 * the application's color theme, and restores the period index and unit choice from the user's
 * stored preferences. The arrow and unit listeners change selectedPeriod or the unit flag and call
 * refresh, and setTotals stores the current day's figures and calls refresh too. For the summary
 * and average periods, refresh combines the current totals with earlier journal days into a pie of
 * per-day averages. For a single nutrient it plots each earlier logged day, plus the current
 * totals, as an area chart.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public final class NutritionSummaryPanel extends JPanel
{
  private JRadioButton calsButton;
  private JLabel carbsPercentLabel;
  private JPanel chartPanel;
  /**
   * Package-private because the arrow listeners write the chosen period name into it.
   */
  JLabel periodLabel;
  private JPanel proteinRow;
  private JPanel carbsRow;
  private JPanel fatRow;
  private JPanel navRow;
  private JLabel fatPercentLabel;
  private ButtonGroup unitGroup;
  private JPanel unitRow;
  private JRadioButton gramsButton;
  private JLabel noteLabel;
  private JPanel noteRow;
  private JLabel proteinLabel;
  private JLabel carbsLabel;
  private JLabel fatLabel;
  private JPanel proteinSwatch;
  private JPanel carbsSwatch;
  private JPanel fatSwatch;
  private JButton nextButton;
  private JPanel percentRow;
  private JButton previousButton;
  private JLabel proteinPercentLabel;
  /**
   * These are calories per gram, applied when Cals. is selected: 4 for protein and carbs and 9 for
   * fat, so 10 g of fat becomes 90 calories.
   */
  private final double PROTEIN_CALS_PER_GRAM = 4.0;
  private final double CARBS_CALS_PER_GRAM = 4.0;
  private final double FAT_CALS_PER_GRAM = 9.0;

  /**
   * The order fixes the index that is stored in the user's preferences, and refresh and
   * periodStart branch on these exact strings, so renaming or reordering an entry changes which
   * chart a stored index shows.
   */
  String[] periodNames = new String[] { "Today (Summary)", "Total Protein", "Total Carbs", "Total Fat", "7 Day Avg", "14 Day Avg",
      "30 Day Avg"};
  /**
   * Sets the look-back length for every period other than Today, 7 Day Avg and 14 Day Avg, the
   * capacity hint for the area chart's values, and the number shown in that chart's "Last 30 Days"
   * caption.
   */
  private final int windowDays = 30;
  private MainWindow2 appContext = null;
  private Database dataStore = null;
  /**
   * Package-private because the unit listeners write settings.userPrefs.uploadGraph directly.
   */
  PersonRecord2 settings = null;
  private DateTimeUtil dateUtil = null;
  private NumberUtil numberUtil = null;
  private ColorTheme theme = null;
  /**
   * Index into periodNames. It is copied into userPrefs.measureCount on every refresh, so a stored
   * value outside 0..6 would fail on the periodNames lookup in the constructor.
   */
  int selectedPeriod = 0;
  /**
   * Holds the current day's figures passed to setTotals; while null, refresh and showNutrientChart
   * substitute a new FoodEntry before reading it.
   */
  private FoodEntry totals = null;

  /**
   * The order matters here: jbInit must create every component before applyTheme colors them and
   * before periodLabel and the radio buttons are set. Calling setSelected on a radio button does
   * not fire its ActionListener, so no refresh runs here, and the chart area stays empty until
   * setTotals or a listener calls refresh.
   */
  public NutritionSummaryPanel(MainWindow2 appContext, Database dataStore, PersonRecord2 settings)
  {
    this.appContext = appContext;
    this.dataStore = dataStore;
    this.settings = settings;
    this.dateUtil = new DateTimeUtil();
    this.numberUtil = new NumberUtil();

    jbInit();

    applyTheme();
    selectedPeriod = this.settings.userPrefs.measureCount;
    periodLabel.setText(periodNames[selectedPeriod]);

    // Only the exact string "Y" picks grams; any other value, including the "" written by the
    // calorie listener, picks calories, and a null flag would throw here.
    if (this.settings.userPrefs.uploadGraph.equals("Y"))
    {
      gramsButton.setSelected(true);
    }
    else
    {
      calsButton.setSelected(true);
    }
  }

  /**
   * Creates every child component and stacks them top to bottom: chart area, three legend rows,
   * unit radio buttons, arrow navigation with the period label, and the note. The background
   * colors set here are defaults that applyTheme replaces straight afterwards.
   */
  private void jbInit()
  {
    unitGroup = new ButtonGroup();
    chartPanel = new JPanel();
    percentRow = new JPanel();
    proteinRow = new JPanel();
    proteinSwatch = new JPanel();
    proteinLabel = new JLabel();
    proteinPercentLabel = new JLabel();
    carbsRow = new JPanel();
    carbsSwatch = new JPanel();
    carbsLabel = new JLabel();
    carbsPercentLabel = new JLabel();
    fatRow = new JPanel();
    fatSwatch = new JPanel();
    fatLabel = new JLabel();
    fatPercentLabel = new JLabel();
    unitRow = new JPanel();
    gramsButton = new JRadioButton();
    calsButton = new JRadioButton();
    navRow = new JPanel();
    previousButton = new JButton();
    nextButton = new JButton();
    periodLabel = new JLabel();
    noteRow = new JPanel();
    noteLabel = new JLabel();
    this.setBackground(new Color(143, 186, 228));
    this.setFont(new Font("Dialog", Font.PLAIN, 11));
    this.setMinimumSize(new Dimension(105, 100));
    this.setPreferredSize(new Dimension(105, 100));
    // With a vertical BoxLayout, the children appear in the order they are added below.
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    chartPanel.setBackground(new Color(143, 186, 228));
    chartPanel.setToolTipText("Compares nutrients from the total boxes below.");
    chartPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    // Equal minimum, preferred and maximum sizes pin the chart area at 100 by 95 pixels, and the
    // BorderLayout set next lets the single chart added in refresh fill it.
    chartPanel.setMaximumSize(new Dimension(100, 95));
    chartPanel.setMinimumSize(new Dimension(100, 95));
    chartPanel.setPreferredSize(new Dimension(100, 95));
    chartPanel.setLayout(new BorderLayout());
    this.add(chartPanel);
    percentRow.setBackground(new Color(143, 186, 228));
    percentRow.setFont(new Font("Dialog", Font.PLAIN, 11));
    // A maximum width of 32767 lets the row stretch sideways while its height stays 45, room for
    // three 15-pixel legend rows.
    percentRow.setMaximumSize(new Dimension(32767, 45));
    percentRow.setMinimumSize(new Dimension(50, 45));
    percentRow.setPreferredSize(new Dimension(50, 45));
    percentRow.setLayout(new BoxLayout(percentRow, BoxLayout.Y_AXIS));
    proteinRow.setBackground(new Color(143, 186, 228));
    proteinRow.setFont(new Font("Dialog", Font.PLAIN, 11));
    proteinRow.setMaximumSize(new Dimension(32767, 15));
    proteinRow.setMinimumSize(new Dimension(119, 15));
    proteinRow.setPreferredSize(new Dimension(119, 15));
    // Left-aligned flow with a 10-pixel horizontal gap and no vertical gap keeps swatch, name and
    // percent on one 15-pixel line.
    proteinRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
    proteinSwatch.setBackground(new Color(102, 204, 255));
    proteinSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
    proteinSwatch.setToolTipText("Percentage of protein from the total box below.");
    proteinSwatch.setFont(new Font("Dialog", Font.PLAIN, 11));
    proteinSwatch.setMaximumSize(new Dimension(12, 12));
    proteinRow.add(proteinSwatch);
    proteinLabel.setBackground(new Color(198, 226, 255));
    proteinLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    proteinLabel.setHorizontalAlignment(SwingConstants.LEFT);
    proteinLabel.setText("Protein");
    proteinLabel.setToolTipText("Percentage of protein from the total box below.");
    proteinLabel.setMaximumSize(new Dimension(40, 16));
    proteinLabel.setMinimumSize(new Dimension(40, 16));
    proteinLabel.setPreferredSize(new Dimension(40, 16));
    proteinRow.add(proteinLabel);
    proteinPercentLabel.setBackground(new Color(198, 226, 255));
    proteinPercentLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    proteinPercentLabel.setHorizontalAlignment(SwingConstants.LEFT);
    // "0%" is only the starting text; updatePercentages replaces it or blanks it on each redraw.
    proteinPercentLabel.setText("0%");
    proteinPercentLabel.setToolTipText("Percentage of protein from the total box below.");
    proteinPercentLabel.setMaximumSize(new Dimension(30, 16));
    proteinPercentLabel.setMinimumSize(new Dimension(30, 16));
    proteinPercentLabel.setPreferredSize(new Dimension(30, 16));
    proteinRow.add(proteinPercentLabel);
    percentRow.add(proteinRow);
    carbsRow.setBackground(new Color(143, 186, 228));
    carbsRow.setFont(new Font("Dialog", Font.PLAIN, 11));
    carbsRow.setMaximumSize(new Dimension(32767, 15));
    carbsRow.setMinimumSize(new Dimension(119, 15));
    carbsRow.setPreferredSize(new Dimension(119, 15));
    carbsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
    carbsSwatch.setBackground(new Color(153, 153, 204));
    carbsSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
    // The HTML body lets the tooltip span two lines, with a non-breaking space indenting each
    // line.
    carbsSwatch.setToolTipText("<html><body>&nbsp; Percentage of carbohydrates from the total box below<br>\n&nbsp; (carbohydrates include sugar and fiber).</body></html>");
    carbsSwatch.setFont(new Font("Dialog", Font.PLAIN, 11));
    carbsSwatch.setMaximumSize(new Dimension(12, 12));
    carbsRow.add(carbsSwatch);
    carbsLabel.setBackground(new Color(198, 226, 255));
    carbsLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    carbsLabel.setHorizontalAlignment(SwingConstants.LEFT);
    carbsLabel.setText("Carbs.");
    carbsLabel.setToolTipText("<html><body>&nbsp; Percentage of carbohydrates from the total box below<br>\n&nbsp; (carbohydrates include sugar and fiber).</body></html>");
    carbsLabel.setMaximumSize(new Dimension(40, 16));
    carbsLabel.setMinimumSize(new Dimension(40, 16));
    carbsLabel.setPreferredSize(new Dimension(40, 16));
    carbsRow.add(carbsLabel);
    carbsPercentLabel.setBackground(new Color(198, 226, 255));
    carbsPercentLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    carbsPercentLabel.setHorizontalAlignment(SwingConstants.LEFT);
    carbsPercentLabel.setText("0%");
    carbsPercentLabel.setToolTipText("<html><body>&nbsp; Percentage of carbohydrates from the total box below<br>\n&nbsp; (carbohydrates include sugar and fiber).</body></html>");
    carbsPercentLabel.setMaximumSize(new Dimension(30, 16));
    carbsPercentLabel.setMinimumSize(new Dimension(30, 16));
    carbsPercentLabel.setPreferredSize(new Dimension(30, 16));
    carbsRow.add(carbsPercentLabel);
    percentRow.add(carbsRow);
    fatRow.setBackground(new Color(143, 186, 228));
    fatRow.setFont(new Font("Dialog", Font.PLAIN, 11));
    fatRow.setMaximumSize(new Dimension(32767, 15));
    fatRow.setMinimumSize(new Dimension(119, 15));
    fatRow.setPreferredSize(new Dimension(119, 15));
    fatRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
    fatSwatch.setBackground(new Color(255, 204, 0));
    fatSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
    fatSwatch.setToolTipText("Percentage of fat from the total box below.");
    fatSwatch.setFont(new Font("Dialog", Font.PLAIN, 11));
    fatSwatch.setMaximumSize(new Dimension(12, 12));
    fatRow.add(fatSwatch);
    fatLabel.setBackground(new Color(198, 226, 255));
    fatLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    fatLabel.setHorizontalAlignment(SwingConstants.LEFT);
    fatLabel.setText("Fat");
    fatLabel.setToolTipText("Percentage of fat from the total box below.");
    fatLabel.setMaximumSize(new Dimension(40, 16));
    fatLabel.setMinimumSize(new Dimension(40, 16));
    fatLabel.setPreferredSize(new Dimension(40, 16));
    fatRow.add(fatLabel);
    fatPercentLabel.setBackground(new Color(198, 226, 255));
    fatPercentLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    fatPercentLabel.setHorizontalAlignment(SwingConstants.LEFT);
    fatPercentLabel.setText("0%");
    fatPercentLabel.setToolTipText("Percentage of fat from the total box below.");
    fatPercentLabel.setMaximumSize(new Dimension(30, 16));
    fatPercentLabel.setMinimumSize(new Dimension(30, 16));
    fatPercentLabel.setPreferredSize(new Dimension(30, 16));
    fatRow.add(fatPercentLabel);
    percentRow.add(fatRow);
    this.add(percentRow);
    unitRow.setBackground(new Color(143, 186, 228));
    unitRow.setFont(new Font("Dialog", Font.PLAIN, 11));
    unitRow.setMaximumSize(new Dimension(32767, 30));
    unitRow.setMinimumSize(new Dimension(32767, 30));
    unitRow.setPreferredSize(new Dimension(32767, 30));
    unitRow.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 5));
    gramsButton.setBackground(new Color(143, 186, 228));
    // Putting both radio buttons in one ButtonGroup makes selecting one clear the other, which
    // refresh relies on when it checks calsButton alone.
    unitGroup.add(gramsButton);
    gramsButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    gramsButton.setText("Grams");
    gramsButton.setMaximumSize(new Dimension(67, 18));
    gramsButton.setMinimumSize(new Dimension(67, 18));
    gramsButton.setPreferredSize(new Dimension(67, 18));
    gramsButton.addActionListener(new GramsButtonListener(this));
    unitRow.add(gramsButton);
    calsButton.setBackground(new Color(143, 186, 228));
    unitGroup.add(calsButton);
    calsButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    calsButton.setText("Cals.");
    calsButton.setMaximumSize(new Dimension(60, 18));
    calsButton.setMinimumSize(new Dimension(60, 18));
    calsButton.setPreferredSize(new Dimension(60, 18));
    calsButton.addActionListener(new CalsButtonListener(this));
    unitRow.add(calsButton);
    this.add(unitRow);
    navRow.setBackground(new Color(143, 186, 228));
    navRow.setFont(new Font("Dialog", Font.PLAIN, 11));
    navRow.setMaximumSize(new Dimension(32767, 22));
    navRow.setMinimumSize(new Dimension(32767, 22));
    navRow.setPreferredSize(new Dimension(32767, 22));
    navRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));
    // The arrow icons load from the classpath at construction time, and the pressed icon shows
    // while the button is held down.
    previousButton.setIcon(new ImageIcon(this.getClass().getResource(
        "/images/logbook/logbookSmallLeftArrowButton.png")));
    previousButton.setToolTipText("Shows previous chart above.");
    previousButton.setBorderPainted(false);
    previousButton.setContentAreaFilled(false);
    previousButton.setFocusPainted(false);
    // Keeping the arrows unfocusable leaves keyboard focus where it was after a click.
    previousButton.setFocusable(false);
    previousButton.setHorizontalTextPosition(SwingConstants.CENTER);
    previousButton.setIconTextGap(0);
    previousButton.setMargin(new Insets(0, 0, 0, 0));
    previousButton.setMaximumSize(new Dimension(18, 18));
    previousButton.setMinimumSize(new Dimension(18, 18));
    previousButton.setPreferredSize(new Dimension(18, 18));
    previousButton.setPressedIcon(new ImageIcon(this.getClass().getResource(
        "/images/logbook/logbookSmallLeftArrowButtonBlue.png")));
    previousButton.addActionListener(new PreviousChartListener(this));
    navRow.add(previousButton);
    nextButton.setIcon(new ImageIcon(this.getClass().getResource(
        "/images/logbook/logbookSmallRightArrowButton.png")));
    nextButton.setToolTipText("Shows next chart above.");
    nextButton.setBorderPainted(false);
    nextButton.setContentAreaFilled(false);
    nextButton.setFocusPainted(false);
    nextButton.setFocusable(false);
    nextButton.setHorizontalTextPosition(SwingConstants.CENTER);
    nextButton.setIconTextGap(0);
    nextButton.setMargin(new Insets(0, 0, 0, 0));
    nextButton.setMaximumSize(new Dimension(18, 18));
    nextButton.setMinimumSize(new Dimension(18, 18));
    nextButton.setPreferredSize(new Dimension(18, 18));
    nextButton.setPressedIcon(new ImageIcon(this.getClass().getResource(
        "/images/logbook/logbookSmallRightArrowButtonBlue.png")));
    nextButton.addActionListener(new NextChartListener(this));
    navRow.add(nextButton);
    periodLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    periodLabel.setHorizontalAlignment(SwingConstants.LEFT);
    // The constructor replaces this text with the stored period's name.
    periodLabel.setText("Today (Summary)");
    periodLabel.setMaximumSize(new Dimension(100, 15));
    periodLabel.setMinimumSize(new Dimension(100, 15));
    periodLabel.setPreferredSize(new Dimension(100, 15));
    navRow.add(periodLabel);
    this.add(navRow);
    noteRow.setBackground(new Color(143, 186, 228));
    noteRow.setFont(new Font("Dialog", Font.PLAIN, 11));
    // No maximum size is set, so the BorderLayout panel can take leftover height, and the note
    // label added at SOUTH sits at the bottom of that space.
    noteRow.setMinimumSize(new Dimension(0, 0));
    noteRow.setPreferredSize(new Dimension(0, 0));
    noteRow.setLayout(new BorderLayout());
    noteLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    noteLabel.setText("<html><body>&nbsp;<u>Note</u>: Use arrows to view other charts.</body></html>");
    noteLabel.setMaximumSize(new Dimension(32767, 40));
    noteLabel.setMinimumSize(new Dimension(32767, 40));
    noteLabel.setOpaque(true);
    noteLabel.setPreferredSize(new Dimension(32767, 40));
    noteRow.add(noteLabel, BorderLayout.SOUTH);
    this.add(noteRow);
  }

  /**
   * Recolors every component from appContext.colorTheme and keeps that theme in a field, because
   * showNutrientChart's callers read its nutrient colors. It must run after jbInit, and because
   * theme is assigned only here, any refresh that draws a Total chart depends on this call having
   * run.
   */
  private void applyTheme()
  {
    theme = this.appContext.colorTheme;
    Color bg = theme.background;
    Color buttonBackground = theme.buttonBackground;
    Color labelBackground = theme.labelBackground;
    Color fat = theme.fatColor;
    Color carbs = theme.carbsColor;
    Color protein = theme.proteinColor;

    this.setBackground(bg);
    chartPanel.setBackground(bg);
    percentRow.setBackground(labelBackground);
    proteinRow.setBackground(bg);
    proteinSwatch.setBackground(protein);
    proteinLabel.setBackground(labelBackground);
    carbsRow.setBackground(bg);
    carbsSwatch.setBackground(carbs);
    carbsLabel.setBackground(labelBackground);
    fatRow.setBackground(bg);
    fatSwatch.setBackground(fat);
    fatLabel.setBackground(labelBackground);
    navRow.setBackground(bg);
    proteinPercentLabel.setBackground(labelBackground);
    carbsPercentLabel.setBackground(labelBackground);
    fatPercentLabel.setBackground(labelBackground);
    noteRow.setBackground(bg);
    noteLabel.setBackground(labelBackground);
    periodLabel.setBackground(labelBackground);
    previousButton.setBackground(buttonBackground);
    nextButton.setBackground(buttonBackground);
    unitRow.setBackground(bg);
    gramsButton.setBackground(bg);
    calsButton.setBackground(bg);
  }

  /**
   * Returns the first day of the look-back for the selected period. Today returns endDay itself,
   * so the reading loops run zero times. 7 Day Avg subtracts 6, 14 Day Avg subtracts 13, and every
   * other name, including the three Total charts and 30 Day Avg, subtracts windowDays minus 1,
   * which is 29. For example, 7 Day Avg ending on the 20th starts on the 14th, so the 14th through
   * the 19th are read from the journal.
   */
  private CalendarDate periodStart(CalendarDate endDay)
  {
    CalendarDate result = endDay;

    if (!periodNames[selectedPeriod].equals("Today (Summary)"))
    {
      if (periodNames[selectedPeriod].equals("7 Day Avg"))
      {
        result = DateTimeUtil.subtractDays(endDay, 7 - 1);
      }
      else
      {
        if (periodNames[selectedPeriod].equals("14 Day Avg"))
        {
          result = DateTimeUtil.subtractDays(endDay, 14 - 1);
        }
        else
        {
          // The end day itself is not read from the journal; its values
          // come from the current totals.
          result = DateTimeUtil.subtractDays(endDay, windowDays - 1);
        }
      }
    }

    return result;
  }

  /**
   * Redraws the chart for the selected period. The index is stored in the preferences first,
   * before any branch runs, so the choice is kept even when no branch below matches.
   */
  final void refresh()
  {
    double proteinTotal;
    double carbsTotal;
    double fatTotal;
    int proteinDays;
    int carbsDays;
    int fatDays;

    this.settings.userPrefs.measureCount = selectedPeriod;

    // Today and every name containing "Avg" share the pie path, and the three Total names fall
    // through to the area-chart branches.
    if (periodNames[selectedPeriod].equals("Today (Summary)") || periodNames[selectedPeriod].indexOf("Avg") >= 0)
    {
      if (totals == null)
      {
        totals = new FoodEntry();
      }

      // The current totals stand for the end day, so each nutrient's sum starts from them, and
      // that day counts toward the average only when its value is positive.
      proteinTotal = NumberUtil.parseDoubleOrZero(totals.protein);
      carbsTotal = NumberUtil.parseDoubleOrZero(totals.carbohydrates);
      fatTotal = NumberUtil.parseDoubleOrZero(totals.fat);
      // Each nutrient keeps its own day count because a day may record protein but no fat; a zero
      // value is left out of that nutrient's average instead of pulling it down.
      proteinDays = 0;
      carbsDays = 0;
      fatDays = 0;

      if (proteinTotal > 0.0)
      {
        proteinDays++;
      }

      if (carbsTotal > 0.0)
      {
        carbsDays++;
      }

      if (fatTotal > 0.0)
      {
        fatDays++;
      }

      CalendarDate endDate;

      // Uses the day selected in the journal tabs when they exist, and otherwise today's date.
      if (appContext.journalTabs != null)
      {
        endDate = appContext.journalTabs.selectedDate;
      }
      else
      {
        endDate = DateTimeUtil.today();
      }

      final CalendarDate startDate = periodStart(endDate);
      // Days are compared through their tag strings, so the loop ends correctly only if those
      // strings sort in calendar order; it stops before the end day, whose figures come from
      // totals.
      final String endTag = endDate.toTagString();

      for (CalendarDate day = new CalendarDate(startDate); day.toTagString().compareTo(endTag) < 0; day = DateTimeUtil
          .addDays(day, 1))
      {
        String[] values;

        // Protein
        values = dataStore.journal.getFieldValues(day, "Nutrition", "Total Protein", null);

        if (values != null)
        {
          final double nextProteinTotal = NumberUtil.parseDoubleOrZero(values[0]);

          if (nextProteinTotal > 0.0)
          {
            proteinTotal += nextProteinTotal;
            proteinDays++;
          }
        }

        // Carbohydrates
        values = dataStore.journal.getFieldValues(day, "Nutrition", "Total Carbs", null);

        if (values != null)
        {
          final double nextCarbsTotal = NumberUtil.parseDoubleOrZero(values[0]);

          if (nextCarbsTotal > 0.0)
          {
            carbsTotal += nextCarbsTotal;
            carbsDays++;
          }
        }

        // Fat
        values = dataStore.journal.getFieldValues(day, "Nutrition", "Total Fat", null);

        if (values != null)
        {
          final double nextFatTotal = NumberUtil.parseDoubleOrZero(values[0]);

          if (nextFatTotal > 0.0)
          {
            fatTotal += nextFatTotal;
            fatDays++;
          }
        }
      }

      // Because each factor is a constant, converting the sums gives the same averages as
      // converting per day; for example, 50 g protein, 200 g carbs and 30 g fat become 200, 800
      // and 270 calories.
      if (calsButton.isSelected())
      {
        proteinTotal = proteinTotal * PROTEIN_CALS_PER_GRAM;
        carbsTotal = carbsTotal * CARBS_CALS_PER_GRAM;
        fatTotal = fatTotal * FAT_CALS_PER_GRAM;
      }

      // Holds the per-day averages in the order protein, carbs, fat, and a nutrient with no
      // counted days stays 0. For example, with protein at 60 today and 80 and 70 on two earlier
      // days, the average is 210 / 3 = 70.
      double[] atoms = new double[] { 0.0, 0.0, 0.0};

      if (proteinDays > 0)
      {
        atoms[0] = proteinTotal / proteinDays;
      }

      if (carbsDays > 0)
      {
        atoms[1] = carbsTotal / carbsDays;
      }

      if (fatDays > 0)
      {
        atoms[2] = fatTotal / fatDays;
      }

      // Clearing first keeps a single chart in the area, and validate lays out the new child.
      chartPanel.removeAll();
      final ChartPanel chart = new ChartPanel(appContext, "Pie", "", atoms, false, "Nutrition", null);

      chartPanel.add(chart);
      chartPanel.validate();
      // The percentages come from the same averages, so in calorie mode they are shares of
      // calories and in gram mode shares of weight.
      updatePercentages(atoms[0], atoms[1], atoms[2]);
    }
    else if (periodNames[selectedPeriod].equals("Total Protein"))
    {
      // Each Total chart uses that nutrient's theme color, so theme must already be set by
      // applyTheme.
      showNutrientChart("Total Protein", theme.proteinColor);
    }
    else if (periodNames[selectedPeriod].equals("Total Carbs"))
    {
      showNutrientChart("Total Carbs", theme.carbsColor);
    }
    else if (periodNames[selectedPeriod].equals("Total Fat"))
    {
      showNutrientChart("Total Fat", theme.fatColor);
    }
  }

  /**
   * Builds an area chart of one nutrient's daily values: each earlier day in the look-back that
   * has a positive stored value, in date order, followed by the current totals if they are
   * positive. Days without a positive value are dropped rather than plotted as zero, so the points
   * are not evenly spaced in time. Values are plotted as stored, whichever unit button is
   * selected.
   */
  private void showNutrientChart(String currentChartName, Color pieColor)
  {
    if (totals == null)
    {
      totals = new FoodEntry();
    }

    CalendarDate endDate;

    if (appContext.journalTabs != null)
    {
      endDate = appContext.journalTabs.selectedDate;
    }
    else
    {
      endDate = DateTimeUtil.today();
    }

    final CalendarDate startDate = periodStart(endDate);
    // Holds the raw strings; the capacity of 30 is only an initial size, not a limit.
    final Vector days = new Vector<Object>(windowDays);
    final String endTag = endDate.toTagString();

    for (CalendarDate day = new CalendarDate(startDate); day.toTagString().compareTo(endTag) < 0; day = DateTimeUtil
        .addDays(day, 1))
    {
      String[] values;

      values = dataStore.journal.getFieldValues(day, "Nutrition", currentChartName, null);

      if (values != null)
      {
        final double val = NumberUtil.parseDoubleOrZero(values[0]);

        if (val > 0.0)
        {
          days.add(values[0]);
        }
      }
    }

    String todayTotal;

    // Any name other than protein or carbs reads fat, so callers must pass one of the three Total
    // field names.
    if (currentChartName.equals("Total Protein"))
    {
      todayTotal = totals.protein;
    }
    else if (currentChartName.equals("Total Carbs"))
    {
      todayTotal = totals.carbohydrates;
    }
    else
    {
      todayTotal = totals.fat;
    }

    final double val = NumberUtil.parseDoubleOrZero(todayTotal);

    if (val > 0.0)
    {
      days.add(todayTotal);
    }

    final double[] atoms = toDoubles(days);

    chartPanel.removeAll();
    // The caption follows windowDays: periodStart reaches back 29 days, and with the current day
    // that makes 30.
    final ChartPanel chart = new ChartPanel(appContext, "Area", "", atoms, true, "Last " + windowDays + " Days", pieColor);

    chartPanel.add(chart);
    chartPanel.validate();
    // Passing all zeros gives a zero total, which blanks the percent labels while an area chart is
    // shown.
    updatePercentages(0.0, 0.0, 0.0);
  }

  /**
   * Converts the vector's elements to doubles in the same order; each element must be a String or
   * the cast throws, and an empty vector gives an empty array.
   */
  private static double[] toDoubles(Vector input)
  {
    int i = 0;
    double[] result = new double[input.size()];
    Enumeration e = input.elements();

    while (e.hasMoreElements())
    {
      String element = (String) e.nextElement();
      double val = NumberUtil.parseDoubleOrZero(element);
      result[i] = val;
      i = i + 1;
    }

    return result;
  }

  /**
   * Writes each share of the sum rounded with Math.rint, which sends exact halves to the even
   * neighbor. For example, 1, 1 and 1 give 33% each, so the labels need not add up to 100. A total
   * of zero or less blanks all three labels instead of dividing.
   */
  private void updatePercentages(double proteinTotal, double carbsTotal, double fatTotal)
  {
    final double total = proteinTotal + carbsTotal + fatTotal;

    if (total > 0.0)
    {
      final double proteinPct = Math.rint(proteinTotal / total * 100.0);
      final double carbsPct = Math.rint(carbsTotal / total * 100.0);
      final double fatPct = Math.rint(fatTotal / total * 100.0);

      proteinPercentLabel.setText((String.valueOf((int) proteinPct) + "%"));
      carbsPercentLabel.setText((String.valueOf((int) carbsPct) + "%"));
      fatPercentLabel.setText((String.valueOf((int) fatPct) + "%"));
    }
    else
    {
      proteinPercentLabel.setText("");
      carbsPercentLabel.setText("");
      fatPercentLabel.setText("");
    }
  }

  /**
   * Stores the caller's object as given, not a copy, and redraws; passing null is handled because
   * both drawing paths replace a null totals with a new FoodEntry.
   */
  public final void setTotals(FoodEntry nutritionFacts)
  {
    totals = nutritionFacts;
    refresh();
  }
}
