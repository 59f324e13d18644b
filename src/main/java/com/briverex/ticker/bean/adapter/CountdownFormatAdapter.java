/*
 * Gson adapter that writes a CountdownFormat as its toString() text and reads it back through
 * CountdownFormat.fromString, so the two must stay inverse. A null value is written as JSON null.
 */
package com.briverex.ticker.bean.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.briverex.ticker.bean.CountdownFormat;

import java.io.IOException;

/**
 * CountdownFormat JSON解析器
 */
public class CountdownFormatAdapter extends TypeAdapter<CountdownFormat> {
    @Override
    public CountdownFormat read(JsonReader reader) throws IOException {
        // Reads the token with nextString, so a string token is expected here.
        return CountdownFormat.fromString(reader.nextString());
    }

    @Override
    public void write(JsonWriter writer, CountdownFormat countdownFormat) throws IOException {
        if (countdownFormat != null) {
            writer.value(countdownFormat.toString());
        } else {
            writer.nullValue();
        }
    }
}
