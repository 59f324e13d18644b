/*
 * Raw Retrofit converter whose convert returns null for every input.
 */
package com.briverex.ticker.api.result.misc;

import java.io.IOException;

import retrofit2.Converter;

public class ResultConverter implements Converter {

  @Override
  public Object convert(Object value) throws IOException {
    return null;
  }
}
