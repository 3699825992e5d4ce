/*
 * Describes the updateNotification GraphQL mutation for the Apollo client. It pairs the query text
 * and operation id with a Variables object that holds an activity type and an on/off flag, and it
 * supplies mappers that turn the response into immutable value objects. Data.Mapper reads the
 * single updateNotificationSetting object and delegates it to UpdateNotificationSetting.Mapper,
 * which in turn delegates its notificationSettings object to NotificationSettings.Mapper. Each
 * mapper reads fields by their position in its class's static FIELDS array, so the array order and
 * the indices used in map() must stay in step. The value classes cache toString and hashCode after
 * first use, relying on their fields being final.
 */
package app.graphql;

import app.baby.FeedingType;
import app.baby.CustomType;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateNotificationMutation implements Mutation<UpdateNotificationMutation.Data, UpdateNotificationMutation.Data, UpdateNotificationMutation.Variables> {
    /**
     * The selection set here mirrors the FIELDS arrays below; a field added to this text is not
     * read back unless it is also added to the matching FIELDS array and mapper.
     */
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
    /**
     * Fixed identifier returned by operationId(); it is kept as a literal and is not derived from
     * OPERATION_DEFINITION at run time.
     */
    public static final String OPERATION_ID = "5c835de6c50d33b396f2e2a7f04f1dc52e47cc6eb25869d43103560f69cf57bc";

    /**
     * Built once in the constructor and returned unchanged by variables(), so each mutation
     * instance carries one fixed pair of values.
     */
    private final Variables variables;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Either argument may be null; Variables stores the values as given, and its marshaller writes
     * null for a missing value.
     */
    public UpdateNotificationMutation(FeedingType activityType, Boolean stateOf) {
        variables = new Variables(activityType, stateOf);
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    @Override public String queryDocument() {
        return OPERATION_DEFINITION;
    }

    @Override public Data wrapData(Data data) {
        // The cast expects data produced by Data.Mapper; any other Operation.Data type throws
        // ClassCastException.
        return (Data) data;
    }

    @Override public Variables variables() {
        return variables;
    }

    @Override public OperationName name() {
        return operationName;
    }

    /**
     * A new Data.Mapper is returned on each call, so each parse gets its own chain of child
     * mappers.
     */
    @Override public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Shared by all instances; name() returns the same operation name whatever the variables are.
     */
    private static final OperationName operationName = new OperationName() {
        @Override public String name() {
            return "updateNotification";
        }
    };

    /**
     * Fields left unset stay null and reach the constructor as null, e.g.
     * builder().stateOf(true).build() gives activityType null and stateOf true.
     */
    public static final class Builder {
        private FeedingType activityType;

        private Boolean stateOf;

        Builder() {
        }

        public Builder activityType(FeedingType activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder stateOf(Boolean stateOf) {
            this.stateOf = stateOf;
            return this;
        }

        public UpdateNotificationMutation build() {
            return new UpdateNotificationMutation(activityType, stateOf);
        }
    }

    /**
     * Top-level response holder; its one field maps to FIELDS[0], which carries the mutation's
     * arguments.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS;

        // Both arguments of updateNotificationSetting are bound to the operation's variables.
        static {
            // Each argument value is a two-entry map that marks it as a reference to a variable by
            // name rather than a literal, so the request takes its values from Variables.
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(2);
            UnmodifiableMapBuilder<String, Object> stateOfVariable = new UnmodifiableMapBuilder<String, Object>(2);
            stateOfVariable.put("kind", "Variable");
            stateOfVariable.put("variableName", "stateOf");
            arguments.put("stateOf", stateOfVariable.build());
            UnmodifiableMapBuilder<String, Object> activityTypeVariable = new UnmodifiableMapBuilder<String, Object>(2);
            activityTypeVariable.put("kind", "Variable");
            activityTypeVariable.put("variableName", "activityType");
            arguments.put("activityType", activityTypeVariable.build());
            // The fourth argument, true, marks updateNotificationSetting as optional, so the
            // response may carry null and Data then holds null.
            FIELDS = new ResponseField[] {
                ResponseField.forObject("updateNotificationSetting", "updateNotificationSetting", arguments.build(), true, Collections.emptyList())
            };
        }

        /**
         * May be null when the response carries null for the field; the marshaller, equals and
         * hashCode all handle that case.
         */
        final UpdateNotificationSetting updateNotificationSetting;

        /**
         * Filled on the first toString() call and reused afterwards; this stays valid because the
         * only field is final.
         */
        private volatile String toStringCache;

        private volatile int hashCodeCache;

        /**
         * Set after hashCodeCache is written, and both are volatile, so a thread that sees true
         * also sees the stored hash; two threads racing on the first call just compute the same
         * value twice.
         */
        private volatile boolean hashCodeComputed;

        public Data(UpdateNotificationSetting updateNotificationSetting) {
            this.updateNotificationSetting = updateNotificationSetting;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null child is passed to writeObject as null, so no marshaller is built for
                    // it.
                    writer.writeObject(FIELDS[0], updateNotificationSetting != null ? new PumpItemMarshaller(updateNotificationSetting) : null);
                }
            };
        }

        @Override
        public String toString() {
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
                // Two Data objects are equal when both children are null or when the children are
                // equal.
                return ((this.updateNotificationSetting == null) ? (that.updateNotificationSetting == null) : this.updateNotificationSetting.equals(that.updateNotificationSetting));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // With a null child the result is (1 * 1000003) ^ 0 = 1000003; otherwise 1000003
                // is XORed with the child's hash.
                h *= 1000003;
                h ^= (updateNotificationSetting == null) ? 0 : updateNotificationSetting.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every map() call.
             */
            final UpdateNotificationSetting.Mapper updateNotificationSettingMapper = new UpdateNotificationSetting.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                final ResponseField[] fields = Data.FIELDS;
                // The cast to RealResponseReader throws ClassCastException if a different
                // ResponseReader implementation is passed in; the anonymous ObjectReader hands the
                // nested object to the child mapper.
                final UpdateNotificationSetting updateNotificationSetting = (UpdateNotificationSetting) ((RealResponseReader) reader).readObject(fields[0], new ResponseReader.ObjectReader<UpdateNotificationSetting>() {
                    @Override
                    public UpdateNotificationSetting read(ResponseReader reader) {
                        return updateNotificationSettingMapper.map(reader);
                    }
                });
                return new Data(updateNotificationSetting);
            }
        }
    }

    /**
     * One updated user record as returned by the mutation, holding identity fields and the nested
     * notification settings.
     */
    public static class UpdateNotificationSetting {
        /**
         * map() reads by this index order: 0 __typename, 1 id, 2 firstName, 3 lastName, 4 email, 5
         * notificationSettings. Only __typename and id are marked non-optional, which matches the
         * null checks in the constructor.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("firstName", "firstName", null, true, Collections.emptyList()),
            ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList()),
            ResponseField.forCustomType("email", "email", null, true, CustomType.AWSEMAIL, Collections.emptyList()),
            ResponseField.forObject("notificationSettings", "notificationSettings", null, true, Collections.emptyList())
        };

        /**
         * Never null, because the constructor rejects null, so equals and hashCode dereference it
         * directly.
         */
        final String typename;

        final String id;

        final String firstName;

        final String lastName;

        final String email;

        final NotificationSettings notificationSettings;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        /**
         * Utils.checkNotNull throws NullPointerException with the given message when typename or
         * id is null, so a response missing either fails here; the other four values may be null.
         */
        public UpdateNotificationSetting(String typename, String id, String firstName, String lastName, String email, NotificationSettings notificationSettings) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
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
                // typename and id are compared with equals directly because they cannot be null;
                // the other four fields use a null-safe comparison in which two nulls count as
                // equal.
                return this.typename.equals(that.typename) && this.id.equals(that.id) && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName)) && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName)) && ((this.email == null) ? (that.email == null) : this.email.equals(that.email)) && ((this.notificationSettings == null) ? (that.notificationSettings == null) : this.notificationSettings.equals(that.notificationSettings));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Multiply-then-XOR over the six fields in declaration order; int overflow wraps
                // silently, and each null field contributes 0, so swapping two field values
                // usually changes the hash.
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

        public static final class Mapper implements ResponseFieldMapper<UpdateNotificationSetting> {
            /**
             * One child mapper per UpdateNotificationSetting.Mapper, reused for each nested
             * notificationSettings object.
             */
            final NotificationSettings.Mapper notificationSettingsFieldMapper = new NotificationSettings.Mapper();

            @Override
            public UpdateNotificationSetting map(ResponseReader reader) {
                final ResponseField[] fields = UpdateNotificationSetting.FIELDS;
                final RealResponseReader responseReader = (RealResponseReader) reader;
                final String __typename = responseReader.readString(fields[0]);
                // id and email are read through their custom scalar mapping, which is why fields 1
                // and 4 are cast to ResponseField.CustomTypeField.
                final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                final String firstName = responseReader.readString(fields[2]);
                final String lastName = responseReader.readString(fields[3]);
                final String email = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[4]);
                // The object field is read through an anonymous ObjectReader, so parsing of the
                // nested object is handed to NotificationSettings.Mapper.
                final NotificationSettings notificationSettings = (NotificationSettings) responseReader.readObject(fields[5], new ResponseReader.ObjectReader<NotificationSettings>() {
                    @Override
                    public NotificationSettings read(ResponseReader reader) {
                        return notificationSettingsFieldMapper.map(reader);
                    }
                });
                // Construction here is the point where a null __typename or id from the response
                // raises NullPointerException.
                return new UpdateNotificationSetting(__typename, id, firstName, lastName, email, notificationSettings);
            }
        }
    }

    public static class NotificationSettings {
        /**
         * All five flags are optional Booleans, so each can be true, false or null; only
         * __typename is required.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forBoolean("breastFeedNotification", "breastFeedNotification", null, true, Collections.emptyList()),
            ResponseField.forBoolean("smartpumpNotification", "smartpumpNotification", null, true, Collections.emptyList()),
            ResponseField.forBoolean("nonSmartpumpNotification", "nonSmartpumpNotification", null, true, Collections.emptyList()),
            ResponseField.forBoolean("waterIntakeNotification", "waterIntakeNotification", null, true, Collections.emptyList()),
            ResponseField.forBoolean("bottleFeedNotification", "bottleFeedNotification", null, true, Collections.emptyList())
        };

        final String typename;

        /**
         * Boxed Boolean rather than boolean, so an absent or null flag stays null instead of
         * defaulting to false.
         */
        final Boolean breastFeedNotification;

        final Boolean smartpumpNotification;

        final Boolean nonSmartpumpNotification;

        final Boolean waterIntakeNotification;

        final Boolean bottleFeedNotification;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        public NotificationSettings(String typename, Boolean breastFeedNotification, Boolean smartpumpNotification, Boolean nonSmartpumpNotification, Boolean waterIntakeNotification, Boolean bottleFeedNotification) {
            // Only typename is checked; null flags are accepted as given.
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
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
                // Each flag is compared null-safely, and null equals only null, so a null flag and
                // a false flag are not equal.
                return this.typename.equals(that.typename) && ((this.breastFeedNotification == null) ? (that.breastFeedNotification == null) : this.breastFeedNotification.equals(that.breastFeedNotification)) && ((this.smartpumpNotification == null) ? (that.smartpumpNotification == null) : this.smartpumpNotification.equals(that.smartpumpNotification)) && ((this.nonSmartpumpNotification == null) ? (that.nonSmartpumpNotification == null) : this.nonSmartpumpNotification.equals(that.nonSmartpumpNotification)) && ((this.waterIntakeNotification == null) ? (that.waterIntakeNotification == null) : this.waterIntakeNotification.equals(that.waterIntakeNotification)) && ((this.bottleFeedNotification == null) ? (that.bottleFeedNotification == null) : this.bottleFeedNotification.equals(that.bottleFeedNotification));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // Same scheme as the other classes; Boolean.hashCode() gives 1231 for true and
                // 1237 for false, and a null flag contributes 0, so null and false hash
                // differently.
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

        public static final class Mapper implements ResponseFieldMapper<NotificationSettings> {
            @Override
            public NotificationSettings map(ResponseReader reader) {
                final ResponseField[] fields = NotificationSettings.FIELDS;
                // Reads each field by its FIELDS index; readBoolean returns a Boolean, so a null
                // flag in the response stays null.
                final RealResponseReader responseReader = (RealResponseReader) reader;
                final String __typename = responseReader.readString(fields[0]);
                final Boolean breastFeedNotification = responseReader.readBoolean(fields[1]);
                final Boolean smartpumpNotification = responseReader.readBoolean(fields[2]);
                final Boolean nonSmartpumpNotification = responseReader.readBoolean(fields[3]);
                final Boolean waterIntakeNotification = responseReader.readBoolean(fields[4]);
                final Boolean bottleFeedNotification = responseReader.readBoolean(fields[5]);
                return new NotificationSettings(__typename, breastFeedNotification, smartpumpNotification, nonSmartpumpNotification, waterIntakeNotification, bottleFeedNotification);
            }
        }
    }

    /**
     * Variables keeps the two values both as fields and in an insertion-ordered map, so valueMap() lists
     * activityType before stateOf.
     */
    public static final class Variables extends Operation.Variables {
        private final FeedingType activityType;

        private final Boolean stateOf;

        /**
         * Both keys are always present, even when their value is null.
         */
        private final transient Map<String, Object> valuesMap = new LinkedHashMap<>();

        Variables(FeedingType activityType, Boolean stateOf) {
            this.activityType = activityType;
            this.stateOf = stateOf;
            this.valuesMap.put("activityType", activityType);
            this.valuesMap.put("stateOf", stateOf);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view: callers cannot add or remove entries, but the view
            // reflects this map.
            return Collections.unmodifiableMap(valuesMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The enum is sent as its Java constant name via name(), so the server
                    // receives that name as the ActivityType value; a null activityType is written
                    // as null.
                    writer.writeString("activityType", activityType != null ? activityType.name() : null);
                    // stateOf is written as it is, so a null Boolean is sent as null rather than
                    // false.
                    writer.writeBoolean("stateOf", stateOf);
                }
            };
        }
    }
}
