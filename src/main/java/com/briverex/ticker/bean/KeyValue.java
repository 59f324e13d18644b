/*
 * One row per setting; callers look rows up by key, and objects must be turned to and from text
 * outside this class.
 */
package com.briverex.ticker.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

/**
 * ObjectBox entity of one stored setting: a unique key and its value as text (JSON for objects).
 */
@Entity
public class KeyValue {
    /**
     * Null until ObjectBox assigns an id on the first put, which is what lets the two-argument
     * constructor create a new row.
     */
    @Id
    private Long id;
    /**
     * ObjectBox rejects putting a new row whose key another row already holds, so an existing
     * setting must be loaded and changed, not created again.
     */
    @Unique
    private String key;
    private String value;

    public KeyValue() {
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
