// Stands in for LitePal's crud.LitePalSupport: the base of a stored model; saveOrUpdate updates the rows matching the
// conditions, or inserts the model when none matches.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.Arrays;

public class LitePalSupport {

    public LitePalSupport() {
    }

    /**
     * conditions: a where clause with ? placeholders, then one value for each. A null value matches no row.
     * Returns false when the row cannot be written (e.g. a unique column already holds the value).
     */
    public boolean saveOrUpdate(String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable table = ModelTable.of(getClass(), db);
        android.content.ContentValues values = table.write(this);
        if (conditions != null && conditions.length > 0) {
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            if (!Arrays.asList(args).contains(null)) {
                boolean exists;
                try (Cursor cursor = db.query(table.getName(), new String[]{"id"}, conditions[0], args, null, null, null)) {
                    exists = cursor.moveToFirst();
                }
                if (exists) {
                    return db.update(table.getName(), values, conditions[0], args) > 0;
                }
            }
        }
        // The new row's id is not stored back into the model, unlike in the library.
        return db.insert(table.getName(), null, values) != -1;
    }
}
