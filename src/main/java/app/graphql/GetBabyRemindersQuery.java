package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.Weekday;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query listing all reminders of one baby; babyId is mandatory, matching the ID! variable type.
 */
public final class GetBabyRemindersQuery implements app.graphql.F2.a.f.j_2 {
    private static final app.graphql.F2.a.f.i_2 OPERATION_NAME = new app.graphql.F2.a.f.i_2() {
        @Override
        public String name() {
            return "getBabyReminders";
        }
    };

    private final Variables variables;

    public GetBabyRemindersQuery(String babyId) {
        // Rejected early, so Variables never holds a null babyId.
        bolts.c_2.a(babyId, "babyId == null");
        this.variables = new Variables(babyId);
    }

    @Override
    public String a() {
        // Fixed identifier tied to the query text in c(); both must change together.
        return "879e6d6deb0e981148f815d29a67e007fedb6b2841bcb20c14a4b07a8907f97d";
    }

    @Override
    public String c() {
        return "query getBabyReminders($babyId: ID!) {\n" +
                "  getBabyReminders(babyId: $babyId) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    activityType\n" +
                "    recurring\n" +
                "    setDays\n" +
                "    eventTime\n" +
                "    startDate\n" +
                "    endDate\n" +
                "    note\n" +
                "  }\n" +
                "}";
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return variables;
    }

    @Override public Object a(app.graphql.F2.a.f.h_2.a data) {
        return (Data) data;
    }

    @Override
    public app.graphql.F2.a.f.n<Data> b() {
        return new Data.DataMapper();
    }

    /**
     * Returns a new builder for the Get Baby Reminders
     * Query.
     */
    public static GetBabyRemindersBuilder builder() {
        return new GetBabyRemindersBuilder();
    }

    public static final class Variables extends app.graphql.F2.a.f.h_2.b {

        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        private final String babyId;

        Variables(String babyId) {
            this.babyId = babyId;
            this.variableValues.put("babyId", babyId);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(app.graphql.F2.a.f.e_2 writer) {
                    writer.writeString("babyId", babyId);
                }
            };
        }
    }

    public static class Data implements app.graphql.F2.a.f.h_2.a {
        static final app.graphql.F2.a.f.m[] FIELDS;

        static {
            // binds the babyId argument to the $babyId variable
            app.graphql.F2.a.f.x.f_2 variableReference = new app.graphql.F2.a.f.x.f_2<>(2);
            variableReference.a("kind", "Variable");
            variableReference.a("variableName", "babyId");
            app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2<>(1);
            arguments.a("babyId", variableReference.a());
            FIELDS = new app.graphql.F2.a.f.m[]{
                    app.graphql.F2.a.f.m.d("getBabyReminders", "getBabyReminders", arguments.a(), true, Collections.emptyList())
            };
        }

        final List<GetBabyReminder> getBabyReminders;

        private volatile String cachedString;

        private volatile int cachedHash;

        private volatile boolean hashCalculated;

        public Data(List<GetBabyReminder> getBabyReminders) {
            this.getBabyReminders = getBabyReminders;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    writer.a(FIELDS[0], getBabyReminders, new app.graphql.F2.a.f.q.b() {
                        @Override
                        public void a(Object value, app.graphql.F2.a.f.q.a listItemWriter) {
                            // Every element is assumed to be a GetBabyReminder; each is written
                            // through its own marshaller.
                            listItemWriter.a(new GetBabyReminderMarshaller((GetBabyReminder) value));
                        }
                    });
                }
            };
        }

        public List<GetBabyReminder> getBabyReminders2() {
            return getBabyReminders;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.getBabyReminders == null) ? (that.getBabyReminders == null) : this.getBabyReminders.equals(that.getBabyReminders));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= (getBabyReminders == null) ? 0 : getBabyReminders.hashCode();
                cachedHash = h;
                hashCalculated = true;
            }
            return cachedHash;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Data{"
                        + "getBabyReminders=" + getBabyReminders
                        + "}";
            }
            return cachedString;
        }

        public static final class DataMapper implements app.graphql.F2.a.f.n {

            final GetBabyReminder.GetBabyReminderMapper getBabyReminderMapper = new GetBabyReminder.GetBabyReminderMapper();

            @Override
            public Object a(app.graphql.F2.a.f.p reader) {
                // Elements are read by a GetBabyRemindersListReader bound to this mapper, which
                // holds the per-item GetBabyReminderMapper.
                final List<GetBabyReminder> getBabyReminders = ((app.graphql.F2.a.j.s.d_2) reader).a(FIELDS[0], new GetBabyRemindersListReader(this));
                return new Data(getBabyReminders);
            }
        }
    }

    /**
     * One reminder. typename, id, startDate and endDate are required and checked in the
     * constructor; the other fields may be null.
     */
    public static class GetBabyReminder {
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[]{
                app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("activityType", "activityType", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("recurring", "recurring", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.d("setDays", "setDays", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("eventTime", "eventTime", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("endDate", "endDate", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("note", "note", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        final FeedingType activityType;

        final Boolean recurring;

        final List<Weekday> setDays;

        final String eventTime;

        final String startDate;

        final String endDate;

        final String note;

        private volatile String cachedString;

        private volatile int cachedHash;

        private volatile boolean hashCalculated;

        public GetBabyReminder(String typename, String id, FeedingType activityType, Boolean recurring, List<Weekday> setDays, String eventTime, String startDate, String endDate,
                String note) {
            bolts.c_2.a(typename, "__typename == null");
            this.typename = typename;
            bolts.c_2.a(id, "id == null");
            this.id = id;
            this.activityType = activityType;
            this.recurring = recurring;
            this.setDays = setDays;
            this.eventTime = eventTime;
            // Non-null fields are checked before assignment, so equals, hashCode and toString
            // dereference them without guards.
            bolts.c_2.a(startDate, "startDate == null");
            this.startDate = startDate;
            bolts.c_2.a(endDate, "endDate == null");
            this.endDate = endDate;
            this.note = note;
        }

        public FeedingType getActivityType() {
            return activityType;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetBabyReminder) {
                GetBabyReminder that = (GetBabyReminder) o;
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
                        && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
                        && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
                        && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime))
                        && this.startDate.equals(that.startDate)
                        && this.endDate.equals(that.endDate)
                        && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
            }
            return false;
        }

        public Boolean getRecurring() {
            return recurring;
        }

        public String getStartDate() {
            return startDate;
        }

        public int hashCode() {
            if (!hashCalculated) {
                // Hash seed 1, then for each field in declaration order: multiply by 1000003 and
                // XOR in its hash, using 0 for null. Two reminders that differ only in field order
                // of values therefore hash differently.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (activityType == null) ? 0 : activityType.hashCode();
                h *= 1000003;
                h ^= (recurring == null) ? 0 : recurring.hashCode();
                h *= 1000003;
                h ^= (setDays == null) ? 0 : setDays.hashCode();
                h *= 1000003;
                h ^= (eventTime == null) ? 0 : eventTime.hashCode();
                h *= 1000003;
                h ^= startDate.hashCode();
                h *= 1000003;
                h ^= endDate.hashCode();
                h *= 1000003;
                h ^= (note == null) ? 0 : note.hashCode();
                cachedHash = h;
                hashCalculated = true;
            }
            return cachedHash;
        }

        public String toString() {
            if (cachedString == null) {
                cachedString = "GetBabyReminder{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "activityType=" + activityType + ", "
                        + "recurring=" + recurring + ", "
                        + "setDays=" + setDays + ", "
                        + "eventTime=" + eventTime + ", "
                        + "startDate=" + startDate + ", "
                        + "endDate=" + endDate + ", "
                        + "note=" + note
                        + "}";
            }
            return cachedString;
        }

        public static final class GetBabyReminderMapper implements app.graphql.F2.a.f.n<GetBabyReminder> {
            @Override
            public GetBabyReminder a(app.graphql.F2.a.f.p reader) {
                app.graphql.F2.a.j.s.d_2 realReader = (app.graphql.F2.a.j.s.d_2) reader;
                final String __typename = realReader.d(FIELDS[0]);
                final String id = (String) realReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[1]);
                // activityType arrives as a string and is converted to FeedingType below; an
                // unknown name makes valueOf throw IllegalArgumentException.
                final String activityType = realReader.d(FIELDS[2]);
                final Boolean recurring = realReader.a(FIELDS[3]);
                final List<Weekday> setDays = realReader.a(FIELDS[4], new app.graphql.F2.a.f.p.c_2() {
                    @Override
                    public Object a(app.graphql.F2.a.f.p.b reader) {
                        // Each setDays entry must exactly match a Weekday constant name, otherwise
                        // valueOf throws.
                        return Weekday.valueOf(reader.readString());
                    }
                });
                final String eventTime = realReader.d(FIELDS[5]);
                final String startDate = (String) realReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[6]);
                final String endDate = realReader.d(FIELDS[7]);
                final String note = realReader.d(FIELDS[8]);
                // A null activityType stays null instead of going to valueOf.
                return new GetBabyReminder(__typename, id, activityType != null ? FeedingType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note);
            }
        }
    }

    /**
     * A builder for the `GetBabyReminders`.
     */
    public static final class GetBabyRemindersBuilder {

        private String babyId;

        GetBabyRemindersBuilder() {
        }

        public GetBabyRemindersBuilder setBabyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public GetBabyRemindersQuery build() {
            // Checked here too so a missing setBabyId call fails at build with this message.
            bolts.c_2.a(babyId, "babyId == null");
            return new GetBabyRemindersQuery(babyId);
        }
    }
}
