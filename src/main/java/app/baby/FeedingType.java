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
  ;

  /*
   * The reminder screens' names for the reminder types (ReminderUtils): each is the constant above
   * whose reminder it names, so a reminder stored with BOTTLEFEED matches BOTTLE_FEEDING.
   */
  public static final FeedingType BOTTLE_FEEDING = BOTTLEFEED;
  public static final FeedingType BREAST_FEEDING = BREASTFEED;
  public static final FeedingType SMART_PUMP = SMARTPUMP;
  public static final FeedingType NON_SMART_PUMP = NON_SMARTPUMP;
  public static final FeedingType DIAPER = DIAPER_CHANGE;
  public static final FeedingType WATER = WATER_INTAKE;
}
