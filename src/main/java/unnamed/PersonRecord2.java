/*
 * Mutable profile record for one person: its public string fields are set directly and serialized
 * by toXml into a flat run of short tags, most of them closed by the generic "</>" marker. The
 * constructor leaves every text field empty except a set of goal defaults and four diary flags. It
 * always creates userPrefs and an empty plan list, so toXml can run on a fresh record. The plan
 * list is written through wrapItems and the nested preferences through UserData.toXml, each
 * between its own closing tags.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class PersonRecord2 {
    public String firstName;
    public String middleInitial;
    public String lastName;
    public String gender;
    /**
     * Height is held as three separate strings, and nothing here keeps them consistent, so a
     * change to one must update the others where that matters.
     */
    public String heightFeet;
    public String heightInches;
    public String heightCentimeters;
    public String birthMonth;
    public String birthDay;
    public String birthYear;
    public String startMonth;
    public String startDay;
    public String startYear;
    /**
     * toXml writes this between "<i>" and "</i>" instead of the generic closer, the same pair that
     * wraps each plan item inside "<gpl>".
     */
    public String illnesses;
    public String fitnessWeight;
    public String fatBodyFat;
    public String fatBmi;
    public String fatBmr;
    public String fatHeight;
    public String fatSystolic;
    public String fatDiastolic;
    public String fatNumber;
    public String goalWeight;
    public String goalBodyFat;
    public String goalBmi;
    public String goalHeight;
    public String goalSystolic;
    public String goalDiastolic;
    public String goalNumber;
    public String goalCalories;
    public String goalProtein;
    public String goalCarbs;
    public String goalFat;
    public String goalSugar;
    public String goalSodium;
    public String goalCholesterol;
    public String goalFiber;
    public String goalPotassium;
    public String goalWater;
    public String goalActivity;
    /**
     * Must hold String elements only, because wrapItems casts each element to String; any other
     * type makes toXml fail with ClassCastException.
     */
    public Vector planItems;
    public String diaryJournal;
    public String diaryCalendar;
    public String diaryMeal;
    public String diaryWeight;
    public String diaryFood;
    public String diaryExercise;
    public String diaryGoal;
    public String diaryRecipe;
    public String diaryQuestion;
    public String diaryLog;
    public String diaryOther;
    /**
     * Must be non-null whenever toXml runs, since its own toXml is called without a check.
     */
    public UserData userPrefs;
    public String notes;

    public PersonRecord2() {
        this.firstName = "";
        this.middleInitial = "";
        this.lastName = "";
        this.gender = "";
        this.heightFeet = "";
        this.heightInches = "";
        this.heightCentimeters = "";
        this.birthMonth = "";
        this.birthDay = "";
        this.birthYear = "";
        this.startMonth = "";
        this.startDay = "";
        this.startYear = "";
        this.illnesses = "";
        this.fitnessWeight = "";
        this.fatBodyFat = "";
        this.fatBmi = "";
        this.fatBmr = "";
        this.fatHeight = "";
        this.fatSystolic = "";
        this.fatDiastolic = "";
        this.fatNumber = "";
        this.goalWeight = "";
        this.goalBodyFat = "";
        this.goalBmi = "";
        this.goalHeight = "";
        this.goalSystolic = "";
        this.goalDiastolic = "";
        this.goalNumber = "";
        // Goal amounts start as two-decimal text rather than numbers, so they serialize unchanged,
        // e.g. "<gcal>2000.00</>".
        this.goalCalories = "2000.00";
        this.goalProtein = "56.00";
        this.goalCarbs = "300.00";
        this.goalFat = "65.00";
        this.goalSugar = "40.00";
        this.goalSodium = "2400.00";
        this.goalCholesterol = "300.00";
        this.goalFiber = "25.00";
        this.goalPotassium = "0.00";
        this.goalWater = "8.00";
        this.goalActivity = "";
        // Both null assignments here are overwritten at the end of the constructor, which gives
        // every new record a UserData and an empty Vector of initial capacity 1.
        this.planItems = null;
        this.diaryJournal = "";
        // Calendar, meal, weight and exercise start flagged "Y"; the other diary fields start
        // empty.
        this.diaryCalendar = "Y";
        this.diaryMeal = "Y";
        this.diaryWeight = "Y";
        this.diaryFood = "";
        this.diaryExercise = "Y";
        this.diaryGoal = "";
        this.diaryRecipe = "";
        this.diaryQuestion = "";
        this.diaryLog = "";
        this.diaryOther = "";
        this.userPrefs = null;
        this.notes = "";
        this.userPrefs = new UserData();
        this.planItems = new Vector<>(1);
    }

    /**
     * Builds one string by plain concatenation in a fixed field order, inserting values as they
     * are with no escaping. Every field except the plan list and the preferences ends with "</>",
     * so a reader must match the opening tag and read up to the next "</>".
     */
    public final String toXml() {
        return "<fn>" + this.firstName + "</>"
                + "<mi>" + this.middleInitial + "</>"
                + "<ln>" + this.lastName + "</>"
                + "<ge>" + this.gender + "</>"
                + "<hf>" + this.heightFeet + "</>"
                + "<hi>" + this.heightInches + "</>"
                + "<hc>" + this.heightCentimeters + "</>"
                + "<bm>" + this.birthMonth + "</>"
                + "<bd>" + this.birthDay + "</>"
                + "<by>" + this.birthYear + "</>"
                + "<sm>" + this.startMonth + "</>"
                + "<sd>" + this.startDay + "</>"
                + "<sy>" + this.startYear + "</>"
                + "<i>" + this.illnesses + "</i>"
                + "<fw>" + this.fitnessWeight + "</>"
                + "<fbf>" + this.fatBodyFat + "</>"
                + "<fbmi>" + this.fatBmi + "</>"
                + "<fbmr>" + this.fatBmr + "</>"
                + "<fh>" + this.fatHeight + "</>"
                + "<fsbp>" + this.fatSystolic + "</>"
                + "<fdbp>" + this.fatDiastolic + "</>"
                + "<fno>" + this.fatNumber + "</>"
                + "<gw>" + this.goalWeight + "</>"
                + "<gbf>" + this.goalBodyFat + "</>"
                + "<gbmi>" + this.goalBmi + "</>"
                + "<gh>" + this.goalHeight + "</>"
                + "<gsbp>" + this.goalSystolic + "</>"
                + "<gdbp>" + this.goalDiastolic + "</>"
                + "<gno>" + this.goalNumber + "</>"
                + "<gcal>" + this.goalCalories + "</>"
                + "<gpro>" + this.goalProtein + "</>"
                + "<gcar>" + this.goalCarbs + "</>"
                + "<gfat>" + this.goalFat + "</>"
                + "<gsug>" + this.goalSugar + "</>"
                + "<gsod>" + this.goalSodium + "</>"
                + "<gcho>" + this.goalCholesterol + "</>"
                + "<gfib>" + this.goalFiber + "</>"
                + "<gpoi>" + this.goalPotassium + "</>"
                + "<gwat>" + this.goalWater + "</>"
                + "<gpa>" + this.goalActivity + "</>"
                + "<gpl>" + wrapItems(this.planItems, "<i>", "</i>") + "</gpl>"
                + "<jdb>" + this.diaryJournal + "</>"
                + "<cdb>" + this.diaryCalendar + "</>"
                + "<mdb>" + this.diaryMeal + "</>"
                + "<wdb>" + this.diaryWeight + "</>"
                + "<fdb>" + this.diaryFood + "</>"
                + "<edb>" + this.diaryExercise + "</>"
                + "<gdb>" + this.diaryGoal + "</>"
                + "<rdb>" + this.diaryRecipe + "</>"
                + "<qdb>" + this.diaryQuestion + "</>"
                + "<ldb>" + this.diaryLog + "</>"
                + "<odb>" + this.diaryOther + "</>"
                + "<uprefs>" + this.userPrefs.toXml() + "</uprefs>"
                + "<n>" + this.notes + "</>";
    }

    /**
     * Wraps every element in openTag and closeTag and joins the results. The first element goes in
     * before the loop, and the loop's update step appends closeTag after each later one. An empty
     * vector still yields one empty pair, "<i></i>", and ["a", "b"] yields "<i>a</i><i>b</i>".
     */
    private static String wrapItems(Vector items, String openTag, String closeTag) {
        Enumeration elements;
        String result = openTag;
        if ((elements = items.elements()).hasMoreElements()) {
            result = result + (String) elements.nextElement();
        }

        for (result = result + closeTag; elements.hasMoreElements(); result = result + closeTag) {
            result = result + openTag;
            result = result + (String) elements.nextElement();
        }

        return result;
    }
}
