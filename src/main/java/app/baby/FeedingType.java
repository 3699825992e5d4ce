package app.baby;

/**
 * The name() of each constant is written as activityType in several inputs, so renaming a constant
 * changes the serialized value.
 */
public enum FeedingType {
  BOTTLEFEED,
  BREASTFEED,
  SMARTPUMP,
  NON_SMARTPUMP,
  DIAPER_CHANGE,
  WATER_INTAKE,
  REMINDER,
  GROWTH
}
