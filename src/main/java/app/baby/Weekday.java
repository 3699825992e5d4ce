/*
 * Seven weekdays starting with Sunday; RecurringEvent sends their names in setDays.
 */
package app.baby;

public enum Weekday {
  SUN, MON, TUE, WED, THU, FRI, SAT
}
