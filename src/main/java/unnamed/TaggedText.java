/*
 * Reads and writes a simple tag markup held in plain strings, where each value sits between a
 * start tag and an end tag. Tables are <r>...</r> rows of <c>...</> cells inside table tags the
 * caller names. Each lookup takes the first start tag found by indexOf and searches for the end
 * tag after it; a start tag with no later end tag makes substring throw
 * StringIndexOutOfBoundsException. join writes a list in the form extractAll reads back.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class TaggedText
{
    /**
     * Returns null when the table tags are absent or empty or no <r> appears. Otherwise it returns
     * one array per <r>, each with parmNumberOfColumns cells prefilled with "". For example,
     * "<t><r><c>a</><c>b</></r><r><c>c</></r></t>" with two columns gives [[a, b], [c, ""]].
     */
    public static String[][] parseTable(String parmTextIn, String parmTableStartTag, String parmTableEndTag, int parmNumberOfColumns)
    {
        String tableString;
        String rowStartTag = "<r>";
        String rowEndTag = "</r>";
        String cellStartTag = "<c>";
        String cellEndTag = "</>";
        String[][] result = null;
        String currentRow;
        String currentCell;
        int tableStartIndex = 0;
        int rowCount;
        int rowIndex = 0;
        int cellIndex = 0;
        int cellStartIndex;
        int cellFromIndex;
        int fromIndex = 0;

        tableString = extractBetween(parmTextIn, parmTableStartTag, parmTableEndTag);
        if(tableString.compareTo("") != 0){
            // Count the number of rows
            rowCount = 0;
            // This first pass only counts <r> tags to size the array.
            tableStartIndex = tableString.indexOf(rowStartTag,fromIndex);
            while(tableStartIndex >= 0){
                fromIndex = tableStartIndex + rowStartTag.length();
                rowCount++;
                tableStartIndex = tableString.indexOf(rowStartTag,fromIndex);
            }

            // Instantiate and initialize the table array
            if(rowCount > 0){
                result = new String[rowCount][];
                for(int i = 0; i < rowCount; i++){
                    result[i] = new String[parmNumberOfColumns];
                    for(int j = 0; j < parmNumberOfColumns; j++){
                        result[i][j] = "";
                    }
                }

                // Copy values to the array
                rowIndex = 0;
                fromIndex = 0;
                tableStartIndex = tableString.indexOf(rowStartTag,fromIndex);
                while(tableStartIndex >= 0){
                    // Reads the content of the row whose <r> was just found, up to its </r>.
                    currentRow = extractBetweenFrom(tableString, rowStartTag, rowEndTag, tableStartIndex);
                    fromIndex = tableStartIndex + rowStartTag.length();
                    // An empty row is skipped without advancing rowIndex, so later rows move up
                    // and the last array rows stay blank.
                    if(currentRow.compareTo("") != 0){
                        cellIndex = 0;
                        cellFromIndex = 0;
                        cellStartIndex = currentRow.indexOf(cellStartTag,cellFromIndex);
                        while(cellStartIndex >= 0){
                            currentCell = extractBetweenFrom(currentRow, cellStartTag, cellEndTag, cellStartIndex);
                            cellFromIndex = cellStartIndex + cellStartTag.length();
                            // Eat "array out of bounds" exception if the table is wider than expected
                            try{
                                result[rowIndex][cellIndex] = currentCell;
                            } catch(ArrayIndexOutOfBoundsException err){
                            }
                            cellIndex++;
                            cellStartIndex = currentRow.indexOf(cellStartTag,cellFromIndex);
                        }

                        rowIndex++;
                    }
                    tableStartIndex = tableString.indexOf(rowStartTag,fromIndex);
                }
            }
        }

        return result;
    }

    /**
     * Collects each non-empty value between tag pairs, searching on from the last end tag. For
     * example, "<v>a</><v></><v>b</>" gives [a, b].
     */
    public static Vector extractAll(String parmTextIn, String parmStartTag, String parmEndTag)
    {
        Vector result;
        String currentValue;
        int startIndex = 0;
        int endIndex = 0;

        result = new Vector();

        // Extract all occurrences in the string
        while(startIndex >= 0){
            startIndex = parmTextIn.indexOf(parmStartTag,endIndex);
            if(startIndex >= 0){
                endIndex = parmTextIn.indexOf(parmEndTag,startIndex + parmStartTag.length());
                currentValue = parmTextIn.substring(startIndex + parmStartTag.length(), endIndex);
                if(currentValue.compareTo("") != 0){
                    result.add(currentValue);
                }
            }
        }

        return result;
    }

    public static String extractBetween(String parmTextIn, String parmStartTag, String parmEndTag)
    {
        String result = "";
        int startIndex;

        // Empty input returns "" without searching, and so does text with no start tag.
        if(parmTextIn.compareTo("") != 0){
            startIndex = parmTextIn.indexOf(parmStartTag);
            if(startIndex >= 0){
                result = parmTextIn.substring(startIndex + parmStartTag.length(), parmTextIn.indexOf(parmEndTag,startIndex + parmStartTag.length()));
            }
        }

        return result;
    }

    /**
     * Works like extractBetween but searches for the start tag from parmFromIndex, which is how
     * parseTable reaches each row and cell in turn.
     */
    private static String extractBetweenFrom(String parmTextIn, String parmStartTag, String parmEndTag, int parmFromIndex)
    {
        String result = "";
        int startIndex;

        if(parmTextIn.compareTo("") != 0){
            startIndex = parmTextIn.indexOf(parmStartTag,parmFromIndex);
            if(startIndex >= 0){
            result = parmTextIn.substring(startIndex + parmStartTag.length(), parmTextIn.indexOf(parmEndTag,startIndex + parmStartTag.length()));
            }
        }

        return result;
    }

    public static int extractInt(String parmTextIn, String parmStartTag, String parmEndTag)
    {
        String string;
        int result;

        // A missing tag gives "", which Integer.parseInt rejects, so the result is 0, as it is for
        // text like "12a". A start tag without an end tag still throws from substring.
        try{
            string = extractBetween(parmTextIn,parmStartTag,parmEndTag);
            result = Integer.parseInt(string);
        } catch(NumberFormatException err){
            result = 0;
        }

        return result;
    }

    /**
     * For example, [a, b] with "<v>" and "</>" gives "<v>a</><v>b</>". An empty list still yields
     * "<v></>", which extractAll reads back as no values. Non-String elements throw
     * ClassCastException.
     */
    public static String join(Vector parmValueList, String parmStartTag, String parmEndTag)
    {
        String result;
        Enumeration elements;

        result = parmStartTag;
        elements = parmValueList.elements();
        if(elements.hasMoreElements()){
            result = result + (String) elements.nextElement();
        }
        result = result + parmEndTag;
        while(elements.hasMoreElements()){
            result = result + parmStartTag + (String) elements.nextElement() + parmEndTag;
        }

        return result;
    }
}
