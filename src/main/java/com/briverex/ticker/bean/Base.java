/*
 * Abstract parent that gives entities creation, deletion and update timestamps. Each timestamp is
 * persisted as a long via DateTimeConverter and exposed through plain getters and setters. It
 * extends BaseObservable, but its setters call no notify method.
 */
package com.briverex.ticker.bean;

import androidx.databinding.BaseObservable;

import io.objectbox.annotation.BaseEntity;
import io.objectbox.annotation.Convert;

import org.joda.time.DateTime;

/**
 *
 * 时间super类
 */
@BaseEntity
public abstract class Base extends BaseObservable {

    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    protected DateTime createAt;

    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    protected DateTime deleteAt;

    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    protected DateTime updateAt;

    public DateTime getCreateAt() {
        return createAt;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    public DateTime getUpdateAt() {
        return updateAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }
}
