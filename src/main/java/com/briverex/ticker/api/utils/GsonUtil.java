/*
 * Builds the Gson used for API JSON: Joda time types are read and written as ISO strings,
 * UnionDate as a number, and a serialization-only exclusion strategy drops moment-related fields
 * from outgoing objects. getGson lazily creates one instance from getGsonBuilder and returns that
 * same instance afterwards, while getGsonBuilder returns a fresh builder on every call so callers
 * can add settings before create(). Every adapter is wrapped in nullSafe(), so a JSON null reads
 * as null without reaching nextString or nextInt.
 */
package com.briverex.ticker.api.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.briverex.ticker.api.result.UnionDate;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Period;

public class GsonUtil {

    /**
     * Cached instance; null until the first getGson call fills it.
     */
    private static Gson gson = null;
    /**
     * Zone applied when parsing incoming DateTime strings.
     */
    private static final DateTimeZone shanghaiTimeZone = DateTimeZone.forID("Asia/Shanghai");

    /**
     * Later calls return the cached instance, so adapters added to a builder after the first call
     * never reach it.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = getGsonBuilder().create();
        }
        return gson;
    }

    @NotNull
    public static GsonBuilder getGsonBuilder() {
        return new GsonBuilder()
                .registerTypeAdapter(Duration.class, new TypeAdapter<Duration>() {

                    @Override
                    public Duration read(JsonReader in) throws IOException {
                        // Joda parses ISO duration text, e.g. "PT90S" for ninety seconds, and
                        // toString in write produces the same form, so values round-trip.
                        return new Duration(in.nextString());
                    }

                    @Override
                    public void write(JsonWriter out, Duration value) throws IOException {
                        if (value != null) {
                            out.value(value.toString());
                        } else {
                            out.nullValue();
                        }
                    }
                }.nullSafe())
                .registerTypeAdapter(Period.class, new TypeAdapter<Period>() {

                    @Override
                    public Period read(JsonReader in) throws IOException {
                        // Same ISO round trip for periods, e.g. "P1DT2H" for one day and two
                        // hours.
                        return new Period(in.nextString());
                    }

                    @Override
                    public void write(JsonWriter out, Period value) throws IOException {
                        if (value != null) {
                            out.value(value.toString());
                        } else {
                            out.nullValue();
                        }
                    }
                }.nullSafe())
                .registerTypeAdapter(UnionDate.class, new TypeAdapter<UnionDate>() {
                    @Override
                    public UnionDate read(JsonReader in) throws IOException {
                        // UnionDate is carried as a JSON number; read fails if the server sends a
                        // string.
                        return new UnionDate(in.nextInt());
                    }

                    @Override
                    public void write(JsonWriter out, UnionDate value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                        } else {
                            // Writes getValue() back out, the counterpart of the number read
                            // above.
                            out.value(value.getValue());
                        }
                    }
                }.nullSafe())
                .registerTypeAdapter(DateTime.class, new TypeAdapter<DateTime>() {

                    @Override
                    public DateTime read(JsonReader in) throws IOException {
                        // Parsed as Shanghai time, then moved to the device's default zone
                        final DateTime dateTime = new DateTime(in.nextString(), shanghaiTimeZone);
                        // The instant is unchanged and only the zone fields move: with a UTC
                        // default zone, 10:00 Shanghai time (UTC+8) comes back as 02:00.
                        return dateTime.toMutableDateTime().toMutableDateTime(DateTimeZone.getDefault()).toDateTime();
                    }

                    @Override
                    public void write(JsonWriter out, DateTime value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                        } else {
                            // Output is ISO text carrying the value's own offset, e.g. "+08:00"
                            // for Shanghai, so reading it back restores the same instant.
                            out.value(value.toMutableDateTime().toString());
                        }

                    }
                }.nullSafe())
                .registerTypeAdapter(LocalDateTime.class, new TypeAdapter<LocalDateTime>() {

                    @Override
                    public LocalDateTime read(JsonReader in) throws IOException {
                        // Parsed from ISO text with UTC passed as the zone; write emits only the
                        // local fields, with no offset.
                        return new LocalDateTime(in.nextString(), DateTimeZone.UTC);
                    }

                    @Override
                    public void write(JsonWriter out, LocalDateTime value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                        } else {
                            out.value(value.toString());
                        }
                    }

                }.nullSafe())
                .registerTypeAdapter(LocalDate.class, new TypeAdapter<LocalDate>() {

                    // ISO text both ways ("2026-06-07"), so a moment's dates reach the server and come back
                    @Override
                    public LocalDate read(JsonReader in) throws IOException {
                        return new LocalDate(in.nextString());
                    }

                    @Override
                    public void write(JsonWriter out, LocalDate value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                        } else {
                            out.value(value.toString());
                        }
                    }
                }.nullSafe())
                .registerTypeAdapter(LocalTime.class, new TypeAdapter<LocalTime>() {

                    // ISO text both ways ("09:30:00.000")
                    @Override
                    public LocalTime read(JsonReader in) throws IOException {
                        return new LocalTime(in.nextString());
                    }

                    @Override
                    public void write(JsonWriter out, LocalTime value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                        } else {
                            out.value(value.toString());
                        }
                    }
                }.nullSafe())
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Matching is by simple class name only, so any class named Moment, Widget
                        // or TimeSpan in any package is affected; as a serialization strategy it
                        // leaves these fields filled when reading JSON.
                        if (f.getDeclaringClass().getSimpleName().equals("Moment")) {
                            // A Moment's other fields fall through the later checks and end at
                            // false.
                            if (f.getName().equals("labels")) return true;
                        }
                        if (f.getDeclaringClass().getSimpleName().equals("Widget")) {
                            // For Widget, both the list field moments and the single field moment
                            // are omitted.
                            return f.getName().equals("moments") || f.getName().equals("moment");
                        }
                        if (f.getDeclaringClass().getSimpleName().equals("TimeSpan")) {
                            return f.getName().equals("moment");
                        }
                        return false;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No whole type is excluded; skipping happens only per field above.
                        return false;
                    }
                });
    }


}
