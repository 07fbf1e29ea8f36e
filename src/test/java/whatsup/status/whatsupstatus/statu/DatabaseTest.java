/*
 * Robolectric test of the database helper. It inserts one title twice and another title once, then
 * deletes the first title. Afterwards recordExits must be false for it and show_data must hold
 * only the other row, which shows that Delete removes every duplicate and leaves other titles
 * alone.
 */
package whatsup.status.whatsupstatus.statu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    @Test
    public void deleteRemovesEveryRowOfATitle_andOnlyThose() {
        database db = new database(RuntimeEnvironment.getApplication());
        // Passes only while the table starts empty, since each Robolectric test gets a new
        // application.
        assertFalse(db.recordExits("Same"));
        assertTrue(db.insert_data("Same"));
        assertTrue(db.insert_data("Same"));
        assertTrue(db.insert_data("Other"));
        assertTrue(db.recordExits("Same"));

        db.Delete("Same");
        assertFalse(db.recordExits("Same"));
        Cursor rest = db.show_data();
        assertEquals(1, rest.getCount());
        rest.moveToFirst();
        // The cursor from show_data exposes the saved string under the column name "Title".
        assertEquals("Other", rest.getString(rest.getColumnIndexOrThrow("Title")));
        rest.close();
    }
}
