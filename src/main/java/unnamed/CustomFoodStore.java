/*
 * Converts between the tagged-text record strings handled by DataTable and PersonRecord2 profiles,
 * and keeps a list of group names as custom header info. parseRecord walks one record and pulls
 * each field from its short tag, going down into nested sections such as the preferences block.
 * toRecord writes a profile back by wrapping PersonRecord2.toXml in record tags. Group names are
 * read by parseCustomInfo, written by extraHeader and shown through getGroupList, and
 * onLoadComplete resets them to an empty list. The search helpers ask the MainWindow2 store for
 * names and sort the results.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class CustomFoodStore extends DataTable {
  /**
   * Both arguments go into fields inherited from DataTable; the store is what searchFoods and
   * getAllFoods query later.
   */
  public CustomFoodStore(MainWindow2 store, String tableName) {
    this.store = store;
    this.tableName = tableName;
  }

  /**
   * Has no body, so this class does no per-record work of its own when a record line is loaded.
   */
  @Override
  public final void loadRecord(String s) {}

  /**
   * Builds a new PersonRecord2 from one record string. Plain values are found with extractBetween
   * using a short opening tag and the generic "</>" close. Sections that hold nested items use a
   * matching named close tag instead, because their contents contain "</>" themselves.
   */
  @Override
  public final Object parseRecord(String s) {
    String s1 = null;
    PersonRecord2 userprofile = new PersonRecord2();
    userprofile.firstName = TaggedText.extractBetween(s, "<fn>", "</>");
    userprofile.middleInitial = TaggedText.extractBetween(s, "<mi>", "</>");
    userprofile.lastName = TaggedText.extractBetween(s, "<ln>", "</>");
    userprofile.gender = TaggedText.extractBetween(s, "<ge>", "</>");
    userprofile.heightFeet = TaggedText.extractBetween(s, "<hf>", "</>");
    userprofile.heightInches = TaggedText.extractBetween(s, "<hi>", "</>");
    userprofile.heightCentimeters = TaggedText.extractBetween(s, "<hc>", "</>");
    userprofile.birthMonth = TaggedText.extractBetween(s, "<bm>", "</>");
    userprofile.birthDay = TaggedText.extractBetween(s, "<bd>", "</>");
    userprofile.birthYear = TaggedText.extractBetween(s, "<by>", "</>");
    userprofile.startMonth = TaggedText.extractBetween(s, "<sm>", "</>");
    userprofile.startDay = TaggedText.extractBetween(s, "<sd>", "</>");
    userprofile.startYear = TaggedText.extractBetween(s, "<sy>", "</>");
    userprofile.illnesses = TaggedText.extractBetween(s, "<i>", "</i>");
    userprofile.fitnessWeight = TaggedText.extractBetween(s, "<fw>", "</>");
    userprofile.fatBodyFat = TaggedText.extractBetween(s, "<fbf>", "</>");
    userprofile.fatBmi = TaggedText.extractBetween(s, "<fbmi>", "</>");
    userprofile.fatBmr = TaggedText.extractBetween(s, "<fbmr>", "</>");
    userprofile.fatHeight = TaggedText.extractBetween(s, "<fh>", "</>");
    userprofile.fatSystolic = TaggedText.extractBetween(s, "<fsbp>", "</>");
    userprofile.fatDiastolic = TaggedText.extractBetween(s, "<fdbp>", "</>");
    userprofile.fatNumber = TaggedText.extractBetween(s, "<fno>", "</>");
    userprofile.goalWeight = TaggedText.extractBetween(s, "<gw>", "</>");
    userprofile.goalBodyFat = TaggedText.extractBetween(s, "<gbf>", "</>");
    userprofile.goalBmi = TaggedText.extractBetween(s, "<gbmi>", "</>");
    userprofile.goalHeight = TaggedText.extractBetween(s, "<gh>", "</>");
    userprofile.goalSystolic = TaggedText.extractBetween(s, "<gsbp>", "</>");
    userprofile.goalDiastolic = TaggedText.extractBetween(s, "<gdbp>", "</>");
    userprofile.goalNumber = TaggedText.extractBetween(s, "<gno>", "</>");
    userprofile.goalCalories = TaggedText.extractBetween(s, "<gcal>", "</>");
    userprofile.goalProtein = TaggedText.extractBetween(s, "<gpro>", "</>");
    userprofile.goalCarbs = TaggedText.extractBetween(s, "<gcar>", "</>");
    userprofile.goalFat = TaggedText.extractBetween(s, "<gfat>", "</>");
    userprofile.goalSugar = TaggedText.extractBetween(s, "<gsug>", "</>");
    userprofile.goalSodium = TaggedText.extractBetween(s, "<gsod>", "</>");
    userprofile.goalCholesterol = TaggedText.extractBetween(s, "<gcho>", "</>");
    userprofile.goalFiber = TaggedText.extractBetween(s, "<gfib>", "</>");
    userprofile.goalPotassium = TaggedText.extractBetween(s, "<gpoi>", "</>");
    userprofile.goalWater = TaggedText.extractBetween(s, "<gwat>", "</>");
    userprofile.goalActivity = TaggedText.extractBetween(s, "<gpa>", "</>");
    // s1 is reused as scratch: first for the goal plan section, whose <i> entries become
    // planItems, then for the preferences section below.
    s1 = TaggedText.extractBetween(s, "<gpl>", "</gpl>");
    userprofile.planItems = TaggedText.extractAll(s1, "<i>", "</i>");
    userprofile.diaryJournal = TaggedText.extractBetween(s, "<jdb>", "</>");
    userprofile.diaryCalendar = TaggedText.extractBetween(s, "<cdb>", "</>");
    userprofile.diaryMeal = TaggedText.extractBetween(s, "<mdb>", "</>");
    userprofile.diaryWeight = TaggedText.extractBetween(s, "<wdb>", "</>");
    userprofile.diaryFood = TaggedText.extractBetween(s, "<fdb>", "</>");
    userprofile.diaryExercise = TaggedText.extractBetween(s, "<edb>", "</>");
    userprofile.diaryGoal = TaggedText.extractBetween(s, "<gdb>", "</>");
    userprofile.diaryRecipe = TaggedText.extractBetween(s, "<rdb>", "</>");
    userprofile.diaryQuestion = TaggedText.extractBetween(s, "<qdb>", "</>");
    userprofile.diaryLog = TaggedText.extractBetween(s, "<ldb>", "</>");
    userprofile.diaryOther = TaggedText.extractBetween(s, "<odb>", "</>");
    // Preference fields are written into the UserData object the new profile already holds;
    // userpreferences and userdata are two names for that same object, so nothing is replaced.
    s1 = TaggedText.extractBetween(s, "<uprefs>", "</uprefs>");
    UserData userpreferences = userprofile.userPrefs;
    UserData userdata = userpreferences;
    userdata.bodyPresent = TaggedText.extractBetween(s1, "<bp>", "</>");
    userdata.bodyGraph = TaggedText.extractBetween(s1, "<bg>", "</>");
    userdata.bodyFront = TaggedText.extractBetween(s1, "<bf>", "</>");
    userdata.heartPulse = TaggedText.extractBetween(s1, "<hp>", "</>");
    userdata.upgraded = TaggedText.extractBetween(s1, "<up>", "</>");
    userdata.unitName = TaggedText.extractBetween(s1, "<un>", "</>");
    userdata.prewarm = TaggedText.extractBetween(s1, "<pw>", "</>");
    userdata.onlineHelp = TaggedText.extractBetween(s1, "<ol>", "</>");
    userdata.hideSteps = TaggedText.extractBetween(s1, "<hs>", "</>");
    userdata.hideHeartRate = TaggedText.extractBetween(s1, "<hh>", "</>");
    userdata.unknownMarks = TaggedText.extractBetween(s1, "<um>", "</>");
    userdata.uploadGraph = TaggedText.extractBetween(s1, "<ug>", "</>");
    userdata.dateTracking = TaggedText.extractBetween(s1, "<dt>", "</>");
    // measureCount is the one preference read as an int, through extractInt.
    userdata.measureCount = TaggedText.extractInt(s1, "<mci>", "</>");
    userdata.jumpTolerance = TaggedText.extractBetween(s1, "<jt>", "</>");
    userdata.cutoffText = TaggedText.extractBetween(s1, "<ct>", "</>");
    userdata.comboBar = TaggedText.extractBetween(s1, "<cb>", "</>");
    // backColor is converted from its tagged text by UserData.parseColor before it is stored.
    userdata.backColor = UserData.parseColor(TaggedText.extractBetween(s1, "<bc>", "</>"));
    // Each of these list fields is its own nested section whose entries open with an item tag
    // (<i>, or <t> for listOfTimes) and close with the generic "</>".
    userdata.mealTotalCalories = TaggedText.extractAll(TaggedText.extractBetween(s1, "<mtco>", "</mtco>"), "<i>", "</>");
    userdata.mealTotalWidths = TaggedText.extractAll(TaggedText.extractBetween(s1, "<mtcw>", "</mtcw>"), "<i>", "</>");
    userdata.weightTotalCalories = TaggedText.extractAll(TaggedText.extractBetween(s1, "<wtco>", "</wtco>"), "<i>", "</>");
    userdata.weightTotalWidths = TaggedText.extractAll(TaggedText.extractBetween(s1, "<wtcw>", "</wtcw>"), "<i>", "</>");
    userdata.listOfTimes = TaggedText.extractAll(TaggedText.extractBetween(s1, "<lot>", "</lot>"), "<t>", "</>");
    String s2 = TaggedText.extractBetween(s1, "<cal>", "</cal>");
    // The calendar, chart, report and stats settings are read only when the <cal> section is
    // non-empty; otherwise those four objects keep whatever values UserData gave them. The chart,
    // report and stats sections are taken from s1, not from inside s2.
    if (!s2.equals("")) {
      NutritionSettings inform = userdata.calendarSettings;
      NutritionSettings informationcalendar = inform;
      informationcalendar.categoryName = TaggedText.extractBetween(s2, "<ca>", "</>");
      informationcalendar.totalLabel = TaggedText.extractBetween(s2, "<df>", "</>");
      informationcalendar.totalsFlag = TaggedText.extractBetween(s2, "<sy>", "</>");
      String s3 = TaggedText.extractBetween(s1, "<cha>", "</cha>");
      MealCardList chartlist = userdata.chartSettings;
      Vector chartItems = TaggedText.extractAll(s3, "<i>", "</i>");
      // entries is replaced with a new Vector sized to the parsed item count, so any earlier chart
      // entries are dropped.
      chartlist.entries = new Vector(chartItems.size());
      ExportSettings exportinformation;
      // Each pass builds one ExportSettings from an <i> item. The update clause adds it to entries
      // after the body has run, so items are appended in document order.
      for (Enumeration enumeration = chartItems.elements();
           enumeration.hasMoreElements();
           chartlist.entries.add(exportinformation)) {
        String s4 = (String) enumeration.nextElement();
        exportinformation = new ExportSettings();
        exportinformation.recordName = TaggedText.extractBetween(s4, "<dr>",
            "</>");
        exportinformation.contentType = TaggedText.extractBetween(s4, "<ct>",
            "</>");
        exportinformation.category = TaggedText.extractBetween(s4, "<ca>",
            "</>");
        exportinformation.defaultName = TaggedText.extractBetween(s4, "<df>",
            "</>");
        exportinformation.manufacturer = TaggedText.extractBetween(s4, "<ma>",
            "</>");
        exportinformation.highlighted = TaggedText.extractBetween(s4, "<hg>",
            "</>");
        exportinformation.highlightedLabel = TaggedText.extractBetween(s4,
            "<hl>", "</>");
        exportinformation.footer = TaggedText.extractBetween(s4, "<fo>", "</>");
        // Start and end dates sit in their own named <sd> and <ed> sections and are converted with
        // DateTimeUtil.fromTagged.
        exportinformation.startDate = DateTimeUtil.fromTagged(TaggedText.extractBetween(s4, "<sd>",
            "</sd>"));
        exportinformation.endDate = DateTimeUtil.fromTagged(TaggedText.extractBetween(s4, "<ed>",
            "</ed>"));
        // The <cfd> subsection of each item fills a new FilterCriteria, and the tag names repeated
        // from the item level are read from s5 only.
        String s5 = TaggedText.extractBetween(s4, "<cfd>", "</cfd>");
        exportinformation.formatting = new FilterCriteria();
        exportinformation.formatting.category = TaggedText.extractBetween(s5,
            "<ct>", "</>");
        exportinformation.formatting.description = TaggedText.extractBetween(s5,
            "<dc>", "</>");
        exportinformation.formatting.dimension = TaggedText.extractBetween(s5,
            "<di>", "</>");
        exportinformation.formatting.criteria = TaggedText.extractBetween(s5,
            "<cr>", "</>");
        exportinformation.formatting.weight = TaggedText.extractBetween(s5,
            "<wt>", "</>");
        exportinformation.formatting.country = TaggedText.extractBetween(s5,
            "<co>", "</>");
      }

      // Report settings are filled in place on userdata.repSettings, with a fresh FilterCriteria
      // built from its own <cfd> part.
      String s6 = TaggedText.extractBetween(s1, "<rep>", "</rep>");
      ReportSettings reportinformation = userdata.repSettings;
      ReportSettings reportinformation1 = reportinformation;
      reportinformation1.category = TaggedText.extractBetween(s6, "<ca>", "</>");
      reportinformation1.showTotals = TaggedText.extractBetween(s6, "<pt>", "</>");
      reportinformation1.rangeName = TaggedText.extractBetween(s6, "<dr>", "</>");
      reportinformation1.showAverages = TaggedText.extractBetween(s6, "<fo>", "</>");
      // UserData.toXml writes endDate under "<sd>" and startDate under "<ed>"; read them back the same way
      reportinformation1.endDate = DateTimeUtil.fromTagged(TaggedText.extractBetween(s6, "<sd>",
          "</sd>"));
      reportinformation1.startDate = DateTimeUtil.fromTagged(TaggedText.extractBetween(s6, "<ed>",
          "</ed>"));
      String s7 = TaggedText.extractBetween(s6, "<cfd>", "</cfd>");
      reportinformation1.options = new FilterCriteria();
      reportinformation1.options.category = TaggedText.extractBetween(s7, "<ct>", "</>");
      reportinformation1.options.description = TaggedText.extractBetween(s7, "<dc>", "</>");
      reportinformation1.options.dimension = TaggedText.extractBetween(s7, "<di>", "</>");
      reportinformation1.options.criteria = TaggedText.extractBetween(s7, "<cr>", "</>");
      reportinformation1.options.weight = TaggedText.extractBetween(s7, "<wt>", "</>");
      reportinformation1.options.country = TaggedText.extractBetween(s7, "<co>", "</>");
      // Stats settings follow the report block's layout, but <wk> maps to showTotals and the
      // fields are named group and dateRangeLabel.
      String s8 = TaggedText.extractBetween(s1, "<sta>", "</sta>");
      ReportSettings2 reportinformation2 = userdata.staSettings;
      ReportSettings2 reportinformation3 = reportinformation2;
      reportinformation3.group = TaggedText.extractBetween(s8, "<ca>", "</>");
      reportinformation3.showTotals = TaggedText.extractBetween(s8, "<wk>", "</>");
      reportinformation3.dateRangeLabel = TaggedText.extractBetween(s8, "<dr>", "</>");
      reportinformation3.showAverages = TaggedText.extractBetween(s8, "<fo>", "</>");
      // UserData.toXml writes endDate under "<sd>" and startDate under "<ed>"; read them back the same way
      reportinformation3.endDate = DateTimeUtil.fromTagged(TaggedText.extractBetween(s8, "<sd>",
          "</sd>"));
      reportinformation3.startDate = DateTimeUtil.fromTagged(TaggedText.extractBetween(s8, "<ed>",
          "</ed>"));
      String s9 = TaggedText.extractBetween(s8, "<cfd>", "</cfd>");
      reportinformation3.filter = new FilterCriteria();
      reportinformation3.filter.category = TaggedText.extractBetween(s9, "<ct>", "</>");
      reportinformation3.filter.description = TaggedText.extractBetween(s9, "<dc>", "</>");
      reportinformation3.filter.dimension = TaggedText.extractBetween(s9, "<di>", "</>");
      reportinformation3.filter.criteria = TaggedText.extractBetween(s9, "<cr>", "</>");
      reportinformation3.filter.weight = TaggedText.extractBetween(s9, "<wt>", "</>");
      reportinformation3.filter.country = TaggedText.extractBetween(s9, "<co>", "</>");
    }
    // notes is read from the whole record after the nested sections, whether or not <cal> was
    // present.
    userprofile.notes = TaggedText.extractBetween(s, "<n>", "</>");
    return  userprofile;
  }

  /**
   * Wraps the profile's own XML in <record> tags. The cast throws ClassCastException if obj is not
   * a PersonRecord2.
   */
  @Override
  public final String toRecord(Object obj) {
    String s = null;
    PersonRecord2 userprofile = (PersonRecord2) obj;
    s = "<record>";
    s = s + userprofile.toXml();
    s = s + "</record>";
    return s;
  }

  @Override
  public final void onLoadComplete() {
    // Replaces customInfo with a new table that holds only an empty groupList, discarding any
    // group names held before.
    Vector vector = new Vector();
    customInfo = new Hashtable();
    customInfo.put("groupList", vector);
  }

  @Override
  public final Hashtable parseCustomInfo(String s) {
    // Collects every <i>...</i> entry from the <g> section into groupList and returns it in a new
    // table; extraHeader writes this same layout back.
    Hashtable hashtable = new Hashtable();
    String s1 = null;
    s1 = TaggedText.extractBetween(s, "<g>", "</g>");
    Vector vector = TaggedText.extractAll(s1, "<i>",
        "</i>");
    hashtable.put("groupList", vector);
    return hashtable;
  }

  @Override
  public final String extraHeader() {
    // Builds the header record that parseCustomInfo reads: <record><custominfo><g>, then the
    // joined group names, then the matching close tags. customInfo must be non-null and hold a
    // groupList Vector, which onLoadComplete provides.
    String s = null;
    s = "";
    s = s + "<record>";
    s = s + "<custominfo>";
    s = s + "<g>";
    s = s + TaggedText.join((Vector)customInfo.get("groupList"), "<i>", "</i>");
    s = s + "</g>";
    s = s + "</custominfo>";
    s = s + "</record>";
    return s;
  }

  public static String getFullName(PersonRecord2 userprofile) {
    // Joins the first name, middle initial and last name with single spaces. The last two are
    // skipped when they are blank after trimming, and the first name is always used as it is. For
    // first "Ann", middle " " and last "Lee" the result is "Ann Lee".
    String s = userprofile.firstName;
    if (!userprofile.middleInitial.trim().equals(""))
      s = s + " " + userprofile.middleInitial;
    if (!userprofile.lastName.trim().equals(""))
      s = s + " " + userprofile.lastName;
    return s;
  }

  public final Vector getGroupList() {
    Vector vector = null;
    if (customInfo != null)
      vector = (Vector) customInfo.get("groupList");
    // Removing both fixed entries before sorting and re-adding them at indexes 0 and 1 keeps them
    // at the top, above the sorted names. The stored vector itself is changed.
    vector.remove("All Groups");
    vector.remove("My Group");
    MainWindow2.sortVector(vector);
    vector.add(0, "All Groups");
    vector.add(1, "My Group");
    return vector;
  }

  public final Vector searchFoods(String criteria, String group, boolean isTypical) {
    Vector vector = null;
    // Passes false as the third argument, unlike getAllFoods, and returns the store's list sorted
    // in place.
    vector = store.getProfileNamesByGroup(criteria, group, false, isTypical);
    MainWindow2.sortVector(vector);
    return vector;
  }

  public final Vector getAllFoods(boolean allowed) {
    Vector vector = null;
    // Asks for every name under "All Groups" with empty criteria and true as the third argument.
    // When allowed is true, an empty string is placed first, ahead of the sorted names.
    vector = store.getProfileNamesByGroup("All Groups", "", true, false);
    MainWindow2.sortVector(vector);
    if (allowed)
      vector.add(0, "");
    return vector;
  }

}
