/*
 * Builds a TypeAdapter for a TypeToken, given the Gson instance.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
  TypeAdapter create(Gson gson, TypeToken typeToken);
}
