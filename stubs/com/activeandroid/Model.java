// Stand-in for ActiveAndroid (not served by any registry here): a model whose int @Column fields
// are stored in one row of its @Table in Android's SQLite.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long mId;

    public final void save() {
        SQLiteDatabase db = openTable(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                // Only int fields are stored here; ActiveAndroid itself also maps strings, longs,
                // booleans and more.
                values.put(field.getAnnotation(Column.class).name(), field.getInt(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = tableName(getClass());
        if (mId == null) {
            mId = db.insertOrThrow(table, null, values);
        } else {
            db.update(table, values, "Id = ?", new String[]{String.valueOf(mId)});
        }
    }

    /** Reads the first row of the model's table into a new model, or null when it has none. */
    public static <T extends Model> T loadFirst(Class<T> type) {
        // loadFirst does not exist in ActiveAndroid's Model; there such reads go through
        // Select().from(...).executeSingle().
        try (Cursor cursor = openTable(type).query(tableName(type), null, null, null, null, null, "Id", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = type.getDeclaredConstructor().newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : columns(type)) {
                field.setInt(model, cursor.getInt(cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name())));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SQLiteDatabase openTable(Class<?> type) {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (ActiveAndroid.createdTables.contains(tableName(type))) {
            return db;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName(type)).append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getAnnotation(Column.class).name()).append(" INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        ActiveAndroid.createdTables.add(tableName(type));
        return db;
    }

    private static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
