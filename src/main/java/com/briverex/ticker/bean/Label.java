/*
 * Links moments to labels from the moment side: ObjectBox fills moments from each Moment's labels
 * relation, and getEnabledMoments filters that relation on every call.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;
import io.objectbox.relation.ToMany;
import java.util.ArrayList;
import java.util.List;

/**
 * ObjectBox entity of a label (stored under its old name "Tag"); its moments are the other side of Moment.labels.
 */
@Entity
@NameInDb("Tag")
public class Label {
    private String name;
    @Id
    private long id;
    @Backlink(to = "labels")
    public ToMany<Moment> moments = new ToMany<>(this, Label_.moments);

    transient BoxStore __boxStore;

    public Label() {
    }

    /**
     * An id of 0 makes ObjectBox treat the label as new when it is put.
     */
    public Label(String name, long id) {
        this.name = name;
        this.id = id;
    }

    /** The label's moments that are neither deleted nor archived. */
    public List<Moment> getEnabledMoments() {
        // Builds a new list on each call, in relation order, so edits to the result leave the
        // relation alone; with no enabled moments the list is empty, never null.
        List<Moment> enabled = new ArrayList<>();
        for (Moment moment : moments) {
            if (moment.isEnabled()) enabled.add(moment);
        }
        return enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
