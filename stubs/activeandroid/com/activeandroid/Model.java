// Stand-in for ActiveAndroid, which Maven Central does not serve: a row of the table that the
// subclass's @Table names, one column for each @Column field, and the key in column Id.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long id;

    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getAnnotation(Column.class).name(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id == null) {
            id = ActiveAndroid.open(getClass()).insertOrThrow(tableName(getClass()), null, values);
        } else {
            ActiveAndroid.open(getClass()).update(tableName(getClass()), values, "Id = ?", new String[]{id.toString()});
        }
    }

    public final void delete() {
        ActiveAndroid.open(getClass()).delete(tableName(getClass()), "Id = ?", new String[]{String.valueOf(id)});
    }

    static String tableName(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    static String createTable(Class<? extends Model> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(type) + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            Class<?> kind = field.getType();
            String affinity = kind == String.class ? "TEXT" : kind == float.class || kind == double.class ? "REAL" : "INTEGER";
            sql.append(", ").append(field.getAnnotation(Column.class).name()).append(' ').append(affinity);
        }
        return sql.append(')').toString();
    }

    /** The rows of the type's table that the where clause picks, all of them when it is null; for Select. */
    public static <T extends Model> List<T> select(Class<T> type, String where, String[] arguments) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = ActiveAndroid.open(type).query(tableName(type), null, where, arguments, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(load(type, cursor));
            }
        }
        return rows;
    }

    private static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            ((Model) model).id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                Class<?> kind = field.getType();
                if (cursor.isNull(index) && !kind.isPrimitive()) {
                    field.set(model, null);
                } else if (kind == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (kind == float.class || kind == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (kind == double.class || kind == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (kind == long.class || kind == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else {
                    field.set(model, cursor.getInt(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> columns = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }
}
