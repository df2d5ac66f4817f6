// Stands in for LitePal's LitePal: initialize once with a Context, then findAll / deleteAll over the SQLite table of a
// model class (see crud.ModelTable). Values always go in as parameters.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.ModelTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {

    /**
     * A fixed name and version 1 here; the library reads both, and the mapped classes, from
     * litepal.xml and upgrades the tables when the version changes.
     */
    private static final String DATABASE_NAME = "litepal.db";

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != sContext && sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        sContext = appContext;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(sContext, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // each model's table is created when the model is first used
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // one version only
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /** All rows of the model's table (or those with the given ids), oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = getDatabase();
        ModelTable table = ModelTable.of(modelClass, db);
        String selection = null;
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder in = new StringBuilder("id IN (");
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                in.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids[i]);
            }
            selection = in.append(')').toString();
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(table.getName(), null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                result.add(table.read(cursor, modelClass));
            }
        }
        return result;
    }

    /** Deletes the rows matching conditions ({where clause, args...}), or every row; returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        ModelTable table = ModelTable.of(modelClass, db);
        if (conditions == null || conditions.length == 0) {
            return db.delete(table.getName(), null, null);
        }
        return db.delete(table.getName(), conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
