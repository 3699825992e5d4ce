/*
 * Defines one GraphQL query for the user's logged events and turns its response into Java objects
 * whose fields are all final. The query object supplies a fixed operation name, a fixed id, the
 * query text and an empty variables object, and responseFieldMapper() hands back a new
 * UserEventsDataMapper on each call. That mapper reads the getUserEvents list, and for each
 * element GetUserEventMapper reads the shared fields and then offers the same object to six
 * inline-fragment mappers, each filling its own As* class. Each data class caches its toString and
 * hashCode results in volatile fields. Each mapper reads fields by position in a static FIELDS
 * array, so every array's order must match the reads in its mapper.
 */
package app.graphql;

import app.baby.BreastSide;
import app.baby.CustomType;
import app.baby.DiaperChangeType;
import app.baby.FeedingType;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GraphQL query that fetches the user's logged events. Every event carries the common fields, and
 * depending on its concrete type one of the type-specific parts is filled in.
 */
public final class UserEventsQuery implements Query<UserEventsQuery.UserEventsData, UserEventsQuery.UserEventsData, Operation.Variables> {
    /**
     * A single anonymous instance held in a static field, so name() returns the same object for
     * every query and on every call instead of allocating one.
     */
    private static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            // Must equal the operation name in the query text returned by queryDocument(); the two
            // strings are kept in step by hand.
            return "getUserEvents";
        }
    };
    /**
     * Taken from a static member of Operation and shared by every instance; this class adds no
     * mapping of its own.
     */
    private final Operation.Variables responseFieldMapper = Operation.EMPTY_VARIABLES;

    /**
     * Hands back one fixed string on every call. Nothing here derives it from queryDocument() at
     * runtime, so editing the query text leaves this value as it is unless it is edited too.
     */
    @Override
    public final String operationId() {
        return "fcc453d5c144933776b4e39d6db4d1fcf85a6905f358be5f19a9e3f5a7e37382";
    }

    /**
     * Returns the argument it receives. The cast is to the parameter's own declared type, so it
     * cannot fail, and a null argument comes back as null.
     */
    @Override
    public final UserEventsData wrapData(UserEventsData aVar) {
        return (UserEventsData) aVar;
    }

    /**
     * Builds a new mapper on every call. Each UserEventsDataMapper creates its own
     * GetUserEventMapper, and that creates its own six fragment mappers, so no mapper state is
     * shared between two responses parsed through separate calls.
     */
    @Override
    public final ResponseFieldMapper<UserEventsData> responseFieldMapper() {
        return new UserEventsData.UserEventsDataMapper();
    }

    /**
     * The common fields (__typename, id, activityType, eventTime, reminderId) are selected once at
     * the outer level. Each inline fragment then adds only its type-specific fields. The fragment
     * mappers still read the common fields from the same object, so those outer selections must
     * stay. NonSmartpumpEvent and SmartpumpEvent ask for the same five fields. Every field named
     * here needs a matching entry in the right FIELDS array, or the mapper reading it by index
     * gets the wrong field.
     */
    @Override
    public final String queryDocument() {
        return "query getUserEvents {\n  getUserEvents {\n    __typename\n    id\n    activityType\n    eventTime\n    reminderId\n    ... on BreastFeedEvent {\n      leftDuration\n      rightDuration\n      notes\n      isPreviousSession\n      startSide\n      babyId\n    }\n    ... on NonSmartpumpEvent {\n      leftQuantity\n      rightQuantity\n      duration\n      notes\n      isPreviousSession\n    }\n    ... on WaterIntakeEvent {\n      volume\n      notes\n      glassCount\n      bottleCount\n      sodaWaterCount\n      bottle1ltCount\n    }\n    ... on SmartpumpEvent {\n      leftQuantity\n      rightQuantity\n      duration\n      notes\n      isPreviousSession\n    }\n    ... on DiaperChangeEvent {\n      diaperChangeType\n      notes\n    }\n    ... on BottleFeedEvent {\n      volume\n      notes\n    }\n  }\n}";
    }

    /**
     * Returns the EMPTY_VARIABLES instance held in the instance field, so the query takes no
     * arguments and every call gives back the same object.
     */
    @Override
    public final Operation.Variables variables() {
        return this.responseFieldMapper;
    }

    @Override
    public final OperationName name() {
        return operationName;
    }

    /**
     * Entry point for code outside the package, because the Builder constructor is
     * package-private. The builder carries no settings, so every query it builds is configured the
     * same way.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Package-private, so outside the package a Builder can only be obtained through
         * UserEventsQuery.builder().
         */
        Builder() {
        }

        /**
         * Creates a new query on every call. Two queries built this way differ only in identity,
         * since all of their state comes from constants.
         */
        public UserEventsQuery build() {
            return new UserEventsQuery();
        }
    }

    /**
     * One element of the getUserEvents list. It holds the five fields every event has, plus six
     * slots, one per concrete event type, that hold that type's full view of the same event when
     * its __typename matched. GetUserEventMapper builds instances from a response, and the
     * marshaller of UserEventsData writes them back out.
     */
    public static class GetUserEvent {
        // The last six entries are the inline fragments, one per concrete event type.
        static final ResponseField[] FIELDS = {ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField
                .forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField
                .forString("activityType", "activityType", null, false, Collections.emptyList()), ResponseField
                .forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField
                .forString("reminderId", "reminderId", null, true, Collections.emptyList()), ResponseField
                .forInlineFragment("__typename", "__typename", Arrays
                        .asList(new String[]{"BreastFeedEvent"})), ResponseField
                .forInlineFragment("__typename", "__typename", Arrays
                        .asList(new String[]{"NonSmartpumpEvent"})), ResponseField
                .forInlineFragment("__typename", "__typename", Arrays
                        .asList(new String[]{"WaterIntakeEvent"})), ResponseField
                .forInlineFragment("__typename", "__typename", Arrays
                        .asList(new String[]{"SmartpumpEvent"})), ResponseField
                .forInlineFragment("__typename", "__typename", Arrays
                        .asList(new String[]{"DiaperChangeEvent"})), ResponseField
                .forInlineFragment("__typename", "__typename", Arrays
                        .asList(new String[]{"BottleFeedEvent"}))};
        /**
         * Taken from the response's __typename. The constructor rejects null, and the
         * inline-fragment entries in FIELDS match their type lists against this same value.
         */
        final String typeName;
        final String id;
        /**
         * Parsed from the response string by FeedingType.valueOf in the mapper, so it always names
         * an existing FeedingType constant. The constructor rejects null.
         */
        final FeedingType activityType;
        /**
         * Kept as the String the custom-type read returns for the AWSDATETIME field. No date
         * parsing happens here, so equals compares the exact text.
         */
        final String eventTime;
        /**
         * The only common field declared nullable in FIELDS. The constructor does not check it,
         * and equals, hashCode and toString all treat null as a valid value.
         */
        final String reminderId;
        /**
         * These six fragment views are filled from the same response object by readConditional.
         * Each one stays null unless the event's __typename was in that fragment's type list when
         * it was mapped, and all may be null when the type matches none of them.
         */
        final AsBreastFeedEvent asBreastFeedEvent;
        final AsNonSmartpumpEvent asNonSmartpumpEvent;
        final AsWaterIntakeEvent asWaterIntakeEvent;
        final AsSmartpumpEvent asSmartpumpEvent;
        final AsDiaperChangeEvent asDiaperChangeEvent;
        final AsBottleFeedEvent asBottleFeedEvent;
        /**
         * Lazily filled by toString(). Because every field it reads is final, a second thread that
         * builds it at the same time produces an equal string, so the race only costs extra work.
         */
        private volatile String toStringCache;
        /**
         * Holds the computed hash only once hashCodeCalculated is true. The two are written in
         * that order inside hashCode(), which the volatile writes make visible to other threads in
         * the same order.
         */
        private volatile int hashCodeCache;
        private volatile boolean hashCodeCalculated;

        /**
         * Checks only the four required common fields. reminderId and all six fragment views are
         * stored even when null, because the response schema marks them nullable and at most one
         * fragment normally matches.
         */
        public GetUserEvent(String typeName, String id, FeedingType feedingType, String eventTime, String reminderId, AsBreastFeedEvent asBreastFeedEvent, AsNonSmartpumpEvent asNonSmartpumpEvent,  AsWaterIntakeEvent asWaterIntakeEvent, AsSmartpumpEvent asSmartpumpEvent, AsDiaperChangeEvent asDiaperChangeEvent, AsBottleFeedEvent asBottleFeedEvent) {
            Utils.checkNotNull((Object) typeName, (Object) "__typename == null");
            this.typeName = typeName;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(feedingType, "activityType == null");
            this.activityType = feedingType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            // No null check here, matching the nullable flag true on the reminderId entry in
            // FIELDS.
            this.reminderId = reminderId;
            this.asBreastFeedEvent = asBreastFeedEvent;
            this.asNonSmartpumpEvent = asNonSmartpumpEvent;
            this.asWaterIntakeEvent = asWaterIntakeEvent;
            this.asSmartpumpEvent = asSmartpumpEvent;
            this.asDiaperChangeEvent = asDiaperChangeEvent;
            this.asBottleFeedEvent = asBottleFeedEvent;
        }

        /**
         * Always a real constant: the mapper converts through valueOf, and the constructor has
         * already rejected null.
         */
        public FeedingType getActivityType() { return this.activityType; }

        public AsBreastFeedEvent getAsBreastFeedEvent() { return this.asBreastFeedEvent; }

        public AsNonSmartpumpEvent getAsNonSmartpumpEvent() { return this.asNonSmartpumpEvent; }

        public AsSmartpumpEvent getAsSmartpumpEvent() { return this.asSmartpumpEvent; }

        public AsWaterIntakeEvent getAsWaterIntakeEvent() { return this.asWaterIntakeEvent; }

        public String getId() {
            return this.id;
        }

        public String getEventTime() { return this.eventTime; }

        /**
         * Builds the text once and then reuses it. Fragment views print through their own
         * toString, and an absent one prints as null. For example, a breast-feed event gives
         * GetUserEvent{__typename=BreastFeedEvent, id=..., ..., asNonSmartpumpEvent=null, ...}.
         */
        @Override
        public String toString() {
            // Only the null test guards the cache. Two threads can both pass it and each store an
            // equal string, which is harmless because the fields it reads never change.
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder("GetUserEvent{__typename=")
                        .append(this.typeName)
                        .append(", id=")
                        .append(this.id)
                        .append(", activityType=")
                        .append(this.activityType)
                        .append(", eventTime=")
                        .append(this.eventTime)
                        .append(", reminderId=")
                        .append(this.reminderId)
                        .append(", asBreastFeedEvent=")
                        .append(this.asBreastFeedEvent)
                        .append(", asNonSmartpumpEvent=")
                        .append(this.asNonSmartpumpEvent)
                        .append(", asWaterIntakeEvent=")
                        .append(this.asWaterIntakeEvent)
                        .append(", asSmartpumpEvent=")
                        .append(this.asSmartpumpEvent)
                        .append(", asDiaperChangeEvent=")
                        .append(this.asDiaperChangeEvent)
                        .append(", asBottleFeedEvent=")
                        .append(this.asBottleFeedEvent)
                        .append("}")
                        .toString();
            }

            return this.toStringCache;
        }

        /**
         * Two events are equal only when all eleven fields match: the four required fields through
         * equals, and the nullable fields through null-aware checks. It compares exactly the
         * fields hashCode mixes, which keeps the two methods consistent.
         */
        @Override
        public boolean equals(Object other) {
            boolean aBoolean = true;
            if (other == this) {
                return true;
            } else if (!(other instanceof GetUserEvent)) {
                return false;
            } else {
                // The instanceof test above also fails for null, so temp is never null. Subclasses
                // of GetUserEvent also pass the test and are compared on these same fields.
                GetUserEvent temp = (GetUserEvent) other;
                boolean flag;
                // Each nullable field follows the same pattern: when this side is null, the other
                // side must be null too; otherwise equals decides. So null equals only null and
                // never throws.
                if (this.reminderId == null) {
                    flag = temp.reminderId == null;
                } else
                    flag = this.reminderId.equals(temp.reminderId);

                boolean flag2;
                if (this.asBreastFeedEvent == null) {
                    flag2 = temp.asBreastFeedEvent == null;
                } else
                    flag2 = this.asBreastFeedEvent.equals(temp.asBreastFeedEvent);

                boolean flag3;
                if (this.asNonSmartpumpEvent == null) {
                    flag3 = temp.asNonSmartpumpEvent == null;
                } else
                    flag3 = this.asNonSmartpumpEvent.equals(temp.asNonSmartpumpEvent);

                boolean flag5;
                if (this.asWaterIntakeEvent == null) {
                    flag5 = temp.asWaterIntakeEvent == null;
                } else
                    flag5 = this.asWaterIntakeEvent.equals(temp.asWaterIntakeEvent);

                boolean flag7;
                if (this.asSmartpumpEvent == null) {
                    flag7 = temp.asSmartpumpEvent == null;
                } else
                    flag7 = this.asSmartpumpEvent.equals(temp.asSmartpumpEvent);

                boolean flag9;
                if (this.asDiaperChangeEvent == null) {
                    flag9 = temp.asDiaperChangeEvent == null;
                } else
                    flag9 = this.asDiaperChangeEvent.equals(temp.asDiaperChangeEvent);

                boolean flag11;
                if (this.asBottleFeedEvent == null) {
                    flag11 = temp.asBottleFeedEvent == null;
                } else
                    flag11 = this.asBottleFeedEvent.equals(temp.asBottleFeedEvent);

                // The required fields are compared directly because both objects went through the
                // constructor, so typeName, id, activityType and eventTime are non-null on each.
                // Comparing the enum with equals is the same as comparing identity.
                if (this.typeName.equals(temp.typeName) && this.id.equals(temp.id) && this.activityType.equals(temp.activityType) && this.eventTime.equals(temp.eventTime) && flag && flag2 && flag3 && flag5 && flag7 && flag9 && flag11) {
                    return aBoolean;
                }

                return false;
            }
        }

        /**
         * Folds each field into an int by multiplying by 1000003 and then XOR-ing in the field's
         * hash, in declaration order. The result is computed once and cached. Because of the fixed
         * order, swapping two fields' values changes the result.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // Worked start: i begins at 1, becomes 1000003 after the first multiply, and is
                // then XOR-ed with typeName.hashCode(). Each later step multiplies again before
                // mixing the next field. int overflow simply wraps, which is expected here.
                int i = 1;
                i *= 1000003;
                i ^= this.typeName.hashCode();
                i *= 1000003;
                i = (i ^ this.id.hashCode());
                i = i * 1000003 ^ this.activityType.hashCode();
                i = i * 1000003 ^ this.eventTime.hashCode();
                i *= 1000003;
                int temp;
                // A null field contributes 0, the same value the equals branch treats as matching
                // only another null, so equal objects still hash alike.
                if (this.reminderId == null) {
                    temp = 0;
                } else
                    temp = this.reminderId.hashCode();

                i ^= temp;
                i *= 1000003;
                if (this.asBreastFeedEvent == null) {
                    temp = 0;
                } else
                    temp = this.asBreastFeedEvent.hashCode();

                i ^= temp;
                i *= 1000003;
                if (this.asNonSmartpumpEvent == null) {
                    temp = 0;
                } else {
                    temp = this.asNonSmartpumpEvent.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.asWaterIntakeEvent == null) {
                    temp = 0;
                } else {
                    temp = this.asWaterIntakeEvent.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.asSmartpumpEvent == null) {
                    temp = 0;
                } else {
                    temp = this.asSmartpumpEvent.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.asDiaperChangeEvent == null) {
                    temp = 0;
                } else {
                    temp = this.asDiaperChangeEvent.hashCode();
                }

                i ^= temp;
                i *= 1000003;
                temp = this.asBottleFeedEvent == null ? 0 : this.asBottleFeedEvent.hashCode();
                i ^= temp;
                // The cache is written before the flag. A thread that reads the volatile flag as
                // true is then guaranteed to see the finished value, not a default 0.
                this.hashCodeCache = i;
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Reads one event object. It takes the common fields first, then offers the same object to
         * each fragment mapper in FIELDS order 5 to 10. The six fragment mappers are created once
         * per GetUserEventMapper and reused for every list element it maps.
         */
        public static final class GetUserEventMapper implements ResponseFieldMapper<GetUserEvent> {
            /**
             * Held in a field so the anonymous ConditionalTypeReader below can call it without
             * creating a new mapper for each element.
             */
            final AsBreastFeedEvent.AsBreastFeedEventMapper breastFeedEventMapper = new AsBreastFeedEvent.AsBreastFeedEventMapper();
            final AsNonSmartpumpEvent.AsNonSmartpumpEventMapper nonSmartpumpEventMapper = new AsNonSmartpumpEvent.AsNonSmartpumpEventMapper();
            final AsWaterIntakeEvent.AsWaterIntakeEventMapper waterIntakeEventMapper = new AsWaterIntakeEvent.AsWaterIntakeEventMapper();
            final AsSmartpumpEvent.AsSmartpumpEventMapper smartpumpEventMapper = new AsSmartpumpEvent.AsSmartpumpEventMapper();
            final AsDiaperChangeEvent.AsDiaperChangeEventMapper diaperChangeEventMapper = new AsDiaperChangeEvent.AsDiaperChangeEventMapper();
            final AsBottleFeedEvent.AsBottleFeedEventMapper bottleFeedEventMapper = new AsBottleFeedEvent.AsBottleFeedEventMapper();

            @Override
            public GetUserEvent map(ResponseReader responseReader) {
                // The reader must be a RealResponseReader; any other ResponseReader implementation
                // makes this cast throw ClassCastException before anything is read.
                RealResponseReader reader = (RealResponseReader) responseReader;
                // FIELDS[0] is the non-null __typename entry. The value also decides, inside
                // readConditional, which fragment slots get filled.
                String typeName = reader.readString(GetUserEvent.FIELDS[0]);
                // The id entry is a CustomType.ID field, and the cast requires the custom-type
                // read to yield a String. Any other object type throws ClassCastException here.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) GetUserEvent.FIELDS[1]);
                String activityType = reader.readString(GetUserEvent.FIELDS[2]);
                // Null skips the conversion and is then rejected by the constructor. A name with
                // no matching FeedingType constant makes valueOf throw IllegalArgumentException,
                // so one unknown activity type fails the mapping of the whole response.
                FeedingType feedingType = activityType != null
                        ? FeedingType.valueOf(activityType) : null;
                // Read through the AWSDATETIME custom type and cast to String like id, so the
                // event time stays as text.
                String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) GetUserEvent.FIELDS[3]);
                String reminderId = reader.readString(GetUserEvent.FIELDS[4]);
                // readConditional reads the __typename value and calls the reader only when that
                // value is in this entry's type list, here BreastFeedEvent; otherwise the slot is
                // null. The reader handed in works on the same object, which is why the fragment
                // mapper can read the common fields again.
                AsBreastFeedEvent asBreastFeedEvent = (AsBreastFeedEvent) reader.readConditional(GetUserEvent.FIELDS[5], new ResponseReader.ConditionalTypeReader<AsBreastFeedEvent>() {
                    @Override
                    public AsBreastFeedEvent read(String fieldName, ResponseReader responseReader) {
                        return breastFeedEventMapper.map(responseReader);
                    }
                });
                AsNonSmartpumpEvent asNonSmartpumpEvent = (AsNonSmartpumpEvent) reader.readConditional(GetUserEvent.FIELDS[6], new ResponseReader.ConditionalTypeReader<AsNonSmartpumpEvent>() {
                    @Override
                    public AsNonSmartpumpEvent read(String fieldName, ResponseReader responseReader) {
                        return nonSmartpumpEventMapper.map(responseReader);
                    }
                });
                // Same pattern for water-intake events, using index 7. Each index in these six
                // calls must point at the FIELDS entry whose type list matches the fragment class
                // the reader builds.
                AsWaterIntakeEvent asWaterIntakeEvent = (AsWaterIntakeEvent) reader.readConditional(GetUserEvent.FIELDS[7], new ResponseReader.ConditionalTypeReader<AsWaterIntakeEvent>() {
                    @Override
                    public AsWaterIntakeEvent read(String fieldName, ResponseReader responseReader) {
                        return waterIntakeEventMapper.map(responseReader);
                    }
                });
                AsSmartpumpEvent asSmartpumpEvent = (AsSmartpumpEvent)reader.readConditional(GetUserEvent.FIELDS[8], new ResponseReader.ConditionalTypeReader<AsSmartpumpEvent>() {
                    @Override
                    public AsSmartpumpEvent read(String fieldName, ResponseReader responseReader) {
                        return smartpumpEventMapper.map(responseReader);
                    }
                });
                AsDiaperChangeEvent asDiaperChangeEvent = (AsDiaperChangeEvent)reader.readConditional(GetUserEvent.FIELDS[9], new ResponseReader.ConditionalTypeReader<AsDiaperChangeEvent>() {
                    @Override
                    public AsDiaperChangeEvent read(String fieldName, ResponseReader responseReader) {
                        return diaperChangeEventMapper.map(responseReader);
                    }
                });
                // The last fragment, index 10. Adding a new event type means adding a FIELDS
                // entry, a field, a constructor parameter, an equals and hashCode step, and a call
                // like this one, all in the same order.
                AsBottleFeedEvent asBottleFeedEvent = (AsBottleFeedEvent) reader.readConditional(GetUserEvent.FIELDS[10], new ResponseReader.ConditionalTypeReader<AsBottleFeedEvent>() {
                    @Override
                    public AsBottleFeedEvent read(String fieldName, ResponseReader responseReader) {
                        return bottleFeedEventMapper.map(responseReader);
                    }
                });

                // Argument order must match the constructor's parameter order exactly. Several
                // parameters share a type, so a swap would still compile and would put values in
                // the wrong fields.
                return new GetUserEvent(typeName,id,feedingType,eventTime,reminderId,asBreastFeedEvent, asNonSmartpumpEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asBottleFeedEvent);
            }
        }

        /** Apollo-style accessor for {@link #getId()}. */
        public String id() {
          return getId();
        }
    }

    /**
     * The full view of a breast-feed event. It repeats the five common fields and adds durations,
     * notes, a previous-session flag, the starting side and babyId. GetUserEvent holds one when
     * the event's __typename is BreastFeedEvent.
     */
    public static class AsBreastFeedEvent
    {
        /**
         * Indexes 0 to 4 mirror the common fields, and 5 to 10 are the fragment fields. Every
         * type-specific entry is declared nullable, and the mapper below reads them by these exact
         * positions.
         */
        static final ResponseField[] FIELDS = { ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField
                .forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField
                .forString("activityType", "activityType", null, false, Collections.emptyList()), ResponseField
                .forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField
                .forString("reminderId", "reminderId", null, true, Collections.emptyList()), ResponseField
                .forDouble("leftDuration", "leftDuration", null, true, Collections.emptyList()), ResponseField
                .forDouble("rightDuration", "rightDuration", null, true, Collections.emptyList()), ResponseField
                .forString("notes", "notes", null, true, Collections.emptyList()), ResponseField
                .forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList()), ResponseField
                .forString("startSide", "startSide", null, true, Collections.emptyList()), ResponseField
                .forCustomType("babyId", "babyId", null, true, CustomType.ID, Collections.emptyList())};
        final String typeName;
        final String id;
        final FeedingType activityType;
        final String eventTime;
        final String reminderId;
        /**
         * Boxed Double because the schema allows null. A missing duration stays null rather than
         * becoming 0.0, so callers must check before unboxing.
         */
        final Double leftDuration;
        final Double rightDuration;
        final String notes;
        final Boolean isPreviousSession;
        /**
         * Converted from the response string with BreastSide.valueOf. It is null when the response
         * left startSide out or null.
         */
        final BreastSide startSide;
        /**
         * An ID custom type, cast to String by the mapper. It is nullable and not checked by the
         * constructor.
         */
        final String babyId;
        private volatile String toStringCache;
        private volatile int hashCodeCache;
        private volatile boolean hashCodeCalculated;

        public String getBabyId() {
            return this.babyId;
        }

        public String getEventTime() { return this.eventTime; }

        public String getId() {
            return this.id;
        }

        public Boolean getIsPreviousSession() { return this.isPreviousSession; }

        public Double getLeftDuration() { return this.leftDuration; }

        public String getNotes() { return this.notes; }

        public String getReminderId() {
            return this.reminderId;
        }

        public Double getRightDuration() { return this.rightDuration; }

        public BreastSide getStartSide() { return this.startSide; }

        /**
         * Rejects null only for typeName, id, feedingType and eventTime. The seven type-specific
         * values, including both durations, are stored as given, null included.
         */
        public AsBreastFeedEvent(String typeName, String id, FeedingType feedingType, String eventTime, String reminderId, Double leftDuration, Double rightDuration, String notes,Boolean isPreviousSession, BreastSide breastSide, String babyId)
        {
            Utils.checkNotNull((Object) typeName, (Object) "__typename == null");
            this.typeName = typeName;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(feedingType, "activityType == null");
            this.activityType = feedingType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.leftDuration = leftDuration;
            this.rightDuration = rightDuration;
            this.notes = notes;
            this.isPreviousSession = isPreviousSession;
            this.startSide = breastSide;
            this.babyId = babyId;
        }

        /**
         * Caches the text like the other data classes. Null durations print as null, which tells
         * them apart from a recorded 0.0.
         */
        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder("AsBreastFeedEvent{__typename=")
                        .append(this.typeName)
                        .append(", id=")
                        .append(this.id)
                        .append(", activityType=")
                        .append(this.activityType)
                        .append(", eventTime=")
                        .append(this.eventTime)
                        .append(", reminderId=")
                        .append(this.reminderId)
                        .append(", leftDuration=")
                        .append(this.leftDuration)
                        .append(", rightDuration=")
                        .append(this.rightDuration)
                        .append(", notes=")
                        .append(this.notes)
                        .append(", isPreviousSession=")
                        .append(this.isPreviousSession)
                        .append(", startSide=")
                        .append(this.startSide)
                        .append(", babyId=")
                        .append(this.babyId)
                        .append("}")
                        .toString();
            }
            return this.toStringCache;
        }

        /**
         * Compares all eleven fields. The Double fields go through Double.equals, so NaN equals
         * NaN while 0.0 and -0.0 are different, which matches how Double.hashCode treats them.
         */
        @Override
        public boolean equals(Object other) {
            boolean aBoolean = true;
            if (other == this) {
                return true;
            } else if (!(other instanceof AsBreastFeedEvent)) {
                return false;
            } else {
                AsBreastFeedEvent temp = (AsBreastFeedEvent) other;
                boolean flag;
                if (this.reminderId == null) {
                    flag = temp.reminderId == null;
                } else {
                    flag = this.reminderId.equals(temp.reminderId);
                }
                boolean flag2;
                // leftDuration and rightDuration each get their own flag. A null on one side and
                // 0.0 on the other counts as unequal.
                if (this.leftDuration == null) {
                    flag2 = temp.leftDuration == null;
                } else {
                    flag2 = this.leftDuration.equals(temp.leftDuration);
                }

                boolean flag3;
                if (this.rightDuration == null) {
                    flag3 = temp.rightDuration == null;
                } else {
                    flag3 = this.rightDuration.equals(temp.rightDuration);
                }

                boolean flag5;
                if (this.notes == null) {
                    flag5 = temp.notes == null;
                } else
                    flag5 = this.notes.equals(temp.notes);

                boolean flag7;
                if (this.isPreviousSession == null) {
                    flag7 = temp.isPreviousSession == null;
                } else
                    flag7 = this.isPreviousSession.equals(temp.isPreviousSession);

                boolean flag9;
                if (this.startSide == null) {
                    flag9 = temp.startSide == null;
                } else
                    flag9 = this.startSide.equals(temp.startSide);

                boolean flag11;
                if (this.babyId == null) {
                    flag11 = temp.babyId == null;
                } else
                    flag11 = this.babyId.equals(temp.babyId);


                if (this.typeName.equals(temp.typeName) && this.id.equals(temp.id) && this.activityType.equals(temp.activityType) && this.eventTime.equals(temp.eventTime) && flag && flag2 && flag3 && flag5 && flag7 && flag9 && flag11) {
                    return aBoolean;
                }
                return false;
            }
        }

        /**
         * Same multiply-by-1000003-then-XOR scheme as GetUserEvent, over eleven fields in
         * declaration order. Each null contributes 0.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int i = 1;
                i *= 1000003;
                i ^= this.typeName.hashCode();
                i *= 1000003;
                i = (i ^ this.id.hashCode());
                i = i * 1000003 ^ this.activityType.hashCode();
                i = i * 1000003 ^ this.eventTime.hashCode();
                i *= 1000003;
                int temp;
                if (this.reminderId == null) {
                    temp = 0;
                } else
                    temp = this.reminderId.hashCode();

                i ^= temp;
                i *= 1000003;
                if (this.leftDuration == null) {
                    temp = 0;
                } else
                    temp = this.leftDuration.hashCode();

                i ^= temp;
                i *= 1000003;
                if (this.rightDuration == null) {
                    temp = 0;
                } else
                    temp = this.rightDuration.hashCode();

                i ^= temp;
                i *= 1000003;
                if (this.notes == null) {
                    temp = 0;
                } else
                    temp = this.notes.hashCode();

                i ^= temp;
                i *= 1000003;
                if (this.isPreviousSession == null) {
                    temp = 0;
                } else {
                    temp = this.isPreviousSession.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                // startSide is an enum, so this hash is the constant's identity hash. It is stable
                // within one run, and equal objects always hold the same constant.
                if (this.startSide == null) {
                    temp = 0;
                } else {
                    temp = this.startSide.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.babyId == null) {
                    temp = 0;
                } else {
                    temp = this.babyId.hashCode();
                }

                i ^= temp;
                this.hashCodeCache = i;
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }


        /**
         * Reads every field of a breast-feed event from the reader that readConditional hands
         * over. It holds no state, so one instance can map any number of events.
         */
        public static final class AsBreastFeedEventMapper implements ResponseFieldMapper<AsBreastFeedEvent> {
            @Override
            public AsBreastFeedEvent map(ResponseReader responseReader) {
                RealResponseReader reader = (RealResponseReader) responseReader;
                String typeName = reader.readString(AsBreastFeedEvent.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) AsBreastFeedEvent.FIELDS[1]);
                String activityType = reader.readString(AsBreastFeedEvent.FIELDS[2]);
                // Same conversion as in GetUserEventMapper. An activityType name that FeedingType
                // does not define throws IllegalArgumentException here as well.
                FeedingType feedingType = activityType != null
                        ? FeedingType.valueOf(activityType) : null;
                String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) AsBreastFeedEvent.FIELDS[3]);
                String reminderId = reader.readString(AsBreastFeedEvent.FIELDS[4]);
                // Kept boxed, so a null from the response reaches the constructor unchanged
                // instead of throwing during unboxing.
                Double leftDuration = reader.readDouble(AsBreastFeedEvent.FIELDS[5]);
                Double rightDuration = reader.readDouble(AsBreastFeedEvent.FIELDS[6]);
                String notes = reader.readString(AsBreastFeedEvent.FIELDS[7]);
                Boolean isPreviousSession = reader.readBoolean(AsBreastFeedEvent.FIELDS[8]);
                String startSide = reader.readString(AsBreastFeedEvent.FIELDS[9]);
                // Null stays null. Any other string must exactly equal a BreastSide constant name,
                // or valueOf throws IllegalArgumentException and this event cannot be mapped.
                BreastSide breastSide = startSide != null
                        ? BreastSide.valueOf(startSide) : null;
                // Index 10, the last entry. Like id, it relies on the ID custom-type read
                // returning a String.
                String babyId = (String) reader.readCustomType((ResponseField.CustomTypeField) AsBreastFeedEvent.FIELDS[10]);

                return new AsBreastFeedEvent(typeName, id, feedingType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession, breastSide, babyId);
            }
        }
    }

    /**
     * The full view of a non-smartpump event: the common fields plus left and right quantities, a
     * duration, notes and a previous-session flag. The two quantities are declared non-nullable
     * and stored as primitives.
     */
    public static class AsNonSmartpumpEvent
    {
        /**
         * Unlike the breast-feed view, leftQuantity and rightQuantity are declared with nullable
         * false. That is why the class can keep them as primitive double.
         */
        static final ResponseField[] FIELDS = { ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField
                .forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField
                .forString("activityType", "activityType", null, false, Collections.emptyList()), ResponseField
                .forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField
                .forString("reminderId", "reminderId", null, true, Collections.emptyList()), ResponseField
                .forDouble("leftQuantity", "leftQuantity", null, false, Collections.emptyList()), ResponseField
                .forDouble("rightQuantity", "rightQuantity", null, false, Collections.emptyList()), ResponseField
                .forDouble("duration", "duration", null, true, Collections.emptyList()), ResponseField
                .forString("notes", "notes", null, true, Collections.emptyList()), ResponseField
                .forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())};
        final String typeName;
        final String id;
        final FeedingType activityType;
        final String eventTime;
        final String reminderId;
        /**
         * Primitive fields, so they can never be null and default to nothing. The mapper must
         * supply a real number or fail while unboxing.
         */
        final double leftQuantity;
        final double rightQuantity;
        final Double duration;
        final String notes;
        final Boolean isPreviousSession;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeCalculated;

        public Double getDuration() {
            return this.duration;
        }

        public String getEventTime() { return this.eventTime; }

        public String getId() {
            return this.id;
        }

        public double getLeftQuantity() { return this.leftQuantity; }

        public String getNotes() { return this.notes; }

        public double getRightQuantity() { return this.rightQuantity; }

        /**
         * The parameters leftQuality and rightQuality are stored in leftQuantity and
         * rightQuantity. The null checks cover the four common required fields, while duration,
         * notes and the flag may be null.
         */
        public AsNonSmartpumpEvent(String typeName, String id, FeedingType feedingType, String eventTime, String reminderId, double leftQuality, double rightQuality, Double duration, String notes, Boolean isPreviousSession) {
            Utils.checkNotNull((Object) typeName, (Object) "__typename == null");
            this.typeName = typeName;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(feedingType, "activityType == null");
            this.activityType = feedingType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.leftQuantity = leftQuality;
            this.rightQuantity = rightQuality;
            this.duration = duration;
            this.notes = notes;
            this.isPreviousSession = isPreviousSession;
        }

        /**
         * Primitive quantities print through double formatting, so 5 prints as 5.0. duration
         * prints null when absent.
         */
        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder("AsNonSmartpumpEvent{__typename=")
                        .append(this.typeName)
                        .append(", id=")
                        .append(this.id)
                        .append(", activityType=")
                        .append(this.activityType)
                        .append(", eventTime=")
                        .append(this.eventTime)
                        .append(", reminderId=")
                        .append(this.reminderId)
                        .append(", leftQuantity=")
                        .append(this.leftQuantity)
                        .append(", rightQuantity=")
                        .append(this.rightQuantity)
                        .append(", duration=")
                        .append(this.duration)
                        .append(", notes=")
                        .append(this.notes)
                        .append(", isPreviousSession=")
                        .append(this.isPreviousSession)
                        .append("}")
                        .toString();
            }
            return this.toStringCache;
        }


        @Override
        public boolean equals(Object other) {
            boolean aBoolean = true;
            if (other == this) {
                return true;
            } else if (!(other instanceof AsNonSmartpumpEvent)) {
                return false;
            } else {
                AsNonSmartpumpEvent temp = (AsNonSmartpumpEvent) other;
                boolean flag;
                if (this.reminderId == null) {
                    flag = temp.reminderId == null;
                } else
                    flag = this.reminderId.equals(temp.reminderId);

                boolean flag2;
                if (this.duration == null) {
                    flag2 = temp.duration == null;
                } else
                    flag2 = this.duration.equals(temp.duration);
                boolean flag3;
                if (this.notes == null) {
                    flag3 = temp.notes == null;
                } else
                    flag3 = this.notes.equals(temp.notes);

                boolean flag5;
                if (this.isPreviousSession == null) {
                    flag5 = temp.isPreviousSession == null;
                } else
                    flag5 = this.isPreviousSession.equals(temp.isPreviousSession);


                // The primitive quantities are compared by their raw bits. For example, 0.0 and
                // -0.0 are unequal, while two NaN values are equal. This matches
                // Double.valueOf(x).hashCode() in hashCode, which is built from the same bits.
                if (this.typeName.equals(temp.typeName) && this.id.equals(temp.id) && this.activityType.equals(temp.activityType) && this.eventTime.equals(temp.eventTime) && flag && Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(temp.leftQuantity) && Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(temp.rightQuantity) && flag2 && flag3 && flag5) {
                    return aBoolean;
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int i = 1;
                i *= 1000003;
                i ^= this.typeName.hashCode();
                i *= 1000003;
                i = (i ^ this.id.hashCode());
                i = i * 1000003 ^ this.activityType.hashCode();
                i = i * 1000003 ^ this.eventTime.hashCode();
                i *= 1000003;
                int temp;
                if (this.reminderId == null) {
                    temp = 0;
                } else
                    temp = this.reminderId.hashCode();

                i ^= temp;
                i *= 1000003;
                // Boxing gives the standard Double hash, the raw bits XOR-ed with their upper
                // half. So 0.0 hashes to 0, and -0.0 hashes to -2147483648, in line with equals
                // treating them as different.
                i ^= Double.valueOf(this.leftQuantity).hashCode();
                i *= 1000003;
                i ^= Double.valueOf(this.rightQuantity).hashCode();
                i *= 1000003;
                // duration is the only boxed number in this class, so it is the only numeric field
                // that needs a null branch here.
                if (duration == null) {
                    temp = 0;
                } else {
                    temp = this.duration.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.notes == null) {
                    temp = 0;
                } else {
                    temp = this.notes.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.isPreviousSession == null) {
                    temp = 0;
                } else {
                    temp = this.isPreviousSession.hashCode();
                }

                i ^= temp;
                this.hashCodeCache = i;
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Maps a non-smartpump fragment by index 0 to 9 of its FIELDS array. It holds no state
         * between calls.
         */
        public static final class AsNonSmartpumpEventMapper implements ResponseFieldMapper<AsNonSmartpumpEvent> {
            @Override
            public AsNonSmartpumpEvent map(ResponseReader responseReader) {
                RealResponseReader reader = (RealResponseReader) responseReader;
                String typeName = reader.readString(AsNonSmartpumpEvent.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) AsNonSmartpumpEvent.FIELDS[1]);
                String activityType = reader.readString(AsNonSmartpumpEvent.FIELDS[2]);
                FeedingType feedingType = activityType != null
                        ? FeedingType.valueOf(activityType) : null;
                String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) AsNonSmartpumpEvent.FIELDS[3]);
                String reminderId = reader.readString(AsNonSmartpumpEvent.FIELDS[4]);
                // readDouble returns a Double, which is unboxed into a primitive here. A null
                // value for either quantity therefore throws NullPointerException at this line,
                // before the constructor runs.
                double leftQuantity = reader.readDouble(AsNonSmartpumpEvent.FIELDS[5]);
                double rightQuantity = reader.readDouble(AsNonSmartpumpEvent.FIELDS[6]);
                // Kept boxed because duration is declared nullable, so a missing value passes
                // through as null.
                Double duration = reader.readDouble(AsNonSmartpumpEvent.FIELDS[7]);
                String notes = reader.readString(AsNonSmartpumpEvent.FIELDS[8]);
                Boolean isPreviousSession = reader.readBoolean(AsNonSmartpumpEvent.FIELDS[9]);

                return new AsNonSmartpumpEvent(typeName, id, feedingType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
            }
        }
    }

    /**
     * The full view of a water-intake event: the common fields plus a volume, notes and four
     * counts. Every type-specific value is boxed and may be null.
     */
    public static class AsWaterIntakeEvent
    {
        /**
         * Volume is a double entry and the four counts are int entries, all nullable. The mapper's
         * readDouble and readInt calls must keep matching these declarations at the same indexes.
         */
        static final ResponseField[] FIELDS = { ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField
                .forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField
                .forString("activityType", "activityType", null, false, Collections.emptyList()), ResponseField
                .forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField
                .forString("reminderId", "reminderId", null, true, Collections.emptyList()), ResponseField
                .forDouble("volume", "volume", null, true, Collections.emptyList()), ResponseField
                .forString("notes", "notes", null, true, Collections.emptyList()), ResponseField
                .forInt("glassCount", "glassCount", null, true, Collections.emptyList()), ResponseField
                .forInt("bottleCount", "bottleCount", null, true, Collections.emptyList()), ResponseField
                .forInt("sodaWaterCount", "sodaWaterCount", null, true, Collections.emptyList()), ResponseField
                .forInt("bottle1ltCount", "bottle1ltCount", null, true, Collections.emptyList())};
        final String typeName;
        final String id;
        final FeedingType activityType;
        final String eventTime;
        final String reminderId;
        final Double volume;
        final String notes;
        /**
         * Boxed Integer, so an absent count stays null rather than reading as zero. Callers
         * summing counts must handle null themselves.
         */
        final Integer glassCount;
        final Integer bottleCount;
        final Integer sodaWaterCount;
        final Integer bottle1ltCount;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeCalculated;

        /**
         * Always a real FeedingType constant, because valueOf and the constructor check run before
         * any instance exists.
         */
        public FeedingType getActivityType() {
            return this.activityType;
        }

        public Integer getBottle1ltCount() {
            return this.bottle1ltCount;
        }

        public Integer getBottleCount() {
            return this.bottleCount;
        }

        public String getEventTime() { return this.eventTime; }

        public Integer getGlassCount() { return this.glassCount; }

        public String getId() {
            return this.id;
        }

        public Integer getSodaWaterCount() {
            return this.sodaWaterCount;
        }

        public Double getVolume() {
            return this.volume;
        }

        /**
         * The last parameter, bottle1lCount, is stored in bottle1ltCount. Only the four common
         * fields are checked for null, and the volume and counts are kept as given.
         */
        public AsWaterIntakeEvent(String typeName, String id, FeedingType feedingType, String eventTime, String reminderId, Double volume, String notes, Integer glassCount, Integer bottleCount, Integer sodaWaterCount, Integer bottle1lCount) {
            Utils.checkNotNull((Object) typeName, (Object) "__typename == null");
            this.typeName = typeName;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(feedingType, "activityType == null");
            this.activityType = feedingType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.volume = volume;
            this.notes = notes;
            this.glassCount = glassCount;
            this.bottleCount = bottleCount;
            this.sodaWaterCount = sodaWaterCount;
            this.bottle1ltCount = bottle1lCount;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder("AsWaterIntakeEvent{__typename=")
                        .append(this.typeName)
                        .append(", id=")
                        .append(this.id)
                        .append(", activityType=")
                        .append(this.activityType)
                        .append(", eventTime=")
                        .append(this.eventTime)
                        .append(", reminderId=")
                        .append(this.reminderId)
                        .append(", volume=")
                        .append(this.volume)
                        .append(", notes=")
                        .append(this.notes)
                        .append(", glassCount=")
                        .append(this.glassCount)
                        .append(", bottleCount=")
                        .append(this.bottleCount)
                        .append(", sodaWaterCount=")
                        .append(this.sodaWaterCount)
                        .append(", bottle1ltCount=")
                        .append(this.bottle1ltCount)
                        .append("}")
                        .toString();
            }
            return this.toStringCache;
        }

        /**
         * Compares all eleven fields. The four Integer counts use Integer.equals, so 3 equals 3 no
         * matter which boxed instances hold them.
         */
        @Override
        public boolean equals(Object other) {
            boolean aBoolean = true;
            if (other == this) {
                return true;
            } else if (!(other instanceof AsWaterIntakeEvent)) {
                return false;
            } else {
                AsWaterIntakeEvent temp = (AsWaterIntakeEvent) other;
                boolean flag;
                if (this.reminderId == null) {
                    flag = temp.reminderId == null;
                } else
                    flag = this.reminderId.equals(temp.reminderId);

                boolean flag2;
                if (this.volume == null) {
                    flag2 = temp.volume == null;
                } else
                    flag2 = this.volume.equals(temp.volume);

                boolean flag3;
                if (this.notes == null) {
                    flag3 = temp.notes == null;
                } else
                    flag3 = this.notes.equals(temp.notes);

                boolean flag5;
                if (this.glassCount == null) {
                    flag5 = temp.glassCount == null;
                } else
                    flag5 = this.glassCount.equals(temp.glassCount);

                boolean flag7;
                if (this.bottleCount == null) {
                    flag7 = temp.bottleCount == null;
                } else
                    flag7 = this.bottleCount.equals(temp.bottleCount);

                boolean flag9;
                if (this.sodaWaterCount == null) {
                    flag9 = temp.sodaWaterCount == null;
                } else
                    flag9 = this.sodaWaterCount.equals(temp.sodaWaterCount);

                boolean flag11;
                if (this.bottle1ltCount == null) {
                    flag11 = temp.bottle1ltCount == null;
                } else
                    flag11 = this.bottle1ltCount.equals(temp.bottle1ltCount);

                if (this.typeName.equals(temp.typeName) && this.id.equals(temp.id) && this.activityType.equals(temp.activityType) && this.eventTime.equals(temp.eventTime) && flag && flag2 && flag3 && flag5 && flag7 && flag9 && flag11) {
                    return aBoolean;
                } else {
                    return false;
                }
            }
        }

        /**
         * Eleven mixing steps in declaration order. An Integer count hashes to its own value, so a
         * count of 3 is XOR-ed in as 3 after the multiply, and a null count is XOR-ed in as 0.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int i = 1;
                i *= 1000003;
                i ^= this.typeName.hashCode();
                i *= 1000003;
                i = (i ^ this.id.hashCode());
                i = i * 1000003 ^ this.activityType.hashCode();
                i = i * 1000003 ^ this.eventTime.hashCode();
                i *= 1000003;
                int temp;
                if (this.reminderId == null) {
                    temp = 0;
                } else
                    temp = this.reminderId.hashCode();

                i ^= temp;
                i *= 1000003;
                if (this.volume == null) {
                    temp = 0;
                } else {
                    temp = this.volume.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.notes == null) {
                    temp = 0;
                } else {
                    temp = this.notes.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.glassCount == null) {
                    temp = 0;
                } else {
                    temp = this.glassCount.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.bottleCount == null) {
                    temp = 0;
                } else {
                    temp = this.bottleCount.hashCode();
                }

                i ^= temp;
                i *= 1000003;
                if (this.sodaWaterCount == null) {
                    temp = 0;
                } else {
                    temp = this.sodaWaterCount.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.bottle1ltCount == null) {
                    temp = 0;
                } else {
                    temp = this.bottle1ltCount.hashCode();
                }

                i ^= temp;
                this.hashCodeCache = i;
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Maps a water-intake fragment. Indexes 5 to 10 follow FIELDS exactly: volume, notes, then
         * the four counts in declaration order.
         */
        public static final class AsWaterIntakeEventMapper implements ResponseFieldMapper<AsWaterIntakeEvent> {
            @Override
            public AsWaterIntakeEvent map(ResponseReader responseReader) {
                RealResponseReader reader = (RealResponseReader) responseReader;
                // Required on the response, since the matching FIELDS entry is nullable false. A
                // null here ends in the constructor's null check.
                String typeName = reader.readString(AsWaterIntakeEvent.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) AsWaterIntakeEvent.FIELDS[1]);
                String activityType = reader.readString(AsWaterIntakeEvent.FIELDS[2]);
                FeedingType feedingType = activityType != null
                        ? FeedingType.valueOf(activityType) : null;
                String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) AsWaterIntakeEvent.FIELDS[3]);
                String reminderId = reader.readString(AsWaterIntakeEvent.FIELDS[4]);
                // Read through the double accessor; the field is declared with forDouble in FIELDS.
                Double volume = reader.readDouble(AsWaterIntakeEvent.FIELDS[5]);
                String notes = reader.readString(AsWaterIntakeEvent.FIELDS[6]);
                // The count fields are read through the integer accessor, matching the forInt
                // entries in FIELDS.
                Integer glassCount = reader.readInt(AsWaterIntakeEvent.FIELDS[7]);
                Integer bottleCount = reader.readInt(AsWaterIntakeEvent.FIELDS[8]);
                Integer sodaWaterCount = reader.readInt(AsWaterIntakeEvent.FIELDS[9]);
                // Index 10 is the last entry of FIELDS. Reading past it would throw
                // ArrayIndexOutOfBoundsException, so any new field must be appended to FIELDS
                // first.
                Integer bottle1ltCount = reader.readInt(AsWaterIntakeEvent.FIELDS[10]);

                return new AsWaterIntakeEvent(typeName, id, feedingType, eventTime, reminderId, volume, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
            }
        }
    }

    /**
     * Has the same ten fields, with the same types and order, as AsNonSmartpumpEvent, but it is a
     * separate class. Because equals checks instanceof, a smartpump and a non-smartpump view never
     * compare equal, even with identical values.
     */
    public static class AsSmartpumpEvent
    {
        /**
         * Same layout as the non-smartpump array: both quantities are nullable false, and
         * duration, notes and isPreviousSession are nullable.
         */
        static final ResponseField[] FIELDS = { ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField
                .forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField
                .forString("activityType", "activityType", null, false, Collections.emptyList()), ResponseField
                .forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField
                .forString("reminderId", "reminderId", null, true, Collections.emptyList()), ResponseField
                .forDouble("leftQuantity", "leftQuantity", null, false, Collections.emptyList()), ResponseField
                .forDouble("rightQuantity", "rightQuantity", null, false, Collections.emptyList()), ResponseField
                .forDouble("duration", "duration", null, true, Collections.emptyList()), ResponseField
                .forString("notes", "notes", null, true, Collections.emptyList()), ResponseField
                .forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())};
        final String typeName;
        final String id;
        final FeedingType activityType;
        final String eventTime;
        final String reminderId;
        /**
         * Primitive, like the non-smartpump quantities. The value comes from unboxing in the
         * mapper, so it is never null once an instance exists.
         */
        final double leftQuantity;
        final double rightQuantity;
        final Double duration;
        final String notes;
        final Boolean isPreviousSession;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeCalculated;

        public Double getDuration() {
            return this.duration;
        }

        public String getEventTime() { return this.eventTime; }

        public String getId() {
            return this.id;
        }

        public double getLeftQuantity() { return this.leftQuantity; }

        public String getNotes() {
            return this.notes;
        }

        public double getRightQuantity() {
            return this.rightQuantity;
        }

        /**
         * Unlike the non-smartpump constructor, the parameter names here match the fields. The
         * null checks are the same four common fields.
         */
        public AsSmartpumpEvent(String typeName, String id, FeedingType feedingType, String eventTime, String reminderId, double leftQuantity, double rightQuantity, Double duration, String notes, Boolean isPreviousSession) {
            Utils.checkNotNull((Object) typeName, (Object) "__typename == null");
            this.typeName = typeName;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(feedingType, "activityType == null");
            this.activityType = feedingType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.leftQuantity = leftQuantity;
            this.rightQuantity = rightQuantity;
            this.duration = duration;
            this.notes = notes;
            this.isPreviousSession = isPreviousSession;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder("AsSmartpumpEvent{__typename=")
                        .append(this.typeName)
                        .append(", id=")
                        .append(this.id)
                        .append(", activityType=")
                        .append(this.activityType)
                        .append(", eventTime=")
                        .append(this.eventTime)
                        .append(", reminderId=")
                        .append(this.reminderId)
                        .append(", leftQuantity=")
                        .append(this.leftQuantity)
                        .append(", rightQuantity=")
                        .append(this.rightQuantity)
                        .append(", duration=")
                        .append(this.duration)
                        .append(", notes=")
                        .append(this.notes)
                        .append(", isPreviousSession=")
                        .append(this.isPreviousSession)
                        .append("}")
                        .toString();
            }
            return this.toStringCache;
        }


        /**
         * Same field-by-field rule as the non-smartpump view. The quantities are compared by raw
         * bits, and the nullable fields through null-aware flags.
         */
        @Override
        public boolean equals(Object other) {
            // Declared before the identity and type checks but assigned only after the cast. The
            // early returns leave it unused.
            boolean flag;
            boolean aBoolean = true;

            if (other == this) {
                return true;
            } else if (!(other instanceof AsSmartpumpEvent)) {
                return false;
            } else {
                AsSmartpumpEvent temp = (AsSmartpumpEvent) other;

                if (this.reminderId == null) {
                    flag = temp.reminderId == null;
                } else
                    flag = this.reminderId.equals(temp.reminderId);

                boolean flag2;
                if (this.duration == null) {
                    flag2 = temp.duration == null;
                } else
                    flag2 = this.duration.equals(temp.duration);

                boolean flag3;
                if (this.notes == null) {
                    flag3 = temp.notes == null;
                } else
                    flag3 = this.notes.equals(temp.notes);

                boolean flag5;
                if (this.isPreviousSession == null) {
                    flag5 = temp.isPreviousSession == null;
                } else
                    flag5 = this.isPreviousSession.equals(temp.isPreviousSession);


                if (this.typeName.equals(temp.typeName) && this.id.equals(temp.id) && this.activityType.equals(temp.activityType) && this.eventTime.equals(temp.eventTime) && flag && Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(temp.leftQuantity) && Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(temp.rightQuantity) && flag2 && flag3 && flag5) {
                    return aBoolean;
                } else {
                    return false;
                }
            }
        }

        /**
         * The quantities are mixed in through the boxed Double hash, consistent with the bit
         * comparison in equals. Null duration, notes and flag each contribute 0.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int i = 1;
                i *= 1000003;
                i ^= this.typeName.hashCode();
                i *= 1000003;
                i = (i ^ this.id.hashCode());
                i = i * 1000003 ^ this.activityType.hashCode();
                i = i * 1000003 ^ this.eventTime.hashCode();
                i *= 1000003;
                int temp;
                if (this.reminderId == null) {
                    temp = 0;
                } else
                    temp = this.reminderId.hashCode();

                i ^= temp;
                i *= 1000003;
                i ^= Double.valueOf(this.leftQuantity).hashCode();
                i *= 1000003;
                i ^= Double.valueOf(this.rightQuantity).hashCode();
                i *= 1000003;
                if (this.duration == null) {
                    temp = 0;
                } else {
                    temp = this.duration.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.notes == null) {
                    temp = 0;
                } else {
                    temp = this.notes.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.isPreviousSession == null) {
                    temp = 0;
                } else {
                    temp = this.isPreviousSession.hashCode();
                }
                i ^= temp;
                this.hashCodeCache = i;
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Maps a smartpump fragment by indexes 0 to 9. It has the same read sequence as the
         * non-smartpump mapper, so a change to one shape usually belongs in both.
         */
        public static final class AsSmartpumpEventMapper implements ResponseFieldMapper<AsSmartpumpEvent> {
            @Override
            public AsSmartpumpEvent map(ResponseReader responseReader) {
                RealResponseReader reader = (RealResponseReader) responseReader;
                String typeName = reader.readString(AsSmartpumpEvent.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) AsSmartpumpEvent.FIELDS[1]);
                String activityType = reader.readString(AsSmartpumpEvent.FIELDS[2]);
                FeedingType feedingType = activityType != null
                        ? FeedingType.valueOf(activityType) : null;
                String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) AsSmartpumpEvent.FIELDS[3]);
                String reminderId = reader.readString(AsSmartpumpEvent.FIELDS[4]);

                // Unboxes the read value, so a null leftQuantity or rightQuantity throws
                // NullPointerException here rather than reaching the constructor.
                double leftQuantity = reader.readDouble(AsSmartpumpEvent.FIELDS[5]);
                double rightQuantity = reader.readDouble(AsSmartpumpEvent.FIELDS[6]);
                Double duration = reader.readDouble(AsSmartpumpEvent.FIELDS[7]);
                String notes = reader.readString(AsSmartpumpEvent.FIELDS[8]);
                Boolean isPreviousSession = reader.readBoolean(AsSmartpumpEvent.FIELDS[9]);

                return new AsSmartpumpEvent(typeName, id, feedingType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
            }
        }
    }

    /**
     * The full view of a diaper-change event: the common fields plus a change type and notes. Its
     * activityType is still typed as FeedingType, so it goes through the same valueOf conversion
     * as the other views.
     */
    public static class AsDiaperChangeEvent
    {
        /**
         * Seven entries. diaperChangeType is read as a plain string at index 5 and converted to an
         * enum in the mapper.
         */
        static final ResponseField[] FIELDS = { ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField
                .forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField
                .forString("activityType", "activityType", null, false, Collections.emptyList()), ResponseField
                .forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField
                .forString("reminderId", "reminderId", null, true, Collections.emptyList()), ResponseField
                .forString("diaperChangeType", "diaperChangeType", null, true, Collections.emptyList()), ResponseField
                .forString("notes", "notes", null, true, Collections.emptyList())};
        final String typeName;
        final String id;
        final FeedingType activityType;
        final String eventTime;
        final String reminderId;
        /**
         * An enum parsed from the response string. It is null when the response has no value, and
         * the constructor accepts that.
         */
        final DiaperChangeType diaperChangeType;
        final String notes;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeCalculated;

        /**
         * Rejects null only for the four common required fields. diaperChangeType and notes may be
         * null.
         */
        public AsDiaperChangeEvent(String typeName, String id, FeedingType feedingType, String eventTime, String reminderId, DiaperChangeType diaperChangeType, String notes) {
            Utils.checkNotNull((Object) typeName, (Object) "__typename == null");
            this.typeName = typeName;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(feedingType, "activityType == null");
            this.activityType = feedingType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.diaperChangeType = diaperChangeType;
            this.notes = notes;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder("AsDiaperChangeEvent{__typename=")
                        .append(this.typeName)
                        .append(", id=")
                        .append(this.id)
                        .append(", activityType=")
                        .append(this.activityType)
                        .append(", eventTime=")
                        .append(this.eventTime)
                        .append(", reminderId=")
                        .append(this.reminderId)
                        .append(", diaperChangeType=")
                        .append(this.diaperChangeType)
                        .append(", notes=")
                        .append(this.notes)
                        .append("}")
                        .toString();
            }
            return this.toStringCache;
        }

        /**
         * Compares seven fields. The enum goes through equals and a null enum matches only null,
         * so two events differing only in change type are unequal.
         */
        @Override
        public boolean equals(Object other) {

            boolean aBoolean = true;
            if (other == this) {
                return true;
            } else if (!(other instanceof AsDiaperChangeEvent)) {
                return false;
            } else {
                AsDiaperChangeEvent temp = (AsDiaperChangeEvent) other;
                boolean flag;
                if (this.reminderId == null) {
                    flag = temp.reminderId == null;
                } else
                    flag = this.reminderId.equals(temp.reminderId);

                boolean flag2;
                if (this.diaperChangeType == null) {
                    flag2 = temp.diaperChangeType == null;
                } else
                    flag2 = this.diaperChangeType.equals(temp.diaperChangeType);

                boolean flag3;
                if (this.notes == null) {
                    flag3 = temp.notes == null;
                } else
                    flag3 = this.notes.equals(temp.notes);


                if (this.typeName.equals(temp.typeName) && this.id.equals(temp.id) && this.activityType.equals(temp.activityType) && this.eventTime.equals(temp.eventTime) && flag && flag2 && flag3) {
                    return aBoolean;
                } else {
                    return false;
                }
            }
        }

        /**
         * Seven mixing steps in declaration order. The enum contributes its identity hash, which
         * stays stable for the lifetime of the JVM.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int i = 1;
                i *= 1000003;
                i ^= this.typeName.hashCode();
                i *= 1000003;
                i = (i ^ this.id.hashCode());
                i = i * 1000003 ^ this.activityType.hashCode();
                i = i * 1000003 ^ this.eventTime.hashCode();
                i *= 1000003;
                int temp;
                if (this.reminderId == null) {
                    temp = 0;
                } else
                    temp = this.reminderId.hashCode();

                i ^= temp;
                i *= 1000003;
                if (this.diaperChangeType == null) {
                    temp = 0;
                } else {
                    temp = this.diaperChangeType.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.notes == null) {
                    temp = 0;
                } else {
                    temp = this.notes.hashCode();
                }
                i ^= temp;
                this.hashCodeCache = i;
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Maps a diaper-change fragment. The two enum conversions can each throw
         * IllegalArgumentException on an unknown name, and the activityType one runs first.
         */
        public static final class AsDiaperChangeEventMapper implements ResponseFieldMapper<AsDiaperChangeEvent> {
            @Override
            public AsDiaperChangeEvent map(ResponseReader responseReader) {
                RealResponseReader reader = (RealResponseReader) responseReader;
                String typeName = reader.readString(AsDiaperChangeEvent.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) AsDiaperChangeEvent.FIELDS[1]);

                String activityType = reader.readString(AsDiaperChangeEvent.FIELDS[2]);
                FeedingType feedingType = activityType != null
                        ? FeedingType.valueOf(activityType) : null;

                String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) AsDiaperChangeEvent.FIELDS[3]);
                String reminderId = reader.readString(AsDiaperChangeEvent.FIELDS[4]);

                String diaperChangeType = reader.readString(AsDiaperChangeEvent.FIELDS[5]);
                // Null stays null. Any other value must be spelled exactly like a DiaperChangeType
                // constant, including case, or valueOf throws.
                DiaperChangeType dType = diaperChangeType != null
                        ? DiaperChangeType.valueOf(diaperChangeType) : null;
                String notes = reader.readString(AsDiaperChangeEvent.FIELDS[6]);

                return new AsDiaperChangeEvent(typeName, id, feedingType, eventTime, reminderId, dType, notes);
            }
        }
    }

    /**
     * The full view of a bottle-feed event: the common fields plus a nullable volume and notes.
     */
    public static class AsBottleFeedEvent
    {
        /**
         * Seven entries, with volume declared as a nullable double at index 5 and notes at index
         * 6.
         */
        static final ResponseField[] FIELDS = { ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField
                .forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField
                .forString("activityType", "activityType", null, false, Collections.emptyList()), ResponseField
                .forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField
                .forString("reminderId", "reminderId", null, true, Collections.emptyList()), ResponseField
                .forDouble("volume", "volume", null, true, Collections.emptyList()), ResponseField
                .forString("notes", "notes", null, true, Collections.emptyList())
        };
        final String typeName;
        final String id;
        final FeedingType activityType;
        final String eventTime;
        final String reminderId;
        /**
         * Boxed, so a bottle feed with no recorded volume keeps null rather than 0.0.
         */
        final Double volume;
        final String notes;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeCalculated;

        /**
         * Checks the four common required fields. volume and notes are stored as given.
         */
        public AsBottleFeedEvent(String typeName, String id, FeedingType feedingType, String eventTime, String reminderId, Double volume, String notes) {
            Utils.checkNotNull((Object) typeName, (Object) "__typename == null");
            this.typeName = typeName;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(feedingType, "activityType == null");
            this.activityType = feedingType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.volume = volume;
            this.notes = notes;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = new StringBuilder("AsBottleFeedEvent{__typename=")
                        .append(this.typeName)
                        .append(", id=")
                        .append(this.id)
                        .append(", activityType=")
                        .append(this.activityType)
                        .append(", eventTime=")
                        .append(this.eventTime)
                        .append(", reminderId=")
                        .append(this.reminderId)
                        .append(", volume=")
                        .append(this.volume)
                        .append(", notes=")
                        .append(this.notes)
                        .append("}")
                        .toString();
            }
            return this.toStringCache;
        }

        /**
         * Compares seven fields. volume uses Double.equals, so NaN matches NaN, and 0.0 does not
         * match -0.0.
         */
        @Override
        public boolean equals(Object other) {
            boolean aBoolean = true;
            if (other == this) {
                return true;
            } else if (!(other instanceof AsBottleFeedEvent)) {
                return false;
            } else {
                AsBottleFeedEvent temp = (AsBottleFeedEvent) other;
                boolean flag;
                if (this.reminderId == null) {
                    flag = temp.reminderId == null;
                } else
                    flag = this.reminderId.equals(temp.reminderId);

                boolean flag2;
                if (this.volume == null) {
                    flag2 = temp.volume == null;
                } else
                    flag2 = this.volume.equals(temp.volume);

                boolean flag3;
                if (this.notes == null) {
                    flag3 = temp.notes == null;
                } else
                    flag3 = this.notes.equals(temp.notes);


                if (this.typeName.equals(temp.typeName) && this.id.equals(temp.id) && this.activityType.equals(temp.activityType) && this.eventTime.equals(temp.eventTime) && flag && flag2 && flag3) {
                    return aBoolean;
                } else {
                    return false;
                }
            }
        }

        /**
         * Same scheme over seven fields. A null volume and a null note each contribute 0 after
         * their multiply.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int i = 1;
                i *= 1000003;
                i ^= this.typeName.hashCode();
                i *= 1000003;
                i = (i ^ this.id.hashCode());
                i = i * 1000003 ^ this.activityType.hashCode();
                i = i * 1000003 ^ this.eventTime.hashCode();
                i *= 1000003;
                int temp;
                if (this.reminderId == null) {
                    temp = 0;
                } else
                    temp = this.reminderId.hashCode();

                i ^= temp;
                i *= 1000003;
                if (this.volume == null) {
                    temp = 0;
                } else {
                    temp = this.volume.hashCode();
                }
                i ^= temp;
                i *= 1000003;
                if (this.notes == null) {
                    temp = 0;
                } else {
                    temp = this.notes.hashCode();
                }
                i ^= temp;
                this.hashCodeCache = i;
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Maps a bottle-feed fragment. Its seven reads line up with FIELDS indexes 0 to 6.
         */
        public static final class AsBottleFeedEventMapper implements ResponseFieldMapper<AsBottleFeedEvent> {
            @Override
            public AsBottleFeedEvent map(ResponseReader responseReader) {
                RealResponseReader reader = (RealResponseReader) responseReader;
                String typeName = reader.readString(AsBottleFeedEvent.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) AsBottleFeedEvent.FIELDS[1]);

                String activityType = reader.readString(AsBottleFeedEvent.FIELDS[2]);
                FeedingType feedingType = activityType != null
                        ? FeedingType.valueOf(activityType)
                        : null;

                String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) AsBottleFeedEvent.FIELDS[3]);
                String reminderId = reader.readString(AsBottleFeedEvent.FIELDS[4]);
                // Stays boxed, so a missing volume reaches the constructor as null without an
                // unboxing failure.
                Double volume = reader.readDouble(AsBottleFeedEvent.FIELDS[5]);
                String notes = reader.readString(AsBottleFeedEvent.FIELDS[6]);

                return new AsBottleFeedEvent(typeName, id, feedingType, eventTime, reminderId, volume, notes);
            }
        }
    }

    /**
     * Top-level result of the query, wrapping the getUserEvents list. It is what wrapData returns,
     * and its marshaller writes the list back through a ResponseWriter.
     */
    public static class UserEventsData
            implements Operation.Data {
        /**
         * A single list entry declared nullable true, so a response may carry no list at all, and
         * userEvents can then be null.
         */
        static final ResponseField[] FIELDS = {ResponseField
                .forList("getUserEvents", "getUserEvents", null, true, Collections.emptyList())};
        /**
         * Can be null, per the nullable FIELDS entry. equals, hashCode and toString all handle
         * that case.
         */
        final List<GetUserEvent> userEvents;
        private volatile String toStringCache;
        private volatile int hashCodeCache;
        private volatile boolean hashCodeCalculated;

        public List<GetUserEvent> getUserEvents() {
            return this.userEvents;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                // Uses the list's own toString. For example, an empty list gives
                // Data{getUserEvents=[]}, and a null list gives Data{getUserEvents=null}.
                this.toStringCache = new StringBuilder("Data{getUserEvents=").append(this.userEvents).append("}").toString();
            }
            return this.toStringCache;
        }

        /**
         * Equality rests only on the list. Two results are equal when both lists are null, or when
         * List.equals holds, which compares the GetUserEvent elements in order with their own
         * equals.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof UserEventsData)) {
                return false;
            } else {
                UserEventsData temp = (UserEventsData) other;
                boolean flag;
                if (this.userEvents == null) {
                    flag = temp.userEvents == null;
                } else
                    flag = this.userEvents.equals(temp.userEvents);

                return flag;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // Worked numbers: a null list gives 1000003 ^ 0 = 1000003, and an empty list gives
                // 1000003 ^ 1 = 1000002, since an empty List hashes to 1. The value is cached
                // after the first call.
                this.hashCodeCache = 1000003 ^ (this.userEvents == null ? 0 : this.userEvents.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Keeps the reference it is given. A null list is accepted, matching the nullable schema
         * entry.
         */
        public UserEventsData(List<GetUserEvent> userEvents) {
            this.userEvents = userEvents;
        }

        /**
         * Raw type: map() returns Object, which the query's wrapData(UserEventsData) then casts to
         * UserEventsData.
         */
        public static final class UserEventsDataMapper implements ResponseFieldMapper {
            /**
             * Created once per UserEventsDataMapper, and a new UserEventsDataMapper is built on
             * every responseFieldMapper() call.
             */
            final GetUserEvent.GetUserEventMapper userEventMapper = new GetUserEvent.GetUserEventMapper();

            @Override
            public Object map(ResponseReader responseReader) {
                // Reads FIELDS[0] as a list and wraps whatever readList returns, null included, in
                // a new UserEventsData. The reader must be a RealResponseReader, or the cast
                // throws ClassCastException. This mapper instance is handed to
                // BabyRemindersItemReader.
                return new UserEventsData(((RealResponseReader) responseReader).readList(UserEventsData.FIELDS[0], new BabyRemindersItemReader(this)));
            }

        }

        /**
         * Creates a new marshaller on each call. The anonymous class reads the final userEvents
         * field when marshal runs.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the list under the same getUserEvents field the mapper reads. The
                    // ListWriter is called with the list's elements.
                    writer.writeList(UserEventsData.FIELDS[0], userEvents, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Each element must be a GetUserEvent, or this cast throws
                            // ClassCastException. The element is then wrapped in a
                            // GetBabyRemindersMarshaller, which is what writeObject receives.
                            listItemWriter
                                    .writeObject(new GetBabyRemindersMarshaller((GetUserEvent) items));
                        }
                    });
                }
            };
        }

        /** Apollo-style accessor for {@link #getUserEvents()}. */
        public List<GetUserEvent> userEvents() {
          return getUserEvents();
        }
    }
}
