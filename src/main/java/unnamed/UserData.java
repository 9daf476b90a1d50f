/*
 * Holds a user's display and tracking preferences, mostly "Y"/"N" flags, together with a
 * background colour, five string vectors and four nested settings objects, and flattens them into
 * one tag string. The constructor gives every part a non-null default, and toXml depends on that:
 * it dereferences backColor and each settings object without null checks. parseColor turns the
 * text Color.toString() produces for backColor back into a Color.
 */
package unnamed;

import java.awt.Color;
import java.util.Vector;

public final class UserData
{
    private TaggedText   tagWriter = new TaggedText();
    private NumberUtil numberFormat = new NumberUtil();
    public String   bodyPresent;
    public String   bodyGraph;
    public String   bodyFront;
    public String   heartPulse;
    public String   upgraded;
    public String   unitName;
    public String   prewarm;
    public String   onlineHelp;
    public String   hideSteps;
    public String   hideHeartRate;
    public String   unknownMarks;
    public String   uploadGraph;
    public String   dateTracking;
    public int      measureCount;
    public String   jumpTolerance;
    public String   cutoffText;
    public String   comboBar;
    public Color    backColor;
    public Vector   mealTotalCalories;
    public Vector   mealTotalWidths;
    public Vector   weightTotalCalories;
    public Vector   weightTotalWidths;
    public Vector   listOfTimes;
    public NutritionSettings  calendarSettings;
    public MealCardList     chartSettings;
    public ReportSettings    repSettings;
    public ReportSettings2    staSettings;

    /**
     * Each field first gets a plain default and the object-valued ones are then replaced by fresh
     * instances. The vector capacities 18 and 24 are initial sizes only and do not cap how many
     * entries can be added.
     */
    public UserData()
    {
        bodyPresent = "N";
        bodyGraph = "N";
        bodyFront = "N";
        heartPulse = "N";
        upgraded = "N";
        unitName = "";
        prewarm = "";
        onlineHelp = "Y";
        hideSteps = "N";
        hideHeartRate = "N";
        unknownMarks = "N";
        uploadGraph = "Y";
        dateTracking = "Y";
        measureCount = 0;
        jumpTolerance = "0";
        cutoffText = "";
        comboBar = "";
        backColor = null;
        mealTotalCalories = null;
        mealTotalWidths = null;
        weightTotalCalories = null;
        weightTotalWidths = null;
        listOfTimes = null;
        calendarSettings = null;
        chartSettings = null;
        repSettings = null;
        staSettings = null;
        // The default background is a light grey, RGB 232, 232, 232, the same colour parseColor
        // returns for empty text.
        backColor = new Color(232, 232, 232);
        listOfTimes = new Vector();
        mealTotalCalories = new Vector(18);
        mealTotalWidths = new Vector(18);
        weightTotalCalories = new Vector(24);
        weightTotalWidths = new Vector(24);
        calendarSettings = new NutritionSettings();
        chartSettings = new MealCardList();
        repSettings = new ReportSettings();
        staSettings = new ReportSettings2();
    }

    /**
     * Flag and text fields come first, then the five vectors each inside its own wrapper tag, then
     * the calendar, chart, report and statistics blocks. Inside "<rep>" and "<sta>" the "<sd>"
     * element holds endDate and "<ed>" holds startDate, so code that reads this text must map them
     * the same way.
     */
    public final String toXml()
    {
        StringBuilder temp = new StringBuilder("<bp>");
        temp.append(bodyPresent);
        temp.append("</>");
        temp.append("<bg>");
        temp.append(bodyGraph);
        temp.append("</>");
        temp.append("<bf>");
        temp.append(bodyFront);
        temp.append("</>");
        temp.append("<hp>");
        temp.append(heartPulse);
        temp.append("</>");
        temp.append("<up>");
        temp.append(upgraded);
        temp.append("</>");
        temp.append("<un>");
        temp.append(unitName);
        temp.append("</>");
        temp.append("<pw>");
        temp.append(prewarm);
        temp.append("</>");
        temp.append("<ol>");
        temp.append(onlineHelp);
        temp.append("</>");
        temp.append("<hs>");
        temp.append(hideSteps);
        temp.append("</>");
        temp.append("<hh>");
        temp.append(hideHeartRate);
        temp.append("</>");
        temp.append("<um>");
        temp.append(unknownMarks);
        temp.append("</>");
        temp.append("<ug>");
        temp.append(uploadGraph);
        temp.append("</>");
        temp.append("<dt>");
        temp.append(dateTracking);
        temp.append("</>");
        temp.append("<mci>");
        temp.append(measureCount);
        temp.append("</>");
        temp.append("<bc>");
        // Written as Color.toString() text, the form parseColor reads back; backColor must be
        // non-null here.
        temp.append(backColor.toString());
        temp.append("</>");
        temp.append("<jt>");
        temp.append(jumpTolerance);
        temp.append("</>");
        temp.append("<ct>");
        temp.append(cutoffText);
        temp.append("</>");
        temp.append("<cb>");
        temp.append(comboBar);
        temp.append("</>");
        temp.append("<mtco>");
        // Each entry is wrapped as "<i>…</>", which differs from ItemList's "<i>…</i>", and the
        // wrapper tag around the run tells the four vectors apart.
        temp.append(TaggedText.join(mealTotalCalories, "<i>", "</>"));
        temp.append("</mtco>");
        temp.append("<mtcw>");
        temp.append(TaggedText.join(mealTotalWidths, "<i>", "</>"));
        temp.append("</mtcw>");
        temp.append("<wtco>");
        temp.append(TaggedText.join(weightTotalCalories, "<i>", "</>"));
        temp.append("</wtco>");
        temp.append("<wtcw>");
        temp.append(TaggedText.join(weightTotalWidths, "<i>", "</>"));
        temp.append("</wtcw>");
        temp.append("<lot>");
        temp.append(TaggedText.join(listOfTimes, "<t>", "</>"));
        temp.append("</lot>");
        temp.append("<cal>");
        temp.append("<ca>");
        temp.append(calendarSettings.categoryName);
        temp.append("</>");
        temp.append("<df>");
        temp.append(calendarSettings.totalLabel);
        temp.append("</>");
        temp.append("<sy>");
        temp.append(calendarSettings.totalsFlag);
        temp.append("</>");
        temp.append("</cal>");
        temp.append("<cha>");
        temp.append(chartSettings.toHtmlList());
        temp.append("</cha>");
        temp.append("<rep>");
        temp.append("<ca>");
        temp.append(repSettings.category);
        temp.append("</>");
        temp.append("<pt>");
        temp.append(repSettings.showTotals);
        temp.append("</>");
        temp.append("<dr>");
        temp.append(repSettings.rangeName);
        temp.append("</>");
        temp.append("<sd>");
        temp.append(repSettings.endDate.toTagString());
        temp.append("</sd>");
        temp.append("<ed>");
        temp.append(repSettings.startDate.toTagString());
        temp.append("</ed>");
        temp.append("<fo>");
        temp.append(repSettings.showAverages);
        temp.append("</>");
        temp.append("<cfd>");
        temp.append(repSettings.options.toXml());
        temp.append("</cfd>");
        temp.append("</rep>");
        temp.append("<sta>");
        temp.append("<ca>");
        temp.append(staSettings.group);
        temp.append("</>");
        temp.append("<wk>");
        temp.append(staSettings.showTotals);
        temp.append("</>");
        temp.append("<dr>");
        temp.append(staSettings.dateRangeLabel);
        temp.append("</>");
        temp.append("<sd>");
        temp.append(staSettings.endDate.toTagString());
        temp.append("</sd>");
        temp.append("<ed>");
        temp.append(staSettings.startDate.toTagString());
        temp.append("</ed>");
        temp.append("<fo>");
        temp.append(staSettings.showAverages);
        temp.append("</>");
        temp.append("<cfd>");
        temp.append(staSettings.filter.toXml());
        temp.append("</cfd>");
        temp.append("</sta>");
        return temp.toString();
    }

    // parses the output of Color.toString(), e.g. "[r=232,g=232,b=232]"
    public static Color parseColor(String description)
    {
        Color color = new Color(232, 232, 232);
        if(description.compareTo("") != 0)
        {
            // The +2 skips the two-character marker. Example: for
            // "java.awt.Color[r=10,g=20,b=30]", "r=" sits at index 15, so redPos is 17 and the
            // text up to the next comma is "10".
            int redPos = description.indexOf("r=") + 2;
            int  redPart = NumberUtil.parseIntOrZero(description.substring(redPos, description.indexOf(",", redPos)));
            int greenPos = description.indexOf("g=") + 2;
            int  greenPart = NumberUtil.parseIntOrZero(description.substring(greenPos, description.indexOf(",", greenPos)));
            int bluePos = description.indexOf("b=") + 2;
            int  bluePart = NumberUtil.parseIntOrZero(description.substring(bluePos, description.indexOf("]", bluePos)));
            // The Color constructor throws IllegalArgumentException if any part falls outside 0 to
            // 255.
            color = new Color(redPart, greenPart, bluePart);
        }
        return color;
    }
}
