/*
 * Immutable notice record set once in the constructor; NoticeAdapter reads title, dep and time to
 * fill each list row.
 */
package com.mitetec.hyomg.util;

/**
 * A notice: its title, the department that issued it, its time and its content.
 */
public class Notice {
    private String title;
    private String dep;
    private String time;
    private String content;

    public Notice(String title, String dep, String time, String content) {
        this.title = title;
        this.dep = dep;
        this.time = time;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getDep() {
        return dep;
    }

    public String getTime() {
        return time;
    }
}
