/*
 * Describes one GraphQL query that fetches a user's reminders for two dates in a single request by
 * asking for the same server field twice, under the aliases reminders_1 and reminders_2. A caller
 * creates it with the constructor or Builder, which store the two date strings in Variables. The
 * Query interface then exposes the document text, those variables and a response mapper. On a
 * response, DataMapper reads both lists and hands each item to the Reminders1Mapper or
 * Reminders2Mapper it holds, producing a Data. Each class's static FIELDS array fixes the index
 * order in which its mapper reads and the marshallers write.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.Weekday;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseReader.ListItemReader;
import com.apollographql.apollo.api.ResponseReader.ListReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseWriter.ListItemWriter;
import com.apollographql.apollo.api.ResponseWriter.ListWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetUserRemindersByDateQuery implements Query<GetUserRemindersByDateQuery.Data, GetUserRemindersByDateQuery.Data, GetUserRemindersByDateQuery.Variables> {
   private static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
         return "getUserRemindersByDate";
      }
   };
   /**
    * Set once in the constructor, and only after both dates have passed the null checks.
    */
   private final Variables variables;

   /**
    * A null date makes Utils.checkNotNull throw a NullPointerException with the given message
    * before any Variables exist. The strings are passed on as given; nothing here checks their
    * date format.
    */
   public GetUserRemindersByDateQuery(String date1, String date2) {
      Utils.checkNotNull(date1, "date1 == null");
      Utils.checkNotNull(date2, "date2 == null");
      this.variables = new Variables(date1, date2);
   }

   /**
    * Returns a new, empty builder on each call.
    */
   public static Builder builder() {
      return new Builder();
   }

   @Override
   public String operationId() {
      // A constant string that is the same for every instance, whatever dates it holds.
      return "ac565a16b80c5300b8aca62f007e1e765f973304a7fe7e5e655539df4f898316";
   }

   @Override
   public String queryDocument() {
      // Both aliased selections ask for the same nine fields in the same order, matching the nine
      // entries of Reminders1.FIELDS and Reminders2.FIELDS. Adding or removing a field here needs
      // the matching FIELDS entry, constructor argument and mapper read. The variable names date1
      // and date2 must match the keys that Variables writes.
      return "query getUserRemindersByDate($date1: AWSDateTime!, $date2: AWSDateTime!) {\n  reminders_1: getUserRemindersOnDate(date: $date1) {\n    __typename\n    id\n    activityType\n    recurring\n    setDays\n    eventTime\n    startDate\n    endDate\n    note\n  }\n  reminders_2: getUserRemindersOnDate(date: $date2) {\n    __typename\n    id\n    activityType\n    recurring\n    setDays\n    eventTime\n    startDate\n    endDate\n    note\n  }\n}";
   }

   @Override
   public Data wrapData(Data data) {
      // Data is both the raw and the wrapped type of this query, so the input is returned
      // unchanged.
      return (Data)data;
   }

   @Override
   public ResponseFieldMapper<GetUserRemindersByDateQuery.Data> responseFieldMapper() {
      // Each call creates a new mapper with its own pair of element mappers.
      return new Data.DataMapper();
   }

   @Override
   public Variables variables() {
      return this.variables;
   }

   @Override
   public OperationName name() {
      return OPERATION_NAME;
   }

   /**
    * The setters accept null and return this for chaining. build() applies the same null checks as
    * the constructor, so a builder with either date unset fails only when built.
    */
   public static final class Builder {
      private String date1;
      private String date2;

      Builder() {
      }

      public Builder setDate1(String date1) {
         this.date1 = date1;
         return this;
      }

      public Builder setDate2(String date2) {
         this.date2 = date2;
         return this;
      }

      public GetUserRemindersByDateQuery build() {
         Utils.checkNotNull(this.date1, "date1 == null");
         Utils.checkNotNull(this.date2, "date2 == null");
         return new GetUserRemindersByDateQuery(this.date1, this.date2);
      }
   }

   /**
    * Keeps the dates twice: as fields for marshaller(), and in valueMap under the names the query
    * document declares.
    */
   public static final class Variables extends Operation.Variables {
      private final String date1;
      private final String date2;
      /**
       * LinkedHashMap keeps insertion order, so valueMap() lists date1 before date2. Because the
       * field is transient, default Java serialization skips it.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap();

      Variables(String date1, String date2) {
         this.date1 = date1;
         this.date2 = date2;
         this.valueMap.put("date1", date1);
         this.valueMap.put("date2", date2);
      }

      @Override
      public InputFieldMarshaller marshaller() {
         return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
               // Written in the same order as valueMap, each date as a plain string under its
               // variable name.
               writer.writeString("date1", Variables.this.date1);
               writer.writeString("date2", Variables.this.date2);
            }
         };
      }

      @Override
      public Map<String, Object> valueMap() {
         // Callers get a read-only view; any put through it throws UnsupportedOperationException.
         return Collections.unmodifiableMap(this.valueMap);
      }
   }

   /**
    * Holds both response lists. Either list may be null, since both FIELDS entries are declared
    * nullable, and equals, hashCode and toString all allow for a null list.
    */
   public static class Data implements Operation.Data {
      static final ResponseField[] FIELDS;
      final List<Reminders1> reminders1;
      final List<Reminders2> reminders2;
      /**
       * These fields cache results lazily. volatile makes a value written by one thread visible to
       * the others. hashCodeMemoized is written after cachedHashCode, so a thread that sees true
       * also sees the stored hash.
       */
      private volatile String cachedToString;
      private volatile int cachedHashCode;
      private volatile boolean hashCodeMemoized;

      static {
         // Index 0 is reminders_1 and index 1 is reminders_2; both alias getUserRemindersOnDate.
         // The argument map binds that field's date argument, by name, to the variable date1 or
         // date2. The marshaller and DataMapper both depend on this index order.
         FIELDS = new ResponseField[]{ResponseField.forList("reminders_1", "getUserRemindersOnDate", new UnmodifiableMapBuilder(1).put("date", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "date1").build()).build(), true, Collections.emptyList()), ResponseField.forList("reminders_2", "getUserRemindersOnDate", new UnmodifiableMapBuilder(1).put("date", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "date2").build()).build(), true, Collections.emptyList())};
      }

      public Data(List<Reminders1> reminders1, List<Reminders2> reminders2) {
         this.reminders1 = reminders1;
         this.reminders2 = reminders2;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // Each item is cast to Reminders1 before it goes to ReminderUpdateFieldMarshaller;
               // an item of any other type throws ClassCastException.
               writer.writeList(Data.FIELDS[0], Data.this.reminders1, new ListWriter() {
                  @Override
                  public void write(Object o, ListItemWriter writer) {
                     writer.writeObject(new ReminderUpdateFieldMarshaller((Reminders1)o));
                  }
               });
               // The second list goes through ReminderEventMarshaller, with each item cast to
               // Reminders2.
               writer.writeList(Data.FIELDS[1], Data.this.reminders2, new ListWriter() {
                  @Override
                  public void write(Object o, ListItemWriter writer) {
                     writer.writeObject(new ReminderEventMarshaller((Reminders2)o));
                  }
               });
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof Data) {
               Data that = (Data)o;
               // Lists are compared with List.equals, element by element and in order. Two null
               // lists count as equal; a null list and a non-null list do not.
               if ((this.reminders1 == null ? that.reminders1 == null : this.reminders1.equals(that.reminders1)) && (this.reminders2 == null ? that.reminders2 == null : this.reminders2.equals(that.reminders2))) {
                  return true;
               }
            }

            return false;
         }
      }

      @Override
      public int hashCode() {
         // Two threads may both compute the hash, but they get the same value. Example: with both
         // lists null, h = 1 * 1000003 = 1000003; the second multiply gives 1000006000009, which
         // wraps in 32-bit int arithmetic to -721379959, and that value is cached.
         if (!this.hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.reminders1 == null ? 0 : this.reminders1.hashCode();
            h *= 1000003;
            h ^= this.reminders2 == null ? 0 : this.reminders2.hashCode();
            this.cachedHashCode = h;
            this.hashCodeMemoized = true;
         }

         return this.cachedHashCode;
      }

      @Override
      public String toString() {
         // Built on the first call from the lists' own toString output and reused after that; the
         // labels use the aliases rather than the field names.
         if (this.cachedToString == null) {
            this.cachedToString = "Data{reminders_1=" + this.reminders1 + ", reminders_2=" + this.reminders2 + "}";
         }

         return this.cachedToString;
      }

      /**
       * Maps reminders_1 through DataReaderAdapter and reminders_2 through ListItemReader3.
       * Both readers reach the element mappers held in the fields below.
       */
      public static final class DataMapper implements ResponseFieldMapper<Data> {
         /**
          * Created together with the DataMapper and reused for every item. DataReminders1Reader
          * reaches it through DataReaderAdapter.builder.
          */
         final GetUserRemindersByDateQuery.Reminders1.Reminders1Mapper reminders1Mapper = new GetUserRemindersByDateQuery.Reminders1.Reminders1Mapper();
         final GetUserRemindersByDateQuery.Reminders2.Reminders2Mapper reminders2Mapper = new GetUserRemindersByDateQuery.Reminders2.Reminders2Mapper();

         @Override
         public Data map(ResponseReader reader) {
            // reminders_1 is read before reminders_2. Both results go straight into the Data
            // constructor with no checks.
            return new Data(reader.readList(Data.FIELDS[0], new DataReaderAdapter(this)), reader.readList(Data.FIELDS[1], new ListItemReader3(this)));
         }
      }
   }

   /**
    * One reminder from the reminders_1 list. typename, id, startDate and endDate are required and
    * are checked in the constructor; the other five fields may be null.
    */
   public static class Reminders1 {
      static final ResponseField[] FIELDS;
      final String typename;
      final String id;
      final FeedingType activityType;
      final Boolean recurring;
      final List<Weekday> setDays;
      final String eventTime;
      final String startDate;
      final String endDate;
      final String note;
      private volatile String cachedToString;
      private volatile int cachedHashCode;
      private volatile boolean hashCodeMemoized;

      static {
         // Reminders1Mapper reads these entries by position, from index 0 to 8. Only id and
         // startDate use custom types (ID and AWSDATE). endDate is a plain non-nullable string.
         // activityType arrives as a string, which the mapper turns into a FeedingType.
         FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()), ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()), ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()), ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()), ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()), ResponseField.forString("note", "note", null, true, Collections.emptyList())};
      }

      public Reminders1(String typename, String id, FeedingType activityType, Boolean recurring, List<Weekday> setDays, String eventTime, String startDate, String endDate, String note) {
         // checkNotNull returns its argument, so each required field is checked and assigned in
         // one step. A null typename, id, startDate or endDate throws NullPointerException here.
         this.typename = (String)Utils.checkNotNull(typename, "__typename == null");
         this.id = (String)Utils.checkNotNull(id, "id == null");
         this.activityType = activityType;
         this.recurring = recurring;
         this.setDays = setDays;
         this.eventTime = eventTime;
         this.startDate = (String)Utils.checkNotNull(startDate, "startDate == null");
         this.endDate = (String)Utils.checkNotNull(endDate, "endDate == null");
         this.note = note;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof Reminders1) {
               Reminders1 that = (Reminders1)o;
               // Required fields are compared directly because the constructor forbids null for
               // them; optional fields first check for null on both sides.
               if (this.typename.equals(that.typename) && this.id.equals(that.id) && (this.activityType == null ? that.activityType == null : this.activityType.equals(that.activityType)) && (this.recurring == null ? that.recurring == null : this.recurring.equals(that.recurring)) && (this.setDays == null ? that.setDays == null : this.setDays.equals(that.setDays)) && (this.eventTime == null ? that.eventTime == null : this.eventTime.equals(that.eventTime)) && this.startDate.equals(that.startDate) && this.endDate.equals(that.endDate) && (this.note == null ? that.note == null : this.note.equals(that.note))) {
                  return true;
               }
            }

            return false;
         }
      }

      @Override
      public int hashCode() {
         // Uses the same memoized scheme as Data.hashCode, folding in all nine fields in
         // declaration order; a null optional field adds 0.
         if (!this.hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.activityType == null ? 0 : this.activityType.hashCode();
            h *= 1000003;
            h ^= this.recurring == null ? 0 : this.recurring.hashCode();
            h *= 1000003;
            h ^= this.setDays == null ? 0 : this.setDays.hashCode();
            h *= 1000003;
            h ^= this.eventTime == null ? 0 : this.eventTime.hashCode();
            h *= 1000003;
            h ^= this.startDate.hashCode();
            h *= 1000003;
            h ^= this.endDate.hashCode();
            h *= 1000003;
            h ^= this.note == null ? 0 : this.note.hashCode();
            this.cachedHashCode = h;
            this.hashCodeMemoized = true;
         }

         return this.cachedHashCode;
      }

      @Override
      public String toString() {
         if (this.cachedToString == null) {
            this.cachedToString = "Reminders_1{__typename=" + this.typename + ", id=" + this.id + ", activityType=" + this.activityType + ", recurring=" + this.recurring + ", setDays=" + this.setDays + ", eventTime=" + this.eventTime + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", note=" + this.note + "}";
         }

         return this.cachedToString;
      }

      public static final class Reminders1Mapper implements ResponseFieldMapper<GetUserRemindersByDateQuery.Reminders1> {
         public Reminders1Mapper() {
         }

         @Override
         public Reminders1 map(ResponseReader reader) {
            // The reads follow the FIELDS order, from index 0 to index 8.
            String typename = reader.readString(Reminders1.FIELDS[0]);
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)Reminders1.FIELDS[1]);
            String activityTypeName = reader.readString(Reminders1.FIELDS[2]);
            // valueOf needs the exact constant name; an unknown name throws
            // IllegalArgumentException. Only an absent value becomes null.
            FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
            Boolean recurring = reader.readBoolean(Reminders1.FIELDS[3]);
            // Each day string is matched with Weekday.valueOf. An unknown name throws
            // IllegalArgumentException and a null item throws NullPointerException, so one bad
            // item fails the whole mapping.
            List setDays = reader.readList(Reminders1.FIELDS[4], new ListReader() {
               @Override
               public Weekday read(ListItemReader itemReader) {
                  return Weekday.valueOf(itemReader.readString());
               }
            });
            String eventTime = reader.readString(Reminders1.FIELDS[5]);
            // The AWSDATE custom-type read is cast to String; if that read yields any other type,
            // the cast throws ClassCastException.
            String startDate = (String)reader.readCustomType((ResponseField.CustomTypeField)Reminders1.FIELDS[6]);
            String endDate = reader.readString(Reminders1.FIELDS[7]);
            // note is read last, inline, and the constructor then rejects any null required field.
            return new Reminders1(typename, id, activityType, recurring, setDays, eventTime, startDate, endDate, reader.readString(Reminders1.FIELDS[8]));
         }
      }
   }

   /**
    * Has the same fields, checks, equality, hashing and mapping as Reminders1, for the reminders_2
    * list. Because equals tests instanceof Reminders2, a Reminders1 never equals a Reminders2,
    * even with identical values.
    */
   public static class Reminders2 {
      static final ResponseField[] FIELDS;
      final String typename;
      final String id;
      final FeedingType activityType;
      final Boolean recurring;
      final List<Weekday> setDays;
      final String eventTime;
      final String startDate;
      final String endDate;
      final String note;
      private volatile String cachedToString;
      private volatile int cachedHashCode;
      private volatile boolean hashCodeMemoized;

      static {
         FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()), ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()), ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()), ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()), ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()), ResponseField.forString("note", "note", null, true, Collections.emptyList())};
      }

      public Reminders2(String typename, String id, FeedingType activityType, Boolean recurring, List<Weekday> setDays, String eventTime, String startDate, String endDate, String note) {
         this.typename = (String)Utils.checkNotNull(typename, "__typename == null");
         this.id = (String)Utils.checkNotNull(id, "id == null");
         this.activityType = activityType;
         this.recurring = recurring;
         this.setDays = setDays;
         this.eventTime = eventTime;
         this.startDate = (String)Utils.checkNotNull(startDate, "startDate == null");
         this.endDate = (String)Utils.checkNotNull(endDate, "endDate == null");
         this.note = note;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof Reminders2) {
               Reminders2 that = (Reminders2)o;
               if (this.typename.equals(that.typename) && this.id.equals(that.id) && (this.activityType == null ? that.activityType == null : this.activityType.equals(that.activityType)) && (this.recurring == null ? that.recurring == null : this.recurring.equals(that.recurring)) && (this.setDays == null ? that.setDays == null : this.setDays.equals(that.setDays)) && (this.eventTime == null ? that.eventTime == null : this.eventTime.equals(that.eventTime)) && this.startDate.equals(that.startDate) && this.endDate.equals(that.endDate) && (this.note == null ? that.note == null : this.note.equals(that.note))) {
                  return true;
               }
            }

            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.activityType == null ? 0 : this.activityType.hashCode();
            h *= 1000003;
            h ^= this.recurring == null ? 0 : this.recurring.hashCode();
            h *= 1000003;
            h ^= this.setDays == null ? 0 : this.setDays.hashCode();
            h *= 1000003;
            h ^= this.eventTime == null ? 0 : this.eventTime.hashCode();
            h *= 1000003;
            h ^= this.startDate.hashCode();
            h *= 1000003;
            h ^= this.endDate.hashCode();
            h *= 1000003;
            h ^= this.note == null ? 0 : this.note.hashCode();
            this.cachedHashCode = h;
            this.hashCodeMemoized = true;
         }

         return this.cachedHashCode;
      }

      @Override
      public String toString() {
         if (this.cachedToString == null) {
            // The Reminders_2 label is the only thing that sets this text apart from Reminders1's.
            this.cachedToString = "Reminders_2{__typename=" + this.typename + ", id=" + this.id + ", activityType=" + this.activityType + ", recurring=" + this.recurring + ", setDays=" + this.setDays + ", eventTime=" + this.eventTime + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", note=" + this.note + "}";
         }

         return this.cachedToString;
      }

      public static final class Reminders2Mapper implements ResponseFieldMapper<GetUserRemindersByDateQuery.Reminders2> {
         public Reminders2Mapper() {
         }

         @Override
         public Reminders2 map(ResponseReader reader) {
            String typename = reader.readString(Reminders2.FIELDS[0]);
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)Reminders2.FIELDS[1]);
            String activityTypeName = reader.readString(Reminders2.FIELDS[2]);
            FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
            Boolean recurring = reader.readBoolean(Reminders2.FIELDS[3]);
            List setDays = reader.readList(Reminders2.FIELDS[4], new ListReader() {
               @Override
               public Weekday read(ListItemReader itemReader) {
                  return Weekday.valueOf(itemReader.readString());
               }
            });
            String eventTime = reader.readString(Reminders2.FIELDS[5]);
            String startDate = (String)reader.readCustomType((ResponseField.CustomTypeField)Reminders2.FIELDS[6]);
            String endDate = reader.readString(Reminders2.FIELDS[7]);
            return new Reminders2(typename, id, activityType, recurring, setDays, eventTime, startDate, endDate, reader.readString(Reminders2.FIELDS[8]));
         }
      }
   }
}
