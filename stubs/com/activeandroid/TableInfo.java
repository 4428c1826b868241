// Stand-in for ActiveAndroid: the table of a Model class, read from its @Table and @Column annotations.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Column values are stored as follows: strings and characters as TEXT; whole numbers, booleans
 * (1/0), dates (milliseconds) and related models (their row id) as INTEGER; float and double as
 * REAL; byte[] as BLOB; enums by name; any other type as its Gson JSON text, which also records
 * the runtime class of Object-typed fields and of subclass values so they read back as that class.
 * A table is created, and missing columns are added, the first time its class is used after
 * initialize.
 */
public final class TableInfo {
    public static final String ID_COLUMN = "Id";

    private static final Map<Class<?>, TableInfo> INFOS = new HashMap<>();
    private static final Set<String> CREATED_TABLES = ConcurrentHashMap.newKeySet();
    private static final ThreadLocal<Map<String, Model>> LOADING = new ThreadLocal<>();
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new RuntimeClassAdapterFactory()).create();

    private final Class<? extends Model> type;
    private final String tableName;
    private final Map<String, Field> columns = new LinkedHashMap<>();

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.tableName = table != null ? table.name() : type.getSimpleName();
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    this.columns.put(column.name(), field);
                }
            }
        }
    }

    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = INFOS.get(type);
        if (info == null) {
            info = new TableInfo(type);
            INFOS.put(type, info);
        }
        return info;
    }

    static void clearCreatedTables() {
        CREATED_TABLES.clear();
    }

    public String getTableName() {
        return this.tableName;
    }

    /** Returns the database after making sure this table and all its columns exist. */
    public SQLiteDatabase openTable() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (CREATED_TABLES.contains(this.tableName)) {
            return db;
        }
        db.beginTransaction();
        try {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(this.tableName)
                    .append(" (").append(ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<String, Field> entry : this.columns.entrySet()) {
                sql.append(", ").append(entry.getKey()).append(' ').append(sqlType(entry.getValue().getType()));
                Column column = entry.getValue().getAnnotation(Column.class);
                if (column.unique()) {
                    sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
                }
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + this.tableName + ")", null);
            try {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(nameIndex).toLowerCase());
                }
            } finally {
                cursor.close();
            }
            for (Map.Entry<String, Field> entry : this.columns.entrySet()) {
                if (!existing.contains(entry.getKey().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + this.tableName + " ADD COLUMN " + entry.getKey() + ' ' + sqlType(entry.getValue().getType()));
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        CREATED_TABLES.add(this.tableName);
        return db;
    }

    ContentValues toContentValues(Model model) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> entry : this.columns.entrySet()) {
            String name = entry.getKey();
            Field field = entry.getValue();
            Object value;
            try {
                value = field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            Class<?> fieldType = field.getType();
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Model) {
                values.put(name, ((Model) value).getId());
            } else if (value instanceof Boolean) {
                values.put(name, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Long) {
                values.put(name, (Long) value);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                values.put(name, ((Number) value).longValue());
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof String || value instanceof Character) {
                values.put(name, value.toString());
            } else if (value instanceof Enum) {
                values.put(name, ((Enum<?>) value).name());
            } else if (value instanceof Date) {
                values.put(name, ((Date) value).getTime());
            } else if (value instanceof Calendar) {
                values.put(name, ((Calendar) value).getTimeInMillis());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else {
                values.put(name, GSON.toJson(value, field.getGenericType()));
            }
        }
        return values;
    }

    /** Builds a model from the current cursor row. Columns missing from the cursor keep their default. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T load(Cursor cursor) {
        int idIndex = columnIndex(cursor, ID_COLUMN);
        Long id = idIndex < 0 || cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
        Map<String, Model> loading = LOADING.get();
        boolean outermost = loading == null;
        if (outermost) {
            loading = new HashMap<>();
            LOADING.set(loading);
        }
        try {
            String key = this.tableName + '#' + id;
            if (id != null && loading.containsKey(key)) {
                return (T) loading.get(key);
            }
            Model model = newInstance();
            model.setId(id);
            if (id != null) {
                loading.put(key, model);
            }
            for (Map.Entry<String, Field> entry : this.columns.entrySet()) {
                int index = columnIndex(cursor, entry.getKey());
                if (index >= 0) {
                    Field field = entry.getValue();
                    try {
                        field.set(model, readValue(cursor, index, field));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return (T) model;
        } finally {
            if (outermost) {
                LOADING.remove();
            }
        }
    }

    /** Loads the row with the given id, or returns null when there is none. */
    public <T extends Model> T findById(long id) {
        SQLiteDatabase db = openTable();
        Cursor cursor = db.rawQuery("SELECT * FROM " + this.tableName + " WHERE " + ID_COLUMN + " = ?", new String[]{Long.toString(id)});
        try {
            return cursor.moveToFirst() ? this.<T>load(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /** The text form of a query argument, matching how a column stores the same value. */
    public static String toSqlArgument(Object arg) {
        if (arg instanceof Model) {
            Long id = ((Model) arg).getId();
            return id == null ? null : id.toString();
        }
        if (arg instanceof Boolean) {
            return ((Boolean) arg) ? "1" : "0";
        }
        if (arg instanceof Enum) {
            return ((Enum<?>) arg).name();
        }
        if (arg instanceof Date) {
            return Long.toString(((Date) arg).getTime());
        }
        if (arg instanceof Calendar) {
            return Long.toString(((Calendar) arg).getTimeInMillis());
        }
        return arg == null ? null : arg.toString();
    }

    private Model newInstance() {
        try {
            Constructor<? extends Model> constructor = this.type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(this.type.getName() + " needs a no-argument constructor", e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object readValue(Cursor cursor, int index, Field field) {
        Class<?> t = field.getType();
        if (cursor.isNull(index)) {
            if (t.isPrimitive()) {
                return t == boolean.class ? (Object) Boolean.FALSE : t == char.class ? (Object) '\0' : defaultNumber(t);
            }
            return null;
        }
        if (t == String.class) {
            return cursor.getString(index);
        }
        if (t == Long.class || t == long.class) {
            return cursor.getLong(index);
        }
        if (t == Integer.class || t == int.class) {
            return cursor.getInt(index);
        }
        if (t == Short.class || t == short.class) {
            return cursor.getShort(index);
        }
        if (t == Byte.class || t == byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (t == Double.class || t == double.class) {
            return cursor.getDouble(index);
        }
        if (t == Float.class || t == float.class) {
            return cursor.getFloat(index);
        }
        if (t == Boolean.class || t == boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (t == Character.class || t == char.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (t.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) t, cursor.getString(index));
        }
        if (Model.class.isAssignableFrom(t)) {
            return of((Class<? extends Model>) t).findById(cursor.getLong(index));
        }
        if (t == Date.class) {
            return new Date(cursor.getLong(index));
        }
        if (Calendar.class.isAssignableFrom(t)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(cursor.getLong(index));
            return calendar;
        }
        if (t == byte[].class) {
            return cursor.getBlob(index);
        }
        return GSON.fromJson(cursor.getString(index), field.getGenericType());
    }

    private static Object defaultNumber(Class<?> t) {
        if (t == long.class) {
            return 0L;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == short.class) {
            return (short) 0;
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        return 0;
    }

    private static int columnIndex(Cursor cursor, String name) {
        String[] names = cursor.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    private static String sqlType(Class<?> t) {
        if (t == Long.class || t == long.class || t == Integer.class || t == int.class
                || t == Short.class || t == short.class || t == Byte.class || t == byte.class
                || t == Boolean.class || t == boolean.class || Model.class.isAssignableFrom(t)
                || t == Date.class || Calendar.class.isAssignableFrom(t)) {
            return "INTEGER";
        }
        if (t == Double.class || t == double.class || t == Float.class || t == float.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    /**
     * Adds a "@class.<field>" property next to each non-null Object-typed field, and on reading
     * turns that field back into the recorded class instead of a generic map. A value of a subclass
     * of a non-final declared class gets a "@class." property and reads back as that subclass.
     */
    private static final class RuntimeClassAdapterFactory implements TypeAdapterFactory {
        private static final String CLASS_PREFIX = "@class.";

        @Override
        public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface()
                    || raw.getName().startsWith("java.") || raw.getName().startsWith("android.")
                    || raw.getName().startsWith("com.google.gson.")) {
                return null;
            }
            final List<Field> objectFields = new ArrayList<>();
            for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (field.getType() == Object.class && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        objectFields.add(field);
                    }
                }
            }
            final boolean open = !Modifier.isFinal(raw.getModifiers());
            if (objectFields.isEmpty() && !open) {
                return null;
            }
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    JsonElement tree = delegate.toJsonTree(value);
                    if (open && value != null && (value.getClass() != raw || raw.getSuperclass() != Object.class) && tree.isJsonObject()) {
                        tree.getAsJsonObject().addProperty(CLASS_PREFIX, value.getClass().getName());
                    }
                    if (value != null && tree.isJsonObject()) {
                        for (Field field : objectFields) {
                            Object fieldValue;
                            try {
                                fieldValue = field.get(value);
                            } catch (IllegalAccessException e) {
                                throw new IOException(e);
                            }
                            if (fieldValue != null) {
                                tree.getAsJsonObject().addProperty(CLASS_PREFIX + jsonName(field), fieldValue.getClass().getName());
                            }
                        }
                    }
                    elements.write(out, tree);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement tree = elements.read(in);
                    if (tree == null || !tree.isJsonObject()) {
                        return delegate.fromJsonTree(tree);
                    }
                    JsonObject object = tree.getAsJsonObject();
                    JsonElement runtimeClass = open ? object.remove(CLASS_PREFIX) : null;
                    if (runtimeClass != null) {
                        try {
                            Class<?> subclass = Class.forName(runtimeClass.getAsString());
                            if (subclass != raw && raw.isAssignableFrom(subclass)) {
                                return (T) gson.getAdapter(subclass).fromJsonTree(object);
                            }
                        } catch (ClassNotFoundException e) {
                            throw new IOException(e);
                        }
                    }
                    Map<Field, String> classes = new HashMap<>();
                    for (Field field : objectFields) {
                        JsonElement className = object.remove(CLASS_PREFIX + jsonName(field));
                        if (className != null) {
                            classes.put(field, className.getAsString());
                        }
                    }
                    T result = delegate.fromJsonTree(object);
                    for (Map.Entry<Field, String> entry : classes.entrySet()) {
                        JsonElement fieldJson = object.get(jsonName(entry.getKey()));
                        try {
                            entry.getKey().set(result, gson.fromJson(fieldJson, Class.forName(entry.getValue())));
                        } catch (ClassNotFoundException | IllegalAccessException e) {
                            throw new IOException(e);
                        }
                    }
                    return result;
                }
            };
        }

        private static String jsonName(Field field) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            return name != null ? name.value() : field.getName();
        }
    }
}
