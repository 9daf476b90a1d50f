/*
 * Works with CalendarDate values (month 1–12, day, weekday 1–7 with Sunday as 1, year) and with
 * times of day held as seconds or "hh:mm:ss" text. The current date comes from java.util.Calendar.
 * A date for a given month and day is built by of, which stores dayOfWeek's code on day 0 of the
 * month and then walks forward with addDays, so day, weekday, month and year advance together. The
 * week, month-end and week-count helpers all rest on the one-day steppers addDays and
 * subtractDays, which stop once the year goes past 2030 or below 1990. The display methods index
 * fixed three-letter name arrays with month - 1 and weekday - 1.
 */
package unnamed;

import java.util.Calendar;

public final class DateTimeUtil
{
    /**
     * Month codes run 1 to 12. This is the numbering today stores (Calendar.MONTH plus one) and
     * the numbering the name arrays index with month - 1.
     */
    private final int JANUARY = 1;
    private final int FEBRUARY = 2;
    private final int MARCH = 3;
    private final int APRIL = 4;
    private final int MAY = 5;
    private final int JUNE = 6;
    private final int JULY = 7;
    private final int AUGUST = 8;
    private final int SEPTEMBER = 9;
    private final int OCTOBER = 10;
    private final int NOVEMBER = 11;
    private final int DECEMBER = 12;
    /**
     * Weekday codes follow java.util.Calendar, from Sunday 1 through Saturday 7, matching what
     * today copies from DAY_OF_WEEK.
     */
    private final int SUNDAY = 1;
    private final int MONDAY = 2;
    private final int TUESDAY = 3;
    private final int WEDNESDAY = 4;
    private final int THURSDAY = 5;
    private final int FRIDAY = 6;
    private final int SATURDAY = 7;
    /**
     * These bounds have the same values as the 1990 and 2030 literals written into addDays,
     * subtractDays, nextMonth and previousMonth.
     */
    private int MIN_YEAR = 1990;
    int MAX_YEAR = 2030;
    private TaggedText tagParser = null;
    private NumberUtil numberParser = null;

    /**
     * Every method here except firstDayOfMonth and lastDayOfMonth is static, so only those two
     * need an instance.
     */
    public DateTimeUtil()
    {
        tagParser = new TaggedText();
        numberParser = new NumberUtil();
    }

    //////////////////////////
    // GET CALENDAR VALUES //
    ////////////////////////

    public static CalendarDate today()
    {
        Calendar calendarObject;
        CalendarDate calendarDate;

        // Reads the current date in the default time zone and locale. Calendar.MONTH counts from
        // 0, which is why one is added below, while DAY_OF_WEEK already runs 1 to 7.
        calendarObject = Calendar.getInstance();
        calendarDate = new CalendarDate();
        calendarDate.month = calendarObject.get(Calendar.MONTH) + 1;
        calendarDate.weekday = calendarObject.get(Calendar.DAY_OF_WEEK);
        calendarDate.day = calendarObject.get(Calendar.DAY_OF_MONTH);
        calendarDate.year = calendarObject.get(Calendar.YEAR);

        return calendarDate;
    }

    /**
     * Reads the first <y>, <m>, <d> and <dw> values, each closed by "</>". A missing tag or an
     * empty parmString gives an empty string from extractBetween, which then goes to
     * NumberUtil.parseIntOrZero.
     */
    public static CalendarDate fromTagged(String parmString)
    {
        String yearString;
        String monthString;
        String dayString;
        String weekdayString;
        int calendarYear;
        int calendarMonth;
        int calendarDay;
        int calendarWeekday;
        CalendarDate calendarDate;

        yearString = TaggedText.extractBetween(parmString,"<y>","</>");
        monthString = TaggedText.extractBetween(parmString,"<m>","</>");
        dayString = TaggedText.extractBetween(parmString,"<d>","</>");
        weekdayString = TaggedText.extractBetween(parmString,"<dw>","</>");
        calendarYear = NumberUtil.parseIntOrZero(yearString);
        calendarMonth = NumberUtil.parseIntOrZero(monthString);
        calendarDay = NumberUtil.parseIntOrZero(dayString);
        calendarWeekday = NumberUtil.parseIntOrZero(weekdayString);
        // The values are passed in the order month, day, weekday, year.
        calendarDate = new CalendarDate(calendarMonth,calendarDay,calendarWeekday,calendarYear);

        return calendarDate;
    }

    /**
     * Matches a three-letter abbreviation in any case, so "mar" gives 3. Anything unmatched, such
     * as a full name like "March" or null, falls back to 1.
     */
    public static int monthFromName(String monthName)
    {
        String[] months = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
        int month = 1;
        for(int i = 0; i < 12; i++){
            if(months[i].equalsIgnoreCase(monthName)){
                month = i + 1;
                break;
            }
        }
        return month;
    }

    /**
     * Starts from day 0 of the month, where dayOfWeek's code is stored, and steps parmDay days
     * forward, so rollover comes from addDays. For example, of(2, 30, 2023) lands on March 2
     * because February 2023 has 28 days.
     */
    public static CalendarDate of(int parmMonth, int parmDay, int parmYear)
    {
        CalendarDate workdayDate;
        CalendarDate outDate;

        workdayDate = new CalendarDate();
        workdayDate.month = parmMonth;
        workdayDate.day = 0;
        workdayDate.year = parmYear;
        workdayDate.weekday = dayOfWeek(workdayDate);
        outDate = addDays(workdayDate,parmDay);

        return outDate;
    }

    /**
     * Steps back weekday - 1 days. A Wednesday (4) goes back 3 days to Sunday, and a Sunday comes
     * back unchanged.
     */
    public static CalendarDate startOfWeek(CalendarDate parmDate)
    {
        CalendarDate outDate;
        outDate = subtractDays(parmDate,parmDate.weekday - 1);
        return outDate;
    }

    /**
     * Steps forward 7 - weekday days to Saturday (7). For example, a Thursday (5) moves 2 days.
     */
    public static CalendarDate endOfWeek(CalendarDate parmDate)
    {
        CalendarDate outDate;
        outDate = addDays(parmDate, 7 - parmDate.weekday);
        return outDate;
    }

    /**
     * The weekday is recomputed through of rather than taken from parmDate.
     */
    public final CalendarDate firstDayOfMonth(CalendarDate parmDate)
    {
        return of(parmDate.month,1,parmDate.year);
    }

    /**
     * daysInMonth gives the last day of parmDate's month, for example 29 for February 2024, and of
     * steps that many days from day 0.
     */
    public final CalendarDate lastDayOfMonth(CalendarDate parmDate)
    {
        return of(parmDate.month,daysInMonth(parmDate),parmDate.year);
    }

    /**
     * Uses only month and year; the day field is ignored. The result is 0 to 6, and of stores it
     * on day 0. The first addDays step raises it by one, so the 1st gets a code from 1 to 7.
     */
    public static int dayOfWeek(CalendarDate parmDate)
    {
        int dow;

        //  Get the month term
        switch(parmDate.month){
            case 1: case 10: dow = 1;
                break;
            case 5: dow = 2;
                break;
            case 8: dow = 3;
                break;
            case 2: case 3: case 11: dow = 4;
                break;
            case 6: dow = 5;
                break;
            case 9: case 12: dow = 6;
                break;
            default: dow = 0;
        }

        // Add the year term
        dow = dow + (parmDate.year % 100) / 4 + (parmDate.year % 100) + 1;

        // Do leap year correction
        if(parmDate.year % 4 == 0 && (parmDate.year % 100 != 0 || parmDate.year % 400 == 0) && parmDate.month < 3){
            // January and February of a leap year come before the leap day, so they take one less.
            dow = dow - 1;
        }

        // Add correction term for 21st century
        if (parmDate.year >= 2000){
            dow = dow + 6;
        }

        // Modulus 7 to get the day of week
        dow = dow % 7 - 1;

        // dow % 7 - 1 ranges from -1 to 5, and -1 wraps to 6. Trace for January 2024: 1 + 6 + 24 +
        // 1 = 32, leap correction gives 31, plus 6 gives 37, 37 % 7 = 2, minus 1 gives 1. So of(1,
        // 1, 2024) steps this to weekday 2.
        if (dow < 0){
            dow = 6;
        }

        return dow;
    }

    /**
     * April, June, September and November have 30 days. February has 29 when the year divides by 4
     * and not by 100 unless by 400, so 2000 gets 29 and 1900 gets 28. Every other month number,
     * including out-of-range ones, gets 31.
     */
    public static int daysInMonth(CalendarDate parmDate)
    {
        int result;

        switch(parmDate.month){
            case 4: case 6: case 9: case 11: result = 30;
                break;
            case 2: if(parmDate.year % 4 == 0 && (parmDate.year % 100 != 0 || parmDate.year % 400 == 0)){
                result = 29;
            } else {
                result = 28;
            }
                break;
            default: result = 31;
        }

        return result;
    }

    /**
     * Counts one per day stepped until the start's tag string is no longer below the end's,
     * starting at 1; the count is of days, and the order holds only as far as toTagString sorts
     * like the date. Days after 2030 are not stepped (see addDays), so an end date past 2030
     * counts only to the last day of 2030.
     */
    public static int weeksBetween(CalendarDate parmStartDate, CalendarDate parmEndDate)
    {
        String endDateString;
        // Starting at 1 means equal dates, or a start whose tag string is not below the end's,
        // return 1 without stepping.
        int weekCount = 1;
        CalendarDate startDate;

        startDate = parmStartDate;
        endDateString = parmEndDate.toTagString();
        while(startDate.toTagString().compareTo(endDateString) < 0){
            CalendarDate nextDate = addDays(startDate,1);
            // addDays stops at the end of 2030; counting stops there too instead of looping on.
            if(nextDate.toTagString().compareTo(startDate.toTagString()) == 0){
                break;
            }
            startDate = nextDate;
            weekCount++;
        }

        return weekCount;
    }

    /**
     * Steps one day at a time; stops once the year passes 2030, so later dates are never produced.
     * Negative counts return an unchanged copy.
     */
    public static CalendarDate addDays(CalendarDate parmDate, int parmDays)
    {
        CalendarDate outDate = new CalendarDate(parmDate);
        for(int i = 0; i < parmDays && outDate.year <= 2030; i++){
            // The weekday wraps from 7 to 1 in step with each day.
            if(outDate.weekday < 7){
                outDate.weekday++;
            } else {
                outDate.weekday = 1;
            }

            // The month end comes from the current month, so February 28, 2023 plus one day is
            // March 1, and December 31 rolls to January 1 of the next year.
            if(outDate.day < daysInMonth(outDate)){
                outDate.day++;
            } else {
                outDate.day = 1;
                if(outDate.month < 12){
                    outDate.month++;
                } else {
                    outDate.month = 1;
                    outDate.year++;
                }
            }
        }

        return outDate;
    }

    /**
     * Mirrors addDays, stepping back while the year is at least 1990. From January 1, 1990 one
     * step reaches December 31, 1989, and no step follows. Zero or negative counts return the copy
     * as it was.
     */
    public static CalendarDate subtractDays(CalendarDate parmDate, int parmDays)
    {
        CalendarDate outDate;
        outDate = new CalendarDate(parmDate);

        for(int i = 0; i < parmDays && outDate.year >= 1990; i++){
            if(outDate.weekday > 1){
                outDate.weekday--;
            } else {
                outDate.weekday = 7;
            }

            if(outDate.day > 1){
                outDate.day--;
            } else {
                if(outDate.month > 1){
                    outDate.month--;
                } else {
                    outDate.month = 12;
                    outDate.year--;
                }

                // The day is set after month and year change so that daysInMonth sees the earlier
                // month. For example, March 1, 2024 becomes February 29.
                outDate.day = daysInMonth(outDate);
            }
        }

        return outDate;
    }

    /**
     * December 2030 is the upper limit and is returned unchanged.
     */
    public static CalendarDate nextMonth(CalendarDate parmDate)
    {
        CalendarDate outDate;
        outDate = new CalendarDate(parmDate);

        // Only month and year move here; day and weekday are left as copied.
        if(!(outDate.month == 12 && outDate.year == 2030)){
            if (outDate.month < 12){
                outDate.month++;
            } else {
                outDate.month = 1;
                outDate.year++;
            }
        }

        return outDate;
    }

    /**
     * January 1990 is the lower limit and comes back unchanged. Otherwise January steps to
     * December of the year before.
     */
    public static CalendarDate previousMonth(CalendarDate parmDate)
    {
        CalendarDate outDate;
        outDate = new CalendarDate(parmDate);

        if(!(outDate.month == 1 && outDate.year == 1990)){
            if(outDate.month > 1){
                outDate.month--;
            } else {
                outDate.month = 12;
                outDate.year--;
            }
        }

        return outDate;
    }

    /**
     * Counts whole years up to today. It starts from the year difference minus one and adds one
     * once today's month*100+day reaches the date's. For a date of June 15, 2000, June 14, 2024
     * compares 614 with 615 and gives 23, while June 15 gives 24.
     */
    public static int yearsSince(CalendarDate parmDate)
    {
        CalendarDate today;
        int result;

        today = today();

        result = today.year - parmDate.year - 1;

        if(today.month * 100 + today.day >= parmDate.month * 100 + parmDate.day){
            result++;
        }

        return result;
    }

    ///////////////////////////////////////
    // FORMAT DATES AND CALENDAR VALUES //
    /////////////////////////////////////

    public static String toHtml(CalendarDate parmDate)
    {
        StringBuilder result;
        String[] months = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
        String[] daysOfWeek = {"SUN","MON","TUE","WED","THR","FRI","SAT"};

        // Swing renders text that starts with <html> as HTML, so the date shows bold on a coloured
        // background. Weekday must be 1–7 and month 1–12, or the array lookups throw
        // ArrayIndexOutOfBoundsException.
        result = new StringBuilder("<html><bgcolor=\"#ffcc00\"><b>");

        result.append(daysOfWeek[parmDate.weekday - 1]);
        result.append(", ");
        result.append(months[parmDate.month - 1]);
        result.append(" ");
        result.append(parmDate.day);
        result.append(", ");
        result.append(parmDate.year);
        result.append("</b></html>");

        return result.toString();
    }

    /**
     * Gives the same text as toHtml without markup, for example "MON, JAN 1, 2024". A weekday of
     * 0, as of stores on day 0, throws ArrayIndexOutOfBoundsException.
     */
    public static String toDisplayString(CalendarDate parmDate)
    {
        String result;
        String[] months = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
        String[] daysOfWeek = {"SUN","MON","TUE","WED","THR","FRI","SAT"};

        result = daysOfWeek[parmDate.weekday - 1] + ", " + months[parmDate.month - 1] + " " + parmDate.day + ", " + parmDate.year;

        return result;
    }

    /**
     * Day and year become two digits by prefixing "0" and keeping the last two characters. Day 5
     * gives "05" and year 2007 gives "07", so the result is "JAN-05-07".
     */
    public static String toShortDate(CalendarDate parmDate)
    {
        String result;
        String day;
        String year;
        String[] months = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
        day = "0" + parmDate.day;
        day = day.substring(day.length() - 2);
        year = "0" + parmDate.year % 100;
        year = year.substring(year.length() - 2);
        result = months[parmDate.month - 1] + "-" + day + "-" + year;
        return result;
    }

    /**
     * For example, month 3 of 2024 gives "MAR, 2024".
     */
    public static String toMonthYear(CalendarDate parmDate)
    {
        String result;
        String[] months = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
        result = months[parmDate.month - 1] + ", " + parmDate.year;
        return result;
    }

    /**
     * Splits seconds since midnight into hours, minutes and seconds, padded by prefixing zeroes
     * and keeping the last two. Zero or negative input gives "00:00:00", except 0 in twelve-hour
     * mode, which gives "12:00:00 AM".
     */
    public static String formatSeconds(int parmSeconds, boolean twelveHour)
    {
        String result;
        int remainingSeconds;
        int hours;
        int minutes;
        String hoursString;
        String minutesString;
        String secondsString;
        String ampm = " AM";

        result = "00:00:00";

        if(twelveHour && parmSeconds == 0){
            result = "12:00:00 AM";
        } else if(parmSeconds > 0){
            remainingSeconds = parmSeconds;
            hours = remainingSeconds / 3600;
            remainingSeconds = remainingSeconds - hours * 3600;
            minutes = remainingSeconds / 60;
            remainingSeconds = remainingSeconds - minutes * 60;
            if(twelveHour){
                // Hours 12 to 23 are PM, and hours of 24 or more keep AM. For example, 50400
                // seconds is 14 hours and prints "02:00:00 PM", and 45296 prints "12:34:56 PM".
                if(hours > 11 && hours < 24){
                    ampm = " PM";
                }

                // Map 13 - 23 to 1 - 11
                if(hours > 12){
                    hours = hours - 12;
                }

                // Map 0 to 12
                if(hours == 0){
                    hours = 12;
                }
            }

            // Below 99 hours the value is cut to two digits. Larger hour counts print in full, so
            // 360000 seconds gives "100:00:00".
            if(hours < 99){
                hoursString = "00" + hours;
                hoursString = hoursString.substring(hoursString.length() - 2);
            } else {
                hoursString = String.valueOf(hours);
            }

            minutesString = "00" + minutes;
            minutesString = minutesString.substring(minutesString.length() - 2);

            secondsString = "00" + remainingSeconds;
            secondsString = secondsString.substring(secondsString.length() - 2);

            result = hoursString + ":" + minutesString + ":" + secondsString;
            if(twelveHour){
                result = result + ampm;
            }
        }

        return result;
    }

    /**
     * Needs two colons to compute h*3600 + m*60 + s. A null time or a time with fewer colons gives
     * 0.0. When both colons are present, parmLabel must not be null.
     */
    public static double parseTimeSeconds(String parmTime, String parmLabel)
    {
        String hours;
        String minutes;
        String seconds;
        int firstColon;
        int secondColon;
        double result = 0.0;

        if(parmTime != null){
            firstColon = parmTime.indexOf(":");
            if(firstColon >= 0){
                secondColon = parmTime.indexOf(":",firstColon + 1);
                if(secondColon >= 0){
                    hours = parmTime.substring(0,firstColon);
                    minutes = parmTime.substring(firstColon + 1, secondColon);
                    seconds = parmTime.substring(secondColon + 1);
                    result = NumberUtil.parseIntOrZero(hours) * 3600 + NumberUtil.parseIntOrZero(minutes) * 60 + NumberUtil.parseIntOrZero(seconds);

                    // Shift start times in the noon hour and past midnight by 12 hours
                    if(parmLabel.indexOf("Start Time") >= 0){
                        // Exactly 12:00:00 (43200) becomes 86400, and 12:30:00 (45000) becomes
                        // 1800. Any value from 86400 up loses 43200, so 25:00:00 gives 46800.
                        if(result == 43200.0){
                            result = result + 43200.0;
                        } else if(result > 43200.0 && result < 46800.0){
                            result = result - 43200.0;
                        } else if(result >= 86400.0){
                            result = result - 43200.0;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns "hh:mm:ss" text, with seconds set to 0 when only one colon appears. A null time, or
     * text with no colon before the marker, gives "".
     */
    public static String normalizeTime(String parmTime, boolean twelveHour)
    {
        String result = "";
        String ampm = "";
        String hours;
        String minutes;
        String seconds;
        String paddedHours;
        String paddedMinutes;
        String paddedSeconds;
        String timeUpper;
        int firstColon;
        int secondColon;
        int twelveHours;
        int minutes2;
        int seconds2;
        int amIndex;
        int pmIndex;
        int ampmIndex;

        if(parmTime != null){
            // Look for AM/PM marker
            timeUpper = parmTime.toUpperCase();
            // The first 'A' anywhere in the uppercased text marks AM and is checked before 'P'.
            // Everything from the marker on is cut off before the colons are read.
            amIndex = timeUpper.indexOf("A");
            if(amIndex >= 0){
                ampm = "AM";
                ampmIndex = amIndex;
            } else {
                pmIndex = timeUpper.indexOf("P");
                if(pmIndex >= 0){
                    ampm = "PM";
                    ampmIndex = pmIndex;
                } else {
                    ampmIndex = -1;
                }
            }

            if(ampm.compareTo("") != 0){
                timeUpper = timeUpper.substring(0,ampmIndex).trim();
            }

            firstColon = timeUpper.indexOf(":");
            if(firstColon >= 0){
                hours = timeUpper.substring(0,firstColon).trim();
                secondColon = timeUpper.indexOf(":",firstColon + 1);
                if(secondColon >= 0){
                    minutes = timeUpper.substring(firstColon + 1, secondColon).trim();
                    seconds = timeUpper.substring(secondColon + 1).trim();
                } else {
                    minutes = timeUpper.substring(firstColon + 1).trim();
                    seconds = "0";
                }

                twelveHours = NumberUtil.parseIntOrZero(hours);

                minutes2 = NumberUtil.parseIntOrZero(minutes);
                seconds2 = NumberUtil.parseIntOrZero(seconds);

                //  Convert to 24-hour format in 12-hour am/pm mode

                if(twelveHour && ampm.compareTo("PM") == 0){
                    // In twelve-hour mode a PM time gets 12 added, so "1:05 PM" is read as hour
                    // 13.
                    twelveHours = twelveHours + 12;
                }

                if(twelveHours < 99){
                    paddedHours = NumberUtil.zeroPad(twelveHours,2);
                } else {
                    paddedHours = String.valueOf(twelveHours);
                }

                paddedMinutes = "00" + minutes2;
                paddedMinutes = paddedMinutes.substring(paddedMinutes.length() - 2);
                paddedSeconds = "00" + seconds2;
                paddedSeconds = paddedSeconds.substring(paddedSeconds.length() - 2);
                result = paddedHours + ":" + paddedMinutes + ":" + paddedSeconds;

                // Outside twelve-hour mode a marker found in the input is kept, appended after a
                // space.
                if(!twelveHour && ampm.compareTo("") != 0){
                    result = result + " " + ampm;
                }
            }
        }

        return result;
    }
}
