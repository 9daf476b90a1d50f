package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class CloudServerTest {

    @Test
    void savesAndLoadsThroughTheMainWindow() throws Exception {
        MainWindow2 window = ProgramFixture.window("save@example.com");
        String record = "<record><n>Ann</n></record>";
        window.saveCompressedData("Ann", "profile", "privateDataTable", record);
        // Trimming allows padding around the stored record, so only the text itself must survive
        // the round trip. A name with nothing saved loads as an empty string.
        assertEquals(record, window.loadDatabaseText("Ann", "profile", "privateDataTable", true).trim());
        assertEquals("", window.loadDatabaseText("Nobody", "profile", "privateDataTable", true));
        window.dispose();
    }

    @Test
    void refusesTheSubscriptionCheck() throws Exception {
        ProgramFixture.startServer();
        // Only the prefix is checked, so any answer not starting with "valid" counts as a refusal.
        assertFalse(MainWindow2.verifySubscriptionId("me@example.com").startsWith("valid"));
    }

    @Test
    void searchesTheFoodDatabaseByPartOfAName() throws Exception {
        ProgramFixture.startServer();
        Vector found = MainWindow2.searchFoodsLive("APPL", false);
        assertNotNull(found);
        assertTrue(found.stream().anyMatch(food -> food.toString().toLowerCase().contains("apple")));
        // A search that matches nothing gives null, not an empty vector.
        assertNull(MainWindow2.searchFoodsLive("quinzzle", false));
    }
}
