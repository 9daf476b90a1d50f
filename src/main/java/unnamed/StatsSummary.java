/*
 * Computes per-field statistics over a date range from the journal held by a Database.
 * computeStats builds six sorted label lists with buildLabels and pairs each list with the
 * category name at the same index. computeGroup then walks each day of the range, reads that day's
 * values for every label, converts them to numbers, and accumulates count, min, max and total.
 * Results go into one table keyed by category name plus label and are read back with getResult,
 * which returns null until computeStats has run.
 */
package unnamed;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class StatsSummary {
	private String[] summaryLabels;
	private String[] activityLabels;
	private String[] nutritionLabels;
	private String[] measurementLabels;
	private String[] healthLabels;
	private String[] environmentLabels;
	/**
	 * Order matters: index i names the group whose labels sit at index i of the result of
	 * buildLabels.
	 */
	private String[] categoryNames;
	private Database dataStore;
	/**
	 * Filled by computeStats and replaced on each call; null before the first call.
	 */
	private Hashtable results;
	private Hashtable unitCodes;
	private DateTimeUtil dateHelper;
	private NumberUtil numberUtil;

	public StatsSummary(Database dataStore) {
		this.summaryLabels = new String[]{"Start Time", "Total Time", "Workout Rating", "Difficulty", "Total Calories", "Total Water", "Temperature", "Workout Count"};
		this.activityLabels = new String[]{"Start Time", "Total Time", "Distance", "Pace", "Laps/Steps", "Average Speed", "Maximum Speed", "Average Heart Rate", "Maximum Heart Rate", "Incline", "Cadence", "Total Calories", "Total Water", "Weather", "Wind Speed", "Temperature", "Workout Rating", "Difficulty", "Workout Count", "Competition Count"};
		this.nutritionLabels = new String[]{"Total Calories", "Total Calories (Net)", "Total Calories (Burned)", "Total Protein", "Total Carbs", "Total Fat", "Total Sugar", "Total Sodium", "Total Cholesterol", "Total Fiber", "Total Points", "Total Water"};
		this.measurementLabels = new String[]{"Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate", "Neck", "Chest", "Mid-Section", "Hips", "Upper Left Arm", "Upper Right Arm", "Left Forearm", "Right Forearm", "Left Thigh", "Right Thigh", "Left Calf", "Right Calf", "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Midaxillary", "Skinfold - Subscapular", "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep"};
		this.healthLabels = new String[]{"Sleep", "BP (Systolic/Diastolic)", "Systolic BP", "Diastolic BP", "Pulse Rate", "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol", "Triglycerides", "Max Blood Sugar", "Min Blood Sugar", "Avg Blood Sugar", "Injury Count"};
		this.environmentLabels = new String[]{"Weather", "Record Count"};
		this.categoryNames = new String[]{"Weight Training", "Cardiovascular", "Nutrition", "Measurements", "Medical", "General"};
		this.dataStore = null;
		this.results = null;
		this.unitCodes = null;
		this.dateHelper = null;
		this.numberUtil = null;
		this.dataStore = dataStore;
		this.dateHelper = new DateTimeUtil();
		this.numberUtil = new NumberUtil();
		StatsSummary self = this;
		// maps coded field values to numbers so they can be summed and averaged
		self.unitCodes = new Hashtable();
		self.unitCodes.put("E", "1");
		self.unitCodes.put("M", "2");
		self.unitCodes.put("H", "3");
		self.unitCodes.put("P", "1");
		self.unitCodes.put("G", "2");
		self.unitCodes.put("V", "3");
		self.unitCodes.put("N", "1");
		self.unitCodes.put("Y", "2");
		self.unitCodes.put("S", "5");
		self.unitCodes.put("PS", "4");
		self.unitCodes.put("C", "3");
		self.unitCodes.put("R", "2");
		self.unitCodes.put("SN", "1");
		self.unitCodes.put("WCA", "1");
		self.unitCodes.put("WLA", "2");
		self.unitCodes.put("WLB", "3");
		self.unitCodes.put("WGB", "4");
		self.unitCodes.put("WMB", "5");
		self.unitCodes.put("WFB", "6");
		self.unitCodes.put("WSB", "7");
		self.unitCodes.put("WNG", "8");
	}

	public final StatAccumulator getResult(String field) {
		if (this.results == null) {
			return null;
		}
		// The key is the group name and the label joined with no separator, so "Nutrition" and
		// "Total Fat" give "NutritionTotal Fat"; an unknown key gives null.
		StatAccumulator stat = (StatAccumulator) this.results.get(field);
		return stat;
	}

	public final void computeStats(CalendarDate startDate, CalendarDate endDate, FilterCriteria filter) {
		// There are six label groups and six category names; computeGroup runs once per pair, and
		// each call adds its labels to the fresh results table.
		String[][] groupFields = this.buildLabels();
		this.results = new Hashtable();

		for (int i = 0; i < this.categoryNames.length; ++i) {
			this.computeGroup(startDate, endDate, this.categoryNames[i], groupFields[i], filter);
		}

	}

	public final String[][] buildLabels() {
		// The first two slots are filled below from the data store, and the other four are fixed
		// arrays.
		String[][] labelGroups = new String[][]{null, null, this.nutritionLabels, this.measurementLabels, this.healthLabels, this.environmentLabels};
		Vector exercises = this.dataStore.exercises.getDefinedGroups();
		Vector oneRMs = this.dataStore.exercises.getGroups(null, true);
		Vector locations = this.dataStore.journal.getCustomList("locationList");
		Vector equipment = this.dataStore.equipment.getVisibleEquipment();
		// Sized exactly for the fixed labels plus one per entry of exercises, oneRMs and locations
		// and two per equipment item (count and time): 3, 1, 2 and 4 of these give 8 + 3 + 1 + 2 +
		// 8 = 22.
		String[] summaryLabels = new String[exercises.size() + oneRMs.size() + locations.size() + (equipment.size() << 1) + this.summaryLabels.length];

		int index;
		for (index = 0; index < this.summaryLabels.length; summaryLabels[index] = this.summaryLabels[index], ++index) {
			;
		}

		Enumeration enumExercises = exercises.elements();

		Enumeration enumEquipment;
		while (enumExercises.hasMoreElements()) {
			summaryLabels[index] = "MG. Total: " + enumExercises.nextElement();
			++index;
		}

		enumExercises = oneRMs.elements();

		while (enumExercises.hasMoreElements()) {
			summaryLabels[index] = "E. Max: " + enumExercises.nextElement();
			++index;
		}

		enumExercises = locations.elements();

		int locationIndex;
		while (enumExercises.hasMoreElements()) {
			locationIndex = index + 1;
			summaryLabels[index] = "Location Count: " + (String) enumExercises.nextElement();
			index = locationIndex;
		}

		enumExercises = equipment.elements();

		while (enumExercises.hasMoreElements()) {
			Employee record = (Employee) enumExercises.nextElement();
			locationIndex = index + 1;
			summaryLabels[index] = "Equipment (Count): " + record.name;
			index = locationIndex;
		}

		enumEquipment = equipment.elements();

		while (enumEquipment.hasMoreElements()) {
			Employee record = (Employee) enumEquipment.nextElement();
			locationIndex = index + 1;
			summaryLabels[index] = "Equipment (Time): " + record.name;
			index = locationIndex;
		}

		Vector cardioTypes = this.dataStore.journal.getCustomList("cardioSubTypeList");
		Vector routes = this.dataStore.routes.listActiveNames();
		// Same scheme for the activity group: 20 fixed labels, plus one per cardio sub-type, route
		// and location, plus three per equipment item (count, distance, time).
		String[] activityLabels = new String[cardioTypes.size() + routes.size() + locations.size() + equipment.size() * 3 + this.activityLabels.length];
		int indexAct = 0;

		while (indexAct < this.activityLabels.length) {
			activityLabels[indexAct] = this.activityLabels[indexAct];
			++indexAct;
		}

		enumExercises = cardioTypes.elements();

		while (true) {
			while (enumExercises.hasMoreElements()) {
				String cardioType = (String) enumExercises.nextElement();
				activityLabels[indexAct] = "Cardio Sub-Type Count: " + cardioType;
				++indexAct;
			}

			Enumeration enumRoutes = routes.elements();

			while (enumRoutes.hasMoreElements()) {
				activityLabels[indexAct] = "Route Count: " + (String) enumRoutes.nextElement();
				++indexAct;
			}

			enumRoutes = locations.elements();

			int locationIndexAct;
			while (enumRoutes.hasMoreElements()) {
				locationIndexAct = indexAct + 1;
				activityLabels[indexAct] = "Location Count: " + (String) enumRoutes.nextElement();
				indexAct = locationIndexAct;
			}

			enumEquipment = equipment.elements();

			while (enumEquipment.hasMoreElements()) {
				Employee record = (Employee) enumEquipment.nextElement();
				locationIndexAct = indexAct + 1;
				activityLabels[indexAct] = "Equipment (Count): " + record.name;
				indexAct = locationIndexAct;
			}

			enumEquipment = equipment.elements();

			while (enumEquipment.hasMoreElements()) {
				Employee record = (Employee) enumEquipment.nextElement();
				locationIndexAct = indexAct + 1;
				activityLabels[indexAct] = "Equipment (Distance): " + record.name;
				indexAct = locationIndexAct;
			}

			enumEquipment = equipment.elements();

			while (enumEquipment.hasMoreElements()) {
				Employee record = (Employee) enumEquipment.nextElement();
				locationIndexAct = indexAct + 1;
				activityLabels[indexAct] = "Equipment (Time): " + record.name;
				indexAct = locationIndexAct;
			}

			labelGroups[0] = summaryLabels;
			labelGroups[1] = activityLabels;
			int indexSort = 0;

			while (indexSort < 6) {
				// Each group is sorted in place, so labels come out in alphabetical order rather
				// than insertion order; the fixed label fields themselves get sorted too, since
				// labelGroups holds those arrays.
				Arrays.sort(labelGroups[indexSort]);
				++indexSort;
			}

			return labelGroups;
		}
	}

	private void computeGroup(CalendarDate startDate, CalendarDate endDate, String group, String[] labels, FilterCriteria filter) {
		// Works on a copy so the caller's start date is not advanced.
		CalendarDate startDateCopy = new CalendarDate(startDate);
		String endMonth = endDate.toTagString();
		boolean foundEntries = false;
		StatAccumulator[] accumulators = new StatAccumulator[labels.length];

		int indexAcc;
		for (indexAcc = 0; indexAcc < labels.length; ++indexAcc) {
			accumulators[indexAcc] = new StatAccumulator();
		}

		// Tag strings order like dates because the year comes first and month and day are
		// zero-padded, so the walk goes day by day up to and including the day whose tag equals
		// the end date's.
		while (startDateCopy.toTagString().compareTo(endMonth) <= 0) {
			// Days without a journal record are skipped entirely and add nothing to days.
			if (this.dataStore.journal.getRecord(startDateCopy) != null) {
				foundEntries = true;

				for (indexAcc = 0; indexAcc < labels.length; ++indexAcc) {
					// days counts journal days for every label, whether or not that label had a
					// value.
					accumulators[indexAcc].days += 1.0;
					String[] lines;
					if ((lines = this.dataStore.journal.getFieldValues(startDateCopy, group, labels[indexAcc], filter)) != null) {
						for (int i = 0; i < lines.length; ++i) {
							if (lines[i] != null) {
								double value = 0.0;
								// Route values may be route identifiers. They are swapped for the
								// route name when the lookup succeeds, and the day counts once if
								// the label is that route's.
								if (labels[indexAcc].startsWith("Route Count")) {
									RouteRecord recordROUTE = (RouteRecord) this.dataStore.routes.get(lines[i]);
									if (recordROUTE != null) {
										lines[i] = recordROUTE.name;
									}

									if (labels[indexAcc].equals("Route Count: " + lines[i])) {
										value = 1.0;
									}
								} else {
									int locationIndex;
									String equipmentName;
									// This test must come before the Time check, or "Equipment
									// (Time)" labels would be parsed as plain times.
									if (labels[indexAcc].startsWith("Equipment (")) {
										// Splits the value at the first colon into a name and a
										// value; with no colon locationIndex is -1, so
										// substring(locationIndex + 1) below passes the whole
										// line.
										if ((locationIndex = lines[i].indexOf(":")) >= 0) {
											equipmentName = lines[i].substring(0, locationIndex);
										} else {
											equipmentName = lines[i];
										}

										// The label's equipment name starts two characters after
										// its colon, so "Equipment (Time): Bike" gives "Bike"; a
										// value counts only when that name is found in what
										// getEquipmentNames returns for the entry's name.
										if (this.dataStore.equipment.getEquipmentNames(equipmentName).indexOf(labels[indexAcc].substring(labels[indexAcc].indexOf(":") + 2)) >= 0) {
											if (labels[indexAcc].startsWith("Equipment (Time)")) {
												value = DateTimeUtil.parseTimeSeconds(lines[i].substring(locationIndex + 1), "Total Time");
											} else if (labels[indexAcc].startsWith("Equipment (Distance)")) {
												value = NumberUtil.parseDoubleOrZero(lines[i].substring(locationIndex + 1));
											} else {
												value = 1.0;
											}
										}
									} else if (labels[indexAcc].indexOf("Time") >= 0 || labels[indexAcc].indexOf("Pace") >= 0) {
										value = DateTimeUtil.parseTimeSeconds(lines[i], labels[indexAcc]);
									} else {
										// Coded values are first swapped for their number from
										// unitCodes and then parsed; anything unparsable becomes
										// 0.
										if (this.unitCodes.containsKey(lines[i])) {
											lines[i] = (String) this.unitCodes.get(lines[i]);
										}

										value = NumberUtil.parseDoubleOrZero(lines[i]);
									}
								}

								// A value of zero counts as no entry, so it changes neither count,
								// min, max nor total.
								if (value != 0.0) {
									accumulators[indexAcc].hasData = true;
									accumulators[indexAcc].count += 1.0;
									if (value < accumulators[indexAcc].min) {
										accumulators[indexAcc].min = value;
									}

									if (value > accumulators[indexAcc].max) {
										accumulators[indexAcc].max = value;
									}

									accumulators[indexAcc].total += value;
								}
							}
						}
					}
				}
			}

			startDateCopy = DateTimeUtil.addDays(startDateCopy, 1);
		}

		// Average is total over the count of nonzero values: values 3 and 5 across 4 journal days
		// give 8 / 2 = 4, not 8 / 4.
		if (foundEntries == true) {
			for (indexAcc = 0; indexAcc < labels.length; ++indexAcc) {
				if (accumulators[indexAcc].hasData && accumulators[indexAcc].count > 0.0) {
					accumulators[indexAcc].average = accumulators[indexAcc].total / accumulators[indexAcc].count;
				}
			}
		}

		// Every label gets an entry even with no data, in which case hasData is false and min and
		// max keep their starting values.
		for (indexAcc = 0; indexAcc < labels.length; ++indexAcc) {
			this.results.put(group + labels[indexAcc], accumulators[indexAcc]);
		}

	}
}
