// Part of the stand-in for the app's AWS AppSync backend (a service that can't be had here): the
// in-memory store, one record per caller identity, and what every operation does to it.
package stub.appsync;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Users, babies, events and reminders, kept as plain maps shaped like the schema's types. */
final class Store {

  /** A failure the caller should see as a GraphQL error with just this message. */
  static final class Failure extends RuntimeException {
    Failure(String message) {
      super(message);
    }
  }

  /** Everything one identity owns. */
  static final class UserData {
    final Map<String, Object> profile = new LinkedHashMap<>();
    final List<Map<String, Object>> babies = new ArrayList<>();
    final List<Map<String, Object>> events = new ArrayList<>();
    final List<Map<String, Object>> userReminders = new ArrayList<>();
    final List<Map<String, Object>> babyReminders = new ArrayList<>();
  }

  /** Concrete Event type per activity type. */
  private static final Map<String, String> EVENT_TYPES = Map.of(
      "BREASTFEED", "BreastFeedEvent",
      "SMARTPUMP", "SmartpumpEvent",
      "NON_SMARTPUMP", "NonSmartpumpEvent",
      "WATER_INTAKE", "WaterIntakeEvent",
      "DIAPER_CHANGE", "DiaperChangeEvent",
      "BOTTLEFEED", "BottleFeedEvent",
      "GROWTH", "GrowthEvent");

  /** Notification setting per activity type. */
  private static final Map<String, String> SETTINGS = Map.of(
      "BREASTFEED", "breastFeedNotification",
      "BOTTLEFEED", "bottleFeedNotification",
      "SMARTPUMP", "smartpumpNotification",
      "NON_SMARTPUMP", "nonSmartpumpNotification",
      "WATER_INTAKE", "waterIntakeNotification");

  /** Key under which an event remembers the type of the mutation that stored it. */
  private static final String KIND = "__kind";

  private final Map<String, UserData> users = new HashMap<>();
  private final Map<String, Object> links;

  @SuppressWarnings("unchecked")
  Store() {
    try (Reader in = new InputStreamReader(
        Store.class.getResourceAsStream("links.json"), StandardCharsets.UTF_8)) {
      links = new Gson().fromJson(in, Map.class);
    } catch (Exception e) {
      throw new IllegalStateException("cannot read stub/appsync/links.json", e);
    }
  }

  // ---- users ----

  /** The caller's record; an identity seen for the first time gets a new empty user. */
  UserData user(String identity) {
    return users.computeIfAbsent(identity, id -> {
      UserData u = new UserData();
      Map<String, Object> settings = new LinkedHashMap<>();
      for (String key : SETTINGS.values()) {
        settings.put(key, true);
      }
      u.profile.put("id", id);
      u.profile.put("unit", "ML");
      u.profile.put("baby", u.babies);
      u.profile.put("connectedPumps", new ArrayList<String>());
      u.profile.put("activePumpSlNo", null);
      u.profile.put("notificationSettings", settings);
      // A new account has no migration record: the app reads a missing state as COMPLETED.
      u.profile.put("migrationStatus", null);
      return u;
    });
  }

  Map<String, Object> updateMetricUnit(UserData u, String unit) {
    u.profile.put("unit", unit);
    return u.profile;
  }

  @SuppressWarnings("unchecked")
  Map<String, Object> updateNotificationSetting(UserData u, String activityType, Boolean stateOf) {
    String key = SETTINGS.get(activityType);
    if (key != null && stateOf != null) {
      ((Map<String, Object>) u.profile.get("notificationSettings")).put(key, stateOf);
    }
    return u.profile;
  }

  @SuppressWarnings("unchecked")
  Map<String, Object> updatePumpOnboarding(UserData u, String serial) {
    u.profile.put("activePumpSlNo", serial);
    List<String> pumps = (List<String>) u.profile.get("connectedPumps");
    if (serial != null && !pumps.contains(serial)) {
      pumps.add(serial);
    }
    return u.profile;
  }

  /** Sets the migration state (INPROGRESS is passed straight through to COMPLETED). */
  @SuppressWarnings("unchecked")
  String setMigrationState(UserData u, String state) {
    u.profile.put("migrationStatus", map("overallStatus", map("state", state)));
    return (String) u.profile.get("id");
  }

  // ---- babies ----

  Map<String, Object> baby(UserData u, String babyId) {
    return find(u.babies, babyId);
  }

  private Map<String, Object> requireBaby(UserData u, String babyId) {
    Map<String, Object> baby = baby(u, babyId);
    if (baby == null) {
      throw new Failure("Baby not found: " + babyId);
    }
    return baby;
  }

  /** Inserts or updates by the input's id; only the fields the input carries change. */
  Map<String, Object> saveBaby(UserData u, Map<String, Object> input) {
    if (input == null) {
      throw new Failure("input is required");
    }
    Map<String, Object> baby = baby(u, (String) input.get("id"));
    if (baby == null) {
      baby = new LinkedHashMap<>();
      baby.put("creationDate", Instant.now().toString());
      u.babies.add(baby);
    }
    baby.putAll(input);
    return baby;
  }

  /** Drops the baby with its events and reminders; answers the baby's id. */
  String deleteBaby(UserData u, String babyId) {
    u.babies.remove(requireBaby(u, babyId));
    u.events.removeIf(e -> babyId.equals(e.get("babyId")));
    u.babyReminders.removeIf(r -> babyId.equals(r.get("babyId")));
    u.userReminders.removeIf(r -> babyId.equals(r.get("babyId")));
    return babyId;
  }

  // ---- events ----

  /** The concrete Event type of a stored event: by its activityType, else by the mutation used. */
  static String eventType(Object event) {
    Map<?, ?> e = (Map<?, ?>) event;
    String type = EVENT_TYPES.get(e.get("activityType"));
    return type != null ? type : (String) e.get(KIND);
  }

  /**
   * Stores an event with the fields its input carries (replacing one with the same id) and
   * answers the stored event. babyId, when given, ties the event to one of the user's babies.
   */
  Map<String, Object> createEvent(UserData u, String kind, Map<String, Object> input, String babyId) {
    if (input == null) {
      throw new Failure("input is required");
    }
    Map<String, Object> event = new LinkedHashMap<>(input);
    if (babyId != null) {
      requireBaby(u, babyId);
      event.put("babyId", babyId);
    }
    if (event.get("eventTime") == null) {
      event.put("eventTime", Instant.now().toString());
    }
    event.put(KIND, kind);
    Map<String, Object> old = find(u.events, (String) event.get("id"));
    if (old != null) {
      u.events.remove(old);
    }
    u.events.add(event);
    return event;
  }

  String deleteEvent(UserData u, Map<String, Object> input) {
    String id = (String) input.get("eventId");
    Map<String, Object> event = find(u.events, id);
    if (event == null) {
      throw new Failure("Event not found: " + id);
    }
    u.events.remove(event);
    return id;
  }

  /** The baby's events, newest first, within [startDate, endDate] when given. */
  List<Map<String, Object>> babyEvents(UserData u, String babyId, String startDate, String endDate) {
    List<Map<String, Object>> out = new ArrayList<>();
    if (baby(u, babyId) == null) {
      return out;
    }
    for (Map<String, Object> e : u.events) {
      if (babyId.equals(e.get("babyId")) && within(e, startDate, endDate)) {
        out.add(e);
      }
    }
    return newestFirst(out);
  }

  /** The user's own events (pumping, water) and breastfeeds, newest first, within the range. */
  List<Map<String, Object>> userEvents(UserData u, String startDate, String endDate) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> e : u.events) {
      if (isUserEvent(e) && within(e, startDate, endDate)) {
        out.add(e);
      }
    }
    return newestFirst(out);
  }

  /** The user's events whose eventTime falls (in UTC) on the date part of {@code date}. */
  List<Map<String, Object>> userEventsOnDate(UserData u, String date) {
    LocalDate day = datePart(date);
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> e : u.events) {
      if (isUserEvent(e) && day != null && day.equals(utcDay((String) e.get("eventTime")))) {
        out.add(e);
      }
    }
    return newestFirst(out);
  }

  private static boolean isUserEvent(Map<String, Object> e) {
    return e.get("babyId") == null || "BREASTFEED".equals(e.get("activityType"));
  }

  // ---- history ----

  /**
   * One entry per UTC day (per week of a longer range, see byRange) with events of the input's
   * activity type (the baby's when babyId is given) between its start and end dates, in the list
   * that matches the type; average is the mean of the days' totals.
   */
  Map<String, Object> history(UserData u, Map<String, Object> input) {
    if (input == null) {
      throw new Failure("input is required");
    }
    String type = (String) input.get("activityType");
    String babyId = (String) input.get("babyId");
    TreeMap<LocalDate, List<Map<String, Object>>> days = new TreeMap<>();
    for (Map<String, Object> e : u.events) {
      if (type.equals(e.get("activityType"))
          && (babyId == null || babyId.equals(e.get("babyId")))
          && within(e, (String) input.get("startDate"), (String) input.get("endDate"))) {
        LocalDate day = utcDay((String) e.get("eventTime"));
        if (day != null) {
          days.computeIfAbsent(day, d -> new ArrayList<>()).add(e);
        }
      }
    }
    List<Map<String, Object>> entries = new ArrayList<>();
    double sum = 0;
    for (Map.Entry<LocalDate, List<Map<String, Object>>> day : days.entrySet()) {
      Map<String, Object> entry = map("eventDate", day.getKey().toString());
      double total;
      switch (type) {
        case "SMARTPUMP":
        case "NON_SMARTPUMP":
        case "BREASTFEED": {
          boolean pump = !"BREASTFEED".equals(type);
          double left = sum(day.getValue(), pump ? "leftQuantity" : "leftDuration");
          double right = sum(day.getValue(), pump ? "rightQuantity" : "rightDuration");
          total = left + right;
          // The app charts a breastfeed's sides in minutes and reads the average in seconds.
          double unit = pump ? 1 : 60;
          entry.put("leftValue", left / unit);
          entry.put("rightValue", right / unit);
          entry.put("total", total / unit);
          break;
        }
        case "DIAPER_CHANGE": {
          int pee = 0;
          int poo = 0;
          int both = 0;
          for (Map<String, Object> e : day.getValue()) {
            Object kind = e.get("diaperChangeType");
            pee += "PEE".equals(kind) ? 1 : 0;
            poo += "POO".equals(kind) ? 1 : 0;
            both += "BOTH".equals(kind) ? 1 : 0;
          }
          total = day.getValue().size();
          entry.put("peeValue", pee);
          entry.put("pooValue", poo);
          entry.put("bothValue", both);
          entry.put("total", day.getValue().size());
          break;
        }
        case "BOTTLEFEED":
          total = sum(day.getValue(), "volume");
          entry.put("total", total);
          break;
        default:
          continue;
      }
      sum += total;
      entries.add(entry);
    }
    Map<String, Object> history = map("average", entries.isEmpty() ? 0.0 : sum / entries.size());
    entries = byRange(entries, input);
    history.put("pumpHistory", type.endsWith("SMARTPUMP") ? entries : new ArrayList<>());
    history.put("breastFeedHistory", "BREASTFEED".equals(type) ? entries : new ArrayList<>());
    history.put("diaperChangeHistory", "DIAPER_CHANGE".equals(type) ? entries : new ArrayList<>());
    history.put("bottleFeedHistory", "BOTTLEFEED".equals(type) ? entries : new ArrayList<>());
    return history;
  }

  /**
   * The days of a history put together as the app charts them: a WEEK keeps one entry a day; a
   * MONTH has weeks "week1" to "week5" of seven days counted from the start date; THREE_MONTHS has
   * six equal spans "week1" to "week6". Each sums the values of its days.
   */
  private static List<Map<String, Object>> byRange(List<Map<String, Object>> days,
      Map<String, Object> input) {
    LocalDate first = datePart((String) input.get("startDate"));
    LocalDate last = datePart((String) input.get("endDate"));
    if ("WEEK".equals(input.get("dataType")) || first == null || last == null) {
      return days;
    }
    long span = "MONTH".equals(input.get("dataType"))
        ? 7 : (ChronoUnit.DAYS.between(first, last) + 6) / 6;
    Map<String, Map<String, Object>> weeks = new LinkedHashMap<>();
    for (Map<String, Object> day : days) {
      String week = "week" + (ChronoUnit.DAYS.between(first,
          LocalDate.parse((String) day.get("eventDate"))) / span + 1);
      Map<String, Object> sum = weeks.computeIfAbsent(week, w -> map("eventDate", w));
      for (Map.Entry<String, Object> value : day.entrySet()) {
        if (value.getValue() instanceof Number) {
          sum.merge(value.getKey(), value.getValue(), (a, b) -> a instanceof Integer
              ? (Object) ((Integer) a + (Integer) b)
              : (Object) (((Number) a).doubleValue() + ((Number) b).doubleValue()));
        }
      }
    }
    return new ArrayList<>(weeks.values());
  }

  /**
   * The baby's growth events, oldest first, each dated by the month of life it falls in ("month1"
   * from the actual date on, as the app's percentile chart places it); chartDifference is the
   * whole weeks from the actual date to the expected date (positive for a baby born early), 0 when
   * either is missing.
   */
  Map<String, Object> growthHistory(UserData u, Map<String, Object> input) {
    if (input == null) {
      throw new Failure("input is required");
    }
    String babyId = (String) input.get("babyId");
    List<Map<String, Object>> growth = new ArrayList<>();
    for (Map<String, Object> e : u.events) {
      if ("GROWTH".equals(e.get("activityType")) && babyId.equals(e.get("babyId"))) {
        growth.add(e);
      }
    }
    LocalDate expected = datePart((String) input.get("expectedDate"));
    LocalDate actual = datePart((String) input.get("actualDate"));
    List<Map<String, Object>> entries = new ArrayList<>();
    for (Map<String, Object> e : reverse(newestFirst(growth))) {
      LocalDate day = utcDay((String) e.get("eventTime"));
      Map<String, Object> entry = map("eventDate", day == null ? null : actual == null
          ? day.toString() : "month" + (ChronoUnit.MONTHS.between(actual, day) + 1));
      entry.put("weight", e.get("weight"));
      entry.put("height", e.get("height"));
      entry.put("headCircumference", e.get("headCircumference"));
      entries.add(entry);
    }
    Map<String, Object> out = map("chartType", "NORMAL_CHART");
    out.put("chartDifference",
        expected == null || actual == null ? 0 : (int) ChronoUnit.WEEKS.between(actual, expected));
    out.put("growthHistory", entries);
    return out;
  }

  // ---- reminders ----

  /** Stores a user reminder (replacing one with the same id) and answers it. */
  Map<String, Object> createUserReminder(UserData u, Map<String, Object> input) {
    return upsert(u.userReminders, input);
  }

  /** Stores a reminder for one of the user's babies (replacing one with the same id). */
  Map<String, Object> createBabyReminder(UserData u, Map<String, Object> input) {
    if (input != null) {
      requireBaby(u, (String) input.get("babyId"));
    }
    return upsert(u.babyReminders, input);
  }

  String deleteUserReminder(UserData u, String reminderId) {
    Map<String, Object> reminder = find(u.userReminders, reminderId);
    if (reminder == null) {
      throw new Failure("Reminder not found: " + reminderId);
    }
    u.userReminders.remove(reminder);
    return reminderId;
  }

  String deleteBabyReminder(UserData u, String babyId, String reminderId) {
    Map<String, Object> reminder = babyReminder(u, babyId, reminderId);
    if (reminder == null) {
      throw new Failure("Reminder not found: " + reminderId);
    }
    u.babyReminders.remove(reminder);
    return reminderId;
  }

  Map<String, Object> babyReminder(UserData u, String babyId, String reminderId) {
    Map<String, Object> reminder = find(u.babyReminders, reminderId);
    return reminder != null && babyId.equals(reminder.get("babyId")) ? reminder : null;
  }

  List<Map<String, Object>> babyReminders(UserData u, String babyId) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> r : u.babyReminders) {
      if (babyId.equals(r.get("babyId"))) {
        out.add(r);
      }
    }
    return out;
  }

  List<Map<String, Object>> recurringBabyReminders(UserData u, String babyId) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> r : babyReminders(u, babyId)) {
      if (Boolean.TRUE.equals(r.get("recurring"))) {
        out.add(r);
      }
    }
    return out;
  }

  /** The baby's reminders whose endDate is not before today (UTC). */
  List<Map<String, Object>> futureBabyReminders(UserData u, String babyId) {
    LocalDate today = LocalDate.now(ZoneOffset.UTC);
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> r : babyReminders(u, babyId)) {
      LocalDate end = datePart((String) r.get("endDate"));
      if (end == null || !end.isBefore(today)) {
        out.add(r);
      }
    }
    return out;
  }

  /**
   * The reminders "on" the date part of {@code date}: startDate <= date <= endDate and, for a
   * recurring reminder with setDays, the date's weekday among them.
   */
  static List<Map<String, Object>> onDate(List<Map<String, Object>> reminders, String date) {
    LocalDate day = datePart(date);
    List<Map<String, Object>> out = new ArrayList<>();
    if (day == null) {
      return out;
    }
    String weekday = weekday(day.getDayOfWeek());
    for (Map<String, Object> r : reminders) {
      LocalDate start = datePart((String) r.get("startDate"));
      LocalDate end = datePart((String) r.get("endDate"));
      List<?> days = (List<?>) r.get("setDays");
      if ((start == null || !day.isBefore(start))
          && (end == null || !day.isAfter(end))
          && (!Boolean.TRUE.equals(r.get("recurring")) || days == null || days.isEmpty()
              || days.contains(weekday))) {
        out.add(r);
      }
    }
    return out;
  }

  // ---- links ----

  @SuppressWarnings("unchecked")
  Object signUpLink(String code) {
    return ((Map<String, Object>) links.get("signUp")).get(code != null ? code : "US");
  }

  /** The same answer for every country and language; only the part for the link type. */
  @SuppressWarnings("unchecked")
  Object linksByCode(String linkType) {
    return ((Map<String, Object>) links.get("links")).get(linkType);
  }

  // ---- helpers ----

  private static Map<String, Object> upsert(List<Map<String, Object>> list, Map<String, Object> input) {
    if (input == null) {
      throw new Failure("input is required");
    }
    Map<String, Object> item = new LinkedHashMap<>(input);
    Map<String, Object> old = find(list, (String) item.get("id"));
    if (old != null) {
      list.set(list.indexOf(old), item);
    } else {
      list.add(item);
    }
    return item;
  }

  private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
    for (Map<String, Object> item : list) {
      if (id != null && id.equals(item.get("id"))) {
        return item;
      }
    }
    return null;
  }

  static Map<String, Object> map(String key, Object value) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put(key, value);
    return m;
  }

  private static double sum(List<Map<String, Object>> events, String key) {
    double sum = 0;
    for (Map<String, Object> e : events) {
      Object v = e.get(key);
      sum += v instanceof Number ? ((Number) v).doubleValue() : 0;
    }
    return sum;
  }

  private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> events) {
    events.sort(Comparator.comparing(
        (Map<String, Object> e) -> instant((String) e.get("eventTime")),
        Comparator.nullsFirst(Comparator.<Instant>naturalOrder())).reversed());
    return events;
  }

  private static List<Map<String, Object>> reverse(List<Map<String, Object>> list) {
    List<Map<String, Object>> out = new ArrayList<>(list);
    java.util.Collections.reverse(out);
    return out;
  }

  /** eventTime within [start, end] (an end given as a bare date includes that whole day). */
  private static boolean within(Map<String, Object> e, String start, String end) {
    if (start == null && end == null) {
      return true;
    }
    Instant t = instant((String) e.get("eventTime"));
    if (t == null) {
      return false;
    }
    Instant from = instant(start);
    Instant to = instant(end);
    if (to != null && end.trim().length() == 10) {
      to = to.plus(1, ChronoUnit.DAYS).minusNanos(1);
    }
    return (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to));
  }

  /** An ISO-8601 instant, offset date-time, local date-time (UTC) or date (UTC midnight). */
  static Instant instant(String s) {
    if (s == null || s.trim().isEmpty()) {
      return null;
    }
    String text = s.trim();
    try {
      return OffsetDateTime.parse(text).toInstant();
    } catch (RuntimeException ignored) {
      // try the next form
    }
    try {
      return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC);
    } catch (RuntimeException ignored) {
      // try the next form
    }
    try {
      return LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant();
    } catch (RuntimeException ignored) {
      return null;
    }
  }

  private static LocalDate utcDay(String dateTime) {
    Instant t = instant(dateTime);
    return t == null ? null : t.atOffset(ZoneOffset.UTC).toLocalDate();
  }

  /** The yyyy-MM-dd the text begins with, or null. */
  static LocalDate datePart(String s) {
    if (s == null || s.trim().length() < 10) {
      return null;
    }
    try {
      return LocalDate.parse(s.trim().substring(0, 10));
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static String weekday(DayOfWeek day) {
    return day.name().substring(0, 3);
  }
}
