/*
 * Loads a journal's tagged record text once, at construction, parses each record into a
 * ReportBundle and keeps the bundles in a Hashtable keyed by the tag string of the record's date.
 * Callers then ask getFieldValues for one named field of one section on a given date. That method
 * finds the bundle through getRecord and maps the field name either to a stored string or to a
 * value computed from stored strings. Workout sections are held in two parallel Vectors, one of
 * type codes and one of section objects, and every reader walks both with a shared index. Calorie
 * totals also read the profile held by the MainWindow2 instance passed in.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class WorkoutJournal
{
	/**
	 * This is an initial capacity only; the Hashtable grows past 50 entries as records are added.
	 */
	private final int hashCapacity = 50;
	private NumberUtil formatter = null;
	/**
	 * Filled by loadRecords and read by getRecord. Keys come from CalendarDate.toTagString, so a
	 * lookup date must produce the same tag string as the stored record's key fields.
	 */
	private Hashtable recordsByDate = null;
	private TaggedText tagParser = null;
	/**
	 * Supplies the journal text at load time and profile.fatBmr for the net and burned calorie
	 * fields.
	 */
	private MainWindow2 dataStore = null;				  // copy of datastore instance

	/**
	 * Kept as given; the load uses the constructor argument directly.
	 */
	private String journalKey = null;

/**
 * Records are read eagerly here. dataStore has to be assigned before loadRecords runs, because the
 * load calls into it.
 */
public WorkoutJournal(MainWindow2 ds, String key)
{
	dataStore = ds;
	journalKey = key;
	tagParser = new TaggedText();
	formatter = new NumberUtil();
	loadRecords(key);
}

/**
 * Splits the text at each closing record tag and parses each record that follows a leading run of
 * skipped records. Skipping ends at the first record that has a custominfo tag and has neither a
 * databaseversion nor a clientmessage tag. That record is skipped as well, and every later record
 * is parsed whatever it contains. Text after the last closing tag is ignored, because the loop
 * stops when no further closing tag is found.
 */
private void loadRecords(String key)
{
	// A fresh table is made on each call, so a reload replaces earlier records rather than merging
	// with them.
	recordsByDate = new Hashtable(hashCapacity);			  // keyed by date
	String record, recordText = dataStore.loadDatabaseText(key, "journal", "privateDataTable", true);
	// includeDate works as a flag: 1 while still in the leading skipped records, 0 once parsing
	// has begun.
	int ofs1 = 0, ofs2 = recordText.indexOf("</record>"), includeDate = 1;

	while (ofs2 >= 0) {
		// The slice runs from just past the previous closing tag up to the next one, so it holds
		// everything between them.
		record = recordText.substring(ofs1, ofs2);						 // get a single record
		if (includeDate == 1) {
			if (record.indexOf("<databaseversion>") < 0 && record.indexOf("<clientmessage>") < 0
					&& record.indexOf("<custominfo>") >= 0)
				includeDate = 0;
		} else {
			ReportBundle recordObj = parseRecord(record);				 // fill new object
			// Two records with the same date key collapse to one. put replaces the earlier bundle,
			// so the later record in the text wins.
			recordsByDate.put(recordObj.header.toTagString(), recordObj);       // add to hashtable
		}

		// 9 is the length of "</record>"; for example, a closing tag at offset 120 makes the next
		// record start at 129.
		ofs1 = ofs2 + 9;													  // skip until after tag
		ofs2 = recordText.indexOf("</record>", ofs1);
	}
}

/**
 * Turns one record's tagged text into a ReportBundle. Several short tags are reused in different
 * sections, such as "<w>", "<c>", "<f>" and "<cm>". Each section is cut out first, and its fields
 * are read only from that cut, so a tag is never matched in the wrong section.
 */
private static ReportBundle parseRecord(String recordText)
{
	ReportBundle recordObj = new ReportBundle();
	// The key section holds the date. Its fields close with the short "</>" tag, as most fields
	// below do.
	String text = TaggedText.extractBetween(recordText, "<key>", "</key>");

	recordObj.header = new CalendarDate();
	// These four integers form the date whose tag string becomes the Hashtable key in loadRecords.
	recordObj.header.month = TaggedText.extractInt(text, "<m>", "</>");		   // parse the key
	recordObj.header.day = TaggedText.extractInt(text, "<d>", "</>");
	recordObj.header.weekday = TaggedText.extractInt(text, "<dw>", "</>");
	recordObj.header.year = TaggedText.extractInt(text, "<y>", "</>");
	// Every sub-object is created even when its section is missing from the text, so the
	// containers on a parsed bundle are never null.
	recordObj.nutrition = new NutritionSummary();
	recordObj.bodyMeasurements = new BodyMeasurements();
	recordObj.healthHistory = new HealthHistory();
	recordObj.extraSection = new WeatherRecord();
	recordObj.itemList = new ItemList();

	// parse the general section tags
	String section = TaggedText.extractBetween(recordText, "<general>", "</general>");
	// The general section fills extraSection, which getFieldValues serves for any section name it
	// does not otherwise recognise.
	recordObj.extraSection.weatherType = TaggedText.extractBetween(section, "<we>", "</>");
	recordObj.extraSection.parameter = TaggedText.extractBetween(section, "<pa>", "</>");
	recordObj.extraSection.result = TaggedText.extractBetween(section, "<rs>", "</>");
	recordObj.extraSection.comment = TaggedText.extractBetween(section, "<cm>", "</>");

	// parse the nutrition section tags
	section = TaggedText.extractBetween(recordText, "<meals>", "</meals>");
	recordObj.nutrition.calories = TaggedText.extractBetween(section, "<c>", "</>");
	recordObj.nutrition.fat = TaggedText.extractBetween(section, "<f>", "</>");
	recordObj.nutrition.cholesterol = TaggedText.extractBetween(section, "<ch>", "</>");
	recordObj.nutrition.sodium = TaggedText.extractBetween(section, "<so>", "</>");
	recordObj.nutrition.carbs = TaggedText.extractBetween(section, "<ca>", "</>");
	recordObj.nutrition.fiber = TaggedText.extractBetween(section, "<fi>", "</>");
	recordObj.nutrition.sugar = TaggedText.extractBetween(section, "<s>", "</>");
	recordObj.nutrition.protein = TaggedText.extractBetween(section, "<p>", "</>");
	recordObj.nutrition.water = TaggedText.extractBetween(section, "<w>", "</>");
	recordObj.nutrition.potassium = TaggedText.extractBetween(section, "<pt>", "</>");

	// parse the meals table section
	recordObj.nutrition.table = TaggedText.parseTable(section, "<mtb>", "</mtb>", recordObj.nutrition.columnCount);

	// parse the measurements section tags
	section = TaggedText.extractBetween(recordText, "<measr>", "</measr>");
	// getFieldValues serves the label "BMI" from bicep and "Hips" from height, so renaming a field
	// here means following its label mapping there.
	recordObj.bodyMeasurements.bodyWeight = TaggedText.extractBetween(section, "<bw>", "</>");
	recordObj.bodyMeasurements.waist = TaggedText.extractBetween(section, "<w>", "</>");
	recordObj.bodyMeasurements.fatPercent = TaggedText.extractBetween(section, "<f>", "</>");
	recordObj.bodyMeasurements.bicep = TaggedText.extractBetween(section, "<b>", "</>");
	recordObj.bodyMeasurements.restingHeartRate = TaggedText.extractBetween(section, "<rh>", "</>");
	recordObj.bodyMeasurements.neck = TaggedText.extractBetween(section, "<n>", "</>");
	recordObj.bodyMeasurements.chest = TaggedText.extractBetween(section, "<c>", "</>");
	recordObj.bodyMeasurements.midriff = TaggedText.extractBetween(section, "<m>", "</>");
	recordObj.bodyMeasurements.height = TaggedText.extractBetween(section, "<h>", "</>");
	recordObj.bodyMeasurements.leftArm = TaggedText.extractBetween(section, "<la>", "</>");
	recordObj.bodyMeasurements.rightArm = TaggedText.extractBetween(section, "<ra>", "</>");
	recordObj.bodyMeasurements.leftForearm = TaggedText.extractBetween(section, "<lf>", "</>");
	recordObj.bodyMeasurements.rightForearm = TaggedText.extractBetween(section, "<rf>", "</>");
	recordObj.bodyMeasurements.leftThigh = TaggedText.extractBetween(section, "<lt>", "</>");
	recordObj.bodyMeasurements.rightThigh = TaggedText.extractBetween(section, "<rt>", "</>");
	recordObj.bodyMeasurements.leftCalf = TaggedText.extractBetween(section, "<lc>", "</>");
	recordObj.bodyMeasurements.rightCalf = TaggedText.extractBetween(section, "<rc>", "</>");
	recordObj.bodyMeasurements.triceps = TaggedText.extractBetween(section, "<trs>", "</>");
	recordObj.bodyMeasurements.abs = TaggedText.extractBetween(section, "<abs>", "</>");
	recordObj.bodyMeasurements.chestGirth = TaggedText.extractBetween(section, "<chs>", "</>");
	recordObj.bodyMeasurements.thighGirth = TaggedText.extractBetween(section, "<ths>", "</>");
	recordObj.bodyMeasurements.shoulders = TaggedText.extractBetween(section, "<sps>", "</>");
	recordObj.bodyMeasurements.midArm = TaggedText.extractBetween(section, "<mas>", "</>");
	recordObj.bodyMeasurements.subscapular = TaggedText.extractBetween(section, "<sss>", "</>");

	// parse the medical section tags
	section = TaggedText.extractBetween(recordText, "<medi>", "</medi>");
	// These fields back the Medical labels in getFieldValues. For instance, sex and birthDate hold
	// the systolic and diastolic readings there, and the eight fields from benchMax to armAge feed
	// the blood-sugar statistics.
	recordObj.healthHistory.healthStatus = TaggedText.extractBetween(section, "<hs>", "</>");
	recordObj.healthHistory.sex = TaggedText.extractBetween(section, "<s>", "</>");
	recordObj.healthHistory.birthDate = TaggedText.extractBetween(section, "<d>", "</>");
	recordObj.healthHistory.pregnancy = TaggedText.extractBetween(section, "<p>", "</>");
	recordObj.healthHistory.medication = TaggedText.extractBetween(section, "<t>", "</>");
	recordObj.healthHistory.heartCondition = TaggedText.extractBetween(section, "<h>", "</>");
	recordObj.healthHistory.lungCondition = TaggedText.extractBetween(section, "<l>", "</>");
	recordObj.healthHistory.trainerRef = TaggedText.extractBetween(section, "<tr>", "</>");
	recordObj.healthHistory.benchMax = TaggedText.extractBetween(section, "<bbb>", "</>");
	recordObj.healthHistory.benchAge = TaggedText.extractBetween(section, "<bab>", "</>");
	recordObj.healthHistory.legMax = TaggedText.extractBetween(section, "<bbl>", "</>");
	recordObj.healthHistory.legAge = TaggedText.extractBetween(section, "<bal>", "</>");
	recordObj.healthHistory.deadliftMax = TaggedText.extractBetween(section, "<bbd>", "</>");
	recordObj.healthHistory.deadliftAge = TaggedText.extractBetween(section, "<bad>", "</>");
	recordObj.healthHistory.armMax = TaggedText.extractBetween(section, "<ba1>", "</>");
	recordObj.healthHistory.armAge = TaggedText.extractBetween(section, "<ba2>", "</>");
	recordObj.healthHistory.mentalBalance = TaggedText.extractBetween(section, "<mb>", "</>");
	recordObj.healthHistory.mentalLoad = TaggedText.extractBetween(section, "<ml>", "</>");
	recordObj.healthHistory.mentalDuration = TaggedText.extractBetween(section, "<md>", "</>");
	recordObj.healthHistory.mentalAge = TaggedText.extractBetween(section, "<ma>", "</>");
	recordObj.healthHistory.insured = TaggedText.extractBetween(section, "<i>", "</>");
	recordObj.healthHistory.insuranceId = TaggedText.extractBetween(section, "<id>", "</>");
	recordObj.healthHistory.comments = TaggedText.extractBetween(section, "<cm>", "</>");

	// parse the item list section
	section = TaggedText.extractBetween(recordText, "<pho>", "</pho>");
	// Items are collected with extractAll from inside the pho section only, as the workouts are
	// below.
	recordObj.itemList.items = TaggedText.extractAll(section, "<i>", "</i>");

	// parse the section records
	Vector elements;
	String typeText;

	// sections and sectionTypes are filled in step, one entry each per workout, so index i in one
	// always matches index i in the other. getFieldValues and sumCalories both depend on this.
	recordObj.sections = new Vector();
	recordObj.sectionTypes = new Vector();
	// Each workout body found inside the workouts section becomes one pair of entries.
	elements = TaggedText.extractAll(TaggedText.extractBetween(recordText, "<workouts>", "</workouts>"),
												 "<workout>", "</workout>");
	for (Enumeration enumObj = elements.elements(); enumObj.hasMoreElements(); ) {
		text = (String) enumObj.nextElement();
		typeText = TaggedText.extractBetween(text, "<type>", "</>");
		recordObj.sectionTypes.add(typeText);
		// Type "A" is read as a TableStyle, and every other code, not only "W", is read as a
		// WorkoutRecord. The two layouts share tags with different meanings: "<sth>" is
		// sectionHeader here but startHour below, and "<wt>" is wrapText here but workoutType
		// below.
		if (typeText.compareTo("A") == 0) {
			TableStyle tableRecord = new TableStyle();
			tableRecord.caption = TaggedText.extractBetween(text, "<ct>", "</>");
			tableRecord.sectionHeader = TaggedText.extractBetween(text, "<sth>", "</>");
			tableRecord.sectionMarker = TaggedText.extractBetween(text, "<stm>", "</>");
			tableRecord.sectionSuffix = TaggedText.extractBetween(text, "<sts>", "</>");
			tableRecord.titleHeader = TaggedText.extractBetween(text, "<tth>", "</>");
			tableRecord.titleMarker = TaggedText.extractBetween(text, "<ttm>", "</>");
			tableRecord.titleSuffix = TaggedText.extractBetween(text, "<tts>", "</>");
			tableRecord.divider = TaggedText.extractBetween(text, "<di>", "</>");
			tableRecord.listStyle = TaggedText.extractBetween(text, "<ls>", "</>");
			tableRecord.paragraphHeader = TaggedText.extractBetween(text, "<pah>", "</>");
			tableRecord.paragraphMarker = TaggedText.extractBetween(text, "<pam>", "</>");
			tableRecord.paragraphSuffix = TaggedText.extractBetween(text, "<pas>", "</>");
			tableRecord.spacing = TaggedText.extractBetween(text, "<sp>", "</>");
			tableRecord.margins = TaggedText.extractBetween(text, "<ms>", "</>");
			tableRecord.alignHeader = TaggedText.extractBetween(text, "<ah>", "</>");
			tableRecord.alignMarker = TaggedText.extractBetween(text, "<mh>", "</>");
			tableRecord.indentation = TaggedText.extractBetween(text, "<in>", "</>");
			tableRecord.cellCaption = TaggedText.extractBetween(text, "<ca>", "</>");
			tableRecord.tableCount = TaggedText.extractBetween(text, "<tc>", "</>");
			tableRecord.wrapUnit = TaggedText.extractBetween(text, "<wu>", "</>");
			tableRecord.unitSuffix = TaggedText.extractBetween(text, "<we>", "</>");
			tableRecord.wrapSetting = TaggedText.extractBetween(text, "<ws>", "</>");
			tableRecord.tableEntry = TaggedText.extractBetween(text, "<te>", "</>");
			tableRecord.wrapText = TaggedText.extractBetween(text, "<wt>", "</>");
			tableRecord.credits = TaggedText.extractBetween(text, "<cr>", "</>");
			tableRecord.wrapRule = TaggedText.extractBetween(text, "<wr>", "</>");
			tableRecord.defaultFormat = TaggedText.extractBetween(text, "<df>", "</>");
			tableRecord.colorValue = TaggedText.extractBetween(text, "<co>", "</>");
			tableRecord.layout = TaggedText.extractBetween(text, "<lo>", "</>");
			tableRecord.euroUnit = TaggedText.extractBetween(text, "<eu>", "</>");
			tableRecord.comment = TaggedText.extractBetween(text, "<cm>", "</>");
			// The table width comes from the new object's own columnCount, which this method never
			// sets.
			tableRecord.cells = TaggedText.parseTable(text, "<stb>", "</stb>", tableRecord.columnCount);
			recordObj.sections.add(tableRecord);							   // store the record
		} else {
			WorkoutRecord w = new WorkoutRecord();
			w.workoutType = TaggedText.extractBetween(text, "<wt>", "</>");
			w.startHour = TaggedText.extractBetween(text, "<sth>", "</>");
			w.startMinute = TaggedText.extractBetween(text, "<stm>", "</>");
			w.startSecond = TaggedText.extractBetween(text, "<sts>", "</>");
			w.targetHour = TaggedText.extractBetween(text, "<tth>", "</>");
			w.targetMinute = TaggedText.extractBetween(text, "<ttm>", "</>");
			w.targetSecond = TaggedText.extractBetween(text, "<tts>", "</>");
			w.workRate = TaggedText.extractBetween(text, "<wr>", "</>");
			w.distance = TaggedText.extractBetween(text, "<df>", "</>");
			w.totalCount = TaggedText.extractBetween(text, "<tc>", "</>");
			w.targetWeight = TaggedText.extractBetween(text, "<tw>", "</>");
			w.targetEffort = TaggedText.extractBetween(text, "<te>", "</>");
			w.location = TaggedText.extractBetween(text, "<lo>", "</>");
			w.energyUnits = TaggedText.extractBetween(text, "<eu>", "</>");
			w.notes = TaggedText.extractBetween(text, "<no>", "</>");
			w.table = TaggedText.parseTable(text, "<wtb>", "</wtb>", w.columnCount);
			recordObj.sections.add(w);					   // store the record
		}
	}

	return recordObj;
}

/**
 * Returns null when no record exists for that date. The date is matched through its tag string,
 * the same key loadRecords stores under.
 */
public final ReportBundle getRecord(CalendarDate datePara)
{
	ReportBundle record = null;

	if (recordsByDate != null)
		record = (ReportBundle) recordsByDate.get(datePara.toTagString());

	return record;
}

/**
 * Returns the named field from one section of the record for a date. For "Weight Training" and
 * "Cardiovascular" the array holds one entry per workout of the matching type, in stored order.
 * Every other section gives an array of exactly one entry, which is null for an unknown field
 * name. The whole result is null when no record exists for the date, or when a workout section has
 * no workouts of the matching type. criteria may be null and applies only to cardiovascular
 * entries.
 */
public final String[] getFieldValues(CalendarDate datePara, String section, String fieldname, FilterCriteria criteria)
{
	String[] result = null, values;
	String title, text;
	final String WORKOUT_ITEM = "Workout Count",
					LOCATION_ITEM = "Location Count: ",
					EQUIPMENT_ITEM_1 = "Equipment (Count): ",
					EQUIPMENT_ITEM_2 = "Equipment (Time): ",
					MUSCLE_GROUP_TOTAL_ITEM = "MG. Total: ",
					EXERCISE_MAX_ITEM = "E. Max: ",
					WEIGHT_TYPE_ITEM = "Weight Type",
					START_IME_ITEM = "Start Time",
					TOTAL_TIME_ITEM = "Total Time",
					WORKOUT_RATING_ITEM = "Workout Rating",
					DIFFICULTY_ITEM = "Difficulty",
					TOTAL_CALORIES_ITEM = "Total Calories",
					TOTAL_WATER_ITEM = "Total Water",
					TEMPERATURE_ITEM = "Temperature",
					LOCATION_ITEM_2 = "Location",
					EQUIPMENT_USED_ITEM = "Equipment Used";
	final String NOTES_ITEM = "Notes";
	ReportBundle recordObj;
	WorkoutRecord wrec;
	TableStyle trec;
	// vx counts the entries actually written, while the loop index ix walks all sections; only the
	// first vx slots are returned.
	int vx = 0;

	if ((recordObj = getRecord(datePara)) == null) return null;
	// the text after ": " in the field name is the value to match against
	int colonPos = fieldname.indexOf(":");
	title = null;
	// For a name like "Location Count: Gym" the colon is at index 14, and the title is "Gym".
	// Names without a colon leave title null, and only branches whose names contain ": " read it.
	if (colonPos >= 0) title = fieldname.substring(colonPos + 2).trim();

	if (section.compareTo("Weight Training") == 0 && recordObj.sections != null) {
		// The array is sized for every section so it can hold all matches; sections of other types
		// leave their slots unused.
		values = new String[recordObj.sectionTypes.size()]; int ix = 0;
		for (Enumeration tenum = recordObj.sectionTypes.elements(); tenum.hasMoreElements(); ++ix) {
			text = (String) tenum.nextElement();
			// Only "W" entries are read here, so other non-"A" codes stored as WorkoutRecord add
			// nothing to this result.
			if (text.compareTo("W") == 0) {
				wrec = (WorkoutRecord) recordObj.sections.elementAt(ix);
				// Each workout contributes "1" here regardless of its contents.
				if (fieldname.compareTo(WORKOUT_ITEM) == 0) values[vx] = "1";
				else if (fieldname.indexOf(LOCATION_ITEM) >= 0) {
					// A workout whose location differs from the title, or an empty title, leaves a
					// null entry that still takes a slot and counts in vx.
					values[vx] = null;
					if (title.compareTo(wrec.location) == 0 && title.compareTo("") != 0) values[vx] = "1";
				} else if (fieldname.indexOf(EQUIPMENT_ITEM_1) >= 0) values[vx] = wrec.energyUnits;
				else if (fieldname.indexOf(EQUIPMENT_ITEM_2) >= 0)
					values[vx] = wrec.energyUnits + ":" + wrec.targetHour + ":" + wrec.targetMinute
							+ ":" + wrec.targetSecond;
				else if (fieldname.indexOf(MUSCLE_GROUP_TOTAL_ITEM) >= 0 && wrec.table != null && title.compareTo("") != 0) {
					// Sums products of column pairs over the rows whose first column equals the
					// title. Columns from index 3 are read in pairs (ofs1, ofs1+1) while ofs1 <
					// columnCount-1. For example, with columnCount 7 and a row holding 10, 50, 8,
					// 60 in columns 3 to 6, the sum is 10*50 + 8*60 = 980, returned as "980.0".
					double rows;
					double sum = 0.0;
					for (int i = 0; i < wrec.table.length; i++) {
						if (wrec.table[i][0].compareTo(title) == 0) {
							for (int ofs1 = 3; ofs1 < wrec.columnCount - 1; ofs1 += 2) {
								try {
									rows = Double.parseDouble(wrec.table[i][ofs1]);
								} catch (NumberFormatException e) {
									// An unreadable first value counts as zero, so its pair adds
									// nothing unless the second value is also unreadable.
									rows = 0.0;
								}

								try {
									sum += Double.parseDouble(wrec.table[i][ofs1 + 1]) * rows;
								} catch (NumberFormatException e) {
									// If the second value is unreadable, the first is added on its
									// own; for example, 10 beside an empty cell adds 10.
									sum = sum + rows;
								}
							}
						}
					}
					values[vx] = String.valueOf(sum);
				} else if (fieldname.indexOf(EXERCISE_MAX_ITEM) >= 0 && wrec.table != null && title.compareTo("") != 0) {
					// Takes the largest parsed value in columns 3, 5, ... of the rows whose second
					// column equals the title. Unreadable cells are skipped, and the maximum
					// starts at 0.0, so a record with no positive value gives "0.0".
					double sum = 0.0, rows;
					for (int i = 0; i < wrec.table.length; i++) {
						if (wrec.table[i][1].compareTo(title) == 0) {
							for (int ofs1 = 3; ofs1 < wrec.columnCount - 1; ofs1 += 2) {
								try {
									rows = Double.parseDouble(wrec.table[i][ofs1]);
									if (rows > sum) sum = rows;
								} catch (NumberFormatException e) {
								}
							}
						}
					}
					values[vx] = String.valueOf(sum);
				} else if (fieldname.compareTo(WEIGHT_TYPE_ITEM) == 0) values[vx] = wrec.workoutType;
				else if (fieldname.compareTo(START_IME_ITEM) == 0) values[vx] = wrec.startHour + ":" + wrec.startMinute + ":" + wrec.startSecond;
				else if (fieldname.compareTo(TOTAL_TIME_ITEM) == 0) values[vx] = wrec.targetHour + ":" + wrec.targetMinute + ":" + wrec.targetSecond;
				else if (fieldname.compareTo(WORKOUT_RATING_ITEM) == 0) values[vx] = wrec.workRate;
				else if (fieldname.compareTo(DIFFICULTY_ITEM) == 0) values[vx] = wrec.distance;
				else if (fieldname.compareTo(TOTAL_CALORIES_ITEM) == 0) values[vx] = wrec.totalCount;
				else if (fieldname.compareTo(TOTAL_WATER_ITEM) == 0) values[vx] = wrec.targetWeight;
				else if (fieldname.compareTo(TEMPERATURE_ITEM) == 0) values[vx] = wrec.targetEffort;
				else if (fieldname.compareTo(LOCATION_ITEM_2) == 0) values[vx] = wrec.location;
				else if (fieldname.compareTo(EQUIPMENT_USED_ITEM) == 0) values[vx] = wrec.energyUnits;
				else if (fieldname.compareTo(NOTES_ITEM) == 0) values[vx] = wrec.notes;
				else values[vx] = null;
				++vx;
			}
		}
	} else if (section.compareTo("Cardiovascular") == 0 && recordObj.sections != null) {
		// Uses the same slot scheme as the weight training branch, but reads only type "A"
		// entries, as TableStyle.
		values = new String[recordObj.sectionTypes.size()]; int ix = 0;
		for (Enumeration tenum = recordObj.sectionTypes.elements(); tenum.hasMoreElements(); ++ix) {
			text = (String) tenum.nextElement();
			if (text.compareTo("A") == 0) {
				trec = (TableStyle) recordObj.sections.elementAt(ix);
				if (fieldname.compareTo("Workout Count") == 0) values[vx] = "1";
				else if (fieldname.indexOf("Location Count: ") >= 0) {
					values[vx] = null;
					if (title.compareTo(trec.layout) == 0 && title.compareTo("") != 0) values[vx] = "1";
				} else if (fieldname.indexOf("Cardio Sub-Type Count: ") >= 0) {
					values[vx] = null;
					if (title.compareTo(trec.wrapText) == 0 && title.compareTo("") != 0) values[vx] = "1";
				} else if (fieldname.indexOf("Route Count: ") >= 0) values[vx] = trec.credits;
				else if (fieldname.compareTo("Competition Count") == 0) {
					// A value other than "Y" writes nothing, which leaves the slot null as
					// created.
					if (trec.colorValue.compareTo("Y") == 0) values[vx] = "1";
				} else if (fieldname.indexOf("Equipment (Count): ") >= 0) values[vx] = trec.euroUnit;
				else if (fieldname.indexOf("Equipment (Distance): ") >= 0) values[vx] = trec.euroUnit + ":" + trec.divider;
				else if (fieldname.indexOf("Equipment (Time): ") >= 0)
					values[vx] = trec.euroUnit + ":" + trec.titleHeader + ":" + trec.titleMarker + ':' + trec.titleSuffix;
				else if (fieldname.compareTo("Dist/Time/Pace/Speed") == 0)
					values[vx] = "D: " + trec.divider + "\nT: " + trec.titleHeader + ":" + trec.titleMarker + ":" + trec.titleSuffix
							+ "\nP: " + trec.paragraphHeader + ":" + trec.paragraphMarker + ":" + trec.paragraphSuffix + "\nS: " + trec.spacing;
				else if (fieldname.compareTo("Cardio Type") == 0) values[vx] = trec.caption;
				else if (fieldname.compareTo("Start Time") == 0) values[vx] = trec.sectionHeader + ":" + trec.sectionMarker + ":" + trec.sectionSuffix;
				else if (fieldname.compareTo("Total Time") == 0) values[vx] = trec.titleHeader + ":" + trec.titleMarker + ":" + trec.titleSuffix;
				else if (fieldname.compareTo("Distance") == 0) values[vx] = trec.divider;
				else if (fieldname.compareTo("Laps/Steps") == 0) values[vx] = trec.listStyle;
				else if (fieldname.compareTo("Pace") == 0) values[vx] = trec.paragraphHeader + ":" + trec.paragraphMarker + ":" + trec.paragraphSuffix;
				else if (fieldname.compareTo("Average Speed") == 0) values[vx] = trec.spacing;
				else if (fieldname.compareTo("Maximum Speed") == 0) values[vx] = trec.margins;
				else if (fieldname.compareTo("Average Heart Rate") == 0) values[vx] = trec.alignHeader;
				else if (fieldname.compareTo("Maximum Heart Rate") == 0) values[vx] = trec.alignMarker;
				else if (fieldname.compareTo("Maximum/Average HR") == 0) values[vx] = "M HR: " + trec.alignMarker + "\nA HR: " + trec.alignHeader;
				else if (fieldname.compareTo("Incline") == 0) values[vx] = trec.indentation;
				else if (fieldname.compareTo("Cadence") == 0) values[vx] = trec.cellCaption;
				else if (fieldname.compareTo("Total Calories") == 0) values[vx] = trec.tableCount;
				else if (fieldname.compareTo("Total Water") == 0) values[vx] = trec.wrapUnit;
				else if (fieldname.compareTo("Weather") == 0) values[vx] = trec.unitSuffix;
				else if (fieldname.compareTo("Wind Speed") == 0) values[vx] = trec.wrapSetting;
				else if (fieldname.compareTo("Temperature") == 0) values[vx] = trec.tableEntry;
				else if (fieldname.compareTo("Competition") == 0) values[vx] = trec.colorValue;
				else if (fieldname.compareTo("Workout Rating") == 0) values[vx] = trec.wrapRule;
				else if (fieldname.compareTo("Difficulty") == 0) values[vx] = trec.defaultFormat;
				else if (fieldname.compareTo("Cardio Sub-Type") == 0) values[vx] = trec.wrapText;
				else if (fieldname.compareTo("Course/Route") == 0) values[vx] = trec.credits;
				else if (fieldname.compareTo("Location") == 0) values[vx] = trec.layout;
				else if (fieldname.compareTo("Equipment Used") == 0) values[vx] = trec.euroUnit;
				else if (fieldname.compareTo("Notes") == 0) values[vx] = trec.comment;
				else values[vx] = null;
				// The filter runs after the value is chosen and can only blank it. The entry keeps
				// its slot and still counts in vx.
				if (criteria != null) {
					// drop the value when the record does not pass the filter
					boolean matches = false;
					// A category of "All", or one equal to the caption, lets the record in; any
					// other category rejects it without further checks.
					if (criteria.category.equals("All") || criteria.category.equals(trec.caption)) {
						matches = true;
						// The distance test runs only when a dimension is given and the
						// description is not "All". cmp is -1, 0 or 1 for the record distance
						// against the limit.
						if (!criteria.dimension.equals("") && !criteria.description.equals("All")) {
							double recDistance = NumberUtil.parseDoubleOrZero(trec.divider);
							double limit = NumberUtil.parseDoubleOrZero(criteria.dimension);
							int cmp;
							if (recDistance == limit) cmp = 0;
							else if (recDistance < limit) cmp = -1;
							else cmp = 1;
							// Each description names the relation the record must satisfy, and the
							// record is dropped when cmp breaks it. For example, "Less Than" with
							// limit 5 keeps a distance of 3 (cmp -1) and drops a distance of 5
							// (cmp 0). An unrecognised description drops nothing.
							if (criteria.description.equals("Equals") && cmp != 0 || criteria.description.equals("Less Than") && cmp >= 0
									|| criteria.description.equals("Less Than or Equal") && cmp > 0
									|| criteria.description.equals("Greater Than") && cmp <= 0
									|| criteria.description.equals("Greater Than or Equal") && cmp < 0
									|| criteria.description.equals("Not Equal") && cmp == 0)
								matches = false;
						}
						// Weight, criteria and country must each be "All" or equal wrapText,
						// credits and colorValue respectively; any single mismatch drops the
						// record.
						if (matches && (!criteria.weight.equals("All") && !criteria.weight.equals(trec.wrapText)
								|| !criteria.criteria.equals("All") && !criteria.criteria.equals(trec.credits)
								|| !criteria.country.equals("All") && !criteria.country.equals(trec.colorValue)))
							matches = false;
					}
					if (!matches) values[vx] = null;
				}
				// The entry is counted whether or not the filter blanked its value.
				++vx;
			}
		}
	} else if (section.compareTo("Nutrition") == 0) {
		// Single-value sections fill index 0 and bump vx once, so they always return a one-element
		// array.
		values = new String[1];
		// Further down this chain, net calories are intake minus profile.fatBmr minus sumCalories,
		// and burned calories are fatBmr plus sumCalories; both are formatted to two decimals. For
		// example, an intake of 2000, a fatBmr of 1500 and 300 from workouts give 200 net and 1800
		// burned.
		if (fieldname.compareTo("Table Food Column") == 0) {
			if (recordObj.nutrition.table != null) {
				// Joins column 2 of every meal row, each followed by a space; rows "Oats" and
				// "Milk" give "Oats Milk ".
				values[0] = recordObj.nutrition.table[0][2] + " ";
				for (int i = 1; i < recordObj.nutrition.table.length; i++) values[0] = values[0] + recordObj.nutrition.table[i][2] + " ";
			} else values[0] = null;
		} else if (fieldname.compareTo("Total Protein/Carbs/Fat") == 0) {
			values[0] = "P: " + recordObj.nutrition.protein + "\nC: " + recordObj.nutrition.carbs + "\nF: " + recordObj.nutrition.fat;
		} else if (fieldname.compareTo("Total Calories") == 0) values[0] = recordObj.nutrition.calories;
		else if (fieldname.compareTo("Total Calories (Net)") == 0) values[0] = NumberUtil.formatDecimals(
				NumberUtil.parseDoubleOrZero(recordObj.nutrition.calories) - NumberUtil.parseDoubleOrZero(dataStore.profile.fatBmr)
						- sumCalories(recordObj), 2);
		else if (fieldname.compareTo("Total Calories (Burned)") == 0) values[0] = NumberUtil.formatDecimals(
				NumberUtil.parseDoubleOrZero(dataStore.profile.fatBmr) + sumCalories(recordObj), 2);
		else if (fieldname.compareTo("Total Protein") == 0) values[0] = recordObj.nutrition.protein;
		else if (fieldname.compareTo("Total Carbs") == 0) values[0] = recordObj.nutrition.carbs;
		else if (fieldname.compareTo("Total Fat") == 0) values[0] = recordObj.nutrition.fat;
		else if (fieldname.compareTo("Total Sugar") == 0) values[0] = recordObj.nutrition.sugar;
		else if (fieldname.compareTo("Total Sodium") == 0) values[0] = recordObj.nutrition.sodium;
		else if (fieldname.compareTo("Total Cholesterol") == 0) values[0] = recordObj.nutrition.cholesterol;
		else if (fieldname.compareTo("Total Fiber") == 0) values[0] = recordObj.nutrition.fiber;
		else if (fieldname.compareTo("Total Points") == 0) values[0] = recordObj.nutrition.potassium;
		else if (fieldname.compareTo("Total Water") == 0) values[0] = recordObj.nutrition.water;
		else values[0] = null;
		++vx;
	} else if (section.compareTo("Measurements") == 0) {
		// Labels map to fields through this chain alone, not by name. "BMI" reads bicep, "Hips"
		// reads height and "Skinfold - Suprailiac" reads shoulders. Labels are compared exactly,
		// so callers must pass them character for character.
		values = new String[1];
		if (fieldname.compareTo("Weight") == 0) values[0] = recordObj.bodyMeasurements.bodyWeight;
		else if (fieldname.compareTo("Waist") == 0) values[0] = recordObj.bodyMeasurements.waist;
		else if (fieldname.compareTo("Body Fat") == 0) values[0] = recordObj.bodyMeasurements.fatPercent;
		else if (fieldname.compareTo("BMI") == 0) values[0] = recordObj.bodyMeasurements.bicep;
		else if (fieldname.compareTo("Resting Heart Rate") == 0) values[0] = recordObj.bodyMeasurements.restingHeartRate;
		else if (fieldname.compareTo("Neck") == 0) values[0] = recordObj.bodyMeasurements.neck;
		else if (fieldname.compareTo("Chest") == 0) values[0] = recordObj.bodyMeasurements.chest;
		else if (fieldname.compareTo("Mid-Section") == 0) values[0] = recordObj.bodyMeasurements.midriff;
		else if (fieldname.compareTo("Hips") == 0) values[0] = recordObj.bodyMeasurements.height;
		else if (fieldname.compareTo("Upper Left Arm") == 0) values[0] = recordObj.bodyMeasurements.leftArm;
		else if (fieldname.compareTo("Upper Right Arm") == 0) values[0] = recordObj.bodyMeasurements.rightArm;
		else if (fieldname.compareTo("Left Forearm") == 0) values[0] = recordObj.bodyMeasurements.leftForearm;
		else if (fieldname.compareTo("Right Formarm") == 0) values[0] = recordObj.bodyMeasurements.rightForearm;
		else if (fieldname.compareTo("Left Thigh") == 0) values[0] = recordObj.bodyMeasurements.leftThigh;
		else if (fieldname.compareTo("Right Thigh") == 0) values[0] = recordObj.bodyMeasurements.rightThigh;
		else if (fieldname.compareTo("Left Calf") == 0) values[0] = recordObj.bodyMeasurements.leftCalf;
		else if (fieldname.compareTo("Right Calf") == 0) values[0] = recordObj.bodyMeasurements.rightCalf;
		else if (fieldname.compareTo("Skinfold - Abdominal") == 0) values[0] = recordObj.bodyMeasurements.abs;
		else if (fieldname.compareTo("Skinfold - Chest") == 0) values[0] = recordObj.bodyMeasurements.chestGirth;
		else if (fieldname.compareTo("Skinfold - Midaxillary") == 0) values[0] = recordObj.bodyMeasurements.midArm;
		else if (fieldname.compareTo("Skinfold - Subscapular") == 0) values[0] = recordObj.bodyMeasurements.subscapular;
		else if (fieldname.compareTo("Skinfold - Suprailiac") == 0) values[0] = recordObj.bodyMeasurements.shoulders;
		else if (fieldname.compareTo("Skinfold - Thigh") == 0) values[0] = recordObj.bodyMeasurements.thighGirth;
		else if (fieldname.compareTo("Skinfold - Tricep") == 0) values[0] = recordObj.bodyMeasurements.triceps;
		else values[0] = null;
		++vx;
	} else if (section.compareTo("Medical") == 0) {
		// "BP (Systolic/Diastolic)" joins sex and birthDate with " / ", giving for example "120 /
		// 80". The three blood-sugar labels are computed from the eight readings. "Injury Count"
		// is "1" only when insured is exactly "Y", and "0" otherwise.
		values = new String[1];
		if (fieldname.compareTo("Sleep") == 0) values[0] = recordObj.healthHistory.healthStatus;
		else if (fieldname.compareTo("BP (Systolic/Diastolic)") == 0)
			values[0] = recordObj.healthHistory.sex + " / " + recordObj.healthHistory.birthDate;
		else if (fieldname.compareTo("Systolic BP") == 0) values[0] = recordObj.healthHistory.sex;
		else if (fieldname.compareTo("Diastolic BP") == 0) values[0] = recordObj.healthHistory.birthDate;
		else if (fieldname.compareTo("Pulse Rate") == 0) values[0] = recordObj.healthHistory.pregnancy;
		else if (fieldname.compareTo("Total Cholesterol") == 0) values[0] = recordObj.healthHistory.medication;
		else if (fieldname.compareTo("HDL Cholesterol") == 0) values[0] = recordObj.healthHistory.heartCondition;
		else if (fieldname.compareTo("LDL Cholesterol") == 0) values[0] = recordObj.healthHistory.lungCondition;
		else if (fieldname.compareTo("Triglycerides") == 0) values[0] = recordObj.healthHistory.trainerRef;
		else if (fieldname.compareTo("Max Blood Sugar") == 0) values[0] = maxBloodSugar(recordObj.healthHistory);
		else if (fieldname.compareTo("Min Blood Sugar") == 0) values[0] = minBloodSugar(recordObj.healthHistory);
		else if (fieldname.compareTo("Avg Blood Sugar") == 0) values[0] = averageBloodSugar(recordObj.healthHistory);
		else if (fieldname.compareTo("BS Med Breakfast") == 0) values[0] = recordObj.healthHistory.mentalBalance;
		else if (fieldname.compareTo("BS Med Lunch") == 0) values[0] = recordObj.healthHistory.mentalLoad;
		else if (fieldname.compareTo("BS Med Dinner") == 0) values[0] = recordObj.healthHistory.mentalDuration;
		else if (fieldname.compareTo("BS Med Additional") == 0) values[0] = recordObj.healthHistory.mentalAge;
		else if (fieldname.compareTo("Injuries") == 0) values[0] = recordObj.healthHistory.insured;
		else if (fieldname.compareTo("Injury Count") == 0) {
			if (recordObj.healthHistory.insured.compareTo("Y") == 0) values[0] = "1";
			else values[0] = "0";
		} else if (fieldname.compareTo("Injury Description") == 0) values[0] = recordObj.healthHistory.insuranceId;
		else if (fieldname.compareTo("Notes") == 0) values[0] = recordObj.healthHistory.comments;
		else values[0] = null;
		++vx;
	} else {
		// Any section name not matched above, including an unknown one, is served from the general
		// section.
		values = new String[1];
		if (fieldname.compareTo("Weather") == 0) values[0] = recordObj.extraSection.weatherType;
		else if (fieldname.compareTo("Planned Activities") == 0) values[0] = recordObj.extraSection.parameter;
		else if (fieldname.compareTo("Remind On Startup") == 0) values[0] = recordObj.extraSection.result;
		else if (fieldname.compareTo("Notes") == 0) values[0] = recordObj.extraSection.comment;
		else values[0] = null;
		++vx;
	}

	// Only the written slots are copied. When no workout of the requested type exists, vx stays 0
	// and null is returned.
	if (vx > 0) {
		result = new String[vx];
		for (int i = 0; i < vx; i++) result[i] = values[i];
	}

	return result;
}

/**
 * Adds the calorie field of every workout section: tableCount for type "A" and totalCount for any
 * other code, each parsed with parseDoubleOrZero. For example, an "A" section with 250 and a "W"
 * section with 50 give 300.0. It pairs type codes with sections by the same shared index as
 * getFieldValues.
 */
private static double sumCalories(ReportBundle recordObj)
{
	int vx = 0; double result = 0.0;

	if (recordObj.sections != null) {
		for (Enumeration secenum = recordObj.sectionTypes.elements(); secenum.hasMoreElements(); ++vx) {
			if (((String) secenum.nextElement()).compareTo("A") == 0) {
				TableStyle rec = (TableStyle) recordObj.sections.elementAt(vx);
				result = result + NumberUtil.parseDoubleOrZero(rec.tableCount);
			} else {
				WorkoutRecord rec = (WorkoutRecord) recordObj.sections.elementAt(vx);
				result = result + NumberUtil.parseDoubleOrZero(rec.totalCount);
			}
		}
	}

	return result;
}

/**
 * Returns the largest reading above zero, or 0 when none is positive, formatted to two decimals;
 * readings 0, 120 and 95 give 120.
 */
private static String maxBloodSugar(HealthHistory recordObj)
{
	double[] values = bloodSugarReadings(recordObj);
	double maxValue = 0.0;
	for (int i = 0; i < 8; i++)
		if (values[i] > 0 && values[i] > maxValue) maxValue = values[i];

	return NumberUtil.formatDecimals(maxValue, 2);
}

/**
 * Always returns exactly eight values, in the order benchMax, benchAge, legMax, legAge,
 * deadliftMax, deadliftAge, armMax, armAge. The three statistics loop over this fixed count of 8,
 * so both sides must change together.
 */
private static double[] bloodSugarReadings(HealthHistory recordObj)
{
	double[] values = new double[8];

	values[0] = NumberUtil.parseDoubleOrZero(recordObj.benchMax);
	values[1] = NumberUtil.parseDoubleOrZero(recordObj.benchAge);
	values[2] = NumberUtil.parseDoubleOrZero(recordObj.legMax);
	values[3] = NumberUtil.parseDoubleOrZero(recordObj.legAge);
	values[4] = NumberUtil.parseDoubleOrZero(recordObj.deadliftMax);
	values[5] = NumberUtil.parseDoubleOrZero(recordObj.deadliftAge);
	values[6] = NumberUtil.parseDoubleOrZero(recordObj.armMax);
	values[7] = NumberUtil.parseDoubleOrZero(recordObj.armAge);

	return values;
}

/**
 * Starts from the first reading. It then takes any positive reading while the current minimum is
 * not positive, or any positive reading smaller than the current minimum. Readings 0, 120 and 95
 * take 120 at index 1, then 95. When no reading is positive, the first reading is returned as
 * parsed.
 */
private static String minBloodSugar(HealthHistory recordObj)
{
	double[] values = bloodSugarReadings(recordObj);
	double minValue = values[0];
	for (int i = 1; i < 8; i++)
		if (values[i] > 0 && (minValue <= 0 || values[i] < minValue)) minValue = values[i];

	return NumberUtil.formatDecimals(minValue, 2);
}

/**
 * Averages only the positive readings, so zeros do not pull the mean down. Readings 120 and 95
 * with six zeros give 107.5, and no positive reading gives 0.
 */
private static String averageBloodSugar(HealthHistory recordObj)
{
	double[] values = bloodSugarReadings(recordObj);
	int itemCount = 0;
	double sum = 0.0, result = 0.0;
	for (int i = 0; i < 8; i++)
		if (values[i] > 0) {
			sum += values[i];
			itemCount++;
		}

	if (itemCount > 0) result = sum / itemCount;

	return NumberUtil.formatDecimals(result, 2);
}
}
