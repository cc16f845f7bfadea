/*
 * Stand-in for LitePal (org.litepal.guolindev:core), which no registry serves: the members the
 * app calls, on Android's SQLite. A model's table is named after its class and holds its
 * non-static fields; the "id" field is the row id.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // The database name and version are fixed and the hooks do nothing, unlike LitePal, which
        // reads them from litepal.xml. Tables are made on first use, by tableFor.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return tableFor(modelClass).update(modelClass.getSimpleName().toLowerCase(), values,
                "id = ?", new String[]{String.valueOf(id)});
    }

    /** Opens the database with the model's table in it. */
    public static SQLiteDatabase tableFor(Class<?> modelClass) {
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fieldsOf(modelClass)) {
            Class<?> type = field.getType();
            boolean number = type.isPrimitive() || Number.class.isAssignableFrom(type);
            // Float and double fields get INTEGER columns here too, where LitePal maps them to
            // real columns.
            columns.append(", ").append(field.getName()).append(number ? " INTEGER" : " TEXT");
        }
        SQLiteDatabase db = getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName().toLowerCase() + " (" + columns + ")");
        return db;
    }

    /** The stored fields: every non-static field but id. */
    public static List<Field> fieldsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
