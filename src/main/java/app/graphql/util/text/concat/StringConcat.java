/*
 * Builds toString() texts in two steps and read-only argument maps of two entries. Example:
 * finish(start("Data{id="), 5, "}") gives "Data{id=5}".
 */
package app.graphql.util.text.concat;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import java.util.Map;

/**
 * The string and argument-map helpers that the operation classes share for toString() texts and
 * field arguments.
 */
public final class StringConcat {
  private StringConcat() {
  }

  public static StringBuilder start(String text) {
    return new StringBuilder(text);
  }

  public static String finish(StringBuilder builder, Object value, String end) {
    return builder.append(value).append(end).toString();
  }

  /**
   * size is passed to the builder as its initial capacity.
   */
  public static Map<String, Object> mapOf(int size, String firstKey, Object firstValue,
      String secondKey, Object secondValue) {
    return new UnmodifiableMapBuilder<String, Object>(size).put(firstKey, firstValue)
        .put(secondKey, secondValue).build();
  }
}
