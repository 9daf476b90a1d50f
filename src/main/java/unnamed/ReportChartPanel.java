package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Holds up to four chart panels in a grid and builds each chart from journal values over the last
 * 30 days.
 */
public final class ReportChartPanel extends JPanel
{
	// fixed-value data fields
	private ButtonGroup buttonGroup;

	// non-customizable class-global constants
	private final int maxCharts = 4;
	private final int vectorCapacity = 90;

	private String[] summaryMetrics = { "Start Time", "Total Time", "Workout Rating", "Difficulty", "Total Calories", "Total Water", "Temperature" };
	private String[] workoutMetrics = { "Start Time", "Total Time", "Distance", "Laps/Steps", "Pace", "Average Speed", "Maximum Speed", "Average Heart Rate",
		"Maximum Heart Rate", "Incline", "Cadence", "Total Calories", "Total Water", "Weather", "Wind Speed", "Temperature", "Workout Rating", "Difficulty", "Competition" };
	private String[] nutritionMetrics = { "Total Calories", "Total Calories (Net)", "Total Calories (Burned)", "Total Protein", "Total Carbs", "Total Fat", "Total Sugar",
		"Total Sodium", "Total Cholesterol", "Total Fiber", "Total Points", "Total Water" };
	private String[] bodyMetrics = { "Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate", "Neck", "Chest", "Mid-Section", "Hips", "Upper Left Arm", "Upper Right Arm",
		"Left Forearm", "Right Forearm", "Left Thigh", "Right Thigh", "Left Calf", "Right Calf", "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Midaxillary",
		"Skinfold - Subscapular", "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep" };
	private String[] healthMetrics = { "Sleep", "Systolic BP", "Diastolic BP", "Pulse Rate", "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol",
		"Triglycerides", "Max Blood Sugar", "Min Blood Sugar", "Avg Blood Sugar", "BS Med Breakfast", "BS Med Lunch", "BS Med Dinner", "BS Med Additional", "Injuries" };
	private String[] weatherMetrics = { "Weather" };
	private String[] chartNames = { "Chart I", "Chart II", "Chart III", "Chart IV" };

	// customizable class-global default values
	private String defaultRange = "Last 30 Days";
	private String chartType = "Bar";
	private String category = "Cardiovascular";
	private String metric = "Distance";
	private String chartName = "Chart I";
	private String intervalText = "3";

	// class-global primitive data fields
	private boolean includeAll = false;
	private boolean loaded = false;
	private boolean hasData = false;

	private int chartCount = 0;

	// class-global reference data fields
	private MainWindow2 settings = null;
	private Database reportData = null;
	/**
	 * Keyed by chart name; a plain String placeholder is stored while a chart name is reserved,
	 * and replaced by the panel once data exists.
	 */
	private Hashtable chartPanels = null;
	private Hashtable chartModels = null;
	private Hashtable abbreviations = null;

	private DateTimeUtil dateHelper = null;
	private NumberUtil numberHelper = null;
	private FilterCriteria chartOptions = null;
	private JPanel chartHolder;
	private MealCardList legendModel = null;

    public ReportChartPanel(MainWindow2 settings, Database database, String category, String metric, String chartName)
    {
    	this.settings = settings;
    	this.reportData = database;

    	this.category = category;
    	this.metric = metric;
    	this.chartName = chartName;

    	this.dateHelper = new DateTimeUtil();
    	this.numberHelper = new NumberUtil();
    	this.legendModel = new MealCardList();

    	// Maps abbreviated entries to the numbers used when charting, so letter values can be
    	// plotted; unmapped text parses to zero.
    	this.abbreviations = new Hashtable();
    	this.abbreviations.put("E", "1");
    	this.abbreviations.put("M", "2");
    	this.abbreviations.put("H", "3");
    	this.abbreviations.put("P", "1");
    	this.abbreviations.put("G", "2");
    	this.abbreviations.put("V", "3");
    	this.abbreviations.put("N", "1");
    	this.abbreviations.put("Y", "2");
    	this.abbreviations.put("S", "5");
    	this.abbreviations.put("PS", "4");
    	this.abbreviations.put("C", "3");
    	this.abbreviations.put("R", "2");
    	this.abbreviations.put("SN", "1");
    	this.abbreviations.put("WCA", "1");
    	this.abbreviations.put("WLA", "2");
    	this.abbreviations.put("WLB", "3");
    	this.abbreviations.put("WGB", "4");
    	this.abbreviations.put("WMB", "5");
    	this.abbreviations.put("WFB", "6");
    	this.abbreviations.put("WSB", "7");
    	this.abbreviations.put("WNG", "8");

		// initialize the contained dataset control(s)
		buttonGroup = new ButtonGroup();
		chartHolder = new JPanel();

		this.setBackground(new Color(143, 186, 228));
		this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
        chartHolder.setBackground(new Color(143, 186, 228));
        chartHolder.setFont(new Font("Dialog", 0, 11));
        chartHolder.setPreferredSize(new java.awt.Dimension(636, 485));
        chartHolder.setLayout(new java.awt.GridLayout(1, 1));
        this.add(chartHolder);

		this.setBackground(this.settings.colorTheme.background);
		this.chartHolder.setBackground(this.settings.colorTheme.background);

    	// initialize references
		this.chartOptions = new FilterCriteria();
		this.chartPanels = new Hashtable(4);
		this.chartModels = new Hashtable(4);
		this.hasData = true;

    	// initialize and show a default chart
        this.addChart();
    }

    /**
     * Adds a chart only while fewer than four exist; the name search takes the first unused name
     * from chartNames.
     */
    private void addChart()
    {
    	if (chartCount < 4)
    	{
    		chartCount++;
    		String newName = "";

    		// If all four names are taken, newName stays empty and the placeholder is stored under
    		// the empty key.
    		for (int i = 0; i < this.chartNames.length; i++)
    			if (!chartPanels.containsKey(this.chartNames[i]))
    			{
    				newName = this.chartNames[i];
    				break;
    			}

        	chartPanels.put(newName, new String());

			this.includeAll = true;

        	if (this.hasData)
        	{
        		// number of days in the range
	    		int days = 30;

		        // set the actual date range
		        CalendarDate end = DateTimeUtil.today();
		        CalendarDate start = DateTimeUtil.subtractDays(DateTimeUtil.today(), days);
		        String datesDescription = " [" + DateTimeUtil.toShortDate(start) + " to " + DateTimeUtil.toShortDate(end) + "]";

	        	// create the title text
	        	String title = this.category + ":  " + metric;

        		// create local data collections
        		Vector dataStrings = new Vector(vectorCapacity);
		        Vector dateStrings = new Vector(vectorCapacity);

	        	// collect the necessary data values for the given date range
		        String[] values;
		        CalendarDate d = new CalendarDate(start);
		        String endDate = end.toTagString();
		        // Tag strings are compared as text, so the loop assumes they sort in date order;
		        // both the start and end days are included.
		        while (d.toTagString().compareTo(endDate) <= 0)
		        {
		        	// A day can return several values; each non-null one gets its own date label,
		        	// keeping the two vectors the same length.
		        	if ((values = reportData.journal.getFieldValues(d, category, metric, null)) != null)
		        	{
		        		for (int i = 0; i < values.length; i++)
		        		{
		        			if (values[i] != null)
		        			{
		        				dataStrings.add(values[i]);
		        				dateStrings.add(DateTimeUtil.toDisplayString(d));
		        			}
		        		}
		        	}

		        	d = DateTimeUtil.addDays(d, 1);
		        }

        		// set the interval parameter
        		int interval = NumberUtil.parseIntOrZero(this.intervalText);
        		// A missing or unparsable interval is treated as 1.
        		if (interval == 0) interval = 1;

        		// convert the string values to numbers
        		double[] dataValues = this.convertValues(dataStrings, dateStrings, metric);

				// create the data series
				DataSeries dataSeries = new DataSeries(chartType, metric, dataValues, dateStrings, interval, includeAll, false, datesDescription, title);

        		// create the chart panel
        		ChartScrollPanel chartPanel = new ChartScrollPanel(this.settings, this, dataSeries);

    			// create and store the export settings model
    			ExportSettings exportModel = new ExportSettings(defaultRange, chartType, category, metric, intervalText, includeAll,
					false, start, end, false, new FilterCriteria(this.chartOptions));
    			// The panel is stored under this.chartName, not the newName reserved above.
    			chartPanels.remove(newName);
    			chartPanels.put(this.chartName, chartPanel);
				chartModels.put(this.chartName, exportModel);

        		// show the chart panel
				showChart(this.chartName);
        	}
    	}
    }


    /**
     * Parses each string to a positive number, dropping values that are zero or less together with
     * their date label so both stay aligned.
     */
    private double[] convertValues(Vector dataStrings, Vector dateStrings, String metric)
    {
    	double dblValue = 0;
    	int index = 0;
    	int length = 0;
    	double[] dataValues;

    	// initialize the values array
    	dataValues = new double[dataStrings.size()];

    	// parse the individual values that were found
    	Enumeration en = dataStrings.elements();
		String value;
        while (en.hasMoreElements())
        {
            // Loop through and parse the elements.
        	value = (String)en.nextElement();

            // If it's time, parse it as such; otherwise as a number.
        	if (metric.indexOf("Time") >= 0 || metric.indexOf("Pace") >= 0)
        		dblValue = DateTimeUtil.parseTimeSeconds(value, metric);
            else
            {
            	// if it's an abbreviated amount, get the actual value
		        if (abbreviations.containsKey(value))
		            value = (String)abbreviations.get(value);

                dblValue = NumberUtil.parseDoubleOrZero(value);
            }

            // If the value is valid, include it in the series; otherwise, exclude it.
            if (dblValue > 0)
            {
                dataValues[length] = dblValue;
                // index advances only on kept values, because removing an element shifts the later
                // dates down into the current slot.
                index++;
                length++;
            }
            else
                dateStrings.removeElementAt(index);
        }

    	// create a smaller array and copy the parsed values into it
        double[] returnArray = new double[length];
        for (int i = 0; i < length; i++)
        	returnArray[i] = dataValues[i];

        return returnArray;
    }

	/**
	 * Rebuilds the grid: 1 chart uses 1x1, 2 charts use 2x1, 3 or 4 use 2x2; only the named chart
	 * is highlighted.
	 */
	private void showChart(String chartName)
	{
		ChartScrollPanel chartPanel;

		// (re)create the list of models for the series legend
		this.legendModel.entries = new Vector(chartPanels.size());

		// remove all displayed panels
		chartHolder.removeAll();

		int rows = 1;
		int columns = 1;
		if (chartCount == 2)
		{
			rows = 2;
			columns = 1;
		}
		else if (chartCount > 2)
		{
			rows = 2;
			columns = 2;
		}

		// create and assign a holding grid for the number of panels to be displayed
		chartHolder.setLayout(new GridLayout(rows, columns));
		for (int i = 0; i < this.chartNames.length; i++)
		{
			// The cast assumes every stored value is a panel; a String placeholder under a chart
			// name would fail here.
			chartPanel = (ChartScrollPanel)this.chartPanels.get(this.chartNames[i]);
			if (chartPanel != null)
			{
				// highlight the correct panel
				if (this.chartNames[i].compareTo(chartName) == 0)
					chartPanel.setHighlighted(true);
				else
					chartPanel.setHighlighted(false);

				// add the panel to the holder and update its image
				chartHolder.add(chartPanel);
				chartPanel.repaint();

				// add the model for later display in the series information panel
				this.legendModel.entries.add((ExportSettings)this.chartModels.get(this.chartNames[i]));
			}
		}
		// validate is required after removeAll and add so the new layout takes effect.
		chartHolder.validate();
	}

    /**
     * Discards every chart and model, then builds one default chart again.
     */
    public final void reset()
    {
    	this.chartPanels = new Hashtable(4);
    	this.chartModels = new Hashtable(4);

    	this.chartCount = 0;
		this.addChart();
    }
}
