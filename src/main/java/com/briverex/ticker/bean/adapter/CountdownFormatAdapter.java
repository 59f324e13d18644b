package com.briverex.ticker.bean.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.a_2;
import com.google.gson.stream.d;
import com.briverex.ticker.bean.CountdownFormat;

import java.io.IOException;

/**
 * CountdownFormat JSON解析器
 */
public class CountdownFormatAdapter extends TypeAdapter<CountdownFormat> {
    @Override
    public CountdownFormat read(a_2 reader) throws IOException {
        // Parsing is left to CountdownFormat.fromString, which receives the raw token string.
        return CountdownFormat.fromString(reader.C());
    }

    @Override
    public void write(d writer, CountdownFormat countdownFormat) throws IOException {
        // A null format is written as JSON null instead of a string.
        if (countdownFormat != null) {
            writer.O(countdownFormat.toString());
        } else {
            writer.s();
        }
    }
}
