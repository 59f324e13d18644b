/*
 * Two calendar kinds, each carrying a numeric id, plus a Gson adapter that writes the id and reads
 * a JSON number back into a constant.
 */
package com.briverex.ticker.api.result.enums;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum DateType {
  SOLAR(0),
  LUNAR(1),
  ;

  final int id;

  DateType(int id) {
    this.id = id;
  }

  /**
   * Every value except 1 maps to SOLAR, so unknown codes such as 7 give SOLAR.
   */
  public static DateType valueOf(int status) {
    return status == 1 ? LUNAR : SOLAR;
  }

  static class Serializer implements JsonSerializer<DateType>, JsonDeserializer<DateType> {

    @Override
    public DateType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      try {
        return DateType.valueOf(json.getAsNumber().intValue());
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
      // Reached only after a JsonParseException is caught and printed; other exceptions from
      // getAsNumber propagate.
      return SOLAR;
    }

    @Override
    public JsonElement serialize(DateType src, Type typeOfSrc, JsonSerializationContext context) {
      // Writes the int id (0 or 1), not the constant name.
      return context.serialize(src.id);
    }
  }
}
