/*
 * Defines a countdown or anniversary entry that is stored by ObjectBox, observed through data
 * binding and shown as a list item by its item type. Its date is resolved lazily: getSolarDate
 * tries solarDate, then sourceSolarDate, then the deprecated unionDate (converting lunar dates),
 * then today. It caches the result in solarDate and may also set dateType. getSourceSolarDate,
 * getTargetDate and getSolarDateTime build on that lookup, so calling any of them can change the
 * stored state. Equality depends only on the id, and labels is the backlink of Label.moments.
 */
package com.briverex.ticker.bean;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.briverex.ticker.api.result.UnionDate;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.converters.CountdownFormatConverter;
import com.briverex.ticker.bean.converters.LocalDateConverter;
import com.briverex.ticker.bean.converters.LocalTimeConverter;
import com.briverex.ticker.bean.converters.MomentTypeConverter;

import com.google.gson.annotations.Expose;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

@Entity
public class Moment extends Base implements Serializable, MultiItemEntity {

    /**
     * The period constants are zero for none and negative for week, month and year; periodType
     * starts at 0, the same as PERIOD_NONE.
     */
    public static final int PERIOD_NONE = 0;
    public static final int PERIOD_WEEK = -1;
    public static final int PERIOD_MONTH = -2;
    public static final int PERIOD_YEAR = -3;
    /**
     * With assignable = true, ObjectBox keeps an id that the caller sets before put instead of
     * always generating one.
     */
    @Id(assignable = true)
    private Long id;
    @Bindable
    @NonNull
    private String name = "";

    @Bindable
    private String note = "";

    private String rrule;//事件的重复规则

    /**
     * @deprecated use {@link #solarDate}
     */
    @Bindable
    @Convert(converter = ConverterUtil.UnionDateConverter.class, dbType = Integer.class)
    @Deprecated
    private UnionDate unionDate = null;

    /**
     * Only the deprecated getPeriodType and setPeriodType use this field; toString prints it too.
     */
    @Bindable
    @Deprecated
    private int periodType = 0;

    /**
     * This is the cache that getSolarDate fills on first use; while it is null, the date comes
     * from the fallbacks in getSolarDate.
     */
    @Bindable
    @Convert(converter = LocalDateConverter.class, dbType = Long.class)
    private LocalDate solarDate;//公历日期

    /**
     * getSolarDate returns this value without caching it when solarDate is null, and getTargetDate
     * returns it as is for anniversaries in mode 0.
     */
    @Bindable
    @Convert(converter = LocalDateConverter.class, dbType = Long.class)
    private LocalDate sourceSolarDate;//用于纪念日类型，公历日期，

    @Bindable
    @Convert(converter = LocalDateConverter.class, dbType = Long.class)
    private LocalDate startDate;//起始日期

    @Deprecated
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime dateTime = null;

    /**
     * getSolarDate copies this from unionDate.getType(), and type 1 is the case that is converted
     * from a lunar date.
     */
    private int dateType;//是农历还是公历

    @Bindable
    @Convert(converter = LocalTimeConverter.class, dbType = Integer.class)
    private LocalTime time;

    @Bindable
    private int expiryAction = 0;//时间到后的操作类型，

    @Convert(converter = CountdownFormatConverter.class, dbType = String.class)
    private CountdownFormat countdownFormat = CountdownFormat.getDefault();

    private String image = "";//封面图片的路径

    /**
     * setImage resets this to white, so callers must set the colour after the image.
     */
    private int imagePrimaryColor = Color.WHITE;//封面图片的主色调

    @Index
    private String uuid = "";

    @Convert(converter = MomentTypeConverter.class, dbType = String.class)
    private MomentType type = MomentType.COUNTDOWN;//Moment类型

    private boolean showInLockScreen = false;

    private int anniversaryMode = 1;

    private String bgPicturePath;

    private String bgVideoPath;

    private boolean showShortcut = false;

    private boolean showNotification = false;//在通知栏显示

    private boolean needUpdate = false;//是否需要更新重新计算

    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime pauseAt;//若不为null,则计时器暂停于该时间

    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime archivedAt;//存档时间

    /**
     * This side is not stored: ObjectBox fills it from Label.moments. The Expose flags leave it
     * out of Gson output when Expose filtering is on.
     */
    @Expose(deserialize = false, serialize = false)
    @Backlink(to = "moments")
    public ToMany<Label> labels = new ToMany<>(this, Moment_.labels);

    private int position = -1;//位置

    private String icsEventUID;//从导入的ics的日历文件（订阅）中读取的事件

    /**
     * This field is not persisted; getItemType returns it so the list adapter can choose a layout.
     */
    @Transient
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * ObjectBox sets this when the entity is attached; the labels ToMany needs it to load and save
     * relations.
     */
    transient BoxStore __boxStore;

    /**
     * Two moments are equal only when both have the same non-null id, so an unsaved moment is not
     * even equal to itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Moment) {
            Moment t = (Moment) obj;
            if (t.getId() != null && t.getId().equals(getId()))
                return true;
        }
        return false;
    }

    private boolean isExpanded = false;

    private boolean isOverlap = false;

    public Moment() {
    }

    /**
     * Example: unionDate of type 1 with year 2020, a leap month 4 and day 10 becomes new
     * Lunar(2020, -4, 10); the lunar library reads a negative month as a leap month, and the solar
     * result is cached. The today fallback is cached as well, so later calls keep returning the
     * first day on which it was resolved.
     */
    public LocalDate getSolarDate() {
        if (solarDate == null) {
            if (sourceSolarDate != null) {
                return sourceSolarDate;//目前动态计算的moment数据类型都用 sourceSolarDate 保存原始数据
            } else if (unionDate != null) {//使用老逻辑
                setDateType(unionDate.getType());
                // Any type other than 1 treats the fields as a Gregorian date.
                if (unionDate.getType() == 1) {
                    Solar solar = new Lunar(unionDate.getYear(), unionDate.isLeap() ? -unionDate.getMonthOfYear() : unionDate.getMonthOfYear(), unionDate.getDayOfMonth()).getSolar();
                    solarDate = new LocalDate(solar.getYear(), solar.getMonth(), solar.getDay());
                } else {
                    solarDate = new LocalDate(unionDate.getYear(), unionDate.getMonthOfYear(), unionDate.getDayOfMonth());
                }
            } else {
                solarDate = new LocalDate();
            }
        }
        return solarDate;
    }

    public LocalDate getSourceSolarDate() {
        // This falls back to getSolarDate, so it may cache solarDate and set dateType as a side
        // effect.
        if (sourceSolarDate == null) return getSolarDate();
        return sourceSolarDate;
    }

    public LocalDate getTargetDate() {
        // In this case there is no fallback, so the result is null when sourceSolarDate was never
        // set.
        if (isAnniversary() && anniversaryMode == 0) {
            return sourceSolarDate;
        }
        return getSolarDate();
    }

    @Deprecated
    public UnionDate getUnionDate() {
        // When unionDate is missing, this stores today's date in it, so a later getSolarDate with
        // no other date resolves to that day.
        if (unionDate == null) {
            DateTime dateTime = DateTime.now();
            unionDate = new UnionDate(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        }
        return unionDate;
    }

    /**
     * These setters call notifyPropertyChanged so that bound views refresh; setStartDate and the
     * setters from setAnniversaryMode on only assign the field.
     */
    public void setExpiryAction(int expiryAction) {
        this.expiryAction = expiryAction;
        notifyPropertyChanged(24);
    }

    public void setImage(String image) {
        this.image = image;
        imagePrimaryColor = Color.WHITE;
        notifyPropertyChanged(32);
    }

    public void setName(@NonNull String name) {
        this.name = name;
        notifyPropertyChanged(48);
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(49);
    }

    @Deprecated
    public void setPeriodType(int periodType) {
        this.periodType = periodType;
        notifyPropertyChanged(50);
    }

    public void setSolarDate(LocalDate solarDate) {
        this.solarDate = solarDate;
        notifyPropertyChanged(60);
    }

    public void setSourceSolarDate(LocalDate sourceSolarDate) {
        this.sourceSolarDate = sourceSolarDate;
        notifyPropertyChanged(61);
    }

    public void setTime(LocalTime time) {
        this.time = time;
        notifyPropertyChanged(65);
    }

    public void setUnionDate(UnionDate unionDate) {
        this.unionDate = unionDate;
        notifyPropertyChanged(70);
    }

    /**
     * 获取计时起点，如果pauseAt不为空，则使用pauseAt
     */
    private DateTime getTimeAnchor() {
        // While paused, the anchor stays at pauseAt, so any time measured from it stops growing.
        if (pauseAt != null) {
            return pauseAt;
        } else {
            return DateTime.now();
        }
    }

    public int getAnniversaryMode() {
        return anniversaryMode;
    }

    public DateTime getArchivedAt() {
        return archivedAt;
    }

    public String getBgPicturePath() {
        return bgPicturePath;
    }

    public String getBgVideoPath() {
        return bgVideoPath;
    }

    public CountdownFormat getCountdownFormat() {
        return countdownFormat;
    }

    @Deprecated
    public DateTime getDateTime() {
        return dateTime;
    }

    public int getDateType() {
        return dateType;
    }

    public int getExpiryAction() {
        return expiryAction;
    }

    public String getIcsEventUID() {
        return icsEventUID;
    }

    public Long getId() {
        return id;
    }

    @Bindable
    public String getImage() {
        // This covers setImage(null), which stores null directly.
        if (image == null) {
            return "";
        }

        return image;
    }

    public int getImagePrimaryColor() {
        return imagePrimaryColor;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public DateTime getPauseAt() {
        return pauseAt;
    }

    @Deprecated
    public int getPeriodType() {
        return periodType;
    }

    public int getPosition() {
        return position;
    }

    public String getRrule() {
        return rrule;
    }

    /**
     * 获取公历日期时分秒
     */
    public DateTime getSolarDateTime() {
        // An all-day moment (time null) uses the start of its day in the default time zone; with
        // time 09:30, a date of 2024-05-01 gives 2024-05-01T09:30 in that zone.
        return time == null ? getSolarDate().toDateTimeAtStartOfDay() : getSolarDate().toDateTime(time);
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public LocalTime getTime() {
        return time;
    }

    public MomentType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isAllDay() {
        return time == null;
    }

    public boolean isAnniversary() {
        // Birthdays count as anniversaries, which changes what getTargetDate returns.
        return type == MomentType.ANNIVERSARY || type == MomentType.BIRTHDAY;

    }

    public boolean isArchived() {
        return archivedAt != null;
    }

    public boolean isDeleted() {
        // deleteAt is inherited from Base.
        return deleteAt != null;
    }

    public boolean isEnabled() {
        // A moment counts as enabled only when it is neither deleted nor archived.
        return deleteAt == null && archivedAt == null;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isOverlap() {
        return isOverlap;
    }

    public boolean isShowInLockScreen() {
        return showInLockScreen;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowShortcut() {
        return showShortcut;
    }

    public void setAnniversaryMode(int anniversaryMode) {
        this.anniversaryMode = anniversaryMode;
    }

    public void setArchivedAt(DateTime archivedAt) {
        this.archivedAt = archivedAt;
    }

    public void setBgPicturePath(String bgPicturePath) {
        this.bgPicturePath = bgPicturePath;
    }

    public void setBgVideoPath(String bgVideoPath) {
        this.bgVideoPath = bgVideoPath;
    }

    public void setCountdownFormat(CountdownFormat countdownFormat) {
        this.countdownFormat = countdownFormat;
    }

    @Deprecated
    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setIcsEventUID(String icsEventUID) {
        this.icsEventUID = icsEventUID;
    }

    /**
     * This takes a primitive long, so it can never clear the id back to null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setImagePrimaryColor(int imagePrimaryColor) {
        this.imagePrimaryColor = imagePrimaryColor;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setOverlap(boolean overlap) {
        isOverlap = overlap;
    }

    public void setPauseAt(DateTime pauseAt) {
        this.pauseAt = pauseAt;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public void setShowInLockScreen(boolean showInLockScreen) {
        this.showInLockScreen = showInLockScreen;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setShowShortcut(boolean showShortcut) {
        this.showShortcut = showShortcut;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public void setType(MomentType type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // This reads the raw solarDate field rather than calling getSolarDate, so printing never
        // triggers the lazy resolution or its side effects.
        return "Moment{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", note='" + note + '\'' +
                ", periodType=" + periodType +
                ", image='" + image + '\'' +
                ", imagePrimaryColor=" + imagePrimaryColor +
                ", uuid='" + uuid + '\'' +
                ", solarDate=" + solarDate +
                ", time=" + time +
                ", pauseAt=" + pauseAt +
                ", position=" + position +
                ", showShortcut=" + showShortcut +
                ", showNotification=" + showNotification +
                ", needUpdate=" + needUpdate +
                ", dateType=" + dateType +
                ", expiryAction=" + expiryAction +
                ", isExpanded=" + isExpanded +
                '}';
    }
}
