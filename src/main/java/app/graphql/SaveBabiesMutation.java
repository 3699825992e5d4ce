/*
 * Describes the saveBabies GraphQL mutation for the Apollo client, which sends a list of
 * BabyProfile inputs and reads back a list of saved babies. SaveBabiesVariables holds the list
 * under the name baby and serializes each profile with its own marshaller. On the response side,
 * SaveBabiesDataMapper reads the saveBabies list item by item through ResultMapper. The query's
 * selection set, SaveBaby.FIELDS, SaveBabyMapper and the SaveBaby constructor must agree on the
 * same five fields in the same order.
 */
package app.graphql;

import app.baby.BabyProfile;
import app.baby.BabySex;
import app.baby.CustomType;
import app.graphql.util.text.concat.StringConcat;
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
import java.util.List;
import java.util.Map;

public final class SaveBabiesMutation implements Mutation<SaveBabiesMutation.SaveBabiesData, SaveBabiesMutation.SaveBabiesData, SaveBabiesMutation.SaveBabiesVariables> {
    /**
     * Single shared name whose value matches the operation name in queryDocument().
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "saveBabies";
        }
    };

    private final SaveBabiesMutation.SaveBabiesVariables variables;

    /**
     * The list is stored as given, not copied. Null is allowed and is serialized as a null list.
     */
    public SaveBabiesMutation(List<BabyProfile> baby) {
        this.variables = new SaveBabiesMutation.SaveBabiesVariables(baby);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        // The five selected fields must stay in the order of SaveBaby.FIELDS. Changing them means
        // updating FIELDS, SaveBabyMapper, the constructor and operationId() together.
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
    public String operationId() {
        // Literal paired with the document in queryDocument(); change both together.
        return "0f68ac2d1bd0d27304110e212456bc1d935c55da0c28dd63e240f6ae8b4a1e24";
    }

    @Override
    public SaveBabiesMutation.SaveBabiesVariables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<SaveBabiesMutation.SaveBabiesData> responseFieldMapper() {
        // Returns a new mapper on each call; it reads the single saveBabies list field.
        return new SaveBabiesData.SaveBabiesDataMapper();
    }

    @Override
    public SaveBabiesData wrapData(SaveBabiesData data) {
        // Same class on both sides, so the response object is returned unchanged.
        return (SaveBabiesData) data;
    }

    public static SaveBabiesMutation.SaveBabiesBuilder builder() {
        return new SaveBabiesMutation.SaveBabiesBuilder();
    }

    /**
     * One saved baby as read from the response. __typename and name are required, while gender and
     * both dates may be null.
     */
    public static class SaveBaby {
        /**
         * SaveBabyMapper reads these by index, so order matters. The fourth argument marks a field
         * optional: it is false for __typename and name, matching the constructor checks. The two
         * dates are custom scalars of type CustomType.AWSDATE.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("gender", "gender", null, true, Collections.emptyList()),
                ResponseField.forCustomType("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList())
        };

        final String typename;

        final String name;

        /**
         * Parsed from the response's gender string; null when the response has none.
         */
        final BabySex gender;

        /**
         * Kept as the string the custom-scalar read returns; no date parsing happens here.
         */
        final String dateExpected;

        final String dateOfBirth;

        /**
         * Lazy caches for toString() and hashCode(), volatile so values written by one thread are
         * visible to others. A separate flag is needed because 0 is a valid hash value.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public SaveBaby(String typename, String name, BabySex gender, String dateExpected, String dateOfBirth) {
            // Only the two required fields are checked, so a response missing either of them fails
            // here.
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) name, (Object) "name == null");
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
                // Required fields are compared directly; optional ones treat two nulls as equal.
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
            if (!$hashCodeMemoized) {
                // Multiplies by 1000003 and XORs in each of the five fields, using 0 for each null
                // optional field. For example, after the first step h is 1000003 ^
                // typename.hashCode().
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
                // The hash is stored before the flag, so any thread that sees the flag also sees
                // the value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Null fields print as the text null, for example gender=null.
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

        public static final class SaveBabyMapper implements ResponseFieldMapper<SaveBaby> {
            @Override
            public SaveBaby map(ResponseReader reader) {
                final ResponseField[] fields = FIELDS;
                // The reader must be a RealResponseReader; otherwise this cast throws
                // ClassCastException.
                final RealResponseReader realReader = (RealResponseReader) reader;
                final String typename = realReader.readString(fields[0]);
                final String name = realReader.readString(fields[1]);
                final String gender = realReader.readString(fields[2]);
                // The two dates go through the custom-scalar read and are cast to String.
                final String dateExpected = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
                final String dateOfBirth = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[4]);
                // A non-null gender string is converted with BabySex.valueOf; null stays null.
                return new SaveBaby(typename, name, gender != null ? BabySex.valueOf(gender) : null, dateExpected, dateOfBirth);
            }
        }
    }

    /**
     * Top-level data: the list of saved babies in response order, which may be null.
     */
    public static class SaveBabiesData implements Operation.Data {
        static final ResponseField[] FIELDS;

        // The "input" argument is bound to the $baby variable.
        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            // The variableName baby must match the key put into valueMap in SaveBabiesVariables
            // and the $baby name in the query text.
            arguments.put("input", StringConcat.mapOf(2, "kind", "Variable", "variableName", "baby"));
            // Declared as a list field, so the response is read item by item through
            // ResultMapper.
            fields[0] = ResponseField.forList("saveBabies", "saveBabies", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * Stored as handed over by the mapper; it may be null because the field is optional.
         */
        final List<SaveBabiesMutation.SaveBaby> saveBabies;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public SaveBabiesData(List<SaveBabiesMutation.SaveBaby> saveBabies) {
            this.saveBabies = saveBabies;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Each list element is written through its own
                    // CreateNonSmartpumpDataMarshaller; a null list is handed to the writer as is.
                    writer.writeList(FIELDS[0], saveBabies, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter itemWriter) {
                            // Every item must be a SaveBaby; any other element type throws
                            // ClassCastException here.
                            SaveBaby saveBaby = (SaveBaby) item;
                            itemWriter.writeObject(new CreateNonSmartpumpDataMarshaller(saveBaby));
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
                // Lists compare with List.equals, element by element in order, so the same babies
                // in a different order are unequal.
                return this.saveBabies == null ? that.saveBabies == null : this.saveBabies.equals(that.saveBabies);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With a null list the result is 1000003; otherwise it depends on the list's own
                // hashCode.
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

        /**
         * Declared with a raw ResponseFieldMapper type, so map returns Object; the value it
         * returns is always a SaveBabiesData.
         */
        public static final class SaveBabiesDataMapper implements ResponseFieldMapper {
            /**
             * Created once per mapper and kept alongside it for reading each list item.
             */
            final SaveBaby.SaveBabyMapper saveBabyFieldMapper = new SaveBaby.SaveBabyMapper();

            @Override
            public Object map(ResponseReader reader) {
                final ResponseField field = FIELDS[0];
                // The mapper passes itself to ResultMapper, which readList uses for each list
                // element.
                final ResultMapper saveBabiesReader = new ResultMapper(this);
                // The raw list from readList is handed unchecked to SaveBabiesData.
                List list = ((RealResponseReader) reader).readList(field, saveBabiesReader);
                return new SaveBabiesData(list);
            }
        }
    }

    /**
     * Holds the baby list in two forms: the raw list for valueMap() and a marshaller that
     * serializes each profile.
     */
    public static final class SaveBabiesVariables extends Operation.Variables {
        private final List<BabyProfile> baby;

        /**
         * Transient and insertion-ordered; it holds the raw list, while marshaller() writes the
         * serialized form.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        SaveBabiesVariables(List<BabyProfile> baby) {
            this.baby = baby;
            // The key baby must match the variableName in SaveBabiesData.FIELDS and the $baby name
            // in the query.
            this.valueMap.put("baby", baby);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view of the map; the list inside is still the caller's own object.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // A null list is written as null. Otherwise the ListWriter walks the list when
                    // marshal runs, so changes made to the list after construction are what gets
                    // sent.
                    writer.writeList("baby", baby != null ? new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter itemWriter) throws IOException {
                            for (BabyProfile item : baby) {
                                // Each profile is serialized by its own marshaller(); a null
                                // element in the list would throw NullPointerException here.
                                itemWriter.writeObject(item.marshaller());
                            }
                        }
                    } : null);
                }
            };
        }
    }

    /**
     * Mutable builder with no checks; calling build() without setBaby passes null.
     */
    public static final class SaveBabiesBuilder {
        private List<BabyProfile> baby;

        SaveBabiesBuilder() {
        }

        public SaveBabiesBuilder setBaby(List<BabyProfile> baby) {
            this.baby = baby;
            return this;
        }

        public SaveBabiesMutation build() {
            // Each build() creates a new mutation that shares the same list reference as earlier
            // ones.
            return new SaveBabiesMutation(baby);
        }

        /** The Apollo-style name for {@link #setBaby(List)}. */
        public SaveBabiesBuilder baby(List<BabyProfile> baby) {
          return setBaby(baby);
        }
    }
}
