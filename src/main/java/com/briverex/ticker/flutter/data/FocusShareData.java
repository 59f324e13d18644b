/*
 * Carries one snapshot of focus statistics for sharing: a user's nick and avatar, today's, the
 * week's and the total record values, an item's id, name, note and image, a day count, and today's
 * intervals. All eleven fields are set once by the constructor and have no getters or setters, so
 * toString is the only shown way to read them back.
 */
package com.briverex.ticker.flutter.data;

import java.util.List;

public class FocusShareData {

    private String nick;

    private String avatar;

    private float todayRecords;

    private float weekRecords;

    private float totalRecords;

    private long id;

    private String name;

    private String note;

    private String image;

    private int dayCount;

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in toString;
     * null is accepted.
     */
    private List<SimpleInterval> todayIntervals;

    public FocusShareData(String nick, String avatar, float todayRecords, float weekRecords,
                          float totalRecords, long id, String name, String note, String image,
                          int dayCount, List<SimpleInterval> todayIntervals) {
        this.nick = nick;
        this.avatar = avatar;
        this.todayRecords = todayRecords;
        this.weekRecords = weekRecords;
        this.totalRecords = totalRecords;
        this.id = id;
        this.name = name;
        this.note = note;
        this.image = image;
        this.dayCount = dayCount;
        this.todayIntervals = todayIntervals;
    }

    @Override
    public String toString() {
        // Prints nick under the key username, and a null string prints as null inside the quotes.
        return "FocusShareData{" +
                "username='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", todayRecords=" + todayRecords +
                ", weekRecords=" + weekRecords +
                ", totalRecords=" + totalRecords +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", note='" + note + '\'' +
                ", image='" + image + '\'' +
                ", dayCount=" + dayCount +
                ", todayIntervals=" + todayIntervals +
                '}';
    }
}
