/*
 * Holds one workout's settings as strings plus an optional grid of cell text, and toXml serializes
 * them as short tags closed by "</>". When the grid is present, tableXml appends it after the
 * notes as "<wtb>" rows of "<c>" cells; with no grid, nothing is appended.
 */
package unnamed;

public final class WorkoutRecord {
    public String workoutType;
    public String startHour;
    public String startMinute;
    public String startSecond;
    public String targetHour;
    public String targetMinute;
    public String targetSecond;
    public String workRate;
    public String distance;
    public String totalCount;
    public String targetWeight;
    public String targetEffort;
    public String location;
    public String energyUnits;
    public String notes;
    /**
     * Each row must have at least columnCount entries, since tableXml reads exactly that many per
     * row; any extra entries are not written.
     */
    public String[][] table;
    public int columnCount;

    public WorkoutRecord() {
        this.workoutType = "";
        this.startHour = "";
        this.startMinute = "";
        this.startSecond = "";
        this.targetHour = "";
        this.targetMinute = "";
        this.targetSecond = "";
        this.workRate = "";
        this.distance = "";
        this.totalCount = "";
        this.targetWeight = "";
        this.targetEffort = "";
        this.location = "";
        this.energyUnits = "";
        this.notes = "";
        this.table = null;
        // Sets the default number of cells written per row of the serialized grid.
        this.columnCount = 16;
    }

    public final String toXml() {
        return "<wt>" + this.workoutType + "</>"
                + "<sth>" + this.startHour + "</>"
                + "<stm>" + this.startMinute + "</>"
                + "<sts>" + this.startSecond + "</>"
                + "<tth>" + this.targetHour + "</>"
                + "<ttm>" + this.targetMinute + "</>"
                + "<tts>" + this.targetSecond + "</>"
                + "<wr>" + this.workRate + "</>"
                + "<df>" + this.distance + "</>"
                + "<tc>" + this.totalCount + "</>"
                + "<tw>" + this.targetWeight + "</>"
                + "<te>" + this.targetEffort + "</>"
                + "<lo>" + this.location + "</>"
                + "<eu>" + this.energyUnits + "</>"
                + "<no>" + this.notes + "</>" + this.tableXml();
    }

    /**
     * Two rows at the default width give "<wtb><r>", 16 cells, "</r><r>", 16 cells, then
     * "</r></wtb>"; a grid with zero rows still gives "<wtb></wtb>".
     */
    private String tableXml() {
        String result = "";
        if (this.table != null) {
            result = result + "<wtb>";

            for (int row = 0; row < this.table.length; ++row) {
                result = result + "<r>";

                for (int column = 0; column < this.columnCount; ++column) {
                    result = result + "<c>" + this.table[row][column] + "</>";
                }

                result = result + "</r>";
            }

            result = result + "</wtb>";
        }

        return result;
    }
}
