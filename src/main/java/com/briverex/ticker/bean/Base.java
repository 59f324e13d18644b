package com.briverex.ticker.bean;

import androidx.databinding.BaseObservable;

import io.objectbox.annotation.BaseEntity;
import io.objectbox.annotation.Convert;

import org.joda.time.c_2;

/**
 *
 * 时间super类
 */
@BaseEntity
public abstract class Base extends BaseObservable {

    /**
     * All three fields are stored as Long via DateTimeConverter; a null field reads back as null.
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    protected c_2 createAt;

    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    protected c_2 deleteAt;

    @Convert(converter = ConverterUtil.DateTimeConverter.class,dbType = Long.class)
    protected c_2 updateAt;

    public c_2 getCreateAt() {
        return createAt;
    }

    public c_2 getDeleteAt() {
        return deleteAt;
    }

    public c_2 getUpdateAt() {
        return updateAt;
    }

    public void setCreateAt(c_2 createAt) {
        this.createAt = createAt;
    }

    public void setDeleteAt(c_2 deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setUpdateAt(c_2 updateAt) {
        this.updateAt = updateAt;
    }
}
