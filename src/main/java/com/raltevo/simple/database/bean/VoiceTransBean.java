/*
 * A Room entity for one row of voice_trans. Room loads rows through the no-argument constructor.
 * The @Ignore six-argument constructor builds new rows, whose id stays 0 until insert assigns one.
 * The three @Ignore flags exist only in memory, so every bean that getAll returns starts with them
 * false.
 */
package com.raltevo.simple.database.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One voice translation bubble as stored: what was said, its translation, their languages, the
 * side it was spoken on and when. playing, downing and pendPlay are screen state, not stored.
 */
@Entity(tableName = "voice_trans")
public class VoiceTransBean {
    /**
     * autoGenerate treats an id of 0 as unset, so SQLite picks the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String srcCode;
    public String dstCode;
    public String srcContent;
    public String dstContent;
    public boolean isLeft;
    public long date;

    /**
     * These are not columns: setPlaying, setDowning and setPendPlay never change the database.
     */
    @Ignore
    public boolean playing;
    @Ignore
    public boolean downing;
    @Ignore
    public boolean pendPlay;

    public VoiceTransBean() {
    }

    @Ignore
    public VoiceTransBean(String srcCode, String dstCode, String srcContent, String dstContent, boolean isLeft, long date) {
        this.srcCode = srcCode;
        this.dstCode = dstCode;
        this.srcContent = srcContent;
        this.dstContent = dstContent;
        this.isLeft = isLeft;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public String getDstCode() {
        return dstCode;
    }

    public String getSrcContent() {
        return srcContent;
    }

    public String getDstContent() {
        return dstContent;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public long getDate() {
        return date;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isDowning() {
        return downing;
    }

    public void setDowning(boolean downing) {
        this.downing = downing;
    }

    public boolean isPendPlay() {
        return pendPlay;
    }

    public void setPendPlay(boolean pendPlay) {
        this.pendPlay = pendPlay;
    }
}
