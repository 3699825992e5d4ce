package app.graphql;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SaveBabiesMutation implements app.graphql.F2.a.f.g_2 {
    private static final app.graphql.F2.a.f.i_2 OPERATION_NAME = new app.graphql.F2.a.f.i_2() {
        @Override
        public String name() {
            return "saveBabies";
        }
    };

    private final SaveBabiesMutation.SaveBabiesVariables variables;

    public SaveBabiesMutation(List<FeedingTrackerEvent.BabyProfile> baby) {
        this.variables = new SaveBabiesMutation.SaveBabiesVariables(baby);
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String c() {
        // The variable is a list of nullable BabyProfileInput items, and the result is read as a
        // list of SaveBaby in the same field order as SaveBaby.FIELDS.
        return "mutation saveBabies($baby: [BabyProfileInput]) {\n"
                + "  saveBabies(input: $baby) {\n"
                + "    __typename\n"
                + "    name\n"
                + "    gender\n"
                + "    dateExpected\n"
                + "    dateOfBirth\n"
                + "  }\n"
                + "}";
    }

    @Override
    public String a() {
        // Literal paired with the document in c(); change both together.
        return "0f68ac2d1bd0d27304110e212456bc1d935c55da0c28dd63e240f6ae8b4a1e24";
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return variables;
    }

    @Override
    public app.graphql.F2.a.f.n<SaveBabiesMutation.SaveBabiesData> b() {
        return new SaveBabiesData.SaveBabiesDataMapper();
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        return (SaveBabiesData) data;
    }

    public static SaveBabiesMutation.SaveBabiesBuilder builder() {
        return new SaveBabiesMutation.SaveBabiesBuilder();
    }

    public static class SaveBaby {
        /**
         * Read by position in SaveBabyMapper. Only __typename and name are non-null; both dates
         * use the date custom scalar and stay strings.
         */
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[]{
                app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("name", "name", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("gender", "gender", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("dateExpected", "dateExpected", null, true, FeedingTrackerEvent.CustomType.AWSDATE, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("dateOfBirth", "dateOfBirth", null, true, FeedingTrackerEvent.CustomType.AWSDATE, Collections.emptyList())
        };

        final String typename;

        final String name;

        final FeedingTrackerEvent.BabySex gender;

        final String dateExpected;

        final String dateOfBirth;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename and name are required here, matching the non-null entries in FIELDS;
         * gender and both dates may be null.
         */
        public SaveBaby(String typename, String name, FeedingTrackerEvent.BabySex gender, String dateExpected, String dateOfBirth) {
            bolts.c_2.a((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            bolts.c_2.a((Object) name, (Object) "name == null");
            this.name = name;
            this.gender = gender;
            this.dateExpected = dateExpected;
            this.dateOfBirth = dateOfBirth;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SaveBaby) {
                SaveBaby that = (SaveBaby) o;
                return this.typename.equals(that.typename)
                        && this.name.equals(that.name)
                        && (this.gender == null ? that.gender == null : this.gender.equals(that.gender))
                        && (this.dateExpected == null ? that.dateExpected == null : this.dateExpected.equals(that.dateExpected))
                        && (this.dateOfBirth == null ? that.dateOfBirth == null : this.dateOfBirth.equals(that.dateOfBirth));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Cached once; same h = (h * 1000003) ^ field scheme as the other payload classes,
            // with 0 for null fields.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= (gender == null) ? 0 : gender.hashCode();
                h *= 1000003;
                h ^= (dateExpected == null) ? 0 : dateExpected.hashCode();
                h *= 1000003;
                h ^= (dateOfBirth == null) ? 0 : dateOfBirth.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "SaveBaby{"
                        + "__typename=" + typename + ", "
                        + "name=" + name + ", "
                        + "gender=" + gender + ", "
                        + "dateExpected=" + dateExpected + ", "
                        + "dateOfBirth=" + dateOfBirth
                        + "}";
            }
            return $toString;
        }

        public static final class SaveBabyMapper implements app.graphql.F2.a.f.n<SaveBaby> {
            @Override
            public SaveBaby a(app.graphql.F2.a.f.p reader) {
                final app.graphql.F2.a.f.m[] fields = FIELDS;
                final app.graphql.F2.a.j.s.d_2 realReader = (app.graphql.F2.a.j.s.d_2) reader;
                final String typename = realReader.d(fields[0]);
                final String name = realReader.d(fields[1]);
                final String gender = realReader.d(fields[2]);
                final String dateExpected = (String) realReader.a((app.graphql.F2.a.f.m.c_2) fields[3]);
                final String dateOfBirth = (String) realReader.a((app.graphql.F2.a.f.m.c_2) fields[4]);
                // gender arrives as an enum name; valueOf throws IllegalArgumentException for a
                // name missing from BabySex.
                return new SaveBaby(typename, name, gender != null ? FeedingTrackerEvent.BabySex.valueOf(gender) : null, dateExpected, dateOfBirth);
            }
        }
    }

    public static class SaveBabiesData implements app.graphql.F2.a.f.h_2.a {
        static final app.graphql.F2.a.f.m[] FIELDS;

        // The "input" argument is bound to the $baby variable.
        static {
            app.graphql.F2.a.f.m[] fields = new app.graphql.F2.a.f.m[1];
            app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2<>(1);
            arguments.a("input", app.graphql.E2.b.a.a.b(2, "kind", "Variable", "variableName", "baby"));
            // Declared as a list field, so the response is read item by item through
            // SaveBabyListReader.
            fields[0] = app.graphql.F2.a.f.m.d("saveBabies", "saveBabies", arguments.a(), true, Collections.emptyList());
            FIELDS = fields;
        }

        final List<SaveBabiesMutation.SaveBaby> saveBabies;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public SaveBabiesData(List<SaveBabiesMutation.SaveBaby> saveBabies) {
            this.saveBabies = saveBabies;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(final app.graphql.F2.a.f.q writer) {
                    // Each list element is written through its own SaveBabyMarshaller; a null list
                    // is handed to the writer as is.
                    writer.a(FIELDS[0], saveBabies, new app.graphql.F2.a.f.q.b() {
                        @Override
                        public void a(Object item, app.graphql.F2.a.f.q.a itemWriter) {
                            SaveBaby saveBaby = (SaveBaby) item;
                            itemWriter.a(new SaveBabyMarshaller(saveBaby));
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SaveBabiesData) {
                SaveBabiesData that = (SaveBabiesData) o;
                // List equality compares elements in order, so the same babies in another order
                // count as different data.
                return this.saveBabies == null ? that.saveBabies == null : this.saveBabies.equals(that.saveBabies);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (saveBabies == null) ? 0 : saveBabies.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "saveBabies=" + saveBabies
                        + "}";
            }
            return $toString;
        }

        public static final class SaveBabiesDataMapper implements app.graphql.F2.a.f.n {
            final SaveBaby.SaveBabyMapper saveBabyFieldMapper = new SaveBaby.SaveBabyMapper();

            @Override
            public Object a(app.graphql.F2.a.f.p reader) {
                final app.graphql.F2.a.f.m field = FIELDS[0];
                final SaveBabyListReader saveBabiesReader = new SaveBabyListReader(this);
                // Raw List: the element type comes from the list reader, and the result is passed
                // on without a copy.
                List list = ((app.graphql.F2.a.j.s.d_2) reader).a(field, saveBabiesReader);
                return new SaveBabiesData(list);
            }
        }
    }

    public static final class SaveBabiesVariables extends app.graphql.F2.a.f.h_2.b {
        private final List<FeedingTrackerEvent.BabyProfile> baby;

        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        SaveBabiesVariables(List<FeedingTrackerEvent.BabyProfile> baby) {
            this.baby = baby;
            // Stores the caller's list by reference, so later changes to that list show in the
            // variables.
            this.valueMap.put("baby", baby);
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
                    // A null list is sent as an explicit null; an empty list is sent as an empty
                    // array.
                    writer.a("baby", baby != null ? new app.graphql.F2.a.f.e_2.b() {
                        @Override
                        public void a(app.graphql.F2.a.f.e_2.a itemWriter) {
                            for (FeedingTrackerEvent.BabyProfile item : baby) {
                                // Each profile is serialized by its own a(); a null element in the
                                // list would throw NullPointerException here.
                                itemWriter.a(item.a());
                            }
                        }
                    } : null);
                }
            };
        }
    }

    public static final class SaveBabiesBuilder {
        private List<FeedingTrackerEvent.BabyProfile> baby;

        SaveBabiesBuilder() {
        }

        public SaveBabiesBuilder setBaby(List<FeedingTrackerEvent.BabyProfile> baby) {
            this.baby = baby;
            return this;
        }

        public SaveBabiesMutation build() {
            return new SaveBabiesMutation(baby);
        }
    }
}
