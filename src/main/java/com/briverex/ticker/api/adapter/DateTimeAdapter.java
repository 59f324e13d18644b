/*
 * Gson type adapter for Joda DateTime. It writes the value's toString text, or JSON null when the
 * value is null, and reads it back by passing the string to the DateTime constructor.
 */
package com.briverex.ticker.api.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;

public class DateTimeAdapter extends TypeAdapter<DateTime> {
    @Override
    public void write(JsonWriter out, DateTime value) throws IOException {
        if (value != null) {
            out.value(value.toString());
        }else
            out.nullValue();
    }

    @Override
    public DateTime read(JsonReader in) throws IOException {
        final String date = in.nextString();
        return new DateTime(date);
    }
}
