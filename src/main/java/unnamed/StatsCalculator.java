/*
 * Computes per-field statistics for one profile over a date range, across six fixed categories.
 * The constructor builds each category's field list, adding group names for weight training and
 * route names for cardio, and sorts the lists. For each category, accumulate then walks every day
 * from start to end. Each field's StatSummary gathers first, last, min, max, sum and counts, then
 * its average and percent change. Results land in statsByKey, keyed by category joined to field
 * name, and are complete once the constructor returns.
 */
package unnamed;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class StatsCalculator {
	// groups of labels
	private String[] summaryLabels = {"Start Time", "Total Time", "Workout Rating", "Difficulty", "Total Calories", "Total Water", "Temperature", "Workout Count"};
	private String[] activityLabels = {"Start Time", "Total Time", "Distance", "Pace", "Laps/Steps", "Average Speed", "Maximum Speed", "Average Heart Rate", "Maximum Heart Rate", "Incline", "Cadence", "Total Calories", "Total Water", "Weather", "Wind Speed", "Temperature", "Workout Rating", "Difficulty", "Workout Count", "Competition Count"};
	private String[] nutritionLabels = {"Total Calories", "Total Calories (Net)", "Total Calories (Burned)", "Total Protein", "Total Carbs", "Total Fat", "Total Sugar", "Total Sodium", "Total Cholesterol", "Total Fiber", "Total Points", "Total Water"};
	private String[] measurementLabels = {"Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate", "Neck", "Chest", "Mid-Section", "Hips", "Upper Left Arm", "Upper Right Arm", "Left Forearm", "Right Forearm", "Left Thigh", "Right Thigh", "Left Calf", "Right Calf", "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Midaxillary", "Skinfold - Subscapular", "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep"};
	private String[] medicalLabels = {"Sleep", "BP (Systolic/Diastolic)", "Systolic BP", "Diastolic BP", "Pulse Rate", "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol", "Triglycerides", "Max Blood Sugar", "Min Blood Sugar", "Avg Blood Sugar", "Injury Count"};
	private String[] generalLabels = {"Weather", "Record Count"};
	
	// groups of categories
	private String[] categories = {"Weight Training", "Cardiovascular", "Nutrition", "Measurements", "Medical", "General"};
	
	private Database session = null;
	private String profileName = null;
	Hashtable statsByKey = null;
	
	/**
	 * Maps letter codes found in field values to numeric strings so coded entries can be summed
	 * and averaged; for example a value "M" is read as 2.
	 */
	private Hashtable codeValues = null; // key="E", value="1", ...
	private DateTimeUtil dateHelper = null;
	private NumberUtil valueParser = null;
	
	/**
	 * All work happens here. After construction, statsByKey already holds a StatSummary for every
	 * field of every category, whether or not any data was found.
	 */
	public StatsCalculator(MainWindow2 mainFrameRef, Database sessionData, String prfName, CalendarDate startDate, CalendarDate endDate, FilterCriteria opts) {
		this.session = sessionData;
		this.profileName = prfName;
		this.dateHelper = new DateTimeUtil();
		this.valueParser = new NumberUtil();
		
		this.codeValues = new Hashtable();
		this.codeValues.put("E", "1");
		this.codeValues.put("M", "2");
		this.codeValues.put("H", "3");
		this.codeValues.put("P", "1");
		this.codeValues.put("G", "2");
		this.codeValues.put("V", "3");
		this.codeValues.put("N", "1");
		this.codeValues.put("Y", "2");
		this.codeValues.put("S", "5");
		this.codeValues.put("PS", "4");
		this.codeValues.put("C", "3");
		this.codeValues.put("R", "2");
		this.codeValues.put("SN", "1");
		this.codeValues.put("WCA", "1");
		this.codeValues.put("WLA", "2");
		this.codeValues.put("WLB", "3");
		this.codeValues.put("WGB", "4");
		this.codeValues.put("WMB", "5");
		this.codeValues.put("WFB", "6");
		this.codeValues.put("WSB", "7");
		this.codeValues.put("WNG", "8");
		
		WorkoutJournal journal = new WorkoutJournal(mainFrameRef, prfName);
		this.computeStats(journal, startDate, endDate, opts);
	}
	
	private void computeStats(WorkoutJournal journal, CalendarDate startDate, CalendarDate endDate, FilterCriteria opts) {
		// add exercise strings
		Vector totalNames = this.session.exercises.getDefinedGroups();
		Vector maxNames = this.session.exercises.getGroups(null, true);
		// Sized exactly for the summary labels plus one entry per defined group and per group, so
		// every slot is filled before sorting.
		String[] measurementsList = new String[totalNames.size() + maxNames.size() + this.summaryLabels.length];
		int i = 0;
		for (i = 0; i < this.summaryLabels.length; i++) {
			measurementsList[i] = this.summaryLabels[i];
		}
		for (Enumeration e = totalNames.elements(); e.hasMoreElements();) {
			measurementsList[i] = "MG. Total: " + e.nextElement();
			i++;
		}
		for (Enumeration e = maxNames.elements(); e.hasMoreElements();) {
			measurementsList[i] = "E. Max: " + e.nextElement();
			i++;
		}
		// add route strings
		Vector routes = this.session.routes.listActiveNames();
		String[] activitiesList = new String[routes.size() + this.activityLabels.length];
		int k = 0;
		for (k = 0; k < this.activityLabels.length; k++) {
			activitiesList[k] = this.activityLabels[k];
		}
		for (Enumeration e = routes.elements(); e.hasMoreElements();) {
			activitiesList[k] = "Route Count: " + (String) e.nextElement();
			k++;
		}
		
		String[][] statsGroups = new String[][] {
			null, // Weight Training, filled in below
			null, // Cardiovascular, filled in below
			this.nutritionLabels,
			this.measurementLabels,
			this.medicalLabels,
			this.generalLabels,
		};
		
		// Index order must match categories, because statsGroups[l] is accumulated under
		// categories[l] and the sort loop expects all six entries set.
		statsGroups[0] = measurementsList;
		statsGroups[1] = activitiesList;
		
		// sort the lists
		for (int j = 0; j < 6; j++) {
			// Sorts in place, so the shared nutrition, measurement, medical and general label
			// arrays are themselves reordered alphabetically.
			java.util.Arrays.sort(statsGroups[j]);
		}
		
		this.statsByKey = new Hashtable();
		for (int l = 0; l < this.categories.length; l++) {
			this.accumulate(journal, startDate, endDate, this.categories[l], statsGroups[l], opts);
		}
	}
	
	/**
	 * Walks each day of the range once for one category, adding each field's values to its own
	 * StatSummary. It then finishes averages and percent changes and stores every summary under
	 * category plus field name.
	 */
	private void accumulate(WorkoutJournal journal, CalendarDate startDate, CalendarDate endDate, String category, String[] fieldNames, FilterCriteria opts) {
		// gather data for each record in the range
		CalendarDate day = new CalendarDate(startDate);
		String strEndDate = endDate.toTagString();
		String[] values = null;
		double value = 0;
		boolean hasData = false;
		StatSummary[] stats = new StatSummary[fieldNames.length];
		for (int s = 0; s < fieldNames.length; s++) {
			// Every summary carries the profile name as its label, not the field name; the field
			// name lives only in the table key.
			stats[s] = new StatSummary(this.profileName);
		}
		// Tag strings are compared as text and the end day is included; a start after the end
		// skips the loop and stores untouched summaries.
		while (day.toTagString().compareTo(strEndDate) <= 0) {
			if (journal.getRecord(day) != null) {
				hasData = true;
				for (int i = 0; i < fieldNames.length; i++) {
					// dayCount rises for every field on each day that has a record, even when that
					// field has no value that day.
					stats[i].dayCount += 1;
					if ((values = journal.getFieldValues(day, category, fieldNames[i], opts)) != null) {
						for (int j = 0; j < values.length; j++) {
							if (values[j] != null) {
								// A route value counts 1 only when its resolved name is this
								// label's route. Ids that don't resolve are compared as given.
								if (fieldNames[i].startsWith("Route Count")) {
									RouteRecord route = (RouteRecord) this.session.routes.get(values[j]);
									if (route != null)
										values[j] = route.name;
									value = 0;
									if (fieldNames[i].equals("Route Count: " + values[j]))
										value = 1;
								} else if ((fieldNames[i].indexOf("Time") >= 0) || (fieldNames[i].indexOf("Pace") >= 0)) {
									value = DateTimeUtil.parseTimeSeconds(values[j], fieldNames[i]);
								} else {
									if (this.codeValues.containsKey(values[j])) // convert code to number before parsing
										values[j] = (String) this.codeValues.get(values[j]);
									value = NumberUtil.parseDoubleOrZero(values[j]);
								}
								// Zero values are skipped, so count, min and sum cover only
								// non-zero values; values 10, 0, 20 give count 2, sum 30, first 10
								// and last 20.
								if (value != 0) {
									if (stats[i].hasValue == false)
										stats[i].first = value;
									stats[i].last = value;
									stats[i].hasValue = true;
									stats[i].count += 1;
									if (value < stats[i].min)
										stats[i].min = value;
									if (value > stats[i].max)
										stats[i].max = value;
									stats[i].sum += value;
								}
							}
						}
					}
				}
			}
			day = DateTimeUtil.addDays(day, 1);
		}
		// for each field with a value calculate average and percent change
		if (hasData == true) {
			for (int i = 0; i < fieldNames.length; i++) {
				if ((stats[i].hasValue == true) && (stats[i].count > 0)) {
					stats[i].average = stats[i].sum / stats[i].count;
					// first is never zero here because only non-zero values set it. With first 10
					// and last 20 the change is 100 percent.
					stats[i].percentChange = ((stats[i].last - stats[i].first) / stats[i].first) * 100;
				}
			}
		}
		for (int i = 0; i < fieldNames.length; i++) {
			// Keys join category and field with no separator, so Nutrition and Total Fat give
			// NutritionTotal Fat; fields without data are stored too.
			this.statsByKey.put(category + fieldNames[i], stats[i]);
		}
	}
}
