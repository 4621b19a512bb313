/*
 * Abstract pair that reads a value from a JsonReader and writes one to a JsonWriter.
 */
package app.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class TypeAdapter {
  public abstract Object read(JsonReader jsonReader);

  public abstract void write(JsonWriter jsonWriter, Object obj);
}
