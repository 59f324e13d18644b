/*
 * Stores the settings of a progress widget linked to one Moment: six int style values and a ToOne
 * link. The id is either given by the caller or filled in by ProgressWidgetCursor.put(), which
 * also sets the store reference.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Uid;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

@Entity
@Uid(8636654110060795609L)
public class ProgressWidget implements Serializable {
    /**
     * ProgressWidgetCursor sets this on put. It is transient, so serialization skips it, and the
     * ToOne below uses the store to load its target.
     */
    transient BoxStore __boxStore;

    /**
     * assignable lets a caller set the id before a put. When it is null, put() passes 0 and writes
     * the stored id back.
     */
    @Id(assignable = true)
    private Long id;

    /**
     * Bound to this entity and to the momentId relation info. put() writes only its target id.
     */
    private ToOne<Moment> moment = new ToOne<>(this, ProgressWidget_.moment);

    // 进度样式
    @Uid(2624546491253807811L)
    private int progressType = 0;

    // 背景颜色
    private int backgroundColor = 0x7FFFFFFF;

    // 背景透明度
    private int backgroundAlpha = -1;

    // 圆角半径
    private int cornerRadius = 16;

    // 布局样式
    private int layoutStyle = 0;

    // 文字颜色
    private int textColor = 0x7FFFFFFF;

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public Long getId() {
        return id;
    }

    public int getLayoutStyle() {
        return layoutStyle;
    }

    public ToOne<Moment> getMoment() {
        return moment;
    }

    public int getProgressType() {
        return progressType;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setBackgroundAlpha(int backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * put() calls this with the id the store returns. A non-null id set beforehand is the id that
     * put() writes under.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    /**
     * put() calls getTargetId() on the object stored here, so a replacement must not be null.
     */
    public void setMoment(ToOne<Moment> moment) {
        this.moment = moment;
    }

    public void setProgressType(int progressType) {
        this.progressType = progressType;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
