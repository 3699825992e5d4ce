/*
 * Defines one GraphQL query, getLinksByCode, for an Apollo client: the query text, its input
 * variables, and the typed objects a response is mapped into. A caller builds an instance through
 * Builder or the constructor. Both require linkType, while countryCode and languageCode may be
 * null. Variables then supplies those values both as a map and through a marshaller that writes
 * each enum by name. On a response, Data.Mapper reads the single getLinksByCode field and hands it
 * to GetLinksByCode.Mapper, which drives the Pump, Tutorial and Resource mappers, each reading
 * fields in the order of its FIELDS array. The result classes hold final fields, compare and print
 * every field, and cache their hashCode and toString after first use.
 */
package app.graphql;

import app.baby.AppLanguage;
import app.baby.ContentType;
import app.baby.Country;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GetLinksByCodeQuery implements Query<GetLinksByCodeQuery.Data, GetLinksByCodeQuery.Data, GetLinksByCodeQuery.Variables> {

    /**
     * name() returns "getLinksByCode", matching the operation name in queryDocument(), and this
     * one static instance serves every query object.
     */
    private static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "getLinksByCode";
        }
    };

    /**
     * Collects the three variables before build(). Each setter returns the builder so calls can be
     * chained, and calling a setter again replaces the earlier value.
     */
    public static final class Builder {

        private Country countryCode;
        private AppLanguage languageCode;
        private ContentType linkType;

        Builder() {}

        public Builder setCountryCode(Country countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setLanguageCode(AppLanguage languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public Builder setLinkType(ContentType linkType) {
            this.linkType = linkType;
            return this;
        }

        /**
         * Only linkType is checked, because it is the one variable the query declares with "!".
         * Leaving countryCode or languageCode unset passes null through to Variables.
         */
        public GetLinksByCodeQuery build() {
            Utils.checkNotNull(linkType, "linkType == null");
            return new GetLinksByCodeQuery(countryCode, languageCode, linkType);
        }
    }

    private final Variables variables;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Repeats the linkType check so that callers who skip the builder meet the same rule. After
     * this, variables is fixed for the life of the query.
     */
    public GetLinksByCodeQuery(Country countryCode, AppLanguage languageCode, ContentType linkType) {
        Utils.checkNotNull(linkType, "linkType == null");
        variables = new Variables(countryCode, languageCode, linkType);
    }

    @Override
    public String operationId() {
        // Returns a fixed string that does not depend on the variables, so every instance of this
        // query reports the same value.
        return "6932a9091808ecfc6ac8d6e12152e74969f0abbdd47805a883e27c70396a2cf2";
    }

    @Override
    public String queryDocument() {
        // Must stay in step with the FIELDS arrays below: each selected field, including every
        // __typename, has a matching ResponseField that a Mapper reads by position. A field added
        // here without a matching ResponseField and Mapper read is never read.
        return "query getLinksByCode($countryCode: CountryCode, $languageCode: LanguageCode, $linkType: LinkType!) {\n"
                + "  getLinksByCode(countryCode: $countryCode, languageCode: $languageCode, linkType: $linkType) {\n"
                + "    __typename\n"
                + "    pump {\n"
                + "      __typename\n"
                + "      amazonLink\n"
                + "      insuranceLink\n"
                + "      webLink1\n"
                + "      webLink2\n"
                + "    }\n"
                + "    tutorial {\n"
                + "      __typename\n"
                + "      title\n"
                + "      link\n"
                + "      time\n"
                + "    }\n"
                + "    resource {\n"
                + "      __typename\n"
                + "      link\n"
                + "    }\n"
                + "  }\n"
                + "}";
    }

    @Override public Variables variables() {
        return variables;
    }

    @Override
    public Data wrapData(Data data) {
        return (Data) data;
    }

    /**
     * Each call creates a new Data.Mapper, and with it a new chain of child mappers.
     */
    @Override public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    /**
     * Holds the three variable values. Instances come from the query's constructor, which has
     * already rejected a null linkType.
     */
    public static final class Variables extends Operation.Variables {
        private final Country countryCode;
        private final AppLanguage languageCode;
        private final ContentType linkType;

        /**
         * This map uses insertion order, so valueMap() lists countryCode, languageCode and linkType in
         * that order. It is transient and rebuilt by the constructor, so it is not part of any
         * serialized form.
         */
        private final transient java.util.Map<String, Object> valueMap = new java.util.LinkedHashMap<>();

        /**
         * Each put stores the raw enum or null, so valueMap() can hold null values for the two
         * optional variables.
         */
        Variables(Country countryCode, AppLanguage languageCode, ContentType linkType) {
            this.countryCode = countryCode;
            this.languageCode = languageCode;
            this.linkType = linkType;
            this.valueMap.put("countryCode", countryCode);
            this.valueMap.put("languageCode", languageCode);
            this.valueMap.put("linkType", linkType);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes enums by name(), the form GraphQL enum values take. A null optional variable
            // is written as null rather than left out. linkType is dereferenced without a check
            // because both public ways of creating a query reject null.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("countryCode", countryCode != null ? countryCode.name() : null);
                    writer.writeString("languageCode", languageCode != null ? languageCode.name() : null);
                    writer.writeString("linkType", linkType.name());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the field rather than a copy; the map is filled only
            // in the constructor, so the view does not change afterwards.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Root of a response, wrapping the one top-level getLinksByCode object, which may be null.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS;

        // Each argument of getLinksByCode is bound to the query variable of the same name
        static {
            // Each argument value is a two-entry map marking it as a reference to a variable by
            // name rather than a literal, which the Apollo library resolves against the
            // operation's variables. Arguments are inserted as countryCode, linkType,
            // languageCode, a different order from valueMap.
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<>(3);
            UnmodifiableMapBuilder<String, Object> countryCodeVariable = new UnmodifiableMapBuilder<>(2);
            countryCodeVariable.put("kind", "Variable");
            countryCodeVariable.put("variableName", "countryCode");
            arguments.put("countryCode", countryCodeVariable.build());
            UnmodifiableMapBuilder<String, Object> linkTypeVariable = new UnmodifiableMapBuilder<>(2);
            linkTypeVariable.put("kind", "Variable");
            linkTypeVariable.put("variableName", "linkType");
            arguments.put("linkType", linkTypeVariable.build());
            UnmodifiableMapBuilder<String, Object> languageCodeVariable = new UnmodifiableMapBuilder<>(2);
            languageCodeVariable.put("kind", "Variable");
            languageCodeVariable.put("variableName", "languageCode");
            arguments.put("languageCode", languageCodeVariable.build());
            // The true flag marks getLinksByCode as optional, so the response may carry null for
            // it.
            FIELDS = new ResponseField[] {
                    ResponseField.forObject("getLinksByCode", "getLinksByCode", arguments.build(), true, Collections.emptyList())
            };
        }

        final GetLinksByCode linksByCode;

        /**
         * Filled by the first toString() call; volatile so other threads see the finished string.
         */
        private volatile String cachedToString;

        /**
         * cachedHashCode means something only once hashCodeComputed is true. A separate flag is
         * needed because 0 is a valid hash and cannot mark "not yet computed".
         */
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public Data(GetLinksByCode linksByCode) {
            this.linksByCode = linksByCode;
        }

        /**
         * Returns the mapped object, or null when the response held none.
         */
        public GetLinksByCode getLinksByCode2() {
            return linksByCode;
        }

        /**
         * Writes the object back under FIELDS[0]. A null linksByCode is written as null instead of
         * being wrapped in a SectionWriter.
         */
        @Override public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(FIELDS[0], linksByCode != null ? new SectionWriter(linksByCode) : null);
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

                return ((this.linksByCode == null) ? (that.linksByCode == null) : this.linksByCode.equals(that.linksByCode));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;

                h *= 1000003;
                h ^= (linksByCode == null) ? 0 : linksByCode.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "getLinksByCode=" + linksByCode
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Its child mapper is created once per Mapper and reused for every map call.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final GetLinksByCode.Mapper linksByCodeMapper = new GetLinksByCode.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The anonymous reader passes the nested object's reader to GetLinksByCode.Mapper,
                // and the cast matches that mapper's return type.
                GetLinksByCode linksByCode = (GetLinksByCode) reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader reader) {
                        return linksByCodeMapper.map(reader);
                    }
                });

                return new Data(linksByCode);
            }
        }
    }

    /**
     * Top-level result holding the typename plus an optional pump, tutorial list and resource.
     * Only typename is required.
     */
    public static class GetLinksByCode {
        /**
         * Mapper reads FIELDS[0] to FIELDS[3] by index, so inserting or reordering entries must be
         * matched in map(). The false flag marks __typename as required and true marks the others
         * optional; tutorial is declared as a list.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("pump", "pump", null, true, Collections.emptyList()),
                ResponseField.forList("tutorial", "tutorial", null, true, Collections.emptyList()),
                ResponseField.forObject("resource", "resource", null, true, Collections.emptyList())
        };

        final String typename;

        final Pump pump;

        final List<Tutorial> tutorials;

        final Resource resource;

        private volatile String cachedToString;

        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * Throws if typename is null, which lets equals and hashCode call typename methods without
         * a null test. The other fields are stored as given, including a null list.
         */
        public GetLinksByCode(String typename, Pump pump, List<Tutorial> tutorials, Resource resource) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            this.pump = pump;
            this.tutorials = tutorials;
            this.resource = resource;
        }
        public Pump getPump() {
            return pump;
        }
        public Resource getResource() {
            return resource;
        }
        public List<Tutorial> getTutorials() {
            return tutorials;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetLinksByCode) {
                GetLinksByCode that = (GetLinksByCode) o;

                return this.typename.equals(that.typename)
                        && ((this.pump == null) ? (that.pump == null) : this.pump.equals(that.pump))
                        && ((this.tutorials == null) ? (that.tutorials == null) : this.tutorials.equals(that.tutorials))
                        && ((this.resource == null) ? (that.resource == null) : this.resource.equals(that.resource));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;

                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (pump == null) ? 0 : pump.hashCode();
                h *= 1000003;
                h ^= (tutorials == null) ? 0 : tutorials.hashCode();
                h *= 1000003;
                h ^= (resource == null) ? 0 : resource.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "GetLinksByCode{"
                        + "__typename=" + typename + ", "
                        + "pump=" + pump + ", "
                        + "tutorial=" + tutorials + ", "
                        + "resource=" + resource
                        + "}";
            }
            return cachedToString;
        }

        /**
         * The three child mappers are created with this Mapper and reused on every call.
         */
        public static final class Mapper implements ResponseFieldMapper<GetLinksByCode> {
            final Pump.Mapper pumpMapper = new Pump.Mapper();
            final Tutorial.Mapper tutorialMapper = new Tutorial.Mapper();
            final Resource.Mapper resourceMapper = new Resource.Mapper();

            @Override
            public GetLinksByCode map(ResponseReader reader) {
                // Fields are read in FIELDS order, each by its ResponseField.
                final String __typename = reader.readString(GetLinksByCode.FIELDS[0]);
                final Pump pump = (Pump) reader.readObject(GetLinksByCode.FIELDS[1], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader reader) {
                        return pumpMapper.map(reader);
                    }
                });
                // Each list item is read as an object and mapped into a Tutorial. The resulting
                // list goes to the constructor as the reader returns it.
                final List<Tutorial> tutorials = reader.readList(GetLinksByCode.FIELDS[2], new ResponseReader.ListReader<Tutorial>() {
                    @Override
                    public Tutorial read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Tutorial>() {
                            @Override
                            public Tutorial read(ResponseReader reader) {
                                return tutorialMapper.map(reader);
                            }
                        });
                    }
                });
                final Resource resource = (Resource) reader.readObject(GetLinksByCode.FIELDS[3], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader reader) {
                        return resourceMapper.map(reader);
                    }
                });

                // Throws through the constructor check if __typename came back null.
                return new GetLinksByCode(__typename, pump, tutorials, resource);
            }
        }
    }

    /**
     * Holds pump links: a required __typename and four optional link strings.
     */
    public static class Pump {
        /**
         * Mapper reads indexes 0 to 4 in this order.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("amazonLink", "amazonLink", null, true, Collections.emptyList()),
                ResponseField.forString("insuranceLink", "insuranceLink", null, true, Collections.emptyList()),
                ResponseField.forString("webLink1", "webLink1", null, true, Collections.emptyList()),
                ResponseField.forString("webLink2", "webLink2", null, true, Collections.emptyList())
        };

        final String typename;

        final String amazonLink;

        final String insuranceLink;

        final String webLink1;

        final String webLink2;

        private volatile String cachedToString;

        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * Only typename is required; each link may be null.
         */
        public Pump(String typename, String amazonLink, String insuranceLink, String webLink1, String webLink2) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            this.amazonLink = amazonLink;
            this.insuranceLink = insuranceLink;
            this.webLink1 = webLink1;
            this.webLink2 = webLink2;
        }

        public String getAmazonLink() {
            return amazonLink;
        }
        public String getInsuranceLink() {
            return insuranceLink;
        }
        public String getWebLink1() {
            return webLink1;
        }
        public String getWebLink2() {
            return webLink2;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Pump) {
                Pump that = (Pump) o;

                return this.typename.equals(that.typename)
                        && ((this.amazonLink == null) ? (that.amazonLink == null) : this.amazonLink.equals(that.amazonLink))
                        && ((this.insuranceLink == null) ? (that.insuranceLink == null) : this.insuranceLink.equals(that.insuranceLink))
                        && ((this.webLink1 == null) ? (that.webLink1 == null) : this.webLink1.equals(that.webLink1))
                        && ((this.webLink2 == null) ? (that.webLink2 == null) : this.webLink2.equals(that.webLink2));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;

                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (amazonLink == null) ? 0 : amazonLink.hashCode();
                h *= 1000003;
                h ^= (insuranceLink == null) ? 0 : insuranceLink.hashCode();
                h *= 1000003;
                h ^= (webLink1 == null) ? 0 : webLink1.hashCode();
                h *= 1000003;
                h ^= (webLink2 == null) ? 0 : webLink2.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Pump{"
                        + "__typename=" + typename + ", "
                        + "amazonLink=" + amazonLink + ", "
                        + "insuranceLink=" + insuranceLink + ", "
                        + "webLink1=" + webLink1 + ", "
                        + "webLink2=" + webLink2
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Holds no state. It reads five strings by index and builds a Pump, whose constructor
         * rejects a null __typename.
         */
        public static final class Mapper implements ResponseFieldMapper<Pump> {
            @Override
            public Pump map(ResponseReader reader) {
                final String __typename = reader.readString(Pump.FIELDS[0]);
                final String amazonLink = reader.readString(Pump.FIELDS[1]);
                final String insuranceLink = reader.readString(Pump.FIELDS[2]);
                final String webLink1 = reader.readString(Pump.FIELDS[3]);
                final String webLink2 = reader.readString(Pump.FIELDS[4]);

                return new Pump(__typename, amazonLink, insuranceLink, webLink1, webLink2);
            }
        }
    }

    /**
     * One item of the tutorial list: a required __typename plus optional title, link and time
     * strings.
     */
    public static class Tutorial {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                ResponseField.forString("link", "link", null, true, Collections.emptyList()),
                ResponseField.forString("time", "time", null, true, Collections.emptyList())
        };

        final String typename;

        final String title;

        final String link;

        final String time;

        private volatile String cachedToString;

        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * A null typename throws; title, link and time may be null.
         */
        public Tutorial(String typename, String title, String link, String time) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            this.title = title;
            this.link = link;
            this.time = time;
        }

        public String getLink() {
            return link;
        }
        public String getTime() {
            return time;
        }
        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Tutorial) {
                Tutorial that = (Tutorial) o;

                return this.typename.equals(that.typename)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.link == null) ? (that.link == null) : this.link.equals(that.link))
                        && ((this.time == null) ? (that.time == null) : this.time.equals(that.time));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;

                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (link == null) ? 0 : link.hashCode();
                h *= 1000003;
                h ^= (time == null) ? 0 : time.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Tutorial{"
                        + "__typename=" + typename + ", "
                        + "title=" + title + ", "
                        + "link=" + link + ", "
                        + "time=" + time
                        + "}";
            }
            return cachedToString;
        }

        /**
         * GetLinksByCode.Mapper calls this once per list element. It reads the four fields by
         * index in FIELDS order.
         */
        public static final class Mapper implements ResponseFieldMapper<Tutorial> {
            @Override
            public Tutorial map(ResponseReader reader) {
                final String __typename = reader.readString(Tutorial.FIELDS[0]);
                final String title = reader.readString(Tutorial.FIELDS[1]);
                final String link = reader.readString(Tutorial.FIELDS[2]);
                final String time = reader.readString(Tutorial.FIELDS[3]);

                return new Tutorial(__typename, title, link, time);
            }
        }
    }

    /**
     * Holds a required __typename and one optional link.
     */
    public static class Resource {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("link", "link", null, true, Collections.emptyList())
        };

        final String typename;

        final String link;

        private volatile String cachedToString;

        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * A null typename throws; link may be null.
         */
        public Resource(String typename, String link) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            this.link = link;
        }
        public String getLink() {
            return link;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Resource) {
                Resource that = (Resource) o;

                return this.typename.equals(that.typename)
                        && ((this.link == null) ? (that.link == null) : this.link.equals(that.link));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;

                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (link == null) ? 0 : link.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Resource{"
                        + "__typename=" + typename + ", "
                        + "link=" + link
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Reads FIELDS[0] and FIELDS[1] by index and builds a Resource.
         */
        public static final class Mapper implements ResponseFieldMapper<Resource> {
            @Override
            public Resource map(ResponseReader reader) {
                final String __typename = reader.readString(Resource.FIELDS[0]);
                final String link = reader.readString(Resource.FIELDS[1]);

                return new Resource(__typename, link);
            }
        }
    }
}
