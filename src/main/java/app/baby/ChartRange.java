/*
 * Three chart time spans, from one week up to three months.
 */
package app.baby;

public enum ChartRange {
  WEEK, MONTH, THREE_MONTHS
}
