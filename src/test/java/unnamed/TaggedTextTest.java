package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class TaggedTextTest {

    @Test
    void parsesRowsAndCellsOfATable() {
        // The row with no cells takes no slot: the rows after it move up, the count stays 3 and
        // the last row comes out blank. Cells past the column count are dropped.
        String reply = "x<t><r><c>a</><c>b</></r><r></r><r><c>c</><c>d</><c>extra</></r></t>y";
        String[][] rows = TaggedText.parseTable(reply, "<t>", "</t>", 2);
        assertEquals(3, rows.length);
        assertArrayEquals(new String[] {"a", "b"}, rows[0]);
        assertArrayEquals(new String[] {"c", "d"}, rows[1]);
        assertArrayEquals(new String[] {"", ""}, rows[2]);
        // A table with no rows gives null, not an empty array.
        assertNull(TaggedText.parseTable("<t></t>", "<t>", "</t>", 2));
    }

    @Test
    void extractsAndJoinsTaggedValues() {
        assertEquals("b", TaggedText.extractBetween("a<n>b</n>c", "<n>", "</n>"));
        // Missing tags give "".
        assertEquals("", TaggedText.extractBetween("abc", "<n>", "</n>"));
        assertEquals(42, TaggedText.extractInt("<n>42</n>", "<n>", "</n>"));
        // A value that is not a number gives 0.
        assertEquals(0, TaggedText.extractInt("<n>x</n>", "<n>", "</n>"));
        // Empty values are left out.
        Vector values = TaggedText.extractAll("<v>1</v><v></v><v>2</v>", "<v>", "</v>");
        assertEquals(2, values.size());
        assertEquals("<v>1</v><v>2</v>", TaggedText.join(values, "<v>", "</v>"));
        // Joining nothing still gives one empty pair of tags.
        assertEquals("<v></v>", TaggedText.join(new Vector(), "<v>", "</v>"));
    }
}
