/*
 * A Room DAO for the voice_trans history: it reads all rows, inserts one and returns its new row
 * id, deletes one by id, or clears the table.
 */
package com.raltevo.simple.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.raltevo.simple.database.bean.VoiceTransBean;

import java.util.List;

/**
 * The voice translation history, oldest first.
 */
@Dao
public interface VoiceTransDao {
    /**
     * id breaks ties between rows with the same date, so their order is stable.
     */
    @Query("SELECT * FROM voice_trans ORDER BY date, id")
    List<VoiceTransBean> getAll();

    @Insert
    long insert(VoiceTransBean bean);

    @Query("DELETE FROM voice_trans WHERE id = :id")
    void deleteId(long id);

    @Query("DELETE FROM voice_trans")
    void delete();
}
