/*
 * AppInfo extended with source and target text, a language and a count; the AppInfo part is built
 * from appInfo before these are set.
 */
package com.raltevo.simple;

public class PositionedRecord extends AppInfo {
    public int count;
    public String language;
    public String source;
    public String target;

    public PositionedRecord(AppInfo appInfo, String source, String language, int count, String target) {
        super(appInfo);
        this.language = language;
        this.count = count;
        this.source = source;
        this.target = target;
    }
}
