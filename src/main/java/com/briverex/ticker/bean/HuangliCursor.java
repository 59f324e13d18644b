/*
 * Writes Huangli objects into an ObjectBox store. put reads each property through the entity's
 * getters and pairs each value with its property id taken from Huangli_. It hands these pairs to
 * the base Cursor in a sequence of native collect calls, then stores the returned id back on the
 * object. getId and the nested Factory let the store read an object's id and get a cursor for a
 * transaction's native handle. The property ids are copied into static fields once, so put does
 * not look them up on each call.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.LocalDateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import org.joda.time.LocalDate;

public final class HuangliCursor extends Cursor<Huangli> {
    /**
     * Shared with Huangli_, so a null id reads as 0 both here and through the entity info.
     */
    private static final Huangli_.HuangliIdGetter ID_GETTER = Huangli_.__ID_GETTER;

    /**
     * These ids are read from Huangli_ when this class initialises; in every collect call it is a
     * property's id, not its position, that tells the store which value is which.
     */
    private final static int __ID_year = Huangli_.year.id;
    private final static int __ID_month = Huangli_.month.id;
    private final static int __ID_dayOfMonth = Huangli_.dayOfMonth.id;
    private final static int __ID_suit = Huangli_.suit.id;
    private final static int __ID_avoid = Huangli_.avoid.id;
    private final static int __ID_festival = Huangli_.festival.id;
    private final static int __ID_lunarYear = Huangli_.lunarYear.id;
    private final static int __ID_lunarMonth = Huangli_.lunarMonth.id;
    private final static int __ID_lunarDayOfMonth = Huangli_.lunarDayOfMonth.id;
    private final static int __ID_lMonth = Huangli_.lMonth.id;
    private final static int __ID_lDayOfMonth = Huangli_.lDayOfMonth.id;
    private final static int __ID_gzDate = Huangli_.gzDate.id;
    private final static int __ID_gzMonth = Huangli_.gzMonth.id;
    private final static int __ID_gzYear = Huangli_.gzYear.id;
    private final static int __ID_isBigMonth = Huangli_.isBigMonth.id;
    private final static int __ID_animal = Huangli_.animal.id;
    private final static int __ID_solarTerm = Huangli_.solarTerm.id;
    private final static int __ID_cnDayOfWeek = Huangli_.cnDayOfWeek.id;
    private final static int __ID_type = Huangli_.type.id;
    private final static int __ID_term = Huangli_.term.id;
    private final static int __ID_desc = Huangli_.desc.id;
    private final static int __ID_status = Huangli_.status.id;
    private final static int __ID_localDate = Huangli_.localDate.id;

    /**
     * Each cursor has its own converter, which turns localDate into the long value that is stored;
     * put calls it only for a non-null date.
     */
    private final LocalDateConverter localDateConverter = new LocalDateConverter();

    /**
     * Passes Huangli_.__INSTANCE so the base cursor works with this entity's property metadata;
     * cursor is the native handle that each collect call in put uses.
     */
    public HuangliCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Huangli_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Huangli entity) {
        // Gives 0 for an object whose id is still null, which is the id value used for objects
        // that have not been stored.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Huangli entity) {
        // Properties are written in several native calls; the last one completes the put and assigns the id.
        String suit = entity.getSuit();
        // A null value gets id 0, which leaves its slot empty; the same pattern repeats for each
        // nullable property below.
        int __id6 = suit != null ? __ID_suit : 0;
        String avoid = entity.getAvoid();
        int __id7 = avoid != null ? __ID_avoid : 0;
        String festival = entity.getFestival();
        int __id8 = festival != null ? __ID_festival : 0;
        String lMonth = entity.getLMonth();
        int __id12 = lMonth != null ? __ID_lMonth : 0;

        // PUT_FLAG_FIRST opens the multi-call put with the first four strings; the calls that
        // follow add to this same put until the one flagged PUT_FLAG_COMPLETE.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id6, suit, __id7, avoid, __id8, festival, __id12, lMonth);
        String lDayOfMonth = entity.getLDayOfMonth();
        int __id13 = lDayOfMonth != null ? __ID_lDayOfMonth : 0;
        String gzDate = entity.getGzDate();
        int __id14 = gzDate != null ? __ID_gzDate : 0;
        String gzMonth = entity.getGzMonth();
        int __id15 = gzMonth != null ? __ID_gzMonth : 0;
        String gzYear = entity.getGzYear();
        int __id16 = gzYear != null ? __ID_gzYear : 0;

        // Calls in the middle pass no flag and id 0, so they only add properties to the put that
        // is already open.
        collect400000(cursor, 0, 0, __id13, lDayOfMonth, __id14, gzDate, __id15, gzMonth, __id16, gzYear);
        String animal = entity.getAnimal();
        int __id17 = animal != null ? __ID_animal : 0;
        String solarTerm = entity.getSolarTerm();
        int __id18 = solarTerm != null ? __ID_solarTerm : 0;
        String cnDayOfWeek = entity.getCnDayOfWeek();
        int __id19 = cnDayOfWeek != null ? __ID_cnDayOfWeek : 0;
        String type = entity.getType();
        int __id20 = type != null ? __ID_type : 0;

        // Third batch of four strings, in the same form as the call before it.
        collect400000(cursor, 0, 0, __id17, animal, __id18, solarTerm, __id19, cnDayOfWeek, __id20, type);
        String term = entity.getTerm();
        int __id21 = term != null ? __ID_term : 0;
        String desc = entity.getDesc();
        int __id22 = desc != null ? __ID_desc : 0;
        LocalDate localDate = entity.getLocalDate();
        int __id25 = localDate != null ? __ID_localDate : 0;
        Integer year = entity.getYear();
        int __id = year != null ? __ID_year : 0;
        Integer month = entity.getMonth();
        int __id2 = month != null ? __ID_month : 0;
        Integer dayOfMonth = entity.getDayOfMonth();
        int __id3 = dayOfMonth != null ? __ID_dayOfMonth : 0;
        Integer lunarYear = entity.getLunarYear();
        int __id5 = lunarYear != null ? __ID_lunarYear : 0;
        Integer lunarMonth = entity.getLunarMonth();
        int __id9 = lunarMonth != null ? __ID_lunarMonth : 0;

        // Sends the last two strings, leaves the other string and byte-array slots empty, and puts
        // the numbers in the remaining slots. Each boxed value is unboxed only after its id check,
        // so a null Integer is sent as 0 with id 0 instead of throwing a NullPointerException. For
        // example, a null year gives __id 0 and value 0.
        collect313311(cursor, 0, 0,
                __id21, term, __id22, desc, 0, null, 0, null, __id25, __id25 != 0 ? localDateConverter.convertToDatabaseValue(localDate) : 0, __id, __id != 0 ? year : 0, __id2, __id2 != 0 ? month : 0, __id3, __id3 != 0 ? dayOfMonth : 0, __id5, __id5 != 0 ? lunarYear : 0, __id9, __id9 != 0 ? lunarMonth : 0, 0, 0, 0, 0);

        // A null id is sent as 0 below, which the store treats as a new object and gives a fresh
        // id.
        Long id = entity.getId();
        Integer lunarDayOfMonth = entity.getLunarDayOfMonth();
        int __id10 = lunarDayOfMonth != null ? __ID_lunarDayOfMonth : 0;
        Integer status = entity.getStatus();
        int __id24 = status != null ? __ID_status : 0;
        Boolean isBigMonth = entity.getIsBigMonth();
        // isBigMonth is stored as an int: true becomes 1, false becomes 0, and null leaves the
        // slot empty with id 0.
        int __id11 = isBigMonth != null ? __ID_isBigMonth : 0;

        // PUT_FLAG_COMPLETE makes this the closing call; it carries the object id and the last
        // three numbers, and the id it returns is the one the object now has in the store.
        long __assignedId = collect004000(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                __id10, __id10 != 0 ? lunarDayOfMonth : 0, __id24, __id24 != 0 ? status : 0, __id11, __id11 != 0 ? (isBigMonth ? 1 : 0) : 0, 0, 0);
        // Writes the id into the caller's object, so a later put of the same object updates it
        // instead of inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Huangli> {
        @Override
        public Cursor<Huangli> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HuangliCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
