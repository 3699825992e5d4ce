package app.graphql;

import app.graphql.type.ActivityType;
import app.baby.CustomType;
import app.graphql.F2.a.f.g_2;
import app.graphql.F2.a.f.h_2;
import app.graphql.F2.a.f.i_2;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.n;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.p;
import app.graphql.F2.a.f.q;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateNotificationMutation implements g_2 {
    public static final String OPERATION_DEFINITION = "mutation updateNotification($activityType: ActivityType, $stateOf: Boolean) {\n" +
        "  updateNotificationSetting(activityType: $activityType, stateOf: $stateOf) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    firstName\n" +
        "    lastName\n" +
        "    email\n" +
        "    notificationSettings {\n" +
        "      __typename\n" +
        "      breastFeedNotification\n" +
        "      smartpumpNotification\n" +
        "      nonSmartpumpNotification\n" +
        "      waterIntakeNotification\n" +
        "      bottleFeedNotification\n" +
        "    }\n" +
        "  }\n" +
        "}";
    public static final String OPERATION_ID = "5c835de6c50d33b396f2e2a7f04f1dc52e47cc6eb25869d43103560f69cf57bc";

    private final Variables variables;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both arguments are optional and may be null; null is passed through to the variables
     * unchanged.
     */
    public UpdateNotificationMutation(ActivityType activityType, Boolean stateOf) {
        variables = new Variables(activityType, stateOf);
    }

    /**
     * The constant id identifies this exact operation text, so it must change whenever
     * OPERATION_DEFINITION changes.
     */
    @Override public String a() {
        return OPERATION_ID;
    }

    @Override public String c() {
        return OPERATION_DEFINITION;
    }

    @Override public Object a(h_2.a data) {
        // The cast expects data produced by Data.Mapper; any other h_2.a type throws
        // ClassCastException.
        return (Data) data;
    }

    @Override public h_2.b d() {
        return variables;
    }

    @Override public i_2 name() {
        return operationName;
    }

    @Override public n<Data> b() {
        return new Data.Mapper();
    }

    private static final i_2 operationName = new i_2() {
        @Override public String name() {
            return "updateNotification";
        }
    };

    public static final class Builder {
        private ActivityType activityType;

        private Boolean stateOf;

        Builder() {
        }

        public Builder activityType(ActivityType activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder stateOf(Boolean stateOf) {
            this.stateOf = stateOf;
            return this;
        }

        /**
         * Fields that were never set are passed as null.
         */
        public UpdateNotificationMutation build() {
            return new UpdateNotificationMutation(activityType, stateOf);
        }
    }

    public static class Data implements h_2.a {
        static final m[] FIELDS;

        // Both arguments of updateNotificationSetting are bound to the operation's variables.
        static {
            // Both argument maps are built with initial capacity 2, matching the two entries each
            // one receives.
            app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2<>(2);
            app.graphql.F2.a.f.x.f_2 stateOfVariable = new app.graphql.F2.a.f.x.f_2<>(2);
            stateOfVariable.a("kind", "Variable");
            stateOfVariable.a("variableName", "stateOf");
            // Each argument refers to a variable by name and carries no literal value, so the
            // values sent come from Variables at request time.
            arguments.a("stateOf", stateOfVariable.a());
            app.graphql.F2.a.f.x.f_2 activityTypeVariable = new app.graphql.F2.a.f.x.f_2<>(2);
            activityTypeVariable.a("kind", "Variable");
            activityTypeVariable.a("variableName", "activityType");
            arguments.a("activityType", activityTypeVariable.a());
            // FIELDS holds exactly one entry, so the writer and Mapper index it at 0; the
            // selection is marked nullable, so a null result is allowed.
            FIELDS = new m[] {
                m.e("updateNotificationSetting", "updateNotificationSetting", arguments.a(), true, Collections.emptyList())
            };
        }

        final UpdateNotificationSetting updateNotificationSetting;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        public Data(UpdateNotificationSetting updateNotificationSetting) {
            this.updateNotificationSetting = updateNotificationSetting;
        }

        @Override
        public o a() {
            return new o() {
                @Override
                public void a(q writer) {
                    // A null payload is written as null, so no marshaller is created for a missing
                    // result.
                    writer.a(FIELDS[0], updateNotificationSetting != null ? new UpdateNotificationSettingMarshaller(updateNotificationSetting) : null);
                }
            };
        }

        @Override
        public String toString() {
            // The string is built once and cached, which stays correct only because every field is
            // final.
            if (toStringCache == null) {
                toStringCache = "Data{"
                    + "updateNotificationSetting=" + updateNotificationSetting
                    + "}";
            }
            return toStringCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both payloads are null or when the payloads are
                // equal.
                return ((this.updateNotificationSetting == null) ? (that.updateNotificationSetting == null) : this.updateNotificationSetting.equals(that.updateNotificationSetting));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once and cached; two threads racing here compute the same
            // value, since every field it reads is final.
            if (!hashCodeComputed) {
                int h = 1;
                // With one field the result is 1000003 XOR the field hash, and a null field gives
                // exactly 1000003.
                h *= 1000003;
                h ^= (updateNotificationSetting == null) ? 0 : updateNotificationSetting.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        public static final class Mapper implements n {
            final UpdateNotificationSetting.Mapper updateNotificationSettingMapper = new UpdateNotificationSetting.Mapper();

            @Override
            public Object a(p reader) {
                final m[] fields = Data.FIELDS;
                // The reader calls the nested mapper only for a present object, so a null result
                // stays null here.
                final UpdateNotificationSetting updateNotificationSetting = (UpdateNotificationSetting) ((app.graphql.F2.a.j.s.d_2) reader).a(fields[0], new p.d_2() {
                    @Override
                    public Object a(p reader) {
                        return updateNotificationSettingMapper.a(reader);
                    }
                });
                return new Data(updateNotificationSetting);
            }
        }
    }

    /**
     * This is the user object returned by the mutation. Its FIELDS order must match the indexes
     * that Mapper reads, from 0 to 5.
     */
    public static class UpdateNotificationSetting {
        static final m[] FIELDS = new m[] {
            m.f("__typename", "__typename", null, false, Collections.emptyList()),
            m.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            m.f("firstName", "firstName", null, true, Collections.emptyList()),
            m.f("lastName", "lastName", null, true, Collections.emptyList()),
            m.a("email", "email", null, true, CustomType.AWSEMAIL, Collections.emptyList()),
            m.e("notificationSettings", "notificationSettings", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        final String firstName;

        final String lastName;

        final String email;

        final NotificationSettings notificationSettings;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        public UpdateNotificationSetting(String typename, String id, String firstName, String lastName, String email, NotificationSettings notificationSettings) {
            // __typename and id are required and are checked here; every other field may be null.
            bolts.c_2.a((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            bolts.c_2.a((Object) id, (Object) "id == null");
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.notificationSettings = notificationSettings;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "UpdateNotificationSetting{"
                    + "__typename=" + typename + ", "
                    + "id=" + id + ", "
                    + "firstName=" + firstName + ", "
                    + "lastName=" + lastName + ", "
                    + "email=" + email + ", "
                    + "notificationSettings=" + notificationSettings
                    + "}";
            }
            return toStringCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateNotificationSetting) {
                UpdateNotificationSetting that = (UpdateNotificationSetting) o;
                // typename and id are compared directly because the constructor rejects null for
                // both; the rest are compared null-safely.
                return this.typename.equals(that.typename) && this.id.equals(that.id) && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName)) && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName)) && ((this.email == null) ? (that.email == null) : this.email.equals(that.email)) && ((this.notificationSettings == null) ? (that.notificationSettings == null) : this.notificationSettings.equals(that.notificationSettings));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Each field is folded in as h = (h * 1000003) ^ fieldHash, so the field order
                // changes the result. Null fields add 0.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (firstName == null) ? 0 : firstName.hashCode();
                h *= 1000003;
                h ^= (lastName == null) ? 0 : lastName.hashCode();
                h *= 1000003;
                h ^= (email == null) ? 0 : email.hashCode();
                h *= 1000003;
                h ^= (notificationSettings == null) ? 0 : notificationSettings.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        public static final class Mapper implements n<UpdateNotificationSetting> {
            final NotificationSettings.Mapper notificationSettingsFieldMapper = new NotificationSettings.Mapper();

            @Override
            public UpdateNotificationSetting a(p reader) {
                final m[] fields = UpdateNotificationSetting.FIELDS;
                final app.graphql.F2.a.j.s.d_2 responseReader = (app.graphql.F2.a.j.s.d_2) reader;
                final String __typename = responseReader.d(fields[0]);
                // id and email are read through their custom scalar mapping, which is why fields 1
                // and 4 are cast to m.c_2.
                final String id = (String) responseReader.a((m.c_2) fields[1]);
                final String firstName = responseReader.d(fields[2]);
                final String lastName = responseReader.d(fields[3]);
                final String email = (String) responseReader.a((m.c_2) fields[4]);
                final NotificationSettings notificationSettings = (NotificationSettings) responseReader.a(fields[5], new p.d_2() {
                    @Override
                    public Object a(p reader) {
                        return notificationSettingsFieldMapper.a(reader);
                    }
                });
                // A missing __typename or id in the response fails here in the constructor and not
                // later.
                return new UpdateNotificationSetting(__typename, id, firstName, lastName, email, notificationSettings);
            }
        }
    }

    /**
     * This holds the per-activity flags. Each flag is a nullable Boolean, so an unset flag stays
     * distinct from false.
     */
    public static class NotificationSettings {
        static final m[] FIELDS = new m[] {
            m.f("__typename", "__typename", null, false, Collections.emptyList()),
            m.a("breastFeedNotification", "breastFeedNotification", null, true, Collections.emptyList()),
            m.a("smartpumpNotification", "smartpumpNotification", null, true, Collections.emptyList()),
            m.a("nonSmartpumpNotification", "nonSmartpumpNotification", null, true, Collections.emptyList()),
            m.a("waterIntakeNotification", "waterIntakeNotification", null, true, Collections.emptyList()),
            m.a("bottleFeedNotification", "bottleFeedNotification", null, true, Collections.emptyList())
        };

        final String typename;

        final Boolean breastFeedNotification;

        final Boolean smartpumpNotification;

        final Boolean nonSmartpumpNotification;

        final Boolean waterIntakeNotification;

        final Boolean bottleFeedNotification;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        public NotificationSettings(String typename, Boolean breastFeedNotification, Boolean smartpumpNotification, Boolean nonSmartpumpNotification, Boolean waterIntakeNotification, Boolean bottleFeedNotification) {
            // Only __typename is required; the five flags may be null.
            bolts.c_2.a((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            this.breastFeedNotification = breastFeedNotification;
            this.smartpumpNotification = smartpumpNotification;
            this.nonSmartpumpNotification = nonSmartpumpNotification;
            this.waterIntakeNotification = waterIntakeNotification;
            this.bottleFeedNotification = bottleFeedNotification;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "NotificationSettings{"
                    + "__typename=" + typename + ", "
                    + "breastFeedNotification=" + breastFeedNotification + ", "
                    + "smartpumpNotification=" + smartpumpNotification + ", "
                    + "nonSmartpumpNotification=" + nonSmartpumpNotification + ", "
                    + "waterIntakeNotification=" + waterIntakeNotification + ", "
                    + "bottleFeedNotification=" + bottleFeedNotification
                    + "}";
            }
            return toStringCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NotificationSettings) {
                NotificationSettings that = (NotificationSettings) o;
                return this.typename.equals(that.typename) && ((this.breastFeedNotification == null) ? (that.breastFeedNotification == null) : this.breastFeedNotification.equals(that.breastFeedNotification)) && ((this.smartpumpNotification == null) ? (that.smartpumpNotification == null) : this.smartpumpNotification.equals(that.smartpumpNotification)) && ((this.nonSmartpumpNotification == null) ? (that.nonSmartpumpNotification == null) : this.nonSmartpumpNotification.equals(that.nonSmartpumpNotification)) && ((this.waterIntakeNotification == null) ? (that.waterIntakeNotification == null) : this.waterIntakeNotification.equals(that.waterIntakeNotification)) && ((this.bottleFeedNotification == null) ? (that.bottleFeedNotification == null) : this.bottleFeedNotification.equals(that.bottleFeedNotification));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // This uses the same cached multiply-and-XOR hash as the other types, over six fields.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (breastFeedNotification == null) ? 0 : breastFeedNotification.hashCode();
                h *= 1000003;
                h ^= (smartpumpNotification == null) ? 0 : smartpumpNotification.hashCode();
                h *= 1000003;
                h ^= (nonSmartpumpNotification == null) ? 0 : nonSmartpumpNotification.hashCode();
                h *= 1000003;
                h ^= (waterIntakeNotification == null) ? 0 : waterIntakeNotification.hashCode();
                h *= 1000003;
                h ^= (bottleFeedNotification == null) ? 0 : bottleFeedNotification.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        public static final class Mapper implements n<NotificationSettings> {
            @Override
            public NotificationSettings a(p reader) {
                // The read order follows FIELDS; reordering that array without changing these
                // indexes would map values to the wrong flags.
                final m[] fields = NotificationSettings.FIELDS;
                final app.graphql.F2.a.j.s.d_2 responseReader = (app.graphql.F2.a.j.s.d_2) reader;
                final String __typename = responseReader.d(fields[0]);
                final Boolean breastFeedNotification = responseReader.a(fields[1]);
                final Boolean smartpumpNotification = responseReader.a(fields[2]);
                final Boolean nonSmartpumpNotification = responseReader.a(fields[3]);
                final Boolean waterIntakeNotification = responseReader.a(fields[4]);
                final Boolean bottleFeedNotification = responseReader.a(fields[5]);
                return new NotificationSettings(__typename, breastFeedNotification, smartpumpNotification, nonSmartpumpNotification, waterIntakeNotification, bottleFeedNotification);
            }
        }
    }

    /**
     * Variables keeps the two values both as fields and in an insertion-ordered map, so b() lists
     * activityType before stateOf.
     */
    public static final class Variables extends h_2.b {
        private final ActivityType activityType;

        private final Boolean stateOf;

        private final transient Map<String, Object> valuesMap = new LinkedHashMap<>();

        Variables(ActivityType activityType, Boolean stateOf) {
            this.activityType = activityType;
            this.stateOf = stateOf;
            // Null values are still put into the map, so both keys are always present.
            this.valuesMap.put("activityType", activityType);
            this.valuesMap.put("stateOf", stateOf);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view and cannot change the variables after construction.
            return Collections.unmodifiableMap(valuesMap);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(app.graphql.F2.a.f.e_2 writer) {
                    // The enum is sent by its constant name, and a null type is written as null.
                    writer.writeString("activityType", activityType != null ? activityType.name() : null);
                    writer.a("stateOf", stateOf);
                }
            };
        }
    }
}
