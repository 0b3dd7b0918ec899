package org.brinotra.mobile.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.brinotra.mobile.util.Utils;

/**
 * TableInfo
 * <p>
 * A POJO that holds column specific information about an SQLite database table.
 *
 */

public class TableInfo {

    /**
     * The table name.
     */
    private final String name;

    /**
     * Map of columns where key is column name and value is {@link Column}
     */
    private final Map<String, Column> columns;


    /**
     * The fields are set before the check, but the check still throws on an empty name, a null map
     * or a map with no entries, so no instance is returned for an empty schema.
     */
    public TableInfo(String name, Map<String, Column> columns) {
        this.name = name;
        this.columns = columns;
        if (TextUtils.isEmpty(name) || columns == null || columns.size() < 1)
            throw new RuntimeException("Illegal Table");
    }
    /**
     * Appends each column definition followed by a comma, keeps the text up to the last comma and
     * closes the bracket. With a not-null INTEGER key `id` at position 1 and a nullable TEXT
     * `title`, the result is CREATE TABLE IF NOT EXISTS `t` (`id` INTEGER  PRIMARY KEY
     * AUTOINCREMENT  NOT NULL ,`title` TEXT   ), and SQLite accepts the extra spaces. Column order
     * follows the iteration order of the map given to the constructor.
     */
    public String createQuery()
    {
        StringBuilder queryBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS `"+name+"` (");
        for(String key : columns.keySet())
        {
            Column column = columns.get(key);
            queryBuilder.append(column.getColumnCreate());

            queryBuilder.append(",");
        }
        // The constructor ensures at least one column, so a trailing comma always exists and
        // lastIndexOf cannot return -1 here.
        String query = queryBuilder.subSequence(0,queryBuilder.lastIndexOf(","))+ ")";

        return query;
    }

    /**
     * Only builds the statement text; the caller has to execute it.
     */
    public String dropTableQuery(SQLiteDatabase db){
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("DROP TABLE IF EXISTS "+name);

        return queryBuilder.toString();
    }

    /**
     * Checks for a possible match between the table schema and the database one .
     * If these do not match it adds the columns missing from the database table.
     *
     * @param db The Sqlite database.
     */
    public void validateMigration(SQLiteDatabase db) {
        Utils.printLog("TableInfo", "name::" + name);
        final TableInfo existingTableInfo = read(db, name);
        //create table schema comparison
        if (!equals(existingTableInfo)) {
            if (!name.equals(existingTableInfo.name)) {
                throw new IllegalStateException("Migration didn't properly handle "+ name + ".\n"
                        + " Expected:\n" + this + "\n"
                        + " Found:\n" + existingTableInfo);
            } else {
                //add new columns if any
                for (Map.Entry<String, Column> entry : columns.entrySet()) {
                    // Only columns absent from the database are added. Columns whose flags differ,
                    // and columns found only in the database, stay as they are.
                    Column value = existingTableInfo.columns.get(entry.getKey());

                    if(value == null)
                        db.execSQL(entry.getValue().getAlterAddQuery(name));
                }
            }
        }
    }

    /**
     * Reads the table information from the given database.
     *
     * @param database The database to read the information from.
     * @param tableName The table name.
     *
     * @return A TableInfo containing the schema information.
     */
    public static TableInfo read(SQLiteDatabase database, String tableName) {
        final Map<String, Column> columns = readColumns(database, tableName);
        return new TableInfo(tableName, columns);
    }



    private static Map<String, Column> readColumns(SQLiteDatabase database, String tableName) {
        final String query = "PRAGMA table_info(`" + tableName + "`)";
        final Cursor cursor = database.rawQuery(query, null);
        final Map<String, Column> columns = new HashMap<>();

        try {
            // Column indices are resolved once by name before the rows are walked.
            if (cursor.getColumnCount() > 0) {
                final int nameIndex = cursor.getColumnIndex("name");
                final int typeIndex = cursor.getColumnIndex("type");
                final int notNullIndex = cursor.getColumnIndex("notnull");
                final int pkIndex = cursor.getColumnIndex("pk");

                while (cursor.moveToNext()) {
                    final String name = cursor.getString(nameIndex);
                    final String type = cursor.getString(typeIndex);
                    // notnull comes back as an integer, so any non-zero value counts as NOT NULL.
                    final boolean notNull = 0 != cursor.getInt(notNullIndex);
                    final int primaryKeyPosition = cursor.getInt(pkIndex);
                    columns.put(name, new Column(name, type, notNull, primaryKeyPosition));
                }
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }

        return columns;
    }

    /**
     * Holds the information about an SQLite column.
     */
    public static class Column {

        /**
         * The column name.
         */
        public final String name;

        /**
         * The column type affinity.
         */
        public final String type;

        /**
         * Whether or not the column can be NULL.
         */
        public final boolean notNull;

        /**
         * The primary key position, 0 is undefined.
         */
        public final int primaryKeyPosition;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        /**
         * Builds "`name` TYPE" and then the key and nullability clauses. Only position 1 emits
         * PRIMARY KEY AUTOINCREMENT, so a column at position 2 of a composite key gets no key
         * clause. For example, name count, type INTEGER, notNull true and position 0 give "`count`
         * INTEGER   NOT NULL ".
         */
        public String getColumnCreate(){
            StringBuilder sb = new StringBuilder();
            sb.append("`"+name+"`");
            sb.append(" ");
            sb.append(type);
            sb.append(" ");
            sb.append(primaryKeyPosition == 1 ? " PRIMARY KEY AUTOINCREMENT ":" ");
            sb.append(notNull ? " NOT NULL ":" ");

            return sb.toString();
        }

        public String getAlterAddQuery(String tableName)
        {
            // For example, getAlterAddQuery("notes") on that count column returns ALTER TABLE
            // notes ADD COLUMN `count` INTEGER   NOT NULL ;.
            return String.format("ALTER TABLE %s ADD COLUMN %s;",tableName,getColumnCreate());
        }

        /**
         * Equality covers the name, the nullability and the key position, not the declared type.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Column column = (Column) o;
            // From KITKAT_WATCH up the exact key position must match. Below that only key
            // membership counts, so positions 1 and 2 compare equal there, while 0 and 1 do not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                if (primaryKeyPosition != column.primaryKeyPosition) return false;
            } else {
                if (isPrimaryKey() != column.isPrimaryKey()) return false;
            }
            if (!name.equals(column.name)) return false;
            return notNull == column.notNull;
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            result = 31 * result + (notNull ? 1231 : 1237);
            result = 31 * result + primaryKeyPosition;
            return result;
        }


        public boolean isPrimaryKey() {
            // Any positive position marks a column that belongs to the key.
            return primaryKeyPosition > 0;
        }

        @Override
        public String toString() {
            return "Column{"
                    + "name='" + name + '\''
                    + ", type='" + type + '\''
                    + ", notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition
                    + '}';
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TableInfo tableInfo = (TableInfo) o;

        if (!name.equals(tableInfo.name)) {
            return false;
        }
        if (columns.size() != tableInfo.columns.size()) {
            return false;
        }
        // Equal sizes plus every key of this map being found in the other mean both maps hold the
        // same key set, so a column present in only one table fails the check.
        for (Map.Entry<String, Column> columnEntry : columns.entrySet()) {
            Column column = tableInfo.columns.get(columnEntry.getKey());
            if (column == null || !column.equals(columnEntry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each column hash in with a multiplier of 21, following the map's iteration order.
        int result = name.hashCode();

        for(String key: columns.keySet())
        {
            Column column = columns.get(key);
            result = 21 * result + column.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        return "TableInfo{"
                + "name='" + name + '\''
                + ", columns=" + columns
                + '}';
    }
}
