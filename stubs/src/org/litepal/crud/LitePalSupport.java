/*
 * Stand-in for LitePal (org.litepal.guolindev:core), which no registry serves: the model base
 * whose save() inserts the object as a row of its table and sets its id.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        Class<?> modelClass = getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fieldsOf(modelClass)) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
            // This always inserts a new row, even for an object already saved. LitePal's save
            // updates that object's row instead.
            long id = LitePal.tableFor(modelClass).insert(modelClass.getSimpleName().toLowerCase(), null, values);
            if (id == -1) {
                return false;
            }
            Field idField = modelClass.getDeclaredField("id");
            idField.setAccessible(true);
            idField.setLong(this, id);
            return true;
        } catch (ReflectiveOperationException e) {
            // LitePal's save catches failures and returns false. This stub throws instead.
            throw new IllegalStateException(e);
        }
    }
}
