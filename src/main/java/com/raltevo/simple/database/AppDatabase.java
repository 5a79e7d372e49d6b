/*
 * A Room database holding only the voice_trans table at schema version 1; getDatabase builds it
 * lazily under double-checked locking on the volatile instance and returns the same object
 * afterwards.
 */
package com.raltevo.simple.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.raltevo.simple.database.bean.VoiceTransBean;

/**
 * The app's database, one per process.
 */
@Database(entities = {VoiceTransBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // A static holder, so both AppDatabase.getDatabase and Companion.getDatabase reach the one
    // instance.
    public static final Companion Companion = new Companion();
    private static volatile AppDatabase instance;

    public abstract VoiceTransDao voiceTransDao();

    public static AppDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public static final class Companion {
        public AppDatabase getDatabase(Context context) {
            if (instance == null) {
                synchronized (AppDatabase.class) {
                    // This second check inside the lock stops two threads that both saw null from
                    // each building a database. The singleton holds the application context, never
                    // an Activity.
                    if (instance == null) {
                        // The voice screen deletes one row on the main thread.
                        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                                .allowMainThreadQueries()
                                .build();
                    }
                }
            }
            return instance;
        }
    }
}
