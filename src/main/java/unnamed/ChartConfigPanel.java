/*
 * Builds a Swing panel that draws up to four charts of journal data, each defined by a date range,
 * category, field, chart type, moving-average span and an optional cardio filter. When a control
 * changes, refreshChart walks the chosen days through model.journal, turns the entries into
 * positive numbers with matching date labels, and wraps them in an EntryListPanel. Each chart's
 * view and its ExportSettings are kept in two hashtables keyed by chart name. showCharts lays the
 * views out in a grid and rewrites the saved settings list in settingsStore. The constructor
 * replays that list to restore charts, and the updating flag keeps refreshChart idle while code is
 * setting controls.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTextField;

//  Chart Configuration Panel
//

public final class ChartConfigPanel
extends JPanel
{
   // date range constants
   //
   private final int FIRST_YEAR = 2007;

   // chart constants
   //
   private final int MAX_CHARTS = 4;
   /**
    * Starting capacity of the two vectors in refreshChart that collect entry values and their date
    * labels; they grow past it when a range holds more entries.
    */
   private final int INITIAL_CAPACITY = 90;

   // zoom constants
   //
   private final int ZOOM_STEP = 25;
   /**
    * Zoom bounds are percentages of a chart's current size; zoom clamps the stored value to this
    * range after each step.
    */
   private final int MAX_ZOOM =  275;
   private final int MIN_ZOOM =  25;

   // workout field arrays (default combo box fields)
   //
   private String workoutFields[] = {
     "Start Time", "Total Time", "Workout Rating", "Difficulty",
     "Total Calories", "Total Water", "Temperature"
   };

   /**
    * Field lists for the other categories. The constructor sorts them in place, and
    * categoryChanged hands the chosen array itself to fieldBox as its model.
    */
   String cardioFields[] = {
     "Start Time", "Total Time", "Distance", "Laps/Steps", "Pace",
     "Average Speed", "Maximum Speed", "Average Heart Rate",
     "Maximum Heart Rate", "Incline", "Cadence", "Total Calories",
     "Total Water", "Weather", "Wind Speed", "Temperature", "Workout Rating", 
     "Difficulty", "Competition"
   };

   String nutritionFields[] = {
     "Total Calories", "Total Calories (Net)", "Total Calories (Burned)",
     "Total Protein", "Total Carbs", "Total Fat", "Total Sugar", "Total Sodium",
     "Total Cholesterol", "Total Fiber", "Total Points", "Total Water"
   };
   
   String measurementFields[] = {
     "Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate", "Neck",
     "Chest", "Mid-Section", "Hips", "Upper Left Arm", "Upper Right Arm",
     "Left Forearm", "Right Forearm", "Left Thigh", "Right Thigh", 
     "Left Calf", "Right Calf", "Skinfold - Abdominal", "Skinfold - Chest",
     "Skinfold - Midaxillary", "Skinfold - Subscapular",
     "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep"
   };
   
   String medicalFields[] = {
     "Sleep", "Systolic BP", "Diastolic BP", "Pulse Rate", "Total Cholesterol",
     "HDL Cholesterol", "LDL Cholesterol", "Triglycerides", "Max Blood Sugar",
     "Min Blood Sugar", "Avg Blood Sugar", "BS Med Breakfast", "BS Med Lunch",
     "BS Med Dinner", "BS Med Additional", "Injuries"
   };
   
   /**
    * categoryChanged uses this list for any category it does not name, which includes "General".
    */
   String generalFields[] = {
     "Weather"
   };

   // available chart names
   //
   String chartNames[] = {"Chart I", "Chart II", "Chart III", "Chart IV"};

   // parent component's references
   //
   MainWindow2 host = null;
   /**
    * host supplies the color theme and tab closing; model supplies journal entries and exercise
    * group names.
    */
   Database    model = null;

   // value lookup table and chart state
   //
   private Hashtable abbreviations = null;
   /**
    * Maps a chart name to its EntryListPanel. addChart first stores an empty string under a new
    * name so that name counts as taken; refreshChart then replaces it with the real view.
    */
   private Hashtable chartViews = null;
   /**
    * Maps a chart name to the ExportSettings that can rebuild it. showCharts copies these, in
    * chart-name order, into settingsStore.entries.
    */
   private Hashtable chartSettings = null;
   private DateTimeUtil dateUtil = null;
   private NumberUtil numberUtil = null;
   /**
    * Count of chart names in use; addChart and removeChart size chartSelector's list to this
    * count.
    */
   private int chartCount = 0;
   /**
    * Grid and goal-line flags for the chart being built. refreshChart copies them into each new
    * DataSeries and ExportSettings, and loadChartSettings reads them back from saved settings.
    */
   boolean gridHidden = false, goalLineHidden = false;
   /**
    * While false, refreshChart returns at once. Code that sets several controls in a row clears it
    * first, so the events from each control do not rebuild a half-configured chart.
    */
   private boolean updating = false;
   /**
    * Current cardio filter; refreshChart passes it to the journal only when the On radio button is
    * selected.
    */
   FilterCriteria cardioFilter = null;

   // personal data reference
   private MealCardList settingsStore = null;

   /**
    * Builds and fills the controls while updating is still false, so the default selections do not
    * draw charts. Only once chartViews and chartSettings exist is updating set and the saved
    * charts restored.
    */
   public ChartConfigPanel(MainWindow2 theController,
                           Database theModel,
                           PersonRecord2 theData) 
   {
      super();
      host = theController;
      model = theModel;
      // restoreCharts replays this list of saved settings, and showCharts replaces it each time
      // the charts are redrawn.
      settingsStore = theData.userPrefs.chartSettings;
      dateUtil = new DateTimeUtil();
      numberUtil = new NumberUtil();
      abbreviations = new Hashtable();
      // Short codes mapped to numeric strings; computeValues swaps a matching entry value for its
      // mapped string before parsing, so coded entries can be charted as numbers.
      abbreviations.put("E", "1");
      abbreviations.put("M", "2");
      abbreviations.put("H", "3");
      abbreviations.put("P", "1");
      abbreviations.put("G", "2");
      abbreviations.put("V", "3");
      abbreviations.put("N", "1");
      abbreviations.put("Y", "2");
      abbreviations.put("S", "5");
      abbreviations.put("PS", "4");
      abbreviations.put("C", "3");
      abbreviations.put("R", "2");
      abbreviations.put("SN", "1");
      abbreviations.put("WCA", "1");
      abbreviations.put("WLA", "2");
      abbreviations.put("WLB", "3");
      abbreviations.put("WGB", "4");
      abbreviations.put("WMB", "5");
      abbreviations.put("WFB", "6");
      abbreviations.put("WSB", "7");
      abbreviations.put("WNG", "8");
      // The components must exist before initColors recolors them and before the combo boxes below
      // are given models and selections.
      initComponents() ;
      initColors();
      // Sorted once here. categoryChanged sorts the chosen array again, which leaves an already
      // sorted array unchanged.
      Arrays.sort(cardioFields);
      Arrays.sort(nutritionFields);
      Arrays.sort(measurementFields);
      Arrays.sort(medicalFields);
      Arrays.sort(generalFields);
      // The first field list holds the workout names from getWorkoutFieldNames, built from
      // model.exercises.
      fieldBox.setModel(new DefaultComboBoxModel(getWorkoutFieldNames()));
      // By the lists in initComponents, date range index 2 is "Last 30 Days", chart type index 1
      // is "Bar" and category index 0 is "Nutrition".
      dateRangeBox.setSelectedIndex(2);
      chartTypeBox.setSelectedIndex(1);
      categoryBox.setSelectedIndex(0);
      fieldBox.setSelectedIndex(0);
      // end date fields (year list starts at 2030)
      CalendarDate today = DateTimeUtil.today();
      // The month boxes list JAN to DEC, so the month number minus one is its index.
      endMonthBox.setSelectedIndex(today.month - 1);
      // The year boxes list 2030 first and count down one year per entry, so the index is 2030
      // minus the year. Example: 2017 gives index 13. A year after 2030 gives a negative index.
      endYearBox.setSelectedIndex(2030 - today.year);
      // The day list has to be rebuilt for the chosen month and year before a day is picked,
      // because a new model starts on its first entry and may hold fewer days.
      updateEndDays();
      endDayBox.setSelectedIndex(today.day - 1);
      // start date fields
      CalendarDate startDate = DateTimeUtil.subtractDays(today, 29);
      startMonthBox.setSelectedIndex(startDate.month - 1);
      startYearBox.setSelectedIndex(2030 - startDate.year);
      updateStartDays();
      startDayBox.setSelectedIndex(startDate.day - 1);
      // new local variables
      cardioFilter = new FilterCriteria();
      chartViews = new Hashtable(MAX_CHARTS);
      chartSettings = new Hashtable(MAX_CHARTS);
      // Set before restoreCharts so that each refreshChart it triggers really builds a view.
      updating = true;
      restoreCharts();
   } // end of constructor()

   /**
    * Changes the selected chart's stored zoom percent by ZOOM_STEP, kept within
    * MIN_ZOOM..MAX_ZOOM, and resizes its list to match. Nothing happens if the selected chart has
    * no saved settings.
    */
   public final void zoom(boolean zoomIn)
   {
      String chartName = (String)chartSelector.getSelectedItem();
      ExportSettings es = (ExportSettings)chartSettings.get(chartName);
      if(es == null) {return;}
      // For a chart with saved settings, maxSize holds its zoom percent.
      int zoom = es.maxSize;
      EntryListPanel elp = (EntryListPanel)chartViews.get(chartName);
      // compute zoom factor
      if(zoomIn) {
         zoom += ZOOM_STEP;
         if(zoom >= MAX_ZOOM) {zoom = MAX_ZOOM;}
      }
      else {
         zoom -= ZOOM_STEP;
         if(zoom <= MIN_ZOOM) {zoom = MIN_ZOOM;}
      }
      // save chart size
      es.maxSize = zoom;
      // resize preferred size of the chart's entry list
      Rectangle bounds = elp.getBounds();
      bounds.width = (int)((double)bounds.width * zoom / 100.0);
      bounds.height = (int)((double)bounds.height * zoom / 100.0);
      elp.entryList.setPreferredSize(new Dimension(bounds.width, bounds.height));
      // Redraws through showCharts so the grid is laid out again with the new preferred size and
      // the selected chart stays highlighted.
      showCharts(chartName);
   } // end of zoom()

   /**
    * Removes the selected chart, but only when more than one exists and its name has an entry in
    * chartViews.
    */
   final void removeChart()
   {
      if(chartCount > 1) {
         String chartName = (String)chartSelector.getSelectedItem();
         if(chartViews.containsKey(chartName) == true) {
            chartViews.remove(chartName);
            chartSettings.remove(chartName);
            // decrement count and renumber available charts
            String chartNames[] = new String[--chartCount];
            int count = 0;
            for(int i = 0;i < this.chartNames.length;i++) {
               if(chartViews.containsKey(this.chartNames[i]) == true) {
                  chartNames[count++] = this.chartNames[i];
               }
            }
            chartSelector.setModel(new DefaultComboBoxModel(chartNames));
            // Selects the last name left. If only one chart remains after removal, removeAllCharts
            // follows and rebuilds it as a fresh "Chart I" from the current control values.
            chartSelector.setSelectedIndex(chartCount - 1);
            // remove all charts if one remaining
            if(chartCount == 1) {removeAllCharts();}
         } // end of if()
      } // end of if()
   } // end of removeChart()

   /**
    * Drops every view and setting and restarts with the single name "Chart I". updating is cleared
    * while the selector model is replaced, and refreshChart then draws one chart from the current
    * controls.
    */
   final void removeAllCharts()
   {
      updating = false;
      chartViews = new Hashtable(MAX_CHARTS);
      chartSettings = new Hashtable(MAX_CHARTS);
      chartSelector.setModel(new DefaultComboBoxModel(new String[] {"Chart I"}));
      chartCount = 1;
      updating = true;
      refreshChart();
   } // end of removeAllCharts()

   final void addChart()
   {
      if(chartCount < MAX_CHARTS) {
         String chartName = "";
         chartCount++;
         for(int i = 0;i < chartNames.length;i++) {
            if(chartViews.containsKey(chartNames[i]) == false) {
               chartName = chartNames[i];
               break;
            }
         }
         // A placeholder value, so the renumbering loop below counts the new name; refreshChart
         // swaps in the real view.
         chartViews.put(chartName, "");
         String chartNames[] = new String[chartCount];
         int count = 0;
         for(int i = 0;i < this.chartNames.length;i++) {
            if(chartViews.containsKey(this.chartNames[i]) == true) {
               chartNames[count++] = this.chartNames[i];
            }
         }
         // Replacing the model and selecting the new name makes it the chart that refreshChart
         // builds and stores.
         chartSelector.setModel(new DefaultComboBoxModel(chartNames));
         chartSelector.setSelectedItem(chartName);
         // A new chart starts with its grid shown; goalLineHidden keeps its current value.
         gridHidden = false;
         refreshChart();
      } // end of if()
   } // end of addChart()

   /**
    * Copies the selected chart's saved settings back into the controls, with updating off so each
    * control change does not rebuild the chart. It returns quietly when the chart has no settings.
    */
   final void loadChartSettings()
   {
      String chartName = (String)chartSelector.getSelectedItem();
      ExportSettings settings = (ExportSettings)chartSettings.get(chartName);
      if(settings != null) {
         updating = false;
         dateRangeBox.setSelectedItem(settings.recordName);
         chartTypeBox.setSelectedItem(settings.contentType);
         categoryBox.setSelectedItem(settings.category);
         fieldBox.setSelectedItem(settings.defaultName);
         // Only the string "Y" means hidden; any other value shows the grid or goal line.
         gridHidden = settings.highlighted.equals("Y");
         goalLineHidden = settings.highlightedLabel.equals("Y");
         spanField.setText(settings.manufacturer);
         // "Y" selects the On radio button; anything else selects Off.
         if(settings.footer.equals("Y")) {onButton.setSelected(true);}
         else {offButton.setSelected(true);}
         // Takes the stored filter object itself; refreshChart later saves a new FilterCriteria
         // built from it.
         cardioFilter = settings.formatting;
         // start date fields
         CalendarDate startDate = settings.startDate;
         // Uses the same index arithmetic as the constructor: month minus one, and the top listed
         // year minus the year. The day list is rebuilt before a day is chosen.
         startMonthBox.setSelectedIndex(startDate.month - 1);
         startYearBox.setSelectedIndex(2030 - startDate.year);
         updateStartDays();
         startDayBox.setSelectedIndex(startDate.day - 1);
         // end date fields
         CalendarDate endDate = settings.endDate;
         endMonthBox.setSelectedIndex(endDate.month - 1);
         endYearBox.setSelectedIndex(2030 - endDate.year);
         updateEndDays();
         endDayBox.setSelectedIndex(endDate.day - 1);
         updating = true;
         // Shows the views already held in chartViews; nothing is rebuilt from the journal here.
         showCharts(chartName);
      }
   } // end of loadChartSettings()

   /**
    * GridLayout takes rows, then columns. One chart fills the area, two are stacked in two rows,
    * and three or four share a 2 by 2 grid, leaving one cell empty when there are three.
    */
   private void updateChartLayout()
   {
      int horz = 1, vert = 1;
      if(chartCount == 2) {horz = 2; vert = 1;}
      else if(chartCount > 2) {horz = 2; vert = 2;}
      chartArea.setLayout(new GridLayout(horz, vert));
   } // end of updateChartLayout()

   /**
    * For each saved ExportSettings, adds a chart, attaches the settings to the new name, loads
    * them into the controls and rebuilds the view. showCharts assigns a new Vector to
    * settingsStore.entries during this loop, but the enumeration keeps walking the Vector it was
    * taken from.
    */
   private void restoreCharts()
   {
      Enumeration entries = settingsStore.entries.elements();
      while(entries.hasMoreElements() == true) {
         ExportSettings entry = (ExportSettings)entries.nextElement();
         addChart();
         String chartName = (String)chartSelector.getSelectedItem();
         // Must come before loadChartSettings, which does nothing when the selected chart has no
         // stored settings.
         chartSettings.put(chartName, entry);
         loadChartSettings();
         refreshChart();
      }
   } // end of restoreCharts()

   /**
    * Rebuilds the selected chart from the current controls and stores its view and settings under
    * its name, then redraws all charts. It does nothing while updating is false.
    */
   final void refreshChart()
   {
      if(updating == true) {
         String dateRange = (String)dateRangeBox.getSelectedItem();
         String chartType = (String)chartTypeBox.getSelectedItem();
         String category = (String)categoryBox.getSelectedItem();
         String field = (String)fieldBox.getSelectedItem();
         String chartName = (String)chartSelector.getSelectedItem();
         String spanAmount = spanField.getText();
         String[] entryValues = null;
         double[] values = null;
         CalendarDate currentDate = DateTimeUtil.today();
         // The start and end come from the date range choice and are worked out fresh from today
         // on every refresh.
         CalendarDate startDate = computeStartDate(currentDate);
         CalendarDate endDate = computeEndDate(currentDate);
         String endDateString = endDate.toTagString();
         boolean filtered = onButton.isSelected();
         String description = chartName + " [" + DateTimeUtil.toShortDate(startDate) + " to " + DateTimeUtil.toShortDate(endDate) + "]";
         String subtitle = category + ":  " + field;
         // Kept parallel: each value added to dataContent gets the date label at the same index in
         // valueContent.
         Vector dataContent = new Vector(INITIAL_CAPACITY);
         Vector valueContent = new Vector(INITIAL_CAPACITY);
         CalendarDate workingDate = new CalendarDate(startDate);
         int span = 0;

         // get field values for each day in date range
         String workingDateString = workingDate.toTagString();
         // Days are compared by their tag strings, so the loop covers start through end inclusive
         // and stops once the working day's tag sorts after the end's. If the start sorts after
         // the end, no day is read and the chart is empty.
         while(workingDateString.compareTo(endDateString) <= 0) {
            // use user-defined filter for cardiovascular exercises (if activated)
            if(filtered == true) {
               entryValues = model.journal.getFieldValues(workingDate, category, field, cardioFilter);
            }
            else {
               entryValues = model.journal.getFieldValues(workingDate, category, field, null);
            }
            // store all entry values for current date (can be more than one),
            // each together with the displayed date
            if(entryValues != null) {
               for(int i = 0;i < entryValues.length;i++) {
                  if(entryValues[i] != null) {
                     dataContent.add(entryValues[i]);
                     valueContent.add(DateTimeUtil.toDisplayString(workingDate));
                  }
               }  
            }
            workingDate = DateTimeUtil.addDays(workingDate, 1);
            workingDateString = workingDate.toTagString();
         } // end of while()

         // parse span for moving average chart
         if((span = NumberUtil.parseIntOrZero(spanAmount)) == 0) {span = 1;}
         // convert Vector into array of double values
         values = this.computeValues(dataContent, valueContent, field);
         DataSeries data = new DataSeries(chartType, field, values, valueContent, span, gridHidden, goalLineHidden, description, subtitle);
         EntryListPanel view = new EntryListPanel(host, this, data);
         // The saved dates are read from the start and end boxes, not from the computed range, so
         // a preset range still saves whatever dates the boxes show.
         CalendarDate referenceDate = DateTimeUtil.of(startMonthBox.getSelectedIndex() + 1, startDayBox.getSelectedIndex() + 1, NumberUtil.parseIntOrZero((String)startYearBox.getSelectedItem()));
         CalendarDate recordDate = DateTimeUtil.of(endMonthBox.getSelectedIndex() + 1, endDayBox.getSelectedIndex() + 1, NumberUtil.parseIntOrZero((String)endYearBox.getSelectedItem()));
         // The settings get a new FilterCriteria built from cardioFilter, not the cardioFilter
         // object itself.
         ExportSettings settings = new ExportSettings(dateRange, chartType, category, field, spanAmount, gridHidden, goalLineHidden, referenceDate, recordDate, filtered, new FilterCriteria(cardioFilter));
         // save the panel and settings together in separate hashtables
         chartViews.put(chartName, view);
         chartSettings.put(chartName, settings);
         showCharts(chartName);
      } // end of if()
   } // end of refreshChart()

   /**
    * Converts the collected entry strings into the chart's values and prunes valueContent so each
    * remaining date belongs to a kept value.
    */
   private double[] computeValues(Vector dataContent, Vector valueContent, String field) 
   {
      String entryValue;
      double baseValue, displayValues[] = new double[dataContent.size()];
      int skipIndex = 0, displayCount = 0;

      Enumeration e = dataContent.elements();
      while(e.hasMoreElements() == true) {
         entryValue = (String)e.nextElement();
         // Fields with "Time" or "Pace" in their name are parsed with
         // DateTimeUtil.parseTimeSeconds. Any other field is first mapped through abbreviations if
         // it matches a code, then parsed with parseDoubleOrZero.
         if(field.indexOf("Time") >= 0 || field.indexOf("Pace") >= 0) {
            baseValue = DateTimeUtil.parseTimeSeconds(entryValue, field);
         }
         else {
            if(abbreviations.containsKey(entryValue) == true) {
               entryValue = (String)abbreviations.get(entryValue);
            }
            baseValue = NumberUtil.parseDoubleOrZero(entryValue);
         }
         // skipIndex moves only when a value is kept, so it always points at the date of the
         // current entry. Example: values 5, 0, 7 with dates d1, d2, d3 keep 5 (skipIndex 1),
         // remove d2 at index 1, then keep 7, leaving 5, 7 with d1, d3.
         if(baseValue > 0) {
            displayValues[displayCount++] = baseValue;
            skipIndex++;
         } else {
            // skip dates with values <= zero
            valueContent.removeElementAt(skipIndex);
         }
      } // end of while()

      // displayValues was sized for every entry; only the first displayCount slots are filled, so
      // they are copied into an array of exact length.
      double[] displayArray = new double[displayCount];
      for(int i = 0;i < displayCount;i++) {
         displayArray[i] = displayValues[i];
      }
      return displayArray;
   } // end of computeValues()

   /**
    * Clears the chart area and adds back every chart that has a view, in the fixed name order,
    * highlighting only currentChart. As it goes, it rebuilds settingsStore.entries, so the saved
    * list matches the charts on screen in that same order.
    */
   private void showCharts(String currentChart)
   {
      // Replaced, not cleared, so restoreCharts can keep enumerating the old Vector while charts
      // are being redrawn.
      settingsStore.entries = new Vector(chartViews.size());
      EntryListPanel view;
      // remove all current charts
      chartArea.removeAll();
      // resize grid to only arrangement as needed
      updateChartLayout();
      // add all charts to panel
      for(int i = 0;i < chartNames.length;i++) {
         // Names with no entry in chartViews are skipped, leaving no empty cells for removed
         // charts apart from the grid's own spare cell.
         if((view = (EntryListPanel)chartViews.get(chartNames[i])) != null) {
            if(chartNames[i].compareTo(currentChart) == 0) {
               view.setHighlightEnabled(true);
            } else {
               view.setHighlightEnabled(false);
            }            
            chartArea.add(view);
            view.repaint();
            settingsStore.entries.add((ExportSettings)chartSettings.get(chartNames[i]));
         } // end of if()
      } // end of for()
      // validate lays out the newly added views after removeAll and the layout change.
      chartArea.validate();
   } // end of showCharts()

   /**
    * Offsets count today as one of the days. "Last 7 Days" goes back 6 days, so it covers 7 days
    * including today; likewise 13, 29, 89, 179 and 364 cover 14, 30, 90, 180 and 365 days. Any
    * choice not listed keeps the 29-day default.
    */
   private CalendarDate computeStartDate(CalendarDate currentDate)
   {
      CalendarDate startDate = DateTimeUtil.subtractDays(currentDate, 29);
      String dateRange = (String)dateRangeBox.getSelectedItem();
      if(dateRange.compareTo("Last 7 Days") == 0) {
         startDate = DateTimeUtil.subtractDays(currentDate, 6);
      }
      else if(dateRange.compareTo("Last 14 Days") == 0) {
         startDate = DateTimeUtil.subtractDays(currentDate, 13);
      }
      else if(dateRange.compareTo("Last 30 Days") == 0) {
         startDate = DateTimeUtil.subtractDays(currentDate, 29);
      }
      else if(dateRange.compareTo("Last 3 Months") == 0) {
         startDate = DateTimeUtil.subtractDays(currentDate, 89);
      }
      else if(dateRange.compareTo("Last 6 Months") == 0) {
         startDate = DateTimeUtil.subtractDays(currentDate, 179);
      }
      else if(dateRange.compareTo("Last Year") == 0) {
         startDate = DateTimeUtil.subtractDays(currentDate, 364);
      }
      else if(dateRange.compareTo("All Data") == 0) {
         // "All Data" begins at the journal's first key. If the journal has no entries, it keeps
         // the 29-day default.
         String firstDate = model.journal.firstKey();
         if(firstDate != null) {
            startDate = DateTimeUtil.fromTagged(firstDate);
         }
      }
      else if(dateRange.compareTo("Range Below") == 0) {
         // convert input month into calendar indexed month
         int startMonth = startMonthBox.getSelectedIndex() + 1;
         int startDay = startDayBox.getSelectedIndex() + 1;
         int startYear = FIRST_YEAR;
         try {
            startYear = Integer.parseInt((String)startYearBox.getSelectedItem());
         }
         catch(NumberFormatException nfe) {}
         startDate = DateTimeUtil.of(startMonth, startDay, startYear);
      }
      return startDate;
   } // end of computeStartDate()

   /**
    * The end is today unless the range is "All Data", which uses the journal's last key when it
    * has one, or "Range Below", which reads the end boxes.
    */
   private CalendarDate computeEndDate(CalendarDate currentDate)
   {
      CalendarDate endDate = new CalendarDate(currentDate);
      String dateRange = (String)dateRangeBox.getSelectedItem();
      if(dateRange.compareTo("All Data") == 0) {
         String lastDate = model.journal.lastKey();
         if(lastDate != null) {
            endDate = DateTimeUtil.fromTagged(lastDate);
         }
      }
      else if(dateRange.compareTo("Range Below") == 0) {
         // convert input month into calendar indexed month
         int endMonth = endMonthBox.getSelectedIndex() + 1;
         int endDay = endDayBox.getSelectedIndex() + 1;
         int endYear = FIRST_YEAR;
         try {
            endYear = Integer.parseInt((String)endYearBox.getSelectedItem());
         }
         catch(NumberFormatException nfe) {}
         endDate = DateTimeUtil.of(endMonth, endDay, endYear);
      }
      return endDate;
   } // end of computeEndDate()

   /**
    * Refills startDayBox with labels "1" up to the number of days DateTimeUtil.daysInMonth gives
    * for the selected month and year; for example, 30 days give 1 to 30. The new model starts on
    * its first entry, so callers wanting a particular day select it afterwards.
    */
   final void updateStartDays()
   {
      int month = startMonthBox.getSelectedIndex() + 1;
      int year = FIRST_YEAR;
      try {
         year = Integer.parseInt((String)startYearBox.getSelectedItem());
      }
      catch(NumberFormatException nfe) {}
      CalendarDate date = DateTimeUtil.of(month, 1, year);
      int totalDays = DateTimeUtil.daysInMonth(date);
      String days[] = new String[totalDays];
      for(int i = 0;i < totalDays;i++) {
         days[i] = new String(i + 1 + "");
      }
      startDayBox.setModel(new DefaultComboBoxModel(days));
   } // end of updateStartDays()

   /**
    * Same rebuild as updateStartDays, for the end boxes; an unparsable year falls back to the
    * value set just below.
    */
   final void updateEndDays()
   {
      int month = endMonthBox.getSelectedIndex() + 1;
      int year = FIRST_YEAR - 1;
      try {
         year = Integer.parseInt((String)endYearBox.getSelectedItem());
      }
      catch(NumberFormatException nfe) {}
      CalendarDate date = DateTimeUtil.of(month, 1, year);
      int totalDays = DateTimeUtil.daysInMonth(date);
      String days[] = new String[totalDays];
      for(int i = 0;i < totalDays;i++) {days[i] = new String(i + 1 + "");}
      endDayBox.setModel(new DefaultComboBoxModel(days));
   } // end of updateEndDays()

   /**
    * Builds the Weight Training field list: the fixed workout fields, "MG. Total: " plus each
    * defined exercise set, and "E. Max: " plus each name from getGroups, sorted together.
    */
   final String[] getWorkoutFieldNames()
   {
      String fields[] = null;

      Vector firstCustomNames = model.exercises.getGroups(null, true);
      Vector sets = model.exercises.getDefinedGroups();
      // Sized for every candidate; blank names and names containing "--" are skipped below, so
      // fewer slots may be filled.
      int length = (workoutFields.length + firstCustomNames.size() + sets.size());
      fields = new String[length];
      // copy general workout-related values to array as field options
      int count = 0;
      for(int i = 0;i < workoutFields.length;i++) {
         fields[count++] = workoutFields[i];
      }
      // copy all total exercise-sets to array as field names w/prefix "MG."
      Enumeration e = sets.elements();
      while(e.hasMoreElements() == true) {
         String name = e.nextElement().toString().trim();
         // Names are trimmed first, so a name made only of spaces counts as blank and is skipped.
         if(name.compareTo("") != 0) {
            if(name.indexOf("--") < 0) {
               fields[count++] = "MG. Total: " + name;
            }
         }
      }
      // copy all maximum exercises to array as field names w/prefix "E."
      e = firstCustomNames.elements();
      while(e.hasMoreElements() == true) {
         String name = e.nextElement().toString().trim();
         if(name.compareTo("") != 0) {
            if(name.indexOf("--") < 0) {
               fields[count++] = "E. Max: " + name;
            }
         }
      }
      // trim unused slots and sort the field names
      String trimmed[] = new String[count];
      System.arraycopy(fields, 0, trimmed, 0, count);
      Arrays.sort(trimmed);
      return trimmed;
   } // end of getWorkoutFieldNames()

   /**
    * Builds and shows the chart context menu at the mouse point, but only when the event is the
    * platform's popup trigger; any other event returns without showing anything. Both mouse press
    * and release call here because platforms differ in which of them is the trigger.
    */
   public final void showPopupMenu(JComponent c, MouseEvent e)
   {
      // create popup menu
      JPopupMenu popupMenu = new JPopupMenu();
      if(popupMenu.isPopupTrigger(e)) {
         Point location = e.getPoint();

         // create popup menu items
         JMenuItem toLargerChart = new JMenuItem("Enlarge Chart (+ Zoom)");
         toLargerChart.addActionListener(new EnlargeListener(this));
         JMenuItem toSmallerChart = new JMenuItem("Shrink Chart (- Zoom)");
         toSmallerChart.addActionListener(new ShrinkListener(this));
         JMenuItem setLineChart = new JMenuItem("Show Line Chart");
         setLineChart.addActionListener(new LineChartMenuListener(this));
         JMenuItem setBarChart = new JMenuItem("Show Bar Chart");
         setBarChart.addActionListener(new BarChartMenuListener(this));
         JMenuItem setAreaChart = new JMenuItem("Show Area Chart");
         setAreaChart.addActionListener(new AreaChartMenuListener(this));
		 JMenuItem setMovingAverageChart_I = new JMenuItem("Show Moving Avg. Chart I");
		 setMovingAverageChart_I.addActionListener(new MovingAvgIMenuListener(this));
		 JMenuItem setMovingAverageChart_II = new JMenuItem("Show Moving Avg. Chart II");
		 setMovingAverageChart_II.addActionListener(new MovingAvgIIMenuListener(this));
         JMenuItem addChartItem = new JMenuItem("Add Chart");
         addChartItem.addActionListener(new AddChartMenuListener(this));
         JMenuItem hideGrid = new JMenuItem("Hide Grid");
         hideGrid.addActionListener(new HideGridMenuListener(this));
         JMenuItem showGrid = new JMenuItem("Show Grid");
         showGrid.addActionListener(new ShowGridMenuListener(this));
         JMenuItem hideGoalLine = new JMenuItem("Hide Goal Line");
         hideGoalLine.addActionListener(new HideGoalLineMenuListener(this));
         JMenuItem showGoalLine = new JMenuItem("Show Goal Line");
         showGoalLine.addActionListener(new ShowGoalLineMenuListener(this));
         JMenuItem remChart = new JMenuItem("Remove Chart");
         remChart.addActionListener(new RemoveChartMenuListener(this));
         JMenuItem remAllCharts = new JMenuItem("Remove All");
         remAllCharts.addActionListener(new RemoveAllMenuListener(this));

         // activate all components or specific components based on context
         if(chartCount < MAX_CHARTS) {addChartItem.setEnabled(true);}
         else {addChartItem.setEnabled(false);}
         // Zoom and grid/goal items need at least one chart. Each show/hide pair is enabled
         // opposite to its flag, so only the item that would change the state can be chosen.
         if(chartCount > 0) {
            toLargerChart.setEnabled(true);
            toSmallerChart.setEnabled(true);
            hideGrid.setEnabled(!gridHidden);
            showGrid.setEnabled(gridHidden);
            hideGoalLine.setEnabled(!goalLineHidden);
            showGoalLine.setEnabled(goalLineHidden);
         } 
         else {
            toLargerChart.setEnabled(false);
            toSmallerChart.setEnabled(false);
            hideGrid.setEnabled(false);
            showGrid.setEnabled(false);
            hideGoalLine.setEnabled(false);
            showGoalLine.setEnabled(false);
         }
         // Removal needs more than one chart, the same condition removeChart checks.
         if(chartCount > 1) {
            remChart.setEnabled(true);
            remAllCharts.setEnabled(true);
         } 
         else {
            remChart.setEnabled(false);
            remAllCharts.setEnabled(false);
         }

         // disable all menu items that change the settings if no settings avail...
         String name = (String)chartSelector.getSelectedItem();
         ExportSettings settings = (ExportSettings)chartSettings.get(name);
         // With no saved settings for the selected chart, every item is disabled, overriding the
         // choices above, since the actions rely on that chart's settings.
         if(settings == null) {
            setLineChart.setEnabled(false);
            setBarChart.setEnabled(false);
            setAreaChart.setEnabled(false);
			setMovingAverageChart_I.setEnabled(false);
			setMovingAverageChart_II.setEnabled(false);
            addChartItem.setEnabled(false);
            toLargerChart.setEnabled(false);
            toSmallerChart.setEnabled(false);
            hideGrid.setEnabled(false);
            showGrid.setEnabled(false);
            hideGoalLine.setEnabled(false);
            showGoalLine.setEnabled(false);
            remChart.setEnabled(false);
            remAllCharts.setEnabled(false);
         }

         // add all menu items to list
         popupMenu.add(setLineChart);
         popupMenu.add(setBarChart);
         popupMenu.add(setAreaChart);
         popupMenu.add(setMovingAverageChart_I);
         popupMenu.add(setMovingAverageChart_II);
         popupMenu.add(new JSeparator());
         popupMenu.add(addChartItem);
         popupMenu.add(new JSeparator());
         popupMenu.add(toLargerChart);
         popupMenu.add(toSmallerChart);
         popupMenu.add(new JSeparator());
         popupMenu.add(hideGrid);
         popupMenu.add(showGrid);
         popupMenu.add(new JSeparator());
         popupMenu.add(hideGoalLine);
         popupMenu.add(showGoalLine);
         popupMenu.add(new JSeparator());
         popupMenu.add(remChart);
         popupMenu.add(remAllCharts);

         // set background color
         Color backgorund = host.colorTheme.background;
         // Each item gets the theme background too, since menu items paint their own background
         // over the popup's.
         popupMenu.setBackground(backgorund);
         setLineChart.setBackground(backgorund);
         setBarChart.setBackground(backgorund);
         setAreaChart.setBackground(backgorund);
         setMovingAverageChart_I.setBackground(backgorund);
         setMovingAverageChart_II.setBackground(backgorund);
         addChartItem.setBackground(backgorund);
         toLargerChart.setBackground(backgorund);
         toSmallerChart.setBackground(backgorund);
         hideGrid.setBackground(backgorund);
         showGrid.setBackground(backgorund);
         hideGoalLine.setBackground(backgorund);
         showGoalLine.setBackground(backgorund);
         remChart.setBackground(backgorund);
         remAllCharts.setBackground(backgorund);

         // show popup menu at current location
         popupMenu.show(c, location.x, location.y);
      } // end of if()
   } // end of showPopupMenu()

   /**
    * Forgets all charts and rebuilds them from settingsStore.entries; chartCount restarts at zero
    * because addChart counts up again for each saved entry.
    */
   public final void clearCharts()
   {
      chartViews = new Hashtable(MAX_CHARTS);
      chartSettings = new Hashtable(MAX_CHARTS);
      chartCount = 0;
      restoreCharts();
   }

   // enable custom range boxes only for "Range Below"
   static void dateRangeChanged(ChartConfigPanel panel)
   {
      // The six start and end date boxes are usable only for "Range Below"; every other choice
      // computes its own dates. The chart is redrawn for the new range either way.
      String dateRange = (String)panel.dateRangeBox.getSelectedItem();
      boolean enabled = false;
      if(dateRange.compareTo("Range Below") == 0) {enabled = true;}
      panel.startMonthBox.setEnabled(enabled);
      panel.startDayBox.setEnabled(enabled);
      panel.startYearBox.setEnabled(enabled);
      panel.endMonthBox.setEnabled(enabled);
      panel.endDayBox.setEnabled(enabled);
      panel.endYearBox.setEnabled(enabled);
      panel.refreshChart();
   } // end of dateRangeChanged()

   // fill field list according to selected category
   static void categoryChanged(ChartConfigPanel panel)
   {
      // Any category not named below, including "General", gets generalFields.
      String category = (String)panel.categoryBox.getSelectedItem();
      String fields[];
      if(category.compareTo("Weight Training") == 0) {
         fields = panel.getWorkoutFieldNames();
      }
      else if(category.compareTo("Cardiovascular") == 0) {
         fields = panel.cardioFields;
      }
      else if(category.compareTo("Nutrition") == 0) {
         fields = panel.nutritionFields;
      }
      else if(category.compareTo("Measurements") == 0) {
         fields = panel.measurementFields;
      }
      else if(category.compareTo("Medical") == 0) {
         fields = panel.medicalFields;
      }
      else {
         fields = panel.generalFields;
      }
      // Sorts the chosen array in place; that array becomes the combo model, and the first field
      // is selected before the redraw.
      Arrays.sort(fields);
      panel.fieldBox.setModel(new DefaultComboBoxModel(fields));
      panel.fieldBox.setSelectedIndex(0);
      panel.refreshChart();
   } // end of categoryChanged()

   static void closeTab(ChartConfigPanel panel)
   {
      // Closing is left to host, which closes its current tab.
      panel.host.closeCurrentTab();
   }

   // span field is only editable for moving average charts
   static void chartTypeChanged(ChartConfigPanel panel)
   {
      ColorTheme theme = panel.host.colorTheme;
      Color inputBackground = theme.inputBackground;
      Color disabledBackground = theme.disabledBackground;
      // The span applies only to chart types whose name contains "Moving Avg."; for other types
      // the field is disabled and given the disabled background.
      if(((String)panel.chartTypeBox.getSelectedItem()).indexOf("Moving Avg.") >= 0) {
         panel.spanField.setEnabled(true);
         panel.spanField.setBackground(inputBackground);
      }
      else {
         panel.spanField.setEnabled(false);
         panel.spanField.setBackground(disabledBackground);
      }
      panel.refreshChart();
   } // end of chartTypeChanged()

   static void actionSelected(ChartConfigPanel panel)
   {
      // Runs the command picked in actionBox. The hide and show actions change the flag and then
      // rebuild the selected chart with it.
      String action = (String)panel.actionBox.getSelectedItem();
      if(action.equals("Add Chart")) {
         panel.addChart();
      }
      else if(action.equals("Remove Chart")) {
         panel.removeChart();
      }
      else if(action.equals("Remove All")) {
         panel.removeAllCharts();
      }
      else if(action.equals("Hide Grid")) {
         panel.gridHidden = true;
         panel.refreshChart();
      }
      else if(action.equals("Show Grid")) {
         panel.gridHidden = false;
         panel.refreshChart();
      }
      else if(action.equals("Hide Goal Line")) {
         panel.goalLineHidden = true;
         panel.refreshChart();
      }
      else if(action.equals("Show Goal Line")) {
         panel.goalLineHidden = false;
         panel.refreshChart();
      }
      // Returns the box to its blank first entry so the same action can be picked again. That
      // blank string matches none of the branches above, so reaching this method again for the
      // reset does nothing.
      panel.actionBox.setSelectedIndex(0);
   } // end of actionSelected()

   /**
    * A new month or year can change the number of days, so the day list is rebuilt before the
    * chart is redrawn.
    */
   static void startMonthChanged(ChartConfigPanel panel)
   {
      panel.updateStartDays();
      panel.refreshChart();
   }

   static void startYearChanged(ChartConfigPanel panel)
   {
      panel.updateStartDays();
      panel.refreshChart();
   }

   static void endMonthChanged(ChartConfigPanel panel)
   {
      panel.updateEndDays();
      panel.refreshChart();
   }

   static void endYearChanged(ChartConfigPanel panel)
   {
      panel.updateEndDays();
      panel.refreshChart();
   }

   /**
    * Both press and release go to showPopupMenu, which decides whether the event is a popup
    * trigger.
    */
   static void chartAreaMousePressed(ChartConfigPanel panel, MouseEvent e)
   {
      panel.showPopupMenu(panel.chartArea, e);
   }

   static void chartAreaMouseReleased(ChartConfigPanel panel, MouseEvent e)
   {
      panel.showPopupMenu(panel.chartArea, e);
   }

   /**
    * Zoom handlers for the buttons and menu items; zoom works on the chart selected in
    * chartSelector.
    */
   static void shrinkChart(ChartConfigPanel panel)
   {
      panel.zoom(false);
   }

   static void enlargeChart(ChartConfigPanel panel)
   {
      panel.zoom(true);
   }

   /**
    * Selecting all of the text lets a typed number replace the old span.
    */
   static void spanFieldFocusGained(FocusEvent e)
   {
      ((JTextField)e.getComponent()).selectAll();
   }

   /**
    * Clears the selection and redraws, so an edited span takes effect when focus leaves the field.
    */
   static void spanFieldFocusLost(ChartConfigPanel panel, FocusEvent e)
   {
      ((JTextField)e.getComponent()).select(0, 0);
      panel.refreshChart();
   }

   // let the user edit the cardiovascular filter, then redraw
   static void showCardioFilter(ChartConfigPanel panel)
   {
      // buildCriteria is read once setVisible returns, and the result replaces cardioFilter before
      // the chart is rebuilt.
      CardioFilterDialog dialog = new CardioFilterDialog(panel.host, panel.model, panel.cardioFilter, "Cardio Filter");
      dialog.setVisible(true);
      panel.cardioFilter = dialog.buildCriteria();
      panel.refreshChart();
   } // end of showCardioFilter()

   /**
    * Runs after initComponents, so these theme colors replace the fixed colors set there. Input
    * boxes and buttons use their own theme colors; panels and labels use the plain background.
    */
   private void initColors() 
   {
      ColorTheme theme = host.colorTheme;
      Color background = theme.background;
      Color inputBackground = theme.inputBackground;
      Color buttonBackground = theme.buttonBackground;

      this.setBackground(background);
      dateRangePanel.setBackground(background);
      spacerPanel.setBackground(background);
      headerPanel.setBackground(background);
      topRowPanel.setBackground(background);
      dateRangeLabel.setBackground(background);
      dateRangeBox.setBackground(inputBackground);
      categoryLabel.setBackground(background);
      categoryBox.setBackground(inputBackground);
      fieldLabel.setBackground(background);
      fieldBox.setBackground(inputBackground);
      closePanel.setBackground(background);
      closeButton.setBackground(background);
      controlsPanel.setBackground(background);
      chartTypeLabel.setBackground(background);
      chartTypeBox.setBackground(inputBackground);
      spanLabel.setBackground(background);
      selectedLabel.setBackground(background);
      chartSelector.setBackground(inputBackground);
      actionLabel.setBackground(background);
      actionBox.setBackground(inputBackground);
      endDatePanel.setBackground(background);
      startDayBox.setBackground(inputBackground);
      startMonthBox.setBackground(inputBackground);
      startYearBox.setBackground(inputBackground);      
      toLabel.setBackground(background);
      endMonthBox.setBackground(inputBackground);
      endDayBox.setBackground(inputBackground);
      endYearBox.setBackground(inputBackground);
      chartArea.setBackground(background);
      bottomPanel.setBackground(background);
      zoomPanel.setBackground(background);
      zoomLabel.setBackground(background);
      enlargeButton.setBackground(buttonBackground);
      shrinkButton.setBackground(buttonBackground);
      cardioFilterLabel.setBackground(background);
      onButton.setBackground(background);
      offButton.setBackground(background);
      settingsButton.setBackground(buttonBackground);
   }

   /**
    * Builds the component tree: a three-row header, the chart area, then a bottom row with zoom,
    * span and filter controls. It also attaches the listeners that drive the static handlers
    * above.
    */
   private void initComponents() {
      filterGroup = new javax.swing.ButtonGroup();
      headerPanel = new javax.swing.JPanel();
      topRowPanel = new javax.swing.JPanel();
      dateRangePanel = new javax.swing.JPanel();
      dateRangeLabel = new javax.swing.JLabel();
      dateRangeBox = new javax.swing.JComboBox();
      categoryLabel = new javax.swing.JLabel();
      categoryBox = new javax.swing.JComboBox();
      fieldLabel = new javax.swing.JLabel();
      fieldBox = new javax.swing.JComboBox();
      closePanel = new javax.swing.JPanel();
      closeButton = new javax.swing.JButton();
      controlsPanel = new javax.swing.JPanel();
      chartTypeLabel = new javax.swing.JLabel();
      chartTypeBox = new javax.swing.JComboBox();
      selectedLabel = new javax.swing.JLabel();
      chartSelector = new javax.swing.JComboBox();
      actionLabel = new javax.swing.JLabel();
      actionBox = new javax.swing.JComboBox();
      spacerPanel = new javax.swing.JPanel();
      endDatePanel = new javax.swing.JPanel();
      startMonthBox = new javax.swing.JComboBox();
      startDayBox = new javax.swing.JComboBox();
      startYearBox = new javax.swing.JComboBox();
      toLabel = new javax.swing.JLabel();
      endMonthBox = new javax.swing.JComboBox();
      endDayBox = new javax.swing.JComboBox();
      endYearBox = new javax.swing.JComboBox();
      chartArea = new javax.swing.JPanel();
      bottomPanel = new javax.swing.JPanel();
      zoomPanel = new javax.swing.JPanel();
      zoomLabel = new javax.swing.JLabel();
      shrinkButton = new javax.swing.JButton();
      enlargeButton = new javax.swing.JButton();
      spanLabel = new javax.swing.JLabel();
      spanField = new javax.swing.JTextField();
      cardioFilterLabel = new javax.swing.JLabel();
      onButton = new javax.swing.JRadioButton();
      offButton = new javax.swing.JRadioButton();
      settingsButton = new javax.swing.JButton();

      setBackground(new java.awt.Color(143, 186, 228));
      setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

      // The header's three rows are the date range/category/field row, the chart controls row and
      // the start/end date row.
      headerPanel.setBackground(new java.awt.Color(153, 204, 255));
      headerPanel.setMaximumSize(new java.awt.Dimension(32767, 75));
      headerPanel.setMinimumSize(new java.awt.Dimension(10, 75));
      headerPanel.setPreferredSize(new java.awt.Dimension(32767, 75));
      headerPanel.setLayout(new java.awt.GridLayout(3, 1));

      topRowPanel.setBackground(new java.awt.Color(143, 186, 228));
      topRowPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
      topRowPanel.setFont(new java.awt.Font("Dialog", 0, 11));
      topRowPanel.setMaximumSize(new java.awt.Dimension(32767, 25));
      topRowPanel.setMinimumSize(new java.awt.Dimension(10, 25));
      topRowPanel.setPreferredSize(new java.awt.Dimension(32767, 25));
      topRowPanel.setLayout(new java.awt.BorderLayout());

      dateRangePanel.setMinimumSize(new java.awt.Dimension(645, 25));
      dateRangePanel.setPreferredSize(new java.awt.Dimension(645, 25));
      dateRangePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      dateRangeLabel.setBackground(new java.awt.Color(143, 186, 228));
      dateRangeLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      dateRangeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      dateRangeLabel.setText("Date Range:");
      dateRangeLabel.setMaximumSize(new java.awt.Dimension(80, 16));
      dateRangeLabel.setMinimumSize(new java.awt.Dimension(80, 16));
      dateRangeLabel.setPreferredSize(new java.awt.Dimension(80, 16));
      dateRangePanel.add(dateRangeLabel);

      dateRangeBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // computeStartDate, computeEndDate and dateRangeChanged compare against these exact strings,
      // so renaming an entry changes which range is used.
      dateRangeBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Last 7 Days", "Last 14 Days", "Last 30 Days", "Last 3 Months", "Last 6 Months", "Last Year", "All Data", "Range Below" }));
      dateRangeBox.setToolTipText("Specifies date range to include in chart.");
      dateRangeBox.setMaximumSize(new java.awt.Dimension(125, 22));
      dateRangeBox.setMinimumSize(new java.awt.Dimension(125, 22));
      dateRangeBox.setPreferredSize(new java.awt.Dimension(125, 22));

      dateRangeBox.addActionListener(new ComboRefreshListener(this));

      dateRangePanel.add(dateRangeBox);

      categoryLabel.setBackground(new java.awt.Color(143, 186, 228));
      categoryLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      categoryLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      categoryLabel.setText("Category:");
      categoryLabel.setMaximumSize(new java.awt.Dimension(80, 16));
      categoryLabel.setMinimumSize(new java.awt.Dimension(80, 16));
      categoryLabel.setPreferredSize(new java.awt.Dimension(80, 16));
      dateRangePanel.add(categoryLabel);

      categoryBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // categoryChanged picks field lists by these exact names; a name it does not match falls
      // back to generalFields.
      categoryBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Nutrition", "Weight Training", "Cardiovascular", "Measurements", "Medical", "General" }));
      categoryBox.setToolTipText("Specifies data category to display on chart (determines list of fields on right).");
      categoryBox.setMaximumSize(new java.awt.Dimension(135, 22));
      categoryBox.setMinimumSize(new java.awt.Dimension(135, 22));
      categoryBox.setPreferredSize(new java.awt.Dimension(135, 22));

      categoryBox.addActionListener(new CategoryListener(this));

      dateRangePanel.add(categoryBox);

      fieldLabel.setBackground(new java.awt.Color(143, 186, 228));
      fieldLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      fieldLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      fieldLabel.setText("Field:");
      fieldLabel.setMaximumSize(new java.awt.Dimension(80, 16));
      fieldLabel.setMinimumSize(new java.awt.Dimension(80, 16));
      fieldLabel.setPreferredSize(new java.awt.Dimension(80, 16));
      dateRangePanel.add(fieldLabel);

      fieldBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      fieldBox.setToolTipText("Specifies data field to graph.");
      fieldBox.setAutoscrolls(true);
      fieldBox.setMaximumSize(new java.awt.Dimension(165, 22));
      fieldBox.setMinimumSize(new java.awt.Dimension(165, 22));
      fieldBox.setPreferredSize(new java.awt.Dimension(165, 22));

      fieldBox.addActionListener(new FieldListener(this));

      dateRangePanel.add(fieldBox);

      topRowPanel.add(dateRangePanel, "Center");

      closePanel.setBackground(new java.awt.Color(143, 186, 228));
      closePanel.setFont(new java.awt.Font("Dialog", 0, 11));
      closePanel.setMaximumSize(new java.awt.Dimension(16, 21));
      closePanel.setMinimumSize(new java.awt.Dimension(16, 21));
      closePanel.setPreferredSize(new java.awt.Dimension(16, 21));
      closePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 1, 1));

      closeButton.setBackground(new java.awt.Color(143, 186, 228));
      closeButton.setFont(new java.awt.Font("Dialog", 0, 11));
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

      closeButton.addActionListener(new CloseTabListener(this));

      closePanel.add(closeButton);

      topRowPanel.add(closePanel, "East");

      headerPanel.add(topRowPanel);

      controlsPanel.setBackground(new java.awt.Color(143, 186, 228));
      controlsPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
      controlsPanel.setFont(new java.awt.Font("Dialog", 0, 11));
      controlsPanel.setMaximumSize(new java.awt.Dimension(32767, 24));
      controlsPanel.setMinimumSize(new java.awt.Dimension(10, 24));
      controlsPanel.setPreferredSize(new java.awt.Dimension(32767, 24));
      controlsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      chartTypeLabel.setBackground(new java.awt.Color(143, 186, 228));
      chartTypeLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      chartTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      chartTypeLabel.setText("Chart Type:");
      chartTypeLabel.setMaximumSize(new java.awt.Dimension(80, 16));
      chartTypeLabel.setMinimumSize(new java.awt.Dimension(80, 16));
      chartTypeLabel.setPreferredSize(new java.awt.Dimension(80, 16));
      controlsPanel.add(chartTypeLabel);

      chartTypeBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // chartTypeChanged enables the span field for any entry containing "Moving Avg.", which here
      // covers the last two entries.
      chartTypeBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Line", "Bar", "Area", "Moving Avg. I", "Moving Avg. II" }));
      chartTypeBox.setToolTipText("Specifies the type of graph to draw.");
      chartTypeBox.setMaximumSize(new java.awt.Dimension(125, 22));
      chartTypeBox.setMinimumSize(new java.awt.Dimension(125, 22));
      chartTypeBox.setPreferredSize(new java.awt.Dimension(125, 22));

      chartTypeBox.addActionListener(new ChartTypeListener(this));

      controlsPanel.add(chartTypeBox);

      selectedLabel.setBackground(new java.awt.Color(143, 186, 228));
      selectedLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      selectedLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      selectedLabel.setText("Selected:");
      selectedLabel.setToolTipText("Selects chart below.");
      selectedLabel.setMaximumSize(new java.awt.Dimension(80, 16));
      selectedLabel.setMinimumSize(new java.awt.Dimension(80, 16));
      selectedLabel.setPreferredSize(new java.awt.Dimension(80, 16));
      controlsPanel.add(selectedLabel);

      chartSelector.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // Starts with a single name; addChart and removeChart replace this model as charts come and
      // go.
      chartSelector.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Chart I" }));
      chartSelector.setToolTipText("Specifies the chart to select below.");
      chartSelector.setAutoscrolls(true);
      chartSelector.setMaximumSize(new java.awt.Dimension(135, 22));
      chartSelector.setMinimumSize(new java.awt.Dimension(135, 22));
      chartSelector.setPreferredSize(new java.awt.Dimension(135, 22));

      chartSelector.addActionListener(new SelectedChartListener(this));

      controlsPanel.add(chartSelector);

      actionLabel.setBackground(new java.awt.Color(143, 186, 228));
      actionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      actionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      actionLabel.setText("Action:");
      actionLabel.setMaximumSize(new java.awt.Dimension(80, 16));
      actionLabel.setMinimumSize(new java.awt.Dimension(80, 16));
      actionLabel.setPreferredSize(new java.awt.Dimension(80, 16));
      controlsPanel.add(actionLabel);

      actionBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // The blank first entry is the resting state that actionSelected returns to after each
      // command.
      actionBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "   ", "Add Chart", "Hide Grid", "Show Grid", "Remove Chart", "Remove All" }));
      actionBox.setToolTipText("Performs an action on the selected chart or space below.\n");
      actionBox.setAutoscrolls(true);
      actionBox.setMaximumSize(new java.awt.Dimension(165, 22));
      actionBox.setMinimumSize(new java.awt.Dimension(165, 22));
      actionBox.setPreferredSize(new java.awt.Dimension(165, 22));

      actionBox.addActionListener(new ActionBoxListener(this));

      controlsPanel.add(actionBox);

      spacerPanel.setMaximumSize(new java.awt.Dimension(16, 21));
      spacerPanel.setMinimumSize(new java.awt.Dimension(16, 21));
      spacerPanel.setPreferredSize(new java.awt.Dimension(16, 21));
      controlsPanel.add(spacerPanel);

      headerPanel.add(controlsPanel);

      endDatePanel.setBackground(new java.awt.Color(143, 186, 228));
      endDatePanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
      endDatePanel.setFont(new java.awt.Font("Dialog", 0, 11));
      endDatePanel.setMaximumSize(new java.awt.Dimension(32767, 24));
      endDatePanel.setMinimumSize(new java.awt.Dimension(180, 24));
      endDatePanel.setPreferredSize(new java.awt.Dimension(180, 24));
      endDatePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

      startMonthBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // Months are listed in calendar order, which the index-plus-one conversions rely on.
      startMonthBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
      startMonthBox.setToolTipText("Specifies the current calendar month.");
      startMonthBox.setMaximumSize(new java.awt.Dimension(75, 22));
      startMonthBox.setMinimumSize(new java.awt.Dimension(75, 22));
      startMonthBox.setPreferredSize(new java.awt.Dimension(75, 22));

      startMonthBox.addActionListener(new DtFirstActionListener(this));

      endDatePanel.add(startMonthBox);

      startDayBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      startDayBox.setToolTipText("Specifies the current calendar year.");
      startDayBox.setMaximumSize(new java.awt.Dimension(65, 22));
      startDayBox.setMinimumSize(new java.awt.Dimension(65, 22));
      startDayBox.setPreferredSize(new java.awt.Dimension(65, 22));

      startDayBox.addActionListener(new DtUpdateActionListener(this));

      endDatePanel.add(startDayBox);

      startYearBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      // Both year lists run from the top year down one per entry; the constructor and
      // loadChartSettings work out indexes by subtracting the year from the top year.
      startYearBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990" }));
      startYearBox.setToolTipText("Specifies the current calendar year.");
      startYearBox.setMaximumSize(new java.awt.Dimension(80, 22));
      startYearBox.setMinimumSize(new java.awt.Dimension(80, 22));
      startYearBox.setPreferredSize(new java.awt.Dimension(80, 22));

      startYearBox.addActionListener(new ComboSearchListener(this));

      endDatePanel.add(startYearBox);

      toLabel.setBackground(new java.awt.Color(143, 186, 228));
      toLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      toLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      toLabel.setText("To:");
      toLabel.setMaximumSize(new java.awt.Dimension(80, 16));
      toLabel.setMinimumSize(new java.awt.Dimension(80, 16));
      toLabel.setPreferredSize(new java.awt.Dimension(80, 16));
      endDatePanel.add(toLabel);

      endMonthBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      endMonthBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" }));
      endMonthBox.setToolTipText("Specifies ending date.");
      endMonthBox.setMaximumSize(new java.awt.Dimension(75, 22));
      endMonthBox.setMinimumSize(new java.awt.Dimension(75, 22));
      endMonthBox.setPreferredSize(new java.awt.Dimension(75, 22));

      endMonthBox.addActionListener(new ToolbarButtonListener(this));

      endDatePanel.add(endMonthBox);

      endDayBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      endDayBox.setToolTipText("Specifies ending date.");
      endDayBox.setMaximumSize(new java.awt.Dimension(65, 22));
      endDayBox.setMinimumSize(new java.awt.Dimension(65, 22));
      endDayBox.setPreferredSize(new java.awt.Dimension(65, 22));

      endDayBox.addActionListener(new ToolbarRefreshListener(this));

      endDatePanel.add(endDayBox);

      endYearBox.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      endYearBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "2030", "2029", "2028", "2027", "2026", "2025", "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990" }));
      endYearBox.setToolTipText("Specifies ending date.");
      endYearBox.setMaximumSize(new java.awt.Dimension(80, 22));
      endYearBox.setMinimumSize(new java.awt.Dimension(80, 22));
      endYearBox.setPreferredSize(new java.awt.Dimension(80, 22));

      endYearBox.addActionListener(new ExportActionListener(this));

      endDatePanel.add(endYearBox);

      headerPanel.add(endDatePanel);

      add(headerPanel);

      chartArea.setBackground(new java.awt.Color(143, 186, 228));
      chartArea.setFont(new java.awt.Font("Dialog", 0, 11));
      chartArea.setPreferredSize(new java.awt.Dimension(636, 485));

      // Mouse presses and releases on the chart area are where the context menu comes from.
      chartArea.addMouseListener(new ToolbarMouseListener(this));

      // One cell to start; updateChartLayout resets the grid each time showCharts runs.
      chartArea.setLayout(new java.awt.GridLayout(1, 1));

      add(chartArea);

      bottomPanel.setBackground(new java.awt.Color(143, 186, 228));
      bottomPanel.setFont(new java.awt.Font("Dialog", 0, 11));
      bottomPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
      bottomPanel.setMinimumSize(new java.awt.Dimension(100, 30));
      bottomPanel.setPreferredSize(new java.awt.Dimension(32767, 30));
      bottomPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));

      zoomPanel.setBackground(new java.awt.Color(143, 186, 228));
      zoomPanel.setMaximumSize(new java.awt.Dimension(32767, 29));
      zoomPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

      zoomLabel.setBackground(new java.awt.Color(143, 186, 228));
      zoomLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      zoomLabel.setText("Zoom:");
      zoomLabel.setMaximumSize(new java.awt.Dimension(35, 14));
      zoomLabel.setMinimumSize(new java.awt.Dimension(35, 14));
      zoomLabel.setPreferredSize(new java.awt.Dimension(35, 14));
      zoomPanel.add(zoomLabel);

      shrinkButton.setBackground(new java.awt.Color(143, 186, 228));
      shrinkButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      shrinkButton.setText("-");
      shrinkButton.setToolTipText("Shrink selected chart.");
      shrinkButton.setFocusPainted(false);
      shrinkButton.setFocusable(false);
      shrinkButton.setIconTextGap(0);
      shrinkButton.setMaximumSize(new java.awt.Dimension(55, 29));
      shrinkButton.setMinimumSize(new java.awt.Dimension(55, 29));
      shrinkButton.setPreferredSize(new java.awt.Dimension(55, 29));

      shrinkButton.addActionListener(new ShrinkListener(this));

      zoomPanel.add(shrinkButton);

      enlargeButton.setBackground(new java.awt.Color(143, 186, 228));
      enlargeButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      enlargeButton.setText("+");
      enlargeButton.setToolTipText("Enlarge selected chart");
      enlargeButton.setFocusPainted(false);
      enlargeButton.setFocusable(false);
      enlargeButton.setIconTextGap(0);
      enlargeButton.setMaximumSize(new java.awt.Dimension(55, 29));
      enlargeButton.setMinimumSize(new java.awt.Dimension(55, 29));
      enlargeButton.setPreferredSize(new java.awt.Dimension(55, 29));

      enlargeButton.addActionListener(new EnlargeListener(this));

      zoomPanel.add(enlargeButton);

      bottomPanel.add(zoomPanel);

      spanLabel.setBackground(new java.awt.Color(143, 186, 228));
      spanLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      spanLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      spanLabel.setText("M. Avg. Span:");
      spanLabel.setMaximumSize(new java.awt.Dimension(95, 16));
      spanLabel.setMinimumSize(new java.awt.Dimension(95, 16));
      spanLabel.setPreferredSize(new java.awt.Dimension(95, 16));
      bottomPanel.add(spanLabel);

      // The span field gets a numeric input document and a range verifier, and starts at "3".
      spanField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
      spanField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      spanField.setText("3");
      spanField.setToolTipText("Specifies number of workouts to average in a moving average chart.");
      spanField.setInputVerifier(new IntegerRangeVerifier(0, 200, 3, false));
      spanField.setMaximumSize(new java.awt.Dimension(35, 21));
      spanField.setMinimumSize(new java.awt.Dimension(35, 21));
      spanField.setPreferredSize(new java.awt.Dimension(35, 21));

      spanField.addActionListener(new SpanActionListener(this));

      spanField.addFocusListener(new SpanFocusListener(this));

      bottomPanel.add(spanField);

      cardioFilterLabel.setBackground(new java.awt.Color(143, 186, 228));
      cardioFilterLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      cardioFilterLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      cardioFilterLabel.setText("Cardio. Filter:");
      cardioFilterLabel.setMaximumSize(new java.awt.Dimension(95, 16));
      cardioFilterLabel.setMinimumSize(new java.awt.Dimension(95, 16));
      cardioFilterLabel.setPreferredSize(new java.awt.Dimension(95, 16));
      bottomPanel.add(cardioFilterLabel);

      onButton.setBackground(new java.awt.Color(143, 186, 228));
      // Both radio buttons share filterGroup, so only one can be selected; Off starts selected, so
      // the filter is off by default.
      filterGroup.add(onButton);
      onButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      onButton.setText("On");
      onButton.setMaximumSize(new java.awt.Dimension(50, 21));
      onButton.setMinimumSize(new java.awt.Dimension(50, 21));
      onButton.setPreferredSize(new java.awt.Dimension(50, 21));

      onButton.addActionListener(new FilterOnListener(this));

      bottomPanel.add(onButton);

      offButton.setBackground(new java.awt.Color(143, 186, 228));
      filterGroup.add(offButton);
      offButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      offButton.setSelected(true);
      offButton.setText("Off");
      offButton.setMaximumSize(new java.awt.Dimension(55, 21));
      offButton.setMinimumSize(new java.awt.Dimension(55, 21));
      offButton.setPreferredSize(new java.awt.Dimension(55, 21));

      offButton.addActionListener(new FilterOffListener(this));

      bottomPanel.add(offButton);

      settingsButton.setBackground(new java.awt.Color(143, 186, 228));
      settingsButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
      settingsButton.setText("Settings...");
      settingsButton.setToolTipText("Displays tool to input or modify cardiovascular workout data.");
      settingsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      settingsButton.setMaximumSize(new java.awt.Dimension(100, 29));
      settingsButton.setMinimumSize(new java.awt.Dimension(100, 29));
      settingsButton.setPreferredSize(new java.awt.Dimension(100, 29));

      settingsButton.addActionListener(new SettingsListener(this));

      bottomPanel.add(settingsButton);

      add(bottomPanel);

   }

    /**
     * Components that the static handlers reach through the panel argument are package-private;
     * the rest are private.
     */
    javax.swing.JComboBox actionBox;
    private javax.swing.ButtonGroup filterGroup;
    private javax.swing.JLabel cardioFilterLabel;
    private javax.swing.JPanel headerPanel;
    javax.swing.JComboBox chartTypeBox;
    private javax.swing.JPanel controlsPanel;
    private javax.swing.JPanel closePanel;
    private javax.swing.JButton closeButton;
    javax.swing.JComboBox categoryBox;
    javax.swing.JComboBox fieldBox;
    private javax.swing.JPanel topRowPanel;
    private javax.swing.JLabel toLabel;
    private javax.swing.JPanel endDatePanel;
    javax.swing.JComboBox dateRangeBox;
    javax.swing.JComboBox endDayBox;
    javax.swing.JComboBox endMonthBox;
    javax.swing.JComboBox endYearBox;
    private javax.swing.JButton enlargeButton;
    private javax.swing.JRadioButton offButton;
    private javax.swing.JRadioButton onButton;
    private javax.swing.JButton settingsButton;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JPanel spacerPanel;
    private javax.swing.JLabel dateRangeLabel;
    private javax.swing.JLabel categoryLabel;
    private javax.swing.JLabel chartTypeLabel;
    private javax.swing.JLabel fieldLabel;
    private javax.swing.JLabel selectedLabel;
    private javax.swing.JLabel actionLabel;
    private javax.swing.JPanel dateRangePanel;
    javax.swing.JTextField spanField;
    private javax.swing.JLabel spanLabel;
    public javax.swing.JPanel chartArea;
    javax.swing.JComboBox startDayBox;
    javax.swing.JComboBox startMonthBox;
    javax.swing.JComboBox startYearBox;
    javax.swing.JComboBox chartSelector;
    private javax.swing.JButton shrinkButton;
    private javax.swing.JLabel zoomLabel;
    private javax.swing.JPanel zoomPanel;
} // end of class definition
