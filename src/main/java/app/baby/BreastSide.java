/*
 * Two sides, LEFT and RIGHT; BreastfeedEvent sends the chosen name as startSide.
 */
package app.baby;

public enum BreastSide {
  LEFT,
  RIGHT
}
