/*
 * Declares seven colour constants; DiaperChangeActivity sends the chosen one as its name() string.
 */
package app.baby;

public enum DiaperColor {
  BROWN,
  GREEN,
  YELLOW,
  BLACK,
  ORANGE,
  RED,
  WHITE
}
