/*
 * Declares seven texture constants; DiaperChangeActivity writes the chosen one as its name()
 * string.
 */
package app.baby;

public enum DiaperTexture {
  SEEDY,
  WATERY,
  PEBBLE,
  SLIMEY_MUCUS,
  FORMED,
  CHUNKY,
  FROTHY
}
