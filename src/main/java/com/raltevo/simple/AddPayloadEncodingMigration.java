/*
 * Singleton migration that adds a nullable TEXT column named payload_encoding to the events table.
 */
package com.raltevo.simple;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class AddPayloadEncodingMigration implements MigrationRegistry.Migration {

    public static final AddPayloadEncodingMigration INSTANCE = new AddPayloadEncodingMigration();

    @Override
    public void migrate(SQLiteDatabase database) {
        List<MigrationRegistry.Migration> migrations = MigrationRegistry.INSTANCE;

        // Rows already in events read NULL for the new column, and running this again fails
        // because SQLite rejects a duplicate column.
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");

    }
}
