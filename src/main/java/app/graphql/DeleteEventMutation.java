package app.graphql;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Deletes an event described by a structured input object rather than a bare ID.
 */
public final class DeleteEventMutation implements app.graphql.F2.a.f.g_2 {
    /**
     * Sent as the operation identifier and must stay paired with the query text below; editing one
     * without the other makes them disagree.
     */
    private static final String OPERATION_ID = "698c839be7320a45eae748bd99d01a7bfe1f4619a84d36566102d03a804c8b6d";

    /**
     * The argument in the query is named input, but the variable is deleteEventInput, matching the
     * valueMap key and the variableName in FIELDS.
     */
    private static final String QUERY_DOCUMENT = "mutation deleteEvent($deleteEventInput: DeleteEventInput!) {\n" +
            "  deleteEvent(input: $deleteEventInput)\n" +
            "}";

    private static final app.graphql.F2.a.f.i_2 operationName = new app.graphql.F2.a.f.i_2() {
        public String name() {
            return "deleteEvent";
        }
    };

    private final Variables variables;

    public DeleteEventMutation(FeedingTrackerEvent.EventDeletion deleteEventInput) {
        // A null input is refused here, so the writer below can call deleteEventInput.a() without
        // a null check.
        bolts.c_2.a(deleteEventInput, "deleteEventInput == null");
        variables = new Variables(deleteEventInput);
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return operationName;
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        return (Data) data;
    }

    @Override
    public app.graphql.F2.a.f.n<Data> b() {
        return new Data.Mapper();
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return variables;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private FeedingTrackerEvent.EventDeletion deleteEventInput;

        Builder() {
        }

        public Builder deleteEventInput(FeedingTrackerEvent.EventDeletion deleteEventInput) {
            this.deleteEventInput = deleteEventInput;
            return this;
        }

        public DeleteEventMutation build() {
            // Fails unless deleteEventInput was set first.
            bolts.c_2.a(deleteEventInput, "deleteEventInput == null");
            return new DeleteEventMutation(deleteEventInput);
        }
    }

    public static final class Variables extends app.graphql.F2.a.f.h_2.b {
        private final FeedingTrackerEvent.EventDeletion deleteEventInput;

        /**
         * Keeps insertion order and stays out of Java serialization; it holds the input object
         * itself, not its written form.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(FeedingTrackerEvent.EventDeletion deleteEventInput) {
            this.deleteEventInput = deleteEventInput;
            this.valueMap.put("deleteEventInput", deleteEventInput);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(app.graphql.F2.a.f.e_2 writer) {
                    // The input writes itself through its own marshaller rather than as a plain
                    // string.
                    writer.a("deleteEventInput", deleteEventInput.a());
                }
            };
        }
    }

    public static class Data implements app.graphql.F2.a.f.h_2.a {
        /**
         * The schema argument input is bound to the variable deleteEventInput; the two names
         * differ, and both must stay as they are.
         */
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[] {
                app.graphql.F2.a.f.m.a("deleteEvent", "deleteEvent", new app.graphql.F2.a.f.x.f_2(1)
                        .a("input", new app.graphql.F2.a.f.x.f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "deleteEventInput")
                                .a())
                        .a(), true, FeedingTrackerEvent.CustomType.ID, Collections.emptyList())
        };

        final String deleteEvent;

        /**
         * Lazily filled caches; Data is immutable, so a race can only recompute the same value.
         */
        private volatile String toStringValue;

        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        public Data(String deleteEvent) {
            this.deleteEvent = deleteEvent;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    writer.a((app.graphql.F2.a.f.m.c_2) FIELDS[0], (Object) deleteEvent);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.deleteEvent == null) ? (that.deleteEvent == null) : this.deleteEvent.equals(that.deleteEvent));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The value is stored before the flag is set, so a reader that sees the flag true also
            // sees the finished hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (deleteEvent == null) ? 0 : deleteEvent.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            if (toStringValue == null) {
                toStringValue = "Data{"
                        + "deleteEvent=" + deleteEvent
                        + "}";
            }
            return toStringValue;
        }

        public static final class Mapper implements app.graphql.F2.a.f.n<Data> {
            @Override
            public Data a(app.graphql.F2.a.f.p reader) {
                final String deleteEvent = (String) ((app.graphql.F2.a.j.s.d_2) reader).a((app.graphql.F2.a.f.m.c_2) FIELDS[0]);
                return new Data(deleteEvent);
            }
        }
    }
}
