/*
 * Models a widget's look (colors, alpha, extra sizes, corner and blur radius, layout and progress
 * style, background image) together with its Moments, as an ObjectBox entity that is also a
 * data-binding observable. Getters marked @Bindable expose the values to bound views. Most setters
 * call notifyPropertyChanged with a fixed integer id so those views refresh, but setId, setMoments
 * and setType do not notify. Moments are held in a ToMany with a deprecated ToOne kept beside it,
 * and getEnabledMoments filters the ToMany into a fresh list.
 */
package com.briverex.ticker.bean;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.briverex.ticker.bean.enumeration.WidgetType;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Uid;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.List;

/**
 * 表示一个组件实体
 */

@Entity
public class Widget extends BaseObservable {

    /**
     * Transient field for the ObjectBox runtime; transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;

    @Id(assignable = true)
    private Long id;
    
    /**
     * Relation list whose changes, such as those made by setNewMoments, reach the store when the
     * widget is put.
     */
    private ToMany<Moment> moments = new ToMany<Moment>(this, Widget_.moments);
    
    @Deprecated
    private ToOne<Moment> moment = new ToOne<Moment>(this, Widget_.moment);

    /**
     * Never null by contract; stored as an Integer through WidgetTypeConverter and defaults to
     * SMALL.
     */
    @NonNull
    @Convert(converter = WidgetType.WidgetTypeConverter.class, dbType = Integer.class)
    private WidgetType type = WidgetType.SMALL;

    //实际色值的int表示
    private int bgColor = 0x00000000;

    /**
     * 0xFF is 255, the top of the range setBgAlpha accepts.
     */
    private int bgAlpha = 0xFF;

    /**
     * 0xFFFFFFFF overflows to the int -1, with every byte set.
     */
    private int textColor = 0xFFFFFFFF;

    @Uid(6762673633887439073L)
    private int fontSize = -1;

    /**
     * Nullable, unlike the int fields, so it can hold no index at all.
     */
    private Integer currentMomentIndex;
    private int bgAdditionalHeight = 0;

    private int bgAdditionalWidth = 0;

    @Uid(1371260250151998448L)
    private int bgCornerRadius;

    private int blurRadius = 0;
    /**
     * 宽度
     */
    private int width = 0;
    /**
     * @see #width
     */
    private int height = 0;
    private int layoutStyle = 0;
    private String bgImage = "";

    private Long labelId;

    
    private int progressType = 0;

    @Uid(5330533788163565496L)
    private boolean configured = false;

    /**
     * Returns a new list, so adding to or removing from it never changes the relation; if no
     * Moment is enabled, or there are none, it is empty.
     */
    public List<Moment> getEnabledMoments() {
        List<Moment> temp = new ArrayList<>();
        for (Moment moment : moments) {
            if (moment.isEnabled()) {
                temp.add(moment);
            }
        }
        return temp;
    }

    @Bindable
    public int getBgAdditionalHeight() {
        return bgAdditionalHeight;
    }

    @Bindable
    public int getBgAdditionalWidth() {
        return bgAdditionalWidth;
    }

    @Bindable
    public int getBgAlpha() {
        return bgAlpha;
    }

    /**
     * Boxes the stored int, so it is never null.
     */
    @Bindable
    public Integer getBgColor() {
        return bgColor;
    }

    @Bindable
    public int getBgCornerRadius() {
        return bgCornerRadius;
    }

    @Bindable
    public String getBgImage() {
        return bgImage;
    }

    @Bindable
    public int getBlurRadius() {
        return blurRadius;
    }

    @Bindable
    public Integer getCurrentMomentIndex() {
        return currentMomentIndex;
    }

    @Bindable
    public int getFontSize() {
        return fontSize;
    }

    public Long getId() {
        return id;
    }

    @Bindable
    public Long getLabelId() {
        return labelId;
    }

    @Bindable
    public int getLayoutStyle() {
        return layoutStyle;
    }

    @Bindable
    public ToOne<Moment> getMoment() {
        return moment;
    }

    @Bindable
    public ToMany<Moment> getMoments() {
        return moments;
    }

    @Bindable
    public Integer getProgressType() {
        return progressType;
    }

    @Bindable
    public int getRealHeight() {
        return height + bgAdditionalHeight;
    }

    @Bindable
    public Integer getTextColor() {
        return textColor;
    }

    @Bindable
    public int getHeight() {
        return height;
    }

    @NonNull
    public WidgetType getType() {
        return type;
    }

    @Bindable
    public int getWidth() {
        return width;
    }

    @Bindable
    public boolean isConfigured() {
        return configured;
    }


    public void setBgAdditionalHeight(int bgAdditionalHeight) {
        this.bgAdditionalHeight = bgAdditionalHeight;
        // Each additional-size setter notifies its own property id, like every other setter.
        notifyPropertyChanged(3);
    }

    public void setBgAdditionalWidth(int bgAdditionalWidth) {
        this.bgAdditionalWidth = bgAdditionalWidth;
        notifyPropertyChanged(4);
    }

    public void setBgAlpha(@IntRange(from = 0, to = 255) int bgAlpha) {
        this.bgAlpha = bgAlpha;
        notifyPropertyChanged(5);
    }

    /**
     * The Integer is unboxed into an int field, so null throws NullPointerException; the same
     * holds for setTextColor, setProgressType and setId(Integer).
     */
    public void setBgColor(@ColorInt Integer bgColor) {
        this.bgColor = bgColor;
        notifyPropertyChanged(6);
    }

    public void setBgCornerRadius(int bgCornerRadius) {
        this.bgCornerRadius = bgCornerRadius;
        notifyPropertyChanged(7);
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
        notifyPropertyChanged(8);
    }

    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
        notifyPropertyChanged(9);
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
        notifyPropertyChanged(14);
    }

    public void setCurrentMomentIndex(Integer currentMomentIndex) {
        this.currentMomentIndex = currentMomentIndex;
        notifyPropertyChanged(17);
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        notifyPropertyChanged(26);
    }

    public void setHeight(int height) {
        this.height = height;
        notifyPropertyChanged(28);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setId(Integer id) {
        this.id = id.longValue();
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
        notifyPropertyChanged(37);
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
        notifyPropertyChanged(38);
        notifyPropertyChanged(38);
    }

    /**
     * Changes only the target of the existing deprecated ToOne and does not replace the ToOne
     * itself.
     */
    public void setMoment(Moment moment) {
        this.moment.setTarget(moment);
        notifyPropertyChanged(45);
    }

    /**
     * Replaces the relation object itself and sends no notification, unlike setNewMoments.
     */
    public void setMoments(ToMany<Moment> moment) {
        this.moments = moment;
    }

    /**
     * Clears first so the relation ends up holding exactly the given list in its order; a null
     * list throws on addAll after the clear has already emptied the relation.
     */
    public void setNewMoments(List<Moment> moments) {
        this.moments.clear();
        this.moments.addAll(moments);
        notifyPropertyChanged(47);
    }

    public void setProgressType(Integer progressType) {
        this.progressType = progressType;
        notifyPropertyChanged(55);
    }

    public void setTextColor(@ColorInt Integer textColor) {
        this.textColor = textColor;
        notifyPropertyChanged(64);
    }

    public void setType(@NonNull WidgetType type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
        notifyPropertyChanged(76);
    }

    @Override
    public String toString() {
        // configured is printed under the label initConfig.
        return "Widget{" +
                "\nid=" + id +
                ",\n type=" + type +
                ",\n bgColor=" + bgColor +
                ",\n bgAlpha=" + bgAlpha +
                ",\n textColor=" + textColor +
                ",\n fontSize=" + fontSize +
                ",\n currentMomentIndex=" + currentMomentIndex +
                ",\n bgAdditionalHeight=" + bgAdditionalHeight +
                ",\n bgAdditionalWidth=" + bgAdditionalWidth +
                ",\n bgCornerRadius=" + bgCornerRadius +
                ",\n blurRadius=" + blurRadius +
                ",\n width=" + width +
                ",\n height=" + height +
                ",\n layoutStyle=" + layoutStyle +
                ",\n bgImage='" + bgImage + '\'' +
                ",\n labelId=" + labelId +
                ",\n progressType=" + progressType +
                ",\n initConfig=" + configured +
                "\n}";
    }
}
